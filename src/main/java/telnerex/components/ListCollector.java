/*
 * Passes its arguments unchanged to the parent collector; the two constructors differ only in
 * whether a listener is given.
 */
package telnerex.components;

import telnerex.cte.component.ListCollectorListener;
import telnerex.cte.component.dock.IContext;

/**
 * Collects a list sent by the CommServe (see telnerex.cte.component.ListCollector).
 */
public class ListCollector extends telnerex.cte.component.ListCollector {

	public ListCollector(IContext context, int itemType, int itemFormat) {
		super(context, itemType, itemFormat);
	}

	public ListCollector(IContext context, int itemType, int itemFormat, ListCollectorListener listener) {
		super(context, itemType, itemFormat, listener);
	}
}
