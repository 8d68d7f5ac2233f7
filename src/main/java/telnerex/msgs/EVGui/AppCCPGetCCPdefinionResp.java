/*
 * Response with a client list and an app type list, each created empty and lacking a setter, so
 * callers fill them by adding to the returned list.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class AppCCPGetCCPdefinionResp of the EVGui subsystem.
 */
public class AppCCPGetCCPdefinionResp {
	private List<ClientEntity> clientList = new ArrayList<ClientEntity>();
	private List<AppTypes> appTypeList = new ArrayList<AppTypes>();

	public List<ClientEntity> getClientList() {
		return clientList;
	}

	public List<AppTypes> getAppTypeList() {
		return appTypeList;
	}
}
