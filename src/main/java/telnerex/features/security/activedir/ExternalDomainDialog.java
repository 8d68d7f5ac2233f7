/*
 * Builds a modal dialog with fields for a domain name, its NameServerTypes kind, a user name and a
 * password. OK asks the attached presenter to save, stays open while saving fails, and records
 * okClicked on success, which callers read through isOkClicked after the dialog closes.
 */
package telnerex.features.security.activedir;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.features.security.SecurityStringBank;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Registers a domain (name server) with the CommCell: its name, kind and the account the
 * CommServe reads it with. The presenter validates and saves; isOkClicked tells whether it did.
 */
public class ExternalDomainDialog extends PDialog {
	/**
	 * These fields are package-visible, so code in this package reads and fills them directly.
	 */
	final JTextField domainName = new JTextField(25);
	final JComboBox serviceType = new JComboBox(NameServerTypes.values());
	final JTextField userName = new JTextField(25);
	final JPasswordField password = new JPasswordField(25);
	private ExternalDomainPresenter presenter;
	private boolean okClicked;

	public ExternalDomainDialog(IContext context, Frame owner) {
		super(context, owner, SecurityStringBank.Add_Name_Server.getI18n(), true);
		JPanel fields = new JPanel(new GridLayout(0, 2, 10, 5));
		fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		fields.add(new JLabel(SecurityStringBank.Domain.getI18n()));
		fields.add(domainName);
		fields.add(new JLabel(SecurityStringBank.Directory_Type.getI18n()));
		fields.add(serviceType);
		fields.add(new JLabel(StringBank.USER_NAME.getI18n()));
		fields.add(userName);
		fields.add(new JLabel(SecurityStringBank.Password.getI18n()));
		fields.add(password);
		JPanel page = new JPanel();
		page.add(fields);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), page);
		helpButton.setVisible(false);
		pack();
		setLocationRelativeTo(owner);
	}

	void setPresenter(ExternalDomainPresenter presenter) {
		this.presenter = presenter;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		// With no presenter, OK just closes and counts as saved; with one, a failed save keeps the
		// dialog open.
		if (presenter != null && !presenter.save())
			return;
		// Set before the base handling so the flag is already true when the dialog closes.
		okClicked = true;
		super.okButtonActionPerformed(e);
	}

	/** Whether the domain was saved (OK), not cancelled. */
	public boolean isOkClicked() {
		return okClicked;
	}
}
