/*
 * Shows the panel for choosing which system databases to restore, with buttons for schedule, new
 * browse, encryption, priority, suspend, OK, cancel and help. Schedule and browse clicks run on a
 * pooled thread. A new browse edits the shared RestoreOptionsItem through
 * SystemDatabaseBrowseOptionDialog2 and then replaces this dialog with a new one built from the
 * updated options. OK and schedule pass the work to SystemDatabaseRestorePanel and close this
 * dialog only when the panel returns true.
 */
package telnerex.oldschedule.ida.systemstate.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.RestoreAdditionButtonPane;
import telnerex.components.StringBank;
import telnerex.components.SuspendJobAtStartAction;
import telnerex.components.SystemDatabaseRestorePanel;
import telnerex.components.Utilities;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.systemstate.SystemstateStringBank;
import telnerex.net.GUIMessage;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ChangePriorityAction;
import telnerex.sys.ThreadPoolManager;
import telnerex.wizard.RestoreAdditionalField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;

public class SystemDatabaseRestoreDialog extends PropertyDialog {
   private SystemDatabaseRestorePanel rstPanel = null;
   private JButton browseBt = new JButton(StringBank.NEW_BROWSE.getI18n());
   private RestoreOptionsItem rstOptions = null;

   public SystemDatabaseRestoreDialog(RestoreOptionsItem roi) {
      super(CommCellAware.OLD_SCHEDULE);
      this.rstOptions = roi;
      this.rstPanel = new SystemDatabaseRestorePanel(roi);
      this.setTitle(SystemstateStringBank.Select_System_Databases_to_Restore.getI18n());
      this.init();
      int helpModule = 11;
      String helpModuleExtension = Utilities.getHelpModuleExtension(helpModule);
      this.createHelpBroker(Utilities.getHelpModuleTitle(helpModule));
      this.pack();
      this.setLocationRelativeTo(BaseFrame.instance());
      this.setCurrentID("english-en-us-" + helpModuleExtension + "-NO_TOCHEADINGS.txt-SelectSystemDatabasestoRestore");
   }

   /**
    * The panel is prepared first; the dialog is shown only if that succeeds, and the same result
    * is returned so the browse dialog knows whether to close.
    */
   public boolean showDialog() {
      boolean show = this.rstPanel.showDialog(true);
      if (show) {
         this.setVisible(true);
      }

      return show;
   }

   private void init() {
      this.getContentPane().setLayout(new GridBagLayout());
      GridBagConstraints constraints = new GridBagConstraints();
      int srcClientId = this.rstOptions.srcClientId;
      int appTypeId = this.rstOptions.appTypeId;
      // The priority and suspend actions are given the restore panel, so their settings are
      // applied through it.
      ChangePriorityAction priorityAction = new ChangePriorityAction(this, StringBank.CHANGE_PRIORITY_1.getI18n(), srcClientId, appTypeId, 5, this.rstPanel);
      JButton priorityButton = new JButton(priorityAction);
      SuspendJobAtStartAction suspendAction = new SuspendJobAtStartAction(this.getContext(), this, SuspendJobAtStartAction.DEFAULT_TITLE, this.rstPanel);
      JButton suspendButton = new JButton(suspendAction);
      this.additionButtonPane.setSrcClientId(this.rstOptions.srcClientId);
      // The grid has 2 rows of 4 buttons: 8 buttons when encryption is shown, 7 when it is left
      // out.
      this.m_gridBtPanel.setLayout(new GridLayout(2, 4));
      this.m_gridBtPanel.add(this.scheButton);
      this.m_gridBtPanel.add(this.browseBt);
      // The encryption button is left out for NetWare/OES file systems, NAS app types and app type
      // 10.
      if (!GUIMessage.isNetwareOrLinuxOesFileSystem(this.rstOptions.appTypeId) && !GUIMessage.isNasAppType(this.rstOptions.appTypeId) && this.rstOptions.appTypeId != 10) {
         this.m_gridBtPanel.add(this.additionButtonPane.getEncryptionButton());
      }

      this.m_gridBtPanel.add(priorityButton);
      this.m_gridBtPanel.add(suspendButton);
      this.m_gridBtPanel.add(this.okButton);
      this.m_gridBtPanel.add(this.cancelButton);
      this.m_gridBtPanel.add(this.helpButton);
      this.scheButton.addActionListener(this);
      this.browseBt.addActionListener(this);
      this.getContentPane().add(this.rstPanel, Utilities.getConstraints(constraints, -1, -1, 0, 1, 1.0D, 1.0D, 10, 1, new Insets(14, 20, 0, 20)));
      this.getContentPane().add(this.m_gridBtPanel, Utilities.getConstraints(constraints, -1, -1, 0, 0, 1.0D, 0.0D, 11, 2, new Insets(5, 5, 10, 5)));
   }

   public void actionPerformed(ActionEvent event) {
      // Schedule is recognised by its localized command text and browse by its source object; both
      // run off the event thread.
      if (event.getActionCommand().equals(StringBank.SCHEDULE.getI18n())) {
         ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run() {
               SystemDatabaseRestoreDialog.this.scheduleAction();
            }
         });
      } else if (event.getSource() == this.browseBt) {
         ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run() {
               SystemDatabaseRestoreDialog.this.browseAction();
            }
         });
      } else {
         super.actionPerformed(event);
      }

   }

   /**
    * The second browse dialog changes this.rstOptions in place. Unless it was cancelled, this
    * dialog is hidden and a new one is built from the changed options, and this one is disposed
    * only after the new dialog's showDialog returns.
    */
   private void browseAction() {
      SystemDatabaseBrowseOptionDialog2 browseDialog = new SystemDatabaseBrowseOptionDialog2(this.rstOptions);
      if (browseDialog.getRstOptions() != null) {
         this.setVisible(false);
         SystemDatabaseRestoreDialog restoreDialog = new SystemDatabaseRestoreDialog(this.rstOptions);
         restoreDialog.showDialog();
         this.dispose();
      }

   }

   private void scheduleAction() {
      if (this.rstPanel.scheduleAction()) {
         this.dispose();
      }

   }

   /**
    * The encryption password from the button pane goes to the panel in a RestoreAdditionalField.
    * The base OK handling runs only if the panel accepts the restore.
    */
   public void okButtonActionPerformed(ActionEvent event) {
      RestoreAdditionalField field = new RestoreAdditionalField();
      field.encrytionPass = this.additionButtonPane.getEncrytionPass();
      if (this.rstPanel.okButtonActionPerformed(field)) {
         super.okButtonActionPerformed(event);
      }

   }

   /**
    * These are initialized after the base constructor and before the constructor body, so init()
    * can use them and getContext() is already set.
    */
   RestoreAdditionButtonPane additionButtonPane = new RestoreAdditionButtonPane(this.getContext(), false);
   JButton scheButton = new Utilities.NonDefaultButton(StringBank.SCHEDULE.getI18n());
}
