package telnerex.features.security.share;

import java.util.ArrayList;
import java.util.List;

/**
 * A capability with whether it is granted, as the capability panel edits it.
 */
public class CapabilityWrapper {
	private final Capability capability;
	private boolean selected;

	public CapabilityWrapper(Capability capability, boolean selected) {
		this.capability = capability;
		this.selected = selected;
	}

	/**
	 * Wraps the capabilities, granted when their bit is set in the mask (-1 grants them all, 0
	 * none).
	 */
	public static List<CapabilityWrapper> build(long grantedMask, List<Capability> capabilities) {
		List<CapabilityWrapper> list = new ArrayList<CapabilityWrapper>();
		// A null capability list gives an empty list.
		if (capabilities != null) {
			// A mask of -1 grants everything, even id 0. Otherwise every bit of the id must be set
			// and id 0 is never granted. For example, mask 6 grants ids 2, 4 and 6 but not 1 or 3.
			for (Capability c : capabilities)
				list.add(new CapabilityWrapper(c, grantedMask == -1L || (c.getId() != 0 && (grantedMask & c.getId()) == c.getId())));
		}
		return list;
	}

	public Capability getCapability() {
		return capability;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String toString() {
		return capability.getName();
	}
}
