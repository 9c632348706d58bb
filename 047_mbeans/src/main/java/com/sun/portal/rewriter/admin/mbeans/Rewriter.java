/*
 * Administers rewriter rule sets through a management bean. Each public operation first calls
 * getConfig with the admin server's token, which rebuilds the shared RuleSetManager over an
 * IDSAMEDataService and reloads the service's global sub-configuration. The operation then lists,
 * reads, stores or deletes rule sets through that manager. Expected conditions such as a missing,
 * duplicate or empty rule set are reported as a PSMBeanException with a specific error key. XML
 * errors are turned into keys by processException, and other failures are logged at INFO and
 * reported as the unknown-error key.
 */
package com.sun.portal.rewriter.admin.mbeans;

import com.iplanet.sso.SSOToken;
import com.sun.identity.sm.ServiceConfig;
import com.sun.identity.sm.ServiceConfigManager;
import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.admin.server.AdminServerUtil;
import com.sun.portal.admin.server.mbeans.PSResource;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.rewriter.rom.InvalidXMLException;
import com.sun.portal.rewriter.rom.RuleSetManager;
import com.sun.portal.rewriter.services.idsame.IDSAMEDataService;
import com.sun.portal.rewriter.util.Constants;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Class which provides the utilities to administer the rule set contexts 
 * in Portal Server. The RulesXMLStringSet and the RuleSeID is given to iDSAME
 * with the operation (set/delete .. etc)
 *
 */
public class Rewriter extends PSResource implements RewriterMBean
{
    private static final String SERVICE_NAME = "SunPortalRewriterService";
    private static final String SERVICE_SCHEMA_NAME = "SunPortalRewriterGlobal";
    private static final String ATTRIBUTE_NAME = "sunPortalRewriterRuleset";
    private static final String SUBCONFIG_ID="SunPortalRewriterRuleSets";
   
    /**
     * Set by getConfig at the start of every operation, so it reflects the configuration as of the
     * latest call rather than construction time.
     */
    private ServiceConfig config;
    private ServiceConfigManager configManager;
    /**
     * Replaced on every getConfig call and read right after it, so it stays null on an instance
     * built with the no-argument constructor until the first operation runs.
     */
    public RuleSetManager rulesetManager;
    private static Logger _logger = PortalLogger.getLogger(Rewriter.class);

    /** 
     * Creates a new instance of Rewriter 
     */
    public Rewriter() {
        config=null;
    }

    /** 
     * Creates a new instance of Rewriter
     */
    public Rewriter(SSOToken aSSOToken) {
        // If loading fails, getConfig has already logged the cause and the exception is dropped
        // here, so construction still succeeds with config left null; every operation loads its
        // own configuration again anyway.
        try {
            config = getConfig(aSSOToken);
        } catch(PSMBeanException ex) {
        }
    }
    
    /**
     * The manager is created before the service lookup, so rulesetManager is replaced even when
     * the lookup that follows fails; any exception, checked or not, is logged and turned into the
     * unknown-error key.
     */
    private ServiceConfig getConfig(SSOToken aSSOToken) 
            throws PSMBeanException {      
        try {
            rulesetManager = new RuleSetManager(new IDSAMEDataService(aSSOToken));
            configManager = new ServiceConfigManager(
                    SERVICE_NAME, aSSOToken);
            ServiceConfig gConfig = configManager.getGlobalConfig(null);
            // The global configuration holds the rewriter data as a sub-configuration named by
            // SERVICE_SCHEMA_NAME.
            return gConfig.getSubConfig(
                    SERVICE_SCHEMA_NAME);
        } catch (Exception ex) {
            _logger.log(Level.INFO, "PSRW_CSPR_ADM_MBEANS000", ex);
            throw new PSMBeanException("psadmin.error.rewriter.unknownerror");
        }
    }

