import java.applet.Applet;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A thread for loading files from the RP server.
 * <p>
 * The file is either shown in a new browser window or
 * downloaded to a local folder. The thread can be aborted
 * with stopThread().
 */

class OpenFileDialog extends Thread {
    
    /**
     * Registry of live instances. Entries are added in the constructor and removed at the end of
     * run() or by stopThread(). stopAllThreads() walks it.
     */
    private static final Vector openFileNames = new Vector();
    
    private static final String ERROR = "ERROR";
    
    private static String emptyString = "";
    
    private RPFile rpFile; 		/* This RPFile object handles the loading, mailing and
    								printing of the file  */
    
    private FileFrame frame;	/* The calling FileFrame object in which the remote file
    								was selected */
    
    private String name;		/* The name of the file which has to be openend */
    
    private String command;		/* The command passed as the "function" parameter */
    
    private boolean downloadToFolder;		/* Tells whether the object is used to 
    										download a file to the client or to show it */	
    
    private File targetFolder;			/* The target folder where the downloaded file should be saved */
    
    private SearchDialog searchDialog;	/* The calling SearchDialog object from which a download was started */
    
    private int fileIndex;				/* The position of the file in the result list on the SearchDialog object */
    
    /**
     * Cleared by stopThread() from another thread. It is checked at several points in run() and
     * before each chunk of a download.
     */
    private volatile boolean shouldRun; 			/* Boolean flag for aborting the run method */
    
    private String openFileID = "";
    
    /**
     * Constructor to open a file.
     * 
     * @param rpFile
     *                The RPFile object which handles the loading, mailing and printing
     * @param owner
     *                The calling frame in which the file was selected
     * @param name
     *                The name of the remote file
     * @param command
     *                The command passed as the "function" parameter
     */
    OpenFileDialog( RPFile rpFile, FileFrame owner, String name,
            String command ) {
        this.rpFile = rpFile;
        this.frame = owner;
        this.name = name;
        this.command = command;
        downloadToFolder = false;
        shouldRun = true;
        // An instance is listed from construction on, before start() is called.
        openFileNames.addElement( this );
    }
    
    /**
     * Constructor to download a file to the client
     * 
     * @param rpFile
     *                The RPFile object which handles the loading, mailing and printing
     * @param owner
     *                The calling frame in which the file was selected
     * @param targetFolder
     *              The target path where the download should be saved on the client.
     * @param name
     *                The name of the remote file
     * @param searchDialog
     *              The SearchDialog object in which the search has been done and the result should be displayed
     * @param fileIndex
     *                  The position of the file in the result list displayed on the SearchDialog object
     */
    OpenFileDialog( RPFile rpFile, FileFrame owner, File targetFolder, String name,
            SearchDialog searchDialog, int fileIndex) {
    	
        // Downloads always use the "openFile" command. The flags are set after the delegate
        // constructor has registered the instance.
        this( rpFile, owner, name,"openFile" );
        downloadToFolder = true;
        this.targetFolder = targetFolder;
        this.searchDialog = searchDialog;
        this.fileIndex = fileIndex;        
    }
    
