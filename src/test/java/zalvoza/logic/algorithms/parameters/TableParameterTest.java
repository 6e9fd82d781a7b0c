/*
 * JUnit 4 checks on TableParameter: which constructor arguments it accepts or refuses, how
 * listeners register, and how cells are read and written with bounds checks and change events. It
 * also covers adding and removing rows, and how rows are turned into command-line text, editable
 * value text and export/import maps and back. A chain of createMockTableParameter overloads builds
 * each parameter, each overload filling in one more fixed argument before the constructor. Three
 * anonymous Column factories each give real behaviour to one conversion pair. They look values up
 * in two parallel lists, so a value at position i in one list maps to position i in the other.
 * Tests that expect an exception put their follow-up assertions in finally blocks, so the state is
 * checked after the failed call and before the exception reaches JUnit.
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.ParseException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Assert;
import org.junit.Test;

/**
 * Testes unitários do parâmetro de tabela.
 */
public final class TableParameterTest {

    /**
     * Tenta criar um parâmetro válido.
     */
    @Test
    public void testTableParameter1() {
        String name = "Nome_do_parametro";
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        boolean isOptional = false;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        List<MockColumn> columns = createMockColumns();
        boolean delimitTable = false;
        boolean delimitRows = false;
        int rowCount = 10;
        // Every TableParameter built in this file passes true as the fifth argument and null for
        // the three trailing arguments. Only the name, columns, delimiters and row count vary from
        // test to test.
        TableParameter parameter = new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                                                      null, null, null);
        // A non-null rowCount of 10 makes the row count fixed, so the parameter must report
        // hasFixedRowCount() as true and getRowCount() as 10.
        boolean hasFixedRowCount = true;
        // The helper compares each argument with the matching getter. The columns are compared
        // through List.equals, so getColumns() must hold the same column objects in the same
        // order.
        assertEquals(name, label, description, isOptional, commandLinePattern, columns, delimitTable, delimitRows, rowCount, hasFixedRowCount, parameter);
    }

    /**
     * Tenta criar um parâmetro válido (opcional).
     */
    @Test
    public void testTableParameter2() {
        String name = "Nome_do_parametro";
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        // The only difference from the previous case is isOptional = true, so the helper checks
        // that isOptional() carries the flag through unchanged.
        boolean isOptional = true;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        List<MockColumn> columns = createMockColumns();
        boolean delimitTable = false;
        boolean delimitRows = false;
        int rowCount = 10;
        TableParameter parameter = new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                                                      null, null, null);
        boolean hasFixedRowCount = true;
        assertEquals(name, label, description, isOptional, commandLinePattern, columns, delimitTable, delimitRows, rowCount, hasFixedRowCount, parameter);
    }

    /**
     * Tenta criar um parâmetro com nome inválido.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testTableParameter3() {
        // Every other argument is valid, so the null name alone must trigger the
        // IllegalArgumentException that the annotation expects.
        String name = null;
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        boolean isOptional = true;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        List<MockColumn> columns = createMockColumns();
        boolean delimitTable = false;
        boolean delimitRows = false;
        int rowCount = 10;
        new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                           null, null, null);
    }

    /**
     * Tenta criar um parâmetro com rótulo inválido.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testTableParameter4() {
        String name = "Nome_do_parametro";
        // A null label with otherwise valid arguments must be refused with
        // IllegalArgumentException, just as a null name is.
        String label = null;
        String description = "Descrição do parâmetro";
        boolean isOptional = true;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        List<MockColumn> columns = createMockColumns();
        boolean delimitTable = false;
        boolean delimitRows = false;
        int rowCount = 10;
        new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                           null, null, null);
    }

    /**
     * Tenta criar um parâmetro com descrição inválida.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testTableParameter5() {
        String name = "Nome_do_parametro";
        String label = "Rótulo do parâmetro";
        // A null description is refused the same way, so name, label and description are all
        // required.
        String description = null;
        boolean isOptional = true;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        List<MockColumn> columns = createMockColumns();
        boolean delimitTable = false;
        boolean delimitRows = false;
        int rowCount = 10;
        new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                           null, null, null);
    }

    /**
     * Cria um parâmetro sem padrão para geração de linha de comando.
     */
    @Test
    public void testTableParameter6() {
        String name = "Nome_do_parametro";
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        boolean isOptional = false;
        // Unlike name, label and description, a null command-line pattern is accepted. The helper
        // then checks that getCommandLinePattern() returns null rather than a substituted default.
        String commandLinePattern = null;
        List<MockColumn> columns = createMockColumns();
        boolean delimitTable = false;
        boolean delimitRows = false;
        int rowCount = 10;
        TableParameter parameter = new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                                                      null, null, null);
        boolean hasFixedRowCount = true;
        assertEquals(name, label, description, isOptional, commandLinePattern, columns, delimitTable, delimitRows, rowCount, hasFixedRowCount, parameter);
    }

    /**
     * Verifica a tentativa de criação de uma tabela com colunas inválidas (<code>null</code>).
     */
    @Test(expected = IllegalArgumentException.class)
    public void testTableParameter7() {
        String name = "Nome_do_parametro";
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        boolean isOptional = true;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        // A null column list must make the constructor throw IllegalArgumentException before any
        // row is built.
        List<MockColumn> columns = null;
        boolean delimitTable = false;
        boolean delimitRows = false;
        int rowCount = 10;
        new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                           null, null, null);
    }

    /**
     * Verifica a tentativa de criação de uma tabela sem colunas.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testTableParameter8() {
        String name = "Nome_do_parametro";
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        boolean isOptional = true;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        // An empty but non-null list is also refused, so a table parameter needs at least one
        // column.
        List<MockColumn> columns = new LinkedList<MockColumn>();
        boolean delimitTable = false;
        boolean delimitRows = false;
        int rowCount = 10;
        new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                           null, null, null);
    }

    /**
     * Cria um parâmetro, indicando que a tabela deve ser delimitada.
     */
    @Test
    public void testTableParameter9() {
        String name = "Nome_do_parametro";
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        boolean isOptional = false;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        List<MockColumn> columns = createMockColumns();
        // Only delimitTable() is checked here. How the flag changes the output is exercised by the
        // getCommandValue tests further down, where delimitTable and delimitRows are combined.
        boolean delimitTable = true;
        boolean delimitRows = false;
        int rowCount = 10;
        TableParameter parameter = new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                                                      null, null, null);
        boolean hasFixedRowCount = true;
        assertEquals(name, label, description, isOptional, commandLinePattern, columns, delimitTable, delimitRows, rowCount, hasFixedRowCount, parameter);
    }

    /**
     * Cria um parâmetro, indicando que as linhas da tabela devem ser delimitadas.
     */
    @Test
    public void testTableParameter10() {
        String name = "Nome_do_parametro";
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        boolean isOptional = false;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        List<MockColumn> columns = createMockColumns();
        boolean delimitTable = false;
        // delimitRows is set on its own so that delimitRows() is shown not to be tied to
        // delimitTable().
        boolean delimitRows = true;
        int rowCount = 10;
        TableParameter parameter = new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                                                      null, null, null);
        boolean hasFixedRowCount = true;
        assertEquals(name, label, description, isOptional, commandLinePattern, columns, delimitTable, delimitRows, rowCount, hasFixedRowCount, parameter);
    }

    /**
     * Cria um parâmetro com quantidade de linhas variável.
     */
    @Test
    public void testTableParameter11() {
        String name = "Nome_do_parametro";
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        boolean isOptional = false;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        List<MockColumn> columns = createMockColumns();
        boolean delimitTable = false;
        boolean delimitRows = false;
        // A null row count makes the table variable-sized. It starts with no rows and grows or
        // shrinks only through createRow, removeRow, setValueAsText or importValue.
        Integer rowCount = null;
        TableParameter parameter = new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                                                      null, null, null);
        boolean hasFixedRowCount = false;
        // 0 is passed as the expected row count because a variable table starts empty.
        // hasFixedRowCount is false, which separates it from a fixed table that simply has 0 rows.
        assertEquals(name, label, description, isOptional, commandLinePattern, columns, delimitTable, delimitRows, 0, hasFixedRowCount, parameter);
    }

    /**
     * Tenta criar um parâmetro com quantidade de linhas inválida.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testTableParameter12() {
        String name = "Nome_do_parametro";
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        boolean isOptional = false;
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        List<MockColumn> columns = createMockColumns();
        boolean delimitTable = false;
        boolean delimitRows = false;
        // A fixed count of zero is refused with IllegalArgumentException. Callers that want an
        // initially empty table pass null instead, as the variable-size tests do.
        Integer rowCount = 0;
        new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                           null, null, null);
    }

    /**
     * Verifica o correto funcionamento do método
     * {@link TableParameter#addTableParameterListener(TableParameterListener)}.
     */
    @Test
    public void testAddTableParameterListener1() {
        TableParameter parameter = createMockTableParameter();
        // A freshly built parameter reports no table listeners. The comparison goes through
        // List.equals, so any empty List implementation passes.
        Assert.assertEquals(Collections.<TableParameterListener>emptyList(), parameter.getTableParameterListeners());
        MockTableParameterListener listener = new MockTableParameterListener();
        parameter.addTableParameterListener(listener);
        // After one registration the list must equal a one-element list holding exactly that
        // listener object.
        Assert.assertEquals(Arrays.asList(listener), parameter.getTableParameterListeners());
    }

    /**
     * Verifica a inserção de um ouvinte inválido.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testAddTableParameteListener2() {
        TableParameter parameter = createMockTableParameter();
        // A null listener must be refused with IllegalArgumentException.
        TableParameterListener listener = null;
        try {
            parameter.addTableParameterListener(listener);
        } finally {
            // Running in finally, this checks that the refused null was not stored before the
            // exception was thrown, so the listener list stays empty.
            Assert.assertEquals(Collections.<TableParameterListener>emptyList(), parameter.getTableParameterListeners());
        }
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#getColumns()}.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void testGetColumns1() {
        int expectedColumnCount = 3;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int i = 0; i < expectedColumnCount; i++) {
            // createMockColumn(id) uses the id string itself as the default value, so these
            // columns default to "0", "1" and "2".
            columns.add(createMockColumn(Integer.toString(i)));
        }
        TableParameter parameter = createMockTableParameter(columns);
        Assert.assertEquals(expectedColumnCount, parameter.getColumnCount());
        try {
            // getColumns() must return a read-only view: clear() has to throw
            // UnsupportedOperationException, which is the exception the test declares.
            parameter.getColumns().clear();
        } finally {
            // In finally, this confirms that the failed clear() left all 3 columns in place inside
            // the parameter.
            Assert.assertEquals(expectedColumnCount, parameter.getColumnCount());
        }
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#getItemValue(int, int)}.
     */
    @Test
    public void testGetItemValue1() {
        // Verifica se o retorno de getItemValue é correto.
        Random random = new Random();
        int expectedRowCount = 10;
        int expectedColumnCount = 3;
        int[][] defaultValues = new int[expectedRowCount][expectedColumnCount];
        for (int i = 0; i < expectedRowCount; i++) {
            for (int j = 0; j < expectedColumnCount; j++) {
                // Random ints make it unlikely that a correct result comes from a coincidental
                // constant. A mix-up between rows or columns would produce a mismatch.
                defaultValues[i][j] = random.nextInt();
            }
        }
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int j = 0; j < expectedColumnCount; j++) {
            // The column's default value is j, but every row of this table gets its own per-row
            // default right after. So j is never what the cells show here.
            MockColumn column = createMockColumn(Integer.toString(j), j);
            columns.add(column);
            for (int i = 0; i < expectedRowCount; i++) {
                // Per-row defaults are registered before the parameter is built. The fixed row
                // count of 10 therefore fills row i, column j with defaultValues[i][j] at
                // construction.
                column.addDefaultValue(i, defaultValues[i][j]);
            }
        }
        TableParameter parameter = createMockTableParameter(columns, expectedRowCount);
        for (int i = 0; i < expectedRowCount; i++) {
            for (int j = 0; j < expectedColumnCount; j++) {
                // The int is boxed to Integer for assertEquals(Object, Object), so the cell must
                // hold an Integer equal to it, not some other Number.
                Assert.assertEquals(defaultValues[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Verifica a tentativa de acesso a um item com um índice de linha negativo.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testGetItemValue2() {
        int expectedColumnCount = 3;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int j = 0; j < expectedColumnCount; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), j);
            columns.add(column);
        }
        int expectedRowCount = 5;
        TableParameter parameter = createMockTableParameter(columns, expectedRowCount);
        // The table has 5 fixed rows, and row -1 must be refused with IllegalArgumentException
        // rather than an index error from the underlying storage.
        parameter.getItemValue(-1, 1);
    }

    /**
     * Verifica a tentativa de acesso a um item com um índice de linha fora do limite.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testGetItemValue3() {
        int columnCount = 3;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int j = 0; j < columnCount; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), j);
            columns.add(column);
        }
        int expectedRowCount = 5;
        TableParameter parameter = createMockTableParameter(columns, expectedRowCount);
        // Valid row indexes run from 0 to 4, so passing the row count itself (5) is the first
        // index past the end and must also throw IllegalArgumentException.
        parameter.getItemValue(expectedRowCount, 1);
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#getTableParameterListeners()}.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void testGetTableParameterListeners1() {
        TableParameter parameter = createMockTableParameter();
        MockTableParameterListener listener = new MockTableParameterListener();
        // A listener is registered first so that the returned list is not empty. That makes the
        // read-only check, and the contents afterwards, meaningful.
        parameter.addTableParameterListener(listener);
        try {
            // getTableParameterListeners() must hand out a read-only view: clear() throws
            // UnsupportedOperationException and the registered listener survives.
            parameter.getTableParameterListeners().clear();
        } finally {
            Assert.assertEquals(Arrays.asList(listener), parameter.getTableParameterListeners());
        }
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#setItemValue(Object, int, int)} operando com valores nulos.
     */
    @Test
    public void testSetItemValue1() {
        int rowCount = 10;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        int expectedColumnCount = 3;
        for (int j = 0; j < expectedColumnCount; j++) {
            // Null defaults and no per-row defaults leave every cell of the 10 x 3 table null. The
            // assertions just below confirm this before anything is changed.
            columns.add(createMockColumn(Integer.toString(j), null));
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        for (int i = 0; i < parameter.getRowCount(); i++) {
            for (int j = 0; j < parameter.getColumnCount(); j++) {
                Assert.assertNull(parameter.getItemValue(i, j));
            }
        }
        Object newValue = "Novo_Valor";
        // This listener is a simple-parameter listener, typed on List<RowValue>, so cell edits are
        // reported as value changes of the whole parameter.
        CheckParameterListener<List<RowValue>> listener = new CheckParameterListener<List<RowValue>>();
        parameter.addSimpleParameterListener(listener);
        // allowChangeValue is called before the edit, and the test then expects exactly one
        // recorded event from the single setItemValue call.
        listener.allowChangeValue();
        int rowIndex = 0;
        int columnIndex = 0;
        // setItemValue returns true because the cell really changes, from null to "Novo_Valor".
        Assert.assertTrue(parameter.setItemValue(newValue, rowIndex, columnIndex));
        Assert.assertEquals(1, listener.getHowManyEventsOccurred());
        // Both loops start at 1, so they check the cells outside row 0 and column 0 and confirm
        // that those are still null after the edit.
        for (int i = 1; i < parameter.getRowCount(); i++) {
            for (int j = 1; j < parameter.getColumnCount(); j++) {
                Assert.assertNull(parameter.getItemValue(i, j));
            }
        }
        Assert.assertEquals(newValue, parameter.getItemValue(rowIndex, columnIndex));
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#setItemValue(Object, int, int)} operando com valores nulos.
     */
    @Test
    public void testSetItemValue2() {
        int rowCount = 10;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        int columnCount = 3;
        for (int j = 0; j < columnCount; j++) {
            columns.add(createMockColumn(Integer.toString(j), null));
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        for (int i = 0; i < parameter.getRowCount(); i++) {
            for (int j = 0; j < parameter.getColumnCount(); j++) {
                Assert.assertNull(parameter.getItemValue(i, j));
            }
        }
        Object newValue = "Novo_Valor";
        CheckParameterListener<List<RowValue>> listener = new CheckParameterListener<List<RowValue>>();
        parameter.addSimpleParameterListener(listener);
        listener.allowChangeValue();
        // This targets the last cell, row 9 and column 2, to show that the upper edge of both
        // ranges is writable.
        int rowIndex = rowCount - 1;
        int columnIndex = columnCount - 1;
        Assert.assertTrue(parameter.setItemValue(newValue, rowIndex, columnIndex));
        Assert.assertEquals(1, listener.getHowManyEventsOccurred());
        // Both loops stop one short, covering rows 0 to 8 and columns 0 to 1 for the still-null
        // check. The edited corner cell is checked separately below.
        for (int i = 0; i < parameter.getRowCount() - 1; i++) {
            for (int j = 0; j < parameter.getColumnCount() - 1; j++) {
                Assert.assertNull(parameter.getItemValue(i, j));
            }
        }
        Assert.assertEquals(newValue, parameter.getItemValue(rowIndex, columnIndex));
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#setItemValue(Object, int, int)} operando com valores nulos.
     */
    @Test
    public void testSetItemValue3() {
        Random random = new Random();
        int rowCount = 10;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        int columnCount = 3;
        int[][] defaultValues = new int[rowCount][columnCount];
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                defaultValues[i][j] = random.nextInt();
            }
        }
        for (int j = 0; j < columnCount; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), null);
            columns.add(column);
            for (int i = 0; i < rowCount; i++) {
                // Every cell gets a random per-row default while each column's own default is
                // null. Writing null into one cell is then a real change, from an Integer to null.
                column.addDefaultValue(i, defaultValues[i][j]);
            }
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        CheckParameterListener<List<RowValue>> listener = new CheckParameterListener<List<RowValue>>();
        parameter.addSimpleParameterListener(listener);
        listener.allowChangeValue();
        // Random indexes are taken with nextInt(bound), so rowIndex is in 0 to 9 and columnIndex
        // in 0 to 2, always inside the table.
        int rowIndex = random.nextInt(rowCount);
        int columnIndex = random.nextInt(columnCount);
        // Writing null over an existing value counts as a change: it returns true and fires one
        // event, just like writing a non-null value.
        Assert.assertTrue(parameter.setItemValue(null, rowIndex, columnIndex));
        Assert.assertEquals(1, listener.getHowManyEventsOccurred());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Object itemValue = parameter.getItemValue(i, j);
                // Only the chosen cell must now be null. Every other cell must still hold its
                // original random default, which shows that the write touched a single cell.
                if (i == rowIndex && j == columnIndex) {
                    Assert.assertNull(itemValue);
                } else {
                    Assert.assertEquals(defaultValues[i][j], itemValue);
                }
            }
        }
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#setItemValue(Object, int, int)} operando com valores não nulos.
     */
    @Test
    public void testSetItemValue4() {
        Random random = new Random();
        int rowCount = 10;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        int columnCount = 3;
        for (int j = 0; j < columnCount; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), null);
            columns.add(column);
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        CheckParameterListener<List<RowValue>> listener = new CheckParameterListener<List<RowValue>>();
        parameter.addSimpleParameterListener(listener);
        listener.allowChangeValue();
        int rowIndex = random.nextInt(rowCount);
        int columnIndex = random.nextInt(columnCount);
        Object newValue = "Novo_valor";
        // The reverse of the previous case: a non-null value written into an all-null table
        // returns true and fires one event.
        Assert.assertTrue(parameter.setItemValue(newValue, rowIndex, columnIndex));
        Assert.assertEquals(1, listener.getHowManyEventsOccurred());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Object itemValue = parameter.getItemValue(i, j);
                if (i == rowIndex && j == columnIndex) {
                    // The written String must come back from getItemValue as an equal object,
                    // while all other cells stay null.
                    Assert.assertEquals(newValue, itemValue);
                } else {
                    Assert.assertNull(itemValue);
                }
            }
        }
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#setItemValue(Object, int, int)} operando com valores não nulos.
     */
    @Test
    public void testSetItemValue5() {
        Random random = new Random();
        int rowCount = 10;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        int columnCount = 3;
        int[][] defaultValues = new int[rowCount][columnCount];
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                defaultValues[i][j] = random.nextInt();
            }
        }
        for (int j = 0; j < columnCount; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), null);
            columns.add(column);
            for (int i = 0; i < rowCount; i++) {
                column.addDefaultValue(i, defaultValues[i][j]);
            }
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        CheckParameterListener<List<RowValue>> listener = new CheckParameterListener<List<RowValue>>();
        // allowChangeValue is not called here, and no event is expected because the value does not
        // change.
        parameter.addSimpleParameterListener(listener);
        int rowIndex = random.nextInt(rowCount);
        int columnIndex = random.nextInt(columnCount);
        // The cell's current default is written back, boxed to an equal Integer. setItemValue
        // reports false because the old and new values are equal, so equality rather than identity
        // decides whether a change happened.
        Assert.assertFalse(parameter.setItemValue(defaultValues[rowIndex][columnIndex], rowIndex, columnIndex));
        // An unchanged value must not notify listeners, so the event count stays at 0.
        Assert.assertEquals(0, listener.getHowManyEventsOccurred());
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#setItemValue(Object, int, int)} operando com valores nulos.
     */
    @Test
    public void testSetItemValue6() {
        Random random = new Random();
        int rowCount = 10;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        int columnCount = 3;
        for (int j = 0; j < columnCount; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), null);
            columns.add(column);
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        CheckParameterListener<List<RowValue>> listener = new CheckParameterListener<List<RowValue>>();
        parameter.addSimpleParameterListener(listener);
        int rowIndex = random.nextInt(rowCount);
        int columnIndex = random.nextInt(columnCount);
        // Null written over null is also no change: the call returns false and fires no event.
        Assert.assertFalse(parameter.setItemValue(null, rowIndex, columnIndex));
        Assert.assertEquals(0, listener.getHowManyEventsOccurred());
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#setItemValue(Object, int, int)} com um índice de linha negativo.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testSetItemValue7() {
        int rowCount = 10;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        int columnCount = 3;
        for (int j = 0; j < columnCount; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), null);
            columns.add(column);
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        CheckParameterListener<List<RowValue>> listener = new CheckParameterListener<List<RowValue>>();
        parameter.addSimpleParameterListener(listener);
        try {
            // Row -1 must be refused with IllegalArgumentException. The finally block then checks
            // that the listener saw no event, so validation happens before any notification.
            parameter.setItemValue(null, -1, 0);
        } finally {
            Assert.assertEquals(0, listener.getHowManyEventsOccurred());
        }
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#setItemValue(Object, int, int)} com um índice de coluna negativo.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testSetItemValue8() {
        int rowCount = 10;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        int columnCount = 3;
        for (int j = 0; j < columnCount; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), null);
            columns.add(column);
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        CheckParameterListener<List<RowValue>> listener = new CheckParameterListener<List<RowValue>>();
        parameter.addSimpleParameterListener(listener);
        try {
            // A negative column index is checked the same way as a negative row index.
            parameter.setItemValue(null, 0, -1);
        } finally {
            Assert.assertEquals(0, listener.getHowManyEventsOccurred());
        }
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#setItemValue(Object, int, int)} com um índice de linha fora do limite.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testSetItemValue9() {
        int rowCount = 10;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        int columnCount = 3;
        for (int j = 0; j < columnCount; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), null);
            columns.add(column);
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        CheckParameterListener<List<RowValue>> listener = new CheckParameterListener<List<RowValue>>();
        parameter.addSimpleParameterListener(listener);
        try {
            // Row 10 of a 10-row table is one past the end and must be refused before any event is
            // fired.
            parameter.setItemValue(null, rowCount, 0);
        } finally {
            Assert.assertEquals(0, listener.getHowManyEventsOccurred());
        }
    }

    /**
     * Verifica o correto funcionamento do método {@link TableParameter#setItemValue(Object, int, int)} com um índice de coluna fora do limite.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testSetItemValue10() {
        int rowCount = 10;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        int columnCount = 3;
        for (int j = 0; j < columnCount; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), null);
            columns.add(column);
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        CheckParameterListener<List<RowValue>> listener = new CheckParameterListener<List<RowValue>>();
        parameter.addSimpleParameterListener(listener);
        try {
            // Column 3 of a 3-column table is one past the end, and is refused just like the row
            // case.
            parameter.setItemValue(null, 0, columnCount);
        } finally {
            Assert.assertEquals(0, listener.getHowManyEventsOccurred());
        }
    }

    /**
     * Verifica a criação de uma linha na tabela.
     */
    @Test
    public void testCreateRow1() {
        // With a null row count the table starts empty, so createRow is the only way rows appear
        // in this test.
        Integer rowCount = null;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int i = 0; i < 5; i++) {
            // Column i defaults to the Integer i and has no per-row defaults, so a new row is
            // filled from the column defaults 0 to 4.
            MockColumn column = createMockColumn(Integer.toString(i), i);
            columns.add(column);
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        Assert.assertEquals(0, parameter.getRowCount());
        CheckTableParameterListener listener = new CheckTableParameterListener();
        parameter.addTableParameterListener(listener);
        // allowCreateRow is called before createRow, and exactly one event is then expected for
        // the one row created.
        listener.allowCreateRow();
        parameter.createRow();
        Assert.assertEquals(1, listener.getHowManyEventsOccurred());
        Assert.assertEquals(1, parameter.getRowCount());
        for (int i = 0; i < columns.size(); i++) {
            Column<?> column = columns.get(i);
            // Row 0 must take each column's own default value, which is the fallback when no
            // per-row default exists for that row index.
            Assert.assertEquals(column.getDefaultValue(), parameter.getItemValue(0, i));
        }
    }

    /**
     * Verifica a criação de uma linha na tabela.
     */
    @Test
    public void testCreateRow2() {
        Integer rowCount = null;
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int i = 0; i < 5; i++) {
            // Columns with a null default produce a new row made entirely of nulls.
            MockColumn column = createMockColumn(Integer.toString(i), null);
            columns.add(column);
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        Assert.assertEquals(0, parameter.getRowCount());
        CheckTableParameterListener listener = new CheckTableParameterListener();
        parameter.addTableParameterListener(listener);
        listener.allowCreateRow();
        parameter.createRow();
        Assert.assertEquals(1, listener.getHowManyEventsOccurred());
        Assert.assertEquals(1, parameter.getRowCount());
        for (int i = 0; i < columns.size(); i++) {
            Assert.assertNull(parameter.getItemValue(0, i));
        }
    }

    /**
     * Verifica a criação de várias linhas, com valores padrão definidos por linha.
     */
    @Test
    public void testCreateRow3() {
        Integer rowCount = null;
        // Row 0 is {0, 1}, which equals the column defaults j. Rows 1 and 2 come from per-row
        // defaults, so this table checks both sources of initial values.
        int[][] expectedValues = { { 0, 1 }, { 10, 11 }, { 20, 21 } };
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int j = 0; j < 2; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), j);
            columns.add(column);
            // Per-row defaults are registered only for rows 1 and 2. createRow for row 0 must fall
            // back to the column default: 0 for column 0 and 1 for column 1.
            for (int i = 1; i < 3; i++) {
                column.addDefaultValue(i, expectedValues[i][j]);
            }
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        Assert.assertEquals(0, parameter.getRowCount());
        CheckTableParameterListener listener = new CheckTableParameterListener();
        parameter.addTableParameterListener(listener);
        listener.allowCreateRow();
        // Each createRow call must fire exactly one event, so the count climbs 1, 2, 3 in step
        // with the rows created.
        parameter.createRow();
        Assert.assertEquals(1, listener.getHowManyEventsOccurred());
        parameter.createRow();
        Assert.assertEquals(2, listener.getHowManyEventsOccurred());
        parameter.createRow();
        Assert.assertEquals(3, listener.getHowManyEventsOccurred());
        Assert.assertEquals(3, parameter.getRowCount());
        for (int i = 0; i < parameter.getRowCount(); i++) {
            for (int j = 0; j < columns.size(); j++) {
                // The new row's index picks its defaults: row 1 gets {10, 11} and row 2 gets {20,
                // 21}, matching the per-row defaults for that index.
                Assert.assertEquals(expectedValues[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Verifica a remoção de uma linha na tabela.
     */
    @Test
    public void testRemoveRow1() {
        Integer rowCount = null;
        int[][] expectedValues = { { 0, 1 }, { 10, 11 }, { 20, 21 }, { 30, 31 } };
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int j = 0; j < 2; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), j);
            columns.add(column);
            for (int i = 0; i < 4; i++) {
                // Per-row defaults for rows 0 to 3 are registered, so each of the four createRow
                // calls below fills its row from the matching expectedValues entry.
                column.addDefaultValue(i, expectedValues[i][j]);
            }
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        // The loop runs once per expected row only to count to four. The element itself is not
        // used because the defaults already decide the contents.
        for (int[] expectedValue : expectedValues) {
            parameter.createRow();
        }
        // The listener is registered after the rows are built, so only the removal below is
        // counted.
        CheckTableParameterListener listener = new CheckTableParameterListener();
        parameter.addTableParameterListener(listener);
        listener.allowRemoveRow();
        int removedRowIndex = 1;
        // Removing row 1 of 4 must leave 3 rows and fire one event.
        parameter.removeRow(removedRowIndex);
        Assert.assertEquals(1, listener.getHowManyEventsOccurred());
        Assert.assertEquals(3, parameter.getRowCount());
        for (int i = 0; i < parameter.getRowCount(); i++) {
            if (i != removedRowIndex) {
                // Removed row 1 shifts later rows up. Here i = 0 maps to original row 0 and i = 2
                // maps to original row 3, so {30, 31} must now sit at position 2. Position 1 is
                // skipped by the condition above.
                int rowIndex = i < removedRowIndex ? i : i + 1;
                for (int j = 0; j < columns.size(); j++) {
                    Assert.assertEquals(expectedValues[rowIndex][j], parameter.getItemValue(i, j));
                }
            }
        }
    }

    /**
     * Verifica a remoção da última linha.
     */
    @Test
    public void testRemoveRow2() {
        Integer rowCount = null;
        int[][] expectedValues = { { 0, 1 }, { 10, 11 }, { 20, 21 }, { 30, 31 } };
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int j = 0; j < 2; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), j);
            columns.add(column);
            for (int i = 0; i < 4; i++) {
                column.addDefaultValue(i, expectedValues[i][j]);
            }
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        for (int[] expectedValue : expectedValues) {
            parameter.createRow();
        }
        CheckTableParameterListener listener = new CheckTableParameterListener();
        parameter.addTableParameterListener(listener);
        listener.allowRemoveRow();
        // Removing the last row leaves rows 0 to 2 exactly as they were, so they are compared with
        // the first three expected rows without any shift.
        parameter.removeRow(parameter.getRowCount() - 1);
        Assert.assertEquals(1, listener.getHowManyEventsOccurred());
        Assert.assertEquals(3, parameter.getRowCount());
        for (int i = 0; i < parameter.getRowCount(); i++) {
            for (int j = 0; j < columns.size(); j++) {
                Assert.assertEquals(expectedValues[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Verifica a remoção da primeira linha.
     */
    @Test
    public void testRemoveRow3() {
        Integer rowCount = null;
        int[][] expectedValues = { { 0, 1 }, { 10, 11 }, { 20, 21 }, { 30, 31 } };
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int j = 0; j < 2; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), j);
            columns.add(column);
            for (int i = 0; i < 4; i++) {
                column.addDefaultValue(i, expectedValues[i][j]);
            }
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        for (int[] expectedValue : expectedValues) {
            parameter.createRow();
        }
        CheckTableParameterListener listener = new CheckTableParameterListener();
        parameter.addTableParameterListener(listener);
        listener.allowRemoveRow();
        // Removing row 0 shifts every remaining row up by one, so the row now at i must equal
        // original row i + 1.
        parameter.removeRow(0);
        Assert.assertEquals(1, listener.getHowManyEventsOccurred());
        Assert.assertEquals(3, parameter.getRowCount());
        for (int i = 0; i < parameter.getRowCount(); i++) {
            for (int j = 0; j < columns.size(); j++) {
                Assert.assertEquals(expectedValues[i + 1][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Verifica a tentativa de remoção de um índice inválido.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testRemoveRow4() {
        Integer rowCount = null;
        int[][] expectedValues = { { 0, 1 }, { 10, 11 }, { 20, 21 }, { 30, 31 } };
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int j = 0; j < 2; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), j);
            columns.add(column);
            for (int i = 0; i < 4; i++) {
                column.addDefaultValue(i, expectedValues[i][j]);
            }
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        for (int[] expectedValue : expectedValues) {
            parameter.createRow();
        }
        CheckTableParameterListener listener = new CheckTableParameterListener();
        parameter.addTableParameterListener(listener);
        try {
            // Row -1 must be refused with IllegalArgumentException. allowRemoveRow is never called
            // here, and no event may occur either way.
            parameter.removeRow(-1);
        } finally {
            Assert.assertEquals(0, listener.getHowManyEventsOccurred());
            // In finally, the table must still have all 4 rows with their original values, so a
            // refused removal leaves nothing half-removed.
            Assert.assertEquals(4, parameter.getRowCount());
            for (int i = 0; i < parameter.getRowCount(); i++) {
                for (int j = 0; j < columns.size(); j++) {
                    Assert.assertEquals(expectedValues[i][j], parameter.getItemValue(i, j));
                }
            }
        }
    }

    /**
     * Verifica a tentativa de remoção de um índice inválido.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testRemoveRow5() {
        Integer rowCount = null;
        int[][] expectedValues = { { 0, 1 }, { 10, 11 }, { 20, 21 }, { 30, 31 } };
        List<MockColumn> columns = new LinkedList<MockColumn>();
        for (int j = 0; j < 2; j++) {
            MockColumn column = createMockColumn(Integer.toString(j), j);
            columns.add(column);
            for (int i = 0; i < 4; i++) {
                column.addDefaultValue(i, expectedValues[i][j]);
            }
        }
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        for (int[] expectedValue : expectedValues) {
            parameter.createRow();
        }
        CheckTableParameterListener listener = new CheckTableParameterListener();
        parameter.addTableParameterListener(listener);
        try {
            // The row count itself (4) is one past the last valid row and must be refused. The
            // table stays intact, as the finally checks show.
            parameter.removeRow(parameter.getRowCount());
        } finally {
            Assert.assertEquals(0, listener.getHowManyEventsOccurred());
            Assert.assertEquals(4, parameter.getRowCount());
            for (int i = 0; i < parameter.getRowCount(); i++) {
                for (int j = 0; j < columns.size(); j++) {
                    Assert.assertEquals(expectedValues[i][j], parameter.getItemValue(i, j));
                }
            }
        }
    }

    /**
     * Verifica a tentativa de remoção de uma linha em uma tabela vazia.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testRemoveRow6() {
        Integer rowCount = null;
        List<MockColumn> columns = createMockColumns();
        TableParameter parameter = createMockTableParameter(columns, rowCount);
        CheckTableParameterListener listener = new CheckTableParameterListener();
        parameter.addTableParameterListener(listener);
        try {
            // Removing row 0 from an empty variable table is out of range and throws. The row
            // count stays at 0 and no event fires.
            parameter.removeRow(0);
        } finally {
            Assert.assertEquals(0, listener.getHowManyEventsOccurred());
            Assert.assertEquals(0, parameter.getRowCount());
        }
    }

    /**
     * Verifica as traduções dos valores feitas pelas colunas na hora de gerar a linha de comando.
     */
    @Test
    public void testGetCommandValue1() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomCommandColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomCommandColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        // Both columns get per-row defaults for rows 0 to 2, so the fixed table of 3 rows holds
        // the Integers {1, 2}, {3, 4} and {5, 6}.
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        int rowCount = 3;
        // Both delimiters are on: each row is wrapped in braces, the whole table is wrapped again,
        // and items and rows are separated by commas.
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), rowCount, true, true);
        // Each cell is translated by its column's getCommandValue. For example, column 1's Integer
        // 3 is at index 1 of its values, so it becomes "A3". Row 1 therefore renders as {A3,B4}.
        String commandLineValue = "{{A1,B2},{A3,B4},{A5,B6}}";
        Assert.assertEquals(commandLineValue, parameter.getCommandValue(null));
    }

    /**
     * Verifica as traduções dos valores feitas pelas colunas na hora de gerar a linha de comando, porém, delimitando somente as
     * linhas.
     */
    @Test
    public void testGetCommandValue2() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomCommandColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomCommandColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        int rowCount = 3;
        // Only rows are delimited here, so each row keeps its braces but no outer pair wraps the
        // list of rows.
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), rowCount, false, true);
        String commandLineValue = "{A1,B2},{A3,B4},{A5,B6}";
        Assert.assertEquals(commandLineValue, parameter.getCommandValue(null));
    }

    /**
     * Verifica as traduções dos valores feitas pelas colunas na hora de gerar a linha de comando, porém, delimitando somente a
     * tabela.
     */
    @Test
    public void testGetCommandValue3() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomCommandColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomCommandColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        int rowCount = 3;
        // Only the table is delimited: rows lose their own braces and all items run together
        // inside one outer pair.
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), rowCount, true, false);
        String commandLineValue = "{A1,B2,A3,B4,A5,B6}";
        Assert.assertEquals(commandLineValue, parameter.getCommandValue(null));
    }

    /**
     * Verifica as traduções dos valores feitas pelas colunas na hora de gerar a linha de comando, porém, sem delimitar a tabela
     * nem as linhas.
     */
    @Test
    public void testGetCommandValue4() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomCommandColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomCommandColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        int rowCount = 3;
        // With no delimiters the items of all rows are flattened into one comma-separated list, in
        // row-major order.
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), rowCount, false, false);
        String commandLineValue = "A1,B2,A3,B4,A5,B6";
        Assert.assertEquals(commandLineValue, parameter.getCommandValue(null));
    }

    /**
     * Verifica a tradução quando tabela sem linhas.
     */
    @Test
    public void testGetCommandValue5() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomCommandColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomCommandColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), null, false, false);
        String commandLineValue = null;
        Assert.assertEquals(commandLineValue, parameter.getCommandValue(null));
    }

    /**
     * Verifica as traduções dos valores feitas pelas colunas na hora de gerar o valor como texto.
     */
    @Test
    public void testGetValueAsText1() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        int rowCount = 3;
        // Both delimiter flags are false, yet the text below has both row and table braces, so
        // getValueAsText does not follow the command-line delimiter settings.
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), rowCount, false, false);
        // The columns translate through getItemValueAsText, with the same parallel-list lookup as
        // the command columns: Integer 1 becomes "A1", 2 becomes "B2", and so on.
        String valueAsText = "{{A1,B2},{A3,B4},{A5,B6}}";
        Assert.assertEquals(valueAsText, parameter.getValueAsText());
    }

    /**
     * Verifica a tradução dos valores vazios da tabela para texto.
     */
    @Test
    public void testGetValueAsText2() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), null, false, false);
        String valueAsText = null;
        Assert.assertEquals(valueAsText, parameter.getValueAsText());
    }

    /**
     * Verifica as traduções dos valores vazios da tabela para texto.
     */
    @Test
    public void testGetValueAsText3() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        // Apenas insere valores padrão nas duas colunas da primeira e na última linha
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        int rowCount = 3;
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), rowCount, false, false);
        // Null cells translate to null, which is rendered as nothing between the separators. The
        // middle row therefore appears as {,}.
        String valueAsText = "{{A1,B2},{,},{A5,B6}}";
        Assert.assertEquals(valueAsText, parameter.getValueAsText());
    }

    /**
     * Verifica as traduções dos valores vazios da tabela para texto.
     */
    @Test
    public void testGetValueAsText4() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        // Apenas insere valores padrão nas duas colunas da segunda e da última linha
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        int rowCount = 3;
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), rowCount, false, false);
        // An all-null first row renders as {,} at the start of the text, just as the middle row
        // does in the previous case.
        String valueAsText = "{{,},{A3,B4},{A5,B6}}";
        Assert.assertEquals(valueAsText, parameter.getValueAsText());
    }

    /**
     * Verifica as traduções dos valores vazios da tabela para texto.
     */
    @Test
    public void testGetValueAsText5() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        // Apenas insere valores padrão nas duas colunas da primeira e segunda linha
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        // Inicializa o parâmetro
        int rowCount = 3;
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), rowCount, false, false);
        // An all-null last row renders as {,} at the end.
        String valueAsText = "{{A1,B2},{A3,B4},{,}}";
        Assert.assertEquals(valueAsText, parameter.getValueAsText());
    }

    /**
     * Verifica as traduções dos valores vazios da tabela para texto.
     */
    @Test
    public void testGetValueAsText6() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        // Insere valores padrão de forma alternada entre as colunas
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(1, 4);
        // The defaults are staggered so each row has a different null pattern: row 0 is {null, 2},
        // row 1 is {3, 4} and row 2 is {5, null}. That checks that an empty item can sit on either
        // side of the comma.
        column2.addDefaultValue(0, 2);
        // Inicializa o parâmetro
        int rowCount = 3;
        TableParameter parameter = createMockTableParameter(Arrays.asList(column1, column2), rowCount, false, false);
        String valueAsText = "{{,B2},{A3,B4},{A5,}}";
        Assert.assertEquals(valueAsText, parameter.getValueAsText());
    }

    /**
     * Tenta carregar os valores traduzidos para uma representação em texto.
     */
    @Test
    public void testSetValueAsText1() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, null, false, false);
        String valueAsText = "{{A1,B2},{A3,B4},{A5,B6}}";
        // Parsing goes the other way through getItemValueFromText: "A1" is at index 0 of the text
        // list and becomes the Integer 1.
        parameter.setValueAsText(valueAsText);
        // Analisa os valores
        int rowCount = 3;
        int columnCount = columns.size();
        Integer[][] values = { { 1, 2 }, { 3, 4 }, { 5, 6 } };
        // The parsed text has 3 rows, so the variable table must grow to 3 rows. The column count
        // never changes.
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Assert.assertEquals(values[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Tenta carregar os valores traduzidos para uma representação em texto.
     */
    @Test
    public void testSetValueAsText2() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Adiciona valores padrão de tal maneira que eles serão desconsiderados
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, 3, false, false);
        String valueAsText = null;
        // Null text empties the table down to 0 rows, even though the row count was declared fixed
        // at 3.
        parameter.setValueAsText(valueAsText);
        // Analisa os valores
        int rowCount = 0;
        int columnCount = columns.size();
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
    }

    /**
     * Tenta carregar os valores traduzidos para uma representação em texto.
     */
    @Test
    public void testSetValueAsText3() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, null, false, false);
        String valueAsText = "{{A1,B2},{,},{A5,B6}}";
        // The mock column throws ParseException for any text not in its list, "" included. For {,}
        // to parse into two nulls, the parser must pass null, not an empty string, to the column
        // for an empty item.
        parameter.setValueAsText(valueAsText);
        // Analisa os valores
        int rowCount = 3;
        int columnCount = columns.size();
        Integer[][] values = { { 1, 2 }, { null, null }, { 5, 6 } };
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                // The middle row must hold two nulls, which mirrors how getValueAsText rendered
                // null cells as {,}.
                Assert.assertEquals(values[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Tenta carregar os valores traduzidos para uma representação em texto.
     */
    @Test
    public void testSetValueAsText4() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, null, false, false);
        String valueAsText = "{{,},{A3,B4},{A5,B6}}";
        // An empty first row must still produce a row of nulls rather than being dropped, so the
        // row count stays 3.
        parameter.setValueAsText(valueAsText);
        // Analisa os valores
        int rowCount = 3;
        int columnCount = columns.size();
        Integer[][] values = { { null, null }, { 3, 4 }, { 5, 6 } };
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Assert.assertEquals(values[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Tenta carregar os valores traduzidos para uma representação em texto.
     */
    @Test
    public void testSetValueAsText5() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, null, false, false);
        String valueAsText = "{{A1,B2},{A3,B4},{,}}";
        // An empty trailing row is likewise kept as a row of nulls.
        parameter.setValueAsText(valueAsText);
        // Analisa os valores
        int rowCount = 3;
        int columnCount = columns.size();
        Integer[][] values = { { 1, 2 }, { 3, 4 }, { null, null } };
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Assert.assertEquals(values[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Tenta carregar os valores traduzidos para uma representação em texto.
     */
    @Test
    public void testSetValueAsText6() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, null, false, false);
        String valueAsText = "{{,B2},{A3,B4},{A5,}}";
        // Staggered empty items on either side of the comma must come back as null in exactly
        // those cells.
        parameter.setValueAsText(valueAsText);
        // Analisa os valores
        int rowCount = 3;
        int columnCount = columns.size();
        Integer[][] values = { { null, 2 }, { 3, 4 }, { 5, null } };
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Assert.assertEquals(values[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Tenta carregar uma representação com caracteres inválidos.
     */
    @Test(expected = ParseException.class)
    public void testSetValueAsText7() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, null, false, false);
        // Text without braces does not form a table and must raise ParseException.
        String valueAsText = "não representa uma tabela";
        try {
            parameter.setValueAsText(valueAsText);
        } finally {
            // Analisa os valores
            int rowCount = 0;
            int columnCount = columns.size();
            // In finally: the table was empty before the call and must still have 0 rows after the
            // failed parse.
            Assert.assertEquals(rowCount, parameter.getRowCount());
            Assert.assertEquals(columnCount, parameter.getColumnCount());
        }
    }

    /**
     * Tenta carregar uma representação com caracteres inválidos.
     */
    @Test(expected = ParseException.class)
    public void testSetValueAsText8() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, null, false, false);
        // The structure is valid, but "ítem_inválido" is not in column 1's text list. The mock
        // column throws ParseException, and that exception must reach the caller.
        String valueAsText = "{{A1,B2},{ítem_inválido,B4},{A5,B6}}";
        try {
            parameter.setValueAsText(valueAsText);
        } finally {
            // Analisa os valores
            int rowCount = 0;
            int columnCount = columns.size();
            // Row {A1,B2} had already parsed before the bad item was found, yet the row count is
            // 0. A failed parse therefore leaves no partially loaded rows.
            Assert.assertEquals(rowCount, parameter.getRowCount());
            Assert.assertEquals(columnCount, parameter.getColumnCount());
        }
    }

    /**
     * Tenta carregar uma representação com caracteres inválidos.
     */
    @Test(expected = ParseException.class)
    public void testSetValueAsText9() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, null, false, false);
        // A row that is not wrapped in braces, between two valid rows, breaks the structure and
        // must raise ParseException.
        String valueAsText = "{{A1,B2},linha_inválida,{A5,B6}}";
        try {
            parameter.setValueAsText(valueAsText);
        } finally {
            // Analisa os valores
            int rowCount = 0;
            int columnCount = columns.size();
            Assert.assertEquals(rowCount, parameter.getRowCount());
            Assert.assertEquals(columnCount, parameter.getColumnCount());
        }
    }

    /**
     * Tenta carregar uma representação com uma linha com menos colunas que a tabela.
     */
    @Test(expected = ParseException.class)
    public void testSetValueAsText10() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, null, false, false);
        // The middle row has 1 item for 2 columns, and a row whose item count differs from the
        // column count must be rejected.
        String valueAsText = "{{A1,B2},{B4},{A5,B6}}";
        try {
            parameter.setValueAsText(valueAsText);
        } finally {
            // Analisa os valores
            int rowCount = 0;
            int columnCount = columns.size();
            Assert.assertEquals(rowCount, parameter.getRowCount());
            Assert.assertEquals(columnCount, parameter.getColumnCount());
        }
    }

    /**
     * Tenta carregar uma representação com caracteres inválidos.
     */
    @Test(expected = ParseException.class)
    public void testSetValueAsText11() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        TableParameter parameter = createMockTableParameter(columns, null, false, false);
        // The trailing comma gives the middle row 3 items for 2 columns, so it is rejected like a
        // short row.
        String valueAsText = "{{A1,B2},{A1,B4,},{A5,B6}}";
        try {
            parameter.setValueAsText(valueAsText);
        } finally {
            // Analisa os valores
            int rowCount = 0;
            int columnCount = columns.size();
            Assert.assertEquals(rowCount, parameter.getRowCount());
            Assert.assertEquals(columnCount, parameter.getColumnCount());
        }
    }

    /**
     * Tenta carregar uma representação sem linhas.
     */
    @Test
    public void testSetValueAsText12() throws ParseException {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomValueAsTextColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomValueAsTextColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Adiciona valores padrão de tal maneira que eles serão desconsiderados
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        int rowCount = 3;
        // The fixed row count of 3 fills rows from defaults first, so there is something for the
        // text to replace.
        TableParameter parameter = createMockTableParameter(columns, rowCount, false, false);
        String valueAsText = "{}";
        // "{}" is a table with no rows. Unlike the malformed inputs, it parses without error and
        // leaves 0 rows even though the count was declared fixed.
        parameter.setValueAsText(valueAsText);
        // Analisa os valores
        int columnCount = columns.size();
        Assert.assertEquals(0, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
    }

    /**
     * Verifica o processamento das colunas para gerar o valor a ser exportado.
     */
    @Test
    public void testExportValue1() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        int rowCount = 3;
        String name = "tabela";
        // This overload takes an explicit name because exportValue keys its map by the parameter
        // name. The helper below looks up "tabela" in the exported map.
        TableParameter parameter = createMockTableParameter(name, Arrays.asList(column1, column2), rowCount, false, false);
        // The rows follow getValueToExport: the Integers 1 and 2 of row 0 become "A1" and "B2".
        // checkExportedValue also requires the returned map to be read-only.
        checkExportedValue(parameter.exportValue(), name, new Object[] {"A1", "B2"}, new Object[] {"A3", "B4"}, new Object[] {"A5","B6"});
    }

    /**
     * Verifica o processamento das colunas para gerar o valor a ser exportado, porém, exportando uma tabela vazia.
     */
    @Test
    public void testExportValue2() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        String name = "tabela";
        // With no rows, the map must still contain the name key. It holds an empty list rather
        // than null, because the helper asserts the entry is non-null and of size 0.
        TableParameter parameter = createMockTableParameter(name, Arrays.asList(column1, column2), null, false, false);
        checkExportedValue(parameter.exportValue(), name);
    }

    /**
     * Verifica o processamento das colunas para gerar o valor a ser exportado, porém, verificando se a coluna apresenta valores
     * nulos.
     */
    @Test
    public void testExportValue3() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(2, 6);
        int rowCount = 3;
        String name = "tabela";
        TableParameter parameter = createMockTableParameter(name, Arrays.asList(column1, column2), rowCount, false, false);
        // A null cell is exported as null in the matching array slot, because getValueToExport
        // returns null for null. The row keeps its length of 2.
        checkExportedValue(parameter.exportValue(), name, new Object[] {"A1", "B2"}, new Object[] {null, null}, new Object[] {"A5","B6"});
    }

    /**
     * Verifica o processamento das colunas para gerar o valor a ser exportado, porém, verificando se a coluna apresenta valores
     * nulos.
     */
    @Test
    public void testExportValue4() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        int rowCount = 3;
        String name = "tabela";
        TableParameter parameter = createMockTableParameter(name, Arrays.asList(column1, column2), rowCount, false, false);
        checkExportedValue(parameter.exportValue(), name, new Object[] {null, null}, new Object[] {"A3", "B4"}, new Object[] {"A5","B6"});
    }

    /**
     * Verifica o processamento das colunas para gerar o valor a ser exportado, porém, verificando se a coluna apresenta valores
     * nulos.
     */
    @Test
    public void testExportValue5() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        int rowCount = 3;
        String name = "tabela";
        TableParameter parameter = createMockTableParameter(name, Arrays.asList(column1, column2), rowCount, false, false);
        checkExportedValue(parameter.exportValue(), name, new Object[] {"A1", "B2"}, new Object[] {"A3", "B4"}, new Object[] {null, null});
    }

    /**
     * Verifica o processamento das colunas para gerar o valor a ser exportado, porém, verificando se a coluna apresenta valores
     * nulos.
     */
    @Test
    public void testExportValue6() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        int rowCount = 3;
        String name = "tabela";
        TableParameter parameter = createMockTableParameter(name, Arrays.asList(column1, column2), rowCount, false, false);
        Map<String, Object> exportedMap = parameter.exportValue();
        // Null slots are kept per cell, so each exported row stays aligned with the column order.
        checkExportedValue(exportedMap, name, new Object[] {null, "B2"}, new Object[] {"A3", "B4"}, new Object[] {"A5",null});
    }

    /**
     * Verifica o processamento dos valores importados.
     */
    @Test
    public void testImportValue1() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        String name = "tabela";
        TableParameter parameter = createMockTableParameter(name, columns, null, false, false);
        // Rows go in as Object arrays under the parameter's name, in the same shape exportValue
        // produces.
        Map<String, Object> importableValue = createImportableValue(name, new Object[] {"A1", "B2"}, new Object[] {"A3", "B4"}, new Object[] {"A5","B6"});
        // importValue converts each element through the column's getValueToImport, so "A3" at
        // index 1 of column 1's export list becomes the Integer 3.
        parameter.importValue(importableValue);
        // Verifica o resultado
        int rowCount = 3;
        int columnCount = columns.size();
        Integer[][] values = { {   1,   2 },
                               {   3,   4 },
                               {   5,   6 } };
        // The variable table grows to one row per imported array.
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Assert.assertEquals(values[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Verifica o processamento dos valores importados, sendo que a tabela estava vazia.
     */
    @Test
    public void testImportValue2() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        String name = "tabela";
        TableParameter parameter = createMockTableParameter(name, columns, null, false, false);
        // An importable value with an empty row list leaves the table with 0 rows and no error.
        Map<String, Object> importableValue = createImportableValue(name);
        parameter.importValue(importableValue);
        // Verifica o resultado
        int rowCount = 0;
        int columnCount = columns.size();
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
    }

    /**
     * Verifica o processamento dos valores importados.
     */
    @Test
    public void testImportValue3() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        String name = "tabela";
        TableParameter parameter = createMockTableParameter(name, columns, null, false, false);
        Map<String, Object> importableValue = createImportableValue(name, new Object[] {"A1", "B2"}, new Object[] {null, null}, new Object[] {"A5","B6"});
        // Null import values map to null cells because getValueToImport returns null before its
        // lookup.
        parameter.importValue(importableValue);
        // Verifica o resultado
        int rowCount = 3;
        int columnCount = columns.size();
        Integer[][] values = { {   1,   2 },
                               { null, null },
                               {   5,   6 } };
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Assert.assertEquals(values[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Verifica o processamento dos valores importados.
     */
    @Test
    public void testImportValue4() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        String name = "tabela";
        TableParameter parameter = createMockTableParameter(name, columns, null, false, false);
        Map<String, Object> importableValue = createImportableValue(name, new Object[] {null, null}, new Object[] {"A3", "B4"}, new Object[] {"A5","B6"});
        // An all-null first row is imported as a real row, so the count is 3, not 2.
        parameter.importValue(importableValue);
        // Verifica o resultado
        int rowCount = 3;
        int columnCount = columns.size();
        Integer[][] values = { { null, null },
                               {   3,   4 },
                               {   5,   6 } };
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Assert.assertEquals(values[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Verifica o processamento dos valores importados.
     */
    @Test
    public void testImportValue5() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        String name = "tabela";
        TableParameter parameter = createMockTableParameter(name, columns, null, false, false);
        Map<String, Object> importableValue = createImportableValue(name, new Object[] {"A1", "B2"}, new Object[] {"A3", "B4"}, new Object[] {null, null});
        parameter.importValue(importableValue);
        // Verifica o resultado
        int rowCount = 3;
        int columnCount = columns.size();
        Integer[][] values = { {   1,   2 },
                               {   3,   4 },
                               { null, null } };
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Assert.assertEquals(values[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Verifica o processamento dos valores importados.
     */
    @Test
    public void testImportValue6() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        // Inicializa o parâmetro
        String name = "tabela";
        TableParameter parameter = createMockTableParameter(name, columns, null, false, false);
        Object[][] rows = new Object[][] { new Object[] {null, "B2"}, new Object[] {"A3", "B4"}, new Object[] {"A5", null} };
        Map<String, Object> importableValue = createImportableValue(name, rows);
        // Staggered null elements land in exactly the matching cells, which shows that import
        // keeps both row and column positions.
        parameter.importValue(importableValue);
        // Verifica o resultado
        int rowCount = 3;
        int columnCount = columns.size();
        Integer[][] values = { { null,    2 },
                               {    3,    4 },
                               {    5, null } };
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Assert.assertEquals(values[i][j], parameter.getItemValue(i, j));
            }
        }
    }

    /**
     * Verifica a importação de valores nulos.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testImportValue7() {
        TableParameter parameter = createMockTableParameter();
        Map<String, Object> importableValue = null;
        // A null map must be refused with IllegalArgumentException.
        parameter.importValue(importableValue);
    }

    /**
     * Verifica a importação de valores com um nome diferente do nome do parâmetro.
     */
    @Test
    public void testImportValue8() {
        // Cria colunas de dados
        Column<Integer> column1 = createCustomExportImportColumn("id1", null, Arrays.asList(1, 3, 5), Arrays.<Object>asList("A1", "A3", "A5"));
        Column<Integer> column2 = createCustomExportImportColumn("id2", null, Arrays.asList(2, 4, 6), Arrays.<Object>asList("B2", "B4", "B6"));
        List<Column<?>> columns = Arrays.asList(column1, column2);
        column1.addDefaultValue(0, 1);
        column1.addDefaultValue(1, 3);
        column1.addDefaultValue(2, 5);
        column2.addDefaultValue(0, 2);
        column2.addDefaultValue(1, 4);
        column2.addDefaultValue(2, 6);
        // Inicializa o parâmetro
        String name = "tabela";
        int rowCount = 3;
        int columnCount = columns.size();
        // The fixed count of 3 with per-row defaults gives the table three filled rows before the
        // import.
        TableParameter parameter = createMockTableParameter(name, columns, rowCount, false, false);
        // Força a importação sem a chave correta
        Map<String, Object> importableValue = createImportableValue("outra_tabela", new Object[] {"A8", "B7"},
                                                                                    new Object[] {"A6", "B5"},
                                                                                    new Object[] {"A4", "A3"},
                                                                                    new Object[] {"A2", "B1"},
                                                                                    new Object[] {"A0","B-1"});
        parameter.importValue(importableValue);
        // Verifica o resultado
        Assert.assertEquals(0, parameter.getRowCount());
        Assert.assertEquals(columnCount, parameter.getColumnCount());
    }

    /**
     * Verifica se o parâmetro possui os valores especificados.
     * @param name Nome do parâmetro a ser verificado.
     * @param label Rótulo especificado para o parâmetro a ser criado.
     * @param description Descrição especificada para o parâmetro a ser criado.
     * @param isOptional Indicador de opcionalidade do parâmetro.
     * @param commandLinePattern Padrão para geração da linha de comando.
     * @param columns Colunas do parâmetro.
     * @param delimitTable Indica se a tabela será delimitada ao gerar a linha de comando.
     * @param delimitRows Indica se cada linha será delimitada ao gerar a linha de comando.
     * @param rowCount Quantidade de linhas do parâmetro.
     * @param hasFixedRowCount Indica se a quantidade de linhas do parâmetro é fixa.
     * @param parameter Parâmetro a ser analisado.
     */
    private void assertEquals(String name, String label, String description, boolean isOptional, String commandLinePattern, List<? extends Column<?>> columns, boolean delimitTable, boolean delimitRows, int rowCount, boolean hasFixedRowCount, TableParameter parameter) {
        Assert.assertEquals(name, parameter.getName());
        Assert.assertEquals(label, parameter.getLabel());
        Assert.assertEquals(description, parameter.getDescription());
        Assert.assertEquals(isOptional, parameter.isOptional());
        Assert.assertEquals(commandLinePattern, parameter.getCommandLinePattern());
        // Uses List.equals, so the parameter must expose the same column objects in the same
        // order. It accepts any List type, since the declared columns here are a LinkedList.
        Assert.assertEquals(columns, parameter.getColumns());
        Assert.assertEquals(delimitTable, parameter.delimitTable());
        Assert.assertEquals(delimitRows, parameter.delimitRows());
        // For a variable table the callers pass 0 here, because such a table starts empty.
        Assert.assertEquals(rowCount, parameter.getRowCount());
        Assert.assertEquals(hasFixedRowCount, parameter.hasFixedRowCount());
    }

    /**
     * Realiza a validação do mapa gerado na exportação do valor do parâmetro.
     * @param exportedMap Mapa a ser validado.
     * @param name Nome esperado da coleção de valores.
     * @param rows Linhas esperadas da tabela.
     */
    private void checkExportedValue(Map<String, Object> exportedMap, String name, Object[]... rows) {
        // Looks the rows up under the given name. A map keyed by any other name fails at the
        // non-null check.
        Object exportedValue = exportedMap.get(name);
        Assert.assertNotNull(exportedValue);
        // The value must be a List, checked by class assignability before the unchecked cast
        // below, so that a wrong type fails as an assertion and not as a ClassCastException.
        Assert.assertTrue(List.class.isAssignableFrom(exportedValue.getClass()));
        @SuppressWarnings("unchecked")
        List<Object> exportedRowList = (List<Object>)exportedValue;
        // With no rows passed, this requires an empty list, which is how the empty-table tests
        // check that the name key is still present.
        Assert.assertEquals(rows.length, exportedRowList.size());
        for (int i = 0; i < rows.length; i++) {
            Object[] row = rows[i];
            Object exportedRowAsObject = exportedRowList.get(i);
            // Each row must be a real array, because Arrays.deepEquals below compares Object[]
            // element by element, nulls included.
            Assert.assertTrue(exportedRowAsObject.getClass().isArray());
            Object[] exportedRow = (Object[])exportedRowAsObject;
            Assert.assertTrue(Arrays.deepEquals(row, exportedRow));
        }
        try {
            // The map must be read-only. Assert.fail throws AssertionError, which this catch does
            // not intercept, so a clear() that succeeds makes the check fail.
            exportedMap.clear();
            Assert.fail();
        } catch (UnsupportedOperationException e) {
            // Operação não permitida
        }
    }

    /**
     * Cria um mapa com valores para importação.
     * @param name Nome a ser adotado para a coleção.
     * @param rows Valores da coleção.
     * @return Mapa criado.
     */
    private Map<String, Object> createImportableValue(String name, Object[]... rows) {
        // Cria a tabela
        Map<String, Object> importableValue = new HashMap<String, Object>();
        // Arrays.asList wraps the varargs rows directly, so each row array keeps its null slots as
        // given.
        List<Object[]> rowList = Arrays.asList(rows);
        importableValue.put(name, rowList);
        // The map is wrapped as read-only before the check because checkExportedValue requires
        // clear() to throw. A plain HashMap would fail that step.
        importableValue = Collections.unmodifiableMap(importableValue);
        // Reusing the export check confirms that the built input has exactly the shape exportValue
        // produces, so import and export are tested against the same format.
        checkExportedValue(importableValue, name, rows);
        return importableValue;
    }

    /**
     * Cria uma coluna para a geração da linha de comando de maneira customizada para os itens do modelo.
     * @param id Identificador da coluna.
     * @param defaultValue Valor padrão.
     * @param values Valores possíveis da coluna.
     * @param commandValues Valores utilizados ao gerar a linha de comando.
     * @return Coluna criada.
     */
    private <T> Column<T> createCustomCommandColumn(String id, T defaultValue, final List<T> values, final List<String> commandValues) {
        // The anonymous subclass fills in only getCommandValue. The other conversions return null
        // and are not exercised by the command tests.
        return new Column<T>(id, "Rótulo " + id, defaultValue, false, false) {
            public String getCommandValue(T itemValue) {
                // A null cell maps to null before the lookup, so it never reaches value.equals.
                if (itemValue == null) {
                    return null;
                }
                for (int i = 0; i < values.size(); i++) {
                    T value = values.get(i);
                    // values and commandValues are parallel lists: a match at index i returns the
                    // i-th command string. For example, 5 is at index 2 of [1, 3, 5] and gives
                    // "A5".
                    if (value.equals(itemValue)) {
                        return commandValues.get(i);
                    }
                }
                // A value outside the list fails the test immediately. The throw that follows only
                // satisfies the compiler, because Assert.fail is declared void, so the method
                // would otherwise have no return on that path.
                Assert.fail();
                throw new IllegalStateException();
            }

            public T getItemValueFromText(String itemValue) {
                return null;
            }

            public String getItemValueAsText(T itemValue) {
                return null;
            }

            public Object getValueToExport(T cellValue) {
                return null;
            }

            public T getValueToImport(Object importedValue) {
                return null;
            }
        };
    }

    /**
     * Cria uma coluna com conversão customizada dos itens do modelo para texto e vice-versa.
     * @param id Identificador da coluna.
     * @param defaultValue Valor padrão.
     * @param values Valores possíveis da coluna.
     * @param valuesAsText Valores utilizados ao gerar o valor como texto.
     * @return Coluna criada.
     */
    private <T> Column<T> createCustomValueAsTextColumn(String id, T defaultValue, final List<T> values, final List<String> valuesAsText) {
        return new Column<T>(id, "Rótulo " + id, defaultValue, false, false) {
            // Fills in the text conversion in both directions. Command, export and import return
            // null because these columns are used only by the text tests.
            public String getItemValueAsText(T itemValue) {
                if (itemValue == null) {
                    return null;
                }
                for (int i = 0; i < values.size(); i++) {
                    T value = values.get(i);
                    // Equality with the list entry picks the text, so the Integer 3 matches index
                    // 1 and yields "A3".
                    if (value.equals(itemValue)) {
                        return valuesAsText.get(i);
                    }
                }
                // A cell value outside the list fails the test, and the throw only gives the
                // compiler a terminating path.
                Assert.fail();
                throw new IllegalStateException();
            }

            public T getItemValueFromText(String itemValue) throws ParseException {
                // Null text maps straight to a null cell. This is the branch the parser relies on
                // for empty items such as {,}.
                if (itemValue == null) {
                    return null;
                }
                for (int i = 0; i < valuesAsText.size(); i++) {
                    String valueAsText = valuesAsText.get(i);
                    if (valueAsText.equals(itemValue)) {
                        return values.get(i);
                    }
                }
                // Unknown text raises ParseException, with the message pattern and the offending
                // text as its argument. The parameter's setValueAsText passes this exception on to
                // its caller.
                throw new ParseException("Ítem não encontrado.\nValor: {0}.\n", new Object[] { itemValue });
            }

            public String getCommandValue(T itemValue) {
                return null;
            }

            public Object getValueToExport(T cellValue) {
                return null;
            }

            public T getValueToImport(Object importedValue) {
                return null;
            }
        };
    }

    /**
     * Cria uma coluna com exportação e importação customizadas dos itens do modelo.
     * @param id Identificador da coluna.
     * @param defaultValue Valor padrão.
     * @param values Valores possíveis da coluna.
     * @param exportImportValues Valores utilizados ao gerar o valor para ser exportado ou importado.
     * @return Coluna criada.
     */
    private <T> Column<T> createCustomExportImportColumn(String id, T defaultValue, final List<T> values, final List<Object> exportImportValues) {
        return new Column<T>(id, "Rótulo " + id, defaultValue, false, false) {
            // Fills in only export and import. Both directions use the same parallel lists, so
            // exporting and then importing returns the original Integer.
            public Object getValueToExport(T itemValue) {
                if (itemValue == null) {
                    return null;
                }
                for (int i = 0; i < values.size(); i++) {
                    T value = values.get(i);
                    if (value.equals(itemValue)) {
                        // A value found at index i is exported as exportImportValues.get(i), so 4
                        // is at index 1 of [2, 4, 6] and becomes "B4".
                        return exportImportValues.get(i);
                    }
                }
                Assert.fail();
                throw new IllegalStateException();
            }

            public T getValueToImport(Object importedValue) {
                // A null imported element becomes a null cell without any lookup.
                if (importedValue == null) {
                    return null;
                }
                for (int i = 0; i < exportImportValues.size(); i++) {
                    Object exportImportValue = exportImportValues.get(i);
                    // Equality on the imported object picks the index, so "A5" maps back to
                    // values.get(2), which is 5.
                    if (exportImportValue.equals(importedValue)) {
                        return values.get(i);
                    }
                }
                // An imported value outside the list fails the test. That is what makes the
                // mismatched-name import test prove that no conversion happened.
                Assert.fail();
                throw new IllegalStateException();
            }

            public String getItemValueAsText(T itemValue) {
                return null;
            }

            public T getItemValueFromText(String itemValue) {
                return null;
            }

            public String getCommandValue(T itemValue) {
                return null;
            }
        };
    }

    /**
     * Cria uma coleção de colunas.
     */
    private List<MockColumn> createMockColumns() {
        List<MockColumn> columns = new LinkedList<MockColumn>();
        // Ten columns with ids "0" to "9", each defaulting to its own index as an Integer.
        for (int i = 0; i < 10; i++) {
            String id = Integer.toString(i);
            MockColumn mockColumn = createMockColumn(id, i);
            columns.add(mockColumn);
        }
        return columns;
    }

    /**
     * Cria uma coluna.
     * @param id Identificador da coluna.
     */
    private MockColumn createMockColumn(String id) {
        // The id string doubles as the default value, so a column made this way defaults to the
        // String "0", "1", and so on.
        MockColumn mockColumn = createMockColumn(id, id);
        return mockColumn;
    }

    /**
     * Cria uma coluna.
     * @param id Identificador da coluna.
     * @param defaultValue Valor padrão da coluna.
     */
    private MockColumn createMockColumn(String id, Object defaultValue) {
        String label = "Rótulo " + id;
        // Mock columns are created optional and editable, unlike the anonymous columns, which pass
        // false for both constructor flags.
        boolean isOptional = true;
        boolean isEditable = true;
        MockColumn mockColumn = new MockColumn(id, label, defaultValue, isOptional, isEditable);
        return mockColumn;
    }

    /**
     * Cria um parâmetro de tabela.
     */
    private TableParameter createMockTableParameter() {
        List<MockColumn> columns = createMockColumns();
        // The no-argument form gives 10 columns in a fixed table of 10 rows.
        return createMockTableParameter(columns);
    }

    /**
     * Cria um parâmetro de tabela.
     * @param columns Colunas utilizadas na criação do parâmetro.
     */
    private TableParameter createMockTableParameter(List<? extends Column<?>> columns) {
        // The default fixed row count is 10, so callers that only supply columns get a table
        // already filled from column or per-row defaults.
        int rowCount = 10;
        return createMockTableParameter(columns, rowCount);
    }

    /**
     * Cria um parâmetro de tabela.
     * @param columns Colunas utilizadas na criação do parâmetro.
     * @param rowCount Número de linhas.
     */
    private TableParameter createMockTableParameter(List<? extends Column<?>> columns, Integer rowCount) {
        boolean delimitTable = false;
        // The delimiters default to off, and that matters only to the command-value tests, which
        // pass them explicitly.
        boolean delimitRows = false;
        return createMockTableParameter(columns, rowCount, delimitTable, delimitRows);
    }

    /**
     * Cria um parâmetro de tabela.
     * @param columns Colunas utilizadas na criação do parâmetro.
     * @param rowCount Número de linhas.
     * @param delimitTable Indica se a tabela será delimitada.
     * @param delimitRows Indica se cada linha será delimitada.
     */
    private TableParameter createMockTableParameter(List<? extends Column<?>> columns, Integer rowCount, boolean delimitTable, boolean delimitRows) {
        String name = "Nome_do_parametro";
        // This is the same name used in the constructor tests. Export and import tests call the
        // next overload directly to control the map key.
        return createMockTableParameter(name, columns, rowCount, delimitTable, delimitRows);
    }

    /**
     * Cria um parâmetro de tabela.
     * @param name Nome do parâmetro.
     * @param columns Colunas utilizadas na criação do parâmetro.
     * @param rowCount Número de linhas.
     * @param delimitTable Indica se a tabela será delimitada.
     * @param delimitRows Indica se cada linha será delimitada.
     */
    private TableParameter createMockTableParameter(String name, List<? extends Column<?>> columns, Integer rowCount, boolean delimitTable, boolean delimitRows) {
        String commandLinePattern = "--$NOME_DO_PARAMETRO $VALOR_DO_PARAMETRO";
        String label = "Rótulo do parâmetro";
        String description = "Descrição do parâmetro";
        boolean isOptional = false;
        // The end of the overload chain. Every helper-built parameter gets this fixed pattern,
        // label and description and is non-optional, so only name, columns, row count and
        // delimiters differ between tests.
        TableParameter parameter = new TableParameter(name, label, description, isOptional, true, commandLinePattern, columns, delimitTable, delimitRows, rowCount,
                                                      null, null, null);
        return parameter;
    }
}
