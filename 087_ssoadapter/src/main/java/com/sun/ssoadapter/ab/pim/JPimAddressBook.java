/*
 * Adapts a PIM server address book to the generic AddressBook API, so that callers fetch, add,
 * modify and delete contacts and groups as Entry and Group objects. Every operation goes through
 * the wrapped PimAddressBook's item collection and looks items up by their un, which is the PIM
 * item ID set during fetch. Field values are moved in both directions by reflection: the store's
 * schema mapping pairs each common property name with a PIM property name, and bean getters and
 * setters are called by name. PimException is printed and rethrown as ABStoreException, and add
 * and modify also fail when a copy helper returns a non-zero status.
 */
package com.sun.ssoadapter.ab.pim;

import com.lorrono.pim.PimFieldType;
import com.lorrono.pim.PimSortType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;
import com.lorrono.pim.interfaces.PimAddressEntryItems;
import com.sun.addressbook.ABFilter;
import com.sun.addressbook.ABSearchTerm;
import com.sun.addressbook.ABStore;
import com.sun.addressbook.ABStoreException;
import com.sun.addressbook.AddressBook;
import com.sun.addressbook.Element;
import com.sun.addressbook.Entry;
import com.sun.addressbook.Group;
import com.sun.addressbook.OperationNotSupportedException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Address book implementation for PIM Server
 */

