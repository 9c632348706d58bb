package com.sun.portal.search.rdmserver;

import com.sun.portal.search.admin.CSConfig;
import com.sun.portal.search.db.DbManager;
import com.sun.portal.search.db.RDMDb;
import com.sun.portal.search.db.RDMResultSet;
import com.sun.portal.search.db.SToken;
import com.sun.portal.search.rdmgr.SearchSetup;
import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.soif.SOIFInputStream;
import com.sun.portal.search.soif.SOIFOutputStream;
import com.sun.portal.search.util.SearchConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The search server: answers the RDMHeader and RDMQuery SOIFs a SearchContext posts with an
 * RDMHeader (hit-count, doc-count, result-count, first-hit; or rdm-error) and the hits asked
 * for, from the database the query names (default: setting database-name). The instance is the
 * directory of the context parameter server.root; at start its run-cs-cli script is written
 * for this program's class path.
 */
public class SearchServlet extends HttpServlet {

    public void init() throws ServletException {
        String root = new File(getServletContext().getInitParameter("server.root")).getAbsolutePath();
        CSConfig.init(root);
        CSConfig.setDynamicURI(getServletContext().getContextPath());
        try {
            new SearchSetup().gen_script(root, root, 1, 1, "run-cs-cli", "\"$@\"", ".");
            new SearchSetup().mkdir(root, "tmp");
        } catch (Exception e) {
            throw new ServletException("Cannot write " + root + "/run-cs-cli", e);
        }
    }

    protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        SOIFInputStream in = new SOIFInputStream(req.getInputStream());
        SOIF header = in.readSOIF();
        SOIF query = in.readSOIF();
        SOIF answer = new SOIF("RDMHeader", "-");
        res.setContentType("application/x-soif");
        SOIFOutputStream out = new SOIFOutputStream(res.getOutputStream());
        boolean sent = false;
        try {
            if (header == null || query == null) throw new IllegalArgumentException("No RDM request");
            if (!"rd-request".equals(header.getValue("rdm-type")))
                throw new IllegalArgumentException("Unsupported request type " + header.getValue("rdm-type"));
            if (!"search".equals(header.getValue("rdm-query-language")))
                throw new IllegalArgumentException("Unsupported query language " + header.getValue("rdm-query-language"));
            String dbname = query.getValue("database");
            if (dbname == null) dbname = SearchConfig.getValue("database-name");
            int viewHits = Integer.parseInt(query.getValue("view-hits"));
            int firstHit = Integer.parseInt(query.getValue("first-hit"));
            if (viewHits == 0 || firstHit < 1) throw new IllegalArgumentException("Bad hit range");
            Set view = null;
            if (query.getValue("view-attributes") != null) {
                view = new HashSet();
                for (StringTokenizer st = new StringTokenizer(query.getValue("view-attributes"), ", "); st.hasMoreTokens();) {
                    view.add(st.nextToken().toLowerCase());
                }
            }
            int numHits = (viewHits < 0) ? -1 : firstHit - 1 + viewHits;
            SToken st = new SToken(null, false, true);
            RDMDb db = DbManager.getDb(st, dbname);
            RDMResultSet rs = db.search(st, query.getValue("scope"), numHits, view, query.getValue("view-order"), null);
            int last = (numHits < 0) ? rs.getResultCount() : Math.min(rs.getResultCount(), numHits);
            answer.insert("rdm-type", "rd-response");
            answer.insert("hit-count", Long.toString(rs.getHitCount()));
            answer.insert("doc-count", Long.toString(rs.getDocCount()));
            answer.insert("result-count", Integer.toString(Math.max(0, last - firstHit + 1)));
            answer.insert("first-hit", Integer.toString(firstHit));
            out.write(answer);
            sent = true;
            for (int i = firstHit - 1; i < last; i++) {
                out.write(rs.getResult(i, view, null));
            }
        } catch (Exception e) {
            if (sent) throw new ServletException("search failed", e);
            log("search failed", e);
            res.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            answer.insert("rdm-type", "rd-error");
            answer.insert("rdm-error", String.valueOf(e.getMessage()));
            out.write(answer);
        }
        out.close();
    }
}
