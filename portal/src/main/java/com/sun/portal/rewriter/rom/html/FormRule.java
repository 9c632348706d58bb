package com.sun.portal.rewriter.rom.html;

import com.sun.portal.rewriter.rom.DataRule;

/**
 * Rewrites the fields of the forms that a Form names.
 */
public class FormRule extends DataRule {
    private final Form form;

    public FormRule(Form form) {
        this.form = form;
    }

    /**
     * A Form element, with the non-null fields as its attributes; empty without a form.
     */
    public String toXML() {
        return form == null ? "" : element("Form", new String[] {
                "name", form.name,
                "action", form.action,
                "elements", form.elements,
                "source", form.source});
    }
}
