package zalvoza.logic.algorithms.flows;

import java.util.Set;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

/**
 * Um nó do fluxo: um algoritmo, os seus parâmetros e a sua posição no desenho.
 */
public class FlowNode {

	private final int id;
	private final SimpleAlgorithmConfigurator configurator;
	private final Set<NodeParameter> parameters;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	/**
	 * Cria o nó.
	 *
	 * @param id o identificador.
	 * @param configurator a configuração do algoritmo.
	 * @param parameters os parâmetros.
	 * @param x a abscissa no desenho.
	 * @param y a ordenada no desenho.
	 * @param width a largura no desenho.
	 * @param height a altura no desenho.
	 */
	public FlowNode(int id, SimpleAlgorithmConfigurator configurator, Set<NodeParameter> parameters,
			int x, int y, int width, int height) {
		this.id = id;
		this.configurator = configurator;
		this.parameters = parameters;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * @return o identificador.
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return a configuração do algoritmo.
	 */
	public SimpleAlgorithmConfigurator getConfigurator() {
		return configurator;
	}
}
