package zalvoza.logic.algorithms.parameters;

/**
 * Indica se um parâmetro do tipo arquivo pode ser ligado por um pipe num fluxo.
 */
public enum FileParameterPipeAcceptance {

	/** Aceita pipe. */
	TRUE
}
