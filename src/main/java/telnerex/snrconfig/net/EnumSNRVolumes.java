/*
 * Fetches SAN volume descriptions from the CommServe, either for one client or for a single
 * volume, and turns the reply into SNRVolume objects in a list the caller supplies. Each public
 * static call builds a private instance that registers itself as observer of a new MessageQueue,
 * sends one GUIMessage and then blocks in wait() on its own monitor. Replies reach update through
 * that queue, which routes data messages to populateVolumes and wakes the caller with notifyAll on
 * the end message or on an unexpected subtype. The waiting method then returns the shared _result
 * flag. getSNRVolumes also filters out hidden volumes, and getSNRVolume picks the first entry.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.IDType;
import telnerex.snrconfig.MountPoint;
import telnerex.snrconfig.RVRole;
import telnerex.snrconfig.RVState;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRHostsCache;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SNRVolume2;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

/**
 * Each instance is created for one request and discarded: it owns the result flag and appends into
 * the list it was handed, and every creation site below builds a fresh instance per request.
 */
public final class EnumSNRVolumes implements ObserverEx, GUIMessageConstants
{
	/** 
	* Retrieve SNR Volumes information from CommServe server.
	* @param vm The vm host, on which to look for volumes, the passed host
	* should have a valid clientID.
	* @param list All the information for the volume plus additonal data for
	* each volume (i.e. mount paths, device names) will be 
	* returned in the list.
	*/
	public static final boolean getSNRVolumes(SNRHost vm, ArrayList list)
	{
		// With a client ID of 0 the request would go out with 0 and volumes would be built as
		// plain SNRVolume objects, which is why the host should carry a valid ID.
		return getSNRVolumes(vm.getContext(), vm.getClientID(), list);
	}
	
	/**
	* Retrieve SNR Volumes information from CommServe server.
	* @param clientID returns SNR Volumes for the vm with clientId=clientID.
	* @param list All the information for the volume plus additonal data for
	* each volume (i.e. mount paths, device names) will be 
	*                             returned in the list.
	*/
	public static final boolean getSNRVolumes(IContext context, int clientID,
										  ArrayList list)
	{
		// The instance appends straight into the caller's list, so entries already in it stay and
		// are included in the count shown in the status message.
		EnumSNRVolumes vp = new EnumSNRVolumes(context, clientID, list);
		// Blocks until the end message or an unexpected subtype wakes the instance, then returns
		// _result as it stood at that moment.
		boolean result = vp.sendRequest();
		
      // if the list of volumes for this vm is empty, send a request
      // to detect volumes for this vm and then query the volumes again.
      // The results of DetectVolumesMsg#sendRequest() are not captured.
      //
		if (result == true && list.isEmpty())
      {
         // Detection runs only for a successful but empty reply; a failed request skips it.
         // Example: the first reply ends with zero volumes, so detection runs and the second
         // query's result replaces the first.
         SNRHost vmHost = SNRHost.getInstance(context, clientID);
         // test whether SNRHost object for provided clientID exists
         if (vmHost == null)
         {
            // load the hosts cache; on success
            // retry to retrieve the SNRHost object by client id:
            if (SNRHostsCache
               .getRegularCache(context)
                  .getSNRHosts(new ArrayList()))
            {
               // The lookup is retried only when getSNRHosts reports success; the temporary list
               // passed to it is discarded here.
               vmHost = SNRHost.getInstance(context, clientID);
            }
         }
         // With no host even after the cache load, the empty list and the first result are
         // returned as they are. The second query uses a new instance because the old one's
         // _result is already true and would mask the outcome of the re-probe.
         if(vmHost!=null)
         {
            // we have a vm host, trigger DetectVolumesMsg for it:
            new DetectVolumesMsg(null, vmHost, null, true).sendRequest();
            
            // re-probe volumes:
            result = new EnumSNRVolumes(context, clientID, list).sendRequest();
         }
      }
		
      // Filtering runs on every path, including a failed or re-probed query, so hidden entries are
      // removed even if the caller placed them in the list beforehand.
      removeVolumesToBeHidden(list);
      return result;
	}
	
