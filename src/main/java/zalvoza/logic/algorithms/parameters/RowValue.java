package zalvoza.logic.algorithms.parameters;

import java.io.Serializable;

/**
 * Valores das células de uma linha de um parâmetro de tabela.
 */
public final class RowValue implements Serializable {

	private final Object[] itemValues;

	/**
	 * Cria a linha.
	 *
	 * @param itemValues os valores das células, um por coluna.
	 */
	public RowValue(Object[] itemValues) {
		// The array is kept as given, not copied. Writes through setItemValue and outside writes
		// to the array are seen on both sides.
		this.itemValues = itemValues;
	}

	/**
	 * @param columnIndex o índice da coluna.
	 * @return o valor da célula.
	 */
	public Object getItemValue(int columnIndex) {
		// An index outside the array throws ArrayIndexOutOfBoundsException.
		return itemValues[columnIndex];
	}

	/**
	 * Muda o valor de uma célula.
	 *
	 * @param itemValue o novo valor.
	 * @param columnIndex o índice da coluna.
	 */
	public void setItemValue(Object itemValue, int columnIndex) {
		itemValues[columnIndex] = itemValue;
	}
}
