package unnamed;

import java.io.InputStream;

/** Where the client certificate's key store is (KeyStoreConfig: the javax.net.ssl settings). */
public interface KeyStoreSource {

    InputStream getInputStream();

    char[] getPassword();

    String getKeyStorePath();

    KeyStoreType getKeyStoreType();
}
