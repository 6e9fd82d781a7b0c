package zalvoza.exception;

import java.text.MessageFormat;

/**
 * Erro na leitura de um texto ou documento.
 */
public class ParseException extends Exception {

	/**
	 * Cria a exceção.
	 *
	 * @param message a mensagem.
	 */
	public ParseException(String message) {
		super(message);
	}

	/**
	 * Cria a exceção com uma mensagem cujos marcadores ({0}, {1}, ...) são preenchidos com os
	 * argumentos.
	 *
	 * @param message a mensagem.
	 * @param arguments os argumentos da mensagem.
	 */
	public ParseException(String message, Object[] arguments) {
		super(MessageFormat.format(message, arguments));
	}
}
