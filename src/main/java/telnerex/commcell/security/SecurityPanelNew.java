/*
 * Builds and runs a Swing panel for editing which users and groups are associated, with roles or
 * permissions, to one GenericEntity. For clients it also edits the privacy lock, the restore
 * passkey and the owners. The constructor filters the supplied association list into
 * entityRoleAssociationsList, which backs the table. The add, edit, remove and owner-permission
 * handlers change that list or entitySecurity and set hasChanged. Inherited rows can be fetched
 * from the server on demand. saveChanges copies the edited state back into entitySecurity and
 * oldEntitySecurity, and saveChanges(GenericEntity) sends it through SecurityUtils only when
 * something changed.
 */
package telnerex.commcell.security;

import com.jidesoft.grid.TreeTable;

import telnerex.bizdata.ClientLockCache;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommcellStringBank;
import telnerex.commcell.OwnerClientPanel;
import telnerex.commcell.SecurityPanelXML;
import telnerex.components.CVTabbedPane;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.components.UserPassKeyPanel;
import telnerex.components.UserPasswordPanel;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.DialogStringBank;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.features.security.role.RolePropertiesPanel;
import telnerex.features.security.role.RolePropertyDialog;
import telnerex.msgs.App.AuthorizationType;
import telnerex.msgs.App.EntitySecurity;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetSecurityAssociationRequest;
import telnerex.msgs.App.GetSecurityAssociationResponse;
import telnerex.msgs.App.InheritedSecurityAssociationForEntity;
import telnerex.msgs.App.ListOperationType;
import telnerex.msgs.App.Owners;
import telnerex.msgs.App.PasskeyInfo;
import telnerex.msgs.App.PasskeyOpType;
import telnerex.msgs.App.SecurityAssociation;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.EntityDataSecurity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.Security.Role;
import telnerex.net.XMLServerObject;
import telnerex.newreports.NewreportsStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as the ActionListener for its own add, edit and remove buttons. Rows whose parent is null
 * belong to the entity itself. Rows with a parent are inherited and are never edited, removed or
 * saved.
 */
public final class SecurityPanelNew extends JPanel implements CommCellAware, ActionListener
{
    private IContext context;
    /**
     * The list given at construction. saveChanges rewrites its associations and owners in place,
     * and getSecurityAssociationsList returns this same object.
     */
    private SecurityAssociationForEntityList entitySecurity;
    /**
     * Backs the table model directly, so row indexes from the table's unsorted selection are used
     * as indexes into this list. Inherited entries come first when they are present.
     */
    private List<SecurityAssociationForEntityEx> entityRoleAssociationsList = new ArrayList<>();
    /**
     * Appended after the entity's own rows in both saveChanges and getSecurityAssociations.
     */
    private List<SecurityAssociationForEntity> entityPermissionAssociationsList = new ArrayList<>();
    private NTable usersAndGroupsTable;
    private EntityRoleAssociationsTableModel usersAndGroupsTableModel;
    
    private JButton addBtn = new JButton(StringBank.ADD.getI18n());
    private JButton editBtn = new JButton(StringBank.EDIT.getI18n());
    private JButton removeBtn = new JButton(StringBank.REMOVE.getI18n());
    private JDialog parent;
   
    /**
     * Passed to every AddAssociationDialog opened from this panel, so its contents outlive a
     * single dialog.
     */
    private Map<String, List<UserOrGroupDetails>> discoveredUsersCache = new HashMap<>();
    /**
     * Set by each user action on the panel, even one whose dialog was cancelled. It is read by
     * hasChanged(), by saveChanges and by the change notifier.
     */
    private boolean hasChanged = false;
	private SecurityPanelXML.IDataChangeNotifier changeNotifier;
	private GenericEntity entity;
	
	private JCheckBox clientLock = new JCheckBox(CommcellStringBank.ENABLE_CLIENT_LOCK.getI18n());
	
	private UserPasswordPanel passwordPanel;
    private UserPassword entitySecurityPassword;
    /**
     * Stays NONE until a lock or unlock toggle passes the password check. saveChanges writes the
     * data-security settings only for LOCKED or UNLOCKED.
     */
    private enum LockState { NONE, LOCKED, UNLOCKED };
	private LockState lockState = LockState.NONE;
	/**
	 * May be null, because the shorter constructors pass null. Lock fields are written into it
	 * only when it is not null.
	 */
	private EntitySecurity oldEntitySecurity;
	
	//Panel which displays owners information.
	private OwnerClientPanel ownersPanel;
	private boolean isFromTool;
    /**
     * The same list instance is handed to AddAssociationDialog and OwnerClientPanel.
     */
    private List<UserOrGroupDetails> allCreatedUSersAndGroups = new ArrayList<>();
    /**
     * Stops loadInheritedAssociations from fetching twice. removeInheritedAssociations resets it.
     */
    private boolean inheritedAssociationsLoaded = false;
    private String userOrGroupName = null;
    private boolean isSmartClientGroup = false;
    /**
     * Holds exactly the entries added by loadInheritedAssociations, so that unchecking the box can
     * take them back out of the table list.
     */
    private List<SecurityAssociationForEntityEx> inheritedAssociations = new ArrayList<>(); 
    
    private JCheckBox enablePassKeyCB = new JCheckBox(ComponentsStringBank.Require_passkey_for_restores.getI18n());
	private JButton editPasskeyBtn = new JButton(DialogStringBank.Edit666.getI18n());
	private UserPassKeyPanel userPassKeyPanel;
	/**
	 * The last passkey operation confirmed in a dialog, or null when there is nothing to send. It
	 * is read through getPasskeyInfo.
	 */
	private PasskeyInfo passkeyInfoSent = null;
	/**
	 * True only when resetPassKey found that the previous settings used passkey authorization.
	 */
	private boolean isPasskeySelected = false;
	
	/**
	 * Fetches the entity's current associations itself and passes a null old EntitySecurity, so
	 * saveChanges never writes lock settings from a panel built this way.
	 */
	public SecurityPanelNew(IContext context, GenericEntity entity, JDialog parent)
    {
        this(context, entity, SecurityUtils.getSecurityAssociationsForEntity(context, entity), null, parent);
    }
    
    public SecurityPanelNew(IContext context, GenericEntity entity, SecurityAssociationForEntityList entityTypeSecurity, EntitySecurity oldEntitySecurity, JDialog parent) {
    	this(context, entity, entityTypeSecurity, oldEntitySecurity, parent, false, false);
    }
    
