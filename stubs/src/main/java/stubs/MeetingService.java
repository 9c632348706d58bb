// Stands in for the Elluminate Live server's SOAP web service (webservice.event), which can't be had:
// answers the commands ElluminatePortlet sends (login, getUser, listUserMeetingsByDate, getMeeting,
// getServerParameters, updateServerParameters, createMeeting, setParticipantList, deleteMeeting) from
// users and meetings read from an XML data file, kept in memory.
package stubs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Loads the user and meeting elements of the data file into two maps keyed by their id attribute,
 * and numbers new meetings from one past the highest meeting id read (1 when there are none). Each
 * request to /webservice.event is parsed as namespace-aware XML. The BasicAuth Name and Password
 * must match a user's name and password attributes before the request element's children become a
 * name-to-text argument map for command. That method is synchronized, so concurrent requests
 * change the maps one at a time. Replies are hand-built XML inside a SOAP envelope, and any
 * exception becomes a status 500 fault carrying its message. Changes stay in the maps and their
 * elements, and the file is never written back. start must run before stop.
 */
public class MeetingService {

    private final Map<String, Element> users = new LinkedHashMap<String, Element>();
    private final Map<String, Element> meetings = new LinkedHashMap<String, Element>();
    private final Document data;
    private long nextMeetingId = 1;
    private HttpServer server;

