package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.parameters.validators.SimpleParameterValidator;

/**
 * Parâmetro cujo valor é uma tabela: uma lista de linhas com uma célula por coluna.
 */
public class TableParameter extends SimpleParameter<List<RowValue>> {

	/** Uma tabela em texto: linhas entre chaves, separadas por vírgula, dentro de chaves. */
	private static final Pattern TABLE_PATTERN =
		Pattern.compile("\\{(\\{[^{}]*\\}(,\\{[^{}]*\\})*)?\\}");

	/** Uma linha em texto: as células, separadas por vírgula, entre chaves. */
	private static final Pattern ROW_PATTERN = Pattern.compile("\\{([^{}]*)\\}");

	/**
	 * Copied so later changes to the caller's list cannot change the column count, which every
	 * row's cell count must match.
	 */
	private final List<Column<?>> columns;
	private final boolean delimitTable;
	private final boolean delimitRows;
	private final boolean hasFixedRowCount;
	private final List<TableParameterListener> tableListeners = new ArrayList<>();

	/**
	 * Cria o parâmetro com as linhas dadas pelos valores-padrão das colunas.
	 *
	 * @param name o nome.
	 * @param label o rótulo.
	 * @param description a descrição.
	 * @param isOptional indica se o parâmetro é opcional.
	 * @param isVisible indica se o parâmetro é exibido.
	 * @param commandLinePattern o padrão da linha de comando.
	 * @param columns as colunas (ao menos uma).
	 * @param delimitTable indica se a tabela fica entre chaves na linha de comando.
	 * @param delimitRows indica se cada linha fica entre chaves na linha de comando.
	 * @param rowCount o número fixo de linhas (positivo), ou null se o número é variável e
	 *        começa em zero.
	 * @param visibleRowCount dica de exibição, que este modelo não usa.
	 * @param columnWidth dica de exibição, que este modelo não usa.
	 * @param rowHeight dica de exibição, que este modelo não usa.
	 */
	public TableParameter(String name, String label, String description, boolean isOptional,
			boolean isVisible, String commandLinePattern, List<? extends Column<?>> columns,
			boolean delimitTable, boolean delimitRows, Integer rowCount, Integer visibleRowCount,
			Integer columnWidth, Integer rowHeight) {
		// The superclass gets no default value; the empty list set below is the starting value.
		super(name, label, description, null, isOptional, isVisible, commandLinePattern);
		if (columns == null || columns.isEmpty()) {
			throw new IllegalArgumentException("O parâmetro columns está nulo ou vazio.");
		}
		if (rowCount != null && rowCount <= 0) {
			throw new IllegalArgumentException("O parâmetro rowCount não é positivo.");
		}
		this.columns = List.copyOf(columns);
		this.delimitTable = delimitTable;
		this.delimitRows = delimitRows;
		this.hasFixedRowCount = rowCount != null;
		setValue(new ArrayList<>());
		// Rows are created one at a time so each gets its column defaults for its own index. No
		// table listener exists yet, so no events fire here.
		for (int i = 0; i < (hasFixedRowCount ? rowCount : 0); i++) {
			createRow();
		}
	}

	/**
	 * @return as colunas (lista não modificável).
	 */
	public List<Column<?>> getColumns() {
		return columns;
	}

	/**
	 * @return o número de colunas.
	 */
	public int getColumnCount() {
		return columns.size();
	}

	/**
	 * @return o número de linhas.
	 */
	public int getRowCount() {
		return getValue().size();
	}

	/**
	 * @return true se o número de linhas é fixo.
	 */
	public boolean hasFixedRowCount() {
		return hasFixedRowCount;
	}

	/**
	 * @return true se a tabela fica entre chaves na linha de comando.
	 */
	public boolean delimitTable() {
		return delimitTable;
	}

	/**
	 * @return true se cada linha fica entre chaves na linha de comando.
	 */
	public boolean delimitRows() {
		return delimitRows;
	}

	/**
	 * @param rowIndex o índice da linha.
	 * @param columnIndex o índice da coluna.
	 * @return o valor da célula.
	 */
	public Object getItemValue(int rowIndex, int columnIndex) {
		checkIndex(rowIndex, getRowCount(), "rowIndex");
		checkIndex(columnIndex, getColumnCount(), "columnIndex");
		return getValue().get(rowIndex).getItemValue(columnIndex);
	}

