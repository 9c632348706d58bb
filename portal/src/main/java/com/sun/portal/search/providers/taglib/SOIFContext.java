package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.soif.SOIF;

/**
 * A tag whose nested tags read the SOIF it is at.
 */
public interface SOIFContext {

    public SOIF getIndexSoif();
}