    public SecurityPanelNew(IContext context, GenericEntity entity, SecurityAssociationForEntityList entityTypeSecurity, EntitySecurity oldEntitySecurity, JDialog parent, boolean isFromTool, String userOrGroupName) {
    	this(context, entity, entityTypeSecurity, oldEntitySecurity, parent, isFromTool, false, userOrGroupName);
    }
    
    public SecurityPanelNew(IContext context, GenericEntity entity, SecurityAssociationForEntityList entityTypeSecurity, EntitySecurity oldEntitySecurity, JDialog parent, boolean isFromTool, boolean isSmartClientGroup) {
    	this(context, entity, entityTypeSecurity, oldEntitySecurity, parent, isFromTool, isSmartClientGroup, null);
    }
    
    /**
     * Inherited entries are added before the entity's own entries, so they come first in the
     * table. UI construction has to follow the list setup because the table model is built on the
     * finished list.
     */
    public SecurityPanelNew(IContext context, GenericEntity entity, SecurityAssociationForEntityList entityTypeSecurity, 
    		EntitySecurity oldEntitySecurity, JDialog parent, boolean isFromTool, boolean isSmartClientGroup, String userOrGroupName)
    {
        this.context = context;
        this.entity = entity;
        this.entitySecurity = entityTypeSecurity;
        this.oldEntitySecurity = oldEntitySecurity;
        this.isFromTool = isFromTool;
        this.userOrGroupName = userOrGroupName;
        this.isSmartClientGroup = isSmartClientGroup;
        
        // An inherited association with neither a role nor a category permission list is skipped.
        for (InheritedSecurityAssociationForEntity entityRoleAssociation : entityTypeSecurity.getInheritedAssociations()) {
        	if (!(entityRoleAssociation.getAssociation().getProperties().getRole(false) == null && entityRoleAssociation.getAssociation().getProperties().getCategoryPermission().getCategoriesPermissionList(false) == null)) {
        		entityRoleAssociationsList.add(new SecurityAssociationForEntityEx(entityRoleAssociation.getAssociation(), entityRoleAssociation.getParentEntity()));
        	}
        }
        
        for (SecurityAssociationForEntity entityRoleAsso : entityTypeSecurity.getAssociations()) {
        	// Keeps an own association when isFromTool is true, or when it has a role or a
        	// permission list. In tool mode, associations with neither are shown too.
        	if (!(!isFromTool && entityRoleAsso.getProperties().getRole(false) == null && entityRoleAsso.getProperties().getCategoryPermission().getCategoriesPermissionList(false) == null)) {
        		entityRoleAssociationsList.add(new SecurityAssociationForEntityEx(entityRoleAsso, null));
        	}
        }
         
        this.parent = parent;
        initComponents();
        
        // This must run after initComponents, which creates the table. It fixes the width at 250
        // and keeps whatever height the table currently prefers.
        int tableVisibleRows = usersAndGroupsTable.getPreferredSize().height;
        usersAndGroupsTable.setPreferredSize(new Dimension(250, tableVisibleRows));
    }

