package com.sun.portal.providers;

import java.net.URL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A provider gives a channel of the desktop its content and its edit page. The desktop creates
 * one for the channel named in the display profile, calls init with the channel's name, then
 * getContent, or getEdit to show the edit form and processEdit when the form comes back.
 * processEdit answers the URL to go to next, or null to go back to the channel.
 */
public interface Provider {

    /** The channel's edit page is part of a page the desktop makes around it. */
    public static final int EDIT_SUBSET = 1;

    /** The channel's edit page is a whole page. */
    public static final int EDIT_COMPLETE = 2;

    public void init(String name, HttpServletRequest req) throws ProviderException;

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException;

    public StringBuffer getEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException;

    public URL processEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException;

    public boolean isEditable() throws ProviderException;

    public boolean isPresentable(HttpServletRequest req);

    public int getEditType() throws UnknownEditTypeException;

    public String getTitle() throws ProviderException;

    public String getDescription() throws ProviderException;

    public URL getHelp(HttpServletRequest req) throws ProviderException;

    public String getName();
}
