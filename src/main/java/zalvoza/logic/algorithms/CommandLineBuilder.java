package zalvoza.logic.algorithms;

/**
 * Utilitário para a montagem de linhas de comando.
 */
public final class CommandLineBuilder {

	private CommandLineBuilder() {
	}

	/**
	 * Monta a referência a uma variável de ambiente.
	 *
	 * @param variable a variável.
	 * @return a referência ($ seguido do nome da variável).
	 */
	public static String makeEnvironmentVariableReference(EnvironmentVariable variable) {
		return "$" + variable;
	}

	/**
	 * Monta a exportação de uma variável de ambiente.
	 *
	 * @param variable a variável.
	 * @param value o valor.
	 * @return o comando export, terminado por ponto e vírgula.
	 */
	public static String makeExport(EnvironmentVariable variable, Object value) {
		return "export " + variable + "=" + value + ";";
	}
}
