/*
 * Holds the Windows and Unix global filter lists of a client group and a flag for applying the
 * filters on all subclients.
 */
package telnerex.msgs.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class ClientGroupFilters of the Api subsystem.
 */
public class ClientGroupFilters {
	private List<String> windowsGlobalFilters = new ArrayList<String>();
	private List<String> unixGlobalFilters = new ArrayList<String>();
	/**
	 * Null until set, and the getter reports false then.
	 */
	private Boolean usefilterOnAllsubclients;

	public List<String> getWindowsGlobalFilters() {
		return windowsGlobalFilters;
	}

	/**
	 * The list exists from construction, so the create flag changes nothing and both overloads
	 * return the same list.
	 */
	public List<String> getWindowsGlobalFilters(boolean create) {
		return windowsGlobalFilters;
	}

	public List<String> getUnixGlobalFilters() {
		return unixGlobalFilters;
	}

	public List<String> getUnixGlobalFilters(boolean create) {
		return unixGlobalFilters;
	}

	public boolean getUsefilterOnAllsubclients() {
		return usefilterOnAllsubclients != null ? usefilterOnAllsubclients : false;
	}

	public void setUsefilterOnAllsubclients(boolean usefilterOnAllsubclients) {
		this.usefilterOnAllsubclients = usefilterOnAllsubclients;
	}
}
