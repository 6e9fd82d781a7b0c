/*
 * Stands in for an ExpressionFunction whose operation checks that it got the expected configurator
 * and parameters, records that it ran, and returns a preset result. Tests read wasDoneOperation
 * afterwards to confirm that the operation was reached.
 */
package zalvoza.logic.algorithms.parameters;

import org.junit.Assert;

/**
 * Função de teste que confere se a operação recebeu o que esperava e registra que rodou.
 */
public final class CheckExpressionFunction extends ExpressionFunction {

	private final SimpleAlgorithmConfigurator expectedConfigurator;
	private final Object[] expectedParameters;
	private final Object result;
	private boolean wasDoneOperation;

	/**
	 * Leaves everything expected as null, so doOperation passes only with a null configurator and
	 * a null parameter array, and then returns null.
	 */
	public CheckExpressionFunction(String name, Class<?>[] parameterTypes) {
		this(name, parameterTypes, null, null, null);
	}

	public CheckExpressionFunction(String name, Class<?>[] parameterTypes,
			SimpleAlgorithmConfigurator expectedConfigurator, Object[] expectedParameters, Object result) {
		super(name, parameterTypes);
		this.expectedConfigurator = expectedConfigurator;
		this.expectedParameters = expectedParameters;
		this.result = result;
	}

	@Override
	protected Object doOperation(SimpleAlgorithmConfigurator configurator, Object[] parameters) {
		// Checks identity, not equals: the very same configurator object must arrive.
		Assert.assertSame(expectedConfigurator, configurator);
		Assert.assertArrayEquals(expectedParameters, parameters);
		// Set only after both assertions pass, so a failed check leaves the flag false.
		wasDoneOperation = true;
		return result;
	}

	public boolean wasDoneOperation() {
		return wasDoneOperation;
	}
}
