/*
 * Summary panel of a media agent node. After the base panel's column properties, it adds the media
 * agent's client name and the array control id given at construction.
 */
package telnerex.features.filerManagement;

import telnerex.msgs.EVGui.MediaAgentMountPathInfo;
import telnerex.msgs.EVGui.Property;
import telnerex.treenode.ArrayMediaAgentNode;

import java.util.List;

/**
 * Summary of a media agent that writes to an array.
 */
public class ArrayMediaAgentSummaryPanel extends ArrayNodeSummaryPanel {
	private final MediaAgentMountPathInfo mediaAgent;
	private final long arrayControlId;

	public ArrayMediaAgentSummaryPanel(ArrayMediaAgentNode node, MediaAgentMountPathInfo mediaAgent, long arrayControlId) {
		super(node);
		this.mediaAgent = mediaAgent;
		this.arrayControlId = arrayControlId;
	}

	protected void addProperties(List<Property> list) {
		addProperty(list, FilerManagementStringBank.Media_Agent.getI18n(), mediaAgent.getMediaAgent().getClientName());
		// addProperty turns the boxed long into text, so 42 becomes "42".
		addProperty(list, FilerManagementStringBank.Array_Control_Id.getI18n(), arrayControlId);
	}
}
