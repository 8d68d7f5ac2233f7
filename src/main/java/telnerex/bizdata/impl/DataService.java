/*
 * Keeps, for one context, a data service per feature number and one subclient policy service. Each
 * is created the first time it is asked for and then reused. Both lookups are synchronized on this
 * object, so two threads asking at the same time share a single instance.
 */
package telnerex.bizdata.impl;

import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.scp.SubclientService;
import telnerex.bizdata.scp.ISubclientService;
import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-CommCell entry to the cached data: one client cache per feature (the filter the server
 * lists clients for; 0 is the default) and the subclient policy service.
 */
@Singleton
public class DataService {
	/**
	 * Key that the no-argument getDataService passes; every other int gets its own entry in
	 * services.
	 */
	public static final int DEFAULT_FEATURE = 0;

	private final IContext context;
	/**
	 * Filled lazily by getDataService(int), and entries are never removed.
	 */
	private final Map<Integer, IDataService> services = new HashMap<Integer, IDataService>();
	private SubclientService subclientService;

	/**
	 * Private, so code outside this class obtains it through getInstance.
	 */
	private DataService(IContext context) {
		this.context = context;
	}

	public static DataService getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(DataService.class);
	}

	public IContext getContext() {
		return context;
	}

	public IDataService getDataService() {
		return getDataService(DEFAULT_FEATURE);
	}

	public synchronized IDataService getDataService(int feature) {
		IDataService service = services.get(feature);
		if (service == null) {
			// The empty braces create an anonymous subclass of AbstractDataService for this
			// context and feature; the map keeps it for later calls.
			service = new AbstractDataService(context, feature) {
			};
			services.put(feature, service);
		}
		return service;
	}

	public synchronized ISubclientService getSubclientService() {
		// Built on first use and reused after that. Calls are synchronized, so concurrent callers
		// get the same object.
		if (subclientService == null)
			subclientService = new SubclientService(context);
		return subclientService;
	}
}
