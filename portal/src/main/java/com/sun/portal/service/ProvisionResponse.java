package com.sun.portal.service;

/**
 * The answer to a ProvisionRequest. The tasks of the provider-provisioning service report
 * their failures as ServiceExceptions and give nothing back here.
 */
public class ProvisionResponse {
}
