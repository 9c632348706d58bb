/*
 * Asks the user for a local folder, checks it, and starts a folder download from the remote VMS or
 * directory given at construction. The constructor builds the components and shows the dialog.
 * Pressing OK, or Enter, runs verifyLocalDirExists, then loadRequestData, which fills the shared
 * data table. That table is then handed to a DownloadFolderThread before the dialog is disposed.
 * The nested key listener sends Enter and Escape to the same OK and cancel handlers that the
 * buttons use.
 */
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Hashtable;

public class DownloadFolderDialog extends Dialog
{
    private Button         okButton;
    private Label          label1;
    private Panel          btnPanel;
    private Panel          panel1;
    private TextField      downloadLocation;
    private Checkbox       checkBox;
    private Button         cancelButton;

    /**
     * Either a VMS or, in every other case, cast to Directory in loadRequestData, so any other
     * Expandable fails there with a ClassCastException.
     */
    private Expandable	   baseDownloadFolder;
    /**
     * Null until OK succeeds; rebuilt from scratch on each loadRequestData call.
     */
    private Hashtable	   data;
    private DownloadKeyListener keyListener;
    private FileFrame parent;

    public DownloadFolderDialog(FileFrame parent, Expandable baseDownloadFolder,
        boolean modal) throws java.lang.NullPointerException
    {
        super (parent, modal);
        this.parent = parent;
        this.baseDownloadFolder = baseDownloadFolder;
        // Must exist before initComponents, which registers it on the text field and on both
        // buttons.
        this.keyListener = new DownloadKeyListener(this);
        initComponents ();
        // For a modal dialog this call blocks, so the constructor returns only after the dialog is
        // closed.
        show(true);
    }

