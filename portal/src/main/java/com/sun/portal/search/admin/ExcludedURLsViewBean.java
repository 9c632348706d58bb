package com.sun.portal.search.admin;

import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.sun.portal.search.robot.FilterLog;

import java.io.File;

/**
 * The robot's excluded URLs (its filter log, logs/filter.log of the instance): the reasons with
 * their counts and, below, the URLs of the reason clicked (of all before a click).
 */
public class ExcludedURLsViewBean extends CSViewBeanBase {

    public static final String PAGE_NAME = "ExcludedURLs";
    public static final String REASON_LIST = "ReasonList";
    public static final String URL_LIST = "URLList";

    private FilterLog flog = null;

    public ExcludedURLsViewBean() {
        super(PAGE_NAME);
        registerChild(REASON_LIST, ExReasonListView.class);
        registerChild(URL_LIST, ExURLListView.class);
    }

    protected View createChild(String name) {
        View child = super.createChild(name);
        if (child != null) return child;
        if (name.equals(REASON_LIST)) return new ExReasonListView(this, name);
        if (name.equals(URL_LIST)) return new ExURLListView(this, name);
        throw new IllegalArgumentException("Invalid child name [" + name + "]");
    }

    /** The filter log, null when the robot has written none. */
    public FilterLog getFilterLog() {
        if (flog == null) {
            try {
                flog = new FilterLog(CSConfig.getServerRoot() + File.separator + "logs" + File.separator + "filter.log");
            } catch (Exception e) {
                CSDebug.logln("ExcludedURLsViewBean: no filter log: " + e.getMessage());
                return null;
            }
            int selected = ((ExReasonListView) getChild(REASON_LIST)).getSelectedIndex();
            if (selected >= 0 && selected < flog.getReasons().length) flog.setReason(flog.getReasons()[selected]);
        }
        return flog;
    }

    public void beginDisplay(DisplayEvent event) {
        setPageEncoding();
    }
}
