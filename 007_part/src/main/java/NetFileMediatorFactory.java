import com.sun.portal.netfile.applet.java2.model.LocalHostNode;
import com.sun.portal.netfile.applet.java2.model.SystemNode;

/**
 * This class is a Factory class and returns the 
 * appropriate type of <code>NetFileViewMediator</code> (remote or local).
 * 
 */
public class NetFileMediatorFactory {
    private NetFileMediatorFactory(){
    }

    public synchronized static NetFileViewMediator getMediator(SystemNode systemNode){
        // A LocalHostNode gets the local mediator; any other node, including null, gets the remote
        // one.
        return (systemNode instanceof LocalHostNode)?new NetFileLocalMediator():new NetFileRemoteMediator();
    }
}
