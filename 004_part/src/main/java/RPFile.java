/*
 * RPFile holds one remote file's name, size and date, plus its parent, which is a VMS or a
 * Directory, and sends server requests about that file. Compress, mail, delete and rename build a
 * Hashtable with initialiseRequest from the parent's machine and VMS data, post it through
 * NetFileConnection to Util.NetFileURL, and read the reply line by line; a line starting with
 * ERROR carries the server's error text. Downloading and viewing are handed to OpenFileDialog
 * threads instead. Compression keeps state across calls: compressMe resets a result buffer and a
 * last-file flag, and compress adds to that buffer and checks the flag. When a target already
 * exists, compressFile shows a ConfirmDialog and waits on b_busy_wait until stopBusyWait clears
 * it.
 */
import java.io.BufferedReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

/*
    RPFile file class - represents the Java version of a remote file
*/

public class RPFile{

    /**
     * A reply line that starts with this prefix means the server failed, and the rest of the line
     * is shown as the message.
     */
    private static final String ERROR = "ERROR";
    private static final String TEXT_SEPERATOR = "textseperator";
    private static final String s_empty_string = "";
    /**
     * Request key that selects the server operation; rename and targetFileExists also write the
     * literal "func" to this same key.
     */
    private static final String FUNCTION = "func";
    /**
     * tokenize uses this as its only separator.
     */
    private static final char c_eol = '\n';
    /**
     * compressMe sets this on the last name only, so compress shows the collected summary once,
     * after the final file.
     */
    private boolean is_last_file_to_be_compressed;
    /**
     * Volatile because compressFile polls it in a loop while another caller clears it through
     * stopBusyWait.
     */
    private volatile boolean b_busy_wait;

    //name property
    String name;
    //size property
    String size;
    //time date property
    String fdate;
    //parent of this file
    Object parent;

    //compress results
    private StringBuffer sb_compress_result;

    // Constructor, stores the file details and its parent
    RPFile(Object parent, String name, String size, String fdate){
        this.name = name;
        this.size = size;
        this.fdate = fdate;
        // parent must be a VMS or a Directory: every accessor below casts any parent that is not a
        // VMS to Directory, so any other type throws ClassCastException.
        this.parent = parent;
    }

    // returns the applet of the parent
    NetFileApplet getApplet(){
        //check if parent is VMS
        if(parent instanceof VMS){
            VMS vms = (VMS)parent;
            return vms.getApplet();
        }else{ //must be a Directory
            Directory d = (Directory)parent;
            return d.getApplet();
        }
    }

    // returns the machine of the parent
    Machine getMachine(){
        //check if parent is VMS
        if(parent instanceof VMS){
            VMS vms = (VMS)parent;
            return vms.getMachine();
        }else{ //must be a Directory
            Directory d = (Directory)parent;
            return d.getMachine();
        }
    }

    /**
     * The result becomes the "dir" field of every request built by initialiseRequest.
     */
    String pathName(){
        //check if parent is VMS
        if(parent instanceof VMS){
            VMS vms = (VMS)parent;
            return vms.pathName();
        }else{ //must be a Directory
            Directory d = (Directory)parent;
            return d.pathName();
        }
    }

    /**
     * Supplies the user name, password and VMS name that initialiseRequest puts into each request.
     */
    VMS getVMS(){
        //check if parent is VMS
        if(parent instanceof VMS){
            VMS vms = (VMS)parent;
            return vms.getVMS();
        }else{ //must be a Directory
            Directory d = (Directory)parent;
            return d.getVMS();
        }
    }

    /**
     * Clearing the flag ends the one-second polling loop in compressFile on its next check.
     */
    synchronized void stopBusyWait(){
         b_busy_wait = false;
    }

