/*
 * Holds a WSRP user context (a key string, a list of category strings, an optional profile object
 * and a list of extension objects) and converts it to and from XML in the
 * urn:oasis:names:tc:wsrp:v1:types namespace. serializeBody writes the children in a fixed order:
 * userContextKey, each userCategories entry, profile when set, then each extensions entry. Profile
 * and extension content is delegated to those objects through the serializer. The inner
 * Unmarshaller reads the same order as a numbered state machine driven by SAX-style events,
 * storing values straight into the enclosing object's fields and handing nested profile and
 * extension content to child handlers.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserProfileType;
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

public class JAXBUserContextTypeImpl
    implements JAXBUserContextType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means no profile element is written; the unmarshaller fills it when a profile element
     * is read.
     */
    protected JAXBUserProfileType _Profile;
    /**
     * Both lists are created once per instance and handed out live by the getters. On output each
     * category is cast to String and each extension to JAXBObject.
     */
    protected ListImpl _UserCategories = (new ListImpl(new ArrayList()));
    protected ListImpl _Extensions = (new ListImpl(new ArrayList()));
    protected String _UserContextKey;
    /**
     * Resolved when the class is initialized; classForName turns a missing class into
     * NoClassDefFoundError, so this class cannot be initialized without it.
     */
    public final static Class version = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion");
  /**
   * Static, so the grammar is shared by every instance; createRawValidator fills it on first use.
   */
  private static Grammar schemaFragment;
  private final static Class PRIMARY_INTERFACE_CLASS() { return classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType"); }
   // ----- VALUE OBJECT'S PROPERTY ACCESSORS ---------------------

   public JAXBUserProfileType getProfile() {
      return _Profile;
   }
   public void setProfile(JAXBUserProfileType value) {
      _Profile = value;
   }
   /**
    * Returns the live list rather than a copy. With no setter, callers change categories by
    * editing this list, and its order is the order written to XML.
    */
   public java.util.List getUserCategories() {
      return _UserCategories;
   }
   public java.util.List getExtensions() {
      return _Extensions;
   }
   public java.lang.String getUserContextKey() {
      return _UserContextKey;
   }
   public void setUserContextKey(java.lang.String value) {
      _UserContextKey = value;
   }
   /**
    * Each call makes a fresh handler whose owner is this instance, so unmarshalled values land in
    * this object's fields.
    */
   public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext ctx) {
      return new JAXBUserContextTypeImpl.Unmarshaller(ctx);
   }
   public void serializeBody(XMLSerializer target)
       throws SAXException
   {
      // Sizes are read once before writing, so the loops below run exactly that many times.
      int idx = 0;
      int len;
      len = _UserCategories.size();
      int idx_1 = 0;
      int len_1;
       len_1 = _Extensions.size();
    {
          // The key element is always written, with no null check on _UserContextKey. Conversion
          // failures are passed to handlePrintConversionException rather than thrown here.
          target.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContextKey");
       target.endNamespaceDecls();
       target.endAttributes();
       try {
          target.text(_UserContextKey, "UserContextKey");
       } catch (Exception e) { 
 Util.handlePrintConversionException(this,e,target); 
 }
       target.endElement();
    }
       // One userCategories element per list entry, in list order; with three categories this
       // writes three sibling elements.
       while (idx!= len) {
           target.startElement("urn:oasis:names:tc:wsrp:v1:types", "userCategories");
           int __idx = idx;
        {
           try {
              __idx ++;
           } catch (Exception e) { 
 Util.handlePrintConversionException(this,e,target); 
 }
                }
          target.endNamespaceDecls();
           int __idx_1 = idx;
        {
           try {
              __idx_1 ++;
           } catch (Exception e) { 
 Util.handlePrintConversionException(this,e,target); 
 }
                }
          target.endAttributes();
        {
           try {
              // The post-increment here is what advances idx toward len and ends the loop.
              target.text((String)_UserCategories.get(idx ++), "UserCategories");
           } catch (Exception e) { 
 Util.handlePrintConversionException(this,e,target); 
 }
                }
          target.endElement();
      }
       // Profile is optional: skipped entirely when null.
       if (_Profile != null) {
           target.startElement("urn:oasis:names:tc:wsrp:v1:types", "profile");
          // Each child is written in three passes (namespace URIs, attributes, body) matching the
          // startElement, endNamespaceDecls, endAttributes sequence the serializer expects, so
          // these calls must stay in this order.
          target.childAsURIs(((JAXBObject) _Profile), "Profile");
          target.endNamespaceDecls();
          target.childAsAttributes(((JAXBObject) _Profile), "Profile");
          target.endAttributes();
          target.childAsBody(((JAXBObject) _Profile), "Profile");
          target.endElement();
       }
       while (idx_1 != len_1) {
           target.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
           int __idx_3 = idx_1;
          target.childAsURIs(((JAXBObject) _Extensions.get(__idx_3 ++)), "Extensions");
          target.endNamespaceDecls();
           int __idx_4 = idx_1;
          target.childAsAttributes(((JAXBObject) _Extensions.get(__idx_4 ++)), "Extensions");
          target.endAttributes();
          target.childAsBody(((JAXBObject) _Extensions.get(idx_1 ++)), "Extensions");
          target.endElement();
       }
   }
   /**
    * Walks both lists without emitting anything, so this type adds no attributes of its own to its
    * element.
    */
   public void serializeAttributes(XMLSerializer target)
       throws SAXException
   {
      int idx = 0;
      int len;
      len = _UserCategories.size();
      int idx_1 = 0;
      int len_1;
       len_1 = _Extensions.size();
       while (idx!= len) {
        {
           try {
              idx ++;
           } catch (Exception e) { 
 Util.handlePrintConversionException(this,e,target); 
 }
                }
      }
       while (idx_1 != len_1) {
          idx_1 ++;
      }
   }
   /**
    * As with attributes, no namespace URIs are declared at this level; children declare theirs
    * from serializeBody.
    */
   public void serializeURIs(XMLSerializer target)
       throws SAXException
   {
      int idx = 0;
      int len;
      len = _UserCategories.size();
      int idx_1 = 0;
      int len_1;
       len_1 = _Extensions.size();
       while (idx!= len) {
        {
           try {
              idx ++;
           } catch (Exception e) { 
 Util.handlePrintConversionException(this,e,target); 
 }
                }
      }
       while (idx_1 != len_1) {
          idx_1 ++;
      }
   }
    /**
     * Looks the interface up by name on each call via classForName.
     */
    public Class getPrimaryInterface() {
        return classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType");
    }

    /**
     * The grammar is deserialized on the first call and kept in schemaFragment; every later call
     * wraps the cached grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
      if (schemaFragment == null) {
        schemaFragment = SchemaDeserializer.deserialize(
         ""  );
      }
       return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 expects userContextKey, 1 its text, 2 its end; 3 and 6 accept userCategories (4
     * text, 5 end); 6 also accepts profile (7 start, 8 end); 9 and 12 accept extensions (10 start,
     * 11 end); 12 hands anything else back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller start this handler partway through the sequence instead of at the state
         * set by the base constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBUserContextTypeImpl.this;
        }


        /**
         * Event methods share a pattern: a state that can be skipped changes state and uses
         * continue outer to retry the same event, and events no state accepts go to the base
         * class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so a match needs the exact same String
                        // instance as the interned literal; equal but distinct strings do not
                        // match.
                        if (("userContextKey" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  9 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        // No extensions here, so move to the final state and retry, where the
                        // element is returned to the parent.
                        state = 12;
                        continue outer;
                    case  12 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        // Any element other than another extensions entry belongs to the enclosing
                        // content, so control goes back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  10 :
                        // Content of an extensions element in no namespace or the WSRP types
                        // namespace is not taken as an extension and falls through to the base
                        // handler.
                        if (("" == ___uri)||("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            break;
                        } else {
                            // Builds an extension from this element with a child handler; when the
                            // child finishes, this handler resumes in state 11 to expect the
                            // closing extensions tag.
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((JAXBExtensionTypeImpl.class), 11, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                    case  3 :
                        if (("userCategories" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Categories are optional: retry the element in state 6, which also checks
                        // for profile.
                        state = 6;
                        continue outer;
                    case  6 :
                        if (("userCategories" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // A profile element ends the category run; from state 6 another
                        // userCategories still goes back to state 4.
                        if (("profile" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        // Neither categories nor profile, so try extensions in state 9.
                        state = 9;
                        continue outer;
                    case  7 :
                        // Whatever child element the profile starts with, including unlisted ones,
                        // a JAXBUserProfileTypeImpl handler takes the event and this handler
                        // resumes at state 8.
                        if (("name" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromEnterElement((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("bdate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromEnterElement((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("gender" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromEnterElement((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("employerInfo" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromEnterElement((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("homeInfo" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromEnterElement((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("businessInfo" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromEnterElement((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromEnterElement((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromEnterElement((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                break;
            }
            // Reached only when the state did not accept the element.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  5 :
                        if (("userCategories" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        // In the final state an end tag is the enclosing element closing, so
                        // control returns to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  11 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // An end tag in states 3, 6 or 9 means the optional parts are absent. Example:
                    // a context holding only a key closes in state 3, which steps 3 to 6 to 9 to
                    // 12, then reverts to the parent.
                    case  9 :
                        state = 12;
                        continue outer;
                    case  7 :
                        // An empty profile element still creates a profile object: the child
                        // handler receives the end event and this handler resumes at state 8.
                        _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromLeaveElement((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        if (("profile" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  2 :
                        if (("userContextKey" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes are not stored by this type. In the optional states they only advance the
         * state; in state 7 they start the profile child.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        state = 12;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  7 :
                        _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromEnterAttribute((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        state = 6;
                        continue outer;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute so the state stays consistent when an attribute ends.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        state = 12;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  7 :
                        _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromLeaveAttribute((JAXBUserProfileTypeImpl.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        state = 6;
                        continue outer;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 1 and 4 is stored; in skippable states it advances the state like element
         * events do.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  4 :
                            // Each userCategories element contributes one string, appended in
                            // document order.
                            eatText2(value);
                            state = 5;
                            return ;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  7 :
                            // Text directly inside profile starts the profile child with that
                            // text.
                            _Profile = ((JAXBUserProfileTypeImpl) spawnChildFromText((JAXBUserProfileTypeImpl.class), 8, value));
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        case  3 :
                            state = 6;
                            continue;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException during text handling is passed to
                // handleUnexpectedTextException rather than propagated directly.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // The key text is stored as received, without trimming or conversion.
                _UserContextKey = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Appending to the live list means an unmarshalled object's categories accumulate
                // after any already present.
                _UserCategories.add(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    // Resolves a class by name, turning a missing class into a linkage error
    static java.lang.Class classForName(java.lang.String className) {
       try {
           return Class.forName(className);
       } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
    }
}
