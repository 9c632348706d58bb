/*
 * Migrates a search server instance from an older release, or upgrades a 6.0/6.1 instance in place
 * to 6.2, by rewriting its config files and schema and re-importing its databases. main picks the
 * mode from the argument count. Three arguments starting with 60to62 run migrate_60to62. Eight or
 * nine run migrate_instance, which creates or reuses the target instance, rewrites each config
 * file through line deletions and ordered text substitutions, converts the filter config, updates
 * schema.rdm, and imports taxonomy and documents through the run-cs-cli tool. The static
 * oldversion decides which files are carried over, and store_conf_files must run before
 * create_conf_file so search.conf receives the saved log line.
 */
package com.sun.portal.search.rdmgr;

import com.sun.portal.search.rdm.RDMSchema;
import com.sun.portal.search.soif.SOIFInputStream;
import com.sun.portal.search.soif.SOIFOutputStream;
import com.sun.portal.search.util.SearchConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Relies on copy, replace, mkdir and gen_script, which are not declared here and so come through
 * SearchSetup; each instance keeps one search_list value between store_conf_files and
 * create_conf_file.
 */
public class SearchMigrate extends SearchSetup {

    /**
     * Release being migrated from, shared by every instance because it is static. main may replace
     * it with the ninth argument. It is tested against 301b to skip filter files, convert.conf and
     * the robot copy and to read gvList.conf, and against 301csp1, the only release whose
     * server.rdm is carried over.
     */
    private static String oldversion = "301csp1";
    /**
     * Last rdm.conf line mentioning disable-rdm-log, or null if there is none; it is appended
     * verbatim to the new search.conf.
     */
    private String search_list = null;

    /**
     * Create OC specific filter files.
     */

    void create_filter_files(String old_base, String old_server_root, String server_root) throws Exception {

        // For a 301b source no converter.cfg is written at all.
        if (oldversion.equals("301b")) {
            return;
        }

        BufferedReader in = null;
        PrintWriter out = null;

        try {
            in = new BufferedReader(new FileReader(old_server_root + File.separator + "config" + File.separator + "default.cfg"));
            out = new PrintWriter(new BufferedWriter(new FileWriter(server_root + File.separator +
                                    "config" + File.separator + "converter.cfg")));
            String line, tmp;
            // Becomes true once an active utf8 charset line has been written; after that,
            // commented #charset lines pass through unchanged.
            boolean done_charset = false;

            while ((line = in.readLine()) != null ) {
                // An active charset other than utf8 is written commented out, e.g. charset
                // iso-8859-1 becomes #charset        iso-8859-1, while an active utf8 line is
                // copied as is. The 7 and 8 passed to substring are the lengths of charset and
                // #charset.
                if (line.startsWith("charset")) {
                    tmp = line.substring(7).trim();

                    if (!tmp.equalsIgnoreCase("utf8")) {
                        out.println("#charset        " + tmp);
                        continue;
                    }
                    done_charset = true;
                } else if (!done_charset && line.startsWith("#charset")) {
                    // A commented-out utf8 charset is re-enabled when no utf8 line has been
                    // written yet; any other commented charset falls through and is copied
                    // unchanged.
                    tmp = line.substring(8).trim();

                    if (tmp.equalsIgnoreCase("utf8")) {
                        out.println("charset        " + tmp);
                        done_charset = true;
                        continue;
                    }
                } else if (line.startsWith("template")) {
                    // The old template.htm is copied into the new config as converter.template,
                    // and the directive is rewritten to that absolute path whatever value the old
                    // line held.
                    String src = old_server_root + File.separator + "config" + File.separator + "template.htm";
                    String dest = server_root + File.separator + "config" + File.separator + "converter.template";
                    copy(src, dest);
                    out.println("template        " + dest);
                    continue;
                }
                out.println(line);
            }
            // Guarantees the output declares utf8: when no active utf8 line was produced, one is
            // appended at the end.
            if (!done_charset) {
                out.println("charset        utf8");
            }
        } finally {
            if ( in != null ) {
                in.close();
            }
            if ( out != null ) {
                out.close();
            }
        }
    }

