package zalvoza.logic.algorithms.parameters;

import org.junit.Assert;

/**
 * Observador de teste que conta os eventos; um evento que não foi permitido falha o teste.
 *
 * @param <T> tipo do valor do parâmetro.
 */
public class CheckParameterListener<T> implements SimpleParameterListener<T> {

	private int howManyEventsOccurred;
	/**
	 * This starts false, so any change event before allowChangeValue fails the test.
	 */
	private boolean changeValueAllowed;

	/**
	 * Permite os eventos de mudança de valor.
	 */
	public void allowChangeValue() {
		changeValueAllowed = true;
	}

	/**
	 * @return quantos eventos ocorreram.
	 */
	public int getHowManyEventsOccurred() {
		return howManyEventsOccurred;
	}

	@Override
	public void valueWasChanged(SimpleParameter<T> parameter) {
		count(changeValueAllowed);
	}

	/**
	 * Conta um evento, ou falha o teste se ele não foi permitido.
	 *
	 * @param allowed indica se o evento foi permitido.
	 */
	protected final void count(boolean allowed) {
		// The assertion comes before the increment, so an event that is not allowed is never
		// counted.
		Assert.assertTrue("Evento não permitido.", allowed);
		howManyEventsOccurred++;
	}
}
