package zalvoza.logic.algorithms.parameters;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import zalvoza.exception.ParseException;

/**
 * Coluna de um parâmetro de tabela: diz como os valores das células são convertidos.
 *
 * @param <T> tipo dos valores das células.
 */
public abstract class Column<T> implements Serializable {

	/**
	 * id and label are checked for null in the constructor. defaultValue may be null.
	 */
	private final String id;
	private final String label;
	private final T defaultValue;
	/**
	 * Keyed by row index. A row missing from this map falls back to defaultValue. Because the
	 * class is Serializable, these values are serialized with the column, and so is defaultValue.
	 */
	private final Map<Integer, T> defaultValuesByRowIndex = new HashMap<>();
	private final boolean isOptional;
	private final boolean isEditable;

	/**
	 * Cria a coluna.
	 *
	 * @param id o identificador (não pode ser null).
	 * @param label o rótulo (não pode ser null).
	 * @param defaultValue o valor-padrão das linhas que não têm valor-padrão próprio.
	 * @param isOptional indica se a coluna é opcional.
	 * @param isEditable indica se a coluna é editável.
	 */
	protected Column(String id, String label, T defaultValue, boolean isOptional,
			boolean isEditable) {
		if (id == null) {
			throw new IllegalArgumentException("O parâmetro id está nulo.");
		}
		if (label == null) {
			throw new IllegalArgumentException("O parâmetro label está nulo.");
		}
		this.id = id;
		this.label = label;
		this.defaultValue = defaultValue;
		this.isOptional = isOptional;
		this.isEditable = isEditable;
	}

	/**
	 * @return o identificador.
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return o rótulo.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @return true se a coluna é opcional.
	 */
	public boolean isOptional() {
		return isOptional;
	}

	/**
	 * @return true se a coluna é editável.
	 */
	public boolean isEditable() {
		return isEditable;
	}

	/**
	 * @return o valor-padrão da coluna.
	 */
	public T getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Define o valor-padrão de uma linha.
	 *
	 * @param rowIndex o índice da linha.
	 * @param value o valor-padrão da linha.
	 */
	public void addDefaultValue(int rowIndex, T value) {
		// A second call for the same row replaces the earlier value.
		defaultValuesByRowIndex.put(rowIndex, value);
	}

	/**
	 * @param rowIndex o índice da linha.
	 * @return o valor-padrão da linha, ou o da coluna se a linha não tem um próprio.
	 */
	public T getDefaultValue(int rowIndex) {
		// A row mapped to null gives null here, not the column default, because getOrDefault falls
		// back only for absent keys.
		return defaultValuesByRowIndex.getOrDefault(rowIndex, defaultValue);
	}

	/**
	 * @param itemValue o valor da célula.
	 * @return o valor da célula na linha de comando.
	 */
	public abstract String getCommandValue(T itemValue);

	/**
	 * @param itemValue o valor da célula.
	 * @return o valor da célula em texto.
	 */
	public abstract String getItemValueAsText(T itemValue);

	/**
	 * @param itemValue o valor da célula em texto.
	 * @return o valor da célula.
	 * @throws ParseException se o texto não é um valor válido.
	 */
	public abstract T getItemValueFromText(String itemValue) throws ParseException;

	/**
	 * @param itemValue o valor da célula.
	 * @return o valor da célula a ser exportado.
	 */
	public abstract Object getValueToExport(T itemValue);

	/**
	 * @param importedValue o valor importado.
	 * @return o valor da célula.
	 */
	public abstract T getValueToImport(Object importedValue);
}