    /**
     * Inserts a web-app element for dynmic_uri, pointing at psdir/web-apps/ps, after every line
     * whose trimmed text is <vs> in any case. The edited text goes to web_app.bak first. Only when
     * reading and writing raised no exception is it copied over web_app and the .bak removed, so a
     * failed run leaves the original file untouched.
     */
    void create_web_app(String web_app, String dynmic_uri, String psdir) throws Exception {

        boolean ok = true;
        String tmp = web_app + ".bak";
        BufferedReader in = null;
        PrintWriter out = null;

        try {
            in = new BufferedReader(new FileReader(web_app));
            out = new PrintWriter(new BufferedWriter(new FileWriter(tmp)));

            String line;

            while ((line = in.readLine()) != null ) {

                out.println(line);
                if ( line.trim().equalsIgnoreCase("<vs>") ) {
                    out.println("<web-app uri=\"" + dynmic_uri +
                        "\" dir=\"" + psdir + File.separator + "web-apps" + File.separator + "ps" + "\"" +
                        " enable=\"true\"/>");
                }
            }
        } catch (Exception e) {
            // The error is printed but not rethrown; ok=false keeps the original file in place.
            System.out.print("Failed to modify web-apps.xml");
            ok = false;
        }

        // Both streams are closed before the copy so the buffered .bak content is flushed to disk
        // first.
        if ( in != null ) {
            in.close();
        }
        if ( out != null ) {
            out.close();
        }
        if (ok) {
            copy(tmp, web_app);
            File temp = new File(tmp);
            temp.delete();
        }
    }


    /**
     * Scans rdm.conf in the old config directory and keeps in search_list the last line containing
     * disable-rdm-log. It must be called before create_conf_file writes search.conf. A missing
     * rdm.conf makes the FileReader throw.
     */
    void store_conf_files(String src_dir) throws Exception {

        BufferedReader in = null;
        String line;

        try {
            in = new BufferedReader(new FileReader(src_dir + File.separator + "rdm.conf"));

            while ((line = in.readLine()) != null ) {
                if (line.indexOf("disable-rdm-log") >= 0) {
                    search_list = line;
                }
            }
        } finally {
            if ( in != null ) {
                in.close();
            }
        }
    }

    /**
     * Create OC specific conf files.
     */
    void create_conf_file(String src_dir, String dest_dir, String file_name, String[] del_list, String[] src_list, String[] dest_list)
                                throws Exception {

        int i;
        int n = src_list.length;
        int dn = del_list.length;
        boolean delit;
        BufferedReader in = null;
        PrintWriter out = null;
        String line;
        String in_file = file_name;

        // search.conf and robot.conf are built from the old csid.conf and process.conf; every
        // other file is read under its own name.
        if (file_name.equalsIgnoreCase("search.conf")) {
            in_file = "csid.conf";
        }

        if (file_name.equalsIgnoreCase("robot.conf")) {
            in_file = "process.conf";
        }

        // server.rdm is carried over only from 301csp1, and convert.conf never from 301b. These
        // returns happen before any file is opened, so no destination file is created.
        if (file_name.equalsIgnoreCase("server.rdm") && !oldversion.equals("301csp1")) {
            return;
        }
        if (file_name.equalsIgnoreCase("convert.conf") && oldversion.equals("301b")) {
            return;
        }

        try {
            in = new BufferedReader(new FileReader(src_dir + File.separator + in_file));
            out = new PrintWriter(new BufferedWriter(new FileWriter(dest_dir + File.separator + file_name)));

            while ((line = in.readLine()) != null ) {
                // A line containing any del_list entry as a substring is dropped entirely, before
                // any substitution, e.g. any line with nsir-config or Compass Server.
                delit = false;
                for (i = 0; i < dn; i++) {
                    if (line.indexOf(del_list[i]) >= 0) {
                        delit = true;
                        break;
                    }
                }
                if ( !delit ) {
                    // All pairs are applied to the same line in array order, so text produced by
                    // an earlier pair can be matched by a later one.
                    for (i = 0; i < n; i++) {
                        line = replace(line, src_list[i], dest_list[i]);
                    }
                    // This check runs after the renames, so an old compass-database=.../root.db
                    // line, renamed to database-root by pair 20, also loses its /root.db suffix
                    // and names the directory.
                    if ( line.indexOf("database-root") >= 0 ) {
                        line = replace(line, "/root.db", "");
                    }
                    out.println(line);
                }
            }
            // search.conf gets fixed security and category-editor settings plus the saved
            // disable-rdm-log line, appended after the migrated content.
            if (file_name.equalsIgnoreCase("search.conf")) {
                out.println("security-mode=OFF");
                out.println("security-manager=com.sun.portal.search.rdmserver.DSameSecurityManager");
                out.println("security-dsame-group=OFF");
                out.println("admin-category_editor_nodes_per_page=25,50,100,250,500,-1");
                out.println("admin-category_editor_max_combo_element=10");
                if (search_list != null) {
                    out.println(search_list);
                }
            }
        } finally {
            if ( in != null ) {
                in.close();
            }
            if ( out != null ) {
                out.close();
            }
        }
    }

