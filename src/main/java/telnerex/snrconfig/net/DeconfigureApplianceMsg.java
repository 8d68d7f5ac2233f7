/*
 * Asks the server to set a new appliance name for a client that currently uses another appliance,
 * and leaves the sending to the base message class. The static deconfigureAppliance builds a
 * one-shot message from the client id and the two names, then returns whatever sendRequest
 * returns. getRequestData turns the three stored values into a counted list of items and logs each
 * item as it is written. getOperationName supplies the label for the operation.
 */
package telnerex.snrconfig.net;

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

public class DeconfigureApplianceMsg extends ManageApplianceMsg
{
    private int m_clientId;
    private String m_currentApplianceName;
    private String m_newApplianceName;

    /**
     * Private, so instances come only from deconfigureAppliance; the values are stored as given,
     * with no null or range check.
     */
    private DeconfigureApplianceMsg(IContext context, int clientId, String currentApplianceName, String newApplianceName)
    {
        super(context);

        m_clientId = clientId;
        m_currentApplianceName = currentApplianceName;
        m_newApplianceName = newApplianceName;
    }

    public static boolean deconfigureAppliance(IContext context, int clientId, String currentApplianceName, String newApplianceName)
    {
        DeconfigureApplianceMsg msg = new DeconfigureApplianceMsg(context, clientId, currentApplianceName, newApplianceName);
        return msg.sendRequest();
    }

    protected byte[] getRequestData()
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        UTFOuputStream utfos = new UTFOuputStream(bytes);

        try
        {
            // The leading count of six covers every item written below, end item included:
            // operation, cell id, client, new name, current name and end. Adding or removing an
            // item means changing this number too.
            utfos.writeInt(6);//SEQ

            utfos.writeIDItem(GUIMessageConstants.OPERATION_ITEM, GUIMessageConstants.OPERATION_SET);
            Object params[] = {"OPERATION_ITEM=" + GUIMessageConstants.OPERATION_ITEM + ", id=OPERATION_SET " + GUIMessageConstants.OPERATION_SET};
            Logger.instance().println(params);

            utfos.writeIDItem(GUIMessageConstants.COMM_CELL_ID_ITEM, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            params = new Object[]{"COMM_CELL_ID_ITEM=" + GUIMessageConstants.COMM_CELL_ID_ITEM + ", id=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};
            Logger.instance().println(params);

            utfos.writeIDItem( GUIMessageConstants.CLIENT_ITEM, m_clientId);
            params = new Object[]{"CLIENT_ITEM=" + GUIMessageConstants.CLIENT_ITEM + ", id=" + m_clientId};
            Logger.instance().println(params);

            // The new name is paired with a fixed id of 0, so only the name part carries
            // information.
            utfos.writeIDNameItem(GUIMessageConstants.QR_APPLIANCE_NAME_ITEM, 0, m_newApplianceName);
            params = new Object[]{"new appliance QR_APPLIANCE_NAME_ITEM=" + GUIMessageConstants.QR_APPLIANCE_NAME_ITEM + ", name=" + m_newApplianceName};
            Logger.instance().println(params);

            // The current name goes as a name-only item under a different item code from the new
            // name, so the two names cannot be confused.
            utfos.writeNameItem( GUIMessageConstants.ECHOVIEW_SERVER_NAME_ITEM, m_currentApplianceName);         //The Appliance name
            params = new Object[]{"current appliance ECHOVIEW_SERVER_NAME_ITEM=" + GUIMessageConstants.ECHOVIEW_SERVER_NAME_ITEM + ", name=" + m_currentApplianceName};
            Logger.instance().println(params);

            utfos.writeEndItem();
        }
        catch (IOException e)
        {
            // On a write failure the exception is logged and an error dialog is shown, and the
            // bytes written so far are still returned.
            Object params2[] = {e};
            RuntimeContext.instance();
            Logger.instance().println(params2);
            Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_net_DeconfigureApplianceMsg_key1.getI18n());
        }

        return bytes.toByteArray();
    }

    /**
     * The label is looked up in the string bank on every call, so it follows the language active
     * at that time.
     */
    protected String getOperationName()
    {
        return SnrconfigStringBank.change.getI18n();
    }
}
