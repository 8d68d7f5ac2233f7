package telnerex.features.security.share;

/**
 * A permission that can be granted on a shared entity (such as executing a custom query): its
 * bit and its name.
 */
public class Capability {
	/**
	 * The id is the capability's bit. toString shows only the name, so two capabilities with the
	 * same name look alike in lists.
	 */
	private final long id;
	private final String name;

	public Capability(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
