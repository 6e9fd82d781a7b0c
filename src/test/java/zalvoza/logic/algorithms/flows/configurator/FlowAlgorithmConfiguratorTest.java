/*
 * Checks that FlowAlgorithmConfigurator turns a chain of algorithm nodes into the exact shell text
 * expected, either as one command line or as a flow script plus one script per node. createFlow
 * builds a linear flow of N nodes, each with one input and one output file parameter. It can link
 * each output to the next node's input, for regular files or for directories. createFlowContext
 * supplies the paths, the per-node contexts and optional pipe or link-directory maps. The make*
 * helpers rebuild the expected text piece by piece, and every test compares whole strings. Any
 * change to ordering, spacing, separators or escaping in the generator must be mirrored in those
 * helpers.
 */
package zalvoza.logic.algorithms.flows.configurator;

import zalvoza.logic.algorithms.AlgorithmInfo;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.CommandLineContext;
import zalvoza.logic.algorithms.CommandScript;
import zalvoza.logic.algorithms.EnvironmentVariable;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;
import zalvoza.logic.algorithms.FileParameterValue;
import zalvoza.logic.algorithms.FlowCommandLineContext;
import zalvoza.logic.algorithms.flows.Flow;
import zalvoza.logic.algorithms.flows.FlowLink;
import zalvoza.logic.algorithms.flows.FlowNode;
import zalvoza.logic.algorithms.flows.LinkParameter;
import zalvoza.logic.algorithms.flows.NodeParameter;
import zalvoza.logic.algorithms.parameters.FileParameterMode;
import zalvoza.logic.algorithms.parameters.FileParameterPipeAcceptance;
import zalvoza.logic.algorithms.parameters.InputFileParameter;
import zalvoza.logic.algorithms.parameters.OutputFileParameter;
import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.ParameterGroup;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

public class FlowAlgorithmConfiguratorTest {
    /**
     * IN_PREFIX and OUT_PREFIX serve as the parameter names (in0, out0), as the file-name prefixes
     * and as the parameter part of link paths. All three therefore stay consistent when one is
     * changed.
     */
    private static final String IN_PREFIX = "in";

    private static final String OUT_PREFIX = "out";

    /**
     * ".from_" paths are the pipes a node reads through its input parameter. ".to_" paths are the
     * pipes a node writes through its output parameter. getFromPipes fills its map with ".to_"
     * paths and getToPipes fills its map with ".from_" paths.
     */
    private static final String PIPE_IN_PREFIX = ".from_";

    private static final String PIPE_OUT_PREFIX = ".to_";

    private static final String LINK_DIR_PREFIX = ".dir_";

    /**
     * Each expected script, the flow script and every node script, starts with this header
     * followed by LINE_SEPARATOR.
     */
    private static final String SCRIPT_HEADER = "#! /bin/ksh";

    private static final String LINE_SEPARATOR = "\n";

    private static final String TEST_CLIENT = "TEST_CLIENT";

    /**
     * Built once from the string form of EnvironmentVariable.CLIENT_HOST and TEST_CLIENT.
     * createFlowContext gives every node TEST_CLIENT, so every expected node command carries this
     * same export.
     */
    private static final String EXPORT_CLIENT_HOST =
            new StringBuilder("export ").append(EnvironmentVariable.CLIENT_HOST).append(
                    "=").append(TEST_CLIENT).toString();

    /**
     * No links and regular files, so every node gets its own input and output file value.
     */
    private FlowAlgorithmConfigurator createFlow(int numNodes) {
        return createFlow(numNodes, false, false);
    }

