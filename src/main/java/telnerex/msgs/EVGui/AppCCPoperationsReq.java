/*
 * Request describing one action on a client entity named by ccpName: an operation code, clients
 * and app types to add or delete, an optional clone target and a description. The class gives no
 * meaning to operation values, and getOperation returns 0 when none was set. The two client
 * entities are created lazily, and the four lists start empty but can be replaced, or nulled,
 * through their setters.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class AppCCPoperationsReq of the EVGui subsystem.
 */
@Id(4)
@TagId(22)
public class AppCCPoperationsReq {
	private Integer operation;
	private ClientEntity ccpName;
	private List<ClientEntity> clientsAdded = new ArrayList<ClientEntity>();
	private List<ClientEntity> clientsDeleted = new ArrayList<ClientEntity>();
	private ClientEntity cloneName;
	private List<AppTypes> appTypesAdded = new ArrayList<AppTypes>();
	private List<AppTypes> appTypesDeleted = new ArrayList<AppTypes>();
	private String description;

	public int getOperation() {
		return operation != null ? operation : 0;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public ClientEntity getCcpName() {
		return getCcpName(true);
	}

	/**
	 * getCcpName() passes true, so even reading the name attaches an empty ClientEntity; pass
	 * false to check whether a name was set without creating one.
	 */
	public ClientEntity getCcpName(boolean create) {
		if (create && ccpName == null) {
			ccpName = new ClientEntity();
		}
		return ccpName;
	}

	public void setCcpName(ClientEntity ccpName) {
		this.ccpName = ccpName;
	}

	public List<ClientEntity> getClientsAdded() {
		return clientsAdded;
	}

	/**
	 * Replaces the list object; passing null makes the getter return null instead of the empty
	 * default list.
	 */
	public void setClientsAdded(List<ClientEntity> clientsAdded) {
		this.clientsAdded = clientsAdded;
	}

	public List<ClientEntity> getClientsDeleted() {
		return clientsDeleted;
	}

	public void setClientsDeleted(List<ClientEntity> clientsDeleted) {
		this.clientsDeleted = clientsDeleted;
	}

	public ClientEntity getCloneName() {
		return getCloneName(true);
	}

	public ClientEntity getCloneName(boolean create) {
		if (create && cloneName == null) {
			cloneName = new ClientEntity();
		}
		return cloneName;
	}

	public void setCloneName(ClientEntity cloneName) {
		this.cloneName = cloneName;
	}

	public List<AppTypes> getAppTypesAdded() {
		return appTypesAdded;
	}

	public void setAppTypesAdded(List<AppTypes> appTypesAdded) {
		this.appTypesAdded = appTypesAdded;
	}

	public List<AppTypes> getAppTypesDeleted() {
		return appTypesDeleted;
	}

	public void setAppTypesDeleted(List<AppTypes> appTypesDeleted) {
		this.appTypesDeleted = appTypesDeleted;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
