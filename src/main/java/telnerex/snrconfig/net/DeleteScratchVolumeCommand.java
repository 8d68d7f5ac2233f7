/*
 * Deletes a scratch volume identified by its id. The command is sent through the resource-command
 * base class with a caller-supplied result list. deleteScratchVolume builds and sends the command
 * in one call and returns the outcome. getRequestData writes a four-item body of operation, cell
 * id, volume id and end.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class DeleteScratchVolumeCommand
        extends ManageGalaxyResourceCommand
{
    private final static String _CREATE_ERROR_MSG_ = SnrconfigStringBank.snrconfig_net_DeleteScratchVolumeCommand_key1.getI18n();
    private final static String _desc = StringBank.DELETE_1.getI18n();

    /**
     * The scratch volume id is not checked, so any int, including zero or a negative value, is
     * sent unchanged.
     */
    private int _scratchID;

    public final static boolean deleteScratchVolume(IContext context, int scratchID, List resultList)
    {
        final DeleteScratchVolumeCommand command = new DeleteScratchVolumeCommand(context, scratchID, resultList);
        return command.sendRequest();
    }

    public DeleteScratchVolumeCommand(IContext context, int scratchID, List result)
    {
        super(context, result);
        _scratchID = scratchID;
    }

    protected int getCommandSubType()
    {
        // This sub-type differs from the 11636 used by the scratch pool command.
        return 11639;
    }

    protected String getOperationDescription()
    {
        return _desc;
    }

    protected int getOperationType()
    {
        return 2;
    }

    protected byte[] getRequestData()
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        UTFOuputStream utfos = new UTFOuputStream(os);

        try
        {
            // 4 items: operationItem, commCellId, scratchVolumeId, END_ITEM
            utfos.writeInt(4);
            // Uses getOperationType, so this item always carries 2.
            utfos.writeIDItem(GUIMessageConstants.OPERATION_ITEM, getOperationType());
            utfos.writeIDItem(GUIMessageConstants.COMM_CELL_ID_ITEM, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            // Unlike the scratch pool command, the id goes as a bare id item with no name part.
            utfos.writeIDItem(11624, _scratchID);
            utfos.writeEndItem();
        }
        catch (IOException e)
        {
            // On failure the error is logged and shown, and the partly filled buffer is still
            // returned.
            Object params[] = {e};
            RuntimeContext.instance();
            Logger.instance().println(params);
            Utilities.showErrorMessage(_CREATE_ERROR_MSG_);
        }

        return os.toByteArray();
    }
}
