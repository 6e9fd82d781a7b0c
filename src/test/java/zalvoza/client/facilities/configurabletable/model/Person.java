/*
 * Holds the mutable name and age that serve as row data for the test table columns, storing them
 * as given with no checks on null or negative values.
 */
package zalvoza.client.facilities.configurabletable.model;

/**
 * Pessoa, objeto das linhas da tabela de teste.
 */
public final class Person {

	private String name;
	private int age;

	public Person(String name, int age) {
		this.name = name;
		this.age = age;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}
}
