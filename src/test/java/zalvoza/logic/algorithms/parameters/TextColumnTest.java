/*
 * JUnit 3 tests for `TextColumn`. They construct columns from an id, a label, a default value,
 * optional and editable flags, and a maximum character count. Each test checks the getters return
 * what was passed, or that invalid arguments raise `IllegalArgumentException`. Two tests add
 * per-row default values and check which rows use them. A final test writes a column through Java
 * serialization and reads it back to compare its state.
 */
package zalvoza.logic.algorithms.parameters;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public final class TextColumnTest extends TestCase {
	
	/**
	 * Baseline case: every argument set, and the getters must echo them back.
	 */
	public void testTextColumn1() {
		String id = "Identificador da coluna";
		String label = "Nome da coluna";
		String defaultValue = "Valor-padrão";
		boolean isOptional = true;
		boolean isEditable = true;
		Integer maxCharacters = new Integer(1234);
		
		TextColumn column = new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
		
		assertEquals(id, column.getId());
		assertEquals(label, column.getLabel());
		// Row 0 has no per-row default added, so `getDefaultValue(0)` must return the column-wide
		// default.
		assertEquals(defaultValue, (String)column.getDefaultValue(0));
		assertEquals(isOptional, column.isOptional());
		assertEquals(isEditable, column.isEditable());
		assertEquals(maxCharacters, column.getMaxCharacters());
	}
	
	/**
	 * Same as the first case but with the column not optional, checking the flag is stored rather
	 * than fixed.
	 */
	public void testTextColumn2() {
		String id = "Identificador da coluna";
		String label = "Nome da coluna";
		String defaultValue = "Valor-padrão";
		boolean isOptional = false;
		boolean isEditable = true;
		Integer maxCharacters = new Integer(1234);
		
		TextColumn column = new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
		
		assertEquals(id, column.getId());
		assertEquals(label, column.getLabel());
		assertEquals(defaultValue, (String)column.getDefaultValue(0));
		assertEquals(isOptional, column.isOptional());
		assertEquals(isEditable, column.isEditable());
		assertEquals(maxCharacters, column.getMaxCharacters());
	}
	
	/**
	 * A null column-wide default is accepted, and row 0 must then report null.
	 */
	public void testTextColumn3() {
		String id = "Identificador da coluna";
		String label = "Nome da coluna";
		String defaultValue = null;
		boolean isOptional = true;
		boolean isEditable = true;
		Integer maxCharacters = new Integer(1234);
		
		TextColumn column = new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
		
		assertEquals(id, column.getId());
		assertEquals(label, column.getLabel());
		assertEquals(defaultValue, (String)column.getDefaultValue(0));
		assertEquals(isOptional, column.isOptional());
		assertEquals(isEditable, column.isEditable());
		assertEquals(maxCharacters, column.getMaxCharacters());
	}

	/**
	 * A null label must be rejected at construction; reaching `fail` means no exception was
	 * thrown.
	 */
	public void testTextColumn4() {
		String id = "Identificador da coluna";
		String label = null;
		String defaultValue = "Valor-padrão";
		boolean isOptional = true;
		boolean isEditable = true;
		Integer maxCharacters = new Integer(1234);
		
		try {
			new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
			fail("Não deveria ser possível criar uma coluna com rótulo nulo.");
		}
		catch (IllegalArgumentException exc) {
		}
	}

	/**
	 * A null maximum means no limit is set, and the getter must return null rather than a number.
	 */
	public void testTextColumn5() {
		String id = "Identificador da coluna";
		String label = "Nome da coluna";
		String defaultValue = "Valor-padrão";
		boolean isOptional = true;
		boolean isEditable = true;
		Integer maxCharacters = null;
		
		TextColumn column = new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
		
		assertEquals(id, column.getId());
		assertEquals(label, column.getLabel());
		assertEquals(defaultValue, (String)column.getDefaultValue(0));
		assertEquals(isOptional, column.isOptional());
		assertEquals(isEditable, column.isEditable());
		assertNull(column.getMaxCharacters());
	}	
	
	/**
	 * A maximum of 0 must be rejected; the message says non-positive counts are invalid.
	 */
	public void testTextColumn6() {
		String id = "Identificador da coluna";
		String label = "Nome do parâmetro";
		String defaultValue = "Valor-padrão";
		boolean isOptional = true;
		boolean isEditable = true;
		Integer maxCharacters = new Integer(0);
		
		try {
			new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
			fail("Não deveria ser possível criar uma coluna com quantidade de caracters não-positiva.");
		}
		catch (IllegalArgumentException exc) {
		}
	}
	
	/**
	 * Checks a non-editable column keeps its editable flag as false.
	 */
	public void testTextColumn7() {
		String id = "Identificador da coluna";
		String label = "Nome da coluna";
		String defaultValue = "Valor-padrão";
		boolean isOptional = true;
		boolean isEditable = false;
		Integer maxCharacters = new Integer(1234);
		
		TextColumn column = new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
		
		assertEquals(id, column.getId());
		assertEquals(label, column.getLabel());
		assertEquals(defaultValue, (String)column.getDefaultValue(0));
		assertEquals(isOptional, column.isOptional());
		assertEquals(isEditable, column.isEditable());
		assertEquals(maxCharacters, column.getMaxCharacters());
	}	
	
	/**
	 * A null id must also make the constructor throw `IllegalArgumentException`.
	 */
	public void testTextColumn8() {
		String id = null;
		String label = "Rótulo da coluna";
		String defaultValue = "Valor-padrão";
		boolean isOptional = true;
		boolean isEditable = true;
		Integer maxCharacters = new Integer(1234);
		
		try {
			new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
			fail("Não deveria ser possível criar uma coluna com rótulo nulo.");
		}
		catch (IllegalArgumentException exc) {
		}
	}
	
	/**
	 * Per-row defaults added for rows 1 and 3 must override the column default only on those rows.
	 * Tracing rows 0 to 4 gives: default, "Padrão 1", default, "Padrão 3", default.
	 */
	public void testTextColumn9() {
		String id = "Identificador da coluna";
		String label = "Nome da coluna";
		String defaultValue = "Valor-padrão";
		boolean isOptional = true;
		boolean isEditable = true;
		Integer maxCharacters = new Integer(1234);
		
		Map<Integer, String> defaultValuesByRowIndex = new HashMap<Integer, String>();
		defaultValuesByRowIndex.put(1, "Padrão 1");
		defaultValuesByRowIndex.put(3, "Padrão 3");
		
		TextColumn column = new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
		column.addDefaultValue(1, defaultValuesByRowIndex.get(1));
		column.addDefaultValue(3, defaultValuesByRowIndex.get(3));
		
		assertEquals(id, column.getId());
		assertEquals(label, column.getLabel());
		assertEquals(defaultValue, (String)column.getDefaultValue(0));
		assertEquals(defaultValuesByRowIndex.get(1), (String)column.getDefaultValue(1));
		// Row 2 lies between two rows with their own defaults and must still fall back to the
		// column-wide value.
		assertEquals(defaultValue, (String)column.getDefaultValue(2));
		assertEquals(defaultValuesByRowIndex.get(3), (String)column.getDefaultValue(3));
		assertEquals(defaultValue, (String)column.getDefaultValue(4));
		assertEquals(isOptional, column.isOptional());
		assertEquals(isEditable, column.isEditable());
		assertEquals(maxCharacters, column.getMaxCharacters());
	}
	
	/**
	 * Same as the previous case but with a null column-wide default. Rows 0, 2 and 4 must yield
	 * null while rows 1 and 3 keep their added values.
	 */
	public void testTextColumn10() {
		String id = "Identificador da coluna";
		String label = "Nome da coluna";
		String defaultValue = null;
		boolean isOptional = true;
		boolean isEditable = true;
		Integer maxCharacters = new Integer(1234);
		
		Map<Integer, String> defaultValuesByRowIndex = new HashMap<Integer, String>();
		defaultValuesByRowIndex.put(1, "Padrão 1");
		defaultValuesByRowIndex.put(3, "Padrão 3");
		
		TextColumn column = new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
		column.addDefaultValue(1, defaultValuesByRowIndex.get(1));
		column.addDefaultValue(3, defaultValuesByRowIndex.get(3));
		
		assertEquals(id, column.getId());
		assertEquals(label, column.getLabel());
		assertEquals(defaultValue, (String)column.getDefaultValue(0));
		assertEquals(defaultValuesByRowIndex.get(1), (String)column.getDefaultValue(1));
		assertEquals(defaultValue, (String)column.getDefaultValue(2));
		assertEquals(defaultValuesByRowIndex.get(3), (String)column.getDefaultValue(3));
		assertEquals(defaultValue, (String)column.getDefaultValue(4));
		assertEquals(isOptional, column.isOptional());
		assertEquals(isEditable, column.isEditable());
		assertEquals(maxCharacters, column.getMaxCharacters());
	}
	
	/**
	 * Round-trips a column through `ObjectOutputStream` and `ObjectInputStream` in memory; the
	 * read-back copy must match on the compared getters.
	 */
	public void testSerialize() throws IOException, ClassNotFoundException {
		String id = "Identificador da coluna";
		String label = "Nome da coluna";
		String defaultValue = "Valor-padrão";
		boolean isOptional = true;
		boolean isEditable = true;
		Map<Integer, String> defaultValuesByRowIndex = new HashMap<Integer, String>();
		defaultValuesByRowIndex.put(1, "Padrão 1");
		defaultValuesByRowIndex.put(2, "Padrão 2");
		// 1 is the smallest count the constructor accepts, since 0 is rejected in an earlier case.
		Integer maxCharacters = new Integer(1);

		TextColumn outputColumn = new TextColumn(id, label, defaultValue, isOptional, isEditable, maxCharacters);
		
		ByteArrayOutputStream outputSource = new ByteArrayOutputStream();
		ObjectOutputStream objectOutput = new ObjectOutputStream(outputSource);
		objectOutput.writeObject(outputColumn);

		// The bytes written above are read back, so the column must be serializable or
		// `writeObject` throws.
		ByteArrayInputStream inputSource = new ByteArrayInputStream(outputSource.toByteArray());
		ObjectInputStream objectInput = new ObjectInputStream(inputSource);
		TextColumn inputColumn = (TextColumn)objectInput.readObject();
		
		assertEquals(outputColumn.getId(), inputColumn.getId());
		assertEquals(outputColumn.getLabel(), inputColumn.getLabel());
		// Rows 0 to 2 are compared through `getDefaultValue`, so the per-row default lookup must
		// give the same answers after deserialization.
		assertEquals((String)outputColumn.getDefaultValue(0), (String)inputColumn.getDefaultValue(0));
		assertEquals((String)outputColumn.getDefaultValue(1), (String)inputColumn.getDefaultValue(1));
		assertEquals((String)outputColumn.getDefaultValue(2), (String)inputColumn.getDefaultValue(2));
		assertEquals(outputColumn.isOptional(), inputColumn.isOptional());
		
		assertEquals(outputColumn.getMaxCharacters(), inputColumn.getMaxCharacters());
	}
	
}
