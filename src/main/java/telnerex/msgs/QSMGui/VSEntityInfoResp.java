/*
 * Reply wrapping the entity properties. getProperties() creates an empty VSEntityProperties when
 * unset, while getProperties(false) returns null so absence can be detected.
 */
package telnerex.msgs.QSMGui;

/**
 * Message class VSEntityInfoResp of the QSMGui subsystem.
 */
public class VSEntityInfoResp {
	private VSEntityProperties properties;

	public VSEntityProperties getProperties() {
		return getProperties(true);
	}

	public VSEntityProperties getProperties(boolean create) {
		if (create && properties == null) {
			properties = new VSEntityProperties();
		}
		return properties;
	}

	public void setProperties(VSEntityProperties properties) {
		this.properties = properties;
	}
}
