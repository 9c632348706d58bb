/*
 * Wraps a PIM appointment item as a VEvent so calendar code can read and write it through the
 * comclient calendar model. The constructor copies the item's subject, text, location, times,
 * all-day flag, organizer and recurrence pattern into fields. While the static cache flag is set
 * it then drops the item reference, so later getters answer from those copies. Setters write
 * through to the item when one is held and always update the copies. update() fetches or creates
 * the item by id, replays the copies, converts any pending recurrence rule, adds queued attendees
 * and the alarm, saves, and releases the item again; most other VEvent operations throw
 * OperationNotSupportedException.
 */
package com.sun.ssoadapter.calendar.pim;

import com.lorrono.pim.PimCalendarType;
import com.lorrono.pim.PimRecipientType;
import com.lorrono.pim.PimRecurrencePatternDayType;
import com.lorrono.pim.PimRecurrencePatternType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAppointmentItem;
import com.lorrono.pim.interfaces.PimMeetingItem;
import com.lorrono.pim.interfaces.PimRecipientItem;
import com.lorrono.pim.interfaces.PimRecipientItems;
import com.lorrono.pim.interfaces.PimRecurrencePatternItem;
import com.lorrono.pim.interfaces.PimReminderItem;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

public class APimEvent extends VEvent {

    /**
     * Live PIM item. It is null for a new event and, with caching on, also after the constructor,
     * update() and delete() finish, so every getter checks it before falling back to the cached
     * fields below.
     */
    private PimAppointmentItem event = null;
    private APimCalendar parentCal = null;
    /**
     * Recurrence pattern item of the appointment, read in the constructor and kept after the item
     * is released. toRecurrencePattern() reads it and toAPimRecurrencePattern() writes to it, so
     * it must be non-null before a rule can be saved.
     */
    private PimRecurrencePatternItem rpattern = null;
    /**
     * Single slot for the one recurrence rule this event knows: either a rule added by
     * addRecurrenceRule() and not yet saved, or the converted pattern cached by
     * getRecurrenceRules(). The array itself is returned to callers, and update() clears the slot
     * once the rule is written.
     */
    private RecurrencePattern[] rpa = new RecurrencePattern[1];
    private SimpleDateFormat isoFormatter;
    /**
     * Pattern for a UTC timestamp string; with the formatter pinned to GMT, toDateTime() can hand
     * DateTime an instant that does not depend on the server's default zone.
     */
    private String isoFormat = "yyyyMMdd'T'HHmmss'Z'";
    /**
     * True for an event built in code rather than read from the store. isRecurring() uses it to
     * choose between the pending rule and the cached pattern, and update() resets it.
     */
    private boolean isNew = false;
    /**
     * Time zone of the parent calendar, given to every DateTime built by toDateTime().
     */
    private TimeZone tz = null;
    private DateTime start = null;
    private DateTime end = null;
    private boolean isAllDay = true;
    private String summary = null;
    private String description = null;
    private String location = null;
    private String id = null;
    private String organizerName = null;
    /**
     * Attendees queued by addAttendee(); update() adds each one as a recipient of the item and
     * then empties the list.
     */
    private ArrayList attendeeList = new ArrayList();
    /**
     * At most one alarm, queued by addAlarmComponent() and consumed by update().
     */
    private VAlarm alarm = null;
    private String meetingId = null;
    /**
     * Occurrence count written to the pattern item when a rule's count is -1, meaning the rule has
     * no end.
     */
    static final int FOREVER_DURATION = 1490000;
    /**
     * Shared by all instances: when true, each instance drops its item reference after reading or
     * saving, and later fetches the item again by id.
     */
    private static boolean enableCache = true;

    /**
     * Copies every field it needs from item, so an event built from a stored item works without
     * the item afterwards. A null item gives an empty event that setters fill and update()
     * creates. Read failures are printed and swallowed, which leaves the fields read so far set
     * and the rest at their defaults.
     */
    public APimEvent( APimCalendar cal, PimAppointmentItem item, 
        boolean isNew, PimMeetingItem meet ) {

          parentCal = cal;
        this.isNew = isNew;

        // Non-lenient GMT formatting makes toDateTime() emit the instant itself rather than
        // wall-clock time in the server's default zone.
        isoFormatter = new SimpleDateFormat( isoFormat );
        isoFormatter.setTimeZone( new SimpleTimeZone(0, "GMT") );
        isoFormatter.setLenient( false );

        // cal must be non-null; its zone is taken here, and getCalID(), update() and delete() go
        // through it later.
        tz = cal.getTimeZone();

        // no item if creating a new instance
        if ( item != null ) {
            try {
                event = item;
                // The id is kept so update() and delete() can look the item up again after it is
                // released.
                id = item.getID();
                summary = event.getSubject();
                description = event.getText();
                location = event.getLocation();
                isAllDay = event.isAllDayEvent();
                // override allday flag if event is annver event
                if ( event.getType().equals( PimCalendarType.ANNIVERSARY ) ) 
                    isAllDay = true;

                // Times are copied as DateTime values in the calendar's zone, so getStart() and
                // getEnd() can answer after the item is released.
                start = toDateTime( event.getStartTime() );
                end = toDateTime( event.getEndTime() );
                organizerName = event.getOrganizer().getName();
                rpattern = event.getRecurrencePatternItem();
                if ( meet != null ) meetingId = meet.getID();

                // Releases the item once the copies are taken. From here the getters use the
                // fields, and update() and delete() fetch the item again by the id saved above.
                if ( enableCache ) event = null;

            } catch ( PimException pex ) {
                pex.printStackTrace();

            } catch ( Exception ex ) {
                ex.printStackTrace();
            }
        } //if item != null
    } //APimEvent(...PimAppointmentItem

