/*
 * Gathers the scope of a data aging job in a DataAgingOptionsPanel and copies its library, copy
 * and client lists into an ArchivePruningTaskItem. OK submits that task at once and reports the
 * job id. Schedule hands the same task to ScheduleDetailDialog. Forecast opens
 * ArchivePruningDialog's forecast and does not read the panel. Schedule and Forecast are handled
 * in actionPerformed, and every other action goes to the superclass.
 */
package telnerex.dialog;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.admin.ArchivePruningDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.ArchivePruningTaskItem;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JButton;

/**
 * Data aging with the old scheduler: the scope of the job; OK runs it now, Schedule schedules
 * it and Forecast shows what would be aged.
 */
public class PruneOptionDialog extends PropertyDialog2 implements ActionListener {
	private static final long serialVersionUID = 1L;

	private final Frame frame;
	private final ArchivePruningTaskItem task = new ArchivePruningTaskItem();
	private final DataAgingOptionsPanel options;
	private final JButton scheduleButton = new JButton(DialogStringBank.Schedule.getI18n());
	private final JButton forecastButton = new JButton(DialogStringBank.Forecast.getI18n());

	public PruneOptionDialog(IContext context, Frame frame) {
		super(context, frame, DialogStringBank.Data_Aging.getI18n(), true);
		this.frame = frame;
		removeHelpButton();
		// The panel starts from three empty vectors; its libList, copyList and clientList are read
		// later in updateTask.
		options = new DataAgingOptionsPanel(new Vector(), new Vector(), new Vector(), context);
		getCenterPanel().add(options, BorderLayout.CENTER);
		// Both buttons are inserted at index 0, so adding Forecast and then Schedule gives the
		// order Schedule, Forecast, OK, Cancel.
		buttonPane.add(forecastButton, 0);
		buttonPane.add(scheduleButton, 0);
		scheduleButton.addActionListener(this);
		forecastButton.addActionListener(this);
		setSize(700, 400);
		setLocationRelativeTo(frame);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == scheduleButton) {
			// If the options are rejected, the dialog stays open. Otherwise it is hidden before
			// the schedule dialog opens and disposed once that call returns.
			if (updateTask()) {
				setVisible(false);
				new ScheduleDetailDialog(task).setVisible(true);
				dispose();
			}
		} else if (e.getSource() == forecastButton) {
			new ArchivePruningDialog(frame).forcastAction();
		} else {
			super.actionPerformed(e);
		}
	}

	private boolean updateTask() {
		// When onOk fails, the task keeps its previous lists.
		if (!options.onOk()) {
			return false;
		}
		task.setLibraryIdItems(options.libList);
		task.setCopyIdItems(options.copyList);
		task.setClientIdItems(options.clientList);
		return true;
	}

	/** Runs data aging now on the chosen scope and tells the job id, or the CommServe's error. */
	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!updateTask()) {
			return;
		}
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		setFullBusyCursor();
		try {
			CommCellRuntimeContext.instance(getContext()).getGUIServer().pruneArchiveData(task.getOptions(),
					new JobDurationPanel.JobDurationObject(), "", observer, task.getLibraryIdItems(),
					task.getClientIdItems(), task.getCopyIdItems(), null);
			// The reply is read only after Utils.waitFor(observer) returns.
			Utils.waitFor(observer);
		} finally {
			// The finally block restores the cursor even when the request throws.
			resetFullBusyCursor();
		}
		// An id of 0 is taken as failure: the reply's name is shown as the error and the dialog
		// stays open. Any other id, for example 1234, is formatted as "1234" through
		// String.valueOf, so MessageFormat does not group it into "1,234".
		if (reply.getId() == 0) {
			Utilities.showErrorMessage(this, reply.getName());
			return;
		}
		Utilities.showInfoMessage(this, MessageFormat.format(DialogStringBank.Job_0_started.getI18n(), String.valueOf(reply.getId())));
		// The dialog is closed through the superclass only after the job started.
		super.okButtonActionPerformed(e);
	}
}
