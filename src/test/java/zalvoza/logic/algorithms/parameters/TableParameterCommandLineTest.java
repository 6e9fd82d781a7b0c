/*
 * Checks that a table parameter has no command line while it has no rows, and has one after a
 * single row is created.
 */
package zalvoza.logic.algorithms.parameters;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public final class TableParameterCommandLineTest {

	@Test
	public void testCommandLineOfTableWithoutRows() {
		TextColumn column = new TextColumn("coluna", "Coluna", "a", false, true, null);
		TableParameter parameter = new TableParameter("TABELA", "Tabela", "Uma tabela", true, true,
			"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", List.of(column), true, true, null, null, null, null);
		Assert.assertNull(parameter.getCommandLine(null));
		// The new row takes the column's default value a, which the command line wraps in double
		// braces as TABELA={{a}}.
		parameter.createRow();
		Assert.assertEquals("TABELA={{a}}", parameter.getCommandLine(null));
	}
}
