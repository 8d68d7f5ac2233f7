/*
 * Modal single-choice list. The caller fills it with setElements, may preselect an entry with
 * setSelection, then shows it. Because the dialog is modal, setVisible(true) returns only after it
 * closes, and then actionCanceled and getSelectionIndices give the outcome.
 */
package telnerex.jobmanager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * A modal list to pick an entry of a history (OK or a double click picks, Cancel picks nothing).
 */
public class HistoryDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private final JList<Object> list = new JList<Object>();
	/**
	 * Starts true so that closing the window by its title bar counts as a cancel, since that path
	 * bypasses close.
	 */
	private boolean canceled = true;

	public HistoryDialog(Frame owner, String title) {
		super(owner, title, true);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// A double click with nothing selected is ignored rather than accepted.
				if (e.getClickCount() == 2 && list.getSelectedIndex() >= 0) {
					close(false);
				}
			}
		});
		JButton ok = new JButton(JobmanagerStringBank.OK.getI18n());
		JButton cancel = new JButton(JobmanagerStringBank.Cancel.getI18n());
		ok.addActionListener(e -> close(false));
		cancel.addActionListener(e -> close(true));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
	}

	/**
	 * Records the outcome before dispose, so it is set by the time the blocked setVisible call
	 * returns.
	 */
	private void close(boolean cancel) {
		canceled = cancel;
		dispose();
	}

	public void setElements(Vector elements) {
		list.setListData(elements);
	}

	public JList getList() {
		return list;
	}

	public void setSelection(int index) {
		list.setSelectedIndex(index);
		// Scrolls so the preselected entry shows even in a long list.
		list.ensureIndexIsVisible(index);
	}

	public int[] getSelectionIndices() {
		return list.getSelectedIndices();
	}

	public boolean actionCanceled() {
		return canceled;
	}

}
