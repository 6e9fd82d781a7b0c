package zalvoza.logic.algorithms;

import java.util.Hashtable;

/**
 * Descrição de um algoritmo.
 */
public class AlgorithmInfo {

	private final String id;
	private final String name;
	private final String directory;
	private final String algorithmsRootDirectory;
	private final Hashtable<?, ?> properties;

	/**
	 * Cria a descrição.
	 *
	 * @param id o identificador do algoritmo.
	 * @param name o nome do algoritmo.
	 * @param directory o diretório do algoritmo, dentro da raiz dos algoritmos.
	 * @param algorithmsRootDirectory o diretório raiz dos algoritmos.
	 * @param properties as propriedades do algoritmo (pode ser null).
	 */
	public AlgorithmInfo(String id, String name, String directory, String algorithmsRootDirectory,
			Hashtable<?, ?> properties) {
		this.id = id;
		this.name = name;
		this.directory = directory;
		this.algorithmsRootDirectory = algorithmsRootDirectory;
		this.properties = properties;
	}

	/**
	 * @return o diretório do algoritmo, dentro da raiz dos algoritmos.
	 */
	public String getDirectory() {
		return directory;
	}
}
