/*
 * Stand-in for the Windows (SMB), NFS and NetWare file servers that NetFile reaches, which no
 * client library served here can talk to: each host is a folder "<root>/<host name>" and each of
 * its shares a folder in it. The root is the system property "netfile.hosts.folder" (default:
 * "file-hosts" in the working folder). The host's user and password are not checked.
 */
package filehosts;

import java.io.File;
import java.io.FileNotFoundException;

public final class FileHostFolders {

    private FileHostFolders() {
    }

    public static File getHost(String host) throws FileNotFoundException {
        File dir = new File(System.getProperty("netfile.hosts.folder", "file-hosts"), host);
        if (host.length() == 0 || host.indexOf('/') >= 0 || !dir.isDirectory()) {
            throw new FileNotFoundException(host);
        }
        return dir;
    }

    public static File getShare(String host, String share) throws FileNotFoundException {
        File dir = new File(getHost(host), share);
        if (share.length() == 0 || share.indexOf("..") >= 0 || !dir.isDirectory()) {
            throw new FileNotFoundException(host + "/" + share);
        }
        return dir;
    }
}
