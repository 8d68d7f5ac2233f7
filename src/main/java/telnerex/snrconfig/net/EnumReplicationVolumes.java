/*
 * Requests the replication volumes for one policy or one client from the server and blocks the
 * calling thread until the reply arrives, appending each volume in the reply to a list the caller
 * supplies. Each static entry point builds a one-shot instance, which registers itself as observer
 * of a new message queue, sends a request, then waits on its own monitor. Replies come back
 * through update, which routes volume batches to the parser and wakes the waiter on a response
 * message, the end-of-list volume message or an unexpected subtype. The caller receives _result as
 * it stood when the waiter woke.
 */
package telnerex.snrconfig.net;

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
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;

/**
 *  Fills the given ArrayList with the requested SNRVolume objects, selected
 *  either by replication policy or by client.  Returns success as a boolean.
 */
public final class EnumReplicationVolumes implements ObserverEx, GUIMessageConstants
{
	/**
	 * Outcome handed back to the waiting caller. It is written by update and its helpers while
	 * they hold this object's monitor, and read by the sending method after wait returns, so both
	 * sides use the same lock. It stays false unless a handler sets it before the waiter wakes.
	 */
	private boolean _result = false;
	
	/**
	 * Caller-owned list that parsed volumes are appended to. It is never cleared here, so entries
	 * already in it are kept and are counted in the status message shown at the end of the list.
	 */
	private ArrayList _volumes;
	private IContext context;
	
	/**
	 * Blocks until a reply wakes the caller. Returns false at once on a send failure, and false on
	 * an interrupt. Volumes are appended to the given list, which must not be null.
	 */
	public static final boolean getReplicationVolumesByPolicy(ArrayList volumes, int policyID, IContext context){
		return new EnumReplicationVolumes(volumes,context).sendByPolicyRequest(policyID);
	}//getReplicationVolumesByPolicy

	/**
	 * Same blocking contract as the policy variant, but the request carries a client ID under a
	 * different message type. The reply is parsed by the same handlers.
	 */
	public static final boolean getReplicationVolumesByClient(ArrayList volumes, int clientID, IContext context){
		return new EnumReplicationVolumes(volumes,context).sendByClientRequest(clientID);
	}//getReplicationVolumesByClient
	
	
	/**
	 * Only a null list is rejected. An empty list is accepted, and so is one that already holds
	 * entries. The context is not checked, and every later network call uses it.
	 */
	private EnumReplicationVolumes(ArrayList volumes, IContext context)
	{
		this.context=context;

		if (volumes == null)
			throw new IllegalArgumentException("The volume list may not be empty.");
		
		_volumes = volumes;

	}//ctor

	
	/**
	 * Runs entirely under this object's monitor: the queue is registered, the request sent and
	 * wait entered while holding the lock. A reply delivered through the synchronized update
	 * therefore cannot run, and so cannot notify, until wait has released the monitor, so a fast
	 * reply is not missed.
	 */
	private synchronized boolean sendByPolicyRequest(int policyID){

		MessageQueue queue = new MessageQueue( getContext() );

		// The observer is attached and the queue handed to the network thread before anything is
		// sent, so the queue is already in place when a reply comes back.
		queue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue( queue );

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(baos);


		try {
		    // Request body is two ints in this order: the default domain ID, then the policy ID.
		    out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);	
		    out.writeInt(policyID);

			// queue.getId() ties the outgoing request to the queue registered above.
			new GUIMessage(getContext(), MSG_GET_REPLICATION_VOLUMES_BY_POLICY, queue.getId(), baos).send();
		}
		catch (IOException e)	{
			Object[] str = { e };
			RuntimeContext.instance();
			Logger.instance().println(str);
			Utilities.showErrorMessage( SnrconfigStringBank.Error7_Cannot_retrieve_the_QR_volume_list6.getI18n() );
			return false;
		}

		
		try {
			// Releases the monitor and sleeps until update calls notifyAll, then returns _result
			// as it stands at wake-up.
			this.wait();
		} catch (InterruptedException e) {
			Object[] args = {"Error: Blocking call interrupted."};
			RuntimeContext.instance();
			Logger.instance().println(args);
			Object[] args2 = {e};
			RuntimeContext.instance();
			Logger.instance().println(args2);
			return false;
		}
		
