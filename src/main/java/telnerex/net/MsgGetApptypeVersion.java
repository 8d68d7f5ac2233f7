/*
 * Fetches the version and update strings for one client and application type, and appends them to
 * lists that the caller supplies. The static send builds an instance and blocks in sendRequest
 * until update marks the response received. update routes APPLICATION_RETURN messages by type:
 * type 9 goes to populateVersionInfo, which keeps the VERSION_ITEM text in tVersionStr and sets
 * result. Subtype 1024 goes to onResponseReturn, which shows a server error. After the wait,
 * sendRequest splits tVersionStr on commas into the two lists.
 */
package telnerex.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.List;
import java.util.Observable;
import java.util.StringTokenizer;

public class
    MsgGetApptypeVersion
    implements ObserverEx, GUIMessageConstants
{

    private IContext context;
    private int clientId;
    private int appTypeId;
    /**
     * Owned by the caller: entries are appended and existing ones are never removed.
     */
    private List versionList;
    private List updatesList;
    private boolean result;
    private boolean responseReceived;

    public IContext
    getContext()
    {
        return this.context;
    }

	/**
	 * Starts empty, so with no VERSION_ITEM the split below finds no token and versionList gets
	 * the N/A text.
	 */
	private String tVersionStr = "";

	/**
	 * Constructor
	 */
	public
	MsgGetApptypeVersion(IContext context, int clientId, int appTypeId, List versionList, List updatesList)
	{
	    this.context = context;
	    this.clientId = clientId;
	    this.appTypeId = appTypeId;
	    this.versionList = versionList;
	    this.updatesList = updatesList;
	}
	
	/**
	 * Request 
	 */
	public static boolean
	send(IContext context, int clientId, int appTypeId, List versionList, List updatesList)
	{
		// Blocks the calling thread until a type 8 application return, a 1024 response or an
		// unexpected subtype arrives.
		return (new MsgGetApptypeVersion(context, clientId, appTypeId, versionList, updatesList).sendRequest());
	}
	


	/*
	 * Blocks till response returns
	 */
	private boolean														
	sendRequest()
	{	
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getAppTypeRemoteProperties(clientId, appTypeId, this);

		synchronized(this){
			// An interrupt is only logged and the loop keeps waiting, so the call returns only
			// after update sets responseReceived.
			while(!responseReceived) {
				try {
					wait();
				} catch(InterruptedException e){
					

					Object []	args	= {e};
                    Logger.instance().println(args);
				}
			}
		}

		// A null version text, which comes from a null item name, leaves both lists untouched.
		if(tVersionStr != null){
			try{
				// Example: "11.0,SP1,SP2" adds "11.0" to versionList and "SP1" and "SP2" to
				// updatesList. Plain "11.0" adds "11.0" and then the no-patches text, but only if
				// updatesList was empty.
				StringTokenizer tk = new StringTokenizer(tVersionStr,",");			
				versionList.add(tk.nextToken());
				while(tk.hasMoreTokens())
					updatesList.add(tk.nextToken());
				if(updatesList.size() == 0)
					updatesList.add(StringBank.NO_PATCHES.getI18n());
			}catch(Exception e){
				// Reached when nextToken finds no token, as with an empty string.
				versionList.add(StringBank.N_SLASH_A.getI18n());
			}

		}
	
		return	result;
	}
	
	public void
	       update(Observable observable, Object arg)
	{
		  GUIMessageIterator	iterator = (GUIMessageIterator)arg;
          // Routing is by subtype here, and onApplicationReturn then routes by type.
          switch (iterator.getSubType()) {
             case APPLICATION_RETURN:
				  Object []	args	= {"Received APPLICATION_RETURN ="+ APPLICATION_RETURN};													
				  Logger.instance().println(args);			  	
                  onApplicationReturn(iterator);
				  break;
             // Subtype 1024 carries a response; it always ends the wait, after any error has been
             // shown.
             case 1024:
                  onResponseReturn(iterator);
                  synchronized(this){
                  	responseReceived = true;
                  	notifyAll();
                  }
                  break;
            // An unexpected subtype ends the wait too, leaving result as it stands, which is false
            // unless a type 9 message was parsed.
            default:
				  args	= new Object []
				  {
				  		"Error: Unexpected message received - MsgGetApptypeVersion.update: ",
				  		iterator.getSubType()
				  };												
                  RuntimeContext.instance();	
				  Logger.instance().println(args);
                  synchronized(this){
                    responseReceived = true;
                    notifyAll();
                  }
          }

          
    }
    
    private final void
    onApplicationReturn(GUIMessageIterator iterator)
    { 
	    // Type 7 only logs, type 9 parses items and type 8 ends the wait; other types are ignored.
	    switch (iterator.getType()) {
		 case 7:
			  Object []	args	= {"Beginning version info retrieval."};												
			  Logger.instance().println(args);						
			  break;
		 case 9:			  
			   populateVersionInfo(iterator);
			  break;

		 case 8:
		     synchronized(this){
		     	responseReceived = true;
		     	notifyAll();
		     }
			  break;
	    }
    }

	private void
	onResponseReturn(GUIMessageIterator iterator)
	{
		// Keeps the id and text of the last RESPONSE_ITEM. Any id other than 1, including the 0
		// left when none arrives, shows the text as an error.
		int returnCode = 0;
		String  msg = "";

		try{
			while(iterator.next()){
				int itemType = iterator.getItemType();
				switch(itemType){
					case RESPONSE_ITEM:
						returnCode = iterator.getResponseID();
						msg = iterator.getString();
						Object []	args	= {"RESPONSE_ITEM=" + RESPONSE_ITEM + ", id=" + returnCode + ", name=" + msg};												
						Logger.instance().println(args);
						break;
					default:
						args	= new Object []{"Unknown item received: type=" + itemType};
						Logger.instance().println(args);

				}
			}

		}catch(IOException e){
			e.printStackTrace();
		}
		
		if(returnCode != 1)
			Utilities.showErrorMessage(Utilities.getFocusOwner(), msg);
	}

    private final void
    populateVersionInfo(GUIMessageIterator iterator)
    {
		  try{
			while(iterator.next()){
				int itemType = iterator.getItemType();
				iterator.getItemSize();
				switch(itemType){
					case RESPONSE_ITEM:
						IdNameItem in = iterator.getIdNameItem();
						Object []	args	= {"RESPONSE_ITEM=" + RESPONSE_ITEM + ", id=" + in.getId() + ", name=" + in.getName()};												
						Logger.instance().println(args);
						// A response id other than 1 shows the server text but does not stop
						// parsing or clear result.
						if(in.getId() != 1)
							Utilities.showErrorMessage(Utilities.getFocusOwner(), in.getName());

						break;
					case VERSION_ITEM:
						in = iterator.getIdNameItem();
						args	= new Object []{"VERSION_ITEM=" + VERSION_ITEM + ", id=" + in.getId() + ", name=" + in.getName()};												
						Logger.instance().println(args);
						// A later VERSION_ITEM overwrites an earlier one.
						tVersionStr = in.getName();
					
						break;
                    default:
						args	= new Object []{"Unknown Item." + itemType};
						RuntimeContext.instance();
						Logger.instance().println(args);
						break;
				}
			}
			// Set only when every item was read without an IOException; the catch below sets it
			// back to false.
			result = true;

		  }catch(IOException e){
					 Object []	args	= new Object []
					 {"Error parsing APPLICATION_RETURN. - ", "MsgGetApptypeVersion.populateVersionInfo()"};												

                	 RuntimeContext.instance();
    				 Logger.instance().println(args);

					 args	= new Object []
					 {e};												

                	 RuntimeContext.instance();
    				 Logger.instance().println(args);

                     result = false;
		}

		  
    }

}