	/**
	 * Muda o valor de uma célula e, se ele mudou, avisa os observadores do parâmetro.
	 *
	 * @param itemValue o novo valor.
	 * @param rowIndex o índice da linha.
	 * @param columnIndex o índice da coluna.
	 * @return true se o valor da célula mudou.
	 */
	public boolean setItemValue(Object itemValue, int rowIndex, int columnIndex) {
		// Objects.equals treats null to null as no change. Only the parameter's listeners are
		// told, not the table listeners.
		if (Objects.equals(getItemValue(rowIndex, columnIndex), itemValue)) {
			return false;
		}
		getValue().get(rowIndex).setItemValue(itemValue, columnIndex);
		fireValueWasChanged();
		return true;
	}

	/**
	 * Cria uma linha no fim da tabela, com os valores-padrão das colunas para o seu índice, e
	 * avisa os observadores da tabela.
	 */
	public void createRow() {
		// The new row's index equals the old row count, so a column default can depend on the
		// row's position.
		int rowIndex = getRowCount();
		Object[] itemValues = new Object[getColumnCount()];
		for (int j = 0; j < itemValues.length; j++) {
			itemValues[j] = columns.get(j).getDefaultValue(rowIndex);
		}
		getValue().add(new RowValue(itemValues));
		for (TableParameterListener listener : tableListeners) {
			listener.rowWasCreated(this, rowIndex);
		}
	}

	/**
	 * Remove uma linha e avisa os observadores da tabela.
	 *
	 * @param rowIndex o índice da linha.
	 */
	public void removeRow(int rowIndex) {
		checkIndex(rowIndex, getRowCount(), "rowIndex");
		// Listeners get the index the row had. Later rows shift down by one.
		getValue().remove(rowIndex);
		for (TableParameterListener listener : tableListeners) {
			listener.rowWasRemoved(this, rowIndex);
		}
	}

