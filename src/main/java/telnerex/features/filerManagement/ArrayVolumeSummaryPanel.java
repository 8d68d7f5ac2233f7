package telnerex.features.filerManagement;

import telnerex.treenode.ArrayVolumeNode;

/**
 * Summary of a volume of an array storage pool: the columns of its row.
 */
public class ArrayVolumeSummaryPanel extends ArrayNodeSummaryPanel {

	/**
	 * No properties are added; the summary shows only the parent's columns with this node's
	 * values.
	 */
	public ArrayVolumeSummaryPanel(ArrayVolumeNode node) {
		super(node);
	}
}
