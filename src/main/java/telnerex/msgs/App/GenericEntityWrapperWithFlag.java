/*
 * Adds an int flags field and an owner name to a GenericEntityWrapper, which getEntityWrapper()
 * creates on demand.
 */
package telnerex.msgs.App;

/**
 * Message class GenericEntityWrapperWithFlag of the App subsystem.
 */
public class GenericEntityWrapperWithFlag {

	private GenericEntityWrapper entityWrapper;
	private int flags;
	private String owner;

	public GenericEntityWrapper getEntityWrapper() {
		// The created wrapper has no entity yet; reading its getEntity() then creates that in
		// turn, so one chained read fills both levels.
		return getEntityWrapper(true);
	}

	public GenericEntityWrapper getEntityWrapper(boolean create) {
		if (entityWrapper == null && create) {
			entityWrapper = new GenericEntityWrapper();
		}
		return entityWrapper;
	}

	public void setEntityWrapper(GenericEntityWrapper entityWrapper) {
		this.entityWrapper = entityWrapper;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}
}
