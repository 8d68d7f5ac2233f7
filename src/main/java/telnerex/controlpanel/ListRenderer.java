/*
 * Renders list cells as labels whose text and icon depend on the item's runtime type.
 * EdgeUserAndCapabilities items show a user name (with an owner suffix for owners), a user group
 * name or an external group name, each with its own node icon. Client groups keep the default text
 * with a group icon, and clients get a name from ClientsUtil and a client icon. Other values keep
 * the plain DefaultListCellRenderer output.
 */
package telnerex.controlpanel;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.IClientGroup;
import telnerex.cte.component.Utilities;
import telnerex.features.security.share.CapabilityStringBank;
import telnerex.ida.edgeDrive.EdgeUserAndCapabilities;
import telnerex.msgs.App.ExternalGroupCapability;
import telnerex.msgs.App.UserCapability;
import telnerex.msgs.App.UserGroupCapability;
import telnerex.sys.image.ImageManager;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * <p>
 * <code>ListRenderer.java</code>
 * </p>
 * <p>
 * List item renderer. Mostly for displaying <b>EdgeDrive.EdgeUserAndCapabilities</b>.
 * <br>Handles other entities (<b>IClient</b> and <b>IClientGroup</b>) for the purpose of the 
 * clients and client groups selection dialog.
 * </p>
 */
class ListRenderer extends DefaultListCellRenderer {
	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		// The base renderer returns a JLabel with the value's string text and selection colors
		// already set; the branches below only override text and icon.
		JLabel label = (JLabel) super.getListCellRendererComponent(list, value,
				index, isSelected, cellHasFocus);

		// Set the alignment of the text to leading edge
		label.setAlignmentX(Component.LEFT_ALIGNMENT);
		// Handling Listing of User Details
		if (value instanceof EdgeUserAndCapabilities) {
			EdgeUserAndCapabilities userAndCaps = (EdgeUserAndCapabilities) value;
			// User details of none of the three handled types leave the label as the base renderer
			// set it.
			if (userAndCaps.getUserDetails() instanceof UserCapability) {
				if (userAndCaps.isOwner()) {
					// Owners get the localized owner string appended straight after the user name,
					// with no separator added here.
					label.setText(((UserCapability) userAndCaps.getUserDetails())
							.getUser().getUserName()
							+ CapabilityStringBank.owner.getI18n());
					label.setIcon(ImageManager.getInstance().getIcon(
							"usersNodeIcon"));
				} else {
					label.setText(((UserCapability) userAndCaps.getUserDetails())
							.getUser().getUserName());
					label.setIcon(ImageManager.getInstance().getIcon(
							"usersNodeIcon"));
				}
			} else if (userAndCaps.getUserDetails() instanceof UserGroupCapability) {
				label.setText(((UserGroupCapability) userAndCaps.getUserDetails())
						.getGroup().getUserGroupName());
				label.setIcon(ImageManager.getInstance().getIcon(
						"userGroupsNodeIcon"));
			} else if (userAndCaps.getUserDetails() instanceof ExternalGroupCapability) {
				label.setText(((ExternalGroupCapability) userAndCaps.getUserDetails())
						.getExternalGroup().getName());
				label.setIcon(ImageManager.getInstance().getIcon(
						"externalDomainUserGroupsNodeIcon"));
			}
		}
		// Handling Listing of Client Details
		else if (value instanceof IClientGroup) {
			// Client groups keep the text from the base renderer; only the icon changes.
			label.setIcon(Utilities.getIcon("Client_Computer_Groups_16x1.png"));
		} else if (value instanceof IClient) {
			label.setText(ClientsUtil.getClientNameEx((IClient) value));
			label.setIcon(Utilities.getIcon("client.png"));
		}
		return label;
	}
}
