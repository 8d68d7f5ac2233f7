/*
 * Request message with id 111 carrying a client entity, a host name, a user name and a password as
 * raw bytes. The client entity is created empty on first no-argument read, and the other fields
 * are null until set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class PushClientConfigurationReq of the App subsystem.
 */
@Id(111)
@TagId(1)
public class PushClientConfigurationReq {

	private GenericEntity client;
	private String hostName;
	private String userName;
	/**
	 * The array reference is stored and returned as given, so later changes to the caller's array
	 * show through this field.
	 */
	private byte[] password;

	public GenericEntity getClient() {
		return getClient(true);
	}

	public GenericEntity getClient(boolean create) {
		if (client == null && create) {
			client = new GenericEntity();
		}
		return client;
	}

	public void setClient(GenericEntity client) {
		this.client = client;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}
}
