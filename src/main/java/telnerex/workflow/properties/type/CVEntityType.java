package telnerex.workflow.properties.type;

import telnerex.cte.component.dock.IContext;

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
}
