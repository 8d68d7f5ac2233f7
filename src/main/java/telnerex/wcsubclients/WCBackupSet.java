/*
 * Holds an ordered list of subclients and searches for a path in one subclient that overlaps a
 * path in a different subclient. Paths inside the same subclient are never compared here. The
 * first pair found is written into the caller's buffers.
 */
package telnerex.wcsubclients;

import java.util.ArrayList;

//------------------------------------------------------------------------------

    public class WCBackupSet
//-------------------------------------------
{
    /**
     * Insertion order matters: for a reported pair, the path from the earlier-added subclient goes
     * into ov1.
     */
    public void add(WCSubclient client)
    {
        subclients.add(client);
    }
    
    public void reset()
    {
        subclients.clear();
    }
    
    /**
     * Both buffers are emptied first, so on a false return they are empty. Each unordered pair of
     * subclients (i < j) is visited once, and the search returns at the first overlap.
     */
    public boolean overlaps(boolean caseSensitive,
            StringBuffer ov1, StringBuffer ov2)
    {
        boolean results = false;
        int numSubs = subclients.size();
        int length = ov1.length();
        
        if ( length != 0 )
            ov1.delete(0, length);
        length = ov2.length();
        if ( length != 0 )
            ov2.delete(0, length);
        
        // The bound numSubs - 1 leaves room for j; with fewer than two subclients no pair exists
        // and the result is false.
        for ( int i = 0; i < numSubs - 1; i++ ) {
            WCSubclient sub = (WCSubclient) subclients.get(i);
            ArrayList al1 = sub.getPaths();
            int num1 = al1.size();
            for ( int j = i + 1; j < numSubs; j++ ) {
                sub = (WCSubclient) subclients.get(j);
                ArrayList al2 = sub.getPaths();
                int num2 = al2.size();
                for ( int m = 0; m < num1; m++ ) {
                    WCPath path1 = (WCPath) al1.get(m);
                    for ( int n = 0; n < num2; n++ ) {
                        WCPath path2 = (WCPath) al2.get(n);
                        // The pair is compared only when both paths are wildcard or both are not;
                        // a mixed pair is never reported here.
                        if ( !(path1.isWildCard() ^ path2.isWildCard()) ) {
                            if ( path1.matches(path2, caseSensitive) ) {
                                ov1.append(path1.getPath());
                                ov2.append(path2.getPath());
                                return true;
                            }
                        }
                    }
                }
            }
        }
        
        return results;
    }
    
    /**
     * Raw list of WCSubclient objects, cast on each get.
     */
    private ArrayList subclients = new ArrayList();

}
