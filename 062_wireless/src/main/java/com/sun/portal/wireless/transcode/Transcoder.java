package com.sun.portal.wireless.transcode;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.imageio.ImageIO;

public class Transcoder {

    private static HashMap types = new HashMap();

    //maps file extension to source mime type
    static {
	types.put("jpeg","image/jpeg");
	types.put("gif","image/gif");
	types.put("bmp","image/bmp");
	types.put("wbmp","image/vnd.wap.wbmp");
	types.put("jpg","image/jpeg");
	types.put("png","image/png");
    }   

    private static ArrayList writerTypes;

    /*
      collect all mime types that have an ImageIO writer.
    */
    static {
	writerTypes = new ArrayList();
	String[] t = ImageIO.getWriterMIMETypes();
	for (int i=0;i<t.length;i++) {
	    writerTypes.add(t[i]);
	}
	
	System.setProperty("java.awt.headless","true");
    }

    private URL imgurl;
    private String targetType;
    private int x,y;
    private String srcFormat;

    private InputStream inputStream;

    /** Sets the input image as a stream instead of a URL.
     *  
     *  @param is input stream to transcode
     *  @param format is the input stream source format
     */
    public void setImage(InputStream is,String format) {
	inputStream = is;
	srcFormat = format;
    }

    /** Sets the source image URL and determines the source format
     *  based on the file extension.
     *  @param url points to the image source
     *  @return null if the source format is not supported,
     *  otherwise the source image mime type.
     */
    public String setImage(URL url) {

	imgurl = url;
	String file = imgurl.getFile();
	int i = file.lastIndexOf('.');
	String ext = file.substring(i+1);
	srcFormat = (String)types.get(ext);
	return srcFormat;

    }

    /** Sets the target type. The priority of the selection based on
	the following:

	a) the specified mime type (or the source mime type if none is
	   specified) if supported by ImageIO for writing and accepted
	   by the Accept property directly or by (image/*) or (*&#47;*)
	b) the first value in the Accept property supported by ImageIO
	c) the source image mime type if the Accept property has it set
	   or its value is (image/*) or (*&#47;*)
	d) null if none of the above match

    */
    public String setTargetType(String prefType,Set accept) {
	
	if (srcFormat==null) return null;

	if (prefType==null) 
	    prefType = srcFormat;
	
	if (writerTypes.contains(prefType) && accept != null &&
	    (accept.contains(prefType) || 
	     accept.contains("image/*") || 
	     accept.contains("*/*"))) 
	    targetType = prefType;
	else {
	    if (accept !=null) {
		Iterator i = accept.iterator();
	    
		while (i.hasNext()) {
		    String type = (String)i.next();
		    if (writerTypes.contains(type)) {
			targetType = type;
			break;
		    }
		}
		if (targetType==null && 
		    (accept.contains("image/*") || 
		     accept.contains("*/*") || 
		     accept.contains(srcFormat))) {
		    targetType = srcFormat;
		}
	    }	
	}
	return targetType;
    }

    /** Sets the target X dimension of the image.
     */
    public void setX(int x) {

	this.x = x;

    }

    /** Sets the target Y dimension of the image.
     */
 
    public void setY(int y) {
	
	this.y = y;

    }

    /** Transcodes coded URL and saves into output stream. If source
	and destination format match and the X and Y dimensions are
	not specified the image bypasses transcode. If the source
	or target format is not set then image bypasses transcode.
	@param os OutputStream to save the source image
	@return String representing the mime type of the output image
    */
    public String transcode(OutputStream os) throws IOException {

	if (inputStream == null) {
	    inputStream = imgurl.openStream();
	}

	ByteArrayOutputStream tmpstream = new ByteArrayOutputStream();
	byte[] arr = new byte[1024];

	int cnt;
	try {
	    while ((cnt = inputStream.read(arr,0,1024)) > 0) {
		tmpstream.write(arr,0,cnt);
	    }
	} finally {
	    inputStream.close();
	}
	ByteArrayInputStream imgStream = 
	    new ByteArrayInputStream(tmpstream.toByteArray());

	if (targetType==null || srcFormat==null) {
	    dump(imgStream,os);
	    return srcFormat;
	} 

	if (targetType.equals(srcFormat) && (x==0 || y==0)) {
	    dump(imgStream,os);
	    return srcFormat;
	}
	
	BufferedImage bi = ImageIO.read(imgStream);
	    
	if (x>0 && y>0) {
	    double h = bi.getHeight();
	    double w = bi.getWidth();

	    double targetx = (double)x/w;
	    double targety = (double)y/h;

	    AffineTransform transform = new AffineTransform();
	    transform.scale(targetx,targety);
	    AffineTransformOp op = 
		new AffineTransformOp(transform,
				      AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
	    BufferedImage tmp = op.filter(bi,null);
	    bi = tmp;
	}

	Iterator readers = ImageIO.getImageReadersByMIMEType(srcFormat);
	Iterator it = ImageIO.getImageWritersByMIMEType(targetType);
	
	if (it.hasNext() && readers.hasNext()) {
	    // strip the "image/" prefix to get the format name
	    String fmt = targetType.substring(6);
	    if (fmt.endsWith("wbmp")) {
		fmt="wbmp";
		BufferedImage tmp = new 
		    BufferedImage(bi.getWidth(),bi.getHeight(),BufferedImage.
				  TYPE_BYTE_BINARY);
		Graphics2D g = tmp.createGraphics();
		g.drawImage(bi,null,0,0);
		bi = tmp;
	    }

	    if (!ImageIO.write(bi,fmt,os)) {
		/* no writer for the format: fall back to the
		   source image.
		*/
		imgStream.reset();
		dump(imgStream,os);
		return srcFormat;
	    }
	} else {
	    imgStream.reset();
	    dump(imgStream,os);
	    return srcFormat;
	}	
	
	return targetType; 
    }

    private void  dump(InputStream is,OutputStream os) throws IOException {
	while (is.available() >0) {
	    os.write(is.read());
	}
    }
}
