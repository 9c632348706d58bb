/*
 * Gives directory-like objects the server operations they share: uploading a local file, creating
 * a folder and asking the server whether a name already exists. An upload starts in uploadFile,
 * which checks permissions and the size limit, builds a FileUploadThread around a request table
 * from initialiseRequest, and asks targetFileExists. If the name is taken, a ThreeButtonDialog
 * lets the user overwrite through continueUpload, rename or cancel. The transfer runs on the
 * calling thread as a series of requests to one upload URL. Each request carries a 128-byte
 * identifier, name=value metadata and file blocks, with a sequence number that ends at -999, or
 * -888 on cancel. The fields file_frame, uploadFile and file_upload_thread are shared between
 * uploadFile and the dialog, so the dialog always acts on the most recent uploadFile call.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

//	+=========================================================================
//	|
//	| ADIRECTORY.JAVA - abstract directory
//	| All the funcs and data the applet's directory objects hold in common.
//	|
//	+-------------------------------------------------------------------------

abstract class ADirectory implements Expandable
{
	/**
	 * Shared empty string: createDir compares Util.NetFileURL with it to skip all server work, and
	 * it seeds the response and error strings in createDir and targetFileExists.
	 */
	protected	String	s_empty_string	= "" ;
	/**
	 * Line terminator that createDir appends after each trimmed response line it collects.
	 */
	protected	char	c_eol			= '\n' ;

	abstract String getName() ;								// all directory-like objects have a name
	abstract Machine getMachine() ;						// all directory-like objects know their machine object
	abstract NetFileApplet getApplet() ;					// all directory-like objects know their NetFileApplet object

	/**
	 * When this returns true, createDir opens a data dialog instead of contacting the server, and
	 * returns false.
	 */
	public abstract boolean needInfo() ;					// all directory-like objects know if they need info
	public abstract void DataEntry( FileFrame f, String wintitle, String title, String title2, boolean title2select ) throws RPException ;
	public abstract boolean expand( boolean add_to_history ) throws RPException ; 	// all expandable objects know how to expand themselves
	
	// ------------------------------------------------------------------------
	// put in place for handling targetFileExistDialog responses
	// ------------------------------------------------------------------------
	private FileFrame file_frame ;
	/**
	 * Destination name from the latest uploadFile call; the dialog's rename choice passes it to
	 * SearchDialog, and the dialog also reads file_frame to centre itself.
	 */
	private String uploadFile ;
	/**
	 * Needs file_upload_thread built by uploadFile first. It runs directly when the target name is
	 * free, and from the dialog's overwrite button otherwise; the transfer runs on the caller's
	 * thread and returns only once it has ended.
	 */
	public void continueUpload()
	{
		file_upload_thread.startUpload() ;
	}

	// ------------------------------------------------------------------------
	// uploadFile - uploads 'curFile' to 'uploadFile' in directory 'this'
	// ------------------------------------------------------------------------
	public void uploadFile( FileFrame f, String curFile, String uploadFile, Expandable expandable )
	{
		// Order matters: the size check runs before any server call, and the upload object is
		// built before the existence check because that check uses its request table. The dialog
		// is not modal, so when the name is taken this method returns at once and the upload waits
		// for a button.
		try
		{
			file_frame = f ;
			this.uploadFile = uploadFile ;
			canWeUploadThisFile( curFile ) ;
			file_upload_thread = new FileUploadThread( f, curFile, uploadFile, expandable ) ;
			if ( file_upload_thread.uploadTargetFileExists() )
			{
				ThreeButtonDialog tbd = new ThreeButtonDialog( this, this ) ;
				tbd.setVisible( true ) ;
			}
			else
				continueUpload() ;
		}
		catch ( RPException e ) { file_frame.warning( e.getMessage() ) ; }
		catch (IOException ioe)
		{
			// IOExceptions whose message starts with "ERROR:" warn of the session; any other
			// IOException warns of a communication error.
			if (ioe instanceof IOException)
			{
				if(ioe.getMessage() != null && ioe.getMessage().startsWith("ERROR:"))
				{
					file_frame.warning((String)Util.res.get("error_session_communication"));
				}
				else
					file_frame.warning((String)Util.res.get("error_in_communication_to_server"));
			}
		}
		catch (Throwable e)
		{
			// Other failures, such as a denied permission or a server 'ERROR:' reply from
			// targetFileExists (a plain Exception with the prefix removed), show their own
			// message.
			file_frame.warning( e.getMessage() ) ;
			e.printStackTrace() ;
		}
	}

	// ------------------------------------------------------------------------
	// setUploadFileName - sets destination filename for file upload
	// ------------------------------------------------------------------------
	public void setUploadFileName( String filename )
	{
		// Changes the 'filename' entry of the pending upload's request table, which the first
		// request's metadata sends; uploadFile must have built file_upload_thread first.
		file_upload_thread.setDestinationFileName( filename ) ;
	}

	// ------------------------------------------------------------------------
	// FileUploadThread - uploads the file in chunks over URL connections
	// ------------------------------------------------------------------------
	private FileUploadThread file_upload_thread ;
	/**
	 * Not a Thread: startUpload runs the whole transfer on whichever thread calls it. The request
	 * table is built once and reused, so a 'func' entry added by targetFileExists stays in it, but
	 * only the keys serializeMetaData names are sent.
	 */
	class FileUploadThread
	{
		private String			source_file ;
		private Hashtable		ht_request ;
		private NetFileApplet	applet;
		private FileFrame		file_frame ;
		private String			destinationFile ;
		private Expandable		expandable ;

		/**
		 * Upload id for the URL query; createId builds it once, so every chunk request of this
		 * upload carries the same value.
		 */
		String id = null;
		String identifier = "";
		String separator = "\n";
		/**
		 * Byte count of the current request's metadata, -1 until serializeMetaData first runs;
		 * createUploadIdentifier embeds it in the identifier written ahead of the metadata.
		 */
		int metaDataSize = -1;
		byte[] localFileDataBlock = new byte[8192]; // 8 kb block

		/**
		 * Output stream of the current request's connection; each request opens a new one, and
		 * uploadData closes it before reading the reply.
		 */
		OutputStream streamToPS = null;
		ByteArrayOutputStream bout = null;

		URLConnection urlConn = null;
		FileInputStream fileStream = null;
		InputStream inputStream=null;
		/**
		 * Sequence number sent as SNo: 1 for the first request, incremented after each accepted
		 * request, -999 for the closing request after end of file and -888 for the request sent
		 * after the user cancels.
		 */
		int sNO = 1;
		/**
		 * Result of the last read; -1 once end of file is reached, which makes the next loop pass
		 * in startUpload send the closing request.
		 */
		int sizeRead = 0;
		boolean done = false;

		long fileSize = 0;
		long bytesSent = 0;
		long percentageSent = 0;

		FileUploadThread( FileFrame file_frame, String source_file, String destinationFile, Expandable expandable )
		{
			this.source_file	= source_file ;
			this.file_frame	= file_frame ;
			this.destinationFile = destinationFile ;
			this.expandable = expandable ;

			ht_request = initialiseRequest( this.expandable ) ;
			applet = file_frame.getApplet() ;
			ht_request.put( "filename", destinationFile ) ;
		}

		public void setDestinationFileName( String filename )
		{
			destinationFile = filename ;
			ht_request.put( "filename", destinationFile ) ;
		}

		public boolean uploadTargetFileExists() throws Exception
		{
			return targetFileExists( file_frame, ht_request ) ;
		}


		private boolean uploadData( InfoDialog statusDialog ) throws Exception
		{

			// Each request carries at most 16 blocks of 8192 bytes, i.e. 131072 bytes, and the
			// first carries one. A 20000-byte file thus goes as 8192 bytes in request 1, the other
			// 11808 in request 2, then a closing request with no data.
			int itersLeft = 16;

			if(sNO==1)
				itersLeft = 1; // Force to read len of metadata

			 String status = "";

			try
			{
				while ( (itersLeft > 0) && (sizeRead != -1) && (! statusDialog.isCancelUpload() ))
				{

					// A read may fill fewer than 8192 bytes, so only sizeRead bytes are written;
					// -1 ends the loop without writing and stays in the field for startUpload.
					sizeRead = fileStream.read(localFileDataBlock );

					if(sizeRead>=0)
					{
					   bytesSent+=sizeRead;
					   streamToPS.write(localFileDataBlock, 0, sizeRead);
					   streamToPS.flush();
					   itersLeft--;
					   statusDialog.setStatus(bytesSent) ;



					   // The guard avoids dividing by zero for an empty file; for example 24576 of
					   // 100000 bytes gives 24576*100/100000 = 24%.
					   if(fileSize>0)
					   {
					      percentageSent = ((bytesSent*100) / fileSize);
					      statusDialog.setStatusString( (String)Util.res.get( "sending_data_to_server"), percentageSent + "%" ) ;
					   }
					}
				}

					// The body must be complete and closed before getInputStream, which fetches
					// the server's reply to this chunk.
					streamToPS.flush();
					streamToPS.close() ;

					int i = 0;
					inputStream = urlConn.getInputStream();
					// the server answers with a plain String, which needs no class lookup
					ObjectInputStream ois = new ObjectInputStream(inputStream)
					{
						protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
						{
							throw new InvalidClassException(desc.getName(), "unexpected class in upload response");
						}

						protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
						{
							throw new InvalidClassException("unexpected proxy class in upload response");
						}
					};

					// The reply must be a serialized String; an object that needs class lookup
					// fails in resolveClass, is caught below and ends the upload with false.
					status = (String)ois.readObject();
					status = status.trim();

					String displayMsg = "";

					// A session error gets the localized session warning, and any other 'ERROR:'
					// reply is shown without its prefix. Both are thrown, so the catch below
					// returns false and startUpload stops.
					if (status.startsWith("ERROR: Invalid session"))
					{
						displayMsg = (String)Util.res.get("applet_warning52") + (String)Util.res.get("applet_warning53") ;
						file_frame.warning( displayMsg ) ;
						throw new Exception(displayMsg) ;
					}
					else if(status.startsWith("ERROR:"))
					{
						displayMsg = (String)status.substring("ERROR:".length() );
						file_frame.warning( displayMsg ) ;
						throw new Exception(displayMsg) ;
					}
			}
			catch (Exception e)
			{
				// Every failure, including a server error already shown, yields false rather than
				// an exception, and startUpload treats false as the end of the upload.
				e.printStackTrace() ;
				return false;
			}
			finally
			{
					// Both streams are closed whether or not the chunk succeeded, so each
					// request's streams are released before the next connection opens.
					try
					{
					 if(inputStream != null)
						 inputStream.close();
					 if(streamToPS != null)
						 streamToPS.close();
					 }
					 catch(Exception ex)	{}
				}
			return true ;
		}

		/**
		 * Runs permission checks and shows a progress dialog, then sends one request per loop pass
		 * until end of file, cancellation or a failed chunk.
		 */
		public void startUpload()
		{
			InfoDialog statusDialog = null ;

			try
			{
				// The probe only calls into the VM when askPermission returns a Netscape or
				// Microsoft call. A forbidden target becomes a SecurityException, whose message
				// the outer catch shows.
				SecurityCall fileSecurity = AppletSecurityCalls.askPermission( AppletSecurityCalls.FILE ) ;
				// VMs of other vendors have no such method to call.
				if( AppletSecurityCalls.OTHER != fileSecurity.getVendor() )
				{
					// need to check whether we're specifically denied permission to do the action.
					try
					{
						fileSecurity.getMethod().invoke(null, fileSecurity.getArgs());
					}
					catch (Exception e)
					{
						if ( AppletSecurityCalls.isForbiddenTargetException(e) )
							throw new SecurityException( e.toString() ) ;
						else
							throw e ; // some unexpected exception
					}
				}



				// Same probe for network access, done before any upload connection is opened.
				SecurityCall connectSecurity = AppletSecurityCalls.askPermission( AppletSecurityCalls.CONNECT ) ;
				if( AppletSecurityCalls.OTHER != connectSecurity.getVendor() )
				{
					// need to check whether we're specifically denied permission to do the action.
					try
					{
						connectSecurity.getMethod().invoke(null, connectSecurity.getArgs());
					}
					catch (Exception e)
					{
						if ( AppletSecurityCalls.isForbiddenTargetException(e) )
							throw new SecurityException( e.toString() ) ;
						else
							throw e ; // some unexpected exception
					}
				}

				File f_source_file = new File( source_file ) ;
				long l_file_size = f_source_file.length();
				statusDialog = new InfoDialog( file_frame, source_file, l_file_size ) ;
				statusDialog.display( 450, 250) ;
				long i_total_number_of_bytes_sent	= 0 ;
				long i_percentage_done ;

				// Nothing has been sent yet, so both branches show 0%: 0*100/size for a non-empty
				// file, and the size itself, 0, for an empty one.
				if ( l_file_size > 0 )
				{
					if ( ( i_percentage_done = i_total_number_of_bytes_sent * 100 / l_file_size ) >= 0 )
					{
						statusDialog.setStatusString( (String)Util.res.get( "sending_data_to_server" ), i_percentage_done + "%" ) ;
					}
				}
				else if ( l_file_size == 0 )
				{
					statusDialog.setStatusString( (String)Util.res.get( "sending_data_to_server" ), l_file_size + "%" ) ;
				}


				// Built once, so all chunk requests go to the same URL and id.
				URL uploadURL = constructUploadURL();

				bout = new ByteArrayOutputStream();
				fileStream=new FileInputStream( f_source_file ) ;
				fileSize = f_source_file.length();

				do
				{
					// Cancel is checked before each request. The request with SNo -888 is still
					// sent, with no file data because uploadData's loop also stops on cancel, and
					// done ends the loop after it.
					if (statusDialog.isCancelUpload() )
					{
						sNO = -888; //Identify abort upload
						done = true;
					}

					try
					{
						// sizeRead is -1 only after the previous request reached end of file; this
						// request then carries SNo -999, overriding a pending -888, and no data,
						// since uploadData's loop does not run.
						if(sizeRead == -1) // end of file reached, send the final chunk
						{
							sNO = -999;
							done = true;
						}


						// Each chunk uses a fresh connection, so its headers are set again on
						// every pass.
						createURLConnection(uploadURL);
						streamToPS = getOutputStream();

						// Order matters: bout is emptied, SNo stored, and metadata serialized so
						// metaDataSize is known. Only then is the identifier holding that size
						// built and written, ahead of the metadata and data.
						bout.reset();
						ht_request.put("SNo", new Integer(sNO).toString());

						serializeMetaData(ht_request, sNO);
						createUploadIdentifier();																			

						writeUploadId();
						writeMetaDataToStream();
						boolean uploadDone = uploadData(statusDialog);

						// A false result ends the loop without advancing the sequence number.
						if(!uploadDone)
							done = true;
						else
							sNO++;
					}
					catch (Exception e)
					{
						// A failure in any request ends the upload with a communication warning;
						// the outer finally block still closes the dialog and refreshes the folder.
						file_frame.warning( (String)Util.res.get( "error_in_communication_to_server" ) ) ;
						e.printStackTrace() ;
						try{if(fileStream!=null) fileStream.close(); fileStream = null;}catch(IOException ioe){};
						return ;
					}
				}while(!done);
			}

			catch( Exception e )
			{
				// Reached for a denied permission or a failure before the first request, such as
				// opening the file; the early returns here and above still run the finally block.
				file_frame.warning( e.getMessage() ) ;
				e.printStackTrace() ;
				try{if(fileStream!=null) fileStream.close(); fileStream = null;}catch(IOException ioe){};
				return;
			}
			finally
			{
				try{if(fileStream!=null) fileStream.close(); fileStream = null;}catch(IOException ioe){};
				// On every outcome the file is closed and the dialog removed, and expandFolder
				// then runs so the listing reflects what was sent.
				if ( statusDialog != null )
				{
					statusDialog.setVisible( false ) ;
					statusDialog.dispose() ;
					statusDialog = null;
				}

				// do whatever is necessary to show the newly loaded file
				file_frame.expandFolder() ;
			}
		}

		private URL constructUploadURL() throws Exception
		{
			URL returnURL = null;
			// The URL is Util.uploadURL followed by '?id=' and the cached id, e.g. '?id=500077'.
			String uploadUrl = Util.uploadURL+"?id="+createId();
			returnURL = new URL(uploadUrl);
			return returnURL;
		}

		private String createId()
		{
			if (id == null)
			{
				// Concatenates the current time in milliseconds and this object's hash code, e.g.
				// 5000 and 77 give '500077'; the null check makes the first value stick.
				id = new StringBuffer().append(createRequestID()).append(hashCode()).toString();
			}

			return id;
		}

		private String createRequestID()
		{
			String requestID = "";
			Long lTime = new Long(System.currentTimeMillis());
			requestID = lTime.toString();
			return requestID;
		}

		private void createUploadIdentifier()
		{
			// Wraps the metadata length in fixed markers, e.g. 'NFUP6END' for six bytes of
			// metadata; serializeMetaData must have run first.
			identifier = new StringBuffer().append("NFUP").append(metaDataSize).append("END").toString();
		}



		private void writeUploadId() throws IOException
		{
			// 128 bytes is enough for our upload identifier,
			//concatenated with \n
			byte[] identifierBytes = new byte[128] ;
			byte[] bytes = identifier.getBytes();
			// The identifier is at most 18 bytes ('NFUP', an int of up to 11 characters, 'END'),
			// so it fits. The rest of the 128 bytes stays zero, making the prefix a fixed 129
			// bytes with the newline.
			System.arraycopy(bytes, 0, identifierBytes, 0, bytes.length);
			streamToPS.write(identifierBytes);
			streamToPS.write(separator.getBytes());
			streamToPS.flush();
		}


		private void writeNameValuePairs(String name, String value) throws IOException
		{
			byte[] nameBytes=null ;
			byte[] valueBytes=null ;
			String encodedValue ="" ;

					 // Names are written as ISO-8859-1 bytes, values after NetFileURLEncoder
					 // encoding with UTF8 and '%', each pair ending in the newline separator. The
					 // pairs go to bout, not the connection, so their total size can be measured
					 // first.
					 nameBytes = name.getBytes("ISO-8859-1") ;
					 encodedValue = NetFileURLEncoder.encode( value, "UTF8", '%' ) ;
					 valueBytes = encodedValue.getBytes("ISO-8859-1") ;
					 bout.write(nameBytes);
					 bout.write(valueBytes) ;
					 bout.write(separator.getBytes());
		}


		private void serializeMetaData(Hashtable data, int seqNo) throws IOException
		{
			// Encode as name=value\n. The utf-8 charset should suffice
			writeNameValuePairs("SNo=", (String)data.get("SNo"));

			// Only the first request describes the session and target; later requests carry only
			// SNo. The table's tmpdir entry is not among the keys written.
			if(seqNo == 1)
			{
				writeNameValuePairs("locale=", (String)data.get("locale"));

				writeNameValuePairs("domain=",(String) data.get("domain"));
				writeNameValuePairs("machine=", (String)data.get("machine"));
				writeNameValuePairs("type=", (String)data.get("type"));
				writeNameValuePairs("username=", (String)data.get("username"));
				writeNameValuePairs("dir=", (String)data.get("dir"));
				writeNameValuePairs("VMS=", (String)data.get("VMS"));
				writeNameValuePairs("pass=", (String)data.get("pass"));

				writeNameValuePairs("machine_encoding=", (String)data.get("machine_encoding"));
				writeNameValuePairs("filename=", (String)data.get("filename"));
			}
			// bout was reset just before this call, so its size is exactly this request's
			// metadata.
			metaDataSize = bout.size();
		}


		private void writeMetaDataToStream() throws IOException
		{
			streamToPS.write(bout.toByteArray());
			streamToPS.flush();
			// Closing a ByteArrayOutputStream has no effect, so bout is reused after the next
			// reset.
			bout.close();
		}


		private void createURLConnection(URL urlUpload) throws IOException
		{
			urlConn = urlUpload.openConnection();
			// On an Apple VM a Cookie header is also sent, made of the cookiename and nfid
			// parameters joined directly; every VM gets the nfid header.
			if(System.getProperty("java.vendor").toUpperCase().startsWith("APPLE"))
			{
				urlConn.setRequestProperty( "Cookie", applet.getParameter("cookiename") + applet.getParameter("nfid") ) ;
			}
			urlConn.setRequestProperty( "nfid", applet.getParameter("nfid") ) ;
			// These settings must precede getOutputStream, which the caller invokes right after
			// this method.
			urlConn.setUseCaches(false);
			urlConn.setDoOutput(true);
			urlConn.setDoInput(true);
			urlConn.setAllowUserInteraction(false);
			urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		}

		private OutputStream getOutputStream() throws IOException
		{
			return urlConn.getOutputStream();
		}
	}

	// ------------------------------------------------------------------------
	// canWeUploadThisFile - figure out whether size limits will be exceeded
	// ------------------------------------------------------------------------
	private void canWeUploadThisFile( String file ) throws Exception
	{
		// After the permission probe, the file's length is compared with Util.getUploadLimit: a
		// file exactly at the limit passes, and one byte over throws RPException with the
		// upload_limit_exceeded message.
		SecurityCall fileSecurity = AppletSecurityCalls.askPermission( AppletSecurityCalls.FILE ) ;
		if( AppletSecurityCalls.OTHER != fileSecurity.getVendor() )
		{
			// need to check whether we're specifically denied permission to do the action.
			try
			{
				fileSecurity.getMethod().invoke(null, fileSecurity.getArgs());
			}
			catch (Exception e)
			{
				if ( AppletSecurityCalls.isForbiddenTargetException(e) )
					throw new SecurityException( e.toString() ) ;
				else
					throw e ; // some unexpected exception
			}

			// we got permission to read the file
		}

		File f_source = new File( file ) ;
		long l_file_size = f_source.length() ;
		long l_size = Util.getUploadLimit();
		if ( l_file_size > l_size )
			throw new RPException( file, (String)Util.res.get( "upload_limit_exceeded" ) ) ;
	}
	// ------------------------------------------------------------------------


	// ------------------------------------------------------------------------
	// initialiseRequest
	// ------------------------------------------------------------------------
	Hashtable initialiseRequest( Expandable expandable )
	{
		// The expandable must be a VMS or a Directory, since vms is dereferenced below. For a VMS
		// the dir entry is just the file separator; for a Directory it is separator plus path,
		// e.g. '/' and 'docs/a' give '/docs/a'.
		VMS vms = null ;
		Directory directory = null ;
		String		s_directory		= s_empty_string ;

		if ( expandable instanceof VMS )
		{
			vms = ( VMS ) expandable ;
		}
		else if ( expandable instanceof Directory )
		{
			directory = ( Directory ) expandable ;
			s_directory = directory.pathName() ;
			vms = directory.getVMS() ;
		}


		Machine machine = vms.getMachine() ;
		machine.getApplet() ;



		// A fresh table per call; callers add 'filename', 'func' or 'newdir' to it before sending.
		Hashtable ht_request = new Hashtable() ;
		ht_request.put( "domain", machine.getDomainName() ) ;
		ht_request.put( "machine", machine.getName() ) ;
		ht_request.put( "type", machine.getType() ) ;
       	 ht_request.put( "username", machine.getUserName() ) ;
		ht_request.put( "dir", machine.getFileSeparator() + s_directory ) ;
		ht_request.put( "VMS", vms.getName() ) ;
		ht_request.put( "pass", vms.getPass()) ;
		ht_request.put( "tmpdir", Util.tempdir ) ;
		ht_request.put( "locale", Util.locale ) ;
		ht_request.put( "machine_encoding", machine.getCanonicalEncoding() ) ;
		
		return ht_request ;
	}

	// ------------------------------------------------------------------------
	// createDir - creates a directory with the given name
	// ------------------------------------------------------------------------
	public boolean createDir( FileFrame f, String newdir, Expandable expandable ) throws RPException
	{
		// With no NetFile URL configured nothing is sent, and true is returned.
		if( Util.NetFileURL.equals( s_empty_string ) )	return true ;

		String name = getName() ;
		// When details are missing, the data dialog opens with the createdirfunc name, and false
		// tells the caller no folder was made yet; a failure opening the dialog also gives false.
		if ( needInfo() )
		{
			try
			{
				f.datadialog( (String)Util.res.get("folderTitle"), (String)Util.res.get( "prompt2") , (String)Util.res.get( "prompt3" ) ,
					name, false, false,
				(String)Util.res.get("prompt5"), true, (Expandable) this, (Hashtable) null, (String)Util.res.get("createdirfunc") ) ;

				return false;
			}
			catch ( Exception e ) { return false ; }
		}
		try
		{
			Machine machine = getMachine() ;
			Hashtable ht_request = initialiseRequest( expandable ) ;
			// first, check whether the file (dir) already exists
			ht_request.put( "func", "check_for_existance_of_file") ;
			// An existing name raises already_exists, which the RPException catch below passes
			// through unchanged.
			ht_request.put( "filename", newdir ) ;
			if ( targetFileExists( f, ht_request ) )
				throw new RPException( newdir, (String)Util.res.get( "already_exists" ) ) ;

			// The existence check left 'func' in the table, so it is replaced with createDir
			// before the real request.
			ht_request.remove( "func" ) ;
			ht_request.put( "func", "createDir" ) ;
			ht_request.put( "newdir", newdir ) ;

			NetFileConnection cgiconn = new NetFileConnection( getApplet(), ht_request, Util.NetFileURL ) ;

			BufferedReader br = cgiconn.sendRequest();					//	Send the request to the real connection, with arguments. Get results
			String input = s_empty_string, outStuff = s_empty_string ;	//	Set up a string for i/o
			// A line starting 'ERROR: Session' becomes the session warning, and any other 'ERROR:'
			// line is thrown as it is; reading stops at the first error.
			while( (input = br.readLine()) != null )						//	Read results into outStuff
			{
				input = input.trim();
				if(input.startsWith("ERROR: Session"))
				{
					br.close() ;
					throw new RPException( name, (String)Util.res.get("applet_warning52") + (String)Util.res.get("applet_warning53") ) ;
				}
				else if(input.startsWith("ERROR:"))
				{
					br.close() ;
					throw new RPException( name, input) ;
				}
				outStuff = outStuff + input + c_eol ;
			}
			br.close() ;													//	We're done here, close the connections.
			br = null ; cgiconn = null ;									//	Null these so the garbage collector can pick them up.
			getApplet().doInfoDialog( f, (String)Util.res.get( "info3" ) ) ;
		}
		catch (RPException e) { throw e ; }
		catch (Exception e)
		{
			// A server error from the existence check arrives as a plain Exception, so it gets the
			// generic communication message; only an IOException whose message starts with
			// 'ERROR:' gets the session one.
			if (e instanceof IOException && e.getMessage() != null && e.getMessage().startsWith("ERROR:"))
			{
				throw new RPException(s_empty_string,(String)Util.res.get("error_session_communication"));
			}
			e.printStackTrace() ;
			throw new RPException( s_empty_string, (String)Util.res.get( "error_in_communication_to_server" ) ) ;
		}
		return true;
	}

	// ------------------------------------------------------------------------
	// targetFileExists - returns a boolean indicating whether the targetFile
	// exists or not. This allows the user to choose between overwriting the file
	// renaming the file or cancelling the operation.
	// ------------------------------------------------------------------------
	public boolean targetFileExists( FileFrame file_frame, Hashtable ht_request ) throws RPException, Exception
	{
		// ht_request is changed in place: 'func' is set and stays in the caller's table
		// afterwards.
		BufferedReader br =null ; NetFileConnection cgiconn=null;
		try
		{
			ht_request.put( "func", "check_for_existance_of_file" ) ;

			NetFileApplet owner = file_frame.getApplet() ;
			cgiconn = new NetFileConnection( owner, ht_request, Util.NetFileURL ) ;


			br = cgiconn.sendRequest();						//	Send the request to the real connection, with arguments. Get results
			String input = s_empty_string ;	//	Set up a string for i/o
			while( (input = br.readLine()) != null )
			{
				input = input.trim();
				if(input.startsWith("ERROR: Session"))
				{
					throw new RPException( s_empty_string, (String)Util.res.get("applet_warning52") + (String)Util.res.get("applet_warning53") ) ;
				}
				else if(input.startsWith("ERROR:"))
				{
					throw new Exception(input.substring("ERROR:".length(),input.length()) ) ;
				}
				// The answer is yes as soon as a trimmed line equals 'YES'. A reply with no such
				// line, including an empty one, means no, and an error line seen first ends the
				// call instead.
				if ( input.equals( "YES" ) )	return true ;
			}
			return false;
		}
		finally
		{
				// The reader is closed on every path, including the early return and thrown
				// errors.
				if ( br != null )
				br.close() ;
				br = null ; cgiconn = null ;					//	Null these so the garbage collector can pick them up.
		}
	}

	// ========================================================================
	//							THREE BUTTON DIALOG CLASS
	// ========================================================================
	static class ThreeButtonDialog extends Dialog
	{
		Button b_overwrite, b_rename, b_cancel ;
		/**
		 * uploadFile passes the same ADirectory as both: owner supplies the upload name and frame
		 * for renaming, and parent receives continueUpload.
		 */
		ADirectory parent, owner	;
		public ThreeButtonDialog( ADirectory owner, ADirectory parent )
		{
			// A new hidden Frame serves as owner, and with this constructor the dialog is not
			// modal.
			super( new Frame(), (String)Util.res.get("make_your_choice")) ;
			this.owner = owner ;
			this.parent = parent ;
			createGUI() ;
			addActionListeners() ;
			addKeyListeners() ;
			addWindowListener( new WCatcher( this ) ) ;

		}

		/*		setLocation - centres the dialog over the parent
		*				frame.
		*/
		public void setLocation()
		{
			// Centres over the file frame, e.g. a frame at x 100 and width 800 with this 300-wide
			// dialog gives x = 100 + (800 - 300) / 2 = 350.
			Rectangle parent_bounds = parent.file_frame.getBounds() ;
			Rectangle my_bounds		= getBounds() ;

			int x = parent_bounds.x +
				( ( parent_bounds.width - my_bounds.width ) / 2 ) ;
			int y = parent_bounds.y +
				( ( parent_bounds.height - my_bounds.height ) / 2 ) ;
			super.setLocation( x, y ) ;
		}

		private void processAction( Button button )
		{
			try
			{
				// Overwrite runs the whole upload before returning, so the dialog stays open until
				// the upload ends. Cancel only closes it, leaving the prepared upload unsent, and
				// the finally block closes the dialog for all three buttons.
				if ( button == b_overwrite )
				{
					parent.continueUpload() ;
					return ;
				}
				else if ( button == b_rename )
				{
					rename() ;
					return ;
				}
				// if b_cancel, fall through				  
			}
			finally
			{ setVisible( false ) ; dispose() ;	}
		}

		private void rename()
		{
			// SearchDialog receives the current destination name, the directory and its frame;
			// what happens after the rename is up to that dialog.
			new SearchDialog( owner.uploadFile, parent, owner.file_frame, (String)Util.res.get( "rename_dialog_title" )) .display() ;
		}

		//	Adds action listeners to the GUI.
		private void addActionListeners()
		{
			MyActionListener mal = new MyActionListener() ;
			b_overwrite.addActionListener( mal ) ;
			b_rename.addActionListener( mal ) ;
			b_cancel.addActionListener( mal ) ;
		}

		//	Adds keylisteners to the GUI.
		private void addKeyListeners()
		{
			ButtonEnterKeyListener mal = new ButtonEnterKeyListener( this ) ;
			b_overwrite.addKeyListener( mal ) ;
			b_rename.addKeyListener( mal ) ;
			b_cancel.addKeyListener( mal ) ;
		}

		private void createGUI()
		{
			//	Create the buttons and the labels
			Label l_file_exists = new Label( (String)Util.res.get( "target_exists" ) ) ;
			Panel p_overwrite = new Panel(), p_rename = new Panel(), p_quit = new Panel() ;
			b_overwrite = new Button( (String)Util.res.get( "overwrite" ) ) ;
			b_rename = new Button( (String)Util.res.get( "rename" )	);
			b_cancel = new Button( (String)Util.res.get( "cancel" )) ;

			//	All the panels to contain the button
			p_overwrite.add( b_overwrite ) ;
			p_rename.add( b_rename ) ;
			p_quit.add( b_cancel ) ;

			//	Panel to contain the button panels
			Panel p_button_container = new Panel() ;
			p_button_container.setLayout( new GridLayout( 1, 3 ) ) ;
			p_button_container.add( p_overwrite ) ;
			p_button_container.add( p_rename ) ;
			p_button_container.add( p_quit ) ;

			// add the components
			setLayout( new GridLayout( 2, 1 ) ) ;
			add( l_file_exists ) ;
			add( p_button_container ) ;
		}

		// setVisible - override to set size before we calc where to put the
		// dialog.
		public void setVisible( boolean flag )
		{
			// The size is set before setLocation because centring uses the dialog's own width and
			// height; this also happens when hiding.
			setSize( 300, 150 ) ;
			setLocation() ;
			super.setVisible( flag ) ;
		}

		// MyActionListener - internal class to handle button clicks.
		private class MyActionListener implements ActionListener
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				Button b_source = (Button)actionEvent.getSource() ;
				processAction( b_source ) ;
			}
		}

		// ButtonEnterKeyListener - internal class to handle button presses on the dialog.
		private static class ButtonEnterKeyListener extends KeyAdapter
		{
			private final ThreeButtonDialog dialog;

			private ButtonEnterKeyListener(ThreeButtonDialog dialog)
			{
				this.dialog = dialog;
			}

			public void keyPressed(KeyEvent e)
			{
				char c_pressed_key = e.getKeyChar() ;
				// Enter or Return on a focused button does the same as clicking it; errors are
				// printed, not passed on.
				if( (c_pressed_key == '\n') ||
				(c_pressed_key == '\r') )
				{
					try
					{
						Button b_source = (Button)e.getSource() ;
						dialog.processAction( b_source ) ;
					}
					catch (Exception ex) { ex.printStackTrace() ;  }
				}
			}
		}
	}
}
