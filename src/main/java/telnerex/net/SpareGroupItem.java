/*
 * Holds one spare media group's public fields, and copy transfers all of them from another
 * instance. Identity is SpareGroupId alone: equals compares getId and hashCode returns the same
 * value, so items with the same id but different names, libraries or watermarks are equal.
 * toString and getName both return SpareGroupName, which is empty by default.
 */
package telnerex.net;

import telnerex.cte.util.UTF8String;

public final class SpareGroupItem
{

    public int SpareGroupId = 0; //	Unique spare group id
    public int LibraryId = 0; //	Library ID this group belongs to
    public int LowWaterMark = 0; //	Low WaterMark Of the spares
    public int SpareGroupType = 0; //	group type: system created / user defined
    public int HighWaterMark = 0; //	High WaterMark Of the spares
    public int Attributes = 0; //	any attributes
    public int MediaTypeId = 0; //	Media in this group belongs to this type
    public String SpareGroupName = UTF8String.emptyString; //	Spare group name

    /**
     * Constructor for SpareGroupItem
     */
    public SpareGroupItem()
    {
    }


    /**
     * Copies all values from the given item into this one.
     *
     * @param v The item to copy from
     */
    public void copy(SpareGroupItem v)
    {
        // Overwrites every field, including SpareGroupId, so afterwards this item equals v.
        SpareGroupId = v.SpareGroupId;
        LibraryId = v.LibraryId;
        LowWaterMark = v.LowWaterMark;
        SpareGroupType = v.SpareGroupType;
        HighWaterMark = v.HighWaterMark;
        Attributes = v.Attributes;
        MediaTypeId = v.MediaTypeId;
        SpareGroupName = v.SpareGroupName;
    }

    /**
     * Gets the displayName attribute of the SpareGroupItem object
     *
     * @return The displayName value
     */
    public String toString()
    {
        return (SpareGroupName);
    }

    /**
     * Gets the Id attribute of the SpareGroupItem object
     *
     * @return The Id value
     */
    public int getId()
    {
        return (SpareGroupId);
    }

    /**
     * Gets the Name attribute of the SpareGroupItem object
     *
     * @return The Name value
     */
    public String getName()
    {
        return (SpareGroupName);
    }

    public int hashCode()
    {
        return this.SpareGroupId;
    }

    public boolean equals(Object p_object)
    {
        if ((p_object instanceof SpareGroupItem) != true)
        {
            return false;
        }
        if (((SpareGroupItem) p_object).getId() == this.getId())
        {
            return true;
        }

        return false;
    }

}
