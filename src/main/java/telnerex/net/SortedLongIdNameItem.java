/*
 * Adds id-based ordering and a null-safe display name to LongIdNameItem, and keeps its own type
 * when copied.
 */
package telnerex.net;

import telnerex.components.SortedIdNameItemOnId;

public class SortedLongIdNameItem extends LongIdNameItem implements Comparable
{
    public SortedLongIdNameItem(long p_id, String p_name)
    {
        super(p_id, p_name);
    }

    public SortedLongIdNameItem()
    {
    }

    public String toString()
    {
        // A null name displays as an empty string.
        if (this.name == null)
        {
            return "";
        }
        return this.name;
    }

    /**
     * Return the copy this object
     *
     * @return the copy of this object
     */
    public LongIdNameItem copy()
    {
        // Returns this subclass, so the copy can still be ordered with compareTo.
        return new SortedLongIdNameItem(this.id, this.name);
    }

    /**
     * Compare by id
     */
    public static int compare(SortedLongIdNameItem object, SortedLongIdNameItem otherObject)
    {
        if (object.id < otherObject.id)
        {
            return -1;
        }

        if (object.id > otherObject.id)
        {
            return 1;
        }

        return 0;
    }

    /**
     * Throws ClassCastException for objects of other types. The sign of the id difference orders
     * the items: ids 5 and 3 give 2.
     */
    public int compareTo(Object otherObject)
    {

        SortedLongIdNameItem idNameItem = (SortedLongIdNameItem) otherObject;

        long val1 = this.getId();
        long thatVal = idNameItem.getId();

        return (int) (val1 - thatVal);

    }

}