		return _result;
	
	}//sendByPolicyRequest

	/**
	 * Mirrors sendByPolicyRequest step for step, with extra logging of the message type and client
	 * ID. The body is the default domain ID followed by the client ID.
	 */
	private synchronized boolean sendByClientRequest(int clientID){

		MessageQueue queue = new MessageQueue( getContext() );

		queue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue( queue );

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(baos);
		Object[] args0 = {"Sending message MSG_GET_REPLICATION_VOLUMES_BY_CLIENT="+MSG_GET_REPLICATION_VOLUMES_BY_CLIENT};
		Logger.instance().println(args0);

		
		try {
			out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);	
			out.writeInt(clientID);
			args0 = new Object[] {"clientId="+clientID};
			Logger.instance().println(args0);

			new GUIMessage(getContext(), MSG_GET_REPLICATION_VOLUMES_BY_CLIENT, queue.getId(), baos).send();
		}
		catch (IOException e)	{
			Object[] str = { e };
			RuntimeContext.instance();
			Logger.instance().println(str);
			Utilities.showErrorMessage( SnrconfigStringBank.Error7_Cannot_retrieve_the_QR__volume_list6.getI18n() );
			return false;
		}

		
		try {
			this.wait();
		} catch (InterruptedException e) {
			Object[] args = {"Error: Blocking call interrupted."};
			RuntimeContext.instance();
			Logger.instance().println(args);
			Object[] args2 = {e};
			RuntimeContext.instance();
			Logger.instance().println(args2);
			return false;
		}
		
		return _result;
	
	}//sendByClientRequest

	
	
	/**
	 * Called with each object delivered by the observed queue, and the cast assumes every such
	 * object is a GUIMessageIterator. Because it is synchronized, it cannot run while a send
	 * method still holds the monitor before wait. notifyAll wakes the thread blocked in that send
	 * method.
	 */
	public synchronized void update(Observable observableObj, Object msgObj)
	{
	   	GUIMessageIterator msg = ((GUIMessageIterator)msgObj);
	    	
	    	switch(msg.getSubType())
					{
				case RESPONSE_RETURN:
		    		// A response message wakes the waiting thread, as do the end-of-list message
		    		// and an unexpected subtype.
		    		_result = onResponseReturn(msg);
		    		this.notifyAll();
					break;
				// Volume traffic goes to onVolumeReturn, which wakes the waiter itself only on its
				// end-of-list type. Other volume messages leave the caller blocked.
				case SAN_VOLUME_RETURN:
					onVolumeReturn(msg);
					break;
		    		
		    	// An unexpected subtype wakes the caller without touching _result. The caller then
		    	// returns whatever earlier volume parsing left there, or false if none ran.
		    	default:
					Object[] args = {"Error: Unexpected message received - EnumReplicationVolumes.update: ",msg};
					RuntimeContext.instance();
					Logger.instance().println(args);
					this.notifyAll();
					break;

					}	 
			}

	/**
	 * Walks every item and returns the verdict of the last RESPONSE_ITEM. A nonzero response ID
	 * means success; zero means failure and shows the accompanying text in an error dialog. With
	 * no response item the result is false. On a read error the result gathered so far is kept.
	 */
	private boolean onResponseReturn(GUIMessageIterator msg) {
		boolean result = false;
		
		try
		{
		Object[] args2 = {"EnumReplicationVolumes: type="+msg.getType()+", subtype="+msg.getSubType()};
		Logger.instance().println(args2);

		String name = null;
		int id = 0;
		
		while(msg.next())  // Iterate through response items
        {
			switch (msg.getItemType())
			{
			
			case  RESPONSE_ITEM:
			{
				id = msg.getResponseID();
				name = msg.getString();
				
				Object[] args = {"RESPONSE_ITEM="+RESPONSE_ITEM+", id="+id+", name="+name};
				Logger.instance().println(args);

				// Example: items with IDs 5 then 0 give false and one dialog. Items with IDs 0
				// then 5 give true, though a dialog was still shown for the first.
				if(id==0)
				{
					result = false;
					Utilities.showErrorMessage( 
													Utilities.getHtmlWrappedString(name),
													SnrconfigStringBank.Quick_Recovery_Agent_Browse.getI18n()
													);
				}
				else
				{
					result=true;	
				}
				break;

			}
			// Other item types are logged with their size and do not change the result.
			default:
			{
				Object[] args3 = {"Unknown item="+msg.getItemType()+", size="+msg.getItemSize()};
				Logger.instance().println(args3);
				break;
			}
			}
        }

		
		}
		catch (IOException ioEx)
		{
			// A read error is only printed. The partial result is still returned and becomes
			// _result in update.
			ioEx.printStackTrace();
		}

		return result;
		
	}//onResponseReturn

	/**
	 * Dispatches on the message type, not the item type. Type 7 only sets a status-bar message; 8
	 * reports the list size, marks success and wakes the waiter; 9 parses one batch of volume
	 * items; any other type is ignored.
	 */
	private void onVolumeReturn(GUIMessageIterator msg)
	{
		switch(msg.getType())
		{
	       	case 7:  // Print beginning strings
       			{ 
				RuntimeContext.instance().getStatusBar().setStatusMessage(SnrconfigStringBank.Beginning_QR_volume_list_retrieval6.getI18n());
				break;
       			} 
        	case 8:    // Print ending strings
        		{
    				
        			MessageFormat msgf_UpdateCount = new MessageFormat(SnrconfigStringBank.Successfully_retrieved_10012_QR_volumes6.getI18n());
        			// The count is the size of the whole caller list, not only this reply's
        			// volumes. For example, a list that held 3 entries before a reply carrying 5
        			// volumes shows 8.
        			RuntimeContext.instance().getStatusBar().setStatusMessage(msgf_UpdateCount.format(new Object[] { new Integer(_volumes.size()) }));
        			// Success is set unconditionally here, replacing a false left by an earlier
        			// batch whose parse hit a read error.
        			_result = true;
        			this.notifyAll();
        			break;
        		}
        	case 9 :		   // Process one token
        		{
				// Parsing never wakes the caller; the waiter stays blocked until type 8 or a
				// response message arrives.
				processVolumeData(msg);
					
			  	break;
        		}
        	default :              // unknown message type
        	{
			}// case
		}//switch

		
	}//onVolumeReturn
	
	
	/**
	 * Reads a flat stream of items in which each volume's fields come first and an item of type
	 * 2052 closes it. The fields gather in locals; on 2052 one SNRVolume is built from them,
	 * appended to _volumes, and the locals are reset. Fields after the last 2052 are dropped when
	 * the method returns, so a batch without 2052 adds nothing. A clean read sets _result true,
	 * while an IOException sets it false. Volumes completed before the error stay in the list.
	 */
	@SuppressWarnings("unchecked")
	private void processVolumeData(GUIMessageIterator msg)
	{
		// Only a sizing hint for the list. It runs for every batch and does not limit how many
		// volumes are added.
		_volumes.ensureCapacity(25);

		try
		{
			// create temp objects to create SNRVolume
			int volID = -1;
			// Each local starts at the value a volume receives when its item is absent. For
			// example, a volume with no role item gets RVRole.UNKNOWN, and one with no volume type
			// item gets 1.
			IDType volIDType = IDType.FC_WWN;
			String volID6 = null;
			int volLun = 0;
			boolean useSnap = false;
			long volLBO = 0;
			long volLBC = 0;
			int volBS = 0;
			boolean lockFlag = false;
			int scratchId = -1;
			IdNameItem scratchPool = null;
			int replicationVolId =-1;
			Date pointInTime = null;
			Date creationTime = null;
			Date modificationTime = null;
			RVState currentState =  RVState.UNKNOWN;
			RVRole currentRole =  RVRole.UNKNOWN;
			boolean isRecoveryVolume =  false;
			int primaryVolumeId =  0;
			String primaryVolumeHostName =  "";
			IdNameItem replicationPolicyID =  null;
			String fileSystem =  "";
        	boolean useStaticSnap = false;
        	IDType snapIdType = IDType.FC_WWN;
        	String snapId = "";
        	int snapLun = 0;
        	boolean deviceConfigured =  false;
        	String osDeviceName =  "";
        	int echoviewState =  0;
        	boolean isEchoviewProtectedVolume =  false;
        	boolean isEchoviewQrVolume =  false;
			IdNameItem echoviewApplianceId =  null;
        	boolean isFakeDevice =  false;
        	boolean shadowCopyMode =  false;
        	boolean transportableShadowMode =  false;
        	boolean importedShadowMode =  false;
			IdNameItem costCategoryItem =  null;
			int volumeType =  1;
			int parentVolumeId =  0;
			int qrSnapEngine =  0;
			boolean isSnapshotActivated =  false;
			boolean isSnapshotActive =  false;
			long jobId =  0L;
			// replication volume additions
			HashMap mountPointsForClients = new HashMap();
			// Hosts, device names and mount points may each arrive several times for one volume.
			// Every occurrence is kept in arrival order until the volume closes.
			ArrayList volumeHostNames = new ArrayList();
			ArrayList volumeDeviceNames = new ArrayList();
			int flags = 0;
			long blockCount = 0 ;
			ArrayList mountPoints = new ArrayList();
			long blockSize = 0;
			String replicatedAppsString = "";
			String primaryReplicaDir = "";

			// iterate through message
			while(msg.next())
	        {
				// process message item
				switch (msg.getItemType())
				{

				case SAN_VOLUME_HOST_ITEM:
				{
					IdNameItem ci = msg.getIdNameItem();
					Object[] args = {"SAN_VOLUME_HOST_ITEM="+SAN_VOLUME_HOST_ITEM+", id="+ci.getId()+", name="+ci.getName()};
					Logger.instance().println(args);
					// Reuses the host object SNRHost.getInstance returns for this ID, or builds a
					// new one from the item. A host sent twice for one volume is added twice.
					SNRHost host = SNRHost.getInstance(getContext(),ci.getId());
					if(host ==null)
					{
						host = new SNRHost(getContext(),ci);
					}
					volumeHostNames.add(host);
					break;
				}
				case DEVICE_ID_TYPE_ITEM:
				{	
					volIDType = IDType.getIDType(msg.readInt());	
					break;
				}
				case DEVICE_ID_ITEM:
				{
					volID6 = msg.getUTFString();	
					break;
				}
				case LUN_ITEM:
				{
					volLun = msg.readInt();	
					break;
				}
        		case BACKUP_FROM_SNAP_ITEM:
        		{
        			// Flag items read their int differently. Here any nonzero value is true, while
        			// the Echoview, fake-device and shadow flags need exactly 1. A value of 2
        			// would set useSnap but not isFakeDevice.
        			useSnap = msg.readInt() != 0;
        			break;
        		}
				case LBA_ITEM:
				{
					volLBO =  msg.readLong();	
					break;
				}
				case LOGICAL_BLOCK_COUNT_ITEM:
				{
					volLBC = msg.readLong();	
					break;
				}
				case LOGICAL_BLOCK_SIZE_ITEM:
				{
					volBS =  msg.readInt();	
					break;
				}
				case VOLUME_LOCK_ITEM:
				{
					lockFlag =  msg.readInt() != 0;		
					break;
				}
				case SAN_VOLUME_ID_ITEM:
				{
					volID = msg.readInt();	
					Object[] args = {"SAN_VOLUME_ID_ITEM="+SAN_VOLUME_ID_ITEM+", id="+volID};
					Logger.instance().println(args);
					break;
				}
				case SCRATCH_VOLUME_ID_ITEM:
				{
					scratchId = msg.readInt();		
					break;
				}
				case SCRATCH_VOLUME_POOL_ITEM:
				{
					scratchPool = msg.getIdNameItem();	
					break;
				}
				case REPLICATION_VOLUME_ID_ITEM:
				{
					replicationVolId =msg.readInt();	
					Object[] args = {"REPLICATION_VOLUME_ID_ITEM="+REPLICATION_VOLUME_ID_ITEM+", id="+replicationVolId};
					Logger.instance().println(args);
					break;
				}
				case RV_POINT_IN_TIME_ITEM:
				{
					// Seconds from the wire become milliseconds for Date. Widening to long before
					// multiplying avoids int overflow: 3,000,000 s times 1000 is 3,000,000,000,
					// above Integer.MAX_VALUE. A negative value gives a time before the epoch.
					long pitL = (long)msg.readInt();
					long pitLong  = pitL * 1000;
					pointInTime = new Date(pitLong );
					break;
				}
				case RV_CREATION_TIME_ITEM:
				{
					
					// The cast binds to the read value before the multiplication, so this product
					// is also computed in long.
					long ctLong = (long)msg.readInt() * 1000;
					creationTime = new Date(ctLong);
					Object[] args = {"RV_CREATION_TIME_ITEM="+RV_CREATION_TIME_ITEM+", date="+creationTime};
					Logger.instance().println(args);
					break;
				}
				case RV_MODIFICATION_TIME_ITEM:
				{
					long mtLong = (long) msg.readInt() * 1000;
					modificationTime = new Date(mtLong );
					break;
				}
				case RV_CURRENT_STATE_ITEM:
				{
					currentState =  RVState.getState(msg.readInt()) ;	
					break;
				}
				case RV_ROLE_ITEM:
				{
					currentRole = RVRole.getRole(msg.readInt()) ;
					Object[] args = {"RV_ROLE_ITEM="+RV_ROLE_ITEM+", value="+currentRole};
					Logger.instance().println(args);
					break;
				}
				case RV_PRIMARY_VOLUME_ITEM:
				{
					primaryVolumeId=msg.readInt();
					Object[] args = {"RV_PRIMARY_VOLUME_ITEM="+RV_PRIMARY_VOLUME_ITEM+", id="+primaryVolumeId};
					Logger.instance().println(args);
					break;
				}

				case SAN_VOLUME_PATH_ITEM:
				{
					// Paths are keyed by the item's id2. When the volume closes, only paths whose
					// key equals the client ID of one of its hosts are attached; the rest are
					// discarded.
					IdIdIdNameItem info = new MountPoint(msg.getIdIdIdNameItem());
					Integer iClient = new Integer(info.id2);
					ArrayList paths = (ArrayList)mountPointsForClients.get(iClient);
					if(paths==null){
						paths = new ArrayList();
					}
					// The literal is backslash, backslash, dot, backslash, and substring(4)
					// removes exactly that prefix, so a path received as \\.\C: is stored as C:.
					if(info.string.startsWith("\\\\.\\")){
						info.string = info.string.substring(4);
					}
					paths.add(info);
					// The put matters only the first time a client key appears; later puts store
					// the same list object again.
					mountPointsForClients.put(iClient,paths);
					Object[] args = {"SAN_VOLUME_PATH_ITEM="+SAN_VOLUME_PATH_ITEM+", clientId="+iClient+", path.string="+info.string};
					Logger.instance().println(args);
					break;
				}
				
				case SAN_VOLUME_DEVICE_NAME_ITEM:
				{
					IdIdIdNameItem info = msg.getIdIdIdNameItem();
					volumeDeviceNames.add(info);
					Object[] args = {"SAN_VOLUME_DEVICE_NAME_ITEM="+SAN_VOLUME_DEVICE_NAME_ITEM+", value="+info};
					Logger.instance().println(args);
					break;
				}
				
				case REPLICATION_POLICY_ITEM:
				{
					replicationPolicyID = msg.getIdNameItem();		
					break;
				}
				case FILE_SYSTEM_TYPE_ITEM:
				{
					fileSystem = msg.getUTFString();		
					break;
				}

				case BACKUP_FROM_STATIC_SNAPSHOT:
				{
					useStaticSnap =  msg.readInt() != 0 ;			
					break;
				}
				case SNAP_DEVICE_ID_TYPE_ITEM:
				{
					snapIdType = IDType.getIDType(msg.readInt());			
					break;
				}
				case SNAP_DEVICE_ID_ITEM:
				{
					snapId = msg.getUTFString();			
					break;
				}
				case SNAP_LUN_ITEM:
				{
					snapLun = msg.readInt();
					break;
				}
                // Only a value of exactly 1 marks a recovery volume; any other value leaves the
                // flag false.
                case 11688:
                {
                	isRecoveryVolume = msg.readInt() == 1;
                	break;
                }
                case SNR_VOLUME_FLAGS_ITEM:
                {
                	flags = msg.readInt();
                	break;
                }
                case RV_IS_SNAPSHOT_ACTIVE_ITEM:
                {
                	int active = msg.readInt();
					Object[] args = {"RV_IS_SNAPSHOT_ACTIVE_ITEM="+ RV_IS_SNAPSHOT_ACTIVE_ITEM+", id="+active};
					Logger.instance().println(args);
                    isSnapshotActive = (active == 1);
                    break;
                }
                case RV_ACTIVATE_SNAPSHOT_ITEM:
                {
                	int activated = msg.readInt();
					Object[] args = {"RV_ACTIVATE_SNAPSHOT_ITEM="+ RV_ACTIVATE_SNAPSHOT_ITEM+", id="+activated};
					Logger.instance().println(args);
                	isSnapshotActivated = (activated == 1);
                	break;
                }
                case JOB_ID_ITEM:
                {
                	jobId = msg.readLong();
					Object[] args = {"JOB_ID_ITEM="+ JOB_ID_ITEM+", id="+jobId};
					Logger.instance().println(args);
                	break;
                }
                case RV_PRIMARY_VOLUME_NAME_ITEM:
                {
                	primaryVolumeHostName = msg.getUTFString();
					Object[] args = {"RV_PRIMARY_VOLUME_NAME_ITEM="+ RV_PRIMARY_VOLUME_NAME_ITEM +", name="+primaryVolumeHostName};
					Logger.instance().println(args);
                    break;
                }
                case DEVICE_CONFIGURED_ITEM:
                {
                	int config = msg.readInt();
					Object[] args = {"DEVICE_CONFIGURED_ITEM="+ DEVICE_CONFIGURED_ITEM +", id="+config};
					Logger.instance().println(args);
                	deviceConfigured = (config != 0);
                	break;
                }
                case DEVICE_OSNAME_NAME_ITEM:
                {
                	IdNameItem info = msg.getIdNameItem();
                	int id = info.getId();
                	osDeviceName = info.getName();
					Object[] args = {"DEVICE_OSNAME_NAME_ITEM="+ DEVICE_OSNAME_NAME_ITEM +", id="+id+", name="+osDeviceName};
					Logger.instance().println(args);
                	break;
                }
                case QR_APPLIANCE_NAME_ITEM:
                {
                	echoviewApplianceId = msg.getIdNameItem();
					Object[] args = {"QR_APPLIANCE_NAME_ITEM="+ QR_APPLIANCE_NAME_ITEM +", echoviewApplId="+echoviewApplianceId.getId()+", name="+echoviewApplianceId.getName()};
					Logger.instance().println(args);
                	break;
                }
                case ECHOVIEW_VOLUME_STATE_ITEM:
                {
                	echoviewState = msg.readInt();
					Object[] args = {"ECHOVIEW_VOLUME_STATE_ITEM="+ ECHOVIEW_VOLUME_STATE_ITEM +", id="+echoviewState};
					Logger.instance().println(args);
                	break;
                }                                        
                case ECHOVIEW_PROTECTED_ITEM:
                {
                	int protFlag = msg.readInt();
					Object[] args = {"ECHOVIEW_PROTECTED_ITEM="+ ECHOVIEW_PROTECTED_ITEM +", id="+protFlag};
					Logger.instance().println(args);
                	isEchoviewProtectedVolume = (protFlag == 1);
                	break;
                }                                        
                case ECHOVIEW_QR_VOLUME_ITEM:
                {
                	int qrFlag = msg.readInt();
					Object[] args = {"ECHOVIEW_QR_VOLUME_ITEM="+ ECHOVIEW_QR_VOLUME_ITEM +", id="+qrFlag};
					Logger.instance().println(args);
                	isEchoviewQrVolume = (qrFlag == 1);
                	break;
                }                                        
                case FAKE_DEVICE_ITEM:
                {
                	int fdFlag = msg.readInt();
					Object[] args = {"FAKE_DEVICE_ITEM="+ FAKE_DEVICE_ITEM +", id="+fdFlag};
					Logger.instance().println(args);
                	isFakeDevice = (fdFlag == 1);
                	break;
                }                                        
                case QR_SHADOW_COPY_SNAPSHOT_ITEM:
                {
                	int scFlag = msg.readInt();
					Object[] args = {"QR_SHADOW_COPY_SNAPSHOT_ITEM="+ QR_SHADOW_COPY_SNAPSHOT_ITEM +", id="+scFlag};
					Logger.instance().println(args);
                	shadowCopyMode = (scFlag == 1);
                	break;
                }                                        
                case QR_TRANSPORTABLE_SHADOW_ITEM:
                {
                	int tsFlag = msg.readInt();
					Object[] args = {"QR_TRANSPORTABLE_SHADOW_ITEM="+ QR_TRANSPORTABLE_SHADOW_ITEM +", id="+tsFlag};
					Logger.instance().println(args);
                	transportableShadowMode = (tsFlag == 1);
                	break;
                }                                        
                case QR_SNAPSHOT_IMPORTED_ITEM:
                {
                	int iFlag = msg.readInt();
					Object[] args = {"QR_SNAPSHOT_IMPORTED_ITEM="+ QR_SNAPSHOT_IMPORTED_ITEM +", id="+iFlag};
					Logger.instance().println(args);
                	importedShadowMode = (iFlag == 1);
                	break;
                }                                        
                case QR_COST_CATEGORY_ITEM:
                {
                	costCategoryItem = msg.getIdNameItem();
					Object[] args = {"QR_COST_CATEGORY_ITEM="+ QR_COST_CATEGORY_ITEM +", id="+costCategoryItem.getId()+", name="+costCategoryItem.getName()};
					Logger.instance().println(args);
                	break;
                }                                        
                case QR_VOLUME_TYPE_ITEM:
                {
                	volumeType = msg.readInt();
					Object[] args = {"QR_VOLUME_TYPE_ITEM="+ QR_VOLUME_TYPE_ITEM +", id="+volumeType};
					Logger.instance().println(args);
                	break;
                }                                        
                case QR_SNAP_ENGINE_TYPE_ITEM:
                {
                	qrSnapEngine = msg.readInt();
					Object[] args = {"QR_SNAP_ENGINE_TYPE_ITEM="+ QR_SNAP_ENGINE_TYPE_ITEM +", id="+qrSnapEngine};
					Logger.instance().println(args);
                	break;
                }                                        
                case QR_SNAP_VOLUME_ID:
                {
                	parentVolumeId = msg.readInt();
					Object[] args = {"QR_SNAP_VOLUME_ID="+ QR_SNAP_VOLUME_ID +", id="+parentVolumeId};
					Logger.instance().println(args);
                	break;
                }                                        
                case QR_MOUNT_POINT_PATH_ITEM: // replication volume only
                {
                	String mountPoint = msg.getUTFString();
					Object[] args = {"QR_MOUNT_POINT_PATH_ITEM="+ QR_MOUNT_POINT_PATH_ITEM +", name="+mountPoint};
					Logger.instance().println(args);
                	// Uses the same prefix stripping as path items. These strings go into one list
                	// for the whole volume rather than one list per client.
                	if(mountPoint.startsWith("\\\\.\\")){
                		mountPoint = mountPoint.substring(4);
                	}
                	mountPoints.add(mountPoint);
                	break;
                }                                        
                case QR_PRIMARY_VOL_BLOCK_COUNT_ITEM: // replication volume only
                {
                	blockCount = msg.readLong();
					Object[] args = {"QR_PRIMARY_VOL_BLOCK_COUNT_ITEM="+ QR_PRIMARY_VOL_BLOCK_COUNT_ITEM +", id="+blockCount};
					Logger.instance().println(args);
                	break;
                }                                        
                case QR_PRIMARY_VOL_BLOCK_SIZE_ITEM: // replication volume only
                {
                	// The int read here widens into the long blockSize.
                	blockSize = msg.readInt();
					Object[] args = {"QR_PRIMARY_VOL_BLOCK_SIZE_ITEM="+ QR_PRIMARY_VOL_BLOCK_SIZE_ITEM +", id="+blockSize};
					Logger.instance().println(args);
                	break;
                }                                        
                case REPLICATED_APPS_ITEM: // replication volume only
                {
                	replicatedAppsString = msg.getString();
					Object[] args = {"REPLICATED_APPS_ITEM="+ REPLICATED_APPS_ITEM +", name="+replicatedAppsString};
					Logger.instance().println(args);
                	break;
                }
                case QR_VOLUME_REPLICADIR_ITEM: // replication volume only
                {
                	primaryReplicaDir = msg.getString();
					Object[] args = {"QR_VOLUME_REPLICADIR_ITEM="+ QR_VOLUME_REPLICADIR_ITEM +", name="+primaryReplicaDir};
					Logger.instance().println(args);
                	break;
                }
				// One pass copies every gathered field into a new SNRVolume. The locals are then
				// reset so the next volume in the same batch does not inherit them.
				case 2052: // end of one volume
				{
					Object[] args = {"END_ITEM"};
					Logger.instance().println(args);
					// create and add SNRVolume to list
					SNRVolume volume = new SNRVolume(volID);
					volume.setIDType(volIDType);
					volume.setID(volID6);
					volume.setLUN(volLun);
					volume.setLogicalBlockOffset(volLBO);
					volume.setLogicalBlockCount(volLBC);
					volume.setBlockSize(volBS);
					volume.setFileSystemType(fileSystem);
					volume.useSnap(useSnap);
					volume.setVolumeLock(lockFlag);
					volume.setScratchVolumeID(scratchId);
					volume.setScratchPoolID(scratchPool);
					volume.setReplicationVolID(replicationVolId);
					volume.setPointInTime(pointInTime); 
					volume.setCreationTime(creationTime);
					volume.setModificationTime(modificationTime);
					volume.setState(currentState);
					volume.setRole(currentRole);
					volume.setPrimaryVolumeID(primaryVolumeId);
					volume.setPrimaryVolumeHostName(primaryVolumeHostName);
					volume.setReplicationPolicyID(replicationPolicyID);
					volume.setUseStaticSnap(useStaticSnap); 
					volume.setSnapIdType(snapIdType);
					volume.setSnapId(snapId);
					volume.setSnapLUN(snapLun);
					volume.setDeviceConfigured(deviceConfigured);
					volume.setOsDeviceName(osDeviceName);
					volume.setEchoviewState(echoviewState);
					volume.setIsEchoviewProtectedVolume(isEchoviewProtectedVolume);
					volume.setIsEchoviewQrVolume(isEchoviewQrVolume);
					volume.setEchoviewApplianceId(echoviewApplianceId);
					volume.setIsFakeDevice(isFakeDevice);
					volume.setShadowCopySnapshot(shadowCopyMode);
					volume.setTransportableShadow(transportableShadowMode);
					volume.setImportedShadow(importedShadowMode);
					volume.setCostCategoryItem(costCategoryItem);
					volume.setVolumeType(volumeType);
					volume.setQrSnapVolumeId(parentVolumeId);
					volume.setQrSnapEngineType(qrSnapEngine);
					volume.setSnapshotActivated(isSnapshotActivated);
					volume.setSnapshotActive(isSnapshotActive);
					volume.setIsRecoveryVolume(isRecoveryVolume);
					volume.setJobId(jobId);
					volume.setFlags(flags);
					// replication volume additions
					volume.setSourceVolMountPointsForReplicationVolume(mountPoints);
					volume.setSourceVolBlockCountForReplicationVolume(blockCount);
					volume.setSourceVolBlockSizeForReplicationVolume(blockSize);
					volume.setReplicatedAppsForReplicationVolume(replicatedAppsString);
					volume.setReplicaDir(primaryReplicaDir);
					// Hosts are attached in arrival order, each with the mount paths recorded
					// under its client ID, if there are any.
					for (Iterator hostIter = volumeHostNames.iterator(); hostIter.hasNext(); )
					{
						SNRHost hostItem = (SNRHost)hostIter.next();
						volume.addHost(hostItem);
						ArrayList mountPaths = (ArrayList)mountPointsForClients.get(new Integer(hostItem.getClientID()));
						if(mountPaths!=null){
							volume.addMountPoints(hostItem,mountPaths);
						}	
					}
					
					// setDeviceName is called once for each device-name item, in arrival order.
					for (Iterator deviceName = volumeDeviceNames.iterator(); deviceName.hasNext(); )
					{
						IdIdIdNameItem deviceNameItem = (IdIdIdNameItem)deviceName.next();
						volume.setDeviceName(deviceNameItem);	
					}

					
					// The volume is appended to the caller's list at once, so a later read error
					// in the same batch leaves it there.
					_volumes.add(volume);
					// clear all temp variables
					volID = -1;
					volIDType = null;
					volID6 = null;
					volLun = 0;
					useSnap = false;
					volLBO = 0;
					volLBC = 0;
					volBS = 0;
					lockFlag = false;
					scratchId = -1;
					scratchPool = null;
					replicationVolId =-1;
					pointInTime = null;
					creationTime = null;
					modificationTime = null;
					currentState =  RVState.UNKNOWN;
					currentRole =  RVRole.UNKNOWN;
					primaryVolumeId =  0;
					primaryVolumeHostName =  "";
					replicationPolicyID =  null;
					fileSystem =  "";
					useStaticSnap = false;
					snapIdType = IDType.FC_WWN;
					snapId = "";
					snapLun = 0;
                    deviceConfigured =  false;
                    osDeviceName =  "";
                    echoviewState =  0;
                    isEchoviewProtectedVolume =  false;
                    isEchoviewQrVolume =  false;
                    echoviewApplianceId =  null;
                    isFakeDevice =  false;
                    shadowCopyMode =  false;
                    transportableShadowMode =  false;
                    importedShadowMode =  false;
                    costCategoryItem =  null;
                    volumeType =  1;
                    parentVolumeId =  0;
                    qrSnapEngine =  0;
                    isSnapshotActivated =  false;
                    isSnapshotActive =  false;
                    isRecoveryVolume =  false;
                    jobId =  0L;
                    flags = 0;

					// The map is cleared, not replaced. The path lists it held were already passed
					// to the volume just built, and clearing the map does not empty those lists.
					mountPointsForClients.clear();
					volumeHostNames.clear();
					volumeDeviceNames.clear();
					// A new list is created instead of clearing the old one, so the object passed
					// to the previous volume is left as it was.
					mountPoints = new ArrayList();
					blockCount = 0;
					blockSize = 0;
					replicatedAppsString = "";
					

					break;
				}

				// Unrecognised items are logged with their size and skipped; they do not end the
				// current volume.
				default:
				{
					Object[] args = {"Unknown Item type="+msg.getItemType()+", size="+msg.getItemSize()};
					Logger.instance().println(args);
					break;
				}
				}//switch
	        }//while
			
			// Reached only when the item stream ends without a read error. The waiter is not woken
			// here.
			_result = true;
			
		}
		catch (IOException e)
		{
			// On a read error the volume in progress is lost and volumes already closed remain.
			// _result becomes false until a later end-of-list or response message sets it.
			Object[] arg1 ={"Error parsing SAN_VOLUME_RETURN. - ", "EnumReplicationVolumes.processVolumeData()"};
			RuntimeContext.instance();
			Logger.instance().println(arg1);
			Object[] arg2 ={e};
			RuntimeContext.instance();
			Logger.instance().println(arg2);
			_result = false;
		}

	}//processVolumeData
	
	

	/**
	 * Returns the context given to the constructor. The queues, the network-thread lookup,
	 * outgoing messages and host lookups here all use it.
	 */
	public IContext getContext() {
		return context;
	}
	
	
	}//EnumReplicationVolumes
