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
	 * @return o separador de arquivos da plataforma.
	 */
	public char getFileSeparator() {
		return fileSeparator;
	}
}
