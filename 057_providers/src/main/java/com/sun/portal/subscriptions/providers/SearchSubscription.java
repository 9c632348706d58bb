/*
 * Parses a pipe-delimited subscription string into a SearchContext, runs the search, and returns
 * its result stream or null. execute(String) stores the server, then execute() calls parse(),
 * which picks one of three parsers by subscription type. Each parser decodes its fields in a fixed
 * order, fills in defaults, records the values in the shared elements map and builds a scope list
 * for the context. The parsers write the server and database fields on the instance, so a server
 * carried in the string replaces the one passed to execute(String). The inner AdvSrchSubscription
 * class, reached through getAdvQryParam, rewrites a parenthesised boolean query as advanced-search
 * URL parameters.
 */
package com.sun.portal.subscriptions.providers;

import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.search.providers.SearchContext;
import com.sun.portal.search.util.Decoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance holds one category, discussion or saved-search subscription. Parsing writes
 * server, database and elements on the instance, and execute(String) writes server before parsing,
 * so concurrent calls on one instance work on the same state.
 */
public class SearchSubscription extends Subscription {

    /**
     * A handle to a V-Server to search.
     * 
     */
    private String server = null;
    /**
     * Backup VServer in case the user does not have one set.
     * 
     */
    private String defaultServer = null;
    /**
     * For criteria List
     * 
     */
    private ArrayList critera = null;
    /**
     * A hint to what portion of a V-Server to search.
     * 
     */
    private String database = null;
    /**
     * Mark up tags that are used in the mark up operation.
     * 
     */
    private String viewAttributes = null;
    /**
     * A HashMap of the subscriptions elements.
     * 
     */
    private HashMap elements = null;

    /**
     * Static, so it is shared by every instance; setLogger replaces it for all of them, and all
     * logging in this class goes through getLogger.
     */
    private static Logger logger = PortalLogger.getLogger(SearchSubscription.class);

    /**
     * Rating used when the string gives none. In the discussion parser a rating that parses to -1
     * or lower adds no rating clause, so this value means no rating filter there.
     */
    private final String DEFAULT_RATING = "-1";

    /**
     * Creates new <code>SearchSubscription</code>s instance.
     * 
     * @param server this <code>SearchSubscription</code>'s default server
     * @param subString this <code>SearchSubscription</code>'s subscription string
     * @param va this <code>SearchSubscription</code>'s view attributes
     */
    public SearchSubscription(String server, String subString, String va) {
        super(subString);
        this.defaultServer = server;
        this.viewAttributes = va;
        // A new map for each instance; the parsers add to it and getElements hands out this same
        // object.
        this.elements = new HashMap();
        // With no type argument the subscription counts as a saved search, so parse() sends it to
        // parseSavedSrchSub.
        this.subType = "sunPortalSavedSearch";
    }

    /**
     * Creates new <code>SearchSubscription</code>s instance.
     * 
     * @param server this <code>SearchSubscription</code>'s default server
     * @param type this <code>SearchSubscription</code>'s specific type
     * @param subString this <code>SearchSubscription</code>'s subscription string
     * @param va this <code>SearchSubscription</code>'s view attributes
     */
    public SearchSubscription(String server, String type, String subString, String va) {
        super(subString);
        this.defaultServer = server;
        this.subType = type;
        this.viewAttributes = va;
        this.elements = new HashMap();
    }

    /**
     * Creates new <code>SearchSubscription</code>s instance.
     * 
     * @param server this <code>SearchSubscription</code>'s default server
     * @param type this <code>SearchSubscription</code>'s specific type
     * @param subString this <code>SearchSubscription</code>'s subscription string
     * @param va this <code>SearchSubscription</code>'s view attributes
     * @param critera this <code>SearchSubscription</code>'s criteria
     */
    public SearchSubscription(String server, String type, String subString, String va,
            ArrayList critera) {
        super(subString);
        this.defaultServer = server;
        this.subType = type;
        this.viewAttributes = va;
        this.critera = critera;
        this.elements = new HashMap();
    }

    /**
     * Parses and executes a subscription.
     * 
     * @return the search result stream, or null on failure
     */
    public Object execute() {
        SearchContext srchCtx = null;
        try {
            // parse() returns null for an unknown type or a rejected string; the setRDMServer call
            // on that null then throws, and the catch below turns it into a null result after
            // logging.
            srchCtx = (SearchContext)parse();
            // Set after parsing because the parser may have replaced server with a value from the
            // string or with defaultServer; setting it before parse() would miss that value.
            srchCtx.setRDMServer(this.server);
            srchCtx.execute();
            return (Object)srchCtx.getResultStream();
        } catch (Exception e) {
            if (this.getLogger().isLoggable(Level.SEVERE)) {
                this.getLogger().log(Level.SEVERE, "PSCC_CSPP0019", e);
            }
            return (Object)null;
        }
    }

    /**
     * Sets the server and executes a subscription. This method is
     * not Threadsafe.
     * 
     * @param srv an <code>String</code> value
     * @return a <code>Object</code> value
     */
    public Object execute(String srv) {
        try {
            // Stored before parsing. The parser keeps this value unless the subscription string
            // has its own server field, and replaces it with defaultServer when it is null or
            // blank. Example: execute("hostA") on the saved search "q|*" reads only name and
            // scope, so the search runs against hostA.
            this.server = srv;
            return this.execute();
        } catch (NullPointerException npe) {
            if (this.getLogger().isLoggable(Level.SEVERE)) {
                this.getLogger().log(Level.SEVERE, "PSCC_CSPP0019", npe);
            }
            return (Object)null;
        } catch (Exception e) {
            if (this.getLogger().isLoggable(Level.SEVERE)) {
                this.getLogger().log(Level.SEVERE, "PSCC_CSPP0019", e);
            }
            return (Object)null;
        }
    }

