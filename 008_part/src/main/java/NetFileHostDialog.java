/*
 * Abstract base for dialogs that collect a remote host connection: system name, NT domain, user
 * id, password, system type and encoding. Subclasses supply the offered system types,
 * createComponents builds the widgets, createLayout places them in a six-row grid, and
 * initializeComponents fills both combo boxes and sets the domain field's starting state.
 * initializeComponents uses fields that createComponents creates, so createComponents must run
 * first. Afterwards an item listener keeps the domain field in step with the chosen system type.
 */
import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public abstract class NetFileHostDialog
        extends NetFileDialog {

    protected JTextField systemNameText;
    protected JTextField ntDomainNameText;
    protected JTextField userIdText;
    protected JPasswordField password;
    protected JComboBox systemTypeComboBox;
    protected JComboBox encodingComboBox;
    /**
     * Runs during construction, right after the superclass constructor returns, so getParentFrame
     * must already return a frame with a session by then.
     */
    protected String encodingEntries[] = getEncodingEntries();

    private JLabel systemNameLabel;
    private JLabel ntDomainLabel;
    private JLabel userIdLabel;
    private JLabel passwordLabel;
    private JLabel systemTypeLabel;
    private JLabel encodingLabel;

    public NetFileHostDialog(NetFileFrame parentFrame, String title) {
        super(parentFrame, title);
    }

    /**
     * Must return String system type names: the list is checked for "WIN" and copied into a String
     * array.
     */
    protected abstract List getSystemTypes();

    protected void initializeComponents() {

        List systemTypes = getSystemTypes();

        // The NT domain field is only usable when a Windows system type is offered
        if (!systemTypes.contains("WIN")) {
            // No Windows type is offered, so the domain field is disabled and cleared for the
            // dialog's whole life.
            ntDomainNameText.setEditable(false);
            ntDomainNameText.setEnabled(false);
            ntDomainNameText.setText("");
        }

        UserContext userContext =
                getParentFrame().getUserContext();

        // This second check does not clear the text, so a domain typed or preset earlier stays
        // visible but cannot be edited.
        if (!userContext.isChangeDomainAllowed()) {
            ntDomainNameText.setEditable(false);
            ntDomainNameText.setEnabled(false);
        }

        // Throws ArrayStoreException if any list element is not a String.
        String systemTypesArray[] = (String[]) systemTypes.toArray(new String[0]);
        String i18nVals[] =
                NetFileI18NUtils.getSystemTypeI18NValueArray(systemTypesArray);

        // The combo box shows translated labels, not raw names; the listener maps a label back
        // with getSystemTypeName before comparing it.
        systemTypeComboBox.setModel(new DefaultComboBoxModel(i18nVals));

        systemTypeComboBox.addItemListener(new systemTypeItemSelectionListener());
        encodingComboBox.setModel(new DefaultComboBoxModel(encodingEntries));
    }

    /**
     * Returns the map's values, not its keys, in HashMap iteration order, which is not sorted; for
     * example, a map of two keys gives a two-element array of their values in whatever order the
     * map yields them. An empty map gives an empty array.
     */
    private String[] getEncodingEntries() {
        HashMap encodingList =
                getParentFrame().getNetFileSession().getEncodingList();

        int numberOfEntries = encodingList.size();
        String[] ret = new String[numberOfEntries];

        Iterator it = encodingList.keySet().iterator();
        for (int i = 0; i < numberOfEntries; i++) {
            String key = (String) it.next();
            ret[i] = (String) encodingList.get(key);
        }
        return ret;
    }

    // Create the Widgets
    protected void createComponents() {

        systemNameLabel = createLabel(
                getParentFrame().getI18NBucketValue("nhd.7"));
        systemNameText = createTextField();
        ntDomainLabel = createLabel(
                getParentFrame().getI18NBucketValue("nhd.8"));
        ntDomainNameText = createTextField();
        userIdLabel = createLabel(
                getParentFrame().getI18NBucketValue("nhd.9"));
        userIdText = createTextField();
        passwordLabel = createLabel(
                getParentFrame().getI18NBucketValue("nhd.10"));
        password = createPasswordField();
        systemTypeLabel = createLabel(
                getParentFrame().getI18NBucketValue("nhd.11"));
        systemTypeComboBox = new JComboBox();
        encodingLabel = createLabel(
                getParentFrame().getI18NBucketValue("nhd.12"));
        encodingComboBox = new JComboBox();
    }

    // Use a custom layout to put widgets in their place
    protected void createLayout() {

        getContentPane().setLayout(new BorderLayout());

        // Six rows by two columns: each row holds one label followed by its input widget.
        CustomGridLayout customLayout = new CustomGridLayout(6, 2, 4, 5);

        // Main Panel
        JPanel mainPanel = new JPanel(customLayout);

        // Adding order sets the grid cell, so a label and its widget must stay adjacent.
        mainPanel.add(systemNameLabel);
        mainPanel.add(systemNameText);
        mainPanel.add(systemTypeLabel);
        mainPanel.add(systemTypeComboBox);
        mainPanel.add(ntDomainLabel);
        mainPanel.add(ntDomainNameText);
        mainPanel.add(encodingLabel);
        mainPanel.add(encodingComboBox);
        mainPanel.add(userIdLabel);
        mainPanel.add(userIdText);
        mainPanel.add(passwordLabel);
        mainPanel.add(password);

        // Add components to the dialog
        // Center
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(getButtonsPanel(), BorderLayout.SOUTH);
    }

    /**
     * Check for empty data section
     */
    protected boolean isValidData() {

        // Only the system name is required; every other field may be empty.
        if (!NetFileUtils.checkForEmpty(systemNameText,
                                        getParentFrame().getI18NBucketValue("nhd.13"), this,
                                        getParentFrame())) {
            return false;
        }
        return true;
    }

    private class systemTypeItemSelectionListener
            implements ItemListener {

        public void itemStateChanged(ItemEvent event) {

            String systemTypeSelected =
                    (String) systemTypeComboBox.getSelectedItem();

            // Convert the system type selected from I18n value to
            // system type name to compare
            systemTypeSelected =
                    NetFileI18NUtils.getSystemTypeName(systemTypeSelected);

            // Any type other than Windows disables and clears the domain field.
            if (!systemTypeSelected.equals("WIN")) {
                ntDomainNameText.setEditable(false);
                ntDomainNameText.setEnabled(false);
                ntDomainNameText.setText("");
            } else {

                UserContext userContext =
                        getParentFrame().getUserContext();

                // When domain changes are not allowed, the field keeps whatever state it had
                // before.
                if (userContext.isChangeDomainAllowed()) {
                    ntDomainNameText.setEditable(true);
                    ntDomainNameText.setEnabled(true);
                    // Selecting Windows again overwrites any typed domain with the user's default.
                    ntDomainNameText.setText(userContext.getDefaultNTDomain());
                }
            }
        }
    }
}
