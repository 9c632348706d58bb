/*
 * Declares the two drag flavors of NetFile, local to this JVM, and the Vector that a dragged list
 * is held in. Subclasses supply the Transferable methods.
 */
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Vector;

/**
 * What is dragged in NetFile: a list of files or of folders.
 */
public abstract class NetFileTransferable extends Vector implements Transferable {

    private static final String FILE_MIME_TYPE =
        DataFlavor.javaJVMLocalObjectMimeType + ";class=FileTransferable";
    private static final String FOLDER_MIME_TYPE =
        DataFlavor.javaJVMLocalObjectMimeType + ";class=FolderTransferable";

    public static final DataFlavor FILE_DATA_FLAVOR = flavor(FILE_MIME_TYPE);
    public static final DataFlavor FOLDER_DATA_FLAVOR = flavor(FOLDER_MIME_TYPE);

    /**
     * A missing class for a flavor becomes an IllegalStateException while this class initializes,
     * so neither flavor constant can be left unset.
     */
    private static DataFlavor flavor(String mimeType) {
        try {
            return new DataFlavor(mimeType);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public String getFileMimeType() {
        return FILE_DATA_FLAVOR.getMimeType();
    }

    public String getFolderMimeType() {
        return FOLDER_DATA_FLAVOR.getMimeType();
    }
}
