package telnerex.dialog;

import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.drbackupxml.DRBackupController;
import telnerex.controlpanel.drbackupxml.DRBackupDialogXML;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.DRBackupInfo;

/**
 * The DR backup settings of the CommServe (export location, retention, pre/post commands),
 * opened from the control panel; without the lock the settings are shown read-only.
 */
public class ERBackupDialog extends DRBackupDialogXML {
	private static final long serialVersionUID = 1L;

	public ERBackupDialog(IContext context, boolean locked) {
		super(context);
		setTitle(ControlpanelStringBank.DR_Backup.getI18n());
		DRBackupController controller = new DRBackupController(context);
		DRBackupInfo info = controller.retrieve();
		if (info != null) {
			setController(controller);
			setTabbedPane(controller.initializeTabs(controller.createPanels(info)));
		}
		// Editing needs both the lock and retrieved settings; a null retrieve sets no controller
		// or tabs, so the dialog stays read-only.
		setEditable(locked && info != null);
		pack();
	}
}
