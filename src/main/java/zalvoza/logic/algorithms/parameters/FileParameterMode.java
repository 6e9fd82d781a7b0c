package zalvoza.logic.algorithms.parameters;

/**
 * O que um parâmetro do tipo arquivo aceita.
 */
public enum FileParameterMode {

	/** Apenas arquivos regulares. */
	REGULAR_FILE,

	/** Apenas diretórios. */
	DIRECTORY,

	/** Diretórios e arquivos regulares. */
	DIRECTORY_AND_REGULAR_FILE
}
