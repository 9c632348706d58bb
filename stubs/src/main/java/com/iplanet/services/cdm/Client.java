/*
 * Stand-in for the identity server's client SDK: a client (browser or device) type and its
 * properties, from the entry cn=<type>,ou=clients of the in-memory directory (see
 * com.iplanet.am.sdk.Directory).
 */
package com.iplanet.services.cdm;

import com.iplanet.am.sdk.Directory;
import com.iplanet.am.sdk.DirectoryEntry;

import java.util.Locale;
import java.util.Set;

public class Client {

    private final DirectoryEntry entry;

    private Client(DirectoryEntry entry) {
        this.entry = entry;
    }

    public static Client getInstance(String clientType) throws ClientException {
        DirectoryEntry e = Directory.getInstance().find("cn=" + clientType + ",ou=clients");
        if (e == null || !e.isA("client")) {
            throw new ClientException("unknown client type " + clientType);
        }
        return new Client(e);
    }

    /** The values of that property; null when the type has none (or no name is given). */
    public Set getProperties(String name) {
        return name == null ? null : entry.get(name);
    }

    /**
     * The charset for that locale: "charset;<locale>", then "charset;<language>", then
     * "charset"; UTF-8 when the type names none.
     */
    public String getCharset(Locale locale) {
        String cs = null;
        if (locale != null) {
            cs = entry.getFirst("charset;" + locale);
            if (cs == null) {
                cs = entry.getFirst("charset;" + locale.getLanguage());
            }
        }
        if (cs == null) {
            cs = entry.getFirst("charset");
        }
        return cs == null ? "UTF-8" : cs;
    }
}
