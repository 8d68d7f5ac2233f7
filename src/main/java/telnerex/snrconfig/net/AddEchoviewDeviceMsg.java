/*
 * Builds and sends a request that adds an Echoview device pairing. It carries the client id, the
 * appliance (server) name, and two device entries, and sending goes through
 * ManageEchoviewDeviceMsg. sendCommand constructs the message and returns sendRequest's result.
 * getRequestData writes each item and logs it right after, in a fixed order of seven items
 * including the end marker.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * <p>Title: Sends add Echoview device message</p>
 * 
 */

public class AddEchoviewDeviceMsg extends ManageEchoviewDeviceMsg {
	
	/**
	 * Client id, sent as CLIENT_ITEM2009.
	 */
	private int m_clientId;
	/**
	 * View-side device name, sent as the device entry with id 1.
	 */
	private String m_viewDeviceName;
    /**
     * Echo-side device name, sent as the device entry with id 2.
     */
    private String m_echoDeviceName;
    /**
     * Appliance name, sent as the Echoview server name item.
     */
    private String m_applianceName;
	/**
	 * send add Echoview device command
	 */
	public static boolean sendCommand(IContext ctx, int clientId, String viewName,
			String echoDeviceName, String applName) {
		AddEchoviewDeviceMsg msg = new AddEchoviewDeviceMsg(ctx, clientId,
				viewName, echoDeviceName, applName);

		return msg.sendRequest();
	}

	/**
	 * Constructor
	 */
	public AddEchoviewDeviceMsg(IContext ctx, int clientId, String viewDeviceName,
            String echoDeviceName, String applianceName) 
	{
		super(ctx);
		this.m_clientId = clientId;
        this.m_viewDeviceName = viewDeviceName;
        this.m_echoDeviceName = echoDeviceName;
        this.m_applianceName = applianceName;
	}

	/**
	 * returns binary request message
	 * @return byte []
	 */
	protected byte[] getRequestData() {
		ByteArrayOutputStream requestData = new ByteArrayOutputStream();
		UTFOuputStream utfRequestData = new UTFOuputStream(requestData);

		try {
			// Seven items follow: CommCell id, client, operation, server name, view device, echo
			// device, END_ITEM.
			utfRequestData.writeInt(7); // item count
			utfRequestData.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			Object[] ob = {"COMM_CELL_ID_ITEM=4106, id=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};
			Logger.instance().println(ob);
			utfRequestData.writeIDItem(2009, m_clientId); //CLIENT_ITEM2009
			Object[] ob2 = {"CLIENT_ITEM2009, id=" + m_clientId};
			Logger.instance().println(ob2);
			utfRequestData.writeIDItem(4001, 1); //OPERATION_ITEM
			Object[] ob3 = {"OPERATION_ITEM=" + 4001 + ", id=OPERATION_ADD " + 1};
			Logger.instance().println(ob3);

            // A null name is replaced by an empty string before it is written. The field itself is
            // overwritten, so later calls also see the empty string.
            if (m_applianceName == null)
            {
                m_applianceName = "";
            }
            utfRequestData.writeNameItem(11715, m_applianceName); // QR_ECHOVIEW_SERVER_ITEM
            Object[] ob4 = {"ECHOVIEW_SERVER_NAME_ITEM=" + 11715+ ", name=" + m_applianceName};
            Logger.instance().println(ob4);
            
            if (m_viewDeviceName == null)
            {
            	m_viewDeviceName = "";
            }
            // Both devices use the same item type 11721, and the id in the IdNameItem tells them
            // apart. 1 marks the view device and 2 marks the echo device, as in the second item
            // below.
            IdNameItem item = new IdNameItem(1, m_viewDeviceName);// QR_ECHOVIEW_DEVICE_ITEM
            utfRequestData.writeIDNameItem(11721, item);
            Object[] ob5 = {"QR_ECHOVIEW_DEVICE_ITEM=" + 11721+ ", id=" + item.getId() + ", name=" + item.getName()};
            Logger.instance().println(ob5);
            
            if (m_echoDeviceName == null)
            {
            	m_echoDeviceName = "";
            }
            item = new IdNameItem(2, m_echoDeviceName);// QR_ECHOVIEW_DEVICE_ITEM
            utfRequestData.writeIDNameItem(11721, item);
            Object[] ob6 = {"QR_ECHOVIEW_DEVICE_ITEM=" + 11721+ ", id=" + item.getId() + ", name=" + item.getName()};
            Logger.instance().println(ob6);
			
			utfRequestData.writeEndItem(); //END_ITEM,
			Object[] ob7 = {"END_ITEM"};
			Logger.instance().println(ob7);
			
			
		} catch (IOException ex) {
			Object[] ob = {ex};
			RuntimeContext.instance();
			Logger.instance().println(ob);
			// A write failure is logged and reported in a dialog; whatever bytes were buffered are
			// still returned.
			Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_create_add_request6.getI18n());
		}

		return requestData.toByteArray();
	}

	/**
	 * returns operation name
	 * @return String, "ADD"
	 */
	protected String getOperationName() {
		return StringBank.ADD_1.getI18n();
	}
}
