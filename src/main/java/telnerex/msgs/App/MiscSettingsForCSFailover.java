/*
 * Groups failover settings: a monitoring interval, two client groups and a CsFailoverDatabases
 * object. The entity getters without arguments create and store an empty object when the field is
 * null. The interval getter without arguments does not. Fields is an empty nested interface.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class MiscSettingsForCSFailover of the App subsystem.
 */
public class MiscSettingsForCSFailover {

	/**
	 * Boxed Integer, so an unset interval (null) stays distinct from 0.
	 */
	private Integer monitoringInterval;
	private ClientGroupEntity testFailoverClientGroup;
	private ClientGroupEntity testFailoverProxyGroup;
	private CsFailoverDatabases csFailoverDatabases;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	/**
	 * Unlike the other no-argument getters here, this one applies no default and may return null.
	 */
	public Integer getMonitoringInterval() {
		return monitoringInterval;
	}

	/**
	 * With create true, a null interval becomes 0 and is stored. For example, a fresh object
	 * returns 0 here, and getMonitoringInterval() then also returns 0.
	 */
	public Integer getMonitoringInterval(boolean create) {
		if (monitoringInterval == null && create) {
			monitoringInterval = 0;
		}
		return monitoringInterval;
	}

	public void setMonitoringInterval(Integer monitoringInterval) {
		this.monitoringInterval = monitoringInterval;
	}

	public ClientGroupEntity getTestFailoverClientGroup() {
		return getTestFailoverClientGroup(true);
	}

	/**
	 * With false this returns null if no group was set or created yet.
	 */
	public ClientGroupEntity getTestFailoverClientGroup(boolean create) {
		if (testFailoverClientGroup == null && create) {
			testFailoverClientGroup = new ClientGroupEntity();
		}
		return testFailoverClientGroup;
	}

	public void setTestFailoverClientGroup(ClientGroupEntity testFailoverClientGroup) {
		this.testFailoverClientGroup = testFailoverClientGroup;
	}

	public ClientGroupEntity getTestFailoverProxyGroup() {
		return getTestFailoverProxyGroup(true);
	}

	/**
	 * Same lazy creation as the client group, kept in a separate field.
	 */
	public ClientGroupEntity getTestFailoverProxyGroup(boolean create) {
		if (testFailoverProxyGroup == null && create) {
			testFailoverProxyGroup = new ClientGroupEntity();
		}
		return testFailoverProxyGroup;
	}

	public void setTestFailoverProxyGroup(ClientGroupEntity testFailoverProxyGroup) {
		this.testFailoverProxyGroup = testFailoverProxyGroup;
	}

	public CsFailoverDatabases getCsFailoverDatabases() {
		return getCsFailoverDatabases(true);
	}

	/**
	 * Passing false reports whether databases were supplied without creating them.
	 */
	public CsFailoverDatabases getCsFailoverDatabases(boolean create) {
		if (csFailoverDatabases == null && create) {
			csFailoverDatabases = new CsFailoverDatabases();
		}
		return csFailoverDatabases;
	}

	public void setCsFailoverDatabases(CsFailoverDatabases csFailoverDatabases) {
		this.csFailoverDatabases = csFailoverDatabases;
	}
}
