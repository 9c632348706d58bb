/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.View;

/**
 * Holds its checked value when ticked, else its unchecked value.
 */
public class CheckBox extends HtmlDisplayFieldBase {
    private Object checkedValue;
    private final Object uncheckedValue;

    public CheckBox(View parent, String name, Object checkedValue, Object uncheckedValue,
            boolean checked) {
        super(parent, name, checked ? checkedValue : uncheckedValue);
        this.checkedValue = checkedValue;
        this.uncheckedValue = uncheckedValue;
    }

    public CheckBox(View parent, Model model, String name, String boundName,
            Object checkedValue, Object uncheckedValue, boolean checked, String extraHtml) {
        super(parent, model, name, boundName, checked ? checkedValue : uncheckedValue,
            extraHtml);
        this.checkedValue = checkedValue;
        this.uncheckedValue = uncheckedValue;
    }

    public Object getCheckedValue() {
        return checkedValue;
    }

    /**
     * The value the box holds when ticked; a box that was ticked stays ticked.
     */
    public void setCheckedValue(Object value) {
        boolean checked = isChecked();
        checkedValue = value;
        if (checked) {
            setValue(value);
        }
    }

    public Object getUncheckedValue() {
        return uncheckedValue;
    }

    public boolean isChecked() {
        Object value = getValue();
        return (value != null) && value.toString().equals(String.valueOf(checkedValue));
    }

    public void setChecked(boolean checked) {
        setValue(checked ? checkedValue : uncheckedValue);
    }

    protected void mapRequestValues(String[] values) {
        setValue((values.length == 0) ? uncheckedValue : values[0]);
    }

    protected void writeHtml(StringBuilder out) {
        writeEmptyMarker(out);
        writeInput(out, "checkbox", checkedValue, isChecked());
    }
}
