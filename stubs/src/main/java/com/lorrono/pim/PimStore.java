/*
 * Stand-in for the groupware client library (jPIM) and the Exchange and Lotus Notes servers it
 * talks to: an in-memory groupware server, loaded once from a data file, with the containers,
 * folders, items, collections and filters the library hands out. Writes stay in memory.
 *
 * Data file: the system property "com.lorrono.pim.file" gives its path (when no such file
 * exists, the name is tried as a class-path resource; unset, the class-path resource
 * "pim-data.txt" is used; when nothing is found the server starts empty).
 * Format: UTF-8 text; blocks separated by blank lines; '#' starts a comment line; each line is
 * "name: value". The first line of a block says what it is:
 *   account: <server>/<user>           a user of the server "exchange" or "lotus": "password",
 *                                      "name" (display name; default the user)
 *   contact: <server>/<user>[/<book>]  an entry of the user's personal address book, or of its
 *                                      sub-book <book>; "contact: <server>/gal" is an entry of
 *                                      the server's global address book
 *   appointment: <server>/<user>       an item of the user's calendar
 *   task: <server>/<user>              an item of the user's task folder
 * The other lines are the item's fields, named as its getters without "get": contacts Name,
 * FirstName, LastName, EmailAddress, BusinessTelephoneNumber, HomeTelephoneNumber,
 * BusinessFaxNumber, MobileTelephoneNumber, PagerNumber; appointments Subject, Text, Location,
 * StartTime, EndTime, AllDayEvent (true/false), Organizer, RecurrenceType (DAILY, WEEKLY, ...),
 * RecurrenceInterval; tasks Subject, Text, StartDate, DueDate, Status (NOT_COMPLETE, COMPLETE).
 * Times are UTC, written yyyyMMdd'T'HHmmss'Z'. "ID" sets an item's id (default: generated).
 * A container signs in with the user name and password of its user info; it also needs the
 * server's location set (any value: this server is in memory).
 */
package com.lorrono.pim;

import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimAddressEntryItem;
import com.lorrono.pim.interfaces.PimAddressEntryItemFilter;
import com.lorrono.pim.interfaces.PimAddressEntryItems;
import com.lorrono.pim.interfaces.PimAppointmentItem;
import com.lorrono.pim.interfaces.PimAppointmentItemFilter;
import com.lorrono.pim.interfaces.PimAppointmentItems;
import com.lorrono.pim.interfaces.PimCalendar;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimFolder;
import com.lorrono.pim.interfaces.PimFolders;
import com.lorrono.pim.interfaces.PimItem;
import com.lorrono.pim.interfaces.PimRecipientItem;
import com.lorrono.pim.interfaces.PimRecipientItems;
import com.lorrono.pim.interfaces.PimRecurrencePatternItem;
import com.lorrono.pim.interfaces.PimReminderItem;
import com.lorrono.pim.interfaces.PimTask;
import com.lorrono.pim.interfaces.PimTaskItem;
import com.lorrono.pim.interfaces.PimTaskItemFilter;
import com.lorrono.pim.interfaces.PimTaskItems;
import com.lorrono.pim.interfaces.PimUserInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Pattern;

public class PimStore {

    public static final String FILE_PROPERTY = "com.lorrono.pim.file";

    private static PimStore instance;
    private static int lastId;

    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final Map<String, Folder> gals = new HashMap<String, Folder>();

    static synchronized PimStore getInstance() {
        if (instance == null) {
            instance = new PimStore();
            instance.load(System.getProperty(FILE_PROPERTY, "pim-data.txt"));
        }
        return instance;
    }

    static synchronized String nextId() {
        return "pim-" + (++lastId);
    }

