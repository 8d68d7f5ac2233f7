package telnerex.treenode;

import telnerex.bizdata.scp.FileSystemType;
import telnerex.client.clientbrowse.ClientsRootNode;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;

/**
 * The clients a subclient policy's content is browsed on: the clients with the file system
 * agent of the policy's file system type, each browsed as a {@link
 * telnerex.client.clientbrowse.ClientRootNode}.
 */
public class SubclientPolicyClientsRootNode extends ClientsRootNode {
	private static final long serialVersionUID = 1L;

	private final FileSystemType fileSystemType;

	public SubclientPolicyClientsRootNode(IContext context, FileSystemType fileSystemType) {
		// A null file system type passes app type 0 to ClientsRootNode, while the field still
		// keeps the null.
		super(context, StringBank.CLIENT_COMPUTERS_1.getI18n(),
				fileSystemType == null ? 0 : fileSystemType.getRepresentativeAppType());
		this.fileSystemType = fileSystemType;
	}

	public FileSystemType getFileSystemType() {
		return fileSystemType;
	}
}
