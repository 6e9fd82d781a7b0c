/*
 * Exposes a Person's name as a String column that reports itself as never editable, reading and
 * writing it through the person's getter and setter.
 */
package zalvoza.client.facilities.configurabletable.model;

/**
 * Coluna do nome na tabela de {@link Person}, não editável.
 */
public final class NameColumn extends PersonColumn {

	public NameColumn(String id, boolean visible, Object unused, int align) {
		super(id, visible, unused, align);
	}

	@Override
	public String getColumnName() {
		return "Name";
	}

	@Override
	public Class<?> getColumnClass() {
		return String.class;
	}

	@Override
	public Object getValue(Person obj) {
		return obj.getName();
	}

	@Override
	public void setValue(Person obj, Object value) {
		// The cast lets null through, so null is stored as the name, while a non-String value
		// throws ClassCastException.
		obj.setName((String) value);
	}

	@Override
	public boolean isEditable(Person obj) {
		return false;
	}
}
