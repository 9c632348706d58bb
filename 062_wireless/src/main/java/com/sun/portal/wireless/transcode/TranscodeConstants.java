/*
 * Holds the request parameter names, the servlet path and the client property key used by the
 * image transcoding code.
 */
package com.sun.portal.wireless.transcode;

public class TranscodeConstants {
    public final static String IMG="img";    // HTTP Request parameter
    public final static String TARGET_TYPE="targetType"; 
    public final static String SCALE_X="scalex"; 
    public final static String SCALE_Y="scaley"; 
    public final static String URI = "/transcode"; // servlet path
    public final static String ACCEPT_PROPERTY = "CcppAccept";    
}