    /**
     * Creates a flow whose nodes each have one input and one output file
     * parameter, optionally linking each node's output to the next node's input.
     */
    private FlowAlgorithmConfigurator createFlow(int numNodes, boolean createLinks, boolean isDir) {

        Set<FlowNode> nodes = new HashSet<FlowNode>();
        Set<FlowLink> links = new HashSet<FlowLink>();

        // isDir drives three things together: the FileParameterMode on the declared parameters,
        // the type string on each NodeParameter, and makeFileName's "_dirN" versus "_fileN.txt"
        // names.
        FileParameterMode fileMode;
        String fileType;
        if (isDir) {
            fileMode = FileParameterMode.DIRECTORY;
            fileType = "DIRECTORY";
        }
        else {
            fileMode = FileParameterMode.REGULAR_FILE;
            fileType = "TEXT";
        }
        for (int i = 0; i < numNodes; i++) {
            String algorithmName = new StringBuilder("algorithm").append(i).toString();
            // The major version equals the node id. The expected ZALVOZA_BIN_DIR for node 3 is
            // therefore /algorithms/algorithm3/versions/v_003_000_000/bin/Platform, with
            // "/algorithms" from the context and "Platform" as the platform id. The tests use at
            // most 5 nodes, ids 0 to 4.
            AlgorithmVersionId algorithmVersionId = new AlgorithmVersionId(i, 0, 0);

            AlgorithmInfo algorithmInfo =
                    new AlgorithmInfo("algo_id", algorithmName, algorithmName,
                            "/algorithms", null);

            AlgorithmVersionInfo versionInfo =
                    new AlgorithmVersionInfo(algorithmInfo, algorithmVersionId, null,
                            null);

            // The command "cmd" and shell "shell" reappear in the expected "( shell
            // $ZALVOZA_BIN_DIR/cmd ..." text. BINARY_DIR matches the expected export of
            // ZALVOZA_EXECUTION_DIR as $ZALVOZA_BIN_DIR.
            SimpleAlgorithmConfigurator algorithmConfigurator =
                    new SimpleAlgorithmConfigurator(versionInfo, null,
                            ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null,
                            false, "cmd", "shell", null, false, null);

            algorithmConfigurator.setHasExitCode(true);

            ParameterGroup group = new ParameterGroup("grupo");
            algorithmConfigurator.addGroup(group);

            String paramDescription = "descrição do parâmetro";
            String paramLabel = "rótulo do parâmetro";
            // The expected node command writes each parameter as name=value through this pattern,
            // for example in0=$ZALVOZA_PROJ_DIR/in_file0.txt.
            String commandLinePattern = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";

            // The name "in"+i must equal the NodeParameter name below and the LinkParameter name
            // used by the link into this node. Otherwise they would not refer to the same
            // parameter.
            InputFileParameter inputFileParameter =
                    new InputFileParameter(new StringBuilder(IN_PREFIX).append(i).toString(),
                            new StringBuilder(IN_PREFIX).append(paramLabel).append(i).toString(),
                            new StringBuilder(IN_PREFIX).append(paramDescription).append(i).toString(),
                            null, true, true, commandLinePattern, null, fileMode,
                            FileParameterPipeAcceptance.TRUE, false);

            OutputFileParameter outputFileParameter =
                    new OutputFileParameter(new StringBuilder(OUT_PREFIX).append(i).toString(),
                            new StringBuilder(OUT_PREFIX).append(paramLabel).append(i).toString(),
                            new StringBuilder(OUT_PREFIX).append(paramDescription).append(i).toString(),
                            null, true, true, commandLinePattern, null, fileMode,
                            FileParameterPipeAcceptance.TRUE, false, false);

            // Added input first, then output. The expected command lists in<i>= before out<i>=.
            group.addParameter((Parameter) inputFileParameter);
            group.addParameter((Parameter) outputFileParameter);

            Set<NodeParameter> parameters = new HashSet<NodeParameter>();

            // For i = 2 this gives out_file2.txt and in_file2.txt, or out_dir2 and in_dir2 when
            // isDir is set.
            String outputFileName = makeFileName(i, OUT_PREFIX, isDir);
            String inputFileName = makeFileName(i, IN_PREFIX, isDir);

            // Each NodeParameter repeats the name and label of the declared parameter of the same
            // node, with the file name as its value.
            parameters.add(new NodeParameter(new StringBuilder(OUT_PREFIX).append(i).toString(),
                    new StringBuilder(OUT_PREFIX).append(paramLabel).append(i).toString(),
                    fileType, outputFileName));
            parameters.add(new NodeParameter(new StringBuilder(IN_PREFIX).append(i).toString(),
                    new StringBuilder(IN_PREFIX).append(paramLabel).append(i).toString(),
                    fileType, inputFileName));

            // The node id i must match the id of the node context added in createFlowContext and
            // the ids used in the links and the pipe or directory maps.
            FlowNode flowNode = new FlowNode(i, algorithmConfigurator, parameters, 0, 0,
                    100, 100);

            nodes.add(flowNode);

            // With links, only the ends of the chain get fixed values: node 0's input and the last
            // node's output. Every other parameter is expected to resolve to a pipe or link
            // directory. With a single node, node 0 gets both values, because it takes the i == 0
            // branch and also the else branch below.
            if (createLinks) {

                if (i == 0) {
                    inputFileParameter.setValue(new FileParameterValue(inputFileName));
                }

                if (i < (numNodes - 1)) {
                    // Link i joins out<i> of node i to in<i+1> of node i+1. With 5 nodes this
                    // makes links 0 to 3, and the last argument is an empty list.
                    FlowLink link = new FlowLink(
                            i,
                            new LinkParameter(i, new StringBuilder(OUT_PREFIX).append(i).toString(),
                                new StringBuilder(OUT_PREFIX).append(paramLabel).append(i).toString()),
                            new LinkParameter(i + 1, new StringBuilder(IN_PREFIX).append(i + 1).toString(),
                                    new StringBuilder(IN_PREFIX).append(paramLabel).append(i + 1).toString()),
                            new ArrayList<>());

                    links.add(link);
                }
                else {
                    // Only the last node, i == numNodes-1, reaches here. It has no outgoing link,
                    // so its output stays a real file.
                    outputFileParameter.setValue(new FileParameterValue(outputFileName));
                }
            }
            else {
                inputFileParameter.setValue(new FileParameterValue(inputFileName));
                outputFileParameter.setValue(new FileParameterValue(outputFileName));
            }
        }

        Flow flow = new Flow("flow", "flow_description", nodes, links);

        FlowAlgorithmConfigurator configurator = new FlowAlgorithmConfigurator(flow);

        // This path is relative. The expected flow command exports it under the project root and
        // project directory, as /projects/user/Project/.cmds/admi_admi_XXXXXXXXX/guilty.log.
        FileParameterValue logFile =
                new FileParameterValue(".cmds/admi_admi_XXXXXXXXX/guilty.log");
        configurator.setGuiltyNodeLog(logFile);

        return configurator;
    }

