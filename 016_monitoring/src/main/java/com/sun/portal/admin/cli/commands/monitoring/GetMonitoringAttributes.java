/*
 * Implements a monitoring CLI command that finds MBeans matching an object-name pattern and prints
 * their readable attributes. Each attribute is flattened into dotted names and filtered by a
 * regular expression. runCommand reads the options into CLIInput, connects, and calls
 * getMBeanAttributes, which queries the matching names and calls
 * getAttributeNameValues(ObjectName) for each MBean. That method checks each attribute's declared
 * type and sends it to overloaded helpers that recursively expand arrays, CompositeData and
 * TabularData into a sorted TreeMap of leaf paths to values. The connection is closed in a finally
 * block, but only if connect returned.
 */
package com.sun.portal.admin.cli.commands.monitoring;

import com.sun.enterprise.cli.framework.CLILogger;
import com.sun.enterprise.cli.framework.CommandException;
import com.sun.enterprise.cli.framework.CommandValidationException;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.ArrayType;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularType;

public class GetMonitoringAttributes extends MonitoringBaseCommand {
    /**
     * Lazily filled cache for the Object class, used as the element type when an array element
     * class named by the MBean cannot be loaded; it is set through classForName on the first such
     * failure.
     */
    static Class objectClass;

    /**
     * Recursively flattens a value into leaf entries keyed by dotted index paths: a non-array
     * becomes one entry under the prefix, and each array element recurses with ".index" appended.
     * For example, prefix "A" and int[][]{{1,2},{3}} give A.0.0=1, A.0.1=2 and A.1.0=3.
     */
    private Map getAttributeNameValues(String attributeNamePrefix,
                                       Object array) {
	Map result = new TreeMap();
        int arrayLength = 0;
	try {
	    // Array.getLength throws IllegalArgumentException for any non-array argument, and that is
	    // how leaves are told apart from nested arrays.
	    arrayLength = Array.getLength(array);
	} catch (IllegalArgumentException iae) {
            // Not an array: store the value itself as a leaf; return.
	    result.put(attributeNamePrefix, array);
            return result;
	}

	for (int j = 0; j < arrayLength; j++) {
	    result.putAll(getAttributeNameValues(attributeNamePrefix + "." + j,
                                                 Array.get(array, j)));
	}
	return result;
    }

    /**
     * Entry point for array values with a known dimension and element class. It records each
     * level's length by following the first element down, then expands the outer level by index
     * through the two-argument overload, which walks the deeper levels itself.
     */
    private Map getAttributeNameValues(String attributeName,
                                       int dimension, Object array,
                                       Class arrayElementType) {
	Map      result = new TreeMap();
	int[]    dimensions = new int[dimension];
	Object[] arrayObjects = new Object[dimension];

	dimensions[0] = Array.getLength(array);
	arrayObjects[0] = Array.get(array, 0);
	for (int i = 1; i < dimension; i++) {
	    dimensions[i] = Array.getLength(arrayObjects[i - 1]);
	    arrayObjects[i] = Array.get(arrayObjects[i - 1], 0);
	}

	Object arrayInner = Array.newInstance(arrayElementType, dimensions);
	arrayInner = array;

	// Only the outer length drives this loop; inner arrays of different lengths are still walked
	// fully, because the recursive helper reads each sub-array's own length.
	for (int i = 0; i < dimensions[0]; i++) {
	    result.putAll(getAttributeNameValues(attributeName + "." + i,
						 Array.get(arrayInner, i)));
	}
	return result;
    }

