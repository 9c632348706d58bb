/*
 * Stand-in for the calendar server and the store of the client API that talks to it: an
 * in-memory calendar server, loaded once from a data file. Writes stay in memory.
 *
 * Data file: the system property "com.sun.comclient.calendar.file" gives its path (when no
 * such file exists, the name is tried as a class-path resource; unset, the class-path resource
 * "calendar-data.txt" is used; when nothing is found the server starts empty).
 * Format: UTF-8 text; blocks separated by blank lines; '#' starts a comment line; each line is
 * "name: value". The first line of a block says what it is:
 *   user: <uid>          a user: "password"; "admin: true" lets it act for another user (the
 *                        session's "cal.proxyauth"); the user's own calendar has its uid as id
 *   calendar: <calid>    a calendar: "name", "owner" (default: the calid)
 *   event: <calid>       an event: uid, summary, description, location, start, end, allday
 *   todo: <calid>        a task: uid, summary, description, start, due, status
 * Times are written yyyyMMdd'T'HHmmss'Z' (UTC). A store signs in with the session's
 * "cal.user" and "cal.password"; the host it is given is not used (the server is in memory).
 */
package com.sun.comclient.calendar.socs;

import com.sun.comclient.calendar.CalendarComponentException;
import com.sun.comclient.calendar.CalendarSession;
import com.sun.comclient.calendar.CalendarStore;
import com.sun.comclient.calendar.CalendarStoreException;
import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.ICalendar;
import com.sun.comclient.calendar.OperationNotSupportedException;
import com.sun.comclient.calendar.URLName;
import com.sun.comclient.calendar.VEvent;
import com.sun.comclient.calendar.VTodo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

public class SOCSCalendarStore extends CalendarStore {

    public static final String FILE_PROPERTY = "com.sun.comclient.calendar.file";

    /** A calendar of the server. */
    static final class Data {
        final Properties props = new Properties();
        final List<VEvent> events = new ArrayList<VEvent>();
        final List<VTodo> todos = new ArrayList<VTodo>();
    }

    private static Map<String, Map<String, String>> users;
    private static Map<String, Data> calendars;
    private static int lastId;

    private String user;

    public SOCSCalendarStore(CalendarSession session) {
        super(session);
    }

    static synchronized String nextId() {
        return "socs-" + (++lastId);
    }

    /** The calendar of that id; null when the server has none. */
    static synchronized Data calendar(String calid) {
        load();
        return calid == null ? null : calendars.get(calid);
    }

    private static void load() {
        if (calendars != null) {
            return;
        }
        users = new HashMap<String, Map<String, String>>();
        calendars = new HashMap<String, Data>();
        String name = System.getProperty(FILE_PROPERTY, "calendar-data.txt");
        try {
            InputStream in = new File(name).isFile() ? new FileInputStream(name)
                : SOCSCalendarStore.class.getClassLoader().getResourceAsStream(name);
            if (in == null) {
                return;
            }
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                Map<String, String> block = new LinkedHashMap<String, String>();
                for (String line = r.readLine(); ; line = r.readLine()) {
                    if (line == null || line.trim().length() == 0) {
                        if (!block.isEmpty()) {
                            add(block);
                            block = new LinkedHashMap<String, String>();
                        }
                        if (line == null) {
                            break;
                        }
                    } else if (!line.trim().startsWith("#") && line.indexOf(':') > 0) {
                        int colon = line.indexOf(':');
                        block.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
            } finally {
                r.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read calendar data " + name, e);
        }
    }

    private static Data data(String calid) {
        Data d = calendars.get(calid);
        if (d == null) {
            d = new Data();
            d.props.setProperty("calid", calid);
            d.props.setProperty("owner", calid);
            d.props.setProperty("name", calid);
            calendars.put(calid, d);
        }
        return d;
    }

    private static void add(Map<String, String> block) {
        Map.Entry<String, String> first = block.entrySet().iterator().next();
        String kind = first.getKey();
        String id = first.getValue();
        block.remove(kind);
        TimeZone utc = TimeZone.getTimeZone("UTC");
        try {
            if (kind.equals("user")) {
                users.put(id, block);
                data(id);
            } else if (kind.equals("calendar")) {
                data(id).props.putAll(block);
            } else if (kind.equals("event")) {
                VEvent e = new VEvent();
                e.setID(block.containsKey("uid") ? block.get("uid") : nextId());
                e.setCalID(id);
                e.setSummary(block.get("summary"));
                e.setDescription(block.get("description"));
                e.setLocation(block.get("location"));
                e.setStart(block.containsKey("start") ? new DateTime(block.get("start"), utc) : null);
                e.setEnd(block.containsKey("end") ? new DateTime(block.get("end"), utc) : null);
                e.setAllDay("true".equals(block.get("allday")));
                data(id).events.add(e);
            } else if (kind.equals("todo")) {
                VTodo t = new VTodo();
                t.setID(block.containsKey("uid") ? block.get("uid") : nextId());
                t.setCalID(id);
                t.setSummary(block.get("summary"));
                t.setDescription(block.get("description"));
                t.setStart(block.containsKey("start") ? new DateTime(block.get("start"), utc) : null);
                t.setEnd(block.containsKey("due") ? new DateTime(block.get("due"), utc) : null);
                if (block.containsKey("status")) {
                    t.setStatus(block.get("status"));
                }
                data(id).todos.add(t);
            }
        } catch (CalendarComponentException | OperationNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in as the URL's user; with the session's "cal.proxyauth", an admin user then acts
     * as that user.
     */
    protected void connectURL(URLName url) throws CalendarStoreException {
        Map<String, String> u;
        synchronized (SOCSCalendarStore.class) {
            load();
            u = url.getUsername() == null ? null : users.get(url.getUsername());
        }
        if (u == null || u.get("password") == null
                || !u.get("password").equals(url.getPassword())) {
            throw new CalendarStoreException("sign-in failed for " + url.getUsername());
        }
        String proxy = getSession().getProperty("cal.proxyauth");
        if (proxy != null && !"true".equals(u.get("admin"))) {
            throw new CalendarStoreException(url.getUsername() + " may not act for " + proxy);
        }
        user = proxy == null ? url.getUsername() : proxy;
    }

    public void disconnect() throws CalendarStoreException {
        user = null;
    }

    public boolean isConnected() {
        return user != null;
    }

    protected String getDefaultCalendarId() {
        return user;
    }

    protected ICalendar loadCalendar(String id) throws CalendarStoreException {
        if (calendar(id) == null) {
            throw new CalendarStoreException("no calendar " + id);
        }
        return new SOCSCalendar(this, id);
    }

    protected void unloadCalendar(ICalendar cal) {
    }
}
