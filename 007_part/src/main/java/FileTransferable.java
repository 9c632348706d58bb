/*
 * Wraps one or more FileRow entries as drag-and-drop data under the file flavor. Each row is
 * flattened into a newline-separated string of name, size and last-modified date and stored
 * through the inherited addElement. getTransferData hands back this object itself rather than a
 * copy.
 */
import com.sun.portal.netfile.applet.java2.model.FileRow;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.List;

public class FileTransferable extends NetFileTransferable {

    public static final String TOKEN_SEPARATOR = "\n";

    public FileTransferable ( FileRow fileRow )
    {
        addElement( serializeFileRow( fileRow ));
    }

    /**
     * Each list element must be a FileRow, or the cast throws a ClassCastException.
     */
    public FileTransferable ( List list )
    {
        int n = list.size();
        for ( int i=0; i<n; i++ )
        {
            addElement( serializeFileRow( (FileRow)list.get( i )) );
        }

    }

    public synchronized DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { FILE_DATA_FLAVOR };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor.getMimeType().equals( getFileMimeType() );
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if ( isDataFlavorSupported( flavor ) )
        {
            return this;
        }
        throw new UnsupportedFlavorException( flavor );
    }

    /**
     * A row named a.txt with size 12 gives "a.txt\n12\n" followed by its date text. getSize() must
     * not be null, because toString is called on it.
     */
    public String serializeFileRow( FileRow fileRow )
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append( fileRow.getFileName() );
        buffer.append( TOKEN_SEPARATOR );
        buffer.append( fileRow.getSize().toString() );
        buffer.append( TOKEN_SEPARATOR );
        buffer.append( fileRow.getLastModifiedDate() );

        return buffer.toString();

    }

    public String toString() {
        return "File Transferable";
    }
}
