/*
 * Fetches one type of device list for a named appliance from the server and blocks the caller
 * until the reply ends. Each static entry point builds an instance around the caller's list and
 * calls sendRequest. sendRequest registers this object as the queue's observer, sends message
 * 11719, then waits on this object's monitor. update takes the incoming packets: data packets add
 * IdNameItems to the list, and the end packet, a 1024 response or any unexpected subtype sets the
 * flag and wakes the waiter.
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
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.awt.Window;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Observable;

import javax.swing.SwingUtilities;

public class EnumEchoviewDevices implements ObserverEx, GUIMessageConstants 
{
    /**
     * These three values are the device type written as the third int of the request, one per
     * static entry point.
     */
    public static final int ECHOVIEW_VIEW_DEVICE_TYPE=1;
    public static final int ECHOVIEW_ECHO_DEVICE_TYPE=2;
    public static final int ECHOVIEW_CONF_DEVICE_TYPE=3;
    
    private static final int ECHOVIEW_APPLIANCE_NAME_SIZE = 256;
    
	private int m_clientId;
    private int m_deviceType;
    private String m_echoviewApplianceName;
    /**
     * The caller's own list, filled in place; any entries it already holds count toward the size
     * reported in the status bar.
     */
    private List m_deviceList;
    /**
     * Stays false unless a data packet is parsed, so a reply with only begin and end packets
     * returns false.
     */
    private boolean m_result;
    /**
     * Guarded by this object's monitor; set on the delivering side and read by the wait loop in
     * sendRequest.
     */
    private boolean m_responseReceived;
    
    private IContext context;

    private EnumEchoviewDevices(IContext context, int clientId, int deviceType, String applianceName, List deviceList) 
	{
    	this.context = context;
        m_clientId = clientId;
        this.context = context;
        
        m_deviceType = deviceType;
        m_echoviewApplianceName = applianceName;
        m_deviceList = deviceList;
    }

    /**
     * Returns only once the exchange has ended, so on a true result the list is already filled.
     */
    public static final boolean getViewDevices(IContext context, int clientId, String applianceName, List deviceList)
    {
        return (new EnumEchoviewDevices(context, clientId, ECHOVIEW_VIEW_DEVICE_TYPE, applianceName,deviceList)).sendRequest();
    }
    
    public static final boolean getEchoDevices(IContext context, int clientId, String applianceName, List deviceList)
    {
        return (new EnumEchoviewDevices(context, clientId, ECHOVIEW_ECHO_DEVICE_TYPE, applianceName, deviceList)).sendRequest();
    }
    
    public static final boolean getConfiguredDevices(IContext context, int clientId, String applianceName, List deviceList)
    {
        return (new EnumEchoviewDevices(context, clientId, ECHOVIEW_CONF_DEVICE_TYPE, applianceName, deviceList)).sendRequest();
    }

    private boolean sendRequest() 
	{
        // The observer and queue are registered before anything is sent, so an early reply still
        // reaches update.
        MessageQueue messageQueue = new MessageQueue( getContext() );
        messageQueue.addObserver(this);
        CommCellRuntimeContext.instance( getContext() ).getNetworkThread().addMessageQueue(messageQueue);
                        
        CXByteArrayOutputStream bytes = new CXByteArrayOutputStream();
        UTFOuputStream output = new UTFOuputStream(bytes);
        try 
		{
			output.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            output.writeInt(m_clientId);
            output.writeInt(m_deviceType);
            // A null name is replaced by an empty string so that getBytes below has a value to
            // encode.
            if( m_echoviewApplianceName == null )
            {
                m_echoviewApplianceName = "";
            }
            byte[] applianceNameBytes;
            applianceNameBytes = m_echoviewApplianceName.getBytes("UTF-8");
            // After the three ints, the name goes out as its UTF-8 bytes passed through
            // getPadStringTo8.
            applianceNameBytes = UTFOuputStream.getPadStringTo8(applianceNameBytes);
            output.write(applianceNameBytes);
            
            Logger.instance().println( new Object[] { "Sending MSG_GET_ECHOVIEW_DEVICES=11719" +
                    ", clientId=" + m_clientId +
                    ", device Type=" + m_deviceType +
                    ", appliance name=" + m_echoviewApplianceName } );
                        
            // The queue id ties replies to the queue registered above, so update receives them.
            GUIMessage guiMessage = new GUIMessage( getContext(), 11719, messageQueue.getId(), bytes );
            guiMessage.send();
        } 
		catch (IOException e) 
		{
            Logger.instance().println( new Object[] { e } );
            Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_retrieve_Echoview_devices6.getI18n());
		}
		
		// block until the response has been received
		synchronized(this)
		{
			// The loop re-checks the flag after every wake-up, and interrupts are ignored, so only
			// a set flag ends the wait.
			while( !m_responseReceived )
			{
				try
				{
					this.wait();
				}
				catch (InterruptedException e){}
			}
		}
		// The monitor hand-off on the flag makes writes to m_result made before the flag was set
		// visible here.
		return m_result;
    }
    
	@Override
	public void update(Observable msgQueue, Object generalMessage) 
	{
		GUIMessageIterator iterator = (GUIMessageIterator)generalMessage;
        switch (iterator.getSubType()) 
		{
			// A generic response is parsed for an error to show, then the waiter is released with
			// m_result left as it was.
			case 1024:
				 onResponseReturn( iterator );
				 synchronized( this )
				 {
					 m_responseReceived = true;
					 this.notifyAll();
				 }
				 break;
			// The devices return does not release the waiter by itself; the release comes with its
			// end packet, type 8.
			case 11720:
			{
				Logger.instance().println(new Object[] {"Received QR_ECHOVIEW_DEVS_RETURN=11720" });
				onEchoviewDevicesReturn(iterator);
				break;
			}			
			// Any other subtype still ends the wait, so the caller is not left blocked.
			default:
			{
				Logger.instance().println(new Object[] {"Error: Unexpected message received - EnumEchoviewDevices.update: ", iterator.getSubType() });
				synchronized( this )
				{
					m_responseReceived = true;
					this.notifyAll();
				}
				break;
			}
        }
	}

	/**
	 * Handles the begin, end and data packets of the devices return message.
	 * @param iterator GUIMessageIterator object that contains the message data
	 */
	private final void onEchoviewDevicesReturn( GUIMessageIterator iterator ) 
	{
		switch( iterator.getType() ) 
		{
			case 7:
				Logger.instance().println(new Object[] {"Beginning Echoview devices list retrieval." });
				break;
			case 8:
			{
				// The count is the list size once all data packets have been added, for example 3
				// after three 11721 items.
				String statusMessage = MessageFormat.format(SnrconfigStringBank.snrconfig_net_EnumEchoviewDevices_key2.getI18n(), new Integer( m_deviceList.size() ));
				RuntimeContext.instance().getStatusBar().setStatusMessage( statusMessage );
				
				synchronized( this )
				{
					m_responseReceived = true;
					this.notifyAll();
				}

				break;
			}
			case 9:
				populateEchoviewDeviceInfo(iterator);
				break;
			default:
				break;
		}
    }

	/**
	 * helper func to parse the device items of the return packet
	 * @param iterator GUIMessageIterator object that contains the message data
	 */
	private final void populateEchoviewDeviceInfo( GUIMessageIterator iterator ) 
	{
		try 
		{
			// END_ITEM is only logged; each 11721 item adds one IdNameItem, and unknown items are
			// logged and skipped.
			while( iterator.next() ) 
			{
				int itemType = iterator.getItemType();
				iterator.getItemSize();

				switch( itemType ) 
				{
					case 2052:
						Logger.instance().println(new Object[] {"END_ITEM"});
						break;

					case 11721:
					{
						IdNameItem idName = iterator.getIdNameItem();
						Logger.instance().println(new Object[] {"QR_ECHOVIEW_DEVICE_ITEM=11721, id=" + idName.getId() + ", name=" + idName.getName()});
						
						m_deviceList.add(idName);
						break;
					}
					default:
						Logger.instance().println(new Object[] {"Unknown Item." + itemType });
						break;
				}
			}

			// Each data packet overwrites the result, so the last packet decides: ok then failed
			// gives false, failed then ok gives true.
			m_result = true;
		} 
		catch( IOException e ) 
		{
			Logger.instance().println(new Object[] {"Error parsing QR_ECHOVIEW_DEVS_RETURN. - ", "EnumEchoviewDevices.populateEchoviewDeviceInfo()"});
			Logger.instance().println(new Object[] {e});

			m_result = false;
		}
	}

	/**
	 * Parses the response message and shows the returned error message when the response id is 0.
	 * @param iterator iterator pointing to the incoming message
	 */
	protected void onResponseReturn( GUIMessageIterator iterator ) 
	{
		// Starting at 1 means a response without a 2051 item shows no dialog; only an id of 0
		// does.
		int errorCode = 1;
		String errorMessage = "";
		try 
		{
			while( iterator.next() ) 
			{
				int itemType = iterator.getItemType();

				switch( itemType ) {

					case 2051:
						errorCode = iterator.getResponseID();
						errorMessage = iterator.getString();

						Logger.instance().println(new Object[] {"RESPONSE_ITEM=2051, id=" + errorCode + ", name=" + errorMessage});
						break;
					default:
						Logger.instance().println(new Object[] {"Unknown Item Type ", new Integer( iterator.getItemType() )});

				}
			}
		} 
		catch( IOException e ) 
		{
			Logger.instance().println(new Object[] {e});
			e.printStackTrace();
		}
		// The dialog is posted with invokeLater, so this method returns at once and update
		// releases the waiter without waiting for the user. Its parent is the focused modal dialog
		// if there is one, else the main frame.
		if( errorCode == 0 ) 
		{	// show the error message returned by the server
			final String errMsg = errorMessage;
			javax.swing.SwingUtilities.invokeLater( new Runnable(){
					public void run(){
						Window parent = Utilities.getModalDialogWithCurrentFocus();
						if (parent == null) {
							parent = BaseFrame.instance();
						}
						Utilities.showErrorMessage( parent, Utilities.getHtmlWrappedString( errMsg ) );
					}
				} );
		}
	}

	/**
	 * Returns the context given at construction, which is used for the queue, the network thread
	 * lookup and the message.
	 */
	@Override
    public IContext getContext()
    {
        return context;
    }
}
