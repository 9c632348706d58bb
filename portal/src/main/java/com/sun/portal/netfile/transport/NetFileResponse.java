package com.sun.portal.netfile.transport;

import java.io.Serializable;
import java.util.Vector;

/**
 * NetFileServlet's answer to a NetFileRequest, sent as a serialized object. Type 2001 is success,
 * 2100 failure (the message is element 0); 2002 and 2003 tell whether a file exists, 2004 that
 * this could not be found out. Element 0 of the response object holds the result.
 */
public class NetFileResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String szRequestID;
    private String szSessionID;
    private int iResponseType;
    private Vector responseObject = new Vector();

    public NetFileResponse(String requestID, String sessionID) {
        szRequestID = requestID;
        szSessionID = sessionID;
    }

    public String getRequestID() {
        return szRequestID;
    }

    public String getSessionID() {
        return szSessionID;
    }

    public int getNetFileResponseType() {
        return iResponseType;
    }

    public void setNetFileResponseType(int type) {
        iResponseType = type;
    }

    public Vector getNetFileResponseObject() {
        return responseObject;
    }

    public void setNetFileResponseObject(Object o) {
        responseObject = new Vector();
        responseObject.add(o);
    }
}
