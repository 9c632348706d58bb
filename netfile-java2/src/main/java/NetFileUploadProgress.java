/*
 * Uploads a local file in blocks of 65536 bytes on a background thread, posting each block with
 * the upload's parameters to the servlet URL. A progress bar moves by the bytes sent. Each answer
 * is the parameter table the next block is sent with, and its s_status field decides whether to go
 * on. When the loop ends, the dialog closes, an error status is shown to the user, and the
 * folder's file view is shown again.
 */
import java.awt.BorderLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLConnection;
import java.util.Hashtable;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/**
 * Sends a local file to NetFileUploadServlet in blocks, showing the bytes sent, then tells the
 * user how it ended and shows the folder anew. Each block goes with the upload's parameters;
 * the servlet answers with them, naming the file it collects the blocks in.
 */
public class NetFileUploadProgress extends JDialog {

    private static final int BLOCK_SIZE = 65536;

    private NetFileFrame parentFrame;
    private Hashtable data;
    private JProgressBar progressBar = new JProgressBar();

    public NetFileUploadProgress(NetFileFrame parent, boolean modal, Hashtable data) {
        super(parent, parent.getI18NBucketValue("nup.1"), modal);
        parentFrame = parent;
        this.data = data;
        progressBar.setStringPainted(true);
        getContentPane().add(progressBar, BorderLayout.CENTER);
        setSize(360, 80);
        setLocationRelativeTo(parent);
    }

    public void startUpload() {
        setVisible(true);
        new Thread() {
            public void run() {
                // Runs off the event thread, so the blocking network calls do not hold up the
                // window.
                String status = upload();
                setVisible(false);
                dispose();
                if (status.startsWith("ERROR:")) {
                    // Drops the six characters of the ERROR: prefix before showing the reason. A
                    // status without that prefix shows nothing.
                    NetFileUtils.showErrorMessage(parentFrame, status.substring(6));
                }
                // Shown again whether or not the upload failed.
                Commands.displayNodeFileView(parentFrame);
            }
        }.start();
    }

    /** The servlet's status of the last block: a message, or "ERROR:" and the reason. */
    String upload() {
        parentFrame.getClientContext().seekFilePermissions();
        NetFileApplet applet = parentFrame.getNetFileApplet();
        File file = new File((String) data.get("LocalFileNamePath"));
        Hashtable params = new Hashtable();
        params.put("filename", data.get("FileName"));
        params.put("tmpdir", data.get("sunPortalNetFileTempDir"));
        params.put("domain", data.get("Domain"));
        params.put("machine", data.get("systemName"));
        params.put("type", data.get("SysType"));
        params.put("username", data.get("UserID"));
        params.put("pass", data.get("Password"));
        params.put("dir", data.get("folderName"));
        params.put("VMS", data.get("shareName"));
        params.put("machine_encoding", data.get("CharSet"));
        params.put("locale", data.get("Locale"));
        progressBar.setMaximum((int) file.length());
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] block = new byte[BLOCK_SIZE];
            long sent = 0;
            do {
                // At end of file read returns -1, which becomes 0. An empty file therefore still
                // sends one request, with no bytes and the final flag set.
                int n = Math.max(in.read(block), 0);
                sent += n;
                // Marks the last block. Example: for a 150000-byte file read in full blocks,
                // 65536, 131072, then 150000 bytes are sent, and only the third request is final.
                params.put("b_is_final_request", Boolean.valueOf(sent >= file.length()));
                URLConnection conn = parentFrame.getClientContext()
                    .constructURL(applet.szNetFileUploadURL).openConnection();
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                conn.setRequestProperty("iPSsessionID", applet.szSessionID);
                ObjectOutputStream out = new ObjectOutputStream(conn.getOutputStream());
                // The whole block array goes each time; n tells the servlet how many of its bytes
                // are real.
                out.writeObject(new Serializable[] { params, block, new Integer(n) });
                out.close();
                ObjectInputStream answer = new ObjectInputStream(conn.getInputStream());
                // The servlet's answer replaces the parameters, so the next block carries whatever
                // it set.
                params = (Hashtable) answer.readObject();
                answer.close();
                progressBar.setValue((int) sent);
            } while (sent < file.length() && !((String) params.get("s_status")).startsWith("ERROR:"));
            in.close();
            return (String) params.get("s_status");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception becomes an error status, so the thread still closes the dialog and
            // reports it.
            return "ERROR:" + e;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
