package com.sun.portal.admin.cli.commands.ssoadapter;

import com.sun.enterprise.cli.framework.CLILogger;
import com.sun.enterprise.cli.framework.CommandException;
import com.sun.enterprise.cli.framework.CommandValidationException;
import com.sun.portal.admin.cli.commands.AdminBaseCommand;
import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.admin.common.util.AdminClientUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.management.Attribute;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * This is the Generic SSO Adapter Command Class. This handles all the sub commands for the
 * SSOAdapter.
 */
public class GenericSSOAdapterCommand extends AdminBaseCommand {
	// all the options for the different subcommands
    private static final String OPT_TEMPLATES  = "templates";
    private static final String OPT_CONFIGS   = "configs";
    private static final String OPT_DN   = "dn";
    private static final String OPT_TEMPLATE = "template";
    private static final String OPT_CONFIG = "config";
    private static final String OPT_NAME = "name";
    private static final String OPT_VALUE = "value";
    private static final String OPT_TYPE = "type";
    private static final String OPT_ENCRYPT = "encrypt";
    private static final String OPT_DECRYPT = "decrypt";
    
    // the different types of properties
    private static final String TYPE_MERGE = "merge";
    private static final String TYPE_DEFAULT = "default";
    private static final String TYPE_ADMIN = "admin";
    private static final String TYPE_CONFIG_DESC = "configDesc";
    private static final String TYPE_USER = "user";
    private static final String TYPE_ENCODED = "encoded";
    
    // the types of MBean methods
    private static final String COMMAND_GET = "GET";
    private static final String COMMAND_SET = "SET";
    
    // list of all the sub command names
    private static final String COMMAND_LIST_SSOADAPTERS = "list-ssoadapters";
    private static final String COMMAND_CREATE_SSOADAPTER_TEMPLATE = "create-ssoadapter-template";
    private static final String COMMAND_GET_SSOADAPTER_TEMPLATE = "get-ssoadapter-template";
    private static final String COMMAND_DELETE_SSOADAPTER_TEMPLATE = "delete-ssoadapter-template";
    private static final String COMMAND_CREATE_SSOADAPTER_CONFIG = "create-ssoadapter-config";
    private static final String COMMAND_GET_SSOADAPTER_CONFIG = "get-ssoadapter-config";
    private static final String COMMAND_DELETE_SSOADAPTER_CONFIG = "delete-ssoadapter-config";
    private static final String COMMAND_CREATE_SSOADAPTER_PROPERTY = "create-ssoadapter-property";
    private static final String COMMAND_GET_SSOADAPTER_PROPERTY = "get-ssoadapter-property";
    private static final String COMMAND_SET_SSOADAPTER_PROPERTY = "set-ssoadapter-property";
    private static final String COMMAND_DELETE_SSOADAPTER_PROPERTY = "delete-ssoadapter-property";
    private static final String COMMAND_CREATE_SSOADAPTER_AUTHLESS = "create-ssoadapter-authless";
    private static final String COMMAND_GET_SSOADAPTER_AUTHLESS = "get-ssoadapter-authless";
    private static final String COMMAND_DELETE_SSOADAPTER_AUTHLESS = "delete-ssoadapter-authless";
    
    // localization label strings
    private static final String LABEL_TEMPLATE = "psadmin.subcommand.ssoadapter.template.label";
    private static final String LABEL_CONFIGURATION = "psadmin.subcommand.ssoadapter.configuration.label";
    private static final String LABEL_EMPTY = "psadmin.subcommand.ssoadapter.empty.label";
    private static final String LABEL_ENCODED = "psadmin.subcommand.ssoadapter.encoded.label";
    private static final String LABEL_ADMIN_PROPS = "psadmin.subcommand.ssoadapter.adminproperties.label";
    private static final String LABEL_USER_PROPS = "psadmin.subcommand.ssoadapter.userproperties.label";
    
    // MBean Server Connection Object
    private MBeanServerConnection msc = null;
    
