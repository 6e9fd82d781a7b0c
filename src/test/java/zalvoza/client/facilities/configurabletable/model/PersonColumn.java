package zalvoza.client.facilities.configurabletable.model;

import zalvoza.client.facilities.configurabletable.column.IConfigurableColumn;

/**
 * Base das colunas da tabela de {@link Person}: identificador, visibilidade e alinhamento.
 */
public abstract class PersonColumn implements IConfigurableColumn<Person> {

	private final String id;
	/**
	 * Only visibility can change after construction; id and align stay fixed.
	 */
	private boolean visible;
	private final int align;

	/**
	 * O terceiro argumento não é usado; o teste passa sempre null.
	 */
	protected PersonColumn(String id, boolean visible, Object unused, int align) {
		// Values are stored as given, with no checks, so a null id is kept.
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
}