    /**
     * Parses a subscription.
     * 
     * @return a <code>SearchContext</code>, null if the parse failed
     */
    public Object parse() {
        SearchContext srchCtx = null;
        // Type names are compared ignoring case, so sunportalsavedsearch is routed the same way as
        // sunPortalSavedSearch.
        if (this.subType.equalsIgnoreCase("sunPortalCategorySubscriptions")) {
            srchCtx = (SearchContext)parseCategorySrchSub();
        } else if (this.subType.equalsIgnoreCase("sunPortalDiscussionSubscriptions")) {
            srchCtx = (SearchContext)parseDiscussionSrchSub();
        } else if (this.subType.equalsIgnoreCase("sunPortalSavedSearch")) {
            srchCtx = (SearchContext)parseSavedSrchSub();
        } else {
            if (this.getLogger().isLoggable(Level.SEVERE)) {
                this.getLogger().log(Level.SEVERE, "PSCC_CSPP0019");
            }
            srchCtx = (SearchContext)null;
        }
        return (Object)srchCtx;
    }

    /**
     * Parses a category search subscription.
     * 
     * @return a <code>SearchContext</code> value, null if parse failed
     */
    public Object parseCategorySrchSub() {
        // All three parsers set up the context the same way before reading any field, so they
        // differ only in their scope list, their database and, here, the category.
        SearchContext srchCtx = new SearchContext();
        srchCtx.setRDMType("rd-request");
        srchCtx.setQueryLanguage("search");
        srchCtx.setViewAttributes(this.viewAttributes);
        srchCtx.setViewHits(-1);
        // Name, target and scope start as null so the checks below can tell that they were
        // missing. Since, rating and status start at "0", DEFAULT_RATING and "on", and keep those
        // values when the string stops earlier.
        String catName = null;
        String catTarget = null;
        String catScope = null;
        String catSince = "0";
        String catRating = DEFAULT_RATING;
        String catStatus = "on";
        try {
            // Fields are read left to right: name, target, scope, since, rating, server, database,
            // status. delimNdx is the next '|' and prevNdx is the start of the current field. A
            // field is read by the first branch only when a '|' follows it, and each value goes
            // through Decoder.urlDecode with UTF-8.
            int delimNdx = this.subStr.indexOf("|");
            int prevNdx = 0;
            if (delimNdx != -1) {
                catName = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            }
            if (delimNdx != -1) {
                catTarget = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                catTarget = "ROOT";
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                catScope = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                catScope = Decoder.urlDecode(this.subStr.substring(prevNdx), "UTF-8");
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                catSince = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                catSince = "0";
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                catRating = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                catRating = DEFAULT_RATING;
                prevNdx = 0;
            }
            // Server and database have no else branch, so they are read only when a '|' follows
            // them. prevNdx then still points at the tail, and "n|t|s|7|3|off" skips both and
            // reads off as the status.
            if (delimNdx != -1) {
                this.server = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            }
            if (delimNdx != -1) {
                this.database = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            }
            if (delimNdx != -1) {
                catStatus = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                catStatus = Decoder.urlDecode(this.subStr.substring(prevNdx), "UTF-8");
                prevNdx = 0;
            }
            // Name and target are required and must contain non-space text. Otherwise the failure
            // is logged under PSCC_CSPP0016 with the type and the raw string, and null is
            // returned. By then server and database may already have been overwritten from the
            // string, but elements is untouched.
            if ((catName == null || catTarget == null) || (catName != null && catName.trim().length() == 0)
                    || (catTarget != null && catTarget.trim().length() == 0)) {
                if (this.getLogger().isLoggable(Level.SEVERE)) {
                    String[] param = { "sunPortalCategorySubscriptions", this.subStr };
                    this.getLogger().log(Level.SEVERE, "PSCC_CSPP0016", param);
                }
                return (SearchContext)null;
            }
            // Missing values are filled in before they are recorded: scope becomes "*", and
            // database becomes "default" when it is absent or blank.
            if (catScope == null) {
                catScope = "*";
            }
            // When the string has no server field, this.server may still hold a value from
            // execute(String) or an earlier parse, so defaultServer is used only when that value
            // is also null or blank.
            if (this.server == null || this.server.trim().length() == 0) {
                this.server = this.defaultServer;
            }
            if (this.database == null || this.database.trim().length() == 0) {
                this.database = "default";
            }
            // The values, with defaults applied, are stored under fixed keys for getElements. The
            // same map is reused by every parse of this instance, so each put overwrites the value
            // from an earlier parse.
            this.elements.put("name", catName);
            this.elements.put("target", catTarget);
            this.elements.put("scope", catScope);
            this.elements.put("since", catSince);
            this.elements.put("rating", catRating);
            this.elements.put("server", this.server);
            this.elements.put("database", this.database);
            this.elements.put("status", catStatus);
            // Each scope entry is a map whose keys "1", "2" and "3" hold a field name, an operator
            // and a value. This single entry has an empty field, the <AND> operator and the scope
            // text.
            ArrayList scopeList = new ArrayList();
            HashMap scopeEntry = new HashMap();
            scopeEntry.put("1", "");
            scopeEntry.put("2", "<AND>");
            scopeEntry.put("3", catScope);
            scopeList.add(scopeEntry);
            srchCtx.setScope(scopeList);
            srchCtx.setCategory(catTarget);
            srchCtx.setSearchAllCategories(false);
            srchCtx.setDatabase(this.database);
        } catch (Exception e) {
            if (this.getLogger().isLoggable(Level.SEVERE)) {
                String[] param = { "sunPortalCategorySubscriptions", this.subStr };
                this.getLogger().log(Level.SEVERE, "PSCC_CSPP0017", param);
            }
            srchCtx = (SearchContext)null;
        }
        return (Object)srchCtx;
    }

