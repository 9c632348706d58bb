package migration.modules.srap.erproxy;

/*
 * MigrationCrawler
 * SRAP Initialization Exception
 */

public class SRAPInitException extends Exception {
    
    /** Creates new SRAPInitException */
    public SRAPInitException() {
    }
    
    public SRAPInitException(String title) {
        super (title);
    }
}
