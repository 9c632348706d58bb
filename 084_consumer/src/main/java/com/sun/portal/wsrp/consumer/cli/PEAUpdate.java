/*
 * Applies one update command to the consumer's producer configuration. process turns the update
 * type string into a type constant, checks that a producer id and an input value are present where
 * that type needs them, and dispatches to one update method. The update methods call the
 * ProducerEntityManager and turn its WSRPConsumerException into a PEAException with their own
 * message key and tokens. Registration XML is parsed by a lazily cached WSRPFactory, and
 * user-category maps by a cached ConsumerObjectFactory. Default registration and consumer name
 * change consumer-wide settings and need no producer id.
 */
package com.sun.portal.wsrp.consumer.cli;

import com.sun.portal.wsrp.WSRPException;
import com.sun.portal.wsrp.common.WSRPFactory;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;
import com.sun.portal.wsrp.consumer.producermanager.ConsumerObjectFactory;
import com.sun.portal.wsrp.consumer.producermanager.InbandRegistrationNotSupportedException;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntity;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityStatus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

class PEAUpdate {

    public final static int TYPE_NAME = 0;
    public final static int TYPE_URL = 1;
    public final static int TYPE_STATUS = 2;
    public final static int TYPE_SERVICE_DESCRIPTION = 3;
    public final static int TYPE_REGISTRATION = 4;
    public final static int TYPE_ALLOWED_USER_PROFILE_MAPPING = 5;
    public final static int TYPE_CUSTOM_USER_PROFILE_MAPPING = 6;
    public final static int TYPE_USER_CATEGORY_MAPPING = 7;
    public final static int TYPE_DEFAULT_REGISTRATION = 8;
    public final static int TYPE_STANDARD_USER_PROFILE_MAPPING = 9;
    public final static int TYPE_CONSUMER_NAME = 10;

    /**
     * Written by every process call whose type string matches, and read by its switch. Being
     * static, it is shared by all PEAUpdate instances and holds the last matched type, or -1
     * before any match.
     */
    protected static int type = -1;

    /**
     * Lazily filled caches used by getWSRPFactory and getConsumerObjectFactory, shared across
     * instances.
     */
    private static WSRPFactory factory = null;
    private static ConsumerObjectFactory cofactory = null;

    /**
     * Type strings are matched case-insensitively: name, url, status, service_description,
     * registration, default_registration, user_category_map and consumer_name. Any other string
     * fails with errorInvalidType before any change is made.
     */
    public void process (ProducerEntityManager pem, String dn, String pid,
            String uType, String input, boolean verbose) throws PEAException {
        // map the update type string to a type constant
        if (uType.toLowerCase().equals ("name")) {
            type = TYPE_NAME;
        } else if (uType.toLowerCase().equals("url")) {
            type = TYPE_URL;
        } else if (uType.toLowerCase().equals("status")) {
            type = TYPE_STATUS;
        } else if (uType.toLowerCase().equals("service_description")) {
            type = TYPE_SERVICE_DESCRIPTION;
        } else if (uType.toLowerCase().equals("registration")) {
            type = TYPE_REGISTRATION;
        } else if (uType.toLowerCase().equals("default_registration")) {
            type = TYPE_DEFAULT_REGISTRATION;
        } else if (uType.toLowerCase().equals("user_category_map")) {
            type = TYPE_USER_CATEGORY_MAPPING;
        } else if (uType.toLowerCase().equals("consumer_name")) {
            type = TYPE_CONSUMER_NAME;
        } else {
            Object[] tokens = {uType};
            throw new PEAException("errorInvalidType", tokens);
        }

        // runtime checks for required parameters
        if (type != TYPE_DEFAULT_REGISTRATION &&
            type != TYPE_STANDARD_USER_PROFILE_MAPPING &&
            type != TYPE_CONSUMER_NAME && pid == null) {
            // The producer id is required for every type except default_registration, the standard
            // user-profile mapping and consumer_name. Because the input check is an else-if, a
            // missing id is reported first: url with no id gives errorNoPID even when the URL is
            // also empty.
            Object [] tokens = { uType };
            throw new PEAException (
                    "errorNoPID", tokens);
        } else if (type != TYPE_SERVICE_DESCRIPTION &&
                (input == null || input.length() == 0)) {
            // Every type except service_description needs a non-empty input. For example,
            // consumer_name with an empty string fails here, while service_description with a null
            // input passes.
            Object [] tokens = { uType };
            throw new PEAException (
                    "errorInputRequired", tokens);
        }

        // Registration, mapping and default-registration inputs are passed through
        // PEACommand.getFileInput before use; name, url, status and consumer_name use the input
        // string as given.
        String fileInput = null;
        switch (type) {
            case TYPE_NAME:
                updateName(pem,pid,input,verbose);
                break;
            case TYPE_URL:
                updateURL(pem,pid,input,verbose);
                break;
            case TYPE_STATUS:
                updateStatus(pem,pid,input,verbose);
                break;
            case TYPE_SERVICE_DESCRIPTION:
                updateServiceDescription(pem,pid,verbose);
                break;
            case TYPE_REGISTRATION:
                fileInput = PEACommand.getFileInput(input);
                updateRegistration(dn,pem,pid,fileInput,verbose);
                break;
            case TYPE_ALLOWED_USER_PROFILE_MAPPING:
            case TYPE_CUSTOM_USER_PROFILE_MAPPING:
            case TYPE_USER_CATEGORY_MAPPING:
            case TYPE_STANDARD_USER_PROFILE_MAPPING:
                fileInput = PEACommand.getFileInput(input);
                updateMapping(pem,pid,type,fileInput,verbose);
                break;
            case TYPE_DEFAULT_REGISTRATION:
                fileInput = PEACommand.getFileInput(input);
                updateDefaultRegistration(pem,fileInput,verbose);
                break;
            case TYPE_CONSUMER_NAME:
                updateConsumerName(pem,input,verbose);
                break;
        }
    }

