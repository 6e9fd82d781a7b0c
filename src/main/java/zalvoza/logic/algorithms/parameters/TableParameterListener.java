package zalvoza.logic.algorithms.parameters;

/**
 * Observador das linhas criadas e removidas de um parâmetro de tabela.
 */
public interface TableParameterListener {

	/**
	 * Avisa que uma linha foi criada.
	 *
	 * @param parameter o parâmetro.
	 * @param rowIndex o índice da linha criada.
	 */
	void rowWasCreated(TableParameter parameter, int rowIndex);

	/**
	 * Avisa que uma linha foi removida.
	 *
	 * @param parameter o parâmetro.
	 * @param rowIndex o índice que a linha removida tinha.
	 */
	void rowWasRemoved(TableParameter parameter, int rowIndex);
}
