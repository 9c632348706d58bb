/*
 * Backs the console pages that upload, download and remove a portal's display profile document,
 * calling the DisplayProfile MBean over a JMX connection. doUpload reads the uploaded file as
 * UTF-8 text and passes it with the current DN to setDPDocument. doDownload fetches the document
 * through getDP and writes it straight into the HTTP response. doRemove fetches it too and, when
 * removeDPFlag isn't "false", stores an empty string in its place. Outcomes appear through alert
 * fields held in this bean, except getDP's failures, which go to the shared CommonTasksAlert bean.
 */
package com.sun.portal.admin.console.desktop;

import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.admin.common.util.AdminClientUtil;
import com.sun.portal.admin.console.common.PortalBaseBean;
import com.sun.web.ui.model.UploadedFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.Map;
import java.util.logging.Level;

import javax.faces.context.FacesContext;
import javax.faces.el.VariableResolver;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.servlet.http.HttpServletResponse;

/**
 * Support for the upload/download Display Profile operations.
 */
public class UploadDownloadDPBean extends PortalBaseBean implements Serializable {

    public static final String RB_NAME = "desktop";
    public static final String DISPLAY_PROFILE_XML =
        "DisplayProfileXML";
    /**
     * Label for the dialog's dismiss button; it starts as the "cancel.button" resource text and
     * switches to "close.button" after a successful upload or removal.
     */
    private String cancelText = "Cancel";
    /**
     * Any value other than exactly "false" lets doRemove go on to clear the document.
     */
    private String removeDPFlag = "false";

    private String dn;
    private String portalId;
    /**
     * Resource strings from the "desktop" bundle, loaded once in the constructor and used for the
     * button labels and every alert text.
     */
    private Map rbMap;

    /**
     * Set true after a successful upload and cleared only by cancel.
     */
    private boolean disableUpload = false;

    /** uploadedFile property */
    private transient UploadedFile uploadedFile;

    /**propertyName="downloadedFileName" */
    private String downloadedFileName;

    /**
     * Alert state read by the page; setupAlert sets all four together.
     */
    private Boolean displayError;
    private String alertSummary;
    private String alertDetail;
    private String alertType;

    /**
     * Captures the DN and portal id at creation; the action methods read them again before each
     * MBean call, so these values only seed the fields.
     */
    public UploadDownloadDPBean() {
        rbMap = getResourceStringMap(RB_NAME);
        if (rbMap != null) {
            cancelText = (String) rbMap.get("cancel.button");
        }
        dn = (String) getCurrentDN();
        portalId = getPortalId();
        displayError = Boolean.FALSE;
    }

    /**
    Get file reference.
    @return Reference to uploadedFile object
    */
    public UploadedFile getUploadedFile() {
        // Reading the file property also resets the dismiss label and hides any alert, so each
        // render of the upload form starts without the previous result's alert.
        setCancelText((String) rbMap.get("cancel.button"));
        displayError = Boolean.FALSE;
        return uploadedFile;
    }

    /**
    Set file reference.
    @param uploadedFile to be set.
    */
    public void setUploadedFile(UploadedFile uploadedFile) {
        this.uploadedFile = uploadedFile;
    }

