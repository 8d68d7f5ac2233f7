/*
 * Request made of six independent boolean flags, each with a plain getter and setter. Every flag
 * is false until set, so a freshly built request has all six false.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetMonitoredNodesFailoverReq of the App subsystem.
 */
@Id(52)
@TagId(1)
public class GetMonitoredNodesFailoverReq {

	/**
	 * Accessor names are get or set plus the field name with its first letter capitalised. Fields
	 * that already begin with get therefore get doubled names such as getGetFailoverNodesInfo.
	 */
	private boolean getFailoverNodesInfo;
	private boolean getMiscSettings;
	private boolean getMonitoredClientsInfo;
	private boolean sendAlertInfo;
	private boolean getScheduleDetails;
	private boolean getNetworkDetails;

	public boolean getGetFailoverNodesInfo() {
		return getFailoverNodesInfo;
	}

	public void setGetFailoverNodesInfo(boolean getFailoverNodesInfo) {
		this.getFailoverNodesInfo = getFailoverNodesInfo;
	}

	public boolean getGetMiscSettings() {
		return getMiscSettings;
	}

	public void setGetMiscSettings(boolean getMiscSettings) {
		this.getMiscSettings = getMiscSettings;
	}

	public boolean getGetMonitoredClientsInfo() {
		return getMonitoredClientsInfo;
	}

	public void setGetMonitoredClientsInfo(boolean getMonitoredClientsInfo) {
		this.getMonitoredClientsInfo = getMonitoredClientsInfo;
	}

	/**
	 * sendAlertInfo does not begin with get, so its getter has a single get prefix, unlike the
	 * other five.
	 */
	public boolean getSendAlertInfo() {
		return sendAlertInfo;
	}

	public void setSendAlertInfo(boolean sendAlertInfo) {
		this.sendAlertInfo = sendAlertInfo;
	}

	public boolean getGetScheduleDetails() {
		return getScheduleDetails;
	}

	public void setGetScheduleDetails(boolean getScheduleDetails) {
		this.getScheduleDetails = getScheduleDetails;
	}

	public boolean getGetNetworkDetails() {
		return getNetworkDetails;
	}

	public void setGetNetworkDetails(boolean getNetworkDetails) {
		this.getNetworkDetails = getNetworkDetails;
	}
}
