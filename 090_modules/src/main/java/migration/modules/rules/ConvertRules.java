/*
 * Builds a rewriter RuleSet from rule strings supplied by a DataSource, and main writes it as XML
 * to a file. main wraps the first argument in an IDSDataSource and calls createRuleSet, which
 * builds the HTML, JavaScript and XML rule groups. Each group is assembled from named
 * DataRuleCollections, and each collection pulls one string array from the DataSource and parses
 * each string with StringHelper.tokenize into a ROM object. The parsers for attributes, applets,
 * text strings and functions return null for strings with too few tokens, and their collection
 * builders leave those entries out. All methods are static and share no state.
 */
package migration.modules.rules;

import com.sun.portal.rewriter.rom.DataRule;
import com.sun.portal.rewriter.rom.DataRuleCollection;
import com.sun.portal.rewriter.rom.RuleCollection;
import com.sun.portal.rewriter.rom.RuleSet;
import com.sun.portal.rewriter.rom.common.Attribute;
import com.sun.portal.rewriter.rom.common.AttributeRule;
import com.sun.portal.rewriter.rom.common.TagText;
import com.sun.portal.rewriter.rom.common.TagTextRule;
import com.sun.portal.rewriter.rom.html.Applet;
import com.sun.portal.rewriter.rom.html.AppletRule;
import com.sun.portal.rewriter.rom.html.Form;
import com.sun.portal.rewriter.rom.html.FormRule;
import com.sun.portal.rewriter.rom.html.HTMLRules;
import com.sun.portal.rewriter.rom.js.Function;
import com.sun.portal.rewriter.rom.js.FunctionRule;
import com.sun.portal.rewriter.rom.js.JSRules;
import com.sun.portal.rewriter.rom.js.Variable;
import com.sun.portal.rewriter.rom.js.VariableRule;
import com.sun.portal.rewriter.rom.xml.XMLRules;
import com.sun.portal.rewriter.util.StringHelper;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The <code>ConvertRules</code> converts weak rules to ROM-based rules.
 *
 */
public class ConvertRules {

    /**
     * Returns the RuleSet created by data source
     * @param dataSource the data source
     */
    public static RuleSet createRuleSet(DataSource dataSource) {
        // Any exception from the three group builders is printed and ends the process with status
        // 1, so callers never receive an exception from here; System.exit does not return, so the
        // null after the block is never actually returned.
        try {
            // The collections are passed in a fixed order: HTML, then JavaScript, then XML, under
            // the set name "idsruleset".
            return new RuleSet (
                   "idsruleset",
                   new RuleCollection[]{
                       createHTMLRules(dataSource),
                       createJSRules(dataSource),
                       createXMLRules(dataSource)
                   });
        } catch (Exception ex) {
            System.err.println("Error in creating the ruleset: "
                                + ex.getMessage());
            System.exit(1);
        }
        return null;
    }

    /**
     * Slots are filled in the order applet, form, attribute; the fourth slot is passed as null, so
     * no collection is supplied for it.
     */
    private static HTMLRules createHTMLRules(DataSource dataSource) throws Exception
    {
        return new HTMLRules(new DataRuleCollection[]{
                    createAppletRules(dataSource),
                    createFormRules(dataSource),
                    createAttributeRules(dataSource),
                    null
                });
    }

    /**
     * Attribute rules come first, then tag-text rules.
     */
    private static XMLRules createXMLRules(DataSource dataSource) throws Exception
    {
        return new XMLRules(new DataRuleCollection[]{
                    createXMLAttrRules(dataSource),
                    createXMLTextStringRules(dataSource)
            });
    }

    /**
     * Creates an JSRules.
     *
     * @return an object of type JSRules.
     */
    private static JSRules createJSRules(DataSource dataSource) throws Exception
    {
        // Variable rules come first, then function rules.
        return new JSRules(new DataRuleCollection[]{
                    createVariableRules(dataSource),
                    createFunctionRules(dataSource)
                });
    }

