/*
 * Leaf tree node for one media agent of an array, named by the agent's client name, which is also
 * its only property value. Its feature view is a summary panel built from the agent's mount path
 * info and the array's control id.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.features.filerManagement.ArrayMediaAgentSummaryPanel;
import telnerex.msgs.EVGui.MediaAgentMountPathInfo;
import telnerex.sys.image.ImageManager;

import java.awt.Component;

public class ArrayMediaAgentNode extends ArrayAbstractFeatureNode {

	MediaAgentMountPathInfo mediaAgent;
	long arrayControlId;

	public ArrayMediaAgentNode(IContext context,
			MediaAgentMountPathInfo mediaAgent, long arrayControlId) {
		super(context, mediaAgent.getMediaAgent().getClientName(), false);
		this.arrayControlId = arrayControlId;
		setTreeIcon(ImageManager.getInstance().getIcon("PhysicalMediaAgentIcon"));
		this.mediaAgent = mediaAgent;
		properties.add(mediaAgent.getMediaAgent().getClientName());
	}

	@Override
	protected Component getFeatureUI() {
        return new ArrayMediaAgentSummaryPanel(this, mediaAgent, arrayControlId).init();

	}

}
