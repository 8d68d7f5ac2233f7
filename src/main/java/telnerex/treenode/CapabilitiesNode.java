/*
 * Root tree node that lists capabilities fetched from the GUI server. Loading sends a request that
 * passes this node as the observer, and replies come back through update as message iterators. One
 * message type carries items, each read as an int id followed by a name and added as a
 * CapabilityNode while progress is reported. Another type finishes the load by sorting the
 * children, notifying explorers, releasing the lock and clearing progress and status.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;

@Singleton
public class CapabilitiesNode
extends CommNetTreeRootNode
		implements ObserverEx
{
	private CapabilitiesNode(IContext context)
	{
		super(context, TreenodeStringBank.Capabilities7.getI18n(), true);
	}

	/**
	 * The constructor is private, so instances come only from the factory for the given context.
	 */
	public static synchronized CapabilitiesNode instance(IContext context)
	{
		return CommCellFactory.instance(context).createInstance(CapabilitiesNode.class);
	}

	// Load Nodes from the server
	@Override
	public void loadChildren()
	{
		loadFromServer();
	}

	@Override
	public void loadFromServer()
	{
		// Only the request is sent here; children appear later, when update receives the reply.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getCapabilities(this);
		RuntimeContext.instance().getStatusBar().setStatusMessage(
				StringBank.SENT_REQUEST_TO_SERVER_1.getI18n());
	}

	@Override
	public void update(Observable obs, Object obj)
	{
		GUIMessageIterator iter = (GUIMessageIterator) obj;
		switch (iter.getType())
		{

			// capability items
			case 9:
				int noOfItems;
				try
				{
					RuntimeContext.setResponseStatusMessage();
					int count;
					noOfItems = iter.getNoOfItems();
					Object[] objArray =
						{ "noOfItems=", new Integer(noOfItems) };
					Logger.instance().println(objArray);
					count = 0;
					int size;
					int type;
					while (iter.next())
					{
						type = iter.getItemType();
						size = iter.getItemSize();
						Object[] xobjArray =
							{ "Received type=" + type + "; size=" + size };
						Logger.instance().println(xobjArray);

						// Each item holds a 4-byte id followed by size minus 4 bytes of UTF-8
						// name, so an item of size 12 carries an 8-byte name.
						int id = iter.readInt();
						byte[] bytes = new byte[size - 4];
						iter.readFully(bytes);
						String name = UTF8String.newString(bytes, 0, size - 4);
						add(new CapabilityNode(getContext(), id, name));
						Object[] objArray1 =
							{ "Received Capability id=", new Integer(id), "; name=", name };
						Logger.instance().println(objArray1);

						RuntimeContext.instance();
						// Progress is taken before count is incremented, so with 4 items it
						// reports 0, 25, 50 and 75.
						RuntimeContext.setProgress(100 * count / noOfItems);
						count++;
					}
				}
				catch (IOException ioe)
				{
					// A read failure is only logged; the loop stops and capabilities added before
					// it stay in the tree.
					Object[] objArray =
						{ ioe };
					Logger.instance().println(objArray);
				}
				break;

			// end of response
			case 8:
				// Children are sorted only here, so those added by item messages stay in arrival
				// order until the end message.
				sortChildren();
				notifyAllExplorers(-1);
				releaseLock();
				//  make sure progress bar is clean
				RuntimeContext.instance();
				RuntimeContext.setProgress(0);
				RuntimeContext.resetStatusMessage();
				break;
			default:
				break;
		}
	}
}
