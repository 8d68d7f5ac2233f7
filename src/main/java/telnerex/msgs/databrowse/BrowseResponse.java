/*
 * Carries one reply to a browse: its type, error list, result, session, progress, prediction data
 * and two yes/no markers. Result, session and progress are built lazily by their no-argument
 * getters. The two lists start empty, have no setters and are filled through the live lists their
 * getters return.
 */
package telnerex.msgs.databrowse;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class BrowseResponse of the databrowse subsystem.
 */
public class BrowseResponse {
	/**
	 * Has no default: getRespType returns null until it is set, and a Java switch on that null
	 * value throws a NullPointerException.
	 */
	private BrowseResponseType respType;
	private List<BrowseError> messages = new ArrayList<BrowseError>();
	private BrowseResult browseResult;
	private BrowseSession session;
	/**
	 * Both markers read false when unset, and their setters take primitives, so once set they
	 * cannot return to the unset state through this class.
	 */
	private Boolean is90OrUpgradedClient;
	private Boolean isExDBBrowseFromCS;
	private BrowseProgress progress;
	private List<PredictionData> predictionData = new ArrayList<PredictionData>();

	public BrowseResponseType getRespType() {
		return respType;
	}

	public void setRespType(BrowseResponseType respType) {
		this.respType = respType;
	}

	public List<BrowseError> getMessages() {
		return messages;
	}

	public BrowseResult getBrowseResult() {
		return getBrowseResult(true);
	}

	public BrowseResult getBrowseResult(boolean create) {
		if (create && browseResult == null) {
			browseResult = new BrowseResult();
		}
		return browseResult;
	}

	public void setBrowseResult(BrowseResult browseResult) {
		this.browseResult = browseResult;
	}

	public BrowseSession getSession() {
		return getSession(true);
	}

	public BrowseSession getSession(boolean create) {
		if (create && session == null) {
			session = new BrowseSession();
		}
		return session;
	}

	public void setSession(BrowseSession session) {
		this.session = session;
	}

	public boolean getIs90OrUpgradedClient() {
		return is90OrUpgradedClient != null ? is90OrUpgradedClient : false;
	}

	public void setIs90OrUpgradedClient(boolean is90OrUpgradedClient) {
		this.is90OrUpgradedClient = is90OrUpgradedClient;
	}

	public boolean getIsExDBBrowseFromCS() {
		return isExDBBrowseFromCS != null ? isExDBBrowseFromCS : false;
	}

	public void setIsExDBBrowseFromCS(boolean isExDBBrowseFromCS) {
		this.isExDBBrowseFromCS = isExDBBrowseFromCS;
	}

	public BrowseProgress getProgress() {
		return getProgress(true);
	}

	public BrowseProgress getProgress(boolean create) {
		if (create && progress == null) {
			progress = new BrowseProgress();
		}
		return progress;
	}

	public void setProgress(BrowseProgress progress) {
		this.progress = progress;
	}

	public List<PredictionData> getPredictionData() {
		return predictionData;
	}
}
