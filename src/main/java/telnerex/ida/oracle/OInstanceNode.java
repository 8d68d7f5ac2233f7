/*
 * A tree node for one Oracle instance under a backup set. It keeps the instance's settings
 * (version, catalog connect, DBID, SBT library, multitenant flag) as in-memory fields with getters
 * and setters. It creates OSubClientNode children through the factory override, and it reads the
 * live state from the agent on each status call.
 */
package telnerex.ida.oracle;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * An Oracle instance (SID) with its connect settings; its subclients are Oracle subclients.
 */
public class OInstanceNode extends BackupSetNode {

	/**
	 * It starts as an empty version, so getMajor and getMinor give 0 until setVersion is called.
	 */
	private OraVersion version = new OraVersion("");
	private boolean catalogConnectEnabled;
	private String catalogConnect1 = "";
	private String catalogConnect3 = "";
	/**
	 * Unlike the string settings, which start as "", the DBID stays null until setDbId is called.
	 */
	private String dbId;
	private String sbtLibrary = "";
	private boolean multiTenant;

	public OInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		// This override makes each subclient an OSubClientNode, which carries the backup device
		// read by OStatus.getBackupWarningForSapIda.
		return new OSubClientNode(getContext(), name, id);
	}

	public int getAppTypeId() {
		return getEntity().getApplicationId();
	}

	public int getClientId() {
		return getEntity().getClientId();
	}

	/** The state of the instance as the agent reports it now. */
	public IdNameItem getOStatus() {
		// Each call sends a request and blocks until the agent replies; no result is cached.
		return OStatus.instance(getContext()).getOStatus(getEntity().getClientIdNameItem(), getEntity().getAppTypeIdNameItem(),
				getIdNameItem());
	}

	public IdNameItem getStatusItem() {
		// This makes the same blocking round trip as getOStatus.
		return getOStatus();
	}

	public OraVersion getVersion() {
		return version;
	}

	public void setVersion(OraVersion version) {
		this.version = version;
	}

	public boolean isCatalogConnectEnabled() {
		return catalogConnectEnabled;
	}

	public void setCatalogConnectEnabled(boolean enabled) {
		this.catalogConnectEnabled = enabled;
	}

	/** The recovery catalog user. */
	public String getCatalogConnect1() {
		return catalogConnect1;
	}

	public void setCatalogConnect1(String user) {
		this.catalogConnect1 = user;
	}

	/** The recovery catalog connect string. */
	public String getCatalogConnect3() {
		return catalogConnect3;
	}

	public void setCatalogConnect3(String connect) {
		this.catalogConnect3 = connect;
	}

	public String getDbId() {
		return dbId;
	}

	public void setDbId(String dbId) {
		this.dbId = dbId;
	}

	public String getSbtLibrary() {
		return sbtLibrary;
	}

	public void setSbtLibrary(String sbtLibrary) {
		this.sbtLibrary = sbtLibrary;
	}

	public boolean isMultiTenant() {
		return multiTenant;
	}

	public void setMultiTenant(boolean multiTenant) {
		this.multiTenant = multiTenant;
	}
}
