/*
 * On every execute, reads the aliases of the rule set named by setID from the properties file. For
 * the "delete" operation it removes one alias and writes the whole file back. It then loads the
 * remaining aliases into the model, one row each, with Delete set to "false". setID must come
 * first: with a null id the list is empty and nothing is written.
 */
package com.sun.portal.search.admin.model;

import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ExecutingModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.model.ModelExecutionContext;
import com.sun.portal.search.admin.CSConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * The domain aliases of a robot rule set (one row each, field DomainAlias), kept in the
 * instance's config/domaingroups.properties as "&lt;rule set&gt;=alias,alias". "retrieve" reads
 * them, "delete" removes the row of setDelIndex.
 */
public class DomainGroupListModel extends DefaultModel implements ExecutingModel {

    private String id = null;
    /**
     * -1 means no row to delete; an index outside the current list is ignored.
     */
    private int delIndex = -1;
    private List aliases = new ArrayList();

    public void setID(String id) {
        this.id = id;
    }

    public void setDelIndex(int i) {
        delIndex = i;
    }

    private File file() {
        return new File(CSConfig.getServerRoot(), "config" + File.separator + "domaingroups.properties");
    }

    public Object execute(ModelExecutionContext context) throws ModelControlException {
        Properties p = new Properties();
        try {
            // A missing file reads as no aliases; the file is only created by a delete.
            if (file().exists()) {
                FileInputStream in = new FileInputStream(file());
                p.load(in);
                in.close();
            }
            String v = (id == null) ? null : p.getProperty(id);
            // For example, "a.com,b.com" gives two rows, and an empty value gives none; split
            // keeps any spaces around the commas.
            aliases = (v == null || v.length() == 0) ? new ArrayList() : new ArrayList(Arrays.asList(v.split(",")));
            // A null id always yields an empty list here, so the range check also keeps
            // setProperty from receiving a null key.
            if ("delete".equals(context.getOperationName()) && delIndex >= 0 && delIndex < aliases.size()) {
                aliases.remove(delIndex);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < aliases.size(); i++) sb.append(i > 0 ? "," : "").append(aliases.get(i));
                // Removing the last alias leaves the key in the file with an empty value.
                p.setProperty(id, sb.toString());
                FileOutputStream out = new FileOutputStream(file());
                // store rewrites every property the file held, not only this rule set's.
                p.store(out, "robot rule sets: domain aliases");
                out.close();
            }
        } catch (IOException e) {
            throw new ModelControlException(e);
        }
        setSize(aliases.size());
        for (int i = 0; i < aliases.size(); i++) {
            setLocation(i);
            setValue("DomainAlias", aliases.get(i));
            setValue("Delete", "false");
        }
        // Rewinds to the first row so the display starts from the top.
        setLocation(0);
        return null;
    }
}
