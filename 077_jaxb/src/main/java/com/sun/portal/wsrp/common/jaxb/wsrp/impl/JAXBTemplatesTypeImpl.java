/*
 * Holds WSRP templates data, eight template strings plus a list of extension objects, and converts
 * it to and from XML in the urn:oasis:names:tc:wsrp:v1:types namespace. serializeBody writes the
 * child elements in a fixed order. It always emits defaultTemplate and secureDefaultTemplate,
 * using xsi:nil when they are null, and the other six only when set, then one extensions element
 * per list entry. The inner Unmarshaller is a state machine driven by start-tag, end-tag,
 * attribute and text callbacks; it fills the enclosing object's fields in that same order and
 * hands extension content to a spawned JAXBExtensionTypeImpl handler. Static fields cache loaded
 * Class objects and the validator grammar across all instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplatesType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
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

/**
 * Implements the generated interface plus the runtime contracts for unmarshalling, serialization
 * and validation; all data lives in the protected fields below, which the inner Unmarshaller
 * writes directly through JAXBTemplatesTypeImpl.this.
 */
public class JAXBTemplatesTypeImpl implements JAXBTemplatesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Each string field carries the text of the child element of matching name; null means the
     * element was absent, or, for the two default templates, that it carried xsi:nil, and
     * serializeBody maps null back the same way.
     */
    protected String _SecureDefaultTemplate;
    protected String _ResourceTemplate;
    protected String _SecureRenderTemplate;
    protected String _SecureResourceTemplate;
    protected String _DefaultTemplate;
    protected String _BlockingActionTemplate;
    /**
     * Created once with the object and never replaced; the unmarshaller appends one
     * JAXBExtensionTypeImpl per extensions element, and serializeBody writes one extensions
     * element per entry, casting each to JAXBObject.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    protected String _RenderTemplate;
    protected String _SecureBlockingActionTemplate;
    /**
     * Assigned once, in the static initializer below, from the JAXBVersion class.
     */
    public final static Class version;
    /**
     * Grammar parsed on the first createRawValidator call and reused by every later validator of
     * this class.
     */
    private static Grammar schemaFragment;
    /**
     * Lazily filled Class caches: versionClass for version, templatesTypeClass for the primary
     * interface (shared by PRIMARY_INTERFACE_CLASS and getPrimaryInterface),
     * extensionTypeImplClass for spawning extension handlers.
     */
    static Class versionClass;
    static Class templatesTypeClass;
    static Class extensionTypeImplClass;


    /**
     * Loads the interface class on first use and returns the cached copy afterwards;
     * getPrimaryInterface reads and fills the same field.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if ( templatesTypeClass== null ) {
            templatesTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplatesType");
        } 
        return templatesTypeClass;
    }

    static {
        // Runs at class initialization; if JAXBVersion cannot be found, loadClass throws
        // NoClassDefFoundError and this class fails to initialize.
        version = ( versionClass == null ) ? (versionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : versionClass;
    }

    public String getSecureDefaultTemplate() {
        return _SecureDefaultTemplate;
    }

    /**
     * Null is allowed; serializeBody then still writes secureDefaultTemplate, carrying
     * xsi:nil="true" instead of text.
     */
    public void setSecureDefaultTemplate(String value) {
        _SecureDefaultTemplate = ((String) value);
    }

    public String getResourceTemplate() {
        return _ResourceTemplate;
    }

    /**
     * Null makes serializeBody leave resourceTemplate out entirely, as with the other optional
     * templates (blocking action, render and their secure forms).
     */
    public void setResourceTemplate(String value) {
        _ResourceTemplate = ((String) value);
    }

    public String getSecureRenderTemplate() {
        return _SecureRenderTemplate;
    }

    public void setSecureRenderTemplate(String value) {
        _SecureRenderTemplate = ((String) value);
    }

    public String getSecureResourceTemplate() {
        return _SecureResourceTemplate;
    }

    public void setSecureResourceTemplate(String value) {
        _SecureResourceTemplate = ((String) value);
    }

    public String getDefaultTemplate() {
        return _DefaultTemplate;
    }

    /**
     * Null is allowed; serializeBody then writes an empty defaultTemplate with xsi:nil="true"
     * rather than omitting it.
     */
    public void setDefaultTemplate(String value) {
        _DefaultTemplate = ((String) value);
    }

    public String getBlockingActionTemplate() {
        return _BlockingActionTemplate;
    }

    public void setBlockingActionTemplate(String value) {
        _BlockingActionTemplate = ((String) value);
    }

    /**
     * Returns the backing list itself, so the caller's additions and removals change what
     * serializeBody writes; there is no setter.
     */
    public List getExtensions() {
        return _Extensions;
    }

    public String getRenderTemplate() {
        return _RenderTemplate;
    }

    public void setRenderTemplate(String value) {
        _RenderTemplate = ((String) value);
    }

    public String getSecureBlockingActionTemplate() {
        return _SecureBlockingActionTemplate;
    }

    public void setSecureBlockingActionTemplate(String value) {
        _SecureBlockingActionTemplate = ((String) value);
    }

    /**
     * Each call builds a fresh handler bound to this instance and starting at state 0, so parsed
     * values land in this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBTemplatesTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the order the unmarshaller accepts them: defaultTemplate,
     * blockingActionTemplate, renderTemplate, resourceTemplate, then the four secure counterparts
     * in the same pattern, then the extensions. Each element follows the sequence startElement,
     * namespace declarations, endNamespaceDecls, attributes, endAttributes, text or children,
     * endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Index and size for the extensions loop at the end; the size is read once here, before
        // any element is written.
        int idx_1 = 0;
        int len_1 = _Extensions.size();
        // defaultTemplate is written even when unset, because null is expressed as xsi:nil rather
        // than by leaving the element out.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "defaultTemplate");
        // The xsi namespace is declared before endNamespaceDecls closes the declaration phase, so
        // the null test appears twice: once here to declare, once after it to write the nil
        // attribute.
        if (_DefaultTemplate == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null,true);
        }
        context.endNamespaceDecls();
        if (_DefaultTemplate == null) {
            // Example: with _DefaultTemplate null the output is an empty defaultTemplate element
            // carrying xsi:nil="true" and no text, which the unmarshaller turns back into null.
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "DefaultTemplate");
            } catch (Exception e) {
                // Print conversion failures are handed to Util together with this object and the
                // serializer instead of propagating directly.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.endAttributes();
        if (_DefaultTemplate != null) {
            if (!(_DefaultTemplate instanceof String)) {
                throw new SAXException("type mismatch error");
            }
            try {
                context.text(((String) _DefaultTemplate), "DefaultTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        // defaultTemplate closes before the optional elements, matching the unmarshaller, which
        // moves on to state 5 only after this end tag.
        context.endElement();
        // Optional elements: when the field is null nothing is written, so an unset value and an
        // absent element read back the same.
        if (_BlockingActionTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "blockingActionTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            {try {
                context.text(((String) _BlockingActionTemplate), "BlockingActionTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }}
            context.endElement();
        }
        if (_RenderTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "renderTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            {try {
                context.text(((String) _RenderTemplate), "RenderTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }}
            context.endElement();
        }
        if (_ResourceTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "resourceTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            {try {
                context.text(((String) _ResourceTemplate), "ResourceTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }}
            context.endElement();
        }
        // Same nil handling as defaultTemplate, so secureDefaultTemplate always appears between
        // the unsecured and secured optional runs.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "secureDefaultTemplate");
        if (_SecureDefaultTemplate == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        }
        context.endNamespaceDecls();
        if (_SecureDefaultTemplate == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "SecureDefaultTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.endAttributes();
        if (_SecureDefaultTemplate != null) {
            if (!(_SecureDefaultTemplate instanceof String)) {
                throw new SAXException("type mismatch error");
            }
            try {
                context.text(((String) _SecureDefaultTemplate), "SecureDefaultTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        context.endElement();
        // The three optional secure templates follow, each omitted when null.
        if (_SecureBlockingActionTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "secureBlockingActionTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            {try {
                context.text(((String) _SecureBlockingActionTemplate), "SecureBlockingActionTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }}
            context.endElement();
        }
        if (_SecureRenderTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "secureRenderTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            {try {
                context.text(((String) _SecureRenderTemplate), "SecureRenderTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }}
            context.endElement();
        }
        if (_SecureResourceTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "secureResourceTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            {try {
                context.text(((String) _SecureResourceTemplate), "SecureResourceTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }}
            context.endElement();
        }
        // One extensions element per list entry; an empty list writes none. Each entry is visited
        // three times (URIs, attributes, body); idx_14 and idx_15 are throwaway copies, so only
        // the final childAsBody call advances idx_1. Example: with two entries idx_1 goes 0, 1, 2
        // and the loop stops when it equals len_1 = 2.
        while (idx_1!= len_1) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            int idx_14 = idx_1;
            // The child's namespace declarations must come before endNamespaceDecls and its
            // attributes before endAttributes, which is why the same child is passed to the
            // serializer in three separate steps.
            context.childAsURIs(((JAXBObject) _Extensions.get(idx_14++)), "Extensions");
            context.endNamespaceDecls();
            int idx_15 = idx_1;
            context.childAsAttributes(((JAXBObject) _Extensions.get(idx_15++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Extensions.get(idx_1 ++)), "Extensions");
            context.endElement();
        }
    }

    /**
     * Writes nothing: this type puts no attributes on its enclosing element, and the loop only
     * counts through the extensions.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_1 = 0;
        int len_1 = _Extensions.size();
        while (idx_1 != len_1) {
            idx_1 += 1;
        }
    }

    /**
     * Likewise declares no namespace URIs of its own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_1 = 0;
        int len_1 = _Extensions.size();
        while (idx_1 != len_1) {
            idx_1 += 1;
        }
    }

    /**
     * Same lazy caching as PRIMARY_INTERFACE_CLASS, on the shared templatesTypeClass field.
     */
    public Class getPrimaryInterface() {
        return (templatesTypeClass == null)?(templatesTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplatesType")):templatesTypeClass;
    }

    /**
     * The grammar is deserialized only on the first call and stored in the static field; every
     * call still returns a new REDocumentDeclaration wrapping it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                "");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the static initializer and the lazy getters can call it without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Parsing handler whose int state, inherited from the base class, tracks the position in the
     * expected sequence. States by element: 0-4 defaultTemplate, 5-7 blockingActionTemplate, 8-10
     * renderTemplate, 11-13 resourceTemplate, 14-18 secureDefaultTemplate, 19-21
     * secureBlockingActionTemplate, 22-24 secureRenderTemplate, 25-27 secureResourceTemplate,
     * 28-30 extensions, 31 after an extensions element. Events a state does not accept fall
     * through to the base class methods.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts at state 0, where only a defaultTemplate start tag is accepted.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------------------------");
        }

        /**
         * Lets a handler begin partway through the sequence: the public constructor runs first,
         * then state is overwritten with startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing instance.
         */
        public Object owner() {
            return JAXBTemplatesTypeImpl.this;
        }

        /**
         * Dispatches a start tag on the current state. Optional-element states (5, 8, 11, 19, 22,
         * 25, 28) move to the next candidate and loop, so one call can skip several absent
         * elements. Example: at state 8 a secureDefaultTemplate tag goes 8 -> 11 -> 14 and is
         * accepted there, moving to 15. The required states 0 and 14 break out to
         * super.enterElement when the tag does not match.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int idx_1;
            int idx_10;
            StateLoop:
            while (true) {
                switch (state) {
                    case  0 :
                        // Saving the start tag's attributes on the context lets state 1 look up
                        // xsi:nil on them later.
                        if ((("defaultTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break StateLoop;
                    case  15 :
                        // An element event inside secureDefaultTemplate first consumes a pending
                        // xsi:nil attribute, clearing the field through eatText1 and moving to 18,
                        // where only the closing tag is expected.
                        idx_10 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (idx_10 >= 0) {
                            eatText1(context.eatAttribute(idx_10));
                            state = 18;
                            continue StateLoop;
                        }
                        break StateLoop;
                    case  1 :
                        // Same pending-nil check for defaultTemplate, clearing it through eatText2
                        // and moving to 4.
                        idx_1 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (idx_1 >= 0) {
                            eatText2(context.eatAttribute(idx_1));
                            state = 4;
                            continue StateLoop;
                        }
                        break StateLoop;
                    case  28 :
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 29;
                            return ;
                        }
                        // No further extensions start tag: go to state 31, which hands the event
                        // to the parent.
                        state = 31;
                        continue StateLoop;
                    case  19 :
                        if ((("secureBlockingActionTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 20;
                            return ;
                        }
                        state = 22;
                        continue StateLoop;
                    case  29 :
                        // Extension content has to be an element outside both the no-namespace and
                        // the WSRP types namespaces; such elements fall to super.enterElement.
                        if (("" == ___uri)||("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            break StateLoop;
                        }
                        // Any other element starts a new JAXBExtensionTypeImpl handler; the
                        // returned object is appended to _Extensions at once, and 30 is the state
                        // this handler resumes in to await the extensions end tag.
                        JAXBTemplatesTypeImpl.this._Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((((extensionTypeImplClass == null)?(extensionTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):extensionTypeImplClass)), 30, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  14 :
                        if ((("secureDefaultTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        break StateLoop;
                    case  22 :
                        if ((("secureRenderTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        state = 25;
                        continue StateLoop;
                    case  31 :
                        // After one extensions element another may follow (back to 29); anything
                        // else ends this object and goes to the parent handler with the same
                        // arguments.
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 29;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  25 :
                        if ((("secureResourceTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 26;
                            return ;
                        }
                        state = 28;
                        continue StateLoop;
                    case  5 :
                        // First optional element after defaultTemplate; if it is absent the tag is
                        // retried against renderTemplate at state 8.
                        if ((("blockingActionTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 6;
                            return ;
                        }
                        state = 8;
                        continue StateLoop;
                    case  11 :
                        if ((("resourceTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 12;
                            return ;
                        }
                        state = 14;
                        continue StateLoop;
                    case  8 :
                        if ((("renderTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        state = 11;
                        continue StateLoop;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Handles xsi:nil on secureDefaultTemplate: the field is set to null and the text passed
         * in is not read.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                JAXBTemplatesTypeImpl.this._SecureDefaultTemplate = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1 but for _DefaultTemplate.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                JAXBTemplatesTypeImpl.this._DefaultTemplate = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Matches end tags in each element's closing state (4, 7, 10, 13, 18, 21, 24, 27, 30) and
         * pops the attributes pushed at its start. Optional states skip forward as in
         * enterElement, so the parent's end tag arriving after secureDefaultTemplate goes 19 -> 22
         * -> 25 -> 28 -> 31 and is passed back. State 14 is not handled and goes to
         * super.leaveElement, since secureDefaultTemplate is required.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx_1;
            int idx_10;
            StateLoop:
            while (true) {
                switch (state) {
                    case  19 :
                        state = 22;
                        continue StateLoop;
                    case  15 :
                        // An empty secureDefaultTemplate with xsi:nil produces no text event, so
                        // the nil attribute is consumed here and the end tag is then matched in
                        // state 18; without nil the event goes to super.leaveElement.
                        idx_10 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (idx_10 >= 0) {
                            eatText1(context.eatAttribute(idx_10));
                            state = 18;
                            continue StateLoop;
                        }
                        break StateLoop;
                    case  24 :
                        if ((("secureRenderTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 25;
                            return ;
                        }
                        break StateLoop;
                    case  21 :
                        if ((("secureBlockingActionTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 22;
                            return ;
                        }
                        break StateLoop;
                    case  10 :
                        if ((("renderTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 11;
                            return ;
                        }
                        break StateLoop;
                    case  1 :
                        // Same empty-element nil handling for defaultTemplate, continuing to the
                        // end-tag match in state 4.
                        idx_1 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (idx_1 >= 0) {
                            eatText2(context.eatAttribute(idx_1));
                            state = 4;
                            continue StateLoop;
                        }
                        break StateLoop;
                    case  27 :
                        if ((("secureResourceTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 28;
                            return ;
                        }
                        break StateLoop;
                    case  7 :
                        if ((("blockingActionTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 8;
                            return ;
                        }
                        break StateLoop;
                    case  31 :
                        // 31 is where this object ends: the end tag belongs to the parent, which
                        // takes over through revertToParentFromLeaveElement.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  18 :
                        if ((("secureDefaultTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 19;
                            return ;
                        }
                        break StateLoop;
                    case  30 :
                        // State 30 is reached when the spawned extension handler hands control
                        // back; the extensions end tag then pops its attributes.
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 31;
                            return ;
                        }
                        break StateLoop;
                    case  13 :
                        if ((("resourceTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 14;
                            return ;
                        }
                        break StateLoop;
                    case  5 :
                        state = 8;
                        continue StateLoop;
                    case  4 :
                        // The defaultTemplate end tag closes the required first element and opens
                        // the optional run at state 5.
                        if ((("defaultTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 5;
                            return ;
                        }
                        break StateLoop;
                    case  8 :
                        state = 11;
                        continue StateLoop;
                    case  28 :
                        state = 31;
                        continue StateLoop;
                    case  22 :
                        state = 25;
                        continue StateLoop;
                    case  25 :
                        state = 28;
                        continue StateLoop;
                    case  11 :
                        state = 14;
                        continue StateLoop;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Only xsi:nil is accepted as an attribute, and only inside defaultTemplate (1 -> 2) or
         * secureDefaultTemplate (15 -> 16); optional states skip forward and state 31 hands the
         * attribute to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            StateLoop:
            while (true) {
                switch (state) {
                    case  19 :
                        state = 22;
                        continue StateLoop;
                    case  11 :
                        state = 14;
                        continue StateLoop;
                    case  15 :
                        if ((("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri))) {
                            state = 16;
                            return ;
                        }
                        break StateLoop;
                    case  1 :
                        if ((("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri))) {
                            state = 2;
                            return ;
                        }
                        break StateLoop;
                    case  25 :
                        state = 28;
                        continue StateLoop;
                    case  28 :
                        state = 31;
                        continue StateLoop;
                    case  31 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  5 :
                        state = 8;
                        continue StateLoop;
                    case  22 :
                        state = 25;
                        continue StateLoop;
                    case  8 :
                        state = 11;
                        continue StateLoop;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the xsi:nil attribute (3 -> 4, 17 -> 18). States 1 and 15 first consume a
         * still-pending nil attribute from the context, as leaveElement does.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx_1;
            int idx_10;
            StateLoop:
            while (true) {
                switch (state) {
                    case  19 :
                        state = 22;
                        continue StateLoop;
                    case  15 :
                        idx_10 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (idx_10 >= 0) {
                            eatText1(context.eatAttribute(idx_10));
                            state = 18;
                            continue StateLoop;
                        }
                        break StateLoop;
                    case  17 :
                        if ((("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri))) {
                            state = 18;
                            return ;
                        }
                        break StateLoop;
                    case  3 :
                        if ((("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri))) {
                            state = 4;
                            return ;
                        }
                        break StateLoop;
                    case  11 :
                        state = 14;
                        continue StateLoop;
                    case  25 :
                        state = 28;
                        continue StateLoop;
                    case  28 :
                        state = 31;
                        continue StateLoop;
                    case  31 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  5 :
                        state = 8;
                        continue StateLoop;
                    case  1 :
                        idx_1 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (idx_1 >= 0) {
                            eatText2(context.eatAttribute(idx_1));
                            state = 4;
                            continue StateLoop;
                        }
                        break StateLoop;
                    case  22 :
                        state = 25;
                        continue StateLoop;
                    case  8 :
                        state = 11;
                        continue StateLoop;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes text to the eatText method for the open element and moves to its closing state;
         * e.g. text in state 9 goes through eatText5 into _RenderTemplate and state becomes 10.
         * Text in a closing state (3, 4, 7, 10, 13, 17, 18, 21, 24, 27) or an unlisted state is
         * dropped, since no super call follows the loop. A RuntimeException is reported through
         * handleUnexpectedTextException with the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int idx_1;
                int idx_10;
                StateLoop:
                while (true) {
                    switch (state) {
                        case  19 :
                            state = 22;
                            continue StateLoop;
                        case  6 :
                            eatText7(value);
                            state = 7;
                            break StateLoop;
                        case  15 :
                            // A pending xsi:nil takes priority over the text: the field is cleared
                            // and state 18 then drops the text; without nil the text becomes
                            // _SecureDefaultTemplate.
                            idx_10 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (idx_10 >= 0) {
                                eatText1(context.eatAttribute(idx_10));
                                state = 18;
                                continue StateLoop;
                            }
                            eatText6(value);
                            state = 18;
                            break StateLoop;
                        case  12 :
                            eatText3(value);
                            state = 13;
                            break StateLoop;
                        // Text of the xsi:nil attribute itself; eatText1 clears the field whatever
                        // it says.
                        case  16 :
                            eatText1(value);
                            state = 17;
                            break StateLoop;
                        case  9 :
                            eatText5(value);
                            state = 10;
                            break StateLoop;
                        case  25 :
                            state = 28;
                            continue StateLoop;
                        case  5 :
                            state = 8;
                            continue StateLoop;
                        case  4 :
                            break StateLoop;
                        case  1 :
                            // Same nil-first rule for defaultTemplate: with nil the field is
                            // cleared, otherwise eatText8 stores the text.
                            idx_1 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (idx_1 >= 0) {
                                eatText2(context.eatAttribute(idx_1));
                                state = 4;
                                continue StateLoop;
                            }
                            eatText8(value);
                            state = 4;
                            break StateLoop;
                        case  31 :
                            // After the last extensions element, text belongs to the parent
                            // handler.
                            revertToParentFromText(value);
                            break StateLoop;
                        case  28 :
                            state = 31;
                            continue StateLoop;
                        case  22 :
                            state = 25;
                            continue StateLoop;
                        case  21 :
                            break StateLoop;
                        case  20 :
                            eatText9(value);
                            state = 21;
                            break StateLoop;
                        case  18 :
                            break StateLoop;
                        case  23 :
                            eatText10(value);
                            state = 24;
                            break StateLoop;
                        // Text of the xsi:nil attribute on defaultTemplate; eatText2 clears the
                        // field.
                        case  2 :
                            eatText2(value);
                            state = 3;
                            break StateLoop;
                        case  26 :
                            eatText4(value);
                            state = 27;
                            break StateLoop;
                        case  17 :
                            break StateLoop;
                        case  3 :
                            break StateLoop;
                        case  24 :
                            break StateLoop;
                        case  8 :
                            state = 11;
                            continue StateLoop;
                        case  27 :
                            break StateLoop;
                        case  10 :
                            break StateLoop;
                        case  13 :
                            break StateLoop;
                        case  7 :
                            break StateLoop;
                        case  11 :
                            state = 14;
                            continue StateLoop;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * eatText3 through eatText10 each store the raw text in one field with no conversion,
         * failures going through handleParseConversionException. They are used from these states:
         * 3 at 12 (resource), 4 at 26 (secure resource), 5 at 9 (render), 6 at 15 (secure
         * default), 7 at 6 (blocking action), 8 at 1 (default), 9 at 20 (secure blocking action),
         * 10 at 23 (secure render).
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                JAXBTemplatesTypeImpl.this._ResourceTemplate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                JAXBTemplatesTypeImpl.this._SecureResourceTemplate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws SAXException
        {
            try {
                JAXBTemplatesTypeImpl.this._RenderTemplate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(String value)
            throws SAXException
        {
            try {
                JAXBTemplatesTypeImpl.this._SecureDefaultTemplate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(String value)
            throws SAXException
        {
            try {
                JAXBTemplatesTypeImpl.this._BlockingActionTemplate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(String value)
            throws SAXException
        {
            try {
                JAXBTemplatesTypeImpl.this._DefaultTemplate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(String value)
            throws SAXException
        {
            try {
                JAXBTemplatesTypeImpl.this._SecureBlockingActionTemplate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText10(String value)
            throws SAXException
        {
            try {
                JAXBTemplatesTypeImpl.this._SecureRenderTemplate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
