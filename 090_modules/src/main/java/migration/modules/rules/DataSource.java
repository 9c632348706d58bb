package migration.modules.rules;

/**
 * The <code>DataSource</code> interface represents the source of the
 * data used to create instances of <code>Rule</code> class.
 * This would be implemented by a data source specific ads class. AT
 * present only weak rule files from ids is the only datasource.
 *
 */
public interface DataSource {
    /**
     * Returns array of text strings representing the Applet details.
     * @return applet related details in DataSource implemented format for
     applet tag
     */
    String[] getHTMLAppletData();

    /**
     * Returns array of text strings representing the Form details.
     * @return array of text strings representing the Form details.
     */
    String[] getHTMLFormData();

    /**
     * Returns array of text strings representing the JS Token details.
     * @return array of text strings representing the Dynamic JS details.
     */
    String[] getHTMLJSTokenData();

    /**
     * Return a list of text strings representing the attribute details.
     * @return attribute related details in DataSource implemented format for
     * attribute tag.
     */
    String[] getHTMLAttributeData();

    /**
     * Returns array representing URL type JavaScript variables.
     * @return array of text strings representing the URL type variables
        of JavaScript details as in the data souce
     */
    String[] getJSURLVariablesData();

    /**
     * Returns array representing Expression type JavaScript variables.
     * @return array of text strings representing the Expression type
        variables of JavaScript details as in the data souce
     */
    String[] getJSExpressionVariablesData();

    /**
     * Returns array representing DHTML  type JavaScript variables.
     * @return array of text strings representing the DHTML type variables
        of JavaScript details as in the data souce
     */
    String[] getJSDHTMLVariablesData();

    /**
     * Returns array representing DJS  type JavaScript variables.
     * @return array of text strings representing the DJS type variables
        of JavaScript details as in the data souce
     */
    String[] getJSDJSVariablesData();

    /**
     * Returns array representing System  type JavaScript variables.
     * @return array of text strings representing the System type variables
        of JavaScript details as in the data souce
     */
    String[] getJSSystemVariablesData();

    /**
     * Returns array representing URL type JavaScript function params.
     * @return array of text strings representing the URL type function params
        of JavaScript details as in the data souce
     */
    String[] getJSURLFunctionParamsData();

    /**
     * Returns array representing Expression type JavaScript function params.
     * @return array of text strings representing the Expression type function
        params of JavaScript details as in the data souce
     */
    String[] getJSExpressionFunctionParamsData();

    /**
     * Returns array representing DHTML type JavaScript function params.
     * @return array of text strings representing the DHTML type function
        params of JavaScript details as in the data souce
     */
    String[] getJSDHTMLFunctionParamsData();

    /**
     * Returns array representing DJS type JavaScript function params.
     * @return array of text strings representing the DJS type function
        params of JavaScript details as in the data souce
     */
    String[] getJSDJSFunctionParamsData();

    /**
     * Returns array of text strings representing the XML Attribute details.
     * @return array of text strings representing the XML Attribute details.
     */
    String[] getXMLAttributeData();

    /**
     * Returns array of text strings representing the XML TextString details.
     * @return array of text strings representing the XML TextString details.
     */
    String[] getXMLTextStringData();
}
