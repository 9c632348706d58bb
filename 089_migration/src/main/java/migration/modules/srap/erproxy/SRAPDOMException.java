package migration.modules.srap.erproxy;

/*
 * MigrationCrawler
 * SRAP DOM Exception
 */

public class SRAPDOMException extends Exception {
    
    /** Creates new SRAPDOMException */
    public SRAPDOMException() {
    }
    
    public SRAPDOMException(String title) {
        super (title);
    }
}
