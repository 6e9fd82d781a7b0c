/*
 * Exposes a Person's age as an editable Integer column, reading and writing it through the
 * person's getter and setter, while PersonColumn keeps the id, visibility and alignment.
 */
package zalvoza.client.facilities.configurabletable.model;

/**
 * Coluna da idade na tabela de {@link Person}, editável.
 */
public final class AgeColumn extends PersonColumn {

	public AgeColumn(String id, boolean visible, Object unused, int align) {
		super(id, visible, unused, align);
	}

	@Override
	public String getColumnName() {
		return "Age";
	}

	@Override
	public Class<?> getColumnClass() {
		return Integer.class;
	}

	@Override
	public Object getValue(Person obj) {
		return obj.getAge();
	}

	@Override
	public void setValue(Person obj, Object value) {
		// The cast unboxes the value: a null value throws NullPointerException and a non-Integer
		// throws ClassCastException before the age changes.
		obj.setAge((Integer) value);
	}

	@Override
	public boolean isEditable(Person obj) {
		return true;
	}
}
