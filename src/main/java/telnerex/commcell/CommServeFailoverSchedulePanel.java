/*
 * Shows a titled live-sync group that holds a sync interval field in minutes and a note label. It
 * loads both from a failover response and writes the interval back. populateGUI shows the note
 * only when the backup schedule policy has a nonblank task name. It then loads the stored RPO and
 * only afterwards attaches a document listener, so loading does not count as an edit. updateData
 * copies the field value into the response's schedule details and forces live sync as the default
 * recovery mode.
 */
package telnerex.commcell;

import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CSFailoverConfigInfo;
import telnerex.msgs.App.DBSyncMode;
import telnerex.msgs.App.FailoverSyncScheduleDetails;
import telnerex.msgs.App.GetMonitoredNodesFailoverResp;
import telnerex.msgs.CvEntities.TaskEntity;
import telnerex.schedule.ScheduleStringBank;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CommServeFailoverSchedulePanel extends JPanel implements ICommServeFailoverManager {

	private IContext context;
	private JNumericTextField syncIntervalNft;
	/**
	 * Set only by the document listener added in populateGUI, and nothing here resets it, so after
	 * the first edit it stays true.
	 */
	private boolean isDataModified = false;
	private JSLabel notelLabel = new JSLabel();

	public CommServeFailoverSchedulePanel(IContext context) {
		this.context = context;
		initUI();
	}

	private void initUI() {
		setLayout(new GridBagLayout());
		JPanel montoringPanel = new JPanel();
		montoringPanel.setLayout(new GridBagLayout());
		LayoutUtils.addRow(this, montoringPanel);
		montoringPanel.setBorder(BorderFactory.createTitledBorder(CommcellStringBank.LiveSync.getI18n()));
		addMonitoringIntervalPanel(montoringPanel);
		LayoutUtils.fillRemaining(this);
	}

	private void addMonitoringIntervalPanel(JPanel parentPanel) {
		syncIntervalNft = new JNumericTextField(15, new NumericDocument(1L, 1440L), 0);
		syncIntervalNft.setPreferredSize(new Dimension(100, 22));
		// The default of 15 minutes stays in place when the response carries no RPO.
		syncIntervalNft.setInt(15);
		JPanel montoringIntPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		montoringIntPanel.add(new JSLabel(CommcellStringBank.SyncInterval.getI18n()));
		montoringIntPanel.add(new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0)));
		montoringIntPanel.add(syncIntervalNft);
		montoringIntPanel.add(new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0)));
		montoringIntPanel.add(new JSLabel(ScheduleStringBank.Minutes.getI18n()));
		LayoutUtils.addRow(parentPanel, montoringIntPanel, true);
		LayoutUtils.addRow(parentPanel, notelLabel);
	}

	@Override
	public void populateGUI(GetMonitoredNodesFailoverResp monitoredNodesResp) {
		CSFailoverConfigInfo failoverConfigInfo = monitoredNodesResp.getCsFailoverConfigInfo();
		FailoverSyncScheduleDetails failoverSchedule = failoverConfigInfo.getFailoverScheduleDetails();
		TaskEntity backupSchedulePolicyInfo = failoverConfigInfo.getBackupSchedulePolicyInfo(false);
		if (backupSchedulePolicyInfo != null) {
			String taskName = backupSchedulePolicyInfo.getTaskName(false);
			// A null or whitespace-only task name hides the note, just as having no policy at all
			// does.
			if (taskName != null && taskName.trim().length() > 0) {

				// The task name fills placeholder {0} of the localized note pattern through
				// MessageFormat.
				Object[] message = new Object[] { backupSchedulePolicyInfo.getTaskName() };
				String commServeFailoverPolicyNoteStr = CommcellStringBank.CommServeFailoverPolicyNote.getI18n();
				MessageFormat messageFormat = new MessageFormat(commServeFailoverPolicyNoteStr);
				notelLabel.setText(messageFormat.format(message));
				notelLabel.setVisible(true);
			} else {
				notelLabel.setVisible(false);
			}
		} else {
			notelLabel.setVisible(false);
		}
		// The note label may have just changed its text or visibility, so layout and painting are
		// refreshed.
		revalidate();
		repaint();
		Integer liveSyncRPO = failoverSchedule.getLiveSyncRPO(false);
		if (liveSyncRPO != null) {
			syncIntervalNft.setInt(liveSyncRPO);
		}
		// Attached after setInt so the loaded value does not mark the panel modified; insert,
		// remove and attribute changes all set the flag.
		DocumentListener documentListener = new DocumentListener() {

			@Override
			public void removeUpdate(DocumentEvent e) {
				isDataModified = true;
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				isDataModified = true;
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				isDataModified = true;
			}
		};
		syncIntervalNft.getTextField().getDocument().addDocumentListener(documentListener);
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
		// A null response is left untouched; otherwise the schedule details inside the given
		// response are changed in place.
		if (getFailoverResp == null) {
			return;
		}
		FailoverSyncScheduleDetails failoverScheduleDetails = getFailoverResp.getCsFailoverConfigInfo()
				.getFailoverScheduleDetails();
		failoverScheduleDetails.setDefaultRecoveryMode(DBSyncMode.LIVE_SYNC);
		failoverScheduleDetails.setLiveSyncRPO(syncIntervalNft.getIntValue());
	}
}
