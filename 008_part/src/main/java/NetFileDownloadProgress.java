/*
 * Shows a dialog with a text area of per-file status lines and a progress bar, and downloads the
 * files named in the request table on a background thread. startDownload shows the dialog and
 * starts DownloadProgress. That thread first creates a new local folder, then for each file makes
 * two server requests. The first sends the whole request table as an object and returns a
 * time-based request ID. The second posts that ID as form data and streams the response into a
 * local file while moving the bar. The table `data` is shared and changed by the thread (Function,
 * FileName, RequestID). The volatile `stopThread` flag, set by closing or cancelling, is checked
 * between files and before each read.
 */
import com.sun.portal.netfile.transport.NetFileHTTPTransport;
import com.sun.portal.netfile.transport.NetFileRequest;
import com.sun.portal.netfile.transport.NetFileResponse;

import java.awt.AWTEvent;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

public class NetFileDownloadProgress extends JDialog {

	/** Creates the download progress dialog */
	public NetFileDownloadProgress( NetFileFrame parent, boolean modal, Hashtable reqData ) {
		super( parent, modal );
		parentFrame = parent;
		data = reqData;
		// The listener must exist before initComponents runs, because initComponents registers it
		// on the cancel button.
		keyListener = new DownloadProgressKeyListener(this);
		initComponents();
	}

