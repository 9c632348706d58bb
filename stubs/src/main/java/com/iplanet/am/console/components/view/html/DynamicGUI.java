/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.components.view.html;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * One attribute as a console form shows it: name, label, display type and syntax (see
 * AMDisplayTypeConverter), values, and how it may be edited.
 */
public class DynamicGUI {
    private final String name;
    private final String label;
    private boolean required;
    private final int type;
    private final int syntax;
    private Set values;
    private String trueValue;
    private String falseValue;
    private boolean readOnly;
    private String requiredMessage;
    private String statusValue;
    private String addButtonStr;
    private String removeButtonStr;
    private String confirmPwdLabel;
    private String passwordMessage;

    public DynamicGUI(String name, String label, boolean required, int type, int syntax,
            Set values) {
        this.name = name;
        this.label = label;
        this.required = required;
        this.type = type;
        this.syntax = syntax;
        this.values = (values == null) ? new HashSet() : values;
    }

    /**
     * A check box holding trueValue or falseValue.
     */
    public DynamicGUI(String name, String label, boolean required, int type, int syntax,
            String trueValue, String falseValue, String value) {
        this(name, label, required, type, syntax,
            (value == null) ? new HashSet() : new HashSet(Collections.singleton(value)));
        this.trueValue = trueValue;
        this.falseValue = falseValue;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public int getSyntax() {
        return syntax;
    }

    public Set getValues() {
        return values;
    }

    public void setValues(Set values) {
        this.values = values;
    }

    public String getTrueValue() {
        return trueValue;
    }

    public String getFalseValue() {
        return falseValue;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getRequiredMessage() {
        return requiredMessage;
    }

    public void setRequiredMessage(String message) {
        requiredMessage = message;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String status) {
        statusValue = status;
    }

    public void setAddButtonStr(String label) {
        addButtonStr = label;
    }

    public void setRemoveButtonStr(String label) {
        removeButtonStr = label;
    }

    public void setConfirmPwdLabel(String label) {
        confirmPwdLabel = label;
    }

    public void setPasswordMessage(String message) {
        passwordMessage = message;
    }

    public String toString() {
        return name + "=" + values;
    }
}
