/*
 * Holds a person's name as six optional strings plus a list of extension objects, and converts it
 * to and from elements in the urn:oasis:names:tc:wsrp:v1:types namespace. serializeBody writes
 * each non-null string as its own element in a fixed order: prefix, given, family, middle, suffix,
 * nickname. It then writes one extensions element per list entry. The inner Unmarshaller reads SAX
 * events back in that same order, storing text into the outer object's fields and spawning a child
 * object for each extension. Both directions work directly on the instance fields, so the element
 * order in serializeBody and the state numbering in the Unmarshaller must change together. Class
 * objects for the interface, the extension implementation and a version class are loaded by name
 * and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPersonNameType;

import org.xml.sax.SAXException;

/**
 * Java content class for PersonName complex type.
 * <p>The following schema fragment specifies the expected content contained within this java content object.
 * <p>
 * <pre>
 * &lt;complexType name="PersonName">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:oasis:names:tc:wsrp:v1:types}prefix" minOccurs="0"/>
 *         &lt;element ref="{urn:oasis:names:tc:wsrp:v1:types}given" minOccurs="0"/>
 *         &lt;element ref="{urn:oasis:names:tc:wsrp:v1:types}family" minOccurs="0"/>
 *         &lt;element ref="{urn:oasis:names:tc:wsrp:v1:types}middle" minOccurs="0"/>
 *         &lt;element ref="{urn:oasis:names:tc:wsrp:v1:types}suffix" minOccurs="0"/>
 *         &lt;element ref="{urn:oasis:names:tc:wsrp:v1:types}nickname" minOccurs="0"/>
 *         &lt;element ref="{urn:oasis:names:tc:wsrp:v1:types}extensions" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * @see JAXBPersonNameType
 */
public class JAXBPersonNameTypeImpl implements JAXBPersonNameType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject {
    /**
     * Each name part is null when absent. serializeBody writes no element for a null part, and the
     * Unmarshaller sets a part only when text arrives inside that part's element.
     */
    protected String _Middle;
    protected String _Family;
    protected String _Given;
    protected String _Prefix;
    /**
     * Starts as an empty list and is never reassigned in this class, so the live list returned by
     * getExtensions is the one the serializer walks and the unmarshaller appends to. Entries are
     * cast to JAXBObject when written, so any other kind of object added to it fails with a
     * ClassCastException at serialization time.
     */
    protected com.sun.xml.bind.util.ListImpl _Extensions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    protected String _Nickname;
    protected String _Suffix;
    /**
     * Resolved while the class initializes; jaxbVersionClass is still null at that point, so
     * loadClass runs, and a missing class surfaces as a NoClassDefFoundError thrown from
     * initializing this class.
     */
    public final static java.lang.Class version = JAXBPersonNameTypeImpl.jaxbVersionClass==null?
        JAXBPersonNameTypeImpl.jaxbVersionClass = JAXBPersonNameTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"):
        JAXBPersonNameTypeImpl.jaxbVersionClass;
    /**
     * Built on the first createRawValidator call and shared by every validator created after it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class primaryInterfaceClass;
    static java.lang.Class extensionTypeImplClass;

    /**
     * Loads the interface class on the first call and returns the cached value afterwards;
     * getPrimaryInterface repeats the same lazy lookup on the same cache rather than calling this
     * method.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (primaryInterfaceClass = (primaryInterfaceClass==null?(primaryInterfaceClass=JAXBPersonNameTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPersonNameType")):primaryInterfaceClass));
    }

    /**
     * Gets the value of the middle property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getMiddle() {
        return _Middle;
    }

    /**
     * Sets the value of the middle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setMiddle(String value) {
        // No checks are made: null removes the part from the XML output, while an empty string
        // still produces a middle element with empty text.
        _Middle = value;
    }

    /**
     * Gets the value of the family property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getFamily() {
        return _Family;
    }

    /**
     * Sets the value of the family property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setFamily(String value) {
        _Family = value;
    }

    /**
     * Gets the value of the given property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getGiven() {
        return _Given;
    }

    /**
     * Sets the value of the given property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setGiven(String value) {
        _Given = value;
    }

    /**
     * Gets the value of the prefix property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getPrefix() {
        return _Prefix;
    }

    /**
     * Sets the value of the prefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setPrefix(String value) {
        _Prefix = value;
    }

    /**
     * Gets the value of the extensions property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extensions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtensions().add(newItem);
     * </pre>
     *
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBExtensionTypeImpl}
     * 
     */
    public java.util.List getExtensions() {
        return _Extensions;
    }

