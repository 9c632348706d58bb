/*
 * Prints the results of exact and case-insensitive lookups on AuthMap, for a key that exists and
 * for one that does not.
 */
package migration.modules.ldap;

public class AuthMapTest {

    public static void main(String[] args) {
        AuthMap map = new AuthMap();
        System.out.println("Test for a real key: "+map.containsKey("Application"));
        System.out.println("Test for a real key get: "+map.get("Application"));
        // "radius" matches the key "RADIUS" only through the IgnoreCase methods.
        System.out.println("Test for a case insensitive key: "+map.containsKeyIgnoreCase("radius"));
        System.out.println("Test for a case insensitive key get: "+map.getIgnoreCase("radius"));
        // Expected to print false here and null for the get that follows.
        System.out.println("Test for a nonexistant key: "+map.containsKey("Dilbert"));
        System.out.println("Test for a nonexistant key get: "+map.get("Dilbert"));
        System.out.println("Test for a case insensitive nonexistant key: "+map.containsKeyIgnoreCase("dilbert"));
        System.out.println("Test for a case insensitive nonexistant key get: "+map.getIgnoreCase("dilbert"));
    }

}
