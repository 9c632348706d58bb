/*
 * Defines what the NetFile UI needs from its host: icon loading, privilege requests, resolving a
 * relative destination to a URL, and sending a request to receive a response.
 */
import com.sun.portal.netfile.shared.NetFileException;
import com.sun.portal.netfile.transport.NetFileRequest;
import com.sun.portal.netfile.transport.NetFileResponse;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;

public interface ClientContext {


    ImageIcon  getImageIcon ( String name );

    void seekPermissions();

    void seekFilePermissions();

    URL constructURL( String szDestination ) throws MalformedURLException;

    NetFileResponse execute(NetFileRequest request, String szContextCustomURL)
        throws NetFileException;

}
