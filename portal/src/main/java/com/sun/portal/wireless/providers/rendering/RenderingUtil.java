package com.sun.portal.wireless.providers.rendering;

import com.sun.portal.desktop.ServletContextThreadLocalizer;
import com.sun.portal.providers.Provider;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.context.ContainerProviderContext;
import com.sun.portal.providers.context.ProviderContextException;
import com.sun.portal.wireless.providers.containers.rendering.RenderingContainerProvider;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Renders the AML (the wireless desktop's abstract markup, an XML document of AmlDocument,
 * AmlText, AmlLink, AmlForm, ... elements) of a channel into the markup of the requesting device:
 * by the stylesheet render.xsl for the client type's path (its filePath property, e.g. aml/wml),
 * found as a template of the channel (see getTemplatePath).
 *
 * A channel's content is rendered when it "should render": the request attribute
 * CHANNEL.shouldRender says so, else the client's path starts with aml and the container the
 * channel is shown in (if any) renders nothing itself. Its content is a whole AML document when
 * it "is top level": the request attribute CHANNEL.isTopLevel says so, else when it is a
 * rendering container's page; other content is a part of one.
 */
public class RenderingUtil {

    public static final String STYLESHEET = "render.xsl";

    public static StringBuffer renderContent(HttpServletRequest req, ContainerProviderContext cpc,
                                             String channel, StringBuffer sb)
        throws ProviderException {
        return doRender(req, cpc, channel, sb, shouldRender(req, cpc, channel),
                        isTopLevel(req, cpc, channel));
    }

    public static StringBuffer renderEditContent(HttpServletRequest req, ContainerProviderContext cpc,
                                                 String channel, StringBuffer sb)
        throws ProviderException {
        return doRender(req, cpc, channel, sb, shouldRender(req, cpc, channel),
                        isTopLevel(req, cpc, channel));
    }

    /**
     * The AML rendered into the device's markup when shouldRender (a part of a document put in
     * an AmlDocument first); sb itself otherwise.
     */
    public static StringBuffer doRender(HttpServletRequest req, ContainerProviderContext cpc,
                                        String channel, StringBuffer sb, boolean shouldRender,
                                        boolean isTopLevel)
        throws ProviderException {
        if (!shouldRender) {
            return sb;
        }
        String aml = isTopLevel ? sb.toString() : "<AmlDocument>" + sb + "</AmlDocument>";
        try {
            File xsl = getTemplatePath(cpc, channel, STYLESHEET);
            if (xsl == null) {
                throw new ProviderException("RenderingUtil.doRender(): no " + STYLESHEET
                                            + " for client path " + cpc.getClientPath());
            }
            Transformer t = TransformerFactory.newInstance().newTransformer(new StreamSource(xsl));
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            StringWriter out = new StringWriter();
            t.transform(new StreamSource(new StringReader(aml)), new StreamResult(out));
            return out.getBuffer();
        } catch (ProviderException e) {
            throw e;
        } catch (Exception e) {
            throw new ProviderException("RenderingUtil.doRender(): channel " + channel, e);
        }
    }

    private static boolean shouldRender(HttpServletRequest req, ContainerProviderContext cpc,
                                        String channel) {
        Object set = req.getAttribute(channel + ".shouldRender");
        if (set instanceof Boolean) {
            return ((Boolean) set).booleanValue();
        }
        String path = cpc.getClientPath();
        if (!path.startsWith("aml") && !path.startsWith("/aml")) {
            return false;
        }
        String parent = cpc.getParentContainerName(channel);
        Provider p = parent == null ? null : cpc.getProvider(req, null, parent);
        return !(p instanceof RenderingContainerProvider || p instanceof JSPRenderingProvider);
    }

    private static boolean isTopLevel(HttpServletRequest req, ContainerProviderContext cpc,
                                      String channel) {
        Object set = req.getAttribute(channel + ".isTopLevel");
        if (set instanceof Boolean) {
            return ((Boolean) set).booleanValue();
        }
        return cpc.getProvider(req, null, channel) instanceof RenderingContainerProvider;
    }

    /**
     * The channel's template for the client: for client path aml/wml the first of
     * aml/wml/FILE, aml/FILE, FILE in the channel's then its provider's template folder, then
     * in WEB-INF/templates/default; null when there is none.
     */
    public static File getTemplatePath(ContainerProviderContext cpc, String channel, String file)
        throws ProviderContextException {
        String path = cpc.getClientPath();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        String[] dirs = path.length() == 0 ? new String[0] : path.split("/");
        File defaults =
            new File(ServletContextThreadLocalizer.get().getRealPath("/WEB-INF/templates/default"));
        for (int n = dirs.length; n >= 0; n--) {
            File f = cpc.getTemplatePath(channel, prefix(dirs, n) + file);
            if (f != null) {
                return f;
            }
        }
        for (int n = dirs.length; n >= 0; n--) {
            File f = new File(defaults, prefix(dirs, n) + file);
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    /** The first n folders of the path, each with a "/" after it. */
    private static String prefix(String[] dirs, int n) {
        StringBuffer prefix = new StringBuffer();
        for (int i = 0; i < n; i++) {
            prefix.append(dirs[i]).append('/');
        }
        return prefix.toString();
    }

    /** Where the channel's template for the client's whole path is (whether it is there or not). */
    public static File getTemplateMostSpecificPath(ContainerProviderContext cpc, String channel,
                                                   String file)
        throws ProviderContextException {
        return new File(ServletContextThreadLocalizer.get().getRealPath("/WEB-INF/templates"),
                        channel + "/" + cpc.getClientPath() + "/" + file);
    }
}
