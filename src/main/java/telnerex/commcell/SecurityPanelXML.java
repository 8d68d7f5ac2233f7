/*
 * Edits which user groups are associated with an entity, using two filterable drag-and-drop lists:
 * available groups on the left and associated groups on the right, moved by the arrow buttons or
 * by dragging. The constructor builds the layout through init and then fills both lists through
 * receivedEndOfList, which reads the groups already in the EntitySecurity message and the full
 * group list from the data service. For a client entity it may add a privacy lock checkbox that
 * needs a password dialog before it changes. For an entity identified by client id alone it adds
 * an OwnerClientPanel. saveChanges writes the lists, owner data and lock state back into the same
 * EntitySecurity object, while addOrRemove and the optional IDataChangeNotifier report edits.
 */
package telnerex.commcell;

import telnerex.bizdata.ClientLockCache;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.ListCollector;
import telnerex.components.StringBank;
import telnerex.components.SystemOwnerCapabilitiesDialog;
import telnerex.components.UserPasswordPanel;
import telnerex.components.Utilities;
import telnerex.cte.component.CVFilterDnDList;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.WRActionListener;
import telnerex.cte.component.events.WRListSelectionListener;
import telnerex.msgs.App.EntitySecurity;
import telnerex.msgs.App.ListOperationType;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.EntityDataSecurity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.UserGroupNode;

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
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as its own listener for list selection, button actions and drag-and-drop events; the
 * WRListSelectionListener and WRActionListener created in init are built around this panel.
 */
