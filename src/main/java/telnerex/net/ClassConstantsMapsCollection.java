package telnerex.net;

import telnerex.cte.util.Logger;
import telnerex.features.finmonths.net.CalendarMessageConstants;
import telnerex.features.licensing.net.LicenseMessageConstants;
import telnerex.features.msgprogress.StepsAndProgressMessageConstants;
import telnerex.features.preimaging.net.PreimagingMessageConstants;
import telnerex.ida.filerepl.net.FileReplicationMessageConstants;
import telnerex.ida.informix.InformixStaticData;
import telnerex.jobmanager.JobUpdateObserver;
import telnerex.sys.RuntimeContext;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Class that represents a collection of Maps of Integers to Strings.
 * 
 * Each map holds Integers as keys and String names of these constants as values. These names are
 * used when dumping messages into the log, for debugging purposes.
 * 
 * The list of classes for which the collection of maps is created is defined in CONSTANT_CLASSES.
 * Only fields declared as public static final int are mapped.
 * 
 * The maps are created "on demand" that is when we get the first request to map a value to a
 * constant name. From then on, the same map of constants is reused for other requests on the same
 * class.
 */
public class ClassConstantsMapsCollection {
	/**
	 * The singleton instance.
	 */
	private static ClassConstantsMapsCollection instance;

	/**
	 * The maps collection: Key = Classes (i.e. GUIMessageConstants.class) Value = a Map of the int
	 * constants defined in the class to their names.
	 */
	private Map classMap;

	/**
	 * This array must contain only classes that contain constants (public static final int)
	 * i.e. GUIMessageConstants
	 */
	private final static Class[] CONSTANT_CLASSES;

	static {
		// In end-user mode only GUIMessageConstants names are resolved; other values log as plain
		// numbers.
		CONSTANT_CLASSES = RuntimeContext.instance().isEndUserEnabled() ? new Class[] { GUIMessageConstants.class } : new Class[] {
			GUIMessageConstants.class,
			FileReplicationMessageConstants.class,
			LicenseMessageConstants.class,
			CalendarMessageConstants.class,
			JobUpdateObserver.class,
			PreimagingMessageConstants.class,
			StepsAndProgressMessageConstants.class,
			InformixStaticData.class };
	}

	/**
	 * Private constructor; singleton.
	 * 
	 */
	private ClassConstantsMapsCollection() {
		// Weak keys let a class's cached map be released if the class itself is unloaded.
		this.classMap = new WeakHashMap();
	}

	/**
	 * Getter for the singleton instance. Implements the singleton logic.
	 * 
	 * @return The singleton instance.
	 */
	public static ClassConstantsMapsCollection getInstance() {
		if (instance == null) {
			instance = new ClassConstantsMapsCollection();
		}
		return instance;
	}

	/**
	 * Getter to a map containing the constant names of that class. The map is created on first
	 * request and cached.
	 * 
	 * @param clazz
	 *            - The class for which we ask a map.
	 * @return The map; never null, it can be an empty Map though.
	 */
	private Map getMapForClass(Class clazz) {
		// Lookup into the collection:
		Map theMap = null;
		theMap = (Map) this.classMap.get(clazz);

		// If the map doesn't exist yet it will be created and put in the
		// collection.
		if (theMap == null) {
			theMap = createMapForClass(clazz);
			this.classMap.put(clazz, theMap);
		}

		return theMap;
	}

	/**
	 * Creates a map of the int constant values of a class to their names. Each value is mapped to
	 * "value=>NAME"; constants sharing a value are appended, separated by commas.
	 * 
	 * @param clazz
	 *            - The class to read the constants from.
	 * @return A Map which holds Integers as keys and Strings (names) as values.
	 */
	private Map createMapForClass(Class clazz) {
		// An empty map is constructed. If reflection fails then
		// this map will be returned empty.
		Map theMap = new HashMap();

		try {
			final Field classFields[] = clazz.getDeclaredFields();
			// We take the values from all the class fields and put them in the Map.
			for (int fldCount = 0; fldCount < classFields.length; fldCount++) {
				final int t_Modifiers = classFields[fldCount].getModifiers();
				// We take only int constants:
				if (Modifier.isFinal(t_Modifiers)
						&& Modifier.isPublic(t_Modifiers)
						&& Modifier.isStatic(t_Modifiers)
						&& (classFields[fldCount].getType() == Integer.TYPE)) {
					Object fieldValue = classFields[fldCount].get(null);
					String label = classFields[fldCount].getName();
					String val;
					// If a map entry already exists the name is appended to it,
					// so no constant name is lost.
					if (theMap.containsKey(fieldValue)) {
						// Duplicate values accumulate, for example "5=>A" followed by B gives
						// "5=>A, B".
						val = theMap.get(fieldValue) + ", " + label;
					} else {
						val = fieldValue + "=>" + label;
					}
					theMap.put(fieldValue, val);
				}
			}
		} catch (Exception e) {
			// reflection failures leave the map empty
		}

		return theMap;
	}

	/**
	 * Obtains the name of a constant as string, using its value. This method should be used only
	 * for debugging!
	 * 
	 * @param nrOnly
	 *            The value of the constant.
	 * @return The name of the constant as String; if more than one constant has this value then
	 *         they will be separated by commas. If logging is off or no constant with that value
	 *         is found, the value itself converted to String.
	 */
	public String getConstantNameForDebugging(int nrOnly) {
		return getConstantNameForDebugging(CONSTANT_CLASSES, nrOnly);
	}

	/**
	 * Will search in the list of given classes the integer values of their constants and return
	 * the corresponding String names.
	 * 
	 * @param classesListArr
	 *            The list of classes to search in; null means CONSTANT_CLASSES.
	 * @param nrOnly
	 *            The value to obtain the names for.
	 * @return The name of a constant that has that value. For the return format, see
	 *         getConstantNameForDebugging( nrOnly ).
	 */
	public String getConstantNameForDebugging(Class[] classesListArr, int nrOnly) {
		String retStr = null;
		// With logging off no lookup is done and the bare number is returned.
		if (Logger.instance().isLogging()) {
			if (classesListArr == null) {
				classesListArr = ClassConstantsMapsCollection.CONSTANT_CLASSES;
			}

			// We search for the constant name until we find a constant with
			// that int value:
			for (int i = 0; i < classesListArr.length; ++i) {
				retStr = getConstantNameForDebugging(classesListArr[i], nrOnly);
				if (retStr != null) {
					break;
				}
			}
		}
		if (null == retStr) {
			retStr = nrOnly + "";
		}
		return retStr;

	}

	/**
	 * Will search inside the constants of a class for the given integer value.
	 * 
	 * @param clazz
	 *            The class to search in.
	 * @param nrOnly
	 *            - The value of the constant from which we want the name.
	 * @return The names of the constants that have that value, or null if there is none.
	 */
	private String getConstantNameForDebugging(Class clazz, int nrOnly) {
		// Boxed keys match because the reflected field values are Integer objects.
		return (String) getMapForClass(clazz).get(new Integer(nrOnly));
	}
}
