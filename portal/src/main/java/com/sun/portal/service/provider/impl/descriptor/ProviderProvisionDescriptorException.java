package com.sun.portal.service.provider.impl.descriptor;

import com.sun.portal.service.ServiceException;

/**
 * The provision descriptor could not be read.
 */
public class ProviderProvisionDescriptorException extends ServiceException {

    public ProviderProvisionDescriptorException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
