/*
 * Shows, read only, the properties of one external domain user. The constructor lays out four
 * caption and value label pairs and two group lists on a single General tab, and setUser fills the
 * value labels and lists from an ExternalDomainUser. Nothing here writes anything back, so the
 * caller builds the dialog, calls setUser, and then shows it.
 */
package telnerex.features.security.activedir;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.features.security.SecurityStringBank;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Properties of a user of an external domain (read only): the presenter fills them in.
 */
public class ExternalDomainUserPropertiesDialog extends PDialog {
	private final JLabel userName = new JLabel();
	private final JLabel email = new JLabel();
	private final JLabel description = new JLabel();
	private final JLabel domain = new JLabel();
	private final JList externalGroups = new JList();
	private final JList localGroups = new JList();

	public ExternalDomainUserPropertiesDialog(IContext context, Frame owner, String name) {
		super(context, owner, name + " " + StringBank.PROPERTIES.getI18n(), true);
		// Zero rows with two columns lets GridLayout add rows as needed. It fills them row by row,
		// so each caption must be added directly before its value label.
		JPanel fields = new JPanel(new GridLayout(0, 2, 10, 5));
		fields.add(new JLabel(StringBank.USER_NAME.getI18n()));
		fields.add(userName);
		fields.add(new JLabel(SecurityStringBank.Email.getI18n()));
		fields.add(email);
		fields.add(new JLabel(StringBank.DESCRIPTION_1.getI18n()));
		fields.add(description);
		fields.add(new JLabel(SecurityStringBank.Domain.getI18n()));
		fields.add(domain);
		// External groups go on the left and CommCell groups on the right, each taking half the
		// width.
		JPanel groups = new JPanel(new GridLayout(1, 2, 10, 0));
		JScrollPane ext = new JScrollPane(externalGroups);
		ext.setBorder(BorderFactory.createTitledBorder(SecurityStringBank.External_Groups.getI18n()));
		JScrollPane loc = new JScrollPane(localGroups);
		loc.setBorder(BorderFactory.createTitledBorder(SecurityStringBank.CommCell_Groups.getI18n()));
		groups.add(ext);
		groups.add(loc);
		JPanel page = new JPanel(new BorderLayout(5, 10));
		page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		page.add(fields, BorderLayout.NORTH);
		page.add(groups, BorderLayout.CENTER);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), page);
		// Only OK stays visible, because nothing in the dialog can be edited and so there is
		// nothing to cancel.
		cancelButton.setVisible(false);
		helpButton.setVisible(false);
		setSize(480, 420);
		setLocationRelativeTo(owner);
	}

	public void setUser(ExternalDomainUser user) {
		userName.setText(user.getUserName());
		email.setText(user.getEmail());
		description.setText(user.getDescription());
		// A user with no domain shows an empty domain label instead of failing. The user and both
		// of its group lists must be non-null, or this method throws.
		domain.setText(user.getDomain() == null ? "" : user.getDomain().getDomainName());
		externalGroups.setListData(user.getExternalGroups().toArray());
		localGroups.setListData(user.getLocalGroups().toArray());
	}
}
