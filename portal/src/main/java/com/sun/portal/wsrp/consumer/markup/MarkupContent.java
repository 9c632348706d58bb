package com.sun.portal.wsrp.consumer.markup;

/**
 * A portlet's markup as the consumer keeps it: the markup, its title, and whether its URLs are
 * still to be rewritten.
 */
public class MarkupContent {

    private String content;
    private String titleResource;
    private boolean needRewrite;

    public MarkupContent(String content, String titleResource, boolean needRewrite) {
        this.content = content;
        this.titleResource = titleResource;
        this.needRewrite = needRewrite;
    }

    public String getContent() {
        return content;
    }

    public String getTitleResource() {
        return titleResource;
    }

    public boolean needRewrite() {
        return needRewrite;
    }
}
