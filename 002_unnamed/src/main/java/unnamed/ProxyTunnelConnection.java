package unnamed;

import com.sun.portal.proxylet.client.common.ProxyletContext;
import com.sun.portal.proxylet.client.common.ProxyletLog;
import com.sun.portal.proxylet.client.common.ProxyletProtocolException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class is a special connection that is used for tunnelling two streams of data between 
 * the client and the server.
 *
 */
class ProxyTunnelConnection extends ProxyletConnection {
    Transport gatewaySocket;  //connection to gateway
    boolean gatewayMode = false;

    /**
     *method to close connection
     */
    public void  close() {
        super.close();
        try {
            gatewaySocket.close();
        } catch (Exception e) {

        }

    }

    /**
     * Build a connect response to send to the client.
     * @param request request to be processed
     * @return response to send to the client.
     * @throws IOException
     * @throws ProxyletException
     * @throws ProxyletProtocolException
     */
    public ProxyletResponse buildConnectResponse(ProxyRequest request)
            throws IOException, ProxyletException, ProxyletProtocolException {
        ProxyletResponse response = new ProxyletResponse(getInputStream());
        if (gatewayMode) {
            response.markGatewayResponse();

        } else {
            response.statusLine = "HTTP/1.0 200 Connection established";
            response.setHeader("Proxy-agent", "Proxylet");
        }
        return response;
    }

    /**
     * Method that builds a connect message
     * @param host host
     * @param port port
     * @return String containing data to be sent to the gateway
     */
    public static String buildConnectMessage(String host, int port) {
        return new StringBuffer().append("PP1.0CONNECT ").append(host).append(":").append(port).append("\n").append(ProxyletContext.getSession().getId()).append("\n").toString();


    }

    private String readHeaderBlock(InputStream in) throws IOException {
        // Only the first line is kept; it is truncated to the size of buffer b
        byte b[] = new byte[100];
        // count of the number of consecutive linebreaks. A header block is
        // terminated by a double linebreak.
        int linebreaks = 0;

        // Position in the byte array where the next character is placed
        int bPos = 0;
        // True once the first linebreak has been read
        boolean sawLF = false;

        do {
            int c = in.read();
            if (c < 0) {
                throw new IOException("Unexpected EOF from proxy");
            }

            if (c == '\n') {

                sawLF = true;
                linebreaks++;
            } else if (c != '\r') {
                // carriage returns are skipped and do not break a run of linebreaks
                linebreaks = 0;
                if (!sawLF && bPos < b.length)
                {
                    b[bPos++] = (byte) c;
                }
            }

        } while (linebreaks < 2);
        if (bPos < b.length) {
            b[bPos++] = 0;
        }
        return new String(b);
    }

    /**
     * Do the gateway tunnelling for connect.
     * @param request request to be processed
     * @throws IOException
     * @throws ProxyletException
     */
    public void connect(ProxyRequest request)
            throws IOException, ProxyletException {
        if (gatewayMode) {
            super.connect(request);
        }
        try {
            negotiateGateway(request);

        } catch (Exception e) {
            // no tunnel: the caller answers that the gateway can't be reached
            close();
            gatewaySocket = null;
        }
    }

    ProxyTunnelConnection(String targetHost, int port, boolean gatewayMode) throws IOException {
        this(targetHost, port);
        this.gatewayMode = gatewayMode;
    }

    ProxyTunnelConnection(String targetHost, int port) throws IOException {
        super(targetHost, port);
        gatewaySocket = null;

    }

    private int negotiateGateway(ProxyRequest request)
            throws Exception {
        InputStream gatewayIn, procIn;
        OutputStream gatewayOut, procOut;
        int result = -1;

        procOut = getOutputStream();
        procIn = getInputStream();

        gatewaySocket = SocketFactory.createTransport(ProxyletContext.getGatewayProtocol());
        System.out.println(ProxyletContext.getGatewayProtocol());
        gatewaySocket.connect(ProxyletContext.getGatewayHost(),
                ProxyletContext.getGatewayPort(),
                getTimeout());
        gatewayIn = gatewaySocket.getInputStream();
        gatewayOut = gatewaySocket.getOutputStream();
        String specialConnect = buildConnectMessage(request.getHost(),
                request.getPort());
        ProxyletLog.debug(new StringBuffer().append("SPC CONNECT MSG ").append(specialConnect).toString());
        if (gatewayOut == null) {
            System.out.println("GATEWAYOUT IS NULL");
        }
        gatewayOut.write(specialConnect.getBytes());
        System.out.println("special connect message sent to gateway");
        gatewayOut.flush();
        // Read back the gateway response
        String spcResponse = readHeaderBlock(gatewayIn);
        ProxyletLog.debug(new StringBuffer().append("SPC CONNECT RSP ").append(spcResponse).toString());
        if (spcResponse.indexOf("200") >= 0) {
            procOut.write("FP1.0\r\n\r\n".getBytes());
            String procResponse = readHeaderBlock(procIn);
            ProxyletLog.debug(new StringBuffer().append("Received FP1.0 RESP ").append(procResponse).toString());
        }

        return result;
    }


}
