/*
 * Wraps one appointment item from the PIM library as a VEvent, converting between the item's Date
 * and recurrence fields and the calendar API's DateTime and RecurrencePattern. The constructor
 * copies the item's subject, text, location, times, all-day flag, organizer name and recurrence
 * pattern into fields and, when enableCache is set, drops the live item so that getters and
 * setters work only on those copies. update() then looks the item up again by id, or creates one
 * when id is null. It writes the cached values and any pending recurrence rule from rpa[0] back to
 * it, persists it, records the new id and drops the item again. Recurrence is translated in both
 * directions: toRecurrencePattern reads the PIM pattern, and toAPimRecurrencePattern writes a rule
 * back, possibly shifting the start date. Most other VEvent members have no mapping to the item
 * and throw OperationNotSupportedException.
 */
package com.sun.ssoadapter.calendar.pim;

import com.lorrono.pim.PimCalendarType;
import com.lorrono.pim.PimRecurrencePatternDayType;
import com.lorrono.pim.PimRecurrencePatternType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAppointmentItem;
import com.lorrono.pim.interfaces.PimItem;
import com.lorrono.pim.interfaces.PimRecurrencePatternItem;
import com.sun.comclient.calendar.Attach;
import com.sun.comclient.calendar.Attendee;
import com.sun.comclient.calendar.CalendarComponentException;
import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.Duration;
import com.sun.comclient.calendar.OperationNotSupportedException;
import com.sun.comclient.calendar.Organizer;
import com.sun.comclient.calendar.RecurrencePattern;
import com.sun.comclient.calendar.VAlarm;
import com.sun.comclient.calendar.VEvent;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Getters return the live item's value while one is held and the cached field otherwise; setters
 * write to the live item when held and always to the cache, so a later update() can push the
 * cached state.
 */
public class APimEvent extends VEvent {
    /**
     * Live PIM item, or null whenever the object works from its cache; nearly every getter and
     * setter branches on this.
     */
    private PimAppointmentItem event = null;
    /**
     * Owning calendar: supplies the time zone, the calendar id, and the appointment collection
     * that delete() and update() use to find the item by id.
     */
    private APimCalendar parentCal = null;
    /**
     * Recurrence pattern item taken from the PIM item; toRecurrencePattern reads it,
     * toAPimRecurrencePattern mutates it, and update() fetches it from the item if it is still
     * null before applying a pending rule.
     */
    private PimRecurrencePatternItem rpattern = null;
    // To support only one ( instead of array of ) RecurrencePattern
    private RecurrencePattern[] rpa = new RecurrencePattern[1];

    /**
     * Turns java.util.Date values into ISO text for toDateTime; the constructor pins it to GMT so
     * the literal 'Z' in isoFormat is accurate.
     */
    private java.text.SimpleDateFormat isoFormatter;
    private String isoFormat = "yyyyMMdd'T'HHmmss'Z'";
    /**
     * True for an event not yet persisted; isRecurring uses it to choose between the pending rule
     * and rpattern, and update() clears it.
     */
    private boolean isNew = false;

    // cache some of the data
    private java.util.TimeZone tz = null;
    /**
     * Cached start; refreshed by getStart while a live item is held and replaced by setStart,
     * including when toAPimRecurrencePattern shifts the start.
     */
    private com.sun.comclient.calendar.DateTime start = null;
    private com.sun.comclient.calendar.DateTime end = null;
    /**
     * Defaults to true, so an event built without an item is all-day until setAllDay is called.
     */
    private boolean isAllDay = true;
    private String summary = null;
    private String description = null;
    private String location = null;
    /**
     * Item id, null for an event never stored; update() fills it after the first persist, and
     * delete() and update() use it to look the item up again.
     */
    private String id = null;
    /**
     * Used by isCalIdTheOrganizer once the live item has been dropped.
     */
    private String organizerName = null;

    /**
     * Occurrence count written to the PIM pattern when a rule's count is -1.
     */
    static final int FOREVER_DURATION = 1490000;

    /**
     * Static, so it applies to every instance; when true the constructor, update() and delete()
     * release the live item after use. Nothing in this class changes it.
     */
    private static boolean enableCache = true;

