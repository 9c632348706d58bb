/*
 * Holds a WSRP templates record and converts it to and from XML in the
 * urn:oasis:names:tc:wsrp:v1:types namespace. The record is eight template strings plus a list of
 * extension objects. serializeBody writes the elements in a fixed order: defaultTemplate,
 * blockingActionTemplate, renderTemplate, resourceTemplate, secureDefaultTemplate, the three other
 * secure templates, then one extensions element per list entry. The inner Unmarshaller reads that
 * same order as a numbered state machine driven by enter, leave and text callbacks, and writes
 * straight into the outer object's fields. defaultTemplate and secureDefaultTemplate are written
 * on every serialization, with xsi:nil when null; the other six are written only when non-null.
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
 * Implements the templates interface together with the runtime's marshalling, unmarshalling and
 * validation contracts. Per-instance state is only the protected fields; the class-reference
 * caches and the schema grammar are static and shared by all instances.
 */
public class JAXBTemplatesTypeImpl implements JAXBTemplatesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Value of the mandatory secureDefaultTemplate element; null is written as an element carrying
     * xsi:nil rather than being left out.
     */
    protected String _SecureDefaultTemplate;
    /**
     * Value of the optional resourceTemplate element; null means serializeBody writes no
     * resourceTemplate element.
     */
    protected String _ResourceTemplate;
    protected String _SecureRenderTemplate;
    protected String _SecureResourceTemplate;
    /**
     * Value of the mandatory defaultTemplate element; null is written as an element carrying
     * xsi:nil rather than being left out.
     */
    protected String _DefaultTemplate;
    protected String _BlockingActionTemplate;
    /**
     * Backing list of extension children. It stays null until _getExtensions is first called, and
     * both serialization and the length checks treat null as an empty list.
     */
    protected ListImpl _Extensions;
    protected String _RenderTemplate;
    protected String _SecureBlockingActionTemplate;
    /**
     * Read through the jaxbVersionClass cache: the cached class is reused if set, otherwise
     * loadClass fills the cache during class initialization.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl.jaxbVersionClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl.jaxbVersionClass = loadClass("")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl.jaxbVersionClass;
    /**
     * Grammar shared by every instance; it is deserialized on the first createRawValidator call
     * and reused after that.
     */
    private static Grammar schemaFragment;
    /**
     * Caches filled on first lookup through loadClass; jaxbExtensionTypeImplClass is resolved by
     * the Unmarshaller when it creates extension children in state 27.
     */
    static Class jaxbVersionClass;
    static Class jaxbTemplatesTypeClass;
    static Class jaxbExtensionTypeImplClass;

    /**
     * Returns the cached templates interface class, loading and storing it on the first call; this
     * is the same logic as getPrimaryInterface.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (jaxbTemplatesTypeClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl.jaxbTemplatesTypeClass = loadClass("")) : jaxbTemplatesTypeClass;
    }

    public String getSecureDefaultTemplate() {
        return _SecureDefaultTemplate;
    }

    /**
     * Setting null does not drop the element: serializeBody then writes secureDefaultTemplate with
     * xsi:nil="true".
     */
    public void setSecureDefaultTemplate(String value) {
        _SecureDefaultTemplate = value;
    }

    public String getResourceTemplate() {
        return _ResourceTemplate;
    }

    public void setResourceTemplate(String value) {
        _ResourceTemplate = value;
    }

    public String getSecureRenderTemplate() {
        return _SecureRenderTemplate;
    }

    public void setSecureRenderTemplate(String value) {
        _SecureRenderTemplate = value;
    }

    public String getSecureResourceTemplate() {
        return _SecureResourceTemplate;
    }

    public void setSecureResourceTemplate(String value) {
        _SecureResourceTemplate = value;
    }

    public String getDefaultTemplate() {
        return _DefaultTemplate;
    }

    /**
     * Setting null does not drop the element: serializeBody then writes defaultTemplate with
     * xsi:nil="true".
     */
    public void setDefaultTemplate(String value) {
        _DefaultTemplate = value;
    }

    public String getBlockingActionTemplate() {
        return _BlockingActionTemplate;
    }

    /**
     * Setting null leaves blockingActionTemplate out of the serialized output entirely.
     */
    public void setBlockingActionTemplate(String value) {
        _BlockingActionTemplate = value;
    }

    /**
     * Creates the extension list on first use, so getExtensions never returns null.
     */
    protected ListImpl _getExtensions() {
        if (_Extensions == null) {
            _Extensions = new ListImpl(new ArrayList());
        }
        return _Extensions;
    }

    /**
     * Returns the very object held in _Extensions rather than a copy, so entries added through it
     * are the ones serializeBody writes.
     */
    public List getExtensions() {
        return _getExtensions();
    }

    public String getRenderTemplate() {
        return _RenderTemplate;
    }

    public void setRenderTemplate(String value) {
        _RenderTemplate = value;
    }

    public String getSecureBlockingActionTemplate() {
        return _SecureBlockingActionTemplate;
    }

    public void setSecureBlockingActionTemplate(String value) {
        _SecureBlockingActionTemplate = value;
    }

    /**
     * Each call gives a new state machine bound to this instance, so one parse fills exactly this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the child elements in schema order. Every element follows the same call order:
     * startElement, any namespace declaration, endNamespaceDecls, attributes, endAttributes, text,
     * endElement. The Unmarshaller states assume this element order, so both must change together.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        // contents__index walks the extension list. The length is taken once, with null counting
        // as zero, so serializing never creates the list.
        int contents__index = 0;
        int contents__length = _Extensions == null ? 0 : _Extensions.size();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "defaultTemplate");
        // A null default still produces the element, marked nil. The XML Schema instance namespace
        // is therefore declared here, before endNamespaceDecls closes the declaration phase.
        if (_DefaultTemplate == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        }
        context.endNamespaceDecls();
        if (_DefaultTemplate == null) {
            // Emits xsi:nil="true" for a null value; a conversion failure goes to
            // Util.handlePrintConversionException instead of propagating.
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "DefaultTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.endAttributes();
        // Text content is written only for a non-null value; for null the element ends empty, with
        // just the nil attribute.
        if (_DefaultTemplate != null) {
            if ((_DefaultTemplate instanceof java.lang.String)) {
                try {
                    context.text((String) _DefaultTemplate, "DefaultTemplate");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            } else {
                Util.handleTypeMismatchError(context, this, "DefaultTemplate", _DefaultTemplate);
            }
        }
        context.endElement();
        // Optional element: when the field is null nothing is written, and reading that output
        // leaves the field null, because the Unmarshaller skips past state 5.
        if (_BlockingActionTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "blockingActionTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text((String) _BlockingActionTemplate, "BlockingActionTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same optional pattern for renderTemplate and then resourceTemplate, matching
        // Unmarshaller states 8 and 11.
        if (_RenderTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "renderTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text((String) _RenderTemplate, "RenderTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ResourceTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "resourceTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text((String) _ResourceTemplate, "ResourceTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // secureDefaultTemplate is mandatory like defaultTemplate and uses the same nil handling.
        // It must stay between resourceTemplate and the other secure templates to match
        // Unmarshaller state 14.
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
            if ((_SecureDefaultTemplate instanceof java.lang.String)) {
                try {
                    context.text((String) _SecureDefaultTemplate, "SecureDefaultTemplate");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            } else {
                Util.handleTypeMismatchError(context, this, "SecureDefaultTemplate", _SecureDefaultTemplate);
            }
        }
        context.endElement();
        // The three optional secure templates follow, each skipped when null, in the order the
        // Unmarshaller checks at states 17, 20 and 23.
        if (_SecureBlockingActionTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "secureBlockingActionTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text((String) _SecureBlockingActionTemplate, "SecureBlockingActionTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_SecureRenderTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "secureRenderTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text((String) _SecureRenderTemplate, "SecureRenderTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_SecureResourceTemplate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "secureResourceTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text((String) _SecureResourceTemplate, "SecureResourceTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Writes one extensions wrapper per list entry; for example, a list of size 2 yields two
        // extensions elements, each holding one child object.
        while (contents__index != contents__length) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // contents__index_2 is a scratch copy, so the URI pass and the attribute pass read the
            // same entry without advancing contents__index. Only the body pass moves on to the
            // next entry.
            int contents__index_2 = contents__index;
            // The child contributes namespace declarations, then attributes, then body; each pass
            // is bounded by the wrapper's endNamespaceDecls and endAttributes calls.
            context.childAsURIs((JAXBObject) _Extensions.get(contents__index_2++), "Extensions");
            context.endNamespaceDecls();
            contents__index_2 = contents__index;
            context.childAsAttributes((JAXBObject) _Extensions.get(contents__index_2++), "Extensions");
            context.endAttributes();
            // Every list entry must be a JAXBObject; any other object makes this cast throw
            // ClassCastException partway through output.
            context.childAsBody((JAXBObject) _Extensions.get(contents__index++), "Extensions");
            context.endElement();
        }
    }

    /**
     * Contributes no attributes to the enclosing element; the loop visits each extension index
     * with an empty body.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        int contents__length = _Extensions == null ? 0 : _Extensions.size();
        for (int contents__index = 0; contents__index != contents__length; contents__index++) {
        }
    }

    /**
     * Contributes no namespace URIs; like serializeAttributes, the loop over extension indexes has
     * an empty body.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        int contents__length = _Extensions == null ? 0 : _Extensions.size();
        for (int contents__index = 0; contents__index != contents__length; contents__index++) {
        }
    }

    /**
     * Returns the templates interface class from the shared cache, loading it on the first call.
     */
    public Class getPrimaryInterface() {
        return (jaxbTemplatesTypeClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl.jaxbTemplatesTypeClass = loadClass("")) : jaxbTemplatesTypeClass;
    }

    /**
     * Builds a new validator on each call over the shared grammar, which is deserialized only
     * while schemaFragment is still null.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return (new REDocumentDeclaration(schemaFragment));
    }

    /**
     * Resolves a class by name and turns a missing class into NoClassDefFoundError carrying the
     * same message. Because that error is unchecked, the method can be used inside static
     * initializers and conditional expressions without a try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Parses this type's children with an integer state. States 0 to 4 read defaultTemplate; 5 to
     * 13 the three optional templates; 14 to 16 plus 30 and 31 secureDefaultTemplate; 17 to 25 the
     * optional secure templates; 26 to 29 extensions. At the optional points 5, 8, 11, 17, 20, 23
     * and 26, an event that does not match moves the state to the next point and is retried. State
     * 29 hands any other event back to the parent.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------------------------");
        }

        /**
         * Sets state after the normal constructor has run, so a handler can begin at any numbered
         * state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer instance; every eatText method writes into its fields.
         */
        public Object owner() {
            return JAXBTemplatesTypeImpl.this;
        }

        /**
         * Handles an element start. continue re-runs the switch with the new state on the same
         * event, return means the event was consumed, and break passes it to the superclass
         * handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        // Names are compared with == against string literals, so matching depends
                        // on the context passing interned strings.
                        if (("defaultTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Keeps this element's attributes on the context, so later callbacks
                            // in state 1 can find xsi:nil with getAttribute.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;
                    case 1:
                        // A child element arrived while defaultTemplate still has an unread
                        // xsi:nil attribute. The attribute is consumed first, clearing the field
                        // to null, and the event is then retried in state 4.
                        int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 4;
                            continue;
                        }
                        break;
                    case 5:
                        if (("blockingActionTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 6;
                            return;
                        }
                        // No blockingActionTemplate, so the same event is checked against
                        // renderTemplate. For example, a document going straight from
                        // defaultTemplate to secureDefaultTemplate passes through 5, 8 and 11 and
                        // matches at 14.
                        state = 8;
                        continue;
                    case 8:
                        if (("renderTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return;
                        }
                        state = 11;
                        continue;
                    case 11:
                        if (("resourceTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 12;
                            return;
                        }
                        state = 14;
                        continue;
                    case 14:
                        if (("secureDefaultTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return;
                        }
                        // secureDefaultTemplate is not optional: any other element at state 14
                        // falls to the superclass handler.
                        break;
                    case 15:
                        int attIdx_0 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx_0 >= 0) {
                            eatText2(context.eatAttribute(attIdx_0));
                            state = 16;
                            continue;
                        }
                        break;
                    case 17:
                        if (("secureBlockingActionTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 18;
                            return;
                        }
                        state = 20;
                        continue;
                    case 20:
                        if (("secureRenderTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return;
                        }
                        state = 23;
                        continue;
                    case 23:
                        if (("secureResourceTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 24;
                            return;
                        }
                        state = 26;
                        continue;
                    case 26:
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Unlike the template elements, the extensions wrapper pushes its
                            // attributes with false as the second argument.
                            context.pushAttributes(__atts, false);
                            state = 27;
                            return;
                        }
                        state = 29;
                        continue;
                    case 27:
                        // Inside an extensions wrapper, an element outside both the empty
                        // namespace and the WSRP types namespace becomes a JAXBExtensionTypeImpl
                        // child. The child handler takes over and hands control back in state 28,
                        // and the new object is appended to the extension list.
                        if (("" != ___uri) && ("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            _getExtensions().add((JAXBExtensionTypeImpl) spawnChildFromEnterElement((((jaxbExtensionTypeImplClass) == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl.jaxbExtensionTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")) : jaxbExtensionTypeImplClass), 28, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case 29:
                        // After one extensions element, another one starts a new child in state
                        // 27; any other element ends this type and goes back to the parent
                        // handler.
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 27;
                            return;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Handles an xsi:nil attribute on defaultTemplate: the attribute text is not parsed, and
         * the field is simply cleared to null.
         */
        private void eatText1(final String value)
                throws SAXException {
            try {
                _DefaultTemplate = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an xsi:nil attribute on secureDefaultTemplate the same way, clearing that field
         * to null whatever the attribute text.
         */
        private void eatText2(final String value)
                throws SAXException {
            try {
                _SecureDefaultTemplate = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles element ends. In states 1 and 15 the element closed with no text, and a pending
         * xsi:nil is consumed there. The optional points skip forward as in enterElement, so a
         * closing tag can also end this type once state 29 is reached.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 1:
                        int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 4;
                            continue;
                        }
                        break;
                    case 4:
                        // Closing defaultTemplate pops the attributes pushed in state 0 of
                        // enterElement, keeping pushes and pops paired.
                        if (("defaultTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 5;
                            return;
                        }
                        break;
                    // An end tag where blockingActionTemplate could begin means it is absent; the
                    // state moves on toward the parent's end.
                    case 5:
                        state = 8;
                        continue;
                    case 7:
                        if (("blockingActionTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 8;
                            return;
                        }
                        break;
                    case 8:
                        state = 11;
                        continue;
                    case 10:
                        if (("renderTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 11;
                            return;
                        }
                        break;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        if (("resourceTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 14;
                            return;
                        }
                        break;
                    case 15:
                        int attIdx_0 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx_0 >= 0) {
                            eatText2(context.eatAttribute(attIdx_0));
                            state = 16;
                            continue;
                        }
                        break;
                    case 16:
                        if (("secureDefaultTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 17;
                            return;
                        }
                        break;
                    case 17:
                        state = 20;
                        continue;
                    case 19:
                        if (("secureBlockingActionTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 20;
                            return;
                        }
                        break;
                    case 20:
                        state = 23;
                        continue;
                    case 22:
                        if (("secureRenderTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 23;
                            return;
                        }
                        break;
                    case 23:
                        state = 26;
                        continue;
                    case 25:
                        if (("secureResourceTemplate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 26;
                            return;
                        }
                        break;
                    case 26:
                        state = 29;
                        continue;
                    // End of one extensions wrapper, reached after the child handler returned
                    // control in state 28.
                    case 28:
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 29;
                            return;
                        }
                        break;
                    // The end tag belongs to the parent element, so this type is finished and
                    // control reverts to the parent.
                    case 29:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Handles attribute starts. xsi:nil on defaultTemplate moves 1 to 2, and on
         * secureDefaultTemplate moves 15 to 30. Its text is then taken in handleText and its end
         * in leaveAttribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 1:
                        if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 2;
                            return;
                        }
                        break;
                    case 5:
                        state = 8;
                        continue;
                    case 8:
                        state = 11;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 15:
                        if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 30;
                            return;
                        }
                        break;
                    case 17:
                        state = 20;
                        continue;
                    case 20:
                        state = 23;
                        continue;
                    case 23:
                        state = 26;
                        continue;
                    case 26:
                        state = 29;
                        continue;
                    // An attribute event after all children belongs to the parent, so control
                    // reverts there.
                    case 29:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Closes the xsi:nil attribute: 3 goes to 4 for defaultTemplate and 31 goes to 16 for
         * secureDefaultTemplate, both states that wait for the element's end tag.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 1:
                        int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 4;
                            continue;
                        }
                        break;
                    case 3:
                        // Reached after handleText stored the nil attribute's text in state 2; the
                        // element is now treated as nil and only its end tag remains.
                        if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 4;
                            return;
                        }
                        break;
                    case 5:
                        state = 8;
                        continue;
                    case 8:
                        state = 11;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 15:
                        int attIdx_0 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx_0 >= 0) {
                            eatText2(context.eatAttribute(attIdx_0));
                            state = 16;
                            continue;
                        }
                        break;
                    case 31:
                        if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 16;
                            return;
                        }
                        break;
                    case 17:
                        state = 20;
                        continue;
                    case 20:
                        state = 23;
                        continue;
                    case 23:
                        state = 26;
                        continue;
                    case 26:
                        state = 29;
                        continue;
                    case 29:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Routes character content by state. The eight value states store the text and move to the
         * matching closing state; for example, text in state 9 sets _RenderTemplate and moves to
         * 10, where leaveElement expects renderTemplate's end. Text in any state not listed is
         * dropped by the default branch.
         */
        public void handleText(final String value)
                throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        case 9:
                            eatText5(value);
                            state = 10;
                            return;
                        case 6:
                            eatText7(value);
                            state = 7;
                            return;
                        // Text of defaultTemplate's xsi:nil attribute; eatText1 ignores it and
                        // sets the field to null.
                        case 2:
                            eatText1(value);
                            state = 3;
                            return;
                        case 30:
                            eatText2(value);
                            state = 31;
                            return;
                        case 18:
                            eatText4(value);
                            state = 19;
                            return;
                        case 21:
                            eatText9(value);
                            state = 22;
                            return;
                        case 12:
                            eatText3(value);
                            state = 13;
                            return;
                        case 24:
                            eatText10(value);
                            state = 25;
                            return;
                        // Text inside defaultTemplate: with xsi:nil present the field becomes null
                        // and the text is retried in state 4, where the default branch drops it;
                        // otherwise the text becomes the value.
                        case 1:
                            int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                eatText1(context.eatAttribute(attIdx));
                                state = 4;
                                continue;
                            }
                            eatText6(value);
                            state = 4;
                            return;
                        // Same choice for secureDefaultTemplate: nil clears the field and the text
                        // is dropped in state 16, otherwise eatText8 stores it.
                        case 15:
                            int attIdx_0 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx_0 >= 0) {
                                eatText2(context.eatAttribute(attIdx_0));
                                state = 16;
                                continue;
                            }
                            eatText8(value);
                            state = 16;
                            return;
                        // Text after all children belongs to the parent, so control reverts there.
                        case 29:
                            revertToParentFromText(value);
                            return;
                        case 5:
                            state = 8;
                            continue;
                        case 8:
                            state = 11;
                            continue;
                        case 11:
                            state = 14;
                            continue;
                        case 17:
                            state = 20;
                            continue;
                        case 20:
                            state = 23;
                            continue;
                        case 23:
                            state = 26;
                            continue;
                        case 26:
                            state = 29;
                            continue;
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text unchanged as resourceTemplate (state 12); any conversion error is sent
         * to handleParseConversionException.
         */
        private void eatText3(final String value)
                throws SAXException {
            try {
                _ResourceTemplate = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as secureBlockingActionTemplate, reached from state 18.
         */
        private void eatText4(final String value)
                throws SAXException {
            try {
                _SecureBlockingActionTemplate = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as renderTemplate, reached from state 9.
         */
        private void eatText5(final String value)
                throws SAXException {
            try {
                _RenderTemplate = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores defaultTemplate's text when no xsi:nil was given (state 1); an empty element
         * sends no text, so the field keeps its prior value.
         */
        private void eatText6(final String value)
                throws SAXException {
            try {
                _DefaultTemplate = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as blockingActionTemplate, reached from state 6.
         */
        private void eatText7(final String value)
                throws SAXException {
            try {
                _BlockingActionTemplate = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores secureDefaultTemplate's text when no xsi:nil was given (state 15).
         */
        private void eatText8(final String value)
                throws SAXException {
            try {
                _SecureDefaultTemplate = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as secureRenderTemplate, reached from state 21.
         */
        private void eatText9(final String value)
                throws SAXException {
            try {
                _SecureRenderTemplate = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as secureResourceTemplate, reached from state 24, the last
         * template before the extensions.
         */
        private void eatText10(final String value)
                throws SAXException {
            try {
                _SecureResourceTemplate = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
