/*
 * Adapts a PIM address book to the AddressBook API: fetch, add, modify, delete and the
 * group-member calls each get the item list from the wrapped PimAddressBook, find or create an
 * item, and work on it. Entries and groups are translated one property at a time by reflection,
 * using name pairs from the SchemaElements obtained from the store passed to the constructor. The
 * to* helpers copy PIM items into address-book objects, and the copy* helpers copy the other way.
 * Items are found again by their un, which holds the PIM item ID. Writes reach the PIM side only
 * when update is called after a copy returns 0, and PimException is turned into ABStoreException.
 */
package com.sun.ssoadapter.ab.pim;

import com.lorrono.pim.PimFieldType;
import com.lorrono.pim.PimSortType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;
import com.lorrono.pim.interfaces.PimAddressEntryItems;
import com.lorrono.pim.interfaces.PimItem;
import com.lorrono.pim.interfaces.PimItems;
import com.lorrono.pim.interfaces.PimMessageItems;
import com.sun.addressbook.ABFilter;
import com.sun.addressbook.ABSearchTerm;
import com.sun.addressbook.ABStore;
import com.sun.addressbook.ABStoreException;
import com.sun.addressbook.AddressBook;
import com.sun.addressbook.Element;
import com.sun.addressbook.Entry;
import com.sun.addressbook.Group;
import com.sun.addressbook.OperationNotSupportedException;

import java.util.ArrayList;
import java.util.List;

/**
 * Element type 2 means a group in every method here; in fetch, type 1 selects entries only and any
 * other value selects both kinds.
 */
public class JPimAddressBook extends AddressBook implements JPimABConstants {


    ////////////////////////////////////////////////////////////////////////////
    //////////////////////////// Private Fields ////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    // PimAddressBook
    private PimAddressBook pimAB   = null;

    // Helper class for accessing schema elements from props file
    private SchemaElements schemaElements = null;

    // JPimABStore
    protected JPimABStore jPimStore = null;

    // AddressBookID
    private String addressBookID = null;

    /**************************************************************************
     *
     *   Constructor 
     *
     *************************************************************************/ 
    public JPimAddressBook( ABStore store, PimAddressBook pBook, 
        String abID ) {
        super( store, abID );

        // The store must be a JPimABStore, or this cast throws ClassCastException.
        JPimABStore jPimStore = (JPimABStore)store;
        // Every conversion helper reads its property-name lists from schemaElements, so it must be
        // set before any fetch or write.
        this.schemaElements = jPimStore.getSchemaElements();
        this.pimAB     = pBook;
    }

    /**************************************************************************
     *
     *  fetch(ABFilter filter) - Element[]
     *
     *************************************************************************/
    public Element[] fetch(ABFilter abFilter) throws ABStoreException,
        OperationNotSupportedException {
        // Callers only ever see ABStoreException from fetch; the PimException text is kept in its
        // message.
        try {
            return pimFetch(abFilter);
        } catch (PimException pe) {
            pe.printStackTrace();
            throw new ABStoreException("Fetch failed: " + pe);
        }
    }

