/*
 * Loads the provider provisioning descriptor from a web-application resource at init and keeps the
 * resulting ProviderProvisionDescriptor in a static field for getProviderProvisionDescriptor. The
 * resource path, schema location and validation switch come from ServiceConfig. The file is parsed
 * with JDOM, optionally with schema validation, and its root element is loaded under a fixed
 * namespace. A missing resource yields an empty descriptor instead of an error, while parse and
 * read errors become ProviderProvisionDescriptorException.
 */
package com.sun.portal.service.provider.impl.descriptor;

import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.service.common.ServiceConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

/**
 * ProviderProvisionDescriptorReader reads the provider provision descriptor
 * and builds a ProviderProvisionDescription object to construct 
 * dispatch table for provider task provisioning 
 */

public class ProviderProvisionDescriptorReader {
    
    public static String SUN_PROVIDER_PROVISION_SCHEMA_FILE =
            "/provider-provision.xsd";
    public static String SUN_PORTAL_NAMESPACE =
            "http://www.sun.com/software/xml/ns/portal_server";
    public static String BUILDER_SAX_PARSER =
            "org.apache.xerces.parsers.SAXParser";
    public static String BUILDER_SAX_PARSER_SUN_INTERNAL =
            "com.sun.org.apache.xerces.internal.parsers.SAXParser";
    public static String BUILDER_VALIDATION_SCHEMA_FEATURE =
            "http://apache.org/xml/features/validation/schema";
    public static String BUILDER_SCHEMA_LOC_PROPERTY =
            "http://apache.org/xml/properties/schema/external-schemaLocation";
    public static final String VALIDATE_SCHEMA = "validate_schema";
    
    private static Logger _logger =
            PortalLogger.getLogger(ProviderProvisionDescriptorReader.class);
    /**
     * Null until init has run; replaced by every later successful init call.
     */
    private static ProviderProvisionDescriptor _instance = null;
    private ServletContext _context = null;
    
    /**.
     * Initialize the reader.
     * @param context
     * @throws ProviderProvisionDescriptorException
     */  
    public static void init(ServletContext context)
            throws ProviderProvisionDescriptorException {
        // The constructor does all the work and stores the result in _instance; the reader object
        // itself is then discarded. If loading throws, _instance keeps its previous value.
        new ProviderProvisionDescriptorReader(context);
    }
    
    /**.
     * Get a provider provision descriptor object.
     * @return ProviderProvisionDescriptor objet.
     */    
    public static ProviderProvisionDescriptor getProviderProvisionDescriptor() {
        return _instance;
    }
    /**.
     * Create a reader instance.
     * @param context
     * @throws ProviderProvisionDescriptorException        
     */    
    private ProviderProvisionDescriptorReader(ServletContext context)
    throws ProviderProvisionDescriptorException {        
        this._context = context;
        // _context must be set before this call, because the file lookup reads it.
        _instance = loadProviderProvisionDescriptor();        
    }
    
    /**.
     * Parses the descriptor xml file, builds a ProviderProvisionDescription
     * object and returns it.
     * @return ProviderProvisionDescription object containg dispatch table.
     * @throws ProviderProvisionDescriptorException 
     */    
    private ProviderProvisionDescriptor loadProviderProvisionDescriptor() 
    throws ProviderProvisionDescriptorException {
        ProviderProvisionDescriptor providerProvisionDescriptor =
                new ProviderProvisionDescriptor();
        InputStream stream = null;
        try {
            stream = readProviderProvisionFile();
            // getResourceAsStream returns null when no resource exists at the configured path;
            // that case is logged at INFO and the empty descriptor is returned.
            if (stream != null) {
                SAXBuilder builder = getSAXBuilder();
                Document doc = builder.build(stream);
                Element root = doc.getRootElement();
                if (root != null) {
                    // Child elements are looked up in this namespace, so a descriptor whose
                    // elements use no namespace or a different one loads nothing.
                    Namespace namespace = Namespace.getNamespace(SUN_PORTAL_NAMESPACE);
                    providerProvisionDescriptor.load(root, namespace);
                }
            } else {
                _logger.log(Level.INFO, 
                        "Provision file for providers not found:" +
                        ServiceConfig.getInstance().getProviderProvisionFileName());
            }
            return providerProvisionDescriptor;
        } catch (JDOMException je) {
            throw new ProviderProvisionDescriptorException(
                    "Can not read provision descriptor", je);
        } catch (IOException ex) {
            throw new ProviderProvisionDescriptorException(
                    "Can not read provision descriptor", ex);
        } finally {
            // A close failure is logged at FINE only, and it does not replace the returned result
            // or the exception being thrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ioe) {
                    _logger.log(Level.FINE, "Can not close provision descriptor", ioe);
                }
            }
        }
    }
    
    /**.
     * Tests if the specified parser is available
     * @param parser class name of the parser to test
     * @return true if parser is found otherwise, false
     */
    private boolean isParserAvailable(String parser) {
        // A parser counts as available when Class.forName can load the name through this class's
        // loader, which also initializes the class.
        boolean result = true;
        try {
            Class.forName(parser);
        } catch (ClassNotFoundException e) {
            result = false;
        }
        return result;
    }
    
    /**.
     * Get SAXBuilder.
     * @return org.jdom.input.SAXBuilder instance, turned on schema validation for
     * provider-provision.xsd if config validate_schema is set to true, otherwise,
     * SAXBuilder is not configured to do the validation.
     */
    private SAXBuilder getSAXBuilder() {
        SAXBuilder builder;
        String validateString =
                ServiceConfig.getInstance().isValidateSchemaOn();
        String providerProvisionSchemaLocation =
                ServiceConfig.getInstance().getProviderProvisionSchemaLocation();
        _logger.log(Level.FINE, "ProviderProvisionDexcriptionReader:schema location:" +
                providerProvisionSchemaLocation);
        // For a configured location of "schemas", the value becomes the namespace, a space, then
        // "schemas/provider-provision.xsd"; the property takes such namespace-location pairs.
        String schemaLocation =
                SUN_PORTAL_NAMESPACE +
                " " + providerProvisionSchemaLocation + SUN_PROVIDER_PROVISION_SCHEMA_FILE;
        // Validation is on only when the configured string equals "true" ignoring case. "TRUE"
        // turns it on, while null, "yes" or "1" keep a plain non-validating builder.
        if (validateString == null ||
                !(validateString.equalsIgnoreCase("true"))) {
            builder = new SAXBuilder();
        } else {
            String parser = BUILDER_SAX_PARSER_SUN_INTERNAL;
            // The first parser class name is preferred; when it cannot be loaded, the second is
            // used without a further check.
            if (!(isParserAvailable(parser))) {
                parser = BUILDER_SAX_PARSER;
            }
            // The true argument asks JDOM for a validating parser, and the feature and property
            // below switch on schema validation against the location built above.
            builder = new SAXBuilder(parser, true);
            builder.setFeature(BUILDER_VALIDATION_SCHEMA_FEATURE, true);
            builder.setProperty(BUILDER_SCHEMA_LOC_PROPERTY, schemaLocation);
            _logger.log(Level.FINE,
                    "ProviderProvisionDescriptorReader.readDeploymentDescriptor:" +
                    " + validate_schema:" + validateString);
        }
        return builder;
    }
    
    private InputStream readProviderProvisionFile() {
        // The servlet context resolves this path relative to the web application root.
        return _context.getResourceAsStream(
                ServiceConfig.getInstance().getProviderProvisionFileName());
    }   
}
