/*
 * Binds a WSRP types element whose content is a run of zero or more "extensions" elements to a
 * list of extension objects. Serialization walks the list and writes one "extensions" element per
 * entry, asking each entry for its namespace URIs, its attributes and its body, in that order.
 * Parsing goes through the inner Unmarshaller, a state machine fed SAX-style events. It accepts
 * repeated "extensions" wrappers, spawns a child handler for the foreign-namespace element inside
 * each one, and appends the result to the same list that getExtensions returns.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBReturnAnyTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBReturnAnyType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject {
    /**
     * Holds all of this object's content, and getExtensions returns this same list. Parsed
     * children are appended here, serialization reads it, and entries added by callers are written
     * out too.
     */
    protected com.sun.xml.bind.util.ListImpl _Extensions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList() );
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);

    public java.util.List getExtensions() {
        return _Extensions;
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller( com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context ) {
        return new Unmarshaller( context );
    }

    public void serializeBody( com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context )
        throws org.xml.sax.SAXException {
        // The size is read once, so the list must not change while the loop runs.
        final int len0 = _Extensions.size();
        // The index advances only in the childAsBody call at the end of the body, so all three
        // calls in one pass see the same entry. An empty list writes nothing, and a list of two
        // entries writes two sibling extensions elements.
        for( int i=0; i!=len0; ) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types","extensions");
            // Each entry must be a JAXBObject; the cast throws ClassCastException for anything
            // else added through getExtensions.
            context.childAsURIs( ((com.sun.xml.bind.JAXBObject) _Extensions.get(i)), "Extensions" );
            // The calls follow the parts of the element in order: namespace URIs, then attributes,
            // then content.
            context.endNamespaceDecls();
            context.childAsAttributes( ((com.sun.xml.bind.JAXBObject) _Extensions.get(i)), "Extensions" );
            context.endAttributes();
            context.childAsBody( ((com.sun.xml.bind.JAXBObject) _Extensions.get(i++)), "Extensions" );
            context.endElement();
        }
    }

    public void serializeAttributes( com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context )
        throws org.xml.sax.SAXException {
        final int len0 = _Extensions.size();
        for( int i=0; i!=len0; ++i ) {
        }
    }

    public void serializeURIs( com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context )
        throws org.xml.sax.SAXException {
        final int len0 = _Extensions.size();
        for( int i=0; i!=len0; ++i ) {
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBReturnAnyType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and kept in the static field for later calls by
        // any instance.
        if( schemaFragment == null ) schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
            "");
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;
    static private final java.lang.Class PRIMARY_INTERFACE_CLASS() {return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBReturnAnyType.class);}
    
    /**
     * The states are: 0 start, 1 inside an extensions wrapper waiting for its content, 2 after
     * that content was read, and 3 after a complete wrapper, where another wrapper may begin or
     * control goes back to the parent. As an inner class, it fills the enclosing object's list.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller( com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context,"----");
        }

        protected Unmarshaller( com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState ) {
            this(context);
            // Lets a caller resume parsing in a given state instead of state 0.
            state = startState;
        }

        public java.lang.Object owner() {
            return JAXBReturnAnyTypeImpl.this;
        }

        public void enterElement( java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts )
            throws org.xml.sax.SAXException {
            while( true ) {
                switch( state ) {
                case 0:
                    // Names are compared with ==, so this matches only when the parser passes the
                    // same String instances as these literals, such as interned strings.
                    if( ((___local=="extensions")&&(___uri=="urn:oasis:names:tc:wsrp:v1:types")) ) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    // no "extensions" element here: continue as in the final state
                    state = 3;
                    continue;
                case 1:
                    // Only elements in a namespace other than none or the WSRP types one become
                    // extension children. An unqualified or WSRP element falls through to the base
                    // handler.
                    if( ((___uri!="")&&(___uri!="urn:oasis:names:tc:wsrp:v1:types")) ) {
                        // The child handler returns in state 2, which only accepts the closing
                        // wrapper. So each wrapper holds one child, and a second child element
                        // goes to the base handler.
                        _Extensions.add(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return;
                    }
                    break;
                case 3:
                    if( ((___local=="extensions")&&(___uri=="urn:oasis:names:tc:wsrp:v1:types")) ) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    // Any other element ends this object's content and is passed to the parent
                    // handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        public void leaveElement( java.lang.String __uri, java.lang.String __local, java.lang.String __qname )
            throws org.xml.sax.SAXException {
            while( true ) {
                switch( state ) {
                case 0:
                    // Leaving before any wrapper means the list is empty. The state becomes 3 and
                    // the loop retries, so the parent gets the end tag.
                    state = 3;
                    continue;
                case 2:
                    if( (__local=="extensions") && (__uri=="urn:oasis:names:tc:wsrp:v1:types") ) {
                        // Undoes the pushAttributes made when the wrapper opened.
                        context.popAttributes();
                        state=3;
                        return;
                    }
                    break;
                case 3:
                    revertToParentFromLeaveElement( __uri, __local, __qname );
                    return;
                }
                super.leaveElement(__uri, __local, __qname);
                return;
            }
        }

        public void enterAttribute( java.lang.String __uri, java.lang.String __local, java.lang.String __qname )
            throws org.xml.sax.SAXException {
            while( true ) {
                switch( state ) {
                case 0:
                    // Attributes seen before any wrapper belong to the parent, so the same move to
                    // state 3 hands them back.
                    state = 3;
                    continue;
                case 3:
                    revertToParentFromEnterAttribute( __uri, __local, __qname );
                    return;
                }
                super.enterAttribute(__uri, __local, __qname);
                return;
            }
        }

        public void leaveAttribute( java.lang.String __uri, java.lang.String __local, java.lang.String __qname )
            throws org.xml.sax.SAXException {
            while( true ) {
                switch( state ) {
                case 0:
                    state = 3;
                    continue;
                case 3:
                    revertToParentFromLeaveAttribute( __uri, __local, __qname );
                    return;
                }
                super.leaveAttribute(__uri, __local, __qname);
                return;
            }
        }

        public void handleText( java.lang.String value )
            throws org.xml.sax.SAXException {
            try {
                while( true ) {
                    switch( state ) {
                    // Text is not part of this content: states 0 and 3 pass it to the parent, and
                    // every other state drops it.
                    case 0:
                        state = 3;
                        continue;
                    case 3:
                        revertToParentFromText(value);
                        return;
                    }
                    return;
                }
            } catch( java.lang.RuntimeException e ) {
                // A RuntimeException raised while handling the text is passed to
                // handleUnexpectedTextException instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