    /**This method does the upload of the file.
    @return A String containing the outcome result for the event
    between the display page and the processing page
    */
    public String doUpload() {

        // Re-read so the call targets the DN and portal selected now rather than when the bean was
        // created.
        dn = (String) getCurrentDN();
        portalId = getPortalId();

        // addFirst prepends, so the list ends up in reverse of the call order: with domain D and
        // portal P it becomes [DisplayProfile, P, D], the order handed to the resource MBean name
        // lookup.
        LinkedList path = new LinkedList();
        path.addFirst(getDomain());
        path.addFirst(portalId);
        path.addFirst("DisplayProfile");

        // With no file chosen, the alert is shown and nothing is sent to the MBean.
        if (uploadedFile == null) {
            setupAlert("error.uploadDP.summary",
                          "error.uploadDP.failed", "error", null);
            return "done";
        }

        try {
            String name = uploadedFile.getOriginalName();
            log(Level.INFO, "UploadDownloadDPBean.doUpload(): upload name is " + name);
            InputStream in = uploadedFile.getInputStream();
            // Reads the whole stream and decodes it as UTF-8. An empty file gives a
            // zero-length string, which is caught just below.
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            in.close();
            byte[] bytes = buf.toByteArray();
            String dp = new String(bytes, "UTF-8");
            if (dp == null || dp.length() == 0) {
                setupAlert("error.uploadDP.summary",
                              "error.empty.dp.file", "error",
                              "error.downloadDP.failed");
                return "done";
            }

            Object[] params = {dn,dp};
            String[] signature = {"java.lang.String", "java.lang.String"};
            MBeanServerConnection mbsc = getMBeanServerConnection();
            ObjectName on = AdminClientUtil.getResourceMBeanObjectName(
                "PortalDomain.Portal.DisplayProfile",path);
            // Replaces the stored display profile for dn with the uploaded text; any exception
            // here skips the success steps below.
            mbsc.invoke(on,"setDPDocument", params, signature);

            setupAlert("uploadDP.summary", "uploadDP.completed", "information",
                        null);

            // Only after success does the button become Close, further uploads get blocked and the
            // file reference get dropped, so a second doUpload without a new file shows the
            // no-file alert.
            setCancelText((String) rbMap.get("close.button"));
            disableUpload = true;
            uploadedFile = null;

        } catch (InstanceNotFoundException ine) {
            log(Level.SEVERE, "InstanceNotFoundException in UploadDownloadDPBean.doUpload()", ine);
            setupAlert("error.uploadDP.summary",
                          "error.uploadDP.instanceNotFound", "error", "error.uploadDP.failed");
        } catch (MBeanException me) {
            // When the MBean wraps a PSMBeanException, its error key is used as the detail
            // resource key; otherwise its message is tried as a key, and setupAlert falls back to
            // error.uploadDP.failed if the lookup finds nothing.
            boolean pe = me.getCause() instanceof PSMBeanException;
            String dbgMsg = null;
            String dbgKey = null;

            log(Level.SEVERE, "MBeanException in UploadDownloadDPBean.doUpload()", me);
            if (pe) {
                log(Level.SEVERE, "Exception in UploadDownloadDPBean.doUpload()", me);
                dbgKey =
                    ((PSMBeanException)me.getCause()).getErrorKey();
                if (dbgKey != null) {
                    setupAlert("error.uploadDP.summary",
                                  dbgKey,
                                  "error", "error.uploadDP.failed");
                } else {
                    dbgMsg = me.getCause().getMessage();
                    if (dbgMsg != null)
                        setupAlert("error.uploadDP.summary",
                                      dbgMsg,
                                      "error", "error.uploadDP.failed");
                }
            }
            // Reached for a cause that isn't a PSMBeanException or one with neither key nor
            // message, so every MBeanException path sets exactly one alert.
            if (dbgKey == null && dbgMsg == null) {
                setupAlert("error.uploadDP.summary",
                              "error.uploadDP.failed",
                              "error", null);
            }
        } catch (Exception e) {

            // Prefers the cause's message for the log line; the alert shown is the same either
            // way.
            if (e.getCause() != null) {
                log(Level.SEVERE, "UploadDownloadDPBean.doUpload(): " + e.getCause().getMessage(), e);
            } else {
                log(Level.SEVERE, "UploadDownloadDPBean.doUpload(): " + e.getMessage(), e);
            }
            setupAlert("error.uploadDP.summary",
                          "error.uploadDP.failed", "error", null);
        }
        return "done";
    }

    /**
    Get downloadedFileName
    @return filename of the file to be downloaded
    */
    public String getDownloadedFileName() {
        return downloadedFileName;
    }

    public void setDownloadedFileName(String val) {
        downloadedFileName = val;
    }


    /**
    Do the download of the display profile.
    */
    public String doDownload() {
        // A failed or empty fetch becomes an empty body, so the download still completes with a
        // zero-length file; a failed getDP will already have raised a CommonTasksAlert.
        String dpXML = getDP();
        if (dpXML == null || dpXML.length() == 0) {
            dpXML = "";
        }
        try {
            String downloadedFile = getDownloadedFileName();
            // Stripping quotes, CR and LF keeps the name from ending the quoted filename early or
            // starting a new header line; for example a"b.xml becomes ab.xml.
            if (downloadedFile != null) {
                // keep quotes and line breaks out of the header value
                downloadedFile = downloadedFile.replaceAll("[\"\\r\\n]", "");
            }
            // Writes the file only if no earlier step has already finished the response.
            if( !FacesContext.getCurrentInstance().getResponseComplete()) {
                HttpServletResponse response =
                        (HttpServletResponse)
                        FacesContext.getCurrentInstance().
                            getExternalContext().getResponse();
                response.setContentType("application/x-xxxxx; charset=UTF-8");
                response.setHeader("Content-Disposition",
                        "filename=\"" + downloadedFile + "\"");
                PrintWriter out = response.getWriter();
                out.write(dpXML);
                out.close();
            }
            // Tells JSF to skip rendering a page, so the XML written above is the whole reply;
            // this runs even when the response was already complete.
            FacesContext.getCurrentInstance().responseComplete();
        } catch (IOException ex) {
            log(Level.SEVERE, "Exception in UploadDownloadDPBean.doDownload()", ex);
            // Only the write can fail here; the fetch's own failures were reported inside getDP.
            setupAlert("error.downloadDP.summary",
                          "error.downloadDP.ioerror", "error",
                          "error.downloadDP.failed");
        }
        return "done";
    }