    public void run() {
    	if( !shouldRun )
    		return;
        try {            
        	// With no OpenFileURL configured, run() does nothing except drop its registry entry.
        	if (Util.OpenFileURL != null && !Util.OpenFileURL.equals(emptyString)) {
                
				// Initialize a request to get a temporary object id.
	            Hashtable request = rpFile.initialiseRequest( "openFile", name );
    	        // This also stores openFileID. The second URL below must reuse the same id, so the
    	        // call has to stay ahead of it.
    	        request.put( "nfid", createOpenFileId() );
	            
    	        //Create a new connection object which manages the connection to the server
    	        NetFileConnection connection = new NetFileConnection(
                        rpFile.getApplet(), request, Util.OpenFileURL);
                // The custom header applies to this first request only and is switched off right
                // after it is sent.
                connection.enableSetHeaders();
                connection.setHeader("NetFileOpenFileProcessMethod", "ObjectProcessor");

    	        //Send the first request
                BufferedReader reader = connection.sendRequest();
                connection.disableSetHeaders();
                
                //Read the answer of the server
    	    	String input = emptyString;     	    	    	    	 
                // An empty response makes readLine() return null, and the trim then fails into the
                // catch below.
                try {
                    input = reader.readLine();
                    input = input.trim();        
                    
                    // "ERRORxyz" yields the message "xyz". The prefix is cut off.
                    if (input.startsWith(OpenFileDialog.ERROR))
                        throw new Exception(input.substring(ERROR.length(), input.length()));                   
                } finally {
                    reader.close();
                }
                
                //Close the connections to the servlet
                reader.close();                
                reader = null;
                connection = null;
    	        
    	        //Create the URL of the temporary object
    	        StringBuffer requestBuilder = new StringBuffer();
                requestBuilder.append( Util.OpenFileURL );
                // The result looks like "/open?nfid=1234&function=openFile&locale=en".
                requestBuilder.append( "?nfid=" ).append( openFileID );
                requestBuilder.append( "&function=" ).append( command );
                requestBuilder.append( "&locale=" ).append( Util.locale );
                
    	        //Here the check is made if the thread has been aborted.
                if( !shouldRun )
                	return;
                
                //An URL object is created with the contents of the StringBuffer
                URL url = new URL( rpFile.getApplet().getCodeBase(), requestBuilder
                        .toString() );
                requestBuilder = null;
                
                //Here the check is made if the thread has been aborted.
                if( !shouldRun )
                	return;
                
                if(downloadToFolder) { //download the file to the client
                	downloadFileToFolder(targetFolder, url, name);
                }else {
                    try {
                        //Show the file in a new browser window
                        rpFile.getApplet().getAppletContext().showDocument( url, "_blank" );
                    } catch (Exception err) {
                        throw new Exception( (String)Util.res.get("error_in_connection_to_server") );
                    }
                }
                return;                
            }
        } catch (Exception e) {
        	//Get the error message
        	String s_error = e.getMessage();
        	// A download failure is shown as the status of its row in the search results. An open
        	// failure pops up a warning instead.
        	if(downloadToFolder) {
        		try {
        			this.searchDialog.setStatus(this.fileIndex, s_error);
        		}catch(Exception ex) {
        			//Failures to update the status are ignored.
        		}        		
        	}else {
        		rpFile.getApplet().warning( frame, s_error );
        	}
            e.printStackTrace();
        }finally {
        	// Runs after the early returns inside the try too, so finished and failed threads
        	// leave the registry.
        	openFileNames.removeElement(this);
        }
    }
        
    /**
     * Constructs the ID for the temporary object
     * @return the new id
     */
    private String createOpenFileId() {
        Long time = new Long( System.currentTimeMillis() );
        // Milliseconds followed by the hash code. For example, 1000 and 42 give "100042".
        openFileID = time.toString() + this.hashCode();
        return this.openFileID;
    }

    /**
     * Downloads the file to the client
     * @param targetFolder the local folder to save into
     * @param url the location of the remote file
     * @param fileName the name of the local file
     * @throws Exception
     */
    private void downloadFileToFolder(File targetFolder,URL url, String fileName) throws Exception {
    	//Opens a security dialog if necessary
        SecurityCall call = AppletSecurityCalls.askPermission(AppletSecurityCalls.FILE);
       
        //Execute the granted security call
        if( AppletSecurityCalls.OTHER != call.getVendor() )
            try {
                // Unless the vendor is 3, the returned method is invoked statically with its
                // arguments. A forbidden-target failure is turned into a SecurityException.
                call.getMethod().invoke( null, call.getArgs() );
            } catch ( Exception e ) {
                if( AppletSecurityCalls.isForbiddenTargetException( e ) ) {
                    throw new SecurityException( e.toString() );
                }
                throw e;
            }
    	
        //Creates a handler for the file
        File localFile = new File(targetFolder,fileName);
        // The name comes from the server and may hold ".." or separators. With folder /tmp/dl, the
        // name "../x" resolves to /tmp/x and is refused.
        if (!isInsideFolder(targetFolder, localFile)) {
            throw new Exception((String) Util.res.get("applet_warning28"));
        }
        InputStream remoteStream = null;
        FileOutputStream localStream = null;

        //Sets the standard info message for result
        String status =  " (" + (String) Util.res.get("info6") + " )";
        
    	try {
    		//Initialise a connection to the servlet
    		URLConnection urlConn = initialiseURLConnection(url);
        	
    		//Get a stream to the servlet
    	    remoteStream = urlConn.getInputStream();
    	    //Create a stream to the local file
    	    localStream = new FileOutputStream(localFile);
    	    
    	    int count = 0;
    	    // Copies in 16 KiB chunks until read() returns -1. A read of 0 bytes simply loops.
    	    byte[] buffer = new byte[16384];
    	    
    	    //Now read from the servlet stream to write the local file stream
    	    while ((count = remoteStream.read(buffer)) > -1) {
    	    	//The thread has been aborted
    	    	if(!this.shouldRun) {        	    	    	
    	    		//Delete the local file
    				try {    					
						// On abort the partial file is removed and no status is set.
						localStream.close();
						localFile.delete();
						if(localFile.exists())
							throw new Exception("File still exists");
						System.out.println("Deleting "+localFile);						
					} catch (Exception ex) {
						// Caught by the handler below, so a failed cleanup still reports an error
						// status.
						throw new Exception((String)Util.res.get("unable_to_cleanup")+
								(String)Util.res.get("textseperator")+localFile.toString());
					}
    				//An aborted download sets no status
    				return;
    	    	}
    	    	//Write to the file stream
    	        localStream.write(buffer, 0, count);    	        
    	        //Short pause between the chunks
    	        try {
					// Throttles the copy. A 1 MiB file takes 64 chunks, so at least 640 ms.
					Thread.sleep(10);
				} catch (Exception e1) {}
    	    }
    	    localStream.close();
    	}catch(Exception ex) {
    		ex.printStackTrace();
    		//Sets an error message
    		status =  " (" + (String) Util.res.get("applet_warning28") + " )";
    		//Cleanup. Delete the local file.
    		try {
    			localStream.close();
    			localFile.delete();
    		}catch(Exception ex_) {}
    	}finally {
    		try { localStream.close(); }catch(Exception ee) {}
        	try{ remoteStream.close(); }catch(Exception e1) {}
    	}
    	//Now write the status info or error message to the SearchDialog object    	
    	searchDialog.setStatus(fileIndex, status);

    }
    
