/*
 * Browse dialog that reads client content through XML requests. The constructor copies the browse
 * options into inherited fields and builds a ClientRootNode carrying the subclient id and an
 * optional request generator before calling init. The static getPhysicalDisks asks the server for
 * a client's drives and returns an empty list when there is no answer. The new-folder handler
 * prompts for a name, joins it to the selected path and creates the folder through BrowseXML,
 * setting responseReceived afterwards.
 */
package telnerex.client.clientbrowse;

import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.MachineBrowseFileType;
import telnerex.msgs.App.MachineBrowseItem;
import telnerex.msgs.App.MachineBrowseReq;
import telnerex.msgs.App.MachineBrowseResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.net.XMLServerObject;
import telnerex.treenode.CommNetTreeNode;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ClientBrowseDialogXML extends ClientBrowseDialog {

	/**
	 * Passed to the root node so its browse requests are made for this subclient.
	 */
	int subclientId = 0;
	public ClientBrowseDialogXML(boolean modal, BrowsePath parent,
			ClientNode node, int refTime, int option, int instanceId,
			int backupSetId, String title, boolean folderOnly, int appId,
			int subclientId, boolean drivesOnly, boolean isMultipleSelection, boolean showLapTopDirs) {
		// Same as the full constructor with no request generator.
		this (modal, parent, node, refTime, option, instanceId, backupSetId, title,
				folderOnly, appId, subclientId, drivesOnly, isMultipleSelection, showLapTopDirs,
				null);
	}
	
	public ClientBrowseDialogXML(boolean modal, BrowsePath parent,
			ClientNode node, int refTime, int option, int instanceId,
			int backupSetId, String title, boolean folderOnly, int appId,
			int subclientId, boolean drivesOnly, boolean isMultipleSelection, boolean showLapTopDirs,
			BrowseXMLRequestGenerator reqGen) {
		// node must be non-null, since its context is read before any field is set.
		super(node.getContext());
		setTitle(title);

		this.parent = parent;
		this.appId = appId;
		this.option = option;
		this.instanceId = instanceId;
		this.backupSetId = backupSetId;
		this.subclientId = subclientId;
		this.folderOnly = folderOnly;
		this.refTime = refTime;
		this.m_drivesOnly = drivesOnly;
		this.context = node.getContext();
		this.m_isMultipleSelection = isMultipleSelection;
	
		// The root node is built after all options are stored, and init(modal) runs last so the
		// dialog is assembled around the finished root.
		rootNode = new ClientRootNode(node, appId, false, showLapTopDirs);
		rootNode.setSubClientIdForBrowse(subclientId);
		((ClientRootNode)rootNode).setReqGen(reqGen);

		init(modal);

	}
	
	/**
	 * Builds a MachineBrowseReq for the given client id, with drive listing on and drive type 8
	 * requested, and returns the response's browse items.
	 */
	public static List<MachineBrowseItem> getPhysicalDisks(IContext context,int clientId) {
		List<MachineBrowseItem> disks = new ArrayList<>();
		MachineBrowseReq req = new MachineBrowseReq();
		ClientEntity client = new ClientEntity();
		client.setClientId(clientId);
		req.setClientEntity(client);
		req.setGetDrives(true);
		req.setRequestedDriveTypes(8L);
		MachineBrowseResp resp = null;
		try {
			resp = (MachineBrowseResp) XMLServerObject.getInstance(
					context).requestSPFromServer(req);
		} catch (RemoteException e) {
			// A RemoteException is only printed, so the caller gets the empty list rather than an
			// exception.
			e.printStackTrace();
		}
		if (resp != null && resp instanceof MachineBrowseResp) {
			disks = resp.getBrowseItems();
		}
		return disks;
	}
	
	@Override
	public void newFolderButtonActionPerformed(ActionEvent e) {
		String folderName = null;

		StringPath fullPath = null;

		// selected path
		fullPath = StringPath.getStringPath(appId, getSelectedPath(), false);

		String lbl_argMsg = MessageFormat
				.format(ClientStringBank.dialog_RestoreSrcBrowseDialog_key13
						.getI18n(), fullPath.toString());
		folderName = Utilities.showInputDialog(getContext(), this, lbl_argMsg,
				ClientStringBank.Create_new_folder.getI18n(),
				-1, 0);
		// cancel create folder
		if (folderName == null) {
			return;
		}
		if (folderName.trim().length() == 0) {
			Utilities
					.showErrorMessage(ClientStringBank.Invalid_input6.getI18n());
			return;
		}

		String selectedPath = getSelectedPath();
		// Adds one separator only when the path does not already end in one, so "C:\dir" becomes
		// "C:\dir\name" and "C:\" becomes "C:\name"; an empty selected path is ignored.
		if (selectedPath.length() == 0) {
			return;
		}
		if ( (selectedPath.charAt(selectedPath.length()-1)) != separator.charAt(0))
			selectedPath += separator.charAt(0);

		String newPath = selectedPath + folderName;
		// Logs the new path together with the id of the explorer's root node.
		Object[] os = { "Creating new folder = " + newPath + " for client : " + explorer.getRootNode().getId() } ;
		Logger.instance().println ( os );

		// Turns each returned MachineBrowseItem into a tree node: a DirNode when fileType plus
		// THRESHOLD equals DIRECTORY_NODE, otherwise a FileNode. Size and time come from the item.
		ChildNodeGeneratorXML xmlUtil = new ChildNodeGeneratorXML() {

			public CommNetTreeNode createNode(MachineBrowseItem item) {

				if ( item.getFileType() + MachineBrowseFileType.THRESHOLD.getEnumValue() == MachineBrowseFileType.DIRECTORY_NODE.getEnumValue()) {
					return new DirNode(getContext(), item.getName(),
							item.getFileSize() , StringBank.DIRECTORY.getI18n(), (int) item.getUtime(), false,
							false, null, true);
				} else {

					return new FileNode(getContext(), false, item.getName(),
							item.getFileSize(), StringBank.FILE.getI18n(), (int) item.getUtime(), false);
				}
			}

		};

		// Sends the creation for newPath under the selected node, using the generator above for
		// any returned items.
		BrowseXML browseUtil = new BrowseXML(getContext(), explorer.getSelectedNode(), newPath, xmlUtil);
		boolean result = browseUtil.createNewFolder();

		// responseReceived is set to true whether creation succeeds or fails.
		if (!result) {
			responseReceived = true;
			return;
		}

		responseReceived = true;
		
		return;
	}
}
