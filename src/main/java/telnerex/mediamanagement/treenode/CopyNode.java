/*
 * Holds one copy of a storage policy as a tree node. The owning policy fills in its flags,
 * selective copy schedule type, OS id and drive pool while reading the copy list. Each is... test
 * reads one bit of flags, so several can be true at once.
 */
package telnerex.mediamanagement.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

/**
 * A copy of a storage policy: primary or secondary, active or not, snapshot or synchronous, as
 * the bits of its flags say.
 */
public class CopyNode extends CommNetTreeNode {
	/**
	 * Bit masks within flags; e.g. flags 0x3 make a copy primary and active, while 0x8 makes it
	 * synchronous but neither primary nor active.
	 */
	public static final int FLAG_PRIMARY = 0x1;
	public static final int FLAG_ACTIVE = 0x2;
	public static final int FLAG_SNAP = 0x4;
	public static final int FLAG_SYNCHRONOUS = 0x8;

	private int flags;
	private int selectiveCopyScheduleType;
	private int osId;
	/**
	 * Starts as id 0 with an empty name, so getCopyDrivePool returns an item even before the copy
	 * list supplies a drive pool.
	 */
	private IdNameItem copyDrivePool = new IdNameItem(0, "");

	public CopyNode(IContext context, IdNameItem item) {
		super(context, item.getId(), item.getName(), false);
		setTreeIcon(ImageManager.getInstance().getIcon("copyNodeIcon"));
		// The name is the node's only property value.
		properties.add(item.getName());
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public boolean isPrimary() {
		return (flags & FLAG_PRIMARY) != 0;
	}

	public boolean isActive() {
		return (flags & FLAG_ACTIVE) != 0;
	}

	public boolean isSnapCopy() {
		return (flags & FLAG_SNAP) != 0;
	}

	public boolean isSynchronousCopy() {
		return (flags & FLAG_SYNCHRONOUS) != 0;
	}

	public int getSelectiveCopyScheduleType() {
		return selectiveCopyScheduleType;
	}

	public void setSelectiveCopyScheduleType(int type) {
		this.selectiveCopyScheduleType = type;
	}

	/** The drive pool (or disk mount paths) the copy writes to. */
	public IdNameItem getCopyDrivePool() {
		return copyDrivePool;
	}

	public void setCopyDrivePool(IdNameItem copyDrivePool) {
		this.copyDrivePool = copyDrivePool;
	}

	public int getOsId() {
		return osId;
	}

	public void setOsId(int osId) {
		this.osId = osId;
	}
}
