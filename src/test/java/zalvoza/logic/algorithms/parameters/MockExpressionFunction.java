package zalvoza.logic.algorithms.parameters;

/**
 * Função de teste cuja operação não faz nada.
 */
public final class MockExpressionFunction extends ExpressionFunction {

	public MockExpressionFunction(String name, Class<?>... parameterTypes) {
		super(name, parameterTypes);
	}

	@Override
	protected Object doOperation(SimpleAlgorithmConfigurator configurator, Object[] parameters) {
		// This returns null for any configurator and any parameters.
		return null;
	}
}