    /**
     * Parses a discussion subscription.
     * 
     * @return a <code>SearchContext</code> value, or null if parsing failed
     */
    public Object parseDiscussionSrchSub() {
        // Reads the same field order as the category parser, but with different defaults. Its
        // scope list also carries a last-changed window, a reference-id match on the target and an
        // optional rating floor.
        SearchContext srchCtx = new SearchContext();
        srchCtx.setRDMType("rd-request");
        srchCtx.setQueryLanguage("search");
        srchCtx.setViewAttributes(this.viewAttributes);
        srchCtx.setViewHits(-1);
        String discName = null;
        String discScope = null;
        String discTarget = null;
        String discRating = DEFAULT_RATING;
        String discSince = "0";
        String discStatus = "on";
        try {
            int delimNdx = this.subStr.indexOf("|");
            int prevNdx = 0;
            if (delimNdx != -1) {
                discName = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            }
            if (delimNdx != -1) {
                discTarget = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                discTarget = "";
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                discScope = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                discScope = Decoder.urlDecode(this.subStr.substring(prevNdx), "UTF-8");
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                discSince = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                discSince = "0";
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                discRating = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                discRating = DEFAULT_RATING;
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                this.server = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            }
            if (delimNdx != -1) {
                this.database = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                this.database = "discussion";
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                discStatus = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                discStatus = Decoder.urlDecode(this.subStr.substring(prevNdx), "UTF-8");
                prevNdx = 0;
            }
            if ((discName == null || discTarget == null) || (discName != null && discName.trim().length() == 0)
                    || (discTarget != null && discTarget.trim().length() == 0)) {
                if (this.getLogger().isLoggable(Level.SEVERE)) {
                    String[] param = { "sunPortalDiscussionSubscriptions", this.subStr };
                    this.getLogger().log(Level.SEVERE, "PSCC_CSPP0016", param);
                }
                return (SearchContext)null;
            }
            // Scope falls back to "*" and database to "discussion"; the server fallback works as
            // in the category parser.
            if (discScope == null) {
                discScope = "*";
            }
            if (discRating == null) {
                discRating = DEFAULT_RATING;
            }
            if (this.server == null || this.server.trim().length() == 0) {
                this.server = this.defaultServer;
            }
            if (this.database == null || this.database.trim().length() == 0) {
                this.database = "discussion";
            }
            // Stores the same eight keys as the category parser, so a reader of getElements sees
            // the same keys for both types.
            this.elements.put("name", discName);
            this.elements.put("target", discTarget);
            this.elements.put("scope", discScope);
            this.elements.put("since", discSince);
            this.elements.put("rating", discRating);
            this.elements.put("server", this.server);
            this.elements.put("database", this.database);
            this.elements.put("status", discStatus);
            ArrayList scopeList = new ArrayList();
            HashMap scopeEntry = null;
            // Since "0" adds no date clause. Any other value adds an RD-Last-Changed greater-than
            // clause whose cutoff counts back from now: "1" one day, "7" seven days, "30" one
            // month, "180" six months, "365" one year. Any other value leaves the cutoff at the
            // current date.
            if (!discSince.equals("0")) {
                scopeEntry = new HashMap();
                scopeEntry.put("1", "RD-Last-Changed");
                scopeEntry.put("2", "greater");
                Calendar cal = new GregorianCalendar();
                if (discSince.equals("1")) {
                    cal.add(Calendar.DATE, -1);
                }
                if (discSince.equals("7")) {
                    cal.add(Calendar.DATE, -7);
                }
                if (discSince.equals("30")) {
                    cal.add(Calendar.MONTH, -1);
                }
                if (discSince.equals("180")) {
                    cal.add(Calendar.MONTH, -6);
                }
                if (discSince.equals("365")) {
                    // roll with false lowers only the year field by one and leaves the month and
                    // day as they are.
                    cal.roll(Calendar.YEAR, false);
                }
                // Only the date part is kept in MM/dd/yyyy form; the time of day is dropped from
                // the cutoff.
                DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                String dateStr = dateFormat.format(cal.getTime());
                scopeEntry.put("3", dateStr);
                scopeList.add(scopeEntry);
            }
            // After the optional date clause come the free-text scope clause and then a clause
            // that requires RD-Reference-id to contain the target, so the target filters through
            // the scope, not through a category.
            scopeEntry = new HashMap();
            scopeEntry.put("1", "");
            scopeEntry.put("2", "<AND>");
            scopeEntry.put("3", discScope);
            scopeList.add(scopeEntry);
            scopeEntry = new HashMap();
            scopeEntry.put("1", "RD-Reference-id");
            scopeEntry.put("2", "contain");
            scopeEntry.put("3", discTarget);
            scopeList.add(scopeEntry);
            // A rating that is not an integer counts as -1 and adds no clause. A rating r of 0 or
            // more adds RD-Rating greater than r-1, so "3" gives greater 2, and "0" gives greater
            // -1.
            int rating = -1;
            try {
                rating = new Integer(discRating).intValue();
            } catch (NumberFormatException e) {
                rating = -1;
            }
            if (rating > -1) {
                scopeEntry = new HashMap();
                scopeEntry.put("1", "RD-Rating");
                scopeEntry.put("2", "greater");
                scopeEntry.put("3", Integer.toString(rating - 1));
                scopeList.add(scopeEntry);
            }
            // No category is set on the context here, unlike in the category parser.
            srchCtx.setScope(scopeList);
            srchCtx.setDatabase(this.database);
        } catch (Exception e) {
            if (this.getLogger().isLoggable(Level.SEVERE)) {
                String[] param = { "sunPortalDiscussionSubscriptions", this.subStr };
                this.getLogger().log(Level.SEVERE, "PSCC_CSPP0017", param);
            }
            srchCtx = (SearchContext)null;
        }
        return (Object)srchCtx;
    }

