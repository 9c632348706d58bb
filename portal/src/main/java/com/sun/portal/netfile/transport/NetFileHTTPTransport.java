/*
 * Each instance handles one request and response exchange, because the connection and both object
 * streams are held in fields. Each step uses what the previous step stored, so calling out of
 * order leaves a field null. Request and response travel as Java serialized objects over the same
 * URLConnection.
 */
package com.sun.portal.netfile.transport;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Carries one NetFileRequest to NetFileServlet over HTTP POST and reads its NetFileResponse, both
 * as serialized objects. The calls go in this order: createConnection, connectToServer,
 * createOutputStream, sendRequest, createInputStream, receiveResponse, closeConnection.
 */
public class NetFileHTTPTransport {

    private URLConnection connection;
    private ObjectOutputStream out;
    private ObjectInputStream in;

    public URLConnection createConnection(URL url) throws IOException {
        connection = url.openConnection();
        // Output must be enabled before connecting; for an HTTP URL this makes the connection send
        // a POST body carrying the serialized request.
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setAllowUserInteraction(false);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        return connection;
    }

    public void connectToServer(URLConnection urlConn) throws IOException {
        connection = urlConn;
        connection.connect();
    }

    public void createOutputStream() throws IOException {
        out = new ObjectOutputStream(connection.getOutputStream());
    }

    public void sendRequest(NetFileRequest request) throws IOException {
        // Closing after the flush ends the request body before the reply is read.
        out.writeObject(request);
        out.flush();
        out.close();
    }

    /**
     * The ObjectInputStream constructor reads the stream header, so this call blocks until the
     * server starts its reply.
     */
    public void createInputStream() throws IOException {
        in = new ObjectInputStream(connection.getInputStream());
    }

    public NetFileResponse receiveResponse() throws IOException, ClassNotFoundException {
        return deserializeFromStream();
    }

    /**
     * Throws ClassCastException if the server sends an object of any other type.
     */
    public NetFileResponse deserializeFromStream() throws IOException, ClassNotFoundException {
        return (NetFileResponse) in.readObject();
    }

    /**
     * Only the input side needs closing here, because sendRequest already closed the output
     * stream.
     */
    public void closeConnection() throws IOException {
        if (in != null) {
            in.close();
        }
    }
}
