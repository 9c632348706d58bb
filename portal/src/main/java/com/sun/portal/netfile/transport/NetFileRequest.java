package com.sun.portal.netfile.transport;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A request from the NetFile applet to NetFileServlet, sent as a serialized object. The request
 * object (a Hashtable) names the operation under "Function" and carries its arguments.
 */
public class NetFileRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String szRequestID;
    private String szSessionID;
    private String szRequestData;
    private int iRequestType;
    private Hashtable requestObject;

    public NetFileRequest(String requestID, String sessionID, String requestData, int requestType) {
        szRequestID = requestID;
        szSessionID = sessionID;
        szRequestData = requestData;
        iRequestType = requestType;
    }

    public String getRequestID() {
        return szRequestID;
    }

    public String getSessionID() {
        return szSessionID;
    }

    public String getRequestData() {
        return szRequestData;
    }

    public int getRequestType() {
        return iRequestType;
    }

    public Hashtable getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(Hashtable data) {
        requestObject = data;
    }
}
