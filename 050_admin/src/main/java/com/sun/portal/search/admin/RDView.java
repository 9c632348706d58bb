/*
 * Edits resource descriptions (SOIF records) in a search database on a tiled admin page, with one
 * tile per schema attribute. beginDisplay takes the database, the URL list and the query from the
 * page session or the request, and picks single-record or batch mode. It then builds the field
 * list from the schema that the constructor loaded. nextTile turns each field into a DynamicGUI
 * editor. handleTaxBrowserRequest saves the posted values in the page session before the taxonomy
 * browser opens, and nextTile merges them back on redisplay; update writes the edited records to a
 * temporary SOIF file and runs the rdmgr command-line tool on it.
 */
package com.sun.portal.search.admin;

import com.iplanet.am.console.components.view.html.DynamicGUI;
import com.iplanet.am.console.components.view.html.DynamicGUIComp;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.RequestHandler;
import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.util.Encoder;
import com.iplanet.jato.view.RequestHandlingTiledViewBase;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.ChildDisplayEvent;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.search.db.SToken;
import com.sun.portal.search.rdm.RDMSchema;
import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.soif.SOIFInputStream;
import com.sun.portal.search.soif.SOIFOutputStream;
import com.sun.portal.search.util.SearchConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * The state below is filled per request by beginDisplay and read by nextTile and update, so
 * beginDisplay must run before tiles are iterated.
 */
public class RDView extends RequestHandlingTiledViewBase implements TiledView, RequestHandler {
    public static final String RD_AV_SET = "rdAVSet";

    public static final String FIELD_NAME = "FieldName";

    public static final String EDITFIELD_NAME = "EditFieldName";

    public static final String FIELD_CHANGED = "FieldChanged";

    public static final String FIELD_VALUE = "EditableFieldText";

    public static final String FIELD_COMBO = "SelectableFieldText";

    public static final String STATIC_FIELD_VALUE = "FieldText";

    public static final String TAXBROWSE_BUTTON = "TaxBrowser";

    /**
     * URLs of the records being edited, already Base64-decoded; also cached in the page session
     * under "urls".
     */
    public ArrayList urlList = null;

    /**
     * Decoded batch query. update reads its first character as the numeric search type and the
     * text from index 2 onward as the query itself.
     */
    public String queryString = null;

    String database = null;

    public SToken st = null;

    /**
     * The single record loaded by beginDisplay in single mode; nextTile reads its current values
     * from it.
     */
    private SOIF s = null;

    private RDMSchema schema = null;

    /**
     * True while the current tile is the Classification attribute, which decides whether the
     * taxonomy browser button is shown.
     */
    private boolean atClassificationField = false;

    /**
     * Values posted before the taxonomy browser opened, keyed by attribute name; these are merged
     * into the editors so user edits survive the round trip.
     */
    private HashMap storedMap = null;

    /**
     * Attribute names in tile order: tile index i edits fieldList.get(i).
     */
    private ArrayList fieldList = new ArrayList();

    /**
     * True when exactly one URL and no query are being edited; otherwise several records are
     * changed at once.
     */
    private boolean isSingleMode = true;

    /**
     * Placeholder value shown in batch mode. update skips it, so a field left at the placeholder
     * adds no values to the records.
     */
    public static final String batchFillin = "*****";

    /**
     * Splits the request's "urls" parameter on "." and Base64-decodes each piece as UTF-8. A token
     * that fails to decode is dropped silently, and the empty list is returned if none decode.
     */
    public static ArrayList parseURLSString(String urls) {
        ArrayList ret = new ArrayList();
        StringTokenizer st2 = new StringTokenizer(urls, ".");
        while (st2.hasMoreTokens()) {
            try {
                String token = st2.nextToken();
                // Skips empty pieces, such as those from two dots in a row or a trailing dot.
                if (token.trim().length() == 0) {
                    continue;
                }
                String url = new String(com.iplanet.jato.util.Encoder.decodeBase64(token), "UTF-8");
                CSDebug.logln("Adding url=" + url);
                ret.add(url);
            } catch (Exception e1) {
                //empty
            }
        }
        return ret;
    }

