/*
 * Shows an AWT dialog for editing a host's settings. The constructor loads the shared encoding
 * table from the resource keys, and makeLayout builds the rows and displays the dialog: four text
 * fields, an encoding Choice, a protocol Choice and two buttons. Clicking enter, or pressing Enter
 * on a focused button, goes through processCommand to enter. That method checks the user name and
 * then writes the encoding, protocol, user name, password and domain into the target cast to
 * Machine. Choosing a protocol stores its label in chgprotocol and decides whether the domain
 * field can be edited. Failures are reported through the owner's warning method.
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

import ob.tree.TreeBase;
import ob.tree.TreeItem;

class VerifyDataDialog extends Dialog
    implements ActionListener,  FocusListener, ItemListener, Runnable {
	FileFrame       owner;
	FolderPanel     folder;
	TextField       t1, t2, t3, t4;
	Button          ok,  cancel;
	Label p2,p3,p4, p5;
	Choice          cg;
	/**
	 * Host being edited; the constructor and enter cast it to Machine, so any other Expandable
	 * fails with a ClassCastException that ends up as a warning.
	 */
	Expandable      target;
	Label           prompt;
	TreeItem        item;
	TreeBase        tree;
	String          func;
	boolean		p1editable;
	boolean		p2editable;
	boolean		p3editable;
    boolean p4editable;
    private String s_empty_string = "";
	/**
	 * Label last picked in the protocol Choice; enter maps it to a type name, and while it matches
	 * none of the five labels the machine type is left unchanged.
	 */
	String		chgprotocol = s_empty_string;
	String 		origuser = s_empty_string;
	String 		origpass = s_empty_string;
    /**
     * Static table shared by every instance, filled once with resource entries whose keys start
     * with encoding_; only its values are shown in the Choice.
     */
    private static Hashtable ht_encodings;
    private Choice c_encodings;


	VerifyDataDialog(FileFrame owner, FolderPanel folder,
                     String prompter, String p1, String p1inittext, boolean p1editable,
                     String p2, String p2inittext, boolean p2editable,
                     String p3, String p3inittext, boolean p3editable,
                     String p4, String p4inittext, boolean p4editable, boolean p4protected,
                     String protocol, Expandable target, TreeItem item, String func, TreeBase tree ) {
		super(owner);
		try{
			// initData also sets a product title, which the setTitle call below replaces.
			initData(owner, target, item, func, p1editable, false);
			this.folder         = folder;
			this.tree           = tree;
			this.p1editable     = p1editable;
			this.p2editable     = p2editable;
			this.p3editable     = p3editable;
            this.p4editable     = p4editable;
            origuser    = p3inittext;
            origpass    = p4inittext;
            setTitle((String)Util.res.get("edithostTitle"));
            // Must run before makeLayout, which reads ht_encodings to fill the encoding Choice.
            initialiseEncodings();
            String current_encoding = ((Machine)target).getMachineEncodingDisplayString();
            makeLayout(prompter, p1, p1inittext, p1editable, p2, p2inittext, p2editable, 
                    p3, p3inittext, p3editable, p4, p4inittext, p4editable, p4protected, 
                    protocol, current_encoding);
			addWindowListener(new WCatcher(this));
			t1.requestFocus();
		}  catch( Exception e ){
            e.printStackTrace();

			owner.warning( e.getMessage());
		}
	}

	/**
	 * Centres the dialog over the owner using both current bounds; for example, owner x 100 and
	 * width 800 with dialog width 200 gives x = 100 + 300 = 400.
	 */
	public void setLocation(){
		Rectangle pbounds = owner.getBounds();
		Rectangle mybounds = this.getBounds();
		int x = pbounds.x + (pbounds.width-mybounds.width)/2;
		int y = pbounds.y + (pbounds.height-mybounds.height)/2;
		super.setLocation(x, y);
	}

	/**
	 * Stores the shared context and registers the dialog as its own focus listener; p1protected is
	 * accepted but not stored.
	 */
	private void initData(FileFrame owner, 
						  Expandable target, 
						  TreeItem item, 
						  String func,
						  boolean p1editable, 
 						  boolean p1protected){

		this.addFocusListener(this);
		this.setTitle(Util.productName + " " + Util.appName);
		this.target = target;
		this.owner=owner;
		this.item = item;
		this.func = func;
		this.p1editable = p1editable;
	}
	
	public void setPrompt(String p){
		prompt.setText(p);
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
        processCommand( cmd);
    }

	/**
	 * Item events from the encoding Choice are ignored because enter reads that Choice directly.
	 * Any other source is treated as the protocol Choice: its label is saved for enter, and the
	 * domain field becomes editable only for the Windows label and only when Util.allowChgDomain
	 * is set.
	 */
	public void itemStateChanged(ItemEvent e){
        Object o_source = e.getSource();
        if( o_source instanceof Choice ){
            if( (Choice)o_source == c_encodings ){
                return;
            }
        }
        chgprotocol = (String)e.getItem();
        if( chgprotocol.equals((String)Util.res.get("win")) ){
            t2.setEditable(Util.allowChgDomain);
        } else {
            t2.setEditable( false );
        }
    }

    private String getEncoding(){
        return c_encodings.getSelectedItem();
    }

	/**
	 * Applies the form to the Machine in a fixed order: encoding, then a protocol change when the
	 * chosen type differs, then user name, password and, for type NT, the domain. A blank user
	 * name aborts before anything is written. If the protocol step fails, the type is restored and
	 * the method returns without touching the credentials.
	 */
	protected void enter(){
		try{
			String uname = t3.getText();
			if(uname.trim().length() == 0){
				throw new Exception((String)Util.res.get("empty_user_name"));
			}
			String pword = t4.getText();
			String ntdomain = t2.getText();
			Machine m = (Machine)target;
			String origtype = m.getType();
			String origDom = m.getDomainName();

            chgprotocol=chgprotocol.trim();

			String s_current_machine_protocol = m.getType();
            
            // Written before the protocol step, so the encoding stays applied even when that step
            // fails and returns early.
            m.setMachineEncoding(getEncoding());

            // Maps the translated Choice label to the type string the Machine stores; for example,
            // the ftp label becomes FTP.
            String new_protocol = null;
            if(chgprotocol.equals((String)Util.res.get("auto"))){
                new_protocol = "autodetect";
            }
            else if(chgprotocol.equals((String)Util.res.get("ftp"))){
                new_protocol = "FTP";
            }
            else if(chgprotocol.equals((String)Util.res.get("nfs"))){
                new_protocol = "NFS";
            }
            else if(chgprotocol.equals((String)Util.res.get("netware"))){
                new_protocol = "NETWARE";
            }
            else if(chgprotocol.equals((String)Util.res.get("win"))){
                new_protocol = "WIN";
            }
            // A change counts when the mapped type differs from the current one or the machine has
            // no type yet; reselecting the current protocol does nothing.
            boolean b_protocol_changed = false;
            if( new_protocol != null ){
                if( s_current_machine_protocol == null ){
                    b_protocol_changed = true;
                } else if( !new_protocol.equals(s_current_machine_protocol) ){
                    b_protocol_changed = true;
                }
            } 
			if( b_protocol_changed	){
				try{
					if(chgprotocol.equals((String)Util.res.get("auto"))){
						m.setType("autodetect");
						Util.setMachineType( m, chgprotocol );
						m.getMachineType();        // triggers type detection
					} else {
						Util.setMachineType( m, chgprotocol );
					}

					String warning = (String)(Util.res.get("applet_warning48"));
					new ConfirmDialog(owner, folder, warning, 
				                                      uname,pword,
				                                      chgprotocol,
				                                      origtype,
				                             origDom, ntdomain,
				                                      target, item, tree);
				} catch (Exception e){
					// Puts the original type back; if even that is rejected, its own message is
					// shown instead of the generic warning.
					try{
						m.setType(origtype);	
					} catch (InvalidMachineTypeException impte){
						owner.warning(impte.getMessage());
						return;	
					}

					owner.warning((String)(Util.res.get("applet_warning50")));
					return;
				}
			}
			
			// User name and password are written whether or not the domain changes.
			try{
				ntdomain=ntdomain.trim();
				String s_current_domain = m.getDomainName();
				m.setUserName(uname);
				m.setPassword(pword);
				// The domain is written only when it differs and the type is NT. The tree label
				// then becomes \\domain\name, so domain CORP and host srv1 give \\CORP\srv1; an
				// empty domain gives just the name.
				if(!s_current_domain.equals(ntdomain)){
					if(m.getType().equals("NT")){
						m.setDomainName(ntdomain);
						if(!ntdomain.equals("")){
							item.setText("\\\\"+ntdomain+"\\"+m.getName());
						} else {
							item.setText(m.getName());
						}
					}
				}
			} catch (InvalidMachineTypeException impte){
				owner.warning(impte.getMessage());
			}
			// Set whenever the user name passed and the protocol step did not return early, even
			// if no value actually differed.
			Util.b_any_changes_made_during_session = true;
		} catch (Exception e) {
            owner.warning(e.getMessage());
        }
	}
	public void run(){
	}

	public void focusGained(FocusEvent e) {
        Object source = e.getSource();
        if (source == t3) {
            if (t3.isEditable()) {
                t3.requestFocus();
            }
        }
        if (source == t4) {
            t4.requestFocus();
        }
        if (source == cg) {
            cg.requestFocus();
        }
        if (source == ok) {
            ok.requestFocus();
        }
        if (source == cancel) {
            cancel.requestFocus();
        }
    }

	public void focusLost( FocusEvent e ) {
    }

	/**
	 * Places one label and field per grid row from row 1 down, below the prompt at row 0. The
	 * encoding row, the protocol row and a centred button panel follow. Each pair increments row,
	 * so rows never overlap. It ends by calling display, so the dialog is already visible when the
	 * constructor returns here.
	 */
	private void makeLayout( String prompter, String p1, String p1inittext, boolean p1editable,
                             String p2str, String p2inittext, boolean p2editable,
                             String p3str, String p3inittext, boolean p3editable,
                             String p4str, String p4inittext, boolean p4editable, boolean p4protected,
                             String protocol, String current_encoding ) throws Exception {
        setLayout( new GridBagLayout() );
        // Creates the native peer before components are laid out.
        addNotify();
        prompt = new Label(prompter);
        Util.constrain( this,   prompt, 0, 0, 2, 1, 1,
                GridBagConstraints.WEST,1.0,1.0);
        int row = 1;
        t1 = new TextField( 20);
        t1.setText( p1inittext);
        t1.setEditable( p1editable);

        Label     l = new Label( p1);
        Util.constrain( this, l, 0, row, 1, 1, 0,
                GridBagConstraints.WEST, 0.0, 0.0);
        Util.constrain( this, t1, 1, row, 1, 1, 1,
                GridBagConstraints.WEST, 1.0, 1.0);
        row++;
		
        p2 = new Label( p2str);
        Util.constrain( this, p2, 0, row, 1, 1, 0,
                GridBagConstraints.WEST, 0.0, 0.0);
        t2    = new TextField( 30);
        t2.setText( p2inittext);
        Util.constrain( this, t2, 1, row++, 1, 1, 1,
                GridBagConstraints.WEST, 1.0, 1.0);
        t2.setText(p2inittext);
        // Same rule as itemStateChanged: the domain can be edited only under the Windows protocol
        // and only when allowed.
        if(protocol.equals((String)Util.res.get("win"))){
            t2.setEditable(Util.allowChgDomain);
        }
        else{
            t2.setEditable(false);
        }
        t2.addFocusListener(this);
		
        p3 = new Label( p3str);
        Util.constrain( this, p3, 0, row, 1, 1, 0,
                GridBagConstraints.WEST, 0.0, 0.0);
        t3    = new TextField( 20);
        t3.setText( p3inittext);
        Util.constrain( this, t3, 1, row++, 1, 1, 1,
                GridBagConstraints.WEST, 1.0, 1.0);
        t3.addFocusListener(this);
        t3.setEditable(p3editable);

        p4 = new Label( p4str);
        Util.constrain( this, p4, 0, row, 1, 1, 0,
                GridBagConstraints.WEST, 0.0, 0.0);
        t4    = new TextField( 20);
		t4.setText( p4inittext);
		t4.setEchoChar('*');
		t4.setEditable(p4editable);
        Util.constrain( this, t4, 1, row++, 1, 1, 1,
                GridBagConstraints.WEST, 1.0, 1.0);
        t4.addFocusListener(this);

        // Choice of all encodings taken from resource keys starting
        // with "encoding_", sorted, with the current encoding first
        c_encodings = new Choice();
        Enumeration e_unsorted_encodings = ht_encodings.elements();
        Enumeration e_encodings = sort( e_unsorted_encodings, current_encoding);
        int i_selected = -1;
        boolean has_been_selected = false;
        while( e_encodings.hasMoreElements()){
            i_selected++;
            String s_curr_encoding = (String)e_encodings.nextElement();
            c_encodings.add( s_curr_encoding );
            if( s_curr_encoding.equals(current_encoding) ){
                c_encodings.select( i_selected);
                has_been_selected = true;
            }
        }
        // Because sort puts a non-null current_encoding at the head of the list, this check throws
        // only when current_encoding is null. When the value is also in the table it is listed
        // twice, and the later copy ends up selected, because select runs on each match.
        if( !has_been_selected ){
            throw new Exception( current_encoding + " " + (String)Util.res.get("unknown_encoding"));
        }
        Label encoding_label = new Label( (String)Util.res.get("system_encoding_label"));
        Util.constrain( this, encoding_label, 0, row, 0, 1, 0,
                GridBagConstraints.WEST, 0.0, 0.0);
        Util.constrain( this, c_encodings, 1, row++, 1, 1, 1,
                GridBagConstraints.WEST, 1.0, 1.0);
        c_encodings.addItemListener(this);
        c_encodings.addFocusListener(this);
        

        
        p5 = new Label( (String)Util.res.get("systypeLabel") );
        Util.constrain( this, p5, 0, row, 0, 1, 0,
                GridBagConstraints.WEST, 0.0, 0.0);

        cg = createTypesList( protocol );

        Util.constrain( this, cg, 1, row++, 1, 1, 1,
                GridBagConstraints.WEST, 1.0, 1.0);
		cg.addItemListener(this);
		cg.addFocusListener(this);
        
        // One listener serves both buttons; it reads the focused button's action command, so
        // pressing Enter there acts like clicking it.
        ButtonEnterKeyListener button_key_listener = new ButtonEnterKeyListener( this);
        
        ok    = new Button((String)Util.res.get("enter"));
        ok.setActionCommand("enter");
        ok.addActionListener(this);
        ok.addFocusListener(this);
        ok.addKeyListener( button_key_listener );
        cancel    = new Button((String)Util.res.get("cancel"));
        cancel.setActionCommand("cancel");
		cancel.addActionListener(this);
        cancel.addFocusListener(this);
        cancel.addKeyListener( button_key_listener );
        
        Panel bpanel = new Panel();
        bpanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        bpanel.add(ok);
        bpanel.add(cancel);
        Util.constrain( this, bpanel, 0, row++, 2, 1, 1,
                GridBagConstraints.CENTER, 1.0,1.0);
		
		t1.addFocusListener(this);
		t3.requestFocus();
		display();
		this.setResizable(false);
    }

	/**
	 * Sets a starting size, centres the dialog using that size, and then pack resizes it to its
	 * preferred size without centring it again.
	 */
	public void	 display(){
		setSize(200, 150);
		setLocation();
        pack();
        setVisible(true);
    }

	public void  unShow(){
        setVisible(false);
	}
    
    /**
     * Accepts only enter and cancel; any other command raises IllegalArgumentException, which is
     * shown as a warning.
     */
    private void processCommand( String s_command){
		try{
            if( s_command.equals("enter") ){
				setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// enter reports its own errors, so the cursor is reset and the dialog is hidden
				// even when the input was rejected.
				enter();
				setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				unShow();
			} else if( s_command.equals("cancel") ){
				unShow();
			} else {
				throw new IllegalArgumentException("illegal command:" + s_command ); 
			}
		} catch( Exception e ){
            owner.warning( e.getMessage());
        }
    }

    /**
     * Treats newline or carriage return from a focused button as that button's action; a failure,
     * including a non-Button source, is only printed.
     */
    private static class ButtonEnterKeyListener extends KeyAdapter{
        final private VerifyDataDialog dialog;

        private ButtonEnterKeyListener( VerifyDataDialog dialog ){
            this.dialog = dialog;
        }

        public void keyPressed( KeyEvent e){
            char c_pressed_key = e.getKeyChar();
            if( (c_pressed_key == '\n') || (c_pressed_key == '\r')  ){
                try{
                    Button b_source = (Button)e.getSource();
                    String s_command = b_source.getActionCommand();
                    dialog.processCommand( s_command );
                } catch ( Exception ex ){
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the static table only on first use, so later dialogs reuse it. With no encoding_ keys
     * the table stays empty, and the Choice then holds only the current encoding.
     */
    private synchronized void initialiseEncodings(){
        if( ht_encodings == null ){
            ht_encodings = new Hashtable();
            Enumeration e_encodings = Util.res.keys();
            while( e_encodings.hasMoreElements() ){
                String key = (String)e_encodings.nextElement();
                if( key.startsWith("encoding_") ){
                    String value = (String)Util.res.get( key);
                    ht_encodings.put( key, value );
                }
            }
        }
    }

    
    /**
     * Copies the entries into an array, sorts them with String.compareTo, and puts
     * current_encoding in front when it is non-null. For example, values UTF-8 and ASCII with
     * UTF-8 current give UTF-8, ASCII, UTF-8.
     */
    private Enumeration sort( Enumeration e_unsorted_encodings, String current_encoding ){
        Vector v_list = new Vector();
          while( e_unsorted_encodings.hasMoreElements() ){
              v_list.addElement( e_unsorted_encodings.nextElement());
          }
          Object[] oa_to_be_sorted = new Object[ v_list.size() ];
          for( int i = 0; i < v_list.size(); i++ ){
              oa_to_be_sorted[ i ] = v_list.elementAt(i);
          }
          StringMergeSort encodeSorter = new StringMergeSort();
          encodeSorter.sort( oa_to_be_sorted );
          Vector v_elements = new Vector( v_list.size() );
          if( current_encoding != null ){
              v_elements.addElement( current_encoding );
          }
          for( int i = 0; i < v_list.size(); i++ ){
              v_elements.addElement( oa_to_be_sorted[ i ] );
          }
          return  v_elements.elements();
    }

    /**
     * Orders two slots of the inherited toSort array by String.compareTo; every element must be a
     * String or the cast fails.
     */
    class StringMergeSort extends MergeSort {

        public int compareElementsAt(int beginLoc, int endLoc ) {

            String s_beginLoc = (String)toSort[beginLoc];
            String s_endLoc = (String)toSort[ endLoc];

            return s_beginLoc.compareTo( s_endLoc );
        }
    }

	/**
	 * Adds the current protocol label first and the auto label second. Then, in sorted label
	 * order, it adds each of ftp, win, netware and nfs whose Util.allow flag is set and which
	 * differs from the current label. Auto is added without any check, so a current label equal to
	 * it appears twice.
	 */
	private Choice createTypesList( String s_current_protocol ) {
        Choice proto = new Choice( );
        Vector v_types = new Vector();
        System.out.println( "s_current_protocol=" + s_current_protocol );
        
        v_types.addElement( (String)Util.res.get("auto"));
        v_types.addElement( (String)Util.res.get("ftp"));
        v_types.addElement( (String)Util.res.get("win"));
        v_types.addElement( (String)Util.res.get("netware"));
        v_types.addElement( (String)Util.res.get("nfs"));
        Enumeration e_sorted_types = sort( v_types.elements(), null );

        proto.add( s_current_protocol );
        proto.add((String)Util.res.get("auto"));

        // add each allowed protocol other than the current one
        while( e_sorted_types.hasMoreElements() ){
            String s_type = (String)e_sorted_types.nextElement();
			
            if (
				 ( 
					(s_type.equals((String)Util.res.get("ftp")) && 
					(Util.allowFTP))
				&&
                  (!s_type.equals(s_current_protocol)  ) 
				)
            || ( 
					(s_type.equals((String)Util.res.get("win")) &&
					(Util.allowWin))                    
				&&
					(!s_type.equals(s_current_protocol))  
				)
            || ( 
					(s_type.equals((String)Util.res.get("netware")) && 
					(Util.allowNetware))          
				&&
					(!s_type.equals(s_current_protocol))  
				)
            || ( 
                 (s_type.equals((String)Util.res.get("nfs")) && 
					(Util.allowNFS))   
				&&
					(!s_type.equals(s_current_protocol))  
				)
			) {

                proto.add( s_type);
            }
			
        }

        return proto;
    }
}
