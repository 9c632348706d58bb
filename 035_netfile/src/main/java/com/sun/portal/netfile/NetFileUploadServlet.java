/*
 * Receives a file from an applet in blocks over HTTP POST; each request is a serialized array
 * holding a parameter Hashtable, a byte block and a count of valid bytes. A first block, one
 * without a temporary file name in its parameters, creates a temporary file in the user's temp
 * directory and records its name against the session in a shared table. Later blocks must carry
 * that name from the same session, and each accepted block is appended to the file. On the block
 * marked final, moveFile hands the file to FileOption.uploadFile and deletes it, and the parameter
 * table goes back with an s_status. A per-session counter in NetFileServlet.mapIDInUseCount is
 * incremented before a block is handled and decremented in the finally block.
 */
package com.sun.portal.netfile;

import com.iplanet.am.util.Debug;
import com.iplanet.am.util.SystemProperties;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.netfile.servlet.NetFileContext;
import com.sun.portal.netfile.servlet.NetFileContextImpl;
import com.sun.portal.netfile.servlet.NetFileLogManager;
import com.sun.portal.netfile.servlet.NetFileResource;
import com.sun.portal.netfile.shared.NetFileException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/* This servlet recieves the file from the remote applet and then
   calls FileOption.uploadFile to perform the file upload.
*/
public class NetFileUploadServlet extends HttpServlet {

    /**
     * Static, so it is shared by every instance; it is set in init and used without null checks in
     * the request path, so init must run before any request.
     */
    private static Debug debug = null;
    /**
     * Copied from NetFileServlet.logMgr at init and passed to every FileOption this servlet
     * creates, for logging and the platform bundle.
     */
    private NetFileLogManager lm_log_manager;
    private static final String CONTENT_TYPE_TEXT_PLAIN = "text/plain; charset=UTF-8";
    
    // Temporary local files handed out on a first block, keyed to the owning session
    private static final Hashtable ISSUED_TEMP_FILES = new Hashtable();
    
    // Classes that make up an upload request sent by the applet
    private static final Set UPLOAD_REQUEST_CLASSES = new HashSet(Arrays.asList(new String[] {
        "[Ljava.io.Serializable;",
        "[B",
        "[Ljava.lang.String;",
        "java.util.Hashtable",
        "java.lang.String",
        "java.lang.Boolean",
        "java.lang.Number",
        "java.lang.Integer",
        "java.lang.Long"
    }));