	private void initComponents() {
		// Puts the dialog's top-left corner 50 px up and left of the parent's centre; a parent
		// centred at (400,300) gives (350,250). The size set next is replaced by pack() at the end
		// of this method.
		int locationX = (int) parentFrame.getBounds().getCenterX() - 50;
		int locationY = (int) parentFrame.getBounds().getCenterY() - 50;
		setLocation ( locationX, locationY );
		setSize ( 360, 180 );
		setTitle( parentFrame.getI18NBucketValue( "ndp.1" ) );
		jPanel1 = new JPanel();
		filesList = new JTextArea();
		jProgressBar1 = new JProgressBar();
		jPanel2 = new JPanel();
		cancelButton = new JButton();

		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cancelCommand(evt);
			}
		});
 		
		// Pressing Enter while the cancel button has focus cancels, the same as clicking it.
		cancelButton.addKeyListener(keyListener);

		getContentPane().setLayout(new GridBagLayout());
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		jPanel1.setLayout(new GridBagLayout());

		filesList.setEnabled(true);
		filesList.setEditable(false);
		filesList.setFont(new java.awt.Font("SansSerif", 1, 12));
		filesList.setBackground(java.awt.Color.white);		
		filesList.setForeground(java.awt.Color.black);
		filesList.setSelectionColor(java.awt.Color.blue);
		filesList.setSelectedTextColor(java.awt.Color.white);
		jScrollPane2 = new JScrollPane(filesList);
		jScrollPane2.setPreferredSize(new java.awt.Dimension(300, 100));
		
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.gridwidth = 2;
		gridBagConstraints2.fill = GridBagConstraints.BOTH;
		gridBagConstraints2.insets = new java.awt.Insets(4, 4, 6, 4);
		gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
		// The text area's weights are 0.9 and the progress bar's are 0.1, so most of any extra
		// space goes to the file list.
		gridBagConstraints2.weightx = 0.9;
		gridBagConstraints2.weighty = 0.9;

		jPanel1.add(jScrollPane2, gridBagConstraints2);

		jProgressBar1.setPreferredSize(new java.awt.Dimension(300, 30));
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.gridwidth = 2;
		gridBagConstraints2.fill = GridBagConstraints.BOTH;
		gridBagConstraints2.insets = new java.awt.Insets(6, 4, 4, 4);
		gridBagConstraints2.weightx = 0.1;
		gridBagConstraints2.weighty = 0.1;

		jPanel1.add(jProgressBar1, gridBagConstraints2);

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;

		getContentPane().add(jPanel1, gridBagConstraints1);

		cancelButton.setText( parentFrame.getI18NBucketValue( "common.2" ) );
		jPanel2.add(cancelButton);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;

		getContentPane().add(jPanel2, gridBagConstraints1);

		pack();
		init508Properties();
	}

	private void cancelCommand( AWTEvent event ) {
		closeDialog( event );
	}

	/** Closes the dialog */
	private void closeDialog(AWTEvent evt) {
		closeDialog();
	}

	/**
	 * Only hides or shows the dialog; it neither stops the download nor disposes the window.
	 */
	private void closeDialog( boolean showDialog ) {
		setVisible( showDialog );
	}

	private void closeDialog() {
		// The flag is set first so the download loop and the read loop stop at their next check,
		// whichever thread calls this.
		stopThread = true;
		setVisible(false);
		downloadThread = null;
		dispose();
		System.gc();
	}

	public void startDownload() {
		// A new download thread is created and started on every call.
		show();
		downloadThread = new DownloadProgress( this );
		downloadThread.start();
	}

	private void init508Properties() {

		AccessibleContext actxt = jProgressBar1.getAccessibleContext();
	        actxt.setAccessibleName( parentFrame.getI18NBucketValue( "ndp.508.1" ) );
		actxt.setAccessibleDescription( parentFrame.getI18NBucketValue( "ndp.508.2" ) );

		AccessibleContext aCtxtBtn = cancelButton.getAccessibleContext();
	        aCtxtBtn.setAccessibleName( parentFrame.getI18NBucketValue( "ndp.508.3" ) );
		aCtxtBtn.setAccessibleDescription( parentFrame.getI18NBucketValue( "ndp.508.4" ) );
	}

	// Variables declaration - do not modify
	private JPanel jPanel1;
	private JScrollPane jScrollPane2;
	private JTextArea filesList;
	private JProgressBar jProgressBar1;
	private JPanel jPanel2;
	private JButton cancelButton;
	private NetFileFrame parentFrame;
	/**
	 * Volatile so that a value written by the event thread or the cancel key is seen by the
	 * download thread without locking.
	 */
	volatile boolean stopThread = false;
	/**
	 * Request parameters read by the download thread, which also writes Function, FileName and
	 * RequestID into it.
	 */
	Hashtable data;
	Thread downloadThread;
	DownloadProgressKeyListener keyListener;

	static class DownloadProgressKeyListener extends KeyAdapter {
		private final NetFileDownloadProgress dialog;

		DownloadProgressKeyListener(NetFileDownloadProgress dialog) {
			this.dialog = dialog;
		}

		public void keyPressed(KeyEvent evt) {
			if ( evt.getKeyCode() == evt.VK_ENTER ) {
				dialog.cancelCommand( evt );
			}
		}
	}

	static class DownloadProgress extends Thread {
		private final NetFileDownloadProgress dialog;

		DownloadProgress( NetFileDownloadProgress dialog ) {
			this.dialog = dialog;
		}

		public void run() {
			dialog.parentFrame.getClientContext().seekFilePermissions();
			String szInitData;
			File downloadDir = null;
			try {
				// Fails with IllegalArgumentException if the target folder already exists; other
				// failures carry a localized message.
				downloadDir = createDownloadDirectory(( String ) dialog.data.get("DownloadLocation" ),( String ) dialog.data.get( "DownloadDir" ) );
			} catch ( Exception e ) {
				// The dialog is hidden before the error message appears and is disposed
				// afterwards. IllegalArgumentException (folder exists) shows the fixed ndp.2 text,
				// while any other exception shows its own message.
				dialog.closeDialog(false);
				if ( e instanceof IllegalArgumentException ) {
					NetFileUtils.showErrorMessage( dialog.parentFrame, dialog.parentFrame.getI18NBucketValue( "ndp.2" ) );
				} else if ( e instanceof Exception ) {
					NetFileUtils.showErrorMessage( dialog.parentFrame, e .getMessage() );
				}
				dialog.closeDialog();
				return;
			}
			// Set once here, so every file's first request carries the same Function value.
			dialog.data.put( "Function", "downloadFile" );
			List listFiles = ( List ) dialog.data.get( "FileNames" );
			List listFileSizes = ( List ) dialog.data.get( "FileSizes" );
			Iterator files = listFiles.iterator();
			Iterator fileSizes = listFileSizes.iterator();
			String fileName;
			Integer intFileSize = null;
			String prefix = "";
			// Pairs names with sizes by position and stops at the shorter list or on cancel; 3
			// names with 2 sizes download only the first 2 files.
			while ( files.hasNext() && fileSizes.hasNext() && ( dialog.stopThread == false ) ) {
				fileName = ( String ) files.next();
				intFileSize = ( Integer ) fileSizes.next();
				dialog.data.remove( "FileName" );
				dialog.data.put( "FileName", fileName );
				// This "Downloading" line is later replaced by updateTextAreaDisplay with the
				// outcome for the file.
				dialog.filesList.append( fileName + " Downloading\n");
				szInitData = makeInitialOpenRequest( dialog.data );
				try {
					// A null or empty ID means the first request failed, so the file is marked
					// with ndp.7 and skipped without a second request.
					if ( szInitData == null || szInitData.equals( "" ) ) {
						System.out.println("Returned Failure for " + (( String ) dialog.data.get( "FileName" )) );
						prefix = dialog.parentFrame.getI18NBucketValue( "ndp.7", fileName );
						updateTextAreaDisplay( prefix );
						continue;
					} else {
						// True means the whole stream was written, giving the ndp.6 line; false
						// gives ndp.7.
						if ( makeFinalOpenRequest( downloadDir, intFileSize ) ) {
							prefix = dialog.parentFrame.getI18NBucketValue( "ndp.6", fileName );
						} else {
							prefix = dialog.parentFrame.getI18NBucketValue( "ndp.7", fileName );
						}
						updateTextAreaDisplay( prefix );
					}
				} catch ( Exception e ) {
					// Any failure, such as a BadLocationException from updating the text area, is
					// printed and the loop goes on to the next file.
					e.printStackTrace();
				}
				System.gc();
			}
			// Reached both after the last file and after a cancel, so the dialog is always
			// disposed here.
			dialog.closeDialog();
			return;
		}

		/**
		 * Returns the new request ID only when the response type is 2001 and its first object is
		 * the string "SUCCESS". Every other outcome, including type 2100 and any exception,
		 * returns null. The connection is closed in all cases.
		 */
		String makeInitialOpenRequest( Hashtable data ) {
			dialog.parentFrame.getClientContext().seekPermissions();			
			NetFileHTTPTransport nftObj = null;
			try {
				NetFileApplet nfApp = dialog.parentFrame.getNetFileApplet();
				// The ID is the current time in milliseconds. It is stored in the table so
				// makeFinalOpenRequest can send the same value.
				String reqID = createRequestID();
				data.put("RequestID", reqID);

				Commands.loadCurrentSessionData(dialog.parentFrame, data);

				// Request type 605 with an empty third argument. The session ID goes both into the
				// request and into the nfid header below.
				NetFileRequest nfReqOpenFile = new NetFileRequest( reqID, nfApp.szSessionID, "", 605 );
				URL nfOpenFileURL = constructURL( nfApp, nfApp.szNetFileOpenFileURL );
				nftObj = new NetFileHTTPTransport();
				URLConnection urlConn = nftObj.createConnection( nfOpenFileURL );
				urlConn.setRequestProperty( "nfid", nfApp.szSessionID );
				urlConn.setRequestProperty( "NetFileProcessMethod", "ObjectProcessor" );
				nfReqOpenFile.setRequestObject( data );
				// The transport calls must run in this order: connect, open the output, send, open
				// the input, then read the response.
				nftObj.connectToServer( urlConn );
				nftObj.createOutputStream();
				nftObj.sendRequest( nfReqOpenFile );
				nftObj.createInputStream();
				NetFileResponse nfResp = nftObj.receiveResponse();
				if ( nfResp.getNetFileResponseType() == 2001 ) {
					String respObj =( String ) nfResp.getNetFileResponseObject().get( 0 );
					if ( respObj.equals( "SUCCESS" ) ) {
						return reqID;
					} 
					return null;
				} else if ( nfResp.getNetFileResponseType() == 2100 ) {
					System.out.println("Failure Response Received");
				}
			} catch ( Exception e ) {
				System.out.println("Exception Response ");
				e.printStackTrace();
			} finally {
				if ( nftObj != null ) {
					try {
						nftObj.closeConnection();
					} catch ( Exception ce ) {
						ce.printStackTrace();
					}
				}
			}
			return null;
		}

		boolean makeFinalOpenRequest(File downloadDir, Integer intFileSize) {
			NetFileApplet nfApp = dialog.parentFrame.getNetFileApplet();
			File localFile = null;
			InputStream instream = null;
			FileOutputStream fileStream = null;
			try {
				// The local path joins the download folder and the server-side file name. If it
				// resolves outside that folder, the method returns false before any file is
				// created.
				File candidateFile = new File( downloadDir + File.separator + ( String ) dialog.data.get( "FileName" ) );
				if ( ! isInsideDirectory( downloadDir, candidateFile ) ) {
					return false;
				}
				localFile = candidateFile;
				StringBuffer sb = new StringBuffer();
				// The same query string is appended to the URL and also written as the POST body.
				// Only RequestID is URL-encoded; Locale and CharSet are appended as they are.
				sb.append( "?Function=" ).append( "downloadFolder" ).append( "&RequestID=" );
				sb.append( NetFileURLEncoder.encode(( String ) dialog.data.get( "RequestID" ), "UTF8", '%' ) );
				sb.append( "&Locale=" ).append(( String ) dialog.data.get( "Locale" ) );
				sb.append( "&Encoding=" ).append(( String ) dialog.data.get( "CharSet" ) );

				// The bar's range is 0 to the file size in bytes, so its value is the byte count
				// received; for an 8192-byte file, two full 4096-byte reads fill it.
				initProgressBarProperties( 0, intFileSize, java.awt.Color.blue, java.awt.Color.white, true );
				setToolTips( localFile.getName() );
				URL nfOpenFileURL = constructURL( nfApp, nfApp.szNetFileOpenFileURL +  sb.toString() );
				URLConnection urlConn =(URLConnection) nfOpenFileURL.openConnection();
				urlConn.setRequestProperty( "nfid", nfApp.szSessionID );
				urlConn.setAllowUserInteraction( false );
				urlConn.setUseCaches( false );
				urlConn.setDoOutput( true );
				urlConn.setDoInput( true );

				// Only for a runtime whose version string starts with "1.3", the request asks the
				// server and proxy to close the connection.
				if ( dialog.parentFrame.getNetFileApplet().szVMVersion.startsWith( "1.3" ) ) {
					urlConn.setRequestProperty( "Connection", "close" );
					urlConn.setRequestProperty( "Proxy-Connection", "close" );                                        
				}

				urlConn.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded" );
				DataOutputStream dos = new DataOutputStream( urlConn.getOutputStream() );
				dos.writeBytes( sb.toString() );
				dos.flush();
				dos.close();
				int bytesRead = 0;
				int progressIncr = 0;
				byte[] dataRead = new byte[4096];
				instream = urlConn.getInputStream();
				fileStream = new FileOutputStream( localFile );

				while ( true ) {
					// Checked before every read of up to 4096 bytes, so a cancel takes effect
					// within one buffer. It closes both streams and reports failure.
					if ( dialog.stopThread ) {
						fileStream.close();
						instream.close();
						return false;
					}

					bytesRead = instream.read( dataRead );
					progressIncr += bytesRead;
					// read returns -1 at end of stream, which ends the loop; the bytes are written
					// and flushed before the bar is updated.
					if ( bytesRead < 0 ) {
						break;
					}
					fileStream.write( dataRead, 0 ,bytesRead );
					fileStream.flush();
					dialog.jProgressBar1.setValue( progressIncr );
					setProgressBarToolTip( dialog.jProgressBar1.getString(), localFile.getName() );
				}
				fileStream.close();
				instream.close();
			} catch ( Exception e ) {
				// On any failure, both streams are closed, ignoring errors while closing, and the
				// partly written file is deleted before returning false.
				e.printStackTrace();
				if ( fileStream != null ) {
					try {
						fileStream.close();
					} catch ( IOException ioe ) {
					}
				}
				if ( instream != null ) {
					try {
						instream.close();
					} catch ( IOException ioe ) {
					}
				}
				if ( localFile != null ) {
					localFile.delete();
				}
				return false;
			}
			return true;
		}

		/**
		 * Compares canonical paths, so ".." segments and links are resolved first. The added
		 * separator stops a sibling from matching; base "/tmp/dl" becomes "/tmp/dl/", so
		 * "/tmp/dl2/x" is rejected while "/tmp/dl/x" passes.
		 */
		private boolean isInsideDirectory( File dir, File file ) throws IOException {
			String basePath = dir.getCanonicalPath();
			if ( ! basePath.endsWith( File.separator ) ) {
				basePath = basePath + File.separator;
			}
			return file.getCanonicalPath().startsWith( basePath );
		}

		File createDownloadDirectory( String downloadLocation, String downloadDirectory) throws Exception {
			// The target must not exist yet, and the parent location must be writable. mkdirs then
			// creates the folder together with any missing parents; if it fails, the ndp.8 message
			// is thrown.
			File targetDir = new File(downloadLocation + File.separator + downloadDirectory );
			if ( targetDir.exists() ) {
				throw new IllegalArgumentException( "Directory exists" );
			} else {
				File target = new File( downloadLocation );
				if (! target.canWrite() ) {
					System.out.println("Cannot write to " + target.getAbsolutePath() );
					throw new Exception(	dialog.parentFrame.getI18NBucketValue( "ndp.4", target.getAbsolutePath() ) );
				}
				if (! targetDir.mkdirs() ) {
					throw new Exception( 		dialog.parentFrame.getI18NBucketValue( "ndp.8", targetDir.getAbsolutePath() ) ); 
				} else {
					return targetDir;
				}
			}
		}

		/**
		* Construct a URL for communication with server CGI
		*/
		private URL constructURL( NetFileApplet nfApp, String szDestination ) throws MalformedURLException {
			try {
				URL url = new URL( szDestination );
				return url;
			} catch ( MalformedURLException mue ) {
				URL url = new URL( nfApp.getDocumentBase().getProtocol(), nfApp.getDocumentBase().getHost(), nfApp.getDocumentBase().getPort(), szDestination );
				return url;
			}
		}

		private String createRequestID() {
			// Two calls within the same millisecond return the same ID.
			Long lTime = new Long( System.currentTimeMillis() );
			return lTime.toString();
		}

		private void initProgressBarProperties( int iMin, int iMax, java.awt.Color fg, java.awt.Color bg, boolean paintProgressValue ) {
			dialog.jProgressBar1.setMinimum( iMin );
			dialog.jProgressBar1.setMaximum( iMax );
			dialog.jProgressBar1.setValue( iMin );
			dialog.jProgressBar1.setBackground( bg );
			dialog.jProgressBar1.setForeground( fg );
			dialog.jProgressBar1.setStringPainted( paintProgressValue );
			dialog.jProgressBar1.setBorderPainted( true );
		}
	  
		private void setProgressBarToolTip( String percentage, String filename) {
			// The ndp.3 text is filled with the bar's painted percentage string and the file name.
			dialog.jProgressBar1.setToolTipText( dialog.parentFrame.getI18NBucketValue( "ndp.3", new Object[]{ percentage, filename }));
		}

		private void setButtonToolTip() {
			dialog.cancelButton.setToolTipText( dialog.parentFrame.getI18NBucketValue( "ndp.5" ));
		}

		private void setToolTips( String fileName ) {
			setProgressBarToolTip(  dialog.jProgressBar1.getString(), fileName);
			setButtonToolTip();
		}
	             
		/**
		 * Replaces the last line of the area, or the line before a trailing line break, with
		 * textToAppend followed by a line break.
		 */
		private void updateTextAreaDisplay( String textToAppend ) throws BadLocationException {
			int iLineCount = dialog.filesList.getLineCount();
			int iPrevLineStartOffset = dialog.filesList.getLineStartOffset(iLineCount - 1);
			int iPrevLineEndOffset = dialog.filesList.getLineEndOffset(iLineCount - 1);
			// If the text ends with a line break, the last line is empty. In that case the range
			// is widened to start at the line before it. For "a Downloading\n" there are 2 lines,
			// the last empty, so the whole "a Downloading" line is removed and the outcome line is
			// appended in its place.
			if ( iLineCount > 1 && iPrevLineStartOffset == iPrevLineEndOffset ) {
				iPrevLineStartOffset = dialog.filesList.getLineStartOffset(iLineCount - 2);
			}
			dialog.filesList.replaceRange(null, iPrevLineStartOffset, iPrevLineEndOffset);
			dialog.filesList.append(textToAppend + "\n");
		}
	}
}