public class JPimAddressBook extends AddressBook 
    implements JPimABConstants {

    /**
     * Backing PIM book; every public operation starts from its getAddressEntryItems collection.
     */
    private PimAddressBook 	pimAB = null;
    /**
     * Property-name mapping between address book elements and PIM items, taken from the store at
     * construction and read by all four conversion helpers.
     */
    private SchemaElements	schemaElements = null;

    protected JPimABStore 	jPimStore = null;
    private String		addressBookID = null;

    public JPimAddressBook(ABStore store, PimAddressBook pBook, String abID) {
	// special AddressBook constructor
	super(store, abID);

	// The store must be a JPimABStore, or this cast throws ClassCastException before
	// schemaElements is set.
	JPimABStore jPimStore = (JPimABStore)store;
	schemaElements = jPimStore.getSchemaElements();
	pimAB = pBook;
    }

    /**
     * Method  to return  all Elements as per filter
     */	

    public Element[] fetch(ABFilter abFilter) 
	throws ABStoreException, OperationNotSupportedException {

	try {
	    // Only PimException is translated here; an ABStoreException raised while building the
	    // result passes through unchanged.
	    return pimFetch(abFilter);
	} 
	catch(PimException pe) {
	    pe.printStackTrace();
	    throw new ABStoreException("Fetch failed: " + pe);
	}
    }

    /**
     * fetch all the address book elements
     **/

    private Element[] pimFetch(ABFilter abFilter) 
	throws PimException, ABStoreException{

	System.out.println("======================================================");

	// Starts from the whole book and narrows to one group's member list when the filter names a
	// group, so sorting, counting and conversion below see only those members.
	PimAddressEntryItems pimAEItems = pimAB.getAddressEntryItems();

	if (abFilter.getGroup() != null) {
	    Group g = abFilter.getGroup();
	    PimAddressEntryItem pimGroup = pimAEItems.getAddressEntryItem(g.getUn());
	    pimAEItems = pimGroup.getMembers();
	}	

	// Set the AddressEntryItemFilter to filter out 
	// all the search schema elements from the guery
	
        PimAddressEntryItemFilter filter = pimAEItems.getAddressEntryItemFilter();
	// The cast requires a search term created by one of the newABSearchTerm methods of this class;
	// it is handed the collection's own filter object to configure.
	JPimABSearchTerm searchTerm = (JPimABSearchTerm)abFilter.getSearchTerm();
        searchTerm.setAddressEntryItemFilter(filter);

	abFilter.getSearchFilter();

	// 1 = ascending, 2 = descending
	switch (abFilter.getSortOrder()) 
	    {
	    // Sort order 1 is ascending and 2 is descending; any other value leaves the collection in
	    // the order the server returns.
	    case 1:
		pimAEItems.sort(PimSortType.ASCENDING);
		break;
	    case 2:
		pimAEItems.sort(PimSortType.DESCENDING);
		break;
	    default:
		;
	    }

	// Only "fn" and "ln" are recognised, case-insensitively after trimming, so at most one field
	// ever reaches setOrderBy; any other value leaves the ordering unchanged.
	String sortBy = abFilter.getSortBy();
	if(sortBy != null) {
	    sortBy = sortBy.trim();
	    List list = new ArrayList(1);
	    if(sortBy.equalsIgnoreCase("fn"))
		list.add(PimFieldType.FIRST_NAME);
	    if(sortBy.equalsIgnoreCase("ln"))
		list.add(PimFieldType.LAST_NAME);
	    int size = list.size();
	    if(size > 0) {
		PimFieldType[] pimFieldTypes = new PimFieldType[size];
		list.toArray(pimFieldTypes);
		pimAEItems.setOrderBy(pimFieldTypes);
	    }
	}
	
	// An empty or negative count returns null rather than an empty array, so callers must handle
	// null.
	int count = pimAEItems.getCount();
	if (count <= 0)
	    return null;
	
	ArrayList elements = new ArrayList(count);
	
	// Filter out group items from list if only contacts requested
	if (abFilter.getElementType() == 1) {
	    for (int i = 0; i < count; i++) {
		PimAddressEntryItem pimAEItem = pimAEItems.getAddressEntryItem(i);
		if (pimAEItem.getMembers() == null) {
		    // The index i becomes the element's entryid, so entry ids describe positions within
		    // this fetch's result and not stable identities.
		    Entry entry = toEntry(pimAEItem, i);
		    elements.add(entry);
		}
	    }
	}
	// Filter out contacts if only groups requested
	else if (abFilter.getElementType() == 2) {
	    for (int i = 0; i < count; i++) {
		PimAddressEntryItem pimAEItem = 
		    pimAEItems.getAddressEntryItem(i);
		if (pimAEItem.getMembers() != null) {
		    Group group = toGroup(pimAEItem, i);
		    elements.add(group);
		}
	    }
	}
	// Return both contacts and groups
	else {
	    for (int i = 0; i < count; i++) {
		PimAddressEntryItem pimAEItem = 
		    pimAEItems.getAddressEntryItem(i);
		if(pimAEItem.getMembers() == null) {
		    Entry entry = toEntry(pimAEItem, i);
		    elements.add(entry);
		}else {
		    Group group = toGroup(pimAEItem, i);
		    elements.add(group);
		}
	    }
	}
	
	System.out.println("JPimAddressBook.pimFetch : returning elements, count = " + elements.size());
	System.out.println("======================================================");
	// The list is typed as Element[] so that Entry and Group objects can share one array.
	return (Element[])elements.toArray(new Element[elements.size()]);
    }

    /**
     * create the new element in the store
     **/
    public void add(Element element) 
	throws ABStoreException, OperationNotSupportedException {
	
	// Status starts at -1 and becomes 0 only when a copy helper succeeds, so an exception before
	// the copy still leads to the throw below.
	int status = -1;
	String msg = null;
	
	try {
	    PimAddressEntryItems pimAEItems = pimAB.getAddressEntryItems();
	    PimAddressEntryItem newAEItem = pimAEItems.addAddressEntryItem();
	    // Element type 2 is treated as a Group and anything else as an Entry; the cast fails if
	    // the element's type and class disagree.
	    if (element.getElementType() == 2) {
		status = copyGroupToAddressEntryItem((Group)element,newAEItem);
		// Only group items get addMembers, which matters because pimFetch classifies items by
		// whether getMembers is null.
		newAEItem.addMembers();
	    }
	    else 
		status = copyToAddressEntryItem((Entry)element, newAEItem);
	    // The item is written to the server only after a successful copy; when status is -1
	    // without an exception, msg stays null in the error text.
	    if (status == 0)
		newAEItem.update();
	}
	catch(PimException pe) {
	    msg = pe.toString();
	    status = -1;
	    pe.printStackTrace();
	}
	if (status != 0) 
	    throw new ABStoreException("Add element failed: " + msg);
	return;
    } 

    /**
     * modify the  old element with new element
     **/
    public void modify(Element oldElement, Element newElement)
	throws ABStoreException, OperationNotSupportedException {

	int status = -1;
	String msg = null;

	try {
	    PimAddressEntryItems pimAEItems = pimAB.getAddressEntryItems();
	    // The target is found by the old element's un, while the new element's type alone decides
	    // which copy helper runs.
	    String un = oldElement.getUn();
	    PimAddressEntryItem modAEItem = pimAEItems.getAddressEntryItem(un);
	    if (newElement.getElementType() == 2) {
		status = copyGroupToAddressEntryItem((Group)newElement, modAEItem);
	    }
	    else
		status = copyToAddressEntryItem((Entry)newElement, modAEItem);
	    if (status == 0)
		modAEItem.update();
	}
	catch(PimException pe) {
	    msg = pe.toString();
	    status = -1;
	    pe.printStackTrace();
	}
	if (status != 0) 
	    throw new ABStoreException("Modify contact failed: " + msg);
	return;
    } 

    /**
     * delete the element
     **/
    public void delete(Element element)
	throws ABStoreException, OperationNotSupportedException {

	try {
	    String un = element.getUn();
	    PimAddressEntryItems pimAEItems = pimAB.getAddressEntryItems();
	    // Lookup is by un; a PimException from the lookup or the delete becomes ABStoreException.
	    PimAddressEntryItem delAEItem = pimAEItems.getAddressEntryItem(un);
	    delAEItem.delete();
	    return;
	    
	} catch (PimException pe) {
	    pe.printStackTrace();
	    throw new ABStoreException("Delete contact failed: " + pe);
	}
    } 
    
    /**
     * new search term
     **/

    public ABSearchTerm newABSearchTerm(String name, String value, boolean useContainsSyntax) {
	// These factories return JPimABSearchTerm objects, the only kind pimFetch can cast and attach
	// to the PIM filter.
	return new JPimABSearchTerm(name, value, useContainsSyntax);
    }

    /**
     * new search term
     **/

    public ABSearchTerm newABSearchTerm(ABSearchTerm term, int operator) 
	throws ABStoreException {
	return new JPimABSearchTerm(term, operator);
    }

    /**
     * new search term
     **/

    public ABSearchTerm newABSearchTerm(ABSearchTerm[] terms, int operator)
	throws ABStoreException {
	return new JPimABSearchTerm(terms, operator);
    }

    /**
     * fetch the members of the group, using fetch(ABFilter abFilter)
     **/

    public Element[] fetchGroupMembers(ABFilter abFilter, Group group)
	throws ABStoreException, OperationNotSupportedException {

	// The group is set on the caller's filter only for this fetch and is cleared again
	// afterwards, even if fetch throws.
	abFilter.setGroup(group);
	try {
	    return fetch(abFilter);
	} finally {
	    abFilter.setGroup(null);
	}
    } 

    /**
     * add the element as a member of the group
     **/
    public void addGroupMember(Element newElement, Group group)
	throws ABStoreException, OperationNotSupportedException {

	int status = -1;
	String msg = null;

	try {
	    PimAddressEntryItems pimAEItems = pimAB.getAddressEntryItems();
	    // The group is located by its un in the top-level collection, not within another group.
	    PimAddressEntryItem pimGroup = pimAEItems.getAddressEntryItem(group.getUn());
	    System.out.println("JPimAddressBook.addGroupMember :  Add element " + newElement.getCn() + " to group " + pimGroup + "[" + group.getUn() + "]");
	    // The member is created as a new item inside the group's member collection and filled with
	    // the element's values, rather than referencing an existing item by un.
	    PimAddressEntryItems memberItems = pimGroup.addMembers();
	    PimAddressEntryItem memberItem = memberItems.addAddressEntryItem();
	    if (newElement.getElementType() == 2) 
		status = copyGroupToAddressEntryItem((Group)newElement, memberItem);
	    else
		status = copyToAddressEntryItem((Entry)newElement, memberItem);
	    // The member item is written first and the group second, so the group is saved with its
	    // new member in place.
	    if (status == 0) {
		memberItem.update();
		pimGroup.update();
	    }
	}
	catch(PimException pe) {
	    msg = pe.toString();
	    status = -1;
	    pe.printStackTrace();	    
	}

	if (status != 0) 
	    throw new ABStoreException("Add element to Group failed: " + msg);
	return;
    } 

    /**
     * delete the element from the members of the group
     **/
    public void deleteGroupMember(Element delElement, Group group)
	throws ABStoreException, OperationNotSupportedException {

	try {
	    String un = delElement.getUn();
	    PimAddressEntryItems pimAEItems = pimAB.getAddressEntryItems();
	    PimAddressEntryItem pimGroup = pimAEItems.getAddressEntryItem(group.getUn());
	    PimAddressEntryItems memberItems = pimGroup.getMembers();
	    // The member is looked up by un within this group's members only, not in the whole book.
	    PimAddressEntryItem delMemberItem = memberItems.getAddressEntryItem(un);
	    delMemberItem.delete();
	    // The group is updated after the delete so the shortened member list is saved.
	    pimGroup.update();
	    return;
	    
	} 
	catch (PimException pe) {
	    pe.printStackTrace();
	    throw  new ABStoreException("Delete element from group failed: " + pe);
	}
    } 

    /**
     * Private methods
     **/

    /**
     * create the AddressBook contact object and copy values from PIM contact object
     * @param Pim Contact item
     * @param index
     * @return contact item
     **/

    private Entry toEntry(PimAddressEntryItem pimAEItem, int index) throws PimException {

	// A null property list yields a null Entry, which pimFetch adds to its result as is.
	Object[] commonPropNames = 
	    schemaElements.getAllCommonPropertyNames();
	
	if (commonPropNames == null)
	    return null;

	Entry entry = new Entry();
	
	String entryId = Integer.toString(index);
	entry.setEntryid(entryId);

	// The PIM item ID becomes un, the key that modify, delete and the group-member methods use to
	// find this item again.
	String un = pimAEItem.getID();
	entry.setUn(un);

	Class pimAEItemClass = pimAEItem.getClass();
	Class entryClass = entry.getClass();

	for (int i=0; i<commonPropNames.length; i++) {

	    String entryPropertyName = (String)commonPropNames[i];
	    String pimPropertyName = schemaElements.getPimElementName(entryPropertyName);
	    // For example, if property "Cn" maps to PIM name "DisplayName", this calls getDisplayName
	    // on the PIM item and setCn on the Entry.
	    String getterMethodName = new StringBuffer().append("get").append(pimPropertyName).toString();
	    String setterMethodName = new StringBuffer().append("set").append(entryPropertyName).toString();
	    
	    String value = null;
	    try{

		Method getterMethod = pimAEItemClass.getMethod(getterMethodName, null);
		Object object = getterMethod.invoke(pimAEItem, null);
		value = (String)object;
	
		// Null or whitespace-only PIM values are skipped, leaving the Entry property unset.
		if( (value != null) && !(value.trim().equals("")) ){

		    String[] values = new String[1];
		    values[0] = value;

		    // The setter signature comes from the inherited beanParams and receives a one-element
		    // String array.
		    Method setterMethod = entryClass.getMethod(setterMethodName, beanParams);
		    object = setterMethod.invoke(entry, values);

		}

	    }catch(Exception e){
	    }
		
		
	}

	return entry;
    }

    /**
     * create the AddressBook group object and copy values from PIM contact object
     * @param Pim Contact item
     * @param index
     * @return group item
     **/

    private Group toGroup(PimAddressEntryItem pimAEItem, int index) throws PimException {

	// Same as toEntry but with the group property list and group mapping; a null list returns
	// null.
	Object[] commonPropNames = 
	    schemaElements.getAllCommonPropertyNamesForGroup();
	
	if (commonPropNames == null)
	    return null;

	Group group = new Group();
	
	String entryId = Integer.toString(index);
	group.setEntryid(entryId);
	
	String un = pimAEItem.getID();
	group.setUn(un);

	Class pimAEItemClass = pimAEItem.getClass();
	Class groupClass = group.getClass();

	for (int i=0; i<commonPropNames.length; i++) {

	    String groupPropertyName = (String)commonPropNames[i];
	    String pimPropertyName = schemaElements.getPimElementNameForGroup(groupPropertyName);
	    String getterMethodName = new StringBuffer().append("get").append(pimPropertyName).toString();
	    String setterMethodName = new StringBuffer().append("set").append(groupPropertyName).toString();
	    
	    try{

		Method getterMethod = pimAEItemClass.getMethod(getterMethodName, null);
		Object object = getterMethod.invoke(pimAEItem, null);
		String value = (String)object;
	
		if( (value != null) && !(value.trim().equals("")) ){

		    String[] values = new String[1];
		    values[0] = value;

		    Method setterMethod = groupClass.getMethod(setterMethodName, beanParams);
		    object = setterMethod.invoke(group, values);

		}

	    }catch(Exception e){
		e.printStackTrace();
	    }
		
		
	}

	return group;
    }
    
    /**
     * copy values from Contact item to PIM contact item
     * @param Contact item
     * @param PimAddressEntryItem
     * @return status -1 if failed 0 if success
     **/

    private int copyToAddressEntryItem(Entry entry, PimAddressEntryItem pimAEItem) throws PimException {
	
	Object[] commonPropNames = 
	    schemaElements.getAllCommonPropertyNames();

	if (commonPropNames == null)
	    return -1;

	Class pimAEItemClass = pimAEItem.getClass();
	Class entryClass = entry.getClass();

	for (int i=0; i<commonPropNames.length; i++) {

	    String entryPropertyName = (String)commonPropNames[i];
	    String pimPropertyName = schemaElements.getPimElementName(entryPropertyName);
	    // The direction is reversed from toEntry: the getter is on the Entry under its own
	    // property name and the setter is on the PIM item under the mapped name.
	    String getterMethodName = new StringBuffer().append("get").append(entryPropertyName).toString();
	    String setterMethodName = new StringBuffer().append("set").append(pimPropertyName).toString();

	    try{

		Method getterMethod = entryClass.getMethod(getterMethodName, null);
		Object object = getterMethod.invoke(entry, null);
		String value = (String)object;
	
		// Only null is skipped here, so empty strings are written to the PIM item, whereas toEntry
		// ignores blank values on read.
		if(value != null){

		    String[] values = new String[1];
		    values[0] = value;

		    Method setterMethod = pimAEItemClass.getMethod(setterMethodName, beanParams);
		    object = setterMethod.invoke(pimAEItem, values);

		}

	    }catch(Exception e){
	    }
		
		
	}

	// Returns 0 whenever a property list exists, even if every individual property copy failed.
	return 0;
    }

    /**
     * copy values from Group item to PimAddressEntryItem
     * @param Group item
     * @param PimAddressEntryItem
     * @return status -1 if failed 0 if success
     **/

    private int copyGroupToAddressEntryItem(Group group, PimAddressEntryItem pimAEItem) throws PimException {

	Object[] commonPropNames = 
	    schemaElements.getAllCommonPropertyNamesForGroup();

	if(commonPropNames == null)
	    return -1;
	
	Class pimAEItemClass = pimAEItem.getClass();
	Class groupClass = group.getClass();
	
	for (int i=0; i<commonPropNames.length; i++) {
	    
	    String groupPropertyName = (String)commonPropNames[i];
	    String pimPropertyName = schemaElements.getPimElementNameForGroup(groupPropertyName);
	    // Group getter names use the group property name and setter names use the mapped PIM name,
	    // matching copyToAddressEntryItem.
	    String getterMethodName = new StringBuffer().append("get").append(groupPropertyName).toString();
	    String setterMethodName = new StringBuffer().append("set").append(pimPropertyName).toString();
	    
	    try{
		
		Method getterMethod = groupClass.getMethod(getterMethodName, null);
		Object object = getterMethod.invoke(group, null);
		String value = (String)object;
	
		if(value != null){

		    String[] values = new String[1];
		    values[0] = value;

		    Method setterMethod = pimAEItemClass.getMethod(setterMethodName, beanParams);
		    object = setterMethod.invoke(pimAEItem, values);

		}

	    }catch(Exception e){
		e.printStackTrace();
	    }
		
		
	}

	// As with contacts, 0 means only that the group property list was present.
	return 0;
    }

}
