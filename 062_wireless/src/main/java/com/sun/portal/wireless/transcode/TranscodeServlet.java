/*
 * Serves an image named by the img parameter after converting it to a format and size the
 * requesting device accepts. doGet looks up the device's client record and reads its accepted MIME
 * types. It then resolves the image either inside this web application or as an absolute http URL
 * on the same host and port. Transcoder then picks the target type, optionally scales, and writes
 * into a memory buffer that is copied to the response. Each rejected step ends the request with
 * sendError 500 or 404.
 */
package com.sun.portal.wireless.transcode;

import com.iplanet.am.util.AMClientDetector;
import com.iplanet.services.cdm.Client;
import com.iplanet.services.cdm.ClientException;
import com.iplanet.services.cdm.ClientsManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Set;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TranscodeServlet extends HttpServlet {

    /**
     * A single detector is created in init and shared by all requests to this servlet.
     */
    AMClientDetector cd;

    public void init() {
	// one instance per servlet
	cd = new AMClientDetector();
    }
    
    public void doGet(HttpServletRequest request, HttpServletResponse response) {

	String clientType = cd.getClientType(request);
	Client client = null;

	int screenx=0,screeny=0,scalex=0,scaley=0;
	boolean transcode=true;

	// 1. Detect client ID 
	
	try {
	    // An unknown client type raises ClientException and is answered with 500.
	    client = ClientsManager.getInstance(clientType);
	} catch (ClientException ce) {
	    try {
		response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
	    } catch (IOException e){}
	    return;
	}
	
	try {

	    Transcoder trans = new Transcoder();

	    //2. read HTTP Accept property
	    Set accept = client.getProperties(TranscodeConstants.ACCEPT_PROPERTY);
	    
	    //3. Get URL parameters 
	    String img = request.getParameter(TranscodeConstants.IMG);
	    String targetType = request.getParameter(TranscodeConstants.TARGET_TYPE);
	    // Scale values stay 0 when absent.
	    String t = request.getParameter(TranscodeConstants.SCALE_X);
	    if (t != null) {
		scalex = Integer.parseInt(t);
	    }
	    t = request.getParameter(TranscodeConstants.SCALE_Y);
	    if (t != null) {
		scaley = Integer.parseInt(t);
	    }


	    //4. Check if the URL starts with "/" or "http://"
	    if (img == null || (!img.startsWith("/") && !img.startsWith("http://"))) {
		// A missing img, or one that is neither context-relative nor plain http, is rejected with
		// 500.
		response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		return;
	    }
	    
	    URL imgurl;
	    // getResource returns null for a path not in the web application, which leads to 404
	    // below.
	    if (img.startsWith("/")) {
		//5. Check if in the context
		imgurl = getServletContext().getResource(img);
	    } else {
		imgurl = new URL(img); 
		// only an image of this server itself is fetched
		if (!imgurl.getHost().equalsIgnoreCase(request.getServerName())
		    || (imgurl.getPort() == -1 ? imgurl.getDefaultPort() : imgurl.getPort()) != request.getServerPort()) {
		    imgurl = null;
		}
	    }
	    if (imgurl == null) {
		response.sendError(HttpServletResponse.SC_NOT_FOUND);
		return;
	    }
	    
	    //6. check if the source image format is supported
	    if (trans.setImage(imgurl) == null) {
		response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		return;
	    }

	    //7.check if the target format is set
	    String format = trans.setTargetType(targetType,accept);

	    if (format == null) { 
		// 8. the client does not support a mime type
		response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		return;
	    }

	    // Scaling applies only when both dimensions are given; a single scalex or scaley is
	    // ignored.
	    if (scalex!=0 && scaley!=0) {
		trans.setX(scalex);
		trans.setY(scaley);
	    } 
	    
	    // Transcoding into memory means nothing reaches the response until transcode returns, so
	    // an IOException from it can still be answered with sendError.
	    ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
	    
	    String ctype = trans.transcode(byteArray);

	    // ctype can be the source format rather than the chosen target when Transcoder passes the
	    // original bytes through.
	    response.setContentType(ctype);
	
	    OutputStream os = response.getOutputStream();
	    byteArray.writeTo(os);
	
	} catch (IOException e) {
	    System.out.println("Exception caught: "+ e.getMessage());
	    e.printStackTrace();
	    try {
		response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
	    } catch (IOException err) {}
	}
	
    }
    
}
