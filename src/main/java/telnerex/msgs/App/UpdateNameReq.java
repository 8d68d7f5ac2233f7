/*
 * Carries a rename request as an integer name type, the old and new names and a list of client
 * entities, all read and written through plain accessors with no checks.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class UpdateNameReq of the App subsystem.
 */
@Id(116)
@TagId(1)
public class UpdateNameReq {

	private int nameType;
	private String oldName;
	private String newName;
	/**
	 * Starts as an empty list. getClients hands out this live list so callers can add to it in
	 * place, and setClients stores the given reference as is, null included.
	 */
	private List<ClientEntity> clients = new ArrayList<ClientEntity>();

	public int getNameType() {
		return nameType;
	}

	public void setNameType(int nameType) {
		this.nameType = nameType;
	}

	public String getOldName() {
		return oldName;
	}

	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}

	public List<ClientEntity> getClients() {
		return clients;
	}

	public void setClients(List<ClientEntity> clients) {
		this.clients = clients;
	}
}
