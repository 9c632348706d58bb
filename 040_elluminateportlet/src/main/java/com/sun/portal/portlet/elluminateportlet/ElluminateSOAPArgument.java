package com.sun.portal.portlet.elluminateportlet;

/**
 * Holds one name, value and type triple as plain strings. Nothing is checked, so null or empty
 * values are kept and returned unchanged.
 */
public class ElluminateSOAPArgument {


    /**
     * Name for SOAP Argument
     */
    private String arg_name;
    /**
     * Value for SOAP Argument
     */
    private String arg_value;
    /**
     * Type of SOAP Argument
     */
    private String arg_type;


    public ElluminateSOAPArgument(String a_name, String a_value, String a_type) {
        arg_name = a_name;
        arg_value = a_value;
        arg_type = a_type;
    }

    /**
     * Get value for Argument name
     */
    public String getArgName() {
        return arg_name;
    }

    /**
     * Get value for Argument value
     */
    public String getArgValue() {
        return arg_value;
    }

    /**
     * Get value for Argument type
     */
    public String getArgType() {
        return arg_type;
    }

    /**
     * Setters change this instance in place, so every holder of the same object sees the new
     * value.
     */
    public void setArgName(String a_name) {
        this.arg_name = a_name;
    }

    public void setArgValue(String a_value) {
        this.arg_value = a_value;
    }

    public void setArgType(String a_type) {
        this.arg_type = a_type;
    }
}
