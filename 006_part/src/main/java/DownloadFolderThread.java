/*
 * Shows a dialog that copies a remote folder tree into a new local directory, listing each file
 * with its local path, remote path and status. startDownload creates the list retriever and a
 * worker thread; the worker asks the server for one folder's listing, downloads each listed file,
 * then recurses into each listed subfolder. The worker and the dialog share the caller's request
 * table, the last parsed file and folder lists, and the stopThread flag. Closing or cancelling the
 * dialog sets that flag, and the worker checks it between files and between folders.
 */
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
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
 * Owns the shared state that the nested retriever, table, key listener and worker thread all read
 * through their owner reference.
 */
public class DownloadFolderThread extends Dialog { 

	private DownloadProgressTable filesList;
    private Thread                downloadThread;
	/**
	 * getFiles returns at once while this is null, so it must be set before the worker starts and
	 * is cleared on close.
	 */
	private FilesListRetriever    nextFilesRetriever;
	private DownloadProgressKeyListener keyListener;
	private FileFrame             parent;
   	/**
   	 * Replaced by each classifyNextFilesList call, so it holds only the listing of the folder
   	 * requested last.
   	 */
   	private Vector                nextFilesList;
	private Vector				  nextDirList;
	/**
	 * The caller's table, modified in place: the worker rewrites its "func", "filename", "dir" and
	 * "DownloadDir" entries while walking the tree.
	 */
	private Hashtable             data;
	private Panel                 buttonPanel;
	private Panel                 listPanel;
    private Button                cancelButton;
	private NetFileApplet		  applet;
	/**
	 * Volatile because the dialog thread sets it and the worker thread polls it.
	 */
	volatile boolean stopThread = false;
	 
     public DownloadFolderThread(FileFrame parent,Hashtable data,
    		 boolean modal){
     	super(parent,(String)Util.res.get("download_in_progress"),modal);
     	this.parent = parent;
     	this.data = data;
     	// Removed so that "applet" is not among the request parameters sent from the shared table.
     	this.applet = (NetFileApplet)data.remove("applet"); 
     	keyListener = new DownloadProgressKeyListener(this); 
     	initComponents();
    }

