/*
 * The main Informix restore options dialog, which builds the advanced options dialog on demand and
 * syncs results between the two. showAdvancedDialog writes the main panel's values into its task,
 * stores that task in the shared argument, and then creates and configures the advanced dialog the
 * first time only. Each call reinitializes the dialog, copies the advanced panel's time zone into
 * the argument and shows the dialog. If OK was clicked, the main panel's time zone and browse are
 * updated. The cursor overrides also show the hourglass on the application status bar.
 */
package telnerex.oldschedule.ida.informix.restore;

import telnerex.components.Utilities;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.RuntimeContext;

import java.lang.reflect.Field;
import java.util.TimeZone;

/**
 * restore option dialog for Informix iDA
 *
 *
 */

public class InformixRestoreOptionDialog extends FSRestoreOptionDialog {

	private String title;

	/**
	 * Constructor
	 */
	public InformixRestoreOptionDialog(RestoreOptionsArgument arg) {
		super(arg);
		setTitle(title);
		// Save As is turned off in the job panel built by the superclass.
		jobInitPanel.setSaveAsEnabled(false);
	}

	/**
	 * sets the dialog title
	 */
	public void setDialogTitle(String title) {
		this.title = title;
	}

	/**
	 * sets the cursor as the hour glass
	 * @see telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog#setBusyCursor()
	 */
	public void setBusyCursor() {
		// The hourglass appears on the shared status bar as well as through the superclass.
		RuntimeContext.instance().getStatusBar().setHourGlass();
		super.setBusyCursor();
	}

	/**
	 * resets the cursor as the default one
	 * @see telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog#resetCursor()
	 */
	public void resetCursor() {
		// This reverses setBusyCursor on both the status bar and the superclass.
		RuntimeContext.instance().getStatusBar().resetHourGlass();
		super.resetCursor();
	}

	/**
	 * Shows the Advanced options
	 */
	public void showAdvancedDialog() {
		((InformixRestoreOptionsPanel) restorePanel).updateTask(false);
		// The advanced panel reads this task in its constructor and in initAcordingToTask, so it
		// has to be current before the dialog is built or shown.
		arg.setInformixTask(((InformixRestoreOptionsPanel) restorePanel)
				.getTask());
		// The dialog is built and configured once and reused later; reinitDialog adds the Informix
		// panel only on its first call.
		if (advdialog == null) {
			advdialog = (InformixAdvancedRestoreOptionDialog) RestoreOptionFactory
					.getRestoreAdvancedDialog(arg, this);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showGeneralTab();
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showCopyPrecedenceTab(true);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showMediaAgentTab(true);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showDecryptionTab(true);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showPrePostTab(true);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showRenamePanel(false);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showStartUpTab(true);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showStartSuspended(true);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showExactIndexPanel(false);
			((InformixAdvancedRestoreOptionDialog) advdialog).showMapTab(false);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showRestoreDeviceFilesasRegularFilesPanel(false);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showImpersonateUserIDPanel(false);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showPathsFiltersTab(false);
			((InformixAdvancedRestoreOptionDialog) advdialog)
					.showAutoDetect(false);

			// initDialog runs after all tab flags are set, so it sees the final tab selection.
			advdialog.initDialog();
			// count is the tab index for each help id, giving tabs 0 to 4 in the order Startup,
			// CopyPrecedence, DataPath, Encryption, Options.
			int count = 0;
			advdialog.createHelpBroker(Utilities.UNIVERSALHELPMODULE);
			// Each help id joins the "english-en-us-" prefix, this docName and a fixed topic
			// suffix.
			String docName = Utilities.getHelpModuleExtension(511111);
			advdialog.addIDForTab(count++, "english-en-us-" + docName
					+ "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)");
			advdialog
					.addIDForTab(
							count++,
							"english-en-us-"
									+ docName
									+ "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)");
			advdialog
					.addIDForTab(
							count++,
							"english-en-us-" + docName
									+ "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)");
			advdialog
					.addIDForTab(
							count++,
							"english-en-us-"
									+ docName
									+ "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)");
			advdialog
					.addIDForTab(
							count++,
							"english-en-us-"
									+ docName
									+ "-NO_TOCHEADINGS.txt-AdvancedRestoreOptionsinf(Options)");
			advdialog.enableHelpKey(0);
		}
		((InformixAdvancedRestoreOptionDialog) advdialog).reinitDialog();
		// The advanced panel's selected zone goes into the argument before the dialog is shown.
		arg
				.setTimeZone(((InformixAdvancedRestoreOptionDialog) advdialog)
						.getRestoreAdvPanel().getTimeZone());
		// The OK flag is read right after setVisible(true) returns; cancel sets it false.
		advdialog.setVisible(true);
		if (((InformixAdvancedRestoreOptionDialog) advdialog).isOKButtonClicked()) {
			TimeZone tz = arg.getTimeZone();

			// If the restore time now differs from the argument's browse time, the browse is rerun
			// in the new zone. If the times match but the main panel's zone string differs from
			// the advanced zone id, only the zone and browse label are refreshed.
			if (arg.getInformixTask().getRestoreTime() != arg.getBrowseTime()) {
				((InformixRestoreOptionsPanel) restorePanel)
						.setTimeZone(tz);
				((InformixRestoreOptionsPanel) restorePanel).browseAction();
			}
			else if (!((InformixRestoreOptionsPanel) restorePanel)
					.getTimeZone().toString().equals(
							((InformixAdvancedRestoreOptionDialog) advdialog)
									.getRestoreAdvPanel().getTimeZone().getID()
									.toString())) {
				((InformixRestoreOptionsPanel) restorePanel)
						.setTimeZone(tz);
				((InformixRestoreOptionsPanel) restorePanel).setBrowseLb(arg
						.getBrowseTime());
			}
		}
	}

	/**
	 * getDeclaredFields returns only this class's own fields, so only title is nulled here; fields
	 * inherited from the superclass, such as advdialog, are left alone.
	 */
	public void dispose() {
		super.dispose();

		System.out.println("Disposing .............................."
				+ getClass());

		// clear every non-primitive field so the referenced objects can be
		// reclaimed
		try {
			Field fields[] = getClass().getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (!fields[i].getType().isPrimitive()) {
					fields[i].set(this, null);
				}
			}
		} catch (Exception e) {
		}
	}
}