   /**
    * Removes SNRVolume objects from the given <code>volumesList</code>
    * which represent volumes that are to be hidden from the 
    * Volume Explorer tree.
    * @param volumesList an <code>ArrayList</code> with <code>SNRVolume</code>
    * objects to be filtered.
    */
   private static void removeVolumesToBeHidden(ArrayList volumesList)
   {
      // An explicit Iterator is used so it.remove() can delete during the walk; removing through
      // the list inside a for-each loop would throw ConcurrentModificationException. Every element
      // must be an SNRVolume or the cast fails.
      Iterator it = volumesList.iterator();
      while (it.hasNext())
      {
         SNRVolume volume = (SNRVolume) it.next();
         
         // check whether volume is to be hidden or not:
         if (volume.shouldVolumeBeHiddenInVolumeExplorer())
         {
            Object[] msg = new Object[] {
               "Removing volume with ID=" + volume.getVolumeID()
            };
            telnerex.cte.util.Logger.instance().println(msg);
            it.remove();
         }
      }
   }
   
   /**
    * Retrieves specified SAN volume information from CommServe server.
    * 
    * @param context The <code>IContext</code> implementation object.
    * @param volumeID the database id of the volume.
    * 
    * @return the SNRVolume object for the requested volume, null if the call 
    * failed.
    */
   public static final SNRVolume getSNRVolume(IContext context, int volumeID)
   {
      // Capacity 1 because the details request targets a single volume; passing client ID 0 makes
      // newSNRVolume build plain SNRVolume objects.
      ArrayList tempList = new ArrayList(1);
		EnumSNRVolumes vp = new EnumSNRVolumes(context, 0, tempList);
		boolean result = vp.sendVolumeDetailsRequest(volumeID);
		
      // check for a non-zero size before taking the first element.
      //
      if (result && !tempList.isEmpty())
      {
         // If the reply held several volumes only the first is returned; an empty reply or a false
         // result yields null.
         return (SNRVolume) tempList.get(0); 
      }
      return null;
   }
	
   /**
    * The list is kept by reference, so volumes parsed later show up directly in the caller's list.
    */
   private EnumSNRVolumes(IContext context, int clientID, ArrayList list)
   {
      this.context = context;
      this._volumes = list;
      this._clientId = clientID;
      this.context = context;
   }
   
   /**
    * A factory method to create proper <code>SNRVolume</code> objects 
    * according to the client ID. If the client ID is zero (default value),
    * create objects of class <code>SNRVolume</code>. Otherwise create
    * objects of class <code>SNRVolume2</code>. 
    * 
    * @param volID The volume ID that will be passed to the constructor of 
    * the new object.
    * 
    * @return The newly created object, 
    * which is an instance of the <code>SNRVolume</code> class or a sub-class
    * thereof.
    */
   private SNRVolume newSNRVolume(int volID)
   {
      // Example: getSNRVolume passes 0 and gets SNRVolume objects; getSNRVolumes for client 12
      // gets SNRVolume2 objects whose clientId is 12.
      if (_clientId == 0)
      {
         return new SNRVolume(volID);
      }
      else
      {
         SNRVolume2 newObj = new SNRVolume2(volID);
         newObj.clientId = _clientId;

         return newObj;
      }
   }
      
   private synchronized boolean sendVolumeDetailsRequest(int volumeID)
   {
      // A new queue per request is observed and handed to the network thread before the message is
      // sent, so a listener is in place when replies addressed to this queue's id arrive.
      MessageQueue msgq = new MessageQueue(getContext());
		msgq.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(msgq);
		CXByteArrayOutputStream cos = new CXByteArrayOutputStream();
		UTFOuputStream os = new UTFOuputStream(cos);
		
		try
		{
			// Payload order is the domain ID first, then the volume ID.
			os.writeInt(telnerex.sys.CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			os.writeInt(volumeID);
			
			// Subtype 11683 asks for one volume's details; update parses only replies of subtype
			// 11604, and any other subtype is logged and ends the wait without data.
			new GUIMessage(getContext(), 11683, msgq.getId(), cos).send();
		}
		catch (java.io.IOException ioe)
		{
			Object [] msg = new Object []
			{
				ioe
			};
			
			// On a write or send failure the error is logged and shown to the user, and control
			// then continues to the wait() below.
			RuntimeContext.instance();
         Logger.instance().println(msg);
			Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_net_EnumSNRVolumes_key1.getI18n());
		}
		
		try
		{
			// Releases this object's monitor until update calls notifyAll; because update is
			// synchronized on the same object, a reply handled on another thread cannot run before
			// this wait begins, so the wake-up is not lost.
			wait();
		}
		catch (InterruptedException ie)
		{
			Object [] msg = new Object []
			{
				"Error: Blocking call interrupted."
			};
			
			RuntimeContext.instance();
         Logger.instance().println(msg);
		
			msg = new Object []
			{
				ie
			};
			
			RuntimeContext.instance();
         Logger.instance().println(msg);
			
			// An interrupted wait returns false even if some volumes were already parsed into the
			// list.
			return false;
		}
		
		// True only if the end message or a fully parsed data message set _result before the
		// wake-up.
		return _result;
   }
   
