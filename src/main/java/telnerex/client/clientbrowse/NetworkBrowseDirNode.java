/*
 * Represents a folder or file entry in a network browse tree and fills its children from server
 * replies. Construction adds size, type and modified columns to the inherited column and property
 * lists. Expanding the node starts the inherited server load. Replies then arrive through update,
 * which either finishes a load or reads a batch of items and turns each browse item into a child
 * node. A login-failure response asks for another account, stores it with setUserInfo and reloads
 * the children.
 */
package telnerex.client.clientbrowse;

import telnerex.client.ClientStringBank;
import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.Logger;
import telnerex.dialog.ChangeBackupAccountDialog;
import telnerex.net.GUIMessageIterator;
import telnerex.net.NetworkBrowseItem;
import telnerex.net.ObserverEx;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;

import java.io.IOException;
import java.util.Observable;

public class NetworkBrowseDirNode extends NetworkBrowseBaseNode
		implements ObserverEx {

	public NetworkBrowseDirNode(IContext context, String itemName,
			byte[] versionIDString, CommNetTreeNode parent, boolean alt,
			int fileType, int version, String userName, String userPassword,
			long size, String typeName, int date, int showVersionInfo) {
		super(context, itemName, versionIDString, parent, alt, fileType,
				version, userName, userPassword, showVersionInfo);
		// Column names and property values are appended in the same order, so each property lines
		// up with its heading: size as a Capacity, the type name as given, and the int date
		// wrapped in SortedDateTime.
		columnNames.addElement(StringBank.SIZE.getI18n());
		columnNames.addElement(StringBank.TYPE.getI18n());
		columnNames.addElement(StringBank.MODIFIED.getI18n());
		properties.addElement(new Capacity(size));
		properties.addElement(typeName);
		properties.addElement(new SortedDateTime(date));
	}

	@Override
	public void loadChildren() {
		// Children come only from the server here; loadFromServer adds nothing to the inherited
		// load.
		loadFromServer();
	}

	@Override
	public void loadFromServer() {
		super.loadFromServer();
	}

	@Override
	public void update(Observable o, Object arg) {
		// The folder-only flag comes from whichever of the two root types the tree has; any other
		// root leaves it false, so files are listed. It is worked out for every message, including
		// the end-of-load one that does not use it.
		CommNetTreeNode rootNode = (CommNetTreeNode) getRoot();
		boolean folderOnly = false;
		if (rootNode instanceof ClientRootNode)
			folderOnly = ((ClientRootNode) rootNode).isFolderOnly();
		else if (rootNode instanceof CommServerRootNode)
			folderOnly = ((CommServerRootNode) rootNode).isFolderOnly();

		GUIMessageIterator messageIter = (GUIMessageIterator) arg;
		switch (messageIter.getType()) {
		// Ends a load: the lock is released first, then children are sorted and all explorers are
		// notified with -1 so they see the final order.
		case 8:
			releaseLock();
			sortChildren();
			this.notifyAllExplorers(-1);
			break;

		case 9:
			Object[] obj = { "noOfItems=" + messageIter.getNoOfItems() };
			Logger.instance().println(obj);
			// Item batch: items are read until next() returns false.
			if (messageIter.getSubType() == 1004) {
				RuntimeContext.instance().setResponseStatusMessage();
				try {
					while (true) {
						if (!messageIter.next()) {
							break;
						}
						int itemType = messageIter.getItemType();
						int itemSize = messageIter.getItemSize();

						Logger.instance().println(new Object[] { "Type = " + itemType + " Size = "
								+ itemSize });
						// The status bar text is set once per batch, on the first item only.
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
								// Network-level entries become NetworkBrowseNode children one
								// level deeper and inherit this node's credentials. If this node
								// is already at the last NetworkBrowseLevels value,
								// values()[ordinal() + 1] throws ArrayIndexOutOfBoundsException.
								NetworkBrowseNode node = new NetworkBrowseNode(
										getContext(), item.getName(),
										item.versionIDString, this, true,
										item.getFileType(), item.getVersion(),
										userName, userPassword, fieldOptions);
								node.level = NetworkBrowseLevels.values()[level
										.ordinal() + 1];
								node.setParentDialog(parentDialog);
								this.add(node);

							}

							else if (item.getFileType() == 2) {
								// files
								if (!folderOnly) {
									// Files get null credentials, keep this node's level, go
									// through addLogicalChild rather than add, and are dropped
									// entirely when the root is folder-only.
									NetworkBrowseDirNode node = new NetworkBrowseDirNode(
											getContext(), item.getName(),
											item.versionIDString, this, true,
											item.getFileType(),
											item.getVersion(), null, null,
											item.getSize(),
											ClientStringBank.file.getI18n(),
											item.getModificationTime(),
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
								node.level = level;
								node.setParentDialog(parentDialog);
								this.add(node);
							}

						} else {
							// Unread items must be skipped by their size so the iterator lands on
							// the start of the next item.
							messageIter.skip(itemSize);
							Logger.instance().println(new Object[] { "UnknownItem=" + itemType });
						}

					}// end while
				} catch (IOException e) {

					// An IOException ends the batch; children added before the failure stay
					// attached.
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
							responseId = messageIter.readInt();

							Logger.instance().println(new Object[] { "responseId=" + responseId });
							String resp = messageIter.getUTFString();

							// login failed: ask for another account and reload
							if (responseId == 2) {
								ChangeBackupAccountDialog chAccDlg;
								// The account dialog is owned by the parent dialog when there is
								// one.
								if (parentDialog == null)
									chAccDlg = new ChangeBackupAccountDialog(
											getContext(), userName, true);
								else
									chAccDlg = new ChangeBackupAccountDialog(
											getContext(), userName, true,
											parentDialog);
								chAccDlg.setVisible(true);
								// Cancelling breaks out of the item loop, leaving later items
								// unread and the stored credentials unchanged.
								if (chAccDlg.isCancelled())
									break;
								userName = chAccDlg.getUserName();
								userPassword = chAccDlg.getPassword();
								// Credentials are stored before the lock is released and the
								// children reloaded, so the new load uses them.
								setUserInfo(userName, userPassword);
								this.releaseLock();
								this.notifyAllExplorers(-1);
								this.reloadChildren();
							} else if (responseId == 0) {
								// Response id 0 shows the server's text to the user; other ids are
								// only logged.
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
