/*
 * Unit tests for ConfigurableTableModel, run with JUnit 4's @Test but asserting through the JUnit
 * 3 Assert class, using Person rows shown through an age column and a name column. Every test
 * builds its own column list, row list and model, so no state is shared between tests and they can
 * run in any order. The tests cover constructor argument checks, the split between visible columns
 * and the full column list, row filtering, the Swing-style cell accessors, the row mutators and
 * lookup of columns by id. Where a test changes column visibility or the filter, it calls the
 * matching fire method before checking counts again.
 */
package zalvoza.client.facilities.configurabletable.table;

import zalvoza.client.facilities.configurabletable.column.IConfigurableColumn;
import zalvoza.client.facilities.configurabletable.model.AgeColumn;
import zalvoza.client.facilities.configurabletable.model.NameColumn;
import zalvoza.client.facilities.configurabletable.model.Person;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import org.junit.Test;

import tecgraf.javautils.core.filter.IFilter;

/**
 * Classe de testes para o modelo de dados definido para a
 * {@link zalvoza.client.facilities.configurabletable.table.ConfigurableTable}.
 * 
 */
public final class ConfigurableTableModelTest {

  /**
   * Testa a construção de um {@link ConfigurableTableModel} com um conjunto
   * nulo de colunas.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testConstrutorColumnsNull() {
    // The raw-type constructor call passes all three arguments as null and must fail with
    // IllegalArgumentException; the missing column collection is the case under test.
    new ConfigurableTableModel(null, null, null);
  }

  /**
   * Testa a construção de um {@link ConfigurableTableModel} com uma coleção
   * vazia de colunas.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testConstrutorEmptyColumns() {
    // An empty column list counts as unusable, just like a null one: the model must refuse to be
    // built with no columns at all.
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    // The rows argument is null here as well, so the expected exception holds whichever argument
    // the model checks first.
    new ConfigurableTableModel(columns, null, null);
  }

  /**
   * Testa a construção de um {@link ConfigurableTableModel} com uma coleção
   * nula de linhas.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testConstrutorNullRows() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    // A single column is enough to pass the column check, which leaves the null rows collection in
    // the next call as the argument that should trigger the exception.
    columns.add(new AgeColumn("age", true, null, 0));
    new ConfigurableTableModel(columns, null, null);
  }

  /**
   * Testa a configuração das colunas a serem mostradas na tabela (marcadas com
   * visible=true) e a coleção de colunas completa.
   */
  @Test
  public void testColumnsFromModel() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    // The second constructor argument acts as the visibility flag: age starts hidden and name
    // visible, and the counts asserted below depend on this.
    columns.add(new AgeColumn("age", false, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    // A null filter and an empty row list are accepted; only the columns matter in this test.
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, new ArrayList<Person>());
    // getColumns and getColumnCount report only visible columns (1 here), while getAllColumns
    // keeps both in the order they were added.
    Assert.assertTrue(model.getColumns().size() == 1);
    Assert.assertTrue(model.getColumnCount() == 1);
    Assert.assertTrue(model.getAllColumns().size() == 2);
    // sequência do model.getColumns: name
    Assert.assertEquals("name", model.getColumns().get(0).getId());
    // sequência do model.getAllColumns: age, name
    Assert.assertEquals("age", model.getAllColumns().get(0).getId());
    Assert.assertEquals("name", model.getAllColumns().get(1).getId());
    // The column is changed through the caller's own list, and this still reaches the model
    // because the model holds these same column objects. fireTableStructureChanged is called next
    // so that the visible set is recomputed.
    columns.get(1).setVisible(false);
    model.fireTableStructureChanged();
    // With both columns hidden the visible count drops to 0, yet getAllColumns still returns both,
    // in the original age-then-name order.
    Assert.assertTrue(model.getColumns().size() == 0);
    Assert.assertTrue(model.getColumnCount() == 0);
    Assert.assertTrue(model.getAllColumns().size() == 2);
    Assert.assertEquals("age", model.getAllColumns().get(0).getId());
    Assert.assertEquals("name", model.getAllColumns().get(1).getId());
  }

