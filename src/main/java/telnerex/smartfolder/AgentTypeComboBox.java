/*
 * Shows a card-layout panel holding a tree-backed combo box of app groups and app types, built
 * from the group context. On construction it marks the tree nodes that match the context's current
 * selection. Every later change to the tree selection writes the root's selected groups and types
 * back into the same context through populateAppGroupCombo. setPolicyType clears that context
 * selection for every type except SRM jobs and shows the combo's card for data protection. The
 * static selectionAppGroups walks any hierarchy and uses isSelectedNode to decide which nodes to
 * mark.
 */
package telnerex.smartfolder;

import telnerex.bizdata.appgroup.AppGroupHierarchy;
import telnerex.bizdata.appgroup.IGroupContext;
import telnerex.cte.common.xml.AppGroupDef;
import telnerex.cte.component.CVComponentComboBox;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityTree;
import telnerex.msgs.CvEntities.AgentTypeEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.IDAGroupEntity;
import telnerex.msgs.TMMsg.AppGroupSelection;
import telnerex.msgs.TMMsg.PolicyType;
import telnerex.schedule.policy.AgentTypeSelectionListener;
import telnerex.schedule.policy.PolicyStringBank;

import java.awt.CardLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class AgentTypeComboBox extends JPanel {

	/**
	 * Name under which the combo is registered in the CardLayout; setPolicyType shows the card by
	 * this same name.
	 */
	private static final String FIRST = "first";
	CVComponentComboBox dataProtectionCombo = null;
	private IGroupContext appGroupContext;
	private JComboBox policyTypeCombo = null;

	private AgentTypeSelectionListener listener;

	public void setListener(AgentTypeSelectionListener listener) {
		this.listener = listener;
	}

	public AgentTypeComboBox(IGroupContext context) {
		// CardLayout lets setPolicyType switch cards by name, and this constructor adds just the
		// one card.
		super(new CardLayout());
		appGroupContext = context;
		// The tree model's root is the AppGroupHierarchy created here; initialise and
		// getAppGroupHierarchy cast the root back to that type.
		dataProtectionCombo = new CVComponentComboBox(
				new EntityTree(AppGroupHierarchy.createHierarchy(appGroupContext.getContext(),
						PolicyStringBank.All_Agents.getI18n(), false, true, true)));
		add(dataProtectionCombo, FIRST);
		// initialise reads the tree from the combo's editor component, so it has to run after
		// dataProtectionCombo is built.
		initialise();

		dataProtectionCombo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {

			}
		});
	}

	private void initialise() {

		// The cast relies on the combo's editor component being the EntityTree it was constructed
		// with.
		EntityTree tree = (EntityTree) dataProtectionCombo.getEditorComponent();
		final AppGroupHierarchy root = (AppGroupHierarchy) tree.getModel().getRoot();
		tree.setRootVisible(true);
		// Nodes are marked before setTreeSelection runs, so the combo starts out showing the
		// context's saved selection.
		setSelectionForAppGroupHierarchy(root, appGroupContext.getSelectedAppGroup());
		dataProtectionCombo.setTreeSelection();
		// From now on, each selection change copies the root's selected groups and types into the
		// shared context.
		tree.getSelectionValueModel().addValueChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				populateAppGroupCombo(root.getSelectedAppGroups(), root.getSelectedAppTypes());
			}
		});
	}

	private void setSelectionForAppGroupHierarchy(AppGroupHierarchy hierarchy, AppGroupSelection selection) {
		selectionAppGroups(hierarchy, selection);
	}

	/**
	 * Walks depth-first, marking a node before recursing into its children. It only ever sets
	 * nodes selected and never clears them, so earlier marks stay. For example, a selection
	 * holding app type id 5 marks every group-less leaf whose id is 5, wherever it sits.
	 */
	public static void selectionAppGroups(AppGroupHierarchy hierarchy, AppGroupSelection selection) {

		if (isSelectedNode(hierarchy, selection)) {
			hierarchy.setSelected(true);
		}

		for (AppGroupHierarchy subHierarchy : hierarchy.getChildrens()) {
			selectionAppGroups(subHierarchy, selection);
		}
	}

	private static boolean isSelectedNode(AppGroupHierarchy hierarchy, AppGroupSelection selection) {
		// A leaf without a group stands for an app type, so its id is checked against the
		// selection's app type ids. Every other node is checked against app group ids.
		if (hierarchy.isLeaf() && hierarchy.getGroup() == null) {
			for (AgentTypeEntity entity : selection.getAppTypes()) {
				if (hierarchy.getId() == entity.getAppTypeId())
					return true;
			}
		} else {
			for (IDAGroupEntity entity : selection.getAppGroups()) {
				if (hierarchy.getId() == entity.getAppGroupId())
					return true;
			}
		}
		return false;
	}

	/**
	 * Gathers one app type id for each selected entity. An app type node adds its own id, a
	 * backupset adds its grandparent's id and a subclient adds its great-grandparent's id. Only
	 * unselected or other-typed nodes are searched further, so descendants of a matched node are
	 * never visited.
	 */
	private void findAssociatedAppTypes(Entity parent, Set<Integer> associatedTypes) {
		// if there is more than one entity that refers to the same app type, do
		// not add it twice
		if (parent.isSelected()
				&& parent.getNodeType().getNodeType() == EntityType.APPTYPE_ENTITY.getEnumValue()) {
			associatedTypes.add(parent.getId());
		} else if (parent.isSelected()
				&& parent.getNodeType().getNodeType() == EntityType.BACKUPSET_ENTITY.getEnumValue()) {
			// For example, a selected backupset lying two levels below its app type node adds that
			// app type's id.
			associatedTypes.add(parent.getParentEntity().getParentEntity().getId());
		} else if (parent.isSelected()
				&& parent.getNodeType().getNodeType() == EntityType.SUBCLIENT_ENTITY.getEnumValue()) {
			associatedTypes.add(parent.getParentEntity().getParentEntity().getParentEntity().getId());
		} else if (parent.getChildren() != null) {
			for (Entity child : parent.getChildren()) {
				findAssociatedAppTypes(child, associatedTypes);
			}
		}
	}

	public void hidePopup() {
		dataProtectionCombo.hidePopup();
	}

	public void setTreeSelection() {
		dataProtectionCombo.setTreeSelection();
	}

	public String getTreeSelection() {
		return dataProtectionCombo.computeTreeState();
	}

	public void setPolicyType(PolicyType policyType) {
		// reset the app group selection for every policy type except SRM
		if (policyType != PolicyType.SRM_JOBS) {
			// Passing an empty set and an empty list clears the context's selected groups and
			// types.
			populateAppGroupCombo(new HashSet<AppGroupDef>(), new ArrayList<Integer>());
		}

		// Only DATA_PROTECTION switches cards; for any other type the current card stays as it is.
		switch (policyType) {
		case DATA_PROTECTION:
			((CardLayout) this.getLayout()).show(this, FIRST);
			break;
		default:
			break;
		}
	}

	private void populateAppGroupCombo(Set<AppGroupDef> selectedAppGroups,
			List<Integer> selectedAppTypes) {
		// Only the shared context is updated here; the tree's own node marks are left unchanged.
		appGroupContext.setSelectedAppGroupAppTypes(selectedAppGroups,
				selectedAppTypes);
	}

	public AppGroupHierarchy getAppGroupHierarchy() {

		// Returns the same root object that initialise marks and listens on.
		return ((AppGroupHierarchy) ((EntityTree) dataProtectionCombo.getEditorComponent()).getModel().getRoot());
	}

	public JComboBox getDataProtectionCombo() {
		return dataProtectionCombo;
	}

	/**
	 * Pairs an app type id with a display label, and toString returns that label. Equality
	 * compares apptype alone, so two entries with the same type but different names are equal.
	 */
	static class SRMPolicyType {
		int apptype = 0;
		String name = "";

		public SRMPolicyType(int type, String name) {
			apptype = type;
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}

		@Override
		public boolean equals(Object obj) {
			SRMPolicyType other = (SRMPolicyType) obj;
			return (apptype == other.apptype);
		}
	}
}