    /**
     * Lays out the panel by entity type. A client other than the CommCell's own client, unless it
     * is an edge drive client, gets a privacy row. Any client gets Associations and Owners tabs,
     * with the Owners tab left out for edge drive clients. A client group gets an
     * owner-permissions button. Other entities get an optional disclaimer above the table.
     */
    private void initComponents()    
    {
        setLayout(new GridBagLayout());
        
        boolean isEdgeDriveClient = false;
        // The privacy controls appear only for a client entity whose client ID differs from the
        // CommCell's ID. The lookup below may return null.
        if (this.entity != null && this.entity.get_type_().equals(EntityType.CLIENT_ENTITY) && this.entity.getClientId() != CommCellRuntimeContext.instance(this.context).getCommCell().getId()){
        	IClient client = ClientsUtil.getInstance(this.context).getClient(this.entity.getClientId());
        	isEdgeDriveClient = client != null && client.isEdgeDriveClient() && Utilities.isEdgeDriveEnabled();
        	if (!isEdgeDriveClient) {
	    		JPanel dataSecurityPanel = new JPanel(new GridBagLayout());
	       		setChildComponents(dataSecurityPanel);
	    		// A client that is not found is treated as unlocked.
	    		resetEnitySecutiry(client != null && client.isLocked());
	    		
	    		// The passkey feature depends on a registry key, which is checked again at each
	    		// place that uses it.
	    		if(Utilities.getRegistryKeyValue("showPasskeyFeature")){
	    			resetPassKey();
	    		}
	       		
	    		// The client's locked state is read at click time. Unchecking a locked client asks
	    		// for the current user's password and, if it is valid, marks UNLOCKED. Checking an
	    		// unlocked client asks for a password and, if it is valid, marks LOCKED. A
	    		// cancelled dialog or a rejected password puts the checkbox back.
	    		clientLock.addActionListener(new ActionListener() {
	    			@Override
	    			public void actionPerformed(
	    					ActionEvent e) {
	    				if (client != null && client.isLocked()) {
	    					if (!clientLock.isSelected()) {
	    		    			// The unlock dialog is pre-filled with the logged-in user's name
	    		    			// and hides the username field.
	    		    			entitySecurityPassword = new UserPassword();
	    		    			entitySecurityPassword.setUserName(CommCellRuntimeContext.instance(getContext()).getUserName());
	    		                passwordPanel =new UserPasswordPanel(entitySecurityPassword);
	    		                passwordPanel.setShowUsername(false);
	    		                passwordPanel.setShowConfirmPassword(false);
	    		                passwordPanel.setTitle(CommcellStringBank.PrivacySettings.getI18n());
	    		                passwordPanel.setHelpId("UnLockClient");
	    		                if (passwordPanel.showInDialog(SecurityPanelNew.this, 2)) {
	    		                	if (ClientLockCache.getInstance(context).isClientPasswordValid(entitySecurityPassword)) {
	    		                		lockState = LockState.UNLOCKED;
	    		                	}else {
	    		                		clientLock.setSelected(true);
	    		                	}
	    		                }else {
    		    					clientLock.setSelected(true);
	    		                }
	    					}
	    				}else {
	    					if (clientLock.isSelected()) {
		    					entitySecurityPassword = new UserPassword();
		    	                passwordPanel =new UserPasswordPanel(entitySecurityPassword);
		    	                passwordPanel.setShowUsername(false);
		    	                passwordPanel.setShowConfirmPassword(false);
		    	                passwordPanel.setTitle(CommcellStringBank.PrivacySettings.getI18n());
		    	                passwordPanel.setHelpId("LockClient");
		    	                
		    	                if (passwordPanel.showInDialog(SecurityPanelNew.this)) {
		    	                	if (ClientLockCache.getInstance(context).isClientPasswordValid(entitySecurityPassword)) {
		    	                		lockState = LockState.LOCKED;
		    	                	}else {
		    	                		clientLock.setSelected(false);
		    	                	}
		    	                }else {
	    	                		clientLock.setSelected(false);
		    	                }
		    				}
	    				}
	    				// Set even when the toggle was reverted, so a cancelled attempt still
	    				// counts as a change.
	    				hasChanged = true;
	    			}
	    		});
	    		
	    		if(Utilities.getRegistryKeyValue("showPasskeyFeature")){
		    		// Checking the box asks for a new passkey with a CREATE operation. Unchecking
		    		// it asks to confirm a DISABLE operation. Cancelling either dialog restores
		    		// the previous checkbox state.
		    		enablePassKeyCB.addActionListener(new ActionListener() {
		    			@Override
		    			public void actionPerformed(
		    					ActionEvent e) {
		    				if (enablePassKeyCB.isSelected()) {	
			    					PasskeyInfo passkeyInfo = new PasskeyInfo();
			    	                passkeyInfo.setPasskeyOpType(PasskeyOpType.CREATE);
			    	                userPassKeyPanel = new UserPassKeyPanel(passkeyInfo, true, false);
			    	                userPassKeyPanel.setTitle(ComponentsStringBank.Set_Passkey.getI18n());
			    	                userPassKeyPanel.setHelpId("SetPasskey");
			    	                if (userPassKeyPanel.showInDialog(SecurityPanelNew.this)) {
		    	                		// The confirmation copy is dropped before storing. The
		    	                		// edit button reappears only when a passkey already
		    	                		// existed before this panel opened.
		    	                		passkeyInfo.setConfirmPasskey(null);
		    	                		if (isPasskeySelected) {
		    	                			editPasskeyBtn.setVisible(true);
		    	                		}
		    	                		setPasskeyInfo(passkeyInfo);
		    	                }else {
		    	                	enablePassKeyCB.setSelected(false);
		    	                	editPasskeyBtn.setVisible(false);
		    	                }
		    				}else{
		    					PasskeyInfo passkeyInfo = new PasskeyInfo();
	    	    				passkeyInfo.setPasskeyOpType(PasskeyOpType.DISABLE);
	    			    			    	                
	    			    	    userPassKeyPanel = new UserPassKeyPanel(passkeyInfo, false, false);
	    			    	    userPassKeyPanel.setTitle(ComponentsStringBank.Passkey.getI18n());  
	    			    	    userPassKeyPanel.setHelpId("UnSetPasskey");
	    			    	    if (userPassKeyPanel.showInDialog(SecurityPanelNew.this)) {
	    			    	    	// Suppose no passkey existed before. If the user checks the
	    			    	    	// box (CREATE is stored) and then unchecks and confirms,
	    			    	    	// passkeyInfoSent becomes null and nothing is sent.
	    			    	    	if (isPasskeySelected) {
    			    	    			passkeyInfo.setConfirmPasskey(null);
	    			    	    	}
			    	    			else {
			    	    				passkeyInfo = null;
			    	    			}
			    	    			editPasskeyBtn.setVisible(false);
			    	    			setPasskeyInfo(passkeyInfo);
			    	    		}else {
			    	    			enablePassKeyCB.setSelected(true);
	    	            		}
	    				}
		    			hasChanged = true;
		    		}
		    	});
		    		
		    	editPasskeyBtn.setToolTipText(DialogStringBank.Edit666.getI18n());
		    	// Stores an EDIT operation only when the dialog is confirmed, but marks the panel
		    	// changed either way.
		    	editPasskeyBtn.addActionListener(new ActionListener() {
		    			@Override
		    			public void actionPerformed(
		    					ActionEvent e) {
		    					PasskeyInfo passkeyInfo = new PasskeyInfo();
			    	    		passkeyInfo.setPasskeyOpType(PasskeyOpType.EDIT);
			    	    		userPassKeyPanel = new UserPassKeyPanel(passkeyInfo, true, true);
			    	    		userPassKeyPanel.setTitle(ComponentsStringBank.Edit_Passkey.getI18n());
			    	    		userPassKeyPanel.setHelpId("EditPasskey");
			    	    		if (userPassKeyPanel.showInDialog(SecurityPanelNew.this)) {
			    	    			setPasskeyInfo(passkeyInfo);
			    	    		}
		    					hasChanged = true;
		    	    	}
		    	});
	    		}
	    		
	    		// Places the privacy row above the association table.
	    		LayoutUtils.addRow(this, dataSecurityPanel, new JPanel(), true);
        	}
        }
        
        // Runs for every entity type. The lock checkbox is initialised before the passkey
        // checkbox.
        handleClientLockState();
        
        if(Utilities.getRegistryKeyValue("showPasskeyFeature")) {
        	handleClientPasskeyAccess();
        }
        
        addBtn.addActionListener(this);
        editBtn.addActionListener(this);
        removeBtn.addActionListener(this);
        
        // In tool mode the table shows only the user/group column. Otherwise it also shows the
        // role and where the association is defined.
        List<String> columns = new ArrayList<String>();
        columns.add(NewreportsStringBank.User26User_Groups.getI18n());
        if (!isFromTool) {
            columns.add(SecurityStringBank.Role.getI18n());
            columns.add(SecurityStringBank.Defined_in.getI18n());
        }
        
        // The model wraps entityRoleAssociationsList itself, so changes to the list show after
        // refresh().
        usersAndGroupsTableModel = new EntityRoleAssociationsTableModel(columns, entityRoleAssociationsList);
        // Overrides quick search so that entity cells are matched by readable names. While the
        // table field is still null, the default searchable is returned.
        usersAndGroupsTable = new NTable(usersAndGroupsTableModel)
        {
        	@Override
        	protected MyTableSearchable getSearchable() {
        		if(usersAndGroupsTable!=null) {
        			MyTableSearchable tableSearchable = new MyTableSearchable(((TreeTable)usersAndGroupsTable.getActualTable())) {
						
						@Override
						protected String convertElementToString(Object object) {
							// A null cell gives "", users give their user name, groups give their
							// group name, and external groups give "domain\group". Anything else
							// uses toString.
							if (object == null) {
								return "";
							}
							if (object instanceof GenericEntity) {
								if (((GenericEntity) object).get_type_().equals(EntityType.USER_ENTITY)) {
									return ((GenericEntity) object).getUserName();
								}else if (((GenericEntity) object).get_type_().equals(EntityType.USERGROUP_ENTITY)) {
									return ((GenericEntity) object).getUserGroupName();
					            }else if(((GenericEntity) object).get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)){
										return ((GenericEntity) object).getProviderDomainName() + "\\"+((GenericEntity) object).getExternalGroupName();
								}
							}
							return object.toString();
						}
					};
					// In JIDE, -1 makes the searchable look in every column instead of a single
					// one.
					tableSearchable.setMainIndex(-1);
					return tableSearchable;
        		}
				return super.getSearchable();
        	}
        };
        
