/*
 * Builds and submits a replication copy job for one subclient, either at once or through a
 * schedule, and renders the same job as a task details panel and option text. The central state is
 * sourceDestinationPairs, one IdIdNameItem per source volume holding the source id, the
 * destination volume id and a mount point name. The wizard fills that state through the setters,
 * and both submit paths first clear parts the user turned off. The two paths then serialize the
 * map as text fields split by byte 21 and stream it with the other job items over a message queue.
 * setOptionString parses that text format back into pairs, and setDMStrings turns the pairs into
 * the display lists.
 */
package telnerex.snrconfig;

import telnerex.bizdata.impl.DataService;
import telnerex.components.ResponseReceiver;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.LabelLikeTextField;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.ida.nas.EBNasOptions;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.LongIdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.MessageStruct;
import telnerex.net.SelfAppIdItem;
import telnerex.net.UTFOuputStream;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.snrconfig.net.EnumSNRVolumes;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.BackupTaskItem;

import java.awt.GridBagLayout;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class ReplicationBackupTaskItem extends BackupTaskItem 
{
    /**
     * Resolved once when the class loads; getOptionText appends these as suffixes after ", ".
     */
    private static final String ACTIVATE_SNAPSHOT = SnrconfigStringBank.Activate_Snapshot.getI18n();                  
    private static final String IMPORT_SHADOW = SnrconfigStringBank.Import_Shadow.getI18n();                  
    private static final String MAKE_SHADOW_TRANSPORTABLE = SnrconfigStringBank.Make_Shadow_Transportable.getI18n();  

    /**
     * Sent as boolean item 11832 in both requests and shown under advanced options in the details
     * panel.
     */
    private  boolean destinationMounted;

    //
    // This is the mapping between the selected source volumes,
    // destination volumes and user defined mountpoints.
    //    
    public Vector sourceDestinationPairs = null;
    /**
     * A non-null schedule makes submit take the scheduled path, and the schedule also observes
     * that path's message queue.
     */
    public ScheduleViewItem schedule = null;
    /**
     * When this or isSelectMountPointSelected is false, updateSourceDestinationPairsOfBooValues
     * resets the matching part of every pair before a request is built.
     */
    public boolean isDestinationVolumeSelected = false;
    public boolean isSelectMountPointSelected = false;
    
    //
    // Additional options specific to QR.
    //
    private int qrSpecificOptions = 0;
    /**
     * Bitmask of the EB_QR_* flags below. It is written into the immediate request header, and
     * setActivateSnapshot keeps bit 0x0004 in step with its boolean.
     */
    private ReplicationPolicy qrPolicy = null;
    private IdNameItem workflowMountHost = null;
    
    /**
     * Each flag is a separate bit, so they combine with OR and are set or cleared through
     * applyFlagToQrSpecificOptions.
     */
    public static final int EB_QR_CLEAR_RO_FLAG            = 0x0001;
    public static final int EB_QR_IMPORT_SNAPSHOT_FLAG     = 0x0002;
    public static final int EB_QR_ACTIVATE_SNASPHOT_FLAG   = 0x0004;
    public static final int EB_QR_VSS_SNAP_WRITABLE_FLAG   = 0x0008; 

    /**
     * When present and applicable, its stored byte map replaces sourceDestinationPairs in both map
     * serializers.
     */
    private MultipleIncrementalUpdateData multipleIncrementalUpdateData = null;
    /**
     * Sent as long item 19001, first in the immediate request and near the end of the scheduled
     * one.
     */
    private long alertId;
    /**
     * Starts with no options set. Its options go out as ID item 9188, and its deduplication
     * setting is shown in the panel.
     */
    private EBNasOptions nasBackupOptions =  new EBNasOptions(0);

    /**
     * Indicates if all the destination volume have been selected (mapped).
     * @return
     */
    public boolean allDestinationVolumeDefined()
    {
        // Returns false when no map exists. It returns true for an empty map, because the loop
        // never runs.
        boolean flag = false;
        int i = -1;
        
        if (sourceDestinationPairs == null || sourceDestinationPairs == null)
            return flag;
        
        flag = true;
        // Every pair needs a positive destination id. For example, second ids 5 and -1 stop the
        // loop at index 1, and the method returns false.
        for (i=0; i<sourceDestinationPairs.size(); i++)
        {
            if (((IdIdNameItem)sourceDestinationPairs.elementAt(i)).getSecondId() <= 0)
            {
                flag = false;
                break;
            }
        }
        
        return flag;
    }
    
    /**
     * Add the destination volume selection for the corresponding source volume.
     * @param destinationVolumeVector
     * @param volumeVector
     * @param isSelected
     */
    public void setDestionationVolume(Vector destinationVolumeVector, Vector volumeVector, boolean isSelected)
    {
        IdNameItem item = null;
        ReplicationSubClientVolumeItem volumeItem = null;
        int i = 0;
        
        // The map is created lazily, one pair per source volume in volumeVector order, with -1 and
        // "" as the unmapped placeholders. It is built only once, so mount points set earlier are
        // kept.
        if (sourceDestinationPairs == null)
        {
            sourceDestinationPairs = new Vector();
            for (i =0; i<volumeVector.size(); i++)
            {
                volumeItem = (ReplicationSubClientVolumeItem) volumeVector.elementAt(i);   
                sourceDestinationPairs.addElement(new IdIdNameItem(volumeItem.getId(),-1,""));
            }
        }
        
        isDestinationVolumeSelected = isSelected;
        // Destination ids are matched to pairs by position, so destinationVolumeVector must list
        // them in source volume order with at least as many entries as the map.
        for (i =0; i<sourceDestinationPairs.size(); i++)
        {
            item = (IdNameItem) destinationVolumeVector.elementAt(i);
            ((IdIdNameItem)sourceDestinationPairs.elementAt(i)).setSecondId(item.getId());
        }
        
    }
    
    /**
     * Both submit paths call this first. When a selection is off, destination ids are set back to
     * -1 or names back to "", so values entered before the selection was turned off are not sent.
     */
    public void updateSourceDestinationPairsOfBooValues()
    {
        // With both selections on there is nothing to clear.
        if (isDestinationVolumeSelected && isSelectMountPointSelected)
            return;
        
        if (sourceDestinationPairs == null)
            return;
        
        IdIdNameItem item = null;

        for (int i = 0; i < sourceDestinationPairs.size(); i++)
        {
            item = (IdIdNameItem) sourceDestinationPairs.elementAt(i);
            if (!isDestinationVolumeSelected)
                item.setSecondId(-1);
            
            if (!isSelectMountPointSelected)
                item.setName("");
        }        
    }
    
    /**
     * For full or incremental QR copies, drops the source destination map
     * if any source volume has no destination volume selected.
     */
    public void cleanUpSourceDestinationPairsForQrCopy()
    {
        // Applies only when option bit 0x80000 or 0x100000 is set. toString labels these full and
        // incremental.
        if (((getOptions()&0x80000)==0x80000) || 
            ((getOptions()&0x100000)==0x100000))
        {
            
            boolean isSet = false;
            //Check if any source volume lacks a destination volume.
            if (sourceDestinationPairs != null)
            {
                for (int i = 0; i<sourceDestinationPairs.size(); i++)
                {
                    // A single pair with a destination id below 1 drops the whole map. For
                    // example, ids 7 and -1 make the map null, and both serializers then send the
                    // "0" empty map.
                    if (((IdIdNameItem)sourceDestinationPairs.elementAt(i)).getSecondId() < 1)
                    {
                        isSet = true;
                        break;
                    }
                }
            }
                     
            if (isSet)
                sourceDestinationPairs = null;
        }        
    }
    
    
    /**
     * Populates the name field of each entry of sourceDestinationPairs with the
     * corresponding mount point. If sourceDestinationPairs is null, it is
     * initialized from the given volumes first.
     * @param mountPointVector
     * @param volumeVector
     * @param isSelected
     */
    public void setMountPoints(Vector mountPointVector, Vector volumeVector, boolean isSelected)
    {
        ReplicationSubClientVolumeItem volumeItem = null;
        int i =0;
        
        // Uses the same lazy, build-once initialization as setDestionationVolume, so destination
        // ids set earlier survive.
        if (sourceDestinationPairs == null)
        {
            sourceDestinationPairs = new Vector();
            for (i =0; i<volumeVector.size(); i++)
            {
                volumeItem = (ReplicationSubClientVolumeItem) volumeVector.elementAt(i);   
                sourceDestinationPairs.addElement(new IdIdNameItem(volumeItem.getId(),-1,""));
            }
        }
        
        isSelectMountPointSelected = isSelected;
        // Mount points are matched by position and cast to String, so mountPointVector must hold
        // at least one String per pair, in source volume order.
        for (i =0; i<sourceDestinationPairs.size(); i++)
        {
            ((IdIdNameItem)sourceDestinationPairs.elementAt(i)).setName((String)mountPointVector.elementAt(i));
        }
        
    }
    
    
    public ReplicationBackupTaskItem(IdNameItem client, IdNameItem application, IdNameItem instance, IdNameItem backupSet, IdNameItem subClient, int options)
    {
        super(client, application, instance, backupSet, subClient,options);
    }

    public ReplicationBackupTaskItem(long userId, int i, int options)
    {
        super(userId, i, options);
    }
    
    /* (non-Javadoc)
     * @see telnerex.wizard.BackupTaskItem#submit()
     */
    @Override
    public boolean submit()
    {
        // No schedule means the job runs now.
        return (schedule != null) ? submitScheduledJob() : submitImmediateJob();
    }

    
    protected boolean submitImmediateJob()
    {
        // Resets deselected destinations and mount points so they are not serialized below.
        updateSourceDestinationPairsOfBooValues();
        
        // The queue is registered with the network thread before any message is sent. Its observer
        // is given the volume creation progress text.
        MessageQueue messageQueue = new MessageQueue(getContext());
        messageQueue.addObserver(new ResponseReceiver(getContext(), SnrconfigStringBank.Trying_QR_Volume_Creation.getI18n()));
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
        // All three messages below carry this id, which ties them to the one queue.
        int messageQueueId = messageQueue.getId();

        int j = -1;
        // The header carries -1 for default priority, otherwise the chosen priority.
        if (useDefaultPriority())
            j = -1;
        else
            j = getNewPriority();
        
        byte abyte0[] = new byte[0];
        
        try
        {
            // The request goes out as three messages on one queue, in a fixed order: type 46 with
            // an empty body, type 47 with the body built below, then type 48 with an empty body.
            GUIMessage guimessage = new GUIMessage(getContext(), 46, 11, messageQueueId, abyte0);
            Logger.instance().println(new Object[] { guimessage });        
            guimessage.sendSub();
            
            CXByteArrayOutputStream cxbyte = new CXByteArrayOutputStream();

            UTFOuputStream out = new UTFOuputStream(cxbyte);
            // The leading int equals the number of top-level items that follow, counting the end
            // item. Thirteen items are written below.
            out.writeInt(13);
            Logger.instance().println(new Object[] {"begin sending BACKUP_HEADER_ITEM=2567"});
            out.writeLongIDNameItem(19001, new LongIdNameItem(alertId, ""));
            out.writeInt(2567);
            // The header is seventeen ints plus one byte: 17 × 4 + 1 = 69. That runs from the
            // 65536 field through the makeShadowTransportable byte.
            int headerLength = 69;
            int paddedLength = UTFOuputStream.getPaddedLength(headerLength);
            // The declared length includes the padding, which writePadding adds after the final
            // byte of the header.
            out.writeInt(headerLength + paddedLength);
            out.writeInt(65536);
            out.writeInt(getOptions());
            out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            out.writeInt(getClient().getId());
            out.writeInt(getApplication().getId());
            // The instance slot is written as 0 here, while the scheduled path looks up an
            // instance id.
            out.writeInt(0);
            out.writeInt(getBackupSet().getId());
            out.writeInt(getSubClient().getId());
            out.writeInt(j);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);            
            Logger.instance().println(new Object[] {"options=0x" + Integer.toHexString(getOptions()) + ", client id=" + getClient().getId() + 
                    ", appId=" + getApplication().getId() + ", backupset id=" + getBackupSet().getId() + ", subclient id=" + getSubClient().getId() + 
                    ", priority value=" + j});
            // Stays 0 when there is no VSS data or no execution host.
            int execHostId = 0;
            if (vssShadowData != null && vssShadowData.executionHost != null) {
                execHostId = vssShadowData.executionHost.getClientID();
            }
            out.writeInt(execHostId);
            Logger.instance().println(new Object[] {"Sending execHostId=" + execHostId});
            out.writeInt(getQrSpecificOptions());
            Logger.instance().println(new Object[] {"Sending QR specific options=0x" + Integer.toHexString(getQrSpecificOptions())});
            // Sent as a single byte, the last field counted in the 69-byte header.
            int makeShadowTransportable = makeShadowTransportable() ? 1 : 0;
            Logger.instance().println(new Object[] {"makeShadowTransportable=" + makeShadowTransportable});
            out.writeByte(makeShadowTransportable);
            out.writePadding(paddedLength);
            Logger.instance().println(new Object[] {"sent BACKUP_HEADER_ITEM=2567"});
            out.writeBooleanItem(11832,isDestinationMounted());            
            out.writeIDItem(9188, getNasBackupOptions().getOptions());
            out.writeNameItem(2547,"");
            Logger.instance().println(new Object[] {"BACKUP_DESCRIPTIONS_ITEM=2547, name=<empty>"});
            // The map buffer is at least 1024 bytes and zero-filled past the text; see the helper
            // below.
            out.writeNameItem(2578, getSourceDestMapByteArrayForImmediateRequest());
            Logger.instance().println(new Object[] {"BACKUP_SOURCE_TO_DESTINATION_ITEM=2578"});
            out.writeIDNameItem(2594, 0, getExtendedOptions());
            out.writeNameItem(2543, "");
            Logger.instance().println(new Object[] {"BACKUP_ENTITYNAME_ITEM=2543, name=<empty>"});
            out.writeNameItem(2544, "");
            Logger.instance().println(new Object[] {"BACKUP_ONDEMANDINPUTFILE_ITEM=2544, name=<empty>"});
            
            // The VSS map is sent only when a source/destination list exists. Its bytes are copied
            // into a zero-filled 1024-byte buffer, so getSrcDestArray must not return more than
            // 1024 bytes. Without a list, an empty name is sent.
            if (vssShadowData!=null
                	&& vssShadowData.srcDestDataList!=null)
            {
            		byte[] dstMapData = new byte[1024];
            		Arrays.fill(dstMapData, (byte)0);
            		
	            	byte[] data = vssShadowData.getSrcDestArray();
	            	for (int i=0; i < data.length; i++)            	
            			dstMapData[i] = data[i];
            		
	            	out.writeNameItem(2545, dstMapData);
	            	Logger.instance().println(new Object[] {"Sending VSS source dest map=" + data});
	            	Logger.instance().println(new Object[] {"srcDestDataList=" + vssShadowData.srcDestDataList});
            }	            else
            	out.writeNameItem(2545, "");
            
            Logger.instance().println(new Object[] {"BACKUP_VSSIMPORT_ITEM=2545"});
            
            // Item 2546 gets the execution host name, or an empty name when there is no host.
            if (vssShadowData!=null
                	&& vssShadowData.executionHost!=null)
            {
            		String hostname = vssShadowData.executionHost.getName();
            		out.writeNameItem(2546, hostname);            	
            		Logger.instance().println(new Object[] {"BACKUP_VSSIMPORTEXECHOSTNAME_ITEM=2546, name=" + hostname});            	
        	}
        	else
        	{
        		out.writeNameItem(2546, "");
        		Logger.instance().println(new Object[] {"BACKUP_VSSIMPORTEXECHOSTNAME_ITEM=2546, name=<empty>"});
        	}
            
            // Both request kinds end with item 2358 carrying 0 and -1, followed by the end item.
            out.writeIDIDItem(2358, 0, -1);
            out.writeEndItem();
            Logger.instance().println(new Object[] {"END_ITEM"});
            
            // Only this middle message carries the serialized body.
            guimessage = new GUIMessage(getContext(), 47, 11, messageQueueId, cxbyte);
            Logger.instance().println(new Object[] {guimessage});            
            guimessage.sendSub();
            guimessage = new GUIMessage(getContext(), 48, 11, messageQueueId, abyte0);
            Logger.instance().println(new Object[] {guimessage});            
            guimessage.sendSub();
            return true;
        }
        catch (IOException ioexception)
        {
            // Any write or send failure is logged, and submit then reports false.
            Logger.instance().println(new Object[] { ioexception });
            return false;
        }
    }
    
    private byte[] getSourceDestMapByteArrayForImmediateRequest() throws IOException 
    {
    		// Three cases: a stored incremental update map, an empty map written as "0", or the
    		// pairs written as text. Each case leaves a zero byte after the text and a buffer of
    		// at least 1024 bytes.
    		byte[] mapData = new byte[1024];
    		Arrays.fill(mapData, (byte)0);
    		
        if (areMultipleIncrementalUpdatesApplicable()) 
        {
            // The stored bytes need 3 more bytes: "1", the separator and a terminating zero left
            // by the fresh array. For example, 1500 stored bytes give a 1503-byte buffer.
            int length = getMultipleIncrementalUpdateData().getSrcDestBytesArr().length + 3;
            if (length > mapData.length)
                mapData = new byte[length];
            fillWithMultipleIncrementalUpdateMap(mapData);
            Logger.instance().println(new Object[] {"Sending source destination map of a previous incremental update, map=" + new String(mapData)});
        } 
        else if (sourceDestinationPairs == null || sourceDestinationPairs.size() == 0) 
        {
            // An empty or missing map is sent as the text "0" followed by a zero byte.
            CXByteArrayOutputStream cxbyte = new CXByteArrayOutputStream();
            UTFOuputStream stream = new UTFOuputStream(cxbyte);
            stream.writeBytes("0");
            stream.writeByte(0);
            byte[] data = cxbyte.toByteArray(); 
        		for (int i=0; i < data.length; i++) 
        			mapData[i] = data[i];            
            
            Logger.instance().println(new Object[] {"Sending NULL source dest map"});
        } 
        else 
        {
            CXByteArrayOutputStream cxbyte = new CXByteArrayOutputStream();
            UTFOuputStream stream = new UTFOuputStream(cxbyte);
            // Layout: "1", byte 21, then for each pair its first id, 21, second id, 21, name, 21,
            // and finally a zero byte. For example, pair (4, 9, "M:") gives "1" 21 "4" 21 "9" 21
            // "M:" 21 0.
            stream.writeBytes("1");
            stream.writeByte(21);
            Iterator iterator = sourceDestinationPairs.iterator();
            Logger.instance().println(new Object[] {"Source dest map entries: size=" + sourceDestinationPairs.size()});
            while (iterator.hasNext()) 
            {
                IdIdNameItem item = (IdIdNameItem) iterator.next();
                int firstId = item.getFirstId();
                stream.writeBytes(Integer.toString(firstId));
                stream.writeByte(21);
                int j = item.getSecondId();
                stream.writeBytes(Integer.toString(j));
                stream.writeByte(21);
                String s = item.getName();
                stream.writeBytes(s);
                stream.writeByte(21);

                Logger.instance().println(new Object[] { "[" + firstId + "-" + j + "-" + s + "]"});
            }

            Logger.instance().println(new Object[] { "" });
            stream.writeByte(0);
            
            byte[] data = cxbyte.toByteArray();
            // A map longer than 1024 bytes gets a buffer of exactly its own length, ending with
            // the zero byte written above.
            if (data.length > mapData.length)
                mapData = new byte[data.length];
            for (int i=0; i<data.length; i++)
            		mapData[i] = data[i];
        }
        
        return mapData;
    }


    /**
	 * Fills the given buffer with the source destination map of a previous incremental update.
	 */
    private void fillWithMultipleIncrementalUpdateMap(byte[] mapData) 
    {
        // Writes "1" and the separator 0x15, which is 21, then the stored bytes from index 0. The
        // buffer must hold 2 bytes plus the stored length.
        byte separator = 0x15;
        byte[] rest = getMultipleIncrementalUpdateData().getSrcDestBytesArr();

        int index = 0;
        byte[] cnt = "1".getBytes();
        for (int i=0; i<cnt.length; i++)
        		mapData[index++] = cnt[i];
        
        byte[] sep = { separator };
        for (int j=0; j<sep.length; j++)
        		mapData[index++] = sep[j];
        
        for (int k=0; k<rest.length; k++)
        		mapData[index++] = rest[k];
    }
    
    

    protected boolean submitScheduledJob()
    {
        updateSourceDestinationPairsOfBooValues();
        
        MessageQueue messageQueue = new MessageQueue(getContext());
        // Replies to the scheduled request go to the schedule object rather than a
        // ResponseReceiver.
        messageQueue.addObserver(schedule);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
        CXByteArrayOutputStream cxbyte = new CXByteArrayOutputStream();
        UTFOuputStream out = new UTFOuputStream(cxbyte);
        try
        {
            MessageStruct messagestruct = schedule.getScriptName();
            // The leading int counts the top-level items written below, counting the end item. A
            // script structure replaces the two items for time zone and schedule view, hence minus
            // 1. VSS data adds five items (11755, 11756, 11771, 11777 and 11831). For example, a
            // script plus VSS data gives 14 − 1 + 5 = 18.
            int j = 14 - (messagestruct != null ? 1 : 0);
            if (vssShadowData!=null
            		&& vssShadowData.srcDestDataList!=null)
            {
            		j = j + 5;
            }
            
            out.writeInt(j);

            if (messagestruct == null)
            {
                out.writeIDIDNameItem(2626, schedule.getTimeZoneItem());
                Logger.instance().println(new Object[] { "TIME_ZONE_ITEM=2626" });
                out.writeScheduleViewItem(schedule);
            }
            else
            {
                out.writeStructure(messagestruct);
                Logger.instance().println(new Object[] {"Sending Script name structure"});
            }
            out.writeNameItem(2333, getName());
            Logger.instance().println(new Object[] { "TASK_DESCRIPTION_ITEM=2333, name=" + getName() });
            // Unlike the immediate header's single int, this item carries both the default
            // priority flag and the chosen priority.
            out.writeTaskPriorityItem(useDefaultPriority(), getNewPriority());
            out.writeBooleanItem(11832,isDestinationMounted());    
            out.writeIDNameItem(2594, 0, getExtendedOptions());
            out.writeNameItem(9076, getSourceDestMapByteArrayForSchedule());
            Logger.instance().println(new Object[] { "REPLICA_SRC_DEST_MAPPING_ITEM=9076" });
            int makeShadowTransportable = makeShadowTransportable() ? 1 : 0;
            out.writeIDItem(11737, makeShadowTransportable);
            Logger.instance().println(new Object[] { "QR_TRANSPORTABLE_SNAP_ITEM=11737, id=" + makeShadowTransportable });

            // These five items are written only when a source/destination list exists. This branch
            // reads executionHost directly, so the host must be set whenever the list is.
            if (vssShadowData!=null
            		&& vssShadowData.srcDestDataList!=null)
            {
                int clearReadOnly = vssShadowData.clearReadOnly ? 1 : 0;
                out.writeIDItem(11755, clearReadOnly);
                Logger.instance().println(new Object[] { "QR_CLEAR_READ_ONLY_FLAG_ITEM=11755, id=" + clearReadOnly });

            	
	            	byte[] data = vssShadowData.getSrcDestArray();
	            	out.writeNameItem(11756, data);
	            	Logger.instance().println(new Object[] { "QR_SRC_DEST_MAP_ITEM=11756, name=" + data + ", map=" + vssShadowData.srcDestDataList });
	            	
	            	
                int id = vssShadowData.executionHost.getClientID();
                String name = vssShadowData.executionHost.getName();
            	out.writeIDNameItem(11771, id, name);
                Logger.instance().println(new Object[] { "QR_IMPORT_VSS_EXEC_HOST_ITEM=11771, id=" + id + ", name=" + name });
            
                int importShadow = vssShadowData.isImportShadow() ? 1 : 0;
                out.writeIDItem(11777, importShadow);
                Logger.instance().println(new Object[] { "QR_IMPORT_SNAP_ITEM=11777, id=" + importShadow });
		
                out.writeIDItem(11831, vssShadowData.snapShotWritable ? 1 : 0);
        }
        
            // Activate snapshot is sent here as its own item, while the immediate path carries it
            // as bit 0x0004 of qrSpecificOptions.
            int activateSnapshot = isActivateSnapshot() ? 1 : 0;
            out.writeIDItem(11789, activateSnapshot);
            Logger.instance().println(new Object[] { "QR_ACTIVATE_SNAP_PHASE_ITEM=11789, id=" + activateSnapshot });
            out.writeIDItem(9188, getNasBackupOptions().getOptions());
            // An instance id is used only when the data service returns exactly one instance for
            // this client and subclient; otherwise 0 is sent.
            int instanceId = 0;
            SelfAppIdItem[] instances = DataService.getInstance(getContext()).getDataService().
                    getInstances(getClient().getId(), getSubClient().getId());
            if (instances != null && instances.length == 1) {
                instanceId = instances[0].getInstanceId();
            }

            // The declared length 32 covers the eight ints that follow: user, options, domain,
            // client, application, instance, backup set and subclient, 8 × 4 bytes.
            out.writeInt(4080);
            Logger.instance().println(new Object[] {"BACKUP_TASK_SET_ITEM=4080"});
            out.writeInt(32);
            out.writeInt(getUserId());
            out.writeInt(getOptions());
            out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            out.writeInt(getClient().getId());
            out.writeInt(getApplication().getId());
            out.writeInt(instanceId);
            out.writeInt(getBackupSet().getId());
            out.writeInt(getSubClient().getId());
            Logger.instance().println(new Object[] { 
                    "user id=" + getUserId() + ", options=0x" + Integer.toHexString(getOptions()) + 
                    ", domain id=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID +
                    ", client id=" + getClient().getId() + 
                    ", app id=" + getApplication().getId() + 
                    ", instance id=" + instanceId +
                    ", backup set id=" + getBackupSet().getId() + 
                    ", subclient id=" + getSubClient().getId()});
            out.writeLongIDNameItem(19001, new LongIdNameItem(getAlertId(), ""));
            out.writeIDIDItem(2358, 0, -1);
            out.writeEndItem();
            // Scheduled submission sends one type 47 message, with no empty messages before or
            // after it.
            new GUIMessage(getContext(), 47, 1060, messageQueue.getId(), cxbyte).sendSub();
            
            return true;
        }
        catch (IOException ioexception)
        {
            Logger.instance().println(new Object[] { ioexception });
            return false;
        }
    }

	    
    /**
     * Unlike the immediate job source destination array, this one has no
     * terminating zero byte and is sized to its contents, as it is sent as
     * a name item inside a bigger structure.
     * @return
     * @throws IOException
     */
    private byte[] getSourceDestMapByteArrayForSchedule() throws IOException 
    {
    	// Unlike the immediate version, there is no zero byte and no 1024-byte minimum. For
    	// example, 10 stored incremental update bytes give a 12-byte array: "1", 0x15, then the 10
    	// bytes.
    	byte[] mapData = null;
        if (areMultipleIncrementalUpdatesApplicable()) 
        {
            byte separator = 0x15;
            byte[] rest = getMultipleIncrementalUpdateData().getSrcDestBytesArr();
            int updateLen = 1 + 1 + rest.length;
            mapData  = new byte[updateLen];

            int index = 0;
            byte[] cnt = "1".getBytes();
            for (int i=0; i<cnt.length; i++)
            		mapData[index++] = cnt[i];
            
            byte[] sep = { separator };
            for (int j=0; j<sep.length; j++)
            		mapData[index++] = sep[j];
            
            for (int k=0; k<rest.length; k++)
            		mapData[index++] = rest[k];
            
            Logger.instance().println(new Object[] {"Sending source destination map of a previous incremental update, map=" + new String(mapData)});
        } 
        else 
        {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // An empty or missing map becomes the single byte for "0".
            if (sourceDestinationPairs == null || sourceDestinationPairs.size() == 0) 
            {
                stream.write("0".getBytes());
                Logger.instance().println(new Object[] {"Sending NULL source dest map"});
            } 
            else 
            {
                // Same field layout as the immediate map. The names are encoded with the platform
                // default charset through getBytes.
                stream.write("1".getBytes());
                stream.write(21);
                Iterator iterator = sourceDestinationPairs.iterator();
                Logger.instance().println(new Object[] {"Source dest map entries: size=" + sourceDestinationPairs.size()});
                while (iterator.hasNext()) 
                {
                    IdIdNameItem item = (IdIdNameItem) iterator.next();
                    int i = item.getFirstId();
                    stream.write(Integer.toString(i).getBytes());
                    stream.write(21);
                    int j = item.getSecondId();
                    stream.write(Integer.toString(j).getBytes());
                    stream.write(21);
                    String s = item.getName();
                    stream.write(s.getBytes());
                    stream.write(21);

                    Logger.instance().println(new Object[] { "[" + i + "-" + j + "-" + s + "]"});
                }

                Logger.instance().println(new Object[] { "" });
            }
            mapData = stream.toByteArray();
        }
        return mapData;
    }

    
    /** 
     * @see telnerex.wizard.BackupTaskItem#getOptionText()
     */
    @Override
    public String getOptionText(String s)
    {
        // The job label comes from the first set bit among 0x40000, 0x80000 and 0x100000, checked
        // in that order. So 0x40000 wins when bits are combined, and an unknown label is used when
        // none is set.
        StringBuffer buffer = new StringBuffer();
        if ((options & 0x40000) != 0L)
        {
            buffer.append(s);
            buffer.append(StringBank.SNAPSHOT_2.getI18n());
        }
        else
        if((options & 0x80000) != 0L)
    	  {
            buffer.append(s);
            buffer.append(StringBank.QR_VOLUME_CREATION.getI18n());
    	  }
    	  else if((options & 0x100000) != 0L)
    	  {
           buffer.append(s);
           buffer.append(SnrconfigStringBank.Incrementally_Updated_QR_Volume.getI18n());
    	  }
        else
        {
            buffer.append(s);
            buffer.append(StringBank.UNKNOWN_1.getI18n());
        }
        
        // Each enabled extra is appended after ", ", in the order transportable, import, activate.
        if (makeShadowTransportable())
            buffer.append(", " + MAKE_SHADOW_TRANSPORTABLE);

        if (isImportVSSShadow())
        {
            buffer.append(", " + IMPORT_SHADOW);
        }
        
        if (isActivateSnapshot())
            buffer.append(", " + ACTIVATE_SNAPSHOT);

        return removeSeparatorIfExists(buffer, s);
    }
        
    
    private String sourceVolumesSelected = null;
    private String destinationVolumesSelected = null;
    private String mountPointsSelected = null;
    
    private ReplicationClientVolumes clientVolumes = null;
    
    public void setOptionString(String s) {
        // Parses text in the byte-21 format the map writers produce and replaces
        // sourceDestinationPairs with the result.
        Vector<String> acell = new Vector();
        int i = -1;
        while (true) {
            // '\025' is the octal escape for char 21. Text before the first separator becomes the
            // first field, two separators in a row give "", and text after the last separator is
            // dropped.
            int j = s.indexOf('\025', i + 1);
            if (j < 0)
                break;
            if (j - i > 1) {
                acell.addElement(s.substring(i + 1, j));
            } else {
                acell.addElement("");
            }
            i = j;
        }
        // Reads triples from the end backwards and inserts each at the front, so the pairs keep
        // their order and the leading count field is left over. For example, "1␕4␕9␕M:␕" splits
        // into ["1", "4", "9", "M:"], index 3 yields the pair (4, 9, "M:"), and index 0 ends the
        // loop.
        int index = acell.size() - 1;
        sourceDestinationPairs = new Vector();
        
        while (index >= 2) {
            try {
                int firstId     = Integer.parseInt(acell.elementAt(index - 2).toString());
                int secondId    = Integer.parseInt(acell.elementAt(index - 1).toString());
                String name     = acell.elementAt(index).toString();
                sourceDestinationPairs.insertElementAt(new IdIdNameItem(firstId, secondId,name), 0);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }

            index -= 3;
        }

    }
    
    //This routine aggregates the source volumes, destination volumes and possible mountpoints
    //into separate strings. This takes care of the case where a single volume might be repeated and 
    //each occurence contains a different destination and mountpoint.
    private void setDMStrings()
    {
    	// The three strings are reset to "" rather than null, so the lazy getters build them only
    	// once.
    	sourceVolumesSelected = "";
    	destinationVolumesSelected = "";
    	mountPointsSelected = "";
    	
    	if(sourceDestinationPairs==null || sourceDestinationPairs.size() == 0)
    		return;
    	
    	IdIdNameItem mapPair               = null;
    	String vol                   = null;
    	String destVol               = null;
    	String mountPoint            = null;
    	for(Iterator iter = sourceDestinationPairs.iterator(); iter.hasNext();)
    	{
    		mapPair  = (IdIdNameItem)iter.next();
    		// Each pair adds a source line. A destination line is added only for ids above 0, and
    		// a mount point line only for non-empty names, so the three lists can differ in
    		// length.
    		vol         = getVolumeString(mapPair.getFirstId());
    		
    		if(sourceVolumesSelected.length()>0)
    			sourceVolumesSelected = sourceVolumesSelected + "\n";
    		sourceVolumesSelected = sourceVolumesSelected + vol;
    		
    		if(mapPair.getSecondId()>0)
    		{    			
    			destVol = getVolumeString(mapPair.getSecondId());
    			if(destinationVolumesSelected.length()>0)
    				destinationVolumesSelected = destinationVolumesSelected + "\n";
    			destinationVolumesSelected = destinationVolumesSelected + destVol;
    		}
    		
    		if(mapPair.getName().length()>0)
    		{
    			mountPoint = mapPair.getName();
    			if(mountPointsSelected.length()>0)
    				mountPointsSelected = mountPointsSelected + "\n";
    			mountPointsSelected = mountPointsSelected + mountPoint;
    		}
    		
    		
    	}
    }
    
    
    private String getVolumeString(int volumeID)
    {
    	String vol = "";    	
    	// Returns "" when the volume id is not known to EnumSNRVolumes.
    	SNRVolume model = EnumSNRVolumes.getSNRVolume(getContext(), volumeID);    	
    	if (model != null) 
    	{
            vol = model.getDisplayText2();
    	}
    	return vol;
    }

    private String getSourceVolumesSelected()
    {
    	// null marks the lists as not yet built. One setDMStrings call fills all three, so the
    	// other getters reuse its results.
    	if(sourceVolumesSelected==null)
    		setDMStrings();
		return sourceVolumesSelected;
    }
    
    private String getDestinationVolumesSelected()
    {
    	if(destinationVolumesSelected==null)
    		setDMStrings();
		return destinationVolumesSelected;
    }
    
    private String getMountPointsSelected()
    {
    	if(mountPointsSelected==null)
    		setDMStrings();
		return mountPointsSelected;
    }
    
    /**
     * Sent as a header byte in the immediate request and as item 11737 in the scheduled one.
     */
    private boolean _makeShadowTransportable = false;
    
    public boolean makeShadowTransportable() 
    {
		return _makeShadowTransportable;
	}

	public void setMakeShadowTransportable(boolean on) 
	{
		this._makeShadowTransportable = on;
	}
    
    /**
     * Shared by both submit paths and by getOptionText. Its VSS items are sent only once the
     * needed parts, such as srcDestDataList or executionHost, are set.
     */
    private ImportVssShadowData vssShadowData = null;
    
    public ImportVssShadowData getVssShadowData()
	{
		return vssShadowData;
	}

	public void setVssShadowData(ImportVssShadowData sd)
	{
		this.vssShadowData = sd;
	}

	private boolean _activateSnapshot = false;
	
	public void setActivateSnapshot(boolean on) 
	{
		this._activateSnapshot = on;
		// Keeps bit 0x0004 in qrSpecificOptions in step with the boolean, because the immediate
		// request reads only the bitmask.
		applyFlagToQrSpecificOptions(EB_QR_ACTIVATE_SNASPHOT_FLAG, this._activateSnapshot);
	}

	public boolean isActivateSnapshot() 
	{
		return _activateSnapshot;
	}

    
	// Builds the task details panel.
    @Override
    public JPanel getDisplayComponent()
    {
        // Rows are added top to bottom: job type, options, optional snapshot options and volume
        // lists, advanced options, a separator, then client, agent and subclient.
        JPanel jpanel = new JPanel(new GridBagLayout());

        GridbagHelper.addLabelTextField(jpanel, new JSLabel(StringBank.JOB_TYPE.getI18n()), new LabelLikeTextField(SnrconfigStringBank.QR_Copy.getI18n()));
        GridbagHelper.addLabelTextField(jpanel, new JSLabel(StringBank.OPTIONS_2.getI18n()), new LabelLikeTextField(getOptionText()));

        // The extra row uses the base class option text, separated by " , ".
        if (isSnapshotTapeBackupBasedOnOptionField()) {
        	GridbagHelper.addLabelTextField(jpanel, new JSLabel(SnrconfigStringBank.Snapshot_backup_options7.getI18n()),
				new LabelLikeTextField(super.getOptionText(" , ")));
        }
        
        // The first of these calls builds the cached volume strings from the current pairs. Rows
        // with empty text are skipped.
        if (getSourceVolumesSelected().length() > 0)
        {
            LabelLikeTextArea ta = new LabelLikeTextArea(getSourceVolumesSelected());
            GridbagHelper.addLabelListAndButtons(jpanel, new JSLabel(StringBank.SOURCE_VOLUME_1.getI18n()), ta, null);
        }       
        
        if (getDestinationVolumesSelected().length() > 0)
        {
            LabelLikeTextArea ta = new LabelLikeTextArea(getDestinationVolumesSelected());
            GridbagHelper.addLabelListAndButtons(jpanel, new JSLabel(StringBank.DESTINATION_VOLUME_1.getI18n()), ta, null);
        }       
        
        if (getMountPointsSelected().length() > 0)
        {
            GridbagHelper.addLabelTextField(jpanel, new JSLabel(SnrconfigStringBank.Mount_Point7.getI18n()), 
            			new LabelLikeTextField(getMountPointsSelected()));
        }

        // Joins the mount and deduplication labels with ", ", and adds the row only when at least
        // one applies.
        String adv = "";
        if(isDestinationMounted())
        {
          adv = SnrconfigStringBank.Mount_destination_Snap.getI18n();
        }
        
    		if (getNasBackupOptions().isRunDeDuplication()) {
    			if (adv.length() > 0)
  				adv += ", ";
      		adv += SnrconfigStringBank.snrconfig_ReplicationBackupTaskItem_key110.getI18n();
        }
        
        if (adv.length() > 0)
       	GridbagHelper.addLabelTextField(jpanel, new JSLabel(StringBank.ADVANCED_OPTIONS_COLON.getI18n()), new LabelLikeTextArea(adv));
        
       	GridbagHelper.addPanel(jpanel, new JSeparator());

        GridbagHelper.addLabelTextField(jpanel, new JSLabel(StringBank.CLIENT_COMPUTER2.getI18n()), new LabelLikeTextField(client.getName()));
        GridbagHelper.addLabelTextField(jpanel, new JSLabel(StringBank.IDATAAGENT2.getI18n()), new LabelLikeTextField(application.getName()));
        GridbagHelper.addLabelTextField(jpanel, new JSLabel(StringBank.SUBCLIENT2.getI18n()), new LabelLikeTextField(getSubClientStr()));
        
        GridbagHelper.addPanelStretched(jpanel, new JPanel());
        jpanel.setBorder(BorderFactory.createTitledBorder(StringBank.TASK_DETAILS.getI18n()));
        return jpanel;
    }

    @Override
    public JPanel getNDisplayComponent()
    {
        return getDisplayComponent();
    }

    /** 
     *  Returns the task header for the QR copy.
     */
    @Override
    public String toString()
    {
        String taskHeader = SnrconfigStringBank.QR_Copy.getI18n();        
        // Same bit precedence as getOptionText. When no bit is set, only the plain job name is
        // returned.
        if ((options & 0x40000) != 0) {        
            taskHeader += " : " + StringBank.SNAPSHOT_2.getI18n();
        } else if((options & 0x80000) != 0) {
            taskHeader += " : " + StringBank.FULL.getI18n();
        } else if((options & 0x100000) != 0) {
            taskHeader += " : " + StringBank.INCREMENTAL.getI18n();
        }
        
        return taskHeader;
    }
    
    public int getQrSpecificOptions() {
    	return qrSpecificOptions;
    }
    
    public void applyFlagToQrSpecificOptions(int flag, boolean setFlag) {
    	// flag may hold several bits; all of them are set or cleared together.
    	if (setFlag)
    		qrSpecificOptions |= flag;
    	else
    		qrSpecificOptions &= ~flag;
    }
    
    public boolean isFlagSetInQrSpecificOptions(int flag) {
    	// True only when every bit of flag is set, so a flag of 0 always returns true.
    	if ((qrSpecificOptions & flag) == flag)
    		return true;
    	else
    		return false;
    }
    
    public ReplicationPolicy getQrPolicy() {
        return qrPolicy;
    }

    public void setQrPolicy(ReplicationPolicy pol) {
        qrPolicy = pol;
    }

	public IdNameItem getWorkflowMountHost() {
		return workflowMountHost;
	}

	public void setWorkflowMountHost(IdNameItem workflowMountHost) {
		this.workflowMountHost = workflowMountHost;
	}

	public MultipleIncrementalUpdateData getMultipleIncrementalUpdateData() {
		return multipleIncrementalUpdateData;
	}

	public void setMultipleIncrementalUpdateData(
			MultipleIncrementalUpdateData multipleIncrementalUpdateData) {
		this.multipleIncrementalUpdateData = multipleIncrementalUpdateData;
	}
	
	public boolean areMultipleIncrementalUpdatesApplicable() {
		// This decides whether both serializers send the stored incremental update map instead of
		// the pairs.
		if (multipleIncrementalUpdateData != null && multipleIncrementalUpdateData.isApplicable()) {
			return true;
		} else {
			return false;
		}
	}

	public void setMultipleIncrementalUpdatesApplicable(boolean applicable) {
		// Does nothing when no incremental update data exists.
		if ( multipleIncrementalUpdateData != null)
			multipleIncrementalUpdateData.setApplicable(applicable);
	}
	
	/**
	 * Debug dump of the map state to standard output.
	 */
	public final void printSrcDestPairs() {
		System.out.println("isDestinationVolumeSelected=" + isDestinationVolumeSelected + ", isDestinationVolumeSelected" + isSelectMountPointSelected);
		if (sourceDestinationPairs == null) {
			System.out.println("NULL sourceDestinationPairs");
			return;
		}
		
		System.out.println("sourceDestinationPairs size =" + sourceDestinationPairs.size());
		IdIdNameItem item = null;
		Iterator iter = sourceDestinationPairs.iterator();
		while (iter.hasNext()) {
			item = (IdIdNameItem) iter.next();
			System.out.println("first id=" + item.getFirstId() + ", second id=" 
					+ item.getSecondId() + ", name=" + item.getName());
		}
	}

	@Override
	public long getAlertId() 
	{
		return alertId;
	}

	@Override
	public void setAlertId(long id) 
	{
		this.alertId = id;		
	}
	
	public void setImportVSSShadow(boolean on)
	{
		// Creates the VSS data on demand so the import choice can be stored before other VSS
		// settings.
		if (vssShadowData==null)
		   vssShadowData = new ImportVssShadowData();
		vssShadowData.setImportShadow(on);
	}

	
	public boolean isImportVSSShadow()
	{
		if (vssShadowData!=null)
		{
				return vssShadowData.isImportShadow();
		}
		
		return false;
	}
	
	 public void setDestinationMounted(boolean destinationMounted){  
		    this.destinationMounted = destinationMounted; 
		  }
	 public boolean isDestinationMounted(){  
		    return destinationMounted; 
	}	
	
	@Override
	public boolean isTaskModifiable() {
		// Tasks of this kind report themselves as not modifiable, including their schedule
		// details.
		return false;
	}
	
	@Override
	public boolean isAllowModificationInScheduleDetails() {
		return false;
	}

	
  boolean isIncrementalUpdate() {
      // Option bit 0x100000 is the one toString labels incremental.
      return Utilities.isFlagSet(getOptions(), 0x100000L);  
	}
  
  private boolean isSnapshotBackupSelected = false;  
  private BackupTaskItem snapshotBackupTaskItem;

  void initSnapshotBackupTaskItem() {
    	
		// A companion item holding the snapshot backup settings. It is given this client, fixed
		// ids and options 1.
		snapshotBackupTaskItem = new BackupTaskItem(); 
		snapshotBackupTaskItem.setClient(getClient());
		snapshotBackupTaskItem.setApplication(new IdNameItem(1, ""));  
		snapshotBackupTaskItem.setInstance(new IdNameItem(1, ""));  
		snapshotBackupTaskItem.setBackupSet(new IdNameItem(0, ""));
		snapshotBackupTaskItem.setSubClient(new IdNameItem(0, ""));
		snapshotBackupTaskItem.setOptions(1);  
  }
  
  void correctSnapshotBackupTaskItem() {
	    
		// Unless this is an incremental update, the companion's options are reset to 1 before
		// fusing.
		if ((snapshotBackupTaskItem != null) &&  (!isIncrementalUpdate()))
		    snapshotBackupTaskItem.setOptions(1);		
  }
  
  BackupTaskItem getSnapshotBackupTaskItem() {
  	return snapshotBackupTaskItem;
  }
  
  void fuseWithSnapshotBackupTaskItem() {
	  correctSnapshotBackupTaskItem();
	  fuseWithSnapshotBackupTaskItem(this, snapshotBackupTaskItem);
  }
  
  private void fuseWithSnapshotBackupTaskItem(ReplicationBackupTaskItem dest, BackupTaskItem source) {
 		// Merging happens only when the companion exists and snapshot backup was selected.
 		if ((source != null) && 
 			(isSnapshotBackupSelected())){			  			
 			// Bit 256 is removed from the companion's options, which are then ORed with this
 			// item's options. For example, companion 0x101 and own 0x80000 give 0x80001, which
 			// also makes isSnapshotTapeBackupBasedOnOptionField true.
 			int flagsApplicable = 256;
 			int srcOpts = source.getOptions();
 			srcOpts = Utilities.removeFlagFromOption(srcOpts, flagsApplicable);
 			srcOpts = srcOpts | getOptions();
 			dest.setOptions(srcOpts);		
	  		
 			dest.setExportLocation(source.getExportLocation());
 			dest.setInTransitLocation(source.getInTransitLocation());
 			dest.setUseVirtualMailSlots(source.useVirtualMailSlots());
 	        dest.setMediaStatus(source.getMediaStatus());
 	    	dest.setUseDefaultPriority(source.useDefaultPriority());
 	    	dest.setNewPriority(source.getNewPriority());
 	    	dest.setExtendedOptions(source.getExtendedOptions());
 	    	dest.setInputFile(source.getInputFile());	    	
 	    	dest.setJobRetryOptions(source.getJobRetryOptions());
 	    	// The remaining settings are copied from the companion, and extended option 16 is
 	    	// turned on to mark the merged snapshot backup.
 	    	dest.setExtendedOption(16, true);
 		}
   }
  
    private boolean isSnapshotBackupSelected() {
    	return isSnapshotBackupSelected;
    }
    
    public void setSnapshotBackupSelected(boolean isSnapshotBackupSelected) {
    	this.isSnapshotBackupSelected = isSnapshotBackupSelected;
    }
    
    public EBNasOptions getNasBackupOptions() {
  	  return nasBackupOptions;
    }
	
    private boolean isSnapshotTapeBackupBasedOnOptionField() {
  	  // True when any of the three low option bits is set. It controls the snapshot backup options
  	  // row in the details panel.
  	  return (options & 7) > 0;
    }
}
