/*
 * Value holder for one pending notification: the user it is for, the content to deliver, a content
 * type string and the delivery medium taken from the MEDIUM_ constants. ProfilerWorker builds one
 * for each profiled user and fills its content. It then hands the object through a
 * NotificationQueue to NotificationWorker, which reads the user's mail attribute and sends the
 * content.
 */
package com.sun.portal.subscriptions.profiler;

import com.iplanet.am.sdk.AMUser;

public class Notification {
    // notification endpoint types
    public static final int MEDIUM_EMAIL = 0;
    public static final int MEDIUM_IM = 1;

    // default notification type
    public static final int MEDIUM_DEFAULT = MEDIUM_EMAIL;

    // end marker for input/output queues
    public static final int END = -1;

    // user that this notification is for
    private AMUser user;
    // actual output
    private Object content;
    // type of content
    private String contentType;

    // notification type: see MEDIUM_xxx properties
    private int medium;
    
    // constructors
    public Notification(
            AMUser user,
            Object content,
            String contentType,
            int medium) {
        this.user = user;
        this.content = content;
        this.contentType = contentType;
        this.medium = medium;
    } 

    public AMUser getUser() {
        return user;
    }
    
    public void setUser(AMUser user) {
        this.user = user;
    }
    
    /**
     * Content is typed as Object, but ProfilerWorker stores a StringBuffer here and
     * NotificationWorker casts it back to StringBuffer, so any other type fails at that cast.
     */
    public Object getContent() {
        return content;
    }
    
    public void setContent(Object content) {
        this.content = content;
    }
    
    public String getContentType() {
        return contentType;
    }
    
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getMedium() {
        return medium;
    }
    
    public void setMedium() {
        this.medium = medium;
    }
}
