package telnerex.client.clientbrowse;

import telnerex.client.ClientNode;
import telnerex.components.JExplorer;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.ida.common.MonikerUtils;
import telnerex.net.GUIMessage;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.FileExtenstionNode;
import telnerex.treenode.TreenodeStringBank;

import java.util.List;

/**
 * Root of a multi-client browse tree with one ClientRootNode per client, taken from the given list
 * or else from all clients of the app type.
 */
public class ClientsRootNode extends CommNetTreeRootNode
{
	int m_appTypeid = 1;

	int refTime = 0; // used only in restore browse mode

	int option = 1; // used only in restore
    // browse mode, used as
    // an argument,
    // tells which node
    // (i.e. dir, disk
    // etc to fetch
    // while fetching the browse content

    int backupSetId = 0; // used only in restore browse mode, used as an
        // argument while fetching the browse content

    int instanceId = 0; // used only in restore browse mode, used as an
        // argument while fetching the browse content

    boolean folderOnly = false; // do we need to show fies or only the
            // folders/dirs, default is both

    boolean m_drivesOnly = false;// drives only, used for to show vol in

    // browse for Iscsi

    boolean isClientBrowse = true;

    boolean isBrowseFromSubclientContent = false;

    boolean showLapTopDirsForSubclientOfSubPolicy = false;

    public boolean isBrowseFromSubclientContent()
    {
        return isBrowseFromSubclientContent;
    }

    public void setBrowseFromSubclientContent(
            boolean isBrowseFromSubclientContent)
    {
        this.isBrowseFromSubclientContent = isBrowseFromSubclientContent;
    }

    List<ClientNode> clientNodes = null;
	public ClientsRootNode(IContext context, String rootName, int appTypeid)
	{
		this(context, rootName, appTypeid, null);
	}
	
	public ClientsRootNode(IContext context, String rootName, int appTypeid, List<ClientNode> clientNodes)
	{
		super(context, rootName,true);
		this.clientNodes = clientNodes;
		m_appTypeid = appTypeid;
	}

	private JExplorer jexplorer = null;
    public void setExplorer(JExplorer explorer) {
    	jexplorer = explorer;
    }
	
	
	/**
	 * The children are built on a shared pool thread, so this call returns before they exist; the
	 * lock is released only after the client nodes are added.
	 */
	@Override
	public synchronized void loadChildren()
	{
		ThreadPoolManager.runJobInSharedInstance(new Runnable(){
			public void run()
			{
				List list = ((clientNodes != null) ? clientNodes : 
					ClientsNode.instance(getContext()).getAllClients(m_appTypeid));
				for (int i = 0; i < list.size(); i++) {
					ClientNode node = (ClientNode) list.get(i);
					if (node.isMarkedForDelete())
						continue;
					// A positive root app type wins, then the client's file-system app id, then 1.
					int appTypeid = 1;
					if (m_appTypeid > 0)
						appTypeid = m_appTypeid;
					else if (node.getFileSysAppId() > 0)
						appTypeid = node.getFileSysAppId();
					ClientRootNode crn = new ClientRootNode(node, appTypeid);
					// Sets the 0x400 bit on the shared option field, so the bit stays set for
					// every later client and after this method returns.
					option |= 0x400;
					crn.setOptions(option, instanceId, backupSetId, refTime, folderOnly, false, false);
					crn.browseFromContent = isBrowseFromSubclientContent();
					crn.ShowLapTopDirsForSubclientOfSubPolicy = isShowLapTopDirsForSubclientOfSubPolicy();
					crn.showMonikorsNode = false;
					add(crn);
				}
				
				ClientsRootNode.this.releaseLock();
				// Once clientroot node created then create MonkierNode
				if (GUIMessage.isFileSystemIDA(m_appTypeid)
						&& (38 != m_appTypeid)) {
					MonikerUtils.addMonikerNodes(getContext(), ClientsRootNode.this);
					FileExtenstionNode root = new FileExtenstionNode(getContext(),
							TreenodeStringBank.extensionGroups.getI18n(),
							TreenodeStringBank.extensionGroups.getI18n());
					addTreeNodeChildOnly(root);
				}

				sortChildren(MonikerUtils.COMPARATOR);
				notifyAllExplorers(-1);
			}
		});
	}
	
	/*
	 * obtain root separator from a client browse tree
	 */
	public String getSeparator(){
		String separator = UTF8String.emptyString;
		switch (m_appTypeid){
		case 1:
			separator = "\\";
			break;
		case 12:
			separator = "\\";
			break;
		case 19:
			separator = "/";
		default:
		}
		
		return separator;
	}

	/*
	 * obtain root source path from a client browse tree
	 */
	public String getSourcePath(){
		String srcPath = UTF8String.emptyString;
		switch (m_appTypeid){
		case 1:
			srcPath = "\\";
			break;
		case 12:
			srcPath = "\\";
			break;
		case 19:
			srcPath = "/";
		default:
		}
		
		return srcPath;
	}

	public void setOptions(int browseOption, int instanceId, int backupSetId,
			int refTime, boolean folderOnly)
	{
		setOptions(browseOption, instanceId, backupSetId, refTime, folderOnly,
			false);
	}

	public void setOptions(int browseOption, int instanceId, int backupSetId,
			int refTime, boolean folderOnly, boolean drivesOnly)
	{
		this.refTime = refTime;
		option = browseOption;
		this.backupSetId = backupSetId;
		this.instanceId = instanceId;
		this.folderOnly = folderOnly;
		m_drivesOnly = drivesOnly;
		// Setting the 0x400 bit marks this as a client browse; clearing it never resets the flag.
		if ((browseOption & 0x400) != 0)
			isClientBrowse = true;

		// Every setOptions call repopulates the tree.
		populate();
	}

	public boolean isFolderOnly()
	{
		return folderOnly;
	}
	
    public boolean isShowLapTopDirsForSubclientOfSubPolicy() {
		return showLapTopDirsForSubclientOfSubPolicy;
	}

	public void setShowLapTopDirsForSubclientOfSubPolicy(
			boolean showLapTopDirsForSubclientOfSubPolicy) {
		this.showLapTopDirsForSubclientOfSubPolicy = showLapTopDirsForSubclientOfSubPolicy;
	}
}
