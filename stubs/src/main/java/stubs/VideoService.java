// Stands in for the video site's REST API (http://www.youtube.com/api2_rest), which is retired:
// a small HTTP server that the portal reaches as its HTTP proxy (system properties http.proxyHost and
// http.proxyPort), answering the methods youtube.users.get_profile and
// youtube.users.list_favorite_videos from the profiles and favourites of an XML data file.
package stubs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class VideoService {

    /**
     * Each favourite video is written with only these four fields, fewer than the real service
     * returned for a video.
     */
    private static final String[] VIDEO_FIELDS = { "id", "title", "thumbnail_url", "url" };

    private final Map<String, Element> users = new HashMap<String, Element>();
    private HttpServer server;

    public VideoService(File data) throws Exception {
        NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data)
            .getElementsByTagName("user");
        for (int i = 0; i < list.getLength(); i++) {
            Element user = (Element) list.item(i);
            users.put(user.getAttribute("id"), user);
        }
    }

    /** Serves /api2_rest on the port of localhost (0: a free one); returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api2_rest", exchange -> answer(exchange));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Element user = users.get(query.get("user"));
        String method = query.get("method");
        StringBuilder body = new StringBuilder();
        // Any non-empty developer ID is accepted here, whereas the real service also rejected
        // developer IDs it had not issued.
        if (query.get("dev_id") == null || query.get("dev_id").length() == 0) {
            fail(body, "3", "Missing developer ID");
        } else if (user == null) {
            fail(body, "101", "No user was found with the specified user ID");
        } else if ("youtube.users.get_profile".equals(method)) {
            body.append("<ut_response status=\"ok\"><user_profile>");
            NamedNodeMap fields = user.getAttributes();
            for (int i = 0; i < fields.getLength(); i++) {
                Node field = fields.item(i);
                if (!field.getNodeName().equals("id")) {
                    element(body, field.getNodeName(), field.getNodeValue());
                }
            }
            body.append("</user_profile></ut_response>");
        } else if ("youtube.users.list_favorite_videos".equals(method)) {
            body.append("<ut_response status=\"ok\"><video_list>");
            NodeList videos = user.getElementsByTagName("video");
            for (int i = 0; i < videos.getLength(); i++) {
                body.append("<video>");
                for (String field : VIDEO_FIELDS) {
                    element(body, field, ((Element) videos.item(i)).getAttribute(field));
                }
                body.append("</video>");
            }
            body.append("</video_list></ut_response>");
        } else {
            fail(body, "4", "Unknown method " + method);
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void fail(StringBuilder body, String code, String description) {
        body.append("<ut_response status=\"fail\"><error><code>").append(code).append("</code>");
        element(body, "description", description);
        body.append("</error></ut_response>");
    }

    private static void element(StringBuilder body, String name, String value) {
        body.append('<').append(name).append('>')
            .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
            .append("</").append(name).append('>');
    }

    /** Arguments: the port and the data file. */
    public static void main(String[] args) throws Exception {
        int port = new VideoService(new File(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("Video service stand-in on port " + port
            + " (start the portal with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=" + port + ")");
    }
}