    /**
     * The formatter and tz are set up before the item is read because toDateTime needs both to
     * build start and end. A null item leaves every cached field at its default, so update() will
     * later create a fresh item. Exceptions while reading are printed and swallowed; a failure
     * partway leaves the fields read so far, and event still holds the item because the line that
     * drops it was never reached.
     */
    public APimEvent(APimCalendar cal, PimAppointmentItem item,
            boolean isNew) {
        parentCal = cal;
        this.isNew = isNew;
        isoFormatter = new java.text.SimpleDateFormat(isoFormat);
        // A zero-offset zone makes the formatted text true UTC, matching the 'Z' suffix;
        // non-lenient parsing would reject malformed input.
        isoFormatter.setTimeZone(new java.util.SimpleTimeZone(0, "GMT"));
        isoFormatter.setLenient(false);
        // The calendar's zone becomes the zone of every DateTime built by toDateTime.
        tz = cal.getTimeZone();

        if (item != null) {
            try {
                event = item;
                id = event.getID();
                summary = event.getSubject();
                description = event.getText();
                location = event.getLocation();
                isAllDay = event.isAllDayEvent();

                // Anniversary is always an all-day event
                if (event.getType().equals(PimCalendarType.ANNIVERSARY)) {
                    isAllDay = true;
                }
                // Start and end are converted through UTC text into calendar DateTime values in
                // the calendar's zone.
                start = toDateTime(event.getStartTime());
                end = toDateTime(event.getEndTime());
                // Read once here so the organizer check still works after the live item is
                // released.
                organizerName = event.getOrganizer().getName();
                // Kept even under caching so getRecurrenceRules and isRecurring can still use the
                // pattern without the live item.
                rpattern = event.getRecurrencePatternItem();

                // work from the cached values, not the live item
                if (enableCache) {
                    event = null;
                }
            } catch (PimException pex) {
                pex.printStackTrace();
            } catch (java.lang.Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * For items already in the store: isNew is false, so isRecurring looks at rpattern rather than
     * a pending rule.
     */
    public APimEvent(APimCalendar cal, PimAppointmentItem item) {
        this(cal, item, false);
    }

    /**
     * Formats the Date with isoFormatter as UTC text in the yyyyMMdd'T'HHmmss'Z' layout and parses
     * that into a DateTime in tz. Null in gives null out, which lets an absent recurrence end date
     * pass through unchanged.
     */
    private com.sun.comclient.calendar.DateTime toDateTime(Date date)
            throws java.lang.Exception {
        if (date != null) {
            String text = isoFormatter.format(date);
            return new com.sun.comclient.calendar.DateTime(text, tz);
        } else {
            return null;
        }
    }

    /**
     * Builds a RecurrencePattern from rpattern, or returns null when there is none. The frequency
     * comes from the pattern type, count and until are copied across, and for non-daily patterns a
     * by-day or by-month-day string is assembled from the PIM day lists. For yearly patterns the
     * start month is added. The start date supplies the week-of-month ordinal and the month.
     */
    private com.sun.comclient.calendar.RecurrencePattern
            toRecurrencePattern() throws java.lang.Exception {
        if (rpattern != null) {
            int interval = rpattern.getInterval();
            PimRecurrencePatternType pType = rpattern.getType();
            // frequency codes: 40 daily, 50 weekly, 60 monthly, 70 yearly
            int freq = 70;

            // Any pattern type not matched here keeps the default yearly code.
            if (pType == PimRecurrencePatternType.DAILY) {
                freq = 40;
            } else if (pType == PimRecurrencePatternType.WEEKLY) {
                freq = 50;
            } else if (pType == PimRecurrencePatternType.MONTHLY) {
                freq = 60;
            } else if (pType == PimRecurrencePatternType.YEARLY) {
                freq = 70;
            }
            

            int cnt = rpattern.getNoOfOccurrences();
            java.util.Date dt = rpattern.getRecurrenceEndDate();
            // The event start supplies the week-of-month ordinal and the month below; it is read
            // through getStart so a live item's current value is used.
            DateTime start = getStart();

            RecurrencePattern rp = new RecurrencePattern(freq,
                    interval, cnt);
            // The end date may be null for open or count-limited patterns; toDateTime passes null
            // through.
            rp.setUntilDate(toDateTime(dt));


            // Daily patterns carry no day lists, so only frequency, interval, count and until are
            // set.
            if (freq != 40) {
                String days = null;
                try {
                    java.util.Vector dow = rpattern.getDaysOfWeek();
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < dow.size(); i++) {
                        Object element = dow.elementAt(i);
                        String dayName = element.toString();
                        buffer.append(", ");
                        // Takes the first two characters of each day's text form. Example: tokens
                        // MO and WE build ", MO, WE"; the next two lines turn the leading comma
                        // into a space and trim it, giving "MO, WE".
                        buffer.append(dayName.substring(0, 2));
                    }
                    buffer.setCharAt(0, ' ');
                    days = buffer.toString().trim();
                    if (freq == 60 || freq == 70) {
                        // Monthly and yearly patterns prefix the ordinal of the start's weekday
                        // within its month, so a start on the third Tuesday with days "TU" gives
                        // "3TU". A fifth occurrence is mapped to -1, giving "-1TU". Only the first
                        // day in the list gets the prefix: "3MO, WE".
                        int week = start.get(java.util.Calendar.DAY_OF_WEEK_IN_MONTH);
                        if (week > 4) {
                            week = -1;
                        }
                        rp.setByDay(week + days);
                    } else {
                        rp.setByDay(days);
                    }
                } catch (java.lang.Exception e) {
                    // If reading the days of week fails, monthly and yearly patterns fall back to
                    // days of the month, while weekly patterns are left with no by-day value. A
                    // failure in this fallback is rethrown as CalendarComponentException.
                    if (freq != 50) {
                        String monthdays = null;
                        try {
                            java.util.Vector daysOfMonth = rpattern.getDaysOfMonth();
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < daysOfMonth.size(); i++) {
                                Object element = daysOfMonth.elementAt(i);
                                String dayName = element.toString();
                                buffer.append(", ");
                                // Days of month are joined the same way as weekdays, e.g. 1 and 15
                                // become "1, 15".
                                buffer.append(dayName);
                            }
                            buffer.setCharAt(0, ' ');
                            monthdays = buffer.toString().trim();
                            rp.setByMonthDay(monthdays);

                        } catch (java.lang.Exception ep) {
                            ep.printStackTrace();
                            throw new CalendarComponentException(ep.toString());
                        }
                    }
                }
                if (freq == 70) {
                    // Calendar.MONTH counts from zero, so the +1 gives the usual month number: a
                    // March start yields 2 + 1, stored as "3".
                    int month = start.get(java.util.Calendar.MONTH) + 1;
                    rp.setByMonth("" + month);
                }
            }
            return rp;
        } else {
            return null;
        }
    }

    /**
     * Writes a RecurrencePattern onto the existing rpattern; creating a new pattern is refused.
     * The type, end condition, interval and day rules are set. For monthly and yearly rules the
     * start date may be moved to the first matching day through setStart. update() calls this
     * while the live item is attached, so that move reaches the item as well.
     */
    private void toAPimRecurrencePattern(
            com.sun.comclient.calendar.RecurrencePattern rp)
            throws java.lang.Exception {
        if (rp != null) {
            if (rpattern == null) {
                throw new OperationNotSupportedException(
                        "Can not create new recurrences, only modify existing ones");
            }
            int interval = rp.getInterval();
            String freq = rp.getFrequency();
            // Frequency strings other than the four handled ones fall through to yearly.
            PimRecurrencePatternType pType = PimRecurrencePatternType.YEARLY;

            if (freq.equals("DAILY")) {
                pType = PimRecurrencePatternType.DAILY;
            } else if (freq.equals("WEEKLY")) {
                pType = PimRecurrencePatternType.WEEKLY;
            } else if (freq.equals("MONTHLY")) {
                pType = PimRecurrencePatternType.MONTHLY;
            } else if (freq.equals("YEARLY")) {
                pType = PimRecurrencePatternType.YEARLY;
            }

            DateTime dt = rp.getUntilDate();
            int cnt = rp.getCount();

            rpattern.setType(pType);

            // The end condition follows a fixed priority: a count of -1 means no end and wins over
            // everything; otherwise an until date wins over a finite count. Finite weekly counts
            // go through setNoOfInstances and all others through setNoOfOccurrences.
            if (cnt == -1) {
                // forever! 
                rpattern.setNoOfOccurrences(FOREVER_DURATION);
            } else if (dt != null) {
                rpattern.setRecurrenceEndDate(dt.getTime());
            } else {
                if (freq.equals("WEEKLY")) {
                    rpattern.setNoOfInstances(cnt);
                } else {
                    rpattern.setNoOfOccurrences(cnt);
                }
            }
            rpattern.setInterval(interval);

            // Try to set the DaysOfWeek only if pType is Weekly
            if (pType == PimRecurrencePatternType.WEEKLY) {
                String days = rp.getByDay();

                if (days != null) {
                    // A by-day value such as "MO,WE" splits to ["MO","WE"]; toPimDay ignores any
                    // ordinal prefix, so "2MO" also maps to Monday.
                    String[] dayArry = split(',', days);
                    Vector dow = toPimDay(dayArry);
                    rpattern.setDaysOfWeek(dow);
                } else {
                    // no explicit days, so use the weekday of the start time
                    DateTime start = getStart();
                    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the switch
                    // maps each value to its two-letter code, so a Wednesday start (4) gives "WE".
                    int dayOfWeek = start.get(java.util.Calendar.DAY_OF_WEEK);
                    String[] arr = new String[1];
                    switch (dayOfWeek) {
                        case 1:
                        arr[0] = "SU";
                        break;
                        case 2:
                        arr[0] = "MO";
                        break;
                        case 3:
                        arr[0] = "TU";
                        break;
                        case 4:
                        arr[0] = "WE";
                        break;
                        case 5:
                        arr[0] = "TH";
                        break;
                        case 6:
                        arr[0] = "FR";
                        break;
                        case 7:
                        arr[0] = "SA";
                        break;
                    }
                    rpattern.setDaysOfWeek(toPimDay(arr));
                }
            } else if (pType == PimRecurrencePatternType.MONTHLY ||
                    pType == PimRecurrencePatternType.YEARLY) {

                // Start time passed in may not be modified, so clone it ...
                DateTime start = getStart();
                // Field changes are made on the copy so the original start can be compared with
                // the result below; setStart is called only if they differ.
                DateTime dateTmp = (DateTime) start.clone();
                String monthday = rp.getByMonthDay();
                // Each comma-separated month day becomes an Integer; a non-numeric token throws
                // NumberFormatException, which update() wraps in a PimException.
                if (monthday != null) {
                    // monthday takes priority over day for monthly and yearly
                    String[] arr = split(',', monthday);
                    Vector monthDays = new Vector();
                    for ( int i = 0; i < arr.length; i++ ){
                        monthDays.add(new Integer(arr[i]));
                    }
                    rpattern.setDaysOfMonth(monthDays);
                } else {
                    String days = rp.getByDay();
                    // In this branch no day list is written to the pattern; the weekday and week
                    // reach the store only through the adjusted start date.
                    if ( days != null ){
                        String[] arr = split(',', days);
                        if ( arr.length > 1 ){
                            // only the first day is used
                            String[] singleDay = new String[1];
                            singleDay[0] = arr[0];
                            arr = singleDay;
                        }
                        // a leading number gives the weekday's occurrence in the month
                        int len = arr[0].length();
                        String weekOfMonth = null;
                        String dayName = arr[0];
                        // Splits an ordinal prefix from the two-letter day: "2TU" has length 3,
                        // giving week "2" and day "TU"; "-1FR" gives "-1" and "FR". The parsed
                        // ordinal is set as DAY_OF_WEEK_IN_MONTH on the copy.
                        if ( len > 2 ){
                            weekOfMonth = arr[0].substring(0,len-2);
                            dayName = arr[0].substring(len-2);
                            int wom = Integer.parseInt(weekOfMonth);
                            dateTmp.set(java.util.Calendar.DAY_OF_WEEK_IN_MONTH,wom);
                        }
    
                        // set it to the day of the week
                        if ( dayName.equals("MO")){
                            dateTmp.set(java.util.Calendar.DAY_OF_WEEK,
                                       java.util.Calendar.MONDAY);
                        } else if ( dayName.equals("TU")){
                            dateTmp.set(java.util.Calendar.DAY_OF_WEEK,
                                       java.util.Calendar.TUESDAY);
                        } else if ( dayName.equals("WE")){
                            dateTmp.set(java.util.Calendar.DAY_OF_WEEK,
                                       java.util.Calendar.WEDNESDAY);
                        } else if ( dayName.equals("TH")){
                            dateTmp.set(java.util.Calendar.DAY_OF_WEEK,
                                       java.util.Calendar.THURSDAY);
                        } else if ( dayName.equals("FR")){
                            dateTmp.set(java.util.Calendar.DAY_OF_WEEK,
                                       java.util.Calendar.FRIDAY);
                        } else if ( dayName.equals("SA")){
                            dateTmp.set(java.util.Calendar.DAY_OF_WEEK,
                                       java.util.Calendar.SATURDAY);
                        } else if ( dayName.equals("SU")){
                            dateTmp.set(java.util.Calendar.DAY_OF_WEEK,
                                       java.util.Calendar.SUNDAY);
                        }
                        // since the events happens only on the week indicated
                        // we need to clear the day and week
                        dateTmp.clear(java.util.Calendar.DATE);
                        dateTmp.clear(java.util.Calendar.WEEK_OF_MONTH);
                    }else {
                        // no explicit day, then use the date of the start time
                        int day  = start.get(java.util.Calendar.DATE);
                        // Falls back to the start's day of the month, so a start on the 12th
                        // stores the list [12].
                        Vector monthDays = new Vector();
                        monthDays.add(new Integer(day));
                        rpattern.setDaysOfMonth(monthDays);
                    }
                }

                // yearly has to set the month too
                if (pType == PimRecurrencePatternType.YEARLY) {
                    // The by-month value is a 1-based month number, hence mon-1 for
                    // Calendar.MONTH: "3" sets field value 2.
                    String month = rp.getByMonth();
                    if (month != null) {
                        int mon = Integer.parseInt(month);
                        dateTmp.set(java.util.Calendar.MONTH, mon-1);
                    }
                }

                // only if these different, we will set these 
                if ( ! start.equals(dateTmp)){
                    // Moves the event start to the first date that matches the rule; setStart
                    // updates the live item too when one is held.
                    setStart(dateTmp);
                }
            }
        }
    }

    /**
     * Maps two-letter day codes to PIM day constants, using only the last two characters of each
     * token so ordinal prefixes like "-1" or "2" are dropped. Unrecognised codes are skipped, so
     * the result can be shorter than the input.
     */
    private Vector toPimDay(String[] dayArry) {
        Vector dow = new Vector();
        String tmp = null;
        for (int i = 0; i < dayArry.length; i++) {
            int len = dayArry[i].length();
            if (len > 2) {
                tmp = dayArry[i].substring(len - 2);
            } else {
                tmp = dayArry[i];
            }

            if (tmp.equals("MO")) {
                dow.add(PimRecurrencePatternDayType.MONDAY);
            } else if (tmp.equals("TU")) {
                dow.add(PimRecurrencePatternDayType.TUESDAY);
            } else if (tmp.equals("WE")) {
                dow.add(PimRecurrencePatternDayType.WEDNESDAY);
            } else if (tmp.equals("TH")) {
                dow.add(PimRecurrencePatternDayType.THURSDAY);
            } else if (tmp.equals("FR")) {
                dow.add(PimRecurrencePatternDayType.FRIDAY);
            } else if (tmp.equals("SA")) {
                dow.add(PimRecurrencePatternDayType.SATURDAY);
            } else if (tmp.equals("SU")) {
                dow.add(PimRecurrencePatternDayType.SUNDAY);
            }
        }
        return dow;
    }

    /**
     * Sizes the result by counting separators, e.g. "MO,WE" holds one comma and yields two slots,
     * and fills them with trimmed tokens. Text with no separator returns a one-element array
     * holding the trimmed text; null returns null.
     */
    private String[] split(char splitChar, String str) {
        if (str != null) {
            int cnt = 1;
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) == splitChar) {
                    cnt += 1;
                }
            }
            String[] parts = new String[cnt];

