/*
 * Dialog that hosts the one-touch recovery wizard. Both constructors pass the owner, title,
 * modality, starting page and page count straight to WizardDialog, and differ only in whether the
 * owner is a Frame or a Dialog.
 */
package telnerex.oldschedule.restore.onetouch;

import telnerex.dialog.WizardDialog;

import java.awt.Dialog;
import java.awt.Frame;

public class OneTouchRecoveryWizardDialog extends WizardDialog {

  public OneTouchRecoveryWizardDialog(Frame parent, String title, boolean isModal,  int initialPage, int pageCount) 
  {
    super(parent, title, isModal, initialPage, pageCount);
  }
  
  public OneTouchRecoveryWizardDialog(Dialog parent, String title, boolean isModal,  int initialPage, int pageCount) 
  {
    super(parent, title, isModal, initialPage, pageCount);
  }
}
