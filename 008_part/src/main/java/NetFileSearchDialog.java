/*
 * Top-level search window that shows a scrollable left-hand search view beside a right-hand view
 * in a horizontal split pane. It keeps its parent frame so it can read translated texts and
 * unregister itself from that frame when the window closes.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class NetFileSearchDialog extends JFrame {

    private JComponent paneLHSearch;
    private JComponent panelRHSearch;
    NetFileSearchLHSViewImpl nfLHSView;
    NetFileSearchRHSViewImpl nfRHSView;
    private NetFileFrame parentFrame;

    public NetFileSearchDialog(
            NetFileFrame frame) {
        super(frame.getI18NBucketValue("nsd.1"));
        this.parentFrame = frame;
        // Closing goes through exitForm, which unregisters this frame before disposing it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new NetFileSearchDialog$1(this));
        initComponents();
    }

    private void initComponents() {

        // The right-hand view is built first; the left-hand view also receives this window.
        nfRHSView = new NetFileSearchRHSViewImpl(parentFrame);
        panelRHSearch = nfRHSView.makeLayout();

        nfLHSView = new NetFileSearchLHSViewImpl(this, parentFrame);
        paneLHSearch = nfLHSView.makeLayout();

        JScrollPane scrPaneLHS = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        scrPaneLHS.setViewportView(paneLHSearch);
        scrPaneLHS.setAutoscrolls(true);
        setName(parentFrame.getI18NBucketValue("nsd.2"));

        JSplitPane splpaneSearch = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, scrPaneLHS,
                                                  panelRHSearch);
        splpaneSearch.setDividerSize(8);
        // A resize weight of zero gives all extra width to the right-hand pane.
        splpaneSearch.setResizeWeight(0.0);
        splpaneSearch.setPreferredSize(new Dimension(670, 300));
        splpaneSearch.setOneTouchExpandable(true);
        // Puts the divider at 315 pixels out of a 670-pixel preferred width, so the left pane
        // starts slightly under half.
        splpaneSearch.setDividerLocation(315);

        Container container = getContentPane();
        container.setLayout(new BorderLayout());
        container.add(splpaneSearch, BorderLayout.CENTER);
        pack();
    }

    public void exitForm(WindowEvent evt) {
        // Unregisters before hiding, so the parent frame never holds a disposed window.
        parentFrame.removeSearchFrame(this);
        close();
    }

    /**
     * Hides and disposes without unregistering; only exitForm also removes the window from the
     * parent frame.
     */
    public void close() {
        setVisible(false);
        dispose();
    }
}