    /**************************************************************************
     *
     *  pimFetch(ABFilter filter) - Element[]
     *
     *************************************************************************/
    private Element[] pimFetch( ABFilter abFilter )
        throws PimException, ABStoreException {

        System.out.println( "======================================================"); 

        // retrieves everything for dumb jpim . . .
        PimAddressEntryItems pimAEItems = pimAB.getAddressEntryItems();

        // if a group is set in the filter, instead retrieve the members of that group
        if( abFilter.getGroup() != null ) {
            // With a group set, that group is looked up by its un among all items, and the search
            // then runs over its member list instead of the whole book.
            Group g = (Group)abFilter.getGroup();
            PimAddressEntryItem pimGroup = 
                    pimAEItems.getAddressEntryItem( g.getUn());
            pimAEItems = pimGroup.getMembers();
        }

        // create PimAddressEntryItemFilter if it does not already exist.
        PimAddressEntryItemFilter filter = pimAEItems.getAddressEntryItemFilter();
            
        // Pass the filter down to the SearchTerm:
        // Get the SearchTerm from the abFilter - it is our JPim SearchTerm and
        // we need to pass the filter to it so that it can set strings appropriately.
        JPimABSearchTerm searchTerm = (JPimABSearchTerm) abFilter.getSearchTerm();
        // The search term must be a JPimABSearchTerm, as built by the newABSearchTerm methods
        // below, or the cast above fails; it is given the item filter so it can write its match
        // strings into it.
        searchTerm.setAddressEntryItemFilter( filter );

        abFilter.getSearchFilter();

        // sort order: 1 = ascending, 2 = descending
        switch( abFilter.getSortOrder()) {

            // Sort order 1 is ascending and 2 descending; any other value leaves the order as the
            // item list returns it.
            case 1:
                ((PimMessageItems)pimAEItems).sort( PimSortType.ASCENDING );
                break;

            case 2:
                ((PimMessageItems)pimAEItems).sort( PimSortType.DESCENDING );
                break;
            default:
        }

        String sortBy = abFilter.getSortBy();
        if( sortBy != null ){
            sortBy = sortBy.trim();

            List list = new ArrayList(1);

            // Only fn and ln, compared ignoring case after trimming, map to a field; for example "
            // LN " becomes LN and orders by LAST_NAME, while any other value leaves the list empty
            // and setOrderBy is not called.
            if( sortBy.equalsIgnoreCase( "fn" )) {
                list.add( PimFieldType.FIRST_NAME );
            }
            if( sortBy.equalsIgnoreCase( "ln" )) {
                list.add( PimFieldType.LAST_NAME );
            }

            int size = list.size();
            if( size > 0 ){
                PimFieldType pimFieldTypes[] = new PimFieldType[size];
                list.toArray( pimFieldTypes );
                pimAEItems.setOrderBy(pimFieldTypes);
            }
        }

        int count = ((PimItems)pimAEItems).getCount();
        // An empty result gives null rather than an empty array, so callers must check for null.
        if( count <= 0 ) {
             return null;
        }

        // We now have addressEntryItems - where we loop through based on the schema.
        ArrayList elements = new ArrayList( count );

        // If we are only searching entries.
        if( abFilter.getElementType() == 1 ) {
            // An item counts as a group exactly when getMembers returns non-null; type 1 keeps
            // only items without a member list.
            for( int i=0; i < count; i++ ) {
                 PimAddressEntryItem pimAEItem = pimAEItems.getAddressEntryItem( i );
                 if( pimAEItem.getMembers() == null ) {
                     // The loop index becomes the entryid, so filtering can leave gaps: items 0
                     // entry, 1 group, 2 entry give entries with entryids 0 and 2.
                     elements.add( toEntry( pimAEItem, i ));
                 }
            }
        // If we are only searching groups.                
        }else if( abFilter.getElementType() == 2 ) {
            // Type 2 keeps only items that have a member list and converts them with toGroup.
            for( int i=0; i < count; i++ ) {
                PimAddressEntryItem pimAEItem = pimAEItems.getAddressEntryItem( i );
                if( pimAEItem.getMembers() != null ) {
                    elements.add( toGroup( pimAEItem, i ));
                }
            }
        } else {
            // Any other element type converts every item, entry or group, in list order.
            for( int i=0; i < count; i++ ) {
                PimAddressEntryItem pimAEItem = pimAEItems.getAddressEntryItem( i );
                // if this is an individual entry ( not a group ).
                if( pimAEItem.getMembers() == null) {
                    Entry entry = toEntry( pimAEItem, i );
                    elements.add( entry );
                // this entry is a group.        
                } else {
                    Group group = toGroup( pimAEItem, i );
                    elements.add( group );
                }
            }
        }
        System.out.println( "JPimAddressBook.pimFetch : returning elements, count = " +elements.size()); 
        System.out.println( "======================================================"); 
        // toArray with a presized Element array fills and returns that array, so the result has
        // exactly the collected count.
        return( (Element[]) elements.toArray( new Element[elements.size()] ));
    }