    /*
    Get the DP document through the DisplayProfile MBean.
    @ return dpXML - Display Profile as a Xml string.
    */
    private String getDP() {
        // Stays null on any failure, which callers treat the same as an empty document.
        String dp = null;

        dn = (String) getCurrentDN();
        portalId = getPortalId();

        try {
            Object[] params = {dn};
            String[] signature = {"java.lang.String"};
            MBeanServerConnection mbsc = getMBeanServerConnection();
            // Named from the domain and portal id directly, unlike the path list that doUpload and
            // doRemove pass for setDPDocument.
            ObjectName on = AdminClientUtil.
                getDisplayProfileMBeanObjectName(
                getDomain(), portalId);
            dp = (String) mbsc.invoke(
                on, "getDPDocument", params, signature);
        } catch (InstanceNotFoundException ine) {
            log(Level.SEVERE, "Exception in UploadDownloadDPBean.getDP()", ine);
            // Errors from this fetch go to the shared CommonTasksAlert bean rather than this
            // bean's own alert fields, in every catch below.
            setupCommonTasksAlert("error.downloadDP.summary",
                          "error.downloadDP.instanceNotFound", "error",
                          "error.downloadDP.failed");
        } catch (MBeanException me) {
            boolean pe = me.getCause() instanceof PSMBeanException;
            String dbgMsg = null;
            String dbgKey = null;
            if (pe) {
                log(Level.SEVERE, "UploadDownloadDPBean.getDP(): " + me.getCause().getMessage(), me);
                dbgKey = ((PSMBeanException)me.getCause()).
                                getErrorKey();
                if (dbgKey != null) {
                    setupCommonTasksAlert("error.downloadDP.summary",
                                  dbgKey,
                                  "error", "error.downloadDP.failed");
                } else {
                    dbgMsg = me.getCause().getMessage();
                    if (dbgMsg != null)
                        setupCommonTasksAlert("error.downloadDP.summary",
                                      dbgMsg,
                                      "error", "error.downloadDP.failed");

                }
            }
            if (dbgKey == null && dbgMsg == null) {
                log(Level.SEVERE, "UploadDownloadDPBean.getDP(): " + me.getMessage(), me);
                setupCommonTasksAlert("error.downloadDP.summary",
                              "error.downloadDP.failed", "error",
                              null);
            }
        } catch (Exception e) {
            if (e.getCause() != null) {
                log(Level.SEVERE, "UploadDownloadDPBean.getDP(): " + e.getCause().getMessage(), e);
            } else {
                log(Level.SEVERE, "UploadDownloadDPBean.getDP(): " + e.getMessage(), e);
            }
            setupCommonTasksAlert("error.downloadDP.summary",
                          "error.downloadDP.failed", "error",
                          null);
        }
        return dp;
    }

