package zalvoza.test.util;

/**
 * Par chave/valor usado pelas fábricas de teste.
 */
public final class Pair {

	/**
	 * Without equals or hashCode, two pairs are equal only if they are the same object.
	 */
	private final Object key;
	private final Object value;

	/**
	 * Cria o par.
	 *
	 * @param key a chave.
	 * @param value o valor.
	 */
	public Pair(Object key, Object value) {
		// Null is accepted for both key and value; nothing here checks either.
		this.key = key;
		this.value = value;
	}

	/**
	 * @return a chave.
	 */
	public Object getKey() {
		return key;
	}

	/**
	 * @return o valor.
	 */
	public Object getValue() {
		return value;
	}
}
