package migration.modules.srap.erproxy;

/**
 *  MigrationCrawler
 *  One XML attribute (name and value) of an element that ConvertSRAP creates
 */
public class Attribute {
    private String key;
    private String value;

    public Attribute() {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
