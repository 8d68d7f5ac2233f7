/*
 * Builds a lazily filled tree of entity nodes whose children come from one of three sources,
 * chosen by the node's entity type: the registered groups of an external domain, storage policy
 * children from the devices tree, or client children from the clients tree. expand and
 * loadChildren both go through populate, which does work only while the node is still marked
 * unloaded. Selection state flows two ways. setTriState and toggleSelection push the selected type
 * and restriction down through applyStateOnChildren, while per-node selection counts are added to
 * or removed from every ancestor. Restriction is derived from the application id and the entity
 * level, and isEnabled reports its inverse.
 */
package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.NodesCleanupInterface;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.cte.util.UTF8String;
import telnerex.features.security.activedir.ADCache2;
import telnerex.features.security.activedir.ExternalDomain;
import telnerex.features.security.activedir.ExternalDomainUserGroup;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class  AssociationsRootNode extends CommNetBrowseBaseNode implements NodesCleanupInterface , CommCellAware
{
	private IContext context = ASSIGNED; 
	public IContext getContext(){
		return this.context;
	}
	
	private SelfAppIdItem m_selfAppId=null;	
	private boolean isVirgin=true;
	private ArrayList<CvEntity> clientAssList = null;
	private int selectionCount;
	private boolean isRestricted = false;
	private int nodeType = 0;
	private boolean 	includeAll;
	
	/**
	 * The node takes its id, its name and its context from the given item's own fields.
	 */
	public AssociationsRootNode(SelfAppIdItem selfAppId,IContext context)
	{
		super(selfAppId.getId(),selfAppId.toString());		
		m_selfAppId = selfAppId;
		IContext enti_context = selfAppId.getContext();
		m_selfAppId = selfAppId;
		this.context = enti_context;
	}
	
	public AssociationsRootNode(IContext context,int id,String name)
	{
		super(id,name);
		this.context = context;
	}
	
	/**
	 * Wraps the id and name in a new item whose other ids are all zero, using the given entity
	 * type, so populate later dispatches on that type.
	 */
	public AssociationsRootNode(IContext context, int id,String name, int entityType)
	{
		super(id,name);
		this.context = context;
		m_selfAppId = new SelfAppIdItem(this.getContext(), 0, 0, 0, 0, 0, new IdNameItem(id,name));
		m_selfAppId.setEntityType(entityType);
	}
    
	/**
	 * Root-level node that uses the default domain id, the browser root's name and entity type 1;
	 * it starts already marked loaded, so populate adds nothing to it.
	 */
	public AssociationsRootNode(IContext context) {
		super(CommCellRuntimeContext.DEFAULT_DOMAIN_ID ,
				CommNetBrowserRootNode.instance(context).toString());
		this.context = context;
		m_selfAppId = new SelfAppIdItem(this.getContext(), 0, 0, 0, 0, 0, new IdNameItem(CommCellRuntimeContext.DEFAULT_DOMAIN_ID ,
				CommNetBrowserRootNode.instance(context).toString()));
		m_selfAppId.setEntityType(1);
		isVirgin = false;
	}

	public void dispose()
	{
		this.nodeCleanup();
	}
	
	/**
	 * Every child must implement NodesCleanupInterface, because each one is cast before its
	 * cleanup runs; all children are cleaned first and then detached together.
	 */
	public void nodeCleanup()
	{
		Object obj = null;
		for(int i=0; i<this.getChildCount(); i++)
		{	
			obj = getChildAt(i);
			((NodesCleanupInterface)obj).nodeCleanup();
		}
		this.removeAllChildren();
		ThreadPoolManager.gc();
	}

	public String getDefaultString()
	{
		return UTF8String.emptyString;
	}
	  
	public void expand() 
	{
		loadChildren();	
	}

	public void loadChildren() 
	{
		populate();
	}
	
	/**
	 * Fills the children once: every branch ends by marking the node loaded, so later expand calls
	 * do nothing until setVirginNode(true) is called.
	 */
	public void populate() {
		if (isVirgin) {
			
			if(m_selfAppId.getEntityType() == 9)
			{
				// The domain is looked up by this node's name, and its registered groups are
				// loaded into the cache before they are read.
				ADCache2 cache = ExternalDomainsNode.instance(this.getContext()).getCache();
				ExternalDomain domain = cache.getDomain(this.m_selfAppId.getIdName().getName());
				
				cache.loadRegisteredGroupsOfDomain(domain, BaseFrame.instance());
				List userGroups = cache.getRegisteredGroupsOfDomain(domain);
				if(userGroups != null)
				{
					for(Object element : userGroups)
					{
						ExternalDomainUserGroup group = (ExternalDomainUserGroup) element;
						// Groups already present as children by id are skipped, so repeated loads
						// add no duplicates.
						if(isChildExists(group.getId()))
							continue;

						AssociationsRootNode node = new AssociationsRootNode(this.getContext(), group.getId(), group.getName(), EntityType.EXTERNAL_GROUP_ENTITY.getEnumValue());
						// Group nodes are created already loaded, so expanding them adds nothing;
						// their item becomes a user group carrying the provider id and a name made
						// of the domain name, a backslash and the group name.
						node.setVirginNode(false);
						node.getSelfAppId().setEntityType(10);
						node.getSelfAppId().set_type_(EntityType.USERGROUP_ENTITY);
						node.getSelfAppId().setProviderId(domain.getDomainId());
						node.getSelfAppId().setUserGroupId(group.getId());
						node.getSelfAppId().setUserGroupName(domain.getDomainName() + '\\' + group.getName());
						this.add(node);
				}
				}
				isVirgin = false;
			}
			
			else if(m_selfAppId.getEntityType() == EntityType.STORAGE_POLICY_ENTITY.getEnumValue())
			{
				Vector vscid = DevicesNode.instance(this.getContext()).getSelfAppIdChildren(this.getId(), true);
				for(int i=0;i<vscid.size();i++){				
					SelfAppIdItem cid = (SelfAppIdItem) vscid.elementAt(i);
					AssociationsRootNode node = new AssociationsRootNode(cid,context);
					node.setVirginNode(false);
					this.add(node);
					// New children get selected type 3 when this node has tri-state 2 or itself
					// has selected type 3.
					if (this.getTriState() == 2 || getNodeSelectedType() == 3) {
						node.setNodeSelectedType (3);
					}
				}
				isVirgin = false;
			}
			else
			{
				Vector vsai = ClientsNode.instance(this.getContext()).getSelfAppIdChildren(m_selfAppId, false, true);
				int hasSubclient = 0;
				// Only the first item is checked; if its subclient id is above zero, every newly
				// created child below is made a leaf.
				if(vsai.size() > 0 &&(( SelfAppIdItem) vsai.elementAt(0)).getSubclientId() > 0)
					hasSubclient = 1;
			
				// ILM2 START
				if(vsai.size() > 0 && ((SelfAppIdItem)vsai.elementAt(0)).getEntityType() == 5 && ClientsUtil.getInstance(getContext()).isDCInstalled(((SelfAppIdItem)vsai.elementAt(0)).getClientId()))
					this.deleteILMClassSet(vsai);				// ILM2 END
			
				// Existing children are matched against the fresh items, and each match is removed
				// from this list so it pairs only once; children with no matching item stay in the
				// tree unchanged.
				ArrayList<AssociationsRootNode> arlCurr = new ArrayList<AssociationsRootNode>(10);
				//get all existing childs in the arl
				for(int i=0;i<this.getChildCount();i++)
				{
					arlCurr.add((AssociationsRootNode) this.getChildAt(i));
				}
				for(int i=0;i<vsai.size();i++)
				{
					boolean found = false;
					SelfAppIdItem csai = (SelfAppIdItem)vsai.elementAt(i);
					if(arlCurr.size() > 0)
					{
						for(int j=0;j<arlCurr.size(); j++)
						{	
							SelfAppIdItem othercsai = arlCurr.get(j).getSelfAppId();
							// compare1 is told whether the existing child's application supports
							// instances and backup sets; a result of zero counts as a match, and
							// only the child's name is refreshed.
							if(SelfAppIdItem.compare1(othercsai, csai , 
									Utilities.isInstanceSupported(this.getContext(), othercsai.getApplicationId()), 
									Utilities.isBackupsetSupported(othercsai.getApplicationId()))==0)
							{
								found = true;
								AssociationsRootNode node = ((AssociationsRootNode)this.getChildAt(this.getIndex(arlCurr.get(j))));
								// Entity name shouldn't be cached
								node.setName(csai.getIdName().getName());
								arlCurr.remove(j);
								break;
							}
						}
					}
					if(found ==false){
						AssociationsRootNode node = new AssociationsRootNode(csai,context);
						// Instance-level (type 4) and application-level (type 3) nodes are
						// restricted when their application id passes the matching check.
						if (AssociationsRootNode.isInstanceLevelNeedToBeRestricted(csai.getApplicationId()) && 
							node.getSelfAppId().getEntityType() == 4) {
							node.isRestricted = true;
						}
						else if(AssociationsRootNode.isApplicationLevelNeedToBeRestricted(csai.getApplicationId()) && 
							node.getSelfAppId().getEntityType() == 3)
						{
							node.isRestricted = true;
						}
						// Items with application id 103 at entity type 5 are not added to the
						// tree.
						if(!(csai.getApplicationId() == 103 && node.getSelfAppId().getEntityType() == 5 )){
						this.add(node);
						// Under a parent with tri-state 2 or selected type 3, added children also
						// become restricted, not just type 3.
						if (this.getTriState() == 2 || getNodeSelectedType() == 3) {
							node.setNodeSelectedType (3);
							node.isRestricted = true;
							}
						}
						if(hasSubclient!=0)	{
							node.setAllowsChildren(false);
						}
					}
				}
				isVirgin = false;
			}				
		}
	}


	/**
	 * Walks the children from last to first, clearing their click flag. Children whose tri-state
	 * is 2 are left as they are and not descended into. Others get type 3 plus restriction when
	 * triState is 2; otherwise they take type 3 or 0 from nodetype and lose restriction unless
	 * their application id requires it, and then recurse.
	 */
	protected void applyStateOnChildren(int triState, int nodetype) {
	   
		int count = getChildCount () ;

		while (--count >= 0) {

			AssociationsRootNode n = (AssociationsRootNode) getChildAt (count) ;
			n.isClick = false;
			if (n.getTriState () != 2) {

				if (triState == 2) { 
					
					n.isRestricted = true;
					n.setNodeSelectedType (3);
				}

				else {
					if(nodetype == 3){
						n.setNodeSelectedType (3);
					}else {
						n.setNodeSelectedType (0);
					}
				
					if (nodeNeedsToBeRestricted (n) == false) {
						n.isRestricted = false;
					}
				}
			}	
			if (n.getTriState () != 2) {
				n.applyStateOnChildren (triState,nodetype) ;
			}
			
		}
		
	}
	
	/**
	 * Only the instance level (type 4) and the application level (type 3) can be restricted; a
	 * node with no item, or of any other type, returns false.
	 */
	public static boolean nodeNeedsToBeRestricted (AssociationsRootNode n) {
		if (n.m_selfAppId != null && n.m_selfAppId.getEntityType() == 4) {
			return isInstanceLevelNeedToBeRestricted (n.m_selfAppId.getApplicationId ()) ;
		}
		else if (n.m_selfAppId != null && n.m_selfAppId.getEntityType() == 3) {
			return isApplicationLevelNeedToBeRestricted (n.m_selfAppId.getApplicationId ()) ;
		}
		
		return false;
	}
	
	
	/**
	 * The click flag makes the ancestor counts grow only once per node. For example, two calls
	 * with 2 on a child raise each ancestor's count by 1, not 2.
	 */
	public void setTriState(int triState) {
		this.nodeSelectedType = 1;
		
		if (triState == 2)
		{
			if (isClick == false){//this is done to prevent increase in count everytime comes to child node . 
				
				isClick = true;
				if(((AssociationsRootNode)this.getParent() )!=null){
					((AssociationsRootNode)this.getParent() ).increaseSelectionCount(1);}
			}
		}
		applyState (triState);
		// Children are updated only when this node has a parent; the value passed down is the
		// parent's selected type, forced to 3 when the parent's tri-state is 2.
		if (this.getParent () != null) {
			int nodetype = ((AssociationsRootNode)this.getParent () ).getNodeSelectedType();
			if (((AssociationsRootNode)this.getParent () ).getTriState() == 2){
				nodetype = 3 ;
	
			}
			this.applyStateOnChildren(triState, nodetype);
		}
		// Setting the state to 0 resets the selection type across the whole tree, starting from
		// its root.
		if(triState == 0){
			this.resetNodeSelectionType((CommNetBrowseBaseNode)getRoot());
		}
	}

	public SelfAppIdItem getSelfAppId()
	{
		return m_selfAppId;
	}

	public boolean isVirginNode() {
		return isVirgin;
	}

	public void setVirginNode(boolean virgin) {
		this.isVirgin = virgin;
	}
	
	/**
	 * After the base toggle, the parent chain gains or loses one count depending on the new click
	 * flag. On deselection under a parent with tri-state 2 or selected type 3, this node keeps
	 * type 3 and becomes restricted.
	 */
	public void toggleSelection()
	{
		super.toggleSelection();
		
		//increase count of parents based on selection of current node
		if(((AssociationsRootNode)this.getParent() )!=null){
			if(this.isClick()){
				((AssociationsRootNode)this.getParent() ).increaseSelectionCount(1);
			}
			else{
				((AssociationsRootNode)this.getParent() ).decreaseSelectionCount(1);
				if (((AssociationsRootNode)this.getParent () ).getTriState() == 2 || ((AssociationsRootNode)this.getParent () ).getNodeSelectedType()== 3) {
					this.nodeSelectedType =3;
					this.isRestricted = true;
				}
			}
		}
	}
	
	
	/**
	 * Requires a parent, which is used without a null check; it adds one when this node is clicked
	 * and subtracts one otherwise.
	 */
	public void writeCountToParent() {
		
		if(this.isClick()){
			((AssociationsRootNode)this.getParent() ).increaseSelectionCount(1);
			}
			else{
				((AssociationsRootNode)this.getParent() ).decreaseSelectionCount(1);
				}
			}
		
	public void setClientAssList(ArrayList<CvEntity> clientAssList){
		this.clientAssList = clientAssList;
		}

	
	/**
	 * remove specified count from current and parent nodes
	 * @param count
	 */
	private void decreaseSelectionCount(int count) {
		
		// The count is clamped at zero here, but the full amount still passes to each ancestor: a
		// node at 1 decreased by 2 ends at 0, while its parent still loses 2.
		selectionCount -= count ;
		if(selectionCount < 0)
			selectionCount = 0 ;
		
		if(((AssociationsRootNode)this.getParent() )!=null){
			((AssociationsRootNode)this.getParent() ).decreaseSelectionCount(count);
			}		
	}

	/**
	 * add specified count to current and parent nodes
	 * @param count
	 */
	private void increaseSelectionCount(int count) {
		
		// Each ancestor up to the root gains the same amount.
		selectionCount += count ;
		
		if(((AssociationsRootNode)this.getParent() )!=null){
			((AssociationsRootNode)this.getParent() ).increaseSelectionCount(count);
			}		
	}

	public int getSelectionCount()
	{
		return selectionCount;
	}
	
	public static boolean isInstanceLevelNeedToBeRestricted (int appId)	{

		// Only application ids 58 and 106 are restricted at the instance level.
		switch (appId) {
			case 58:				
			case 106:
				return true ;

			default :
				break ;
		}
		return false;
	}

	public static boolean isApplicationLevelNeedToBeRestricted (int appId)	{
	
		// Only application ids 80 and 103 are restricted at the application level.
		switch (appId) {
			case 80:				
			case 103:
				return true ;
			default :
				break ;
		}
		return false;
	
	}

	/**
	 * A node is enabled exactly when it is not restricted.
	 */
	public boolean isEnabled() {
		return !isRestricted;
	}
	
	
	/**
	 * The argument is stored as the restriction flag, so passing true makes isEnabled return
	 * false.
	 */
	public void setEnabled(boolean isRestricted) {
		this.isRestricted = isRestricted;
	}

	public int getNodeType() {
		return nodeType;
	}

	
	public void setNodeType(int nodeType) {
		this.nodeType = nodeType;
	}
	
	// ILM2 START
	private void deleteILMClassSet(Vector vsai) {
		// Drops items with a negative backup set id whose client has DC installed. The index steps
		// back after each removal so the item shifted into that slot is not skipped. The vector is
		// changed in place, so populate then works on the shorter list.
		for(int iCount = 0; iCount < vsai.size(); iCount++)
		{
			SelfAppIdItem csai = (SelfAppIdItem)vsai.get(iCount);
			if(csai.getBackupsetId() < 0)
				if(ClientsUtil.getInstance(getContext()).isDCInstalled(csai.getClientId()))
				{
					vsai.remove(iCount);
					iCount--;
				}
		}
	}
	// ILM2 END
	
	public void setIncludeAll(boolean val) { this.includeAll = val; }
	public boolean getIncludeAll() { return this.includeAll; }
}
