package telnerex.msgs.App;

/**
 * Message class Db2Prop of the App subsystem.
 */
public class Db2Prop {

	/**
	 * False until set, so unset and false look alike.
	 */
	private boolean isAutoDiscoveredEnabled;

	public boolean getIsAutoDiscoveredEnabled() {
		return isAutoDiscoveredEnabled;
	}

	public void setIsAutoDiscoveredEnabled(boolean isAutoDiscoveredEnabled) {
		this.isAutoDiscoveredEnabled = isAutoDiscoveredEnabled;
	}
}
