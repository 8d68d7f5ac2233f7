/*
 * Dialog choosing the owner an entity is created as: one user, with an optional password, or one
 * user group. Users and groups are loaded once in the constructor into two combos of Owner
 * wrappers. The radio buttons decide which combo counts and enable only its fields. After OK the
 * caller reads getSelectedItem() and getPassword(), and both follow the radio button selected at
 * the time of the call.
 */
package telnerex.clientgroup.smartgroup;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.VPNUtils;
import telnerex.cte.I18nAware;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialogEx;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;

/**
 * Picks the owner an entity is created as: a user (with that user's password) or a user group.
 * getSelectedItem() gives the owner once the dialog closed with OK.
 */
public class CreateAsDialog extends PropertyDialogEx {
	private static final long serialVersionUID = 1L;

	private final IContext context;
	private final JRadioButton userRb = new JRadioButton(StringBank.USER_1.getI18n());
	private final JRadioButton groupRb = new JRadioButton(StringBank.USER_GROUP.getI18n());
	private final JComboBox userCombo = new JComboBox();
	private final JComboBox groupCombo = new JComboBox();
	private final JPasswordField passwordField = new JPasswordField(20);

	public CreateAsDialog(IContext context, Enum title) {
		// An I18nAware title gives its localised text; any other enum is shown by String.valueOf,
		// which is its name.
		super(BaseFrame.instance(), title instanceof I18nAware ? ((I18nAware) title).getI18n() : String.valueOf(title), true);
		this.context = context;
		for (UserOrGroupDetails user : VPNUtils.getAllUsers(context))
			userCombo.addItem(new Owner(user.getAssociatedUserOrUserGroup()));
		for (UserOrGroupDetails group : VPNUtils.getAllUserGroups(context))
			groupCombo.addItem(new Owner(group.getAssociatedUserOrUserGroup()));
		ButtonGroup kind = new ButtonGroup();
		kind.add(userRb);
		kind.add(groupRb);
		// The user kind starts selected, and enableFields at the end of the constructor makes the
		// field states match it.
		userRb.setSelected(true);
		ActionListener enable = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				enableFields();
			}
		};
		userRb.addActionListener(enable);
		groupRb.addActionListener(enable);
		JPanel panel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(panel, userRb, userCombo, true);
		LayoutUtils.addRow(panel, new JLabel(StringBank.PASSWORD.getI18n()), passwordField, 20);
		LayoutUtils.addRow(panel, groupRb, groupCombo, true);
		getContentPane().add(panel, BorderLayout.CENTER);
		enableFields();
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	public IContext getContext() {
		return context;
	}

	private void enableFields() {
		userCombo.setEnabled(userRb.isSelected());
		passwordField.setEnabled(userRb.isSelected());
		groupCombo.setEnabled(groupRb.isSelected());
	}

	@Override
	public boolean validateUserInput() {
		// Only the combo of the selected kind is checked; the error shown is that kind's label
		// text.
		if ((userRb.isSelected() ? userCombo : groupCombo).getSelectedItem() == null) {
			Utilities.showErrorMessage(this, (userRb.isSelected() ? StringBank.USER_1 : StringBank.USER_GROUP).getI18n());
			return false;
		}
		return true;
	}

	/** The owner picked: a user entity (USER_ENTITY) or a user group entity. */
	public GenericEntity getSelectedItem() {
		Owner owner = (Owner) (userRb.isSelected() ? userCombo : groupCombo).getSelectedItem();
		if (owner == null)
			return null;
		GenericEntity entity = owner.entity;
		// The type is set on the entity held by the Owner itself, so each call restamps that
		// shared object.
		entity.set_type_(userRb.isSelected() ? EntityType.USER_ENTITY : EntityType.USERGROUP_ENTITY);
		return entity;
	}

	/** The password of the user picked; null for a group or when none was typed. */
	public String getPassword() {
		// An empty password field gives null rather than an empty string.
		if (!userRb.isSelected() || passwordField.getPassword().length == 0)
			return null;
		return new String(passwordField.getPassword());
	}

	/** A user or group of the combos, shown by its name. */
	private static class Owner {
		final GenericEntity entity;

		Owner(GenericEntity entity) {
			this.entity = entity;
		}

		@Override
		public String toString() {
			// A user name wins over a group name; with neither, the item shows as an empty string.
			String name = entity.getUserName() != null ? entity.getUserName() : entity.getUserGroupName();
			return name == null ? "" : name;
		}
	}
}
