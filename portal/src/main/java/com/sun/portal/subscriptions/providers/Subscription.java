package com.sun.portal.subscriptions.providers;

/**
 * A user's subscription: its type (subType) and its string (subStr), whose fields the
 * subclass for the type parses.
 */
public abstract class Subscription {

    protected String subStr = null;
    protected String subType = null;

    public Subscription(String subStr) {
        this.subStr = subStr;
    }

    /** Parses the subscription and runs it; its result, null on failure. */
    public abstract Object execute();

    /** The subscription parsed, null on failure. */
    public abstract Object parse();
}
