package telnerex.ida.onepass.wizard;

import telnerex.commcell.ActivityControllerXML;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.PseudoClientDialog;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.ExchangeOnePassBackupsetType;
import telnerex.msgs.App.IDAInfo;
import telnerex.net.CvEntity;
import telnerex.treenode.ClientApplicationTypeNode;

/**
 * Creates an Exchange OnePass client (user, journal or content store mailboxes), or shows the properties of the agent of one.
 */
public class ExchangeOnePassClientCreation extends PseudoClientDialog {

	private final ExchangeOnePassBackupsetType backupsetType;
	private final CvEntity entity;

	public ExchangeOnePassClientCreation(IContext context, ClientType type, CvEntity entity, ExchangeOnePassBackupsetType backupsetType,
			boolean show, Object owner) {
		super(context, null, type, CommonStringBank.New_Exchange_OnePass_Client.getI18n());
		this.entity = entity;
		this.backupsetType = backupsetType;
		if (entity != null && entity.getClientIdNameItem() != null) {
			clientNameTf.setText(entity.getClientIdNameItem().getName());
		}
		// When show is false, the caller must finish setting up the dialog and show it.
		if (show) {
			setVisible(true);
		}
	}

	/** The properties of the OnePass agent of the node (its client name cannot change). */
	public ExchangeOnePassClientCreation(ClientApplicationTypeNode node, IContext context, IDAInfo info, ActivityControllerXML controller) {
		// Chains with show false, so the name field can be locked before the dialog appears. The
		// backup set type is null here.
		this(context, ClientType.EXCHANGE_ONEPASS, node.getEntity(), null, false, null);
		clientNameTf.setEditable(false);
		setVisible(true);
	}

	public ExchangeOnePassBackupsetType getBackupsetType() {
		return backupsetType;
	}
}