    /**
     * Run the command
     */
    public void runCommand() throws CommandException, CommandValidationException {
        if (!validateOptions()) {
            throw new CommandValidationException(getLocalizedString("error.psadmin.option.validation.failed"));
        }
        String subcommandName = getName();
        // A null name prints a failure message and returns without throwing, before any connection
        // is opened.
        if (subcommandName==null) {
            CLILogger.getInstance().printMessage(getLocalizedString("error.psadmin.command.failed"));
            return;
        } 
        try {
            // This connection is stored for the attribute get and set calls. Method invocations
            // open their own connection through invokeMethod.
            this.msc = getMBeanServerConnection(getUserId(), getPassword(), getHost());
            String method = "";
            Object[] params=new Object[0];
            String[] signature=new String[0];
            
			// list-ssoadapters command
            if (subcommandName.trim().equalsIgnoreCase(COMMAND_LIST_SSOADAPTERS)) {
                boolean listTemplates = getBooleanOption(OPT_TEMPLATES);
                boolean listConfigurations = getBooleanOption(OPT_CONFIGS);
                String dn = getOption(OPT_DN);
                // map containing the templates vs collection of configurations
                HashMap templateConfigMap = new HashMap();
                // get the list of templates
                List templates = getTemplateNames();
                
                // Giving both flags is treated the same as giving neither. Either way, every
                // template is listed along with the configuration names derived from it.
                if (((!listTemplates) && (!listConfigurations)) || (listTemplates && listConfigurations)) {
                	// without any command line options, print list of templates and configuration names
                	// a. for every template, compute the configurations derived from that list
                	// b. print the configurations that were derived from the template
                	method = "getConfigurationNamesByTemplate";
                	params=new Object[1];
                	signature=new String[1];
                	signature[0]="java.lang.String";
                	
                	
                    // for every template, get the list of configurations and add that information 
                	// to a map containing the templates vs list of configurations
                    for(Iterator itr = templates.iterator(); itr.hasNext();) {
                        String template = (String)itr.next();
                        params[0]= template;
                        Object retValue = invokeMethod(method, params, signature);
                        // Only the keys of the returned map are used; they are the configuration
                        // names.
                        Map configurations = (Map)retValue;
                        templateConfigMap.put(template,configurations);    // add data to the map
                    }
                    
                    // print all the templates and the configurations derived from the template
                    int i=1;
                    // Iterating a HashMap means templates print in hash order, not in the order
                    // getTemplateNames returned. The numbering starts at 1.
                    for(Iterator itr = templateConfigMap.keySet().iterator(); itr.hasNext();) {
                        String template = (String)itr.next();
                        Map configurations = (Map)templateConfigMap.get(template);
                        CLILogger.getInstance().printMessage(i + ". " + template);
                        CLILogger.getInstance().printMessage(getLocalizedString("psadmin.subcommand.ssoadapter.derivingconfigurations.label") + configurations.keySet());
                        i++;
                    }
                    
                }                             
                else if (listTemplates) {   // only templates need to be listed
                     
                    // print all the template names
                    CLILogger.getInstance().printMessage(templates.toString());

                }
                else if (listConfigurations) {  // only configurations need to be listed
                    method = "getConfigurationNamesByDn";
                	params=new Object[1];
                	// The DN is passed exactly as given, even when the option was not supplied.
                	params[0]=dn;
                	signature=new String[1];
                	signature[0]="java.lang.String";
                    Object configurations = invokeMethod(method, params, signature);

                    // print all the configurations
                    CLILogger.getInstance().printMessage(((Map)configurations).keySet().toString());
                }
            }
			// create-ssoadapter-template command
            else if (subcommandName.trim().equalsIgnoreCase(COMMAND_CREATE_SSOADAPTER_TEMPLATE)) {
                
                String templateName = getOption(OPT_NAME);
                String existingTemplate = getOption(OPT_TEMPLATE);
                // get all the template names
                List templates = getTemplateNames();
                
                // template name cannot be duplicated
                if (templates.contains(templateName)) {
                    // Duplicate and existence checks like this print a message and return without
                    // throwing. The trailing newline is skipped, but the finally block still runs.
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.templateAlreadyExists"));
                    return;
                }
                
            	method = "createTemplate";
            	params=new Object[2];
            	params[0]=templateName;
            	params[1]=existingTemplate;
            	signature=new String[2];
            	signature[0]="java.lang.String";
            	signature[1]="java.lang.String";
                invokeMethod(method, params, signature);
            }
			// get-ssoadapter-template command
            else if (subcommandName.trim().equalsIgnoreCase(COMMAND_GET_SSOADAPTER_TEMPLATE)) {
                String templateName = getOption(OPT_TEMPLATE);
                // get all the template names
                List templates = getTemplateNames();

                // template should exist
                if (!templates.contains(templateName)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.templateNotFound"));
                    return;
                }

                // get all the attributes of the template
                Map templateProperties = getTemplateProperties(templateName);
                // set the default property types
                String defaultProperties[] = (String[])templateProperties.get(TYPE_DEFAULT);
                // When the template has no default array, EMPTY_LIST stands in. The remove call
                // further down then finds nothing and changes nothing, so it never writes to the
                // shared empty list.
                List defaultPropsList = ((defaultProperties != null)?new ArrayList(Arrays.asList(defaultProperties)):Collections.EMPTY_LIST);
                // set the merge property types
                String mergeProperties[] = (String[])templateProperties.get(TYPE_MERGE);
                List mergePropsList = ((mergeProperties != null)?new ArrayList(Arrays.asList(mergeProperties)):Collections.EMPTY_LIST);
                // set the encoded property types
                String encodedProperties[] = (String[])templateProperties.get(TYPE_ENCODED);
                List encodedPropsList = ((encodedProperties != null)?new ArrayList(Arrays.asList(encodedProperties)):Collections.EMPTY_LIST);
                
                // print the template name
                CLILogger.getInstance().printMessage(getLocalizedString(LABEL_TEMPLATE, new String[] {templateName}) + '\n');
                // print the admin properties details
                CLILogger.getInstance().printMessage(getLocalizedString(LABEL_ADMIN_PROPS));
                // The map keys mix real property values with the three type lists stored under
                // default, encoded and merge. Those type keys are skipped here, and merge names
                // are listed separately as user properties at the end.
                for(Iterator itr = templateProperties.keySet().iterator(); itr.hasNext();) {
                    Object propertyName = (Object)itr.next();
                    // ignore all the default, merge and encoded property types
                    if (!(propertyName.equals(TYPE_DEFAULT) ||
                          propertyName.equals(TYPE_ENCODED) ||
                          propertyName.equals(TYPE_MERGE))) {
                        // make sure that this property is not a merge property
                        if (!mergePropsList.contains(propertyName)) {
                            String value = ""; 
                            // encoded properties should have a 'encoded' text for their value
                            if (encodedPropsList.contains(propertyName)) {
                                value = getLocalizedString(LABEL_ENCODED);
                            }
                            else {
                                // read the value of the property
                                Object propertyValue = templateProperties.get(propertyName);
                                if (propertyValue != null) {
                                    // if property is of type string
                                    if (propertyValue instanceof String) {
                                        value = (String)propertyValue;
                                    }
                                    else if (propertyValue instanceof String[]) {   // if property is of type String Array
                                        String[] propValues = (String[])propertyValue;
                                        // Each element is joined with a trailing comma, and the
                                        // last comma is then cut off. Example: {"x", "y"} builds
                                        // "x,y," and ends as "x,y".
                                        for(int i=0; i<propValues.length; i++) {
                                            value = value + propValues[i] + ",";
                                        }
                                        if (value.length() > 0) {
                                            value = value.substring(0, value.length()-1);
                                        }
                                    }
                                }                                                           
                            }
                            
                            // Whitespace-only values count as empty here, because isEmpty trims
                            // first.
                            if (isEmpty(value)) {
                                value = getLocalizedString(LABEL_EMPTY);
                            }
                            // print the property and value
                            CLILogger.getInstance().printMessage(propertyName + " = " + value);    
                            // remove the property from the default property type as it has been accounted for
                            defaultPropsList.remove(propertyName);
                        }
                    }
                }
                // there can be properties that dont have any entry under the template to start with
                for(Iterator itr = defaultPropsList.iterator(); itr.hasNext();) {
                    String propertyName = (String)itr.next();
                    // print the property name and empty value text
                    CLILogger.getInstance().printMessage(propertyName + " = " + getLocalizedString(LABEL_EMPTY));
                }
                
                if (!mergePropsList.isEmpty()) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString(LABEL_USER_PROPS) + " " + mergePropsList);
                }
                  
            }
			// delete-ssoadapter-template command
            else if (subcommandName.trim().equalsIgnoreCase(COMMAND_DELETE_SSOADAPTER_TEMPLATE)) {
                String templateName = getOption(OPT_TEMPLATE);
                // get all template names
                List templates = getTemplateNames();
                
                // template should exist
                if (!templates.contains(templateName)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.templateNotFound"));
                    return;
                }
                
            	method = "deleteTemplate";
            	params=new Object[1];
            	params[0]=templateName;
            	signature=new String[1];
            	signature[0]="java.lang.String";
                invokeMethod(method, params, signature);
            }
			// create-ssoadapter-config command
            else if (subcommandName.trim().equalsIgnoreCase(COMMAND_CREATE_SSOADAPTER_CONFIG)) {
                String dn = getOption(OPT_DN);
                String configName = getOption(OPT_NAME);
                String existingTemplate = getOption(OPT_TEMPLATE);
                // check if the SSO Adapter service is enabled in the DN
                if (!hasSSOAdapterService(dn)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.dnSSOServiceNotEnabled"));
                    return;
                }

                // the template should exist
                List templates = getTemplateNames();
                if (!templates.contains(existingTemplate)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.templateNotFound"));
                    return;
                }

                // the same name cannot exist at the DN
                Map configNames = getConfigNamesByDn(dn);
                if (configNames.containsKey(configName)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.configurationAlreadyExists"));
                    return;
                }
                
            	method = "createConfiguration";
            	params=new Object[3];
            	params[0]=dn;
            	params[1]=configName;
            	params[2]=existingTemplate;
            	signature=new String[3];
            	signature[0]="java.lang.String";
            	signature[1]="java.lang.String";
            	signature[2]="java.lang.String";
                invokeMethod(method, params, signature);
            }
			// get-ssoadapter-config command
            else if (subcommandName.trim().equalsIgnoreCase(COMMAND_GET_SSOADAPTER_CONFIG)) {
                String dn = getOption(OPT_DN);
                String configName = getOption(OPT_CONFIG);
                // check if the SSO Adapter service is enabled in the dn
                if (!hasSSOAdapterService(dn)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.dnSSOServiceNotEnabled"));
                    return;
                }

                Map configNames = getConfigNamesByDn(dn);
                // configuration should exist
                if (!configNames.containsKey(configName)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.configurationNotFound"));
                    return;
                }
                
                // get the configuration properties
                Map configProperties = getConfigProperties(dn, configName);
                // the configuration has a configDesc property which has the template name
                // values as an array of Strings
                String templateNameValue[] = (String[])configProperties.get(TYPE_CONFIG_DESC);
                // get the first value as the template name
                String templateName = templateNameValue[0]; 
                // remove the 'encoded' entry from the list
                String[] encodedValue = (String[])configProperties.remove(TYPE_ENCODED); 
                
                // print the base template details
                CLILogger.getInstance().printMessage(getLocalizedString(LABEL_CONFIGURATION, new String[] {configName}));
                CLILogger.getInstance().printMessage(getLocalizedString(LABEL_TEMPLATE, new String[] {templateName}));
                // print all the properties
                for(Iterator itr = configProperties.keySet().iterator(); itr.hasNext();) {
                    Object propertyName = itr.next();
                    // dont print the configDesc property as it is already printed
                    if (!propertyName.equals(TYPE_CONFIG_DESC)) {
                        Object propertyValue = configProperties.get(propertyName);
                        // get the value of the property
                        String value = getPropertyValue(propertyValue);
                        // print property name and value
                        CLILogger.getInstance().printMessage(propertyName + " = " + value);
                    }
                }
                
            }
			// delete-ssoadapter-config command
            else if (subcommandName.trim().equalsIgnoreCase(COMMAND_DELETE_SSOADAPTER_CONFIG)) {
                String dn = getOption(OPT_DN);
                String configName = getOption(OPT_CONFIG);
                // check if the SSO Adapter service is enabled at the DN
                if (!hasSSOAdapterService(dn)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.dnSSOServiceNotEnabled"));
                    return;
                }
                
                Map configNames = getConfigNamesByDn(dn);
                // configuration should exist
                if (!configNames.containsKey(configName)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.configurationNotFound"));
                    return;
                }
                
            	method = "deleteConfiguration";
            	params=new Object[2];
            	params[0]=dn;
            	params[1]=configName;
            	signature=new String[2];
            	signature[0]="java.lang.String";
            	signature[1]="java.lang.String";
                invokeMethod(method, params, signature);
            }
			// create-ssoadapter-property command
            else if (subcommandName.trim().equalsIgnoreCase(COMMAND_CREATE_SSOADAPTER_PROPERTY)) {
                String templateName = getOption(OPT_TEMPLATE);
                // get the type of the property
                String propertyType = getOption(OPT_TYPE);
                String propertyName = getOption(OPT_NAME);
                String propertyValue = getOption(OPT_VALUE);
                // should the property be encoded
                boolean isEncoded = getBooleanOption(OPT_ENCRYPT);
                List templates = getTemplateNames();
                
                // template should exist
                if (!templates.contains(templateName)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.templateNotFound"));
                    return;
                }
                
                // get the template properties
                Map templateProperties = getTemplateProperties(templateName);
                // check for admin type of property
                if (TYPE_ADMIN.equals(propertyType)) {
                    String defaultProperties[] = (String[])templateProperties.get(TYPE_DEFAULT);
                    // A mutable list is needed here because a name is added to it. This is why
                    // EMPTY_LIST is not used for the fallback.
                    List defaultPropsList = ((defaultProperties != null)?new ArrayList(Arrays.asList(defaultProperties)):new ArrayList());
                    // the property should be unique
                    if (defaultPropsList.contains(propertyName)) {
                        CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.propertyAlreadyPresent") + '\n');
                        return;
                    }
                    // add the property to the admin properties list
                    defaultPropsList.add(propertyName);
                    // add the list to the template properties
                    templateProperties.put(TYPE_DEFAULT, (String[])defaultPropsList.toArray(new String[0]));
                    // if value is set, otherwise add an empty string as the value
                    String value = isNotEmpty(propertyValue)?propertyValue:"";
                    // Values are stored as single-element String arrays, the same form that
                    // getPropertyValue and the template printer read.
                    templateProperties.put(propertyName, new String[] {value});
                }
                // in case of a user property type
                else if (TYPE_USER.equals(propertyType)) {
                    String mergeProperties[] = (String[])templateProperties.get(TYPE_MERGE);
                    List mergePropsList = ((mergeProperties != null)?new ArrayList(Arrays.asList(mergeProperties)):new ArrayList());
                    // the property has to be unique
                    if (mergePropsList.contains(propertyName)) {
                        CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.propertyAlreadyPresent") + '\n');
                        return;
                    }
                    // add the property to the merge properties list
                    mergePropsList.add(propertyName);
                    // add the list to the template properties
                      templateProperties.put(TYPE_MERGE, (String[])mergePropsList.toArray(new String[0]));
                }
                
                // the property needs to be added to the encoded property list if it is marked as encoded
                if (isEncoded) {
                    String encodedProperties[] = (String[])templateProperties.get(TYPE_ENCODED);
                    List encodedPropsList = ((encodedProperties != null)?new ArrayList(Arrays.asList(encodedProperties)):new ArrayList());
                    encodedPropsList.add(propertyName);
                    templateProperties.put(TYPE_ENCODED, (String[])encodedPropsList.toArray(new String[0]));
                }
                
            	method = "setTemplateProperties";
            	params=new Object[2];
            	params[0]=templateName;
            	params[1]=templateProperties;
            	signature=new String[2];
            	signature[0]="java.lang.String";
            	signature[1]="java.util.Map";
                // The whole edited map is sent back, so the template's properties become this
                // copy.
                invokeMethod(method, params, signature);
            }
			// get-ssoadapter-property command
            else if (subcommandName.trim().equalsIgnoreCase(COMMAND_GET_SSOADAPTER_PROPERTY)) {
                String propertyName = getOption(OPT_NAME);
                String templateName = getOption(OPT_TEMPLATE);
                String configName = getOption(OPT_CONFIG);
                String dn = getOption(OPT_DN);

                boolean propertyPresent = false;
                // The template branch wins when a template is given and holds the property. The
                // configuration branch is tried only when the template is blank or lacks the
                // property.
                if (isNotEmpty(templateName)  && isPropertyOfTemplate(propertyName, templateName)) {
							
                    // get the template properties
                    Map templateProperties = getTemplateProperties(templateName);
                    // get the default property type
                    String defaultProperties[] = (String[])templateProperties.get(TYPE_DEFAULT);
                    List defaultPropsList = ((defaultProperties != null)?new ArrayList(Arrays.asList(defaultProperties)):Collections.EMPTY_LIST);
                
                    // get the merge property type
                    String mergeProperties[] = (String[])templateProperties.get(TYPE_MERGE);
                    List mergePropsList = ((mergeProperties != null)?new ArrayList(Arrays.asList(mergeProperties)):Collections.EMPTY_LIST);
                
                    // A name can appear both as a map key and in the default list. The loop breaks
                    // at the first match, so each property prints only once.
                    List allPropertyNames = new ArrayList();
                    // collect the template property keys
                    allPropertyNames.addAll(templateProperties.keySet());
                    // add the default properties
                    allPropertyNames.addAll(defaultPropsList);
                    // add the merge properties
                    allPropertyNames.addAll(mergePropsList);
                
                    // the user types property should not be found
                    if (mergePropsList.contains(propertyName)) {
                        CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.usertypepropertymessage", new String[] { propertyName }) + '\n');
                        return;
                    }
										                
                    // iterate through each property and get its details
                    for(Iterator itr = allPropertyNames.iterator(); itr.hasNext();) {
                        String propertyType = "";
                        boolean isEncoded = false;
                        String propName = (String)itr.next();
                        if (propName.equals(propertyName)) {
                            propertyPresent = true;
                        
                            // get the encoded properties
                            String encodedProperties[] = (String[])templateProperties.get(TYPE_ENCODED);
                            List encodedPropsList = ((encodedProperties != null)?new ArrayList(Arrays.asList(encodedProperties)):Collections.EMPTY_LIST);
                        
                            // get the property type
                            if (defaultPropsList.contains(propName)) {
                                propertyType = TYPE_ADMIN;
                            }
                            else if (mergePropsList.contains(propName)) {
                                propertyType = TYPE_USER;
                            }
                        
                            // get the encoded flag for the property
                            if (encodedPropsList.contains(propName)) {
                                isEncoded = true;
                            }
                        
                            // get the property value
                            String propertyValue = "";
                            if (templateProperties.keySet().contains(propName)) {
                                propertyValue = getPropertyValue(templateProperties.get(propName));
                            }
                            else {
                                propertyValue = getLocalizedString(LABEL_EMPTY);
                            }
                        
                            // if the property is encoded
                    	    if (isEncoded) {
                                propertyValue = getLocalizedString(LABEL_ENCODED);
                            }
                        
                            // print the property information
                            CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.subcommand.ssoadapter.propertyname.label", new String[] {propertyName}));
                            CLILogger.getInstance().printMessage(getLocalizedString("psadmin.subcommand.ssoadapter.propertytype.label", new String[] { propertyType }));
                            // show the property value for admin property type
                            if(propertyType.equals(TYPE_ADMIN)){
			                CLILogger.getInstance().printMessage(getLocalizedString("psadmin.subcommand.ssoadapter.propertyvalue.label", new String[] { propertyValue }));
                            }
                            break;
                        }
                    }


                }
                // same logic as before applies to the configuration properties
                else if (isNotEmpty(configName) && isPropertyOfConfiguration(propertyName, dn, configName)) {
							
							// The service check runs only after isPropertyOfConfiguration has
							// already queried the DN. A blank DN always passes, because
							// hasSSOAdapterService treats it as enabled.
							if (!hasSSOAdapterService(dn)) {
                                CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.dnSSOServiceNotEnabled"));
                                return;
                            }
                       	    
                        // get the config properties
                        Map configProperties = getConfigProperties(dn, configName);
                    
                        List configPropsList = new ArrayList();
                        configPropsList.addAll(configProperties.keySet());
                    
                        // get the property type
                        String propertyType = "";
                        // get the property value
                        String propertyValue = "";
                    
                        // if configuration properties contain the input property, it is a user type
                        if (configPropsList.contains(propertyName)) {
                            propertyPresent = true;
                            propertyType = TYPE_USER;
                            propertyValue = getPropertyValue(configProperties.get(propertyName));
                        }
                        else {
                            String baseTemplateNameValue[] = (String[])configProperties.get(TYPE_CONFIG_DESC);
                            // get the base template name
                            String baseTemplateName = baseTemplateNameValue[0];
                            // get the base template properties
                            Map templateProperties = getTemplateProperties(baseTemplateName);
                            // get the default property type
                            String defaultProperties[] = (String[])templateProperties.get(TYPE_DEFAULT);
                            List defaultPropsList = Arrays.asList(defaultProperties);
                            // if template default properties contain the input property, the property type is admin
                            if (defaultPropsList.contains(propertyName)) {
                                propertyPresent = true;
                                propertyType = TYPE_ADMIN;
                                propertyValue = getPropertyValue(templateProperties.get(propertyName));
                            }

                        }
                    
                        if(propertyPresent) {
                        
                            CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.subcommand.ssoadapter.propertyname.label", new String[] {propertyName}));
                            CLILogger.getInstance().printMessage(getLocalizedString("psadmin.subcommand.ssoadapter.propertytype.label", new String[] {propertyType}));
                            CLILogger.getInstance().printMessage(getLocalizedString("psadmin.subcommand.ssoadapter.propertyvalue.label", new String[] {propertyValue}));
                        }
             
                
                }
                  
				else{
                	CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.propertyOrTemplateIncorrect"));
                	return;
                }
            }
			 // set-ssoadapter-property command
        	if (subcommandName.trim().equalsIgnoreCase(COMMAND_SET_SSOADAPTER_PROPERTY)) {
		        String propertyName = getOption(OPT_NAME);
		        String templateName = getOption(OPT_TEMPLATE);
		        String configName = getOption(OPT_CONFIG);
		        String dn = getOption(OPT_DN);
		        String propertyType = getOption(OPT_TYPE);
		        String propertyValue = getOption(OPT_VALUE);
		        boolean shouldEncode = getBooleanOption(OPT_ENCRYPT);
		        boolean shouldDecode = getBooleanOption(OPT_DECRYPT);

				// Exactly one of template or config must be given. With both, this message is
				// printed; with neither, the next check prints its own message. Either way nothing
				// is written.
				if(!(isEmpty(templateName) || isEmpty(configName))) {
					CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.templateconfigbothspecified") + '\n');
					return;

				}
				if((isEmpty(templateName)) && (isEmpty(configName))) {
					CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.templateconfigbothunspecified") + '\n');
					return;
				}

		        // A template that does not hold the property falls through to the next test. Since
		        // configName is blank at this point, that ends in the
		        // property-or-template-incorrect message.
		        if(isNotEmpty(templateName) && (isPropertyOfTemplate(propertyName, templateName))) {
		           
			    // get the template properties      
		    	Map templateProperties = getTemplateProperties(templateName);
					
		    	String defaultProperties[] = (String[])templateProperties.get(TYPE_DEFAULT);
		    	List defaultPropsList = ((defaultProperties != null)?new ArrayList(Arrays.asList(defaultProperties)):new ArrayList());
                
		    	String mergeProperties[] = (String[])templateProperties.get(TYPE_MERGE);
		    	List mergePropsList = ((mergeProperties != null)?new ArrayList(Arrays.asList(mergeProperties)):new ArrayList());
                
		    	String encodedProperties[] = (String[])templateProperties.get(TYPE_ENCODED);
		    	List encodedPropsList = ((encodedProperties != null)?new ArrayList(Arrays.asList(encodedProperties)):new ArrayList());
		       
				// if given, make sure that property type is either user or admin
				if(isNotEmpty(propertyType) && !(TYPE_ADMIN.equals(propertyType) || TYPE_USER.equals(propertyType))) {
					CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.invalidtypevalue") + '\n');
					return;
				}
				// if the property type is user type then add to the merge properties list and remove from 
				// default properties list if present
			    if (TYPE_USER.equals(propertyType)) 
			    {
					// A user property carries no value at template level, so a value is refused.
					// Any existing value entry is removed below so none stays behind.
					if(isNotEmpty(propertyValue)) {
						CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.usertypevalueset") + '\n');
						return;
					}
				    // The property moves from admin to user: its value entry and its default entry
				    // are dropped, and merge gains the name only once.
				    if(templateProperties.containsKey(propertyName)){
						templateProperties.remove(propertyName);	
				    }

			        if(defaultPropsList.contains(propertyName)) 
			        {
				        defaultPropsList.remove(propertyName);
				    }
			
			        if (!mergePropsList.contains(propertyName)) {
						mergePropsList.add(propertyName);	
				    }  
                   
				 } 	
				else {

	                 // for the admin type, remove the property from the merge properties list if present
		             // and add it to default properties if not already present
					 if (TYPE_ADMIN.equals(propertyType)) { 
						// The property moves from user to admin, with the same once-only rule for
						// the default list.
						if(mergePropsList.contains(propertyName)) {
							mergePropsList.remove(propertyName);
						}
						if(!defaultPropsList.contains(propertyName)) {
				            defaultPropsList.add(propertyName);	
						}
					}
				 	
					// if the property value is given, add it to the template properties
					if(isNotEmpty(propertyValue)) 
					{
						// make sure that the existing property is not a user type property
	                    if(mergePropsList.contains(propertyName)) {
	                    	CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.usertypepropertymessage", new String[] { propertyName }) + '\n');
	                        return;
	                    }
	                    templateProperties.put(propertyName, new String[] { propertyValue });
					}

				}
		        
			// If both encrypt and decrypt are given, encrypt takes effect and decrypt is ignored.
			if(shouldEncode) 
			{
				if (!encodedPropsList.contains(propertyName)){
			    	encodedPropsList.add(propertyName);
				} 
			}
			else if(shouldDecode) 
			{
				if(encodedPropsList.contains(propertyName)){
			        encodedPropsList.remove(propertyName);
				} 
			}

            // delete existing properties and add them back with the modifications
		    templateProperties.remove(TYPE_DEFAULT);
			templateProperties.put(TYPE_DEFAULT, (String[])defaultPropsList.toArray(new String[0]));	
			templateProperties.remove(TYPE_MERGE);
			templateProperties.put(TYPE_MERGE, (String[])mergePropsList.toArray(new String[0]));
			templateProperties.remove(TYPE_ENCODED);
			templateProperties.put(TYPE_ENCODED, (String[])encodedPropsList.toArray(new String[0]));
					                  
			// Only the call arguments are prepared here. The call itself is made after both
			// branches, so it is shared with the configuration case.
			method = "setTemplateProperties";
	    	params=new Object[2];
		    params[0]=templateName;
		    params[1]=templateProperties;
		    signature=new String[2];
		    signature[0]="java.lang.String";
		    signature[1]="java.util.Map";
				
				
		}
		 // set the new value of a property in a configuration
		 else if(isNotEmpty(configName) && (isNotEmpty(propertyValue)) &&  isPropertyOfConfiguration(propertyName, dn, configName)) {
			if (!hasSSOAdapterService(dn)) {
	             CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.dnSSOServiceNotEnabled"));
	             return;
	         }

             Map configProperties = getConfigProperties(dn, configName);
					  
			 if(isNotEmpty(propertyType) || shouldEncode || shouldDecode) {

				 String baseTemplateNameValue[] = (String[])configProperties.get(TYPE_CONFIG_DESC);
		         String baseTemplateName = baseTemplateNameValue[0];
				CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.templateleveloperation", new String[] {baseTemplateName}));
				 return;									             
		   }
							             		              
			  // Every entry is copied and only the named one is replaced, as a single-element
			  // array. The cast expects every configuration value to be a String array.
			  HashMap newConfigProps = new HashMap(configProperties.size());
			  for (Iterator itr = configProperties.keySet().iterator(); itr.hasNext();)
			  {										 
				  Object key = itr.next();				 
				  String[] values = (String[])configProperties.get(key);
		          if(key.equals(propertyName)) {
						values = new String[] {propertyValue};
		          }
				  newConfigProps.put(key, values);
		       }
									  
		     method = "setConfigurationProperties";
		     params=new Object[3];
		     params[0]=dn;
		     params[1]=configName;
		     params[2]=newConfigProps;
		     signature=new String[3];
		     signature[0]="java.lang.String";
		     signature[1]="java.lang.String";
		     signature[2]="java.util.Map";												  
          }
				else {
				        CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.propertyOrTemplateIncorrect"));
						return;	
				}
						  	 
              // This single call serves both the template and the configuration branch. Every
              // other path through this block has already returned.
              invokeMethod(method, params, signature);
				
			}
			
