/*
 * Fetches a default task priority from the server through one blocking request and reply. A static
 * entry point builds a private instance, and sendRequest registers it as observer of a new message
 * queue, writes the request and parks the caller on the instance monitor. Messages delivered to
 * the queue reach update, which stores the priority and flips m_responseReceived under the same
 * monitor to wake the caller. Each instance serves one request, and the priority stays 0 unless an
 * item record is read.
 */
package telnerex.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;

public class GetDefaultTaskPriorityMsg implements ObserverEx
{
   private IContext context;

   public IContext getContext()
   {
      return this.context;
   }


    /**
     * Set only inside synchronized(this) and read by the wait loop in sendRequest; once true it is
     * never reset.
     */
    private boolean m_responseReceived = false;
    /**
     * Becomes true once an item record has been processed; a refusal or an end record with no item
     * leaves it false.
     */
    private boolean m_result = false;
    /**
     * Stays 0 unless a 2584 item is read, so callers get 0 after a failed send or a refusal.
     */
    private int m_defaultPriority = 0;
    private int m_clientId;
    private int m_appTypeId;
    private int m_operationId;

    /**
     * Operation ids sent as the fourth int of the request payload; callers may also pass their own
     * id to getDefaultTaskPriority.
     */
    public static final int OPERATION_BACKUP_ID = 4;
    public static final int OPERATION_RESTORE_ID = 5;
    public static final int OPERATION_AUX_COPY_ID = 13;
    public static final int OPERATION_SYNTHETIC_FULL_ID = 14;
    public static final int OPERATION_DISASTER_RECOVERY_ID = 11;
    public static final int OPERATION_OFFLINE_CONTEXT_INDEXING = 53;
    
    public static final int OPERATION_MEDIA_REFRESHING = 74;

    /**
     * Blocks the calling thread until the reply arrives; returns 0 if the reply
     * carried no priority item.
     */
    public static final  int getDefaultTaskPriority(
      IContext context,
      int clientId,
      int appTypeId,
      int operationId)
    {
        // The boolean from sendRequest is discarded, so a failed send, a refusal and a reply
        // without an item all come back as 0.
        GetDefaultTaskPriorityMsg msg = new GetDefaultTaskPriorityMsg(context, clientId, appTypeId, operationId);
        msg.sendRequest();
        return msg.getPriority();
    }

    public static final int getBackupPriority(IContext context, int clientId, int appTypeId)
    {
        return getDefaultTaskPriority(context, clientId, appTypeId, OPERATION_BACKUP_ID);
    }
    public static final int getRestorePriority(IContext context,int clientId, int appTypeId)
    {
        return getDefaultTaskPriority(context, clientId, appTypeId, OPERATION_RESTORE_ID);
    }
    public static final int getAuxCopyPriority(IContext context)
    {
        // Aux copy asks with client and application type both 0, so only the operation id sets it
        // apart.
        return getDefaultTaskPriority(context, 0, 0, OPERATION_AUX_COPY_ID);
    }
    public static final int getSyntheticFullPriority(IContext context, int clientId, int appTypeId)
    {
        return getDefaultTaskPriority(context, clientId, appTypeId, OPERATION_SYNTHETIC_FULL_ID);
    }


    private GetDefaultTaskPriorityMsg(IContext context, int clientId,  int appTypeId, int operationId)
    {
      this.context = context;
        m_clientId = clientId;
        m_appTypeId = appTypeId;
        m_operationId = operationId;
    }

    private boolean sendRequest()
    {
        // The queue is registered with the network thread before the message goes out, so a reply
        // tagged with queue.getId() already has an observer to reach.
        MessageQueue queue = new MessageQueue(getContext());
        queue.addObserver(this);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);

        CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
        UTFOuputStream utfos = new UTFOuputStream(baos);

        try
        {
            // Payload is four ints in this fixed order: domain, client, application type,
            // operation.
            utfos.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);

            utfos.writeInt(m_clientId);
            utfos.writeInt(m_appTypeId);
            utfos.writeInt(m_operationId);

