/*
 * Holds one portlet's description as a plain mutable bean. It carries a handle, the markup types,
 * localized titles, description, display name and keywords, user category and profile item names,
 * several optional Boolean flags, and extensions. Values are reached through paired getters and
 * setters and a full constructor, none of which validate or copy anything. The Boolean wrappers
 * can hold null as well as true and false, so a flag that was never set can be told apart from an
 * explicit false.
 */
package com.sun.portal.wsrp.common.stubs;

public class PortletDescription  {
    
    /**
     * Protected fields can be read and written directly by subclasses and by code in this package,
     * without going through the setters.
     */
    protected String portletHandle;
    protected MarkupType[] markupTypes;
    protected String groupID;
    protected LocalizedString description;
    protected LocalizedString shortTitle;
    protected LocalizedString title;
    protected LocalizedString displayName;
    protected LocalizedString[] keywords;
    protected String[] userCategories;
    protected String[] userProfileItems;
    /**
     * Each flag is null, not false, when the object is built with the no-argument constructor.
     */
    protected Boolean usesMethodGet;
    protected Boolean defaultMarkupSecure;
    protected Boolean onlySecure;
    protected Boolean userContextStoredInSession;
    protected Boolean templatesStoredInSession;
    protected Boolean hasUserSpecificState;
    protected Boolean doesUrlTemplateProcessing;
    protected Extension[] extensions;
    
    /**
     * Leaves every field null. The arrays stay null rather than empty until a setter fills them.
     */
    public PortletDescription() { }
    
    /**
     * Stores each argument as given, so the arrays are shared with the caller and later changes to
     * their elements show through the getters.
     */
    public PortletDescription(String portletHandle, MarkupType[] markupTypes, String groupID, LocalizedString description, LocalizedString shortTitle, LocalizedString title, LocalizedString displayName, LocalizedString[] keywords, String[] userCategories, String[] userProfileItems, Boolean usesMethodGet, Boolean defaultMarkupSecure, Boolean onlySecure, Boolean userContextStoredInSession, Boolean templatesStoredInSession, Boolean hasUserSpecificState, Boolean doesUrlTemplateProcessing, Extension[] extensions) {
        this.portletHandle = portletHandle;
        this.markupTypes = markupTypes;
        this.groupID = groupID;
        this.description = description;
        this.shortTitle = shortTitle;
        this.title = title;
        this.displayName = displayName;
        this.keywords = keywords;
        this.userCategories = userCategories;
        this.userProfileItems = userProfileItems;
        this.usesMethodGet = usesMethodGet;
        this.defaultMarkupSecure = defaultMarkupSecure;
        this.onlySecure = onlySecure;
        this.userContextStoredInSession = userContextStoredInSession;
        this.templatesStoredInSession = templatesStoredInSession;
        this.hasUserSpecificState = hasUserSpecificState;
        this.doesUrlTemplateProcessing = doesUrlTemplateProcessing;
        this.extensions = extensions;
    }
    
    public String getPortletHandle() {
        return portletHandle;
    }
    
    public void setPortletHandle(String portletHandle) {
        this.portletHandle = portletHandle;
    }
    
    /**
     * Returns the stored array itself, so writing into it changes this description.
     */
    public MarkupType[] getMarkupTypes() {
        return markupTypes;
    }
    
    public void setMarkupTypes(MarkupType[] markupTypes) {
        this.markupTypes = markupTypes;
    }
    
    public String getGroupID() {
        return groupID;
    }
    
    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
    
    public LocalizedString getDescription() {
        return description;
    }
    
    public void setDescription(LocalizedString description) {
        this.description = description;
    }
    
    public LocalizedString getShortTitle() {
        return shortTitle;
    }
    
    public void setShortTitle(LocalizedString shortTitle) {
        this.shortTitle = shortTitle;
    }
    
    public LocalizedString getTitle() {
        return title;
    }
    
    public void setTitle(LocalizedString title) {
        this.title = title;
    }
    
    public LocalizedString getDisplayName() {
        return displayName;
    }
    
    public void setDisplayName(LocalizedString displayName) {
        this.displayName = displayName;
    }
    
    /**
     * Hands out the same array reference the setter or constructor stored.
     */
    public LocalizedString[] getKeywords() {
        return keywords;
    }
    
    public void setKeywords(LocalizedString[] keywords) {
        this.keywords = keywords;
    }
    
    public String[] getUserCategories() {
        return userCategories;
    }
    
    public void setUserCategories(String[] userCategories) {
        this.userCategories = userCategories;
    }
    
    public String[] getUserProfileItems() {
        return userProfileItems;
    }
    
    public void setUserProfileItems(String[] userProfileItems) {
        this.userProfileItems = userProfileItems;
    }
    
    public Boolean getUsesMethodGet() {
        return usesMethodGet;
    }
    
    public void setUsesMethodGet(Boolean usesMethodGet) {
        this.usesMethodGet = usesMethodGet;
    }
    
    public Boolean getDefaultMarkupSecure() {
        return defaultMarkupSecure;
    }
    
    public void setDefaultMarkupSecure(Boolean defaultMarkupSecure) {
        this.defaultMarkupSecure = defaultMarkupSecure;
    }
    
    public Boolean getOnlySecure() {
        return onlySecure;
    }
    
    public void setOnlySecure(Boolean onlySecure) {
        this.onlySecure = onlySecure;
    }
    
    public Boolean getUserContextStoredInSession() {
        return userContextStoredInSession;
    }
    
    public void setUserContextStoredInSession(Boolean userContextStoredInSession) {
        this.userContextStoredInSession = userContextStoredInSession;
    }
    
    public Boolean getTemplatesStoredInSession() {
        return templatesStoredInSession;
    }
    
    public void setTemplatesStoredInSession(Boolean templatesStoredInSession) {
        this.templatesStoredInSession = templatesStoredInSession;
    }
    
    public Boolean getHasUserSpecificState() {
        return hasUserSpecificState;
    }
    
    public void setHasUserSpecificState(Boolean hasUserSpecificState) {
        this.hasUserSpecificState = hasUserSpecificState;
    }
    
    public Boolean getDoesUrlTemplateProcessing() {
        return doesUrlTemplateProcessing;
    }
    
    public void setDoesUrlTemplateProcessing(Boolean doesUrlTemplateProcessing) {
        this.doesUrlTemplateProcessing = doesUrlTemplateProcessing;
    }
    
    public Extension[] getExtensions() {
        return extensions;
    }
    
    /**
     * Accepts null as given; nothing here replaces it with an empty array.
     */
    public void setExtensions(Extension[] extensions) {
        this.extensions = extensions;
    }
    
}