    /**
     * Gets the list of rule set names
     *
     * @return a list of rule set names
     */
    public Set listRules() throws PSMBeanException {
        config=getConfig(AdminServerUtil.getSSOToken());
        try{
            Set rules = rulesetManager.getRuleSetNames();
            // The array is built only to test for emptiness, so a store with no rule sets yields
            // the norulesetsfound error instead of an empty set.
            String []listOfRules =(String []) rules.toArray(Constants.EMPTY_STRING_ARRAY);
            if(listOfRules.length== 0){
                throw new PSMBeanException("psadmin.error.rewriter.norulesetsfound");
           
            }
            return rules;
        } catch (PSMBeanException bex){
            // Rethrown as is so that the specific key set above is not replaced by the general
            // unknown-error handler below.
            throw bex;
        } catch (Exception ex) {
            _logger.log(Level.INFO, "PSRW_CSPR_ADM_MBEANS000", ex);
            throw new PSMBeanException("psadmin.error.rewriter.unknownerror");
        } 
    }

    /**
     * Gets the RulesXMLString Set for a given RuleSetID
     * 
     * @param RuleSetID
     * @return the XML String representing the RuleSet        
     */
    public String displayRule(String RuleSetID)
            throws PSMBeanException {
        config=getConfig(AdminServerUtil.getSSOToken());
        try{
            // The XML is fetched before the membership test; a name that is listed but has no XML
            // gives rulesetxmlmissing, while an unlisted name gives doesntexists whatever retrieve
            // returned.
            String xmlString = rulesetManager.retrieve(RuleSetID);
            Set rules = rulesetManager.getRuleSetNames();
            if(rules.contains(RuleSetID)){
                if (xmlString==null){
                    throw new PSMBeanException("psadmin.error.rewriter.rulesetxmlmissing");
                }else{
                    return xmlString;
                }
            } else {
                throw new PSMBeanException("psadmin.error.rewriter.doesntexists");
            }
            
        } catch (PSMBeanException bex){
            _logger.log(Level.INFO, "PSRW_CSPR_ADM_MBEANS000", bex);
            // Only the error key is carried into the new exception, which drops the original's
            // parameters and stack trace.
            throw new PSMBeanException(bex.getErrorKey());
        }         
        
    }
    /**
     * Adds a new RuleSet to the list of existing RuleSets 
     * based on the RuleSetXMLString given
     *
     * @param aRuleSetXMLString the XML String representing the RuleSet
     * @return true if the rule set was stored; otherwise an
     *               exception is thrown.
     *        
     */
    public Boolean storeRule(String aRuleSetXMLString)
            throws PSMBeanException{
        config=getConfig(AdminServerUtil.getSSOToken());
        // Blank or whitespace-only input is rejected before the manager is used; a null argument
        // fails here with a NullPointerException.
        if(aRuleSetXMLString.trim().length()==0){
            throw new PSMBeanException("psadmin.error.rewriter.xmlcontentinvalid");
        }
        try{
            // A non-null id means a matching rule set already exists, so storeRule refuses to
            // overwrite it; setRule applies the opposite test.
            String matchid = rulesetManager.matchesWithID(aRuleSetXMLString);
            if(matchid!=null){
                throw new PSMBeanException("psadmin.error.rewriter.alreadyexists");
            }else{
                rulesetManager.store(aRuleSetXMLString);
                return Boolean.TRUE;
            }
        } catch (PSMBeanException bex){
            _logger.log(Level.INFO, "PSRW_CSPR_ADM_MBEANS000", bex);
            throw new PSMBeanException(bex.getErrorKey());
        } catch (InvalidXMLException iex) {
            _logger.log(Level.INFO, "PSRW_CSPR_ADM_MBEANS000", iex);
            processException(iex);
            // processException throws on every path of its switch, so this return only satisfies
            // the declared return type.
            return Boolean.TRUE;
        }        
    }

