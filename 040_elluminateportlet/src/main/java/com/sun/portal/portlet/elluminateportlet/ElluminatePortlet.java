/*
 * Connects portal users to a remote meeting server over SOAP and keeps each user's connection
 * settings in portlet preferences. processAction handles the edit form: it checks credentials with
 * a login call and stores a connection type ("both", "server" or "office") along with its fields.
 * doView and doEdit read those preferences on every render and pass them as request attributes to
 * JSPs, chosen by the "command" parameter. Each server operation builds an XML envelope with
 * generateSOAPRequest, sends it through connect, and walks the reply by taking the first child
 * element at each level. init must complete first, because connect relies on elm_url, the two
 * QNames and the shared service that init sets up.
 */
package com.sun.portal.portlet.elluminateportlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.UnavailableException;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;

/**
 * The portlet instance is shared by all users, so per-user state lives only in PortletPreferences
 * and request attributes. The fields below are written once in init and only read afterwards,
 * apart from destroy clearing service.
 */
public class ElluminatePortlet extends GenericPortlet {
    /**
     * elm_url is the deployment's default server base URL, always ending in "/" after init.
     * connect compares it with each user's stored server URL. elm_ws_url is the endpoint address
     * given to the shared service, and elm_namespace_uri qualifies both QNames.
     */
    private String elm_url,elm_ws_url,elm_namespace_uri;
    /**
     * Port and service names built from the configured namespace in init. connect reuses them when
     * it builds per-user services, so every Dispatch targets the same port name whichever endpoint
     * address it gets.
     */
    private QName ELM_Port_QName;
    private QName ELM_Service_QName;
    /**
     * Built once in init with elm_ws_url as its port address. connect uses it only for users whose
     * stored server URL equals elm_url; any other URL gets a fresh Service on each call.
     */
    private Service service;

    /**
     * Reads the three init parameters, normalises elm_url and builds the shared JAX-WS Service.
     * super.init runs first so that GenericPortlet keeps the config for getPortletContext and
     * related calls. Any missing parameter or setup failure ends in UnavailableException, so the
     * container does not put the portlet into service.
     */
    @Override
    public void init(PortletConfig config) throws PortletException, UnavailableException {
        super.init(config);
        elm_ws_url = config.getInitParameter("ELM_WS_URL");
	elm_url = config.getInitParameter("ELM_URL");
        elm_namespace_uri = config.getInitParameter("ELM_NameSpace_URI");
        System.out.println("============= In Elluminate init() ");
        // Both URLs are required: elm_ws_url becomes the shared endpoint, and elm_url is the
        // default server shown in the edit form and the key connect compares against.
        if(elm_ws_url == null || elm_url == null){
            throw new UnavailableException("Elluminate Web Service URL not found", -1);
        }
        if(elm_namespace_uri == null){
            throw new UnavailableException("Elluminate Name Space URI not found", -1);
        }
            if(!elm_url.endsWith("/"))
                elm_url = elm_url + "/";
        // The service is created from a QName alone, with no WSDL, so the port has to be added by
        // hand. The binding URI names SOAP 1.1 over HTTP, and the address is the configured web
        // service URL. Any exception from these calls is turned into UnavailableException.
        try{
            this.ELM_Port_QName = new QName(elm_namespace_uri, "ELMPort");
            this.ELM_Service_QName = new QName(elm_namespace_uri, "ELMService");
            this.service = Service.create(ELM_Service_QName);
            this.service.addPort(ELM_Port_QName,"http://schemas.xmlsoap.org/wsdl/soap/http", elm_ws_url);
        }
        catch(Exception ex){
            throw new UnavailableException("Weather Service can not be initialized");
        }
    }

    /**
     * Handles the edit form's action request. The "command" parameter picks the path: "Finished"
     * validates and stores settings, and "Cancel" simply returns to VIEW. The outcome reaches
     * doEdit or doView through the portlet mode and a "message" render parameter. The checkboxes
     * virtual_office and live_server count as ticked when the parameter is present at all, since
     * only null is tested.
     */
    @Override
    public void processAction(ActionRequest aReq, ActionResponse aRes) throws PortletException,IOException{
        PortletPreferences prefs = aReq.getPreferences();
        System.out.println("============= In Elluminate processAction() ");
        // Only "Finished" and "Cancel" are acted on. Any other non-null value leaves preferences
        // and portlet mode unchanged, so the portal renders whichever mode is current.
        String user_command = aReq.getParameter("command");
        if (user_command.equals("Finished")){
            String moderator_link = aReq.getParameter("moderator_link");
            String participant_link = aReq.getParameter("participant_link");
            String invite_email = aReq.getParameter("invite_email");
            String user_name = aReq.getParameter("user_name");
            String user_password = aReq.getParameter("user_password");
            String server_url = aReq.getParameter("server_url");
            String virtual_office = aReq.getParameter("virtual_office");
            String live_server = aReq.getParameter("live_server");
                 if( server_url != null)
                    if(!server_url.endsWith("/"))
                        server_url = server_url + "/";
            System.out.println("============= User Name " + user_name);
            // Turning a missing email into "" lets the equals("") checks below treat absent and
            // blank input alike.
            if(invite_email == null)
                    invite_email = "";
            // The two checkboxes give four cases. Office and server stores "both", after a
            // successful login and with a non-blank invite email. Office only stores "office" when
            // the email is non-blank. Server only stores "server" after a successful login.
            // Neither box resets every key. Any failed check sends the user back to EDIT with a
            // message.
            if(virtual_office != null){
                    if (live_server != null){
                       // check username and password
                       String[] user_details = getUserDetails(user_name, user_password, server_url);
                       if (!user_details[0].equals("nouser")){
                           // The invite email is checked only after a successful login, so the
                           // user reaches this message only with valid credentials. The render
                           // parameter carries the text to doEdit, which exposes it to Edit.jsp.
                           if(invite_email.equals("")){
                                    try{
                                            aRes.setRenderParameter("message", "Invite Email is required. Please enter it. Make sure you enter user password again.");
                                            aRes.setPortletMode(PortletMode.EDIT);
                                    }
                                    catch(Exception ex){
                                            System.out.println("======== Exception in storing username/password. Exception message is " + ex.getMessage());
                                            aRes.setRenderParameter("message", "Unable to store preferences. An exception occured when preferences.store() method is called.");
                                            aRes.setPortletMode(PortletMode.EDIT);
                                    }
                           }
                           else{
                                    // All nine keys are written before the single store(). If
                                    // store throws, for example because a validator rejects a
                                    // value or a key is read-only, nothing is persisted and the
                                    // user stays in EDIT with the error message. VIEW is set only
                                    // after store returns.
                                    try{
                                            prefs.setValue("ElluminateConnectionType", "both");
                                            prefs.setValue("ElluminateUserName", user_name);
                                            prefs.setValue("ElluminateUserPassword", user_password);
                                            prefs.setValue("ElluminateUserID", user_details[0]);
                                            prefs.setValue("ElluminateUserRole", user_details[1]);
                                            prefs.setValue("ElluminateServerURL", server_url);
                                            prefs.setValue("ElluminateModeratorLink", moderator_link);
                                            prefs.setValue("ElluminateParticipantLink", participant_link);
                                            prefs.setValue("ElluminateInviteEmail", invite_email);

                                            prefs.store();
                                            aRes.setPortletMode(PortletMode.VIEW);
                                    }
                                    catch(Exception ex){
                                            System.out.println("======== Exception in storing username/password. Exception message is " + ex.getMessage());
                                            aRes.setRenderParameter("message", "Unable to store preferences. An exception occured when preferences.store() method is called.");
                                            aRes.setPortletMode(PortletMode.EDIT);
                                    }
                            }
                       }
                       else{
                            try{
                                 // Reached when the login call gave no user Id. No preference is
                                 // touched, so any earlier stored settings remain in effect.
                                 aRes.setRenderParameter("message", "Unable to login to Elluminate with the given credentials. Make sure you've entered the right username, password, server URL, and server port. It is possible that the user password is blank. Make sure to enter it");
                                 aRes.setPortletMode(PortletMode.EDIT);
                            }
                            catch(Exception ex){
                                    System.out.println("======== Exception in storing username/password. Exception message is " + ex.getMessage());
                                    aRes.setRenderParameter("message", "Unable to store preferences. An exception occured when preferences.store() method is called.");
                                    aRes.setPortletMode(PortletMode.EDIT);
                            }
                       }
                    }
                    else{
                            // Office-only branch: no login call is made, so the server URL, name
                            // and password fields of the form are ignored here.
                            if(invite_email.equals("")){
                                    try{
                                            aRes.setRenderParameter("message", "Invite Email is required. Make sure you enter it.");
                                            aRes.setPortletMode(PortletMode.EDIT);
                                    }
                                    catch(Exception ex){
                                            System.out.println("======== Exception in storing username/password. Exception message is " + ex.getMessage());
                                            aRes.setRenderParameter("message", "Unable to store preferences. An exception occured when preferences.store() method is called.");
                                            aRes.setPortletMode(PortletMode.EDIT);
                                    }
                            }
                            else{
                                    try{
                                            // Only the connection type and the three office keys
                                            // are written. Credential keys left from an earlier
                                            // setup stay stored, but doView never reads them for
                                            // the "office" type.
                                            prefs.setValue("ElluminateConnectionType", "office");
                                            prefs.setValue("ElluminateModeratorLink", moderator_link);
                                            prefs.setValue("ElluminateParticipantLink", participant_link);
                                            prefs.setValue("ElluminateInviteEmail", invite_email);

                                            prefs.store();
                                            aRes.setPortletMode(PortletMode.VIEW);
                                    }
                                    catch(Exception ex){
                                            System.out.println("======== Exception in storing Moderator and Participant Links. Exception message is " + ex.getMessage());
                                            aRes.setRenderParameter("message", "Unable to store preferences. An exception occured when preferences.store() method is called.");
                                            aRes.setPortletMode(PortletMode.EDIT);
                                    }
                            }
                    }
            }
            else{
                    // Server-only branch: a login is required, and the invite email is not
                    // checked.
                    if (live_server != null){
                       String[] user_details = getUserDetails(user_name, user_password, server_url);
                       if (!user_details[0].equals("nouser")){
                           try{
                                // The office link keys are not written here. doView reads them
                                // only for the "both" type, so stale values are harmless under
                                // "server".
                                prefs.setValue("ElluminateConnectionType", "server");
                                prefs.setValue("ElluminateUserName", user_name);
                                prefs.setValue("ElluminateUserPassword", user_password);
                                prefs.setValue("ElluminateUserID", user_details[0]);
                                prefs.setValue("ElluminateUserRole", user_details[1]);
                                prefs.setValue("ElluminateServerURL", server_url);
                                prefs.store();
                                aRes.setPortletMode(PortletMode.VIEW);
                           }
                           catch(Exception ex){
                                System.out.println("======== Exception in storing username/password. Exception message is " + ex.getMessage());
                                aRes.setRenderParameter("message", "Unable to store preferences. An exception occured when preferences.store() method is called.");
                                aRes.setPortletMode(PortletMode.EDIT);
                           }
                       }
                       else{
                            try{
                                 aRes.setRenderParameter("message", "Unable to login to Elluminate with the given credentials. Make sure you've entered the right username, password, server URL, and server port. It is possible that the user password is blank. Make sure to enter it");
                                 aRes.setPortletMode(PortletMode.EDIT);
                            }
                            catch(Exception ex){
                                    System.out.println("======== Exception in storing username/password. Exception message is " + ex.getMessage());
                                    aRes.setRenderParameter("message", "Unable to store preferences. An exception occured when preferences.store() method is called.");
                                    aRes.setPortletMode(PortletMode.EDIT);
                            }
                       }
                    }
                    else{
                        // With neither box ticked, every key is reset to its deployment default,
                        // or removed if there is none. doView then falls back to "none" unless a
                        // default is configured, and shows the error page that asks the user to
                        // set options.
                        try{
                                prefs.reset("ElluminateConnectionType");
                                prefs.reset("ElluminateUserName");
                                prefs.reset("ElluminateUserPassword");
                                prefs.reset("ElluminateUserID");
                                prefs.reset("ElluminateUserRole");
                                prefs.reset("ElluminateServerURL");
                                prefs.reset("ElluminateModeratorLink");
                                prefs.reset("ElluminateParticipantLink");
                                prefs.reset("ElluminateInviteEmail");
                                prefs.reset("ElluminateConnectionType");
                                prefs.store();
                                aRes.setPortletMode(PortletMode.VIEW);
                        }
                        catch(Exception ex){
                                System.out.println("======== Exception in storing Moderator and Participant Links. Exception message is " + ex.getMessage());
                                aRes.setRenderParameter("message", "Unable to store preferences. An exception occured when preferences.store() method is called.");
                                aRes.setPortletMode(PortletMode.EDIT);
                        }

                    }
            }
        }
        else if(user_command.equals("Cancel")){
            aRes.setPortletMode(PortletMode.VIEW);
        }
    }

