/*
 * A read-only view of a client computer in the client cache: its id, name and access come from
 * ICVSecuredObject, its ordering from Comparable, and the rest are version, host, OS and role
 * tests.
 */
package telnerex.bizdata;

/**
 * A client computer of the CommCell as the client cache (IDataService) holds it.
 */
public interface IClient extends ICVSecuredObject, Comparable<IClient> {

	/**
	 * Kept apart from getName; the cache loader fills it from the client list's display name item.
	 */
	public String getDisplayName();

	public int getClientFlag();

	public int getOsType();

	/**
	 * A number, set from its own reply item apart from the version text returned by getVersion.
	 */
	public int getVersionId();

	public String getVersion();

	public String getHostName();

	public int getSnapMa_installed();

	public boolean isLocked();

	public boolean isMarkedForDelete();

	public boolean isRestoreOnly();

	public boolean isNasClient();

	public boolean isCommCellPackageAbsent();

	public boolean isEdgeDriveClient();

	public boolean isIndexServerClient();

	public boolean isClientMarkedPsuedoDAG();

	public boolean isClientMarkedPsuedoDPF();

	public boolean isClientMarkedPsuedoRac();

	public boolean isPseudoCloudConnectorClient();

	public boolean isPseudoExchange();

	public boolean isPseudoExchangeOnePass();

	public boolean isPseudoSAPHANA();

	public boolean isPseudoSRMClient();

	public boolean isPseudoVmwareClient();

	public boolean isVirtualServerDiscoveredClient();
}
