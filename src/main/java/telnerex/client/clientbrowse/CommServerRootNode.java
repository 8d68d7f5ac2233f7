/*
 * Builds the root of a server browse tree: each constructor sets the browse options and
 * credentials, then asks the GUI server to browse "/" with this node as the observer, so replies
 * come back through update as a GUIMessageIterator. Type 9 replies with subtype 1004 add drive or
 * network-browse children, and a type 8 message finishes the load by inserting rows, releasing the
 * lock, sorting and notifying explorers. When option bit 0x400 is set, the browse sends the stored
 * user name and password. A subtype 1024 reply that reports failed authentication asks for new
 * credentials and reloads.
 */
package telnerex.client.clientbrowse;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.ChangeBackupAccountDialog;
import telnerex.net.GUIMessageIterator;
import telnerex.net.NetworkBrowseItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeRootNode;

import java.io.IOException;
import java.util.Observable;

import javax.swing.JDialog;

public class CommServerRootNode extends CommNetTreeRootNode implements ObserverEx {

	int type = 0;
	int option = 0;
	boolean folderOnly = false;

	String userName = null;
	String userPassword = null;
	/**
	 * Passed to the authenticated browse and to every NetworkBrowseNode child; it stays 0 unless
	 * the eight-argument constructor is used.
	 */
	int fieldOption = 0;
	
	/**
	 * Used as the owner of the credentials dialog and handed to each domain child, so set it
	 * before replies arrive for children to get it.
	 */
	JDialog parentDialog = null; // reference to the parent dialog
	
	private IContext context;

	/**
	 * Sets up four columns and no credentials; like the other constructors it calls loadChildren
	 * last, after the fields that request reads are set.
	 */
	public CommServerRootNode(IContext ctx, int type, int option,
			boolean folderOnly) {
		super(ctx, CommNetBrowserRootNode.instance(ctx).toString(), true);
		context = ctx;
		columnNames.addElement(StringBank.NAME.getI18n());
		columnNames.addElement(StringBank.SIZE.getI18n());
		columnNames.addElement(StringBank.TYPE.getI18n());
		columnNames.addElement(StringBank.MODIFIED.getI18n());
		this.type = type;
		this.option = option;
		this.folderOnly = folderOnly;
		Id = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
		context = ctx;
		loadChildren();
	}

	/**
	 * Shows only the Name column and stores the credentials before loading, so a browse with bit
	 * 0x400 can send them.
	 */
	public CommServerRootNode(IContext ctx, int type, int option,
			boolean folderOnly, String usrName, String password, String domain) {
		super(ctx, CommNetBrowserRootNode.instance(ctx).toString(), true);
		context = ctx;
		columnNames.addElement(StringBank.NAME.getI18n());
		this.type = type;
		this.option = option;
		this.folderOnly = folderOnly;
		Id = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
		context = ctx;

		userName = usrName;
		userPassword = password;

		loadChildren();
	}

    public CommServerRootNode(IContext ctx, int type, int option, boolean folderOnly, String usrName, String password, String domain, int fieldOption1) {
        super(ctx, CommNetBrowserRootNode.instance(ctx).toString(), true);
        context = ctx;

        columnNames.addElement(StringBank.NAME.getI18n());
        
		this.type = type;
		this.option = option;        
        this.fieldOption = fieldOption1;
	
        this.folderOnly = folderOnly;

        Id = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
        
        userName = usrName;
        userPassword = password;
        
        context = ctx;
        loadChildren();
    }	
	

	@Override
	public void loadChildren() {
		isLoading = true;

		// option bit 0x400 selects the authenticated computer browse
		if ((option & 0x400) == 1024) {
			byte[] path = new String("/").getBytes();
			CommCellRuntimeContext
			.instance(getContext())
			.getGUIServer()
					.optionalCommServeBrowse(
							7401,
							path,
							this,
							option
									| 0x100
									| 0x200,
							userName, userPassword,
							fieldOption,
							0, null);
		} else
		    CommCellRuntimeContext
			.instance(getContext())
			.getGUIServer()
					.optionalCommServeBrowse("/", this, option);
		
	}

	public int getType() {
		return type;
	}

	public boolean isFolderOnly() {
		return folderOnly;
	}

	public int getOption() {
		return option;
	}

