package zalvoza.logic.algorithms.parameters;

import java.util.List;

/**
 * Observador de tabela de teste que conta os eventos; um evento que não foi permitido falha o
 * teste.
 */
public final class CheckTableParameterListener extends CheckParameterListener<List<RowValue>>
		implements TableParameterListener {

	/**
	 * Each permission is separate and is never withdrawn. Change events still need
	 * allowChangeValue from the superclass.
	 */
	private boolean createRowAllowed;
	private boolean removeRowAllowed;

	/**
	 * Permite os eventos de criação de linha.
	 */
	public void allowCreateRow() {
		createRowAllowed = true;
	}

	/**
	 * Permite os eventos de remoção de linha.
	 */
	public void allowRemoveRow() {
		removeRowAllowed = true;
	}

	@Override
	public void rowWasCreated(TableParameter parameter, int rowIndex) {
		// Creation and removal events share one counter with change events.
		count(createRowAllowed);
	}

	@Override
	public void rowWasRemoved(TableParameter parameter, int rowIndex) {
		count(removeRowAllowed);
	}
}
