/*
 * Shows a smart folder in the explorer tree, either a workflow folder or a client-group folder,
 * and loads its contents from the server only when it is first expanded or refreshed. A load sends
 * a Get request for the folder's details, then a second request for its associations, and adds one
 * child node for each associated workflow, nested folder or client group. The folder whose id is
 * -1 skips the server and lists every locally known client group. The shared smartEntityInfo is
 * filled by the constructors and overwritten by each load. The properties dialog and the delete
 * action both refresh the parent node afterwards.
 */
package telnerex.smartfolder;

import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.impl.DataService;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.clientgroup.GroupNode;
import telnerex.components.CNBrowser;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.StatusBar;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.GenericEntityWrapper;
import telnerex.msgs.App.GenericEntityWrapperWithFlag;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetSmartFolderAssoc;
import telnerex.msgs.App.GetSmartFolderAssocResp;
import telnerex.msgs.App.PerformSmartFolderReq;
import telnerex.msgs.App.PerformSmartFolderResp;
import telnerex.msgs.App.SmartFolder;
import telnerex.msgs.App.SmartFolderEntityInfo;
import telnerex.msgs.App.SmartFolderOperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SoftwareInstallation;
import telnerex.treenode.WorkflowNode;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.WorkflowStringBank;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SmartFolderNode extends CommNetTreeNode
{
	/**
	 * Orders the list rows so that nested-folder rows (SFWorkflowNode) come before plain workflow
	 * and group rows, and sorts rows of the same kind by name, ignoring case. Pairs of any other
	 * kinds compare as equal. WorkflowNode is matched by exact class, so a subclass of it never
	 * reaches the plain-workflow branches.
	 */
	public class FolderComparator implements Comparator 
	{

		@Override
		public int compare(Object object0, Object object1) 
		{
			// Example: an SFWorkflowNode named "Zeta" and a WorkflowNode named "Alpha" give -1, so
			// the folder row sorts first whatever its name.
			if(object0.getClass() == SFWorkflowNode.class && object1.getClass() == WorkflowNode.class)
			{
				return -1;
			}
			else if(object0 instanceof SFWorkflowNode && object1 instanceof GroupNode)
			{
				return -1;
			}
			else if(object0 instanceof SFWorkflowNode && object1 instanceof SFWorkflowNode)
			{
				// Example: "alpha" against "Beta" gives a negative value, because case is ignored.
				return ((SFWorkflowNode) object0).getIdNameItem().getName().compareToIgnoreCase(((SFWorkflowNode) object1).getIdNameItem().getName());
			}
			else if(object0.getClass() == WorkflowNode.class && object1.getClass() == SFWorkflowNode.class)
			{
				return 1;
			}
			else if(object0 instanceof GroupNode && object1 instanceof SFWorkflowNode)
			{
				return 1;
			}
			else if(object0.getClass() == WorkflowNode.class && object1.getClass() == WorkflowNode.class)
			{
				return ((WorkflowNode) object0).getIdNameItem().getName().compareToIgnoreCase(((WorkflowNode) object1).getIdNameItem().getName());
			}
			else if(object0 instanceof GroupNode && object1 instanceof GroupNode)
			{
				return ((GroupNode) object0).getIdNameItem().getName().compareToIgnoreCase(((GroupNode) object1).getIdNameItem().getName());
			}
			else
			{
				// Pairs such as a WorkflowNode and a GroupNode fall through to 0, so the
				// comparator does not order them against each other.
				return 0;
			}
			
		}
		
	}

	/**
	 * Holds this folder's id, name, type, automatic flag, description, associations, rule and
	 * security. The constructors fill it, and loadSmartFolder and populateEntitiesNode overwrite
	 * parts of it on each load.
	 */
	private SmartFolderEntityInfo 		smartEntityInfo;
	public static final String 			CREATE_FOLDER 	= StringBank.Create_Folder.getI18n();
	public static final String 			EDIT_FOLDER 	= StringBank.EDIT.getI18n();
	public static final String 			DELETE_FOLDER 	= StringBank.DELETE.getI18n();
	/**
	 * Bit mask tested against the association flags in createSmartFolderNode to decide whether a
	 * nested folder is automatic.
	 */
	public static final int 			AUTOMATIC_FOLDER=1;
	public static final int 			CHILD_FOLDER=	2;
	/**
	 * Chooses the column set in init and is sent as the folder type in the Get request.
	 */
	EntityType 							entityType;
	/**
	 * Row node that stands for this folder in its parent's list. When it is set, a successful load
	 * pushes the new properties into it.
	 */
	private SFWorkflowNode 				smartFolderWorkflowNode = null;
	
	private static final long 			serialVersionUID 	= 1L;
	private int childFolderCount= 0;
	
	public void setSmartFolderWorkflowNode(SFWorkflowNode smartFolderWorkflowNode)
	{
		this.smartFolderWorkflowNode = smartFolderWorkflowNode;
	}
	
	/**
	 * Builds the node from an existing info object and keeps that object itself. Only the name and
	 * description are added to properties; the other two constructors also add an owner column.
	 */
	public SmartFolderNode(IContext context,SmartFolderEntityInfo smartEntiyInfo, EntityType entityType)
	{
		super( context,smartEntiyInfo.getFolder().getSmartFolderName(), true);
		this.smartEntityInfo = smartEntiyInfo;
		this.entityType = entityType;
		description = smartEntityInfo.getDescription();
		
		properties.addElement(smartEntiyInfo.getFolder().getSmartFolderName());
		properties.addElement(smartEntiyInfo.getDescription());
		init();
	}
	
	/**
	 * Must run after smartEntityInfo is assigned, because it reads the automatic flag. Entity
	 * types other than workflow and client group get no columns. The icon is the smart-folder
	 * image for automatic folders and the plain folder image otherwise.
	 */
	private void init()
	{
		if(entityType == EntityType.WORKFLOW_ENTITY)
		{		
			columnNames.addElement(WorkflowStringBank.WorkflowName.getI18n());
			columnNames.addElement(WorkflowStringBank.Version.getI18n());
			columnNames.addElement(WorkflowStringBank.Creator.getI18n());
			columnNames.addElement(WorkflowStringBank.Modified.getI18n());
			columnNames.addElement(WorkflowStringBank.Deployed_on.getI18n());
			columnNames.addElement(WorkflowStringBank.Description.getI18n());
			columnNames.addElement(WorkflowStringBank.UpdateAvailable.getI18n());
			columnNames.addElement(WorkflowStringBank.Tags.getI18n());
		}else 
			if(entityType == EntityType.CLIENT_GROUP_ENTITY)
			{
				columnNames.addElement(StringBank.NAME.getI18n());
				columnNames.addElement(StringBank.DESCRIPTION_1.getI18n());
				columnNames.addElement(ClientgroupStringBank.ClientScope.getI18n());
			}
		if(smartEntityInfo.getIsAutomatic() )
		{
			super.setTreeIcon(ImageManager.getInstance().getIcon("smartFolder.png"));
		}else{
			super.setTreeIcon(ImageManager.getInstance().getIcon("folder_16x16.gif"));
		}
		
	}
	
	/**
	 * Builds a new info object from a SmartFolder message. A flag of 0 means manual and any
	 * nonzero flag means automatic, for example 2 gives automatic.
	 */
	public SmartFolderNode(IContext context,SmartFolder folder)
	{
		super(context, folder.getFolderEntity().getSmartFolderId(), folder.getFolderEntity().getSmartFolderName(), true);
		smartEntityInfo = new SmartFolderEntityInfo();
		smartEntityInfo.getFolder().setSmartFolderId(folder.getFolderEntity().getSmartFolderId());
		smartEntityInfo.getFolder().setSmartFolderName(folder.getFolderEntity().getSmartFolderName());
		smartEntityInfo.getFolder().setFolderType(EntityType.getEnumByValue(folder.getFolderType()));
		smartEntityInfo.setIsAutomatic( folder.getFlag()==0 ? false : true);	
		entityType = EntityType.getEnumByValue(folder.getFolderType());
		description = folder.getDescription();
		smartEntityInfo.setDescription(folder.getDescription());
		
		properties.addElement(folder.getFolderEntity().getSmartFolderName());
		properties.addElement(folder.getDescription());
		String owner;
		// A nonblank owner becomes the user label, a space and the name; a null or blank owner
		// becomes the not-applicable text. The formatted value is used only for client-group
		// folders; other folder types show the raw owner name, which may be null.
		if(folder.getOwnerName() != null && folder.getOwnerName().trim().length() !=0)
			owner = StringBank.USER_COLON_1.getI18n() + " " + folder.getOwnerName();
		else
			owner = StringBank.NOT_APPLICABLE.getI18n();
		properties.addElement(smartEntityInfo.getFolder().getFolderType() ==EntityType.CLIENT_GROUP_ENTITY  ? owner : folder.getOwnerName() );
		
		init();
	}
	
	/**
	 * Used by createSmartFolderNode to build nested folders from association data. The owner
	 * column follows the same rule as in the SmartFolder constructor.
	 */
	public SmartFolderNode(IContext context,int folderId,String folderName, EntityType entityType,String description,boolean isAutomatic,String owner)
	{
		super(context, folderId, folderName, true);
		smartEntityInfo = new SmartFolderEntityInfo();
		smartEntityInfo.getFolder().setSmartFolderId(folderId);
		smartEntityInfo.getFolder().setSmartFolderName(folderName);
		smartEntityInfo.getFolder().setFolderType(entityType);
		smartEntityInfo.setIsAutomatic(isAutomatic);
		this.entityType = entityType;
		smartEntityInfo.setDescription(description);
		this.description = description;
		properties.addElement(folderName);
		properties.addElement(description);
		String ownerName;
		if(owner != null && owner.trim().length() !=0)
			ownerName= StringBank.USER_COLON_1.getI18n() + " " + owner;
		else
			ownerName= StringBank.NOT_APPLICABLE.getI18n();
		properties.addElement(smartEntityInfo.getFolder().getFolderType() ==EntityType.CLIENT_GROUP_ENTITY  ? ownerName : owner );
		init();
	}
	
	/**
     * Loads the children from the server when none are loaded yet.
     */
    @Override
    public void loadChildren()
    {        
    	// The -7 notifications are sent before and after the load, with isLoading set to true
    	// between them.
    	notifyAllExplorers(-7);
        isLoading = true;
        // Children are fetched only when none are loaded (workflows are rows only, no tree
        // children); otherwise the existing children are kept and only the lock and status are reset.
        if ( getLogicalChildCount() == 0 ) {
            loadFromServer();
        }
        else {
            releaseLock();
            notifyAllExplorers(-1);

            RuntimeContext.resetStatusMessage();
            RuntimeContext.setProgress(0);
        }
        isLoading = false;
        notifyAllExplorers(-7);
    }
    
    /**
     * The busy cursor is set before the load and reset after it. Because loadSmartFolder catches
     * Exception itself, ordinary failures still reach the reset.
     */
    @Override
    public void loadFromServer()
    {
        Object[] temp = new Object[] { "SmartFolder Node - load from server"};
		Logger.instance().println(temp);
        
        BaseFrame.instance().setFullBusyCursor();
        
        RuntimeContext.setRequestStatusMessage();
        loadSmartFolder();

        BaseFrame.instance().resetFullBusyCursor();
        
    }
    
    /**
     * loading Smart Folder Entity Node and populate Associated entities
     */
    private void loadSmartFolder()
	{
		// Sends a Get request only when the id is above 0. For id -1 the response stays null but
		// the success branch still runs and lists local groups. For id 0, or for a response that
		// is neither type, nothing is loaded and no lock or status is reset.
		PerformSmartFolderReq request = new PerformSmartFolderReq();
		try {
			request.setOperationType(SmartFolderOperationType.Get);
			request.getFolderDetail().getFolder().set_type_(EntityType.ALL_ENTITY);
			request.getFolderDetail().getFolder().setFolderType(this.entityType);
			request.getFolderDetail().getFolder().setSmartFolderId(getSmartFolderId());
			Object response = null;
			if(getSmartFolderId()> 0)
			response = XMLServerObject.getInstance(getContext()).requestServer(request);
			int errCode = 0;
			if(response instanceof PerformSmartFolderResp || getSmartFolderId() == -1)	{
				if(response instanceof PerformSmartFolderResp){
					final PerformSmartFolderResp folderResponse = (PerformSmartFolderResp) response;
					// Copies the server's rule, automatic flag, associations, description and
					// security into the shared info. The associations are replaced again by
					// populateEntitiesNode just after.
					smartEntityInfo.setFolderRule(folderResponse.getFolderDetail().getFolderRule());
					smartEntityInfo.setIsAutomatic( folderResponse.getFolderDetail().getIsAutomatic() );
					smartEntityInfo.setAssociations(folderResponse.getFolderDetail().getAssociations());
					smartEntityInfo.setDescription(folderResponse.getFolderDetail().getDescription());
					smartEntityInfo.setAssociations(folderResponse.getFolderDetail().getAssociations());
					smartEntityInfo.setFolderSecurity(folderResponse.getFolderDetail().getFolderSecurity());
					if(smartFolderWorkflowNode !=null){
						smartFolderWorkflowNode.updateProperties(smartEntityInfo);
					}
				}
				// populate child nodes for entities associated with smart folder
				populateEntitiesNode(true);
				
				sortChildren();

		        releaseLock();
		        notifyAllExplorers(-1);

		        RuntimeContext.resetStatusMessage();
		        RuntimeContext.setProgress(0);
		        // The object count is shown only when there is at least one child; an empty folder
		        // leaves the reset status message.
		        int count = getChildCount();
		        if (count > 0) {
		            StatusBar sb = RuntimeContext.instance().getStatusBar();
		            if (sb != null) {
		                sb.setStatusMessage(count + " " + StringBank.OBJECTS_1.getI18n());
		            }
		        }
		
			} else if(response instanceof GenericResp){
				final GenericResp generResp = (GenericResp) response;
				errCode = generResp.getErrorCode();
				// An error code of 0 or less shows nothing and leaves the node unchanged.
				if (errCode > 0) {
					Utilities.showErrorMessage(generResp.getErrorMessage());
				} 
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
    
    @Override
	public void repopulate() {
    	// Reloads completely through refresh, which clears the children, the summary and the
    	// associations first.
    	refresh(null);
	}

	/**
	 * Fetches the folder's associations, replaces the association list in smartEntityInfo, creates
	 * a child node for each entity and sorts the rows with FolderComparator. When the id is 0, the
	 * request is skipped and no entities are added, but the sort, lock release and status reset at
	 * the end still run.
	 */
	public void populateEntitiesNode(final boolean isRefreshNode)
	{
		
		List<GenericEntityWrapperWithFlag> entities = null;
		GetSmartFolderAssoc  assocReq = new GetSmartFolderAssoc();
		assocReq.setExpandLevel(EntityType.SMART_FOLDER_ENTITY);

		assocReq.getEntity().setSmartFolderId(smartEntityInfo.getFolder().getSmartFolderId());
		assocReq.getEntity().set_type_(EntityType.SMART_FOLDER_ENTITY);
		try {
			Object response =null;
			if(smartEntityInfo.getFolder().getSmartFolderId() > 0)
			response = XMLServerObject.getInstance(getContext()).requestServer(assocReq);
			int errCode = 0;
			if (response instanceof GetSmartFolderAssocResp || smartEntityInfo.getFolder().getSmartFolderId() == -1) {
				List<GenericEntity> associations = new ArrayList<GenericEntity>();
				// For id -1, every client group from the local data service becomes an
				// association, wrapped without owner or flags set, so no server call is needed.
				if(smartEntityInfo.getFolder().getSmartFolderId() == -1)
				{
					
					entities = new ArrayList<GenericEntityWrapperWithFlag>();
					IClientGroup[] clientGroups = DataService.getInstance(getContext()).getDataService().getAllGroups();
					  for(int i=0; i < clientGroups.length;i++)
					  {
						  GenericEntity entity = new GenericEntity();
						  entity.setClientGroupId(clientGroups[i].getId());
						  entity.setClientGroupName(clientGroups[i].getName());
						  entity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
						  associations.add(entity);
						  GenericEntityWrapperWithFlag wrapperWithFlag = new GenericEntityWrapperWithFlag();
						  GenericEntityWrapper entityWrapper = new GenericEntityWrapper();
						  entityWrapper.setEntity(entity);
						  wrapperWithFlag.setEntityWrapper(entityWrapper);
						  entities.add(wrapperWithFlag);
					  }
				}else
					if(response instanceof GetSmartFolderAssocResp)
					{
						final GetSmartFolderAssocResp assocResp = (GetSmartFolderAssocResp) response;
						entities = assocResp.getAssociations();
						for (GenericEntityWrapperWithFlag genericEntityWrapper : entities) {
							associations.add(genericEntityWrapper.getEntityWrapper().getEntity());
						}
						
					}
					
				// Replaces the whole association list, so entries from an earlier load do not
				// remain.
				smartEntityInfo.setAssociations(associations);
				
			}else if(response instanceof GenericResp){
				final GenericResp genericResp = (GenericResp) response;
				errCode = genericResp.getErrorCode();
				if (errCode > 0) {
					Utilities.showErrorMessage(genericResp.getErrorMessage());
					return;
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// If the response was neither an association response nor a GenericResp, or a GenericResp
		// carried an error code of zero or less, entities is still null here and no entity nodes
		// are created.
		if (entities != null)
		for (GenericEntityWrapperWithFlag cvEntityWrapper : entities) {
			
			// Each wrapper's flags and owner are passed on; createSmartFolderNode is the only one
			// of the three node builders that uses them.
			createEntityNode(cvEntityWrapper.getEntityWrapper(),cvEntityWrapper.getFlags(),cvEntityWrapper.getOwner());
		}
		// Sorts so that nested-folder rows come first and same-kind rows are in name order.
		sortLogicalChildren(new FolderComparator());
		
		releaseLock();
		 notifyAllExplorers(-1);

	        RuntimeContext.resetStatusMessage();
	        RuntimeContext.setProgress(0);
	        
	        int count = getChildCount();
	        if (count > 0) {
	            StatusBar sb = RuntimeContext.instance().getStatusBar();
	            if (sb != null) {
	                sb.setStatusMessage(count + " " + StringBank.OBJECTS_1.getI18n());
	            }
	        }

		
	}

	
		/**
		 * Dispatches on the entity's type. Types other than workflow, smart folder and client
		 * group are skipped without a node.
		 */
		private void createEntityNode(GenericEntityWrapper entityWrapper,int flags,String owner)
		{
			if(entityWrapper.getEntity().get_type_() == EntityType.WORKFLOW_ENTITY){
				createWorkFlowNode(entityWrapper.getEntity().getWorkflowId(), entityWrapper.getEntity().getWorkflowName());
			}else if(entityWrapper.getEntity().get_type_() == EntityType.SMART_FOLDER_ENTITY){
				createSmartFolderNode(entityWrapper.getEntity().getSmartFolderId(), entityWrapper.getEntity().getSmartFolderName(),entityWrapper.getDescription(),flags,owner);
			}else if(entityWrapper.getEntity().get_type_() == EntityType.CLIENT_GROUP_ENTITY){
				createClientGroupNode(entityWrapper.getEntity().getClientGroupId(), entityWrapper.getEntity().getClientGroupName());
			}
		}

    	
    	/**
    	 * The nested folder takes this folder's type, not a type from the association. Example:
    	 * flags 3 gives 3 & 1 = 1, so it is automatic; flags 2 gives 0, so it is manual. A
    	 * separate SFWorkflowNode row is built from a WorkflowContainer holding the name, owner
    	 * and description, and it is linked to the nested folder node.
    	 */
    	private void createSmartFolderNode(int smartFolderId,String smartFolderName,String description,int flags,String owner)
    	{
    		
    		SmartFolderNode smartNode = new SmartFolderNode(getContext(), smartFolderId, smartFolderName,smartEntityInfo.getFolder().getFolderType(),description,((flags & AUTOMATIC_FOLDER)== AUTOMATIC_FOLDER)?true:false,owner);
    		addTreeNodeChildOnly(smartNode);
    		//dynamic Creation of Workflow Node
    		WorkflowContainer container = new WorkflowContainer();
    		container.getEntity().setWorkflowName(smartFolderName);
    		container.getCreator().setUserName(owner);
    		container.setDescription(description);
    		SFWorkflowNode workflowNode = new SFWorkflowNode(this.getContext(), container,smartNode);
    		addLogicalChildUnsorted(workflowNode);
    		
    	}
    	
    	
    	/**
    	 * The workflow is found by name through WorkflowsNode, not by id. If no workflow with that
    	 * name is known, nothing is added.
    	 */
    	public void createWorkFlowNode(int workflowId,String workflowName)
    	{
    		if(WorkflowsNode.getInstance(getContext()).getWorkflow(workflowName)  != null)
    		addLogicalChildUnsorted(new WorkflowNode(getContext(),WorkflowsNode.getInstance(getContext()).getWorkflow(workflowName)));
    			
    	}
    	
    	/**
    	 * The group is looked up by id in the local data service. An unknown id adds no node, and
    	 * one GroupNode is added both as a tree child and as a logical child.
    	 */
    	private void createClientGroupNode(int clientGroupId,String clientGroupName){
    		IClientGroup grp = DataService.getInstance(getContext()).getDataService().getGroup(clientGroupId);
    		if(grp != null)
    		{
    			GroupNode clientGroupNode = new GroupNode(getContext(),grp);
    			addTreeNodeChildOnly(clientGroupNode);
    			addLogicalChildUnsorted(clientGroupNode);
    		}
    	}
	
	@Override
	public String getDefaultString() {
		return Utilities.EXPLORE;
	}

	@Override
	public void exploreAction() {
		notifyAllExplorers(-4);
	}

	/**
	 * Synchronized so that two refreshes cannot clear and reload the node at the same time. The
	 * summary's values and row count are cleared before it is dropped, then the children and
	 * associations are emptied before the reload.
	 */
	@Override
	public synchronized void refresh(Object arg0) {
		
		if(xSummary != null)
    	{
        	xSummary.setColumnValues(null);
        	xSummary.setXmlObject(null);
        	xSummary.setRowCount(0);
    	}
		xSummary = null;
		removeAll();
		/** remove all associations for refresh */
		smartEntityInfo.getAssociations().clear();
		loadFromServer();
		
	}

	@Override
	public String[] getPopupStrings() {
		ArrayList<String> list = new ArrayList<String>();
    	// Delete and Properties appear only when folder creation is enabled and the id is
    	// positive, so the id -1 folder gets only the shared menu entries.
    	if(Utilities.isFolderCreationEnabled() && getId() > 0)
    	{
    		list.add(DELETE_FOLDER);
    		list.add(StringBank.PROPERTIES.getI18n());
    		
    	}
    	
    	return SoftwareInstallation.getPopupMenu(this,list.toArray(new String[list.size()]));
	}
	
	@Override
	public void menuAction(String menuItem)
	{
		// The base class handles the item first; the branches below add the folder-specific
		// actions.
		super.menuAction(menuItem);
		
		if(menuItem.equals(CREATE_FOLDER))
		{	
			// Opens the dialog with no info and this node as parent, so a folder is created under
			// this one; only OK triggers a reload.
			SmartFolderPropertiesDialog dlg = new SmartFolderPropertiesDialog(getContext(), BaseFrame.instance(),null,true,this,smartEntityInfo.getFolder().getFolderType());
			dlg.setVisible(true);
			
			if (dlg.getActionCommand() == BasicJDialog.OK) {
				this.refresh(null);
				
			}
			
		}
		else    	
		if(menuItem.equals(StringBank.PROPERTIES.getI18n()))
		{	
    		// Passes the parent as owner. A changed name needs the parent refreshed so its list
    		// shows the new name; otherwise only this folder is reloaded.
    		SmartFolderPropertiesDialog dlg = new SmartFolderPropertiesDialog(getContext(), BaseFrame.instance(),this.smartEntityInfo,true,this.getParentNode(),smartEntityInfo.getFolder().getFolderType());
			dlg.setVisible(true);
			if(!dlg.isCancelled())
			{
				if(dlg.isNameChanged())
				{
					CNBrowser.instance().expandPath(getParentNode().getBrowsePath(), false);
					getParentNode().refresh(null);
				}
				else
				{
					repopulate();
				}

					
			}
		}else
		if(menuItem.equals(DELETE_FOLDER))
		{
			deleteFolder();
		}
		
		// Runs after every menu item, including ones the base class handled: it re-sorts the rows
		// and resets the lock, status, progress and cursors.
		sortLogicalChildren(new FolderComparator());
		notifyAllExplorers(-1);
        releaseLock();
        RuntimeContext.resetStatusMessage();
        RuntimeContext.instance();
        RuntimeContext.setProgress(0);
        BaseFrame.instance().resetCursor();
		BaseFrame.instance().resetFullBusyCursor();
    
    }
	
	private void deleteFolder()
	{
	    // The warning text is a MessageFormat pattern filled with the folder name. Only option 0
	    // goes on to delete; any other answer returns with nothing changed.
	    String message =MessageFormat.format(StringBank.DELETE_FOLDER_WARNING_MSG.getI18n(), smartEntityInfo.getFolder().getSmartFolderName());
		int option = Utilities.showConfirmMessage(getSummaryPanel(),message,StringBank.CONFIRM.getI18n(),3,
       		    0);
		if(option != 0)
			return;
		else
		{
			// The children are removed before the request is sent, so they are gone even if the
			// server refuses the delete.
			this.removeAll();
			PerformSmartFolderReq request = new PerformSmartFolderReq();
			int errCode = 0;
			try {
				request.setOperationType(SmartFolderOperationType.Delete);
				request.getFolderDetail().getFolder().setSmartFolderId(smartEntityInfo.getFolder().getSmartFolderId());
				Object response = XMLServerObject.getInstance(getContext()).requestServer(request);
				// A PerformSmartFolderResp triggers no further step. The parent is refreshed only
				// for a GenericResp whose error code is 0 or less.
				if(response instanceof PerformSmartFolderResp)
				{
				}else
					if(response instanceof GenericResp)
					{
						final GenericResp genericResp = (GenericResp) response;
						errCode = genericResp.getErrorCode();
						if (errCode > 0) {
							Utilities.showErrorMessage(genericResp.getErrorMessage());
							
						} else
							this.getParentNode().refresh(null);
						
					}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reads the id from the shared info, so it reflects any change made to that object after
	 * construction.
	 */
	public int getSmartFolderId()
	{
		return smartEntityInfo.getFolder().getSmartFolderId();
	}
	
	public String getSmartFolderName()
	{
		return smartEntityInfo.getFolder().getSmartFolderName();
	}

	@Override
	public CvEntity getEntity() {
		// Builds a new CvEntity on every call, carrying only the type, id and name.
		final CvEntity gentity = new CvEntity(getContext());
		gentity.set_type_(EntityType.SMART_FOLDER_ENTITY);
		gentity.setSmartFolderId(getSmartFolderId());
		gentity.setSmartFolderName(getSmartFolderName());
		return gentity;
	}

	@Override
	public boolean isFavoritesMenuApplicable() {
		// Favorites apply only to a folder with a positive id whose parent is a ClientGroupsNode.
		if(getParentNode() instanceof ClientGroupsNode)
		{
			if(getId() > 0)
				return true;
		}
		
		return false;
	}

	public SmartFolderEntityInfo getSmartFolderEntityInfo()
	{
		return smartEntityInfo;
	}
	
	
}
