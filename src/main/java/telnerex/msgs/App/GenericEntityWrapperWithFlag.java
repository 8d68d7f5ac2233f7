package telnerex.msgs.App;

/**
 * Message class GenericEntityWrapperWithFlag of the App subsystem.
 */
public class GenericEntityWrapperWithFlag {

	private GenericEntityWrapper entityWrapper;
	private Object flags;
	private Object owner;

	public GenericEntityWrapper getEntityWrapper() {
		return entityWrapper;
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

	public Object getFlags() {
		return flags;
	}

	public void setFlags(Object flags) {
		this.flags = flags;
	}

	public Object getOwner() {
		return owner;
	}

	public void setOwner(Object owner) {
		this.owner = owner;
	}
}