    /**
     * Parses a search subscription.
     * 
     * @return a <code>SearchContext</code> value, or null if a failure 
     * occured
     */
    public Object parseSavedSrchSub() {
        // A saved search has no target. Its fields are name, scope, since, rating, server,
        // database and status, and only the name is required.
        SearchContext srchCtx = new SearchContext();
        srchCtx.setRDMType("rd-request");
        srchCtx.setQueryLanguage("search");
        srchCtx.setViewAttributes(this.viewAttributes);
        srchCtx.setViewHits(-1);
        String savedSearchName = null;
        String savedSearchScope = null;
        String savedSearchSince = "0";
        String savedSearchRating = DEFAULT_RATING;
        String savedSearchStatus = "on";
        try {
            int delimNdx = this.subStr.indexOf("|");
            int prevNdx = 0;
            if (delimNdx != -1) {
                savedSearchName = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            }
            if (delimNdx != -1) {
                savedSearchScope = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                savedSearchScope = Decoder.urlDecode(this.subStr.substring(prevNdx), "UTF-8");
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                savedSearchSince = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                savedSearchSince = Decoder.urlDecode(this.subStr.substring(prevNdx), "UTF-8");
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                savedSearchRating = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                savedSearchRating = DEFAULT_RATING;
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                this.server = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            }
            if (delimNdx != -1) {
                this.database = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                this.database = Decoder.urlDecode(this.subStr.substring(prevNdx), "UTF-8");
                prevNdx = 0;
            }
            if (delimNdx != -1) {
                savedSearchStatus = Decoder.urlDecode(this.subStr.substring(prevNdx, delimNdx), "UTF-8");
                prevNdx = delimNdx + 1;
                delimNdx = this.subStr.indexOf("|", prevNdx);
            } else if (prevNdx != 0) {
                savedSearchStatus = Decoder.urlDecode(this.subStr.substring(prevNdx), "UTF-8");
                prevNdx = 0;
            }
            // Only the name is checked. A missing or blank name is logged under PSCC_CSPP0016 and
            // null is returned.
            if (savedSearchName == null || (savedSearchName != null && savedSearchName.trim().length() == 0)) {
                if (this.getLogger().isLoggable(Level.SEVERE)) {
                    String[] param = { "sunPortalSavedSearch", this.subStr };
                    this.getLogger().log(Level.SEVERE, "PSCC_CSPP0016", param);
                }
                return (SearchContext)null;
            }
            if (savedSearchScope == null) {
                savedSearchScope = "*";
            }
            if (this.server == null || this.server.trim().length() == 0) {
                this.server = this.defaultServer;
            }
            if (this.database == null || this.database.trim().length() == 0) {
                this.database = "default";
            }
            // No target key is stored for a saved search. Entries are never removed from elements,
            // so keys from an earlier parse of this instance stay in the map.
            this.elements.put("name", savedSearchName);
            this.elements.put("scope", savedSearchScope);
            this.elements.put("since", savedSearchSince);
            this.elements.put("rating", savedSearchRating);
            this.elements.put("server", this.server);
            this.elements.put("database", this.database);
            this.elements.put("status", savedSearchStatus);
            ArrayList scopeList = new ArrayList();
            HashMap scopeEntry = new HashMap();
            scopeEntry.put("1", "");
            scopeEntry.put("2", "<AND>");
            scopeEntry.put("3", savedSearchScope);
            scopeList.add(scopeEntry);
            // Since and rating reach only elements. The context gets just the scope clause and the
            // database.
            srchCtx.setScope(scopeList);
            srchCtx.setDatabase(this.database);
        } catch (Exception e) {
            if (this.getLogger().isLoggable(Level.SEVERE)) {
                String[] param = { "sunPortalSavedSearch", this.subStr };
                this.getLogger().log(Level.SEVERE, "PSCC_CSPP0017", param);
            }
            srchCtx = (SearchContext)null;
        }
        return (Object)srchCtx;
    }

    /**
     * Returns the elements of a subscription as <code>HashMap</code>
     * 
     * @return an <code>HashMap</code> value of the <code>HashMap</code>
     */
    public HashMap getElements() {
        // Returns the live map. It stays empty until a parse gets past its required-field check,
        // and then holds that parse's values.
        return this.elements;
    }

