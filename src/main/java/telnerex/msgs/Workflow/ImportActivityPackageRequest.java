/*
 * Request message, marked @Id(9) and @TagId(8), pairing a ClientEntity, created on its first
 * no-argument read, with a file name string that stays null until set.
 */
package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class ImportActivityPackageRequest of the Workflow subsystem.
 */
@Id(9)
@TagId(8)
public class ImportActivityPackageRequest {

	private ClientEntity client;
	private String fileName;

	public ClientEntity getClient() {
		return getClient(true);
	}

	/**
	 * With create false this returns null while no client has been set or created, so presence can
	 * be tested without side effects.
	 */
	public ClientEntity getClient(boolean create) {
		if (create && client == null) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