    /**
     * Modify schema
     */
    public void modifySchema(String src_dir, String dest_dir) throws Exception {

        // _to and _from are parallel lists: entry k of _from holds the comma-joined aliases for
        // the SOIF attribute at entry k of _to.
        ArrayList _to=null;             // soif attributes
        ArrayList _from=null;           // aliases
        // Mode used when gvlist.conf has no directive: listed attributes are the alertable ones.
        boolean is_include = true;
        ArrayList gvlist = null;
        String aliasfn = src_dir + File.separator + "alias.conf";
        try {
            // read alias.conf
            FileReader fr = new FileReader(aliasfn);
            BufferedReader br = new BufferedReader(fr);
            String nextLine = null;
            StringTokenizer st = null;
            String to = null;   // soif attribute
            int countTokens = 0;

            _to = new ArrayList();
            _from = new ArrayList();

            while((nextLine = br.readLine()) != null) {
               if (nextLine.startsWith("#"))
                  continue;
               StringBuffer from = new StringBuffer("");
               // The first whitespace-separated token is the SOIF attribute and the rest are
               // joined with commas, e.g. title t ti gives title mapped to t,ti. A single-token
               // line maps to an empty alias string, and blank lines are skipped by the token
               // count.
               st = new StringTokenizer(nextLine);
               countTokens = st.countTokens();
               if( countTokens < 1 ) {
                  continue;
               }
               to = st.nextToken();
               boolean is_1st = true;
               String newAlias = null;
               while( st.hasMoreTokens() ) {
                  newAlias = st.nextToken();
                  if (is_1st == false) {
                    from.append(",");
                  }
                  from.append( newAlias );
                  if( is_1st ) is_1st = false;
               }
               _from.add(from.toString().trim());
               _to.add(to.trim());
            }
            br.close();
        } catch (Exception e) {
            // Any read failure, including a missing file, surfaces as this message without the
            // original cause.
            throw new Exception("Can't read file [" + aliasfn + "]");
        }

        String gvlistfn = src_dir + File.separator + "gvlist.conf";
        // 301b releases named this file gvList.conf.
        if (oldversion.equals("301b")) {
            gvlistfn = src_dir + File.separator + "gvList.conf";                
        }

        try {
            // read gvlist.conf
            FileReader fr = new FileReader(gvlistfn);
            BufferedReader br = new BufferedReader(fr);
            String nextLine = null;
            gvlist = new ArrayList();
            boolean got_directive = false;
            while((nextLine = br.readLine()) != null) {
               if (nextLine.startsWith("#")) continue;
               nextLine = nextLine.trim();
               // Only the first include or exclude line acts as a directive; later ones, and every
               // other trimmed non-comment line, are taken as attribute names.
               if (got_directive == false && nextLine.equalsIgnoreCase("include")) {
                  got_directive = true;
                  is_include = true;
                  continue;
               }
               if (got_directive == false && nextLine.equalsIgnoreCase("exclude")) {
                  got_directive = true;
                  is_include = false;
                  continue;
               }
               gvlist.add(nextLine);
            }
            br.close();
        } catch (Exception e) {
            throw new Exception("Can't read file [" + gvlistfn + "]");
        }

        // Reads the schema.rdm that create_conf_file already wrote to the destination, and later
        // writes the result back to the same path.
        String schfn = dest_dir + File.separator + "schema.rdm";
        SOIFInputStream ss=null;
        RDMSchema schema = null;
        try {
            ss = new SOIFInputStream(schfn);
            schema = new RDMSchema( ss.readSOIF());
        } catch (Exception e) {
            // On a failed read the stream is closed before the replacement exception is thrown; on
            // success it is closed just after.
            if (ss != null) {
                try {
                    ss.close();
                } catch (Exception ce) {
                }
            }
            throw new Exception("Schema Unavailable: " + schfn);
        }
        ss.close();

        // map aliases and classification
        for (int i = 0; i <= schema.getMaxIndex(); i++) {
            // isInternal is normalised: an empty value becomes 0 and any non-integer value becomes
            // 1, while integer strings and null stay as they are.
            String is_internal = schema.getIsInternal(i);
            if (is_internal != null) {
                if (is_internal.length() > 0) {
                    try {
                        Integer.parseInt(is_internal);
                    } catch (NumberFormatException e) {
                        is_internal="1";
                        schema.setIsInternal(i,is_internal);
                    }
                } else {
                    is_internal="0";
                    schema.setIsInternal(i,is_internal);
                }
            }
            String attr = schema.getSOIFAttribute(i);
            if( attr != null ) {
               int j;
               // The first case-insensitive match in alias.conf wins; attributes without an entry
               // keep the aliases they already had.
               for( j=0; j < _to.size(); j++ ) {
                  if( attr.equalsIgnoreCase((String)_to.get(j)) ) {
                    schema.setAliases(i,(String)_from.get(j));
                    break;
                  }
               }
               boolean found_it = false;
               String value="0";
               for( j=0; j < gvlist.size(); j++ ) {
                  if( attr.equalsIgnoreCase((String)gvlist.get(j)) ) {
                    found_it = true;
                    break;
                  }
               }
               // Alertable is 1 when the attribute is listed in include mode or unlisted in
               // exclude mode. With the list {title}, include gives title 1 and author 0, and
               // exclude gives title 0 and author 1.
               if (found_it == true) {
                  if (is_include == true) {
                      value = "1";
                  }
               } else {
                  if (is_include == false) {
                      value = "1";
                  }
               }
               schema.setIsAlertable(i,value);
            }
        }

        try {
          SOIFOutputStream so = new SOIFOutputStream( schfn );
          so.write( schema.getSOIF() );
          so.close();
        } catch (Exception e) {
            throw new Exception("Unable to write SOIF to " + schfn + ": " + e);
        }
        return;
    }

