/*
 * Supplies fixed, in-code rule lists through the DataSource getters, so rewriting can run without
 * a rules file. Each getter returns one of the constant arrays below, except for the JavaScript
 * system-variable and "DJS" variable and function-parameter lists, which are returned as new empty
 * arrays.
 */
package migration.modules.rules;

public class TestDataSource implements DataSource {
    
    /**
     * Each entry holds three space-separated fields, the first starting with "/".
     */
    public static final String [] SAMPLE_APPLET_ARRAY = {
	"/NetMailServlet NetMail.class *",
	"/NetFileApplet rp.class *",
	"/NetletConfig SServer.class configURL"
    };
    
    public static final String [] SAMPLE_ATTRIBUTE_ARRAY = {
	"/ATTRNetMailServlet val1 *",
	"/ATTRNetFileApplet val2 *",
	"/ATTRNetletConfig val3 *"
    };

    /**
     * The entries hold space-separated fields ending in a comma-separated list, with "*" used as a
     * wildcard in some fields. The first entry keeps extra spaces inside its list.
     */
    public static final String [] SAMPLE_FORM_ARRAY = {
	"/some_dir/some.html * * url1,     url3, url4",
	"*/some.html * * url1, url3, url4",
	"/some_dir/* * * url1, url3, url4",
	"* form1 * url1, url3, url4",
	"* form2 * none",
	"* form* * url1, url3, url4",
	"* * iplanet* url1, url3, url4",
	"* * iplanet1 url1",
	"* * *3 url3, url4",
	"* * iplanet2 *|*|none",
	"* * iplanet* *|*|*| url2"
    };
    
    public static final String [] SAMPLE_JS_TOKEN_ARRAY = {
	"onAbort",
	"onBlur",
	"onChange",
	"onClick",
	"onDblClick",
	"onError",
	"onFocus",
	"onKeyDown",
	"onKeyPress",
	"onKeyUp",
	"onLoad",
	"onMouseDown",
	"onMouseMove",
	"onMouseOut",
	"onMouseOver",
	"onMouseUp",
	"onReset",
	"onSelect",
	"onSubmit",
	"onUnload"
    };

    public static final String[] SAMPLE_JS_VARIABLES_SIMPLE = {
        "imgsrc",
        "location.href",
        "_fr.location",
        "mf.location",
        "parent.location",
        "self.location",
        "g_szUserBase",
        "g_szPublicFolderUrl",
        "g_szExWebDir",
        "szViewClassURL",
        "g_szVirtualRoot",
        "g_szBaseURL",
        "g_szURL"
    };

    public static final String[] SAMPLE_JS_EXPRESSION_VARIABLE_ARRAY = {
        "location",
        "surf_form_URL"
    };

    public static final String[] SAMPLE_JS_DHTML_VARIABLE_ARRAY = {
        "__inbox__",
        "__drafts__",
        "__sent__",
        "__all__",
        "__calendar__",
        "__todo__",
        "__meetings__",
        "__trash__",
        "__discuss__",
        "__search__",
        "__arrow__"
    };

    /**
     * Each entry has the form name:flags, with one "y" per listed parameter; for example,
     * "netletConfigOpen:y,y" has two.
     */
    public static final String[] SAMPLE_JS_SIMPLE_FUNCTION_ARRAY = {
	"openURL:y",
	"openAppURL:y",
	"openNewWindow:y",
	"parent.openNewWindow:y",
	"window.open:y",
	"netletConfigOpen:y,y",
	"netletWinOpen:y"
    };

    /**
     * This is the same array object as SAMPLE_JS_SIMPLE_FUNCTION_ARRAY, so both getters return one
     * shared instance.
     */
    public static final String[] SAMPLE_JS_EXPRESSION_FUNCTION_ARRAY = SAMPLE_JS_SIMPLE_FUNCTION_ARRAY;

    public static final String[] SAMPLE_JS_DHTML_FUNCTION_ARRAY = {
        "document.write:y",
        "document.writeln:y"
    };

    /**
     * There is nothing to load, so the constructor holds no state and every instance behaves the
     * same.
     */
    public TestDataSource() {
    }
		
    /**
       * Returns the sample string array containing the appletparamvalues
     */
    public String[] getHTMLAppletData() {
	// These constants are final references, but their elements can still be changed by a caller
	// through the returned array, and such a change is then seen by every instance.
	return SAMPLE_APPLET_ARRAY;
    }
    

    
    /**
       * Returns the sample string array containing the form values
     */
    public String[] getHTMLFormData() {
	return SAMPLE_FORM_ARRAY;
    }

    /**
       * Returns the sample string array containing the format:-- 
       *    <tag>:<attribute>
     */
    public String[] getHTMLAttributeData() {
	return SAMPLE_ATTRIBUTE_ARRAY;
    }
    
    /**
       * Returns the sample string array containing the format:-- 
       *    <tag>:<attribute>
     */
    public String[] getXMLAttributeData() {
	// XXX: this does not look right
	return SAMPLE_ATTRIBUTE_ARRAY;
    }
    
    /**
       * Returns the sample string array containing the format:-- 
       *    <tag>:<attribute>
     */
    public String[] getXMLTextStringData() {
	// XXX: this does not look right
	return SAMPLE_ATTRIBUTE_ARRAY;
    }

    /**
       * Returns the sample string array containing "JavaScript tokens"
     */
     public String[] getHTMLJSTokenData() {
	return SAMPLE_JS_TOKEN_ARRAY;
    }

    public String[] getJSURLVariablesData() {
	return SAMPLE_JS_VARIABLES_SIMPLE;
    }

    public String[] getJSExpressionVariablesData() {
	return SAMPLE_JS_EXPRESSION_VARIABLE_ARRAY;
    }

    public String[] getJSDHTMLVariablesData() {
	return SAMPLE_JS_DHTML_VARIABLE_ARRAY;
    }

    public String[] getJSURLFunctionParamsData() {
	return SAMPLE_JS_SIMPLE_FUNCTION_ARRAY;
    }

    public String[] getJSExpressionFunctionParamsData() {
	return SAMPLE_JS_EXPRESSION_FUNCTION_ARRAY;
    }

    public String[] getJSDHTMLFunctionParamsData() {
	return SAMPLE_JS_DHTML_FUNCTION_ARRAY;
    }

    public String[] getJSDJSVariablesData() {
	// A new empty array is made on each call, so callers get a length-zero array here instead of
	// null.
	return new String[0];
    }

    public String[] getJSDJSFunctionParamsData() {
	return new String[0];
    }

    public String[] getJSSystemVariablesData() {
       return new String[0];
    }

}