    /**
     * The HTML attribute array must be non-null here, because its length is read without a check;
     * entries that createAttribute rejects are skipped.
     */
    private static DataRuleCollection createAttributeRules(DataSource dataSource) {
        String attributes[] = dataSource.getHTMLAttributeData();

        List dataRuleList = new ArrayList(attributes.length);
        for(int i = 0; i < attributes.length; i++) {
            Attribute attribute = createAttribute(attributes[i]);
            if(attribute != null) {            
                dataRuleList.add(new AttributeRule(attribute));
            }
        }

        // The DJS token rules from getJSTokenRules are appended after the parsed attributes, so
        // both end up in the single "Attribute" collection.
        dataRuleList.addAll(getJSTokenRules(dataSource));

        // Passing a zero-length DataRule array makes toArray return an array of the right runtime
        // type, sized to the list.
        DataRule dataRules[] = (DataRule[]) dataRuleList.toArray(new DataRule[0]);
            
        return new DataRuleCollection("Attribute",
                                      dataRules);
    }

    /**
     * The applet array must be non-null, since its length is read directly; strings that
     * createApplet cannot parse are left out.
     */
    private static DataRuleCollection createAppletRules(DataSource dataSource) {
        String applets[] = dataSource.getHTMLAppletData();

        List dataRuleList = new ArrayList(applets.length);
        for(int i = 0; i < applets.length; i++) {
            Applet applet = createApplet(applets[i]);
            if(null != applet) {
                dataRuleList.add(new AppletRule(applet));
            }
        }
        DataRule dataRules[] = (DataRule[]) dataRuleList.toArray(new DataRule[0]);
        return new DataRuleCollection("Applet",
                                      dataRules);
    }
    
    /**
     * Create an Attribute.
     *
     * @param attributeString string representing an Attribute, separated
     * 	      by spaces(" ").
     * @return an Attribute object or null (if attributeString is not parsable)
     */
    private static Attribute createAttribute(String attributeString) {
        // The attribute string is split on spaces, for example "href * a" gives name "href", value
        // "*" and tag "a", and "href *" gives name "href", value "*" and an empty tag.
        String tokensFromAttrStr[] = StringHelper.tokenize(attributeString, " ", true);

        if(tokensFromAttrStr.length < 1) {
            //Invalid attribute string
            return null;
        }

        String attrName = tokensFromAttrStr[0];
        String attrValue;
        String tagName;

        if(tokensFromAttrStr.length < 2) {
            attrValue = "";
        } else {
            attrValue = tokensFromAttrStr[1];
        }

        // The tag is taken only when there are exactly three tokens; with four or more tokens the
        // tag stays empty and the extra tokens are ignored.
        if(tokensFromAttrStr.length == 3) {
            tagName = tokensFromAttrStr[2];
        } else {
            tagName = "";
        }

        // Every HTML attribute built here gets the type "URL", and the last argument is always
        // null.
        return new Attribute(attrName,
                             attrValue,
                             tagName,
                             "URL",
                             null);
    }

    /**
     * Works like createAttribute but splits on commas, so "src,*,img" gives name "src", value "*"
     * and tag "img"; again the tag is set only for exactly three tokens.
     */
    private static Attribute createXMLAttribute(String attributeString) {
        String tokensFromAttrStr[] = StringHelper.tokenize(attributeString, ",", true);

        if(tokensFromAttrStr.length < 1) {
            //Invalid attribute string
            return null;
        }

        String attrName = tokensFromAttrStr[0];
        String attrValue = new String();
        String tagName;

        if(tokensFromAttrStr.length < 2) {
            attrValue = "";
        } else {
            attrValue = tokensFromAttrStr[1];
        }

        if(tokensFromAttrStr.length == 3) {
            tagName = tokensFromAttrStr[2];
        } else {
            tagName = "";
        }

        return new Attribute(attrName,
                             attrValue,
                             tagName,
                             "URL",
                             null);
    }

    private static TagText createTextString(String attributeString) {
        // The text string is tokenized with the delimiter string ", "; the first token is the text
        // value.
        String tokensFromAttrStr[] = StringHelper.tokenize(attributeString, ", ", true);
        String tagName;

        if(tokensFromAttrStr.length < 1) {
            //Invalid string
            return null;
        }

        String value = tokensFromAttrStr[0];
        // The tag is taken only when there are exactly two tokens; one token, or three or more,
        // leaves the tag empty.
        if(tokensFromAttrStr.length == 2) {
            tagName = tokensFromAttrStr[1];
        } else {
            tagName = "";
        }

        return new TagText(value, tagName, null);
    }

