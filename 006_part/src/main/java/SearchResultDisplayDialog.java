/*
 * Runs a file-name search on a remote share in a background thread, lists the matching paths in a
 * frame, and lets the user open one of them. Both search constructors build the components with
 * createDialog before they start the nested SearchThread. Its run method sends a searchFile
 * request through NetFileConnection, passes each response line to addFile, and then sizes, centers
 * and shows the frame. Selecting a list entry goes through SearchResultActionListener to
 * SearchThread.openFile, which requests the file and then shows a viewFile URL in a new browser
 * window. The thread writes directly into this frame's label and list.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class SearchResultDisplayDialog extends Frame
{
    private List files_list;
    private Button ok_button;
    private SearchThread search;
    private Label l_files_found;
    private FileFrame file_frame;
    /**
     * Count of result lines accepted by addFile, shown after the "files_found" text in the label.
     */
    int i_files_found;
    private String s_empty_string = "";
    private char c_eol = '\n';

    public SearchResultDisplayDialog(FileFrame file_frame,String pattern,Directory directory)
    {
	this(file_frame);
	search = new SearchThread(this,file_frame,pattern,directory);
        // The components must exist before the thread starts, because run writes to l_files_found
        // and files_list.
        createDialog();
        search.start();
    }

    public SearchResultDisplayDialog(FileFrame file_frame,String pattern,VMS vms)
    {
	this(file_frame);
	search = new SearchThread(this,file_frame,pattern,vms);
	createDialog();
        search.start();

    }

    /**
     * Sets the resource title and keeps the parent frame, which is used for centering and
     * warnings; components are only built by createDialog.
     */
    public SearchResultDisplayDialog(FileFrame file_frame)
    {
	super((String)Util.res.get("search_results"));
	this.file_frame = file_frame;
	i_files_found = 0;


    }

    public void createDialog()
    {
	setLayout(new BorderLayout());
	createComponents();
	addActionListener();
	addWindowListener();

    }

    /**
     * Only lines starting with a backslash or slash count as paths; for example "/docs/a.txt" is
     * listed and raises the count to 1, while any other text is dropped and not counted.
     * SearchThread.run calls this from the search thread.
     */
    private void addFile(String file_name)
    {
	if (file_name.startsWith("\\") || file_name.startsWith("/"))
	{
	    i_files_found++;
	    l_files_found.setText((String)Util.res.get("files_found")+i_files_found);

	    files_list.add(file_name);
	    
	}
    }

    private void addWindowListener()
    {
	// Sends the window close button through destroy, so closing works like pressing OK.
	addWindowListener ( new WindowAdapter()
			    {
				public void windowClosing (WindowEvent e)
				{
				    // Closing the window disposes the frame through destroy().
				    destroy();
				}
			    });


    }

    /**
     * Called after a warning for a directory entry so the results frame comes back to the front.
     */
    void displaySearchDialog()
    {
	toFront();
    }

    /**
     * Hides the frame, drops the thread reference and releases the native resources; openFile
     * relies on search, so it cannot run after this.
     */
    final void destroy()
    {
	setVisible(false);
	search = null;
	dispose();
    }

    /**
     * Layout: count label on top, a ten-row white list in the middle, OK button at the bottom. The
     * key listener closes the frame when Enter is pressed on the button, in addition to the
     * button's action.
     */
    private void createComponents()
    {
	l_files_found = new Label();
	l_files_found.setSize(400,50);
	files_list = new List(10);
	files_list.setBackground(Color.white);

	Panel button_panel = new Panel();
	ok_button = new Button((String)Util.res.get("enter"));
	ok_button.addKeyListener ( new KeyAdapter()
				{
				    public void keyPressed (KeyEvent e)
				    {
					if (e.getKeyCode()==KeyEvent.VK_ENTER)
					{
					    destroy();
					}
				    }
				});

	button_panel.add(ok_button);

	add(l_files_found,BorderLayout.NORTH);
	add(files_list,BorderLayout.CENTER);
	add(button_panel,BorderLayout.SOUTH);
    }

    private void openFile(String file_name)
    {
	search.openFile(file_name);
    }

    /**
     * One listener instance serves both the list and the button and tells them apart by the event
     * source.
     */
    private void addActionListener()
    {
	SearchResultActionListener search_result_action_listerner =
	    new SearchResultActionListener();

	files_list.addActionListener(search_result_action_listerner);
	ok_button.addActionListener(search_result_action_listerner);
    }

    private class SearchResultActionListener implements ActionListener
    {

	/**
	 * A list action on an entry ending in "/" is treated as a directory: it warns with the "cof"
	 * text instead of opening. Other entries open only when Util.allowDownload is set. Any
	 * Throwable is printed and swallowed, so a failure never leaves the event handler.
	 */
	public void actionPerformed(ActionEvent e)
	{
	   try
		{
		    Component source = (Component)e.getSource();
		    if (source instanceof List)
		    {
		        List list = (List)source;

		        String file_name = list.getSelectedItem();
			if (file_name.endsWith("/"))
			{
			    file_frame.warning((String)Util.res.get("cof"),true);
			    displaySearchDialog();
			}
			else
			if (Util.allowDownload)
			    openFile(file_name);

		    }
		    else if (source instanceof Button)
		    {
                        Button button = (Button)source;
                        if (button == ok_button)
			{
			    destroy();
			}
                        else
                        {
                           System.out.println("Invalid source button of action event in SearchResultDisplayDialog"+button.getLabel());
                           
                        }
		    }
		    else
		    {
			System.out.println("Invalid source of action event in SearchResultDisplayDialog"+source);
		    }
		    
	    } catch (Throwable t)
	    {
		t.printStackTrace();
	    }
	}

	
    }

    /**
     * Each resize also re-centers the frame, so the single setSize(400,300) in run both sizes and
     * positions it; the arguments are passed to super unchanged.
     */
    public void setSize(int h,int w)
    {
	super.setSize(h,w);
	setLocation();
    }

    /**
     * Centers on the parent; for example, a parent at x=100 that is 800 wide and a frame 400 wide
     * give x = 100 + (800-400)/2 = 300. A frame wider than its parent gets a negative offset.
     */
    public void setLocation()
    {
	Rectangle parent_bounds = file_frame.getBounds();
	Rectangle my_bounds = getBounds();

	int x = parent_bounds.x + (parent_bounds.width - my_bounds.width)/2;
	int y = parent_bounds.y + (parent_bounds.height - my_bounds.height)/2;

	super.setLocation(x,y);

    }

    /**
     * Static nested thread that reaches the frame through the explicit dialog field.
     */
    private static class SearchThread extends Thread 
    {
	private FileFrame file_frame;
	private VMS vms;
	private Directory directory;
	private String pattern;
	private Machine machine;
	private String s_directory_path;
	private String separator;
	private String searchFileID;
	private final SearchResultDisplayDialog dialog;

	/**
	 * Delegates to the VMS constructor, then replaces the empty path with the directory's path, so
	 * the search is limited to that directory.
	 */
	SearchThread(SearchResultDisplayDialog dialog,FileFrame file_frame,String pattern,Directory directory)
	{
	    this(dialog,file_frame,pattern,directory.getVMS());
	    this.directory = directory;
	    s_directory_path = directory.pathName();
	}

	/**
	 * An empty directory path means the search starts at the VMS root. The separator is a
	 * backslash only for machine type "WIN", and is used when rebuilding relative paths.
	 */
	SearchThread(SearchResultDisplayDialog dialog,FileFrame file_frame,String pattern,VMS vms)
	{
	    this(dialog,file_frame,pattern);
	    this.vms = vms;
	    this.machine = vms.getMachine();
            s_directory_path = dialog.s_empty_string;
	    separator = "/";
	    if (machine.getType().equals("WIN"))
		separator = "\\";

	}

	/**
	 * searchFileID stays empty until createSearchFileId sets it.
	 */
	SearchThread(SearchResultDisplayDialog dialog,FileFrame file_frame,String pattern)
	{
            this.dialog = dialog;
            searchFileID = "";
	    this.file_frame = file_frame;
	    this.pattern = pattern;
	}

	/**
	 * Removes as many leading components from file_name as s_directory_path has, then joins the
	 * rest with a leading separator and drops the trailing one. Example with "/": path "share" and
	 * name "/share/docs/a/" consume "share", build "/docs/a/" and return "/docs/a". An empty path,
	 * or one made only of separators, returns file_name unchanged. If nothing remains, the result
	 * is the bare separator.
	 */
	private String getRelativePath(String file_name,String s_directory_path) throws Exception
	{
            if (s_directory_path == null)
                throw new Exception("null directory path");

            if (!s_directory_path.equals(dialog.s_empty_string)) /* otherwise nothing to parse */
            {
    	       StringTokenizer st_directory_tokens = new StringTokenizer(s_directory_path,"\\/");
    	       int i_number_of_directories = st_directory_tokens.countTokens();
    	       if (i_number_of_directories < 1)
    		  return file_name;
		       
    	       StringTokenizer st_file_path_tokens = new StringTokenizer(file_name,"\\/");
    	       int i_tokens = st_file_path_tokens.countTokens();
               
    	       if (i_number_of_directories > i_tokens)
    		  throw new Exception("File path is invalid");

    	       while (st_file_path_tokens.hasMoreTokens())
    	       {
    		  i_number_of_directories--;
    		  i_tokens--;
    		  st_file_path_tokens.nextToken();
		      
    		  if (i_number_of_directories < 1)
    		     break;

    	       }

    	       file_name = separator;

    	       while (st_file_path_tokens.hasMoreTokens())
    	       {
    		  file_name = file_name + st_file_path_tokens.nextToken() + separator;
    	       }

    	       if (file_name.length() > 1)
    		  file_name = file_name.substring(0,file_name.length()-1); 
            }

	    System.out.println("parsed dir path="+file_name);

	    return file_name;

	}

	/**
	 * Splits at the last slash or backslash: [1] is the name after it, and [0] is the prefix made
	 * relative to the VMS name. For example, "/share/docs/a.txt" with VMS "share" gives "/docs"
	 * and "a.txt". Without any separator, both entries stay null.
	 */
	private String[] extractPath(String file_name) throws Exception
	{
            if (file_name == null)
                throw new Exception("null file name");

            if (file_name.equals(dialog.s_empty_string))
                throw new Exception("empty file name");
		    
	    String[] sa_path_and_filename = new String[2];

	    for (int i=file_name.length()-1;i>-1;i--)
	    {
	        if ((file_name.charAt(i))=='\\' || (file_name.charAt(i)=='/'))
		{
		    sa_path_and_filename[1] = file_name.substring(i+1,file_name.length());
		    sa_path_and_filename[0] = file_name.substring(0,i+1);
		    
		    sa_path_and_filename[0] = getRelativePath(sa_path_and_filename[0],vms.getName());
		    break;
		    
		}
	    }


	    return sa_path_and_filename;

	}

	/**
	 * Two steps: post an openFile request under a new nfid and check its first response line, then
	 * open a viewFile URL with the same nfid. A null first line, or a line starting with "ERROR:",
	 * stops the open with a warning.
	 */
	public void openFile(String file_name)
	{
	    NetFileConnection cgiconn=null;
	    BufferedReader br=null;
	    String input=null;
	    String theURL=null;
	    URL url=null;
	    String parmString=null;
	    
	    try
	    {
    	        String[] paths = extractPath(file_name);
    	        String new_directory_path = paths[0];
    	        String new_file_name = paths[1];


		if(Util.OpenFileURL.equals(dialog.s_empty_string)) 
		    throw new Exception("NetFile URL is null");

		Hashtable ht_request = new Hashtable();
		
                // createSearchFileId stores the id in searchFileID, and the URL built below reads
                // it from there, so this call must come first.
                ht_request.put("nfid",createSearchFileId());
                ht_request.put("func", "openFile");
                ht_request.put("usersession",Util.usersessionid);
                ht_request.put("username",machine.getUserName());
                ht_request.put("pass",vms.getPass());
                ht_request.put("machine",machine.getName());
                ht_request.put("type",machine.getType());
                ht_request.put("domain",machine.getDomainName());
                ht_request.put("dir",new_directory_path);
                ht_request.put("VMS",vms.getName());
                ht_request.put("filename",new_file_name);
                ht_request.put("tmpdir",Util.tempdir);
                ht_request.put("machine_encoding",machine.getCanonicalEncoding());

		cgiconn = new NetFileConnection(vms.getApplet(),
							ht_request,
							Util.OpenFileURL);

                // The custom header is enabled only around sendRequest and turned off right after
                // it.
                cgiconn.enableSetHeaders();
                cgiconn.setHeader("NetFileOpenFileProcessMethod","ObjectProcessor");
                br = cgiconn.sendRequest();
                cgiconn.disableSetHeaders();

                input = dialog.s_empty_string;
                input = br.readLine();
                if (input == null)
                    throw new Exception((String)Util.res.get("error_session_communication"));
                input = input.trim();

                if (input.startsWith("ERROR:"))
                    throw new Exception(input.substring("ERROR:".length(),input.length()));

                StringBuffer sb_request = new StringBuffer();
                sb_request.append(Util.OpenFileURL);

                sb_request.append("?nfid=").append(searchFileID);
              
                sb_request.append("&function=viewFile");
                sb_request.append("&locale=").append(Util.locale);
                // The relative URL is resolved against the applet's code base and shown in a new
                // window ("_blank").
                url = new URL(vms.getApplet().getCodeBase(),sb_request.toString());
                sb_request = null;
                
                vms.getApplet().getAppletContext().showDocument(url,"_blank");

               
	    } catch(IOException ioe)
	    {
		// An IOException produces a warning only when its message starts with "ERROR:"; any other
		// IOException returns silently.
		if (ioe instanceof IOException && ioe.getMessage() != null && ioe.getMessage().startsWith("ERROR:"))
		    file_frame.warning((String)Util.res.get("error_session_communication"));

		return;
	    }catch(Exception e)
	    {
		// Other failures, including server error text with "ERROR:" removed, are shown to the user
		// as a warning.
		file_frame.warning(e.getMessage());
		return;
	    }finally{
		if (br!=null)
		{
		    try{br.close();}catch(Exception e){}
		    br=null;
		}
		cgiconn=null;
		input=null;
		theURL=null;
		url=null;
		parmString=null;
	    }
	    
	}

	/**
	 * Id made of the current milliseconds followed by this thread's hashCode; for example, 1000
	 * and 42 give "100042".
	 */
	private String createSearchFileId()
        {
            Long lTime = new Long(System.currentTimeMillis());
            searchFileID = lTime.toString() + String.valueOf(hashCode());

            return searchFileID;
        }

        /**
         * If the VMS still needs login data, this opens the data dialog and returns without
         * searching or showing the frame. Otherwise it resets the count to 0 and reads the
         * response line by line: blank lines are skipped, an "ERROR:" line aborts with an
         * RPException, and every other line goes to addFile. The frame stays hidden until all
         * lines have been read.
         */
        public void run()
	{
	    BufferedReader br = null;
	    try{
	    try
	    {
		if (Util.NetFileURL.equals(dialog.s_empty_string))
		    throw new Exception("null NetFile URL");

		Hashtable ht_request;
		NetFileConnection cgiconn;
		String input;

		if (vms.needInfo())
		{
		    file_frame.datadialog((String)Util.res.get("sharedata"),
					  (String)Util.res.get("prompt2"),
					  (String)Util.res.get("prompt3"),
					  vms.getName(),
					  false,
					  false,
					  (String)Util.res.get("prompt5"),
					  true,
					  vms,
					  null,
                                          (String)Util.res.get("searchfunc"));

		    return;

		}
		else
		{
		    // connect to servlet
		    ht_request = new Hashtable();
		    
		    ht_request.put("func", "searchFile");
		    ht_request.put("usersession",Util.usersessionid);
		    ht_request.put("username",vms.getUserName());
		    ht_request.put("pass",vms.getPass());
		    ht_request.put("machine",machine.getName());
		    ht_request.put("type",machine.getType());
		    ht_request.put("domain",machine.getDomainName());
		    ht_request.put("dir",s_directory_path);
		    ht_request.put("VMS",vms.getName());
		    ht_request.put("pattern",pattern);
		    ht_request.put("maxsearchdir",Util.maxsearchdir);
		    ht_request.put("tmpdir",Util.tempdir);
		    ht_request.put("machine_encoding",machine.getCanonicalEncoding());
		    
		    cgiconn = new NetFileConnection(vms.getApplet(),
						    ht_request,
						    Util.NetFileURL);
		    
		    
		    br = cgiconn.sendRequest();
		    
		    input = dialog.s_empty_string;

		    dialog.l_files_found.setText((String)Util.res.get("files_found")+0);

		    while((input=br.readLine()) != null)
		    { 
			input = input.trim();
			if (input.equals(dialog.s_empty_string))
			    continue;
			if (input.startsWith("ERROR:"))
			    throw new RPException(machine.getName(),(String)Util.res.get("unable_to_search")+input.substring("ERROR:".length(),input.length()));

			dialog.addFile(input);
			
		    }

		    dialog.setSize(400,300);
		    
		    dialog.setVisible(true);
		}
		

	    }catch (Exception e)
	    {
		// An IOException whose message starts with "ERROR:" produces two warnings: first the
		// session-communication text, then the exception's own message.
		if (e instanceof IOException && e.getMessage() != null && e.getMessage().startsWith("ERROR:"))
		    file_frame.warning((String)Util.res.get("error_session_communication"));
		
		e.printStackTrace();
		file_frame.warning(e.getMessage());
	    }finally{
		if (br!=null)
		{
		    try{br.close();}catch(Exception e){}
		}
	    }
	    }
	    catch(Throwable e)
	    {
		throw e;
	    }
	}
    }

}
