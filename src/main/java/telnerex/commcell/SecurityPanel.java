/*
 * Shows two sorted, drag-and-drop lists of user groups, available on the left and associated on
 * the right, and moves groups between them with the arrow buttons or by dragging. Which
 * constructor runs decides the source: a tree node, a set of stored client, app type, instance,
 * backup set and subclient ids, or neither. Loads and saves both go through the GUI server with up
 * to four level-code/id pairs and the shared ListCollector. Results come back in
 * receivedEndOfList, which fills the associated list and then rebuilds the available list without
 * those groups. The addOrRemove flag gates every save except the schedule-policy one, and a save
 * ends with disposeOff.
 */
package telnerex.commcell;

import telnerex.client.ClientNode;
import telnerex.clientgroup.GroupNode;
import telnerex.components.ListCollector;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.CVFilterDnDList;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.ListCollectorListener;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.WRActionListener;
import telnerex.cte.component.events.WRListSelectionListener;
import telnerex.cte.net.IdIdNameItem;
import telnerex.features.vmProvisioning.VirtualMachinePoliciesNode;
import telnerex.ida.filerepl.ReplicationSetNode;
import telnerex.ida.fsdm.HSMSubClientNode;
import telnerex.ida.informix.InfInstanceNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.sap.SAPInstanceNode;
import telnerex.ida.sharepointV2.SharePointV2SubClientNode;
import telnerex.ida.sql.CVSqlInstanceNode;
import telnerex.ida.sql.CVSqlSubclientNode;
import telnerex.ida.sql.SqlInstanceNode;
import telnerex.ida.sybase.SybaseInstanceNode;
import telnerex.ida.xChange.mailbox.XmbBackupSetNode;
import telnerex.ida.xChange.mailbox.XmbSubClientNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.LDriveNode;
import telnerex.mediamanagement.treenode.LibraryInterface;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.mediamanagement.treenode.ShelfLibraryNode;
import telnerex.mediamanagement.vaulttracker.treenode.ContainerNode;
import telnerex.mediamanagement.vaulttracker.treenode.ContainersNode;
import telnerex.mediamanagement.vaulttracker.treenode.LocationNode;
import telnerex.mediamanagement.vaulttracker.treenode.LocationsNode;
import telnerex.treenode.MovementPolicyNode;
import telnerex.net.AbstractGUIServer;
import telnerex.net.CvEntity;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.ClientApplicationTypeNode;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.DefaultInstanceNode;
import telnerex.treenode.SubClientNode;
import telnerex.treenode.UserGroupNode;
import telnerex.treenode.UserGroupsNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel for associating user groups with an entity: available groups on one side,
 * associated groups on the other.
 */