    protected void updateName(ProducerEntityManager pem, String pid, String name,
        boolean verbose) throws PEAException {
        if (verbose) {
            Object [] tokens = { pid, name };
            PEAUtil.debug("dbgUpdateName", tokens);
        }
        try {
            pem.setName (pid,  name);
        } catch (WSRPConsumerException wce) {
            Object [] tokens = { pid, name };
            throw new PEAException("errorUpdateName", wce, tokens);
        }
    }

    protected void updateURL(ProducerEntityManager pem, String pid, String url,
        boolean verbose) throws PEAException {
        if (verbose) {
            Object [] tokens = { pid, url };
            PEAUtil.debug("dbgUpdateURL", tokens);
        }
        URL u = null;
        // The string is parsed into a URL before the manager is touched, so a malformed value
        // fails with errorInvalidURL and changes nothing.
        try {
            u = new URL (url);
        } catch (MalformedURLException mue) {
            Object [] tokens = { pid, url };
            throw new PEAException("errorInvalidURL", mue, tokens);
        }
        try {
            pem.setURL (pid, u);
        } catch (WSRPConsumerException wce) {
            Object [] tokens = { pid, url };
            throw new PEAException("errorUpdateURL", wce, tokens);
        }
    }

    protected void updateStatus(ProducerEntityManager pem, String pid, String status,
        boolean verbose) throws PEAException {
        // The status string is converted before the verbose trace, so the trace shows the
        // converted status, while a failure message reports the raw string.
        ProducerEntityStatus ps = ProducerEntityStatus.getProducerEntityStatus(
                status);
        if (verbose) {
            Object [] tokens = { pid, ps.toString() };
            PEAUtil.debug("dbgUpdateStatus", tokens);
        }
        try {
            pem.setStatus (pid, ps);
        } catch (WSRPConsumerException wce) {
            Object [] tokens = { pid, status };
            throw new PEAException("errorUpdateStatus", wce, tokens);
        }
    }

    /**
     * Takes no input value, which is why process exempts this type from the input check.
     */
    protected void updateServiceDescription(ProducerEntityManager pem, String pid,
        boolean verbose) throws PEAException {
        if (verbose) {
            Object [] tokens = { pid };
            PEAUtil.debug("dbgUpdateSD", tokens);
        }
        try {
            pem.updateServiceDescription (pid);
        } catch (WSRPConsumerException wce) {
            Object [] tokens = { pid };
            throw new PEAException("errorUpdateSD", wce, tokens);
        }
    }

