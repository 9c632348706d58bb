/*
 * Maps a list of strings to and from a run of "String" elements in the WSRP types namespace.
 * Serialization walks the list in order and writes one element per entry, with the entry as its
 * text. Unmarshalling goes through the inner state machine, which appends each element's text to
 * the same list that the getter returns. Class lookups are loaded by name on first use and cached
 * in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArrayType;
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

public class JAXBStringArrayTypeImpl implements JAXBStringArrayType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * The backing list is shared by getString, serializeBody and eatText1. Entries must be String,
     * because serializeBody casts each one before writing it.
     */
    protected ListImpl _String = new ListImpl(new ArrayList());

    /**
     * Returns the backing list itself, so changes a caller makes through it appear in the next
     * serialization.
     */
    public List getString() {
        return _String;
    }

    /**
     * Each call builds a fresh state machine bound to this instance, so unmarshalled text lands in
     * this object's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes one element per entry, in list order, and writes nothing for an empty list. For
     * example, ["a","b"] becomes two String elements with the text a and then b. Each element
     * follows the serializer's order: start, end namespace declarations, end attributes, text,
     * end.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        final int len$ = _String.size();
        for (int i$ = 0; i$ != len$; ++i$) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "String");
            int i1 = i$;
            try {
                i1++;
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int i2 = i$;
            try {
                i2++;
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // A non-String entry fails this cast. The ClassCastException is then passed to
                // Util.handlePrintConversionException rather than escaping the loop directly.
                context.text(((java.lang.String) _String.get(i$)), "String");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {
        final int len$ = _String.size();
        for (int i$ = 0; i$ != len$; ++i$) {
            try {
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
        final int len$ = _String.size();
        for (int i$ = 0; i$ != len$; ++i$) {
            try {
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        // The first call loads the interface by name and stores it in the static field; later
        // calls reuse the stored Class.
        return (jaxbStringArrayTypeClass == null) ? (jaxbStringArrayTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArrayType")) : jaxbStringArrayTypeClass;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only once and kept in schemaFragment. Every call still wraps
        // it in a new REDocumentDeclaration.
        if (schemaFragment == null)
                {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (jaxbStringArrayTypeClass == null) ? (jaxbStringArrayTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArrayType")) : jaxbStringArrayTypeClass;
    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so a missing class
     * surfaces as an Error carrying the same message.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Resolved during class initialization, so if JAXBVersion cannot be found, loading this class
     * fails with NoClassDefFoundError.
     */
    public static final java.lang.Class version = (JAXBStringArrayTypeImpl.jaxbVersionClass == null) ? (JAXBStringArrayTypeImpl.jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBStringArrayTypeImpl.jaxbVersionClass;
    private static Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbStringArrayTypeClass;

    /**
     * States: 0 start, 1 inside a String element awaiting text, 2 text read and awaiting the close
     * tag, 3 between items. Trace for <String>x</String>: enter moves 0 to 1, text moves 1 to 2
     * and appends x, leave moves 2 to 3. From 3 another String may open, while any other event
     * goes back to the parent handler.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume the machine at a chosen state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return JAXBStringArrayTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts) throws SAXException {
while (true){
            switch (state) {
                case ( 0):
                    // Names are compared with == rather than equals, so a match depends on the
                    // context passing the same String instances as these literals.
                    if (("String" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))
{
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    // Anything other than a String start in state 0 is handled as in state 3 by
                    // switching state and re-running the switch.
                    state = 3;
                    continue;
                case ( 3):
                    if (("String" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))
{
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }else {
                        // A non-String element after the last item belongs to the enclosing
                        // content, so the event is handed back to the parent.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
}        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname) throws SAXException {
while (true){
            switch (state) {
                case ( 0):
                    state = 3;
                    continue;
                // Only the matching close tag pops the attributes pushed in enterElement, keeping
                // pushes and pops balanced.
                case ( 2):
                    if (("String" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))
{
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                case ( 3):
                    // In state 3 a closing tag ends the enclosing element, so control returns to
                    // the parent.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
}        }

        /**
         * Attribute events in states 0 and 3 go to the parent; in the other states the superclass
         * decides.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname) throws SAXException {
while (true){
            switch (state) {
                case ( 0):
                    state = 3;
                    continue;
                case ( 3):
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
}        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname) throws SAXException {
while (true){
            switch (state) {
                case ( 0):
                    state = 3;
                    continue;
                case ( 3):
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
}        }

        /**
         * Runtime exceptions raised while handling text go to handleUnexpectedTextException. Text
         * arriving in state 2 hits the default branch and is dropped.
         */
        public void handleText(java.lang.String value) throws SAXException {
            try {
                returning: while (true){
                    switch (state) {
                        case ( 0):
                            state = 3;
                            continue returning;
                        case ( 1):
                            // The text is appended before the state moves to 2, so the list
                            // already holds the value when the close tag arrives.
                            eatText1(value);
                            state = 2;
                            break returning;
                        case ( 3):
                            revertToParentFromText(value);
                            return ;
                        default:
                            break returning;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Failures from adding to the list are routed to handleParseConversionException instead of
         * propagating directly.
         */
        private void eatText1(java.lang.String value) throws SAXException {
            try {
                _String.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
    }

}
