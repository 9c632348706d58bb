/*
 * Checks browsing in the tree: the fixture's FTP host shows two shares, selecting "/docs" lists
 * its two files, and displaying that node fully adds its folder "sub" to the tree.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Showing a host's shares and folders in the tree, and a folder's files. */
public class NetFileBrowseTest {

    private NetFileFrame frame;

    @Before
    public void start() throws Exception {
        frame = NetFileFixture.startWithHost();
    }

    @After
    public void stop() throws Exception {
        NetFileFixture.stop(frame);
    }

    @Test
    public void showsSharesFoldersAndFiles() throws Exception {
        DefaultMutableTreeNode host = NetFileFixture.find(frame, NetFileFixture.HOST);
        // The two children are the shares "/docs" and "/pub" that the fixture adds.
        assertEquals(2, host.getChildCount());
        final DefaultMutableTreeNode docs = NetFileFixture.find(frame, NetFileFixture.HOST, "/docs");
        NetFileFixture.select(frame, docs);
        assertEquals(Arrays.asList("a.txt", "b.txt"), NetFileFixture.files(frame));
        NetFileFixture.onEdt(new Callable<Object>() {
            public Object call() {
                frame.getNetFileTree().getSelectedTreeNode();
                Commands.displayNodeFully(frame);
                return null;
            }
        });
        // "sub" is expected under "/docs" only after the full display above, which runs on the
        // event thread.
        assertNotNull(NetFileFixture.find(frame, "/docs", "sub"));
    }
}
