package zalvoza.logic.algorithms;

/**
 * Um script de shell: o nome do arquivo e o conteúdo.
 */
public class CommandScript {

	private final String fileName;
	private final String scriptContent;

	/**
	 * Cria o script.
	 *
	 * @param fileName o nome do arquivo.
	 * @param scriptContent o conteúdo.
	 */
	public CommandScript(String fileName, String scriptContent) {
		this.fileName = fileName;
		this.scriptContent = scriptContent;
	}

	/**
	 * @return o nome do arquivo.
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @return o conteúdo.
	 */
	public String getScriptContent() {
		return scriptContent;
	}
}
