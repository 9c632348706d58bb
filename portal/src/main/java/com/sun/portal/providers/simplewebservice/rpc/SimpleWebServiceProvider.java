package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.ProfileProviderAdapter;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceException;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceParameter;
import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;
import com.sun.portal.providers.simplewebservice.WebServiceDescriptorFactory;
import com.sun.portal.providers.simplewebservice.util.XList;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The simple web-service channel: calls the operation "methodName" of the web service that the
 * WSDL at "wsdlURL" (read against the desktop's URL) describes. Its content (content.template)
 * is a form with a field for each simple input, members of complex inputs included (request
 * parameter CHANNEL.NAME, CHANNEL.NAME.MEMBER, ...); when the form comes back with
 * CHANNEL.invoke, the channel calls the operation with the values and shows its result. A WSDL
 * that can't be read and a call that fails show the bundle's message for the failure's key.
 * Descriptors are cached for "cacheTimeout" seconds.
 */
public class SimpleWebServiceProvider extends ProfileProviderAdapter {

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        ResourceBundle bundle = getResourceBundle(SimpleWebServiceProvider.class.getName());
        Hashtable tags = new Hashtable();
        tags.put("desktopURL", getProviderContext().getDesktopURL(req));
        tags.put("provider", escape(getName()));
        tags.put("method", escape(getStringProperty("methodName")));
        tags.put("documentation", "");
        tags.put("inputs", "");
        tags.put("result", "");
        tags.put("error", "");
        try {
            WebServiceDescriptor wsd = WebServiceDescriptorFactory.getFactory().getWebServiceDescriptor(
                wsdlURL(req), getStringProperty("methodName"), getIntegerProperty("cacheTimeout"));
            tags.put("documentation", escape(wsd.getDocumentation() == null ? "" : wsd.getDocumentation()));
            ParameterDescriptor[] in = wsd.getInputParams();
            SimpleWebServiceParameter[] values = new SimpleWebServiceParameter[in.length];
            StringBuffer fields = new StringBuffer();
            for (int i = 0; i < in.length; i++) {
                values[i] = input(in[i], getName() + "." + in[i].getName(), req, fields);
            }
            tags.put("inputs", fields.toString());
            if (req.getParameter(getName() + ".invoke") != null) {
                CallInvoker invoker = CallInvokerFactory.newInstance(wsd.getSOAPBindingStyle());
                if (invoker == null) {
                    throw new SimpleWebServiceException("UNSUPPORTED_WSDL", wsd.getSOAPBindingStyle());
                }
                SimpleWebServiceParameter result =
                    invoker.invokeXBindingStyleWebService(wsd, values, null, -1);
                tags.put("result", result == null ? "" : "<ul>" + output(result) + "</ul>");
            }
        } catch (SimpleWebServiceException e) {
            getProviderContext().debugWarning("SimpleWebServiceProvider.getContent(): " + getName(), e);
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            tags.put("error", escape(bundle.getString(bundle.containsKey(e.getKey()) ? e.getKey()
                                                      : "OTHER_ERROR") + " " + cause.getMessage()));
        }
        return getTemplate("content.template", tags);
    }

    private String wsdlURL(HttpServletRequest req) throws ProviderException {
        String wsdl = getStringProperty("wsdlURL");
        try {
            return new URL(new URL(getProviderContext().getDesktopURL(req)), wsdl).toString();
        } catch (MalformedURLException e) {
            throw new ProviderException("SimpleWebServiceProvider.wsdlURL(): " + wsdl, e);
        }
    }

    /**
     * The parameter's value from the request (a complex one from its members' fields), with the
     * form fields it is typed in added.
     */
    private SimpleWebServiceParameter input(ParameterDescriptor param, String field,
                                            HttpServletRequest req, StringBuffer fields) {
        if (param.isSimpleType()) {
            String value = req.getParameter(field);
            fields.append("<p><label>").append(escape(param.getName())).append(" (")
                .append(param.getType().getSimpleName()).append(") <input type=\"text\" name=\"")
                .append(escape(field)).append("\" value=\"").append(escape(value == null ? "" : value))
                .append("\"/></label></p>");
            return new SimpleWebServiceParameter(param, value == null ? "" : value);
        }
        XList type = (XList) param.getValue();
        XList members = new XList(type.getComplexTypeName(), type.getTargetNameSpace());
        for (Iterator i = type.iterator(); i.hasNext(); ) {
            ParameterDescriptor member = (ParameterDescriptor) i.next();
            members.add(input(member, field + "." + member.getName(), req, fields));
        }
        return new SimpleWebServiceParameter(param, members);
    }

    /** A result as list items: name: value, a complex one with the list of its members. */
    private String output(SimpleWebServiceParameter result) {
        StringBuffer b = new StringBuffer("<li>").append(escape(result.getName())).append(": ");
        if (result.getValue() instanceof XList) {
            b.append("<ul>");
            for (Iterator i = ((XList) result.getValue()).iterator(); i.hasNext(); ) {
                b.append(output((SimpleWebServiceParameter) i.next()));
            }
            b.append("</ul>");
        } else {
            b.append(escape(String.valueOf(result.getValue())));
        }
        return b.append("</li>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