    /**************************************************************************
     *
     *  add(Element element)
     *
     *************************************************************************/
    public void add( Element element ) throws ABStoreException,
        OperationNotSupportedException {

        // status stays -1 unless a copy helper returns 0, so both an exception and a missing
        // schema mapping end in the ABStoreException below.
        int status   = -1;
        String msg = null; 

        try {
            PimAddressEntryItems pimAEItems = 
                 this.pimAB.getAddressEntryItems();

            // The new item is created in the full item list first; its fields are filled in
            // afterwards and saved only by update.
            PimAddressEntryItem newAEItem = 
                 pimAEItems.addAddressEntryItem();

            if( element.getElementType() == 2 ) {
                Group group = (Group)element;
                status =
                 copyGroupToAddressEntryItem( group, newAEItem );
                // For a group, addMembers is called on the new item; fetch tells groups from
                // entries only by whether getMembers returns a list.
                newAEItem.addMembers();
            }else {
                Entry entry   = (Entry)element;

                // copyToAddressEntryItem will access the SchemaElements
                status = copyToAddressEntryItem( entry, newAEItem );
            }
                

            // update runs only on status 0, so this call does not save an item whose copy failed.
            if( status == 0 ) {
                // update keep us always current . . .
                newAEItem.update();
            }

        } catch(PimException pe) {
            msg = pe.toString();
            status = -1;
            pe.printStackTrace();
        }

        // When a copy returned -1 without an exception, msg is still null and the message ends
        // with null.
        if( status != 0 ) {
            throw new ABStoreException( "Add element failed: " + msg );
        }
        
    }

    /**************************************************************************
     *
     *  modify(Element oldElement, Element newElement)
     *
     *************************************************************************/
    public void modify( Element oldElement, Element newElement )
         throws ABStoreException, OperationNotSupportedException {

        int status   = -1;
        String msg = null; 

        try {
            PimAddressEntryItems pimAEItems = 
                 this.pimAB.getAddressEntryItems();

            // The item to change is found by the old element's un; the new element supplies the
            // values, and its type picks the group or entry mapping.
            String un = oldElement.getUn();

            PimAddressEntryItem modAEItem = 
                 pimAEItems.getAddressEntryItem(un);

            if( newElement.getElementType() == 2 ) {
               status =
                   copyGroupToAddressEntryItem( (Group)newElement, modAEItem );
             }else {
               status = copyToAddressEntryItem( (Entry)newElement, modAEItem );
             }

            if( status == 0 ) {
                // update keep us always current . . .
                modAEItem.update();
            }

       } catch(PimException pe) {
            status = -1;
            msg = pe.toString();
            pe.printStackTrace();
       }

       // As in add, any status other than 0 raises ABStoreException.
       if( status != 0 ) {
           throw new ABStoreException( "Modify contact failed: " + msg );
       }
    }

    /**************************************************************************
     *
     *  delete(Element element)
     *
     *************************************************************************/
    public void delete( Element element ) throws ABStoreException,
        OperationNotSupportedException {

        try {
            String un = element.getUn();
            PimAddressEntryItems pimAEItems = 
                 this.pimAB.getAddressEntryItems();

            PimAddressEntryItem delAEItem = 
                 pimAEItems.getAddressEntryItem(un);

            // The item is looked up by un in the full item list and deleted directly; no update
            // call follows.
            delAEItem.delete();
            
        } catch(PimException pe) {
            pe.printStackTrace();
            throw new ABStoreException( "Delete contact failed: " + pe );
        }
    }



    /**************************************************************************
     *
     *   newABSearchTerm
     *
     *************************************************************************/
    public ABSearchTerm newABSearchTerm( 
        String attrName, String matchString, boolean matchIsExact ) {

        // Each factory returns a JPimABSearchTerm, the type pimFetch casts the filter's search
        // term to.
        return new JPimABSearchTerm( 
            attrName, matchString, matchIsExact );
    }

