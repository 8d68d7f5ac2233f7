package telnerex.workflow.properties.type;

import telnerex.cte.component.dock.IContext;
import telnerex.workflow.WorkflowStringBank;

import javax.xml.namespace.QName;

/**
 * Type of a property whose value is a CommCell entity; the known entities come from the CommCell
 * of the context.
 */
public abstract class CVEntityType extends CVType {

	private final IContext context;

	public CVEntityType(IContext context) {
		this.context = context;
	}

	public IContext getContext() {
		return context;
	}

	@Override
	public String getInvalidMessage() {
		return WorkflowStringBank.Invalid_Value.getI18n();
	}

	/** An entity may be typed by name as well as picked. */
	@Override
	public boolean isEditable() {
		return true;
	}

	@Override
	public boolean isGeneric() {
		return false;
	}

	/** The schema type of an entity is its message class. */
	@Override
	public QName getType() {
		// The namespace is the java package and the local part is the simple class name.
		// PropertyTypeMap registers each entity type under this QName's string form.
		return new QName(getJavaType().getPackage().getName(), getJavaType().getSimpleName());
	}
}