    /**
     * Renders VIEW mode. It reads every stored setting first, then branches on connection type.
     * "none" shows Error.jsp, "both" or "server" runs a meeting command, and any other stored type
     * shows OfficeOnlyDisplay.jsp. Server errors from listing, deleting or creating are usually
     * shown to the user through a "message" attribute rather than thrown. The JSP include is
     * wrapped so that a dispatch failure is only logged.
     */
    @Override
    public void doView(RenderRequest rReq, RenderResponse rRes)throws PortletException, IOException {

        String elm_response_string = "";
        rReq.getParameterNames();
        String user_command = rReq.getParameter("command");
        System.out.println("======= in doView, user_command value is " + user_command);

        PortletPreferences prefs = rReq.getPreferences();
        // The defaults decide what a first-time user sees. Without a stored type the value is
        // "none", which selects the error page. Credential values default to null and are used
        // only on the server branches.
        String connection_type = prefs.getValue("ElluminateConnectionType", "none");
        String user_name = prefs.getValue("ElluminateUserName", "NoUser");
        String user_password = prefs.getValue("ElluminateUserPassword",null);
        String user_id = prefs.getValue("ElluminateUserID", null);
        String user_role_id = prefs.getValue("ElluminateUserRole", null);
        String server_url = prefs.getValue("ElluminateServerURL", null);
        String moderator_link = prefs.getValue("ElluminateModeratorLink", null);
        String participant_link = prefs.getValue("ElluminateParticipantLink", null);
        String invite_email = prefs.getValue("ElluminateInviteEmail", null);
	String user_role_type = "None";

        // Shown until processAction has stored a connection type at least once.
        if(connection_type.equals("none")){
            System.out.println(" ======= in doView, Connection Type is none ");
            rRes.setContentType("text/html");
            rRes.setTitle("Error - Connection Options not set");
            rReq.setAttribute("message", "User connection options are not set. Please set them in the edit page");
            try{
                PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/Error.jsp");
                rd.include(rReq, rRes);
            }
            catch(Exception ex){
                System.out.println("====== Exception in doView of ElluminatePortlet");
            }
        }
        else{
            rReq.setAttribute("connection_type",connection_type);
            // "both" adds the three office attributes to whatever page the server branch renders.
            // "server" leaves them out, and connection_type is set in either case so JSPs can tell
            // them apart.
            if(connection_type.equals("both") || connection_type.equals("server")){
                if(connection_type.equals("both")){
                     rReq.setAttribute("moderator_link", moderator_link);
                     rReq.setAttribute("participant_link", participant_link);
                     rReq.setAttribute("invite_email", invite_email);
                }
                System.out.println(" ======= in doView, user_name equals " + user_name);
                // Maps the role id stored from the login reply to a display label. Codes 2 and 3
                // are the same ones createMeeting writes into the participant list for moderators
                // and participants. Any other code, such as "norole", leaves the label "None".
                if (user_role_id.equals("0"))
                    user_role_type = "System Administrator";
                else if(user_role_id.equals("1"))
                    user_role_type = "Application Administrator";
                else if(user_role_id.equals("2"))
                    user_role_type = "Moderator";
                else if(user_role_id.equals("3"))
                    user_role_type = "Participant";
                Collection meetings_collection;
                // Recognised commands are "Show All", "Show Active", "Join", "Create", "Delete",
                // "Delete Meeting", "Create Meeting", "Main Page" and "Cancel". An unknown
                // non-null command matches no branch, so no include happens and the portlet
                // renders empty. A null command falls to the default listing below.
                if(user_command != null){
                    // "Show All" passes false, so no date window is sent and every meeting of the
                    // user is listed. "Show Active" passes true and limits the listing to meetings
                    // from now onward.
                    if(user_command.equals("Show All") || user_command.equals("Show Active")) {
                        try{
                            if(user_command.equals("Show All")){
                                meetings_collection = listUserMeetings(rReq, false);
                                rReq.setAttribute("message","All meetings listed");
                                rReq.setAttribute("meetings_type","All");
                            }
                            else{
                                meetings_collection = listUserMeetings(rReq, true);
                                rReq.setAttribute("message","Active meetings listed");
                                rReq.setAttribute("meetings_type","Active");
                            }
                            // If listing throws, the attribute is never set. MainDisplay.jsp then
                            // gets only the exception text in "message" and must cope with a
                            // missing collection. The user details below are set in both cases.
                            rReq.setAttribute("meetings_collection", meetings_collection);
                        }
                        catch(Exception ex){
                            rReq.setAttribute("message",ex.getMessage());
                        }
                        rRes.setContentType("text/html");
                        rRes.setTitle("Elluminate Portlet");
                        rReq.setAttribute("user_name",user_name);
                        rReq.setAttribute("user_id",user_id);
                        rReq.setAttribute("user_role",user_role_type);
                        rReq.setAttribute("elm_url",server_url);
                        try{
                            PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/MainDisplay.jsp");
                            rd.include(rReq, rRes);
                        }
                        catch(Exception ex){
                            System.out.println("====== Exception in doView of ElluminatePortlet");
                            System.out.println("EXCEPTION IS ");
                            ex.printStackTrace();
                        }
                    } else if(user_command.equals("Join")){
                        rReq.setAttribute("user_name",user_name);
                        rReq.setAttribute("user_role",user_role_type);
                        rRes.setContentType("text/html");
                        rRes.setTitle("Elluminate Join Meeting");
                        try{
                            PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/JoinMeeting.jsp");
                            rd.include(rReq, rRes);
                        }
                        catch(Exception ex){
                            System.out.println("====== Exception in doView of ElluminatePortlet");
                            System.out.println("EXCEPTION IS ");
                            ex.printStackTrace();
                        }
                    } else if(user_command.equals("Create")){
                        rReq.setAttribute("user_name",user_name);
                        rReq.setAttribute("user_role",user_role_type);
                        rRes.setContentType("text/html");
                        rRes.setTitle("Elluminate Create Meeting");
                        try{
                            PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/CreateMeeting.jsp");
                            rd.include(rReq, rRes);
                        }
                        catch(Exception ex){
                           System.out.println("====== Exception in doView of ElluminatePortlet");
                           System.out.println("EXCEPTION IS ");
                           ex.printStackTrace();
                        }
                    } else if(user_command.equals("Delete")){
                        String meeting_id = rReq.getParameter("meeting_id");
                        if (meeting_id == null){
                                try{
                                   meetings_collection = listUserMeetings(rReq, true);
                                   rReq.setAttribute("message","Active Meetings Listed");
                                   rReq.setAttribute("meetings_type","Active");
                                   rReq.setAttribute("meetings_collection", meetings_collection);
                                }
                                catch(Exception ex){
                                    rReq.setAttribute("message",ex.getMessage());
                                }
                                rRes.setContentType("text/html");
                                rRes.setTitle("Elluminate Portlet");
                                rReq.setAttribute("user_name",user_name);
                                rReq.setAttribute("user_id",user_id);
                                rReq.setAttribute("user_role",user_role_type);
                                rReq.setAttribute("elm_url",server_url);
                                try{
                                    PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/MainDisplay.jsp");
                                    rd.include(rReq, rRes);
                                }
                                catch(Exception ex){
                                    System.out.println("====== Exception in doView-main display of ElluminatePortlet");
                                    System.out.println("EXCEPTION IS ");
                                    ex.printStackTrace();
                                }
                        }
                        else{
                                try{
                                    // getMeeting makes one SOAP call for the meeting and a second
                                    // one for the facilitator's name. If either step throws, the
                                    // confirmation page is not rendered and the error is only
                                    // logged.
                                    MeetingDetailsObject meeting_details = getMeeting(rReq);
                                    rRes.setContentType("text/html");
                                    rRes.setTitle("Delete Meeting?");
                                    rReq.setAttribute("user_name",user_name);
                                    rReq.setAttribute("user_role",user_role_type);
                                    rReq.setAttribute("meeting_details", meeting_details);
                                    PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/DeleteMeeting.jsp");
                                    rd.include(rReq, rRes);

                                }
                                catch(Exception ex){
                                    System.out.println("====== Exception in doView of ElluminatePortlet-DeleteMeeting");
                                    ex.printStackTrace();
                                }
                        }
                    } else if(user_command.equals("Delete Meeting")){
                            try{
                                deleteMeeting(rReq);
                                meetings_collection = listUserMeetings(rReq, true);
                                rReq.setAttribute("message","Active Meetings Listed");
                                rReq.setAttribute("meetings_type","Active");
                                rReq.setAttribute("meetings_collection", meetings_collection);
                            }
                            catch(Exception ex){
                                rReq.setAttribute("message",ex.getMessage());
                            }
                            rRes.setContentType("text/html");
                            rRes.setTitle("Elluminate Portlet");
                            rReq.setAttribute("user_name",user_name);
                            rReq.setAttribute("user_id",user_id);
                            rReq.setAttribute("user_role",user_role_type);
                            rReq.setAttribute("elm_url",server_url);
                            try{
                                PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/MainDisplay.jsp");
                                rd.include(rReq, rRes);
                            }
                            catch(Exception ex){
                                System.out.println("====== Exception in doView-main display of ElluminatePortlet");
                                System.out.println("EXCEPTION IS ");
                                ex.printStackTrace();
                            }
                    } else if(user_command.equals("Create Meeting")){
                            try{
                                MeetingDetailsObject meeting_details = createMeeting(rReq);
                                rRes.setContentType("text/html");
                                rRes.setTitle("Meeting Created");
                                rReq.setAttribute("user_name",user_name);
                                rReq.setAttribute("user_role",user_role_type);
                                rReq.setAttribute("meeting_details", meeting_details);
                                PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/MeetingCreated.jsp");
                                rd.include(rReq, rRes);
                            }
                            catch(Exception ex){
                                    System.out.println("====== Exception in doView of ElluminatePortlet-createMeeting");
                                    ex.printStackTrace();
                                    rReq.setAttribute("message",ex.getMessage());
                                    rReq.setAttribute("user_name",user_name);
                                    rReq.setAttribute("user_role",user_role_type);
                                    rRes.setContentType("text/html");
                                    rRes.setTitle("Elluminate Create Meeting");
                                    PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/CreateMeeting.jsp");
                                    rd.include(rReq, rRes);
                            }
                    } else if(user_command.equals("Main Page") || user_command.equals("Cancel")){
                            try{
                                    meetings_collection = listUserMeetings(rReq, true);
                                    rReq.setAttribute("message","Active Meetings Listed");
                                    rReq.setAttribute("meetings_type","Active");
                                    rReq.setAttribute("meetings_collection", meetings_collection);
                            }
                            catch(Exception ex){
                                rReq.setAttribute("message",ex.getMessage());
                            }
                            rRes.setContentType("text/html");
                            rRes.setTitle("Elluminate Portlet");
                            rReq.setAttribute("user_name",user_name);
                            rReq.setAttribute("user_id",user_id);
                            rReq.setAttribute("user_role",user_role_type);
                            rReq.setAttribute("elm_url",server_url);
                            try{
                                PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/MainDisplay.jsp");
                                rd.include(rReq, rRes);
                            }
                            catch(Exception ex){
                                System.out.println("====== Exception in doView-main display of ElluminatePortlet");
                                System.out.println("EXCEPTION IS ");
                                ex.printStackTrace();
                            }

                    }

                }
                else{
                    try{
                        meetings_collection = listUserMeetings(rReq, true);
                        rReq.setAttribute("message","Active Meetings Listed");
                        rReq.setAttribute("meetings_type","Active");
                        rReq.setAttribute("meetings_collection", meetings_collection);
                    }
                    catch(Exception ex){
                        rReq.setAttribute("message",ex.getMessage());
                    }
                    rRes.setTitle("Elluminate Portlet");
                    rRes.setContentType("text/html");
                    rReq.setAttribute("user_name",user_name);
                    rReq.setAttribute("user_id",user_id);
                    rReq.setAttribute("user_role",user_role_type);
                    rReq.setAttribute("elm_url",server_url);
                    try{
                        PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/MainDisplay.jsp");
                        rd.include(rReq, rRes);
                    }
                    catch(Exception ex){
                        System.out.println("====== Exception in doView of ElluminatePortlet");
                        ex.printStackTrace();
                    }
                }
            }
            else{
                rRes.setTitle("Elluminate Portlet - Virtual Office Display");
                rRes.setContentType("text/html");
                rReq.setAttribute("moderator_link", moderator_link);
                rReq.setAttribute("participant_link", participant_link);
                rReq.setAttribute("invite_email", invite_email);
                try{
                    PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/OfficeOnlyDisplay.jsp");
                    rd.include(rReq, rRes);
                }
                catch(Exception ex){
                    System.out.println("====== Exception in doView of ElluminatePortlet - Sending request to OfficeOnlyDisplay.jsp");
                    ex.printStackTrace();
                }
            }
        }
    }

