/*
 * Builds client-side proxies for the four WSRP v1 ports of one service. The constructor gives the
 * base class the service name, the four port names and a new serializer registry. Both getPort
 * overloads route a request to one of four factory methods, and requests that match none go to
 * BasicService. Each factory makes a fresh stub whose handler chain comes from the handler
 * registry for its port, and then initializes that stub with the type registry it inherits. The
 * static initializer sets every name and interface class before any instance exists.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.client.ServiceExceptionImpl;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;

public class WSRPService_Impl extends BasicService implements WSRPService {
   private static final QName serviceName;

   private static final QName ns1_WSRPBaseService_QNAME;
   /**
    * Starts out null, so the static initializer always loads the interface through classForName
    * and keeps it here; the final field below then refers to the same Class.
    */
   static Class markupPortTypeClass;
   private static final Class WSRP_v1_Markup_PortType_PortClass;

   private static final QName ns1_WSRPServiceDescriptionService_QNAME;
   static Class serviceDescriptionPortTypeClass;
   private static final Class WSRP_v1_ServiceDescription_PortType_PortClass;

   private static final QName ns1_WSRPRegistrationService_QNAME;
   static Class registrationPortTypeClass;
   private static final Class WSRP_v1_Registration_PortType_PortClass;

   private static final QName ns1_WSRPPortletManagementService_QNAME;
   static Class portletManagementPortTypeClass;
   private static final Class WSRP_v1_PortletManagement_PortType_PortClass;

   public WSRPService_Impl() {
      // A new serializer registry is built for each service instance, and the port names are
      // passed in a fixed order.
      super(serviceName, new QName[]{ns1_WSRPBaseService_QNAME, ns1_WSRPServiceDescriptionService_QNAME, ns1_WSRPRegistrationService_QNAME, ns1_WSRPPortletManagementService_QNAME}, (new WSRPService_SerializerRegistry()).getRegistry());
   }

   /**
    * Both the port name and the interface must match. For example, WSRPBaseService with the Markup
    * interface returns a new markup stub, but WSRPBaseService with the Registration interface
    * matches no branch.
    */
   public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
      try {
         if (portName.equals(ns1_WSRPBaseService_QNAME) && serviceEndpointInterface.equals(WSRP_v1_Markup_PortType_PortClass)) {
            return this.getWSRPBaseService();
         } else if (portName.equals(ns1_WSRPServiceDescriptionService_QNAME) && serviceEndpointInterface.equals(WSRP_v1_ServiceDescription_PortType_PortClass)) {
            return this.getWSRPServiceDescriptionService();
         } else if (portName.equals(ns1_WSRPRegistrationService_QNAME) && serviceEndpointInterface.equals(WSRP_v1_Registration_PortType_PortClass)) {
            return this.getWSRPRegistrationService();
         } else if (portName.equals(ns1_WSRPPortletManagementService_QNAME) && serviceEndpointInterface.equals(WSRP_v1_PortletManagement_PortType_PortClass)) {
            return this.getWSRPPortletManagementService();
         }
      } catch (Exception e) {
         // JAXRPCException is a RuntimeException, so a failure inside any factory also lands here
         // and is rethrown as a checked ServiceException.
         throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
      }
      // Reached only when no name and interface pair matched.
      return super.getPort(portName, serviceEndpointInterface);
   }

   /**
    * Each interface belongs to exactly one port, so the interface alone is enough to pick the
    * factory.
    */
   public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
      try {
         if (serviceEndpointInterface.equals(WSRP_v1_Markup_PortType_PortClass)) {
            return this.getWSRPBaseService();
         } else if (serviceEndpointInterface.equals(WSRP_v1_ServiceDescription_PortType_PortClass)) {
            return this.getWSRPServiceDescriptionService();
         } else if (serviceEndpointInterface.equals(WSRP_v1_Registration_PortType_PortClass)) {
            return this.getWSRPRegistrationService();
         } else if (serviceEndpointInterface.equals(WSRP_v1_PortletManagement_PortType_PortClass)) {
            return this.getWSRPPortletManagementService();
         }
      } catch (Exception e) {
         throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
      }
      return super.getPort(serviceEndpointInterface);
   }

   /**
    * Each call returns a new stub and nothing is cached. The handler chain is built from the
    * registry's list for this port, and its roles are set to an empty array.
    */
   public WSRP_v1_Markup_PortType getWSRPBaseService() {
      String[] roles = new String[0];
      HandlerChainImpl handlerChain = new HandlerChainImpl(this.getHandlerRegistry().getHandlerChain(ns1_WSRPBaseService_QNAME));
      handlerChain.setRoles(roles);
      WSRP_v1_Markup_PortType_Stub stub = new WSRP_v1_Markup_PortType_Stub(handlerChain);

      try {
         // The stub has to be initialized with the inherited type registry before it is returned.
         // JAXRPCException passes through unchanged, and any other exception is wrapped with its
         // message and cause kept.
         stub._initialize(super.internalTypeRegistry);
         return stub;
      } catch (JAXRPCException e) {
         throw e;
      } catch (Exception e) {
         throw new JAXRPCException(e.getMessage(), e);
      }
   }

   /**
    * The same steps as getWSRPBaseService, keyed by the service description port name.
    */
   public WSRP_v1_ServiceDescription_PortType getWSRPServiceDescriptionService() {
      String[] roles = new String[0];
      HandlerChainImpl handlerChain = new HandlerChainImpl(this.getHandlerRegistry().getHandlerChain(ns1_WSRPServiceDescriptionService_QNAME));
      handlerChain.setRoles(roles);
      WSRP_v1_ServiceDescription_PortType_Stub stub = new WSRP_v1_ServiceDescription_PortType_Stub(handlerChain);

      try {
         stub._initialize(super.internalTypeRegistry);
         return stub;
      } catch (JAXRPCException e) {
         throw e;
      } catch (Exception e) {
         throw new JAXRPCException(e.getMessage(), e);
      }
   }

   /**
    * The same steps as getWSRPBaseService, keyed by the registration port name.
    */
   public WSRP_v1_Registration_PortType getWSRPRegistrationService() {
      String[] roles = new String[0];
      HandlerChainImpl handlerChain = new HandlerChainImpl(this.getHandlerRegistry().getHandlerChain(ns1_WSRPRegistrationService_QNAME));
      handlerChain.setRoles(roles);
      WSRP_v1_Registration_PortType_Stub stub = new WSRP_v1_Registration_PortType_Stub(handlerChain);

      try {
         stub._initialize(super.internalTypeRegistry);
         return stub;
      } catch (JAXRPCException e) {
         throw e;
      } catch (Exception e) {
         throw new JAXRPCException(e.getMessage(), e);
      }
   }

   /**
    * The same steps as getWSRPBaseService, keyed by the portlet management port name.
    */
   public WSRP_v1_PortletManagement_PortType getWSRPPortletManagementService() {
      String[] roles = new String[0];
      HandlerChainImpl handlerChain = new HandlerChainImpl(this.getHandlerRegistry().getHandlerChain(ns1_WSRPPortletManagementService_QNAME));
      handlerChain.setRoles(roles);
      WSRP_v1_PortletManagement_PortType_Stub stub = new WSRP_v1_PortletManagement_PortType_Stub(handlerChain);

      try {
         stub._initialize(super.internalTypeRegistry);
         return stub;
      } catch (JAXRPCException e) {
         throw e;
      } catch (Exception e) {
         throw new JAXRPCException(e.getMessage(), e);
      }
   }

   // Loads a class by name, turning a missing class into a linkage error.
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // When this is thrown from the static initializer, the Error propagates unchanged and the
         // class fails to initialize, so no service can be built.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // All four ports share the service's namespace. Each port name is set next to its interface
      // class, and both must be set before the constructor or getPort read them.
      serviceName = new QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPService");
      ns1_WSRPBaseService_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPBaseService");
      WSRP_v1_Markup_PortType_PortClass = markupPortTypeClass == null ? (markupPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType")) : markupPortTypeClass;
      ns1_WSRPServiceDescriptionService_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPServiceDescriptionService");
      WSRP_v1_ServiceDescription_PortType_PortClass = serviceDescriptionPortTypeClass == null ? (serviceDescriptionPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_ServiceDescription_PortType")) : serviceDescriptionPortTypeClass;
      ns1_WSRPRegistrationService_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPRegistrationService");
      WSRP_v1_Registration_PortType_PortClass = registrationPortTypeClass == null ? (registrationPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType")) : registrationPortTypeClass;
      ns1_WSRPPortletManagementService_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPPortletManagementService");
      WSRP_v1_PortletManagement_PortType_PortClass = portletManagementPortTypeClass == null ? (portletManagementPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType")) : portletManagementPortTypeClass;
   }
}
