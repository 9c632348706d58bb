/*
 * Adapts a RepoItem to the chooser's ResourceItem interface, with a key, label and disabled flag
 * fixed at construction; the setters ignore their arguments. Equality and hash codes come from the
 * wrapped RepoItem, and a directory counts as a container.
 */
package com.sun.portal.app.filesharing.faces;

import com.sun.portal.app.filesharing.repo.RepoItem;
import com.sun.web.ui.model.ResourceItem;

import java.io.Serializable;

public class RepositoryFCItem implements ResourceItem, Serializable {

    private String          _key;
    private String          _label;
    private RepoItem        _repoItem;
    private boolean         _disabled;
    
    public RepositoryFCItem(String key, String label, RepoItem value, boolean disabled) {
        _key        = key;
        _label      = label;
        _repoItem   = value;
        _disabled   = disabled;
    }

    /**
     * Returns the key, so string conversion, as in FolderBean's log lines, shows the key rather
     * than the label.
     */
    public String toString() {
        return _key;
    }
    
    public RepoItem getRepoItem() {
        return _repoItem;
    }

    public Object getItemValue() {
        return _repoItem;
    }

    public String getItemKey() {
        return _key;
    }

    public void setItemKey(String key) {
        //ignore
    }

    public String getItemLabel() {
        return _label;
    }

    public void setItemLabel(String label) {
        //ignore
    }

    public boolean isItemDisabled() {
        return _disabled;
    }

    public void setItemDisabled(boolean disabled) {
        //ignore
    }
    
    public boolean isContainerItem() {
        return (_repoItem != null ? _repoItem.isDirectory() : false);
    }

    /**
     * Compares the wrapped values, so items with equal RepoItems match whatever their keys or
     * labels. A null RepoItem makes this throw NullPointerException.
     */
    public boolean equals(Object object) {
        if (!(object instanceof ResourceItem)) {
            return false;
        }
        ResourceItem resourceItem = (ResourceItem)object;
        return getItemValue().equals(resourceItem.getItemValue());
    }

    public int hashCode() {
        return getItemValue().hashCode();
    }

}
