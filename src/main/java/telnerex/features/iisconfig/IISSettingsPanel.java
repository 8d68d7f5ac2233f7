/*
 * Check box above a two-column grid of labels and fields for one web server setting. layoutFor
 * fills the grid for either the documentation URL or the report server fields, and enableFields
 * keeps everything in the grid enabled only while the box is selected. The fields are
 * package-private so the presenter in this package can read and write them directly.
 */
package telnerex.features.iisconfig;

import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The fields of a web server setting; the presenter moves the data in and out.
 */
public class IISSettingsPanel extends JPanel {
	/**
	 * Package-private so the presenter can fill and read it; the item listener below re-enables
	 * the grid on each change.
	 */
	final JCheckBox useAlternate = new JCheckBox(IisconfigStringBank.Use_an_alternate_web_server.getI18n());
	final JTextField documentationURL = new JTextField(30);
	final JTextField serverName = new JTextField(30);
	final JTextField installLocation = new JTextField(30);
	final JTextField userName = new JTextField(30);
	final JPasswordField password = new JPasswordField(30);
	/**
	 * Zero rows and two columns: each label and field pair takes one row, and rows are added as
	 * needed.
	 */
	private final JPanel fields = new JPanel(new GridLayout(0, 2, 10, 5));

	public IISSettingsPanel() {
		super(new java.awt.BorderLayout(0, 5));
		add(useAlternate, java.awt.BorderLayout.NORTH);
		add(fields, java.awt.BorderLayout.CENTER);
		useAlternate.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				enableFields();
			}
		});
	}

	/** Lays out the documentation URL (online documentation) or the server fields (reports). */
	void layoutFor(boolean booksOnline) {
		// Clears the grid so a second call replaces the previous layout; the field objects are
		// reused, so their contents stay.
		fields.removeAll();
		if (booksOnline) {
			fields.add(new JLabel(IisconfigStringBank.Documentation_URL.getI18n()));
			fields.add(documentationURL);
		} else {
			fields.add(new JLabel(IisconfigStringBank.Web_Server_Name.getI18n()));
			fields.add(serverName);
			fields.add(new JLabel(IisconfigStringBank.Install_Location.getI18n()));
			fields.add(installLocation);
			fields.add(new JLabel(IisconfigStringBank.User_Name.getI18n()));
			fields.add(userName);
			fields.add(new JLabel(IisconfigStringBank.Password.getI18n()));
			fields.add(password);
		}
		// Components just added are enabled by default, so their state must be synced to the check
		// box here.
		enableFields();
	}

	void enableFields() {
		boolean on = useAlternate.isSelected();
		// Labels are disabled along with their fields, since both sit in the grid.
		for (java.awt.Component c : fields.getComponents())
			c.setEnabled(on);
	}
}
