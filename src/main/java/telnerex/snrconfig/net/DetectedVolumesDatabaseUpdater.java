package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.YesToAllOptionPane;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.IDType;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;

import java.awt.Component;
import java.awt.Window;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Updates the database when volumes are detected:
 *  - add newly detected volume
 *  - delete non-detected volumes
 *  - handle conflicts between detected and db volumes
 *
 */
public class DetectedVolumesDatabaseUpdater
{
    private SNRHost _host; 
    private IdNameItem _fileServer;
    private boolean _silentOperation = false; // If true, no query dialogs are displayed and the queried changes are skipped.
    protected CVSanNameMgr _volmgr = null;
    private Object _lockObject = new Object();
    private boolean _responseReceived = false;
    private Vector _echoviewAppliancesList = null;
    private int _response;
    private YesToAllOptionPane queryConflictYesToAllOptionPane = new YesToAllOptionPane();
    private YesToAllOptionPane queryRemoveYesToAllOptionPane = new YesToAllOptionPane();
        
    /**
     *  Constructor.
     *  @param host
     *  @param fileServer For volumes that belong to a specific fileServer or proxy client, this is
     *                    that fileServer/proxy client else is null 
     *  @param volmgr This is the volume manager panel. It is used as the parent of the dialogs shown
     *        on the Swing thread while this class is being executed from the network thread.
     */
    public DetectedVolumesDatabaseUpdater(SNRHost host, IdNameItem fileServer, CVSanNameMgr volmgr,
                                          boolean silentOperation)
    {
        _host = host;
        _fileServer = fileServer;
        _volmgr = volmgr;
        _silentOperation = silentOperation;
    }
    
    /**
     * Must be called in the network thread(IOWorker thread or MonitorPanel thread) 
     * to avoid posting messages from GUI thread to network thread.
     * 
     * Must be executed in background when called from Studio.
     * 
     * Updates the database:
     *   - adds newly detected volumes
     *   - removes volumes that were not detected
     *   - handles conflict between detected and db volume
     *   
     * @param detectedVolumes The volumes detected.
     */
    void doBlockingUpdate(ArrayList detectedVolumes)
    {
        // Getting the list of volumes in the db
        ArrayList dbVolumes = new ArrayList(_host.getVolumes());
        Object [] debugArr1 = new Object[1];
        debugArr1[0] = "Volumes List before detection=" + getVolumesListForPrinting(dbVolumes);
        Logger.instance().println(debugArr1);
        Object [] debugArr2 = new Object[1];
        debugArr2[0] = "\n";
        Logger.instance().println(debugArr2);
        Object [] debugArr3 = new Object[1];
        debugArr3[0] = "Detected Volumes=" + getVolumesListForPrinting(detectedVolumes);
        Logger.instance().println(debugArr3);
                
        SNRVolume detectedVolume=null;
        // Walks the detected list from the end. Each detected volume is matched against the
        // remaining db list; every db volume that matches is removed, so whatever is left after
        // the loop is the set of db volumes that were not detected this time.
        for (int i=detectedVolumes.size()-1; i>=0; --i) // foreach detected volume
        {   
            // Searching for a match for detected volume in the db list
            boolean foundInDbList = true;
            detectedVolume = (SNRVolume)detectedVolumes.get(i);
            SNRVolume dbVolume=null;
            int j=dbVolumes.size()-1;
            for (; j>=0; --j)
            {
                dbVolume = (SNRVolume)dbVolumes.get(j);
                if (dbVolume.equalVolumeID(_host, detectedVolume))
                {
                    // Conflict handling runs before the mount point patch. It may overwrite fields
                    // of dbVolume and copy the db volume ID into detectedVolume, and the mount
                    // point update then sends the merged dbVolume.
                    handleMatchFoundForDetectedVolume(detectedVolume, dbVolume);
                    patchUpMountPointsFromDetectedVolume(detectedVolume, dbVolume);
                    // Removing by index j is safe here because the loop breaks immediately
                    // afterwards. Only the first matching db volume is consumed, so a duplicate
                    // detected volume will not match the same db row again.
                    dbVolumes.remove(j); // remaining db volumes are the ones not detected.
                    foundInDbList = false; // matching volume was found
                    break;
                }
            }
            
            // The flag is inverted relative to its name: it stays true only when no db volume
            // matched, and in that case the detected volume is treated as new.
            if (foundInDbList == true)
            {
                handleNewlyDetectedVolume(detectedVolume);
            }
        }
        
        if (_fileServer != null)
        {
            applyFilter(dbVolumes, new FileServerVolumesFilter(_fileServer));
        }
        Object [] debugArr4 = new Object[1];
        debugArr4[0] = "Volumes NOT FOUND during detection= " + getVolumesListForPrinting(dbVolumes);
        Logger.instance().println(debugArr4);
        // Must run after the match loop, since dbVolumes then holds only the undetected rows. If
        // detectedVolumes is empty, every db volume of the host (of the file server, when one is
        // given) reaches this step.
        handleNonDetectedVolumes(dbVolumes); // db volumes not detected.
                
        // Without a volume manager panel there is no list to reload, so only the busy cursor of
        // the main frame is reset.
        if (_volmgr != null)
        {
            _volmgr.resetBusy();
            _volmgr.loadVolumes();        
        }
        else
        {
            BaseFrame.instance().resetCursor();
        }
    } // doBlockingUpdate()


