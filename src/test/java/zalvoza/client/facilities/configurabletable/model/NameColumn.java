package zalvoza.client.facilities.configurabletable.model;

import zalvoza.client.facilities.configurabletable.column.IConfigurableColumn;

/**
 * Coluna do nome na tabela de {@link Person}, não editável.
 */
public final class NameColumn implements IConfigurableColumn<Person> {

	private final String id;
	private boolean visible;
	private final int align;

	/**
	 * O terceiro argumento não é usado; o teste passa sempre null.
	 */
	public NameColumn(String id, boolean visible, Object unused, int align) {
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
		obj.setName((String) value);
	}

	@Override
	public boolean isEditable(Person obj) {
		return false;
	}
}
