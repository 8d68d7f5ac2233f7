package telnerex.ida.common;

import telnerex.cte.component.calender.TimeChooser;
import telnerex.net.CvEntity;

/**
 * The agent-level data of a database agent node (Sybase, MySQL, PostgreSQL): its entity, version, install date, OS and activity control.
 */
public class DbApplicationData {

	private CvEntity appId;
	private int activityControl;
	/**
	 * Install date and version are never null, because the setters turn null into the empty
	 * string.
	 */
	private String installedDate = "";
	private boolean unixOS;
	private String version = "";

	public CvEntity getAppId() {
		return appId;
	}

	public void setAppId(CvEntity appId) {
		this.appId = appId;
	}

	public int getActivityControl() {
		return activityControl;
	}

	public void setActivityControl(int activityControl) {
		this.activityControl = activityControl;
	}

	public String getInstalledDate() {
		return installedDate;
	}

	public void setInstalledDate(String installedDate) {
		this.installedDate = installedDate == null ? "" : installedDate;
	}

	/** The install date as a unix time. */
	public void setInstalledDate(int unixTime) {
		// Zero or a negative time means no date, so the field stays empty instead of showing a
		// formatted epoch.
		this.installedDate = unixTime <= 0 ? "" : TimeChooser.formatUnixTime(unixTime);
	}

	public boolean isUnixOS() {
		return unixOS;
	}

	public void setIsUnixOS(boolean unixOS) {
		this.unixOS = unixOS;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version == null ? "" : version;
	}

	/** The agent's name (the name of its app type). */
	public String getName() {
		// Empty until an entity is set.
		return appId == null ? "" : appId.getAppTypeIdNameItem().getName();
	}
}
