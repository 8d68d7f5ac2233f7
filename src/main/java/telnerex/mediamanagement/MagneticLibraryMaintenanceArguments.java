package telnerex.mediamanagement;

/**
 * One maintenance operation of a disk library mount path, as the maintenance request sends it.
 */
public class MagneticLibraryMaintenanceArguments {
	/**
	 * Mount path the operation acts on; 0 until the caller sets it.
	 */
	public int mountPathId;
	/** The maintenance operation (defragment, validate...), as the server numbers it. */
	public int operation;
	/** Operation options, as the server numbers them. */
	public int flags;
}
