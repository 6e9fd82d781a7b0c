package zalvoza.logic.algorithms;

/**
 * Diretório em que um algoritmo é executado.
 */
public enum ExecutionLocation {

	/** O diretório dos executáveis do algoritmo. */
	BINARY_DIR
}
