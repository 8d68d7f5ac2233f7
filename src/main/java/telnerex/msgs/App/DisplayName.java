package telnerex.msgs.App;

/**
 * Message class DisplayName of the App subsystem.
 */
public class DisplayName {

	private boolean empty;

	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}
}