    /**
     * Any of the three maps may be null; the tests without pipes or link directories pass null.
     * The directory values here reappear in the expected output. "/projects" plus "user/Project"
     * gives ZALVOZA_PROJ_DIR, "/tmp" plus "sandbox" gives ZALVOZA_SANDBOX_DIR and
     * ZALVOZA_FLOW_SANDBOX_DIR, and the persistence directory prefixes the node script paths.
     */
    private FlowCommandLineContext createFlowContext(int numNodes, boolean isScript,
            Map<Integer, Map<String, String>> fromPipes,
            Map<Integer, Map<String, String>> toPipes,
            Map<Integer, Map<String, String>> linkDirectories) {

        String commandId = "admi@admi.XXXXXXXX";
        String platformId = "Platform";
        char fileSeparator = '/';
        String projectDirectory = "user/Project";
        String algorithmRootDirectory = "/algorithms";
        String projectRootDirectory = "/projects";
        String sandboxRootDirectory = "/tmp";
        String sandboxDirectory = "sandbox";
        String persistenceDirectory = ".cmds/admi_admi_XXXXXXXXX";
        // The base context has a null node id and a null client address; those are set only on the
        // per-node contexts below.
        CommandLineContext context =
                new CommandLineContext(commandId, platformId, fileSeparator, projectDirectory, algorithmRootDirectory, projectRootDirectory, sandboxRootDirectory, sandboxDirectory, persistenceDirectory, isScript, null, null);

        FlowCommandLineContext flowContext =
                FlowCommandLineContext.createFlowContext(context, fromPipes, toPipes,
                        linkDirectories);

        for (int i = 0; i < numNodes; i++) {
            Integer flowNodeId = i;
            String flowNodeClientAddress = TEST_CLIENT;
            // Each node context carries its node id and client address. They come out as
            // ZALVOZA_FLOW_NODE_ID and EXPORT_CLIENT_HOST in that node's command. Ids 0 to
            // numNodes-1 must match the FlowNode ids.
            CommandLineContext nodeContext =
                    new CommandLineContext(commandId, platformId, fileSeparator,
                            projectDirectory, algorithmRootDirectory,
                            projectRootDirectory, sandboxRootDirectory, sandboxDirectory,
                            persistenceDirectory, isScript, flowNodeId,
                            flowNodeClientAddress);

            flowContext.addFlowNodeContext(flowNodeId, nodeContext);
        }

        return flowContext;
    }

    /**
     * Returns an empty map when numNodes is 0 or 1, since the loop then never runs.
     */
    private Map<Integer, Map<String, String>> getFromPipes(int numNodes) {
        Map<Integer, Map<String, String>> allFromPipes =
                new HashMap<Integer, Map<String, String>>();
        // Only nodes 0 to numNodes-2 have a successor, so only they write to a pipe. The map is
        // keyed by node id and then by output parameter name. For numNodes = 3: {0: {out0:
        // $ZALVOZA_FLOW_SANDBOX_DIR/.to_0_out0}, 1: {out1: .../.to_1_out1}}.
        for (int i = 0; i < (numNodes - 1); i++) {
            Map<String, String> fromPipes = new HashMap<String, String>();
            String fromPipe = makeLinkPath(i, PIPE_OUT_PREFIX, OUT_PREFIX, "");
            fromPipes.put(new StringBuilder(OUT_PREFIX).append(i).toString(), fromPipe);
            allFromPipes.put(i, fromPipes);
        }
        return allFromPipes;
    }

