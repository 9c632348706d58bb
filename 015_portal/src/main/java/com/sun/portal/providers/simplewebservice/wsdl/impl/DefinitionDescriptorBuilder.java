/*
 * Converts a JAX-RPC processor Model into a DefinitionDescriptor tree of services, ports,
 * bindings, port types, messages and types. getDefinitionDescriptor walks the services and then
 * each service's ports. For every port it builds one binding and one port type. While doing so,
 * the helpers fill the message and type descriptors as side effects. All four collections are
 * instance fields shared by every helper and handed to the result by reference, so a second call
 * on the same builder keeps and overwrites entries from the first.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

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
import com.sun.xml.rpc.processor.model.Block;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Builds a DefinitionDescriptor from a JAX-RPC model.
 */
class DefinitionDescriptorBuilder   {

    public DefinitionDescriptorBuilder() {
    }

    /**
     * Services must be gathered first: that walk is what fills the bindings, portTypes, messages
     * and typeDescriptors fields passed below. The namespace map is always a new empty map, and
     * the definition name is the local part of the model name.
     */
    public DefinitionDescriptor getDefinitionDescriptor(Model model) throws WSDLException {

        DefinitionDescriptor definitionDescriptor = null;
	services = getServiceDescriptors(model);
	definitionDescriptor = new DefinitionDescriptorImpl(
		    model.getName().getLocalPart(),
		    model.getTargetNamespaceURI(),
		    new HashMap() /*namespaces */,
                    typeDescriptors,
                    messages,
                    bindings,
                    portTypes,
		    services); 
	return definitionDescriptor;
    }

    /**
     * Keys each ServiceDescriptor by its name, so two services with the same local name leave only
     * the later one. Documentation comes from a model property and is null when the model did not
     * set it. Throws INVALID_WSDL when the model has no services.
     */
    private Map getServiceDescriptors(Model model)throws WSDLException {
	Map servicesMap = new HashMap();
	Iterator it =   model.getServices();
	Service service = null;
	while ( it.hasNext()) {
	    service = (Service)it.next();
            String documentation = (String)service.getProperty("com.sun.xml.rpc.processor.modeler.wsdl.documentation");
	    ServiceDescriptor svrDesc = new ServiceDescriptorImpl( service.getName().getLocalPart(), documentation,getPortDescriptors(service));
	    servicesMap.put(svrDesc.getName(), svrDesc);
	}
	if (servicesMap.size() == 0) {
	    throw  new WSDLException("INVALID_WSDL","WSDL Does not containServices");
	}
	return servicesMap;
    }


    
    /**
     * For each port, records the port name, the binding local name (empty when the binding-name
     * property is absent) and the address, then builds that port's binding and port type into the
     * shared maps. The no-ports check runs only after the loop, so when it throws, descriptors
     * from earlier services are already stored.
     */
    private Map getPortDescriptors(Service svr)throws WSDLException{
	Iterator it =  svr.getPorts();
	Port port = null;
	Map ports = new HashMap();
	while (it.hasNext()) {
	    port = (Port)it.next();
	    String bindingname = "";
	    QName binding = (QName) port.getProperty("com.sun.xml.rpc.processor.model.WSDLBindingName");
	    if ( binding != null) {
		bindingname = binding.getLocalPart();
	    }
	    PortDescriptor pp = new PortDescriptorImpl(
				port.getName().getLocalPart(),
				bindingname,
				port.getAddress());
	    ports.put(pp.getName(), pp);                          
	    // pt comes with bindings..hence we call the BindingDescriptor desc;
	    fillBindingDescriptors(port);
	    //pt comes with Operations that corr to Port Types.
	    fillPortTypeDescriptors(port);
	}
	if (ports.size() == 0) {
	    throw new WSDLException("INVALID_WSDL","Service"+svr.getName()+"does not contain"+"any Ports");
	}
	return ports;
    }
 