    /**
     * Convenience constructors default to an existing, not new, event with no meeting item.
     */
    public APimEvent( APimCalendar cal, PimAppointmentItem item ) {
        this( cal, item, false );
    }

    public APimEvent( APimCalendar cal, PimAppointmentItem item, boolean isNew ) {
        this( cal, item, isNew, null );
    }

    /**
     * Formats date as a UTC string through isoFormatter and parses it back as a DateTime in the
     * calendar zone, so the instant is kept while the zone becomes the calendar's. A null date
     * gives null, which is how a pattern with no end date yields no until date.
     */
    private DateTime toDateTime( Date date )
        throws Exception {

        if ( date != null ) {
            String tmp = isoFormatter.format( date );
            return new DateTime( tmp, tz );
        }
        return null;
    }

    /**
     * Builds a RecurrencePattern from the held pattern item: a frequency code from the item type,
     * with the yearly code as default, plus the interval, the occurrence count and the until date
     * converted through toDateTime(). Non-daily rules also get BYDAY from the item's days of week,
     * or BYMONTHDAY when those cannot be read, and yearly rules get BYMONTH from the start month.
     * Returns null when no pattern item is held.
     */
    private RecurrencePattern toRecurrencePattern()
        throws Exception {

        if ( rpattern != null ) {
            int interval = rpattern.getInterval();

            PimRecurrencePatternType pType = 
                rpattern.getType();

            // frequency codes: 40 daily, 50 weekly, 60 monthly, 70 yearly
            int freq = 70;
            if ( pType == PimRecurrencePatternType.DAILY )
                freq = 40;
            else if ( pType == PimRecurrencePatternType.WEEKLY )
                freq = 50; 
            else if ( pType == PimRecurrencePatternType.MONTHLY ) 
                freq = 60;
           else if ( pType == PimRecurrencePatternType.YEARLY ) 
                freq = 70; 
           
            int cnt = rpattern.getNoOfOccurrences();

            Date dt = 
                rpattern.getRecurrenceEndDate();
           
            // This local start shadows the field. getStart() re-reads the item when one is held,
            // so the week of month and month below follow the stored start.
            DateTime start = getStart();

            RecurrencePattern rp =
                new RecurrencePattern( freq, interval, cnt );

            // toDateTime() calculates the correct representation
            // of the until date in the calendar's time zone
            rp.setUntilDate( toDateTime( dt ) );

            // Daily rules carry no day list; everything inside this block applies to weekly,
            // monthly and yearly rules.
            if ( freq != 40 ) {
                String days = null;
                try {
                    // find day-of-week if avail only for weekkly
                    //or monthly or yearly rules
                    Vector dow = rpattern.getDaysOfWeek();
                    // Builds text such as ", MO, TU" from the first two characters of each day's
                    // string form, and setCharAt plus trim strip the leading ", " to give "MO,
                    // TU". With no days, setCharAt on the empty buffer throws
                    // StringIndexOutOfBoundsException, which lands in the catch below just as an
                    // unreadable day list would.
                    StringBuffer buffer = new StringBuffer();

                    for ( int i=0; i < dow.size();i++ ) {
                        Object element = dow.elementAt( i );
                        String tmp = element.toString();
                        buffer.append( ", " )
                              .append(  tmp.substring( 0, 2 ) );
                    }
                    buffer.setCharAt( 0, ' ' );
                    days = buffer.toString().trim();

                    // set day (including week ) but no months
                    // if monthly or yearly (to be set in chars)
                    if ( freq == 60 ||
                        freq == 70 ) {
                        // The start's occurrence of its weekday within the month prefixes the
                        // days: a value of 2 with days "TU" gives BYDAY "2TU". Values above 4
                        // become -1, so a fifth occurrence is stored as the last one, e.g. "-1FR".
                        // With several days only the first carries the prefix, as in "2MO, WE".
                        int weekOfMonth = start.get( Calendar.DAY_OF_WEEK_IN_MONTH );
                        if ( weekOfMonth > 4 ) weekOfMonth = -1;
                        rp.setByDay( new StringBuffer()
                                     .append( weekOfMonth )
                                     .append( days )
                                     .toString() );
                    } else {
                        rp.setByDay( days );
                    }

                } catch ( Exception e ) {
                    // find days of month if avail
                    // only for monthly, yearly rules
                    if ( freq != 50 ) {
                        // Reached when the days of week could not be read. Weekly rules then keep
                        // no day list, while monthly and yearly rules fall back to days of month:
                        // days 1 and 15 give "1, 15". If this fails too, the conversion ends with
                        // a CalendarComponentException.
                        String monthdays = null;
                        try {
                            Vector dom = rpattern.getDaysOfMonth();
                            StringBuffer buffer = new StringBuffer();

                            for ( int i=0; i < dom.size();i++ ) {
                                Object element = dom.elementAt( i );
                                String tmp = element.toString();
                                buffer.append( ", " )
                                      .append(  tmp );
                            }
                            buffer.setCharAt( 0, ' ' );
                            monthdays = buffer.toString().trim();
                            rp.setByMonthDay( monthdays );
                        } catch ( Exception ep ) {
                            ep.printStackTrace(); 
                            throw new CalendarComponentException(
                                    ep.toString()
                                    );
                        }
                    }
                }

                // findmonth (jun,feb... ) if avail
                // only for year rules
                if ( freq == 70 ) {
                    // Calendar.MONTH counts from zero, so the +1 gives BYMONTH in 1-12; a start in
                    // March yields "3".
                    int month = start.get( Calendar.MONTH ) + 1;
                    // convert month to "1-12" string
                    rp.setByMonth( new StringBuffer()
                                   .append( month ) 
                                   .append( "" )
                                   .toString() );
                }

            }
            return rp;
        }
        return null;
    }

