/*
 * Draws a table cell holding a user, user group or external group entity as a label with a
 * matching icon and name. Other values keep the default rendering. The constructor flag decides
 * whether external groups show their domain prefix.
 */
package telnerex.commcell.security;

import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.sys.image.ImageManager;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class UsersAndGroupsTableCellRenderer extends DefaultTableCellRenderer {
	private boolean appendDomainToUserOrGroupName;

	public UsersAndGroupsTableCellRenderer(boolean appendDomainToUserOrGroupName) {
		super();
		this.appendDomainToUserOrGroupName = appendDomainToUserOrGroupName;
	}

	@Override
	public Component getTableCellRendererComponent (JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
		// Calling super first keeps the default selection colours, focus border and text, so only
		// the icon and text of the three entity types are replaced.
		JLabel l = (JLabel) super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);
		if (obj != null && obj instanceof GenericEntity) {
			GenericEntity entity = (GenericEntity) obj;
			if (entity.get_type_().equals(EntityType.USER_ENTITY)) {
				l.setIcon(ImageManager.getInstance().getIcon("usersNodeIcon"));
				l.setText(entity.getUserName());
			} else if (entity.get_type_().equals(EntityType.USERGROUP_ENTITY)) {
				l.setIcon(ImageManager.getInstance().getIcon("userGroupsNodeIcon"));
				l.setText(entity.getUserGroupName());
			} else if (entity.get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) {
				l.setIcon(ImageManager.getInstance().getIcon("externalDomainUserGroupsNodeIcon"));
				// With the flag on, a group Admins in domain CORP appears as CORP\Admins,
				// otherwise as Admins.
				if (appendDomainToUserOrGroupName)
					l.setText(entity.getProviderDomainName() + "\\" + entity.getExternalGroupName());
				else
					l.setText(entity.getExternalGroupName());
			}
		}
		return (l);
	}
}
