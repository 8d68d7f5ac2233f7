/*
 * Carries a feature as the event source, together with which of the three changes happened to it;
 * getFeature casts the source back to Feature.
 */
package telnerex.cte.component.dock;

import java.util.EventObject;

/**
 * A feature was opened, activated or closed.
 */
public class FeatureEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	public enum Type {
		OPENED, ACTIVATED, CLOSED
	}

	private final Type type;

	public FeatureEvent(Feature source, Type type) {
		super(source);
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public Feature getFeature() {
		return (Feature) getSource();
	}
}
