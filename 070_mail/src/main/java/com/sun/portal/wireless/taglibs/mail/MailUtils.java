/*
 * Converts JavaMail messages and folders into this tag library's bean arrays, prefetches message
 * data with one folder call, and supplies comparators plus an in-place reversal that follow a
 * per-thread sort direction. A caller sets the direction with setSortDirection first. Each
 * comparator copies that direction when it is constructed, while inboxOrder reads it when called,
 * so changing the direction later does not affect a comparator already made. The name, sender and
 * subject comparators rely on a Collator passed in; the others compare dates, message ids or
 * flags.
 */
package com.sun.portal.wireless.taglibs.mail;

import java.text.Collator;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

import javax.mail.FetchProfile;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.servlet.jsp.PageContext;

class MailUtils {
    /**
     * The order set by the current thread, so requests sorting at the same time don't change each
     * other's order. inboxOrder() reads it and every comparator here takes it when it is made.
     * 1 is ascending and -1 is descending; a thread that never set it sorts ascending.
     */
    private static final ThreadLocal sortDirection = new ThreadLocal();

    /**
     * Falls back to 1 when this thread has stored no value, so an unset direction means ascending.
     */
    private static int sortDirection() {
	Integer d = (Integer) sortDirection.get();
	return d == null ? 1 : d.intValue();
    }

    /**
     * Only the exact string "down" selects -1; null or any other value, such as "up" or "Down",
     * stores 1. The value stays on the thread until it is set again.
     */
    public static void setSortDirection(String sd) {
	int direction = 1;
	if (sd != null) {
	    if (sd.equals("down")) direction = -1;
	}
	sortDirection.set(Integer.valueOf(direction));
    }

    public static MsgBean[] 
	toBeanArray(Message[] msgs, String from, TimeZone tz, 
                    PageContext pageContext) {
	// Every bean gets the same sender, time zone and page context, and the output keeps the input
	// order and length.
	MsgBean[] tmp = new MsgBean[msgs.length];
	for (int i = 0; i < msgs.length; i++) {
	    tmp[i] = new MsgBean(msgs[i], from, tz);
            tmp[i].setPageContext(pageContext);
	}
	return tmp;
    }

    public static FolderBean[] toFolderBeanArray(Folder[] folders) {
	FolderBean[] tmp = new FolderBean[folders.length];
	for (int i = 0; i < folders.length; i++) {
	    tmp[i] = new FolderBean(folders[i]);
	}
	return tmp;
    }

    // Reverses the array in place when sorting downwards.
    public static Object[] inboxOrder(Object[] in) {
	if (sortDirection() < 0) {
	    // Swaps pairs from both ends toward the middle. For five items len is 4 and hlen is 2, so
	    // index 0 swaps with 4 and 1 with 3, while 2 stays put. An empty or one-item array comes
	    // back unchanged.
	    int len = in.length-1;
	    int hlen = in.length/2;
	    for (int i = 0; i < hlen; i++) {
		Object tmp = in[i];
		in[i] = in[len-i];
		in[len-i] = tmp;
	    }
	}
	return in;
    }

    /**
     * Wraps a single fetch item name in a profile and delegates to the profile overload.
     */
    public static void prefetch(MsgBean[] msgs, String field) {
	FetchProfile fp = new FetchProfile();
	fp.add(field);
	prefetch(msgs, fp);
    }

    public static void prefetch(MsgBean[] msgs, FetchProfile fp) {
	try {
	    // Fetches every message through the folder of the first one, so the batch is expected to
	    // come from one folder. Any exception, including one from an empty array, is dropped.
	    Message[] m = new Message[msgs.length];
	    for (int i = 0; i < msgs.length; i++) {
		m[i] = msgs[i].getObject();
	    }
	    m[0].getFolder().fetch(m, fp);
	} catch (Exception e) {
	}
    }

    public static class FolderComparator implements Comparator {
	/**
	 * Captured at construction, so the direction must be set on this thread before any comparator
	 * below is made.
	 */
	int direction = sortDirection();
	Collator collate = null;
	public FolderComparator(Collator c) {
	    collate = c;
	}
	public int compare(Object a, Object b) {
	    Folder f1 = ((FolderBean)a).getFolder();
	    Folder f2 = ((FolderBean)b).getFolder();
	    String tmp1 = f1.getName();
	    String tmp2 = f2.getName();
	    // Multiplying by -1 reverses the collator's order, so a descending sort lists the names in
	    // reverse collation order.
	    return (direction * collate.compare(tmp1, tmp2));
	}
    }

