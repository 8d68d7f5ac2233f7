/*
 * Fetches the Echoview appliances as IdNameItems into a caller's Vector and blocks until the
 * request ends. sendRequest sends on a new message queue, then waits on a _responseReceived flag
 * that update sets. Data items are appended by populateQrApplianceInfo, and either a type 8 reply
 * or any subtype other than 11707 sets the flag and wakes the caller.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Observable;
import java.util.Vector;

public class EnumEchoviewAppliances implements ObserverEx, GUIMessageConstants {
	private Vector _applList;
	private boolean _result;
	/**
	 * Guard for the wait loop; because it is checked under the monitor, a reply that lands before
	 * wait() is not lost, and a spurious wake-up just waits again.
	 */
	private boolean _responseReceived;
	private IContext context;
	
	private EnumEchoviewAppliances(IContext context, Vector applList) {
    this.context = context;
		_applList = applList;
    this.context = context;
	}
	
	public static boolean getAppliances(IContext context, Vector applList) {
    return new EnumEchoviewAppliances(context, applList).sendRequest();
  }
	
	/**
	 * Only the wait loop takes the monitor, so update may run while the request is still being
	 * sent; the flag records that and the loop then does not wait.
	 */
	private boolean sendRequest() {
		MessageQueue msgQueue = new MessageQueue(getContext());
		msgQueue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(msgQueue);
		
		CXByteArrayOutputStream outStream = new CXByteArrayOutputStream();
		UTFOuputStream os = new UTFOuputStream(outStream);
		
		try {
			os.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			GUIMessage msg = new GUIMessage(getContext(), 11710, msgQueue.getId(), outStream);
			msg.send();
		} catch (IOException e) {
			Object args[] = {e};
      RuntimeContext.instance(); 
      Logger.instance().println(args);
			Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_retrieve_Echoview_appliances6.getI18n());
		}
		
		synchronized (this) {
			while (!_responseReceived) {
				try {
					wait();
				} catch (InterruptedException e) {}
			}
		}

		return _result;
	}

	public void update(Observable o, Object obj) {
		GUIMessageIterator msg = (GUIMessageIterator)obj;
		switch (msg.getSubType()) {
			case 11707:
			  Object args[] = {"Received QR_APPLIANCE_RETURN=11707"};
        Logger.instance().println(args);
				onQrApplianceReturn(msg);
		  break;
		default:
      // Any other subtype, including a plain response, ends the wait; _result then stays false
      // unless appliances were already parsed.
      args = new Object[] {"Error: Unexpected message received - EnumEchoviewAppliances.update: ", msg.getSubType()};
      RuntimeContext.instance(); 
      Logger.instance().println(args);
			synchronized (this) {
				_responseReceived = true;
				notifyAll();
			}
			break;
		}
	}
	
	private final void onQrApplianceReturn(GUIMessageIterator msg) {
		switch(msg.getType()) {
			case 7:
				Object []args = {"Beginning QR appliance list retrieval."};
        Logger.instance().println(args);
	      break;
		  case 8:
        String statusMessage = MessageFormat.format(SnrconfigStringBank.snrconfig_net_EnumEchoviewAppliances_key2.getI18n(), new Integer(_applList.size()));
        RuntimeContext.instance().getStatusBar().setStatusMessage(statusMessage);
        synchronized(this) {
					_responseReceived = true;
        	notifyAll();
        }
	      break;
		 	case 9:
		 		populateQrApplianceInfo(msg);
	      break;
		 	default:
		    break;
		}
	}
	
	private final void populateQrApplianceInfo(GUIMessageIterator msg) {
		
		int itemType;
		IdNameItem item;
		
		try{
	    while(msg.next()) {
        itemType = msg.getItemType();
        msg.getItemSize();
        switch(itemType) {
        case 11708:
          item = msg.getIdNameItem();
		 		  Object args[] = {"QR_APPLIANCE_NAME_ITEM=11708" + 
		 			  ", id=" + item.getId() + ", name=" + item.getName()};
		 		  Logger.instance().println(args);
          // Appends to the caller's Vector without clearing it, so entries already in it are kept.
          _applList.add(item);
        	break;
        default:
          args = new Object[]{"Unknown Item." + itemType};
          RuntimeContext.instance(); 
          Logger.instance().println(args);
          break;
        }
      }	   

      // Success is flagged after the loop, but only a later type 8 reply wakes the caller.
      _result = true;
    } catch (IOException e) {
      Object[] args = {"Error parsing QR_APPLIANCE_RETURN. - ", "EnumEchoviewAppliances.populateQrApplianceInfo()"};
      RuntimeContext.instance(); 
      Logger.instance().println(args);
      args[0] = e;
      RuntimeContext.instance(); 
      Logger.instance().println(args);
      _result = false;
    }
	}

  public IContext getContext() {
    return context;
  }

}
