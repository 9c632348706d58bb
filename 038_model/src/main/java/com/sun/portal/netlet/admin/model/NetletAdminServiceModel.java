/*
 * Declares what a Netlet service admin page reads and writes: the cipher list and rules values
 * with their row indexes, the rule count and label key, the properties and help URLs, and
 * processing and storing of tab data.
 */
package com.sun.portal.netlet.admin.model;

import com.iplanet.am.console.service.model.SMDataModel;

import java.util.Map;
import java.util.Set;

public interface NetletAdminServiceModel extends SMDataModel  {

    public Set getNetletCipherList();

    public int getNetletCipherListIndex();

    public Set getNetletRules();

    public int getNetletRulesIndex();

    public int getNetletRulesCount();

    public String getNetletRulesI18NKey();

    public String getPropsUrl();

    public String getHelpUrl(String key);

    public void process();

    public void store(int currentTabIndex, Map parameterMap);
}
