/*
 * Tree node for a data classification agent that only stores the agent's settings in fields with
 * getters and setters; nothing here reads or sends them. The string fields start empty, the tag
 * list starts null, and the numbers and flags start at zero or false.
 */
package telnerex.ida.dataclass;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;

import java.util.Vector;

/**
 * The data classification agent of a client: where its metadata is kept, what it tags and how often it updates.
 */
public class DataClassificationAppNode extends ApplicationNode {

	/**
	 * Takes the app type id before the name, but passes them to ApplicationNode as name first and
	 * then the id.
	 */
	public DataClassificationAppNode(IContext context, int appTypeId, String name) {
		super(context, name, appTypeId);
	}

	private String metaFileLocation = "";

	public String getMetaFileLocation() {
		return metaFileLocation;
	}

	public void setMetaFileLocation(String metaFileLocation) {
		this.metaFileLocation = metaFileLocation;
	}

	private boolean iDAEnable;

	public boolean isIDAEnable() {
		return iDAEnable;
	}

	/**
	 * Returns the same flag as isIDAEnable, so either accessor form reads the one field.
	 */
	public boolean getIDAEnable() {
		return iDAEnable;
	}

	public void setIDAEnable(boolean iDAEnable) {
		this.iDAEnable = iDAEnable;
	}

	/**
	 * Raw Vector with no element type. It is null until setTagNames is called, and the setter
	 * keeps the caller's vector itself, so changes made by either side are shared.
	 */
	private Vector tagNames;

	public Vector getTagNames() {
		return tagNames;
	}

	public void setTagNames(Vector tagNames) {
		this.tagNames = tagNames;
	}

	private int updateInterval;

	public int getUpdateInterval() {
		return updateInterval;
	}

	public void setUpdateInterval(int updateInterval) {
		this.updateInterval = updateInterval;
	}

	private boolean connectivity;

	public boolean isConnectivity() {
		return connectivity;
	}

	/**
	 * Returns the same flag as isConnectivity.
	 */
	public boolean getConnectivity() {
		return connectivity;
	}

	public void setConnectivity(boolean connectivity) {
		this.connectivity = connectivity;
	}

	private int userInactivityTime;

	public int getUserInactivityTime() {
		return userInactivityTime;
	}

	public void setUserInactivityTime(int userInactivityTime) {
		this.userInactivityTime = userInactivityTime;
	}

	/**
	 * Starts empty rather than null, but the setter stores whatever it is given, null included.
	 */
	private String aDUserName = "";

	public String getADUserName() {
		return aDUserName;
	}

	public void setADUserName(String aDUserName) {
		this.aDUserName = aDUserName;
	}

	private String aDDomainName = "";

	public String getADDomainName() {
		return aDDomainName;
	}

	public void setADDomainName(String aDDomainName) {
		this.aDDomainName = aDDomainName;
	}
}
