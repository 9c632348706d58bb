/*
 * Runs the RDMgr program in a child JVM against a database root that the test builds in a
 * temporary folder. The rdmgr helper puts the configuration and the database name "notes" in front
 * of each call's arguments, and it fails the test on a nonzero exit. The soif helper writes a SOIF
 * file of documents for the store, update, delete and partial-store options. The steps must run in
 * the order shown, because each one changes the same database that the next step queries.
 */
package com.sun.portal.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.portal.search.rdmgr.RDMgr;
import com.sun.portal.test.JavaProgram;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The RD manager (run-cs-cli rdmgr) on an indexed SOIF database of an instance of our own.
 */
public class RDMgrTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String conf;

    /**
     * Builds the command line as -c conf -y notes followed by the given options, so conf must be
     * set first. Any nonzero exit fails the test, with the program's output as the message.
     */
    private JavaProgram rdmgr(String... args) throws Exception {
        String[] all = new String[args.length + 4];
        all[0] = "-c";
        all[1] = conf;
        all[2] = "-y";
        all[3] = "notes";
        System.arraycopy(args, 0, all, 4, args.length);
        JavaProgram p = JavaProgram.java(RDMgr.class.getName(), all);
        assertEquals(p.output, 0, p.exitCode);
        return p;
    }

    /**
     * docs holds alternating URL and title pairs; an odd count throws at docs[i + 1]. The brace
     * count is the title's char count, so "Apple pie" gives title{9}.
     */
    private String soif(String name, String... docs) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < docs.length; i += 2) {
            sb.append("@DOCUMENT { ").append(docs[i]).append("\ntitle{").append(docs[i + 1].length())
                .append("}:\t").append(docs[i + 1]).append("\n}\n");
        }
        File f = tmp.newFile(name);
        Files.write(f.toPath(), sb.toString().getBytes("UTF-8"));
        return f.getPath();
    }

    @Test
    public void storesUpdatesDeletesAndReindexes() throws Exception {
        File root = tmp.newFolder("instance");
        new File(root, "db").mkdir();
        File c = new File(root, "search.conf");
        Files.write(c.toPath(), ("database-root=" + new File(root, "db") + "\n").getBytes("UTF-8"));
        conf = c.getPath();

        // A call with no option stores all three documents; the wildcard query then finds the
        // middle title.
        rdmgr(soif("in.soif", "http://a/", "Apple pie", "http://b/", "Banana bread", "http://c/", "Cherry cake"));
        assertTrue(rdmgr("-Q", "*", "-a", "title").output.contains("Banana bread"));

        // -m with an existing URL replaces that document, so only the new apple title is left.
        rdmgr("-m", soif("up.soif", "http://a/", "Apple crumble"));
        String apple = rdmgr("-Q", "apple", "-a", "title").output;
        assertTrue(apple, apple.contains("Apple crumble") && !apple.contains("Apple pie"));

        rdmgr("-d", soif("del.soif", "http://b/", "x"));
        String all = rdmgr("-Q", "*").output;
        assertFalse(all, all.contains("http://b/"));
        assertTrue(all, all.contains("rdmgr: notes: 2 RDs"));

        // After -P the query for "date" finds nothing, and it finds the document only after -G
        // runs.
        rdmgr("-P", soif("new.soif", "http://d/", "Date loaf"));
        assertTrue(rdmgr("-Q", "date").output.contains("notes: 0 RDs"));
        rdmgr("-G");
        assertTrue(rdmgr("-Q", "date").output.contains("notes: 1 RDs"));
    }
}
