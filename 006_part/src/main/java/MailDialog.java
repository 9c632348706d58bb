/*
 * Collects sender, recipients, subject, reply-to, bcc and message text for one or more files, then
 * hands them to RPFile.mailFile on a background thread. A constructor builds the layout, shows the
 * dialog and focuses the sender field. A click on a button, or Enter while a button has focus,
 * goes through processCommand. "enter" runs enter(), which checks the required fields and then
 * starts run() on a new thread, while "cancel" only hides the dialog. When mailFileList is empty,
 * the file area shows just the target's name.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

/**
 * A window for entering a e-mail message which will be send to address given by 
 * the user.
 */

class MailDialog extends Dialog
                 implements ActionListener, Runnable {
    

    /**
     * Used to centre the dialog and to show every warning, including failures from the sending
     * thread.
     */
    FileFrame owner;

    TextField fromname;

    TextField toname;

    TextField ccname;

    TextField subject;

    TextField replyto;

    TextField filename;

    TextField bcc;

    TextArea msgtext;
    
    
    Button ok;

    Button cancel;

    /**
     * Its mailFile performs the sending, and its name is displayed when no file list was given.
     */
    RPFile target;        /* The file to be emailed */
    
    
    // Mail file list variable
    String mailFileList = "";
	/**
	 * Read-only area that lists the files being mailed, one name per line.
	 */
	TextArea fileNameListTextArea = null;
	Label fnameLabel;


    Thread thread;        /* Sends the mail in the background */

    boolean showing;

    
    
    /**
     * Creates a new dialog for e-mail feature
     * 
     * @param owner
     *                the parent frame
     * @param target
     *                the remote file to e-mail
     */
    MailDialog(FileFrame owner, RPFile target) {
        super(owner);

        /* Set the content and size of the window */
        setTitle((String) Util.res.get("mailTitle"));

        this.target = target;
        this.owner = owner;
        // makeLayout must come before display(), because pack() sizes the dialog from the
        // components that makeLayout creates.
        makeLayout();
        display();
        addWindowListener(new WCatcher(this));
        // fromname only exists after makeLayout(), so this must stay after it.
        fromname.requestFocus();
    }
    
    /**
     * Creates a new dialog for e-mail feature
     * 
     * @param owner
     *                the parent frame
     * @param target
     *                the remote file to e-mail
     * @param ks_mailFileList 
     * 				  comma separated file list	
     *                
     */
    MailDialog(FileFrame owner, RPFile target, String ks_mailFileList) {
        super(owner);

        /* Set the content and size of the window */
        setTitle((String) Util.res.get("mailMultiTitle"));

        this.target = target;
        this.owner = owner;
        // Assigned before makeLayout(), which reads it to fill the file list area.
        this.mailFileList = ks_mailFileList;
        makeLayout();
        display();
        addWindowListener(new WCatcher(this));
        fromname.requestFocus();
    }

    /**
     * Centres the dialog over the owner using the current sizes, e.g. parent x=100, width=800 and
     * dialog width 200 give x = 100 + (800-200)/2 = 400.
     */
    public void setLocation() {
        Rectangle parent_bounds = owner.getBounds();
        Rectangle my_bounds = getBounds();
        int x = parent_bounds.x + ((parent_bounds.width - my_bounds.width) / 2);
        int y = parent_bounds.y + ((parent_bounds.height - my_bounds.height) / 2);
        super.setLocation(x, y);
    }

    public void display() {
        // Centring uses this provisional 200x200 size, because pack() resizes the dialog
        // afterwards without moving it.
        setSize(200, 200);
        setLocation();
        pack();

        showing = true;
        setVisible(true);
    }
    
    
    public void unShow() {
        showing = false;
        setVisible(false);
    }

    public void actionPerformed(ActionEvent event) {
        processCommand(event.getActionCommand());
    }

    /**
     * Checks sender, recipient and reply-to in that order, and the first blank one stops sending
     * with a warning tagged 1, 2 or 3.
     */
    protected void enter() {
        // Text is trimmed first, so a field holding only spaces counts as empty.
        if (fromname.getText().trim().length() == 0) {
            owner.setWarningEventSource(1);
            owner.warning((String) Util.res.get("applet_warning42"));
            return;
        } else if (toname.getText().trim().length() == 0) {
            owner.setWarningEventSource(2);
            owner.warning((String) Util.res.get("applet_warning32"));
            return;
        } else if (replyto.getText().trim().length() == 0) {
            owner.setWarningEventSource(3);
            owner.warning((String) Util.res.get("applet_warning33"));
            return;
        }
        // Disabled before the thread starts, so a second Enter cannot launch another mail thread
        // while one is running.
        ok.setEnabled(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        thread = new Thread(this, "maildialog");
        thread.start();

    }

    /**
     * Runs on the "maildialog" thread and reads the field texts there, after enter() has validated
     * them.
     */
    public void run() {
        try {
            // mailFileList is empty when the single-file constructor was used.
            target.mailFile( owner, fromname.getText(), toname.getText(),
                    ccname.getText(), subject.getText(), replyto.getText(), bcc
                            .getText(), msgtext.getText(), mailFileList );
        } catch (RPException e) {
            // The return still passes through finally, so the cursor and visibility are reset on
            // failure too.
            owner.warning(e.toString());
            return;
        } finally {
            // Runs on success and on failure, so the dialog is hidden in both cases.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            setVisible(false);
        }
        
        
    }

    //-----------------------------------------------------------------
    //  PRIVATE METHODS
    //------------------------------------------------------------------

    private void makeLayout() {
        setLayout(new GridBagLayout());
        // Creates the native peer before the components are added and the dialog is packed.
        addNotify();
        
        fileNameListTextArea = new TextArea(3, 10);
        fileNameListTextArea.setEditable(false);
        fileNameListTextArea.setBackground(Color.lightGray);
        
        int row = 0;
        String fileNameList = "";

        // The '*' and ',' characters both separate names, and consecutive separators produce no
        // empty entries, e.g. "a.txt,*b.txt" is shown as "a.txt" and "b.txt" on two lines.
        if (!mailFileList.equals("")) {
            StringBuffer displayName = new StringBuffer();
            StringTokenizer strTok = new StringTokenizer(mailFileList, "*,");
            while (strTok.hasMoreTokens()) {
                displayName.append(strTok.nextToken());
                // The newline goes only between names, so no blank line trails the list.
                if (strTok.hasMoreTokens())
                    displayName.append("\n");
            }
            fileNameList = displayName.toString();
        } else {
            fileNameList = target.name;
        }
        
        fnameLabel = new Label((String) Util.res.get("mailLabel"));
        fileNameListTextArea.append(fileNameList);
        Util.constrain(this, fnameLabel, 0, row, 1, 1, 1, GridBagConstraints.WEST, 0.0, 1.0);
        Util.constrain(this, fileNameListTextArea, 1, row , 2, 1, 1, GridBagConstraints.EAST, 0.0, 1.0);
        
        // Each following label and field pair is placed one row lower, using row as the grid row
        // passed to Util.constrain.
        row++;
        Util.constrain(this, new Label((String) Util.res.get("fromLabel")), 0,
                row, 1, 1, 1, GridBagConstraints.NORTHEAST, 0.0, 1.0);
        fromname = new TextField(40);
        // Prefilled from Util.fromAddress and read-only, so the blank check in enter() fails only
        // when that address itself is blank.
        fromname.setText( Util.fromAddress );
        fromname.setEditable(false);
        Util.constrain(this, fromname, 1, row, 1, 1, 1,
                GridBagConstraints.WEST, 1.0, 1.0);

        row++;
        Util.constrain(this, new Label((String) Util.res.get("toLabel")), 0,
                row, 1, 1, 1, GridBagConstraints.NORTHEAST, 0.0, 1.0);
        toname = new TextField(40);
        toname.setEditable(true);
        Util.constrain(this, toname, 1, row, 1, 1, 1, GridBagConstraints.WEST,
                1.0, 1.0);

        row++;
        Util.constrain(this, new Label((String) Util.res.get("ccLabel")), 0,
                row, 1, 1, 1, GridBagConstraints.NORTHEAST, 0.0, 1.0);
        ccname = new TextField(40);
        ccname.setEditable(true);
        Util.constrain(this, ccname, 1, row, 1, 1, 1, GridBagConstraints.WEST,
                1.0, 1.0);

        row++;
        Util.constrain(this, new Label((String) Util.res.get("subjectLabel")),
                0, row, 1, 1, 1, GridBagConstraints.NORTHEAST, 0.0, 1.0);
        subject = new TextField(40);
        subject.setEditable(true);
        Util.constrain(this, subject, 1, row, 1, 1, 1, GridBagConstraints.WEST,
                1.0, 1.0);

        row++;
        Util.constrain(this, new Label((String) Util.res.get("replytoLabel")),
                0, row, 1, 1, 1, GridBagConstraints.NORTHEAST, 0.0, 1.0);
        // Prefilled below with the configured reply-to address, or with the sender address when
        // none is set.
        replyto = new TextField(40);
        replyto.setEditable(true);

        /* Use the configured reply-to address, otherwise the sender address */
        if (!Util.replyToAddress.equals("")) {
            replyto.setText( Util.replyToAddress );
        } else replyto.setText( Util.fromAddress );

        Util.constrain(this, replyto, 1, row, 1, 1, 1, GridBagConstraints.WEST,
                1.0, 1.0);

        row++;
        Util.constrain(this, new Label((String) Util.res.get("bccLabel")), 0,
                row, 1, 1, 1, GridBagConstraints.NORTHEAST, 0.0, 1.0);
        bcc = new TextField(40);
        bcc.setEditable(true);
        Util.constrain(this, bcc, 1, row, 1, 1, 1, GridBagConstraints.WEST,
                1.0, 1.0);

        row++;
        Util.constrain(this, new Label((String) Util.res.get("msgtxtLabel")), 0,
                row, 1, 1, 0, GridBagConstraints.NORTHEAST, 0.0, 1.0);
        msgtext = new TextArea(5, 50);
        msgtext.setEditable(true);
        Util.constrain(this, msgtext, GridBagConstraints.RELATIVE, row, 1, 1,
                1, GridBagConstraints.WEST, 1.0, 1.0);

        // One listener instance serves both buttons, because it reads the command from whichever
        // button fired the key event.
        ButtonEnterKeyListener button_key_listener = new ButtonEnterKeyListener(
                this);
        ok = new Button((String) Util.res.get("enter"));
        // These command strings are exactly what processCommand compares against, so renaming one
        // requires changing both places.
        ok.setActionCommand("enter");
        ok.addActionListener(this);
        ok.addKeyListener(button_key_listener);

        cancel = new Button((String) Util.res.get("cancel"));
        cancel.setActionCommand("cancel");
        cancel.addActionListener(this);
        cancel.addKeyListener(button_key_listener);

        Panel bpanel = new Panel();
        bpanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        bpanel.add(ok);
        bpanel.add(cancel);
        Util.constrain(this, bpanel, 0, GridBagConstraints.RELATIVE, 2, 1, 1,
                GridBagConstraints.CENTER, 1.0, 1.0);
    }

    /**
     * Any exception here, including an unknown command, is shown to the user through owner.warning
     * with its message.
     */
    private void processCommand(String s_command) {
        try {
            if (s_command.equals("enter")) {
                enter();
            } else if (s_command.equals("cancel")) {
                unShow();
            } else {
                throw new IllegalArgumentException("illegal command:"
                        + s_command);
            }
        } catch (Exception e) {
            owner.warning(e.getMessage());
        }
    }

    /**
     * Static nested class that keeps an explicit reference to the dialog whose commands it
     * triggers.
     */
    private static class ButtonEnterKeyListener extends KeyAdapter {
        private final MailDialog mailDialog;

        private ButtonEnterKeyListener(MailDialog mailDialog) {
            this.mailDialog = mailDialog;
        }

        public void keyPressed(KeyEvent e) {
            char c_pressed_key = e.getKeyChar();
            // Enter can arrive as '\n' or '\r' depending on the platform, and both trigger the
            // same command as a button click.
            if ((c_pressed_key == '\n') || (c_pressed_key == '\r')) {
                try {
                    // The cast holds because this listener is only registered on the ok and cancel
                    // buttons.
                    Button b_source = (Button) e.getSource();
                    String s_command = b_source.getActionCommand();
                    mailDialog.processCommand(s_command);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
