/*
 * Builds a full old search server instance in a temporary folder: configuration files, schema,
 * taxonomy, an exported SOIF and robot state. SearchMigrate then runs with positional arguments
 * for the old base, old instance, new base, name, new root, new csid and charset. The checks
 * confirm the renamed and rewritten settings, the converted schema, the copied data and a query
 * run through the new instance's script.
 */
package com.sun.portal.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.portal.search.rdmgr.SearchMigrate;
import com.sun.portal.test.JavaProgram;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SearchMigrate from the command line: a 3.01C search server instance of our own becomes a new
 * instance, its settings, schema, taxonomy and RDs migrated.
 */
public class SearchMigrateTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The old instance directory; write resolves every name under it, so it must be set before the
     * first write.
     */
    private File old;

    /**
     * Creates any missing parent directories, so nested paths such as config/ or robot/state/ can
     * be written directly.
     */
    private void write(String name, String text) throws Exception {
        File f = new File(old, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
    }

    private String read(File dir, String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
    }

    /** A SOIF: schema, URL, then attribute and value pairs. */
    private static String soif(String schema, String url, String... av) {
        StringBuilder sb = new StringBuilder("@" + schema + " { " + url + "\n");
        for (int i = 0; i < av.length; i += 2) {
            sb.append(av[i]).append('{').append(av[i + 1].length()).append("}:\t").append(av[i + 1]).append('\n');
        }
        return sb.append("}\n").toString();
    }

    @Test
    public void migratesAnInstance() throws Exception {
        File base = tmp.newFolder("old");
        old = new File(base, "https-srv");
        // The old keys compass-database, nsir-taxonomy-collection-name and nsir-max-index-batch
        // are expected back as database-root, taxonomy-database-name and search-max-index-batch.
        // The csid takes the new host and port.
        write("config/csid.conf", "csid=x-catalog://old.example.com:80/srv\n"
            + "compass-database=" + old + "/db/root.db\nnsir-taxonomy-collection-name=taxonomy\n"
            + "nsir-max-index-batch=500\nsearch-field-multipliers=title:2\n");
        // These rdm.conf settings are expected at the end of the new search.conf.
        write("config/rdm.conf", "rdm-log=on\ndisable-rdm-log=search,browse\n");
        write("config/process.conf", "user-agent=iPlanet-Compass-Robot/3.0\n");
        // Each of these files holds only a comment line; the test needs them to exist, not to have
        // any content.
        for (String f : new String[] {"server.rdm", "filter.conf", "import.conf", "filterrules.conf",
                "convert.conf", "classification.conf", "mime.types"}) {
            write("config/" + f, "# " + f + "\n");
        }
        // The new converter.cfg comments out the active charset and turns on the one that was
        // commented out. The template path moves to the new root's converter.template.
        write("config/default.cfg", "charset iso-8859-1\n#charset utf8\ntemplate " + old + "/config/template.htm\n");
        write("config/template.htm", "<html>$title</html>\n");
        // The first word names the attribute and the rest are its aliases. "heading,caption" is 15
        // chars, which gives the aliases{15} checked below.
        write("config/alias.conf", "# aliases\ntitle heading caption\nauthor creator\n");
        write("config/gvlist.conf", "include\nauthor\n");
        // An empty is-internal is expected as 0 and "yes" as 1. gv-rating comes back as rd-rating
        // under soif-attribute-7.
        write("config/schema.rdm", soif("SCHEMA", "-", "soif-attribute", "Title", "is-internal", "",
            "soif-attribute-1", "Author", "is-internal-1", "yes", "soif-attribute-2", "gv-rating"));
        write("config/taxonomy.rdm", soif("Classification", "Java", "description", "The Java language"));
        write("tmp/migration60.soif", soif("DOCUMENT", "http://old.example.com/a.html", "title", "Old page"));
        write("robot/state/visited", "http://old.example.com/\n");

        File root = new File(tmp.getRoot(), "new/https-srv");
        // The README's class path, which starts with a relative entry.
        JavaProgram p = JavaProgram.java(SearchMigrate.class.getName(), base.getPath(), old.getPath(), "n",
            new File(tmp.getRoot(), "new").getPath(), "srv", root.getPath(), "x-catalog://new.example.com:8080/srv", "UTF-8");
        // Success is judged only by the printed completion message.
        assertTrue(p.output, p.output.contains("Migration completed"));

        // These five lines must open search.conf in exactly this order, with security-mode=OFF
        // added after the migrated keys.
        String conf = read(root, "config/search.conf");
        assertTrue(conf, conf.startsWith("csid=x-catalog://new.example.com:8080/srv\ndatabase-root=" + root + "/db\n"
            + "taxonomy-database-name=taxonomy\nsearch-max-index-batch=500\nsecurity-mode=OFF\n"));
        assertTrue(conf, conf.endsWith("disable-rdm-log=search,browse\n"));
        // The robot's user agent is replaced, not copied.
        assertEquals("user-agent=SunONERobot/6.0\n", read(root, "config/robot.conf"));
        assertEquals("#charset        iso-8859-1\ncharset        utf8\ntemplate        " + root
            + "/config/converter.template\n", read(root, "config/converter.cfg"));

        String schema = read(root, "config/schema.rdm");
        // creator is 7 chars, which gives aliases-1{7}.
        assertTrue(schema, schema.contains("aliases{15}:\theading,caption\n") && schema.contains("aliases-1{7}:\tcreator\n"));
        assertTrue(schema, schema.contains("is-internal{1}:\t0\n") && schema.contains("is-internal-1{1}:\t1\n"));
        assertTrue(schema, schema.contains("is-alertable{1}:\t0\n") && schema.contains("is-alertable-1{1}:\t1\n"));
        assertTrue(schema, schema.contains("soif-attribute-7{9}:\trd-rating\n") && !schema.contains("gv-rating"));

        // The taxonomy and the RDs come out as SOIF files under the new db folder.
        assertTrue(read(root, "db/taxonomy.soif").contains("The Java language"));
        assertTrue(read(root, "db/default.soif").contains("Old page"));
        assertTrue(new File(root, "robot/state/visited").exists());
        // The GV list is not carried over.
        assertFalse(new File(root, "config/gvlist.conf").exists());

        // The new instance's run-cs-cli passes each argument on whole: a query of several words.
        JavaProgram query = JavaProgram.script(new File(root, "run-cs-cli").getPath(), "rdmgr", "-Q", "title <eq> \"Old page\"", "-a", "title");
        // The quoted phrase reaches the query as one argument, so the title matches exactly.
        assertTrue(query.output, query.output.contains("Old page"));
    }
}