    private void initComponents ()
    {
        setTitle((String)Util.res.get("download_folder_title"));
        setLayout (new GridBagLayout ());
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();

        addWindowListener (new java.awt.event.WindowAdapter ()
                           {
                               public void windowClosing (java.awt.event.WindowEvent evt)
                               {
                                   closeDialog (evt);
                               }
                           }
            );

        panel1 = new Panel ();
        panel1.setLayout (new GridBagLayout ());

        label1 = new Label ();
        label1.setText ((String)Util.res.get("download_to"));

        downloadLocation = new TextField (20);
        downloadLocation.addKeyListener(keyListener);

        // Starts checked; its state decides the DownloadDir value built in loadRequestData.
        checkBox = new Checkbox((String) Util.res.get("completePath"), true);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        panel1.add (label1, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        panel1.add (downloadLocation, gridBagConstraints);

        // The constraints object is reused, so fill BOTH from earlier still applies, and the
        // insets and anchor set here carry over to panel1 and btnPanel.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new java.awt.Insets (2, 5, 2, 5);
        panel1.add(checkBox, gridBagConstraints);

        // In the dialog itself, panel1 takes row 0 and btnPanel takes row 1.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add (panel1, gridBagConstraints);

        btnPanel = new Panel ();
        okButton = new Button ();
        cancelButton = new Button ();

        okButton.setLabel((String)Util.res.get("enter"));
        btnPanel.add(okButton);

        cancelButton.setLabel((String)Util.res.get("cancel"));
        btnPanel.add (cancelButton);

        okButton.addActionListener(
            new ActionListener ()
            {
                public void actionPerformed (ActionEvent event)
                {
                    okCommand (event);
                }
            }
            );
        // Listening on the buttons lets Enter on a focused Cancel button cancel rather than start
        // the download.
        okButton.addKeyListener(keyListener);

        cancelButton.addActionListener(
            new ActionListener ()
            {
                public void actionPerformed (ActionEvent event)
                {
                    cancelCommand (event);
                }
            }
            );
        cancelButton.addKeyListener(keyListener);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add (btnPanel, gridBagConstraints);

        // setLocation centres using the bounds at this point, which are 300x150, before pack
        // resizes the dialog.
        setSize (300, 150);
        setLocation();
        pack();
    }    //End of initComponents
    public void setLocation ()
    {
        java.awt.Rectangle parent_bounds = this.parent.getBounds();
        java.awt.Rectangle my_bounds = this.getBounds();

        // For example, a parent at x=100 with width 800 and a dialog width of 300 gives 100 + 250
        // = 350, which becomes 360 after the offset.
        int x = parent_bounds.x + (parent_bounds.width - my_bounds.width) / 2;
        int y = parent_bounds.y + (parent_bounds.height - my_bounds.height) / 2;
        super.setLocation (x + 10, y + 10);
 }    //End of setLocation


    final void closeDialog (java.awt.AWTEvent evt)
    {
        setVisible (false);
        dispose();
    }    //End of closeDialog

    private void cancelCommand (AWTEvent event)
    {
        closeDialog (event);
    }    //End of cancelCommand

    private void okCommand (AWTEvent evt)
    {
        // A failed check keeps the dialog open and refocuses the path field. Any exception,
        // including the SecurityException from a refused permission, is printed and also leaves
        // the dialog open.
        try
        {
            if (!verifyLocalDirExists())
            {
                downloadLocation.requestFocus();
                return;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return;
        }
        // A NullPointerException from loadRequestData propagates out of here, and the dialog stays
        // open.
        loadRequestData(downloadLocation.getText().trim());


        // The dialog is closed only after the download has been started.
        DownloadFolderThread nfDownloadProgress = new DownloadFolderThread(parent, data, false);
        nfDownloadProgress.startDownload();
        closeDialog(evt);
    }    //End of okCommand

    private boolean verifyLocalDirExists() throws Exception
    {
        // Get the Download Location.
        String szDownloadFileLocation = downloadLocation.getText();
        // A blank or whitespace-only path shows a warning and stops before any permission request.
        if (szDownloadFileLocation == null || szDownloadFileLocation.trim().equals(""))
        {
            new WarningDialog((String) Util.res.get("empty_path"), true);
            return(false);
        }

        // The permission call is invoked reflectively with a null target, so the method must be
        // static. Forbidden-target failures become SecurityException and other failures are
        // rethrown. okCommand catches both.
        SecurityCall sc = AppletSecurityCalls.askPermission(AppletSecurityCalls.FILE);

        // Vendor 3 needs no permission request.
        if(AppletSecurityCalls.OTHER != sc.getVendor())
        {
            try
            {
                sc.getMethod().invoke(null, sc.getArgs());
            }
            catch(Exception e)
            {
                e.printStackTrace();
                if(AppletSecurityCalls.isForbiddenTargetException(e))
                    throw new java.lang.SecurityException(e.toString());
                throw e;
            }
        }

        // The trimmed path must name an existing directory. A missing path or a plain file shows a
        // warning. A path that exists but is neither a file nor a directory returns false with no
        // warning.
        File fLocal = new File (szDownloadFileLocation.trim());
        if(!fLocal.exists())
        {
            new WarningDialog((String) Util.res.get("target_directory_absent_error"), true);
        }
        else if (fLocal.isDirectory())  return (true);
        else if (fLocal.isFile())
        {
            new WarningDialog((String) Util.res.get("target_not_directory_error"), true);
        }
        return (false);
    }    //End of verifyLocalDirExists



    /**
     * Takes the machine, VMS, credentials and remote path either from the VMS itself or from the
     * Directory chain. It chooses the name of the folder to create, then stores all of this in
     * data.
     */
    private void loadRequestData(String downloadLocation) throws NullPointerException
    {
	    NetFileApplet applet = null;
        Machine machine = null;
        VMS vms = null;
        String vms_name = null;
        String user_name = null;
        String password = null;
        String directory_name = null;
        String s_directory_to_create = null;

        if(baseDownloadFolder instanceof VMS)
        {
            vms = (VMS) baseDownloadFolder;
            machine = vms.getMachine();
            vms_name = vms.getName();
            // Downloading a whole VMS means its root, which is sent as an empty dir.
            directory_name = "";
            s_directory_to_create = vms_name;
            // With the box unchecked, only the last segment is kept, and it keeps its leading
            // slash. For example, "home/user" gives "/user".
            if(!checkBox.getState() && vms_name.indexOf("/") != -1)
                s_directory_to_create = vms_name.substring(vms_name.lastIndexOf("/"));
            user_name = vms.getUserName();
            password = vms.getPass();

            applet = vms.getApplet();
        }
        else
        {
            Directory directory = (Directory) baseDownloadFolder;
            machine = directory.getMachine();
            vms = directory.getVMS();
            vms_name = directory.getVMS().getName();
            user_name = directory.getVMS().getUserName();
            password = directory.getVMSPass();
            directory_name = directory.pathName();
            // Unchecked uses the directory's own relative name. Checked uses the VMS name plus the
            // full path, so VMS "vol" and pathName "/a/b" give "vol/a/b".
            s_directory_to_create = directory.name;
            if(checkBox.getState())
                s_directory_to_create = vms_name + directory_name;

            applet = directory.getApplet();
        }
        if(vms_name == null)
            throw new NullPointerException((String)Util.res.get("null_vms_name_error"));
        if(directory_name == null)
            throw new NullPointerException((String)Util.res.get("null_directory_name_error"));

        // Hashtable rejects null values, so a null user name, password or machine field here
        // throws a NullPointerException.
        data = new Hashtable();
        data.put("func", "download_folder");
    	data.put("usersession", Util.usersessionid);
        data.put("username", user_name);
        data.put("pass", password);
        data.put("machine", machine.getName());
        data.put("type", machine.getType());
        data.put("domain", machine.getDomainName());
        data.put("dir", directory_name);
        data.put("VMS", vms_name);
        data.put("tmpdir", Util.tempdir);
        data.put("machine_encoding", machine.getCanonicalEncoding());
        data.put("DownloadLocation", downloadLocation);
        data.put("DownloadDir", s_directory_to_create);
        // The applet object is stored next to the string parameters.
        data.put("applet", applet);
    }    //End of loadRequestData
/************************************************************
                        Class DownloadKeyListener
 ************************************************************/
    static class DownloadKeyListener extends KeyAdapter
    {
        private final DownloadFolderDialog dialog;

        DownloadKeyListener(DownloadFolderDialog dialog)
        {
            this.dialog = dialog;
        }

        /**
         * Enter is matched by its character, either VK_ENTER or '\r'. On the Cancel button it
         * cancels; from the text field or the OK button it confirms. Escape is tested by key code
         * instead.
         */
        public void keyPressed(java.awt.event.KeyEvent evt)
        {
            char c_pressed_key = evt.getKeyChar();
            switch (c_pressed_key)
            {
                case KeyEvent.VK_ENTER:
                case '\r': // some VMs report Enter as carriage return
                    if(isSourceCancelButton(evt))
                        dialog.cancelCommand(evt);
                    else
                        dialog.okCommand(evt);
                    break;

                default:
                    if(evt.getKeyCode() == KeyEvent.VK_ESCAPE)
                        dialog.cancelCommand(evt);
            }
        }

        private boolean isSourceCancelButton(AWTEvent event)
        {
            return isEventSourceThisButton(event, dialog.cancelButton);
        }

        private boolean isEventSourceThisButton(AWTEvent event,
            Button button)
        {
            // The comparison is by reference. Any source that is not a Button, such as the text
            // field, gives false, so Enter there means OK.
            Object src = event.getSource();
            if (!(src instanceof Button))
                return false;
            Button srcButton = (Button) src;
            return (button == srcButton);
        }

    }    //End of class DownloadKeyListener
}    //End of class DownloadFolderDialog