    /**
     * Flattens one CompositeData into "attributeName.itemName" entries, choosing how to expand
     * each item by its OpenType: arrays go through the dimensioned overload, nested composites and
     * tables recurse, and simple values become leaves. Items of any other OpenType produce no
     * entry.
     */
    private Map getAttributeNameValues(String attributeName,
				       CompositeData compositeData) {
	Map result = new TreeMap();
	CompositeType compositeType = compositeData.getCompositeType();
	Set itemNames = compositeType.keySet();
	Iterator iterator = itemNames.iterator();

	while (iterator.hasNext()) {
            String itemName = (String) iterator.next();
            OpenType itemType = compositeType.getType(itemName);
            Object itemValue = compositeData.get(itemName);

            if (itemType instanceof ArrayType) {
                ArrayType arrayType = (ArrayType) itemType;
                int dimension = arrayType.getDimension();
                String className = arrayType.getClassName();
                // An ArrayType class name is a JVM array descriptor, so the character after the
                // leading '[' characters gives the element kind; for "[[I" the dimension is 2 and
                // substring(2, 3) is "I", which maps to int.class below.
                String elementType = className.substring(dimension,
							 dimension + 1);
		if (elementType.equals("B")) {
		    result.putAll(getAttributeNameValues(attributeName + "." +
							 itemName,
							 dimension,
							 itemValue,
							 byte.class));
		} else if (elementType.equals("C")) {
		    result.putAll(getAttributeNameValues(attributeName + "." +
							 itemName,
							 dimension,
							 itemValue,
							 char.class));
		} else if (elementType.equals("D")) {
		    result.putAll(getAttributeNameValues(attributeName + "." +
							 itemName,
							 dimension,
							 itemValue,
							 double.class));
		} else if (elementType.equals("F")) {
		    result.putAll(getAttributeNameValues(attributeName + "." +
							 itemName,
							 dimension,
							 itemValue,
							 float.class));
		} else if (elementType.equals("I")) {
		    result.putAll(getAttributeNameValues(attributeName + "." +
							 itemName,
							 dimension,
							 itemValue,
							 int.class));
		} else if (elementType.equals("J")) {
		    result.putAll(getAttributeNameValues(attributeName + "." +
							 itemName,
							 dimension,
							 itemValue,
							 long.class));
		} else if (elementType.equals("L")) {
		    try {
			// For object arrays the whole descriptor, such as "[Ljava.lang.String;", is passed to
			// Class.forName, which loads the array class itself.
			Class arrayElementClass = Class.forName(className);
			result.putAll(getAttributeNameValues(attributeName +
							     "." + itemName,
							     dimension,
							     itemValue,
							     arrayElementClass));
		    } catch (ClassNotFoundException cnfe) {
			// When that class cannot be loaded, Object is used instead and is cached in
			// objectClass.
			result.putAll(getAttributeNameValues(attributeName +
							     "." + itemName,
							     dimension, 
							     itemValue,
							     objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass));
		    }
		} else if (elementType.equals("S")) {
		    result.putAll(getAttributeNameValues(attributeName + "." +
							 itemName,
							 dimension,
							 itemValue,
							 short.class));
		} else if (elementType.equals("Z")) {
		    result.putAll(getAttributeNameValues(attributeName + "." +
							 itemName,
							 dimension,
							 itemValue,
							 boolean.class));
		}
            } else if (itemType instanceof CompositeType) {
		result.putAll(getAttributeNameValues(attributeName + "." +
						     itemName,
						     (CompositeData) itemValue));
            } else if (itemType instanceof SimpleType) {
		result.put(attributeName + "." + itemName, itemValue);
            } else if (itemType instanceof TabularType) {
		result.putAll(getAttributeNameValues(attributeName + "." +
						     itemName,
						     (TabularData) itemValue));
            }
        }

	return result;
    }

    /**
     * Produces one key segment for a table row's index value: a simple value contributes its
     * toString text, and any other open type contributes a fixed placeholder word.
     */
    private String getKeyValuesPrefix(OpenType openType, Object value) {
        if (openType instanceof ArrayType) {
            return "ArrayTypeKey";
        } else if (openType instanceof CompositeType) {
            return "CompositeTypeKey";
        } else if (openType instanceof SimpleType) {
            return value.toString();
        } else if (openType instanceof TabularType) {
            return "TabularTypeKey";
        }

        return "UnknownOpenType";
    }

