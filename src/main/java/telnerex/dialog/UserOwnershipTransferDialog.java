/*
 * Offers every user except the current owner, then every user group, as the new owner in one combo
 * box. The constructor tags each GenericEntity with its entity type, so the custom renderer can
 * show a user's name or a group's name with a suffix. validateUserInput requires a selection, and
 * getSelectedItem returns it as a GenericEntity.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityUtils;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.UserGroupFilterFlag;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Picks the user or user group that takes over what a user owns; getSelectedItem is the new
 * owner once OK closed the dialog.
 */
public class UserOwnershipTransferDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final JComboBox owners;

	public UserOwnershipTransferDialog(IContext context, GenericEntity fromUser, String title) {
		super(context, Utilities.getActiveWindow(), title, true);
		removeHelpButton();
		Vector<GenericEntity> candidates = new Vector<GenericEntity>();
		// Users come first in the combo. The one whose user id equals fromUser's is left out, so
		// the current owner is not offered, and null entities are skipped.
		for (Object o : SecurityUtils.getUsersList(context, null)) {
			GenericEntity user = ((UserInfo) o).getUserEntity();
			if (user != null && user.getUserId() != fromUser.getUserId()) {
				// The type is set on the entity itself; the renderer reads it to choose between
				// user and group text.
				user.set_type_(EntityType.USER_ENTITY);
				candidates.add(user);
			}
		}
		// Groups follow the users in the combo, and null group entities are skipped.
		List<GroupInfo> groups = SecurityUtils.getUserGroupsList(context, ListPropertyLevels.ListOnly, UserGroupFilterFlag.ALL);
		for (GroupInfo group : groups) {
			GenericEntity entity = group.getUserGroupEntity();
			if (entity != null) {
				entity.set_type_(EntityType.USERGROUP_ENTITY);
				candidates.add(entity);
			}
		}
		owners = new JComboBox(candidates);
		owners.setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
					boolean focus) {
				Object text = value;
				if (value instanceof GenericEntity) {
					GenericEntity e = (GenericEntity) value;
					// A user shows its user name. Anything else, which here is a group, shows its
					// group name, a space and the localized suffix.
					text = e.get_type_() == EntityType.USER_ENTITY ? e.getUserName()
							: e.getUserGroupName() + " " + DialogStringBank.User_Group_suffix.getI18n();
				}
				// Values that are not entities, such as null for an empty selection, are passed
				// through unchanged.
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		});
		JPanel content = new JPanel();
		content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(content, new JLabel(DialogStringBank.Transfer_ownership_to.getI18n()), owners);
		getCenterPanel().add(content, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public boolean validateUserInput() {
		// With no candidates the combo has no selection, so OK is refused here.
		if (owners.getSelectedItem() == null) {
			Utilities.showErrorMessage(this, DialogStringBank.Select_the_new_owner.getI18n());
			return false;
		}
		return true;
	}

	/** @return The user or user group chosen as the new owner. */
	public GenericEntity getSelectedItem() {
		return (GenericEntity) owners.getSelectedItem();
	}
}