    protected void updateRegistration(String dn, ProducerEntityManager pem,
        String pid, String rdXML, boolean verbose)
    throws PEAException {
        if (verbose) {
            Object [] tokens = { pid };
            PEAUtil.debug("dbgUpdateReg", tokens);
        }
        ProducerEntity pe = null;
        // The entity is fetched before any parsing, so an unknown id fails with errorInvalidPID
        // and errorNoInband can name the producer URL.
        try {
            pe = pem.getProducerEntity (pid);
        } catch (WSRPConsumerException wce) {
            Object [] tokens = { dn, pid };
            throw new PEAException ("errorGetPE", wce, tokens);
        }
        if (pe == null) {
            Object [] tokens = { dn, pid };
            throw new PEAException ("errorInvalidPID", tokens);
        }

        // Factory lookup and XML parsing errors surface as WSRPException and become errorParseReg
        // with the raw XML. Manager errors become errorUpdateReg, except the in-band-not-supported
        // case, which is handled separately as errorNoInband.
        try {
            RegistrationData registrationData =
                getWSRPFactory().getRegistrationData( rdXML );
            pem.modifyRegistration (pid, registrationData);
        } catch ( InbandRegistrationNotSupportedException irnse) {
            Object[] tokens = {dn,pe.getURL()};
            throw new PEAException("errorNoInband", irnse, tokens);
        } catch (WSRPConsumerException wce) {
            Object [] tokens = { pid };
            throw new PEAException("errorUpdateReg", wce, tokens);
        } catch ( WSRPException we ) {
            Object [] tokens = {rdXML};
            throw new PEAException("errorParseReg", we, tokens);
        }
    }

    /**
     * Only the user-category type is acted on: the XML is parsed into a Map by the consumer object
     * factory and passed to setUserCategoryMapping. The type parameter shadows the static field of
     * the same name.
     */
    protected void updateMapping( ProducerEntityManager pem, String pid, int type,
            String mapString, boolean verbose)
            throws PEAException {
        if (type == TYPE_USER_CATEGORY_MAPPING) {
            Map ucMap = null;
            try {
                ucMap =
                        getConsumerObjectFactory().getMap (mapString);
            } catch (WSRPConsumerException wce) {
                throw new PEAException (
                        "errorParseXML", wce);
            }
            // A null or empty parsed map leaves the current mapping untouched, and the command
            // still succeeds.
            if ( ucMap != null && ucMap.size() > 0 ) {
                try {
                    pem.setUserCategoryMapping (pid, ucMap);
                } catch (WSRPConsumerException wce) {
                    Object [] tokens = { pid, ucMap };
                    throw new PEAException (
                            "errorSetUC", wce, tokens);
                }
            }
        }
    }

    /**
     * Sets consumer-wide default registration data, so, unlike updateRegistration, there is no
     * producer id or entity lookup. Parse and factory errors become errorParseReg, and manager
     * errors become errorUpdateRegData.
     */
    protected void updateDefaultRegistration(ProducerEntityManager pem, String rdXML,
            boolean verbose) throws PEAException {
        if (verbose) {
            PEAUtil.debug("dbgUpdateDefReg");
        }
        try {
            RegistrationData defRegistrationData =
                getWSRPFactory().getRegistrationData( rdXML );
            pem.setDefaultRegistrationData (defRegistrationData);
        } catch (WSRPConsumerException wce) {
            throw new PEAException (
                    "errorUpdateRegData", wce);
        } catch ( WSRPException we ) {
            Object [] tokens = {rdXML};
            throw new PEAException("errorParseReg", we, tokens);
        }
    }

    /**
     * Sets the consumer's own name, which is why process does not require a producer id for this
     * type.
     */
    protected void updateConsumerName(ProducerEntityManager pem, String name,
        boolean verbose) throws PEAException {
        if (verbose) {
            Object [] tokens = { name };
            PEAUtil.debug("dbgUpdateConsumerName", tokens);
        }
        try {
            pem.setConsumerName (name);
        } catch (WSRPConsumerException wce) {
            Object [] tokens = { name };
            throw new PEAException("errorUpdateConsumerName", wce, tokens);
        }
    }

    /**
     * Calls WSRPFactory.getInstance on the first call and returns the cached instance afterwards;
     * if that call fails, the cache stays null and the next call tries again.
     */
    private WSRPFactory getWSRPFactory() throws WSRPException {
        if ( factory == null ) {
            factory = WSRPFactory.getInstance();
        }
        return factory;
    }

    /**
     * Uses the same lazy caching as getWSRPFactory, for ConsumerObjectFactory.
     */
    private ConsumerObjectFactory getConsumerObjectFactory()
    throws WSRPConsumerException {
        if ( cofactory == null ) {
            cofactory = ConsumerObjectFactory.getInstance();
        }
        return cofactory;
    }
}
