/*
 * Shows a small form of one to three labelled text fields, plus encoding and server-type choices
 * when func matches the add-system resource, and carries out the action named by func with what
 * was entered. Each constructor stores shared state through initData, then builds and shows the
 * form through makeLayout, which ends by calling display. Pressing the enter button, or Return on
 * a focused button, runs enter(), which trims and checks the fields, hides the dialog and starts a
 * thread whose run() dispatches on func to the Expandable target or its Machine, TheHood or VMS
 * form. When run() finishes it resets the owner's cursor and disposes the dialog; cancel disposes
 * it without acting.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import ob.tree.TreeItem;

class DataDialog extends Dialog
	implements ActionListener, FocusListener, ItemListener, Runnable {

	/**
	 * Frame the dialog centres on; it also receives every warning and the wait and default cursor
	 * changes.
	 */
	private	FileFrame			owner;
	/**
	 * t2 and t3 stay null unless makeLayout is given a label for the second or third row.
	 */
	private	TextField			t1, t2, t3;
	private	Button				ok, cancel, advanced;
	/**
	 * p2 and p3 are set only when their rows are built, so enter() tests them to know which fields
	 * exist; p4 labels the server-type choice.
	 */
	private	Label				p1, p2, p3, p4;
	/**
	 * Object the entered data is applied to; run() casts it to Machine, TheHood or VMS depending
	 * on func.
	 */
	private	Expandable			target;
	private	Label				prompt;
	private TreeItem			item;
	/**
	 * Created only for the add-system form; itemStateChanged tells it apart from the server-type
	 * choice by identity.
	 */
	private Choice				c_encodings;
	/**
	 * Set only by the three-field constructors; enter() picks the message for an empty third field
	 * by whether it is null.
	 */
	private String				s_text_field_3_label;

	/**
	 * Action key compared with resource strings and a few literals to choose the validation in
	 * enter(), the extra rows in makeLayout and the branch in run().
	 */
	String								func;
	private boolean						p1editable;
	/**
	 * Copies of the protected flags; in enter() a set p2pass or p3pass lets that field be left
	 * empty.
	 */
	private boolean						p1pass, p2pass, p3pass;
	private String s_empty_string	= "";
	/**
	 * Trimmed values captured in enter() on the event thread for run() to read on the worker; a
	 * field that was never built leaves its value as the empty string.
	 */
	private	String				t1text = s_empty_string;
	private	String				t2text = s_empty_string;
	private	String				t3text = s_empty_string;
	/**
	 * Server type passed to addMachine; replaced by the label the user picks in the type choice,
	 * so it keeps this value if the user never changes that choice.
	 */
	private String				protocol = "autodetect";
	private Thread				task			= null;

	/**
	 * Shared by all dialogs: maps each encoding label shown in the choice to the name taken from
	 * its resource key; filled once by initialiseEncodings.
	 */
	private static Hashtable	ht_encodings;

	/**
	 * Single-field form: only the first field and the buttons are built.
	 */
	DataDialog ( String 		title,
	             FileFrame 		owner,
	             String 		prompter,
	             String 		p1,
	             String 		p1inittext,
	             boolean 		p1editable,
	             boolean 		p1protected,
	             Expandable 	target,
				 TreeItem	 	item,
	             String 		func) {
		super (owner);
		initData (owner, target, item, func, p1editable, p1protected);

		makeLayout (title, prompter, p1, p1inittext, p1editable, p1protected,
		            null, null, false, false, null, null, false, false);

		addWindowListener(new WCatcher(this));
		// makeLayout has already shown the dialog, so this asks for focus on a visible field.
		t1.requestFocus();
	}

	/**
	 * Two fields: the second has no initial text and is always editable; when protected,
	 * makeLayout prefills it with the current password.
	 */
	DataDialog ( String 		title,
	             FileFrame 		owner,
	             String 		prompter,
	             String 		p1,
	             String 		p1inittext,
	             boolean 		p1editable,
	             boolean 		p1protected,
	             String 		p2,
	             boolean 		p2protected,
	             Expandable 	target,
				 TreeItem		item,
	             String 		func) {
		super (owner);
		initData (owner, target, item, func, p1editable, p1protected);
		p2pass                = p2protected;

		makeLayout (title, prompter, p1, p1inittext, p1editable, p1protected,
		            p2, null, true, p2protected, null, null, false, false);

		addWindowListener(new WCatcher(this));
		t1.requestFocus();
	}

	/**
	 * Two fields with full control over the second one's initial text and editability.
	 */
	DataDialog ( String 		title,
	             FileFrame 		owner,
	             String 		prompter,
	             String 		p1,
	             String 		p1inittext,
	             boolean 		p1editable,
	             boolean 		p1protected,
	             String 		p2,
	             String 		p2inittext,
	             boolean 		p2editable,
	             boolean 		p2protected,
	             Expandable 	target,
				 TreeItem		item,
	             String 		func) {
		super (owner);
		initData (owner, target, item, func, p1editable, p1protected);
		p2pass                = p2protected;

		makeLayout (title, prompter, p1, p1inittext, p1editable, p1protected,
		            p2, p2inittext, p2editable, p2protected, null, null, false, false);

		addWindowListener(new WCatcher(this));
		t1.requestFocus();
	}

	/**
	 * Three fields with the second forced editable; only p2pass is recorded, so in enter() a
	 * protected second field may be empty while the third must be filled.
	 */
	DataDialog ( String 		title,
	             FileFrame 		owner,
	             String 		prompter,
	             String 		p1,
	             String 		p1inittext,
	             boolean 		p1editable,
	             boolean 		p1protected,
	             String 		p2,
	             String 		p2inittext,
	             boolean 		p2protected,
	             String 		s_p3,
	             String 		p3inittext,
	             boolean 		p3editable,
	             boolean 		p3protected,
	             Expandable 	target,
				 TreeItem		item,
	             String 		func) {
		super (owner);

		s_text_field_3_label = s_p3;

		initData (owner, target, item, func, p1editable, p1protected);
		p2pass                = p2protected;

		makeLayout (title, prompter, p1, p1inittext, p1editable, p1protected,
		            p2, p2inittext, true, p2protected, s_p3, p3inittext, p3editable, p3protected);

		addWindowListener(new WCatcher(this));
		t1.requestFocus();
	}

	/**
	 * Three fields with the second configurable and the third forced editable; only p3pass is
	 * recorded, so p2pass stays false and an empty second field is rejected unless func is the
	 * add-system action.
	 */
	DataDialog ( String 		title,
	             FileFrame 		owner,
	             String 		prompter,
	             String 		p1,
	             String 		p1inittext,
	             boolean 		p1editable,
	             boolean 		p1protected,
	             String 		s_p2,
	             String 		p2inittext,
	             boolean 		p2editable,
	             boolean 		p2protected,
	             String 		s_p3,
	             String 		p3inittext,
	             boolean 		p3protected,
	             Expandable 	target,
				 TreeItem		item,
	             String 		func) {
		super (owner);

		s_text_field_3_label = s_p3;

		initData (owner, target, item, func, p1editable, p1protected);
		p3pass                = p3protected;

		makeLayout (title, prompter, p1, p1inittext, p1editable, p1protected,
		            s_p2, p2inittext, p2editable, p2protected, s_p3, p3inittext, true, p3protected);

		addWindowListener(new WCatcher(this));
		t1.requestFocus();
	}

	/**
	 * Starts from Util.password and replaces it with the password held by a Machine, VMS or
	 * Directory target; any other type, or null, keeps the global value.
	 */
	String extractPassword ( Expandable exp		// just handles the most common cases
	                       ) {

		String		s_password				= Util.password;

		if ( null != exp ) {
		   if(exp instanceof Machine) {
			    Machine m = (Machine)exp;
			    s_password = m.getPassword();
		    }

		   else if ( exp instanceof VMS ) {
			   // use the password previously entered for this share
			   VMS v = (VMS)exp;
			   s_password = v.getPass();
		   }

		   else if ( exp instanceof Directory ) {
			   // use the password previously entered for the share holding this directory
			   Directory d = (Directory)exp;
			   s_password = d.getVMSPass();
		    }
		}

		return s_password;
	}

	/**
	 * Centres the dialog on its owner from both current bounds; e.g. owner at x=100 with width 800
	 * and dialog width 200 gives x=100+(800-200)/2=400, and a dialog wider than its owner ends up
	 * left of the owner's edge.
	 */
	public void setLocation() {
		Rectangle  parent_bounds		= owner.getBounds();
		Rectangle  my_bounds			= getBounds();

		int		x = parent_bounds.x + ((parent_bounds.width - my_bounds.width) / 2);
		int		y = parent_bounds.y + ((parent_bounds.height - my_bounds.height) / 2);

 		super.setLocation(x, y);
	}

    /**
     * pack() sizes the dialog to its components' preferred size in place of 200x150, and centring
     * must follow it because setLocation reads getBounds().
     */
    synchronized void display() {

        setSize(200,150);
        pack();
		setLocation();
		setVisible(true);
	}

	/**
	 * Stores the state every constructor shares; the dialog also listens to its own focus events,
	 * which focusGained passes over because the source matches none of its tests.
	 */
	private void initData ( FileFrame 		owner,
	                        Expandable 		target,
							TreeItem		item,
	                        String 			func,
	                        boolean 		p1editable,
	                        boolean 		p1protected) {
		addFocusListener(this);
		this.target               = target;
		this.owner                = owner;
		this.item                 = item;	// for if item does not expand
		this.func                 = func;
		this.p1editable           = p1editable;
		this.p1pass               = p1protected;
	}

	/**
	 * prompt exists only once makeLayout has run, so this must not be called before construction
	 * completes.
	 */
	public void setPrompt(String p) {
		prompt.setText(p);
	}

	// Called when any button is pressed.
	// Gives the action command as a String param
	public void actionPerformed (ActionEvent event) {
		String cmd = event.getActionCommand();
		processCommand(cmd);
	}

	// Called from actionPerformed when a button is pressed
	// Also called from keyPressed when the Return (newline) key is pressed
	private void processCommand(String s_command) {
		// Commands are the strings set with setActionCommand in makeLayout; any other string ends
		// in owner.warning.
		try {
			if(s_command.equals( "enter" )) {
				enter();
			}
			else if(s_command.equals( "cancel" )) {
				unShow();
			}
			else {
				throw new Exception ("Invalid action command:" + s_command);
			}
		}
		catch ( Exception e ) {
			owner.warning( e.getMessage() );
		}
	}

	// Inner class that listens for keys being pressed on the action buttons
	// and processes them appropriately
	// That is if newline (enter) is pressed same action will be performed as 
	// when the button is actually pressed with the mouse
	private static class ButtonEnterKeyListener extends KeyAdapter {

		private final DataDialog	dialog;

		private ButtonEnterKeyListener ( DataDialog dialog ) {

			this.dialog = dialog;
		}

		// Called when a key is pressed
		public void keyPressed(KeyEvent e) {

			char c_pressed_key = e.getKeyChar();

			// Either character counts as Return; any other key is left to the button's normal
			// handling.
			if ( c_pressed_key == '\n' || c_pressed_key == '\r' ) {
				// Newline (enter) pressed
				try {
					// The cast holds because this listener is added only to the ok and cancel
					// buttons.
					Button b_source            = (Button) e.getSource();
					String s_command           = b_source.getActionCommand();
					dialog.processCommand(s_command);
				}
				catch ( Exception ex ) {
					dialog.owner.warning( ex.getMessage() );
				}
			}
		}
	}

	
	/**
	 * Both choices send item events here; only the server-type choice changes protocol and,
	 * through it, whether the domain field t2 may be edited.
	 */
	public void itemStateChanged ( ItemEvent e ) {

		Object o_source				= e.getSource();

		if ( o_source instanceof Choice &&	// encoding selection does not change the protocol
		   (Choice)o_source == c_encodings )
		   return;

		protocol				= (String)e.getItem();			// selected server type

		// Editable only for the Windows type and only while Util.allowChgDomain is set; any other
		// pick, auto included, locks the field.
		if ( protocol.equals( (String)Util.res.get("win") ) ) {	// Windows: domain may be editable
			t2.setEditable(Util.allowChgDomain);
		}
		else {
			t2.setEditable(false);
		}

		return;
	}

	/**
	 * Returns the shown label, which is a key of ht_encodings, not the name mapped to it;
	 * c_encodings exists only in the add-system form.
	 */
	private String getEncoding() {

		return c_encodings.getSelectedItem();
	}
	
	/**
	 * On the event thread: copies the trimmed text, reports an empty required field through
	 * owner.warning while leaving the dialog open, and otherwise hides the dialog and hands the
	 * work to run() on a new thread.
	 */
	protected void enter () {
		try {
			t1text = t1.getText();
			t1text = t1text.trim();

			if ( p2 != null ) {
				t2text = t2.getText();
				t2text = t2text.trim();
			}

			if ( p3 != null ) {
				t3text = t3.getText();
				t3text = t3text.trim();
			}

			// With no third field the message is invalid_system_name for the add-system action and
			// invalid_vms_name otherwise; with a third field it is invalid_user_name.
			if ( t1text.length() == 0) {
				if( t3 == null ) {
					if ( func.equals((String)Util.res.get("addmachfunc"))) {
						throw new Exception ((String)Util.res.get("invalid_system_name") );
					}
					else {
						throw new Exception ((String)Util.res.get("invalid_vms_name") );
					}
				} else {
					throw new Exception ((String)Util.res.get("invalid_user_name") );
				}

			}
			// A protected second field may be empty; an unprotected one must be filled except for
			// the add-system action.
			if (p2 != null && t2text.length() == 0 && !p2pass) {
			       	if(func.equals((String)Util.res.get("addmachfunc"))) {
				// an empty second field is allowed when adding a system
				}
				else {
					throw new Exception ( ( (String)Util.res.get("prompt1") ) );
			       	}

			}

			if ( p3  != null && t3text.length() == 0 && !p3pass) {
				if (  s_text_field_3_label != null ) {
					throw new Exception ((String)Util.res.get("invalid_vms_name") );
				}
				else {
					throw new Exception ( ( (String)Util.res.get("prompt1") ) );
				}
			}

			// Hidden before the worker starts so it takes no further input while run() works;
			// run() disposes it at the end.
			setVisible (false);
			owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// The worker reads t1text, t2text, t3text and protocol written above; Thread.start
			// makes those writes visible to it.
			task = new Thread(this,"datadialog");
			task.start();

		}
		catch (Exception e) {
			owner.warning(e.getMessage());
		}
	}

	/**
	 * Worker body: dispatches on func, marks the session as changed when no RPException escaped,
	 * then resets the owner's cursor and disables and disposes the dialog.
	 */
	public void run() {
		owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		try {
			// PC Share
			if(func.equals ( (String)Util.res.get("pcsharefunc") )) {

				// Arguments depend on which fields exist; with three fields the third field's text
				// goes second and the second field's text third.
				Machine m = (Machine) target;
				// no second text input field, no third text input field
				if( p2 == null && p3 == null ) {
					m.AddPCShare(t1text, null, null, owner);
				} else {
					if( p3 == null ) {
						m.AddPCShare(t1text, t2text, null,owner);
					}
					else {
						m.AddPCShare(t1text, t3text, t2text, owner);
					}
				}
			}
			// Add Host
			else if(func.equals((String)Util.res.get("addmachfunc"))) {
				owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		    	TheHood h = (TheHood) target;
				String	mname;
				String	ntdom;

				mname = t1text;
				ntdom = t2text;


				// A name TheHood already holds only produces a warning; nothing is replaced.
				Machine m = h.getMachine( mname );

				if ( null != m ) {
					owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					owner.warning((String)Util.res.get("applet_warning11") );		// already exists
				}
				else {
					try {

				    	// A MachineException from here is handled locally, so the session-change
				    	// flag below is still set after a failed add.
				    	h.addMachine( mname, ntdom, protocol, getEncoding(), true );				// showAlert true

						m = h.getMachine( mname );											// now its added
						owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
					catch (MachineException me) {
						owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						owner.warning((String)Util.res.get("applet_warning12") + "  " + mname );
					}
				}
			}

			else if ( func.equals ( (String)Util.res.get("searchfunc") ) ||
			          func.equals ( (String)Util.res.get("createdirfunc") )
			          // create a directory through the file frame add directory button
			     ||
			          func.equals ( (String)Util.res.get("uploadfunc") )
			          // name for an uploaded file

			                                                                              ) {
				// These three actions share one call; t2text is the empty string when the form has
				// no second field.
				target.DataEntry(owner, null, t1text, t2text, false);
				owner.doDataEvent(func);
			}
			else if ( func.equals ( "edit_share" )
			                                      ) {
			 	// edit_share is a literal, not a resource key; the second field becomes the
			 	// share's new password.
			 	VMS v = (VMS) target;
			 	v.setPass ( t2text, true );		// force new password in
			 }

			else if(func.equals ((String)Util.res.get("nwmapfunc") )) {
				Machine m = (Machine) target;
				m.mapNWuser (owner, t1text, t2text);

				// Resets the dialog's own cursor; the owner's cursor is reset after all branches.
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			else {
				// Generic path: the argument layout follows how many fields were built; e.g. a
				// single field sends its text as the fourth argument with nulls before it.
				if( t2 == null && t3 == null ) {
					target.DataEntry( owner, null, null, t1text, true );
				} else if( t3 == null ) {
					target.DataEntry( owner, null, t1text, t2text, true );
				} else {
					// VMSUSERPASS uses the three-argument VMS.DataEntry with fields two and three;
					// field one is not passed.
					if(func.equals("VMSUSERPASS")) {
						VMS v = (VMS) target;
						v.DataEntry( owner, t2text, t3text, true );
					}
					else {		// VMS dir
						target.DataEntry( owner, t1text, t2text, t3text, true );
					}
				}
			}

			// Reached only when no RPException left the branch above.
			Util.b_any_changes_made_during_session = true;
		}
		catch( RPException e) {
			// If the error before a connection attempt the item will not expand
	    	if( item != null ) {
	        	// Lets the owner refresh the status of the tree item, when one was given.
	        	owner.setItemStatus( item );
	    	}

			owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			owner.warning(e.toString());
		}

		// Runs after success or a caught RPException; the dialog is disabled and disposed here
		// rather than in enter().
		owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		setEnabled (false);
		dispose();
	}

	/**
	 * When field one is read-only the focus moves on to field two; for the other listened
	 * components the source just requests focus again.
	 */
	public void focusGained(FocusEvent e) {
		Object source = e.getSource();

		// a read-only first field passes the focus on to the second one
		if(source == t1) {
			if( t1.isEditable() == false ) {
				t2.requestFocus();
			}
			else {
				t1.requestFocus();
			}
		}
		if (source == t2) {
			t2.requestFocus();
		}
		if(source == ok) {
			ok.requestFocus();
		}
		if (source == cancel) {
			cancel.requestFocus();
		}
	}
	public void focusLost(FocusEvent e) {}

	/**
	 * Builds the rows top to bottom, namely prompt, field one, optional fields two and three, the
	 * add-system encoding and type choices, then the button panel; it wires listeners and finally
	 * shows the dialog through display().
	 */
	private void makeLayout (
			String		title,				// dialog title
			String 		prompter,			// prompt text
			String 		p1,					// label of field 1
			String 		p1inittext,			// initial text of field 1
			boolean 	p1editable,			// whether field 1 is editable
			boolean 	p1protected,		// whether field 1 is concealed
			String 		p2str,				// label of field 2
			String 		p2inittext,			// initial text of field 2
			boolean 	p2editable,			// whether field 2 is editable
			boolean 	p2protected,		// whether field 2 is concealed
			String 		p3str,				// label of field 3
			String 		p3inittext,			// initial text of field 3
			boolean 	p3editable,			// whether field 3 is editable
			boolean 	p3protected) {		// whether field 3 is concealed

		setLayout(new GridBagLayout());
		setTitle(title);

 		// Creates the native peer before components are added and sized.
 		addNotify();

		// Looked up once here; used only to prefill a protected second field.
		String  s_current_password		= extractPassword(target);

		// Prompt label
		prompt = new Label(prompter);
		Util.constrain(this, prompt, 0, 0, 2, 1, 1, GridBagConstraints.EAST, 1.0, 1.0);
		// row is the next free grid row; each optional block uses it and advances it.
		int row = 1;

		// user details label
		t1 = new TextField(20);
		t1.setText(p1inittext);
		t1.setEditable(p1editable);
		if(p1protected) t1.setEchoChar('*');
		Label l = new Label (p1);
		Util.constrain(this, l , 0, row, 1, 1,
		                    0,  GridBagConstraints.WEST,
		                    0.0, 0.0);
		Util.constrain(this, t1, 1, row, 1, 1,
		                    1,  GridBagConstraints.WEST,
		                    1.0, 1.0);
		row++;

		// password or domain or comment
		if ( p2str != null ) {
			p2 = new Label (p2str);
			Util.constrain(this, p2 , 0, row, 1, 1,
			                    0,  GridBagConstraints.WEST,
			                    0.0, 0.0);

			t2 = new TextField(30);
			t2.setText(p2inittext);
			Util.constrain(this, t2, 1, row++, 1, 1,
			                      1,  GridBagConstraints.WEST,
			                      1.0, 1.0);
			if(p2protected == true) {
			 	t2.setEchoChar('*');
				// Overrides p2inittext, so a protected second field always starts with the
				// password from extractPassword.
				t2.setText(s_current_password);		// prefill with the current password
			}
			// Editability is applied after the prefill; for the add-system action it is forced off
			// again further down.
			t2.setEditable(p2editable);
			t2.addFocusListener(this);
		}

		if ( p3str != null ) {
			p3 = new Label (p3str);
			Util.constrain(this, p3 , 0, row, 1, 1,
			                    0, GridBagConstraints.WEST,
			                    0.0, 0.0);

			t3 = new TextField(20);
			t3.setText(p3inittext);
			Util.constrain(this, t3, 1, row++, 1, 1,
			                      1,  GridBagConstraints.WEST,
			                      1.0, 1.0);
			if(p3protected == true) t3.setEchoChar('*');
			t3.addFocusListener(this);
		}

		 // This branch relies on t2 existing and starts it non-editable; itemStateChanged may
		 // enable it once a server type is picked.
		 if(func.equals((String)Util.res.get( "addmachfunc" ))) {	// adding a system
			t2.setEditable(false);										// domain is disabled initially

			// Encoding choice label
			initialiseEncodings();
			Label encoding_label = new Label((String)Util.res.get("system_encoding_label"));

			Util.constrain(this,encoding_label, 0, row, 1, 1,
		                    0, GridBagConstraints.WEST,
		                    0.0, 0.0);

			c_encodings = new Choice();

			// The choice lists the resource values in sort() order; the key suffixes stored as map
			// values are not shown.
			Enumeration e_encodings = ht_encodings.keys();
			Enumeration e_sorted_encodings = sort(e_encodings);

			while (e_sorted_encodings.hasMoreElements()) {
				c_encodings.add((String)e_sorted_encodings.nextElement());
			}

			// Preselects the platform charset only when it is set and non-empty; otherwise the
			// first item added stays selected.
			if (Util.defaultOSCharset != null &&
				!Util.defaultOSCharset.equals("")) {
				c_encodings.select(Util.defaultOSCharset);
			}
			Util.constrain(this, c_encodings, 1, row++, 1, 1,
		                    1, GridBagConstraints.WEST,
		                    1.0, 1.0);

			c_encodings.addItemListener(this);
			c_encodings.addFocusListener(this);

			// Server Type Label

			p4 = new Label ( (String)Util.res.get("systypeLabel") );
			Util.constrain (this, p4, 0, row, 1, 1,
		                    0, GridBagConstraints.WEST,
		                    0.0, 0.0);

			Choice proto = createTypesList();

			Util.constrain(this, proto, 1, row++, 1, 1,
		                    1, GridBagConstraints.WEST,
		                    1.0, 1.0);

			proto.addItemListener(this);
			proto.addFocusListener(this);
		}

		// One listener instance serves both buttons; it reads the command from whichever button
		// had the key event.
		ButtonEnterKeyListener button_key_listener = new ButtonEnterKeyListener(this);	// will respond to newlines

		ok = new Button( (String)Util.res.get("enter") );
		ok.setActionCommand("enter");
		ok.addActionListener(this);
		ok.addFocusListener(this);
		ok.addKeyListener(button_key_listener);		// will also respond to newlines

		cancel = new Button( (String)Util.res.get("cancel") );
		cancel.setActionCommand("cancel");
		cancel.addActionListener(this);
		cancel.addFocusListener(this);
		cancel.addKeyListener(button_key_listener);	// will respond to newlines

		Panel bpanel = new Panel();
		bpanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		bpanel.add(ok);
		bpanel.add(cancel);
		Util.constrain(this, bpanel, 0, row++, 2, 1,
              1, GridBagConstraints.CENTER,
              1.0, 1.0);

		// t1 is wired last; focusGained may redirect its focus to t2.
		t1.addFocusListener(this);
		t1.requestFocus();						// focus on input field one by default
		// display() runs while still inside the constructor, so the dialog is visible before the
		// constructor adds its WCatcher.
		display();

	}

	/**
	 * Offers only the server types whose Util.allow flag is set, in sort() order, and appends the
	 * auto entry last and selected only when at least two types remain; e.g. FTP and Windows
	 * allowed gives three items with auto selected, NFS alone gives one item and no auto.
	 */
	Choice createTypesList() {

		Choice proto = new Choice();
		Vector v_types	= new Vector();

		String autoDetect			= (String)Util.res.get("auto");

		v_types.addElement(autoDetect);

		v_types.addElement( (String)Util.res.get("ftp"));
		v_types.addElement( (String)Util.res.get("win"));
		v_types.addElement( (String)Util.res.get("netware"));
		v_types.addElement( (String)Util.res.get("nfs"));

		Enumeration e_sorted_types = sort(v_types.elements());

		while (e_sorted_types.hasMoreElements()) {

			String s_type = (String)e_sorted_types.nextElement();

			// The auto entry matches none of these tests, so it is dropped here and re-added below
			// only under the count rule.
			if( ( s_type.equals( (String)Util.res.get("ftp")     ) && Util.allowFTP     ) ||
				( s_type.equals( (String)Util.res.get("win")     ) && Util.allowWin     ) ||
				( s_type.equals( (String)Util.res.get("netware") ) && Util.allowNetware ) ||
				( s_type.equals( (String)Util.res.get("nfs")     ) && Util.allowNFS     )    ) {
				proto.add(s_type);
			}
		}

		if ( proto.getItemCount() > 1 ) {	// Only enable autodetection if more than one type is available

			proto.add(autoDetect);
			proto.select(autoDetect);
		}

		return proto;
	}

	/**
	 * Cancel path: hides and frees the dialog without starting the worker.
	 */
	public void unShow() {
		setVisible(false);
		dispose();
	}

	/**
	 * Fills the static map on first use only; later dialogs reuse it.
	 */
	private synchronized void initialiseEncodings() {
		// Initialise the list of encodings

		if ( ht_encodings == null ) {

			ht_encodings = new Hashtable();

			// Encoding resources have keys starting with encoding_ ; each
			// encoding value is added only once, mapped to the rest of its key
			Enumeration e_encodings = Util.res.keys();
			while (e_encodings.hasMoreElements()) {
				String key = (String)e_encodings.nextElement();
				if (key.startsWith("encoding_")) {
					String value = (String)Util.res.get(key);
					// E.g. a key encoding_X with value V maps V to X; when two keys share a value,
					// whichever key the enumeration yields first wins.
					String encoding_name = key.substring (("encoding_").length(), key.length());
					if (!ht_encodings.containsKey(value)) {
						ht_encodings.put(value,encoding_name);
					}
				}
			}
		}
	}

	/**
	 * Drains the enumeration into an array, orders it in place with StringMergeSort and returns an
	 * enumeration over a new Vector; the input enumeration is consumed and every element must be a
	 * String for the comparator's cast.
	 */
	Enumeration sort (Enumeration e_list) {

		Vector v_list = new Vector();
		while (e_list.hasMoreElements()) {
			v_list.addElement(e_list.nextElement());
		}

		int i_num_elements = v_list.size();

		Object[] oa_to_be_sorted = new Object[i_num_elements];

		for (int i = 0; i < i_num_elements; i ++ ) {
			oa_to_be_sorted[i] = v_list.elementAt(i);
		}

		StringMergeSort s = new StringMergeSort();
		s.sort(oa_to_be_sorted);

		Vector v_elements = new Vector(i_num_elements+4);

		for (int i = 0; i < i_num_elements; i++ ) {
			v_elements.addElement(oa_to_be_sorted[i]);
		}

		return v_elements.elements();
	}

	/**
	 * Compares with String.compareTo, which is case-sensitive by UTF-16 code unit, so e.g. "Zulu"
	 * compares lower than "alpha".
	 */
	class StringMergeSort extends MergeSort {

		public int compareElementsAt(int beginLoc, int endLoc) {

			String s_beginLoc = (String)toSort[beginLoc];
			String s_endLoc   = (String)toSort[endLoc];

			return s_beginLoc.compareTo(s_endLoc);
		}
	}
}