    /**
     * Builds one BindingDescriptor per port, keyed by binding local name, so ports sharing a
     * binding replace each other's entry. Building each operation's input and output descriptors
     * also fills type descriptors. The style is reassigned on every pass, so the binding takes the
     * style of the last operation, for example RPC then DOCUMENT gives "document". The style stays
     * empty when the port has no operations.
     */
    private void fillBindingDescriptors(Port pt)throws WSDLException {
	Iterator ops =  pt.getOperations();
	Operation op = null;
	List bindingOpdescs = new ArrayList();	
	String style = "";
	
	while(ops.hasNext()) {
	    op = (Operation)ops.next();
	    BindingOperationDescriptor bod = new BindingOperationDescriptorImpl(
		op.getName().getLocalPart(),
		op.getSOAPAction(),
		getInputDesc(op),
		getOutputDesc(op)
		);
	    
	    bindingOpdescs.add(bod);
	    style = op.getStyle().equals(
                    SOAPStyle.RPC) ? "rpc" : "document";
	    
	}
	String bindingname = "";
	QName binding = (QName) pt.getProperty("com.sun.xml.rpc.processor.model.WSDLBindingName");
	if ( binding != null) {
	    bindingname = binding.getLocalPart();
	}
	
	   String portTypeName = "";
           QName portType = (QName)pt.getProperty("com.sun.xml.rpc.processor.model.WSDLPortTypeName");
           if(portType != null){
            portTypeName = portType.getLocalPart();
           }
	BindingDescriptor bd = new BindingDescriptorImpl(
	    bindingname,
	    portTypeName,
	    bindingOpdescs,
	    style,
	    "http://schemas.xmlsoap.org/soap/http" /*Default for now*/);  
	bindings.put(bd.getName(), bd);
    }
    
    /**
     * Each OperationDescriptor names its input and output messages by the local part of the WSDL
     * message-name property, or empty when that property is absent. The messages themselves are
     * built through fillMessageDescriptors. The port type is keyed by its local name, so a later
     * port with the same port type replaces the earlier one.
     */
    private void fillPortTypeDescriptors(Port pt){
	Iterator ops =  pt.getOperations();
	Operation op = null;
	List portDescs = new ArrayList();
	while(ops.hasNext()) {
	    op = (Operation)ops.next();
	    QName inputQName = (QName)op.getRequest().getProperty("com.sun.xml.rpc.processor.model.WSDLMessageName");
	    String inputMessage = (inputQName == null) ? "" : inputQName.getLocalPart();
	    QName outputQName = (QName)op.getResponse().getProperty("com.sun.xml.rpc.processor.model.WSDLMessageName");
	    String outputMessage = (outputQName == null) ? "" : outputQName.getLocalPart();
	    OperationDescriptor od = new OperationDescriptorImpl(
		op.getName().getLocalPart(),
		inputMessage,
		outputMessage);
	    
	    fillMessageDescriptors(op);
	    
	    portDescs.add( od );
	}
	String portTypeName = "";
	QName portType = (QName)pt.getProperty("com.sun.xml.rpc.processor.model.WSDLPortTypeName");
	if(portType != null){
	    portTypeName = portType.getLocalPart();
	}
	PortTypeDescriptor ptd = new  PortTypeDescriptorImpl(portTypeName,
					 	      portDescs) ; 
	portTypes.put(ptd.getName(),ptd);
    }

    /**
     * Document-style variant: body blocks supply the part types, while part names come from the
     * parameter at the same position, since blocks and parameters are walked in step. When there
     * are fewer parameters than blocks, the extra parts get an empty name; for example, two blocks
     * and one parameter give parts named after that parameter and "". Input and output are stored
     * by message name, so if they share a name only the output remains.
     */
    private void fillMessageDescriptorsForDocLiteral(Operation op) {
	
	Iterator it = op.getRequest().getBodyBlocks();
	Block p = null;
	Map inpartDescs = new HashMap();	
	Map outpartDescs = new HashMap();
	List inputs = new ArrayList();
	List outputs = new ArrayList();
	Iterator paramIterator = op.getRequest().getParameters();
	String inputMessage = ((QName)op.getRequest().getProperty(
	    "com.sun.xml.rpc.processor.model.WSDLMessageName")).getLocalPart();
        String  outputMessage = ((QName)op.getResponse().getProperty(
	    "com.sun.xml.rpc.processor.model.WSDLMessageName")).getLocalPart();
	while (it.hasNext()) {
	    p = (Block)it.next();
	    Parameter param = null;	
	    String partName = "";
	    /* The association between the parts and the parameters 
	     * could be non-existent.
	     * Theoretically, we need to schema that helped us
	     * generate the model.
	     */
	    if (paramIterator.hasNext()){
		param = (Parameter)paramIterator.next();
		partName = (String)param.getProperty("com.sun.xml.rpc.processor.model.ParamMessagePartName");
	    }
	    PartDescriptor pp = new PartDescriptorImpl(
                                partName, p.getType().getName().getLocalPart());
	    // The list keeps body-block order, and the map holds the same descriptor objects.
	    inpartDescs.put(pp, pp);
	    inputs.add(pp);

	}
	
	MessageDescriptor inMsg = new MessageDescriptorImpl(inputMessage, inpartDescs,inputs);
	
	it = op.getResponse().getBodyBlocks();
	paramIterator = op.getResponse().getParameters();
	while (it.hasNext()) {
	    p = (Block)it.next();
	    Parameter param = null;
	    String partName = "";
	    /* The association between the parts and the parameters 
	     * could be non-existent.
	     * Theoretically, we need to schema that helped us
	     * generate the model.
	     */
	    if (paramIterator.hasNext()){
		param = (Parameter)paramIterator.next();
		partName = (String)param.getProperty("com.sun.xml.rpc.processor.model.ParamMessagePartName");
	    }
	    PartDescriptor pp = new PartDescriptorImpl(partName,
                                                   p.getType().getName().getLocalPart());
	    outpartDescs.put(pp, pp);
	    outputs.add(pp);

	} 
	MessageDescriptor outMsg = new MessageDescriptorImpl(
	    outputMessage,
	    outpartDescs,outputs);
	
	messages.put(inMsg.getName(), inMsg);
	messages.put(outMsg.getName(), outMsg);
	
    } 
	