            // make sure there is something splitable
            if (cnt > 1) {
                StringTokenizer tokenizer = new StringTokenizer(str,
                        String.valueOf(splitChar));
                cnt = 0;
                while (tokenizer.hasMoreTokens()) {
                    parts[cnt] = tokenizer.nextToken().trim();
                    cnt += 1;
                }
            } else {
                parts[0] = str.trim();
            }
            return parts;
        }
        return null;
    }


    /**
     * Every VEvent member that has no counterpart on the PIM item throws
     * OperationNotSupportedException with an empty message, as this one does.
     */
    public void addAlarmComponent(VAlarm alarm)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void addAttachment(Attach attachment)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void addCategory(String category)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void addExceptionDate(DateTime exceptionDate)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void addExceptionRule(RecurrencePattern exceptionRule)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void addRecurrenceDate(DateTime recurrenceDate)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Only one rule is held: a new rule replaces any earlier pending one. It is not written to the
     * PIM pattern until update(), and getRecurrenceRules returns it first.
     */
    public void addRecurrenceRule(RecurrencePattern recurrenceRule)
            throws CalendarComponentException {
        rpa[0] = recurrenceRule;
    }

    public void addRelatedTo(String relatedTo)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void addResource(String resource)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public VAlarm[] getAlarmComponents()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public Attach[] getAttachments() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public String[] getCategories() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public String getClassification()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public DateTime getCreated() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Returns the live item's text when one is held, otherwise the cached description; failures
     * come back as CalendarComponentException.
     */
    public String getDescription() throws CalendarComponentException {
        try {
            if (event == null) {
                return description;
            }
            return event.getText();
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public DateTime[] getExceptionDates()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public RecurrencePattern[] getExceptionRules()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public String getGeo() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public DateTime getLastModified()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Same live-or-cache choice as getDescription, for the location.
     */
    public String getLocation() throws CalendarComponentException {
        try {
            if (event == null) {
                return location;
            }
            return event.getLocation();
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public int getPriority() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public DateTime[] getRecurrenceDates()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public DateTime getRecurrenceID() throws OperationNotSupportedException,
            CalendarComponentException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Without a live item, a new event counts as recurring only if a rule is pending, and a stored
     * event only if rpattern was found. With a live item, rpattern is re-read from it first, so
     * this call also refreshes that field.
     */
    public boolean isRecurring() throws CalendarComponentException {
        try {
            if (event == null) {
                if ( isNew ) {
                    if ( rpa[0] == null ){
                        return false;
                    }
                } else if (rpattern == null) {
                    return false;
                }
            } else {
                rpattern = event.getRecurrencePatternItem();
                if (rpattern == null) {
                    return false;
                }
            }
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
        }
        return true;
    }

    /**
     * The pending rule in rpa[0] is returned first. Otherwise the PIM pattern is converted and
     * stored in rpa[0] before returning. That makes it the pending rule, so the next update()
     * writes it back through toAPimRecurrencePattern. The shared rpa array itself is returned, so
     * callers that change its element change the pending rule.
     */
    public RecurrencePattern[] getRecurrenceRules()
            throws OperationNotSupportedException, CalendarComponentException {
        RecurrencePattern rp = null;
        try {
            // Return the pending recurrence rule not yet applied
            if (rpa[0] != null) {
                return rpa;
            }

            if (event == null && rpattern == null) {
                return null;
            }
            // Only reachable with a live item here, since the check above returns when both event
            // and rpattern are null.
            if (rpattern == null) {
                rpattern = event.getRecurrencePatternItem();
            }
            if (rpattern != null) {
                rp = toRecurrencePattern();
                rpa[0] = rp;
                return rpa;
            }
            return null;
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public String[] getRelatedTos() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public String[] getResources() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public int getSequence() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * While a live item is held, the start is re-read and the cache refreshed, so the cache also
     * tracks changes made directly on the item.
     */
    public DateTime getStart() throws CalendarComponentException {
        try {
            if (event != null) {
                start = toDateTime(event.getStartTime());
            }
            return start;
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public String getStatus() throws OperationNotSupportedException,
            CalendarComponentException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Subject from the live item when held, otherwise the cached summary.
     */
    public String getSummary() throws CalendarComponentException {
        try {
            if (event != null) {
                return event.getSubject();
            } else {
                return summary;
            }
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    /**
     * Checks the anniversary type before the item's own flag, matching the rule applied in the
     * constructor; under caching the cached flag is returned instead.
     */
    public boolean isAllDay() throws CalendarComponentException {
        try {
            if (event != null) {
                // Anniversaries are always all-day events
                if(event.getType().equals(PimCalendarType.ANNIVERSARY)) {
                    return(true);
                }
                return event.isAllDayEvent();
            }
            return isAllDay;
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public void removeAlarmComponent(VAlarm alarm)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllAlarmComponents()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllAttachments()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllCategories()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllExceptionDates()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllExceptionRules()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllRecurrenceDates()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllRecurrenceRules() {
        // Intentionally does nothing.
    }

    public void removeAllRelatedTos()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllResources()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAttachment(Attach attachment)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeCategory(String category)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeExceptionDate(DateTime exceptionDate)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeExceptionRule(RecurrencePattern exceptionRule)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeRecurrenceDate(DateTime recurrenceDate)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeRecurrenceRule(RecurrencePattern recurrenceRule)
            throws OperationNotSupportedException,
            CalendarComponentException {
        throw new OperationNotSupportedException("");
    }

    public void removeRelatedTo(String relatedTo)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeResource(String resource)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * The cached flag is set even when a live item exists, so update() reapplies the same value
     * later.
     */
    public void setAllDay(boolean allday)
            throws CalendarComponentException {

        try {
            if (event != null) {
                event.setAllDayEvent(allday);
            }
            isAllDay = allday;
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public void setClassification(String classification)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * The cached copy is always updated so update() can restore it onto a re-fetched item.
     */
    public void setDescription(String description)
            throws CalendarComponentException {
        try {
            if (event != null) {
                event.setText(description);
            }
            this.description = description;
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public void setDuration(Duration duration)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void setGeo(String geo) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void setLastModified(DateTime lastModified)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Same write-through pattern as setDescription, for the location.
     */
    public void setLocation(String location)
            throws CalendarComponentException {
        try {
            if (event != null) {
                event.setLocation(location);
            }
            this.location = location;
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public void setPriority(int priority)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void setSequence(int sequence)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Writes the new start as a Date to the live item when one is held and always replaces the
     * cached start; toAPimRecurrencePattern also uses this to shift the start.
     */
    public void setStart(DateTime dtstart) throws CalendarComponentException {
        try {
            if (event != null) {
                event.setStartTime(dtstart.getTime());
            }
            start = dtstart;
        } catch (PimException pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public void setStatus(String status)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Same write-through pattern as setDescription, for the subject.
     */
    public void setSummary(String summary) throws CalendarComponentException {
        try {
            if (event != null) {
                event.setSubject(summary);
            }
            this.summary = summary;
        } catch (java.lang.Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    /**
     * Builds a multi-line dump from the getters and, when held, the live item's own text form; any
     * failure prints the stack trace and returns an empty string.
     */
    public String toString() {
        try {
            return "\nStart: " + getStart()
                    + "\nEnd: " + getEnd()
                    + "\nSummary: " + getSummary()
                    + "\nDescription: " + getDescription()
                    + "\nAllDay: " + isAllDay()
                    + "\n" + (event == null ? "" : event.toString());
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same write-through pattern as setStart, for the end time.
     */
    public void setEnd(DateTime dtend) throws CalendarComponentException {
        try {
            if (event != null) {
                event.setEndTime(dtend.getTime());
            }
            end = dtend;
        } catch (java.lang.Exception pex) {
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    /**
     * Unlike getStart, reading from the live item here does not refresh the cached end.
     */
    public DateTime getEnd() throws CalendarComponentException {
        try {
            if (event != null) {
                return toDateTime(event.getEndTime());
            }
            return end;
        } catch (java.lang.Exception pex) {
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public void setCalID(String id) throws OperationNotSupportedException,
            CalendarComponentException {
        throw new OperationNotSupportedException("");
    }

    /**
     * The calendar id comes from the owning calendar, so setCalID is unsupported.
     */
    public String getCalID() throws CalendarComponentException {
        return parentCal.getCalID();
    }

    public String getUrl() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void setUrl(String url) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Returns null for a new event until update() has persisted it and recorded the id.
     */
    public String getID() throws CalendarComponentException {
        try {
            if (event != null) {
                return event.getID();
            } else {
                return id;
            }
        } catch (PimException pex) {
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public void setID(String uid) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllRequestStatus()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeRequestStatus(String requeststatus)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void addRequestStatus(String requeststatus)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public String[] getRequestStatus()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void setOrganizer(Organizer organizer)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public Organizer getOrganizer() throws CalendarComponentException,
            OperationNotSupportedException {
        try {
            if (event != null) {
                event.getOrganizer();
            }
            return null;
        } catch (java.lang.Exception pex) {
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    /**
     * A duration is built from the live item only; with the cache in use the item is usually
     * released, so this returns null.
     */
    public Duration getDuration() throws CalendarComponentException {
        try {
            if (event != null) {
                int i = event.getDuration();
                return new Duration(0, i);
            }
            return null;
        } catch (java.lang.Exception pex) {
            throw new CalendarComponentException(pex.getMessage());
        }
    }

    public void setStamp(DateTime dtstamp)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public DateTime getStamp() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllComments() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeComment(String comment)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void addComment(String comment)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public String[] getComments() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllContacts()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeContact(String contact)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void addContact(String contact)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public String[] getContacts() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAllAttendees()
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void removeAttendee(Attendee attendee)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public void addAttendee(Attendee attendee)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public Attendee[] getAttendees() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public boolean hasAttendee() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public boolean isConfirmed() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Compares calId with the organizer name, preferring the live item and falling back to the
     * cached name. When calId is null or no organizer name is available, the answer is true.
     */
    public boolean isCalIdTheOrganizer(String calId)
            throws OperationNotSupportedException,
            CalendarComponentException {
        try {
            if (event != null &&
                    calId != null &&
                    event.getOrganizer() != null) {
                return event.getOrganizer().getName().equals(calId);
            }
            if (organizerName != null && calId != null) {
                return organizerName.equals(calId);
            }
            return true;
        } catch (PimException ex) {
            throw new CalendarComponentException(ex.getMessage());
        }
    }

    public Attendee getAttendee(String calid)
            throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    /**
     * Deletes the live item directly, or fetches it by id, deletes it and releases it again. An
     * event with neither a live item nor an id does nothing.
     */
    public void delete() throws PimException {
        if (event != null) {
            event.delete();
        } else if (id != null) {
            event = parentCal.getAppointmentItems().getAppointmentItem(id);
            event.delete();
            if (enableCache) {
                event = null;
            }
        }
    }

    /**
     * Persists the event. The live item is reattached or created if it was released. Cached fields
     * are copied onto it, then any pending recurrence rule is applied to its pattern, and only
     * then is the item itself updated. Afterwards the id is recorded for new items and the item is
     * released again when caching is on.
     */
    public void update() throws PimException {

        if (event == null) {
            // A null id means the event has never been stored, so a new appointment item is
            // created rather than looked up.
            if (id == null) {
                event = parentCal.getAppointmentItems().addAppointmentItem();
            } else {
                event = parentCal.getAppointmentItems().getAppointmentItem(id);
            }
            // Restore those valued in cache
            if (summary != null) {
                event.setSubject(summary);
            }
            if (description != null) {
                event.setText(description);
            }
            if (location != null) {
                event.setLocation(location);
            }
            if (start != null) {
                event.setStartTime(start.getTime());
            }
            if (end != null) {
                event.setEndTime(end.getTime());
            }
            // Written unconditionally because a boolean has no unset state, unlike the null checks
            // above.
            event.setAllDayEvent(isAllDay);
        }

        // Apply the pending recurrence rule
        if (rpa[0] != null) {
            try {
                if (rpattern == null) {
                    // A brand-new item or an event built without a pattern gets its pattern item
                    // from the item now, since toAPimRecurrencePattern refuses to work when
                    // rpattern is null.
                    rpattern = event.getRecurrencePatternItem();
                }
                toAPimRecurrencePattern(rpa[0]);
                // The pattern item is saved before the event so that the later event update sees
                // its changes.
                rpattern.update();
                // Clearing the pending rule stops the next update() from applying it again and
                // lets getRecurrenceRules convert from rpattern afresh.
                rpa[0] = null;
            } catch (java.lang.Exception pex) {
                // Any conversion failure, including unsupported frequencies or bad numbers, is
                // rethrown as PimException to match this method's signature.
                throw new PimException(pex.getMessage());
            }
        }

        event.update();
        // From now on isRecurring consults rpattern instead of the pending rule.
        isNew = false;
        // the event is persisted now, so getID will return a value
        if ( id == null ){
            id = event.getID();
        }
        // Releasing the item means later reads come from the cache until the next update() or
        // delete() reattaches it.
        if ( enableCache ){
            event = null;
        }
    }

    /**
     * Dumps a pattern's fields to standard error. The day-of-month and day-of-week lists are each
     * read in their own try so that one failing getter does not stop the rest of the dump.
     */
    private void printRecurrencePattern(PimRecurrencePatternItem prpi)
            throws PimException {
        System.err.println("----[PimRecurrencePatternItem]-------------");

        System.err.println("getID: " + prpi.getID());
        System.err.println("getType: " + prpi.getType());
        System.err.println("Interval: " + prpi.getInterval());
        System.err.println("NoOfOccurrences: " +
                prpi.getNoOfOccurrences());
        System.err.println("EndDate: " + prpi.getRecurrenceEndDate());
        try {
            System.err.println("DaysOfMonth: " + prpi.getDaysOfMonth());
        } catch (PimException pex) {
            System.err.println("DaysOfMonth threw an exception");
        }
        try {
            System.err.println("DaysOfWeek: " + prpi.getDaysOfWeek());
        } catch (PimException pex) {
            System.err.println("DaysOfWeek threw an exception");
        }
        System.err.println("-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
    }

    /**
     * Alarms and the attendee counters below have no mapping to the PIM item and are unsupported.
     */
    public VAlarm createAlarm() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }

    public boolean isPublic() throws OperationNotSupportedException,
        CalendarComponentException{
        throw new OperationNotSupportedException("");
    }

    public boolean hasAlarm() throws OperationNotSupportedException,
        CalendarComponentException{
        throw new OperationNotSupportedException("");
    }

    public int getPendingAttendeesCount() throws OperationNotSupportedException,
        CalendarComponentException{
        throw new OperationNotSupportedException("");
    }

    public int getTentativeAttendeesCount() throws OperationNotSupportedException,
        CalendarComponentException{
        throw new OperationNotSupportedException("");
    }

    public int getDeclinedAttendeesCount() throws OperationNotSupportedException,
        CalendarComponentException{
        throw new OperationNotSupportedException("");
    }

    public int getAcceptedAttendeesCount() throws OperationNotSupportedException,
        CalendarComponentException{
        throw new OperationNotSupportedException("");
    }

}
