/*
 * Wraps an array of FreeBusy objects as a VFreeBusy so that callers can read the free/busy data
 * through the calendar component type. The constructor stores the array, and getFreeBusy hands it
 * back unchanged. hasDuration reports false. Every other override throws
 * OperationNotSupportedException with the same message, so any caller working through the
 * VFreeBusy type must catch that exception for all other properties. The stored array is the only
 * data the object exposes, and no call order matters once it is built.
 */
package com.sun.ssoadapter.calendar.pim;

import com.sun.comclient.calendar.Attendee;
import com.sun.comclient.calendar.CalendarComponentException;
import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.Duration;
import com.sun.comclient.calendar.FreeBusy;
import com.sun.comclient.calendar.OperationNotSupportedException;
import com.sun.comclient.calendar.Organizer;
import com.sun.comclient.calendar.VFreeBusy;

public class APimFreeBusy extends VFreeBusy {
    private boolean hasDuration = false;
    /**
     * Holds the reference passed to the constructor, not a copy, so later changes to the caller's
     * array show through getFreeBusy.
     */
    private FreeBusy[] freeBusyArr = null;
    
    /**
     * Accepts any values, including a null array, without checks; a null array is later returned
     * as null by getFreeBusy.
     */
    public APimFreeBusy(boolean hasDuration, FreeBusy[] freebusyArr) {
	this.hasDuration = hasDuration;
	this.freeBusyArr = freebusyArr;
    }
    
    /**
     * Returns FreeBusy objects contained in this VFreeBusy.
     *
     * @return freeBusyArr array of freebusy objects
     */
    public FreeBusy[] getFreeBusy() {
	// Returns the stored reference itself, so callers that modify the returned elements also
	// change what later calls see; it may be null if the constructor got null.
	return freeBusyArr;
    }
    
    /**
     * Always returns false, whatever flag was passed to the constructor.
     */

    public boolean hasDuration() {
	// Because this answers false, a caller that tests it before reading a duration never reaches
	// getDuration, which would throw.
	return false;
    }


    public boolean hasAttendee() throws OperationNotSupportedException, CalendarComponentException 
    {
	// Throws rather than returning false, so code probing for attendees must catch the exception
	// instead of testing the result.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
   
    public Attendee[] getAttendees() throws OperationNotSupportedException, CalendarComponentException 
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public Attendee getAttendee(String calid) throws OperationNotSupportedException, CalendarComponentException
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public void addAttendee(Attendee attendee) throws OperationNotSupportedException, CalendarComponentException
    {
	// Mutators throw as well, so nothing can be added after construction; the object's content
	// stays exactly what the constructor received.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public void removeAttendee(Attendee attendee) throws OperationNotSupportedException, CalendarComponentException
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public void removeAllAttendees() throws OperationNotSupportedException, CalendarComponentException 
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public java.lang.String[] getContacts() throws OperationNotSupportedException, CalendarComponentException
	{
	// Contacts, comments and request statuses below follow the same pattern: each getter, adder
	// and remover throws, for any argument including null.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void addContact(String contact) throws OperationNotSupportedException, CalendarComponentException
	{
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void removeContact(String contact) throws OperationNotSupportedException, CalendarComponentException
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void removeAllContacts() throws OperationNotSupportedException, CalendarComponentException 
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public java.lang.String[] getComments() throws OperationNotSupportedException, CalendarComponentException
	{
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void addComment(String comment) throws OperationNotSupportedException, CalendarComponentException
	{
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void removeComment(String comment) throws OperationNotSupportedException, CalendarComponentException
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void removeAllComments() throws OperationNotSupportedException, CalendarComponentException 
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public DateTime getStamp() throws OperationNotSupportedException, CalendarComponentException
    {
	// No timestamp is kept, so the exception is the only outcome whatever the object was built
	// from.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void setStamp(DateTime dtstamp) throws OperationNotSupportedException, CalendarComponentException 
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public Duration getDuration() throws OperationNotSupportedException, CalendarComponentException
    {
	// Throws even when the constructor flag was true, since the class stores no Duration to
	// return.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void setDuration(Duration duration) throws OperationNotSupportedException, CalendarComponentException
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public Organizer getOrganizer() throws OperationNotSupportedException, CalendarComponentException
    {
	// No organizer is held, so both the getter and setter throw.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void setOrganizer(Organizer organizer) throws OperationNotSupportedException, CalendarComponentException
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public boolean isCalIdTheOrganizer(String calId) throws OperationNotSupportedException, CalendarComponentException
    {
	// Throws for any calId, including null, rather than answering false, so it cannot be used as a
	// plain ownership test.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public java.lang.String[] getRequestStatus() throws OperationNotSupportedException, CalendarComponentException
	{
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void addRequestStatus(String requeststatus) throws OperationNotSupportedException, CalendarComponentException
	{
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void removeRequestStatus(String requeststatus) throws OperationNotSupportedException, CalendarComponentException
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void removeAllRequestStatus() throws OperationNotSupportedException, CalendarComponentException 
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    
    public java.lang.String getID()throws OperationNotSupportedException, CalendarComponentException
	{
	// No identifier is held, so code that keys components by ID cannot use these objects for
	// lookup.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void setID(String uid) throws OperationNotSupportedException, CalendarComponentException
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public java.lang.String getUrl()throws OperationNotSupportedException, CalendarComponentException
	{
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void setUrl(String url) throws OperationNotSupportedException, CalendarComponentException
    {
	// URL and calendar ID setters throw, so any values assigned elsewhere are never stored here.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public java.lang.String getCalID()throws OperationNotSupportedException, CalendarComponentException
	{
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void setCalID(String id) throws OperationNotSupportedException, CalendarComponentException
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public DateTime getEnd()throws OperationNotSupportedException, CalendarComponentException
	{
	// There are no overall start or end bounds at this level; the only time data this object
	// carries is inside the FreeBusy elements returned by getFreeBusy.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void setEnd(DateTime dtstart) throws OperationNotSupportedException, CalendarComponentException
    {
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

    public DateTime getStart()throws OperationNotSupportedException, CalendarComponentException
	{
	throw new OperationNotSupportedException("Not Supported on Pim");
    }
    
    public void setStart(DateTime dtstart) throws OperationNotSupportedException, CalendarComponentException
    {
	// Like setEnd, this throws before using its argument, so passing null or any DateTime gives
	// the same exception.
	throw new OperationNotSupportedException("Not Supported on Pim");
    }

}
