/*
 * Loads two resource bundles once, in a static initializer, into static maps shared by every
 * instance: EntryAndContactItem maps entry property names to PIM item property names, and
 * GroupAndContactItem does the same for groups. Each bundle can also list the names that exist on
 * only one side, and the entry bundle can list names to leave out of the item filter. The getters
 * only look up or return what the initializer built. A missing bundle sets that side's maps and
 * arrays to null.
 */
package com.sun.ssoadapter.ab.pim;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class SchemaElements implements JPimABConstants {
  
    ////////////////////////////////////////////////////////////////////////////
    /////////////////////////// Private Fields /////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    private static Map caseExactCommonMap   = new HashMap();
    /**
     * The same mappings keyed by lower-cased name, so getPimElementName ignores case.
     */
    private static Map caseInsensitiveCommonMap   = new HashMap();
    /**
     * The case-exact keys copied after loading; their order follows the HashMap and is not
     * defined.
     */
    private static Object[] caseExactCommonArray = null; 
    /**
     * The case-exact keys minus any listed under the notSettable key.
     */
    private static String[] aePropertyNames = null;
    /**
     * Holds the token arrays for the two one-side-only keys, keyed by the full key string.
     */
    private static Map exclusiveElementsOnlyMap = new HashMap();

    private static Map caseExactCommonGroupMap   = new HashMap();
    private static Map caseInsensitiveCommonGroupMap = new HashMap();
    private static Object[] caseExactCommonGroupArray = null; 
    private static Map exclusiveElementsOnlyGroupMap = new HashMap();

    ////////////////////////////////////////////////////////////////////////////
    /////////////////////////// Static Initializer /////////////////////////////
    ////////////////////////////////////////////////////////////////////////////
    static {

        ResourceBundle resource = null;

        // Property names that are not to be used in the AddressEntryItemFilter.
        List removeForAEItems = new ArrayList();

        try {

            // getBundle uses the default locale and throws MissingResourceException when no
            // EntryAndContactItem bundle is found.
            resource = ResourceBundle.getBundle( "EntryAndContactItem" );
        
            for( Enumeration e=resource.getKeys(); e.hasMoreElements(); ) {

                String key =(String) e.nextElement();
                String data =  resource.getString( key );

                key = key.trim();
                data = data.trim();
                // Keys whose value is empty after trimming are skipped, so they appear in no map.
                if( data.equals("") ){ continue; }

                // These two keys list names that exist on only one side; their
                // whitespace-separated values are split into arrays rather than mapped.
                if( key.equals( "com.sun.addressbook.Entry" ) || key.equals( "com.lorrono.pim.interfaces.PimAddressEntryItem" )) {
                    StringTokenizer st = new StringTokenizer( data );
                    String[] arr = new String[st.countTokens()];
                    int i = 0;
                    while( st.hasMoreTokens() ) {
                         arr[i] = st.nextToken();
                         i++;
                    }
                    exclusiveElementsOnlyMap.put( key, arr );
                }else if( key.equals( "com.lorrono.pim.interfaces.PimAddressEntryItemFilter.notSettable" )) {
                    // The value is a whitespace-separated list of property names to leave out.
                    StringTokenizer st = new StringTokenizer( data );
                    while( st.hasMoreTokens() ) {
                         removeForAEItems.add( st.nextToken() );
                    }
                }else {
                    // Every other key is a common property, with the address-book name as key and
                    // the PIM name as value.
                    caseExactCommonMap.put( key, data );
                    caseInsensitiveCommonMap.put( key.toLowerCase(), data);
                }
            }
        
	
            if( caseExactCommonMap != null ) {
                caseExactCommonArray = caseExactCommonMap.keySet().toArray();

                // Now build the aePropertyNames - we could have just done a remove all on the array.
                int size = caseExactCommonArray.length;
                // Counting first sizes the array exactly: five common keys with two listed as
                // notSettable give three names, and a listed name that is not a common key, or is
                // listed twice, changes nothing.
                for( int i=0; i<caseExactCommonArray.length; i++ ) {
                    if( removeForAEItems.contains( caseExactCommonArray[i] )) { size--; }
                }
                aePropertyNames = new String[size];
                int j = 0;

                for( int i=0; i<caseExactCommonArray.length; i++ ) {
                    String prop = (String)caseExactCommonArray[i];
                    if( ! removeForAEItems.contains( prop )) {
                         aePropertyNames[j++] = prop;
                    }
                }
            }

        } catch( MissingResourceException mre ) {
            // A missing entry bundle nulls the entry maps and array; aePropertyNames keeps its
            // initial null.
            caseExactCommonMap = null;
            caseInsensitiveCommonMap = null;
            exclusiveElementsOnlyMap = null;
            caseExactCommonArray = null;
        }

        try {
            // The group bundle is read the same way but has no notSettable handling, so a key with
            // that name would end up in the common group maps.
            resource = ResourceBundle.getBundle( "GroupAndContactItem" );

            for( Enumeration e=resource.getKeys(); e.hasMoreElements(); ) {

                String key =(String) e.nextElement();
                String data =  resource.getString( key );

                key = key.trim();
                data = data.trim();
                if( data.equals("") ){ continue; }

                if( key.equals( "com.sun.addressbook.Group" ) || key.equals( "com.lorrono.pim.interfaces.PimAddressEntryItem" )) {
                    StringTokenizer st = new StringTokenizer( data );
                    String[] arr = new String[st.countTokens()];
                    int i = 0;
                    while( st.hasMoreTokens() ) {
                         arr[i] = st.nextToken();
                         i++;
                    }
                    exclusiveElementsOnlyGroupMap.put( key, arr );
                }else {
                    caseExactCommonGroupMap.put( key, data );
                    caseInsensitiveCommonGroupMap.put( key.toLowerCase(), data);
                }
            }

            if( caseExactCommonGroupMap != null ) {
                caseExactCommonGroupArray = caseExactCommonGroupMap.keySet().toArray();
            }
	    
        } catch( MissingResourceException mre ) {
            caseExactCommonGroupMap = null;
            caseInsensitiveCommonGroupMap = null;
            exclusiveElementsOnlyGroupMap = null;
            caseExactCommonGroupArray = null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    /////////////////////////// Public Methods /////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    public String getPimElementName( String entryElementName ) {
        // The name is lower-cased to match the lower-cased keys; the result is null when there is
        // no mapping.
        String name = entryElementName.toLowerCase();
        String pimName = (String)caseInsensitiveCommonMap.get( name );
        return pimName;
    }

    public String[] getEntryOnlySchemaElements() {
        String[] arr = (String[])exclusiveElementsOnlyMap.get( "com.sun.addressbook.Entry" );
        return arr;
    }

    public String[] getPimOnlySchemaElements() {
        String[] arr = (String[])exclusiveElementsOnlyMap.get( "com.lorrono.pim.interfaces.PimAddressEntryItem" );
        return arr;
    }

    // Common property names, without those not usable in the AddressEntryItemFilter.
    public Object[] getAEFilterPropertyNames() {
        return aePropertyNames;
    }

    public Object[] getAllCommonPropertyNames() {
         return caseExactCommonArray;
    }

    // The Group methods.

    public String getPimElementNameForGroup( String groupElementName ) {
        String name = groupElementName.toLowerCase();
        // The group lookup also ignores case and gives null for an unmapped name.
        String pimName = (String)caseInsensitiveCommonGroupMap.get( name );
        return pimName;
    }

    public String[] getGroupOnlySchemaElements() {
        String[] arr = (String[])exclusiveElementsOnlyGroupMap.get( "com.sun.addressbook.Group" );
        return arr;
    }

    public String[] getPimOnlySchemaElementsForGroup() {
        String[] arr = (String[])exclusiveElementsOnlyGroupMap.get( "com.lorrono.pim.interfaces.PimAddressEntryItem" );
        return arr;
    }

    public Object[] getAllCommonPropertyNamesForGroup() {
         return caseExactCommonGroupArray;
    }

}
