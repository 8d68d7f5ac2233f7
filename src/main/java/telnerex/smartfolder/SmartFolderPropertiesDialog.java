/*
 * Modal dialog that creates or edits a smart folder of workflows or client groups, either as a
 * hand-picked list of entities or as a rule-based (automatic) folder. The constructor fills
 * smartFolderInfo and smartFolderEntity, loads an existing folder's definition from the server,
 * builds the General tab, and adds a Security tab only when the user may edit it. refreshData then
 * fills the two drag-and-drop lists on a background worker. The radio buttons set
 * smartFolderInfo's isAutomatic flag, and save reads that flag to pick how it builds the
 * PerformSmartFolderReq. After the dialog closes, callers read isCancelled, isNameChanged and the
 * folder info.
 */
package telnerex.smartfolder;

import com.jgoodies.binding.beans.BeanAdapter;

import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.IdNameEntity;
import telnerex.bizdata.impl.DataService;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.components.filter.CVTableFilterSecurityPanel;
import telnerex.controlpanel.usability.ToolsConfigurationUtils;
import telnerex.cte.CteStringBank;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.CXFilterDnDPanel;
import telnerex.cte.component.ControlledDocument;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.WRActionListener;
import telnerex.cte.component.table.NTable;
import telnerex.cte.component.tree.NodeType;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.GenericEntityWrapperWithFlag;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetSmartFolderAssoc;
import telnerex.msgs.App.GetSmartFolderAssocResp;
import telnerex.msgs.App.PerformSmartFolderReq;
import telnerex.msgs.App.PerformSmartFolderResp;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.App.SmartFolderEntityInfo;
import telnerex.msgs.App.SmartFolderOperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SmartFolderEntity;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.table.MyAbstractTableModel;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.WorkflowsNode;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Implements ActionListener so that the entity panel's Add, Remove, Include all and Exclude all
 * buttons, wired through WRActionListener(this), arrive at actionPerformed.
 */
