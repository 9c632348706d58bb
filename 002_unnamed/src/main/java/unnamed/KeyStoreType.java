package unnamed;

/**
 * Class that defines the keystore types and their providers
 *
 */

public class KeyStoreType {
    public static final KeyStoreType JKS = new KeyStoreType("JKS", "SUN");
    public static final KeyStoreType PKCS12 = new KeyStoreType("PKCS12",
            "SunJSSE");
    private String provider = null;
    private String type = null;

    public String toString() {
        return type;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * Constructor
     * @param type String containing type
     * @param provider String containing provider
     */
    public KeyStoreType(String type, String provider) {
        this.provider = null;
        this.type = type;
        this.provider = provider;
    }
}
