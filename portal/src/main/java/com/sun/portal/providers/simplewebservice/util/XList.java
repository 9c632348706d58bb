package com.sun.portal.providers.simplewebservice.util;

import java.util.ArrayList;

/**
 * A list standing for a value of a complex XML type: the type's name and target namespace,
 * and its members (ParameterDescriptors in a descriptor, SimpleWebServiceParameters in a
 * value).
 */
public class XList extends ArrayList {

    private String complexTypeName;
    private String targetNameSpace;

    public XList(String complexTypeName, String targetNameSpace) {
        this.complexTypeName = complexTypeName;
        this.targetNameSpace = targetNameSpace;
    }

    public String getComplexTypeName() {
        return complexTypeName;
    }

    public String getTargetNameSpace() {
        return targetNameSpace;
    }
}
