package com.sun.portal.wireless.taglibs.base;

/**
 * Base of the wireless tags that work on page beans (see BaseTagSupport).
 */
public class BeanSupport extends BaseTagSupport {
}
