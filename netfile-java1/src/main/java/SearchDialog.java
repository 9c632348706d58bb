import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks for a name in a folder: the pattern (* and ?) of the files to search for below it, or,
 * with the title "rename_dialog_title", the new name of the file being uploaded to it. Its status
 * line tells how the download of a file it found went.
 */
class SearchDialog extends Dialog implements ActionListener
{
    private ADirectory target;
    private FileFrame frame;
    private boolean rename;
    private TextField text;
    private Label status = new Label();

    SearchDialog(String name, ADirectory target, FileFrame frame, String title)
    {
        super(frame, title);
        this.target = target;
        this.frame = frame;
        rename = title.equals(Util.res.get("rename_dialog_title"));
        setLayout(new GridBagLayout());
        Util.constrain(this, new Label((String) Util.res.get(rename ? "rename_prompt" : "search_prompt")),
            0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0.0, 0.0);
        text = new TextField(name, 30);
        Util.constrain(this, text, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 0.0);
        Util.constrain(this, status, 0, 1, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 0.0);
        Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER));
        Button ok = new Button((String) Util.res.get("enter"));
        ok.setActionCommand("enter");
        ok.addActionListener(this);
        Button cancel = new Button((String) Util.res.get("cancel"));
        cancel.setActionCommand("cancel");
        cancel.addActionListener(this);
        buttons.add(ok);
        buttons.add(cancel);
        Util.constrain(this, buttons, 0, 2, 2, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER, 1.0, 0.0);
        addWindowListener(new WCatcher(this));
    }

    void display()
    {
        pack();
        setLocation(frame.getX() + (frame.getWidth() - getWidth()) / 2, frame.getY() + (frame.getHeight() - getHeight()) / 2);
        setVisible(true);
    }

    /** How the download of the file at that place of the results went. */
    void setStatus(int index, String text)
    {
        status.setText((index + 1) + ": " + text);
    }

    public void actionPerformed(ActionEvent e)
    {
        setVisible(false);
        dispose();
        if (!e.getActionCommand().equals("enter"))
            return;
        if (rename)
        {
            target.setUploadFileName(text.getText().trim());
            target.continueUpload();
        }
        else if (target instanceof Directory)
        {
            try
            {
                ((Directory) target).searchForFile(frame, text.getText().trim());
            }
            catch (RPException ex)
            {
                frame.warning(ex.getMessage());
            }
        }
        else
            ((VMS) target).searchForFile(frame, text.getText().trim());
    }
}
