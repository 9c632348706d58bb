package migration_is60.modules.srap.netfile;

import java.util.List;

/**
 * The NetFile host data of one LDIF entry, and the kind of entry it belongs to, read from the
 * naming attribute of its DN: "o=" or "dc=" an organization (2), "cn=" a role (1), any other
 * ("uid=") a user (0).
 */
class DataHolder {
    String dn;
    int dataType;
    List data;

    DataHolder(String dn) {
        this.dn = dn.trim();
        String naming = this.dn.substring(0, Math.max(this.dn.indexOf('='), 0)).trim().toLowerCase();
        if (naming.equals("o") || naming.equals("dc")) {
            dataType = 2;
        } else if (naming.equals("cn")) {
            dataType = 1;
        } else {
            dataType = 0;
        }
    }

    void setData(List data) {
        this.data = data;
    }

    /**
     * True when the entry has no host data to migrate.
     */
    boolean isNull() {
        return data == null || data.isEmpty();
    }
}
