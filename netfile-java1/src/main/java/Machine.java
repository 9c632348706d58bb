import java.io.BufferedReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A host in the network neighbourhood: its name, type (FTP, NT or WIN for Windows, NFS, NETWARE,
 * or "autodetect" until the server finds it out), Windows domain, character set, the user name
 * and password that reach it, and its shares (VMS).
 */
class Machine implements Expandable
{
    private static final String TYPES = " FTP NT WIN NFS NETWARE autodetect ";
    private TheHood hood;
    private String name;
    private String domain;
    private String type;
    private String encoding;
    private String username = "";
    private String password = "";
    private Vector shares = new Vector();

    Machine(TheHood hood, String name, String domain, String type, String encoding)
    {
        this.hood = hood;
        this.name = name;
        this.domain = domain == null ? "" : domain;
        this.type = type == null ? "autodetect" : type;
        this.encoding = encoding == null ? Util.defaultOSCharset : encoding;
    }

    NetFileApplet getApplet()
    {
        return hood.getApplet();
    }

    String getName()
    {
        return name;
    }

    String getType()
    {
        return type;
    }

    void setType(String type) throws InvalidMachineTypeException
    {
        if (type == null || TYPES.indexOf(" " + type + " ") < 0)
            throw new InvalidMachineTypeException(name, Util.res.get("invalid_machine_type") + " " + type);
        this.type = type;
    }

    /** Sets the type by its name in the type lists (Util.res "ftp", "win", ...). */
    void setProtocol(String protocol) throws InvalidMachineTypeException
    {
        Util.setMachineType(this, protocol);
    }

    String getDomainName()
    {
        return domain;
    }

    /** Only a Windows host has a domain. */
    void setDomainName(String domain) throws InvalidMachineTypeException
    {
        if (domain.length() > 0 && !type.equals("NT") && !type.equals("WIN"))
            throw new InvalidMachineTypeException(name, (String) Util.res.get("domain_for_windows_only"));
        this.domain = domain;
    }

    String getUserName()
    {
        return username;
    }

    void setUserName(String username)
    {
        this.username = username;
    }

    String getPassword()
    {
        return password;
    }

    void setPassword(String password)
    {
        this.password = password;
    }

    String getMachineEncodingDisplayString()
    {
        return encoding;
    }

    void setMachineEncoding(String encoding)
    {
        this.encoding = encoding;
    }

    /** The character set's own name: the X of the resource "encoding_X" shown as this one's. */
    String getCanonicalEncoding()
    {
        for (Enumeration e = Util.res.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            if (key.startsWith("encoding_") && encoding.equals(Util.res.get(key)))
                return key.substring("encoding_".length());
        }
        return encoding;
    }

    /** How the host is named in the tree and in the hosts' data: \\domain\name for a Windows NT host. */
    String getHostdataName()
    {
        return type.equals("NT") && domain.length() > 0 ? "\\\\" + domain + "\\" + name : name;
    }

    String getFileSeparator()
    {
        return type.equals("NT") || type.equals("WIN") ? "\\" : "/";
    }

    /**
     * Asks the server for the host's type (it finds out one that answers, for "autodetect"), which
     * also tells whether the user may reach the host.
     */
    String getMachineType() throws MachineException
    {
        try
        {
            Hashtable ht_request = new Hashtable();
            ht_request.put("func", "getMachineType");
            ht_request.put("machine", name);
            ht_request.put("type", type);
            ht_request.put("domain", domain);
            ht_request.put("username", username);
            ht_request.put("pass", password);
            ht_request.put("machine_encoding", getCanonicalEncoding());
            ht_request.put("locale", Util.locale);
            BufferedReader br = new NetFileConnection(getApplet(), ht_request, Util.NetFileURL).sendRequest();
            String answer;
            try
            {
                answer = br.readLine();
            }
            finally
            {
                br.close();
            }
            if (answer == null)
                throw new MachineException(name, (String) Util.res.get("not_found"));
            if (answer.startsWith("ERROR:"))
                throw new MachineException(name, answer.substring("ERROR:".length()).trim());
            setType(answer.trim());
            return type;
        }
        catch (IOException e)
        {
            throw new MachineException(name, (String) Util.res.get("error_in_communication_to_server"));
        }
    }

    /**
     * Adds a share of this host, reached with that password and user name (this host's user name
     * when null; a null password is asked for before the share is read).
     */
    void AddPCShare(String share, String pass, String user, FileFrame f)
    {
        VMS vms = new VMS(this, share, user == null ? username : user, pass);
        shares.addElement(vms);
        getApplet().addVMS(vms, this);
        updateTree();
    }

    void removeVMS(VMS vms)
    {
        shares.removeElement(vms);
    }

    Vector getVMS()
    {
        return (Vector) shares.clone();
    }

    void clearVMS()
    {
        shares.removeAllElements();
    }

    /** The NetWare user (and password) that reaches the host. */
    void mapNWuser(FileFrame f, String user, String pass)
    {
        setUserName(user);
        setPassword(pass);
    }

    void updateTree()
    {
        getApplet().updateTree();
    }

    /** A host's shares are those added; expanding it finds out its type when not known yet. */
    public boolean expand(boolean refresh) throws RPException
    {
        if (type.equals("autodetect"))
            getMachineType();
        return true;
    }

    public boolean needInfo()
    {
        return false;
    }

    /** The user name (title) and password (title2) for the host. */
    public void DataEntry(FileFrame f, String wintitle, String title, String title2, boolean expand) throws RPException
    {
        if (title != null)
            setUserName(title);
        setPassword(title2);
        if (expand)
            expand(true);
    }
}
