/*
 * Lists the stored accounts as user@commserver and lets the user add one, remove one or mark one
 * as default. availableAccounts is the same list object AccountsList caches, so edits here change
 * it directly; each removal or default change then rewrites the whole accounts file through
 * AccountsList.removeAccount. The add dialog is built once and reused, and after a submit its
 * windowClosed listener reloads the accounts from the file. defaultChanged tells the caller, after
 * this dialog closes, whether the default account changed.
 */
package telnerex.authenticator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AuthenticatorAccountsDialog extends JDialog {

	private JButton defaultButton = new JButton(
			AuthenticatorStringBank.default_button.getI18n());

	private JButton addAccountButton = new JButton(
			AuthenticatorStringBank.add_account.getI18n());

	private JButton removeAccountButton = new JButton(
			AuthenticatorStringBank.remove_account.getI18n());

	JPanel bottomPanel = new JPanel(new GridLayout(0, 1));

	JPanel myButtonPanel = new JPanel(new FlowLayout());

	AddAccountDialog addAccountDialog;

	/**
	 * Set by the default button and by removing the default account; only the setter clears it.
	 */
	boolean defaultChanged = false;

	/**
	 * Holds the list AccountsList returns rather than a copy, so a row index in the JList is also
	 * an index into this list.
	 */
	private List<AccountModel> availableAccounts;

	DefaultListModel dlm;

	JList accountsJList;

	BufferedImage image = null;

	public AuthenticatorAccountsDialog() {
		setTitle(AuthenticatorStringBank.available_accounts_header.getI18n());
		this.dlm = new DefaultListModel();
		this.accountsJList = new JList(dlm);

		try {
			image = ImageIO.read(this.getClass().getClassLoader()
					.getResource("images/ic_launcher.png"));
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		setIconImage(image);
		this.setSize(500, 500);
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		JPanel topPanel = new JPanel();

		JLabel heading = new JLabel(
				AuthenticatorStringBank.available_accounts_header.getI18n());

		accountsJList.setCellRenderer(new MyRenderer(topPanel.getBackground()));

		topPanel.add(heading);

		JPanel middlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		final JScrollPane sp = new JScrollPane(middlePanel,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		middlePanel.add(accountsJList);

		JPanel bottomTimerIndicatorPanel = new JPanel();
		JLabel timerIndicator = new JLabel();
		timerIndicator.setText(MessageFormat.format(
				AuthenticatorStringBank.token_timer_text.getI18n(), "30"));
		bottomTimerIndicatorPanel.add(timerIndicator);

		// Created once and shown again on each click, so the single windowClosed listener below
		// covers every add.
		addAccountDialog = new AddAccountDialog();

		addAccountButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				addAccountDialog.show();

			}
		});

		defaultButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				//default button logic

				int selectedIndex = accountsJList.getSelectedIndex();

				if (selectedIndex < 0) {
					JOptionPane.showMessageDialog(null,
							AuthenticatorStringBank.select_default_account_warning
									.getI18n());
				} else {
					defaultChanged = true;
					changeDefaultAccount(selectedIndex);
					// Closes after the first change; the caller reads isDefaultChanged() to react.
					dispose();
				}
			}
		});

		removeAccountButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				int selectedIndex = accountsJList.getSelectedIndex();

				if (selectedIndex < 0) {
					JOptionPane.showMessageDialog(null,
							AuthenticatorStringBank.select_account_warning
									.getI18n());
				} else {
					removeAccount(selectedIndex);
				}
			}
		});

		accountsJList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Acts once per settled selection, not on each intermediate event while the user
				// drags.
				if (e.getValueIsAdjusting() == false) {
					removeAccountButton.setEnabled(true);
				}
			}
		});

		if (accountsJList.getSelectedIndex() < 0) {
		}

		addAccountDialog.addWindowListener(new WindowAdapter() {

			public void windowClosed(WindowEvent e) {
				if (addAccountDialog.isAccountAdded()) {
					// true reloads from the file, since the add dialog wrote the new account there
					// and not into the cached list.
					startTokens(true);
				}
			}
		});

		myButtonPanel.add(defaultButton);
		myButtonPanel.add(addAccountButton);
		myButtonPanel.add(removeAccountButton);

		//Arrange all the components of the panel with order.
		bottomPanel.add(myButtonPanel);

		this.getContentPane().add(topPanel, BorderLayout.NORTH);

		this.getContentPane().add(sp, BorderLayout.CENTER);

		this.getContentPane().add(bottomPanel, BorderLayout.SOUTH);

		// Fills the list from the cached accounts without reading the file again.
		this.startTokens(false);

	}

	public boolean isDefaultChanged() {
		return defaultChanged;
	}

	public void setDefaultChanged(boolean defaultChanged) {
		this.defaultChanged = defaultChanged;
	}

	public void startTokens(boolean reloadAccounts) {

		if (reloadAccounts)
			availableAccounts = AccountsList.get().reloadedAccounts();
		else
			availableAccounts = AccountsList.get().getAccounts();

		//Refresh the list only if there are accounts to show.
		if (availableAccounts.size() > 0) {
			this.displayTokens();
		}

	}

	/**
	 * Fills the list with one entry per available account.
	 */
	public void displayTokens() {

		dlm.clear();

		AccountModel model;
		for (int i = 0; i < availableAccounts.size(); i++) {
			model = availableAccounts.get(i);
			// Each element is a one-element String array holding the label, drawn by the renderer
			// set on the list.
			String[] rec = { model.getUsername() + "@"
					+ model.getCommserver() };
			dlm.addElement(rec);
		}

		if (availableAccounts.size() > 0) {
		}
	}

	public void removeAccount(int selectedIndex) {
		// Example: removing index 0 from [a default, b, c] leaves [b, c]; b becomes default and
		// the file is rewritten with both. Removing a non-default row just rewrites the remaining
		// list. If the removed default was the last account, changeDefaultAccount finds no rows
		// and an empty file is written.
		AccountModel changedModel = availableAccounts.get(selectedIndex);
		availableAccounts.remove(selectedIndex);
		if (changedModel.isDefault()) {
			changeDefaultAccount(0);
			defaultChanged = true;
		} else {
			AccountsList.get().removeAccount(availableAccounts);
		}
		displayTokens();
	}

	public void changeDefaultAccount(int selectedIndex) {
		AccountModel model;

		// Leaves exactly one default when the index is in range: for three accounts and
		// selectedIndex 2 the flags become false, false, true.
		for (int i = 0; i < availableAccounts.size(); i++) {
			model = availableAccounts.get(i);

			if (i == selectedIndex) {
				model.setDefault(true);
			} else {
				model.setDefault(false);
			}
			availableAccounts.set(i, model);
		}
		// This call deletes and recreates the accounts file from every account in the list, which
		// stores the new flags.
		AccountsList.get().removeAccount(availableAccounts);
		
	}
}
