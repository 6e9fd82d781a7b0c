package zalvoza.logic.algorithms.parameters;

import java.io.Serializable;
import java.util.Objects;

/**
 * Valor de um parâmetro do tipo lista de URLs: o caminho de um arquivo, o seu tipo, o protocolo
 * e a máquina onde ele está. Os valores são ordenados pelo caminho.
 */
public final class URLValue implements Serializable, Comparable<URLValue> {

	private final String path;
	private final String type;
	private final URLProtocol protocol;
	private final String host;

	/**
	 * Cria o valor sem tipo, protocolo nem máquina.
	 *
	 * @param path o caminho do arquivo.
	 */
	public URLValue(String path) {
		this(path, null);
	}

	/**
	 * Cria o valor sem protocolo nem máquina.
	 *
	 * @param path o caminho do arquivo.
	 * @param type o tipo do arquivo.
	 */
	public URLValue(String path, String type) {
		this(path, type, null);
	}

	/**
	 * Cria o valor sem máquina.
	 *
	 * @param path o caminho do arquivo.
	 * @param type o tipo do arquivo.
	 * @param protocol o protocolo.
	 */
	public URLValue(String path, String type, URLProtocol protocol) {
		this(path, type, protocol, null);
	}

	/**
	 * Cria o valor.
	 *
	 * @param path o caminho do arquivo.
	 * @param type o tipo do arquivo.
	 * @param protocol o protocolo.
	 * @param host a máquina onde o arquivo está.
	 */
	public URLValue(String path, String type, URLProtocol protocol, String host) {
		this.path = path;
		this.type = type;
		this.protocol = protocol;
		this.host = host;
	}

	/**
	 * @return o caminho do arquivo.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @return o tipo do arquivo, ou null se não tem.
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return o protocolo, ou null se não tem.
	 */
	public URLProtocol getProtocol() {
		return protocol;
	}

	/**
	 * @return a máquina onde o arquivo está, ou null se não tem.
	 */
	public String getHost() {
		return host;
	}

	/**
	 * Only the path is compared. Two values with the same path but a different type, protocol or
	 * host compare as 0 yet are not equal.
	 */
	@Override
	public int compareTo(URLValue other) {
		return path.compareTo(other.path);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof URLValue)) {
			return false;
		}
		URLValue value = (URLValue) other;
		// Protocols are enum constants, so == is enough.
		return Objects.equals(path, value.path) && Objects.equals(type, value.type)
			&& protocol == value.protocol && Objects.equals(host, value.host);
	}

	@Override
	public int hashCode() {
		return Objects.hash(path, type, protocol, host);
	}
}
