/*
 * A table pairs each redirected datafile with its new path and seeds the rows from the task's
 * redirect items. getRedirectItems writes the new path back into those same ORedirectItem objects.
 * The path is taken either from the base directory or from the edited cell. The method returns
 * only items whose path is not empty.
 */
package telnerex.ida.oracle;

import telnerex.ida.common.Utils;
import telnerex.wizard.OracleRstTask;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Redirection of datafiles at restore: each restored datafile with the path it goes to. The check
 * box sends every selected datafile under the base directory typed or browsed beside it.
 */
public class ORedirectPanel extends JPanel {

	private final OracleRstTask task;
	private final JCheckBox redirectAll;
	private final JTextField baseDirectory;
	/**
	 * Only column 1, the new path, can be edited; the datafile column is read only.
	 */
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { OracleStringBank.Datafile.getI18n(),
			OracleStringBank.New_Path.getI18n() }, 0) {
		public boolean isCellEditable(int row, int column) {
			return column == 1;
		}
	};
	/**
	 * Row i of the model belongs to items.get(i). Rows are added only in the constructor, so the
	 * indexes stay aligned.
	 */
	private final Vector<ORedirectItem> items = new Vector<ORedirectItem>();

	public ORedirectPanel(OracleRstTask task, JCheckBox redirectAll, JTextField baseDirectory, JButton browse) {
		this.task = task;
		this.redirectAll = redirectAll;
		this.baseDirectory = baseDirectory;
		redirectAll.setText(OracleStringBank.Redirect_all_datafiles_to.getI18n());
		if (task.getRedirectItems() != null) {
			for (Object o : task.getRedirectItems()) {
				// Entries of any other type are skipped and get no row.
				if (o instanceof ORedirectItem) {
					ORedirectItem item = (ORedirectItem) o;
					items.add(item);
					// The display joins the names with " / ", not with the item's separator, so
					// the cell text differs from ORedirectItem.toString.
					model.addRow(new Object[] { item.tableSpace + " / " + item.dataFile, item.newPath });
				}
			}
		}
		browse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				if (chooser.showOpenDialog(ORedirectPanel.this) == JFileChooser.APPROVE_OPTION) {
					ORedirectPanel.this.baseDirectory.setText(chooser.getSelectedFile().getPath());
					// Choosing a directory also ticks the check box, so it takes effect without a
					// second click.
					ORedirectPanel.this.redirectAll.setSelected(true);
				}
			}
		});
		Utils.fillRemaining(this, new JScrollPane(new JTable(model)));
	}

	/** The datafiles with their new path: the base directory for all of them when chosen. */
	public Vector getRedirectItems() {
		Vector<ORedirectItem> result = new Vector<ORedirectItem>();
		for (int i = 0; i < items.size(); i++) {
			ORedirectItem item = items.get(i);
			// The base directory wins only when the box is ticked and the text is not blank;
			// otherwise the edited cell is used.
			if (redirectAll.isSelected() && baseDirectory.getText().trim().length() > 0) {
				String file = item.dataFile.replace('\\', '/');
				item.newPath = baseDirectory.getText().trim() + "/" + file.substring(file.lastIndexOf('/') + 1);
			} else {
				Object v = model.getValueAt(i, 1);
				item.newPath = v == null ? "" : v.toString();
			}
			// Datafiles left with an empty path are not returned, though their newPath field has
			// still been overwritten.
			if (item.newPath.length() > 0) {
				result.add(item);
			}
		}
		return result;
	}

	public OracleRstTask getTask() {
		return task;
	}
}
