/*
 * Test helper that parses two wildcard patterns and asks each parsed object whether it overlaps
 * the other, in both directions, printing inputs and verdict through Format. A true return from
 * parse is treated as a parse failure. A direction mismatch is reported as not commutative. Both
 * of those cases return false, so the boolean alone can't tell them apart from a real no-overlap.
 */
package telnerex.unittest.wcsubclients;

import telnerex.wcsubclients.WCBasename;
import telnerex.wcsubclients.WCPath;

//------------------------------------------------------------------------------

class WCTester
//------------------------------
{
    /**
     * Compares whole paths through WCPath, with the separators and components as WCPath parses
     * them.
     */
    public boolean overlaps(String s1, String s2, boolean caseSsEnsitive)
    {
        WCPath  path1 = new WCPath();
        WCPath  path2 = new WCPath();
        
        Format.printf("&&&&& s1=%s\n", s1);
        Format.printf("&&&&& s2=%s\n", s2);
        if ( path1.parse(s1) ) {
            Format.printf("could not parse %s\n", s1);
            return false;
        }
        if ( path2.parse(s2) ) {
            Format.printf("could not parse %s\n", s2);
            return false;
        }
        // Overlap should be symmetric, so both orders are computed; a mismatch exposes an
        // asymmetry in the overlaps logic rather than a verdict.
        boolean answer1 = path1.overlaps(path2, caseSsEnsitive);
        boolean answer2 = path2.overlaps(path1, caseSsEnsitive);
        if ( answer1 != answer2 ) {
            Format.printf("comparison of %s not commutative\n", s1);
            return false;
        }
        Format.printf("&&&&& %s\n", answer1 ? "OVERLAP" : "DO NOT OVERLAP");
        return answer1;
    }
    
    /**
     * Same procedure as overlaps, but on single basenames, where the tokens are literal
     * characters, sets, '?' and '*'.
     */
    boolean bnoverlaps(String s1, String s2, boolean caseSsEnsitive)
    {
        WCBasename bn1 = new WCBasename();
        WCBasename bn2 = new WCBasename();
        
        Format.printf("&&&&& s1BN=%s\n", s1);
        Format.printf("&&&&& s2BN=%s\n", s2);
        if ( bn1.parse(s1) ) {
            Format.printf("could not parse %s\n", s1);
            return false;
        }
        if ( bn2.parse(s2) ) {
            Format.printf("could not parse %s\n", s2);
            return false;
        }
        boolean answer1 = bn1.overlaps(bn2, caseSsEnsitive);
        boolean answer2 = bn2.overlaps(bn1, caseSsEnsitive);
        if ( answer1 != answer2 ) {
            Format.printf("comparison of %s not commutative\n", s1);
            return false;
        }
        Format.printf("&&&&& %s\n", answer1 ? "OVERLAP" : "DO NOT OVERLAP");
        return answer1;
    }

}
