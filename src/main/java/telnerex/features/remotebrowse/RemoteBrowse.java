package telnerex.features.remotebrowse;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.databrowse.BrowseError;
import telnerex.msgs.databrowse.BrowseOperation;
import telnerex.msgs.databrowse.BrowseOptions;
import telnerex.msgs.databrowse.BrowsePath;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.msgs.databrowse.BrowseSession;
import telnerex.msgs.databrowse.BrowseTimeRange;
import telnerex.net.GUIMessage;
import telnerex.net.XMLServerObject;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * An offline (remote) browse session: the data is browsed from a dump file (a database dump,
 * an Active Directory dump, a SharePoint documents configuration database...) or from an
 * archived recovery point, instead of from the index of the backups.
 * <p>
 * Before browsing, {@link #sendInitRequest} asks the CommServe to open the session on the
 * client: a browse request whose only path is the dump file. The session id of the answer is
 * then sent in every browse request header (item 15499), and {@link #sendDeInitRequest} closes
 * the session (a {@link BrowseOperation#Stop} request) when the browse window closes.
 */
public class RemoteBrowse {

	/**
	 * These four ids are fixed at construction, and every request built here carries them as its
	 * entity.
	 */
	private final IContext context;
	private final int clientId;
	private final int apptype;
	private final int instanceId;
	private final int backupSetId;

	private boolean showDumpPanel;
	private String dumpFile;
	private String spdocConfigDb;
	private String spdocSQLInstance;
	private String spdocUserName;
	private String spdocPassword;
	/**
	 * startTime and endTime are sent as the from and to times of the init request; both are 0
	 * unless set.
	 */
	private int startTime;
	private int endTime;
	/**
	 * Defaults to true, so a caller that never sets it sends an image browse.
	 */
	private boolean imageBrowse = true;
	private int currentDestinationClientIdForCDRRepset;
	private boolean archiveRPBrowse;
	private boolean archiveRPBrowseFailed;
	private long sessionId;
	private boolean initSuccessful;

	public RemoteBrowse(IContext context, int clientId, int apptype, int instanceId, int backupSetId) {
		this.context = context;
		this.clientId = clientId;
		this.apptype = apptype;
		this.instanceId = instanceId;
		this.backupSetId = backupSetId;
	}

	public IContext getContext() { return context; }
	public int getClientId() { return clientId; }
	public int getApptype() { return apptype; }
	public int getInstanceId() { return instanceId; }
	public int getBackupSetId() { return backupSetId; }

	/** Whether the dialog shows the dump file panel at all. */
	public boolean isShowDumpPanel() { return showDumpPanel; }
	public void setShowDumpPanel(boolean showDumpPanel) { this.showDumpPanel = showDumpPanel; }

	public String getDumpFile() { return dumpFile; }
	public void setDumpFile(String dumpFile) { this.dumpFile = dumpFile; }
	public String getSpdocConfigDb() { return spdocConfigDb; }
	public void setSpdocConfigDb(String s) { spdocConfigDb = s; }
	public String getSpdocSQLInstance() { return spdocSQLInstance; }
	public void setSpdocSQLInstance(String s) { spdocSQLInstance = s; }
	public String getSpdocUserName() { return spdocUserName; }
	public void setSpdocUserName(String s) { spdocUserName = s; }
	public String getSpdocPassword() { return spdocPassword; }
	public void setSpdocPassword(String s) { spdocPassword = s; }

	public int getStartTime() { return startTime; }
	public void setStartTime(int startTime) { this.startTime = startTime; }
	public int getEndTime() { return endTime; }
	public void setEndTime(int endTime) { this.endTime = endTime; }
	public boolean isImageBrowse() { return imageBrowse; }
	public void setImageBrowse(boolean imageBrowse) { this.imageBrowse = imageBrowse; }
	public int getCurrentDestinationClientIdForCDRRepset() { return currentDestinationClientIdForCDRRepset; }
	public void setCurrentDestinationClientIdForCDRRepset(int id) { currentDestinationClientIdForCDRRepset = id; }

	/** Browse of an archived recovery point of a workstation (no dump file). */
	public boolean isArchiveRPBrowse() { return archiveRPBrowse; }
	public void setArchiveRPBrowse(boolean archiveRPBrowse) { this.archiveRPBrowse = archiveRPBrowse; }
	/** Set when the archived recovery point could not be found; the browse must not start. */
	public boolean isArchiveRPBrowseFailed() { return archiveRPBrowseFailed; }
	public void setArchiveRPBrowseFailed(boolean failed) { archiveRPBrowseFailed = failed; }

	public boolean isWorkstationAgent() { return GUIMessage.isWorkstationAgent(apptype); }

	public long getSessionId() { return sessionId; }
	public boolean isInitSuccessful() { return initSuccessful; }

	/** A session must be opened for a dump file browse and for an archived recovery point browse. */
	public boolean isRequiredToSendInitRequest() {
		// A dump file of only blanks does not count, so such a browse opens no session.
		return (dumpFile != null && dumpFile.trim().length() > 0) || archiveRPBrowse;
	}

	/**
	 * Built fresh for each request, so the init and the Stop requests name the same client,
	 * application, instance and backup set.
	 */
	private GenericEntity entity() {
		GenericEntity e = new GenericEntity();
		e.setClientId(clientId);
		e.setApplicationId(apptype);
		e.setInstanceId(instanceId);
		e.setBackupsetId(backupSetId);
		return e;
	}

	/** The request opening the session; also used to save the browse as a script. */
	public BrowseRequest createInitRequest() {
		BrowseRequest req = new BrowseRequest();
		req.setOpType(BrowseOperation.Browse);
		req.setEntity(entity());
		BrowseTimeRange range = new BrowseTimeRange();
		range.setFromTime(startTime);
		range.setToTime(endTime);
		req.setTimeRange(range);
		BrowseOptions options = new BrowseOptions();
		options.setImageBrowse(imageBrowse);
		req.setOptions(options);
		List<BrowsePath> paths = new ArrayList<BrowsePath>();
		// The path is sent untrimmed. With no dump file, as in an archived recovery point browse,
		// the request goes out with an empty path list.
		if (dumpFile != null && dumpFile.length() > 0) {
			BrowsePath p = new BrowsePath();
			p.setPath(dumpFile);
			paths.add(p);
		}
		req.setPaths(paths);
		return req;
	}

	public boolean sendInitRequest(Component parent) {
		// Reset first so that every failing return below leaves no session for sendDeInitRequest
		// to stop.
		initSuccessful = false;
		sessionId = 0;
		try {
			Object o = XMLServerObject.getInstance(context).requestServer(createInitRequest());
			// A null reply or a reply of any other type counts as failure and shows the generic
			// message.
			if (!(o instanceof BrowseResponse)) {
				Utilities.showErrorMessage(parent, RemotebrowseStringBank.Failed_to_open_the_offline_browse_session.getI18n());
				return false;
			}
			BrowseResponse resp = (BrowseResponse) o;
			String error = null;
			// When several messages carry text, the last one wins. It is shown only when no usable
			// session id comes back.
			if (resp.getMessages() != null)
				for (BrowseError be : resp.getMessages())
					if (be != null && be.getErrorMessage() != null && be.getErrorMessage().length() > 0)
						error = be.getErrorMessage();
			BrowseSession session = resp.getSession();
			if (session != null && session.getSessionId() != null) {
				try {
					// Surrounding blanks are allowed (" 42 " gives 42). A non-numeric id, or one
					// outside the long range, leaves sessionId at 0.
					sessionId = Long.parseLong(session.getSessionId().trim());
				} catch (NumberFormatException nfe) {
					sessionId = 0;
				}
			}
			// 0 means "no session", so a returned id of "0" fails as well. The archived recovery
			// point flag is only ever set here and never cleared by this method.
			if (sessionId == 0) {
				if (archiveRPBrowse)
					archiveRPBrowseFailed = true;
				Utilities.showErrorMessage(parent, error != null ? error
						: RemotebrowseStringBank.Failed_to_open_the_offline_browse_session.getI18n());
				return false;
			}
			initSuccessful = true;
			return true;
		} catch (Exception e) {
			// Any exception, including one thrown while building the request, is logged and then
			// shown as the generic failure.
			Logger.instance().println(new Object[] { "RemoteBrowse.sendInitRequest: ", e });
			Utilities.showErrorMessage(parent, RemotebrowseStringBank.Failed_to_open_the_offline_browse_session.getI18n());
			return false;
		}
	}

	/** Closes the session opened by {@link #sendInitRequest}; nothing to do if none is open. */
	public void sendDeInitRequest(Component parent) {
		// Does nothing when no session is open, so a second call is harmless.
		if (!initSuccessful || sessionId == 0)
			return;
		BrowseRequest req = new BrowseRequest();
		req.setOpType(BrowseOperation.Stop);
		req.setEntity(entity());
		BrowseSession session = new BrowseSession();
		session.setSessionId(String.valueOf(sessionId));
		req.setSession(session);
		try {
			// The reply is not examined. Errors are only logged and nothing is shown to the user.
			XMLServerObject.getInstance(context).requestServer(req);
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "RemoteBrowse.sendDeInitRequest: ", e });
		}
		// Cleared even when the Stop request threw, so the same session is never stopped twice.
		initSuccessful = false;
		sessionId = 0;
	}
}
