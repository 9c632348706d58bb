package unnamed;

import com.sun.portal.proxylet.client.common.ClientLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * Pairs a socket with its input and output streams. The streams can be replaced independently of
 * the socket.
 */
class SocketConnection {

        SocketConnection(String host, int port) throws IOException {
		this(new Socket(host, port));
	}

	SocketConnection(Socket socket) throws IOException {
		InputStream	in  = null;
		OutputStream	out = null;

		this.socket = socket;
			
		// Create input and output
		in = socket.getInputStream();
		out = socket.getOutputStream();

	   	input = in;
	   	output = out;
	}

	// Creates a connection without socket or streams
	SocketConnection() {
		// Leaves socket null. close then does nothing, while getRemoteAddress, getPort, setTimeout
		// and toString all need a socket.
		input  = null;
		output = null;
	}

	/**
	 * Closes only the socket. Failures are logged, not thrown, and streams set through the setters
	 * are not closed here.
	 */
	void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException ioExcep) {
				ClientLog.log(ioExcep.getMessage());
			}
		}
    }

	// Accessors and mutators
	
	/**
	 * @return  Returns the socket.
	 */
	public Socket getSocket() {
		return socket;
	}

	/**
	 * @return  Returns the remoteAddress.
	 */
	public InetAddress getRemoteAddress() {
		return socket.getInetAddress();
	}
	
	public int getPort() {
		return socket.getPort();
	}

	/**
	* @param timeout in msec.
	*/
	public void setTimeout(int timeout) throws SocketException {
		// Zero means reads wait indefinitely. A positive value makes a blocked read throw after
		// that many milliseconds.
		socket.setSoTimeout(timeout);
	}

	public String toString() {
		return ( getRemoteAddress().getHostAddress()+":"+getPort());
	}
	
	/**
	 * @return  Returns the input.
	 */
	InputStream getInput() {
		return input;
	}
	/**
	 * @param input  The input to set.
	 */
	void setInput(InputStream input) {
		this.input = input;
	}
	/**
	 * @return  Returns the output.
	 */
	OutputStream getOutput() {
		return output;
	}
	/**
	 * @param output  The output to set.
	 */
	void setOutput(OutputStream output) {
		this.output = output;
	}

	Socket		socket = null;

	InputStream	input;
	OutputStream	output;
}
