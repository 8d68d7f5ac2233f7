/*
 * Builds and sends the request that adds a named appliance, using the ManageApplianceMsg base
 * class for sending. The static addAppliance helper constructs the message and returns the result
 * of sendRequest. getRequestData encodes a fixed item list: operation, CommCell id, appliance
 * name, end marker.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 *Sends add appliance message
 */
public class AddApplianceMsg extends ManageApplianceMsg {

	private String _applName;

	/**call to add appliance
	 */
	public static boolean addAppliance(String applName, IContext ctx) {
	    // The returned boolean comes straight from sendRequest in the superclass.
	    return (new AddApplianceMsg(applName, ctx)).sendRequest();
	}

	/**constructor
	 */
	public AddApplianceMsg(java.lang.String name, IContext ctx) {
		super(ctx);
		this._applName = name;
	}

	/**get request data
	 * @return byte[]
	 */
	protected byte[] getRequestData() {
		ByteArrayOutputStream requestData = new ByteArrayOutputStream();
		UTFOuputStream utfRequestData = new UTFOuputStream(requestData);;

		try {
			// The count covers all four items written below, end marker included: operation,
			// CommCell id, appliance name, END_ITEM.
			int itemCount = 4;
			utfRequestData.writeInt(itemCount);
			// Operation id 1 selects add, the same value the other add messages here send.
			utfRequestData.writeIDItem(4001, 1); //OPERATION_ITEM, add
			utfRequestData.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID); //COMM_CELL_ID_ITEM

			//appliance name
			utfRequestData.writeIDNameItem(11708, 0, this._applName); //QR_APPLIANCE_NAME_ITEM
			Object[] ob = {"adding QR_APPLIANCE_NAME_ITEM=11708, name=" + this._applName};
			Logger.instance().println(ob);

            utfRequestData.writeEndItem(); //END_ITEM

		} catch (IOException ex) {
			Object[] ob = {ex};
			RuntimeContext.instance();
			Logger.instance().println(ob);
			// If writing fails, the exception is logged and an error dialog shown, and the bytes
			// written so far are still returned.
			Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_create_add_appliance_request6.getI18n());
		}

		return requestData.toByteArray();
	}

	/** returns operation description: add, delete,...
	 * @return String, operation description
	 */
	protected String getOperationName() {
		return StringBank.ADD_1.getI18n();
	}
}
