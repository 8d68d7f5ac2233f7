/*
 * Bundles a VSRestoreType, a VMRestoreDest and a list of VSVolumeRestorePath pairs.
 * getVmRestoreDest() creates an empty destination when none is held; the volume list starts empty,
 * has no setter and is filled through the list its getter returns.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class VirtualServerRestoreOptions of the EVGui subsystem.
 */
public class VirtualServerRestoreOptions {
	/**
	 * No default; getRetoreType returns null until set.
	 */
	private VSRestoreType retoreType;
	private VMRestoreDest vmRestoreDest;
	private List<VSVolumeRestorePath> volumeRestorePaths = new ArrayList<VSVolumeRestorePath>();

	public VSRestoreType getRetoreType() {
		return retoreType;
	}

	public void setRetoreType(VSRestoreType retoreType) {
		this.retoreType = retoreType;
	}

	public VMRestoreDest getVmRestoreDest() {
		return getVmRestoreDest(true);
	}

	public VMRestoreDest getVmRestoreDest(boolean create) {
		if (create && vmRestoreDest == null) {
			vmRestoreDest = new VMRestoreDest();
		}
		return vmRestoreDest;
	}

	public void setVmRestoreDest(VMRestoreDest vmRestoreDest) {
		this.vmRestoreDest = vmRestoreDest;
	}

	public List<VSVolumeRestorePath> getVolumeRestorePaths() {
		return volumeRestorePaths;
	}
}
