/*
 * Modal dialog that turns a UserInfo or a GroupInfo into a typed GenericEntity and shows a
 * SecurityPanelNew for it in a single Security tab. On OK the panel saves the changes for that
 * entity, and then the dialog closes.
 */
package telnerex.features.security;

import telnerex.commcell.security.SecurityPanelNew;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.event.ActionEvent;

/**
 * The security associations of a user or a user group (what it may do on which entities),
 * edited in the security panel and saved on OK.
 */
public class UserAndGroupSecurityDialog extends PDialog {
	private final GenericEntity entity;
	private final SecurityPanelNew panel;

	public UserAndGroupSecurityDialog(IContext context, String title, UserInfo user) {
		this(context, title, entity(user.getUserEntity().getUserId(), user.getUserEntity().getUserName(), EntityType.USER_ENTITY));
	}

	public UserAndGroupSecurityDialog(IContext context, String title, GroupInfo group) {
		this(context, title, entity(group.getUserGroupEntity().getUserGroupId(), group.getUserGroupEntity().getUserGroupName(), EntityType.USERGROUP_ENTITY));
	}

	private UserAndGroupSecurityDialog(IContext context, String title, GenericEntity entity) {
		super(context, BaseFrame.instance(), title, true);
		this.entity = entity;
		panel = new SecurityPanelNew(context, entity, this);
		tabbedPane.addTab(SecurityStringBank.Security.getI18n(), panel);
		helpButton.setVisible(false);
		setSize(640, 520);
		setLocationRelativeTo(BaseFrame.instance());
	}

	/**
	 * Only USER_ENTITY fills the user id and name; any other type fills the group fields, which is
	 * what the GroupInfo constructor relies on.
	 */
	private static GenericEntity entity(int id, String name, EntityType type) {
		GenericEntity e = new GenericEntity();
		e.set_type_(type);
		if (type == EntityType.USER_ENTITY) {
			e.setUserId(id);
			e.setUserName(name);
		} else {
			e.setUserGroupId(id);
			e.setUserGroupName(name);
		}
		return e;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		// The save happens before the parent handler closes the dialog.
		panel.saveChanges(entity);
		super.okButtonActionPerformed(e);
	}
}
