/*
 * Test double for parameter-handling code: a concrete `SimpleParameter` over `Object` whose value
 * accessors return null or do nothing, so tests can exercise the base class with only the
 * constructor arguments mattering.
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.logic.algorithms.parameters.validators.SimpleParameterValidator;

public final class MockSimpleParameter extends SimpleParameter<Object> {

	public MockSimpleParameter(
			String name, String label, String description,
			Object defaultValue, boolean isOptional, boolean isVisible, String commandLinePattern
		) {
		super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern);
	}
	
	@Override
	public String getValueAsText() {
		return null;
	}
	
	@Override
	public void setValueAsText(String parameterValue) {
	}

	@Override
	public Object getExpressionValue() {
		return null;
	}

	@Override
	public String getType() {
		// Fixed type string, so tests can recognise this kind of parameter.
		return "MOCK_PARAMETER";
	}
	@Override
	public String getIDLType(){
		return null;
	}

	@Override
	public SimpleParameterValidator<Object> createParameterValidator() {
		// Anonymous subclass built with only the optionality flag taken from this parameter.
		return new SimpleParameterValidator<Object>(isOptional()){};
	}
	
}
