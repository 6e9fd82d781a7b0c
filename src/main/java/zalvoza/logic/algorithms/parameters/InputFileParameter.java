package zalvoza.logic.algorithms.parameters;

import zalvoza.logic.algorithms.FileParameterValue;

/**
 * Arquivo de entrada de um algoritmo.
 */
public class InputFileParameter extends FileParameter {

	private final boolean useFilter;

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
	 * @param useFilter indica se a escolha do arquivo usa filtro.
	 */
	public InputFileParameter(String name, String label, String description,
			FileParameterValue defaultValue, boolean isOptional, boolean isVisible,
			String commandLinePattern, String fileType, FileParameterMode mode,
			FileParameterPipeAcceptance pipeAcceptance, boolean useFilter) {
		super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern,
			fileType, mode, pipeAcceptance);
		this.useFilter = useFilter;
	}

	@Override
	public String getType() {
		// FileParameter.getIDLType returns getType(), so changing this string changes the IDL type
		// too.
		return "INPUT_FILE";
	}
}
