package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.CommandLineBuilder;
import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.EnvironmentVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test class for {@link InputURLListParameter} and {@link OutputURLListParameter}
 */
public final class URLListParameterTest {

	/** Client host name */
	private String clientHostName = "TEST_CLIENT";

	/**
	 * Test method for the {@link InputURLListParameter} constructor with a single valid value (should succeed).
	 */
	@Test
	public void testURLListParameterWithSingleValidValue() {
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = true;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		// This value is not passed to the constructor; it is only the result expected from
		// InputURLListParameter.
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test.txt");
		values.add(value);

		URLListParameter parameter =
			new InputURLListParameter(
				name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort,
				allowedProtocols);
		// assertURLListParameter checks every getter against the arguments, including the default
		// and current value.
		assertURLListParameter(
			name, label, description, values, isOptional, isVisible,
			commandLinePattern, type, mode, mustExist, mustSort, localization,
			allowedProtocols, parameter);
	}

	/**
	 * Test method for the {@link InputURLListParameter} constructor with a multiple valid value (should succeed).
	 */
	@Test
	public void testURLListParameterWithMultipleValidValue() {
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = true;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value1 = new URLValue("test.txt");
		URLValue value2 = new URLValue("test2.txt");
		URLValue value3 = new URLValue("test3.txt");
		values.add(value1);
		values.add(value2);
		values.add(value3);

		URLListParameter parameter =
			new InputURLListParameter(
				name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort,
				allowedProtocols);
		assertURLListParameter(
			name, label, description, values, isOptional, isVisible,
			commandLinePattern, type, mode, mustExist, mustSort, localization,
			allowedProtocols, parameter);
	}

	/**
	 * Test method for the {@link InputURLListParameter} constructor with a non optional value (should succeed).
	 */
	@Test
	public void testURLListParameterWithNonOptionalValue() {
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = false;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test.txt");
		values.add(value);

		URLListParameter parameter =
			new InputURLListParameter(
				name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort,
				allowedProtocols);
		assertURLListParameter(
			name, label, description, values, isOptional, isVisible,
			commandLinePattern, type, mode, mustExist, mustSort, localization,
			allowedProtocols, parameter);
	}

	/**
	 * Test method for the {@link InputURLListParameter} constructor with a null file type (should succeed).
	 */
	@Test
	public void testURLListParameterWithNullFileType() {
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = false;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		// A null file type is accepted, and getFileType must then return null.
		String type = null;
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test.txt");
		values.add(value);

		URLListParameter parameter =
			new InputURLListParameter(
				name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort,
				allowedProtocols);
		assertURLListParameter(
			name, label, description, values, isOptional, isVisible,
			commandLinePattern, type, mode, mustExist, mustSort, localization,
			allowedProtocols, parameter);
	}

	/**
	 * Test method for the {@link InputURLListParameter} constructor with a null name (should fail).
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testURLListParameterWithNullName() {
		// Other tests accept a null values list and a null file type, so the null name is the only
		// argument here expected to cause the exception.
		new InputURLListParameter(
			null, "Rótulo do parâmetro", "Descrição do parâmetro", null, false,
			true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
			null, FileParameterMode.REGULAR_FILE, false,
			EnumSet.allOf(URLProtocol.class));
	}

	/**
	 * Test method for the {@link InputURLListParameter} constructor with a null label (should fail).
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testURLListParameterWithNullLabel() {
		// Of the arguments here, only the null label is not accepted as null by another test.
		new InputURLListParameter(
			"Nome do parâmetro", null, "Descrição do parâmetro", null, false,
			true, "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
			null, FileParameterMode.REGULAR_FILE, false,
			EnumSet.allOf(URLProtocol.class));
	}

	/**
	 * Test method for the {@link InputURLListParameter} constructor with a null description (should fail).
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testURLListParameterWithNullDescription() {
		// Of the arguments here, only the null description is not accepted as null by another
		// test.
		new InputURLListParameter(
			"Nome do parâmetro", "Rótulo do parâmetro", null, null, false, true,
			"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao", null,
			FileParameterMode.REGULAR_FILE, true,
			EnumSet.allOf(URLProtocol.class));
	}

	/**
	 * Test method for the {@link InputURLListParameter} constructor with a command line pattern containing only the value (should succeed).
	 */
	@Test
	public void testURLListParameterWithValueOnlyCommandLinePattern() {
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = false;
		boolean isVisible = true;
		// The pattern may leave out $NOME_DO_PARAMETRO, and getCommandLinePattern must return it
		// unchanged.
		String commandLinePattern = "$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test.txt");
		values.add(value);

