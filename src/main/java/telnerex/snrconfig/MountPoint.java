/*
 * Represents a mount point as three ids and a path. id1 is the mount point id, id2 the client id,
 * and id3 holds flag bits: 1 marks a case-sensitive path, 2 marks a logically deleted entry.
 * Equality needs all three ids to match and compares the path with or without case according to
 * the flag. Ordering sorts by path ignoring case, then by id3, id2 and id1.
 */
package telnerex.snrconfig;

import telnerex.net.IdIdIdNameItem;

public class MountPoint extends IdIdIdNameItem implements Comparable
{
    private final static int CASE_SENSITIVE   = 1;
    private final static int LOGICALLY_DELETED = 2;

    public MountPoint(int id1, int id2, int id3, String name)
    {
        super(id1, id2, id3, name);

    }
    
    public MountPoint(IdIdIdNameItem other)
    {
        this(other.id1, other.id2, other.id3, other.string);
    }
    public final int compareTo(Object o)
    {
        if (equals(o))
            return 0;
        // Any object that is not a MountPoint makes the cast throw ClassCastException.
        MountPoint mpObj = (MountPoint)o; // throws ClassCastException
        int n = string.compareToIgnoreCase(mpObj.string);
        if (n != 0)
            return n;

        n = id3 - mpObj.id3;
        if (n != 0)
            return n;

        n = id2 - mpObj.id2;
        if (n != 0)
            return n;

        return id1 - mpObj.id1;
    }

    public final int hashCode()
    {
        // Hashing on id1 alone agrees with equals, because equal objects always share id1.
        return id1;
    }
    
    
    
    public final boolean equals(Object o)
    {
        if(o == this)
            return true;
        if(o instanceof MountPoint)
        {
            MountPoint mpObj = (MountPoint)o;
            // id3 must match first, so both objects carry the same case flag and the comparison
            // gives the same answer from either side.
            if (mpObj.id1 == id1 && mpObj.id2 == id2 && mpObj.id3 == id3 )                
                return isCaseSensitive()?mpObj.string.equals(string):mpObj.string.equalsIgnoreCase(string);               
        }
        return false;
    }

    
    /**
     * Like equals but ignores id1. A point with no mount point id can therefore match a stored one
     * by client, flags and path.
     */
    public boolean equalsWithDetected(MountPoint mpObj)
    {
         if (mpObj.id2 == id2 && mpObj.id3 == id3 )
                return isCaseSensitive()?mpObj.string.equals(string):mpObj.string.equalsIgnoreCase(string);
              
           
            return false;
    }
    
    
    

    public final boolean isPathEqual(String mnPoint)
    {
        return isCaseSensitive()?string.equals(mnPoint):string.equalsIgnoreCase(mnPoint);
    }

    public final boolean isDeleted()
    {
        return (id3 & LOGICALLY_DELETED) > 0;
    }

    public final void setDeleted()
    {
        // Sets bit 2, for example id3 1 becomes 3. Because id3 takes part in equals and compareTo,
        // the point then no longer equals its undeleted copy.
        id3 |= LOGICALLY_DELETED;
    }

    public final boolean isCaseSensitive()
    {
        return (id3 & CASE_SENSITIVE) > 0;
    }

    public final String getPathAsString()
    {
        return string;
    }

    public final int getSNRMountPointId()
    {
        return id1;
    }
    public final int getClientId()
    {
        return id2;
    }
}
