/*
 * Holds GenericEntityWrapperWithFlag associations in a list that starts empty and is filled
 * through getAssociations, as no setter exists.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetSmartFolderAssocResp of the App subsystem.
 */
public class GetSmartFolderAssocResp {

	private List<GenericEntityWrapperWithFlag> associations = new ArrayList<GenericEntityWrapperWithFlag>();

	public List<GenericEntityWrapperWithFlag> getAssociations() {
		return associations;
	}
}