			// delete-ssoadapter-property command
            if (subcommandName.trim().equalsIgnoreCase(COMMAND_DELETE_SSOADAPTER_PROPERTY)) {
                String propertyName = getOption(OPT_NAME);
                String templateName = getOption(OPT_TEMPLATE);
								
				List templates = getTemplateNames();
				if (!templates.contains(templateName)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.templateNotFound"));
					return;
				}
				
				// The template is rebuilt in a fresh map. Default and merge are always written,
				// even when empty, but encoded is written only while it still has names, so
				// deleting the last encoded property drops that key entirely.
				Map modifiedTemplateProperties = new HashMap();
                Map templateProperties = getTemplateProperties(templateName);
                String defaultProperties[] = (String[])templateProperties.get(TYPE_DEFAULT);
                List defaultPropsList = ((defaultProperties != null)?new ArrayList(Arrays.asList(defaultProperties)):Collections.EMPTY_LIST);
               
                String mergeProperties[] = (String[])templateProperties.get(TYPE_MERGE);
                List mergePropsList = ((mergeProperties != null)?new ArrayList(Arrays.asList(mergeProperties)):Collections.EMPTY_LIST);
                
                String encodedProperties[] = (String[])templateProperties.get(TYPE_ENCODED);
                List encodedPropsList = ((encodedProperties != null)?new ArrayList(Arrays.asList(encodedProperties)):Collections.EMPTY_LIST);
	   		
				if(defaultPropsList.contains(propertyName))
				{
					defaultPropsList.remove(propertyName);
				}
				// toArray with a String[0] argument yields a String array, the same form the type
				// keys hold elsewhere.
				modifiedTemplateProperties.put(TYPE_DEFAULT, defaultPropsList.toArray(new String[0]));
				
				if(mergePropsList.contains(propertyName))
				{
					mergePropsList.remove(propertyName);
				}
				modifiedTemplateProperties.put(TYPE_MERGE, mergePropsList.toArray(new String[0]));
				
				if(encodedPropsList.contains(propertyName))
				{
					encodedPropsList.remove(propertyName);
				}
				if(!encodedPropsList.isEmpty()){
				modifiedTemplateProperties.put(TYPE_ENCODED, encodedPropsList.toArray(new String[0]));
				}
			
							
				// The property's value entry is dropped along with its type memberships.
				if(templateProperties.keySet().contains(propertyName)){
					templateProperties.remove(propertyName);
				}	
				
				// The type keys are stripped from the fetched map before putAll. Otherwise the
				// untouched default, merge and encoded arrays would overwrite the edited ones
				// already placed in modifiedTemplateProperties.
				templateProperties.remove(TYPE_DEFAULT);
			    templateProperties.remove(TYPE_MERGE);
			    templateProperties.remove(TYPE_ENCODED);
				// putAll runs last so that the remaining value entries sit beside the edited type
				// lists.
				modifiedTemplateProperties.putAll(templateProperties);
			    method = "setTemplateProperties";
	    		params=new Object[2];
		    	params[0]=templateName;
		    	params[1]=modifiedTemplateProperties;
		    	signature=new String[2];
		    	signature[0]="java.lang.String";
		    	signature[1]="java.util.Map";

                invokeMethod(method, params, signature);
            }
            if (subcommandName.trim().equalsIgnoreCase(COMMAND_CREATE_SSOADAPTER_AUTHLESS)) {
                String authlessUserDN = getOption(OPT_VALUE);

                List authorizedAuthless = getAuthlessDN();
                if (authorizedAuthless.contains(authlessUserDN)) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.authlessDNAlreadyPresent"));
                    return;
                }
                