    /**
     * Create an Applet.
     *
     * @param appletString string representing an Applet, separated
     * 	      by spaces(" ").
     * @return an Applet object or null (if appletString is not parsable)
     */
    private static Applet createApplet(String appletString) {
        // The "*" is glued onto the first word without a space, so "applet Foo code" becomes
        // "*applet Foo code". A one-character string is not prefixed.
        if(appletString.length() > 1 && (appletString.charAt(0) != '*')) {
            //Prefix the string with "*" when it does not start with one
            appletString = "*" + appletString;
        }

        String tokensFromAppletStr[] = StringHelper.tokenize(appletString, " ", true);

        // Fewer than three tokens cannot supply source tag, applet name and attribute, so null is
        // returned and createAppletRules drops the entry.
        if(tokensFromAppletStr.length < 3) {
            return null;
        }

        /**
	 * Begin from i = 0.  Look for the existence of the "*" in the beginning
	 * of the list, to represent checking of all attributes.
	 */
	String sourceTag = tokensFromAppletStr[0];
	// Tracing "*applet Foo code": the source tag is "*applet", the applet name is "Foo" and the
	// attribute is "code".
	String appletName = tokensFromAppletStr[1];
	String attrName = tokensFromAppletStr[2];
	String excludeFlag;

	// The exclude flag is read only when there are exactly four tokens; otherwise it is empty and
	// any tokens after the fourth are ignored.
	if(tokensFromAppletStr.length == 4) {
	    excludeFlag = tokensFromAppletStr[3];
	} else {
	    excludeFlag = "";
	}

	// The constructor takes the values in a different order from the tokens: name, attribute,
	// exclude flag, then source tag.
	return new Applet(appletName, attrName, excludeFlag, sourceTag);       
    }

    /**
     * Null and empty form strings are skipped before parsing; every remaining string is wrapped in
     * a FormRule around the result of createForm.
     */
    public static DataRuleCollection createFormRules(DataSource dataSource) {
        String forms[] = dataSource.getHTMLFormData();

        List dataRuleList = new ArrayList(forms.length);
        for(int i = 0; i < forms.length; i++) {
            if((forms[i] != null) && (forms[i].length() > 0)) {
                dataRuleList.add(new FormRule(createForm(forms[i])));
            }
        }
        DataRule dataRules[] = (DataRule[]) dataRuleList.toArray(new DataRule[0]);
        return new DataRuleCollection("Form",
                                      dataRules);
    }

    private static Form createForm(String formString) {
        // The same "*" prefixing as createApplet applies, so "A B C D E" becomes "*A B C D E".
        if(formString.length() > 1 && (formString.charAt(0) != '*')) {
            //Prefix the string with "*" when it does not start with one
            formString = "*" + formString;
        }
        // For "*A B C D E" the tag is "*A", the form name is "B", the action URL is "C", and "D"
        // and "E" are form elements.
        String tokensFromFormStr[] = StringHelper.tokenize(formString, " ", true);

        if(tokensFromFormStr.length < 3) {
            return null;
        }

        /**
	 * Begin from i = 0.  Look for the existence of the "*" in the beginning
	 * of the list, to represent checking of all attributes.
	 */
        String tagName = tokensFromFormStr[0];
        String formName = tokensFromFormStr[1];
        String actionUrl = tokensFromFormStr[2];
        StringBuffer formElements = new StringBuffer("");

        // From the fourth token onward, each token is appended with a trailing space, giving "D E
        // " in the example; exactly three tokens give an empty string.
        for(int i = 3; i < tokensFromFormStr.length; i++) {
            formElements.append(tokensFromFormStr[i]).append(" ");
        }

        return new Form(formName,
                        actionUrl,
                        formElements.toString(),
                        tagName);
    }
    
    /**
     * Unlike the HTML attribute builder, this accepts a null array and treats it as empty; null
     * and empty entries are skipped.
     */
    private static List getJSTokenRules(DataSource dataSource)
    {
        String DJSTokentData[] = dataSource.getHTMLJSTokenData();
        int DJSTokensNum = 0;

        if (DJSTokentData != null) {
            DJSTokensNum = DJSTokentData.length;
        }
        List attrRuleList = new ArrayList(DJSTokensNum);

        for (int i = 0; i < DJSTokensNum; i++) {
            if (DJSTokentData[i] != null &&  DJSTokentData[i].length() > 0){
                // Each token becomes an attribute of type "DJS" whose value and tag are null, in
                // contrast with the "URL" attributes parsed by createAttribute.
                attrRuleList.add(new AttributeRule(new Attribute(DJSTokentData[i],
                                                      null,
                                                      null,
                                                      "DJS",
                                                      null)));
            }
        }
        return attrRuleList;
    }

