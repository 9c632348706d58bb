/*
 * Shows the file search window: a frame split into search controls on the left and results on the
 * right, with its title and name taken from the parent frame's localized texts. Closing it through
 * the window manager runs exitForm, which removes the window from the parent frame's list before
 * hiding and disposing it.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class NetFileSearchDialog extends JFrame {
    
    private JComponent paneLHSearch;
    private JComponent panelRHSearch;
    NetFileSearchLHSViewImpl nfLHSView;
    
    /**
     * The left-hand view and its search thread send messages and found files to the results side
     * through this field.
     */
    NetFileSearchRHSViewImpl nfRHSView;
    
    private NetFileFrame parentFrame;
    
    /**
     * Creates new form.
     */
    public NetFileSearchDialog(NetFileFrame parent) {
        super(parent.getI18NBucketValue("nsd.1"));
        parentFrame=parent;
        // The default close is switched off so that the listener below can unregister the window
        // from the parent frame before it goes away.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exitForm(e);
            }
        });
        initComponents();
    }
    
    /**
     * This method is being called from within the constructor to initialize the form.
     */
    private void initComponents() {
        nfRHSView = new NetFileSearchRHSViewImpl(this, parentFrame);
        panelRHSearch = nfRHSView.makeLayout();
        
        nfLHSView = new NetFileSearchLHSViewImpl(this, parentFrame);
        paneLHSearch = nfLHSView.makeLayout();
        // Only the left-hand controls get a scroll pane. The right-hand component goes into the
        // split pane exactly as makeLayout returned it.
        JScrollPane scrPaneLHS = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED , JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrPaneLHS.setViewportView(paneLHSearch);
        scrPaneLHS.setAutoscrolls(true);
        
        setName(parentFrame.getI18NBucketValue("nsd.2"));
        
        JSplitPane splpaneSearch = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, scrPaneLHS, panelRHSearch);
        splpaneSearch.setDividerSize(8);
        // A resize weight of 0 gives all extra width to the results side, so the controls stay at
        // the 315 pixel divider location as the window grows.
        splpaneSearch.setResizeWeight(0);
        splpaneSearch.setPreferredSize(new Dimension(670,300));
        splpaneSearch.setOneTouchExpandable(true);
        splpaneSearch.setDividerLocation(315);
        
        Container container=getContentPane();
        container.setLayout(new BorderLayout());
        container.add(splpaneSearch, BorderLayout.CENTER);
        pack();
    }
    
    /** Unregisters this search window from the parent frame and closes it */
    public void exitForm(WindowEvent evt) {
        parentFrame.removeSearchFrame(this);
        close();
    }
    
    public void close(){
        setVisible(false);
        dispose();
    }
    
}
