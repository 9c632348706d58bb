/*
 * Describes one extension: its parts, alias names, localized description, label and hint, and
 * further extensions. These are written as elements in that order, with a required QName name
 * attribute. The three list properties (parts, aliases, extensions) are created lazily and have no
 * setters. The three LocalizedString fields and name use plain get and set.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtensionDescription", propOrder = {
    "parts",
    "aliases",
    "description",
    "label",
    "hint",
    "extensions"
})
public class ExtensionDescription implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    protected List<ExtensionPart> parts;
    // Aliases are QNames, so each one keeps its namespace URI and local part when written.
    protected List<QName> aliases;
    protected LocalizedString description;
    protected LocalizedString label;
    protected LocalizedString hint;
    protected List<Extension> extensions;
    // The name is written as an attribute, and JAXB resolves its prefix against the namespaces in
    // scope. It is marked required in the schema but not checked here.
    @XmlAttribute(required = true)
    protected QName name;

    
    public List<ExtensionPart> getParts() {
        if (parts == null) {
            parts = new ArrayList<ExtensionPart>();
        }
        return this.parts;
    }

    
    public List<QName> getAliases() {
        if (aliases == null) {
            aliases = new ArrayList<QName>();
        }
        return this.aliases;
    }

    
    public LocalizedString getDescription() {
        return description;
    }

    
    public void setDescription(LocalizedString value) {
        this.description = value;
    }

    
    public LocalizedString getLabel() {
        return label;
    }

    
    public void setLabel(LocalizedString value) {
        this.label = value;
    }

    
    public LocalizedString getHint() {
        return hint;
    }

    
    public void setHint(LocalizedString value) {
        this.hint = value;
    }

    
    public List<Extension> getExtensions() {
        if (extensions == null) {
            extensions = new ArrayList<Extension>();
        }
        return this.extensions;
    }

    
    public QName getName() {
        return name;
    }

    
    public void setName(QName value) {
        this.name = value;
    }
}
