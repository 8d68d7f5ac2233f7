/*
 * Lets the user pick the point in time and the storage copy that a system database browse should
 * read, then opens the database selection step with those choices. The constructor stores the
 * shared RestoreOptionsItem and builds the layout. Clicks on the radio buttons and the copy
 * checkbox all run one routine that sets which controls are enabled. On OK the checked values are
 * written into that same RestoreOptionsItem, and a SystemDatabaseRestoreDialog is opened on a
 * pooled thread. Copy precedence is passed as a single int: 0 for none, a synchronous number as it
 * is, or a selective number plus 1000.
 */
package telnerex.oldschedule.ida.systemstate.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.systemstate.SystemstateStringBank;
import telnerex.net.RestoreOptionsItem;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SystemDatabaseBrowseOptionDialog extends PropertyDialog {
   /**
    * Points to the caller's options object, not a copy, so values written on OK reach the caller
    * and the next dialog.
    */
   protected RestoreOptionsItem restoreItem = null;
   private int apptype;
   private boolean enableSparceCopy = true;

   public SystemDatabaseBrowseOptionDialog(RestoreOptionsItem roi) {
      super(CommCellAware.OLD_SCHEDULE);
      this.setTitle(SystemstateStringBank.System_Database_Browse_Options.getI18n());
      this.restoreItem = roi;
      // The app type read here decides whether the selective copy row is built and whether it can
      // be enabled.
      this.apptype = this.restoreItem.appTypeId;
      if (!Utilities.isSelectiveCopyOptionSupported(this.apptype)) {
      }

      // The fields declared further down already hold their components here, because Java runs
      // field initializers before the rest of the constructor body.
      this.init();
      int helpModule = 11;
      String helpModuleExtension = Utilities.getHelpModuleExtension(helpModule);
      this.createHelpBroker(Utilities.getHelpModuleTitle(helpModule));
      this.setCurrentID("english-en-us-" + helpModuleExtension + "-NO_TOCHEADINGS.txt-SystemDatabaseBrowseOptions");
      this.pack();
      this.setLocationRelativeTo(BaseFrame.instance());
   }

   private void init() {
      this.getContentPane().setLayout(new GridBagLayout());
      GridBagConstraints constraints = new GridBagConstraints();
      // Synchronous and selective are in one group so only one can be chosen, and synchronous is
      // the default.
      ButtonGroup copyGroup = new ButtonGroup();
      copyGroup.add(this.restoreSyncCopyOption);
      copyGroup.add(this.restoreSparseCopyOption);
      this.restoreCopyPrecedenceOption.addActionListener(this.selfActionListener);
      this.restoreCopyPrecedenceOption.setMnemonic('R');
      this.restoreSyncCopyOption.setMnemonic('S');
      this.restoreSparseCopyOption.setMnemonic('C');
      this.restoreSyncCopyOption.setSelected(true);
      this.restoreSyncCopyOption.addActionListener(this.selfActionListener);
      this.restoreSparseCopyOption.addActionListener(this.selfActionListener);
      this.JRadioButton1.setText(SystemstateStringBank.Browse_from_the_Latest_Backup.getI18n());
      this.JRadioButton1.setMnemonic('B');
      this.JRadioButton1.setSelected(true);
      this.JRadioButton2.setText(SystemstateStringBank.dialog_SystemDatabaseBrowseOptionDialog_key12.getI18n());
      this.JRadioButton2.setMnemonic('r');
      // A second group makes latest backup and point in time mutually exclusive, and latest backup
      // starts selected.
      ButtonGroup timeGroup = new ButtonGroup();
      timeGroup.add(this.JRadioButton1);
      timeGroup.add(this.JRadioButton2);
      this.JRadioButton1.addActionListener(this.selfActionListener);
      this.JRadioButton2.addActionListener(this.selfActionListener);
      this.timeChooser.setPreferredSize(new Dimension(303, 26));
      this.timeZonePanel.setPreferredSize(new Dimension(303, 40));
      this.timeZonePanel.setMinimumSize(new Dimension(303, 40));
      this.timeZonePanel.setBrowseTimeZone();
      // Registers the chooser as a listener so that a change of time zone in the panel reaches the
      // chooser.
      this.timeZonePanel.addTimZoneListener(this.timeChooser);
      this.getContentPane().add(this.JRadioButton1, Utilities.getConstraints(constraints, -1, -1, 0, 1, 1.0D, 0.0D, 17, 0, new Insets(14, 20, 0, 20)));
      this.getContentPane().add(this.JRadioButton2, Utilities.getConstraints(constraints, -1, -1, 0, 1, 1.0D, 0.0D, 17, 0, new Insets(5, 20, 0, 20)));
      this.getContentPane().add(this.timeZonePanel, Utilities.getConstraints(constraints, -1, -1, 0, 1, 1.0D, 0.0D, 17, 2, new Insets(5, 40, 0, 20)));
      this.getContentPane().add(this.timeChooser, Utilities.getConstraints(constraints, -1, -1, 0, 1, 1.0D, 0.0D, 17, 2, new Insets(5, 40, 0, 20)));
      // Latest backup is selected at start, so the time chooser starts disabled; only the chooser
      // is toggled, not the time zone panel.
      this.setTimeEnabled(false);
      // The synchronous and selective rows are grouped in a panel headed by the copy precedence
      // checkbox.
      TogglePanel copyPanel = new TogglePanel(this.restoreCopyPrecedenceOption);
      copyPanel.setLayout(new GridBagLayout());
      copyPanel.add(this.restoreSyncCopyOption, Utilities.getConstraints(constraints, -1, -1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 10, 5, 5)));
      copyPanel.add(this.syncCopyPrecedence, Utilities.getConstraints(constraints, -1, -1, 0, 1, 1.0D, 0.0D, 17, 0, new Insets(5, 5, 5, 5)));
      // The selective row is added only for app types that support selective copy. Otherwise the
      // selective button and field still exist and take part in the enable logic, but they are not
      // shown.
      if (Utilities.isSelectiveCopyOptionSupported(this.apptype)) {
         copyPanel.add(this.restoreSparseCopyOption, Utilities.getConstraints(constraints, -1, -1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 10, 5, 5)));
         copyPanel.add(this.sparseCopyPrecedence, Utilities.getConstraints(constraints, -1, -1, 0, 1, 1.0D, 0.0D, 17, 0, new Insets(5, 5, 5, 5)));
      }

      this.getContentPane().add(copyPanel, Utilities.getConstraints(constraints, -1, -1, 0, 1, 1.0D, 0.0D, 17, 1, new Insets(5, 15, 0, 15)));
      Dimension fieldSize = new Dimension(50, 24);
      this.syncCopyPrecedence.setPreferredSize(fieldSize);
      this.syncCopyPrecedence.setMinimumSize(fieldSize);
      this.sparseCopyPrecedence.setPreferredSize(fieldSize);
      this.sparseCopyPrecedence.setMinimumSize(fieldSize);
      // Passing 0 clears the checkbox and then runs the enable logic, so all four copy controls
      // start disabled.
      this.setCopyPrecedence(0);
      JPanel buttonPanel = new JPanel(new FlowLayout(1, 5, 5));
      buttonPanel.add(this.m_gridBtPanel);
      this.m_gridBtPanel.add(this.okButton);
      this.m_gridBtPanel.add(this.cancelButton);
      this.m_gridBtPanel.add(this.helpButton);
      this.getContentPane().add(buttonPanel, Utilities.getConstraints(constraints, -1, -1, 0, 0, 1.0D, 1.0D, 11, 1, new Insets(5, 5, 0, 5)));
   }

   /**
    * The synchronous value is capped at 1000 because any value above 1000 means a selective copy;
    * a synchronous 1001 would read back as selective 1. The selective field is only checked for
    * validity here, not for an upper limit.
    */
   public boolean checkForValidValue() {
      if (this.restoreSyncCopyOption.isSelected()) {
         if (this.syncCopyPrecedence.isInvalidValue()) {
            Utilities.showErrorMessage(StringBank.PLEASE_GIVE_VALID_SYNCHRONOUS_COPY_1.getI18n());
            return false;
         }

         if (this.syncCopyPrecedence.getInt() > 1000) {
            Utilities.showErrorMessage(MessageFormat.format(SystemstateStringBank.dialog_SystemDatabaseBrowseOptionDialog_key10.getI18n(), new Integer(1000)));
            return false;
         }
      }

      if (this.restoreSparseCopyOption.isSelected() && this.sparseCopyPrecedence.isInvalidValue()) {
         Utilities.showErrorMessage(StringBank.PLEASE_GIVE_VALID_SELECTIVE_COPY_1.getI18n());
         return false;
      } else {
         return true;
      }
   }

   /**
    * A null event or a click on any copy control runs the enable logic. A click on either time
    * radio button turns the chooser on for point in time and off for latest backup. Any other
    * source goes to the base dialog.
    */
   public void actionPerformed(ActionEvent event) {
      Object source = null;
      if (event != null) {
         source = event.getSource();
      }

      if (source != null && source != this.restoreCopyPrecedenceOption && source != this.restoreSyncCopyOption && source != this.restoreSparseCopyOption && source != this.syncCopyPrecedence && source != this.sparseCopyPrecedence) {
         if (source != this.JRadioButton1 && source != this.JRadioButton2) {
            super.actionPerformed(event);
         } else {
            this.setTimeEnabled(this.JRadioButton2.isSelected());
         }
      } else if (this.restoreCopyPrecedenceOption.isSelected()) {
         this.restoreSyncCopyOption.setEnabled(true);
         this.restoreSparseCopyOption.setEnabled(this.enableSparceCopy);
         if (this.restoreSyncCopyOption.isSelected()) {
            this.syncCopyPrecedence.setEnabled(true);
            this.sparseCopyPrecedence.setEnabled(false);
         } else {
            this.syncCopyPrecedence.setEnabled(false);
            this.sparseCopyPrecedence.setEnabled(this.enableSparceCopy);
         }

         if (!Utilities.isSparseCopySupported(this.apptype)) {
            this.restoreSparseCopyOption.setEnabled(false);
            this.sparseCopyPrecedence.setEnabled(false);
         }
      } else {
         this.restoreSyncCopyOption.setEnabled(false);
         this.restoreSparseCopyOption.setEnabled(false);
         this.syncCopyPrecedence.setEnabled(false);
         this.sparseCopyPrecedence.setEnabled(false);
      }

   }

   /**
    * Decodes the int that getCopyPrecedence produces. For example, 1003 selects selective with 3,
    * 7 selects synchronous with 7, and 0 clears the checkbox.
    */
   public void setCopyPrecedence(int precedence) {
      if (precedence == 0) {
         this.restoreCopyPrecedenceOption.setSelected(false);
      } else {
         this.restoreCopyPrecedenceOption.setSelected(true);
         if (precedence > 1000) {
            int sparsePrecedence = precedence - 1000;
            this.restoreSparseCopyOption.setSelected(true);
            this.sparseCopyPrecedence.setInt(sparsePrecedence);
         } else {
            this.restoreSyncCopyOption.setSelected(true);
            this.syncCopyPrecedence.setInt(precedence);
         }
      }

      // A null event reaches the copy branch of actionPerformed, so the enabled state is updated
      // after the selection is changed in code.
      this.actionPerformed((ActionEvent)null);
   }

   // Selective copy precedences are encoded as values above 1000.
   public int getCopyPrecedence() {
      if (this.restoreCopyPrecedenceOption.isSelected()) {
         if (this.restoreSyncCopyOption.isSelected()) {
            return this.syncCopyPrecedence.getInt();
         } else {
            int sparsePrecedence = this.sparseCopyPrecedence.getInt();
            return sparsePrecedence + 1000;
         }
      } else {
         return 0;
      }
   }

   private void setTimeEnabled(boolean enabled) {
      this.timeChooser.setEnabled(enabled);
   }

   /**
    * 0 means browse from the latest backup; otherwise this returns the chooser's time as Unix
    * seconds.
    */
   protected int getRefTime() {
      int refTime = 0;
      if (!this.JRadioButton1.isSelected()) {
         refTime = this.timeChooser.getUnixTime();
      }

      return refTime;
   }

   public void setFirstFocus() {
      this.JRadioButton1.requestFocus();
   }

   JCheckBox restoreCopyPrecedenceOption = new JCheckBox(SystemstateStringBank.Browse_from_copy_precedence7.getI18n());
   JRadioButton restoreSyncCopyOption = new JRadioButton(StringBank.SYNCHRONOUS_COPY_PRECEDENCE_1.getI18n());
   JRadioButton restoreSparseCopyOption = new JRadioButton(StringBank.SELECTIVE_COPY_PRECEDENCE_1.getI18n());
   /**
    * Both fields start at "1", and their documents limit input to the range 1 to 2147483647.
    */
   JNumericTextField syncCopyPrecedence = new JNumericTextField("1", new NumericDocument(1L, 2147483647L), 2);
   JNumericTextField sparseCopyPrecedence = new JNumericTextField("1", new NumericDocument(1L, 2147483647L), 2);
   JRadioButton JRadioButton1 = new JRadioButton();
   JRadioButton JRadioButton2 = new JRadioButton();
   TimeChooser timeChooser = new TimeChooser();
   TimeZonePanel timeZonePanel = new TimeZonePanel(true);
   /**
    * Starts with the exact index setting taken from the browser root node for this dialog's
    * context.
    */
   JCheckBox useExactIndexCB = new JCheckBox(SystemstateStringBank.Use_Exact_Index.getI18n(), CommNetBrowserRootNode.instance(this.getContext()).isUseExactIdex());

   /**
    * Validation comes first, so nothing is written to restoreItem unless the values pass. The next
    * dialog is built on a pooled thread, not the event thread. This dialog is hidden and disposed
    * only when the restore dialog's showDialog returns true; otherwise only the cursor is reset,
    * so the user can change the options and try again.
    */
   public void okButtonActionPerformed(ActionEvent event) {
      if (this.checkForValidValue()) {
         this.setBusyCursor();
         this.restoreItem.copyPrecedence = this.getCopyPrecedence();
         this.restoreItem.refTime = this.getRefTime();
         this.restoreItem.useExactIndex = this.useExactIndexCB.isSelected();
         ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run() {
               SystemDatabaseRestoreDialog restoreDialog = new SystemDatabaseRestoreDialog(SystemDatabaseBrowseOptionDialog.this.restoreItem);
               if (restoreDialog.showDialog()) {
                  SystemDatabaseBrowseOptionDialog.this.resetCursor();
                  SystemDatabaseBrowseOptionDialog.this.setVisible(false);
                  SystemDatabaseBrowseOptionDialog.this.dispose();
               } else {
                  SystemDatabaseBrowseOptionDialog.this.resetCursor();
               }

            }
         });
      }

   }
}
