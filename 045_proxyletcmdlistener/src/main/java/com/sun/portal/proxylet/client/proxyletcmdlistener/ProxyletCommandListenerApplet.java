package com.sun.portal.proxylet.client.proxyletcmdlistener;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import com.sun.portal.proxylet.client.common.ProxyletContext;

import netscape.javascript.JSObject;

/**
 * ProxyletCommandListenerApplet is an applet that provides the implementation 
 * of a listener for commands sent over a socket. 
 * For each command received the applet calls the corresponding javascript 
 * function that executes the command and replies to the sender 
 * via socket with the appropriate response.
 */
public class ProxyletCommandListenerApplet extends Applet implements Runnable
{
  private ServerSocket serversocket;
  //Constants for different commands
  private final String READ_PROXY_SETTINGS_COMMAND = "read_proxy_settings_command";
  private final String SET_PROXY_SETTINGS_COMMAND = "set_proxy_settings_command";
  private final String RESTORE_PROXY_SETTINGS_COMMAND = "restore_proxy_settings_command";
  private final String GET_PROXY_MODE_COMMAND ="get_proxy_mode_command";
  private final String GET_PROXY_MODE_INFO_COMMAND ="get_proxy_mode_info_command";
  private final String GET_AUTO_CONFIG_URL_COMMAND ="get_auto_config_url_command";
  private final String INVOKE_HELP_COMMAND = "invoke_help_command";
  private final String DUMMY_RESPONSE = "dummy_response";
  // Handle to javascript functions in the applet's html page
  private JSObject win;
  // denotes that the server socket is listening
  private boolean listening = true;
  
  /**
   * Create a server socket and start a thread to listen on port 58084
   */
  public void init() 
  {
    try {
      serversocket = new ServerSocket(58084, 50, InetAddress.getByName("127.0.0.1"));
      System.out.println("Server listening on 58084");
      win = JSObject.getWindow(this);
      Thread t = new Thread(this);

      t.start();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Method to start the applet.  Does nothing in this case.
   */
  public void start()
  {
  }
  
  /**
   * Listener thread: calls the hideParentWindow javascript function,
   * sends a closesocket request to port 58083 and then accepts
   * commands until listening stops
   */
  public void run()
  {
    win.call("hideParentWindow",null);
    InputStream in = null;
    OutputStream out = null;
    Socket connect = null;

    try {
       connect = new Socket("127.0.0.1", 58083);
       out = connect.getOutputStream();
       in = connect.getInputStream();

       String data = "GET closesocket HTTP/1.0";
       out.write(data.getBytes());

       out.write("\n\n".getBytes());
       out.flush();
    }
    catch (Exception e) {
    }
    finally {
       try {
         if(connect != null) {
           in.close();
           out.close();
           connect.close();
         }
       }
       catch (Exception e) {}
    }
    
    Socket client = null;
    
    while(listening) {
      try {
        client = serversocket.accept();
        processrequest(client);
      }
      catch (Exception e) {
        if (serversocket.isClosed()) {
          break;
        }
        e.printStackTrace();
      }
    }
  }

  /**
   * stops the listener socket
   */
  public void destroy()
  {
    try {
      serversocket.close();
    }
    catch (Exception e) {}
  }

  /**
   * Reads a command line from the client and calls the corresponding javascript 
   * functions to perform the command specified
   */
  public void processrequest(Socket client)
  {
    System.out.println("processrequest for "+client);
    try {
      InputStream inputStream = client.getInputStream();
      BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
      OutputStream outputStream = client.getOutputStream();
      PrintWriter out = new PrintWriter(outputStream);

      String line = in.readLine();
      System.out.println(line);

      if(line.indexOf("pp1.0") == -1) {
        System.out.println("Invalid format");
        return;
      }
 
      String action = line.substring(line.indexOf(":") + 1, line.length());

      System.out.println("action = "+action);
      if (action.indexOf(READ_PROXY_SETTINGS_COMMAND) != -1) {
        win.call("readProxySetting",null);
        win.call("hideParentWindow",null);
        out.println(DUMMY_RESPONSE);
      } else if (action.indexOf(SET_PROXY_SETTINGS_COMMAND) != -1) {
        String configLocation = action.substring(action.indexOf("?") + 1, action.length());
        // only the proxy auto-configuration file Proxylet writes
        if (!configLocation.equals(new File(ProxyletContext.getConfigFilePath()).toURI().toString())) {
          System.out.println("Invalid config location");
          return;
        }
        Object[] arg = new Object[1];
        arg[0] = configLocation;
        win.call("setProxySetting",arg);
        win.call("hideParentWindow",null);
        out.println(DUMMY_RESPONSE);
      } else if (action.indexOf(RESTORE_PROXY_SETTINGS_COMMAND) != -1) {
        win.call("resetProxySetting",null);
        win.call("hideParentWindow",null);
        out.println(DUMMY_RESPONSE);
      } else if (action.indexOf(GET_PROXY_MODE_COMMAND) != -1) {
        Object proxyMode = win.call("getProxyMode",null);
        out.println(proxyMode.toString());
      } else if (action.indexOf(GET_PROXY_MODE_INFO_COMMAND) != -1) {
        Object proxyModeInfo = win.call("getProxyModeInfo",null);
        out.println(proxyModeInfo.toString());
      } else if (action.indexOf(GET_AUTO_CONFIG_URL_COMMAND) != -1) {
        Object autoConfigURL = win.call("getAutoConfigURL",null);
        out.println(autoConfigURL.toString());
      } else if (action.indexOf(INVOKE_HELP_COMMAND) != -1) {
        String helpUrl = action.substring(action.indexOf("?") + 1, action.length());
        Object[] arg = new Object[1];
        arg[0] = helpUrl;
        win.call("invokeHelp",arg);
        out.println(DUMMY_RESPONSE);
      } else if (action.indexOf("close") != -1) {
        win.call("closeParentWindow",null);
        out.println(DUMMY_RESPONSE);
        out.flush();
        listening = false;
        serversocket.close();
      }
      out.flush();
      in.close();
      out.close();
      client.close();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    finally {
      try {
        client.close();
      }  
      catch(Exception e) {}
    }
  }
}
