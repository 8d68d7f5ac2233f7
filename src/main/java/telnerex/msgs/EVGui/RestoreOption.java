/*
 * Wraps the virtual server restore options. getVirtualServerRestoreOptions() creates an empty
 * object on first read. Pass false to read without creating, which returns null when unset.
 */
package telnerex.msgs.EVGui;

/**
 * Message class RestoreOption of the EVGui subsystem.
 */
public class RestoreOption {
	private VirtualServerRestoreOptions virtualServerRestoreOptions;

	public VirtualServerRestoreOptions getVirtualServerRestoreOptions() {
		return getVirtualServerRestoreOptions(true);
	}

	public VirtualServerRestoreOptions getVirtualServerRestoreOptions(boolean create) {
		if (create && virtualServerRestoreOptions == null) {
			virtualServerRestoreOptions = new VirtualServerRestoreOptions();
		}
		return virtualServerRestoreOptions;
	}

	public void setVirtualServerRestoreOptions(VirtualServerRestoreOptions virtualServerRestoreOptions) {
		this.virtualServerRestoreOptions = virtualServerRestoreOptions;
	}
}
