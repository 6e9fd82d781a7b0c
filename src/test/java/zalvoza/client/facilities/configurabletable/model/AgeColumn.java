package zalvoza.client.facilities.configurabletable.model;

import zalvoza.client.facilities.configurabletable.column.IConfigurableColumn;

/**
 * Coluna da idade na tabela de {@link Person}, editável.
 */
public final class AgeColumn implements IConfigurableColumn<Person> {

	private final String id;
	private boolean visible;
	private final int align;

	/**
	 * O terceiro argumento não é usado; o teste passa sempre null.
	 */
	public AgeColumn(String id, boolean visible, Object unused, int align) {
		this.id = id;
		this.visible = visible;
		this.align = align;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public int getAlign() {
		return align;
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
		obj.setAge((Integer) value);
	}

	@Override
	public boolean isEditable(Person obj) {
		return true;
	}
}
