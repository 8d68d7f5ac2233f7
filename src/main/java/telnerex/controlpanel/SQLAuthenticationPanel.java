/*
 * Swing panel for choosing between the local system account and an impersonated user name and
 * password for SQL access, at one of four Level values. initComponents builds the shared radio
 * group and credential fields. The constructors then either use that selection panel directly
 * (Level.CS) or wrap it in a TogglePanel driven by an override checkbox. The constructor that
 * takes a stored object puts dummyPassword in the password field instead of a real password, and
 * the getters treat that placeholder as "keep the stored one" by returning null.
 * getSQLAuthenticationObject turns the current state back into an object, and the validate methods
 * return a message or null.
 */
package telnerex.controlpanel;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.Utils;
import telnerex.ida.sql.SQLAuthenticationObject;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SQLAuthenticationPanel extends JPanel {

	private JTextField userNameTF;

	private JPasswordField passwordTF;

	private JRadioButton useLocalSystemAccountCb;

	private JRadioButton useImpersonateUser;

	private JPanel userNamePasswordPanel;

	private JPanel overRideSelectionPanel;

	private JCheckBox overrideCb;

	/**
	 * Placeholder put in the password field when a stored account exists. getPassword and
	 * getPasswordStr return null while the field still equals it.
	 */
	public final static String dummyPassword = "dummyPassword";

	/**
	 * Wraps overRideSelectionPanel and is exposed only through getAuthPanel.
	 */
	JPanel authPanel;

	TogglePanel overrideTogglePanel;

	/**
	 * Decides which panel getOverRideSelectionPanel returns and whether getSQLAuthenticationObject
	 * records the override flag.
	 */
	Level level;

	/**
	 * Enables the credential rows when impersonation is selected; the override listener disables
	 * it on deselection.
	 */
	TogglePanel userNamePasswordTogglePanel;

	public static enum Level {
		CS, CLIENT_GROUP, SQL_IDA, SQL_INSTANCE
	};

	public JPanel getAuthPanel() {
		return authPanel;
	}
	
	/**
	 * When is80OrMoreRecentClient returns false for clientId, override is forced on and locked,
	 * and impersonation is selected with the local-account button disabled, so only a user name
	 * and password can be given. Otherwise nothing changes.
	 */
	public void setOptionsFor70OrLowerClients(int clientId, IContext context) {
		boolean is80OrMoreRecentClient = ClientsUtil.getInstance(context).is80OrMoreRecentClient(clientId);
		if(!is80OrMoreRecentClient) {
			overrideCb.setEnabled(false);
			overrideCb.setSelected(true);
			useLocalSystemAccountCb.setEnabled(false);
			useImpersonateUser.setSelected(true);
		}
	}

	public SQLAuthenticationPanel(Level level, SQLAuthenticationObject object) {
		this.level = level;
		initComponents();

		String overrideLabel = ControlpanelStringBank.Override_higher_levels_settings
				.getI18n();

		if (level == Level.CS) {
			overrideLabel = "";
		}

		// At Level.CS the stored choice goes straight to the radio buttons, and the placeholder
		// stands in for the stored password next to the stored user name.
		if (level == Level.CS) {
			if (object.useLocalSystemAccount) {
				useLocalSystemAccountCb.setSelected(true);
			} else {
				userNameTF.setText(object.userName);
				passwordTF.setText(dummyPassword);
				useImpersonateUser.setSelected(true);
			}
		} else {
			overrideCb = new JCheckBox(overrideLabel);
			overrideCb.setMnemonic('O');
			// Deselecting override disables the credential toggle; reselecting it does not
			// re-enable the toggle here.
			overrideCb.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent event) {
					if (event.getStateChange() == ItemEvent.DESELECTED) {
						userNamePasswordTogglePanel.setEnable(false);
					}

				}
			});

			overrideTogglePanel = new TogglePanel(overrideCb,
					overRideSelectionPanel);
			overrideTogglePanel.setPreferredSize(new Dimension(400, 150));
			add(overrideTogglePanel);

			// The listener is already attached, so a change fires it. With overrideOption false,
			// the checkbox stays unselected and no event occurs.
			overrideCb.setSelected(object.overrideOption);

			// Local account takes precedence. When neither local account nor override is set, the
			// default local selection from initComponents stays.
			if (object.useLocalSystemAccount) {
				useLocalSystemAccountCb.setSelected(true);
			} else if (overrideCb.isSelected()) {
				useImpersonateUser.setSelected(true);
			}

			// Credentials are shown only for an overriding impersonated account, which matches
			// what getSQLAuthenticationObject writes back.
			if (object.overrideOption && !object.useLocalSystemAccount) {
				userNameTF.setText(object.userName);
				passwordTF.setText(dummyPassword);
			}

		}

	}

	/**
	 * Builds the panel without stored values, so the local account stays selected and override
	 * stays unchecked. Unlike the other constructor, this one creates the override checkbox at
	 * every level, including CS with an empty label.
	 */
	public SQLAuthenticationPanel(Level level) {
		this.level = level;
		initComponents();

		String overrideLabel = ControlpanelStringBank.Override_higher_levels_settings
				.getI18n();

		if (level == Level.CS) {
			overrideLabel = "";
		}
		overrideCb = new JCheckBox(overrideLabel);
		overrideCb.setMnemonic('O');
		overrideCb.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.DESELECTED) {
					userNamePasswordTogglePanel.setEnable(false);
				}

			}
		});

		overrideTogglePanel = new TogglePanel(overrideCb,
				overRideSelectionPanel);
		overrideTogglePanel.setPreferredSize(new Dimension(400, 200));
		add(overrideTogglePanel);

	}

	public void initComponents() {
		userNamePasswordPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		authPanel = new JPanel();

		userNameTF = new JTextField();
		Utils.addRow(userNamePasswordPanel, new JSLabel(StringBank.USER_NAME_1
				.getI18n()), userNameTF, true);

		passwordTF = new JPasswordField();
		Utils.addRow(userNamePasswordPanel, new JSLabel(
				StringBank.PASSWORD2.getI18n()), passwordTF, true);

		useImpersonateUser = new JRadioButton(
				ControlpanelStringBank.Impersonate_User.getI18n());
		useImpersonateUser.setMnemonic('I');

		useLocalSystemAccountCb = new JRadioButton(
				StringBank.USE_LOCAL_FILE_SYSTEM_ACCOUNT_1.getI18n());
		// Local account is the default; the constructors switch to impersonation only when stored
		// values call for it.
		useLocalSystemAccountCb.setSelected(true);
		useLocalSystemAccountCb.setMnemonic('L');

		ButtonGroup bg = new ButtonGroup();
		bg.add(useImpersonateUser);
		bg.add(useLocalSystemAccountCb);

		overRideSelectionPanel = new JPanel(new GridBagLayout());

		// Selecting impersonation enables the name and password rows through this toggle.
		userNamePasswordTogglePanel = new TogglePanel(useImpersonateUser,
				userNamePasswordPanel);
		Utils.addRow(overRideSelectionPanel,
				new JComponent[] { useLocalSystemAccountCb }, 25);
		Utils.addRow(overRideSelectionPanel, userNamePasswordTogglePanel, true);
		Utils.addRow(overRideSelectionPanel, new JPanel(), true);

		Utils.addRow(authPanel, overRideSelectionPanel, true);

	}

	/**
	 * Level.CS callers get the plain radio-button panel; other levels get the override toggle that
	 * contains it.
	 */
	public JPanel getOverRideSelectionPanel() {
		if (level == Level.CS) {
			return overRideSelectionPanel;
		} else {
			return (JPanel) overrideTogglePanel;
		}
	}

	public void setUserName(String userName) {
		userNameTF.setText(userName);
	}

	public String getUserName() {
		return userNameTF.getText();
	}

	public void setPassword(String password) {
		passwordTF.setText(password);
	}

	/**
	 * An empty field returns an empty array, not null, so callers can tell a cleared password from
	 * an untouched placeholder.
	 */
	public char[] getPassword() {
		if (new String(passwordTF.getPassword()).equals(dummyPassword)) {
			return null;
		} else {
			return passwordTF.getPassword();
		}
	}

	/**
	 * Applies the same placeholder rule as getPassword but returns a String.
	 */
	public String getPasswordStr() {
		if (new String(passwordTF.getPassword()).equals(dummyPassword)) {
			return null;
		} else {
			return new String(passwordTF.getPassword());
		}
	}

	public boolean isUseLocalSystemAccount() {
		return useLocalSystemAccountCb.isSelected();
	}

	public boolean isOverrideChecked() {
		return overrideCb.isSelected();
	}

	/**
	 * Tests bit 0 of a packed flags value: 1 or 3 give true, 2 gives false.
	 */
	public static boolean isOverrideCbSelected(int value) {
		if ((value & 1) == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Tests bit 1: 2 or 3 give true, 1 gives false.
	 */
	public static boolean isManualRBSelected(int value) {
		if ((value & 2) == 2) {
			return true;
		}
		return false;
	}

	public void addOverrideCBItemListener(ItemListener i) {
		overrideCb.addItemListener(i);
	}

	/**
	 * Only an overriding impersonated account needs a name, and a whitespace-only name counts as
	 * empty.
	 */
	public String validateUserName() {
		if (overrideCb.isSelected() && !useLocalSystemAccountCb.isSelected()
				&& userNameTF.getText().trim().equals("")) {
			return ControlpanelStringBank.Please_enter_a_User_Name6.getI18n();
		}

		return null;
	}

	/**
	 * The placeholder is not blank, so an untouched stored password passes this check.
	 */
	public String validatePassword() {
		if (overrideCb.isSelected() && !useLocalSystemAccountCb.isSelected()
				&& new String(passwordTF.getPassword()).trim().equals("")) {
			return ControlpanelStringBank.Please_enter_a_Password6.getI18n();
		}
		return null;
	}

	public SQLAuthenticationObject getSQLAuthenticationObject() {
		SQLAuthenticationObject obj = new SQLAuthenticationObject();
		// Level.CS records only the account choice and credentials and leaves overrideOption
		// unset. The password stays unset while the placeholder is untouched.
		if (level == Level.CS) {
			obj.useLocalSystemAccount = isUseLocalSystemAccount();
			if (!obj.useLocalSystemAccount) {
				obj.userName = getUserName();
				if (getPassword() != null) {
					obj.password = new String(getPassword());
				}
			}

			return obj;
		}

		// Other levels store credentials only when override is on and impersonation is chosen. For
		// example, override off with impersonation selected yields no user name.
		obj.overrideOption = isOverrideChecked();
		obj.useLocalSystemAccount = isUseLocalSystemAccount();
		if (obj.overrideOption && !obj.useLocalSystemAccount) {
			obj.userName = getUserName();
			if (getPassword() != null) {
				obj.password = new String(getPassword());
			}
		}
		return obj;
	}
}
