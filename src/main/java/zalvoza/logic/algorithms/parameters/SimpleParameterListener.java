package zalvoza.logic.algorithms.parameters;

/**
 * Observador das mudanças de um parâmetro simples.
 *
 * @param <T> tipo do valor do parâmetro.
 */
public interface SimpleParameterListener<T> {

	/**
	 * Avisa que o valor do parâmetro mudou.
	 *
	 * @param parameter o parâmetro.
	 */
	void valueWasChanged(SimpleParameter<T> parameter);
}
