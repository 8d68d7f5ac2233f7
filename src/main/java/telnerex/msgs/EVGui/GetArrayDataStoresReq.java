/*
 * Request message with an integer array id, a client entity held in a field whose name starts with
 * a capital letter, a deep flag and a data store entity. The numeric field reads 0 and the flag
 * reads false while unset.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.DataStoreEntity;

/**
 * Message class GetArrayDataStoresReq of the EVGui subsystem.
 */
@Id(23)
@TagId(22)
public class GetArrayDataStoresReq {
	private Integer arrayId;
	private ClientEntity VCenterClient;
	private Boolean deep;
	private DataStoreEntity dataStore;

	public int getArrayId() {
		return arrayId != null ? arrayId : 0;
	}

	public void setArrayId(int arrayId) {
		this.arrayId = arrayId;
	}

	public ClientEntity getVCenterClient() {
		return getVCenterClient(true);
	}

	/**
	 * Checks the capitalised field VCenterClient. A plain read through getVCenterClient() stores
	 * an empty ClientEntity there.
	 */
	public ClientEntity getVCenterClient(boolean create) {
		if (create && VCenterClient == null) {
			VCenterClient = new ClientEntity();
		}
		return VCenterClient;
	}

	public void setVCenterClient(ClientEntity VCenterClient) {
		this.VCenterClient = VCenterClient;
	}

	public boolean getDeep() {
		return deep != null ? deep : false;
	}

	public void setDeep(boolean deep) {
		this.deep = deep;
	}

	public DataStoreEntity getDataStore() {
		return getDataStore(true);
	}

	/**
	 * Passing false avoids creating an empty DataStoreEntity, so a null result means none was set
	 * or decoded.
	 */
	public DataStoreEntity getDataStore(boolean create) {
		if (create && dataStore == null) {
			dataStore = new DataStoreEntity();
		}
		return dataStore;
	}

	public void setDataStore(DataStoreEntity dataStore) {
		this.dataStore = dataStore;
	}
}
