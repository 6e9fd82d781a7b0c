package zalvoza.exception.algorithms;

/**
 * Erro na execução de uma função de expressão.
 */
public class ExpressionFunctionExecutionException extends Exception {

	/**
	 * Cria a exceção.
	 *
	 * @param message a mensagem.
	 */
	public ExpressionFunctionExecutionException(String message) {
		super(message);
	}
}
