package zalvoza.logic.algorithms.flows;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Um fluxo: algoritmos encadeados, em que as saídas de um nó alimentam as entradas de outro.
 */
public class Flow {

	private final String name;
	private final String description;
	private final SortedSet<FlowNode> nodes = new TreeSet<>(Comparator.comparingInt(FlowNode::getId));
	private final SortedSet<FlowLink> links = new TreeSet<>(Comparator.comparingInt(FlowLink::getId));

	/**
	 * Cria o fluxo.
	 *
	 * @param name o nome.
	 * @param description a descrição.
	 * @param nodes os nós.
	 * @param links as ligações.
	 */
	public Flow(String name, String description, Set<FlowNode> nodes, Set<FlowLink> links) {
		this.name = name;
		this.description = description;
		this.nodes.addAll(nodes);
		this.links.addAll(links);
	}

	/**
	 * @return os nós, por ordem de identificador.
	 */
	public SortedSet<FlowNode> getNodes() {
		return nodes;
	}

	/**
	 * @return as ligações, por ordem de identificador.
	 */
	public SortedSet<FlowLink> getLinks() {
		return links;
	}
}
