package migration.modules;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import com.sun.portal.test.JavaProgram;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs the migration tools the way their scripts do, each in its own JVM (most end with
 * System.exit and keep their state in static fields), in a temporary folder holding a copy of
 * the older version's files of src/test/resources/migration under "in" and an empty "out".
 */
public abstract class MigrationTools {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    protected File dir;

    @Before
    public void copyInputs() throws Exception {
        dir = tmp.getRoot().getCanonicalFile();
        Path from = Paths.get(getClass().getResource("/migration").toURI());
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path to = dir.toPath().resolve("in").resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(f, to);
                }
            }
        }
        new File(dir, "out").mkdir();
    }

    /**
     * Runs main with the arguments (those starting with -D go to the JVM) in the temporary folder,
     * checks the exit status and returns what the tool printed.
     */
    protected String run(int exit, String main, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", "-cp",
            // The README's, its first entry made absolute: the tool runs in the temporary folder.
            JavaProgram.readmeClassPath().replaceFirst("^portal/", new File("portal").getAbsolutePath() + "/")));
        List<String> rest = new ArrayList<String>(Arrays.asList(main));
        for (String arg : args) {
            (arg.startsWith("-D") ? cmd : rest).add(arg);
        }
        cmd.addAll(rest);
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, exit, p.waitFor());
        return out;
    }

    protected File file(String path) {
        return new File(dir, path);
    }

    protected String read(String path) throws Exception {
        return new String(Files.readAllBytes(file(path).toPath()), StandardCharsets.UTF_8);
    }

    /** The value of the attribute on every element of that name in the XML file, in order. */
    protected List<String> values(String path, String element, String attribute) throws Exception {
        List<String> values = new ArrayList<String>();
        NodeList nodes = xml(path).getElementsByTagName(element);
        for (int i = 0; i < nodes.getLength(); i++) {
            values.add(((Element) nodes.item(i)).getAttribute(attribute));
        }
        return values;
    }

    /** The trimmed text of every element of that name in the XML file, in order. */
    protected List<String> texts(String path, String element) throws Exception {
        List<String> texts = new ArrayList<String>();
        NodeList nodes = xml(path).getElementsByTagName(element);
        for (int i = 0; i < nodes.getLength(); i++) {
            texts.add(nodes.item(i).getTextContent().trim());
        }
        return texts;
    }

    private Document xml(String path) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return f.newDocumentBuilder().parse(file(path));
    }
}