    /**
     * DOCUMENT style goes to the block-based variant, and any other style is handled as RPC. In
     * RPC, each request or response parameter becomes a part named after the parameter and typed
     * by its type's local name. Both messages replace any earlier message of the same name in the
     * shared map, such as one built for another port with the same operation.
     */
    private void fillMessageDescriptors(Operation op) {

	
	if(op.getStyle() == SOAPStyle.DOCUMENT){ 
	       fillMessageDescriptorsForDocLiteral(op);
	       return;
	}
	
	
	Iterator it = op.getRequest().getParameters();
	Parameter p = null;
	Map inpartDescs = new HashMap(); 
	Map outpartDescs = new HashMap();
	List  inputs = new ArrayList() ;
	 List outputs = new ArrayList();
	String inputMessage = ((QName)op.getRequest().getProperty(
            "com.sun.xml.rpc.processor.model.WSDLMessageName")).getLocalPart();
        String  outputMessage = ((QName)op.getResponse().getProperty(
            "com.sun.xml.rpc.processor.model.WSDLMessageName")).getLocalPart();

	while (it.hasNext()) {
	    p = (Parameter)it.next();
	    PartDescriptor pp = new PartDescriptorImpl(p.getName(),
			p.getType().getName().getLocalPart());
	    inpartDescs.put(pp,pp);
	    inputs.add(pp);

	}
	MessageDescriptor inMsg = new  MessageDescriptorImpl(inputMessage, inpartDescs,inputs);
        it = op.getResponse().getParameters();
        while (it.hasNext()) {
            p = (Parameter)it.next();
            PartDescriptor pp = new PartDescriptorImpl(
		p.getName(),p.getType().getName().getLocalPart());
	    outpartDescs.put(pp,pp);
	    outputs.add(pp);

        }
	MessageDescriptor outMsg = new MessageDescriptorImpl(outputMessage, outpartDescs,outputs);
	messages.put(inMsg.getName(),inMsg);
	messages.put(outMsg.getName(),outMsg);
    }
	

    /**
     * Use is "encoded" only for SOAPUse.ENCODED, and only then is the encoding style the SOAP
     * encoding URI; any other use yields "literal" with an empty encoding. The namespace is that
     * of the first request parameter's block, or empty when there are no parameters. Request types
     * are collected here as a side effect.
     */
    private BindingOperationInputDescriptor getInputDesc(Operation op)
						      throws WSDLException{
	String use = ""; 
	String enc = "";
	use = (op.getUse() == SOAPUse.ENCODED) ?"encoded" :"literal";
	if(use.equals("encoded")){
	    enc = "http://schemas.xmlsoap.org/soap/encoding/";
	}
	String nmspace = "";
	Iterator it = op.getRequest().getParameters();
	if(it.hasNext()) {
	    nmspace =((Parameter)it.next()).getBlock().getName().getNamespaceURI();
	}
	BindingOperationInputDescriptor bb = new BindingOperationInputDescriptorImpl(
	    "",
	    use,
	    nmspace,
	    enc);
	
	fillInTypeDescriptors(op);
	
	return bb;
    }
    
