package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.EnvironmentVariable;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;

import static zalvoza.logic.algorithms.CommandLineBuilder.makeEnvironmentVariableReference;
import static zalvoza.logic.algorithms.CommandLineBuilder.makeExport;

/**
 * Configuração de um algoritmo simples: o comando que ele executa e os seus grupos de
 * parâmetros.
 */
public class SimpleAlgorithmConfigurator {

	private final AlgorithmVersionInfo versionInfo;
	private final String description;
	private final ExecutionType executionType;
	private final ExecutionLocation executionLocation;
	private final String abbreviation;
	private final boolean provideId;
	private final String command;
	private final String shell;
	private final String defaultInputFileParameterName;
	private final boolean defaultOutputFile;
	private final String commandLinePattern;
	private final List<ParameterGroup> groups = new ArrayList<>();
	private boolean hasExitCode;

	/**
	 * Cria a configuração.
	 *
	 * @param versionInfo a versão do algoritmo.
	 * @param description a descrição.
	 * @param executionType o tipo de execução.
	 * @param executionLocation o diretório em que o algoritmo é executado.
	 * @param abbreviation a abreviatura do algoritmo.
	 * @param provideId indica se o algoritmo recebe o identificador do comando.
	 * @param command o executável, dentro do diretório dos executáveis.
	 * @param shell o interpretador que executa o comando, ou null.
	 * @param defaultInputFileParameterName o nome do arquivo de entrada padrão.
	 * @param defaultOutputFile indica se o algoritmo tem um arquivo de saída padrão.
	 * @param commandLinePattern o padrão da linha de comando.
	 */
	public SimpleAlgorithmConfigurator(AlgorithmVersionInfo versionInfo, String description,
			ExecutionType executionType, ExecutionLocation executionLocation, String abbreviation,
			boolean provideId, String command, String shell, String defaultInputFileParameterName,
			boolean defaultOutputFile, String commandLinePattern) {
		this.versionInfo = versionInfo;
		this.description = description;
		this.executionType = executionType;
		this.executionLocation = executionLocation;
		this.abbreviation = abbreviation;
		this.provideId = provideId;
		this.command = command;
		this.shell = shell;
		this.defaultInputFileParameterName = defaultInputFileParameterName;
		this.defaultOutputFile = defaultOutputFile;
		this.commandLinePattern = commandLinePattern;
	}

	/**
	 * Adiciona um grupo de parâmetros.
	 *
	 * @param group o grupo.
	 */
	public void addGroup(ParameterGroup group) {
		groups.add(group);
	}

	/**
	 * Indica se o algoritmo devolve um código de saída.
	 *
	 * @param hasExitCode true se o algoritmo devolve um código de saída.
	 */
	public void setHasExitCode(boolean hasExitCode) {
		this.hasExitCode = hasExitCode;
	}

	/**
	 * Monta a linha de comando do algoritmo: as variáveis de ambiente e, a partir do diretório de
	 * execução, o comando com os parâmetros na ordem dos grupos. Num script, cada comando fica
	 * numa linha.
	 *
	 * @param context o contexto da linha de comando.
	 * @param linkedFiles os caminhos dos arquivos ligados a outros nós de um fluxo, pelo nome do
	 *        parâmetro; os outros parâmetros usam os seus próprios valores.
	 * @return a linha de comando.
	 */
	public String makeCommandLine(CommandLineContext context, Map<String, String> linkedFiles) {
		List<String> parameters = new ArrayList<>();
		List<String> inputFiles = new ArrayList<>();
		List<String> outputFiles = new ArrayList<>();
		for (ParameterGroup group : groups) {
			// File parameters are also SimpleParameters. They appear here as arguments and again
			// below in the file lists.
			for (SimpleParameter<?> parameter : group.getSimpleParameters()) {
				// A linked path replaces the parameter's own value, and it is used even when that
				// value is null.
				String linkedFile = linkedFiles.get(parameter.getName());
				String commandLine = linkedFile == null
					? parameter.getCommandLine(context) : parameter.makeCommandLine(linkedFile);
				if (commandLine != null) {
					parameters.add(commandLine);
				}
			}
			addFiles(group.getInputFileParameters(), context, linkedFiles, inputFiles);
			addFiles(group.getOutputFileParameters(), context, linkedFiles, outputFiles);
		}
		char separator = context.getFileSeparator();
		// For example, with '/', root "/alg", algorithm directory "x", version directory "v1" and
		// platform "p", this gives "/alg/x/versions/v1/bin/p".
		String binDirectory = String.join(String.valueOf(separator),
			context.getAlgorithmRootDirectory(), versionInfo.getInfo().getDirectory(), "versions",
			versionInfo.getId().getDirectoryName(), "bin", context.getPlatformId());
		// In a script each export is on its own line. Otherwise everything is joined on one line
		// with single spaces.
		String lineSeparator = context.isScript() ? "\n" : " ";
		StringBuilder commandLine = new StringBuilder();
		// Exported only when the context has a flow node id.
		if (context.getFlowNodeId() != null) {
			commandLine.append(makeExport(EnvironmentVariable.FLOW_NODE_ID, context.getFlowNodeId()))
				.append(lineSeparator);
		}
		// BIN_DIR must be exported before EXECUTION_DIR, whose value refers to it. INPUT_FILES and
		// OUTPUT_FILES are comma-joined and are empty when no file is set. The command runs in a
		// subshell after cd to EXECUTION_DIR, prefixed by shell when one is set. Its standard
		// output and error both go to /dev/null.
		commandLine.append(makeExport(EnvironmentVariable.BIN_DIR, binDirectory)).append(lineSeparator)
			.append(makeExport(EnvironmentVariable.PROJECT_DIR, context.getProjectPath())).append(lineSeparator)
			.append(makeExport(EnvironmentVariable.SANDBOX_DIR, context.getSandboxPath())).append(lineSeparator)
			.append(makeExport(EnvironmentVariable.EXECUTION_DIR,
				makeEnvironmentVariableReference(EnvironmentVariable.BIN_DIR))).append(lineSeparator)
			.append(makeExport(EnvironmentVariable.CLIENT_HOST, context.getClientHostName())).append(lineSeparator)
			.append(makeExport(EnvironmentVariable.INPUT_FILES, String.join(",", inputFiles))).append(lineSeparator)
			.append(makeExport(EnvironmentVariable.OUTPUT_FILES, String.join(",", outputFiles))).append(lineSeparator)
			.append("( cd ").append(makeEnvironmentVariableReference(EnvironmentVariable.EXECUTION_DIR))
			.append(" && ( ").append(shell == null ? "" : shell + " ")
			.append(makeEnvironmentVariableReference(EnvironmentVariable.BIN_DIR)).append(separator).append(command)
			.append(" ").append(String.join(" ", parameters)).append(" )) > /dev/null 2>&1");
		return commandLine.toString();
	}

	private static void addFiles(List<? extends FileParameter> parameters, CommandLineContext context,
			Map<String, String> linkedFiles, List<String> files) {
		// Uses the same precedence as for the arguments. A linked path is used as it is, otherwise
		// the parameter's command value. A parameter without a value adds nothing.
		for (FileParameter parameter : parameters) {
			String linkedFile = linkedFiles.get(parameter.getName());
			if (linkedFile != null) {
				files.add(linkedFile);
			} else if (parameter.getValue() != null) {
				files.add(parameter.getCommandValue(context));
			}
		}
	}
}
