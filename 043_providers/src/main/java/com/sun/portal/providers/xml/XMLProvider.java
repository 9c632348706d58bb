/*
 * Renders a provider's content by fetching XML from its configured URL through the URL-scraping
 * parent, transforming it with the XSL stylesheet named by the xslFileName property, and returning
 * the result. getContent drives the flow: getXML fetches and checks the source, and doTransform
 * parses it with a reader built by createXMLReader and applies a Transformer from
 * getXslTransformer. getXslTransformer resolves the stylesheet through getXSL and compiles it into
 * the static cache, recompiling whenever the file's modification time moves forward. Fetch and
 * transform failures reach the page as localized messages rather than exceptions.
 */
package com.sun.portal.providers.xml;

import com.sun.portal.desktop.PerfThreadLocalizer;
import com.sun.portal.providers.ProfileProviderAdapter;
import com.sun.portal.providers.ProviderAdapter;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.context.ProviderContextException;
import com.sun.portal.providers.urlscraper.URLScraperProvider;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XMLProvider extends URLScraperProvider {

    /**
     * Reloaded at the start of each getContent call.
     */
    private ResourceBundle bundle = null;
    /**
     * Compiled stylesheets are cached per provider name and XSL reference string and shared by every XMLProvider
     * instance.
     */
    private static Map      xslTransformerMap   = new HashMap(10); 

    /**
     * Resource bundle keys for the messages shown in place of content.
     */
    private final static String EMPTY_XSL_FILENAME   = "emptyXslFileName";
    private final static String XML_FETCH_ERROR      = "xmlFetchError";
    private final static String XML_TRANSFOMING_ERROR = "xmlTransformingError"; 

    /**
     * <p>
     * This method is used to resolve the xsl file for the given xsl reference.
     * </p>
     * @param xslRef the xsl file name
     * @return the xsl file, or null if no xsl file name is given
     * @throws ProviderException when operation fails
     */
    protected File getXSL(String xslRef) throws ProviderException {
        File xslFile = null;

        if (getProviderContext().isDebugMessageEnabled()) 
            getProviderContext().debugMessage(
                            "XMLProvider.getXSL(): XSL File Name  = " + xslRef);

        if ((xslRef != null) && (! xslRef.equals(""))) {

            if (getProviderContext().isDebugMessageEnabled()) 
                getProviderContext().debugMessage(
                            "XMLProvider.getXSL(): XSL File Name  = " + xslRef);

            int pos = xslRef.indexOf(':');
            if (pos == -1) {
                // charAt(0) is reachable only for a non-empty reference, which the check above
                // guarantees.
                if (xslRef.charAt(0) == '/') {
                    xslFile = super.getFile(xslRef);
                } else {
                    try { 
                        xslFile = getProviderContext().getTemplatePath(getName(), xslRef);
                    } catch (ProviderContextException e) {
                        throw new ProviderException("XMLProvider.getXSL(): ", e);
                    }

                    if (xslFile != null) {
                        if (getProviderContext().isDebugMessageEnabled()) 
                            getProviderContext().debugMessage(
                                    "XMLProvider.getXSL: the file:"+xslFile.getName());
                    }      
                }
            } else {
                throw new ProviderException("XMLProvider.getXSL(): " +
                                            "Unsupported URL type ");
            }
        }

        return xslFile;
    }    
    
    protected StringBuffer getXML(HttpServletRequest request, HttpServletResponse response) 
        throws ProviderException
    {
        String urlStr = getURL();
        StringBuffer xmlData = new StringBuffer(); 
        
         int pos = urlStr.indexOf(':');
         String protocol = urlStr.substring(0, pos);
         
         if (!protocol.equalsIgnoreCase("http") &&
             !protocol.equalsIgnoreCase("https") &&
             !protocol.equalsIgnoreCase("file")) { 
             getProviderContext().debugError("XMLProvider.getXML(): Getting XML failed. " +
                             "Unsupported URL type");
             throw new ProviderException("XMLProvider.getXML(): Getting XML failed. " +
                                            "Unsupported URL type");
         }
         
         // A failure is logged here and passed on to the caller.
         try {
             xmlData = super.getContent(request, response);
         } catch (ProviderException e) {
             getProviderContext().debugError("XMLProvider:getXML(): ", e);
             throw e;
         }
         
         ResourceBundle bundle = super.getResourceBundle();
         
         // Besides null, a fetched body equal to the bundle's "timeout" text is treated as a
         // failed fetch.
         if ((xmlData == null) || xmlData.toString().equals(
            bundle.getString("timeout"))) {
             throw new ProviderException("XMLProvider.getXML(): Getting XML failed from source");
         }
         return xmlData;
    } 

    /**
     * The instance lock serializes calls on this provider; the inner lock on the transformer is
     * still needed because a cached Transformer is shared across instances, and JAXP Transformers
     * do not support concurrent use.
     */
    private synchronized StringBuffer doTransform(StringBuffer xmlData, 
                                    String xslRef) throws ProviderException 
    {
        Transformer xslTransformer = null;
        try {
            // Stylesheet compile errors are only logged here; the null transformer they leave then
            // takes the else branch and is reported as a ProviderException.
            xslTransformer = getXslTransformer(xslRef);
        } catch (javax.xml.transform.TransformerConfigurationException e) {
            getProviderContext().debugError("TransformerWrapperImpl.doTransform: ", e);
        } catch (javax.xml.transform.TransformerException e) {
            getProviderContext().debugError("TransformerWrapperImpl.doTransform:", e);
        }

        if (xslTransformer != null) { 
            XMLReader xmlReader = null;
            try {
                xmlReader = createXMLReader();
            } catch (ParserConfigurationException e) {
                getProviderContext().debugError("XMLProvider.doTransform():" +
                                                "Error in creating XML reader.", e);
                throw new ProviderException("XMLProvider.doTransform():" +
                                                "Error in transforming xml.");
            } catch (SAXException e) {
                getProviderContext().debugError("XMLProvider.doTransform():" +
                                                "Error in creating XML reader.", e);
                throw new ProviderException("XMLProvider.doTransform():" +
                                                "Error in transforming xml.");
            }
            // The XML is parsed from the in-memory text through the reader from createXMLReader,
            // so its entity restrictions apply to this parse.
            SAXSource in = new SAXSource(xmlReader, new InputSource(
                                   new StringReader(xmlData.toString())));
            StringWriter outWriter = new StringWriter(); 
            StreamResult out = new StreamResult(outWriter);
                    
            try {
                synchronized (xslTransformer) {
                    xslTransformer.transform(in, out);
                }
            } catch (TransformerException e) {
                getProviderContext().debugError("XMLProvider.doTransform():" +
                                                "Error in transforming xml.", e);
                throw new ProviderException("XMLProvider.doTransform():" +
                                                "Error in transforming xml.");
            }
            // The writer's own buffer is returned as the rendered content.
            return outWriter.getBuffer();
        } else {
            getProviderContext().debugError("XMLProvider.doTransform():" +
                                                "Error in getting XSL transformer.");
            throw new ProviderException("XMLProvider.doTransform():" +
                                                "Error in getting XSL transformer.");
        }
    }    

    /**
     *<p>
     * This method retrieves the XML and the XSL files that need to be transformed, transforms
     * the xml according to the xsl and returns the HTML so obtained.
     * <p>
     * @see com.sun.portal.providers.Provider#getContent(HttpServletRequest, HttpServletResponse)
     */
    public StringBuffer getContent(HttpServletRequest request, HttpServletResponse response) 
        throws ProviderException 
    {
        // Every failure below is logged and turned into a localized message in the returned
        // buffer, so callers never receive a ProviderException from this method.
        StringBuffer outputData = new StringBuffer();
        String xslRef = getStringProperty("xslFileName");

        bundle = getResourceBundle ();
                
        // A missing stylesheet name ends processing before any XML is fetched.
        if ((xslRef == null) || xslRef.equals("")) {
            outputData.append(bundle.getString(EMPTY_XSL_FILENAME));
            return outputData;
        } 

        /*
         * Fetch the XML content from the configured URL into xmlData
         */ 
        StringBuffer xmlData = new StringBuffer();

        try {
            xmlData = getXML(request, response);
        } catch (ProviderException e) {
            getProviderContext().debugError("XMLProvider.getContent():"+
                                        "Can not get XML file.", e);
            outputData.append(bundle.getString(XML_FETCH_ERROR));
            return outputData;
        }

        // getXML itself throws on null, so this branch matters only for an override that returns
        // null.
        if (xmlData == null) {
            getProviderContext().debugError("XMLProvider.getContent():"+
                                        " Can not get XML File.");
            outputData.append(bundle.getString(XML_FETCH_ERROR));
            return outputData;
        } else {
            if (getProviderContext().isDebugMessageEnabled()) 
                getProviderContext().debugMessage(
                                        "XMLProvider.getContent():"+
                                        " Got XML.");
        }

        try {
            outputData = doTransform(xmlData, xslRef);
        } catch (ProviderException e) {
            getProviderContext().debugError("XMLProvider.getContent():"+
                                        "Error in XML transformation.");
            // outputData is still the empty buffer created above, so the result is just the error
            // message.
            outputData = outputData.append(bundle.getString(XML_TRANSFOMING_ERROR));
        }
        return outputData;
    }          

    /**
     * Reads the encoding name from an XML declaration at the start of the data, or returns null.
     * For example, the bytes of <?xml version="1.0" encoding="GBK"?> give "GBK". With single
     * quotes, as in encoding='GBK', no double quote follows "encoding=" before the '>', so the
     * result is null.
     */
    protected String getContentEncodingFromContentBytes(byte [] xmlData) {

/**
 * <?xml version="1.0" encoding="GBK" >........
 *                  ^ targetStart
 *                                  ^ targetEnd
 */
        String target = "<?xml";
        int targetStart = 0;
        int targetEnd   = 0; 
        int maxEncodingLength = 1000;
        int xmlDataLength = xmlData.length;
        
        String temp;
        // At most the first 1000 bytes are decoded, using the platform default charset; a
        // 5000-byte document is scanned only in bytes 0 to 999.
        if (xmlDataLength < maxEncodingLength)
            temp = new String(xmlData, 0, xmlDataLength);
        else
            temp = new String(xmlData, 0, maxEncodingLength);
        
        String strTemp = temp.toLowerCase();
        
        int pos = strTemp.indexOf(target);
        if (pos != -1) {
            targetStart = pos;
            pos = strTemp.indexOf('>', targetStart);
            if (pos != -1) {
                targetEnd = pos;
                // The declaration is cut from the original-case text, so the encoding name keeps
                // its case; the lowercased copy is used only for searching.
                String targetString = temp.substring(targetStart, targetEnd);
                String strTargetString = targetString.toLowerCase();                
                pos = strTargetString.indexOf("encoding=");
                if (pos != -1) {
                    targetStart = pos;
                    pos = strTargetString.indexOf('"', targetStart);
                    if (pos != -1) {
                        // targetStart moves to the opening quote, and the closing quote is
                        // searched for from the character after it.
                        targetStart = pos
                                ;
                        pos = strTargetString.indexOf('"', targetStart + 1);
                        if (pos != -1) {
                            targetEnd = pos;
                            targetString
                                    = targetString.substring(targetStart + 1,
                                            targetEnd);
                            return targetString
                                    ;
                        }
                    }
                }
            }
        }
        return null;
    }    
    
    
    private XMLReader createXMLReader()
        throws ParserConfigurationException, SAXException {
        // The reader is namespace-aware and does not resolve external general entities, external
        // parameter entities or external DTDs while parsing. If a parser does not recognize one of
        // these features, setFeature throws a SAXException, which doTransform turns into a
        // ProviderException.
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return spf.newSAXParser().getXMLReader();
    }

    private  Transformer getXslTransformer(String xslRef) 
        throws TransformerConfigurationException, TransformerException {

        // The time from this mark to the add call at the end is recorded for this method.
        int start = PerfThreadLocalizer.mark();
      
        //check key 
        Object key = Arrays.asList(new Object[] {getName(), xslRef});
        CacheEntry ce;
        synchronized (xslTransformerMap) {
            ce = (CacheEntry) xslTransformerMap.get(key);
        }

        if (ce == null) {
            // cache miss
            File xslFile = null;

            // When the stylesheet file cannot be resolved, null is returned before the new entry
            // is stored, so nothing is cached and the next call tries again.
            ce = new CacheEntry();

            try {
                xslFile = getXSL(xslRef);
                if (xslFile == null) {
                    getProviderContext().debugError("XMLProvider.getXslTransformer():" +
                                               "Getting XSL File failed");
                    return null;
                }
            } catch (ProviderException e) {
                getProviderContext().debugError("XMLProvider.getXslTransformer():" +
                                          "Error in getting the XSLFile", e);
                return null;
            }

            ce.xslFile = xslFile;
            // -1 forces compilation on first use below.
            ce.lastModTime = -1;
            synchronized (xslTransformerMap) {
                xslTransformerMap.put(key, ce);
            }
        }


        Transformer xslTransformer;
        // Locking the entry makes compilation and the timestamp update a single step for threads
        // that share this key. For example, an entry compiled at time 1000 is recompiled once the
        // file reports lastModified 2000.
        synchronized (ce) {
            if (ce.lastModTime == -1 || ce.lastModTime < ce.xslFile.lastModified()) {
        
                TransformerFactory tFactory = TransformerFactory.newInstance();
                ce.xslTransformer = tFactory.newTransformer(new StreamSource(ce.xslFile));
                ce.lastModTime = ce.xslFile.lastModified();
            }
            xslTransformer = ce.xslTransformer;
        }

        PerfThreadLocalizer.add(
                        start, "XMLProvider.getXslTransformer()");
        return xslTransformer;
    }        

    /**
     * One cache slot per provider and stylesheet pair: the resolved file, its compiled Transformer
     * and the modification time it was compiled from.
     */
    class CacheEntry {
        private Transformer xslTransformer;
        private File xslFile;
        private long lastModTime;
    }
    
}
