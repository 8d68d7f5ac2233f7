/*
 * Builds a type-11 GUI message carrying a backup request: the constructor packs thirteen ints and
 * optional detail bytes into the payload and takes its sequence number from a message queue owned
 * by this message. send then attaches a ResponseReceiver to that queue, hands the queue to the
 * runtime context's network thread, calls removeOutStanding with the sequence number and finally
 * lets the superclass send.
 */
package telnerex.net;

import telnerex.components.ResponseReceiver;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;

public class SqlBackupMessage extends GUIMessage
{
    public void initCommCellAwareFields()
    {
        messageQueue = new MessageQueue(getContext());
    }

    protected MessageQueue messageQueue = null;

    public SqlBackupMessage(IContext context,
                            int option,
                            int clientId,
                            int applicationId,
                            int instanceId,
                            int bkpSet,
                            int subClientId,
                            String bkpDetails,
                            boolean addAllDefaultBS,
                            int req_bsId,
                            telnerex.cte.net.IdIdNameItem mb1,
                            telnerex.cte.net.IdIdNameItem mb2,
                            boolean b3,
                            int option2)
    {
        // message type 11
        super(context, 11, 0, (byte[]) null);
        // This must run before the sequence number is read below; the null initializer of
        // messageQueue runs before this constructor body, so the queue assigned here is the one
        // that is kept.
        initCommCellAwareFields();

        this.sqn = messageQueue.getId();
        int bklevel = -1;

        // The level sent is -1 when all default backup sets are requested, otherwise req_bsId.
        if (addAllDefaultBS)
        {
            bklevel = -1;
        }
        else
        {
            bklevel = req_bsId;
        }

        int mb1_FirstId = 0;

        // A null item is sent as 0 instead of its first id.
        if (mb1 != null)
        {
            mb1_FirstId = mb1.getFirstId();
        }

        int mb2_FirstId = 0;

        if (mb2 != null)
        {
            mb2_FirstId = mb2.getFirstId();
        }

        int tmp_b3 = 0;

        if (b3)
        {
            tmp_b3 = 1;
        }

        CXByteArrayOutputStream memoryLogBuffer = new CXByteArrayOutputStream();
        UTFOuputStream logBuffer = new UTFOuputStream(memoryLogBuffer);

        try
        {
            // The order of these writes defines the payload layout, with the constant 65536 always
            // as the leading value.
            logBuffer.writeInt(65536);
            logBuffer.writeInt(option);
            logBuffer.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            logBuffer.writeInt(clientId);
            logBuffer.writeInt(applicationId);
            logBuffer.writeInt(instanceId);
            logBuffer.writeInt(bkpSet);
            logBuffer.writeInt(subClientId);
            logBuffer.writeInt(bklevel);
            logBuffer.writeInt(mb1_FirstId);
            logBuffer.writeInt(mb2_FirstId);
            logBuffer.writeInt(tmp_b3);
            logBuffer.writeInt(option2);

            if (bkpDetails != null)
            {
                logBuffer.writeBytes(bkpDetails);
            }

            Object oo_p_msg[] = new Object[1];
            oo_p_msg[0] = "Backup Message sent: option=" + option + " clientId=" + clientId +
                    " appId=" + applicationId + " instanceId=" + instanceId + " backupSetId=" + bkpSet + " subclientId=" + subClientId + "" +
                    " description=" + bkpDetails;
            Logger.instance().println(oo_p_msg);
        }
        catch (IOException e)
        {
            // A write failure is only logged, and the bytes written up to that point still become
            // the payload below.
            Object[] o = new Object[1];
            o[0] = e;
            Logger.instance().println(o);
        }
        super.setData(memoryLogBuffer.toByteArray());
    }

    public void send()
    {
        // The response observer is attached to the queue before the queue is handed to the network
        // thread.
        messageQueue.addObserver(new ResponseReceiver(getContext()));
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().removeOutStanding(sqn);

        super.send();
    }
}
