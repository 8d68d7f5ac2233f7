package telnerex.features.filerManagement;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.EVGui.GetArraysReq;
import telnerex.msgs.EVGui.MMSMAssocType;

/**
 * The array requests of the XML array views: the list is asked for array associations, and an
 * array carries its enabled state and offline reason.
 */
public class ArrayServiceXML extends ArrayService {

	public ArrayServiceXML(IContext context) {
		super(context);
	}

	public ArrayServiceXML(IContext context, boolean showErrors) {
		super(context, showErrors);
	}

	/**
	 * This is the base request with the association type set to arrays.
	 */
	protected GetArraysReq createGetArraysReq() {
		GetArraysReq req = new GetArraysReq();
		req.setAssocType(MMSMAssocType.MMSM_AT_ARRAY);
		return req;
	}
}
