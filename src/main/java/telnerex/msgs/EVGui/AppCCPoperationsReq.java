package telnerex.msgs.EVGui;

import java.util.ArrayList;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class AppCCPoperationsReq of the EVGui subsystem.
 */
public class AppCCPoperationsReq {
	private Integer operation;
	private ClientEntity ccpName;
	private ArrayList clientsAdded;
	private ArrayList clientsDeleted;
	private ClientEntity cloneName;
	private ArrayList appTypesAdded;
	private ArrayList appTypesDeleted;
	private String description;

	public int getOperation() {
		return operation != null ? operation : 0;
	}

	public void setOperation(Integer operation) {
		this.operation = operation;
	}

	public ClientEntity getCcpName() {
		return getCcpName(true);
	}

	public ClientEntity getCcpName(boolean create) {
		if (create && ccpName == null) {
			ccpName = new ClientEntity();
		}
		return ccpName;
	}

	public void setCcpName(ClientEntity ccpName) {
		this.ccpName = ccpName;
	}

	public ArrayList getClientsAdded() {
		return clientsAdded;
	}

	public void setClientsAdded(ArrayList clientsAdded) {
		this.clientsAdded = clientsAdded;
	}

	public ArrayList getClientsDeleted() {
		return clientsDeleted;
	}

	public void setClientsDeleted(ArrayList clientsDeleted) {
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

	public ArrayList getAppTypesAdded() {
		return appTypesAdded;
	}

	public void setAppTypesAdded(ArrayList appTypesAdded) {
		this.appTypesAdded = appTypesAdded;
	}

	public ArrayList getAppTypesDeleted() {
		return appTypesDeleted;
	}

	public void setAppTypesDeleted(ArrayList appTypesDeleted) {
		this.appTypesDeleted = appTypesDeleted;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
