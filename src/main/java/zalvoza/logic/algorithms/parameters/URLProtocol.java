package zalvoza.logic.algorithms.parameters;

/**
 * Onde fica um arquivo de um parâmetro do tipo lista de URLs.
 */
public enum URLProtocol {

	/** Arquivo do projeto. */
	PROJECT("project"),

	/** Arquivo da máquina do usuário. */
	LOCAL("local"),

	/** Arquivo de um servidor de execução. */
	SGA("sga");

	/**
	 * This is the constant name in lower case, which is why setValueAsText can upper-case it for
	 * valueOf.
	 */
	private final String type;

	URLProtocol(String type) {
		this.type = type;
	}

	/**
	 * @return o nome do protocolo no texto do valor.
	 */
	public String getType() {
		return type;
	}
}
