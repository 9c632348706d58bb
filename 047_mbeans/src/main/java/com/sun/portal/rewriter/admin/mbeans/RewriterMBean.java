package com.sun.portal.rewriter.admin.mbeans;

import com.sun.portal.admin.common.PSMBeanException;

import java.util.Set;

/**
 * Public Interface for the MBean representing the Rewriter
 *
 */
public interface RewriterMBean {
    
    /**
     * Gets the list of rule set names
     *
     * @return returns the list of rule set names.
     */
    public Set listRules()
        throws PSMBeanException;
    
    /**
     * Displays the rule set (as xml string) identified by the RuleSetID.
     *
     * @param RuleSetID Identifier for the Rule Set
     * @return the XML String representing the RuleSet
     */
    public String displayRule(String RuleSetID)throws PSMBeanException;

    /**
     * Stores a new rule set given as an XML string.
     *
     * @param XMLRuleSet representing the rule set to be stored.
     * @return true if the ruleset was stored; otherwise an
     * exception is thrown.
     */
    public Boolean storeRule(String XMLRuleSet) throws PSMBeanException;
    
    /**
     * Removes the rule set identified by the RuleSetID.
     *
     * @param RuleSetID Identifier for the Rule Set
     * @return true if the ruleSet was removed; otherwise an
     * exception is thrown.
     */
    public Boolean removeRule(String RuleSetID)throws PSMBeanException;
    
    /**
     * Modifies an existing rule set given as an XML string.
     *
     * @param XMLRuleSet representing the rule set to be stored
     * @return true if the ruleset was stored; otherwise an
     * exception is thrown.
     */
    public Boolean setRule(String XMLRuleSet) throws PSMBeanException;
    
}
