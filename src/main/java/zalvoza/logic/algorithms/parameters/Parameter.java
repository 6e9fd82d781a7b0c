package zalvoza.logic.algorithms.parameters;

import java.io.Serializable;

import zalvoza.logic.algorithms.CommandLineContext;

/**
 * Base de todos os parâmetros de um algoritmo e dos grupos de parâmetros. Dois parâmetros são
 * iguais quando são da mesma classe e têm o mesmo nome.
 *
 * @param <T> tipo do valor do parâmetro.
 */
public abstract class Parameter<T> implements Serializable {

	private final String name;
	private final String label;
	private final String description;

	/**
	 * Cria o parâmetro.
	 *
	 * @param name o nome (não pode ser null).
	 * @param label o rótulo (não pode ser null).
	 * @param description a descrição.
	 */
	protected Parameter(String name, String label, String description) {
		if (name == null) {
			throw new IllegalArgumentException("O parâmetro name está nulo.");
		}
		if (label == null) {
			throw new IllegalArgumentException("O parâmetro label está nulo.");
		}
		this.name = name;
		this.label = label;
		// description may be null here. SimpleParameter adds its own null check, and
		// ParameterGroup always passes null.
		this.description = description;
	}

	/**
	 * @return o nome.
	 */
	public final String getName() {
		return name;
	}

	/**
	 * @return o rótulo.
	 */
	public final String getLabel() {
		return label;
	}

	/**
	 * @return a descrição.
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * @return true se o parâmetro é exibido ao usuário.
	 */
	public abstract boolean isVisible();

	/**
	 * Monta o trecho da linha de comando que corresponde a este parâmetro.
	 *
	 * @param context o contexto da linha de comando.
	 * @return o trecho, ou null se o parâmetro não entra na linha de comando.
	 */
	public abstract String getCommandLine(CommandLineContext context);

	@Override
	public boolean equals(Object other) {
		// The classes must match exactly. An input and an output file parameter with the same name
		// are not equal, so a group accepts both.
		return other != null && other.getClass() == getClass()
			&& name.equals(((Parameter<?>) other).name);
	}

	@Override
	public int hashCode() {
		// Uses the name only. This stays consistent with equals, because equal parameters always
		// share the name.
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
