/*
 * Handles a window's close request by hiding and disposing it; when built with a NetFileApplet,
 * the event's source frame is first removed from that applet.
 */
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WCatcher extends WindowAdapter{
    private Window w;
	private NetFileApplet rowner;

    public WCatcher(Window w){
        this.w = w;
    }
	public WCatcher(Window w, NetFileApplet owner){
        this.w = w;
		rowner = owner;
    }
    
	public void windowClosing(WindowEvent e){
		if(rowner!=null)
			rowner.removeFrame((FileFrame)e.getSource());

        w.setVisible(false);
        w.dispose();
    }
}
