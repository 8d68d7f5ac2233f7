/*
 * Pseudo-client dialog of type WINDOWS_CLUSTER_CLIENT with the new-DAG title. It adds one
 * member-servers text field through the addFields hook.
 */
package telnerex.ida.xChange;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.PseudoClientDialog;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.ClientType;
import telnerex.net.CvEntity;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Creates an Exchange Database Availability Group (DAG) client: its name and its member servers.
 */
public class DagPseudoClientCreationDialog extends PseudoClientDialog {

	private final JTextField membersTf = new JTextField(30);

	public DagPseudoClientCreationDialog(IContext context) {
		// With no entity, the members field starts empty.
		this(context, null);
	}

	public DagPseudoClientCreationDialog(IContext context, CvEntity entity) {
		super(context, null, ClientType.WINDOWS_CLUSTER_CLIENT, CommonStringBank.New_Exchange_DAG.getI18n());
		if (entity != null && entity.getClientIdNameItem() != null) {
			// Prefills the members field with the entity's client name, only when the entity and
			// its client item are both present.
			membersTf.setText(entity.getClientIdNameItem().getName());
		}
	}

	@Override
	protected void addFields(JPanel panel) {
		// Free text; nothing here splits it at commas or checks the names.
		Utils.addRow(panel, new JLabel(CommonStringBank.Member_servers_comma_separated.getI18n()), membersTf);
	}
}
