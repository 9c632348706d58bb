/*
 * Builds the localized File menu for a NetFileFrame and routes its item clicks to the matching
 * Commands operation. The constructor creates every item, adds them to the menu in display order,
 * then sets icons and registers this object as the single listener. actionPerformed tells the
 * items apart by reference, and each handler receives the frame. The items can be fetched for
 * outside state changes, and disable turns off the whole menu.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class FileMenuHierarchy implements ActionListener {

    private JMenu fileMenu;

    private JMenuItem newFolderMenuItem;
    private JMenuItem openMenuItem;

    private JMenuItem downloadMenuItem;
    private JMenuItem uploadMenuItem;
    
    private JMenuItem deleteMenuItem;
    private JMenuItem renameMenuItem;

    private JMenuItem downloadFolderMenuItem;

    private NetFileFrame parentFrame;
    private ClientContext clientContext;

    /**
     * The three setup steps must run in this order, because layout and initialization use the
     * items that createComponents assigns. The client context is taken from the frame first
     * because initializeComponents needs it to load icons.
     */
    public FileMenuHierarchy ( NetFileFrame frame )
    {
        parentFrame = frame;
        clientContext = parentFrame.getClientContext();

        createComponents();
        createLayout();
        initializeComponents();
    }

    /**
     * Each entry is built by NetFileUIFactory from three strings that the frame looks up by key.
     * New Folder, Download Folder, Upload, Delete and Rename use the WithEllipsis factory method,
     * while Open and Download use the plain one.
     */
    private void createComponents(){
        fileMenu = NetFileUIFactory.createMenu(
            parentFrame.getI18NBucketValue( "fmh.1" ) , // FileName
            parentFrame.getI18NBucketValue( "fmh.2" ), // FileLabel 
            parentFrame.getI18NBucketValue( "fmh.3" ) //FileLabelMnemonic
            );


        newFolderMenuItem = NetFileUIFactory.createMenuItemWithEllipsis( 
            parentFrame.getI18NBucketValue( "fmh.4" ) , // newFolder
            parentFrame.getI18NBucketValue( "fmh.5" ), // newFolderLabel
            parentFrame.getI18NBucketValue( "fmh.6" ) //newFolderLabelMnemonic
            );
      
       
        downloadFolderMenuItem = NetFileUIFactory.createMenuItemWithEllipsis( 
            parentFrame.getI18NBucketValue( "fmh.7" ), // download folder
            parentFrame.getI18NBucketValue( "fmh.8" ), //downloadFolderLabel
            parentFrame.getI18NBucketValue( "fmh.7" ) //downloadFolderLabelMnemonic
            );


        openMenuItem = NetFileUIFactory.createMenuItem( 
            parentFrame.getI18NBucketValue( "fmh.10" ), // openlabel
            parentFrame.getI18NBucketValue( "fmh.11" ), //openlabel
            parentFrame.getI18NBucketValue( "fmh.12" ) //openMnem
            );

        downloadMenuItem = NetFileUIFactory.createMenuItem( parentFrame.getI18NBucketValue( "fmh.13" ), // download label
            parentFrame.getI18NBucketValue( "fmh.14" ), //downloadlabel
            parentFrame.getI18NBucketValue( "fmh.15" ) //downloadMnem
            );


        uploadMenuItem = NetFileUIFactory.createMenuItemWithEllipsis( parentFrame.getI18NBucketValue( "fmh.16" ), // uploadLabel
            parentFrame.getI18NBucketValue( "fmh.17" ), //upload label
            parentFrame.getI18NBucketValue( "fmh.18" ) //uploadMnem
            );
        
        deleteMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue( "fmh.19" ), // deletelabel
            parentFrame.getI18NBucketValue( "fmh.20" ), //deletelabel
            parentFrame.getI18NBucketValue( "fmh.21" ) //deleteMnem
            );
       
        renameMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue( "fmh.22" ), // renamelabel
            parentFrame.getI18NBucketValue( "fmh.23" ), //renamelabel
            parentFrame.getI18NBucketValue( "fmh.24" ) //renameMnem
            );

    }

    /**
     * The resulting menu order is New Folder, Download Folder, a separator, Open, Download,
     * Upload, a separator, then Rename and Delete. Rename is placed above Delete even though it is
     * created after it.
     */
    private void createLayout(){
        fileMenu.add( newFolderMenuItem );

        fileMenu.add( downloadFolderMenuItem );

        fileMenu.add( new JSeparator());

        fileMenu.add( openMenuItem  );
        fileMenu.add( downloadMenuItem );
        fileMenu.add( uploadMenuItem );

        fileMenu.add( new JSeparator());
        fileMenu.add( renameMenuItem );
        fileMenu.add( deleteMenuItem );        

    }

    /**
     * Icons are resolved through the client context's class-path lookup, and both download items
     * share Import16.gif. Registering this object on every item is what lets actionPerformed
     * dispatch all of them.
     */
    private void initializeComponents(){

        newFolderMenuItem.setIcon( clientContext.getImageIcon( "New16.gif" ) );
        newFolderMenuItem.addActionListener( this );

        downloadFolderMenuItem.setIcon( clientContext.getImageIcon( "Import16.gif" ) );
        downloadFolderMenuItem.addActionListener( this );

        openMenuItem.setIcon( clientContext.getImageIcon( "Open16.gif" ) );
        openMenuItem.addActionListener( this );

        downloadMenuItem.setIcon( clientContext.getImageIcon( "Import16.gif" ) );
        downloadMenuItem.addActionListener( this );


        uploadMenuItem.setIcon( clientContext.getImageIcon( "Export16.gif" ) );
        uploadMenuItem.addActionListener( this );


        deleteMenuItem.setIcon( clientContext.getImageIcon( "Delete16.gif" ) );
        deleteMenuItem.addActionListener( this );


        renameMenuItem.setIcon( clientContext.getImageIcon( "Rename16.gif" ) );
        renameMenuItem.addActionListener( this );

    }


    /**
     * The cast assumes this listener is attached only to menu items, which holds for the
     * registrations made above. Sources are matched by identity, and an event from an unknown item
     * does nothing.
     */
    public void actionPerformed( ActionEvent event ) {
        JMenuItem source = (JMenuItem)(event.getSource());
        if ( newFolderMenuItem == source )
        {            
            Commands.showCreateNewFolder( parentFrame );                
        }
        else if ( downloadFolderMenuItem  == source )
        {
            Commands.downloadFolder( parentFrame );
        }
        else if ( openMenuItem  == source )
        {
            Commands.openFiles( parentFrame );
        }
        else if ( downloadMenuItem  == source )
        {
            Commands.downloadFiles( parentFrame );
        }
        else if ( uploadMenuItem  == source )
        {
            Commands.showUploadFileDialog( parentFrame );
        }
        else if ( deleteMenuItem  == source )
        {
            Commands.deleteFiles( parentFrame );  
        }
        else if ( renameMenuItem  == source )
        {
            Commands.renameFile( parentFrame );  
        }
    }

    /**
     * The getters return the live components, so any change a caller makes, such as enabling or
     * disabling an item, shows in the menu.
     */
    public JMenu getFileMenu()
    {
        return fileMenu;
    }

    public JMenuItem getNewFolderMenuItem() {
        return newFolderMenuItem;
    }

    public JMenuItem getOpenMenuItem() {
        return openMenuItem;
    }

    public JMenuItem getDownloadMenuItem() {
        return downloadMenuItem;
    }

    public JMenuItem getUploadMenuItem() {
        return uploadMenuItem;
    }

    public JMenuItem getDeleteMenuItem() {
        return deleteMenuItem;
    }

    public JMenuItem getRenameMenuItem() {
        return renameMenuItem;
    }

    public JMenuItem getDownloadFolderMenuItem() {
        return downloadFolderMenuItem;
    }
    
    /**
     * Each item is disabled individually as well as the menu, so the items stay off even if the
     * menu itself is re-enabled later.
     */
    public void disable(){
        fileMenu.setEnabled(false);

        newFolderMenuItem.setEnabled(false);
        downloadFolderMenuItem.setEnabled(false);

        openMenuItem.setEnabled(false);
        downloadMenuItem.setEnabled(false);

        uploadMenuItem.setEnabled( false );

        renameMenuItem.setEnabled( false );
        deleteMenuItem.setEnabled(false);
    }




}
