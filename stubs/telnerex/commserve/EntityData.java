package telnerex.commserve;

/**
 * CommServe stand-in (not the real CommServe): one plain entity of its CommCell that the console
 * lists by id and name (a storage policy or pool, a copy, a library, an export location): its kind and flags as the
 * list's items carry them.
 */
public class EntityData {

	private int id;

	private String name;

	private String description;

	/** The kind of the entity (a storage policy's DeviceNode.TYPE_...). */
	private int type;

	private int flags;

	/** The entity this one belongs to: a copy's storage policy, a library's MediaAgent (client id). */
	private int owner;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getType() {
		return type;
	}

	public int getFlags() {
		return flags;
	}

	public int getOwner() {
		return owner;
	}
}
