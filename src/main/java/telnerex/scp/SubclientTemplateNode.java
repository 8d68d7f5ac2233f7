/*
 * A tree node for one subclient template under a subclient policy node, offering Delete and
 * Properties popup actions. Delete asks for confirmation, deletes the template through the
 * subclient service and refreshes the parent node. Properties opens a dialog chosen by the parent
 * policy's file system type, saves the edited template, and refreshes the parent node whether or
 * not the save succeeds. The node's label, its properties list and its icon all follow the current
 * template object.
 */
package telnerex.scp;

import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.scp.DeleteFailedException;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.ISubclientService;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.bizdata.scp.UpdateFailedException;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.explorer.Refreshable;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.text.MessageFormat;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.tree.TreeNode;

public class SubclientTemplateNode extends CommNetTreeNode {
	private static final String MI_PROPERTIES = StringBank.PROPERTIES.getI18n();
	private static final String MI_DELETE = StringBank.DELETE.getI18n();
	private ISubclientTemplate subclientTemplate;

	/**
	 * For a default subclient the Delete item gets a '*' prefix. The item text then differs from
	 * MI_DELETE, which menuAction compares by exact equality.
	 */
	public SubclientTemplateNode(IContext context, ISubclientTemplate treeObject) {
		super(context, treeObject.getId(), treeObject.getName(), false);
		setSubclientObject(treeObject);
		String deleteMenuItem = "";
		if (treeObject.isDefaultSubclient()) {
			deleteMenuItem = new String(new char[] { '*' });
		}
		deleteMenuItem += MI_DELETE;
		String[] menuItems = new String[] { deleteMenuItem, "", MI_PROPERTIES };
		setPopupStrings(menuItems);

	}

	@Override
	public void menuAction(String menuItem) {
		if (menuItem == null)
			return;

		if (menuItem.equals(MI_PROPERTIES)) {
			actionProperties();
		}
		if (menuItem.equals(MI_DELETE)) {
			actionDelete();
		}
	}

	/**
	 * Only an exact NO_OPTION cancels the delete; any other answer goes ahead. On failure, a
	 * non-empty server message is shown in preference to the generic text formatted with the
	 * template name.
	 */
	private void actionDelete() {
		ISubclientService service = DataService.getInstance(getContext()).getSubclientService();
		String warning_string = ScpStringBank.Are_you_sure_you_want_to_delete_subclient_241001225.getI18n();
		warning_string = MessageFormat.format(warning_string, subclientTemplate.getName());
		String title = ScpStringBank.Delete_Subclient.getI18n();
		int confirm = Utilities.showYesNoMessage(BaseFrame.instance(), warning_string, title);
		if (confirm == JOptionPane.NO_OPTION) {
			return;
		}
		try {
			service.deleteSubclientTemplate(subclientTemplate.getSubclientPolicyId(), subclientTemplate.getId());
			refreshParent();
		} catch (DeleteFailedException e) {
			Logger.instance().println(new Object[] { e });
			String errorString = ScpStringBank.Failed_to_delete_subclient_241001225.getI18n();
			String serverErrorString = e.getMessage();

			if ((serverErrorString != null) && (serverErrorString.length() > 0)) {
				Utilities.showErrorMessage(serverErrorString);
			} else {
				Utilities.showErrorMessage(MessageFormat.format(errorString, subclientTemplate.getName()));
			}

		}
	}

	/**
	 * The parent must be a SubclientPolicyNode, or the cast throws. IBM_I policies use the IBM
	 * dialog and all others use the standard one. A null result from the dialog means nothing is
	 * saved.
	 */
	private void actionProperties() {

		SubclientPolicyNode policyNode = (SubclientPolicyNode) getParent();
		SubclientTemplatePropertiesDialog dialog;
		if (policyNode.getPolicy().getFileSystemType() == FileSystemType.IBM_I) {
			dialog = new IbmSubclientTemplatePropertiesDialog(getContext(), BaseFrame.instance(), subclientTemplate,
					policyNode.getPolicy().getFileSystemType(), policyNode.getContentProviders(),
					policyNode.getPolicy().getSubClientType());
		} else {
			dialog = new SubclientTemplatePropertiesDialog(getContext(), BaseFrame.instance(), subclientTemplate,
					policyNode.getPolicy().getFileSystemType(), policyNode.getContentProviders(),
					policyNode.getPolicy().getSubClientType());
		}
		dialog.setVisible(true);
		ISubclientTemplate sub = dialog.getSubclient();

		if (sub == null) {
			return;
		}

		ISubclientService service = DataService.getInstance(getContext()).getSubclientService();
		try {
			service.updateSubclientTemplate(sub);
			setSubclientObject(sub);
			notifyAllExplorers(-1);
		} catch (UpdateFailedException e) {

			String errorString = ScpStringBank.Failed_to_modify_subclient6.getI18n();
			String serverErrorString = e.getMessage();
			if ((serverErrorString != null) && (serverErrorString.length() > 0)) {
				errorString = serverErrorString;
			}
			Utilities.showErrorMessage(errorString);
		} finally {
			// Runs after a successful or a failed update, so the parent always reloads its
			// children.
			refreshParent();
		}

	}

	/**
	 * The properties columns hold the template name first and then its storage policy's name.
	 * getStoragePolicy must not return null here.
	 */
	private void setSubclientObject(ISubclientTemplate treeObject) {
		subclientTemplate = (treeObject);
		setUserObject(subclientTemplate.getName());
		properties.clear();
		properties.add(subclientTemplate.getName());
		properties.add(subclientTemplate.getStoragePolicy().getName());
	}

	public ISubclientTemplate getSubclientTemplate() {
		return subclientTemplate;
	}

	@Override
	public void refresh(Object obj) {
		// The argument is ignored; the node simply repaints.
		gumRefresh();
	}

	private void refreshParent() {
		TreeNode parent = getParent();
		if (parent instanceof Refreshable) {
			Refreshable subNode = (Refreshable) (parent);
			subNode.refresh(this);
		}
	}

	@Override
	public String getDefaultString() {
		return MI_PROPERTIES;
	}

	@Override
	public Icon getTreeIcon() {
		String icon = null;

		String icon_key = "subclient";

		String alarmed_icon = null;

		icon = icon_key;

		// Bit 0 of the activity control value is tested. For example, 6 (binary 110) has it clear
		// and shows the disabled overlay, while 7 shows the plain icon.
		if ((subclientTemplate.getActivityControll() & 1) == 0) {
			alarmed_icon = "backup_activity_disabled";
			return ImageManager.getInstance().getOverlayedImage(icon, alarmed_icon, true);
		}
		
		return ImageManager.getInstance().getIcon(icon);

	}

}
