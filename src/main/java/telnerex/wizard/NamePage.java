/*
 * A wizard page with a required name field and an optional description field, laid out as label
 * and field in a two-column grid at the top of the page. Callers read the trimmed name through
 * getEnteredName and the description through the package-visible field.
 */
package telnerex.wizard;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Wizard page asking a name (required) and a description (optional).
 */
class NamePage extends Wizard.Page {

	private static final long serialVersionUID = 1L;

	final JTextField nameField = new JTextField(30);
	final JTextField descriptionField = new JTextField(30);

	NamePage(String title, boolean withDescription) {
		super(title);
		JPanel fields = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.anchor = GridBagConstraints.WEST;
		fields.add(new JLabel(WizardStringBank.Name.getI18n()), gbc);
		gbc.gridx = 1;
		fields.add(nameField, gbc);
		// The description field is created either way but added to the page only when
		// withDescription is true, so otherwise its text stays empty.
		if (withDescription) {
			gbc.gridx = 0;
			gbc.gridy = 1;
			fields.add(new JLabel(WizardStringBank.Description.getI18n()), gbc);
			gbc.gridx = 1;
			fields.add(descriptionField, gbc);
		}
		add(fields, BorderLayout.NORTH);
	}

	String getEnteredName() {
		return nameField.getText().trim();
	}

	public boolean validatePage() {
		// Whitespace-only input counts as empty because getEnteredName trims, so a name of three
		// spaces blocks leaving the page.
		if (getEnteredName().length() == 0) {
			JOptionPane.showMessageDialog(this, WizardStringBank.Enter_A_Name.getI18n());
			return false;
		}
		return true;
	}

}
