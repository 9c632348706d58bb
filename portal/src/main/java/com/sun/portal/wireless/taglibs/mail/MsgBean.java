package com.sun.portal.wireless.taglibs.mail;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.servlet.jsp.PageContext;

/**
 * A message of a mail folder as the mail pages show it: its number, sender, subject, date (in
 * the user's time zone) and flags; the message itself is getObject().
 */
public class MsgBean {

    private Message msg;
    private String from;
    private TimeZone tz;
    private PageContext pageContext;

    /**
     * @param from what stands for the sender of a message that names none
     */
    public MsgBean(Message msg, String from, TimeZone tz) {
        this.msg = msg;
        this.from = from;
        this.tz = tz;
    }

    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    public Message getObject() {
        return msg;
    }

    public int getMsgid() {
        return msg.getMessageNumber();
    }

    /** The sender's name, else address. */
    public String getFrom() throws MessagingException {
        Address[] a = msg.getFrom();
        if (a == null || a.length == 0) {
            return from;
        }
        if (a[0] instanceof InternetAddress) {
            InternetAddress ia = (InternetAddress) a[0];
            return ia.getPersonal() != null ? ia.getPersonal() : ia.getAddress();
        }
        return a[0].toString();
    }

    public String getSubject() throws MessagingException {
        String s = msg.getSubject();
        return s == null ? "" : s;
    }

    /** The date it was received (else sent), in the page's locale and the user's time zone. */
    public String getDate() throws MessagingException {
        Date d = msg.getReceivedDate();
        if (d == null) {
            d = msg.getSentDate();
        }
        if (d == null) {
            return "";
        }
        DateFormat f = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,
            pageContext == null ? java.util.Locale.getDefault() : pageContext.getRequest().getLocale());
        f.setTimeZone(tz);
        return f.format(d);
    }

    public boolean isSeen() throws MessagingException {
        return msg.isSet(Flags.Flag.SEEN);
    }

    public boolean isRecent() throws MessagingException {
        return msg.isSet(Flags.Flag.RECENT);
    }
}
