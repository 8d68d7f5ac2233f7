/*
 * Reuses the browse options dialog so that, instead of opening the restore dialog, it returns the
 * chosen options to whoever called it. Cancelling nulls restoreItem so the caller can tell a
 * cancel from an OK.
 */
package telnerex.oldschedule.ida.systemstate.restore;

import telnerex.net.RestoreOptionsItem;

import java.awt.event.ActionEvent;

public class SystemDatabaseBrowseOptionDialog2 extends SystemDatabaseBrowseOptionDialog {
   public SystemDatabaseBrowseOptionDialog2(RestoreOptionsItem ri) {
      super(ri);
   }

   /**
    * Returns the options as they are when setVisible returns: null after cancel, or the same item
    * with updated fields after OK.
    */
   public RestoreOptionsItem getRstOptions() {
      this.setVisible(true);
      return this.restoreItem;
   }

   public void cancelButtonActionPerformed(ActionEvent event) {
      this.restoreItem = null;
      super.cancelButtonActionPerformed(event);
   }

   /**
    * Writes into the shared item and disposes this dialog, without opening a restore dialog.
    */
   public void okButtonActionPerformed(ActionEvent event) {
      if (this.checkForValidValue()) {
         this.restoreItem.copyPrecedence = this.getCopyPrecedence();
         this.restoreItem.refTime = this.getRefTime();
         this.restoreItem.useExactIndex = this.useExactIndexCB.isSelected();
         this.dispose();
      }

   }
}
