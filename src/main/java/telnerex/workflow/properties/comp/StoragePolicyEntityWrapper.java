/*
 * Lets a StoragePolicyEntity serve as a workflow property value. parse reads one from a node
 * through the inherited read, and toString shows the policy's name through the inherited text.
 */
package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.workflow.node.JDomNode;

/**
 * A StoragePolicyEntity as a workflow property value; shown by its name.
 */
public class StoragePolicyEntityWrapper extends EntityWrapper<StoragePolicyEntity> {

	public StoragePolicyEntityWrapper(StoragePolicyEntity entity) {
		super(entity);
	}

	public static StoragePolicyEntityWrapper parse(JDomNode node) {
		return new StoragePolicyEntityWrapper(read(node, new StoragePolicyEntity()));
	}

	@Override
	public String toString() {
		return text(getEntity().getStoragePolicyName());
	}
}
