/*
 * Represents a network-level entry (such as a domain, computer or share) in a browse tree and
 * builds its children from server replies. The constructor picks a tree icon from the file type,
 * using version bits for two of the types. Replies arrive through update: one message type
 * finishes a load by releasing the lock, sorting and notifying explorers. Another carries either
 * browse items, which become child nodes one level deeper or at the same level, or a response
 * whose login-failure id prompts for a new account and reloads.
 */
package telnerex.client.clientbrowse;

import telnerex.client.ClientStringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.ChangeBackupAccountDialog;
import telnerex.net.GUIMessageIterator;
import telnerex.net.NetworkBrowseItem;
import telnerex.net.ObserverEx;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.io.IOException;
import java.util.Observable;

public class NetworkBrowseNode extends NetworkBrowseBaseNode implements
		ObserverEx {

	public NetworkBrowseNode(IContext context, String itemName,
			byte[] versionIDString, CommNetTreeNode parent, boolean alt,
			int fileType, int version, String userName, String userPassword,
			int showVersionInfo) {
		super(context, itemName, versionIDString, parent, alt, fileType,
				version, userName, userPassword, showVersionInfo);
		// File types not listed keep whatever icon the base node gives them.
		switch (fileType) {
		case 16:
			setTreeIcon(ImageManager.getInstance().getIcon("entireNetworkIcon"));
			break;

		case 17:
			setTreeIcon(ImageManager.getInstance().getIcon("networkIcon"));
			break;

		case 13:
			setTreeIcon(ImageManager.getInstance().getIcon("domainIcon"));
			break;

		case 14:
			setTreeIcon(ImageManager.getInstance().getIcon("computerIcon"));
			break;
		case 1:
			// Bit 2 of version picks between the two network-places icons. For example, version 6
			// has bit 2 set and gets the NT icon, while version 4 does not.
			if ((version & 2) == 2)
				setTreeIcon(ImageManager.getInstance().getIcon(
						"myNetworkPlacesNTIcon"));
			else
				setTreeIcon(ImageManager.getInstance().getIcon(
						"myNetworkPlacesIcon"));
			break;

		case 15:
			// A share gets its icon only when bit 4 of version is set; otherwise no icon is set
			// here.
			if ((version & 4) == 4)
				setTreeIcon(ImageManager.getInstance().getIcon(
						"networkShareIcon"));
			break;
		}
	}

	@Override
	public void loadChildren() {
		loadFromServer();
	}

	@Override
	public void loadFromServer() {
		super.loadFromServer();
	}

	@Override
	public void update(Observable o, Object arg) {

		GUIMessageIterator messageIter = (GUIMessageIterator) arg;
		switch (messageIter.getType()) {
		case 8:
			releaseLock();
			sortChildren();
			this.notifyAllExplorers(-1);
			break;

		case 9:
			// Folder-only mode is read only for item batches, from whichever of the two root types
			// is present; it stays false for any other root.
			CommNetTreeNode rootNode = (CommNetTreeNode) getRoot();
			boolean folderOnly = false;
			if (rootNode instanceof ClientRootNode)
				folderOnly = ((ClientRootNode) rootNode).isFolderOnly();
			else if (rootNode instanceof CommServerRootNode)
				folderOnly = ((CommServerRootNode) rootNode).isFolderOnly();
			Object[] obj = { "noOfItems=" + messageIter.getNoOfItems() };
			Logger.instance().println(obj);
			if (messageIter.getSubType() == 1004) {
				RuntimeContext.instance().setResponseStatusMessage();
				try {
					while (true) {
						// Items are consumed one at a time until next() reports none remain.
						if (!messageIter.next()) {
							break;
						}
						int itemType = messageIter.getItemType();
						int itemSize = messageIter.getItemSize();

						Logger.instance().println(new Object[] { "Type = " + itemType + " Size = "
								+ itemSize });
						// Only the first item of a batch updates the status bar text.
						if (messageIter.getCurrentItemNo() == 0)
							RuntimeContext
									.instance()
									.getStatusBar()
									.setStatusMessage(responseStatusString);

						// only browse items are read, anything else is skipped
						if (messageIter.getItemType() == 2004
								|| messageIter.getItemType() == 2001) {
							NetworkBrowseItem item = messageIter
									.getNetworkBrowseItem(true);
							// network places, domain, computer, share, entire network, network
							if (item.getFileType() == 16
									|| item.getFileType() == 13
									|| item.getFileType() == 14
									|| item.getFileType() == 15
									|| item.getFileType() == 1
									|| item.getFileType() == 17) {
								// Child network entries move one level down and keep this node's
								// credentials. Unlike folders and files, they are attached with
								// addUnsorted. The ordinal + 1 lookup throws if this node is
								// already at the last level.
								NetworkBrowseNode node = new NetworkBrowseNode(
										getContext(), item.getName(),
										item.versionIDString, this, true,
										item.getFileType(), item.getVersion(),
										userName, userPassword, fieldOptions);
								node.setParentDialog(parentDialog);
								node.level = NetworkBrowseLevels.values()[level
										.ordinal() + 1];
								this.addUnsorted(node);
							}

							else if (item.getFileType() == 2) {
								// files
								if (!folderOnly) {
									// Files become plain NetworkBrowseBaseNode leaves with alt
									// false and no credentials, and they are skipped when the root
									// is folder-only.
									NetworkBrowseBaseNode node = new NetworkBrowseBaseNode(
											getContext(), item.getName(),
											item.versionIDString, this, false,
											item.getFileType(),
											item.getVersion(), null, null,
											fieldOptions);
									node.level = level;
									node.setParentDialog(parentDialog);
									addLogicalChild(node);
								}
							}

							else if (item.getFileType() == 3) {
								// folders
								NetworkBrowseDirNode node = new NetworkBrowseDirNode(
										getContext(), item.getName(),
										item.versionIDString, this, true,
										item.getFileType(), item.getVersion(),
										null, null, item.getSize(),
										ClientStringBank.folder.getI18n(),
										item.getModificationTime(),
										fieldOptions);
								node.setParentDialog(parentDialog);
								node.level = level;
								this.add(node);
							}

						} else {
							// Skipping by the declared size keeps the iterator aligned on the next
							// item boundary.
							messageIter.skip(itemSize);
							Logger.instance().println(new Object[] { "UnknownItem=" + itemType });
						}

					}// end while
				} catch (IOException e) {

					// A read failure stops the batch but keeps the nodes already added.
					e.printStackTrace();
				}// end try

			} else if (messageIter.getSubType() == 1024) {
				RuntimeContext.instance().setResponseStatusMessage();
				int responseId = -1;
				try {
					while (true) {
						if (!messageIter.next()) {
							break;
						}
						if (messageIter.getCurrentItemNo() == 0)
							RuntimeContext
									.instance()
									.getStatusBar()
									.setStatusMessage(responseStatusString);

						if (messageIter.getItemType() == 4001) {
							int networkVersion = messageIter.readInt();

							Logger.instance().println(new Object[] { "operationId=" + networkVersion });
						} else if (messageIter.getItemType() == 2051) {
							// The response id is kept across items; only the text read right after
							// it is shown or acted on.
							responseId = messageIter.readInt();

							Logger.instance().println(new Object[] { "responseId=" + responseId });
							String resp = messageIter.getUTFString();

							// login failed: ask for another account and reload
							if (responseId == 2) {
								ChangeBackupAccountDialog chAccDlg;
								if (parentDialog == null)
									chAccDlg = new ChangeBackupAccountDialog(
											getContext(), userName, true);
								else
									chAccDlg = new ChangeBackupAccountDialog(
											getContext(), userName, true,
											parentDialog);
								chAccDlg.setVisible(true);
								// On cancel the loop exits at once, so the remaining items are not
								// read and the lock is not released here.
								if (chAccDlg.isCancelled())
									break;
								userName = chAccDlg.getUserName();
								userPassword = chAccDlg.getPassword();
								// Storing the new account before reloadChildren makes the repeated
								// request use it.
								setUserInfo(userName, userPassword);
								this.releaseLock();
								this.notifyAllExplorers(-1);
								this.reloadChildren();
							} else if (responseId == 0) {
								// Response id 0 shows the server-supplied text as an error.
								Utilities.showErrorMessage(resp);
							}

						}

					}// end while
				} catch (IOException e) {

					e.printStackTrace();
				}// end try

			}
			break;
		}
	}

}
