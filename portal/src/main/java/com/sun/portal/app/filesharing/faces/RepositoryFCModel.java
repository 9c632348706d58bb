package com.sun.portal.app.filesharing.faces;

import com.sun.portal.app.filesharing.repo.RepoException;
import com.sun.portal.app.filesharing.repo.RepoItem;
import com.sun.portal.app.filesharing.repo.Repository;
import com.sun.web.ui.model.ResourceItem;
import com.sun.web.ui.model.ResourceModel;

import java.io.Serializable;

/**
 * The file chooser's view of a community's repository: the items of the current folder that
 * match the filter, each keyed by its path and labelled by its name (a folder's name ends in
 * the separator). A repository error is shown as the folder bean's alert.
 */
public class RepositoryFCModel implements ResourceModel, Serializable {

    private final Repository _repository;
    private final String _communityId;
    private final String _user;
    private final FolderBean _bean;
    private String _currentDir = RepoItem.ROOT.getPath();
    private String _filter = "";

    public RepositoryFCModel(Repository repository, String communityId, String user, FolderBean bean) {
        _repository = repository;
        _communityId = communityId;
        _user = user;
        _bean = bean;
    }

    public String getCurrentDir() {
        return _currentDir;
    }

    /** Opens the folder of that path, when it is one. */
    public void setCurrentDir(String dir) {
        try {
            RepoItem folder = _repository.getItemInfo(new RepoItem(dir, _user));
            if (folder.isDirectory()) {
                _currentDir = folder.getPath();
            }
        } catch (RepoException rex) {
            _bean.setAlert(_bean.getLocalizedErrorMessage("repository", rex.getId()));
        }
    }

    public String getFilterValue() {
        return _filter;
    }

    public void setFilterValue(String filter) {
        _filter = filter;
    }

    public String getSeparatorString() {
        return "/";
    }

    public ResourceItem[] getItems() {
        try {
            RepoItem[] items = _repository.getContent(new RepoItem(_currentDir, _user), _filter);
            ResourceItem[] fcItems = new ResourceItem[items.length];
            for (int i = 0; i < items.length; i++) {
                fcItems[i] = new RepositoryFCItem(items[i].getPath(),
                    items[i].getName() + (items[i].isDirectory() ? getSeparatorString() : ""), items[i], false);
            }
            return fcItems;
        } catch (RepoException rex) {
            _bean.setAlert(_bean.getLocalizedErrorMessage("repository", rex.getId()));
            return new ResourceItem[0];
        }
    }

    public ResourceItem getResourceItem(String key) {
        ResourceItem[] items = getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].getItemKey().equals(key)) {
                return items[i];
            }
        }
        return null;
    }
}
