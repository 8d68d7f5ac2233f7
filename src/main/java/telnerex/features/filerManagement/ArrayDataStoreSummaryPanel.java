/*
 * Summary panel of a data store node. After the column properties the base panel collects, it adds
 * the vCenter client name and the data store name, read from the objects given at construction.
 */
package telnerex.features.filerManagement;

import telnerex.msgs.EVGui.ArrayDataStore;
import telnerex.msgs.EVGui.Property;
import telnerex.treenode.ArrayDataStoreNode;
import telnerex.treenode.ArrayVCenterNode;

import java.util.List;

/**
 * Summary of a data store of an array: its vCenter and data store names.
 */
public class ArrayDataStoreSummaryPanel extends ArrayNodeSummaryPanel {
	private final ArrayVCenterNode vCenter;
	private final ArrayDataStore dataStore;

	public ArrayDataStoreSummaryPanel(ArrayDataStoreNode node, ArrayVCenterNode vCenter, ArrayDataStore dataStore) {
		super(node);
		this.vCenter = vCenter;
		this.dataStore = dataStore;
	}

	protected void addProperties(List<Property> list) {
		// Both chains are dereferenced unchecked, so their nested parts must be set when init
		// calls this.
		addProperty(list, FilerManagementStringBank.VCenter.getI18n(), vCenter.getVCenter().getClientName());
		addProperty(list, FilerManagementStringBank.Data_Store.getI18n(), dataStore.getEntity().getDataStoreName());
	}
}
