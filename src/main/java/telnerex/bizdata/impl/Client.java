/*
 * Holds the data for one client computer in plain fields that callers fill through setters after
 * construction. Only the context, name and id come from the constructor. Every yes/no trait shares
 * a single long bitmask. Each of the 57 constants is one bit, from bit 0 to bit 56. The is*
 * methods test one bit each, and setAttribute sets or clears bits in that same mask. toString
 * picks the name to show, and compareTo orders clients by that name.
 */
package telnerex.bizdata.impl;

import telnerex.bizdata.IClient;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ClientConfiguration;
import telnerex.msgs.App.EncryptionSettings;
import telnerex.msgs.App.PseudoClientInfo;
import telnerex.net.IdNameItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A client computer of the CommCell as the client cache holds it: what the server's client list
 * said of it. The yes/no traits are the bits of getAttributes() (constants below), as the list
 * sends them.
 */
public class Client implements IClient {
	/**
	 * Every constant shifts the long literal 1L, so bits above 31 stay distinct. With an int
	 * literal, 1 << 32 would wrap to 1 and collide with ADD_IN_CLIENT, because Java masks an int
	 * shift count to its low five bits.
	 */
	public static final long ADD_IN_CLIENT = 1L << 0;
	public static final long ADVANCED_F_S_OPTIONS_INSTALLED = 1L << 1;
	public static final long CLIENT_COUNTED_SCALE_LIMITS = 1L << 2;
	public static final long CLIENT_HAS_ARCHIVER_ENABLED = 1L << 3;
	public static final long CLIENT_HIDDEN_IN_G_U_I = 1L << 4;
	public static final long CLIENT_ID_ENABLED_FROM_CLIENT_COMPUTERS = 1L << 5;
	public static final long CLIENT_MARKED_PSUEDO_D_A_G = 1L << 6;
	public static final long CLIENT_MARKED_PSUEDO_D_P_F = 1L << 7;
	public static final long CLIENT_MARKED_PSUEDO_RAC = 1L << 8;
	public static final long CLIENT_REQUIRES_LICENSE = 1L << 9;
	public static final long COMM_CELL_PACKAGE_ABSENT = 1L << 10;
	public static final long COMM_SERVER = 1L << 11;
	public static final long COMPUTE_SERVER_CLIENT = 1L << 12;
	public static final long CTREE_SERVER_CLIENT = 1L << 13;
	public static final long D_A_G_ASSOCIATED_CLIENT = 1L << 14;
	public static final long DATAGUARD_CLIENT = 1L << 15;
	public static final long DESKTOP_SERVER_INSTALLED = 1L << 16;
	public static final long EDC_DISCOVERED_CLIENT = 1L << 17;
	public static final long EDGE_DRIVE_CLIENT = 1L << 18;
	public static final long EXCHANGE_INSTALLED = 1L << 19;
	public static final long FAST_SERVER_INSTALLED = 1L << 20;
	public static final long GRC_MIGRATED_CLIENT = 1L << 21;
	public static final long H_A_C_CLUSTER_CLIENT = 1L << 22;
	public static final long INDEX_SERVER_CLIENT = 1L << 23;
	public static final long INDEX_SERVER_POOL_CLIENT = 1L << 24;
	public static final long INDEXING_V2 = 1L << 25;
	public static final long INDEXING_V2_V_S_A = 1L << 26;
	public static final long LOCKED = 1L << 27;
	public static final long MARKED_FOR_DELETE = 1L << 28;
	public static final long MEDIA_AGENT = 1L << 29;
	public static final long MINI_S_R_M_CLIENT = 1L << 30;
	/**
	 * Bit 31 gives 2147483648 as a long, which is positive. An int 1 << 31 would be
	 * Integer.MIN_VALUE, and widening it to long would sign-extend it, setting bits 31 through 63
	 * at once.
	 */
	public static final long N_F_S_OBJECT_STORE_CLIENT = 1L << 31;
	/**
	 * The first bit beyond int range is 4294967296 (bit 32). Code that holds the mask in an int
	 * would lose this constant and every one after it.
	 */
	public static final long NAS_CLIENT = 1L << 32;
	public static final long NO_VALID_IDAS_PRESENT = 1L << 33;
	public static final long OBJ_SRV_EDGE_DRIVE_BASED = 1L << 34;
	public static final long OPEN_V_M_S_CLIENT = 1L << 35;
	public static final long PERSONAL_WORKSTATION = 1L << 36;
	public static final long PSEUDO_CLOUD_CONNECTOR_CLIENT = 1L << 37;
	public static final long PSEUDO_DISTRIBUTED_CLIENT = 1L << 38;
	public static final long PSEUDO_EXCHANGE = 1L << 39;
	public static final long PSEUDO_EXCHANGE_ONE_PASS = 1L << 40;
	public static final long PSEUDO_M_S_S_Q_L_A_G = 1L << 41;
	public static final long PSEUDO_NUTANIX = 1L << 42;
	public static final long PSEUDO_S_A_P_H_A_N_A = 1L << 43;
	public static final long PSEUDO_S_R_M_CLIENT = 1L << 44;
	public static final long PSEUDO_SHARE_POINT = 1L << 45;
	public static final long PSEUDO_V_S = 1L << 46;
	public static final long PSEUDO_VMWARE_CLIENT = 1L << 47;
	public static final long REFERENCE_COPY_CLIENT = 1L << 48;
	public static final long REMOTE_CACHE = 1L << 49;
	public static final long REMOTE_COMMCELL_CLIENT_FOR_RESTORE = 1L << 50;
	public static final long RESTORE_ONLY = 1L << 51;
	public static final long VIRTUAL_SERVER_DISCOVERED_CLIENT = 1L << 52;
	public static final long WEB_SERVER = 1L << 53;
	public static final long I_SERIES_CLIENT = 1L << 54;
	public static final long VIRTUAL_SERVER_DISCOVERED_CLIENT_IGNORE_COMM_CELL_PACKAGES = 1L << 55;
	/**
	 * This is the highest bit with a constant. Bits 57 to 63 have no name, but a mask passed to
	 * setAttributes keeps them, and getAttributes returns them unchanged.
	 */
	public static final long RSA_PUBLIC_KEY_PRESENT = 1L << 56;

