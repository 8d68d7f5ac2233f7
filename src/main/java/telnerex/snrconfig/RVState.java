package telnerex.snrconfig;

import telnerex.components.StringBank;

import java.util.ArrayList;

/**
 * Represent the Replication Volume status with descriptive names
 */
public class RVState implements Comparable {

    /**
     * Collection of the static objects
     */
    private static ArrayList RVStateList = new ArrayList(6);

    /**
     * The ordinal to be given to the next object created
     */
    private static int _nextOrdinal_ = 0;

    /**
     * The current states of the RV
     */
    public static final RVState UNMOUNTED_UNSTABLE = new RVState(
            SnrconfigStringBank.Unmounted_Unstable.getI18n()); // 0
    public static final RVState UNMOUNTED_STABLE = new RVState(
            SnrconfigStringBank.Unmounted_Stable.getI18n()); // 1
    public static final RVState MOUNTED_UNSTABLE = new RVState(
            SnrconfigStringBank.Mounted_Unstable.getI18n()); // 2
    public static final RVState MOUNTED_STABLE = new RVState(
            SnrconfigStringBank.Mounted_Stable.getI18n()); // 3
    public static final RVState TRANSITION = new RVState(
            SnrconfigStringBank.Transition.getI18n()); // 4
    public static final RVState UNKNOWN = new RVState(StringBank.UNKNOWN_1
            .getI18n()); // 5

    /**
     * A number unique to each object
     */
    private final int _ordinal = _nextOrdinal_++;

    /**
     * The description of the object
     */
    private final String _text;

    /**
     * Initialize an object Add it to the static list and set the ordinal
     */
    private RVState(String text) {
        _text = text;
        // Upon instantiation add the object to the list so we can look it up
        RVStateList.add(this);
    }

    /**
     * Compare order of the object based on it's ordinal
     */
    public int compareTo(Object o) {
        // Ordinal difference; with at most six states the subtraction cannot overflow.
        if (this.equals(o)) {
            return 0;
        }
        RVState state = (RVState) o;
        return _ordinal - state._ordinal;
    }

    /**
     * Translate an ordinal to a RVStatus
     * 
     * @param value
     *            the ordinal
     * @return the state with that ordinal
     */
    public static RVState getState(int value) {
        // Throws for a value outside 0 to 5, because the list holds exactly the declared states.
        return (RVState) RVStateList.get(value);
    }

    /**
     * Hash based on the ordinal
     */
    public int hashCode() {
        return _ordinal;
    }

    /**
     * Used as the table's index
     */
    public int getOrdinal() {
        return _ordinal;
    }

    /**
     * Used to get the full text name of the state based on the ordinal
     */
    public String toString() {
        return _text;
    }

    /**
     * Returns an array of possible states
     * 
     * @return all states in ordinal order
     */
    public static RVState[] getPossibleStates() {
        return (RVState[]) RVStateList.toArray(new RVState[RVStateList.size()]);
    }
}