    private void handleMatchFoundForDetectedVolume(SNRVolume detectedVolume, SNRVolume dbVolume)
    {
        // The Echoview merge always runs first, whether or not there is a conflict, so an ID or
        // type conflict update that follows sends a dbVolume that already carries the Echoview
        // fields.
        handleEchoviewConflict(detectedVolume, dbVolume);

        if (doesConflictExistBetweenDetectedAndDbVolume(detectedVolume, dbVolume))
        {    
            handleConflictBetweenDetectedAndDbVolume(detectedVolume, dbVolume);
        }
        else if (!_silentOperation && hasPartitionGeometryChanged(detectedVolume, dbVolume))
        {
            handlePartitionGeometryChange(detectedVolume, dbVolume);
        }
    }


    private void handleNonDetectedVolumes(ArrayList dbVolumes)
    {
        // remaining items in db list are the ones that disappeared
        for (Iterator itr = dbVolumes.iterator(); itr.hasNext();)
        {
            SNRVolume dbVolume = (SNRVolume)itr.next();

            // Fake devices and temporary volumes are never found by detection, so their absence is
            // no reason to delete them.
            if (isVolumeNotDetectable(dbVolume))
            {
                continue; // volume should not be deleted (never was detected)
            }
            
            // If the update is for updating a fileserver or all volumes of a client then 
            // it is ok to delete non-detected volume. If the update is for the non-fileserver 
            // volume then the clientID must be null for unprotected volume otherwise it should not 
            // be deleted (is an fileserver volume beyond the scope of non-fileserver volumes).  
            else if (_fileServer != null && _fileServer.getId() >= 1 || // Proxy based CI volume or
                     !dbVolume.isSnapvaultPrimaryOrNasLocalVolume())    // unprotect volume?
            {
                if (dbVolume.isImportedShadow())
                {
                    continue;       // Never delete import shadow.
                }
                deleteVolumeAfterQuery(dbVolume);
            }
            else
            {
                // Delete client mount points as they are re-detected at every data protect cycle.
                deleteMountPointsOfAVolume(dbVolume);
            }
        }
    }


    private void deleteVolumeAfterQuery(SNRVolume volume)
    {
        // Zero means the user agreed. In silent mode queryRemove returns 1, so nothing is deleted.
        if (queryRemove(_host, volume) == 0)
        {
            Object [] debugArr1 = new Object[1];
            debugArr1[0] = "Deleting Volume: " + volume.getDisplayText(true);
            Logger.instance().println(debugArr1);
            ArrayList errors = new ArrayList();
            new DeleteVolumeMsg(_host, volume).sendRequest(errors);                                
            showErrorMessage(errors);
        }
    }


    private void deleteMountPointsOfAVolume(SNRVolume dbVolume)
    {
        Object [] debugArr1 = new Object[1];
        debugArr1[0] = "Deleting mount points: " + dbVolume.getDisplayText2();
        Logger.instance().println(debugArr1);
        // An empty list clears the stored mount points before the update message is sent.
        dbVolume.addMountPoints(_host, new ArrayList());
        ArrayList errors = new ArrayList();
        new UpdateMountPointsMsg(_host, dbVolume).sendRequest(errors);
        showErrorMessage(errors);
    }


