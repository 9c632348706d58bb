/*
 * Builds the localized Help menu for a NetFileFrame, holding a topics item and an about item
 * separated by a rule. It routes clicks to Commands.showOnlineHelp or Commands.showAboutNetFile
 * with the frame. enableAll turns the menu and both items back on.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class HelpMenuHierarchy implements ActionListener {

    private JMenu helpMenu;

    private JMenuItem helpTopicsMenuItem;
    private JMenuItem helpAboutMenuItem;

    private NetFileFrame parentFrame;
    private ClientContext clientContext;

    /**
     * The items must be created before layout and initialization use them, and the client context
     * must be set before icons are loaded.
     */
    public HelpMenuHierarchy ( NetFileFrame frame )
    {
        parentFrame = frame;
        clientContext = parentFrame.getClientContext();

        createComponents();
        createLayout();
        initializeComponents();
    }

    private void initializeComponents() {

        helpTopicsMenuItem.setIcon( clientContext.getImageIcon( "Help16.gif" ) );
        helpTopicsMenuItem.addActionListener( this );

        helpAboutMenuItem.setIcon( clientContext.getImageIcon( "About16.gif" ) );
        helpAboutMenuItem.addActionListener( this );
    }

    private void createLayout(){

        helpMenu.add( helpTopicsMenuItem );
        helpMenu.add( new JSeparator());
        helpMenu.add( helpAboutMenuItem );

    }

    private void createComponents(){
        helpMenu = NetFileUIFactory.createMenu(
            parentFrame.getI18NBucketValue( "hmh.1" ), //help
            parentFrame.getI18NBucketValue( "hmh.2" ), //help
            parentFrame.getI18NBucketValue( "hmh.3" ) //helpMnem
            );

        helpTopicsMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue( "hmh.4" ), //help
            parentFrame.getI18NBucketValue( "hmh.5" ), //help
            parentFrame.getI18NBucketValue( "hmh.6" ) //helpMnem
            );

        helpAboutMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue( "hmh.7" ), //about
            parentFrame.getI18NBucketValue( "hmh.8" ), //about
            parentFrame.getI18NBucketValue( "hmh.7" ) //about

            );

    }

    /**
     * The cast assumes the event comes from a menu item. Sources are matched by reference, and any
     * other source is ignored.
     */
    public void actionPerformed(ActionEvent event) {

        JMenuItem source = (JMenuItem)(event.getSource());
        if ( helpTopicsMenuItem == source )
        {
            Commands.showOnlineHelp( parentFrame );
        }
        else if  ( helpAboutMenuItem == source )
        {
            Commands.showAboutNetFile( parentFrame );
        }
    }

    public JMenu getHelpMenu()
    {
        return helpMenu;
    }

    /**
     * Enables the menu and each item separately, because enabling the menu alone leaves an item
     * that was disabled on its own still disabled.
     */
    public void enableAll(){

        helpMenu.setEnabled(true);

        helpTopicsMenuItem.setEnabled( true );

        helpAboutMenuItem.setEnabled( true );

    }

    public JMenuItem getHelpTopicsMenuItem() {
        return helpTopicsMenuItem;
    }
}
