package telnerex.components;

import telnerex.commcell.CommCellUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.App.CommCellPropertiesFilter;
import telnerex.msgs.App.CommCellProps;
import telnerex.msgs.App.EntitySecurity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.treenode.CapabilitiesNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * Chooses the capabilities the owners of clients get: a check box per capability of the CommCell.
 * Opened for a client or client group, it edits that entity's security (saved with the entity's
 * properties); opened from the Control Panel, it edits and saves the CommCell's own.
 */
public class SystemOwnerCapabilitiesDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final EntityType entityType;
	private final int entityId;
	private final EntitySecurity entitySecurity;
	/** The CommCell's properties when the dialog edits the CommCell's owner capabilities. */
	private final CommCellProps commCellProps;
	private final List<JCheckBox> boxes = new ArrayList<JCheckBox>();
	private final List<Integer> ids = new ArrayList<Integer>();

	/** The CommCell's owner capabilities (Control Panel). */
	public SystemOwnerCapabilitiesDialog(IContext context) {
		// With no entity security, the security is taken from the CommCell properties loaded here.
		this(context, EntityType.COMMCELL_ENTITY, 0, null, loadCommCellProps(context));
	}

	/** The owner capabilities of the clients of an entity, kept in its security. */
	public SystemOwnerCapabilitiesDialog(IContext context, EntityType entityType, int entityId, EntitySecurity entitySecurity) {
		this(context, entityType, entityId, entitySecurity, null);
	}

	private SystemOwnerCapabilitiesDialog(IContext context, EntityType entityType, int entityId, EntitySecurity entitySecurity,
			CommCellProps commCellProps) {
		super(context, null, ComponentsStringBank.Owner_Capabilities, true);
		this.entityType = entityType;
		this.entityId = entityId;
		this.commCellProps = commCellProps;
		// The given security is used, or else the CommCell's security from its properties, so one
		// of the two must be non-null.
		this.entitySecurity = entitySecurity != null ? entitySecurity
				: commCellProps.getSecurityInfo().getCommCellSecurityInfo();
		init();
	}

	private static CommCellProps loadCommCellProps(IContext context) {
		CommCellPropertiesFilter filter = new CommCellPropertiesFilter();
		// All properties are loaded because this same object is saved back on OK.
		filter.setAll(true);
		return CommCellUtils.getCommcellProperties(context, filter);
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public int getEntityId() {
		return entityId;
	}

	private void init() {
		CapabilitiesNode capabilities = CapabilitiesNode.instance(getContext());
		// The node is populated before its children are counted.
		capabilities.populate();
		JPanel list = new JPanel(new GridLayout(0, 1));
		for (int i = 0; i < capabilities.getLogicalChildCount(); i++) {
			CommNetTreeNode capability = capabilities.getLogicalChildAt(i);
			JCheckBox box = new JCheckBox(capability.toString());
			// A box starts checked when its capability is already in the owner capabilities.
			box.setSelected(entitySecurity.getOwnerCapabilities().contains(capability.getId()));
			boxes.add(box);
			// boxes and ids are filled in the same order, so index i of one matches index i of the
			// other.
			ids.add(capability.getId());
			list.add(box);
		}
		JPanel center = getCenterPanel();
		center.setBorder(new EmptyBorder(10, 10, 0, 10));
		center.add(new JLabel(ComponentsStringBank.Owner_Capabilities_Label.getI18n()), BorderLayout.NORTH);
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(350, 300));
		center.add(scroll, BorderLayout.CENTER);
		pack();
	}

	/** The ids of the capabilities checked. */
	public List<Integer> getSelectedCapabilities() {
		List<Integer> selected = new ArrayList<Integer>();
		for (int i = 0; i < boxes.size(); i++) {
			if (boxes.get(i).isSelected())
				selected.add(ids.get(i));
		}
		return selected;
	}

	/** Keeps the choice in the entity's security; the CommCell's is saved at once. */
	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// A copy is kept so that a failed save can put the previous list back.
		List<Integer> previous = new ArrayList<Integer>(entitySecurity.getOwnerCapabilities());
		entitySecurity.setOwnerCapabilities(getSelectedCapabilities());
		// Only the CommCell case saves here. For a client or group, the change stays in
		// entitySecurity, to be saved with that entity's properties.
		if (commCellProps != null && !CommCellUtils.saveCommcellProperties(getContext(), commCellProps)) {
			entitySecurity.setOwnerCapabilities(previous);
			Utilities.showErrorMessage(this, ComponentsStringBank.Owner_Capabilities_Not_Saved.getI18n());
			// Returning here skips the base OK handling after the previous capabilities are
			// restored.
			return;
		}
		super.okButtonActionPerformed(e);
	}
}
