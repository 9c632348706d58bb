/*
 * Builds a non-modal confirmation dialog for several situations, each set up by a different
 * constructor. These are a folder-download warning, a yes/no prompt that ends the session, a
 * compress prompt that reuses the yes/no layout with renamed commands, a login-settings change for
 * a machine, and removal of a share. Each constructor gives its buttons distinct action commands
 * and sets only the fields its own commands need. Clicks go through actionPerformed, and Enter on
 * a focused button goes through ButtonEnterKeyListener. Both end in processConfirmation, which
 * matches the command and runs the matching branch. Its finally block releases the busy wait on
 * rp_file whenever one was supplied.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import ob.tree.Node;
import ob.tree.TreeBase;
import ob.tree.TreeItem;

class ConfirmDialog
      extends Dialog 
      implements ActionListener
      {
      private     String  s_empty_string = "";
      private     Button  Yes;
      private     Button         No;
      private     Button         ok;
      private     Button         cancel;
  	  private   FileFrame                owner;
      private   NetFileApplet            theapplet;
      private   FolderPanel              folderpanel;
      private   Expandable               selected_tree_item;
      private   RPFile                   rp_file;
      /**
       * Set only by the compress constructor and passed unchanged to rp_file.compress.
       */
      private   Hashtable                ht_compress_request;
      /**
       * Set true by both display methods and false by unShow.
       */
      private        boolean             showing;
      private    String                  	  username;
      private    String                  	  password;
      /**
       * The original machine type and domain, kept so that the "cancel" branch can restore them on
       * the target machine.
       */
      private String origtype = s_empty_string;
      private  String  origDom = s_empty_string;
      private String ntdomain = s_empty_string;

      private Expandable target;
      private TreeItem item;
      private TreeBase tree;

      private    String                  	  protocol;
      private     Expandable m_expandable;
      
      /**
       * Download-warning variant. The expandable must be a VMS or a Directory, and any other type
       * is rejected with a localized IllegalArgumentException. OK sends "confirm_download" and
       * Cancel sends "cancel_download".
       */
      ConfirmDialog(  FileFrame owner, Expandable expandable)
                        throws Exception
          {
          super(owner, false);

          if(expandable == null)  throw new IllegalArgumentException (((String) Util.res.get("null_expandable_error")));

          if(owner == null) throw new IllegalArgumentException (((String) Util.res.get("null_file_frame_error")));

          if(expandable instanceof VMS)
                ;
          else
          if(expandable instanceof Directory)
                ;
          else
         	throw new IllegalArgumentException 
     (((String) Util.res.get("illegal_expandable_error")));

          
          
          this.owner = owner;
          this.m_expandable = expandable;
          
          setTitle
              ((String) Util.res.get("confirmTitle"));
          
          
           setLayout(new BorderLayout());
         
		  	String      info = (String) Util.res.get("downloadWarning");
		  	Label question_tag
	              =  new Label(info, Label.CENTER);
		  	info = (String) Util.res.get("downloadContinue");
        	Label download_question_tag
	     		= new Label(info, Label.CENTER);

        	Panel questions_panel = new Panel();


        	questions_panel.add(question_tag);
        	questions_panel.add(download_question_tag);
            // The layout is set after the labels are added. GridLayout(2, 1) still stacks them
            // when the panel is next laid out.
            questions_panel.setLayout(new GridLayout(2, 1));

        	add(questions_panel, "Center");


			ButtonEnterKeyListener button_key_listener = new ButtonEnterKeyListener(this);

			Button ok_button = new Button((String) Util.res.get("enter"));
			ok_button.setActionCommand("confirm_download");
			ok_button.addActionListener(this);
            ok = ok_button;
            ok_button.addKeyListener(button_key_listener);


	    	Button cancel_button =  new Button((String) Util.res.get("cancel"));
	    	cancel_button.setActionCommand("cancel_download");
     	 	cancel_button.addActionListener(this);
     	 	cancel_button.addKeyListener(button_key_listener);


        	 Panel p_buttons = new Panel();
             p_buttons.add(ok_button);
    
		  	p_buttons.add(cancel_button);

             add(p_buttons, "South");

             addWindowListener(  new WCatcher(this));
             display();


      }
     
      
       /**
        * Yes/No variant. "cyes" removes the owner frame from the applet, and "cno" closes the
        * owner frame and ends the session. A label is added only when info is a String, otherwise
        * row 0 stays empty.
        */
       ConfirmDialog(  FileFrame       owner,
                       NetFileApplet   theapplet,
                       Object          info
                     )
          {
          super(owner, false);

          this.owner = owner;
          this.theapplet = theapplet;

          setTitle
              ((String) Util.res.get("confirmTitle"));

          setLayout(new GridBagLayout());          
          addNotify();

          int row = 0;
          if(info instanceof String)
             {
             Util.constrain
                (
                  this, new Label((String)info),
                  0, row,   2, 1,
                  GridBagConstraints.BOTH, GridBagConstraints.EAST, 1.0, 1.0
                );
             }
          ++row;
		 ButtonEnterKeyListener button_key_listener = new ButtonEnterKeyListener(this);
          Yes = new Button
                    ((String) Util.res.get("cyes"));
          Yes.setActionCommand("cyes");
          Yes.addActionListener(this);
          Yes.addKeyListener(button_key_listener);
          No = new Button
                    ((String) Util.res.get("cno"));
          No.setActionCommand("cno");
          No.addActionListener(this);
          No.addKeyListener(button_key_listener);
          
          Panel bpanel = new Panel();
          bpanel.setLayout(new FlowLayout(FlowLayout.CENTER));

          bpanel.add(Yes); 
          bpanel.add(No); 

          Util.constrain(this, bpanel, 0, row++, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0);

          addWindowListener (new WCatcher(this));
          display();
          }

       ConfirmDialog(  FileFrame     owner, 
                 RPFile        rp_file,
                 Hashtable     ht_compress_request,
                       Object        info
                    )
          { 
          // The delegated constructor builds and shows the Yes/No buttons. Their commands are then
          // renamed so that processConfirmation runs the compress branches instead of the session
          // ones.
          this(owner, owner.getApplet(), info);

          this.ht_compress_request = ht_compress_request;
          this.rp_file = rp_file;

          RPFile my_rp_file = rp_file;
        
          Yes.setActionCommand("compress");
          No.setActionCommand("abort_compress");

          // Closing the window releases the file's busy wait. This listener runs alongside the
          // WCatcher added by the delegated constructor.
          this.addWindowListener(
                new WindowAdapter()
                {
                public void windowClosing(WindowEvent evt)
                     { 
                     if(my_rp_file != null)
                       my_rp_file.stopBusyWait();
                     }
                }
                     );

       }

       /**
        * Login-settings variant. It stores the new credentials for enter and the original type and
        * domains for the "cancel" branch. OK sends "enter" and Cancel sends "cancel".
        */
       ConfirmDialog(  FileFrame     owner,  FolderPanel folder,
                       Object       msg,
                       String       username, String password, String protocol,
                       String       origtype, String origDom,
                       String       ntdomain, Expandable target,
                       TreeItem         item, TreeBase tree
                    )
          {

          	super(owner, false);

          	this.owner = owner;

          	this.username = username;
          	this.password = password;
          	this.protocol = protocol;

          	this.target = target;
          	this.item = item;

            folderpanel = folder;            
            this.tree = tree;
            
          	this.origtype = origtype;
          	this.origDom = origDom;
          	this.ntdomain = ntdomain;

            setTitle
               ((String) Util.res.get("confirmTitle"));

           setLayout(new GridBagLayout());
           
          addNotify();

          int row = 0;
          if(msg instanceof String)
             {
             Util.constrain
                (
                  this, new Label((String)msg),
                  0, row,   2, 1,
                  GridBagConstraints.BOTH, GridBagConstraints.EAST, 1.0, 1.0
                );
             }

          ++row;
          ButtonEnterKeyListener button_key_listener = new ButtonEnterKeyListener(this);

          
          ok = new Button
                    ((String) Util.res.get("enter"));
          ok.setActionCommand("enter");
          ok.addActionListener(this);
          ok.addKeyListener(button_key_listener);

          cancel = new Button
                    ((String) Util.res.get("cancel"));
          cancel.setActionCommand("cancel");
          cancel.addActionListener(this);
          cancel.addKeyListener(button_key_listener);

          Panel bpanel = new Panel();
          bpanel.setLayout(new FlowLayout(FlowLayout.CENTER));

          bpanel.add(ok); 
          bpanel.add(cancel); 

          Util.constrain(this, bpanel, 0, row++, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0);

          addWindowListener (new WCatcher(this));
          display();
          }

      /**
     * Constructs a confirm dialog pop up that asks the user to confirm
     * removing a share.
     *
     * @param  owner - Window owning this dialog
     * @param selTree - folder to erase
     * @param message - the message the dialog displays
     */
      		ConfirmDialog(FileFrame owner, FolderPanel folder_panel,Expandable selTree, String message)
      		{
      			// Dialog(Frame, String) makes the message the title as well as the label text.
      			// This constructor does not call display, so the dialog stays hidden until display
      			// is called.
      			super(owner, message);
            
                folderpanel = folder_panel;
      			selected_tree_item = selTree;
                this.owner = owner;
				setLayout(new BorderLayout());

				Label l_message = new Label(message, Label.CENTER);

				add(l_message, "Center");


				ButtonEnterKeyListener button_key_listener = new ButtonEnterKeyListener(this);
				ok = new Button((String) Util.res.get("enter"));
				ok.setActionCommand("remove_share");
				ok.addActionListener(this);
				ok.addKeyListener(button_key_listener);

				cancel =  new Button((String) Util.res.get("cancel"));
				cancel.setActionCommand("cancel_remove_share");
				cancel.addActionListener(this);
				cancel.addKeyListener(button_key_listener);


				Panel p_buttons = new Panel();
				p_buttons.add(ok);
				p_buttons.add(cancel);

                add(p_buttons, "South");

				addWindowListener(  new WCatcher(this));
      		
            }

      synchronized  void  display()
         {
         // pack replaces the 200x150 size with the preferred size. setLocation runs afterward, so
         // the centering uses the packed size.
         setSize(200,150);	  
         pack();
         setLocation();
         showing = true;
         setVisible(true);
         }

      synchronized void  display(int x, int y)
         {
         // The x and y sizes last only until pack resizes the dialog to its preferred size.
         setSize(x, y);
         pack();
         setLocation();
         showing = true;
         setVisible(true);
         }

      /**
     * Sets the location for this Dialog. This method
     * centers the Dialog on the owner window
     */
      public void   setLocation()
          {
          Rectangle           parent_bounds;
          Rectangle           my_bounds;
          int                 x, y;

          parent_bounds = owner.getBounds();
          my_bounds = getBounds();
          x = parent_bounds.x + 
              (parent_bounds.width - my_bounds.width) / 2;
          y= parent_bounds.y +
             (parent_bounds.height - my_bounds.height) / 2;

          super.setLocation(x, y);
          }

	/**
	 * Compares cmd against each known command in turn, and the first match returns. An unmatched
	 * command does nothing apart from the finally block. Any exception is printed and shown
	 * through owner.warning.
	 */
	private  void processConfirmation(String cmd)

	 {  	 	
	 	try{
	 	
	 		if(cmd.equals("confirm_download")) {
	 			try {
                    setVisible(false);                    
                    // The new dialog runs the actual download of m_expandable. This dialog is
                    // disposed only after that dialog was created without error. On failure, the
                    // message goes to the owner.
                    DownloadFolderDialog download_dialog = new DownloadFolderDialog(owner, m_expandable, true);
                    dispose();
	 				return;
	 			}
	 			catch (Exception e){
	 				owner.warning(e.getMessage());
                    e.printStackTrace();
                    
	 				return;
	 			}
	 		}
      		if(cmd.equals("remove_share")){
      			
      			folderpanel.removeExpandable(selected_tree_item);
      			owner.clearFilesListing();
      			setVisible(false);
      			this.dispose();
      			return;
      		}

      		if(cmd.equals("cancel_remove_share")){
      			
      			setVisible(false);
      			this.dispose();
      			return;
      		}
      		
      		if(cmd.equals("cancel_download")){
      			
      			setVisible(false);
      			this.dispose();
      			return;
      		}

      	if(cmd.equals("cyes")){
			    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        		setVisible(false);
                theapplet.removeFrame(owner);
            return;
      	}
      	 	
	 		// Undoes the machine changes made before this dialog opened by restoring the original
	 		// type, domain and protocol type. It relies on target being a Machine, as set by the
	 		// login-settings constructor.
	 		if(cmd.equals("cancel")){

        	    unShow();
	 		    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	 		    Machine m = (Machine) target;

				m.setType(origtype);
				m.setDomainName(origDom);
				Util.setProtocolType(m, origtype);

        		setVisible(false);
        		this.dispose();

			    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
	 		}
      	
        	// Closes the whole owner frame and then ends the applet session.
        	if(cmd.equals("cno")){
        	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                owner.setVisible(false);
                owner.closeThis();
                owner.dispose();
                theapplet.endSession();
     			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
      	}

        if(
				 (cmd.equals("enter"))
				)
           {
           // enter runs synchronously on the event thread, with the wait cursor around it.
           setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            enter();           
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
           }

       if(
           (cmd.equals("compress"))
         )
          {
          rp_file.compress(owner, ht_compress_request);
        
          unShow();
          return;
          }

       if(
           (cmd.equals("abort_compress"))
         )
          {
          unShow();
          return;
          }
		}catch (Exception impte){ impte.printStackTrace(); owner.warning(impte.getMessage()); return;}
		finally{
		
	    // Runs after every branch, including the early returns and the catch. Compress, abort and
	    // window closing therefore all release the busy wait, while the other variants leave
	    // rp_file null.
	    if(rp_file != null) rp_file.stopBusyWait();
	
		}

	}
	/**
	 * Calls {@link #processConfirmation(String)} with the action
	 * command of the pressed button.
	 * @param event - the event created from a click of a button on the
	 * dialog
	 */
       public void actionPerformed(ActionEvent event)
       	{
       		processConfirmation(event.getActionCommand());
       	}

		/**
		 * Pressing Enter ('\n' or '\r') on a focused button runs the same command as clicking it.
		 * The cast to Button holds because the listener is only attached to Buttons.
		 */
		private static class ButtonEnterKeyListener extends KeyAdapter 
		{
			private final ConfirmDialog dialog;
			private ButtonEnterKeyListener(ConfirmDialog dialog) {
				this.dialog = dialog;
			}

			public void keyPressed(KeyEvent e) {

			  char	c_pressed_key = e.getKeyChar();
			  if(c_pressed_key == '\n'  ||  c_pressed_key == '\r')
				{
				Button  b_source = (Button) e.getSource();
				String            s_command = b_source.getActionCommand();

				dialog.processConfirmation(s_command);
				}
			}
		}


         
	/***
     *  Applies the new login settings to the
       target machine, refreshes its tree item
       and updates the stored host data.
     ***/

	public void enter()
        {
	try{
            // Throws ClassCastException if target is not a Machine. Only
            // InvalidMachineTypeException is caught below, so that exception propagates.
            Machine m = (Machine) target;
            
            m.setPassword(password);
            m.setProtocol(protocol);
            m.setUserName(username);
            
            // Removes the machine's old children from the tree before the listing is rebuilt with
            // the new credentials.
            folderpanel.removeNodeChild(item, tree);
            Node pItem = (Node) item;

            pItem.removeAllSubItems();

            String newType = m.getType();

            // getHostdataName is read while the type is origtype, so the entry removed is the one
            // stored under the original type. The new type is restored right after.
            m.setType(origtype);
            Util.hostData.remove(m.getHostdataName());
			Util.removeHostName(m.getHostdataName());
            m.setType(newType);
            
            m.clearVMS();
            owner.openDir(s_empty_string,null);
		

            // NT machines are labelled \\domain\name, so domain "dom" and name "host" give
            // "\\dom\host". Other types show just the name.
            if(!newType.equals("NT"))
            {
            	item.setText(m.getName());
            }
            else
            {
            	m.setDomainName(ntdomain);
           		item.setText("\\\\" + m.getDomainName() + "\\" + m.getName());
           	}
            
            Util.addHostName(m.getHostdataName());
			// The entry is stored under the key for the new type, for example
			// "type=NT|username=u|password=p".
			Util.hostData.put(m.getHostdataName(),
							  "type=" + newType + "|" +
							  "username=" + m.getUserName() + "|" +
							  "password=" + m.getPassword());

			folderpanel.updateTree();
                
        }catch(InvalidMachineTypeException impte) { owner.warning(impte.getMessage());}
      
      // Runs whether the update succeeded or InvalidMachineTypeException was reported.
      dispose();
	}


    public void unShow()
       {
       showing = false;
       setVisible(false);
       dispose();
       }
	
     /**
      * A Directory supplies its name field, and anything else is cast to VMS. A null name raises
      * an Exception with a localized message.
      */
     private String getName(Expandable expandable)  throws Exception
     {
		 String name = null;

         if(expandable instanceof Directory)
     	 {
	         Directory directory = (Directory) expandable;
    	     name = directory.name;
         }
     	 else
         {
			VMS vms = (VMS) expandable;
			name = vms.getName();

         }

         if(name == null)
         			throw new Exception
         				 ((String)Util.res.get("null_vms_or_directory_error"));

     return name;
   }
}
