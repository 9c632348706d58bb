/**
 * Window listener that, when a close is requested, calls destroy on the FileFrame it was
 * constructed with.
 */
class FileFrameWindowListener extends java.awt.event.WindowAdapter 
{
    private final FileFrame frame;
    
    FileFrameWindowListener(FileFrame frame) {
       this.frame = frame;
    }
    
    public void windowClosing(java.awt.event.WindowEvent event)
    {
       frame.destroy();
    }

}//end of class FileFrameWindowListener
