package migration.modules.srap.erproxy;

/*
 * MigrationCrawler
 * SRAP to Policy Conversion Exception
 */

public class SRAPConvertException extends Exception {
    
    /** Creates new SRAPConvertException */
    public SRAPConvertException() {
    }
    
    public SRAPConvertException(String title) {
        super (title);
    }
}
