/*
 * Translates a tree of address-book search terms into calls on a JPim address-entry filter. After
 * setAddressEntryItemFilter supplies the filter, compute walks the tree. Composite terms emit
 * OPEN, their children joined by the term's operator, and then CLOSE. Leaf terms map their
 * property name through SchemaElements and set the value by reflection on the filter's matching
 * setter. A text form of the same filter is built in a StringBuffer and printed.
 */
package com.sun.ssoadapter.ab.pim;

import com.lorrono.pim.PimFilterOperandType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;
import com.lorrono.pim.interfaces.PimFilter;
import com.sun.addressbook.ABSearchTerm;
import com.sun.addressbook.ABStoreException;

import java.lang.reflect.Method;

public class JPimABSearchTerm extends ABSearchTerm implements JPimABConstants
{
    /**
     * Only the term on which compute is called needs this; child terms write into the filter
     * passed down to them.
     */
    private PimAddressEntryItemFilter pimAEItemFilter = null;
    
    /**
     * Private codes for the parenthesis operands, distinct from the codes -1, 0, 1 and 2 that
     * setOperandOnFilter also accepts.
     */
    private static final int OPEN = 101;
    
    private static final int CLOSE = 102;

    public JPimABSearchTerm(String name, String value, boolean exact)
    {
	super(name, value, exact);
    }
    
    public JPimABSearchTerm(ABSearchTerm term, int Op) throws ABStoreException
    {
	super(term, Op);
    }
    
    public JPimABSearchTerm(ABSearchTerm[] terms, int Op) throws ABStoreException
    {
	super(terms, Op);
    }
    
    private SchemaElements schemaElements = new SchemaElements();
    
    
    public void setAddressEntryItemFilter(PimAddressEntryItemFilter filter)
    {
	this.pimAEItemFilter = filter;
    }

    /**
     * Fills the filter in place and returns that same object; throws if no filter was set.
     */
    public Object compute() throws ABStoreException
    {
	if (pimAEItemFilter == null) 
	    throw new ABStoreException("PimAddressEntryItemFilter == null");
	
	StringBuffer dbgStr = new StringBuffer();
	addToFilter(pimAEItemFilter, dbgStr);
	
	System.out.println("Filter equivalent = " + dbgStr);
	
	return pimAEItemFilter;
    }
    
    private void addToFilter(PimAddressEntryItemFilter pimFilter,
	StringBuffer dbgStr)
						throws ABStoreException
    {
	ABSearchTerm[] searchTerms = getTerms();
	if (searchTerms != null) {
	    
	    int num_elements = searchTerms.length;
	    
	    // open
	    setOperandOnFilter(pimFilter, OPEN, dbgStr);
	    // Every child must be a JPimABSearchTerm or the cast throws. For two children joined by
	    // AND the text becomes "(a=1&b=2)": the operator goes between children, never after the
	    // last.
	    for (int i=0; i < num_elements; i++) {
		JPimABSearchTerm searchTerm = 
				(JPimABSearchTerm) searchTerms[i];
		searchTerm.addToFilter(pimFilter, dbgStr);
		// operand
		if ((i < num_elements - 1) || (num_elements == 1 && getOp() == 0)) {
		    // A lone child gets an operator only when it is 0 (NOT), so NOT terms reach the
		    // rejecting case below even with one child.
		    setOperandOnFilter(pimFilter, getOp(), dbgStr);
		}
	    }
	    // close
	    setOperandOnFilter(pimFilter, CLOSE, dbgStr);
	}
	
	// Runs for composite terms too, and does nothing when the term has no name or value.
	setInFilter(pimFilter, dbgStr);	
    }
    
    private void setOperandOnFilter(PimAddressEntryItemFilter pimFilter, 
	int operation, StringBuffer dbgStr) throws ABStoreException    
    {
	// -1 means no operator and adds nothing.
	if (operation == -1) return;
	
	PimFilterOperandType opType = null;
	switch (operation) {
	    case 0: // NOT is not supported by the filter
	    dbgStr.append("{NOT}");
	    throw new ABStoreException("Operand not supported: " + operation);
	
	    case 1: // OR
	    dbgStr.append("|");
	    opType = PimFilterOperandType.OR;
	    break;
	
	    case 2: // AND
	    dbgStr.append("&");
	    opType = PimFilterOperandType.AND;
	    break;
	
	    case OPEN:
	    dbgStr.append("(");
	    opType = PimFilterOperandType.OPEN;
	    break;
	
	    case CLOSE:
	    dbgStr.append(")");
	    opType = PimFilterOperandType.CLOSE;
	    break;
	
	    default:
	    throw new ABStoreException("Operand not supported: " + operation);
	}
	
	try {
	    ((PimFilter)pimFilter).setOperand(opType);
	} catch (PimException pe) {
	    pe.printStackTrace();
	    throw new ABStoreException("Could not setOperand: " + pe);
	}
    }
    
    private void setInFilter(PimAddressEntryItemFilter pimFilter, StringBuffer dbgStr) 
										throws ABStoreException
    {
	String name = getName();
	String value = getValue();
	if (name == null || value == null) return;
	isExact();
	String[] params = new String[] { value };
	Class filterClass = pimFilter.getClass();
	// The name "any", in any case, expands to an OR over every filter property: with names p, q, r
	// and value v the text is "(p=v|q=v|r=v)". A value of "*" adds nothing.
	if (name.equalsIgnoreCase("any"))
	{
	    if (value != null && ! value.equals("*"))
	    {
		Object[] allPropNames = 
		    (Object[]) schemaElements.getAEFilterPropertyNames();
		if (allPropNames == null) return;
		
		int count = allPropNames.length;
		setOperandOnFilter(pimFilter, OPEN, dbgStr);
		for (int i=0; i < count; i++)
		{
		    setInFilter(pimFilter, filterClass, (String) allPropNames[i], 
			params, dbgStr);
		    if (i < count-1)
			setOperandOnFilter(pimFilter, 1, dbgStr); // OR
		}
		setOperandOnFilter(pimFilter, CLOSE, dbgStr);
	    }
	}
	else
	    setInFilter(pimFilter, filterClass, name, params, dbgStr); 
    }
    
    private void setInFilter(PimAddressEntryItemFilter pimFilter, Class filterClass, 
	String propName, Object[] values, StringBuffer dbgStr) 
								throws ABStoreException
    {
	// The text is recorded before the lookup, so a property with no JPim mapping still appears in
	// the printed filter although nothing is set for it.
	dbgStr.append(propName + "=" + values[0]);
	
	String pimElementName = schemaElements.getPimElementName(propName);
	if (pimElementName == null) return;

	String setterMethodName = "set" + pimElementName;
	try	{
	    // The setter is found by the name "set" plus the mapped element name, with the parameter
	    // types in beanParams; any lookup or invocation failure becomes ABStoreException.
	    Method setterMethod = filterClass.getMethod(setterMethodName, 
		JPimABConstants.beanParams);
	    setterMethod.invoke((Object) pimFilter, values);
	} catch (Exception e){
	    throw new ABStoreException("Could not get/set in PimAddressEntryItemFilter:" 
		+ setterMethodName + " :: " + e);
	}	
    }    
}
