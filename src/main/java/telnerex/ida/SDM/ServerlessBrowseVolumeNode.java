package telnerex.ida.SDM;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDirNode;

/**
 * A volume in a serverless browse; its name carries the size of the volume.
 */
public class ServerlessBrowseVolumeNode extends BrowseDirNode {

	private final String rawName;

	public ServerlessBrowseVolumeNode(IContext context, String name) {
		super(context, name, 0L, "", 0, 0);
		// The raw name keeps the size after convertPath has changed the shown name.
		this.rawName = name;
	}

	/** Shows the volume by its name without the size. */
	public void convertPath() {
		// Always built from the raw name, so calling it again gives the same result.
		setUserObject(ServerlessBrowseVolumeName.getPathWithSizeRemoved(rawName));
	}

	public String getRawName() {
		return rawName;
	}
}
