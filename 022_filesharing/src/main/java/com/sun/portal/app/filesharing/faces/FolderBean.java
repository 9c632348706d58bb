/*
 * Holds the per-user state of a file chooser page over a community's file repository and turns
 * page actions into repository calls. The constructor resolves the user and community from the
 * Faces context, gets the repository and wraps it in a RepositoryFCModel, which the lazily built
 * FileChooser displays. A selection arrives either as a ResourceItem through setSelected or as a
 * typed name through setSelectedField, which derives _selectedPath. Actions use the item first and
 * fall back to the path. Move and copy take two steps: a prepare call records the source and
 * switches the chooser to folders only, and the action call then reads the newly chosen
 * destination. Each action clears the alert first and reports failure through setAlert, which the
 * page reads through getShowAlert.
 */
package com.sun.portal.app.filesharing.faces;

import com.sun.portal.app.filesharing.repo.RepoException;
import com.sun.portal.app.filesharing.repo.RepoFactory;
import com.sun.portal.app.filesharing.repo.RepoItem;
import com.sun.portal.app.filesharing.repo.Repository;
import com.sun.portal.app.filesharing.util.InfoResolverFactory;
import com.sun.portal.app.filesharing.util.LogUtils;
import com.sun.web.ui.component.FileChooser;
import com.sun.web.ui.component.Listbox;
import com.sun.web.ui.model.ResourceItem;
import com.sun.web.ui.model.ResourceModel;
import com.sun.web.ui.model.UploadedFile;

import java.io.IOException;
import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ValueChangeEvent;
import javax.portlet.PortletRequest;

public class FolderBean implements Serializable {

    /**
     * Built once in the constructor. The chooser, the filter, the separator and the
     * current-directory lookups all read from it, and unlike the chooser it is not transient.
     */
    ResourceModel _model;
    /**
     * Transient, so it is null after deserialization and getFileChooser rebuilds it, reapplying
     * _selectedItem.
     */
    private transient FileChooser _fileChooser;
    // we need to remember the item last selected 
    // so can continue where we left off
    private ResourceItem _selectedItem = null;
    /**
     * Raw name from the chooser's text field; setSelectedField derives _selectedPath from it.
     */
    private String _selectedField = null;
    /**
     * Set by the upload component; addFile and cleanActionState both reset it to null.
     */
    private transient UploadedFile _uploadedFile;
    private String _communityId;
    private Repository _repository;
    private String _user;
    private static Logger _logger = LogUtils.getInstance().getLogger(
            FolderBean.class.getName());
    /**
     * Transient, so getLocalizedMessage reloads it when it is null after deserialization.
     */
    private transient ResourceBundle rb = null;

    /**
     * Must run inside a Faces request, because it reads the current FacesContext for the user, the
     * community and the view locale; any failure propagates as the declared Exception. The model
     * is created last because it receives the resolved repository, both ids and this bean.
     */
    public FolderBean() throws Exception {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.<init>");
        }
        FacesContext facesContext = FacesContext.getCurrentInstance();
        _user = InfoResolverFactory.getFactory().getInfoResolver(facesContext).getUserId();
        _communityId = InfoResolverFactory.getFactory().getInfoResolver(facesContext).getCommunityId();
        _repository = RepoFactory.getRepository(facesContext, _communityId);