   /**
    * Same blocking exchange as sendVolumeDetailsRequest, but sends subtype 11603 with the client
    * ID to list that client's volumes.
    */
   private synchronized boolean sendRequest()
	{
		/*
		* Create a new message queue, register ourselves as an observer to receive
		* messages when there are items to be processed, setup the params, and
		* send off the request.
		*/
		
		MessageQueue msgq = new MessageQueue(getContext());
		msgq.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(msgq);

		CXByteArrayOutputStream cos = new CXByteArrayOutputStream();
		UTFOuputStream os = new UTFOuputStream(cos);
		
		try
		{
			os.writeInt(telnerex.sys.CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			os.writeInt(_clientId);
			
			// Replies are likewise expected under subtype 11604; on IOException a generic error
			// string is shown instead of the snrconfig-specific one.
			new GUIMessage(getContext(), 11603, msgq.getId(), cos).send();
		}
		catch (java.io.IOException ioe)
		{
			Object [] msg = new Object []
			{
				ioe
			};
			
			RuntimeContext.instance();
         Logger.instance().println(msg);
			Utilities.showErrorMessage(StringBank.ERROR_1.getI18n());
		}
		
		try
		{
			// Same monitor hand-off as in sendVolumeDetailsRequest: update can run only once this
			// wait has released the lock.
			wait();
		}
		catch (InterruptedException ie)
		{
			Object [] msg = new Object []
			{
				"Error: Blocking call interrupted."
			};
			
			RuntimeContext.instance();
         Logger.instance().println(msg);
		
			msg = new Object []
			{
				ie
			};
			
			RuntimeContext.instance();
         Logger.instance().println(msg);
			
			return false;
		}
		
		return _result;
	}

	
	/**
	 * Expects a GUIMessageIterator as arg, and any other argument type fails the cast. Being
	 * synchronized, it cannot interleave with request setup before the sender reaches wait().
	 */
	public synchronized void update(Observable o, Object arg)
	{
		GUIMessageIterator iterator = (GUIMessageIterator)arg;
		
		switch(iterator.getSubType())
		{
			case 11604:
			{
				onSANVolumeReturn(iterator);
				break;
			}
			default:
			{
				Object [] msg = new Object []
				{
					"Error: Unexpected message received - EnumScratchVolumes.update: ",
					iterator
				};
				
				RuntimeContext.instance();
            Logger.instance().println(msg);
				
				msg = new Object [] 
				{
					"Unexpected message subtype=" + iterator.getSubType()
				};
				
				Logger.instance().println(msg);
				
				// An unexpected subtype ends the exchange: the waiting thread wakes and returns
				// _result, which is still false unless a data message had already parsed
				// successfully.
				notifyAll();
			}
		}
	}
	
	/**
	 * The message type decides the action: 7 only updates the status bar, each 9 carries volume
	 * items to parse, and 8 marks completion. Any other type is ignored and does not wake the
	 * caller.
	 */
	private void onSANVolumeReturn(GUIMessageIterator iterator)
	{
		String text = "";
		
		switch(iterator.getType())
		{
			case 7:
			{
				text = SnrconfigStringBank.Beginning_scratch_volume_list_retrieval6
		                       .getI18n();
				RuntimeContext.instance().getStatusBar().setStatusMessage(text);
				break;
			}
			default:
			{
				break;
			}
			case 9:
			{
				// Each type 9 message is parsed separately and appends its volumes to _volumes.
				populateVolumes(iterator);
				break;
			}
			case 8:
			{
				// Example: after two volumes are parsed the status text is formatted with 2; the
				// count includes entries that getSNRVolumes later removes as hidden.
				text = MessageFormat.format(SnrconfigStringBank.Successfully_retrieved_10012_scratch_volumes6.getI18n(), 
										 new Integer[] { new Integer(_volumes.size()) });
					
				RuntimeContext.instance().getStatusBar().setStatusMessage(text);
				// Sets _result true even when an earlier populateVolumes call failed and set it
				// false, so the returned flag reflects completion rather than parse success.
				_result = true;
				// The caller still holds no lock here; update holds this monitor, and the waiting
				// thread resumes once update returns.
				notifyAll();
				break;
			}
		}
	}
	
	/**
	 * Reads the items of one data message in turn, collecting each volume's fields in locals until
	 * a 2052 item builds the SNRVolume, appends it and resets the locals. Because the locals
	 * belong to one call, a volume's items and its 2052 must arrive in the same message; items
	 * after the last 2052 are dropped when the method returns.
	 */
	private void populateVolumes(GUIMessageIterator iterator)
	{
		// Ensures room for at least 25 elements in total; it does not limit how many volumes are
		// added.
		_volumes.ensureCapacity(25);
		
		try
		{
			// A field keeps its value until an item overwrites it, so a volume whose data lacks an
			// item gets the starting value here or the value set in the reset block.
			int volumeID = -1;
			IDType volumeIDType = IDType.FC_WWN;
			String volumeID2 = null;
			int lun = 0;
			boolean useSnap = false;
			long logicalBlockOffset = 0L;
			long logicalBlockCount = 0L;
			int blockSize = 0;
			boolean volumeLock = false;
			int scratchVolumeID = -1;
			IdNameItem scratchPoolID = null;

			int replicationVolId = -1;
			Date pointInTime = null; 
			Date creationTime = null;
			Date modificationTime = null;
			RVState state = RVState.UNKNOWN;
			RVRole role = RVRole.UNKNOWN;

			boolean recoveryVolume = false;
			
			int primaryVolumeID = 0;
			IdNameItem replicationPolicyID = null;
			
			// Maps a client ID to the MountPoint list seen for the current volume; matched against
			// the volume's hosts when the volume is built.
			HashMap paths = new HashMap();
			
			// dv_names
			List deviceNames = new ArrayList();
			
			//fs_type
			String fileSystemType = "";
			
			//snap stuff
			//Use snap volume Item
			boolean useStaticSnap = false;
			IDType idType = IDType.FC_WWN;
			String staticSnapID = "";
			int staticSnapLUN = 0;
			
			// device configured or not
			boolean deviceConfigured = false;
			
			// displayed device name on host
			String devReadableName = "";
			
			// echoview related stuff
			int echoviewState = 0;
			boolean echoviewProtected = false;
			String echaviewGlobalHistoryName =  "";
			String devAccessPath = "";
			
			// echoview QR volume
			boolean echoviewQrVolume = false;
			
			// echoview appliance
			IdNameItem echoviewApplID = null;
			
			// fake device stuff
			boolean fakeDevice = false;
			
			// VSS specific
			boolean shadowCopySnapshot = false;
			boolean transportableShadow = false;
			boolean importedShadow = false;
			
			// cost category, used for replication volumes
			IdNameItem costCategoryID = null;
			// volumeType starts at 1, not 0, both here and in the reset block.
			int volumeType = 1;
			int qrSnapVolumeID = 0;
			int qrSnapEngineType = 0;
			int fileServerClientID = 0;
			ArrayList hosts = new ArrayList();
			int flags = 0;
				
			// next() returns false at the end of the message. A read that throws IOException
			// abandons the rest of the message, while volumes already appended stay in the list.
			while(iterator.next())
			{
				switch(iterator.getItemType())
				{
					case 11602:
					{
						/*
						* Get or create a SNRHost object for the given host.
						*/
						IdNameItem hostId = iterator.getIdNameItem();
				      // Reuses the SNRHost that getInstance finds for the id, otherwise wraps the
				      // IdNameItem in a new one; a repeated host item is added to hosts again.
				      SNRHost host =
								SNRHost
										.getInstance(context, hostId.getId());
						if (host == null)
						{
                     host = new SNRHost(context, hostId);
						}
						
						hosts.add(host);
						break;
					}
					case 11606:
					{
						// int volumeID type
						volumeIDType = IDType.getIDType(iterator.readInt());
						break;
					}
					case 11607:
					{
						// int LUN
						lun = iterator.readInt();
						break;
					}
					case 11608:
					{
						// long logical block offset
						logicalBlockOffset = iterator.readLong();
						break;
					}
					case 11614:
					{
						// long logical block count
						logicalBlockCount = iterator.readLong();
						break;
					}
					case 11619:
					{
						// int block size
						blockSize = iterator.readInt();
						break;
					}
					case 11620:
					{
						// boolean volume lock
						volumeLock = (iterator.readInt() != 0); 
						break;
					}
					case 11613:
					{
						// boolean use snap
						useSnap = (iterator.readInt() != 0);
						break;
					}
					case 11618:
					{
						// int volume id
						volumeID = iterator.readInt();
						break;
					}

					
					case 11615:
					{						
						// String volumeID2
						volumeID2 = iterator.getUTFString();
						break;
					}

					case 11624:
					{
						// int scratch volume id
						scratchVolumeID = iterator.readInt();
						break;
					}
					case 11625:
					{
						// IdNameItem scratch pool id
						scratchPoolID = iterator.getIdNameItem();
						break;
					}
					case 11626:
					{
						// int volumeID
						replicationVolId = iterator.readInt();
						break;
					}
					case 11627:
					{
						// int pointInTime, in seconds
						long time = (iterator.readInt() * 1000L);
						// The int holds seconds since the epoch; multiplying by 1000L makes the
						// arithmetic long so the product cannot overflow an int. Example: 86400
						// becomes 86,400,000 ms, one day after the epoch.
						pointInTime = new Date(time);
						break;
					}
					case 11628:
					{
						long time = (iterator.readInt() * 1000L);
						creationTime = new Date(time);
						break;
					}
					
					case 11629:
					{
						long time = (iterator.readInt() * 1000L);
						modificationTime = new Date(time);
						break;
					}
					
					case 11630:
					{
						// int state
						state = RVState.getState(iterator.readInt());
						break;
					}
					case 11631:
					{
						// int role
						role = RVRole.getRole(iterator.readInt());
						break;
					}

					
					case 11632:
					{
						// int primary volume id
						primaryVolumeID = iterator.readInt();
						break;
					}
					case 11633:
					{
						// Every device-name item is logged and kept, and all of them are passed to
						// setDeviceName in arrival order when the volume is built.
						telnerex.net.IdIdIdNameItem idi = iterator.getIdIdIdNameItem();
						Object [] msg = new Object []
						{
							"SAN_VOLUME_DEVICE_NAME_ITEM=11633, id1="+idi.id1+", id2="+idi.id2+", id3="
									+ idi.id3+", name="+idi.string
						};
						Logger.instance().println(msg);
						
						deviceNames.add(idi);
						break;
					}
					case 11642:
					{
						// IdNameItem replication policy id
						replicationPolicyID  = iterator.getIdNameItem();
						break;
					}
					case 11653:
					{
						// The item's id2 is the grouping key, so a path is attached only to a host
						// whose getClientID equals that id2.
						MountPoint point = new MountPoint(iterator.getIdIdIdNameItem());
						Object [] pathMsg = new Object []
						{
							"SAN_VOLUME_PATH_ITEM=11653, mpid=" +  point.getSNRMountPointId() + 
							", clientId=" + point.getClientId() +
							", path=" + point.getPathAsString()
						};
						Logger.instance( ).println( pathMsg );
						
						Integer clientId = new Integer(point.id2);
						ArrayList pathList = (ArrayList)paths.get(clientId);
						if (pathList == null)
						{
							pathList = new ArrayList();
						}
						// strip the device namespace prefix
						if( point.string.startsWith( "\\\\.\\" ) )
						{
							// The Java literal is the four characters backslash, backslash, dot,
							// backslash, so substring(4) removes exactly that prefix. Example:
							// \\.\PhysicalDrive1 becomes PhysicalDrive1.
							point.string = point.string.substring(4);
						}
						pathList.add(point);
						// Putting the list back matters only when it was just created; for an
						// existing list it stores the same reference again.
						paths.put(clientId, pathList);					
						break;
					}
					case 11694:
					{
						flags = iterator.readInt(); 
						break;
					}
					case 11675:
					{
						fileSystemType = iterator.getUTFString();
						break;
					}					
					case 11684:
					{
						int useSnapVolumeIF = iterator.readInt();
						useStaticSnap = useSnapVolumeIF != 0;
						break;
					}
					case 11688:
					{
						int volID = iterator.readInt();
						// Only the value 1 counts as true here, while items such as use-snap and
						// volume-lock treat any non-zero value as true; a value of 2 gives false
						// here but true there.
						recoveryVolume = volID == 1;
						break;
					}
					case 11611:
					{
						int staticIdType = iterator.readInt();
						
						// int idType
						idType = IDType.getIDType(staticIdType);
						break;
					}
						
					case 11610:
					{						
						// String staticSnapID
						staticSnapID = iterator.getUTFString();
						break;
					}
					
					case 11612:
					{
						// int staticSnapLUN
						staticSnapLUN = iterator.readInt();						
						break;
					}
						
					case 11703:
					{
						int id = iterator.readInt();
						Object []  msg = new Object[] {"DEVICE_CONFIGURED_ITEM=11703, id=" + id};
						Logger.instance().println(msg);
						deviceConfigured = id != 0;
						break;
					}

					case 11704:
					{
						IdNameItem item = iterator.getIdNameItem();
						int id = item.getId();
						devReadableName = item.getName();
						
						Object []  msg = new Object[] {"DEVICE_OSNAME_NAME_ITEM=11704, id=" + id + ", name=" + devReadableName};
						Logger.instance().println(msg);
						break;
					}

					case 11708:
					{
						echoviewApplID = iterator.getIdNameItem();
						
						Object []  msg = new Object[] {"QR_APPLIANCE_NAME_ITEM=11708, echoviewApplId=" + 
								echoviewApplID.getId()+ ", name=" + echoviewApplID.getName()};
						Logger.instance().println(msg);
						break;
					}
				
					case 11711:
					{
						echoviewState = iterator.readInt();
						
						Object []  msg = new Object[] {"ECHOVIEW_VOLUME_STATE_ITEM=11711, id=" + echoviewState};
						Logger.instance().println(msg);
						break;
					}
					
					case 11712:
					{
						int id = iterator.readInt();
						Object []  msg = new Object[] {"ECHOVIEW_PROTECTED_ITEM=11712, id=" + id};
						Logger.instance().println(msg);
						echoviewProtected = id == 1;
						break;
					}
					
					case 11713:
					{
						int id = iterator.readInt();
						Object []  msg = new Object[] {"ECHOVIEW_QR_VOLUME_ITEM=11713, id=" + id};
						Logger.instance().println(msg);
						echoviewQrVolume = id == 1;
						break;
					}

					case 11724:
					{
						echaviewGlobalHistoryName = iterator.getUTFString();
						
						Object []  msg = new Object[] {"EV_GLOBAL_HISTORY_NAME_ITEM=11724" + 
								", echoviewHistoryName=" + echaviewGlobalHistoryName };
						Logger.instance().println(msg);
						break;
					}					

					case 11723:
					{
						int id = iterator.readInt();
						Object []  msg = new Object[] {"FAKE_DEVICE_ITEM=11723, id=" + id};
						Logger.instance().println(msg);
						fakeDevice = id == 1;
						break;
					}
					
					case 11730:
					{
						costCategoryID = iterator.getIdNameItem();						
						Object []  msg = new Object[] {"QR_COST_CATEGORY_ITEM=11730, id=" + costCategoryID.getId() + 
								", name=" + costCategoryID.getName()};
						Logger.instance().println(msg);						
						break;
					}
					
					case 11742:
					{
						volumeType = iterator.readInt();
						Object []  msg = new Object[] {"QR_VOLUME_TYPE_ITEM=11742, id=" + volumeType};
						Logger.instance().println(msg);
						break;
					}
					
					case 11746:
					{						
						qrSnapEngineType = iterator.readInt();
						Object []  msg = new Object[] {"QR_SNAP_ENGINE_TYPE_ITEM=11746, id=" + qrSnapEngineType};
						Logger.instance().println(msg);
						break;
					}

					case 11751:
					{						
						qrSnapVolumeID = iterator.readInt();
						Object []  msg = new Object[] {"QR_SNAP_VOLUME_ID=11751, id=" + qrSnapVolumeID};
						Logger.instance().println(msg);
						break;
					}
					
					case 11773:
					{						
						devAccessPath = iterator.getUTFString();
						Object []  msg = new Object[] {"QR_DEV_ACCESS_PATH=11773, devAccessPath=" + devAccessPath};
						Logger.instance().println(msg);
						break;
					}
					
					case 11774:
					{						
						int readInt = iterator.readInt();
						Object []  msg = new Object[] {"QR_SHADOW_COPY_SNAPSHOT_ITEM=11774, id=" + readInt};
						Logger.instance().println(msg);
						shadowCopySnapshot = readInt == 1;
						break;
					}

					case 11775:
					{						
						int readInt = iterator.readInt();
						Object []  msg = new Object[] {"QR_TRANSPORTABLE_SHADOW_ITEM=11775, id=" + readInt};
						Logger.instance().println(msg);
						transportableShadow = readInt == 1;
						break;
					}
					case 11776:
					{						
						int readInt = iterator.readInt();
						Object []  msg = new Object[] {"QR_SNAPSHOT_IMPORTED_ITEM=11776, id=" + readInt};
						Logger.instance().println(msg);
						importedShadow = readInt == 1;
						break;
					}

					case 9223:
					{						
						// file server client id
						fileServerClientID = iterator.readInt();
						break;
					}
					
					case 2052:
					{
						// end of the volume data: build the volume and reset the values
						SNRVolume volume = newSNRVolume(volumeID);
						
						volume.setIDType(volumeIDType);
						volume.setID(volumeID2);
						volume.setLUN(lun);
						volume.setLogicalBlockOffset(logicalBlockOffset);
						volume.setLogicalBlockCount(logicalBlockCount);
						volume.setBlockSize(blockSize);	
						volume.setFileSystemType(fileSystemType);
						volume.useSnap(useSnap);
						volume.setVolumeLock(volumeLock);
						
						volume.setScratchVolumeID(scratchVolumeID);
						volume.setScratchPoolID(scratchPoolID);						
						
						volume.setReplicationVolID(replicationVolId);
						volume.setPointInTime(pointInTime);
						volume.setCreationTime(creationTime);
						volume.setModificationTime(modificationTime);
						volume.setState(state); 
						volume.setRole(role); 
				
						
						volume.setPrimaryVolumeID(primaryVolumeID);
						volume.setReplicationPolicyID(replicationPolicyID);
						
						volume.setUseStaticSnap(useStaticSnap);
						volume.setSnapIdType(idType);
						volume.setSnapId(staticSnapID);
						volume.setSnapLUN(staticSnapLUN);
						
						volume.setDeviceConfigured(deviceConfigured);
						volume.setOsDeviceName(devReadableName);
						
						volume.setEchoviewState(echoviewState);
						volume.setIsEchoviewProtectedVolume(echoviewProtected);
						volume.setIsEchoviewQrVolume(echoviewQrVolume);
						volume.setEchoviewApplianceId(echoviewApplID);
						volume.setIsFakeDevice(fakeDevice);
												
						volume.setShadowCopySnapshot(shadowCopySnapshot);
						volume.setTransportableShadow(transportableShadow);
						volume.setImportedShadow(importedShadow);
						
						volume.setCostCategoryItem(costCategoryID);
						volume.setVolumeType(volumeType);
						volume.setQrSnapVolumeId(qrSnapVolumeID);
						volume.setQrSnapEngineType(qrSnapEngineType);
						volume.setFileServerClientId(fileServerClientID);
						
						volume.setEchoviewGlobalHistoryName(echaviewGlobalHistoryName);
						volume.setDevAccessPath(devAccessPath);
						volume.setIsRecoveryVolume(recoveryVolume);
						
						volume.setFlags(flags);
						// set hosts
						for (Iterator it = hosts.iterator(); it.hasNext();)
						{
							// Every host is added to the volume, but mount points are added only
							// when paths holds a list under that host's client ID; paths under
							// client IDs with no host item are not attached.
							SNRHost host = (SNRHost) it.next();
							volume.addHost(host);
							Integer clientId = new Integer(host.getClientID());
							ArrayList pathsList = (ArrayList)paths.get(clientId);
							if (pathsList != null)
							{
								volume.addMountPoints(host, pathsList);
							}
						}
						for( Iterator iter = deviceNames.iterator( ); iter.hasNext( ); )
						{						
							IdIdIdNameItem deviceName = (IdIdIdNameItem)iter.next( );
								volume.setDeviceName( deviceName );
						}
					
						// The volume is appended only after all its fields, hosts and mount points
						// are set.
						_volumes.add(volume);
						
						// Resetting makes the next volume start fresh; without it, a volume
						// lacking an item would inherit the previous volume's value.
						volumeID = -1;
						volumeIDType = null;
						volumeID2 = null;
						lun = 0;
						useSnap = false;
						logicalBlockOffset = 0L;
						logicalBlockCount = 0L;
						blockSize = 0;
						volumeLock = false;
						scratchVolumeID = -1;
						scratchPoolID = null;
						replicationVolId = -1;
						pointInTime = null;
						creationTime = null;
						modificationTime = null;
						state = RVState.UNKNOWN;
						role = role.UNKNOWN;
						primaryVolumeID = 0;
						replicationPolicyID = null;
						// clear() drops the map entries but does not empty the lists already
						// passed to addMountPoints.
						paths.clear();
						hosts.clear();
						deviceNames.clear();
						fileSystemType = "";
						recoveryVolume = false;
						
						useStaticSnap = false;
						idType = IDType.FC_WWN;
						staticSnapID = "";
						staticSnapLUN = 0;
						
						deviceConfigured = false;
						devReadableName = "";
						
						echoviewState = 0;
						echoviewProtected = false;
						echoviewQrVolume = false;
						echoviewApplID = null;
						
						fakeDevice = false;
						
						shadowCopySnapshot = false;
						transportableShadow = false;
						importedShadow = false;
						costCategoryID = null;
						volumeType = 1;
						qrSnapVolumeID = 0;
						qrSnapEngineType = 0;
						fileServerClientID = 0;
						echaviewGlobalHistoryName = "";
						devAccessPath = "";
						flags = 0;
						
						break;
					}
					default:
					{
						// Unrecognized item types are logged and skipped, so they do not stop the
						// parse.
						Object [] msg = new Object []
						{
							"Unknown Item." + iterator + ", itemType=" + iterator.getItemType()
						};
						RuntimeContext.instance();
                  Logger.instance().println(msg);
						break;
					}
				}
			}
			
			// Reached only when the whole message was read without an IOException.
			_result = true;
		}
		catch (java.io.IOException ioe)
		{
			Object [] msg = new Object []
			{
				"Error parsing SAN_VOLUME_RETURN. - ",
				"EnumVolumesMsg.populateVolumes()"
			};
			
			RuntimeContext.instance();
         Logger.instance().println(msg);
			
			msg = new Object [] 
			{
				ioe
			};
			
			RuntimeContext.instance();
         Logger.instance().println(msg);
			// Volumes appended before the failure remain in _volumes.
			_result = false;
		}
	}

  /**
   * Returns the context given to the constructor; the request methods use it to build the queue,
   * reach the network thread and send the message.
   */
  public IContext getContext()
  {
	  return context;
  }


	/**
	 * Written by the methods update calls and read by the requesting thread after wait(); both
	 * sides run under this object's monitor.
	 */
	private boolean _result = false;
	
	/**
	 * The caller's list, filled in place by populateVolumes.
	 */
	private ArrayList _volumes;
	/**
	 * 0 makes newSNRVolume build plain SNRVolume objects; getSNRVolume always passes 0.
	 */
	private int _clientId = 0;
   private IContext context;
}
