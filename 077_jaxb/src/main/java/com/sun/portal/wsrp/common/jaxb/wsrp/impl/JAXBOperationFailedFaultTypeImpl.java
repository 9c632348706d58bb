/*
 * Implements the operation-failed fault type by inheriting every field, and all reading and
 * writing, from JAXBFaultTypeImpl. Its three serialize methods only call the superclass. Its
 * Unmarshaller is a two-state wrapper: in state 0, the first event of any kind starts a
 * JAXBFaultTypeImpl unmarshaller, and in state 1 events go back to the parent handler. It writes
 * no tag of its own, so whoever serializes it supplies the enclosing element, as
 * JAXBOperationFailedImpl does.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOperationFailedFaultType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * JAXBOperationFailedFaultType adds nothing to the fault type: its content is read and written by
 * JAXBFaultTypeImpl.
 */
public class JAXBOperationFailedFaultTypeImpl
    extends JAXBFaultTypeImpl
    implements JAXBOperationFailedFaultType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = JAXBVersion.class;
    /**
     * Grammar for this class alone, separate from the same-named static in JAXBFaultTypeImpl and
     * JAXBOperationFailedImpl because private statics are not inherited.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface as getPrimaryInterface, but as a static method.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JAXBOperationFailedFaultType.class ;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Returns this class's wrapper, not the JAXBFaultTypeImpl unmarshaller directly; the
        // wrapper creates that one itself in content().
        return new JAXBOperationFailedFaultTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Writes only the inherited content, with no start or end tag; JAXBOperationFailedImpl
        // calls this from inside its OperationFailed element.
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Delegates unchanged, so the fault type's attributes end up on whatever tag the caller
        // has open.
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // Delegates unchanged, the same as the other two serialize methods.
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return (JAXBOperationFailedFaultType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is filled on the first call only, but every call returns a new
        // REDocumentDeclaration over the cached grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            // Starts in state 0, before any fault content has been seen.
            super(context, "--");
        }

        /**
         * Lets a caller resume the machine at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBOperationFailedFaultTypeImpl.this;
        }

        private UnmarshallingEventHandler content() {
            // Casting to JAXBFaultTypeImpl makes the qualified new build that class's inner
            // Unmarshaller. Left uncast, it would build this class's Unmarshaller, which would
            // only delegate again and never read any fields.
            return ((JAXBFaultTypeImpl) JAXBOperationFailedFaultTypeImpl.this).new Unmarshaller(context);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // There is no wrapper tag to match, so the very first event, whatever its
                    // kind, goes to the fault-type handler with 1 as the state argument.
                    spawnHandlerFromEnterElement(content(), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // In state 1 the fault content is finished, and the event belongs to the
                    // enclosing element's handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Only a state other than 0 or 1 reaches this line.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveElement(content(), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromEnterAttribute(content(), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute(content(), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String __value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        // Text arriving first also starts the fault-type handler, the same as the
                        // other event kinds.
                        spawnHandlerFromText(content(), 1, __value);
                        return ;
                    case  1 :
                        revertToParentFromText(__value);
                        return ;
                    default:
                        // Text in any state other than 0 or 1 is ignored.
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while passing the text on is reported through
                // handleUnexpectedTextException and does not propagate as is.
                handleUnexpectedTextException(__value, e);
            }
        }

    }

}