    /**
     * Appends eight rating and discussion attributes to schema.rdm in dest_dir, removes nine gv-
     * columns, and writes the schema back in place. pk_fields is read in triples of name,
     * description and data type. New attributes take indexes from getMaxIndex()+1 upward, so they
     * follow every existing index.
     */
    public void Schema_60_to_62(String dest_dir) throws Exception {
        // Number of leading triples marked as index attributes, here rd-last-changed and
        // rd-reference-url.
        int index_fields = 2;
        String pk_fields[] = {
                                "rd-last-changed",    "date when the document was last rated or commented upon", "date",
                                "rd-reference-url",   "Reference Document from the web",                         "string",
                                "rd-reference-id",    "Parent ID in the discussion",                             "string",
                                "rd-author-id",       "author basedn from IS",                                   "string",
                                "rd-rating",          "Current rating of the document",                          "int",
                                "rd-sum-rating",      "Sum of all ratings of the document",                      "int",
                                "rd-peak-rating",     "Highest rating of the document",                          "int",
                                "rd-num-rating",      "Number of time the document is rated",                    "int"
                             };
        String schfn = dest_dir + File.separator + "schema.rdm";
        SOIFInputStream ss=null;
        RDMSchema schema = null;
        try {
            ss = new SOIFInputStream(schfn);
            schema = new RDMSchema( ss.readSOIF());
        } catch (Exception e) {
            throw new Exception("Schema Unavailable: " + schfn);
        }
        ss.close();

        int i = 0;
        int j = schema.getMaxIndex()+1;

        // Each new attribute is internal, in root, and stored under its own name as table, column
        // and classtbl system column.
        for( i = 0; i < pk_fields.length; i+=3 ) {
            schema.setSOIFAttribute(j,pk_fields[i]);
            schema.setDescription(j,pk_fields[i+1]);
            schema.setDataType(j,pk_fields[i+2]);
            schema.setIsInternal(j, "1");
            schema.setTableName(j,pk_fields[i]);
            schema.setColumnName(j,pk_fields[i]);
            schema.setSysTableName(j, "classtbl");
            schema.setSysColumnName(j, pk_fields[i]);
            schema.setInRoot(j, "1");
            // i steps 0, 3, 6 and so on, and i < 6 holds only for the first two triples, so only
            // those get 1.
            String i_attr = (i < index_fields*3) ? "1" : "0";
            schema.setIndexAttribute(j, i_attr);
            j++;
        }
        String gv_fields[] = {
                                "gv-classification", "gv-classified", "gv-discussion-id",
                                "gv-last-modified", "gv-num-rating", "gv-peak-rating",
                                "gv-rating", "gv-reference-id", "gv-sum-rating"
                             };
        // The former gv- attributes are removed by name after the new ones are added.
        for (i = 0; i < gv_fields.length; i++) {
            schema.deleteColumn(gv_fields[i]);
        }

        try {
            SOIFOutputStream so = new SOIFOutputStream( schfn );
            so.write( schema.getSOIF() );
            so.close();
        } catch (Exception e) {
            throw new Exception("Unable to write SOIF to " + schfn + ": " + e);
        }
        return;
    }

