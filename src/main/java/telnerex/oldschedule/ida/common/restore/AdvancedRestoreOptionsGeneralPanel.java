/*
 * Builds the general tab of an advanced restore options dialog as a column of checkboxes. Which
 * rows appear depends on the application type, the source client and show flags passed in at
 * construction. The constructor takes a RestoreOptionsArgument and those flags out of the supplied
 * map, then initPanel adds each applicable row and seeds its checkbox from the argument. Listeners
 * raise warnings or undo selections as the user edits, and enableDisableComponents ties the
 * credential fields to the impersonation checkbox. Callers run isUserInputValid and then
 * updateUserInput, which copies the checkboxes and credentials back into the shared argument;
 * collectGarbage nulls reference fields on disposal.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.net.GUIMessage;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.util.Hashtable;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class AdvancedRestoreOptionsGeneralPanel extends JPanel implements ActionListener, ItemListener {
   /**
    * Resolved once when the class is initialized and shared by every instance.
    */
   private static final String SKIP_ERRORS_AND_CONTINUE = CommonStringBank.Skip_errors_and_continue.getI18n();
   private RestoreOptionsArgument arg;
   protected JCheckBox autoDetectWildCardCb;
   protected JCheckBox deviceToRegularFileC;
   private JCheckBox useExactIndexCB;
   private JCheckBox appleEncodingCb;
   private JCheckBox enforceLabelCheckingOnTrustedSolarisCb;
   private JCheckBox disasterRecovery;
   JCheckBox impersonateUserCb;
   /**
    * The show flags only decide whether a row is added. A checkbox whose row is left out keeps its
    * current state, which is unchecked unless it was seeded, and updateUserInput still writes it
    * back to arg.
    */
   private boolean showAutoDetect;
   private boolean showRestoreDeviceFilesasRegularFilesPanel;
   private boolean showExactIndexPanel;
   private boolean showAppleEncodingPanel;
   private boolean showEnforceLabelCheckingOnTrustedSolarisPanel;
   private boolean showImpersonateUserIDPanel;
   /**
    * Tracks "not restoring to the same path". When false, the device-file checkbox cannot stay
    * selected and reads as unchecked.
    */
   private boolean bAllowSelectDeviceToRegularFile;
   /**
    * Lowered only while the device-file handler deselects its own checkbox, so that handler
    * ignores events raised during the reset.
    */
   private boolean bTriggerSelectDeviceRegularFileEvent;
   private JSLabel userNameLabel;
   private JTextField userNameField;
   private JSLabel passwordLabel;
   private JPasswordField passwordField;
   JCheckBox restrictions;
   JCheckBox ignore;
   private JCheckBox uiSkipAndContinueCb;
   private JCheckBox skipMountPoints;
   private JCheckBox recoverAllMigratedMailsCb;
   private JCheckBox useOfflineCopyCh;
   private JCheckBox revertCh;
   private JCheckBox restoreJunctionPointsCh;

   public AdvancedRestoreOptionsGeneralPanel(Hashtable propsMap) {
      super(new BorderLayout());
      this.autoDetectWildCardCb = new JCheckBox(CommonStringBank.Automatically_Detect_Regular_Expressions.getI18n());
      this.deviceToRegularFileC = new JCheckBox(CommonStringBank.Restore_device_files_as_regular_files.getI18n());
      this.useExactIndexCB = new JCheckBox(CommonStringBank.Use_Exact_Index.getI18n());
      this.appleEncodingCb = new JCheckBox(CommonStringBank.Recover_Apple_Resource_Fork_Data.getI18n());
      this.enforceLabelCheckingOnTrustedSolarisCb = new JCheckBox(CommonStringBank.Enforce_Label_Checking_on_Trusted_Solaris.getI18n());
      this.disasterRecovery = new JCheckBox(CommonStringBank.dialog_NotesAdvancedRstOptionDialog_key1.getI18n());
      this.impersonateUserCb = new JCheckBox();
      this.showAutoDetect = false;
      this.showRestoreDeviceFilesasRegularFilesPanel = false;
      this.showExactIndexPanel = false;
      this.showAppleEncodingPanel = false;
      this.showEnforceLabelCheckingOnTrustedSolarisPanel = false;
      this.showImpersonateUserIDPanel = false;
      this.bAllowSelectDeviceToRegularFile = false;
      this.bTriggerSelectDeviceRegularFileEvent = true;
      this.userNameLabel = new JSLabel();
      this.userNameField = new JTextField();
      this.passwordLabel = new JSLabel();
      this.passwordField = new JPasswordField();
      this.restrictions = new JCheckBox(CommonStringBank.Restore_Space_Restrictions.getI18n());
      this.ignore = new JCheckBox(CommonStringBank.Ignore_Namespace_Requirements.getI18n());
      this.uiSkipAndContinueCb = new JCheckBox(SKIP_ERRORS_AND_CONTINUE);
      this.recoverAllMigratedMailsCb = new JCheckBox(CommonStringBank.Recover_all_protected_mails.getI18n());
      this.useOfflineCopyCh = new JCheckBox(CommonStringBank.Use_Offline_Backup_Copy.getI18n());
      this.revertCh = new JCheckBox(CommonStringBank.Use_hardware_revert_capability_if_available.getI18n());
      this.restoreJunctionPointsCh = new JCheckBox(CommonStringBank.RestoreJunctionPoints.getI18n());
      // Each remove consumes the entry from the caller's map. Each Boolean is unboxed, so a
      // missing key yields null and the unboxing throws NullPointerException; every key must be
      // present with a non-null value.
      if (propsMap != null) {
         this.arg = (RestoreOptionsArgument)propsMap.remove("RESTORE_OPTION_ARG");
         this.showAutoDetect = (Boolean)propsMap.remove("ENABLE_AUTO_DETECT");
         this.showRestoreDeviceFilesasRegularFilesPanel = (Boolean)propsMap.remove("ENABLE_RESTORE_DEVICE");
         this.showExactIndexPanel = (Boolean)propsMap.remove("ENABLE_EXACT_INDEX");
         this.showImpersonateUserIDPanel = (Boolean)propsMap.remove("ENABLE_IMPERSONATE_USER");
         this.showAppleEncodingPanel = (Boolean)propsMap.remove("APPLE_ENCODING");
         this.showEnforceLabelCheckingOnTrustedSolarisPanel = (Boolean)propsMap.remove("isShowEnforceLabelCheckingOnTrustedSolarisPanel");
         // Device files may be restored as regular files only when the destination differs from
         // the source path. isSelectedRestoreDeviceFilesAsRegularFiles checks the same rule again
         // when it is called.
         this.setAllowSelectDeviceToRegularFile(!this.arg.isRestoreToSamePath());
      }

      // initPanel dereferences arg on every path, so construction needs a map carrying the
      // RESTORE_OPTION_ARG entry.
      this.initPanel();
      // Registered after initPanel, so seeding revertCh from arg raises no revert warning; only
      // later selections do.
      this.revertCh.addItemListener(this);
   }

   /**
    * Adds rows in a fixed top-to-bottom order to a GridBagLayout panel. That panel goes at the
    * North of this BorderLayout, so rows keep their preferred height. The method ends by syncing
    * the credential fields with the impersonation checkbox.
    */
   protected void initPanel() {
      JPanel generalPanel = new JPanel(new GridBagLayout());
      // skipMountPoints is created only for the Unix file system group. Elsewhere it stays null,
      // which updateUserInput checks before reading it.
      if (AppTypes.APPGRP_UnixFileSystem.isIdExists(this.arg.getAppTypeId())) {
         this.skipMountPoints = new JCheckBox(CommonStringBank.Skip_Mountpoint_Restore.getI18n(), this.arg.isSkipMountpointRestore());
         LayoutUtils.addRowNoFillLeftAligned(generalPanel, null, this.skipMountPoints);
      }

      if (this.showAutoDetect && !this.arg.isWorkstationRemoteBrowse()) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, this.getAutoDetectPanel());
      }

      // Built and seeded from arg even when its row is hidden, so in that case updateUserInput
      // writes back the argument's own skip-and-continue value.
      JPanel skipAndContinuePanel = this.createSkipAndContinuePanel();
      // Shown only when the app type qualifies, the source client is 7.0 or newer or has id 0, and
      // the restore is not launched from a job.
      if (needToShowSkipAndContinueOption(this.arg.getAppTypeId()) && (ClientsUtil.getInstance(this.getContext()).is70OrMoreRecentClient(this.arg.getSrcClientID()) || this.arg.getSrcClientID() == 0) && !this.arg.isRestoringFromJob()) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, skipAndContinuePanel);
      }

      if (this.showRestoreDeviceFilesasRegularFilesPanel && GUIMessage.isUnixFileSystem(this.arg.getAppTypeId())) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, this.getRestoreDeviceFilesasRegularFilesPanel());
      }

      if (this.showExactIndexPanel && !this.arg.isWorkstationRemoteBrowse()) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, this.createExactIndexPanel());
      }

      if (this.showAppleEncodingPanel) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, this.createAppleEncodingPanel());
      }

      if (this.showEnforceLabelCheckingOnTrustedSolarisPanel) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, this.createEnforceLabelCheckingForSolarisPanel());
      }

      if (GUIMessage.isNotesDb(this.arg.getAppTypeId())) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, this.createDisasterRecoveryPanel());
      }

      if (GUIMessage.isNetwareOrLinuxOesFileSystem(this.arg.getAppTypeId()) || GUIMessage.isNetwareFSDataMigrator(this.arg.getAppTypeId())) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, this.createNWFSPanel());
      }

      if (this.showImpersonateUserIDPanel) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, this.createImpersonateUserPanel());
      }

      // Offered for app type 107 only when the source client is 8.0 or newer. Otherwise the
      // checkbox stays unchecked and updateUserInput writes false.
      if (this.arg.getAppTypeId() == 107 && ClientsUtil.getInstance(this.getContext()).is80OrMoreRecentClient(this.arg.getSrcClientID())) {
         this.restoreJunctionPointsCh.setSelected(this.arg.isRestoreJunctionPoints());
         JPanel junctionPointsPanel = new JPanel(new GridBagLayout());
         Utils.addRowNoFillLeftAligned(junctionPointsPanel, null, this.restoreJunctionPointsCh);
         Utils.addRowNoFillLeftAligned(generalPanel, null, junctionPointsPanel);
      }

      if (this.arg.getAppTypeId() == 45 || this.arg.getAppTypeId() == 56 || this.arg.getAppTypeId() == 14 || this.arg.getAppTypeId() == 54) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, this.createrecoverAllMigratedMailsPanel());
      }

      // Seeded after being added. Its item listener is registered later in the constructor, so
      // this setSelected raises no warning.
      if (GUIMessage.isXchangeDBAppType(this.arg.getAppTypeId()) || GUIMessage.isSAPApptype(this.arg.getAppTypeId()) || GUIMessage.isSqlAppType(this.arg.getAppTypeId()) || this.arg.getAppTypeId() == 81 || GUIMessage.isOracleAppType(this.arg.getAppTypeId())) {
         Utils.addRowNoFillLeftAligned(generalPanel, null, this.revertCh);
         this.revertCh.setSelected(this.arg.isRevert());
      }

      this.add(generalPanel, "North");
      this.enableDisableComponents();
   }

   private IContext getContext() {
      return CommCellAware.OLD_SCHEDULE;
   }

   /**
    * Static so callers can decide visibility without building a panel. Returns true only for
    * file-system-like types that are neither NAS nor any of the Notes variants.
    */
   public static boolean needToShowSkipAndContinueOption(int appTypeId) {
      return GUIMessage.isFileSystemLikeIDA(appTypeId) && !GUIMessage.isNasAppType(appTypeId) && !GUIMessage.isNotesDb(appTypeId) && !GUIMessage.isNotesDoc(appTypeId) && !GUIMessage.isNotesDocDataMigrator(appTypeId) && !GUIMessage.isNotesOnUnix(appTypeId);
   }

   private JPanel createNWFSPanel() {
      JPanel nwPanel = new JPanel(new GridBagLayout());
      this.restrictions.setMnemonic('S');
      // Seeds the space-restrictions box from a single bit of the argument's option. The namespace
      // box is not seeded here and starts unchecked.
      this.restrictions.setSelected((this.arg.getOption() & 8589934592L) == 8589934592L);
      this.ignore.setMnemonic('I');
      Utils.addRowNoFillLeftAligned(nwPanel, null, this.restrictions);
      // The namespace row appears only for NetWare or Linux OES file systems, not for the NetWare
      // data migrator that also reaches this panel.
      if (GUIMessage.isNetwareOrLinuxOesFileSystem(this.arg.getAppTypeId())) {
         Utils.addRowNoFillLeftAligned(nwPanel, null, this.ignore);
      }

      return nwPanel;
   }

   private JPanel createDisasterRecoveryPanel() {
      JPanel disasterRecoveryPanel = new JPanel(new GridBagLayout());
      this.disasterRecovery.setMnemonic('D');
      this.disasterRecovery.setSelected(this.arg.isRecoverySelected());
      Utils.addRowNoFillLeftAligned(disasterRecoveryPanel, null, this.disasterRecovery);
      return disasterRecoveryPanel;
   }

   /**
    * Builds a TogglePanel driven by the impersonation checkbox, with user name and password rows,
    * indented by an empty left border.
    */
   private JPanel createImpersonateUserPanel() {
      JPanel mainPanel = new JPanel(new BorderLayout());
      this.userNameField.setColumns(20);
      this.setTitleForCheckBox();
      this.impersonateUserCb.setMnemonic('I');
      this.impersonateUserCb.addActionListener(this);
      TogglePanel togglePanel = new TogglePanel(this.impersonateUserCb);
      togglePanel.setLayout(new GridBagLayout());
      // Runs after this panel is registered as an action listener, so the doClick in
      // checkForApptypes also refreshes the credential fields through actionPerformed.
      this.checkForApptypes();
      this.userNameLabel.setText(StringBank.USER_NAME.getI18n());
      this.userNameLabel.setDisplayedMnemonic('U');
      this.userNameLabel.setLabelFor(this.userNameField);
      Utils.addRow(togglePanel, this.userNameLabel, this.userNameField);
      this.passwordLabel.setText(StringBank.PASSWORD.getI18n());
      this.passwordLabel.setDisplayedMnemonic('P');
      this.passwordLabel.setLabelFor(this.passwordField);
      this.passwordField.setColumns(20);
      Utils.addRow(togglePanel, this.passwordLabel, this.passwordField);
      mainPanel.add(togglePanel, "Center");
      mainPanel.setBorder(new EmptyBorder(5, 15, 5, 5));
      return mainPanel;
   }

   /**
    * For every Unix app type the checkbox ends up unchecked and disabled: doClick clears a
    * selected box through its action listeners, then it is disabled. Non-Unix types are left
    * untouched.
    */
   private void checkForApptypes() {
      if (GUIMessage.isUnixAppType(this.arg.getAppTypeId())) {
         if (!GUIMessage.isUnixAppType(this.arg.getAppTypeId()) && 40 != this.arg.getAppTypeId()) {
            this.impersonateUserCb.setEnabled(true);
         } else {
            if (this.impersonateUserCb.isSelected()) {
               this.impersonateUserCb.doClick();
            }

            this.impersonateUserCb.setEnabled(false);
         }
      }

   }

   /**
    * The default text is the NT variant. NetWare, Linux OES and app types 10, 13 and 88 get the
    * NetWare variant, and other Unix types get the generic text.
    */
   private void setTitleForCheckBox() {
      this.impersonateUserCb.setText(CommonStringBank.Impersonate_NT_user.getI18n());
      if (!GUIMessage.isNetwareOrLinuxOesFileSystem(this.arg.getAppTypeId()) && this.arg.getAppTypeId() != 10 && this.arg.getAppTypeId() != 13 && this.arg.getAppTypeId() != 88) {
         if (GUIMessage.isUnixAppType(this.arg.getAppTypeId())) {
            this.impersonateUserCb.setText(CommonStringBank.Impersonate_user.getI18n());
         }
      } else {
         this.impersonateUserCb.setText(CommonStringBank.Impersonate_NetWare_user.getI18n());
      }

   }

   private void setNTUserId(String ntid) {
      this.arg.setNTUserId(ntid);
   }

   private void setNTUserPassword(String ntpas) {
      this.arg.setNTUserPassword(ntpas);
   }

   private void setImpersonateUserCheckBox(boolean userCheck) {
      this.arg.setuserCheckBox(userCheck);
   }

   /**
    * Fails only when the credential fields are enabled, meaning impersonation is checked, and
    * either value is empty; it then shows an error and returns false. With impersonation off,
    * empty values pass.
    */
   private boolean validateUserID(String username, String passwd) {
      if (this.userNameField.isEnabled() && this.passwordField.isEnabled() && (username.length() == 0 || passwd.length() == 0)) {
         Utilities.showErrorMessage(this, CommonStringBank.dialog_RestoreOptionAdvancedDialog_key15.getI18n());
         return false;
      } else {
         return true;
      }
   }

   private JPanel createExactIndexPanel() {
      JPanel panel = new JPanel(new GridBagLayout());
      Utils.addRow(panel, null, this.useExactIndexCB);
      // Disabled for job-launched restores, but still seeded from arg, so the job's setting is
      // written back unchanged.
      if (this.arg.isRestoringFromJob()) {
         this.useExactIndexCB.setEnabled(false);
      }

      this.useExactIndexCB.setSelected(this.arg.useExactIndex());
      return panel;
   }

   private JPanel createAppleEncodingPanel() {
      JPanel panel = new JPanel(new GridBagLayout());
      Utils.addRow(panel, null, this.appleEncodingCb);
      // Seeded from the runtime context's shared browse recovery options rather than from arg;
      // only a value of 1 checks it.
      this.appleEncodingCb.setSelected(CommCellRuntimeContext.instance(this.getContext()).getBrowseRecoveryOptions().getAppleEncodedFiles() == 1);
      return panel;
   }

   private JPanel createEnforceLabelCheckingForSolarisPanel() {
      JPanel panel = new JPanel(new GridBagLayout());
      Utils.addRow(panel, null, this.enforceLabelCheckingOnTrustedSolarisCb);
      this.enforceLabelCheckingOnTrustedSolarisCb.setSelected(this.arg.isEnforceLabelCheckingOnTrustedSolaris());
      // Added after seeding, so only a later change to selected (state 1, ItemEvent.SELECTED)
      // shows the warning. Unchecking is silent.
      this.enforceLabelCheckingOnTrustedSolarisCb.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            if (e.getStateChange() == 1) {
               String warningMsg = CommonStringBank.ida_common_restore_AdvancedRestoreOptionsGeneralPanel_key14.getI18n();
               Utilities.showWarningMessage(AdvancedRestoreOptionsGeneralPanel.this.enforceLabelCheckingOnTrustedSolarisCb, warningMsg);
            }

         }
      });
      return panel;
   }

   private JPanel getRestoreDeviceFilesasRegularFilesPanel() {
      JPanel mainPanel = new JPanel(new GridBagLayout());
      Utils.addRow(mainPanel, null, this.deviceToRegularFileC);
      // Always starts unchecked; any earlier device-file choice in arg is not loaded into it.
      this.deviceToRegularFileC.setSelected(false);
      this.bTriggerSelectDeviceRegularFileEvent = true;
      this.deviceToRegularFileC.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Acts only on a selection. When restoring to the same path, the selection is undone
            // with the trigger flag lowered around setSelected, and an info message explains why.
            // Otherwise an info message accompanies the accepted selection.
            if (AdvancedRestoreOptionsGeneralPanel.this.bTriggerSelectDeviceRegularFileEvent && AdvancedRestoreOptionsGeneralPanel.this.deviceToRegularFileC.isSelected()) {
               if (!AdvancedRestoreOptionsGeneralPanel.this.bAllowSelectDeviceToRegularFile) {
                  AdvancedRestoreOptionsGeneralPanel.this.bTriggerSelectDeviceRegularFileEvent = false;
                  AdvancedRestoreOptionsGeneralPanel.this.deviceToRegularFileC.setSelected(false);
                  AdvancedRestoreOptionsGeneralPanel.this.bTriggerSelectDeviceRegularFileEvent = true;
                  Utilities.showInfoMessage(CommonStringBank.dialog_RestoreOptionAdvancedDialog_key103.getI18n(), CommonStringBank.Restore_device_files_as_regular_files.getI18n());
               } else {
                  Utilities.showInfoMessage(CommonStringBank.dialog_RestoreOptionAdvancedDialog_key105.getI18n(), CommonStringBank.Restore_device_files_as_regular_files.getI18n());
               }
            }

         }
      });
      return mainPanel;
   }

   private JPanel getAutoDetectPanel() {
      JPanel mainPanel = new JPanel(new GridBagLayout());
      // App type 10 gets no autodetect checkbox, so its state stays unchecked and updateUserInput
      // writes false.
      if (this.arg.getAppTypeId() != 10) {
         Utils.addRow(mainPanel, null, this.autoDetectWildCardCb);
         this.setAutoDetectWildCard(this.arg.isAutoDetectWildCard());
      }

      // For these app types, and for browse-launched Windows file system restores below,
      // autodetect is forced off and disabled. It is also cleared in arg at once rather than
      // waiting for updateUserInput.
      if (this.arg.getAppTypeId() == 58 || this.arg.getAppTypeId() == 73 || this.arg.getAppTypeId() == 66) {
         this.setAutoDetectWildCard(false);
         this.setAutoDetectWildCardEanble(false);
         this.arg.setAutoDetectWildCard(false);
      }

      if (this.arg.isFrmBrowse() && GUIMessage.isWindowsFileSystemIDA(this.arg.getAppTypeId())) {
         this.setAutoDetectWildCard(false);
         this.setAutoDetectWildCardEanble(false);
         this.arg.setAutoDetectWildCard(false);
      }

      return mainPanel;
   }

   private JPanel createSkipAndContinuePanel() {
      this.uiSkipAndContinueCb.setSelected(this.arg.isSkipAndContinue());
      JPanel mainPanel = new JPanel(new GridBagLayout());
      Utils.addRow(mainPanel, null, this.uiSkipAndContinueCb);
      return mainPanel;
   }

   private JPanel createrecoverAllMigratedMailsPanel() {
      this.recoverAllMigratedMailsCb.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Option type 0 is YES_NO_OPTION. An answer of 1 (NO_OPTION) undoes the selection,
            // while closing the dialog returns -1 and keeps it.
            if (AdvancedRestoreOptionsGeneralPanel.this.recoverAllMigratedMailsCb.isSelected() && JOptionPane.showConfirmDialog(null, CommonStringBank.ida_common_restore_AdvancedRestoreOptionsGeneralPanel_key10.getI18n() + " " + CommonStringBank.ida_common_restore_AdvancedRestoreOptionsGeneralPanel_key11.getI18n() + CommonStringBank._Do_you_still_want_to_do_this9.getI18n(), StringBank.WARNING.getI18n(), 0) == 1) {
               AdvancedRestoreOptionsGeneralPanel.this.recoverAllMigratedMailsCb.setSelected(false);
            }

         }
      });
      JPanel mainPanel = new JPanel(new GridBagLayout());
      Utils.addRow(mainPanel, null, this.recoverAllMigratedMailsCb);
      return mainPanel;
   }

   public void setAutoDetectWildCard(boolean value) {
      this.autoDetectWildCardCb.setSelected(value);
   }

   public boolean getAutoDetectWildCard() {
      return this.autoDetectWildCardCb.isSelected();
   }

   public void setAutoDetectWildCardEanble(boolean value) {
      this.autoDetectWildCardCb.setEnabled(value);
   }

   /**
    * Re-reads the same-path rule from arg on each call, so a destination change after construction
    * is honoured. Restoring to the same path clears the allow flag and reports false whatever the
    * checkbox shows.
    */
   public boolean isSelectedRestoreDeviceFilesAsRegularFiles() {
      if (!this.isAllowedSelectDeviceToRegularFile()) {
         this.bAllowSelectDeviceToRegularFile = false;
         this.bTriggerSelectDeviceRegularFileEvent = true;
      }

      if (!this.bAllowSelectDeviceToRegularFile) {
         return false;
      } else {
         return this.deviceToRegularFileC.isSelected();
      }
   }

   /**
    * Disallowing also unchecks the box, so a later allow starts from an unchecked state.
    */
   public void setAllowSelectDeviceToRegularFile(boolean bAllowSelectDeviceToRegularFile) {
      this.bAllowSelectDeviceToRegularFile = bAllowSelectDeviceToRegularFile;
      if (!this.bAllowSelectDeviceToRegularFile && null != this.deviceToRegularFileC) {
         this.deviceToRegularFileC.setSelected(false);
      }

   }

   /**
    * Only the impersonation checkbox registers this panel as its action listener. A click on it
    * enables or disables the credential fields to match.
    */
   public void actionPerformed(ActionEvent actionEvent) {
      if (actionEvent.getSource() == this.impersonateUserCb) {
         this.enableDisableComponents();
      }

   }

   /**
    * Runs for both user clicks and programmatic selection of revertCh after construction; only a
    * change to selected warns.
    */
   public void itemStateChanged(ItemEvent itemEvent) {
      if (itemEvent.getSource() == this.revertCh && this.revertCh.isSelected()) {
         this.showRevertWarningMsg();
      }

   }

   private void showRevertWarningMsg() {
      String msg = CommonStringBank.ida_common_restore_AdvancedRestoreOptionsGeneralPanel_key16.getI18n();
      Utilities.showWarningMessage(this, msg);
   }

   private void enableDisableComponents() {
      boolean selected = this.impersonateUserCb.isSelected();
      this.passwordLabel.setEnabled(selected);
      this.passwordField.setEnabled(selected);
      this.userNameLabel.setEnabled(selected);
      this.userNameField.setEnabled(selected);
   }

   /**
    * A disaster recovery option newly chosen here, one not already set in arg, needs confirmation,
    * and any answer other than 0 rejects the input. Credentials are checked only after that.
    */
   public boolean isUserInputValid() {
      if (this.disasterRecovery.isSelected() && !this.arg.isRecoverySelected() && Utilities.showConfirmMessage(CommonStringBank.dialog_NotesAdvancedRstOptionDialog_key5.getI18n(), StringBank.WARNING.getI18n(), 3, 0) != 0) {
         return false;
      } else {
         return this.validateUserID(this.userNameField.getText(), new String(this.passwordField.getPassword()));
      }
   }

   /**
    * Writes every checkbox back into arg, hidden ones included, so it is meant to follow a
    * successful isUserInputValid.
    */
   public void updateUserInput() {
      if (GUIMessage.isNotesDb(this.arg.getAppTypeId())) {
         this.arg.setRecoverySelected(this.disasterRecovery.isSelected());
      }

      if (this.skipMountPoints != null) {
         this.arg.setSkipMountPointRestore(this.skipMountPoints.isSelected());
      }

      this.arg.setRevert(this.revertCh.isSelected());
      this.arg.setUseExactIndex(this.useExactIndexCB.isSelected());
      this.arg.setUseAppleEncoding(this.appleEncodingCb.isSelected());
      this.arg.setEnforceLabelCheckingOnTrustedSolaris(this.enforceLabelCheckingOnTrustedSolarisCb.isSelected());
      // Passes through the same-path rule, so a same-path restore always stores false here.
      this.arg.setDeviceToRegularFileC(this.isSelectedRestoreDeviceFilesAsRegularFiles());
      this.arg.setAutoDetectWildCard(this.getAutoDetectWildCard());
      this.arg.setSkipAndContinue(this.uiSkipAndContinueCb.isSelected());
      this.arg.setRestoreJunctionPoints(this.restoreJunctionPointsCh.isSelected());
      // Credentials are stored only when impersonation is checked. Unchecking leaves any user id
      // and password already stored in arg untouched.
      if (this.impersonateUserCb.isSelected()) {
         this.setImpersonateUserCheckBox(true);
         String username = this.userNameField.getText();
         String password = new String(this.passwordField.getPassword());
         this.setNTUserId(username);
         this.setNTUserPassword(password);
      } else {
         this.setImpersonateUserCheckBox(false);
      }

      // For app types 12, 86 and the NetWare data migrator, the whole option value is rebuilt from
      // zero. Both boxes checked gives 8589934592 | 17179869184 = 25769803776, neither gives 0,
      // and any other bits arg held are discarded.
      if (this.arg.getAppTypeId() == 12 || this.arg.getAppTypeId() == 86 || GUIMessage.isNetwareFSDataMigrator(this.arg.getAppTypeId())) {
         long option = 0L;
         if (this.restrictions.isSelected()) {
            option |= 8589934592L;
         }

         if (this.ignore.isSelected()) {
            option |= 17179869184L;
         }

         this.arg.setOption(option);
      }

      if (this.arg.getAppTypeId() == 45 || this.arg.getAppTypeId() == 56 || this.arg.getAppTypeId() == 14 || this.arg.getAppTypeId() == 54) {
         // set the recover-all-mails bit, then clear it again when the box is unchecked
         long prevOption = this.arg.getRestoreOptionsItem().option;
         prevOption |= 4096L << 36;
         if (!this.recoverAllMigratedMailsCb.isSelected()) {
            // XOR clears only the bit just forced on, so other option bits survive. For example,
            // 4096 << 36 is 2^48: starting from 0 with the box unchecked, 2^48 is set and then
            // removed, leaving 0.
            prevOption ^= 4096L << 36;
         }

         this.arg.getRestoreOptionsItem().option = prevOption;
      }

   }

   /**
    * True whenever the restore targets a path other than the source.
    */
   private boolean isAllowedSelectDeviceToRegularFile() {
      return !this.arg.isRestoreToSamePath();
   }

   /**
    * Uses reflection to null every non-primitive field declared by the runtime class, dropping
    * references. For a subclass, getDeclaredFields lists only the subclass's own fields. The panel
    * cannot be used afterwards.
    */
   public void collectGarbage() {
      System.out.println("Disposing .............................." + this.getClass());

      try {
         Field[] fields = this.getClass().getDeclaredFields();

         // Any exception thrown by set ends the loop and is swallowed, leaving later fields in
         // place.
         for(int i = 0; i < fields.length; ++i) {
            if (!fields[i].getType().isPrimitive()) {
               fields[i].set(this, null);
            }
         }
      } catch (Exception e) {
      }

   }
}
