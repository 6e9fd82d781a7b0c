package zalvoza.logic.algorithms;

/**
 * Contexto para o qual uma linha de comando é montada.
 */
public class CommandLineContext {

	private final String commandId;
	private final String platformId;
	private final char fileSeparator;
	private final String projectDirectory;
	private final String algorithmRootDirectory;
	private final String projectRootDirectory;
	private final String sandboxRootDirectory;
	private final String sandboxDirectory;
	private final String persistenceDirectory;
	private final boolean isScript;
	private final Integer flowNodeId;
	private final String clientHostName;

	/**
	 * Cria o contexto.
	 *
	 * @param commandId identificador do comando.
	 * @param platformId identificador da plataforma de execução.
	 * @param fileSeparator separador de arquivos da plataforma.
	 * @param projectDirectory diretório do projeto.
	 * @param algorithmRootDirectory diretório raiz dos algoritmos.
	 * @param projectRootDirectory diretório raiz dos projetos.
	 * @param sandboxRootDirectory diretório raiz das áreas de trabalho.
	 * @param sandboxDirectory área de trabalho do comando.
	 * @param persistenceDirectory diretório de persistência do comando.
	 * @param isScript indica se o comando é executado como script.
	 * @param flowNodeId identificador do nó do fluxo, ou null fora de um fluxo.
	 * @param clientHostName máquina do cliente.
	 */
	public CommandLineContext(String commandId, String platformId, char fileSeparator,
			String projectDirectory, String algorithmRootDirectory, String projectRootDirectory,
			String sandboxRootDirectory, String sandboxDirectory, String persistenceDirectory,
			boolean isScript, Integer flowNodeId, String clientHostName) {
		this.commandId = commandId;
		this.platformId = platformId;
		this.fileSeparator = fileSeparator;
		this.projectDirectory = projectDirectory;
		this.algorithmRootDirectory = algorithmRootDirectory;
		this.projectRootDirectory = projectRootDirectory;
		this.sandboxRootDirectory = sandboxRootDirectory;
		this.sandboxDirectory = sandboxDirectory;
		this.persistenceDirectory = persistenceDirectory;
		this.isScript = isScript;
		this.flowNodeId = flowNodeId;
		this.clientHostName = clientHostName;
	}

	/**
	 * Cria uma cópia de outro contexto.
	 *
	 * @param other o outro contexto.
	 */
	protected CommandLineContext(CommandLineContext other) {
		this(other.commandId, other.platformId, other.fileSeparator, other.projectDirectory,
			other.algorithmRootDirectory, other.projectRootDirectory, other.sandboxRootDirectory,
			other.sandboxDirectory, other.persistenceDirectory, other.isScript, other.flowNodeId,
			other.clientHostName);
	}

	/**
	 * @return o separador de arquivos da plataforma.
	 */
	public char getFileSeparator() {
		return fileSeparator;
	}

	/**
	 * @return o identificador da plataforma de execução.
	 */
	public String getPlatformId() {
		return platformId;
	}

	/**
	 * @return o diretório raiz dos algoritmos.
	 */
	public String getAlgorithmRootDirectory() {
		return algorithmRootDirectory;
	}

	/**
	 * @return o diretório de persistência do comando.
	 */
	public String getPersistenceDirectory() {
		return persistenceDirectory;
	}

	/**
	 * @return true se o comando é executado como script.
	 */
	public boolean isScript() {
		return isScript;
	}

	/**
	 * @return o identificador do nó do fluxo, ou null fora de um fluxo.
	 */
	public Integer getFlowNodeId() {
		return flowNodeId;
	}

	/**
	 * @return a máquina do cliente.
	 */
	public String getClientHostName() {
		return clientHostName;
	}

	/**
	 * @return o caminho do diretório do projeto.
	 */
	public String getProjectPath() {
		return projectRootDirectory + fileSeparator + projectDirectory;
	}

	/**
	 * @return o caminho da área de trabalho do comando.
	 */
	public String getSandboxPath() {
		return sandboxRootDirectory + fileSeparator + sandboxDirectory;
	}
}
