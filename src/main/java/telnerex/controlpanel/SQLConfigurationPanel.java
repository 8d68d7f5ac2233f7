/*
 * Shows a scrollable list of SQL backup option checkboxes whose states are read from and written
 * to the registry model of an advanced-settings panel built for the current CommCell. The
 * constructor builds that registry panel first. initComponents then creates the checkboxes, builds
 * template key records through setComponentValues, sets each box from the model, attaches
 * listeners that write changes back, and lays the boxes out. Three options use a whole 0/1 key
 * value each. Seven templates share the key name SQLGenericOptions, whose integer value is a
 * bitmask with one bit per option. The registry panel's model is the shared state: listeners add,
 * edit or remove its entries and flag the panel as modified.
 */
package telnerex.controlpanel;

import telnerex.client.AdvancedSettings;
import telnerex.client.AdvancedSettingsFactory;
import telnerex.client.RegistryKey;
import telnerex.cte.component.CVJScrollpane;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.sql.SqlStringBank;
import telnerex.msgs.App.RegistryKeyInfo;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;

public class SQLConfigurationPanel extends javax.swing.JPanel {

    /**
     * Grid-bag panel that holds the checkboxes; initComponents wraps it in scrollPanel, which goes
     * into contentPanel.
     */
    private javax.swing.JPanel sqlConfigPanel;
    private CVJScrollpane scrollPanel;
    /**
     * Passed to AdvancedSettings and CommCellRuntimeContext to look up the current CommCell and
     * its install packages.
     */
    IContext context;
    /**
     * Owner of the registry model that every checkbox reads at load and writes on change; it must
     * be set before initComponents runs, which dereferences it at its first step.
     */
    private AdvancedSettingsFactory.RegisrtyKeySettingsPanel registryPanel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JCheckBox backupAgDBs;
    private javax.swing.JCheckBox reportErrorForNonExistentDBsCk;
    private javax.swing.JCheckBox allowTLSimpleDBsCk;
    private javax.swing.JCheckBox backupTLForReadOnlyDBCk;
    private javax.swing.JCheckBox skipDeletedDBs;
    private javax.swing.JCheckBox skipSingleUserModeDBs;
    private javax.swing.JCheckBox backupReadonlyDBsCk;
    private javax.swing.JCheckBox backupDBsLogShipping;
    private javax.swing.JCheckBox backupDiffBckupsForReadDBsCk;
    private javax.swing.JCheckBox markSkippedDBsFailed;
    private javax.swing.JCheckBox skipAvailReplica;

    /**
     * Template key records filled by setComponentValues. Each is wrapped in a RegistryKey as the
     * probe for indexOf on the model, and the same object is handed to addRegistryKey when no
     * matching entry exists yet.
     */
    private RegistryKeyInfo ignoreNonExistentDBKey;
    private RegistryKeyInfo skipTLForSimpleRecoveryModelDBKey;
    private RegistryKeyInfo skipTLForReadOnlyDBKey;
    /**
     * From here the templates all use the key name SQLGenericOptions and differ only in the single
     * bit their value carries.
     */
    private RegistryKeyInfo skipDeletedDBsKey;
    private RegistryKeyInfo skipSingleUserModeDBsKey;
    private RegistryKeyInfo backupDBsLogShippingKey;
    private RegistryKeyInfo skipDiffBckupsForReadDBsKey;
    private RegistryKeyInfo markSkippedDBsFailedKey;
    private RegistryKeyInfo skipAvailReplicaKey;
    private RegistryKeyInfo skipReadonlyDBsKey;

    /**
     * Bit masks inside the SQLGenericOptions value, set by setComponentValues to 1, 2, 8, 16, 32,
     * 64 and 4 in field order; used with & to test a stored value.
     */
    private int skipDeletedDBsKeyValue;
    private int skipSingleUserModeDBsKeyValue;
    private int backupDBsLogShippingKeyValue;
    private int skipDiffBckupsForReadDBsKeyValue;
    private int markSkippedDBsFailedKeyValue;
    private int skipAvailReplicaKeyValue;
    private int skipReadonlyDBsKeyValue;

