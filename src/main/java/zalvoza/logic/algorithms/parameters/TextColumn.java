package zalvoza.logic.algorithms.parameters;

/**
 * Coluna cujos valores são textos, que as conversões deixam como estão.
 */
public class TextColumn extends Column<String> {

	private final Integer maxCharacters;

	/**
	 * Cria a coluna.
	 *
	 * @param id o identificador.
	 * @param label o rótulo.
	 * @param defaultValue o valor-padrão.
	 * @param isOptional indica se a coluna é opcional.
	 * @param isEditable indica se a coluna é editável.
	 * @param maxCharacters o número máximo de caracteres (positivo), ou null se não há limite.
	 */
	public TextColumn(String id, String label, String defaultValue, boolean isOptional,
			boolean isEditable, Integer maxCharacters) {
		super(id, label, defaultValue, isOptional, isEditable);
		if (maxCharacters != null && maxCharacters <= 0) {
			throw new IllegalArgumentException("O parâmetro maxCharacters não é positivo.");
		}
		this.maxCharacters = maxCharacters;
	}

	/**
	 * @return o número máximo de caracteres, ou null se não há limite.
	 */
	public Integer getMaxCharacters() {
		return maxCharacters;
	}

	/**
	 * Every conversion returns the text as it is, so null stays null.
	 */
	@Override
	public String getCommandValue(String itemValue) {
		return itemValue;
	}

	@Override
	public String getItemValueAsText(String itemValue) {
		return itemValue;
	}

	@Override
	public String getItemValueFromText(String itemValue) {
		return itemValue;
	}

	@Override
	public Object getValueToExport(String itemValue) {
		return itemValue;
	}

	/**
	 * A non-String imported value raises ClassCastException; null passes through as null.
	 */
	@Override
	public String getValueToImport(Object importedValue) {
		return (String) importedValue;
	}
}