    static Date parseDate(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a time: " + s);
        }
    }

    private void load(String name) {
        try {
            InputStream in = new File(name).isFile() ? new FileInputStream(name)
                : PimStore.class.getClassLoader().getResourceAsStream(name);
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
            throw new IllegalStateException("cannot read groupware data " + name, e);
        }
    }

    private void add(Map<String, String> block) {
        Map.Entry<String, String> first = block.entrySet().iterator().next();
        block.remove(first.getKey());
        String kind = first.getKey();
        String[] path = first.getValue().split("/");
        if (kind.equals("account")) {
            Account a = account(path[0], path[1], true);
            a.password = block.get("password");
            if (block.get("name") != null) {
                a.name = block.get("name");
            }
            return;
        }
        Folder folder;
        if (path[1].equals("gal")) {
            folder = gal(path[0]);
        } else {
            Account a = account(path[0], path[1], true);
            folder = kind.equals("appointment") ? a.calendar : kind.equals("task") ? a.tasks
                : a.pab;
            if (path.length > 2) {
                folder = folder.subFolder(path[2]);
            }
        }
        Item item = kind.equals("appointment") ? new Appointment(folder.items, path[1])
            : kind.equals("task") ? new TaskItem(folder.items) : new EntryItem(folder.items);
        for (Map.Entry<String, String> f : block.entrySet()) {
            item.put(f.getKey(), f.getValue());
        }
        item.id = block.containsKey("ID") ? block.get("ID") : nextId();
        folder.items.add(item);
    }

    synchronized Account account(String server, String user, boolean create) {
        String key = server.toLowerCase() + "/" + user.toLowerCase();
        Account a = accounts.get(key);
        if (a == null && create) {
            a = new Account(server, user);
            accounts.put(key, a);
        }
        return a;
    }

    synchronized Folder gal(String server) {
        Folder f = gals.get(server.toLowerCase());
        if (f == null) {
            f = new Folder("gal", server);
            gals.put(server.toLowerCase(), f);
        }
        return f;
    }

    static final class Account {
        final String server;
        final String user;
        String password;
        String name;
        final Folder pab;
        final Folder calendar;
        final Folder tasks;

        Account(String server, String user) {
            this.server = server;
            this.user = user;
            this.name = user;
            pab = new Folder("pab", user);
            calendar = new Folder("calendar", user);
            tasks = new Folder("tasks", user);
        }
    }

    /** An item: its fields by the names of its getters. Stored in its folder by update(). */
    public static class Item implements PimItem {
        final Map<String, Object> fields = new HashMap<String, Object>();
        final List<Item> home;
        String id;

        Item(List<Item> home) {
            this.home = home;
        }

        public String getID() throws PimException {
            return id;
        }

        public String getName() throws PimException {
            return str("Name");
        }

        public void update() throws PimException {
            synchronized (home) {
                if (id == null) {
                    id = nextId();
                }
                if (!home.contains(this)) {
                    home.add(this);
                }
            }
        }

        public void delete() throws PimException {
            synchronized (home) {
                if (!home.remove(this)) {
                    throw new PimException("no item " + id);
                }
            }
        }

        /** A field from the data file. */
        void put(String name, String value) {
            fields.put(name, name.endsWith("Time") || name.endsWith("Date")
                ? (Object) parseDate(value) : value);
        }

        String str(String name) {
            Object v = fields.get(name);
            return v == null ? null : v.toString();
        }

        Date date(String name) {
            return (Date) fields.get(name);
        }

        /** The field contains the value, any case; '*' in the value matches any text. */
        boolean matches(String name, String value) {
            String v = str(name);
            StringBuilder re = new StringBuilder("(?is).*");
            for (String part : value.split("\\*", -1)) {
                re.append(Pattern.quote(part)).append(".*");
            }
            return Pattern.matches(re.toString(), v == null ? "" : v);
        }

        /** The time span of a dated item. */
        Date from() {
            return null;
        }

        Date to() {
            return from();
        }
    }

    /** A folder: an address book (with sub-books), a calendar or a task folder. */
    public static class Folder extends Item implements PimAddressBook, PimCalendar, PimTask {
        final List<Item> items = new ArrayList<Item>();
        final List<Item> folders = new ArrayList<Item>();
        final String owner;

        Folder(String name, String owner) {
            super(null);
            this.owner = owner;
            fields.put("Name", name);
            id = name;
        }

        Folder subFolder(String name) {
            synchronized (folders) {
                for (Item f : folders) {
                    if (f.id.equals(name)) {
                        return (Folder) f;
                    }
                }
                Folder f = new Folder(name, owner);
                folders.add(f);
                return f;
            }
        }

        public void update() {
        }

        public void delete() throws PimException {
            throw new PimException("a folder cannot be deleted");
        }

        public PimFolders getFolders() {
            return new Folders(folders);
        }

        public PimAddressEntryItems getAddressEntryItems() {
            return new EntryItems(items);
        }

        public PimAppointmentItems getAppointmentItems() {
            return new DatedItems(items, owner);
        }

        public PimTaskItems getTaskItems() {
            return new DatedItems(items, owner);
        }
    }

    public static class Folders implements PimFolders {
        private final List<Item> folders;

        Folders(List<Item> folders) {
            this.folders = folders;
        }

        public int getCount() {
            synchronized (folders) {
                return folders.size();
            }
        }

        public PimFolder getFolder(String id) throws PimException {
            synchronized (folders) {
                for (Item f : folders) {
                    if (f.id.equals(id)) {
                        return (PimFolder) f;
                    }
                }
            }
            throw new PimException("no folder " + id);
        }

        public PimFolder getFolder(int index) throws PimException {
            synchronized (folders) {
                if (index < 0 || index >= folders.size()) {
                    throw new PimException("no folder " + index);
                }
                return (PimFolder) folders.get(index);
            }
        }
    }

    /** An address entry; a group when it has members. */
    public static class EntryItem extends Item implements PimAddressEntryItem {
        List<Item> members;

        EntryItem(List<Item> home) {
            super(home);
        }

        public PimAddressEntryItems getMembers() {
            return members == null ? null : new EntryItems(members);
        }

        public PimAddressEntryItems addMembers() {
            if (members == null) {
                members = new ArrayList<Item>();
            }
            return new EntryItems(members);
        }

        public void setName(String v) {
            fields.put("Name", v);
        }

        public String getFirstName() {
            return str("FirstName");
        }

        public void setFirstName(String v) {
            fields.put("FirstName", v);
        }

        public String getLastName() {
            return str("LastName");
        }

        public void setLastName(String v) {
            fields.put("LastName", v);
        }

        public String getEmailAddress() {
            return str("EmailAddress");
        }

        public void setEmailAddress(String v) {
            fields.put("EmailAddress", v);
        }

        public String getBusinessTelephoneNumber() {
            return str("BusinessTelephoneNumber");
        }

        public void setBusinessTelephoneNumber(String v) {
            fields.put("BusinessTelephoneNumber", v);
        }

        public String getHomeTelephoneNumber() {
            return str("HomeTelephoneNumber");
        }

        public void setHomeTelephoneNumber(String v) {
            fields.put("HomeTelephoneNumber", v);
        }

        public String getBusinessFaxNumber() {
            return str("BusinessFaxNumber");
        }

        public void setBusinessFaxNumber(String v) {
            fields.put("BusinessFaxNumber", v);
        }

        public String getMobileTelephoneNumber() {
            return str("MobileTelephoneNumber");
        }

        public void setMobileTelephoneNumber(String v) {
            fields.put("MobileTelephoneNumber", v);
        }

        public String getPagerNumber() {
            return str("PagerNumber");
        }

        public void setPagerNumber(String v) {
            fields.put("PagerNumber", v);
        }
    }

    /**
     * Conditions (field contains value) joined by operands; without an operand between two
     * conditions, both must hold.
     */
    public static class EntryFilter implements PimAddressEntryItemFilter {
        final List<Object> tokens = new ArrayList<Object>();

        public void setOperand(PimFilterOperandType operand) {
            tokens.add(operand);
        }

        private void condition(String field, String value) {
            tokens.add(new String[] {field, value});
        }

        public void setName(String v) {
            condition("Name", v);
        }

        public void setFirstName(String v) {
            condition("FirstName", v);
        }

        public void setLastName(String v) {
            condition("LastName", v);
        }

        public void setEmailAddress(String v) {
            condition("EmailAddress", v);
        }

        public void setBusinessTelephoneNumber(String v) {
            condition("BusinessTelephoneNumber", v);
        }

        public void setHomeTelephoneNumber(String v) {
            condition("HomeTelephoneNumber", v);
        }

        public void setMobileTelephoneNumber(String v) {
            condition("MobileTelephoneNumber", v);
        }

        public void setPagerNumber(String v) {
            condition("PagerNumber", v);
        }

        boolean accepts(Item item) {
            return eval(item, new int[] {0});
        }

        private boolean eval(Item item, int[] pos) {
            Boolean result = null;
            Object op = null;
            while (pos[0] < tokens.size() && tokens.get(pos[0]) != PimFilterOperandType.CLOSE) {
                Object t = tokens.get(pos[0]++);
                if (t == PimFilterOperandType.AND || t == PimFilterOperandType.OR) {
                    op = t;
                    continue;
                }
                boolean v;
                if (t == PimFilterOperandType.OPEN) {
                    v = eval(item, pos);
                    pos[0]++;
                } else {
                    v = item.matches(((String[]) t)[0], ((String[]) t)[1]);
                }
                result = result == null ? v : op == PimFilterOperandType.OR ? result || v
                    : result && v;
                op = null;
            }
            return result == null || result;
        }
    }

    /** The entries of a book or group that the filter takes, in the order asked for. */
    public static class EntryItems implements PimAddressEntryItems {
        private final List<Item> list;
        private final EntryFilter filter = new EntryFilter();
        private String orderBy;
        private PimSortType order;

        EntryItems(List<Item> list) {
            this.list = list;
        }

        private List<Item> view() {
            List<Item> view = new ArrayList<Item>();
            synchronized (list) {
                for (Item i : list) {
                    if (filter.accepts(i)) {
                        view.add(i);
                    }
                }
            }
            if (orderBy != null || order != null) {
                final String field = orderBy == null ? "Name" : orderBy;
                Collections.sort(view, new Comparator<Item>() {
                    public int compare(Item a, Item b) {
                        String x = a.str(field) == null ? "" : a.str(field);
                        String y = b.str(field) == null ? "" : b.str(field);
                        return x.compareToIgnoreCase(y);
                    }
                });
                if (order == PimSortType.DESCENDING) {
                    Collections.reverse(view);
                }
            }
            return view;
        }

        public int getCount() {
            return view().size();
        }

        public void sort(PimSortType order) {
            this.order = order;
        }

        public void setOrderBy(PimFieldType[] fields) {
            orderBy = fields.length == 0 ? null
                : fields[0] == PimFieldType.FIRST_NAME ? "FirstName" : "LastName";
        }

        public PimAddressEntryItem getAddressEntryItem(int index) throws PimException {
            List<Item> view = view();
            if (index < 0 || index >= view.size()) {
                throw new PimException("no entry " + index);
            }
            return (PimAddressEntryItem) view.get(index);
        }

        public PimAddressEntryItem getAddressEntryItem(String id) throws PimException {
            synchronized (list) {
                for (Item i : list) {
                    if (i.id.equals(id)) {
                        return (PimAddressEntryItem) i;
                    }
                }
            }
            throw new PimException("no entry " + id);
        }

        public PimAddressEntryItemFilter getAddressEntryItemFilter() {
            return filter;
        }

        public PimAddressEntryItem addAddressEntryItem() {
            return new EntryItem(list);
        }
    }

    /** Selects the appointments or tasks whose time span meets [start, end). */
    public static class DateFilter implements PimAppointmentItemFilter, PimTaskItemFilter {
        Date start;
        Date end;

        public void setOperand(PimFilterOperandType operand) throws PimException {
            throw new PimException("this filter takes a time range only");
        }

        public void setStartTime(Date start) {
            this.start = start;
        }

        public void setEndTime(Date end) {
            this.end = end;
        }

        public void setStartDate(Date start) {
            this.start = start;
        }

        public void setDueDate(Date due) {
            this.end = due;
        }

        boolean accepts(Item item) {
            Date from = item.from() == null ? item.to() : item.from();
            Date to = item.to() == null ? from : item.to();
            if (from == null) {
                return true;
            }
            return (end == null || from.before(end))
                && (start == null || to.after(start) || !from.before(start));
        }
    }

    /** The appointments or tasks of a folder that the filter takes, by start. */
    public static class DatedItems implements PimAppointmentItems, PimTaskItems {
        private final List<Item> list;
        private final String owner;
        private final DateFilter filter = new DateFilter();
        private List<Item> view;
        private int next;

        DatedItems(List<Item> list, String owner) {
            this.list = list;
            this.owner = owner;
        }

        private List<Item> view() {
            List<Item> view = new ArrayList<Item>();
            synchronized (list) {
                for (Item i : list) {
                    if (filter.accepts(i)) {
                        view.add(i);
                    }
                }
            }
            Collections.sort(view, new Comparator<Item>() {
                public int compare(Item a, Item b) {
                    Date x = a.from() == null ? new Date(0) : a.from();
                    Date y = b.from() == null ? new Date(0) : b.from();
                    return x.compareTo(y);
                }
            });
            return view;
        }

        private Item first() {
            view = view();
            next = 0;
            return following();
        }

        private Item following() {
            return view == null || next >= view.size() ? null : view.get(next++);
        }

        private Item byId(String id) throws PimException {
            synchronized (list) {
                for (Item i : list) {
                    if (i.id.equals(id)) {
                        return i;
                    }
                }
            }
            throw new PimException("no item " + id);
        }

        public int getCount() {
            return view().size();
        }

        public PimAppointmentItemFilter getAppointmentItemFilter() {
            return filter;
        }

        public PimAppointmentItem getFirstAppointmentItem() {
            return (PimAppointmentItem) first();
        }

        public PimAppointmentItem getNextAppointmentItem() {
            return (PimAppointmentItem) following();
        }

        public PimAppointmentItem getAppointmentItem(String id) throws PimException {
            return (PimAppointmentItem) byId(id);
        }

        public PimAppointmentItem addAppointmentItem() {
            return new Appointment(list, owner);
        }

        public PimTaskItemFilter getTaskItemFilter() {
            return filter;
        }

        public PimTaskItem getFirstTaskItem() {
            return (PimTaskItem) first();
        }

        public PimTaskItem getNextTaskItem() {
            return (PimTaskItem) following();
        }

        public PimTaskItem getTaskItem(String id) throws PimException {
            return (PimTaskItem) byId(id);
        }

        public PimTaskItem addTaskItem() {
            return new TaskItem(list);
        }
    }

    /** An appointment or a task: named by its subject, with a text. */
    public static class DatedItem extends Item {
        DatedItem(List<Item> home) {
            super(home);
        }

        public String getName() {
            return str("Subject");
        }

        public String getSubject() {
            return str("Subject");
        }

        public void setSubject(String v) {
            fields.put("Subject", v);
        }

        public String getText() {
            return str("Text");
        }

        public void setText(String v) {
            fields.put("Text", v);
        }
    }

    public static class Appointment extends DatedItem implements PimAppointmentItem {
        private final List<Item> recipients = new ArrayList<Item>();
        private Reminder reminder;
        private RecurrencePattern pattern;

        Appointment(List<Item> home, String organizer) {
            super(home);
            fields.put("Organizer", organizer);
        }

        void put(String name, String value) {
            if (name.equals("AllDayEvent")) {
                fields.put(name, Boolean.valueOf(value));
            } else if (name.startsWith("Recurrence")) {
                if (pattern == null) {
                    pattern = new RecurrencePattern();
                }
                pattern.fields.put(name.equals("RecurrenceType") ? "Type" : "Interval",
                    name.equals("RecurrenceType") ? (Object) PimRecurrencePatternType.valueOf(value)
                    : Integer.valueOf(value));
            } else {
                super.put(name, value);
            }
        }

        Date from() {
            return date("StartTime");
        }

        Date to() {
            return date("EndTime");
        }

        public String getLocation() {
            return str("Location");
        }

        public void setLocation(String v) {
            fields.put("Location", v);
        }

        public boolean isAllDayEvent() {
            return Boolean.TRUE.equals(fields.get("AllDayEvent"));
        }

        public void setAllDayEvent(boolean v) {
            fields.put("AllDayEvent", Boolean.valueOf(v));
        }

        public PimCalendarType getType() {
            return PimCalendarType.APPOINTMENT;
        }

        public Date getStartTime() {
            return date("StartTime");
        }

        public void setStartTime(Date v) {
            fields.put("StartTime", v);
        }

        public Date getEndTime() {
            return date("EndTime");
        }

        public void setEndTime(Date v) {
            fields.put("EndTime", v);
        }

        public int getDuration() {
            Date s = getStartTime();
            Date e = getEndTime();
            return s == null || e == null ? 0 : (int) ((e.getTime() - s.getTime()) / 60000L);
        }

        public PimRecipientItem getOrganizer() {
            Recipient r = new Recipient(null);
            r.fields.put("Name", str("Organizer"));
            return r;
        }

        public PimRecurrencePatternItem getRecurrencePatternItem() {
            return pattern;
        }

        public PimRecipientItems getRecipientItems() {
            return new Recipients(recipients);
        }

        public PimReminderItem getReminderItem() {
            if (reminder == null) {
                reminder = new Reminder();
            }
            return reminder;
        }

        public String toString() {
            return "Appointment " + id + ": " + getSubject() + " " + getStartTime() + " - "
                + getEndTime();
        }
    }

    public static class TaskItem extends DatedItem implements PimTaskItem {
        TaskItem(List<Item> home) {
            super(home);
            fields.put("Status", PimTaskStatusType.NOT_COMPLETE);
        }

        void put(String name, String value) {
            if (name.equals("Status")) {
                fields.put(name, PimTaskStatusType.valueOf(value));
            } else {
                super.put(name, value);
            }
        }

        Date from() {
            return date("StartDate");
        }

        Date to() {
            return date("DueDate");
        }

        public PimTaskStatusType getStatus() {
            return (PimTaskStatusType) fields.get("Status");
        }

        public void setStatus(PimTaskStatusType v) {
            fields.put("Status", v);
        }

        public Date getStartDate() {
            return date("StartDate");
        }

        public void setStartDate(Date v) {
            fields.put("StartDate", v);
        }

        public Date getDueDate() {
            return date("DueDate");
        }

        public void setDueDate(Date v) {
            fields.put("DueDate", v);
        }
    }

    /** A person: the Name is the address until resolved otherwise. */
    public static class Recipient extends Item implements PimRecipientItem {
        Recipient(List<Item> home) {
            super(home == null ? new ArrayList<Item>() : home);
        }

        public void setEmailAddress(String v) {
            fields.put("EmailAddress", v);
        }

        public void setRecipientType(PimRecipientType v) {
            fields.put("RecipientType", v);
        }

        public void resolve() throws PimException {
            if (str("EmailAddress") == null) {
                throw new PimException("a recipient without address");
            }
            if (str("Name") == null) {
                fields.put("Name", str("EmailAddress"));
            }
        }
    }

    public static class Recipients implements PimRecipientItems {
        private final List<Item> list;

        Recipients(List<Item> list) {
            this.list = list;
        }

        public int getCount() {
            synchronized (list) {
                return list.size();
            }
        }

        public PimRecipientItem addRecipientItem() {
            return new Recipient(list);
        }
    }

    /** Kept with its appointment. */
    public static class Reminder extends Item implements PimReminderItem {
        Reminder() {
            super(new ArrayList<Item>());
        }

        public void setNoOfMinutesBeforeStart(long minutes) {
            fields.put("MinutesBeforeStart", Long.valueOf(minutes));
        }
    }

    /** Kept with its appointment. */
    public static class RecurrencePattern extends Item implements PimRecurrencePatternItem {
        RecurrencePattern() {
            super(new ArrayList<Item>());
        }

        private int num(String name) {
            Object v = fields.get(name);
            return v == null ? 0 : ((Integer) v).intValue();
        }

        private Vector list(String name) {
            Vector v = (Vector) fields.get(name);
            return v == null ? new Vector() : new Vector(v);
        }

        public PimRecurrencePatternType getType() {
            return (PimRecurrencePatternType) fields.get("Type");
        }

        public void setType(PimRecurrencePatternType v) {
            fields.put("Type", v);
        }

        public int getInterval() {
            return num("Interval");
        }

        public void setInterval(int v) {
            fields.put("Interval", Integer.valueOf(v));
        }

        public int getNoOfOccurrences() {
            return num("Occurrences");
        }

        public void setNoOfOccurrences(int v) {
            fields.put("Occurrences", Integer.valueOf(v));
        }

        public void setNoOfInstances(int v) {
            fields.put("Occurrences", Integer.valueOf(v));
        }

        public Date getRecurrenceEndDate() {
            return date("EndDate");
        }

        public void setRecurrenceEndDate(Date v) {
            fields.put("EndDate", v);
        }

        public Vector getDaysOfWeek() {
            return list("DaysOfWeek");
        }

        public void setDaysOfWeek(Vector v) {
            fields.put("DaysOfWeek", new Vector(v));
        }

        public Vector getDaysOfMonth() {
            return list("DaysOfMonth");
        }

        public void setDaysOfMonth(Vector v) {
            fields.put("DaysOfMonth", new Vector(v));
        }
    }

    public static class UserInfo implements PimUserInfo {
        final Map<PimUserInfoParameter, String> values =
            new EnumMap<PimUserInfoParameter, String>(PimUserInfoParameter.class);

        public void set(PimUserInfoParameter parameter, String value) {
            values.put(parameter, value);
        }
    }

    /** A connection for one user, signed in by logon(). */
    public static class Container implements PimContainer {
        private final PimContainerType type;
        private UserInfo info = new UserInfo();
        private Account account;

        Container(PimContainerType type) {
            this.type = type;
        }

        public PimUserInfo addUserInfo() {
            info = new UserInfo();
            return info;
        }

        public void logon() throws PimException {
            boolean lotus = type == PimContainerType.LOTUS;
            String user = info.values.get(lotus ? PimUserInfoParameter.LOTUS_USERNAME
                : PimUserInfoParameter.EXCHANGE_USERNAME);
            String password = info.values.get(lotus ? PimUserInfoParameter.LOTUS_PASSWORD
                : PimUserInfoParameter.EXCHANGE_PASSWORD);
            String server = lotus ? info.values.get(PimUserInfoParameter.LOTUS_SERVER)
                : type == PimContainerType.EXCHANGE_WEBDAV
                ? info.values.get(PimUserInfoParameter.EXCHANGE_WEBDAV_URL)
                : info.values.get(PimUserInfoParameter.EXCHANGE_SERVER);
            if (server == null) {
                throw new PimException("no server named");
            }
            Account a = user == null ? null
                : getInstance().account(lotus ? "lotus" : "exchange", user, false);
            if (a == null || a.password == null || !a.password.equals(password)) {
                throw new PimException("logon failed for " + user);
            }
            account = a;
        }

        public void logoff() throws PimException {
            if (account == null) {
                throw new PimException("not logged on");
            }
            account = null;
        }

        private Account account() throws PimException {
            if (account == null) {
                throw new PimException("not logged on");
            }
            return account;
        }

        public PimFolder getFolder(PimFolderType type) throws PimException {
            Account a = account();
            switch (type) {
            case PERSONAL_ADDRESS_BOOK:
                return a.pab;
            case GLOBAL_ADDRESS_BOOK:
                return getInstance().gal(a.server);
            case CALENDAR:
                return a.calendar;
            default:
                return a.tasks;
            }
        }

        public PimRecipientItem getCurrentUser() throws PimException {
            Recipient r = new Recipient(null);
            r.fields.put("Name", account().name);
            return r;
        }
    }
}
