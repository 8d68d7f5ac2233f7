/*
 * Holds one application and the volumes it uses within a context. When the application's ID
 * carries SYSTEM_DATABASE_FLAG, any change to the application or its volumes replaces the static
 * SQL_SYSTEM_DATA_BASE with a copy of this object's volumes. The last such object written wins
 * across all instances. containSqlSystemDataBaseVolume compares volume IDs against that shared
 * list. getSnrVolumes looks up snapshot volume objects by ID once and caches them.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.EnumSNRVolumes;

import java.util.ArrayList;
import java.util.Vector;

public class ReplicationAppVolumes implements CommCellAware
{
	private IContext ctx;
	public IContext getContext() { return ctx; }

	private IdNameItem application = null;
	private Vector volumes = new Vector();
	// status if all volumes (include selected ones) in this application are already
	// protected with same repl. policy
	private Boolean areAllVolumesProtected = null;

	/**
	 * isSystemDatabase tests this bit: an ID of 0x20000005 gives a nonzero AND and counts as a
	 * system database; 5 does not.
	 */
	public static final int SYSTEM_DATABASE_FLAG = 0x20000000; 


	/**
	 * Volumes of the SQL system database; applications using any of these
	 * volumes cannot be selected for snapshot.
	 */
	public static Vector SQL_SYSTEM_DATA_BASE;
	static
	{
		SQL_SYSTEM_DATA_BASE = new Vector();
	}

	public ReplicationAppVolumes(IContext ctx)
	{
		this.ctx = ctx;
	}

	/**
	 * Used to show this app in the GUI.
	 */
	public String toString()
	{
		// Requires setApplication to have been called first.
		return this.application.toString();
	}

	public boolean containVolume(IdNameItem vol)
	{
		for( int i = 0; i < volumes.size(); i++ )
		{
			// Volumes match by ID alone.
			if( ((IdNameItem)volumes.elementAt(i)).getId() == vol.getId() )
			{
				return true;
			}
		}

		return false;
	}

	public IdNameItem getApplication()
	{
		return application;
	}

	public void addVolume(Object volume)
	{
		volumes.addElement(volume);

		// Either call order keeps the shared list current, because setApplication also refreshes
		// it.
		if( isSystemDatabase() )
		{
			SQL_SYSTEM_DATA_BASE = new Vector();
			SQL_SYSTEM_DATA_BASE.addAll(volumes);
		}
	}

	public void setVolumes(Vector vol)
	{
		// Stores the caller's vector itself, while the shared list gets a copy taken now.
		this.volumes = vol;

		if( isSystemDatabase() )
		{
			SQL_SYSTEM_DATA_BASE = new Vector();
			SQL_SYSTEM_DATA_BASE.addAll(volumes);
		}
	}

	public Vector getVolumes()
	{
		return volumes;
	}

	public void setApplication(IdNameItem app)
	{
		this.application = app;

		if( isSystemDatabase() )
		{
			// Changes the name of the passed item; setting the same item twice appends the suffix
			// twice.
			this.application.setName(this.application.toString()
								+ SnrconfigStringBank._3System_Database4.getI18n());

			SQL_SYSTEM_DATA_BASE = new Vector();
			SQL_SYSTEM_DATA_BASE.addAll(volumes);
		}
	}

	public boolean isSystemDatabase()
	{
		if( null == application ) return false;
		int nID = application.getId();
		if( 0 != ( nID & SYSTEM_DATABASE_FLAG ) )
			return true;
		return false;
	}

	public boolean containSqlSystemDataBaseVolume()
	{
		for( int i = 0; i < volumes.size(); i++ )
		{
			IdNameItem item1 = (IdNameItem)volumes.elementAt(i);
			for( int j = 0; j < SQL_SYSTEM_DATA_BASE.size(); j++ )
			{
				IdNameItem item2 = (IdNameItem)SQL_SYSTEM_DATA_BASE.elementAt(j);
				if( item1.getId() == item2.getId() )
				{
					return true;
				}
			}
		}
		return false;
	}
	
	private ArrayList m_snrVolumes = null;

	public ArrayList getSnrVolumes()
	{
		// Built once: later addVolume or setVolumes calls do not change the cached list.
		if( m_snrVolumes == null )
		{
			synchronized( this )
			{
				if( m_snrVolumes == null )
				{
					m_snrVolumes = new ArrayList(volumes.size());
					for( IdNameItem volume : (Vector<IdNameItem>)volumes )
					{
						SNRVolume snrVolume = EnumSNRVolumes.getSNRVolume(getContext(), volume.getId());
						m_snrVolumes.add(snrVolume);
					}
				}
			}
		}
		return m_snrVolumes;
	}
}
