/*
 * Reacts to clicks on a FileFrame list. It first enables the frame's buttons and then disables
 * them again when nothing is multi-selected. On a double-click with exactly one non-null
 * selection, and only while Util.allowDownload is set, it opens that file through the frame. Any
 * exception is printed and reported with f.warning.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ListMouseListener extends MouseAdapter
  {
     FileFrame f;
     ListMouseListener(FileFrame f)
     { this.f = f;}
     public void mouseClicked(MouseEvent e)
     {
        try
        {
            f.enableButtons();
            int i_click_count = e.getClickCount();
            FileFrame.List flist = (FileFrame.List)e.getSource();
            String[] sa_selected_files = (String[])flist.getSelectedItems();
            if ( sa_selected_files.length < 1 )
            {
                // With nothing multi-selected, it falls back to the single selected item; that
                // item may be null, and the null check before opening handles that case.
                sa_selected_files = new String[]{( flist.getSelectedItem() )};
                f.disableButtons();
            }
            else
            {
                f.enableButtons();
            }
            // Only a double-click opens a file; a single click only updates the button state.
            if ( i_click_count == 2 && Util.allowDownload && sa_selected_files.length == 1 && sa_selected_files[0] != null )
            {
                RPFile rpf_file = f.getSelectedFile( sa_selected_files[0] );
                f.openFile( rpf_file , sa_selected_files, "openFile");
            }
        }
        catch(Exception n)
        {
            n.printStackTrace();
            f.warning( n.toString() );
        }
     }
  }