public final class SecurityPanelXML extends JPanel implements CommCellAware,
                       ListSelectionListener, ActionListener, CVFilterDnDList.DnDPerformedListener,CVFilterDnDList.DnDActionListener{
    /**
     * Used for every service lookup here: CommCellRuntimeContext, ClientsUtil, DataService,
     * ClientLockCache and the root node.
     */
    private IContext context;	

    /**
     * Right-hand list of groups associated with the entity; its model holds UserGroupNode elements
     * and is what saveChanges and getAssociatedUserGroupsForPreview convert to UserGroupEntity.
     */
    private CVFilterDnDList associatedList = new CVFilterDnDList(new SortedListModel(), true);

    /**
     * Left-hand list, filled by populateFields with each group from allavailableGroups whose id is
     * not already in associatedList.
     */
    private CVFilterDnDList availableList = new CVFilterDnDList(new SortedListModel(), true);

    private JButton removeButton = new JButton("<");

    private JButton addButton = new JButton(">");

    /**
     * Created only for a client group entity shown without an owner panel; otherwise it stays
     * null, which setEditable checks.
     */
    private JButton configCapabilities = null;

    /**
     * Always created, even when it is never placed on screen, so handleClientLockState and
     * saveChanges can read it for any entity.
     */
    private JCheckBox clientLock = new JCheckBox(CommcellStringBank.ENABLE_CLIENT_LOCK.getI18n());
    
    private ListCollector listener;

    private OwnerClientPanel clientOwnersPanel;
    
    /**
     * Full group list from the data service, loaded in receivedEndOfList; populateFields treats
     * null as an empty list.
     */
    private List<UserGroupEntity> allavailableGroups= null;
    
    /**
     * Set true by the first add, remove or drag and never reset in this class; hasChanged returns
     * it and the change notifier receives it.
     */
    boolean addOrRemove = false;

    /**
     * Read on construction to fill the associated list and later mutated in place by saveChanges.
     */
    private EntitySecurity entitySecurity = null;

    private GenericEntity entity;
    
    private UserPasswordPanel passwordPanel;
    
    /**
     * Holds the password typed in the most recent lock or unlock dialog; saveChanges copies its
     * password into EntityDataSecurity.
     */
    private UserPassword entitySecurityPassword;
    
    /**
     * NONE means no lock change has been confirmed, so saveChanges clears the data security
     * fields; LOCKED and UNLOCKED record a toggle confirmed with a valid password.
     */
    private enum LockState{
        NONE,LOCKED,UNLOCKED
    };
    
    private LockState lockState = LockState.NONE;
    
    /**
     * When true, add asks for confirmation before adding groups to a client group entity.
     */
    boolean showSecurityWarningWhileAdding = false;
    
    /**
     * Optional observer; when set, each list change calls it and saveChanges skips the status
     * message update.
     */
    private IDataChangeNotifier changeNotifier;
    
    @Override
    public boolean canPerformDnD(Object source) {
        if((associatedListgetSelectedValues()==null && availableListgetSelectedValues()==null))
            return false;

        return true;
    }
 
    public SecurityPanelXML(IContext context, EntitySecurity entitySecurity) {
        // With no entity, neither the lock box nor the owner panel is shown, and saveChanges
        // clears the lock and owner fields.
        this(context, entitySecurity, null);
     }

    public SecurityPanelXML(IContext context, EntitySecurity entitySecurity, GenericEntity entity) {
        this.context = context;
        this.entity = entity;
        this.entitySecurity = entitySecurity;
        // init must build the lists and buttons before receivedEndOfList fills their models and
        // calls checkList on the buttons.
        init();

        receivedEndOfList();
    }

    public void init() {


        // Each list's drop target is the other, so groups can be dragged across in either
        // direction; dndPerformed then marks the panel as changed.
        associatedList.setDropTargetList(availableList);
        associatedList.addDnDActionListener(this);

        availableList.setDropTargetList(associatedList);
        availableList.addDnDActionListener(this);
        associatedList.addDnDPerformedListener((CVFilterDnDList.DnDPerformedListener)this);
        availableList.addDnDPerformedListener((CVFilterDnDList.DnDPerformedListener)this);



        JSLabel associatedLabel = new JSLabel(CommcellStringBank.Associated_Groups7.getI18n());
        associatedLabel.setDisplayedMnemonic('G');

        // The scroll pane wraps the list's center panel, while the label is bound to the list
        // itself so its mnemonic moves focus there.
        JScrollPane associatedListScrollPane=new JScrollPane(associatedList.getCenterPanel());
        associatedLabel.setLabelFor(associatedList);
        JPanel rightListPanel = new JPanel(new BorderLayout(0,10));

        JSLabel availableLabel = new JSLabel(CommcellStringBank.Available_Groups7.getI18n());
        availableLabel.setDisplayedMnemonic('B');

        JScrollPane availableListScrollPane = new JScrollPane(availableList.getCenterPanel());
        availableLabel.setLabelFor(availableList);

        JPanel leftListPanel = new JPanel(new BorderLayout(0,10));

        leftListPanel.add(availableLabel,BorderLayout.NORTH);
        leftListPanel.add(availableListScrollPane,BorderLayout.CENTER);

        rightListPanel.add(associatedLabel,BorderLayout.NORTH);
        rightListPanel.add(associatedListScrollPane,BorderLayout.CENTER);

        // Enable the add and remove buttons according to the list selections.
        ListSelectionListener listSelectionListener = new WRListSelectionListener(this);
        associatedList.addListSelectionListener(listSelectionListener);
        availableList.addListSelectionListener(listSelectionListener);

        // actionPerformed distinguishes the buttons by event source, not by these localized action
        // commands.
        addButton.setActionCommand(StringBank.ADD.getI18n());
        addButton.setMnemonic('A');

        WRActionListener actionListener = new WRActionListener(this);

        addButton.addActionListener(actionListener);

        removeButton.setActionCommand(StringBank.REMOVE.getI18n());
        removeButton.setMnemonic('R');

        removeButton.addActionListener(actionListener);
        
        JPanel leftRightButtonPanel = new JPanel();
        // Remove sits above add in a two-row grid with a 10 pixel vertical gap.
        leftRightButtonPanel.setLayout(new GridLayout(2, 1, 0, 10));
        leftRightButtonPanel.add(removeButton);
        leftRightButtonPanel.add(addButton);

        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        
        // Both list panels share a 170 by 110 preferred size so neither side grows larger than the
        // other.
        Dimension d = new Dimension(170, 110);
        leftListPanel.setPreferredSize(d);
        rightListPanel.setPreferredSize(d);
        
        final IClient client;
        boolean isEdgeClient = false;
        JPanel lockPanel = null;
        // Lock controls apply only to a client entity whose client id differs from the CommCell's
        // own id.
        if (entity != null && entity.get_type_().equals(EntityType.CLIENT_ENTITY) && 
                entity.getClientId() != CommCellRuntimeContext.instance(context).getCommCell().getId()){
             client = ClientsUtil.getInstance(context).getClient(entity.getClientId());
            // An edge drive client gets no lock box and no owner panel, but only while edge drive
            // support is enabled.
            isEdgeClient = client != null && client.isEdgeDriveClient() && Utilities.isEdgeDriveEnabled();
            if(!isEdgeClient && client != null){
                lockPanel = new JPanel(new GridBagLayout());
                setChildComponents(lockPanel);
                // The box starts in the client's current locked state and enabled;
                // handleClientLockState may disable it afterwards.
                resetEnitySecutiry(client.isLocked());
                clientLock.addActionListener(new ActionListener(){
    
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Branches on the client's stored lock state, not on the box, so a locked
                        // client can only be unlocked and an unlocked client only locked, each
                        // through a password dialog.
                        if(client.isLocked()){
                            if(!clientLock.isSelected()){
                                // Fills the username from the current session but hides the field,
                                // so the unlock dialog asks only for the password.
                                entitySecurityPassword = new UserPassword();
                                entitySecurityPassword.setUserName(CommCellRuntimeContext.instance(getContext()).getUserName());
                                passwordPanel = new UserPasswordPanel(entitySecurityPassword);
                                passwordPanel.setShowUsername(false);
                                passwordPanel.setShowConfirmPassword(false);
                                passwordPanel.setTitle(CommcellStringBank.PrivacySettings.getI18n());
                                passwordPanel.setHelpId("UnLockClient");
                                passwordPanel.setDefaultPreferedSize(new Dimension(390, 150));
                                passwordPanel.setShowPasswordDetails(true,StringBank.PrivacyDisabledPasswordNote.getI18n());
                                // A valid password records UNLOCKED; a wrong password or a
                                // cancelled dialog puts the tick back, so the box again shows the
                                // client as locked.
                                if(passwordPanel.showInDialog(SecurityPanelXML.this,2)){
                                    if(ClientLockCache.getInstance(context).isClientPasswordValid(entitySecurityPassword)){
                                        lockState = LockState.UNLOCKED;
                                     }else{
                                        clientLock.setSelected(true);
                                     }
                                 }else{
                                     clientLock.setSelected(true);
                                 }
                             }
                        }else{
                            // For an unlocked client, only ticking the box opens a dialog;
                            // unticking it again leaves lockState as it was.
                            if(clientLock.isSelected()){
                                entitySecurityPassword = new UserPassword();
                                passwordPanel = new UserPasswordPanel(entitySecurityPassword);
                                passwordPanel.setShowUsername(false);
                                passwordPanel.setShowConfirmPassword(false);
                                passwordPanel.setTitle(CommcellStringBank.PrivacySettings.getI18n());
                                passwordPanel.setHelpId("LockClient");
                                passwordPanel.setShowPasswordDetails(true,StringBank.PrivacyEnabledPasswordNote.getI18n());
                                passwordPanel.setDefaultPreferedSize(new Dimension(335, 150));
                                if(passwordPanel.showInDialog(SecurityPanelXML.this)){
                                    // As with unlocking, a valid password records LOCKED and a
                                    // wrong password or cancel clears the tick.
                                    if(ClientLockCache.getInstance(context).isClientPasswordValid(entitySecurityPassword)){
                                        lockState = LockState.LOCKED;
                                    }else{
                                        clientLock.setSelected(false);
                                     }
                                }else{
                                    clientLock.setSelected(false);
                                }
                             }
                         }
                     }
                });
            }
        }
        
        // The owner panel appears only for a non-edge entity that isClientIdAloneExists accepts.
        if(!isEdgeClient && isClientIdAloneExists()){//need to show the client owners panel
            clientOwnersPanel = new OwnerClientPanel(context,entitySecurity,entity);
        }

        // Without an owner panel, a client group entity gets the lists in a nested panel plus an
        // owner capabilities button and text, and other entities place the lists directly on this
        // panel.
        if(clientOwnersPanel == null){
            JPanel leftRightListPanel = new JPanel(new GridBagLayout());
            // An edge client gets a 550 pixel tall list area instead of 350, since it has no lock
            // row.
            leftRightListPanel.setPreferredSize(new Dimension(170, (isEdgeClient ? 550 : 350)));

            Insets i;
            i = new Insets(10, 10, 10, 5);             
            leftRightListPanel.add(leftListPanel, Utilities.getConstraints(c, GridBagConstraints.RELATIVE, 0, 1, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, i));
            leftRightListPanel.add(leftRightButtonPanel, Utilities.getConstraints(c, GridBagConstraints.RELATIVE, 0, 1, 0, 0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE));
            i = new Insets(10, 5, 10, 10);
            leftRightListPanel.add(rightListPanel, Utilities.getConstraints(c, GridBagConstraints.RELATIVE, 0, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, i));

            if(entity != null && entity.get_type_().equals(EntityType.CLIENT_GROUP_ENTITY)){
                configCapabilities = new JButton(CommcellStringBank.Owner_Capabilities.getI18n());
                configCapabilities.addActionListener(new ActionListener()
                {public void actionPerformed(ActionEvent event){
                    // A new dialog is built on each click and is handed the same entitySecurity
                    // that this panel later fills in saveChanges.
                    SystemOwnerCapabilitiesDialog capabilitiesDialog = new SystemOwnerCapabilitiesDialog(context, entity.get_type_(), entity.getClientGroupId(), entitySecurity);
                    capabilitiesDialog.setTitle(CommcellStringBank.Owner_Capabilities.getI18n());
                    if(!capabilitiesDialog.isVisible())
                        capabilitiesDialog.setVisible(true);
                }}
                );
                LayoutUtils.fillRemaining(this, leftRightListPanel);
                JPanel capButtonPanel = new JPanel(new GridBagLayout());
                JPanel capPanel = new JPanel(new GridBagLayout());
                capButtonPanel.add(configCapabilities, Utilities.getConstraints(c, -1, 0, 1, 0, 0.0, 1.0, 10, 1,  new Insets(0, 10, 0, 10)));
                capPanel.add(new JSLabel(CommcellStringBank.Owner_Capabilities_Text.getI18n()), Utilities.getConstraints(c, -1, 0, 1, 0, 0.0, 1.0, 10, 1,  new Insets(0, 15, 10, 10)));
                LayoutUtils.addRow(this, capButtonPanel, false);
                LayoutUtils.addRow(this, capPanel, false);
            }else{
                // The lock row, when present, is added above the lists.
                if(lockPanel!= null){
                    LayoutUtils.addRow(this, lockPanel, new JPanel(), true);
                }
                add(leftListPanel, Utilities.getConstraints(c, GridBagConstraints.RELATIVE, 0, 1, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 5)));
                add(leftRightButtonPanel, Utilities.getConstraints(c, GridBagConstraints.RELATIVE, 0, 1, 0, 0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE));
                add(rightListPanel, Utilities.getConstraints(c, GridBagConstraints.RELATIVE, 0, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 5, 10, 10)));
             }
            if(isEdgeClient)
                LayoutUtils.fillRemaining(this, leftRightListPanel);
        }else{
            // Owner-panel layout, top to bottom: the optional lock row, then the lists filling the
            // remaining space, then the owner panel.
            JPanel leftRightListPanel = new JPanel(new GridBagLayout());
            leftRightListPanel.setPreferredSize(new Dimension(170, 350));

            Insets i;
            i = new Insets(10, 10, 10, 5);             
            leftRightListPanel.add(leftListPanel, Utilities.getConstraints(c, GridBagConstraints.RELATIVE, 0, 1, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, i));
            leftRightListPanel.add(leftRightButtonPanel, Utilities.getConstraints(c, GridBagConstraints.RELATIVE, 0, 1, 0, 0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE));
            i = new Insets(10, 5, 10, 10);
            leftRightListPanel.add(rightListPanel, Utilities.getConstraints(c, GridBagConstraints.RELATIVE, 0, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, i));

            if(lockPanel!= null){
                LayoutUtils.addRow(this, lockPanel, new JPanel(), true);
            }
            LayoutUtils.fillRemaining(this, leftRightListPanel);
            LayoutUtils.addRow(this, clientOwnersPanel, true);
        }
        // Runs after the layout is built, so it sees the box state set by resetEnitySecutiry.
        handleClientLockState();
        
     }
    
    public void resetEnitySecutiry(boolean isLocked){
        // Re-enables the box as well, undoing any earlier disable by handleClientLockState.
        clientLock.setSelected(isLocked);
        clientLock.setEnabled(true);
    }

    public void saveChanges()
    {
        // Fills owners first; if owner validation fails the method returns before any lock or
        // group field is touched, leaving them as they were.
        if(clientOwnersPanel != null){
            if(clientOwnersPanel.validateOwners() && clientOwnersPanel.validateUserGroupOwners()){
                ArrayList retList = clientOwnersPanel.getClientOwnerList();
                // Both owner lists are marked OVERWRITE and set from the owner panel's current
                // contents.
                entitySecurity.setClientOwnersOperationType(ListOperationType.OVERWRITE);
                entitySecurity.setClientOwners(retList);

                ArrayList clientUserGroupList = clientOwnersPanel.getClientUserGroupOwnerList();
                entitySecurity.setClientUserGroupOwners(clientUserGroupList);
                entitySecurity.setClientUserGroupOwnersOperationType(ListOperationType.OVERWRITE);
            }else{
                return;
            }
        }else if(clientOwnersPanel == null){
            // Without an owner panel, the client owner list and both owner operation types are
            // cleared; the user group owner list itself is not touched.
            entitySecurity.setClientOwners(null);
            entitySecurity.setClientOwnersOperationType(null);
            entitySecurity.setClientUserGroupOwnersOperationType(null);
         }
        
        if(entity != null && entity.get_type_().equals(EntityType.CLIENT_ENTITY)){
            // Data security is sent only after a confirmed lock toggle; otherwise
            // enableDataSecurity is nulled through Utilities.setNull and EntityDataSecurity is
            // cleared.
            if(lockState != LockState.NONE){
                entitySecurity.setEnableDataSecurity(clientLock!=null?clientLock.isSelected():false);
                EntityDataSecurity dataSecurity = new EntityDataSecurity();
                // Carries the password from the dialog that confirmed the lock change.
                if(entitySecurityPassword != null){
                    dataSecurity.setPassword(entitySecurityPassword.getPassword());
                 }
                entitySecurity.setEntityDataSecurity(dataSecurity);
            }else{
                Utilities.setNull("enableDataSecurity",entitySecurity);
                entitySecurity.setEntityDataSecurity(null);
            }
        }else{
            Utilities.setNull("enableDataSecurity",entitySecurity);
            entitySecurity.setEntityDataSecurity(null);
         }
        
		// Rebuilds the associated group list from the right-hand model by actual id and name, then
		// marks it OVERWRITE so it stands as the full set.
		SortedListModel associatedListModel = (SortedListModel)associatedList.getActualModel();
        Object associateArray[] = associatedListModel.toArray();
        // Clearing first keeps repeated saves from appending the same groups twice.
        entitySecurity.getAssociatedUserGroups().clear();	
        for(int i=0;i<associateArray.length;i++) {
	    UserGroupEntity thisgroup = new UserGroupEntity();
           // Elements are read by index through getElementAt; associateArray serves only to give
           // the loop bound.
           thisgroup.setUserGroupId((((UserGroupNode)associatedListModel.getElementAt(i)).getActualId()));
	    thisgroup.setUserGroupName((((UserGroupNode)associatedListModel.getElementAt(i)).getName()));
	    entitySecurity.getAssociatedUserGroups().add(thisgroup);
        }

        entitySecurity.setAssociatedUserGroupsOperationType(ListOperationType.OVERWRITE);
        // The global status message is updated only when no change notifier is set.
        if(changeNotifier == null)
            RuntimeContext.setRequestStatusMessage();
     }
    
     public void dndPerformed(Object source ){
            // A drag counts as a change, and the buttons are re-evaluated because selections and
            // list sizes have shifted.
            addOrRemove=true;
            checkList();
            if(changeNotifier != null)
                   changeNotifier.notifyChange(addOrRemove);
     }

     private void checkList(){
        // Each arrow is enabled only if its source list has items and a selection; for example, an
        // empty associated list, or one with nothing selected, disables remove.
        if(associatedList.getActualModel().getSize()==0 || associatedList.getSelectedValue()==null)
            removeButton.setEnabled(false);
        else
            removeButton.setEnabled(true);

        if(availableList.getActualModel().getSize()==0 || availableList.getSelectedValue()==null)
            addButton.setEnabled(false);
        else
            addButton.setEnabled(true);
     }

     @Override
     public void valueChanged(ListSelectionEvent event)
     {
         // Fires on any selection change in either list, keeping the arrow buttons in step.
         checkList();
     }

	Object[] availableListgetSelectedValues() {
		// Copies the selection into a Vector, then drops restricted groups and shows an error for
		// each one. Subtracting count from i compensates for removals: with the selection [A, R,
		// B] where R is restricted, i=1 removes R and sets count to 1, and i=2 then reads index 1,
		// which is B. Returns null when nothing remains, so callers can stop.
		Object obj[] = availableList.getSelectedValues();
		Vector ret = new Vector();
		for(int i=0;i<obj.length;i++) {
			ret.addElement(obj[i]);
		}
		int size = ret.size(), count=0;
		for(int i=0;i<size;i++) {
			UserGroupNode node = (UserGroupNode)ret.elementAt(i-count);
			if(node.isRestrictedGroup())
			{
				showRestrictedMsg();
				ret.remove(node);
				count++;
			}
		}
		if(ret.size()==0)
			return null;
		return ret.toArray();
	}

	private void showRestrictedMsg() {
		Utilities.showErrorMessage(CommcellStringBank.components_SecurityPanel_key107.getI18n());
	}

	Object[] associatedListgetSelectedValues() {
		// Uses the same restricted-group filtering as the available side, and also keeps back
		// groups named master or View All and any group with a non-zero group option. Those groups
		// are collected and reported in one message rather than one per group.
		Object obj[] = associatedList.getSelectedValues();
		Vector ret = new Vector();
		for(int i=0;i<obj.length;i++) {
			ret.addElement(obj[i]);
		}
		int size = ret.size(), count=0;
		Vector nonRemovableGroups = new Vector();
		for(int i=0;i<size;i++) {
			UserGroupNode node = (UserGroupNode)ret.elementAt(i-count);
			if(node.isRestrictedGroup())
			{
				showRestrictedMsg();
				ret.remove(node);
				count++;
			}
			else if("master".equals(node.getName()) || "View All".equals(node.getName()) || node.getGroupOption() != 0) {
					//do not allow 'master' and 'View All' group to be removed from associated list.
				ret.remove(node);
				nonRemovableGroups.add(node);
				count ++;
			}
		}
		if(nonRemovableGroups.size() != 0){
				String message = "";
				// The only argument is the Vector itself, so placeholder {0} receives the
				// collection's string form of the group names.
				Object names[] = {nonRemovableGroups};
				String start = "";
				// The text chosen depends on the count: one kept-back group uses the singular
				// message and several use the plural one.
				if(nonRemovableGroups.size() == 1){
						message = MessageFormat.format(CommcellStringBank.components_SecurityPanel_key7.getI18n(),names);
                        Utilities.showErrorMessage(message);
                    }else{
						message = MessageFormat.format(CommcellStringBank.components_SecurityPanel_key8.getI18n(),names);
						Utilities.showErrorMessage(message);
				}
		}
		if(ret.size()==0)
			return null;
		return ret.toArray();
	}

     protected void add()
     {
         // Returns early when nothing is selected or the available list is empty.
         if(availableList.getSelectedValue()==null || availableList.getActualModel().getSize()==0)
            return;

		if(showSecurityWarningWhileAdding && entity != null && entity.get_type_().equals(EntityType.CLIENT_GROUP_ENTITY)) {//only for client Group
			// Any answer other than 0 from the yes/no dialog cancels the add.
			if( 0 != Utilities.showYesNoMessage(ClientgroupStringBank.Client_Group_Security_confirmation_message.getI18n(), StringBank.CONFIRM.getI18n())){
			   return;
			}
		}
         Object selectedObj[] = availableListgetSelectedValues();
		if(selectedObj == null) {
			return;
		}

         // All filtered groups are added to the associated model before any are removed from the
         // available one.
         for(int i=selectedObj.length-1;i>=0;i--) {
             ((SortedListModel)associatedList.getActualModel()).addElement(selectedObj[i]);
         }

         for(int i=selectedObj.length-1;i>=0;i--) {
            ((SortedListModel)availableList.getActualModel()).removeElement(selectedObj[i]);
         }
         checkList();

         // Passes addOrRemove, which actionPerformed set to true before calling add.
         if(changeNotifier != null)
                changeNotifier.notifyChange(addOrRemove);
     }
     
     public boolean hasChanged(){
         // Returns addOrRemove, which is true after any add, remove or drag, even one that was
         // cancelled or filtered to nothing.
         boolean hasChanged=false;
         
		if(!addOrRemove){ 
			hasChanged=false;
		  }else{   
					hasChanged=true; }
         
         return hasChanged;
     }


     protected void remove()
     {
         // Mirrors add: it filters the associated selection, adds the groups to the available
         // list, then removes them from the associated list.
         if(associatedList.getSelectedValue()==null || associatedList.getActualModel().getSize()==0)
            return;

         Object selectedObj[] = associatedListgetSelectedValues();
         if(selectedObj == null)
         	return;

         for(int i=selectedObj.length-1;i>=0;i--) {
            ((SortedListModel)availableList.getActualModel()).addElement(selectedObj[i]);
         }

         for(int i=selectedObj.length-1;i>=0;i--) {
            ((SortedListModel)associatedList.getActualModel()).removeElement(selectedObj[i]);
         }

         checkList();

         if(changeNotifier != null)
                changeNotifier.notifyChange(addOrRemove);
     }
     @Override
     public void actionPerformed(ActionEvent event)
     {
     	// The flag is set before add or remove runs, so it becomes true even if the move is then
     	// cancelled or filtered to nothing.
     	if(event.getSource()==addButton) {
            addOrRemove=true;
            add();
     	}
     	else if(event.getSource()==removeButton) {
            addOrRemove=true;
            remove();
     	}
     }

     public void setEditable(boolean editable) {
         // Applies to both lists, both arrows and the capabilities button when it exists.
         associatedList.setEnabled(editable);
         availableList.setEnabled(editable);
         addButton.setEnabled(editable);
         removeButton.setEnabled(editable);
         if(configCapabilities != null)
         	configCapabilities.setEnabled(editable);
     }

     protected void populateFields() {
        // Despite its name, this local is the available list's model, which is cleared and
        // refilled here; any exception while clearing is ignored.
        SortedListModel associatedListModel = (SortedListModel)availableList.getActualModel();
        try { associatedListModel.removeAllElements(); } catch (Exception e) {}

        int size = 0;
        
        if(allavailableGroups!= null)
        	size = allavailableGroups.size();
        
        UserGroupNode node ;
        // Skips ids already in the associated list, so the two lists stay disjoint; this relies on
        // the associated list being filled first.
        for(int i=0;i<size;i++){
        	UserGroupEntity thisGroup = allavailableGroups.get(i);
	    	 node = new UserGroupNode(context);
	    	node.setId(thisGroup.getUserGroupId());
	    	node.setName(thisGroup.getUserGroupName());
	    	
            if(isPresent(node) == false)
                associatedListModel.addElement(node);
        }
    }

    // Checks whether the group is already present in the associated list
    protected boolean isPresent(UserGroupNode groupNode)
    {
        // Runs a linear scan comparing getId with each associated node; for example, id 7 is
        // present if any associated node has id 7. A null node is never present.
        int associatedListSize = associatedList.getActualModel().getSize();
        
        if(groupNode != null)
        {
        	int id = (groupNode).getId();
        	for(int i = 0; i < associatedListSize; i++)
        	{
				if(associatedList != null && associatedList.getActualModel() != null && 
						associatedList.getActualModel().getElementAt(i) != null)
        		{
        				if(id == ((UserGroupNode)associatedList.getActualModel().getElementAt(i)).getId()) 
        					return true;
        			}
        	}
        }
        return false;
    }

    public void receivedEndOfList() {
    	
	// Loads the associated list from the message, falls back to master and View All when the
	// message has no groups, then fills the available list with the remaining groups.
	ArrayList associatedGroups = (ArrayList)entitySecurity.getAssociatedUserGroups();
					
	SortedListModel associatedListModel = (SortedListModel)associatedList.getActualModel();
	UserGroupEntity thisgroup;
	UserGroupNode tnode;
	// Fetched before the fallback below, which picks master and View All out of this list by name.
	allavailableGroups = DataService.getInstance(context).getDataService().GetAllAvailableGroups();		

	for(int i=0;i<associatedGroups.size();i++) 
	{
		thisgroup = (UserGroupEntity) associatedGroups .get(i);
		tnode = new UserGroupNode(context);
		tnode.setId((thisgroup.getUserGroupId()));
		tnode.setName((thisgroup.getUserGroupName()));
		associatedListModel.addElement(tnode);
	}
	
	// A new entity with no associated groups starts with master and View All already associated.
	if(associatedGroups == null || associatedGroups.isEmpty()){//add master and View All to associated list if associated group is null
		for(int i=0;i<allavailableGroups.size();i++) 
		{
			thisgroup=allavailableGroups.get(i);
			tnode = new UserGroupNode(context);
			tnode.setId((thisgroup.getUserGroupId()));
		
			String userGroupName = thisgroup.getUserGroupName();
			tnode.setName(userGroupName);
		
			if("master".equals(userGroupName) || "View All".equals(userGroupName)){
				associatedListModel.addElement(tnode);
			}
		}
	}
		
	 // Must follow the associated list fill, since populateFields skips ids already associated,
	 // and checkList then sets the buttons for the filled lists.
	 populateFields();
     checkList();
			
	associatedListModel.elements();
	associatedListModel.size();
     
         SortedListModel availableListModel = (SortedListModel) availableList
                .getActualModel();
        availableListModel.elements();
        availableListModel.size();
        
           // Clears the progress indicator and status message once both lists are populated.
           RuntimeContext.setProgress(0);
            RuntimeContext.resetStatusMessage();
    }

    /**
     * When this panel is disposed, clean up all references.
     */
    public void disposeOff() {

        // Releases both lists and drops the button references; checkList and the button handlers
        // use the buttons, so this must be the last call made on the panel.
        if (associatedList != null) {
            associatedList.disposeOff();
        }
        if(availableList!=null)
        {
        	availableList.disposeOff();
        }
        addButton = null;
        removeButton = null;
        if(listener!=null)
        {
                listener.setListCollectorListener(null);
                listener = null;
        }
    }
 private boolean isClientIdAloneExists() {
        // True only for an entity with a positive client id and no positive client group,
        // application or backupset id; for example, clientId 5 with all other ids 0 gives true,
        // while clientGroupId 3 gives false.
        return (entity != null 
                        && entity.getClientId() > 0 
                        && entity.getClientGroupId() <= 0 
                        && entity.getApplicationId() <= 0 
                        && entity.getBackupsetId() <= 0);
    }

    @Override
    public IContext getContext() {
        return context;
    }

    public List<UserGroupEntity> getAssociatedUserGroupsForPreview() {
        // Uses the same conversion as saveChanges but into a fresh list, leaving entitySecurity
        // unchanged.
        List<UserGroupEntity> userGroups = new ArrayList<UserGroupEntity>();
        
        SortedListModel associatedListModel = (SortedListModel)associatedList.getActualModel();
        Object associateArray[] = associatedListModel.toArray();
        for(int i=0;i<associateArray.length;i++) {
           UserGroupEntity thisgroup = new UserGroupEntity();
           thisgroup.setUserGroupId((((UserGroupNode)associatedListModel.getElementAt(i)).getActualId()));
           thisgroup.setUserGroupName((((UserGroupNode)associatedListModel.getElementAt(i)).getName()));
           userGroups.add(thisgroup);
        }
       return userGroups;
    }

    public boolean isShowSecurityWarningWhileAdding() {
        return showSecurityWarningWhileAdding;
    }

    /**
     * Read by add, and only for client group entities.
     */
    public void setShowSecurityWarningWhileAdding(boolean showSecurityWarningWhileAdding) {
        this.showSecurityWarningWhileAdding = showSecurityWarningWhileAdding;
    }
    
     private void setChildComponents(JPanel parentPanel){
            // Wraps the checkbox in a titled one-column panel, anchored west with a 5 pixel left
            // inset inside the given GridBag panel.
            JPanel lockPanel = new JPanel();
            lockPanel.setLayout(new GridLayout(0, 1, 0, 0));
            lockPanel.setBorder(BorderFactory.createTitledBorder(CommcellStringBank.Privacy.getI18n()));
            lockPanel.add(clientLock);
            GridBagConstraints p = new GridBagConstraints();
            p.anchor = GridBagConstraints.WEST;
            p.insets = new Insets(0, 5, 0, 0);
            parentPanel.add(lockPanel, p);
    }
    
    private void handleClientLockState(){
        // When the root node exists and does not prevent admin access to user data, an unticked
        // box is disabled so no lock can be started, while a ticked box stays enabled so unlocking
        // remains possible.
        if(clientLock != null){
            CommNetBrowserRootNode rootNode = CommNetBrowserRootNode.instance(context);
            if(rootNode != null && !rootNode.isPreventAdminAccessUserData()){
                if(!clientLock.isSelected()){
                    clientLock.setEnabled(false);
                }
             }
         }
     }
    
    public interface IDataChangeNotifier{
        /**
         * Receives the addOrRemove flag, boxed as an Object.
         */
        public void notifyChange(Object o);
    }

    public void setChangeNotifier(IDataChangeNotifier changeNotifier) {
        // Setting a notifier also stops saveChanges from updating the global status message.
        this.changeNotifier = changeNotifier;
    }
}
