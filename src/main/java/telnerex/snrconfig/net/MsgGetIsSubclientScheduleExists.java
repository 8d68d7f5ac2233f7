/*
 * Asks the server whether a subclient has a schedule and returns the answer as a boolean. The
 * static helper sets a busy cursor, builds the message with a fresh error list, and calls
 * sendRequest from the base class, which sends the bytes from getRequestData. It reads the flag
 * once that call returns. onResponseReturn parses the reply, stores the schedule flag in a field
 * that isScheduleExists reads, and adds the response text to the error list when the response id
 * is zero. The helper then shows that list and resets the cursor.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.AbstractMsgSendData;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageLogger;
import telnerex.net.UTFOuputStream;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends a request to check whether subclient has an associated schedule.
 *<pre>
 * Request: Domain ID, Subclient ID (Op Type = 3)
 * Response : Schedule flag
 *</pre>
 */
public class MsgGetIsSubclientScheduleExists extends AbstractMsgSendData
{

    private int subclientId;

    /**
     * Stays false unless a schedule item with a positive flag arrives, so a reply without that
     * item, or a read that throws IOException first, reads as no schedule.
     */
    private boolean isSchduleExists = false;

    private static final int SCHEDULE_ITEM = 4300;

    private MsgGetIsSubclientScheduleExists(IContext context, int subclientId, List errors)
    {
        super(context, errors);
        this.subclientId = subclientId;
        setMessageId(11830);
        //Set a useful name for this message
        setMessageName("MSG_QR_SUBCLIENT_HAS_SCHED_CMD");
    }

    @Override
    protected byte[] getRequestData()
    {
        //  create a steam for writing info
        ByteArrayOutputStream ba = new ByteArrayOutputStream();
        UTFOuputStream uo = new UTFOuputStream(ba);
        try
        {
            // The operation type 3 comes first in the payload, ahead of the domain and subclient
            // ID items.
            uo.writeInt(3);

            uo.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            uo.writeIDItem(4009, subclientId);
            uo.writeEndItem();
            MessageLogger.logEndItem();
        }
        catch (IOException e)
        {
            Logger.instance().println(e);
        }
        return ba.toByteArray();
    }

    @Override
    protected void onResponseReturn(GUIMessageIterator msg)
    {
        int result = 0;
        String name = "";

        try
        {
            while (msg.next())
            {
                int itemType = msg.getItemType();
                switch (itemType)
                {
                    case 2051: // response item
                        // A response id of 0 marks failure; name then holds the error text that is
                        // added to errors after the loop.
                        result = msg.getResponseID();
                        name = msg.getString();
                        Logger.instance().println("RESPONSE_ITEM=" + itemType + ", id=" + result
                                                  + ", name=" + name);

                        break;
                    case SCHEDULE_ITEM:
                        int schFlag = msg.readInt();
                        MessageLogger.logIdItem("SCHEDULE_ITEM", SCHEDULE_ITEM, schFlag);
                        // Any positive flag counts as a schedule: a flag of 2 gives true, while 0
                        // or a negative value gives false.
                        isSchduleExists = schFlag > 0;
                        break;
                    default:
                        Logger.instance().println("Unknown item received: type=" + msg.getItemType());
                        break;
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // This check sits outside the try, so the error is still recorded when a later item read
        // throws an IOException.
        if (result == 0)
        {
            errors.add(name);
        }

        notifyResponseReceieved();
    }

    public boolean isScheduleExists()
    {
        return isSchduleExists;
    }

    /**
     * Returns boolean indicating whether there is a schedule associated with this subclient
     *
     * @param subclientId ID of subclient to be checked
     * @return the boolean indicating whether there is a schedule associated with this subclient
     */
    public static boolean isSubclientScheduleExists(IContext context, int subclientId, Window owner)
    {
        Utilities.setBusyCursor(owner);

        List errorList = new ArrayList();
        MsgGetIsSubclientScheduleExists msgGetIsSubclientScheduleExists = new MsgGetIsSubclientScheduleExists(
            context, subclientId, errorList);
        msgGetIsSubclientScheduleExists.sendRequest();

        // The errors are shown while the busy cursor is still set, and the flag is returned
        // whether or not errors were reported.
        Utilities.showErrorMessage(owner, errorList);
        Utilities.resetBusyCursor(owner);
        return msgGetIsSubclientScheduleExists.isScheduleExists();

    }    
}
