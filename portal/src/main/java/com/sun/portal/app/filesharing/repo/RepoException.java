package com.sun.portal.app.filesharing.repo;

/**
 * A refused or failed repository operation. Its id names the message the user is shown
 * (bundle key "repository.ID").
 */
public class RepoException extends Exception {

    private final String id;

    public RepoException(String id, String msg) {
        super(msg);
        this.id = id;
    }

    public RepoException(String id, String msg, Throwable cause) {
        super(msg, cause);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
