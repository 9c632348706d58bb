/* Stand-in for the directory server that the search server's directory database searches: UnboundID's in-memory LDAP server on localhost, fed from an LDIF file. */
package stubs;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

import java.net.InetAddress;

/**
 * java stubs.LdapServer PORT FILE.ldif: serves the entries of the file (its first entry is the
 * base) to anonymous readers on localhost:PORT until stopped.
 */
public class LdapServer {
    public static InMemoryDirectoryServer start(int port, String ldif) throws Exception {
        LDIFReader reader = new LDIFReader(ldif);
        String base = reader.readEntry().getDN();
        reader.close();
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(base);
        config.setSchema(null);
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
            InetAddress.getLoopbackAddress(), port, null));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        server.importFromLDIF(true, ldif);
        server.startListening();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1]);
        System.out.println("LDAP server on localhost:" + args[0]);
        Thread.currentThread().join();
    }
}
