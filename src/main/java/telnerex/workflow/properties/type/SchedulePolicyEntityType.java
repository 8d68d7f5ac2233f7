/*
 * Property type for schedule policies, where the known policies are read from the template
 * messenger's templates each time they are needed, so validation, the picker and name lookup all
 * see the current list. Typed text is valid only when it names a known policy, ignoring case.
 * fromValue turns a picked wrapper or a typed name into a stored node.
 */
package telnerex.workflow.properties.type;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.SchedulePolicyEntity;
import telnerex.oldschedule.TemplateItem;
import telnerex.oldschedule.TemplateMessanger;
import telnerex.workflow.node.JDomNode;
import telnerex.workflow.properties.comp.CVCellEditor;
import telnerex.workflow.properties.comp.SchedulePolicyEntityWrapper;
import telnerex.workflow.properties.comp.SchemaPropertyRow;
import telnerex.workflow.properties.editors.CVDefaultCellEditor;
import telnerex.workflow.properties.editors.CVDefaultCellEditorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Property type for a schedule policy; the known policies are the CommServe's schedule policies
 * (templates).
 */
public class SchedulePolicyEntityType extends CVEntityType {

	public SchedulePolicyEntityType(IContext context) {
		super(context);
	}

	/**
	 * The schedule policies of the CommServe as entities; policyType (TemplateItem.ST_TYPE_*) keeps
	 * only policies of that type, null keeps all.
	 */
	public static List<SchedulePolicyEntity> getSchedulePolicies(Integer policyType) {
		// A template without an id-name pair is skipped. With a filter, a template is kept when
		// its type shares at least one bit with policyType: filter 6 keeps a template of type 4
		// and drops one of type 1.
		List<SchedulePolicyEntity> list = new ArrayList<SchedulePolicyEntity>();
		Vector templates = TemplateMessanger.instance().getTemplates();
		for (Object o : templates) {
			TemplateItem item = (TemplateItem) o;
			if (item == null || item.templateIdName == null)
				continue;
			if (policyType != null && (item.getType() & policyType.intValue()) == 0)
				continue;
			SchedulePolicyEntity entity = new SchedulePolicyEntity();
			entity.setSchedulePolicyId(item.templateIdName.getId());
			entity.setSchedulePolicyName(item.templateIdName.getName());
			entity.set_type_(EntityType.SCHEDULE_POLICY_ENTITY);
			list.add(entity);
		}
		return list;
	}

	@Override
	public SchedulePolicyEntityType copy() {
		return new SchedulePolicyEntityType(getContext());
	}

	@Override
	public boolean valid(String value) {
		// Compared against every known policy, ignoring case; with no policies, nothing is valid.
		for (SchedulePolicyEntity entity : getSchedulePolicies(null)) {
			if (entity.getSchedulePolicyName().equalsIgnoreCase(value))
				return true;
		}
		return false;
	}

	@Override
	public Class getJavaType() {
		return SchedulePolicyEntity.class;
	}

	@Override
	public CVCellEditor getEditor(SchemaPropertyRow row) {
		// Each policy is wrapped before it goes into the combo model; the row supplies its tree,
		// optionals and parent component.
		Vector<Object> list = new Vector<Object>();
		for (SchedulePolicyEntity entity : getSchedulePolicies(null))
			list.add(new SchedulePolicyEntityWrapper(entity));
		return new CVDefaultCellEditor(row, row.getSchemaTree(), new CVDefaultCellEditorModel(list, row.getOptionals()), getContext(), row.getParentComponent());
	}

	@Override
	public Object toPropertyValue(JDomNode e) {
		return SchedulePolicyEntityWrapper.parse(e).toString();
	}

	/** Expression text passes through; a typed name is matched to a known policy for its id. */
	@Override
	public Object fromValue(Object value) {
		// The whole text must match, ignoring case: an optional prefix such as xpath: or an extra
		// brace, then a brace, any content, and a closing brace form. So xpath:{/a/b} or {{name}}
		// is kept as text and never looked up.
		if (String.valueOf(value).matches("(?i)(xpath:|java:|js:|jython:|csdb:|\\{)\\{[\\S\\s]*(}}|}|}:java|}:js|}:jython)")) {
			return String.valueOf(value);
		}
		if (value instanceof SchedulePolicyEntityWrapper)
			return ((SchedulePolicyEntityWrapper) value).toNode();
		SchedulePolicyEntity entity = new SchedulePolicyEntity();
		entity.setSchedulePolicyName(String.valueOf(value));
		// There is no break, so when names differ only by case the last match wins. With no match,
		// the entity keeps only the typed name and has no id.
		for (SchedulePolicyEntity known : getSchedulePolicies(null)) {
			if (known.getSchedulePolicyName().equalsIgnoreCase(entity.getSchedulePolicyName()))
				entity = known;
		}
		return new SchedulePolicyEntityWrapper(entity).toNode();
	}
}
