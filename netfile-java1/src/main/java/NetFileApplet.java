import java.applet.Applet;

/**
 * The AWT NetFile applet: from the page's parameters ("nfid", the user's session; "servletURL",
 * NetFileServlet; "uploadURL") and the user's settings it opens NetFile's window (FileFrame),
 * whose tree shows the hosts of the network neighbourhood (TheHood).
 */
public class NetFileApplet extends Applet
{
    FileFrame file_frame;
    private TheHood hood;

    public void init()
    {
        hood = new TheHood(this);
        try
        {
            Util.init(this);
        }
        catch (Exception e)
        {
            new WarnAtStart(Util.res.get("error_in_connection_to_server") + " " + e.getMessage());
        }
    }

    public void start()
    {
        if (file_frame == null)
        {
            file_frame = new FileFrame(this);
            file_frame.setVisible(true);
        }
    }

    public void destroy()
    {
        if (file_frame != null)
            removeFrame(file_frame);
    }

    TheHood getTheHood()
    {
        return hood;
    }

    /** Closes the window; the hosts stay for the next one. */
    void removeFrame(FileFrame frame)
    {
        frame.setVisible(false);
        frame.dispose();
        if (frame == file_frame)
            file_frame = null;
    }

    /** Closes the window and forgets the session's hosts. */
    void endSession()
    {
        if (file_frame != null)
            removeFrame(file_frame);
        hood = new TheHood(this);
        Util.hostData.clear();
    }

    void addMachine(Machine m)
    {
        if (file_frame != null)
            file_frame.folders.addNode(m, null, m.getHostdataName());
    }

    void addVMS(VMS vms, Object parent)
    {
        if (file_frame != null)
            file_frame.folders.addNode(vms, parent, vms.getName());
    }

    void addDirectory(Directory d, Object parent)
    {
        if (file_frame != null)
            file_frame.folders.addNode(d, parent, d.name);
    }

    void addFile(RPFile f)
    {
        if (file_frame != null)
            file_frame.addFile(f);
    }

    /** Takes the nodes below the node out of the tree, and its files out of the list. */
    void clearTree(Object node)
    {
        if (file_frame != null)
        {
            file_frame.folders.clearChildren(node);
            file_frame.clearFilesListing();
        }
    }

    void updateTree()
    {
        if (file_frame != null)
            file_frame.folders.updateTree();
    }

    void updateTree(boolean added)
    {
        updateTree();
    }

    void warning(FileFrame f, String message)
    {
        f.warning(message);
    }

    void doInfoDialog(FileFrame f, String message)
    {
        f.doInfoDialog(message);
    }
}
