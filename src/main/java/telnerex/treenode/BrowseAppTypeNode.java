/*
 * Wraps an existing tree node as a browse node by copying its id, label and entity, then
 * optionally fills it with browse backup-set children built from the source node's children. When
 * the source is an HSM instance, each ILM classes child is flattened into one browse node per
 * backup set it holds, and every other child is wrapped directly. Menu, time and reference-time
 * actions are delegated to the tree root, which must be a ClientRootNode2. A static factory builds
 * a snap node for a client when snap is available.
 */
package telnerex.treenode;

import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.ClientRootNode2;
import telnerex.ida.fsdm.HSMBackupSetNode;
import telnerex.ida.fsdm.HSMBrowseBackupSetNode;
import telnerex.ida.fsdm.HSMInstanceNode;
import telnerex.ida.fsdm.ILMClassesNode;
import telnerex.net.CvEntity;
import telnerex.net.GetIsSnapAvailable;
import telnerex.snrconfig.ReplicationApplicationNode;

import java.util.Iterator;

import javax.swing.tree.TreeNode;

public class BrowseAppTypeNode extends CommNetTreeNode {

	
	/**
	 * Empty, so the popup menu normally has no entries; getPopupStrings returns this one shared
	 * instance.
	 */
	private static String[] popupStrings = new String[]{};
	private static String defaultString = "";

	// to check if we need to treat the node as volume level browse
	private boolean volumeBrowse;

	private CvEntity appIdItem;
	
	/**
	 * BrowseAppTypeNode which involves only this node adding new levels
	 */
	public BrowseAppTypeNode(CommNetTreeNode node) {
		// Delegates with both flags false, so children are built immediately.
		this(node, false, false);
	}
	
	/**
	 * Only this constructor populates children; the expanded argument is not read.
	 */
	public BrowseAppTypeNode(CommNetTreeNode node,  boolean expanded, boolean isVolumeBrowse)
	{
		super(node.getContext(),node.toString(), true);

		Id = node.getId();
		
		
		this.volumeBrowse = isVolumeBrowse;
		properties.addElement(node.toString());
		
		columnNames.addElement( StringBank.NAME.getI18n());
		
		// Runs before appIdItem is assigned, so getEntity during population falls back to the
		// superclass entity.
		populateChildren(node);
		
		
		appIdItem = node.getEntity();
	}
	
	/**
	 * Builds no children and does not read isVolumeBrowse; volumeBrowse stays false until
	 * setVolumeBrowse is called.
	 */
	public BrowseAppTypeNode(CommNetTreeNode node, boolean isVolumeBrowse)
	{
		super(node.getContext(),node.toString(), true);

		Id = node.getId();
		
		
		properties.addElement(node.toString());
		
		columnNames.addElement( StringBank.NAME.getI18n());
		
		
		appIdItem = node.getEntity();
	}
	
	protected void populateChildren(CommNetTreeNode parent) {
		// Populating first makes getRowCount and getLogicalChildAt reflect the loaded children.
		parent.populate();
		
		for (int i=0;i<parent.getRowCount();i++)
		{
	    	CommNetTreeNode node = parent.getLogicalChildAt(i);
	    	
			// Example: an HSM instance with one ILM classes child holding three sets and one plain
			// child yields four browse nodes.
			if (parent instanceof HSMInstanceNode) {
				HSMBrowseBackupSetNode bsNode;
				if (node instanceof ILMClassesNode) {
					Iterator iter;
					iter = ((ILMClassesNode) node).getChildernList().iterator();
					while (iter.hasNext())
					{
						bsNode = new HSMBrowseBackupSetNode((HSMBackupSetNode) iter.next());
						add(bsNode);
					}
				} else {
					bsNode = new HSMBrowseBackupSetNode(node);
					add(bsNode);
				}
			} else {
				FsBrowseBackupSetNode bsNode = new FsBrowseBackupSetNode(node);
				add(bsNode);
			}
		}
		// Sorting once after all adds; isVirgin is cleared only after the children are in place.
		sortChildren();
		isVirgin = false;
	}
	
	public String getSeparator() {
		return "\\";
	}

	public int getRefTime(int clientId) {
		// Casts the root, so a root that is not a ClientRootNode2 throws ClassCastException.
		return ((ClientRootNode2) getRoot()).getRefTime(clientId);
	}
	
	public void changeTimeAction() {
		((ClientRootNode2) getRoot()).changeTimeAction();
	}
	
	public void menuAction(String menuString) {
		// The two checks are independent, not else-if.
		if (menuString.equals(Utilities.EXPLORE) == true) {
			exploreAction();
		}

		if (menuString.equals(StringBank.NEW_BROWSE.getI18n()) == true) {
			changeTimeAction();
		}
	}
	
    public String[] getPopupStrings() {
		TreeNode root = getRoot();
		
		if (root instanceof CommNetTreeNode) {
			// An EZ-operation root suppresses the menu with null; an erase-backup-data root yields
			// a single empty entry.
			if (((CommNetTreeNode)root).isEZOperation()) {
				return null;
			}
		}
		
		if (root != null && root instanceof ClientRootNode2) {
            if (((ClientRootNode2) root).isEraseBackupData()) {
                return new String[] {""};
            }
		}
		
		return popupStrings;
	}
	
	public String getDefaultString() {
		return defaultString;
	}
	
	public final static FileSysSnapAppTypeNode getFileSysSnapNode(IContext context, int clientId, int appTypeId) {
		// Returns null when snap is unavailable; otherwise the client's child 50 is used, falling
		// back to child 47, and the new node gets the given client and app type ids.
		if (GetIsSnapAvailable.isSnapAvailable(context,clientId,appTypeId)) {
			ClientNode clientNode = (ClientNode)ClientsNode.instance(context).getChildOfId(clientId);
			ReplicationApplicationNode appId = (ReplicationApplicationNode) clientNode.getChildOfId(50);
			// fall back to the application node with id 47
			if (appId == null) 
				appId = (ReplicationApplicationNode)clientNode.getChildOfId(47); 
			FileSysSnapAppTypeNode node = new FileSysSnapAppTypeNode(context, appId);
			node.setClientId(clientId);
			node.setId(appTypeId);
			return node;
		} else {
			return null;
		}		
		
	}

	@Override
	public CvEntity getEntity() {
		// Until appIdItem is assigned, the superclass entity is returned.
		if (appIdItem == null) {
			return super.getEntity();
		}
		return appIdItem;
	}

	public void setVolumeBrowse(boolean volumeBrowse) {
		this.volumeBrowse = volumeBrowse;
	}

	public boolean isVolumeBrowse() {
		return volumeBrowse;
	}
	
}