    /**************************************************************************
     *
     *   newABSearchTerm (ABSearchTerm)
     *
     *************************************************************************/
    public ABSearchTerm newABSearchTerm( ABSearchTerm term, int op) 
        throws ABStoreException {

        return new JPimABSearchTerm( term, op );
    }

    /**************************************************************************
     *
     *   newABSearchTerm (ABSearchTerm [])
     *
     *************************************************************************/
    public ABSearchTerm newABSearchTerm( ABSearchTerm[] terms, int op) 
        throws ABStoreException {

        return new JPimABSearchTerm( terms, op );
    }

    /**************************************************************************
     *
     * fetchGroupMembers - 
     *    fetches all the members of a group based on the specified filter.
     *
     * @return - the members of the group identified by group. 
     *
    *************************************************************************/
    public Element[] fetchGroupMembers( ABFilter filter, Group group )
        throws ABStoreException, OperationNotSupportedException {

        // The group is set on the caller's filter only for this fetch. Afterwards it is null,
        // whatever it held before, even if fetch throws.
        filter.setGroup( group );
        try {
            // fetch returns null when the group has no members, so this may return null too.
            Element[] elements = fetch( filter );
            return elements;
        } finally {
            filter.setGroup( null );
        }
    }

    /**************************************************************************
     *
     * addGroupMember - adds elements as a member in ABStore. 
     *
     * @param element - element whose properties are copied into a new member.
     * @param group - group where the element will be added.
     *
     *************************************************************************/
    public void addGroupMember( Element element, Group group ) 
        throws ABStoreException, OperationNotSupportedException {
       
        int status   = -1;
        String msg = null; 

        try {

            // The group item is located by its un among all items; the cast to Element is only
            // used to call getUn.
            PimAddressEntryItems pimAEItems = 
                 this.pimAB.getAddressEntryItems();

            // Find the unid.
            PimAddressEntryItem pimGroup = 
                 pimAEItems.getAddressEntryItem(((Element)group).getUn());
        
            System.out.println( "JPimAddressBook.addGroupMember :  Add element " + 
                element.getCn() + " to group " + pimGroup + "[" +
                ((Element)group).getUn() + "]");

            // Add members.
            PimAddressEntryItems memberItems = pimGroup.addMembers();

            // The member is a new item added to the list returned by addMembers, filled from
            // element's properties below.
            PimAddressEntryItem memberItem =
                 memberItems.addAddressEntryItem();

            if( element.getElementType() == 2 ) {
               status =
                   copyGroupToAddressEntryItem( (Group)element, memberItem );
             }else {
               status = copyToAddressEntryItem( (Entry)element, memberItem );
             }

            if( status == 0 ) {
                // update keep us always current . . .
                memberItem.update();
                // The member is saved first, then the group that holds it.
                pimGroup.update();
            }

        } catch( PimException pe) {
             msg = pe.toString();
             status = -1;
             pe.printStackTrace();
        }

        if( status != 0 ) {
            throw new ABStoreException( "Add element to Group failed: " + msg );
        }
    }

    /**************************************************************************
     *
     * deleteGroupMember
     *
     *************************************************************************/
    public void deleteGroupMember( Element element, Group group )
        throws ABStoreException, OperationNotSupportedException {

        try {
            String un = element.getUn();

            PimAddressEntryItems pimAEItems = 
                 this.pimAB.getAddressEntryItems();

            PimAddressEntryItem pimGroup = 
                 pimAEItems.getAddressEntryItem(((Element)group).getUn());

            
            // Only this group's member list is searched for element's un.
            PimAddressEntryItems memberItems = pimGroup.getMembers();

            PimAddressEntryItem delMemberItem = 
                 memberItems.getAddressEntryItem(un);

            // After the member is deleted, the group itself is updated.
            delMemberItem.delete();
           
            // update keep us always current . . .
            pimGroup.update();

        } catch (PimException pe) {
            pe.printStackTrace();
            throw new ABStoreException("Delete element from group failed: " + pe);
        }
    }


