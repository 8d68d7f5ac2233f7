/*
 * The two radio buttons map to the task's boolean option: true means full and false means
 * differential. Both Schedule and OK write the choice back into the task before using it. Schedule
 * hides this dialog, opens a ScheduleDetailDialog on the same task and disposes this one once that
 * call returns. OK submits the task through the GUI server with a ResponseItemObserver that fills
 * an IdNameItem, waits for it, and treats id 0 as failure.
 */
package telnerex.dialog;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.common.GridbagHelper;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.DumpDRTaskItem;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Options of a disaster recovery backup of the CommServe (full or differential): OK runs it
 * now, Schedule opens the schedule of the task.
 */
public class DumpDROptionsDialog extends PropertyDialog2 implements ActionListener {
	private static final long serialVersionUID = 1L;

	private final DumpDRTaskItem task;
	private final JRadioButton fullButton = new JRadioButton(DialogStringBank.Full.getI18n());
	private final JRadioButton differentialButton = new JRadioButton(DialogStringBank.Differential.getI18n());
	private final JButton scheduleButton = new JButton(DialogStringBank.Schedule.getI18n());

	public DumpDROptionsDialog(DumpDRTaskItem task) {
		super(CommCellAware.OLD_SCHEDULE, BaseFrame.instance(), ControlpanelStringBank.DR_Backup.getI18n(), true);
		this.task = task;
		BaseFrame.instance().resetFullBusyCursor();
		removeHelpButton();
		JPanel type = new JPanel();
		type.setBorder(BorderFactory.createTitledBorder(DialogStringBank.Backup_Type.getI18n()));
		// The group makes the buttons mutually exclusive, so fullButton.isSelected() alone encodes
		// the choice.
		ButtonGroup group = new ButtonGroup();
		group.add(fullButton);
		group.add(differentialButton);
		GridbagHelper.addCheckBox(type, fullButton);
		GridbagHelper.addCheckBox(type, differentialButton);
		(task.getOptions() ? fullButton : differentialButton).setSelected(true);
		getCenterPanel().setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		getCenterPanel().add(type, BorderLayout.CENTER);
		// Index 0 places Schedule before the inherited buttons in the button row.
		buttonPane.add(scheduleButton, 0);
		scheduleButton.addActionListener(this);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == scheduleButton) {
			task.setOptions(fullButton.isSelected());
			setVisible(false);
			// This dialog is hidden first so the schedule dialog is the only one shown; disposal
			// waits until its setVisible call returns.
			new ScheduleDetailDialog(task).setVisible(true);
			dispose();
		} else {
			// Any other source, such as the inherited buttons, goes to the superclass handler.
			super.actionPerformed(e);
		}
	}

	/** Runs the DR backup now and tells the job id, or the CommServe's error. */
	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		task.setOptions(fullButton.isSelected());
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		// The cursor is reset in finally so a failure while sending or waiting cannot leave it
		// busy.
		setFullBusyCursor();
		try {
			CommCellRuntimeContext.instance(getContext()).getGUIServer().dumpDRTaskNow(task, observer);
			Utils.waitFor(observer);
		} finally {
			resetFullBusyCursor();
		}
		// Id 0 means no job was started, and the reply's name then carries the error text. The
		// dialog stays open.
		if (reply.getId() == 0) {
			Utilities.showErrorMessage(this, reply.getName());
			return;
		}
		// The id is passed as a String so MessageFormat applies no locale grouping; for example,
		// 12345 stays 12345 rather than becoming 12,345.
		Utilities.showInfoMessage(this, MessageFormat.format(DialogStringBank.Job_0_started.getI18n(), String.valueOf(reply.getId())));
		super.okButtonActionPerformed(e);
	}
}
