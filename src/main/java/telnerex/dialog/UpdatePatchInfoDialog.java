/*
 * Two-tab dialog over a PatchConfigPanel, which supplies the download and software cache tabs and
 * holds the data. OK asks the panel to validate through makeMin and shows a busy cursor. It then
 * sends the panel's data to the GUI server with the panel as the reply's receiver, and closes
 * without waiting for the answer.
 */
package telnerex.dialog;

import telnerex.commcell.PatchConfigPanel;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

/**
 * Add/Remove Software configuration: where the CommServe downloads updates from (FTP or HTTP,
 * proxies) and its software cache. OK saves the configuration on the CommServe.
 */
public class UpdatePatchInfoDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	private final PatchConfigPanel panel;

	public UpdatePatchInfoDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Add_Remove_Software_Configuration.getI18n(), true);
		panel = new PatchConfigPanel(context, this);
		addPanel(DialogStringBank.Download_Software.getI18n(), panel.getDownLoadPanel());
		addPanel(DialogStringBank.Software_Cache.getI18n(), panel.getCommserveCachePanel());
		createHelpBroker(Utilities.MAINHELPMODULE);
		setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-UpdateConfiguration");
		pack();
		// Keeps the window from being resized below 500 by 400.
		setMinimumSize(new Dimension(500, 400));
		setLocationRelativeTo(getOwner());
	}

	@Override
	public boolean validateUserInput() {
		return panel.makeMin();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput()) {
			return;
		}
		panel.setFullBusyCursor();
		// The panel, not this dialog, is passed as the observer of the reply, and the dialog
		// closes right after sending.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().setPatchConfiguration(panel.getPatchConfigData(),
				panel);
		super.okButtonActionPerformed(e);
	}
}
