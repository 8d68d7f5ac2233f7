/*
 * Shows a wizard page where the user picks the entities a custom query is associated with, or
 * ticks a box that allows the association to be overwritten at the alert. Creating the page's
 * content builds the inner panel, whose init fills the outer fields (root entity, tree root node,
 * tree, check box); until that runs, getSelectedEntities returns an empty list. QueryEntityContext
 * splits the saved association into selected and excluded entities and feeds child nodes to the
 * tree. Validation and the final write-back both read the tree state through getSelectedEntities.
 */
package telnerex.controlpanel.customquery;

import com.jgoodies.binding.value.AbstractValueModel;

import telnerex.alert.GalaxyEntityLoader;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.CVJScrollpane;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.AlertMultiStateTreeNode;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityContext;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.EntityLoader;
import telnerex.cte.component.tree.EntityTree;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.cte.component.tree.MultiStateTreeNode;
import telnerex.cte.component.tree.NodeType;
import telnerex.dialog.WizardDialog;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.CvEntities.EntityFlags;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.schedule.policy.PolicyUtils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.tree.TreePath;

public class QueryEntitiesSelectionPage extends AbstractQueryWizardPage {
	private MultiStateTreeNode rootNode;
	private Entity rootEntity;
	private QueryEntityContext queryEntityContext;
	private QueryEntitySelectionPanel entitySelectionPanel;
	private EntityTree entityTree;
	private IContext context;
	private QueryDetail queryDetail;
	private JCheckBox overwriteAssociation;

	public QueryEntitiesSelectionPage(WizardDialog dialog,
			QueryDetail queryDetail) {
		super(dialog, queryDetail);
		this.context = ((QueryWizardDialog) dialog).getContext();
		this.queryDetail = queryDetail;
	}

	@Override
	public void createWizardContentPage() {
		entitySelectionPanel = new QueryEntitySelectionPanel(getContext(),
				queryDetail);
		getWizardContentPanel().add(entitySelectionPanel);
	}

	@Override
	protected String getTitleLabel() {
		return ControlpanelStringBank.select_commcells.getI18n();
	}

	/**
	 * Passes when the overwrite box is ticked or the tree yields at least one entity; otherwise
	 * shows an error and blocks the step.
	 */
	@Override
	public boolean isUserInputValid() {
		if ((overwriteAssociation != null && overwriteAssociation.isSelected())
				|| !getSelectedEntities().isEmpty()) {
			return true;
		}

		// Else
		Utilities.showErrorMessage(LMStringBank.empty_associations_error
				.getI18n());
		return false;
	}

	@Override
	public IContext getContext() {
		return context;
	}

	@Override
	protected void updateWithUserInput() {
		// Writing the tree's choices back into the query detail is done by the panel.
		entitySelectionPanel.updateCVTask();
	}

	@Override
	public void dispose() {
		entitySelectionPanel.dispose();
	}

	@Override
	public boolean checkValid() {

		// Unlike isUserInputValid, this shows no message and asks the root node for its selection
		// state instead of building the entity list.
		if (overwriteAssociation != null && overwriteAssociation.isSelected()) {
			return true;
		} else {
			return rootNode.isNodeSelectionState();
		}
	}

	/**
	 * The instanceof test is false while rootNode is null, so before init runs this returns an
	 * empty list. updateEntityState(true) pushes the tree's check states into the entities before
	 * PolicyUtils reads them, and the associations and exclusions are returned together in one
	 * list.
	 */
	public List<GenericEntity> getSelectedEntities() {
		List<GenericEntity> entities = new ArrayList();
		if (rootNode instanceof MultiStateTreeNode) {
			rootNode.updateEntityState(true);
			entities.addAll(PolicyUtils.getAssociation(rootEntity));
			entities.addAll(PolicyUtils.getExclusions(rootEntity));
		}

		return entities;
	}

