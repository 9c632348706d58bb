/*
 * Holds a WSRP portlet description response, which has a portlet description, an optional resource
 * list and any number of extension entries. It writes the response out as XML and rebuilds it from
 * SAX events. serializeBody emits the children in schema order under the WSRP v1 types namespace,
 * passing each child's namespaces, attributes and body to the serializer in that order. The inner
 * Unmarshaller steps through states 0 to 9 as events arrive, spawns handlers for nested types and
 * stores their results in the outer object's fields. Static Class fields are looked up by name on
 * first use and shared by all instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionResponseType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionType;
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

public class JAXBPortletDescriptionResponseTypeImpl implements JAXBPortletDescriptionResponseType, JAXBObject,
  UnmarshallableObject, XMLSerializable, ValidatableObject
{

  /**
   * Optional; serializeBody skips the resourceList element when this is null.
   */
  protected JAXBResourceListType _ResourceList;
  /**
   * Written unconditionally by serializeBody; the unmarshaller sets it in state 1.
   */
  protected JAXBPortletDescriptionType _PortletDescription;
  /**
   * Each entry is serialized inside its own extensions wrapper element.
   */
  protected ListImpl _Extensions;
  /**
   * Resolves the JAXBVersion class by name when the class initializes, and caches it in
   * jaxbVersionClass.
   */
  public static final Class version = (JAXBPortletDescriptionResponseTypeImpl.jaxbVersionClass == null
    ? (JAXBPortletDescriptionResponseTypeImpl.jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"))
    : JAXBPortletDescriptionResponseTypeImpl.jaxbVersionClass);
  /**
   * Filled by the first createRawValidator call and then reused by every later call and instance.
   */
  private static Grammar schemaFragment;
  /**
   * These Class caches start null and are set the first time the matching name is resolved through
   * classForName.
   */
  static Class jaxbVersionClass;
  static Class portletDescriptionResponseTypeClass;
  static Class portletDescriptionTypeImplClass;
  static Class extensionTypeImplClass;
  static Class resourceListTypeImplClass;

  /**
   * Same lazy lookup as getPrimaryInterface, sharing the portletDescriptionResponseTypeClass
   * cache.
   */
  private static final Class PRIMARY_INTERFACE_CLASS() {
    return (portletDescriptionResponseTypeClass == null ? portletDescriptionResponseTypeClass =
            classForName( "com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionResponseType" )
          : portletDescriptionResponseTypeClass);
  }
  
  /**
   * The list is created here so that getExtensions, serialization and the unmarshaller can add to
   * it or size it without a null check.
   */
  public JAXBPortletDescriptionResponseTypeImpl() {
    this._Extensions = new ListImpl(new ArrayList());
  }

  public JAXBResourceListType getResourceList() {
    return _ResourceList;
  }

  public void setResourceList(JAXBResourceListType value) {
    _ResourceList = value;
  }

  public JAXBPortletDescriptionType getPortletDescription() {
    return _PortletDescription;
  }

  public void setPortletDescription(JAXBPortletDescriptionType value) {
    _PortletDescription = value;
  }

  /**
   * Returns the backing list itself, so entries a caller adds are written by serializeBody.
   */
  public List getExtensions() {
    return _Extensions;
  }

  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new JAXBPortletDescriptionResponseTypeImpl.Unmarshaller(context);
  }

  public void serializeBody(XMLSerializer xs)
      throws SAXException
  {
    // uriIndex0 walks the extension list from 0 up to its size taken here; a list of 2 entries
    // makes the loop run for indexes 0 and 1.
    int uriIndex0 = 0;
    int firstFreeIndex1 = this._Extensions.size();
    // The portlet description comes first and has no null guard, unlike the resource list below.
    xs.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletDescription");
    xs.childAsURIs(((JAXBObject) this._PortletDescription), "PortletDescription");
    xs.endNamespaceDecls();
    xs.childAsAttributes(((JAXBObject) this._PortletDescription), "PortletDescription");
    xs.endAttributes();
    xs.childAsBody(((JAXBObject) this._PortletDescription), "PortletDescription");
    xs.endElement();
    // The resource list is optional, so no element is written when it is unset.
    if (this._ResourceList!= null) {
      xs.startElement("urn:oasis:names:tc:wsrp:v1:types", "resourceList");
      xs.childAsURIs(((JAXBObject) this._ResourceList), "ResourceList");
      xs.endNamespaceDecls();
      xs.childAsAttributes(((JAXBObject) this._ResourceList), "ResourceList");
      xs.endAttributes();
      xs.childAsBody(((JAXBObject) this._ResourceList), "ResourceList");
      xs.endElement();
    }
    // One extensions element is written per list entry, in list order.
    while (uriIndex0!= firstFreeIndex1) {
      xs.startElement("urn:oasis:names:tc:wsrp:v1:types","extensions");
      // The URI and attribute passes use copies of the index, so only the body call below advances
      // uriIndex0. All three passes therefore see the same entry.
      int uriIndex2 = uriIndex0;
      xs.childAsURIs(((JAXBObject)((JAXBObject)this._Extensions.get(uriIndex2++))), "Extensions");
      xs.endNamespaceDecls();
      int attIdx4 = uriIndex0;
      xs.childAsAttributes(((JAXBObject)((JAXBObject)this._Extensions.get(attIdx4++))), "Extensions");
      xs.endAttributes();
      xs.childAsBody(((JAXBObject) this._Extensions.get(uriIndex0++)), "Extensions");
      xs.endElement();
    }
  }

  /**
   * The loop body is empty, so no attributes of this type are written here.
   */
  public void serializeAttributes(XMLSerializer xs)
      throws SAXException
  {
    int len = this._Extensions.size();
    for (int idx = 0; idx != len; idx++) {}
  }

  public void serializeURIs(XMLSerializer xs)
      throws SAXException
  {
    int len = this._Extensions.size();
    for (int idx = 0; idx != len; idx++) {}
  }

  public Class getPrimaryInterface() {
    return (portletDescriptionResponseTypeClass == null ? portletDescriptionResponseTypeClass =
            classForName( "com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionResponseType" )
          : portletDescriptionResponseTypeClass);
  }

  /**
   * Every call returns a new declaration, but all of them wrap the one grammar cached in
   * schemaFragment.
   */
  public DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = SchemaDeserializer.deserialize("");
    }
    return new REDocumentDeclaration(schemaFragment);
  }

  /**
   * A missing class is rethrown as NoClassDefFoundError, an Error, so callers need no
   * checked-exception handling.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);

    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * State machine that builds this object from SAX events.
   */
  public class Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
  {

    public Unmarshaller(UnmarshallingContext context) {
      super(context, "----------");
    }

    /**
     * Runs the base setup first, then overrides the starting state. This lets a handler resume
     * partway through the content model.
     */
    protected Unmarshaller(UnmarshallingContext context, int state) {
      this(context);
      this.state = state;
    }

    /**
     * Lets the runtime reach the object this handler is filling in.
     */
    public Object owner() {
      return JAXBPortletDescriptionResponseTypeImpl.this;
    }

    /**
     * Each case either consumes the start tag and returns, skips to a later state and loops with
     * continue, or breaks out to the superclass handler.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
      throws SAXException
    {
      while (true) {
        switch (state) {
          // Start of the optional resourceList; any other tag moves on to state 6 and is checked
          // there again.
          case  3 :
            if ((("resourceList" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
              context.pushAttributes(__atts, false);
              state = 4;
              return ;
            }
            state = 6;
            continue;
          // In state 4 a resources child is handed to a new resource-list handler. The value 5 is
          // the state this handler continues from, and state 5 is reached only this way.
          case  4 :
            if ((("resources" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
              JAXBResourceListTypeImpl resourceList = ((JAXBResourceListTypeImpl) spawnChildFromEnterElement((
                JAXBPortletDescriptionResponseTypeImpl.resourceListTypeImplClass == null
                ? (JAXBPortletDescriptionResponseTypeImpl.resourceListTypeImplClass =
                classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceListTypeImpl")
              )
                : JAXBPortletDescriptionResponseTypeImpl.resourceListTypeImplClass), 5, ___uri, ___local,
                ___qname, __atts));
              JAXBPortletDescriptionResponseTypeImpl.this._ResourceList = resourceList;
              return ;
            }
            break;
          // Start of the optional first extensions wrapper; otherwise the tag is rechecked in
          // state 9.
          case  6 :
            if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
              context.pushAttributes(__atts, false);
              state = 7;
              return ;
            }
            state = 9;
            continue;
          // The portletDescription element must come first, and in state 0 any other tag goes to
          // the superclass.
          case  0 :
            if ((("portletDescription" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
              context.pushAttributes(__atts, false);
              state = 1;
              return ;
            }
            break;
          // Inside an extensions wrapper, accepts an element whose namespace URI is non-empty and
          // differs from the WSRP types namespace. It spawns an extension handler that resumes in
          // state 8.
          case  7 :
            if (((___uri!= "")&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri))) {
              JAXBExtensionTypeImpl extension = ((JAXBExtensionTypeImpl) spawnChildFromEnterElement((
                JAXBPortletDescriptionResponseTypeImpl.extensionTypeImplClass == null
                ? (JAXBPortletDescriptionResponseTypeImpl.extensionTypeImplClass =
                classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")
              )
                : JAXBPortletDescriptionResponseTypeImpl.extensionTypeImplClass), 8, ___uri, ___local,
                ___qname, __atts));
              // Appended, so repeated wrappers keep document order; for example, two extensions
              // elements yield a list of two entries.
              JAXBPortletDescriptionResponseTypeImpl.this._Extensions.add(extension);
              return ;
            }
            break;
          // State 9 is reached after each wrapper closes, so further extensions elements are
          // accepted here. Any other tag ends this object and is passed back to the parent
          // handler.
          case  9 :
            if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
              context.pushAttributes(__atts, false);
              state = 7;
              return ;
            }
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return ;
          // The portletHandle child starts the nested portlet description content. That handler
          // resumes this one in state 2.
          case  1 :
            if ((("portletHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
              JAXBPortletDescriptionTypeImpl portletDescription = ((JAXBPortletDescriptionTypeImpl) spawnChildFromEnterElement(
                (JAXBPortletDescriptionResponseTypeImpl.portletDescriptionTypeImplClass == null
                ? (JAXBPortletDescriptionResponseTypeImpl.portletDescriptionTypeImplClass =
                classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletDescriptionTypeImpl")
              )
                : JAXBPortletDescriptionResponseTypeImpl.portletDescriptionTypeImplClass), 2, ___uri, ___local,
                ___qname, __atts));
              JAXBPortletDescriptionResponseTypeImpl.this._PortletDescription = portletDescription;
              return ;
            }
            break;
          case  8 :
            break;
          case  5 :
            break;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
        return ;
      }
    }

    /**
     * Closing tags pop the attributes pushed by the matching start tag. Each close then moves to
     * the next optional section.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname)
      throws SAXException
    {
      while (true) {
        switch (state) {
          // Closing portletDescription leads to state 3, where the optional resource list may
          // follow.
          case  2 :
            if ((("portletDescription" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
              context.popAttributes();
              state = 3;
              return ;
            }
            break;
          // States 3 and 6 mark optional parts, so an end tag skips forward through them to state
          // 9.
          case  3 :
            state = 6;
            continue;
          case  4 :
            break;
          case  6 :
            state = 9;
            continue;
          // An end tag in state 9 belongs to the enclosing element, so control returns to the
          // parent.
          case  9 :
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return ;
          case  0 :
            break;
          case  5 :
            // A closing resourceList leads to state 6, where extensions may begin.
            if ((("resourceList" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
              context.popAttributes();
              state = 6;
              return ;
            }
            break;
          case  7 :
            break;
          case  8 :
            // Each wrapper holds one extension child. After it closes, state 9 allows another
            // wrapper or the end.
            if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
              context.popAttributes();
              state = 9;
              return ;
            }
            break;
          case  1 :
            break;
        }
        super.leaveElement(___uri, ___local, ___qname);
        return ;
      }
    }

    /**
     * Attribute events follow the same skipping as end tags: states 3 and 6 advance and state 9
     * hands the event to the parent.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname)
      throws SAXException
    {
      while (true) {
        switch (state) {
          case  2 :
            break;
          case  3 :
            state = 6;
            continue;
          case  4 :
            break;
          case  6 :
            state = 9;
            continue;
          case  9 :
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return ;
          case  0 :
            break;
          case  5 :
            break;
          case  7 :
            break;
          case  8 :
            break;
          case  1 :
            break;
        }
        super.enterAttribute(___uri, ___local, ___qname);
        return ;
      }
    }

    /**
     * Mirrors enterAttribute for the end of an attribute.
     */
    public void leaveAttribute(String ___uri, String ___local, String ___qname)
      throws SAXException
    {
      while (true) {
        switch (state) {
          case  2 :
            break;
          case  3 :
            state = 6;
            continue;
          case  4 :
            break;
          case  6 :
            state = 9;
            continue;
          case  9 :
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return ;
          case  0 :
            break;
          case  5 :
            break;
          case  7 :
            break;
          case  8 :
            break;
          case  1 :
            break;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
        return ;
      }
    }

    /**
     * Text skips the optional states 3 and 6 like other events; in state 9 it goes to the parent.
     * In every other state the text is dropped without calling the superclass.
     */
    public void handleText(String value)
      throws SAXException
    {
      try {
        while (true) {
          switch (state) {
            case  2 :
              break;
            case  3 :
              state = 6;
              continue;
            case  4 :
              break;
            case  6 :
              state = 9;
              continue;
            case  9 :
              revertToParentFromText(value);
              break;
            case  0 :
              break;
            case  5 :
              break;
            case  7 :
              break;
            case  8 :
              break;
            case  1 :
              break;
            default:
              break;
          }
          // Leaves the loop after one pass through the switch, unless an optional state used
          // continue.
          break;
        }
      } catch (RuntimeException __e) {
        // A RuntimeException raised while handling text is passed to the runtime's unexpected-text
        // handling, not to the caller.
        handleUnexpectedTextException(value, __e);
      }
    }

  }

}
