/*
 * Fetches and saves audit trail retention settings through server requests and owns the single
 * AuditTrailPanel that edits them. Callers run retrieve, pass its result to initializeMainPanel,
 * and only then use submitData, isModified or isUserInputValid, which read the panel field and
 * fail while it is null. After releaseResources both the panel and the context are gone, so the
 * controller is not reused.
 */
package telnerex.controlpanel.audittrailxml;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.AuditTrailInfo;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetAuditTrailInfoRequest;
import telnerex.msgs.App.GetAuditTrailInfoResponse;
import telnerex.msgs.App.SetAuditTrailInfoRequest;
import telnerex.msgs.App.SetAuditTrailInfoResponse;
import telnerex.net.XMLServerObject;

import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class AuditTrailController {
	private IContext context;
	private AuditTrailPanel auditTrailPanel;

	public AuditTrailController(IContext context) {
		this.context = context;
	}

	/**
	 * Yields null both when the server returns no response and when the request throws; the busy
	 * cursor is reset on every path.
	 */
	public AuditTrailInfo retrieve() {
		Utilities.setBusyCursor();
		GetAuditTrailInfoRequest getAuditConfigRequest = new GetAuditTrailInfoRequest();
		
		try {
			GetAuditTrailInfoResponse getAuditConfigResponse = (GetAuditTrailInfoResponse)XMLServerObject.getInstance(context).requestServer(getAuditConfigRequest);
			
			Utilities.resetBusyCursor();
			if (getAuditConfigResponse != null) {
				return getAuditConfigResponse.getAuditTrailInfo();
			}
		} catch (Exception ex) {
			Logger.instance().println(ex);
			ex.printStackTrace();
		}
		Utilities.resetBusyCursor();
		return null;
	}

	/**
	 * Any outcome other than a non-empty error string in the first response entry counts as
	 * success; false, from that error or from an exception, keeps the dialog open.
	 */
	public boolean submitData(JDialog parentDialog) {

		Utilities.setBusyCursor();
		
		SetAuditTrailInfoRequest request = new SetAuditTrailInfoRequest();
		request.setAuditTrailInfo(auditTrailPanel.getData());
		try {
			SetAuditTrailInfoResponse response = null;
			response = (SetAuditTrailInfoResponse)XMLServerObject.getInstance(context).requestServer(request);
			
			Utilities.resetBusyCursor();
			if (response == null) {
				return true;
			}
			List responseList = response.getResponse();
			if (responseList == null || responseList.isEmpty()) {
				return true;
			}
			// Later entries in the list are never examined.
			if (responseList.get(0) == null || ((GenericEntityResponse)responseList.get(0)).getErrorString().isEmpty()) {
				return true;
			}
			Logger.instance().println(((GenericEntityResponse)responseList.get(0)).getErrorString());
			Utilities.showErrorMessage(parentDialog, ((GenericEntityResponse)responseList.get(0)).getErrorString());
			
		} catch (Exception ex) {
			Logger.instance().println(ex);
			ex.printStackTrace();
			Utilities.resetBusyCursor();
		}
		return false;
	}

	/**
	 * The panel is built only on the first call; later calls return the same panel and ignore
	 * their argument.
	 */
	public JPanel initializeMainPanel(AuditTrailInfo auditTrailInfo) {
		if (auditTrailPanel == null) {
			auditTrailPanel = new AuditTrailPanel(auditTrailInfo);
		}
		return auditTrailPanel;
	}

	public boolean isUserInputValid() {
		return auditTrailPanel.isUserInputValid();
	}

	public boolean isModified() {
		return auditTrailPanel.isModified();
	}

	public void releaseResources() {
		if (auditTrailPanel != null) {
			auditTrailPanel.releaseResources();
			auditTrailPanel = null;
		}
		context = null;
	}
}
