package telnerex.msgs.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetGlobalFiltersResp of the Api subsystem.
 */
public class GetGlobalFiltersResp {
	/**
	 * The list is created with the object and has no setter, so it is never null and callers fill
	 * it in place through the getter.
	 */
	private List<ClientGroupFilters> clientGroupFilters = new ArrayList<ClientGroupFilters>();

	public List<ClientGroupFilters> getClientGroupFilters() {
		return clientGroupFilters;
	}
}