     /**
      * Fills Edit.jsp from stored preferences plus any "message" render parameter that
      * processAction set on a failed submit. Null preferences become null attributes. The server
      * URL falls back to elm_url, so a new user sees the deployment's default server. The password
      * is never passed back to the form, which is why the messages ask the user to enter it again.
      */
     @Override
    public void doEdit(RenderRequest rReq, RenderResponse rRes)throws PortletException {
        PortletPreferences prefs = rReq.getPreferences();
        rRes.setContentType("text/html");
        rReq.setAttribute("message", rReq.getParameter("message"));
        rReq.setAttribute("moderator_link", prefs.getValue("ElluminateModeratorLink", null));
        rReq.setAttribute("participant_link", prefs.getValue("ElluminateParticipantLink", null));
        rReq.setAttribute("invite_email", prefs.getValue("ElluminateInviteEmail", null));
        rReq.setAttribute("connection_type", prefs.getValue("ElluminateConnectionType", null));
        rReq.setAttribute("user_name", prefs.getValue("ElluminateUserName", null));
        rReq.setAttribute("server_url", prefs.getValue("ElluminateServerURL", elm_url));
        try{
            PortletRequestDispatcher rd = getPortletContext().getRequestDispatcher("/elluminate/Edit.jsp");
            rd.include(rReq, rRes);
        }
        catch(Exception ex){
            System.out.println("====== Exception in doEdit. Unable to dispatch to /elluminate/edit.jsp");
            ex.printStackTrace();
        }
    }

