/*
 * Builds one NetFileResponse for a request and serializes it to an object stream. Callers must
 * first create a response with createDefaultResponse, createDefaultFailureResponse or
 * setNetFileResponse. setResponseType and setResponseObject then modify that response, and
 * generateResponse writes it and closes the stream.
 */
package com.sun.portal.netfile.servlet;

import com.sun.portal.netfile.shared.NetFileException;
import com.sun.portal.netfile.transport.NetFileResponse;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class NetFileResponseGenerator {

    HttpServletRequest request;
    HttpServletResponse response;
    Vector requestData;
    Object responseData;

    NetFileResponse nfResp;

    public NetFileResponseGenerator(HttpServletRequest req,
                                    HttpServletResponse res,
                                    Vector reqData,
                                    Object respData) throws NetFileException {
        
        request = req;
        response = res;
        requestData = reqData;
        responseData = respData;
    }

    /**
     * A null stream and any IOException, including StreamCorruptedException, are reported as
     * NetFileException code 6. The stream is closed only after a successful write.
     */
    public void generateResponse(ObjectOutputStream oos) throws NetFileException {
        try {
            if(oos == null) {
                throw new NetFileException(
                    6,
                    "Object Output Stream could not be obtained."
                );
            }
            oos.writeObject(nfResp);
            oos.close();
        } catch (StreamCorruptedException ste) {
            ste.printStackTrace();
            throw new NetFileException(
                6,
                "Object Output Stream could not be obtained."
            );
        } catch (IOException ioe) {
            ioe.printStackTrace();
            throw new NetFileException(
                6,
                "Object Output Stream could not be obtained."
            );
        }
    }

    public void createDefaultResponse() throws NetFileException {
        // Elements 0 and 1 of the request vector must be strings; they seed the new response.
        nfResp = new NetFileResponse((String)requestData.get(0),
                                     (String)requestData.get(1));
    }

    public void createDefaultFailureResponse() throws NetFileException {
        nfResp = new NetFileResponse((String)requestData.get(0),
                                     (String)requestData.get(1));
        // A failure response carries type 2100 and the response data given to the constructor.
        nfResp.setNetFileResponseType(2100);
        nfResp.setNetFileResponseObject(responseData);
    }

    public void setResponseType(int i) {
        // Requires a response to exist first; until one of the create or set methods runs, nfResp
        // is null.
        nfResp.setNetFileResponseType(i);
    }

    public void setResponseObject(Object o) {
        nfResp.setNetFileResponseObject(o);
    }
    
    public void setNetFileResponse(Object o) {
        nfResp = (NetFileResponse)o;
    }

    /**
     * True only when a response exists and its type is above zero.
     */
    public boolean isResponseObjectSet() {
        if(nfResp == null) {
            return false;
        }
        if(nfResp.getNetFileResponseType() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
