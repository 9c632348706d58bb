package com.sun.portal.wireless.htmlconversion.servlet;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The sole function of this class is to transcode the embedded URL whenever
 * a page is scraped by the HTML converter.
 */
public class URLTranscoder {
    
    private HttpServletRequest request;
    private HttpServletResponse response;
    
    private URL baseURL;
    
    private static final String CHARSET_UTF8 = "UTF-8";
    public static final String EQUALS = "=";
    public static final String QUERY = "?";
    
    public URLTranscoder(HttpServletRequest request,
                         HttpServletResponse response) {
        this.request = request;
        this.response = response;
        
        // Get the base URL from the url parameter (which contains the
        // original scraped URL). This is used to resolve relative URL's.
        String url = request.getParameter(URLScraper.URL_PARAM);
        if (url != null) {
            String refererURLspec = url;
            try {
                baseURL = new URL(refererURLspec);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }
    
    public static final String encode(String url) {
        String encodedUrl = url;
        try {
            encodedUrl = URLEncoder.encode(url, CHARSET_UTF8);
        } catch (UnsupportedEncodingException e) {
            // Bad encoding: return the passed in url.
        }
        return encodedUrl;
    }

    public static final String decode(String url) {
        String decodedUrl = url;
        try {
            decodedUrl = URLDecoder.decode(url, CHARSET_UTF8);
        } catch (UnsupportedEncodingException e) {
            // Bad encoding: return the passed in url.
        }
        return decodedUrl;
    }
    
    /* The return format is "<contextpath>/MobileViewHtml?"
     */
    public String getURLPrefix() {
        return new StringBuffer().append(getContextPath()).
            append(URLScraper.URL_PREFIX).toString();
    }

    public String getContextPath() {
        String dpf = request.getContextPath();
        return dpf;
    }

    ///
    // HREF rewrite methods
    ///
     
    public String rewriteURL(String url) {
        url = resolveURL(url);
        
        StringBuffer rewriteUrlBuffer = new StringBuffer();   
                  
        rewriteUrlBuffer.append(getURLPrefix());            
        rewriteUrlBuffer.append(URLScraper.URL_PARAM).append(EQUALS);            
        rewriteUrlBuffer.append(encode(url));            
                  
        String rewriteUrl = response.encodeURL(rewriteUrlBuffer.toString());
        return rewriteUrl;
    }

    public String resolveURL(String url) {
        // Resolve a relative URL against the base URL
        String resolvedURL = url;
        if(baseURL != null) {
            try {
                URL fullURL = new URL(baseURL, url);
                resolvedURL = fullURL.toExternalForm();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return resolvedURL;
    }

    public void setBaseURL(String newBaseURL) {
        try {
            baseURL = new URL(baseURL, newBaseURL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