    /**
     * Drops the shared service so it cannot be reused after the container takes the portlet out of
     * service. connect would fail if called after this.
     */
    @Override
    public void destroy() {
        service = null;
    }

    /**
     * Sends a deleteMeeting command for the request's meeting_id, using the stored credentials and
     * server URL. The reply is only checked for Body, then its first child, then that child's
     * first child holding at least one element. Nothing from it is returned. Any connect failure
     * or missing level becomes one Exception, whose message doView shows to the user.
     */
    private void deleteMeeting(RenderRequest rReq) throws Exception{
        String meeting_id = rReq.getParameter("meeting_id");
        PortletPreferences prefs = rReq.getPreferences();
        String user_name = prefs.getValue("ElluminateUserName", "NoUser");
        String user_password = prefs.getValue("ElluminateUserPassword",null);
        String server_url = prefs.getValue("ElluminateServerURL", null);
        Vector soap_arguments = new Vector();
        soap_arguments.add(new ElluminateSOAPArgument("command","deleteMeeting","string"));
        soap_arguments.add(new ElluminateSOAPArgument("adapter","default","string"));
        // The id is sent as text typed xsd:long, unchecked. A null id would be written as the text
        // "null" by escapeXml, and the server decides how to answer it.
        soap_arguments.add(new ElluminateSOAPArgument("meetingId",meeting_id,"long"));
        String soap_request = generateSOAPRequest(soap_arguments,user_name, user_password);
        soap_arguments = null;
        try{
            SOAPMessage elm_response = connect(soap_request, server_url);
            SOAPBody body = elm_response.getSOAPBody();
            Iterator entry_itr = body.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <m:requestReponse> tag in SOAP body");
            }
            SOAPElement requestResponse_element = (SOAPElement) entry_itr.next();
            entry_itr = requestResponse_element.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <Results> tag in SOAP body");
            }
            SOAPElement Results_element = (SOAPElement) entry_itr.next();
            Iterator meeting_itr = Results_element.getChildElements();
            if(!meeting_itr.hasNext()){
                throw new Exception("No <MeetingAdapter> tag in SOAP body");
            }
        }
        catch(Exception e){
            throw new Exception("Exception in processing List Meetings command. Exception is " + e.getMessage());
        }
    }

    /**
     * Loads one meeting by the request's meeting_id. It uses the same reply walk as deleteMeeting,
     * then reads the first MeetingAdapter's children into a MeetingDetailsObject. For the
     * FacilitatorId child it makes one more getUser call to resolve the name. Unlike
     * listUserMeetings it does not fetch boundary minutes.
     */
    private MeetingDetailsObject getMeeting(RenderRequest rReq) throws Exception{
        String meeting_id = rReq.getParameter("meeting_id");
        PortletPreferences prefs = rReq.getPreferences();
        String user_name = prefs.getValue("ElluminateUserName", "NoUser");
        String user_password = prefs.getValue("ElluminateUserPassword",null);
        String server_url = prefs.getValue("ElluminateServerURL", null);
        Vector soap_arguments = new Vector();
        soap_arguments.add(new ElluminateSOAPArgument("command","getMeeting","string"));
        soap_arguments.add(new ElluminateSOAPArgument("adapter","default","string"));
        soap_arguments.add(new ElluminateSOAPArgument("meetingId",meeting_id,"long"));
        String soap_request = generateSOAPRequest(soap_arguments,user_name, user_password);
        soap_arguments = null;
        try{
            SOAPMessage elm_response = connect(soap_request, server_url);
            SOAPBody body = elm_response.getSOAPBody();

            Iterator entry_itr = body.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <m:requestReponse> tag in SOAP body");
            }
            SOAPElement requestResponse_element = (SOAPElement) entry_itr.next();
            entry_itr = requestResponse_element.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <Results> tag in SOAP body");
            }
            SOAPElement Results_element = (SOAPElement) entry_itr.next();
            Iterator meeting_itr = Results_element.getChildElements();
            if(!meeting_itr.hasNext()){
                throw new Exception("No <MeetingAdapter> tag in SOAP body");
            }
            SOAPElement MeetingAdapter_element = (SOAPElement) meeting_itr.next();
            meeting_itr = MeetingAdapter_element.getChildElements();
            MeetingDetailsObject meeting_details = new MeetingDetailsObject();
            while(meeting_itr.hasNext()){
                SOAPElement MeetingDetails_element = (SOAPElement) meeting_itr.next();
                if(MeetingDetails_element.getElementName().getQualifiedName().equals("Id")){
                    meeting_details.setMeetingID(MeetingDetails_element.getValue());
                    meeting_details.setMeetingURL(server_url + "join_meeting.html?meetingId=" + MeetingDetails_element.getValue());
                }
                else if(MeetingDetails_element.getElementName().getQualifiedName().equals("FacilitatorId")){
                    meeting_details.setFacilitatorID(MeetingDetails_element.getValue());
                    meeting_details.setFacilitatorName(getFacilitatorName(MeetingDetails_element.getValue(), user_name, user_password, server_url));
                }
                else if(MeetingDetails_element.getElementName().getQualifiedName().equals("PrivateMeeting"))
                    meeting_details.setMeetingPrivate(MeetingDetails_element.getValue());
                else if(MeetingDetails_element.getElementName().getQualifiedName().equals("Name"))
                    meeting_details.setMeetingName(MeetingDetails_element.getValue());
                else if(MeetingDetails_element.getElementName().getQualifiedName().equals("Start"))
                    meeting_details.setMeetingStartTime(MeetingDetails_element.getValue());
                else if(MeetingDetails_element.getElementName().getQualifiedName().equals("End"))
                    meeting_details.setMeetingEndTime(MeetingDetails_element.getValue());
            }
            return meeting_details;
        }
        catch(Exception e){
            throw new Exception("Exception in processing List Meetings command. Exception is " + e.getMessage());
        }
    }

    /**
     * Lists the stored user's meetings through listUserMeetingsByDate and returns a Vector of
     * MeetingDetailsObject. The order is the order of Entry elements in the reply. With
     * current_meetings_only false no date bounds are sent. A missing Body, response, Results or
     * Collection level, or an Entry without children, aborts the whole listing with an Exception.
     */
    private Collection listUserMeetings(RenderRequest rReq, boolean current_meetings_only) throws Exception{
        PortletPreferences prefs = rReq.getPreferences();
        String user_name = prefs.getValue("ElluminateUserName", "NoUser");
        String user_password = prefs.getValue("ElluminateUserPassword",null);
        String user_id = prefs.getValue("ElluminateUserID", null);
        String server_url = prefs.getValue("ElluminateServerURL", null);
        Vector soap_arguments = new Vector();
        soap_arguments.add(new ElluminateSOAPArgument("command","listUserMeetingsByDate","string"));
        soap_arguments.add(new ElluminateSOAPArgument("adapter","default","string"));
        soap_arguments.add(new ElluminateSOAPArgument("userId",user_id,"string"));
        // The window runs from now to twice now, in epoch milliseconds. For cur_time T the server
        // gets startDate T and endDate 2T, an upper bound decades ahead. This stands in for an
        // open-ended end date.
        if(current_meetings_only){
                 Calendar calendar = Calendar.getInstance();
                 long cur_time = calendar.getTimeInMillis();
                 long meeting_end_time = cur_time*2;
                 soap_arguments.add(new ElluminateSOAPArgument("startDate",Long.toString(cur_time),"long"));
                 soap_arguments.add(new ElluminateSOAPArgument("endDate",Long.toString(meeting_end_time),"long"));
        }
        String soap_request = generateSOAPRequest(soap_arguments,user_name, user_password);
        soap_arguments = null;
        try{
            SOAPMessage elm_response = connect(soap_request, server_url);
            SOAPBody body = elm_response.getSOAPBody();
            // The expected shape is Body, then a response element, then Results, then Collection,
            // then one Entry per meeting, each holding a MeetingAdapter. At each fixed level only
            // the first child is used.
            Iterator entry_itr = body.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <m:reqestReponse> tag in SOAP body");
            }
            SOAPElement requestResponse_element = (SOAPElement) entry_itr.next();
            entry_itr = requestResponse_element.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <Results> tag in SOAP body");
            }
            SOAPElement Results_element = (SOAPElement) entry_itr.next();
            entry_itr = Results_element.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <Collection> tag in SOAP body");
            }
            SOAPElement Collection_element = (SOAPElement) entry_itr.next();
            entry_itr = Collection_element.getChildElements();
            Vector meetings_collection = new Vector();
            // An empty Collection returns an empty Vector, so the JSP shows no meetings rather
            // than an error.
            while(entry_itr.hasNext()){
                SOAPElement Entry_element = (SOAPElement) entry_itr.next();
                Iterator meeting_itr = Entry_element.getChildElements();
                if(!meeting_itr.hasNext()){
                    throw new Exception("No <MeetingAdapter> tag in SOAP body");
                }
                SOAPElement MeetingAdapter_element = (SOAPElement) meeting_itr.next();
                meeting_itr = MeetingAdapter_element.getChildElements();
                MeetingDetailsObject meeting_details = new MeetingDetailsObject();
                while(meeting_itr.hasNext()){
                    SOAPElement MeetingDetails_element = (SOAPElement) meeting_itr.next();
                    if(MeetingDetails_element.getElementName().getQualifiedName().equals("Id")){
                        meeting_details.setMeetingID(MeetingDetails_element.getValue());
                        meeting_details.setMeetingURL(server_url + "join_meeting.html?meetingId=" + MeetingDetails_element.getValue());
                        // Each meeting costs two more round trips: getServerParameters here and
                        // getUser for the facilitator. A list of 5 meetings therefore means 1 + 5
                        // × 2 = 11 SOAP calls. Both helpers swallow their own errors, so a failed
                        // lookup leaves "" or " " instead of aborting the list.
                        meeting_details.setBoundaryMinutes(getBoundaryMinutes(MeetingDetails_element.getValue(), user_name, user_password, server_url));
                    }
                    else if(MeetingDetails_element.getElementName().getQualifiedName().equals("FacilitatorId")){
                        meeting_details.setFacilitatorID(MeetingDetails_element.getValue());
                        meeting_details.setFacilitatorName(getFacilitatorName(MeetingDetails_element.getValue(), user_name, user_password, server_url));
                    }
                    else if(MeetingDetails_element.getElementName().getQualifiedName().equals("PrivateMeeting"))
                        meeting_details.setMeetingPrivate(MeetingDetails_element.getValue());
                    else if(MeetingDetails_element.getElementName().getQualifiedName().equals("Name"))
                        meeting_details.setMeetingName(MeetingDetails_element.getValue());
                    else if(MeetingDetails_element.getElementName().getQualifiedName().equals("Start"))
                        meeting_details.setMeetingStartTime(MeetingDetails_element.getValue());
                    else if(MeetingDetails_element.getElementName().getQualifiedName().equals("End"))
                        meeting_details.setMeetingEndTime(MeetingDetails_element.getValue());
                }
                meetings_collection.add(meeting_details);
                meeting_details = null;
            }
            return meetings_collection;
        }
        catch(Exception e){
            throw new Exception("Exception in processing List Meetings command. Exception is " + e.getMessage());
        }
    }

    /**
     * Asks getServerParameters for one meeting and returns its BoundaryMinutes text. If any level
     * is missing, or connect or parsing throws, it returns "" and never throws. If several
     * BoundaryMinutes children exist, the last one wins.
     */
    private String getBoundaryMinutes(String meeting_id, String user_name, String user_password,String server_url){
        String boundary_minutes = "";
        Vector soap_arguments = new Vector();
        soap_arguments.add(new ElluminateSOAPArgument("command","getServerParameters","string"));
        soap_arguments.add(new ElluminateSOAPArgument("adapter","default","string"));
        soap_arguments.add(new ElluminateSOAPArgument("meetingId",meeting_id,"long"));
        String soap_request = generateSOAPRequest(soap_arguments,user_name, user_password);
        soap_arguments = null;
        try{
                    SOAPMessage elm_response = connect(soap_request, server_url);
                    SOAPBody body = elm_response.getSOAPBody();
                    Iterator entry_itr = body.getChildElements();
                    if(entry_itr.hasNext()){
                        SOAPElement requestResponse_element = (SOAPElement) entry_itr.next();
                        entry_itr = requestResponse_element.getChildElements();
                        if(entry_itr.hasNext()){
                            SOAPElement Results_element = (SOAPElement) entry_itr.next();
                            entry_itr = Results_element.getChildElements();
                            if(entry_itr.hasNext()){
                                SOAPElement ServerParams_element = (SOAPElement) entry_itr.next();
                                Iterator user_itr = ServerParams_element.getChildElements();
                                while(user_itr.hasNext()){
                                    SOAPElement ParamsDetails_element = (SOAPElement) user_itr.next();
                                    if(ParamsDetails_element.getElementName().getQualifiedName().equals("BoundaryMinutes"))
                                        boundary_minutes = ParamsDetails_element.getValue();
                                }
                            }
                        }
                    }
        }
        catch(Exception e){
        }
        return boundary_minutes;
    }

    /**
     * Resolves a login name to a user Id with getUser, authenticating with the caller's
     * credentials. It returns "" when the user is not found or any step fails, and createMeeting
     * skips invitees for which it gets "".
     */
    private String getUserID(String login_name, String user_name, String user_password, String server_url){
        String user_id = "";
        Vector soap_arguments = new Vector();
        soap_arguments.add(new ElluminateSOAPArgument("command","getUser","string"));
        soap_arguments.add(new ElluminateSOAPArgument("adapter","default","string"));
        soap_arguments.add(new ElluminateSOAPArgument("userName",login_name,"string"));
        String soap_request = generateSOAPRequest(soap_arguments,user_name, user_password);
        soap_arguments = null;
        try{
                    SOAPMessage elm_response = connect(soap_request, server_url);
                    SOAPBody body = elm_response.getSOAPBody();
                    Iterator entry_itr = body.getChildElements();
                    if(entry_itr.hasNext()){
                        SOAPElement requestResponse_element = (SOAPElement) entry_itr.next();
                        entry_itr = requestResponse_element.getChildElements();
                        if(entry_itr.hasNext()){
                            SOAPElement Results_element = (SOAPElement) entry_itr.next();
                            entry_itr = Results_element.getChildElements();
                            if(entry_itr.hasNext()){
                                SOAPElement UserAdapter_element = (SOAPElement) entry_itr.next();
                                Iterator user_itr = UserAdapter_element.getChildElements();
                                while(user_itr.hasNext()){
                                    SOAPElement UserDetails_element = (SOAPElement) user_itr.next();
                                    if(UserDetails_element.getElementName().getQualifiedName().equals("Id"))
                                        user_id = UserDetails_element.getValue();
                                }
                            }
                        }
                    }
        }
        catch(Exception e){
        }
        return user_id;
    }

    /**
     * Looks up a user by Id and joins first and last name with one space. When neither name is
     * found, or the call fails, the result is a single space, " ", and never null. For FirstName
     * "Ana" and LastName "Diaz" it returns "Ana Diaz".
     */
    private String getFacilitatorName(String facilitator_id, String user_name, String user_password, String server_url){
        String facilitator_fname = "";
        String facilitator_lname = "";
        Vector soap_arguments = new Vector();
        soap_arguments.add(new ElluminateSOAPArgument("command","getUser","string"));
        soap_arguments.add(new ElluminateSOAPArgument("adapter","default","string"));
        soap_arguments.add(new ElluminateSOAPArgument("userId",facilitator_id,"string"));
        String soap_request = generateSOAPRequest(soap_arguments,user_name, user_password);
        soap_arguments = null;
        try{
                    SOAPMessage elm_response = connect(soap_request, server_url);
                    SOAPBody body = elm_response.getSOAPBody();
                    Iterator entry_itr = body.getChildElements();
                    if(entry_itr.hasNext()){
                        SOAPElement requestResponse_element = (SOAPElement) entry_itr.next();
                        entry_itr = requestResponse_element.getChildElements();
                        if(entry_itr.hasNext()){
                            SOAPElement Results_element = (SOAPElement) entry_itr.next();
                            entry_itr = Results_element.getChildElements();
                            if(entry_itr.hasNext()){
                                SOAPElement UserAdapter_element = (SOAPElement) entry_itr.next();
                                Iterator user_itr = UserAdapter_element.getChildElements();
                                while(user_itr.hasNext()){
                                    SOAPElement UserDetails_element = (SOAPElement) user_itr.next();
                                    if(UserDetails_element.getElementName().getQualifiedName().equals("FirstName"))
                                        facilitator_fname = UserDetails_element.getValue();
                                    else if(UserDetails_element.getElementName().getQualifiedName().equals("LastName"))
                                        facilitator_lname = UserDetails_element.getValue();
                                }
                            }
                        }
                    }
        }
        catch(Exception e){
        }
        return (facilitator_fname + " " + facilitator_lname);
    }

    /**
     * Checks credentials with the login command and returns {userId, roleId}. Slots start as
     * "nouser" and "norole" and stay so on any failure, because every exception is swallowed. The
     * credentials are sent twice: as username and password arguments in the body and in the
     * BasicAuth header built by generateSOAPRequest.
     */
    private String[] getUserDetails(String user_name, String user_password, String server_url){
        String[] user_details = new String[2];
        user_details[0] = "nouser";
        user_details[1] = "norole";
        Vector soap_arguments = new Vector();
        soap_arguments.add(new ElluminateSOAPArgument("command","login","string"));
        soap_arguments.add(new ElluminateSOAPArgument("adapter","default","string"));
        soap_arguments.add(new ElluminateSOAPArgument("username",user_name,"string"));
        soap_arguments.add(new ElluminateSOAPArgument("password",user_password,"string"));
        String soap_request = generateSOAPRequest(soap_arguments,user_name, user_password);
        soap_arguments = null;
        try{
                    SOAPMessage elm_response = connect(soap_request, server_url);
                    SOAPBody body = elm_response.getSOAPBody();
                    Iterator entry_itr = body.getChildElements();
                    if(entry_itr.hasNext()){
                        SOAPElement requestResponse_element = (SOAPElement) entry_itr.next();
                        entry_itr = requestResponse_element.getChildElements();
                        if(entry_itr.hasNext()){
                            SOAPElement Results_element = (SOAPElement) entry_itr.next();
                            entry_itr = Results_element.getChildElements();
                            if(entry_itr.hasNext()){
                                SOAPElement UserAdapter_element = (SOAPElement) entry_itr.next();
                                Iterator user_itr = UserAdapter_element.getChildElements();
                                while(user_itr.hasNext()){
                                    SOAPElement UserDetails_element = (SOAPElement) user_itr.next();
                                    if(UserDetails_element.getElementName().getQualifiedName().equals("Id"))
                                        user_details[0] = UserDetails_element.getValue();
                                    else if(UserDetails_element.getElementName().getQualifiedName().equals("Role")){
                                        Iterator role_itr = UserDetails_element.getChildElements();
                                        if(role_itr.hasNext()){
                                            SOAPElement RoleAdapter_element = (SOAPElement) role_itr.next();
                                            role_itr = RoleAdapter_element.getChildElements();
                                            if(role_itr.hasNext()){
                                                SOAPElement RoleId_element = (SOAPElement) role_itr.next();
                                                user_details[1] = RoleId_element.getValue();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
        }
        catch(Exception e){
        }
        return user_details;
    }

    /**
     * Validates the create form, then makes three kinds of calls in order. createMeeting must
     * succeed, since its reply supplies the new meeting id. updateServerParameters sets boundary
     * minutes, and its errors are ignored. setParticipantList runs after one getUser call per
     * invitee. Validation failures throw before any server call with a message meant for the form.
     * A participant-list failure throws even though the meeting already exists, and names its id.
     */
    private MeetingDetailsObject createMeeting(RenderRequest rReq) throws Exception{
        PortletPreferences prefs = rReq.getPreferences();
        String user_name = prefs.getValue("ElluminateUserName", "NoUser");
        String user_password = prefs.getValue("ElluminateUserPassword",null);
        String user_id = prefs.getValue("ElluminateUserID", null);
        String server_url = prefs.getValue("ElluminateServerURL", null);
        String meeting_name = rReq.getParameter("meeting_name");
        int number_of_seats;
        // Null and empty are rejected the same way. A name of only spaces passes.
        if (meeting_name == null)
                throw new Exception("Meeting Name Required: Please enter Meeting Name");
        if (meeting_name.equals(""))
                throw new Exception("Meeting Name Required: Please enter Meeting Name");
        String meeting_password = rReq.getParameter("meeting_password");
        String number_of_seats_s = rReq.getParameter("number_of_seats");
        // Seats stay 0 when the field is absent or blank, and in that case no seats argument is
        // sent at all. A non-numeric value stops creation before any server call.
        number_of_seats = 0;
        if(number_of_seats_s != null){
            if(!number_of_seats_s.equals("")){
                try{
                    number_of_seats = Integer.parseInt(number_of_seats_s);
                }
                catch(Exception e){
                    throw new Exception("Number of Seats in the meeting is not a number: Enter appropriate value");
                }
            }
        }
        String meeting_private = rReq.getParameter("meeting_private");
        String boundary_time = rReq.getParameter("boundary_time");
        String[] invited_moderators = rReq.getParameterValues("invited_moderators");
        String[] invited_participants = rReq.getParameterValues("invited_participants");
        String start_date = rReq.getParameter("start_date");
        String end_date = rReq.getParameter("end_date");
        // Dates are read by fixed positions as MM?DD?YYYY. Characters 0-1 are the month, 3-4 the
        // day and 6-9 the year. The separator characters at positions 2 and 5 are never checked. A
        // null date, a shorter string or non-digits in those slots throw and become the "Invalid
        // ... Date" message.
        int start_date_m,start_date_d,start_date_y,end_date_m,end_date_d,end_date_y;
        try{
                start_date_m = Integer.parseInt(start_date.substring(0,2));
                start_date_d = Integer.parseInt(start_date.substring(3,5));
                start_date_y = Integer.parseInt(start_date.substring(6,10));
        }
        catch (Exception e){
                throw new Exception("Invalid Start Date: Please enter correct values");
        }
        try{
                end_date_m = Integer.parseInt(end_date.substring(0,2));
                end_date_d = Integer.parseInt(end_date.substring(3,5));
                end_date_y = Integer.parseInt(end_date.substring(6,10));
        }
        catch (Exception e){
                throw new Exception("Invalid End Date: Please enter correct values");
        }

        int start_hour, start_minute, start_AMPM;
        int end_hour, end_minute, end_AMPM;

        // Only NumberFormatException is caught, and Integer.parseInt(null) throws exactly that. A
        // missing time field therefore yields the same message as a non-numeric one. start_AMPM
        // and end_AMPM are expected as 0 or 1.
        try{
                start_hour = Integer.parseInt(rReq.getParameter("start_hour"));
                start_minute = Integer.parseInt(rReq.getParameter("start_minute"));
                start_AMPM = Integer.parseInt(rReq.getParameter("start_AMPM"));
                end_hour = Integer.parseInt(rReq.getParameter("end_hour"));
                end_minute = Integer.parseInt(rReq.getParameter("end_minute"));
                end_AMPM = Integer.parseInt(rReq.getParameter("end_AMPM"));
                System.out.println("  %%%%%%%%%%%%%%%%%%%% Meeting start hour "  + start_hour + "  start minute " + start_minute + " start_AMPM " + start_AMPM);
                System.out.println("  %%%%%%%%%%%%%%%%%%%% Meeting end hour "  + end_hour + "  end minute " + end_minute + " end_AMPM " + end_AMPM);
        }
        catch(NumberFormatException e){
                throw new Exception("Invalid start and/or end time: NumberFormatException");
        }
        // cur_time is taken before clear(), because clear() wipes the calendar's fields. clear()
        // then zeroes seconds and milliseconds, so start and end are whole minutes in the JVM's
        // default time zone. The month is given minus 1 because Calendar months start at 0. The
        // hour is hour + 12 × AMPM, so 3 with AMPM 1 gives 15.
        Calendar calendar = Calendar.getInstance();
        long cur_time = calendar.getTimeInMillis();
        calendar.clear();
        calendar.set(start_date_y, start_date_m - 1, start_date_d, start_hour + 12*start_AMPM, start_minute);
        long start_time = calendar.getTimeInMillis();
        calendar.clear();
        calendar.set(end_date_y, end_date_m - 1, end_date_d, end_hour + 12*end_AMPM, end_minute);
        long end_time = calendar.getTimeInMillis();
        // A start exactly at cur_time is accepted, but the end must be strictly after the start.
        // Since Calendar is lenient by default, an out-of-range value such as month 13 rolls into
        // the next year instead of failing here.
        if(start_time < cur_time)
                throw new Exception("Meeting Start Time is before the Current Time: Enter appropriate Start Time");
        if(start_time >= end_time)
                throw new Exception("Meeting End Time is not after the Start Time: Enter appropriate Start and End Time");
        // The facilitator is the stored user Id, so the creating user always runs the meeting.
        // meeting_private is passed unchanged as xsd:boolean text, and a missing checkbox becomes
        // the text "null".
        Vector soap_arguments = new Vector();
        soap_arguments.add(new ElluminateSOAPArgument("command","createMeeting","string"));
        soap_arguments.add(new ElluminateSOAPArgument("adapter","default","string"));
        soap_arguments.add(new ElluminateSOAPArgument("name",meeting_name,"string"));
        soap_arguments.add(new ElluminateSOAPArgument("facilitator", user_id, "string"));
        soap_arguments.add(new ElluminateSOAPArgument("private", meeting_private, "boolean"));
        soap_arguments.add(new ElluminateSOAPArgument("start", Long.toString(start_time), "long"));
        soap_arguments.add(new ElluminateSOAPArgument("end", Long.toString(end_time), "long"));
        // Password and seats are optional arguments, sent only when their form fields are
        // non-empty.
        if(meeting_password != null){
            if(!meeting_password.equals(""))
                soap_arguments.add(new ElluminateSOAPArgument("password",meeting_password,"string"));
        }
        if(number_of_seats_s != null){
            if(!number_of_seats_s.equals(""))
                soap_arguments.add(new ElluminateSOAPArgument("seats",Integer.toString(number_of_seats),"integer"));
        }
        String soap_request = generateSOAPRequest(soap_arguments,user_name, user_password);
        soap_arguments = null;
        SOAPMessage elm_response = null;
        SOAPBody body = null;
        MeetingDetailsObject meeting_details;
        // The reply nests one level deeper than getMeeting: Body, then response, then Results,
        // then Collection, then Entry, then MeetingAdapter. The first Entry is taken as the new
        // meeting. If its Id child is missing, getMeetingID later supplies whatever
        // MeetingDetailsObject holds by default for the follow-up calls.
        try{
            elm_response = connect(soap_request, server_url);
            body = elm_response.getSOAPBody();
            Iterator entry_itr = body.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <m:reqestReponse> tag in SOAP body");
            }
            SOAPElement requestResponse_element = (SOAPElement) entry_itr.next();
            entry_itr = requestResponse_element.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <Results> tag in SOAP body");
            }
            SOAPElement Results_element = (SOAPElement) entry_itr.next();
            entry_itr = Results_element.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <Collection> tag in SOAP body");
            }
            SOAPElement Collection_element = (SOAPElement) entry_itr.next();
            entry_itr = Collection_element.getChildElements();
            if(!entry_itr.hasNext()){
                throw new Exception("No <Entry> tag in SOAP body");
            }
            SOAPElement Entry_element = (SOAPElement) entry_itr.next();
            Iterator meeting_itr = Entry_element.getChildElements();
            if(!meeting_itr.hasNext()){
                throw new Exception("No <MeetingAdapter> tag in SOAP body");
            }
            SOAPElement MeetingAdapter_element = (SOAPElement) meeting_itr.next();
            meeting_itr = MeetingAdapter_element.getChildElements();
            meeting_details = new MeetingDetailsObject();
            while(meeting_itr.hasNext()){
                SOAPElement MeetingDetails_element = (SOAPElement) meeting_itr.next();
                if(MeetingDetails_element.getElementName().getQualifiedName().equals("Id")){
                    meeting_details.setMeetingID(MeetingDetails_element.getValue());
                    meeting_details.setMeetingURL(server_url + "join_meeting.html?meetingId=" + MeetingDetails_element.getValue());
                }
                else if(MeetingDetails_element.getElementName().getQualifiedName().equals("FacilitatorId"))
                    meeting_details.setFacilitatorID(MeetingDetails_element.getValue());
                else if(MeetingDetails_element.getElementName().getQualifiedName().equals("PrivateMeeting"))
                    meeting_details.setMeetingPrivate(MeetingDetails_element.getValue());
                else if(MeetingDetails_element.getElementName().getQualifiedName().equals("Name"))
                    meeting_details.setMeetingName(MeetingDetails_element.getValue());
                else if(MeetingDetails_element.getElementName().getQualifiedName().equals("Start"))
                    meeting_details.setMeetingStartTime(MeetingDetails_element.getValue());
                else if(MeetingDetails_element.getElementName().getQualifiedName().equals("End"))
                    meeting_details.setMeetingEndTime(MeetingDetails_element.getValue());
            }
        }
        catch(Exception e){
            throw new Exception("Exception in creating a meeting. Exception is " + e.getMessage());
        }
        // The boundary setting is a follow-up call keyed by the new meeting id. boundary_time is
        // sent raw as xsd:integer, and permissionsOn and supervised are always "true". Any failure
        // here is swallowed, so the meeting is still returned, just without BoundaryMinutes filled
        // in.
        soap_arguments = new Vector();
        soap_arguments.add(new ElluminateSOAPArgument("command","updateServerParameters","string"));
        soap_arguments.add(new ElluminateSOAPArgument("adapter","default","string"));
        soap_arguments.add(new ElluminateSOAPArgument("meetingId",meeting_details.getMeetingID(), "long"));
        soap_arguments.add(new ElluminateSOAPArgument("boundary",boundary_time,"integer"));
        soap_arguments.add(new ElluminateSOAPArgument("permissionsOn","true","boolean"));
        soap_arguments.add(new ElluminateSOAPArgument("supervised","true","boolean"));

        soap_request = generateSOAPRequest(soap_arguments,user_name, user_password);
        soap_arguments = null;
        try{
                    elm_response = null;
                    body = null;
                    elm_response = connect(soap_request, server_url);
                    body = elm_response.getSOAPBody();
                    Iterator entry_itr = body.getChildElements();
                    if(entry_itr.hasNext()){
                        SOAPElement requestResponse_element = (SOAPElement) entry_itr.next();
                        entry_itr = requestResponse_element.getChildElements();
                        if(entry_itr.hasNext()){
                            SOAPElement Results_element = (SOAPElement) entry_itr.next();
                            entry_itr = Results_element.getChildElements();
                            if(entry_itr.hasNext()){
                                SOAPElement ServerParams_element = (SOAPElement) entry_itr.next();
                                Iterator user_itr = ServerParams_element.getChildElements();
                                while(user_itr.hasNext()){
                                    SOAPElement ParamsDetails_element = (SOAPElement) user_itr.next();
                                    if(ParamsDetails_element.getElementName().getQualifiedName().equals("BoundaryMinutes"))
                                        meeting_details.setBoundaryMinutes(ParamsDetails_element.getValue());
                                }
                            }
                        }
                    }
        }
        catch(Exception e){
        }
        // update the participant list
        String mod_part_list = user_id + "=2;";
        // The list is "id=role;" pairs with the creator first as role 2. For creator "7", one
        // moderator resolving to "12" and one participant resolving to "15", the string is
        // "7=2;12=2;15=3;". Role 2 and 3 match the Moderator and Participant labels in doView.
        String mod_part_user_id;
        // Each invited login name costs one getUser call. Names that do not resolve are dropped
        // without notice, and a user invited twice or in both lists appears more than once.
        if (invited_moderators != null){
                for(int i=0;i<invited_moderators.length;i++){
                    mod_part_user_id = getUserID(invited_moderators[i], user_name, user_password, server_url);
                    if(!mod_part_user_id.equals(""))
                        mod_part_list += mod_part_user_id + "=2;";
                }
        }
        if(invited_participants != null){
                for(int i=0;i<invited_participants.length;i++){
                    mod_part_user_id = getUserID(invited_participants[i], user_name, user_password, server_url);
                    if(!mod_part_user_id.equals(""))
                        mod_part_list += mod_part_user_id + "=3;";
                }
        }
        // This call replaces the meeting's participant list as a whole. Unlike the boundary call,
        // its failure is reported, through a SOAP fault or an exception from connect.
        soap_arguments = new Vector();
        soap_arguments.add(new ElluminateSOAPArgument("command","setParticipantList","string"));
        soap_arguments.add(new ElluminateSOAPArgument("adapter","default","string"));
        soap_arguments.add(new ElluminateSOAPArgument("meetingId",meeting_details.getMeetingID(), "long"));
        soap_arguments.add(new ElluminateSOAPArgument("users",mod_part_list,"string"));
        soap_request = generateSOAPRequest(soap_arguments,user_name, user_password);
        soap_arguments = null;
        try{
                    elm_response = null;
                    body = null;
                    elm_response = connect(soap_request, server_url);
                    // The body is checked for a fault explicitly, so a fault returned as a normal
                    // reply is still treated as failure and its fault string reaches the user.
                    if(elm_response.getSOAPBody().hasFault())
                        throw new Exception(elm_response.getSOAPBody().getFault().getFaultString());
        }
        catch(Exception ex){
            throw new Exception("Meeting " + meeting_details.getMeetingID() + " created, but the participant list could not be set. Exception is " + ex.getMessage());
       }
        return meeting_details;
    }

     /**
      * Sends one prepared envelope string and returns the raw reply message. It parses the string
      * into a SAAJ message, picks a Dispatch for the endpoint, logs the request and the full
      * reply, and invokes synchronously. Every failure, including a parse error or a network
      * error, is printed and rethrown as a plain Exception whose message starts "Exception in
      * connection to ELM".
      */
     private SOAPMessage connect(String soap_request, String server_url) throws Exception
    {
	SOAPMessage message = null;
	SOAPMessage response = null;
	try{
	    MessageFactory factory = MessageFactory.newInstance();
            message = factory.createMessage();
            // setContent parses the XML string into the SOAP part, and saveChanges updates the
            // message's MIME headers before it is sent.
            message.getSOAPPart().setContent(new StreamSource(new StringReader(soap_request)));
	    message.saveChanges();
            Dispatch<SOAPMessage> SM_dispatch = null;
	    if(elm_url.equals(server_url))
		SM_dispatch = service.createDispatch(ELM_Port_QName, SOAPMessage.class, Service.Mode.MESSAGE);
	    else{
                Service user_service = Service.create(ELM_Service_QName);
                user_service.addPort(ELM_Port_QName,"http://schemas.xmlsoap.org/wsdl/soap/http",server_url + "webservice.event");
                SM_dispatch = user_service.createDispatch(ELM_Port_QName, SOAPMessage.class, Service.Mode.MESSAGE);
            }
	    System.out.println("HTTP URL invoked " + server_url);
            // password elements are masked before the request is logged
            System.out.println("\nInvoking SOAP message: " + soap_request.replaceAll("(?is)(<password[^>]*>).*?(</password>)", "$1****$2"));
	    // invoke blocks until the server replies. The response is logged before it is returned, so
	    // the whole reply, including any user details, appears on standard output.
	    response = SM_dispatch.invoke(message);
	    Source result = response.getSOAPPart().getContent();
	    System.out.println("\nSOAP Response : " + sourceToXMLString(result));
            return response;
	}
	catch(Exception e){
           // The original stack trace is printed here. Callers see only the wrapped message, which
           // several of them wrap again with their own prefix.
           e.printStackTrace();
           throw new Exception("Exception in connection to ELM: Exception is " + e.getMessage());
        }
    }

    /**
     * Builds the envelope by string concatenation: a BasicAuth header with mustUnderstand="1"
     * holding name and password, then one element per argument inside m:request. Argument values
     * pass through escapeXml, but element names and xsd types are inserted as given. Every caller
     * therefore uses fixed literal names and types.
     */
    private String generateSOAPRequest(Collection soap_arguments, String user_name, String user_password) {
            String soap_request = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                    "   <SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"   xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> \n" +
                    "      <SOAP:Header>  \n" +
                    "        <h:BasicAuth xmlns:h=\"http://soap-authentication.org/basic/2001/10/\" SOAP:mustUnderstand=\"1\"> \n" +
                    "           <Name>" + escapeXml(user_name) + "</Name> \n" +
                    "           <Password>" + escapeXml(user_password)  + "</Password> \n" +
                    "        </h:BasicAuth> \n" +
                    "      </SOAP:Header> \n" +
                    "      <SOAP:Body> \n" +
                    "        <m:request xmlns:m=\"http://www.soapware.org/\"> \n";
            // Arguments are written in the collection's iteration order. For the Vectors built in
            // this class that is the order of the add calls.
            Iterator arg_itr = soap_arguments.iterator();
            while(arg_itr.hasNext()){
                 ElluminateSOAPArgument soap_argument = (ElluminateSOAPArgument) arg_itr.next();
                 soap_request += "          <" + soap_argument.getArgName() + " xsi:type=\"xsd:" + soap_argument.getArgType() + "\">" +
                                escapeXml(soap_argument.getArgValue()) + "</" + soap_argument.getArgName() + "> \n";

            }
            soap_request += "        </m:request> \n" +
                            "      </SOAP:Body> \n" +
                            "   </SOAP:Envelope>";
            return soap_request;
    }

    // escapes markup characters in element text; null stays the text "null"
    private String escapeXml(String value) {
            // The ampersand is replaced first, so the entities produced by the later replacements
            // are not escaped again. "a<b&c" becomes "a&lt;b&amp;c". Quotes are left as they are,
            // which is enough because the result is only placed in element text, never in
            // attribute values.
            String text = String.valueOf(value);
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Serialises a SOAP part's content to a string for logging, with an identity Transformer and
     * no XML declaration. ByteArrayOutputStream.toString decodes with the platform default
     * charset. On a TransformerException the trace is printed and null is returned, which the log
     * line in connect prints as "null".
     */
    private String sourceToXMLString(Source result) {
	    String xmlResult = null;
	    try {
		TransformerFactory factory = TransformerFactory.newInstance();
		Transformer transformer = factory.newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		OutputStream out = new ByteArrayOutputStream();
		StreamResult streamResult = new StreamResult();
		streamResult.setOutputStream(out);
		transformer.transform(result, streamResult);
		xmlResult = streamResult.getOutputStream().toString();
	    } catch (TransformerException e) {
		e.printStackTrace();
	    }
	    return xmlResult;
    }

}
