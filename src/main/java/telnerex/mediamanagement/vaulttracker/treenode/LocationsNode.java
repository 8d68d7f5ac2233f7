/*
 * Fills a tree node with the server's export locations and labels each one as stationary or in
 * transit. loadFromServer clears the children, has one call fill four location lists, and makes a
 * LocationNode for each item. It then sorts the children, clears the loading flags, releases the
 * lock and notifies the explorers, whether or not the fetch succeeded.
 */
package telnerex.mediamanagement.vaulttracker.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GetExportLocationsMessage;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The export locations of VaultTracker: one LocationNode per location of the server's export
 * location list (message 145), whatever its type.
 */
public class LocationsNode extends CommNetTreeNode {

	public LocationsNode(IContext context, int id, String name, boolean allowsChildren) {
		super(context, id, name, allowsChildren);
		setTreeIcon(ImageManager.getInstance().getIcon("locationsNodeIcon"));
		columnNames.add(StringBank.NAME.getI18n());
		columnNames.add(MediamanagementStringBank.Location_Type.getI18n());
	}

	/** Stationary or in transit, after the type bits of the location's second id. */
	static String getLocationTypeName(int flags) {
		// Only the in-transit bit is tested, so any other bits, and flags of 0, give Stationary.
		return (flags & GUIMessageConstants.TM_EXPORT_LOCATION_TYPE_IN_TRANSIT) != 0 ? MediamanagementStringBank.In_Transit.getI18n()
				: MediamanagementStringBank.Stationary.getI18n();
	}

	public void loadFromServer() {
		// Clearing first keeps a reload from adding each location a second time.
		removeAll();
		List plain = new ArrayList(), bit1 = new ArrayList(), bit2And4 = new ArrayList(), bit2And8 = new ArrayList();
		if (GetExportLocationsMessage.getLocations(getContext(), plain, bit1, bit2And4, bit2And8)) {
			for (List list : new List[] { plain, bit1, bit2And4, bit2And8 }) {
				for (Object o : list)
					addUnsorted(new LocationNode(getContext(), (IdIdNameItem) o));
			}
			sortChildren();
		}
		// These steps run even when getLocations returns false, so a failed fetch leaves the node
		// empty but marked loaded and unlocked.
		isLoading = false;
		isVirgin = false;
		releaseLock();
		notifyAllExplorers(-1);
	}
}
