/*
 * Id-name item that also acts as a Comparator, so any instance can be passed to a sorting call to
 * order SortedIdNameItem objects by ascending numeric id, ignoring their names.
 */
package telnerex.net;

import java.util.Comparator;

public class SortedIdNameItem extends IdNameItem implements Comparator
{
    public SortedIdNameItem(int p_id, String p_name)
    {
        super(p_id, p_name);
    }

    public SortedIdNameItem()
    {
    }

    /**
     * Only the id and name are taken from the given IdNameItem.
     */
    public SortedIdNameItem(IdNameItem entity)
    {
        this.id = entity.getId();
        this.name = entity.getName();
    }

    public String toString()
    {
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
    public IdNameItem copy()
    {
        return new SortedIdNameItem(id, name);
    }

    /**
     * Compare by id
     */
    public int compare(Object p_object, Object p_otherObject)
    {
        // Both arguments must be SortedIdNameItem; any other type throws ClassCastException.
        SortedIdNameItem object = (SortedIdNameItem) p_object;
        SortedIdNameItem otherObject = (SortedIdNameItem) p_otherObject;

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
     * Compare this item with the given one by id
     */
    public int compare(SortedIdNameItem p_idNameItem)
    {
        // Same id ordering as the two-argument form, with this item as the left side; for example,
        // ids 4 and 9 give -1.
        if (this.id < p_idNameItem.id)
        {
            return -1;
        }

        if (this.id > p_idNameItem.id)
        {
            return 1;
        }

        return 0;
    }
}