    private static DataRuleCollection createXMLAttrRules(DataSource dataSource)
    {
        // A null XML attribute array yields an empty collection; entries are parsed by the
        // comma-based createXMLAttribute.
        String xmlAttributeData[] = dataSource.getXMLAttributeData();
        int attrNum = 0;

        if (xmlAttributeData != null) {
            attrNum = xmlAttributeData.length;
        }
        List dataRuleList = new ArrayList(attrNum);
        for(int i = 0; i < attrNum; i++) {
            Attribute attribute = createXMLAttribute(xmlAttributeData[i]);
            if(attribute != null) {
                dataRuleList.add(new AttributeRule(attribute));
            }
        }
        DataRule dataRules[] = (DataRule[]) dataRuleList.toArray(new DataRule[0]);
        return new DataRuleCollection("Attribute",
                                      dataRules);
    }

    private static DataRuleCollection createXMLTextStringRules(DataSource dataSource)
    {
        // A null array yields an empty "TagText" collection; entries are parsed by
        // createTextString, and the ones it rejects are left out.
        String xmlTextStringData[] = dataSource.getXMLTextStringData();
        int textNum = 0;

        if (xmlTextStringData != null) {
            textNum = xmlTextStringData.length;
        }
        List dataRuleList = new ArrayList(textNum);
        for(int i = 0; i < textNum; i++) {
            TagText text = createTextString(xmlTextStringData[i]);
            if(text != null) {
                dataRuleList.add(new TagTextRule(text));
            }
        }
        DataRule dataRules[] = (DataRule[]) dataRuleList.toArray(new DataRule[0]);
        return new DataRuleCollection("TagText",
                                      dataRules);
    }

    /**
     * Returns the VariableRules as creatd out of details in datasource
     * @param ds  datasource implementation instance
     * @return VariablesRule objects representing the ids rules
     */
    private static DataRuleCollection createVariableRules(DataSource ds) {
        // createVariables turns a null array into an empty one, so Arrays.asList always gets an
        // array for the four fixed types.
        List urlVariableList =
              Arrays.asList(createVariables(ds.getJSURLVariablesData(),
                                            "URL"));
        List exprVariableList =
              Arrays.asList(createVariables(ds.getJSExpressionVariablesData(),
                                            "EXPRESSION"));
        List dhtmlVariableList =
              Arrays.asList(createVariables(ds.getJSDHTMLVariablesData(),
                                            "DHTML"));

        List dyVariableList = Arrays.asList(createVariables(ds.getJSDJSVariablesData(), "DJS"));
        List sysVariableList = null;
        // System variables are optional; the getter is called again here and at the addAll below,
        // so the data source must give the same nullness on each call.
        if (ds.getJSSystemVariablesData() != null) {
             sysVariableList =
              Arrays.asList(createVariables(ds.getJSSystemVariablesData(),
                                            "SYSTEM"));
        }

        // The final order is URL, EXPRESSION, DHTML, DJS, then SYSTEM, each group keeping its
        // source order.
        List variableList = new ArrayList();

        variableList.addAll(urlVariableList);
        variableList.addAll(exprVariableList);
        variableList.addAll(dhtmlVariableList);
        variableList.addAll(dyVariableList);
        if (ds.getJSSystemVariablesData() != null) {
            variableList.addAll(sysVariableList);
        }

        DataRule dataRules[] = (DataRule[]) variableList.toArray(new DataRule[0]);
        return new DataRuleCollection("Variable",
                                      dataRules);
    }

    /**
     * Creates Variables as VariableRules.
     * @param variables array of variable strings.
     * @param varType type of the variable
     * @return list of Variable rules
     */
    private static DataRule[] createVariables(String variables[], String varType) {
        // Each string is used whole as the variable name with no parsing, tagged with varType; a
        // null array gives a zero-length array rather than null.
        DataRule ruleArray[] = null;
        if (variables != null) {
            ArrayList ruleList = new ArrayList(variables.length);

            for (int i = 0; i < variables.length; i++) {
                VariableRule variableRule =
                        new VariableRule(new Variable(variables[i], varType, null));
                if (null != variableRule) {
                    ruleList.add(variableRule);
                }
            }
            ruleArray = (DataRule[])ruleList.toArray(new DataRule[0]);
        }
        else {
            ruleArray = new DataRule[0];
        }
        return ruleArray;
    }

