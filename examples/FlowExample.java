import java.util.List;
import java.util.Map;
import java.util.Set;

import zalvoza.logic.algorithms.AlgorithmInfo;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;
import zalvoza.logic.algorithms.FileParameterValue;
import zalvoza.logic.algorithms.FlowCommandLineContext;
import zalvoza.logic.algorithms.flows.Flow;
import zalvoza.logic.algorithms.flows.FlowLink;
import zalvoza.logic.algorithms.flows.FlowNode;
import zalvoza.logic.algorithms.flows.LinkParameter;
import zalvoza.logic.algorithms.flows.configurator.FlowAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.FileParameterMode;
import zalvoza.logic.algorithms.parameters.FileParameterPipeAcceptance;
import zalvoza.logic.algorithms.parameters.InputFileParameter;
import zalvoza.logic.algorithms.parameters.OutputFileParameter;
import zalvoza.logic.algorithms.parameters.ParameterGroup;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

/**
 * Exemplo: dois algoritmos encadeados por um diretório; imprime a linha de comando do fluxo.
 */
public class FlowExample {

	public static void main(String[] args) {
		SimpleAlgorithmConfigurator filter = algorithm("filtro", "entrada.txt", null);
		SimpleAlgorithmConfigurator report = algorithm("relatorio", null, "relatorio.txt");
		Flow flow = new Flow("exemplo", "Filtra e resume", Set.of(
			new FlowNode(0, filter, Set.of(), 0, 0, 100, 100),
			new FlowNode(1, report, Set.of(), 200, 0, 100, 100)), Set.of(
			new FlowLink(0, new LinkParameter(0, "saida", "Saída"),
				new LinkParameter(1, "entrada", "Entrada"), List.of())));
		FlowAlgorithmConfigurator configurator = new FlowAlgorithmConfigurator(flow);
		configurator.setGuiltyNodeLog(new FileParameterValue(".cmds/exemplo/guilty.log"));

		String link = "$ZALVOZA_FLOW_SANDBOX_DIR/.dir_0_saida";
		FlowCommandLineContext context = FlowCommandLineContext.createFlowContext(
			context(null, null), null, null,
			Map.of(0, Map.of("saida", link), 1, Map.of("entrada", link)));
		context.addFlowNodeContext(0, context(0, "cliente"));
		context.addFlowNodeContext(1, context(1, "cliente"));
		System.out.println(configurator.makeCommandLine(context));
	}

	private static SimpleAlgorithmConfigurator algorithm(String name, String input, String output) {
		AlgorithmVersionInfo version = new AlgorithmVersionInfo(
			new AlgorithmInfo(name, name, name, "/algoritmos", null), new AlgorithmVersionId(1, 0, 0),
			null, null);
		SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(version, null,
			ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null, false, name, null, null, false, null);
		ParameterGroup group = new ParameterGroup("arquivos");
		group.addParameter(new InputFileParameter("entrada", "Entrada", "Arquivo de entrada",
			input == null ? null : new FileParameterValue(input), false, true, "-i $VALOR_DO_PARAMETRO",
			null, FileParameterMode.DIRECTORY, FileParameterPipeAcceptance.TRUE, false));
		group.addParameter(new OutputFileParameter("saida", "Saída", "Arquivo de saída",
			output == null ? null : new FileParameterValue(output), false, true, "-o $VALOR_DO_PARAMETRO",
			null, FileParameterMode.DIRECTORY, FileParameterPipeAcceptance.TRUE, false, false));
		configurator.addGroup(group);
		return configurator;
	}

	private static CommandLineContext context(Integer flowNodeId, String clientHostName) {
		return new CommandLineContext("exemplo", "Linux64", '/', "usuario/Projeto", "/algoritmos",
			"/projetos", "/tmp", "area", ".cmds/exemplo", false, flowNodeId, clientHostName);
	}
}