    /**
     * Checks that a file lies within the given folder
     * 
     * @param folder the base folder
     * @param file the file to check
     * @return true if the file is located below the folder
     * @throws IOException
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        // A null folder means the current working directory.
        File base = (folder == null) ? new File("") : folder;
        String basePath = base.getAbsoluteFile().getCanonicalPath();
        String filePath = file.getAbsoluteFile().getCanonicalPath();
        // The trailing separator keeps /tmp/dl2/x from passing as inside /tmp/dl. The folder
        // itself never counts as inside.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return filePath.startsWith(basePath);
    }

    /**
     * Helper method to open a connection to the servlet
     * 
     * @param url the location to connect to
     * @return the configured connection
     * @throws Exception
     */
    private URLConnection initialiseURLConnection(URL url)  throws Exception{
    	
    	URLConnection urlConn = url.openConnection();
        Applet applet = frame.getApplet();
        // On Apple VMs the session cookie is set by hand. It is the "cookiename" parameter
        // followed by the "nfid" parameter.
        if( System.getProperty( "java.vendor" ).toUpperCase().startsWith(
                "APPLE" ) ) {
            urlConn.setRequestProperty( "Cookie", applet
                    .getParameter( "cookiename" )
                    + applet.getParameter( "nfid" ) );
        }

        // This is the applet's own nfid parameter, not openFileID.
        urlConn.setRequestProperty( "nfid", applet.getParameter( "nfid" ) );

        // Each download is fetched fresh rather than served from a cache.
        urlConn.setUseCaches( false );

        urlConn.setDoOutput( false );
        urlConn.setDoInput( true );

        urlConn.setAllowUserInteraction( false );

        urlConn.setRequestProperty( "Content-Type",
                "application/x-www-form-urlencoded" );
        return(urlConn);
    }
    
    /**
	 * Stop the Thread if it is still running
	 *
	 */
	public void stopThread() {
		// Only clears the flag. The thread stops at its next check. The entry is removed from the
		// registry either way.
		//Use a boolean to stop the thread
		this.shouldRun = false;
		if (isAlive()) {
			System.out.println("Aborted "+this);
		}
		OpenFileDialog.openFileNames.removeElement(this);
	}
    
	/**
	 * Static helper method to stop all currently running
	 * open file threads
	 *
	 */
    static synchronized void stopAllThreads() {    		
      	//stopThread() removes entries from the list, so iterate over a copy
      	Object[] dialogs = OpenFileDialog.openFileNames.toArray();
      	// Iterates a copy, because stopThread() removes entries from the registry.
      	for (int i=0;i<dialogs.length;i++) {
      		
       		OpenFileDialog dialog = (OpenFileDialog)(dialogs[i]);
       		dialog.stopThread();          		
      }   
   }
}