	// Implementation of ObserverEx
	@Override
	public void update(Observable o, Object arg) {

		GUIMessageIterator iter = (GUIMessageIterator) arg;

		// Type 9 carries the browse items and type 8 marks the end of the load; any other type is
		// ignored.
		switch (iter.getType()) {
		case 8:
			fireTableRowsInserted(0, getRowCount());
			releaseLock();
			sortChildren();
			notifyAllExplorers(-1);
			break;
		case 9:
			Object[] args = { "noOfItems=" + iter.getNoOfItems() };
			Logger.instance().println(args);
			if (iter.getSubType() == 1004) {
				RuntimeContext.instance().setResponseStatusMessage();

				try {

					while (iter.next()) {
						int itemType = iter.getItemType();
						int itemSize = iter.getItemSize();
						Object[] args2 = { "Type = " + itemType + " Size = "
								+ itemSize };
						Logger.instance().println(args2);
						// Sets the status message once, at the first item of the reply.
						if (iter.getCurrentItemNo() == 0) {
							RuntimeContext
									.instance()
									.getStatusBar()
									.setStatusMessage(
											responseStatusString);
						}
						if (iter.getItemType() == 2004
								|| iter.getItemType() == 2001) {
							NetworkBrowseItem nwi = iter
									.getNetworkBrowseItem(true);

							// With this bit set, every 2004 or 2001 item becomes a
							// NetworkBrowseNode, whatever its version.
							boolean macNetworkBrowseOption = (option & 0x400) > 0 ? true : false;

							// Without the bit, version 0 gives a drive and an odd version gives a
							// domain; an even non-zero version, such as 2, adds nothing.
							if (nwi.getVersion() == 0 && macNetworkBrowseOption == false) {
								DriveNode driveNode = new DriveNode(
										getContext(),
										nwi.getName(),
										nwi.getSize(),
										StringBank.DRIVE.getI18n(),
										nwi.getModificationTime(), false, false);
								this.add(driveNode);
							} else if ((nwi.getVersion() & 1) == 1 || macNetworkBrowseOption == true) {
								NetworkBrowseNode domainNode = new NetworkBrowseNode(
										getContext(), nwi.getName(),
										nwi.versionIDString, this, true,
										nwi.getFileType(), nwi.getVersion(),
										userName, userPassword, fieldOption);
								domainNode.level = NetworkBrowseBaseNode.NetworkBrowseLevels.nblDomains;
								domainNode.setParentDialog(parentDialog);
								this.add(domainNode);
							}
						} else {
							// Skips the item by its size so the iterator stays aligned on the next
							// item.
							iter.skip(itemSize);
							Object[] args3 = { "UnknownItem=" + itemType };
							Logger.instance().println(args3);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

			} else if (iter.getSubType() == 1024) {
				RuntimeContext.instance().setResponseStatusMessage();
				// Read from item 4001 and logged only.
				int operationId = -1;
				try {
					while (iter.next()) {
						if (iter.getCurrentItemNo() == 0) {
							RuntimeContext
									.instance()
									.getStatusBar()
									.setStatusMessage(
											responseStatusString);
						}
						if (iter.getItemType() == 4001) {
							operationId = iter.readInt();
							Object[] args2 = { "operationId=" + operationId };
							Logger.instance().println(args2);
						} else {
							if (iter.getItemType() == 2051) {
								int responseId = iter.readInt();
								Object[] args2 = { "responseId=" + responseId };
								Logger.instance().println(args2);
								String message = iter.getUTFString();
								// A responseId of 2 asks for new credentials, 1 does nothing, and
								// 0 shows the server's message as an error.
								if (responseId == 2)// authentication
																// failed
								{
									// let user give another chance to authen
									ChangeBackupAccountDialog cba = null;
									if (parentDialog == null) {
										cba = new ChangeBackupAccountDialog(
												getContext(), userName, true);
									} else {
										cba = new ChangeBackupAccountDialog(
												getContext(), userName, true, parentDialog);
									}

									cba.setVisible(true);


									// check if user cancelled it
									if (cba.isCancelled()) {
										// Returns straight away, leaving any further items unread
										// and the old credentials in place.
										return;
									}

									// get new username and password
									userName = cba.getUserName();
									userPassword = cba.getPassword();

									releaseLock();
									notifyAllExplorers(-1);
									reloadChildren();
								} else if (responseId == 1)
								{

								} else if (responseId == 0) {
									Utilities
											.showErrorMessage(message);
								}
							}
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}// loop while has next
			}// sub type netbrowse
			break;
		}

	}

	@Override
	public String getSourcePath() {
		// The root has no path of its own, so it returns the empty string.
		return UTF8String.emptyString;
	}

	@Override
	public String getSeparator() {
		// The separator follows the server's operating system, not the client's.
		if (Utilities.isCommServeInstalledOnWindowsOS(context)) {
			return "\\";
		} else {
			return "/";
		}
	}

	public String getUserName() {
		return this.userName;
	}

	public String getUserPassword() {
		return this.userPassword;
	}

	/**
	 * Changes the credentials used by the next browse request and by any children created
	 * afterwards.
	 */
	public void SetUserInfo(String name, String password) {
		this.userName = name;
		this.userPassword = password;
	}

	public void setParentDialog(JDialog parentDialog) {
		this.parentDialog = parentDialog;
	}

}