    //////////////////////////////////////////////////////////////////////////////
    ////////////////////////// Schema and Transformation Helpers /////////////////
    //////////////////////////////////////////////////////////////////////////////

    /**************************************************************************
     *
     * toEntry - converts the pimEItem property settings to Entry properties.
     * Builds the attributes for this entry using info obtained from AEItem. 
     *
     *************************************************************************/
    private Entry toEntry( PimAddressEntryItem pimAEItem, int index )
        throws PimException {

        // first get all the names that are supposed to be exchanged
        Object[] commonPropNames = 
            schemaElements.getAllCommonPropertyNames();

        // With no common property names loaded, null is returned instead of an entry.
        if( commonPropNames == null ) { 
            return null;
        }

        Entry entry = new Entry();

        // The entryid is the position of the item in the result list.
        String entryId = Integer.toString( index );
        entry.setEntryid( entryId );

        // The un is the ID of the PIM item.
        String un =  ((PimItem)pimAEItem).getID();
        entry.setUn( un );

        // Now setup entry attribute values based on the property names from Schema.
        // Use reflection - so we do not have to declare individual items. . .
        Class pimAEItemClass = pimAEItem.getClass();
        Class entryClass = entry.getClass();

        for( int i =0; i< commonPropNames.length; i++ ) {
            String entryPropertyName = (String)commonPropNames[i];
            // The PIM name is found by a case-insensitive lookup; for a mapping Phone=HomePhone,
            // the entry property Phone gives getter getHomePhone on the PIM item and setter
            // setPhone on the Entry.
            String pimPropertyName = schemaElements.getPimElementName(entryPropertyName);

            String getterMethodName = new StringBuffer("get").append(pimPropertyName).toString();
            String setterMethodName = new StringBuffer("set").append(entryPropertyName).toString();
    
            try {
                // getMethod with null parameter types finds a public no-argument getter; a missing
                // method, a non-String result or a failed call is caught below and only that
                // property is skipped.
                java.lang.reflect.Method getterMethod = pimAEItemClass.getMethod( getterMethodName, null );
                String value = (String)getterMethod.invoke( pimAEItem, null );

                // Null, empty or whitespace-only values are not copied, so the entry keeps its
                // default for them.
                if( value != null && ! value.trim().equals("")) {
                    String[] values = new String[1];
                    values[0] = value;

                    // values is passed to invoke as the whole argument array, so the setter found
                    // with beanParams receives value as its single argument.
                    java.lang.reflect.Method setterMethod = entryClass.getMethod( setterMethodName, beanParams );
                    setterMethod.invoke( entry, values );
                }

            } catch( Exception e ) {
                // ignore
            }

        }
            
        return entry;
    }

    /**************************************************************************
     *
     * toGroup - converts the pimEItem property settings to Group properties.
     *
     *************************************************************************/
    private Group toGroup( PimAddressEntryItem pimAEItem, int index )
        throws PimException {

        Object[] commonPropNames =
            schemaElements.getAllCommonPropertyNamesForGroup();

        // Same as toEntry but using the group mapping; null when no group names were loaded.
        if( commonPropNames == null ) {
            return null;
        }

        Group group = new Group();

        // The entryid is again the item's index in the fetched list, and the un is the PIM item
        // ID.
        String entryId = Integer.toString( index );
        group.setEntryid( entryId );

        String un =  ((PimItem)pimAEItem).getID();
        group.setUn( un );

        Class pimAEItemClass = pimAEItem.getClass();
        Class groupClass = group.getClass();

        for( int i =0; i< commonPropNames.length; i++ ) {
            String groupPropertyName = (String)commonPropNames[i];
            String pimPropertyName = schemaElements.getPimElementNameForGroup( groupPropertyName );

            String getterMethodName = new StringBuffer("get").append(pimPropertyName).toString();
            String setterMethodName = new StringBuffer("set").append(groupPropertyName).toString();

            try {
                java.lang.reflect.Method getterMethod = pimAEItemClass.getMethod( getterMethodName, null );
                String value = (String)getterMethod.invoke( pimAEItem, null);

                if( value != null && ! value.trim().equals("")) {
                    String[] values = new String[1];
                    values[0] = value;

                    java.lang.reflect.Method setterMethod = groupClass.getMethod( setterMethodName, beanParams );
                    setterMethod.invoke( group, values );
                }

            } catch( Exception e ) {
                  // Unlike toEntry, a failed lookup or call prints its stack trace before moving
                  // on to the next property.
                  e.printStackTrace();
            }
        }
        return group; 
    }