    /**
     * Sets up the debug logger only once, even if several instances are initialised, and takes the
     * log manager from NetFileServlet.
     */
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        if (debug == null) {
            debug = Debug.getInstance("srapNetFile");
        }
        if (lm_log_manager == null) {
            lm_log_manager = NetFileServlet.logMgr;
        }
    }
    
    // Entry point for post requests
    public void doPost(HttpServletRequest request, HttpServletResponse response) {  
        // GET is not overridden, so only POST requests reach the upload logic.
        doGetPost(request, response);
    }
    
    // Handle file upload 
    public void doGetPost(HttpServletRequest request, HttpServletResponse response) {  
        
        if (debug.messageEnabled()) debug.message("Getting upload request");
        
        String s_temp_local_file = null;
        String locale = null;
        String s_destination_file = null;
        ObjectOutputStream oops_to_applet = null;
        NetFileResource nfr_user_locale_i18n_bucket = null;
        Hashtable ht_request_parameters = null;
        String s_machine_encoding = null;
        SSOTokenManager manager = null;
        SSOToken ssoToken = null;
        NetFileContext nfContext = null;
        // Becomes true only after a counter increment succeeds, so the finally block decrements
        // once for each increment and never for a request that was refused.
        boolean bHasIncremented =false;
        
        try {
            
            String message = null;
            // Read in the upload parameters and file
            InputStream ips_from_applet = request.getInputStream();
            // The stream returned here resolves only the class names in UPLOAD_REQUEST_CLASSES, so
            // any other type in the request fails while it is being read.
            ObjectInputStream oips_from_applet = createRequestInputStream(ips_from_applet);
            // The request must be an array of at least three elements: [0] Hashtable, [1] byte[]
            // and [2] Integer. A different shape throws a ClassCastException or
            // ArrayIndexOutOfBoundsException, which the catch for Throwable reports to the applet.
            Serializable[] so_request = (Serializable[])oips_from_applet.readObject();
            
            if (debug.messageEnabled())   
                debug.message("Read the object="+oips_from_applet.toString());
            
            ht_request_parameters = (Hashtable)so_request[0];
            byte[] ba_file_block = (byte[])(so_request[1]);
            Integer i_bytes_read = (Integer)(so_request[2]);
            
            // See if we have a temporary local file already
            Object o_temp_local_file = ht_request_parameters.get("s_temp_local_file");
            // No temporary file name means this is the first block of a new upload.
            if (o_temp_local_file == null) {
                
                Object count = null;
                // A session with no counter entry is turned away at once. The finally block then
                // sees bHasIncremented false and no output stream, so it writes the parameters
                // back with "ERROR: Invalid session".
                if ((count = NetFileServlet.mapIDInUseCount.get(extractSession(request))) != null ) {    
                    
                    SessionTempDirCounter counter = (SessionTempDirCounter) count;
                    // A refused increment returns the same way; nothing has been incremented, so
                    // nothing is decremented.
                    if (!counter.increment( extractSession(request))){
                        return;
                    }
                    
                    bHasIncremented = true;
                    
                    // First block, must be a file selected for upload, copy into a temporary location
                    manager = SSOTokenManager.getInstance();
                    // The session comes from the cookie or header through extractSession; a
                    // failure to build the token is reported by the outer catch.
                    ssoToken = manager.createSSOToken(extractSession(request));
                    nfContext = new NetFileContextImpl(ssoToken);
                    // A session that is invalid or not executable returns without writing a block.
                    // The counter has already been incremented, so the finally block decrements it
                    // and reports an invalid session.
                    if ( !validateSession(request,response,ssoToken,nfContext) ) {
                        return;
                    }
                                               
                    // Get the local file name to write to
                    s_machine_encoding      = (String)ht_request_parameters.get("machine_encoding");
                  
                    locale = (String)ht_request_parameters.get("locale");
                    s_destination_file      = (String)ht_request_parameters.get("filename");
                    // The user's temporary directory setting, as sent to the applet
                    String s_temporary_directory = (String)((Set)nfContext.getPreferences()[0].
                    get("sunPortalNetFileTempDir")).iterator().next();
                    
                    if (debug.messageEnabled())   
                        debug.message("Temporary directory="+s_temporary_directory);
                    
                    // A null locale selects the server platform bundle instead of the applet
                    // bundle.
                    nfr_user_locale_i18n_bucket = getUserLocaleBundle(locale,s_machine_encoding);
                    // The millisecond time is joined directly to the bare file name with no
                    // separator. For example, directory "/tmp", time 12345 and filename
                    // "docs/a.txt" give "/tmp/12345a.txt".
                    s_temp_local_file = new StringBuffer(s_temporary_directory).append("/").
                    append(System.currentTimeMillis()).append(new File(s_destination_file).getName()).toString();
                    // The name goes back to the applet in the returned table, and each later block
                    // must send it in s_temp_local_file.
                    ht_request_parameters.put("s_temp_local_file",s_temp_local_file);
                    // Records which session owns the name, so a later block can prove the name was
                    // issued here and to the same session.
                    ISSUED_TEMP_FILES.put(s_temp_local_file, extractSession(request));
                    
                    // Create blank local upload file
                    File f = new File(s_temp_local_file);
                    if (!f.exists()){
                        f.createNewFile();
                    }
                    
                    //  Now move file
                    try {
                        // A NetFileException from the move is rethrown with its text in the user's
                        // language, so the outer catch reports it instead of continuing with the
                        // block.
                        message = moveFile(s_temp_local_file, nfr_user_locale_i18n_bucket, 
                        s_machine_encoding, ht_request_parameters, ssoToken);
                    } catch (NetFileException nfe) {
                        message = nfe.getMessage(nfr_user_locale_i18n_bucket);
                        throw new NetFileException(message);
                    }
                    
                } else {
                    return;
                }
            } else {
            
                // A later block is accepted only if its name is in the issued table and owned by
                // the requesting session. Names already removed after a final block fail this
                // check too.
                s_temp_local_file = (String) o_temp_local_file;
                Object owner = ISSUED_TEMP_FILES.get(s_temp_local_file);
                if (owner == null || !owner.equals(extractSession(request))) {
                    return;
                }
                Object count = null;
                // The later-block path repeats the counter and session checks, since each block is
                // a separate request.
                if ((count = NetFileServlet.mapIDInUseCount.get(extractSession(request))) != null) {   
                    
                    SessionTempDirCounter counter = (SessionTempDirCounter) count;
                    if (!counter.increment(extractSession(request))){
                        return;
                    }
                    
                    bHasIncremented = true;
                    manager = SSOTokenManager.getInstance();
                    ssoToken = manager.createSSOToken(extractSession(request));
                    nfContext = new NetFileContextImpl(ssoToken);
                    if ( !validateSession(request,response,ssoToken,nfContext) ) {
                        return;
                    }
                } else {
                    return;
                }                  
            }
            
            // Write the contents to the local file 
            FileOutputStream fops_temp_local_file = new FileOutputStream(s_temp_local_file, true);
            try {
                // Only the first i_bytes_read bytes of the block are written, because the array
                // can be larger than the filled part. The stream opens in append mode, so blocks
                // add to the file in the order they arrive.
                fops_temp_local_file.write(ba_file_block, 0, i_bytes_read.intValue());
            } finally {
                fops_temp_local_file.close();
            }
            
            // Fetch the size of the file we've recieved
            File f_temp_local_file = new File(s_temp_local_file);
            // The file length is cumulative across blocks and is returned as l_bytes_recieved. For
            // example, blocks of 4096 and 1000 bytes report 4096 and then 5096.
            long l_file_size = f_temp_local_file.length();
            ht_request_parameters.put("l_bytes_recieved", new Long(l_file_size));
            
            if (debug.messageEnabled()) 
                debug.message("Wrote to the file " + s_temp_local_file);
                
            // See if we have the final block -- if so, invoke the file move
            Boolean b_is_last_block = (Boolean)ht_request_parameters.get("b_is_final_request");
            // A missing b_is_final_request gives a NullPointerException, which the outer catch
            // reports.
            if (b_is_last_block.booleanValue()) {
                
                // Encoding, locale and bundle are read again from this request's parameters,
                // because a later block never ran the first-block branch that set them.
                manager = SSOTokenManager.getInstance();
                ssoToken = manager.createSSOToken(extractSession(request));
                
                s_machine_encoding      = (String)ht_request_parameters.get("machine_encoding");
                locale = (String)ht_request_parameters.get("locale");
                nfr_user_locale_i18n_bucket = getUserLocaleBundle(locale,s_machine_encoding);
                
                // Move the temporary local file to its ultimate destination
                if (debug.messageEnabled())
                    debug.message("Moving file of size " + l_file_size + " bytes");
               
                try {
                     message = moveFile(s_temp_local_file, nfr_user_locale_i18n_bucket, 
                                        s_machine_encoding, ht_request_parameters, ssoToken);
                } catch (NetFileException nfe) {
                    // On the final block a NetFileException becomes the status text with an
                    // "ERROR:" prefix, not a thrown exception, so the applet gets its normal
                    // reply.
                    message = new StringBuffer().append("ERROR:").append(nfe.getMessage(nfr_user_locale_i18n_bucket)).toString();
                }
                
                // The issued name is dropped once the final block is handled, so no later request
                // can append to or move it.
                ISSUED_TEMP_FILES.remove(s_temp_local_file);
                
                // On final block, send back status message
                ht_request_parameters.put("s_status",message);
                
                if (debug.messageEnabled())
                    debug.message("Upload completion time "+System.currentTimeMillis());
                
            } else {
                // Blocks before the final one are simply acknowledged.
                ht_request_parameters.put("s_status","OK");
            }
            
            // Send the object back to the client
            OutputStream ops_to_applet = response.getOutputStream();
            // The whole parameter table, including s_temp_local_file, l_bytes_recieved and
            // s_status, is sent back as the reply object.
            oops_to_applet = new ObjectOutputStream(ops_to_applet);
            oops_to_applet.writeObject(ht_request_parameters);
            oops_to_applet.flush();
            
            if (debug.messageEnabled()) debug.message("Written to the applet");
            
        } catch (Throwable e) { 
            
            // Encoding and locale are recovered when the failure came before they were read, so
            // the error can still be localized.
            if (ht_request_parameters != null) {
                s_machine_encoding = (String)ht_request_parameters.get("machine_encoding");
                locale = (String)ht_request_parameters.get("locale");
            }
            try {
                // A failure to get the bundle is only logged; processException then skips the
                // user-locale message.
                if (nfr_user_locale_i18n_bucket == null) {
                    nfr_user_locale_i18n_bucket = getUserLocaleBundle(locale, s_machine_encoding);
                }
            } catch (Throwable thr) {
                debug.error("Error in obtaining the resource bundle");
            }
            // Make sure there is a stream to report the error on
            if (oops_to_applet == null) {
                // An error reply needs an output stream; if creating it fails, the stream stays
                // null and the finally block tries again.
                try {
                    oops_to_applet = new ObjectOutputStream(response.getOutputStream());
                } catch (IOException ioe) {}
            }
            processException(ht_request_parameters,nfr_user_locale_i18n_bucket, e, 
                                s_machine_encoding, oops_to_applet, ssoToken);
            
        } finally {
            
            try {
                // Requests that never incremented the counter are marked "ERROR: Invalid session".
                // Requests that did are decremented here, whatever the outcome.
                if (!bHasIncremented) {                   
                    ht_request_parameters.put("s_status","ERROR: Invalid session");
                }else {
                    resetTempDirCounter(request);
                }
                
                // A null stream means nothing has been written yet, as after an early return, so
                // the invalid-session reply is sent here. Errors in this block, including a null
                // parameter table, are only printed.
                if (oops_to_applet == null) {
                    ht_request_parameters.put("s_status","ERROR: Invalid session");
                    oops_to_applet = new ObjectOutputStream(response.getOutputStream());
                    oops_to_applet.writeObject(ht_request_parameters);
                    oops_to_applet.flush();
                }
                oops_to_applet.close();
                
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
        
    }
      
    
    /**
     * A NetFileException is logged through FileOption in the platform language, then reworded in
     * the user's language for the applet. Both the reply and the logging are wrapped, so a failure
     * is only written to the debug log.
     */
    private void processException(Hashtable ht_request_parameters,
    NetFileResource nfr_user_locale_i18n_bucket, Throwable e, 
    String s_machine_encoding, ObjectOutputStream oops_to_applet, SSOToken ssoToken) {
        
        try {
            String message = null;
            debug.error("Exception uploading a file",e);
            if (e instanceof NetFileException) {
    
                // Without an encoding from the request, the logging FileOption falls back to
                // "UTF8".
                if (s_machine_encoding == null) s_machine_encoding = "UTF8";
                    FileOption fo_log = new FileOption(lm_log_manager, s_machine_encoding, ssoToken);
                    message = ((NetFileException)e).getMessage(fo_log.getPlatformLocalisedBundle());
                    if (debug.messageEnabled()) 
                        debug.message("Message from="+message);
                    fo_log.doLog(message);
                    if (nfr_user_locale_i18n_bucket != null)
                        message = ((NetFileException)e).getMessage(nfr_user_locale_i18n_bucket);
                    if (debug.messageEnabled()) debug.message("Message from="+message);
            }
            // With no parameter table there is nothing to send, so the method stops and only logs.
            if (ht_request_parameters == null) throw new Exception("ht_request_parameters is null");
            if (oops_to_applet != null) {
                try {
                    // The status is prefixed "ERROR:" in the same way as move failures on the
                    // final block.
                    ht_request_parameters.put("s_status","ERROR:"+message);
                    oops_to_applet.writeObject(ht_request_parameters);
                    oops_to_applet.flush();
                } catch (Throwable ex) {
                    debug.error("Exception sending error message after exception in upload of file",ex);
                }
            }
        } catch (Exception ex) {
            debug.error("Exception logging exception in upload of file",ex);
        }
    }
    
    /**
     * Reads the remote target and credentials from the parameters, calls FileOption.uploadFile and
     * returns its message. The finally block deletes the temporary file whether or not the upload
     * succeeds.
     */
    private String moveFile(String s_temp_local_file, NetFileResource nfr_user_locale_i18n_bucket, 
    String s_machine_encoding, Hashtable ht_request_parameters, SSOToken ssoToken) throws Throwable {  
        
        // This default is replaced by the localized "error24" text once the bundle is available,
        // before the upload is tried.
        String message = "ERROR:Unable to upload file";
        
        try {

            FileOption file_option = new FileOption(lm_log_manager, s_machine_encoding, ssoToken);          
            
            String s_destination_file = (String)ht_request_parameters.get("filename");
            String s_temporary_directory = (String)ht_request_parameters.get("tmpdir");
            String domain = (String)ht_request_parameters.get("domain");
            String machine = (String)ht_request_parameters.get("machine");
            String type = (String)ht_request_parameters.get("type");
            String user_name = (String)ht_request_parameters.get("username");
            String directory = (String)ht_request_parameters.get("dir");
            String share = (String)ht_request_parameters.get("VMS");
            String password = (String)ht_request_parameters.get("pass");
            // A null bundle makes this line throw; the exception is passed on to the caller after
            // the finally block runs.
            message = new StringBuffer().append("ERROR:").append(nfr_user_locale_i18n_bucket.getString("error24")).toString();
                      
            // Use the file option to move a file from a local temporary destination
            // to a remote host
            if (debug.messageEnabled()) debug.message("Uploading file:" + s_temp_local_file);
            
            // Any exception from uploadFile goes to the caller; the temporary file is still
            // removed.
            message = file_option.uploadFile(user_name, password, 
            machine, domain, type,directory, share, s_temp_local_file, 
            s_destination_file, s_temporary_directory,nfr_user_locale_i18n_bucket);
            
        } finally {
            
            // Now we have finished, delete temporary local upload file
            try {
                // A delete failure is only logged, so it cannot hide the upload result.
                if (s_temp_local_file != null) {
                    File file = new File(s_temp_local_file);
                    if (file.exists()) file.delete();
                }
            } catch (Exception e) {
                debug.error("Exception deleting local file",e); 
            }
        
        }
        
        return message;
    }
    
    /**
     * Every class descriptor in the stream, including the contents of the Hashtable, must match a
     * name in UPLOAD_REQUEST_CLASSES exactly. For example, a java.util.ArrayList inside the
     * parameters raises InvalidClassException, and the request fails in the outer catch.
     */
    private ObjectInputStream createRequestInputStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!UPLOAD_REQUEST_CLASSES.contains(name)) {
                    throw new InvalidClassException(name, "Unexpected class in upload request");
                }
                return super.resolveClass(desc);
            }
            // Dynamic proxy classes are refused outright, since no proxy is part of an upload
            // request.
            protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("Unexpected proxy class in upload request");
            }
        };
    }
    
    /**
     * With no locale, the server platform's bundle from FileOption is used; otherwise the
     * "srapNetFileAppletJava1" bundle for the given locale is used.
     */
    private NetFileResource getUserLocaleBundle(String s_locale, String s_machine_encoding) throws Throwable {
        
        NetFileResource nfr_user_locale_i18n_bucket = null;
        
        if (s_locale == null) {                
            FileOption file_option = new FileOption(lm_log_manager, s_machine_encoding);
            // Since no locale was passed in, use the bundle from the Server platform
            nfr_user_locale_i18n_bucket = file_option.getPlatformLocalisedBundle(); 
            
        } else {
            nfr_user_locale_i18n_bucket = NetFileResource.getInstance("srapNetFileAppletJava1", s_locale);
        }
        
        return nfr_user_locale_i18n_bucket;
    }
    
    /**
     * Returns true only when the token's session is valid and the context reports the user may run
     * NetFile; any exception counts as false.
     */
    private boolean validateSession(HttpServletRequest req,
            HttpServletResponse res,SSOToken ssoToken, NetFileContext nfContext) {
                
        PrintWriter out = null;
        try {
            if(nfContext.isSessionValid(ssoToken)){
                if (nfContext.isExecutable()) {
                    return true;
                }else {
                    return false;
                }
            } else
                return false;
            
            
        } catch (Exception e) {
            debug.error("General Exception in NetFileUploadServlet", e);
            return false;
        }
    }
    
    /**
     * The iPSsessionID header is the starting value, and any cookie named by the property
     * "com.iplanet.am.cookie.name" (default "iPlanetDirectoryPro") replaces it. If several cookies
     * match, the last one wins; with no cookies the header value, possibly null, is returned.
     */
    private String extractSession(HttpServletRequest req) {
        String session = null;
        session = req.getHeader("iPSsessionID");
        
        // A matching session cookie takes precedence over the header
        Cookie[] cookie = req.getCookies();
        if(cookie != null) {
            
            for (int i=0; i < cookie.length; i++) {
                
                if (cookie[i].getName().equalsIgnoreCase(SystemProperties.get(
                        "com.iplanet.am.cookie.name","iPlanetDirectoryPro"))) {
                    session = cookie[i].getValue();
                }
            }
            return session;
        } else {
            return session;
        }
    }
    /**
     * Undoes the increment made in doGetPost; if the session's counter entry is gone, nothing is
     * decremented.
     */
    private void resetTempDirCounter(HttpServletRequest request){
        Object count = null;
        if ((count = NetFileServlet.mapIDInUseCount.get(extractSession(request))) != null) {
            SessionTempDirCounter counter = (SessionTempDirCounter) count;
            counter.decrement(extractSession(request));
        }
        return;        
    }
}
