/*
 * Holder pairing an attribute name with its list of values; both stay null until the setters run,
 * and getValue returns the same list object it was given.
 */
package migration.modules.srap.erproxy;

import java.util.ArrayList;

/**
*  MigrationCrawler
*/
public class InstAttribute {
    private String key;
    private ArrayList value;

    public InstAttribute() {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(ArrayList value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public ArrayList getValue() {
        return value;
    }
}
