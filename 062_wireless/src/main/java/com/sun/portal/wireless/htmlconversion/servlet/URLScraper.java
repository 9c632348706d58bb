/*
 * Fetches the page named by the request's url parameter, replaying the incoming request's method,
 * and hands the text to HtmlConverter to produce AML. The constructor checks the URL prefix and
 * then calls getContent. getContent opens an HttpURLConnection and, for POST, sends every request
 * parameter as a form body. It rejects status codes outside 200–399 and content types other than
 * HTML or XML, then reads the body using the charset from the Content-Type header. The text is
 * cached in content, so later getContent calls reuse it, and the upstream status stays available
 * through getResponseCode.
 */
package com.sun.portal.wireless.htmlconversion.servlet;

import com.sun.portal.wireless.htmlconversion.HtmlConversionException;
import com.sun.portal.wireless.htmlconversion.HtmlConverter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Scrapes the contents of the requested URL and performs HTML->AML conversion.
 *
 */
public class URLScraper {

    /* URL parameter.
     */
    public static final String URL_PARAM = "url";
    
    /* URL prefix
     */
    public static final String URL_PREFIX = "/MobileViewHtml?";

    public static final String DEFAULT_CONTEXT = "/portal";
    
    /**
     * Only an exact "POST" from request.getMethod() sends a body; every other method is fetched
     * with the connection's default GET.
     */
    public static final String HTTP_METHOD_POST = "POST";
    public static final String HTTP_METHOD_GET = "GET";
    
    /**
     * Protocol prefix string for http.
     */
    private final static String HTTP_PROTOCOL_PREFIX = "http://";
    
    /**
     * ampersand char 
     */
    private final static String AMP = "&";
    /**
     * equals char 
     */
    private final static String EQUALS = "=";

    /**
     * HTTP header ContentType property 
     */
    private final static String PROPERTY_CONTENT_TYPE = "Content-Type";
    
    /**
     * HTTP header ContentLength property 
     */
    private final static String PROPERTY_CONTENT_LENGTH = "Content-Length";

    /**
     * application/x-www-form-urlencoded content type
     */
    private final static String CONTENT_TYPE_FORM_ENCODED =
        "application/x-www-form-urlencoded";

    /**
     * text/html content type
     */
    private final static String CONTENT_TYPE_TEXT_HTML =
        "text/html";
    /**
     * text/xml content type
     */
    private final static String CONTENT_TYPE_TEXT_XML =
        "text/xml";
    /**
     * application/xhtml+xml content type
     */
    private final static String CONTENT_TYPE_XHTML =
        "application/xhtml+xml";
    
    /*
     * array to hold allowed content-type patterns
     */
    private static final String[] allowedContentTypes = new String[3]; 
    static {
        // These are matched as case-sensitive prefixes, so "text/html; charset=UTF-8" passes but
        // "TEXT/HTML" does not.
        allowedContentTypes[0] = CONTENT_TYPE_TEXT_HTML;
        allowedContentTypes[1] = CONTENT_TYPE_TEXT_XML;
        allowedContentTypes[2] = CONTENT_TYPE_XHTML;
    }
    
    /*
     * Servlet request and response objects.
     */
    private HttpServletRequest request;
    private HttpServletResponse response;

    /*
     * URL Specifier.
     */
    private String urlSpec;
    
    /*
     * HTTP method of the request: GET or POST.
     */
    private String method;
    
    /*
     * Raw HTML content string
     */
    private String content = null;
    
    /**
     * This stays at 200 until a connection actually returns a status.
     */
    private int responseCode = HttpServletResponse.SC_OK;
    /**
     * Reference to the instance of HtmlConverter.
     */
    private HtmlConverter converter;
    
    /**
     * The fetch runs during construction, so network, status and content-type errors all surface
     * as exceptions from the constructor.
     */
    public URLScraper(HttpServletRequest request,
                      HttpServletResponse response,
                      boolean isFragment)
        throws HtmlConversionException
    {
        this.request = request;
        this.response = response;
        this.method = request.getMethod();

        String encodedSpec = request.getParameter(URL_PARAM);
        urlSpec = encodedSpec;
        if (!urlSpec.startsWith(HTTP_PROTOCOL_PREFIX)) {
            throw new HtmlConversionException(
                3,
                "URL does not start with " + HTTP_PROTOCOL_PREFIX + " [" + urlSpec + "]");
        }
        // content must be filled before HtmlConverter is built, because it is passed to that
        // constructor.
        getContent(); // get the raw content

        converter = new HtmlConverter(content, isFragment);
        converter.setEncoder(request,response);
    }


    //
    // public method
    //
    public String getAMLContent() throws HtmlConversionException {
        return converter.toAML();
    }