    /**
     * Unlike the pipe maps, every node gets an entry, possibly empty; numNodes = 1 gives {0: {}}.
     * For numNodes = 3: {0: {out0: .dir_0_out0}, 1: {out1: .dir_1_out1, in1: .dir_0_out0}, 2:
     * {in2: .dir_1_out1}}, each under $ZALVOZA_FLOW_SANDBOX_DIR/.
     */
    private Map<Integer, Map<String, String>> getLinkDirs(int numNodes) {
        Map<Integer, Map<String, String>> linkDirs =
                new HashMap<Integer, Map<String, String>>();
        for (int i = 0; i < numNodes; i++) {
            Map<String, String> dirs = new HashMap<String, String>();

            if (i < (numNodes - 1)) {
                String dir = makeLinkPath(i, LINK_DIR_PREFIX, OUT_PREFIX, "");
                dirs.put(new StringBuilder(OUT_PREFIX).append(i).toString(), dir);
            }

            if (i > 0) {
                // Node i's input and node i-1's output map to the same ".dir_(i-1)_out(i-1)" path,
                // so both sides of a link share one directory. For i = 2: in2 ->
                // $ZALVOZA_FLOW_SANDBOX_DIR/.dir_1_out1.
                String dir = makeLinkPath(i - 1, LINK_DIR_PREFIX, OUT_PREFIX, "");
                dirs.put(new StringBuilder(IN_PREFIX).append(i).toString(), dir);
            }
            linkDirs.put(i, dirs);
        }
        return linkDirs;
    }

    private Map<Integer, Map<String, String>> getToPipes(int numNodes) {
        Map<Integer, Map<String, String>> allToPipes =
                new HashMap<Integer, Map<String, String>>();
        // Node 0 has no predecessor, so pipes start at node 1. They are keyed by input parameter
        // name, e.g. {1: {in1: $ZALVOZA_FLOW_SANDBOX_DIR/.from_1_in1}}.
        for (int i = 1; i < numNodes; i++) {
            Map<String, String> toPipes = new HashMap<String, String>();
            String toPipe = makeLinkPath(i, PIPE_IN_PREFIX, IN_PREFIX, "");
            toPipes.put(new StringBuilder(IN_PREFIX).append(i).toString(), toPipe);
            allToPipes.put(i, toPipes);
        }
        return allToPipes;
    }

    /**
     * For example makeFileName(4, "out", false) gives "out_file4.txt" and makeFileName(0, "in",
     * true) gives "in_dir0".
     */
    private String makeFileName(int id, String prefix, boolean isDir) {
        if (isDir) {
            return new StringBuilder(prefix).append("_dir").append(id).toString();
        }
        return new StringBuilder(prefix).append("_file").append(id).append(".txt").toString();
    }

    /**
     * Regular-file variant, used by the tests whose flows were built without isDir.
     */
    private String makeFilePath(int id, String prefix, String escapeString) {
        return makeFilePath(id, prefix, escapeString, false);
    }

    private String makeFilePath(int id, String prefix, String escapeString,
            boolean isDir) {
        String fileName = makeFileName(id, prefix, isDir);
        // The escape goes before the variable. The single-line tests pass a backslash, giving
        // \$ZALVOZA_PROJ_DIR/in_file0.txt, and the script tests pass "", giving
        // $ZALVOZA_PROJ_DIR/in_file0.txt.
        return new StringBuilder(escapeString).append("$ZALVOZA_PROJ_DIR/").append(fileName).toString();
    }

    /**
     * Builds the expected flow monitor command line (without the node
     * commands).
     */
    private StringBuffer makeFlowCommandLine(int numNodes, boolean hasPipes,
            String escapeString, String lineSeparator) {
        // Only the two exports use lineSeparator: "\n" in scripts and " " on one line. The rest of
        // the monitor part is separated by single spaces whatever the mode.
        StringBuffer flowCmd = new StringBuffer();
        flowCmd.append("export ZALVOZA_FLOW_GUILTY_NODE_ID_LOG=/projects/user/Project/.cmds/admi_admi_XXXXXXXXX/guilty.log;").append(
                lineSeparator);
        flowCmd.append("export ZALVOZA_FLOW_SANDBOX_DIR=/tmp/sandbox;").append(
                lineSeparator);
        flowCmd.append("/bin/ksh ./flowmonitor ");
        // The first quoted group lists pipe paths, each followed by a space. Writers .to_0 to
        // .to_(n-2) come first, then readers .from_1 to .from_(n-1). Without pipes the group is
        // just "".
        flowCmd.append("\"");

        if (hasPipes) {
            for (int i = 0; i < numNodes - 1; i++) {
                String fromPipe =
                        makeLinkPath(i, PIPE_OUT_PREFIX, OUT_PREFIX, escapeString);
                flowCmd.append(fromPipe);
                flowCmd.append(" ");
            }
            for (int i = 1; i < numNodes; i++) {
                String toPipe = makeLinkPath(i, PIPE_IN_PREFIX, IN_PREFIX, escapeString);
                flowCmd.append(toPipe);
                flowCmd.append(" ");
            }
        }

        flowCmd.append("\"").append(" ");
        // The second quoted group lists ids, each followed by a space. For 3 nodes with pipes it
        // reads "-1 -2 0 1 2 ", and without pipes "0 1 2 ".
        flowCmd.append("\"");
        if (hasPipes) {
            for (int i = 1; i < numNodes; i++) {
                // One negative id per tee appended below, -1 to -(n-1). The count of negative ids
                // thus matches the n-1 tees.
                flowCmd.append(-i).append(" ");
            }
        }

        for (int i = 0; i < numNodes; i++) {
            flowCmd.append(i).append(" ");
        }
        flowCmd.append("\"");

        if (hasPipes) {
            // Tee i copies node i's ".to_i_outi" pipe into node i+1's ".from_(i+1)_in(i+1)" pipe.
            // Nodes never open each other's pipe directly. For i = 0 this gives: tee
            // $ZALVOZA_FLOW_SANDBOX_DIR/.from_1_in1 < $ZALVOZA_FLOW_SANDBOX_DIR/.to_0_out0 >
            // /dev/null.
            for (int i = 0; i < numNodes - 1; i++) {
                String fromPipe =
                        makeLinkPath(i, PIPE_OUT_PREFIX, OUT_PREFIX, escapeString);
                String toPipe =
                        makeLinkPath((i + 1), PIPE_IN_PREFIX, IN_PREFIX, escapeString);

                flowCmd.append(
                        new StringBuilder(" \"tee ").append(toPipe).append(" < ").append(
                                fromPipe).append(" > /dev/null\"").toString());
            }
        }
        // No trailing separator. Callers append each node part starting with " \"", then a final "
        // " on one line or "\n" in scripts.
        return flowCmd;
    }