    /**
     * Appends a libpath line to the search.conf at filename. It uses the same .bak
     * copy-then-replace steps as create_web_app, so a read or write failure leaves the file
     * unchanged.
     */
    public void searchconf_60_to_62( String base_dir, String filename ) throws Exception {

        boolean ok = true;
        String tmp = filename + ".bak";
        BufferedReader in = null;
        PrintWriter out = null;

        try {
            in = new BufferedReader(new FileReader(filename));
            out = new PrintWriter(new BufferedWriter(new FileWriter(tmp)));

            String line;

            while ((line = in.readLine()) != null ) {
                out.println(line);
            }
            // Library directories default to the non-Linux locations, and on Linux both become
            // /opt/sun/private/lib. With base_dir /opt on a non-Linux host the line reads
            // libpath="/opt/SUNWps/lib:/usr/lib/mps/secv1:/usr/lib/mps:/usr/lib/lwp".
            String jss_nss_nspr_lib = "/usr/lib/mps/secv1";
            String jss_nss_nspr_cert7_lib = "/usr/lib/mps";
            if (System.getProperty("os.name").startsWith("Linux")) {
                jss_nss_nspr_lib = "/opt/sun/private/lib";
                jss_nss_nspr_cert7_lib = "/opt/sun/private/lib"; 
            }
            out.println("libpath=\""+base_dir+"/SUNWps/lib:"+jss_nss_nspr_lib+":"+jss_nss_nspr_cert7_lib+":/usr/lib/lwp\"");
        } catch (Exception e) {
            System.out.print("Failed to modify search.conf");
            ok = false;
        }

        if ( in != null ) {
            in.close();
        }
        if ( out != null ) {
            out.close();
        }
        if (ok) {
            copy(tmp, filename);
            File temp = new File(tmp);
            temp.delete();
        }
    }


    /**
     * Upgrades a 6.0/6.1 instance in place under old_server_root. It adds the new schema
     * attributes, regenerates run-cs-cli, StartRobot and StopRobot with http type 1, and appends
     * libpath to search.conf. No database is re-imported.
     */
    public void migrate_60to62( String base_dir, String old_server_root ) throws Exception {

        String confdestdir = old_server_root + File.separator  + "config";

        // modify schema for new attributes
        Schema_60_to_62(confdestdir);

         // create script run-cs-cli
        gen_script( base_dir, old_server_root, 1, 1, "run-cs-cli", "\"$@\"", "SUNWps");
        gen_script( base_dir, old_server_root, 2, 1, "StartRobot",
                    "com.sun.portal.search.admin.cli.RobotController " + old_server_root + " start", "SUNWps" );
        gen_script( base_dir, old_server_root, 2, 1, "StopRobot",
                    "com.sun.portal.search.admin.cli.RobotController " + old_server_root + " stop",  "SUNWps" );
        // modify search.conf
        searchconf_60_to_62( base_dir, confdestdir + File.separator  + "search.conf" );
        System.out.println("6.0/6.1 to 6.2 search migration completed");
    }

