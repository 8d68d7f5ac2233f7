package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.workflow.Util;
import telnerex.workflow.node.JDomNode;

/**
 * A ClientEntity as a workflow property value; shown by its client name, or by its display name
 * when the wrapper is made for display.
 */
public class ClientEntityWrapper extends EntityWrapper<ClientEntity> {

	/**
	 * Changes only the text shown. Equality compares that text, so a display wrapper and a name
	 * wrapper of one client can be unequal.
	 */
	private final boolean displayName;

	public ClientEntityWrapper(ClientEntity entity) {
		this(entity, false);
	}

	public ClientEntityWrapper(ClientEntity entity, boolean displayName) {
		super(entity);
		this.displayName = displayName;
	}

	public static ClientEntityWrapper parse(JDomNode node, boolean displayName) {
		return new ClientEntityWrapper(read(node, new ClientEntity()), displayName);
	}

	@Override
	public String toString() {
		// A missing client name shows as "".
		return displayName ? Util.getClientDisplayName(getEntity()) : text(getEntity().getClientName());
	}
}
