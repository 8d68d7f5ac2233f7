/*
 * This is a value holder for one Oracle instance: its client, application type, identity, platform
 * flag, and the Oracle and connect settings. The identifying fields are fixed by the constructor,
 * except the instance, which can be replaced. The string settings start as "" and are changed only
 * through setters.
 */
package telnerex.ida.oracle;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;

/**
 * An Oracle instance as the replication (QR) agent knows it, to quiesce it around snapshots.
 */
public class OracleInstanceDataForQRAgent {

	/** Not sent: the instance goes to the CommServe as XML. */
	private final transient IContext context;
	private final IdNameItem client;
	private final IdNameItem appType;
	/**
	 * Of the identity fields, only this one is not final, so setInstanceIdName can replace it
	 * after construction.
	 */
	private IdNameItem instanceIdName;
	private final boolean unix;
	/**
	 * These four settings start as "" rather than null, so callers get an empty string until a
	 * setter is called.
	 */
	private String oracleUser = "";
	private String oracleHome = "";
	private String connectUser = "";
	private String connectPassword = "";

	public OracleInstanceDataForQRAgent(IContext context, IdNameItem client, IdNameItem appType, IdNameItem instance, boolean unix) {
		// The context may be null, because the no-argument constructor passes null, so getContext
		// can return null.
		this.context = context;
		this.client = client;
		this.appType = appType;
		this.instanceIdName = instance;
		this.unix = unix;
	}

	/** An instance read back from its XML. */
	private OracleInstanceDataForQRAgent() {
		// This passes null for the context, client, application type and instance, and false for
		// unix. The final fields stay that way; only the instance and the string settings can be
		// set afterward.
		this(null, null, null, null, false);
	}

	public IContext getContext() {
		return context;
	}

	public IdNameItem getClient() {
		return client;
	}

	public IdNameItem getAppType() {
		return appType;
	}

	public IdNameItem getInstanceIdName() {
		return instanceIdName;
	}

	public void setInstanceIdName(IdNameItem instanceIdName) {
		this.instanceIdName = instanceIdName;
	}

	public boolean isUnix() {
		return unix;
	}

	public String getOracleUser() {
		return oracleUser;
	}

	public void setOracleUser(String oracleUser) {
		this.oracleUser = oracleUser;
	}

	public String getOracleHome() {
		return oracleHome;
	}

	public void setOracleHome(String oracleHome) {
		this.oracleHome = oracleHome;
	}

	public String getConnectUser() {
		return connectUser;
	}

	public void setConnectUser(String connectUser) {
		this.connectUser = connectUser;
	}

	public String getConnectPassword() {
		return connectPassword;
	}

	public void setConnectPassword(String connectPassword) {
		this.connectPassword = connectPassword;
	}
}
