package zalvoza.logic.algorithms.parsers;

import zalvoza.exception.ParseException;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Testes da classe {@link XmlParser}.
 *
 */
public final class XmlParserTest extends TestCase {

	/**
	 * Carrega um documento XML simples, composto por uma raiz com um único elemento filho.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testParseDocument1() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz>";
		xml += "<primeiro_filho/>";
		xml += "</raiz>";
		final StringReader reader = new StringReader(xml);
		// No assertion follows: the test passes as long as parsing throws nothing.
		parser.parseDocument(reader);
	}

	/**
	 * Tenta carregar um documento XML nulo.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testParseDocument2() throws ParseException {
		final XmlParser parser = new XmlParser();
		try {
			// A null reader is rejected with IllegalArgumentException, not with ParseException.
			parser.parseDocument(null);
			// fail throws AssertionFailedError, which is an Error in junit.framework. It is not
			// caught by the catch below, so the test fails if no exception is raised.
			fail("Esperada IllegalArgumentException");
		} catch (final IllegalArgumentException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Vai até a raiz de um documento XML com apenas um elemento.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGoToRoot1() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		// The test passes as long as goToRoot throws nothing once a document is loaded.
		parser.goToRoot();
	}

	/**
	 * Tenta ir até a raiz de um documento XML sem antes utilizar {@link XmlParser#parseDocument}.
	 */
	public void testGoToRoot2() {
		final XmlParser parser = new XmlParser();
		try {
			// Without parseDocument there is no document, so even the root cannot be reached.
			parser.goToRoot();
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Vai para o primeiro filho de um documento XML com apenas um filho.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGoToFirstChild1() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz>";
		xml += "<primeiro_filho/>";
		xml += "</raiz>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		assertTrue(parser.goToFirstChild());
	}

	/**
	 * Tenta ir para o primeiro filho de um documento XML que é um elemento folha.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGoToFirstChild2() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		// Open and close tags with nothing between them leave the root with no child nodes.
		// goToFirstChild must return false here rather than throw.
		xml += "<raiz>";
		xml += "</raiz>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		assertFalse(parser.goToFirstChild());
	}

	/**
	 * Tenta ir para o primeiro filho do elemento atual chamando {@link XmlParser#goToFirstChild()}
	 * sem antes ir para a raiz do documento.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGoToFirstChild3() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz>";
		xml += "</raiz>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		try {
			// The document is loaded but goToRoot was not called, so there is no current element
			// yet. Parsing alone does not position the parser on any node.
			parser.goToFirstChild();
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta ir para o primeiro filho de um documento XML não-carregado.
	 */
	public void testGoToFirstChild4() {
		final XmlParser parser = new XmlParser();
		try {
			// No document has been loaded, so navigation fails before any child is looked for.
			parser.goToFirstChild();
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Vai para o segundo filho de um documento XML com dois filhos.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGoToNextSibling1() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz>";
		xml += "<primeiro_filho/>";
		xml += "<segundo_filho/>";
		xml += "</raiz>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		// The return value is not checked because this document has a first child.
		parser.goToFirstChild();
		assertTrue(parser.goToNextSibling());
	}

	/**
	 * Tenta ir para o segundo filho de um documento XML com apenas um filho.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGoToNextSibling2() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz>";
		xml += "<primeiro_filho/>";
		xml += "</raiz>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		parser.goToFirstChild();
		// At the last child, goToNextSibling returns false instead of throwing.
		assertFalse(parser.goToNextSibling());
	}

	/**
	 * Tenta ir para o próximo nó do elemento atual chamando {@link XmlParser#goToNextSibling()}
	 * sem antes ir para a raiz do documento.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGoToNextSibling3() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz>";
		xml += "<primeiro_filho/>";
		xml += "<segundo_filho/>";
		xml += "</raiz>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		try {
			// This document has two children, so a sibling would exist. The call still fails
			// because parsing does not select an element.
			parser.goToNextSibling();
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta ir para o próximo nó de um documento XML não-carregado.
	 */
	public void testGoToNextSibling4() {
		final XmlParser parser = new XmlParser();
		try {
			parser.goToNextSibling();
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Testa o nome correto do nó corrente em um documento XML que possui uma raiz.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testEnsureElementName1() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		// No assertion follows: a matching name must simply raise nothing.
		parser.ensureElementName("raiz");
	}

	/**
	 * Testa o nome incorreto do nó corrente em um documento XML que possui uma raiz.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testEnsureElementName2() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		try {
			// A mismatching name is reported as a ParseException, not as a state error.
			parser.ensureElementName("elemento_inexistente");
			fail("Esperada ParseException");
		} catch (final ParseException e) {
			// a chamada acima deve lançar uma exceção
		}

	}

	/**
	 * Testa chamar {@link XmlParser#ensureElementName} sem antes ir para a raiz do documento.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testEnsureElementName3() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		try {
			// The name is wrong as well, yet IllegalStateException is expected. The state check
			// must come before the name comparison.
			parser.ensureElementName("elemento_inexistente");
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta testar o nome de um nó de um documento XML não-carregado.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testEnsureElementName4() throws ParseException {
		final XmlParser parser = new XmlParser();
		try {
			// With no document loaded, the name check fails on state before comparing anything.
			parser.ensureElementName("elemento_inexistente");
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Testa o valor correto de um atributo da raiz de um documento XML.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueString1() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final String value = parser.getAttributeValue("atributo");
		assertNotNull(value);
		assertEquals("valor", value);
	}

	/**
	 * Tenta obter o valor de um atributo inexistente da raiz de um documento XML.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueString2() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		try {
			parser.getAttributeValue("outro_atributo");
			fail("Esperada ParseException");
		} catch (final ParseException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta obter o valor de um atributo inexistente da raiz de um documento XML que não possui atributos.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueString3() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		try {
			parser.getAttributeValue("outro_atributo");
			fail("Esperada ParseException");
		} catch (final ParseException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta obter o valor de um atributo sem antes ir para a raiz do documento.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueString4() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		try {
			// The attribute name does not exist here either, so a ParseException would also be
			// plausible. Expecting IllegalStateException pins that the check for a current element
			// runs before the attribute lookup.
			parser.getAttributeValue("outro_atributo");
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta obter o valor de um atributo de um documento não-carregado.
	 */
	public void testGetAttributeValueString5() throws ParseException {
		final XmlParser parser = new XmlParser();
		try {
			// With no document loaded, the lookup fails on state before the attribute is searched.
			parser.getAttributeValue("outro_atributo");
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Testa o valor correto de um atributo da raiz de um documento XML.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueStringString1() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final String defaultValue = "valor-padrão";
		// The default is ignored when the attribute exists.
		final String value = parser.getAttributeValue("atributo", defaultValue);
		assertNotNull(value);
		assertEquals("valor", value);
	}

	/**
	 * Tenta obter o valor de um atributo inexistente da raiz de um documento XML. Retorna o valor padrão, que é
	 * <code>valor-padrão</code>.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueStringString2() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final String defaultValue = "valor-padrão";
		// A missing attribute gives back the default instead of the ParseException thrown by the
		// one-argument overload.
		final String value = parser.getAttributeValue("outro_atributo", defaultValue);
		assertEquals(defaultValue, value);
	}

	/**
	 * Tenta obter o valor de um atributo inexistente da raiz de um documento XML que não possui atributos.
	 * Retorna o valor padrão, que é <code>valor-padrão</code>.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueStringString3() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final String defaultValue = "valor-padrão";
		final String value = parser.getAttributeValue("atributo", defaultValue);
		assertEquals(defaultValue, value);
	}

	/**
	 * Tenta obter o valor de um atributo de um documento XML passando um valor padrão <code>null</code>.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueStringString4() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		// A null default is accepted and has no effect when the attribute exists.
		final String value = parser.getAttributeValue("atributo", null);
		assertEquals("valor", value);
	}

	/**
	 * Tenta obter o valor de um atributo inexistente da raiz de um documento XML passando um valor padrão
	 * <code>null</code>. Retorna <code>null</code>.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueStringString5() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		// With a null default, a missing attribute yields null instead of an exception. Callers of
		// this overload must handle null.
		final String value = parser.getAttributeValue("outro_atributo", null);
		assertNull(value);
	}

	/**
	 * Tenta obter o valor de um atributo inexistente da raiz de um documento XML que não possui atributos passando um
	 * valor padrão <code>null</code>. Retorna <code>null</code>.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueStringString6() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final String value = parser.getAttributeValue("atributo", null);
		assertNull(value);
	}

	/**
	 * Tenta obter o valor de um atributo sem antes ir para a raiz do documento, passando um valor padrão
	 * <code>null</code>.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueStringString7() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		try {
			// A null default would otherwise turn a missing attribute into a null result. Even
			// with it, the call must fail while no element is current.
			parser.getAttributeValue("outro_atributo", null);
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta obter o valor de um atributo de um documento não-carregado.
	 */
	public void testGetAttributeValueStringString8() {
		final XmlParser parser = new XmlParser();
		try {
			// With no document loaded, the null default does not suppress the state error.
			parser.getAttributeValue("outro_atributo", null);
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Testa o valor de um atributo do tipo booleano com valor <code>false</code>.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanString1() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='false'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final boolean value = parser.getAttributeValueAsBoolean("atributo");
		assertFalse(value);
	}

	/**
	 * Testa o valor de um atributo do tipo booleano com valor <code>true</code>.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanString2() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='true'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final boolean value = parser.getAttributeValueAsBoolean("atributo");
		assertTrue(value);
	}

	/**
	 * Tenta obter o valor de um atributo que não é do tipo booleano.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanString3() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor não-booleano'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		try {
			// Any text other than 'true' or 'false' must be rejected with a ParseException, not
			// read as false.
			parser.getAttributeValueAsBoolean("atributo");
			fail("Esperada ParseException");
		} catch (final ParseException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta obter o valor de um atributo do tipo booleano inexistente em um documento XML.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanString4() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		try {
			// Without a default, a missing attribute is an error even when the element has other
			// attributes.
			parser.getAttributeValueAsBoolean("outro_atributo");
			fail("Esperada ParseException");
		} catch (final ParseException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta obter o valor de um atributo do tipo booleano inexistente em um documento XML que não possui atributos.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanString5() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		try {
			// The element has no attributes at all. A missing attribute is still a ParseException,
			// not a null or false result.
			parser.getAttributeValueAsBoolean("outro_atributo");
			fail("Esperada ParseException");
		} catch (final ParseException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta obter o valor de um atributo do tipo booleano sem antes ir para a raiz do documento.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanString6() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='valor'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		try {
			// The attribute is missing too, but the state error must take precedence over the
			// ParseException for a missing attribute.
			parser.getAttributeValueAsBoolean("outro_atributo");
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Tenta obter o valor de um atributo do tipo booleano de um documento não-carregado.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanString7() throws ParseException {
		final XmlParser parser = new XmlParser();
		try {
			// With no document loaded, the boolean lookup fails on state before any conversion.
			parser.getAttributeValueAsBoolean("outro_atributo");
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Testa o valor de um atributo do tipo booleano com valor <code>false</code>.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanStringBoolean1() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='false'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final boolean value = parser.getAttributeValueAsBoolean("atributo", true);
		assertFalse(value);
	}

	/**
	 * Testa o valor de um atributo do tipo booleano com valor <code>true</code>.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanStringBoolean2() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='true'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final boolean value = parser.getAttributeValueAsBoolean("atributo", false);
		assertTrue(value);
	}

	/**
	 * Tenta obter o valor padrão de um atributo do tipo booleano inexistente em um documento XML.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanStringBoolean3() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='false'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		// The element has an attribute with the opposite value 'false'. The result must be the
		// default, not the value of some other attribute.
		final boolean value = parser.getAttributeValueAsBoolean("outro_atributo", true);
		assertTrue(value);
	}

	/**
	 * Tenta obter o valor padrão de um atributo do tipo booleano inexistente em um documento XML.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanStringBoolean4() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz atributo='true'/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		// This mirrors the previous test with the defaults swapped. Running each default case with
		// both true and false keeps a method that returns a constant from passing.
		final boolean value = parser.getAttributeValueAsBoolean("outro_atributo", false);
		assertFalse(value);
	}

	/**
	 * Tenta obter o valor padrão de um atributo do tipo booleano inexistente em um documento XML que não possui
	 * atributos.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanStringBoolean5() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final boolean value = parser.getAttributeValueAsBoolean("outro_atributo", true);
		assertTrue(value);
	}

	/**
	 * Tenta obter o valor padrão de um atributo do tipo booleano inexistente em um documento XML que não possui
	 * atributos.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanStringBoolean6() throws ParseException {
		final XmlParser parser = new XmlParser();
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<raiz/>";
		final StringReader reader = new StringReader(xml);
		parser.parseDocument(reader);
		parser.goToRoot();
		final boolean value = parser.getAttributeValueAsBoolean("outro_atributo", false);
		assertFalse(value);
	}

	/**
	 * Tenta obter o valor padrão de um atributo do tipo booleano de um documento não-carregado.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testGetAttributeValueAsBooleanStringBoolean7() throws ParseException {
		final XmlParser parser = new XmlParser();
		try {
			// With no document loaded, the default true is never returned; the state error comes
			// first.
			parser.getAttributeValueAsBoolean("outro_atributo", true);
			fail("Esperada IllegalStateException");
		} catch (final IllegalStateException e) {
			// a chamada acima deve lançar uma exceção
		}
	}

	/**
	 * Testa a substituição de um elemento por outro.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testReplaceElement() throws ParseException {
		final String inputElementName = "entrada";
		final String outputElementName = "saida";
		final Map<String, String> replacementMap = new HashMap<String, String>();
		replacementMap.put(inputElementName, "<" + outputElementName + "/>");
		// The map keys are element names as written in the input. The values are XML fragments
		// whose root element takes the matched element's place.
		final XmlParser parser = new XmlParser(replacementMap);
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<" + inputElementName + "/>";
		parser.parseDocument(new StringReader(xml));
		parser.goToRoot();
		// The reported name is the fragment's, not the one written in the document.
		assertEquals(outputElementName, parser.getElementName());
	}

	/**
	 * Testa a substituição de um elemento por outro que não possui atributos, mas o elemento de saída possui.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testReplaceElementWithOutputAttributes() throws ParseException {
		final String inputElementName = "entrada";
		final String outputElementName = "saida";
		final String attribute = "atributo";
		final String attributeValue = "valor";
		final Map<String, String> replacementMap = new HashMap<String, String>();
		replacementMap.put(inputElementName,
				"<" + outputElementName + " " + attribute + " = '" + attributeValue + "'/>");
		final XmlParser parser = new XmlParser(replacementMap);
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<" + inputElementName + "/>";
		parser.parseDocument(new StringReader(xml));
		parser.goToRoot();
		assertEquals(outputElementName, parser.getElementName());
		// The attribute declared only in the fragment appears on the replaced element. The spaces
		// around '=' are legal XML and must be accepted.
		assertEquals(attributeValue, parser.getAttributeValue(attribute));
	}

	/**
	 * Testa a substituição de um elemento por outro que não possui atributos, mas o elemento de entrada possui.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testReplaceElementWithInputAttributes() throws ParseException {
		final String inputElementName = "entrada";
		final String outputElementName = "saida";
		final Map<String, String> replacementMap = new HashMap<String, String>();
		replacementMap.put(inputElementName, "<" + outputElementName + "/>");
		final XmlParser parser = new XmlParser(replacementMap);
		final String attribute = "atributo";
		final String attributeValue = "valor";
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<" + inputElementName + " " + attribute + " = '" + attributeValue + "'/>";
		parser.parseDocument(new StringReader(xml));
		parser.goToRoot();
		assertEquals(outputElementName, parser.getElementName());
		// An attribute written in the input survives the substitution even when the replacement
		// fragment declares none.
		assertEquals(attributeValue, parser.getAttributeValue(attribute));
	}

	/**
	 * Testa a substituição de um elemento por outro que não possui atributos em comum, mas ambos possuem um atributo.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testReplaceElementWithInputAndOutputAttributes() throws ParseException {
		final String inputElementName = "entrada";
		final String outputElementName = "saida";
		final String outputAttribute = "atributo_saida";
		final String outputAttributeValue = "valor_saida";
		final Map<String, String> replacementMap = new HashMap<String, String>();
		replacementMap.put(inputElementName,
				"<" + outputElementName + " " + outputAttribute + " = '" + outputAttributeValue + "'/>");
		final XmlParser parser = new XmlParser(replacementMap);
		final String inputAttribute = "atributo_entrada";
		final String inputAttributeValue = "valor_entrada";
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<" + inputElementName + " " + inputAttribute + " = '" + inputAttributeValue + "'/>";
		parser.parseDocument(new StringReader(xml));
		parser.goToRoot();
		assertEquals(outputElementName, parser.getElementName());
		// Attributes from both sides are merged onto the resulting element. One comes from the
		// replacement fragment and the other from the input.
		assertEquals(outputAttributeValue, parser.getAttributeValue(outputAttribute));
		assertEquals(inputAttributeValue, parser.getAttributeValue(inputAttribute));
	}

	/**
	 * Testa a substituição de um elemento por outro que possui atributos em comum.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testReplaceElementWithInputAndOutputCommonAttributes() throws ParseException {
		final String inputElementName = "entrada";
		final String outputElementName = "saida";
		final String attribute = "atributo_saida";
		final String outputAttributeValue = "valor_saida";
		final Map<String, String> replacementMap = new HashMap<String, String>();
		replacementMap.put(inputElementName,
				"<" + outputElementName + " " + attribute + " = '" + outputAttributeValue + "'/>");
		final XmlParser parser = new XmlParser(replacementMap);
		final String inputAttributeValue = "valor_entrada";
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<" + inputElementName + " " + attribute + " = '" + inputAttributeValue + "'/>";
		parser.parseDocument(new StringReader(xml));
		parser.goToRoot();
		assertEquals(outputElementName, parser.getElementName());
		// The input and the replacement both define the same attribute. The input document's value
		// must win, so the fragment's attributes act only where the input does not set them.
		assertEquals(inputAttributeValue, parser.getAttributeValue(attribute));
	}

	/**
	 * Testa a substituição de um elemento por outro que não possui filhos, mas o elemento de entrada possui.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testReplaceElementWithInputChildNodes() throws ParseException {
		final String inputElementName = "entrada";
		final String outputElementName = "saida";
		final Map<String, String> replacementMap = new HashMap<String, String>();
		replacementMap.put(inputElementName, "<" + outputElementName + "/>");
		final XmlParser parser = new XmlParser(replacementMap);
		final String childElement1 = "filho_1";
		final String childElement2 = "filho_2";
		final String childElement3 = "filho_3";
		final String grandchildElement = "neto";
		String xml = "";
		// The newline after each tag puts whitespace-only text nodes between the elements. The
		// navigation asserts below only pass if goToFirstChild and goToNextSibling skip those text
		// nodes and stop on elements.
		xml += "<?xml version='1.0' encoding='utf-8'?>" + '\n';
		xml += "<" + inputElementName + ">" + '\n';
		xml += "<" + childElement1 + "/>" + '\n';
		xml += "<" + childElement2 + "/>" + '\n';
		xml += "<" + childElement3 + ">" + '\n';
		xml += "<" + grandchildElement + "/>" + '\n';
		xml += "</" + childElement3 + ">" + '\n';
		xml += "</" + inputElementName + ">";
		parser.parseDocument(new StringReader(xml));
		parser.goToRoot();
		assertEquals(outputElementName, parser.getElementName());

		// verifica se é possível navegar entre todos os elementos do elemento de entrada como se fosse o elemento de saída
		assertTrue(parser.goToFirstChild());
		// These children come from the input element, since the replacement fragment is empty. The
		// grandchild shows that depth is kept, not just the first level.
		assertEquals(childElement1, parser.getElementName());
		assertTrue(parser.goToNextSibling());
		assertEquals(childElement2, parser.getElementName());
		assertTrue(parser.goToNextSibling());
		assertEquals(childElement3, parser.getElementName());
		assertTrue(parser.goToFirstChild());
		assertEquals(grandchildElement, parser.getElementName());
	}

	/**
	 * Testa a substituição de um elemento que não possui filhos por outro que possui filhos.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testReplaceElementWithOutputChildNodes() throws ParseException {
		final String inputElementName = "entrada";
		final String outputElementName = "saida";
		final String childElement1 = "filho_1";
		final String childElement2 = "filho_2";
		final String childElement3 = "filho_3";
		final String grandchildElement = "neto";
		final Map<String, String> replacementMap = new HashMap<String, String>();
		String outputXml = "";
		// The replacement fragment has the same newlines, so whitespace text nodes inside the
		// substituted content must also be skipped. The fragment has no XML declaration of its
		// own.
		outputXml += "<" + outputElementName + ">" + '\n';
		outputXml += "<" + childElement1 + "/>" + '\n';
		outputXml += "<" + childElement2 + "/>" + '\n';
		outputXml += "<" + childElement3 + ">" + '\n';
		outputXml += "<" + grandchildElement + "/>" + '\n';
		outputXml += "</" + childElement3 + ">" + '\n';
		outputXml += "</" + outputElementName + ">";
		replacementMap.put(inputElementName, outputXml);
		final XmlParser parser = new XmlParser(replacementMap);
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>" + '\n';
		xml += "<" + inputElementName + "/>";
		parser.parseDocument(new StringReader(xml));
		parser.goToRoot();
		assertEquals(outputElementName, parser.getElementName());

		// verifica se é possível navegar entre todos os elementos do elemento de saída
		assertTrue(parser.goToFirstChild());
		// Here the input element is empty, so every child and the grandchild come from the
		// replacement fragment.
		assertEquals(childElement1, parser.getElementName());
		assertTrue(parser.goToNextSibling());
		assertEquals(childElement2, parser.getElementName());
		assertTrue(parser.goToNextSibling());
		assertEquals(childElement3, parser.getElementName());
		assertTrue(parser.goToFirstChild());
		assertEquals(grandchildElement, parser.getElementName());
	}

	/**
	 * Testa a substituição de um elemento que não é o elemento raiz de um documento XML.
	 *
	 * @throws ParseException Uma exceção ocorre se o documento não puder ser analisado.
	 */
	public void testReplaceElementNotRootElement() throws ParseException {
		final String inputElementName = "entrada";
		final String outputElementName = "saida";
		final Map<String, String> replacementMap = new HashMap<String, String>();
		replacementMap.put(inputElementName, "<" + outputElementName + "/>");
		final XmlParser parser = new XmlParser(replacementMap);
		final String rootElementName = "raiz";
		String xml = "";
		xml += "<?xml version='1.0' encoding='utf-8'?>";
		xml += "<" + rootElementName + ">";
		xml += "<" + inputElementName + "/>";
		xml += "</" + rootElementName + ">";
		parser.parseDocument(new StringReader(xml));
		parser.goToRoot();
		// Only an element whose name is a key of the map is replaced. The root keeps its own name,
		// and the match is also applied below the root.
		assertEquals(rootElementName, parser.getElementName());
		assertTrue(parser.goToFirstChild());
		assertEquals(outputElementName, parser.getElementName());
	}

}
