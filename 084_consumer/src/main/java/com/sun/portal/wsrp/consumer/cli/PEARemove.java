/*
 * Removes one producer entity, choosing the path by whether in-band registration is supported for
 * the producer's URL. If it is supported, the entity goes through removeProducerEntity. If not,
 * the entity is eliminated locally and the user is warned to deregister out of band, using the
 * registration handle that is printed.
 */
package com.sun.portal.wsrp.consumer.cli;

import com.sun.portal.wsrp.common.stubs.RegistrationContext;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;
import com.sun.portal.wsrp.consumer.producermanager.InbandRegistrationNotSupportedException;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntity;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;

class PEARemove {

    /**
     * The entity is looked up first: a lookup failure becomes errorGetPE and a null result becomes
     * errorInvalidPID, so the later steps can rely on pe.
     */
    public void process (ProducerEntityManager pem, String dn, String pid, boolean verbose)
        throws PEAException {
        if (verbose) {
            Object[] tokens = {pid};
            PEAUtil.debug("dbgRemove", tokens);
        }
        ProducerEntity pe = null;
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

        boolean outofband = false;
        try {
            outofband = !pem.isInbandRegistrationSupported (pe.getURL ());
        } catch (WSRPConsumerException wce) {
            throw new PEAException (wce);
        }

        if (!outofband) {
            // remove the producer entity using inband deregistration
            try {
                pem.removeProducerEntity(pid);
            } catch (InbandRegistrationNotSupportedException irnse) {
                Object[] tokens = {dn, pe.getURL()};
                throw new PEAException("errorNoInband", irnse, tokens);
            } catch (WSRPConsumerException wce) {
                Object[] tokens = {dn, pid};
                throw new PEAException("errorRemovePE", wce, tokens);
            }
        } else { // inband registration is not supported
            // Both the registration context and its handle must be present before
            // eliminateProducerEntity runs; if either is missing, the entity is left in place and
            // the command fails.
            RegistrationContext regContext = pe.getRegistrationContext();
            if (regContext == null) {
                Object [] tokens = { dn, pid };
                throw new PEAException ("errorGetRegContext", tokens);
            }

            String regHandle = regContext.getRegistrationHandle();
            if (regHandle == null) {
                Object [] tokens = { dn, pid };
                throw new PEAException ("errorGetRegHandle", tokens);
            }
            
            try {
                pem.eliminateProducerEntity (pid);
            } catch (WSRPConsumerException wce) {
                Object [] tokens = { dn, pid };
                throw new PEAException ("errorRemovePE", wce, tokens);
            }
            // inband registration is not supported, so warn the user to
            // deregister out of band
            Object[] tokens = {dn,pe.getURL(),regHandle};
            // The handle was read before elimination, so this warning can still report it together
            // with the producer URL.
            PEAUtil.warning("warnDeregister", tokens);
        }
    }
}
