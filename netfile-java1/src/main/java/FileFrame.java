/*
 * Builds NetFile's main window and routes every button through actionPerformed, which dispatches
 * on the action command once the right kind of host, share, folder or file is selected. Opening a
 * tree node goes through openDir, which clears the file list and expands the target, or first asks
 * for a password when the target needs one. The listed map and the list widget are filled together
 * by addFile and emptied together by clearFilesListing, so a file chosen by its displayed name can
 * be found again. current remembers the last target opened so expandFolder and doDataEvent can
 * read it again. The compress and delete dialog fields allow one of each at a time until their
 * close methods clear them.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import ob.listbox.Column;
import ob.listbox.ListItem;
import ob.listbox.SortableListBox;
import ob.tree.TreeItem;

/**
 * NetFile's window: the tree of hosts, shares and folders (left), the files of the folder open
 * (right), and buttons for the hosts and folders (top row) and for the files selected (second
 * row), each starting its dialog. A frame made without an applet only owns a warning.
 */
class FileFrame extends Frame implements ActionListener
{
    private NetFileApplet applet;
    FolderPanel folders;
    List files;
    /**
     * Maps each listed file's name to its RPFile; a repeated name keeps only the last file.
     */
    private Hashtable listed = new Hashtable();
    /**
     * Set by openDir before reading, even when a password dialog comes first, so the reopen after
     * that dialog returns here.
     */
    private Expandable current;
    private Panel fileButtons = new Panel(new GridLayout(1, 0));
    private int warningEventSource;
    private MailDialog mailDialog;
    /**
     * Non-null while that dialog is open; fileCommand opens no second one until the matching close
     * method resets it.
     */
    private Dialog compressDialog;
    private Dialog deleteDialog;

    /**
     * Builds no window parts: applet, folders and files stay null, so only methods that avoid
     * them, such as warning, can be used.
     */
    FileFrame()
    {
    }

    FileFrame(NetFileApplet applet)
    {
        super(Util.productName + " " + Util.appName);
        this.applet = applet;
        folders = new FolderPanel(this);
        files = new List();
        files.addMouseListener(new ListMouseListener(this));
        Panel folderButtons = new Panel(new GridLayout(1, 0));
        // Each string is both the resource key for the label and the action command
        // actionPerformed matches on.
        String[] commands = { "addHost", "addShare", "editHost", "remove", "search", "downloadFolder" };
        for (int i = 0; i < commands.length; i++)
            folderButtons.add(button(commands[i]));
        commands = new String[] { "open", "download", "compress", "delete", "mail" };
        for (int i = 0; i < commands.length; i++)
            fileButtons.add(button(commands[i]));
        // File buttons start disabled; clearFilesListing disables them again whenever the listing
        // is emptied.
        disableButtons();
        Panel buttons = new Panel(new GridLayout(2, 1));
        buttons.add(folderButtons);
        buttons.add(fileButtons);
        add(buttons, BorderLayout.NORTH);
        ScrollPane filePane = new ScrollPane();
        filePane.add(files);
        Panel panes = new Panel(new GridLayout(1, 2));
        panes.add(folders);
        panes.add(filePane);
        add(panes, BorderLayout.CENTER);
        addWindowListener(new FileFrameWindowListener(this));
        setSize(760, 480);
        // Each host is added at the top level before its shares, so addNode finds the host's item
        // as their parent.
        Vector machines = applet.getTheHood().getMachines();
        for (int i = 0; i < machines.size(); i++)
        {
            Machine m = (Machine) machines.elementAt(i);
            folders.addNode(m, null, m.getHostdataName());
            Vector shares = m.getVMS();
            for (int j = 0; j < shares.size(); j++)
                folders.addNode(shares.elementAt(j), m, ((VMS) shares.elementAt(j)).getName());
        }
    }

    private Button button(String command)
    {
        // Only the label is localized; the action command stays the key, so dispatch does not
        // depend on the language.
        Button b = new Button((String) Util.res.get(command));
        b.setActionCommand(command);
        b.addActionListener(this);
        return b;
    }

    NetFileApplet getApplet()
    {
        return applet;
    }