    /**
    Remove the DP document by setting it to an empty document.
    @return the navigation outcome
    */
    public String doRemove() {
        // Fetches the current document first, so removing an already empty profile only reports
        // that it is empty; this fetch also refreshes dn and portalId.
        String dpXML = getDP();
        if (dpXML == null || dpXML.length() == 0) {
            setupCommonTasksAlert("error.downloadDP.summary",
                          "error.empty.dp.file", "info", null);
            return "done";
        }
        // The flag defaults to "false", so unless the page set it, this call only checks that a
        // document exists.
        if (getRemoveDPFlag().equals("false")) {
            return "done";
        }

        // Built from portalId as getDP just refreshed it, in the same reversed order as in
        // doUpload.
        LinkedList path = new LinkedList();
        path.addFirst(getDomain());
        path.addFirst(portalId);
        path.addFirst("DisplayProfile");

        dn = (String) getCurrentDN();
        portalId = getPortalId();

        try {
            // Removal is expressed by storing an empty string as the document.
            Object[] params = {dn,""};
            String[] signature = {"java.lang.String", "java.lang.String"};
            MBeanServerConnection mbsc = getMBeanServerConnection();
            ObjectName on = AdminClientUtil.getResourceMBeanObjectName(
                "PortalDomain.Portal.DisplayProfile",path);
            mbsc.invoke(on,"setDPDocument", params, signature);

            setupAlert("removeDP.summary", "removeDP.completed","information",
                        null);

            // Unlike upload, removal leaves disableUpload as it was.
            setCancelText((String) rbMap.get("close.button"));
        } catch (InstanceNotFoundException ine) {
            log(Level.SEVERE, ine.getMessage(), ine);
            setupAlert("error.removeDP.summary",
                          "error.removeDP.instanceNotFound", "error",
                          "error.removeDP.failed");
        } catch (MBeanException me) {
            boolean pe = me.getCause() instanceof PSMBeanException;
            String dbgMsg = null;
            String dbgKey = null;
            if (pe) {
                log(Level.SEVERE, me.getCause().getMessage(), me);
                dbgKey =
                    ((PSMBeanException)me.getCause()).getErrorKey();
                if (dbgKey != null) {
                    setupAlert("error.removeDP.summary",
                                  dbgKey,
                                  "error", "error.removeDP.failed");
                } else {
                    dbgMsg = me.getCause().getMessage();
                    if (dbgMsg != null)
                        setupAlert("error.removeDP.summary",
                                      dbgMsg,
                                      "error", "error.removeDP.failed");
                }
            }
            if (dbgKey == null && dbgMsg == null) {
                log(Level.SEVERE, me.getMessage(), me);
                setupAlert("error.removeDP.summary",
                              "error.removeDP.failed", "error",
                              null);
            }
        } catch (Exception e) {
            if (e.getCause() != null) {
                log(Level.SEVERE, e.getCause().getMessage(), e);
            } else {
                log(Level.SEVERE, e.getMessage(), e);
            }
            setupAlert("error.removeDP.summary",
                          "error.removeDP.failed", "error",
                          null);
        }
        return "done";
    }

    /**
    Get the cancelText string
    @return cancelText string
    */
    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String val) {
            cancelText = val;
    }

    /**
    Resets the dialog state and returns the cancel outcome.
    */
    public String cancel() {
        // Restores the state doUpload changes on success, so the next opening of the dialog allows
        // an upload again.
        setCancelText((String) rbMap.get("cancel.button"));
        disableUpload = false;
        return "cancel";
    }

    /**
    Get the removeDPFlag string
    @return removeDPFlag string
    */
    public String getRemoveDPFlag() {
        return removeDPFlag;
    }

    public void setRemoveDPFlag(String val) {
            removeDPFlag = val;
    }

    /**
    Get the disableUpload flag
    @return disableUpload flag
    */
    public boolean isDisableUpload() {
        return disableUpload;
    }

   /* The below functions hold this bean's own alert state
    */
    public Boolean getDisplayError() {
        return displayError;
    }

    public void setDisplayError(Boolean value) {
        displayError = value;
    }

    public String getAlertSummary() {
        return alertSummary;
    }

    public void setAlertSummary(String summary) {
        alertSummary = summary;
    }

    public String getAlertDetail() {
        return alertDetail;
    }

    public void setAlertDetail(String detail) {
        alertDetail = detail;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String type) {
        alertType = type;
    }

    /**
     * Detail may be a resource key or a raw exception message; when the map gives nothing for it,
     * or a value starting with ???, the text for defaultKey is shown instead.
     */
    public void setupAlert(String summary, String detail, String type,
                           String defaultKey) {
        String sm = (String) rbMap.get(summary);
        String dm = (String) rbMap.get(detail);
        if (dm == null || dm.startsWith("???"))
            dm = (String) rbMap.get(defaultKey);

        setDisplayError(Boolean.TRUE);
        setAlertSummary(sm);
        setAlertDetail(dm);
        setAlertType(type);
    }

    private void setupCommonTasksAlert(String summary, String detail,
                                       String type, String defaultKey) {
        String sm = (String) rbMap.get(summary);
        String dm = (String) rbMap.get(detail);
        if (dm == null || dm.startsWith("???"))
            dm = (String) rbMap.get(defaultKey);

        FacesContext context = FacesContext.getCurrentInstance();
        VariableResolver vr =
                context.getApplication().getVariableResolver();
        // Resolves the managed bean named CommonTasksAlert; if that name yields anything other
        // than a CommonTasksAlertBean, the alert is dropped without notice.
        Object obj = vr.resolveVariable(context, "CommonTasksAlert");
        if ((obj != null) && (obj instanceof CommonTasksAlertBean)) {
            CommonTasksAlertBean lab =
                    (CommonTasksAlertBean) obj;
            lab.setDisplayError(Boolean.TRUE);
            lab.setAlertSummary(sm);
            lab.setAlertDetail(dm);
            lab.setAlertType(type);
        }
    }

}
