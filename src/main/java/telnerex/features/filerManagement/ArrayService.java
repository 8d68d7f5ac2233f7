package telnerex.features.filerManagement;

import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.EVGui.ArrayOperationReq;
import telnerex.msgs.EVGui.ArrayStoragePool;
import telnerex.msgs.EVGui.ArrayVolume;
import telnerex.msgs.EVGui.GetArrayStoragePoolsReq;
import telnerex.msgs.EVGui.GetArrayStoragePoolsResp;
import telnerex.msgs.EVGui.GetArrayVolumesReq;
import telnerex.msgs.EVGui.GetArrayVolumesResp;
import telnerex.msgs.EVGui.GetArraysReq;
import telnerex.msgs.EVGui.GetArraysResp;
import telnerex.net.XMLServerObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The array requests of the array management nodes: the array list, add/modify/delete of an
 * array, and the storage pools and volumes of an array. A failed request gives an empty list or
 * false; it is shown to the user when the service was made with showErrors, else only logged.
 */
public class ArrayService {
	protected final IContext context;
	private final boolean showErrors;

	public ArrayService(IContext context) {
		this(context, true);
	}

	public ArrayService(IContext context, boolean showErrors) {
		this.context = context;
		this.showErrors = showErrors;
	}

	/**
	 * Returns the reply, or null on failure. Failure means a GenericResp with a nonzero error
	 * code, or an exception. Callers treat null, or a reply of another type, as failure.
	 */
	protected Object request(Object request) {
		try {
			Object reply = XMLServerObject.getInstance(context).requestServer(request);
			// Only GenericResp replies are checked for an error code; any other reply is returned
			// as it came.
			if (reply instanceof GenericResp && ((GenericResp) reply).getErrorCode() != 0) {
				error(((GenericResp) reply).getErrorMessage());
				return null;
			}
			return reply;
		} catch (Exception e) {
			error(e.getMessage());
			return null;
		}
	}

	private void error(String message) {
		Logger.instance().println(new Object[] { "Array request failed: ", message });
		// The message is always logged, and shown in a dialog only when the service was built with
		// showErrors.
		if (showErrors)
			Utilities.showErrorMessage(message);
	}

	/** The arrays of the CommCell. */
	public List<FilerElement> getArrays() {
		Object reply = request(createGetArraysReq());
		// A failed request, or a reply of another type, gives a new empty list.
		return reply instanceof GetArraysResp ? ((GetArraysResp) reply).getArrays() : new ArrayList<FilerElement>();
	}

	/**
	 * Subclasses override this to add criteria to the list request.
	 */
	protected GetArraysReq createGetArraysReq() {
		return new GetArraysReq();
	}

	/** Adds the array (control id 0) or saves its changes. */
	public boolean sendFilerInfo(FilerElement element) {
		ArrayOperationReq req = new ArrayOperationReq();
		// Control id 0 marks an array not saved yet, so it is added; any other id modifies the
		// existing array.
		req.setOperation(element.getControlId() == 0 ? OperationType.ADD : OperationType.MODIFY);
		req.setArray(element);
		// True for any reply that is not an error, whatever its type.
		return request(req) != null;
	}

	/** Deletes the array of this control id. */
	public boolean sendDeleteRequest(long controlId) {
		ArrayOperationReq req = new ArrayOperationReq();
		req.setOperation(OperationType.DELETE);
		// A delete carries only the control id on its array.
		req.getArray(true).setControlId(controlId);
		return request(req) != null;
	}

	public List<ArrayStoragePool> getStoragePools(GetArrayStoragePoolsReq req) {
		Object reply = request(req);
		// A failed request gives an empty list, as getArrays does.
		return reply instanceof GetArrayStoragePoolsResp ? ((GetArrayStoragePoolsResp) reply).getStoragePools() : new ArrayList<ArrayStoragePool>();
	}

	public List<ArrayVolume> getVolumes(GetArrayVolumesReq req) {
		Object reply = request(req);
		return reply instanceof GetArrayVolumesResp ? ((GetArrayVolumesResp) reply).getVolumes() : new ArrayList<ArrayVolume>();
	}
}