    /** Reads the users and meetings of the data file. */
    public MeetingService(File data) throws Exception {
        this.data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data);
        Element root = this.data.getDocumentElement();
        for (Element user : children(root, "user")) {
            users.put(user.getAttribute("id"), user);
        }
        for (Element meeting : children(root, "meeting")) {
            meetings.put(meeting.getAttribute("id"), meeting);
            nextMeetingId = Math.max(nextMeetingId, Long.parseLong(meeting.getAttribute("id")) + 1);
        }
    }

    /** Serves POST /webservice.event on the port of localhost (0: a free one); returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/webservice.event", exchange -> answer(exchange));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Element envelope = parse(exchange);
            Element auth = first(envelope, "BasicAuth");
            Element user = userNamed(text(auth, "Name"));
            if (user == null || !user.getAttribute("password").equals(text(auth, "Password"))) {
                throw new IllegalArgumentException("Authentication failed");
            }
            Map<String, String> args = new HashMap<String, String>();
            for (Element arg : children(first(envelope, "request"), null)) {
                args.put(arg.getLocalName(), arg.getTextContent());
            }
            body = "<m:requestResponse xmlns:m=\"http://www.soapware.org/\"><Results>" + command(args)
                + "</Results></m:requestResponse>";
        } catch (Exception e) {
            status = 500;
            body = "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>"
                + escape(String.valueOf(e.getMessage())) + "</faultstring></SOAP-ENV:Fault>";
        }
        send(exchange, status, body);
    }

    private synchronized String command(Map<String, String> args) {
        String command = args.get("command");
        if ("login".equals(command)) {
            Element user = userNamed(args.get("username"));
            if (user == null || !user.getAttribute("password").equals(args.get("password"))) {
                throw new IllegalArgumentException("Unknown user or wrong password");
            }
            return userAdapter(user);
        } else if ("getUser".equals(command)) {
            Element user = args.containsKey("userId") ? users.get(args.get("userId")) : userNamed(args.get("userName"));
            if (user == null) {
                throw new IllegalArgumentException("No such user");
            }
            return userAdapter(user);
        } else if ("listUserMeetingsByDate".equals(command)) {
            String userId = args.get("userId");
            StringBuilder entries = new StringBuilder();
            for (Element meeting : meetings.values()) {
                boolean attends = meeting.getAttribute("facilitator").equals(userId)
                    || (";" + meeting.getAttribute("users")).contains(";" + userId + "=");
                boolean inRange = !args.containsKey("startDate")
                    || (Long.parseLong(meeting.getAttribute("end")) >= Long.parseLong(args.get("startDate"))
                        && Long.parseLong(meeting.getAttribute("start")) <= Long.parseLong(args.get("endDate")));
                if (attends && inRange) {
                    entries.append("<Entry>").append(meetingAdapter(meeting)).append("</Entry>");
                }
            }
            return "<Collection>" + entries + "</Collection>";
        } else if ("getMeeting".equals(command) || "deleteMeeting".equals(command)) {
            Element meeting = meeting(args);
            if ("deleteMeeting".equals(command)) {
                meetings.remove(meeting.getAttribute("id"));
            }
            return meetingAdapter(meeting);
        } else if ("getServerParameters".equals(command) || "updateServerParameters".equals(command)) {
            Element meeting = meeting(args);
            if (args.containsKey("boundary")) {
                meeting.setAttribute("boundary", args.get("boundary"));
            }
            return "<ServerParameters><BoundaryMinutes>" + meeting.getAttribute("boundary")
                + "</BoundaryMinutes></ServerParameters>";
        } else if ("setParticipantList".equals(command)) {
            Element meeting = meeting(args);
            meeting.setAttribute("users", args.get("users"));
            return meetingAdapter(meeting);
        } else if ("createMeeting".equals(command)) {
            Element meeting = data.createElement("meeting");
            meeting.setAttribute("id", String.valueOf(nextMeetingId++));
            meeting.setAttribute("name", args.get("name"));
            meeting.setAttribute("facilitator", args.get("facilitator"));
            meeting.setAttribute("private", args.get("private"));
            meeting.setAttribute("start", args.get("start"));
            meeting.setAttribute("end", args.get("end"));
            meeting.setAttribute("users", "");
            meetings.put(meeting.getAttribute("id"), meeting);
            return "<Collection><Entry>" + meetingAdapter(meeting) + "</Entry></Collection>";
        }
        throw new IllegalArgumentException("Unknown command " + command);
    }

    private Element meeting(Map<String, String> args) {
        Element meeting = meetings.get(args.get("meetingId"));
        if (meeting == null) {
            throw new IllegalArgumentException("No such meeting");
        }
        return meeting;
    }

    private Element userNamed(String name) {
        for (Element user : users.values()) {
            if (user.getAttribute("name").equals(name)) {
                return user;
            }
        }
        return null;
    }

    private static String userAdapter(Element user) {
        return "<UserAdapter><Id>" + user.getAttribute("id") + "</Id><LoginName>" + escape(user.getAttribute("name"))
            + "</LoginName><FirstName>" + escape(user.getAttribute("first")) + "</FirstName><LastName>"
            + escape(user.getAttribute("last")) + "</LastName><Role><RoleAdapter><RoleId>" + user.getAttribute("role")
            + "</RoleId></RoleAdapter></Role></UserAdapter>";
    }

    private static String meetingAdapter(Element meeting) {
        return "<MeetingAdapter><Id>" + meeting.getAttribute("id") + "</Id><FacilitatorId>"
            + meeting.getAttribute("facilitator") + "</FacilitatorId><PrivateMeeting>" + meeting.getAttribute("private")
            + "</PrivateMeeting><Name>" + escape(meeting.getAttribute("name")) + "</Name><Start>"
            + meeting.getAttribute("start") + "</Start><End>" + meeting.getAttribute("end") + "</End></MeetingAdapter>";
    }

    private static Element parse(HttpExchange exchange) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = ("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>"
            + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Element first(Element parent, String localName) {
        NodeList list = parent.getElementsByTagNameNS("*", localName);
        if (list.getLength() == 0) {
            throw new IllegalArgumentException("No " + localName + " element");
        }
        return (Element) list.item(0);
    }

    private static String text(Element parent, String localName) {
        return first(parent, localName).getTextContent();
    }

    /** The child elements of parent, all or those with the local name. */
    private static List<Element> children(Element parent, String localName) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getNodeName()))) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Arguments: the port and the data file. */
    public static void main(String[] args) throws Exception {
        int port = new MeetingService(new File(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("Meeting service stand-in on http://localhost:" + port + "/webservice.event");
    }
}
