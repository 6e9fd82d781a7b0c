package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import zalvoza.logic.algorithms.CommandLineContext;

/**
 * Grupo de parâmetros, que pode conter outros grupos.
 */
public class ParameterGroup extends Parameter<Object> {

	private final boolean isCollapsible;
	/**
	 * Insertion order is kept. It fixes the order of the command-line fragments.
	 */
	private final List<Parameter<?>> parameters = new ArrayList<>();

	/**
	 * Cria um grupo não recolhível cujo rótulo é o nome.
	 *
	 * @param name o nome.
	 */
	public ParameterGroup(String name) {
		this(name, name, false);
	}

	/**
	 * Cria o grupo.
	 *
	 * @param name o nome.
	 * @param label o rótulo.
	 * @param isCollapsible indica se o grupo pode ser recolhido.
	 */
	public ParameterGroup(String name, String label, boolean isCollapsible) {
		super(name, label, null);
		this.isCollapsible = isCollapsible;
	}

	/**
	 * Adiciona um parâmetro ao grupo.
	 *
	 * @param parameter o parâmetro (não pode ser null).
	 * @return false se o grupo já tem um parâmetro igual.
	 */
	public boolean addParameter(Parameter<?> parameter) {
		if (parameter == null) {
			throw new IllegalArgumentException("O parâmetro parameter está nulo.");
		}
		// Uses Parameter.equals, so a duplicate is one of the same class and name. The one added
		// first stays.
		if (parameters.contains(parameter)) {
			return false;
		}
		return parameters.add(parameter);
	}

	/**
	 * @return os parâmetros do grupo, na ordem em que foram adicionados.
	 */
	public List<Parameter<?>> getParameters() {
		return Collections.unmodifiableList(parameters);
	}

	/**
	 * @return os arquivos de entrada do grupo e dos seus subgrupos.
	 */
	public List<InputFileParameter> getInputFileParameters() {
		return Collections.unmodifiableList(collect(InputFileParameter.class, new ArrayList<>()));
	}

	/**
	 * @return os arquivos de saída do grupo e dos seus subgrupos.
	 */
	public List<OutputFileParameter> getOutputFileParameters() {
		return Collections.unmodifiableList(collect(OutputFileParameter.class, new ArrayList<>()));
	}

	/**
	 * @return os parâmetros simples do grupo e dos seus subgrupos.
	 */
	@SuppressWarnings("rawtypes")
	public Set<SimpleParameter<?>> getSimpleParameters() {
		// The LinkedHashSet drops a parameter equal to one already found earlier, while the file
		// lists keep such duplicates. The raw cast only adapts Set<SimpleParameter> to the
		// wildcard type.
		return Collections.unmodifiableSet((Set) collect(SimpleParameter.class, new LinkedHashSet<>()));
	}

	private <P, C extends Collection<P>> C collect(Class<P> type, C into) {
		for (Parameter<?> parameter : parameters) {
			// Depth-first, in insertion order. A subgroup is searched only when it is not itself
			// an instance of the requested type.
			if (type.isInstance(parameter)) {
				into.add(type.cast(parameter));
			} else if (parameter instanceof ParameterGroup) {
				((ParameterGroup) parameter).collect(type, into);
			}
		}
		return into;
	}

	/**
	 * @return true se o grupo pode ser recolhido.
	 */
	public boolean isCollapsible() {
		return isCollapsible;
	}

	/**
	 * Um grupo é visível se algum dos seus parâmetros é visível.
	 */
	@Override
	public boolean isVisible() {
		for (Parameter<?> parameter : parameters) {
			if (parameter.isVisible()) {
				return true;
			}
		}
		// An empty group is hidden, and so is a group whose members are all hidden.
		return false;
	}

	/**
	 * Junta, separados por espaço, os trechos da linha de comando dos parâmetros do grupo.
	 *
	 * @return os trechos juntos, ou null se nenhum parâmetro do grupo entra na linha de comando.
	 */
	@Override
	public String getCommandLine(CommandLineContext context) {
		List<String> commandLines = new ArrayList<>();
		for (Parameter<?> parameter : parameters) {
			String commandLine = parameter.getCommandLine(context);
			if (commandLine != null) {
				commandLines.add(commandLine);
			}
		}
		// Returning null instead of "" lets an enclosing group skip this group without adding an
		// extra space.
		return commandLines.isEmpty() ? null : String.join(" ", commandLines);
	}
}
