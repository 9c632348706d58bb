/*
 * Extends HashMap with eight fixed entries, preloaded by the constructor. The two IgnoreCase
 * methods scan the key set linearly instead of hashing, so their cost grows with the map size.
 */
package migration.modules.ldap;

import java.util.HashMap;
import java.util.Iterator;

// Map of auth module names to module classes, with case-insensitive lookups

public class AuthMap extends HashMap {

    public AuthMap() {
        super();
        put("LDAP","com.sun.identity.authentication.modules.ldap.LDAP");
        put("Unix","com.sun.identity.authentication.modules.unix.UNIX");
        put("Cert","com.sun.identity.authentication.modules.cert.Cert");
        put("Application","com.sun.identity.authentication.modules.application.Application");
        put("Anonymous","com.sun.identity.authentication.modules.anonymous.Anonymous");
        put("Membership","com.sun.identity.authentication.modules.membership.Membership");
        put("RADIUS","com.sun.identity.authentication.modules.radius.RADIUS");
        put("SafeWord","com.sun.identity.authentication.modules.safeword.SafeWord");
    }

    /**
     * The argument is ignored, and the result is the same as the no-argument constructor.
     */
    public AuthMap(String x) {
        this();
    }

    /**
     * A null argument throws NullPointerException, and a non-String key added later would make the
     * cast throw.
     */
    public boolean containsKeyIgnoreCase(String o) {
        Iterator i = this.keySet().iterator();
        while(i.hasNext()) {
            String cur = (String)i.next();
            if(o.equalsIgnoreCase(cur))
                return true;
        }
        return false;
    }

    /**
     * Returns the value of the first matching key in HashMap iteration order; null means no match,
     * or that the matching key maps to null.
     */
    public Object getIgnoreCase(String o){
        Iterator i = this.keySet().iterator();
        while(i.hasNext()) {
            String cur = (String)i.next();
            if(o.equalsIgnoreCase(cur))
                return get(cur);
        }
        return null;
    }
}
