/*
 * Builds the browse tree node for a Documentum instance. The constructor reads the instance's
 * Docbase and DB2 properties. loadChildren then takes one of two paths: with a subclient id set it
 * uses the paged file-system browse of the superclass, otherwise it adds fixed backup set children
 * named "Storage Area", "Full Text Index" and "Database". getEntity fills backup set and subclient
 * ids on the inherited entity before returning it, and restoreAction reads that entity.
 * getSourceFilterPaths turns the current selection into path strings in two caller-supplied
 * vectors and records isOnlyDb and isPartial, so those getters reflect the most recent call.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.oracle.OApplicationNode;
import telnerex.ida.oracle.OBrowseAppTypeNode;
import telnerex.ida.oracle.OBrowseDataFileNode;
import telnerex.ida.oracle.OBrowseTableSpaceNode;
import telnerex.msgs.Ida.DB2Properties;
import telnerex.msgs.Ida.DatabaseType;
import telnerex.msgs.Ida.DocbaseProperties;
import telnerex.msgs.Ida.DocumentumInstanceProperties;
import telnerex.net.CvEntity;
import telnerex.net.ObserverEx;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.wizard.OracleRstTask;

import java.util.Iterator;
import java.util.Vector;

public class DocumentumBrowseInstanceNode extends FsPagedBrowseNode
        implements ObserverEx
{
    /**
     * Copy of the instance's backup set id, used by getEntity to fill an entity whose backup set
     * id is still 0.
     */
    private int backupsetId = 0;
    private InstanceNode instanceNode = null;
    private DatabaseType databaseType;
    private String db2DatabaseName;
	private boolean isOnlyDb = false;
	/**
	 * Defaults to true, so the "Full Text Index" child is still added when the instance's XML
	 * object is not DocumentumInstanceProperties or has no Docbase properties.
	 */
	private boolean isFtiEnabled = true ;
	private boolean isPartial = false;
	public  DB2Properties dB2Properties = null;

    public DocumentumBrowseInstanceNode(IContext context) {
        super(context);
    }

    public DocumentumBrowseInstanceNode(InstanceNode instance, int win) {
        super(instance);

        instance.populate();

        // Id also receives the backup set id; addChildNodes passes it to every backup set child it
        // creates.
        appId = instance.getEntity();
        Id = instance.getBackupSetId();
        backupsetId = instance.getBackupSetId();
        instanceNode = instance;
        if (instance.getXmlObject() instanceof DocumentumInstanceProperties) {
			DocbaseProperties docbaseProperties = ((DocumentumInstanceProperties)
					instance.getXmlObject()).getDocbaseProperties();
			if (docbaseProperties != null) {
				// databaseType stays null when there are no Docbase properties, so the SQL check
				// in addChildNodes fails and the "Database" child is added.
				databaseType = docbaseProperties.getDatabaseType();
				isFtiEnabled = docbaseProperties.getFtiEnabled();
			}
			DB2Properties db2Properties = ((DocumentumInstanceProperties)
					instance.getXmlObject()).getDB2Properties();

			if (db2Properties != null) {
				db2DatabaseName = db2Properties.getDbName();
				dB2Properties = db2Properties;
			}
		}

        // Column list is rebuilt as a selection column plus one name column, labelled Cabinet Name
        // when win is positive.
        columnNames.clear();
        columnNames.addElement(StringBank.SELECTED.getI18n());
        columnNames.addElement(
                win > 0 ? StringBank.CabinetName.getI18n() : StringBank.NAME
                        .getI18n());
    }

    public int getBackupSetId() {
        return backupsetId;
    }

    public DatabaseType getDatabaseType() {
        return this.databaseType;
    }

    public String getDb2DatabaseName() {
        return db2DatabaseName;
    }

    public boolean isOnlyDb() {
		return isOnlyDb;
	}

	@Override
	public boolean isPartial() {
		return isPartial;
	}

	/**
	 * Only a backup set id of 0 on the entity is replaced, so an id already set is kept.
	 */
	public CvEntity getEntity() {
        if ((super.getEntity() != null)
                && (super.getEntity().getBackupsetId() == 0)) {
            super.getEntity().setBackupsetId(backupsetId);
        }
        // In subclient browse the entity's subclient id is overwritten on every call. Otherwise
        // the instance node's id is copied only when the entity has none and the instance's id is
        // nonzero.
        if (isSubclientBrowse())
        {
          super.getEntity().setSubclientId(getSubClientIdForBrowse());
        }
        else
        {
          if (instanceNode != null && super.getEntity() != null && super.getEntity().getSubclientId() == 0)
          {
            if (instanceNode.getSubClientIdForBrowse() != 0)
            {
              super.getEntity().setSubclientId(instanceNode.getSubClientIdForBrowse());
            }
          }
        }
        return super.getEntity();
    }

    /**
     * In the non-subclient path the children are built locally with no server paging, and only the
     * lock is released afterwards.
     */
    public void loadChildren() {
    	if (isSubclientBrowse()) {
    		super.loadChildren();
    	} else {
    		addChildNodes();
    	    releaseLockOnly();
	    }
    }

    /**
     * Every child carries this node's subclient id. With FTI enabled and a non-SQL database there
     * are three children; with SQL and FTI disabled only "Storage Area" is added.
     */
    private void addChildNodes() {
        DocumentumBrowseBackupSetNode sa = new DocumentumBrowseBackupSetNode(
                instanceNode, "Storage Area", Id);
        sa.setSubClientIdForBrowse(getSubClientIdForBrowse());
        add(sa);
        if (isFtiEnabled)
        {
        	DocumentumBrowseBackupSetNode fti = new DocumentumBrowseBackupSetNode(
        			instanceNode, "Full Text Index", Id);
        	fti.setSubClientIdForBrowse(getSubClientIdForBrowse());
        	add(fti);
		}
        // SQL databases return early so no "Database" child is added.
        if (databaseType == DatabaseType.SQL) {
        	return;
		}
        DocumentumBrowseBackupSetNode db = new DocumentumBrowseBackupSetNode(
                instanceNode, "Database", Id);
        db.setSubClientIdForBrowse(getSubClientIdForBrowse());
        add(db);
    }

    protected CommNetBrowseTreeNode newBrowseDirNode(String dirName,
            long recordx, String date, int size, boolean hasChildren, int mode)
    {
    	// In subclient browse, directory rows become DocumentumBrowseDirNode carrying the
    	// subclient id, and hasChildren is not passed to them.
    	if (isSubclientBrowse())
    	{
    		DocumentumBrowseDirNode node = new DocumentumBrowseDirNode(
    				getContext(), dirName, recordx, date, size, mode);
    		node.setSubClientIdForBrowse(getSubClientIdForBrowse());

    		return node;
    	}
    	return super.newBrowseDirNode(dirName, recordx, date, size,
                                      hasChildren, mode);
    }

    /**
     * Builds an OracleRstTask with the client taken from the root and the app type taken from the
     * parent. The client browse app type id is set only when the parent is an OBrowseAppTypeNode
     * or OApplicationNode. A non-null path vector marks the restore partial, and a nonzero
     * reference time on the root switches it to restore-from-time.
     */
    public RestoreOptionsArgument restoreAction(Vector paths) {

        OracleRstTask rstTask = new OracleRstTask();
        rstTask.setClient(((CommNetTreeNode)getRoot()).getIdNameItem());
        rstTask.setAppType(((CommNetTreeNode)getParent()).getIdNameItem());
        CommNetTreeNode parent = (CommNetTreeNode)getParent();
        if(parent instanceof OBrowseAppTypeNode)
            rstTask.setClientBrowseAppTypeId(((OBrowseAppTypeNode)parent).getOracleClientBrowseAppTypeId());
        else
        if(parent instanceof OApplicationNode)
            rstTask.setClientBrowseAppTypeId(((OApplicationNode)parent).getOracleClientBrowseAppTypeId());
        rstTask.setInst(getEntity().getInstanceIdNameItem());
        rstTask.setCopyId(getCopyPrecedence());
        rstTask.setMediaAgent(getMediaAgent());
        rstTask.setDrivePool(getDrivePool());
        rstTask.setLibrary(getLibrary());
        if(paths != null)
        {
            for(int i = 0; i < paths.size(); i++)
            	System.out.println("\t" + paths.elementAt(i));

            rstTask.setPatial(true);
            rstTask.setSrcPath(paths);
        }
        int fromTime = ((ClientRootNode2)getRoot()).getActualRefTime();
        if(fromTime != 0)
        {
            rstTask.setRestoreFrom(1);
            rstTask.setRestoreTime(fromTime);
        }

        System.out.println("Initiating from here ................................OBrowseInstanceNode");
        RestoreOptionsItem opt = new RestoreOptionsItem(getContext());
        opt.srcClientId = rstTask.getClient().getId();
        opt.appTypeId = rstTask.getAppType().getId();
        opt.instanceId = rstTask.getInst().getId();
        // These options are left at zero; paths and point-in-time travel inside the OracleRstTask
        // attached below.
        opt.backupSetId = 0;
        opt.option = 0;
        opt.refTime = 0;
        opt.fromTime = 0;
        opt.copyPrecedence = 0;

        RestoreOptionsArgument arg = new RestoreOptionsArgument(opt);

        arg.setAppTypeId(rstTask.getAppTypeID());
        arg.setOracleRstTask(rstTask);
        arg.setTimeZone(((ClientRootNode2)getRoot()).getTimeZone());

       return arg;
    }

    public String getSourcePath()
    {
      if (isSubclientBrowse()) {
        // With a separator of "/" this yields "/+CVDOCVIEW/".
        return getSeparator() + "+CVDOCVIEW" + getSeparator();
      }
      return super.getSourcePath();
    }

    /**
     * A positive subclient id selects subclient mode for getEntity, loadChildren, newBrowseDirNode
     * and getSourcePath.
     */
    private boolean isSubclientBrowse() {
      return getSubClientIdForBrowse() > 0;
    }

    public void toggleRestoreCheck() {
    }

    /**
     * First pass sets isOnlyDb and isPartial from the selection: a hit under "Database" stops the
     * scan with isOnlyDb true, otherwise the last examined node decides. isPartial is cleared
     * first and set only here, so it tells of this selection alone.
     */
    public void getSourceFilterPaths(Vector gData, Vector ignoreAutoCheckedChild)
    {
		Vector browseNodes = getBrowseNodes(new Vector());
		// An empty selection shows an error and returns without changing isOnlyDb or isPartial.
		if (browseNodes.size() == 0) {
			 Utilities.showErrorMessage(TreenodeStringBank.Please_select_folder26files_first6.getI18n());
			 return;
		 }
		isPartial = false;
		// Stops at the first node that lies under the "Database" backup set
		for( Object obj : browseNodes){

			if(obj instanceof DocumentumBrowseBackupSetNode){
				DocumentumBrowseBackupSetNode node = (DocumentumBrowseBackupSetNode)obj;
				if(node.toString()!=null && node.toString().equalsIgnoreCase("Database")){
					isOnlyDb =true;
					break;
				}else{
					isOnlyDb= false;
				}
			}else if(obj instanceof OBrowseTableSpaceNode){
				OBrowseTableSpaceNode node = (OBrowseTableSpaceNode)obj;
				if(node.getParent() instanceof DocumentumBrowseBackupSetNode){
					DocumentumBrowseBackupSetNode parent = (DocumentumBrowseBackupSetNode)node.getParent();
					if(parent.toString()!=null && parent.toString().equalsIgnoreCase("Database")){
						isOnlyDb =true;
						isPartial = true;
						break;
					}else{
						isOnlyDb= false;
					}
				}else{
					continue;
				}
			}else if (obj instanceof OBrowseDataFileNode){
				OBrowseDataFileNode node = (OBrowseDataFileNode)obj;
				if(node.getParent() instanceof OBrowseTableSpaceNode){
					OBrowseTableSpaceNode parent = (OBrowseTableSpaceNode)node.getParent();
					if(parent.getParent() instanceof DocumentumBrowseBackupSetNode){
						DocumentumBrowseBackupSetNode parent1= (DocumentumBrowseBackupSetNode)parent.getParent();
						if(parent1.toString()!=null && parent1.toString().equalsIgnoreCase("Database")){
							isOnlyDb =true;
							isPartial = true;
							break;
						}else{
							isOnlyDb= false;
						}
					}else{
						continue;
					}
				}else{
					continue;
				}
			}else{
				// Other node types clear isOnlyDb. A directory followed by the "Database" node
				// still ends true, because the later hit breaks the loop.
				isOnlyDb = false;
			}

		}
		Object obj = null;
		for (int row = 0; row < browseNodes.size(); ++row) {
			CommNetBrowseTreeNode node = (CommNetBrowseTreeNode) browseNodes.elementAt(row);
			Vector objs = new Vector();
			// The node's own source path reaches gData here. Tablespaces, data files and the
			// "Database" node are excluded and are handled only by the tri-state branch below.
			objs.add(node.getSourcePath());
			if ((node instanceof OBrowseTableSpaceNode)
					|| (node instanceof OBrowseDataFileNode)
					|| ((node instanceof DocumentumBrowseBackupSetNode) && node
							.getUserObject().equals("Database"))) {
			} else {
				getPath(node, gData, objs);
			}
			Vector v = new Vector();
			if ((node instanceof OBrowseTableSpaceNode)
					|| (node instanceof OBrowseDataFileNode)) {
				CommNetBrowseTreeNode pnode = (CommNetBrowseTreeNode) node.getParentNode();
				// Tablespace and data file paths are collected only when their parent's tri-state
				// equals 1.
				if (pnode.getTriState() == 1) {
					node.addSourcePaths(v);
					getPath(node, gData, v);
				}
			} else if ((node instanceof DocumentumBrowseBackupSetNode)
					&& node.getUserObject().equals("Database")) {
				if (node.getTriState() == 1) {
					node.addSourcePaths(v);
					getPath(node, gData, v);
				}
			} else {
				// Other nodes with tri-state 1 send their collected source paths to
				// ignoreAutoCheckedChild instead of gData.
				if (node.getTriState() == 1) {
					node.addSourcePaths(v);
					getPath(node, ignoreAutoCheckedChild, v);
				}
			}
		}

	}

	/**
	 * Appends each string in vStrings to gData, choosing by node type. For "Storage Area" and
	 * "Full Text Index" a path equal to the bare separator becomes an empty string, for example
	 * "/" becomes "". A backup set node with any other name adds nothing, and an unlisted node
	 * type throws RuntimeException.
	 */
	private void getPath(CommNetTreeNode node, Vector gData, Vector vStrings)
   {
     Iterator iter = vStrings.iterator();
     while (iter.hasNext()) {
       Object obj = iter.next();
       if (node instanceof DocumentumBrowseBackupSetNode) {
        if(node.getUserObject().equals("Storage Area") || node.getUserObject().equals("Full Text Index")){
        	 gData.addElement(obj.toString().equals(getSeparator()) ? "" : obj.toString() );
        }else if(node.getUserObject().equals("Database")) {
          gData.addElement(obj.toString());
         }
       }
       else if (node instanceof BrowseDirNode) {
         gData.addElement(obj.toString());
       }
       else if (node instanceof BrowseFileNode) {
         gData.addElement(obj.toString());
       }
       else if (node instanceof BrowseDriveNode) {
         gData.addElement(obj.toString());
       }
       else if ((node instanceof OBrowseTableSpaceNode) || (node instanceof OBrowseDataFileNode)) {
    	   gData.addElement(obj.toString());
         }
       else if(node instanceof DocumentumBrowseInstanceNode)
       {
         gData.addElement(obj.toString());
       }
       else {
         throw new RuntimeException("Incorrect browse node for Documentum " +
                                    node.getClass());
       }
     }
   }

    /**
     * Collects the names of logical children whose tri-state is 2. The vector is never null, so
     * restoreAction marks the restore partial even when nothing matched.
     */
    public RestoreOptionsArgument restoreAllAutoAction()
    {
        Vector vSelectedOptions = new Vector();
        for(int i = 0; i < getRowCount(); i++)
        {
            CommNetBrowseTreeNode child = (CommNetBrowseTreeNode)getLogicalChildAt(i);
            if(child.getTriState() == 2)
                vSelectedOptions.addElement(child.toString());
        }

        return restoreAction(vSelectedOptions);
    }


}