		URLListParameter parameter =
			new InputURLListParameter(
				name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort,
				allowedProtocols);
		assertURLListParameter(
			name, label, description, values, isOptional, isVisible,
			commandLinePattern, type, mode, mustExist, mustSort, localization,
			allowedProtocols, parameter);
	}

	/**
	 * Test method for the {@link InputURLListParameter} constructor with a directory mode (should succeed).
	 */
	@Test
	public void testURLListParameterWithDirectoryMode() {
		// Directory mode accepts the same arguments as regular-file mode, and the helper expects
		// the mode back unchanged.
		FileParameterMode mode = FileParameterMode.DIRECTORY;
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = true;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test");
		values.add(value);

		URLListParameter parameter =
			new InputURLListParameter(
				name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort,
				allowedProtocols);
		assertURLListParameter(
			name, label, description, values, isOptional, isVisible,
			commandLinePattern, type, mode, mustExist, mustSort, localization,
			allowedProtocols, parameter);
	}

	/**
	 * Test method for the {@link InputURLListParameter} constructor with a directory and file mode (should succeed).
	 */
	@Test
	public void testURLListParameterWithDirectoryAndFileMode() {
		// The combined directory-and-file mode is stored and returned as given.
		FileParameterMode mode = FileParameterMode.DIRECTORY_AND_REGULAR_FILE;
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = true;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		boolean mustExist = true;
		boolean mustSort = false;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test");
		values.add(value);

		URLListParameter parameter =
			new InputURLListParameter(
				name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort,
				allowedProtocols);
		assertURLListParameter(
			name, label, description, values, isOptional, isVisible,
			commandLinePattern, type, mode, mustExist, mustSort, localization,
			allowedProtocols, parameter);
	}

	/**
	 * Test method for the {@link OutputURLListParameter} constructor with a non existing file (should succeed).
	 */
	@Test
	public void testURLListParameterWithExistingFile() {
		String name = "Nome do parâmetro";
		String label = "Rótulo do parâmetro";
		String description = "Descrição do parâmetro";
		String localization = "Localizacao";
		boolean isOptional = true;
		boolean isVisible = true;
		String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
		String type = "Tipo de arquivo";
		// OutputURLListParameter is expected to report mustExist false, the opposite of the input
		// variant.
		boolean mustExist = false;
		boolean mustSort = false;
		FileParameterMode mode = FileParameterMode.REGULAR_FILE;
		EnumSet<URLProtocol> allowedProtocols = EnumSet.allOf(URLProtocol.class);

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue value = new URLValue("test");
		values.add(value);

		// Apart from mustExist, the output variant takes the same arguments and is checked by the
		// same helper as the input one.
		URLListParameter parameter =
			new OutputURLListParameter(
				name, label, description, values, isOptional, isVisible,
				commandLinePattern, localization, type, mode, mustSort,
				allowedProtocols);
		assertURLListParameter(
			name, label, description, values, isOptional, isVisible,
			commandLinePattern, type, mode, mustExist, mustSort, localization,
			allowedProtocols, parameter);
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a null value (should succeed returning null).
	 */
	@Test
	public void testGetValueAsTextWithNullValue() {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// With no values, the text form is null rather than an empty string.
		Assert.assertNull(parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a single file value with a type (should succeed).
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithFileType() {
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "DOC");
		values.add(file);

		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// The text form is "path:type:protocol". A value built without a protocol is written as
		// "project".
		Assert.assertEquals("dir1/dir2/arq:DOC:project",
			parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with multiple files value with a type (should succeed).
	 */
	@Test
	public void testGetValueAsTextWithMultipleFileValueWithFileType() {
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file1 = new URLValue("dir1/dir2/arq", "DOC");
		URLValue file2 = new URLValue("dir1/dir2/text", "TEXT");
		values.add(file1);
		values.add(file2);

		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		Assert.assertEquals(
			"dir1/dir2/arq:DOC:project" + "|" + "dir1/dir2/text:TEXT:project",
			parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a single file value with project protocol (should succeed).
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithProjectProtocol() {
		List<URLValue> values = new ArrayList<URLValue>();
		// An explicit PROJECT protocol produces the same text as a value built without one.
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.PROJECT);
		values.add(file);

		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		Assert.assertEquals("dir1/dir2/arq:TEXT:project",
			parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a single file value with local protocol (should succeed).
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithLocalProtocol() {
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.LOCAL);
		values.add(file);

		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		Assert.assertEquals("dir1/dir2/arq:TEXT:local",
			parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a single file value with sga protocol (should succeed).
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithSGAProtocol() {
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.SGA);
		values.add(file);

		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		Assert.assertEquals("dir1/dir2/arq:TEXT:sga",
			parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a single file value with host (should succeed).
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithHost() {
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.SGA, "sga-name");
		values.add(file);

		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// A host is appended as a fourth colon-separated field after the protocol.
		Assert.assertEquals("dir1/dir2/arq:TEXT:sga:sga-name",
			parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a single file value with null protocol (should succeed).
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithNullProtocol() {
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", null, "sga-name");
		values.add(file);

		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// A value with a null protocol but with a host is written with the parameter's default
		// protocol type in the third field. That keeps the host in the fourth position.
		Assert.assertEquals("dir1/dir2/arq" + ":" + "TEXT" + ":" + parameter.getDefaultProtocol().getType() + ":" + "sga-name",
			parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with multiple files value with different protocols. (should succeed).
	 */
	@Test
	public void testGetValueAsTextWithMultipleFilesValueWithMultipleProtocols() {
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file1 = new URLValue("data/proj.txt", "TEXT", URLProtocol.PROJECT);
		URLValue file2 = new URLValue("public/ftp.doc", "DOC");
		URLValue file3 = new URLValue("/tmp/files/1", null, URLProtocol.LOCAL);
		URLValue file4 = new URLValue("/sgad/s/arq.xml", "XML", URLProtocol.SGA, "mysgad");
		values.add(file1);
		values.add(file2);
		values.add(file3);
		values.add(file4);

		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// Entries are joined with "|" in list order. A null type is written as "UNKNOWN" and a
		// missing protocol as the default protocol's type. A host appears only on the entry that
		// was given one.
		Assert.assertEquals(
			"data/proj.txt" + ":" + "TEXT" + ":project" + "|" +
			"public/ftp.doc" + ":" + "DOC" + ":" + parameter.getDefaultProtocol().getType() + "|" + 
			"/tmp/files/1" + ":" + "UNKNOWN" + ":local" + "|" +
			"/sgad/s/arq.xml" + ":" + "XML" + ":sga:mysgad", 
			parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a single file value with a null type (should succeed).
	 */
	@Test
	public void testGetValueAsTextWithSingleFileValueWithNoFileType() {
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq");
		values.add(file);

		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// A value built without a type is written with "UNKNOWN" in the type field. The
		// parameter's own file type "TEXT" is not used in its place.
		Assert.assertEquals("dir1/dir2/arq:UNKNOWN:project",
			parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a null value (should succeed returning a null value).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithNullValue() throws ParseException {
		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "DOC");
		values.add(file);

		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		Assert.assertEquals(values, parameter.getValue());
		parameter.setValueAsText(null);
		// Setting null text leaves getValue null, not an empty list.
		Assert.assertNull(parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a single file value with a null type (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithNoFileType() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// "UNKNOWN" parses back to a value with no type, so the result equals new URLValue(path).
		// Omitting the protocol field also yields a value equal to one built without a protocol.
		parameter.setValueAsText("dir1/dir2/arq1:UNKNOWN");

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq1");
		values.add(file);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a multiple files value (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithMultipleFilesValue() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// Each "|"-separated entry is parsed on its own, so one list can mix an "UNKNOWN" entry
		// with a typed one.
		parameter.setValueAsText(
			"dir1/dir2/arq1:UNKNOWN" + "|" + "dir1/dir2/arq2:DOC");

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file1 = new URLValue("dir1/dir2/arq1");
		URLValue file2 = new URLValue("dir1/dir2/arq2", "DOC");
		values.add(file1);
		values.add(file2);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#addElement(URLValue)} with a multiple files value (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testAddElementWithSortedValue() throws ParseException {
		boolean mustSort = true;
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, mustSort,
				EnumSet.allOf(URLProtocol.class));

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file1 = new URLValue("dir1/dir2/arq1");
		URLValue file2 = new URLValue("dir1/dir2/arq2", "DOC");
		URLValue file3 = new URLValue("dir1/dir2/arq3", "DOC", URLProtocol.PROJECT);
		values.add(file1);
		values.add(file2);
		values.add(file3);

		// Adds the files in a non-ordered scheme
		parameter.addElement(file3);
		parameter.addElement(file2);
		parameter.addElement(file1);

		// With mustSort set, getValue comes back in the order of values (arq1, arq2, arq3) even
		// though addElement received them in reverse.
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#addElement(URLValue)} with a multiple files value (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testAddElementWithUnSortedValue() throws ParseException {
		boolean mustSort = false;
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, mustSort,
				EnumSet.allOf(URLProtocol.class));

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file1 = new URLValue("dir1/dir2/arq1");
		URLValue file2 = new URLValue("dir1/dir2/arq2", "DOC");
		URLValue file3 = new URLValue("dir1/dir2/arq3", "DOC", URLProtocol.PROJECT);

		// Adds the files in a non-ordered scheme
		values.add(file3);
		values.add(file2);
		values.add(file1);
		parameter.addElement(file3);
		parameter.addElement(file2);
		parameter.addElement(file1);

		// Without mustSort, addElement keeps exact insertion order: arq3, arq2, arq1.
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a single file value with a type (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithFileType() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		parameter.setValueAsText("dir1/dir2/arq:DOC");

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "DOC");
		values.add(file);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a single file value with an invalid protocol (should fail).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testSetValueAsTextWithSingleFileValueWithInvalidProtocol() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// An unknown protocol name raises IllegalArgumentException, not the ParseException the
		// method declares. Changing the parser to wrap it in ParseException would break this test.
		parameter.setValueAsText("dir1/dir2/arq:TEXT:invalido");
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a single file value with a protocol not allowed (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithNonAllowedProtocol() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.of(URLProtocol.SGA));
		// The allowed set holds only SGA, yet a project value is accepted and stored. This test
		// pins that setValueAsText does not reject a protocol outside getAllowedProtocols.
		parameter.setValueAsText("dir1/dir2/arq:TEXT:project");

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.PROJECT);
		values.add(file);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a single file value with project protocol (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithProjectProtocol() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		parameter.setValueAsText("dir1/dir2/arq:TEXT:project");

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.PROJECT);
		values.add(file);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a single file value with local protocol (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithLocalProtocol() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		parameter.setValueAsText("dir1/dir2/arq:TEXT:local");

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.LOCAL);
		values.add(file);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a single file value with sga protocol (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithSGAProtocol() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		parameter.setValueAsText("dir1/dir2/arq:TEXT:sga");

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.SGA);
		values.add(file);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a single file value with host (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithSingleFileValueWithHost() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// The fourth field is read back as the host, so the result equals the four-argument
		// URLValue.
		parameter.setValueAsText("dir1/dir2/arq:TEXT:sga:sga-name");

		List<URLValue> values = new ArrayList<URLValue>();
		URLValue file = new URLValue("dir1/dir2/arq", "TEXT", URLProtocol.SGA, "sga-name");
		values.add(file);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#getCommandLine(CommandLineContext)} with a single file with project protocol with UNIX separator (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithProjectProtocolWithUnixSeparator() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.DIRECTORY, false,
				EnumSet.allOf(URLProtocol.class));
		// The third argument is the separator used to join the project directory to a project
		// path, as the Unix and Windows variants of this test show. clientHostName goes in the
		// last position.
		CommandLineContext context = new CommandLineContext(
			null, null, '/', null, null, null, null, null, null, false, null,
			this.clientHostName);

		// Tests path with UNIX separator
		parameter.setValueAsText("dir1/dir2/dir3" + ":" + "DIRECTORY_TYPE");
		// A value with no protocol is treated as project. The PROJECT_DIR reference and the
		// context separator are prepended to the path, then a space and
		// "<localization>=<protocol>" follow. For example, "dir1/dir2/dir3" becomes "PARAM_NAME="
		// + reference + "/dir1/dir2/dir3 Localizacao=project".
		Assert.assertEquals(
			"PARAM_NAME=" +
				CommandLineBuilder.makeEnvironmentVariableReference(
					EnvironmentVariable.PROJECT_DIR) + "/" + "dir1/dir2/dir3"
					+ " " + "Localizacao" + "=" + "project",
			parameter.getCommandLine(context));
	}

	/**
	 * Test method for {@link URLListParameter#getCommandLine(CommandLineContext)} with a single file with project protocol with windows separator (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithProjectProtocolWithWindowsSeparator() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.DIRECTORY, false,
				EnumSet.allOf(URLProtocol.class));
		CommandLineContext context = new CommandLineContext(
			null, null, '\\', null, null, null, null, null, null, false, null,
			this.clientHostName);

		// Tests path with windows separator
		parameter.setValueAsText("dir1\\dir2\\dir3" + ":" + "DIRECTORY_TYPE");
		// The separator between PROJECT_DIR and the path comes from the context ('\\' here). The
		// path itself is passed through unchanged.
		Assert.assertEquals(
			"PARAM_NAME=" +
				CommandLineBuilder.makeEnvironmentVariableReference(
					EnvironmentVariable.PROJECT_DIR) + "\\" + "dir1\\dir2\\dir3"
					+ " " + "Localizacao" + "=" + "project",
			parameter.getCommandLine(context));
	}

	/**
	 * Test method for {@link URLListParameter#getCommandLine(CommandLineContext)} with a single file with local protocol with windows separator (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithLocalProtocolWithWindowsSeparator() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.DIRECTORY, false,
				EnumSet.allOf(URLProtocol.class));
		CommandLineContext context = new CommandLineContext(
			null, null, '\\', null, null, null, null, null, null, false, null,
			this.clientHostName);

		// Tests path with windows separator
		parameter.setValueAsText("c:\\dir1\\dir2\\dir3" + ":" + "DIRECTORY_TYPE" + ":" + "LOCAL");
		// A local path is emitted as given, with no PROJECT_DIR prefix. Only the trailing
		// "Localizacao=local" pair records the protocol.
		Assert.assertEquals(
			"PARAM_NAME=" + "c:\\dir1\\dir2\\dir3" + " " + "Localizacao" + "=" + "local",
			parameter.getCommandLine(context));
	}

	/**
	 * Test method for {@link URLListParameter#getCommandLine(CommandLineContext)} with a single file with sga protocol with UNIX separator (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithSgaProtocolWithUnixSeparator() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.DIRECTORY, false,
				EnumSet.allOf(URLProtocol.class));
		CommandLineContext context = new CommandLineContext(
			null, null, '/', null, null, null, null, null, null, false, null,
			this.clientHostName);

		// Tests path with UNIX separator
		parameter.setValueAsText("/dir1/dir2/dir3" + ":" + "DIRECTORY_TYPE" + ":" + "SGA");
		// SGA paths are likewise emitted as given, with no PROJECT_DIR prefix and no joined
		// separator.
		Assert.assertEquals(
			"PARAM_NAME=" + "/dir1/dir2/dir3" + " " + "Localizacao" + "=" + "sga",
			parameter.getCommandLine(context));
	}

	/**
	 * Test method for {@link URLListParameter#getCommandLine(CommandLineContext)} with a single file with sga protocol with windows separator (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithSgaProtocolWithWindowsSeparator() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.DIRECTORY, false,
				EnumSet.allOf(URLProtocol.class));
		CommandLineContext context = new CommandLineContext(
			null, null, '\\', null, null, null, null, null, null, false, null,
			this.clientHostName);

		// Tests path with windows separator
		parameter.setValueAsText("c:\\dir1\\dir2\\dir3" + ":" + "DIRECTORY_TYPE" + ":" + "SGA");
		Assert.assertEquals(
			"PARAM_NAME=" + "c:\\dir1\\dir2\\dir3" + " " + "Localizacao" + "=" + "sga",
			parameter.getCommandLine(context));
	}

	/**
	 * Test method for {@link URLListParameter#getCommandLine(CommandLineContext)} with a single file with local protocol with UNIX separator (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testGetCommandLineWithSingleFileWithLocalProtocolWithUnixSeparator() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.DIRECTORY, false,
				EnumSet.allOf(URLProtocol.class));
		CommandLineContext context = new CommandLineContext(
			null, null, '/', null, null, null, null, null, null, false, null,
			this.clientHostName);

		// Tests path with UNIX separator
		parameter.setValueAsText("/dir1/dir2/dir3" + ":" + "DIRECTORY_TYPE" + ":" + "LOCAL");
		Assert.assertEquals(
			"PARAM_NAME=" + "/dir1/dir2/dir3" + " " + "Localizacao" + "=" + "local",
			parameter.getCommandLine(context));
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a file value with a with of a windows path with UNIX separator (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithFileValueWithWindowsPathWithUnixSeparator() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, true,
				EnumSet.allOf(URLProtocol.class));
		// The drive-letter colon in "c:/..." is the same character that separates path, type and
		// protocol, so parsing must keep "c:" inside the path. The expected value holds the full
		// path unchanged.
		String path = "c:/dir1/dir2/arq.txt";
		parameter.setValueAsText(path + ":" + "TEXT" + ":" + "local");

		URLValue file = new URLValue(path, "TEXT", URLProtocol.LOCAL);
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a file value with a with of a windows path (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithFileValueWithWindowsPath() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, true,
				EnumSet.allOf(URLProtocol.class));
		// Backslashes are kept as given when parsing; the expected URLValue is built from the same
		// backslash path. Only getValueAsText converts them to forward slashes.
		String path = "c:\\dir1\\dir2\\arq.txt";
		parameter.setValueAsText(path + ":" + "TEXT" + ":" + "local");

		URLValue file = new URLValue(path, "TEXT", URLProtocol.LOCAL);
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#setValueAsText(String)} with a file value with a with of root dir of a windows path (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testSetValueAsTextWithFileValueWithWindowsRootDir() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, true,
				EnumSet.allOf(URLProtocol.class));
		// Here a separator sits right before the field colon, as in "c:\\:DIRECTORY_TYPE:local",
		// and the path must still come out as "c:\\".
		String path = "c:\\";
		parameter.setValueAsText(path + ":" + "DIRECTORY_TYPE" + ":" + "local");

		URLValue file = new URLValue(path, "DIRECTORY_TYPE", URLProtocol.LOCAL);
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);
		Assert.assertEquals(values, parameter.getValue());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a file value with a with of a windows path with UNIX separator (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testGetValueAsTextWithFileValueWithWindowsPathWithUnixSeparator() throws ParseException {
		String path = "c:/dir1/dir2/arq.txt";
		URLValue file = new URLValue(path, "TEXT", URLProtocol.LOCAL);
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, true,
				EnumSet.allOf(URLProtocol.class));
		String valueAsText = path + ":" + "TEXT" + ":" + "local";
		Assert.assertEquals(valueAsText, parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a file value with a with of a windows path (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testGetValueAsTextWithFileValueWithWindowsPath() throws ParseException {
		URLValue file = new URLValue("c:\\dir1\\dir2\\arq.txt", "TEXT", URLProtocol.LOCAL);
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, true,
				EnumSet.allOf(URLProtocol.class));
		// getValueAsText writes backslashes as forward slashes, so a path set as
		// "c:\\dir1\\dir2\\arq.txt" comes back as "c:/dir1/dir2/arq.txt". The text written here
		// therefore does not always match the text that was parsed.
		String valueAsText = "c:/dir1/dir2/arq.txt" + ":" + "TEXT" + ":" + "local";
		Assert.assertEquals(valueAsText, parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getValueAsText()} with a file value with a with of root dir of a windows path (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testGetValueAsTextWithFileValueWithWindowsRootDir() throws ParseException {
		URLValue file = new URLValue("c:\\", "DIRECTORY_TYPE", URLProtocol.LOCAL);
		List<URLValue> values = new ArrayList<URLValue>();
		values.add(file);
		URLListParameter parameter =
			new InputURLListParameter(
				"Nome do parâmetro", "Rótulo do parâmetro",
				"Descrição do parâmetro", values, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, true,
				EnumSet.allOf(URLProtocol.class));
		// The same conversion applies to a bare drive root. "c:\\" is written as "c:/", which
		// gives three colons in a row of fields: "c:/:DIRECTORY_TYPE:local".
		String valueAsText = "c:/:DIRECTORY_TYPE:local";
		Assert.assertEquals(valueAsText, parameter.getValueAsText());
	}

	/**
	 * Test method for {@link URLListParameter#getCommandLine(CommandLineContext)} with multiple files (should succeed).
	 *
	 * @throws ParseException Should not be thrown
	 */
	@Test
	public void testGetCommandLineWithMultipleFiles() throws ParseException {
		URLListParameter parameter =
			new InputURLListParameter(
				"PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.DIRECTORY, false,
				EnumSet.allOf(URLProtocol.class));
		CommandLineContext context = new CommandLineContext(
			null, null, '/', null, null, null, null, null, null, false, null,
			this.clientHostName);

		// Tests path with UNIX separator
		parameter.setValueAsText(
			"dir1/dir2/a.txt:TEXT|dir1/dir2/test.xml:XML");
		// This is the same reference string the parameter is expected to prepend to every project
		// path.
		String proj = CommandLineBuilder.makeEnvironmentVariableReference(
			EnvironmentVariable.PROJECT_DIR);
		// Several files are joined with "," on the command line, each with its own PROJECT_DIR
		// prefix and separator. The localization pair is written once, after a single space at the
		// end.
		Assert.assertEquals(
			"PARAM_NAME=" + proj + "/" + "dir1/dir2/a.txt" + "," + proj + "/" +
			"dir1/dir2/test.xml" + " " + "Localizacao" + "=" + "project",
			parameter.getCommandLine(context));
	}

	/**
	 * Test method for {@link URLListParameter#getCommandLine(CommandLineContext)} with a null value (should succeed).
	 */
	@Test
	public void testGetCommandLineWithNullValue() {
		URLListParameter parameter =
			new InputURLListParameter(
				"PARAM_NAME", "Rótulo do parâmetro",
				"Descrição do parâmetro", null, false, true,
				"$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO", "Localizacao",
				"TEXT", FileParameterMode.REGULAR_FILE, false,
				EnumSet.allOf(URLProtocol.class));
		// With no value, getCommandLine returns null even though the context passed is null.
		Assert.assertNull(parameter.getCommandLine(null));
	}

	/**
	 * Asserts the given parameter's attributes based on the given arguments.
	 *
	 * @param name parameter's expected name
	 * @param label parameter's expected label
	 * @param description parameter's description
	 * @param value parameter's expected value
	 * @param isOptional parameter's expected optional state
	 * @param isVisible parameter's expected visible state
	 * @param commandLinePattern parameter's expected command line pattern
	 * @param type parameter's expected file type
	 * @param mode parameter's expected file mode
	 * @param mustExist parameter's expected must exist property
	 * @param mustSort parameter's expected must sort property
	 * @param localization parameter's expected localization
	 * @param allowedProtocols parameter's expected allowed protocols set
	 * @param parameter parameter to be asserted
	 */
	private void assertURLListParameter(
		String name,
		String label,
		String description,
		List<URLValue> value,
		boolean isOptional,
		boolean isVisible,
		String commandLinePattern,
		String type,
		FileParameterMode mode,
		boolean mustExist,
		boolean mustSort,
		String localization,
		EnumSet<URLProtocol> allowedProtocols,
		URLListParameter parameter) {

		// The checks that follow compare the parameter's getters against the helper's arguments
		// one by one.
		Assert.assertNotNull(parameter);
		Assert.assertEquals(name, parameter.getName());
		Assert.assertEquals(label, parameter.getLabel());
		Assert.assertEquals(description, parameter.getDescription());
		Assert.assertEquals(isOptional, parameter.isOptional());
		Assert.assertEquals(commandLinePattern, parameter.getCommandLinePattern());
		// This comparison also covers the null file type case.
		Assert.assertEquals(type, parameter.getFileType());
		Assert.assertEquals(mode, parameter.getMode());
		Assert.assertEquals(isVisible, parameter.isVisible());

		// Tests the default value
		Assert.assertEquals(value, parameter.getDefaultValue());
		// mustExist is not a constructor argument. In these tests it is true for
		// InputURLListParameter and false for OutputURLListParameter.
		Assert.assertEquals(mustExist, parameter.mustExist());
		Assert.assertEquals(mustSort, parameter.mustSort());

		// Tests the default value when getValue() is called
		List<URLValue> paramValue;
		// getValue is expected to be sorted only when mustSort is set. getDefaultValue was already
		// compared against the list unsorted, so the default keeps the order it was given in. When
		// mustSort is true, value must not be null, because new ArrayList(null) throws
		// NullPointerException.
		if (mustSort) {
			// Sorting a copy leaves the caller's list in its given order.
			paramValue = new ArrayList<URLValue>(value);
			Collections.sort(paramValue);
		} else {
			paramValue = value;
		}
		// With mustSort false this compares against the same list given as the default, so
		// getValue must equal the default until something changes it.
		Assert.assertEquals(paramValue, parameter.getValue());
		// The localization string is the key that appears before "=protocol" on the command line
		// in the getCommandLine tests.
		Assert.assertEquals(localization, parameter.getLocalization());
		// EnumSet equality compares members, so any set holding the same protocols passes.
		Assert.assertEquals(allowedProtocols, parameter.getAllowedProtocols());
	}
}
