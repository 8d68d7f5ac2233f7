/*
 * Holds an app's integer id, name and description as plain values; the id is 0 and the strings are
 * null until set.
 */
package telnerex.msgs.App;

/**
 * Message class VirtualApp of the App subsystem.
 */
public class VirtualApp {

	private int vAppId;
	private String vAppName;
	private String description;

	public int getVAppId() {
		return vAppId;
	}

	public void setVAppId(int vAppId) {
		this.vAppId = vAppId;
	}

	public String getVAppName() {
		return vAppName;
	}

	public void setVAppName(String vAppName) {
		this.vAppName = vAppName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