    public RDView(View parent, String name) {
        super(parent, name);
        setPrimaryModel((DatasetModel) getDefaultModel());
        registerChildren();
        // Loads the schema at construction, because beginDisplay and nextTile both query it.
        loadSchema();
    }

    protected void registerChildren() {
        registerChild(RD_AV_SET, DynamicGUIComp.class);
        registerChild(TAXBROWSE_BUTTON, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if(name.equals(RD_AV_SET)) {
            // A single DynamicGUIComp child is reused for every tile; nextTile swaps its
            // DynamicGUI value per row.
            return new DynamicGUIComp(this, RD_AV_SET, null);
        } else if(name.equals(TAXBROWSE_BUTTON)) {
            IPlanetButton button = new IPlanetButton(this, TAXBROWSE_BUTTON, "");
            button.validate(true);
            return button;
        } else {
            throw new IllegalArgumentException("Invalid child name: " + name);
        }
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        CSDebug.logln("RDView.beginDisplayEvent");
        ViewBean parent = getParentViewBean();
        // Each of database, urls and query is read from the page session first. Only when absent
        // is it taken from the request and stored, so later posts on the same page keep the first
        // values.
        database = (String) parent.getPageSessionAttribute("database");
        if(database == null) {
            HttpServletRequest request = getRequestContext().getRequest();
            database = request.getParameter("database");
            if(database != null) {
                parent.setPageSessionAttribute("database", database);
            }
        }
        urlList = (ArrayList) parent.getPageSessionAttribute("urls");
        if(urlList == null) {
            HttpServletRequest request = getRequestContext().getRequest();
            String urls = request.getParameter("urls");
            if(urls != null) {
                urlList = parseURLSString(urls);
                parent.setPageSessionAttribute("urls", urlList);
            }
        }
        queryString = (String) parent.getPageSessionAttribute("query");
        if(queryString == null) {
            HttpServletRequest request = getRequestContext().getRequest();
            String query = request.getParameter("query");
            if(query != null) {
                try {
                    // The query parameter is Base64-encoded UTF-8; if decoding throws, queryString
                    // stays null and the page falls back to URL-based editing.
                    queryString = new String(com.iplanet.jato.util.Encoder.decodeBase64(query), "UTF-8");
                    parent.setPageSessionAttribute("query", queryString);
                } catch (Exception e) {
                    //empty
                }
            }
        }

        // Example: urls holding one URL and no query gives single mode, while two URLs, or any
        // query, gives batch mode.
        isSingleMode = queryString == null && urlList != null && urlList.size() == 1;
        if(isSingleMode) {
            try {
                // Fetches the record by its URL, asking for one hit starting at position 1; a
                // failure or an empty result is logged and ends beginDisplay before the field list
                // is built.
                ArrayList docs = new RDSearch().search(database, (String) urlList.get(0),
                        5, 1, 1, getSToken());
                s = (SOIF) docs.get(0);
            } catch(Exception e) {
                CSDebug.logln("RDModel.retrieve:" + e.getMessage());
                return;
            }
        }
        int maxIndex = schema.getMaxIndex();
        for(int i = 0; i <= maxIndex; i++) {
            String name = schema.getSOIFAttribute(i);
            if(name != null) {
                String eaValue = schema.getValue(name, "edit-attribute");
                // Single mode lists every schema attribute, marking the uneditable ones read-only
                // later; batch mode lists only attributes whose edit-attribute is "1".
                if(isSingleMode || (eaValue != null && eaValue.equalsIgnoreCase("1"))) {
                    fieldList.add(name);
                }
            }
        }
        // Sizing the primary model to the field count makes the tiled view produce exactly one
        // tile per field.
        getPrimaryModel().setSize(fieldList.size());
        // Set by handleTaxBrowserRequest when the page comes back from the taxonomy browser; null
        // on a fresh display.
        storedMap = (HashMap) parent.getPageSessionAttribute("DynamicGUI");
    }

    public boolean beginTaxBrowserDisplay(ChildDisplayEvent event) {
        return atClassificationField;
    }

    public boolean nextTile() throws ModelControlException {
        // Builds the editor for the next tile. The tile index selects the attribute from
        // fieldList, and the editor's values come from the saved map, the loaded record or the
        // batch placeholder.
        boolean hasMore = super.nextTile();
        int currNdx = getTileIndex();
        CSViewBeanBase parent = (CSViewBeanBase) getParentViewBean();
        if(hasMore) {
            DynamicGUI dynamicGUI = null;
            DynamicGUIComp dynamicGUIComp = (DynamicGUIComp) getChild(RD_AV_SET);
            String name = (String) fieldList.get(currNdx);
            int colNum = schema.getColumnNumber(name);
            schema.getDataType(colNum);
            boolean isRequired = false;
            // 0: edit box, 3: browser
            int guiType = 0;
            // The op type stays 1, so the edit-box path passes the whole value set to DynamicGUI.
            int guiOpType = 1;

            setDisplayFieldValue(TAXBROWSE_BUTTON, (String) parent.getLocalizedString("category.browser.launch"));
            // Must be set before the tile's children are displayed, because
            // beginTaxBrowserDisplay reads it.
            atClassificationField = name.equalsIgnoreCase("Classification");

            //Determine gui editor .  Let's just look at 2 fields right now for multi-value support
            if(name.equalsIgnoreCase("ReadACL") || name.equalsIgnoreCase("Classification")) {
                // ReadACL and Classification get the list editor (type 3) with add and remove
                // buttons, since they can hold several values.
                guiType = 3;
            }
            String displayName = name;

            Set attrValues = null;
            // Starts from the values saved before the browser round trip, so edits made earlier in
            // the form are kept.
            if(storedMap != null) {
                attrValues = (Set) storedMap.get(name);
            }
            if(attrValues == null) {
                attrValues = new HashSet();
            }
            if(isSingleMode) {
                if(name.equalsIgnoreCase("url")) {
                    // The record's URL comes from getURL rather than from an attribute. The other
                    // attributes are read by index 0, 1, 2… until getValue returns null.
                    attrValues.add(s.getURL());
                } else {
                    int ndx = 0;
                    String value;
                    while((value = s.getValue(name, ndx++)) != null) {
                        attrValues.add(value);
                    }
                }
            } else { //batch mode
                // Batch mode shows the placeholder instead of any record's real values.
                attrValues.add(batchFillin);
            }
            if(guiType == 0) {
                if(guiOpType == 0) {
                    dynamicGUI = new DynamicGUI(name, displayName, isRequired, guiType,
                            guiOpType, "true", "false", (String) attrValues.iterator().next());
                } else {
                    dynamicGUI = new DynamicGUI(name, displayName, isRequired, guiType,
                            guiOpType, attrValues);
                }
                if(guiOpType == 2) {
                    dynamicGUI.setConfirmPwdLabel("Confirm");
                    dynamicGUI.setPasswordMessage(displayName + ": " + "Mismatch");
                }
            } else if(guiType == 3) {
                dynamicGUI = new DynamicGUI(name, displayName, isRequired, guiType, guiOpType, attrValues);
                dynamicGUI.setAddButtonStr(parent.getLocalizedString("add.text"));
                dynamicGUI.setRemoveButtonStr(parent.getLocalizedString("remove.text"));
            }
            if(atClassificationField) {
                // The taxonomy browser leaves its selection in "SelectedTax"; the attribute is
                // removed once used, so the selection replaces Classification's values only on the
                // first display after browsing.
                String[] taxValues = (String[]) parent.getPageSessionAttribute("SelectedTax");
                if(taxValues != null) {
                    parent.removePageSessionAttribute("SelectedTax");

                    Set taxSet = new HashSet(taxValues.length);
                    for(int i = 0; i < taxValues.length; i++) {
                        taxSet.add(taxValues[i]);
                    }
                    dynamicGUI.setValues(taxSet);
                }
            }
            if(isSingleMode) {
                String ea = schema.getValue(name, "edit-attribute");
                // In single mode, attributes whose edit-attribute is not "1" are displayed but
                // locked.
                dynamicGUI.setReadOnly(ea == null || !ea.equalsIgnoreCase("1"));
            }
            // Installs this tile's editor on the shared child just before the tile renders.
            dynamicGUIComp.setValue(dynamicGUI);
        }
        return hasMore;
    }

    /**
     * Rebuilds the posted editors from the request by tile index 0, 1, 2… and stops at the first
     * index for which createDynamicGUI returns null.
     */
    public List getDynamicCompList() {
        List ret = new ArrayList(10);
        HttpServletRequest request = getRequestContext().getRequest();
        DynamicGUI c;
        int ndx = 0;
        while((c = DynamicGUIComp.createDynamicGUI(request, getQualifiedName(), RD_AV_SET, ndx++))
                != null) {
            ret.add(c);
        }
        return ret;
    }

    /**
     * Reads the schema SOIF named by the "schema-description" search setting. If the setting is
     * missing, the file cannot be opened, or its contents are not valid, the failure is only
     * logged and schema stays null.
     */
    public void loadSchema() {
        SearchConfig.getSearchConfig();
        String fname = null;
        if((fname = SearchConfig.getValue("schema-description")) == null) {
            CSDebug.logln("Missing SearchConfig.SCHEMA parameter");
        }
        CSDebug.logln("CSConfig: loadSchema(): location: " + fname);
        SOIFInputStream sis = null;
        try {
            sis = new SOIFInputStream(fname);
        } catch(Exception e) {
            CSDebug.logln("Schema Unavailable: " + fname);
        }
        try {
            schema = new RDMSchema(sis.readSOIF());
        } catch(Exception e) {
            CSDebug.logln("Schema invalid: " + fname);
        } finally {
            if(sis != null) {
                try {
                    // Closes the stream in every outcome; close errors are ignored.
                    sis.close();
                } catch(Exception e) {
                    //empty
                }
            }
        }
    }

    /**
     * Creates the search token lazily from the request's SSO session and caches it. After an
     * SSOException it returns null, and the next call tries again.
     */
    private SToken getSToken() {
        if(st == null) {
            HttpServletRequest request = getRequestContext().getRequest();
            try {
                SSOTokenManager tm = SSOTokenManager.getInstance();
                SSOToken token = null;
                token = tm.createSSOToken(request);
                st = new SToken(token, true, true);
            } catch(SSOException soe) {
                CSDebug.logln("SSOException:" + soe.getMessage());
            }
        }
        return st;
    }

    /**
     * Applies the posted edits. The page-session values are read again because this runs on a
     * post, not after beginDisplay, and query mode takes precedence over the URL list.
     */
    public void update() throws Exception {
        ViewBean parent = getParentViewBean();
        urlList = (ArrayList) parent.getPageSessionAttribute("urls");
        queryString = (String) parent.getPageSessionAttribute("query");
        database = (String) parent.getPageSessionAttribute("database");
        List ret = getDynamicCompList();

        //copy to tmp file
        String tmpfileName = CSConfig.getServerRoot() + File.separator + "tmp" + File.separator + "tmpRDEditor." + java.lang.Long.toString(System.currentTimeMillis());
        // The temporary file lives under the server root's tmp directory, and the current time in
        // milliseconds keeps its name distinct between calls.
        SOIFOutputStream sos = new SOIFOutputStream(tmpfileName);

        String cmd = "run-cs-cli rdmgr ";
        if(database != null) {
            cmd += "-y " + database + " ";
        }
        try {
        if(queryString != null) {
            String queryCmd = CSConfig.getServerRoot() + File.separator + cmd + "-Q '" + queryString + "' -a url";
            // Example: a queryString of "3:text" gives search type 3 and query "text"; the
            // character at index 1 is skipped.
            int searchtype = Integer.parseInt(queryString.substring(0, 1));
            String query = queryString.substring(2);
            RDSearch rdSearch = new RDSearch();
            int offset = 1;
            int numperpage = 3000;
            ArrayList docs;
            do {
                // Page start is (offset - 1) * 3000 + 1, so offset 1 fetches from 1 and offset 2
                // from 3001. Only the url attribute is requested, which means each record written
                // carries the URL plus the edited values.
                docs = rdSearch.search(database, query, searchtype, (offset - 1) * numperpage + 1, numperpage, getSToken(), "url");

                for(int i = 0; i < docs.size(); i++) {
                    SOIF s1 = (SOIF) docs.get(i);
                    // Drops the search result's score attribute so it is not written into the
                    // update file.
                    s1.remove("score");
                    for(int j = 0; j < ret.size(); j++) {
                        DynamicGUI nvp = (DynamicGUI) ret.get(j);
                        String name = nvp.getName();
                        Set vals = nvp.getValues();
                        // An editor with no values writes one empty string, which blanks that
                        // attribute in every matching record.
                        if(vals.size() == 0) {
                            CSDebug.logln("BatchMode:Adding zero length value for :" + name);
                            s1.insert(name, "", 0);
                        } else {
                            int k = 0;
                            Iterator it = vals.iterator();
                            while(it.hasNext()) {
                                String val = (String) it.next();
                                //skip if value is batchfillin
                                if(val.equals(batchFillin)) {
                                    continue;
                                }
                                // Only non-placeholder values are inserted, at positions 0, 1, 2…
                                // in the set's iteration order.
                                s1.insert(name, val, k++);
                            }
                        }
                    }
                    sos.write(s1);
                }
                // Keeps paging while the total hit count exceeds the records already covered. For
                // example, 7000 hits fetch pages starting at 1, 3001 and 6001, then stop because
                // 7000 is not greater than 9000.
                if((rdSearch.RDM_Hits > offset * numperpage)) {
                    offset++;
                } else {
                    break;
                }
            } while(true);
        } else if(urlList != null) {
            if(urlList.size() == 1) {
                String url = (String) urlList.get(0);
                // A lone URL goes through updateOneRD, which checks each attribute against the
                // schema and the stored record.
                updateOneRD(sos, database, url, ret);
            } else {
                for(int i = 0; i < urlList.size(); i++) {
                    // Each URL gets a fresh record holding only its URL and the edited attributes;
                    // no stored values are read.
                    SOIF s1 = new SOIF("DOCUMENT", (String) urlList.get(i));
                    for(int j = 0; j < ret.size(); j++) {
                        DynamicGUI nvp = (DynamicGUI) ret.get(j);
                        String name = nvp.getName();

                        Set vals = nvp.getValues();
                        if(vals.size() == 0) {
                            s1.insert(name, "", 0);
                            CSDebug.logln("BatchMode:Adding zero length value for :" + name);
                        } else {
                            CSDebug.logln("Adding attribute:" + name);
                            int k = 0;
                            Iterator it = vals.iterator();
                            while(it.hasNext()) {
                                String val = (String) it.next();
                                CSDebug.logln("Value:" + val);
                                if(val.equals(batchFillin)) {
                                    continue;
                                }
                                s1.insert(name, val, k++);
                            }
                        }
                    }
                    sos.write(s1);
                }
            }
        }
        } finally {
            // The file is closed even if a search or write throws, so rdmgr never runs on a stream
            // left open by this method.
            sos.close();
        }

        Runtime rt = Runtime.getRuntime();
        List cmdArgs = new ArrayList();
        // The process is started from this argument array, so no shell splits or interprets the
        // database name or the file path. cmdStr below only feeds the log line.
        cmdArgs.add(CSConfig.getServerRoot() + File.separator + "run-cs-cli");
        cmdArgs.add("rdmgr");
        if(database != null) {
            cmdArgs.add("-y");
            cmdArgs.add(database);
        }
        cmdArgs.add("-m");
        cmdArgs.add("-P");
        cmdArgs.add("-q");
        cmdArgs.add(tmpfileName);
        String cmdStr = CSConfig.getServerRoot() + File.separator + cmd + "-m -P -q " + tmpfileName;
        CSDebug.logln("rt.exec(" + cmdStr + ")");
        Process proc = rt.exec((String[]) cmdArgs.toArray(new String[0]));
        // Blocks the request until rdmgr finishes, so the database has been updated by the time
        // update returns.
        proc.waitFor();

        int exitVal = proc.exitValue();
        // An exit value of 1 is only logged; update returns normally either way.
        if(exitVal == 1) {
            CSDebug.logln("RDEditor run rdmgr exit(" + exitVal + ")");
            //fail to run rdmgr
        }
    }

     /**
      * Writes one update record for the URL, containing only editable attributes. Each attribute's
      * posted values are compared against what the stored record already holds.
      */
     void updateOneRD(SOIFOutputStream sos, String db, String url, List ret) throws Exception {
        ArrayList docs = new RDSearch().search(db, url, 5, 1, 1, getSToken());
        SOIF s1 = (SOIF) docs.get(0);
        SOIF nData = new SOIF("DOCUMENT", url);

        for(int j = 0; j < ret.size(); j++) {
            DynamicGUI nvp = (DynamicGUI) ret.get(j);
            String name = nvp.getName();
            CSDebug.logln("Updating attribute:" + name);
            String ea = schema.getValue(name, "edit-attribute");
            // Attributes not marked editable in the schema are left out, so read-only fields shown
            // in single mode never reach rdmgr.
            if(ea == null || !ea.equalsIgnoreCase("1")) {
                CSDebug.logln("Not Editable");
                continue;
            }
            String val = null;
            int i = 0;
            Iterator it;
            // Counts the stored values for this attribute; the count is what tells an untouched
            // empty attribute apart from one the user cleared.
            while((val = s1.getValue(name, i)) != null) {
                CSDebug.logln("DB value = " + val);
                i++;
            }
            Set vals = nvp.getValues();
            // Nothing stored and nothing posted means the attribute is omitted. Stored values with
            // an empty post write an empty string, which clears them.
            if(i == 0 && vals.size() == 0) {
                CSDebug.logln("No DB value");
            } else {
                if(vals.size() == 0) {
                    CSDebug.logln("Adding zero length value");
                    nData.insert(name, "", 0);
                } else {
                    int k = 0;
                    it = vals.iterator();
                    while(it.hasNext()) {
                        val = (String) it.next();
                        CSDebug.logln("Adding Value:" + val);
                        nData.insert(name, val, k);
                        k++;
                    }
                }
            }
        }
        sos.write(nData);
    }

    /**
     * Saves the current form before the taxonomy browser opens. Classification values go to
     * "SelectedTax", every other non-empty set goes to the "DynamicGUI" map, and the parent page
     * is forwarded.
     */
    public void handleTaxBrowserRequest(RequestInvocationEvent event) {
        HashMap oldDynamicGUIValues = new HashMap();
        String[] taxValues = null;
        List ret = getDynamicCompList();
        for(int j = 0; j < ret.size(); j++) {
            DynamicGUI nvp = (DynamicGUI) ret.get(j);
            String name = nvp.getName();
            CSDebug.logln("get name:" + nvp.toString());
            Set vals = nvp.getValues();

            if(name.equalsIgnoreCase("classification")) {
                if(!vals.isEmpty()) {
                    // Drops the batch placeholder so the browser receives only real category
                    // values.
                    vals.remove(batchFillin);
                    taxValues = (String[]) vals.toArray(new String[0]);
                }
            } else if(!vals.isEmpty()) {
                oldDynamicGUIValues.put(name, vals);
            }
        }
        ViewBean parent = getParentViewBean();
        parent.setPageSessionAttribute("DynamicGUI", oldDynamicGUIValues);
        parent.setPageSessionAttribute("BrowsingMode", "true");
        // Always stores an array, empty when Classification had no values, so the browser sees a
        // selection list in every case.
        parent.setPageSessionAttribute("SelectedTax", taxValues == null ? new String[]{} : taxValues);

        CSDebug.logln("enable browse");
        parent.forwardTo(getRequestContext());
    }
}
