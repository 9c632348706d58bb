/*
 * Holds one process-wide RemoteServiceStubManager, created by init from the class name that
 * WSRPConsumerConfig supplies and handed out by getRemoteServiceStubManager. init must run after
 * WSRPConsumerConfig.init, because it reads the class name from that config instance. Until init
 * succeeds, the getter returns null.
 */
package com.sun.portal.wsrp.consumer.common;

public class RemoteServiceStubManagerFactory {
    private static RemoteServiceStubManager _rssm = null;

    public RemoteServiceStubManagerFactory() {
    }

    /**
     * Checks _rssm before and after taking the class lock, so concurrent first calls create only
     * one manager. Once it is set, later calls return without reading the config again.
     */
    public static void init() throws WSRPConsumerException {
        if (_rssm == null) {
            synchronized(RemoteServiceStubManagerFactory.class) {
                if (_rssm == null) {
                    WSRPConsumerConfig config = 
                        WSRPConsumerConfig.getInstance();

                    String rssmClassname = 
                        config.getRemoteServiceStubManagerClassname();
                    _rssm = loadRemoteServiceStubManagerClass(rssmClassname);
                }
            }
        }
    }

    /**
     * Return the remote service stub manager for the consumer to
     * initialize remote web service stubs.
     *
     * @return the remote service stub manager.
     */
    public static RemoteServiceStubManager getRemoteServiceStubManager() {
        return _rssm;
    }

    /*
     * Loads the class given as the argument and returns it as a
     * RemoteServiceStubManager instance.
     */
    protected static RemoteServiceStubManager loadRemoteServiceStubManagerClass(String classname)
        throws WSRPConsumerException {
        RemoteServiceStubManager rssm = null;

        try {
            // Uses the public no-argument constructor. A class that loads but does not implement
            // RemoteServiceStubManager fails the cast and is reported the same way as a missing
            // class.
            rssm = (RemoteServiceStubManager) Class.forName(classname).newInstance();
            return rssm;
        } catch (ClassNotFoundException cnfe) {
            // Every failure below is wrapped in a WSRPConsumerException with the same message and
            // the original error as cause, so callers need to handle only that one type.
            throw new WSRPConsumerException("RemoteServiceStubManagerFactory.loadRemoteServiceStubMangerClass(): failed to load RSSM class.", cnfe);
        } catch (NoClassDefFoundError ncdfe) {
            throw new WSRPConsumerException("RemoteServiceStubManagerFactory.loadRemoteServiceStubMangerClass(): failed to load RSSM class.", ncdfe);
        } catch (IllegalAccessException iae) {
            throw new WSRPConsumerException("RemoteServiceStubManagerFactory.loadRemoteServiceStubMangerClass(): failed to load RSSM class.", iae);
        } catch (ClassCastException cce) {
            throw new WSRPConsumerException("RemoteServiceStubManagerFactory.loadRemoteServiceStubMangerClass(): failed to load RSSM class.", cce);
        } catch (InstantiationException ie) {
            throw new WSRPConsumerException("RemoteServiceStubManagerFactory.loadRemoteServiceStubMangerClass(): failed to load RSSM class.", ie);
        } catch (SecurityException se) {
            throw new WSRPConsumerException("RemoteServiceStubManagerFactory.loadRemoteServiceStubMangerClass(): failed to load RSSM class.", se);
        }
    }    
}