    public boolean isValidWinFileName(String fileName)
    {
        // Rejects a name containing any of nine characters, so "a:b.txt" gives false and
        // "report.txt" gives true; a null name throws NullPointerException.
        if (
        fileName.indexOf('\\')  != -1 ||
        fileName.indexOf('/')   != -1 ||
        fileName.indexOf(':')   != -1 ||
        fileName.indexOf('*')   != -1 ||
        fileName.indexOf('?')   != -1 ||
        fileName.indexOf('\"')  != -1 ||
        fileName.indexOf('<')   != -1 ||
        fileName.indexOf('>')   != -1 ||
        fileName.indexOf('|')   != -1
           )
            return false;
        return true;
    }


    // downloads the listed files
    public synchronized void downloadFiles(FileFrame f, String[] sa_file_name_list){
        boolean isWin;
        // Windows is detected by looking for "windows" anywhere in the lower-cased os.name
        // property.
        String oS = (System.getProperty("os.name")).toLowerCase();
        if(oS.indexOf("windows") != -1)
            isWin = true;
        else
            isWin = false;
        for (int i=0; i <sa_file_name_list.length;i++){
            // An invalid name only raises a warning dialog; getFile is still called for it on the
            // next line.
            if(isWin && !isValidWinFileName(sa_file_name_list[i])){
                new WarningDialog(f,
                                  sa_file_name_list[i]+" : " +(String)Util.res.get("invalidFilename"),
                                  true
                                 );
            }
            getFile(f, sa_file_name_list[i], "downloadFile");
        }

    }

    // opens the listed files
    public synchronized void openFiles(FileFrame f, String[] sa_file_name_list){
        for (int i=0; i <sa_file_name_list.length;i++){
            getFile(f, sa_file_name_list[i], "viewFile");
        }
    }

    // fetches and writes to file or views the file
    private synchronized void getFile(FileFrame f, String name, String command){
        // Each file gets its own started OpenFileDialog, so the loops in downloadFiles and
        // openFiles return without waiting for any transfer.
        OpenFileDialog opfd = new OpenFileDialog(this, f, name, command);
        opfd.start();
    }

    // Splits up a target file into a array, always on end of line
    String[] tokenize(String s_string, String s_delimiter){
        // The s_delimiter argument is ignored and only '\n' splits. StringTokenizer drops empty
        // tokens, so "a\n\nb\n" gives ["a","b"] and an empty string gives an empty array.
        StringTokenizer st_string = new StringTokenizer(s_string,c_eol+"");
        int i_num_of_tokens = st_string.countTokens();
        String[] sa_tokens = new String[i_num_of_tokens] ;
        for (int i = 0; i < i_num_of_tokens; i++){
            sa_tokens[i] = st_string.nextToken();
        }
        return sa_tokens;
    }

    void compressMe( FileFrame f, String compressString, String szFormat ){

        is_last_file_to_be_compressed = false;

        // With no server URL, the method returns before the result buffer or the flag is used by
        // any request.
        if (Util.NetFileURL.equals("")) {
            System.out.println("file cannot be opened, no URL");
            return;
        }

        // The buffer starts with a header and a blank line, and compress then appends each
        // finished file name to it.
        sb_compress_result = new StringBuffer();
        sb_compress_result.append((String)Util.res.get("info9")).append('\n').append('\n');

        try{
            getMachine();
            VMS v = getVMS();
            v.getUserName();

            String fname;
            // An empty compressString means only this file; otherwise it is a newline-separated
            // list. The extra '\n' ends the last entry, and tokenize drops the empty tokens it may
            // create.
            if (compressString.equals("")) fname = name+'\n';
            else fname = compressString + '\n';

            String [] sa_files = tokenize(fname, "\n");
            String s_suffix = "zip";
            // Only "zip", in any case, keeps the zip suffix; any other format, such as "tar",
            // gives "gz".
            if(!szFormat.equalsIgnoreCase("zip")) s_suffix = "gz";

            // One request table is shared by all files, and compressFile overwrites its filename
            // and func entries for each file.
            Hashtable ht_request = initialiseRequest();
            ht_request.put( "compressMethod", szFormat);

            for (int i=0; i < sa_files.length;i++){

                if(i==sa_files.length-1) {
                    is_last_file_to_be_compressed = true;
                }

                compressFile(f,ht_request,   sa_files[i], s_suffix);

            }

        } catch(Throwable t) {
            // compressFile catches its own failures, so this catch only covers setup errors, which
            // end the whole batch with a connection warning.
            t.printStackTrace();
            f.warning((String)Util.res.get("error_in_connection_to_server"));
        }
    }

