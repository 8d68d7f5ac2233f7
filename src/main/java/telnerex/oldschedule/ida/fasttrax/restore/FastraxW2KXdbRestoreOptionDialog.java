/*
 * Extends W2KXdbRestoreOptionDialog with a control for the number of restore streams, and lays out
 * the inherited controls again with fixed bounds. The OK path and the schedule path follow the
 * same steps: makeMin checks the options, setOption fills rstOptions, bit 2 is ORed into the
 * option, and the real content paths are filtered through
 * FastraxXdbRestoreOptionDialog.removeLogEntries. OK starts the restore at once with a progress
 * dialog. Schedule builds a RestoreTaskItem for a ScheduleDetailDialog. Both paths dispose this
 * dialog when they finish.
 */
package telnerex.oldschedule.ida.fasttrax.restore;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.ProgressDialog;
import telnerex.ida.fasttrax.FasttraxStringBank;
import telnerex.ida.xChange.db.W2KXdbRestoreOptionDialog;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.wizard.RestoreTaskItem;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;

public class FastraxW2KXdbRestoreOptionDialog extends W2KXdbRestoreOptionDialog {
	Vector realContents;

	JNumericTextField rstStreamTf;

	JCheckBox restoreStreamCb;

	public FastraxW2KXdbRestoreOptionDialog(Vector restorePaths,
			Vector collectTreePaths, RestoreOptionsItem options) {
		// The superclass gets an empty Vector in place of collectTreePaths. The real paths are
		// kept in realContents and used only when the restore is submitted.
		super(restorePaths, new Vector(), options);
		realContents = realContents;
		setSize(390, RuntimeContext.getAdjustedHeightForApplet(480));
		realContents = collectTreePaths;

		// The stream field starts at "1" with bounds 1 and 100. It stays disabled until the
		// checkbox below is ticked.
		rstStreamTf = new JNumericTextField("1", new NumericDocument(1L, 100L));
		rstStreamTf.setEnabled(false);

		restoreStreamCb = new JCheckBox(
				StringBank.SPECIFY_NUM_RESTORE_STREAMS_1.getI18n());
		restoreStreamCb.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				rstStreamTf.setEnabled(restoreStreamCb.isSelected());
			}
		});

		getContentPane().add(restoreStreamCb);
		getContentPane().add(rstStreamTf);

		// The inherited jbt button is removed from the extra button pane.
		additionButtonPane.remove(jbt);

		restoreStreamCb.setMnemonic('S');
		// The stream row sits at y 348, the extra button pane at 378, the separator at 408 and the
		// main buttons at 420. All of these fit within the base height of 480.
		restoreStreamCb.setBounds(24, 348, 250, 24);
		rstStreamTf.setBounds(274, 348, 40, 24);

		js.setBounds(6, 408, 370, 2);
		additionButtonPane.setBounds(10, 378, 362, 30);
		okButton.setBounds(20, 420, 80, 24);
		cancelButton.setBounds(106, 420, 80, 24);
		scheButton.setBounds(192, 420, 88, 24);
		helpButton.setBounds(288, 420, 80, 24);
	}

	/**
	 * Returns 0 when the checkbox is unticked. When it is ticked with "4" in the field, it returns
	 * 4.
	 */
	int getRestoreStreamCount() {
		return restoreStreamCb.isSelected() ? rstStreamTf.getInt() : 0;
	}

	/**
	 * The client and iDataAgent names are built from a label plus the id, for example the CLIENT
	 * text followed by 12 for client 12. The backup set and instance are named as not applicable.
	 */
	void scheduleAction() {
		if (!makeMin())
			return;
		setOption();
		// Bit 2 is ORed in after setOption, so it is added to whatever option value setOption
		// produced.
		rstOptions.option |= 2L;
		RestoreTaskItem rti = new RestoreTaskItem(
				rstOptions.option, // jobOptions
				new IdNameItem(
						rstOptions.srcClientId,
						StringBank.CLIENT.getI18n()
								+ rstOptions.srcClientId), 
				new IdNameItem(
						rstOptions.backupSetId,
						StringBank.NOT_APPLICABLE
								.getI18n()),
				new IdNameItem(
						dstClientId,StringBank.CLIENT
								.getI18n()
								+ dstClientId), rstOptions.refTime,
				rstOptions.fromTime, new IdNameItem(
						rstOptions.appTypeId,
						StringBank.IDATAAGENT
								.getI18n()
								+ rstOptions.appTypeId),
				new IdNameItem(
						rstOptions.instanceId,StringBank.NOT_APPLICABLE
								.getI18n()), 0, 
				UTF8String.emptyString, srcPaths,
				filterPathStrings, null /* rstOptions */,
				null /* SubclientInfo */);
		rti.setRestoreStreamCount(getRestoreStreamCount());
		rti.setRealSrcPaths(FastraxXdbRestoreOptionDialog.removeLogEntries(
				rstOptions.option, realContents));
		rti.setCopyId(rstOptions.copyPrecedence);
		new ScheduleDetailDialog(rti).setVisible(true);
		dispose();
	}

	/**
	 * Rejects the case where noLossCB and mount are both selected, showing an error dialog and
	 * returning false; any other combination passes.
	 */
	protected boolean makeMin() {
		if (noLossCB.isSelected() && mount.isSelected()) {
			Utilities
					.showErrorMessage(FasttraxStringBank.dialog_FastraxW2KXdbRestoreOptionDialog_key2
							.getI18n());

			return false;
		}

		return true;
	}

	/**
	 * Runs the same check and option steps as scheduleAction, then submits the restore through the
	 * GUI server. It passes the filtered real paths, the stream count and rstOptions' copy
	 * precedence, media agent and drive pool, with the progress dialog reporting status.
	 */
	public void okButtonActionPerformed(ActionEvent e) {
		if (!makeMin())
			return;
		setOption();
		rstOptions.option |= 2L;
		ProgressDialog pd = new ProgressDialog(getContext(),
				StringBank.RESTORE_PROGRESS.getI18n(),
				StringBank.SEARCHING_FOR_FILES.getI18n(), false,
				dstClientId);
		CommCellRuntimeContext.instance(getContext()).getGUIServer()
				.restoreOrBrowse(rstOptions.srcClientId,
						FastraxXdbRestoreOptionDialog.removeLogEntries(rstOptions.option, realContents),
						dstClientId,
						UTF8String.emptyString, 
						rstOptions.option, rstOptions.refTime,
						rstOptions.appTypeId, rstOptions.instanceId,
						rstOptions.backupSetId, rstOptions.fromTime,
						0, filterPathStrings,
						UTF8String.emptyString,
						UTF8String.emptyString,
						rstOptions.copyPrecedence,
						getRestoreStreamCount(), true, 0, false, false,
						rstOptions.mediaAgentId, rstOptions.drivePoolId, pd);
		dispose();
	}
}
