/*
 * Shows a read-only properties page for an unidentified media group, built from the values the
 * group node already holds: its name, media count and last update time. They appear as label/value
 * rows, and only the OK button stays because cancel and help are hidden. The constructor does not
 * make the dialog visible; the caller does that.
 */
package telnerex.mediamanagement.dialog;

import telnerex.components.StringBank;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.treenode.UnidentifiedGroupNode;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Properties of an unidentified media group: its name, number of media and last update, as the
 * group node loaded them.
 */
public class UGDetailDialog extends PDialog {

	public UGDetailDialog(UnidentifiedGroupNode node, boolean modal) {
		super(node.getContext(), BaseFrame.instance(), node.getName() + " " + StringBank.PROPERTIES.getI18n(), modal);
		// Zero rows and two columns: the grid adds one row for each label/value pair added below.
		JPanel panel = new JPanel(new GridLayout(0, 2, 10, 6));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(new JLabel(StringBank.NAME.getI18n()));
		panel.add(new JLabel(node.getName()));
		panel.add(new JLabel(MediamanagementStringBank.Number_of_Media.getI18n()));
		panel.add(new JLabel(Integer.toString(node.getNMedia())));
		panel.add(new JLabel(MediamanagementStringBank.Last_Updated.getI18n()));
		// A null update time is turned into an empty string before it reaches the label.
		panel.add(new JLabel(node.getLastUpdatedTime() == null ? "" : node.getLastUpdatedTime()));
		// The grid is wrapped in a default FlowLayout panel so it keeps its preferred size instead
		// of stretching over the tab.
		JPanel page = new JPanel();
		page.add(panel);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), page);
		cancelButton.setVisible(false);
		helpButton.setVisible(false);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}
}