                // The list read from the attribute is changed in place and then written back as a
                // whole. The duplicate test above uses exact, case-sensitive string equality.
                authorizedAuthless.add(authlessUserDN);
                // set all the authorized authless users
                setAuthlessDN(authorizedAuthless);
            }
            if (subcommandName.trim().equalsIgnoreCase(COMMAND_GET_SSOADAPTER_AUTHLESS)) {
                List authorizedAuthless = getAuthlessDN();
                if (authorizedAuthless.isEmpty()) {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.noauthlessDNFound"));
                }
                else {
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.subcommand.ssoadapter.authlessdn.label") + " " + authorizedAuthless);
                }
            }
            if (subcommandName.trim().equalsIgnoreCase(COMMAND_DELETE_SSOADAPTER_AUTHLESS)) {
                String authlessUserDN = getOption(OPT_VALUE);

                List authorizedAuthless = getAuthlessDN();
                if (!authorizedAuthless.contains(authlessUserDN)) {
                    // The missing DN is passed as the message token so the output names it.
                    CLILogger.getInstance().printMessage('\n' + getLocalizedString("psadmin.error.subcommand.ssoadapter.authlessDNNotFound", new String[] {authlessUserDN}));
                    return;
                }
                
                authorizedAuthless.remove(authlessUserDN);
                // set all the authorized authless users
                setAuthlessDN(authorizedAuthless);
            }
            // add an extra new line
            CLILogger.getInstance().printMessage("\n");

        }
        finally{
            // The finally block runs on every early return and on every exception thrown after the
            // connection attempt.
            closeMBeanServerConnection();
        }
    }
    
    /**
     * Gets all the auhtorized authless users
     * @return a collection with all the authorised authless users
     */
    private List getAuthlessDN() throws CommandException {
        String attributeName = "AuthorizedAuthlessUsers";
        // For a read, only the attribute name is used; the null value is never sent.
        Object retValue = invokeMethod(new Attribute(attributeName, null), COMMAND_GET);
        return (List)retValue;
    }
    
    /**
     * Sets all the authorized authless users based on the passed list
     * @param authlessDN the all the authorized authless users
     */
    private void setAuthlessDN(List authlessDN) throws CommandException {
        String attributeName = "AuthorizedAuthlessUsers";
        Attribute attribute = new Attribute(attributeName, authlessDN);     
        invokeMethod(attribute, COMMAND_SET);
    }
    
    /**
     * Gets all the properties and the property types of a template
     * @param templateName the template name
     * @return Map the map containing all the properties and the property types
     */
    private Map getTemplateProperties(String templateName) throws CommandException {
        String method = "getTemplateProperties";
    	Object[] params=new Object[1];
    	params[0]=templateName;
    	String[] signature=new String[1];
    	signature[0]="java.lang.String";
        Object retValue = invokeMethod(method, params, signature);
        return (Map)retValue; 
    }
    
    /**
     * Checks if the property is one of the properties of the template
     * @param propertyName the property name
     * @param templateName the template name
     * @return true if the property is one of the properties of the template else false
     */
    private boolean isPropertyOfTemplate(String propertyName, String templateName) throws CommandException {
        // The property counts as present if it is a value key, a default name or a merge name. An
        // unknown template always gives false.
        List templateNames = getTemplateNames();
        if (templateNames.contains(templateName)) {
            
            Map templateProperties = getTemplateProperties(templateName);
			if (templateProperties.keySet().contains(propertyName)) {
                return true;
            }
            
            String defaultProperties[] = (String[])templateProperties.get(TYPE_DEFAULT);
            List defaultPropsList = ((defaultProperties != null)?new ArrayList(Arrays.asList(defaultProperties)):Collections.EMPTY_LIST);
            if (defaultPropsList.contains(propertyName)) {
                return true;
            }

		    String mergeProperties[] = (String[])templateProperties.get(TYPE_MERGE);
            List mergePropsList = ((mergeProperties != null)?new ArrayList(Arrays.asList(mergeProperties)):Collections.EMPTY_LIST);
			if (mergePropsList.contains(propertyName)) {
                return true;
            }
            
        }
        return false;
    }
    
    /**
     * Gets all the properties and the property types of a configuration
     * @param dn the configuration DN
     * @param configName the configuration name
     * @return Map the map containing all the properties and the property types
     */
    private Map getConfigProperties(String dn, String configName) throws CommandException {
        String method = "getConfigurationProperties";
    	Object[] params=new Object[2];
    	params[0]=dn;
    	params[1]=configName;
    	String[] signature=new String[2];
    	signature[0]="java.lang.String";
    	signature[1]="java.lang.String";
        Object retValue = invokeMethod(method, params, signature);
        return (Map)retValue; 
    }
    
    /**
     * Checks if the property is one of the properties of the configuration
     * @param propertyName the property name
     * @param dn the configuration DN
     * @param configName the configuration name
     * @return true if the property is one of the property of the configuration else false
     */
    private boolean isPropertyOfConfiguration(String propertyName, String dn, String configName) throws CommandException {
        // Only the configuration's own keys are checked, not the defaults of its base template.
        Map configNames = getConfigNamesByDn(dn);
        if (configNames.containsKey(configName)) {
           
    		Map configProperties = getConfigProperties(dn, configName);
			if (configProperties.keySet().contains(propertyName)) {
				return true;
			}
        }
	    return false;
    }
    
    /**
     * Gets all the template names
     * @return collection of strings representing all the template names
     */
    private List getTemplateNames() throws CommandException {
        String attributeName = "TemplateNames";
        Object returnValue = invokeMethod(new Attribute(attributeName, null), COMMAND_GET);  
        List templates = (List)returnValue;
        return templates;
    }	
    
    /**
     * Gets all the configuration names under a DN
     * @param dn the dn whose configurations need to be fetched
     * @return map containing configuration names
     */
    private Map getConfigNamesByDn(String dn) throws CommandException {
        String method = "getConfigurationNamesByDn";
    	Object[] params=new Object[1];
    	params[0]=dn;
    	String[] signature=new String[1];
    	signature[0]="java.lang.String";
        Object configurations = invokeMethod(method, params, signature);
        return (Map)configurations;
    }
    
    /**
     * Gets the property value string based on the property
     * @param propertyValue the property object
     * @return the property value string
     */
    private String getPropertyValue(Object propertyValue) {
        String value = "";
        //if property is of type string
        if (propertyValue != null) {
            if (propertyValue instanceof String) {
                value = (String)propertyValue;
            }
            else if (propertyValue instanceof String[]) {   // if property is of type string array
                String[] propValues = (String[])propertyValue;
                // This uses the same comma join as the template printer, so {"x", "y"} becomes
                // "x,y".
                for(int i=0; i<propValues.length; i++) {
                    value = value + propValues[i] + ",";
                }
                if (value.length() > 0) {
                    value = value.substring(0, value.length()-1);
                }
            } 
        }
        // A null, unrecognised or blank value is shown as the localized empty label.
        if (isEmpty(value)) {
            value = getLocalizedString(LABEL_EMPTY);
        }
        return value;
    }
    
    /** 
     * Check if the SSO AdapterService under this dn.
     */
    private boolean hasSSOAdapterService(String dn) throws CommandException {
        // A blank DN counts as having the service, so every caller's check passes and the DN is
        // sent on unchanged.
        if(isEmpty(dn)) {
            return true;
        }
        String method = "hasSSOAdapterService";
    	Object[] params=new Object[1];
    	params[0]=dn;
    	String[] signature=new String[1];
    	signature[0]="java.lang.String";
        Object obj = invokeMethod(method, params, signature);
        // The reply must be a Boolean, which is unboxed here.
        return ((Boolean)obj).booleanValue();
    }
    
     /**
     * Determines if the given string is not empty
     * @param str the given string
     * @return true is the given string is not empty, else false
     */
    private boolean isNotEmpty(String str) {
        // Null and whitespace-only strings both count as empty.
        return !(str == null || str.trim().length() == 0);
    }
    
    /**
     * Determines if the given string is empty
     * @param str the given string
     * @return true is the given string is empty, else false
     */
    private boolean isEmpty(String str) {
        return (str == null || str.trim().length() == 0);
    }
    
    /**
     * Get the ObjectName for this Command.
     */
    private ObjectName getObjName() throws CommandException {
        ObjectName objName = null;
        try {
            // Both entries use addFirst, so the path ends up as ["ssoadapter", domainId], not the
            // order in which they were added.
            LinkedList path = new LinkedList();
            path.addFirst(getDomainId());
            path.addFirst("ssoadapter");
            objName =
                    AdminClientUtil.getResourceMBeanObjectName(
                    "PortalDomain.SSOAdapter", // Resource Type
                    path
                    );
            return objName;
        }
        catch (MalformedObjectNameException mle) {
            logger.log(Level.SEVERE,"MalformedObjectNameException: ",mle);
            throw new CommandException(getLocalizedString("error.psadmin.object.name"), null);
        }
        
    }
    /**
     * It will get or set the attribute.
     *
     * @param attribute the attribute to get or set
     * @param commandType type of commands i.e, GET or SET
     * @return returnValue
     * @throws CommandException
     */
    private Object invokeMethod(Attribute attribute, String commandType) throws CommandException {
        Object returnValue = null;
        String method = "";

        try {
            ObjectName objName = getObjName();
            // A command type other than GET or SET makes no server call and returns null.
            if (commandType.equals(COMMAND_GET)) {  // invoke getAttribute method
                method = "getAttribute";
                String attributeName = attribute.getName();
                // This uses the connection field, which runCommand must have set before any
                // attribute access.
                returnValue =  (Object)msc.getAttribute(objName, attributeName);
            }
            else if (commandType.equals(COMMAND_SET)) { // invoke setAttribute method
                method = "setAttribute";
                msc.setAttribute(objName, attribute);
            }
            return returnValue;
        }
        catch (InstanceNotFoundException ie) {
            logger.log(Level.SEVERE,"InstanceNotFoundException: ",ie);
            throw new CommandException(getLocalizedString("error.psadmin.mbean.instance.not.found", new Object[] {method}), null);
        }
        catch (MBeanException me) {
            // The cast expects the server to wrap a PSMBeanException. Its error key and tokens
            // become the localized message.
            PSMBeanException pme = (PSMBeanException)me.getTargetException() ;
            logger.log(Level.SEVERE,"MBeanException: ",me);
            throw new CommandException(getLocalizedString(pme.getErrorKey(),pme.getTokens()));
        }
        catch(CommandException ce) {
            logger.log(Level.SEVERE,"CommandException: ",ce);
            throw ce;
        }
        catch(Exception ex) {
            logger.log(Level.SEVERE,"Exception: ",ex);
            throw new CommandException(getLocalizedString("error.psadmin.command.failed"), null);
        }
        
    }
    
    /**
     * It will invoke the method .
     *
     * @param method name of the method
     * @param params parameters of the method
     * @param signature signature of the parameters
     * @return returnValue
     * @throws CommandException
     */
    private Object invokeMethod(String method, Object[] params, String[] signature) throws CommandException {

        Object returnValue = null;
        try {
            // create the Server connection for each call
            MBeanServerConnection msc =
                    getMBeanServerConnection(getUserId(), getPassword(), getHost());
            ObjectName objName = getObjName();
        
            returnValue = msc.invoke(objName,method, params, signature);
            // The close runs only after a successful invoke. Every exception path skips it.
            closeMBeanServerConnection();
            return returnValue;
        }
        catch (InstanceNotFoundException ie) {
            logger.log(Level.SEVERE,"InstanceNotFoundException: ",ie);
            throw new CommandException(getLocalizedString("error.psadmin.mbean.instance.not.found", new Object[] {method}), null);
        }
        catch (MBeanException me) {
            PSMBeanException pme = (PSMBeanException)me.getTargetException() ;
            logger.log(Level.SEVERE,"MBeanException: ", me);
            throw new CommandException(getLocalizedString(pme.getErrorKey(),pme.getTokens()));
        }
        catch(CommandException ce) {
            logger.log(Level.SEVERE,"CommandException: ",ce);
            throw ce;
        }
        catch(Exception ex) {
            logger.log(Level.SEVERE,"Exception: ",ex);
            throw new CommandException(getLocalizedString("error.psadmin.command.failed"), null);
        }
        
    }
    
    
    
}
