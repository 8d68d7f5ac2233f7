package telnerex.net;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;

import java.util.HashMap;
import java.util.Map;

/**
 * All the classes interested in the specific item based data from the server can
 * register themselves as observers to this singleton class.
 * <p>
 * The caller classes should implement the interface 'XMLServerObjectItemBasedHandlerNotifier'
 * and implement the update method, where the actual parsing of the data will be done.
 * <p> The caller classes can make use of these item based observers to avoid
 * parsing the whole XML input buffer.
 * <p> All the caller classes should register and remove themselves from the
 * singleton class.
 */
@Singleton
public class XMLServerObjectItemBasedHandler {

	public static final int LIST_MEDIA = 1;

	/**
	 * One notifier per key; adding under a key that is already used replaces the earlier notifier.
	 */
	private Map<Integer, XMLServerObjectItemBasedHandlerNotifier> observerList =
			new HashMap<Integer, XMLServerObjectItemBasedHandlerNotifier>();
	private IContext context;

	/**
	 * Passes the item data to the observer registered under the given key.
	 * <p>
	 * 
	 * @param postFix key of the registered observer
	 * @param itemType type of the received item
	 * @param message iterator positioned on the received item
	 */
	public void update(Integer postFix, Integer itemType, GUIMessageIterator message) {

		// Items whose key has no registered notifier are dropped; the caller is expected to have
		// positioned the iterator on the item already.
		XMLServerObjectItemBasedHandlerNotifier notifier = observerList.get(
				postFix);
		if (notifier == null) {
			return;
		}
		notifier.updateData(itemType, message);
	}

	public void addObservers(Integer listMedia,
			XMLServerObjectItemBasedHandlerNotifier observer) {
		observerList.put(listMedia, observer);
	}

	/**
	 * method to remove the added observers(listeners).
	 */
	public void removeObservers(Integer serverId) {
		if (observerList.containsKey(serverId)) {
			observerList.remove(serverId);
		}
	}

	private XMLServerObjectItemBasedHandler(IContext context) {
		this.context = context;

	}

	/**
	 * @return the handler instance for the given context
	 */
	public static XMLServerObjectItemBasedHandler instance(IContext thisContext) {

		// Instances come from the context's CommCellFactory, so registrations are shared by all
		// callers that use the same context.
		XMLServerObjectItemBasedHandler xmlServerObjectItemBasedHandler =
				CommCellFactory.
						instance(thisContext).createInstance
				(XMLServerObjectItemBasedHandler.class);
		return xmlServerObjectItemBasedHandler;
	}

	public static interface XMLServerObjectItemBasedHandlerNotifier {

		/**
		 * Called with the item data received for the key this notifier was
		 * registered under in addObservers().
		 * 
		 * @param itemType type of the received item
		 * @param message iterator positioned on the received item
		 */
		public void updateData(Integer itemType, GUIMessageIterator message);
	}

}