    /**
     * Builds a row prefix by appending "." plus a segment for each index column, in the table's
     * index order; for index columns "name" and "id" with values "cpu" and 3, the result is
     * ".cpu.3".
     */
    private String getKeyValuesPrefix(List indexNames,
                                      CompositeData compositeData) {
        StringBuffer result = new StringBuffer();
        Iterator iterator = indexNames.iterator();

        while (iterator.hasNext()) {
            String itemName = (String) iterator.next();
            Object itemValue = compositeData.get(itemName);
            OpenType itemType =
                compositeData.getCompositeType().getType(itemName);

            result.append(".").append(getKeyValuesPrefix(itemType, itemValue));
        }

	return result.toString();
    }

    /**
     * Flattens a TabularData by giving each row a distinct prefix built from its index values and
     * then expanding the row as a composite. An attribute "Stats" with a row indexed by name "cpu"
     * gives keys such as "Stats.cpu.name" and "Stats.cpu.value", because the index columns are
     * also items of the row.
     */
    private Map getAttributeNameValues(String attributeName,
                                       TabularData tabularData) {
	Map result = new TreeMap();
	TabularType tabularType = tabularData.getTabularType();
	List indexNames = tabularType.getIndexNames();
	Collection rows = tabularData.values();
	Iterator iterator = rows.iterator();

	while (iterator.hasNext()) {
	    CompositeData row = (CompositeData) iterator.next();

	    result.putAll(getAttributeNameValues(attributeName +
						 getKeyValuesPrefix(indexNames,
								    row),
						 row));
	}

	return result;
    }

    // NOTE:  objectName CANNOT be an object name pattern
    protected Map getAttributeNameValues(ObjectName objectName)
	throws CommandException {
        // Collects every readable attribute of one MBean into a TreeMap, so the flattened keys
        // come back sorted by name for the printing code.
        Map result = new TreeMap();
        MBeanInfo mBeanInfo = null;

        try {
            // Failures while fetching MBeanInfo are passed to the base command's throwError.
            mBeanInfo = getCommandClient().getMBeanInfo(objectName);
	} catch (ReflectionException re) {
            throwError(re);
	} catch (IOException ioe) {
            throwError(ioe);
	} catch (InstanceNotFoundException infe) {
            throwError(infe);
	} catch (MBeanException mbe) {
            throwError(mbe);
	}

        MBeanAttributeInfo[] mBeanAttributeInfos = mBeanInfo.getAttributes();

        for (int i = 0; i < mBeanAttributeInfos.length; i++) {
            MBeanAttributeInfo mBeanAttributeInfo = mBeanAttributeInfos[i];

            // Attributes that are not readable are skipped, since getAttribute is the only access
            // used.
            if (mBeanAttributeInfo.isReadable()) {
                String attributeName = mBeanAttributeInfo.getName();
                String attributeType = mBeanAttributeInfo.getType();

                try {
                    // Type names starting with "[" are array descriptors, and lastIndexOf("[") + 1
                    // counts the brackets; for example, "[[J" gives dimension 2 and element code
                    // "J", which maps to long.class.
                    if (attributeType.startsWith("[")) {
			int dimension = attributeType.lastIndexOf("[") + 1;
                        Object itemValue =
                            getCommandClient().getAttribute(objectName,
							    attributeName);
                        String elementType =
			    attributeType.substring(dimension, dimension + 1);

			if (elementType.equals("B")) {
			    result.putAll(getAttributeNameValues(attributeName,
								 dimension,
								 itemValue,
								 byte.class));
			} else if (elementType.equals("C")) {
			    result.putAll(getAttributeNameValues(attributeName,
								 dimension,
								 itemValue,
								 char.class));
			} else if (elementType.equals("D")) {
			    result.putAll(getAttributeNameValues(attributeName,
								 dimension,
								 itemValue,
								 double.class));
			} else if (elementType.equals("F")) {
			    result.putAll(getAttributeNameValues(attributeName,
								 dimension,
								 itemValue,
								 float.class));
			} else if (elementType.equals("I")) {
			    result.putAll(getAttributeNameValues(attributeName,
								 dimension,
								 itemValue,
								 int.class));
			} else if (elementType.equals("J")) {
			    result.putAll(getAttributeNameValues(attributeName,
								 dimension,
								 itemValue,
								 long.class));
			} else if (elementType.equals("L")) {
			    // Strips the leading "L" and the trailing ";" from the descriptor so Class.forName
			    // gets a plain class name: "[Ljava.lang.String;" gives "java.lang.String". Here
			    // the element class is loaded, not the array class as in the composite path.
			    String arrayElementType =
				attributeType.substring(dimension + 1,
							attributeType.length() -
							";".length());
			    try {
				Class arrayElementClass =
				    Class.forName(arrayElementType);
				result.putAll(getAttributeNameValues(attributeName,
								     dimension,
								     itemValue,
								     arrayElementClass));
			    } catch (ClassNotFoundException cnfe) {
				result.putAll(getAttributeNameValues(attributeName,
								     dimension, 
								     itemValue,
								     objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass));
			    }
			} else if (elementType.equals("S")) {
			    result.putAll(getAttributeNameValues(attributeName,
								 dimension,
								 itemValue,
								 short.class));
			} else if (elementType.equals("Z")) {
			    result.putAll(getAttributeNameValues(attributeName,
								 dimension,
								 itemValue,
								 boolean.class));
			}
                    } else if (attributeType.equals("javax.management.openmbean.CompositeData")) {
			CompositeData compositeData =
			    (CompositeData) getCommandClient().getAttribute(objectName,
									    attributeName);
			result.putAll(getAttributeNameValues(attributeName,
							     compositeData));
                    } else if (attributeType.equals("javax.management.openmbean.TabularData")) {
			TabularData tabularData =
			    (TabularData) getCommandClient().getAttribute(objectName,
									  attributeName);
			result.putAll(getAttributeNameValues(attributeName,
							     tabularData));
		    } else {
                        Object value =
                            getCommandClient().getAttribute(objectName,
							    attributeName);
			result.put(attributeName, value);
		    }
                } catch (Throwable t) {
                    System.err.println(objectName);
                    System.err.println(getLocalizedString("monitoring.warning.could.not.get.attribute",
							  new Object[] {attributeName}));
		}
	    }
	}

	return result;
    }

