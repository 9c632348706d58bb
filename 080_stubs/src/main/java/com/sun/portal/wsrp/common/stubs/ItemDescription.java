/*
 * Plain data holder for an item's required name, its localized description and an optional array
 * of extensions. The getters and setters store and return references exactly as given, with no
 * copying and no null checks.
 */
package com.sun.portal.wsrp.common.stubs;

public class ItemDescription {
    protected String itemName;
    protected LocalizedString description;
    /**
     * ItemDescription_LiteralSerializer writes nothing for null here, and it reads back an empty
     * array when no extensions elements are present.
     */
    protected Extension[] extensions;

    public ItemDescription() {
    }
    
    public ItemDescription(String itemName, LocalizedString description, Extension[] extensions) {
        this.itemName = itemName;
        this.description = description;
        this.extensions = extensions;
    }
    
    public String getItemName() {
        return itemName;
    }
    
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    
    public LocalizedString getDescription() {
        return description;
    }
    
    public void setDescription(LocalizedString description) {
        this.description = description;
    }
    
    public Extension[] getExtensions() {
        return extensions;
    }
    
    public void setExtensions(Extension[] extensions) {
        this.extensions = extensions;
    }
}
