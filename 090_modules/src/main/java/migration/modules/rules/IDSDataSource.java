/*
 * Loads URL-rewriting rule lists from an XML rules file and serves them to callers through the
 * DataSource getters. The constructor registers element-name-to-class mappings on a WebtopParser,
 * parses the file into a Component, then walks its attributes. Each attribute whose name contains
 * one of the known suffixes has its value list copied into the matching static String array. Every
 * getter just returns one of those arrays, so a getter called before any constructor has run, or
 * for a suffix the file never supplied, returns null. Because the arrays are static, all instances
 * share them, and the most recent successful constructor call decides their contents.
 */
package migration.modules.rules;

import com.iplanet.portalserver.parser.WebtopParser;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.Vector;

import migration.modules.ldap.Attribute;
import migration.modules.ldap.Component;

public class IDSDataSource implements DataSource {

    /**
     * Attribute list of the last parsed Component, kept in a static field so that every instance
     * sees the most recent parse.
     */
    static Vector attrs;

    /**
     * The rule arrays below are static and shared by all instances. A constructor replaces an
     * array only when it finds a matching attribute with a non-null value list, so arrays it does
     * not match keep whatever an earlier constructor stored, or stay null.
     */
    public static String APPLET_PARAM_ARRAY[];
    public static String ATTRIBUTE_PARAM_ARRAY[];

    public static String FORM_ARRAY[];
    public static String JS_TOKEN_ARRAY[];
    public static String JS_VARIABLES_SIMPLE[];
    public static String JS_EXPRESSION_VARIABLE_ARRAY[];
    public static String JS_DHTML_VARIABLE_ARRAY[];
    public static String JS_DJS_VARIABLE_ARRAY[];

    public static String JS_SIMPLE_FUNCTION_ARRAY[];
    public static String JS_EXPRESSION_FUNCTION_ARRAY[];
    public static String JS_DHTML_FUNCTION_ARRAY[];
    public static String JS_DJS_FUNCTION_ARRAY[];

    public static String JS_SYSTEM_VARIABLE_ARRAY[];

    public static String XML_ATTRIBUTE_ARRAY[];
    public static String XML_TEXT_ARRAY[];


