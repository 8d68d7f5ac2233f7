/*
 * Builds a tree of file extension groups from the server. A node of type extensionGroups loads
 * each group as a child of type Group_Name, and each group gets leaf children of type FILE for its
 * extensions. The server response is kept in a static field shared by all instances and reused
 * once set. getSourcePath depends on the node type: null for the group root, the bare trimmed name
 * for extension leaves, and a percent-wrapped name otherwise.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ExtensionListForFileType;
import telnerex.msgs.App.FileTypesAndExtensionsReq;
import telnerex.msgs.App.FileTypesAndExtensionsResp;
import telnerex.net.XMLServerObject;

import java.util.ArrayList;
import java.util.List;

public class FileExtenstionNode extends DummyDirNode
{
	private String nodeType = "";
	public static FileTypesAndExtensionsResp jobOpResp;

	public FileExtenstionNode(IContext context, String string, String nodeType) {
		// nodeType is also passed on as the path argument of DummyDirNode.
		super(context, string, nodeType);
		this.nodeType = nodeType;

		columnNames.removeAllElements();
		// Group nodes show a fileExtension column; all other types show Group_Name.
		if (nodeType.equals(TreenodeStringBank.Group_Name.getI18n())) {
			columnNames.add(TreenodeStringBank.fileExtension.getI18n());
		} else {
			columnNames.add(TreenodeStringBank.Group_Name.getI18n());
		}

		properties.removeAllElements();
		properties.add(string);
	}

	@Override
	public int[] getColumnSizeMap() {
		return new int[]{20};
	}

	public String getSourcePath() {
		if (nodeType.equals(TreenodeStringBank.extensionGroups.getI18n())) {
			return null;
		}
		if (nodeType.equals(StringBank.FILE.getI18n())) {
			return toString().trim();
		}
		return getSeparator() + "%" + toString().trim() + "%";
	}

	public String getNodeType() {
		return nodeType;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}


	private List<ExtensionListForFileType> getExtensionListData() {
		try {
			// On an exception an empty list is returned and jobOpResp stays null, so the next load
			// sends the request again.
			if (jobOpResp == null) {
				FileTypesAndExtensionsReq jobopReq = new FileTypesAndExtensionsReq();
				jobOpResp = XMLServerObject.sendRquestObject(getContext(),
						jobopReq, new FileTypesAndExtensionsResp(), true);
			}
		} catch (Exception ex) {
			return new ArrayList<ExtensionListForFileType>();
		}
		return jobOpResp.getFileTypeExtensionsList();
	}

	public void expand()
	{
		// Loads only once; repeated or concurrent expands return immediately.
		if  (!isVirgin || isLoading)
			return;
		isLoading = true;
		notifyAllExplorers(-7);
		loadChildren();
		releaseLock();
	}

	public void loadChildren()
	{
		if (nodeType.equals(TreenodeStringBank.extensionGroups.getI18n())) {
			List<ExtensionListForFileType> exetensionGroups = getExtensionListData();
			for (ExtensionListForFileType fileTypeObj : exetensionGroups) {
				// File types with blank names get no group node.
				if (fileTypeObj.getFileType().trim().length() > 0) {
					FileExtenstionNode extensionNode = new FileExtenstionNode(getContext(),
							fileTypeObj.getFileType(), TreenodeStringBank.Group_Name.getI18n());
					add(extensionNode);
					for (String extensionTypeStr : (List<String>) (List) fileTypeObj.getExtensionList()) {
						// Only extension strings longer than five characters are kept, and their
						// last four characters are removed; a seven-character string keeps its
						// first three.
						if (extensionTypeStr.length() > 5) {
							String removeLastExtension = extensionTypeStr.substring(0, extensionTypeStr.length() - 4);
							FileExtenstionNode extension = new FileExtenstionNode(getContext(),
									removeLastExtension, StringBank.FILE.getI18n());
							extension.setAllowsChildren(false);
							extension.setTriStateTree(false);
							extensionNode.addLogicalChild(extension);
						}
					}
					extensionNode.sortChildren();
				}
				// Children are re-sorted after each group; the row-insert event is fired once
				// after the loop.
				sortChildren();
			}
			fireTableRowsInserted(0, getRowCount());
		}
	}
}
