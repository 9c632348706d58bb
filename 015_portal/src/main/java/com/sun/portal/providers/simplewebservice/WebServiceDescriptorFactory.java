/*
 * Builds and caches descriptors of one SOAP operation, read from a WSDL document at a URL. A
 * single shared factory keeps a time-bound map keyed by the WSDL URL joined to the method name. On
 * a cache miss, createWebServiceDescriptor walks the parsed definition in a fixed order: first
 * service, the portType holding the operation, its input and output messages, the binding for that
 * portType, the binding operation, then the port using that binding. createParameterDescriptor
 * turns each message part into a ParameterDescriptor, recursing into complex and array types.
 * Every failure reaches the caller as a WebServiceDescriptorException carrying a code such as
 * "INVALID_WSDL" or "OTHER_ERROR".
 */
package com.sun.portal.providers.simplewebservice;

import com.sun.portal.providers.simplewebservice.util.SimpleWebServiceUtilImpl;
import com.sun.portal.providers.simplewebservice.util.TimeBoundHashMap;
import com.sun.portal.providers.simplewebservice.util.XList;
import com.sun.portal.providers.simplewebservice.wsdl.BindingDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationInputDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationOutputDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.DefinitionDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.MessageDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.OperationDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.PartDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.PortDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.PortTypeDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.ServiceDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.TypeDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.TypeElementDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.impl.WSDLException;
import com.sun.portal.providers.simplewebservice.wsdl.impl.WSDLReader;
import com.sun.xml.rpc.processor.model.Model;
import com.sun.xml.rpc.processor.model.Operation;
import com.sun.xml.rpc.processor.model.Parameter;
import com.sun.xml.rpc.processor.model.Port;
import com.sun.xml.rpc.processor.model.Request;
import com.sun.xml.rpc.processor.model.Response;
import com.sun.xml.rpc.processor.model.Service;
import com.sun.xml.rpc.wsdl.document.soap.SOAPStyle;
import com.sun.xml.rpc.wsdl.document.soap.SOAPUse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WebServiceDescriptorFactory {
    
    /**
     * Created during class initialisation; the constructor is private, so getFactory hands every
     * caller this same instance and its lock.
     */
    private static WebServiceDescriptorFactory factory = 
        new WebServiceDescriptorFactory();
    /**
     * Starting time-out handed to TimeBoundHashMap; any call passing a value other than -1
     * replaces it on the shared map.
     */
    private static final int CACHE_TIME_OUT = 600;
    /**
     * Static map shared by all callers; keys are plain concatenations with no separator, e.g.
     * "svc.wsdl" + "getQuote" gives "svc.wsdlgetQuote".
     */
    private static TimeBoundHashMap webServiceDescriptors;
    /**
     * Runs once, from the static field initialiser; the null check keeps the shared map from being
     * replaced if construction ever happened again.
     */
    private WebServiceDescriptorFactory() {
        synchronized (this) {
            if (webServiceDescriptors == null) {
                webServiceDescriptors = new TimeBoundHashMap(CACHE_TIME_OUT);
            }
        }
    }
    
    public static WebServiceDescriptorFactory getFactory() {
        return factory;
    }

    /**
     * Returns the cached descriptor for this URL and method or builds and caches a new one. A
     * cacheTimeOut of -1 leaves the current time-out alone; any other differing value is applied
     * to the whole shared map. Only null arguments are rejected here; any build error from
     * createWebServiceDescriptor propagates and nothing is cached for that key.
     */
    public WebServiceDescriptor getWebServiceDescriptor(String wsdlURL, String methodName, int cacheTimeOut)
        throws WebServiceDescriptorException {
        WebServiceDescriptor webServiceDescriptor = null;
    
        if (wsdlURL == null || methodName == null) {
            throw new WebServiceDescriptorException("INVALID_WSDL", 
                "Both wsdl url and methodname should be non-empty");
        } else {
            // Update the cache time out if a different one was requested
            if (cacheTimeOut != -1 && cacheTimeOut != webServiceDescriptors.getTimeOut()) {
                // Locks on the singleton, the same monitor that guards descriptor creation below,
                // so a time-out change cannot interleave with a build.
                synchronized (this) {
                    webServiceDescriptors.setTimeOut(cacheTimeOut);
                }
            }
                
            // Check here if the descriptor has previously been created
            webServiceDescriptor = (WebServiceDescriptor)webServiceDescriptors.get(wsdlURL + methodName);
            // The first lookup runs without the lock for speed; the repeated lookup inside the
            // lock stops two threads that both missed from parsing the same WSDL twice. Parsing
            // happens while the lock is held, so all cache misses are built one at a time.
            if (webServiceDescriptor == null) {
                synchronized (this) {
                    webServiceDescriptor = (WebServiceDescriptor)webServiceDescriptors.get(
                                        wsdlURL + methodName);
                    if (webServiceDescriptor == null) {
                        webServiceDescriptor = createWebServiceDescriptor(
                                                wsdlURL, methodName);
                        webServiceDescriptors.put(wsdlURL + methodName, 
                                               webServiceDescriptor);
                    }
                }
            }
        }
        return webServiceDescriptor;
    }
    
    
    /**
     * Assembles a WebServiceDescriptor for methodName by parsing the WSDL at webServiceURL. Its
     * own exceptions are rethrown unchanged, parser WSDLExceptions become "INVALID_WSDL", and
     * anything else, runtime errors and Errors included, becomes "OTHER_ERROR" with the cause
     * attached.
     */
    private WebServiceDescriptor createWebServiceDescriptor(
                                String webServiceURL, String methodName)
                                throws WebServiceDescriptorException {
       
        WebServiceDescriptor webServiceDescriptor = null;
        // Becomes true only when the output message has zero parts; the descriptor is still built,
        // with an empty output array.
        boolean isOneWayOperation = false;
        try {
            WSDLReader reader = WSDLReader.getWSDLReader();
            DefinitionDescriptor definitionDescriptor = 
                reader.getWSDLDefinitionDescriptor(webServiceURL);
                
            String serviceName = null;
            String portName = null;
            String inputMessageName = null;
            String outputMessageName = null;
            List inputParamsList = null;
            List outputParamsList = null;
            String inputNamespace = null;
            String outputNamespace = null;
            String inputEncodingStyle = null;
            String inputEncodingStyleURI = null;
            String outputEncodingStyle = null;
            String outputEncodingStyleURI = null;
            String  soapBindingStyle = null;
            String soapBindingTransport = null;
            String soapAction = null;
            String endPointURL = null;
            String documentation = null;
            
            // Here we want to get all the information required to 
            // populate the WebServiceDescriptor

            Map servicesList = definitionDescriptor.getServiceDescriptors();
            // A null map is rejected here; an empty map skips the loop below, leaves
            // serviceDescriptor null and is rejected at the next check.
            if (servicesList == null) {
                throw new WebServiceDescriptorException("INVALID_WSDL", "Service definition not found in WSDL");
            }
            Iterator serviceIterator = servicesList.values().iterator();
            ServiceDescriptor serviceDescriptor = null;
            // Takes the first non-null value in the map's iteration order, so which service is
            // chosen depends on the map implementation.
            while (serviceIterator.hasNext()) {
                serviceDescriptor = (ServiceDescriptor)serviceIterator.next();
                if (serviceDescriptor != null) {
                    // get the first service defined in the WSDL
                    break;
                }
            }
            if (serviceDescriptor == null) {
                throw new WebServiceDescriptorException("INVALID_WSDL", "Service definition not found in WSDL");
            }
            serviceName = serviceDescriptor.getName();

            // Now, lookup the operation from *portType* and get 
            // input message and output message
            Map portTypes = definitionDescriptor.getPortTypeDescriptors();
            Iterator portTypesIterator = portTypes.values().iterator();
            PortTypeDescriptor portTypeDescriptor = null;
            OperationDescriptor operation = null;
            // Stops at the first portType that declares an operation with this name.
            // portTypeDescriptor keeps that match after the break and later selects the binding.
            // With no portTypes, operation stays null and the method throws.
            while (portTypesIterator.hasNext()) {
                portTypeDescriptor = (PortTypeDescriptor)portTypesIterator.next();
                operation = portTypeDescriptor.getOperationDescriptor(methodName, null, null); 
                if (operation != null) { // found it!
                    break;
                }
            }
            if (operation == null) {
                throw new WebServiceDescriptorException(
                    "INVALID_WSDL", 
                    "method:" + methodName + 
                    " not found in WSDL <portType> <operation>");
            }
            
            // Message names are stored with a prefix, e.g. "tns:GetQuoteRequest" becomes
            // "GetQuoteRequest" before the message lookup.
            inputMessageName = removeNS(operation.getInputMessageDescriptorName());
            outputMessageName = removeNS(operation.getOutputMessageDescriptorName());
            
            if (inputMessageName  == null) {
                throw new WebServiceDescriptorException("INVALID_WSDL",
                    "no input <message> found in WSDL <portType> <operation> name:"
                        + operation.getName());
            }
            if (outputMessageName  == null) {
                throw new WebServiceDescriptorException("INVALID_WSDL",
                   "no output <message> found in WSDL <portType> <operation> name:"
                        + operation.getName());
            }
            
            // Now, lookup the input messages from *message* and get a list
            // of input parameters. Do same for output messages 
            MessageDescriptor inputMessage = 
                definitionDescriptor.getMessageDescriptor(inputMessageName);

            if (inputMessage == null) {
                throw new WebServiceDescriptorException("INVALID_WSDL", 
                                                        "no input <message> name:" + 
                                                        inputMessageName + 
                                                        " found in WSDL <definitions> ");
            } else {
                // Input parts are visited through the ordered key list and fetched from the map by
                // key, so input parameters keep their declared order.
                Map inputPartNames = inputMessage.getPartDescriptors();
                Iterator partNameIterator = inputMessage.getOrderedPartDescriptors().iterator();
                inputParamsList = new ArrayList();
                ParameterDescriptor inputParam = null;
                while (partNameIterator.hasNext()) {
                    
                    PartDescriptor inputParamPart = 
                        (PartDescriptor)inputPartNames.get( partNameIterator.next());
                    
                    // A null result means the part's type could not be resolved at some depth, and
                    // the whole build fails for that part.
                    inputParam = 
                        createParameterDescriptor(definitionDescriptor, 
                                                  inputParamPart.getName(),
                                                  inputParamPart.getType());
                                                  
                    if (inputParam == null) {
                        throw new WebServiceDescriptorException("INVALID_WSDL", 
                                "Failed to determine type of Param " +
                                inputParamPart.getName());
                    } 
                    inputParamsList.add(inputParam);
                }
                if (0 == inputParamsList.size()) {
                    
                }
            }

            // Convert List of Params to ParameterDescriptor array

            ParameterDescriptor[] inputParams = 
                new ParameterDescriptor[inputParamsList.size()];
            inputParams = (ParameterDescriptor[])inputParamsList.toArray(inputParams);
            
            // Now, lookup the output message and get a list of
            // output parameters. 
            
            MessageDescriptor outputMessage = 
                definitionDescriptor.getMessageDescriptor(outputMessageName);

            if (outputMessage == null) {
                throw new WebServiceDescriptorException("INVALID_WSDL", 
                                                        "no output <message> name:" + 
                                                        outputMessageName + 
                                                        " found in WSDL <definitions> ");
            } else {
                Map outputParts = outputMessage.getPartDescriptors();
                // Output parts are read straight from the map's values, so their order follows map
                // iteration, not declaration order as for inputs.
                Iterator outputPartNameIterator = outputParts.values().iterator();
                outputParamsList = new ArrayList();
                while (outputPartNameIterator.hasNext()) {
                    PartDescriptor outputPart = (PartDescriptor)outputPartNameIterator.next();
                    ParameterDescriptor outputParam = createParameterDescriptor(
                                                        definitionDescriptor,
                                                        outputPart.getName(), 
                                                        outputPart.getType()); 
                    if (outputParam == null) {
                        throw new WebServiceDescriptorException("INVALID_WSDL", 
                                "Failed to determine type of outputParam ");
                    }
                    outputParamsList.add(outputParam);
                }
                if( 0 == outputParamsList.size()) {
                    // A message with zero parts marks the operation as one-way.
                    isOneWayOperation = true;
                    
                }
            }
            ParameterDescriptor[] outputParams = new ParameterDescriptor[outputParamsList.size()];
            outputParams = (ParameterDescriptor[])outputParamsList.toArray(outputParams);
            // Next, get the encoding, style, transport defined in *binding element
            
            
            BindingDescriptor binding = 
                (BindingDescriptor)definitionDescriptor.getBindingDescriptors().values().iterator().next();
                
            Iterator bindingsIterator = definitionDescriptor.getBindingDescriptors().values().iterator();
            // Each non-matching pass resets binding to null, so after the loop binding is non-null
            // only when its portType name equals the matched portType's name exactly.
            while( bindingsIterator.hasNext()) {
               binding = (BindingDescriptor)bindingsIterator.next();
               if ( portTypeDescriptor.getName().equals(binding.getPortTypeDescriptorName())) {
                   break;
               }
               binding = null;
            }
            
            if ( binding == null) {
                throw new WebServiceDescriptorException("INVALID_WSDL","No binding found corresponding to" +
                "portType Name " + portTypeDescriptor.getName());
            } 
            
            soapBindingStyle = binding.getSOAPBindingStyle(); 
            
            soapBindingTransport = binding.getSOAPBindingTransport();
            
            // The binding operation is matched by exact name against methodName; soapAction and
            // both input and output settings come from this match.
            List bindingOperations = binding.getBindingOperationDescriptors();
            Iterator bindingOperationIterator = bindingOperations.iterator();
            BindingOperationDescriptor bindingOperation = null;
            while (bindingOperationIterator != null && bindingOperationIterator.hasNext()) {
                BindingOperationDescriptor bod = (BindingOperationDescriptor)bindingOperationIterator.next();
                if (bod != null && bod.getName().equals(methodName)) {
                    bindingOperation = bod;
                    break;
                }
            }
            if (bindingOperation == null) {
                throw new WebServiceDescriptorException("INVALID_WSDL",
                        "Binding Operation missing, name: " + methodName);
            }
            
            soapAction = bindingOperation.getSOAPAction();
            BindingOperationInputDescriptor bindingOperationInput = bindingOperation.getBindingOperationInputDescriptor();
            BindingOperationOutputDescriptor bindingOperationOutput = bindingOperation.getBindingOperationOutputDescriptor();
            
            // Namespace, use and encoding style are copied into the descriptor as read, including
            // null values.
            inputNamespace = bindingOperationInput.getNamespace();
                inputEncodingStyle = 
                    bindingOperationInput.getUse();
            inputEncodingStyleURI = 
                    bindingOperationInput.getEncodingStyle();
            outputNamespace = bindingOperationOutput.getNamespace();
                outputEncodingStyle = 
                    bindingOperationOutput.getUse();
            outputEncodingStyleURI = 
                    bindingOperationOutput.getEncodingStyle();
            
            // Get service wide details and the specific port that 
            // corresponds to this operation and get end-point URL
            Map services = definitionDescriptor.getServiceDescriptors();
            // Takes the first value in the services map's iteration order; its documentation and
            // its ports are used from here on.
            ServiceDescriptor service = (ServiceDescriptor)services.values().iterator().next();
            
            
            Map ports = service.getPortDescriptors();
            documentation = service.getDocumentation();
            
            // Same pattern as the binding search: the first port is fetched, then the loop keeps
            // only a port whose binding name matches, else null.
            PortDescriptor port = (PortDescriptor)ports.values().iterator().next();


            Iterator portsIterator = ports.values().iterator();
            while( portsIterator.hasNext()) {
               port = (PortDescriptor)portsIterator.next();
               if ( binding.getName().equals(port.getBindingDescriptorName())) {
                   break;
               }
               port = null;
            }
            if ( port == null) {
                throw new WebServiceDescriptorException(
                "INVALID_WSDL","No Port Corresponding to Binding " +
                binding.getName() + "was found ");
            }
            
            // The endpoint comes from the matched port's SOAP address; a null location is rejected
            // just below.
            endPointURL = port.getSOAPAddressLocation();
            portName = port.getName();

            // If still null, then throw exception
            if (endPointURL == null) {
                throw new WebServiceDescriptorException(
                    "INVALID_WSDL", 
                    "\"endPointURL\" attribute not specified in WSDL <service>" + 
                    " <port> name:" + port.getName());
            }

            
            // assemble WebServiceDescriptor
            webServiceDescriptor = new WebServiceDescriptor(webServiceURL,
                            serviceName, portName, methodName, endPointURL,
                            inputNamespace, outputNamespace,
                            inputEncodingStyle, outputEncodingStyle,
                            inputEncodingStyleURI, outputEncodingStyleURI,
                            inputParams, outputParams, 
                            soapBindingStyle, soapBindingTransport,
                            soapAction, documentation);
            // Set after construction because the constructor takes no one-way flag.
            webServiceDescriptor.setOneWayOperation(isOneWayOperation);       
            return webServiceDescriptor;

        } catch (WebServiceDescriptorException wsdex) {
            throw wsdex;
        } catch (WSDLException wsdlex) {
            // Parser failures are wrapped with no message of their own, keeping the WSDLException
            // as cause.
            throw new WebServiceDescriptorException("INVALID_WSDL", null, wsdlex);
        } catch (Throwable t) {
            // Catches everything else, including NoSuchElementException from the next() calls
            // above and NoClassDefFoundError from loadClass.
            throw new WebServiceDescriptorException("OTHER_ERROR", null, t);
        }
    }
    
    /**
     * Maps a part or element type to a ParameterDescriptor. If the local type name is simple, the
     * result carries that Java class. Otherwise the named schema type is looked up, and the result
     * carries an XList that is filled with one child for an array type or one child per element
     * for a struct, recursing for non-simple children. Returns null when a type is unknown at any
     * depth, and callers pass that null upward.
     */
    private ParameterDescriptor createParameterDescriptor(DefinitionDescriptor definitionDescriptor,
                                                          String partName,
                                                          String partType) {
        ParameterDescriptor inputParam = null;
        // A new util instance is made on each call, recursive calls included.
        SimpleWebServiceUtilImpl swsRPCUtil = new SimpleWebServiceUtilImpl();
        
        String partTypeName = removeNS(partType);
        Class primitiveClassType = 
            swsRPCUtil.getSimpleClassType(partTypeName);
        // A non-null class means the local name, e.g. "int" from "xsd:int", is a type the util
        // maps to a Java class.
        if (primitiveClassType != null) {
            // This part is *NOT* an element
            inputParam = 
                new ParameterDescriptor(partName, primitiveClassType, null, null);
        } else {
            // Tries the type name as given first, then its local name, so both "tns:Address" and
            // "Address" can resolve.
            TypeDescriptor typeDescriptor = definitionDescriptor.getTypeDescriptor(partType);
            if ( typeDescriptor == null) {
                typeDescriptor = definitionDescriptor.getTypeDescriptor(removeNS(partType));
            }
            // When neither lookup finds a type, inputParam stays null and the method returns null.
            if (typeDescriptor != null) {
                // This part is a complex type
                XList xlist = new XList(typeDescriptor.getName(),
                                        typeDescriptor.getSchemaTargetNamespace());
                inputParam = 
                    new ParameterDescriptor(partName, 
                        xListClass == null ? (xListClass = loadClass("com.sun.portal.providers.simplewebservice.util.XList")):xListClass, 
                        xlist, null);
                // Array types get one child only, built from the first ordered element; if the
                // type has no elements, it.next() throws NoSuchElementException.
                if (typeDescriptor.isArrayType()) {
                    // This type is an Array type (SOAP Enc)
                    inputParam.setArrayType(typeDescriptor.isArrayType());
                    
                    String arrayTypeName = removeNS(typeDescriptor.getArrayTypeName());
                    inputParam.setArrayTypeName(arrayTypeName); 
                    if (swsRPCUtil.getSimpleClassType(arrayTypeName) == null) {
                        // The array element is not a simple type, so do recursive call
                        ParameterDescriptor arrayTypeParam = null;
                        Iterator it = typeDescriptor.getOrderedTypeElementDescriptors().iterator();
                        TypeElementDescriptor tld = 
                                typeDescriptor.getTypeElementDescriptor(((String)it.next()));
                        // The recursive call gets the array's element type local name as the part
                        // type, so its lookup succeeds only if that name resolves.
                        arrayTypeParam = createParameterDescriptor(definitionDescriptor, tld.getName(),
                                                                   arrayTypeName); 
                        if (arrayTypeParam == null) {
                            return null;
                        }
                        // The repeated flag is taken from the schema element, not from the array
                        // marker set above.
                        arrayTypeParam.setRepeated(tld.isRepeated());
                        xlist.add(arrayTypeParam);                              
                    } else {  
                        ParameterDescriptor arrayTypeParam = null;
                        Iterator it = typeDescriptor.getOrderedTypeElementDescriptors().iterator();
                        TypeElementDescriptor tld = 
                            typeDescriptor.getTypeElementDescriptor(((String)it.next()));
                            // Simple array element: the child is built directly from the element
                            // type's class, with no parent link.
                            arrayTypeParam = new ParameterDescriptor(tld.getName(), 
                                                                     swsRPCUtil.getSimpleClassType(arrayTypeName),
                                                                     null,null);
                        arrayTypeParam.setRepeated(tld.isRepeated());
                        xlist.add(arrayTypeParam);                              
                    }
                } else {
                    // Here, *typeDescriptor* is a struct with named child elements
                    Iterator typeElementDescriptorIterator = 
                        typeDescriptor.getOrderedTypeElementDescriptors().iterator();
                    // Children are added to the XList in declared element order.
                    while (typeElementDescriptorIterator.hasNext()) {
                        TypeElementDescriptor childDesc = 
                                typeDescriptor.getTypeElementDescriptor(
                                    (String)typeElementDescriptorIterator.next());
                        // Discover the type of child
                        Class classType = 
                            swsRPCUtil.getSimpleClassType(removeNS(childDesc.getType()));
                        ParameterDescriptor childParam = null;
                        if(classType != null) {
                            // Only simple children receive inputParam as their fourth argument;
                            // children built by recursion are created with null in that position.
                            childParam = 
                                new ParameterDescriptor(childDesc.getName(), classType, 
                                                        null, inputParam);
                        } else {
                             childParam = 
                                createParameterDescriptor(definitionDescriptor, 
                                                  childDesc.getName(), childDesc.getType()); 
                             // One unresolved child makes the whole struct unresolved, so null
                             // travels back up to the top-level part.
                             if (childParam == null) {
                                 return null;
                             }
                       }
                       // Each child carries whether its schema element may repeat.
                       childParam.setRepeated(childDesc.isRepeated());
                       xlist.add(childParam);
                   }
                }
            }
        }
        return inputParam;
    }
    
    /**
     * Returns the text after the last colon, e.g. "xsd:int" gives "int" and "a:b:c" gives "c";
     * without a colon lastIndexOf yields -1 and the whole string is returned; null stays null.
     */
    private String removeNS(String inputStr) {
        if (inputStr != null) {
            int delimPosition = inputStr.lastIndexOf(':');
            return inputStr.substring(delimPosition + 1);
        }
        return null;
    }
    
    /**
     * Checks namespace, then use, then encoding style URI, and throws for the first one that is
     * null; type is only put into the message, e.g. "input" or "output".
     */
    private void verifyValidBindingParams(String type, String namespace, String encodingStyle,
                                         String encodingStyleURI) throws WebServiceDescriptorException {
        if (namespace == null) {
            throw new WebServiceDescriptorException("INVALID_WSDL", 
                                "urn \"namespace\" attribute not specified in WSDL <binding> <operation> <" + type + ">");
        }
        if (encodingStyle == null) {
            throw new WebServiceDescriptorException("INVALID_WSDL",
                                "encoding sytle \"use\" attribute not specified in WSDL <binding> <operation> <" + type + ">");
        }
        if (encodingStyleURI == null) {
            throw new WebServiceDescriptorException("INVALID_WSDL", 
                                "\"encodingStyleURI\" attribute not specified in WSDL"
                + " <binding> <operation> <" + type + ">");
        }
    }
    
    /**
     * Command-line entry taking WSDL URL, method name and cache time-out in that order; the
     * Integer is unboxed to int. Missing or non-numeric arguments raise exceptions that are caught
     * and printed.
     */
    public static void main(String[] argv) {
        try {
            WebServiceDescriptorFactory factory = WebServiceDescriptorFactory.getFactory();
            Integer timeOut = new Integer(argv[2]);
            WebServiceDescriptor w = 
                factory.getWebServiceDescriptor(argv[0], argv[1], timeOut);
            System.out.println(w);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   private WebServiceDescriptor createWebServiceDescriptorFromModel(
                                String webServiceURL, String methodName)
                                throws WebServiceDescriptorException {
       
        WebServiceDescriptor webServiceDescriptor = null;
        WSDLReader  reader = null;
        Model model = null;
        try {
            // Get the wsdl model
            reader = WSDLReader.getWSDLReader();
            // Reads the WSDL through the reader's model API rather than the descriptor tree used
            // by createWebServiceDescriptor.
            model = reader.getWSDLModel(webServiceURL);
            Iterator servicesIterator = null;
            Service service = null;

            servicesIterator = model.getServices();
            // Same rule as the other builder: the first non-null service wins, and none at all
            // raises "INVALID_WSDL".
            while(servicesIterator.hasNext()) {
                service = (Service) servicesIterator.next();
                if (service != null) {
                    // get the first service defined in the WSDL
                    break;
                }
            }
           
            if (service == null) {
                throw new WebServiceDescriptorException("INVALID_WSDL",
                                        "Service definition not found in WSDL");
            }
          
            service.getName().getLocalPart();

            // get the port that defines the operation
            Iterator portsIterator = service.getPorts();
            Port port = null;
            Operation operation = null;
            
            // Operation is reset to null after each non-matching candidate, and port is reset when
            // a port has no match, so both are non-null only after a break.
            while(portsIterator.hasNext()) {
                port = (Port) portsIterator.next();
                Iterator opsIterator = port.getOperations();
                while(opsIterator.hasNext()) {
                    operation = (Operation) opsIterator.next();
                    if(operation.getName().getLocalPart() == methodName)
                        break;
                    operation = null;
                }
                if (operation != null)
                    break;
                port = null;
            }
            if(port == null || operation == null) {
                throw
                new WebServiceDescriptorException("INVALID_WSDL",
                     "method:" + methodName +
                     " not found in WSDL <portType> <operation>");
            }		
            String endPointURL = port.getAddress();
            String soapStyle = "";
            if(operation.getSOAPAction().equals(SOAPStyle.RPC))
                soapStyle = "rpc";
            if(operation.getStyle().equals(SOAPStyle.DOCUMENT))
                soapStyle = "document";
            if(soapStyle == "") {
                throw 
                    new WebServiceDescriptorException("INVALID_WSDL",
                        "Invalid SOAPStyle " + 
                        operation.getStyle().toString() + "Found in the WSDL");
            }

	    String soapAction = operation.getSOAPAction();
            String soapUse = "";
	    // The operation's use is mapped to the strings "encoded" or "literal"; any other value
	    // leaves the string empty and raises "INVALID_WSDL".
	    if(operation.getUse().equals(SOAPUse.ENCODED))
                soapUse = "encoded";
            if(operation.getUse().equals(SOAPUse.LITERAL))
                soapUse = "literal";
            if(soapUse == "") {
                throw 
                    new WebServiceDescriptorException("INVALID_WSDL",
                        "Invalid Encoding " + 
                        operation.getUse().toString() + "Found in the WSDL");
            }
	   
            String inputNamespace = "";
	    String outputNamespace = "";
	    String inputEncodingStyle = "";
	    String inputEncodingStyleURI = "";
            String outputEncodingStyle = "";
	    String outputEncodingStyleURI = "";  
            // For encoded use, both directions get the SOAP encoding namespace and the style
            // "encoded"; for literal use, all four fields stay empty strings.
            if(soapUse == "encoded") {
                inputEncodingStyleURI = 
                    "http://schemas.xmlsoap.org/soap/encoding/";
                outputEncodingStyleURI = 
                    "http://schemas.xmlsoap.org/soap/encoding/";
                inputEncodingStyle = "encoded";
                outputEncodingStyle = "encoded";
            }
            if(soapUse == "literal") {
                inputEncodingStyleURI = "";
                inputEncodingStyle = "";
                outputEncodingStyle = "";
                outputEncodingStyleURI = "";
            }
            String soapTransport = "http://schemas.xmlsoap.org/soap/http/";
            Request request = operation.getRequest();
            Response response = operation.getResponse();
            // Operations lacking a request or a response are refused with the separate code
            // "UNSUPPORTED_WSDL".
            if(request == null || response == null) {
                throw
                new WebServiceDescriptorException("UNSUPPORTED_WSDL",
                     "One Way operations are currently not supported");
            }
            List inputParameters = new ArrayList();
            List outputParameters = new ArrayList();
	    Iterator inParamsIterator = request.getParameters(); 
            Parameter parameter = null;
            // Each pass overwrites inputNamespace, so it ends up holding the block namespace of
            // the last request parameter.
            while(inParamsIterator.hasNext()) {
                parameter = (Parameter) inParamsIterator.next();
                inputNamespace = parameter.getBlock().getName().getNamespaceURI();
            }

        } catch (WebServiceDescriptorException wsdex) {
            // Same mapping as in createWebServiceDescriptor: own exceptions pass through, parser
            // errors become "INVALID_WSDL", and everything else becomes "OTHER_ERROR".
            throw wsdex;
        } catch (WSDLException wsdlex) {
            throw new WebServiceDescriptorException("INVALID_WSDL", null, wsdlex);
        } catch (Throwable t) {
            throw new WebServiceDescriptorException("OTHER_ERROR", null, t);
        }
	return webServiceDescriptor;
    }

    /**
     * Caches the XList class object once createParameterDescriptor first needs it.
     */
    static Class xListClass;
    
    /**
     * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, an
     * Error, which createWebServiceDescriptor's Throwable catch reports as "OTHER_ERROR".
     */
    static Class loadClass(String className) {
	Class cl = null;
	try {
	    cl = Class.forName(className);
	} catch (ClassNotFoundException x) {
	    throw new NoClassDefFoundError(x.getMessage());
	}
	return cl;
    }

}
