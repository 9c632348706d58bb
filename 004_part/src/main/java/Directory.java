import java.io.BufferedReader;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Directory.java
 *  A directory entry
 */

public class Directory extends ADirectory
{
    Hashtable files = null;         // hash table of RFiles in this directory
    Hashtable subdirs = null;       // hash table of subdirs in this directory
    String name;                    // name of directory (relative)

    VMS vms;                        // parent vms
    Directory parent;               // parent dir

    /**
     * Top-level directory directly under a VMS; parent stays null.
     */
    Directory (VMS vms, String dname)
    {
        this.vms = vms;
        this.parent = null;
        this.name = dname;
    }
    /**
     * Nested directory; vms stays null, so machine, VMS and password all come from the ancestors.
     */
    Directory (Directory parent, String dname)
    {
        this.vms = null;
        this.parent = parent;
        this.name = dname;
    }

    NetFileApplet getApplet ()
    {
        // parent is not checked for null here, so one of vms or parent must be set.
        if (vms != null)
            return (vms.getApplet());
        return (parent.getApplet());
    }
    /**
     * Get the parent machine
     *
     * @return Machine parent machine
     */
    Machine getMachine ()
    {
        if (vms != null)
            return (vms.getMachine());

        if (parent != null)
            return (parent.getMachine());

        return null;
    }
    /**
     * Get the parent VMS
     *
     * @return VMS  parent VMS
     */
    VMS getVMS ()
    {
        if (vms != null)
            return (vms);

        if (parent != null)
            return (parent.getVMS());

        return null;
    }
    /**
     * Get the full path name of the directory, using the machine's file separator
     *
     * @return String  path name of the directory
     */
    String pathName ()                  // full pathname of dir
    {
        // Example with separator "/": top directory "home" gives "/home", and its child "docs"
        // gives "/home/docs". "P???" is returned only when neither vms nor parent is set.
        if (vms != null)
        {
            return (getMachine().getFileSeparator() + name);
        }
        if (parent != null)
        {
            return (parent.pathName() + getMachine().getFileSeparator() + name);
        }
        return ("P???");
    }
    /**
     * Get the full path name of the directory with toplevel machine & VMS added
     *
     * @return String  path name of the directory
     */
    String longerPathName ()
    {
        Machine m = getMachine();
        // Requires getMachine() and getVMS() to be non-null, so the directory must be attached to
        // a VMS.
        return (m.getName() + ":" + getVMS().getName() + pathName());
    }
    /**
     * Expands directory contents
     *
     * @return true if expanded, false if not expanded
     */
    public synchronized boolean expand (boolean refresh) throws RPException
    {
        // Without refresh, a directory that was already loaded is not fetched again. After any
        // attempt the tables are non-null, even if that attempt failed.
        if(!refresh && files != null && subdirs != null)
            return(false);          // don't expand!

        files = new Hashtable();
        subdirs = new Hashtable();
        // Existing tree nodes are cleared before reloading so that a refresh does not add entries
        // twice.
        if (vms != null)        vms.clearTree(this);
        else                    parent.clearTree(this);

        // With no server URL the tables stay empty and no request is sent.
        if(Util.NetFileURL.equals(s_empty_string))
            return false;
        BufferedReader br = null;
        try
        {
            String pass = s_empty_string;
            if(vms != null)
                pass = vms.getPass();
            else if(parent != null)
                pass = parent.getVMSPass();
            else
                pass = Util.password;
            Hashtable ht_request = initialiseRequest(this);
            ht_request.put("func", "expandDir");
            NetFileConnection cgiconn = new NetFileConnection(getApplet(), ht_request, Util.NetFileURL);
            br = cgiconn.sendRequest();
            String s_input_from_server = s_empty_string;
            while (true)
            {
                // There are 4 steps to process an entry of the directory.
                // First we get file_type, second we get file_name, third we get file_size, last
                // we get date_of_last_modification.
                // An illegal file_type, file_name, file_size or a missing date raises an exception.
                // If the server returns null, "null" or " " in place of a file_type, the process is
                // over.
                s_input_from_server = br.readLine();
                if ((s_input_from_server == null) ||
                        (s_input_from_server.equals("null")) ||
                        (s_input_from_server.equals(" ")))
                    return true;

                // This must run before the general "ERROR:" check, because session errors also
                // start with that prefix.
                if(s_input_from_server.startsWith("ERROR: Session"))
                    throw new VMSException(name, Util.res.get("applet_warning52") + (String)Util.res.get("applet_warning53"));

                if(s_input_from_server.startsWith("ERROR:"))
                    throw new VMSException(name, s_input_from_server.substring("ERROR:".length(), s_input_from_server.length()));

                if ((!s_input_from_server.equals("-")) &&
                    (!s_input_from_server.equals("d"))&&
                    (!s_input_from_server.equals("l")) &&
                    (!s_input_from_server.equals("d")) &&
                    (!s_input_from_server.equals("b")) &&
                    (!s_input_from_server.equals("c")) &&
                    (!s_input_from_server.equals("p")) &&
                    (!s_input_from_server.equals("s")) &&
                    (!s_input_from_server.equals("D")))
                    throw new VMSException(name, Util.res.get("illegal_file_type") + s_input_from_server);
                String s_file_type = s_input_from_server;

                s_input_from_server = br.readLine();
                if (s_input_from_server == null)
                    throw new VMSException(name, Util.res.get("illegal_file_name") + s_input_from_server);
                if(s_input_from_server.trim().equals(s_empty_string))
                    throw new VMSException(name, Util.res.get("illegal_file_name") + s_input_from_server);
                String s_file_name = s_input_from_server;

                s_input_from_server = br.readLine();
                if (s_input_from_server == null)
                    throw new VMSException(name, Util.res.get("illegal_file_size") + s_input_from_server);
                try
                {
                    // The size is only validated as a long and is kept as the original string.
                    // Values outside the long range are rejected.
                    Long.parseLong(s_input_from_server);
                }
                catch(Exception e)
                {
                    throw new VMSException(name, Util.res.get("illegal_file_size") + s_input_from_server);
                }
                String s_file_size = s_input_from_server;

                s_input_from_server = br.readLine();
                if (s_input_from_server == null)
                    throw new VMSException(name, Util.res.get("illegal_file_date") + s_input_from_server);
                // The date is accepted as any line, as long as it is present.
                String s_file_date = s_input_from_server;

                // Because the match ignores case, both "d" and "D" create subdirectories. Every
                // other accepted type becomes an RPFile.
                if(s_file_type.equalsIgnoreCase("D"))
                {
                    Directory d = new Directory(this, s_file_name);
                    // Entries are keyed by relative name, so a repeated name replaces the earlier
                    // table entry.
                    subdirs.put(d.name, d);
                    getApplet().addDirectory(d, this);
                }
                else
                {
                    RPFile f = new RPFile(this, s_file_name, s_file_size, s_file_date);
                    files.put(f.getName(), f);
                    getApplet().addFile(f);
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // If we get a cgi error, a cgi error 'ERROR: XXXX' will
            //be into the stream prematurely, so we have to give some
            //more information to the  user
            if(e instanceof IOException && e.getMessage() != null && (e.getMessage()).startsWith("ERROR:"))
                throw new VMSException(pathName(), (String)Util.res.get("error_session_communication"));
            throw new VMSException(pathName(), (String)Util.res.get("error_in_communication_to_server"));
        }
        finally
        {
            // The tree is redrawn after a normal end, an early return and an exception alike.
            getMachine().updateTree();
            if (br != null)
            {
                try
                {
                    br.close();
                }
                catch (IOException e)
                {
                }
            }
        }
    }
    /**
     *  A directory needs no extra information.
     *
     */
    public boolean needInfo()
    {
        return(false);
    }
    /**
     *  Data entry is not supported for a directory.
     *
     */
    public void DataEntry (FileFrame f, String uname, String thing1, String thing2,
        boolean doExpand) throws RPException
    {
        throw new RPException((String) Util.res.get("dirstring"),
                     (String) Util.res.get("applet_warning13"));
    }
    /**
     * Clear tree below this
     *
     */
    public void clearTree (Object o)
    {
        // Clearing is delegated up the chain until it reaches the owning VMS.
        if (vms != null)
            vms.clearTree(o);
        else
            parent.clearTree(o);
    }
    /**
     * Get the parent VMS password
     *
     * @return String password of the parent VMS
     */
    public String getVMSPass()
    {
        if (vms != null)
            return (vms.getPass());

        if (parent != null)
            return (parent.getVMSPass());

        // Used only when neither vms nor parent is set.
        return (Util.password);
    }
    /**
     * Search for file in this directory and subdirectories
     *
     */
    public void searchForFile(FileFrame f, String pattern) throws RPException
    {
        new SearchResultDisplayDialog(f,
            pattern, this);
    }
    /**
     * Create a directory
     *
     * @param FileFrame f the main frame (for dialog placement)
     * @param String newdir directory to be created
     * @return boolean True if successful
     */
    public boolean createDir(FileFrame f, String newdir) throws RPException
    {
        return createDir(f, newdir, this);
    }
    /**
     * Upload a file
     *
     * @param FileFrame f the main frame (for dialog placement)
     * @param String  curFile current file
     * @param String  uploadFile full file path from user dialog (filesystem form)
     */
    public void fileUpload(FileFrame f, String curFile, String uploadFile)
    {
        uploadFile(f, curFile, uploadFile, this);
    }
    String getName()
    {
        // Returns the full path, not the relative name used as the key in subdirs.
        return pathName();
    }
}// Directory
