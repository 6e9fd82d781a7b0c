package zalvoza.logic.algorithms;

import java.io.Serializable;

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
			&& java.util.Objects.equals(path, ((FileParameterValue) other).path);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(path);
	}

	@Override
	public String toString() {
		return path;
	}
}