    public void migrate_instance( String old_base, String old_server_root, String old_csid,
                                  String base_dir, String nick, String server_root, int http_type, String csid, String charset )
                                  throws Exception
    {
        int i;
        int n;

        // psdir is the install's SUNWps directory, the target of the bin, lib and cmdHook
        // substitutions below.
        String psdir = base_dir + File.separator + "SUNWps";

        // creating instance
        String confsrcdir = old_server_root + File.separator  + "config";
        String confdestdir = server_root + File.separator  + "config";
        File ctmp = new File( confdestdir );
        // A missing config directory means a fresh instance, so its five subdirectories and three
        // launcher scripts are created. Otherwise the existing search.conf supplies the csid,
        // which replaces the csid argument so the substitutions map to the value already in use.
        if (!ctmp.isDirectory()) {
            try {
                // make instance
                mkdir( server_root, "config" );
                mkdir( server_root, "logs" );
                mkdir( server_root, "robot" );
                mkdir( server_root, "tmp" );
                mkdir( server_root, "db" );

                // create script run-cs-cli
                gen_script( base_dir, server_root, 1, http_type, "run-cs-cli", "\"$@\"", "SUNWps");
                gen_script( base_dir, server_root, 2, http_type, "StartRobot",
                            "com.sun.portal.search.admin.cli.RobotController " + server_root + " start", "SUNWps" );
                gen_script( base_dir, server_root, 2, http_type, "StopRobot",
                            "com.sun.portal.search.admin.cli.RobotController " + server_root + " stop",  "SUNWps" );
            } catch (Exception e) {
                throw new Exception("Error during setup: " + e);
            }
        } else {
            try {
                SearchConfig.init(confdestdir + File.separator  + "search.conf");
                SearchConfig.getSearchConfig();
                String new_csid = SearchConfig.getValue("csid");
                csid = new_csid;
            } catch (Exception e) {
                throw new Exception("Failed to find target csid: " + e);
            }
        }
        try {
            // Lines containing any of these are dropped from every migrated config file.
            String del_list[] = {
                        "nsir-collection-name", "nsir-max-field-value",
                        "-rdm-probe", "Add Compass",
                        "search-field-multipliers", 
                        "valid-templates", "template-default", "template-dir", "template-refresh-rate",
                        "compass-database-sync-rate", "query-language-translation", "nsir-config",
                        "Compass Server"
                    };

            String src_list[] = new String[36];
            String dest_list[] = new String[36];
            // Replacements run in list order, so longer keys must come before shorter ones they
            // contain: "compass-database-directory" and the other "compass-database-..." keys
            // (13–19) precede plain "compass-database" (20), "3.01Csp1" precedes "3.01C", and
            // "3.01Bp1" precedes "3.01B". Insert new pairs with that in mind and keep both arrays
            // the same length.
            src_list[0]  = old_csid; dest_list[0] = csid;
            // Pair k replaces src_list[k] with dest_list[k]; an empty destination, as for
            // xpdf2html, removes the text.
            src_list[1]  = old_base + "/plugins/compass/bin"; dest_list[1] = psdir+"/bin";
            src_list[2]  = old_base + "/plugins/compass/lib"; dest_list[2] = psdir+"/lib";
            src_list[3]  = "config=./config/"; dest_list[3] = "config=" + server_root + "/config/";
            src_list[4]  = "file=\"config/classification.conf\""; dest_list[4] = "file=\"" + server_root + "/config/classification.conf\"";
            src_list[5]  = "file=./config/"; dest_list[5] = "file=" + server_root + "/config/";
            src_list[6]  = old_base+"/bin/https/httpadmin/bin/cmdHook"; dest_list[6] =  psdir+"/samples/robot/cmdHook";
            src_list[7]  = "nsir-max-index-batch";          dest_list[7]  = "search-max-index-batch";
            src_list[8]  = "nsirmgr-logfile";               dest_list[8]  = "search-logfile";
            src_list[9]  = "search-index-type=Word";        dest_list[9]  = "search-index-type=AWord";
            src_list[10] = "nsir-taxonomy-collection-name"; dest_list[10] = "taxonomy-database-name";
            src_list[11] = "3.01Csp1";                      dest_list[11] = "6.2";
            src_list[12] = old_base + "/https-" + nick;     dest_list[12] = server_root;
            src_list[13] = "compass-database-directory";    dest_list[13] = "database-directory";
            src_list[14] = "compass-database-max-concurrent"; dest_list[14] = "database-max-concurrent";
            src_list[15] = "compass-database-name=compass"; dest_list[15] = "database-name=default";
            src_list[16] = "compass-database-partitions";   dest_list[16] = "database-partitions";
            src_list[17] = "compass-database-logdir";       dest_list[17] = "database-logdir";
            src_list[18] = "compass-database-cache-size-kb"; dest_list[18] = "database-cache-size-kb";
            src_list[19] = "compass-database-name";         dest_list[19] = "database-name";
            src_list[20] = "compass-database";              dest_list[20] = "database-root";
            src_list[21] = "max-concurrent";                dest_list[21] = "max-connections";
            src_list[22] = "site-max-connection";           dest_list[22] = "site-max-connections";
            src_list[23] = old_base + "/bin/compass/bin";   dest_list[23] = psdir + "/bin";
            src_list[24] = old_base + "/bin/compass/lib";   dest_list[24] = psdir + "/lib";
            src_list[25] = old_base + "/compass-" + nick;   dest_list[25] = server_root;
            src_list[26] = old_base + "/bin/compass/admin/bin/cmdHook"; dest_list[26] = psdir + "/samples/robot/cmdHook";
            src_list[27] = "/robot/state"; dest_list[27] = "/robot/";
            src_list[28] = "rdmdebug.log";                     dest_list[28] = "rdmserver.log";
            src_list[29] = "nsirmgr.log";                      dest_list[29] = "searchengine.log";
            src_list[30] = "iPlanet-Compass-Robot/3.0";        dest_list[30] = "SunONERobot/6.0";
            src_list[31] = "Netscape-Compass-Robot/3.0";       dest_list[31] = "SunONERobot/6.0";
            src_list[32] = "3.01C";                            dest_list[32] = "6.2";
            src_list[33] = "3.01Bp1";                          dest_list[33] = "6.2";
            src_list[34] = "3.01B";                            dest_list[34] = "6.2";
            src_list[35] = "xpdf2html";                        dest_list[35] = "";

            // Processed in this order. schema.rdm must be copied here before modifySchema edits
            // the destination copy, and server.rdm and convert.conf may be skipped depending on
            // the release.
            String conf_list[] = {"search.conf", "server.rdm",    "robot.conf",   "filter.conf",
                    "import.conf", "filterrules.conf",
                    "convert.conf", "classification.conf", "mime.types", "schema.rdm"};

            // Must precede the loop so search.conf receives the saved disable-rdm-log line.
            store_conf_files(confsrcdir);

            n = conf_list.length;
            for (i = 0; i < n; i++) {
                create_conf_file( confsrcdir, confdestdir, conf_list[i], del_list, src_list, dest_list );
            }

            // migrate filter files
            create_filter_files(old_base, old_server_root, server_root);

            modifySchema( confsrcdir, confdestdir );

            // migrate taxonomy
            String tax = File.separator + "config" + File.separator + "taxonomy.rdm";
            // The taxonomy is copied, then loaded with run-cs-cli rdmgr -T, with the charset in
            // slot 4 and the copied file in slot 5; a non-zero exit aborts the migration.
            copy(old_server_root + tax, server_root + tax);
            String taxcmd[] = {server_root + File.separator + "run-cs-cli", "rdmgr", "-T", "-i", "charset", "tax"};
            taxcmd[4] = charset;
            taxcmd[5] = confdestdir + File.separator + "taxonomy.rdm";
            if (runAndWait(taxcmd) != 0) {
                throw new Exception("Database import failed: " + taxcmd[5]);
            }
            Process q;

            // import new schema for new attributes
            Schema_60_to_62(confdestdir);

            // import db files
            String edir = old_server_root + File.separator  + "tmp" + File.separator;
            // Imports the file in cmd[6] with charset cmd[3] into the database named after -y;
            // only slots 5 and 6 change between runs.
            String cmd[] = {server_root + File.separator + "run-cs-cli", "rdmgr", "-i", charset, "-y", "default", ""};
            File fdis = new File(edir + "discussion62.soif");

            // When discussion62.soif exists, migration62.soif goes into default and then
            // discussion62.soif into discussion. Otherwise only migration60.soif is imported into
            // default. Any failing import stops the steps after it.
            if (fdis.exists() == true) {
                cmd[6] = edir + "migration62.soif";
                if (runAndWait(cmd) != 0) {
                    throw new Exception("Database import failed: " + cmd[6]);
                }
                cmd[4]= "-y";
                cmd[5] = "discussion";
                cmd[6] = edir + "discussion62.soif";
                if (runAndWait(cmd) != 0) {
                    throw new Exception("Database import failed: " + cmd[6]);
                }
            } else {
                cmd[6] = edir + "migration60.soif";
                if (runAndWait(cmd) != 0) {
                    throw new Exception("Database import failed: " + cmd[6]);
                }
            }
            // copy robot dir
            if (!oldversion.equals("301b")) { 
                // The robot directory is copied with the system cp command; waitFor blocks until
                // it ends, and its exit code is not used.
                String rcmd[] = {"cp", "-r", old_server_root + File.separator + "robot", server_root};
                q = Runtime.getRuntime().exec(rcmd);
                q.waitFor();
            }
            System.out.println("Migration completed");

        } catch (Exception e) {
            // Every failure in the steps above is rethrown with this prefix and the original
            // message.
            throw new Exception("Error during instance migrate: " + e);
        }
    }

