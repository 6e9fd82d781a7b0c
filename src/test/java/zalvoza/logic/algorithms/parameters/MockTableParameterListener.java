package zalvoza.logic.algorithms.parameters;

/**
 * Observador de tabela de teste que não faz nada.
 */
public final class MockTableParameterListener implements TableParameterListener {

	/**
	 * Both callbacks ignore their arguments, so this listener can be registered wherever one is
	 * required.
	 */
	@Override
	public void rowWasCreated(TableParameter parameter, int rowIndex) {
	}

	@Override
	public void rowWasRemoved(TableParameter parameter, int rowIndex) {
	}
}
