/*
 * Builds a checkbox tree of local users, local user groups and the groups registered under
 * external name-server domains. It checks the entries named in a supplied association list, and
 * later turns the checked state back into association entities. The constructors store their
 * arguments and call init. init builds a fixed node-type hierarchy, wraps it in an
 * ExternalAppEntityContext and hands the root node to an EntityTree. The context's getEntityNodes
 * gets each level's children from its loader, which reads the user, user-group and domain caches.
 * Each entity is matched against the supplied list, which is split into selected and excluded
 * entries, before it becomes a node. getSelectedAssociations pushes node states into the entities
 * and collects the result through PolicyUtils. A search bar, Ctrl+F and Escape shortcuts and a
 * show-only-selected toggle sit around the tree.
 */
package telnerex.controlpanel;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jidesoft.swing.Searchable;
import com.jidesoft.swing.SearchableBar;
import com.jidesoft.swing.TreeSearchable;

import telnerex.components.gsp.GspTreeModel;
import telnerex.cte.CteStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityContext;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.EntityLoader;
import telnerex.cte.component.tree.EntityTree;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.cte.component.tree.MultiStateTreeNode;
import telnerex.cte.component.tree.NodeType;
import telnerex.cte.component.tree.UnselectedChildrenHidable;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.activedir.ADCache2;
import telnerex.features.security.activedir.ExternalDomain;
import telnerex.features.security.activedir.ExternalDomainUserGroup;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ClientThirdPartyAppProp;
import telnerex.msgs.CvEntities.EntityFlags;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.IdNameItem;
import telnerex.schedule.policy.PolicyUtils;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.TreenodeStringBank;
import telnerex.treenode.UserGroupNode;
import telnerex.treenode.UserGroupsNode;
import telnerex.treenode.UsersNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class ExternalApplicationAssociationPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	List<GenericEntity> associations;
	IContext context;
	CVTableModel<GenericEntity> groupsTableModel;
	NTable table;
	/**
	 * The panel's own copy of the caller's list. The entity context reads it to split associations
	 * into selected and excluded entries, so it must be filled before init builds the tree.
	 */
	List<GenericEntity> selectedGroups = new ArrayList<GenericEntity>();
	boolean editable = true;
	/**
	 * Read by init and the context to choose a multi-state AssociationNode or a plain
	 * EntityTreeNode for every node. Nothing shown here changes it from true.
	 */
	boolean multiStateTree  = true;
	EntityTreeNode root;
	Entity rootEntity;
    private JCheckBox showSelectedOnly = new JCheckBox(CteStringBank.show_only_selected.getI18n());
    JLabel messageLabel = new JLabel();
	/**
	 * AssociationNode.toggleSelection reads this on every toggle, so setNodeSelectble also affects
	 * a tree that is already built.
	 */
	private boolean isNodeSelectble = true;
	JPanel panel = null;
	
	private SearchableBar searchBar;
	private Map<KeyStroke, ActionListener> keyboardShortcutMap;
	/**
	 * Ctrl+F, mapped in initializeKeyboardShortcuts to reopen and focus the search bar.
	 */
	private final KeyStroke showSearchBarKeyStroke = KeyStroke.getKeyStroke(
			KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK);
	
	/**
	 * Passed to the entity context. When it is false and the host panel is a CsAsIDPPanel, the
	 * all-users node and each loaded user start checked.
	 */
	private boolean isCSasIDPConfigured;
	

	public ExternalApplicationAssociationPanel(IContext context,
			List<GenericEntity> selectedGroups, boolean editable) {
		this.context = context;
		this.editable = editable;
		// Copied before init, because building the tree reads this list to check nodes.
		this.selectedGroups.addAll(selectedGroups);
		setLayout(new BorderLayout());
		init();
	}
	
	public ExternalApplicationAssociationPanel(IContext context,
			List<GenericEntity> selectedGroups, boolean editable,boolean isCSasIDPConfigured, JPanel panel) {
		this.context = context;
		this.editable = editable;
		this.selectedGroups.addAll(selectedGroups);
		// Both values must be assigned before init, which passes them on to the entity context.
		this.isCSasIDPConfigured = isCSasIDPConfigured;
		this.panel=panel;
		setLayout(new BorderLayout());
		init();
	}

	class AssociationNode extends MultiStateTreeNode {

		private static final long serialVersionUID = 1L;

		public AssociationNode(Entity entity, EntityContext context) {
			super(entity, context);
		}
		/**
		 * Does nothing while node selection is turned off. Otherwise it toggles the node, and a
		 * parent that can hide unselected children recomputes its selected index.
		 */
		public void toggleSelection() {
			if(!isNodeSelectble){
				return;
			}
			super.toggleSelection();
			if (getParent() instanceof UnselectedChildrenHidable) {
				((UnselectedChildrenHidable) getParent()).resetSelectedIndex();
			}
		}
		
		public void applyState(int state) {
			super.applyState(state);
		}

	}

	
	/**
	 * Supplies child nodes for the tree: its loader fetches entities for a node type, and
	 * getEntityNodes marks those matching the caller's associations before wrapping them in nodes.
	 */
	class ExternalAppEntityContext implements EntityContext {

		EntityLoader entityLoader;
		IContext context;
		boolean multiStateTree;
		protected ArrayList<GenericEntity> selectedEntities;
		protected ArrayList<GenericEntity> excludedEntities;
		
		private boolean isCSasIDPConfigured;
		JPanel panel;
		
		public ExternalAppEntityContext(IContext context,
				boolean multiStateTree) {
			this.context = context;
			this.multiStateTree = multiStateTree;
			initLoader();
		}
		
		public ExternalAppEntityContext(IContext context,
				boolean multiStateTree,boolean isCSasIDPConfigured,JPanel panel) {
			this.context = context;
			this.multiStateTree = multiStateTree;
			this.isCSasIDPConfigured = isCSasIDPConfigured;
			this.panel=panel;
			initLoader();
		}

		protected void initLoader() {
			entityLoader = new EntityLoader() {

				public boolean isSystemDefinedNodeType(NodeType nodeType) {
					return false;
				}

				public boolean hasEntityPermission(int permission) {
					return false;
				}

				// Returns the parent's existing child with the same id, made visible again, so
				// loading a level again reuses the same entity objects. A new entity is built only
				// for an id that has no child yet.
				public EntityImpl createEntity(IdNameItem idname,
						NodeType nodeType, Entity parentEntity) {					
					EntityImpl impl = (EntityImpl) EntityImpl.getChildEntity(
							parentEntity, idname.getId());
					if (impl != null) {
						impl.setVisible(true);
						return impl;
					}
					impl = new EntityImpl(idname, nodeType, parentEntity);
					impl.setLevelVisible(true);
					return impl;
				}

				// Chooses the children by the requested node type and, in some branches, by the
				// parent's node type. The branches are tested in order, so the root-level provider
				// case must stay ahead of the general provider case. Example: under the root,
				// PROVIDER yields a single Name Servers entity with id 3 when at least one domain
				// is cached. Under that entity, PROVIDER yields one entity per domain, sorted by
				// AssociationPanelComparator.
				@Override
				public Entity[] getEntities(NodeType nodeType,
						Entity parentEntity, int startNum) {
					AssociationPanelComparator comp = new AssociationPanelComparator();

					Entity[] entities = new Entity[0];
					
					if (nodeType.getNodeType() == EntityType.USERS_ENTITY
							.getEnumValue()) {
						// The fixed id 1 lets createEntity find this same container again on a
						// later load; ids 2 and 3 below serve the same purpose.
						entities = new Entity[1];
						entities[0] = createEntity(
								new IdNameItem(1, TreenodeStringBank.CommCell_Users.getI18n()),
								nodeType, parentEntity);						
						
						// The all-users container starts checked only when the host is a
						// CsAsIDPPanel and that setting is not configured.
						if(!isCSasIDPConfigured && panel instanceof ExternalApplicationSettingsDialog.CsAsIDPPanel)
						{
							entities[0].setSelected(true);
						}
						
						return entities;
					} else if (nodeType.getNodeType() == EntityType.USERGROUPS_ENTITY
							.getEnumValue()) {
						entities = new Entity[1];
						entities[0] = createEntity(new IdNameItem(2, TreenodeStringBank.CommCell_User_Groups.getI18n()), nodeType, parentEntity);
						return entities;
					} else if (parentEntity.getNodeType().getNodeType() == EntityType.ROOT_ENTITY
							.getEnumValue()
							&& nodeType.getNodeType() == EntityType.PROVIDER_ENTITY
									.getEnumValue()) {
						ADCache2 adCache = ExternalDomainsNode.instance(context).getCache();
						adCache.loadDomains(BaseFrame.instance());
						// With no cached domains the empty array is returned, and the name-server
						// branch does not appear.
						if (adCache.getDomains().size() > 0) {
							entities = new Entity[1];
							entities[0] = createEntity(new IdNameItem(3, SecurityStringBank.Name_Servers.getI18n()), nodeType, parentEntity);
						}
						return entities;
						
					} else if(nodeType.getNodeType() == EntityType.PROVIDER_ENTITY.getEnumValue()) {
						ADCache2 adCache = ExternalDomainsNode.instance(context).getCache();
						adCache.loadDomains(BaseFrame.instance());
						// The array has one slot per cached domain, and the loop fills every slot
						// before sorting.
						entities = new Entity[adCache.getDomains().size()];
						int i = 0;						
						for (ExternalDomain domain : (List<ExternalDomain>) adCache.getDomains()) {							
							IdNameItem item = new IdNameItem(domain.getDomainId(), domain.getDomainName());
							Entity divisionNode = createEntity(item, nodeType, parentEntity);
							entities[i++] = divisionNode;
						}
						Arrays.sort(entities, comp);
						return entities;
					} else if ((parentEntity.getNodeType().getNodeType() == EntityType.PROVIDER_ENTITY.getEnumValue())
							&& (nodeType.getNodeType() == EntityType.USERGROUP_ENTITY.getEnumValue()) ){
						ADCache2 adCache = ExternalDomainsNode.instance(context).getCache();
						adCache.loadDomains(BaseFrame.instance());
						// Loads the registered groups for every cached domain, then reads only
						// those of the domain found by the parent entity's toString value.
						for (ExternalDomain domain : (List<ExternalDomain>) adCache.getDomains()) {
							adCache.loadRegisteredGroupsOfDomain(domain, BaseFrame.instance());
						}	
						List<ExternalDomainUserGroup> groups = adCache.getRegisteredGroupsOfDomain(adCache.getDomain(parentEntity.toString()));
						entities = new Entity[groups.size()];
						int i = 0;						
						for (ExternalDomainUserGroup group : groups) {	
							IdNameItem item = new IdNameItem(group.getId(), group.getName());								
							Entity groupNode = createEntity(item, nodeType, parentEntity);	
							entities[i++] = groupNode;
						}
						Arrays.sort(entities, comp);
						return entities;
					} else if (parentEntity.getNodeType().getNodeType() == EntityType.USERGROUPS_ENTITY
							.getEnumValue()
							&& nodeType.getNodeType() == EntityType.USERGROUP_ENTITY
									.getEnumValue()) {
						UserGroupsNode userGroupsNode = UserGroupsNode.instance(getContext());
						// Fills the shared user-groups node only when it has no children yet.
						if(userGroupsNode.getLogicalChildCount() <= 0)
							userGroupsNode.populate();
						List<Entity> ugEntities = new ArrayList<Entity>();
						for(int i=0; i < userGroupsNode.getLogicalChildCount(); i++){
							CommNetTreeNode userGroupNode = userGroupsNode.getLogicalChildAt(i);
							UserGroupNode ugNode = (UserGroupNode)userGroupNode;
							// Restricted groups are skipped, so they can never be listed or
							// checked here.
							if(!ugNode.isRestrictedGroup()){
								Entity ugnode = createEntity(	userGroupNode.getIdNameItem(), nodeType,parentEntity);
								ugEntities.add(ugnode);
							}
						}
						entities = ugEntities.toArray(new Entity[0]);
						Arrays.sort(entities, comp);
						return entities;
					} else if (nodeType.getNodeType() == EntityType.USER_ENTITY
							.getEnumValue()) {						
						Vector<Object> users = UsersNode.instance(getContext()).getUserIdNames();
						// Only elements that are IdNameItems become entities; any other element
						// of the user vector is skipped.
						List<Entity> userEntities = new ArrayList<Entity>();
						for(int i = 0; i < users.size(); i++){
							Object obj = users.get(i);
							if(obj instanceof IdNameItem){
								Entity userNode = createEntity((IdNameItem) obj, nodeType,parentEntity);
								userEntities.add(userNode);
								// Applied to each user entity created here.
								if(!isCSasIDPConfigured && panel instanceof ExternalApplicationSettingsDialog.CsAsIDPPanel)
								{
									userNode.setSelected(true);
								}
							}
						}
						entities = userEntities.toArray(new Entity[0]);
						Arrays.sort(entities,comp);							
						return entities;
					}
					else{
						entities[0] = new EntityImpl(
								new IdNameItem(11,""),
								nodeType, parentEntity);
					}
					return entities;
				}

				public IContext getContext() {
					return context;
				}

			};
		}

		public EntityLoader getEntityLoader() {
			return entityLoader;
		}

		
		/**
		 * Walks up to the ancestor whose parent is the entity named Root; a direct child of Root
		 * is its own top ancestor. It then relates the entity to the association by client group
		 * id. A nonzero id matches only under a top-level ALL_CLIENT_GROUPS_ENTITY branch, and a
		 * zero id matches only under any other branch. The loop needs such a Root ancestor to
		 * exist.
		 */
		private boolean hasRelation(Entity entity, GenericEntity genericEntity) {
			Entity tempEntity = entity;
			Entity parentEntity = tempEntity.getParentEntity();
			while (!((EntityImpl)parentEntity).getNodeName().equals("Root")) {
				tempEntity = parentEntity;
				parentEntity = tempEntity.getParentEntity();
			}
			
			if ((genericEntity.getClientGroupId() != 0 && tempEntity.getNodeType().getNodeType() == EntityType.ALL_CLIENT_GROUPS_ENTITY.getEnumValue()) || 
					(genericEntity.getClientGroupId() == 0 && tempEntity.getNodeType().getNodeType() != EntityType.ALL_CLIENT_GROUPS_ENTITY.getEnumValue())) {
				return true;
			}
			
			return false;

		}

		/**
		 * Only external-group entities are checked here. If the entity's parent is a provider
		 * whose node type has an id property, the association's value of that property must equal
		 * the parent's id. Every other entity passes.
		 */
		private boolean doesParentGroupMatch(Entity entity,
				BeanAdapter<GenericEntity> beanAdapter) {
		
			if(entity.getNodeType().getNodeType() != EntityType.EXTERNAL_GROUP_ENTITY.getEnumValue()) {
				return true;
			}
			Entity parentEntity = entity.getParentEntity();
			if(parentEntity != null && 
					parentEntity.getNodeType().getIdDef() != null && 
					parentEntity.getNodeType().getNodeType() == EntityType.PROVIDER_ENTITY.getEnumValue()) {					
				Object adResourceId = beanAdapter.getValue(parentEntity.getNodeType().getIdDef());									
				if(!adResourceId.equals(parentEntity.getId())) {					
					return false;
				}	
			}
			return true;						
		}

		/**
		 * Tests each related association in turn and returns true at the first match. Container
		 * types (all users, all groups) match on type alone. A provider matches on providerId, and
		 * any other entity matches on the id property named by its node type.
		 */
		protected boolean isEntitySelected(Entity entity) {
			List<GenericEntity> selectedEntities = getSelectedEntities();
			NodeType nodeType = entity.getNodeType();
			if (selectedEntities == null) {
				return false;
			}
			for (GenericEntity genericEntity : selectedEntities) {
				if (!hasRelation(entity, genericEntity)) {
					continue;
				}
				// Container associations also set the entity's association selection state; the
				// generic id match further down does not.
				if ((genericEntity.get_type_() == EntityType.USERS_ENTITY || genericEntity
						.get_type_() == EntityType.USERGROUPS_ENTITY)
						&& entity.getNodeType().getNodeType() == genericEntity
								.get_type_().getEnumValue()) {
					entity.setAssociationSelectionState(true);
					return true;
				}

				else if(genericEntity.get_type_() == EntityType.PROVIDER_ENTITY && 
						entity.getNodeType().getNodeType() == genericEntity
										.get_type_().getEnumValue() && genericEntity.getProviderId() == entity.getId()) {
					entity.setAssociationSelectionState(true);	
					return true;
				}

				BeanAdapter<GenericEntity> beanAdapter = new BeanAdapter<GenericEntity>(
						genericEntity);
				// Example: for a USER_ENTITY node type whose id property is userId, an association
				// of that type with userId 5 gives 5, which matches entity 5. With no id property,
				// the negated node-type value is used instead.
				Object id = nodeType.getIdDef() == null ? Integer
						.valueOf(-nodeType.getNodeType()) : beanAdapter
						.getValue(nodeType.getIdDef());
				if (id.equals(entity.getId())
						&& nodeType.getNodeType() == genericEntity.get_type_()
								.getEnumValue() && doesParentGroupMatch(entity, beanAdapter)) {
					return true;
				}

			}
			return false;
		}

		public List<EntityTreeNode> getEntityNodes(NodeType nodeType,
				Entity entity) {
			List<EntityTreeNode> nodes = new ArrayList<EntityTreeNode>();
			// Each loaded entity is marked selected before it is wrapped, so the new node starts
			// out checked.
			for (Entity entity2 : getEntityLoader().getEntities(nodeType,
					entity,0)) {
				if (isEntitySelected(entity2)) {
					entity2.setSelected(true);
				}
				EntityTreeNode node;
				if (multiStateTree) {
					node = new AssociationNode(entity2, this);
				} else {
					node = new EntityTreeNode(entity2, this);
				}
				// Users, user groups and external groups are made leaves so the tree offers no
				// expansion below them.
				if (entity2.getNodeType().getNodeType() == EntityType.USER_ENTITY
						.getEnumValue()
						|| entity2.getNodeType().getNodeType() == EntityType.USERGROUP_ENTITY
								.getEnumValue()
						|| entity2.getNodeType().getNodeType() == EntityType.EXTERNAL_GROUP_ENTITY
						.getEnumValue()) {
					node.setLeaf(true);
				}
				nodes.add(node);
			}
			return nodes;
		}

		public boolean isSelectable(Entity entity) {
			return false;
		}

		public boolean isVisibilitySupported() {
			return false;
		}

		/**
		 * Built lazily from selectedGroups on first use; getExcludedEntities follows the same
		 * pattern.
		 */
		public List<GenericEntity> getSelectedEntities() {
			if (selectedEntities == null) {
				initSelectedAndExcludedEntities();
			}
			return selectedEntities;
		}

		public List<GenericEntity> getExcludedEntities() {
			if (excludedEntities == null) {
				initSelectedAndExcludedEntities();
			}
			return excludedEntities;
		}

		/**
		 * Splits the panel's selectedGroups by the exclude flag, and an entry without flags counts
		 * as selected. Both lists are created in this one call and the getters call it only while
		 * a list is null, so through them each entry is added once.
		 */
		protected void initSelectedAndExcludedEntities() {
			if (selectedEntities == null) {
				selectedEntities = new ArrayList<GenericEntity>();
			}
			if (excludedEntities == null) {
				excludedEntities = new ArrayList<GenericEntity>();
			}
			for (GenericEntity originalAssociationCopy : selectedGroups) {
				EntityFlags flag = originalAssociationCopy.getFlags();
				boolean isExcluded = false;
				if (flag != null) {
					isExcluded = flag.getExclude();
				}
				if (isExcluded) {
					excludedEntities.add(originalAssociationCopy);
				} else {
					selectedEntities.add(originalAssociationCopy);
				}

			}

		}
	}
	
	/**
	 * Root has three branches: an all-users container over users, an all-groups container over
	 * local user groups, and a provider container over per-domain providers and their user groups.
	 * The property names given here, such as userId and userGroupId, are the ones isEntitySelected
	 * reads from each association through a BeanAdapter.
	 */
	public NodeType createNodeHierarchy() {
		NodeType clientsNode = new NodeType(EntityType.ROOT_ENTITY.getEnumValue(), 0);
		NodeType userNode = new NodeType(null, "AllUsers", EntityType.USERS_ENTITY.getEnumValue());
		NodeType uNode = new NodeType("userId", "userName", EntityType.USER_ENTITY.getEnumValue());
		userNode.addChild(uNode);
		clientsNode.addChild(userNode);
		
		NodeType userGroupsNode = new NodeType(null, "AllClientGroups", EntityType.USERGROUPS_ENTITY.getEnumValue());
		NodeType ugNode = new NodeType("userGroupId", "userGroupName", EntityType.USERGROUP_ENTITY.getEnumValue());
		userGroupsNode.addChild(ugNode);
		clientsNode.addChild(userGroupsNode);

		NodeType providersNode = new NodeType(null, "providerDomainName", EntityType.PROVIDER_ENTITY.getEnumValue());
		providersNode.setFlag(16);
		NodeType lprovidersNode = new NodeType("providerId", "providerDomainName", EntityType.PROVIDER_ENTITY.getEnumValue());
		providersNode.addChild(lprovidersNode);		
		NodeType adUserGroupsNode = new NodeType("userGroupId", "userGroupName", EntityType.USERGROUP_ENTITY.getEnumValue());
		lprovidersNode.addChild(adUserGroupsNode);
		clientsNode.addChild(providersNode);
		
		return clientsNode;

	}

	/**
	 * Called once from each constructor after the fields are set. It creates the context and root,
	 * then the tree and its model, expands every node, and sets up the search bar and shortcuts.
	 * Finally it lays out the message label above the tree.
	 */
	public void init() {
		NodeType nodeHierarchy = createNodeHierarchy();
		rootEntity = new EntityImpl(nodeHierarchy);
		ExternalAppEntityContext fsEntityContextImpl = new ExternalAppEntityContext(
				getContext(), multiStateTree,isCSasIDPConfigured,panel);
		if (multiStateTree) {
			root = new AssociationNode(rootEntity, fsEntityContextImpl);
		} else {
			root = new EntityTreeNode(rootEntity, fsEntityContextImpl);
		}
		final EntityTree tree = new EntityTree(root, true);		
		// When a node's state changes, the AssociationNode carried as the event's new value
		// recomputes its selected index.
		tree.addPropertyChangeListener("stateChange",
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						if (evt.getNewValue() instanceof AssociationNode) {
							((AssociationNode) evt.getNewValue())
									.resetSelectedIndex();
						}
					}
				});
		tree.setModel(new GspTreeModel(root));
		tree.expandAll(true);
		initializeSearchBar(tree);
		initializeKeyboardShortcuts();
		// Switches the model between showing all children and only selected ones, then expands
		// everything again so the filtered nodes stay visible.
		showSelectedOnly.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				((GspTreeModel)tree.getModel()).setHideUnselectedChildren(showSelectedOnly.isSelected());
				tree.expandAll(true);
			}
		});
		JPanel mainPanel = new JPanel(new BorderLayout());
		JPanel showPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		showPanel.setBorder(null);
		showPanel.add(showSelectedOnly);
		mainPanel.add(showPanel, BorderLayout.PAGE_START);
        final JScrollPane jsp = new JScrollPane(tree);
        jsp.setPreferredSize(new Dimension(580,160));
		mainPanel.add(jsp, BorderLayout.CENTER);

		JPanel httpsLabelPanel = new JPanel(new BorderLayout());
		httpsLabelPanel.add(messageLabel, BorderLayout.CENTER);

		this.add(httpsLabelPanel, BorderLayout.NORTH);
		this.add(mainPanel, BorderLayout.CENTER);
		
		// Opens the bar as soon as the panel is built, so it is shown from the start.
		searchBar.getInstaller().openSearchBar(searchBar);
		searchBar.focusSearchField();
		// Asks for focus again after pending events have run. A focus request made before the
		// panel is displayable has no effect.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				searchBar.focusSearchField();
			}
		});
	}

	private void initializeSearchBar(final EntityTree tree) {
		Searchable searchable = new TreeSearchable(tree);
		searchable.setFromStart(false);
		searchBar = new SearchableBar(searchable);
		searchBar.setCompact(true);
		
		// The bar is added to and removed from this panel's bottom edge. Closing goes through
		// closeSearchBar, which also gives focus back to the panel.
		searchBar.setInstaller(new SearchableBar.Installer() {
			
			public void openSearchBar(SearchableBar searchBar) {
				JComponent container = ExternalApplicationAssociationPanel.this;
				container.add(searchBar, BorderLayout.PAGE_END);
				container.invalidate();
				container.revalidate();
			}
			
			public void closeSearchBar(SearchableBar searchBar) {
				ExternalApplicationAssociationPanel.this.closeSearchBar(searchBar);
			}
		});
	}

	/**
	 * Builds the map of Ctrl+F (open and focus the bar) and Escape (close it) and registers it on
	 * this panel. searchBar must already exist, which init ensures by calling initializeSearchBar
	 * first.
	 */
	public void initializeKeyboardShortcuts() {
		keyboardShortcutMap = new HashMap<>();
		keyboardShortcutMap.put(showSearchBarKeyStroke,
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						searchBar.getInstaller().openSearchBar(searchBar);
						searchBar.focusSearchField();
					}
				});
		keyboardShortcutMap.put(KeyStroke.getKeyStroke(
				KeyEvent.VK_ESCAPE, 0, false), new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				closeSearchBar(searchBar);
			}
		});
		registerKeyboardShortcuts(this);
	}
	
	/**
	 * Focus returns to the panel itself, so the shortcuts registered on it still fire after the
	 * bar is gone.
	 */
	private void closeSearchBar(SearchableBar searchBar) {
		JComponent container = this;
		container.remove(searchBar);
		container.invalidate();
		container.revalidate();
		this.grabFocus();
	}
	

	/**
	 * Registers the keyboard shortcuts that are required for the search bar.
	 * Do this on the parent, because the searchable bar gets removed every
	 * time it is closed.
	 * 
	 * @param callingFrame the component that hosts the search bar
	 */
	public void registerKeyboardShortcuts(JComponent callingFrame) {
		// A null component gets no shortcuts; otherwise every entry in the map is registered.
		if (callingFrame != null) {
			for (Entry<KeyStroke, ActionListener> entry : keyboardShortcutMap.entrySet()) {
				callingFrame.registerKeyboardAction(entry.getValue(), entry.getKey(),
						JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			}
		}
	}

	public void setHeaderLabel(boolean isLocal) {
		if (isLocal) {
			messageLabel.setText(ControlpanelStringBank.GROUP_ASSOCIATION_NOTE_Local_MSG.getI18n());
		} else {
			messageLabel.setText(ControlpanelStringBank.GROUP_ASSOCIATION_NOTE_MSG.getI18n());
		}
	}
	
	public void setHeaderLabelForSAML() {
		messageLabel.setText(ControlpanelStringBank.GROUP_ASSOCIATION_NOTE_MSG_SAML.getI18n());
	}

	/**
	 * Pushes the current node states into the entities, then builds a new list each call. For a
	 * multi-state root the exclusions come first, followed by the associations under the root
	 * entity.
	 */
	public List<GenericEntity> getSelectedAssociations() {
		List<GenericEntity> associations = new ArrayList<>();
		if (root instanceof MultiStateTreeNode) {
			((MultiStateTreeNode) root).updateEntityState(true);
			associations.addAll(PolicyUtils.getExclusions(rootEntity));
		} else {
			root.updateEntityState();
		}

		associations.addAll(PolicyUtils.getAssociation(rootEntity));

		return associations;
	}

	public IContext getContext() {
		return context;
	}

	/**
	 * Returns the panel's internal list, filled by the constructor; checking nodes in the tree
	 * does not change it.
	 */
	public List<GenericEntity> getSelectedGroups() {
		return selectedGroups;
	}

	/**
	 * Stores the current tree selection, as returned by getSelectedAssociations, as the given
	 * property object's association tree.
	 */
	public void fillDetails(ClientThirdPartyAppProp c) {
		c.setAssocTree(getSelectedAssociations());
	}

	public boolean isNodeSelectble() {
		return isNodeSelectble;
	}

	public void setNodeSelectble(boolean isNodeSelectble) {
		this.isNodeSelectble = isNodeSelectble;
	}
}
