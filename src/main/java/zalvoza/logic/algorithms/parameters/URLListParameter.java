package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;

import zalvoza.logic.algorithms.CommandLineBuilder;
import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.EnvironmentVariable;
import zalvoza.logic.algorithms.parameters.validators.SimpleParameterValidator;

/**
 * Parâmetro cujo valor é uma lista de arquivos do projeto, da máquina do usuário ou de um
 * servidor de execução. Em texto, cada arquivo é escrito como {@code caminho:tipo:protocolo} ou
 * {@code caminho:tipo:protocolo:máquina}, e os arquivos são separados por {@code |}.
 */
public abstract class URLListParameter extends SimpleParameter<List<URLValue>> {

	/** Tipo escrito no texto de um arquivo sem tipo. */
	private static final String UNKNOWN_TYPE = "UNKNOWN";

	private final String localization;
	private final String fileType;
	private final FileParameterMode mode;
	private final boolean mustSort;
	private final EnumSet<URLProtocol> allowedProtocols;

	/**
	 * Cria o parâmetro; se a lista deve ser ordenada, o valor começa igual ao valor-padrão
	 * ordenado.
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
	protected URLListParameter(String name, String label, String description,
			List<URLValue> defaultValue, boolean isOptional, boolean isVisible,
			String commandLinePattern, String localization, String fileType,
			FileParameterMode mode, boolean mustSort, EnumSet<URLProtocol> allowedProtocols) {
		super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern);
		this.localization = localization;
		this.fileType = fileType;
		this.mode = mode;
		this.mustSort = mustSort;
		this.allowedProtocols = allowedProtocols;
		// Called again because mustSort is assigned only after super returns. This call stores the
		// sorted default.
		setValue(defaultValue);
	}

	/**
	 * @return true se os arquivos devem existir.
	 */
	public abstract boolean mustExist();

	/**
	 * @return o nome que leva o protocolo na linha de comando.
	 */
	public String getLocalization() {
		return localization;
	}

	/**
	 * @return o tipo dos arquivos.
	 */
	public String getFileType() {
		return fileType;
	}

	/**
	 * @return o que o parâmetro aceita.
	 */
	public FileParameterMode getMode() {
		return mode;
	}

	/**
	 * @return true se a lista é mantida ordenada.
	 */
	public boolean mustSort() {
		return mustSort;
	}

	/**
	 * @return os protocolos aceitos.
	 */
	public EnumSet<URLProtocol> getAllowedProtocols() {
		return allowedProtocols;
	}

	/**
	 * @return o protocolo de um arquivo que não tem protocolo.
	 */
	public URLProtocol getDefaultProtocol() {
		return URLProtocol.PROJECT;
	}

	/**
	 * Acrescenta um arquivo ao valor.
	 *
	 * @param element o arquivo.
	 */
	public void addElement(URLValue element) {
		// The list currently held is never modified; a new list goes through setValue, which
		// re-sorts it when required.
		List<URLValue> value = getValue() == null ? new ArrayList<>() : new ArrayList<>(getValue());
		value.add(element);
		setValue(value);
	}

	/**
	 * Muda o valor; se a lista deve ser ordenada, usa uma cópia ordenada dela.
	 *
	 * @param value o novo valor.
	 */
	@Override
	public void setValue(List<URLValue> value) {
		if (mustSort && value != null) {
			// The sort works on a copy, so the caller's list keeps its order. The sort is stable,
			// so entries with equal paths keep their relative order.
			List<URLValue> sorted = new ArrayList<>(value);
			Collections.sort(sorted);
			value = sorted;
		}
		super.setValue(value);
	}

	/**
	 * O padrão preenchido, seguido de um espaço e de {@code localização=protocolo}, com o
	 * protocolo do primeiro arquivo.
	 */
	@Override
	public String getCommandLine(CommandLineContext context) {
		String commandLine = super.getCommandLine(context);
		if (commandLine == null) {
			return null;
		}
		// Once super gives a line, get(0) needs at least one file. Only the first file's protocol
		// is written.
		return commandLine + " " + localization + "=" + protocolOf(getValue().get(0)).getType();
	}

	/**
	 * Os caminhos separados por vírgula; um caminho do projeto fica dentro do diretório do
	 * projeto.
	 */
	@Override
	public String getCommandValue(CommandLineContext context) {
		StringJoiner paths = new StringJoiner(",");
		for (URLValue value : getValue()) {
			// A file with no protocol counts as PROJECT, so it also gets the project directory
			// reference and the context's separator in front of it.
			if (protocolOf(value) == URLProtocol.PROJECT) {
				paths.add(CommandLineBuilder.makeEnvironmentVariableReference(
					EnvironmentVariable.PROJECT_DIR) + context.getFileSeparator() + value.getPath());
			} else {
				paths.add(value.getPath());
			}
		}
		return paths.toString();
	}

	@Override
	public String getValueAsText() {
		if (getValue() == null) {
			return null;
		}
		StringJoiner text = new StringJoiner("|");
		for (URLValue value : getValue()) {
			String type = value.getType() == null ? UNKNOWN_TYPE : value.getType();
			// Backslashes become '/', and a null type becomes UNKNOWN, which setValueAsText reads
			// back as null. The protocol is always written, so a null protocol reads back as
			// PROJECT.
			String entry = value.getPath().replace('\\', '/') + ":" + type + ":"
				+ protocolOf(value).getType();
			text.add(value.getHost() == null ? entry : entry + ":" + value.getHost());
		}
		return text.toString();
	}

	/**
	 * Lê o valor do texto. A letra de unidade de um caminho do Windows ({@code c:\} ou
	 * {@code c:/}) fica no caminho.
	 *
	 * @throws IllegalArgumentException se um protocolo é desconhecido.
	 */
	@Override
	public void setValueAsText(String parameterValue) {
		if (parameterValue == null) {
			setValue(null);
			return;
		}
		List<URLValue> value = new ArrayList<>();
		for (String entry : parameterValue.split("\\|")) {
			// For "c:\d\a.txt:TXT:local", driveLength is 2. The fields are "\d\a.txt", "TXT" and
			// "local", and the path is "c:\d\a.txt".
			int driveLength = entry.matches("[A-Za-z]:[\\\\/].*") ? 2 : 0;
			String[] fields = entry.substring(driveLength).split(":");
			String path = entry.substring(0, driveLength) + fields[0];
			String type = fields.length > 1 && !fields[1].equals(UNKNOWN_TYPE) ? fields[1] : null;
			URLProtocol protocol = fields.length > 2
				? URLProtocol.valueOf(fields[2].toUpperCase(Locale.ROOT)) : null;
			String host = fields.length > 3 ? fields[3] : null;
			value.add(new URLValue(path, type, protocol, host));
		}
		setValue(value);
	}

	@Override
	public Object getExpressionValue() {
		return getValueAsText();
	}

	@Override
	public String getIDLType() {
		return getType();
	}

	@Override
	public SimpleParameterValidator<List<URLValue>> createParameterValidator() {
		return new SimpleParameterValidator<List<URLValue>>(isOptional()) {};
	}

	/**
	 * A null protocol stands for getDefaultProtocol() in every text this class writes.
	 */
	private URLProtocol protocolOf(URLValue value) {
		return value.getProtocol() == null ? getDefaultProtocol() : value.getProtocol();
	}
}
