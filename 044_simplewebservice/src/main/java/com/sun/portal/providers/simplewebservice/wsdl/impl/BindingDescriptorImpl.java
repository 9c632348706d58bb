/*
 * Holds one binding's name, port type name, SOAP style and transport, and a list of operation
 * descriptors; all are set by the constructor and have no setters. getBindingOperationDescriptor
 * walks that list in order and returns the first operation whose name matches, where null matches
 * only null. When an input or output name is given, that operation's input or output name must
 * also match. The list passed in is stored and handed back by reference, so later changes by the
 * caller show through. toString builds a multi-line dump that leaves out null fields.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.BindingDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationInputDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationOutputDescriptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BindingDescriptorImpl implements BindingDescriptor {

    private String name = null;
    private String portTypeDescriptorName = null;
    /**
     * The empty list here is always replaced by the constructor argument, which may be null. The
     * lookup iterates it without a null check, so callers must pass a non-null list. toString does
     * tolerate a null list.
     */
    private List bindingOperationDescriptors = new ArrayList();
    private String soapBindingStyle = null;
    private String soapBindingTransport = null;

    public BindingDescriptorImpl(String name,
                                 String portTypeDescriptorName,
                                 List bindingOperationDescriptors,
                                 String soapBindingStyle,
                                 String soapBindingTransport) {

        this.name = name;
        this.portTypeDescriptorName = portTypeDescriptorName;
        this.bindingOperationDescriptors = bindingOperationDescriptors;
        this.soapBindingStyle = soapBindingStyle;
        this.soapBindingTransport = soapBindingTransport;

    }

    public String getName() {
        return name;
    }

    public String getPortTypeDescriptorName() {
        return portTypeDescriptorName;
    }

    /**
     * A null inputName or outputName means that side is not checked, but a null name only matches
     * an operation whose name is also null. Example: with name "getQuote", inputName null and
     * outputName "getQuoteResponse", an operation "getQuote" whose output descriptor is absent is
     * skipped. The search then goes on to a later "getQuote" whose output has that name.
     */
    public BindingOperationDescriptor getBindingOperationDescriptor(String name,
                                                                    String inputName,
                                                                    String outputName) {

        Iterator itr = bindingOperationDescriptors.iterator();
        while (itr.hasNext()) {

            BindingOperationDescriptor currentBindingOperationDescriptor =
                    (BindingOperationDescriptor)itr.next();

            String currentOperationName = currentBindingOperationDescriptor.getName();
            // If both names are non-null they must be equal, and if exactly one is null the
            // candidate is dropped. If both are null, that counts as a match.
            if ((name != null) &&
                (currentOperationName != null)) {
                //check that name matches
                if (!name.equals(currentOperationName)) {
                    currentBindingOperationDescriptor = null;
                }
            } else if ((name != null) ||
                       (currentOperationName != null)) {
                //both must be null, if only one is null no match
                currentBindingOperationDescriptor = null;
            }

            // This check runs only when a caller supplied inputName. The candidate is rejected if
            // it has no input descriptor or if its input name is null.
            if (currentBindingOperationDescriptor != null) {
                //name matched, check input name if desired
                if (inputName != null) {
                    BindingOperationInputDescriptor bindingOperationInputDescriptor =
                            currentBindingOperationDescriptor.getBindingOperationInputDescriptor();

                    if (bindingOperationInputDescriptor != null) {
                        String currentInputName = bindingOperationInputDescriptor.getName();
                        if ((currentInputName != null) &&
                            (currentInputName.equals(inputName))) {
                            //yes, it matched, keep it
                        } else {
                            //does not match, forget it
                            currentBindingOperationDescriptor = null;
                        }
                    } else {
                        //no such input, forget it
                        currentBindingOperationDescriptor = null;
                    }
                }
            }

            // This works like the input check, but only for candidates that are still alive and
            // only when outputName was given.
            if (currentBindingOperationDescriptor != null) {
                //name matched, check output name if desired
                if (outputName != null) {
                    BindingOperationOutputDescriptor bindingOperationOutputDescriptor =
                            currentBindingOperationDescriptor.getBindingOperationOutputDescriptor();

                    if (bindingOperationOutputDescriptor != null) {
                        String currentOutputName = bindingOperationOutputDescriptor.getName();
                        if ((currentOutputName != null) &&
                            (currentOutputName.equals(outputName))) {
                            //yes, it matched, keep it
                        } else {
                            //does not match, forget it
                            currentBindingOperationDescriptor = null;
                        }
                    } else {
                        //no such output, forget it
                        currentBindingOperationDescriptor = null;
                    }
                }
            }

            // The first survivor in list order wins, so among duplicate operations the earliest
            // one listed is returned.
            if (currentBindingOperationDescriptor != null) {
                //desired input/outputs matched too
                return currentBindingOperationDescriptor;
            }

        }


        // Nothing matched, which includes the case where the list is empty.
        return null;
    }

    public List getBindingOperationDescriptors() {
        return bindingOperationDescriptors;
    }

    public String getSOAPBindingStyle() {
        return soapBindingStyle;
    }

    public String getSOAPBindingTransport() {
        return soapBindingTransport;
    }

    public String toString() {
        StringBuffer str = new StringBuffer();

        str.append("\nBindingDescriptor: name="+name);
        if (portTypeDescriptorName != null) {
            str.append("\ntype="+portTypeDescriptorName);
        }
        if (soapBindingStyle != null) {
            str.append("\nSOAP Binding Style="+soapBindingStyle);
        }
        if (soapBindingTransport != null) {
            str.append("\nSOAP Binding Transport="+soapBindingTransport);
        }
        // A null list simply adds no operation lines instead of failing.
        if (bindingOperationDescriptors != null) {
            Iterator itr = bindingOperationDescriptors.iterator();
            while (itr.hasNext()) {
                Object bindingOperationDescriptor = itr.next();
                str.append("\n"+bindingOperationDescriptor);
            }
        }

        return str.toString();
    }

}
