/*
 * Sends one request that configures or deconfigures storage for a volume's device on a host, and
 * blocks the caller until the reply is handled. A static entry point builds an instance whose
 * sendRequest registers it as observer of a new message queue, sends three sub-messages on that
 * queue and waits on the instance's monitor. The queue delivers replies to update, which passes
 * subtype 1024 to onResponseReturn. That method parses the items, reports success or failure in
 * the status bar and a dialog, then stores the result and wakes the waiting thread.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Observable;

import javax.swing.SwingUtilities;

/**
 * For protection to QR (Quick Recovery) - this message sends the request that
 * configures or deconfigures the device of a volume on a host.
 */
public class ConfigureDeviceMsg implements GUIMessageConstants, ObserverEx
{
	/**
	 * Operation codes written as the first request item; onResponseReturn also matches them
	 * against _operationId and a returned 4001 item to choose the verb in user messages.
	 */
	private static final int GENERIC_CONFIGURE_STORAGE = 0x30;
	private static final int GENERIC_DECONFIGURE_STORAGE = 0x31;

	/**
	 * Returns true unless the reply carried a response ID of 0; the call blocks until that reply
	 * is handled.
	 */
	public static boolean configureDevice(SNRHost host, SNRVolume volume, int extentSize,
						int ridaExtentSize, boolean setPersistence, boolean addToVfsTab, boolean unmountVolume)
	{
		return new ConfigureDeviceMsg(host, volume, extentSize, GENERIC_CONFIGURE_STORAGE, ridaExtentSize,
								setPersistence, addToVfsTab, unmountVolume).sendRequest();
	}
	
	/**
	 * Deconfiguring sends zero extent sizes and false for the three flags.
	 */
	public static boolean deconfigureDevice(SNRHost host, SNRVolume volume)
	{
		return new ConfigureDeviceMsg(host, volume, GENERIC_DECONFIGURE_STORAGE).sendRequest();
	}

	private SNRHost _host;
	private SNRVolume _volume;
	private int _operationId;
	private int _extentSize;
	private int _ridaExtentSize;
	
	private boolean _setPersistence;
	private boolean _addToVfsTab;
	private boolean _unmountVolume;
	/**
	 * This is written only while handling subtype 1024, before the waiting thread is woken.
	 */
	private boolean _result = false;	//system result

	/**
	 * Set once the response to the request has been handled.
	 */
	private boolean _responseReceived;

	{
		_responseReceived = false;
	}

	private ConfigureDeviceMsg(SNRHost host, SNRVolume volume, int extentSize,
			int operationId, int ridaExtentSize, boolean setPersistence, boolean addToVfsTab, boolean unmountVolume)
	{
		_host = host;
		_volume = volume;
		_extentSize = extentSize;
		_operationId = operationId;
		_ridaExtentSize = ridaExtentSize;
		_setPersistence = setPersistence;
		_addToVfsTab = addToVfsTab;
		_unmountVolume = unmountVolume;
	}
	
	private ConfigureDeviceMsg(SNRHost host, SNRVolume volume, int operationId)
	{
		this(host, volume, 0, operationId, 0, false, false, false);
	}

	/**
	 * Messages 46, 47 and 48 share the queue's id; only the middle one carries the request data,
	 * and the outer two send an empty array. The observer is attached and the queue registered
	 * before anything is sent, so a reply that arrives at once already has a listener.
	 */
	private boolean sendRequest()
	{
		int appType = 11705;
		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		int id = queue.getId();
		Object o = null;
		byte[] result = new byte[0];

		GUIMessage message = new GUIMessage(getContext(), 46, appType, id, result);
		Object[] curItem = { message };
		RuntimeContext.instance();
		Logger.instance().println(curItem);
		message.sendSub();

		message = new GUIMessage(getContext(), 47, appType, id, getRequestData());
		curItem[0] = message;
		RuntimeContext.instance();
		Logger.instance().println(curItem);
		message.sendSub();

		message = new GUIMessage(getContext(), 48, appType, id, result);
		curItem[0] = message;
		RuntimeContext.instance();
		Logger.instance().println(curItem);
		message.sendSub();

		// wait until the response has been handled
		synchronized (this)
		{
			// The flag is rechecked after every wake-up. An interrupt is caught and waiting
			// resumes, so this returns only once a subtype 1024 reply has been handled.
			while (!_responseReceived)
			{
				try
				{
					wait();
				}
				catch (InterruptedException e)
				{
				}
			}
		}

		// Reads the value onResponseReturn stored inside the same monitor before notifyAll.
		return getResult();
	}

