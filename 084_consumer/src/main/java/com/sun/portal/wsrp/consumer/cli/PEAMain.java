/*
 * Entry point of the wcadmin command-line tool. The constructor applies any locale option,
 * initializes the consumer through WSRPConsumerBootstrap with the properties file named by the
 * wsrp.consumer.propertiesFile system property, and opens the shared debug log. main then parses
 * the arguments into a PEACommand. A single command runs directly; a batch command reads its file
 * and runs each non-empty line as its own PEACommand, reusing one ProducerEntityManager and DP
 * context when the outer command carries authentication. Errors are printed localized to standard
 * error, and the process ends through System.exit with status 1 on failure.
 */
package com.sun.portal.wsrp.consumer.cli;

import com.iplanet.am.util.Debug;
import com.sun.portal.desktop.context.DSAMEAdminDPContext;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerBootstrap;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PEAMain {

    public static final String COMMANDNAME = "wcadmin";
    public static final String COMMANDVERSION = "1.0";
    public static final String LOG_FILENAME = "psWSRPConsumerCLI";

    /**
     * Stays null if Debug.getInstance returns null; it is set by the constructor and passed by
     * main to every command.
     */
    private static Debug debug = null;

    PEAMain(String args[]) {
        // Locale options are scanned before anything else so that the missing-properties message
        // below is already localized. A later -l overrides an earlier one, and a trailing -l with
        // no value is skipped by the bound check.
        for (int i = 0; i < args.length; i++) {
            if (((args[i].equals("-l")) || (args[i].equals("--locale"))) &&
                    (i < args.length - 1)) {
                Locale locale = com.iplanet.am.util.Locale.getLocale ( args[i+1] );
                PEAException.setLocale ( locale );
                PEAUtil.setLocale ( locale );
            }
        }
        String propertiesFile =
                System.getProperty("wsrp.consumer.propertiesFile");
        // Without this property there is nothing to pass to WSRPConsumerBootstrap.cliInitialized,
        // so the tool exits with status 1 before any command is parsed.
        if ( propertiesFile == null ) {
            System.err.println( PEAUtil.getLocalizedString(
                    "errorPropertiesFile"));
            System.exit(1);
        }
        WSRPConsumerBootstrap.cliInitialized(propertiesFile);
        debug = Debug.getInstance(LOG_FILENAME);
        if (debug == null) {
            Object [] tokens = {LOG_FILENAME};
            PEAUtil.error ( "errorLogInitFailed", tokens );
        } else {
            debug.setDebug(1);
        }
    }

    /**
     * Each kept line gets a newline appended and is stored in a TreeMap keyed by one-based line
     * number, so iteration follows file order; whitespace-only lines are kept. Read or close
     * failures become errorFileRead, and a file with no non-empty lines gives errorEmptyBatch.
     */
    private static Map getBatchInput(String batchFile)
            throws PEAException {
        // Read the non-empty lines of the file, keyed by line number
        File f = new File(batchFile);
        Map batch = new TreeMap();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(batchFile));
            String line = null;
            long lineNum = 1;
            while ((line = br.readLine()) != null) {
                if (line.length () > 0) {
                    StringBuffer buf = new StringBuffer ();
                    buf.append ( line + "\n" );
                    batch.put( new Long (lineNum), buf.toString ());
                }
                // Counted for every line, empty or not, so for the lines "a", "", "b" the keys are
                // 1 and 3 and error messages name real file lines.
                lineNum++;
            }
        } catch (IOException ioe) {
            Object [] tokens = {batchFile};
            throw new PEAException ( "errorFileRead", ioe,
                    tokens);
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ioe) {
                Object [] tokens = {batchFile};
                throw new PEAException ( "errorFileRead", ioe,
                        tokens);
            }
        }

        if (batch.size() == 0 ) {
            throw new PEAException ("errorEmptyBatch");
        }

        return batch;
    }

    public static void main(String[] args) {
        PEAMain pp = new PEAMain(args);

        CLIPParser cp = null;
        try {
           // The parser built with false reads the real command-line arguments; batch lines use a
           // separate parser from getCLIPParser(true).
           cp = PEACommand.getCLIPParser (false);
           PEACommand cmd = new PEACommand (cp, args, false, debug);
           if (!cmd.isBatch()) {
               cmd.runCommand(debug);
           } else {
               ProducerEntityManager pem = null;
               DSAMEAdminDPContext dadc = null;
               boolean isPreAuthorized = false;
               // When the outer command carries authentication, its manager and context are
               // fetched once and handed to every line's runCommand; otherwise each line's command
               // runs with only the debug log.
               if (cmd.isAuthProvided()) {
                   pem = cmd.getProducerEntityManager();
                   dadc = cmd.getDPContext();
                   isPreAuthorized = true;
               }
              Map batch = getBatchInput (cmd.batchFile);
              CLIPParser bcp = PEACommand.getCLIPParser (true);
              Set keySet = batch.keySet ();
              for (Iterator i = keySet.iterator(); i.hasNext();) {
                  Long key = (Long) i.next ();
                  String cmdline = (String) batch.get (key);
                  if (cmd.verbose) {
                      Object [] tokens = { key, cmdline };
                      PEAUtil.debug ( "dbgProcessingLine",
                              tokens );
                  }
                  // Each line is parsed and run in its own try, so a failing line is reported with
                  // its line number. The next line still runs if cmd.cont is set; otherwise the
                  // process exits with status 1.
                  try {
                      PEACommand c = new PEACommand (bcp, cmdline, true,
                              isPreAuthorized, debug);
                      if (isPreAuthorized) {
                        c.runCommand(pem, dadc, debug);
                      } else {
                        c.runCommand(debug);
                      }
                  } catch (PEAException peaex) {
                      String wrappedMsg = peaex.getWrappedMessage ();
                      if ( wrappedMsg != null && wrappedMsg.length() > 0 ) {
                          Object [] tokens =
                              {peaex.getLocalizedMessage (), key, wrappedMsg };
                          System.err.println ( PEAUtil.getLocalizedString (
                                  "msgWrappedErrorLine", tokens ));
                      } else {
                          Object [] tokens = {peaex.getLocalizedMessage (), key};
                          System.err.println ( PEAUtil.getLocalizedString (
                                  "msgErrorLine", tokens ));
                      }
                      debug.error("Exception: ", peaex);
                      if ( !cmd.cont) {
                          System.exit (1);
                      } // else skip and continue
                  } catch (Throwable th) {
                      Object [] tokens = {th.getMessage (), key};
                      System.err.println ( PEAUtil.getLocalizedString (
                      "msgErrorLine", tokens ));
                      debug.error("Error: ", th);
                      if ( !cmd.cont) {
                          System.exit (1);
                      } // else skip and continue
                  }
              }
           }
           System.exit (0);
        } catch (PEAException peaex) {
            String wrappedMsg = peaex.getWrappedMessage ();
            if (wrappedMsg != null && wrappedMsg.length() > 0) {
                Object [] tokens = {peaex.getLocalizedMessage (), wrappedMsg};
                System.err.println ( PEAUtil.getLocalizedString (
                        "msgWrappedError", tokens ));
            } else {
                Object [] tokens = {peaex.getLocalizedMessage() };
                System.err.println ( PEAUtil.getLocalizedString (
                        "msgError", tokens ));
            }
            debug.error("Exception: ", peaex);
            System.exit (1);
        } catch (Throwable th) {
            Object [] tokens = {th.getMessage() };
            System.err.println ( PEAUtil.getLocalizedString (
                    "msgError", tokens ));
            debug.error("Exception: ", th);
            System.exit (1);
        }
    }
}
