/*
 * Holds four command strings, for pre and post backup and pre and post SNAP, and a user name.
 * Every field is a plain string that stays null until set, and nothing here parses or checks it.
 * The getters return exactly what was set, so an empty string and null stay distinct.
 */
package telnerex.msgs.App;

/**
 * Message class PrePostSelection of the App subsystem.
 */
public class PrePostSelection {

	private String preBackupCommand;
	private String postBackupCommand;
	private String preSNAPCommand;
	private String postSNAPCommand;
	private String prepostUserName;

	public String getPreBackupCommand() {
		return preBackupCommand;
	}

	public void setPreBackupCommand(String preBackupCommand) {
		this.preBackupCommand = preBackupCommand;
	}

	public String getPostBackupCommand() {
		return postBackupCommand;
	}

	public void setPostBackupCommand(String postBackupCommand) {
		this.postBackupCommand = postBackupCommand;
	}

	public String getPreSNAPCommand() {
		return preSNAPCommand;
	}

	public void setPreSNAPCommand(String preSNAPCommand) {
		this.preSNAPCommand = preSNAPCommand;
	}

	public String getPostSNAPCommand() {
		return postSNAPCommand;
	}

	public void setPostSNAPCommand(String postSNAPCommand) {
		this.postSNAPCommand = postSNAPCommand;
	}

	public String getPrepostUserName() {
		return prepostUserName;
	}

	public void setPrepostUserName(String prepostUserName) {
		this.prepostUserName = prepostUserName;
	}
}
