package telnerex.msgs.App;

/**
 * Message class Oracle8Prop of the App subsystem.
 */
public class Oracle8Prop {

	/**
	 * Primitive, so it reads false until set.
	 */
	private boolean isAutoDiscoveredEnabled;

	public boolean getIsAutoDiscoveredEnabled() {
		return isAutoDiscoveredEnabled;
	}

	public void setIsAutoDiscoveredEnabled(boolean isAutoDiscoveredEnabled) {
		this.isAutoDiscoveredEnabled = isAutoDiscoveredEnabled;
	}
}
