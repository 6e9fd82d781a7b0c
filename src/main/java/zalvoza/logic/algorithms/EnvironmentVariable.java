package zalvoza.logic.algorithms;

/**
 * Variáveis de ambiente exportadas nas linhas de comando.
 */
public enum EnvironmentVariable {

	/** Diretório do projeto. */
	PROJECT_DIR("ZALVOZA_PROJ_DIR"),

	/** Máquina do cliente que pediu a execução. */
	CLIENT_HOST("ZALVOZA_CLIENT_HOST"),

	/** Identificador do nó do fluxo. */
	FLOW_NODE_ID("ZALVOZA_FLOW_NODE_ID"),

	/** Diretório dos executáveis do algoritmo. */
	BIN_DIR("ZALVOZA_BIN_DIR"),

	/** Área de trabalho do comando. */
	SANDBOX_DIR("ZALVOZA_SANDBOX_DIR"),

	/** Diretório em que o algoritmo é executado. */
	EXECUTION_DIR("ZALVOZA_EXECUTION_DIR"),

	/** Arquivos de entrada do algoritmo. */
	INPUT_FILES("ZALVOZA_INPUT_FILES"),

	/** Arquivos de saída do algoritmo. */
	OUTPUT_FILES("ZALVOZA_OUTPUT_FILES"),

	/** Arquivo em que o fluxo registra o nó que falhou. */
	FLOW_GUILTY_NODE_ID_LOG("ZALVOZA_FLOW_GUILTY_NODE_ID_LOG"),

	/** Área de trabalho do fluxo. */
	FLOW_SANDBOX_DIR("ZALVOZA_FLOW_SANDBOX_DIR");

	private final String name;

	EnvironmentVariable(String name) {
		this.name = name;
	}

	/**
	 * @return o nome da variável.
	 */
	@Override
	public String toString() {
		return name;
	}
}
