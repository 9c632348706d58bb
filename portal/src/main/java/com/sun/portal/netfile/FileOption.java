/*
 * Carries out NetFile's file operations on a user's host for the servlet: uploadFile, execute and
 * readFile each open a Host through connect, do their work and close it in a finally block,
 * turning I/O failures into NetFileException codes (10 for I/O, 11 for a missing file, 12 for
 * mail, 13 for connecting). Host gives a share a small set of primitives (list, get, put, mkdir,
 * rename, delete, removeFolder) and builds find, deleteFolder and search on the tab-separated
 * entries that list returns. FtpHost runs these over a commons-net FTP connection rooted at the
 * share folder, and FolderHost runs them on a local directory and keeps each path inside it.
 * execute picks the operation from the "Function" string of the request's Hashtable.
 */
package com.sun.portal.netfile;

import com.iplanet.sso.SSOToken;
import com.sun.portal.netfile.servlet.NetFileLogManager;
import com.sun.portal.netfile.servlet.NetFileResource;
import com.sun.portal.netfile.shared.NetFileException;

import filehosts.FileHostFolders;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * NetFile's access to the files of a host: FTP hosts through an FTP client; Windows, NFS and
 * NetWare hosts through their file-server stand-in. Paths are share, folder and name joined by
 * "/". The FTP port is the system property "netfile.ftp.port" (default 21).
 */
public class FileOption {

    /**
     * May be null; doLog then does nothing.
     */
    private NetFileLogManager logMgr;
    /**
     * Used as the FTP control encoding; null or empty means UTF-8.
     */
    private String encoding;
    private SSOToken token;

    public FileOption(NetFileLogManager logMgr, String encoding) {
        this(logMgr, encoding, null);
    }

    public FileOption(NetFileLogManager logMgr, String encoding, SSOToken token) {
        this.logMgr = logMgr;
        this.encoding = encoding;
        this.token = token;
    }

    /** The messages in the server's own language. */
    public NetFileResource getPlatformLocalisedBundle() {
        // Uses the JVM's default locale, not the user's.
        return NetFileResource.getInstance(NetFileServlet.BUNDLE, Locale.getDefault().toString());
    }

    public void doLog(String msg) {
        if (logMgr != null) {
            logMgr.doLog(msg);
        }
    }

