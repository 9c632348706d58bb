/*
 * Waits on the given server socket for one connection, then resets the Java plug-in's cached proxy
 * settings by reflection. The manager class is looked up under two names in turn, and its static
 * no-argument reset method is invoked. After that the accepted socket and the server socket are
 * closed and the loop ends. Any exception also ends the thread, because the loop sits inside the
 * try.
 */
package unnamed;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;

class ProxyAcceptThread extends Thread {
	ProxyAcceptThread(LauncherApplet owner,ServerSocket listenSocket)
	{
		super("ServerSocketThread");
		this.owner = owner;
		this.serverSocket = null;
		this.serverSocket = listenSocket;
	}
	private final LauncherApplet owner;
	private ServerSocket serverSocket;

	public void run() {
		// A successful pass clears this flag, so the loop body runs once.
		boolean relogin = true;
		try{
			while(relogin) {
				Socket browserSocket = serverSocket.accept();
				System.out.println("process request for "+browserSocket);
				//get plugin proxy manager.
				String pmClassName = null;
				Class pmClass = null;
				try{
				    pmClass = Class.forName("sun.plugin.net.proxy.PluginProxyManager");  
				}catch (ClassNotFoundException e){
					try{
					    pmClass = Class.forName("com.sun.deploy.net.proxy.DynamicProxyManager");  
					}catch (ClassNotFoundException e2){
						System.out.println("Unable to reset plugin proxy information for this JVM");
					}
				}
				if(pmClass != null){
					try{
					    Class[] parameterTypes = new Class[0];
					    Method m = pmClass.getMethod("reset",parameterTypes);
					    Object[] args = new Object[0];
					    // The null receiver works because reset is invoked as a static method.
					    m.invoke(null, args);
					}catch (Exception e2){
					    System.out.println("Unable to reset plugin proxy information for this JVM");
					}
				}
				browserSocket.close();
				relogin = false;
				serverSocket.close();
				serverSocket = null;
			}
		}catch (Exception e) {
			// Setting the flag here has no effect, since the loop has already been left.
			relogin = true;
		}	
	}
}
