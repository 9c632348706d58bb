/*
 * Shared string constants that name XML schema simple types and the java.lang wrapper classes
 * matched with them.
 */
package com.sun.portal.providers.simplewebservice.util;

public interface SimpleWebServiceTypeConstants {

    // Different XML Simple Types. These appear as XS types in XSD Schemas.
	public static final String STRING = "string";
	public static final String INT = "int";
	/**
	 * Both "int" and "integer" are listed as type names, but only INT has a matching class-name
	 * constant below.
	 */
	public static final String INTEGER = "integer";
	public static final String FLOAT = "float";
	public static final String DOUBLE = "double";
	public static final String BOOLEAN = "boolean";
	public static final String LONG = "long";
	public static final String BYTE = "byte";
	public static final String SHORT = "short";
    
    // Mapping corresponding object types with simple xml data types.
    public static final String STRING_CLASSNAME = "java.lang.String";
    public static final String INT_CLASSNAME = "java.lang.Integer";
    public static final String FLOAT_CLASSNAME = "java.lang.Float";
    public static final String DOUBLE_CLASSNAME = "java.lang.Double";
    public static final String BOOLEAN_CLASSNAME = "java.lang.Boolean";
    public static final String LONG_CLASSNAME = "java.lang.Long";
    public static final String BYTE_CLASSNAME = "java.lang.Byte";
    public static final String SHORT_CLASSNAME = "java.lang.Short";
}