    /**
     * Single-line defaults: statements joined by a space, and a backslash before the $ variables
     * that are written into the command.
     */
    private String makeNodeCommandLine(int nodeId, String inputFile, String outputFile) {
        return makeNodeCommandLine(nodeId, " ", "\\", inputFile, outputFile);
    }

    /**
     * Expected per-node text. Eight exports come in a fixed order, each followed by ";" and
     * lineSeparator, so one line shows "; " and a script shows ";\n". The subshell that runs the
     * command comes last. inputFile and outputFile must already carry any escape. They are used
     * twice, in the INPUT/OUTPUT exports and in the name=value arguments.
     */
    private String makeNodeCommandLine(int nodeId, String lineSeparator,
            String escapeString, String inputFile, String outputFile) {

        StringBuilder cmd = new StringBuilder();

        cmd.append(new StringBuilder("export ZALVOZA_FLOW_NODE_ID=").append(nodeId).toString());
        String cmdSeparator = ";";
        cmd.append(cmdSeparator);
        cmd.append(lineSeparator);
        // BIN_DIR, PROJ_DIR and SANDBOX_DIR are exported as plain expanded paths. Only the later
        // references to $ZALVOZA_BIN_DIR and $ZALVOZA_EXECUTION_DIR get the escape.
        cmd.append(new StringBuilder("export ZALVOZA_BIN_DIR=/algorithms/algorithm").append(nodeId).append(
                "/versions/v_00").append(nodeId).append("_000_000/bin/Platform").toString());
        cmd.append(cmdSeparator);
        cmd.append(lineSeparator);
        cmd.append("export ZALVOZA_PROJ_DIR=/projects/user/Project");
        cmd.append(cmdSeparator);
        cmd.append(lineSeparator);
        cmd.append("export ZALVOZA_SANDBOX_DIR=/tmp/sandbox");
        cmd.append(cmdSeparator);
        cmd.append(lineSeparator);
        cmd.append(new StringBuilder("export ZALVOZA_EXECUTION_DIR=").append(escapeString).append(
                "$ZALVOZA_BIN_DIR").toString());
        cmd.append(cmdSeparator);
        cmd.append(lineSeparator);
        cmd.append(EXPORT_CLIENT_HOST);
        cmd.append(cmdSeparator);
        cmd.append(lineSeparator);
        cmd.append(new StringBuilder("export ZALVOZA_INPUT_FILES=").append(inputFile).toString());
        cmd.append(cmdSeparator);
        cmd.append(lineSeparator);
        cmd.append(new StringBuilder("export ZALVOZA_OUTPUT_FILES=").append(outputFile).toString());
        cmd.append(cmdSeparator);
        cmd.append(lineSeparator);
        // Opens two parentheses, the cd subshell and the inner one around the command. The " ))"
        // appended next closes both after the arguments.
        cmd.append(new StringBuilder("( cd ").append(escapeString).append(
                "$ZALVOZA_EXECUTION_DIR && ( shell ").append(escapeString).append(
                "$ZALVOZA_BIN_DIR/cmd ").toString());

        cmd.append(new StringBuilder(IN_PREFIX).append(nodeId).append("=").append(inputFile).append(
                " ").append(OUT_PREFIX).append(nodeId).append(
                "=").append(outputFile).append(" ))").toString());

        // The redirection follows the outer parenthesis, so it covers the whole subshell.
        cmd.append(" > /dev/null 2>&1");

        return cmd.toString();
    }

