package com.sun.portal.admin.console.desktop;

/**
 * The alert of the console's common-tasks pages (managed bean CommonTasksAlert): an error or
 * information message that other beans post for the page to show.
 */
public class CommonTasksAlertBean {

    private Boolean displayError = Boolean.FALSE;
    private String alertSummary;
    private String alertDetail;
    private String alertType;

    public Boolean getDisplayError() {
        return displayError;
    }

    public void setDisplayError(Boolean displayError) {
        this.displayError = displayError;
    }

    public String getAlertSummary() {
        return alertSummary;
    }

    public void setAlertSummary(String alertSummary) {
        this.alertSummary = alertSummary;
    }

    public String getAlertDetail() {
        return alertDetail;
    }

    public void setAlertDetail(String alertDetail) {
        this.alertDetail = alertDetail;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }
}
