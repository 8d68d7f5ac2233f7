package telnerex.net;

/**
 * Natural order is by name, without regard to case.
 */
public class SortedIdNameItemOnName extends IdNameItem implements Comparable
{
    public SortedIdNameItemOnName(int p_id, String p_name)
    {
        super(p_id, p_name);
    }

    public SortedIdNameItemOnName(String p_name)
    {
        // Uses -1 as the id when only a name is given.
        super(-1, p_name);
    }

    public SortedIdNameItemOnName(IdNameItem entity)
    {
        super(entity.getId(), entity.getName());
    }

    public SortedIdNameItemOnName()
    {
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
        return new SortedIdNameItemOnName(id, name);
    }


    /**
     * Compares based on the name
     *
     * @param otherObject Entity to compare to.
     * @return 1 if this name is greater than the other name, -1 if it is less, 0 if equal.
     */
    public int compareTo(Object otherObject)
    {
        String thisName = this.getName();
        String thatName = ((SortedIdNameItemOnName) otherObject).getName();
        // Lowercasing both names makes "abc" and "ABC" equal. The result is reduced to -1, 0 or 1.
        int lVal = thisName.toLowerCase().compareTo(thatName.toLowerCase());
        if (lVal < 0)
        {
            return -1;
        }
        else if (lVal > 0)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

}
