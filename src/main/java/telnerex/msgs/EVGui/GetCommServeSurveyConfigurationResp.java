/*
 * Response wrapping one CommCellSurveyConfiguration. getConfig() creates it empty if absent, while
 * getConfig(false) returns null in that case.
 */
package telnerex.msgs.EVGui;

/**
 * Message class GetCommServeSurveyConfigurationResp of the EVGui subsystem.
 */
public class GetCommServeSurveyConfigurationResp {
	private CommCellSurveyConfiguration config;

	public CommCellSurveyConfiguration getConfig() {
		return getConfig(true);
	}

	public CommCellSurveyConfiguration getConfig(boolean create) {
		if (create && config == null) {
			config = new CommCellSurveyConfiguration();
		}
		return config;
	}

	public void setConfig(CommCellSurveyConfiguration config) {
		this.config = config;
	}
}