    private void initComponents() {
    	setBackground(Color.white);
    	setLayout(new GridBagLayout());
    	addWindowListener(new java.awt.event.WindowAdapter() {
    		public void windowClosing(java.awt.event.WindowEvent evt) {
    			closeDialog(evt); }} );
    	filesList = new DownloadProgressTable(this,false);
    	filesList.initComponents();
    	listPanel = new Panel();
    	listPanel.setBackground(Color.white);
    	listPanel.setLayout(new GridBagLayout());
    	// The table fills all extra space, while the button row below gets zero weights and keeps
    	// its preferred height.
    	Util.constrain(listPanel,filesList,0,0,1,1,
    			GridBagConstraints.BOTH,
    			GridBagConstraints.WEST,1.0,1.0);
    	buttonPanel = new Panel();
    	buttonPanel.setBackground(Color.white);
    	buttonPanel.setLayout(new GridBagLayout());
    	cancelButton = new Button((String)Util.res.get("cancel"));
    	cancelButton.addActionListener(new java.awt.event.ActionListener() {
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
        		cancelCommand(evt); }} );
        cancelButton.addKeyListener(keyListener);
        buttonPanel.add(cancelButton);
        Util.constrain(this,listPanel, 
        		0,0,1,1,GridBagConstraints.BOTH,
                GridBagConstraints.NORTH,1.0,1.0);
        Util.constrain(this,buttonPanel,
        		0,1,1,1,GridBagConstraints.BOTH,
                GridBagConstraints.CENTER,0.00,0.00);
        pack();
        // Overrides the size that pack computed, so the fixed 480x300 size is what setLocation
        // centres.
        setSize(480,300);
        setLocation();
    }

	private void setLocation() {
		Rectangle parentBounds = parent.getBounds();
		Rectangle myBounds = this.getBounds();
		// Centres the dialog over its parent, then shifts it 10 pixels up and left; a parent at
		// x=100, width 800 with this 480-wide dialog gives 100+160-10 = 250.
		int x = parentBounds.x + (parentBounds.width - myBounds.width)/2;
		int y = parentBounds.y + (parentBounds.height - myBounds.height)/2;
		super.setLocation(x-10, y-10);
	}
   
    private void cancelCommand(java.awt.AWTEvent evt) {  
    	closeDialog(evt);
    }

    private void closeDialog(java.awt.AWTEvent evt) {
    	closeDialog();
    }

    private void closeDialog(boolean showDialog) {
    	setVisible(showDialog);
    }

    private void closeDialog() {
    	// Raised before disposal so the worker stops at its next check; a file already being read
    	// keeps going until it finishes.
    	this.stopThread = true;
    	setVisible(false);
    	downloadThread = null;
    	nextFilesRetriever = null;
    	this.dispose();
    	System.gc();
    }
    
    /**
     * Call after construction; the retriever has to exist before the thread starts, or the
     * worker's first getFiles call returns without doing anything.
     */
    public void startDownload() {
    	nextFilesRetriever = new FilesListRetriever();
    	downloadThread = new DownloadProgress(this);
		show();
		downloadThread.start();
    }
    
	/**
	 * Runs only when the worker finishes without an exception; it relabels Cancel as a close
	 * button and retitles the dialog.
	 */
	private void changeDialogStatus() {
		cancelButton.setLabel((String)Util.res.get("closeStatus"));
		this.setTitle((String)Util.res.get("downloadComplete"));
	}

	class FilesListRetriever {

		/**
		 * The reader is closed in every case; an IOException from parsing is rethrown as a plain
		 * Exception with a fixed message.
		 */
		public void getFilesList(Hashtable nextData) throws Exception {
			BufferedReader br = getListing(nextData);
			try {
				classifyNextFilesList(br);
			}
			catch(IOException ioe) {
				ioe.printStackTrace();
				throw new Exception("IOException in getFilesList() of FilesListRetriever");
			}
			catch(Exception e) {
				e.printStackTrace();
				throw e;
			}
			finally {
				br.close();
			}
			br = null;
		}
	
		private BufferedReader getListing(Hashtable nextData) throws Exception {
			BufferedReader br = null;
			NetFileConnection cgiconn = null;
			try {
				cgiconn = new NetFileConnection(applet,nextData,Util.NetFileURL);
				br = cgiconn.sendRequest();
			}
			catch(Exception e) {
				e.printStackTrace();
				// A server reply in the "ERROR:" form is reported as a session failure; any other
				// failure is reported as a general communication error.
				if(e instanceof IOException && e.getMessage() != null && e.getMessage().startsWith("ERROR:")) {
					throw new Exception((String)Util.res.get("error_session_communication"));
				}
				else {
					throw new Exception((String)Util.res.get("error_in_communication_to_server"));
				}
			}
			return br;
		}
	
		/**
		 * Each entry takes four lines: a marker ("-" for a file, "d" in any case for a folder),
		 * the name, and two lines that are skipped. For example "-", "a.txt", x, y, "d", "sub", x,
		 * y, "" yields files [a.txt] and folders [sub]. An empty line or end of stream stops
		 * parsing.
		 */
		private void classifyNextFilesList(BufferedReader br) throws Exception {
			boolean isFirstLineOfResponse = true;
			nextFilesList = new Vector();
			nextDirList   = new Vector();
			String fileName = br.readLine();
			while(fileName != null) {
				// A session error shows an info dialog and leaves both lists empty.
				if(fileName.startsWith("ERROR: Session")) {
					parent.doInfoDialog(((String)Util.res.get("applet_warning52"))+
		    				((String)Util.res.get("applet_warning53")));
		        	break;
				} else {
					if(isFirstLineOfResponse) {
						isFirstLineOfResponse = false;
	   					nextFilesList = new Vector();
	   					nextDirList   = new Vector();
						// Any other error on the first line is kept as the only file entry;
						// getFilesFromRemote later turns it into a status row.
						if(fileName.startsWith("ERROR:")) {
			   				nextFilesList.addElement(fileName);
		    				break;
						}
					}
					if(fileName.equals("")) break;
					if(fileName.equals("-")) {
						fileName = br.readLine();
						if(fileName != null) {
							// Blank names are skipped, but their two trailing lines are still
							// consumed.
							if(!fileName.trim().equals("")) {
								nextFilesList.addElement(fileName);
							}
						}
					}
					else {
						if(fileName.equalsIgnoreCase("d")) {
							fileName = br.readLine();
							if(fileName != null) {
					    		if(!fileName.trim().equals("")) {
					    			nextDirList.addElement(fileName);				    				
					    		}
							}
						}
					}
					br.readLine();
	 				br.readLine();
					fileName = br.readLine();
				}
			}
		}
	}

	//---- DownloadProgressKeyListener
	static class DownloadProgressKeyListener extends KeyAdapter {
	   	private final DownloadFolderThread owner;
	   	
	   	DownloadProgressKeyListener(DownloadFolderThread owner) {
	   		this.owner = owner;
	   	}
	    
	    public void keyPressed(KeyEvent evt) {
	    	char pressedKey = evt.getKeyChar();
		    // Enter or Return pressed while the Cancel button has focus closes the dialog, just as
		    // a click would.
		    if(pressedKey=='\n' || pressedKey=='\r') {
		       	if(isSourceCancelButton(evt)) owner.cancelCommand(evt);
		    }	
	    }
	    
	    private boolean isSourceCancelButton(AWTEvent event) {
	    	return isEventSourceThisButton(event,owner.cancelButton);
	    }
	    
	    private boolean isEventSourceThisButton(AWTEvent event,Button button) {
	    	Object src = event.getSource();
	    	if(!(src instanceof Button))
	    		return false;	    	
	    	Button srcButton = (Button) src;
	    	// Compares references, so only this dialog's own Cancel button counts.
	    	return button == srcButton;
	    	 
	    }
	    
	}
   	

    //---- DownloadProgressTable

	static class DownloadProgressTable extends SortableListBox {
		private Column localPathColumn;
		private Column remotePathColumn;
		private Column statusColumn;
		private String fileSeparator;
		private final DownloadFolderThread owner;
		
	   	public DownloadProgressTable(DownloadFolderThread owner,boolean allowMultipleSelections){
	   		super(allowMultipleSelections);
			this.owner = owner;
			this.fileSeparator = "/"; // default
	   	}

	   	public void initComponents() {
	   		// The list box columns include
	        //    Local path
	   		//    Remote path
	   		//    Status
	   		localPathColumn = new Column();
	        localPathColumn.setText((String)Util.res.get("Localpath"));
	        localPathColumn.setWidth(200);
	        
	        remotePathColumn = new Column();
	        remotePathColumn.setText((String)Util.res.get("Remotepath"));
	        remotePathColumn.setWidth(200);
	        
	        statusColumn = new Column();
	        statusColumn.setText((String)Util.res.get("Status"));
	   		statusColumn.setWidth(100);
	   		
	   		((Column)m_arrColumns.elementAt(0)).setWidth(0);
	        insertColumn(0,localPathColumn,true);
	        insertColumn(1,remotePathColumn,true);
	        insertColumn(2,statusColumn,true);
	   		setColumnHeader(true);	   		
	   		setColumnHeaderHeight(25);
	   		setAutoWrap(false);
	   		setDragDrop(false);
	   		setBackground(Color.white);
	   		setFont(new Font("Monospaced",0,11));
	   		// Sorting stays off so rows remain in the order they were added; modifyRowStatus
	   		// depends on the newest row being last.
	   		setSort(false);
	   		repaint();
	   	}
	   	
	   	public void addRow(String fileName,String shareName,File downloadDir) {
	   		ListItem item = new ListItem();
	   		// The local path column uses the local File.separator, while the remote path below
	   		// uses the separator chosen for the server's machine type.
	   		item.addSubItem(downloadDir.getAbsolutePath()+File.separator+fileName);
	   		item.addSubItem(
	   			((String)owner.data.get("DownloadDir"))+fileSeparator+fileName);
	   		item.addSubItem((String)Util.res.get("InitialStatus"));
	   		addItem(item,false);
	   		update();
	   	}
	   	
	   	/**
	   	 * Always rewrites the last row, so it must follow the addRow call for the same file; the
	   	 * replacement row keeps the existing sub-items 1 and 2 and swaps in the new status.
	   	 */
	   	public void modifyRowStatus(String status) {
	   		int count = countItems();
	   		ListItem item =	getItemAt(count-1);
	   		ListItem newItem = new ListItem();
	   		newItem.addSubItem(item.getSubItem(1));
	   		newItem.addSubItem(item.getSubItem(2));
	   		newItem.addSubItem(status);
	   		replaceItem(newItem,count-1);
	   	}
	   	
	   	public void setFileSeparator(String separator) {
	   		this.fileSeparator = separator;
	   	}
	   	
	   	public String getFileSeparator() {
	   		return this.fileSeparator;
	   	}
	}
	
  	//---- DownloadProgress thread 

	static class DownloadProgress extends Thread {
		/**
		 * Set by createDownloadFolderId for each file and reused by constructURL, so the download
		 * URL carries the same id as the preceding open request.
		 */
		private String               downloadProgressID;
		private final DownloadFolderThread owner;
		
		DownloadProgress(DownloadFolderThread owner){
			this.owner = owner;
			downloadProgressID       = "";
		}

	    public void run() {
			try {
		        File baseDownloadLocation = createDownloadDirectory(
		        	(String)owner.data.get("DownloadLocation"),
		        	(String)owner.data.get("DownloadDir"));
		        // "WIN" or "NT" in any case selects a backslash for remote paths; any other type
		        // selects a forward slash.
		        String machineType = (String)owner.data.get("type");
		        if(!machineType.equalsIgnoreCase("WIN") &&
		           !machineType.equalsIgnoreCase("NT")){
		        	owner.filesList.setFileSeparator("/");
		        }else{
		        	owner.filesList.setFileSeparator("\\");
		        }
	        	getFiles(baseDownloadLocation,owner.data);   
			} catch(Exception e) {
				owner.closeDialog(false);
				new WarningDialog(e.getMessage(),true);
				owner.closeDialog();
				return;
			} 			
		    owner.changeDialogStatus();	
	    }

		private void getFiles(File baseDownloadLocation,
				               Hashtable data) throws Exception {		
			// Read once into a local so that a close from the dialog thread, which sets the field
			// to null, cannot cause a null call partway through.
			FilesListRetriever retriever = owner.nextFilesRetriever;
			if(owner.stopThread || retriever == null) return;
			data.remove("func");
			// "download_folder" is used only for the listing request; "Open" is restored straight
			// afterwards for the per-file requests that follow.
			data.put("func","download_folder");
			retriever.getFilesList(data);
			data.remove("func");
			data.put("func","Open");
			// Saved in locals before recursing, because each nested getFiles call replaces the
			// owner's lists.
			Vector listFiles = owner.nextFilesList;
			Vector listDirs = owner.nextDirList;
			if(owner.stopThread) return;			
			if(listFiles!=null){
				if(!listFiles.isEmpty()){
					getFilesFromRemote(listFiles,baseDownloadLocation);					
				}				
			}
			if(listDirs != null) {
				if(!listDirs.isEmpty()) {
					Enumeration dirs = owner.nextDirList.elements();
					// Every subfolder is checked against this level's directory, even though
					// baseDownloadLocation is reassigned inside the loop.
					File parentDir = baseDownloadLocation;
					while(dirs.hasMoreElements()) {
						String dirNew = (String)dirs.nextElement();						
						// Backslashes are turned into slashes before resolving, and any name whose
						// canonical path lands outside the parent directory is skipped.
						if(!isInsideDirectory(parentDir,
								new File(parentDir, dirNew.replace('\\', '/')))) {
							continue;
						}
						// Builds the local folder from the top-level location plus the current
						// DownloadDir and the new name; for example DownloadDir "docs" and folder
						// "a" give <location>/docs/a.
						baseDownloadLocation = createDownloadDirectory(
							(String)data.get("DownloadLocation"),
							(String)data.get("DownloadDir")+
								File.separator+dirNew);
						String dir = (String)data.remove("dir");
						// The remote folder path and the remote DownloadDir are both extended with
						// the server separator for the recursive call and restored afterwards, so
						// sibling folders start from the same base.
						data.put("dir",dir + owner.filesList.getFileSeparator() + dirNew);
						String downloadDir = (String)data.remove("DownloadDir");
						data.put("DownloadDir",downloadDir + 
									owner.filesList.getFileSeparator() + dirNew);
						getFiles(baseDownloadLocation,data);
						data.remove("dir");
						data.remove("DownloadDir");
						data.put("dir",dir);
						data.put("DownloadDir",downloadDir);
					}
				}
			}
		}

		private void getFilesFromRemote(Vector listFiles,
										 File downloadDir) throws Exception {
			Enumeration files = listFiles.elements();
			String shareName = (String)owner.data.get("VMS");
			// The stop flag is checked before each file, so cancelling ends the loop after the
			// current file.
			while(files.hasMoreElements()&&!owner.stopThread) {
				String tempFileName = null;
				String fileName = (String)files.nextElement();
				if(fileName.startsWith("ERROR")) {
					owner.filesList.addRow("",shareName,downloadDir);
					// substring(6) removes the six-character "ERROR:" prefix and shows the rest as
					// the status of an empty-named row.
					owner.filesList.modifyRowStatus(fileName.substring(6));
					continue;
				}
				owner.data.remove("filename");
				owner.data.put("filename",fileName);
		        owner.filesList.addRow(fileName,shareName,downloadDir);
				try {
					tempFileName = makeInitialRequest(fileName);					
		        }
		        catch(Exception e) {
		        	owner.filesList.modifyRowStatus(e.getMessage());
		        	continue;
		        }
		    	try {
		    		String status = downloadFileToFolder(downloadDir,fileName,tempFileName);
		    		if(status != null && !status.trim().equals("")) {
		    			owner.filesList.modifyRowStatus(status);
		    		}
		    		else {
		    			owner.filesList.modifyRowStatus((String)Util.res.get("download_failed"));
		    		}
		    		System.out.println("Status of download for "+fileName+" is "+status);
		    	}
		    	catch (Exception e) {
		    		e.printStackTrace();
		    		// An exception that gets past downloadFileToFolder's own handling ends the
		    		// whole download, and run reports it.
		    		throw e;
		    	}
		    	System.gc();
			}
		}

		private File createDownloadDirectory(String downloadLocation,
				String downloadDirectory) throws Exception {
			
			SecurityCall sc = AppletSecurityCalls.askPermission(0);
			// The permission call is invoked reflectively unless the vendor code is 3; a
			// forbidden-target failure is rethrown as a SecurityException.
			if(3 != sc.getVendor()){
				try{
					sc.getMethod().invoke(null,sc.getArgs());
				} catch (Exception e) {
					e.printStackTrace();
					if (AppletSecurityCalls.isForbiddenTargetException(e)) {				
						throw new SecurityException(e.toString());
					} else {
						throw e;
					}
				}
			} 

	        // Separators in the relative directory are converted to the local platform's form,
	        // then the trailing separator of the location and the leading separator of the
	        // directory are removed. On Windows, "C:\dl\" and "/docs/a" become C:\dl\docs\a.
	        if(File.separatorChar == '/'){
				if(downloadDirectory.indexOf("\\") > -1){
					downloadDirectory = downloadDirectory.replace('\\', '/');
				}
	        }else if(File.separatorChar == '\\'){
				if(downloadDirectory.indexOf("/") > -1){
					downloadDirectory = downloadDirectory.replace('/', '\\');
				}
	        }	
			if(downloadLocation.endsWith("/") || 
					downloadLocation.endsWith("\\")){
				downloadLocation = 
					downloadLocation.substring(0,downloadLocation.length()-1);

			}
			if(downloadDirectory.startsWith("/") || 
					downloadDirectory.startsWith("\\")){
				downloadDirectory = downloadDirectory.substring(1);
			}
	        File targetDir = new File(downloadLocation+File.separator+downloadDirectory);
	        // The target must not exist yet, so downloading into a folder already present fails
	        // before anything is written.
	        if(targetDir.exists()) {
	        	throw new Exception((String)Util.res.get("target_directory_exists"));
	        }
	        File target = new File(downloadLocation);
	        // Write permission is checked on the base location, and mkdirs then creates any
	        // missing intermediate directories.
	        if(!target.canWrite()) {
	        	throw new Exception((String)Util.res.get("local_Dir_nowriteperm"));
	        }
	        if(!targetDir.mkdirs()) {
	        	throw new Exception((String)Util.res.get("local_Dir_create_failure"));
	        }
	        return targetDir;
	    }

		//  Generates a download ID for this download
	    private String createDownloadFolderId() {
	    	Long lTime = new Long(System.currentTimeMillis());
			// The id is the current time in milliseconds followed by this thread's hash code; time
			// 1000 and hash 42 give "100042".
			downloadProgressID = lTime.toString() + this.hashCode();
			return downloadProgressID;
	    }

		/**
		 * Returns the first trimmed response line, which downloadFileToFolder receives as
		 * tempFileName. A line starting with "ERROR" is thrown as an exception carrying the text
		 * after the "ERROR:" prefix.
		 */
		private String makeInitialRequest(String fileName) throws Exception {
			Hashtable requestHashTable = initialiseRequest(fileName);
			requestHashTable.put("nfid",createDownloadFolderId());
			NetFileConnection cgiconn; 
			cgiconn= new NetFileConnection(owner.applet,requestHashTable,Util.OpenFileURL);
			cgiconn.enableSetHeaders();
			cgiconn.setHeader("NetFileOpenFileProcessMethod","ObjectProcessor");
			BufferedReader br = cgiconn.sendRequest();
			cgiconn.disableSetHeaders();
			String input = "";
			input = br.readLine();
			input = input.trim();
		    if(input.startsWith("ERROR")) {
		    	br.close();
			   	throw new Exception(input.substring("ERROR:".length(),input.length()));
		    }
	    	br.close();
	    	br = null;
	    	cgiconn = null;
	    	return input;
		}

		private Hashtable initialiseRequest(String fileName) {
			// Works on a copy, so the request's own "func" and "filename" values do not touch the
			// shared table.
			Hashtable requestHashTable = (Hashtable)owner.data.clone();
			requestHashTable.remove("applet");
			requestHashTable.remove("func");
			requestHashTable.remove("filename");
			requestHashTable.put("func","Open");
			requestHashTable.put("filename",fileName);
			return requestHashTable;
		}

	    private String downloadFileToFolder(File targetFile,String fileName,String tempFileName) throws Exception{

	    		SecurityCall sc = AppletSecurityCalls.askPermission(0);
	    		
	    		if(3 != sc.getVendor()){
	    			try{
	    				sc.getMethod().invoke(null,sc.getArgs());
	    			} catch (Exception e) {
	    				e.printStackTrace();
	    				if (AppletSecurityCalls.isForbiddenTargetException(e)) {				
	    					throw new SecurityException(e.toString());
	    				} else {
	    					throw e;
	    				}
	    			}
	    		} 

    		InputStream inputStream = null;
		    FileOutputStream  fileOutputStream = null;
		    String statusMessage = null;
		    // Returns null when the file name resolves outside the target folder, and the caller
		    // then records download_failed.
		    File localFile = new File(targetFile, fileName);
		    if(!isInsideDirectory(targetFile, localFile)) {
		    	return null;
		    }
		    try {
		    	URL url = constructURL(fileName, tempFileName, "downloadFolder");
	        	URLConnection urlConn = initializeURLConnection(url);
		        inputStream = urlConn.getInputStream();
		        fileOutputStream = new FileOutputStream(localFile);
		        int bytesRead         = 0;
		        byte[] data = new byte[16384];
		        String checkError = "";
		        byte[] temp = new byte[1024];
		        // The first block may carry an error message from the server instead of file data
		        bytesRead = inputStream.read(temp);
			    	checkError = new String(temp);
			    	if(checkError.startsWith("NetFileOpenFileError:")) {
			    		statusMessage = checkError.substring("NetFileOpenFileError:".length()).trim();
			    		fileOutputStream.close();
			    		localFile.delete();
			    		return statusMessage;
			    	}
		        if(bytesRead > 0) {
		        	fileOutputStream.write(temp, 0, bytesRead);
		        }
		        // The rest of the stream is copied in 16 KB chunks until read returns -1.
		        while ((bytesRead = inputStream.read(data)) > -1) {
		        		fileOutputStream.write(data, 0, bytesRead);
		        }
			    fileOutputStream.close();		    
			    data = null;
			    statusMessage = (String)Util.res.get("downloadComplete");
		    }
		    catch(Exception e) {
		    	e.printStackTrace();
		    	// Any transfer failure leaves a bracketed warning as the status and deletes the
		    	// partial file.
		    	statusMessage = " (" + (String)Util.res.get("applet_warning28") + " )";
		    	try {
		    		fileOutputStream.close();
		    		localFile.delete();
		    	}
		    	catch(Exception e1) { ; }
		    }
		    finally {
		    	try {
		    		fileOutputStream.close();
		    	}
		    	catch(Exception ioe) { ; }
		    	try {
		    		inputStream.close();
		    	}
		    	catch(Exception ioe) { ; }
		    }
		    return statusMessage;
		}
		
		/**
		 * Compares canonical paths, and adds a trailing separator to the base so that a sibling
		 * such as /dl2 does not match a base of /dl.
		 */
		private static boolean isInsideDirectory(File baseDir, File candidate) throws IOException {
			String basePath = baseDir.getCanonicalPath();
			if(!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			return candidate.getCanonicalPath().startsWith(basePath);
		}

		private URLConnection initializeURLConnection(URL url) 
											throws Exception {
			URLConnection urlConn = url.openConnection();
			// On JVMs whose vendor starts with "APPLE", a Cookie header is also built from the
			// cookiename and nfid applet parameters joined together; on all JVMs the nfid
			// parameter is sent as a header.
			if(System.getProperty("java.vendor").toUpperCase().startsWith("APPLE")) {
				urlConn.setRequestProperty("Cookie",owner.applet.getParameter("cookiename") + owner.applet.getParameter("nfid"));
	    	}
			urlConn.setRequestProperty("nfid",owner.applet.getParameter("nfid"));
	        urlConn.setUseCaches(false);
	        urlConn.setDoOutput(false);
	        urlConn.setDoInput(true);
	        urlConn.setAllowUserInteraction(false);
	        urlConn.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
	        return urlConn;
		}
		
		private URL constructURL(String fileName,String tempFileName,String command) throws MalformedURLException {
			StringBuffer sb_request = new StringBuffer();
			sb_request.append(Util.OpenFileURL); 
			// Uses the id set by the latest makeInitialRequest call, so it must run after that
			// call for the same file.
			sb_request.append("?nfid=").append(downloadProgressID); 
			sb_request.append("&function=").append(command);
			sb_request.append("&locale=").append(Util.locale);
			URL url = null;
			try {
				// The request is resolved against the applet's code base; a malformed result is
				// printed and null is returned.
				url = new URL(owner.applet.getCodeBase(),sb_request.toString());
			}
			catch(MalformedURLException mue) {
				mue.printStackTrace();
				return null;
			}
			return url;
		}
	}
}
