/*
 * Holds the volumes of one client as a Vector of SNRVolume, loaded once at construction and then
 * narrowed in place by the keep, remove and prune filters. Each filter rebuilds the contents and
 * keeps the existing order. Snapshot parameters are attached to a volume lazily by getParams,
 * which falls back to client defaults or to fresh parameters. Volumes whose parameters change are
 * tracked twice: in a list that fixes the save order, and in a map keyed by volume ID for lookup.
 * addVolumeWithModifiedParams and removeVolumeWithModifiedParams keep the two in step, and save()
 * pushes each pending volume's parameters and then empties the list.
 */
package telnerex.snrconfig;

import telnerex.bizdata.ClientsUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.HostToCapabilitiesMap;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.EnumSNRVolumes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ReplicationClientVolumes extends Vector implements CommCellAware
{
	private IContext context;

    public IContext getContext()
    {
        return context;
    }

    /**
     * Client whose volumes are loaded; also stamped as the default client on parameters that
     * getParams creates.
     */
    private int clientId = 0;
    /**
     * When true, populate() drops every volume that carries a positive scratch volume ID.
     */
    private boolean trimScratchPool = true;
    /**
     * Pending volumes in the order they were marked; save() walks this list, and the map below
     * indexes the same volumes by Integer volume ID.
     */
    private List volumesWithModifiedParamsList = new ArrayList();
    private Map volumesWithModifiedParamsMap = new HashMap();

    public ReplicationClientVolumes(IContext parentContext, IdNameItem client)
    {
        this(parentContext, client, true);
    }

    public ReplicationClientVolumes(IContext parentContext, IdNameItem client, boolean trimScrtchPool)
    {
        super();

        this.context = parentContext;
        clientId = client.getId();
        trimScratchPool = trimScrtchPool;
        // Context, client ID and trim flag must all be set before populate(), because it reads
        // each of them.
        populate();
    }

    public ReplicationClientVolumes(IContext parentContext, int client)
    {
        this(parentContext, client, true);
    }

    public ReplicationClientVolumes(IContext parentContext, int client, boolean trimScrtchPool)
    {
        super();

        clientId = client;
        trimScratchPool = trimScrtchPool;
        this.context = parentContext;
        populate();
    }

    public VolumeSnapParams getParams(IdNameItem volumeItem, int iClient)
    {
        return getParams(volumeItem, iClient, true);
    }

    public void populateParams(Vector volumes, int iClient)
    {
        if ( volumes == null ) return;
        
        for ( int i = 0; i < volumes.size(); i++ )
        {
          Object subClVolItem = volumes.elementAt(i);
          // Processing stops at the first element that is not a ReplicationSubClientVolumeItem;
          // elements after it are left unmarked.
          if ( !(subClVolItem instanceof ReplicationSubClientVolumeItem) ) return;
          
          // Creates default parameters first for a volume that has none, or only virgin ones, so
          // there is an object to mark.
          VolumeSnapParams snapParams = getParams(((ReplicationSubClientVolumeItem)subClVolItem).volume, iClient, false);

          // Mark the parameters dirty and remember the volume for saving
          snapParams.setOperationFlag(snapParams.getOperationFlag() | 1);
          // The volume is queued for save(); its parameters were marked by ORing in the 1 bit just
          // above.
          addVolumeWithModifiedParams(getSNRVolume(((ReplicationSubClientVolumeItem)subClVolItem).volume));
        }
    }

    public VolumeSnapParams getParams(IdNameItem volumeItem, int iClient, boolean makeDefault)
    {
        // Defaults are always applied, whatever makeDefault says
        boolean applyDefaults = true;

        SNRVolume volume = getSNRVolume(volumeItem);

        // Returns null when the item is null or its ID is not in this collection, for example
        // after a filter removed the volume.
        if ( volume == null )
            return null;

        VolumeSnapParams params = volume.getSnapParams();

        // Parameters that exist and are not virgin are returned unchanged. Otherwise they are
        // replaced and stored on the volume, so later calls get the same object back.
        if ( params == null || params.isVirgin() )
        {
            // Apply defaults, if not virgin, it's been applied already ...

            if ( applyDefaults )
                params = VolumeSnapParams.getDefaultVolumeSnapParams( getContext(), iClient );

            if ( params == null )
            {
                // No defaults available, create virgin params with basic flags

                params = new VolumeSnapParams();
                // Fresh parameters get the 2 bit in their operation flag; default parameters do
                // not receive it here.
                params.setOperationFlag(params.getOperationFlag() | 2);
            }

            // Uses this collection's clientId, not iClient; iClient only selects which defaults
            // are loaded.
            params.setDefaultClient(clientId);

            // Have to set it ... this accomplishes it ...

            volume.setSnapParams(params);
        }

        return params;
    }

    public void removeDirtyFlagOnVolumeSnapParams(ReplicationSubClientVolumeItem volume)
    {
       SNRVolume snrVol = getSNRVolume(volume.volume);
       if ( snrVol == null ) return;
       VolumeSnapParams snapParams = snrVol.getSnapParams();
       if ( snapParams == null ) return;
       if ( snapParams.isDirty() )
       {
          // XOR flips the 1 bit that populateParams ORs in; it only runs when isDirty() reports
          // true.
          snapParams.setOperationFlag(snapParams.getOperationFlag() ^ 1);
       }
       // The volume leaves the pending list even when its parameters were not dirty.
       removeVolumeWithModifiedParams(snrVol.getVolumeID());
       return;
    }

    public SNRVolume getSNRVolume(IdNameItem volumeItem)
    {
        if (volumeItem == null) return null;
        // Linear scan matching on volume ID; the first match wins.
        for (int i = 0; i < size(); i++)
        {
            SNRVolume v = (SNRVolume)elementAt(i);

            if ( v.getVolumeID() == volumeItem.getId() )
                return v;
        }

        return null;
    }

    private void populate()
    {
        // Cleared first, so a failed fetch leaves the collection empty once the error is logged.
        clear();

        ArrayList allClientVolumes = new ArrayList();

        if ( ! EnumSNRVolumes.getSNRVolumes( getContext(), clientId, allClientVolumes) )
        {
            Object[] args1 = {"Error: Couldn't retrieve volumes for client Id " + clientId + ".\n"};

            Logger.instance().println( args1 );

            return;
        }

        // Trim scratch pool volumes, if needed

        Vector tmpVector = new Vector(allClientVolumes);

        if ( trimScratchPool )
        {
            // Walks backwards so that removals do not shift elements that have not been visited
            // yet.
            for (int i = tmpVector.size()-1;i>=0;i--)
            {
                SNRVolume vol = (SNRVolume)tmpVector.elementAt(i);

                // Any positive scratch volume ID marks a scratch-pool volume; zero or a negative
                // ID keeps the volume.
                if ( vol.getScratchVolumeID() > 0 )
                    tmpVector.remove(vol);
            }
        }

        Utilities.sort(tmpVector);
        addAll(tmpVector);
    }

    public void removeUnprotectedVolumes()
    {
        Vector protectedVolumes = new Vector();

        for (Iterator i = this.iterator(); i.hasNext();)
        {
            SNRVolume volume = (SNRVolume) i.next();
            if(volume.isEchoviewProtectedVolume())
            {
                protectedVolumes.add(volume);
            }            
        }

        this.clear();
        this.addAll(protectedVolumes);
    }
    
    public void removeNonCxbfDevices()
    {
        Vector tmp = new Vector();

        for (Iterator i = this.iterator(); i.hasNext(); )
        {
            SNRVolume vol = (SNRVolume) i.next();
            // Unix volumes without a configured device are dropped; every non-Unix volume is kept.
            if (vol.isUnixVolume() && (!vol.isDeviceConfigured()))
                continue;
            tmp.add(vol);
        }
        
        this.clear();
        this.addAll(tmp);
    }
    
    /**
     * Keeps only volumes that are either snapvault primary or nas local
     */
    public void keepOnlySnapmirrorCompatibleVolumes()
    {
        Vector tmp = new Vector();
        
        for (Iterator i = this.iterator(); i.hasNext(); )
        {
            SNRVolume vol = (SNRVolume) i.next();
            if (vol.isSnapvaultPrimaryVolume() == true || 
                vol.isNasLocalVolume() == true )  
                tmp.add(vol);
        }
        
        this.clear();
        this.addAll(tmp);
    }

    public void keepOnlySnapvaultPrimaryCompatibleVolumes()
    {
        Vector opmVolumes = new Vector();
        Vector nasLunVolumes = new Vector();

        // First step is to extract opm and nas LUN volumes

        // Volumes such as:
        // c:
        // /vol/vol0
        // /vol/vol_minimum/projects/qtree1

        // would contain:
        // *:\vol\vol0
        // \vol\vol0\vol_minimum
        // \vol\vol0\vol_minimum\projects
        // \vol\vol0\vol_minimum\projects\qtree1

        for (Iterator i = this.iterator(); i.hasNext(); )
        {
            SNRVolume vol = (SNRVolume) i.next();

            if ( vol.isSnapvaultPrimaryVolume() == true )
                opmVolumes.add(vol);

            // Not an else: a volume that is both a snapvault primary volume and a NAS LUN goes
            // into both lists.
            if ( vol.isNasLun() == true )
                nasLunVolumes.add(vol);
        }

        for (Iterator j = nasLunVolumes.iterator(); j.hasNext(); )
        {
            SNRVolume nasVol = (SNRVolume) j.next();

            // Drop opm volumes whose path is a parent of this NAS LUN

            for (Iterator i = opmVolumes.iterator(); i.hasNext();)
            {
                SNRVolume opmVol = (SNRVolume) i.next();

                // The trailing slash stops sibling prefixes from matching: opm path /vol/vol0 is
                // removed for NAS LUN /vol/vol0/lun1, but not for /vol/vol01/lun1. The removal
                // happens whether or not this NAS LUN is kept itself. Kept NAS LUNs are appended
                // to opmVolumes, so a later NAS LUN can also remove an earlier kept one that is
                // its parent.
                if ( nasVol.getID().startsWith(opmVol.getID() + "/") )
                    i.remove();
            }

            // The NAS LUN is kept for 8.0+ clients on a snapvault primary file server,
            // when the third slash of its path (if any) comes before the last slash
            boolean volume = false;
            if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(clientId) &&
                   HostToCapabilitiesMap.isSnapvaultPrimaryHost(getContext(), nasVol.getFileServerClientId()))
            {
               int count = 0;
               // Worked example: for /vol/vol0/q1/lun1 the three indexOf calls give 0, 4 and 9,
               // and lastIndexOf gives 12; 9 < 12, so it is kept. For /vol/vol0/lun1 the third and
               // last slash are both at 9, so it is not kept. With only two slashes, as in
               // /vol/vol0, the third lookup returns -1, which is below the last index, so that
               // LUN is kept.
               int index1 = nasVol.getID().indexOf('/');
               index1 = nasVol.getID().indexOf('/', index1+1);
               index1 = nasVol.getID().indexOf('/', index1+1);
               int index2 = nasVol.getID().lastIndexOf('/');
               volume = index1 < index2;
            }

            if (volume)
            {
                // This is a snapvault primary volume ...
                opmVolumes.add(nasVol);
            }
        }

        // The result holds the surviving snapvault primary volumes in their original order,
        // followed by the qualifying NAS LUNs.
        this.clear();
        this.addAll(opmVolumes);
    }

    public void keepOnlyOntapSnapShotCompatibleVolumes()
    {
        Vector tmp = new Vector();

        for (Iterator i = this.iterator(); i.hasNext(); )
        {
            SNRVolume vol = (SNRVolume) i.next();

            // Unlike keepOnlySnapmirrorCompatibleVolumes, this filter keeps NAS LUNs as well.
            if (vol.isSnapvaultPrimaryVolume() == true ||
                    vol.isNasLocalVolume() == true ||
                    vol.isNasLun() == true)
                tmp.add(vol);
        }

        this.clear();
        this.addAll(tmp);
    }


    /**
     * Prunes Snapvault primary and NAS local volumes from the internal collection;
     */
    public void pruneSnapvaultPrimaryAndNasLocalVolumes() {
        Vector tmp = new Vector();
        
        for (Iterator i = this.iterator(); i.hasNext(); )
        {
            SNRVolume vol = (SNRVolume) i.next();
            if (vol.isSnapvaultPrimaryOrNasLocalVolume() == false)  
                tmp.add(vol);
        }
        
        this.clear();
        this.addAll(tmp);
    }

    public void save(boolean forceOverwrite, List clientsToPush)
    {
        for (Iterator i = volumesWithModifiedParamsList.iterator(); i.hasNext();)
        {
            // The busy cursor is set and reset around each volume's update, not around the whole
            // loop.
            Utilities.setBusyCursor();
            SNRVolume vol = (SNRVolume)i.next();
            vol.updateSnapParams(forceOverwrite, clientsToPush);
            Utilities.resetBusyCursor();
        }
        volumesWithModifiedParamsList.clear();
    }

    public void printVolumes()
    {
       Iterator iter = iterator();
       System.out.println("ReplicationClientVolumes: size="+size());
       while(iter.hasNext())
       {
          SNRVolume vol = (SNRVolume)iter.next();
          System.out.println("volume="+vol.getDisplayText2());
       }
    }

    public void addVolumeWithModifiedParams(SNRVolume volume)
    {
      // Removing first means re-adding a volume moves it to the end of the list, so each volume ID
      // is queued only once.
      removeVolumeWithModifiedParams(volume.getVolumeID());
      volumesWithModifiedParamsList.add(volume);
      volumesWithModifiedParamsMap.put(new Integer(volume.getVolumeID()), volume);
    }

    public void removeVolumeWithModifiedParams(int volumeId)
    {
       SNRVolume vol = (SNRVolume)volumesWithModifiedParamsMap.get(new Integer(volumeId));
       // The list is only scanned when the map has an entry for the ID; every list entry with that
       // ID is then removed.
       if(vol != null)
       {
          volumesWithModifiedParamsMap.remove(new Integer(volumeId));
          Iterator iter = volumesWithModifiedParamsList.iterator();
          while(iter.hasNext())
          {
             SNRVolume snrVol = (SNRVolume)iter.next();
             if(snrVol.getVolumeID() == vol.getVolumeID())
                iter.remove();
          }
       }
    }

    /**
     * Map lookup; returns null when the volume ID is not pending.
     */
    public SNRVolume getVolumeWithModifiedParams(int volumeId)
    {
      return ((SNRVolume)volumesWithModifiedParamsMap.get(new Integer(volumeId)));
    }

    public void createVolumesWithModifiedParamsStructures(List volumes)
    {
      // Adopts the caller's list itself, so later add and remove calls change that list too.
      // Existing map entries are kept, and the new volumes are added alongside them.
      volumesWithModifiedParamsList = volumes;
      //updating map also
      for ( Iterator iter = volumes.iterator(); iter.hasNext(); )
      {
        SNRVolume vol = ( SNRVolume )iter.next();
        volumesWithModifiedParamsMap.put(new Integer(vol.getVolumeID()), vol);
      }
    }

    /**
     * Returns the live pending list, not a copy.
     */
    public List getVolumesWithModifiedParamsList()
    { return volumesWithModifiedParamsList;}
}
