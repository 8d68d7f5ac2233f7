package telnerex.components;

import javax.swing.ButtonGroup;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.net.IdNameItem;

/**
 * The account pre/post scripts run under: the local system account (id 1), or a given user (id 2)
 * with password. Id 0 means no account is chosen.
 */
public class ImpersonationPanel extends javax.swing.JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * These values travel as the id of the IdNameItem, both into the constructor and out of
	 * getUserIdNameItem.
	 */
	public static final int NONE = 0, LOCAL_SYSTEM = 1, USER = 2;

	private final JRadioButton localSystemRb = new JRadioButton(ComponentsStringBank.Use_Local_System_Account.getI18n());

	private final JRadioButton userRb = new JRadioButton(ComponentsStringBank.Impersonate_User.getI18n());

	private final JTextField userField = new JTextField(20);

	private final JPasswordField passwordField = new JPasswordField(20);

	private final JSLabel userLabel = new JSLabel(ComponentsStringBank.User_Name.getI18n());

	private final JSLabel passwordLabel = new JSLabel(ComponentsStringBank.Password_Label.getI18n());

	public ImpersonationPanel(IdNameItem user, String password) {
		super(new java.awt.GridBagLayout());
		ButtonGroup g = new ButtonGroup();
		g.add(localSystemRb);
		g.add(userRb);
		LayoutUtils.addRow(this, localSystemRb);
		LayoutUtils.addRow(this, userRb);
		LayoutUtils.addRow(this, userLabel, userField, 20);
		LayoutUtils.addRow(this, passwordLabel, passwordField, 20);
		// A null user, or an id other than 1 or 2, leaves neither button selected.
		int id = user == null ? NONE : user.getId();
		if (id == LOCAL_SYSTEM) {
			localSystemRb.setSelected(true);
		} else if (id == USER) {
			userRb.setSelected(true);
			// Only a USER id fills in the name and password; the local system account carries no
			// credentials.
			userField.setText(user.getName());
			passwordField.setText(password == null ? "" : password);
		}
		// The listeners are added after the initial selection, so they fire only on the user's
		// changes.
		localSystemRb.addItemListener(e -> updateFields());
		userRb.addItemListener(e -> updateFields());
		// Sets the starting enabled state, because the initial selection fired no listener.
		updateFields();
	}

	private void updateFields() {
		// The name and password fields are editable only while the panel is enabled and the user
		// button is chosen.
		boolean on = isEnabled() && userRb.isSelected();
		userField.setEnabled(on);
		passwordField.setEnabled(on);
		userLabel.setEnabled(on);
		passwordLabel.setEnabled(on);
	}

	/** @return The chosen account: id 0 (none), 1 (local system) or 2 with the user name. */
	public IdNameItem getUserIdNameItem() {
		if (userRb.isSelected()) {
			return new IdNameItem(USER, userField.getText().trim());
		}
		if (localSystemRb.isSelected()) {
			return new IdNameItem(LOCAL_SYSTEM, "");
		}
		return new IdNameItem(NONE, "");
	}

	/** @return The password of the given user ("" otherwise). */
	public String getUserPassword() {
		// getPassword returns a char array, which is turned into a String here.
		return userRb.isSelected() ? new String(passwordField.getPassword()) : "";
	}

	/** @return Whether the given user has a name and password (tells the user when not). */
	public boolean checkForNameValidity() {
		// When a value is missing, focus goes to the empty name field first, otherwise to the
		// password field.
		if (userField.getText().trim().isEmpty() || passwordField.getPassword().length == 0) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_Impersonation_User.getI18n());
			(userField.getText().trim().isEmpty() ? userField : passwordField).requestFocusInWindow();
			return false;
		}
		return true;
	}

	/** Enables the choice when pre/post scripts are allowed. */
	public void enableOrDisablePrePost(boolean allow) {
		localSystemRb.setEnabled(allow);
		userRb.setEnabled(allow);
		// The panel's own enabled state is left as it is. Because updateFields checks isEnabled, a
		// disabled panel keeps the fields off even when allow is true.
		updateFields();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		localSystemRb.setEnabled(enabled);
		userRb.setEnabled(enabled);
		updateFields();
	}
}