    /** Copies the local file into the host's folder. */
    public String uploadFile(String user, String password, String machine, String domain,
            String type, String dir, String share, String localFile, String destFile,
            String tmpDir, NetFileResource bundle) throws NetFileException {
        // connect throws code 13 before the try, so no host is left to close on that path.
        Host host = connect(type, machine, user, password, share);
        try {
            InputStream in = new FileInputStream(localFile);
            try {
                host.put(dir + "/" + destFile, in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Any I/O failure, including a local file that cannot be opened, becomes code 10 with
            // the exception's message; the finally block still closes the host.
            throw new NetFileException(10, e.getMessage());
        } finally {
            host.close();
        }
        doLog("Uploaded " + machine + "/" + share + dir + "/" + destFile);
        // The destination name fills the first placeholder of the bundle's "info1" message.
        return MessageFormat.format(bundle.getString("info1"), new Object[] { destFile });
    }

    /** The type of a host that answers: the one given, or for AUTODETECT the first that works. */
    String detectType(Hashtable data) throws NetFileException {
        String type = (String) data.get("SysType");
        // AUTODETECT tries FTP before WIN; any other value is tried on its own.
        String[] types = "AUTODETECT".equals(type) ? new String[] { "FTP", "WIN" }
            : new String[] { type };
        NetFileException failure = null;
        for (int i = 0; i < types.length; i++) {
            try {
                // Connects at the host's top level (empty share) and closes at once; only whether
                // the connection succeeds matters.
                connect(types[i], (String) data.get("systemName"), (String) data.get("UserID"),
                    (String) data.get("Password"), "").close();
                return types[i];
            } catch (NetFileException e) {
                failure = e;
            }
        }
        // When every try fails, the last failure is thrown, so for AUTODETECT it is the WIN
        // attempt's.
        throw failure;
    }

    /** Runs a file operation of NetFileServlet's on the host, share and folder of the request. */
    Object execute(String function, Hashtable data) throws NetFileException {
        if ("addSystem".equals(function)) {
            // addSystem only probes and returns the type, without opening a share.
            return detectType(data);
        }
        Host host = connect((String) data.get("SysType"), (String) data.get("systemName"),
            (String) data.get("UserID"), (String) data.get("Password"),
            (String) data.get("shareName"));
        String folder = (String) data.get("folderName");
        try {
            if ("addShare".equals(function) || "getFiles".equals(function)) {
                // addShare and getFiles both answer with the folder's entries, turned into a
                // String[] for the response.
                List list = host.list(folder);
                return (String[]) list.toArray(new String[list.size()]);
            } else if ("createFolder".equals(function)) {
                // Names are joined to folderName with "/"; a folderName of "" (the share's top)
                // gives "/name".
                host.mkdir(folder + "/" + data.get("NewDirName"));
            } else if ("renameFile".equals(function)) {
                host.rename(folder + "/" + data.get("OldFileName"),
                    folder + "/" + data.get("NewFileName"));
            } else if ("deleteFiles".equals(function)) {
                // Names are deleted in list order; the first failure stops the rest and becomes
                // code 10.
                for (Iterator i = ((List) data.get("FileNames")).iterator(); i.hasNext();) {
                    host.delete(folder + "/" + i.next());
                }
            } else if ("deleteFolder".equals(function)) {
                // Empties the folder first, because only an empty folder can be removed.
                host.deleteFolder(folder);
            } else if ("checkFileExists".equals(function)) {
                // 2002 when the name is found, 2003 when not; the servlet uses that number as the
                // response type.
                return new Integer(host.find(folder, (String) data.get("FileName")) != null
                    ? 2002 : 2003);
            } else if ("searchFiles".equals(function)) {
                // A MaxSearchDir of "" becomes "0", meaning no limit; "5" becomes "05", which
                // parses as 5.
                return host.search(folder, (String) data.get("SearchPattern"),
                    Integer.parseInt("0" + data.get("MaxSearchDir")));
            } else if ("compressFile".equals(function)) {
                for (Iterator i = ((List) data.get("FileNames")).iterator(); i.hasNext();) {
                    compress(host, folder, (String) i.next(), (String) data.get("CompressType"));
                }
            } else if ("mailFile".equals(function)) {
                mail(host, folder, data);
            } else if (host.find(folder, (String) data.get("FileName")) == null) {
                throw new NetFileException(11, (String) data.get("FileName"));
            }
            // Reached only on success, so failed operations are not logged here.
            doLog(function + " " + data.get("systemName") + "/" + data.get("shareName") + folder);
            return "SUCCESS";
        } catch (IOException e) {
            throw new NetFileException(10, e.getMessage());
        } finally {
            // Closes the host on success, on failure and on each early return alike.
            host.close();
        }
    }

    /** Writes the file of the request to out. */
    void readFile(Hashtable data, OutputStream out) throws NetFileException {
        Host host = connect((String) data.get("SysType"), (String) data.get("systemName"),
            (String) data.get("UserID"), (String) data.get("Password"),
            (String) data.get("shareName"));
        try {
            // The path is built from folderName and FileName as execute builds it, and the bytes
            // go straight to out.
            host.get(data.get("folderName") + "/" + data.get("FileName"), out);
        } catch (IOException e) {
            throw new NetFileException(10, e.getMessage());
        } finally {
            host.close();
        }
    }

    private void compress(Host host, String folder, String name, String type) throws IOException {
        // The whole file is held in memory twice: once as read and once packed.
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        host.get(folder + "/" + name, file);
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        // Only "GZip" selects gzip; any other CompressType, null included, gives a zip holding one
        // entry under the file's name.
        if ("GZip".equals(type)) {
            GZIPOutputStream gz = new GZIPOutputStream(packed);
            gz.write(file.toByteArray());
            // close writes the gzip trailer; reading packed before it would give an incomplete
            // stream.
            gz.close();
            name = name + ".gz";
        } else {
            ZipOutputStream zip = new ZipOutputStream(packed);
            zip.putNextEntry(new ZipEntry(name));
            zip.write(file.toByteArray());
            zip.close();
            name = name + ".zip";
        }
        // Written next to the original, e.g. "a.txt" becomes "a.txt.gz" or "a.txt.zip"; FolderHost
        // overwrites an existing file of that name.
        host.put(folder + "/" + name, new ByteArrayInputStream(packed.toByteArray()));
    }

    /** Mails the files through the user's SMTP server ("MailServer"; "mail.smtp.port" is read). */
    private void mail(Host host, String folder, Hashtable data) throws IOException, NetFileException {
        try {
            Properties props = new Properties();
            // Starts from the JVM's system properties, so settings such as mail.smtp.port come
            // from there and only the SMTP host is taken from the request.
            props.putAll(System.getProperties());
            props.put("mail.smtp.host", data.get("MailServer"));
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            message.setFrom(new InternetAddress((String) data.get("FromAddress")));
            // InternetAddress.parse accepts comma-separated address lists for reply-to, to, cc and
            // bcc.
            message.setReplyTo(InternetAddress.parse((String) data.get("ReplyToAddress")));
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse((String) data.get("ToAddress")));
            message.setRecipients(Message.RecipientType.CC, InternetAddress.parse((String) data.get("CcAddress")));
            message.setRecipients(Message.RecipientType.BCC, InternetAddress.parse((String) data.get("BccAddress")));
            // The subject and the message text are both encoded as UTF-8.
            message.setSubject((String) data.get("Subject"), "UTF-8");
            MimeMultipart parts = new MimeMultipart();
            MimeBodyPart text = new MimeBodyPart();
            text.setText((String) data.get("Message"), "UTF-8");
            parts.addBodyPart(text);
            // Each named file is read fully into memory and attached under its own name, typed by
            // contentType.
            for (Iterator i = ((List) data.get("FileNames")).iterator(); i.hasNext();) {
                String name = (String) i.next();
                ByteArrayOutputStream file = new ByteArrayOutputStream();
                host.get(folder + "/" + name, file);
                MimeBodyPart attachment = new MimeBodyPart();
                attachment.setDataHandler(new DataHandler(new ByteArrayDataSource(file.toByteArray(),
                    contentType(name))));
                attachment.setFileName(name);
                parts.addBodyPart(attachment);
            }
            message.setContent(parts);
            Transport.send(message);
        } catch (javax.mail.MessagingException e) {
            // A MessagingException (bad address, SMTP failure) becomes code 12; an IOException
            // while reading a file passes up to execute, which makes it code 10.
            throw new NetFileException(12, e.getMessage());
        }
    }

    static String contentType(String name) {
        // Guesses the type from the name's extension, e.g. "a.html" gives "text/html"; names it
        // cannot place fall back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type;
    }

    private Host connect(String type, String machine, String user, String password, String share)
            throws NetFileException {
        try {
            if ("FTP".equals(type)) {
                // Only "FTP" in exactly that case goes to FtpHost; every other type value is
                // served as a local folder.
                return new FtpHost(machine, user, password, share, encoding);
            }
            // An empty share means the host's top folder, otherwise the named share's folder.
            return new FolderHost(share.length() == 0 ? FileHostFolders.getHost(machine)
                : FileHostFolders.getShare(machine, share));
        } catch (IOException e) {
            // Code 13, with the machine name put before the cause's message.
            throw new NetFileException(13, machine + ": " + e.getMessage());
        }
    }

    /** A host's share, as NetFile works on it. */
    abstract static class Host {

        /** The folder's entries: "D" or "F", size, last change and name, tab-separated. */
        abstract List list(String folder) throws IOException;

        abstract void get(String path, OutputStream out) throws IOException;

        abstract void put(String path, InputStream in) throws IOException;

        abstract void mkdir(String path) throws IOException;

        abstract void rename(String from, String to) throws IOException;

        abstract void delete(String path) throws IOException;

        abstract void removeFolder(String path) throws IOException;

        abstract void close();

        static String entry(boolean folder, long size, Date date, String name) {
            // Example: a 120-byte file "a.txt" gives "F", "120", the formatted date and "a.txt"
            // joined by tabs; the date uses the default locale's date-time format, so it is text
            // for display.
            return (folder ? "D" : "F") + "\t" + size + "\t"
                + DateFormat.getDateTimeInstance().format(date) + "\t" + name;
        }

        /** The folder's entry of that name, or null. */
        String find(String folder, String name) throws IOException {
            for (Iterator i = list(folder).iterator(); i.hasNext();) {
                String entry = (String) i.next();
                // The limit of 4 keeps a name that contains tabs whole in the fourth field.
                if (entry.split("\t", 4)[3].equals(name)) {
                    return entry;
                }
            }
            return null;
        }

        void deleteFolder(String folder) throws IOException {
            for (Iterator i = list(folder).iterator(); i.hasNext();) {
                // Depth-first: each subfolder is emptied and removed before its parent is removed.
                String[] entry = ((String) i.next()).split("\t", 4);
                if (entry[0].equals("D")) {
                    deleteFolder(folder + "/" + entry[3]);
                } else {
                    delete(folder + "/" + entry[3]);
                }
            }
            removeFolder(folder);
        }

        /** Files under the folder whose name matches the pattern (* and ?), in at most max folders. */
        String[] search(String folder, String pattern, int max) throws IOException {
            // The pattern is quoted with \Q...\E so that only * and ? act as wildcards. A literal
            // "\E" in the pattern is handled first, becoming an end of quote, an escaped backslash
            // and E, and a new quote, so that the \E sequences added for wildcards are not escaped
            // in turn. Example: "a*.txt" becomes \Qa\E.*\Q.txt\E.
            String regex = "\\Q" + pattern.replace("\\E", "\\E\\\\E\\Q").replace("?", "\\E.\\Q")
                .replace("*", "\\E.*\\Q") + "\\E";
            List found = new ArrayList();
            List folders = new ArrayList();
            folders.add(folder);
            // Breadth-first: folders grows as subfolders are met, and n counts folders listed, so
            // max 2 lists the start folder and the first subfolder found, while max 0 lists them
            // all.
            for (int n = 0; n < folders.size() && (max == 0 || n < max); n++) {
                for (Iterator i = list((String) folders.get(n)).iterator(); i.hasNext();) {
                    String[] entry = ((String) i.next()).split("\t", 4);
                    String path = folders.get(n) + "/" + entry[3];
                    if (entry[0].equals("D")) {
                        folders.add(path);
                    } else if (entry[3].matches(regex)) {
                        found.add(path);
                    }
                }
            }
            // No match gives an array holding one empty string rather than an empty array.
            return found.isEmpty() ? new String[] { "" } : (String[]) found.toArray(new String[0]);
        }
    }

    /** A share of an FTP host: a folder path on it. */
    static class FtpHost extends Host {

        /**
         * One FTP connection per FtpHost; close ends it.
         */
        private FTPClient ftp = new FTPClient();
        private String share;

        FtpHost(String machine, String user, String password, String share, String encoding)
                throws IOException {
            this.share = share;
            ftp.setControlEncoding(encoding == null || encoding.length() == 0 ? "UTF-8" : encoding);
            // The port comes from the system property netfile.ftp.port, else FTP.DEFAULT_PORT
            // (21).
            ftp.connect(machine, Integer.getInteger("netfile.ftp.port", FTP.DEFAULT_PORT).intValue());
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())
                    || !ftp.login(user == null || user.length() == 0 ? "anonymous" : user, password)) {
                String reply = ftp.getReplyString().trim();
                close();
                throw new IOException(reply);
            }
            // Passive mode lets this side open the data connections; binary type keeps file bytes
            // free of line-ending conversion.
            ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            // The share must exist as a folder; path() then prefixes it to each request path.
            if (share.length() > 0 && !ftp.changeWorkingDirectory(share)) {
                String reply = ftp.getReplyString().trim();
                close();
                throw new IOException(share + ": " + reply);
            }
        }

