/*
 * Expands a resource string: text outside percent signs is copied, "%%" becomes one percent sign,
 * and each %token% is replaced by the ht template whose key occurs in the token. The template's
 * {0}, {1}, ... placeholders are filled with arguments carried inside the token. For a "date" key,
 * TIMESTAMP-millis arguments become long dates in the tag's locale. doStartTag expands data and
 * passes the text to processResult.
 */
package com.sun.im.portal.taglib;

import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.jsp.JspException;

public class SubstituteTag extends BaseIMTagSupport {
    /**
     * With no setHt call this table stays empty, so every token expands to nothing.
     */
    private Hashtable ht = new Hashtable();
    private String data;
    private Locale locale = Locale.getDefault();

    public void setHt(Hashtable ht) {
        if (ht != null) {
            this.ht = ht;
        }
    }

    public void setData(String value) {
        if (value != null && value.length() > 0) {
            data = value;
        }
    }

    public String getData() {
        return data;
    }

    public void setLocale(Locale newLocale) {
        if (newLocale != null) {
            locale = newLocale;
        }
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * If data was never set it is null; that exception, like any other during expansion, is
     * rethrown as IMTaglibException.
     */
    public int doStartTag() throws JspException {
        try {
            processResult(substituteResourceData(data));

            return SKIP_BODY;
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
    }

   private String substituteResourceData(String text) {
       StringBuffer buf = new StringBuffer();

       for (int i=0; i < text.length(); i++) { 
           if (text.charAt(i) != '%') {
               buf.append(text.charAt(i));
           }
           else if (text.charAt(i) == '%' && i + 1 < text.length() && text.charAt(i+1) == '%') {
               // Skip the second percent of "%%" so it is not read as the start of a token.
               ++i;            
               buf.append('%');
           } 

           else {
           // A lone percent opens a token that runs to the next percent or to the end of text; the
           // for loop's increment then steps past the closing percent.
           ++i;
           StringBuffer tokenBuf = new StringBuffer();
           while (i < text.length() && text.charAt(i) != '%') {
               tokenBuf.append(text.charAt(i));
               ++i;
               }
           String token = tokenBuf.toString();

           Hashtable htToken = new Hashtable();
           if (!token.equals("")) {

            // A token that contains no key of ht is dropped from the output.
            String key = getKey(ht, token); 

            if (key != null) {        
               String param = subs(token, key, "");

               // Each pass takes the text between the first two {j} markers and then deletes that
               // block, which moves the next index to the front. Example: key "date", token
               // "date{0}TIMESTAMP-5{0}" gives param "{0}TIMESTAMP-5{0}" and maps "{0}" to
               // "TIMESTAMP-5".
               for (int j=0; 
                   param.indexOf(("{"+j+"}")) >= 0 && 
                   param.indexOf(("{"+j+"}"), ("{"+j+"}").length())>= 0; j++) {
                    String param_token = param.substring(("{"+j+"}").length(), 
                       param.indexOf(("{"+j+"}"), ("{"+j+"}").length())); 
                    htToken.put(("{"+j+"}"), param_token);

                    param = subs(param, (("{"+j+"}")+param_token + ("{"+j+"}")), ""); 
               }
               String value = (String)ht.get(key);

               Enumeration e = htToken.keys();

               while (e.hasMoreElements()) {
                   String k = (String)e.nextElement();
                   String v = (String)htToken.get(k);

                   // The millisecond count is read from character 10 on, just after the prefix.
                   if ((key.equals("date") && v.startsWith("TIMESTAMP-"))) {
                       DateFormat df = DateFormat.getDateInstance(DateFormat.LONG,
                                                              locale);
                       Date d = new Date(Long.parseLong(v.substring(10).trim()));
                       v = df.format(d);
                   } 

                   // Placeholders that have no argument stay in the template as written.
                   value = subs(value, k, v);

               }
        
               buf.append(value);
            }
       }
       }
       }

       return buf.toString();
    }

       /**
        * Replaces each non-overlapping occurrence from left to right, and returns in itself when
        * nothing matches; subs("a{0}b{0}", "{0}", "x") gives "axbx".
        */
       private String subs(String in, String swapOut, String swapIn) {

           String cur = in;
           StringBuffer out = null;
           int offset, swapOutLen = swapOut.length();

           while ((offset = cur.indexOf(swapOut)) >= 0) {

               if (out == null) {
                   out = new StringBuffer(cur.substring(0,offset));
               } else {
                   out.append(cur.substring(0, offset));
               }

               out.append(swapIn);
               cur = cur.substring(offset+swapOutLen);
           }

           if (out != null) {
               out.append(cur);
               return out.toString();
           }
           else {
               return in;
           }
     } 

    /**
     * Returns the first key, in the Hashtable's enumeration order, that is a substring of str;
     * when several keys match, that order decides.
     */
    private String getKey(Hashtable ht, String str) {
	Enumeration e = ht.keys();
        while (e.hasMoreElements()) {
            String key = (String)e.nextElement();
            if (str.indexOf(key) != -1) {
                return key;
            }
        }
        return null;
    }
 
}