    /**
     * @return the registryPanel
     */
    public AdvancedSettingsFactory.RegisrtyKeySettingsPanel getRegistryPanel() {
        return registryPanel;
    }

    /**
     * @param registryPanel the registryPanel to set
     */
    public void setRegistryPanel(AdvancedSettingsFactory.RegisrtyKeySettingsPanel registryPanel) {
        this.registryPanel = registryPanel;
    }

    /**
     * @return the scrollPanel
     */
    public CVJScrollpane getScrollPanel() {
        return scrollPanel;
    }

    /**
     * @return the contentPanel
     */
    public javax.swing.JPanel getContentPanel() {
        return contentPanel;
    }

    /**
     * @return the sqlConfigPanel
     */
    public javax.swing.JPanel getSqlConfigPanel() {
        return sqlConfigPanel;
    }

    /**
     * @param sqlConfigPanel the sqlConfigPanel to set
     */
    public void setSqlConfigPanel(javax.swing.JPanel sqlConfigPanel) {
        this.sqlConfigPanel = sqlConfigPanel;
    }

    public SQLConfigurationPanel(IContext context) {

        // Order matters: getRegistryKeySettingsPanel assigns registryPanel, and initComponents
        // then reads its model.
        this.context = context;
        getRegistryKeySettingsPanel();
        initComponents();
    }

    private javax.swing.JPanel getRegistryKeySettingsPanel() {
        // Loads advanced key definitions for the packages installed on the current CommCell at
        // CommCell scope, before the registry panel for that CommCell is built.
        AdvancedSettings.getInstance(context).setAdvanceKeyInfoListForPackages(AdvancedSettings.getInstance(context).getInstallPackageList(CommCellRuntimeContext.instance(context).getCommCell().getId()), AdvancedSettings.ASEntityType.COMMCELL);
        // Built for a non-Unix client. The result replaces registryPanel and is also returned,
        // though the constructor ignores the return value.
        registryPanel = new AdvancedSettingsFactory.RegistryKeyPanelBuilder(CommCellRuntimeContext.instance(context).getCommCell(), context).isUnixOs(Boolean.FALSE).build();
        return registryPanel;
    }

