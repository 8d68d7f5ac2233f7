package telnerex.bizdata.appgroup;

import telnerex.bizdata.BizdataStringBank;
import telnerex.cte.common.xml.AppGroupDef;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.msgs.TMMsg.AppTypes;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * A three-state tree of the agent groups ({@link AppTypes}) and, under each group, its app
 * types. The root stands for all agents. A group node has its {@link AppGroupDef}; an app type
 * leaf has none and its id is the app type id.
 */
public class AppGroupHierarchy extends CommNetBrowseBaseNode {
	private static final long serialVersionUID = 1L;

	/** Groups 21 and up are capability lists (list media not supported...), not agent groups. */
	public static final int FIRST_INTERNAL_GROUP = 21;

	private final AppGroupDef group;
	private final List<AppGroupHierarchy> childrens = new ArrayList<AppGroupHierarchy>();

	protected AppGroupHierarchy(int id, String name, AppGroupDef group, boolean allowsChildren) {
		super(id, name, allowsChildren);
		this.group = group;
	}

	/** Every group of {@link AppTypes}, by group id. */
	public static List<AppGroupDef> getAllGroups() {
		List<AppGroupDef> list = new ArrayList<AppGroupDef>();
		// Every static AppGroupDef constant of AppTypes is taken by reflection, so a group added
		// there joins the tree with no change here.
		for (Field f : AppTypes.class.getFields()) {
			if (Modifier.isStatic(f.getModifiers()) && AppGroupDef.class.isAssignableFrom(f.getType())) {
				try {
					Object o = f.get(null);
					if (o != null)
						list.add((AppGroupDef) o);
				} catch (IllegalAccessException e) {
					// public interface constants
				}
			}
		}
		// getFields gives no set order, so the groups are sorted by id, ascending.
		Collections.sort(list, new Comparator<AppGroupDef>() {
			public int compare(AppGroupDef a, AppGroupDef b) {
				return a.getAppGroup() - b.getAppGroup();
			}
		});
		return list;
	}

	/** The tree with the capability groups left out. */
	public static AppGroupHierarchy createHierarchy(IContext context, String rootName, boolean showAppTypes, boolean selectAll) {
		return createHierarchy(context, rootName, false, showAppTypes, selectAll);
	}

	/**
	 * @param rootName the name of the root ("All Agents")
	 * @param includeInternalGroups also the capability lists (groups 21 and up)
	 * @param showAppTypes app type leaves under each group
	 * @param selectAll the whole tree starts selected
	 */
	public static AppGroupHierarchy createHierarchy(IContext context, String rootName, boolean includeInternalGroups,
			boolean showAppTypes, boolean selectAll) {
		AppGroupHierarchy root = new AppGroupHierarchy(0, rootName, null, true);
		for (AppGroupDef def : getAllGroups()) {
			if (!includeInternalGroups && def.getAppGroup() >= FIRST_INTERNAL_GROUP)
				continue;
			AppGroupHierarchy g = new AppGroupHierarchy(def.getAppGroup(), def.getName(), def, true);
			root.addHierarchy(g);
			if (showAppTypes)
				for (Integer appType : new TreeSet<Integer>(def.getApptypeIds()))
					g.addHierarchy(new AppGroupHierarchy(appType.intValue(),
							MessageFormat.format(BizdataStringBank.Agent_type_10012.getI18n(), String.valueOf(appType)), null, false));
		}
		if (selectAll)
			root.applyState(TRISTATE_FULL);
		return root;
	}

	/**
	 * The node keeps its own child list beside the tree's; collect and getChildrens walk only this
	 * list, so a child added with add() alone is missed.
	 */
	protected void addHierarchy(AppGroupHierarchy child) {
		childrens.add(child);
		add(child);
	}

	/** The group of a group node; null for the root and the app type leaves. */
	public AppGroupDef getGroup() { return group; }

	public List<AppGroupHierarchy> getChildrens() { return childrens; }

	@Override
	public boolean isLeaf() {
		// Only an app type leaf is a leaf: the root never is, and a group node is not one even
		// with no app types shown.
		return childrens.isEmpty() && group == null && getParent() != null;
	}

	/** The groups whose node is fully selected (all of them when the root is). */
	public Set<AppGroupDef> getSelectedAppGroups() {
		Set<AppGroupDef> set = new LinkedHashSet<AppGroupDef>();
		collect(this, set, null);
		return set;
	}

	/** The app types selected alone, in groups that are only partly selected. */
	public List<Integer> getSelectedAppTypes() {
		Set<Integer> set = new LinkedHashSet<Integer>();
		collect(this, null, set);
		return new ArrayList<Integer>(set);
	}

	/**
	 * A fully selected group yields its group and stops, so its app types are not also listed. An
	 * app type leaf yields its id when fully selected. Any other node is walked unless unselected.
	 * For example, group 3 with types 10 and 11, only 10 checked, gives no groups and types [10].
	 */
	private static void collect(AppGroupHierarchy node, Set<AppGroupDef> groups, Set<Integer> types) {
		if (node.group != null && node.getTriState() == TRISTATE_FULL) {
			if (groups != null)
				groups.add(node.group);
			return;
		}
		if (node.group == null && node.getParent() != null && node.childrens.isEmpty()) {
			if (types != null && node.getTriState() == TRISTATE_FULL)
				types.add(Integer.valueOf(node.getId()));
			return;
		}
		if (node.getTriState() == TRISTATE_NONE)
			return;
		for (AppGroupHierarchy c : node.childrens)
			collect(c, groups, types);
	}

	@Override
	public void populate() {
		// built whole by createHierarchy
	}
}
