/*
 * Stand-in for the JSF user-interface component library: reads a multipart/form-data request,
 * so that its form fields are request parameters and each file is an UploadedFile (a request
 * attribute that the Upload component of that field picks up). Map it to the Faces servlet, and
 * to the portlet host's servlet for JSF views in portlets.
 */
package com.sun.web.ui.component;

import com.sun.web.ui.model.UploadedFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class UploadFilter implements Filter {

    static final String FILE_ATTRIBUTE = "com.sun.web.ui.upload.";

    /**
     * The library's upload filter reads init parameters such as maxSize, which limits how large an
     * upload may be, but this stub ignores its configuration; with ServletFileUpload's default of
     * no size maximum, it accepts an upload of any length.
     */
    public void init(FilterConfig config) {
    }

    public void destroy() {
    }

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        if (!ServletFileUpload.isMultipartContent(request)) {
            chain.doFilter(req, res);
            return;
        }
        final Map<String, String[]> params = new HashMap<String, String[]>();
        try {
            String encoding = request.getCharacterEncoding() == null ? "UTF-8" : request.getCharacterEncoding();
            for (Object o : new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request)) {
                final FileItem item = (FileItem) o;
                if (item.isFormField()) {
                    String[] old = params.get(item.getFieldName());
                    String[] values = new String[old == null ? 1 : old.length + 1];
                    if (old != null) {
                        System.arraycopy(old, 0, values, 0, old.length);
                    }
                    values[values.length - 1] = item.getString(encoding);
                    params.put(item.getFieldName(), values);
                } else if (item.getName() != null && item.getName().length() > 0) {
                    request.setAttribute(FILE_ATTRIBUTE + item.getFieldName(), new UploadedFile() {
                        public String getOriginalName() {
                            return item.getName();
                        }

                        public InputStream getInputStream() throws IOException {
                            return item.getInputStream();
                        }

                        public long getSize() {
                            return item.getSize();
                        }
                    });
                }
            }
        } catch (FileUploadException e) {
            throw new ServletException(e);
        }
        chain.doFilter(new HttpServletRequestWrapper(request) {
            public String getParameter(String name) {
                String[] values = params.get(name);
                return values == null ? null : values[0];
            }

            public String[] getParameterValues(String name) {
                return params.get(name);
            }

            public Map getParameterMap() {
                return Collections.unmodifiableMap(params);
            }

            public Enumeration getParameterNames() {
                return Collections.enumeration(params.keySet());
            }
        }, res);
    }
}
