package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.workflow.node.JDomNode;

/**
 * A CredentialEntity as a workflow property value; shown by its name.
 */
public class CredentialEntityWrapper extends EntityWrapper<CredentialEntity> {

	public CredentialEntityWrapper(CredentialEntity entity) {
		super(entity);
	}

	/**
	 * A null node, or one with no element, gives a wrapper of an empty CredentialEntity.
	 */
	public static CredentialEntityWrapper parse(JDomNode node) {
		return new CredentialEntityWrapper(read(node, new CredentialEntity()));
	}

	@Override
	public String toString() {
		// Equality goes by this name, ignoring case.
		return text(getEntity().getCredentialName());
	}
}