	/**
	 * Builds the tree and check box and wires them to the page's state-change events; it also sets
	 * the outer page's fields, so only one panel should exist per page.
	 */
	class QueryEntitySelectionPanel extends BindingPanel implements
			QueryDetail.Fields {
		IContext context;
		QueryDetail queryDetail;

		public QueryEntitySelectionPanel(IContext context,
				QueryDetail queryDetail) {
			super(queryDetail);
			this.context = context;
			this.queryDetail = queryDetail;
			init();
		}

		private void init() {
			setLayout(new BorderLayout());
			// The context gets the wizard mode and the entities already saved on the query, so
			// reopening the page starts from the stored association.
			queryEntityContext = new QueryEntityContext(
					new GalaxyEntityLoader(context),
					getWizardController().getMode(), queryDetail
							.getCommcellAssociation().getEntity());
			List<GenericEntity> entities = queryEntityContext
					.getSelectedEntities() != null ? queryEntityContext
					.getSelectedEntities() : new ArrayList();
			// Only the non-excluded saved entities seed the tree; each top-level child is then
			// marked selected down to its leaves.
			rootEntity = PolicyUtils.createQueryEntities(
					QueryEntitiesSelectionPage.this.getContext(),
					entities, false);
			if (rootEntity != null && rootEntity.getChildren() != null) {
				for (Entity entity : rootEntity.getChildren()) {
					if (entity != null) {
						EntityImpl.selectLeafNode(entity, true);
					}
				}
			}
			rootNode = new AlertMultiStateTreeNode(rootEntity, queryEntityContext);
			entityTree = new EntityTree(rootNode);

			CVJScrollpane scrollPane = new CVJScrollpane(entityTree);
			// The check box is bound to the query model's isOverwriteAssociationAtAlertAllowed
			// property, so its starting state comes from the saved query.
			AbstractValueModel avm = model
					.getModel("isOverwriteAssociationAtAlertAllowed");
			overwriteAssociation = UIFactory
					.createCheckBox(
							avm,
							ControlpanelStringBank.Allow_commcells
									.getI18n());
			add(overwriteAssociation, BorderLayout.NORTH);
			add(scrollPane, BorderLayout.CENTER);
			// The tree is disabled while overwriting is allowed, because the chosen entities are
			// then not required for validation.
			if (overwriteAssociation.isSelected()) {
				entityTree.setEnabled(false);
			} else {
				entityTree.setEnabled(true);
			}

			// Only tri-state clicks on an unrestricted entity fire a state change, so the wizard
			// re-checks validity when a check state may have changed.
			entityTree.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					if (entityTree.isTriStateClick(e)) {
						TreePath path = entityTree.getPathForLocation(e.getX(),
								e.getY());
						EntityTreeNode selectedNode = (EntityTreeNode) path
								.getLastPathComponent();
						if (selectedNode != null) {
							Entity selectedEntity = selectedNode.getEntity();
							if (!selectedEntity.isRestricted()) {
								QueryEntitiesSelectionPage.this.fireStateChanged();
							}
						}
					}
				}
			});
			overwriteAssociation.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (overwriteAssociation.isSelected()) {
						entityTree.setEnabled(false);
					} else {
						entityTree.setEnabled(true);
					}
					QueryEntitiesSelectionPage.this.fireStateChanged();
				}
			});
			// In wizard mode 2 the root node's state is set to 1 after the tree is built.
			if (getWizardController().getMode() == 2) {
				rootNode.applyState(1);
			}
		}

		public void updateCVTask() {
			// Reads the detail from the page's model rather than the panel's own field and
			// replaces its association entity list with the current tree choices.
			QueryDetail querydetail = (QueryDetail) QueryEntitiesSelectionPage.this.getModel();
			querydetail.getCommcellAssociation().setEntity(getSelectedEntities());
		}
	}

	/**
	 * Supplies child nodes for the entity tree and holds the saved association, split lazily into
	 * selected and excluded lists.
	 */
	public static class QueryEntityContext implements EntityContext {

		private GalaxyEntityLoader loader;
		protected List<GenericEntity> selectedEntities;
		protected List<GenericEntity> excludedEntities;
		protected List<GenericEntity> entitiesList;
		private int mode;

		public QueryEntityContext(GalaxyEntityLoader gel, int mode, List<GenericEntity> entitiesList) {
			this.loader = gel;
			this.mode = mode;
			this.entitiesList = entitiesList;
		}

		@Override
		public EntityLoader getEntityLoader() {
			return loader;
		}

		@Override
		public List<EntityTreeNode> getEntityNodes(NodeType nodeType,
				Entity entity) {
			// Children are loaded with option value 65; in mode 1 the child whose id is 2 is
			// pre-selected. Each child is wrapped with this same context, so deeper levels are
			// loaded the same way.
			List<EntityTreeNode> nodes = new ArrayList();
			Entity[] entities = getEntityLoader().getEntities(nodeType, entity,
					65);
			boolean isSelectDefaultEntity = mode == 1 ? true
					: false;
			for (Entity childEntity : entities) {
				if (isSelectDefaultEntity) {
					if (childEntity.getId() == 2) {
						childEntity.setSelected(true);
					}

				}

				nodes.add(new AlertMultiStateTreeNode(childEntity, this));
			}

			return nodes;
		}

		public boolean isSelectable(Entity entity) {
			return true;
		}

		@Override
		public boolean isVisibilitySupported() {
			return false;
		}

		@Override
		public List<GenericEntity> getSelectedEntities() {
			if (null == selectedEntities) {
				initSelectedAndExcludedEntities();
			}
			return selectedEntities;
		}

		public List<GenericEntity> getExcludedEntities() {
			if (null == excludedEntities) {
				initSelectedAndExcludedEntities();
			}
			return excludedEntities;
		}

		/**
		 * Fills both lists in one pass, so the first call to either getter computes both and later
		 * calls reuse them. An entity with no flags counts as selected: of three saved entities
		 * where one has exclude set, two land in selected and one in excluded. A null saved list
		 * leaves both lists empty.
		 */
		protected void initSelectedAndExcludedEntities() {
			if (null == selectedEntities) {
				selectedEntities = new ArrayList<GenericEntity>();
			}
			if (null == excludedEntities) {
				excludedEntities = new ArrayList<GenericEntity>();
			}
			if (null != entitiesList) {
				for (GenericEntity entity : entitiesList) {
					EntityFlags flags = entity.getFlags();
					boolean exclude = false;
					if (null != flags) {
						exclude = flags.getExclude();
					}
					if (exclude) {
						excludedEntities.add(entity);
					} else {
						selectedEntities.add(entity);
					}
				}
			}
		}
	}
}