    /**
     * Writes a RecurrencePattern into the held pattern item, the reverse of toRecurrencePattern().
     * update() calls it after replaying the cached fields onto the item, so getStart() here reads
     * the item's start. Monthly and yearly rules given by weekday or month move the event start
     * through setStart() instead of storing a day list.
     */
    private void toAPimRecurrencePattern( RecurrencePattern rp )
        throws Exception {

        if ( rp != null ) {

            // Without an existing pattern item the rule can't be written; update() passes this
            // exception on as a PimException.
            if ( rpattern == null ) {
                throw  new OperationNotSupportedException(
                        "Can not create new recurrences, only modify existing ones"
                        );
            }

            int interval = rp.getInterval();
            String freq = rp.getFrequency();

            // Any frequency name other than the four tested below leaves this yearly default.
            PimRecurrencePatternType pType = PimRecurrencePatternType.YEARLY;
            if ( freq.equals( "DAILY" ) ) {
                pType = PimRecurrencePatternType.DAILY;
            } else if ( freq.equals( "WEEKLY" ) ) {
                pType = PimRecurrencePatternType.WEEKLY;
            } else if ( freq.equals( "MONTHLY" ) ) {
                pType = PimRecurrencePatternType.MONTHLY;
            } else if ( freq.equals( "YEARLY" ) ) {
                pType = PimRecurrencePatternType.YEARLY;
            } 

            DateTime dt = rp.getUntilDate();

            int cnt = rp.getCount();
            rpattern.setType( pType );

            // A count of -1 takes precedence over an until date and stores FOREVER_DURATION
            // occurrences. Otherwise an until date is used, and only when there is none is the
            // count stored: through setNoOfInstances for weekly rules and setNoOfOccurrences for
            // the rest.
            if ( cnt == -1 ) {
                rpattern.setNoOfOccurrences( FOREVER_DURATION ); 
                // endless dur
            } else if ( dt != null ) {
                rpattern.setRecurrenceEndDate( dt.getTime() );
            } else {
                    // weekly recurrences are limited by number of instances
                    if ( freq.equals( "WEEKLY" ) ) {
                        rpattern.setNoOfInstances( cnt );
                    } else {
                        rpattern.setNoOfOccurrences( cnt );
                    }
            }

            // set the interval anyway
            rpattern.setInterval( interval );

            // we need to split days from days of month
            // only if week or month or day of year
            // We need to update start accordingly
            if ( pType == PimRecurrencePatternType.WEEKLY ) {
                String days = rp.getByDay(); // ", MO, TU" or ", 1MO"
                if ( days != null ) {
                    // Tokens are split on commas and trimmed, and toPimDay() keeps only their last
                    // two letters, so "1MO" and "MO" both give Monday.
                    String[] dayArry = split( ',', days );
                    Vector dow = toPimDay( dayArry );
                    rpattern.setDaysOfWeek( dow );
                } else {
                    // Without BYDAY the weekly rule repeats on the start's own weekday; a Thursday
                    // start stores "TH".
                    DateTime start = getStart();
                    int dayOfWeek = start.get( Calendar.DAY_OF_WEEK );
                    String[] arr = new String[1];
                    switch( dayOfWeek ) {
                        case Calendar.MONDAY :
                            arr[0] = "MO";
                            break;
                        case Calendar.TUESDAY :
                            arr[0] = "TU";
                            break;
                        case Calendar.WEDNESDAY :
                            arr[0] = "WE";
                            break;
                        case Calendar.THURSDAY :
                            arr[0] = "TH";
                            break;
                        case Calendar.FRIDAY :
                            arr[0] = "FR";
                            break;
                        case Calendar.SATURDAY :
                            arr[0] = "SA";
                            break;
                        case Calendar.SUNDAY :
                            arr[0] = "SU";
                            break;
                    }
                    rpattern.setDaysOfWeek( toPimDay( arr ) );
                }

            } else if ( pType == PimRecurrencePatternType.MONTHLY ||
                        pType == PimRecurrencePatternType.YEARLY ) {
                // parse month and week if available
                DateTime start = getStart();
                
                // we don't know which one is going to be modified
                DateTime dateTmp = (DateTime) start.clone();

                // BYMONTHDAY is used first; when it is present, BYDAY is ignored. Only dateTmp, a
                // copy, is moved by BYDAY or BYMONTH, so start stays intact for the comparison at
                // the end.
                String monthday = rp.getByMonthDay(); // use if avall
                if ( monthday != null ) {
                    String[] arr = split( ',', monthday );
                    Vector monthDays = new Vector();

                    for ( int i=0; i< arr.length; i++ ) {
                        // Each token must be a plain integer; a token such as "MO" throws
                        // NumberFormatException, which update() passes on as a PimException.
                        monthDays.add( new Integer( arr[i] ) );
                    }
                    rpattern.setDaysOfMonth( monthDays );

                } else {
                    String days = rp.getByDay(); // use if avall
                    if ( days != null ) {
                        String[] arr = split ( ',', days );
                        if ( arr.length > 1 ) {
                            // only the first day option is used
                            String[] tmp = new String[1];
                            tmp[0] = arr[0];
                            arr = tmp;
                        } 
                        int len = arr[0].length();

                        String weekOfMonth = null;
                        // Anything before the two-letter day is the week of month. "-1FR" has
                        // length 4, giving "-1" and "FR", and dateTmp moves to week-in-month -1. A
                        // token without a prefix keeps the start's own week-in-month.
                        if ( len > 2 ) {
                            weekOfMonth = arr[0].substring( 0, len - 2 );
                            int wom = Integer.parseInt( weekOfMonth );
                            dateTmp.set( Calendar.DAY_OF_WEEK_IN_MONTH, wom );
                            arr[0] = arr[0].substring( len - 2 );
                        }
                        // A day code outside these seven leaves dateTmp on the start's weekday.
                        if ( arr[0].equals( "MO" ) ) {
                            dateTmp.set( Calendar.DAY_OF_WEEK, Calendar.MONDAY );
                        } else if ( arr[0].equals( "TU" ) ) {
                            dateTmp.set( Calendar.DAY_OF_WEEK, Calendar.TUESDAY );        
                        } else if ( arr[0].equals( "WE" ) ) {
                            dateTmp.set( Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY );        
                        } else if ( arr[0].equals( "TH" ) ) {
                            dateTmp.set( Calendar.DAY_OF_WEEK, Calendar.THURSDAY );        
                        } else if ( arr[0].equals( "FR" ) ) {
                            dateTmp.set( Calendar.DAY_OF_WEEK, Calendar.FRIDAY );        
                        } else if ( arr[0].equals( "SA" ) ) {
                            dateTmp.set( Calendar.DAY_OF_WEEK, Calendar.SATURDAY );        
                        } else if ( arr[0].equals( "SU" ) ) {
                            dateTmp.set( Calendar.DAY_OF_WEEK, Calendar.SUNDAY );        
                        }
                        // Clearing day of month and week of month leaves week-in-month and weekday
                        // as the fields that decide the date when dateTmp is next resolved.
                        dateTmp.clear( Calendar.DAY_OF_MONTH );
                        dateTmp.clear( Calendar.WEEK_OF_MONTH );
                    } else {
                        // try to set day of month from st date
                        int day = start.get( Calendar.DAY_OF_MONTH );
                        // With neither BYMONTHDAY nor BYDAY the rule repeats on the start's day of
                        // month; a start on the 17th stores [17].
                        Vector monthDays = new Vector();
                        monthDays.add( new Integer( day ) );
                        rpattern.setDaysOfMonth( monthDays );
                    }
                } //end for else monthday != null

                if ( pType == PimRecurrencePatternType.YEARLY ) {
                    // Yearly specific :(
                    // set the new month
                    // DO NOT set the day of month
                    String month = rp.getByMonth();
                    // BYMONTH must parse as an integer from 1 to 12; "3" sets the zero-based MONTH
                    // to 2 on dateTmp, leaving its day fields as they are.
                    if ( month != null ) {
                        int mon = Integer.parseInt( month );
                        dateTmp.set( Calendar.MONTH, mon - 1 );
                    }

                }
                // only set the new date if it has changed 
                if ( !start.equals( dateTmp ) ) {
                    // Moving the start writes through to the item when one is held, which is the
                    // case during update(); an unchanged start is not written again.
                    setStart( dateTmp );
                }
            }

        }
    } //toAPimRecurrencePattern() ends