    public static class MsgFromComparator implements Comparator {
	int direction = sortDirection();
	Collator collate = null;

	public MsgFromComparator(Collator c) {
	    collate = c;
	}

	public int compare(Object a, Object b) {
	    MsgBean b1 = (MsgBean)a;
	    MsgBean b2 = (MsgBean)b;
	    // A sender that cannot be read stays the empty string and is collated as such.
	    String tmp1 = "";
	    String tmp2 = "";
	    try {
		tmp1 = b1.getFrom();
	    } catch (MessagingException ex) {
	    }
	    try {
		tmp2 = b2.getFrom();
	    } catch (MessagingException ex) {
	    }
	    return (direction * collate.compare(tmp1, tmp2));
	}
    }

    public static class MsgSubjectComparator implements Comparator {
	int direction = sortDirection();
	Collator collate = null;
	public MsgSubjectComparator(Collator c) {
	    collate = c;
	}

	public int compare(Object a, Object b) {
	    MsgBean b1 = (MsgBean)a;
	    MsgBean b2 = (MsgBean)b;
	    String tmp1 = "";
	    String tmp2 = "";
	    try {
		tmp1 = b1.getSubject();
	    } catch (MessagingException ex) { }
	    try {
		tmp2 = b2.getSubject();
	    } catch (MessagingException ex) { }
	    return (direction * collate.compare(tmp1, tmp2));
	}
    }

    public static class MsgDateComparator implements Comparator {
	int direction = sortDirection();
	public int compare(Object a, Object b) {
	    MsgBean b1 = (MsgBean)a;
	    MsgBean b2 = (MsgBean)b;
	    Message m1 = b1.getObject();
	    Message m2 = b2.getObject();
	    Date d1, d2;
	    try {
		// If the first date cannot be read, the result is direction, placing that message after
		// the other when ascending. A failure on the second returns -direction, which places the
		// second message after instead.
		d1 = m1.getReceivedDate();
	    } catch (MessagingException ex) {
		return direction;
	    }
	    try {
		d2 = m2.getReceivedDate();
	    } catch (MessagingException ex) {
		return -direction;
	    }
	    return (direction * d1.compareTo(d2));
	}
    }
    
    public static class MsgIdComparator implements Comparator {
	int direction = sortDirection();
	public int compare(Object a, Object b) {
	    MsgBean b1 = (MsgBean)a;
	    MsgBean b2 = (MsgBean)b;
	    int i = b1.getMsgid();
	    int j = b2.getMsgid();
	    // Ids 7 and 3 give 4 when ascending, so id 3 comes first; with direction -1 the result is
	    // -4 and id 7 comes first.
	    return (direction * (i-j));
	}
    }

    public static class MsgSeenComparator implements Comparator {
        int direction = sortDirection();
        public int compare(Object a, Object b) {
            MsgBean b1 = (MsgBean)a;
            MsgBean b2 = (MsgBean)b;
            int i = b1.getMsgid();
            int j = b2.getMsgid();
            boolean s1;
            try { s1 = b1.isSeen(); } catch (Exception e) { s1 = false; }
            boolean s2;
            try { s2 = b2.isSeen(); } catch (Exception e) { s2 = false; }
            // Messages with the same seen state fall back to id order. Otherwise a seen message
            // returns direction, so an ascending sort puts unread messages before read ones. A
            // flag that throws counts as not seen.
            if (s1 == s2) {
                return (direction * (i-j));
            }
            else if (s1) {
                return direction;
            }
            else {
                return -direction;
            }
        }
    }

    public static class MsgRecentComparator implements Comparator {
        int direction = sortDirection();
        public int compare(Object a, Object b) {
            MsgBean b1 = (MsgBean)a;
            MsgBean b2 = (MsgBean)b;
            int i = b1.getMsgid();
            int j = b2.getMsgid();
            boolean s1;
            try { s1 = b1.isRecent(); } catch (Exception e) { s1 = false; }
            boolean s2;
            try { s2 = b2.isRecent(); } catch (Exception e) { s2 = false; }
            // Follows the seen comparator's scheme: when only one message is recent it returns
            // direction, so ascending puts non-recent messages first and descending puts recent
            // ones first.
            if (s1 == s2) {
                return (direction * (i-j));
            }
            else if (s1) {
                return direction;
            }
            else {
                return -direction;
            }
        }
    }
}
