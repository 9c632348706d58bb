/*
 * Groups portlet handles together with the fields inherited from BaseFailed. Only the handle list
 * is added here.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FailedPortlets", propOrder = {
    "portletHandles"
})
public class FailedPortlets extends BaseFailed implements Serializable{
    private static final long serialVersionUID = 20080101;
    
    // Marked required, yet the getter returns an empty list when no handles were set. Callers add
    // handles to that list.
    @XmlElement(required = true)
    protected List<String> portletHandles;

    
    public List<String> getPortletHandles() {
        if (portletHandles == null) {
            portletHandles = new ArrayList<String>();
        }
        return this.portletHandles;
    }

}
