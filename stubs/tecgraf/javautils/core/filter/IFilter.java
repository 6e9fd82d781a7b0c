/*
 * Stand-in for the filter interface of an outside utility library that is not to be had here.
 * It holds only the member this project calls.
 */
package tecgraf.javautils.core.filter;

/**
 * Filtro que decide se um objeto é aceito.
 *
 * @param <T> tipo dos objetos filtrados.
 */
public interface IFilter<T> {

	/**
	 * Indica se o objeto é aceito pelo filtro.
	 *
	 * @param t o objeto.
	 * @return true se o objeto é aceito.
	 */
	boolean accept(T t);
}
