/*
 * Shared creation step for contributor objects: a subclass maps a type name to a class through
 * getClass, createContributor builds it with the no-argument constructor, and the subclass's
 * initContributor sets it up before it is returned.
 */
package com.sun.portal.community.mc.impl.manager;

import com.sun.portal.community.mc.CMCException;

abstract class CMCImpl {

    protected abstract Class getClass(String type);
    protected abstract void initContributor(Object o) throws CMCException;
    
    protected Object createContributor(String type)
            throws CMCException {
        Class c = getClass(type);
        // A type with no mapped class fails here rather than at newInstance.
        if (c == null) {
            throw new CMCException("contributor class name is null, type: " + type);
        }

        Object o = null;
        try {
            o = c.newInstance();
            
        } catch (NoClassDefFoundError ncdfe) {
            ncdfe.printStackTrace();
            throw new CMCException(ncdfe);
        } catch (IllegalAccessException iae) {
            throw new CMCException(iae);
        } catch(ClassCastException cce) {
            throw new CMCException(cce);
        } catch (java.lang.InstantiationException ie){
            throw new CMCException(ie);
        }
        
        initContributor(o);
        
        return o;
    }
}
