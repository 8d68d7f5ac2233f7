/*
 * Renders a user, user group or external domain group as a list label with its type's icon and
 * name. The same renderer serves both the combo popup and the selected list.
 */
package telnerex.commcell.security;

import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.sys.image.ImageManager;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

class UserOrGroupDetailsRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		label.setAlignmentX(Component.LEFT_ALIGNMENT);
   
		// Every value is assumed to be a UserOrGroupDetails; wrapper items qualify because they
		// subclass it. Other entity types keep the text set by the default renderer.
		UserOrGroupDetails uod = (UserOrGroupDetails) value;
		if(uod.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USER_ENTITY)){
			label.setIcon(ImageManager.getInstance().getIcon("usersNodeIcon"));
			label.setText(uod.getAssociatedUserOrUserGroup().getUserName());
		}else if(uod.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USERGROUP_ENTITY)){
			label.setIcon(ImageManager.getInstance().getIcon("userGroupsNodeIcon"));
			label.setText(uod.getAssociatedUserOrUserGroup().getUserGroupName());
		}else if (uod.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) {
			label.setIcon(ImageManager.getInstance().getIcon("externalDomainUserGroupsNodeIcon"));
			// For example, domain "CORP" and group "Admins" are shown as "CORP\Admins", matching
			// the string the searchable builds.
			label.setText(uod.getAssociatedUserOrUserGroup().getProviderDomainName()+ "\\" + uod.getAssociatedUserOrUserGroup().getExternalGroupName());
		}


		return label;
	}

}