public class SmartFolderPropertiesDialog extends PDialog
    implements CommCellAware, ActionListener, SaveasScriptListener {

	private static final long serialVersionUID = 1L;
	
    /**
     * Always CommCellAware.ASSIGNED, not the context passed to the constructor. Instance fields
     * initialise in textual order, so this field must stay above groupRulePanel, whose initializer
     * calls getContext().
     */
    private final IContext context = CommCellAware.ASSIGNED;

    public IContext getContext() {
        return context;
    }

    private final JTextField txtName = new JTextField();

    private final DescriptionPanel descriptionPanel = new DescriptionPanel();

    /**
     * Created in initPropertiesPanel and null before it runs; refreshData, populateWithData and
     * the radio button listeners all dereference it.
     */
    private CXFilterDnDPanel entitiesPanel;

    
    /**
     * @return the entitiesPanel
     */
    public CXFilterDnDPanel getEntitiesPanel() {
		return entitiesPanel;
	}

	/**
	 * Content of the General tab, built by initPropertiesPanel and added to the tabbed pane by the
	 * constructor.
	 */
	private JPanel propertiesPanel;

    /**
     * Built from the folder security loaded for existing folders; isUserInputValidate asks it to
     * validate before any save.
     */
    private CVTableFilterSecurityPanel securityPanel;

    /**
     * True when the constructor received no folder info; it selects Create over Update in save and
     * skips loading the definition.
     */
    boolean newFolder = false;

    /**
     * Shared model for the whole dialog and never null after the constructor. The radio buttons
     * change its isAutomatic flag, loadSmartFolderDefinition fills rule, associations and
     * security, and save sends it or copies values out of it.
     */
    private SmartFolderEntityInfo smartFolderInfo;

    /**
     * Rule editor shown for automatic folders. loadSmartFolderDefinition may replace this
     * instance, and that must happen before initPropertiesPanel adds it to the layout, or the
     * replaced panel would be displayed.
     */
    private SmartFolderPanel groupRulePanel = new SmartFolderPanel(getContext());

    /**
     * The same object as smartFolderInfo.getFolder() at construction; a successful save writes the
     * server-assigned id and the new name into it.
     */
    private SmartFolderEntity smartFolderEntity;

    private CommNetTreeNode parentNode = null;

    /**
     * Chooses where the available entities come from (workflows or client groups) and which
     * NodeType drives the entity conversions.
     */
    private EntityType entityType;

    /**
     * Orders IdNameItem by name and IdNameEntity by client name, so "Alpha" sorts before "Beta".
     * Mixed or other types compare as equal (0).
     */
    private static final Comparator idNameComparator = new Comparator() {
        public int compare(Object o1, Object o2) {
            if (o1 instanceof IdNameItem && o2 instanceof IdNameItem) {
                return ((IdNameItem) o1).getName().compareTo(((IdNameItem) o2).getName());
            } else if (o1 instanceof IdNameEntity && o2 instanceof IdNameEntity) {
                return ((IdNameEntity) o1).getClient().getName().compareTo(
                        ((IdNameEntity) o2).getClient().getName());
            }

            return 0;
        }
    };
    
    /**
     * Not in a ButtonGroup; each listener clears the other button itself, so the two selections
     * stay exclusive only through those listeners and the constructor.
     */
    JRadioButton regularGroupBtn, smartGroupBtn;

	/**
	 * Set by Cancel or by closing the window and never reset, so it stays true for the life of
	 * this dialog.
	 */
	private boolean isCancelled; 
	
	/**
	 * Written only by the manual-folder path of save: true when an existing folder was saved under
	 * a new name.
	 */
	private boolean isNameChanged;

    /**
     * Admins always pass. Otherwise the method scans the security associations flagged as creator
     * associations and passes only if one of them holds a USER_ENTITY whose id equals the current
     * user's; user groups do not count. A null or empty association list means no permission.
     * Security is fetched in loadSmartFolderDefinition, so this must run after it.
     */
    boolean doesCurrentUserHaveEditDeletePermission() {
    	SecurityAssociationForEntityList secAssoc = smartFolderInfo.getFolderSecurity();
        if (ToolsConfigurationUtils.isCurrentUserHasAdminCapability(context)) {
            return true;
        }

        int userId = CommCellRuntimeContext.instance(context).getUserItem().getId();
        if (secAssoc != null && secAssoc.getAssociations().size() > 0) {
            int sizeOfAssociations = secAssoc.getAssociations().size();
            for (int i = 0; i < sizeOfAssociations; i++) {
                SecurityAssociationForEntity secAsocEntity = secAssoc.getAssociations().get(i);
                if (secAsocEntity.getProperties().getIsCreatorAssociation()) {
                    int sizeOfuserOrGroup = secAsocEntity.getUserOrGroup().size();
                    for (int j = 0; j < sizeOfuserOrGroup; j++) {
                        if (secAsocEntity.getUserOrGroup().get(j).get_type_() == EntityType.USER_ENTITY
                                && secAsocEntity.getUserOrGroup().get(j).getUserId() == userId) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * A null smartFolderInfo means a new folder of entityType. parentNode must not be null,
     * because it supplies the parent entity. isEditable is applied through setEditable after the
     * tabs are built.
     */
    public SmartFolderPropertiesDialog(IContext context, Frame frame, SmartFolderEntityInfo smartFolderInfo, boolean isEditable, CommNetTreeNode parentNode, EntityType entityType) {
        super(context, frame, true);

        // Must be set before the checks below, which use it to guard calls on the possibly null
        // parameter.
        newFolder = (smartFolderInfo == null);

        this.parentNode = parentNode;
        
        this.entityType = entityType;

        if (smartFolderInfo != null) {
            this.smartFolderInfo = smartFolderInfo;
            this.smartFolderEntity = smartFolderInfo.getFolder();
        } else {
            this.smartFolderInfo = new SmartFolderEntityInfo();
            this.smartFolderEntity = new SmartFolderEntity();
            smartFolderEntity.setFolderType(entityType);            
            this.smartFolderInfo.setFolder(smartFolderEntity);
        }
                
        // Under a smart folder node, the parent is rebuilt as a SMART_FOLDER_ENTITY from the
        // node's id and name; under any other node, the node's own entity is used.
        if (parentNode instanceof SmartFolderNode) {
        	this.smartFolderInfo.setParentEntity(convertToGerericEntity(((SmartFolderNode)parentNode).getSmartFolderId(),
                                                        ((SmartFolderNode)parentNode).getSmartFolderName(), EntityType.SMART_FOLDER_ENTITY));
        }
        else {
        	this.smartFolderInfo.setParentEntity(parentNode.getEntity());
        }
        
        this.parentNode = parentNode;
        
        // newFolder is tested first, so the null parameter is never dereferenced. Existing
        // automatic folders skip init2 here, because loadSmartFolderDefinition builds their rule
        // panel with loadSmartFolder2.
        if(newFolder || !smartFolderInfo.getIsAutomatic())
        {
        	initRuleComponent(entityType);
        }

        // Runs before initPropertiesPanel and before the security panel is built, because both use
        // the rule panel, associations and security that this call fetches.
        if(!newFolder)
        {
        	loadSmartFolderDefinition(this.getContext(), smartFolderInfo);
        }
        initPropertiesPanel();
    
        // initPropertiesPanel defaults to Regular, so automatic folders flip the radio buttons and
        // show the rule panel instead of the entity lists.
        if(this.smartFolderInfo.getIsAutomatic())
        {
        	tabbedPane.addTab(StringBank.GENERAL.getI18n(), propertiesPanel);
        	regularGroupBtn.setSelected(false);
        	smartGroupBtn.setSelected(true);
        	entitiesPanel.setVisible(false);
        	groupRulePanel.setVisible(true);
        }
        else {
        	tabbedPane.addTab(StringBank.GENERAL.getI18n(), propertiesPanel);
        }

        securityPanel = new CVTableFilterSecurityPanel(getContext(), this.smartFolderInfo.getFolderSecurity(), this);

        // The Security tab is added only after the permission check, which reads the security
        // loaded above.
        if (doesCurrentUserHaveEditDeletePermission()) {
            getTabbedPane().addTab(StringBank.SECURITY.getI18n(), securityPanel);
        }

        GenericEntity entity = new GenericEntity();
        entity.set_type_(EntityType.SMART_FOLDER_ENTITY);
        entity.setSmartFolderId(this.smartFolderInfo.getFolder().getSmartFolderId());

        // The document is set before the text, because replacing the document discards any text
        // already entered.
        txtName.setDocument(new ControlledDocument(128));
        txtName.setText(smartFolderEntity.getSmartFolderName());

        addHelpLinks();

        setEditable(isEditable);

        // Packing first gives the dialog its size, which setLocationRelativeTo needs to centre it
        // on the frame.
        pack();

        // Shows the loading placeholder and starts filling the entity lists in the background.
        refreshData();
        setLocationRelativeTo(frame);

        if (smartFolderEntity != null) {
            // An id of 0 or less means the folder has not been created yet, so it gets the create
            // title; otherwise the title is formatted with the folder name.
            setTitle(smartFolderEntity.getSmartFolderId() <= 0 ? StringBank.Create_Folder.getI18n()
                    : MessageFormat.format(StringBank.Folder_1100121.getI18n(), smartFolderEntity.getSmartFolderName()));
            descriptionPanel.setDescription(this.smartFolderInfo.getDescription());
        } else {
            setTitle(StringBank.Create_Folder.getI18n());
        }
                        
        tabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent changeEvent) {
                JTabbedPane sourceTabbedPane = (JTabbedPane) changeEvent.getSource();
                int index = sourceTabbedPane.getSelectedIndex();
            }
        });
    }

    
    /**
     * Sends a Get request for this folder's id and type. On a PerformSmartFolderResp, an automatic
     * folder copies the rule and rebuilds groupRulePanel from it, while a manual folder takes the
     * associations already present or fetches them with getFolderAssociations. Security is copied
     * in both cases. An error response with a code above zero is shown to the user. Any exception
     * is printed and swallowed, and the info keeps what it had.
     */
    private void loadSmartFolderDefinition(IContext context, SmartFolderEntityInfo smartFolderInfo) {
        PerformSmartFolderReq req = new PerformSmartFolderReq();
        try {
        	req.setOperationType(SmartFolderOperationType.Get);
        	req.getFolderDetail().getFolder().set_type_(EntityType.ALL_ENTITY);
        	req.getFolderDetail().getFolder().setFolderType(entityType);
        	req.getFolderDetail().getFolder().setSmartFolderId(smartFolderEntity.getSmartFolderId());
        	Object response = XMLServerObject.getInstance(this.context).requestServer(req);
            if (response instanceof PerformSmartFolderResp) {
            	if(smartFolderInfo.getIsAutomatic())
            	{
            		this.smartFolderInfo.setFolderRule(((PerformSmartFolderResp)response).getFolderDetail().getFolderRule());
            		this.groupRulePanel = SmartFolderPanel.loadSmartFolder2(smartFolderInfo, getContext());
            	}
            	else
            	{
            		//Temp smartFolderInfo is containing the list of entities associated with this folder
            		if(smartFolderInfo.getAssociations(false) != null)
            		{
            			this.smartFolderInfo.setAssociations(smartFolderInfo.getAssociations());
            		}
            		else
            		{
                        this.smartFolderInfo.setAssociations(getFolderAssociations(this.smartFolderEntity.getSmartFolderId()));
            		}
            		
            	}
            	this.smartFolderInfo.setFolderSecurity(((PerformSmartFolderResp)response).getFolderDetail().getFolderSecurity());
            }
            else if ((response instanceof GenericResp)) {
                GenericResp resp = (GenericResp) response;
                if (resp.getErrorCode() > 0) {
                    Utilities.showErrorMessage(resp.getErrorMessage());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    	
	}

    
    /**
     * Asks for the folder's associations expanded at smart-folder level and unwraps each wrapper
     * to its GenericEntity, keeping server order; an empty response yields an empty list. It
     * returns null on an error response, an unexpected response or an exception.
     */
    private List<GenericEntity> getFolderAssociations(int smartFolderId)
    {
	    GetSmartFolderAssoc req = new GetSmartFolderAssoc();
		req.setExpandLevel(EntityType.SMART_FOLDER_ENTITY);
		req.getEntity().setSmartFolderId(smartFolderId);
		req.getEntity().set_type_(EntityType.SMART_FOLDER_ENTITY);
		
		try {
            Object response = XMLServerObject.getInstance(this.getContext()).requestServer(req);
            if (response instanceof GetSmartFolderAssocResp) {
            	List<GenericEntity> list = new ArrayList<GenericEntity>();
            	for(GenericEntityWrapperWithFlag flag: ((GetSmartFolderAssocResp) response).getAssociations()) {
            		list.add(flag.getEntityWrapper().getEntity());
            	}
            	return list;
            } else if ((response instanceof GenericResp)) {
                GenericResp resp = (GenericResp) response;
                if (resp.getErrorCode() > 0) {
                    Utilities.showErrorMessage(resp.getErrorMessage());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    	return null;
    }
    
    
    /**
     * Prepares the rule editor for new or manual folders, so it is ready if the user switches to
     * Smart.
     */
    private void initRuleComponent(EntityType entityType)
    {
	    groupRulePanel.init2(entityType);
    }
    
    /**
     * Registers one help id for tab index 0, the General tab; tabCounter is post-incremented, so
     * the next registered tab would get index 1.
     */
    private void addHelpLinks() {
        createHelpBroker(Utilities.MAINHELPMODULE);
        int tabCounter = 0;
        addIDForTab(tabCounter++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-ClientGroupXML");

        if (!newFolder) {
        }

    }

    /**
     * Lays out row 0 (name), row 1 (description) and row 2 (the two radio buttons), then a
     * full-width scroll pane holding the entity lists and the rule panel side by side. Only one of
     * the two is visible at a time, starting with the entity lists.
     */
    private void initPropertiesPanel() {
        propertiesPanel = new JPanel(new GridBagLayout());

        // name
        JSLabel nameLabel = new JSLabel(StringBank.FOLDER_NAME_1.getI18n());

        JSLabel descriptionLabel = new JSLabel(StringBank.DESCRIPTION_2.getI18n());
        descriptionPanel.setBorder(null);
        descriptionPanel.setMinimumSize(new Dimension(200, 70));
        descriptionPanel.setPreferredSize(new Dimension(200, 70));

        regularGroupBtn = new JRadioButton(ClientgroupStringBank.Regular_Group.getI18n());
        smartGroupBtn = new JRadioButton(ClientgroupStringBank.Smart_Group.getI18n());
                
        // Choosing Smart sets isAutomatic, which makes save send the rule built by groupRulePanel
        // instead of the selected entities.
        smartGroupBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {            	
            	smartGroupBtn.setSelected(true);
            	regularGroupBtn.setSelected(false);
            	entitiesPanel.setVisible(false);
            	groupRulePanel.setVisible(true);
            	SmartFolderPropertiesDialog.this.smartFolderInfo.setIsAutomatic(true);
            }
        });
        
        // Choosing Regular clears isAutomatic, so save sends the entities in the selected list.
        regularGroupBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	
            	smartGroupBtn.setSelected(false);
            	regularGroupBtn.setSelected(true);
            	entitiesPanel.setVisible(true);
            	groupRulePanel.setVisible(false);
            	SmartFolderPropertiesDialog.this.smartFolderInfo.setIsAutomatic(false);
            }
        });
        
        // WRActionListener(this) makes the panel's buttons call this dialog's actionPerformed;
        // InstallListRendrer draws the list cells.
        entitiesPanel = new CXFilterDnDPanel(StringBank.ALL_ENTITIES.getI18n(),
                StringBank.ENTITIES_IN_THIS_FOLDER.getI18n(), false, new InstallListRendrer(),
                true, true, new WRActionListener(this), true,true);

        entitiesPanel.setPreferredSizeOfLists(new Dimension(250, 350));

        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(entitiesPanel);
        panel.add(groupRulePanel); 

        JScrollPane scrollPane = new JScrollPane(panel);
        // Default state is Regular; the constructor switches it afterwards for automatic folders.
        groupRulePanel.setVisible(false);
        regularGroupBtn.setSelected(true);
        smartGroupBtn.setSelected(false);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.left = 10;
        gridBagConstraints.insets.top=5;
        propertiesPanel.add(nameLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        propertiesPanel.add(txtName, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        propertiesPanel.add(descriptionLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        propertiesPanel.add(descriptionPanel, gridBagConstraints);
        
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        propertiesPanel.add(regularGroupBtn, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        propertiesPanel.add(smartGroupBtn, gridBagConstraints);

        // RELATIVE puts this row below row 2, REMAINDER spans all columns, and weighty 1 gives the
        // scroll pane all extra vertical space when the dialog is resized.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.bottom=5;
        gridBagConstraints.insets.top=5;
        propertiesPanel.add(scrollPane, gridBagConstraints);

        JPanel secButtonPanel = new JPanel(); 
        secButtonPanel.setLayout(new GridLayout(1, 3, 5, 5));
    }

    /**
     * Replaces the available list with one placeholder item (id 0, loading text) and disables the
     * panel until the worker's finished() enables it again.
     */
    public void setEntityPanelLoading() {
        Vector vector = new Vector();
        vector.add(new IdNameItem(0, StringBank.LOADING_DOTS.getI18n()));
        entitiesPanel.setAvailableList(vector);
        entitiesPanel.setEnabled(false);
    }

    /*
     * Shows a loading placeholder and fills the entity lists on a background thread.
     */
    private void refreshData() {
        if (entitiesPanel != null) {
            entitiesPanel.setEnabled(false);
        }

        entitiesPanel.clearAvailableList();
        setEntityPanelLoading();

        // construct runs populateWithData on the worker thread; finished re-enables the panel once
        // loading ends.
        new SwingWorker() {
            @Override
			public Object construct() {
                populateWithData();
                return null;
            }

			public void finished() {
                if (entitiesPanel != null) {
                    entitiesPanel.setEnabled(true);
                }
            }
        }.start();
    }

    /**
     * Available entities are the parent-derived ones minus those already in the folder, with
     * removeAll matching IdNameItem by equals. For example, candidates {A, B, C} with folder
     * members {B} give selected {B} and available {A, C}.
     */
    private void populateWithData() {
        Vector entities = getEntitiesFromParentNode();
        Vector entityList = convertToIdNameArray(smartFolderInfo.getAssociations(), entityType);
        entities.removeAll(entityList);
        entitiesPanel.clearAvailableList();
        entitiesPanel.setSelectedList(entityList);
        entitiesPanel.setAvailableList(entities);
    }
    
    /**
     * Only workflow and client group folders have a source; any other type returns null.
     */
    private Vector<IdNameItem> getEntitiesFromParentNode() {
    	if(entityType == EntityType.WORKFLOW_ENTITY)
    	{
    		return getEntititesFromWorkFlow();
    	}
    	else if(entityType == EntityType.CLIENT_GROUP_ENTITY)
    	{
    		return getEntititesFromClientGroup();
    	}
    	else
    	{
    		return null;
    	}
	}
    
    /**
     * Climbs from the parent node through its ancestors until it reaches a WorkflowsNode, so one
     * must exist on that path. It populates that node, then turns each workflow into an id/name
     * item in the order the node returns them.
     */
    private Vector<IdNameItem> getEntititesFromWorkFlow() {
       Vector<IdNameItem> vec = new Vector<IdNameItem>();
       CommNetTreeNode node = this.parentNode;
       while(!(node instanceof WorkflowsNode))
       {
    	   node = node.getParentNode();
       }
       // loads the workflows when the node has not loaded them yet
       node.populate();
       
       WorkflowContainer[] workflowList = ((WorkflowsNode) node).getAllWorkflows();
       for(int i= 0; i < workflowList.length; i++)
       {
    	   IdNameItem item = new IdNameItem(workflowList[i].getEntity().getWorkflowId(), workflowList[i].getEntity().getWorkflowName());
    	   vec.add(item);
       }
       
    	return vec;
	}
    
    /**
     * Lists every client group known to the data service as an id/name item.
     */
    private Vector<IdNameItem> getEntititesFromClientGroup() {
        Vector<IdNameItem> vec = new Vector<IdNameItem>();
     
        for(IClientGroup group: DataService.getInstance(getContext()).getDataService().getAllGroups()) {
	        IdNameItem item = new IdNameItem(group.getId(), group.getName());
	        vec.add(item);
        }
        
     	return vec;
    }

    @Override
	public String getDialogClassName() {
        return "SmartFolderPropertiesDialog";
    }

    /**
     * The dialog closes only when save succeeds; on a failed save it stays open with the user's
     * input.
     */
    @Override
	public void okButtonActionPerformed(ActionEvent e) {
  	if (save()) {
            super.okButtonActionPerformed(e);
            }
  }

    
    /**
     * A blank name or one longer than 256 characters is rejected with a message. Because && binds
     * tighter than ||, the next test reads (existing folder keeping its stored name) or
     * checkClientGroupName(); if it passes, the security panel has the final say. Otherwise a
     * duplicate-name message is shown.
     */
    private boolean isUserInputValidate()
    {
    	String name = txtName.getText();
    	String description = descriptionPanel.getDescription();

    	if (name == null || name.trim().equals("")) {
    		Utilities.showErrorMessage(this, ClientgroupStringBank.Please_enter_folder_name6.getI18n());
    		return false;
    	} else if (name.length() > 256) {
    		Utilities.showErrorMessage(this, ClientgroupStringBank.Folder_name_should_not_exceed_256_characters6.getI18n());
    		return false;
    	} else if (smartFolderEntity.getSmartFolderId() > 0 && smartFolderEntity.getSmartFolderName().equals(name)
    			|| checkClientGroupName()) {
    		if (!securityPanel.isUserInputValid()) {
    			return false;
    		}
    		return true;
    	} else {
    		Utilities.showErrorMessage(this, MessageFormat.format(
    				ClientgroupStringBank.ClientGroup_by_name_241001225_is_already_available6.getI18n(), name));
    		return false;
    	}
    }
    
    private boolean checkClientGroupName() {
        return true;
    }

    /**
     * Performs a real Create or Update rather than a preview.
     */
    public boolean save() {
        return save(false);
    }

    /**
     * Validates first. An automatic folder copies the name and description into smartFolderInfo,
     * lets groupRulePanel.createFolder fill the rule (returning to the General tab on failure),
     * and sends the whole info with associations cleared. A manual folder gets a fresh folder
     * detail built from the fields and the selected list. The operation is Preview when
     * previewOnly is set, otherwise Update or Create.
     */
    public boolean save(boolean previewOnly) {
        if (!isUserInputValidate())
        	return false;
        String name = txtName.getText();
        String description = descriptionPanel.getDescription();
        PerformSmartFolderReq req = new PerformSmartFolderReq();
        
        
    	if(smartFolderInfo.getIsAutomatic()) {
    		smartFolderInfo.setDescription(description);
    		smartFolderInfo.getFolder().setSmartFolderName(name);
    		boolean success = groupRulePanel.createFolder(smartFolderInfo, !newFolder);
    		
    		if(!success)
    		{
    			goToTab(StringBank.GENERAL.getI18n());
    			return false;
    		}
    		
    		req.setFolderDetail(smartFolderInfo);
    		req.getFolderDetail().setAssociations(null);
    	}
		else
		{
		    req.getFolderDetail().setIsAutomatic(false);
	        req.getFolderDetail().getFolder().set_type_(EntityType.SMART_FOLDER_ENTITY); 
	        req.getFolderDetail().setDescription(description);
	        req.getFolderDetail().getFolder().setSmartFolderName(name);
	        req.getFolderDetail().getFolder().setSmartFolderId(smartFolderInfo.getFolder().getSmartFolderId());
                
	        // A rename is detected against the stored name. For example, stored "Ops" and typed
	        // "Ops2" on an existing folder set newName to "Ops2" and isNameChanged to true.
	        if (!newFolder && !name.equals(smartFolderInfo.getFolder().getSmartFolderName())) {
	        	req.getFolderDetail().getFolder().setNewName(name);
	            this.isNameChanged = true;
	        }else {
	        	this.isNameChanged = false;
	        }	        

	        req.getFolderDetail().getFolder().setFolderType(entityType);

        	req.getFolderDetail().setParentEntity(smartFolderInfo.getParentEntity());
        	
            // Whatever is in the right-hand list at this moment becomes the folder's full
            // association list.
            ArrayList fulllist = entitiesPanel.getSelectedList();           
            req.getFolderDetail().setAssociations(convertToGerericEntityList(fulllist, entityType));            
		}
        
		try {
        	if(previewOnly) {
        			req.setOperationType(SmartFolderOperationType.Preview);
        	}
        	else {
        		
        		// Security is attached only for real saves; previews leave it out.
        		req.getFolderDetail().setFolderSecurity(smartFolderInfo.getFolderSecurity(false));
        		
        		if(!newFolder) {
        			req.setOperationType(SmartFolderOperationType.Update);
        		}
        		else {
        			req.setOperationType(SmartFolderOperationType.Create);
        		}
        	}
            Object response = XMLServerObject.getInstance(context).requestServer(req);
            // Copies back the server-assigned id, which matters for a Create where the id was 0,
            // then the name, description and the associations the server returned.
            if (response instanceof PerformSmartFolderResp) {
                this.smartFolderEntity.setSmartFolderId(((PerformSmartFolderResp) response).getFolderDetail().getFolder().getSmartFolderId());
                this.smartFolderEntity.setSmartFolderName(name);
            	this.smartFolderInfo.setDescription(description);
            	this.smartFolderInfo.setAssociations(((PerformSmartFolderResp)response).getFolderDetail().getAssociations());
       		    return true;
                
            } else if ((response instanceof GenericResp)) {
                GenericResp resp = (GenericResp) response;
                if (resp.getErrorCode() > 0) {
                    Utilities.showErrorMessage(resp.getErrorMessage());
                    return false;
                }
            }
            else if (response instanceof GetSmartFolderAssocResp) {
            	
                PDialog pDialog = new PDialog(context);
            	String[] tempColName = new String[1];
            	switch(entityType) {
            		case CLIENT_GROUP_ENTITY:
            			tempColName[0] = StringBank.Client_Computer_Groups.getI18n();
            			break;
            		case WORKFLOW_ENTITY:
            			tempColName[0] = StringBank.Workflows.getI18n();
            			break;
            	}
                MyAbstractTableModel myAbstractTableModel = new MyAbstractTableModel(tempColName, 0);
                List<String> list = new ArrayList<String>();
            	for(GenericEntityWrapperWithFlag flag: ((GetSmartFolderAssocResp) response).getAssociations()) {
            	    String tempName = "";
            		switch (flag.getEntityWrapper().getEntity().get_type_()) {
                		case CLIENT_GROUP_ENTITY:
                			tempName = flag.getEntityWrapper().getEntity().getClientGroupName();
                			break;
                		case WORKFLOW_ENTITY:
                			tempName = flag.getEntityWrapper().getEntity().getWorkflowName();
                			break;
                	}
            		myAbstractTableModel.addRow(new String[] { tempName });
            	}
            	
            	NTable impactedJobsTable = new NTable(myAbstractTableModel);
            	pDialog.add(impactedJobsTable);
            	
            	pDialog.pack();
            	pDialog.show();
            }
            // An error response with code 0 or less, or any other response type, also counts as
            // success.
            return true;

        } catch (Exception ex) {
            // Any exception during the request is printed and the save reports failure.
            ex.printStackTrace();
        }

        return false;
    }

    
    /**
     * The NodeType for entityType names the bean properties that hold the id and the name, and
     * BeanAdapter writes each item's values into those properties by name. When the type has no id
     * property, every item is skipped and the list comes back empty.
     */
    private static List<GenericEntity> convertToGerericEntityList(List<IdNameItem> fulllist, EntityType entityType) {
    	
    	NodeType nodeType = NodeFactory.getNodeFactoryInstance().getNodeType(entityType);
    	
    	List<GenericEntity> genericList = new ArrayList<GenericEntity>();
        
        for(IdNameItem node: fulllist) {
        	
            GenericEntity entity = new GenericEntity();
            
            entity.set_type_(EntityType.getEnumByValue(nodeType.getNodeType()));
            String primaryIdField = nodeType.getIdDef();
            String primaryNameField = nodeType.getNodeName();
            
            if(primaryIdField == null) continue;
            
            BeanAdapter beanAdapter = new BeanAdapter(entity);
            beanAdapter.setValue(primaryIdField, node.getId());
            beanAdapter.setValue(primaryNameField, node.getName());
            
            genericList.add(entity);
        }
        
    	return genericList;
    }
    
    /**
     * Same mapping as the list version for one id and name; it returns null when the type defines
     * no id property.
     */
    private static GenericEntity convertToGerericEntity(int idOfNode, String nameOfNode, EntityType entityType) {
    	
    	NodeType nodeType = NodeFactory.getNodeFactoryInstance().getNodeType(entityType);
    	  	
    	GenericEntity entity = new GenericEntity();
        entity.set_type_(EntityType.getEnumByValue(nodeType.getNodeType()));
        String primaryIdField = nodeType.getIdDef();
        String primaryNameField = nodeType.getNodeName();
        
        if(primaryIdField == null) return null;
        
        BeanAdapter beanAdapter = new BeanAdapter(entity);
        beanAdapter.setValue(primaryIdField, idOfNode);
        beanAdapter.setValue(primaryNameField, nameOfNode);            
       
    	return entity;
    }
    
    /**
     * Marks the dialog as cancelled after the base class handles Cancel.
     */
    @Override
	public void cancelButtonActionPerformed(ActionEvent e) {
        super.cancelButtonActionPerformed(e);
        this.isCancelled = true;
    }
    
    /**
     * Closing the window counts as a cancel, just like the Cancel button.
     */
    @Override
    public void windowClosing(WindowEvent event){
    	super.windowClosing(event);
    	this.isCancelled = true;
    }
    
    /**
     * @return this.isCancelled
     */
    public boolean isCancelled() {
    	return this.isCancelled;
    }
    
    
    /**
     * Returns the same object as getSmartFolderEntityInfo.
     */
    public SmartFolderEntityInfo getsmartFolderInfo()
    {
    	return smartFolderInfo;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * When a component entity is drawn selected, clears the available list's selection and lets
     * checkList update the panel.
     */
    private void disableComponentEntitySelection(boolean b) {
        if (b) {
            entitiesPanel.getAvailableDnDList().getSelectionModel().clearSelection();
            entitiesPanel.checkList();
        }
    }

    /**
     * Skips nested smart-folder entries, then reads the id (cast to Integer) and the name from
     * each entity through the property names given by the NodeType for entityType. With no id
     * property, the result is empty.
     */
    private static Vector<IdNameItem> convertToIdNameArray(List<GenericEntity> list, EntityType entityType) {

    	NodeType nodeType = NodeFactory.getNodeFactoryInstance().getNodeType(entityType);
    	
    	Vector<IdNameItem> vec = new Vector<IdNameItem>();
    	 for(GenericEntity entity: list) {    		 
    		 if(entity.get_type_() == EntityType.SMART_FOLDER_ENTITY)
    		 {
    			 continue;
    		 }
    		    String primaryIdField = nodeType.getIdDef();
                String primaryNameField = nodeType.getNodeName();
                
                if(primaryIdField == null) continue;
                
                BeanAdapter beanAdapter = new BeanAdapter(entity);
                vec.add(new IdNameItem((Integer) beanAdapter.getValue(primaryIdField), (String) beanAdapter
                        .getValue(primaryNameField)));
            }

        return vec; 
    }

    
    /**
     * Matches the action command, ignoring case, against the localized button labels, so the
     * labels and the panel's buttons must come from the same string banks. Unmatched commands go
     * to PDialog.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equalsIgnoreCase(CteStringBank.Add.getI18n())) {        	
            entitiesPanel.setAddOrRemove(true);
            entitiesPanel.add();            
        } else if (e.getActionCommand().equalsIgnoreCase(CteStringBank.Remove.getI18n())) {
            entitiesPanel.setAddOrRemove(true);
            entitiesPanel.remove();
        } else if (e.getActionCommand().equalsIgnoreCase(CteStringBank.INCLUDE_ALL_LT_1.getI18n())) {
            entitiesPanel.setAddOrRemove(true);
            entitiesPanel.addAllAction();
        } else if (e.getActionCommand().equalsIgnoreCase(CteStringBank.EXCLUDE_ALL_1.getI18n())) {
            entitiesPanel.setAddOrRemove(true);
            entitiesPanel.removeAllAction();
        } else {
            super.actionPerformed(e);
        }
    }

   
    /**
     * Renders IdNameEntity values by client name. Component entities get a bold, raised label, and
     * a selected one triggers disableComponentEntitySelection, so it cannot stay selected in the
     * available list.
     */
    class InstallListRendrer extends DefaultListCellRenderer {

        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean cellHasFocus) {
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected,
                    cellHasFocus);
            if (value instanceof IdNameEntity) {
                IdNameEntity entity = (IdNameEntity) value;
                label.setText(entity.getClient().getName());
                if (entity.getClientType() == EntityType.COMPONENT_ENTITY) {
                    disableComponentEntitySelection(isSelected);
                    JSLabel tempLabel = new JSLabel(label.getText());
                    tempLabel.setFont(this.getFont().deriveFont(Font.BOLD));
                    tempLabel.setBorder(new BevelBorder(BevelBorder.RAISED));
                    tempLabel.setOpaque(true);

                    return tempLabel;
                }
            }
            return label;
        }
    }

	public void saveAsScriptAction() throws RemoteException {
		
	}
	
	/**
	 * Runs the same validation as save without sending anything.
	 */
	public boolean validateUserInput() {
    	
        if(this.isUserInputValidate()) {
        	return true;
        }
                
        return false;
    }
	public SmartFolderEntityInfo getSmartFolderEntityInfo() {
		return this.smartFolderInfo;
	}
	
	/**
	 * @return the isNameChanged
	 */
	public boolean isNameChanged() {
		return isNameChanged;
	}
}
