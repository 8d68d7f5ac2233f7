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

	public void setAppTypeId(int appTypeId) {
		this.appTypeId = appTypeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** Two agent types are equal when they have the same app type id. */
	@Override
	public boolean equals(Object obj) {
		// Only the id counts; the name is ignored, so types with unset ids are equal.
		return obj instanceof AppTypes && ((AppTypes) obj).getAppTypeId() == getAppTypeId();
	}

	/**
	 * Hashes the id, matching equals.
	 */
	@Override
	public int hashCode() {
		return getAppTypeId();
	}
}
