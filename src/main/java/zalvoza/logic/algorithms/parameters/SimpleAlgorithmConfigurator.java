package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.List;

import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;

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
}
