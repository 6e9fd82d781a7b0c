package zalvoza.logic.algorithms.flows;

import java.util.List;

/**
 * Ligação de uma saída de um nó do fluxo a uma entrada de outro.
 */
public class FlowLink {

	private final int id;
	private final LinkParameter output;
	private final LinkParameter input;
	private final List<?> points;

	/**
	 * Cria a ligação.
	 *
	 * @param id o identificador.
	 * @param output o parâmetro de saída de onde a ligação parte.
	 * @param input o parâmetro de entrada aonde a ligação chega.
	 * @param points os pontos do desenho da ligação.
	 */
	public FlowLink(int id, LinkParameter output, LinkParameter input, List<?> points) {
		this.id = id;
		this.output = output;
		this.input = input;
		this.points = points;
	}

	/**
	 * @return o identificador.
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return o parâmetro de saída de onde a ligação parte.
	 */
	public LinkParameter getOutput() {
		return output;
	}

	/**
	 * @return o parâmetro de entrada aonde a ligação chega.
	 */
	public LinkParameter getInput() {
		return input;
	}
}