    /**
     * Converts Day, month, year info from a given day code
     * to Open Connector day codes
     * @param dayArry day array(optionally associated
     * with an instance of that day (-1FR or 2TU)
     * into a Vector with the same info
     * @return the Vector with the same info
     */
    private Vector toPimDay( String[] dayArry ) {
        Vector dow = new Vector();
        String tmp = null;
        // Only the last two characters of each entry count. Unrecognised codes are skipped, so the
        // result can hold fewer days than dayArry.
        for( int i=0; i < dayArry.length; i++ ) {
            int len = dayArry[i].length();
            if ( len > 2 ) {
                tmp = dayArry[i].substring( len -2 );
            } else {
                tmp = dayArry[i];
            }
            if ( tmp.equals( "MO" ) ) dow.add( PimRecurrencePatternDayType.MONDAY );
            else if ( tmp.equals( "TU" ) ) dow.add( PimRecurrencePatternDayType.TUESDAY );
            else if ( tmp.equals( "WE" ) ) dow.add( PimRecurrencePatternDayType.WEDNESDAY );
            else if ( tmp.equals( "TH" ) ) dow.add( PimRecurrencePatternDayType.THURSDAY );
            else if ( tmp.equals( "FR" ) ) dow.add( PimRecurrencePatternDayType.FRIDAY );
            else if ( tmp.equals( "SA" ) )  dow.add( PimRecurrencePatternDayType.SATURDAY );
            else if ( tmp.equals( "SU" ) )  dow.add( PimRecurrencePatternDayType.SUNDAY );
        }
        return dow;
    }

