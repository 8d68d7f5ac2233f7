package telnerex.ida.onepass;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.PseudoClientDialog;
import telnerex.msgs.App.ClientType;
import telnerex.net.CvEntity;

/**
 * Creates a OnePass (archiving) client of the type given (Exchange, Notes...), optionally from the client of the entity.
 */
public class OnePassClientCreationDialog extends PseudoClientDialog {

	private final CvEntity entity;

	public OnePassClientCreationDialog(IContext context, ClientType type, CvEntity entity) {
		super(context, null, type, CommonStringBank.New_OnePass_Client.getI18n());
		this.entity = entity;
		// Prefills the client name only when the entity has a client. A null entity leaves the
		// field blank.
		if (entity != null && entity.getClientIdNameItem() != null) {
			clientNameTf.setText(entity.getClientIdNameItem().getName());
		}
	}

	public CvEntity getEntity() {
		return entity;
	}
}