    /**
     * Gets the value of the nickname property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getNickname() {
        return _Nickname;
    }

    /**
     * Sets the value of the nickname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setNickname(String value) {
        _Nickname = value;
    }

    /**
     * Gets the value of the suffix property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getSuffix() {
        return _Suffix;
    }

    /**
     * Sets the value of the suffix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setSuffix(String value) {
        _Suffix = value;
    }

    /**
     * Returns a fresh handler bound to this instance, so the fields it fills are this object's; no
     * start state is passed, so the one-argument Unmarshaller constructor is used.
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new JAXBPersonNameTypeImpl.Unmarshaller(context);
    }

    /**
     * The blocks below run in the same order as the Unmarshaller's states. If, say, family were
     * written before given, the reader would match family, move past the given state, and leave
     * the later given element unread by this object. Each string part follows the sequence
     * startElement, endNamespaceDecls, endAttributes, text, endElement.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // idx2 counts written extensions up to len2, the list size read once before anything is
        // written.
        int idx2 = 0;
        final int len2 = _Extensions.size();
        if (_Prefix!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "prefix");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure is passed to Util.handlePrintConversionException together with
            // this object; if that call returns normally, endElement below still closes the prefix
            // element.
            try {
                context.text(_Prefix, "Prefix");
            } catch (Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Given!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "given");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Given, "Given");
            } catch (Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Family!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "family");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Family, "Family");
            } catch (Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Middle is written after family. The getters and fields list it first, but their order
        // has no effect on the output.
        if (_Middle!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "middle");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Middle, "Middle");
            } catch (Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Suffix!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "suffix");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Suffix, "Suffix");
            } catch (Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Nickname is the last string part, matching states 15 to 17 in the Unmarshaller, and any
        // extensions can only follow it.
        if (_Nickname!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "nickname");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Nickname, "Nickname");
            } catch (Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // the index advances once per element, in the childAsBody call
        for (; idx2 != len2; ) {
            // Each extension gets its own extensions wrapper element. Its namespace URIs,
            // attributes and body are emitted in three passes, separated by endNamespaceDecls and
            // endAttributes.
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // idx_2 and idx_3 are throwaway copies, so the URI and attribute passes read the same
            // entry that the body pass then consumes. With two entries, all three passes read
            // index 0, then all three read index 1, and the loop stops when idx2 reaches 2.
            int idx_2 = idx2;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx_2++)), "Extensions");
            context.endNamespaceDecls();
            int idx_3 = idx2;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx_3++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx2++)), "Extensions");
            context.endElement();
        }
    }

    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx2 = 0;
        final int len2 = _Extensions.size();
        for (; idx2 != len2; ++ idx2) ;
    }

    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx2 = 0;
        final int len2 = _Extensions.size();
        for (; idx2 != len2; ++ idx2) ;
    }

    /**
     * Shares the primaryInterfaceClass cache with PRIMARY_INTERFACE_CLASS, so whichever runs first
     * performs the load.
     */
    public java.lang.Class getPrimaryInterface() {
        return (primaryInterfaceClass==null?(primaryInterfaceClass=JAXBPersonNameTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPersonNameType")):primaryInterfaceClass);
    }

    /**
     * The grammar is deserialized only while schemaFragment is null; every call then returns a new
     * REDocumentDeclaration over that shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by name, turning a missing class into a
     * NoClassDefFoundError.
     */
    static java.lang.Class loadClass(String className) {
        // Class.forName with one argument uses the class loader that defined this class, so every
        // name passed here must be visible to that loader.
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // Only the message is carried over; the ClassNotFoundException itself is not attached
            // as a cause.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * State machine that fills this object from SAX events.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Used by createUnmarshaller; the starting value of state is left to the base handler,
         * which receives the context and a fixed string.
         */
        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Lets a caller start at a chosen state. The assignment comes after this(context), so it
         * overrides whatever the base constructor left in state.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The outer instance whose fields the eatText methods set and whose extension list the
         * spawned children are added to.
         */
        public Object owner() {
            return JAXBPersonNameTypeImpl.this;
        }

        /**
         * States come in groups of three per name part: waiting for the start tag, inside it
         * awaiting text, and after the text awaiting the end tag. The groups are prefix 0-1-2,
         * given 3-4-5, family 6-7-8, middle 9-10-11, suffix 12-13-14 and nickname 15-16-17. States
         * 18 and 21 wait for an extensions tag, 19 is inside one, and 20 follows its child. When a
         * waiting state does not match, it falls through to the next group and loops, so absent
         * parts are skipped.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // The == tests succeed only when uri and local name are the very same
                        // String instances as these literals, as with interned strings.
                        if (("prefix" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Each pushAttributes here is paired with the popAttributes that
                            // leaveElement calls when the matching end tag arrives.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // Trace: a family start tag arriving in state 0 fails here and moves to 3.
                        // It then fails the given test, moves to 6, matches and ends in state 7,
                        // leaving prefix and given null.
                        state = 3;
                        continue;
                    case  3 :
                        if (("given" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("family" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("middle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        if (("suffix" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        if (("nickname" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    case  18 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Extensions pass false as the second argument, where the six string
                            // parts pass true.
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue;
                    // A start tag inside a string part is not expected by this handler, so it goes
                    // to the base handler; the same holds for each in-element state below.
                    case  2 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  4 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  21 :
                        // Any number of extensions elements may follow one another. Anything else
                        // means the name is finished, so the parent handler takes over the same
                        // start tag.
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  5 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  20 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  13 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  14 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  16 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  17 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  11 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  7 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  8 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  10 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside an extensions element, only a child in a namespace other than the
                    // empty one and the WSRP types namespace becomes a JAXBExtensionTypeImpl
                    // appended to _Extensions. The value 20 passed along is the state in which
                    // leaveElement accepts the closing extensions tag. Every other element goes to
                    // the base handler.
                    case  19 :
                        if ((""!= ___uri)&&("urn:oasis:names:tc:wsrp:v1:types"!= ___uri)) {
                            // The extension implementation class is loaded by name on first use
                            // and cached in extensionTypeImplClass.
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement(((JAXBPersonNameTypeImpl.extensionTypeImplClass==null)?(JAXBPersonNameTypeImpl.extensionTypeImplClass = JAXBPersonNameTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):JAXBPersonNameTypeImpl.extensionTypeImplClass), 20, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        /**
         * End tags close a part only from its after-text state (2, 5, 8, 11, 14, 17) or, for
         * extensions, from state 20. Each one pops the attributes pushed on entry and moves to the
         * next waiting state. Waiting states forward just as in enterElement, so an end tag in
         * state 0 with no parts present walks 0, 3, 6, 9, 12, 15, 18 to 21 and then hands the
         * event to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  5 :
                        if (("given" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  17 :
                        if (("nickname" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  18 :
                        state = 21;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  19 :
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                    case  20 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("family" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  11 :
                        if (("middle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        state = 18;
                        continue;
                    case  21 :
                        // State 21 with an end tag means the element enclosing the name is
                        // closing, so the parent handler receives the event.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  2 :
                        if (("prefix" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  14 :
                        if (("suffix" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    default :
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * The name's schema lists no attributes, so waiting states only advance toward 21, where
         * the attribute event is handed to the parent. In-element states defer to the base
         * handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  21 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  18 :
                        state = 21;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  17 :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  10 :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  15 :
                        state = 18;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  19 :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  13 :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  12 :
                        state = 15;
                        continue;
                    case  7 :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  5 :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  14 :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    default :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Mirrors enterAttribute: waiting states advance, state 21 reverts to the parent, and
         * every other state defers to the base handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  21 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  15 :
                        state = 18;
                        continue;
                    case  16 :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  14 :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  0 :
                        state = 3;
                        continue;
                    case  5 :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  11 :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        state = 12;
                        continue;
                    case  10 :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        state = 9;
                        continue;
                    case  18 :
                        state = 21;
                        continue;
                    case  1 :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Text is stored only in the in-element states 1, 4, 7, 10, 13 and 16, each of which moves
         * to the matching after-text state. Waiting states advance to 21 and hand the text to the
         * parent. States without a case, such as 2 or 19, leave the switch and hit the break, so
         * their text is not stored. A RuntimeException from any step goes to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  10 :
                            // The eatText numbers do not follow the part order: 1 is middle, 2
                            // nickname, 3 prefix, 4 suffix, 5 family and 6 given.
                            eatText1(value);
                            state = 11;
                            return ;
                        case  18 :
                            state = 21;
                            continue;
                        case  6 :
                            state = 9;
                            continue;
                        case  7 :
                            eatText5(value);
                            state = 8;
                            return ;
                        case  13 :
                            eatText4(value);
                            state = 14;
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  21 :
                            // Text at state 21 belongs to the enclosing element, so the parent
                            // handler receives it.
                            revertToParentFromText(value);
                            return ;
                        case  15 :
                            state = 18;
                            continue;
                        case  12 :
                            state = 15;
                            continue;
                        case  1 :
                            eatText3(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  0 :
                            state = 3;
                            continue;
                        case  4 :
                            eatText6(value);
                            state = 5;
                            return ;
                        case  16 :
                            eatText2(value);
                            state = 17;
                            return ;
                    }
                    // Reached only for states that have no case above; the loop ends and the text
                    // is left unused.
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the raw text into _Middle unchanged, with no trimming or conversion; any
         * exception goes to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Middle = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the raw text into _Nickname unchanged; any exception goes to
         * handleParseConversionException.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Nickname = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the raw text into _Prefix unchanged; any exception goes to
         * handleParseConversionException.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Prefix = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the raw text into _Suffix unchanged; any exception goes to
         * handleParseConversionException.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Suffix = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the raw text into _Family unchanged; any exception goes to
         * handleParseConversionException.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Family = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the raw text into _Given unchanged; any exception goes to
         * handleParseConversionException.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _Given = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
