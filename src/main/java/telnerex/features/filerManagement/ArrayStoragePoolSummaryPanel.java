/*
 * Summary panel of a storage pool node. After the base panel's column properties, it adds the
 * pool's id, read from the pool entity given at construction.
 */
package telnerex.features.filerManagement;

import telnerex.msgs.EVGui.ArrayStoragePool;
import telnerex.msgs.EVGui.Property;
import telnerex.treenode.ArrayStoragePoolNode;

import java.util.List;

/**
 * Summary of a storage pool of an array.
 */
public class ArrayStoragePoolSummaryPanel extends ArrayNodeSummaryPanel {
	private final ArrayStoragePool pool;

	public ArrayStoragePoolSummaryPanel(ArrayStoragePoolNode node, ArrayStoragePool pool) {
		super(node);
		this.pool = pool;
	}

	protected void addProperties(List<Property> list) {
		// addProperty converts the id to text.
		addProperty(list, FilerManagementStringBank.Storage_Pool_Id.getI18n(), pool.getStoragePoolEntity().getStoragePoolId());
	}
}
