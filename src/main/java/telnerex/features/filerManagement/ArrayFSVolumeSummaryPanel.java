/*
 * Summary panel of a file system volume node. After the base panel's column properties, it adds
 * the owning client and the volume, each shown as the text of its tree node.
 */
package telnerex.features.filerManagement;

import telnerex.msgs.EVGui.Property;
import telnerex.treenode.ArrayClientNode;
import telnerex.treenode.ArrayFSVolumeNode;

import java.util.List;

/**
 * Summary of a file system volume of an array client.
 */
public class ArrayFSVolumeSummaryPanel extends ArrayNodeSummaryPanel {
	private final ArrayClientNode clientNode;

	public ArrayFSVolumeSummaryPanel(ArrayFSVolumeNode node, ArrayClientNode clientNode) {
		super(node);
		this.clientNode = clientNode;
	}

	protected void addProperties(List<Property> list) {
		addProperty(list, FilerManagementStringBank.Client.getI18n(), clientNode.toString());
		// node is the volume node handed to the constructor and held by the base class.
		addProperty(list, FilerManagementStringBank.Volume.getI18n(), node.toString());
	}
}
