package zalvoza.logic.algorithms;

import java.util.HashMap;
import java.util.Map;

/**
 * Contexto da linha de comando de um fluxo: os contextos dos seus nós e os caminhos (pipes e
 * diretórios) que ligam os parâmetros dos nós, por identificador do nó e nome do parâmetro.
 */
public class FlowCommandLineContext extends CommandLineContext {

	private final Map<Integer, Map<String, String>> fromPipes;
	private final Map<Integer, Map<String, String>> toPipes;
	private final Map<Integer, Map<String, String>> linkDirectories;
	private final Map<Integer, CommandLineContext> flowNodeContexts = new HashMap<>();

	private FlowCommandLineContext(CommandLineContext context,
			Map<Integer, Map<String, String>> fromPipes, Map<Integer, Map<String, String>> toPipes,
			Map<Integer, Map<String, String>> linkDirectories) {
		super(context);
		this.fromPipes = fromPipes == null ? Map.of() : fromPipes;
		this.toPipes = toPipes == null ? Map.of() : toPipes;
		this.linkDirectories = linkDirectories == null ? Map.of() : linkDirectories;
	}

	/**
	 * Cria o contexto de um fluxo.
	 *
	 * @param context o contexto do fluxo como comando.
	 * @param fromPipes os pipes em que os nós escrevem as suas saídas (pode ser null).
	 * @param toPipes os pipes de que os nós leem as suas entradas (pode ser null).
	 * @param linkDirectories os diretórios que ligam os nós (pode ser null).
	 * @return o contexto.
	 */
	public static FlowCommandLineContext createFlowContext(CommandLineContext context,
			Map<Integer, Map<String, String>> fromPipes, Map<Integer, Map<String, String>> toPipes,
			Map<Integer, Map<String, String>> linkDirectories) {
		return new FlowCommandLineContext(context, fromPipes, toPipes, linkDirectories);
	}

	/**
	 * Guarda o contexto de um nó.
	 *
	 * @param flowNodeId o identificador do nó.
	 * @param context o contexto do nó.
	 */
	public void addFlowNodeContext(Integer flowNodeId, CommandLineContext context) {
		flowNodeContexts.put(flowNodeId, context);
	}

	/**
	 * @param flowNodeId o identificador do nó.
	 * @return o contexto do nó.
	 */
	public CommandLineContext getFlowNodeContext(Integer flowNodeId) {
		return flowNodeContexts.get(flowNodeId);
	}

	/**
	 * @param flowNodeId o identificador do nó.
	 * @param parameterName o nome do parâmetro de saída.
	 * @return o pipe em que o parâmetro escreve, ou null.
	 */
	public String getFromPipe(Integer flowNodeId, String parameterName) {
		return fromPipes.getOrDefault(flowNodeId, Map.of()).get(parameterName);
	}

	/**
	 * @param flowNodeId o identificador do nó.
	 * @param parameterName o nome do parâmetro de entrada.
	 * @return o pipe de que o parâmetro lê, ou null.
	 */
	public String getToPipe(Integer flowNodeId, String parameterName) {
		return toPipes.getOrDefault(flowNodeId, Map.of()).get(parameterName);
	}

	/**
	 * @param flowNodeId o identificador do nó.
	 * @return os caminhos dos parâmetros do nó ligados a outros nós, por nome do parâmetro: os
	 *         pipes valem mais que os diretórios.
	 */
	public Map<String, String> getLinkedFiles(Integer flowNodeId) {
		Map<String, String> linkedFiles = new HashMap<>(linkDirectories.getOrDefault(flowNodeId, Map.of()));
		linkedFiles.putAll(toPipes.getOrDefault(flowNodeId, Map.of()));
		linkedFiles.putAll(fromPipes.getOrDefault(flowNodeId, Map.of()));
		return linkedFiles;
	}
}
