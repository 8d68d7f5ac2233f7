/*
 * Holds a numeric group id, a display name and the app type ids that belong to the group;
 * isIdExists tests whether an app type is in it.
 */
package telnerex.cte.common.xml;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A named group of application (agent) types, such as all file system agents.
 */
public class AppGroupDef {

	private int appGroup;

	private String name;

	/**
	 * The LinkedHashSet keeps ids in the order given and drops duplicates; the getter hands out
	 * only a read-only view.
	 */
	private Set<Integer> apptypeIds = new LinkedHashSet<Integer>();

	public AppGroupDef() {
	}

	public AppGroupDef(int appGroup, String name, int... apptypeIds) {
		this.appGroup = appGroup;
		this.name = name;
		for (int id : apptypeIds)
			this.apptypeIds.add(id);
	}

	public int getAppGroup() {
		return appGroup;
	}

	public String getName() {
		return name;
	}

	public Set<Integer> getApptypeIds() {
		return Collections.unmodifiableSet(apptypeIds);
	}

	public boolean isIdExists(int apptypeId) {
		return apptypeIds.contains(apptypeId);
	}

	@Override
	public String toString() {
		// Gives an empty string for a null name, so callers never receive null.
		return name == null ? "" : name;
	}
}
