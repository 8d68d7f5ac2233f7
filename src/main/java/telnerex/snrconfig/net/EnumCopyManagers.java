/*
 * Retrieves the copy managers into a caller's ArrayList and blocks until the reply arrives.
 * getCopyManagers creates an instance whose sendRequest sends a request on a new message queue and
 * waits. update, called with each reply, routes data replies through onCopyManagerReturn to
 * populateCopyManagerInfo, which rebuilds and sorts the list. A type 8 reply, a subtype 1024
 * response or any unexpected subtype wakes the caller, which then returns _result.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.CopyManager;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.awt.Window;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;

public final class EnumCopyManagers implements ObserverEx, GUIMessageConstants {
	
	/**
	 * The caller's list, filled in place; it is cleared only when a data reply arrives, so its
	 * earlier contents survive a request that brings no data.
	 */
	private ArrayList _copyManagers;
	private boolean _result = false;
	private IContext context;
	
	public static final boolean getCopyManagers(IContext context, ArrayList p_copyManagers) {
		return new EnumCopyManagers(context, p_copyManagers).sendRequest();
	}

	private EnumCopyManagers(IContext context, ArrayList p_copyManagers) {
	  this.context = context;
		_copyManagers = p_copyManagers;
    
    this.context = context;
	}
	
	/**
	 * Holding the monitor from send until wait() means an update arriving on another thread blocks
	 * until the caller is waiting, so the wake-up can't be missed.
	 */
	private synchronized boolean sendRequest() {
		MessageQueue msgQueue = new MessageQueue(getContext());
		msgQueue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(msgQueue);
		
		CXByteArrayOutputStream outStream = new CXByteArrayOutputStream();
		UTFOuputStream os = new UTFOuputStream(outStream);
		
		try {
			os.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			// The request body is only the default domain id.
			GUIMessage msg = new GUIMessage(getContext(), 11692, msgQueue.getId(), outStream);
			msg.send();
		} catch (IOException e) {
      Object args[] = {e};
      RuntimeContext.instance(); 
      Logger.instance().println(args);
      Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_retrieve_the_copy_manager_list6.getI18n());
		} 
		
		try {
			wait();
		} catch (InterruptedException ie) {
      Object args[] = {"Error: Blocking call interrupted."};
      RuntimeContext.instance(); 
      Logger.instance().println(args);
      args[0] = ie;
      RuntimeContext.instance(); 
      Logger.instance().println(args);
			return false;
		}
		
		return _result;
	}

	public synchronized void update(Observable o, Object obj) {
		GUIMessageIterator msg = (GUIMessageIterator)obj;
		switch (msg.getSubType()) {
			// A 1024 response is checked for errors and ends the wait; _result stays false unless
			// a data reply already set it.
			case 1024:
				onResponseReturn(msg);
				notifyAll();
				break;
			case 11693:
				Object args[] = {"Received COPY_MGR_CONTROLLERS_RETURN=11693"};
        Logger.instance().println(args);
				onCopyManagerReturn(msg);
				break;
			default:
	      args = new Object[] {"Error: Unexpected message received - EnumCopyManagers.update: ", msg};
	      RuntimeContext.instance(); 
	      Logger.instance().println(args);
				notifyAll();
				break;
		}
	}
	
	private final void onResponseReturn(GUIMessageIterator msg) {
		try {
		  int itemType;
			while(msg.next()) {
		    itemType = msg.getItemType();
		    switch(itemType) {
		    case 2051:
          IdNameItem item = msg.getIdNameItem();
          Object args[] = {"RESPONSE_ITEM=2051" + ", id=" + item.getId() + ", name=" + item.getName()};
          Logger.instance().println(args);
          // An id of 0 is treated as a failure: its name text is shown as an error over the
          // focused modal dialog, or over the main frame if there is none.
          if (item.getId() == 0) {
          	Window dialog = Utilities.getModalDialogWithCurrentFocus();
          	if (dialog == null) {
          		dialog = BaseFrame.instance();
          	}
          	Utilities.showErrorMessage(dialog, Utilities.getHtmlWrappedString(item.getName()));
    			}
          break;
		    default:
          args = new Object[]{"ERROR: Unknown item received, type=" + msg.getItemType()};
          Logger.instance().println(args);
		      break;
		    }
			}
	  } catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	private final void onCopyManagerReturn(GUIMessageIterator msg) {
		switch(msg.getType()) {
			case 7: 
				RuntimeContext.instance().getStatusBar().setStatusMessage(SnrconfigStringBank.Beginning_copy_manager_list_retrieval6.getI18n());
	      break;
		  case 8:
				// Counts the list as the earlier type 9 reply left it; for example, five parsed
				// copy managers give a count of 5.
				String statusMessage = MessageFormat.format(SnrconfigStringBank.snrconfig_net_EnumCopyManagers_key5.getI18n(), new Integer(_copyManagers.size()));
				RuntimeContext.instance().getStatusBar().setStatusMessage(statusMessage);
	      notifyAll();
	      break;
		 	case 9:
		 		populateCopyManagerInfo(msg);
	      break;
		 	default:
		    break;
		}
	}
	
	private final void populateCopyManagerInfo(GUIMessageIterator msg) {
		// Clearing here means each data reply replaces the whole list rather than appending to it.
		_copyManagers.clear();
		// This is only a capacity hint: 120 items reserve room for 10 entries, and the list still
		// grows if more arrive.
		int cmCountEstimate = msg.getNoOfItems() / 12;
		_copyManagers.ensureCapacity(cmCountEstimate);
		
		// One record is filled field by field until a 2052 item closes it; fields read after the
		// last 2052 are never added.
		CopyManager copyManager = new CopyManager();
		
		int itemType, osType;
		IdNameItem item;
		
		try {
	    while(msg.next()) {
		    itemType = msg.getItemType();
		    Object args[];
		    switch(itemType) {
		    case 2048:
		 			item = msg.getIdNameItem();
			 		args = new Object[]{"MEDIA_AGENT_ITEM=2048" + ", id=" + item.getId() + ", name=" + item.getName()};
			 		Logger.instance().println(args);
		    	copyManager.setMediaAgent(item.getName());
	          break;
	      case 8501:
	      	item = msg.getIdNameItem();
	      	osType = item.getId();
		 		args = new Object[] {"OS_ITEM=8501" + ", id=" + osType +
		           			", name=" + item.getName()};
		 		Logger.instance().println(args);
		 		copyManager.setOsType(item.getId());
		 		break;
	 		case 11119:
  			copyManager.setCopyManagerId(msg.getIdNameItem());
		 		args = new Object[]{ "CM_DEVICE_ITEM=11119" + ", id=" + copyManager.getCopyManagerId() + ", name=" + copyManager.getCopyManagerName()};
		 		Logger.instance().println(args);
  			break;
		 	case 2052:
        args = new Object[] {"END_ITEM"};
        Logger.instance().println(args);
       	_copyManagers.add(copyManager);
       	// A fresh record is needed because the one just added is now held by the list.
       	copyManager = new CopyManager();
	      	break;
		 	case 11003:
		 	case 11116:
		 	case 11150:
		 		// not used for copy managers
	      break;
	      case 11127:
	 			copyManager.setModel(msg.getUTFString());
	      	break;
			case 11130:
 				copyManager.setWWN(msg.getUTFString());
				break;
			case 11128:
 				copyManager.setFirmwareVersion(msg.getUTFString());
				break;
			case 11129:
 				copyManager.setSerialNumber(msg.getUTFString());
				break;
			case 11031:
 				copyManager.setDescription(msg.getUTFString());
 				args = new Object[]{"DESCRIPTION_ITEM=11031" + 
               			", name=" + copyManager.getDescription()};
 				Logger.instance().println(args);
				break;            
	 		case 11126:
 				copyManager.setManufacturer(msg.getUTFString());
				break;   
	 		case 11162:
	 			int enabled = msg.readInt();
 		 		// Only the value 1 means enabled; 0 or any other value gives disabled.
 		 		copyManager.setEnabled(enabled == 1 ? true : false);
		 		break;     
	 		case 11702:
	 			int type = msg.readInt();
		 		args = new Object[]{ "CM_TYPE_ITEM=11702" + ", id=" + type};
		 		Logger.instance().println(args);
			 	copyManager.setCopyManagerType(type);
	 			break;        
		    default:
	 		 	args = new Object[]{"Unknown Item." + msg};
          RuntimeContext.instance(); 
          Logger.instance().println(args);
	 		 	break;
		    }
	    }

			msg = null;
			// Sorted by CopyManager's natural order before success is flagged.
			Collections.sort(_copyManagers);
			// Success does not wake the caller; the later type 8 reply does.
			_result = true;
	  } catch (IOException e) {
      Object[] args = {"Error parsing MM_CM_DEVICES_RETURN. - ", "EnumCopyManagers.populateCopyManagerInfo()"};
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
