package zalvoza.logic.algorithms;

import java.io.Serializable;
import java.util.Objects;

/**
 * Valor de um parâmetro do tipo arquivo: o caminho do arquivo.
 */
public final class FileParameterValue implements Serializable {

	private final String path;

	/**
	 * Cria o valor.
	 *
	 * @param path o caminho do arquivo.
	 */
	public FileParameterValue(String path) {
		this.path = path;
	}

	/**
	 * @return o caminho do arquivo.
	 */
	public String getPath() {
		return path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof FileParameterValue
			&& Objects.equals(path, ((FileParameterValue) other).path);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(path);
	}

	@Override
	public String toString() {
		return path;
	}
}
