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
import telnerex.snrconfig.QrCostCategoryDTO;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Observable;

/**
 * 
 * <pre>
 * This class is used to get the collection of cost categories 
 * from the commserve.
 * 
 * 		Use static getCategories method to make a request.
 * 		_categoryList contains the parsed message return from commserve.
 * </pre>
 *
 */
public class EnumQRCostCategories implements ObserverEx, GUIMessageConstants 
{
	/**
	 * Caller-supplied list that receives one QrCostCategoryDTO per END_ITEM. Existing contents are
	 * kept.
	 */
	private List _categoryList;
	
    private boolean _result;
    private boolean _responseReceived;
    
    private IContext context;

    /**
     * Private constructor to create a new EnumQRCostCategories
     * 
     * @param categoryList		List to hold the DTOs for cost items
     */
    private EnumQRCostCategories( IContext context, List categoryList ) 
	{
    	this.context = context;
    	this._categoryList = categoryList;
    	this.context = context;
    }

    /**
	 * Static method to get a list of cost categories from the commserve
	 * 
	 * @param context the IContext object in which to operate
	 * @param categoryList the List object in which to place the DTO cost items
	 * @return true if the request was successful; false otherwise
	 */
    public static boolean getCategories( IContext context, List categoryList )
    {
        return (new EnumQRCostCategories( context, categoryList )).sendRequest();
    }
    
    /**
     * private boolean sendRequest()
     * 
     * sends the request to GUIClient
     * 
     * @return true to indicate success, otherwise false
     */
    private boolean sendRequest() 
	{
        // The observer is attached before the queue is registered and the request is sent, so the
        // 11729 reply cannot be missed.
        MessageQueue messageQueue = new MessageQueue( getContext() );
        messageQueue.addObserver(this);
        CommCellRuntimeContext.instance( getContext() ).getNetworkThread().addMessageQueue(messageQueue);
                        
        CXByteArrayOutputStream bytes = new CXByteArrayOutputStream();
        UTFOuputStream output = new UTFOuputStream(bytes);
        try 
		{
			// The request body is only the domain id.
			output.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
                              
            GUIMessage guiMessage = new GUIMessage( getContext(), 11728, messageQueue.getId(), bytes );
            guiMessage.send();
            
        } 
		catch (IOException e) 
		{
            Logger.instance().println( new Object[] { e } );
            // After the error is shown, the thread still blocks below until a reply or an
            // unexpected message arrives.
            Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_retrieve_QR_Cost_Categories6.getI18n());
		}		
		
		// block until the response has been received
		synchronized(this)
		{
			// A loop guards against spurious wakeups. Interrupts are ignored, so only update() can
			// release this thread.
			while( !_responseReceived )
			{
				try
				{
					this.wait();
				}
				catch (InterruptedException e){}
			}
		}
		return _result;
    }
    
    /**
     * This function is called when receive data from CommCell server.
     * Interface method defined by Java.
     */
	@Override
	public void update(Observable msgQueue, Object generalMessage) 
	{
		// Runs on the network thread. Every subtype other than 11729 ends the wait with _result
		// unchanged.
		GUIMessageIterator iterator = (GUIMessageIterator)generalMessage;
        switch (iterator.getSubType()) 
		{
			case 11729:		
			{				
				Logger.instance().println(new Object[] {"Received COST_CATEGORIES_RETURN=11729" });
				onCostCategoriesReturn( iterator );
				break;
			}
			default:
			{
				Logger.instance().println(new Object[] {"Error: Unexpected message received - EnumQRCostCategories.update: ", iterator.getSubType() });
				synchronized( this )
				{
					_responseReceived = true;
					this.notifyAll();
				}
				break;
			}
        }
	}

	/**
	 * private final void onCostCategoriesReturn( GUIMessageIterator iterator )
	 * helper func to parse the return packet
	 * @param iterator GUIMessageIterator object that contains the message data
	 */
	private final void onCostCategoriesReturn( GUIMessageIterator iterator ) {
		// Type 8 ends the reply and wakes the caller. The count it reports is the size of the
		// caller's list after all type 9 packets.
		switch( iterator.getType() ) 
		{
			case 7:
				Logger.instance().println(new Object[] {"Beginning QR Cost Categories retrieval." });
				break;
			case 8:
				
				String statusMessage = MessageFormat.format(SnrconfigStringBank.snrconfig_net_EnumQRCostCategories_key2.getI18n(), new Integer( _categoryList.size() ));
				RuntimeContext.instance().getStatusBar().setStatusMessage( statusMessage );
				
				synchronized( this )
				{
					_responseReceived = true;
					this.notifyAll();
				}
				break;
			case 9:	
				populateCostCategoriesInfo( iterator );		
				break;
			default:			
				break;
		}
	}

	/**
	 * private final void populateCostCategoriesInfo( GUIMessageIterator iterator )
	 * helper func to parse the cost category items of the return packet
	 * @param iterator GUIMessageIterator object that contains the message data
	 */
	private final void populateCostCategoriesInfo( GUIMessageIterator iterator )
	{
		try 
		{
			// Holds the category being assembled. Items arrive as 11730 (id and name), optionally
			// 11788 (price), then END_ITEM.
			QrCostCategoryDTO costCategory = null;
			while( iterator.next() ) 
			{
				int itemType = iterator.getItemType();
				iterator.getItemSize();
								
				switch( itemType ) 
				{
					case 2052:
						Logger.instance().println(new Object[] {"END_ITEM"});
						// Adds whatever was built since the last 11730. If END_ITEM comes first,
						// null is added to the list.
						_categoryList.add( costCategory );
						break;
					case 11730:
					{
						IdNameItem idNameItem = iterator.getIdNameItem();
						Logger.instance().println(new Object[] {"QR_COST_CATEGORY_ITEM=11730, id=" + idNameItem.getId()  + ", name=" + idNameItem.getName()});
						
						costCategory = new QrCostCategoryDTO();
						costCategory.setCostCategoryItem( idNameItem );
						
						break;
					}					
					case 11788:
					{
						// A price item must follow an 11730 item in the same packet, because
						// costCategory is used without a null check.
						int categoryPrice = iterator.readInt();
						Logger.instance().println(new Object[] {"QR_COST_CATEGORY_PRICE_ITEM=11788" });
						
						costCategory.setCost( categoryPrice );
						break;
					}		
					default:
						Logger.instance().println(new Object[] {"Unknown Item." + itemType });
						break;
				}
			}
			// Only reaches true when the whole packet parses. An IOException on a later packet
			// sets it back to false.
			_result = true;
		} 
		catch( IOException e ) 
		{
			Logger.instance().println(new Object[] {"Error parsing COST_CATEGORIES_RETURN. - ", "EnumQRCostCategories.populateCostCategoriesInfo()"});
			Logger.instance().println(new Object[] {e});
			_result = false;
		}
	}
	
	@Override
    public IContext getContext()
    {
        return context;
    }
}