    /**
     * Runs cmd and returns its exit code. Stderr is drained on a second thread while this thread
     * drains stdout, so a child writing to either pipe cannot stall on a full buffer. join ensures
     * stderr is fully consumed before waitFor.
     */
    private static int runAndWait(String[] cmd) throws Exception {
        final Process p = Runtime.getRuntime().exec(cmd);
        Thread err = new Thread() {
            public void run() {
                drain(p.getErrorStream());
            }
        };
        err.start();
        drain(p.getInputStream());
        err.join();
        return p.waitFor();
    }

    /**
     * Reads and discards the stream until end of input, ignores read and close errors, and always
     * closes it.
     */
    private static void drain(InputStream is) {
        byte[] buf = new byte[4096];
        try {
            while (is.read(buf) >= 0) {
            }
        } catch (IOException e) {
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    static void usage() {
        System.out.println("Usage: java SearchMigrate 60to62 base old_server_root");
        System.out.println("Usage: java SearchMigrate old_base old_server_root nick is_ias new_base nick new_server_root new_csid charset oldversion");
    }

    /**
     * Dispatches on the argument count: three for the in-place 60to62 upgrade, eight or nine for
     * instance migration, and any other count prints usage. All exceptions are printed rather than
     * propagated.
     */
    public static void main(String args[]) {
        int expectedargs = 8;
        try {
            if ( args.length == 3 ) {
                if ( args[0].equalsIgnoreCase("60to62") ) {
                    new SearchMigrate().migrate_60to62( args[1], args[2] );
                } else {
                    usage();
                }
                return;
            }
            if ( args.length != 8 && args.length != 9) {
                usage();
                return;
            }
            int i = 0;
            String old_base = args[i++];
            String old_server_root = args[i++];
            int http_type = 1;
            // Only the first letter of the third argument matters: y or Y selects http_type 0, and
            // anything else selects 1.
            if ( args[i++].substring(0,1).equalsIgnoreCase("y") ) {
                http_type = 0;
            }
            String new_base = args[i++];
            String nick = args[i++];
            String new_csroot = args[i++];
            String new_csid = args[i++];
            String charset = args[i++];
            String old_csid = null;
            // The optional ninth argument replaces the static oldversion before any migration step
            // reads it.
            if (args.length == 9) {
                String tmpversion = args[i++];
                oldversion = tmpversion;
            }

            // The old csid is read from the old instance's csid.conf and passed on as the first
            // text to replace in every config file.
            SearchConfig.init(old_server_root + File.separator  + "config" + File.separator  + "csid.conf");
            SearchConfig.setValue("search-field-multipliers", null);
            SearchConfig.getSearchConfig();
            old_csid = SearchConfig.getValue("csid");

            new SearchMigrate().migrate_instance( old_base, old_server_root, old_csid, new_base, nick,
                                new_csroot, http_type, new_csid, charset );
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
