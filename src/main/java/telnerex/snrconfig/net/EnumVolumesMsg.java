/*
 * Turns the server's replies to a volume enumeration into SNRVolume objects for one host, then
 * hands the list to that host and to the volume manager. Notifications arrive through update.
 * Response-return messages go to error reporting. SAN-volume messages are routed by type: type 7
 * posts a start status, type 9 parses volume records into the shared _volumes list and drops
 * hidden ones, and type 8 starts a worker thread. The worker publishes the list and reports its
 * size. Subclasses supply sendRequest, which issues the request whose replies drive this sequence.
 */
package telnerex.snrconfig.net;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.IDType;
import telnerex.snrconfig.MountPoint;
import telnerex.snrconfig.RVRole;
import telnerex.snrconfig.RVState;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.RuntimeContext;

import java.awt.Window;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.swing.SwingUtilities;

/**
 *  receive msg on SAN_VOLUME_RETURN code. 
 */
public abstract class EnumVolumesMsg 
    implements GUIMessageConstants, ObserverEx
{
    /**
     * Built in the constructor but started only when a type 8 message arrives. A Thread can be
     * started once, so each instance publishes one enumeration result.
     */
    private Thread      _worker     = null;
    /**
     * Collects volumes across every type 9 message, since nothing in this class clears it. The
     * worker thread later reads this same list object.
     */
    protected ArrayList _volumes   = null;
    /**
     * May be null. The worker, doUpdate and getContext each check it before using it.
     */
    protected CVSanNameMgr _volmgr  = null;
    /**
     * Host whose volumes are enumerated. It receives the list in doUpdate, supplies the name shown
     * in error messages, and is the second source tried by getContext.
     */
    protected SNRHost      _host    = null;
    protected IdNameItem   _fileServer = null;
    
    public EnumVolumesMsg(CVSanNameMgr mgr, SNRHost host, IdNameItem fileServer) 
	{
	    // The collaborators are stored before the worker is built, because the Runnable reads
	    // these fields when it runs, not when it is created.
	    _volmgr  = mgr;
	    _host    = host;
	    _fileServer = fileServer;
	    _volumes = new ArrayList();

	    // The worker is only prepared here. It reads _volumes at run time, so every volume parsed
	    // before the type 8 message is included.
	    _worker = new Thread(new Runnable() {
		    public void run() {
                                
			// The manager's busy state is cleared before publishing. This step is skipped when no
			// manager was given.
			if (_volmgr != null)
			    _volmgr.resetBusy();

			// doUpdate runs on this worker thread, not on the Swing event thread. Subclasses that
			// override it inherit that thread.
			doUpdate(_volumes);
			
			// The count is taken after hidden volumes were removed. For example, 15 parsed with 3
			// hidden gives a status text formatted with 12.
			String msg = MessageFormat.
			    format (SnrconfigStringBank.snrconfig_net_EnumVolumesMsg_key10.getI18n(),
				    new Integer(_volumes.size()));
			RuntimeContext.instance().getStatusBar().setStatusMessage(msg);

		    }
		});
	}
    
    /**
     * Major event handler for both getting volumes (EnumVolumes) and enumerating volumes for host 
     */
    public void update(Observable o, Object arg) 
    {
        // The cast assumes every notification carries a GUIMessageIterator. Any other argument
        // throws ClassCastException here.
        GUIMessageIterator iter = (GUIMessageIterator)arg;
        // The subtype picks the handler: 1024 is a response return and 11604 a SAN-volume return.
        // Each is logged with its type before being handled.
        switch (iter.getSubType())
	    {
            case 1024: 
                {
                    Object[] args = {"RESPONSE_RETURN=1024, type=" + iter.getType()};
                    Logger.instance().println(args);
					
                    onResponseReturn(iter);
                    break;
                }
            case 11604 :
                {
                    Object[] args = {"Received SAN_VOLUME_RETURN=11604, type=" + iter.getType()};
                    Logger.instance().println(args);
					
                    onSANVolumeReturn(iter);
					
                    break;
                }
			
            // Any other subtype is only logged, so the enumeration state and the worker are left
            // unchanged.
            default:
		Object[] args = {"Error: Unexpected message received - EnumVolumesMsg.update: " + iter +
				 ", subType=" + iter.getSubType() +
				 ", type=" + iter.getType()};
		Logger.instance().println(args);
            }
    }

    // wait for the type of msg data to determine
    // whether we should populate the volume, enumerate volumes
    // or start or finish enumeration. 
    private void onSANVolumeReturn (GUIMessageIterator iter) 
    {
        // The type chooses the step: 7 announces the start, 9 carries volume records, and 8 ends
        // the enumeration. This switch acts on whichever arrives, in the order the sender uses.
        switch (iter.getType()) 
	    {
            case 7:
                {
                    RuntimeContext.instance().getStatusBar().setStatusMessage(SnrconfigStringBank.Beginning_volume_list_retrieval6.getI18n());
                    break;
                }
            case 8:
                {
                    // Thread.start may be called once per thread, so this instance expects a
                    // single type 8 message.
                    _worker.start(); // start worker 
                    break;
                }
            case 9:
                {
                    // Filtering runs after parsing and walks the whole list. Volumes kept from
                    // earlier type 9 messages are therefore checked again each time.
                    populateVolumes(iter);	
                    removeVolumesToBeHidden();
                    break;
                }
            default:
                {
                    // Unknown types are logged with the iterator and skipped without touching
                    // _volumes.
                    Object[] args = {"Error: Unexpected message type received - EnumVolumesMsg.update: ", iter};
                    Logger.instance().println(args);
                    break;
                }
	    }
    }
	
    /**
     * Removes volumes that should not be shown in the Volume Explorer.
     */
    private void removeVolumesToBeHidden()
    {
        // Removing through the Iterator rather than the list lets entries be dropped during the
        // walk without ConcurrentModificationException.
        Iterator itr = _volumes.iterator();
        while ( itr.hasNext() ) 
        {
            SNRVolume vol = (SNRVolume)itr.next();
            // Each SNRVolume decides whether it is hidden; this loop only applies that decision.
            if ( vol.shouldVolumeBeHiddenInVolumeExplorer() )
            {
                // remove current iteration
                itr.remove();
            }
        }   
    }

    /**
     * Reads a response-return message to decide whether the server reported a failure for this
     * enumeration. A failure is shown in a dialog, on the status bar and in the log; anything else
     * is logged as a protocol error.
     */
    protected void onResponseReturn(GUIMessageIterator iter) 
    {
        try 
	    {
            // The defaults make an error visible to the user only if a 2051 item arrives and sets
            // rid to 0. With no such item, rid stays 1 and rtext stays null.
            String errmsg = SnrconfigStringBank.detect.getI18n();
            int rid = 1;
            String rtext = null;
			
            while (iter.next()) 
            {
                switch (iter.getItemType()) 
                {
                    case 4001:
                    {
                        // Reads the reason code. Code 58 keeps the detect text; any other value,
                        // for example 7, becomes the UNKNOWN_2 pattern formatted with 7.
                        int val = iter.readInt();
                        switch (val) 
                        {
                            case 58 :
                                errmsg = SnrconfigStringBank.detect.getI18n();
                                break;
                            default :
                                errmsg = MessageFormat.format(StringBank.UNKNOWN_2.getI18n(), new Integer(val));
					   
                        } // switch;
                    } // case;
				
                    break;
                        
                    case 2051:
                    {
                        // The response ID and its text come from the same item, so a later 2051
                        // item overwrites both values from an earlier one.
                        rid = iter.getResponseID();
                        rtext = iter.getString();
                    } // case;
				
                    break;
                        
                    default : {
                        Object[] args = {"Unknown Item Type ", iter.getItemType()};
                        Logger.instance().println(args);
                        break;
                    }
					
                } // switch
            } // while iter.next()
            // Only a zero response ID that carries text counts as a user-facing error. For
            // example, rid 0 with text busy yields the formatted message followed by [busy].
            if (rtext != null && rid == 0) 
            {
                String tmp = SnrconfigStringBank.Error7_Unable_to_10012_volumes_for_10112.getI18n();
                // msg is final so the anonymous Runnable below can capture it. The host name fills
                // the second placeholder and errmsg the first.
                final String msg = MessageFormat.format(tmp, errmsg, _host.getName()) + "[" + rtext + "]";
                // Swing dialogs must be shown on the event thread, so the dialog is queued there.
                // The status-bar and log calls that follow run immediately on the current thread.
                SwingUtilities.invokeLater(new Runnable() 
						   {
						       public void run() 
						       {
							   // The message is HTML-wrapped only for the dialog; the status bar
							   // and log get the plain text.
							   showErrorMessage(Utilities.getHtmlWrappedString(msg));
						       }
						   });
                RuntimeContext.instance().getStatusBar().setStatusMessage(msg);
			    
                Object[] args = { msg };
                Logger.instance().println(args);
                args = new Object[]{ rtext };
                Logger.instance().println(args);

            }			      
            else
            {
                // Reached when the response ID is nonzero or no text arrived. The whole iterator
                // is written into the message for diagnosis.
                StringBuffer sb = new StringBuffer();
                sb.append(SnrconfigStringBank.Error7_A_protocol_error_occurred6_.getI18n());
                sb.append(iter.toString());
                sb.append("\n");
                // Wrapping the text in a Throwable hands the logger an exception object rather
                // than a plain string.
                Object[] args = {new Throwable(sb.toString())};					
                Logger.instance().println(args);
            }
        } 
	    catch (IOException ex) 
	    {
            // A read failure is only logged. No dialog is shown and the enumeration state is not
            // changed.
            Object[] args = {ex};
            Logger.instance().println(args);
        }
    }

    /**
     * Parses one type 9 message. Items set locals describing the record being built, and each
     * END_ITEM (2052) turns those values into an SNRVolume, appends it to _volumes, and resets the
     * locals. Items after the last END_ITEM are discarded when the method returns.
     */
    private void populateVolumes (GUIMessageIterator iter) 
    {	
        // initial setup for data
        _volumes.ensureCapacity(25);

        // The capacity hint above never clears _volumes. On an IOException, volumes completed
        // before the error stay in the list and the partly read record is dropped.
        try 
	    {
            // default constructor params
            int id = -1;
            // Each local holds one field of the current record. A record that omits an item keeps
            // the default set here, or the value restored after the previous END_ITEM.
            int clientid = 0;
            String clientname = null;
            IDType idtype = IDType.FC_WWN;
            String devid = null;
            int lun = 0;
            boolean usesnap = false;
            long blockOffset = 0L;
            long blockCount = 0L;
            int blocksize = 0;
            boolean lockvolume = false;
            int scratchVolId = -1;
            IdNameItem scratchPoolId = null;
            int replicationVolumeId = -1;
            Date pointInTime = null;
            Date createTime = null;
            Date modifyTime = null;
            String filesystem = "";
            RVState stateType = RVState.UNKNOWN;
            RVRole roleType = RVRole.UNKNOWN;
            boolean isRecoveryVolume = false;
            int primaryVolId = 0;
            IdNameItem policyId = null;
            boolean usestaticsnap = false;
            IDType  snapidtype = IDType.FC_WWN;				
            String devsnapid = "";
            int     snaplun  = 0;				
            boolean devconfigured = false;				
            String  devosname = "";
            int echoviewState = 0;
            boolean isEchoviewProtectedVolume  = false;	
            boolean isEchoviewQrVolume = false;	
            String echoviewGlobalHistoryName = "";
            String devAccessPath = "";
            IdNameItem echoviewApplId = null;	
            boolean isFakeDevice = false;
            boolean isShadowCopySnapshot = false;
            boolean isTransportableShadow = false;
            boolean isImportedShadow = false;
            IdNameItem qrCostCategoryItem = null;
            // qrVolumeType defaults to 1, not 0, both here and after each reset.
            int qrVolumeType = 1;
            int qrSnapVolumeId = 0;
            int qrSnapEngineType = 0;
            int fileServerClientId = 0;
            // These collections gather repeated items for one record and are emptied after each
            // END_ITEM.
            List deviceNames = new ArrayList();
            HashMap pathMap = new HashMap();
            IdIdIdNameItem pathItem = null;
            ArrayList hosts = new ArrayList();
            SNRHost host = null;
            ArrayList paths = new ArrayList();
            SNRVolume vol = null;
            long modTime = 0;
            int flags = 0;
			
            while (iter.next()) 
            {	    
					
                switch (iter.getItemType()) 
                {
                    case 11602:
                        {
                            IdNameItem item = iter.getIdNameItem();
                            Object[] args = {"SAN_VOLUME_HOST_ITEM=11602" +
                                             ", id=" + item.getId() +
                                             ", name=" + item.getName()};
                            Logger.instance().println(args);
							
                            // An SNRHost already known for this id in the current context is
                            // reused; otherwise one is built from the item. Each host item appends
                            // to the list, so a repeated item appears in it twice.
                            host = SNRHost.getInstance(getContext(), item.getId());
                            if (host == null)
                            {
                                host = new SNRHost(getContext(), item);
                            }
									
                            hosts.add(host);
                            break;
                        }
                    case 9223:
                        {
                            // Kept per record and reset to 0 after END_ITEM, like the other
                            // fields.
                            fileServerClientId =  iter.readInt();
                            break;
                        } 
                    case 11618:
                        {
                            id = iter.readInt();
                            Object[] args = {"SAN_VOLUME_ID_ITEM=11618" +
                                             ", id=" + id};
                            Logger.instance().println(args);
                            break;
                        }
                    case 11615:
                        {
                            devid = iter.getUTFString();
                            Object[] args = {"DEVICE_ID_ITEM=11615" +
                                             ", name=" + devid};
                            Logger.instance().println(args);
                            break;
                        }
                    case 11606:
                        {
                            // The raw int is turned into an IDType by IDType.getIDType; the same
                            // conversion is used for the snap ID type.
                            idtype = IDType.getIDType(iter.readInt());
                            break;
                        }
                    case 11607:
                        {
                            lun = iter.readInt();
                            break;
                        }
                    case 11608:
                        {
                            blockOffset = iter.readLong();
                            break;
                        }
                    case 11613:
                        {
                            // Flags read with != 0 treat any nonzero value as true. Flags compared
                            // with == 1 further down treat a value such as 2 as false.
                            usesnap = iter.readInt() != 0;
                            break;
                        }
                    case 11614:
                        {
                            blockCount =  iter.readLong();
                            break;
                        }
                    case 11619:
                        {
                            blocksize = iter.readInt();
                            break;
                        }
                    case 11620:
                        {
                            lockvolume = (iter.readInt() != 0);
                            break;
                        }
                    case 11624:
                        {
                            scratchVolId = iter.readInt();
                            break;
                        }
                    case 11625:
                        {
                            scratchPoolId = iter.getIdNameItem();
                            break;
                        }
                    case 11626:
                        {
                            replicationVolumeId = iter.readInt();
                            break;
                        }
                    case 11627:
                        {
                            // The value is read as seconds. Multiplying by 1000L widens to long
                            // before the product, so 1,700,000,000 s becomes 1,700,000,000,000 ms
                            // without int overflow.
                            long time = iter.readInt() * 1000L;
                            pointInTime = new Date(time);
                            break;
                        }
                    case 11628:
                        {
                            long time = iter.readInt() * 1000L;
                            createTime = new Date(time);
                            break;
                        }
                    case 11629:
                        {
                            long time = iter.readInt() * 1000L;
                            modifyTime = new Date(time);
                            break;
                        }
                    case 11630:
                        {
                            // State and role codes are converted through their enum lookups; both
                            // default to UNKNOWN before the first record and again after each
                            // reset.
                            stateType = RVState.getState(iter.readInt());
                            break;
                        }
                    case 11631:
                        {
                            roleType = RVRole.getRole(iter.readInt());
                            break;
                        }
                    case 11632:
                        {
                            primaryVolId = iter.readInt();
                            break;
                        }
                    case 11642:
                        {
                            policyId = iter.getIdNameItem();
                            break;
                        }
                    case 11684:
                        {
                            usestaticsnap = iter.readInt() != 0;
                            break;
                        }
                    case 11610:
                        {
                            devsnapid = iter.getUTFString();
                            Object[] args = {"SNAP_DEVICE_ID_ITEM=11610" +
                                             ", name=" + devsnapid};
                            Logger.instance().println(args);
                            break;
                        }
                    case 11611:
                        {
                            snapidtype =  IDType.getIDType(iter.readInt());
                            break;
                        }
                    case 11612:
                        {
                            snaplun = iter.readInt();
                            break;
                        }
                    case 11653:
                        {
                            pathItem = iter.getIdIdIdNameItem();
                            // Mount points are grouped by the MountPoint's id2, which is later
                            // matched against each host's client ID. Paths whose id2 matches no
                            // host of the record are never attached.
                            MountPoint mp = new MountPoint(pathItem);
                            Object[] args = {"SAN_VOLUME_PATH_ITEM=11653" +
                                             ", id1=" + pathItem.id1 +
                                             ", id2=" + pathItem.id2 +
                                             ", id3=" + pathItem.id3 +
                                             ", string=" + pathItem.string};
                            Logger.instance().println(args);
							
                            Integer mpKey = new Integer(mp.id2);
                            // The lookup returns the existing list for this key, or null for the
                            // first path under it.
                            paths = (ArrayList)pathMap.get(mpKey);
							
                            if (paths == null)
                                paths = new ArrayList();
							
                            // The literal is the four characters \\.\ so a path such as \\.\E: is
                            // stored as E:, while a path without that prefix is kept as is.
                            if (mp.string.startsWith("\\\\.\\"))
                                mp.string = mp.string.substring(4);
							
                            paths.add(mp);
                            // The put is needed for a newly made list. For an existing list it
                            // stores the same object again.
                            pathMap.put(mpKey, paths);

                            break;
                        }
                    case 11633:
                        {
                            pathItem = iter.getIdIdIdNameItem();
                            Object[] args = {"SAN_VOLUME_DEVICE_NAME_ITEM=11633" +
                                             ", id1=" + pathItem.id1 +
                                             ", id2=" + pathItem.id2 +
                                             ", id3=" + pathItem.id3 +
                                             ", string=" + pathItem.string};
                            Logger.instance().println(args);
                            // Device-name items are kept whole and applied to the volume at
                            // END_ITEM.
                            deviceNames.add(pathItem);
                            break;
                        }
                    case 2052:
                        {
                            Object[] args = {"END_ITEM=2052"};
                            Logger.instance().println(args);

                            // Volumes are built only here, so every value gathered since the
                            // previous END_ITEM lands in this one volume, with defaults for the
                            // rest.
                            vol = new SNRVolume(id);
                            vol.setIDType(idtype);
                            vol.setID(devid);
                            vol.setLUN(lun);
                            vol.setLogicalBlockOffset(blockOffset);
                            vol.setLogicalBlockCount(blockCount);
                            vol.setBlockSize(blocksize);
                            vol.setFileSystemType(filesystem);
                            vol.useSnap(usesnap);
                            vol.setVolumeLock(lockvolume);
                            vol.setScratchVolumeID(scratchVolId);
                            vol.setScratchPoolID(scratchPoolId);
                            vol.setReplicationVolID(replicationVolumeId);
                            vol.setPointInTime(pointInTime);
                            vol.setCreationTime(createTime);
                            vol.setModificationTime(modifyTime);
                            vol.setState(stateType);
                            vol.setRole(roleType);
                            vol.setPrimaryVolumeID(primaryVolId);
                            vol.setReplicationPolicyID(policyId);
                            vol.setUseStaticSnap(usestaticsnap);
                            vol.setSnapIdType(snapidtype);
                            vol.setSnapId(devsnapid);
                            vol.setSnapLUN(snaplun);
                            vol.setDeviceConfigured(devconfigured);
                            vol.setOsDeviceName(devosname);
                            vol.setEchoviewState(echoviewState);
                            vol.setIsEchoviewProtectedVolume(isEchoviewProtectedVolume);
                            vol.setIsEchoviewQrVolume(isEchoviewQrVolume);
                            vol.setEchoviewApplianceId(echoviewApplId);
                            vol.setIsFakeDevice(isFakeDevice);
                            vol.setShadowCopySnapshot(isShadowCopySnapshot);
                            vol.setTransportableShadow(isTransportableShadow);
                            vol.setImportedShadow(isImportedShadow);
                            vol.setCostCategoryItem(qrCostCategoryItem);
                            vol.setVolumeType(qrVolumeType);
                            vol.setQrSnapVolumeId(qrSnapVolumeId);
                            vol.setQrSnapEngineType(qrSnapEngineType);
                            vol.setFileServerClientId(fileServerClientId);
                            vol.setEchoviewGlobalHistoryName(echoviewGlobalHistoryName);
                            vol.setDevAccessPath(devAccessPath);
                            vol.setIsRecoveryVolume(isRecoveryVolume);
                            vol.setFlags(flags);
									
                            // For each host, mount points are attached by looking up pathMap with
                            // getClientID(). For example, paths with id2 5 attach only to a host
                            // whose client ID is 5.
                            for (Iterator i = hosts.iterator(); i.hasNext();)
                            {
                                host = (SNRHost)i.next();
                                vol.addHost(host);
								
                                ArrayList mountPointList = (ArrayList)pathMap.get(new Integer(host.getClientID()));
                                if (mountPointList != null)
                                    vol.addMountPoints(host, mountPointList);
                            }
								
                            for (Iterator i = deviceNames.iterator(); i.hasNext();)
                            {
                                // Device-name items are passed to the volume one at a time, in the
                                // order they arrived.
                                vol.setDeviceName((IdIdIdNameItem)i.next());
                            }
                            _volumes.add(vol);		
							
                            // reset variables
                            id = -1;
                            clientid = 0;
                            clientname = null;
                            idtype = null;
                            devid = null;
                            lun = 0;
                            usesnap = false;
                            filesystem="";
                            blockOffset = 0;
                            blockCount = 0;
                            blocksize = 0;
                            lockvolume = false;
                            scratchVolId = -1;
                            scratchPoolId = null;
                            replicationVolumeId = -1;
                            pointInTime = null;
                            createTime = null;
                            modifyTime = null;
                            stateType = RVState.UNKNOWN;
                            roleType = RVRole.UNKNOWN;
                            primaryVolId = 0;
                            policyId = null;
                            // Items were handed over one by one, so emptying this list does not
                            // change the volume just built.
                            deviceNames.clear();
                            usestaticsnap = false;
                            snapidtype   = IDType.FC_WWN;
                            devsnapid    = "";
                            snaplun   = 0;				
                            devconfigured = false;				
                            devosname = "";
                            echoviewState = 0;
                            isEchoviewProtectedVolume = false;
                            isEchoviewQrVolume = false;
                            echoviewApplId = null;
                            isFakeDevice = false;
                            isShadowCopySnapshot = false;
                            isTransportableShadow = false;
                            isImportedShadow = false;
                            qrCostCategoryItem = null;
                            qrVolumeType = 1;
                            qrSnapVolumeId = 0;
                            qrSnapEngineType = 0;
                            fileServerClientId = 0;
                            echoviewGlobalHistoryName = "";
                            devAccessPath = "";
                            flags = 0;
                            isRecoveryVolume = false;
									
                            // Clearing the map removes only its entries. The mount-point lists
                            // already passed to the volume are not emptied, and the next record's
                            // paths start in new lists.
                            pathMap.clear();
                            hosts.clear();
                            break;
                        }
                    case 11704:
                        {
                            // Only the name is kept as the OS device name; the item's id is logged
                            // and dropped.
                            IdNameItem item = iter.getIdNameItem();
                            int id2 = item.getId();
                            devosname   = item.getName();
                            Object[] args = {"DEVICE_OSNAME_NAME_ITEM=11704" +
                                             ", id=" + id2 +
                                             ", name=" + devosname};
                            Logger.instance().println(args);
                            break;
                        }
                    case 11703:
                        {							
                            int id2 = iter.readInt();
                            Object[] args = {"DEVICE_CONFIGURED_ITEM=11703" +
                                             ", id=" + id2};
                            Logger.instance().println(args);
                            // Any nonzero value marks the device as configured.
                            devconfigured = (id2!=0);
                            break;
                        }
                    case 11711:
                        {
                            int id2 = iter.readInt();
                            Object[] args = {"ECHOVIEW_VOLUME_STATE_ITEM=11711" +
                                             ", id=" + id2};
                            Logger.instance().println(args);
                            echoviewState = id2;
                            break;
                        }
                    case 11712:
                        {
                            int id2 = iter.readInt();
                            Object[] args = {"ECHOVIEW_PROTECTED_ITEM=11712" +
                                             ", id=" + id2};
                            Logger.instance().println(args);
                            // Only the exact value 1 sets this flag; 0, 2 or any other value
                            // leaves it false.
                            isEchoviewProtectedVolume  = (id2==1);
                            break;
                        }
                    case 11713:
                        {
                            int id2 = iter.readInt();
                            Object[] args = {"ECHOVIEW_QR_VOLUME_ITEM=11713" +
                                             ", id=" + id2};
                            Logger.instance().println(args);
                            isEchoviewQrVolume  = (id2==1);
                            break;
                        }
                    case 11724:
                        {
                            String historyName = iter.getUTFString();
                            Object[] args = {"EV_GLOBAL_HISTORY_NAME_ITEM=11724" +
                                             ", echoviewHistoryName=" + historyName};
                            Logger.instance().println(args);
                            // Stored as received; an empty string stays the default when no item
                            // arrives.
                            echoviewGlobalHistoryName  = historyName;
                            break;
                        }
                    case 11723:
                        {
                            int id2 = iter.readInt();
                            Object[] args = {"FAKE_DEVICE_ITEM=11723" +
                                             ", id=" + id2};
                            Logger.instance().println(args);
                            // Same rule as the other Echoview flags: only 1 counts as true.
                            isFakeDevice = (id2==1);
                            break;
                        }
                    case 11675:
                        {
                            // Stays empty unless this item arrives for the record.
                            filesystem = iter.getUTFString();
                            break;
                        }
                    case 11708:
                        {
                            // The id and name are logged right away, so the item is expected to be
                            // non-null.
                            echoviewApplId = iter.getIdNameItem();
                            Object[] args = {"QR_APPLIANCE_NAME_ITEM=11708" +
                                             ", echoviewApplId=" + echoviewApplId.getId() +
                                             ", name=" + echoviewApplId.getName()};
                            Logger.instance().println(args);
                            break;
                        }
                    case 11730:
                        {
                            qrCostCategoryItem = iter.getIdNameItem();
                            Object[] args = {"QR_COST_CATEGORY_ITEM=11730" +
                                             ", id=" + qrCostCategoryItem.getId() +
                                             ", name=" + qrCostCategoryItem.getName()};
                            Logger.instance().println(args);
                            break;
                        }
                    case 11742:
                        {
                            qrVolumeType = iter.readInt();
                            Object[] args = {"QR_VOLUME_TYPE_ITEM=11742" +
                                             ", id=" + qrVolumeType};
                            Logger.instance().println(args);
                            break;
                        }
                    case 11746:
                        {
                            qrSnapEngineType = iter.readInt();
                            Object[] args = {"QR_SNAP_ENGINE_TYPE_ITEM=11746" +
                                             ", id=" + qrSnapEngineType};
                            Logger.instance().println(args);
                            break;
                        }
                    case 11751:
                        {
                            qrSnapVolumeId = iter.readInt();
                            Object[] args = {"QR_SNAP_VOLUME_ID=11751" +
                                             ", id=" + qrSnapVolumeId};
                            Logger.instance().println(args);
                            break;
                        }
                    case 11773:
                        {
                            devAccessPath = iter.getUTFString();
                            Object[] args = {"QR_DEV_ACCESS_PATH=11773" +
                                             ", devAccessPath=" + devAccessPath};
                            Logger.instance().println(args);
                            break;
                        }
                    case 11774:
                        {
                            int id2 = iter.readInt();
                            Object[] args = {"QR_SHADOW_COPY_SNAPSHOT_ITEM=11774" +
                                             ", id=" + id2};
                            Logger.instance().println(args);
                            isShadowCopySnapshot = (id2==1);
                            break;
                        }
                    case 11775:
                        {
                            int id2 = iter.readInt();
                            Object[] args = {"QR_TRANSPORTABLE_SHADOW_ITEM=11775" +
                                             ", id=" + id2};
                            Logger.instance().println(args);
                            isTransportableShadow = (id2==1);
                            break;
                        }
                    case 11776:
                        {
                            int id2 = iter.readInt();
                            Object[] args = {"QR_SNAPSHOT_IMPORTED_ITEM=11776" +
                                             ", id=" + id2};
                            Logger.instance().println(args);
                            isImportedShadow = (id2==1);
                            break;
                        }
                    case 11694:
                        {
                            // Passed to the volume unchanged through setFlags at END_ITEM.
                            flags = iter.readInt();
                            break;
                        }								
                    case 11688:
                        {
                            // Only 1 marks a recovery volume.
                            isRecoveryVolume = (iter.readInt() == 1);
                            break;
                        }
											
                    default:
                        {
                            // Unknown items are logged and skipped; the loop moves on to the next
                            // item.
                            Object[] args = {"Unknown Item." + iter};
                            Logger.instance().println(args);
                            break;
                        }
                }
            }
        } catch (IOException ex) {
            // The error is logged in two entries, first the context and then the exception.
            Object[] args = {"Error parsing SAN_VOLUME_RETURN. - ", 
                             "EnumVolumesMsg.populateVolumes()"};
            Logger.instance().println(args);
            args = new Object[]{ex};
            Logger.instance().println(args);
        } 
    }

	
    // write appropriate msg to be request by subclass
    abstract public void sendRequest();
    
    /**
     *  update host set server's volumeMgr. 
     */
    protected void doUpdate(ArrayList volumes) 
    {
        // Called from the worker thread. The host receives the list passed in, which the worker
        // takes from _volumes, and the manager refresh is queued on the event thread when a
        // manager exists.
        _host.setVolumes(volumes);
        // the explorer's table shows them: its model changes on the event thread
        if (_volmgr != null)
            {
                SwingUtilities.invokeLater(_volmgr::refreshVolumes);
            }
    }
	
    protected void showErrorMessage(String str) 
    {		
        // The dialog is parented to whichever modal dialog has focus so it appears above it. With
        // none, the main frame is used.
        Window w = Utilities.getModalDialogWithCurrentFocus();
        if (w == null)
            w = BaseFrame.instance();

        Utilities.showErrorMessage(w, str);
    }
	
    public IContext getContext()
    {
        // The context comes from the manager first, then the host, then CommCellAware.DEFAULT when
        // both are null. populateVolumes uses it to look up and create hosts.
        if ( _volmgr != null )
        {
            return _volmgr.getContext();
        }
        else if ( _host != null )
        {
            return _host.getContext();
        }
        else
        {
            return CommCellAware.DEFAULT;
        }
        
    }
    
}