    /**
     * Removes the RuleSet identified by the given RuleSetID.
     *
     * @param RuleSetID the rule set identifier
     * @return true if the rule set was removed; otherwise an
     *               exception is thrown.
     *        
     */
    public Boolean removeRule(String RuleSetID)
            throws PSMBeanException{
        // This method has no handler, so exceptions from the manager other than PSMBeanException
        // reach the caller unchanged.
        config=getConfig(AdminServerUtil.getSSOToken());
        String result = null;
        Set rules = rulesetManager.getRuleSetNames();
        if(rules.contains(RuleSetID)){
            // A null result from delete is reported as rulesetxmlmissing below, even though the
            // name was listed.
            result = rulesetManager.delete(RuleSetID);
        }else{
            throw new PSMBeanException("psadmin.error.rewriter.doesntexists");
        }
        if (result!=null){
            return Boolean.TRUE;
        }else{
            throw new PSMBeanException("psadmin.error.rewriter.rulesetxmlmissing");
        }        
    }    
    /**
     * Modifies an existing RuleSet 
     * based on the RuleSetXMLString given
     *
     * @param aRuleSetXMLString the XML String representing the RuleSet
     * @return true if the rule set was stored; otherwise an
     *               exception is thrown.
     *        
     */
    public Boolean setRule(String aRuleSetXMLString)
            throws PSMBeanException{
        // Unlike storeRule, there is no blank-string check, so empty input goes straight to
        // matchesWithID and any failure there ends in a handler below.
        config=getConfig(AdminServerUtil.getSSOToken());
        try{
            String matchid = rulesetManager.matchesWithID(aRuleSetXMLString);
            if(matchid==null){
                throw new PSMBeanException("psadmin.error.rewriter.doesntexists");
            }else {
                // Store overwrites the existing rule set whose id matched, which is why a null
                // match is rejected first.
                rulesetManager.store(aRuleSetXMLString);
                return Boolean.TRUE;
            }
        } catch (PSMBeanException bex){
            _logger.log(Level.INFO, "PSRW_CSPR_ADM_MBEANS000", bex);
            throw new PSMBeanException(bex.getErrorKey());
        } catch (InvalidXMLException iex) {
            _logger.log(Level.INFO, "PSRW_CSPR_ADM_MBEANS000", iex);
            processException(iex);
            return Boolean.TRUE;
        }catch (Exception ex){
            _logger.log(Level.INFO, "PSRW_CSPR_ADM_MBEANS000", ex);
            throw new PSMBeanException("psadmin.error.rewriter.unknownerror");
        }        
    }  
    /**
     * Maps the locale id of an InvalidXMLException to a PSMBeanException.
     */
    protected void processException(InvalidXMLException ixe)throws PSMBeanException{
        // Locale ids 1001 to 1004 each map to their own message key, and any other id gets the
        // general error key; every branch throws, so this method never returns normally.
        int excode = ixe.getLocaleID();
        Throwable cause = ixe.getCause();
        switch (excode){
            case 1001:{
                 // SAXParseException is tested before SAXException because it is a subclass, so
                 // reversing the order would lose the line and column details.
                 if ((cause != null) && cause instanceof SAXParseException) {
                    SAXParseException spe = (SAXParseException)cause;
                    Object[] params = {new Integer(spe.getLineNumber()).toString(),
                                       new Integer(spe.getColumnNumber()).toString(),
                                       spe.getMessage()};
                    throw new PSMBeanException("psadmin.error.rewriter.saxparseerr.msg",params);
                 } else if ((cause != null) && cause instanceof SAXException) {
                    SAXException se = (SAXException)cause;
                    Object[] params={se.getMessage()};
                    throw new PSMBeanException("psadmin.error.rewriter.saxerr.msg",params);
                 } else {
                     throw new PSMBeanException("psadmin.error.rewriter.generr.msg");
                 }
            }
            case 1002:{
                throw  new PSMBeanException("psadmin.error.rewriter.keyerr.msg");
            } 
            case 1003:{
                throw new PSMBeanException("psadmin.error.rewriter.reptagerr.msg");
            }

            case 1004:{
                // The exception's error info becomes the single message parameter for this key.
                Object[] params={ixe.getErrorInfo()};
                throw new PSMBeanException("psadmin.error.rewriter.invalididerr.msg",params);
            }
            default:
                throw new PSMBeanException("psadmin.error.rewriter.generr.msg");                
                
        }
        
    }       

}