    /**
     * Splits text on splitChar and trims each piece; null text gives null. The array has one slot
     * more than the number of separators: "MO, TU" has one comma and yields {"MO", "TU"}, and text
     * without the separator yields a one-element array holding the trimmed text.
     */
    private String[] split( char splitChar, String text ) {
        if ( text != null ) {
            // count the number of tokens to be split
            int cnt = 1;
            for ( int i=0; i < text.length(); i++ ) {
                if ( text.charAt( i ) == splitChar ) {
                    cnt++;
                }
            }

            // create token string array
            String[] parts = new String[cnt];
            if ( cnt > 1 ) {
                StringTokenizer tokenizer =
                    new StringTokenizer( text, String.valueOf( splitChar ) );
                cnt = 0;
                while ( tokenizer.hasMoreTokens() ) {
                    parts[cnt] = tokenizer.nextToken().trim();
                    cnt++;
                }
            } else {
                parts[0] = text.trim();
            }

            return parts;
        }
        return null;
    }

    /**
     * Keeps only the latest alarm; update() turns its trigger into the reminder's lead time.
     */
    public void addAlarmComponent(VAlarm alarm) throws
        OperationNotSupportedException {
            this.alarm = alarm;
    }

    public void addAttachment(Attach attachment) throws
        OperationNotSupportedException {
            // Operations this adapter does not map onto the PIM item throw
            // OperationNotSupportedException with an empty message; the other members that do
            // nothing but throw it follow the same rule.
            throw  new OperationNotSupportedException("");
    }

    public void addCategory(String category) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void addExceptionDate(DateTime exceptionDate) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void addExceptionRule(RecurrencePattern exceptionRule) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void addRecurrenceDate(DateTime recurrenceDate) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    /**
     * Replaces any rule already held, so only the last rule added survives; it is written on the
     * next update().
     */
    public void addRecurrenceRule(RecurrencePattern recurrenceRule)
        throws CalendarComponentException {
            rpa[0] = recurrenceRule;            
    }

    public void addRelatedTo(String relatedTo) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void addResource(String resource) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    /**
     * Returns the queued alarm, not one read from the item, so once update() has consumed it this
     * returns null.
     */
    public VAlarm[] getAlarmComponents() throws OperationNotSupportedException {
        if ( alarm != null ) {
            VAlarm[] result = new VAlarm[1];
            result[0] = alarm;
            return result;
        }
        return null;
    }

    public Attach[] getAttachments() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public String[] getCategories() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public String getClassification() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public DateTime getCreated() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    /**
     * Reads the live item when one is held, otherwise the cached field; item errors are printed
     * and rethrown as CalendarComponentException, as in the other getters built this way.
     */
    public String getDescription() throws CalendarComponentException {
        try {
            if ( event == null ) return description;
            return event.getText();
        } catch ( Exception pex ) {
            pex.printStackTrace();
            throw  new CalendarComponentException( pex.getMessage() );
        }
    }

    public DateTime[] getExceptionDates() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public RecurrencePattern[] getExceptionRules() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public String getGeo() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public DateTime getLastModified() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    /**
     * Same pattern as getDescription(): live item first, cached location otherwise.
     */
    public String getLocation() throws CalendarComponentException {
        try {
            if ( event == null ) return location;
            return event.getLocation();
        } catch ( Exception pex ) {
            pex.printStackTrace();
            throw  new CalendarComponentException( pex.getMessage() );
        }
    }

    public int getPriority() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public DateTime[] getRecurrenceDates() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public DateTime getRecurrenceID() throws
        OperationNotSupportedException, CalendarComponentException {
            throw  new OperationNotSupportedException("");
    }

    public boolean isRecurring() throws CalendarComponentException {
        try {
            // Without a live item the answer comes from held state: for a new event, whether a
            // rule was added; otherwise, whether the constructor found a pattern item.
            if ( event == null ) {
                if ( isNew ) {
                    // creating a new event
                    if ( rpa[0] == null ) return false;
                    else return true;
                } else {
                    // reading from cache
                    if ( rpattern == null ) return false;
                    else return true;
                }
            }
            // recurrence is detected through the pattern item
            rpattern = event.getRecurrencePatternItem(); 
            // The pattern is re-read from the item and stored, so a pattern added to or removed
            // from the item is seen here.
            if ( rpattern != null ) return true;
            return false;

        } catch ( Exception pex ) {
            // Any failure while checking reports the event as recurring.
            pex.printStackTrace(); 
            return true;
        }
    }

