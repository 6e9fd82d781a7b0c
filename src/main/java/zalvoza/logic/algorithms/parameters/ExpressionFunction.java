package zalvoza.logic.algorithms.parameters;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zalvoza.exception.algorithms.ExpressionFunctionExecutionException;

/**
 * Função que pode ser chamada nas expressões de um algoritmo.
 */
public abstract class ExpressionFunction {

	private final String name;
	/**
	 * This list is built from the constructor array. Together with the name, it decides equality
	 * and hashing.
	 */
	private final List<Class<?>> parameterTypes;

	/**
	 * Cria a função.
	 *
	 * @param name o nome (não pode ser null).
	 * @param parameterTypes os tipos dos parâmetros (nem o vetor nem os tipos podem ser null).
	 */
	protected ExpressionFunction(String name, Class<?>... parameterTypes) {
		if (name == null) {
			throw new IllegalArgumentException("O parâmetro name está nulo.");
		}
		// Checked here so that a null type raises IllegalArgumentException before List.of is
		// reached.
		if (parameterTypes == null || Arrays.asList(parameterTypes).contains(null)) {
			throw new IllegalArgumentException("O parâmetro parameterTypes está nulo ou tem tipos nulos.");
		}
		this.name = name;
		this.parameterTypes = List.of(parameterTypes);
	}

	/**
	 * @return o nome.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return os tipos dos parâmetros.
	 */
	public List<Class<?>> getParameterTypes() {
		return parameterTypes;
	}

	/**
	 * Indica se a função aceita os parâmetros: o mesmo número de parâmetros que de tipos, e cada
	 * parâmetro não nulo é uma instância do tipo da sua posição.
	 *
	 * @param parameters os parâmetros (não pode ser null).
	 * @return true se a função aceita os parâmetros.
	 */
	public boolean acceptParameters(Object[] parameters) {
		if (parameters == null) {
			throw new IllegalArgumentException("O parâmetro parameters está nulo.");
		}
		if (parameters.length != parameterTypes.size()) {
			return false;
		}
		for (int i = 0; i < parameters.length; i++) {
			// A null argument matches any declared type, so doOperation can receive null at any
			// position.
			if (parameters[i] != null && !parameterTypes.get(i).isInstance(parameters[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Executa a função.
	 *
	 * @param configurator a configuração do algoritmo.
	 * @param parameters os parâmetros (não pode ser null).
	 * @return o resultado.
	 * @throws ExpressionFunctionExecutionException se a função não aceita os parâmetros.
	 */
	public Object execute(SimpleAlgorithmConfigurator configurator, Object[] parameters)
			throws ExpressionFunctionExecutionException {
		if (!acceptParameters(parameters)) {
			throw new ExpressionFunctionExecutionException(
				"A função " + name + " não aceita os parâmetros " + Arrays.toString(parameters) + ".");
		}
		return doOperation(configurator, parameters);
	}

	/**
	 * A operação da função, chamada com parâmetros já aceitos.
	 *
	 * @param configurator a configuração do algoritmo.
	 * @param parameters os parâmetros.
	 * @return o resultado.
	 */
	protected abstract Object doOperation(SimpleAlgorithmConfigurator configurator, Object[] parameters);

	@Override
	public boolean equals(Object other) {
		// The same name with different parameter types is a different function, so overloads can
		// coexist. The concrete subclass is not compared.
		return other instanceof ExpressionFunction && name.equals(((ExpressionFunction) other).name)
			&& parameterTypes.equals(((ExpressionFunction) other).parameterTypes);
	}

	@Override
	public int hashCode() {
		// For example, a name hash of 10 and a types hash of 2 give 10 * 31 + 2 = 312.
		return name.hashCode() * 31 + parameterTypes.hashCode();
	}
}
