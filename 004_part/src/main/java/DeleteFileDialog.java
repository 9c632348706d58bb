/*
 * Asks the user to confirm deleting one file, or a list of files given as one string, and does the
 * deletion on a background thread. A constructor stores the target and optional list, builds the
 * label and buttons and shows the dialog. The enter command, by click or by Return on a focused
 * button, starts run(), which calls target.deleteFile and then owner.expandFolder. closeDialog
 * hides the dialog, tells the owner through closedelfiledialog, and stops the worker when called
 * from another thread.
 */
import java.awt.Button;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeleteFileDialog extends Dialog
implements Runnable, ActionListener,FocusListener {
  FileFrame  owner;
  Label	     fnameLabel;
  Button     ok, cancel;
  RPFile     target;
  Thread		thread;

  	private String 				s_empty_string		= "";
	  /**
	   * Empty means single-file mode, in which the label names the target's path; any other value
	   * is passed whole to deleteFile.
	   */
	  String				deleteFileList		= s_empty_string;

  DeleteFileDialog ( FileFrame frame,
                     RPFile targ ) {
    super (frame);
    addFocusListener(this);
    setTitle( (String)Util.res.get("deleteTitle") );
    target = targ;
    owner = frame;
    makeLayout();
    addWindowListener(new WCatcher(this));
    display();
  }
  DeleteFileDialog ( FileFrame frame,
                     RPFile targ,
                     String fileList ) {
    super (frame);
    addFocusListener(this);
    setTitle( (String)Util.res.get("deleteMultiTitle") );
    target = targ;
    deleteFileList = fileList;
    owner = frame;
    makeLayout();
    addWindowListener(new WCatcher(this));
    display();
  }

  public void setLocation() {
	  Rectangle  parent_bounds		= owner.getBounds();
	  Rectangle  my_bounds			= getBounds();

	  int		x = parent_bounds.x + ((parent_bounds.width - my_bounds.width) / 2);
	  int		y = parent_bounds.y + ((parent_bounds.height - my_bounds.height) / 2);

	  super.setLocation(x, y);
  }

  /**
   * setLocation runs before pack(), so centring uses the 200x150 size rather than the packed size.
   */
  public void display() {
    setSize(200,150);
	  setLocation();
	  pack();
	  setVisible(true);
  }

  public void actionPerformed(ActionEvent event){
    String cmd = event.getActionCommand();
    processCommand(cmd);
  }

  // Called from actionPerformed when a button is pressed
  // Also called from keyPressed when the Return (newline) key is pressed
  private void processCommand(String s_command) {
    // Only "enter" and "cancel" are handled; any other command ends in owner.warning.
    try {
      if(s_command.equals( "enter" )) 
	       enter();
      else if(s_command.equals( "cancel" ))
		      closeDialog();
      else
	      throw new IllegalArgumentException("illegal command:" + s_command);
    }
    catch (Exception e ) {
      owner.warning( e.getMessage());
    }
  }

	// Inner class that listens for keys being pressed on the action buttons
	// and processes them appropriately
	// That is if newline (enter) is pressed same action will be performed as
	// when the button is actually pressed with the mouse
	private static class ButtonEnterKeyListener extends KeyAdapter {

		private final DeleteFileDialog	dialog;

		private ButtonEnterKeyListener ( DeleteFileDialog dialog ) {

			this.dialog = dialog;
		}

		// Called when a key is pressed
		public void keyPressed(KeyEvent e) {

			char c_pressed_key = e.getKeyChar();

			if ( c_pressed_key == '\n' || c_pressed_key == '\r' ) {
				// Newline (enter) pressed
				try {
					Button b_source            = (Button) e.getSource();
					String s_command           = b_source.getActionCommand();
					dialog.processCommand(s_command);
				}
				catch ( Exception ex ) {
					ex.printStackTrace();
				}
			}
		}
	}

  /**
   * OK is disabled before the thread starts so a second press cannot start another deletion; the
   * dialog is hidden only after the thread is started.
   */
  protected void enter () {
    ok.setEnabled(false);
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    thread = new Thread(this,"deletefiledialog");
    thread.start();
    setVisible(false);
  }

  /**
   * The finally block runs on both paths, so after success closeDialog is reached from the try and
   * again from finally, and after a failure the cursor is still restored and the dialog closed.
   */
  public void run() {
    try {
      target.deleteFile(owner, deleteFileList);
      owner.expandFolder();
      closeDialog();
    } 
    catch (Exception e) {
      owner.warning( e.toString() );
      setVisible(false);
      thread.stop();
	  return;
    } 
    finally {
      setCursor ( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR) );
      closeDialog();
    }
  }

  public void focusGained (FocusEvent e) {
	  Object source = e.getSource();
	  if(source == ok) {   ok.requestFocus(); }
	  if(source == cancel) cancel.requestFocus();
  }
  public void focusLost (FocusEvent e) {}

  /**
   * The current-thread test keeps run() from stopping its own thread when it closes the dialog; a
   * call from cancel stops a deletion that is still running.
   */
  protected void closeDialog() {
      if(thread != null) {
         if(thread.isAlive() && thread != Thread.currentThread()) {
          thread.stop();
          thread = null;
         }
      }
      setVisible (false);
      owner.closedelfiledialog();
  }
  
  private void makeLayout () {

    setLayout(new GridBagLayout());
    addNotify();

	int row = 0;

	// Chooses between the single-file label with the target's path and the generic multi-file
	// label.
	if ( deleteFileList.equals(s_empty_string ) ) {
		fnameLabel = new Label ( (String)Util.res.get("deleteLabel") + target.getNameWithPath() );
	}
	else {
		fnameLabel = new Label ( (String)Util.res.get("deleteMultiLabel") );
	}

    Util.constrain(this, fnameLabel, 0, row, 2, 1, 1,
                    GridBagConstraints.EAST, 0.0, 1.0);
    row++;
	// Both buttons share one key listener, so Return on either runs that button's own command.
	ButtonEnterKeyListener button_key_listener = new ButtonEnterKeyListener(this);	// will respond to newlines

    ok = new Button ( (String)Util.res.get("enter") );
    ok.setActionCommand("enter");
    ok.addActionListener(this);
	ok.addFocusListener(this);
	ok.addKeyListener(button_key_listener);		// will also respond to newlines

	cancel = new Button ( (String)Util.res.get("cancel") );
	cancel.setActionCommand("cancel");
    cancel.addActionListener(this);
	cancel.addFocusListener(this);
	cancel.addKeyListener(button_key_listener);	// will also respond to newlines

    Panel bpanel = new Panel();
    bpanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    bpanel.add(ok);
    bpanel.add(cancel);
    Util.constrain(this, bpanel, 0, GridBagConstraints.RELATIVE, 2, 1,
              1, GridBagConstraints.CENTER,
              1.0, 1.0);

  }
}
