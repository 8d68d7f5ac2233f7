/*
 * Id-id-name item whose natural order is by second id, then by name ignoring case.
 */
package telnerex.net;

public class SortedIdIdNameItem extends telnerex.cte.net.IdIdNameItem implements Comparable
{

    public SortedIdIdNameItem(int p_id1, int p_id2, String p_name)
    {
        super(p_id1, p_id2, p_name);
    }

    public SortedIdIdNameItem()
    {
    }

    public String toString()
    {
        // A null name prints as an empty string, so among equal second ids such items sort before
        // ones with non-empty names.
        if (name == null)
        {
            return "";
        }

        return name;
    }

    public telnerex.cte.net.IdIdNameItem copy()
    {
        return new SortedIdIdNameItem(id1, id2, name);
    }

    /**
     * Orders by second id only, so 0 means the second ids are equal whatever the names are.
     */
    public static int compare(SortedIdIdNameItem object, SortedIdIdNameItem otherObject)
    {
        if (object.id2 < otherObject.id2)
        {
            return -1;
        }

        if (object.id2 > otherObject.id2)
        {
            return 1;
        }

        return 0;
    }

    public int compareTo(Object p_otherObject)
    {
        if (this.id2 > ((SortedIdIdNameItem) p_otherObject).id2)
        {
            return 1;
        } else if (this.id2 < ((SortedIdIdNameItem) p_otherObject).id2)
        {
            return -1;
        } else
        {
            // Ties on second id fall to compareToIgnoreCase, which can return any int; for
            // example, "beta" against "Alpha" gives a positive value.
            return toString().compareToIgnoreCase(((SortedIdIdNameItem) p_otherObject).toString());
        }
    }
}