    public RecurrencePattern[] getRecurrenceRules() throws
        OperationNotSupportedException, CalendarComponentException {
            RecurrencePattern rp = null;

            try {
                // A pending or earlier converted rule wins over the item's current pattern. With
                // the item released and no rule or pattern held here, this returns null.
                if ( rpa[0] != null ) return rpa;

                if ( event == null && rpattern == null ) return null;
                // Loads the pattern from the live item when the constructor did not obtain one.
                if ( rpattern == null ) rpattern =
                    event.getRecurrencePatternItem();
                if ( rpattern == null ) return null;
                rp = toRecurrencePattern();

                // The converted rule is kept in the slot, so later calls return the same array
                // without converting again.
                rpa[0] = rp;
                return rpa;

            } catch ( Exception pex ) {
                pex.printStackTrace();
                throw  new CalendarComponentException( pex.getMessage() );
            }
    }

    public String[] getRelatedTos() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public String[] getResources() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public int getSequence() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    /**
     * With a live item the start is re-read and also stored in the field, so the cached copy
     * follows the item.
     */
    public DateTime getStart() throws CalendarComponentException {
        try {
            if ( event != null ) start = toDateTime( event.getStartTime() );        
            return start;
        } catch ( Exception pex ) {
            pex.printStackTrace();
            throw  new CalendarComponentException( pex.getMessage() );
        }
    }

    public String getStatus() throws OperationNotSupportedException, CalendarComponentException {
        throw  new OperationNotSupportedException("");
    }

    /**
     * Same lookup order as the other getters: live item subject, else the cached summary.
     */
    public String getSummary() throws CalendarComponentException {
        try {
            if ( event != null ) return event.getSubject();
            return summary;
        } catch (Exception pex ) {
            pex.printStackTrace();
            throw  new CalendarComponentException( pex.getMessage() );
        }
    }

    /**
     * ANNIVERSARY items count as all-day whatever their flag says, matching the override in the
     * constructor.
     */
    public boolean isAllDay() throws CalendarComponentException {
        try {
            if ( event != null ) {
                // override if event is anniv or bday
                if ( event.getType().equals( PimCalendarType.ANNIVERSARY ) )
                    return true;
                return event.isAllDayEvent();
            }
            return isAllDay;

        } catch ( Exception pex ) {
            pex.printStackTrace();
            throw  new CalendarComponentException( pex.getMessage() );
        }
    }

    public void removeAlarmComponent(VAlarm alarm) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeAllAlarmComponents() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeAllAttachments() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeAllCategories() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeAllExceptionDates() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeAllExceptionRules() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeAllRecurrenceDates() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeAllRecurrenceRules() {
    }

    public void removeAllRelatedTos() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeAllResources() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeAttachment(Attach attachment) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeCategory(String category) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeExceptionDate(DateTime exceptionDate) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeExceptionRule(RecurrencePattern exceptionRule)
        throws OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeRecurrenceDate(DateTime recurrenceDate) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeRecurrenceRule(RecurrencePattern recurrenceRule) throws
        OperationNotSupportedException, CalendarComponentException {
            throw  new OperationNotSupportedException("");
    }

    public void removeRelatedTo(String relatedTo) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeResource(String resource) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    /**
     * Writes through to the live item when one is held and always updates the cached field, so
     * update() can replay the value after the item has been released; the other supported setters
     * work the same way.
     */
    public void setAllDay(boolean allday) throws
        CalendarComponentException {
            try {
                if ( event != null ) event.setAllDayEvent( allday );
                isAllDay = allday;

            } catch ( Exception pex ) {
                pex.printStackTrace();
                throw  new CalendarComponentException( pex.getMessage() );
            }
    }

    public void setClassification(String classification) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void setDescription(String description) throws
        CalendarComponentException {
            try {
                if ( event != null ) event.setText( description );            
                this.description = description;

            } catch ( Exception pex ) {
                pex.printStackTrace();
                throw  new CalendarComponentException( pex.getMessage() );
            }
    }

    public void setDuration(Duration duration) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void setGeo(String geo) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void setLastModified(DateTime lastModified) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void setLocation(String location) throws
        CalendarComponentException {
            try {
                if ( event != null ) event.setLocation( location );            
                this.location = location;

            } catch ( Exception pex ) {
                pex.printStackTrace();
                throw  new CalendarComponentException( pex.getMessage() );
            }
    }

    public void setPriority(int priority) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void setSequence(int sequence) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    /**
     * With an item held, dtstart.getTime() is written to it first; the field is updated only after
     * that write succeeds.
     */
    public void setStart(DateTime dtstart) throws
        CalendarComponentException {
            try {
                if ( event != null ) event.setStartTime( dtstart.getTime() );            
                start = dtstart;

            } catch ( PimException pex ) {
                pex.printStackTrace();
                throw  new CalendarComponentException( pex.getMessage() );
            }
    }

    public void setStatus(String status) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void setSummary(String summary) throws
        CalendarComponentException {
            try {
                if ( event != null ) event.setSubject( summary );            
                this.summary = summary;

            } catch ( Exception pex ) {
                pex.printStackTrace();
                throw  new CalendarComponentException( pex.getMessage() );
            }
    }

