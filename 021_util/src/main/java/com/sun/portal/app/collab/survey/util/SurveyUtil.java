/*
 * Reads details of the current request through the JSF FacesContext: whether the portlet is
 * configured as a survey or a poll, the user ID taken from the SSO token's principal name, the
 * community ID preference, and a locale-specific help file path. No instance state is kept, so
 * every call looks at the request again. Resources and the help-file lookup both rely on the
 * survey/poll check, so a change to its default also changes which bundle and which help page are
 * chosen.
 */
package com.sun.portal.app.collab.survey.util;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.sun.portal.app.collabcommon.LocalizedResourceManager;
import com.sun.portal.community.CommunityId;
import com.sun.portal.log.common.PortalLogger;

import java.util.Locale;
import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.portlet.PortletContext;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.servlet.ServletContext;

public class SurveyUtil {

    public static String APPTYPE = "application_type";

    public static String SURVEY_HELPFILE =
        "/surveys//html/help/surveys.html";
        public static String POLL_HELPFILE =
                "/surveys/html/help/polls.html";
    private static Logger logger =
        PortalLogger.getLogger(SurveyUtil.class);

    public SurveyUtil() {
    }
    /**
     * Returns true only when the "application_type" preference equals "SURVEY" ignoring case, and
     * false for any other value or when it is missing. The result stays true when the request is
     * not a PortletRequest or when an exception is caught.
     */
    public boolean findAppType(){
        boolean isSurvey=true;
        String appType="";
        try{
            Object obj = FacesContext.getCurrentInstance().getExternalContext().getRequest();
            if(obj instanceof PortletRequest){
                PortletRequest req = (PortletRequest)obj;
                PortletPreferences pp = req.getPreferences();
                appType = pp.getValue(APPTYPE, null);
                if (appType != null && appType.equalsIgnoreCase("SURVEY")) {
                    isSurvey=true;
                } else {
                    isSurvey=false;
                }

            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return isSurvey;
    }

    public boolean getIsSurvey(){
        return findAppType();
    }
    /**
     * Both poll accessors negate findAppType, so a non-portlet request counts as a survey and not
     * as a poll.
     */
    public boolean getIsPoll(){
        return !findAppType();
    }
    public boolean isSurvey(){
        return findAppType();
    }
    public boolean isPoll(){
        return  !findAppType();
    }
    public String getUserId()
    {
        String userId = null;
        try
        {
            Object obj = FacesContext.getCurrentInstance().getExternalContext().getRequest();
            if (obj instanceof PortletRequest)
            {
                PortletRequest req = (PortletRequest) obj;
                SSOToken ssoToken =
                    (SSOToken) req.getAttribute(
                        "javax.portlet.portletc.ssotoken");
                String userDN = ssoToken.getPrincipal().getName();
                // strip off preceding cn
                userId =
                    userDN.substring(
                        userDN.indexOf("=") + 1,
                        userDN.indexOf(","));
            }
        }
        catch (SSOException ssoexp)
        {
            ssoexp.printStackTrace();

        }
        // userId is still null here if the request is not a PortletRequest or the SSOException was
        // caught.
        logger.fine("User ID = "+ userId);
        return userId;
    }

    public String getCommunityId(){
        CommunityId communityId = null;
        String communityIdString = null;
        try
        {
            Object obj = FacesContext.getCurrentInstance().getExternalContext().getRequest();
            if (obj instanceof PortletRequest)
            {
                PortletRequest req = (PortletRequest) obj;
                PortletPreferences pp = req.getPreferences();
                communityIdString = pp.getValue("ps.communityId", null);
                // The value returned is the CommunityId's toString rather than the raw preference
                // string.
                communityId = new CommunityId(communityIdString);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        logger.fine("CommunityID = "+communityId);
        // The result is null when the request is not a PortletRequest or an exception occurred
        // before communityId was assigned.
        return communityId == null ? null : communityId.toString();
    }
    public String getHelpFileName(){

        String helpFileName = null;
        ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
        Object context = externalContext.getContext();
        externalContext.getRequest();
        Locale locale = externalContext.getRequestLocale();
        // The context type decides which LocalizedResourceManager overload is called, and isPoll
        // reads the preference again to pick the poll or survey path. The method returns null if
        // the context is neither a portlet nor a servlet context.
        if (context instanceof PortletContext) {
            helpFileName = LocalizedResourceManager.getLocalizedFile((PortletContext)context, isPoll()?POLL_HELPFILE:SURVEY_HELPFILE,locale);
        } else if (context instanceof ServletContext) {
            helpFileName = LocalizedResourceManager.getLocalizedFile((ServletContext)context,isPoll()?POLL_HELPFILE:SURVEY_HELPFILE,locale);
        }
        return helpFileName;
    }

}
