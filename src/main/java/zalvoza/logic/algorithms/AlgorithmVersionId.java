package zalvoza.logic.algorithms;

/**
 * Número de versão de um algoritmo.
 */
public class AlgorithmVersionId {

	private final int major;
	private final int minor;
	private final int patch;

	/**
	 * Cria o número de versão.
	 *
	 * @param major a versão principal.
	 * @param minor a versão secundária.
	 * @param patch a revisão.
	 */
	public AlgorithmVersionId(int major, int minor, int patch) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
	}

	/**
	 * @return o nome do diretório da versão, como v_001_002_003.
	 */
	public String getDirectoryName() {
		return String.format("v_%03d_%03d_%03d", major, minor, patch);
	}
}