    // set component values
    public void setComponentValues() {

        // Each call creates new template objects, discarding any value a listener wrote into the
        // old ones. For the first three keys the value "1" turns the named key on, and the
        // matching checkbox is shown selected only when the stored value differs from "1".
        ignoreNonExistentDBKey = new RegistryKeyInfo();
        ignoreNonExistentDBKey.setEnabled(1); // 1 - enabled, 0 - disabled
        ignoreNonExistentDBKey.setRelativepath("CommServDB.GxGlobalParam");
        ignoreNonExistentDBKey.setKeyName("IgnoreNonExistentDB");
        ignoreNonExistentDBKey.setType("INTEGER");
        ignoreNonExistentDBKey.setValue("1"); // 1 - enabled, 0 -disabled
        
        skipTLForSimpleRecoveryModelDBKey = new RegistryKeyInfo();
        skipTLForSimpleRecoveryModelDBKey.setEnabled(1); // 1 - enabled, 0 - disabled
        skipTLForSimpleRecoveryModelDBKey.setRelativepath("CommServDB.GxGlobalParam");
        skipTLForSimpleRecoveryModelDBKey.setKeyName("SkipTLForSimpleRecoveryModelDB");
        skipTLForSimpleRecoveryModelDBKey.setType("INTEGER");
        skipTLForSimpleRecoveryModelDBKey.setValue("1"); // 1 - enabled, 0 -disabled

        skipTLForReadOnlyDBKey = new RegistryKeyInfo();
        skipTLForReadOnlyDBKey.setEnabled(1);
        skipTLForReadOnlyDBKey.setRelativepath("CommServDB.GxGlobalParam");
        skipTLForReadOnlyDBKey.setKeyName("SkipTLForReadOnlyDB");
        skipTLForReadOnlyDBKey.setType("INTEGER");
        skipTLForReadOnlyDBKey.setValue("1");

        // The value string and the matching int field hold the same bit, here 1; the int is the
        // mask used when reading the stored value.
        skipDeletedDBsKey = new RegistryKeyInfo();
        skipDeletedDBsKey.setEnabled(1);
        skipDeletedDBsKey.setRelativepath("CommServDB.GxGlobalParam");
        skipDeletedDBsKey.setKeyName("SQLGenericOptions");
        skipDeletedDBsKey.setType("INTEGER");
        skipDeletedDBsKey.setValue("1");
        skipDeletedDBsKeyValue = 1;

        skipSingleUserModeDBsKey = new RegistryKeyInfo();
        skipSingleUserModeDBsKey.setEnabled(1);
        skipSingleUserModeDBsKey.setRelativepath("CommServDB.GxGlobalParam");
        skipSingleUserModeDBsKey.setKeyName("SQLGenericOptions");
        skipSingleUserModeDBsKey.setType("INTEGER");
        skipSingleUserModeDBsKey.setValue("2");
        skipSingleUserModeDBsKeyValue = 2;

        skipReadonlyDBsKey = new RegistryKeyInfo();
        skipReadonlyDBsKey.setEnabled(1);
        skipReadonlyDBsKey.setRelativepath("CommServDB.GxGlobalParam");
        skipReadonlyDBsKey.setKeyName("SQLGenericOptions");
        skipReadonlyDBsKey.setType("INTEGER");
        skipReadonlyDBsKey.setValue("4");
        skipReadonlyDBsKeyValue = 4;

        backupDBsLogShippingKey = new RegistryKeyInfo();
        backupDBsLogShippingKey.setEnabled(1);
        backupDBsLogShippingKey.setRelativepath("CommServDB.GxGlobalParam");
        backupDBsLogShippingKey.setKeyName("SQLGenericOptions");
        backupDBsLogShippingKey.setType("INTEGER");
        backupDBsLogShippingKey.setValue("8");
        backupDBsLogShippingKeyValue = 8;

        skipDiffBckupsForReadDBsKey = new RegistryKeyInfo();
        skipDiffBckupsForReadDBsKey.setEnabled(1);
        skipDiffBckupsForReadDBsKey.setRelativepath("CommServDB.GxGlobalParam");
        skipDiffBckupsForReadDBsKey.setKeyName("SQLGenericOptions");
        skipDiffBckupsForReadDBsKey.setType("INTEGER");
        skipDiffBckupsForReadDBsKey.setValue("16");
        skipDiffBckupsForReadDBsKeyValue = 16;

        markSkippedDBsFailedKey = new RegistryKeyInfo();
        markSkippedDBsFailedKey.setEnabled(1);
        markSkippedDBsFailedKey.setRelativepath("CommServDB.GxGlobalParam");
        markSkippedDBsFailedKey.setKeyName("SQLGenericOptions");
        markSkippedDBsFailedKey.setType("INTEGER");
        markSkippedDBsFailedKey.setValue("32");
        markSkippedDBsFailedKeyValue = 32;

        skipAvailReplicaKey = new RegistryKeyInfo();
        skipAvailReplicaKey.setEnabled(1);
        skipAvailReplicaKey.setRelativepath("CommServDB.GxGlobalParam");
        skipAvailReplicaKey.setKeyName("SQLGenericOptions");
        skipAvailReplicaKey.setType("INTEGER");
        skipAvailReplicaKey.setValue("64");
        skipAvailReplicaKeyValue = 64;

    }
    
    
    /**
     * Requires registryPanel to be set. Each call creates new checkboxes and panels, replacing any
     * from an earlier call.
     */
    public void initComponents() {

        int index;
        
        registryPanel.getOriginalKeys();
        
        // Labels come from the localized SQL string bank.
        backupAgDBs = new javax.swing.JCheckBox(SqlStringBank.Backup_ag_dbs_on_physical_node.getI18n());
        reportErrorForNonExistentDBsCk = new javax.swing.JCheckBox(SqlStringBank.Report_error_for_non_existents_dbs.getI18n());
        skipDeletedDBs = new javax.swing.JCheckBox(SqlStringBank.Dont_remove_dbs_subclient.getI18n());
        markSkippedDBsFailed = new javax.swing.JCheckBox(SqlStringBank.Mark_skipped_dbs_failed.getI18n());
        allowTLSimpleDBsCk = new javax.swing.JCheckBox(SqlStringBank.Allow_TL_Simple_DBs.getI18n());
        backupTLForReadOnlyDBCk = new javax.swing.JCheckBox(SqlStringBank.Backup_TL_readonly_DBs.getI18n());
        backupReadonlyDBsCk = new javax.swing.JCheckBox(SqlStringBank.Backup_read_only_db.getI18n());
        skipSingleUserModeDBs = new javax.swing.JCheckBox(SqlStringBank.Skip_single_mode_db.getI18n());
        backupDiffBckupsForReadDBsCk = new javax.swing.JCheckBox(SqlStringBank.Backup_diff_and_TL_read_only_db.getI18n());
        backupDBsLogShipping = new javax.swing.JCheckBox(SqlStringBank.Backup_db_configured_log_shipping.getI18n());
        skipAvailReplica = new javax.swing.JCheckBox(SqlStringBank.Skip_Avail_replica_check_for_copy_only_AG.getI18n());

        sqlConfigPanel = new javax.swing.JPanel(new GridBagLayout());
        contentPanel = new javax.swing.JPanel();
        
        // Must run before the lookups below, which wrap these templates in RegistryKey to find
        // matching entries in the model.
        setComponentValues();

        javax.swing.JFrame regSubClientFrame = new javax.swing.JFrame();
        regSubClientFrame.setLayout(new BorderLayout());

        // Report-error is selected only when the key exists, is enabled and holds a value other
        // than "1", such as "0". In that case skipDeletedDBs is also disabled, the same coupling
        // the listener applies. A missing or disabled key, or the value "1", leaves it unselected.
        index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(ignoreNonExistentDBKey));
        if ((index != -1) && (registryPanel.getregistryModel().getData().get(index).isEnabled())) {
            if (registryPanel.getregistryModel().getData().get(index).getValue().equals(ignoreNonExistentDBKey.getValue())) {
                reportErrorForNonExistentDBsCk.setSelected(false);
            } else {
                reportErrorForNonExistentDBsCk.setSelected(true);
                skipDeletedDBs.setEnabled(false);
            }
        } else {
            reportErrorForNonExistentDBsCk.setSelected(false);
        }

