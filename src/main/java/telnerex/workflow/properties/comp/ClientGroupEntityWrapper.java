/*
 * Wraps a ClientGroupEntity. parse fills a new entity from a value node through
 * EntityWrapper.read, and toString gives the group name, or "" when it is null, which
 * EntityWrapper's equals and hashCode compare ignoring case.
 */
package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.workflow.node.JDomNode;

/**
 * A ClientGroupEntity as a workflow property value; shown by its name.
 */
public class ClientGroupEntityWrapper extends EntityWrapper<ClientGroupEntity> {

	public ClientGroupEntityWrapper(ClientGroupEntity entity) {
		super(entity);
	}

	public static ClientGroupEntityWrapper parse(JDomNode node) {
		return new ClientGroupEntityWrapper(read(node, new ClientGroupEntity()));
	}

	@Override
	public String toString() {
		return text(getEntity().getClientGroupName());
	}
}
