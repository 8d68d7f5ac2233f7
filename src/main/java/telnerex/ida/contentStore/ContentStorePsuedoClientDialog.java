package telnerex.ida.contentStore;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.PseudoClientDialog;
import telnerex.msgs.App.ClientType;

/**
 * Creates a content store (a pseudo client that holds archived content).
 */
public class ContentStorePsuedoClientDialog extends PseudoClientDialog {

	public ContentStorePsuedoClientDialog(IContext context) {
		// The second argument is null, and the client type fixes this as a content store.
		super(context, null, ClientType.CONTENT_STORE_CLIENT, CommonStringBank.New_Content_Store.getI18n());
	}
}
