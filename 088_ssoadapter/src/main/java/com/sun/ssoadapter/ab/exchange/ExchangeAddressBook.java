/*
 * Wraps a JPim address book for Exchange and blocks group operations when the store runs in the
 * default "cdo" mode. The mode is fixed once in the constructor from the session's
 * ab.pimInterfaceType. Each overridden method either throws OperationNotSupportedException or
 * delegates unchanged to JPimAddressBook.
 */
package com.sun.ssoadapter.ab.exchange;

import com.lorrono.pim.interfaces.PimAddressBook;
import com.sun.addressbook.ABFilter;
import com.sun.addressbook.ABStore;
import com.sun.addressbook.ABStoreException;
import com.sun.addressbook.Element;
import com.sun.addressbook.Group;
import com.sun.addressbook.OperationNotSupportedException;
import com.sun.ssoadapter.ab.pim.JPimABStore;
import com.sun.ssoadapter.ab.pim.JPimAddressBook;

public class  ExchangeAddressBook extends JPimAddressBook {

	/**
	 * Stays "cdo" unless the session property is exactly "webdav"; nothing changes it after
	 * construction.
	 */
	private String pimInterfaceType = "cdo"; //default is cdo

	public ExchangeAddressBook(ABStore jPimStore, 
		PimAddressBook pimAddressBook, String abID) {

		super(jPimStore, pimAddressBook, abID);

		// The store must be a JPimABStore or this cast throws; the session is then read through
		// the ABStore view of the same object.
		this.jPimStore = (JPimABStore) jPimStore;
		String tmp = ((ABStore)this.jPimStore).getSession().getProperty(
			"ab.pimInterfaceType");

		if ((tmp!=null) && tmp.equals("webdav")) {
			pimInterfaceType = "webdav";
		}
	}


	public void add(Element el) throws ABStoreException, 
	OperationNotSupportedException {

		System.out.println("In Exchange add : element type = " + 
			el.getElementType() + ", piminterfaceType = " +  pimInterfaceType);
		// element type 2 is a group
		if(el.getElementType() == 2) {
			// Groups are refused in cdo mode; every other element type, and groups in webdav mode,
			// go to the base add.
			if(pimInterfaceType.equals("cdo")) {
				String msg = "Exchange CDO Container does not support groups";
				System.out.println("ExchangeAddressBook.add() : " +
					"Throwing OperationNotSupportedException");
				throw new OperationNotSupportedException(msg);
			} else {
				super.add(el);
			}	
		} else {
			super.add(el);
		}
	}


	public void modify(Element oel, Element nel) throws ABStoreException, 
	OperationNotSupportedException {

		// element type 2 is a group
		if(nel.getElementType() == 2) {
			// Only the new element is checked, so replacing a group with a non-group element
			// passes through even in cdo mode.
			if(pimInterfaceType.equals("cdo")) {
				String msg = "Exchange CDO Container does not support groups";
				System.out.println("ExchangeAddressBook.modify() : " +
					"Throwing OperationNotSupportedException");
				throw new OperationNotSupportedException(msg);
			} else {
				super.modify(oel, nel);
			}	
		} else {
			super.modify(oel, nel);
		}
	}


	public Element[] fetchGroupMembers(ABFilter filter, Group G) throws 
	ABStoreException, OperationNotSupportedException {

		// Member listing has no element-type test: in cdo mode it fails for every group.
		if(pimInterfaceType.equals("cdo")) {
			String msg = "Exchange CDO Container does not support groups";
			throw new OperationNotSupportedException(msg);
		} else {
			return super.fetchGroupMembers(filter, G);
		}	

	}


	public void addGroupMember(Element element, Group g) throws ABStoreException, 
	OperationNotSupportedException {

		// As with listing, adding a member is refused in cdo mode whatever the element is.
		if(pimInterfaceType.equals("cdo")) {
			String msg = "Exchange CDO Container does not support groups";
			System.out.println("ExchangeAddressBook.addGroupMember() : " +
				"Throwing OperationNotSupportedException");
			throw new OperationNotSupportedException(msg);
		}	else {
			super.addGroupMember(element, g);
		}	

	}


	public void deleteGroupMember(Element element, Group g) throws ABStoreException, 
	OperationNotSupportedException {

		if(pimInterfaceType.equals("cdo")) {
			String msg = "Exchange CDO Container does not support groups";
			System.out.println("ExchangeAddressBook.deleteGroupMember() : " +
				"Throwing OperationNotSupportedException");
			throw new OperationNotSupportedException(msg);
		}  else {
			super.deleteGroupMember(element, g);
		}

	}

}
