/*
 * Walks a parameter's JAX-RPC type depth-first. For every SOAP-encoded or literal structure or
 * array it reaches, it records a TypeDescriptorImpl, with one TypeElementDescriptorImpl per
 * member, into the map passed to the constructor. That map is shared with the caller and also
 * serves as the set of visited types. A type reached twice, or one that refers to itself, is
 * therefore described only once, and types of any other kind add nothing.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.xml.rpc.processor.model.AbstractType;
import com.sun.xml.rpc.processor.model.literal.LiteralArrayType;
import com.sun.xml.rpc.processor.model.literal.LiteralElementMember;
import com.sun.xml.rpc.processor.model.literal.LiteralStructuredType;
import com.sun.xml.rpc.processor.model.soap.SOAPArrayType;
import com.sun.xml.rpc.processor.model.soap.SOAPStructureMember;
import com.sun.xml.rpc.processor.model.soap.SOAPStructureType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Collects TypeDescriptors of the complex types a parameter's type reaches (structures and
 * arrays, SOAP-encoded or literal), each under its type's local name (or, for a type without
 * one, the name of the element visited), in the map given. Simple types need none.
 */
class WSDLTypesCollector {

    /** The target namespace of a type that has none of its own. */
    private String defaultNamespace;
    private Map typeDescriptors;

    WSDLTypesCollector(String defaultNamespace, Map typeDescriptors) {
        this.defaultNamespace = defaultNamespace;
        this.typeDescriptors = typeDescriptors;
    }

    void doAccept(String name, AbstractType type) throws Exception {
        QName typeName = type.getName();
        // An anonymous type is keyed by the element that holds it, so a later anonymous type under
        // the same element name finds that key taken and is skipped.
        String key = typeName == null ? name : typeName.getLocalPart();
        if (typeDescriptors.containsKey(key)) {
            return;
        }
        // The default namespace is used when the type has no name or when its name's namespace is
        // empty.
        String namespace = typeName == null || typeName.getNamespaceURI().length() == 0
            ? defaultNamespace : typeName.getNamespaceURI();
        Map elements = new HashMap();
        List ordered = new ArrayList();
        // Each child is {element name, type, repeated flag}. Children are gathered first so that
        // this type's descriptor can be stored before any recursion starts.
        List children = new ArrayList();
        String arrayTypeName = null;
        if (type instanceof SOAPStructureType) {
            for (Iterator i = ((SOAPStructureType) type).getMembers(); i.hasNext(); ) {
                SOAPStructureMember m = (SOAPStructureMember) i.next();
                children.add(new Object[] {m.getName().getLocalPart(), m.getType(), Boolean.FALSE});
            }
        } else if (type instanceof LiteralStructuredType) {
            for (Iterator i = ((LiteralStructuredType) type).getElementMembers(); i.hasNext(); ) {
                LiteralElementMember m = (LiteralElementMember) i.next();
                children.add(new Object[] {m.getName().getLocalPart(), m.getType(),
                                           Boolean.valueOf(m.isRepeated())});
            }
        } else if (type instanceof SOAPArrayType) {
            SOAPArrayType array = (SOAPArrayType) type;
            // A SOAP array's item is named by the array's element name, or "item" when it has
            // none. The array type name is the item type's local name, falling back to that item
            // name.
            String item = array.getElementName() == null ? "item" : array.getElementName().getLocalPart();
            children.add(new Object[] {item, array.getElementType(), Boolean.TRUE});
            arrayTypeName = array.getElementType().getName() == null ? item
                : array.getElementType().getName().getLocalPart();
        } else if (type instanceof LiteralArrayType) {
            AbstractType itemType = ((LiteralArrayType) type).getElementType();
            children.add(new Object[] {"item", itemType, Boolean.TRUE});
            arrayTypeName = itemType.getName() == null ? "item" : itemType.getName().getLocalPart();
        } else {
            return;
        }
        // elements and ordered are still empty here; the loop below fills them through these same
        // references, and ordered keeps the declaration order that the HashMap loses.
        TypeDescriptorImpl descriptor = new TypeDescriptorImpl(key, elements, ordered, namespace);
        descriptor.setArrayType(arrayTypeName != null);
        descriptor.setArrayTypeName(arrayTypeName);
        // The descriptor is stored before the children are visited, so a member that refers back
        // to this type finds the key and stops.
        typeDescriptors.put(key, descriptor);
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            Object[] child = (Object[]) i.next();
            AbstractType childType = (AbstractType) child[1];
            String childTypeName = childType.getName() == null ? (String) child[0]
                : childType.getName().getLocalPart();
            elements.put(child[0], new TypeElementDescriptorImpl((String) child[0], childTypeName,
                                                                 ((Boolean) child[2]).booleanValue()));
            ordered.add(child[0]);
            // Recurses with the member's name, which becomes the key if the member's type is
            // anonymous.
            doAccept((String) child[0], childType);
        }
    }
}
