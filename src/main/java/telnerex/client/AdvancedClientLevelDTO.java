/*
 * Holds the client level advanced settings as plain fields, each with a getter and a setter that
 * store and return the value as is, with no checks, defaults or links between fields. Unset
 * numbers read 0 and unset objects read null, so this class alone can't tell an unset field from a
 * real 0.
 */
package telnerex.client;

import telnerex.net.IdNameItem;

import java.util.Vector;

/**
 * The client level advanced settings the advanced tab of the client properties shows and edits:
 * cache partition, content indexing, snapshot and file level licences, the Exchange proxy and
 * mining tool, the global zone host.
 */
public class AdvancedClientLevelDTO {
	private String alternateCachePartition;
	private int contentIndexingRecurrenceIntervalInHours;
	/**
	 * A raw Vector whose element type this class does not fix. The getter hands back the stored
	 * Vector itself, so changes made to it show in the DTO.
	 */
	private Vector configuredFeatures;
	/**
	 * This field and the two below are ints, not booleans, and no range is checked.
	 */
	private int enableContentIndexing;
	private int snapBackupEnabled;
	private int fileLevelLicence;
	/**
	 * Both IdNameItem fields stay null until a setter is called.
	 */
	private IdNameItem proxyForExchange;
	private IdNameItem globalZoneHost;
	private String flrLogFileLocation;
	private String exchMiningToolPath;

	public String getAlternateCachePartition() {
		return alternateCachePartition;
	}

	public void setAlternateCachePartition(String alternateCachePartition) {
		this.alternateCachePartition = alternateCachePartition;
	}

	public int getContentIndexingRecurrenceIntervalInHours() {
		return contentIndexingRecurrenceIntervalInHours;
	}

	public void setContentIndexingRecurrenceIntervalInHours(int contentIndexingRecurrenceIntervalInHours) {
		this.contentIndexingRecurrenceIntervalInHours = contentIndexingRecurrenceIntervalInHours;
	}

	public Vector getConfiguredFeatures() {
		return configuredFeatures;
	}

	public void setConfiguredFeatures(Vector configuredFeatures) {
		this.configuredFeatures = configuredFeatures;
	}

	public int getEnableContentIndexing() {
		return enableContentIndexing;
	}

	public void setEnableContentIndexing(int enableContentIndexing) {
		this.enableContentIndexing = enableContentIndexing;
	}

	public int getSnapBackupEnabled() {
		return snapBackupEnabled;
	}

	public void setSnapBackupEnabled(int snapBackupEnabled) {
		this.snapBackupEnabled = snapBackupEnabled;
	}

	public int getFileLevelLicence() {
		return fileLevelLicence;
	}

	public void setFileLevelLicence(int fileLevelLicence) {
		this.fileLevelLicence = fileLevelLicence;
	}

	public IdNameItem getProxyForExchange() {
		return proxyForExchange;
	}

	public void setProxyForExchange(IdNameItem proxyForExchange) {
		this.proxyForExchange = proxyForExchange;
	}

	public IdNameItem getGlobalZoneHost() {
		return globalZoneHost;
	}

	public void setGlobalZoneHost(IdNameItem globalZoneHost) {
		this.globalZoneHost = globalZoneHost;
	}

	/**
	 * The accessors spell FLR in capitals while the field is lower case, so bean introspection
	 * names the property FLRLogFileLocation.
	 */
	public String getFLRLogFileLocation() {
		return flrLogFileLocation;
	}

	public void setFLRLogFileLocation(String flrLogFileLocation) {
		this.flrLogFileLocation = flrLogFileLocation;
	}

	public String getExchMiningToolPath() {
		return exchMiningToolPath;
	}

	public void setExchMiningToolPath(String exchMiningToolPath) {
		this.exchMiningToolPath = exchMiningToolPath;
	}
}