public final class SecurityPanel extends JPanel
		implements CommCellAware, ListSelectionListener, ActionListener, CVFilterDnDList.DnDPerformedListener,
		ListCollectorListener, CVFilterDnDList.DnDActionListener {
    /**
     * Set by every constructor before init runs, because init and every server call reach the
     * runtime context through getContext.
     */
    private IContext context;

    @Override
	public IContext getContext() {
		return context;
	}

	/**
	 * Both lists are field initialisers, so they already exist when a constructor calls init; each
	 * is the other's drop target.
	 */
	CVFilterDnDList associatedList = new CVFilterDnDList(new SortedListModel(), true);
	CVFilterDnDList availableList = new CVFilterDnDList(new SortedListModel(), true);
	/**
	 * Snapshots of the two models, taken at the end of receivedEndOfList; nothing in this class
	 * reads them afterwards.
	 */
	Enumeration availList = null;
	Enumeration assocList = null;
	/**
	 * Sizes of the two models, taken at the same moment as the enumerations above.
	 */
	int availListSize = 0;
	int assocListSize = 0;
	JButton removeButton = new JButton("<");
	JButton addButton = new JButton(">");

	/**
	 * Created in init with this panel as its listener, so every getAssociations or setAssociations
	 * reply arrives in receivedEndOfList; disposeOff detaches it and sets it to null.
	 */
	private ListCollector listener;

	/**
	 * The node whose associations are shown; its runtime type picks the branch in saveChanges and
	 * setUpdated(CommNetTreeNode). It stays null for the id-based constructors.
	 */
	CommNetTreeNode aNode = null;
	/**
	 * These three stay 0 unless a constructor assigns them or init copies them from aNode's
	 * entity; init never sets m_instanceId.
	 */
	int m_clientId ;
	int m_appTypeId ;
	int m_instanceId ;

	/**
	 * Start at -1 rather than 0, and the subclient load and save pass whatever value is held here,
	 * -1 included.
	 */
	int m_backupSetId = -1;
	int m_subclientId = -1;
	
	/**
	 * Must be assigned before init runs, since init picks the layout by whether this is null.
	 */
	private JPanel bottomPanel;

	InfInstanceNode infNode = null;
	/**
	 * Set by a button press or a finished drag and never cleared, so hasChanged stays true for the
	 * rest of the panel's life.
	 */
	boolean addOrRemove = false;

	/**
	 * Returns false only when both filtered selections come back null. Those helpers show error
	 * dialogs for restricted or option-bearing groups, so this check can pop up messages as a side
	 * effect.
	 */
	public boolean canPerformDnD(Object item) {
		if (associatedListgetSelectedValues() == null
			&& availableListgetSelectedValues() == null)
			return false;
		return true;
	}

	/**
	 * The given context is kept; no node is set, so no associations are loaded here.
	 */
	public SecurityPanel(IContext context) {
		this.context = context;
		init();
	}

	/**
	 * Passing a null bottom panel gives the plain three-column layout.
	 */
	public SecurityPanel(CommNetTreeNode node) {
		this(node, null);
	}

	/**
	 * init runs before the ids are assigned, so its aNode step (aNode is null here) cannot
	 * overwrite them. The load is started first and populateFields then fills the available list
	 * even if setUpdated sent no request.
	 */
	public SecurityPanel(IContext context, int clientId, int appTypeId, int instanceId) {
	    this.context = context;
		init();
		this.m_clientId = clientId;
		this.m_appTypeId = appTypeId;
		m_instanceId = instanceId;
		setUpdated(m_clientId,m_appTypeId,m_instanceId);

		populateFields();
	}

	/**
	 * Loads the subclient associations with the ids given here; the available list is only filled
	 * once receivedEndOfList calls populateFields.
	 */
	public SecurityPanel(IContext context, int clientId, int appTypeId, int backupSetId, int subClientId) {
		this.context = context;
		init();
		this.m_clientId = clientId;
		this.m_appTypeId = appTypeId;
		m_backupSetId = backupSetId;
		m_subclientId = subClientId;
		setUpdated();
	}

	/**
	 * aNode and bottomPanel are stored before init, because init reads both: bottomPanel for the
	 * layout and aNode for the entity ids.
	 */
	public SecurityPanel(CommNetTreeNode node, JPanel bottom) {
	    context = node.getContext();
        bottomPanel = bottom;
		aNode = node;
		init();
		setUpdated(aNode);
	}

	/**
	 * Builds the widgets and layout and creates the collector. It must run before any load, since
	 * every load passes listener.
	 */
	public void init() {

		// Created first so later steps, and any load started by the constructors, have a collector
		// to report to.
		listener = new ListCollector(getContext(), 2410, 3, this);

	    // Refreshes the shared user-group tree. populateFields and receivedEndOfList look groups
	    // up in it by index and by id.
	    UserGroupsNode.instance(getContext()).populate();

		// Cross-wiring the drop targets lets a drag leave either list and land in the other;
		// dndPerformed then records the change.
		associatedList.setDropTargetList(availableList);
		associatedList.addDnDActionListener(this);
		availableList.setDropTargetList(associatedList);
		availableList.addDnDActionListener(this);

		associatedList.addDnDPerformedListener(this);
		availableList.addDnDPerformedListener(this);

		//associated panel
		JSLabel label = new JSLabel(CommcellStringBank.Associated_Groups7.getI18n());
		label.setDisplayedMnemonic('G');

		JScrollPane associatedPanel =
			new JScrollPane(associatedList.getCenterPanel());
		label.setLabelFor(associatedList);

		JPanel left = new JPanel(new BorderLayout(0,10));

		//available groups list
		JSLabel label1 = new JSLabel(CommcellStringBank.Available_Groups7.getI18n());
		label1.setDisplayedMnemonic('B');

		JScrollPane availablePanel =
			new JScrollPane(availableList.getCenterPanel());
		label1.setLabelFor(availableList);

		JPanel right = new JPanel(new BorderLayout(0,10));

		// The available list goes in the left column and the associated list in the right,
		// matching the add button's ">" and the remove button's "<".
		left.add(label1, BorderLayout.NORTH);
		left.add(availablePanel);

		right.add(label, BorderLayout.NORTH);
		right.add(associatedPanel);

		//add listener to both lists
		WRListSelectionListener wrListSelectionListener = new WRListSelectionListener(this);
		// One wrapped listener serves both lists, so any selection change in either runs
		// checkList.
		associatedList.addListSelectionListener(wrListSelectionListener);
		availableList.addListSelectionListener(wrListSelectionListener);

		//add & remove buttons
		addButton.setActionCommand(StringBank.ADD.getI18n());
		addButton.setMnemonic('A');

		//add action listener to the button
		WRActionListener wrActionListener = new WRActionListener(this);
		// Both buttons share one wrapped listener; actionPerformed tells them apart by event
		// source.
		addButton.addActionListener(wrActionListener);

		removeButton.setActionCommand(StringBank.REMOVE.getI18n());
		removeButton.setMnemonic('R');
		//add action listener to the button
		removeButton.addActionListener(wrActionListener);

		JPanel centerPanel  = new JPanel( );
		// Two rows with a 10-pixel gap put "<" above ">" in the middle column.
		centerPanel.setLayout( new GridLayout(2,1,0,10) );

		centerPanel.add( removeButton) ;
		centerPanel.add( addButton) ;

		// now add the lists + buttons onto main panel
		this.setLayout(new GridBagLayout());
		GridBagConstraints con = new GridBagConstraints();


		// Both columns get the same preferred size and a weightx of 1.0, so they share extra width
		// equally; the button column has weight 0 and does not stretch.
		Dimension listSize = new Dimension(170, 110);
		//set the same size for lists
		left.setPreferredSize(listSize);
		right.setPreferredSize(listSize);
		// case where no additional content is provided.
		final int INS = 10;
		// Without a bottom panel the three columns sit directly in this panel. Otherwise they go
		// into an inner panel that is stacked above the bottom panel.
		if (bottomPanel == null)
		{
			this.add(left, Utilities.getConstraints(con,
				GridBagConstraints.RELATIVE, 0, 1, 0, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(INS, INS, INS, 5)));
			this.add(centerPanel, Utilities.getConstraints(con,
				GridBagConstraints.RELATIVE, 0, 1, 0, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE));
			this.add(right, Utilities.getConstraints(con,
			     GridBagConstraints.RELATIVE,0, GridBagConstraints.REMAINDER, 0, 1.0,1.0,
			     GridBagConstraints.CENTER,  GridBagConstraints.BOTH, new Insets(INS, 5, INS, INS)));
		}
		else
		{
			// The inner panel has its own fixed preferred height of 350, so the lists keep that
			// height whatever the bottom panel needs.
			JPanel inner = new JPanel(new GridBagLayout());
			inner.setPreferredSize(new Dimension(170, 350));
			inner.add(left, Utilities.getConstraints(con,
				GridBagConstraints.RELATIVE, 0, 1, 0, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(INS, INS, INS, 5)));
			inner.add(centerPanel, Utilities.getConstraints(con,
				GridBagConstraints.RELATIVE, 0, 1, 0, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE));
			inner.add(right, Utilities.getConstraints(con,
			     GridBagConstraints.RELATIVE,0, GridBagConstraints.REMAINDER, 0, 1.0,1.0,
			     GridBagConstraints.CENTER,  GridBagConstraints.BOTH, new Insets(INS, 5, INS, INS)));
			// Two calls to addRow place the inner grid first and the caller's bottom panel below
			// it.
			LayoutUtils.addRow(this, inner, true);
			LayoutUtils.addRow(this, bottomPanel, true);
		}
		// Copies client, app type, backup set and subclient ids from the node's entity. The
		// id-based saves use them; an entity-less node leaves the defaults of 0 and -1.
		if (aNode != null) {
			CvEntity entity = aNode.getEntity();
			if (entity != null) {
				m_clientId = entity.getClientId();
				m_appTypeId = entity.getApplicationId();
				m_backupSetId = entity.getBackupsetId();
				m_subclientId = entity.getSubclientId();
			}
		}
	}

	/**
	 * Sends the whole associated list with no hasChanged check and no disposeOff, so the panel can
	 * still be used afterwards.
	 */
	public void saveChangesForSchedulePolicy(int schedulePolicyId) {

		Object[] nodeList = ((SortedListModel)associatedList.getActualModel()).toArray();
		AbstractGUIServer guiS =
		CommCellRuntimeContext.instance(getContext()).getGUIServer();
		guiS.setAssociations(4300,
						     schedulePolicyId,
							 0, 0, 0, 0, 0, 0,nodeList, listener);
	}

	/**
	 * Returns the associated model's current contents as an array; an empty list gives an empty
	 * array.
	 */
	public Object[] getSelectedGroups() {
	    final Object[] nodeList =
	        ((SortedListModel)associatedList.getActualModel()).toArray();
	    return nodeList;
	}

	/**
	 * The reply arrives in receivedEndOfList like any other load.
	 */
	public void loadAssociationsForSchedulePolicy(int schedulePolicyId) {
		AbstractGUIServer guiS =
		CommCellRuntimeContext.instance(getContext()).getGUIServer();
		guiS.getAssociations(4300,
						     schedulePolicyId,
							 0, 0, 0, 0, 0, 0, listener);
	}

	/**
	 * Chooses the level codes and ids from the runtime type of aNode and sends the whole
	 * associated list, not just what was added or removed. The instanceof tests run top to bottom
	 * and the first match wins, so the order decides which branch a node that fits several types
	 * takes.
	 */
	public void saveChanges() {

		// first check if we have anything to change.
 		if (hasChanged() == false) {
 			return;
 		}

 		// With this set the collector shows save errors itself, and receivedEndOfList skips its
 		// own error dialog because that dialog only appears when this flag is false.
 		listener.setDisplayMsgOnError(true);

		// A snapshot of the associated model at save time.
		Object[] nodeList = ((SortedListModel)associatedList.getActualModel()).toArray();
		AbstractGUIServer guiS =
			CommCellRuntimeContext.instance(getContext()).getGUIServer();
		// The branches down to ClientNode send one code/id pair with the other six values 0; the
		// ones below add more pairs for deeper nodes.
		if( this.aNode instanceof MediaAgentNode )
			guiS.setAssociations(2048,aNode.getId(),
								 0,0,0, 0, 0, 0, nodeList, listener);
		else if( this.aNode instanceof LibraryInterface )
			guiS.setAssociations(2049, aNode.getId(),
								 0,0,0, 0, 0, 0, nodeList, listener);
		else if( this.aNode instanceof LDriveNode )
			guiS.setAssociations(2240, aNode.getId(),
								 0,0,0, 0, 0, 0, nodeList, listener);
		else if( this.aNode instanceof DeviceNode )
			guiS.setAssociations(2231, aNode.getId(),
								 0,0,0, 0, 0, 0, nodeList, listener);
		else if( this.aNode instanceof ClientNode )
			guiS.setAssociations(2009, aNode.getId(),
								 0,0,0, 0, 0, 0, nodeList, listener);
		else if( this.aNode instanceof OInstanceNode )
			guiS.setAssociations(2009,
							     ((OInstanceNode)this.aNode).getClientId(),
								 2230,
								 ((OInstanceNode)this.aNode).getAppTypeId(),
								 2011,
								 aNode.getId(),0,0,  nodeList, listener);
		else if( this.aNode instanceof SAPInstanceNode )
			guiS.setAssociations(2009,
							     ((SAPInstanceNode)this.aNode).getClientId(),
								 2230,
								 ((SAPInstanceNode)this.aNode).getAppTypeId(),
								 2011,
								 aNode.getId(),0,0,  nodeList, listener);
		else if( this.aNode instanceof SqlInstanceNode )
			guiS.setAssociations(2009,
								 ((SqlInstanceNode)this.aNode).getClient().getId(),
								 2230,
								 ((SqlInstanceNode)this.aNode).getAppType().getId(),
								 2011,
								 aNode.getId(), 0, 0, nodeList, listener);
		else if( this.aNode instanceof CVSqlInstanceNode )
			guiS.setAssociations(2009,
							     ((CVSqlInstanceNode)this.aNode).getClient().getId(),
								 2230,
								 ((CVSqlInstanceNode)this.aNode).getApplicationId(),
								 2011,
								 aNode.getId(), 0, 0, nodeList, listener);
		else if( this.aNode instanceof CVSqlSubclientNode )
			guiS.setAssociations(2009,
							     ((CVSqlSubclientNode)this.aNode).getEntity().getClientId(),
								 2230,
								 ((CVSqlSubclientNode)this.aNode).getEntity().getApplicationId(),
								 2011,
								 ((CVSqlSubclientNode)this.aNode).getEntity().getInstanceId(),
								 2013,
								 ((CVSqlSubclientNode)this.aNode).getEntity().getSubclientId(), nodeList, listener);
		else if (this.aNode instanceof ClientApplicationTypeNode)
		{
		    // The client id comes from the parent tree node, and the node's own id is used as the
		    // app type value.
		    guiS.setAssociations(2009,
		                         ((CommNetTreeNode)this.aNode.getParent()).getId(),
			    		 		 2230, aNode.getId()
				    		 , 0 , 0 , 0, 0, nodeList, listener);
		}
		else if( this.aNode instanceof DefaultInstanceNode )
		{
		    guiS.setAssociations(2009,
		    				 ((DefaultInstanceNode)this.aNode).getClientID(),
			    			 2230,
				    		 ((DefaultInstanceNode)this.aNode).getAppTypeId(),
				    		 2011,
					    	 ((DefaultInstanceNode)this.aNode).getInstanceId(), 0,0, nodeList, listener);
		}

		else if (this.aNode instanceof SubClientNode)
		{

			// Four pairs are sent: client, app id, backup set and the subclient's own id.
			SubClientNode sNode = (SubClientNode)this.aNode;
		    guiS.setAssociations(2009,
		    				     sNode.getClientId(),
			    			 	 2230,
				    		 	 sNode.getAppId(),
				    		 	 2012,
					    		 sNode.getBackupSetId(),
								 2013,
								 sNode.getId(), nodeList, listener);

		}
		else if (this.aNode instanceof HSMSubClientNode)
		{

			HSMSubClientNode sNode = (HSMSubClientNode)this.aNode;
			guiS.setAssociations(2009,
					sNode.getClientId(),
					2230,
					sNode.getAppId(),
					2012,
					sNode.getBackupSetId(),
					2013,
					sNode.getId(), nodeList, listener);

		}
		else if (this.aNode instanceof XmbSubClientNode)
		{

			XmbSubClientNode sNode = (XmbSubClientNode)this.aNode;
		    guiS.setAssociations(2009,
		    				     sNode.getClient().getId(),
			    			 	 2230,
				    		 	 sNode.getAppType().getId(),
				    		 	 2012,
					    		 sNode.getBackupSetId(),
								 2013,
								 sNode.getId(), nodeList, listener);

		}
		else if (this.aNode instanceof XmbBackupSetNode)
		{

			XmbBackupSetNode bNode = (XmbBackupSetNode)this.aNode;
		    guiS.setAssociations(2009,
		    				     bNode.getClient().getId(),
			    			 	 2230,
			    			     bNode.getAppType().getId(),
			    	    		 2012,
			    	    		 bNode.getId(),
								 0,
								 0, nodeList, listener);

		}

		else if (this.aNode instanceof SharePointV2SubClientNode)
		{

			SharePointV2SubClientNode bNode = (SharePointV2SubClientNode)this.aNode;
			CvEntity subClientE = bNode.getEntity();
		    guiS.setAssociations(2009,
		    				     subClientE.getClientIdNameItem().getId(),
			    			 	 2230,
			    			     subClientE.getAppTypeIdNameItem().getId(),
			    	    		 2012,
			    	    		 bNode.getBackupSetId(),
								 2013,
								 bNode.getId(), nodeList, listener);

		}

		else if( this.aNode instanceof SybaseInstanceNode ) {
			SybaseInstanceNode iNode = (SybaseInstanceNode) this.aNode;
			guiS.setAssociations(2009,
					iNode.getInstanceData().getAppId().getClientId(),
					2230,
					iNode.getInstanceData().getAppId().getApplicationId(),
		    		2011,
		    		aNode.getId(), 0, 0, nodeList, listener);
		}
		else if( this.aNode instanceof ReplicationSetNode ) {
			// Both the client id and the app type value come through the replication set's parent
			// node.
			ReplicationSetNode rsNode = (ReplicationSetNode) this.aNode;
			guiS.setAssociations(2009,
					rsNode.getParentNode().getClientNode().getId(),
					2230,
					rsNode.getParentNode().getId(),
		    		2012,
		    		rsNode.getId(), 0, 0, nodeList, listener);
		}
		else if( this.aNode instanceof BackupSetNode ) {
		    BackupSetNode iNode = (BackupSetNode)this.aNode;
		    guiS.setAssociations(2009,
		    				 iNode.getClientId(),
			    			 2230,
				    		 iNode.getAppTypeId(),
				    		 2012,
					    	 iNode.getId(), 0,0, nodeList, listener);
		}

		else if( this.aNode instanceof CommNetBrowserRootNode) {
			// The browser root is saved against the fixed default domain id, not a node id.
			guiS.setAssociations(
			      2018, CommCellRuntimeContext.DEFAULT_DOMAIN_ID,
			     0 , 0,	0, 0, 0, 0, nodeList, listener);
		}
		else if( this.aNode instanceof GroupNode) {
			// Uses the id of the group object the node wraps, not the tree node's id.
			guiS.setAssociations(
					2572,
					((GroupNode)this.aNode).getGroupObject().getId(),
					0 , 0,	0, 0, 0, 0, nodeList, listener);
		}
		else if (this.aNode instanceof MovementPolicyNode)
		{
			guiS.setAssociations(8462,
			aNode.getId(),
			0,0,0,
			0,
			0,0, nodeList, listener);

		}
		else if (this.aNode instanceof ContainerNode)
		{
			guiS.setAssociations(8107,
			aNode.getId(),
			0,0,0,
			0,
			0,0,nodeList, listener);
		}
		else if (this.aNode instanceof ContainersNode)
		{
			// Containers are saved at the same level as a single container.
			guiS.setAssociations(8107,
			aNode.getId(),
			0,0,0,
			0,
			0,0,nodeList, listener);
		}
		else if (this.aNode instanceof VirtualMachinePoliciesNode)
		{
			guiS.setAssociations(8591,
							     aNode.getId(),
								 0, 0, 0, 0,
								 0, 0,nodeList, listener);
		}
		else if (this.aNode instanceof LocationNode)
		{
			guiS.setAssociations(8464,
								 aNode.getId(),
								 0, 0, 0, 0,
								 0, 0,
								 nodeList, listener);
		}
		else if (this.aNode instanceof LocationsNode)
		{
			guiS.setAssociations(8464,
								 aNode.getId(),
								 0, 0, 0, 0,
								 	 0, 0,
								 	 nodeList, listener);
		}

		else {
            // For any other node type the pairs are built from its entity, and each pair stays 0/0
            // unless its id is positive. If the entity is null, nothing is sent, but the status
            // reset and disposeOff below still run.
            CvEntity entity = aNode.getEntity();
            if (entity != null) {
                int level1 = 2009;
                int value1 = entity.getClientId();
                int level2 = 0,level3 = 0,level4 = 0;
                int value2 = 0,value3 = 0,value4 = 0;

                if (entity.getApplicationId() > 0) {
                    level2 = 2230;
                    value2 = entity.getApplicationId();
                }
                if (entity.getInstanceId() > 0) {
                    level3 = 2011;
                    value3 = entity.getInstanceId();
                }
                if (entity.getBackupsetId() > 0) {
                    level4 = 2012;
                    value4 = entity.getBackupsetId();
                }
                // A subclient id overwrites the fourth pair. Example: instance 0, backup set 7,
                // subclient 12 gives level3 0/0 and level4 2013/12, so the backup set is dropped.
                if (entity.getSubclientId() > 0) {
                    level4 = 2013;
                    value4 = entity.getSubclientId();
                }
                // All four pairs go out even when zero, which leaves unused levels as 0/0.
                guiS.setAssociations(level1, value1, level2, value2, level3, value3, level4, value4, nodeList, listener);
            }
        }

		//to clear the old error msg in the display window
		 RuntimeContext.setRequestStatusMessage();
		 // disposeOff detaches the collector and nulls both buttons, so this save ends the panel's
		 // use.
		 disposeOff();
	}


	/**
	 * Each element of the associated model is cast to UserGroupNode, so the model must hold only
	 * group nodes. An empty model gives an empty array.
	 */
	public UserGroupNode[] getSelectedAssociations(){

		// this case occurs when using the panel for the security wizard
		Object[] selList = ((SortedListModel)associatedList.getActualModel()).toArray();

		List aList = new ArrayList();

		for (Object anItem : selList) {
			aList.add((UserGroupNode)anItem);
		}
		UserGroupNode[] aArr = (UserGroupNode[])aList.toArray(new UserGroupNode[aList.size()]);
 	return aArr;
}
	// saves the associations of the client / app type / instance given by the stored ids
 	public void saveChanges(int op) {

		// first check if we have anything to change.
 		if (hasChanged() == false) {
 			return;
 		}

 		listener.setDisplayMsgOnError(true);

		Object[] nodeList = ((SortedListModel)associatedList.getActualModel()).toArray();
		AbstractGUIServer guiS =
			CommCellRuntimeContext.instance(getContext()).getGUIServer();

		// The third pair is only filled when the stored instance id is positive. Example:
		// m_instanceId 4 sends 2011/4, while the default 0 sends 0/0, leaving just client and app
		// type.
		int m_appId = 0;
		int level3 = 0;
		if (m_instanceId > 0)
		{
			level3 = 2011;
			m_appId = m_instanceId;
		}
		// The client and app type pairs always use the stored ids, so a panel built from a node
		// with no entity sends 0 for both.
		guiS.setAssociations(2009,m_clientId,
					     2230,
						 m_appTypeId, level3,m_appId,0,0,
							 nodeList, listener);
		//to clear the old error msg in the display window
		 RuntimeContext.setRequestStatusMessage();
		 disposeOff();
	}


	// op is the id of the subclient to associate
	public void updateSubclientAssociationList(int op) {

		// first check if we have anything to change.
 		if (hasChanged() == false) {
 			return;
 		}

 		listener.setDisplayMsgOnError(true);

		Object[] nodeList = ((SortedListModel)associatedList.getActualModel()).toArray();
		AbstractGUIServer guiS =
			CommCellRuntimeContext.instance(getContext()).getGUIServer();

		// The op argument replaces the stored subclient id in the last pair; the backup set comes
		// from the stored field, which may still be -1.
		guiS.setAssociations(2009,m_clientId,
					     2230,
						 m_appTypeId,
						 2012, m_backupSetId,
						 2013, op,
							 nodeList, listener);
		//to clear the old error msg in the display window
		 RuntimeContext.setRequestStatusMessage();
		 disposeOff();
	}


	/**
	 * Starts an asynchronous-style load for the node's level through the collector, and the reply
	 * fills the lists in receivedEndOfList. A null node sends nothing, leaving both lists empty.
	 */
	public synchronized void setUpdated(CommNetTreeNode node) {
		if (node == null) {
			return;
		}

		AbstractGUIServer guiS =
			CommCellRuntimeContext.instance(getContext()).getGUIServer();
		// Shelf libraries are tested first, so this branch wins over any later one that the same
		// node would also match.
		if (node instanceof ShelfLibraryNode) {
			guiS.getAssociations(8180, node.getId(),
									0, 0,
									0, 0,
									0, 0,
									listener);
		}
		else if (node instanceof GroupNode) {
			// As in saveChanges, the group object's id is used rather than the node id.
			guiS.getAssociations(
					2572,
					((GroupNode)node).getGroupObject().getId(),
					0 , 0,	0, 0, 0, 0, listener);
		}
		else if( node instanceof MediaAgentNode )
			guiS.getAssociations(2048,
								 node.getId(),
								 0,0,0, 0, 0, 0, listener);
		else if( node instanceof LibraryInterface )
			guiS.getAssociations(2049,
								 node.getId(),
								 0,0,0, 0, 0, 0, listener);
		else if( node instanceof LDriveNode )
			guiS.getAssociations(2240,
								 node.getId(),
								 0,0,0, 0, 0, 0, listener);
		else if( node instanceof DeviceNode )
			guiS.getAssociations(2231,
								 node.getId(),
								 0,0,0, 0, 0, 0, listener);
		else if( node instanceof ClientNode )
			guiS.getAssociations(2009,
								 node.getId(),
								 0,0,0, 0, 0, 0, listener);
		else if( node instanceof OInstanceNode )
			guiS.getAssociations(2009,
								    ((OInstanceNode)node).getClientId(),
								 	2230,
								 	((OInstanceNode)node).getAppTypeId(),
								 	2011,
								 	node.getId(),
								 	0,0,listener);
		else if( node instanceof SAPInstanceNode )
			guiS.getAssociations(2009,
								    ((SAPInstanceNode)node).getClientId(),
								 	2230,
								 	((SAPInstanceNode)node).getAppTypeId(),
								 	2011,
								 	node.getId(),
								 	0,0,listener);

		else if( node instanceof SqlInstanceNode )
			guiS.getAssociations(2009,
							     ((SqlInstanceNode)node).getClient().getId(),
								 2230,
								 ((SqlInstanceNode)node).getAppType().getId(),
								 2011,
								 node.getId(), 0, 0, listener);
		else if( node instanceof CVSqlInstanceNode )
			guiS.getAssociations(2009,
							     ((CVSqlInstanceNode)node).getClient().getId(),
								 2230,
								 ((CVSqlInstanceNode)node).getApplicationId(),
								 2011,
								 node.getId(), 0, 0, listener);
		else if( node instanceof CVSqlSubclientNode )
			guiS.getAssociations(2009,
							     ((CVSqlSubclientNode)node).getClientId(),
								 2230,
								 ((CVSqlSubclientNode)node).getEntity().getApplicationId(),
								 2011,
								 ((CVSqlSubclientNode)node).getEntity().getInstanceId(),
								 2013,
								 ((CVSqlSubclientNode)node).getEntity().getSubclientId(), listener);
		else if (node instanceof ClientApplicationTypeNode)
		{
		    // The parent node supplies the client id and the node's own id is used as the app type
		    // value, mirroring the save branch.
		    guiS.getAssociations(2009,
			    		((CommNetTreeNode)node.getParent()).getId(),
			    		2230,
			    		node.getId(),
			    		0,0,0,0, listener);
		}
		else if (node instanceof DefaultInstanceNode)
		{
		    guiS.getAssociations(2009,
			    ((DefaultInstanceNode)this.aNode).getClientID(),
			    2230,
			    ((DefaultInstanceNode)this.aNode).getAppTypeId(),
			    2011,
			    ((DefaultInstanceNode)this.aNode).getInstanceId(),0,0,listener);
		}

		else if (node instanceof SubClientNode)
		{

			SubClientNode sNode = (SubClientNode)node;
		    guiS.getAssociations(2009,
		    		sNode.getClientId(),
			    	2230,
				    sNode.getAppId(),
				    2012,
				    sNode.getBackupSetId(),
					2013,
					sNode.getId(), listener);

		}

		else if (node instanceof HSMSubClientNode)
		{

			HSMSubClientNode sNode = (HSMSubClientNode)node;
			guiS.getAssociations(2009,
					sNode.getClientId(),
					2230,
					sNode.getAppId(),
					2012,
					sNode.getBackupSetId(),
					2013,
					sNode.getId(), listener);

		}
		else if (node instanceof XmbSubClientNode)
		{

			XmbSubClientNode sNode = (XmbSubClientNode)node;
		    guiS.getAssociations(2009,
		    		sNode.getClient().getId(),
			    	2230,
				    sNode.getAppType().getId(),
				    2012,
				    sNode.getBackupSet().getId(),
					2013,
					sNode.getId(), listener);

		}
		else if (node instanceof XmbBackupSetNode)
		{

			XmbBackupSetNode bNode = (XmbBackupSetNode)node;
		    guiS.getAssociations(2009,
		    		bNode.getClient().getId(),
			    	2230,
			    	bNode.getAppType().getId(),
			    	2012,
			    	bNode.getId(),
					0,
					0, listener);

		}
		else if (node instanceof SharePointV2SubClientNode)
		{
			SharePointV2SubClientNode sNode = (SharePointV2SubClientNode)node;
		    guiS.getAssociations(2009,
		    		sNode.getClient().getId(),
			    	2230,
				    sNode.getAppType().getId(),
				    2012,
				    sNode.getBackupSetId(),
					2013,
					sNode.getId(), listener);

		}

		else if( node instanceof SybaseInstanceNode ) {
			SybaseInstanceNode iNode = (SybaseInstanceNode) node;
			guiS.getAssociations(2009,
					 iNode.getInstanceData().getAppId().getClientId(),
	                 2230,
	                 iNode.getInstanceData().getAppId().getApplicationId(),
	          		 2011,
						node.getId(), 0, 0, listener);
		}
		else if( node instanceof BackupSetNode ) {
		    BackupSetNode iNode = (BackupSetNode)node;
		    guiS.getAssociations(2009,
		    				 iNode.getClientId(),
			    			 2230,
				    		 iNode.getAppTypeId(),
				    		 2012,
					    	 iNode.getId(), 0,0, listener);
		}
		else if( node instanceof ReplicationSetNode ) {
			ReplicationSetNode rsNode = (ReplicationSetNode) node;
			guiS.getAssociations(2009,
					rsNode.getParentNode().getClientNode().getId(),
					2230,
					rsNode.getParentNode().getId(),
		    		2012,
		    		rsNode.getId(), 0, 0, listener);
		}
		else if( node instanceof CommNetBrowserRootNode ) {
			guiS.getAssociations(
			     2018,  CommCellRuntimeContext.DEFAULT_DOMAIN_ID,
			     0 , 0,	0, 0, 0, 0, listener);
		}
		else if (aNode instanceof MovementPolicyNode)
		{
			guiS.getAssociations(8462,
			aNode.getId(),
			0,0,0,
			0,
			0,0,	listener);
		}
		else if (aNode instanceof ContainerNode)
		{
			guiS.getAssociations(8107,
			aNode.getId(),
			0,0,0,
			0,
			0,0,listener);
		}
		else if (aNode instanceof ContainersNode)
		{
			guiS.getAssociations(8107,
			aNode.getId(),
			0,0,0,
			0,
			0,0,listener);
		}
		else if (aNode instanceof VirtualMachinePoliciesNode)
		{
			guiS.getAssociations(
					8591,
							     aNode.getId(),
								 0,0, 0, 0, 0,0,
								 listener);
		}
		else if (aNode instanceof LocationNode)
		{
			guiS.getAssociations(8464,
								 aNode.getId(),
								 0, 0, 0, 0,
								 0, 0, listener);
		}
		else if (aNode instanceof LocationsNode)
		{
			guiS.getAssociations(8464,
								 aNode.getId(),
								 0, 0, 0, 0,
								 0, 0, listener);
		}
		else {
            // Same entity-based derivation as the save fallback: positive ids fill their pairs,
            // and a subclient id overrides the backup set pair.
            CvEntity entity = aNode.getEntity();
            if (entity != null) {
                int level1 = 2009;
                int value1 = entity.getClientId();
                int level2 = 0,level3 = 0,level4 = 0;
                int value2 = 0,value3 = 0,value4 = 0;

                if (entity.getApplicationId() > 0) {
                    level2 = 2230;
                    value2 = entity.getApplicationId();
                }
                if (entity.getInstanceId() > 0) {
                    level3 = 2011;
                    value3 = entity.getInstanceId();
                }
                if (entity.getBackupsetId() > 0) {
                    level4 = 2012;
                    value4 = entity.getBackupsetId();
                }
                if (entity.getSubclientId() > 0) {
                    level4 = 2013;
                    value4 = entity.getSubclientId();
                }
                guiS.getAssociations(level1, value1, level2, value2, level3, value3, level4, value4, listener);
            }
        }

	}

	/**
	 * Loads the associations of the subclient given by the stored ids.
	 */
	public synchronized void setUpdated() {

		AbstractGUIServer guiS =
			CommCellRuntimeContext.instance(getContext()).getGUIServer();

	    // Sends all four stored pairs unconditionally, so defaults of 0 and -1 go to the server
	    // as-is.
	    guiS.getAssociations(2009,m_clientId,
			     		     2230,
			     		     m_appTypeId,
			     		     2012,
			     		     m_backupSetId,
			     		     2013,
			     		     m_subclientId, listener);
	}

	/**
	 * Loads client/app type/instance associations only for the app type ids listed below. For any
	 * other id no request is sent and the associated list stays empty.
	 */
	public synchronized void setUpdated(int clientId,int appTypeId, int instanceId) {

		AbstractGUIServer guiS =
			CommCellRuntimeContext.instance(getContext()).getGUIServer();

     	// For example, appTypeId 37 with instanceId 0 sends the client and app type pairs only,
     	// and instanceId 2 adds 2011/2.
     	if (appTypeId == 3
     	    || appTypeId == 37
     		|| appTypeId == 58
     		|| appTypeId == 62
     		|| appTypeId == 5)
     	{
     		int level3 = 0;
     		int m_appId = 0;
     		if (instanceId > 0)
     		{
     			level3 = 2011;
     			m_appId = instanceId;
     		}
     		guiS.getAssociations(2009,clientId,
     							2230,
     							appTypeId,
     							level3, m_appId,
									   0,0, listener);
    	 }
	}

/**
 * A finished drag has already moved items between the models, so marking the change here is all
 * that saveChanges needs.
 */
public void dndPerformed(Object item)
	{
	  addOrRemove = true;
	  checkList();
	}

	/**
	 * Each button is enabled only when its source list is non-empty and has a selected item. It
	 * runs after every selection change, move and load.
	 */
	private void checkList()
	{
		// check lists : not empty, & if sel available

		if ( associatedList.getActualModel().getSize() == 0 ||
			associatedList.getSelectedValue() == null)
		{
			// An empty associated list or no selection in it disables "<".
			removeButton.setEnabled(false);
		}
		else {
			removeButton.setEnabled(true);
		}
		if ( availableList.getActualModel().getSize() == 0 ||
			availableList.getSelectedValue() == null)
		{
			addButton.setEnabled(false);

		}
		else {
			addButton.setEnabled(true);
		}
	}

	// Listener triggered
	public void valueChanged(ListSelectionEvent e) {
		// Reached through the WRListSelectionListener registered on both lists in init.
		checkList();
	}

    /**
     * Copies the selection into a Vector and removes restricted groups, showing one error dialog
     * per restricted group. Returns null when nothing is left, which add and canPerformDnD treat
     * as nothing to move.
     */
    Object[] availableListgetSelectedValues() {
    	Object[] objs = availableList.getSelectedValues();
    	Vector aVec = new Vector();
    	for (int i = 0; i < objs.length; i++) {
        	aVec.addElement(objs[i]);
		}
		// if any of the selected elements are restricted, disallow
        int numElements = aVec.size();
        int deletedElements = 0;
		// Each removal shifts later elements down by one, so subtracting deletedElements keeps the
		// index on the next unchecked group. Example: selection [A restricted, B] reads A at index
		// 0, removes it, then reads B at index 1 - 1 = 0.
		for (int i=0; i< numElements;i++) {
			UserGroupNode m_group =
				(UserGroupNode)aVec.elementAt(i - deletedElements);
			if (m_group.isRestrictedGroup()) {
				showRestrictedMsg();
				aVec.remove(m_group);
				deletedElements++;
			}
		}
		// An empty selection also ends here, because an empty array leaves the Vector empty.
		if (aVec.size() == 0) {
			return null;
		}
		else {
			objs = aVec.toArray();
		}

		return objs;
    }

    private void showRestrictedMsg(){
    	Utilities.showErrorMessage(
    		CommcellStringBank.components_SecurityPanel_key107.getI18n());
    }

    /**
     * Like the available-side filter, but groups with a non-zero group option are also kept from
     * leaving the associated list. They are collected so all of them are reported in one dialog.
     */
    Object[] associatedListgetSelectedValues() {
    	Object[] objs = associatedList.getSelectedValues();
    	Vector aVec = new Vector();
    	for (int i = 0; i < objs.length; i++) {
        	aVec.addElement(objs[i]);
		}
		// if any of the selected elements are restricted, disallow
        int numElements = aVec.size();
        // groups with a group option set cannot be removed either
        Vector errorGroups = new Vector(); // groups w/ errors, to show all at once
        int deletedElements = 0;
		for (int i=0; i< numElements;i++) {
			UserGroupNode m_group =
				(UserGroupNode)aVec.elementAt(i - deletedElements);
			// Restricted groups are checked first, so a restricted group with an option set gets
			// only the restricted message.
			if (m_group.isRestrictedGroup()) {
				showRestrictedMsg();
				aVec.remove(m_group);
				deletedElements++;
			}
			else if (m_group.getGroupOption() != 0) {
				// Removed from the move but not reported yet; the single combined message below
				// lists them.
				aVec.remove(m_group);
				errorGroups.add(m_group);
				deletedElements++;
			}
		}
		if (errorGroups.size() != 0 ) {
			String nameList = "";
			// wrap the vector in an array for the message format

			String s1 = "";

			// The Vector itself is argument {0}, so MessageFormat renders it through its toString,
			// with the group names in square brackets.
			Object[] iArgs = {errorGroups};

			// One group picks the singular message text and several pick the plural.
			if (errorGroups.size() == 1) {
	        	s1 = CommcellStringBank.components_SecurityPanel_key7.getI18n();
		    	Utilities.showErrorMessage(
		     		MessageFormat.format(s1, iArgs));

			}
			else {
	        	s1 = CommcellStringBank.components_SecurityPanel_key8.getI18n();
		    	Utilities.showErrorMessage(
		     		MessageFormat.format(s1, iArgs));
			}

		}
		// Returning null stops remove and makes canPerformDnD report false when the other list has
		// no movable selection either.
		if (aVec.size() == 0) {
			return null;
		}
		else {
			objs = aVec.toArray();
		}

		return objs;
		}

    protected void add () {
	       // Returns quietly when there is nothing selected, so a press with no selection changes
	       // no model.
	       if ( availableList.getSelectedValue() == null ||
		        availableList.getActualModel().getSize() == 0) {
	           return;
	       }
	       // Restricted groups are filtered out here, and a null result means every selected group
	       // was refused.
	       Object[] objs = availableListgetSelectedValues();
	       if (objs == null)
	       	return;

    	    //Note that we do not change anything in the database at this point
    	    //The changes are stored by saveChanges

	       for (int i=objs.length-1 ; i>=0 ;i--)
	       {
		   ((SortedListModel)associatedList.getActualModel()).addElement(objs[i]);
	       }

	       // Each group is added to the associated model before it is removed from the available
	       // one, so it is never absent from both.
	       for (int i=objs.length-1 ; i>=0 ;i--)
	       {
		   ((SortedListModel)availableList.getActualModel()).removeElement(objs[i]);
	       }
	       // Re-evaluates both buttons, since the selection and list sizes have just changed.
	       checkList();
    }

	/**
	 * Reports only whether a move or drag ever happened, not whether the net contents differ.
	 * Adding a group and removing it again still returns true.
	 */
	public boolean hasChanged()
	{
		if (!addOrRemove)
		return false;
		return true;
	}

    /**
     * Mirror of add: moves the filtered associated selection back into the available list.
     */
    protected void remove () {
        if (associatedList.getSelectedValue() == null ||
			associatedList.getActualModel().getSize() == 0) {
            return;
        }
        // Groups that are restricted or have a group option set are dropped here and stay
        // associated.
        Object[] objs = associatedListgetSelectedValues();
        if (objs == null)
        	return;

        	 //Note that we do not change anything in the database at this point
    	    //The changes are stored by saveChanges

        for (int i=objs.length-1 ; i>=0 ;i--)
        {
	    ((SortedListModel)availableList.getActualModel()).addElement(objs[i]);
        }

        // As in add, the target model gains each group before the source model loses it.
        for (int i=objs.length-1 ; i>=0 ;i--)
        {
	    ((SortedListModel)associatedList.getActualModel()).removeElement(objs[i]);
        }
        checkList();
    }

    /**
     * Only clicks from the two buttons are handled; any other source is ignored.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == addButton) {
    	    // The flag is set before add runs, so hasChanged becomes true even when add refuses
    	    // the move, for example with no selection.
    	    addOrRemove = true;
    	    add();
        }
        else if (event.getSource() == removeButton) {
    	    addOrRemove = true;
    	    remove();
        }
    }

    /**
     * Passing true enables both buttons regardless of list contents or selection, until the next
     * checkList call recalculates them.
     */
    public void setEditable(boolean boolEditable) {
    	 associatedList.setEnabled(boolEditable);
	     availableList.setEnabled(boolEditable);
	     addButton.setEnabled(boolEditable);
         removeButton.setEnabled(boolEditable);
    }

    /**
     * Rebuilds the available list from the shared group tree, leaving out the "View All" group and
     * every group whose id is already in the associated list. Because of that, it must run after
     * the associated list is filled.
     */
    protected void populateFields() {

        // Repopulate the user groups.
        UserGroupsNode.instance(getContext()).populate();

        SortedListModel model =
        	(SortedListModel)availableList.getActualModel();

        // Any exception from clearing is swallowed, so the rebuild continues with whatever the
        // model still holds.
        try {
     	    model.removeAllElements();
        }
        catch (Exception ex)
	    {
		    // do nothing if that node is already removed
	    }

        // Each group is checked against the whole associated model, so the cost grows with the
        // product of the two list sizes.
        int num = UserGroupsNode.instance(getContext()).getLogicalChildCount();
        for (int i = 0; i < num; i++) {
        	UserGroupNode childNode = (UserGroupNode)
        		UserGroupsNode.instance(getContext()).getLogicalChildAt(i);

    	//Skip the 'View All' group
        	if (childNode.getName().equals("View All")) {
        	continue;
			}
        	// The check is by id, so a different node object for the same group still counts as
        	// present.
        	ListModel assocModel =
        		this.associatedList.getActualModel();
        	boolean isPresent = isPresent(childNode, assocModel);
			if (!isPresent) {
	            // The child is fetched again by the same index, which gives the node that was just
	            // checked.
	            model.addElement( UserGroupsNode.instance(getContext())
				.getLogicalChildAt( i ) );
	        }
        }
    }

    //@returns true iff the model contains a node with the same *Id*
    protected boolean isPresent(UserGroupNode newNode, ListModel model) {
        // Linear scan that returns at the first id match. An empty model returns false at once.
        int size = model.getSize();
        boolean present = false;

        int userGroupId = newNode.getId();

        // Every element is cast to UserGroupNode, so the model must hold only group nodes.
        for(int i=0;i < size ;i++) {
            UserGroupNode definedNode = (UserGroupNode)model.getElementAt( i );
            int nodeId = definedNode.getId();
            if (userGroupId == nodeId) {
        		return true;
            }
        }
        return present;
    }

    // Fills the associated list from the received associations.
	public void receivedEndOfList(telnerex.cte.component.ListCollector listCollector) {

		// On error neither list is touched, and the progress and status reset at the end is also
		// skipped.
		if (listCollector.isErrorReceived()) {
			// show the error in a dialog when the collector does not show it
			if (listCollector.getDisplayMsgOnError() == false) {
				// A dialog appears only when the collector was not told to show errors itself,
				// which saveChanges does just before sending.
				Utilities.showErrorMessage(listCollector.getErrorText(),
											StringBank.ERROR.getI18n());
			}
		}
		else {
			// Each item's first id is the group id looked up in the shared user-group tree.
			ArrayList aList = listCollector.getListNames();

			ListModel curModel = associatedList.getActualModel();

			SortedListModel tModel = (SortedListModel)curModel;

			UserGroupsNode parentNode =
				UserGroupsNode.instance(getContext());
			CommNetTreeNode uNode = null;
			IdIdNameItem aProp;

			// take UserGroups list and find all nodes with matching ids
			// take node, copy into associated list
			for (int i = 0; i < aList.size(); i++) {
				aProp = (IdIdNameItem)aList.get(i);
				// Ids with no matching child in the tree are skipped silently, so stale
				// associations do not show up.
				uNode = parentNode.getChildOfId(aProp.getFirstId());
				if (uNode != null) {
					// Groups are added to whatever the associated model already holds; it is not
					// cleared first.
					tModel.addElement(uNode);
				}
			}
			populateFields(); // rebuild the available list without the associated groups
			checkList();

			// The snapshots are taken after populateFields, so they reflect the final contents of
			// both lists.
			assocList = tModel.elements();
			assocListSize = tModel.size();
			availList = ((SortedListModel)
						availableList.getActualModel()).elements();
			availListSize = ((SortedListModel)
						availableList.getActualModel()).size();

			// Progress is reset to 0 only on success, which is the same branch as the status
			// reset.
			RuntimeContext.instance().setProgress(0);
			//to clear the old error msg in the display window
	    	RuntimeContext.resetStatusMessage();
		}
	}

	/**
	 * Releases the lists and detaches the collector. After this, the buttons are null and no
	 * further load or save reaches this panel.
	 */
	public void disposeOff()
	{
		if (associatedList != null)
			associatedList.disposeOff();
		if (availableList != null)
			availableList.disposeOff();
		// With the buttons null, later checkList or setEditable calls on this panel have nothing
		// to enable.
		addButton = null;
		removeButton = null;
		if (listener != null)
		{
			// Detaching before dropping the reference means the collector no longer holds this
			// panel as its listener.
			listener.setListCollectorListener(null);
			listener = null;
		}
		aNode = null;
		infNode = null;
	}

	   /**
    * Puts the master group in the associated list.
*/
public void addMasterGroupToAssociatedList()
   {
      // Moves the first available group whose name equals "master", ignoring case, into the
      // associated list. It does not set addOrRemove, so this alone does not make hasChanged true.
      ListModel curModel = availableList.getActualModel();
      SortedListModel model = (SortedListModel) curModel;

      // pull 'Master group' out of the available list
      UserGroupNode masterGroup = null;
      if (model != null)
      {
         for (int i = 0, size = model.getSize(); i < size; i++)
         {
             // the master group is found by its name
             UserGroupNode gNode = (UserGroupNode) model.getElementAt(i);
             // Only the first match is taken; the break ends the scan there.
             if (gNode.getName().equalsIgnoreCase("master"))
             {
                 masterGroup = gNode;
                 break;
             }
         }
      }
      // place 'Master group' into the associated list
      if (masterGroup != null)
      {
         // The group is removed from the available model before it is added to the associated one,
         // unlike add and remove, which add first.
         model.removeElement(masterGroup);
         ((SortedListModel) associatedList.getActualModel()).addElement(
            masterGroup);
      }
   }
}