	protected byte[] getRequestData()
	{
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		UTFOuputStream uts = new UTFOuputStream(bas);
		try
		{
			// Ten items: the nine writes below plus the end item.
			int items = 10;
			uts.writeInt(items);

			uts.writeIDItem(4001, _operationId);
			uts.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			uts.writeIDIDIDNameItem(11633, _volume.getDeviceName(_host));

			String infoStr = "SAN_VOLUME_DEVICE_NAME_ITEM=11633, value=" + _volume.getDeviceName(_host);
			Object[] o1 = { infoStr };
			Logger.instance().println(o1);

			uts.writeIDItem(11733, _extentSize);
			infoStr = "QR_EXTENT_SIZE_ITEM=11733, extentSize=" + _extentSize;
			Object[] o2 = { infoStr };
			Logger.instance().println(o2);

			// state is reassigned for each flag inside the write call, so the log line after it
			// shows the exact value sent: 1 for true, 0 for false.
			int state = _volume.isEchoviewProtectedVolume() ? 1 : 0;
			uts.writeIDItem(11712, state);
			infoStr = "ECHOVIEW_PROTECTED_ITEM=11712, id=" + state;
			Object[] o3 = { infoStr };
			Logger.instance().println(o3);
			
			uts.writeIDItem(11736, _ridaExtentSize);
			infoStr = "QR_RIDA_EXTENT_SIZE_ITEM=11736, id=" + _ridaExtentSize;
			Object[] o4 = { infoStr };
			Logger.instance().println(o4);
			
			uts.writeIDItem(11735, state = _setPersistence ? 1 : 0);
			infoStr = "QR_PERSISTENT_STATE_ITEM=11735, id=" + state;
			Object[] o5 = { infoStr };
			Logger.instance().println(o5);
			
			uts.writeIDItem(11787, state = _addToVfsTab ? 1 : 0);
			infoStr = "QR_ADD_TO_VFSTAB_ITEM=11787, id=" + state;
			Object[] o6 = { infoStr };
			Logger.instance().println(o6);
			
			uts.writeIDItem(11780, state = _unmountVolume ? 1 : 0);
			infoStr = "QR_UNMOUNT_VOLUME_ACTION_ITEM=11780, id=" + state;
			Object[] o7 = { infoStr };
			Logger.instance().println(o7);
			
			uts.writeEndItem();
		}
		catch (IOException e)
		{
			// A write failure is logged and shown in a dialog, and the partial bytes are still
			// returned and sent.
			Object[] o1 = { e };
			RuntimeContext.instance();
			Logger.instance().println(o1);
			Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_create_configure_device_request6.getI18n());
		}

