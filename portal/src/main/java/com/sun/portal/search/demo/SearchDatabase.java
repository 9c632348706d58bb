package com.sun.portal.search.demo;

import java.io.IOException;
import java.io.Serializable;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * A database of the search server, to which documents are submitted for indexing and from
 * which they are removed: each is a form POST to the server's URL with the fields
 * "database", "op" (submit or delete), "url" and, for submit, "title".
 */
public class SearchDatabase implements Serializable {

    private final URL server;
    private final String database;

    public SearchDatabase(String url, String db) throws IOException {
        server = new URL(url);
        database = db;
    }

    public void submit(String url, String title) throws IOException {
        send("submit", url, title);
    }

    public void delete(String url) throws IOException {
        send("delete", url, null);
    }

    private void send(String op, String url, String title) throws IOException {
        String form = "database=" + URLEncoder.encode(database, "UTF-8") + "&op=" + op
            + "&url=" + URLEncoder.encode(url, "UTF-8")
            + (title == null ? "" : "&title=" + URLEncoder.encode(title, "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) server.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        if (c.getResponseCode() >= 400) {
            throw new IOException("search server answered " + c.getResponseCode());
        }
    }
}
