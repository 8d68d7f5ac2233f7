package telnerex.oldschedule.ida.informix.restore;

import telnerex.components.StringBank;
import telnerex.dialog.PDialog;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

/*
 * class provides the interface to the user during the advance restore option
 * for the INFORMIX iDA
 *
 *
 */
public class InformixAdvancedRestoreOptionDialog extends
		FSAdvancedRestoreOptionDialog {
	/**
	 * The title is static, so a title set through setAdvDialogTitle is shared by every instance
	 * and is what the constructor applies to the next one.
	 */
	private static String title;
	private InformixAdvancedRestoreOptionsPanel restoreAdvPanel;
	private boolean OkButtonClicked;

	/**
	 * constructor of the class
	 * 
	 * @param parent
	 *            The parent dialog
	 * @param dialog
	 *            The dialog title
	 * @param arg
	 *            The restore options argument
	 */
	public InformixAdvancedRestoreOptionDialog(PDialog parent, String dialog,
			RestoreOptionsArgument arg) {
		super(parent, dialog, arg);
		// The panel sets the title through setAdvDialogTitle while it is built, which happens
		// after this call, so this only applies a title kept from an earlier instance.
		setTitle(title);
		setFirstFocusForTab(0);
		// parentDialog must be an InformixRestoreOptionDialog or null; any other type throws
		// ClassCastException here.
		setLocationRelativeTo((InformixRestoreOptionDialog) parentDialog);
	}

	/**
	 * Sets the dialog title
	 */
	public void setAdvDialogTitle(String dialogTitle) {
		title = dialogTitle;
		setTitle(title);
	}

	/**
	 * initializes the dialog
	 */
	public void initDialog() {
		super.initDialog();
	}

	/**
	 * Reinitializes the dialog
	 */
	public void reinitDialog() {
		// The options panel is created and added as a tab only once; later calls keep the same
		// panel and its state.
		if (restoreAdvPanel == null) {
			restoreAdvPanel = createAdvRestoreOptionPanel();
			addPanel(StringBank.OPTIONS_1.getI18n(), restoreAdvPanel);
		}
	}

	/**
	 * creates Advanced restore option panel
	 * 
	 * @return InformixAdvancedRestoreOptionsPanel
	 */
	private InformixAdvancedRestoreOptionsPanel createAdvRestoreOptionPanel() {
		return new InformixAdvancedRestoreOptionsPanel(arg, this);
	}

	/**
	 * sets the dialog's visibility.
	 * 
	 * @see java.awt.Window#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			// restoreAdvPanel must exist before the dialog is shown, so reinitDialog has to be
			// called first, or this throws NullPointerException.
			restoreAdvPanel.initAcordingToTask();
		}
		super.setVisible(visible);
	}

	public void dispose() {
		// clear every non-primitive field so the referenced objects can be
		// reclaimed, then dispose
		try {
			// getDeclaredFields covers only fields declared by the runtime class, so fields of the
			// superclass stay set; any reflection failure is ignored and disposal still goes on.
			Field fields[] = getClass().getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (!fields[i].getType().isPrimitive()) {
					fields[i].set(this, null);
				}
			}
		} catch (Exception e) {
		}
		super.dispose();
	}

	/**
	 * Cancels the dialog
	 * 
	 * @see telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog#cancelButtonActionPerformed(java.awt.event.ActionEvent)
	 */
	public void cancelButtonActionPerformed(ActionEvent event) {
		OkButtonClicked = false;
		// Panels are cleaned up on cancel only when there is no parent dialog; with a parent, the
		// panel is kept for reuse.
		if ((InformixRestoreOptionDialog) parentDialog == null) {
			collectGarbageFromAllPanels();
		}
		setVisible(false);
	}

	/**
	 * OK button action handler
	 * 
	 * @see telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog#okButtonActionPerformed(java.awt.event.ActionEvent)
	 */
	public void okButtonActionPerformed(ActionEvent event) {
		OkButtonClicked = true;
		if (restoreAdvPanel != null) {
			// On invalid input the OK flag stays true but the dialog stays open with the options
			// tab selected.
			if (!restoreAdvPanel.isUserInputValid()) {
				tabbedPane.setSelectedComponent(restoreAdvPanel);
				return;
			}
			restoreAdvPanel.updateRestoreOptionsWithUserInput();
		}
		super.okButtonActionPerformed(event);
	}

	public void collectGarbageFromAllPanels() {
		if (restoreAdvPanel != null) {
			restoreAdvPanel.collectGarbage();
		}

		super.collectGarbageFromAllPanels();
	}

	/**
	 * @return Returns the oKButtonClicked.
	 */
	public boolean isOKButtonClicked() {
		// Stays false until OK is pressed and is set back to false by cancel.
		return OkButtonClicked;
	}

	/**
	 * @return Returns the restoreAdvPanel.
	 */
	public InformixAdvancedRestoreOptionsPanel getRestoreAdvPanel() {
		return restoreAdvPanel;
	}

}