    /**
     * Script variant: header and newline, then the node text with "\n" separators and no escape.
     */
    private String makeNodeCommandLineAsScript(int nodeId, String inputFile,
            String outputFile) {
        StringBuilder nodeCmd = new StringBuilder();
        nodeCmd.append(SCRIPT_HEADER);
        nodeCmd.append(LINE_SEPARATOR);
        nodeCmd.append(makeNodeCommandLine(nodeId, "\n", "", inputFile, outputFile));
        return nodeCmd.toString();
    }

    private String makeLinkPath(int id, String prefix, String paramPrefix,
            String escapeString) {
        // The id appears twice, as in makeLinkPath(2, ".from_", "in", "") ->
        // "$ZALVOZA_FLOW_SANDBOX_DIR/.from_2_in2".
        return new StringBuilder(escapeString).append("$ZALVOZA_FLOW_SANDBOX_DIR/").append(
                prefix).append(id).append("_").append(paramPrefix).append(id).toString();
    }

    /**
     * A flow with zero nodes is still expected to count as a simple command.
     */
    @Test
    public void testCanBeRunAsSimpleCommandWithEmptyFlow() {
        FlowAlgorithmConfigurator configurator = createFlow(0);
        boolean canBeRunAsSimpleCommand = configurator.canBeRunAsSimpleCommand();
        Assert.assertTrue(canBeRunAsSimpleCommand);
    }

    /**
     * Three nodes: the expected answer is false.
     */
    @Test
    public void testCanBeRunAsSimpleCommandWithMultipleNodesFlow() {
        FlowAlgorithmConfigurator configurator = createFlow(3);
        boolean canBeRunAsSimpleCommand = configurator.canBeRunAsSimpleCommand();
        Assert.assertFalse(canBeRunAsSimpleCommand);
    }

    /**
     * One node: the expected answer is true, the same as the empty flow.
     */
    @Test
    public void testCanBeRunAsSimpleCommandWithSingleNodeFlow() {
        FlowAlgorithmConfigurator configurator = createFlow(1);
        boolean canBeRunAsSimpleCommand = configurator.canBeRunAsSimpleCommand();
        Assert.assertTrue(canBeRunAsSimpleCommand);
    }

    /**
     * Script mode without links. scripts[0] is the flow script, and scripts[1..n] are the node
     * scripts named script0 to script(n-1). The flow script calls each one as " \"/bin/ksh
     * .cmds/admi_admi_XXXXXXXXX/scriptI\"" and ends with "\n".
     */
    @Test
    public void testMakeCommandLineAsScriptWithoutLinks() {

        int numNodes = 5;
        FlowAlgorithmConfigurator configurator = createFlow(numNodes);

        // Scripts use no escape, so every $ variable appears bare.
        String escapeString = "";
        FlowCommandLineContext context = createFlowContext(numNodes, true, null, null, null);

        StringBuilder flowCmd = new StringBuilder();

        flowCmd.append(SCRIPT_HEADER);
        flowCmd.append(LINE_SEPARATOR);

        flowCmd.append(makeFlowCommandLine(numNodes, false, escapeString, "\n"));

        for (int i = 0; i < numNodes; i++) {
            flowCmd.append(
                    new StringBuilder(" \"/bin/ksh ").append(".cmds/admi_admi_XXXXXXXXX/script").append(
                            i).append("\"").toString());
        }
        flowCmd.append("\n");

        CommandScript[] scripts = configurator.makeCommandLineAsScript(context);
        // One flow script plus one script per node: 6 for 5 nodes.
        Assert.assertEquals(numNodes + 1, scripts.length);
        Assert.assertEquals(flowCmd.toString(), scripts[0].getScriptContent());

        for (int i = 0; i < numNodes; i++) {
            String nodeCmdLine =
                    makeNodeCommandLineAsScript(i, makeFilePath(i, IN_PREFIX, escapeString),
                            makeFilePath(i, OUT_PREFIX, escapeString));
            // Node i is expected at index i+1, because index 0 holds the flow script.
            Assert.assertEquals(nodeCmdLine, scripts[i + 1].getScriptContent());
            Assert.assertEquals(new StringBuilder("script").append(i).toString(), scripts[i + 1].getFileName());
        }
    }