    void compressFile( FileFrame f, Hashtable ht_request, String filename, String s_suffix){

        try{

            // For example, "data.txt" with suffix zip is checked as "data.txt.zip".
            String s_zipped_file_name = filename + '.' + s_suffix;
            ht_request.put ("filename",s_zipped_file_name );


            // targetFileExists sets func to its own check value, so both branches set func back to
            // compress afterwards.
            if (targetFileExists( f, ht_request)){
                StringBuffer sb_message = new StringBuffer();
                sb_message.append((String)Util.res.get("overwrite")).append(" ");
                sb_message.append((String)Util.res.get("textseperator")).append(" ");
                sb_message.append( s_zipped_file_name);
                ht_request.put(FUNCTION,"compress");
                // The filename switches from the archive name back to the source name,
                // newline-terminated, before the request goes on.
                ht_request.put("filename",filename+'\n');

                new ConfirmDialog( f, this, ht_request, sb_message.toString()).show();

                // wait until the dialog calls stopBusyWait()
                b_busy_wait = true;
                // Sleeps one second per check and has no timeout, so this thread stays here until
                // stopBusyWait clears the flag.
                while(b_busy_wait){
                    try{
                        Thread.sleep(1000);
                    }catch (Exception e){
                        //dont care
                    }
                }
            }else{  // Make sure FUNCTION is compress
                    ht_request.put(FUNCTION,"compress");
                    ht_request.put("filename",filename+'\n');
                    compress(f, ht_request);
            }
        }catch(Throwable e){
            e.printStackTrace();
               f.warning(e.getMessage());
        }
    }

    void compress(FileFrame f, Hashtable ht_compress_request ) {

        try{
            // This exception, like every other failure here, is caught below and only printed.
            if (Util.NetFileURL.equals("")) {
                 throw new Exception("file cannot be opened, no URL");
            }

        NetFileConnection cgiconn = null;
        BufferedReader br = null;
        cgiconn = new NetFileConnection(f.getApplet(), ht_compress_request, Util.NetFileURL);
           br = cgiconn.sendRequest();
           String input = s_empty_string;
           // Ignores every line until the end of the stream or a line starting with ERROR. At the
           // end of the stream the file name is added to the summary, and the summary is shown
           // only for the last file.
           do {
               input = br.readLine();
               if (input == null) {
                   br.close();
                   br = null;
                   cgiconn = null;
                   Object o_file_name = ht_compress_request.get("filename");
                   if (o_file_name !=null) sb_compress_result.append((String)o_file_name);
                   if(is_last_file_to_be_compressed) f.doInfoDialog(sb_compress_result.toString());
                   return;
               }
               input = input.trim();
           } while (!input.startsWith(ERROR));
           br.close();
           // After an error the summary is not updated, so if the last file fails, no summary
           // dialog appears.
           getApplet().warning(f, input.substring(ERROR.length(),input.length()));

        }catch (Throwable e){
               e.printStackTrace();
        }
    }

