package zalvoza.logic.algorithms.flows.configurator;

import java.util.ArrayList;
import java.util.List;

import zalvoza.logic.algorithms.CommandScript;
import zalvoza.logic.algorithms.EnvironmentVariable;
import zalvoza.logic.algorithms.FileParameterValue;
import zalvoza.logic.algorithms.FlowCommandLineContext;
import zalvoza.logic.algorithms.flows.Flow;
import zalvoza.logic.algorithms.flows.FlowLink;
import zalvoza.logic.algorithms.flows.FlowNode;

import static zalvoza.logic.algorithms.CommandLineBuilder.makeExport;

/**
 * Configuração de um fluxo: monta a linha de comando, ou os scripts, que executam os seus nós
 * sob o monitor de fluxos, com um tee para cada ligação feita por pipes.
 */
public class FlowAlgorithmConfigurator {

	private static final String SHELL = "/bin/ksh";
	private static final String SCRIPT_HEADER = "#! " + SHELL;
	private static final String SCRIPT_PREFIX = "script";

	private final Flow flow;
	private FileParameterValue guiltyNodeLog;

	/**
	 * Cria a configuração.
	 *
	 * @param flow o fluxo.
	 */
	public FlowAlgorithmConfigurator(Flow flow) {
		this.flow = flow;
	}

	/**
	 * Define o arquivo do projeto em que o fluxo registra o nó que falhou.
	 *
	 * @param guiltyNodeLog o arquivo.
	 */
	public void setGuiltyNodeLog(FileParameterValue guiltyNodeLog) {
		this.guiltyNodeLog = guiltyNodeLog;
	}

	/**
	 * @return true se o fluxo tem no máximo um nó.
	 */
	public boolean canBeRunAsSimpleCommand() {
		return flow.getNodes().size() <= 1;
	}

	/**
	 * Monta a linha de comando do fluxo: o monitor recebe o comando de cada nó entre aspas, com
	 * os $ escapados.
	 *
	 * @param context o contexto do fluxo.
	 * @return a linha de comando.
	 */
	public String makeCommandLine(FlowCommandLineContext context) {
		StringBuilder commandLine = makeFlowMonitorCommandLine(context, " ");
		for (FlowNode node : flow.getNodes()) {
			commandLine.append(" \"").append(makeNodeCommandLine(context, node)).append("\"");
		}
		return commandLine.append(" ").toString().replace("$", "\\$");
	}

	/**
	 * Monta os scripts do fluxo: o primeiro executa o monitor, que chama o script de cada nó no
	 * diretório de persistência; os outros são os scripts dos nós, na ordem dos nós.
	 *
	 * @param context o contexto do fluxo.
	 * @return os scripts.
	 */
	public CommandScript[] makeCommandLineAsScript(FlowCommandLineContext context) {
		List<CommandScript> scripts = new ArrayList<>();
		StringBuilder flowScript = new StringBuilder(SCRIPT_HEADER).append("\n")
			.append(makeFlowMonitorCommandLine(context, "\n"));
		for (FlowNode node : flow.getNodes()) {
			CommandScript script = new CommandScript(SCRIPT_PREFIX + node.getId(),
				SCRIPT_HEADER + "\n" + makeNodeCommandLine(context, node));
			flowScript.append(" \"").append(SHELL).append(" ").append(context.getPersistenceDirectory())
				.append(context.getFileSeparator()).append(script.getFileName()).append("\"");
			scripts.add(script);
		}
		scripts.add(0, new CommandScript(SCRIPT_PREFIX, flowScript.append("\n").toString()));
		return scripts.toArray(new CommandScript[0]);
	}

	private String makeNodeCommandLine(FlowCommandLineContext context, FlowNode node) {
		return node.getConfigurator().makeCommandLine(
			context.getFlowNodeContext(node.getId()), context.getLinkedFiles(node.getId()));
	}

	private StringBuilder makeFlowMonitorCommandLine(FlowCommandLineContext context, String lineSeparator) {
		List<String> fromPipes = new ArrayList<>();
		List<String> toPipes = new ArrayList<>();
		for (FlowLink link : flow.getLinks()) {
			String fromPipe = context.getFromPipe(link.getOutput().getNodeId(), link.getOutput().getName());
			String toPipe = context.getToPipe(link.getInput().getNodeId(), link.getInput().getName());
			if (fromPipe != null && toPipe != null) {
				fromPipes.add(fromPipe);
				toPipes.add(toPipe);
			}
		}
		StringBuilder commandLine = new StringBuilder()
			.append(makeExport(EnvironmentVariable.FLOW_GUILTY_NODE_ID_LOG,
				context.getProjectPath() + context.getFileSeparator() + guiltyNodeLog.getPath()))
			.append(lineSeparator)
			.append(makeExport(EnvironmentVariable.FLOW_SANDBOX_DIR, context.getSandboxPath()))
			.append(lineSeparator)
			.append(SHELL).append(" ./flowmonitor \"");
		for (String pipe : fromPipes) {
			commandLine.append(pipe).append(" ");
		}
		for (String pipe : toPipes) {
			commandLine.append(pipe).append(" ");
		}
		commandLine.append("\" \"");
		// Os tees têm identificadores negativos, antes dos identificadores dos nós.
		for (int i = 1; i <= fromPipes.size(); i++) {
			commandLine.append(-i).append(" ");
		}
		for (FlowNode node : flow.getNodes()) {
			commandLine.append(node.getId()).append(" ");
		}
		commandLine.append("\"");
		for (int i = 0; i < fromPipes.size(); i++) {
			commandLine.append(" \"tee ").append(toPipes.get(i)).append(" < ").append(fromPipes.get(i))
				.append(" > /dev/null\"");
		}
		return commandLine;
	}
}
