package zalvoza.logic.algorithms.flows;

/**
 * Uma ponta de uma ligação do fluxo: um parâmetro de um nó.
 */
public class LinkParameter {

	private final int nodeId;
	private final String name;
	private final String label;

	/**
	 * Cria a ponta.
	 *
	 * @param nodeId o identificador do nó.
	 * @param name o nome do parâmetro.
	 * @param label o rótulo do parâmetro.
	 */
	public LinkParameter(int nodeId, String name, String label) {
		this.nodeId = nodeId;
		this.name = name;
		this.label = label;
	}

	/**
	 * @return o identificador do nó.
	 */
	public int getNodeId() {
		return nodeId;
	}

	/**
	 * @return o nome do parâmetro.
	 */
	public String getName() {
		return name;
	}
}