    // NOTE:  objectName CANNOT be an object name pattern
    private StringBuffer getMBeanAttributes(ObjectName objectName,
					    Pattern attributeNamePattern)
	throws CommandException {
	// Renders one MBean's flattened attributes as tab-indented "name = value" lines, each preceded
	// by a line separator. Only names that the pattern matches in full (matches, not find) are
	// kept, and they appear in the TreeMap's sorted order.
	StringBuffer sb = new StringBuffer();
	Map nameValues = getAttributeNameValues(objectName);
	Set names = nameValues.keySet();
	Iterator iterator = names.iterator();

	while (iterator.hasNext()) {
	    String name = (String) iterator.next();
	    Matcher matcher = attributeNamePattern.matcher(name);

	    if (matcher.matches()) {
		sb.append(LINE_SEPARATOR).append("\t").append(name).append(" = ").append(nameValues.get(name));
	    }
	}

	// When nothing matched, a localized notice is written in the same indented form, so every
	// MBean header is followed by at least one line.
	if (sb.length() == 0) {
	    sb.append(LINE_SEPARATOR).append("\t").append(getMessage("monitoring.no.mbean.attributes.found", null));
	}

	return sb;
    }


    /**
     * Builds the object-name pattern and the attribute regex from the options, queries the
     * matching MBean names and assembles the whole report. Each MBean gets its object name on a
     * line, followed by its attribute lines.
     */
    private String getMBeanAttributes(CLIInput cliInput)
        throws CommandException {
        StringBuffer sb = new StringBuffer();
        ObjectName onPattern = getObjectNamePattern(cliInput.objectName,
						    cliInput.type,
						    cliInput.nameProperties);
	Pattern attributeNamePattern =
	    getAttributeNamePattern(cliInput.attributeNameRegExp);

	if (cliInput.verbose) {
	    CLILogger.getInstance().printMessage(getMessage("monitoring.querying.mbean.object.names.with.pattern", new Object[] {onPattern}));
	    CLILogger.getInstance().printMessage(getMessage("monitoring.filtering.mbean.attribute.names.with.pattern", new Object[] {attributeNamePattern}));
	}

	Set objectNames = null;

	try {
	    objectNames = getCommandClient().queryNames(onPattern, null);
	} catch (ReflectionException re) {
            throwError(re);
	} catch (IOException ioe) {
            throwError(ioe);
	} catch (InstanceNotFoundException infe) {
            throwError(infe);
	} catch (MBeanException mbe) {
            throwError(mbe);
	}

	// An empty query result yields one localized message instead of a report.
	if (objectNames.isEmpty()) {
	    sb.append(getMessage("monitoring.no.mbeans.found", null));
	} else {
	    Iterator iterator = objectNames.iterator();
	    ObjectName on = null;

	    while (iterator.hasNext()) {
		on = (ObjectName) iterator.next();

		// In interactive mode voteForContinue is asked about each MBean, and a negative answer
		// skips that MBean entirely.
		if (cliInput.interactive && !voteForContinue(on)) {
		    continue;
		}

		// The separator goes only between blocks, so the output does not start with an empty line.
		if (sb.length() != 0) {
		    sb.append(LINE_SEPARATOR);
		}

		sb.append(on);
		sb.append(getMBeanAttributes(on, attributeNamePattern));
	    }
	}

        return sb.toString();
    }

