package telnerex.ida.oracle;

import telnerex.msgs.EVGui.OSType;

import java.util.HashMap;
import java.util.Map;

/**
 * Platform of the agent types that the fixed lists in GUIMessage do not name, as the console
 * learns them (put); an agent type not learned yet has no platform (null).
 */
public class OsTypeMap {

	/**
	 * Created eagerly, so every caller of getInstance shares this one map.
	 */
	private static final OsTypeMap INSTANCE = new OsTypeMap();

	/**
	 * Guarded by this object's lock; every read and write goes through the two synchronized
	 * methods.
	 */
	private final Map<Integer, OSType> map = new HashMap<Integer, OSType>();

	private OsTypeMap() {
	}

	public static OsTypeMap getInstance() {
		return INSTANCE;
	}

	public synchronized OSType getOsType(int appTypeId) {
		return map.get(Integer.valueOf(appTypeId));
	}

	/**
	 * A later put for the same agent type replaces the platform learned before.
	 */
	public synchronized void put(int appTypeId, OSType type) {
		map.put(Integer.valueOf(appTypeId), type);
	}
}
