/*
 * Fetches the volumes of one scratch pool from the CommCell over the GUI message channel and
 * appends them as SNRVolume objects to a list the caller supplies. The static entry point builds
 * an instance. That instance registers itself as observer on a new message queue, sends a request
 * carrying the domain and pool IDs, and blocks in wait(). The network thread then calls update(),
 * which sends list messages to the volume parser and response messages to the result handler. A
 * list-completion message, a response, or an unknown subtype wakes the caller. The caller's list
 * and the _result flag are the state the two threads share, guarded by this object's monitor.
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
import telnerex.snrconfig.RVScratchPool;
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
 * Retrieves the volumes of a scratch pool.
 */
public final class EnumScratchVolumes implements ObserverEx, GUIMessageConstants
{
	/**
	 * Static method to share the functionality of this GUI Request.
	 *
	 * @param	c						The context to query.
	 * @param	volumes					Where to store the retrieved volumes.
	 * @param 	scratchPool				The pool to return volumes from.
	 *
	 * @return	true if the request succeeded.
	 */
	public static final boolean getScratchVolumes( IContext c, ArrayList volumes, RVScratchPool scratchPool )
	{
		// Each call makes a fresh instance, so its queue, result flag and lock are never shared
		// between requests. The caller's list is only appended to, never cleared, so entries it
		// already held stay ahead of the new volumes.
		EnumScratchVolumes enumScr = new EnumScratchVolumes( c, volumes, scratchPool );
		return enumScr.sendRequest();
	}
	
	/**
	 * Starts false, so a wake-up with no parsed volume data and no response item reports failure.
	 * It is set by the list parser and then overwritten by the response handler if a response
	 * arrives.
	 */
	private boolean _result = false;
	private ArrayList _volumes;
	/**
	 * Package-private, unlike the other fields; only its ID is read, to build the request body.
	 */
	RVScratchPool _pool;
	private IContext context;

	/**
	 * Private constructor.
	 */
	private EnumScratchVolumes( IContext c, ArrayList volumes, RVScratchPool scratchPool )
	{
		context = c;
		// The arguments are checked here, before sendRequest runs, so a rejected call never
		// registers a queue with the network thread.
		if( volumes == null )
		{
			throw new IllegalArgumentException( "The volume list may not be empty." );
		}
		_volumes = volumes;

		if( scratchPool == null )
		{
			throw new IllegalArgumentException( "An RVScratchPool must be indicated." );
		}

		_pool = scratchPool;
	}

	/**
	 * Sends the request to the corresponding CommCell.
	 *
	 * @return			true if the request was successful.
	 */
	private synchronized boolean sendRequest()
	{
		// Setup message queue.
		MessageQueue queue = new MessageQueue( getContext() );
		// The observer is attached before the queue is handed to the network thread, so a reply
		// for this queue's ID cannot arrive before update() is listening.
		queue.addObserver( this );
		CommCellRuntimeContext.instance( getContext() ).getNetworkThread().addMessageQueue( queue );

		CXByteArrayOutputStream outBuf = new CXByteArrayOutputStream();
		UTFOuputStream outMsg = new UTFOuputStream( outBuf );
		try
		{
			// The request body is two ints in this order: the default domain ID, then the pool's
			// ID. The reply is routed back to this queue through the queue ID passed to the
			// message.
			outMsg.writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			outMsg.writeInt( _pool.getScratchPoolID() );
	
			// Scratch volume list request
			GUIMessage message = new GUIMessage( getContext(), 11637, queue.getId(), outBuf );
			// Replies arrive as subtype 11638 for volume list data and 1024 for the final
			// response, as dispatched in update().
			message.send();
		}
		catch( IOException e )
		{
			// On a write or send failure the error is logged, the user sees a localized message,
			// and false is returned before any wait.
			Object[] msg = { e };
			RuntimeContext.instance();
			Logger.instance().println( msg );
			Utilities.showErrorMessage( SnrconfigStringBank.Error7_Cannot_retrieve_the_scratch_volume_list6.getI18n() );
			return false;
		}

		try
		{
			// Blocks until update() calls notifyAll(): on list completion (type 8), on a response
			// (1024), which ends the reply, or on an unexpected subtype. Both methods are
			// synchronized on this object, so wait() releases the lock
			// and lets the network thread's update() run.
			wait();
		}
		catch( InterruptedException e )
		{
			// An interruption returns false even if volumes were already appended, so callers
			// should check the return value before trusting the list's new entries.
			Object[] msg = { "Error: Blocking call interrupted." };
			RuntimeContext.instance();
			Logger.instance().println( msg );
			Object[] msg1 = { e };
			RuntimeContext.instance();
			Logger.instance().println( msg1 );
			return false;
		}

		// Reflects whichever handler ran before the wake-up: after a completion message it is the
		// list-parsing outcome, after a response it is that response's verdict.
		return _result;
	}

