package telnerex.bizdata.appgroup;

import telnerex.cte.common.xml.AppGroupDef;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.AgentTypeEntity;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.IDAGroupEntity;
import telnerex.msgs.TMMsg.AppGroupSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The {@link IGroupContext} of a task: the entity the task is created on and the agent
 * group selection of its task info.
 */
public class AppGroupContext implements IGroupContext {

	private final IContext context;
	private final GenericEntity entity;
	private final boolean editing;
	private AppGroupSelection selection;

	/**
	 * A null selection becomes an empty one, and null group or type lists become empty lists, so
	 * the lists of the selection are never null.
	 */
	protected AppGroupContext(IContext context, GenericEntity entity, AppGroupSelection selection, boolean editing) {
		this.context = context;
		this.entity = entity;
		this.editing = editing;
		this.selection = selection != null ? selection : new AppGroupSelection();
		if (this.selection.getAppGroups() == null)
			this.selection.setAppGroups(new ArrayList<IDAGroupEntity>());
		if (this.selection.getAppTypes() == null)
			this.selection.setAppTypes(new ArrayList<AgentTypeEntity>());
	}

	/**
	 * @param selection the selection of the task info (kept and updated), or null for none
	 * @param editing whether an existing task is edited (rather than a new one created)
	 */
	public static AppGroupContext createContext(IContext context, GenericEntity entity, AppGroupSelection selection, boolean editing) {
		return new AppGroupContext(context, entity, selection, editing);
	}

	public IContext getContext() { return context; }
	public GenericEntity getEntity() { return entity; }
	public boolean isEditing() { return editing; }

	/**
	 * The object passed to the constructor when one was, so changes made here reach the task info.
	 */
	public AppGroupSelection getSelectedAppGroup() { return selection; }

	/**
	 * Replaces both lists whole with fresh entities; a null set or list gives an empty one. A
	 * group carries only its id and name, an app type only its id.
	 */
	public void setSelectedAppGroupAppTypes(Set<AppGroupDef> groups, List<Integer> appTypes) {
		List<IDAGroupEntity> g = new ArrayList<IDAGroupEntity>();
		if (groups != null)
			for (AppGroupDef def : groups) {
				IDAGroupEntity e = new IDAGroupEntity();
				e.setAppGroupId(def.getAppGroup());
				e.setAppGroupName(def.getName());
				g.add(e);
			}
		List<AgentTypeEntity> t = new ArrayList<AgentTypeEntity>();
		if (appTypes != null)
			for (Integer id : appTypes) {
				AgentTypeEntity e = new AgentTypeEntity();
				e.setAppTypeId(id.intValue());
				t.add(e);
			}
		selection.setAppGroups(g);
		selection.setAppTypes(t);
	}
}
