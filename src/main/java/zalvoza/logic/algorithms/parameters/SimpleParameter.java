package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.parameters.validators.SimpleParameterValidator;

/**
 * Parâmetro que tem um valor próprio.
 *
 * @param <T> tipo do valor do parâmetro.
 */
public abstract class SimpleParameter<T> extends Parameter<T> {

	/** Marcador do nome do parâmetro no padrão da linha de comando. */
	public static final String NAME_MARK = "$NOME_DO_PARAMETRO";

	/** Marcador do valor do parâmetro no padrão da linha de comando. */
	public static final String VALUE_MARK = "$VALOR_DO_PARAMETRO";

	private final T defaultValue;
	private T value;
	private final boolean isOptional;
	private final boolean isVisible;
	private final String commandLinePattern;
	private final List<SimpleParameterListener<T>> listeners = new ArrayList<>();

	/**
	 * Cria o parâmetro; o valor começa igual ao valor-padrão.
	 *
	 * @param name o nome.
	 * @param label o rótulo.
	 * @param description a descrição (não pode ser null).
	 * @param defaultValue o valor-padrão.
	 * @param isOptional indica se o parâmetro é opcional.
	 * @param isVisible indica se o parâmetro é exibido.
	 * @param commandLinePattern o padrão da linha de comando.
	 */
	protected SimpleParameter(String name, String label, String description, T defaultValue,
			boolean isOptional, boolean isVisible, String commandLinePattern) {
		super(name, label, description);
		// Checked after super, so name and label errors are reported first. Unlike Parameter, a
		// simple parameter requires a description.
		if (description == null) {
			throw new IllegalArgumentException("O parâmetro description está nulo.");
		}
		this.defaultValue = defaultValue;
		// The value starts equal to the default, and no listener is notified.
		this.value = defaultValue;
		this.isOptional = isOptional;
		this.isVisible = isVisible;
		this.commandLinePattern = commandLinePattern;
	}

	/**
	 * @return o valor-padrão.
	 */
	public T getDefaultValue() {
		return defaultValue;
	}

	/**
	 * @return o valor.
	 */
	public T getValue() {
		return value;
	}

	/**
	 * Muda o valor e avisa os observadores, se o valor mudou.
	 *
	 * @param value o novo valor.
	 */
	public void setValue(T value) {
		// Objects.equals handles null on either side. Setting an equal value, including null over
		// null, notifies nobody.
		if (!Objects.equals(this.value, value)) {
			this.value = value;
			fireValueWasChanged();
		}
	}

	/**
	 * Avisa os observadores que o valor mudou.
	 */
	protected final void fireValueWasChanged() {
		// Listeners run synchronously in registration order. A listener added twice is notified
		// twice.
		for (SimpleParameterListener<T> listener : listeners) {
			listener.valueWasChanged(this);
		}
	}

	/**
	 * @return true se o parâmetro é opcional.
	 */
	public boolean isOptional() {
		return isOptional;
	}

	@Override
	public boolean isVisible() {
		return isVisible;
	}

	/**
	 * @return o padrão da linha de comando.
	 */
	public String getCommandLinePattern() {
		return commandLinePattern;
	}

	/**
	 * Adiciona um observador.
	 *
	 * @param listener o observador.
	 */
	public void addSimpleParameterListener(SimpleParameterListener<T> listener) {
		listeners.add(listener);
	}

	/**
	 * Preenche o padrão da linha de comando com o nome e o valor do parâmetro.
	 *
	 * @return o trecho da linha de comando, ou null se o parâmetro não tem valor, nem valor na
	 *         linha de comando.
	 */
	@Override
	public String getCommandLine(CommandLineContext context) {
		// Returns null when the value is null or when getCommandValue returns null.
		// getCommandValue is never called for a null value.
		String commandValue = getValue() == null ? null : getCommandValue(context);
		return commandValue == null ? null : makeCommandLine(commandValue);
	}

	/**
	 * Preenche o padrão da linha de comando com o nome do parâmetro e o valor dado.
	 *
	 * @param commandValue o valor na linha de comando.
	 * @return o trecho da linha de comando.
	 */
	public String makeCommandLine(String commandValue) {
		// The name mark is replaced first, so a value mark inside the name is replaced too, while
		// a name mark inside the value stays as it is. For example, pattern "-$NOME_DO_PARAMETRO
		// $VALOR_DO_PARAMETRO" with name "n" and value "3" gives "-n 3".
		return commandLinePattern.replace(NAME_MARK, getName()).replace(VALUE_MARK, commandValue);
	}

	/**
	 * Dá o valor como ele entra na linha de comando: por padrão, o valor em texto.
	 *
	 * @param context o contexto da linha de comando.
	 * @return o valor na linha de comando.
	 */
	public String getCommandValue(CommandLineContext context) {
		// May return null, and getCommandLine then adds no fragment.
		return getValueAsText();
	}

	/**
	 * @return o valor em texto.
	 */
	public abstract String getValueAsText();

	/**
	 * Muda o valor a partir de um texto.
	 *
	 * @param parameterValue o texto.
	 * @throws ParseException se o texto não é um valor válido.
	 */
	public abstract void setValueAsText(String parameterValue) throws ParseException;

	/**
	 * @return o valor usado em expressões.
	 */
	public abstract Object getExpressionValue();

	/**
	 * @return o tipo do parâmetro.
	 */
	public abstract String getType();

	/**
	 * @return o tipo do parâmetro na interface remota.
	 */
	public abstract String getIDLType();

	/**
	 * @return um validador do valor do parâmetro.
	 */
	public abstract SimpleParameterValidator<T> createParameterValidator();
}
