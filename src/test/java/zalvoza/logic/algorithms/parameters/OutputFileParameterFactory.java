/*
 * Test helper that builds an `OutputFileParameter` from key/value pairs. Every setting not given
 * falls back to a public default constant. The pairs go into a map. Each setting is then taken out
 * of the map by `extractValue`, which removes its key. Any key left over at the end is treated as
 * unknown and rejected. Besides the given settings, the helper always makes the parameter visible.
 * It gives it either no default value or the current directory ".".
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.logic.algorithms.FileParameterValue;
import zalvoza.test.util.Pair;

import java.util.HashMap;
import java.util.Map;

public final class OutputFileParameterFactory {
	
	public static final String DESCRIPTION_PARAMETER_NAME = "description";
	public static final String DESCRIPTION_PARAMETER_DEFAULT_VALUE = "Informe o arquivo de saída.";
	public static final String IS_OPTIONAL_PARAMETER_NAME = "isOptional";
	public static final boolean IS_OPTIONAL_PARAMETER_DEFAULT_VALUE = false;
	public static final String COMMAND_LINE_PATTERN_PARAMETER_NAME = "commandLinePattern";
	public static final String COMMAND_LINE_PATTERN_PARAMETER_DEFAULT_VALUE = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
	public static final String NAME_PARAMETER_NAME = "name";
	public static final String NAME_PARAMETER_DEFAULT_VALUE = "NOME_DO_ARQUIVO_DE_SAIDA";
	public static final String LABEL_PARAMETER_NAME = "label";
	public static final String LABEL_PARAMETER_DEFAULT_VALUE = "Arquivo de Saída";
	public static final String FILE_TYPE_PARAMETER_NAME = "fileType";
	public static final String FILE_TYPE_PARAMETER_DEFAULT_VALUE = null;
	public static final String MODE_PARAMETER_NAME = "mode";
	public static final FileParameterMode MODE_PARAMETER_DEFAULT_VALUE = FileParameterMode.REGULAR_FILE;
	public static final String CAN_USE_PIPE_PARAMETER_NAME = "canUsePipe";
	public static final FileParameterPipeAcceptance CAN_USE_PIPE_PARAMETER_DEFAULT_VALUE = FileParameterPipeAcceptance.TRUE;
	public static final String MUST_FORCE_EXTENSION_PARAMETER_NAME = "mustForceExtension";
	public static final boolean MUST_FORCE_EXTENSION_PARAMETER_DEFAULT_VALUE = false;
	/**
	 * Unlike the other names, this key and the next are Portuguese identifiers, so pairs must use
	 * exactly these strings.
	 */
	public static final String USE_ROOT_DIRECTORY_AS_DEFAULT = "usar_diretorio_raiz_como_padrao";
	public static final boolean USE_ROOT_DIRECTORY_AS_DEFAULT_DEFAULT_VALUE = false;
	public static final String USE_FILTER_PARAMETER_NAME = "usar_filtro";
	public static final boolean USE_FILTER_PARAMETER_DEFAULT_VALUE = false;

	/**
	 * The varargs array itself must not be null, but it may be empty, in which case every setting
	 * takes its default.
	 */
	public static OutputFileParameter create(Pair ...parameters) {
		if (parameters == null) {
			throw new IllegalArgumentException("parameters == null");
		}
		
		// If two pairs share a key, the later one overwrites the earlier, so only the last value
		// is used.
		Map<String, Object> parametersByName = new HashMap<String, Object>();
		for (Pair parameter : parameters) {
			// Keys must be Strings, or this cast throws `ClassCastException`.
			String parameterName = (String)parameter.getKey();
			Object parameterValue = parameter.getValue();
			
			parametersByName.put(parameterName, parameterValue);
		}
		
		// Each `extractValue` call removes its key from the map, which is what lets the emptiness
		// check below detect unknown names.
		String name = OutputFileParameterFactory.extractValue(
			parametersByName, NAME_PARAMETER_NAME, NAME_PARAMETER_DEFAULT_VALUE
		);
		String label = OutputFileParameterFactory.extractValue(
			parametersByName, LABEL_PARAMETER_NAME, LABEL_PARAMETER_DEFAULT_VALUE
		);
		String description = OutputFileParameterFactory.extractValue(
			parametersByName, DESCRIPTION_PARAMETER_NAME, DESCRIPTION_PARAMETER_DEFAULT_VALUE
		);
		// A pair with this key and a null value makes the result null, and unboxing it to boolean
		// throws `NullPointerException`; the other boolean settings behave the same way.
		boolean isOptional = OutputFileParameterFactory.extractValue(
			parametersByName, IS_OPTIONAL_PARAMETER_NAME, IS_OPTIONAL_PARAMETER_DEFAULT_VALUE
		);
		String commandLinePattern = OutputFileParameterFactory.extractValue(
			parametersByName, COMMAND_LINE_PATTERN_PARAMETER_NAME, COMMAND_LINE_PATTERN_PARAMETER_DEFAULT_VALUE
		);
		// The default here is null, so unless "fileType" is given, the file type passed on is
		// null.
		String type = OutputFileParameterFactory.extractValue(
			parametersByName, FILE_TYPE_PARAMETER_NAME, FILE_TYPE_PARAMETER_DEFAULT_VALUE
		);
		FileParameterMode mode = OutputFileParameterFactory.extractValue(
			parametersByName, MODE_PARAMETER_NAME, MODE_PARAMETER_DEFAULT_VALUE
		);
		FileParameterPipeAcceptance canUsePipe = OutputFileParameterFactory.extractValue(
			parametersByName, CAN_USE_PIPE_PARAMETER_NAME, CAN_USE_PIPE_PARAMETER_DEFAULT_VALUE
		);
		boolean mustForceExtension = OutputFileParameterFactory.extractValue(
			parametersByName, MUST_FORCE_EXTENSION_PARAMETER_NAME, MUST_FORCE_EXTENSION_PARAMETER_DEFAULT_VALUE
		);
		boolean useFilter = OutputFileParameterFactory.extractValue(
			parametersByName, USE_FILTER_PARAMETER_NAME, USE_FILTER_PARAMETER_DEFAULT_VALUE
		);
		

		// This flag is not passed on directly; it only decides the parameter's default value
		// below.
		boolean useRootAsDefault = OutputFileParameterFactory.extractValue(
				parametersByName, USE_ROOT_DIRECTORY_AS_DEFAULT, USE_ROOT_DIRECTORY_AS_DEFAULT_DEFAULT_VALUE);
		
		FileParameterValue rootDirAsDefault = null;
		
		if(useRootAsDefault){
			// When the flag is true, the default value is a file value for ".", the current
			// directory; otherwise the default stays null.
			rootDirAsDefault = new FileParameterValue(".");
		}

		// Anything still in the map matched none of the known names, for example a pair keyed
		// "Name" instead of "name", and the whole call fails listing the leftover entries.
		if (!parametersByName.isEmpty()) {
			throw new IllegalArgumentException("Parâmetros inválidos: " + parametersByName);
		}

		// The sixth argument, visibility, is always true here and cannot be changed through pairs.
		return new OutputFileParameter(
			name, label, description, rootDirAsDefault, isOptional, true,
			commandLinePattern, type, mode, canUsePipe, mustForceExtension, useFilter);
	}

	/**
	 * Returns the mapped value and removes the entry, or the default when the key is absent. A
	 * present key with a null value returns null, not the default. The cast is unchecked, so a
	 * value of the wrong type only fails where the caller assigns it.
	 */
	private static <V> V extractValue(Map<String, Object> parametersByName, String name, V defaultValue) {
		if (parametersByName.containsKey(name)) {
			return (V)parametersByName.remove(name);
		} else {
			return defaultValue;
		}
	}
	
}