    /**
     * Script mode with pipe links. The context carries both pipe maps, so the expected flow script
     * includes the pipe list, the negative ids and the tee commands.
     */
    @Test
    public void testMakeCommandLineAsScriptWithPipeLinks() {

        int numNodes = 5;
        FlowAlgorithmConfigurator configurator =
                createFlow(numNodes, true, false);

        String escapeString = "";

        Map<Integer, Map<String, String>> fromPipes = getFromPipes(numNodes);

        Map<Integer, Map<String, String>> toPipes = getToPipes(numNodes);

        FlowCommandLineContext context =
                createFlowContext(numNodes, true, fromPipes, toPipes, null);

        CommandScript[] scripts = configurator.makeCommandLineAsScript(context);
        Assert.assertEquals(numNodes + 1, scripts.length);

        StringBuffer flowCmd = new StringBuffer();

        flowCmd.append(SCRIPT_HEADER);
        flowCmd.append(LINE_SEPARATOR);

        flowCmd.append(makeFlowCommandLine(numNodes, true, escapeString, "\n"));

        for (int i = 0; i < numNodes; i++) {
            flowCmd.append(
                    new StringBuilder(" \"/bin/ksh ").append(".cmds/admi_admi_XXXXXXXXX/script").append(
                            i).append("\"").toString());
        }

        flowCmd.append("\n");

        Assert.assertEquals(flowCmd.toString(), scripts[0].getScriptContent());

        for (int i = 0; i < numNodes; i++) {
            String outputFile;
            String inputFile;

            // Node 0 reads its own file and writes .to_0_out0. Middle nodes read .from_i_in<i> and
            // write .to_i_out<i>. The last node reads .from_(n-1) and writes its own file. With 5
            // nodes, node 2 reads .from_2_in2 and writes .to_2_out2.
            if (i == 0) {
                outputFile = makeLinkPath(i, PIPE_OUT_PREFIX, OUT_PREFIX, escapeString);
                inputFile = makeFilePath(i, IN_PREFIX, escapeString);
            }
            else if (i < (numNodes - 1)) {
                outputFile = makeLinkPath(i, PIPE_OUT_PREFIX, OUT_PREFIX, escapeString);
                inputFile = makeLinkPath(i, PIPE_IN_PREFIX, IN_PREFIX, escapeString);
            }
            else {
                outputFile = makeFilePath(i, OUT_PREFIX, escapeString);
                inputFile = makeLinkPath(i, PIPE_IN_PREFIX, IN_PREFIX, escapeString);
            }

            String nodeCmdLine = makeNodeCommandLineAsScript(i, inputFile, outputFile);
            Assert.assertEquals(nodeCmdLine, scripts[i + 1].getScriptContent());
            Assert.assertEquals(new StringBuilder("script").append(i).toString(), scripts[i + 1].getFileName());
        }
    }

    /**
     * Single-line mode without links. Each node part is wrapped as " \"...\"" after the monitor
     * part, and the whole line ends with one space.
     */
    @Test
    public void testMakeCommandLineWithoutLinks() {

        int numNodes = 5;
        FlowAlgorithmConfigurator configurator = createFlow(numNodes);

        FlowCommandLineContext context = createFlowContext(numNodes, false, null, null, null);

        StringBuilder cmd = new StringBuilder();
        String escapeString = "\\";

        cmd.append(makeFlowCommandLine(numNodes, false, escapeString, " "));
        for (int i = 0; i < numNodes; i++) {
            cmd.append(
                    new StringBuilder(" \"").append(
                            makeNodeCommandLine(i,
                                    makeFilePath(i, IN_PREFIX, escapeString),
                                    makeFilePath(i, OUT_PREFIX, escapeString))).append(
                            "\"").toString());
        }
        // Single-line output ends with a space where the script form ends with "\n".
        cmd.append(" ");

        String cmdLine = configurator.makeCommandLine(context);
        Assert.assertEquals(cmd.toString(), cmdLine);
    }

    /**
     * Single-line mode with pipe links, with backslash escapes on every pipe path in both the
     * monitor part and the node parts.
     */
    @Test
    public void testMakeCommandLineWithPipeLinks() {

        int numNodes = 5;
        FlowAlgorithmConfigurator configurator =
                createFlow(numNodes, true, false);

        String escapeString = "\\";
        Map<Integer, Map<String, String>> fromPipes = getFromPipes(numNodes);

        Map<Integer, Map<String, String>> toPipes = getToPipes(numNodes);

        StringBuffer flowCmd = makeFlowCommandLine(numNodes, true, escapeString, " ");

        for (int i = 0; i < numNodes; i++) {
            String outputFile;
            String inputFile;

            if (i == 0) {
                outputFile = makeLinkPath(i, PIPE_OUT_PREFIX, OUT_PREFIX, escapeString);
                inputFile = makeFilePath(i, IN_PREFIX, escapeString);
            }
            else if (i < (numNodes - 1)) {
                outputFile = makeLinkPath(i, PIPE_OUT_PREFIX, OUT_PREFIX, escapeString);
                inputFile = makeLinkPath(i, PIPE_IN_PREFIX, IN_PREFIX, escapeString);
            }
            else {
                outputFile = makeFilePath(i, OUT_PREFIX, escapeString);
                inputFile = makeLinkPath(i, PIPE_IN_PREFIX, IN_PREFIX, escapeString);
            }

            flowCmd.append(
                    new StringBuilder(" \"").append(
                            makeNodeCommandLine(i, inputFile, outputFile)).append(
                            "\"").toString());
        }
        flowCmd.append(" ");

        // The context is built after the expected text. That text does not depend on the context,
        // so the order makes no difference.
        FlowCommandLineContext context =
                createFlowContext(numNodes, false, fromPipes, toPipes, null);

        String cmd = configurator.makeCommandLine(context);

        Assert.assertEquals(flowCmd.toString(), cmd);
    }

