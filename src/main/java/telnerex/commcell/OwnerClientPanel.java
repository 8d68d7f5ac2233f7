/*
 * Builds a Swing panel that shows and edits the user owners and user-group owners of an entity
 * and, when the new security model is enabled, the permissions those owners get. Both constructors
 * run init. init first fills the text areas from the security data through getClientOwners and
 * getClientUserGroupOwners, then lays them out. Under the new model it adds a Browse button plus a
 * permissions table with a Modify button; under the old model it adds only an owner capabilities
 * button. Text edits set hasChanged through document listeners, and the Modify dialog replaces
 * selectedPermissions and rebuilds permissionsList, which the table model displays. Callers run
 * validateOwners and validateUserGroupOwners before reading the owner lists.
 */
package telnerex.commcell;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.commcell.security.AddAssociationDialog;
import telnerex.commcell.security.OwnerPermissionAssociation;
import telnerex.commcell.security.OwnerPermissionAssociationsTableModel;
import telnerex.components.StringBank;
import telnerex.components.SystemOwnerCapabilitiesDialog;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.features.security.role.RolePropertiesPanel;
import telnerex.features.security.role.RolePropertyDialog;
import telnerex.msgs.App.EntitySecurity;
import telnerex.msgs.App.InheritedOwnerPermissions;
import telnerex.msgs.App.OwnerUsersOrGroups;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.Security.Role;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class OwnerClientPanel extends JPanel
{
    /**
     * Owner names parsed from the text areas. Both stay null until validateOwners and
     * validateUserGroupOwners create them, so the list getters need those calls first.
     */
    private Set<String> clientOwners,clientUserGroupOwners;
    /**
     * The special areas hold owners whose flag value has the bit of value 2 set, shown read-only
     * above the editable areas. The other two areas are editable, with one name per line.
     */
    private JTextArea ownerTextArea,specialOwnerTextArea,clientUserGroupsTextArea,specialClientUserGroupsTextArea;
    /**
     * Read only by the old security model; set by the first constructor.
     */
    private EntitySecurity entitySecurity;
    private IContext context;
    private GenericEntity entity;
    /**
     * Owner data for the new security model. It is set by the second constructor and read by init,
     * the owner loaders and loadPermissionsTable whenever new security is enabled.
     */
    private SecurityAssociationForEntityList entitySecurityNew;
    private JDialog parent;
    /**
     * Permissions picked in the role dialog. The field is null until the dialog returns OK, and it
     * is read only while hasPermissionsChanged is true.
     */
    private List<GenericEntity> selectedPermissions;
    private boolean hasPermissionsChanged = false;
    /**
     * This is the same list instance the table model is built with. loadPermissionsTable clears
     * and refills it in place, so assigning a new list here would leave the table showing the old
     * one.
     */
    List<OwnerPermissionAssociation> permissionsList = new ArrayList<OwnerPermissionAssociation>();
    OwnerPermissionAssociationsTableModel permissionsTableModel;
    /**
     * Passed to the Browse dialog as the already created users and groups.
     */
    List<UserOrGroupDetails> allCreatedUsersAndGroups = new ArrayList<UserOrGroupDetails>();
    /*
     * Set when the owner text areas are edited
     */
    private boolean hasChanged = false;
    /**
     * Old-model constructor. It leaves entitySecurityNew null, and init reads that field only when
     * new security is enabled.
     */
    public OwnerClientPanel(IContext context, EntitySecurity entitySecurity, GenericEntity entity)
    {
        super(new GridBagLayout());       
        this.context = context;
        this.entitySecurity = entitySecurity;
        this.entity = entity;        
        init();
    }
    
    /**
     * New-model constructor. entity and entitySecurity stay null, and init uses them only in the
     * old-model branch.
     */
    public OwnerClientPanel(IContext context, SecurityAssociationForEntityList entitySecurity, 
    		JDialog parent, List<UserOrGroupDetails> listOfCreatedUsersAndUserGroups)
    {
        super(new GridBagLayout());     
        this.context = context;
        this.entitySecurityNew = entitySecurity;
        this.parent = parent;
        this.allCreatedUsersAndGroups = listOfCreatedUsersAndUserGroups;
        init();
    }
    
    private void init(){
        ownerTextArea = new JTextArea();
        ownerTextArea.getDocument().addDocumentListener(new DocumentListener() {
            
            public void removeUpdate(DocumentEvent e) {
               hasChanged = true;
            }
                      
            public void insertUpdate(DocumentEvent e) {
                hasChanged = true;
            }
            
            public void changedUpdate(DocumentEvent e) {
                hasChanged = true;
            }
        });
        
        clientUserGroupsTextArea = new JTextArea();
        clientUserGroupsTextArea.getDocument().addDocumentListener(new DocumentListener() {
            
            public void removeUpdate(DocumentEvent e) {
               hasChanged = true;
            }
                      
            public void insertUpdate(DocumentEvent e) {
                hasChanged = true;
            }
            
            public void changedUpdate(DocumentEvent e) {
                hasChanged = true;
            }
        });
        specialOwnerTextArea = new JTextArea();
        specialClientUserGroupsTextArea = new JTextArea();
       
        // These calls must run before the checks below. They fill the special areas, and a special
        // area is added to the layout only if it already holds text at that point.
        getClientOwners();
        getClientUserGroupOwners();
        JPanel ownersReqPanel;
        ownersReqPanel = new JPanel(new GridBagLayout());
        ownersReqPanel.setBorder(BorderFactory.createTitledBorder(SecurityStringBank.Owners.getI18n()));
        ownerTextArea.setRows(5);
        clientUserGroupsTextArea.setRows(5);
        JSLabel lbl = new JSLabel(ClientgroupStringBank.User_Owners.getI18n());
        lbl.setLabelFor(ownerTextArea);
        
        JScrollPane ownersScrollPane = new JScrollPane();
        JPanel ownerPanel = new JPanel(new BorderLayout());
        ownersScrollPane.setViewportView(ownerPanel);
        // An empty special area is left out, so the editable area fills the scroll pane alone.
        if((specialOwnerTextArea.getText() != null) && (!specialOwnerTextArea.getText().isEmpty()))
        	ownerPanel.add(specialOwnerTextArea, BorderLayout.NORTH);
        ownerPanel.add(ownerTextArea);
        
        JScrollPane userGrpScrollPane = new JScrollPane();
        JPanel userGrpPanel = new JPanel(new BorderLayout());
        userGrpScrollPane.setViewportView(userGrpPanel);
        if((specialClientUserGroupsTextArea.getText() != null) && (!specialClientUserGroupsTextArea.getText().isEmpty()))
        	userGrpPanel.add(specialClientUserGroupsTextArea, BorderLayout.NORTH);
        userGrpPanel.add(clientUserGroupsTextArea);
        
        JPanel paneOne = new JPanel(new BorderLayout(0, 10));
        JSLabel lblUserGrp = new JSLabel(ClientgroupStringBank.Usergroup_Owners.getI18n());
        lblUserGrp.setLabelFor(clientUserGroupsTextArea);
        JPanel paneTwo = new JPanel(new BorderLayout(0, 10));
        
        paneOne.add(lbl,BorderLayout.NORTH);
        paneOne.add(ownersScrollPane);
        paneTwo.add(lblUserGrp,BorderLayout.NORTH);
        paneTwo.add(userGrpScrollPane);
        
        // Preferred, minimum and maximum sizes are all set to the same fixed value, so the user
        // and group panes sit side by side at equal size in the one row added below.
        Dimension dim = new Dimension(100, 155);
        
        paneOne.setPreferredSize(dim);
        paneTwo.setPreferredSize(dim);
        paneOne.setMinimumSize(dim);
        paneTwo.setMinimumSize(dim);
        paneOne.setMaximumSize(dim);
        paneTwo.setMaximumSize(dim);
        
        LayoutUtils.fillHorizontal(paneOne);
        LayoutUtils.fillHorizontal(paneTwo);
        
        LayoutUtils.addRow(ownersReqPanel, new JComponent[]{paneOne,paneTwo}, true);
     
        // The new security model gets Browse plus a permissions table with Modify. The old model
        // gets only an owner capabilities button.
        if(Utilities.isNewSecurityEnabled()) {
        	JButton modifyBtn = new JButton(StringBank.MODIFY_1.getI18n());
        	modifyBtn.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                	Role permissionRole = new Role();
                	OperationType opType = null;
                	
                	// Check if permission list is modified by the user
                	// select it into role object -> set operation type either ADD or MODIFY
                	if(hasPermissionsChanged) {
                		// A pending selection from an earlier OK takes precedence over stored
                		// data, so reopening the dialog shows what the user last chose.
                		permissionRole.getCategoryPermission().getCategoriesPermissionList().addAll(selectedPermissions);
                		opType = OperationType.MODIFY;
                	}
                	else {
                		// Without local changes, the dialog starts from the stored category
                		// permissions. An empty stored list means the owner permissions are being
                		// created, so ADD is used; otherwise MODIFY is used.
                		permissionRole.setCategoryPermission(entitySecurityNew.getOwnerAssociations().getCategoryPermission());
                		if(entitySecurityNew.getOwnerAssociations().getCategoryPermission().getCategoriesPermissionList().isEmpty()) {
                			opType = OperationType.ADD;
                		}
                		else {
                			opType = OperationType.MODIFY;
                		}
                	}
                	RolePropertyDialog rolePropertyDialog = new RolePropertyDialog(context, parent, SecurityStringBank.Owner_Permissions, true, permissionRole, 
                			opType, RolePropertiesPanel.RolePropetiesScope.CLIENT_OWNERS_LEVEL);                	
                	rolePropertyDialog.setVisible(true);
                	// Only an OK result replaces the selection. The table list is then rebuilt in
                	// place and the model is told to refresh.
                	if(rolePropertyDialog.isOkButtonClicked()) {
                		selectedPermissions = rolePropertyDialog.getSelectedPermissions();
                		hasPermissionsChanged = true;
                		loadPermissionsTable();
                		permissionsTableModel.refresh();
                	}
                }
        	});

            JButton browseButton = new JButton (StringBank.BROWSE.getI18n());
            browseButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e) 
                {
                	// The busy cursor covers only building the dialog and is reset before the
                	// dialog is shown. The selection is read as soon as setVisible returns.
                	Utilities.setBusyCursor(); 
                    
                    Map<String,List<UserOrGroupDetails>> hashtableEntities = new HashMap<String,List<UserOrGroupDetails>>();
                    AddAssociationDialog dialog = new AddAssociationDialog(context, parent, hashtableEntities, true, allCreatedUsersAndGroups);
                    Utilities.resetBusyCursor();
                    dialog.setVisible(true);
                    if(dialog.isOkButtonClicked()){
                    	// The panel is marked changed on OK even when nothing gets appended.
                    	hasChanged = true;
                    	StringBuilder userOwners = new StringBuilder();
                    	StringBuilder userGroupOwners = new StringBuilder();
                    	List<UserOrGroupDetails> selected = dialog.getSelectedUsersAndGroups();
                    	// Users go to the user owner area. User groups and external groups go to
                    	// the group area, with external ones written as domain\name, and other
                    	// types are skipped. Names are appended as they are, so a name already
                    	// present shows twice until validation drops the exact duplicate.
                    	for (UserOrGroupDetails user : selected) {
                    		if(user.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USER_ENTITY)){
                        		userOwners.append(user.getAssociatedUserOrUserGroup().getUserName());
                        		userOwners.append("\n");
                        	}
                        	else if(user.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USERGROUP_ENTITY)){
                        		userGroupOwners.append(user.getAssociatedUserOrUserGroup().getUserGroupName());
                        		userGroupOwners.append("\n");
                        	}
                        	else if (user.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)){
                        		userGroupOwners.append(user.getAssociatedUserOrUserGroup().getProviderDomainName()+ "\\" + user.getAssociatedUserOrUserGroup().getExternalGroupName());
                        		userGroupOwners.append("\n");
                        	}
						}						

                    	
                    	// Appending instead of replacing keeps the names the user already typed.
                    	if(!(userOwners.toString().isEmpty())){
                    		ownerTextArea.append(userOwners.toString());
                    	}
                    	if(!(userGroupOwners.toString().isEmpty())){
                    		clientUserGroupsTextArea.append(userGroupOwners.toString());
                    	}
                    }
                }
            });
            
            //Create the panel and add the browseButton to it.
            JPanel browseButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            browseButtonPanel.add(browseButton);
            
            LayoutUtils.addRow(ownersReqPanel, browseButtonPanel);
            LayoutUtils.addRow(this, ownersReqPanel);
            
           /*
            * Add another panel for Permissions table
            */
            List<String> colNames = new ArrayList<String>();
            colNames.add(SecurityStringBank.Permission.getI18n());
            colNames.add(SecurityStringBank.Defined_in.getI18n());
            // Fills permissionsList before the table model is built on it.
            loadPermissionsTable();
            
            permissionsTableModel = new OwnerPermissionAssociationsTableModel(colNames, permissionsList);
            NTable permissionsTable = new NTable(permissionsTableModel);
            permissionsTable.setNumberOfRowsVisible(10);
            
            JPanel permissionsPanel = new JPanel(new GridBagLayout());
            permissionsPanel.setBorder(BorderFactory.createTitledBorder(SecurityStringBank.Permissions.getI18n()));
            LayoutUtils.fillRemaining(permissionsPanel, permissionsTable);
            
            // Create the panel and add the modifyButton to it.
            JPanel modifyButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            modifyButtonPanel.add(modifyBtn);
            LayoutUtils.addRow(permissionsPanel, modifyButtonPanel);
            LayoutUtils.fillRemaining(this, permissionsPanel);
        }
        else {
        	// Old model: the button opens a capabilities dialog for this entity's type and client
        	// id, passing entitySecurity, and no permissions table is built.
        	JButton ownerCapabilitiesBtn = new JButton(CommcellStringBank.Owner_Capabilities.getI18n());	    
    	    ownerCapabilitiesBtn.addActionListener(new ActionListener()
    	    {
    	        public void actionPerformed(ActionEvent e) 
    	        {
    	        	SystemOwnerCapabilitiesDialog systemOwnerCapabilitiesDialog = new SystemOwnerCapabilitiesDialog(context, entity.get_type_(), entity.getClientId(), entitySecurity);
    	        	systemOwnerCapabilitiesDialog.setTitle(CommcellStringBank.Owner_Capabilities.getI18n());
    	    		if( !systemOwnerCapabilitiesDialog.isVisible())
    					systemOwnerCapabilitiesDialog.setVisible(true);	        
    	        }
    	    });
    	    
    	    LayoutUtils.addRow(ownersReqPanel,ownerCapabilitiesBtn,false);
    	    LayoutUtils.addRow(this, ownersReqPanel);	        
            LayoutUtils.fillRemaining(this);
        }                 
    }
    
    /**
     * Rebuilds permissionsList with inherited permissions first, each flagged true and labelled
     * with the objects it comes from. This entity's own permissions follow, flagged false and
     * labelled This_Object, after exclusions are folded into their parent categories.
     */
    protected void loadPermissionsTable() {
    	permissionsList.clear();
    	// Load inherited permissions
    	for(InheritedOwnerPermissions inheritedOwnerPermission : entitySecurityNew.getOwnerAssociations().getInheritedOwners()) {
    		
    		StringBuilder entityNameBuilder = new StringBuilder();
    		// Example: parents commcell X and client group G give "X (Commcell);G (Client group)",
    		// using the localized type suffixes. The trailing semicolon is stripped after the
    		// loop.
    		for(GenericEntity entity : inheritedOwnerPermission.getParents()) {
    			entityNameBuilder.append(SecurityUtils.getDisplayString(entity));
    			// Append entity type for user defined client group and commcell level permission
    			switch(entity.get_type_()) {
    			case COMMCELL_ENTITY:
    				entityNameBuilder.append(" (").append(StringBank.Commcell.getI18n()).append(")");
    				break;
    			case CLIENT_GROUP_ENTITY:
    				entityNameBuilder.append(" (").append(StringBank.CLIENT_GROUP.getI18n()).append(")");
    				break;
    			default: 
    				break;
    			}	    		
	    		if(!entityNameBuilder.toString().isEmpty()){
	    			entityNameBuilder.append(";");
	    		}	    		
    		}
    		if(!entityNameBuilder.toString().isEmpty() && entityNameBuilder.toString().endsWith(";")){
    			entityNameBuilder.deleteCharAt(entityNameBuilder.length() - 1);
    		}
    		
    		// A new permission entity is built carrying only type, id and name, so each inherited
    		// row holds just those fields.
    		GenericEntity permission = new GenericEntity();
    		permission.set_type_(EntityType.PERMISSION_ENTITY);
    		permission.setPermissionId(inheritedOwnerPermission.getPermission().getPermissionId());
    		permission.setPermissionName(inheritedOwnerPermission.getPermission().getPermissionName());
    		OwnerPermissionAssociation permissionAssociation = new OwnerPermissionAssociation(permission, entityNameBuilder.toString(), true);
    		permissionsList.add(permissionAssociation);
    	}
    	
    	// Load selected or current permissions
    	if(hasPermissionsChanged) {
    		
    		List<GenericEntity> filteredPermissionsList = filterExcludedPermissions(selectedPermissions);
    		Iterator<GenericEntity> iterator = filteredPermissionsList.iterator();
    		while(iterator.hasNext()) {
    			GenericEntity permission = iterator.next();
        		OwnerPermissionAssociation permissionAssociation = new OwnerPermissionAssociation(permission, SecurityStringBank.This_Object.getI18n(), false);
    			permissionsList.add(permissionAssociation);
    		}    		
    	}
    	else {
    		List<GenericEntity> currentPermissionsList = entitySecurityNew.getOwnerAssociations().getCategoryPermission().getCategoriesPermissionList();

    		List<GenericEntity> filteredPermissionsList = filterExcludedPermissions(currentPermissionsList);
    		Iterator<GenericEntity> iterator = filteredPermissionsList.iterator();
    		while(iterator.hasNext()) {
    			GenericEntity permission = iterator.next();
        		OwnerPermissionAssociation permissionAssociation = new OwnerPermissionAssociation(permission, SecurityStringBank.This_Object.getI18n(), false);
    			permissionsList.add(permissionAssociation);
    		}
    	}
	}

	/**
	 * Under the new model, fills the owner area from the user-type entries of getOwners. It fills
	 * the special area from entity owners that are users with the flag bit of value 2 set, joined
	 * by newlines with no trailing one. Under the old model, it copies the non-empty strings of
	 * entitySecurity's client owner list, one per line.
	 */
	private void getClientOwners()
    {
        String owner;
        
        StringBuilder userClientOwners = new StringBuilder();  
        StringBuilder specialUserClientOwners = new StringBuilder();
        
        if(Utilities.isNewSecurityEnabled()) {
	        List<GenericEntity> ownerList = entitySecurityNew.getOwnerAssociations().getOwners();
        	for (GenericEntity in : ownerList) {
				if(in.get_type_().equals(EntityType.USER_ENTITY)) {
					userClientOwners.append(in.getUserName()+"\n");
				}
			}
        	
        	/*
        	 * System level owners are listed separately in a read only area
        	 */
        	String separator = "";
        	List<OwnerUsersOrGroups> allcomponentlevelOwnerslist = entitySecurityNew.getOwnerAssociations().getEntityOwners();
        	for (OwnerUsersOrGroups in : allcomponentlevelOwnerslist) {
        		
        		// get_type_(false) is checked for null before get_type_() is compared, so entries
        		// without an owner user are skipped.
        		if(in.getOwnerUser().get_type_(false)!=null)
        		{
        			if(in.getOwnerUser().get_type_().equals(EntityType.USER_ENTITY))
        			{
        				// 1 << (2 - 1) equals 2, so only entries with that flag bit set are listed
        				// in the read-only area.
        				if((in.getFlags() & 1 << (2 - 1)) != 0)
        				{
        					// The separator is empty for the first name and a newline afterwards,
        					// so the names are joined without a trailing newline.
        					specialUserClientOwners.append(separator);
                            separator="\n";
                            specialUserClientOwners.append(in.getOwnerUser().getUserName());   
        				}
        			}
        		}
			}
 
        } else {
	        // Removes each element from the returned list until it is empty, skipping empty
	        // strings and ending each kept name with a newline.
	        List testOwners = this.entitySecurity.getClientOwners();
	        while(testOwners.size() > 0)
	        {
	            owner = (String)testOwners.remove(0);
	            if(owner.length() == 0)
	                continue;
	            userClientOwners.append(owner+"\n");
	        }
        }
        this.ownerTextArea.setText(userClientOwners.toString());    
        this.specialOwnerTextArea.setText(specialUserClientOwners.toString());
        // Made both non-editable and disabled so the special owners can't be changed in this
        // panel.
        this.specialOwnerTextArea.setEditable(false);
        this.specialOwnerTextArea.setEnabled(false);
    }
    
    /**
     * Works like getClientOwners, but for groups. User groups are listed by name and external
     * groups as domain\name in the editable area, and flagged user groups go to the read-only
     * area.
     */
    private void getClientUserGroupOwners()
    {
        String owner;
        
        StringBuilder userGroupClientOwners = new StringBuilder();     
        StringBuilder specialUserGroupClientOwners = new StringBuilder();
        
        if(Utilities.isNewSecurityEnabled()) {
	        List<GenericEntity> ownerList = entitySecurityNew.getOwnerAssociations().getOwners();
        	for (GenericEntity in : ownerList) {
				if(in.get_type_().equals(EntityType.USERGROUP_ENTITY)) {
					userGroupClientOwners.append(in.getUserGroupName()+"\n");
				}else if(in.get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) {
					userGroupClientOwners.append(in.getProviderDomainName()+"\\"+in.getExternalGroupName()+"\n");
				}
			}
        	
        	/*
        	 * System level owners are listed separately in a read only area
        	 */
        	String separator = "";
        	List<OwnerUsersOrGroups> allcomponentlevelOwnerslist = entitySecurityNew.getOwnerAssociations().getEntityOwners();
        	for (OwnerUsersOrGroups in : allcomponentlevelOwnerslist) {
        		
        		if(in.getOwnerUserGroup().get_type_(false)!=null){
        			if(in.getOwnerUserGroup().get_type_().equals(EntityType.USERGROUP_ENTITY))
        			{
        				if((in.getFlags() & 1 << (2 - 1)) != 0)
        				{
        					specialUserGroupClientOwners.append(separator);
                            separator="\n";
                            specialUserGroupClientOwners.append(in.getOwnerUserGroup().getUserGroupName());   
        				}
        			}
        		}
			}

        } else {
	        List testOwners = this.entitySecurity.getClientUserGroupOwners();
	        while(testOwners.size() > 0)
	        {
	            owner = (String)testOwners.remove(0);
	            if(owner.length() == 0)
	                continue;
	            userGroupClientOwners.append(owner+"\n");
	        }
        }
        
        this.clientUserGroupsTextArea.setText(userGroupClientOwners.toString());
        this.specialClientUserGroupsTextArea.setText(specialUserGroupClientOwners.toString());
        this.specialClientUserGroupsTextArea.setEditable(false);
        this.specialClientUserGroupsTextArea.setEnabled(false);
    }

    /**
     * Always returns true and only builds clientOwners from the text, one entry per non-empty
     * line. Lines are not trimmed, and the LinkedHashSet keeps first-seen order while dropping
     * exact duplicates, so "a\n\nb\na" gives [a, b]. Whitespace-only text leaves the set empty.
     */
    public boolean validateOwners()
    {
         clientOwners = new LinkedHashSet<String>(); 
        
        if(ownerTextArea.getText().trim().length() == 0)
            return true;
        
        // StringTokenizer skips empty tokens, so blank lines between names add nothing.
        StringTokenizer st = new StringTokenizer(ownerTextArea.getText(),"\n");
        while(st.hasMoreTokens())
        {
            String userName = st.nextToken();
            clientOwners.add(userName);  
        }
        return true;
    }
    
    public boolean validateUserGroupOwners()
    {
        clientUserGroupOwners = new LinkedHashSet<String>();
        
        if(clientUserGroupsTextArea.getText().trim().length() == 0)
            return true;
              
        StringTokenizer st = new StringTokenizer(clientUserGroupsTextArea.getText(),"\n");
        while(st.hasMoreTokens())
        {
            String userGroup = st.nextToken();
            clientUserGroupOwners.add(userGroup);
        }
        return true;
    }

    /**
     * Copies clientOwners in order and returns null instead of an empty list when no owners were
     * entered. It needs validateOwners to have run, since clientOwners is created there.
     */
    public ArrayList<String> getClientOwnerList()
    {
        ArrayList<String> owner = new ArrayList<String>(); 
        
        Iterator<String> iter = clientOwners.iterator();
        while(iter.hasNext())
        {
            owner.add(iter.next());
        }
        if(owner.size() == 0)
            return null;
        else
            return owner;
    }
    
    /**
     * Same contract for clientUserGroupOwners, which needs validateUserGroupOwners to have run
     * first.
     */
    public ArrayList<String>  getClientUserGroupOwnerList()
    {
        ArrayList<String> owner = new ArrayList<String>(); 
        
        Iterator<String> iter = clientUserGroupOwners.iterator();
        while(iter.hasNext())
        {
            owner.add(iter.next());
        }
        if(owner.size() == 0)
            return null;
        else
            return owner;
    }
    
    public boolean hasPermissionsChanged() {
    	return hasPermissionsChanged;
    }
    
    /**
     * True after a text edit, an OK from Browse, or an OK from Modify.
     */
    public boolean hasChanged() {
    	return hasPermissionsChanged || hasChanged;
    }

	/**
	 * Null until the role dialog has returned OK.
	 */
	public List<GenericEntity> getSelectedPermissions() {
		return selectedPermissions;
	}
   	
   	/**
   	 * Folds excluded entries into their nearest included ancestor category. Example: an included
   	 * ALL_CATEGORIES entry plus an excluded permission P gives one entry named "All Permissions
   	 * with exclusions;P", using the localized texts. With no excluded entries, a plain copy of the
   	 * list is returned.
   	 */
   	private List<GenericEntity> filterExcludedPermissions(List<GenericEntity> permissionList) {
   		List<GenericEntity> excludedEntities = getExcludedPermissions(permissionList);
   		
   		Map<Integer,GenericEntity> parentsMap = new HashMap<Integer,GenericEntity>();
   		List<GenericEntity> result = new ArrayList<GenericEntity>();
   		
   		GenericEntity parentEntity;
   		boolean categoryMatched;
   		
   		if(excludedEntities.size() == 0) {
   			result.addAll(permissionList);
   			return result;
		}
   		
   		// getParentCategoryFromInputList returns a new entity, so renaming it here leaves the
   		// input list untouched. When several exclusions share a parent, only the first copy is
   		// kept, keyed by category id.
   		for(GenericEntity excludedEntity : excludedEntities) {   
   			parentEntity = getParentCategoryFromInputList(permissionList, excludedEntity);
   			 // Append exclude to parent category or All Permissions
    		if (parentEntity.get_type_().equals(EntityType.ALL_CATEGORIES)) {
    			parentEntity.setCategoryName(SecurityStringBank.All_Permissions.getI18n() + " " + StringBank.With_exclusions.getI18n());
    		} else if (parentEntity.get_type_().equals(EntityType.CATEGORY_ENTITY)) {
    			parentEntity.setCategoryName(parentEntity.getCategoryName() + " "+ StringBank.With_exclusions.getI18n());
    		}
    		if(parentsMap.get(parentEntity.getCategoryId()) == null) {
    			parentsMap.put(parentEntity.getCategoryId(), parentEntity);
    		}
   		}
		
		// HashMap iteration order is unspecified, so parent rows may come out in any order.
		Collection<GenericEntity> resultEntities = parentsMap.values();
		for(GenericEntity clonedEntity : resultEntities) {
			result.add(clonedEntity);		
		}
		
		// Get inclusive entities and add if not present in result
		if(!(result.size() == 1 && result.get(0).get_type_().equals(EntityType.ALL_CATEGORIES)))
		{
			List<GenericEntity> inputListClone;
			List<GenericEntity> inclusiveEntities = new ArrayList<GenericEntity>();
			inputListClone = new ArrayList<GenericEntity>();
			for(GenericEntity inputEntity : permissionList) {
				if(!inputEntity.getFlags().getExclude()) {
					inputListClone.add(inputEntity);
				}
			}
			
			// An included entry is dropped when its category id matches a parent already in the
			// result, because the renamed parent row stands for it; this also drops the parent's
			// own original entry.
			for(GenericEntity entity : inputListClone) {
				categoryMatched = false;
				for(GenericEntity resultedEntity : result) {
					if(resultedEntity.getCategoryId() == entity.getCategoryId()) {
						categoryMatched = true;
						break;
					}
				}
				if(!categoryMatched) {
					inclusiveEntities.add(entity);
				}
			}
			result.addAll(inclusiveEntities);
		}
		
		// Runs last, so the exclusion names follow the "with exclusions" suffix set above.
		appendExcludedEntitiesToCategoryNames(parentsMap, excludedEntities);
		return result;
   	}
   	
   	/**
   	 * For each excluded entry, walks up from its category id through the SecurityUtils parent map
   	 * until an id is a key of parentsMap. It then appends ";" and the permission name, or the
   	 * category name when there is no permission name. Exclusions under one parent accumulate, as
   	 * in "X with exclusions;P1;P2".
   	 */
   	private void appendExcludedEntitiesToCategoryNames(Map<Integer,GenericEntity> parentsMap, List<GenericEntity> excludedEntities) {
   		
   		GenericEntity clonedParentEntity;
   		Integer categoryId;
   		for(GenericEntity excludedEntity : excludedEntities) {
			categoryId = excludedEntity.getCategoryId();
			clonedParentEntity = null;
			while(clonedParentEntity == null && categoryId != null) {
				clonedParentEntity = parentsMap.get(categoryId);
				categoryId = SecurityUtils.getCategoriesParentMap().get(categoryId);
			}
			StringBuilder categoryNameBuilder = new StringBuilder();
			categoryNameBuilder.append(clonedParentEntity.getCategoryName());
			categoryNameBuilder.append(";");
			if(excludedEntity.getPermissionName(false) != null) {
				categoryNameBuilder.append(excludedEntity.getPermissionName());
			} else {
				categoryNameBuilder.append(excludedEntity.getCategoryName());
			}
			clonedParentEntity.setCategoryName(categoryNameBuilder.toString());
		}
   	}
   	
   	/*  
	   * Get Parent category from input list
	   */
   	private GenericEntity getParentCategoryFromInputList(List<GenericEntity> inputList, GenericEntity entity) {
   		// The search starts at a permission's own category or at a category's parent, so a
   		// category never matches itself. The id climbs the parent map until a non-excluded entry
   		// in the list has it. Returns a new entity with that entry's type, id and name, or a blank
   		// entity if the climb reaches a null parent.
   		Integer parentId = null;
   		boolean parentNodeFound;
   		GenericEntity parentEntity = new GenericEntity();
   		parentNodeFound = false;
		if(entity.get_type_().equals(EntityType.PERMISSION_ENTITY)) {
			parentId = entity.getCategoryId();
		} else if (entity.get_type_().equals(EntityType.CATEGORY_ENTITY)) {
			parentId = SecurityUtils.getCategoriesParentMap().get(entity.getCategoryId());
		}
			
		while(parentNodeFound == false && parentId != null) {
			for(GenericEntity categoryInList : inputList) {
				if(categoryInList.getCategoryId() == parentId) {
					if(!categoryInList.getFlags().getExclude()) {
						parentEntity.set_type_(categoryInList.get_type_());
						parentEntity.setCategoryId(categoryInList.getCategoryId());
						parentEntity.setCategoryName(categoryInList.getCategoryName());
						parentNodeFound = true;
						break;
					}
				}
			}

			if(parentNodeFound == false) {
				parentId = SecurityUtils.getCategoriesParentMap().get(parentId);	
			}
		}					
		
		return parentEntity;
   	}
   	
   	/**
   	 * Keeps input order, using the exclude flag from each entry's flags.
   	 */
   	private List<GenericEntity> getExcludedPermissions(List<GenericEntity> inputList) {
   		List<GenericEntity> excludedList = new ArrayList<GenericEntity>();
   		for(GenericEntity entity : inputList) {
			if(entity.getFlags().getExclude()) {
				excludedList.add(entity);
			}
		}
   		return excludedList;
   	}
}