    private void handleNewlyDetectedVolume(SNRVolume detectedVolume)
    {
        // queryAdd always returns 0, so every newly detected volume is added without asking, even
        // in silent mode.
        if (queryAdd(_host, detectedVolume) == 0)
        {
            Object [] debugArr1 = new Object[1];
            debugArr1[0] = "Adding Volume NEWLY DETECTED: " + detectedVolume.getDisplayText(true); 
            Logger.instance().println(debugArr1);
            // Add volume to db
            ArrayList errors = new ArrayList();
            new AddVolumeMsg(_host, detectedVolume).sendRequest(errors);
            showErrorMessage(errors);
        }
    }


    private void patchUpMountPointsFromDetectedVolume(SNRVolume detectedVolume, SNRVolume dbVolume)
    {
        // Returns early so that no update message is sent when the mount points are unchanged.
        if (!dbVolume.haveMountPointsChanged(_host, detectedVolume.getMountPoints(_host)))
        {
            return;
        }
        
        // Volumes mount points needs to be updated
        dbVolume.addMountPoints(_host, detectedVolume.getMountPoints(_host));
        ArrayList errors = new ArrayList();
        new UpdateMountPointsMsg(_host, dbVolume).sendRequest(errors);
        showErrorMessage(errors);
    }


    private void handlePartitionGeometryChange(SNRVolume detectedVolume, SNRVolume dbVolume)
    {
        if (detectedVolume.isSnapvaultPrimaryVolume() || detectedVolume.isSnapvaultSecondaryVolume() 
            || detectedVolume.isNasLocalVolume() || detectedVolume.isNasSnapshot()
            || detectedVolume.isNasLun())
        { // Update volume's information (may be other fields changed as well but as of now update these for speed)
            ArrayList errors = new ArrayList();                           
            // The db volume ID is copied onto the detected volume here, though only dbVolume is
            // sent below.
            detectedVolume.setVolumeID(dbVolume.getVolumeID());
            dbVolume.setLogicalBlockCount(detectedVolume.getLogicalBlockCount());
            dbVolume.setLogicalBlockOffset(detectedVolume.getLogicalBlockOffset());
            new UpdateVolumeMsg(_host, dbVolume).sendRequest(errors);
            showErrorMessage(errors);
        }
        else 
        { // Delete and re-add the volume again. LBO, LBN changes are taken care of.
            ArrayList errors = new ArrayList();           
            // The add only happens if the delete succeeded. If the add fails after a successful
            // delete, the volume is left removed and only the error is shown.
            boolean b = new DeleteVolumeMsg(_host, dbVolume).sendRequest(errors);
            showErrorMessage(errors);

            if (b == true)
            {
                errors = new ArrayList();
                new AddVolumeMsg(_host, detectedVolume).sendRequest(errors);
                showErrorMessage(errors);
            }               
        }
        Object [] debugArr1 = new Object[1];
        debugArr1[0] = "current = " + dbVolume.getDisplayText(true) + ", detected = " + detectedVolume.getDisplayText(true);
        Logger.instance().println(debugArr1);
        Object [] debugArr2 = new Object[1];
        debugArr2[0] = "current LBC=" + dbVolume.getLogicalBlockCount() + ", detected LBC="+ 
                        detectedVolume.getLogicalBlockCount() + ", current LBO=" + dbVolume.getLogicalBlockOffset() + 
                        ", detected LBO="+ detectedVolume.getLogicalBlockOffset();
        Logger.instance().println(debugArr2);
    }


    private boolean hasPartitionGeometryChanged(SNRVolume detectedVolume, SNRVolume dbVolume)
    {        
        return ( dbVolume.getLogicalBlockCount() != detectedVolume.getLogicalBlockCount() || 
                 dbVolume.getLogicalBlockOffset() != detectedVolume.getLogicalBlockOffset() );      
    }


