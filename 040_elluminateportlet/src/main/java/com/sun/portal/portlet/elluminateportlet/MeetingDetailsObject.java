package com.sun.portal.portlet.elluminateportlet;

/**
 * Plain holder for one meeting's details. With no constructor, every field stays null until its
 * setter runs, and the getter for any unset field returns null.
 */
public class MeetingDetailsObject {

    /**
     * Meeting Name
     */
    private String meeting_name;

    /**
     * Meeting Start Time
     */
    private String start_time;

    /**
     * Meeting End Time
     */
    private String end_time;

    /**
     * Boundary Minutes for the meeting
     */
    private String boundary_minutes;

    /**
     * The URL of the Meeting
     */
    private String meeting_URL;

    /**
     * Whether the Meeting is private
     */
    private String meeting_private;

    /**
     * The Meeting ID
     */
    private String meeting_ID;

    /**
     * The Facilitator ID
     */
    private String facilitator_ID;


    /**
     * The Facilitator Name
     */
    private String facilitator_name;



    /**
     * Get value for Meeting Name 
     */
    public String getMeetingName () {
        return meeting_name;
    }

    /**
     * Get value for Meeting Start Time
     */
    public String getMeetingStartTime () {
        // Start and end times are kept exactly as supplied; nothing here parses them or checks
        // that start comes before end.
        return start_time;
    }

    /**
     * Get value for Meeting End Time
     */
    public String getMeetingEndTime () {
        return end_time;
    }

    /**
     * Get value for Boundary Minutes
     */
    public String getBoundaryMinutes () {
        // Boundary minutes is stored as text, not a number, so callers must parse it and handle
        // non-numeric or null values.
        return boundary_minutes;
    }

    /**
     * Get value for Meeting URL
     */
    public String getMeetingURL () {
        return meeting_URL;
    }

    /**
     * Get value for Meeting ID
     */
    public String getMeetingID () {
        return meeting_ID;
    }

    /**
     * Get value for Facilitator ID
     */
    public String getFacilitatorID () {
        return facilitator_ID;
    }

    /**
     * Get value for Facilitator Name
     */
    public String getFacilitatorName () {
        return facilitator_name;
    }

    /**
     * Get value for Meeting private flag
     */
    public String isMeetingPrivate () {
        // Returns the stored string rather than a boolean, so callers must compare its text; it is
        // null if never set.
        return meeting_private;
    }


    public void setMeetingName (String m_name) {
        this.meeting_name = m_name;
    }

    public void setMeetingStartTime (String m_stime) {
        this.start_time = m_stime;
    }

    public void setMeetingEndTime (String m_etime) {
        this.end_time = m_etime;
    }

    public void setBoundaryMinutes (String b_minutes) {
        this.boundary_minutes = b_minutes;
    }

    public void setMeetingURL (String m_URL) {
        this.meeting_URL = m_URL;
    }

    public void setMeetingID (String m_ID) {
        this.meeting_ID = m_ID;
    }

    public void setFacilitatorID (String f_ID) {
        this.facilitator_ID = f_ID;
    }

    public void setFacilitatorName (String f_name) {
        this.facilitator_name = f_name;
    }

    public void setMeetingPrivate (String m_private) {
        this.meeting_private = m_private;
    }

}
