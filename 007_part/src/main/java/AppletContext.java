/*
 * Implements ClientContext for code running inside a NetFileApplet. It asks the browser for
 * connect or file privileges, loads icons from the applet's class path, and sends NetFile requests
 * to the server over HTTP. execute resolves the destination with constructURL, drives one
 * NetFileHTTPTransport through a single request and response, and maps some I/O failures to
 * NetFileException. The applet given to the constructor is held for the object's life and supplies
 * the class loader, images and document base these methods use.
 */
import com.sun.portal.netfile.shared.NetFileException;
import com.sun.portal.netfile.transport.NetFileHTTPTransport;
import com.sun.portal.netfile.transport.NetFileRequest;
import com.sun.portal.netfile.transport.NetFileResponse;

import java.io.StreamCorruptedException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.ImageIcon;

public class AppletContext implements ClientContext
{
    private NetFileApplet netFileApplet;

    private URL codebase;

    public AppletContext( NetFileApplet applet )
    {
        netFileApplet = applet;
        codebase = getCodeBase();
    }

    /**
     * askPermission returns vendor OTHER when no privilege call is needed, for example when
     * java.version starts above 1 or its minor digit is above 2; otherwise the reflected vendor
     * method is invoked statically with the prepared arguments. No Exception leaves this method: a
     * Netscape ForbiddenTargetException becomes a SecurityException, and every failure ends in a
     * printed stack trace, so the caller cannot tell from here whether the privilege was granted.
     */
    public void seekPermissions()
    {
        try
        {
            SecurityCall sc = AppletSecurityCalls.askPermission( AppletSecurityCalls.CONNECT );
            if ( AppletSecurityCalls.OTHER != sc.getVendor() )
            {
                try
                {
                    sc.getMethod().invoke( null, sc.getArgs() );
                }
                catch ( Exception e )
                {
                    if ( AppletSecurityCalls.isForbiddenTargetException( e ) )
                    {
                        throw new SecurityException( e.toString() );
                    }
                    throw e;
                }
            }
        }
        catch ( SecurityException secx )
        {            
            secx.printStackTrace();
            return;
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }


     /**
      * Follows the same steps as seekPermissions, but asks for FILE access instead of CONNECT.
      */
     public void seekFilePermissions()
    {
        
        try
        {
            SecurityCall sc = AppletSecurityCalls.askPermission(  AppletSecurityCalls.FILE );
            if ( AppletSecurityCalls.OTHER != sc.getVendor() )
            {
                try
                {
                    sc.getMethod().invoke( null, sc.getArgs() );
                }
                catch ( Exception e )
                {
                    if ( AppletSecurityCalls.isForbiddenTargetException( e ) )
                    {                        
                        throw new SecurityException( e.toString() );
                    }
                    throw e;
                }
            }
        }
        catch ( SecurityException secx )
        {            
            secx.printStackTrace();
            return;
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }


    /**
     * The name is looked up as a resource on the applet's class loader, relative to the class path
     * root, such as New16.gif, and is not a server URL.
     */
    public ImageIcon getImageIcon ( String name )
    {
        URL url = netFileApplet.getClass().getClassLoader().getResource( name );
        return new ImageIcon( netFileApplet.getImage( url ) );
    }

    /**
     * Each call opens a new connection. On failure the connection is closed if one was created,
     * and errors from that close are ignored. A NetFileException is rethrown unchanged,
     * StreamCorruptedException and ConnectException are converted by processException, and any
     * other failure returns null, so callers must handle a null response.
     */
    public NetFileResponse execute( NetFileRequest request, String url )
     throws NetFileException
    {
        NetFileHTTPTransport transport = null;
        try
        {
        URL requestURL = constructURL( url );

        transport = new NetFileHTTPTransport();
        URLConnection urlConn = transport.createConnection(requestURL);
        System.out.println(urlConn.getURL().toExternalForm());
        // Order matters: connect, open output, write the request, then open input and read the
        // response. The connection is closed after the read, or when the request fails.
        transport.connectToServer(urlConn);
        transport.createOutputStream();
        transport.sendRequest(request);
        transport.createInputStream();
        NetFileResponse response = transport.deserializeFromStream();
        transport.closeConnection();
        return response;
        }
        catch ( Exception e)
        {
            e.printStackTrace();
            if ( transport != null )
            {
                try
                {
                    transport.closeConnection();
                }
                catch ( Exception ce )
                {
                }
            }

            if ( e instanceof NetFileException )
                throw ((NetFileException)e);
            else
            {
                processException(e);
                return null;        
            }
        }
    }

    public URL constructURL( String szDestination )
            throws MalformedURLException
        {
            
            // An absolute destination is used as is; otherwise the server name
            // and port are taken from the applet's document base.
            URL url;
            try
            {
                url = new URL( szDestination );            
                return url;
            }
            catch ( MalformedURLException mue )
            {
            }
            url = new URL( netFileApplet.getDocumentBase().getProtocol(), 
                            netFileApplet.getDocumentBase().getHost() , 
                            netFileApplet.getDocumentBase().getPort(), 
                            szDestination );
                return url;
        }

    /**
     * Rebuilds the applet's code base from protocol, host, port and path, which drops any query or
     * fragment; returns null if that rebuild throws.
     */
    private URL getCodeBase()
    {
        
        URL docBaseURL = netFileApplet.getCodeBase();
        URL docbase = null;
        try
        {
            docbase = new URL( docBaseURL.getProtocol(), docBaseURL.getHost(), docBaseURL.getPort(), docBaseURL.getPath());
        }
        catch ( MalformedURLException mfue)
        {
            mfue.printStackTrace();
        }            
        return docbase;
    }
    
    /**
     * Only these two types are mapped, each to a fixed code with an empty message. For null or any
     * other exception this returns normally, and execute then returns null.
     */
    private void processException( Exception e )
                    throws NetFileException 
    {
        if ( null!=e )
        {
            if ( e instanceof StreamCorruptedException )
            {
                    throw new NetFileException( 952, "" );
            }
            else if ( e instanceof ConnectException )
            {
                    throw new NetFileException( 15, "" );
            }
        }
    }


}
