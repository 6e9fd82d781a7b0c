/*
 * Exercises ParameterGroup as a container of parameters by building groups, adding input file,
 * output file, text, mock simple and nested group parameters, then checking what each accessor
 * reports. The tests pin down the construction rules (a required name, a label and a collapsible
 * flag) and how addParameter reports new and repeated additions. They also check how the filtered
 * views of input file, output file and simple parameters are gathered across nested groups, and
 * that every returned collection refuses modification. Equality, hashing and string form are
 * checked against the group name, and a final test sends a populated group through Java
 * serialization and compares the copy. Each test builds its own groups, so no state is shared
 * between them.
 */
package zalvoza.logic.algorithms.parameters;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

/**
 * JUnit 4 test class; every test method creates fresh ParameterGroup instances, so the order in
 * which the runner calls them does not matter.
 */
public final class ParameterGroupTest {

    /**
     * Checks the one-argument constructor: the given string becomes the name, a label is present,
     * all parameter views start empty, and a new group reports itself neither visible nor
     * collapsible. Later tests rely on this empty starting point when they compare views against
     * freshly built expected collections.
     */
    @Test
    public void testParameterGroup1() {
        String name = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(name);
        Assert.assertNotNull(parameterGroup.getName());
        Assert.assertEquals(name, parameterGroup.getName());
        Assert.assertNotNull(parameterGroup.getLabel());
        Assert.assertEquals(name, parameterGroup.getName());
        Assert.assertNotNull(parameterGroup.getInputFileParameters());
        Assert.assertTrue(parameterGroup.getInputFileParameters().isEmpty());
        Assert.assertNotNull(parameterGroup.getOutputFileParameters());
        Assert.assertTrue(parameterGroup.getOutputFileParameters().isEmpty());
        Assert.assertNotNull(parameterGroup.getParameters());
        Assert.assertTrue(parameterGroup.getParameters().isEmpty());
        Assert.assertNotNull(parameterGroup.getParameters());
        Assert.assertTrue(parameterGroup.getParameters().isEmpty());
        // A group with no members is not visible; testAddParameter1 shows the same flag turning
        // true once file parameters are added.
        Assert.assertFalse(parameterGroup.isVisible());
        // The one-argument constructor leaves the collapsible flag off; only the three-argument
        // form with true turns it on, as testParameterGroupCollapsible shows.
        Assert.assertFalse(parameterGroup.isCollapsible());
    }

    /**
     * A null name is rejected at construction with IllegalArgumentException, so no group can be
     * built without a name.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testParameterGroup2() {
        new ParameterGroup(null);
    }

    /**
     * Checks the three-argument constructor: the first argument becomes the name returned by
     * getName, the second the label, and the third, false here, leaves isCollapsible false. Unlike
     * the one-argument case, name and label differ here, so this test is the one that shows they
     * are stored separately.
     */
    @Test
    public void testParameterGroupWithId() {
        String label = "Nome do grupo";
        String id = "Id do grupo";

        ParameterGroup parameterGroup = new ParameterGroup(id, label, false);
        Assert.assertNotNull(parameterGroup.getName());
        Assert.assertEquals(id, parameterGroup.getName());
        Assert.assertNotNull(parameterGroup.getLabel());
        Assert.assertEquals(label, parameterGroup.getLabel());
        Assert.assertNotNull(parameterGroup.getInputFileParameters());
        Assert.assertTrue(parameterGroup.getInputFileParameters().isEmpty());
        Assert.assertNotNull(parameterGroup.getOutputFileParameters());
        Assert.assertTrue(parameterGroup.getOutputFileParameters().isEmpty());
        Assert.assertNotNull(parameterGroup.getParameters());
        Assert.assertTrue(parameterGroup.getParameters().isEmpty());
        Assert.assertNotNull(parameterGroup.getParameters());
        Assert.assertTrue(parameterGroup.getParameters().isEmpty());
        Assert.assertFalse(parameterGroup.isVisible());
        Assert.assertFalse(parameterGroup.isCollapsible());
    }

