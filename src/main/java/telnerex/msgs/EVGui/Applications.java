/*
 * Holds a subclient id and name; the id getter returns 0 when unset and the name getter returns
 * null.
 */
package telnerex.msgs.EVGui;

/**
 * Message class Applications of the EVGui subsystem.
 */
public class Applications {
	private Integer subclientid;
	private String subclientname;

	public int getSubclientid() {
		return subclientid != null ? subclientid : 0;
	}

	public void setSubclientid(int subclientid) {
		this.subclientid = subclientid;
	}

	public String getSubclientname() {
		return subclientname;
	}

	public void setSubclientname(String subclientname) {
		this.subclientname = subclientname;
	}
}
