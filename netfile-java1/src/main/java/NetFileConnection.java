import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * One request to NetFile's servlet: the table's entries as form fields (UTF-8), POSTed to the
 * address (relative to the applet's code base) with the applet's "nfid" (the user's session) as
 * a header; the answer is read as lines. Headers set between enableSetHeaders and
 * disableSetHeaders go with it too.
 */
class NetFileConnection
{
    private NetFileApplet applet;
    private Hashtable request;
    private String url;
    private Hashtable headers = new Hashtable();
    private boolean setHeaders;

    NetFileConnection(NetFileApplet applet, Hashtable request, String url)
    {
        this.applet = applet;
        this.request = request;
        this.url = url;
    }

    void enableSetHeaders()
    {
        setHeaders = true;
    }

    void disableSetHeaders()
    {
        setHeaders = false;
        headers.clear();
    }

    void setHeader(String name, String value)
    {
        if (setHeaders) {
            headers.put(name, value);
        }
    }

    /** Sends the request; a refused one fails with an IOException whose message starts "ERROR:". */
    BufferedReader sendRequest() throws IOException
    {
        StringBuffer form = new StringBuffer();
        for (Enumeration e = request.keys(); e.hasMoreElements();) {
            Object name = e.nextElement();
            form.append(form.length() == 0 ? "" : "&").append(NetFileURLEncoder.encode(name.toString(), "UTF-8", '%'))
                .append('=').append(NetFileURLEncoder.encode(request.get(name).toString(), "UTF-8", '%'));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(applet.getCodeBase(), url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        conn.setRequestProperty("nfid", String.valueOf(applet.getParameter("nfid")));
        for (Enumeration e = headers.keys(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            conn.setRequestProperty(name, (String) headers.get(name));
        }
        OutputStream out = conn.getOutputStream();
        out.write(form.toString().getBytes("ISO-8859-1"));
        out.close();
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("ERROR: " + conn.getResponseCode() + " " + conn.getResponseMessage());
        }
        return new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
    }
}
