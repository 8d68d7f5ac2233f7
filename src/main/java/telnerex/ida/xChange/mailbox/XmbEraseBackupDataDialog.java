/*
 * Collects mailbox or folder paths in a list model; the user types a path and uses Add and Delete
 * to build the list, and picks between running now or on a schedule. OK copies the list into
 * selectedPaths and hides the dialog, while Cancel sets selectedPaths to null. After the dialog
 * closes, the caller reads getSelectedPaths and then isRunImmediately and getAlertId.
 */
package telnerex.ida.xChange.mailbox;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.treenode.BackupSetNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * The choice of the mailbox items to erase from the backups of an Exchange mailbox backup set, and when (now or scheduled).
 */
public class XmbEraseBackupDataDialog extends PDialog {

	private final DefaultListModel<String> model = new DefaultListModel<>();
	private final JTextField pathTf = new JTextField(30);
	private final JRadioButton nowRb = new JRadioButton(CommonStringBank.Run_immediately.getI18n(), true);
	private final JRadioButton scheduleRb = new JRadioButton(StringBank.SCHEDULE.getI18n());
	/**
	 * Spinner range runs from 0 to Integer.MAX_VALUE in steps of 1, starting at 0.
	 */
	private final JSpinner alertSp = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
	private String[] selectedPaths;

	public XmbEraseBackupDataDialog(BackupSetNode node) {
		super(node.getContext());
		setTitle(StringBank.ERASE_BACKUP_DATA_1.getI18n() + " - " + node);
		JPanel p = new JPanel();
		final JList<String> list = new JList<>(model);
		JButton add = new JButton(StringBank.ADD.getI18n());
		JButton remove = new JButton(StringBank.DELETE.getI18n());
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Trimming means input made only of spaces adds nothing, and "  Inbox " is added
				// as "Inbox"; the same path can be added more than once.
				String v = pathTf.getText().trim();
				if (v.length() > 0) {
					model.addElement(v);
					pathTf.setText("");
				}
			}
		});
		remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// getSelectedIndex returns -1 when no row is selected, and the lowest selected
				// index when several are, so one click removes at most one row.
				if (list.getSelectedIndex() >= 0) {
					model.remove(list.getSelectedIndex());
				}
			}
		});
		// The ButtonGroup makes the two radio buttons exclusive; nowRb starts out selected.
		ButtonGroup g = new ButtonGroup();
		g.add(nowRb);
		g.add(scheduleRb);
		Utils.addRow(p, new JLabel(CommonStringBank.Mailbox_or_folder_path.getI18n()), pathTf);
		Utils.addRow(p, new JScrollPane(list), new javax.swing.JComponent[] { add, remove });
		Utils.addRow(p, nowRb);
		Utils.addRow(p, scheduleRb);
		add(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// With an empty list the dialog stays open and selectedPaths keeps its previous value.
		if (model.isEmpty()) {
			Utilities.showErrorMessage(this, CommonStringBank.Please_add_at_least_one_path.getI18n());
			return;
		}
		// Copies the paths in list order into a new array, so later edits to the model do not
		// change the result.
		selectedPaths = new String[model.size()];
		for (int i = 0; i < model.size(); i++) {
			selectedPaths[i] = model.get(i);
		}
		setVisible(false);
	}

	@Override
	public void cancelButtonActionPerformed(ActionEvent e) {
		// A null value is how callers tell a cancel apart from a confirmed choice.
		selectedPaths = null;
		setVisible(false);
	}

	/** The paths to erase; null when the dialog was cancelled. */
	public String[] getSelectedPaths() {
		return selectedPaths;
	}

	public boolean isRunImmediately() {
		return nowRb.isSelected();
	}

	/**
	 * The spinner value is a Number, so it is cast and then widened to long; the default gives 0.
	 */
	public long getAlertId() {
		return ((Number) alertSp.getValue()).longValue();
	}
}