        // get the local bundle messages
        FacesContext context = FacesContext.getCurrentInstance();
        Locale locale = context.getViewRoot().getLocale();
        rb = ResourceBundle.getBundle("com.sun.portal.app.filesharing.bundle.filesharing", locale);
        _model = new RepositoryFCModel(_repository, _communityId, _user, this);
    }

    /**
     * The log line runs before the assignment, so it prints the previously bound chooser.
     */
    public void setFileChooser(FileChooser fileChooser) {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.setFileChooser(): " + _fileChooser);
        }
        _fileChooser = fileChooser;
    }

    /**
     * Creates the chooser on first access in file-and-folder mode, bound to _model, and restores
     * the last selection so a rebuilt chooser shows where the user left off. An existing chooser
     * is returned unchanged.
     */
    public FileChooser getFileChooser() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.getFileChooser()");
        }

        if (_fileChooser == null) {
            _fileChooser = new FileChooser();
            _fileChooser.setFileAndFolderChooser(true);
            _fileChooser.setModel(_model);

            if (_selectedItem != null) {
                _fileChooser.setSelected(_selectedItem);
            }
        }

        return _fileChooser;
    }

    /**
     * Loads the bundle on demand when it is null and a view root exists. Without a bundle the key
     * itself is returned. A key missing from a loaded bundle makes getString throw
     * MissingResourceException.
     */
    public String getLocalizedMessage(String key) {
        if (rb == null) {
            FacesContext context = FacesContext.getCurrentInstance();
            if (context != null && context.getViewRoot() != null) {
                rb = ResourceBundle.getBundle("com.sun.portal.app.filesharing.bundle.filesharing",
                        context.getViewRoot().getLocale());
            }
        }
        if (rb != null) {
            return rb.getString(key);
        }
        return key;
    }

    /* package */ String getLocalizedErrorMessage(String type, String key) {
        // Joins the type and key with a dot; for example, ("ui", "UI000") looks up "ui.UI000".
        return getLocalizedMessage(type + "." + key);
    }

    public ResourceModel getModel() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.getModel(): " + _model);
        }
        return _model;
    }

    /**
     * Accepts the community name and ignores it.
     */
    public void setCommunityName(String communityName) {
        //ignore
    }

    /**
     * Leaves placeholders {0} and {1} for the caller to fill. With a context path of /fs and
     * community c1 the result is /fs/file/{0}?file={1}&ps.communityId=c1.
     */
    public String getFileUrlTemplate() {
        ExternalContext extCtx = FacesContext.getCurrentInstance().getExternalContext();
        String url = extCtx.getRequestContextPath()
                + "/file/{0}?"
                + "file" + "={1}&"
                + "ps.communityId" + "=" + _communityId;

        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.getFileUrlTemplate(): " + url);
        }

        return url;
    }

    /**
     * Forwards the value only when it differs from the current filter and both are non-null. A
     * null value, or a model with no filter, leaves the filter untouched.
     */
    public void setFilterField(String value) {
        String filter = _model.getFilterValue();
        if (value != null && filter != null) {
            if (!value.equals(filter)) {
                _model.setFilterValue(value);
            }
        }
    }

    public String getFilterField() {
        return _model.getFilterValue();
    }

    /**
     * Derives _selectedPath from the typed name relative to the model's current directory. A name
     * of ".." or one containing the separator gives a null path, so actions fall back to
     * _selectedItem or report that nothing is selected. At the root the name is appended directly:
     * with a root of "/", "a.txt" becomes "/a.txt". Elsewhere the separator is inserted, so
     * "/docs" and "a.txt" give "/docs/a.txt". A null value leaves _selectedPath as it was.
     */
    public void setSelectedField(String value) {
        _selectedField = value;
        if (_selectedField != null) {
            String separator = _model.getSeparatorString();
            if (_selectedField.equals("..")
                    || (separator != null && separator.length() > 0 && _selectedField.contains(separator))) {
                _selectedPath = null;
            } else if (_model.getCurrentDir().equals(RepoItem.ROOT.getPath())) {
                _selectedPath = _model.getCurrentDir() + _selectedField;
            } else {
                _selectedPath = _model.getCurrentDir() + _model.getSeparatorString() + _selectedField;
            }
        }
    }

    public String getSelectedField() {
        return _selectedField;
    }

    /**
     * Accepts either a single item or an array from a list component and keeps only element 0. An
     * empty array throws ArrayIndexOutOfBoundsException, and a value that is not a ResourceItem
     * throws ClassCastException.
     */
    public void setSelected(Object selected) {
        if (selected != null && selected instanceof Object[]) {
            selected = ((Object[]) selected)[0];
        }

        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.setSelected(" + selected + ")");
        }
        _selectedItem = (ResourceItem) selected;
    }

    public Object getSelected() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.getSelectedItem(): " + _selectedItem);
        }

        return _selectedItem;
    }

    public UploadedFile getUploadedFile() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.getUploadedFile(): " + _uploadedFile);
        }
        return _uploadedFile;
    }

    public void setUploadedFile(UploadedFile uploadedFile) {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.setUploadedFile(" + uploadedFile + ")");
        }
        _uploadedFile = uploadedFile;
    }

    /**
     * Prefers the chosen item's repository name and falls back to the typed field, so it returns
     * null when neither is set.
     */
    public String getSelectedName() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.getSelectedName(): " + getItemName(_selectedItem));
        }
        if (_selectedItem != null) {
            return getItemName(_selectedItem);
        } else {
            return _selectedField;
        }
    }

    /**
     * Helper method to get display name of an item
     *
     * @param rItem The resource item
     * @return The name of the item
     */
    private String getItemName(ResourceItem rItem) {
        String s = null;
        if (rItem != null) {
            // Expects the item to wrap a RepoItem, as RepositoryFCItem does; any other value type
            // throws ClassCastException.
            RepoItem repoItem = (RepoItem) rItem.getItemValue();
            s = repoItem.getName();
        }
        return s;
    }

    /**
     * Reading the directory also clears the alert, so an error set earlier is dropped once this
     * getter is evaluated.
     */
    public String getCurrentDir() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.getCurrentDir(): " + _model.getCurrentDir());
        }
        clearAlert();
        return _model.getCurrentDir();
    }

    /**
     * Compares against the literal "/" rather than RepoItem.ROOT. A null current directory counts
     * as not root.
     */
    public boolean getIsRoot() {
        String currDir = _model.getCurrentDir();
        if (currDir != null && currDir.equals("/")) {
            return true;
        }
        return false;
    }

    /**
     * The event's old and new values are not inspected; any selection change only resets the alert
     * state.
     */
    public void fileChooserChangeListener(ValueChangeEvent event) throws AbortProcessingException {
        clearAlert();//如果出现错误信息，及时清除
    }

    /**
     * Deletes the selected entry. A typed path is first resolved through getItemInfo to learn
     * whether it is a folder, and folders go to deleteFolder with false as the second argument. On
     * success the chosen item and the pending action state are cleared. On failure the repository
     * error id is looked up under "repository.", with "S000" used for any other exception. It
     * returns "done" either way, so navigation does not depend on the outcome.
     */
    public String remove() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.remove()");
        }
        clearAlert();
        if (_selectedItem == null && _selectedPath == null) {
            _logger.log(Level.WARNING, "remove() no selected item");
            setAlert(getLocalizedErrorMessage("ui", "UI000"));
        } else {
            try {
                RepoItem repoItem;
                if (_selectedItem != null) {
                    repoItem = (RepoItem) _selectedItem.getItemValue();
                } else {
                    repoItem = new RepoItem(_selectedPath, _user);
                    repoItem = _repository.getItemInfo(repoItem);
                }
                if (repoItem.isDirectory()) {
                    _repository.deleteFolder(repoItem, false);
                } else {
                    _repository.deleteFile(repoItem);
                }
                _selectedItem = null;
                cleanActionState();
            } catch (RepoException rex) {
                _logger.log(Level.WARNING, "remove()", rex);
                setAlert(getLocalizedErrorMessage("repository", rex.getId()));
            } catch (Exception ex) {
                _logger.log(Level.WARNING, "remove()", ex);
                setAlert(getLocalizedErrorMessage("repository", "S000"));
            }
        }
        return "done";
    }
    // start move
    private ResourceItem _itemToMove;
    /**
     * Absolute path derived by setSelectedField. It is null when the typed name was "..",
     * contained the separator, or was never set.
     */
    private String _selectedPath;
    /**
     * Source path that prepareMove records when the selection came from the text field; move uses
     * it only if _itemToMove is null.
     */
    private String _pathToMove;

    public String getSelectedPath() {
        return _selectedPath;
    }

    /**
     * Records the source from the current selection, then clears the selection so the next choice
     * can be the destination, and limits the chooser to folders. It dereferences _fileChooser, so
     * getFileChooser must have built the chooser first. The check is on _selectedField rather than
     * _selectedPath.
     */
    public String prepareMove() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.prepareMove()");
        }
        clearAlert();
        String status;
        if (_selectedItem == null && _selectedField == null) {
            setAlert(getLocalizedErrorMessage("ui", "UI010"));
            status = "error";
        } else {
            _itemToMove = _selectedItem;
            if (_selectedField != null) {
                _pathToMove = _selectedPath;
            }

            // Must come after the source is recorded, because it sets _selectedItem and
            // _selectedPath to null.
            clearFileChooserSelection();
            status = "move";
            _fileChooser.setFileAndFolderChooser(false);
            _fileChooser.setFolderChooser(true);
        }
        return status;
    }

    /**
     * Display name of the pending source: the item's name, or else the typed path.
     */
    public String getItemToMove() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.getItemToMove(): " + _itemToMove);
        }
        if (_itemToMove != null) {
            return getItemName(_itemToMove);
        } else {
            return _pathToMove;
        }
    }

    /**
     * Takes the destination from the selection made after prepareMove. A chosen item or typed path
     * counts only if it is a directory; otherwise the current directory is used. For example,
     * picking the file /docs/a.txt while in /docs moves the source into /docs. Returns "done", or
     * "error" with an alert, using the RepoException id or "S010" for other exceptions.
     */
    public String move() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.move()");
        }
        clearAlert();
        String status;
        if (_itemToMove == null && _pathToMove == null) {
            status = "error";
            setAlert(getLocalizedErrorMessage("ui", "UI011"));
        } else {
            try {
                RepoItem folder = null;
                if (_selectedItem != null) {
                    // get the directory
                    folder = (RepoItem) _selectedItem.getItemValue();
                    folder = folder.isDirectory() ? folder : null;
                    clearFileChooserSelection();
                } else if (_selectedField != null) {
                    // get the directory
                    folder = new RepoItem(_selectedPath, _user);
                    // Asks the repository for the entry's details to learn whether the typed path
                    // is a directory before using it as the destination.
                    folder = _repository.getItemInfo(folder);
                    folder = folder.isDirectory() ? folder : null;
                    clearFileChooserSelection();
                }
                if (folder == null) {
                    folder = new RepoItem(_model.getCurrentDir(), _user);
                }
                RepoItem itemToMove = null;
                if (_itemToMove != null) {
                    itemToMove = (RepoItem) _itemToMove.getItemValue();
                } else {
                    itemToMove = new RepoItem(_pathToMove, _user);
                }
                _repository.move(itemToMove, folder);
                // Runs only after a successful move, so after an error the source stays recorded
                // and the move can be retried.
                cleanActionState();
                status = "done";
            } catch (RepoException rex) {
                setAlert(getLocalizedErrorMessage("repository", rex.getId()));
                status = "error";
            } catch (Exception ex) {
                setAlert(getLocalizedErrorMessage("repository", "S010"));
                status = "error";
            }
        }
        return status;
    }
    // end move
    // start copy
    private ResourceItem _itemToCopy;
    private String _pathToCopy;

    /**
     * Works the same way as prepareMove for copy: records the source, clears the selection and
     * limits the chooser to folders. Returns "copy", or "error" with key ui.UI020.
     */
    public String prepareCopy() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.prepareCopy()");
        }
        clearAlert();
        String status;
        if (_selectedItem == null && _selectedField == null) {
            status = "error";
            setAlert(getLocalizedErrorMessage("ui", "UI020"));
        } else {
            _itemToCopy = _selectedItem;
            if (_selectedField != null) {
                _pathToCopy = _selectedPath;
            }
            clearFileChooserSelection();
            status = "copy";
            _fileChooser.setFileAndFolderChooser(false);
            _fileChooser.setFolderChooser(true);
        }
        return status;
    }

    public String getItemToCopy() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.getItemToCopy(): " + getItemName(_itemToCopy));
        }
        if (_itemToCopy != null) {
            return getItemName(_itemToCopy);
        } else {
            return _pathToCopy;
        }
    }

    /**
     * Resets all three selection fields and the list component's selection, so a stale highlight
     * is not read back as a new choice. Requires _fileChooser to be non-null and its list
     * component to be a Listbox.
     */
    private void clearFileChooserSelection() {
        _selectedItem = null;
        _selectedField = null;
        _selectedPath = null;
        Listbox lb = (Listbox) _fileChooser.getListComponent();
        lb.setSelected(null);
    }

    /**
     * Uses the same destination rules as move: a selected directory, else a typed path that
     * resolves to a directory, else the current directory. The source is the recorded item or
     * path. Exceptions other than RepoException use key repository.S020.
     */
    public String copy() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.copy()");
        }
        clearAlert();
        String status;
        if (_itemToCopy == null && _pathToCopy == null) {
            status = "error";
            setAlert(getLocalizedErrorMessage("ui", "UI021"));
        } else {
            try {
                RepoItem folder = null;
                if (_selectedItem != null) {
                    // get the destination folder
                    folder = (RepoItem) _selectedItem.getItemValue();
                    folder = folder.isDirectory() ? folder : null;
                    clearFileChooserSelection();
                } else if (_selectedField != null) {
                    // get the directory
                    folder = new RepoItem(_selectedPath, _user);
                    folder = _repository.getItemInfo(folder);
                    folder = folder.isDirectory() ? folder : null;
                    clearFileChooserSelection();
                }
                if (folder == null) {
                    folder = new RepoItem(_model.getCurrentDir(), _user);
                }
                RepoItem itemToCopy;
                if (_itemToCopy != null) {
                    itemToCopy = (RepoItem) _itemToCopy.getItemValue();
                } else {
                    itemToCopy = new RepoItem(_pathToCopy, _user);
                }
                _repository.copy(itemToCopy, folder);
                cleanActionState();
                status = "done";
            } catch (RepoException rex) {
                setAlert(getLocalizedErrorMessage("repository", rex.getId()));
                status = "error";
            } catch (Exception ex) {
                setAlert(getLocalizedErrorMessage("repository", "S020"));
                status = "error";
            }
        }
        return status;
    }
    // end copy
    // start rename
    private String _newName;

    /**
     * Only checks that something is selected, and keeps the selection for rename. Unlike
     * prepareMove it tests _selectedPath, so a typed ".." is rejected here with ui.UI030.
     */
    public String prepareRename() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.prepareRename()");
        }
        clearAlert();
        String status;
        if (_selectedItem == null && _selectedPath == null) {
            setAlert(getLocalizedErrorMessage("ui", "UI030"));
            status = "error";
        } else {
            status = "rename";
        }
        return status;
    }

    public void setNewName(String name) {
        _newName = name;
    }

    public String getNewName() {
        return _newName;
    }

    /**
     * Needs a new name and a selection still held from before prepareRename. A typed path is used
     * as it stands, without the getItemInfo lookup that remove performs. The selection is cleared
     * before the repository call, so it is gone even when the rename fails.
     */
    public String rename() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.rename()");
        }
        clearAlert();
        String status;
        if (_newName != null) {
            if (_selectedItem == null && _selectedPath == null) {
                status = "error";
                setAlert(getLocalizedErrorMessage("ui", "UI031"));
            } else {
                try {
                    RepoItem repoItem;
                    if (_selectedItem != null) {
                        repoItem = (RepoItem) _selectedItem.getItemValue();
                    } else {
                        repoItem = new RepoItem(_selectedPath, _user);
                    }
                    clearFileChooserSelection();
                    _repository.rename(repoItem, _newName);
                    cleanActionState();
                    status = "done";
                } catch (RepoException rex) {
                    setAlert(getLocalizedErrorMessage("repository", rex.getId()));
                    status = "error";
                } catch (Exception ex) {
                    setAlert(getLocalizedErrorMessage("repository", "S031"));
                    status = "error";
                }
            }
        } else {
            setAlert(getLocalizedErrorMessage("ui", "UI032"));
            status = "error";
        }
        return status;
    }

    // end rename
    // start add File
    private String _newFile;
    private String _newFolder;

    public String prepareAddFile() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.prepareAddFile()");
        }
        clearAlert();
        return "addFile";
    }

    public void setNewFile(String file) {
        _newFile = file;
    }

    public String getNewFile() {
        return _newFile;
    }

    /**
     * Uploads into the current directory under the name in _newFile, checking in order that a name
     * is set, a file was uploaded and its size is positive; an empty upload gets the
     * "uploademptyfile" message. An IOException while reading the stream maps to repository.R040
     * and other exceptions map to R041. The uploaded file is dropped at the end whatever the
     * outcome, so a retry needs a new upload.
     */
    public String addFile() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.addFile()");
        }
        clearAlert();
        String status;
        if (_newFile != null) {
            if (_uploadedFile != null) {
                Object req = FacesContext.getCurrentInstance().getExternalContext().getRequest();
                if (req instanceof PortletRequest) {
                    Exception e = (Exception) ((PortletRequest) req).getAttribute("_upload_exception_");
                }

                try {
                    // Serves only as the parent of the child item built next, which carries the
                    // acting user and the upload size.
                    RepoItem item = new RepoItem(_model.getCurrentDir(), "dummy");
                    if (_uploadedFile.getSize() > 0) {
                        item = new RepoItem(item, _newFile, _user, _uploadedFile.getSize());
                        _repository.addFile(item, _uploadedFile.getInputStream());
                        cleanActionState();
                        status = "done";
                    } else {
                        setAlert(getLocalizedMessage("uploademptyfile"));
                        status = "error";
                    }
                } catch (RepoException rex) {
                    setAlert(getLocalizedErrorMessage("repository", rex.getId()));
                    status = "error";
                } catch (IOException ioex) {
                    setAlert(getLocalizedErrorMessage("repository", "R040"));
                    status = "error";
                } catch (Exception ex) {
                    setAlert(getLocalizedErrorMessage("repository", "R041"));
                    status = "error";
                }
            } else {
                setAlert(getLocalizedErrorMessage("ui", "UI040"));
                status = "error";
            }
        } else {
            _showAlert = true;
            _alertType = "error";
            setAlert(getLocalizedErrorMessage("ui", "UI041"));
            status = "error";
        }
        _uploadedFile = null;
        return status;
    }

    public void setNewFolder(String folder) {
        _newFolder = folder;
    }

    public String getNewFolder() {
        return _newFolder;
    }

    public String prepareCreateFolder() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.prepareCreateFolder()");
        }
        clearAlert();
        return "createFolder";
    }

    /**
     * Creates _newFolder inside the current directory, building the RepoItem from a parent and
     * then a child as addFile does. A null name gives ui.UI050, and exceptions other than
     * RepoException give repository.R050. This method does not check the name beyond null.
     */
    public String createFolder() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.createFolder()");
        }
        clearAlert();
        String status;
        if (_newFolder != null) {
            try {
                RepoItem item = new RepoItem(_model.getCurrentDir(), "dummy");
                item = new RepoItem(item, _newFolder, _user);
                _repository.addFolder(item);
                cleanActionState();
                status = "done";
            } catch (RepoException rex) {
                setAlert(getLocalizedErrorMessage("repository", rex.getId()));
                status = "error";
            } catch (Exception ex) {
                setAlert(getLocalizedErrorMessage("repository", "R050"));
                status = "error";
            }
        } else {
            setAlert(getLocalizedErrorMessage("ui", "UI050"));
            status = "error";
        }
        return status;
    }

    /**
     * Drops any pending move, copy, rename, upload or folder creation and returns "done".
     */
    public String cancel() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.cancel()");
        }
        cleanActionState();
        return "done";
    }

    /**
     * Resets the inputs and recorded sources of pending actions and restores the file-and-folder
     * mode that prepareMove and prepareCopy switch off. It leaves the current selection as it is.
     */
    private void cleanActionState() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.cleanActionState()");
        }
        _newFolder = null;
        _newFile = null;
        _newName = null;
        _uploadedFile = null;
        _itemToCopy = null;
        _itemToMove = null;
        if (_fileChooser != null) {
            _fileChooser.setFileAndFolderChooser(true);
        }
        clearAlert();
    }

    // alert stuff
    private String _alertType;
    /**
     * Holds localized text or, for upload failures, the exception's own message.
     */
    private String _alertSummary;
    /**
     * Read by the page through getShowAlert; setAlert and addFile set it, and clearAlert resets
     * it.
     */
    private boolean _showAlert;

    public String getAlertType() {
        return _alertType;
    }

    public String getAlertSummary() {
        return _alertSummary;
    }

    /**
     * Turns an upload failure left in the portlet session under "_upload_exception_" into an
     * alert, then removes it so it is reported once. A class name ending in
     * SizeLimitExceededException gets the size-limit message; any other exception shows its own
     * localized message. Outside a portlet request nothing happens.
     */
    private void getUploadError() {
        Object req = FacesContext.getCurrentInstance().getExternalContext().getRequest();
        if (req instanceof PortletRequest) {
            Exception e = (Exception) ((PortletRequest) req).getPortletSession().getAttribute("_upload_exception_");
            if (e != null) {
                if (e.getClass().getName().endsWith("SizeLimitExceededException")) {
                    setAlert(getLocalizedMessage("addFileExceedSizeLimitAlert"));
                } else {
                    setAlert(e.getLocalizedMessage());
                }
                ((PortletRequest) req).getPortletSession().removeAttribute("_upload_exception_");
            }
        }
    }

    /**
     * An alert that is already showing takes precedence. Only when none is showing does this check
     * the session for an upload failure, so upload errors surface when the page reads this flag.
     */
    public boolean getShowAlert() {
        if (!_showAlert) {
            getUploadError();
        }
        return _showAlert;
    }

    /* package */ void setAlert(String msg) {
        // Every alert this bean raises has the type "error".
        _showAlert = true;
        _alertType = "error";
        _alertSummary = msg;
    }

    /* package */ void clearAlert() {
        if (_logger.isLoggable(Level.FINER)) {
            _logger.log(Level.FINER, "bean.clearAlert()");
        }
        // Besides each action, getCurrentDir, the change listener and cleanActionState call this,
        // so an alert lasts only until one of them runs.
        _showAlert = false;
        _alertType = null;
        _alertSummary = null;
    }
}
