/*
 * Opens a plain TCP socket as a Transport, either to the configured proxy or directly to the
 * requested host. The stream getters and close all delegate to that socket, so connect must run
 * first.
 */
package unnamed;

import com.sun.portal.proxylet.client.common.ClientConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

public class SocketConnector extends Transport {

	private Socket socket = null;

	public SocketConnector() {
	}

	public void connect(String addr,int port,Socket proxyletSock) throws Exception {
		if (ClientConfig.isProxyEnabled()) {
			// When a proxy is enabled, addr and port are not used here.
			socket = new Socket(ClientConfig.getProxyHost(),ClientConfig.getProxyPort());
		} else {
			// Resolves the host first so an unknown name fails with UnknownHostException; the
			// result is discarded.
			InetAddress.getByName(addr);
			socket = new Socket( addr , port );
		}
	}

	public void initialize() throws Exception {
	}

        public OutputStream getOutputStream() throws Exception{
		// Requires connect to have set the socket.
		return socket.getOutputStream();
	}

        public InputStream getInputStream() throws Exception{
		return socket.getInputStream();
	}

	public void close() throws Exception {
		socket.close();
	}

}
