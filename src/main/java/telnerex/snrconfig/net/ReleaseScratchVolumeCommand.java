/*
 * Builds the request payload for releasing a scratch volume, optionally also naming a replication
 * volume. It extends ManageGalaxyResourceCommand, which provides sendRequest and calls the
 * overridden methods. The static helpers create a command and call sendRequest, and the second
 * constructor turns on the extra volume id item.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class ReleaseScratchVolumeCommand extends ManageGalaxyResourceCommand
{
    /**
     * Both strings are looked up once, when the class loads.
     */
    private static final String _CREATE_ERROR_MSG_ = SnrconfigStringBank.snrconfig_net_ReleaseScratchVolumeCommand_key1.getI18n();
    private static final String _desc = SnrconfigStringBank.Release.getI18n();
    private int _scratchID;
    private int _replVolId;
    /**
     * This flag is set only by the four-argument constructor, and it decides whether item 11626 is
     * written.
     */
    private boolean _sendReplVolId;

    public static final boolean releaseScratchVolume(IContext context, int scratchID, List idIdNameItems)
    {
        return new ReleaseScratchVolumeCommand(context, scratchID, idIdNameItems).sendRequest();
    }

    /**
     * This overload also sends replVolId as an extra item in the payload.
     */
    public static final boolean releaseScratchVolume(IContext context, int scratchID, int replVolId, List idIdNameItems)
    {
        return new ReleaseScratchVolumeCommand(context, scratchID, replVolId, idIdNameItems).sendRequest();
    }

    public ReleaseScratchVolumeCommand(IContext context, int scratchID, List idIdNameItems)
    {
        super(context, idIdNameItems);

        this._scratchID = scratchID;
    }

    public ReleaseScratchVolumeCommand(IContext context, int scratchID, int replVolId, List idIdNameItems)
    {
        super(context, idIdNameItems);

        this._scratchID = scratchID;
        this._replVolId = replVolId;
        this._sendReplVolId = true;
    }

    protected int getCommandSubType()
    {
        return 11639;
    }

    protected String getOperationDescription()
    {
        return _desc;
    }

    /**
     * The same value is written into the payload as item 4001.
     */
    protected int getOperationType()
    {
        return 12;
    }

    /**
     * The leading count includes the end item: 4 for operation type, domain, scratch id and end,
     * plus 1 when a replication volume id is sent, giving 5. The items are written in this order:
     * 4001, 4106, the optional 11626, 11624, then the end item.
     */
    protected byte[] getRequestData()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        UTFOuputStream ustream = new UTFOuputStream(out);
        try
        {
            int val = 4;
            if (this._sendReplVolId)
            {
                val++;
            }
            ustream.writeInt(val);

            ustream.writeIDItem(4001, getOperationType());
            ustream.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);

            if (this._sendReplVolId)
            {
                ustream.writeIDItem(11626, this._replVolId);
            }
            ustream.writeIDItem(11624, this._scratchID);

            ustream.writeEndItem();
        }
        catch (IOException e)
        {
            // On failure the exception is logged and a dialog is shown. The method then still
            // returns the bytes written before the failure.
            RuntimeContext.instance();
            Logger.instance().println(new Object[] { e });
            Utilities.showErrorMessage(_CREATE_ERROR_MSG_);
        }
        return out.toByteArray();
    }
}
