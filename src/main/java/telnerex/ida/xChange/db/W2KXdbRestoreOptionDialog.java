/*
 * Collects the options of an Exchange database restore, then either submits the restore at once or
 * hands it to a schedule dialog. The constructor keeps the source paths and restore options,
 * starts the destination at the source client and checks mount by default. OK and Schedule both
 * call setOption first to fold the check boxes into the shared option word. Each then passes on
 * the same paths, filter list and ids: Schedule builds a restore task for the schedule dialog, and
 * OK sends the restore to the GUI server.
 */
package telnerex.ida.xChange.db;

import telnerex.components.StringBank;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.RestoreTaskItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Restore of Exchange databases (Windows 2000 and later): no loss restore, mount after restore, destination, run now or schedule.
 */
public class W2KXdbRestoreOptionDialog extends PDialog {

	protected final RestoreOptionsItem rstOptions;
	protected final Vector srcPaths;
	protected final Vector filterPathStrings = new Vector();
	/**
	 * Starts as the source client, so unless it is changed the restore targets the client the data
	 * came from.
	 */
	protected int dstClientId;
	protected final JCheckBox noLossCB = new JCheckBox(telnerex.ida.xChange.XChangeStringBank.No_loss_restore.getI18n());
	protected final JCheckBox mount = new JCheckBox(telnerex.ida.xChange.XChangeStringBank.Mount_database_after_restore.getI18n());
	protected final JPanel additionButtonPane = new JPanel();
	protected final JButton jbt = new JButton(StringBank.ADVANCED.getI18n());
	protected final JButton scheButton = new JButton(StringBank.SCHEDULE.getI18n());
	protected final JSeparator js = new JSeparator();

	public W2KXdbRestoreOptionDialog(Vector restorePaths, Vector collectTreePaths, RestoreOptionsItem options) {
		super(options.getContext());
		this.rstOptions = options;
		this.srcPaths = restorePaths;
		this.dstClientId = options.srcClientId;
		setTitle(telnerex.ida.xChange.XChangeStringBank.Exchange_Database_Restore_Options.getI18n());
		mount.setSelected(true);
		JPanel p = new JPanel();
		Utils.addRow(p, null, noLossCB);
		Utils.addRow(p, null, mount);
		additionButtonPane.add(jbt);
		additionButtonPane.add(scheButton);
		Utils.addRow(p, null, additionButtonPane);
		Utils.addRow(p, js);
		add(p);
		scheButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				schedule();
			}
		});
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Puts the choices into the option bits: 4 no loss restore, 8 mount after restore. */
	protected void setOption() {
		// Clears bits 4 and 8 (mask 0xC) before setting them, so unchecking a box also clears its
		// bit, while all other bits are kept. Example: option 0x1D with only mount checked becomes
		// 0x11 | 8 = 0x19.
		rstOptions.option = (rstOptions.option & ~0xCL) | (noLossCB.isSelected() ? 4L : 0L) | (mount.isSelected() ? 8L : 0L);
	}

	private void schedule() {
		setOption();
		RestoreTaskItem task = new RestoreTaskItem(rstOptions.option, new IdNameItem(rstOptions.srcClientId, ""),
				new IdNameItem(rstOptions.backupSetId, ""), new IdNameItem(dstClientId, ""), rstOptions.refTime, rstOptions.fromTime,
				new IdNameItem(rstOptions.appTypeId, ""), new IdNameItem(rstOptions.instanceId, ""), 0,
				UTF8String.emptyString, srcPaths, filterPathStrings, null, null);
		new ScheduleDetailDialog(task).setVisible(true);
		// Disposes this dialog after showing the schedule dialog, so this dialog does not also
		// submit the restore.
		dispose();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		setOption();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().restoreOrBrowse(rstOptions.srcClientId, srcPaths, dstClientId,
				UTF8String.emptyString, rstOptions.option, rstOptions.refTime, rstOptions.appTypeId, rstOptions.instanceId, rstOptions.backupSetId,
				rstOptions.fromTime, 0, filterPathStrings, UTF8String.emptyString, UTF8String.emptyString, rstOptions.copyPrecedence, 0, true, 0,
				false, false, rstOptions.mediaAgentId, rstOptions.drivePoolId, null);
		// The restore request is sent before the base class handles OK.
		super.okButtonActionPerformed(e);
	}
}