    /**
     * Same arguments as the previous test except the final flag is true, which is what makes
     * isCollapsible return true; visibility still stays false because no parameters are added.
     */
    @Test
    public void testParameterGroupCollapsible() {
        String label = "Nome do grupo";
        String id = "Id do grupo";

        ParameterGroup parameterGroup = new ParameterGroup(id, label, true);
        Assert.assertNotNull(parameterGroup.getName());
        Assert.assertEquals(id, parameterGroup.getName());
        Assert.assertNotNull(parameterGroup.getLabel());
        Assert.assertEquals(label, parameterGroup.getLabel());
        Assert.assertNotNull(parameterGroup.getInputFileParameters());
        Assert.assertTrue(parameterGroup.getInputFileParameters().isEmpty());
        Assert.assertNotNull(parameterGroup.getOutputFileParameters());
        Assert.assertTrue(parameterGroup.getOutputFileParameters().isEmpty());
        Assert.assertNotNull(parameterGroup.getParameters());
        Assert.assertTrue(parameterGroup.getParameters().isEmpty());
        Assert.assertNotNull(parameterGroup.getParameters());
        Assert.assertTrue(parameterGroup.getParameters().isEmpty());
        Assert.assertFalse(parameterGroup.isVisible());
        Assert.assertTrue(parameterGroup.isCollapsible());
    }

