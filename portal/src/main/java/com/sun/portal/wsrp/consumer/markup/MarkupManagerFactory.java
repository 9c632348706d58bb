package com.sun.portal.wsrp.consumer.markup;

import com.sun.portal.container.Container;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerConfig;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;

/**
 * The consumer's container of remote portlets, of the class the consumer's settings name
 * (mmClassname), made once.
 */
public class MarkupManagerFactory {

    private static Container markupManager = null;

    /** WSRPConsumerConfig.init must run first. */
    public static synchronized void init() throws WSRPConsumerException {
        if (markupManager == null) {
            String className = WSRPConsumerConfig.getInstance().getMarkupManagerClassname();
            try {
                markupManager = (Container) Class.forName(className).newInstance();
            } catch (Exception e) {
                throw new WSRPConsumerException("could not make markup manager " + className, e);
            }
        }
    }

    /** Null until init() has run. */
    public static Container getMarkupManager() {
        return markupManager;
    }
}