    // Read the rules from the given file and set them in variables
    public IDSDataSource(String filename) {
        try {
            // Every element name the rules file may contain is mapped to a class name before parse
            // is called, since the mappings must already be in place when parsing starts.
            WebtopParser parser = new WebtopParser();
            parser.register("iwt:Component", "migration.modules.ldap.Component");
            parser.register("iwt:Att", "migration.modules.ldap.Attribute");
            parser.register("iwt:Priv", "migration.modules.ldap.Privilege");
            // The bare names and their "iwt:" prefixed forms are all mapped to the same List
            // class, so files written with or without the prefix load alike.
            parser.register("Val", "migration.modules.ldap.List");
            parser.register("Dlst", "migration.modules.ldap.List");
            parser.register("Alst", "migration.modules.ldap.List");
            parser.register("CVal", "migration.modules.ldap.List");
            parser.register("Rperm", "migration.modules.ldap.List");
            parser.register("Wperm", "migration.modules.ldap.List");
            parser.register("iwt:Val", "migration.modules.ldap.List");
            parser.register("iwt:Dlst", "migration.modules.ldap.List");
            parser.register("iwt:Alst", "migration.modules.ldap.List");
            parser.register("iwt:CVal", "migration.modules.ldap.List");
            parser.register("iwt:Rperm", "migration.modules.ldap.List");
            parser.register("iwt:Wperm", "migration.modules.ldap.List");

            parser.register("Component", "com.sun.portal.psadmin.AppComponent");
            parser.register("Attributes", "com.iplanet.portalserver.parser.GenericNode");
            parser.register("Privileges", "com.iplanet.portalserver.parser.GenericNode");
            parser.register("Attribute", "com.sun.portal.psadmin.AppAttribute");
            parser.register("Privilege", "com.sun.portal.psadmin.AppPrivilege");

            // If the file cannot be opened, the exception goes to the outer catch and every rule
            // array keeps its earlier value.
            DataInputStream in = new DataInputStream(new FileInputStream(filename));
            Component component;
            try {
                // The parse result is cast to Component; a root of any other type throws
                // ClassCastException, which the outer catch handles the same way as a read
                // failure.
                component = (Component) parser.parse(in);
            } finally {
                // Closing in finally releases the file handle even when parsing throws.
                in.close();
            }
            String tmpString = new String();
            // This replaces the shared attrs vector from any earlier load before the rule arrays
            // are refilled.
            attrs = component.getAttributes();

            // Each attribute is tested against every suffix below, not just the first one that
            // matches. If two attributes match the same suffix, the later one's values overwrite
            // the earlier one's.
            for(int i=0; i < attrs.size();i++){
                String attrName = ((Attribute)attrs.elementAt(i)).name;

                // Matching uses indexOf, so the suffix may appear anywhere in the attribute name,
                // not only at its end.
                if( attrName.indexOf("AppletParamValues") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    // A null value list leaves the target array untouched, so the value it had
                    // before the attribute was seen is kept.
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        // The array is sized to the value list. For example, an attribute with
                        // three values yields a fresh String[3], filled in the list's order.
                        APPLET_PARAM_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                // Each element is stored through toString. A null element throws
                                // NullPointerException, which leaves this array partly filled and
                                // skips every later attribute.
                                APPLET_PARAM_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                // Any name containing "-JavaScriptTags" also contains "-Tags", so such an
                // attribute fills both ATTRIBUTE_PARAM_ARRAY and JS_TOKEN_ARRAY with its values.
                if( attrName.indexOf("-Tags") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        ATTRIBUTE_PARAM_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                ATTRIBUTE_PARAM_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                if( attrName.indexOf("-JavaScriptTags") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        JS_TOKEN_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                JS_TOKEN_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                // "-JavaScriptVariables" does not occur inside "-JavaScriptVariableConvert" or
                // "-JavaScriptVariableJavaScript", so those attributes do not reach this branch.
                if( attrName.indexOf("-JavaScriptVariables") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        JS_VARIABLES_SIMPLE = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                JS_VARIABLES_SIMPLE[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                if( attrName.indexOf("-JavaScriptVariableConvert") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        JS_EXPRESSION_VARIABLE_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                JS_EXPRESSION_VARIABLE_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                if( attrName.indexOf("-JavaScriptHTMLVariables") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        JS_DHTML_VARIABLE_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                JS_DHTML_VARIABLE_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                // "-JavaScriptHTMLVariables" contains "-JavaScriptHTML", so it is excluded here to
                // stop the variables attribute from also replacing the DHTML function array.
                if( ( attrName.indexOf("-JavaScriptHTML") >= 0) &&
                    ( attrName.indexOf("-JavaScriptHTMLVariables") < 0)
                  ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        JS_DHTML_FUNCTION_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                JS_DHTML_FUNCTION_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                if( attrName.indexOf("-JavaScriptFunctionParameterConvert") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        JS_EXPRESSION_FUNCTION_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                JS_EXPRESSION_FUNCTION_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                if( attrName.indexOf("-JavaScriptRewrite") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        JS_SIMPLE_FUNCTION_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                JS_SIMPLE_FUNCTION_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                // "-JavaScriptVariableConvert" is not a substring of
                // "-JavaScriptSystemVariableConvert", so a system-variable attribute fills only
                // JS_SYSTEM_VARIABLE_ARRAY.
                if( attrName.indexOf("-JavaScriptSystemVariableConvert") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        JS_SYSTEM_VARIABLE_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                JS_SYSTEM_VARIABLE_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                if( attrName.indexOf("-FormInputValues") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        FORM_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                FORM_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                if( attrName.indexOf("-XMLTextRewrite") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        XML_TEXT_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                XML_TEXT_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                if( attrName.indexOf("-XMLAttributeRewrite") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        XML_ATTRIBUTE_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                XML_ATTRIBUTE_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                // The ...Convert and ...JavaScript suffixes differ after "Variable" or
                // "FunctionParameter", so each of these attributes lands in exactly one of the
                // four arrays.
                if( attrName.indexOf("-JavaScriptVariableJavaScript") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        JS_DJS_VARIABLE_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                JS_DJS_VARIABLE_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }

                if( attrName.indexOf("-JavaScriptFunctionParameterJavaScript") >= 0 ){
                    Vector vallist = ((Attribute)attrs.elementAt(i)).vallist;
                    if(vallist!=null){
                        int vallistSize = vallist.size();
                        JS_DJS_FUNCTION_ARRAY = new String[vallistSize];
                        for(int j=0; j<vallistSize; j++){
                                JS_DJS_FUNCTION_ARRAY[j]=(String) vallist.elementAt(j).toString();
                        }
                    }
                }
            }
        }catch (Exception e) {
            // Any failure is only printed here. The constructor still returns normally, leaving
            // whatever arrays were filled before the failure.
            e.printStackTrace();
            System.out.println("Error reading rules");
        }
    }



    /**
     * Returns the string array containing the appletparamvalues
     * from the IDS
     */
    public String[] getHTMLAppletData() {
       // The shared static array is returned directly, not a copy, so a caller that changes its
       // elements changes them for every instance and every later caller.
       return APPLET_PARAM_ARRAY;
    }


    /**
     * Returns the string array containing the form values
     * from the IDS
     */
    public String[] getHTMLFormData() {
       return FORM_ARRAY;
    }

    /**
     * Returns the string array containing the format:--
     *    <tag>:<attribute>
     * The above corresponds to uri tags configured in the ids
     */
    public String[] getHTMLAttributeData() {
       return ATTRIBUTE_PARAM_ARRAY;
    }

    /**
     * Returns the string array containing the format:--
     *    <tag>:<attribute>
     * The above corresponds to uri tags configured in the ids
     */
    public String[] getXMLAttributeData() {
       return XML_ATTRIBUTE_ARRAY;
    }

    /**
     * Returns the string array containing the format:--
     *    <tag>:<attribute>
     * The above corresponds to uri tags configured in the ids
     */
    public String[] getXMLTextStringData() {
       return XML_TEXT_ARRAY;
    }


    /**
     * Returns the string array containing "JavaScript tokens"
     */
    public String[] getHTMLJSTokenData() {
       return JS_TOKEN_ARRAY;
    }

    /**
     * Like every getter here, this returns null when no loaded rules file had an attribute with
     * the matching suffix.
     */
    public String[] getJSURLVariablesData() {
       return JS_VARIABLES_SIMPLE;
    }

    public String[] getJSExpressionVariablesData() {
       return JS_EXPRESSION_VARIABLE_ARRAY;
    }

    public String[] getJSDHTMLVariablesData() {
       return JS_DHTML_VARIABLE_ARRAY;
    }

    public String[] getJSURLFunctionParamsData() {
       return JS_SIMPLE_FUNCTION_ARRAY;
    }

    public String[] getJSExpressionFunctionParamsData() {
       return JS_EXPRESSION_FUNCTION_ARRAY;
    }

    public String[] getJSDHTMLFunctionParamsData() {
       return JS_DHTML_FUNCTION_ARRAY;
    }

    public String[] getJSSystemVariablesData() {
       return JS_SYSTEM_VARIABLE_ARRAY;
    }

    public String[] getJSDJSVariablesData() {
       return JS_DJS_VARIABLE_ARRAY;
    }

    public String[] getJSDJSFunctionParamsData() {
       return JS_DJS_FUNCTION_ARRAY;
    }

    public static void main(String[] args) {
    }

}
