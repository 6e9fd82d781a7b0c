package zalvoza.logic.algorithms.parsers;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collections;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import zalvoza.exception.ParseException;

/**
 * Leitor de documentos XML que navega entre os elementos e lê os seus atributos.
 */
public final class XmlParser {

	private final Map<String, String> replacements;
	private Document document;
	/**
	 * This is null until goToRoot runs. Every navigation and attribute call needs it set.
	 */
	private Element currentElement;

	/**
	 * Cria o leitor sem substituições.
	 */
	public XmlParser() {
		this(Collections.emptyMap());
	}

	/**
	 * Cria o leitor com substituições de elementos.
	 *
	 * @param replacements para cada nome de elemento, o trecho XML cujo elemento raiz o substitui.
	 */
	public XmlParser(Map<String, String> replacements) {
		this.replacements = replacements;
	}

	/**
	 * Carrega o documento e aplica as substituições; nenhum elemento fica selecionado.
	 *
	 * @param reader o leitor do documento (não pode ser null).
	 * @throws ParseException se o documento não puder ser lido.
	 */
	public void parseDocument(Reader reader) throws ParseException {
		if (reader == null) {
			throw new IllegalArgumentException("O parâmetro reader está nulo.");
		}
		// If reading fails, the previous document and selection stay as they were.
		document = read(reader);
		currentElement = null;
		// Runs before any element is selected, so navigation always sees the replaced tree.
		replaceElements(document.getDocumentElement());
	}

	/**
	 * Seleciona o elemento raiz do documento.
	 */
	public void goToRoot() {
		if (document == null) {
			throw new IllegalStateException("Nenhum documento foi carregado.");
		}
		currentElement = document.getDocumentElement();
	}

	/**
	 * Seleciona o primeiro elemento filho do elemento atual.
	 *
	 * @return false se o elemento atual não tem filhos.
	 */
	public boolean goToFirstChild() {
		// When there is no child element, the current element stays selected.
		return goToElement(getCurrentElement().getFirstChild());
	}

	/**
	 * Seleciona o próximo elemento irmão do elemento atual.
	 *
	 * @return false se o elemento atual é o último.
	 */
	public boolean goToNextSibling() {
		return goToElement(getCurrentElement().getNextSibling());
	}

	/**
	 * @return o nome do elemento atual.
	 */
	public String getElementName() {
		return getCurrentElement().getTagName();
	}

	/**
	 * Confere o nome do elemento atual.
	 *
	 * @param name o nome esperado.
	 * @throws ParseException se o elemento atual tem outro nome.
	 */
	public void ensureElementName(String name) throws ParseException {
		if (!getElementName().equals(name)) {
			throw new ParseException("Esperado o elemento {0}, encontrado o elemento {1}.",
				new Object[] { name, getElementName() });
		}
	}

	/**
	 * Dá o valor de um atributo do elemento atual.
	 *
	 * @param name o nome do atributo.
	 * @return o valor.
	 * @throws ParseException se o atributo não existe.
	 */
	public String getAttributeValue(String name) throws ParseException {
		final String value = getAttributeValue(name, null);
		if (value == null) {
			throw new ParseException("O atributo {0} do elemento {1} não foi encontrado.",
				new Object[] { name, getElementName() });
		}
		return value;
	}

	/**
	 * Dá o valor de um atributo do elemento atual.
	 *
	 * @param name o nome do atributo.
	 * @param defaultValue o valor dado se o atributo não existe.
	 * @return o valor.
	 */
	public String getAttributeValue(String name, String defaultValue) {
		final Element element = getCurrentElement();
		// DOM getAttribute returns "" for a missing attribute, so hasAttribute is what tells an
		// absent attribute from an empty one.
		return element.hasAttribute(name) ? element.getAttribute(name) : defaultValue;
	}

	/**
	 * Dá o valor booleano de um atributo do elemento atual.
	 *
	 * @param name o nome do atributo.
	 * @return o valor.
	 * @throws ParseException se o atributo não existe ou não é true nem false.
	 */
	public boolean getAttributeValueAsBoolean(String name) throws ParseException {
		return toBoolean(name, getAttributeValue(name));
	}

	/**
	 * Dá o valor booleano de um atributo do elemento atual.
	 *
	 * @param name o nome do atributo.
	 * @param defaultValue o valor dado se o atributo não existe.
	 * @return o valor.
	 * @throws ParseException se o atributo não é true nem false.
	 */
	public boolean getAttributeValueAsBoolean(String name, boolean defaultValue) throws ParseException {
		final String value = getAttributeValue(name, null);
		return value == null ? defaultValue : toBoolean(name, value);
	}

	private boolean toBoolean(String name, String value) throws ParseException {
		// The check is case-sensitive, so "TRUE" is rejected.
		if (!value.equals("true") && !value.equals("false")) {
			throw new ParseException("O atributo {0} tem o valor {1}, que não é true nem false.",
				new Object[] { name, value });
		}
		return value.equals("true");
	}

	private Element getCurrentElement() {
		if (currentElement == null) {
			throw new IllegalStateException("Nenhum elemento foi selecionado; chame goToRoot.");
		}
		return currentElement;
	}

	/**
	 * Seleciona o primeiro elemento a partir do nó dado, pulando os nós que não são elementos.
	 */
	private boolean goToElement(Node node) {
		// Text and comment nodes between elements are skipped.
		while (node != null && !(node instanceof Element)) {
			node = node.getNextSibling();
		}
		if (node == null) {
			return false;
		}
		currentElement = (Element) node;
		return true;
	}

	private static Document read(Reader reader) throws ParseException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader));
		} catch (SAXException | IOException | ParserConfigurationException e) {
			throw new ParseException("O documento XML não pode ser lido: {0}", new Object[] { e.getMessage() });
		}
	}

	/**
	 * Substitui, do fundo para o topo, os elementos cujo nome tem substituição. O elemento novo
	 * recebe os atributos do elemento substituído, que prevalecem, e os seus filhos.
	 */
	private void replaceElements(Element element) throws ParseException {
		Node child = element.getFirstChild();
		while (child != null) {
			// The next sibling is taken before recursing, because a replaced child is detached and
			// would have no next sibling.
			final Node next = child.getNextSibling();
			if (child instanceof Element) {
				// Children are replaced first, so a replacement inside a replaced element is
				// already done when its children are moved. Elements that come from a fragment are
				// never themselves replaced.
				replaceElements((Element) child);
			}
			child = next;
		}
		final String fragment = replacements.get(element.getTagName());
		if (fragment == null) {
			return;
		}
		// importNode is needed because a node from the fragment's own document cannot be inserted
		// into this one. A malformed fragment raises ParseException.
		final Element output =
			(Element) document.importNode(read(new StringReader(fragment)).getDocumentElement(), true);
		final NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			// setAttribute runs after the import, so the original element's attributes overwrite
			// any of the same name in the fragment.
			output.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		while (element.hasChildNodes()) {
			// appendChild moves the node out of element, so the loop ends once element is empty.
			output.appendChild(element.getFirstChild());
		}
		element.getParentNode().replaceChild(output, element);
	}
}
