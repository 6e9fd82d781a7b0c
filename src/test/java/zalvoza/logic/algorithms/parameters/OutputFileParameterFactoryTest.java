/*
 * Checks that OutputFileParameterFactory builds an output file parameter from key/value pairs and
 * fills the keys that are left out with defaults. It also checks that the factory rejects a key it
 * does not recognise.
 */
package zalvoza.logic.algorithms.parameters;

import org.junit.Assert;
import org.junit.Test;

import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.FileParameterValue;
import zalvoza.test.util.Pair;

public final class OutputFileParameterFactoryTest {

	@Test
	public void testCreateWithDefaults() {
		OutputFileParameter parameter = OutputFileParameterFactory.create(
			new Pair(OutputFileParameterFactory.NAME_PARAMETER_NAME, "SAIDA"),
			new Pair(OutputFileParameterFactory.IS_OPTIONAL_PARAMETER_NAME, true));
		Assert.assertEquals("SAIDA", parameter.getName());
		Assert.assertEquals(OutputFileParameterFactory.LABEL_PARAMETER_DEFAULT_VALUE, parameter.getLabel());
		Assert.assertTrue(parameter.isOptional());
		Assert.assertNull(parameter.getValue());
		// With no value set, the command line is null, so a null context is enough here.
		Assert.assertNull(parameter.getCommandLine(null));
		parameter.setValue(new FileParameterValue("saida.txt"));
		// Only the '/' character is given, and the expected text below has '/' between the project
		// directory variable and the file name.
		CommandLineContext context = new CommandLineContext(
			null, null, '/', null, null, null, null, null, null, false, null, null);
		Assert.assertEquals("SAIDA=$ZALVOZA_PROJ_DIR/saida.txt", parameter.getCommandLine(context));
	}

	@Test(expected = IllegalArgumentException.class)
	public void testCreateUnknownKey() {
		// The test expects this pair's key to be refused with IllegalArgumentException.
		OutputFileParameterFactory.create(new Pair("rotulo", "Saída"));
	}
}