    /**
     * The selection check sits inside each condition, so a failed check shows one warning and the
     * chain moves on; later branches fail on the command name, and the last fails because a folder
     * button is not inside fileButtons. Example: "open" with no file selected passes isAncestorOf,
     * then selected(false) warns and nothing runs.
     */
    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        Expandable selected = folders.getSelected();
        try
        {
            if (command.equals("addHost"))
                new DataDialog((String) Util.res.get("addmachTitle"), this, (String) Util.res.get("addmachPrompt"),
                    (String) Util.res.get("machLabel"), "", true, false, (String) Util.res.get("domainLabel"), "",
                    false, false, applet.getTheHood(), null, (String) Util.res.get("addmachfunc"));
            else if (command.equals("addShare") && selected(selected instanceof Machine))
                new DataDialog((String) Util.res.get("pcshareTitle"), this, (String) Util.res.get("pcsharePrompt"),
                    (String) Util.res.get("shareLabel"), "", true, false, (String) Util.res.get("passwordLabel"), true,
                    selected, folders.getItem(selected), (String) Util.res.get("pcsharefunc"));
            else if (command.equals("editHost") && selected(selected instanceof Machine))
            {
                Machine m = (Machine) selected;
                new VerifyDataDialog(this, folders, (String) Util.res.get("edithostPrompt"),
                    (String) Util.res.get("machLabel"), m.getName(), false,
                    (String) Util.res.get("domainLabel"), m.getDomainName(), true,
                    (String) Util.res.get("userLabel"), m.getUserName(), true,
                    (String) Util.res.get("passwordLabel"), m.getPassword(), true, true,
                    Util.getProtocolLabel(m.getType()), m, folders.getItem(m), command, folders.tree);
            }
            else if (command.equals("remove") && selected(selected instanceof Machine || selected instanceof VMS))
                new ConfirmDialog(this, folders, selected, (String) Util.res.get("removeQuestion")).display();
            else if (command.equals("search") && selected(selected instanceof ADirectory))
                new SearchDialog("", (ADirectory) selected, this, (String) Util.res.get("searchTitle")).display();
            else if (command.equals("downloadFolder") && selected(selected instanceof ADirectory))
                new ConfirmDialog(this, selected);
            else if (fileButtons.isAncestorOf((Button) e.getSource()) && selected(files.getSelectedItem() != null))
                fileCommand(command, files.getSelectedItems());
        }
        catch (Exception ex)
        {
            // Any failure in a dialog or file command ends here as a warning with its message.
            warning(ex.getMessage());
        }
    }

    /** Whether what the command works on is selected; a warning says so when not. */
    private boolean selected(boolean selected)
    {
        if (!selected)
            warning((String) Util.res.get("select_first"));
        return selected;
    }

    /** A command on the files selected, done by the first one's RPFile. */
    private void fileCommand(String command, String[] names)
    {
        // The first selected name picks the RPFile that carries out the command for all names.
        RPFile file = getSelectedFile(names[0]);
        if (command.equals("open") || command.equals("download"))
            openFile(file, names, command.equals("open") ? "openFile" : "downloadFile");
        else if (command.equals("compress") && compressDialog == null)
            compressDialog = new CompressFileDialog(this, file, names.length == 1 ? "" : join(names, "\n"));
        else if (command.equals("delete") && deleteDialog == null)
            deleteDialog = names.length == 1 ? new DeleteFileDialog(this, file) : new DeleteFileDialog(this, file, join(names, "*"));
        else if (command.equals("mail"))
            mailDialog = names.length == 1 ? new MailDialog(this, file) : new MailDialog(this, file, join(names, "*,"));
    }

    /**
     * names must hold at least one entry; {"a","b","c"} with "*" gives "a*b*c".
     */
    private static String join(String[] names, String separator)
    {
        StringBuffer sb = new StringBuffer(names[0]);
        for (int i = 1; i < names.length; i++)
            sb.append(separator).append(names[i]);
        return sb.toString();
    }

    /** Opens (reads, and lists the files of) a host, share or folder; the selected one for null. */
    void openDir(String name, Expandable target)
    {
        // A null target falls back to the tree selection; with none selected the call does
        // nothing, leaving title and listing unchanged.
        if (target == null)
            target = folders.getSelected();
        if (target == null)
            return;
        current = target;
        // An empty name, as expandFolder passes, leaves the title without a folder part.
        setTitle(Util.productName + " " + Util.appName + (name.length() == 0 ? "" : " - " + name));
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try
        {
            // A target that needs data gets the data dialog instead of a read; its result comes
            // back through doDataEvent, which reopens current.
            if (target.needInfo())
                datadialog((String) Util.res.get("sharedata"), (String) Util.res.get("prompt2"),
                    (String) Util.res.get("prompt3"), name, false, false, (String) Util.res.get("prompt5"), true,
                    target, null, "VMSPASS");
            else
            {
                // Clears first so the previous folder's files and buttons do not remain beside the
                // new ones.
                clearFilesListing();
                target.expand(true);
            }
        }
        catch (RPException e)
        {
            // On failure the item is shown collapsed so it does not look opened.
            setItemStatus(folders.getItem(target));
            warning(e.getMessage());
        }
        finally
        {
            // The cursor is restored even when reading throws.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /** Reads the folder open again, as a command on its files changed it. */
    void expandFolder()
    {
        if (current != null)
            openDir("", current);
    }

    void addFile(RPFile file)
    {
        // Keeps the map and the list in step; getSelectedFile looks files up by the name the list
        // shows.
        listed.put(file.getName(), file);
        files.addFile(file);
    }

    RPFile getSelectedFile(String name)
    {
        return (RPFile) listed.get(name);
    }

    void clearFilesListing()
    {
        listed.clear();
        files.removeAllItems();
        disableButtons();
    }

    void openFile(RPFile file, String[] names, String command)
    {
        if (command.equals("downloadFile"))
            file.downloadFiles(this, names);
        else
            file.openFiles(this, names);
    }

    void enableButtons()
    {
        // Only the file buttons change; the host and folder buttons stay enabled.
        for (int i = 0; i < fileButtons.getComponentCount(); i++)
            fileButtons.getComponent(i).setEnabled(true);
    }

    void disableButtons()
    {
        for (int i = 0; i < fileButtons.getComponentCount(); i++)
            fileButtons.getComponent(i).setEnabled(false);
    }

    /** Asks for data that a host, share or folder needs (its password) before the operation. */
    void datadialog(String title, String prompter, String p1, String p1inittext, boolean p1editable,
                    boolean p1protected, String p2, boolean p2protected, Expandable target,
                    Hashtable request, String func)
    {
        new DataDialog(title, this, prompter, p1, p1inittext, p1editable, p1protected, p2, p2protected,
            target, folders.getItem(target), func);
    }

    /** The data the DataDialog asked for is in: the folder open is read again with it. */
    void doDataEvent(String func)
    {
        expandFolder();
    }

    /** The item could not be opened: it shows closed. */
    void setItemStatus(TreeItem item)
    {
        // A null item, for a target not in the tree, is ignored.
        if (item != null)
        {
            item.setExpanded(false);
            folders.updateTree();
        }
    }

    void warning(String message)
    {
        new WarningDialog(this, message);
    }

    void warning(String message, boolean modal)
    {
        new WarningDialog(this, message, modal);
    }

    void doInfoDialog(String message)
    {
        new InfoDialog(this, message);
    }

    int getWarningEventSource()
    {
        return warningEventSource;
    }

    /** Which field of the mail dialog a warning is about (1 from, 2 to, 3 reply-to). */
    void setWarningEventSource(int source)
    {
        warningEventSource = source;
    }

    void setMailDialogFocus()
    {
        if (mailDialog != null)
            mailDialog.toFront();
    }

    void closecomfiledialog()
    {
        // Lets the next compress command open a new dialog.
        compressDialog = null;
    }

    void closedelfiledialog()
    {
        deleteDialog = null;
    }

    /** The frame closes: downloads and files still opening stop. */
    void closeThis()
    {
        OpenFileDialog.stopAllThreads();
    }

    /** Asks whether to keep the session (the hosts) when the window closes. */
    void destroy()
    {
        new ConfirmDialog(this, applet, Util.res.get("exitQuestion"));
    }

    /** The files of the folder open: name, size and date, sortable by each. */
    static class List extends SortableListBox
    {
        List()
        {
            // The base list already has a first column, which becomes the name column; size and
            // date are inserted after it.
            super(true);
            ((Column) m_arrColumns.elementAt(0)).setText((String) Util.res.get("nameColumn"));
            ((Column) m_arrColumns.elementAt(0)).setWidth(200);
            String[] names = { "sizeColumn", "dateColumn" };
            for (int i = 0; i < names.length; i++)
            {
                Column column = new Column();
                column.setText((String) Util.res.get(names[i]));
                // The first inserted column (size) is 80 wide, the second (date) 160.
                column.setWidth(i == 0 ? 80 : 160);
                insertColumn(i + 1, column, false);
            }
            setColumnHeaderHeight(20);
        }

        void addFile(RPFile file)
        {
            // Sub-items follow the column order: size, then date.
            ListItem item = new ListItem();
            item.setText(file.getName());
            item.addSubItem(file.getSize());
            item.addSubItem(file.getFdate());
            addItem(item, true);
        }

        /** The names of the files selected. */
        String[] getSelectedItems()
        {
            // Maps selected row indexes to the names shown; nothing selected gives an empty array.
            int[] rows = getSelectedIndexes();
            String[] names = new String[rows.length];
            for (int i = 0; i < rows.length; i++)
                names[i] = getItemAt(rows[i]).getText();
            return names;
        }

        String getSelectedItem()
        {
            String[] names = getSelectedItems();
            // null when nothing is selected, which actionPerformed uses to check that a file is
            // chosen.
            return names.length == 0 ? null : names[0];
        }
    }
}