	/**
	 * This is the only final instance field, so the context a client is built with can never be
	 * swapped out later.
	 */
	private final IContext context;
	/**
	 * There is no setter for id, so the value given to the constructor stays fixed for the life of
	 * the object.
	 */
	private int id;
	private String name;
	/**
	 * The mask starts at 0, so every is* method returns false until setAttributes or setAttribute
	 * is called.
	 */
	private long attributes;
	/**
	 * This starts as true, unlike the other boolean, so a new client counts as accessible until
	 * setAccessible(false) is called.
	 */
	private boolean accessible = true;
	/**
	 * Only setIRefreshingAfterPropertyModification changes this; its name differs from the
	 * matching getter.
	 */
	private boolean refreshingAfterPropertyModification = false;
	private String hostName;
	private String displayName;
	private String description;
	private int clientFlag;
	private int osType;
	private String osVersion;
	private String platform;
	private String version;
	private int versionId;
	private int priority;
	private int activityStatus;
	private int clientStatusFlag;
	private int encryptFlag;
	private String encryptionStatus;
	private int enableSnapBackups;
	private int fileLevelAnalytics;
	private int contentIndexingRecurrenceIntervalInHours;
	private String alternateCachePartition;
	private int numberOfCommNetAgents;
	private int virtualEntityFlags;
	private int snapMa_installed;
	private IdNameItem patchStatusItem;
	private IdNameItem nasProxyMediaAgent;
	private IdNameItem activeNode;
	private IdNameItem physicalClientForVirtualNode;
	/**
	 * This is null until set, and the getter hands back the stored array itself, not a copy.
	 */
	private IdNameItem[] configuredLicenses;
	/**
	 * This starts as an empty list, not null, so callers can add to it at once. The setter
	 * replaces the reference and may store null.
	 */
	private ArrayList<IdNameItem> connectedNodes = new ArrayList<IdNameItem>();
	/**
	 * This also starts empty, and the getter returns this same list, so changes made through the
	 * returned list change this object.
	 */
	private List<Integer> installedAgentsList = new ArrayList<Integer>();
	/**
	 * This is stored as a plain Object, so callers that read it must know its real type and cast
	 * it themselves.
	 */
	private Object capabilities;
	private PseudoClientInfo psudoClientInfo;
	/**
	 * This defaults to EncryptionSettings.OFF, not null. It becomes null only if the setter is
	 * given null.
	 */
	private EncryptionSettings encryptionSettings = EncryptionSettings.OFF;
	private ClientConfiguration clientConfiguration;