    public String getContent() throws HtmlConversionException {
        // A second call returns the cached text without opening another connection.
        if (content != null) {
            return content;
        }

        URL url = null;
        try {
            url = new URL(urlSpec);
        } catch (MalformedURLException muEx) {
            muEx.printStackTrace();
            throw new HtmlConversionException(3, muEx);
        }

        StringBuffer contentBuffer = new StringBuffer();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();

            if (method.equals(HTTP_METHOD_POST)) {
                connection.setDoOutput(true);
                connection.setRequestProperty(PROPERTY_CONTENT_TYPE, CONTENT_TYPE_FORM_ENCODED);
                String postParamString = getPostParamString();
                // Request headers must be set before getOutputStream connects; after that the
                // connection no longer accepts new properties.
                connection.setRequestProperty(PROPERTY_CONTENT_LENGTH, String.valueOf(postParamString.length()));
                java.io.PrintWriter writer =
                    new java.io.PrintWriter(connection.getOutputStream());
                if (postParamString != null) {
                    writer.write(postParamString);
                }
                writer.flush();
                writer.close();
            }
            
            // getResponseCode sends the request if it has not been sent yet. For example, a 404 or
            // 500 reply throws code 4 here, while 200 or 304 continues.
            responseCode = connection.getResponseCode();
            if (responseCode < HttpServletResponse.SC_OK ||
                responseCode >= HttpServletResponse.SC_BAD_REQUEST) {
                throw new HtmlConversionException(
                        4,
                        "HTTP Error Code " + responseCode);
            }
    
            String contentType = connection.getContentType();
            // The content type is checked before any body is read, so a rejected type never
            // downloads its body.
            checkAllowedContentType(contentType);
            String charset = getCharset(contentType);
            
            // When the header names no usable charset, the reader falls back to the platform
            // default.
            BufferedReader in =
                new BufferedReader(charset != null
                    ? new InputStreamReader(connection.getInputStream(), charset)
                    : new InputStreamReader(connection.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                // readLine strips CR, LF and CRLF, so every line ends with a single '\n',
                // including a final line that had no terminator.
                contentBuffer.append(inputLine).append('\n');
            }
            in.close();
        } catch(IOException ioEx) {
            ioEx.printStackTrace();
            throw new HtmlConversionException(4, ioEx);
        } finally {
            // disconnect runs on both success and failure, after the reader is closed or the
            // exception is thrown.
            if (connection != null) {
                connection.disconnect();
            }
        }
        
        content = contentBuffer.toString();
        return content;
    }
    
    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Index 0 holds the media type, so the scan starts at 1. For "text/html; Charset=\"UTF-8\"",
     * params[1] matches "charset=" case-insensitively, substring(8) gives "\"UTF-8\"", and
     * stripping the quotes yields "UTF-8". Only the first charset parameter is considered; an
     * unsupported name returns null without looking further.
     */
    private static String getCharset(String contentType) {
        if (contentType == null) {
            return null;
        }
        String[] params = contentType.split(";");
        for (int i = 1; i < params.length; i++) {
            String param = params[i].trim();
            if (param.regionMatches(true, 0, "charset=", 0, 8)) {
                String charset = param.substring(8).trim();
                if (charset.length() > 1 && charset.startsWith("\"") && charset.endsWith("\"")) {
                    charset = charset.substring(1, charset.length() - 1);
                }
                try {
                    // Charset.isSupported throws IllegalArgumentException (including
                    // IllegalCharsetNameException) for a malformed name; that case also ends in
                    // null.
                    if (java.nio.charset.Charset.isSupported(charset)) {
                        return charset;
                    }
                } catch (IllegalArgumentException e) {
                }
                return null;
            }
        }
        return null;
    }
    

    private void checkAllowedContentType(String contentType)
        throws HtmlConversionException {
        boolean isAllowedContentType = false;
        for (int i = 0; i < allowedContentTypes.length; i++) {
            // A null content type matches nothing and is rejected with code 5.
            if (contentType != null && contentType.startsWith(allowedContentTypes[i])) {
                isAllowedContentType = true;
                break;
            }
        }
        
        if (!isAllowedContentType) {
            throw new HtmlConversionException(
                    5,
                    "Unsupported content type: " + contentType);
        }
    }
    
    //
    // private method
    //

   /**
    * Prepare the HTTP POST parameters from the request. 
    */
    private String getPostParamString() {
        // getParameter gives only the first value of a multi-valued parameter, so only one pair
        // per name is sent. With no parameters the result is "".
        StringBuffer postParamBuffer = new StringBuffer();
        
        boolean isNotEmpty = false;
        for (Enumeration paramNames = request.getParameterNames();
            paramNames.hasMoreElements(); ) {
            String param = (String) paramNames.nextElement();
            String value = request.getParameter(param);
            postParamBuffer.append(URLTranscoder.encode(param)).append(EQUALS)
                .append(URLTranscoder.encode(value)).append(AMP);
            isNotEmpty = true;
        }
        
        if (isNotEmpty) {
            // This drops the trailing "&" left after the last pair; it is skipped when nothing was
            // appended, so an empty buffer is never shortened.
            postParamBuffer.setLength(postParamBuffer.length()-1); // remove last char
        }
        return postParamBuffer.toString();
    }
}
