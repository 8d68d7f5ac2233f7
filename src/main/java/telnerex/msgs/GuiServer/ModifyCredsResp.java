package telnerex.msgs.GuiServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class ModifyCredsResp of the GuiServer subsystem.
 */
public class ModifyCredsResp {
	/**
	 * There is no setter, so the list is never null and is filled in place.
	 */
	private List<CredentialChange> credentialChanges = new ArrayList<CredentialChange>();

	public List<CredentialChange> getCredentialChanges() {
		return credentialChanges;
	}
}
