/*
 * Connects to a PIM back end chosen by the session property "cal.pim.service" and exposes the
 * logged-on user's calendar as the default calendar. connectURL builds the container's user info
 * from the URL's credentials, host and port plus session properties, logs on, and records the
 * current user's name as the default calendar id. loadCalendar wraps that id in an APimCalendar,
 * which reads the container back through getPimContainer, so connectURL must succeed before any
 * calendar is loaded. Store-level import, export, create, delete, search and listing all throw
 * OperationNotSupportedException.
 */
package com.sun.ssoadapter.calendar.pim;

import com.lorrono.pim.PimContainerType;
import com.lorrono.pim.PimFactory;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimItem;
import com.lorrono.pim.interfaces.PimUserInfo;
import com.sun.comclient.calendar.CalendarException;
import com.sun.comclient.calendar.CalendarSession;
import com.sun.comclient.calendar.CalendarStore;
import com.sun.comclient.calendar.CalendarStoreException;
import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.ICalendar;
import com.sun.comclient.calendar.OperationNotSupportedException;
import com.sun.comclient.calendar.URLName;

import java.io.BufferedReader;
import java.io.InputStream;
import java.util.Properties;
import java.util.TimeZone;

/**
 * This is the Lorrono calendar store implementation
 *
 */
public class APimCalStore extends CalendarStore {

    /**
     * Null until connectURL picks a container type; each APimCalendar receives this same container
     * through getPimContainer.
     */
    PimContainer pimContainer = null;
    /**
     * Entry added to the container during connectURL; it carries the credentials and server
     * settings that logon uses.
     */
    PimUserInfo pimUserInfo;
    boolean connected = false;
    /**
     * Name of the current user after logon; getDefaultCalendarId returns it, and it stays null
     * until a connect succeeds.
     */
    String calid = null;

    public APimCalStore(CalendarSession session) {
	super(session);

	// Make sure timezone is set
	TimeZone tz = session.getTimeZone();
	// Installing the JVM default here keeps session.getTimeZone non-null, which
	// APimCalendar.getTimeZone relies on because it reads the zone straight from the session.
	if (tz == null)
	    session.setTimeZone(TimeZone.getDefault());
    }

    // URL-based connect
    protected void connectURL(URLName url) throws CalendarStoreException {
	try {
	    CalendarSession session = getSession();

	    // Compared case-insensitively below; when the property is unset the "exchange" branch is
	    // taken.
	    String pimService = session.getProperty("cal.pim.service", "exchange");

	    // login info
	    String username = url.getUsername();
	    String password = url.getPassword();

	    // host, port
	    String host = url.getHost();
	    int port = url.getPort();

	    if (pimService.equalsIgnoreCase("exchange")) {
		pimContainer =
		    PimFactory.getContainer(PimContainerType.EXCHANGE);

		// The domain may be null if the property is unset, while the ocxhost falls back to the
		// URL's host.
		String NTDomain = session.getProperty("cal.exchange.domain");
		String ocxhost = session.getProperty("cal.exchange.ocxhost", host);

		pimUserInfo = pimContainer.addUserInfo();
		pimUserInfo.set(PimUserInfoParameter.EXCHANGE_OCXHOST_LOCATION, ocxhost);
		pimUserInfo.set(PimUserInfoParameter.EXCHANGE_NT_DOMAIN, NTDomain);
		pimUserInfo.set(PimUserInfoParameter.EXCHANGE_USERNAME, username);
		pimUserInfo.set(PimUserInfoParameter.EXCHANGE_PASSWORD, password);
		pimUserInfo.set(PimUserInfoParameter.EXCHANGE_SERVER, host);
	    }
	    else if (pimService.equalsIgnoreCase("notes")) {
		pimContainer =
		    PimFactory.getContainer(PimContainerType.LOTUS);

		pimUserInfo = pimContainer.addUserInfo();
		// Only a positive port is appended, e.g. host "srv" with port 1352 becomes "srv:1352"; a
		// zero or negative port leaves the host as given.
		if (port > 0) {
		    host = host + ":" + port;
		}
		pimUserInfo.set(PimUserInfoParameter.LOTUS_USERNAME, username);
		pimUserInfo.set(PimUserInfoParameter.LOTUS_PASSWORD, password);
		pimUserInfo.set(PimUserInfoParameter.LOTUS_SERVER, host);
	    }
	    else {
		// Any other service value is rejected before a container exists; the catch below rewraps
		// it with the same message.
		throw new CalendarStoreException("Unknown service specified");
	    }

	    // connected is set only after logon returns, so a failed logon leaves isConnected false.
	    pimContainer.logon();
	    connected = true;

	    // The current user's name becomes the default calendar id handed to loadCalendar.
	    calid = ((PimItem)pimContainer.getCurrentUser()).getName();
	    
	    pimUserInfo.set(PimUserInfoParameter.DEBUG, "true");
	}
	catch (Exception e) {
	    // Every failure, including the unknown-service case, is printed and rethrown as a
	    // CalendarStoreException that keeps only the message.
	    e.printStackTrace();
	    throw new CalendarStoreException(e.getMessage());
	}
    }

