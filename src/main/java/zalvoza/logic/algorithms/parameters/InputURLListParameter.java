package zalvoza.logic.algorithms.parameters;

import java.util.EnumSet;
import java.util.List;

/**
 * Lista de arquivos de entrada de um algoritmo.
 */
public class InputURLListParameter extends URLListParameter {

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
	 * @param localization o nome que leva o protocolo na linha de comando.
	 * @param fileType o tipo dos arquivos.
	 * @param mode o que o parâmetro aceita.
	 * @param mustSort indica se a lista é mantida ordenada.
	 * @param allowedProtocols os protocolos aceitos.
	 */
	public InputURLListParameter(String name, String label, String description,
			List<URLValue> defaultValue, boolean isOptional, boolean isVisible,
			String commandLinePattern, String localization, String fileType,
			FileParameterMode mode, boolean mustSort, EnumSet<URLProtocol> allowedProtocols) {
		super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern,
			localization, fileType, mode, mustSort, allowedProtocols);
	}

	/**
	 * @return true: os arquivos de entrada devem existir.
	 */
	@Override
	public boolean mustExist() {
		// Input lists require their files to exist. OutputURLListParameter returns false here.
		return true;
	}

	@Override
	public String getType() {
		// This string keeps input lists apart from "OUTPUT_URL_LIST". It is also the IDL type
		// unless the superclass overrides getIDLType.
		return "INPUT_URL_LIST";
	}
}
