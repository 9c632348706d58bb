/*
 * Holds the data of a WSRP markup response, which is a required markup context, an optional
 * session context and a list of extensions, and converts it to and from XML in the
 * "urn:oasis:names:tc:wsrp:v1:types" namespace. The serialize methods write these as
 * markupContext, sessionContext and extensions elements, in that order. The inner Unmarshaller is
 * a numbered-state machine driven by SAX-style events. It fills the same three fields and hands
 * each child's content to a newly spawned child handler. Class references are loaded by name on
 * first use and cached in static fields that all instances share.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupResponseType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Carries the response data plus the JAXB runtime roles: it can be unmarshalled, serialized and
 * validated. The nested Unmarshaller writes straight into the protected fields of its enclosing
 * instance.
 */
public class JAXBMarkupResponseTypeImpl implements JAXBMarkupResponseType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

  /**
   * Written by serializeBody without a null check, unlike the session context, so a complete
   * response is expected to have one.
   */
  protected JAXBMarkupContextType _MarkupContext;
  /**
   * Optional: when null, serializeBody writes no sessionContext element at all.
   */
  protected JAXBSessionContextType _SessionContext;
  /**
   * Starts empty, so a response with no extensions serializes zero extensions elements. The
   * unmarshaller appends to it in document order.
   */
  protected ListImpl _Extensions = new ListImpl(new ArrayList());

  /**
   * Resolved eagerly during class initialization through loadClass, so a missing version class
   * surfaces as NoClassDefFoundError the first time this class is initialized.
   */
  public final static java.lang.Class version = ((JAXBMarkupResponseTypeImpl.jaxbVersionClass == null)?(JAXBMarkupResponseTypeImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):JAXBMarkupResponseTypeImpl.jaxbVersionClass);

  /**
   * Cached after the first createRawValidator call and shared by all instances.
   */
  private static com.sun.msv.grammar.Grammar schemaFragment;

  // Lazily resolved class references
  static java.lang.Class jaxbVersionClass;
  /**
   * Each of these stays null until first needed, then holds the Class returned by loadClass. Later
   * uses skip the lookup.
   */
  static java.lang.Class markupResponseTypeClass;
  static java.lang.Class extensionTypeImplClass;
  static java.lang.Class markupContextTypeImplClass;
  static java.lang.Class sessionContextTypeImplClass;

/**
 * Same lazy lookup as getPrimaryInterface, sharing the markupResponseTypeClass cache field.
 */