    /**
     * Translates a boolean query into URL parameters.
     * 
     * @param subScopeStr a boolean query <code>String</code>
     * @return a URL <code>String</code>
     */
    public String getAdvQryParam(String subScopeStr) {
        // Starts as an empty scope parameter. This is also the result for null or blank input and
        // for any exception raised while parsing, which is swallowed.
        String ret = "&scope=";
        if (subScopeStr == null || subScopeStr.trim().length() == 0) {
            return ret;
        } else {
            try {
                // Builds an inner-class parser over the query. getUrlQryParams gives advanced
                // parameters when the query was recognised, and otherwise "&scope=" followed by
                // the raw query. Example: "(java)" yields &mode=adv&wordsOp=all&wordsVal=java.
                AdvSrchSubscription advSrchSub = new AdvSrchSubscription(subScopeStr);
                advSrchSub.parse();
                ret = advSrchSub.getUrlQryParams();
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * utility main() for testing
     * 
     * @param args a <code>String[]</code>
     * 
     */
    public static void main(String[] args) {
        // Empty constructor arguments are enough here because getAdvQryParam uses no instance
        // field and only creates the inner parser.
        SearchSubscription sub = new SearchSubscription("", "", "");
        if (args.length < 1) {
            sub.usage();
        } else {
            System.out.println("urlQryParams=" + sub.getAdvQryParam(args[0]));
        }
    }

    /**
     * Prints usage information.
     * 
     */
    public void usage() {
        System.err.println("SearchSubscription \"query string\"");
    }

    /**
     * Splits a boolean query of parenthesised clauses joined by <and> or <and> <not> into operator
     * and value pairs for words, excluded words, expiry and modification dates, and the author,
     * title, url and keywords fields. getUrlQryParams reflects a query only after parse() has run;
     * before that adv is false and it returns the raw query as a scope parameter.
     */
    public class AdvSrchSubscription {

        private String queryString;
        /**
         * Field names recognised in a clause, matched case-sensitively by contains before the
         * case-insensitive comparisons that assign author, title, url and keywords.
         */
        private ArrayList fields;
        /**
         * Set true when a clause is taken as a words clause, and forced false when parsing breaks.
         * It decides whether getUrlQryParams emits advanced parameters at all.
         */
        private boolean adv = false;
        private String wordsOp = null;
        private String wordsVal = null;
        private String noWordsOp = null;
        private String noWordsVal = null;
        private String expiresOp = null;
        private String expiresVal = null;
        private String lastModifiedOp = null;
        private String lastModifiedVal = null;
        private String authorOp = null;
        private String authorVal = null;
        private String keywordsOp = null;
        private String keywordsVal = null;
        private String titleOp = null;
        private String titleVal = null;
        private String urlOp = null;
        private String urlVal = null;

        public AdvSrchSubscription(String qryStr) {
            this.setQueryString(qryStr);
            this.fields = new ArrayList();
            this.fields.add("author");
            this.fields.add("title");
            this.fields.add("url");
            this.fields.add("keywords");
            this.fields.add("last-modified");
            this.fields.add("expires");
            this.wordsOp = null;
            // wordsVal and noWordsVal start empty instead of null so clause text can be appended
            // to them. Every other value stays null until a clause sets it, and a null operator
            // keeps its pair out of the URL.
            this.wordsVal = "";
            this.noWordsOp = null;
            this.noWordsVal = "";
            this.expiresOp = null;
            this.expiresVal = null;
            this.lastModifiedOp = null;
            this.lastModifiedVal = null;
            this.authorOp = null;
            this.authorVal = null;
            this.keywordsOp = null;
            this.keywordsVal = null;
            this.titleOp = null;
            this.titleVal = null;
            this.urlOp = null;
            this.urlVal = null;
        }

        public void parse() {
            boolean and = false;
            // andNot records whether the last operator was <and> <not>. It turns an <or> clause
            // into excluded words and a contains match into notcontain.
            boolean andNot = false;
            // broken marks input the parser cannot follow; it ends the loop and forces adv to
            // false. done ends the loop without that penalty.
            boolean broken = false;
            boolean done = false;
            String remaining = this.getQueryString().trim();
            // Each pass consumes either the operator text before the next '(' or one parenthesised
            // clause, so remaining gets shorter every time until it is empty or a flag stops the
            // loop.
            while (!done && !broken && remaining.length() != 0) {
                int lpi = remaining.indexOf('(');
                if (lpi != -1) {
                    if (lpi > 0) {
                        boolean operBroken = false;
                        boolean operDone = false;
                        // The operator text is trimmed and compared ignoring case against <and>
                        // and <and> <not>. The inner spacing must be a single space, so "<and>
                        // <not>" with two spaces does not match.
                        String operStr = remaining.substring(0, lpi).trim();
                        if (operStr.equalsIgnoreCase("<and>")) {
                            and = true;
                            andNot = false;
                        } else if (operStr.equalsIgnoreCase("<and> <not>")) {
                            and = false;
                            andNot = true;
                        } else if (operStr.trim().length() == 0) {
                            and = true;
                            andNot = false;
                            this.wordsVal = (this.wordsVal + " " + remaining);
                            done = true;
                        } else {
                            and = false;
                            andNot = false;
                            this.wordsVal = (this.wordsVal + " " + remaining);
                            operBroken = true;
                            broken = true;
                        }
                        if (!operBroken) {
                            remaining = remaining.substring(lpi);
                        }
                    } else {
                        // rpi is the first ')' after the '(', so nested parentheses are not
                        // paired. A clause needs at least one character between its parentheses.
                        int rpi = remaining.indexOf(')', lpi);
                        if (rpi != -1 && rpi > lpi + 1) {
                            String tupleStr = remaining.substring(lpi + 1, rpi).trim();
                            // A clause wrapped in double quotes is an exact phrase. The quotes are
                            // stripped, and the phrase replaces any words text gathered earlier.
                            if (tupleStr.indexOf('"') == 0 && tupleStr.endsWith("\"")) {
                                this.wordsOp = "exact";
                                this.wordsVal = tupleStr.substring(1, tupleStr.lastIndexOf('"'));
                                this.setAdv(true);
                            } else {
                                // The text before the first space is the field or operator token.
                                // A clause without a space is treated as a bare word further down.
                                int fieldSep = tupleStr.indexOf(" ");
                                if (fieldSep != -1) {
                                    String field = tupleStr.substring(0, fieldSep).trim();

                                    // After <and> <not>, an <or> clause becomes the excluded
                                    // words, keeping the text after <or> with its leading space.
                                    // Otherwise the clause is appended to the words text.
                                    if (field.toLowerCase().startsWith("<or>")) {
                                        if (andNot) {
                                            this.noWordsOp = "not";
                                            this.noWordsVal = tupleStr.substring("<or>".length());
                                        } else {
                                            this.wordsVal = (this.wordsVal + " " + tupleStr);
                                        }
                                    } else {

                                        // A token that starts with '(' marks a nested group, which
                                        // is not parsed. The rest of the query is appended to the
                                        // words and the loop ends.
                                        if (field.startsWith("(")) {
                                            this.wordsVal = (this.wordsVal + " " + remaining);
                                            done = true;
                                        } else {

                                            // A token such as <sor> sets the words operator from
                                            // its inner text, with sor mapped to any, and the rest
                                            // of the clause replaces the words text. Example:
                                            // "(<sor> red blue)" gives wordsOp any and wordsVal
                                            // "red blue".
                                            if (field.startsWith("<")) {
                                                if (field.endsWith(">")) {
                                                    int rOi = field.indexOf(">");
                                                    this.wordsOp = field.substring(1, rOi).toLowerCase();
                                                    if (this.wordsOp.equals("sor")) {
                                                        this.wordsOp = "any";
                                                    } else if (this.wordsOp.equals("passage")) {
                                                        this.wordsOp = "passage";
                                                    }
                                                    if (rOi < tupleStr.length()) {
                                                        this.wordsVal = tupleStr.substring(rOi + 1).trim();
                                                    }
                                                    this.setAdv(true);
                                                } else {
                                                    this.wordsVal = (this.wordsVal + " " + tupleStr);
                                                    broken = true;
                                                }
                                            } else {
                                                if (fieldSep < tupleStr.length()) {
                                                    String opAndValStr = tupleStr.substring(fieldSep);
                                                    // Known field names become field clauses. Any other
                                                    // first word, as in "(foo bar)", keeps the whole
                                                    // clause as words under the all operator.
                                                    if (this.fields.contains(field)) {
                                                        if (field.equals("expires") || field.equals("last-modified")) {
                                                            String dateOp = "";
                                                            String dateVal = "";

                                                            // A date clause needs its operator surrounded by
                                                            // single spaces. The value is everything after that
                                                            // operator, because opAndValStr begins with the
                                                            // space in front of it. Example: "(expires < X)"
                                                            // gives expiresOp less and expiresVal X.
                                                            if (opAndValStr.indexOf(" < ") != -1) {
                                                                dateOp = "less";
                                                                dateVal = opAndValStr.substring(" < ".length());
                                                            } else if (opAndValStr.indexOf(" > ") != -1) {
                                                                dateOp = "greater";
                                                                dateVal = opAndValStr.substring(" > ".length());
                                                            } else if (opAndValStr.indexOf(" = ") != -1) {
                                                                dateOp = "equal";
                                                                dateVal = opAndValStr.substring(" = ".length());
                                                            } else if (opAndValStr.indexOf(" != ") != -1) {
                                                                dateOp = "notequal";
                                                                dateVal = opAndValStr.substring(" != ".length());
                                                            } else {
                                                                broken = true;
                                                            }
                                                            if (!broken) {
                                                                if (field.equals("expires")) {
                                                                    this.expiresOp = dateOp;
                                                                    this.expiresVal = dateVal;
                                                                } else {
                                                                    this.lastModifiedOp = dateOp;
                                                                    this.lastModifiedVal = dateVal;
                                                                }
                                                            }
                                                        } else {
                                                            // The other known fields need a <contains> operator
                                                            // in any case. The value after it is trimmed, an
                                                            // empty value breaks the parse, and a clause without
                                                            // <contains> changes nothing. These clauses do not
                                                            // set adv, so a query made only of them is still
                                                            // sent as a plain scope parameter.
                                                            int ci = tupleStr.toLowerCase().indexOf("<contains>");
                                                            if (ci != -1) {
                                                                String value = tupleStr
                                                                        .substring(ci + "<contains>".length()).trim();
                                                                if (value.length() == 0) {
                                                                    broken = true;
                                                                } else {
                                                                    if (field.equalsIgnoreCase("author")) {
                                                                        this.authorOp = andNot ? "notcontain" : "contain";
                                                                        this.authorVal = value;
                                                                    } else if (field.equalsIgnoreCase("title")) {
                                                                        this.titleOp = andNot ? "notcontain" : "contain";
                                                                        this.titleVal = value;
                                                                    } else if (field.equalsIgnoreCase("url")) {
                                                                        this.urlOp = andNot ? "notcontain" : "contain";
                                                                        this.urlVal = value;
                                                                    } else if (field.equalsIgnoreCase("keywords")) {
                                                                        this.keywordsOp = andNot ? "notcontain"
                                                                                : "contain";
                                                                        this.keywordsVal = value;
                                                                    } else {
                                                                        this.wordsVal = (this.wordsVal + " " + field
                                                                                + " " + "<contains>" + " " + value);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        this.wordsVal = (this.wordsVal + "(" + tupleStr + ")");
                                                        if (this.wordsOp == null) {
                                                            this.wordsOp = "all";
                                                        }
                                                        this.setAdv(true);
                                                    }
                                                } else {
                                                    this.wordsVal = (this.wordsVal + "(" + tupleStr + ")");
                                                    if (wordsOp == null) {
                                                        this.wordsOp = "all";
                                                    }
                                                    this.setAdv(true);
                                                }
                                            }

                                        }
                                    }

                                } else {
                                    // A clause with no space is a bare word. It clears both
                                    // operator flags, is appended with its parentheses, and sets
                                    // the words operator to all if none is set yet.
                                    and = false;
                                    andNot = false;
                                    this.wordsVal = (this.wordsVal + "(" + tupleStr + ")");
                                    if (wordsOp == null) {
                                        this.wordsOp = "all";
                                    }
                                    this.setAdv(true);
                                }
                            }

                        } else {
                            // An unmatched '(' or an empty pair "()" appends the rest of the query
                            // to the words and breaks.
                            this.wordsVal = (this.wordsVal + remaining);
                            broken = true;
                        }
                        // Moves past the clause. When rpi is -1 this leaves remaining unchanged,
                        // but broken has already ended the loop.
                        remaining = remaining.substring(rpi + 1);
                    }
                } else {
                    if (!broken) {
                        // Text with no further '(' is appended to the words as it stands, and the
                        // loop ends.
                        this.wordsVal = (this.wordsVal + remaining);
                    } else {
                        this.wordsVal = this.getQueryString().trim();
                    }
                    done = true;
                }
            }
            // Breaking discards the advanced reading even when earlier clauses set adv, so
            // getUrlQryParams falls back to the raw query.
            if (broken) {
                this.setAdv(false);
            }
        }

        public String getUrlQryParams() {
            if (!this.isAdv()) {
                // Uses the query string as it was given, untrimmed, because parse() trims only its
                // working copy.
                return "&scope=" + this.getQueryString();
            }
            // Parameters follow a fixed order: mode, words, excluded words, expires,
            // last-modified, keywords, title, author, url. Each pair appears only when its
            // operator is non-null, and its value part may be empty.
            StringBuffer sb = new StringBuffer();
            sb.append("&mode=adv");
            if (this.getWordsOp() != null) {
                sb.append("&wordsOp=" + this.getWordsOp());
                sb.append("&wordsVal=");
                String wv = this.getWordsVal();
                if (wv != null) {
                    wv = wv.trim();
                    // One surrounding pair of parentheses is removed from the trimmed words text,
                    // so a single bare-word clause "(java)" is sent as java.
                    if (wv.startsWith("(") && wv.endsWith(")")) {
                        sb.append(wv.substring(1, wv.length() - 1));
                    } else {
                        sb.append(wv);
                    }
                }
            }
            if (this.getNoWordsOp() != null) {
                sb.append("&noWordsOp=" + this.getNoWordsOp());
                sb.append("&noWordsVal=");
                if (this.getNoWordsVal() != null) {
                    sb.append(this.getNoWordsVal());
                }
            }
            if (this.getExpiresOp() != null) {
                sb.append("&expiresOp=" + this.getExpiresOp());
                sb.append("&expiresVal=");
                if (this.getExpiresVal() != null) {
                    sb.append(this.getExpiresVal());
                }
            }
            if (this.getLastModifiedOp() != null) {
                sb.append("&lastModifiedOp=" + this.getLastModifiedOp());
                sb.append("&lastModifiedVal=");
                if (this.getLastModifiedVal() != null) {
                    sb.append(this.getLastModifiedVal());
                }
            }
            if (this.getKeywordsOp() != null) {
                sb.append("&keywordsOp=" + this.getKeywordsOp());
                sb.append("&keywordsVal=");
                if (this.getKeywordsVal() != null) {
                    sb.append(this.getKeywordsVal());
                }
            }
            if (this.getTitleOp() != null) {
                sb.append("&titleOp=" + this.getTitleOp());
                sb.append("&titleVal=");
                if (this.getTitleVal() != null) {
                    sb.append(this.getTitleVal());
                }
            }
            if (this.getAuthorOp() != null) {
                sb.append("&authorOp=" + this.getAuthorOp());
                sb.append("&authorVal=");
                if (this.getAuthorVal() != null) {
                    sb.append(this.getAuthorVal());
                }
            }
            if (this.getUrlOp() != null) {
                sb.append("&urlOp=" + this.getUrlOp());
                sb.append("&urlVal=");
                if (this.getUrlVal() != null) {
                    sb.append(this.getUrlVal());
                }
            }
            return sb.toString();
        }

        /**
         * Get the AuthorOp value.
         * 
         * @return AuthorOp value as a <code>String</code>
         */
        public String getAuthorOp() {
            return this.authorOp;
        }

        /**
         * Set the AuthorOp value.
         * 
         * @param authorOp a <code>String</code> value
         */
        public void setAuthorOp(String authorOp) {
            this.authorOp = authorOp;
        }

        /**
         * Get the AuthorVal value.
         * 
         * @return AuthorVal value as <code>String</code>
         */
        public String getAuthorVal() {
            return this.authorVal;
        }

        /**
         * Set the AuthorVal value.
         * 
         * @param authorVal a <code>String</code> value
         */
        public void setAuthorVal(String authorVal) {
            this.authorVal = authorVal;
        }

        /**
         * Get the ExpiresOp value.
         * 
         * @return ExpiresOp value as a <code>String</code>
         */
        public String getExpiresOp() {
            return this.expiresOp;
        }

        /**
         * Set the ExpiresOp value.
         * 
         * @param expiresOp a <code>String</code> value
         */
        public void setExpiresOp(String expiresOp) {
            this.expiresOp = expiresOp;
        }

        /**
         * Get the ExpiresVal value.
         * 
         * @return ExpiresVal value as a <code>String</code>
         */
        public String getExpiresVal() {
            return this.expiresVal;
        }

        /**
         * Set the ExpiresVal value.
         * 
         * @param expiresVal a <code>String</code> value
         */
        public void setExpiresVal(String expiresVal) {
            this.expiresVal = expiresVal;
        }

        /**
         * Get the KeywordsOp value.
         * 
         * @return KeywordsOp value as a <code>String</code>
         */
        public String getKeywordsOp() {
            return this.keywordsOp;
        }

        /**
         * Set the KeywordsOp value.
         * 
         * @param keywordsOp a <code>String</code> value
         */
        public void setKeywordsOp(String keywordsOp) {
            this.keywordsOp = keywordsOp;
        }

        /**
         * Get the KeywordsVal value.
         * 
         * @return KeywordsVal value as a <code>String</code>
         */
        public String getKeywordsVal() {
            return this.keywordsVal;
        }

        /**
         * Set the KeywordsVal value.
         * 
         * @param keywordsVal a <code>String</code> value
         */
        public void setKeywordsVal(String keywordsVal) {
            this.keywordsVal = keywordsVal;
        }

        /**
         * Get the LastModifiedOp value.
         * 
         * @return LastModifiedOp value as a <code>String</code>
         */
        public String getLastModifiedOp() {
            return this.lastModifiedOp;
        }

        /**
         * Set the LastModifiedOp value.
         * 
         * @param lastModifiedOp a <code>String</code> value
         */
        public void setLastModifiedOp(String lastModifiedOp) {
            this.lastModifiedOp = lastModifiedOp;
        }

        /**
         * Get the LastModifiedVal value.
         * 
         * @return LastModifiedVal value as a <code>String</code>
         */
        public String getLastModifiedVal() {
            return this.lastModifiedVal;
        }

        /**
         * Set the LastModifiedVal value.
         * 
         * @param lastModifiedVal a <code>String</code> value
         */
        public void setLastModifiedVal(String lastModifiedVal) {
            this.lastModifiedVal = lastModifiedVal;
        }

        /**
         * Get the NoWordsOp value.
         * 
         * @return NoWordsOp value as a <code>String</code>
         */
        public String getNoWordsOp() {
            return this.noWordsOp;
        }

        /**
         * Set the NoWordsOp value.
         * 
         * @param noWordsOp a <code>String</code> value
         */
        public void setNoWordsOp(String noWordsOp) {
            this.noWordsOp = noWordsOp;
        }

        /**
         * Get the NoWordsVal value.
         * 
         * @return NoWordsVal value as a <code>String</code>
         */
        public String getNoWordsVal() {
            return this.noWordsVal;
        }

        /**
         * Set the NoWordsVal value.
         * 
         * @param noWordsVal a <code>String</code> value
         */
        public void setNoWordsVal(String noWordsVal) {
            this.noWordsVal = noWordsVal;
        }

        /**
         * Get the QueryString value.
         * 
         * @return QueryString value as a <code>String</code>
         */
        public String getQueryString() {
            return this.queryString;
        }

        /**
         * Set the QueryString value.
         * 
         * @param queryString a <code>String</code> value
         */
        public void setQueryString(String queryString) {
            this.queryString = queryString;
        }

        /**
         * Get the TitleOp value.
         * 
         * @return TitleOp value as a <code>String</code>
         */
        public String getTitleOp() {
            return this.titleOp;
        }

        /**
         * Set the TitleOp value.
         * 
         * @param titleOp a <code>String</code> value
         */
        public void setTitleOp(String titleOp) {
            this.titleOp = titleOp;
        }

        /**
         * Get the TitleVal value.
         * 
         * @return TitleVal value as a <code>String</code>
         */
        public String getTitleVal() {
            return this.titleVal;
        }

        /**
         * Set the TitleVal value.
         * 
         * @param titleVal a <code>String</code> value
         */
        public void setTitleVal(String titleVal) {
            this.titleVal = titleVal;
        }

        /**
         * Get the UrlOp value.
         * 
         * @return UrlOp value as a <code>String</code>
         */
        public String getUrlOp() {
            return this.urlOp;
        }

        /**
         * Set the UrlOp value.
         * 
         * @param urlOp a <code>String</code> value
         */
        public void setUrlOp(String urlOp) {
            this.urlOp = urlOp;
        }

        /**
         * Get the UrlVal value.
         * 
         * @return UrlVal value as a <code>String</code>
         */
        public String getUrlVal() {
            return this.urlVal;
        }

        /**
         * Set the UrlVal value.
         * 
         * @param urlVal a <code>String</code> value
         */
        public void setUrlVal(String urlVal) {
            this.urlVal = urlVal;
        }

        /**
         * Get the WordsOp value.
         * 
         * @return WordsOp value as a <code>String</code>
         */
        public String getWordsOp() {
            return this.wordsOp;
        }

        /**
         * Set the WordsOp value.
         * 
         * @param wordsOp a <code>String</code> value
         */
        public void setWordsOp(String wordsOp) {
            this.wordsOp = wordsOp;
        }

        /**
         * Get the WordsVal value.
         * 
         * @return WordsVal value as a <code>String</code>
         */
        public String getWordsVal() {
            return this.wordsVal;
        }

        /**
         * Set the WordsVal value.
         * 
         * @param wordsVal a <code>String</code> value
         */
        public void setWordsVal(String wordsVal) {
            this.wordsVal = wordsVal;
        }

        /**
         * Get the Adv value.
         * 
         * @return Adv value as a <code>boolean</code>
         */
        public boolean isAdv() {
            return this.adv;
        }

        /**
         * Set the Adv value.
         * 
         * @param adv a <code>boolean</code> value
         */
        public void setAdv(boolean adv) {
            this.adv = adv;
        }

    }

    /**
     * Get the logger object for this object or class.
     * 
     * @return a <code>Logger</code> object
     */
    public Logger getLogger() {
        // Returns the static logger, so a replacement set through setLogger on any instance is
        // seen here.
        return logger;
    }

    /**
     * Set a logger object.
     * 
     * @param logger a <code>Logger</code> object
     */
    public void setLogger(Logger logger) {
        // Assigns the static field, so the new logger takes effect for every instance, including
        // ones already in use.
        SearchSubscription.logger = logger;
    }
}
