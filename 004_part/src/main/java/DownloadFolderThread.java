import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import ob.listbox.Column;
import ob.listbox.ListItem;
import ob.listbox.SortableListBox;

/**
* This dialog shows the progress of a folder download, to notify the user as to what files are getting downloaded
* @see FileFrame
*/
public class DownloadFolderThread extends Dialog {

    private DownloadProgressTable filesList;
    private Thread downloadThread;
    private FilesListRetriever nextFilesRetriever;
    private DownloadProgressKeyListener keyListener;
    private FileFrame parent;
    private Vector nextFilesList, nextDirList;
    private Hashtable data;
    private Panel buttonPanel, listPanel;
    private Button cancelButton;
    private NetFileApplet applet;
    /**
     * Set by closeDialog(). The download thread checks it before each folder listing and before
     * each file, so a file already being transferred still finishes.
     */
    volatile boolean stopThread = false;

    /** Creates new form DownloadFolderThread */
    public DownloadFolderThread(FileFrame parent, Hashtable data, boolean modal) {
        super(parent, (String)Util.res.get("download_in_progress"), modal);
        this.parent = parent;
        this.data = data;
        // Removed rather than read, so the applet is not among the parameters later sent to the
        // server with this table.
        this.applet = (NetFileApplet)data.remove("applet");
        // Created before initComponents(), which attaches it to the cancel button.
        keyListener = new DownloadProgressKeyListener(this);
        initComponents();
    } //end of constructor DownloadFolderThread

    
    /** This method initializes the components of the class */
    private void initComponents() {

        setBackground(java.awt.Color.white);
        setLayout(new GridBagLayout());
        
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });
 
        filesList = new DownloadProgressTable(this, false);
        filesList.initComponents();
        listPanel = new Panel();
        listPanel.setBackground(Color.white);
        listPanel.setLayout(new GridBagLayout());
        Util.constrain(listPanel, filesList, 0, 0, 1, 1, GridBagConstraints.BOTH,
                        GridBagConstraints.WEST, 1.0, 1.0);

        buttonPanel = new Panel();
        buttonPanel.setBackground(Color.white);
        buttonPanel.setLayout(new GridBagLayout());
        cancelButton = new Button((String)Util.res.get("cancel"));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent event) { 
                cancelCommand(event);
            }
        });
        cancelButton.addKeyListener(keyListener);
        buttonPanel.add(cancelButton);
        // The list row takes all extra space (weights 1.0); the button row, at weight 0, keeps its
        // preferred height.
        Util.constrain(this,  listPanel, 0, 0, 1, 1, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTH, 1.0, 1.0);
        Util.constrain(this,  buttonPanel, 0, 1, 1, 1, GridBagConstraints.BOTH,
                        GridBagConstraints.CENTER, 0.0, 0.0);

        this.pack();
        // The fixed size replaces the size computed by pack().
        this.setSize(480, 300);
        setLocation();

    } //end of method initComponents

    
    /**This method centers this dialog to its parent frame.*/
    private void setLocation() {
        Rectangle parentBounds = parent.getBounds();
        Rectangle myBounds = this.getBounds();
        int x = parentBounds.x + (parentBounds.width - myBounds.width) / 2;
        int y = parentBounds.y + (parentBounds.height - myBounds.height) / 2;
        // Example: parent at (100,100) sized 600x400 and dialog 480x300 give x=160, y=150, so the
        // dialog is placed at (150,140).
        super.setLocation(x-10, y-10);
    } //end of method setLocation()

    
    /**
     * Reached from the button and from Enter on the button; it stops the download and disposes the
     * dialog.
     */
    private void cancelCommand (AWTEvent event) {
        closeDialog(event);
    } //end of method cancelCommand

    
    /**This method closes the dialog*/
    private void closeDialog(AWTEvent evt) {
        closeDialog();
    } //end of method closeDialog()

    
    /**Closes the dialog*/
    private void closeDialog(boolean showDialog) {
        // Only shows or hides the dialog. It neither sets stopThread nor disposes, so the dialog
        // can still be closed fully later.
        this.setVisible(showDialog);
    } //end of method closeDialog(boolean)


    /** Now null's and disposes all the objects, so that garbage collection can take place.*/
    private void closeDialog() {
        // The flag is set first so the download thread stops at its next check; the references are
        // dropped only afterwards.
        stopThread = true;
        this.setVisible(false);
        downloadThread = null;
        nextFilesRetriever = null;
        this.dispose();
        java.lang.System.gc();
    } //end of method closeDialog()

    
    /** This method starts the download thread after configuring the dialog and showing it.*/
    public void startDownload() {
        // The retriever must exist before the thread starts, because getFiles() calls it on its
        // first step.
        nextFilesRetriever = new FilesListRetriever();
        downloadThread = new DownloadProgress(this);
        show();
        downloadThread.start();
    } //end of method startDownload()

    
    private void changeDialogStatus() {
        // After a finished run, the cancel button acts as a close button; its action still goes
        // through closeDialog().
        cancelButton.setLabel((String)Util.res.get("closeStatus"));
        setTitle((String)Util.res.get("downloadComplete"));
    } //end of method changeDialogStatus

    
    /**
    * Retrieves the remote listing of a folder by running the cgi request.
    */
     class FilesListRetriever {

        /**
        * Requests the listing for the given data and classifies it into
        * the files and the directories of the folder.
        */
        public void getFilesList (Hashtable nextData) throws Exception
        {
            BufferedReader br = getListing(nextData);
            try {
                classifyNextFilesList(br);
            }
            catch (IOException ioe) {
                ioe.printStackTrace();
                // An IOException is rethrown as a plain Exception with fixed text; any other
                // exception is rethrown unchanged.
                throw new Exception("IOException in getFilesList() of FilesListRetriever");
            }
            catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            finally {
                try {
                    br.close();
                }
                catch (IOException ce) {}
            }
            br = null;
        } //end of method getFilesList() of FilesListRetriever


        private BufferedReader getListing(Hashtable nextData)
            throws Exception
        {
            BufferedReader br = null;

            NetFileConnection cgiconn = null;
            try {
                cgiconn = new NetFileConnection(applet, nextData, Util.NetFileURL);
                br = cgiconn.sendRequest();
                return br;
            }
            catch (Exception e) {
                e.printStackTrace();
                // An IOException whose message starts with "ERROR:" becomes the session error
                // message; every other failure becomes the generic communication error.
                if ((e instanceof IOException) && 
                    (e.getMessage() != null) && (e.getMessage().startsWith("ERROR:"))) {
                    throw new Exception((String)Util.res.get("error_session_communication"));
                }
                else {
                    throw new Exception((String)Util.res.get("error_in_communication_to_server"));
                }
            }
        } //end of method getListing() of FilesListRetriever


        /**
        * Classifies the list and puts the remote files into nextFilesList and the 
        * remote dir into nextDirList which are vectors.
        * 
        */
        private void classifyNextFilesList(BufferedReader br) throws Exception   {
            // Each entry is a type line ("-" for a file, "d" or "D" for a directory), a name line,
            // and two ignored lines. Reading ends at end of stream or at an empty type line.
            nextFilesList = null;
            nextDirList = null;
            boolean isFirstLineOfResponse = true;
            String fileName = br.readLine();
            while (fileName != null) {
                //Check whether the session has expired or not
                if (fileName.startsWith("ERROR: Session")) {
                    parent.doInfoDialog((String)Util.res.get("applet_warning52") + 
                                        (String)Util.res.get("applet_warning53"));
                    return;
                }
                // The vectors are cleared on entry and recreated when a first line arrives, so no
                // call reuses the lists of an earlier one.
                if (isFirstLineOfResponse) {
                    isFirstLineOfResponse = false;
                    //If an error occurred at the server side, add it to the vector
                    nextFilesList = new Vector();
                    nextDirList = new Vector();
                    // A server error on the first line becomes the only file entry;
                    // getFilesFromRemote() shows it as a row whose status is the text after
                    // "ERROR:".
                    if (fileName.startsWith("ERROR:")) {
                        nextFilesList.addElement(fileName);
                        return;
                    }
                } 
                if (fileName.equals("")) break; 
                else {
                    if (fileName.equals("-")) {
                        fileName = br.readLine();
                        // A missing or blank name is skipped, but the two trailing lines are still
                        // discarded.
                        if ((fileName != null) && (!fileName.trim().equals("")))
                            nextFilesList.addElement(fileName);
                    } 
                    else if (fileName.equalsIgnoreCase("d")) {
                        fileName = br.readLine();
                        if ((fileName != null) && (!fileName.trim().equals("")))
                            nextDirList.addElement(fileName);
                    }
                }
                //The next two lines of each entry are not used, so discard them from the stream
                br.readLine();
                br.readLine();
                fileName = br.readLine();
            }
        } //end of method classifyNextFilesList() of FilesListRetriever

    } 
    //end of class FilesListRetriever inside DownloadFolderThread

    
    static class DownloadProgressKeyListener extends java.awt.event.KeyAdapter {

        private final DownloadFolderThread dialog;

        DownloadProgressKeyListener(DownloadFolderThread dialog){
            this.dialog = dialog;
        }
        
        public void keyPressed(java.awt.event.KeyEvent evt){
            char pressedKey = evt.getKeyChar();
            // Enter can arrive as '\n' or '\r'. The key only acts when the event came from the
            // cancel button.
            if(pressedKey == '\n' || pressedKey == (char)10 || pressedKey == '\r'){
                if(isSourceCancelButton(evt)) dialog.cancelCommand(evt);
            }
        } //end of method keyPressed()


        private boolean isSourceCancelButton(AWTEvent event) {
        /*
        * Method that tests if the AWTEvent passed as a parameter was generated by 
        * the Cancel button. This helps make the keyPressed more readable
        * @param event Event to be tested
        * @return boolean true if the event was generated by the Cancel button
        */
            return isEventSourceThisButton(event, dialog.cancelButton);
        } //end of method isSourceCancelButton()

        
        private boolean isEventSourceThisButton(AWTEvent event,Button button)  	{
            
            Object src = event.getSource();
            // Non-button sources never match; buttons are compared by identity, not by label.
            if (!(src instanceof Button)) return false;
            Button srcButton = (Button)src;
            return (button == srcButton);
        } //end of method isEventSourceThisButton()

  
    }//End of the class DownloadProgressKeyListener

    
    /**
     * One row per file: local path, remote path and status.
     */
    static class DownloadProgressTable extends SortableListBox {

        private Column localPathColumn;
        private Column remotePathColumn;
        private Column statusColumn;
        private String fileSeparator;
        private final DownloadFolderThread dialog;


        public DownloadProgressTable(DownloadFolderThread dialog, boolean allowMultipleSelections) {
            super(allowMultipleSelections);
            this.dialog = dialog;
            // The default until run() sets it from the server type.
            this.fileSeparator = "/";
        } //end of constructor DownloadProgressTable()


        public void initComponents()
        {
            localPathColumn = new Column();
            localPathColumn.setText((String)Util.res.get("Localpath"));
            localPathColumn.setWidth(200);
            remotePathColumn = new Column();
            remotePathColumn.setText((String)Util.res.get("Remotepath"));
            remotePathColumn.setWidth(200);
            statusColumn = new Column();
            statusColumn.setText((String)Util.res.get("Status"));
            statusColumn.setWidth(100);
            ((Column)m_arrColumns.elementAt(0)).setWidth(0); //Hide the default first column
            insertColumn(0, localPathColumn, true);
            insertColumn(1, remotePathColumn, true);
            insertColumn(2, statusColumn, true);
            setColumnHeader(true);
            setColumnHeaderHeight(25);
            setAutoWrap(false);
            setDragDrop(false);
            setBackground(java.awt.Color.white);
            setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 11));
            setSort(false);
            repaint();
        } //end of method initComponents()


        public void addRow(String fileName, String shareName, File downloadDir) {
            ListItem item = new ListItem();
            
            // The local path uses the local separator, the remote path the server's. Example:
            // "/home/u/docs", DownloadDir "docs", separator "\\", file "a.txt" give
            // "/home/u/docs/a.txt" and "docs\\a.txt".
            item.addSubItem(downloadDir.getAbsolutePath() + File.separator + fileName);
            item.addSubItem((String)dialog.data.get("DownloadDir") + fileSeparator + fileName);
            item.addSubItem((String)Util.res.get("InitialStatus"));
            addItem(item, false);
            update();
        } //end of method addRow()


        /**
         * Always changes the last row, so it must follow the addRow() for the same file and come
         * before the next one. The table needs at least one row.
         */
        public void modifyRowStatus(String status) {
            int count = countItems();
            ListItem item = getItemAt(count - 1);
            ListItem newItem = new ListItem();
            newItem.addSubItem(item.getSubItem(1));
            newItem.addSubItem(item.getSubItem(2));
            newItem.addSubItem(status);
            replaceItem(newItem, count - 1);
        } //end of method modifyRowStatus()


        public void setFileSeparator(String separator) {
            fileSeparator = separator;
        } //end of method setFileSeparator()


        public String getFileSeparator() {
            return fileSeparator;
        } //end of method getFileSeparator()

        
    } 
    //end of class DownloadFolderThread.DownloadProgressTable

    
    static class DownloadProgress extends Thread {

        /**
         * Set anew for each file by createDownloadFolderId() and read by constructURL(), so
         * makeInitialRequest() must run first for each file.
         */
        private String downloadProgressID;
        private final DownloadFolderThread dialog;
        
        DownloadProgress(DownloadFolderThread dialog) {
            this.dialog = dialog;
            downloadProgressID = "";
        }

        public void run() {
            try  {
                // Creates the top target folder; the run aborts if that folder already exists.
                File baseDownloadLocation = createDownloadDirectory((String)dialog.data.get("DownloadLocation"),
                                                                    (String)dialog.data.get("DownloadDir"));
                String machineType = (String) dialog.data.get("type");
                // WIN and NT servers use backslashes in remote paths; every other type uses
                // slashes.
                if (machineType.equalsIgnoreCase("WIN")|| machineType.equalsIgnoreCase("NT"))
                    dialog.filesList.setFileSeparator("\\");
                else
                    dialog.filesList.setFileSeparator("/");
                getFiles(baseDownloadLocation, dialog.data);
            } catch (Exception e) {
                // The progress dialog is hidden before the warning is shown and is disposed
                // afterwards.
                dialog.closeDialog(false);
                new WarningDialog(e.getMessage(), true);
                dialog.closeDialog();
                return;
            }
            // Also reached when the run ended early because stopThread was set.
            dialog.changeDialogStatus();
        } //end of method run()

        
        /**Method used for downloading the files recursively*/
        private void getFiles(File baseDownloadLocation, Hashtable data) throws Exception {

            // Recursive. data is shared and modified: "func" is "download_folder" for the listing
            // and "Open" afterwards. "dir" and "DownloadDir" are extended per subfolder and
            // restored after each nested call, so sibling folders see the parent's values.
            if (dialog.stopThread) return;
            else {
                data.remove("func");
                data.put("func", "download_folder");
                FilesListRetriever retriever = dialog.nextFilesRetriever;
                if (retriever == null) return;
                retriever.getFilesList(data);
                data.remove("func");
                data.put("func", "Open");
                // The next nested call overwrites these dialog fields, so the current lists are
                // held locally first.
                Vector listFiles = dialog.nextFilesList;
                Vector listDirs = dialog.nextDirList;
                if (dialog.stopThread) return;
                else {
                    if (listFiles != null && !listFiles.isEmpty()) 
                        getFilesFromRemote(listFiles, baseDownloadLocation);
                    if (listDirs != null && !listDirs.isEmpty()) {
                        // The enumeration is taken before any nested call, so it keeps walking
                        // this folder's vector after dialog.nextDirList is replaced.
                        Enumeration dirs = dialog.nextDirList.elements();
                        while (dirs.hasMoreElements()) {
                            String dirNew = (String)dirs.nextElement();
                            // Names are converted to the local separator. Entries that resolve
                            // outside the current base, such as "..\\x", are skipped.
                            String relativeDir = dirNew.replace('\\', File.separatorChar).replace('/', File.separatorChar);
                            if (!isInsideDirectory(baseDownloadLocation, new File(baseDownloadLocation, relativeDir)))
                                continue;
                            String s = (String) data.get("DownloadLocation");
                            StringBuffer buffer = new StringBuffer().append((String) data.get("DownloadDir"));
                            File file = baseDownloadLocation;
                            baseDownloadLocation = createDownloadDirectory(s, buffer.append(File.separator).append(dirNew).toString());
                            String dir = (String) data.remove("dir");
                            // Example: dir "docs", separator "\\" and dirNew "img" give
                            // "docs\\img".
                            data.put("dir", dir + dialog.filesList.getFileSeparator() + dirNew);
                            String downloadDir = (String) data.remove("DownloadDir");
                            data.put("DownloadDir", downloadDir + dialog.filesList.getFileSeparator() + dirNew);
                            getFiles(baseDownloadLocation, data);
                            // Restored so the next sibling folder starts from this folder's
                            // values.
                            data.remove("dir");
                            data.remove("DownloadDir");
                            data.put("dir", dir);
                            data.put("DownloadDir", downloadDir);
                            baseDownloadLocation = file;
                        }
                    }
                }
            }
        } //end of method getFiles() 


        /**
        * This method actually downloads the files
        * @param listFiles a vector which contains the list of files to be downloaded
        * @param downloadDir The directory where the files are to be downloaded
        */
        private void getFilesFromRemote(Vector listFiles, File downloadDir) throws Exception {
            // Errors for a single file are shown in its row and the loop moves on. An exception
            // from downloadFileToFolder() is rethrown and aborts the whole run.
            Enumeration files = listFiles.elements();
            String shareName = (String)dialog.data.get("VMS");
            while (files.hasMoreElements() && !dialog.stopThread) {
                String tempFileName = null;
                String fileName = (String)files.nextElement();
                if (fileName.startsWith("ERROR")) {
                    dialog.filesList.addRow("", shareName, downloadDir);
                    // substring(6) drops the "ERROR:" prefix; the row gets an empty file name.
                    dialog.filesList.modifyRowStatus(fileName.substring(6));
                    continue;
                }
                dialog.data.remove("filename");
                dialog.data.put("filename", fileName);
                dialog.filesList.addRow(fileName, shareName, downloadDir);
                try {
                    tempFileName = makeInitialRequest(fileName);
                }
                catch (Exception e) {
                    dialog.filesList.modifyRowStatus(e.getMessage());
                    continue;
                }
                try {
                    String status = downloadFileToFolder (downloadDir, fileName, tempFileName);
                    // null means the name resolved outside the target folder; both null and blank
                    // status show download_failed.
                    if (status == null || status.trim().equals("")) {
                        dialog.filesList.modifyRowStatus((String)Util.res.get("download_failed"));
                    }
                    else {
                        dialog.filesList.modifyRowStatus(status);
                    }
                    java.lang.System.out.println("Status of download for " + fileName + " is " + status);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
                java.lang.System.gc();
            }
        } //end of method getFilesFromRemote()


        /** 
        * Creates a directory into which the files and subdirectories are to be downloaded.
        */
        private File createDownloadDirectory(String downloadLocation, String downloadDirectory) throws Exception {
            // The call from AppletSecurityCalls runs before touching the local file system, except
            // when getVendor() returns 3. A forbidden target becomes a SecurityException; other
            // failures are rethrown.
            SecurityCall sc = AppletSecurityCalls.askPermission(AppletSecurityCalls.FILE);
            if (AppletSecurityCalls.OTHER != sc.getVendor()) {
                try {
                    sc.getMethod().invoke(null, sc.getArgs());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (AppletSecurityCalls.isForbiddenTargetException(e))
                        throw new SecurityException(e.toString());
                    throw e;
                }
            }
            // Example: on a '/' system, "docs\\img" becomes "docs/img".
            if (File.separatorChar == '/'  && downloadDirectory.indexOf("\\") > -1) {
                downloadDirectory = downloadDirectory.replace('\\', '/');
            } else if (File.separatorChar == '\\' && downloadDirectory.indexOf("/") > -1) {
                downloadDirectory = downloadDirectory.replace('/', '\\');
            } 
            // A trailing separator on the location and a leading one on the directory are removed,
            // so exactly one joins them: "C:\\dl\\" and "\\docs" give "C:\\dl\\docs".
            if (downloadLocation.endsWith("/") || downloadLocation.endsWith("\\")) {
                downloadLocation = downloadLocation.substring(0, downloadLocation.length()-1);
            }
            if (downloadDirectory.startsWith("/") || downloadDirectory.startsWith("\\") ) {
                downloadDirectory = downloadDirectory.substring(1);
            }
            File targetDir = new File(downloadLocation + File.separator + downloadDirectory);
            // Existing folders are never reused; an existing target aborts the download.
            if (targetDir.exists()) {
                throw new Exception((String)Util.res.get("target_directory_exists"));
            } else {
                File target = new File(downloadLocation);
                if (!target.canWrite()) {
                    throw new Exception((String)Util.res.get("local_Dir_nowriteperm"));
                }
                // mkdirs() also creates missing parent folders and returns false if creation
                // fails.
                if (!targetDir.mkdirs()) 
                    throw new Exception((String)Util.res.get("local_Dir_create_failure"));
                return targetDir;
            }
        } //end of method createDowndloadDirectory()


        private String createDownloadFolderId () {
        /*
        * Creates a unique Id for the given folder download
        * @return String the id of the folder download
        */    
            Long lTime = new Long(System.currentTimeMillis());
            // Time and hash code are joined as text: 1700000000000 and 42 give "170000000000042".
            downloadProgressID = lTime.toString() + this.hashCode();  
            return downloadProgressID;
        } //end of method createDownloadFolderId()


        /**
        * This method requests the temporary file name for the file
        * which is to be downloaded from the server
        * @param fileName name of the file which is to be downloaded
        * @return It returns the temporary file name
        */
        private String makeInitialRequest (String fileName) throws Exception {
            //Initialise request object
            Hashtable requestHashTable = initialiseRequest(fileName);
            // The same id is later sent as nfid in the download URL.
            requestHashTable.put("nfid", createDownloadFolderId());
            NetFileConnection cgiconn = new NetFileConnection(dialog.applet, requestHashTable
                                                                , Util.OpenFileURL);
            // The header is enabled for this request only and is disabled right after
            // sendRequest().
            cgiconn.enableSetHeaders();
            cgiconn.setHeader("NetFileOpenFileProcessMethod" , "ObjectProcessor");
            BufferedReader br = cgiconn.sendRequest();
            cgiconn.disableSetHeaders();
            String input = "";
            // The first reply line holds the temporary name, or an "ERROR:" line whose remaining
            // text becomes the row's status.
            input = br.readLine();
            input = input.trim();
            if (input.startsWith("ERROR")) {
                br.close();
                throw new Exception(input.substring("ERROR:".length(), input.length()));
            }
            br.close();
            br = null;
            cgiconn = null;
            return input;
        } //end of method makeInitialRequest


        /**
        * This method initialises the hashtable used as request parameter to be passed out to the server.
        * @param fileName name of the file to be opened
        * @return requestHashTable It returns the initialised hashtable
        */
        private Hashtable initialiseRequest(String fileName) {
            // A clone, so the per-file edits below leave the shared data unchanged.
            Hashtable requestHashTable = (Hashtable)dialog.data.clone();
            requestHashTable.remove("applet");
            requestHashTable.remove("func");
            requestHashTable.remove("filename");
            requestHashTable.put("func", "Open");
            requestHashTable.put("filename", fileName);
            return requestHashTable;
        } //end initialiseRequest() 


        /**
        * This method downloads a single file from the server into the given directory
        * and returns the status of the download
        * @param targetFile the directory into which the file is to be downloaded
        * @param fileName name of the file which is to be downloaded
        * @param tempFileName temporary file name returned by the initial request
        */
        private String downloadFileToFolder (File targetFile, String fileName, String tempFileName) throws Exception {
            // Same privilege step as in createDownloadDirectory().
            SecurityCall sc = AppletSecurityCalls.askPermission(AppletSecurityCalls.FILE);
            if (AppletSecurityCalls.OTHER != sc.getVendor()) {
                try {
                    sc.getMethod().invoke(null, sc.getArgs());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (AppletSecurityCalls.isForbiddenTargetException(e))
                        throw new SecurityException(e.toString());
                    throw e;
                }
            }
            File localFile = new File(targetFile, fileName);
            // Canonical check: a name such as "../x" resolves outside targetFile and yields null
            // instead of a file.
            if (!isInsideDirectory(targetFile, localFile)) {
                return null;
            }
            InputStream inputStream = null;
            String statusMessage = null;
            java.io.FileOutputStream fileOutputStream = null;
            try {
                // The URL carries the downloadProgressID set by makeInitialRequest() for this
                // file.
                URL url = constructURL(fileName, tempFileName, "downloadFolder");
                URLConnection urlConn = initializeURLConnection(url);
                inputStream = urlConn.getInputStream();
                fileOutputStream = new java.io.FileOutputStream(localFile);            
                int bytesRead = 0;
                byte[] buffer = new byte[16384];
                String checkError = "";
                // The first read (up to 1024 bytes) is checked for the error marker. If it is not
                // an error, those bytes are written before the loop, so none are lost.
                byte[] checkErrorBytes = new byte[1024];
                bytesRead = inputStream.read(checkErrorBytes);
                checkError = new String(checkErrorBytes);
                if (checkError.startsWith("NetFileOpenFileError:")) {
                    statusMessage = checkError.substring("NetFileOpenFileError:".length()).trim();
                    fileOutputStream.close();
                    localFile.delete();
                    return statusMessage;
                }
                else {
                    if (bytesRead > 0)
                        fileOutputStream.write(checkErrorBytes, 0 , bytesRead);
                    // read() returns -1 only at end of stream; a zero-length write is harmless.
                    while ((bytesRead = inputStream.read(buffer)) > -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    buffer = null;
                    statusMessage = (String)Util.res.get("downloadComplete");
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                // On failure the partly written file is deleted and the row shows the warning text
                // in parentheses.
                statusMessage = (" (" + (String)Util.res.get("applet_warning28") + " )");
                try {
                    fileOutputStream.close();
                    localFile.delete();
                }
                catch (Exception ex) {}
            }
            finally  {
                // Closes again whatever is open; errors from null or already closed streams are
                // ignored.
                try {
                    inputStream.close();
                    fileOutputStream.close();
                }
                catch (Exception e) {
                }
            }
            return statusMessage;
        } //end of method downloadFileToFolder()


        private boolean isInsideDirectory(File baseDir, File child) throws IOException
        {
            // Canonical paths resolve ".", ".." and links. The appended separator keeps "/a/b"
            // from accepting "/a/bc", and the base itself does not count as inside.
            String basePath = baseDir.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return child.getCanonicalPath().startsWith(basePath);
        } //end of method isInsideDirectory()


        private URLConnection initializeURLConnection(URL url) throws Exception
        {
            URLConnection urlConn = url.openConnection();
            // On Apple JVMs the cookie is set explicitly from the cookiename and nfid applet
            // parameters.
            if (java.lang.System.getProperty("java.vendor").toUpperCase().startsWith("APPLE")) {
                urlConn.setRequestProperty("Cookie", dialog.applet.getParameter("cookiename") + dialog.applet.getParameter("nfid"));
            }
            // This nfid comes from the applet parameter, not from downloadProgressID.
            urlConn.setRequestProperty("nfid", dialog.applet.getParameter("nfid"));
            urlConn.setUseCaches(false);
            urlConn.setDoOutput(false);
            urlConn.setDoInput(true);
            urlConn.setAllowUserInteraction(false);
            urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            return urlConn;
        } //end of method initializeURLConnection()


        private URL constructURL(String fileName, String tempFileName, String command) throws MalformedURLException
        {
            StringBuffer sb_request = new StringBuffer();
            sb_request.append(Util.OpenFileURL);
            // Example: "?nfid=170000000000042&function=downloadFolder&locale=..." is resolved
            // against the applet's code base.
            sb_request.append("?nfid=").append(this.downloadProgressID);
            sb_request.append("&function=").append(command);
            sb_request.append("&locale=").append(Util.locale);
            try {
                URL url = new URL(dialog.applet.getCodeBase(), sb_request.toString());
                return url;
            } catch (MalformedURLException mue) {
                mue.printStackTrace();
            }
            // Returned only when the URL is malformed.
            return null;
        } //end of method constructURL
        
    }
    //End of class DownloadFolderThread.DownloadProgress

}
