/*
 * Checks how a parameter group builds its command line when a nested group contributes nothing.
 */
package zalvoza.logic.algorithms.parameters;

import org.junit.Assert;
import org.junit.Test;

public final class ParameterGroupCommandLineTest {

	/**
	 * Placeholders for the name and the value: name A with value a yields A=a.
	 */
	private static final String PATTERN = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";

	@Test
	public void testCommandLineSkipsGroupWithoutParts() {
		TextParameter first = new TextParameter("A", "A", "A", "a", true, true, PATTERN, null);
		// A null value gives this parameter no part, so the group holding only it yields a null
		// command line.
		TextParameter missing = new TextParameter("B", "B", "B", null, true, true, PATTERN, null);
		TextParameter last = new TextParameter("C", "C", "C", "c", true, true, PATTERN, null);
		ParameterGroup empty = new ParameterGroup("vazio");
		empty.addParameter(missing);
		ParameterGroup filled = new ParameterGroup("cheio");
		filled.addParameter(last);
		ParameterGroup root = new ParameterGroup("raiz");
		root.addParameter(first);
		root.addParameter(empty);
		root.addParameter(filled);
		Assert.assertNull(empty.getCommandLine(null));
		// The root joins the parts with single spaces and leaves out the empty group with no extra
		// blank. A=a comes first, then C=c from the nested filled group.
		Assert.assertEquals("A=a C=c", root.getCommandLine(null));
	}
}
