package zalvoza.logic.algorithms.flows;

/**
 * Um parâmetro de um nó do fluxo, com o seu valor em texto.
 */
public class NodeParameter {

	private final String name;
	private final String label;
	private final String type;
	private final String value;

	/**
	 * Cria o parâmetro.
	 *
	 * @param name o nome.
	 * @param label o rótulo.
	 * @param type o tipo.
	 * @param value o valor em texto.
	 */
	public NodeParameter(String name, String label, String type, String value) {
		this.name = name;
		this.label = label;
		this.type = type;
		this.value = value;
	}
}
