package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class AppCCPListResp of the EVGui subsystem.
 */
public class AppCCPListResp {
	private List<ClientEntity> ccpList = new ArrayList<ClientEntity>();

	public List<ClientEntity> getCcpList() {
		return ccpList;
	}
}
