/*
 * Pairs a guid string with a revision string. Both start as empty strings rather than null, though
 * the setters accept null.
 */
package telnerex.msgs.App;

/**
 * Message class CustomScriptDescription of the App subsystem.
 */
public class CustomScriptDescription {

	private String guid = "";
	private String revision = "";

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}
}