        private String path(String path) {
            // Example: share "/pub" and "/docs/" give "/pub/docs/"; share "/pub/" and "/a" give
            // "/pub//a", reduced to "/pub/a".
            return (share + path).replace("//", "/");
        }

        private void check(boolean ok) throws IOException {
            if (!ok) {
                // A false result from the client becomes an IOException carrying the last reply
                // text.
                throw new IOException(ftp.getReplyString().trim());
            }
        }

        List list(String folder) throws IOException {
            // Changes into the folder and lists the working directory; the added "/" makes a
            // folder of "" list the share's top.
            check(ftp.changeWorkingDirectory(path(folder + "/")));
            FTPFile[] files = ftp.listFiles();
            List list = new ArrayList();
            for (int i = 0; i < files.length; i++) {
                list.add(entry(files[i].isDirectory(), files[i].getSize(),
                    files[i].getTimestamp().getTime(), files[i].getName()));
            }
            return list;
        }

        void get(String path, OutputStream out) throws IOException {
            check(ftp.retrieveFile(path(path), out));
        }

        void put(String path, InputStream in) throws IOException {
            check(ftp.storeFile(path(path), in));
        }

        void mkdir(String path) throws IOException {
            check(ftp.makeDirectory(path(path)));
        }

        void rename(String from, String to) throws IOException {
            check(ftp.rename(path(from), path(to)));
        }

