package zalvoza.logic.algorithms;

import java.util.Hashtable;

/**
 * Descrição de uma versão de um algoritmo.
 */
public class AlgorithmVersionInfo {

	private final AlgorithmInfo info;
	private final AlgorithmVersionId id;
	private final Hashtable<?, ?> properties;
	private final Hashtable<?, ?> platformProperties;

	/**
	 * Cria a descrição.
	 *
	 * @param info o algoritmo.
	 * @param id o número da versão.
	 * @param properties as propriedades da versão (pode ser null).
	 * @param platformProperties as propriedades da versão por plataforma (pode ser null).
	 */
	public AlgorithmVersionInfo(AlgorithmInfo info, AlgorithmVersionId id,
			Hashtable<?, ?> properties, Hashtable<?, ?> platformProperties) {
		this.info = info;
		this.id = id;
		this.properties = properties;
		this.platformProperties = platformProperties;
	}

	/**
	 * @return o algoritmo.
	 */
	public AlgorithmInfo getInfo() {
		return info;
	}

	/**
	 * @return o número da versão.
	 */
	public AlgorithmVersionId getId() {
		return id;
	}
}