private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
    return ((markupResponseTypeClass == null)?(markupResponseTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupResponseType")):markupResponseTypeClass);
}

  public JAXBMarkupContextType getMarkupContext() {
    return _MarkupContext;
  }

  public void setMarkupContext(JAXBMarkupContextType value) {
    _MarkupContext = ((JAXBMarkupContextType) value);
  }

  public JAXBSessionContextType getSessionContext() {
    return _SessionContext;
  }

  public void setSessionContext(JAXBSessionContextType value) {
    _SessionContext = ((JAXBSessionContextType) value);
  }

  /**
   * Returns the live list, not a copy: elements added here are what serializeBody writes and what
   * the unmarshaller appends to.
   */
  public List getExtensions() {
    return _Extensions;
  }

  /**
   * A fresh handler per call, bound to this instance, so unmarshalled content lands in this
   * object's fields.
   */
  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new JAXBMarkupResponseTypeImpl.Unmarshaller(context);
  }

  /**
   * Each child goes through the same fixed call sequence: start tag, the child's namespace URIs,
   * end of namespace declarations, its attributes, end of attributes, its body, end tag. This
   * keeps declarations and attributes on the start tag before any body content.
   */
  public void serializeBody(XMLSerializer context)
      throws SAXException
  {
    // idx1 is the cursor over _Extensions. len1 is fixed before writing, so the loop covers the
    // size as it was on entry.
    int idx1 = 0;
    int len1 = _Extensions.size();
    // Always written, and it comes first, matching the first element the unmarshaller expects
    // (state 0).
    context.startElement("urn:oasis:names:tc:wsrp:v1:types", "markupContext");
    context.childAsURIs(((JAXBObject) _MarkupContext), "MarkupContext");
    context.endNamespaceDecls();
    context.childAsAttributes(((JAXBObject) _MarkupContext), "MarkupContext");
    context.endAttributes();
    context.childAsBody(((JAXBObject) _MarkupContext), "MarkupContext");
    context.endElement();
    // Skipping the element when the field is null is what makes sessionContext optional on the
    // wire; the unmarshaller's state 3 accepts its absence.
    if (_SessionContext != null) {
      context.startElement("urn:oasis:names:tc:wsrp:v1:types", "sessionContext");
      context.childAsURIs(((JAXBObject) _SessionContext), "SessionContext");
      context.endNamespaceDecls();
      context.childAsAttributes(((JAXBObject) _SessionContext), "SessionContext");
      context.endAttributes();
      context.childAsBody(((JAXBObject) _SessionContext), "SessionContext");
      context.endElement();
    }
    // One extensions element per list entry. For example, with two entries idx1 goes 0, 1, 2 and
    // the loop stops when it equals len1 = 2.
    while (idx1 != len1) {
      context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
      // idx_0 and idx_1 are throwaway copies, so the URI and attribute passes read the same entry
      // without moving the cursor; only the body pass below advances idx1.
      int idx_0 = idx1;
      context.childAsURIs(((JAXBObject) _Extensions.get(idx_0++)), "Extensions");
      context.endNamespaceDecls();
      int idx_1 = idx1;
      context.childAsAttributes(((JAXBObject) _Extensions.get(idx_1++)), "Extensions");
      context.endAttributes();
      // The post-increment here is the only step that moves the loop forward.
      context.childAsBody(((JAXBObject) _Extensions.get(idx1++)), "Extensions");
      context.endElement();
    }
  }

  public void serializeAttributes(XMLSerializer context)
      throws SAXException
  {
    int idx1 = 0;
    int len1 = _Extensions.size();
  }

  public void serializeURIs(XMLSerializer context)
      throws SAXException
  {
    int idx1 = 0;
    int len1 = _Extensions.size();
  }

  /**
   * Cached in markupResponseTypeClass after the first call, the same field PRIMARY_INTERFACE_CLASS
   * uses.
   */
  public java.lang.Class getPrimaryInterface() {
    return ((markupResponseTypeClass == null)?(markupResponseTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupResponseType")):markupResponseTypeClass);
  }

  /**
   * The grammar fragment is deserialized only once per class, while each call still returns a new
   * REDocumentDeclaration wrapping that shared grammar.
   */
  public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
    }
    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
  }

  /**
   * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, keeping the
   * message, so static initializers and handlers need no throws clause for it.
   */
  static java.lang.Class loadClass(java.lang.String className) {
    try {
      return  Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // State machine reading markupContext, an optional sessionContext and any number of extensions
  public class Unmarshaller
  extends AbstractUnmarshallingEventHandlerImpl
  {


    /**
     * The string passed to the base constructor is handed over unchanged; its meaning lies in
     * AbstractUnmarshallingEventHandlerImpl.
     */
    public Unmarshaller(UnmarshallingContext context) {
      super(context, "----------");
    }

    /**
     * Calls the public constructor first and then overrides the state, so parsing can resume at a
     * given point in the machine rather than at state 0.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
      this(context);
      state = startState;
    }

    /**
     * The enclosing response is the object this handler fills and reports as its result.
     */
    public java.lang.Object owner() {
      return JAXBMarkupResponseTypeImpl.this;
    }

    /**
     * States 0 to 9 track progress: 0 awaits markupContext, 1 to 2 are inside it, 3 may open
     * sessionContext, 4 to 5 are inside it, 6 and 9 may open extensions, and 7 to 8 are inside one
     * extensions element.
     */
    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
        throws org.xml.sax.SAXException
    {
      // The loop lets a state whose optional part is absent move on and re-dispatch the same
      // event. For example, after markupContext (state 3) an extensions start goes 3 to 6, then
      // matches in state 6 and moves to 7.
      do {
        switch (state) {
          // Only a markupContext start is accepted here; anything else breaks out to the
          // base-class enterElement.
          case  0 :
            if (((___local == "markupContext")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              context.pushAttributes(__atts, false);
              state = 1;
              return ;
            }
            break;
          // sessionContext is optional: any other element skips ahead to state 6 without consuming
          // the event.
          case  3 :
            if (((___local == "sessionContext")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              context.pushAttributes(__atts, false);
              state = 4;
              return ;
            }
            // The continue re-runs the switch with the same element, so it is tested against the
            // extensions rule.
            state = 6;
            continue;
          // State 9 is reached after each extensions element closes, so this case loops for any
          // number of them. Any other element ends this object's content.
          case  9 :
            if (((___local == "extensions")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              context.pushAttributes(__atts, false);
              state = 7;
              return ;
            }
            // Hands the event back to the enclosing handler, which continues with the element that
            // follows this response.
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return ;
          // Reached when there were no extensions yet; a non-matching element falls through to
          // state 9, which returns control to the parent.
          case  6 :
            if (((___local == "extensions")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              context.pushAttributes(__atts, false);
              state = 7;
              return ;
            }
            state = 9;
            continue;
          // Every branch in this state does the same thing: spawn a markup-context child that
          // continues in state 2 with this event. The named checks only list the child's expected
          // first elements, and the final line covers any other element.
          case  1 :
            if (((___local == "useCachedMarkup")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (((___local == "mimeType")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (((___local == "markupString")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (((___local == "markupBinary")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (((___local == "locale")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (((___local == "requiresUrlRewriting")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (((___local == "cacheControl")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (((___local == "preferredTitle")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (((___local == "extensions")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
              return ;
            }
            // Even an unlisted element is handed to the child rather than rejected here.
            _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
            return ;
          // Only sessionID starts the session-context child, which resumes this handler in state 5
          // when done.
          case  4 :
            if (((___local == "sessionID")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              _SessionContext = ((JAXBSessionContextTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.sessionContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.sessionContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSessionContextTypeImpl") ): JAXBMarkupResponseTypeImpl.sessionContextTypeImplClass), 5, ___uri, ___local, ___qname, __atts));
              return ;
            }
            break;
          // Extension content must be an element whose namespace is neither empty nor the WSRP
          // types namespace. Such an element becomes a new extension child, appended to
          // _Extensions, and this handler resumes in state 8.
          case  7 :
            if (((___uri != "")&&(___uri != "urn:oasis:names:tc:wsrp:v1:types"))) {
              _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((( JAXBMarkupResponseTypeImpl.extensionTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.extensionTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl") ): JAXBMarkupResponseTypeImpl.extensionTypeImplClass), 8, ___uri, ___local, ___qname, __atts)));
              return ;
            }
            break;
        }
        break;
      } while (true);
      // Reached only for events no state accepted; the base handler decides what an unexpected
      // element means.
      super.enterElement(___uri, ___local, ___qname, __atts);
    }

    /**
     * Mirrors enterElement: closing tags finish the matching state and pop the attributes pushed
     * on entry, and the optional-state skips use the same continue loop.
     */
    public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws org.xml.sax.SAXException
    {
      do {
        switch (state) {
          // The child returns here (state 2) once the markupContext body is read; this closing tag
          // completes the required part.
          case  2 :
            if (((___local == "markupContext")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              context.popAttributes();
              state = 3;
              return ;
            }
            break;
          // A closing tag in state 9 belongs to the parent, for example the end of the element
          // wrapping this response.
          case  9 :
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return ;
          // When the parent's element closes right after markupContext, states 3 and 6 skip their
          // optional parts and reach state 9, which reverts to the parent.
          case  3 :
            state = 6;
            continue;
          case  6 :
            state = 9;
            continue;
          // A closing tag while still in state 1 means markupContext had no child element. A child
          // is still spawned, so _MarkupContext gets an object.
          case  1 :
            _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromLeaveElement((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname));
            return ;
          // The extension child returns here; popping and moving to 9 allows another extensions
          // element to follow.
          case  8 :
            if (((___local == "extensions")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              context.popAttributes();
              state = 9;
              return ;
            }
            break;
          // After sessionContext closes, only extensions or the end of this object may follow.
          case  5 :
            if (((___local == "sessionContext")&&(___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
              context.popAttributes();
              state = 6;
              return ;
            }
            break;
        }
        break;
      } while (true);
      // Any leave event not matched above goes to the base-class handling.
      super.leaveElement(___uri, ___local, ___qname);
    }

    /**
     * Attribute events follow the same skipping path to the parent as elements. In state 1 they go
     * to a new markup-context child, as they belong to markupContext.
     */
    public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws org.xml.sax.SAXException
    {
      do {
        switch (state) {
          case  9 :
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return ;
          case  6 :
            state = 9;
            continue;
          case  3 :
            state = 6;
            continue;
          // An attribute on markupContext is treated as the child's content, so the child is
          // created here instead of on its first element.
          case  1 :
            _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterAttribute((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname));
            return ;
        }
        break;
      } while (true);
      super.enterAttribute(___uri, ___local, ___qname);
    }

    /**
     * Mirrors enterAttribute for the end of an attribute, with the same skips and the same child
     * spawning in state 1.
     */
    public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws org.xml.sax.SAXException
    {
      do {
        switch (state) {
          case  9 :
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return ;
          case  6 :
            state = 9;
            continue;
          case  3 :
            state = 6;
            continue;
          case  1 :
            _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromLeaveAttribute((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, ___uri, ___local, ___qname));
            return ;
        }
        break;
      } while (true);
      super.leaveAttribute(___uri, ___local, ___qname);
    }

    /**
     * Text in state 1 starts the markup-context child. In states 3, 6 and 9 it is passed through
     * the skips to the parent, as for other events.
     */
    public void handleText(java.lang.String value)
        throws org.xml.sax.SAXException
    {
      // Text that matches no state breaks out of the loop and is silently ignored, since no
      // base-class call follows.
      try {
        do {
          switch (state) {
            case  9 :
              revertToParentFromText(value);
              return ;
            case  3 :
              state = 6;
              continue;
            case  6 :
              state = 9;
              continue;
            case  1 :
              _MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromText((( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass == null)?( JAXBMarkupResponseTypeImpl.markupContextTypeImplClass = JAXBMarkupResponseTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl") ): JAXBMarkupResponseTypeImpl.markupContextTypeImplClass), 2, value));
              return ;
          }
          break;
        } while (true);
      }
      catch (java.lang.RuntimeException e) {
        // A RuntimeException raised while handling text, such as one from a child handler, goes to
        // the context's unexpected-text handling instead of escaping as-is.
        handleUnexpectedTextException(value, e);
      }
    }

  }

}