    /**
     * Directory links use no pipes. The monitor part is built with hasPipes false: an empty path
     * group, ids 0 to 4 only, and no tees. Node i's input is node i-1's output directory. With 5
     * nodes, node 3 reads \$ZALVOZA_FLOW_SANDBOX_DIR/.dir_2_out2 and writes .dir_3_out3.
     */
    @Test
    public void testMakeCommandLineWithLinkDirs() {

        int numNodes = 5;
        FlowAlgorithmConfigurator configurator = createFlow(numNodes, true, true);

        String escapeString = "\\";
        StringBuffer flowCmd = makeFlowCommandLine(numNodes, false, escapeString, " ");

        for (int i = 0; i < numNodes; i++) {
            String outputFile;
            String inputFile;

            if (i == 0) {
                outputFile = makeLinkPath(i, LINK_DIR_PREFIX, OUT_PREFIX, escapeString);
                // End nodes keep their own directories: \$ZALVOZA_PROJ_DIR/in_dir0 for node 0
                // here, and out_dir4 for the last node below.
                inputFile = makeFilePath(i, IN_PREFIX, escapeString, true);
            }
            else if (i < (numNodes - 1)) {
                outputFile = makeLinkPath(i, LINK_DIR_PREFIX, OUT_PREFIX, escapeString);
                inputFile =
                        makeLinkPath(i - 1, LINK_DIR_PREFIX, OUT_PREFIX, escapeString);
            }
            else {
                outputFile = makeFilePath(i, OUT_PREFIX, escapeString, true);
                inputFile =
                        makeLinkPath(i - 1, LINK_DIR_PREFIX, OUT_PREFIX, escapeString);
            }

            flowCmd.append(
                    new StringBuilder(" \"").append(
                            makeNodeCommandLine(i, inputFile, outputFile)).append(
                            "\"").toString());
        }

        flowCmd.append(" ");

        Map<Integer, Map<String, String>> linkDirs = getLinkDirs(numNodes);

        FlowCommandLineContext context =
                createFlowContext(numNodes, false, null, null, linkDirs);

        String cmd = configurator.makeCommandLine(context);
        Assert.assertEquals(flowCmd.toString(), cmd);
    }

    /**
     * Same directory chain as the single-line test, but in script form. There are no escapes, the
     * flow script invokes each node script, and node i's script sits at scripts[i+1].
     */
    @Test
    public void testMakeCommandLineAsScriptWithLinkDirs() {

        int numNodes = 5;
        FlowAlgorithmConfigurator configurator =
                createFlow(numNodes, true, true);

        String escapeString = "";

        Map<Integer, Map<String, String>> linkDirs = getLinkDirs(numNodes);

        FlowCommandLineContext context =
                createFlowContext(numNodes, true, null, null, linkDirs);

        CommandScript[] scripts = configurator.makeCommandLineAsScript(context);
        Assert.assertEquals(numNodes + 1, scripts.length);

        StringBuffer flowCmd = new StringBuffer();

        flowCmd.append(SCRIPT_HEADER);
        flowCmd.append(LINE_SEPARATOR);

        flowCmd.append(makeFlowCommandLine(numNodes, false, escapeString, "\n"));

        for (int i = 0; i < numNodes; i++) {
            flowCmd.append(
                    new StringBuilder(" \"/bin/ksh ").append(".cmds/admi_admi_XXXXXXXXX/script").append(
                            i).append("\"").toString());
        }
        flowCmd.append("\n");

        Assert.assertEquals(numNodes + 1, scripts.length);
        Assert.assertEquals(flowCmd.toString(), scripts[0].getScriptContent());

        for (int i = 0; i < numNodes; i++) {
            String outputFile;
            String inputFile;

            if (i == 0) {
                outputFile = makeLinkPath(i, LINK_DIR_PREFIX, OUT_PREFIX, escapeString);
                inputFile = makeFilePath(i, IN_PREFIX, escapeString, true);
            }
            else if (i < (numNodes - 1)) {
                outputFile = makeLinkPath(i, LINK_DIR_PREFIX, OUT_PREFIX, escapeString);
                // Same path as node i-1's output. Both sides of the link share one directory,
                // matching getLinkDirs.
                inputFile = makeLinkPath(i - 1, LINK_DIR_PREFIX, OUT_PREFIX, escapeString);
            }
            else {
                outputFile = makeFilePath(i, OUT_PREFIX, escapeString, true);
                inputFile = makeLinkPath(i - 1, LINK_DIR_PREFIX, OUT_PREFIX, escapeString);
            }

            String nodeCmdLine = makeNodeCommandLineAsScript(i, inputFile, outputFile);
            Assert.assertEquals(nodeCmdLine, scripts[i + 1].getScriptContent());
            Assert.assertEquals(new StringBuilder("script").append(i).toString(), scripts[i + 1].getFileName());
        }
    }
}