        void delete(String path) throws IOException {
            check(ftp.deleteFile(path(path)));
        }

        void removeFolder(String path) throws IOException {
            // a server keeps the folder that a session is in
            check(ftp.changeWorkingDirectory(path("/")) && ftp.removeDirectory(path(path)));
        }

        void close() {
            try {
                // Logs out and disconnects only when connected, disconnects even when logout
                // fails, and swallows IOException, so close never throws.
                if (ftp.isConnected()) {
                    try {
                        ftp.logout();
                    } finally {
                        ftp.disconnect();
                    }
                }
            } catch (IOException e) {
            }
        }
    }

    /** A share of a host that the file-server stand-in keeps in a local folder. */
    static class FolderHost extends Host {

        /**
         * The share's folder; each path is resolved under it.
         */
        private File share;

        FolderHost(File share) {
            this.share = share;
        }

        private File file(String path) throws IOException {
            File file = new File(share, path);
            String base = share.getCanonicalPath();
            String canonical = file.getCanonicalPath();
            // The canonical path must equal the share's or start with it plus a separator. With
            // share /srv/s, "/a" gives /srv/s/a and is allowed, while "/../t" gives /srv/t and is
            // refused; the separator also refuses /srv/s2. getCanonicalPath resolves symbolic
            // links before the comparison.
            if (!canonical.equals(base) && !canonical.startsWith(
                    base.endsWith(File.separator) ? base : base + File.separator)) {
                throw new IOException(path);
            }
            return file;
        }

        private void check(boolean ok, String path) throws IOException {
            if (!ok) {
                // The failure carries only the path, since the File methods give no reason.
                throw new IOException(path);
            }
        }

        List list(String folder) throws IOException {
            // listFiles returns null when the path is not a readable folder, and check turns that
            // into an IOException.
            File[] files = file(folder).listFiles();
            check(files != null, folder);
            List list = new ArrayList();
            for (int i = 0; i < files.length; i++) {
                list.add(entry(files[i].isDirectory(), files[i].length(),
                    new Date(files[i].lastModified()), files[i].getName()));
            }
            return list;
        }

        void get(String path, OutputStream out) throws IOException {
            InputStream in = new FileInputStream(file(path));
            try {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1; out is left open for the caller.
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
        }

        void put(String path, InputStream in) throws IOException {
            // FileOutputStream creates the file or truncates an existing one; in is closed by the
            // caller.
            OutputStream out = new FileOutputStream(file(path));
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        }

        void mkdir(String path) throws IOException {
            // mkdir makes one level only and fails when the parent is missing or the name exists.
            check(file(path).mkdir(), path);
        }

        void rename(String from, String to) throws IOException {
            // Both paths pass through file(), so neither end of the rename leaves the share.
            check(file(from).renameTo(file(to)), from);
        }

        void delete(String path) throws IOException {
            check(file(path).delete(), path);
        }

        void removeFolder(String path) throws IOException {
            // File.delete removes only an empty folder, which is why deleteFolder empties it
            // first.
            check(file(path).delete(), path);
        }

        /**
         * Nothing is held open, so there is nothing to release.
         */
        void close() {
        }
    }
}
