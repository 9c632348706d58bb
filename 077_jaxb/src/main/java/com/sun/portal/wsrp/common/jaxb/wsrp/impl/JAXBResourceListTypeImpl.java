/*
 * Holds a WSRP resource list as two live lists, resources and extensions, and moves it to and from
 * XML. Serialization writes every resource as a "resources" element in the WSRP types namespace
 * and then every extension as an "extensions" element. For each child it passes namespace URIs,
 * attributes and body to the serializer in a fixed order. The nested Unmarshaller is a state
 * machine driven by SAX-style callbacks. It accepts resource elements first and extension elements
 * after them, spawns child objects into the two lists, and hands control back to the parent when
 * anything else arrives. Class objects are looked up lazily through loadClass and cached in static
 * fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBResourceListTypeImpl
    implements JAXBResourceListType , com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Grammar built on the first createRawValidator call and then reused by every instance of this
     * class.
     */
    private static Grammar schemaFragment;
    /**
     * Cached Class objects stay null until first needed; each use site fills its field through
     * loadClass and reuses it afterwards.
     */
    static java.lang.Class versionClass;
    static java.lang.Class resourceListTypeClass;
    static java.lang.Class extensionTypeImplClass;
    static java.lang.Class resourceTypeImplClass;
    /**
     * ListImpl over an ArrayList; the getters hand out this same object, so edits made by callers
     * go straight into what serializeBody writes.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    protected ListImpl _Resources = new ListImpl(new ArrayList());
    /**
     * Resolved during class initialization, so a missing JAXBVersion class surfaces as the
     * NoClassDefFoundError thrown by loadClass.
     */
    public static final java.lang.Class version = (JAXBResourceListTypeImpl.versionClass == null?(JAXBResourceListTypeImpl.versionClass = JAXBResourceListTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):JAXBResourceListTypeImpl.versionClass);

    /**
     * Same lazy lookup as getPrimaryInterface and shares its cache field, so whichever runs first
     * loads the interface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBResourceListTypeImpl.resourceListTypeClass == null?(JAXBResourceListTypeImpl.resourceListTypeClass = JAXBResourceListTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType")):JAXBResourceListTypeImpl.resourceListTypeClass);
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List getExtensions() {
        return _Extensions;
    }

    public List getResources() {
        return _Resources;
    }

    /**
     * Each call makes a fresh handler bound to this instance, so parsed children are added to this
     * object's lists.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBResourceListTypeImpl.Unmarshaller(context);
    }

    /**
     * Resources are written before extensions, the same order the Unmarshaller accepts them in.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Sizes are read once before looping; each loop stops when its index reaches that count,
        // so an empty list emits nothing.
        int idx = 0;
        int len = _Extensions.size();
        int idx_0 = 0;
        int len_0 = _Resources.size();
        do {
            if (idx_0 == len_0) {
                break;
            }
            // Per child the serializer needs start element, child URIs, end of namespace
            // declarations, child attributes, end of attributes, body, end element, in that order.
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "resources");
            // idx_1 and idx_2 are throwaway copies, so the same child is fetched for URIs,
            // attributes and body, and only the body call advances idx_0. With two resources idx_0
            // goes 0, 1, 2.
            int idx_1 = idx_0;
            context.childAsURIs(((JAXBObject) _Resources.get(idx_1++)), "Resources");
            context.endNamespaceDecls();
            int idx_2 = idx_0;
            context.childAsAttributes(((JAXBObject) _Resources.get(idx_2++)), "Resources");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Resources.get(idx_0++)), "Resources");
            context.endElement();
        }
        while (true);
        // Extensions follow the same pattern, only after all resources are done.
        do {
            if (idx == len) {
                break;
            }
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            int idx_1 = idx;
            context.childAsURIs(((JAXBObject) _Extensions.get(idx_1++)), "Extensions");
            context.endNamespaceDecls();
            int idx_2 = idx;
            context.childAsAttributes(((JAXBObject) _Extensions.get(idx_2++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Extensions.get(idx++)), "Extensions");
            context.endElement();
        }
        while (true);
    }

    /**
     * Walks both lists but emits nothing, because neither list adds attributes to the enclosing
     * element; the loops only count up to each size.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Extensions.size();
        int idx_0 = 0;
        int len_0 = _Resources.size();
        do {
            if (idx_0 == len_0) {
                break;
            }
            idx_0 += 1;
        }
        while (true);
        do {
            if (idx == len) {
                break;
            }
            idx += 1;
        }
        while (true);
    }

    /**
     * Like serializeAttributes, this declares no namespace URIs at this level and only counts
     * through both lists.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Extensions.size();
        int idx_0 = 0;
        int len_0 = _Resources.size();
        do {
            if (idx_0 == len_0) {
                break;
            }
            idx_0 += 1;
        }
        while (true);
        do {
            if (idx == len) {
                break;
            }
            idx += 1;
        }
        while (true);
    }

    public java.lang.Class getPrimaryInterface() {
        return (JAXBResourceListTypeImpl.resourceListTypeClass == null?(JAXBResourceListTypeImpl.resourceListTypeClass = JAXBResourceListTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType")):JAXBResourceListTypeImpl.resourceListTypeClass);
    }

    /**
     * The grammar is deserialized only while schemaFragment is null; every call still wraps it in
     * a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so the method can be used inside static initializers and plain expressions.
     */
    static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 expects a resources element. 1 is inside resources, waiting for resourceName. 2
     * means the resource child has finished and the end tag is awaited. 3 allows another resources
     * or extensions or the end. 4 is inside extensions. 5 means the extension child has finished.
     * 6 accepts only extensions or leaves to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of the starting one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object being filled.
         */
        public Object owner() {
            return JAXBResourceListTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            do {
                // A continue re-dispatches the same event in the new state without consuming it.
                switch (state) {
                    case  0 :
                        // Names are compared with ==, which holds only when the parser passes
                        // interned strings.
                        if (("resources" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // The resource's content belongs to the JAXBResourceTypeImpl child, which
                        // enterAttribute creates from resourceName. If that attribute is still
                        // pending, it is consumed and the element is forwarded to whatever handler
                        // is current after that.
                        attIdx = context.getAttribute("", "resourceName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  4 :
                        // Any element outside both the empty namespace and the WSRP types
                        // namespace becomes an extension child, which hands control back in state
                        // 5.
                        if (("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((JAXBResourceListTypeImpl.extensionTypeImplClass == null?(JAXBResourceListTypeImpl.extensionTypeImplClass = JAXBResourceListTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):JAXBResourceListTypeImpl.extensionTypeImplClass), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  3 :
                        if (("resources" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        // Neither element matched, so the event is retried in state 6, which can
                        // only take extensions or end this object.
                        state = 6;
                        continue;
                    case  6 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        // Any other element ends this list, and the same event is replayed on the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Unmatched states fall to base-class handling. State 0 accepts only a resources
                // element, so a list with no resource falls through here.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            while (true);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  5 :
                        // Pops the attributes pushed when extensions opened and moves to state 6,
                        // so only more extensions may follow.
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  2 :
                        // Closing a resources element moves to state 3, where another resource or
                        // the first extension may follow.
                        if (("resources" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  1 :
                        attIdx = context.getAttribute("", "resourceName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // An end tag after a resource is the parent's closing tag, so the event is
                    // passed on through state 6.
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
            while (true);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        if (("resourceName" == ___local)&&("" == ___uri)) {
                            // resourceName starts a JAXBResourceTypeImpl child, which is added to
                            // _Resources and returns control in state 2.
                            _Resources.add(((JAXBResourceTypeImpl) spawnChildFromEnterAttribute((JAXBResourceListTypeImpl.resourceTypeImplClass == null?(JAXBResourceListTypeImpl.resourceTypeImplClass = JAXBResourceListTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceTypeImpl")):JAXBResourceListTypeImpl.resourceTypeImplClass), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
            while (true);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // As in leaveElement, a pending resourceName is consumed and the event
                        // goes to the current handler.
                        attIdx = context.getAttribute("", "resourceName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            while (true);
        }

        /**
         * Text is forwarded in state 1 and passed to the parent from states 3 and 6.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        case  3 :
                            state = 6;
                            continue;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            int attIdx = context.getAttribute("", "resourceName");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                    }
                    // Text in any other state, such as whitespace between elements, is dropped
                    // silently.
                    return ;
                }
                while (true);
            } catch (java.lang.RuntimeException e) {
                // Runtime errors raised while handling text are reported through
                // handleUnexpectedTextException together with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
