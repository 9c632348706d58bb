/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.Model;

/**
 * A field whose value lives in a model: the one it is bound to, else its container's default
 * model (one row a tile in a tiled view). Until a value is set it shows its initial value.
 */
public class DisplayFieldImpl extends ViewBase implements DisplayField {
    private final Model model;
    private final String boundName;
    private final Object initialValue;

    public DisplayFieldImpl(View parent, String name, Object value) {
        this(parent, null, name, name, value);
    }

    public DisplayFieldImpl(View parent, Model model, String name,
            String boundName, Object value) {
        super(parent, name);
        this.model = model;
        this.boundName = boundName;
        this.initialValue = value;
    }

    private Model boundModel() {
        if (model != null) {
            return model;
        }
        return ((ContainerViewBase) getParent()).getDefaultModel();
    }

    public Object getValue() {
        Model m = boundModel();
        if (m instanceof DefaultModel && !((DefaultModel) m).hasValue(boundName)) {
            return initialValue;
        }
        return m.getValue(boundName);
    }

    public void setValue(Object value) {
        boundModel().setValue(boundName, value);
    }

    public Object[] getValues() {
        Object value = getValue();
        if (value == null) {
            return new Object[0];
        }
        if (value instanceof Object[]) {
            return (Object[]) value;
        }
        return (value instanceof String) ? new String[] {(String) value} : new Object[] {value};
    }

    public void setValues(Object[] values) {
        setValue(values);
    }

    public String stringValue() {
        Object value = getValue();
        if (value instanceof Object[]) {
            Object[] values = (Object[]) value;
            value = (values.length == 0) ? null : values[0];
        }
        return (value == null) ? null : value.toString();
    }

    /**
     * True for a button or link: posting it calls its container's handler.
     */
    protected boolean isCommand() {
        return false;
    }

    /**
     * Takes the values posted under this field's name.
     */
    protected void mapRequestValues(String[] values) {
        setValue((values.length == 1) ? (Object) values[0] : values);
    }

    /**
     * The field as HTML in the page's form.
     */
    protected void writeHtml(StringBuilder out) {
        out.append("<span id=\"").append(escape(getQualifiedName())).append("\">")
            .append(escape(stringValue())).append("</span>");
    }

    protected static String escape(Object text) {
        if (text == null) {
            return "";
        }
        String s = text.toString();
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
