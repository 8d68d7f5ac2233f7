/*
 * Fetches, for one client, the applications and the volumes each one uses, and fills the caller's
 * list with one ReplicationAppVolumes per application. getClientApps first loads the client's
 * volumes into a static id-to-name map, then builds an instance whose sendRequest sends a request
 * on a new message queue and blocks in wait() until update is called back. Data replies of type 9
 * are parsed by populateApplications into _resources, grouped by application. A type 8 reply
 * copies those groups into the caller's list and wakes the waiting caller, which then sorts the
 * list.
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
import telnerex.snrconfig.ReplicationAppVolumes;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

public final class EnumClientApps implements ObserverEx, GUIMessageConstants {
	/**
	 * Volume id to IdNameItem, static so every call shares it; getClientApps only adds entries,
	 * and populateApplications reads them to turn volume ids in the reply into named items.
	 */
	private static HashMap _volumes = new HashMap();
	private boolean _result = false;
	private List _apps;
	private int _clientId;
	/**
	 * Application item to its ReplicationAppVolumes; grouping relies on IdNameItem equals and
	 * hashCode, and the groups reach _apps only when the closing type 8 reply arrives.
	 */
	private HashMap _resources = new HashMap();
	private IContext context;

	public static final boolean getClientApps(IContext context, int p_clientId, List p_apps) {
		ArrayList volumes = new ArrayList();
		// If the volume list can't be loaded, no request is sent and false is returned with the
		// caller's list untouched.
		if (!EnumSNRVolumes.getSNRVolumes(context, p_clientId, volumes)) {
			return false;
		}
		
		SNRVolume volume;
		int id = -1;
		SNRVolume prevVolume = null;
		for (Iterator it = volumes.iterator(); it.hasNext(); ) {
			volume = (SNRVolume)it.next();
			id = volume.getVolumeID();
			_volumes.put(new Integer(id), new IdNameItem(id, volume.getDisplayText(p_clientId)));
		}
		return new EnumClientApps(context, p_clientId, p_apps).sendRequest();
	}
	
	private EnumClientApps(IContext context, int p_clientId, List p_apps) {
	  this.context = context;
		_clientId = p_clientId;
		_apps = p_apps;
	}
	
	/**
	 * The monitor is held from sending until wait() releases it, so an update call on another
	 * thread blocks until the caller is waiting and its notifyAll can't be missed.
	 */
	private synchronized boolean sendRequest() {
		MessageQueue msgQueue = new MessageQueue(getContext());
		msgQueue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(msgQueue);
		
		CXByteArrayOutputStream outStream = new CXByteArrayOutputStream();
		UTFOuputStream os = new UTFOuputStream(outStream);
		
		try {
			os.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			os.writeInt(_clientId);
			// The request body is the default domain id and then the client id, both written as
			// ints in that order.
			GUIMessage msg = new GUIMessage(getContext(), 11676, msgQueue.getId(), outStream);
			msg.send();
		} catch (IOException e) {
      Object args[] = {e};
      RuntimeContext.instance(); 
      Logger.instance().println(args);
			Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_net_EnumClientApps_key1.getI18n());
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
		
		// Sorting goes through a Vector copy and then replaces the contents, so the caller keeps
		// the same list object; this also runs when the wait ended without data and _result is
		// false.
		if (_apps != null) {
			Vector v = new Vector(_apps);
			Utilities.sort(v);
			_apps.clear();
			_apps.addAll(v);
		}
		return _result;
	}

	/**
	 * Subtype 1024 is logged and ends the wait, 11677 carries application data, and any other
	 * subtype is logged and also ends the wait with _result as last set.
	 */
	public synchronized void update(Observable o, Object obj) {
		GUIMessageIterator msg = (GUIMessageIterator)obj;
		switch (msg.getSubType()) {
			case 1024:
				onResponseReturn(msg);
				notifyAll();
				break;
			case 11677:
				onSupportedAppsReturn(msg);
				break;
			default:
      Object args[] = {"Error: Unexpected message received - EnumClientApps.update: ", msg};
      RuntimeContext.instance(); 
      Logger.instance().println(args);
				notifyAll();
			break;
		}
	}
	
	/**
	 * Only logs 2051 items and sets no result, so the woken caller returns false unless an
	 * application reply already set _result.
	 */
	private final void onResponseReturn(GUIMessageIterator msg) {
		try {
			int itemType;
			while(msg.next()) {
		    itemType = msg.getItemType();
		    switch(itemType) {
		    case 2051:
          IdNameItem item = msg.getIdNameItem();
          Object args[] = {"RESPONSE_ITEM=2051" + 
		               ", id=" + item.getId() + ", name=" + item.getName()
		               };
          Logger.instance().println(args);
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
	
	private final void onSupportedAppsReturn(GUIMessageIterator msg) {
		// Type 7 only posts a start status, type 9 carries items to parse, and type 8 marks
		// success, hands over the collected groups and wakes the caller; other types are ignored.
		switch(msg.getType()) {
			case 7: 
				RuntimeContext.instance().getStatusBar().setStatusMessage(SnrconfigStringBank.Beginning_supported_application_list_retrieval6.getI18n());
	      break;
		  case 8:
				_result = true;
				RuntimeContext.instance().getStatusBar().setStatusMessage(MessageFormat.format(SnrconfigStringBank.snrconfig_net_EnumClientApps_key3.getI18n(), new Integer(_apps.size())));
		 		_apps.addAll(_resources.values());
	      notifyAll();
	      break;
		 	case 9:
	 			populateApplications(msg);
	      break;
		 	default:
		    break;
		}
	}
	
	/**
	 * Items come as repeated groups of an application item (11678), a volume id (11618) and a
	 * closing 2052. For example, app A with volume 5 then 2052, followed by app A with volume 7
	 * then 2052, gives one ReplicationAppVolumes for A holding volumes 5 and 7, because the second
	 * lookup finds A's existing entry.
	 */
	private final void populateApplications(GUIMessageIterator msg) {
		int itemType, volId = -1;
		IdNameItem app = null;
		IdNameItem volume = null;
		ReplicationAppVolumes volumes = null;

		try {
	    while(msg.next()) {
		    itemType = msg.getItemType();
		    switch(itemType) {
		 		case 11678:
		 			app = msg.getIdNameItem();
			 		Object args[] =  {"CVSNAP_SUPPORTED_APP_NAME=11678" + 
	               ", id=" + app.getId() + ", name=" + app};
			 		Logger.instance().println(args);
	       		break;
		    case 11618:
		    	volId = msg.readInt();
			 		args = new Object[] { "SAN_VOLUME_ID_ITEM=11618" + ", id=" + volId};
			 		Logger.instance().println(args);
	          break;
		    case 2052:
		    	// end of one application/volume pair
		 			volume = (IdNameItem)_volumes.get(new Integer(volId));
		 			// A volume id that getClientApps did not load stops parsing of this message at
		 			// once without touching _result, so any later pairs in it are dropped.
		 			if (volume == null) {
				 		args = new Object[]{"Error: Unknown volume returned. [EnumClientApps.populateApplications]. volume id=" + volId};
				 		Logger.instance().println(args);
				 		return;
		 			}
		 			
		 			volumes = (ReplicationAppVolumes)_resources.get(app);
		      if (volumes == null) {
		      	volumes = new ReplicationAppVolumes(getContext());
		 				volumes.setApplication(app);
		 				_resources.put(app, volumes);
		      }
		      volumes.addVolume(volume);
		          
		      // Reset so that each pair must supply its own application and volume id.
		      volId = -1;
		  		app = null;
		  		break;
				default:
		      args = new Object[]{"Unknown Item." + msg};
		       RuntimeContext.instance(); 
		       Logger.instance().println(args);
		       break;
		    }
	    }
			
			// Set once every item has been read, and set back to false on an IOException; this
			// alone doesn't wake the caller, since that waits for the type 8 reply.
			_result = true;
	  } catch (IOException e) {
      Object[] args = {"Error parsing CVSNAP_SUPPORTED_APPS_RETURN. - ", "EnumClientApps.populateApplications()"};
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
