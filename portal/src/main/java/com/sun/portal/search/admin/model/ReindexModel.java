package com.sun.portal.search.admin.model;

import com.sun.portal.search.admin.CSConfig;
import com.sun.portal.search.util.SearchConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Reindexes the instance's database (setting database-name), so that RD changes kept out of
 * the index, such as the RD editor's category changes, are searched: runs
 * run-cs-cli rdmgr -G and keeps what it printed.
 */
public class ReindexModel {

    private String output = "";

    public void initSearchConfig() {
        SearchConfig.getSearchConfig();
    }

    /** Whether the reindex succeeded. */
    public boolean indexCategories() {
        String db = SearchConfig.getValue("database-name");
        String[] cmd = {CSConfig.getServerRoot() + File.separator + "run-cs-cli", "rdmgr",
            "-y", (db == null) ? "default" : db, "-G"};
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            InputStream in = p.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
            output = out.toString();
            return p.waitFor() == 0;
        } catch (Exception e) {
            output = e.toString();
            return false;
        }
    }

    public String getOutput() {
        return output;
    }
}