		return bas.toByteArray();
	}

	/**
	 * @param o
	 *             message queue object
	 * @param arg
	 *             containing incoming message data
	 * 
	 * Assumes the message argument to be of type GUIMessageIterator.
	 */
	public void update(Observable o, Object arg)
	{
		// Subtypes other than 1024 are ignored, so they neither set a result nor release
		// sendRequest.
		GUIMessageIterator it = (GUIMessageIterator) arg;
		switch (it.getSubType())
		{
			case 1024:

				// onResponseReturn already stores its result and wakes the waiter; this setResult
				// writes the same value again.
				setResult(onResponseReturn(it));
				break;
		}
	}

	/**
	 * This method is used to handle the result of this config return. If the
	 * config failed an error dialog shows the message.
	 * 
	 * @param it
	 */
	private boolean onResponseReturn(GUIMessageIterator it)
	{
		boolean result = false;
		try
		{
			// errmsg holds the two format arguments: the verb for the operation, and, on failure,
			// the server's error text.
			final Object [] errmsg = new Object[2];
			
			// The verb starts from the requested operation. A 4001 item in the reply overrides it,
			// and an unknown code is formatted into the UNKNOWN_2 text; for example, code 50 gives
			// that text filled with 50.
			if (_operationId == GENERIC_CONFIGURE_STORAGE) {
				errmsg[0] = SnrconfigStringBank.configure.getI18n();
			} else {
				errmsg[0] = SnrconfigStringBank.de15configure.getI18n();
			}

			// a response ID of 0 means the request failed
			int genericResponseType = 1;
			// genericResponseType starts at 1, so a reply with no 2051 item counts as success.
			while (it.next())
			{
				switch (it.getItemType())
				{
					case 2051:
						genericResponseType = it.getResponseID();
						break;
						
					case 4001:
						int type = it.readInt();
							
						switch(type) {
						
							case ConfigureDeviceMsg.GENERIC_CONFIGURE_STORAGE :
								errmsg[0] = SnrconfigStringBank.configure.getI18n();
								break;
								
							case ConfigureDeviceMsg.GENERIC_DECONFIGURE_STORAGE :
								errmsg[0] = SnrconfigStringBank.de15configure.getI18n();
								break;
							default :
								errmsg[0] = 
									MessageFormat.format(
											StringBank.UNKNOWN_2.getI18n(),
											new Integer(type));
								break;
						}
				
						break;
							
					default :
						Object[] o1 = {"Unknown Item Type ", new Integer(it.getItemType())};
						RuntimeContext.instance();
						Logger.instance().println(o1);
						break;
				}
			}

			if (genericResponseType == 0)
			{
				// The error text is read from the iterator after the loop has consumed all items.
				errmsg[1] = it.getString();
				
				String errorMessage = 
							MessageFormat.format(
									SnrconfigStringBank.Error7_Unable_to_10012_device_15_1110112136.getI18n(),
									errmsg);	
				
				Object [] o1 = {errorMessage};
				RuntimeContext.instance();
				Logger.instance().println(o1);
				final String whichErr = errorMessage;
				// The failure message goes to the log, to the status bar, and to a dialog queued
				// with invokeLater and wrapped in html tags.
				RuntimeContext.instance().getStatusBar().setStatusMessage(whichErr);
				
				//user needs to see message too. Show dialog on the event dispatch thread
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						Utilities.showErrorMessage("<html>" + whichErr + "</html>");
					}
				});

				
			} else {
				String successMessage =  
							MessageFormat.format(
									SnrconfigStringBank.Successfully_10012d_device6.getI18n(),
									errmsg);
				
				final String succMsg = successMessage;
				// On success the dialog is queued the same way and the method reports true.
				SwingUtilities.invokeLater(new Runnable(){
					public void run() {
						Utilities.showInfoMessage(succMsg, StringBank.SUCCESS_1.getI18n());
					}
				});
				
				Object [] o1 = {successMessage};
				RuntimeContext.instance();
				Logger.instance().println(o1);
				RuntimeContext.instance().getStatusBar().setStatusMessage(successMessage);
				
				result = true;
			}
		
		}
		catch (IOException e)
		{
			// An IOException while reading leaves result false, but the flag is still set and the
			// waiter woken below.
			Object[] o1 = { e };
			RuntimeContext.instance();
			Logger.instance().println(o1);
		}

		// Result and flag are set and notifyAll is called while holding the monitor sendRequest
		// waits on, so the woken thread sees both values.
		synchronized (this)
		{
			setResult(result);
			_responseReceived = true;
			notifyAll();
		}

		return result;
	}

	/**
	 * Methods for get/set return variable.
	 */
	private boolean getResult()
	{
		return _result;
	}
	private void setResult(boolean result)
	{
		_result = result;
	}

	/**
 	 * @see telnerex.net.ObserverEx#getContext()
	 */
	public IContext getContext() {
		return _host.getContext();
	}


}