     /**
      * Response counterpart of getInputDesc: same use and encoding rule, namespace taken from the
      * first response parameter's block, and response types collected into typeDescriptors.
      */
     private BindingOperationOutputDescriptor getOutputDesc(Operation op)
						      throws WSDLException{
	String use = ""; 
	String enc = "";
	use =(op.getUse() == SOAPUse.ENCODED)?"encoded" :"literal";
	if(use.equals("encoded")){
	    enc = "http://schemas.xmlsoap.org/soap/encoding/";
	}
	String nmspace = "";
	Iterator it = op.getResponse().getParameters();
	if(it.hasNext()) {
	    nmspace =((Parameter)it.next()).getBlock().getName().getNamespaceURI();
	}
     
	BindingOperationOutputDescriptor bb = new   BindingOperationOutputDescriptorImpl(
	    "",
	    use,
	    nmspace,
	    enc);
	fillOutTypeDescriptors(op);
	
	return bb;
    }

    /**
     * Each request body block is passed, under its local name, to a WSDLTypesCollector that writes
     * into the shared typeDescriptors map. Any exception becomes a WSDLException with code
     * INVALID_WSDL carrying only the message text.
     */
    private void fillInTypeDescriptorsForDocLiteral(Operation op) throws WSDLException {
	Request req = op.getRequest();
	Block param = null;
        Iterator it =  req.getBodyBlocks();
	WSDLTypesCollector typesVisitor = new WSDLTypesCollector("",typeDescriptors);
        try {      
	    while (it.hasNext()){ 
	       param = (Block)it.next(); 
	       typesVisitor.doAccept(param.getName().getLocalPart(),
				    param.getType());      
	    } 
	 } catch(Exception e) {
	    throw new WSDLException("INVALID_WSDL",e.getMessage());
	 }
    }
    /**
     * The RPC path walks request parameters instead of body blocks, passing each parameter's name
     * and type.
     */
    private void fillInTypeDescriptors(Operation op) throws WSDLException {
	
	if(op.getStyle() == SOAPStyle.DOCUMENT) {
	    fillInTypeDescriptorsForDocLiteral(op);
	    return;
	}
	Request req = op.getRequest();
	Iterator it =  req.getParameters();
	Parameter param = null;
	WSDLTypesCollector typesVisitor = new WSDLTypesCollector("",typeDescriptors);
	
	try {
	    while (it.hasNext()){
	       param = (Parameter)it.next();
	       typesVisitor.doAccept(param.getName(),
				    param.getType());
	    }
	} catch(Exception e) {
	    throw new WSDLException("INVALID_WSDL",e.getMessage());
	}
    }
    /**
     * Response counterpart of fillInTypeDescriptorsForDocLiteral, with the same exception
     * wrapping.
     */
    private void fillOutTypeDescriptorsForDocLiteral(Operation op) throws WSDLException {
    
        Response resp = op.getResponse();
	 Block param = null;
        Iterator it =  resp.getBodyBlocks();
	WSDLTypesCollector typesVisitor = new WSDLTypesCollector("",typeDescriptors);
        try {      
	    while (it.hasNext()){ 
	       param = (Block)it.next(); 
	       typesVisitor.doAccept(param.getName().getLocalPart(),
				    param.getType());      
	    } 
	 } catch(Exception e) {
	    throw new WSDLException("INVALID_WSDL",e.getMessage());
	 }
    }
    /**
     * Response counterpart of fillInTypeDescriptors, choosing blocks or parameters by style.
     */
    private void fillOutTypeDescriptors(Operation op) throws WSDLException {
	if(op.getStyle() == SOAPStyle.DOCUMENT) {
	    fillOutTypeDescriptorsForDocLiteral(op);
	    return;
	}
        Response resp = op.getResponse();
        Iterator it =  resp.getParameters();
	Parameter param = null;
	WSDLTypesCollector typesVisitor = new WSDLTypesCollector("",typeDescriptors);
	try {
	while (it.hasNext()){
	    
	    param = (Parameter)it.next();
	    typesVisitor.doAccept(param.getName(),
				    param.getType());
	}
	}catch(Exception e) {
	    throw new WSDLException("INVALID_WSDL",e.getMessage());
	}
    }
    

    private List getFaults(Operation op) {
        List faultsList = new ArrayList();
        faultsList.addAll(op.getFaultsSet());
        return faultsList;
    }
	
    /**
     * Accumulators keyed by descriptor name. services is replaced by getServiceDescriptors, while
     * the other four are filled in place and passed to the result without copying.
     */
    private Map bindings = new HashMap();
    private Map portTypes = new HashMap();
    private Map messages = new HashMap();
    private Map services = new HashMap();
    private Map typeDescriptors = new HashMap();
}
