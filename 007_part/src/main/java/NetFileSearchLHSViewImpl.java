/*
 * Builds the left-hand pane of the file search window: a pattern field, a read-only start folder,
 * a private copy of the main frame's folder tree, and the start, stop, close and help buttons.
 * Starting a search packs the pattern and folder details into a Hashtable and hands it to a
 * SearchThread. That thread calls the mediator NetFileMediatorFactory picks for the folder's
 * system, then passes the outcome to the dialog's right-hand view through parentDialog.nfRHSView.
 * The currentSearch field is shared under this object's lock between the button handlers and the
 * search threads, and decides which thread may still show results. makeLayout must run before any
 * command, because it creates the buttons and the tree those commands use.
 */
import com.sun.portal.netfile.applet.java2.model.LocalHostNode;
import com.sun.portal.netfile.applet.java2.model.NetFileNode;
import com.sun.portal.netfile.applet.java2.model.RootNode;
import com.sun.portal.netfile.applet.java2.model.ShareFolderNode;
import com.sun.portal.netfile.applet.java2.model.ShareNode;
import com.sun.portal.netfile.applet.java2.model.SystemNode;
import com.sun.portal.netfile.transport.NetFileResponse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NetFileSearchLHSViewImpl extends NetFileView {
    
    //Local contains
    private JLabel searchForLabel;
    private JTextField searchForPatternText;
    
    private JLabel lblStartFrom;
    private JTextField startFromText;
    
    private JPanel buttonPanel;
    private JButton startButton;
    private JButton closeButton;
    private JButton helpButton;
    private JButton chooseFolderButton;
    private JButton stopButton;
    
    //Parent contains
    private NetFileSearchDialog parentDialog;
    private NetFileFrame parentFrame;
    
    /**
     * Built by createSearchTree. Its selected node decides where a search starts and what
     * makeLayout shows as the start folder.
     */
    private NetFileTree tree;
    /**
     * The search whose results may be shown, null once stopped. Written under this object's lock
     * by start and stop, and read by the search thread once its request returns.
     */
    private Thread currentSearch;
    /**
     * One listener is attached to the pattern field and every button, so Escape and Enter act the
     * same wherever the focus is.
     */
    private NetFileSearchKeyListener keyListener;
    
    
    /**
     * Constructor of the class.
     * @param parentComp.The parent component.
     * @param frame.The NetFileFrame
     */
    public NetFileSearchLHSViewImpl(NetFileSearchDialog parentComp, NetFileFrame frame){
        parentDialog=parentComp;
        parentFrame=frame;
        keyListener = new NetFileSearchKeyListener(this);
    }
    
    /**
     * Creates the GUI components (layout).
     */
    public JComponent makeLayout(){
        searchForLabel=new JLabel(parentFrame.getI18NBucketValue("nslvi.1"));
        searchForPatternText=new JTextField();
        searchForPatternText.addKeyListener(keyListener);
        
        lblStartFrom=new JLabel(parentFrame.getI18NBucketValue("nslvi.2"));
        startFromText=new JTextField();
        // The user cannot type here. The text is set from the selected folder below, and the
        // folder selection dialog opened by changeCommand is handed this field.
        startFromText.setEditable(false);
        
        buttonPanel=new JPanel();
        
        startButton = new JButton(parentFrame.getI18NBucketValue("nslvi.3"));
        startButton.addKeyListener(keyListener);
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                startCommand();
            }
        });
        
        closeButton=new JButton(parentFrame.getI18NBucketValue("nslvi.4"));
        closeButton.addKeyListener(keyListener);
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeCommand();
            }
        });
        
        chooseFolderButton=new JButton(parentFrame.getI18NBucketValue("nslvi.5"));
        chooseFolderButton.addKeyListener(keyListener);
        chooseFolderButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                changeCommand();
            }
        });
        
        stopButton = new JButton(parentFrame.getI18NBucketValue("nslvi.6"));
        stopButton.addKeyListener(keyListener);
        // Stays disabled until a search thread runs. SearchThread enables it and disables it again
        // when its results are shown, and stopCommand also disables it.
        stopButton.setEnabled(false);
        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stopCommand();
            }
        });
        
        helpButton =new JButton(parentFrame.getI18NBucketValue("hmh.1"));
        helpButton.addKeyListener(keyListener);
        helpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                helpCommand();
            }
        });
        
        tree=createSearchTree();
        // The cast assumes the main frame's tree has a share folder selected when the search
        // window opens. Any other node type throws a ClassCastException here.
        ShareFolderNode sfNode=
            (ShareFolderNode)tree.getSelectedDataNode();
        
        String intialStartFrom="";
        // A folder on the local host shows its local path, and a remote folder shows the value of
        // getFQName.
        if (sfNode.getSystemNode() instanceof LocalHostNode){
            intialStartFrom=sfNode.getLocalPath();
        }else{
            intialStartFrom=sfNode.getFQName();
        }
        startFromText.setText(intialStartFrom);
        
        
        //Panel containing all
        JPanel centerPanel=new JPanel();
        centerPanel.setLayout(new BorderLayout(0,10));
        centerPanel.setPreferredSize(new Dimension(210,178));
        
        
        // getSearchForPatternText and getCloseButton find components by index, so the order of
        // additions to mainPanel, centerPanel, top, bottom and buttonsPanel must not change.
        JPanel top=new JPanel();
        top.setAlignmentX(0.4f);
        top.setLayout(new BoxLayout(top, BoxLayout.Y_AXIS));
        
        centerPanel.add("North",top);
        
        JPanel searchForLabelPanel=new JPanel();
        searchForLabelPanel.setLayout(new BorderLayout(0,0));
        top.add(Box.createVerticalStrut(10));
        top.add(searchForLabelPanel);
        searchForLabel.setRequestFocusEnabled(false);
        searchForLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        searchForLabel.setForeground(Color.black);
        
        searchForLabelPanel.add("West",searchForLabel);
        
        top.add(Box.createVerticalStrut(5));
        top.add(searchForPatternText);
        JPanel lblStartFromPanel=new JPanel();
        lblStartFromPanel.setLayout(new BorderLayout(10,0));
        top.add(Box.createVerticalStrut(10));
        top.add(lblStartFromPanel);
        lblStartFrom.setHorizontalTextPosition(SwingConstants.LEFT);
        lblStartFrom.setForeground(Color.black);
        lblStartFromPanel.add("West",lblStartFrom);
        
        JPanel dirPane=new JPanel();
        dirPane.setLayout(new BorderLayout( 5, 0));
        top.add(Box.createVerticalStrut(5));
        top.add(dirPane);
        dirPane.add("Center",startFromText);
        dirPane.add("East",chooseFolderButton);
        
        //bottom
        JPanel bottom=new JPanel();
        bottom.setLayout(new BorderLayout(0,0));
        centerPanel.add("Center",bottom);
        
        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setAlignmentY(0f);
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.LEFT,10,10));
        bottom.add("North",buttonsPanel);
        // getCloseButton takes index 2 of this panel as the close button, which holds only while
        // start and stop are added first.
        buttonsPanel.add(startButton);
        buttonsPanel.add(stopButton);
        buttonsPanel.add(closeButton);
        buttonsPanel.add(helpButton);
        
        
        JPanel mainPanel=new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.X_AXIS));
        mainPanel.add(Box.createHorizontalStrut(5));
        mainPanel.add(centerPanel);
        mainPanel.add(Box.createHorizontalStrut(5));
        
        return mainPanel;
    }
    
    
    private void stopCommand() {
        // The running request is not interrupted. The search thread checks that it is still the
        // current search after the response arrives, and drops the result if not.
        synchronized (this) {
            currentSearch = null;
            parentDialog.nfRHSView.populateMessage(
                    parentFrame.getI18NBucketValue("nslvi.7"));
            stopButton.setEnabled(false);
        }
    }
    
    /**
     * Opens the folder selection dialog for the start folder. choose folder button click
     */
    private void changeCommand() {
        NetFileFolderSelectionDialog selectionDialog=
            new NetFileFolderSelectionDialog(parentDialog, parentFrame, tree, startFromText);
        selectionDialog.show();
    }
    
    /**
     * Closes the dialog.close button click
     */
    private void closeCommand() {
        parentDialog.setVisible(false);
        parentDialog.dispose();
    }
    
    /**
     * Opens the on-line help.help button click
     */
    protected void helpCommand(){
        Commands.showOnlineHelp(parentFrame,"FILE_SEARCH");
    }
    
    /**
     * Searches file patterns on the remote host or locally depending on the
     * selection. start button click.
     */
    private void startCommand(){
        // Only a share folder can be searched; the root and system nodes start nothing.
        if (!(tree.getSelectedDataNode() instanceof ShareFolderNode)) {
            return;
        }
        ShareFolderNode shareFolderNode=
            (ShareFolderNode)tree.getSelectedDataNode();
        
        Hashtable data=null;
        
        // A local folder sends only its local path and the search directory limit. A remote folder
        // sends its own fields plus the user context settings gathered by getContextData.
        if (shareFolderNode.getSystemNode() instanceof LocalHostNode){
            data=new Hashtable();
            data.put("localPath",shareFolderNode.getLocalPath());
            data.put("MaxSearchDir",parentFrame.getUserContext().getMaxSeachDir());
        }else{
            data=getContextData(parentFrame);
        }
        
        // The pattern is trimmed, so leading or trailing spaces are never sent. An empty field
        // sends an empty pattern.
        data.put("SearchPattern",searchForPatternText.getText().trim());
        
        ShareNode shareNode=shareFolderNode.getShareNode();
        SearchThread searchThread = new SearchThread(this, data, shareNode);
        // The thread becomes the current search before it starts, so a stop left over from an
        // earlier search does not discard this one, and an earlier search's results are dropped.
        synchronized (this) {
            currentSearch = searchThread;
        }
        // The in-progress message is set before the thread starts, so it comes before anything the
        // thread writes to the results view.
        parentDialog.nfRHSView.populateMessage(
            parentFrame.getI18NBucketValue("nslvi.8"));
        searchThread.start();
    }
    
    private NetFileTree createSearchTree(){
        NetFileTree ret=parentFrame.getNetFileTree().cloneData();
        ret.addMouseListener( new NetFileTreeMouseListenerImpl(this) );
        // The selection is copied by index from the main tree, so the search starts from whatever
        // folder is selected there.
        int[] selectionIndices=parentFrame.getNetFileTree().getSelectedNodesIndices();
        ret.setSelectedNode(selectionIndices);
        return ret;
    }
    
    /**
     * Returns the context data
     */
    private Hashtable getContextData(NetFileFrame frame){
        Hashtable data=new Hashtable();
        ShareFolderNode shareFolderNode=
            (ShareFolderNode)tree.getSelectedDataNode();
        // The fresh Hashtable above is replaced by the folder's own table. The user context values
        // below are then put into it, overwriting any keys with the same names.
        data=shareFolderNode.toHashtable();
        UserContext userContext=frame.getUserContext();
        
        data.put("Locale",userContext.getLocale().toString());
        
        data.put("MaxSearchDir",userContext.getMaxSeachDir());
        
        data.put("sunPortalNetFileTempDir",userContext.getTemporaryDirectory());
        
        data.put("sunPortalNetFileWINSServer",userContext.getSMBClientLocation());
        
        data.put("sunPortalNetFileMimetypesConfigFileLocation",userContext.getMIMETypesFileLocation());
        
        
        return data;
    }
    
    /**
     * Runs one search off the event thread, so the window keeps handling input while the mediator
     * waits for a response. It holds the request data and the share node whose system chooses the
     * mediator.
     */
    private static class SearchThread extends Thread {
        private Hashtable data;
        private ShareNode shareNode;
        
        private final NetFileSearchLHSViewImpl view;
        
        SearchThread(NetFileSearchLHSViewImpl view,
                Hashtable data,
                ShareNode shareNode) {
            this.view = view;
            this.data = data;
            this.shareNode = shareNode;
        }
        
        public void run() {
            // The button is enabled from here so the user can stop this search while its request
            // is pending.
            view.stopButton.setEnabled(true);
            // A LocalHostNode system gets the local mediator, and any other system gets the remote
            // one.
            NetFileViewMediator mediator = NetFileMediatorFactory.getMediator(shareNode.getSystemNode());
            NetFileResponse response = mediator.searchFiles(view.parentFrame, data);
            // The current search is read only after the mediator returns, so stopping cannot shorten
            // the wait. The stop button was already disabled by stopCommand.
            if (view.currentSearch != this) {
                // the search was stopped or replaced, the results are discarded
                return;
            }
            view.stopButton.setEnabled(false);
            // Type 2001 carries a String array of file names as its first response object. For any
            // type other than 2001 or 2100, the only visible effect is the stop button being
            // disabled.
            if (response.getNetFileResponseType() == 2001) {
                String[] filenames=
                    (String[])response.getNetFileResponseObject().
                    get(0);
                
                // A single blank entry, such as "" or " ", means nothing matched, so the
                // no-results message is shown instead of a list.
                if (filenames.length==1  && filenames[0].trim().equals("")){
                    view.parentDialog.nfRHSView.populateMessage(
                            view.parentFrame.getI18NBucketValue("nslvi.9"));
                } else if (filenames[0].startsWith("ERROR:")) {
                    NetFileUtils.showErrorMessage(view.parentDialog, filenames[0].substring("ERROR:".length()),
                            view.parentFrame.getI18NBucketValue("common.3"));
                    // Don't include the error message string when we populate the files
                    String[] newFileList = new String[filenames.length - 1];
                    System.arraycopy(filenames, 1, newFileList, 0, filenames.length - 1);
                    // if there aren't any files, display the message instead
                    if (newFileList.length == 0) {
                        view.parentDialog.nfRHSView.populateMessage(
                                view.parentFrame.getI18NBucketValue("nslvi.9"));
                    } else {
                        view.parentDialog.nfRHSView.populateFiles(newFileList, shareNode);
                    }
                } else {
                    view.parentDialog.nfRHSView.populateFiles(filenames, shareNode);
                }
            } else if (response.getNetFileResponseType() == 2100){
                // Type 2100 carries a message string, which is inserted into the localized error
                // text and shown in a modal dialog. The results view keeps its in-progress
                // message.
                String msg=(String)response.getNetFileResponseObject().get(0);
                
                JOptionPane optionPane =
                        new JOptionPane(view.parentFrame.getI18NBucketValue("nslvi.10", msg),
                        JOptionPane.ERROR_MESSAGE,
                        JOptionPane.DEFAULT_OPTION);
                JDialog dialog = optionPane.createDialog(view.parentFrame,
                        view.parentFrame.getI18NBucketValue("nslvi.11"));
                dialog.show();
            }
        }
    }
    
    /**
     * Acts only on double presses that land on an actual row of the search tree.
     */
    static class NetFileTreeMouseListenerImpl extends MouseAdapter {
        private final NetFileSearchLHSViewImpl view;
        
        NetFileTreeMouseListenerImpl(NetFileSearchLHSViewImpl view) {
            this.view = view;
        }
        
        public void mousePressed(MouseEvent e) {
            int selRow = view.tree.getRowForLocation(e.getX(), e.getY());
            // A closest path is returned even for presses below the last row. The selRow check
            // against -1 is what limits the action to presses on a real row.
            TreePath selPath = view.tree.getClosestPathForLocation(e.getX(), e.getY());
            
            DefaultMutableTreeNode selectedNode=
                (DefaultMutableTreeNode)selPath.getLastPathComponent();
            if(selRow != -1) {
                if(e.getClickCount() == 2) {
                    mouseDoubleClickCommand(selectedNode);
                }
            }
        }
        
        /**
         * Double-clicking the root or a system node does nothing. Any other node is cast to a
         * share folder; the mediator for its system loads its contents, and then the tree renders
         * and expands the node.
         */
        public void mouseDoubleClickCommand(DefaultMutableTreeNode treeNode) {
            NetFileNode node =(NetFileNode)treeNode.getUserObject();
            
            if ((node instanceof RootNode) || (node instanceof SystemNode)) {
                return;
            }
            
            ShareFolderNode shareFolderNode=(ShareFolderNode)node;
            NetFileViewMediator mediator = NetFileMediatorFactory.getMediator(shareFolderNode.getSystemNode());
            mediator.loadShareFolderNode(view.parentFrame, shareFolderNode);
            view.tree.renderShareFolderNode(treeNode, shareFolderNode);
            view.tree.expandNode(treeNode);
        }
    }
    
    private static class NetFileSearchKeyListener extends KeyAdapter {
        private final NetFileSearchLHSViewImpl view;
        
        private NetFileSearchKeyListener(NetFileSearchLHSViewImpl view) {
            this.view = view;
        }
        
        /**
         * Escape closes the dialog from any component this listener is attached to.
         */
        public void keyPressed(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
                view.closeCommand();
            } else if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                // Enter triggers the focused button, otherwise starts the search
                if (NetFileUtils.isEventSourceThisButton(event, view.closeButton)) {
                    view.closeCommand();
                } else if (NetFileUtils.isEventSourceThisButton(event, view.chooseFolderButton)) {
                    view.changeCommand();
                } else if (NetFileUtils.isEventSourceThisButton(event, view.stopButton)) {
                    view.stopCommand();
                } else {
                    // Enter on the start or help button, or in the pattern field, reaches this
                    // branch and starts a search.
                    view.startCommand();
                }
            }
        }
    }
    
    // Walks up from the results table to the search pattern field of the left-hand panel
    public static JTextField getSearchForPatternText(JTable rightSideTable) {
        // The walk needs the table to sit in a scroll pane placed directly in the split pane, and
        // the left side to be the layout from makeLayout. Index 1 of mainPanel is centerPanel,
        // after the leading strut. Index 0 of centerPanel is top. Index 3 of top is the pattern
        // field, after a strut, the label panel and another strut.
        JSplitPane splitPane = (JSplitPane)rightSideTable.getParent().getParent().getParent();
        JScrollPane lhsScrollPane = (JScrollPane)splitPane.getLeftComponent();
        JPanel panel = (JPanel)lhsScrollPane.getViewport().getView();
        JPanel centralPanel = (JPanel)panel.getComponent(1);
        JPanel top = (JPanel)centralPanel.getComponent(0);
        return (JTextField)top.getComponent(3);
    }
    
    // Walks up from the results table to the close button of the left-hand panel
    public static JButton getCloseButton(JTable rightSideTable) {
        // This is the same walk as above. Index 1 of centerPanel is bottom, whose only child is
        // the button panel. Index 2 there is the close button, after start and stop.
        JSplitPane splitPane =
            (JSplitPane)rightSideTable.getParent().getParent().getParent();
        JScrollPane lhsScrollPane = (JScrollPane)splitPane.getLeftComponent();
        JPanel panel = (JPanel)lhsScrollPane.getViewport().getView();
        JPanel centralPanel = (JPanel)panel.getComponent(1);
        JPanel buttom = (JPanel)centralPanel.getComponent(1);
        JPanel buttonPanel = (JPanel)buttom.getComponent(0);
        return (JButton)buttonPanel.getComponent(2);
    }
    
}
