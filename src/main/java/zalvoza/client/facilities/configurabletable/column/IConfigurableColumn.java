package zalvoza.client.facilities.configurabletable.column;

/**
 * Coluna de uma tabela configurável, que pode ser exibida ou escondida.
 *
 * @param <T> tipo dos objetos das linhas da tabela.
 */
public interface IConfigurableColumn<T> {

	/**
	 * @return o identificador da coluna.
	 */
	String getId();

	/**
	 * @return true se a coluna é exibida.
	 */
	boolean isVisible();

	/**
	 * Exibe ou esconde a coluna.
	 *
	 * @param visible true para exibir a coluna.
	 */
	void setVisible(boolean visible);

	/**
	 * @return o alinhamento da coluna.
	 */
	int getAlign();

	/**
	 * @return o nome da coluna, exibido no cabeçalho.
	 */
	String getColumnName();

	/**
	 * @return a classe dos valores da coluna.
	 */
	Class<?> getColumnClass();

	/**
	 * Obtém o valor da coluna para um objeto.
	 *
	 * @param obj o objeto da linha.
	 * @return o valor da célula.
	 */
	Object getValue(T obj);

	/**
	 * Altera, onde a coluna permite, o valor da coluna para um objeto.
	 *
	 * @param obj o objeto da linha.
	 * @param value o novo valor da célula.
	 */
	void setValue(T obj, Object value);

	/**
	 * @param obj o objeto da linha.
	 * @return true se a célula da coluna para este objeto é editável.
	 */
	boolean isEditable(T obj);
}
