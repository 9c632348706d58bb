/*
 * Wraps one or more folder or share names as drag-and-drop data under the folder flavor. Support
 * is decided by matching MIME type strings, and getTransferData returns this object itself.
 */
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.List;

public class FolderTransferable extends NetFileTransferable {

    public FolderTransferable( String shareName )
    {
        addElement(shareName);
    }

    /**
     * List elements are stored as they are, with no cast or conversion.
     */
    public FolderTransferable( List list )
    {
        int n = list.size();
        for ( int i=0; i<n; i++ )
        {
            addElement(  list.get( i ) );
        }
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { FOLDER_DATA_FLAVOR };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor.getMimeType().equals( getFolderMimeType() );
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if ( isDataFlavorSupported( flavor ) )
        {
            return this;
        }
        throw new UnsupportedFlavorException( flavor );
    }

    public String toString() {
        return "Folder Transferable";
    }
}
