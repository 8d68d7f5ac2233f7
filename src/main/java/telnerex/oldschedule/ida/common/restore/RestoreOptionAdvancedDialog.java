/*
 * Builds an advanced restore options panel that edits values held by a parent RestoreOptionDialog.
 * Those values are source and filter path lists, impersonation credentials, copy precedence,
 * exact-index use, Apple resource fork recovery and, on Unix file systems, restoring device files
 * as regular files. The constructor stores the parent, calls init to load the parent's paths into
 * sorted list models, then lays out controls. Which controls appear, and their labels, depend on
 * the app type id and on whether the parent restores from a job. Edits stay local in the models
 * and widgets until okButtonActionPerformed validates them and writes everything back to the
 * parent in one pass. Callers can also push values in through setters such as setCopyId, setModel1
 * and setNTUserNameAndPassword.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.SetCopyPrecedenceInterface;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.dialog.CopyPrecedenceDialog;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.common.subclient.path.StringPathInputDialog;
import telnerex.net.GUIMessage;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Also implements SetCopyPrecedenceInterface, and this object is the one handed to
 * CopyPrecedenceDialog when the precedence button is pressed.
 */
public class RestoreOptionAdvancedDialog extends PropertyDialog2 implements SetCopyPrecedenceInterface {
    private JCheckBox deviceToRegularFileC = null;
    /**
     * Starts false, so a user tick on the device-file box is undone with a message until
     * setAllowSelectDeviceToRegularFile(true) is called.
     * isSelectedRestoreDeviceFilesAsRegularFiles can clear it again from the parent's setting.
     */
    private boolean bAllowSelectDeviceToRegularFile = false;
    /**
     * Guard read by the device-file listener. It is cleared only while the listener itself resets
     * the box, so that reset is not treated as a user tick.
     */
    private boolean bTriggerSelectDeviceRegularFileEvent = true;
    protected JCheckBox autoDetectWildCardCb = new JCheckBox(CommonStringBank.Automatically_Detect_Regular_Expressions.getI18n());
    /**
     * Parent that owns the real option values. The constructor and init call it without a null
     * check, so a parent is required and must be assigned before init runs.
     */
    telnerex.oldschedule.restore.RestoreOptionDialog dialog = null;
    int appId = 0;
    /**
     * Encoded copy precedence: 0 means none, values above 1000 are shown as selective with 1000
     * subtracted, and all others are shown as synchronous (see setCopyId).
     */
    protected int copyPrecedence;
    private JCheckBox useExactIndexCB = new JCheckBox(CommonStringBank.Use_Exact_Index.getI18n());
    /**
     * mediaAgent, library and drivePool are only stored through their setters and handed to the
     * parent on OK; nothing in this dialog edits them.
     */
    private int mediaAgent;
    private int library;
    private int drivePool;
    private JCheckBox appleResourceCB = new JCheckBox(CommonStringBank.Recover_Apple_Resource_Fork_Data.getI18n());
    