    private void handleConflictBetweenDetectedAndDbVolume(SNRVolume detectedVolume, SNRVolume dbVolume)
    {
        // The detected volume takes the db volume ID so both objects refer to the same db row,
        // while dbVolume takes the detected identity fields.
        detectedVolume.setVolumeID(dbVolume.getVolumeID());
        
        // It is ok to merge the volumes by swapping out the originalIDs.
        dbVolume.setLUN(detectedVolume.getLUN());
        dbVolume.setID(detectedVolume.getID());
        dbVolume.setIDType(detectedVolume.getIDType());
        dbVolume.setFileServerClientId(detectedVolume.getFileServerClientId());
        dbVolume.setDevAccessPath(detectedVolume.getDevAccessPath());
        
        // When the volume is being converted for non-local to local then the volume type 
        // changes from primary to nas-local.
        if (dbVolume.hasNasLocalAndPrimaryVolumeConflict(detectedVolume))
        {
            dbVolume.setVolumeType(detectedVolume.getVolumeType());
        }
        
        ArrayList errors = new ArrayList();
        new UpdateVolumeMsg(_host, dbVolume).sendRequest(errors);
        showErrorMessage(errors);
    }


    private boolean doesConflictExistBetweenDetectedAndDbVolume(SNRVolume detectedVolume, 
                                                                SNRVolume dbVolume)
    {
        // Evaluation short-circuits, so the user is only asked when a conflict exists and updates
        // are allowed. Imported shadows and shared-disk volumes are never asked about or merged. A
        // "no" answer, or silent mode, yields false.
        return ((dbVolume.hasConflict(_host, detectedVolume) ||
                 dbVolume.hasNasLocalAndPrimaryVolumeConflict(detectedVolume)) && 
                isVolumeUpdateAllowed(dbVolume) && queryConflict(_host, dbVolume) == 0);
    }


    private void handleEchoviewConflict(SNRVolume detectedVolume, SNRVolume dbVolume)
    {
        if (dbVolume.hasEchoviewConflict(_host, detectedVolume))
        {
            // Blocks until the user dismisses the info dialog. This happens even in silent mode,
            // unlike the queries.
            showEchoviewConflictDialog(_host, dbVolume);

            detectedVolume.setVolumeID(dbVolume.getVolumeID());

            // Merging echoview related info of the detected volume onto db volume so that the 
            // resulting volume has the echoview protection related information.
            updateEchoviewApplianceId(dbVolume, detectedVolume);
            dbVolume.setIsEchoviewProtectedVolume(detectedVolume.isEchoviewProtectedVolume());
            dbVolume.setEchoviewState(detectedVolume.getEchoviewState());
            dbVolume.setEchoviewGlobalHistoryName(detectedVolume.getEchoviewGlobalHistoryName());
            
            ArrayList errors = new ArrayList();
            new UpdateVolumeMsg(_host, dbVolume).sendRequest(errors);
            showErrorMessage(errors);
        }
    }
    
    
    private List getVolumesListForPrinting(List volumes)
    {
         // Just for debugging.
        List strList = new ArrayList();
        Object obj;
        for (Iterator itr = volumes.iterator(); itr.hasNext();)
        {
            obj = itr.next();
            if (obj == null)
            {
                System.err.println("Error: NULL volume");
            }
            else if (!(obj instanceof SNRVolume))
            {
                System.err.println("Error: volume's class=" + obj.getClass() + ", val=" + obj);
                strList.add(obj.toString()); // just for making it work.
            }
            else
            {
                strList.add(((SNRVolume)obj).getDisplayText(false));
            }
        }
        return strList;
    }


