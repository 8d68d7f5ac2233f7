/*
 * A modal content indexing options dialog with a single Advanced button. The button opens a
 * ContentIndexingAdvancedDialog for the same arguments and task, with this dialog as its owner.
 */
package telnerex.mediamanagement.dialog;

import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.oldschedule.admin.AuxCopyDataHolder;
import telnerex.oldschedule.admin.ContIndexTaskItem;
import telnerex.oldschedule.admin.ContentIndexingAdvancedDialog;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The options of a content indexing job; Advanced opens the advanced options, which stay with
 * this dialog (they are hidden, not dropped, when closed).
 */
public class ContentIndexingOptionsDialog extends PDialog {
	private ContentIndexingAdvancedDialog advancedDialog;

	public ContentIndexingOptionsDialog(final AuxCopyDataHolder arguments, final ContIndexTaskItem task) {
		super(task.getContext(), BaseFrame.instance(), MediamanagementStringBank.Content_Indexing_Options.getI18n(), true);
		JPanel page = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton advanced = new JButton(MediamanagementStringBank.Advanced.getI18n());
		advanced.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The advanced dialog is built on the first click only. Later clicks show the same
				// instance again, so what the user set there earlier is still in it.
				if (advancedDialog == null)
					advancedDialog = new ContentIndexingAdvancedDialog(arguments, task, ContentIndexingOptionsDialog.this);
				advancedDialog.setVisible(true);
			}
		});
		page.add(advanced);
		tabbedPane.addTab(MediamanagementStringBank.Content_Indexing_Options.getI18n(), page);
		helpButton.setVisible(false);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}
}
