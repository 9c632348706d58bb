/*
 * Dialog that mails the currently selected files with addresses, subject and a message body. The
 * superclass constructor must already have built the widgets, because initializeComponents fills
 * them right after it returns, prefilling the file list and the sender and reply-to addresses from
 * the user context. On OK, the input is validated, and a MailHandler thread gathers every field
 * into a Hashtable and hands it to the mediator's mailFile. The dialog closes at once without
 * waiting for the send to finish.
 */
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NetFileMailDialog
        extends NetFileDialog {

    private JTextArea filesTextArea;
    private JTextArea messageTextArea;
    private JTextField fromText;
    private JTextField toText;
    private JTextField ccText;
    private JTextField subjectText;
    private JTextField replyToText;
    private JTextField bccText;

    private JLabel mailFilesLabel;
    private JLabel fromLabel;
    private JLabel toLabel;
    private JLabel ccLabel;
    private JLabel subjectLabel;
    private JLabel replyToLabel;
    private JLabel bccLabel;
    private JLabel messageLabel;

    public NetFileMailDialog(NetFileFrame parentFrame) {
        super(parentFrame, parentFrame.getI18NBucketValue("nmd.1"));
        initializeComponents();
    }

    private void initializeComponents() {
        // Lists the selected files' fully qualified names; this area is read-only, so it only
        // shows what will be sent.
        filesTextArea.setText(
                NetFileMediatorFactory.getMediator(null).
                getSelectedFQFilesAsString(getParentFrame()));

        UserContext userContext =
                getParentFrame().getUserContext();

        String fromEmailAddress =
                userContext.getFromEmailAddress();

        // A null address leaves the field empty instead of setting null text.
        if (fromEmailAddress != null) {
            fromText.setText(fromEmailAddress);
        }

        String replyToAddress =
                userContext.getReplyToAddress();

        if (replyToAddress != null) {
            replyToText.setText(replyToAddress);
        }

        // Packs after the texts are set, so the preferred sizes include the prefilled content.
        pack();
    }

    protected void createComponents() {

        mailFilesLabel = createLabel(getParentFrame().getI18NBucketValue("nmd.2"));
        filesTextArea = new JTextArea();
        filesTextArea.setEditable(false);
        filesTextArea.setRows(2);
        fromLabel = createLabel(getParentFrame().getI18NBucketValue("nmd.3"));
        fromText = createTextField();
        // The sender comes only from the user context and cannot be typed in.
        fromText.setEditable(false);
        toLabel = createLabel(getParentFrame().getI18NBucketValue("nmd.4"));
        toText = createTextField();
        ccLabel = createLabel(getParentFrame().getI18NBucketValue("nmd.5"));
        ccText = createTextField();
        subjectLabel = createLabel(getParentFrame().getI18NBucketValue("nmd.6"));
        subjectText = createTextField();
        replyToLabel = createLabel(getParentFrame().getI18NBucketValue("nmd.7"));
        replyToText = createTextField();
        bccLabel = createLabel(getParentFrame().getI18NBucketValue("nmd.8"));
        bccText = createTextField();
        messageLabel = createLabel(getParentFrame().getI18NBucketValue("nmd.9"));
        messageTextArea = new JTextArea();
        // Forty columns by ten rows gives the message area its preferred size inside its scroll
        // pane.
        messageTextArea.setColumns(40);
        messageTextArea.setRows(10);
    }

    // Use a custom layout to put widgets in their place
    protected void createLayout() {

        getContentPane().setLayout(new BorderLayout());

        // Eight rows by two columns: one label and one widget per row, in the order added below.
        CustomGridLayout customLayout = new CustomGridLayout(8, 2, 4, 5);

        // Main Panel
        JPanel mainPanel = new JPanel(customLayout);

        mainPanel.add(mailFilesLabel);
        JScrollPane scrollPane = new JScrollPane();
        // Both scroll bars are always shown, even when the file list fits.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportView(filesTextArea);
        mainPanel.add(scrollPane);
        mainPanel.add(fromLabel);
        mainPanel.add(fromText);
        mainPanel.add(toLabel);
        mainPanel.add(toText);
        mainPanel.add(ccLabel);
        mainPanel.add(ccText);
        mainPanel.add(subjectLabel);
        mainPanel.add(subjectText);
        mainPanel.add(replyToLabel);
        mainPanel.add(replyToText);
        mainPanel.add(bccLabel);
        mainPanel.add(bccText);
        mainPanel.add(messageLabel);
        JScrollPane messageTextScrollPane = new JScrollPane();
        messageTextScrollPane.setViewportView(messageTextArea);
        mainPanel.add(messageTextScrollPane);

        // Add components to the dialog
        // Center
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(getButtonsPanel(), BorderLayout.SOUTH);
    }

    /**
     * Runs on its own thread and keeps a reference to the dialog, whose fields it reads after the
     * dialog has been closed.
     */
    protected static final class MailHandler
            extends Thread {

        private final NetFileMailDialog dialog;

        protected MailHandler(NetFileMailDialog dialog) {
            this.dialog = dialog;
        }

        public void run() {

            // Hashtable.put throws NullPointerException on a null value, so every getter feeding
            // it below must return non-null text.
            Hashtable data =
                    Commands.getContextData(dialog.getParentFrame());

            data.put("FileNames", Commands.getFileSelectedData(dialog.getParentFrame()));
            data.put("ToAddress", dialog.toText.getText());
            data.put("FromAddress", dialog.fromText.getText());
            data.put("ReplyToAddress", dialog.replyToText.getText());
            data.put("CcAddress", dialog.ccText.getText());
            data.put("BccAddress", dialog.bccText.getText());
            data.put("Subject", dialog.subjectText.getText());
            data.put("Message", dialog.messageTextArea.getText());

            UserContext userContext =
                    dialog.getParentFrame().getUserContext();

            data.put("MailServer", userContext.getMailServer());

            Commands.
                    loadCurrentSessionData(dialog.getParentFrame(), data);

            NetFileViewMediator mediator =
                    NetFileMediatorFactory.getMediator(null);

            // The actual sending is done by the mediator; this thread ends when mailFile returns.
            mediator.mailFile(dialog.getParentFrame(), data);
        }
    }

    protected final void okCommand(AWTEvent event) {

        if (!isValidData()) {
            return;
        }

        // Run the Handler in a separate Thread
        Thread mailHandler = new MailHandler(this);
        // The send runs off the calling thread, and closeDialog runs right after start without
        // waiting for it.
        mailHandler.start();
        closeDialog(event);
    }

    /**
     * Reply-to must be non-empty, and at least one of To, Cc or Bcc must differ from "". A lone
     * space passes, so To "", Cc " ", Bcc "" is accepted.
     */
    private boolean isValidData() {

        if (!NetFileUtils.checkForEmpty(
                replyToText,
                getParentFrame().getI18NBucketValue("nmd.11"),
                this,
                getParentFrame())) {
            return false;
        }

        if (toText.getText().equals("") &&
                ccText.getText().equals("") &&
                bccText.getText().equals("")) {

            NetFileUtils.showErrorMessage(getParentFrame(),
                                          getParentFrame().getI18NBucketValue("nmd.12"));
            // Puts the cursor in To so the user can add a recipient right away.
            toText.requestFocus();
            return false;
        }

        return true;
    }
}