    private void showEchoviewConflictDialog(SNRHost host, SNRVolume dbVolume)
    {
        // Constructing the message with the formatted volume name
        String message = SnrconfigStringBank.snrconfig_net_DetectVolumesMsg_key7.getI18n();
        String displayTxt = dbVolume.getDisplayText(host.getClientID());
        final String msg = MessageFormat.format(message, displayTxt);
        
        final String title = SnrconfigStringBank.Conflict.getI18n();
        
        // Dialogs are parented to the volume manager panel when there is one, and otherwise to the
        // main frame.
        final Window parent = (_volmgr != null)? _volmgr : BaseFrame.instance();
        
        // Ensuring that the thread waits for user response. If user repsponse is received then
        // this condition will be true;
        synchronized(_lockObject)
        {
            _responseReceived = false;
        }
        
        // The dialog is shown on the Swing thread, and the calling network thread waits on
        // _lockObject until the Runnable sets _responseReceived. Calling this from the Swing
        // thread itself would deadlock.
        SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    synchronized(_lockObject)
                    {
                        // The modal dialog is shown while _lockObject is held. The waiting thread
                        // has released the lock in wait(), so this does not block it.
                        Utilities.showInfoMessage(parent, msg, title);
                        _responseReceived = true;
                        _lockObject.notifyAll();
                    }
                }
            }
        );
        
        // Putting the monitor-panel thread to wait until the user responds.
        synchronized(_lockObject)
        {
            // The loop guards against spurious wakeups. An interrupt is swallowed and the thread
            // keeps waiting.
            while (_responseReceived == false)
            {
                try
                {
                    _lockObject.wait();  // thread is released by the swing thread
                }
                catch (InterruptedException ex)
                {
                    // ignore
                }
            }
            // The flag is reset so that the next dialog starts from the waiting state.
            _responseReceived = false;
        }
    }
    
    
    /**
     * Update volume's Echoview Appliance id.
     * This method is called when the detected volume has Echoview conflict with the database volume
     * and the user has been informed about the conflict. 
     *
     */
    private void updateEchoviewApplianceId(SNRVolume dbVolume, SNRVolume detectedVolume)
    {
        IdNameItem detectedApplianceID = detectedVolume.getEchoviewApplianceId();
        // With no detected appliance, or an id of 0 or less, the detected value, possibly null, is
        // copied to the db volume unchanged.
        if (detectedApplianceID != null && (detectedApplianceID.getId() > 0))
        { // Detected volume has an Echoview appliance id
            String detectedAppName = detectedApplianceID.getName();
            boolean iDWasFound = false;
            // The appliance list is fetched once and cached for later volumes. If the fetch fails,
            // the detected id is used as is.
            if ( (_echoviewAppliancesList == null)|| (_echoviewAppliancesList.size() == 0) )
            {
                _echoviewAppliancesList = new Vector();
                if ( !EnumEchoviewAppliances.getAppliances(dbVolume.getContext(), 
                                                           _echoviewAppliancesList) )
                {   
                    dbVolume.setEchoviewApplianceId(detectedApplianceID);
                    return;
                }
            }
            
            // Looking for the appliace name in the list and taking appliance id from the list if found
            int cnt = _echoviewAppliancesList.size();
            for (int i=0; i<cnt; ++i)
            {
                IdNameItem applianceID = ((IdNameItem)_echoviewAppliancesList.get(i));
                // Appliances are matched by name, and the id comes from the list. A null name in
                // the list would throw here.
                if (applianceID.getName().equals(detectedAppName) == true)
                {
                    iDWasFound = true;
                    dbVolume.setEchoviewApplianceId(applianceID);
                    break;
                }
            }
            
            // If appliance id was not found in the list then adding it to the list and updating 
            // the database with its ID.
            if (iDWasFound == false)
            {
                if ( !AddApplianceMsg.addAppliance(detectedAppName,
                        (_volmgr != null)? _volmgr.getContext() : dbVolume.getContext()) )
                {
                    // If appliance cannot be added then we leave the appliance id to be the 
                    // same as the detected appliance id.
                    dbVolume.setEchoviewApplianceId(detectedApplianceID);
                    return;
                }
                else // Appliance was added to the DB, we need to update the list of appliances and
                     // query the DB for the added appliance's ID.
                {
                    // After a successful add, the list is refetched so the new appliance id can be
                    // found. If the name is still not listed, the appliance id of dbVolume is left
                    // unchanged.
                    _echoviewAppliancesList.clear();
                    if ( EnumEchoviewAppliances.getAppliances(dbVolume.getContext(), 
                            _echoviewAppliancesList) )
                    {
                        cnt = _echoviewAppliancesList.size();
                        for (int j=0; j<cnt; ++j)
                        {
                            IdNameItem applianceID = ((IdNameItem)_echoviewAppliancesList.get(j));
                            if (applianceID.getName().equals(detectedAppName) == true)
                            {
                                dbVolume.setEchoviewApplianceId(applianceID);
                                break;
                            }
                        }
                    }
                    else
                    {
                        // If it is not possible to get the list of the appliances even though the
                        // appliance was successfully added, we set the appliance id as though
                        // it is the same as detected appliance id.
                        dbVolume.setEchoviewApplianceId(detectedApplianceID);
                    }
                }
            } // if (iDWasFound == false)
        } // if (detectedApplianceID != null && detectedApplianceID.getId() > 0)
        else
        {
            dbVolume.setEchoviewApplianceId(detectedApplianceID);
        }
    }// updateEchoviewApplianceId(...)


    /**
     * Returns the parent component for showing messages to the user.
     */
    private Component getParentComponent()
    {
        if (_volmgr != null)
        {
            return _volmgr;
        }
        else
        {
            return BaseFrame.instance();
        }        
    }


    /**
     * Returns true if the id type of the volume is Shared Disk ID. 
     * @param dbVolume
     */
    private boolean isSharedDiskIDType(SNRVolume dbVolume)
    {
        IDType vt = dbVolume.getIDType();
        return (vt != null && vt.equalsInValue(IDType.SHARED_DISK_ID));
    }


    /**
     * Shows error message if the erros list has an error message.
     * @param errors
     */
    private void showErrorMessage(ArrayList errors)
    {
        // Only the first error in the list is shown.
        if (errors.size() == 0)
        {
            return; // no errors
        }
	    Utilities.showErrorMessage(getParentComponent(), (String)errors.get(0));
    }


    /**
     * Imported shadow volumes and volumes with a shared disk id type cannot be updated. This means
     * that they cannot be merged with other types of volume.
     */
    private boolean isVolumeUpdateAllowed(SNRVolume dbVolume)
    {
        if (dbVolume.isImportedShadow())
        {
            Object [] debugArr1 = new Object[1];
            debugArr1[0] = "Volume updated not allowed. snr volume id=" + dbVolume.getVolumeID() + 
                            " is an imported shadow.";
            Logger.instance().println(debugArr1);
            return false;
        }
        else if (isSharedDiskIDType(dbVolume))
        {
            Object [] debugArr1 = new Object[1];
            debugArr1[0] = "Volume updated not allowed. snr volume id=" + dbVolume.getVolumeID() + 
                            " has a shared disk type.";
            Logger.instance().println(debugArr1);
            return false;
        }
        else
        {
            return true;
        }
    }


    private int queryConflict(SNRHost host, final SNRVolume volume)
    {
        // 1 means "no", and it is also the answer in silent mode. _response is shared between the
        // calling thread and the Swing thread and is read after the wait.
        _response = 1;
        if (_silentOperation == true)
        {
            return _response;
        }
        final String volName = volume.getDisplayText(host.getClientID());
        Window owner = (_volmgr != null)? _volmgr : BaseFrame.instance();
        final Window finalOwner = owner;
             
        // Ensuring that the thread waits for user response. If user repsponse is received then
        // this condition will be true;
        synchronized(_lockObject)
        {
            _responseReceived = false;
        }
        SwingUtilities.invokeLater(new Thread() {
            public void run() {
                synchronized(_lockObject)
                {
                    String msg = SnrconfigStringBank.snrconfig_net_DetectVolumesMsg_key3.getI18n();
                    msg = MessageFormat.format(msg, volName);
                    String title = SnrconfigStringBank.Volume_Conflict.getI18n();
                    // YesToAllOptionPane is one instance per query kind, so a "yes to all" answer
                    // carries over to later volumes within this updater.
                    if (queryConflictYesToAllOptionPane.showMessage(finalOwner, msg, title))
                    {
                        _response = 0;
                    }
                    else
                    {
                        _response = 1;
                    }
                    _responseReceived = true;
                    _lockObject.notifyAll();
                }
            }
        });
        // Putting the monitor-panel thread to wait until the user responds.
        synchronized(_lockObject)
        {
            while (_responseReceived == false) 
            {
                try
                {
                    _lockObject.wait();  // thread is released by the swing thread
                }
                catch (InterruptedException ex)
                {
                    // Ignore ex.
                }
            }
            _responseReceived = false;
        }
        return _response;
    }
    
    
    private int queryRemove(SNRHost host, final SNRVolume volume)
    {
        // Same handshake as queryConflict, but with its own yes-to-all pane, so remove answers do
        // not affect conflict answers.
        _response = 1;
        if (_silentOperation == true)
        {
            return _response;
        }
        final String volName = volume.getDisplayText(host.getClientID());
        Window owner = (_volmgr != null)? _volmgr : BaseFrame.instance();
        final Window finalOwner = owner;
             
        // Ensuring that the thread waits for user response. If user repsponse is received then
        // this condition will be true;
        synchronized(_lockObject)
        {
            _responseReceived = false;
        }
        SwingUtilities.invokeLater(new Thread() {
            public void run() {
                synchronized(_lockObject)
                {
                    String msg = SnrconfigStringBank.snrconfig_net_DetectVolumesMsg_key5.getI18n();
                    msg = MessageFormat.format(msg, volName);
                    String title = SnrconfigStringBank.Undetected_Volume.getI18n();
                    if (queryRemoveYesToAllOptionPane.showMessage(finalOwner, msg, title))
                    {
                        _response = 0;
                    }
                    else
                    {
                        _response = 1;
                    }
                    _responseReceived = true;
                    _lockObject.notifyAll();
                }
            }
        });
        // Putting the monitor-panel thread to wait until the user responds.
        synchronized(_lockObject)
        {
            while (_responseReceived == false) 
            {
                try
                {
                    _lockObject.wait();  // thread is released by the swing thread
                }
                catch (InterruptedException ex)
                {
                    // Ignore ex.
                }
            }
            _responseReceived = false;
        }
        return _response;
    }


    private int queryAdd(SNRHost host, final SNRVolume volume)
    {
        return 0;
    }


    private boolean isVolumeNotDetectable(SNRVolume dbVolume)
    {
        if (dbVolume.isFakeDevice())
        {
            Object [] debugArr1 = new Object[1];
            debugArr1[0] = "Volume=" + dbVolume.getDisplayText(true) + " is not detectable. " + 
                            "It is added as a fake device.";
            Logger.instance().println(debugArr1);
            return true;
        }
        else if (dbVolume.isTemporaryVolume())
        {
            Object [] debugArr1 = new Object[1];
            debugArr1[0] = "Volume=" + dbVolume.getDisplayText(true) + " is not detectable. " + 
                            "It is a volume temporarily added to db.";
            Logger.instance().println(debugArr1);
            return true;
        }
        else
        {
            Object [] debugArr1 = new Object[1];
            debugArr1[0] = "Volume=" + dbVolume.getDisplayText(true) + " can be detected.";
            Logger.instance().println(debugArr1);
            return false;
        }
    }


    private interface VolumeFilter
    {
        public boolean matches(SNRVolume volume);
    }
    
    
    private class FileServerVolumesFilter implements VolumeFilter
    {
        private IdNameItem fileServer;
        
        public FileServerVolumesFilter(IdNameItem fileServer)
        {
            this.fileServer = fileServer;
        }
        
        
        public boolean matches(SNRVolume volume)
        {
            if (fileServer == null)
            {
                // With no fileserver, only volumes whose fileserver client id is 0 or less match.
                return volume.getFileServerClientId() <= 0; // CI (Proxy) volume or unprotect
            }
            else
            {
                // when fileServer id defined then return volumes that belong to it, excluding
                // NAS LUN volumes.
                return (volume.getFileServerClientId() == fileServer.getId()) && !volume.isNasLun();
            }
        }
        
        
        public String toString()
        {
            String fsName = (fileServer != null)? (fileServer.getId() + " " + fileServer.getName()) : "NULL";
            return "VolumeFilter: fileServer= " + fsName;
        }        
    }
    
    
    /**
     * Applies a filter to the list of volumes - the elements in the given list that doesn't match the
     * condition defined by the filter will be removed.
     * 
     * @param volumes The list of volumes
     * @param filter The filter to be applied
     */
    private void applyFilter(List volumes, VolumeFilter filter)
    {
        Object [] debugArr1 = new Object[1];
        debugArr1[0] = "Applying filter: " + filter.toString();
        Logger.instance().println(debugArr1);
        // The same debug array is reused for each log line, which works because println is called
        // before each overwrite.
        debugArr1[0] = "Volumes before applying filter: " + getVolumesListForPrinting(volumes);
        Logger.instance().println(debugArr1);
        
        SNRVolume volume;
        // Removal goes through the iterator so that the list can shrink while it is being
        // iterated.
        for (Iterator itr = volumes.iterator(); itr.hasNext();)
        {
            volume = (SNRVolume)itr.next();
            if (!filter.matches(volume))
            {
                itr.remove();
            }
        }
        
        debugArr1[0] = "Volumes after applying filter: " + getVolumesListForPrinting(volumes);
        Logger.instance().println(debugArr1);
    }

} // DetectedVolumesDatabaseUpdater class