        usersAndGroupsTable.setModel(usersAndGroupsTableModel);
        usersAndGroupsTable.setNumberOfRowsVisible(5);
        usersAndGroupsTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        
        // Each selection change recomputes the edit and remove button states. The direct call
        // below sets them once for the empty initial selection.
        usersAndGroupsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			
			@Override
			public void valueChanged(ListSelectionEvent e) {
				enableDisableRemove();
			}
		});
        
        usersAndGroupsTable.getTable().setDefaultRenderer(GenericEntity.class, new UsersAndGroupsTableCellRenderer(true));
        enableDisableRemove();
        
        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.add(usersAndGroupsTable, BorderLayout.CENTER);

        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 3, 1));
        buttonsPanel.add(addBtn);
        buttonsPanel.add(editBtn);
        buttonsPanel.add(removeBtn);
        
        JCheckBox showInheritedAssociationsCheckBox = new JCheckBox(SecurityStringBank.Show_Inherited_Associations.getI18n());
        // Selecting the box loads inherited rows from the server, and deselecting it removes the
        // rows that were loaded.
        showInheritedAssociationsCheckBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					loadInheritedAssociations();
				}else {
					removeInheritedAssociations();
				}
			}
		});
        
        JPanel checkBoxPanel = new JPanel(new BorderLayout());
        // In tool mode the checkbox is never added. For CommCell and table-filter entities it is
        // added but hidden.
        if (!isFromTool) {
        	checkBoxPanel.add(showInheritedAssociationsCheckBox, BorderLayout.WEST);
        }
        
        JPanel southPanel = new JPanel(new GridBagLayout());
        LayoutUtils.addRow(southPanel, new JComponent[] { checkBoxPanel, buttonsPanel }, 0, true, 10);
        tablePanel.add(southPanel, BorderLayout.SOUTH);
        
        if (entity != null && (entity.get_type_().equals(EntityType.COMMCELL_ENTITY) || entity.get_type_().equals(EntityType.TABLE_FILTER_ENTITY))) {
        	showInheritedAssociationsCheckBox.setVisible(false);
        }
        
        // The table panel goes into the first tab and the owner editor into the second. Both share
        // entitySecurity and the created users and groups list.
        if (entity != null && entity.get_type_().equals(EntityType.CLIENT_ENTITY)) {
        	CVTabbedPane tab = new CVTabbedPane();
        	tab.addTab(ComponentsStringBank.Associations.getI18n(), tablePanel);
        	// owners of an edge drive client cannot be edited here
        	if (!isEdgeDriveClient) {
	        	ownersPanel = new OwnerClientPanel(context, entitySecurity, parent, allCreatedUSersAndGroups);
	        	tab.addTab(SecurityStringBank.Owners.getI18n(), ownersPanel);
        	}
        	LayoutUtils.fillRemaining(this, tab);
        }else if (entity != null && entity.get_type_().equals(EntityType.CLIENT_GROUP_ENTITY)) {
        	JButton ownerPermissionBtn = new JButton(SecurityStringBank.Owner_Permissions.getI18n());
        	ownerPermissionBtn.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					// The dialog is seeded with a new Role that carries the current owner category
					// permissions. Only OK writes them back, with an OVERWRITE operation. This
					// path does not call the change notifier.
					Role ownerRole = new Role();
					ownerRole.getCategoryPermission().setCategoriesPermissionList(entitySecurity.getOwnerAssociations().getCategoryPermission().getCategoriesPermissionList());
					RolePropertyDialog rpd = new RolePropertyDialog(getContext(), parent, SecurityStringBank.Owner_Permissions, true, ownerRole, OperationType.MODIFY, RolePropertiesPanel.RolePropetiesScope.CLIENT_OWNERS_LEVEL);
					rpd.setVisible(true);
					if (rpd.isOkButtonClicked()) {
						entitySecurity.getOwnerAssociations().getCategoryPermission().setCategoriesPermissionList(rpd.getSelectedPermissions());
						entitySecurity.getOwnerAssociations().getCategoryPermission().setCategoriesPermissionOperationType(ListOperationType.OVERWRITE);
						hasChanged = true;
					}
				}
			});
        	
        	JPanel descPanel = new JPanel(new GridBagLayout());
        	GridBagConstraints descPanelConstraints = new GridBagConstraints();
        	descPanel.add(new JSLabel(CommcellStringBank.Owner_Permissions_Text.getI18n()), Utilities.getConstraints(descPanelConstraints, -1, 0, 1, 0, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10)));
        	
        	JSLabel clientGroupNote = new JSLabel(StringBank.NOTE_CHANGING_SECURITY.getI18n());
        	JPanel outerPanel = new JPanel(new GridBagLayout());
        	// The note row is filled only for smart client groups. Otherwise outerPanel is added
        	// empty.
        	if (isSmartClientGroup) {
        		outerPanel.add(clientGroupNote, Utilities.getConstraints(descPanelConstraints, 0, 0, 1, 0, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 10)));
        	}
        	
        	Box buttonPanel = Box.createHorizontalBox();
        	buttonPanel.add(ownerPermissionBtn);
        	buttonPanel.add(showInheritedAssociationsCheckBox);
        	buttonPanel.add(new JSLabel());
        	buttonPanel.add(buttonsPanel);
        	
        	tablePanel.add(buttonPanel, BorderLayout.SOUTH);
        	// The order of the rows is: note, then the table filling the remaining space, then the
        	// description below it.
        	LayoutUtils.addRow(this, outerPanel, false);
        	LayoutUtils.fillRemaining(this, tablePanel);
        	LayoutUtils.addRow(this, descPanel, false);
        } else {
        	// The disclaimer is formatted with a lower-case word for the entity kind (empty for
        	// types other than user or user group) and the given name.
        	if(userOrGroupName != null && !userOrGroupName.isEmpty()) {
        		String entityname = "";
        		if(entity.get_type_().equals(EntityType.USER_ENTITY)) {
        			entityname = StringBank.USER_1.getI18n().toLowerCase();
        		} else if(entity.get_type_().equals(EntityType.USERGROUP_ENTITY)) {
        			entityname = StringBank.USER_GROUP.getI18n().toLowerCase();
        		}
        		
        		String disclaimer = MessageFormat.format(SecurityStringBank.The_users_and_usergroups_listed_here_can_manage_10011_10012.getI18n(), entityname, userOrGroupName);
        		JLabel disclaimerLabel = new JLabel(disclaimer);
        		LayoutUtils.addRow(this, disclaimerLabel);
        	} else if (entity != null && entity.get_type_().equals(EntityType.ROLE_ENTITY)) {
        		// For a role named Viewer, the text becomes the base message followed by
        		// :"Viewer". An empty role name adds nothing.
        		StringBuilder disclaimer = new StringBuilder(SecurityStringBank.The_users_and_usergroups_listed_here_can_manage_role.getI18n());
        		if(!entity.getRoleName().isEmpty()) {
        			disclaimer.append(":").append("\"" + entity.getRoleName() + "\"");
        		}
        		
        		LayoutUtils.addRow(this,new JLabel(disclaimer.toString()));
        	}
        	LayoutUtils.fillRemaining(this, tablePanel);
        }
    }
    
    /**
     * With nothing selected, both buttons are disabled. With one own, non-creator row, both are
     * enabled. With one inherited or creator row, both are disabled. With several rows, or one
     * index past the list's end, only remove is enabled, and the remove handler then skips rows it
     * may not remove.
     */
    private void enableDisableRemove() {
		int selectedRows[] = usersAndGroupsTable.getUnsortedSelectedRows();
		if (selectedRows.length == 0) {
			removeBtn.setEnabled(false);
			editBtn.setEnabled(false);
		}else if (selectedRows.length == 1 && selectedRows[0] < entityRoleAssociationsList.size()) {
			SecurityAssociationForEntityEx security = entityRoleAssociationsList.get(selectedRows[0]);
			removeBtn.setEnabled(security.getParent() == null && !security.getAssociation().getProperties().getIsCreatorAssociation());
			editBtn.setEnabled(security.getParent() == null && !security.getAssociation().getProperties().getIsCreatorAssociation());
		}else {
			removeBtn.setEnabled(true);
			editBtn.setEnabled(false);
		}
	}

    private void removeInheritedAssociations() {
    	// Removes only the entries recorded by loadInheritedAssociations. Inherited rows that came
    	// with the constructor's list are not in inheritedAssociations and stay.
    	entityRoleAssociationsList.removeAll(this.inheritedAssociations);
    	inheritedAssociationsLoaded = false;
    	usersAndGroupsTableModel.refresh();
	}

	/**
	 * With the passkey feature, the privacy box holds two rows: the lock checkbox, and the passkey
	 * checkbox with its edit button. Without it, the box holds just the lock checkbox.
	 */
	private void setChildComponents(JPanel dataSecurityPanel) {
    	GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(0, 5, 0, 0);
		if(Utilities.getRegistryKeyValue("showPasskeyFeature")){
			JPanel child = new JPanel();
	    	child.setLayout(new GridLayout(0, 1, 0, 0));
			child.setBorder(BorderFactory.createTitledBorder(CommcellStringBank.Privacy.getI18n()));
			
			JPanel flowLayoutPanel1 = new JPanel();
			flowLayoutPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));
			flowLayoutPanel1.add(clientLock);
			child.add(flowLayoutPanel1);
			
			JPanel flowLayoutPanel2 = new JPanel();
			flowLayoutPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
			flowLayoutPanel2.add(enablePassKeyCB);
			flowLayoutPanel2.add(editPasskeyBtn);
			child.add(flowLayoutPanel2);
			
			// This runs before resetPassKey, so the passkey checkbox is still unchecked here and
			// the edit button starts hidden. resetPassKey may show it again.
			if (!enablePassKeyCB.isSelected()) {
				editPasskeyBtn.setVisible(false);;
			}
			dataSecurityPanel.add(child,c);
		}
		else{
			JPanel child = new JPanel();
	    	child.setLayout(new GridLayout(0, 1, 0, 0));
			child.setBorder(BorderFactory.createTitledBorder(CommcellStringBank.Privacy.getI18n()));
			child.add(clientLock);
			dataSecurityPanel.add(child,c);
		}
    }
    
    
    /**
     * Re-enables the checkbox each time. handleClientLockState may disable it again afterwards.
     */
    public void resetEnitySecutiry(boolean clientLockSelected) {
		clientLock.setSelected(clientLockSelected);
    	clientLock.setEnabled(true);
    }
    
	/**
	 * Acts only when the old settings carry an authorization type. Passkey authorization checks
	 * the box and shows the edit button. Any other type unchecks the box and hides the button.
	 * With no type or no old settings, the box keeps its state. The checkbox is enabled in every
	 * case.
	 */
	public void resetPassKey() {		
		if (oldEntitySecurity != null && oldEntitySecurity.getAdvancedPrivacySettings().getAuthType(false) != null) {
		if (oldEntitySecurity.getAdvancedPrivacySettings().getAuthType().getEnumValue() == AuthorizationType.USE_PASSKEY.getEnumValue()) {
			isPasskeySelected = true;
		    enablePassKeyCB.setSelected(true);
		    editPasskeyBtn.setVisible(true);
			}
		else {
			enablePassKeyCB.setSelected(false);;
			editPasskeyBtn.setVisible(false);;
    		}
		}
		enablePassKeyCB.setEnabled(true);
    }
    
    /**
     * Disables the lock checkbox only when it is unchecked and the root node does not prevent
     * admin access to user data. A checked box stays usable so the client can still be unlocked.
     */
    private void handleClientLockState() {
		if (clientLock != null) {
			CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(context);
			if (root != null && !root.isPreventAdminAccessUserData() && !clientLock.isSelected()) {
				clientLock.setEnabled(false);
    		}
	}
	}

	/**
	 * Uses the same rule as handleClientLockState, applied to the passkey checkbox.
	 */
	private void handleClientPasskeyAccess() {
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(context);
		if (root != null && !root.isPreventAdminAccessUserData() && !enablePassKeyCB.isSelected()) {
			enablePassKeyCB.setEnabled(false);
		}
    
	}
    
    /* (non-Javadoc)
     * @see telnerex.commcell.CommCellAware#getContext()
     */
    @Override
    public IContext getContext()
    {
        return this.context;
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        // The buttons use their localised labels as action commands, so dispatch compares against
        // the same strings, ignoring case. The notifier runs after every button action with the
        // current flag.
        if(actionevent.getActionCommand().equalsIgnoreCase(StringBank.ADD.getI18n())) {
	    	addAssociation();
	    } else if(actionevent.getActionCommand().equalsIgnoreCase(StringBank.REMOVE.getI18n())) {
	        int selectedRows[] = usersAndGroupsTable.getUnsortedSelectedRows();
	            
	        // Rows are collected first and then removed by object, so the selected indexes stay
	        // valid while they are read. Slots for skipped rows stay null, and removing null
	        // matches nothing because the list never holds nulls.
	        SecurityAssociationForEntityEx selectedForRemove[] = new SecurityAssociationForEntityEx[selectedRows.length];
	        int counter = 0;
	        for (int i = 0 ; i< selectedRows.length; i++)
	        {
	            SecurityAssociationForEntityEx assoc = entityRoleAssociationsList.get(selectedRows[i]);
	            //Creator and inherited associations can not be removed. So do not add them to be removed
	            if(!assoc.getAssociation().getProperties().getIsCreatorAssociation() && assoc.getParent() == null) {
		            selectedForRemove[counter++] = assoc;
	            }
	        }
	        
	        for (SecurityAssociationForEntityEx assoc : selectedForRemove)
	            entityRoleAssociationsList.remove(assoc);
	        
	        hasChanged = true;
	        usersAndGroupsTableModel.refresh();
	    } else if(actionevent.getActionCommand().equalsIgnoreCase(StringBank.EDIT.getI18n())) {
	    	// The edit button is enabled only for a single own, non-creator row, so this unsorted
	    	// index points at that entry.
	    	int selectedRow = usersAndGroupsTable.getUnsortedSelectedRow();
	        editAssociation(entityRoleAssociationsList.get(selectedRow), selectedRow);
	    }
        
        if (changeNotifier != null) {
        	changeNotifier.notifyChange(hasChanged);
        }
    }
    
    /**
     * Workflow, monitoring-policy and role entities get a dialog seeded with a blank association,
     * the entity type and an add title. On OK, each returned association replaces the matching own
     * row or is appended. For example, adding a user who already holds the same role replaces that
     * row and keeps the row count.
     */
    private void addAssociation()
    {
        AddAssociationDialog addAsoociationDialog;
        if(entity !=null && (entity.get_type_() == EntityType.WORKFLOW_ENTITY || entity.get_type_() == EntityType.LM_MONITORING_POLICY_ENTITY || entity.get_type_() == EntityType.ROLE_ENTITY)){
        	addAsoociationDialog = new AddAssociationDialog(this.context, this.parent, discoveredUsersCache, isFromTool, allCreatedUSersAndGroups, new SecurityAssociationForEntity(), entity.get_type_().getEnumValue(), SecurityStringBank.Add_Users_And_Groups);
        }
        else{
        	addAsoociationDialog = new AddAssociationDialog(this.context, this.parent, discoveredUsersCache, isFromTool, allCreatedUSersAndGroups);
        }
        addAsoociationDialog.setVisible(true);
        if(addAsoociationDialog.isOkButtonClicked())
        {
            
            for (SecurityAssociationForEntity sec : addAsoociationDialog.getEntityRoleAssociations()) {
                int exitingAssocIndex = getAssociationIndex(sec);
                SecurityAssociationForEntityEx secEx = new SecurityAssociationForEntityEx(sec, null);
                if (exitingAssocIndex == -1) {
                    entityRoleAssociationsList.add(secEx);
                } else {
                    entityRoleAssociationsList.set(exitingAssocIndex, secEx);
                }
            }
            
            usersAndGroupsTableModel.refresh();
            hasChanged = true;
        }
        
    }
    
    /**
     * The original row is removed first, so getAssociationIndex cannot match the entry being
     * edited. The result is then appended, which moves it to the end unless it matches another own
     * row. Entity types without special handling pass 0 as the type.
     */
    private void editAssociation(SecurityAssociationForEntityEx secEx, int row)
    {
        AddAssociationDialog addAsoociationDialog;
        if(entity !=null && (entity.get_type_() == EntityType.WORKFLOW_ENTITY || entity.get_type_() == EntityType.LM_MONITORING_POLICY_ENTITY || entity.get_type_() == EntityType.ROLE_ENTITY)){
        	addAsoociationDialog = new AddAssociationDialog(this.context, this.parent, discoveredUsersCache, isFromTool, allCreatedUSersAndGroups, secEx.getAssociation(), entity.get_type_().getEnumValue(), SecurityStringBank.Edit_Association);
        }
        else{
        	addAsoociationDialog = new AddAssociationDialog(this.context, this.parent, discoveredUsersCache, isFromTool, allCreatedUSersAndGroups, secEx.getAssociation(), 0, SecurityStringBank.Edit_Association);
        }
        addAsoociationDialog.setVisible(true);
        if(addAsoociationDialog.isOkButtonClicked())
        {
            entityRoleAssociationsList.remove(row);
            for (SecurityAssociationForEntity sec : addAsoociationDialog.getEntityRoleAssociations()) {
                int exitingAssocIndex = getAssociationIndex(sec);
                secEx = new SecurityAssociationForEntityEx(sec, null);
                if (exitingAssocIndex == -1) {
                    entityRoleAssociationsList.add(secEx);
                } else {
                    entityRoleAssociationsList.set(exitingAssocIndex, secEx);
                }
            }
            
            usersAndGroupsTableModel.refresh();
            hasChanged = true;
        }
        
    }
    
    /**
     * Searches only own rows and returns the first match, or -1 if there is none. Tool mode
     * matches on the first user or group alone. Otherwise both associations need a role with the
     * same ID, so associations without a role are never matched and are always appended. Each
     * association must hold at least one user or group.
     */
    private int getAssociationIndex(SecurityAssociationForEntity sec) {
        SecurityAssociationForEntityEx assoc;
        for (int i = 0; i < entityRoleAssociationsList.size(); i++) {
            assoc = entityRoleAssociationsList.get(i);
            if(assoc.getParent() == null) {
                if (isFromTool) {
                    if (isEntitiesEqual(assoc.getAssociation().getUserOrGroup().get(0), sec.getUserOrGroup().get(0))) {
                        return i;
                    }
                } else {
                    if (assoc.getAssociation().getProperties().getRole(false) != null && sec.getProperties().getRole(false) != null && 
                        assoc.getAssociation().getProperties().getRole().getRoleId() == sec.getProperties().getRole().getRoleId() &&
                        isEntitiesEqual(assoc.getAssociation().getUserOrGroup().get(0), sec.getUserOrGroup().get(0))) {        
                        return i; 
                    }
                }
            }
        }
        
        return -1;
    }
    
    /**
     * Entities of different types never match. Users and groups compare by ID when both IDs are
     * non-zero, and by name otherwise. For example, a picked user with ID 0 named bob matches an
     * existing user with ID 17 named bob. External groups also need the same provider ID.
     */
    private boolean isEntitiesEqual(GenericEntity entity1, GenericEntity entity2) {
        if(!entity1.get_type_().equals(entity2.get_type_())) {
            return false;
        }
        
        if(entity1.get_type_().equals(EntityType.USER_ENTITY)) {
            if(entity1.getUserId() == 0 || entity2.getUserId() == 0) {
                return entity1.getUserName().equals(entity2.getUserName());
            } else {
                return entity1.getUserId() == entity2.getUserId();
            }
        } else if(entity1.get_type_().equals(EntityType.USERGROUP_ENTITY)) {
            if(entity1.getUserGroupId() == 0 || entity2.getUserGroupId() == 0) {
                return entity1.getUserGroupName().equals(entity2.getUserGroupName());
            } else {
                return entity1.getUserGroupId() == entity2.getUserGroupId();
            }
        }else if(entity1.get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) {
        	if (entity1.getProviderId() == entity2.getProviderId()) {
        		if (entity1.getGroupId() == 0 || entity2.getGroupId() == 0) {
        			return entity1.getExternalGroupName().equals(entity2.getExternalGroupName());
        		} else {
        			return (entity1.getGroupId() == entity2.getGroupId());
        		}
        	}
        	return false;
        } else {
            return entity1.equals(entity2);
        }
    }

    public void disposeOff()
    {
    }

    /**
     * Sends only the entity's own, non-creator associations. For clients it also sets the lock
     * data on oldEntitySecurity and rebuilds the owners.
     */
    public void saveChanges()
    {
    	// Inherited associations are not saved; only the entity's own associations are sent.
    	entitySecurity.setInheritedAssociations(null);    	
        // This is tested before setAssociations below, so it looks at the associations as
        // received. An unedited panel whose original list had entries still sends OVERWRITE.
        if (hasChanged || !(entitySecurity.getAssociations().isEmpty())) {
        	entitySecurity.setAssociationsOperationType(ListOperationType.OVERWRITE);
        }
        
        List<SecurityAssociationForEntity> associations = new ArrayList<SecurityAssociationForEntity>();
        for(SecurityAssociationForEntityEx assoc: entityRoleAssociationsList) {
            if(assoc.getParent() == null && !assoc.getAssociation().getProperties().getIsCreatorAssociation()) {
                associations.add(assoc.getAssociation());
            }
        }
        entitySecurity.setAssociations(associations);
        for (SecurityAssociationForEntity securityRole : entityPermissionAssociationsList) {
            if(!securityRole.getProperties().getIsCreatorAssociation()) {
                entitySecurity.getAssociations().add(securityRole);
            }
        }
        if (this.entity != null && this.entity.get_type_().equals(EntityType.CLIENT_ENTITY)) {
        	IClient client = ClientsUtil.getInstance(this.context).getClient(this.entity.getClientId());
        	boolean isEdgeDriveClient = client != null && client.isEdgeDriveClient() && Utilities.isEdgeDriveEnabled();
        	if (!isEdgeDriveClient && oldEntitySecurity != null) {
		        // The lock settings are written only when a previous EntitySecurity was given.
		        if (lockState != LockState.NONE) {        	
		        	// When a toggle was confirmed, the enable flag follows the checkbox and the
		        	// password comes from the last dialog. Otherwise the flag and the
		        	// data-security block are both cleared, so no lock change is sent.
		        	oldEntitySecurity.setEnableDataSecurity(clientLock != null ? clientLock.isSelected() : false);
		        	EntityDataSecurity dataSecurity = new EntityDataSecurity();
		        	if(entitySecurityPassword != null)
		        		dataSecurity.setPassword(entitySecurityPassword.getPassword());
		        	oldEntitySecurity.setEntityDataSecurity(dataSecurity);
		        }else {
		        	Utilities.setNull("enableDataSecurity", oldEntitySecurity);
		        	oldEntitySecurity.setEntityDataSecurity(null);
		        }
        	}
	        //add owners
	        if(ownersPanel != null) {
	        	// A validation failure returns after the associations have already been rewritten,
	        	// leaving the owner associations as they were.
	        	if(!ownersPanel.validateOwners() || !ownersPanel.validateUserGroupOwners()) {
	        		return;
	        	}
	            Owners owners = new Owners();
	            owners.setOwnersOperationType(ListOperationType.OVERWRITE);
	            
	            if(ownersPanel.getClientOwnerList() != null) {
                    for (String userName : ownersPanel.getClientOwnerList()) {
                        GenericEntity owner = new GenericEntity();
                        owner.set_type_(EntityType.USER_ENTITY);
                        owner.setUserName(userName);
                        owners.getOwners().add(owner);
                    }                
                }
	            if(ownersPanel.getClientUserGroupOwnerList() != null) {
                    for (String userGroupName : ownersPanel.getClientUserGroupOwnerList()) {
                        GenericEntity owner = new GenericEntity();
                        // A name with a backslash after its first character is treated as an
                        // external group. For example, dom\grp gives provider domain dom and group
                        // grp, and a leading backslash keeps the name as a local group.
                        if(userGroupName.indexOf("\\") > 0) {
                        	owner.set_type_(EntityType.EXTERNAL_GROUP_ENTITY);
                    		owner.setProviderDomainName(userGroupName.substring(0,userGroupName.indexOf("\\")));
                    	    owner.setExternalGroupName(userGroupName.substring(userGroupName.indexOf("\\") + 1));
                        } else {
                        	owner.set_type_(EntityType.USERGROUP_ENTITY);
                        	owner.setUserGroupName(userGroupName);
                        }
                        owners.getOwners().add(owner);
                    }
                }
	            
	            // Category permissions are sent only when the owners panel reports that they
	            // changed.
	            if(ownersPanel.hasPermissionsChanged()) {
		            owners.getCategoryPermission().setCategoriesPermissionList(ownersPanel.getSelectedPermissions());
		            owners.getCategoryPermission().setCategoriesPermissionOperationType(ListOperationType.OVERWRITE);
	            }
	            
	            entitySecurity.setOwnerAssociations(owners);
	        }
        }else {
        	// For entities that are not clients, any lock fields on the old settings are cleared.
        	if (oldEntitySecurity != null) {
	        	Utilities.setNull("enableDataSecurity", oldEntitySecurity);
	        	oldEntitySecurity.setEntityDataSecurity(null);
        	
        	}
        }
    }
    
    
	public void setPasskeyInfo(PasskeyInfo passkeyInfoSent) {
		this.passkeyInfoSent = passkeyInfoSent;
	}
    
	public PasskeyInfo getPasskeyInfo() {
		return this.passkeyInfoSent;
	}
    
    /**
     * Remove stays disabled without a selection, even when editable. The edit button is left as it
     * is.
     */
    public void setEditable(boolean editable)
    {
        usersAndGroupsTable.setEnabled(editable);
        addBtn.setEnabled(editable);
        removeBtn.setEnabled(editable && !usersAndGroupsTable.getSelectionModel().isSelectionEmpty());
    }
    
    /**
     * Pushes the settings only when this panel or the owners panel changed. The target entity
     * comes from the caller.
     */
    public void saveChanges(GenericEntity entity) {
        if (hasChanged()) {
            saveChanges();
            SecurityUtils.setSecurityAssociationsForEntity(context, entity, entitySecurity);
        }
    }

    /**
     * Unlike saveChanges, this keeps creator associations. It returns a new list of the own rows
     * plus the permission associations.
     */
    public List<SecurityAssociationForEntity> getSecurityAssociations() {
        List<SecurityAssociationForEntity> securityAssociations = new ArrayList<SecurityAssociationForEntity>();
        for(SecurityAssociationForEntityEx sec : entityRoleAssociationsList) {
            if(sec.getParent() == null) {
                securityAssociations.add(sec.getAssociation());
            }
        }
        
        securityAssociations.addAll(entityPermissionAssociationsList);
        return securityAssociations;
    }
    
    /**
     * Also counts edits made in the owners tab, which do not set this panel's flag.
     */
    public boolean hasChanged() {
        return hasChanged || (ownersPanel != null && ownersPanel.hasChanged());
    }
    
	public void setChangeNotifier(
			telnerex.commcell.SecurityPanelXML.IDataChangeNotifier changeNotifier) {
		this.changeNotifier = changeNotifier;
	}

	/**
	 * Returns the same object that saveChanges modifies, not a copy.
	 */
	public SecurityAssociationForEntityList getSecurityAssociationsList() {
		if (entitySecurity != null) {
			return entitySecurity;
		}
		
		return null;
	}
	
    /**
     * A RemoteException shows an error and leaves the flag false, so the next check tries again.
     * Only a non-empty response sets the flag. Rows without a role or permissions are skipped,
     * using the same rule as the constructor.
     */
    public void loadInheritedAssociations() {
    	if (!inheritedAssociationsLoaded) {
    		Utilities.setBusyCursor(parent);
    		
    		GetSecurityAssociationRequest req = new GetSecurityAssociationRequest();
    		req.getEntityAssociated().getEntity().add(this.entity);
    		// filter value 8 requests the inherited associations
    		req.setGetAssociationTypeFilter(8);
    		
    		Object response = null;
    		
    		try {
				response = XMLServerObject.getInstance(context).requestServer(req);
			} catch (RemoteException e) {
				Utilities.showErrorMessage(e.getMessage());
			}
    		
    		if (response instanceof GetSecurityAssociationResponse && !((GetSecurityAssociationResponse)response).getSecurityAssociations().isEmpty()) {
    			List<InheritedSecurityAssociationForEntity> inheritedAssociation = ((GetSecurityAssociationResponse)response).getSecurityAssociations().get(0).getSecurityAssociations().getInheritedAssociations();
    			for (InheritedSecurityAssociationForEntity entityRoleAssociation : inheritedAssociation) {
    	        	if (!(entityRoleAssociation.getAssociation().getProperties().getRole(false) == null && entityRoleAssociation.getAssociation().getProperties().getCategoryPermission().getCategoriesPermissionList(false) == null)) {
    	        		SecurityAssociationForEntityEx ex = new SecurityAssociationForEntityEx(entityRoleAssociation.getAssociation(), entityRoleAssociation.getParentEntity());
    	        		// Inserting at index 0 puts inherited rows above own rows, in reverse
    	        		// server order. For example, server order A, B becomes B, A, followed by
    	        		// the own rows.
    	        		entityRoleAssociationsList.add(0, ex);
    	        		inheritedAssociations.add(0, ex);
    	        	}
    	        }
    			
    			inheritedAssociationsLoaded = true;
    			usersAndGroupsTableModel.refresh();
    		} 
    		
    		// A server error reply is shown only when it has a non-zero code and a non-empty
    		// message. The busy cursor is reset after both checks.
    		if (response instanceof GenericResp && ((GenericResp)response).getErrorCode() != 0 && !((GenericResp)response).getErrorMessage().isEmpty()) {
    			Utilities.showErrorMessage(((GenericResp)response).getErrorMessage());
    		}
    		
    		Utilities.resetBusyCursor(parent);
    	}
    }
}
