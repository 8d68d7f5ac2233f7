/*
 * Pairs a proxy entity with a port number. The entity is created empty on first no-argument read,
 * and the port is 0 until set.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class ProxyInformation of the App subsystem.
 */
public class ProxyInformation {

	private GenericEntity proxyEntity;
	private int portNumber;

	public GenericEntity getProxyEntity() {
		return getProxyEntity(true);
	}

	public GenericEntity getProxyEntity(boolean create) {
		if (proxyEntity == null && create) {
			proxyEntity = new GenericEntity();
		}
		return proxyEntity;
	}

	public void setProxyEntity(GenericEntity proxyEntity) {
		this.proxyEntity = proxyEntity;
	}

	public int getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}
}
