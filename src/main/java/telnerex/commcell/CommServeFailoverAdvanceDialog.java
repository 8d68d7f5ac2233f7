/*
 * A dialog with one tab of miscellaneous commserve failover settings. The constructor fills the
 * panel from resp and shows the dialog. On OK, the data is validated and any changes are written
 * back into that same resp object, and isOkPressed is set. The caller reads resp and isOkPressed
 * once the dialog returns.
 */
package telnerex.commcell;

import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.GetMonitoredNodesFailoverResp;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class CommServeFailoverAdvanceDialog extends PDialog {

	IContext context;
    public boolean isOkPressed = false;

    private CommServeFailoverMiscSettingsPanel commServeFailoverMiscSettingsPanel;

	private GetMonitoredNodesFailoverResp resp;

	public CommServeFailoverAdvanceDialog(final IContext context, GetMonitoredNodesFailoverResp resp, final PDialog parent)
	{
		super(context, parent, true);
		this.context = context;
		this.resp = resp;
		initUI();

		this.setSize(new Dimension(600, 630));
		this.setMinimumSize(new Dimension(600, 630));

		// Positioning is deferred so it runs after the size is set and pack has run.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setLocationRelativeTo(parent);
			}
		});

		this.setTitle(CommcellStringBank.AdvancedCommserveFailover.getI18n());
		this.setVisible(true);
		this.pack();
	}

	private void initUI()
	{
		commServeFailoverMiscSettingsPanel = new CommServeFailoverMiscSettingsPanel(context);
		tabbedPane.add(CommcellStringBank.MiscSettings.getI18n(), commServeFailoverMiscSettingsPanel);
		commServeFailoverMiscSettingsPanel.populateGUI(resp);
	}

    /**
     * Invalid data keeps the dialog open. isOkPressed stays false when nothing was modified.
     */
    public void okButtonActionPerformed(ActionEvent evt) {
        if(!isDataValid()) {
            return;
        }
        if(
                (commServeFailoverMiscSettingsPanel != null && commServeFailoverMiscSettingsPanel.isDataModified())
        )
        {
            isOkPressed = commServeFailoverMiscSettingsPanel.isDataModified();
            commServeFailoverMiscSettingsPanel.updateData(resp);
        }
        super.okButtonActionPerformed(evt);
    }

    private boolean isDataValid(){
        if(commServeFailoverMiscSettingsPanel != null && !commServeFailoverMiscSettingsPanel.isDataValid()) {
            return false;
        }
        return true;
    }

}
