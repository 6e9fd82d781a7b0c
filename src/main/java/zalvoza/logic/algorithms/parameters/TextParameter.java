package zalvoza.logic.algorithms.parameters;

import zalvoza.logic.algorithms.parameters.validators.SimpleParameterValidator;

/**
 * Parâmetro cujo valor é um texto.
 */
public class TextParameter extends SimpleParameter<String> {

	/**
	 * Stored and never checked here, unlike TextColumn, which rejects values that are not
	 * positive.
	 */
	private final Integer maxCharacters;

	/**
	 * Cria o parâmetro.
	 *
	 * @param name o nome.
	 * @param label o rótulo.
	 * @param description a descrição.
	 * @param defaultValue o valor-padrão.
	 * @param isOptional indica se o parâmetro é opcional.
	 * @param isVisible indica se o parâmetro é exibido.
	 * @param commandLinePattern o padrão da linha de comando.
	 * @param maxCharacters o número máximo de caracteres, ou null se não há limite.
	 */
	public TextParameter(String name, String label, String description, String defaultValue,
			boolean isOptional, boolean isVisible, String commandLinePattern, Integer maxCharacters) {
		super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern);
		this.maxCharacters = maxCharacters;
	}

	/**
	 * The text form is the raw value, so null stays null. setValueAsText stores the given text
	 * unchanged.
	 */
	@Override
	public String getValueAsText() {
		return getValue();
	}

	@Override
	public void setValueAsText(String parameterValue) {
		setValue(parameterValue);
	}

	@Override
	public Object getExpressionValue() {
		return getValue();
	}

	@Override
	public String getType() {
		return "TEXT";
	}

	@Override
	public String getIDLType() {
		return getType();
	}

	@Override
	public SimpleParameterValidator<String> createParameterValidator() {
		return new SimpleParameterValidator<String>(isOptional()) {};
	}
}