    /**
     * Lists start, end, summary, description and the all-day flag, then the item's own text when
     * one is held; any failure is printed and an empty string returned.
     */
    public String toString() {
        try {
            return new StringBuffer( "\nStart: " )
                .append( getStart() )
                .append( "\nEnd: " )
                .append( getEnd() )
                .append( "\nSummary: " )
                .append( getSummary() )
                .append( "\nDescription: " )
                .append( getDescription() )
                .append( "\nAllDay: " )
                .append( isAllDay() )
                .append( "\n" )
                .append( ( event == null )?"":event.toString() )
                .toString();
        } catch ( Exception e ) {
            e.printStackTrace();
            return "";
        }
    }

    public void setEnd(DateTime dtend) throws
        CalendarComponentException {
            try {
                if ( event != null ) event.setEndTime( dtend.getTime() );            
                end = dtend;

            } catch ( Exception pex ) {
                throw  new CalendarComponentException( pex.getMessage() );
            }
    }

    /**
     * Unlike getStart(), reading the item here leaves the end field unchanged.
     */
    public DateTime getEnd() throws CalendarComponentException {
        try {
            if ( event != null ) return toDateTime( event.getEndTime() );        
            return end;

        } catch ( Exception pex ) {
            throw  new CalendarComponentException( pex.getMessage() );
        }
    }

    public void setCalID(String id) throws
        OperationNotSupportedException, CalendarComponentException {
            throw  new OperationNotSupportedException("");
    }

    public String getCalID() throws CalendarComponentException {
        // Calendar id comes from the parent calendar, not from the item.
        return parentCal.getCalID(); 
    }

    public String getUrl() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void setUrl(String url) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    /**
     * Live item id when held, else the id kept from construction or the last update(); a new event
     * has none until update() saves it.
     */
    public String getID() throws CalendarComponentException {
        try {
            if ( event != null ) return event.getID();
            else return id;

        } catch ( PimException pex ) {
            throw  new CalendarComponentException( pex.getMessage() );
        }
    }

    public void setID(String uid) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeAllRequestStatus() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeRequestStatus(String requeststatus) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void addRequestStatus(String requeststatus) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public String[] getRequestStatus() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void setOrganizer(Organizer organizer) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public Organizer getOrganizer() throws
        CalendarComponentException, OperationNotSupportedException {
            try {
                if ( event != null ) event.getOrganizer();
                return null;

            } catch ( Exception pex ) {
                throw  new CalendarComponentException( pex.getMessage() );
            }
    }

    /**
     * The duration comes only from a live item, so with caching on this normally returns null.
     */
    public Duration getDuration() throws CalendarComponentException {
        try {
            if ( event == null ) return null;
            int i = event.getDuration();
            return new Duration( 0, i );

        } catch ( Exception pex ) {
            throw  new CalendarComponentException( pex.getMessage() );
        }
    }

    public void setStamp(DateTime dtstamp) throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public DateTime getStamp() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeAllComments() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeComment(String comment) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void addComment(String comment) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public String[] getComments() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeAllContacts() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeContact(String contact) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void addContact(String contact) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public String[] getContacts() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public void removeAllAttendees() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    public void removeAttendee(Attendee attendee) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    /**
     * Queued only; nothing reaches the item until update().
     */
    public void addAttendee(Attendee attendee) throws
        OperationNotSupportedException {
            attendeeList.add( attendee );
    }

    public Attendee[] getAttendees() throws OperationNotSupportedException {
        // Returns only attendees queued since the last update(); after a save the array is empty.
        return ( Attendee[] )
                attendeeList.toArray( 
                        new Attendee[attendeeList.size()] 
                );
    }

    public boolean hasAttendee() throws OperationNotSupportedException {
        throw  new OperationNotSupportedException("");
    }

    public boolean isConfirmed() throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    /**
     * Compares calId with the organizer name, taken from the live item when it has an organizer
     * and otherwise from the constructor's copy. When calId is null or no organizer name is known,
     * the answer is true.
     */
    public boolean isCalIdTheOrganizer( String calId )
        throws OperationNotSupportedException, CalendarComponentException {
            try {
                if ( event != null && 
                    calId != null && 
                    event.getOrganizer() != null ) {

                    return event.getOrganizer().getName().equals( calId );
                } else if ( organizerName != null &&
                    calId != null ) {

                    return organizerName.equals( calId );
                } else {    
                    return true;
                }
            } catch ( PimException ex ) {
                throw  new CalendarComponentException( ex.getMessage() );
            }
    }

    public Attendee getAttendee(String calid) throws
        OperationNotSupportedException {
            throw  new OperationNotSupportedException("");
    }

    /**
     * Deletes the live item, or fetches it by id and deletes it; with neither an item nor an id,
     * as for an unsaved new event, nothing happens.
     */
    public void delete() throws PimException {
        if ( event != null ) {
            event.delete();
        } else if ( id != null ) {
            event = parentCal.getAppointmentItems()
                .getAppointmentItem( id );
            event.delete();
            if ( enableCache ) event = null;
        }
    }

