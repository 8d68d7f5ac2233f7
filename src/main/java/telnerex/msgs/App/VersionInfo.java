/*
 * Holds version details: a release entity, a version string, an update status and a list of
 * per-type patch status, all with plain accessors.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GalaxyRelease;

/**
 * Message class VersionInfo of the App subsystem.
 */
public class VersionInfo {

	private GalaxyRelease galaxyRelease;
	private String version;
	/**
	 * Null until set; no default such as UNKNOWN is filled in.
	 */
	private UpdateStatus updateStatus;
	/**
	 * Has no setter, so it is filled through the live list getPatchStatus returns. It starts empty
	 * and stays non-null.
	 */
	private List<AppTypePatchStatus> patchStatus = new ArrayList<AppTypePatchStatus>();

	public GalaxyRelease getGalaxyRelease() {
		return galaxyRelease;
	}

	public void setGalaxyRelease(GalaxyRelease galaxyRelease) {
		this.galaxyRelease = galaxyRelease;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public UpdateStatus getUpdateStatus() {
		return updateStatus;
	}

	public void setUpdateStatus(UpdateStatus updateStatus) {
		this.updateStatus = updateStatus;
	}

	public List<AppTypePatchStatus> getPatchStatus() {
		return patchStatus;
	}
}
