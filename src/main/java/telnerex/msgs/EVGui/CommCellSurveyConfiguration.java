/*
 * Holds survey settings: flags for a metrics package and diagnostics usage, an HTTP server config,
 * client groups, cloud settings and several integer timing and upload values. Booleans and
 * integers are nullable wrappers whose getters return false or 0 when unset; the HTTP server and
 * cloud objects are built on first read; the client group list starts empty and can be replaced.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class CommCellSurveyConfiguration of the EVGui subsystem.
 */
public class CommCellSurveyConfiguration {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	private Boolean metricsReportPackageInstalled;
	private Boolean commcellDiagUsage;
	/**
	 * Both nested objects start null and are built by their getters with create true; reading
	 * through the no-argument getters therefore never yields null.
	 */
	private HttpServerConfig httpServerInfo;
	/**
	 * Starts empty; setClientGroupList swaps the list itself, and a null given there is returned
	 * by the getter.
	 */
	private List<ClientGroupEntity> clientGroupList = new ArrayList<ClientGroupEntity>();
	private CloudConfiguration cloud;
	/**
	 * The time and upload fields reach callers as plain ints with no range check or unit
	 * conversion; an unset one reads 0.
	 */
	private Integer dataCollectionTime;
	private Boolean tieringActive;
	private Integer uploadNow;
	private Integer uploadFrequency;
	private Integer lastCollectionTime;
	private Integer lastUploadTime;
	private Integer nextUploadTime;

	public boolean getMetricsReportPackageInstalled() {
		return metricsReportPackageInstalled != null ? metricsReportPackageInstalled : false;
	}

	/**
	 * Booleans can't be cleared once set, as the setters take a primitive.
	 */
	public void setMetricsReportPackageInstalled(boolean metricsReportPackageInstalled) {
		this.metricsReportPackageInstalled = metricsReportPackageInstalled;
	}

	public boolean getCommcellDiagUsage() {
		return commcellDiagUsage != null ? commcellDiagUsage : false;
	}

	public void setCommcellDiagUsage(boolean commcellDiagUsage) {
		this.commcellDiagUsage = commcellDiagUsage;
	}

	public HttpServerConfig getHttpServerInfo() {
		return getHttpServerInfo(true);
	}

	public HttpServerConfig getHttpServerInfo(boolean create) {
		if (create && httpServerInfo == null) {
			httpServerInfo = new HttpServerConfig();
		}
		return httpServerInfo;
	}

	public void setHttpServerInfo(HttpServerConfig httpServerInfo) {
		this.httpServerInfo = httpServerInfo;
	}

	public List<ClientGroupEntity> getClientGroupList() {
		return clientGroupList;
	}

	public void setClientGroupList(List<ClientGroupEntity> clientGroupList) {
		this.clientGroupList = clientGroupList;
	}

	public CloudConfiguration getCloud() {
		return getCloud(true);
	}

	/**
	 * true creates an empty CloudConfiguration whose URLs read null and whose service list is
	 * empty; false returns null if none was set.
	 */
	public CloudConfiguration getCloud(boolean create) {
		if (create && cloud == null) {
			cloud = new CloudConfiguration();
		}
		return cloud;
	}

	public void setCloud(CloudConfiguration cloud) {
		this.cloud = cloud;
	}

	public int getDataCollectionTime() {
		return dataCollectionTime != null ? dataCollectionTime : 0;
	}

	public void setDataCollectionTime(int dataCollectionTime) {
		this.dataCollectionTime = dataCollectionTime;
	}

	public boolean getTieringActive() {
		return tieringActive != null ? tieringActive : false;
	}

	public void setTieringActive(boolean tieringActive) {
		this.tieringActive = tieringActive;
	}

	/**
	 * uploadNow is an integer, not a boolean; the class stores whatever value is given.
	 */
	public int getUploadNow() {
		return uploadNow != null ? uploadNow : 0;
	}

	public void setUploadNow(int uploadNow) {
		this.uploadNow = uploadNow;
	}

	public int getUploadFrequency() {
		return uploadFrequency != null ? uploadFrequency : 0;
	}

	public void setUploadFrequency(int uploadFrequency) {
		this.uploadFrequency = uploadFrequency;
	}

	public int getLastCollectionTime() {
		return lastCollectionTime != null ? lastCollectionTime : 0;
	}

	public void setLastCollectionTime(int lastCollectionTime) {
		this.lastCollectionTime = lastCollectionTime;
	}

	public int getLastUploadTime() {
		return lastUploadTime != null ? lastUploadTime : 0;
	}

	public void setLastUploadTime(int lastUploadTime) {
		this.lastUploadTime = lastUploadTime;
	}

	public int getNextUploadTime() {
		return nextUploadTime != null ? nextUploadTime : 0;
	}

	public void setNextUploadTime(int nextUploadTime) {
		this.nextUploadTime = nextUploadTime;
	}
}
