package telnerex.features.pushinstall;

import telnerex.cte.component.dock.IContext;
import telnerex.features.ServerRequest;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.InstallPackageInfo;
import telnerex.msgs.TMMsg.InstallPackageListReq;
import telnerex.msgs.TMMsg.InstallPackageListResp;
import telnerex.msgs.TMMsg.PushInstallMode;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Push install of software on a computer, a computer group, a media agent or the CommCell: the
 * install job (of the CommCell's packages or of external software), and the list of the
 * packages installed on a computer.
 */
public class GalaxyPushInstall extends AdminTaskAction {
	private static final long serialVersionUID = 1L;

	/**
	 * No node here; the other constructor has a node and no context.
	 */
	public GalaxyPushInstall(IContext context, PushInstallMode mode) {
		super(context, null, operation(mode), name(mode));
	}

	public GalaxyPushInstall(CommNetTreeNode node, PushInstallMode mode) {
		super(null, node, operation(mode), name(mode));
	}

	private static TaskOperationType operation(PushInstallMode mode) {
		// Every mode but EXTERNAL_SOFTWARE installs the CommCell's packages; name() picks the
		// matching title.
		return mode == PushInstallMode.EXTERNAL_SOFTWARE ? TaskOperationType.INSTALL_EXTERNAL_SOFTWARE : TaskOperationType.INSTALL_SOFTWARE;
	}

	private static String name(PushInstallMode mode) {
		return mode == PushInstallMode.EXTERNAL_SOFTWARE ? PushinstallStringBank.Install_External_Software.getI18n()
				: PushinstallStringBank.Install_Software.getI18n();
	}

	/** Opens the install job for the node (the CommCell when there is none). */
	public void installSoftware() {
		// Runs the same path as the action itself, with no event.
		actionPerformed(null);
	}

	/** Shows the packages installed on the node's computer. */
	public void viewSoftware(String title) {
		InstallPackageListReq req = new InstallPackageListReq();
		req.setIncludeOnlyInstalledPackages(true);
		GenericEntity entity = getEntity();
		// Without an entity the request names no client.
		if (entity != null) {
			req.getClientEntity(true).setClientId(entity.getClientId());
			req.getClientEntity(true).setClientName(entity.getClientName());
		}
		Object reply = ServerRequest.send(context, req);
		// Any other reply shows nothing.
		if (!(reply instanceof InstallPackageListResp))
			return;
		Vector<String> names = new Vector<String>();
		for (InstallPackageInfo info : ((InstallPackageListResp) reply).getInstallPackageInfo())
			names.add(info.getDisplayName() != null ? info.getDisplayName() : info.getPackageName());
		JScrollPane list = new JScrollPane(new JList(names));
		list.setPreferredSize(new java.awt.Dimension(320, 240));
		JOptionPane.showMessageDialog(null, list, title, JOptionPane.PLAIN_MESSAGE);
	}
}
