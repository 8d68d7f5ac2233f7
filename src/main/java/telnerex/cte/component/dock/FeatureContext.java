package telnerex.cte.component.dock;

/**
 * The context of a feature: what opened it, its kind and the Context of its data.
 */
public class FeatureContext {
	private final Object owner;
	private final Feature.FeatureType type;
	private final Context context;

	public FeatureContext(Object owner, Feature.FeatureType type, Context context) {
		this.owner = owner;
		this.type = type;
		this.context = context;
	}

	/**
	 * The arguments come in another order than in the constructor.
	 */
	public static FeatureContext createContext(Object owner, Context context, Feature.FeatureType type) {
		return new FeatureContext(owner, type, context);
	}

	public Object getOwner() {
		return owner;
	}

	public Feature.FeatureType getType() {
		return type;
	}

	public Context getContext() {
		return context;
	}

	/** @return The key of the feature's document: its kind, "$", its owner's identity and its path. */
	public String getKey() {
		// The key is per owner object and path. With an identity hash of 1b6d3586 and path /A/B, a
		// TABLE key is "TABLE$1b6d3586/A/B"; a null context adds no path.
		return type + "$" + Integer.toHexString(System.identityHashCode(owner)) + (context == null ? "" : context.toString());
	}
}
