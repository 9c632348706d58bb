import java.io.BufferedReader;
import java.io.IOException;
import java.util.Hashtable;

/**
 * A share of a host (a "virtual mounted share"): its top folder, with the user name and password
 * that reach it. Its files and folders come from the server as Directory.expand reads them.
 */
class VMS extends ADirectory
{
    private Machine machine;
    private String name;
    private String username;
    private String pass;             // null until given: then expand needs it first
    Hashtable files = null;
    Hashtable subdirs = null;

    VMS(Machine machine, String name, String username, String pass)
    {
        this.machine = machine;
        this.name = name;
        this.username = username;
        this.pass = pass;
    }

    String getName()
    {
        return name;
    }

    Machine getMachine()
    {
        return machine;
    }

    NetFileApplet getApplet()
    {
        return machine.getApplet();
    }

    VMS getVMS()
    {
        return this;
    }

    String getUserName()
    {
        return username;
    }

    String getPass()
    {
        return pass == null ? Util.password : pass;
    }

    /** Sets the password; one already given is replaced only when forced. */
    void setPass(String pass, boolean force)
    {
        if (force || this.pass == null)
            this.pass = pass;
    }

    /** The share's top folder, as its folders' paths start. */
    String pathName()
    {
        return s_empty_string;
    }

    String fullPathName()
    {
        return machine.getName() + ":" + name;
    }

    public boolean needInfo()
    {
        return pass == null;
    }

    /** The password (title2) for the share; with expand, its folders are read then. */
    public void DataEntry(FileFrame f, String wintitle, String title, String title2, boolean expand) throws RPException
    {
        setPass(title2, true);
        if (expand)
            f.openDir(s_empty_string, this);
    }

    /** The user name and password for the share. */
    public void DataEntry(FileFrame f, String user, String password, boolean expand) throws RPException
    {
        username = user;
        DataEntry(f, null, null, password, expand);
    }

    public void clearTree(Object o)
    {
        machine.getApplet().clearTree(o);
    }

    /**
     * Reads the share's top folder from the server: for each entry its type ("d" a folder), name,
     * size and date, a line each.
     */
    public synchronized boolean expand(boolean refresh) throws RPException
    {
        if (!refresh && files != null)
            return false;
        files = new Hashtable();
        subdirs = new Hashtable();
        clearTree(this);
        BufferedReader br = null;
        boolean done = false;
        try
        {
            Hashtable ht_request = initialiseRequest(this);
            ht_request.put("func", "expandDir");
            br = new NetFileConnection(getApplet(), ht_request, Util.NetFileURL).sendRequest();
            String type;
            while ((type = br.readLine()) != null && type.trim().length() > 0 && !type.equals("null"))
            {
                if (type.startsWith("ERROR:"))
                    throw new VMSException(name, type.substring("ERROR:".length()));
                String file = br.readLine(), size = br.readLine(), date = br.readLine();
                if (date == null)
                    throw new VMSException(name, Util.res.get("illegal_file_date") + file);
                if (type.equalsIgnoreCase("d"))
                {
                    Directory d = new Directory(this, file);
                    subdirs.put(file, d);
                    getApplet().addDirectory(d, this);
                }
                else
                {
                    RPFile f = new RPFile(this, file, size, date);
                    files.put(file, f);
                    getApplet().addFile(f);
                }
            }
            br.close();
            done = true;
            return true;
        }
        catch (IOException e)
        {
            throw new VMSException(name, (String) Util.res.get("error_in_communication_to_server"));
        }
        finally
        {
            if (!done)
            {
                files = null;
                if (br != null)
                    try { br.close(); } catch (IOException e) { }
            }
            machine.updateTree();
        }
    }

    public void searchForFile(FileFrame f, String pattern)
    {
        new SearchResultDisplayDialog(f, pattern, this);
    }
}