    /**************************************************************************
     *
     * copyToAddressEntryItem  - copies an Entry to the corresponding 
     * pimAddressEntry object. 
     *
     *************************************************************************/
    private int copyToAddressEntryItem( 
        Entry entry, PimAddressEntryItem pimAEItem ) throws PimException {

        Object[] commonPropNames =
            schemaElements.getAllCommonPropertyNames();

        // -1 means no entry mapping was loaded; the callers then skip update and throw.
        if( commonPropNames == null ) { return -1; }

        Class pimAEItemClass = pimAEItem.getClass();
        Class entryClass = entry.getClass();

        for( int i =0; i< commonPropNames.length; i++ ) {

            String entryPropertyName = (String)commonPropNames[i];
            String pimPropertyName = schemaElements.getPimElementName(entryPropertyName);

            // The direction is reversed from toEntry: the getter uses the Entry property name and
            // the setter the mapped PIM name.
            String getterMethodName = new StringBuffer("get").append(entryPropertyName).toString();
            String setterMethodName = new StringBuffer("set").append(pimPropertyName).toString();

            try {
                java.lang.reflect.Method getterMethod = entryClass.getMethod( getterMethodName, null );
                String value = (String)getterMethod.invoke( entry, null);

                // Only null is skipped here, so unlike the fetch direction an empty Entry value is
                // copied and can overwrite a PIM field.
                if( value != null ) {
                    String[] values = new String[1];
                    values[0] = value;

                    java.lang.reflect.Method setterMethod = pimAEItemClass.getMethod( setterMethodName, beanParams );
                    setterMethod.invoke( pimAEItem, values );
        
                }

            } catch( Exception e ) {
               // ignore this . . .  
            }
        }
        // 0 is returned even when every property failed, because failures are swallowed one
        // property at a time.
        return 0;
    }

    /**************************************************************************
     *
     * copyGroupToAddressEntryItem  - copies a Group to the corresponding 
     * pimAddressEntry object. 
     *
     *************************************************************************/
    private int copyGroupToAddressEntryItem(
          Group group, PimAddressEntryItem pimAEItem ) throws PimException {

        Object[] commonPropNames =
            schemaElements.getAllCommonPropertyNamesForGroup();

        // -1 means no group mapping was loaded, so the caller neither updates nor succeeds.
        if( commonPropNames == null ) { return -1; }
 
        Class pimAEItemClass = pimAEItem.getClass();
 
        Class groupClass = group.getClass();

        for( int i =0; i< commonPropNames.length; i++ ) {

            String groupPropertyName = (String)commonPropNames[i];
            String pimPropertyName = schemaElements.getPimElementNameForGroup( groupPropertyName );

            // The getter uses the Group property name and the setter the mapped PIM name, the
            // reverse of toGroup.
            String getterMethodName = new StringBuffer("get").append(groupPropertyName).toString();
            String setterMethodName = new StringBuffer("set").append(pimPropertyName).toString();

            try {
                java.lang.reflect.Method getterMethod = groupClass.getMethod( getterMethodName, null );
                String value = (String)getterMethod.invoke( group, null);

                if( value != null ) {
                    String[] values = new String[1];
                    values[0] = value;

                    java.lang.reflect.Method setterMethod = pimAEItemClass.getMethod( setterMethodName, beanParams );
                    setterMethod.invoke( pimAEItem, values );

                }

            } catch( Exception e ) {
                // Failures are printed and skipped, so the method still returns 0 below.
                e.printStackTrace();
            }
        }
        return 0;
    }

}
