package com.sun.portal.search.robot;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The robot's log of the URLs its filters excluded: one line a URL, the URL then, after a tab,
 * the reason.
 */
public class FilterLog {

    /** Reason to its URLs, in the order the reasons first came. */
    private Map urls = new LinkedHashMap();
    private String reason = null;

    public FilterLog(String file) throws IOException {
        BufferedReader in = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                int tab = line.indexOf('\t');
                if (tab <= 0) continue;
                String r = line.substring(tab + 1).trim();
                List l = (List) urls.get(r);
                if (l == null) urls.put(r, l = new ArrayList());
                l.add(line.substring(0, tab));
            }
        } finally {
            in.close();
        }
    }

    public String[] getReasons() {
        return (String[]) urls.keySet().toArray(new String[0]);
    }

    /** How many URLs were excluded for the reason. */
    public String getReasonSubTotal(String r) {
        List l = (List) urls.get(r);
        return Integer.toString((l == null) ? 0 : l.size());
    }

    /** Limits getFilteredURL to the reason (null: every reason). */
    public void setReason(String r) {
        reason = r;
    }

    public ArrayList getFilteredURL() {
        ArrayList all = new ArrayList();
        String[] reasons = getReasons();
        for (int i = 0; i < reasons.length; i++) {
            if (reason == null || reason.equals(reasons[i])) all.addAll((List) urls.get(reasons[i]));
        }
        return all;
    }
}
