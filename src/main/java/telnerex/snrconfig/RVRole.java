/*
 * Type-safe enumeration of replica volume roles. Each role is a display text plus an integer
 * ordinal, and a static list maps ordinals back to the shared constants. Equality, hashing and
 * ordering depend only on the ordinal, so a copy with different text can replace its constant in
 * sets, maps and sorting. getCopyForSnapvault picks new text for the snapshot, replica and
 * incremental-update roles from two flags and returns a new object instead of changing the
 * constant.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;

import java.util.ArrayList;

public final class RVRole implements Comparable {

    private static final String SNAPVAULT_SOURCE_SNAP = SnrconfigStringBank.SnapVault_Source_Snap.getI18n();
    private static final String SNAPMIRROR_SOURCE_SNAP = SnrconfigStringBank.SnapMirror_Source_Snap.getI18n();
    private static final String FILESERVER_SNAPSHOT = SnrconfigStringBank.FileServer_SnapShot.getI18n();
    /**
     * Declared before DESTINATION_SNAPSHOT, which uses it as its text; if it were moved below, it
     * would still be null when that constant is built.
     */
    public static final String SOFTWARE_SNAPSHOT = SnrconfigStringBank.Software_Snapshot.getI18n();
    /**
     * Indexed by position, and getRole relies on position equalling ordinal; this holds because
     * the constants are declared with ordinals 0 to 5 in order.
     */
    private static ArrayList RVRoleList;

    static {
        // This block must stay above the constant declarations, because static initializers run in
        // textual order and the constructor adds to this list.
        RVRoleList = new ArrayList(5);
    }
    public static final RVRole UNKNOWN =
            new RVRole(StringBank.UNKNOWN_1.getI18n(), 0);
    public static final RVRole BASIC_REPLICA =
            new RVRole(StringBank.QR_VOLUME_1.getI18n(), 1);
    public static final RVRole SNAPSHOT =
            new RVRole(StringBank.SNAPSHOT_2.getI18n(), 2);
    public static final RVRole ASYNC_MIRROR =
            new RVRole(SnrconfigStringBank.Incrementally_Updated_QR_Volume.getI18n(), 3);
    public static final RVRole PERMANENT_REPLICA =
            new RVRole(SnrconfigStringBank.Permanent_QR_Volume.getI18n(), 4);
    public static final RVRole DESTINATION_SNAPSHOT =
            new RVRole( SOFTWARE_SNAPSHOT, 5);

    private final int _ordinal;
    /**
     * Changeable through setText and returned by toString, so changing it on a shared constant
     * changes that role's text everywhere it is shown.
     */
    private String _text;

    public static final String SNAPVAULT_SNAPSHOT =
            SnrconfigStringBank.SnapVault_Snapshot.getI18n();
    public static final String SNAPMIRROR_SNAPSHOT =
            SnrconfigStringBank.SnapMirror_Snapshot.getI18n();
    public static final String SNAPVAULT_REPLICA =
            SnrconfigStringBank.SnapVault_Replica.getI18n();
    public static final String SNAPMIRROR_REPLICA =
            SnrconfigStringBank.SnapMirror_Replica.getI18n();
    public static final String SNAPVAULT_INCREMENTAL_UPDATE =
            SnrconfigStringBank.Incrementally_Updated_SnapVault_Replica.getI18n();
    public static final String SNAPMIRROR_INCREMENTAL_UPDATE =
            SnrconfigStringBank.Incrementally_Updated_SnapMirror_Replica.getI18n();

    private RVRole(String text, int ordinal) {
        _text = text;
        _ordinal = ordinal;
        // Only the first instance of each ordinal is appended, so the copies made by
        // getCopyWithModifiedText do not grow the list or show up in getPossibleRoles.
        if (!RVRoleList.contains(this)) {
            RVRoleList.add(this);
        }
    }

    public int compareTo(Object obj) {
        // The cast comes after the equals check, so a non-RVRole argument throws
        // ClassCastException. Ordinals lie between 0 and 5, so the subtraction cannot overflow;
        // for example, SNAPSHOT (2) compared with PERMANENT_REPLICA (4) gives -2.
        if (equals(obj)) {
            return 0;
        }
        RVRole that = (RVRole) obj;
        return (_ordinal - that._ordinal);
    }

    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof RVRole)) {
            return false;
        }
        RVRole thatObj = (RVRole) that;
        return (_ordinal == thatObj._ordinal);
    }

    public int hashCode() {
        return _ordinal;
    }

    public void setText(String text) {
        _text = text;
    }

    public String toString() {
        return _text;
    }

    public int getOrdinal() {
        return _ordinal;
    }

    public static final RVRole getRole(int ordinal) {
        // Throws IndexOutOfBoundsException for ordinals outside 0 to 5; the cast is needed because
        // the list is raw.
        return (RVRole) RVRoleList.get(ordinal);
    }

    public static RVRole[] getPossibleRoles() {
        // Returns a new array of the six constants in ordinal order; copies never appear because
        // the constructor skips ordinals that are already listed.
        RVRole[] rVRoles = new RVRole[RVRoleList.size()];
        rVRoles = (RVRole[]) RVRoleList.toArray(rVRoles);
        return rVRoles;
    }

    public static boolean isSnapshotRole(int ordinal) {
        // Takes a raw ordinal so callers holding stored integers need not resolve an RVRole first;
        // both source snapshots (2) and destination snapshots (5) count.
        return (ordinal == SNAPSHOT._ordinal ||
                ordinal == DESTINATION_SNAPSHOT._ordinal);

    }

    public static boolean isDestinationSnapshotRole(int ordinal) {
        return (ordinal == DESTINATION_SNAPSHOT._ordinal);

    }

    public static boolean isCopybackAllowedForRole(int ordinal){
        // Copyback is allowed only for ordinal 5, which is the same test isDestinationSnapshotRole
        // makes.
        return (ordinal == DESTINATION_SNAPSHOT._ordinal);
    }

    public RVRole getCopyWithModifiedText(String text) {
        // The result equals the original because the ordinals match, but it carries its own text
        // and is not added to the list.
        return new RVRole(text, _ordinal);
    }

    public RVRole getCopyForSnapvault(boolean isFileArchiver,
                                       boolean isSnapMirror) {
        // Example: SNAPSHOT with isFileArchiver true and isSnapMirror false gives ordinal 2 with
        // the SnapVault source snap text. With isFileArchiver false, isSnapMirror is ignored and
        // the file server snapshot text is used.
        if (_ordinal == SNAPSHOT._ordinal) //snapshot source
        {
            if (isFileArchiver) {
                if (isSnapMirror) {
                    return getCopyWithModifiedText(SNAPMIRROR_SOURCE_SNAP);
                }
                return getCopyWithModifiedText(SNAPVAULT_SOURCE_SNAP);
            }
            return getCopyWithModifiedText(FILESERVER_SNAPSHOT);
        } else if (_ordinal == DESTINATION_SNAPSHOT._ordinal) {
            if (isSnapMirror) {
                return getCopyWithModifiedText(SNAPMIRROR_SNAPSHOT);
            }
            return getCopyWithModifiedText(SNAPVAULT_SNAPSHOT);
        } else if (_ordinal == BASIC_REPLICA._ordinal) { //snapvault or mirror replica for FA
            if (isSnapMirror) {
                return getCopyWithModifiedText(SNAPMIRROR_REPLICA);
            }
            return getCopyWithModifiedText(SNAPVAULT_REPLICA);
        } else if (_ordinal == ASYNC_MIRROR._ordinal) // snapvault or mirror incremental update
        {
            if (isSnapMirror) {
                return getCopyWithModifiedText(SNAPMIRROR_INCREMENTAL_UPDATE);
            }
            return getCopyWithModifiedText(SNAPVAULT_INCREMENTAL_UPDATE);
        }

        // other roles keep their own text
        return getCopyWithModifiedText(_text);
    }
}