    /**
     * Returns the FunctionRuleCollection as creatd out of details in datasource
     * @param ds  datasource implementation instance
     * @return FunctionRuleRule objects representing the ids rules
     */
    private static DataRuleCollection createFunctionRules(DataSource ds) {
        // Functions use the same four types as variables, with no SYSTEM group, and the order is
        // URL, EXPRESSION, DHTML, then DJS.
        List urlFunctionList =
              Arrays.asList(createFunctions(ds.getJSURLFunctionParamsData(),
                                            "URL"));
        List exprFunctionList =
              Arrays.asList(createFunctions(ds.getJSExpressionFunctionParamsData(),
                                            "EXPRESSION"));
        List dhtmlFunctionList =
              Arrays.asList(createFunctions(ds.getJSDHTMLFunctionParamsData(),
                                            "DHTML"));
        List dyFunctionList = Arrays.asList(createFunctions(ds.getJSDJSFunctionParamsData(), "DJS"));

        List functionList = new ArrayList();

        functionList.addAll(urlFunctionList);
        functionList.addAll(exprFunctionList);
        functionList.addAll(dhtmlFunctionList);
        functionList.addAll(dyFunctionList);

        DataRule dataRules[] = (DataRule[]) functionList.toArray(new DataRule[0]);
        return new DataRuleCollection("Function",
                                      dataRules);
    }

    /**
     * Creates Function as FunctionRules.
     * @param functions array of function strings.
     * @param functionType type of the function
     * @return list of DataRules representing functions
     */
    private static DataRule[] createFunctions(String functions[], String functionType) {
        // A null array is treated as zero functions, so the result is an empty array, never null.
        DataRule ruleArray[] = null;

        int functionsNum = 0;
        if (functions != null) {
            functionsNum = functions.length;
        }
        ArrayList ruleList = new ArrayList(functionsNum);

        for (int i = 0; i < functionsNum; i++) {
            DataRule functionRule =
                    createFunction(functionType, functions[i]);
            // Strings that createFunction rejects come back as null and are not added.
            if (null != functionRule) {
                ruleList.add(functionRule);
            }
        }

        ruleArray = (DataRule[])ruleList.toArray(new DataRule[0]);
        return ruleArray;
    }

    /**
     * Creates Function as FunctionRule.
     * @param functionType symbolic type of the function
     * @param functionString string representing a function of the related rule
     	      separated by ":"
     * @return a Function object or null (if functionString is not parsable)
     */
    private static DataRule createFunction(String functionType,
                                           String functionString) {
        // The string is split on ":", so "open:1" gives function name "open" and indices "1";
        // tokens after the second are ignored.
        String functionTokens[] = StringHelper.tokenize(functionString, ":", true);

        // A string without a second token has no indices, so null is returned and the caller skips
        // it.
        if(functionTokens.length < 2) {
            return null;
        }

        String functionName = functionTokens[0];
        String indices = functionTokens[1];

        return new FunctionRule(new Function(functionName, indices, functionType, null));
    }

    /**
     * At least one argument, the input file for IDSDataSource, is required, because args[0] is
     * read before any length check.
     */
    public static void main(String args[]) {
        String generatedRuleset = new String();
        String resultFilename = new String("outRuleSet.xml");
        String idsOutputFile = args[0];

        // A second argument names the output file; with one argument, or three or more, the name
        // stays "outRuleSet.xml".
        if(args.length == 2) {
            resultFilename = args[1];
        }
        if(args.length == 1) {
            resultFilename = "outRuleSet.xml";
        }

        try {
            // Any exception in this block, including from constructing IDSDataSource or from
            // toXML, is reported as a write error for resultFilename and exits with status 1.
            generatedRuleset = createRuleSet(new IDSDataSource(idsOutputFile)).toXML();
            if (generatedRuleset != null) {
                // The XML is encoded as UTF-8, and FileOutputStream without an append flag
                // replaces any existing file.
                OutputStreamWriter out =
                    new OutputStreamWriter(new FileOutputStream(resultFilename), "UTF-8");
                out.write(generatedRuleset);
                out.close();
            }
        } catch (Exception ex) {
            System.err.println("Error writing to specifed file: " + resultFilename);
            System.exit(1);
        }
    }
}
