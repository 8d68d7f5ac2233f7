/*
 * Holds one shelf library's public fields, an alias name used for display and an optional Vector
 * of description items, and copy transfers all of them from another instance. Identity is the
 * library id alone: equals and hashCode ignore every other field, so two items with the same
 * libraryId but different alias names are equal.
 */
package telnerex.net;

import telnerex.cte.util.UTF8String;

import java.util.Vector;

public final class ShelfLibraryItem
{

    public int libraryId = 0; //	Library ID
    public int libraryType = 0; //	Library type
    public int libraryEnabled = 0; //	enabled or disabled
    public int librarySoftState = 0; //	state of library
    public int libraryBroken = 0; //	Whether it Broke Or not
    public int libraryAttributes = 0; //	Special library attributes
    public int installTime = 0; //	Install time
    public int numTotalMedia = 0; // get the total no.of media installed
    /**
     * Null until setDescriptionItems or copy assigns it, so getDescriptionItems may return null.
     */
    private Vector descriptionItems;
    public String aliasName = UTF8String.emptyString; //	Alias Name


    /**
     * Constructor for ShelfLibraryItem
     */
    public ShelfLibraryItem()
    {
    }

    /**
     * Copies all values from the given item into this one.
     *
     * @param v The item to copy from
     */
    public void copy(ShelfLibraryItem v)
    {
        libraryId = v.libraryId; //	Library ID
        libraryType = v.libraryType; //	Library type
        libraryEnabled = v.libraryEnabled; //	enabled or disabled
        librarySoftState = v.librarySoftState; //	state of library
        libraryBroken = v.libraryBroken; //	Whether it Broke Or not
        libraryAttributes = v.libraryAttributes; //	Special library attributes
        installTime = v.installTime; //	Install time
        numTotalMedia = v.numTotalMedia;
        //get the total no.of media installed
        aliasName = v.aliasName;
        // The Vector reference is shared with the source rather than duplicated, so later changes
        // to its contents show in both items.
        descriptionItems = v.descriptionItems;
    }

    /**
     * Gets the displayName attribute of the ShelfLibraryItem object
     *
     * @return The displayName value
     */
    public String toString()
    {
        // Display text is the alias name, which is empty by default.
        return (aliasName);
    }

    /**
     * Gets the Id attribute of the ShelfLibraryItem object
     *
     * @return The Id value
     */
    public int getId()
    {
        return (libraryId);
    }

    /**
     * Gets the Name attribute of the ShelfLibraryItem object
     *
     * @return The Name value
     */
    public String getName()
    {
        return (aliasName);
    }

    public int hashCode()
    {
        // Hashing on libraryId matches equals, which compares getId, and getId returns libraryId.
        return this.libraryId;
    }

    public boolean equals(Object p_object)
    {
        if (false == (p_object instanceof ShelfLibraryItem))
        {
            return false;
        }

        if (((ShelfLibraryItem) p_object).getId() == this.getId())
        {
            return true;
        }

        return false;
    }

    public void setDescriptionItems(Vector v)
    {
        descriptionItems = v;
    }


    public Vector getDescriptionItems()
    {
        return descriptionItems;
    }

}