    public void disconnect() throws CalendarStoreException {
	// connected is cleared only if logoff returns normally; on failure it stays true and the error
	// is rewrapped.
	try {
	    pimContainer.logoff();
	    connected = false;
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new CalendarStoreException(e.getMessage());
	}
    }

    public boolean isConnected() {	
	return connected; 
    }

    /**
     * This and each store-level operation below up to getDefaultCalendarId refuse with
     * OperationNotSupportedException.
     */
    public void importCalendar(String cid, DateTime start_date, DateTime eTime, String content_format, InputStream in) throws CalendarStoreException, OperationNotSupportedException {
	throw new OperationNotSupportedException("Method importCalendar() not supported");
    }

    public void importCalendar(String cid, String content_format, InputStream in) throws CalendarStoreException, OperationNotSupportedException {
	throw new OperationNotSupportedException("Method importCalendar() not supported");
    }

    public BufferedReader exportCalendar(String cid, DateTime start_date, DateTime eTime, String content_format) throws CalendarStoreException, OperationNotSupportedException {
	throw new OperationNotSupportedException("Method exportCalendar() not supported");
    }

    public BufferedReader exportCalendar(String cid, DateTime start_date, DateTime eTime, String content_format, String host, int port) throws CalendarStoreException, OperationNotSupportedException {
	throw new OperationNotSupportedException("Method exportCalendar() not supported");
    }

    public void deleteCalendar(String id) throws CalendarStoreException, OperationNotSupportedException {
	throw new OperationNotSupportedException("Method deleteCalendar() not supported");
    }

    public ICalendar createCalendar(String name, Properties props) throws CalendarStoreException, OperationNotSupportedException {
	throw new OperationNotSupportedException("Method createCalendar() not supported");
    }

    public ICalendar createCalendar(String calendarId) throws CalendarStoreException, OperationNotSupportedException {
	throw new OperationNotSupportedException("Method createCalendar() not supported");
    }

    public ICalendar[] searchCalendars(String query) throws CalendarStoreException, OperationNotSupportedException {
	throw new OperationNotSupportedException("Method searchCalendar() not supported");
    }

    public ICalendar[] searchCalendars(String query, int searchOpt, int maxResults) throws CalendarStoreException, OperationNotSupportedException {
	throw new OperationNotSupportedException("Method searchCalendar() not supported");
    }

    public ICalendar[] getCalendars() throws OperationNotSupportedException {
	throw new OperationNotSupportedException("Method getCalendars() not supported");
    }

    public String[] getSubscribedCalenders() throws CalendarStoreException, OperationNotSupportedException {
	throw new OperationNotSupportedException("Method getSubscribedCalendars() not supported");
    }

    public String verifyCalendarId(String calid) throws OperationNotSupportedException {
	throw new OperationNotSupportedException("Method verifyCalendarId(String) not supported");
    }

    protected String getDefaultCalendarId() {
	return calid;
    }

    /**
     * Each load builds a new APimCalendar bound to this store's container, converting a
     * CalendarException into a CalendarStoreException.
     */
    protected ICalendar loadCalendar(String id) throws CalendarStoreException {
	try {
	    return new APimCalendar(this, id);
	}
	catch (CalendarException cex) {
	    cex.printStackTrace();
	    throw new CalendarStoreException(cex.getMessage());
	}
    }

    /**
     * Nothing is released here; calendars only hold a reference to the shared container.
     */
    protected void unloadCalendar(ICalendar cal) throws CalendarStoreException {
    }

    public PimContainer getPimContainer() {
	return pimContainer;
    }
}
