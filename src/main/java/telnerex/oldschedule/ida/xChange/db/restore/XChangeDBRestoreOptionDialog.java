/*
 * Restore-options dialog for one database agent, built on the file-system restore dialog, that
 * sizes and centres itself and opens an advanced dialog with a fixed set of tabs. Before the
 * advanced dialog opens, the panel's current input is written into the restore options, so the
 * advanced tabs work from what the user has already chosen.
 */
package telnerex.oldschedule.ida.xChange.db.restore;

import telnerex.components.Utilities;
import telnerex.frame.BaseFrame;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

public class XChangeDBRestoreOptionDialog extends FSRestoreOptionDialog {
	/**
	 * pack() runs after the superclass constructor, so the size is computed from the components it
	 * added; the dialog is centred on the main frame once that size is known.
	 */
	public XChangeDBRestoreOptionDialog(RestoreOptionsArgument arg, boolean isBrowseForRestore) {
		super(arg, isBrowseForRestore);	

		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}
	
	/**
	 * The panel's choices are flushed first, since that is where dstClientId and the option bits
	 * are set; the cast throws ClassCastException if restorePanel is of another type.
	 */
	@Override
	public void showAdvancedDialog() {
		((XChangeDBRestoreOptionsPanel) restorePanel).updateRestoreOptionsWithUserInput();
		
		// Every tab is switched on or off ahead of initDialog(); the general tab is shown without
		// a flag.
		advdialog = (FSAdvancedRestoreOptionDialog) RestoreOptionFactory.getRestoreAdvancedDialog(arg, this);
		((FSAdvancedRestoreOptionDialog) advdialog).showGeneralTab();
		((FSAdvancedRestoreOptionDialog) advdialog).showCopyPrecedenceTab(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showMediaAgentTab(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showDecryptionTab(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showPrePostTab(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showRenamePanel(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showStartUpTab(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showStartSuspended(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showExactIndexPanel(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showMapTab(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showRestoreDeviceFilesasRegularFilesPanel(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showImpersonateUserIDPanel(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showPathsFiltersTab(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showAutoDetect(false);
		advdialog.initDialog();
		// i++ binds help topics to tab indexes 0 to 4 in the order Startup, Pre/Post,
		// CopyPrecedence, DataPath, Encryption, so reordering these lines changes which topic each
		// tab opens.
		int i = 0;

		advdialog.createHelpBroker(Utilities.UNIVERSALHELPMODULE);
		String helpmodulename = Utilities.getHelpModuleExtension(511111);
		advdialog.addIDForTab(i++, "english-en-us-" + helpmodulename + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)");
		advdialog.addIDForTab(i++, "english-en-us-" + helpmodulename + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Pre/Post)");
		advdialog.addIDForTab(i++, "english-en-us-" + helpmodulename + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)");
		advdialog.addIDForTab(i++, "english-en-us-" + helpmodulename + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)");
		advdialog.addIDForTab(i++, "english-en-us-" + helpmodulename + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)");
		
		
		advdialog.enableHelpKey(0);
		advdialog.setVisible(true);
	}

	
	/**
	 * Example: base name N with app type 22 gives N.22, while app type 71 drops the base name
	 * entirely.
	 */
	@Override
	public String getDialogClassName() {
		String dialogClassName = super.getDialogClassName() + "." + arg.getAppTypeId();
		// App type 71 takes a different dialog class name, while each other app type keeps a size of its own.
		if(arg.getAppTypeId() == 71){
			dialogClassName = "GroupwiseDBRestoreOptionDialog";
		}
		return dialogClassName;
	}
}