    /**
     * Saves the event. Without a held item it creates one when there is no id, or fetches it by
     * id, then replays every non-null cached field and always the all-day flag; changes made
     * through setters while an item was held are already on it. The recurrence rule, attendees and
     * alarm follow, then the item is saved and released.
     */
    public void update() throws PimException {
        if ( event == null ) {
            if ( id == null ) {
                // No id means the event was never stored, so a new item is created in the parent
                // calendar's appointment collection.
                event = 
                    parentCal.getAppointmentItems()
                    .addAppointmentItem();
            } else {
                event = parentCal.getAppointmentItems()
                    .getAppointmentItem( id );
            }

            if ( summary != null ) event.setSubject( summary );
            if ( description != null ) event.setText( description );
            if ( location != null ) event.setLocation( location );            
            if ( start != null ) {
                event.setStartTime( start.getTime() );
            }
            if ( end != null ) {
                event.setEndTime( end.getTime() );
            }
            // The flag is always written; the field starts as true, so a new event whose all-day
            // flag was never set is saved as all-day.
            event.setAllDayEvent( isAllDay );
        }

        // rpa[0] is also filled by getRecurrenceRules() after a plain read, so a rule that was
        // only fetched is written back here too. It is cleared only after the pattern item
        // updates. Any failure is thrown on as a PimException before the item is saved, and the
        // rule stays pending for the next update().
        if ( rpa[0] != null ) {
            try {
                // The pattern is taken from the item when none was held; if it is still null,
                // toAPimRecurrencePattern() throws OperationNotSupportedException, which ends up
                // as the PimException below.
                if ( rpattern == null ) 
                    rpattern = event.getRecurrencePatternItem();                

                // parse into Pim recurr pattern
                toAPimRecurrencePattern( rpa[0] );

                // The pattern item is saved on its own before the appointment itself.
                rpattern.update();
                rpa[0] = null;

            } catch ( Exception pex ) {
                throw  new PimException( pex.getMessage() );
            }
        }

        if ( attendeeList.size() != 0 ) {
            PimRecipientItems pimRecipientItems =
                event.getRecipientItems();

            // Each attendee becomes a TO recipient addressed by its value, resolved and saved one
            // at a time; the list is cleared afterwards so a later update() does not add the same
            // recipients again.
            for ( int i=0; i < attendeeList.size(); i++ ) {
                PimRecipientItem pimRecipientItem =
                    pimRecipientItems.addRecipientItem();
                pimRecipientItem.setEmailAddress(
                        ( (Attendee) attendeeList.get( i ) ).getValue()
                        );
                pimRecipientItem.setRecipientType( PimRecipientType.TO );
                pimRecipientItem.resolve();
                pimRecipientItem.update();
            }
            attendeeList.clear();
        }

        if ( alarm != null ) {
            PimReminderItem remItem = event.getReminderItem();    
            Duration dur = alarm.getTrigger(); // get the diff
            // The trigger is turned into whole minutes by integer division: 900 seconds gives 15
            // and 90 seconds gives 1. The reminder is changed before the appointment's save below,
            // and the alarm is then dropped.
            remItem.setNoOfMinutesBeforeStart( dur.toSeconds() / 60L );
            alarm = null;
        }

        // Set this property after setting the items
        event.update();
        // After the save the event is no longer new, a newly created item's id is kept for later
        // lookups, and the item is released so the next update() or delete() fetches it again.
        isNew = false;
        if ( id == null ) id = event.getID();
        if ( enableCache ) event = null;
    } //update() ends


    /**
     * Prints a pattern item to stderr. Days of month and days of week are read in their own try
     * blocks because either may throw, and the dump goes on past such a failure.
     */
    private void printRecurrencePattern( PimRecurrencePatternItem prpi )
        throws PimException {
            System.err.println( "----[PimRecurrencePatternItem]-------------" );
            System.err.println( "getID: " + prpi.getID() );
            System.err.println( "getType: " + prpi.getType() );
            System.err.println( "Interval: " + prpi.getInterval() );
            System.err.println( "NoOfOccurrences: " + prpi.getNoOfOccurrences() );
            System.err.println( "EndDate: " + prpi.getRecurrenceEndDate() );

        try {
            System.err.println( "DaysOfMonth: " + prpi.getDaysOfMonth() );
        } catch ( PimException pex ) { 
            System.err.println( "DaysOfMonth threw an exception" );
        }

        try {
            System.err.println( "DaysOfWeek: " + prpi.getDaysOfWeek() );
        } catch ( PimException pex ) { 
            System.err.println( "DaysOfWeek threw an exception" );
        }

        System.err.println( "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" );
    }

    /**
     * Alarms can only be attached through addAlarmComponent(); this factory is not supported.
     */
    public VAlarm createAlarm() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    
    public boolean isPublic() throws OperationNotSupportedException,
            CalendarComponentException {
        throw new OperationNotSupportedException("");
    }
    
    public boolean hasAlarm() throws OperationNotSupportedException,
            CalendarComponentException {
        throw new OperationNotSupportedException("");
    }
    
    public int getPendingAttendeesCount() throws OperationNotSupportedException,
            CalendarComponentException {
        throw new OperationNotSupportedException("");
    }
    
    public int getTentativeAttendeesCount() throws
            OperationNotSupportedException, CalendarComponentException {
        throw new OperationNotSupportedException("");
    }
    
    public int getDeclinedAttendeesCount() throws
            OperationNotSupportedException, CalendarComponentException {
        throw new OperationNotSupportedException("");
    }
    
    public int getAcceptedAttendeesCount() throws
            OperationNotSupportedException, CalendarComponentException {
        throw new OperationNotSupportedException("");
    }

} //class APimEvent
