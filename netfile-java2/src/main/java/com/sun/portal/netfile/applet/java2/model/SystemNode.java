package com.sun.portal.netfile.applet.java2.model;

/**
 * A host the user reaches through NetFile, of type FTP, WIN (or NT), NFS or NETWARE, with the
 * user's account there and the character set of its file names. A host that the administrator
 * denies stays in the tree but is not allowed.
 */
public class SystemNode extends NetFileNode {

    private String type;
    private String domain;
    private String userName;
    private String password;
    private String charSet;
    private boolean allowed = true;

    public SystemNode(String name, String type, String domain, String userName, String password,
            String charSet) {
        super(name);
        this.type = type;
        this.domain = domain;
        this.userName = userName;
        this.password = password;
        this.charSet = charSet;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCharSet() {
        return charSet;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public boolean isAllowedSystemNode() {
        return allowed;
    }

    public void setAllowedSystemNode(boolean allowed) {
        this.allowed = allowed;
    }
}
