/*
 * Shows a dialog listing the files to compress in a read-only text area and lets the user pick ZIP
 * or GZip with two radio-style checkboxes. Pressing OK starts a background thread. That thread
 * hides the dialog, calls target.compressMe with the owner frame, the file list string and "Zip"
 * or "GZip", and then refreshes the owner with expandFolder. Every exit path ends in closeDialog,
 * which disposes the dialog and calls owner.closecomfiledialog.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CompressFileDialog  extends Dialog  implements  ActionListener


, Runnable

{
    private TextArea txtAreaFileList;
    private Checkbox chkBoxZip;
    private Checkbox chkBoxGZip;
    private Button btnOk;
    private Button btnCancel;
    private Label  lblCompressMthd;
      private  CheckboxGroup cbg;

    private  FileFrame     owner;
    private  RPFile          target;
    private  String s_target;
    /**
     * The three fields must be assigned before initComponents, because it reads s_target and
     * target to build the label. display comes last so that every component is added before pack.
     */
    public CompressFileDialog(FileFrame parent, RPFile target, String s_target)
    {
        super(parent);
        
        setTitle
                ((String)Util.res.get("compressTitle"));
        
        this.owner = parent;
        this.target = target;
        this.s_target = s_target;
        
        initComponents();
        
        display();
    }

    /***
     *  Sets location for this dialog.
     *  The dialog will be centered
     *  over its parent window.
     ***/
   public   void   setLocation()
       {
       Rectangle           parent_bounds;
       Rectangle           my_bounds;
       int x, y;

       parent_bounds = owner.getBounds();
       my_bounds = getBounds();
       // Example: a parent at x=100 that is 600 wide and a dialog 200 wide give x = 100 + (600 -
       // 200) / 2 = 300. A dialog wider than its parent gives an x left of the parent's edge.
       x = parent_bounds.x + 
                            (parent_bounds.width - my_bounds.width) / 2;
       y       = parent_bounds.y
                            +
                          (parent_bounds.height - my_bounds.height) / 2;

       super.setLocation(x, y);
       }
    private void initComponents()
    {
        txtAreaFileList = new TextArea();
        txtAreaFileList.setEditable(false);
        txtAreaFileList.setBackground(Color.lightGray);

        // The shared group makes the two boxes exclusive, with ZIP selected at first. run reads
        // only chkBoxZip, so any state other than ZIP falls through to GZip.
        cbg = new CheckboxGroup();
        chkBoxZip = new Checkbox("ZIP (.zip)", cbg, true);
        chkBoxGZip = new Checkbox("GZip (.gz)", cbg, false);
        
        btnOk 
          = new Button(
                           (String)Util.res.get("enter")
                      );
        btnCancel 
           =   new    Button((String)Util.res.get("cancel"));
        
        // An empty s_target is the single-file case, and the label names target's full path. Any
        // other value uses the multi-file label. A null s_target throws here.
        if(s_target.equals(""))
            lblCompressMthd = new Label((String)Util.res.get("compressLabel")+ target.getNameWithPath() );
        else
            lblCompressMthd = new Label((String)Util.res.get("compressMultiLabel"));
        
        setLayout(new GridBagLayout());
        
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                closeDialog();
            }
        });

        // No gridx or gridy is set, so the text area takes the first cell and spans two columns.
        // The label later sits at column 0 of row 2, the checkboxes at column 1 of rows 2 and 3,
        // and the buttons on row 4.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        add(txtAreaFileList, gridBagConstraints1);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        add(chkBoxZip, gridBagConstraints1);
        
         gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        add(chkBoxGZip, gridBagConstraints1);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        add(btnOk, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        add(btnCancel, gridBagConstraints1);
        
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints1.weightx = 1.0;
  		add(lblCompressMthd, gridBagConstraints1);
        
        btnOk.setActionCommand("enter");
        btnOk.addActionListener(this);
        
        btnCancel.setActionCommand("cancel");
        btnCancel.addActionListener(this);
        
        txtAreaFileList.append(s_target);
        
        setResizable(false);
    }

    public void display()
    {
        
        // setLocation runs before pack, so the centering uses the 200x150 size. pack then resizes
        // the dialog to its preferred size without moving it.
        setSize(200,150);
        setLocation();
        pack();
        setVisible(true);
        
    }

    /**
     * Reached from the window close box, from Cancel and from the end of run. Each of these
     * therefore notifies the owner.
     */
    final void closeDialog()
    {
        setVisible(false);
        dispose();
        owner.closecomfiledialog();
    }
    
   /**
    * Disabling OK stops a second click from starting a second compression thread. The work runs
    * off the event thread, so the wait cursor can be painted meanwhile.
    */
   public void enter()
    {
       btnOk.setEnabled(false);
       setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       Thread thread = new Thread(this, "compressfiledialog");
       thread.start();
      }

    
    /**
     * The dialog is hidden before compressing. The finally block restores the cursor and closes
     * the dialog even when compressMe or expandFolder throws.
     */
    public void  run()
    {
        
        try
        {
           
            setVisible(false);
            if(chkBoxZip.getState())
                 target.compressMe(owner, s_target,"Zip");
            else
            {
                target.compressMe(owner, s_target,"GZip");
                
            }
            
            owner.expandFolder();
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            closeDialog();
        }
        
          
    }
    
    /**
     * Dispatches on the action commands set in initComponents, ignoring case. Any other command
     * does nothing.
     */
    public void actionPerformed  (ActionEvent evt)
    {
        if (evt.getActionCommand().equalsIgnoreCase("enter"))
            
        {
            enter();
        }
        else
            if (evt.getActionCommand().equalsIgnoreCase("cancel"))
            {
                closeDialog();
            }
    }
    
}
