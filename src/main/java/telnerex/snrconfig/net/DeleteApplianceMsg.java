/*
 * Builds the request that deletes one appliance, named by an id-and-name pair, and sends it
 * through the base message class. deleteAppliance combines construction and sendRequest into one
 * call and returns the outcome. getRequestData writes a four-item body: operation, cell id,
 * appliance and end.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DeleteApplianceMsg extends ManageApplianceMsg
{
    private IdNameItem _applIdName; //Appliance

    public DeleteApplianceMsg(IContext context, IdNameItem applIdName)
    {
        super(context);
        // Stored as passed; getRequestData later reads its id and name, so it must be non-null by
        // the time the body is built.
        _applIdName = applIdName;
    }

    public static boolean deleteAppliance(IdNameItem applIdName, IContext context)
    {
        DeleteApplianceMsg msg = new DeleteApplianceMsg(context, applIdName);
        return msg.sendRequest();
    }

    protected byte[] getRequestData()
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        UTFOuputStream utfos = new UTFOuputStream(bytes);

        try
        {
            // Four items follow: operation, cell id, appliance and the end item.
            utfos.writeInt(4);
            // Operation code 2 is the same value that the other delete commands in this package
            // return from getOperationType.
            utfos.writeIDItem(GUIMessageConstants.OPERATION_ITEM, 2);

            utfos.writeIDItem(GUIMessageConstants.COMM_CELL_ID_ITEM, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);

            utfos.writeIDNameItem(GUIMessageConstants.QR_APPLIANCE_NAME_ITEM, _applIdName);
            Object params[] = {"deleting QR_APPLIANCE_NAME_ITEM=" + GUIMessageConstants.QR_APPLIANCE_NAME_ITEM + ", id=" + _applIdName.getId() + ", name=" + _applIdName.getName()};
            Logger.instance().println(params);

            utfos.writeEndItem();
        }
        catch (IOException e)
        {
            // On failure the error is logged and shown, and the partly filled buffer is still
            // returned.
            Object params2[] = {e};
            RuntimeContext.instance();
            Logger.instance().println(params2);
            Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_create_delete_appliance_request6.getI18n());
        }
        return bytes.toByteArray();
    }

    protected String getOperationName()
    {
        return StringBank.DELETE_1.getI18n();
    }
}