   void mailFile(FileFrame f, String from, String to, String cc, String subject, String replyto, String bcc, String msg, String mailFileList) throws RPException {

          if (Util.NetFileURL.equals("")) {
              System.out.println("file cannot be opened, no URL");
              return;
          }

        try{

            String fname;
            // An empty list means this file. Otherwise the text after the first ':' is used, so
            // "files:a.txt" gives "a.txt*,"; with no ':', indexOf returns -1 and the whole string
            // is kept.
            if (mailFileList.equals("") ) {
                fname = name+"*,";   
            }else{
            int i = mailFileList.indexOf(':');
            fname = mailFileList.substring(i + 1, mailFileList.length());
            fname = fname.concat( "*,");
            }

            Hashtable ht_request = initialiseRequest("mailFile", fname);
            ht_request.put("mailserver", Util.mailserver );
            ht_request.put("replyto", replyto);
            ht_request.put("fromaddr", from );
            ht_request.put("toname", to );
            ht_request.put("ccname", cc );
            ht_request.put("bccname", bcc );
            ht_request.put("subject", subject );
            ht_request.put("msgtext", msg);

            NetFileConnection cgiconn = null;
            BufferedReader br = null;
            cgiconn = new NetFileConnection(getApplet(), ht_request, Util.NetFileURL);
            br = cgiconn.sendRequest();
            String input = s_empty_string;
            String outStuff = s_empty_string;
            // Every non-error line is trimmed and collected, one per line, into outStuff, which is
            // shown in the final info dialog.
            do {
                input = br.readLine();
                if (input == null) break;
                input = input.trim();
                if (input.startsWith(ERROR) ) {
                    br.close();
                    // The RPException is rethrown by the catch below so the caller gets it, while
                    // any other failure is reduced to a connection warning.
                    throw new RPException(name, input.substring(ERROR.length(),input.length()));
                }
                 outStuff += input + '\n';

            } while (true);

            br.close();
            br = null;
            cgiconn = null;

            getApplet().doInfoDialog(f, outStuff);

        } catch (RPException e) {
            throw e;
        } catch(Throwable e) {
            f.warning((String)Util.res.get("error_in_connection_to_server"));
            e.printStackTrace();
        }
    }


    public String getName(){
        return name;
    }

    /**
     * A VMS parent gives fullPathName and a Directory gives longerPathName, joined with the
     * machine's separator. For example, "/home/u", "/" and "a.txt" give "/home/u/a.txt".
     */
    public String getNameWithPath(){
        String path = "";
        Machine m;
        if (parent instanceof VMS){
            VMS vms = (VMS)parent;
            path = vms.fullPathName();
            m = vms.getMachine();
        }else{
            Directory d = (Directory)parent;
            path = d.longerPathName();
            m = d.getMachine();
        }
        return path + m.getFileSeparator() + name;
    }

    public String getSize(){
        return size;
    }

    public String getFdate(){
        return fdate;
    }

    synchronized void deleteFile(FileFrame f, String deleteFileList){

          if (Util.NetFileURL.equals("")) {
                System.out.println("file cannot be opened, no URL");
                return;
        }
        try{

            getMachine();
            VMS v = getVMS();
            v.getUserName();
            String fname;

            // Same selection as mailFile but with only "*" appended, so "files:a.txt" gives
            // "a.txt*".
            if (deleteFileList.equals("") ) {
                fname = name+"*";
            }else{
                int i = deleteFileList.indexOf(':');
               fname = deleteFileList.substring(i + 1, deleteFileList.length());
               fname = fname.concat( "*");
            }

            Hashtable ht_request = initialiseRequest("deleteFile", fname);

            NetFileConnection cgiconn = null;
            BufferedReader br = null;
            cgiconn = new NetFileConnection(getApplet(), ht_request, Util.NetFileURL);
            br = cgiconn.sendRequest();
            String input = s_empty_string;
            String outStuff = s_empty_string;
            do {
                input = br.readLine();
                if (input == null) break;
                input = input.trim();
                if (input.startsWith(ERROR) ) {
                      // On an error line the warning is shown and the method returns without the
                      // info dialog.
                      getApplet().warning(f, input.substring(ERROR.length(),input.length()));
                    br.close();
                    return;
                }
                 outStuff += input + '\n';


            } while (true);

            br.close();
            br = null;
            cgiconn = null;

        getApplet().doInfoDialog(f, outStuff);

        } catch(Throwable t) {
            f.warning((String)Util.res.get("error_in_connection_to_server"));
            t.printStackTrace();
        }
    }

    // initialises the bare essentials of a hash-table request
    synchronized Hashtable initialiseRequest(String function, String file_name){
        // Builds the common fields first, then sets the operation and the target name on top of
        // them.
        Hashtable ht_request = initialiseRequest();
        ht_request.put(FUNCTION, function);
        ht_request.put("filename",file_name);
    return ht_request;
    }

