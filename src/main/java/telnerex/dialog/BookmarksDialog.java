/*
 * Lists bookmarks with multiple selection; Go is enabled for exactly one selected item and Delete
 * for one or more. Both buttons share one listener that stores the button's text in actionCommand
 * and closes the dialog, so after the modal dialog returns the caller reads getSelectionIndices
 * and actionCanceled. setElements replaces the list contents and re-evaluates the buttons.
 */
package telnerex.dialog;

import telnerex.components.StringBank;
import telnerex.cte.component.BasicJDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Organize Bookmarks: the bookmarks in a list; Go (one bookmark) or Delete (several) closes the
 * dialog, and getActionCommand is the text of the button pressed.
 */
public class BookmarksDialog extends BasicJDialog {
	private static final long serialVersionUID = 1L;

	private final JList list = new JList();
	private final JButton goButton = new JButton(StringBank.GO_1.getI18n());
	private final JButton deleteButton = new JButton(StringBank.DELETE.getI18n());

	public BookmarksDialog(Frame owner, String title) {
		super(owner, title, true);
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				enableButtons();
			}
		});
		ActionListener close = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The command is the localized button text, so a check on it must use the same
				// GO_1 or DELETE string.
				actionCommand = ((JButton) e.getSource()).getText();
				closeDialog();
			}
		};
		goButton.addActionListener(close);
		deleteButton.addActionListener(close);
		cancelButton.setText(DialogStringBank.Close.getI18n());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(goButton);
		buttons.add(deleteButton);
		buttons.add(cancelButton);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Run once here so both buttons start disabled while the list is empty.
		enableButtons();
	}

	private void enableButtons() {
		int count = list.getSelectedIndices().length;
		goButton.setEnabled(count == 1);
		deleteButton.setEnabled(count > 0);
	}

	public void setElements(Vector elements) {
		list.setListData(elements);
		// Setting new data replaces the list model and clears the selection, so the buttons are
		// recomputed.
		enableButtons();
	}

	public JList getList() {
		return list;
	}

	public void setSelection(int index) {
		// Indices outside the list, including -1, are ignored and the selection is left as it was.
		if (index >= 0 && index < list.getModel().getSize()) {
			list.setSelectedIndex(index);
			list.ensureIndexIsVisible(index);
		}
	}

	public int[] getSelectionIndices() {
		return list.getSelectedIndices();
	}

	/** @return Whether the dialog was closed without Go or Delete. */
	public boolean actionCanceled() {
		// A null command and the base dialog's CANCEL both count as cancelled.
		return actionCommand == null || CANCEL.equals(actionCommand);
	}
}
