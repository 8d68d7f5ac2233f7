package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.Observer;

/**
 *
 *          This class is used for sending Get Media Agents for SQL request to
 *          CommServe Parameters: List entities - entity of selected instance
 *          time - point-of-time
 *
 */
public class SqlBrowseMessage extends GUIMessage implements CommCellAware
{

    private IContext context;
    /**
     * Bit flags. Values may be OR-ed together.
     */
    public static final int DBO_ONLY = 0x1; // If true, recovers database objects only
    public static final int OVERWRITE = 0x2; // Overwrites the existing database objects
    public static final int DISCRETE_TIME_RST = 0x4; // Indicates whether recovery has to happen to a discrete time
    public static final int POINT_OF_TIME_RST = 0x8; // Indicates whether recovery has to happen to a point of time
    public static final int STEP_RST = 0x10; // Indicates whether recovery has to happen to a point of time, step to a
                                // mark
    public static final int DB_STATE_RECOVER = 0x20; // Database state after recovery
    public static final int DB_STATE_NORECOVER = 0x40; // Database state after recovery
    public static final int DB_STATE_STANDBY = 0x80; // Database state after recovery

    /**
     * Builds a fresh queue from the current context. Callers set the context first.
     */
    public void initCommCellAwareFields()
    {
        messageQueue = new MessageQueue(getContext());
    }

    @Override
    public IContext getContext()
    {
        return context;
    }

    /**
     * Message Queue associated with this request.
     */
    protected MessageQueue messageQueue = null;

    /**
     * Construct a Get Media Agents message
     *
     */

    public SqlBrowseMessage(CvEntity entity, int time, Observer observer)
    {
        super(entity.getContext(), 47, 6997, 0, (byte[]) null);

        // Set the context before initCommCellAwareFields(), because MessageQueue is built from
        // getContext(), which just returns this field.
        context = entity.getContext();
        initCommCellAwareFields();
        context = entity.getContext();
        // Associate Message Queue to this request
        sqn = messageQueue.getId();

        messageQueue.addObserver(observer);
        CXByteArrayOutputStream out = new CXByteArrayOutputStream();
        UTFOuputStream outs = new UTFOuputStream(out);
        try
        {
            // The three counted items are the entity, the 6995 time item and the end item.
            int noOfItems = 3;
            outs.writeInt(noOfItems);
            Object[] params = {"noOfItems" + "=" + noOfItems};
            Logger.instance().println(params);
            entity.writeToStream(outs);
            outs.writeIDItem(6995, time);
            outs.writeEndItem();
        }
        catch (IOException e)
        {
            // On an IOException the trace is printed and the constructor carries on. setData below
            // then stores whatever bytes were written before the failure.
            e.printStackTrace();
        }

        super.setData(out.toByteArray());
    }

   public  SqlBrowseMessage(CvEntity entity, int time,int copyNo,Observer observer){
        super(entity.getContext(), 47, 6997, 0, (byte[]) null);

        context = entity.getContext();
        initCommCellAwareFields();
        context = entity.getContext();
        // Associate Message Queue to this request
        sqn = messageQueue.getId();

        messageQueue.addObserver(observer);
        CXByteArrayOutputStream out = new CXByteArrayOutputStream();
        UTFOuputStream outs = new UTFOuputStream(out);
        try
        {
            int noOfItems = 3;
            // the copy number is only sent when it is above 1000
            if (copyNo>1000){
                noOfItems = noOfItems + 1;
            }
            // The count is written first and has to match the number of items that follow,
            // including the end item.
            outs.writeInt(noOfItems);
            Object[] params = {"noOfItems" + "=" + noOfItems};
            Logger.instance().println(params);
            entity.writeToStream(outs);
            outs.writeIDItem(6995, time );
            // This must use the same test as the count above, or the declared count and the items
            // written will disagree.
            if (copyNo>1000){
                outs.writeIDItem(4155, copyNo);
            }
            outs.writeEndItem();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        super.setData(out.toByteArray());
    }
    /* (non-Javadoc)
    * @see telnerex.net.GUIMessage#send()
    */

   @Override
   public void send()
   {
       // Register the queue before anything is sent, so that replies carrying this sqn have a
       // queue to go to and reach the observer.
       CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
       byte[] b;
       b = new byte[1];

       /*
        * Send GUI Open Request message
        */
       new GUIMessage(getContext(), 46, subType, sqn, b).sendSub();
       // The open (46), body (47) and close (48) messages share subType and sqn. The server can
       // only tie them together as one request if all three match.
       super.sendSub();

       /*
        * Send GUI Close Request message
        */
       new GUIMessage(getContext(), 48, subType, sqn, b).sendSub();
   }
}
