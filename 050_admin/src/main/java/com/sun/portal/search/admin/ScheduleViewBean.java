/*
 * Serves the schedule page, which groups four ScheduleView blocks, one per job name in schedules,
 * with submit and reset buttons. Before display it sets the button labels and, when the request's
 * server name passes a character check, registers the autoclassify command line with
 * ScheduleFactory, using a search URL built from the current request. Submit stores every block's
 * model in schedules order and reset reloads each one; both then redisplay this page.
 */
package com.sun.portal.search.admin;

import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.sun.portal.search.admin.util.ScheduleFactory;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

public class ScheduleViewBean extends CSViewBeanBase {

    public static final String DEFAULT_DISPLAY_URL =
        "/ps/searchadmin/Schedule.jsp";
    public static final String PAGE_NAME = "Schedule";
    public static final String STARTROBOT_VIEW = "StartRobot";
    public static final String STOPROBOT_VIEW = "StopRobot";
    public static final String STARTIMPORT_VIEW = "StartImport";
    public static final String STARTAUTOCLASSIFY_VIEW = "StartAutoclassify";
    public static final String SUBMIT_BUTTON = "SubmitButton";
    public static final String RESET_BUTTON = "ResetButton";
    /**
     * The order here sets both the order children are registered in and the order in which their
     * models are stored or reset.
     */
    static final String[] schedules = new String[] {STARTROBOT_VIEW,
                                                    STOPROBOT_VIEW,
                                                    STARTIMPORT_VIEW,
                                                    STARTAUTOCLASSIFY_VIEW};
    public ScheduleViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    /**
     * Register children.
     */
    protected void registerChildren() {
        registerChild(SUBMIT_BUTTON, IPlanetButton.class);
        registerChild(RESET_BUTTON, IPlanetButton.class);
        for (int i = 0; i < schedules.length; i++)
            registerChild(schedules[i], ScheduleView.class);
    }

    /**
     * Create child for given name.  The parent class is asked first; otherwise
     * the buttons or the schedule view for the given name are created.
     *
     * @param name Name of child to create
     * @return newly created child
     */
    protected View createChild(String name) {
        // The parent class gets the first chance to build the child; only when it returns null are
        // this page's own children considered.
        View child = super.createChild(name);
        if (child != null) {
            return child;
        } else if (name.equals(SUBMIT_BUTTON)) {
            child = new IPlanetButton(this, SUBMIT_BUTTON, "");
        } else if (name.equals(RESET_BUTTON)) {
            child = new IPlanetButton(this, RESET_BUTTON, "");
        } else {
            // A schedule view is created only for a name listed in schedules, and the view is
            // named after that entry.
            for (int i = 0; i < schedules.length; i++)
                if (name.equals(schedules[i])) {
                    child = new ScheduleView(this, schedules[i]);
                    break;
                }
        }
        if (child != null) {
            return child;
        } else {
            // Reached when neither the parent class nor this class knows the name.
            throw new IllegalArgumentException(
                "Invalid child name [" + name + "]");
        }
    }

    /*
     * Sets the button labels and registers the autoclassify command,
     * pointed at this server's search URL.
     */
    public void beginDisplay(DisplayEvent event) {
        setPageEncoding();
        setDisplayFieldValue(SUBMIT_BUTTON, getLocalizedString("submit.text"));
        setDisplayFieldValue(RESET_BUTTON, getLocalizedString("reset.text"));
        HttpServletRequest req = getRequestContext().getRequest();
        // If the server name contains any character outside the allowed set, or is null, the
        // method returns after setting the labels and registers no command.
        if (!isHostName(req.getServerName())) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(req.isSecure()?"https":"http").append("://")
        .append(req.getServerName()).append(":").append(req.getServerPort())
        .append(CSConfig.getDynamicURI()).append("/search");
        // The command runs run-cs-cli from the server root with the autoclassify action and the
        // search URL passed after -s.
        String cli = CSConfig.getServerRoot() + File.separator + "run-cs-cli";
        ScheduleFactory.registerCmd(STARTAUTOCLASSIFY_VIEW,
            cli + " autoclassify -s " + sb.toString());
    }

    private static boolean isHostName(String host) {
        // Allows letters, digits, dots, hyphens, colons and square brackets, so IPv6 literals in
        // brackets pass while a name holding a space or slash fails.
        return host != null && host.matches("[A-Za-z0-9.\\-:\\[\\]]+");
    }

    /**
     * This handles the Submit request from the client.
     *
     * @param event Request invocation event
     */
    public void handleSubmitButtonRequest(RequestInvocationEvent event) {
        CSDebug.logln("ScheduleViewBean.handleSubmitButtonRequest()");
        ScheduleView cron = null;
        // getChild returns the registered ScheduleView for each name, so each block's model is
        // written in turn.
        for (int i = 0; i < schedules.length; i++) {
            cron = (ScheduleView)getChild(schedules[i]);
            cron.store();
        }
        // Redisplays this page after all blocks are stored.
        forwardTo();
    }

    /**
     * This handles the Reset request from the client.
     *
     * @param event Request invocation event
     */
    public void handleResetButtonRequest(RequestInvocationEvent event) {
        CSDebug.logln("ScheduleViewBean.handleSubmitButtonRequest()");
        ScheduleView cron = null;
        // Each block reloads its model, so the redisplayed fields show the stored values again.
        for (int i = 0; i < schedules.length; i++) {
            cron = (ScheduleView)getChild(schedules[i]);
            cron.reset();
        }
        forwardTo();
    }
}
