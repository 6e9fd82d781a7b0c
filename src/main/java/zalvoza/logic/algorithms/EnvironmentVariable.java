package zalvoza.logic.algorithms;

/**
 * Variáveis de ambiente exportadas nas linhas de comando.
 */
public enum EnvironmentVariable {

	/** Diretório do projeto. */
	PROJECT_DIR("ZALVOZA_PROJ_DIR"),

	/** Máquina do cliente que pediu a execução. */
	CLIENT_HOST("ZALVOZA_CLIENT_HOST");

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
