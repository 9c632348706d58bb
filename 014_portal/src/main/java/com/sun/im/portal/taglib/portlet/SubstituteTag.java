/*
 * Expands %token% markers in the data attribute and passes the result to processResult, skipping
 * the tag body. The first key of ht found inside a token selects ht's template for it, {0}, {1}…
 * segments in the token fill the template's placeholders, and "%%" gives a literal percent sign.
 * Any exception, including one from a null data value, is wrapped in IMTaglibException.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.portal.taglib.IMTaglibException;

import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.jsp.JspException;

public class SubstituteTag extends BaseIMTagSupport {
    private Hashtable ht = new Hashtable();
    private String data;
    private Locale locale = Locale.getDefault();

    public SubstituteTag() {
    }

    public void setHt(Hashtable ht) {
        if (ht != null) {
            this.ht = ht;
        }
    }

    public void setData(String value) {
        if (value != null && value.length() > 0)
            data = value;
    }

    public String getData() {
        return data;
    }

    public void setLocale(Locale value) {
        if (value != null)
            locale = value;
    }

    public Locale getLocale() {
        return locale;
    }

    public int doStartTag() throws JspException {
        try {
            processResult(substituteResourceData(data));
        }
        catch (Exception e) {
            throw new IMTaglibException(e);
        }
        return SKIP_BODY;
    }

    private String substituteResourceData(String str) {
        // Both markers are '%', so "%%" is an escape for a single percent sign.
        final char tokenMarker = '%';
        final char doubleTokenMarker = '%';
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            //if not %, add and continue
            if (str.charAt(i) != tokenMarker) {
                buf.append(str.charAt(i)); continue;
            }
            //if %, check if it is a %%, if yes, add % and continue
            if (str.charAt(i) == tokenMarker && i + 1 < str.length() &&
                  str.charAt(i + 1) == doubleTokenMarker) {
                buf.append(tokenMarker);
                i++; continue;
            }

            //Now we have a token (begins with %) embracing some data to process
            i++;
            StringBuffer tokenBuf = new StringBuffer();
            while (i < str.length() && str.charAt(i) != tokenMarker) {
                tokenBuf.append(str.charAt(i)); i++;
            }
            String token = tokenBuf.toString();
            Hashtable htToken = new Hashtable();
            if (!token.equals("")) {// if not empty string
                // A token that contains no key of ht is dropped from the output entirely. If
                // several keys occur in the token, Hashtable enumeration order decides which one
                // wins.
                String key = getKey(ht, token);
                if (key != null) {
                    //strip the keyword from the token, call the rest param

                    String param = subs(token, key, "");
                    // extract { } variables
                    int j=0;
                    // Continuing the example, param is "{0}Bob{0}": both "{0}" occurrences are
                    // found, "Bob" is stored under "{0}", the whole segment is removed, and the
                    // search for "{1}" then fails, ending the loop.
                    while(true) {
                         String item="{"+j+"}";
                         int firstIndex = param.indexOf(item);
                         int secondIndex = param.indexOf(item,item.length());

                         if( (firstIndex >= 0) && (secondIndex >= 0) ) {
                            String param_token = param.substring(item.length(),
                            param.indexOf(item,item.length()));
                            htToken.put("{"+j+"}",param_token);

                            param = subs(param, "{"+j+"}"+param_token+"{"+j+"}","");
                            j++;
                         } else break;
                    }

                    String value = (String)ht.get(key);
                    Enumeration keys = htToken.keys();

                    while(keys.hasMoreElements()) {
                       String k = (String)keys.nextElement();
                       String v = (String)htToken.get(k);

                       // For the "date" key, a value written "TIMESTAMP-<millis>" is parsed as
                       // epoch milliseconds and formatted as a LONG date in the tag's locale. A
                       // non-numeric remainder throws NumberFormatException, which doStartTag
                       // wraps.
                       if(key.equals("date") &&
                               v.startsWith("TIMESTAMP-")) {

                             DateFormat dt = DateFormat.getDateInstance(DateFormat.LONG,
                                   locale);
                             Date date = new Date(Long.parseLong(v.substring(10).trim()));
                             v = dt.format(date);
                       }
                       value = subs(value, k, v);
                    }
                    buf.append(value);
                }
            }
        }
        return buf.toString();
    }

    /**
     * Replaces every non-overlapping occurrence of swapOut, scanning left to right, and returns
     * the input object itself when there is no match.
     */
    private String subs(String in, String swapOut, String swapIn) {
      String cur = in;
      StringBuffer out = null;
      int offset;
      int swapOutLen = swapOut.length();
      while ((offset = cur.indexOf(swapOut)) >= 0) {
         if (out == null) {
            out = new StringBuffer(cur.substring(0, offset));
         } else {
            out.append(cur.substring(0, offset));
         }
         out.append(swapIn);
         cur = cur.substring(offset+swapOutLen);
      }
      if (out != null) {
         out.append(cur);
         return(out.toString());
      } else {
         return(in);
      }
    }

    private String getKey(Hashtable ht, String str) {
        Enumeration keys = ht.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            if (str.indexOf(key) != -1)
                return key;
        }
        return null;
    }
}