  /** Testa a inicialização do modelo preenchendo suas linhas (objetos do tipo T). */
  @SuppressWarnings("boxing")
  @Test
  public void testRowsFromModel() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    // This anonymous filter keeps only people older than 50: of the two rows, the one aged 75
    // passes and the one aged 30 is rejected.
    IFilter<Person> filter = new IFilter<Person>() {
      @Override
      // aceita apenas pessoas com mais de 50 anos
      public boolean accept(Person t) {
        // The comparison is strict, so a person aged exactly 50 would be filtered out.
        if (t.getAge() > 50) {
          return true;
        }
        return false;
      }
    };
    // The filter takes effect from construction on: the count is checked right away, with no
    // refresh call in between.
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, filter, people);
    // após o filtro, apenas o Berlusconi foi aceito
    Assert.assertTrue(model.getRowCount() == 1);
    // getRowCount and getRow see only the filtered rows (one here), whereas getAllRows still holds
    // both people passed to the constructor.
    Assert.assertTrue(model.getAllRows().size() == 2);
    Assert.assertEquals("Berlusconi", model.getRow(0).getName());
    Assert.assertTrue(model.getRow(0).getAge() == 75);
    // Removing the filter shows up after fireTableDataChanged. Both rows are then visible again in
    // their original order, 75 first and 30 second.
    model.setFilter(null);
    model.fireTableDataChanged();
    Assert.assertTrue(model.getRowCount() == 2);
    Assert.assertTrue(model.getAllRows().size() == 2);
    Assert.assertEquals("Berlusconi", model.getRow(0).getName());
    Assert.assertTrue(model.getRow(0).getAge() == 75);
    Assert.assertEquals("Tiger", model.getRow(1).getName());
    Assert.assertTrue(model.getRow(1).getAge() == 30);
  }

  /**
   * Testa os nomes e as classes das colunas de acordo com a interface
   * <i>Swing</i>. Mais informações em
   * {@link ConfigurableTableModel#getColumnName(int)}.
   */
  @SuppressWarnings("boxing")
  @Test
  public void testGetColumnNameAndClass() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    // Both columns are visible, so visible index 0 maps to age and index 1 to name, following
    // insertion order.
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, new ArrayList<Person>());
    // getColumnName and getColumnClass take a visible-column index, as Swing's TableModel does;
    // the age column reports Integer and the name column reports String.
    Assert.assertTrue(model.getColumnCount() == 2);
    // name
    Assert.assertEquals("Name", model.getColumnName(1));
    // age
    Assert.assertEquals(Integer.class, model.getColumnClass(0));
    Assert.assertEquals("Age", model.getColumnName(0));
    // name
    Assert.assertEquals(String.class, model.getColumnClass(1));
    Assert.assertEquals("Name", model.getColumnName(1));
    // Hiding the column at visible index 0 (age) and then firing the structure change shifts name
    // down to index 0, so the same index now answers for a different column.
    model.getColumns().get(0).setVisible(false);
    model.fireTableStructureChanged();
    Assert.assertTrue(model.getColumnCount() == 1);
    // agora só existe a coluna do name
    Assert.assertEquals(String.class, model.getColumnClass(0));
    Assert.assertEquals("Name", model.getColumnName(0));
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#getValueAt(int, int)}
   * com um índice de linha inexistente.
   */
  @Test(expected = RuntimeException.class)
  public void testGetValueAtInexistRowIndex() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // Row 3 lies past the two rows, whose valid indexes are 0 and 1; any RuntimeException subclass
    // satisfies the test.
    model.getValueAt(3, 0);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#getValueAt(int, int)}
   * com um índice de coluna inexistente.
   */
  @Test(expected = RuntimeException.class)
  public void testGetValueAtInexistColumnIndex() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // Column 3 lies past the two visible columns; again, any RuntimeException is accepted.
    model.getValueAt(0, 3);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#getValueAt(int, int)}
   * com índices válidos para linha e coluna.
   */
  @SuppressWarnings("boxing")
  @Test
  public void testGetValueAtSucess() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    // With no filter, model row indexes match positions in the people list.
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // getValueAt returns an Object, so the int literal is boxed and the Object overload of
    // assertEquals is chosen, which is why boxing warnings are suppressed. The value 75 matches
    // only if the age column yields an Integer.
    Assert.assertEquals(75, model.getValueAt(0, 0));
    Assert.assertEquals("Berlusconi", model.getValueAt(0, 1));
    // The row at index 1 gives 30 and its own name, which confirms that rows keep the order they
    // were given.
    Assert.assertEquals(30, model.getValueAt(1, 0));
    Assert.assertEquals("Tiger", model.getValueAt(1, 1));
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#setValueAt(Object, int, int)}
   * com índice de linha inexistente.
   */
  @Test(expected = RuntimeException.class)
  public void testSetValueAtInexistRowIndex() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // Row index 3 is out of range for two rows; the test expects a RuntimeException whatever value
    // is passed.
    model.setValueAt("foo", 3, 0);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#setValueAt(Object, int, int)}
   * com índice de coluna inexistente.
   */
  @Test(expected = RuntimeException.class)
  public void testSetValueAtInexistColumnIndex() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // Column index 3 is out of range for the two visible columns.
    model.setValueAt("foo", 0, 3);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#setValueAt(Object, int, int)}
   * com índices válidos de linha e coluna.
   */
  @SuppressWarnings("boxing")
  @Test
  public void testSetValueAtSucess() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // Each set is read back at once through getValueAt, so the age value 80 must be stored and
    // returned as an equal Integer.
    model.setValueAt(80, 0, 0);
    Assert.assertEquals(80, model.getValueAt(0, 0));
    // The name column accepts setValueAt here even though testIsCellEditableSucess shows
    // isCellEditable reporting it as not editable, so setValueAt works without regard to
    // editability.
    model.setValueAt("BB", 0, 1);
    Assert.assertEquals("BB", model.getValueAt(0, 1));
    model.setValueAt(40, 1, 0);
    Assert.assertEquals(40, model.getValueAt(1, 0));
    model.setValueAt("TT", 1, 1);
    Assert.assertEquals("TT", model.getValueAt(1, 1));
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#isCellEditable(int, int)}
   * com índice de linha inexistente.
   */
  @Test(expected = RuntimeException.class)
  public void testIsCellEditableInexistRowIndex() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, new ArrayList<Person>());
    // The row list is empty, so row 3 is out of range, even though editability in the success test
    // depends only on the column.
    model.isCellEditable(3, 0);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#isCellEditable(int, int)}
   * com índice de coluna inexistente.
   */
  @Test(expected = RuntimeException.class)
  public void testIsCellEditableInexistColumnIndex() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // There is one row and there are two columns: row 0 is valid, column 3 is not.
    model.isCellEditable(0, 3);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#isCellEditable(int, int)}
   * com índices de linha e coluna válidos.
   */
  @Test
  public void testIsCellEditableSucess() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // apenas a coluna 0 (idade) é editável
    Assert.assertTrue(model.isCellEditable(0, 0));
    // Editability follows the column, not the row: age (column 0) is editable for both rows, and
    // name (column 1) is editable for neither.
    Assert.assertTrue(model.isCellEditable(1, 0));
    Assert.assertFalse(model.isCellEditable(0, 1));
    Assert.assertFalse(model.isCellEditable(1, 1));
  }

  /**
   * Testa o método {@link ConfigurableTableModel#clear()} que se encarrega de
   * remover todos os elementos.
   */
  @Test
  public void testClear() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    Assert.assertTrue(model.getRowCount() == 2);
    // clear removes every row, taking the count from 2 to 0.
    model.clear();
    Assert.assertTrue(model.getRowCount() == 0);
  }

  /**
   * Testa a implementação do metodo {@link ConfigurableTableModel#setRows} que recebe
   * uma lista nula de elementos.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testSetRowsNullList() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // This count check confirms the model was built before the null list is passed to setRows.
    Assert.assertTrue(model.getRowCount() == 2);
    // A null list is rejected with IllegalArgumentException rather than being treated as empty.
    model.setRows(null);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#setRows} que
   * recebe uma lista vazia de elementos.
   */
  @Test
  public void testSetRowsEmptyList() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    Assert.assertTrue(model.getRowCount() == 2);
    // An empty list, unlike null, is valid and simply leaves the model with zero rows.
    model.setRows(new ArrayList<Person>());
    Assert.assertTrue(model.getRowCount() == 0);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#setRows} com
   * uma {@link Collection} de elementos válida.
   */
  @SuppressWarnings("boxing")
  @Test
  public void testSetRowsSucess() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    Assert.assertTrue(model.getRowCount() == 2);
    List<Person> newPeople = new ArrayList<Person>();
    newPeople.add(new Person("Fulano1", 20));
    newPeople.add(new Person("Fulano2", 30));
    newPeople.add(new Person("Fulano3", 40));
    // setRows replaces the rows instead of appending to them. The count goes from 2 to 3, not 5,
    // and the new people appear in list order, aged 20, 30 and 40.
    model.setRows(newPeople);
    Assert.assertTrue(model.getRowCount() == 3);
    // getRows().get(i) and getRow(i) are used interchangeably and must agree at every index.
    Assert.assertEquals("Fulano1", model.getRows().get(0).getName());
    Assert.assertTrue(model.getRow(0).getAge() == 20);
    Assert.assertEquals("Fulano2", model.getRows().get(1).getName());
    Assert.assertTrue(model.getRow(1).getAge() == 30);
    Assert.assertEquals("Fulano3", model.getRows().get(2).getName());
    Assert.assertTrue(model.getRow(2).getAge() == 40);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#add(Object)} com
   * um elemento nulo.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testAddNullElement() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // Adding null is rejected with IllegalArgumentException.
    model.add(null);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#add(Object)} com
   * um elemento já inserido na tabela.
   */
  @SuppressWarnings("boxing")
  @Test
  public void testAddElementAlreadyInTable() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // The person's age is changed on the object already passed to the model, and that same object
    // is then added again.
    people.get(0).setAge(80);
    model.add(people.get(0));
    // Re-adding an element that is already in the table must not create a duplicate. The count
    // stays 2, and the changed row keeps position 0 and now reads 80.
    Assert.assertTrue(model.getRowCount() == 2);
    Assert.assertEquals("Berlusconi", model.getRows().get(0).getName());
    Assert.assertTrue(model.getRow(0).getAge() == 80);
    Assert.assertEquals("Tiger", model.getRows().get(1).getName());
    Assert.assertTrue(model.getRow(1).getAge() == 30);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#add(Object)}.
   */
  @SuppressWarnings("boxing")
  @Test
  public void testAddSucess() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // A new person is appended after the existing rows, becoming row 2 with age 40.
    model.add(new Person("Patrick", 40));
    Assert.assertTrue(model.getRowCount() == 3);
    Assert.assertEquals("Berlusconi", model.getRows().get(0).getName());
    Assert.assertTrue(model.getRow(0).getAge() == 75);
    Assert.assertEquals("Tiger", model.getRows().get(1).getName());
    Assert.assertTrue(model.getRow(1).getAge() == 30);
    Assert.assertEquals("Patrick", model.getRows().get(2).getName());
    Assert.assertTrue(model.getRow(2).getAge() == 40);

  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#addAll(Collection)}
   * com um parâmetro nulo.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testAddAllNullParameter() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // A null collection is rejected, matching the null checks in add and setRows.
    model.addAll(null);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#addAll(Collection)}
   * com uma lista vazia.
   */
  @Test
  public void testAddAllEmptyList() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    Assert.assertTrue(model.getRowCount() == 2);
    Assert.assertEquals("Berlusconi", model.getRows().get(0).getName());
    Assert.assertTrue(model.getRow(0).getAge() == 75);
    Assert.assertEquals("Tiger", model.getRows().get(1).getName());
    Assert.assertTrue(model.getRow(1).getAge() == 30);
    // Adding an empty list changes nothing: count, order and values are checked before and after
    // the call and must be identical.
    model.addAll(new ArrayList<Person>());
    Assert.assertTrue(model.getRowCount() == 2);
    Assert.assertEquals("Berlusconi", model.getRows().get(0).getName());
    Assert.assertTrue(model.getRow(0).getAge() == 75);
    Assert.assertEquals("Tiger", model.getRows().get(1).getName());
    Assert.assertTrue(model.getRow(1).getAge() == 30);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#remove(Object)}
   * com parâmetro nulo.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testRemoveNullParameter() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // A null literal cannot convert to int, so this call resolves to remove(Object), which must
    // reject null.
    model.remove(null);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#remove(Object)}
   * com um elemento não existente na tabela.
   */
  @Test
  public void testRemoveElementNotInTable() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // A new person with data matching no row is not found, so remove reports false instead of
    // throwing.
    Assert.assertFalse(model.remove(new Person("Fulano", 50)));
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#remove(Object)}.
   */
  @Test
  public void testRemoveSucess() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // The first person is the same object the model received, so removing it reports true.
    Assert.assertTrue(model.remove(people.get(0)));
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#remove(int)} com
   * um parâmetro cujo índice é inválido.
   */
  @Test(expected = IndexOutOfBoundsException.class)
  public void testRemoveIndexOutOfBounds() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // An int literal picks the remove(int) overload rather than boxing to remove(Object). Index 5
    // on two rows must throw IndexOutOfBoundsException specifically, not just any
    // RuntimeException.
    model.remove(5);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#remove(int)}.
   */
  @Test
  public void testRemoveIndexSucess() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // remove(int) returns the removed element, and the remaining row shifts from index 1 to index
    // 0.
    Person removed = model.remove(0);
    Assert.assertEquals("Berlusconi", removed.getName());
    Assert.assertTrue(removed.getAge() == 75);
    Assert.assertTrue(model.getRowCount() == 1);
    Assert.assertEquals("Tiger", model.getRow(0).getName());
    Assert.assertTrue(model.getRow(0).getAge() == 30);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#removeAll(int[])}
   * com parâmetro nulo.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testRemoveAllNullParameter() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // The null literal is passed as the int array, and the test expects IllegalArgumentException
    // for it.
    model.removeAll(null);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#removeAll(int[])}
   * com um parâmetro cujo primeiro índice é inválido.
   */
  @Test(expected = IndexOutOfBoundsException.class)
  public void testRemoveAllIndexOutOfBounds() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // Index 2 is already out of range for two rows (0 and 1), so the first index alone is enough
    // to fail the call.
    int[] indexes = new int[] { 2, 5, 10 };
    model.removeAll(indexes);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#removeAll(int[])}.
   */
  @Test
  public void testRemoveAllSucess() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    people.add(new Person("Fulano", 50));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // Indexes refer to positions before any removal: with three rows, 0 and 2 remove the people
    // aged 75 and 50. Removing index 0 first and then index 2 of the shrunk list could not work,
    // since only indexes 0 and 1 would remain.
    int[] indexes = new int[] { 0, 2 };
    List<Person> removed = model.removeAll(indexes);
    // The removed list follows the order of the given indexes, and the untouched middle row (30)
    // becomes row 0.
    Assert.assertTrue(removed.size() == 2);
    Assert.assertEquals("Berlusconi", removed.get(0).getName());
    Assert.assertTrue(removed.get(0).getAge() == 75);
    Assert.assertEquals("Fulano", removed.get(1).getName());
    Assert.assertTrue(removed.get(1).getAge() == 50);
    Assert.assertTrue(model.getRowCount() == 1);
    Assert.assertEquals("Tiger", model.getRow(0).getName());
    Assert.assertTrue(model.getRow(0).getAge() == 30);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#getColumnById(String)}
   * com um parâmetro nulo.
   */
  @Test(expected = IllegalArgumentException.class)
  public void testGetColumnByIdNull() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // A null id is rejected with IllegalArgumentException.
    model.getColumnById(null);
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#getColumnById(String)}
   * com um identificador inválido.
   */
  @Test
  public void testGetColumnByIdInexist() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // An id that matches no column returns null rather than throwing.
    Assert.assertNull(model.getColumnById("nickname"));
  }

  /**
   * Testa a implementação do método {@link ConfigurableTableModel#getColumnById(String)}
   * com identificador válido.
   */
  @Test
  public void testGetColumnByIdSucess() {
    List<IConfigurableColumn<Person>> columns =
      new ArrayList<IConfigurableColumn<Person>>();
    columns.add(new AgeColumn("age", true, null, 0));
    columns.add(new NameColumn("name", true, null, 0));
    List<Person> people = new ArrayList<Person>();
    people.add(new Person("Berlusconi", 75));
    people.add(new Person("Tiger", 30));
    ConfigurableTableModel<Person> model =
      new ConfigurableTableModel<Person>(columns, null, people);
    // Lookup by id returns the column itself; its visibility and align match the true and 0 given
    // when it was built.
    Assert.assertNotNull(model.getColumnById("age"));
    Assert.assertTrue(model.getColumnById("age").isVisible());
    Assert.assertTrue(model.getColumnById("age").getAlign() == 0);
    Assert.assertNotNull(model.getColumnById("name"));
    Assert.assertTrue(model.getColumnById("name").isVisible());
    Assert.assertTrue(model.getColumnById("name").getAlign() == 0);
  }
}
