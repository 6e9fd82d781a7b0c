package zalvoza.logic.algorithms.parameters.validators;

import java.io.Serializable;

/**
 * Validador do valor de um parâmetro simples.
 *
 * @param <T> tipo do valor do parâmetro.
 */
public abstract class SimpleParameterValidator<T> implements Serializable {

	/**
	 * The class has no abstract methods. The parameters create it as an anonymous subclass with an
	 * empty body.
	 */
	private final boolean isOptional;

	/**
	 * Cria o validador.
	 *
	 * @param isOptional indica se o parâmetro é opcional.
	 */
	protected SimpleParameterValidator(boolean isOptional) {
		this.isOptional = isOptional;
	}

	/**
	 * @return true se o parâmetro é opcional.
	 */
	public final boolean isOptional() {
		return isOptional;
	}
}