	/**
	 * Adiciona um observador da tabela.
	 *
	 * @param listener o observador (não pode ser null).
	 */
	public void addTableParameterListener(TableParameterListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("O parâmetro listener está nulo.");
		}
		tableListeners.add(listener);
	}

	/**
	 * @return os observadores da tabela (lista não modificável).
	 */
	public List<TableParameterListener> getTableParameterListeners() {
		return Collections.unmodifiableList(tableListeners);
	}

	/**
	 * As células convertidas pelas suas colunas e separadas por vírgula; as linhas e a tabela
	 * ficam entre chaves se assim foi pedido.
	 *
	 * @return o valor na linha de comando, ou null se a tabela não tem linhas.
	 */
	@Override
	public String getCommandValue(CommandLineContext context) {
		return toText(delimitTable, delimitRows, Column::getCommandValue);
	}

	/**
	 * @return a tabela na forma {{a,b},{c,d}}, com as células vazias para os valores nulos, ou
	 *         null se a tabela não tem linhas.
	 */
	@Override
	public String getValueAsText() {
		return toText(true, true, Column::getItemValueAsText);
	}

	private String toText(boolean delimitTable, boolean delimitRows,
			BiFunction<Column<Object>, Object, String> converter) {
		if (getRowCount() == 0) {
			return null;
		}
		StringJoiner tableText = createJoiner(delimitTable);
		for (RowValue row : getValue()) {
			StringJoiner rowText = createJoiner(delimitRows);
			for (int j = 0; j < getColumnCount(); j++) {
				String itemText = converter.apply(getColumn(j), row.getItemValue(j));
				// A null cell is written as an empty cell, as in {a,,c}. setValueAsText reads an
				// empty cell back as null, so an empty text cell also comes back as null.
				rowText.add(itemText == null ? "" : itemText);
			}
			tableText.add(rowText.toString());
		}
		return tableText.toString();
	}

	private static StringJoiner createJoiner(boolean delimit) {
		// With delimiting, cells a and b give "{a,b}"; without it, they give "a,b". For example,
		// delimitRows without delimitTable gives "{1,2},{3,4}".
		return delimit ? new StringJoiner(",", "{", "}") : new StringJoiner(",");
	}

	/**
	 * Troca as linhas pelas do texto na forma {{a,b},{c,d}}, em que uma célula vazia é um valor
	 * nulo; um texto null não tem linhas. Se o texto é inválido, as linhas não mudam.
	 */
	@Override
	public void setValueAsText(String parameterValue) throws ParseException {
		List<RowValue> rows = new ArrayList<>();
		if (parameterValue != null) {
			// The whole text must be rows in braces inside braces, so a cell can never hold a
			// brace.
			if (!TABLE_PATTERN.matcher(parameterValue).matches()) {
				throw new ParseException("O texto {0} não representa uma tabela.",
					new Object[] { parameterValue });
			}
			// The outer braces are stripped so ROW_PATTERN finds only the rows. "{}" gives zero
			// rows.
			Matcher rowMatcher =
				ROW_PATTERN.matcher(parameterValue.substring(1, parameterValue.length() - 1));
			while (rowMatcher.find()) {
				// The limit -1 keeps trailing empty cells: "a," gives two cells. Without it, the
				// count check below would reject the row.
				String[] itemTexts = rowMatcher.group(1).split(",", -1);
				if (itemTexts.length != getColumnCount()) {
					throw new ParseException("A linha {0} não tem {1} células.",
						new Object[] { rowMatcher.group(), getColumnCount() });
				}
				Object[] itemValues = new Object[itemTexts.length];
				for (int j = 0; j < itemTexts.length; j++) {
					String itemText = itemTexts[j];
					itemValues[j] =
						itemText.isEmpty() ? null : getColumn(j).getItemValueFromText(itemText);
				}
				rows.add(new RowValue(itemValues));
			}
		}
		// Rows are built in a local list first, so a ParseException leaves the current rows
		// untouched. No rowWasCreated events are sent.
		setValue(rows);
	}

	/**
	 * @return um mapa não modificável do nome do parâmetro para a lista das linhas, cada uma um
	 *         Object[] com os valores a exportar das células.
	 */
	public Map<String, Object> exportValue() {
		List<Object[]> rows = new ArrayList<>();
		for (RowValue row : getValue()) {
			Object[] exportedRow = new Object[getColumnCount()];
			for (int j = 0; j < exportedRow.length; j++) {
				exportedRow[j] = getColumn(j).getValueToExport(row.getItemValue(j));
			}
			rows.add(exportedRow);
		}
		return Map.of(getName(), rows);
	}

	/**
	 * Troca as linhas pelas de um mapa como o de {@link #exportValue()}; se o mapa não tem o
	 * nome do parâmetro, a tabela fica sem linhas.
	 *
	 * @param importableValue o mapa (não pode ser null).
	 */
	@SuppressWarnings("unchecked")
	public void importValue(Map<String, Object> importableValue) {
		if (importableValue == null) {
			throw new IllegalArgumentException("O parâmetro importableValue está nulo.");
		}
		List<RowValue> rows = new ArrayList<>();
		// A missing name gives an empty table. Each imported row must hold at least
		// getColumnCount() entries.
		for (Object[] importedRow : (List<Object[]>) importableValue.getOrDefault(getName(),
				List.of())) {
			Object[] itemValues = new Object[getColumnCount()];
			for (int j = 0; j < itemValues.length; j++) {
				itemValues[j] = getColumn(j).getValueToImport(importedRow[j]);
			}
			rows.add(new RowValue(itemValues));
		}
		setValue(rows);
	}

	/**
	 * The cast holds because the cells at index j always come from column j's own conversions.
	 */
	@SuppressWarnings("unchecked")
	private Column<Object> getColumn(int columnIndex) {
		return (Column<Object>) columns.get(columnIndex);
	}

	/**
	 * An out-of-range index raises IllegalArgumentException rather than IndexOutOfBoundsException.
	 */
	private static void checkIndex(int index, int count, String name) {
		if (index < 0 || index >= count) {
			throw new IllegalArgumentException("O parâmetro " + name + " está fora da tabela.");
		}
	}

	@Override
	public Object getExpressionValue() {
		return getValueAsText();
	}

	@Override
	public String getType() {
		return "TABLE";
	}

	@Override
	public String getIDLType() {
		return getType();
	}

	@Override
	public SimpleParameterValidator<List<RowValue>> createParameterValidator() {
		return new SimpleParameterValidator<List<RowValue>>(isOptional()) {};
	}
}
