/*
 * Serves tests that need a column's id, label, default value and optional and editable settings
 * but none of its value conversions. Every conversion method returns null, whatever it is given.
 */
package zalvoza.logic.algorithms.parameters;

/**
 * Coluna de teste sem conversões: todas devolvem null.
 */
public final class MockColumn extends Column<Object> {

	public MockColumn(String id, String label, Object defaultValue, boolean isOptional,
			boolean isEditable) {
		super(id, label, defaultValue, isOptional, isEditable);
	}

	@Override
	public String getCommandValue(Object itemValue) {
		return null;
	}

	@Override
	public String getItemValueAsText(Object itemValue) {
		return null;
	}

	@Override
	public Object getItemValueFromText(String itemValue) {
		return null;
	}

	@Override
	public Object getValueToExport(Object itemValue) {
		return null;
	}

	@Override
	public Object getValueToImport(Object importedValue) {
		return null;
	}
}
