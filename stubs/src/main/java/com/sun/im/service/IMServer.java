/*
 * Stand-in for the IM server that the IM client API talks to: one server kept in memory, loaded
 * from one data file, with its address, its users (password, presence status, contact folders),
 * its conferences and the invitations delivered to its users.
 *
 * Data file: the system property "com.sun.im.service.data.file" gives its path (when no such file
 * exists, the name is tried as a class-path resource; unset, the class-path resource
 * "im-server.xml" is used). Format:
 *   <imserver address="HOST:PORT">
 *     <user id="alice" password="..." status="AVAILABLE">
 *       <folder name="Team"><contact id="bob" name="Bob Brown"/></folder>
 *     </user>
 *   </imserver>
 * A status of OFFLINE means the user's client is not signed in (basic presence closed); any other
 * status is shown as it is (basic presence open). A user signs in with the password, or with the
 * id of an identity-server token of the directory user of that uid.
 */
package com.sun.im.service;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOTokenManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class IMServer {

    static final String FILE_PROPERTY = "com.sun.im.service.data.file";

    private static IMServer instance;

    private String address;
    private final Map users = new HashMap();
    private int conferences = 0;

    static synchronized IMServer getInstance() throws CollaborationException {
        if (instance == null) {
            instance = new IMServer(System.getProperty(FILE_PROPERTY, "im-server.xml"));
        }
        return instance;
    }

    private IMServer(String name) throws CollaborationException {
        try {
            InputStream in = new File(name).isFile() ? new FileInputStream(name)
                : IMServer.class.getClassLoader().getResourceAsStream(name);
            if (in == null) {
                throw new CollaborationException("no IM server data at " + name);
            }
            Element root;
            try {
                root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getDocumentElement();
            } finally {
                in.close();
            }
            address = root.getAttribute("address");
            NodeList us = root.getElementsByTagName("user");
            for (int i = 0; i < us.getLength(); i++) {
                Element u = (Element) us.item(i);
                List folders = new ArrayList();
                NodeList fs = u.getElementsByTagName("folder");
                for (int j = 0; j < fs.getLength(); j++) {
                    Element f = (Element) fs.item(j);
                    List contacts = new ArrayList();
                    NodeList cs = f.getElementsByTagName("contact");
                    for (int k = 0; k < cs.getLength(); k++) {
                        Element c = (Element) cs.item(k);
                        contacts.add(new PersonalContact(c.getAttribute("id"), c.getAttribute("name")));
                    }
                    folders.add(new PersonalStoreFolder(f.getAttribute("name"), contacts));
                }
                users.put(u.getAttribute("id"),
                    new User(u.getAttribute("password"), u.getAttribute("status"), folders));
            }
        } catch (CollaborationException e) {
            throw e;
        } catch (Exception e) {
            throw new CollaborationException("can't read the IM server data " + name + ": " + e);
        }
    }

    /** A session of the user at the server of that address. */
    CollaborationSession login(String server, String uid, String password)
        throws CollaborationException {
        if (!address.equals(server)) {
            throw new CollaborationException("can't reach the IM server " + server);
        }
        User user = (User) users.get(uid);
        if (user == null || password == null
            || !(user.password.length() > 0 && password.equals(user.password))
                && !uid.equals(tokenUser(password))) {
            throw new CollaborationException("sign-in to the IM server failed for " + uid);
        }
        return new CollaborationSession(this, uid);
    }

    /** The uid of the directory user whose token has that id; null when none. */
    private static String tokenUser(String tokenId) {
        try {
            String dn = SSOTokenManager.getInstance().createSSOToken(tokenId).getPrincipal().getName();
            return dn.toLowerCase().startsWith("uid=") ? dn.substring(4).split(",")[0] : null;
        } catch (SSOException e) {
            return null;
        }
    }

    /** The user's presence as a presence document. */
    String presence(String uid) throws CollaborationException {
        String status = status(uid);
        return "<presence entity=\"im:" + uid + "\"><tuple id=\"" + uid + "\"><status><basic>"
            + ("OFFLINE".equals(status) ? "closed" : "open") + "</basic></status><note>" + status
            + "</note></tuple></presence>";
    }

    private User user(String uid) throws CollaborationException {
        User user = (User) users.get(uid);
        if (user == null) {
            throw new CollaborationException("no IM user " + uid);
        }
        return user;
    }

    private String status(String uid) throws CollaborationException {
        return user(uid).status;
    }

    List folders(String uid) throws CollaborationException {
        return new ArrayList(user(uid).folders);
    }

    synchronized String newConferenceId() {
        return "conference" + (++conferences) + "@" + address;
    }

    /** Delivers the invitation to each recipient, who must be signed in. */
    synchronized void invite(Message message) throws CollaborationException {
        for (Iterator i = message.recipients.iterator(); i.hasNext(); ) {
            String uid = (String) i.next();
            if ("OFFLINE".equals(status(uid))) {
                throw new CollaborationException(uid + " is not online");
            }
        }
        for (Iterator i = message.recipients.iterator(); i.hasNext(); ) {
            user((String) i.next()).invitations.add(message);
        }
    }

    private static class User {
        final String password;
        final String status;
        final List folders;
        final List invitations = new ArrayList();

        User(String password, String status, List folders) {
            this.password = password;
            this.status = status;
            this.folders = folders;
        }
    }
}
