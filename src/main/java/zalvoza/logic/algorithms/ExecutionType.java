package zalvoza.logic.algorithms;

/**
 * Tipo de execução de um algoritmo.
 */
public enum ExecutionType {

	/** Uma execução só. */
	SIMPLE
}
