package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudProps of the EVGui subsystem.
 */
public class FASTCloudProps {
	private String version;

	/**
	 * Returns null until set; no default string is supplied.
	 */
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
