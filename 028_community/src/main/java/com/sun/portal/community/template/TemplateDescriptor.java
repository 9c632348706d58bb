/*
 * Declares a template's display metadata: id, name, description, preview image URI and token set.
 */
package com.sun.portal.community.template;

import java.util.Set;

public interface TemplateDescriptor {

    public String getId();

    public String getName();

    public String getDescription();

    public String getPreviewImageURI();

    public Set getTokens();

    public String toString();

}
