package zalvoza.logic.algorithms.parameters;

import zalvoza.logic.algorithms.CommandLineBuilder;
import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.EnvironmentVariable;
import zalvoza.logic.algorithms.FileParameterValue;
import zalvoza.logic.algorithms.parameters.validators.SimpleParameterValidator;

/**
 * Parâmetro cujo valor é um arquivo do projeto.
 */
public abstract class FileParameter extends SimpleParameter<FileParameterValue> {

	private final String fileType;
	private final FileParameterMode mode;
	private final FileParameterPipeAcceptance pipeAcceptance;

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
	 * @param fileType o tipo do arquivo.
	 * @param mode o que o parâmetro aceita.
	 * @param pipeAcceptance indica se o parâmetro aceita pipe.
	 */
	protected FileParameter(String name, String label, String description,
			FileParameterValue defaultValue, boolean isOptional, boolean isVisible,
			String commandLinePattern, String fileType, FileParameterMode mode,
			FileParameterPipeAcceptance pipeAcceptance) {
		super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern);
		this.fileType = fileType;
		this.mode = mode;
		this.pipeAcceptance = pipeAcceptance;
	}

	/**
	 * O caminho do arquivo dentro do diretório do projeto.
	 */
	@Override
	public String getCommandValue(CommandLineContext context) {
		// Gives the project-dir variable reference, then the context separator, then the stored
		// path. With '/' and path "a/b.txt", that is the reference followed by "/a/b.txt". The
		// callers shown here call it only when getValue() is non-null.
		return CommandLineBuilder.makeEnvironmentVariableReference(EnvironmentVariable.PROJECT_DIR)
			+ context.getFileSeparator() + getValue().getPath();
	}

	@Override
	public String getValueAsText() {
		// A null value maps to null text, and null text maps back to a null value.
		return getValue() == null ? null : getValue().getPath();
	}

	@Override
	public void setValueAsText(String parameterValue) {
		// setValue notifies listeners only when the new FileParameterValue differs from the
		// current one by equals.
		setValue(parameterValue == null ? null : new FileParameterValue(parameterValue));
	}

	@Override
	public Object getExpressionValue() {
		// Expressions see the path string, or null when no file is set.
		return getValueAsText();
	}

	@Override
	public String getIDLType() {
		return getType();
	}

	@Override
	public SimpleParameterValidator<FileParameterValue> createParameterValidator() {
		return new SimpleParameterValidator<FileParameterValue>(isOptional()) {};
	}
}
