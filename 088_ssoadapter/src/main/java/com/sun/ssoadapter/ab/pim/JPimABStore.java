/*
 * Adapts a JPim PIM container to the ABStore address-book API and serves as the base for the
 * Exchange and Notes stores. Calls run in order. First, init(ABSession) gets a container of the
 * type from getPimContainerType and has the subclass fill a new PimUserInfo. Next, connect logs on
 * and fetches the top-level address-book folder chosen by ab.type. After that, getAddressBooks and
 * openAddressBook work from that folder, and disconnect logs off. Subclasses share the top-level
 * folder through a protected field.
 */
package com.sun.ssoadapter.ab.pim;

import com.lorrono.pim.PimContainerType;
import com.lorrono.pim.PimFactory;
import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimFolder;
import com.lorrono.pim.interfaces.PimFolders;
import com.lorrono.pim.interfaces.PimItem;
import com.lorrono.pim.interfaces.PimItems;
import com.lorrono.pim.interfaces.PimUserInfo;
import com.sun.addressbook.ABSession;
import com.sun.addressbook.ABStore;
import com.sun.addressbook.ABStoreException;
import com.sun.addressbook.AddressBook;
import com.sun.addressbook.MissingPropertiesException;
import com.sun.addressbook.OperationNotSupportedException;

public class JPimABStore extends ABStore implements JPimABConstants
{
    private PimContainer pimContainer = null;
    /**
     * Null until connect succeeds; getAddressBooks and openAddressBook read it, and treat it as a
     * PimFolder with subfolders.
     */
    protected PimAddressBook topLevelPimAB = null;
    private SchemaElements schemaElements = new SchemaElements();
    
    
    public JPimABStore() {}
    
    public SchemaElements getSchemaElements()
    {
	return schemaElements;
    }
    
    /**
     * Subclasses override this to pick the container; the base always answers EXCHANGE.
     */
    protected PimContainerType getPimContainerType(ABSession s)
    {
	return PimContainerType.EXCHANGE;
    }

    public void init(ABSession s) throws ABStoreException, MissingPropertiesException
    {
	
	Object[] allPropNames = 
			(Object[])schemaElements.getAllCommonPropertyNames();
	// Fails before any container is created when no common property names are mapped.
	if (allPropNames == null) 
	    throw new MissingPropertiesException(
		"Cannot find PropertiesMap: " + "EntryAndContactItem");

	
	
	PimContainerType containerType = getPimContainerType(s);
	
	try {
	    pimContainer = PimFactory.getContainer(containerType);
	} catch (Exception e) {
	    throw new ABStoreException(e.toString());
	}
	
	// The session is stored before the subclass init so later calls such as connect can read
	// ab.type from it.
	super.session = s;
	
	try {
	    PimUserInfo pimUserInfo = pimContainer.addUserInfo();
	    // Subclasses throw MissingPropertiesException here for absent credentials; a PimException
	    // from creating the user info is rewrapped as ABStoreException.
	    init(s, pimUserInfo);
	} catch (PimException pe) {
	    throw new ABStoreException("PimUserInfo set failed: " + pe);
	}
		
    }

    /**
     * Hook for subclasses to copy session properties into the user info; the base sets nothing.
     */
    public void init(ABSession s, PimUserInfo pimUserInfo) throws 
	MissingPropertiesException    
    {
    }

    public void connect() throws ABStoreException
    {
	if (pimContainer == null) 
	    throw new ABStoreException("PimContainer == null");
	
	String abType = super.session.getProperty("ab.type");
	
	//set folder type
	PimFolderType type = getFolderType(abType);

	try {
	    // Logon must come before the folder lookup; a folder that is not a PimAddressBook makes
	    // the cast throw.
	    pimContainer.logon();
	    topLevelPimAB = (PimAddressBook) (pimContainer.getFolder(type));
	} catch (PimException pe) {
	    pe.printStackTrace();
	    throw new ABStoreException("Connect failed: " + pe);
	}
    }
    
    public void disconnect() throws ABStoreException
    {
	if (pimContainer == null) 
	    throw new ABStoreException("PimContainer == null");
	
	try {
	    pimContainer.logoff();
	} catch (PimException pe) {
	    throw new ABStoreException("Disconnect failed: " + pe);
	}
    }
    
    public boolean isConnected() throws ABStoreException
    {
	// need to see how this can be implemented with JPim
	return true;
    }

    public String[] getAddressBooks() throws ABStoreException, OperationNotSupportedException
    {
	String[] list = null;
	
	try {
	    // this method is only valid for top level address book
	    // which is of type PimFOlder
	    PimFolders folders = ((PimFolder)topLevelPimAB).getFolders();
	    // Collects the IDs of the top-level folder's subfolders by position; with zero subfolders
	    // the result is an empty array, not null.
	    int count = ((PimItems)folders).getCount();
	    list = new java.lang.String[count];
	    for (int i=0; i < count; i++)
	    {
		String id = ((PimItem)folders.getFolder(i)).getID();
		list[i] = id;
	    }
	} catch (PimException pe) {
	    pe.printStackTrace();
	    throw new ABStoreException("getAddressBooks() failed: " + pe);
	}
	
	return list;
    }
    
    protected String getDefaultAbID() throws ABStoreException    
    {
	return "";
    }
    
    protected PimFolderType getFolderType(String abType)
    {
	//Default is Personal Address Book
	PimFolderType type = PimFolderType.PERSONAL_ADDRESS_BOOK;
	
	if (abType != null) {
	    
	    // An ab.type of "pab" or "gal", in any case, picks the personal or global book; null or
	    // any other value gives the personal book.
	    if (abType.equalsIgnoreCase("pab")) {
		type = PimFolderType.PERSONAL_ADDRESS_BOOK;
	    }
	    else if (abType.equalsIgnoreCase("gal")) {
		type = PimFolderType.GLOBAL_ADDRESS_BOOK;
	    }
	}
	
	return type;
    }

    public AddressBook openAddressBook(String abID) throws ABStoreException
    {
	PimAddressBook pBook = topLevelPimAB;
	
	// A null or blank ID opens the top-level folder itself; otherwise the ID is looked up among
	// its subfolders.
	if ((abID == null) || (abID.trim().equals(""))) {
	    // use the default address book
	} else {
	    
	    // top level AB is pimFolder. Get the folders
	    // then get the abFolder from the folders using ABID as key
	    
	    try {
		// Get folders from top level address book
		PimFolders pimFolders = ((PimFolder)pBook).getFolders();
		pBook = (PimAddressBook) pimFolders.getFolder(abID);
		
	    } catch (PimException pe) {
		pe.printStackTrace();
		throw new ABStoreException("getFolder() failed: " + pe);
	    }
	}
		
	AddressBook aBook = new JPimAddressBook(this, pBook, abID);
	return aBook;
    }
    
    public void closeAddressBook(AddressBook ab) throws ABStoreException
    {
	// Only the local parameter is cleared; no container or folder call is made, so the connection
	// stays open until disconnect.
	ab = null;
    }
}
