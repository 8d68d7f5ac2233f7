/*
 * Builds a modal login window with a grid of labelled rows (CommServe host, user name, password
 * and, optionally, language) above OK and Cancel buttons. Because the dialog is modal, showing it
 * blocks the caller until the dialog is disposed. After that, the caller reads isAccepted,
 * getUser, getPassword and getLanguage. OK and Enter run accept, which sets accepted only when the
 * fields pass its checks. Cancel and the window's close box just dispose, so accepted stays false.
 */
package telnerex.sys;

import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The login window: the CommServe, the user name, the password and, when the console offers it,
 * the language. An empty user name is refused; so is an empty password unless the CommServe
 * accepts one.
 */
public class LoginDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	private final JTextField userField = new JTextField(20);
	private final JPasswordField passwordField = new JPasswordField(20);
	private final JComboBox<Locale> languageCombo;
	private final boolean passwordOptional;
	private boolean accepted;

	/**
	 * host: the CommServe shown; user and password fill the fields; chooseLanguage adds the
	 * language list, preset to locale.
	 */
	LoginDialog(String host, String user, String password, boolean passwordOptional, boolean chooseLanguage,
			Locale locale) {
		// A null owner with modal true makes showing the dialog block until dispose is called.
		super((java.awt.Frame) null, ComponentsStringBank.Enter_User_Name_and_Password.getI18n(), true);
		this.passwordOptional = passwordOptional;
		// A null user or password becomes an empty string, so the field starts blank.
		userField.setText(user == null ? "" : user);
		passwordField.setText(password == null ? "" : password);
		// Without chooseLanguage the combo stays null, and every later use of it checks for that.
		languageCombo = chooseLanguage ? new JComboBox<Locale>(languages()) : null;

		JPanel fields = new JPanel(new GridBagLayout());
		fields.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
		addRow(fields, 0, SysStringBank.CommServe.getI18n(), new JLabel(host));
		addRow(fields, 1, StringBank.USER_NAME.getI18n(), userField);
		addRow(fields, 2, StringBank.PASSWORD.getI18n(), passwordField);
		if (languageCombo != null) {
			// The combo is not editable, so a locale missing from the list, such as one with a
			// variant, leaves the first sorted entry selected.
			languageCombo.setSelectedItem(locale);
			languageCombo.setRenderer(new javax.swing.DefaultListCellRenderer() {
				private static final long serialVersionUID = 1L;

				@Override
				public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value,
						int index, boolean selected, boolean focus) {
					// Locales are shown by their display name, for example "German (Germany)"
					// rather than "de_DE". Any other value passes through unchanged.
					Object text = value instanceof Locale ? ((Locale) value).getDisplayName() : value;
					return super.getListCellRendererComponent(list, text, index, selected, focus);
				}
			});
			addRow(fields, 3, SysStringBank.Language.getI18n(), languageCombo);
		}

		JButton ok = new JButton(StringBank.OK.getI18n());
		JButton cancel = new JButton(StringBank.CANCEL.getI18n());
		// Only OK goes through accept's checks. Cancel closes with accepted still false.
		ok.addActionListener(e -> accept());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);

		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter in any field presses OK, so it is checked the same way.
		getRootPane().setDefaultButton(ok);
		// Closing the window acts like Cancel.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(null);
	}

	private static Locale[] languages() {
		List<Locale> locales = new ArrayList<Locale>();
		for (Locale locale : Locale.getAvailableLocales()) {
			// This drops the root locale, whose language is empty, and variant locales such as
			// ja_JP_JP, leaving one entry per language and country.
			if (locale.getLanguage().length() > 0 && locale.getVariant().length() == 0) {
				locales.add(locale);
			}
		}
		Locale[] sorted = locales.toArray(new Locale[0]);
		// Sorting uses the display names in the default locale, so the list reads alphabetically
		// as shown.
		Arrays.sort(sorted, Comparator.comparing(Locale::getDisplayName));
		return sorted;
	}

	/**
	 * The label goes in the next cell of the row. The field goes in column 1, where weightx 1 and
	 * the horizontal fill make it take the spare width.
	 */
	private static void addRow(JPanel panel, int row, String label, JComponent field) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		c.insets = new Insets(3, 3, 3, 3);
		c.anchor = GridBagConstraints.WEST;
		panel.add(new JLabel(label), c);
		// The layout keeps a copy of the constraints, so changing c here does not move the label
		// already added.
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		panel.add(field, c);
	}

	/** Closes the dialog when the fields are complete, else tells what is missing. */
	void accept() {
		// The user name is trimmed, so a name of only spaces counts as empty.
		if (getUser().length() == 0) {
			JOptionPane.showMessageDialog(this, ComponentsStringBank.You_need_to_enter_username6.getI18n(),
					getTitle(), JOptionPane.ERROR_MESSAGE);
			userField.requestFocusInWindow();
			return;
		}
		// The password is not trimmed, so a password of only spaces passes this check.
		if (!passwordOptional && getPassword().length() == 0) {
			JOptionPane.showMessageDialog(this, ComponentsStringBank.You_need_to_enter_password6.getI18n(),
					getTitle(), JOptionPane.ERROR_MESSAGE);
			passwordField.requestFocusInWindow();
			return;
		}
		// This is the only place accepted becomes true, and it is set before dispose releases the
		// modal caller.
		accepted = true;
		dispose();
	}

	/** True when the user pressed OK with complete fields. */
	boolean isAccepted() {
		return accepted;
	}

	String getUser() {
		return userField.getText().trim();
	}

	String getPassword() {
		return new String(passwordField.getPassword());
	}

	/** The chosen language, or null when the dialog offers none. */
	Locale getLanguage() {
		// The cast holds because the combo model contains only Locale entries.
		return languageCombo == null ? null : (Locale) languageCombo.getSelectedItem();
	}
}
