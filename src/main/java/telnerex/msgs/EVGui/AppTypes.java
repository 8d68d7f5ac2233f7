package telnerex.msgs.EVGui;

/**
 * Message class AppTypes of the EVGui subsystem.
 */
public class AppTypes {
	private Integer appTypeId;
	private String name;

	public int getAppTypeId() {
		return appTypeId != null ? appTypeId : 0;
	}

	public void setAppTypeId(Integer appTypeId) {
		this.appTypeId = appTypeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