        // Same rule: selected only for an enabled entry whose value differs from the template's
        // "1".
        index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipTLForSimpleRecoveryModelDBKey));
        if ((index != -1) && (registryPanel.getregistryModel().getData().get(index).isEnabled())) {
            if (registryPanel.getregistryModel().getData().get(index).getValue().equals(skipTLForSimpleRecoveryModelDBKey.getValue())) {
                allowTLSimpleDBsCk.setSelected(false);
            } else {
                allowTLSimpleDBsCk.setSelected(true);
            }
        } else {
            allowTLSimpleDBsCk.setSelected(false);
        }

        // Same rule for SkipTLForReadOnlyDB. The item listener is added further down, so setting
        // this box here does not write to the model.
        index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipTLForReadOnlyDBKey));
        if ((index != -1) && (registryPanel.getregistryModel().getData().get(index).isEnabled())) {
            if (registryPanel.getregistryModel().getData().get(index).getValue().equals(skipTLForReadOnlyDBKey.getValue())) {
                backupTLForReadOnlyDBCk.setSelected(false);
            } else {
                backupTLForReadOnlyDBCk.setSelected(true);
            }
        } else {
            backupTLForReadOnlyDBCk.setSelected(false);
        }

        // Bit test. index != -1 is checked first so get(-1) is never reached, thanks to &&. The
        // box is selected only when the bit is set and the entry is enabled; otherwise it keeps
        // its default unselected state. With a stored value of 25 (16+8+1), 25 & 1 == 1 selects
        // it. Integer.parseInt throws NumberFormatException if the stored value is not a decimal
        // integer.
        index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipDeletedDBsKey));
        if ((index != -1) && (Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & skipDeletedDBsKeyValue) == skipDeletedDBsKeyValue) {
            if (registryPanel.getregistryModel().getData().get(index).isEnabled()) {
                skipDeletedDBs.setSelected(true);
            }
        }

        // With 25, 25 & 2 == 0, so skipSingleUserModeDBs stays unselected.
        index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipSingleUserModeDBsKey));
        if ((index != -1) && (Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & skipSingleUserModeDBsKeyValue) == skipSingleUserModeDBsKeyValue) {
            if (registryPanel.getregistryModel().getData().get(index).isEnabled()) {
                skipSingleUserModeDBs.setSelected(true);
            }
        }

        // Inverted: backupReadonlyDBsCk is selected only when the entry is enabled and bit 4 is
        // clear. With 25, 25 & 4 == 0 selects it. A missing or disabled entry leaves it
        // unselected.
        index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipReadonlyDBsKey));
        if ((index != -1) && (registryPanel.getregistryModel().getData().get(index).isEnabled())) {
            if ((Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & skipReadonlyDBsKeyValue) == skipReadonlyDBsKeyValue) {
                backupReadonlyDBsCk.setSelected(false);
            } else {
                backupReadonlyDBsCk.setSelected(true);
            }
        } else {
            backupReadonlyDBsCk.setSelected(false);
        }

        // With 25, 25 & 8 == 8 selects backupDBsLogShipping.
        index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(backupDBsLogShippingKey));
        if ((index != -1) && (Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & backupDBsLogShippingKeyValue) == backupDBsLogShippingKeyValue) {
            if (registryPanel.getregistryModel().getData().get(index).isEnabled()) {
                backupDBsLogShipping.setSelected(true);
            }
        }

        // Also inverted: selected only for an enabled entry with bit 16 clear. With 25 the bit is
        // set, so the box stays unselected.
        index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipDiffBckupsForReadDBsKey));
        if ((index != -1) && (registryPanel.getregistryModel().getData().get(index).isEnabled())) {
            if ((Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & skipDiffBckupsForReadDBsKeyValue) == skipDiffBckupsForReadDBsKeyValue) {
                backupDiffBckupsForReadDBsCk.setSelected(false);
            } else {
                backupDiffBckupsForReadDBsCk.setSelected(true);
            }
        } else {
            backupDiffBckupsForReadDBsCk.setSelected(false);
        }

        // With 25, 25 & 32 == 0, so markSkippedDBsFailed stays unselected.
        index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(markSkippedDBsFailedKey));
        if ((index != -1) && (Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & markSkippedDBsFailedKeyValue) == markSkippedDBsFailedKeyValue) {
            if (registryPanel.getregistryModel().getData().get(index).isEnabled()) {
                markSkippedDBsFailed.setSelected(true);
            }
        }

        // With 25, 25 & 64 == 0, so skipAvailReplica stays unselected.
        index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipAvailReplicaKey));
        if ((index != -1) && (Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & skipAvailReplicaKeyValue) == skipAvailReplicaKeyValue) {
            if (registryPanel.getregistryModel().getData().get(index).isEnabled()) {
                skipAvailReplica.setSelected(true);
            }
        }

        // Listeners are attached only after the initial selections above, so loading the state
        // writes nothing back to the model.
        reportErrorForNonExistentDBsCk.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                RegistryKey regKey = new RegistryKey(ignoreNonExistentDBKey);
                int index = registryPanel.getregistryModel().getData().indexOf(regKey);

                // Selecting writes "0" and disables skipDeletedDBs. A key not yet in the model is
                // added from the template; an existing entry is re-enabled, overwritten and
                // flagged as modified.
                if (reportErrorForNonExistentDBsCk.isSelected()) {
                    skipDeletedDBs.setEnabled(false);

                    if (index == -1) {
                        // Changes the template object itself; the new value stays in the field
                        // until setComponentValues rebuilds the templates.
                        ignoreNonExistentDBKey.setValue("0"); //1 - enabled, 0 - disabled
                        registryPanel.getregistryModel().addRegistryKey(ignoreNonExistentDBKey);
                    } else {
                        registryPanel.getregistryModel().getData().get(index).setEnabled(true);
                        registryPanel.getregistryModel().getData().get(index).setValue("0"); // 1 - enabled, 0 - disabled
                        registryPanel.setRegKeysModified(true);
                    }
                } else {
                    // Clearing re-enables skipDeletedDBs and removes the whole entry rather than
                    // writing "1". With no entry there is nothing to remove.
                    skipDeletedDBs.setEnabled(true);
                    if (index != -1) {
                        registryPanel.getregistryModel().getData().remove(regKey);
                        registryPanel.setRegKeysModified(true);
                    }
                }
            }
        });

        // Same add-or-overwrite with "0" on select and remove on clear as the report-error box,
        // for SkipTLForSimpleRecoveryModelDB.
        allowTLSimpleDBsCk.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                int index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipTLForSimpleRecoveryModelDBKey));

                if (allowTLSimpleDBsCk.isSelected()) {
                    if (index == -1) {
                        skipTLForSimpleRecoveryModelDBKey.setValue("0"); // 1 - enabled, 0 - disabled
                        registryPanel.getregistryModel().addRegistryKey(skipTLForSimpleRecoveryModelDBKey);
                    } else {
                        registryPanel.getregistryModel().getData().get(index).setEnabled(true);
                        registryPanel.getregistryModel().getData().get(index).setValue("0"); // 1 - enabled, 0 - disabled
                        registryPanel.setRegKeysModified(true);
                    }
                } else {
                    if (index != -1) {
                        RegistryKey regKey = new RegistryKey(skipTLForSimpleRecoveryModelDBKey);
                        registryPanel.getregistryModel().getData().remove(regKey);
                        registryPanel.setRegKeysModified(true);
                    }
                }
            }
        });

        // Unlike the others this is an ItemListener. Swing fires item events when setSelected
        // changes the state, so the setSelected calls in the backupDiffBckupsForReadDBsCk listener
        // also run this handler and add or remove SkipTLForReadOnlyDB.
        backupTLForReadOnlyDBCk.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {

                int index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipTLForReadOnlyDBKey));
                if (backupTLForReadOnlyDBCk.isSelected()) {
                    if (index == -1) {
                        skipTLForReadOnlyDBKey.setValue("0"); // 1 - enabled, 0 - disabled
                        registryPanel.getregistryModel().addRegistryKey(skipTLForReadOnlyDBKey);
                    } else {
                        registryPanel.getregistryModel().getData().get(index).setEnabled(true);
                        registryPanel.getregistryModel().getData().get(index).setValue("0"); // 1 - enabled, 0 - disabled
                        registryPanel.setRegKeysModified(true);
                    }
                } else {
                    if (index != -1) {
                        RegistryKey regKey = new RegistryKey(skipTLForReadOnlyDBKey);
                        registryPanel.getregistryModel().getData().remove(regKey);
                        registryPanel.setRegKeysModified(true);
                    }
                }
            }
        });

        // Bit handlers from here on edit only their own bit in the shared SQLGenericOptions value
        // and keep the entry in the model even when the value drops to 0.
        skipDeletedDBs.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                int result;
                int index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipDeletedDBsKey));

                if (skipDeletedDBs.isSelected()) {
                    if (index == -1) {
                        // A new entry starts at 0x11 = 17, this bit (1) plus bit 16, which the
                        // load code reads as backupDiffBckupsForReadDBsCk unselected. The other
                        // bit handlers also add bit 16 to a new entry.
                        skipDeletedDBsKey.setValue(String.valueOf(0x11));
                        registryPanel.getregistryModel().addRegistryKey(skipDeletedDBsKey);
                    } else {
                        // Sets bit 1 and keeps the others: 24 | 1 = 25. The entry is also
                        // re-enabled so the load code will honour it.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) | 0x01;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.getregistryModel().getData().get(index).setEnabled(true);
                        registryPanel.setRegKeysModified(true);
                    }
                } else {
                    if (index != -1) {
                        // Clears only bit 1: 25 & 0xfffffffe = 24. The enabled flag is left as it
                        // is. With no entry, clearing does nothing.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & 0xfffffffe;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.setRegKeysModified(true);
                    }
                }
            }
        });

        skipSingleUserModeDBs.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                int result;
                int index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipSingleUserModeDBsKey));

                if (skipSingleUserModeDBs.isSelected()) {
                    if (index == -1) {
                        // New entry: 0x12 = 18, bit 2 plus bit 16.
                        skipSingleUserModeDBsKey.setValue(String.valueOf(0x12));
                        registryPanel.getregistryModel().addRegistryKey(skipSingleUserModeDBsKey);
                    } else {
                        // Sets bit 2: 16 | 2 = 18.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) | 0x02;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.getregistryModel().getData().get(index).setEnabled(true);
                        registryPanel.setRegKeysModified(true);
                    }
                } else {
                    if (index != -1) {
                        // Clears only bit 2: 18 & 0xfffffffd = 16.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & 0xfffffffd;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.setRegKeysModified(true);
                    }
                }
            }
        });

        // Inverted: selecting clears bit 4 and clearing sets it, matching the load rule that shows
        // this box selected when bit 4 is clear.
        backupReadonlyDBsCk.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                int result;
                int index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipReadonlyDBsKey));

                if (backupReadonlyDBsCk.isSelected()) {
                    if (index == -1) {
                        // New entry: 0x10 = 16, bit 4 clear and bit 16 set.
                        skipReadonlyDBsKey.setValue(String.valueOf(0x10));
                        registryPanel.getregistryModel().addRegistryKey(skipReadonlyDBsKey);
                    } else {
                        // Clears bit 4: 20 & 0xfffffffb = 16.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & 0xfffffffb;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.getregistryModel().getData().get(index).setEnabled(true);
                        registryPanel.setRegKeysModified(true);
                    }
                } else {
                    if (index != -1) {
                        // Sets bit 4: 16 | 4 = 20.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) | 0x04;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.setRegKeysModified(true);
                    }
                }
            }
        });

        backupDBsLogShipping.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                int result;
                int index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(backupDBsLogShippingKey));

                if (backupDBsLogShipping.isSelected()) {
                    if (index == -1) {
                        // New entry: 0x18 = 24, bit 8 plus bit 16.
                        backupDBsLogShippingKey.setValue(String.valueOf(0x18));
                        registryPanel.getregistryModel().addRegistryKey(backupDBsLogShippingKey);
                    } else {
                        // Sets bit 8: 16 | 8 = 24.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) | 0x08;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.getregistryModel().getData().get(index).setEnabled(true);
                        registryPanel.setRegKeysModified(true);
                    }
                } else {
                    if (index != -1) {
                        // Clears only bit 8: 24 & 0xfffffff7 = 16.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & 0xfffffff7;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.setRegKeysModified(true);
                    }
                }
            }
        });

        backupDiffBckupsForReadDBsCk.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                int result;
                int index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipDiffBckupsForReadDBsKey));

                if (backupDiffBckupsForReadDBsCk.isSelected()) {
                    // Also selects backupTLForReadOnlyDBCk; if that changes its state, its item
                    // listener writes SkipTLForReadOnlyDB = "0". The else branch likewise
                    // deselects it, which removes that key.
                    backupTLForReadOnlyDBCk.setSelected(true);

                    if (index == -1) {
                        // Starts at 0, with no bits set. Unlike the other handlers it adds no bit
                        // 16, because this box is shown selected only when bit 16 is clear.
                        skipDiffBckupsForReadDBsKey.setValue(String.valueOf(0x00));
                        registryPanel.getregistryModel().addRegistryKey(skipDiffBckupsForReadDBsKey);
                    } else {
                        // Inverted: selecting clears bit 16: 17 & 0xffffffef = 1.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & 0xffffffef;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.getregistryModel().getData().get(index).setEnabled(true);
                        registryPanel.setRegKeysModified(true);
                    }

                } else {
                    backupTLForReadOnlyDBCk.setSelected(false);
                    if (index != -1) {
                        // Deselecting sets bit 16: 1 | 0x10 = 17.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) | 0x10;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.setRegKeysModified(true);
                    }
                }

            }
        });

        markSkippedDBsFailed.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                int result;
                int index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(markSkippedDBsFailedKey));

                if (markSkippedDBsFailed.isSelected()) {
                    if (index == -1) {
                        // New entry: 0x30 = 48, bit 32 plus bit 16.
                        markSkippedDBsFailedKey.setValue(String.valueOf(0x30));
                        registryPanel.getregistryModel().addRegistryKey(markSkippedDBsFailedKey);
                    } else {
                        // Sets bit 32: 16 | 0x20 = 48.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) | 0x20;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.getregistryModel().getData().get(index).setEnabled(true);
                        registryPanel.setRegKeysModified(true);
                    }
                } else {
                    if (index != -1) {
                        // Clears only bit 32: 48 & 0xffffffdf = 16.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & 0xffffffdf;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.setRegKeysModified(true);
                    }
                }
            }
        });

        skipAvailReplica.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                int result;
                int index = registryPanel.getregistryModel().getData().indexOf(new RegistryKey(skipAvailReplicaKey));

                if (skipAvailReplica.isSelected()) {
                    if (index == -1) {
                        // New entry: 0x50 = 80, bit 64 plus bit 16.
                        skipAvailReplicaKey.setValue(String.valueOf(0x50));
                        registryPanel.getregistryModel().addRegistryKey(skipAvailReplicaKey);
                    } else {
                        // Sets bit 64: 16 | 0x40 = 80.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) | 0x40;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.getregistryModel().getData().get(index).setEnabled(true);
                        registryPanel.setRegKeysModified(true);
                    }
                } else {
                    if (index != -1) {
                        // Clears only bit 64: 80 & 0xffffffbf = 16.
                        result = Integer.parseInt(registryPanel.getregistryModel().getData().get(index).getValue()) & 0xffffffbf;
                        registryPanel.getregistryModel().getData().get(index).setValue(Integer.toString(result));
                        registryPanel.setRegKeysModified(true);
                    }
                }
            }
        });

        // The grid receives the checkboxes in this call order.
        LayoutUtils.addRow(sqlConfigPanel, reportErrorForNonExistentDBsCk, true);
        LayoutUtils.addRow(sqlConfigPanel, skipDeletedDBs, true);
        LayoutUtils.addRow(sqlConfigPanel, backupDiffBckupsForReadDBsCk, true);
        LayoutUtils.addRow(sqlConfigPanel, backupTLForReadOnlyDBCk, true);
        LayoutUtils.addRow(sqlConfigPanel, allowTLSimpleDBsCk, true);
        LayoutUtils.addRow(sqlConfigPanel, skipSingleUserModeDBs, true);
        LayoutUtils.addRow(sqlConfigPanel, skipAvailReplica, true);
        LayoutUtils.addRow(sqlConfigPanel, markSkippedDBsFailed, true);
        LayoutUtils.addRow(sqlConfigPanel, backupDBsLogShipping, true);

        // Wraps the grid in a scroll pane with a preferred size of 390 by 200 pixels.
        scrollPanel = new CVJScrollpane(sqlConfigPanel);
        scrollPanel.setPreferredSize(new Dimension(390, 200));

        // The scroll pane goes into contentPanel, not into this panel; callers reach it through
        // getContentPanel.
        contentPanel.add(scrollPanel);
        LayoutUtils.fillRemaining(contentPanel);
    }

    public void setAndGetRegKeyValues() {
        
    }

}
