/*
 * Shows one of two AWT dialogs: an upload progress box or an info or warning box with a text area
 * and an OK button. The first constructor builds the progress layout. The other two build the info
 * layout through makeLayout, which also shows the dialog through display. The OK button, the
 * cancel button and the Enter key all send a command string to processCommand. processCommand
 * either records WARNING_OK in result or sets the cancel flag, and then closes the dialog. The
 * code that created the dialog reads result and isCancelUpload afterwards. It updates an upload
 * dialog through the setStatus, setStatusString and setMaximum methods.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

 class InfoDialog extends Dialog 
    implements ActionListener
{
  Button OK;
  FileFrame owner;
  TextArea infoText;
  /**
   * Holds WARNING_OK only after the OK command; each display call resets it to WARNING_NONE, so
   * closing the window any other way leaves WARNING_NONE.
   */
  int result = 0;
  final static int WARNING_OK = 0;
  final static int WARNING_NONE = 1;

  /**
   * Only the upload constructor creates this bar; in info dialogs it stays null, which is why both
   * setStatus methods check it first.
   */
  private UploadProgressBar status_bar;
  private Label status_label;
  private Label message_label;
  private String s_last_status;
  /**
   * Set once by setCancelUpload and never cleared; upload code polls it through isCancelUpload.
   */
  private boolean isCancelUpload = false;


  /**
   * Builds a two-row grid: the top cell stacks the file-name label, the bar and the message and
   * percentage labels, and the bottom cell holds the cancel button. This constructor does not make
   * the dialog visible.
   */
  InfoDialog(FileFrame owner ,String file_name, long maximum)
  {
     // Non-modal, so showing the dialog does not block the thread that goes on feeding progress
     // updates.
     super(owner, false);
     this.owner = owner;
     isCancelUpload = false;
     s_last_status = "";
     setTitle((String)Util.res.get("upload_status_dialog"));
     Label l_file_name = new Label 
                         (
                             ( (String)Util.res.get("upload") ) 
                              + 
                          ( (String)Util.res.get("textseperator")) 
                              +
                              file_name
                         );
     status_bar = new UploadProgressBar( maximum );
     status_bar.setSize(150, 20);
     status_label = new Label();
     message_label = new Label();
     status_label.setAlignment(Label.CENTER);
     message_label.setAlignment(Label.CENTER);
     l_file_name.setAlignment(Label.CENTER);
     Panel p_status_bar_holder = new Panel();
     Panel p_space_1 = new Panel();
     Panel p_space_2 = new Panel();
     // GridLayout gives all three cells equal width, so the empty panels on either side keep the
     // bar to the middle third.
     p_status_bar_holder.setLayout(new GridLayout(1, 3));
     p_status_bar_holder.add(p_space_1);
     p_status_bar_holder.add(status_bar);
     p_status_bar_holder.add(p_space_2);
     Panel holder_panel = new Panel();            
     holder_panel.setLayout(new GridLayout(3, 1));
     holder_panel.add(l_file_name); 
     holder_panel.add(p_status_bar_holder);
     Panel status_string_panel = new Panel();
     status_string_panel.setLayout(new GridLayout(1, 2));
     status_string_panel.add(message_label);
     status_string_panel.add(status_label);
     holder_panel.add(status_string_panel);
     setLayout(new GridLayout(2, 1));
     add( holder_panel ); 
     Panel button_panel = new Panel();
     Button cancel_button = new Button((String)Util.res.get("cancel_status_display"));
     // Enter on the focused cancel button sends its "cancelUpload" action command through
     // processCommand, which ends in setCancelUpload like a click does.
     ButtonEnterKeyListener button_key_listener = new ButtonEnterKeyListener(this);
     cancel_button.setActionCommand("cancelUpload");
     cancel_button.addKeyListener( button_key_listener );
     button_panel.add(cancel_button);
     add( button_panel );
     cancel_button.addActionListener(
          new ActionListener()
          {
             public void actionPerformed(ActionEvent e)
             {
                 setCancelUpload();
             }
          }
     );
     addWindowListener( new WCatcher(this) );
  }

  InfoDialog(FileFrame owner, Object info, boolean isModal) 
  {
	super(owner, isModal);
	this.owner = owner;
        setTitle((String)Util.res.get("applet_warningTitle"));
	makeLayout(owner, info);
        setLocation();
  }

  InfoDialog(FileFrame owner, Object info) 
  {
	super(owner, false);
	this.owner = owner;
        setTitle((String)Util.res.get("infoTitle"));
        makeLayout(owner, info);
  }

  /**
   * The text area is added only when info is a String; for any other object, row 0 stays empty and
   * the dialog shows just the OK button.
   */
  void makeLayout(FileFrame owner, Object info)
  {
        setLayout(new GridBagLayout());
        int row = 0;
        if ( info instanceof String )
        {
            infoText = new TextArea((String)info );
            infoText.setEditable(false);
            infoText.setBackground(Util.getUserColor((String)Util.res.get("infoBg"), Color.white));
            Util.constrain(this, infoText, 0, row, 2, 1,
                       1, GridBagConstraints.EAST,
                       1.0, 1.0);
        }

        row++;
        OK = new Button((String)Util.res.get("enter"));
        OK.addActionListener(this);
        OK.setActionCommand("ok");
        ButtonEnterKeyListener button_key_listener = new ButtonEnterKeyListener(this);
        OK.addKeyListener( button_key_listener );
        Panel bpanel = new Panel();
        bpanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        bpanel.add(OK);
        Util.constrain(this, bpanel, 0, row++,
                       2, 1, 1, GridBagConstraints.CENTER,
                       1.0, 1.0);
        // The pack call inside display replaces this size with the preferred size of the contents.
        setSize(200, 150);
        OK.requestFocus();
        addWindowListener(new WCatcher(this));
        display();
   }

  public int result() {  return result;}

  /**
   * The flag is set before disposing, so isCancelUpload already reads true once the window has
   * closed.
   */
  public void setCancelUpload()
  {
      isCancelUpload = true;
      destroy();
  }

  public boolean isCancelUpload()
  {
      return isCancelUpload;
  }

  private void destroy()
  {
     setVisible(false);
     dispose();
  }

  synchronized void display()
  { 
    result = WARNING_NONE; 
    // Packing first matters because setLocation centres using the current bounds; centring an
    // unpacked dialog would use the wrong size.
    super.pack();
    setLocation();
    super.setVisible(true);
  }

  synchronized void display(int w, int h) 
  {   
    result = WARNING_NONE; 
    super.pack(); 
    // The explicit size overrides the packed size, and centring then uses w and h.
    setSize(w, h);
    setLocation();
    super.setVisible(true);
  }

  // centers the dialog over its owner frame
  public void setLocation() 
  {
    Rectangle parent_bounds = owner.getBounds();
    Rectangle my_bounds = this.getBounds();
    // For example, an owner at x=100 that is 800 wide and a dialog 200 wide give x = 100 + (800 -
    // 200) / 2 = 400; a dialog wider than its owner gets a smaller x and sticks out to the left.
    int x = parent_bounds.x + ((int)parent_bounds.getWidth() - (int)my_bounds.getWidth()) / 2;
    int y = parent_bounds.y + ((int)parent_bounds.getHeight() - (int)my_bounds.getHeight()) / 2;
    super.setLocation(x,y); 
  }
 
  public void actionPerformed(ActionEvent event) 
  {
      String s_command = event.getActionCommand();
      processCommand( s_command );
  }
 
  public void setStatus( long current_status ) throws Exception
  {
      // Only a dialog built by the upload constructor has a bar; info dialogs reach this throw.
      if ( status_bar == null )
      {
          throw new Exception("status bar has not been created");
      }
      status_bar.setStatus( current_status );
  }

  public void setStatus() throws Exception
  {
      if ( status_bar == null )
      {
          throw new Exception("status bar has not been created");
      }
      status_bar.setStatus();
  }

  public void setStatusString( String string ) throws Exception
  {
      if ( string == null )
      {
          throw new NullPointerException("null message");
      }
      message_label.setText(string);
  }

  /**
   * Each label is rewritten only when its text differs, which avoids needless relayout on frequent
   * progress calls; a null percentage throws NullPointerException at equals.
   */
  public void setStatusString( String string, String percentage ) throws Exception
  {
      if ( string == null )
      {
          throw new NullPointerException("null message");
      }
      if ( !(string.equals(message_label.getText())) )
      {
          message_label.setText(string);
      }
      if ( !(percentage.equals(status_label.getText())) )
      {
          status_label.setText( percentage );
      }
  }

  public void setMaximum( long maximum ) throws Exception
  {
      // Zero is accepted; only negative totals are refused before reaching the bar.
      if ( maximum < 0 )
      {
          throw new Exception("Maximum size of data to be sent is less than 0");
      }
      status_bar.setMaximum( maximum );
  }

  private void processCommand( String s_command )
  {
      // Unknown commands and any failure while closing are caught below and shown through
      // owner.warning, so no exception leaves this method.
      try
      {
          if ( s_command.equals("ok") )
          {
              result = WARNING_OK;
              destroy();
          } 
          else if ( s_command.equals("cancelUpload") )
          {
              setCancelUpload();
          }
          else
          {
             throw new IllegalArgumentException("illegal command:" + s_command);
          }
      }
      catch( Exception e )
      {
         owner.warning( e.getMessage() );
      }
  }

  // lets the Enter key trigger the focused button's command
  private static class ButtonEnterKeyListener extends KeyAdapter
  {
     private final InfoDialog infoDialog;

     private ButtonEnterKeyListener( InfoDialog infoDialog )
     {
         super();
         this.infoDialog = infoDialog;
     }

     public void keyPressed(KeyEvent e)
     {
         char c_pressed_key = e.getKeyChar();
         // KeyEvent.VK_ENTER equals '\n', so this test accepts either line-ending character as
         // Enter.
         if ( c_pressed_key == KeyEvent.VK_ENTER || c_pressed_key == '\r' )
         {
             try
             {
                 // Both registrations of this listener are on Buttons; any other source would
                 // throw ClassCastException, which is caught and printed.
                 Button b_source = (Button)e.getSource();
                 String s_command = b_source.getActionCommand();
                 infoDialog.processCommand(s_command);
             }
             catch (Exception ex)
             {
                 ex.printStackTrace();
             }
         }
     }
 }
}
