/*
 * Makes one table model per list. Each model takes its columns from the entry class's bean
 * properties through Introspector and its rows from the list given, so the tables show whatever
 * properties the server's entry types expose. The constructor only builds the tables; initDialog
 * must be called to place them in tabs with Refresh and Close and to size the dialog. The models
 * keep the very list objects passed in, so refreshTable shows new data only when those same lists
 * were changed.
 */
package telnerex.features.snapsduringbackup;

import telnerex.components.StringBank;
import telnerex.cte.util.Logger;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.EVGui.GetSnapsOfSnapBackupEntry;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.net.CvEntity;
import telnerex.msgs.EVGui.RelationShipTreeForSMVolumes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The snapshots taken during a backup job and the volumes they hold, as two tables whose columns
 * are the properties of the server's entries; Refresh asks the listener to reload them.
 */
public class SnapsDuringBackupDialog extends JDialog {
	private final List<GetSnapsOfSnapBackupEntry> snaps;
	private final List<GetVolumesOfSnapBackupEntry> volumes;
	private final EntryTableModel snapModel;
	private final EntryTableModel volumeModel;
	private final JPanel snapPanel = new JPanel(new BorderLayout());
	private final JPanel volPanel = new JPanel(new BorderLayout());
	private ShowPopupImpl.RefreshListener listener;

	public SnapsDuringBackupDialog(Frame owner, List<GetSnapsOfSnapBackupEntry> snaps, List<GetVolumesOfSnapBackupEntry> volumes,
			RelationShipTreeForSMVolumes volumeLevelTree, CvEntity entity, int copyId, int jobId, int mediaAgentId, int controlHostId,
			int commcellId) {
		// The title is the localised text followed by the job id.
		super(owner, MediamanagementStringBank.Snapshots_of_Job.getI18n() + " " + jobId, true);
		this.snaps = snaps;
		this.volumes = volumes;
		snapModel = new EntryTableModel(GetSnapsOfSnapBackupEntry.class, snaps);
		volumeModel = new EntryTableModel(GetVolumesOfSnapBackupEntry.class, volumes);
		snapPanel.add(new JScrollPane(new JTable(snapModel)), BorderLayout.CENTER);
		volPanel.add(new JScrollPane(new JTable(volumeModel)), BorderLayout.CENTER);
	}

	/** Lays the dialog out; Refresh calls the listener. */
	public void initDialog(ShowPopupImpl.RefreshListener refreshListener) {
		// Kept in a field and read at click time; with null, Refresh does nothing.
		this.listener = refreshListener;
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(MediamanagementStringBank.Volume_View.getI18n(), volPanel);
		tabs.addTab(MediamanagementStringBank.Disk_View.getI18n(), snapPanel);
		JButton refresh = new JButton(StringBank.REFRESH.getI18n());
		refresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (listener != null)
					listener.refreshSnaps();
			}
		});
		JButton close = new JButton(StringBank.CLOSE.getI18n());
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(refresh);
		buttons.add(close);
		getContentPane().add(tabs, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Sized first so that centring on the owner uses the final size.
		setSize(700, 450);
		setLocationRelativeTo(getOwner());
	}

	/** Shows the lists again after they were reloaded. */
	public void refreshTable() {
		// Makes each table read its row count and values again; the columns stay as computed in
		// the constructor.
		snapModel.fireTableDataChanged();
		volumeModel.fireTableDataChanged();
	}

	public JPanel getVolPanel() {
		return volPanel;
	}

	public JPanel getSnapPanel() {
		return snapPanel;
	}

	/** Rows are the entries of a list, columns their bean properties. */
	private static class EntryTableModel extends AbstractTableModel {
		private final List<?> rows;
		private final List<PropertyDescriptor> columns = new ArrayList<PropertyDescriptor>();

		EntryTableModel(Class<?> type, List<?> rows) {
			this.rows = rows;
			try {
				// Object.class as the stop class leaves out getClass; only properties with a
				// getter that takes no arguments become columns.
				for (PropertyDescriptor p : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors()) {
					if (p.getReadMethod() != null && p.getReadMethod().getParameterCount() == 0)
						columns.add(p);
				}
			} catch (Exception e) {
				// If introspection fails, the error is logged and that table shows no columns.
				Logger.instance().println(new Object[] { "Columns of ", type, ": ", e });
			}
		}

		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return columns.size();
		}

		public String getColumnName(int column) {
			// The header is the property's display name, which is the property name unless the
			// bean info sets another.
			return columns.get(column).getDisplayName();
		}

		public Object getValueAt(int row, int column) {
			try {
				// Calls the getter on the row's entry; any failure shows an empty cell instead of
				// breaking the table.
				return columns.get(column).getReadMethod().invoke(rows.get(row));
			} catch (Exception e) {
				return null;
			}
		}
	}
}
