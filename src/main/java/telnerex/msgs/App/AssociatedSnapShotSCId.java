/*
 * Holds a subclient's int id and name; the id reads 0 and the name null until set, so an id of 0
 * cannot be told apart from unset.
 */
package telnerex.msgs.App;

/**
 * Message class AssociatedSnapShotSCId of the App subsystem.
 */
public class AssociatedSnapShotSCId {

	private int subclientId;
	private String subclientName;

	public int getSubclientId() {
		return subclientId;
	}

	public void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
	}

	public String getSubclientName() {
		return subclientName;
	}

	public void setSubclientName(String subclientName) {
		this.subclientName = subclientName;
	}
}
