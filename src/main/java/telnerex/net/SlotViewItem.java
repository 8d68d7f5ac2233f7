/*
 * Holds one library slot's public fields, including the media and drive occupying it, and copy
 * transfers all of them from another instance. Identity comes from SlotElementAddress rather than
 * SlotId: getId, equals and hashCode all use it, so two items with the same address but different
 * SlotId values are equal.
 */
package telnerex.net;

import telnerex.cte.util.UTF8String;

public final class SlotViewItem
{

    public int SlotId = 0; //	id of slot in MMDB
    public int MediaId = 0; //	id of media in slot
    public int SlotElementAddress = 0; //	slot element address
    public int IsOccupied = 0; //	occupied slot
    public int SlotType = 0; //	type of the slot
    public int DriveId = 0; // Drive id incase it is occuipied
    public String SlotName = UTF8String.emptyString; //	slot name
    public String MediaBarCode = UTF8String.emptyString; //	bar code of media
    public String DriveName = UTF8String.emptyString; //	incase it is occupied

    public SlotViewItem()
    {
    }

    /**
     * Copies all values from the given item into this one.
     *
     * @param v The item to copy from
     */
    public void copy(SlotViewItem v)
    {
        SlotId = v.SlotId; //	id of slot in MMDB
        MediaId = v.MediaId; //	id of media in slot
        SlotElementAddress = v.SlotElementAddress; //	slot element address
        IsOccupied = v.IsOccupied; //	occupied slot
        SlotType = v.SlotType; //	type of the slot
        DriveId = v.DriveId; // Drive id incase it is occuipied
        SlotName = v.SlotName; //	slot name
        MediaBarCode = v.MediaBarCode; //	bar code of media
        DriveName = v.DriveName; //  name of the drive
    }

    /**
     * Gets the displayName attribute of the SlotViewItem object
     *
     * @return The displayName value
     */
    public String toString()
    {
        // Display text is SlotName, which is empty by default.
        return (SlotName);
    }

    /**
     * Gets the Id attribute of the SlotViewItem object
     *
     * @return The Id value
     */
    public int getId()
    {
        // Returns the element address, not SlotId, and equals relies on this.
        return (SlotElementAddress);
    }

    /**
     * Gets the Name attribute of the SlotViewItem object
     *
     * @return The Name value
     */
    public String getName()
    {
        return (SlotName);
    }

    /**
     * Checks whether slot is occupied
     *
     * @return true if the slot is occupied
     */
    public boolean isOccupied()
    {
        // Any positive IsOccupied counts as occupied, while zero and negative values do not.
        return IsOccupied > 0;
    }

    public int hashCode()
    {
        return this.SlotElementAddress;
    }

    public boolean equals(Object p_object)
    {
        if (false == (p_object instanceof SlotViewItem))
        {
            return false;
        }

        if (((SlotViewItem) p_object).getId() == this.getId())
        {
            return true;
        }

        return false;
    }

}
