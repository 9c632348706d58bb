package com.sun.portal.wsrp.consumer.cli;

import com.iplanet.am.util.Debug;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.desktop.context.DSAMEAdminDPContext;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManagerFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.Principal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One wcadmin command:
 * <pre>
 *   wcadmin remove -u ADMIN_DN -w PASSWORD -d CONSUMER_ORG_DN -p PRODUCER_ID [-v]
 *   wcadmin update -u ADMIN_DN -w PASSWORD -d CONSUMER_ORG_DN [-p PRODUCER_ID] -t TYPE [-i INPUT] [-v]
 *   wcadmin -b BATCH_FILE [-c] [-u ADMIN_DN -w PASSWORD -d CONSUMER_ORG_DN] [-v]
 * </pre>
 * TYPE: name, url, status, service_description, registration (INPUT: a registration data XML
 * file), default_registration (the same), user_category_map (a MultiValueMap XML file),
 * consumer_name. A batch file holds one command a line; with the credentials and the
 * organization on the command line, its lines need none. -c goes on after a failed line; -l LOCALE picks the messages.
 */
class PEACommand {

    String batchFile;
    boolean verbose;
    boolean cont;

    private String command;
    private String adminDN;
    private String password;
    private String dn;
    private String pid;
    private String type;
    private String input;
    private boolean isBatch;

    /** The organization of the batch command, for its lines. */
    private static String batchDN;

    static CLIPParser getCLIPParser(boolean batch) {
        CLIPParser p = new CLIPParser();
        p.addOption("u", "runasdn", true);
        p.addOption("w", "password", true);
        p.addOption("d", "dn", true);
        p.addOption("p", "producer", true);
        p.addOption("t", "type", true);
        p.addOption("i", "input", true);
        p.addOption("v", "verbose", false);
        if (!batch) {
            p.addOption("b", "batch", true);
            p.addOption("c", "continue", false);
            p.addOption("l", "locale", true);
        }
        return p;
    }

    PEACommand(CLIPParser parser, String[] args, boolean isBatch, Debug debug) throws PEAException {
        this(parser, args, isBatch, false, debug);
    }

    /** A line of a batch file; with isPreAuthorized the credentials come from the command line. */
    PEACommand(CLIPParser parser, String cmdline, boolean isBatch, boolean isPreAuthorized,
               Debug debug) throws PEAException {
        this(parser, split(cmdline), isBatch, isPreAuthorized, debug);
    }

    private PEACommand(CLIPParser parser, String[] args, boolean isBatch,
                       boolean isPreAuthorized, Debug debug) throws PEAException {
        Map options = parser.parse(args);
        List operands = (List) options.get("");
        adminDN = (String) options.get("runasdn");
        password = (String) options.get("password");
        dn = (String) options.get("dn");
        pid = (String) options.get("producer");
        type = (String) options.get("type");
        input = (String) options.get("input");
        verbose = options.containsKey("verbose");
        cont = options.containsKey("continue");
        batchFile = (String) options.get("batch");
        this.isBatch = batchFile != null;
        if (this.isBatch) {
            batchDN = dn;
            return;
        }
        if (isPreAuthorized && dn == null) {
            dn = batchDN;
        }
        if (operands.size() != 1) {
            throw new PEAException("usage");
        }
        command = (String) operands.get(0);
        if (!command.equals("remove") && !command.equals("update")) {
            throw new PEAException("errorUnknownCommand", new Object[] {command});
        }
        if (!isPreAuthorized) {
            require(adminDN, "runasdn");
            require(password, "password");
            require(dn, "dn");
        }
        if (command.equals("remove")) {
            require(pid, "producer");
        } else {
            require(type, "type");
        }
        if (debug != null) {
            debug.message("wcadmin " + command + " dn=" + dn + " producer=" + pid + " type=" + type);
        }
    }

    boolean isBatch() {
        return isBatch;
    }

    boolean isAuthProvided() {
        return adminDN != null && password != null && dn != null;
    }

    /** The manager of the consumer of the organization, signed in as the administrator. */
    ProducerEntityManager getProducerEntityManager() throws PEAException {
        try {
            return ProducerEntityManagerFactory.getInstance().getProducerEntityManager(dn, getSSOToken());
        } catch (WSRPConsumerException e) {
            throw new PEAException("errorGetPEM", e, new Object[] {dn});
        }
    }

    DSAMEAdminDPContext getDPContext() throws PEAException {
        DSAMEAdminDPContext dadc = new DSAMEAdminDPContext();
        dadc.init(getSSOToken());
        return dadc;
    }

    void runCommand(Debug debug) throws PEAException {
        runCommand(getProducerEntityManager(), getDPContext(), debug);
    }

    void runCommand(ProducerEntityManager pem, DSAMEAdminDPContext dadc, Debug debug)
        throws PEAException {
        if (command.equals("remove")) {
            new PEARemove().process(pem, dn, pid, verbose);
        } else {
            new PEAUpdate().process(pem, dn, pid, type, input, verbose);
        }
    }

    /** The content of the file the input names. */
    static String getFileInput(String input) throws PEAException {
        try {
            return new String(Files.readAllBytes(new File(input).toPath()), "UTF-8");
        } catch (IOException e) {
            throw new PEAException("errorFileRead", e, new Object[] {input});
        }
    }

    private SSOToken getSSOToken() throws PEAException {
        try {
            return SSOTokenManager.getInstance().createSSOToken(new Principal() {
                public String getName() {
                    return adminDN;
                }
            }, password);
        } catch (SSOException e) {
            throw new PEAException("errorAuth", e, new Object[] {adminDN});
        }
    }

    private static void require(String value, String option) throws PEAException {
        if (value == null) {
            throw new PEAException("errorMissingOption", new Object[] {option});
        }
    }

    /** The words of a line; a word in double quotes may hold spaces. */
    private static String[] split(String line) {
        List words = new ArrayList();
        StringBuffer word = null;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                if (word == null) {
                    word = new StringBuffer();
                }
            } else if (Character.isWhitespace(c) && !quoted) {
                if (word != null) {
                    words.add(word.toString());
                    word = null;
                }
            } else {
                if (word == null) {
                    word = new StringBuffer();
                }
                word.append(c);
            }
        }
        if (word != null) {
            words.add(word.toString());
        }
        return (String[]) words.toArray(new String[0]);
    }
}