            Logger.instance().println("Sending message MSG_GET_DEFAULT_TASK_PRIORITY=2582" +
                ", clientId=" + m_clientId + ", appId=" + m_appTypeId + ", operationId=" + m_operationId);

            // 2582: get default task priority request
            GUIMessage winmsg = new GUIMessage(getContext(), 2582,
                queue.getId(), baos);
            winmsg.send();
        }
        catch(IOException ioe)
        {
            Logger.instance().println(ioe);

           RuntimeContext.instance();
            // On a send failure the user sees an error and the method returns at once, without
            // entering the wait loop.
            Utilities.showErrorMessage(NetStringBank.Error7_Cannot_retrieve_the_default_task_priority6.getI18n());
            return false;
        }
        // Waits until update() sets m_responseReceived; interrupts are swallowed and the loop
        // resumes waiting.
        synchronized(this)
        {
            while(!m_responseReceived)
            {
                try
                {
                    wait();
                }
                catch(InterruptedException ie)
                {
                    // Do nothing
                }
            }
        }

        // True only if an item record arrived; the priority itself is read separately through
        // getPriority.
        return m_result;

    }

    /**
     * Called with each message delivered to the queue; only subtypes 2583 and 1024 are handled,
     * and any other subtype is logged without releasing the waiting caller.
     */
    public void update(Observable messageQueue, Object msg)
    {
        GUIMessageIterator message = (GUIMessageIterator) msg;
        switch(message.getSubType())
        {
            case 2583: // default task priority reply
                onDefaultTaskPriorityReturn(message);
                break;

            case 1024: // response message: a refusal, the final reply, with no item record
                Logger.instance().println("Default task priority refused - GetDefaultTaskPriorityMsg.update: ", message);
                synchronized(this)
                {
                    m_responseReceived = true;
                    this.notifyAll();
                }
                break;

            default:
                RuntimeContext.instance();
                Logger.instance().println("Error: Unexpected message received - GetDefaultTaskPriorityMsg.update: ", message);
                Logger.instance().println("Unexpected message subtype=" + message.getSubType());
                break;
        }
    }

    private void onDefaultTaskPriorityReturn(GUIMessageIterator message)
    {
        int type = message.getType();
        switch(type)
        {
            case 7: // begin
                break;

            // The item record or the end record releases the waiting thread; begin records are
            // ignored.
            case 9: // item
                // The priority and m_result are written before the monitor is taken, and releasing
                // the monitor makes them visible to the thread woken in sendRequest.
                readDefaultTaskPriority(message);
                m_result = true;

                synchronized(this)
                {
                    m_responseReceived = true;
                    this.notifyAll();
                }
                break;

            // An end record with no prior item releases the caller with m_result still false and
            // the priority at 0.
            case 8: // end
                synchronized(this)
                {
                    m_responseReceived = true;
                    this.notifyAll();
                }
                break;
        }
    }

    private void readDefaultTaskPriority(GUIMessageIterator message)
    {
        try
        {
            // Walks every item in the record; if several 2584 items appear, the last one read
            // wins.
            while(message.next())
            {
                int itemType = message.getItemType();
                int itemSize = message.getItemSize();

                Logger.instance().println("itemType=" + itemType + ", itemSize=" + itemSize);
                switch(itemType)
                {
                    case 2584: // default task priority item
                        m_defaultPriority = message.readInt();
                        Logger.instance().println("DEFAULT_TASK_PRIORITY_ITEM=" + itemType + ", id=" + m_defaultPriority);
                        break;

                    default:
                        Logger.instance().println("Error: Unknown item received; type =" + itemType + ", size=" + itemSize);
                }
            }
        }
        catch(IOException e)
        {
            Logger.instance().println("Error parsing DEFAULT_TASK_PRIORITY_RETURN. - ", "DEFAULT_TASK_PRIORITY_RETURN.readDefaultTaskPriority()");
            Logger.instance().println(e);
            // On a parse error m_defaultPriority keeps whatever was read before the failure, or 0
            // if nothing was.
            m_result = false;
        }

    }


    private int getPriority()
    {
        return m_defaultPriority;
    }
}
