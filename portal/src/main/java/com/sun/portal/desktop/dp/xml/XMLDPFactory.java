package com.sun.portal.desktop.dp.xml;

import com.sun.portal.desktop.context.DPContext;
import com.sun.portal.desktop.dp.DPRoot;

import java.io.ByteArrayInputStream;
import java.util.Map;

/**
 * Makes display profiles from the documents of a display-profile context.
 */
public class XMLDPFactory {

    private static XMLDPFactory instance = new XMLDPFactory();

    public static XMLDPFactory getInstance() {
        return instance;
    }

    /**
     * The display profile of the named document: the one in the cache (keyed by name), else read
     * from the context and put there. Null when the context has no such document or it is not a
     * display profile.
     */
    public DPRoot createRoot(DPContext dpc, String name, Map cache) {
        synchronized (cache) {
            DPRoot root = (DPRoot) cache.get(name);
            if (root == null) {
                String xml = dpc.getDPDocument(name);
                try {
                    root = xml == null ? null
                        : new XMLDPRoot(new ByteArrayInputStream(xml.getBytes("UTF-8")));
                } catch (Exception e) {
                    return null;
                }
                if (root != null) {
                    cache.put(name, root);
                }
            }
            return root;
        }
    }
}