    /**
     * Echoes the raw option values in verbose mode only; it runs before the connection is made.
     */
    private void printCLIInput(CLIInput cliInput) {
        if (cliInput.verbose) {
            CLILogger.getInstance().printMessage(getMessage("monitoring.mbean.object.name.pattern", new Object[] {cliInput.objectName}));
            CLILogger.getInstance().printMessage(getMessage("monitoring.mbean.type", new Object[] {cliInput.type}));
            CLILogger.getInstance().printMessage(getMessage("monitoring.mbean.name.properties", new Object[] {cliInput.nameProperties}));
            CLILogger.getInstance().printMessage(getMessage("monitoring.attribute.name.regexp", new Object[] {cliInput.attributeNameRegExp}));
        }
    }

    /**
     * Steps run in this order: gearUp, reading the options, connect, then query and print.
     * connected becomes true only after connect returns, so the finally block disconnects only an
     * established connection, and by then cliInput is always non-null.
     */
    public void runCommand()
        throws CommandValidationException, CommandException {
        CLIInput cliInput = null;
        Boolean connected = Boolean.FALSE;

        try {
	    gearUp();
            cliInput = new CLIInput();
            printCLIInput(cliInput);
            connect(cliInput.verbose);
            connected = Boolean.valueOf(true);
            String output = getMBeanAttributes(cliInput);
            CLILogger.getInstance().printMessage(output);
        } finally {
            if (connected.booleanValue()) {
                disconnect(cliInput.verbose);
            }
        }
    }

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so it can
     * be used inside an expression without handling a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Holds the command's options and operand, read once in the constructor through the base
     * command's getOption and getBooleanOption. Only the first operand is kept, as the
     * attribute-name regex; with no operands it stays null.
     */
    private class CLIInput {
        public boolean interactive = false;
        public String nameProperties = null;
        public String objectName = null;
        public String type = null;
        public boolean verbose = false;
        public String attributeNameRegExp = null;

        CLIInput() {
            interactive = getBooleanOption("interactive");
            nameProperties = getOption("name-properties");
            objectName = getOption("object-name");
            type = getOption("type");
            verbose = getBooleanOption("verbose");

            String[] operandValues = getOperandValues();

            if (operandValues != null) {
                attributeNameRegExp = operandValues[0];
            }
        }
    }
}