    /**
     * toString returns exactly the group name, so a group shown through its string form reads
     * "Nome do grupo" here rather than a default object text.
     */
    @Test
    public void testToString() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);
        Assert.assertNotNull(parameterGroup.toString());
        Assert.assertEquals(groupName, parameterGroup.toString());
    }

    /**
     * Adds ten input file parameters, each a new object, and checks that every one is accepted,
     * that getParameters and getInputFileParameters list them in insertion order, and that the
     * output view stays empty.
     */
    @Test
    public void testAddParameter1() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        List<Parameter<?>> parameters = new ArrayList<>();
        List<InputFileParameter> inputFileParameters = new LinkedList<>();

        for (int i = 0; i < 10; i++) {
            // The loop index appended by StringBuilder gives names from "Nome do parâmetro 0" to
            // "Nome do parâmetro 9", so no two of the ten parameters share a name, label or
            // description.
            String parameterName = new StringBuilder("Nome do parâmetro ").append(i).toString();
            String parameterLabel = new StringBuilder("Rótulo do parâmetro ").append(i).toString();
            String parameterDescription = new StringBuilder("Descrição do parâmetro ").append(i).toString();
            InputFileParameter parameter = new InputFileParameter(parameterName, parameterLabel, parameterDescription, null, true, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);
            // Each call must return true because each parameter is a distinct object with distinct
            // strings; a false here would mean the group treated a new parameter as a repeat.
            Assert.assertTrue(parameterGroup.addParameter(parameter));
            parameters.add(parameter);
            inputFileParameters.add(parameter);
        }
        // ArrayList.equals compares element by element with any List, so this passes only if
        // getParameters returns a list holding the ten parameters in the order they were added.
        Assert.assertEquals(parameters, parameterGroup.getParameters());
        // The input file view must list the same ten objects in insertion order; the LinkedList
        // only serves as the expected value, since List equality ignores the concrete list class.
        Assert.assertEquals(inputFileParameters, parameterGroup.getInputFileParameters());
        // No output file parameter was added, so the output view must be an empty list.
        Assert.assertEquals(new LinkedList<OutputFileParameter>(), parameterGroup.getOutputFileParameters());
        // Adding file parameters turns the group visible, in contrast with the fresh group in
        // testParameterGroup1, which reports false.
        Assert.assertTrue(parameterGroup.isVisible());
    }

    /**
     * Adds the very same InputFileParameter instance twice: the first call returns true, the
     * second returns false and leaves the group as it was.
     */
    @Test
    public void testAddParameter2() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        String parameterName = "Nome do parâmetro";
        String parameterLabel = "Rótulo do parâmetro";
        String parameterDescription = "Descrição do parâmetro";
        InputFileParameter parameter = new InputFileParameter(parameterName, parameterLabel, parameterDescription, null, true, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);
        Assert.assertTrue(parameterGroup.addParameter(parameter));

        List<Parameter<?>> parameters = new ArrayList<>();
        parameters.add(parameter);

        List<InputFileParameter> inputFileParameters = new LinkedList<>();
        inputFileParameters.add(parameter);

        // The repeat call must return false, and the assertions below show the parameter still
        // appears only once, so a duplicate is neither stored twice nor reported with an
        // exception.
        Assert.assertFalse(parameterGroup.addParameter(parameter));

        Assert.assertEquals(parameters, parameterGroup.getParameters());
        Assert.assertEquals(inputFileParameters, parameterGroup.getInputFileParameters());
        Assert.assertEquals(new LinkedList<OutputFileParameter>(), parameterGroup.getOutputFileParameters());
        Assert.assertTrue(parameterGroup.isVisible());
    }

    /**
     * Mirror of testAddParameter1 for output file parameters: ten distinct ones are accepted in
     * order, all land in getParameters and getOutputFileParameters, and the input view stays
     * empty.
     */
    @Test
    public void testAddParameter3() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        List<Parameter<?>> parameters = new ArrayList<>();
        List<OutputFileParameter> outputFileParameters = new LinkedList<>();

        for (int i = 0; i < 10; i++) {
            String parameterName = new StringBuilder("Nome do parâmetro ").append(i).toString();
            String parameterLabel = new StringBuilder("Rótulo do parâmetro ").append(i).toString();
            String parameterDescription = new StringBuilder("Descrição do parâmetro ").append(i).toString();
            // OutputFileParameter takes one more trailing boolean than InputFileParameter; the
            // last two arguments are both false here and in every other output file parameter in
            // this class.
            OutputFileParameter parameter = new OutputFileParameter(parameterName, parameterLabel, parameterDescription, null, true, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);
            Assert.assertTrue(parameterGroup.addParameter(parameter));
            parameters.add(parameter);
            outputFileParameters.add(parameter);
        }
        Assert.assertEquals(parameters, parameterGroup.getParameters());
        Assert.assertEquals(outputFileParameters, parameterGroup.getOutputFileParameters());
        Assert.assertEquals(new LinkedList<InputFileParameter>(), parameterGroup.getInputFileParameters());
        Assert.assertTrue(parameterGroup.isVisible());
    }

    /**
     * Duplicate-instance check for an output file parameter, following the same steps as
     * testAddParameter2: true on the first add, false on the second, and one stored entry.
     */
    @Test
    public void testAddParameter4() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        String parameterName = "Nome do parâmetro";
        String parameterLabel = "Rótulo do parâmetro";
        String parameterDescription = "Descrição do parâmetro";
        OutputFileParameter parameter = new OutputFileParameter(parameterName, parameterLabel, parameterDescription, null, true, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);
        Assert.assertTrue(parameterGroup.addParameter(parameter));

        List<Parameter<?>> parameters = new ArrayList<>();
        parameters.add(parameter);

        List<OutputFileParameter> outputFileParameters = new LinkedList<>();
        outputFileParameters.add(parameter);

        Assert.assertFalse(parameterGroup.addParameter(parameter));

        Assert.assertEquals(parameters, parameterGroup.getParameters());
        Assert.assertEquals(outputFileParameters, parameterGroup.getOutputFileParameters());
        Assert.assertEquals(new LinkedList<InputFileParameter>(), parameterGroup.getInputFileParameters());
        Assert.assertTrue(parameterGroup.isVisible());
    }

    /**
     * Adds ten TextParameter instances and checks that they appear in getParameters in order and
     * in getSimpleParameters, while both file views stay empty.
     */
    @Test
    public void testAddParameter5() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        List<Parameter<?>> parameters = new ArrayList<>();
        Set<SimpleParameter<?>> simpleParameters = new HashSet<>();

        for (int i = 0; i < 10; i++) {
            String parameterName = new StringBuilder("Nome do parâmetro ").append(i).toString();
            String parameterLabel = new StringBuilder("Rótulo do parâmetro ").append(i).toString();
            String parameterDescription = new StringBuilder("Descrição do parâmetro ").append(i).toString();
            String parameterDefaultValue = new StringBuilder("Valor-padrão do parâmetro ").append(i).toString();
            // TextParameter receives a default value string as its fourth argument, the position
            // where the file parameters in this class are given null.
            SimpleParameter<?> parameter = new TextParameter(parameterName, parameterLabel, parameterDescription, parameterDefaultValue, true, true, null, null);
            Assert.assertTrue(parameterGroup.addParameter(parameter));
            parameters.add(parameter);
            simpleParameters.add(parameter);
        }
        Assert.assertEquals(parameters, parameterGroup.getParameters());
        // The expected value is a HashSet, and Set equality needs the other side to be a Set with
        // the same members, so getSimpleParameters must return a Set; order is not checked here,
        // unlike with getParameters.
        Assert.assertEquals(simpleParameters, parameterGroup.getSimpleParameters());
        Assert.assertEquals(new LinkedList<OutputFileParameter>(), parameterGroup.getOutputFileParameters());
        Assert.assertEquals(new LinkedList<InputFileParameter>(), parameterGroup.getInputFileParameters());
        Assert.assertTrue(parameterGroup.isVisible());
    }

    /**
     * Duplicate-instance check for a text parameter: the second addParameter call returns false
     * and the group still holds a single entry in both getParameters and getSimpleParameters.
     */
    @Test
    public void testAddParameter6() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        String parameterName = "Nome do parâmetro";
        String parameterLabel = "Rótulo do parâmetro";
        String parameterDescription = "Descrição do parâmetro";
        String parameterDefaultValue = "Valor-padrão do parâmetro";
        SimpleParameter<?> parameter = new TextParameter(parameterName, parameterLabel, parameterDescription, parameterDefaultValue, true, true, null, null);
        Assert.assertTrue(parameterGroup.addParameter(parameter));

        List<Parameter<?>> parameters = new ArrayList<>();
        parameters.add(parameter);

        Set<SimpleParameter<?>> simpleParameters = new HashSet<>();
        simpleParameters.add(parameter);

        Assert.assertFalse(parameterGroup.addParameter(parameter));

        Assert.assertEquals(parameters, parameterGroup.getParameters());
        Assert.assertEquals(simpleParameters, parameterGroup.getSimpleParameters());
        Assert.assertEquals(new LinkedList<OutputFileParameter>(), parameterGroup.getOutputFileParameters());
        Assert.assertEquals(new LinkedList<InputFileParameter>(), parameterGroup.getInputFileParameters());
        Assert.assertTrue(parameterGroup.isVisible());
    }

    /**
     * A group can itself be added to another group: the child appears as a member in
     * getParameters, yet an empty child contributes nothing to the simple, input file or output
     * file views.
     */
    @Test
    public void testAddParameter7() {
        String parentGroupName = "Grupo pai";
        ParameterGroup parameterGroup = new ParameterGroup(parentGroupName);

        String childGroupName = "Grupo filho";
        ParameterGroup childGroup = new ParameterGroup(childGroupName);

        Assert.assertTrue(parameterGroup.addParameter(childGroup));
        List<Parameter<?>> parameters = new ArrayList<>();
        parameters.add(childGroup);

        Assert.assertEquals(parameters, parameterGroup.getParameters());
        Assert.assertEquals(new HashSet<>(), parameterGroup.getSimpleParameters());
        Assert.assertEquals(new LinkedList<OutputFileParameter>(), parameterGroup.getOutputFileParameters());
        Assert.assertEquals(new LinkedList<InputFileParameter>(), parameterGroup.getInputFileParameters());
        // The parent stays invisible because its only member is an empty child group, so adding a
        // member alone does not make a group visible, unlike adding the file and text parameters
        // in the earlier tests.
        Assert.assertFalse(parameterGroup.isVisible());
    }

    /**
     * Adding the same child group instance twice returns true then false, and the child is listed
     * once, so repeats are detected for nested groups as they are for plain parameters.
     */
    @Test
    public void testAddParameter8() {
        String parentGroupName = "Grupo pai";
        ParameterGroup parameterGroup = new ParameterGroup(parentGroupName);

        String childGroupName = "Grupo filho";
        ParameterGroup childGroup = new ParameterGroup(childGroupName);

        Assert.assertTrue(parameterGroup.addParameter(childGroup));
        Assert.assertFalse(parameterGroup.addParameter(childGroup));
        List<Parameter<?>> parameters = new ArrayList<>();
        parameters.add(childGroup);

        Assert.assertEquals(parameters, parameterGroup.getParameters());
        Assert.assertEquals(new HashSet<>(), parameterGroup.getSimpleParameters());
        Assert.assertEquals(new LinkedList<OutputFileParameter>(), parameterGroup.getOutputFileParameters());
        Assert.assertEquals(new LinkedList<InputFileParameter>(), parameterGroup.getInputFileParameters());
        Assert.assertFalse(parameterGroup.isVisible());
    }

    /**
     * addParameter rejects null with IllegalArgumentException instead of storing it.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testAddParameter9() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);
        parameterGroup.addParameter(null);
    }

    /**
     * getParameters returns a read-only view: calling clear on it throws
     * UnsupportedOperationException, so the returned list cannot be used to remove members.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void testGetParameters() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);
        parameterGroup.getParameters().clear();
    }

    /**
     * The input file view refuses modification in the same way, even when it is empty.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void testGetInputFileParameters1() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);
        parameterGroup.getInputFileParameters().clear();
    }

    /**
     * Two input file parameters added directly to the group are reported by getInputFileParameters
     * in the order they were added.
     */
    @Test
    public void testGetInputFileParameters2() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        // These parameters pass false as the fifth constructor argument where testAddParameter1
        // passed true; the input file view includes them either way.
        InputFileParameter parameter1 = new InputFileParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);
        InputFileParameter parameter2 = new InputFileParameter("Nome do parâmetro 2", "Rótulo do parâmetro 2", "Descrição do parâmetro 2", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);

        List<InputFileParameter> parameters = new LinkedList<>();
        parameters.add(parameter1);
        parameters.add(parameter2);

        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);

        Assert.assertEquals(parameters, parameterGroup.getInputFileParameters());
    }

    /**
     * A mock simple parameter added first is left out of the input file view, which holds only
     * parameter2 and parameter3 in that order, so the view picks out input file parameters and
     * skips the others.
     */
    @Test
    public void testGetInputFileParameters3() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        SimpleParameter<?> parameter1 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        InputFileParameter parameter2 = new InputFileParameter("Nome do parâmetro 2", "Rótulo do parâmetro 2", "Descrição do parâmetro 2", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);
        InputFileParameter parameter3 = new InputFileParameter("Nome do parâmetro 3", "Rótulo do parâmetro 3", "Descrição do parâmetro 3", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);

        List<InputFileParameter> parameters = new LinkedList<>();
        parameters.add(parameter2);
        parameters.add(parameter3);

        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);
        parameterGroup.addParameter(parameter3);

        Assert.assertEquals(parameters, parameterGroup.getInputFileParameters());
    }

    /**
     * Nesting case: parameter4 and parameter5 live only in the child group, yet the parent's input
     * file view contains them. The expected order 2, 3, 4, 5 matches the order of members in the
     * parent, where the child was added last, so the child's entries follow the parent's own.
     */
    @Test
    public void testGetInputFileParameters4() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        SimpleParameter<?> parameter1 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        InputFileParameter parameter2 = new InputFileParameter("Nome do parâmetro 2", "Rótulo do parâmetro 2", "Descrição do parâmetro 2", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);
        InputFileParameter parameter3 = new InputFileParameter("Nome do parâmetro 3", "Rótulo do parâmetro 3", "Descrição do parâmetro 3", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);
        InputFileParameter parameter4 = new InputFileParameter("Nome do parâmetro 4", "Rótulo do parâmetro 4", "Descrição do parâmetro 4", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);
        InputFileParameter parameter5 = new InputFileParameter("Nome do parâmetro 5", "Rótulo do parâmetro 5", "Descrição do parâmetro 5", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);

        ParameterGroup childGroup = new ParameterGroup("Grupo filho");
        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);
        parameterGroup.addParameter(parameter3);
        childGroup.addParameter(parameter4);
        childGroup.addParameter(parameter5);
        parameterGroup.addParameter(childGroup);

        List<InputFileParameter> parameters = new LinkedList<>();
        parameters.add(parameter2);
        parameters.add(parameter3);
        parameters.add(parameter4);
        parameters.add(parameter5);

        Assert.assertEquals(parameters, parameterGroup.getInputFileParameters());
    }

    /**
     * Here the empty child group is added before the file parameters, and the view still returns
     * parameter2 and parameter3 in order, so an empty nested group adds nothing and does not
     * disturb ordering. parameter2 is built with the same name, label and description as the mock
     * parameter1, and the assertion still expects it in the input file view.
     */
    @Test
    public void testGetInputFileParameters5() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        SimpleParameter<?> parameter1 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        InputFileParameter parameter2 = new InputFileParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);
        InputFileParameter parameter3 = new InputFileParameter("Nome do parâmetro 2", "Rótulo do parâmetro 2", "Descrição do parâmetro 2", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);

        ParameterGroup childGroup = new ParameterGroup("Grupo filho");
        parameterGroup.addParameter(childGroup);

        List<InputFileParameter> parameters = new LinkedList<>();
        parameters.add(parameter2);
        parameters.add(parameter3);

        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);
        parameterGroup.addParameter(parameter3);

        Assert.assertEquals(parameters, parameterGroup.getInputFileParameters());
    }

    /**
     * Same read-only check as testGetInputFileParameters1, applied to the output file view.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void testGetOutputFileParameters1() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);
        parameterGroup.getOutputFileParameters().clear();
    }

    /**
     * Two output file parameters come back from getOutputFileParameters in insertion order.
     */
    @Test
    public void testGetOutputFileParameters2() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        OutputFileParameter parameter1 = new OutputFileParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);
        OutputFileParameter parameter2 = new OutputFileParameter("Nome do parâmetro 2", "Rótulo do parâmetro 2", "Descrição do parâmetro 2", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);

        List<OutputFileParameter> parameters = new LinkedList<>();
        parameters.add(parameter1);
        parameters.add(parameter2);

        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);

        Assert.assertEquals(parameters, parameterGroup.getOutputFileParameters());
    }

    /**
     * The mock simple parameter is skipped by the output file view, leaving parameter2 and
     * parameter3 in the order they were added.
     */
    @Test
    public void testGetOutputFileParameters3() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        SimpleParameter<?> parameter1 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        OutputFileParameter parameter2 = new OutputFileParameter("Nome do parâmetro 2", "Rótulo do parâmetro 2", "Descrição do parâmetro 2", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);
        OutputFileParameter parameter3 = new OutputFileParameter("Nome do parâmetro 3", "Rótulo do parâmetro 3", "Descrição do parâmetro 3", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);

        List<OutputFileParameter> parameters = new LinkedList<>();
        parameters.add(parameter2);
        parameters.add(parameter3);

        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);
        parameterGroup.addParameter(parameter3);

        Assert.assertEquals(parameters, parameterGroup.getOutputFileParameters());
    }

    /**
     * Output counterpart of testGetInputFileParameters4: the child group's parameter4 and
     * parameter5 are gathered into the parent's output file view after the parent's own parameter2
     * and parameter3.
     */
    @Test
    public void testGetOutputFileParameters4() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        SimpleParameter<?> parameter1 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        OutputFileParameter parameter2 = new OutputFileParameter("Nome do parâmetro 2", "Rótulo do parâmetro 2", "Descrição do parâmetro 2", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);
        OutputFileParameter parameter3 = new OutputFileParameter("Nome do parâmetro 3", "Rótulo do parâmetro 3", "Descrição do parâmetro 3", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);
        OutputFileParameter parameter4 = new OutputFileParameter("Nome do parâmetro 4", "Rótulo do parâmetro 4", "Descrição do parâmetro 4", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);
        OutputFileParameter parameter5 = new OutputFileParameter("Nome do parâmetro 5", "Rótulo do parâmetro 5", "Descrição do parâmetro 5", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);

        ParameterGroup childGroup = new ParameterGroup("Grupo filho");
        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);
        parameterGroup.addParameter(parameter3);
        childGroup.addParameter(parameter4);
        childGroup.addParameter(parameter5);
        parameterGroup.addParameter(childGroup);

        List<OutputFileParameter> parameters = new LinkedList<>();
        parameters.add(parameter2);
        parameters.add(parameter3);
        parameters.add(parameter4);
        parameters.add(parameter5);

        Assert.assertEquals(parameters, parameterGroup.getOutputFileParameters());
    }

    /**
     * Output counterpart of testGetInputFileParameters5: an empty child added first changes
     * nothing, and parameter2, whose name, label and description match the mock parameter1, is
     * still expected in the view.
     */
    @Test
    public void testGetOutputFileParameters5() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        SimpleParameter<?> parameter1 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        OutputFileParameter parameter2 = new OutputFileParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);
        OutputFileParameter parameter3 = new OutputFileParameter("Nome do parâmetro 2", "Rótulo do parâmetro 2", "Descrição do parâmetro 2", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);

        ParameterGroup childGroup = new ParameterGroup("Grupo filho");
        parameterGroup.addParameter(childGroup);

        List<OutputFileParameter> parameters = new LinkedList<>();
        parameters.add(parameter2);
        parameters.add(parameter3);

        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);
        parameterGroup.addParameter(parameter3);

        Assert.assertEquals(parameters, parameterGroup.getOutputFileParameters());
    }

    /**
     * getSimpleParameters returns a set that throws UnsupportedOperationException on clear,
     * matching the other views.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void testGetSimpleParameters1() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);
        parameterGroup.getSimpleParameters().clear();
    }

    /**
     * Both mocks are built from identical arguments, and the expected HashSet is compared with the
     * group's set through Set equality, so the outcome rests on the equality MockSimpleParameter
     * defines.
     */
    @Test
    public void testGetSimpleParameters2() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        SimpleParameter<?> parameter1 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        SimpleParameter<?> parameter2 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);

        Set<SimpleParameter<?>> parameters = new HashSet<>();
        parameters.add(parameter1);
        parameters.add(parameter2);

        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);

        Assert.assertEquals(parameters, parameterGroup.getSimpleParameters());
    }

    /**
     * The expected set is built only from parameter2 and parameter3 although three mocks are
     * added; since all three share the same arguments, whether the set comparison tells them apart
     * rests on how MockSimpleParameter defines equality.
     */
    @Test
    public void testGetSimpleParameters3() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        SimpleParameter<?> parameter1 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        SimpleParameter<?> parameter2 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        SimpleParameter<?> parameter3 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);

        Set<SimpleParameter<?>> parameters = new HashSet<>();
        parameters.add(parameter2);
        parameters.add(parameter3);

        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);
        parameterGroup.addParameter(parameter3);

        Assert.assertEquals(parameters, parameterGroup.getSimpleParameters());
    }

    /**
     * Nesting case for simple parameters: parameter4 and parameter5 are added only to the child
     * group and the expected set includes them, so getSimpleParameters gathers simple parameters
     * from nested groups as the file views do.
     */
    @Test
    public void testGetSimpleParameters4() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        SimpleParameter<?> parameter1 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        SimpleParameter<?> parameter2 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        SimpleParameter<?> parameter3 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        SimpleParameter<?> parameter4 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        SimpleParameter<?> parameter5 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);

        ParameterGroup childGroup = new ParameterGroup("Grupo filho");
        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);
        parameterGroup.addParameter(parameter3);
        childGroup.addParameter(parameter4);
        childGroup.addParameter(parameter5);
        parameterGroup.addParameter(childGroup);

        Set<SimpleParameter<?>> parameters = new HashSet<>();
        parameters.add(parameter2);
        parameters.add(parameter3);
        parameters.add(parameter4);
        parameters.add(parameter5);

        Assert.assertEquals(parameters, parameterGroup.getSimpleParameters());
    }

    /**
     * The empty child group added first contributes no simple parameters; the expected set again
     * holds only parameter2 and parameter3, with the comparison resting on MockSimpleParameter
     * equality as in the tests above.
     */
    @Test
    public void testGetSimpleParameters5() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        SimpleParameter<?> parameter1 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        SimpleParameter<?> parameter2 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);
        SimpleParameter<?> parameter3 = new MockSimpleParameter("Nome do parâmetro 1", "Rótulo do parâmetro 1", "Descrição do parâmetro 1", null, false, true, null);

        ParameterGroup childGroup = new ParameterGroup("Grupo filho");
        parameterGroup.addParameter(childGroup);

        Set<SimpleParameter<?>> parameters = new HashSet<>();
        parameters.add(parameter2);
        parameters.add(parameter3);

        parameterGroup.addParameter(parameter1);
        parameterGroup.addParameter(parameter2);
        parameterGroup.addParameter(parameter3);

        Assert.assertEquals(parameters, parameterGroup.getSimpleParameters());
    }

    /**
     * Two separately built groups with the same name compare equal, so equals does not require the
     * same instance.
     */
    @Test
    public void testEqualsObject1() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        ParameterGroup equalsParameterGroup = new ParameterGroup(groupName);
        Assert.assertEquals((Object) parameterGroup, equalsParameterGroup);
    }

    /**
     * equals(null) returns false rather than throwing.
     */
    @Test
    public void testEqualsObject2() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        Assert.assertFalse(parameterGroup.equals(null));
    }

    /**
     * equals returns false when given a String, an object of another class.
     */
    @Test
    public void testEqualsObject3() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        String objectOfAnotherClass = "Objeto de outra classe";
        Assert.assertFalse(parameterGroup.equals(objectOfAnotherClass));
    }

    /**
     * Groups built with different names are not equal, so the name takes part in the comparison.
     */
    @Test
    public void testEqualsObject4() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        String anotherGroupName = "Outro grupo";
        ParameterGroup equalsParameterGroup = new ParameterGroup(anotherGroupName);
        Assert.assertFalse(parameterGroup.equals(equalsParameterGroup));
    }

    /**
     * Equal groups built from the same name must yield the same hashCode, which hash-based
     * collections need for lookups to agree with equals.
     */
    @Test
    public void testHashCode() {
        String groupName = "Nome do grupo";
        ParameterGroup parameterGroup = new ParameterGroup(groupName);

        ParameterGroup equalsParameterGroup = new ParameterGroup(groupName);
        Assert.assertEquals(parameterGroup.hashCode(), equalsParameterGroup.hashCode());
    }

    /**
     * Round trip through Java serialization: a group holding one input file, one output file and
     * one mock simple parameter is written to a byte array and read back as a new object.
     */
    @Test
    public void testSerialize() throws IOException, ClassNotFoundException {
        ParameterGroup expectedGroup = new ParameterGroup("Nome do grupo");

        InputFileParameter inputFileParameter = new InputFileParameter("Entrada", "Entrada", "Entrada", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false);
        expectedGroup.addParameter(inputFileParameter);

        OutputFileParameter outputFileParameter = new OutputFileParameter("Saida", "Saida", "Saida", null, false, true, null, null, FileParameterMode.REGULAR_FILE, FileParameterPipeAcceptance.TRUE, false, false);
        expectedGroup.addParameter(outputFileParameter);

        SimpleParameter<?> simpleParameter = new MockSimpleParameter("Simples", "Simples", "Simples", null, false, true, null);
        // All three kinds are added to one group so that the serialized form has to carry
        // something for each of the views checked below.
        expectedGroup.addParameter(simpleParameter);

        ByteArrayOutputStream outputSource = new ByteArrayOutputStream();
        ObjectOutputStream objectOutput = new ObjectOutputStream(outputSource);
        // writeObject throws NotSerializableException if the group or any object reachable through
        // its non-transient fields is not Serializable, so a field of such a type in the group or
        // these parameter classes makes this test fail.
        objectOutput.writeObject(expectedGroup);

        ByteArrayInputStream inputSource = new ByteArrayInputStream(outputSource.toByteArray());
        ObjectInputStream objectInput = new ObjectInputStream(inputSource);

        // The read copy is a separate object; the assertions compare its name and each view with
        // the original through equals, plus the visible and collapsible flags, so each of these
        // must survive the round trip.
        ParameterGroup loadedGroup = (ParameterGroup) objectInput.readObject();
        Assert.assertEquals(expectedGroup.getName(), loadedGroup.getName());
        Assert.assertEquals(expectedGroup.getInputFileParameters(), loadedGroup.getInputFileParameters());
        Assert.assertEquals(expectedGroup.getOutputFileParameters(), loadedGroup.getOutputFileParameters());
        Assert.assertEquals(expectedGroup.getParameters(), loadedGroup.getParameters());
        Assert.assertEquals(expectedGroup.isVisible(), loadedGroup.isVisible());
        Assert.assertEquals(expectedGroup.isCollapsible(), loadedGroup.isCollapsible());
    }
}