    //initialises a hashtable with normal parameters
    synchronized Hashtable initialiseRequest(){

        // Each call builds a new table holding the credentials, machine details, directory, temp
        // directory and encoding, so changes to one request never reach another.
        Machine m = getMachine();
        VMS v = getVMS();
        String username = v.getUserName();
        Hashtable ht_request = new Hashtable();
        ht_request.put("username",username);
        ht_request.put("pass",v.getPass());
        ht_request.put("machine",m.getName());
        ht_request.put("domain",m.getDomainName());
        ht_request.put("type",m.getType());
        ht_request.put("dir",pathName());
        ht_request.put("VMS",v.getName());
        ht_request.put("tmpdir", Util.tempdir);
        ht_request.put("machine_encoding", m.getCanonicalEncoding());
     return ht_request;
    }

    void rename(ADirectory ad_parent, FileFrame f, String new_name) throws  Exception{

          // The func entry is removed at once; only the current name, saved next, is kept from
          // this table for the real request.
          Hashtable ht_request = initialiseRequest("rename", getName());
             ht_request.remove(FUNCTION);

          String file_name = (String)ht_request.get( "filename" );
          // filename briefly holds the new name, so the existence check looks for the rename
          // target.
          ht_request.put("filename", new_name );

            if( targetFileExists( f, ht_request)){
               // If the target exists, the method throws before any rename request is sent.
               throw new RPException( new_name, (String)Util.res.get("already_exists"));

           }else{
                // Restores the original name and sets func and new_name, undoing the changes
                // targetFileExists made.
                ht_request.remove("func");
                ht_request.remove("filename");
                ht_request.put("filename",file_name);
                ht_request.put(FUNCTION,"rename");
                ht_request.put("new_name",new_name);
            }

            NetFileConnection cgiconn = null;
            BufferedReader br = null;
            cgiconn = new NetFileConnection(getApplet(), ht_request, Util.NetFileURL);
            br = cgiconn.sendRequest();
            String input = s_empty_string;
            // Reads to the end of the stream. A line exactly "OK", not trimmed, shows a
            // confirmation and calls continueUpload when ad_parent is non-null; an ERROR line
            // warns and returns.
            do {
                input = br.readLine();
                if (input == null) break;
                if (input.startsWith(ERROR)) {
                    getApplet().warning(f, input.substring(ERROR.length(),input.length()));
                    br.close();
                    return;
                }
                if (input.equals("OK")) {
                    f.doInfoDialog((String)Util.res.get("file_renamed"));
                    if(ad_parent !=null) ad_parent.continueUpload();
                }
            } while (true);
            br.close();
            br = null;
            cgiconn = null;
        }

    //  submits a request and reads the response
    //  if a line says "YES", then the file does exist;
    //  otherwise it doesnt exist
    public synchronized boolean targetFileExists(FileFrame file_frame, Hashtable ht_request )throws Exception {
        BufferedReader br=null;
        NetFileConnection cgiconn = null;
        try {
           // This overwrites func in the caller's own table, so callers must set func again before
           // reusing the table.
           ht_request.put("func","check_for_existance_of_file");
           NetFileApplet owner = file_frame.getApplet();
           cgiconn = new NetFileConnection(owner, ht_request, Util.NetFileURL);
           br = cgiconn.sendRequest();
           String input = s_empty_string;
           // Returns true at the first "YES" line, false at the end of the stream, and throws with
           // the text after ERROR on an error line; the finally block closes the reader on every
           // path.
           do {
               input = br.readLine();
               if (input == null) break;
               input = input.trim();
               if (input.startsWith("ERROR")){
                 throw (new Exception(input.substring("ERROR".length(),input.length())));
               }else if (input.equals("YES")) {
                      return true;
                   }
               } while (true);
           return false;

        } finally{
            if(br != null) br.close();
            br=null;
            cgiconn = null;
        }
    }

}
