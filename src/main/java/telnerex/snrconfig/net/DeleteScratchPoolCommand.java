/*
 * Deletes a scratch pool identified by its id. The command is sent through the resource-command
 * base class with a caller-supplied result list. deleteScratchPool builds and sends the command in
 * one call and returns the outcome. getRequestData writes a four-item body in which the pool id is
 * paired with a localised not-applicable name.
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

public class DeleteScratchPoolCommand
        extends ManageGalaxyResourceCommand
{
    private final static String _CREATE_ERROR_MSG_ = SnrconfigStringBank.snrconfig_net_DeleteScratchPoolCommand_key1.getI18n();
    private final static String _desc = StringBank.DELETE_1.getI18n();

    /**
     * The pool id is not checked, so any int, including zero or a negative value, is sent as is.
     */
    private int _id;

    public final static boolean deleteScratchPool(IContext context, int id, List resultList)
    {
        final DeleteScratchPoolCommand command = new DeleteScratchPoolCommand(context, id, resultList);
        return command.sendRequest();
    }

    public DeleteScratchPoolCommand(IContext context, int id, List result)
    {
        super(context, result);
        _id = id;
    }

    protected int getCommandSubType()
    {
        // This sub-type differs from the 11639 used by the scratch volume command; that value and
        // the item code are the main differences between the two commands.
        return 11636;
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
            // 4 items: operationItem, commCellId, scratchPoolId, END_ITEM
            utfos.writeInt(4);
            // Uses getOperationType, so this item always carries 2.
            utfos.writeIDItem(GUIMessageConstants.OPERATION_ITEM, getOperationType());
            utfos.writeIDItem(GUIMessageConstants.COMM_CELL_ID_ITEM, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            // The item code is written as a raw number, and the name slot is filled with the
            // not-applicable string from the string bank.
            utfos.writeIDNameItem(11625, _id, StringBank.N_SLASH_A.getI18n());
            utfos.writeEndItem();
        }
        catch (IOException e)
        {
            // On failure the error is logged and shown, and whatever was written is still
            // returned.
            Object params[] = {e};
            RuntimeContext.instance();
            Logger.instance().println(params);
            Utilities.showErrorMessage(_CREATE_ERROR_MSG_);
        }

        return os.toByteArray();
    }
}
