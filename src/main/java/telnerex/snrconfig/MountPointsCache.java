/*
 * Caches, per host id, the list of mount points found on that host. getMountPoints loads the list
 * through DetectMountPointsMessage on the first request for a host and returns the cached list
 * after that. reset drops every host so the next request loads again.
 */
package telnerex.snrconfig;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.DetectMountPointsMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MountPointsCache
{
	private HashMap hostToMountPointsMap = new HashMap();
	private IContext context;
	
	public MountPointsCache(IContext context)
	{
		this.context = context;
	}
	
	public ArrayList getMountPoints(IdNameItem host, List errors) 
	{
		// Lookup uses only host.getId(), so two items with the same id share one cache entry.
		ArrayList mountPoints = (ArrayList) hostToMountPointsMap.get(new Integer(host.getId()));
		
		if (mountPoints == null)
		{
			mountPoints = new ArrayList();
			// The empty list is stored before loading so that loadMountPoints fills this same
			// instance. It stays cached even when the load adds errors, so no reload happens until
			// reset.
			hostToMountPointsMap.put(new Integer(host.getId()), mountPoints);
			loadMountPoints(host, errors);
		}
		
		return mountPoints;
	}
	
	private void loadMountPoints(IdNameItem host, List errors)
	{
		ArrayList mountPoints = (ArrayList) hostToMountPointsMap.get(new Integer(host.getId()));
		// Clears the stored list first so that the send only appends fresh results.
		mountPoints.clear();
		
		DetectMountPointsMessage.send(context, host, mountPoints, errors);
	}	
	
	public void reset() 
	{
		hostToMountPointsMap.clear();
	}	
}
