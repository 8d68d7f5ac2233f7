package telnerex.msgs.EVGui;

/**
 * Message class GetAboutMessageReq of the EVGui subsystem.
 */
public class GetAboutMessageReq {
	private String localeName;

	public String getLocaleName() {
		return localeName;
	}

	public void setLocaleName(String localeName) {
		this.localeName = localeName;
	}
}
