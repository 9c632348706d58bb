package com.sun.portal.admin.server.mbeans;

/**
 * The base class of the admin server's MBeans of a portal resource (registered by
 * AdminServer under the resource's name); its MBeans call none of its members.
 */
public class PSResource {
}