	/**
	 * Handles receiving response from network thread.
	 * 
	 * @param	observable
	 * @param	arg
	 */
	@Override
	public synchronized void update( Observable observable, Object arg )
	{
		// The argument is cast without a check, so any other argument type throws
		// ClassCastException on the calling thread.
		GUIMessageIterator it = ( GUIMessageIterator )arg;
		switch( it.getSubType() )
		{
			// Response return
			case 1024:
				// The result is stored before notifyAll, so the woken caller reads the response
				// verdict once it reacquires the lock.
				_result = onResponseReturn( it );
				notifyAll();
				break;

			// Scratch volume return
			case 11638:
				// List messages do not wake the caller here; onScratchVolumeReturn calls notifyAll
				// itself when the completion type 8 arrives.
				onScratchVolumeReturn( it );
				break;

			default:
			{
				Object[] msg = { "Error: Unexpected message received - EnumScratchVolumes.update: ", it };
				RuntimeContext.instance();
				Logger.instance().println( msg );
				// Waking on an unknown subtype lets sendRequest return instead of blocking, with
				// _result left at whatever was last written.
				notifyAll();
			}
			break;
		}
	}

	/**
	 * Handles RESPONSE_RETURN messages.
	 *
	 * @param 	it		The GUIMessageIterator.
	 *
	 * @return			true if the last response item reported success
	 */
	private boolean onResponseReturn( GUIMessageIterator it )
	{
		// Starts false, so a response with no 2051 item counts as failure.
		boolean result = false;
		try
		{
			Object[] msg = { "EnumScratchVolumes.onResponseReturn: type=" + it.getType() +
			                 ", subtype=" + it.getSubType() };
			Logger.instance().println( msg );
			// Every item is walked, and each 2051 item overwrites result, so only the last one
			// decides. An id of 0 also shows its name text to the user as an error. For example,
			// ids 5 then 0 give false, while ids 0 then 5 give true after one error dialog.
			while( it.next() )
			{
				switch( it.getItemType() )
				{
					// Handle RESPONSE_ITEM.
					case 2051:
					{
						int id = it.getResponseID();
						String name = it.getString();
						Object[] msg1 = { "RESPONSE_ITEM=2051, id=" + id + ", name=" + name };
						Logger.instance().println( msg1 );

						if( id == 0 )
						{
							result = false;
							Utilities.showErrorMessage( Utilities.getActiveWindow(), Utilities.getHtmlWrappedString(name) );
						}
						else
						{
							result = true;
						}
					}
					break;

					default:
					{
						Object[] msg1 = { "Unknown item=" + it.getItemType() + ", value=" + it };
						Logger.instance().println( msg1 );
					}
					break;
				}
			}
		}
		catch( IOException e )
		{
			// An IOException partway through keeps whatever result the items read so far produced.
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Handles the scratch volume list messages and populates the _volumes ArrayList.
	 *
	 * @param 	it	The GUIMessageIterator.
	 */
	private void onScratchVolumeReturn( GUIMessageIterator it )
	{
		// The message type selects the list phase: 7 starts, 9 carries volume records, and 8 ends.
		// Any other type is ignored without logging.
		switch( it.getType() )
		{
			// List retrieval started
			case 7:
			{
				RuntimeContext.instance().getStatusBar().setStatusMessage( SnrconfigStringBank.Beginning_scratch_volume_list_retrieval6.getI18n() );
			}
			break;

			// List retrieval completed
			case 8:
			{
				// The count shown is the size of the caller's whole list, which includes any
				// entries it held before this request.
				String msg = MessageFormat.format( SnrconfigStringBank.Successfully_retrieved_10012_scratch_volumes6.getI18n(),
				                                   new Object[] { new Integer( _volumes.size() ) } );
				RuntimeContext.instance().getStatusBar().setStatusMessage( msg );
				// This releases the waiting caller with _result as set by data parsing, which is
				// still false if no type 9 message parsed successfully.
				notifyAll();
			}
			break;

			// List data
			case 9:
			{
				// Populate volume data.
				processScratchVolumeData( it );
			}
			break;
		}
	}

	/**
	 * Gets the scratch volume data from the CS in the given GUIMessageIterator.
	 *
	 * @param 	it	The GUIMessageIterator.
	 */
	private void processScratchVolumeData( GUIMessageIterator it )
	{
		// Pre-sizes the list for about 25 entries; the list still grows past that as needed.
		_volumes.ensureCapacity( 25 );

		try
		{
			// These locals collect one volume's fields across items until an END item (2052)
			// builds it. A field that gets no item keeps its default here for the first record,
			// for example volumeType 1, IDs -1 and dates null. The END branch resets the locals
			// before the next record.
			int volumeID = -1;
			IdNameItem scratchPool = null;
			int scratchVolumeID = -1;
			int replicationVolID = -1;
			Date pointInTime = null;
			Date creationTime = null;
			Date modificationTime = null;
			RVState state = RVState.UNKNOWN;
			RVRole role = RVRole.UNKNOWN;
			boolean isRecoveryVolume = false;
			int primaryVolumeID = 0;
			IdNameItem replicationPolicy = null;
			int blockSize = 0;
			boolean useSnap = false;
			boolean volumeLock = false;
			IDType idType = IDType.FC_WWN;
			String id = null;
			int lun = 0;
			long offset = 0;
			long blockCount = 0;
			String fileSystemType = "";
			boolean useStaticSnap = false;
			IDType snapIdType = IDType.FC_WWN;
			String snapId = "";
			int snapLUN = 0;
			boolean deviceConfigured = false;
			String deviceOsName = "";
			int echoviewState = 0;
			boolean isEchoviewProtected = false;
			boolean isEchoviewQr = false;
			IdNameItem echoviewAppliance = null;
			boolean isFakeDevice = false;
			boolean shadowCopySnapshot = false;
			boolean transportableShadow = false;
			boolean importedShadow = false;
			IdNameItem costCategory = null;
			int volumeType = 1;
			int qrSnapVolumeId = 0;
			int qrSnapEngineType = 0;
			
			// Host data
			HashMap pathItems = new HashMap();
			ArrayList pathItemTemp;
			MountPoint path;
			ArrayList hostItems = new ArrayList();
			ArrayList volumeHosts = new ArrayList();
			ArrayList volumeDeviceNames = new ArrayList();
			// Scratch value shared by the three time items, and reset along with the other fields.
			long timeMilli = 0;
			int flags = 0;
			boolean isAllocVolume = false;


			while( it.next() )
			{
				switch( it.getItemType() )
				{
					case 11602:
					{
						IdNameItem hostItem = it.getIdNameItem();
						Object[] msg = { "SAN_VOLUME_HOST_ITEM=11602, id=" + hostItem.getId() + ", name=" + hostItem.getName() };
						Logger.instance().println( msg );
						// Hosts already known come from the SNRHost lookup for this context; only
						// unknown IDs get a new SNRHost built from the item.
						SNRHost host = SNRHost.getInstance( getContext(), hostItem.getId() );
						if( host == null )
						{
							host = new SNRHost( getContext(), hostItem );
						}
						hostItems.add( host );
					}
					break;

					case 11624:
					{
						scratchVolumeID = it.readInt();
						Object[] msg = { "SCRATCH_VOLUME_ID_ITEM=11624, id=" + scratchVolumeID };
						Logger.instance().println( msg );
					}
					break;

					case 11625:
						scratchPool = it.getIdNameItem();
						break;

					case 11626:
					{
						replicationVolID = it.readInt();
						Object[] msg = { "REPLICATION_VOLUME_ID_ITEM=11626, id=" + replicationVolID };
						Logger.instance().println( msg );
					}
					break;

					case 11653:
						IdIdIdNameItem pathItem = it.getIdIdIdNameItem();

						path = new MountPoint( pathItem );
						Integer clientId = new Integer( path.id2 );
						// Get-or-create the per-client list. The put below repeats for an existing
						// list and is needed to store a new one.
						pathItemTemp = ( ArrayList )pathItems.get( clientId );
						if( pathItemTemp == null )
						{
							pathItemTemp = new ArrayList();
						}

						// Strip the "\\.\" device prefix
						if( path.string.startsWith( "\\\\.\\" ) )
						{
							path.string  = path.string.substring( 4 );
						}

						pathItemTemp.add( path );
						pathItems.put( clientId, pathItemTemp );
						Object[] msg5 = { "SAN_VOLUME_PATH_ITEM=11653, clientId=" + clientId + ", path=" + path };
						Logger.instance().println( msg5 );
						break;

					case 11704:
						IdNameItem osItem = it.getIdNameItem();

						int deviceOSId = osItem.getId();
						deviceOsName =  osItem.getName();
						Object[] msg8 = { "DEVICE_OSNAME_NAME_ITEM=11704, id=" + deviceOSId + ", name=" + deviceOsName };
						Logger.instance().println( msg8 );
						break;


					case 11703:
						int val = it.readInt();
						Object[] msg2 = { "DEVICE_CONFIGURED_ITEM=11703, id=" + val };
						Logger.instance().println( msg2 );
						// Any nonzero value counts as configured, whereas the fake-device,
						// echoview, recovery, alloc and shadow flags below require exactly 1.
						deviceConfigured = (val) != 0;
						break;

					case 11675:
						fileSystemType = it.getUTFString();
						break;

					case 11606:
						idType = IDType.getIDType( it.readInt() );
						break;

					case 11607:
						lun = it.readInt();
						break;

					case 11608:
						offset = it.readLong();
						break;

					case 11614:
						blockCount = it.readLong();
						break;

					case 11615:
						id = it.getUTFString();
						break;

					case 11613:
						useSnap = it.readInt() != 0;
						break;

					case 11620:
						volumeLock = it.readInt() != 0;
						break;

					case 11633:
						IdIdIdNameItem deviceNameItem = it.getIdIdIdNameItem();
						Object[] msg4 = { "SAN_VOLUME_DEVICE_NAME_ITEM=11633, val=" + deviceNameItem.toString() };
						Logger.instance().println( msg4 );
						// Device names are kept in arrival order and applied one by one when the
						// END item builds the volume.
						volumeDeviceNames.add( deviceNameItem );
						break;

					case 11619:
						blockSize = it.readInt();
						break;

					case 11684:
						useStaticSnap = it.readInt() != 0;
						break;

					case 11610:
						snapId = it.getUTFString();
						break;

					case 11611:
						snapIdType = IDType.getIDType( it.readInt() );
						break;

					case 11612:
						snapLUN = it.readInt();
						break;

					case 11618:
						volumeID = it.readInt();
						Object[] msg6 = { "SAN_VOLUME_ID_ITEM=11618, id=" + volumeID };
						Logger.instance().println( msg6 );

						break;

					// All items since the previous END, or since the start of the message,
					// describe one volume, so the record is built, appended and then reset. Fields
					// read after the last END in a message never become a volume.
					case 2052:
					{
						Object[] msg1 = { "END_ITEM" };
						Logger.instance().println( msg1 );

						// All variables are populated, create SNRVolume and add to ArrayList.
						SNRVolume volume = new SNRVolume( volumeID );
						volume.setIDType( idType );
						volume.setID( id );
						volume.setLUN( lun );
						volume.setLogicalBlockOffset( offset );
						volume.setLogicalBlockCount( blockCount );
						volume.setBlockSize( blockSize );
						volume.setFileSystemType( fileSystemType );
						volume.useSnap( useSnap );
						volume.setVolumeLock( volumeLock );

						// Set RV data
						volume.setScratchVolumeID( scratchVolumeID );
						volume.setScratchPoolID( scratchPool );
						volume.setReplicationVolID( replicationVolID );
						volume.setPointInTime( pointInTime );
						volume.setCreationTime( creationTime );
						volume.setModificationTime( modificationTime );
						volume.setState( state );
						volume.setRole( role );
						volume.setPrimaryVolumeID( primaryVolumeID );
						volume.setReplicationPolicyID( replicationPolicy );
						volume.setUseStaticSnap( useStaticSnap );
						volume.setSnapIdType( snapIdType );
						volume.setSnapId( snapId );
						volume.setSnapLUN( snapLUN );
						volume.setDeviceConfigured( deviceConfigured );
						volume.setOsDeviceName( deviceOsName );
						volume.setEchoviewState( echoviewState );
						volume.setIsEchoviewProtectedVolume( isEchoviewProtected );
						volume.setIsEchoviewQrVolume( isEchoviewQr );
						volume.setEchoviewApplianceId(  echoviewAppliance );
						volume.setIsFakeDevice( isFakeDevice );
						volume.setShadowCopySnapshot( shadowCopySnapshot );
						volume.setTransportableShadow( transportableShadow );
						volume.setImportedShadow( importedShadow );
						volume.setCostCategoryItem( costCategory );
						volume.setVolumeType( volumeType );
						volume.setQrSnapVolumeId( qrSnapVolumeId );
						volume.setQrSnapEngineType( qrSnapEngineType );
				
						volume.setIsRecoveryVolume( isRecoveryVolume );
						volume.setFlags( flags );
						volume.setAllocVolume( isAllocVolume );

						// Add Hosts and then paths
						Iterator itor = hostItems.iterator();

						SNRHost host;
						while( itor.hasNext() )
						{
							host = ( SNRHost )itor.next();

							volume.addHost( host );

							pathItemTemp = ( ArrayList )pathItems.get( new Integer( host.getClientID() ) );
							if( pathItemTemp != null )
							{
								volume.addMountPoints( host, pathItemTemp );
							}
						}

						// add device names
						itor = volumeDeviceNames.iterator();
						while( itor.hasNext() )
						{
							deviceNameItem = ( IdIdIdNameItem )itor.next();
							volume.setDeviceName( deviceNameItem );
						}

						_volumes.add( volume );

						// reset all variables
						scratchVolumeID = -1;
						scratchPool = null;
						replicationVolID = -1;
						pointInTime = null; // reset time
						creationTime = null; // reset time
						modificationTime = null; // reset time
						state = RVState.UNKNOWN;
						role = RVRole.UNKNOWN;
						isRecoveryVolume = false;
						primaryVolumeID = 0;
						replicationPolicy = null;
						blockSize = 0;
						useSnap = false;
						volumeLock = false;
						idType = null;
						id = null;
						lun = 0;
						offset = 0;
						blockCount = 0;
						fileSystemType = "";
						useStaticSnap = false;
						snapIdType = IDType.FC_WWN;
						snapId = "";
						snapLUN = 0;
						deviceConfigured = false;
						deviceOsName = "";
						echoviewState = 0;
						isEchoviewProtected = false;
						isEchoviewQr = false;
						echoviewAppliance = null;
						isFakeDevice = false;
						shadowCopySnapshot = false;
						transportableShadow = false;
						importedShadow = false;
						costCategory = null;
						volumeType = 1;
						qrSnapVolumeId = 0;
						qrSnapEngineType = 0;
						flags = 0;

						volumeID = -1;
						pathItems.clear();
						hostItems.clear();
						volumeDeviceNames.clear();

						timeMilli = 0;
						isAllocVolume = false;
					}
					break;
				
					case 11627:
						// Seconds from the wire are converted to milliseconds for Date. The long
						// literal 1000l makes the multiplication happen in long, so 2000000000
						// becomes 2000000000000 instead of overflowing int.
						timeMilli = it.readInt() * 1000l;
						pointInTime = new Date( timeMilli );
						break;

					case 11628:
						timeMilli = it.readInt() * 1000l;
						creationTime = new Date( timeMilli );
						break;

					case 11629:
						timeMilli = it.readInt() * 1000l;
						modificationTime = new Date( timeMilli );
						break;

					case 11630:
						state = RVState.getState( it.readInt() );
						break;

					case 11631:
						role = RVRole.getRole( it.readInt() );
						break;

					case 11632:
						primaryVolumeID = it.readInt();
						Object[] msg7 = { "RV_PRIMARY_VOLUME_ITEM=11632, id=" + primaryVolumeID };
						Logger.instance().println( msg7 );
						break;

					case 11642:
						replicationPolicy = it.getIdNameItem();
						break;

					case 11708:
						echoviewAppliance = it.getIdNameItem();

						Object[] msg13 = { "QR_APPLIANCE_NAME_ITEM=11708, echoviewApplId=" + echoviewAppliance.getId() +
						                   ", name=" + echoviewAppliance.getName() };
						Logger.instance().println( msg13 );
						break;

					case 11723:
						int isFake = it.readInt();
						Object[] msg14 = { "FAKE_DEVICE_ITEM=11723, id=" + isFake };
						Logger.instance().println( msg14 );
						// Only the value 1 counts as true; a value such as 2 gives false.
						isFakeDevice = isFake == 1;
						break;

					case 11711:
						echoviewState = it.readInt();
						Object[] msg11 = { "ECHOVIEW_VOLUME_STATE_ITEM=11711, id=" + echoviewState };
						Logger.instance().println( msg11 );
						break;

					case 11712:
						int isProtected = it.readInt();
						Object[] msg10 = { "ECHOVIEW_PROTECTED_ITEM=11712, id=" + isProtected };
						Logger.instance().println( msg10 );
						isEchoviewProtected = isProtected == 1;
						break;

					case 11713:
						int isQr = it.readInt();
						Object[] msg12 = { "ECHOVIEW_QR_VOLUME_ITEM=11713, id=" + isQr };
						Logger.instance().println( msg12 );
						isEchoviewQr = isQr == 1;
						break;

					case 11688:
						isRecoveryVolume = it.readInt() == 1;
						break;

					case 11694:
						flags = it.readInt();
						break;

					case 11730:
						costCategory = it.getIdNameItem();

						Object[] msg16 = { "QR_COST_CATEGORY_ITEM=11730, id=" + costCategory.getId() + ", name=" + costCategory.getName() };
						Logger.instance().println( msg16 );
						break;

					case 11742:
						volumeType = it.readInt();
						Object[] msg17 = { "QR_VOLUME_TYPE_ITEM=11742, id=" + volumeType };
						Logger.instance().println( msg17 );
						break;

					case 11698:
					{
						int volumeAlloc = it.readInt();
						Object[] msg18 = { "VOLUME_ALLOC_ITEM=11698, id=" + volumeAlloc };
						Logger.instance().println( msg18 );
						isAllocVolume = volumeAlloc == 1;
					}
					break;

					case 11751:
					{
						qrSnapVolumeId = it.readInt();
						Object[] msg = { "QR_SNAP_VOLUME_ID=11751, id=" + qrSnapVolumeId };
						Logger.instance().println( msg );
					}
					break;

					case 11746:
					{
						qrSnapEngineType = it.readInt();
						Object[] msg = { "QR_SNAP_ENGINE_TYPE_ITEM=11746, id=" + qrSnapEngineType };
						Logger.instance().println( msg );
					}
					break;
					
					case 11774:
					{
						int isShadowCopySnapshot = it.readInt();
						Object[] msg18 = { "QR_SHADOW_COPY_SNAPSHOT_ITEM=11774, id=" + isShadowCopySnapshot };
						Logger.instance().println( msg18 );
						shadowCopySnapshot = isShadowCopySnapshot == 1;
					}
					break;
					
					case 11775:
					{
						int isTransportableShadow = it.readInt();
						Object[] msg18 = { "QR_TRANSPORTABLE_SHADOW_ITEM=11775, id=" + isTransportableShadow };
						Logger.instance().println( msg18 );
						transportableShadow = isTransportableShadow == 1;
					}
					break;

					case 11776:
					{
						int isImportedShadow = it.readInt();
						Object[] msg18 = { "QR_SNAPSHOT_IMPORTED_ITEM=11776, id=" + isImportedShadow };
						Logger.instance().println( msg18 );
						importedShadow = isImportedShadow == 1;
					}
					break;
					
					// Unknown items are logged and their payload is not read by this method.
					default:
					{
						Object[] msg1 = { "Unknown Item." + it };
						RuntimeContext.instance();
						Logger.instance().println( msg1 );
					}
					break;
				}
			}

			// Success is marked only when the whole message parsed; onResponseReturn may later
			// overwrite it.
			_result = true;
		}
		catch( IOException e )
		{
			// A parse error drops the record in progress and sets _result to false. Volumes
			// appended earlier from the same message stay in the list.
			Object[] msg = { "Error parsing SCRATCH_VOLUME_RETURN. - ",
			                 "EnumScratchVolumes.populateScratchVolumeData()" };
			RuntimeContext.instance();
			Logger.instance().println( msg );
			Object[] msg1 = { e };
			RuntimeContext.instance();
			Logger.instance().println( msg1 );
			_result = false;
		}
	}

	/**
	 * @return the context
	 */
	@Override
	public IContext getContext()
	{
		// This context is used for the message queue, the outgoing message and the SNRHost lookups
		// in this request.
		return context;
	}
}
