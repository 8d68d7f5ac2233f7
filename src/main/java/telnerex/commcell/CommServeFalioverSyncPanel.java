/*
 * Offers two radio buttons in one ButtonGroup, live sync and disaster recovery restore, for a
 * single CSDRFailoverNode, with a note beneath them. The constructor builds the buttons and
 * preselects one from the node's recovery mode. Clicking either button sets the modified flag, and
 * the no-argument updateData writes the choice back into the node. The interface methods that take
 * a response are empty, so callers use the no-argument forms.
 */
package telnerex.commcell;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CSDRFailoverNode;
import telnerex.msgs.App.DBSyncMode;
import telnerex.msgs.App.GetMonitoredNodesFailoverResp;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CommServeFalioverSyncPanel extends JPanel implements ICommServeFailoverManager {
	private IContext context;
	private JRadioButton drScheduleRb = new JRadioButton(CommcellStringBank.UseDisasterRecovery.getI18n());
	private JRadioButton liveSyncRb = new JRadioButton(CommcellStringBank.LiveSync.getI18n());
	private boolean isDataModified = false;
	/**
	 * Changed in place by updateData, so whoever passed it in sees the new recovery mode through
	 * its own reference.
	 */
	private CSDRFailoverNode cSDRFailoverNode;

	public CommServeFalioverSyncPanel(IContext context, CSDRFailoverNode cSDRFailoverNode) {
		this.context = context;
		this.cSDRFailoverNode = cSDRFailoverNode;
		initUI();
		populateGUI();
	}

	private void initUI() {
		setLayout(new GridBagLayout());
		ButtonGroup policyButtonGroup = new ButtonGroup();
		policyButtonGroup.add(drScheduleRb);
		policyButtonGroup.add(liveSyncRb);
		JPanel policyPanel = new JPanel();
		policyPanel.setLayout(new GridBagLayout());
		LayoutUtils.addRow(this, policyPanel);
		addDrPanel(policyPanel);
		policyPanel.setBorder(BorderFactory.createTitledBorder(""));
		LayoutUtils.fillRemaining(this);
		// Radio buttons fire an action on every click, even on the one already selected, so the
		// flag means clicked rather than changed.
		ActionListener actionListener = new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				isDataModified = true;
			}
		};
		liveSyncRb.addActionListener(actionListener);
		drScheduleRb.addActionListener(actionListener);
	}

	private void addDrPanel(JPanel parentPanel) {
		LayoutUtils.addRow(parentPanel, new JComponent[] { liveSyncRb }, 25, 0);
		LayoutUtils.addRow(parentPanel, new JComponent[] { drScheduleRb }, 25, 0);
		LayoutUtils.addRow(parentPanel, new JComponent[] { new JLabel(CommcellStringBank.NoteForUseDisasterRecovery.getI18n()) },
				35, 0);
	}

	@Override
	public void populateGUI(final GetMonitoredNodesFailoverResp monitoredNodesResp) { }

	public void populateGUI() {
		// No mode selects live sync; a mode other than the two handled here leaves both buttons
		// clear.
		DBSyncMode recoveryMode = this.cSDRFailoverNode.getRecoveryMode();
		if (recoveryMode != null) {
			if (recoveryMode == DBSyncMode.DR_RESTORE) {
				drScheduleRb.setSelected(true);
			} else if (recoveryMode == DBSyncMode.LIVE_SYNC) {
				liveSyncRb.setSelected(true);
			}
		} else {
			liveSyncRb.setSelected(true);
		}
	}

	@Override
	public boolean isDataValid() {
		return false;
	}

	@Override
	public boolean isDataModified() {
		return isDataModified;
	}

	@Override
	public void updateData(GetMonitoredNodesFailoverResp getFailoverResp) {
	}

	public void updateData() {
		// Any state other than DR selected writes LIVE_SYNC, including the case where neither
		// button is selected.
		if (drScheduleRb.isSelected()) {
			this.cSDRFailoverNode.setRecoveryMode(DBSyncMode.DR_RESTORE);
		} else {
			this.cSDRFailoverNode.setRecoveryMode(DBSyncMode.LIVE_SYNC);
		}
	}
}
