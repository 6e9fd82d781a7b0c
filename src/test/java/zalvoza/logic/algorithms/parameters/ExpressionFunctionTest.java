/*
 * JUnit 3 tests for the contract of ExpressionFunction, run through the two test subclasses
 * MockExpressionFunction and CheckExpressionFunction. They cover four areas: constructor checks,
 * the name and ordered parameter-type list, equality and hashing by name plus types, and
 * acceptParameters matching arguments by count, position and type. The execute tests build a small
 * configurator chain and check that the function's operation runs only when the arguments match.
 * Bad input must fail first, with ExpressionFunctionExecutionException for mismatched arguments
 * and IllegalArgumentException for a null array. Each test builds its own objects, so only the
 * command-pattern constant is shared.
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.algorithms.ExpressionFunctionExecutionException;
import zalvoza.logic.algorithms.AlgorithmInfo;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;

import junit.framework.TestCase;

public final class ExpressionFunctionTest extends TestCase {

	/**
	 * Passed unchanged as the last constructor argument of every SimpleAlgorithmConfigurator built
	 * in the execute tests.
	 */
	private static final String CMD_PATTERN = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";
	
	public void testExpressionFunction1() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Object.class, String.class, Integer.class
		};
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		
		assertEquals(functionName, expressionFunction.getName());
		// Arrays.asList gives a List, so this compares the types element by element in declaration
		// order, not by array identity.
		assertEquals(Arrays.asList(parameterTypes), expressionFunction.getParameterTypes());
	}
	
	public void testExpressionFunction2() {
		String functionName = "Nome da função";
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName);
		
		assertEquals(functionName, expressionFunction.getName());
		// The one-argument constructor must give an empty type list; List.equals makes any empty
		// list match EMPTY_LIST.
		assertEquals(Collections.EMPTY_LIST, expressionFunction.getParameterTypes());
	}

	public void testExpressionFunction3() {
		
		try {
			// A null name must be rejected when the object is built, not later on first use.
			new MockExpressionFunction(null);
			fail("Esperada IllegalArgumentException.");
		} catch ( IllegalArgumentException e ) {
			
		}
	}
	
	public void testExpressionFunction4() {
		
		try {
			// A null type array is rejected just like a null name.
			new MockExpressionFunction("Nome da função", null);
			fail("Esperada IllegalArgumentException.");
		} catch ( IllegalArgumentException e ) {
			
		}
	}
	
	public void testExpressionFunction5() {
		
		try {
			// new Class[1] is an array holding one null entry, so the constructor must check each
			// element and not only the array reference.
			new MockExpressionFunction("Nome da função", new Class[1]);
			fail("Esperada IllegalArgumentException.");
		} catch ( IllegalArgumentException e ) {
			
		}
	}
	
	public void testGetParameterTypes1() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Object.class, String.class, Integer.class
		};
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		
		assertEquals(functionName, expressionFunction.getName());
		assertEquals(Arrays.asList(parameterTypes), expressionFunction.getParameterTypes());
		
		try {
			// The returned list must be read-only, so clear() must throw instead of emptying the
			// function's types.
			expressionFunction.getParameterTypes().clear();
			fail("Esperada UnsupportedOperationException.");
		} catch ( UnsupportedOperationException e ) {
			
		}
		
		// After the failed clear() the list must still hold all three types in their original
		// order.
		assertEquals(Arrays.asList(parameterTypes), expressionFunction.getParameterTypes());
	}

	public void testEquals1() {
		String name = "Nome da função";
		Class[] parameterTypes = {
			Object.class, String.class
		};
		ExpressionFunction function1 = new MockExpressionFunction(name, parameterTypes);
		// Both functions get the same name and the very same array, so they must compare equal.
		ExpressionFunction function2 = new MockExpressionFunction(name, parameterTypes);
		
		assertTrue(function1.equals(function2));
	}
	
	public void testEquals2() {
		String name = "Nome da função";
		Class[] parameterTypes1 = {
			Object.class, String.class
		};
		Class[] parameterTypes2 = {
			Integer.class, Float.class
		};
		ExpressionFunction function1 = new MockExpressionFunction(name, parameterTypes1);
		// The name is the same and only the types differ, so the types take part in equals.
		ExpressionFunction function2 = new MockExpressionFunction(name, parameterTypes2);
		
		assertFalse(function1.equals(function2));
	}
	
	public void testEquals3() {
		String name1 = "Nome da função 1";
		String name2 = "Nome da função 2";
		Class[] parameterTypes = {
			Object.class, String.class
		};
		ExpressionFunction function1 = new MockExpressionFunction(name1, parameterTypes);
		// The types are shared and only the names differ, so the name takes part in equals too.
		ExpressionFunction function2 = new MockExpressionFunction(name2, parameterTypes);
		
		assertFalse(function1.equals(function2));
	}
	
	public void testEquals4() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Object.class, String.class, Integer.class
		};
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		
		// Comparing with null must return false rather than throw.
		assertFalse(expressionFunction.equals(null));
	}

	public void testEquals5() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Object.class, String.class, Integer.class
		};
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		
		// A String equal to the function's name is still not equal to the function.
		assertFalse(expressionFunction.equals(functionName));
	}
	
	public void testHashCode() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Object.class, String.class, Integer.class
		};
		ExpressionFunction expressionFunction_1 = new MockExpressionFunction(functionName, parameterTypes);
		ExpressionFunction expressionFunction_2 = new MockExpressionFunction(functionName, parameterTypes);
		
		// Two equal functions must give the same hash code, as Object's contract requires whenever
		// equals is true.
		assertEquals(expressionFunction_1.hashCode(), expressionFunction_2.hashCode());
	}
	
	public void testAcceptParameters1() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Float.class, String.class, Integer.class
		};
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		
		// Autoboxing turns 1f into a Float and 10 into an Integer, so each argument matches the
		// declared type at its position.
		assertTrue(expressionFunction.acceptParameters( new Object[] { 1f, "String", 10 } ));
	}
	
	public void testAcceptParameters2() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Float.class, String.class, Integer.class
		};
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		
		// Two arguments against three declared types must fail on the count alone.
		assertFalse(expressionFunction.acceptParameters( new Object[] { 1f, "String" } ));
	}
	
	public void testAcceptParameters3() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Float.class, String.class, Integer.class
		};
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		
		// These are the same three types rotated by one place, so the match is positional:
		// "String" lands on Float and fails.
		assertFalse(expressionFunction.acceptParameters( new Object[] { "String", 10, 1f } ));
	}

	public void testAcceptParameters4() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			ExpressionFunction.class
		};
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		
		// The argument's runtime class is MockExpressionFunction, not ExpressionFunction itself,
		// so a true result means a subtype is accepted for a declared type.
		assertTrue(expressionFunction.acceptParameters( new Object[] { expressionFunction } ));
	}
	
	public void testAcceptParameters5() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			ExpressionFunction.class
		};
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		
		
		try {
			// A null array is rejected with an exception instead of simply returning false.
			expressionFunction.acceptParameters( null );
			fail("Esperada IllegalArgumentException.");
		} catch ( IllegalArgumentException e ) {
			
		}
	}
	
	/**
	 * Unlike a null array, a null element inside the array is expected to match whatever type is
	 * declared at its position.
	 */
	public void testAcceptParameters6() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			String.class, String.class
		};
		ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		
		// The second parameter is null
		assertTrue(expressionFunction.acceptParameters( new Object[] { "Parâmetro 1", null } ));
	}
	
	public void testExecute1() throws ExpressionFunctionExecutionException {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Float.class, String.class, Integer.class
		};
		String result = "Resultado";
		Object[] parameters = {1f, "Texto", 3};
		// Builds the algorithm info, version 1.2.3 and simple configurator that execute needs; the
		// same three lines repeat in each execute test.
		AlgorithmInfo algorithm = new AlgorithmInfo("Identificador do algoritmo", "Nome do algoritmo", "Diretóro do algoritmo", "algorithms", new Hashtable());
		AlgorithmVersionInfo version = new AlgorithmVersionInfo(algorithm, new AlgorithmVersionId(1, 2, 3), new Hashtable(), new Hashtable());
		SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(version, null, ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null, false, "Comando", null, null, true, CMD_PATTERN);
		// The five-argument form is given the configurator, the arguments and the result this test
		// later passes in and expects back.
		CheckExpressionFunction expressionFunction = new CheckExpressionFunction(functionName, parameterTypes, configurator, parameters, result);
		
		// execute must return the prepared result, and the next line checks that the operation
		// actually ran.
		assertEquals( result, expressionFunction.execute(configurator, parameters) );
		assertTrue( expressionFunction.wasDoneOperation() );
	}
	
	public void testExecute2() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Float.class, String.class, Integer.class
		};
		// The two-argument form has no prepared result, so a passing execute is not expected here.
		CheckExpressionFunction expressionFunction = new CheckExpressionFunction(functionName, parameterTypes);
		AlgorithmInfo algorithm = new AlgorithmInfo("Identificador do algoritmo", "Nome do algoritmo", "Diretóro do algoritmo", "algorithms", new Hashtable());
		AlgorithmVersionInfo version = new AlgorithmVersionInfo(algorithm, new AlgorithmVersionId(1, 2, 3), new Hashtable(), new Hashtable());
		SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(version, null, ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null, false, "Comando", null, null, true, CMD_PATTERN);
		
		try {
			// Two arguments against three types must raise the checked
			// ExpressionFunctionExecutionException.
			expressionFunction.execute(configurator, new Object[] {1f, "Texto"});
			fail( ExpressionFunctionExecutionException.class.getName() );
		} catch ( ExpressionFunctionExecutionException e ) {
			
		} 
		
		// The mismatch must be caught before the operation runs, so its done flag stays false.
		assertFalse( expressionFunction.wasDoneOperation() );
	}
	
	public void testExecute3() {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Float.class, String.class, Integer.class
		};
		CheckExpressionFunction expressionFunction = new CheckExpressionFunction(functionName, parameterTypes);
		AlgorithmInfo algorithm = new AlgorithmInfo("Identificador do algoritmo", "Nome do algoritmo", "Diretóro do algoritmo", "algorithms", new Hashtable());
		AlgorithmVersionInfo version = new AlgorithmVersionInfo(algorithm, new AlgorithmVersionId(1, 2, 3), new Hashtable(), new Hashtable());
		SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(version, null, ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null, false, "Comando", null, null, true, CMD_PATTERN);
		
		try {
			// The count is right but the order is wrong, so the types are checked by position
			// before running.
			expressionFunction.execute(configurator, new Object[] {"Texto", 1, 1f});
			fail( ExpressionFunctionExecutionException.class.getName() );
		} catch ( ExpressionFunctionExecutionException e ) {
			
		} 
		
		assertFalse( expressionFunction.wasDoneOperation() );
	}
	
	public void testExecute4() throws ExpressionFunctionExecutionException {
		String functionName = "Nome da função";
		Class[] parameterTypes = {
			Float.class, String.class, Integer.class
		};
		CheckExpressionFunction expressionFunction = new CheckExpressionFunction(functionName, parameterTypes);
		AlgorithmInfo algorithm = new AlgorithmInfo("Identificador do algoritmo", "Nome do algoritmo", "Diretóro do algoritmo", "algorithms", new Hashtable());
		AlgorithmVersionInfo version = new AlgorithmVersionInfo(algorithm, new AlgorithmVersionId(1, 2, 3), new Hashtable(), new Hashtable());
		SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(version, null, ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null, false, "Comando", null, null, true, CMD_PATTERN);
		
		try {
			// A null argument array gives the unchecked IllegalArgumentException, not the checked
			// one; the throws clause exists only so the call compiles.
			expressionFunction.execute(configurator, null);
			fail( IllegalArgumentException.class.getName() );
		} catch ( IllegalArgumentException e ) {
			
		} 
		
		// Even after rejecting the null array, the operation must never have started.
		assertFalse( expressionFunction.wasDoneOperation() );
	}
}
