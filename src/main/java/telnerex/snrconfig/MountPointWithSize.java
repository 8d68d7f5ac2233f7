/*
 * Holds a mount point path with an optional Capacity and shows it as "path [capacity]", or as the
 * bare path when no capacity is set.
 */
package telnerex.snrconfig;

import telnerex.cte.component.table.decorator.Capacity;

/**
 * This class is used to store mount point with size and used space.
 */
public class MountPointWithSize
{
	private String mpoint = "";
	private Capacity capacity;
	
	public MountPointWithSize()
	{
		super();
	}

	public MountPointWithSize(String pstrMountPoint)
	{
		mpoint = pstrMountPoint;
	}
	
	public Capacity getCapacity()
	{
		return capacity;
	}
	
	public void setCapacity(Capacity capacity)
	{
		this.capacity = capacity;
	}
	
	public String getMpoint()
	{
		return mpoint;
	}

	public void setMpoint(String mpoint)
	{
		this.mpoint = mpoint;
	}
	
	public String toString()
	{
		return getDisplayString();
	}
	
	public String getDisplayString()
	{
		// For example, path "/data" with a capacity becomes "/data [" + capacity text + "]". With
		// no capacity it stays "/data".
		if (capacity != null)
			return mpoint + " [" + capacity + "]";
		else
			return mpoint;
	}
}
