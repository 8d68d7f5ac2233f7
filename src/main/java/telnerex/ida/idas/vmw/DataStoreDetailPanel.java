/*
 * Shows the name, total size and free space of a datastore in three rows of labels.
 * updateStatusPanel refills the rows from a VMDataStoreInfo, and a null info blanks all three.
 */
package telnerex.ida.idas.vmw;

import telnerex.ida.idas.IdasStringBank;

import telnerex.ida.common.Utils;
import telnerex.msgs.EVGui.VMDataStoreInfo;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Capacity and free space of the datastore picked as a VM restore destination.
 */
public class DataStoreDetailPanel extends JPanel {

	private final JLabel nameLb = new JLabel();
	private final JLabel totalLb = new JLabel();
	private final JLabel freeLb = new JLabel();

	public DataStoreDetailPanel() {
		Utils.addRow(this, new JLabel(IdasStringBank.Datastore.getI18n()), nameLb);
		Utils.addRow(this, new JLabel(IdasStringBank.Total_Size.getI18n()), totalLb);
		Utils.addRow(this, new JLabel(IdasStringBank.Free_Space.getI18n()), freeLb);
	}

	public void updateStatusPanel(VMDataStoreInfo info) {
		nameLb.setText(info == null ? "" : info.getDataStoreName());
		totalLb.setText(info == null ? "" : formatMB(info.getTotalSize()));
		freeLb.setText(info == null ? "" : formatMB(info.getFreeSpace()));
	}

	/**
	 * Sizes are taken as megabytes. From 1024 up they show as gigabytes with one decimal, e.g.
	 * 2560 gives 2.5 GB. Below that they show as whole megabytes, e.g. 512.4 gives 512 MB. The
	 * decimal mark follows the default locale.
	 */
	private static String formatMB(double mb) {
		return mb >= 1024 ? String.format("%.1f GB", mb / 1024) : String.format("%.0f MB", mb);
	}
}