    public RestoreOptionAdvancedDialog(telnerex.oldschedule.restore.RestoreOptionDialog parent, boolean pathEditable, int preferredAPPTypeId) {
        super(CommCellAware.OLD_SCHEDULE, parent);
        this.dialog = parent;
        this.appId = preferredAPPTypeId;
        // init must run before the layout below, because it creates the path lists and fills the
        // models that the paths panel adds. It relies on dialog already being assigned above.
        init();

        if (GUIMessage.isDMA(preferredAPPTypeId)) {
            this.setTitle(CommonStringBank.Advanced_Recover_Options.getI18n());
        } else {
            this.setTitle(StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n());
        }

        JPanel centerPanel = getCenterPanel();
        centerPanel.setLayout(new GridBagLayout());
        this.setVisible(false);

        GridBagConstraints gbc;
        // gbc is shared by every full-width row on the center panel. Later steps change its insets
        // temporarily and put them back, and the final filler row changes weighty and fill.
        Insets in = new Insets(8, 15, 8, 20);
        int btemp;
        gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = in;

        if (!dialog.isRestoringFromJob()) // If no display then do not add this panel
        {
            // Path widgets are laid out only in this branch; when restoring from a job, init never
            // creates the lists and this panel is never added.
            pathsPanel.setBorder(BorderFactory.createTitledBorder(CommonStringBank.Modify_Paths26Filters.getI18n()));
            pathsPanel.setLayout(new GridBagLayout());
            centerPanel.add(pathsPanel, gbc);

            GridBagConstraints gbc4 = new GridBagConstraints();
            gbc4.gridx = 0;
            gbc4.gridy = 0;
            gbc4.weightx = 1.0;
            gbc4.anchor = GridBagConstraints.WEST;
            gbc4.insets = new Insets(8, 5, 2, 5);

            sourcePathsLabel.setText(CommonStringBank.Source_Paths7.getI18n());
            pathsPanel.add(sourcePathsLabel, gbc4);

            GridBagConstraints gbc3 = new GridBagConstraints();
            gbc3.gridx = 0;
            gbc3.gridy = 1;
            // The list spans grid rows 1 to 3 so the Add and Delete buttons and a filler panel can
            // stack beside it in column 1.
            gbc3.gridheight = 3;
            gbc3.weightx = 1.0;
            gbc3.weighty = 0.5;
            gbc3.anchor = GridBagConstraints.NORTHWEST;
            gbc3.fill = GridBagConstraints.BOTH;
            gbc3.insets = new Insets(2, 5, 2, 5);

            pathsPanel.add(sourcePathsScrollPane, gbc3);
            sourcePathsScrollPane.getViewport().add(sourcePathsList);
            sourcePathsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            sourcePathsList.setVisibleRowCount(4);

            GridBagConstraints gbc3p3 = new GridBagConstraints();
            gbc3p3.gridx = 1;
            gbc3p3.gridy = 1;
            gbc3p3.weighty = 0.5;
            gbc3p3.anchor = GridBagConstraints.NORTHEAST;
            gbc3p3.fill = GridBagConstraints.HORIZONTAL;
            gbc3p3.insets = new Insets(2, 2, 6, 8);

            addSourcePathButton.setText(StringBank.ADD.getI18n());
            addSourcePathButton.setMnemonic('A');
            addSourcePathButton.addActionListener(this);
            pathsPanel.add(addSourcePathButton, gbc3p3);

            gbc3p3.gridy = 2;
            deleteSourcePathButton.setText(StringBank.DELETE.getI18n());
            deleteSourcePathButton.setMnemonic('E');
            deleteSourcePathButton.addActionListener(this);
            pathsPanel.add(deleteSourcePathButton, gbc3p3);

            gbc3p3.gridy = 3;
            // The filler takes the leftover height of the button column. Fill is set back to
            // HORIZONTAL so the following buttons keep their natural height.
            gbc3p3.fill = GridBagConstraints.BOTH;
            pathsPanel.add(new JPanel(), gbc3p3);
            gbc3p3.fill = GridBagConstraints.HORIZONTAL;

            gbc4.gridx = 0;
            gbc4.gridy = 4;
            filterPathsLabel.setText(CommonStringBank.Filter_Paths3exclude47.getI18n());
            pathsPanel.add(filterPathsLabel, gbc4);

            // gbc3 keeps gridheight 3, so the filter list spans grid rows 5 to 7 beside its two
            // buttons and filler.
            gbc3.gridx = 0;
            gbc3.gridy = 5;
            pathsPanel.add(filterPathsScrollPane, gbc3);
            filterPathsScrollPane.getViewport().add(filterPathsList);
            filterPathsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            filterPathsList.setVisibleRowCount(4);

            gbc3p3.gridx = 1;
            gbc3p3.gridy = 5;
            addFilterPathButton.setText(StringBank.ADD.getI18n());
            addFilterPathButton.setMnemonic('D');
            addFilterPathButton.addActionListener(this);
            pathsPanel.add(addFilterPathButton, gbc3p3);

            gbc3p3.gridx = 1;
            gbc3p3.gridy = 6;
            deleteFilterPathButton.setText(StringBank.DELETE.getI18n());
            deleteFilterPathButton.setMnemonic('L');
            deleteFilterPathButton.addActionListener(this);
            pathsPanel.add(deleteFilterPathButton, gbc3p3);
            gbc3p3.gridy = 7;
            gbc3p3.fill = GridBagConstraints.BOTH;
            pathsPanel.add(new JPanel(), gbc3p3);
            gbc3p3.fill = GridBagConstraints.HORIZONTAL;

            // The wildcard auto-detect box is added for every app type except 10, and only
            // together with the paths panel.
            if (preferredAPPTypeId != 10) {
                centerPanel.add(autoDetectWildCardCb, gbc);
            }
        }

        impersonateCb.setText(CommonStringBank.Impersonate_NT_user.getI18n());
        impersonateCb.setMnemonic('I');
        // The dialog listens to this box itself; actionPerformed enables or disables the
        // credential fields to match its state.
        impersonateCb.addActionListener(this);

        centerPanel.add(impersonateCb, gbc);
        btemp = gbc.insets.bottom;
        gbc.insets.bottom = 2;
        gbc.insets.bottom = btemp;

        ntUserPanel.setBorder(BorderFactory.createTitledBorder(""));
        ntUserPanel.setLayout(new GridBagLayout());

        // The top inset is dropped to 0 only for the credentials panel so it sits right under the
        // checkbox. It is restored because gbc is reused for later rows.
        btemp = gbc.insets.top;
        gbc.insets.top = 0;
        centerPanel.add(ntUserPanel, gbc);
        gbc.insets.top = btemp;

        // user name and password for impersonation
        userNameLabel.setText(StringBank.USER_NAME.getI18n());
        userNameLabel.setDisplayedMnemonic('U');
        userNameLabel.setLabelFor(userNameField);

        GridBagConstraints gbcNtp = new GridBagConstraints();
        gbcNtp.anchor = GridBagConstraints.WEST;
        // gbcNtp keeps the default gridwidth, so each label sits left of the field added next with
        // gbcu1, whose REMAINDER width ends the row.
        gbcNtp.insets = new Insets(8, 20, 5, 10);

        ntUserPanel.add(userNameLabel, gbcNtp);

        GridBagConstraints gbcu1 = new GridBagConstraints();
        gbcu1.gridwidth = GridBagConstraints.REMAINDER;
        gbcu1.weightx = 1.0;
        gbcu1.anchor = GridBagConstraints.WEST;
        gbcu1.insets = new Insets(8, 15, 5, 20);

        ntUserPanel.add(userNameField, gbcu1);
        userNameField.setColumns(20);

        passwordLabel.setText(StringBank.PASSWORD.getI18n());
        passwordLabel.setDisplayedMnemonic('P');
        passwordLabel.setLabelFor(passwordField);

        ntUserPanel.add(passwordLabel, gbcNtp);
        ntUserPanel.add(passwordField, gbcu1);
        passwordField.setColumns(20);

        GridBagConstraints gbcL2 = new GridBagConstraints();
        gbcL2.weightx = 1.0;
        gbcL2.anchor = GridBagConstraints.WEST;
        gbcL2.insets = new Insets(8, 15, 8, 5);

        // The label text stays empty until setCopyId is called, and setCopyId also repacks the
        // dialog.
        centerPanel.add(restoreCPLabel, gbcL2);

        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.gridwidth = GridBagConstraints.REMAINDER;
        gbc2.anchor = GridBagConstraints.EAST;
        gbc2.insets = new Insets(8, 5, 8, 20);
        centerPanel.add(changePrecedenceBt, gbc2);

        if (GUIMessage.isUnixFileSystem(preferredAPPTypeId)) {
            deviceToRegularFileC = new JCheckBox(CommonStringBank.Restore_device_files_as_regular_files.getI18n());
            Utils.addRow(centerPanel, null, deviceToRegularFileC);
            deviceToRegularFileC.setSelected(false);
            // The device-file listener is attached only when a parent was given.
            if (null != parent) {
                bTriggerSelectDeviceRegularFileEvent = true;
                deviceToRegularFileC.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        // Reacts only to a tick. If selection is not allowed, the box is unticked
                        // with the guard flag cleared and an info message is shown. If it is
                        // allowed, a different info message appears and the tick stays.
                        if (bTriggerSelectDeviceRegularFileEvent
                                && deviceToRegularFileC.isSelected()) {
                            if (!bAllowSelectDeviceToRegularFile) {
                                bTriggerSelectDeviceRegularFileEvent = false;
                                deviceToRegularFileC.setSelected(false);
                                bTriggerSelectDeviceRegularFileEvent = true;
                                Utilities.showInfoMessage(CommonStringBank.dialog_RestoreOptionAdvancedDialog_key103.getI18n(),
                                        CommonStringBank.Restore_device_files_as_regular_files.getI18n());
                            } else {
                                Utilities.showInfoMessage(CommonStringBank.dialog_RestoreOptionAdvancedDialog_key105.getI18n(),
                                        CommonStringBank.Restore_device_files_as_regular_files.getI18n());
                            }
                        }
                    }
                });
            }
        }

        Utils.addRow(centerPanel, null, useExactIndexCB);
        // When restoring from a job, the exact-index box stays visible but locked; its state still
        // comes from the parent and goes back to it on OK.
        if (dialog.isRestoringFromJob()) {
            useExactIndexCB.setEnabled(false);
        }

        if (GUIMessage.isUnixFileSystem(appId)) {
            Utils.addRow(centerPanel, null, appleResourceCB);
            // For app type 63 the Apple resource fork option is forced on and locked; the parent
            // dialog's flag, read below, does not turn it off.
            if (appId == 63) // selection is locked for this agent type
            {
                appleResourceCB.setEnabled(false);
                appleResourceCB.setSelected(true); // we set it to true always
            }
        }

        changePrecedenceBt.addActionListener(selfActionListener);
        // The final filler row absorbs spare vertical space so the rows above stay packed at the
        // top.
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        centerPanel.add(new JPanel(), gbc);

        // Applied after layout and affects only the four add and delete buttons.
        setPathEditable(pathEditable);

        // For image app types and app types 76 and 87 the path widgets are built but hidden.
        // okButtonActionPerformed still requires and writes source paths for them when not
        // restoring from a job.
        if (GUIMessage.isImageIDA(preferredAPPTypeId) || 
        		preferredAPPTypeId == 76 || preferredAPPTypeId == 87) {
            pathsPanel.setVisible(false);
            autoDetectWildCardCb.setVisible(false);
        }

        // The checkbox label follows the app type. App type 10 and types passing
        // isNetwareOrLinuxOesFileSystem get the NetWare wording, other Unix app types get the
        // generic wording, and the rest keep the text set earlier.
        if (GUIMessage.isNetwareOrLinuxOesFileSystem(preferredAPPTypeId)
                || preferredAPPTypeId == 10) {
            impersonateCb.setText(CommonStringBank.Impersonate_NetWare_user.getI18n());
        } else if (GUIMessage.isUnixAppType(preferredAPPTypeId)) {
            impersonateCb.setText(CommonStringBank.Impersonate_user.getI18n());
        }
        // Checkbox states are pulled from the parent after layout, so they override the defaults
        // set while building the rows.
        useExactIndexCB.setSelected(dialog.isUseExactIndex());
        appleResourceCB.setSelected(appId == 63 || dialog.isAppleResourceRecover());

        String helpTopic = "AdvancedRestoreOptionsDialog";
        if (GUIMessage.isNetwareOrLinuxOesFileSystem(preferredAPPTypeId)) {
            helpTopic = "FileSystemAdvancedRestoreOptionsDialog";
        } else if (preferredAPPTypeId == 10) {
            helpTopic = "NDSAdvancedRestoreOptionsDialog";
        }
        String helpmodule = Utilities.getHelpModuleExtension(preferredAPPTypeId);
        createHelpBroker(Utilities.getHelpModuleTitle(preferredAPPTypeId));
        // The help id is assembled as english-en-us-, the module extension, -NO_TOCHEADINGS.txt-
        // and the topic chosen above, with the default topic used unless one of the two branches
        // matched.
        setCurrentID("english-en-us-" + helpmodule + "-NO_TOCHEADINGS.txt-" + helpTopic);
        this.pack();
        setLocationRelativeTo(parent);
    }

    /**
     * Acts only when the source app type is a Unix type. Impersonation is offered only when the
     * given id is neither a Unix app type nor 40. Otherwise a ticked box is unticked with doClick,
     * so actionPerformed disables the credential fields, and then the box is disabled.
     */
    public void setDestClientId(int destClientId) {
        if (GUIMessage.isUnixAppType(appId)) {
            if (!GUIMessage.isUnixAppType(destClientId) && 40 != destClientId) {
                impersonateCb.setEnabled(true);
            } else {
                if (impersonateCb.isSelected()) {
                    impersonateCb.doClick();
                }
                impersonateCb.setEnabled(false);
            }
        }
    }

    /**
     * Toggles only the four add and delete buttons; the lists themselves stay selectable.
     */
    public void setPathEditable(boolean b) {
        deleteFilterPathButton.setEnabled(b);
        deleteSourcePathButton.setEnabled(b);
        addSourcePathButton.setEnabled(b);
        addFilterPathButton.setEnabled(b);
    }

    /**
     * Reads paths from the parent only when not restoring from a job. The source path vector must
     * be non-null, while a null filter vector leaves the filter list empty. The credential widgets
     * start disabled whatever the impersonate state, so callers that tick the box must do it with
     * doClick to enable them.
     */
    public void init() {
        if (!dialog.isRestoringFromJob()) {
            sourcePathsList = new SList(sourcePathsModel);
            filterPathsList = new SList(filterPathsModel);

            Vector b1 = dialog.getSrcPaths();
            for (int i = 0; i < b1.size(); i++) {
                sourcePathsModel.addElement(b1.elementAt(i));
            }

            Vector b2 = dialog.getFilterPaths();
            if (b2 != null) {
                for (int i = 0; i < b2.size(); i++) {
                    filterPathsModel.addElement(b2.elementAt(i));
                }
            }

        }

        passwordLabel.setEnabled(false);
        passwordField.setEnabled(false);
        userNameLabel.setEnabled(false);
        userNameField.setEnabled(false);
        ntUserPanel.setEnabled(false);
    }

    /**
     * These field initializers run before the constructor body, so the models exist when init
     * fills them. The two SList fields stay null unless init builds them.
     */
    JPanel pathsPanel = new JPanel();
    JScrollPane sourcePathsScrollPane = new JScrollPane();
    SList sourcePathsList = null;
    JSLabel sourcePathsLabel = new JSLabel();
    JButton addSourcePathButton = new Utilities.NonDefaultButton();
    JButton deleteSourcePathButton = new Utilities.NonDefaultButton();
    JSLabel filterPathsLabel = new JSLabel();
    JScrollPane filterPathsScrollPane = new JScrollPane();
    SortedListModel sourcePathsModel = new SortedListModel();
    SortedListModel filterPathsModel = new SortedListModel();
    SList filterPathsList = null;
    JButton addFilterPathButton = new Utilities.NonDefaultButton();
    JButton deleteFilterPathButton = new Utilities.NonDefaultButton();

    JCheckBox impersonateCb = new JCheckBox();

    JPanel ntUserPanel = new JPanel();
    JSLabel userNameLabel = new JSLabel();
    JTextField userNameField = new JTextField();
    JSLabel passwordLabel = new JSLabel();
    JPasswordField passwordField = new JPasswordField();

    JSLabel restoreCPLabel = new JSLabel();
    JButton changePrecedenceBt = new JButton(StringBank.CHANGE_DOT_1.getI18n());

    /**
     * Returns false only when the user declines the prompt. The prompt appears only if auto-detect
     * is ticked and the source paths mix wildcard and plain entries. For example, two wildcard
     * paths plus one plain path prompt, while all-wildcard, all-plain or empty lists return true
     * at once. Every source element must be a StringPath or the cast fails.
     */
    boolean confirmUsingRegularExpression() {
        if (getAutoDetectWildCard()) {
            boolean b1 = false;
            boolean b2 = false;
            for (int i = 0; i < sourcePathsModel.size(); i++) {
                if (((StringPath) sourcePathsModel.get(i)).isWildCard()) {
                    b1 = true;
                } else {
                    b2 = true;
                }
            }
            if (b1 && b2) {
                if (JOptionPane.YES_OPTION != Utilities.showYesNoMessage(CommonStringBank.dialog_RestoreOptionAdvancedDialog_key12.getI18n(),
                        CommonStringBank.Using_Regular_Expressions.getI18n())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Validation must finish before anything is written back: the credentials are checked first,
     * so a failed check leaves the parent as it was while the dialog stays open.
     */
    public void okButtonActionPerformed(java.awt.event.ActionEvent event) {
        // The password is copied from the char array into a String because the parent setter takes
        // a String.
        String userId = userNameField.getText();
        String passwd = new String(passwordField.getPassword());
        // Impersonation needs both a user name and a password; either being empty aborts OK with
        // the dialog still open and nothing written.
        if (impersonateCb.isSelected() && (userId.length() == 0 || passwd.length() == 0)) {
            Utilities.showErrorMessage(this, CommonStringBank.dialog_RestoreOptionAdvancedDialog_key15.getI18n());
            return;
        }
        if (!dialog.isRestoringFromJob()) {
            Vector tempModel1 = new Vector();
            // At least one source path is required, but the filter list may be empty.
            if (sourcePathsModel.size() == 0) {
                Utilities.showErrorMessage(this, CommonStringBank.Please_enter_at_least_one_restore_source_path6.getI18n());
                return;
            }
            if (!confirmUsingRegularExpression()) {
                return;
            }
            // The models are copied into new Vectors, so the parent receives separate lists rather
            // than the live models.
            for (int i = 0; i < sourcePathsModel.size(); i++) {
                tempModel1.addElement(sourcePathsModel.get(i));
            }
            dialog.setSrcPaths(tempModel1);
            Vector tempModel2 = new Vector();
            for (int i = 0; i < filterPathsModel.size(); i++) {
                tempModel2.addElement(filterPathsModel.get(i));
            }
            dialog.setFilterPaths(tempModel2);
        }

        // When impersonation is off, only the flag is cleared; the parent's stored user id and
        // password are not touched here.
        if (impersonateCb.isSelected()) {
            dialog.setImpersonateUserCheckBox(true);
            dialog.setNTUserId(userId);
            dialog.setNTUserPassword(passwd);
        } else {
            dialog.setImpersonateUserCheckBox(false);
        }

        // The copy precedence and the three media ids are written on every OK, even when they have
        // not changed.
        dialog.setCopyId(copyPrecedence);

        dialog.setMediaAgent(mediaAgent);
        dialog.setLibrary(library);
        dialog.setDrivePool(drivePool);

        dialog.setUseExactIndex(useExactIndexCB.isSelected());
        dialog.setAppleResourceRecover(appleResourceCB.isSelected());

        // Hook for subclasses, empty here. It runs after all parent values are written and before
        // the dialog is hidden.
        subClassOKAction();
        setVisible(false);
    }

    /**
     * Replaces the source path list with the given vector's elements; v must not be null.
     */
    public void setModel1(Vector v) {
        sourcePathsModel.removeAllElements();
        for (int i = 0; i < v.size(); i++) {
            sourcePathsModel.addElement(v.get(i));
        }
    }

    /**
     * Same as setModel1, but for the filter path list.
     */
    public void setModel2(Vector v) {
        filterPathsModel.removeAllElements();
        for (int i = 0; i < v.size(); i++) {
            filterPathsModel.addElement(v.get(i));
        }
    }

    /**
     * Brings the checkbox to state b through doClick so actionPerformed updates the credential
     * fields. A null user or password becomes an empty field, and the fields are filled even when
     * b is false.
     */
    public void setNTUserNameAndPassword(boolean b, String u, String p) {
        if (!b) {
            if (impersonateCb.isSelected()) {
                impersonateCb.doClick();
            }
        } else if (!impersonateCb.isSelected()) {
            impersonateCb.doClick();
        }

        if (u != null) {
            userNameField.setText(u);
        } else {
            userNameField.setText("");
        }
        if (p != null) {
            passwordField.setText(p);
        } else {
            passwordField.setText("");
        }
    }

    void subClassOKAction() {
    }

    public void actionPerformed(java.awt.event.ActionEvent ae) {
        if (ae.getSource() == addSourcePathButton) {
            // The input dialog receives the triggering event and allows wildcards; a null result
            // adds nothing.
            StringPathInputDialog idialog = StringPathInputDialog.getDialog(getContext(), appId, StringBank.PLEASE_ENTER_FILE_FOLDER.getI18n(), ae);
            idialog.setWildCardEnabled(true);
            StringPath value = idialog.getPath();
            if (value != null) {
                sourcePathsModel.addElement(value);
            }
        } else if (ae.getSource() == deleteSourcePathButton) {
            // Delete needs a selected entry; with none, an error is shown and the model is
            // unchanged.
            Object val = sourcePathsList.getSelectedValue();
            if (val == null) {
                Utilities.showErrorMessage(this, CommonStringBank.Please_select_a_file26folder_from_the_list6.getI18n());
                return;
            }
            sourcePathsModel.removeElement(val);
        } else if (ae.getSource() == addFilterPathButton) {
            StringPathInputDialog idialog = StringPathInputDialog.getDialog(getContext(), appId, StringBank.PLEASE_ENTER_FILE_FOLDER.getI18n(), ae);
            idialog.setWildCardEnabled(true);
            StringPath value = idialog.getPath();
            if (value != null) {
                filterPathsModel.addElement(value);
            }

        } else if (ae.getSource() == deleteFilterPathButton) {
            Object val = filterPathsList.getSelectedValue();
            if (val == null) {
                Utilities.showErrorMessage(this, CommonStringBank.Please_select_a_file26folder_from_the_list6.getI18n());
                return;
            }
            filterPathsModel.removeElement(val);
        } else if (ae.getSource() == impersonateCb) {
            // The credential fields follow the checkbox state, and the doClick calls elsewhere in
            // this class rely on this branch.
            boolean toEnable = impersonateCb.isSelected();
            passwordLabel.setEnabled(toEnable);
            passwordField.setEnabled(toEnable);
            userNameLabel.setEnabled(toEnable);
            userNameField.setEnabled(toEnable);
            ntUserPanel.setEnabled(toEnable);
        } else if (ae.getSource() == changePrecedenceBt) {
            // The precedence dialog is created and shown on a new thread, so this handler returns
            // at once. That dialog receives this object and the current copyPrecedence.
            Thread ccDialog = new Thread() {
                public void run() {
                    CopyPrecedenceDialog precedencedialog = new CopyPrecedenceDialog(getContext(), RestoreOptionAdvancedDialog.this, copyPrecedence);
                    precedencedialog.setVisible(true);
                }
            };
            ccDialog.start();

        } else {
            super.actionPerformed(ae);
        }
    }

    /**
     * Stores the code and rebuilds the label. For example, 0 shows the no-precedence text, 1003
     * shows 3 with the selective tag, and 2 shows 2 with the synchronous tag; 1000 itself counts
     * as synchronous.
     */
    public void setCopyId(int n) {
        copyPrecedence = n;

        String copyidStr;
        if (copyPrecedence == 0) {
            copyidStr = Utilities.NO_PRECEDENCE_STRING;
        } else if (copyPrecedence > 1000) {
            copyidStr = Integer.toString(copyPrecedence - 1000) + " " + StringBank.SELECTIVE_BRACKET_1.getI18n() + "";
        } else {
            copyidStr = Integer.toString(copyPrecedence) + " " + StringBank.SYNCHRONOUS_BRACKET_1.getI18n();
        }
        // Only the label prefix depends on the app type: DMA types use the recover wording and all
        // others use the restore wording.
        if (GUIMessage.isDMA(appId)) {
            restoreCPLabel.setText(CommonStringBank.Recover_from_Copy_Precedence7.getI18n() + " " + copyidStr);
        } else {
            restoreCPLabel.setText(StringBank.RESTORE_FROM_COPY_PRECEDENCE_1.getI18n() + " " + copyidStr);
        }
        // Repacks because the label width changes with its text.
        pack();
    }

    public int getAppTypeID() {
        return appId;
    }

    public int getMediaAgent() {
        return mediaAgent;
    }

    public void setMediaAgent(int m) {
        mediaAgent = m;
    }

    public int getLibrary() {
        return library;
    }

    public void setLibrary(int l) {
        library = l;
    }

    public int getDrivePool() {
        return drivePool;
    }

    public void setDrivePool(int d) {
        drivePool = d;
    }

    /**
     * Disallowing also unticks the box. The null check covers app types where the box was never
     * created.
     */
    public void setAllowSelectDeviceToRegularFile(boolean isAllowed) {
        bAllowSelectDeviceToRegularFile = isAllowed;
        if (!bAllowSelectDeviceToRegularFile && null != deviceToRegularFileC) {
            deviceToRegularFileC.setSelected(false);
        }
    }

    /**
     * Re-reads the parent's permission on each call: a parent that disallows resets the local flag
     * to false, but a parent that allows does not set it to true. Returns true only if the box
     * exists, selection is allowed and the box is ticked.
     */
    public boolean isSelectedRestoreDeviceFilesAsRegularFiles() {
        if (null != dialog) {
            if (!dialog.isAllowedSelectDeviceToRegularFile()) {
                bAllowSelectDeviceToRegularFile = false;
                bTriggerSelectDeviceRegularFileEvent = true;
            }
        }
        if (null != deviceToRegularFileC && bAllowSelectDeviceToRegularFile) {
            return deviceToRegularFileC.isSelected();
        }
        return false;
    }

    public void setAutoDetectWildCard(boolean b) {
        autoDetectWildCardCb.setSelected(b);
    }

    public boolean getAutoDetectWildCard() {
        return autoDetectWildCardCb.isSelected();
    }

    /**
     * Enables or disables the box without changing its selection, so a disabled box can still
     * report true from getAutoDetectWildCard.
     */
    public void setAutoDetectWildCardEanble(boolean b) {
        autoDetectWildCardCb.setEnabled(b);
    }
}
