import com.sun.portal.netfile.applet.java2.model.ShareFolderNode;
import com.sun.portal.netfile.applet.java2.model.SystemNode;
import com.sun.portal.netfile.transport.NetFileResponse;

import java.util.Hashtable;

/**
 * Operations the NetFile view asks its mediator to perform. Nearly every method takes the
 * requesting NetFileFrame and a Hashtable. The table carries the input values and, as addSystem
 * states, receives error dialog data back. getFilesList expects the keys systemName, shareName and
 * folderName to be set. Only addSystem, addShare and delTempFile report success as a boolean.
 * searchFiles returns the NetFileResponse and checkFileExists an Integer whose meaning is set by
 * the implementation. populateShareFolderNode receives the children of the given folder node as
 * full paths.
 */
public interface NetFileViewMediator {

    /**
     * Add a new system to the Model
     * Set the parameters or return an error message in the
     * NetFileErrorDialogData parameter
     */
    public boolean addSystem(SystemNode addedSystem, Hashtable errorDialogData, NetFileFrame parent);

    /**
     * Add a new share to the existing system in the view
     */
    public boolean addShare(Hashtable shareCredentialData, NetFileFrame parent);

    /** Close the NetFile session and save the session information */
    public void saveSessionData(NetFileFrame parent, Hashtable dialog);

    /** Get the selected files from the tree view */
    public String[] getSelectedFQFiles(NetFileFrame parent);

    /** Get the selected files as a comma separated string */
    public String getSelectedFQFilesAsString(NetFileFrame parent);

    /** Get the selected files as a comma separated string */
    public String getSelectedFilesAsString(NetFileFrame parent);

    /** Open the file */
    public void openFile(NetFileFrame parent, Hashtable dialog);

    /** Remove the file */
    public void deleteFiles(NetFileFrame parent, Hashtable errorDialogData);

    /** Rename the file */
    public void renameFile(NetFileFrame parent, Hashtable dialog);

    /** Compress the file */
    public void compressFile(NetFileFrame parent, Hashtable dialog);

    /** Mail the file to the user */
    public void mailFile(NetFileFrame parent, Hashtable dialog);

    /** Create a folder in the selected location */
    public void createFolder(NetFileFrame parent, Hashtable dialog);

    /** Remove the currently selected folders */
    public void deleteFolder(NetFileFrame parent, Hashtable dialog);

    /** Check if the specified file exists */
    public Integer checkFileExists(NetFileFrame parent, Hashtable dialog);

    /** Search all files matching the file name and
     * location */
    public NetFileResponse searchFiles(NetFileFrame parent, Hashtable dialog);

    /** Delete the temp files */
    public boolean delTempFile(NetFileFrame parent, Hashtable filesData);

    /** Load data that needs to be restored into UI elements */
    public Hashtable loadContextData(NetFileFrame parent);

    /** Returns list of files for a folder. Assumes dialog has following keys
     *  set with vlaid values.
     *  systemName - system
     *  shareName  - share
     *  folderName - folder name for which childs needs to be fetched
     */
    public String[] getFilesList(NetFileFrame parent, Hashtable dialog);

    /** Load the share folder node with subfolders if any.*/
    public void loadShareFolderNode(NetFileFrame parent, ShareFolderNode shareFolderNode);

    /**
     * Populate the child share folder node - this method called from net mediator
     * to populate children of share folder node.
     * @param parent The parent netfile frame reference.
     * @param shareFolderNode The share folder node for which children files needs to
     * be populated.
     * @param files The children files with full path, seperated by space, tab or newline char.
     */
    public void populateShareFolderNode(NetFileFrame parent, ShareFolderNode shareFolderNode, String[] files);
}