	/**
	 * Only these three values are set here. Every other field keeps its declared default until a
	 * setter runs, so a freshly built client reports all traits false.
	 */
	public Client(IContext context, String name, int id) {
		this.context = context;
		this.id = id;
		this.name = name;
	}

	public IContext getContext() {
		return context;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * A new name changes toString, and with it the sort order, whenever displayName is null or
	 * empty.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public boolean isAccessible() {
		return accessible;
	}

	public void setAccessible(boolean accessible) {
		this.accessible = accessible;
	}

	public long getAttributes() {
		return attributes;
	}

	/**
	 * This replaces the whole mask. Any earlier setAttribute call is lost, so apply single-bit
	 * changes after this call, not before it.
	 */
	public void setAttributes(long attributes) {
		this.attributes = attributes;
	}

	/**
	 * OR with the bit sets it, and AND with its complement clears it. Other bits are untouched.
	 * For example, with attributes 3, setAttribute(4, true) gives 7, and setAttribute(2, false)
	 * gives 3 & ~2 = 1. A value with several bits sets or clears all of them, and 0 changes
	 * nothing.
	 */
	public void setAttribute(long bit, boolean value) {
		attributes = value ? (attributes | bit) : (attributes & ~bit);
	}

	public boolean isRefreshingAfterPropertyModification() {
		return refreshingAfterPropertyModification;
	}

	public void setIRefreshingAfterPropertyModification(boolean value) {
		this.refreshingAfterPropertyModification = value;
	}

	public String toString() {
		// Both null and "" fall back to name. If name is also null, this returns null.
		return displayName != null && displayName.length() > 0 ? displayName : name;
	}

	/** Clients sort by the name they are shown with, case ignored. */
	public int compareTo(IClient other) {
		// String.valueOf calls other.toString() and yields "null" for a null argument, so other
		// may be null. If this client's own toString() is null, CASE_INSENSITIVE_ORDER throws
		// NullPointerException. Example: "alpha" against "Beta" is negative because a comes before
		// b, while a case-sensitive compare would put "Beta" first, since 'B' (66) is less than
		// 'a' (97).
		return String.CASE_INSENSITIVE_ORDER.compare(toString(), String.valueOf(other));
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getClientFlag() {
		return clientFlag;
	}

	public void setClientFlag(int clientFlag) {
		this.clientFlag = clientFlag;
	}

	public int getOsType() {
		return osType;
	}

	public void setOsType(int osType) {
		this.osType = osType;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getVersionId() {
		return versionId;
	}

	public void setVersionId(int versionId) {
		this.versionId = versionId;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(int activityStatus) {
		this.activityStatus = activityStatus;
	}

	public int getClientStatusFlag() {
		return clientStatusFlag;
	}

	public void setClientStatusFlag(int clientStatusFlag) {
		this.clientStatusFlag = clientStatusFlag;
	}

	public int getEncryptFlag() {
		return encryptFlag;
	}

	public void setEncryptFlag(int encryptFlag) {
		this.encryptFlag = encryptFlag;
	}

	public String getEncryptionStatus() {
		return encryptionStatus;
	}

	public void setEncryptionStatus(String encryptionStatus) {
		this.encryptionStatus = encryptionStatus;
	}

	public int getEnableSnapBackups() {
		return enableSnapBackups;
	}

	public void setEnableSnapBackups(int enableSnapBackups) {
		this.enableSnapBackups = enableSnapBackups;
	}

	public int getFileLevelAnalytics() {
		return fileLevelAnalytics;
	}

	public void setFileLevelAnalytics(int fileLevelAnalytics) {
		this.fileLevelAnalytics = fileLevelAnalytics;
	}

	public int getContentIndexingRecurrenceIntervalInHours() {
		return contentIndexingRecurrenceIntervalInHours;
	}

	public void setContentIndexingRecurrenceIntervalInHours(int contentIndexingRecurrenceIntervalInHours) {
		this.contentIndexingRecurrenceIntervalInHours = contentIndexingRecurrenceIntervalInHours;
	}

	public String getAlternateCachePartition() {
		return alternateCachePartition;
	}

	public void setAlternateCachePartition(String alternateCachePartition) {
		this.alternateCachePartition = alternateCachePartition;
	}

	public int getNumberOfCommNetAgents() {
		return numberOfCommNetAgents;
	}

	public void setNumberOfCommNetAgents(int numberOfCommNetAgents) {
		this.numberOfCommNetAgents = numberOfCommNetAgents;
	}

	public int getVirtualEntityFlags() {
		return virtualEntityFlags;
	}

	public void setVirtualEntityFlags(int virtualEntityFlags) {
		this.virtualEntityFlags = virtualEntityFlags;
	}

	public int getSnapMa_installed() {
		return snapMa_installed;
	}

	public void setSnapMa_installed(int snapMa_installed) {
		this.snapMa_installed = snapMa_installed;
	}

	public IdNameItem getPatchStatusItem() {
		return patchStatusItem;
	}

	public void setPatchStatusItem(IdNameItem patchStatusItem) {
		this.patchStatusItem = patchStatusItem;
	}

	public IdNameItem getNasProxyMediaAgent() {
		return nasProxyMediaAgent;
	}

	public void setNasProxyMediaAgent(IdNameItem nasProxyMediaAgent) {
		this.nasProxyMediaAgent = nasProxyMediaAgent;
	}

	public IdNameItem getActiveNode() {
		return activeNode;
	}

	public void setActiveNode(IdNameItem activeNode) {
		this.activeNode = activeNode;
	}

	public IdNameItem getPhysicalClientForVirtualNode() {
		return physicalClientForVirtualNode;
	}

	public void setPhysicalClientForVirtualNode(IdNameItem physicalClientForVirtualNode) {
		this.physicalClientForVirtualNode = physicalClientForVirtualNode;
	}

	public IdNameItem[] getConfiguredLicenses() {
		return configuredLicenses;
	}

	public void setConfiguredLicenses(IdNameItem[] configuredLicenses) {
		this.configuredLicenses = configuredLicenses;
	}

	public ArrayList<IdNameItem> getConnectedNodes() {
		// This returns the live list, so adding or removing nodes through it changes this client
		// directly.
		return connectedNodes;
	}

	public void setConnectedNodes(ArrayList<IdNameItem> connectedNodes) {
		// The caller's list is stored as is, so later changes the caller makes to it show up here
		// too.
		this.connectedNodes = connectedNodes;
	}

	public List<Integer> getInstalledAgentsList() {
		// This returns the stored list itself, not a copy, and may be null after
		// setInstalledAgentsList(null).
		return installedAgentsList;
	}

	public void setInstalledAgentsList(List<Integer> installedAgentsList) {
		this.installedAgentsList = installedAgentsList;
	}

	public Object getCapabilities() {
		return capabilities;
	}

	public void setCapabilities(Object capabilities) {
		this.capabilities = capabilities;
	}

	public PseudoClientInfo getPsudoClientInfo() {
		return psudoClientInfo;
	}

	public void setPsudoClientInfo(PseudoClientInfo psudoClientInfo) {
		this.psudoClientInfo = psudoClientInfo;
	}

	public EncryptionSettings getEncryptionSettings() {
		return encryptionSettings;
	}

	public void setEncryptionSettings(EncryptionSettings encryptionSettings) {
		this.encryptionSettings = encryptionSettings;
	}

	public ClientConfiguration getClientConfiguration() {
		return clientConfiguration;
	}

	public void setClientConfiguration(ClientConfiguration clientConfiguration) {
		this.clientConfiguration = clientConfiguration;
	}

	public boolean isAddInClient() {
		// Each test checks for a nonzero AND with one bit, so other bits never affect the result.
		// For example, with attributes 5 this returns true (5 & 1 = 1), while
		// isAdvancedFSOptionsInstalled returns false (5 & 2 = 0).
		return (attributes & ADD_IN_CLIENT) != 0;
	}

	public boolean isAdvancedFSOptionsInstalled() {
		return (attributes & ADVANCED_F_S_OPTIONS_INSTALLED) != 0;
	}

	public boolean isClientCountedScaleLimits() {
		return (attributes & CLIENT_COUNTED_SCALE_LIMITS) != 0;
	}

	/** 1 when the client has the archiver enabled, else 0. */
	public int isClientHasArchiverEnabled() {
		// The result is an int, not a boolean, so callers must compare it with 0 or 1 and cannot
		// put it straight into an if.
		return (attributes & CLIENT_HAS_ARCHIVER_ENABLED) != 0 ? 1 : 0;
	}

	public boolean isClientHiddenInGUI() {
		return (attributes & CLIENT_HIDDEN_IN_G_U_I) != 0;
	}

	public boolean isClientIdEnabledFromClientComputers() {
		return (attributes & CLIENT_ID_ENABLED_FROM_CLIENT_COMPUTERS) != 0;
	}

	public boolean isClientMarkedPsuedoDAG() {
		return (attributes & CLIENT_MARKED_PSUEDO_D_A_G) != 0;
	}

	public boolean isClientMarkedPsuedoDPF() {
		return (attributes & CLIENT_MARKED_PSUEDO_D_P_F) != 0;
	}

	public void setClientMarkedPsuedoDPF(boolean value) {
		// Only four bits have their own setter: this one, setClientMarkedPsuedoRac, setCommServer
		// and setNoValidIdasPresent. Every other bit changes only through setAttributes or
		// setAttribute.
		setAttribute(CLIENT_MARKED_PSUEDO_D_P_F, value);
	}

	public boolean isClientMarkedPsuedoRac() {
		return (attributes & CLIENT_MARKED_PSUEDO_RAC) != 0;
	}

	public void setClientMarkedPsuedoRac(boolean value) {
		// This routes through setAttribute, so only the RAC bit (256) flips and every other trait
		// is kept.
		setAttribute(CLIENT_MARKED_PSUEDO_RAC, value);
	}

	public boolean isClientRequiresLicense() {
		return (attributes & CLIENT_REQUIRES_LICENSE) != 0;
	}

	public boolean isCommCellPackageAbsent() {
		return (attributes & COMM_CELL_PACKAGE_ABSENT) != 0;
	}

	public boolean isCommServer() {
		return (attributes & COMM_SERVER) != 0;
	}

	public void setCommServer(boolean value) {
		// Setting this to true ORs in 2048 (bit 11), and false clears only that bit.
		setAttribute(COMM_SERVER, value);
	}

	public boolean isComputeServerClient() {
		return (attributes & COMPUTE_SERVER_CLIENT) != 0;
	}

	public boolean isCtreeServerClient() {
		return (attributes & CTREE_SERVER_CLIENT) != 0;
	}

	public boolean isDAGAssociatedClient() {
		return (attributes & D_A_G_ASSOCIATED_CLIENT) != 0;
	}

	public boolean isDataguardClient() {
		return (attributes & DATAGUARD_CLIENT) != 0;
	}

	public boolean isDesktopServerInstalled() {
		return (attributes & DESKTOP_SERVER_INSTALLED) != 0;
	}

	public boolean isEdcDiscoveredClient() {
		return (attributes & EDC_DISCOVERED_CLIENT) != 0;
	}

	public boolean isEdgeDriveClient() {
		return (attributes & EDGE_DRIVE_CLIENT) != 0;
	}

	public boolean isExchangeInstalled() {
		return (attributes & EXCHANGE_INSTALLED) != 0;
	}

	public boolean isFastServerInstalled() {
		return (attributes & FAST_SERVER_INSTALLED) != 0;
	}

	public boolean isGrcMigratedClient() {
		return (attributes & GRC_MIGRATED_CLIENT) != 0;
	}

	public boolean isHACClusterClient() {
		return (attributes & H_A_C_CLUSTER_CLIENT) != 0;
	}

	public boolean isIndexServerClient() {
		return (attributes & INDEX_SERVER_CLIENT) != 0;
	}

	public boolean isIndexServerPoolClient() {
		return (attributes & INDEX_SERVER_POOL_CLIENT) != 0;
	}

	public boolean isIndexingV2() {
		return (attributes & INDEXING_V2) != 0;
	}

	public boolean isIndexingV2VSA() {
		return (attributes & INDEXING_V2_V_S_A) != 0;
	}

	public boolean isLocked() {
		return (attributes & LOCKED) != 0;
	}

	public boolean isMarkedForDelete() {
		return (attributes & MARKED_FOR_DELETE) != 0;
	}

	public boolean isMediaAgent() {
		return (attributes & MEDIA_AGENT) != 0;
	}

	public boolean isMiniSRMClient() {
		return (attributes & MINI_S_R_M_CLIENT) != 0;
	}

	public boolean isNFSObjectStoreClient() {
		// This tests bit 31 against a long mask, so it works even though the value does not fit a
		// positive int.
		return (attributes & N_F_S_OBJECT_STORE_CLIENT) != 0;
	}

	public boolean isNasClient() {
		// This is the first test that reads a bit above int range (bit 32). A mask narrowed to int
		// would always make it false.
		return (attributes & NAS_CLIENT) != 0;
	}

	public boolean isNoValidIdasPresent() {
		return (attributes & NO_VALID_IDAS_PRESENT) != 0;
	}

	public void setNoValidIdasPresent(boolean value) {
		// This sets or clears bit 33 through setAttribute and leaves every other trait as it was.
		setAttribute(NO_VALID_IDAS_PRESENT, value);
	}

	public boolean isObjSrvEdgeDriveBased() {
		return (attributes & OBJ_SRV_EDGE_DRIVE_BASED) != 0;
	}

	public boolean isOpenVMSClient() {
		return (attributes & OPEN_V_M_S_CLIENT) != 0;
	}

	public boolean isPersonalWorkstation() {
		return (attributes & PERSONAL_WORKSTATION) != 0;
	}

	public boolean isPseudoCloudConnectorClient() {
		return (attributes & PSEUDO_CLOUD_CONNECTOR_CLIENT) != 0;
	}

	public boolean isPseudoDistributedClient() {
		return (attributes & PSEUDO_DISTRIBUTED_CLIENT) != 0;
	}

	public boolean isPseudoExchange() {
		return (attributes & PSEUDO_EXCHANGE) != 0;
	}

	public boolean isPseudoExchangeOnePass() {
		return (attributes & PSEUDO_EXCHANGE_ONE_PASS) != 0;
	}

	public boolean isPseudoMSSQLAG() {
		return (attributes & PSEUDO_M_S_S_Q_L_A_G) != 0;
	}

	public boolean isPseudoNutanix() {
		return (attributes & PSEUDO_NUTANIX) != 0;
	}

	public boolean isPseudoSAPHANA() {
		return (attributes & PSEUDO_S_A_P_H_A_N_A) != 0;
	}

	public boolean isPseudoSRMClient() {
		return (attributes & PSEUDO_S_R_M_CLIENT) != 0;
	}

	public boolean isPseudoSharePoint() {
		return (attributes & PSEUDO_SHARE_POINT) != 0;
	}

	public boolean isPseudoVS() {
		return (attributes & PSEUDO_V_S) != 0;
	}

	public boolean isPseudoVmwareClient() {
		return (attributes & PSEUDO_VMWARE_CLIENT) != 0;
	}

	public boolean isReferenceCopyClient() {
		return (attributes & REFERENCE_COPY_CLIENT) != 0;
	}

	public boolean isRemoteCache() {
		return (attributes & REMOTE_CACHE) != 0;
	}

	public boolean isRemoteCommcellClientForRestore() {
		return (attributes & REMOTE_COMMCELL_CLIENT_FOR_RESTORE) != 0;
	}

	public boolean isRestoreOnly() {
		return (attributes & RESTORE_ONLY) != 0;
	}

	public boolean isVirtualServerDiscoveredClient() {
		return (attributes & VIRTUAL_SERVER_DISCOVERED_CLIENT) != 0;
	}

	public boolean isWebServer() {
		return (attributes & WEB_SERVER) != 0;
	}

	public boolean isiSeriesClient() {
		return (attributes & I_SERIES_CLIENT) != 0;
	}

	/**
	 * This tests bit 55 like the is* methods do but uses a get prefix, so look for it under that
	 * name.
	 */
	public boolean getVirtualServerDiscoveredClientIgnoreCommCellPackages() {
		return (attributes & VIRTUAL_SERVER_DISCOVERED_CLIENT_IGNORE_COMM_CELL_PACKAGES) != 0;
	}

	public boolean isRsaPublicKeyPresent() {
		// This tests bit 56, the highest named bit. It is set only when a mask with that bit has
		// been stored.
		return (attributes & RSA_PUBLIC_KEY_PRESENT) != 0;
	}
}
