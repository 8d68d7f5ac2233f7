/*
 * Deletes a snapshot volume by sending a raw message and blocking until the reply arrives. execute
 * checks that the volume really is a snapshot, works out which client owns it and then runs a
 * private one-shot command. sendRequest registers the command as observer of a new message queue,
 * writes a fixed sequence of bare fields, sends them and waits on its own monitor. update receives
 * the reply, parses it into _result and calls notifyAll to release the waiting thread. Errors are
 * shown to the user in dialogs as well as logged.
 */
package telnerex.snrconfig.net;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.RVRole;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.VolumeSnapParams;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.Observable;

public class DeleteSnapshotCommand
        implements ObserverEx, GUIMessageConstants, CommCellAware
{
    /**
     * Set by update and returned by sendRequest; it stays false unless a success item is read.
     */
    private boolean _result = false;
    /**
     * Holds the last error text from the reply, which is also shown to the user wrapped in html.
     */
    private String _errorMsg = "";
    private SNRVolume _volume;
    private int _clientId;
    private boolean _nasSnapshot = false;
    /**
     * The volume found under this snapshot's id. It may be null, and then the imported flag is
     * sent as 0.
     */
    private SNRVolume _destVolume = null;

    public final static boolean execute(SNRVolume volume, boolean nasSnapshot)
    {
        // Only the SNAPSHOT and DESTINATION_SNAPSHOT roles go further; any other role shows an
        // error and returns false without sending anything.
        if (!volume.getRole().equals(RVRole.SNAPSHOT) && !volume.getRole().equals(RVRole.DESTINATION_SNAPSHOT))
        {
            Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_net_DeleteSnapshotCommand_key1.getI18n());
            return false;
        }

        // Stays 0 if an imported snapshot has no matching volume, or if that volume has no
        // associated host.
        int clientId = 0;
        int volumeId = volume.getVolumeID();
        // The lookup uses the snapshot's own volume id, and the result is also passed on for the
        // imported flag.
        SNRVolume destVolume = EnumSNRVolumes.getSNRVolume(volume.getContext(), volumeId);

        // For imported snapshots the client comes from the first host of the looked-up volume;
        // otherwise it comes from the snap parameters fetched by GetVolumeSnapParams.
        if (volume.isImportedShadow())
        {
            if (null != destVolume)
            {
                SNRHost host = destVolume.getFirstAssociatedHost();

                if (null != host)
                    clientId = host.getClientID();
            }
        }
        else
        {
            VolumeSnapParams params = new VolumeSnapParams();
            int id = volume.getPrimaryVolumeID();
            // A destination snapshot looks up its parameters by its snap volume id instead of its
            // primary volume id.
            if (volume.getRole().equals(RVRole.DESTINATION_SNAPSHOT))
            {
                id = volume.getQrSnapVolumeId();
            }
            // If the parameters cannot be fetched, an error is shown and nothing is sent.
            if (!GetVolumeSnapParams.getSnapParams(id, params))
            {
                Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_net_DeleteSnapshotCommand_key2.getI18n());
                return false;
            }
            clientId = params.getSnapCliendId();
        }

        DeleteSnapshotCommand deleteSnapshotCommand = new DeleteSnapshotCommand(clientId, volume, destVolume, nasSnapshot);
        return deleteSnapshotCommand.sendRequest();
    }

    private DeleteSnapshotCommand(int clientId, SNRVolume volume, SNRVolume destVolume, boolean nasSnapshot)
    {
        _clientId = clientId;
        _volume = volume;
        _destVolume = destVolume;
        _nasSnapshot = nasSnapshot;
    }

    /**
     * Synchronized because wait below needs this object's monitor. wait releases the monitor, so
     * update, which is also synchronized, can run and wake this thread.
     */
    private synchronized boolean sendRequest()
    {
        MessageQueue queue = new MessageQueue(getContext());

        // The queue is set up and handed to the network thread before the message goes out, and
        // the message is tagged with this queue's id.
        queue.addObserver(this);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);

        CXByteArrayOutputStream body = new CXByteArrayOutputStream();
        UTFOuputStream jbOut = new UTFOuputStream(body);

        Object[] params = new Object[]{"Sending message MSG_DELETE_SNAPSHOT=" + GUIMessageConstants.MSG_DELETE_SNAPSHOT};
        Logger.instance().println(params);

        try
        {
            // Twelve fields follow with no item codes and no count, so their order and width
            // define the layout. They are the job id as a long, then eleven ints: domain, client,
            // source volume, this volume, policy, NAS flag, snap volume, engine type, replication
            // volume, transportable flag and imported flag.
            long jobId = _volume.getJobId();
            jbOut.writeLong(jobId);
            params = new Object[]{"jobId=" + jobId};
            Logger.instance().println(params);

            int domainId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
            jbOut.writeInt(domainId);
            params = new Object[]{"domain id=" + domainId};
            Logger.instance().println(params);

            jbOut.writeInt(_clientId);
            params = new Object[]{"client id=" + _clientId};
            Logger.instance().println(params);

            final int primaryVolId = _volume.getPrimaryVolumeID();
            jbOut.writeInt(primaryVolId);
            params = new Object[]{"source vol id=" + primaryVolId};
            Logger.instance().println(params);

            jbOut.writeInt(_volume.getVolumeID());
            params = new Object[]{"dest vol id=" + _volume.getVolumeID()};
            Logger.instance().println(params);

            jbOut.writeInt(_volume.getReplicationPolicyID().getId());
            params = new Object[]{"repl policy id=" + _volume.getReplicationPolicyID().getId()};
            Logger.instance().println(params);

            // Booleans are sent as ints: true writes 1 and false writes 0.
            final int nasSnapshot = (_nasSnapshot) ? 1 : 0;
            jbOut.writeInt(nasSnapshot);
            params = new Object[]{"is Nas snapshot= " + nasSnapshot};
            Logger.instance().println(params);

            final int qrSnapVolId = _volume.getQrSnapVolumeId();
            jbOut.writeInt(qrSnapVolId);
            params = new Object[]{"qrSnapVolId=" + qrSnapVolId};
            Logger.instance().println(params);

            final int snapEngineType = _volume.getQrSnapEngineType();
            jbOut.writeInt(snapEngineType);
            params = new Object[]{"snapEngineType=" + snapEngineType};
            Logger.instance().println(params);

            final int replVolId = _volume.getReplicationVolumeID();
            jbOut.writeInt(replVolId);
            params = new Object[]{"replVolId=" + replVolId};
            Logger.instance().println(params);

            final int transportableSnapshot = _volume.isTransportableShadow() ? 1 : 0;
            jbOut.writeInt(transportableSnapshot);
            params = new Object[]{"transportableSnapshot=" + transportableSnapshot};
            Logger.instance().println(params);

            // The imported flag comes from the looked-up volume, not from _volume; when no volume
            // was found it is 0.
            boolean isImportedSnapshot = false;
            if (null != _destVolume)
                isImportedSnapshot = _destVolume.isImportedShadow();

            final int importedSnapshot = isImportedSnapshot ? 1 : 0;
            jbOut.writeInt(importedSnapshot);
            params = new Object[]{"importedSnapshot=" + importedSnapshot};
            Logger.instance().println(params);

            GUIMessage msg = new GUIMessage(getContext(), GUIMessageConstants.MSG_DELETE_SNAPSHOT, queue.getId(), body);
            msg.send();

            params = new Object[]{"Finished sending message MSG_DELETE_SNAPSHOT=" + GUIMessageConstants.MSG_DELETE_SNAPSHOT};
            Logger.instance().println(params);
        }
        catch (IOException e)
        {
            params = new Object[]{e};
            Logger.instance().println(params);
            Utilities.showErrorMessage(SnrconfigStringBank.Error7_Unable_to_delete_snapshot6.getI18n());
        }

        try
        {
            // Blocks until update calls notifyAll. An interrupt is logged and makes the call
            // return false.
            wait();
        }
        catch (InterruptedException e)
        {
            params = new Object[]{"Error: Blocking call interrupted."};
            Logger.instance().println(params);
            params = new Object[]{e};
            Logger.instance().println(params);
            return false;
        }

        return _result;
    }

    /**
     * Receives the reply iterator. Every call sets _result and ends with notifyAll, whatever the
     * sub-type, so the thread blocked in sendRequest is released.
     */
    public synchronized void update(Observable observable, Object data)
    {
        GUIMessageIterator iter = (GUIMessageIterator) data;

        switch (iter.getSubType())
        {
            // Sub-type 1024 is parsed; any other sub-type is logged and counts as failure.
            case 1024:
                _result = onResponseReturn(iter);
                break;
            default:
                Object params[] = {"Error: Unexpected message received - DeleteSnapshotCommand.update: ", iter};
                Logger.instance().println(params);
                _result = false;
                break;
        }

        notifyAll();
    }

    /**
     * Scans every item but acts only on item type 2051. A response id of 0 means failure and
     * carries the error text, and any other id means success. If no such item appears the result
     * is false, and if several appear the last one decides.
     */
    private boolean onResponseReturn(GUIMessageIterator iter)
    {
        boolean success = false;

        try
        {
            while (iter.next())
            {
                int itemType = iter.getItemType();
                Object[] params = null;
                switch (itemType)
                {
                    case 2051:
                        if (iter.getResponseID() == 0)
                        {
                            success = false;
                            _errorMsg = iter.getString();
                            showErrorMessage("<html>" + _errorMsg + "</html>");
                            params = new Object[]{"Error: " + _errorMsg};
                            Logger.instance().println(params);
                        }
                        else
                            success = true;
                        break;
                }
            }
        }
        catch (IOException e)
        {
            // A read error stops the scan, and whatever success held up to that point is returned.
            Object params[] = {e};
            Logger.instance().println(params);
        }
        return success;
    }

    /**
     * The dialog is parented on the modal dialog that currently has focus.
     */
    private void showErrorMessage(String str)
    {
        Utilities.showErrorMessage(Utilities.getModalDialogWithCurrentFocus(), str);
    }

    public IContext getContext()
    {
        // The context is taken from the snapshot volume and used for the queue, the network thread
        // and the outgoing message.
        return _volume.getContext();
    }
}
