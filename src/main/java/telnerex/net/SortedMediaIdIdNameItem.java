package telnerex.net;

public class SortedMediaIdIdNameItem extends SortedIdIdNameItem
{
    public SortedMediaIdIdNameItem(int p_id1, int p_id2, String p_name)
    {
        super(p_id1, p_id2, p_name);
    }

    public static int compare(SortedMediaIdIdNameItem object, SortedMediaIdIdNameItem otherObject)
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

    /**
     * Orders by second id, falling back to the name; items whose first id is 3 are ordered by name only.
     *
     * @param p_otherObject The object to compare to.
     */
    public int compareTo(Object p_otherObject)
    {
        if (this.id2 > ((SortedIdIdNameItem) p_otherObject).getSecondId()
            && this.id1 != 3)
        {
            return 1;
        }
        if (this.id2 < ((SortedIdIdNameItem) p_otherObject).getSecondId()
            && this.id1 != 3)
        {
            return -1;
        } else
        {
            return toString().compareTo(((SortedIdIdNameItem) p_otherObject).toString());
        }
    }
}
