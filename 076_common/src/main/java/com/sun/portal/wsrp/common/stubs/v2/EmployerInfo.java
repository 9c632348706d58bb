/*
 * Simple JAXB bean for employer, department and job title strings plus extensions, written as
 * child elements in that order.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmployerInfo", propOrder = {
    "employer",
    "department",
    "jobtitle",
    "extensions"
})
public class EmployerInfo implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    // None of the strings is marked required, so a null field is simply omitted from the XML.
    protected String employer;
    protected String department;
    protected String jobtitle;
    protected List<Extension> extensions;

    
    public String getEmployer() {
        return employer;
    }

    
    public void setEmployer(String value) {
        this.employer = value;
    }

    
    public String getDepartment() {
        return department;
    }

    
    public void setDepartment(String value) {
        this.department = value;
    }

   
    public String getJobtitle() {
        return jobtitle;
    }

    
    public void setJobtitle(String value) {
        this.jobtitle = value;
    }

    
    // The extensions list is the only property without a setter. It is created on the first call,
    // and callers modify it in place.
    public List<Extension> getExtensions() {
        if (extensions == null) {
            extensions = new ArrayList<Extension>();
        }
        return this.extensions;
    }
}
