/*
 * Console driver that exercises the wildcard overlap code and prints every verdict without
 * asserting anything, so the results must be read from the output. It first builds subclients and
 * a backup set, then compares raw WCPath pairs, then calls WCTester on many basename and path
 * pairs, then runs more subclient scenarios. The StringBuffers s1 and s2 are reused by every
 * overlaps call to receive the reported pair. Objects are reset between scenarios so earlier
 * patterns don't carry into the next check.
 */
package telnerex.unittest.wcsubclients;

import telnerex.wcsubclients.WCBackupSet;
import telnerex.wcsubclients.WCPath;
import telnerex.wcsubclients.WCSubclient;

import java.util.ArrayList;

//------------------------------------------------------------------------------

public class wctest {

    public static void main(String[] args)
    {
        WCSubclient client1 = new WCSubclient();
        WCSubclient client2 = new WCSubclient();
        WCBackupSet backupset = new WCBackupSet();
        StringBuffer s1 = new StringBuffer();
        StringBuffer s2 = new StringBuffer();
        ArrayList list = new ArrayList();
        // Numbers only the "no overlap" lines, incremented each time a check finds none, so those
        // lines can be matched to their scenario.
        int cnt = 1;
        
        // A true return from add ends the whole run at once, so later scenarios never execute.
        if ( client1.add("/users/[a-d]*", true) )
            return;
        if ( client1.add("/users/[x-z]*", true) )
            return;
        if ( client1.add("/users/dave/bin", false) )
            return;
        // Checks client1's paths among themselves; when an overlap is found, s1 and s2 hold the
        // two patterns that were reported.
        if ( client1.overlaps(true, s1, s2) ) {
            Format.printf("&&& '%s' and ", s1.toString());
            Format.printf("'%s' overlap\n", s2.toString());
        }
        else
            Format.printf("&&& no overlap %d\n", cnt++);
        if ( client2.add("/users/y*", true) )
            return;
        if ( client2.add("/users/charles", false) )
            return;
        if ( client2.add("/users/dave/bin/nothing", false) )
            return;
        if ( client2.overlaps(true, s1, s2) ) {
            Format.printf("&&& '%s' and ", s1.toString());
            Format.printf("'%s' overlap\n", s2.toString());
        }
        else
            Format.printf("&&& no overlap %d\n", cnt++);
        // The backup set compares paths across different subclients only. Because client1 is added
        // first, its path lands in s1 and client2's in s2.
        backupset.add(client1);
        backupset.add(client2);
        if ( backupset.overlaps(true, s1, s2) ) {
            Format.printf("&&& BS '%s' and ", s1.toString());
            Format.printf("'%s' overlap\n", s2.toString());
        }
        else
            Format.printf("&&& BS no overlap %d\n", cnt++);
        Format.printf("%s test over\n", "First");
        
        // Clearing all three objects makes the second scenario start from empty pattern lists
        // instead of adding to the first.
        client1.reset();
        client2.reset();
        backupset.reset();
        if ( client1.add("/users/[a-d]*", true) )
            return;
        if ( client1.add("/users/[e-h]*", true) )
            return;
        if ( client1.add("/users/george", false) )
            return;
        if ( client1.overlaps(true, s1, s2) ) {
            Format.printf("&&& '%s' and ", s1.toString());
            Format.printf("'%s' overlap\n", s2.toString());
        }
        else
            Format.printf("&&& no overlap %d\n", cnt++);
        if ( client2.add("/users/g*", true) )
            return;
        if ( client2.add("/users/charles", false) )
            return;
        if ( client2.overlaps(true, s1, s2) ) {
            Format.printf("&&& '%s' and ", s1.toString());
            Format.printf("'%s' overlap\n", s2.toString());
        }
        else
            Format.printf("&&& no overlap %d\n", cnt++);
        backupset.add(client1);
        backupset.add(client2);
        if ( backupset.overlaps(true, s1, s2) ) {
            Format.printf("&&& '%s' and ", s1.toString());
            Format.printf("'%s' overlap\n", s2.toString());
        }
        else
            Format.printf("&&& BS no overlap %d\n", cnt++);

        // Compares two parsed paths directly, outside any subclient. In source form "\\[a-c]*?x"
        // is the text \[a-c]*?x.
        WCPath  path1 = new WCPath();
        WCPath  path2 = new WCPath();
        String  p1 = "\\[a-c]*?x";
        
        if ( path1.parse(p1) )
            Format.printf("sorry %s\n", p1);
        String  p2 = "\\[c-h]*?y";
        if ( path2.parse(p2) )
            Format.printf("sorry %s\n", p2);
        // Both orders are asked and a mismatch is printed instead of a verdict, as in WCTester.
        boolean answer1 = path1.overlaps(path2, true);
        boolean answer2 = path2.overlaps(path1, true);
        if ( answer1 != answer2 )
            Format.printf("Hosed %s\n", p2);
        else
            Format.printf("%s\n", answer1 ? "overlaps" : "do not overlap");
        
        // path1 and path2 are reused by parsing again. This pair differs from the previous one
        // only in the final character, x instead of y.
        p1 = "\\[a-c]*?x";
        if ( path1.parse(p1) )
            Format.printf("sorry %s\n", p1);
        p2 = "\\[c-h]*?x";
        if ( path2.parse(p2) )
            Format.printf("sorry %s\n", p2);
        answer1 = path1.overlaps(path2, true);
        answer2 = path2.overlaps(path1, true);
        if ( answer1 != answer2 )
            Format.printf("Hosed %s\n", p2);
        else
            Format.printf("%s\n", answer1 ? "overlaps" : "do not overlap");
        
        WCTester test = new WCTester();
        
        // Traced through WCBasename.overlaps: "a*" vs "a" matches 'a' from the left and stops at
        // the star, then stops at once from the right, giving overlap. "a" vs "a" gives overlap.
        // For "a" vs "aa", neither has a star and the sizes are 1 and 2, so the answer is no
        // overlap.
        test.bnoverlaps("a*", "a", true);
        test.bnoverlaps("a", "a", true);
        test.bnoverlaps("a", "aa", true);
        test.overlaps("/ab*z", "/*z", true);
        test.overlaps("/ab*z", "/[b-z]*z", true);
        // The second pattern differs between these two calls only in the set, [x-z] versus [cx-z],
        // where the added c also lies in [a-c].
        test.overlaps("/etc/ab[a-c]cd", "/etc/ab[x-z]??", true);
        test.overlaps("/etc/ab[a-c]cd", "/etc/ab[cx-z]??", true);
        test.overlaps("/etc/ab[a-c]cd", "/etf/ab[cx-z]??", true);
        test.overlaps("/etc/ab[a-c]cd*[A-Z]", "/etc/ab[cx-z]??*?", true);
        // false selects case-insensitive comparison. The next call repeats the first pattern
        // against an uppercased variant to exercise that setting.
        test.overlaps("c:\\windows\\[a-f][!abc]?*?[abc]",
                "c:\\windows\\[f-h][abc]X*Z[c-z]", false);
        test.overlaps("c:\\windows\\[a-f][!abc]?*?[abc]",
                "C:\\WINDOWS\\[F-H]xX*Z[C-Z]", false);
        test.overlaps("/users/[a-f]*", "/users/[g-p]*", true);
        test.overlaps("/users/[a-f]*", "/users/[f-p]*", true);
        test.overlaps("c:\\windows\\*.dll", "c:\\windows\\*.exe", false);
        test.overlaps("c:\\users\\[a-g]*", "c:\\users\\[h-p]*", false);
        test.overlaps("c:\\users\\[a-g]*", "c:\\users\\[G-P]*", false);
        test.overlaps("/home/[a-f]bc[x-z][xy&]fasdf*.doc",
                "/home/cbc*.doc", true);
        test.overlaps("/home/[a-f]bc[x-z][xy&]fasdf*.doc",
                "/home/cbc*xyzzy.doc", true);
        test.overlaps("/home/[a-f]bc[x-z][xy&]fasdf*.doc",
                "/home/cbcyyfasdf.doc", true);
        // Traced: "abc[abc]*xyz" vs "ab*z" matches a,b from the left and z from the right before
        // meeting stars, giving overlap. Against "ab*zz", the right side compares y with z and
        // fails, giving no overlap.
        test.bnoverlaps("abc[abc]*xyz", "ab*z", true);
        test.bnoverlaps("abc[abc]*xyz", "ab*zz", true);
        
        // These subclient scenarios mostly pass false to overlaps, so they compare
        // case-insensitively; each reuses one subclient and resets it after printing.
        WCSubclient sc1 = new WCSubclient();
        WCSubclient sc2 = new WCSubclient();

        if ( sc2.add("\\aa", true) )
            return;
        if ( sc2.add("\\aaaaaa*", true) )
            return;
        if ( sc2.overlaps(false, s1, s2) ) {
            Format.printf("&&& returned overlap '%s' and ", s1.toString());
            Format.printf("'%s'\n", s2.toString());
        }
        else
            Format.printf("%s overlap\n", "no");
        sc2.reset();

        if ( sc2.add("\\a", false) )
            return;
        if ( sc2.add("\\aa", false) )
            return;
        if ( sc2.overlaps(false, s1, s2) ) {
            Format.printf("&&& returned overlap '%s' and ", s1.toString());
            Format.printf("'%s'\n", s2.toString());
        }
        else
            Format.printf("%s overlap\n", "no");
        sc2.reset();

        // This scenario and the next differ only in the last path added, "kx" here versus "-x"
        // there.
        if ( sc1.add("c:\\users\\[a/-dx-z]*", true) )
            return;
        if ( sc1.add("c:\\users1\\[a/-dx-z]*", true) )
            return;
        if ( sc1.add("c:\\users\\L*", true) )
            return;
        if ( sc1.add("c:\\users1\\kx", true) )
            return;
        if ( sc1.overlaps(false, s1, s2) ) {
            Format.printf("&&& returned overlap '%s' and ", s1.toString());
            Format.printf("'%s'\n", s2.toString());
        }
        else
            Format.printf("%s overlap\n", "no");
        sc1.reset();
        
        if ( sc1.add("c:\\users\\[a/-dx-z]*", true) )
            return;
        if ( sc1.add("c:\\users1\\[a/-dx-z]*", true) )
            return;
        if ( sc1.add("c:\\users\\L*", true) )
            return;
        if ( sc1.add("c:\\users1\\-x", true) )
            return;
        if ( sc1.overlaps(false, s1, s2) ) {
            Format.printf("&&& returned overlap '%s' and ", s1.toString());
            Format.printf("'%s'\n", s2.toString());
        }
        else
            Format.printf("%s overlap\n", "no");
        sc1.reset();

        if ( sc2.add("\\[abc]*", true) )
            return;
        if ( sc2.add("\\[CDE]*", true) )
            return;
        if ( sc2.add("\\BXX?", true) )
            return;
        if ( sc2.overlaps(false, s1, s2) ) {
            Format.printf("&&& returned overlap '%s' and ", s1.toString());
            Format.printf("'%s'\n", s2.toString());
        }
        else
            Format.printf("%s overlap\n", "no");
        sc2.reset();
        // Same three patterns as just before, but compared case-sensitively, so "[abc]*" and
        // "[CDE]*" against "BXX?" are judged with case taken into account.
        if ( sc2.add("\\[abc]*", true) )
            return;
        if ( sc2.add("\\[CDE]*", true) )
            return;
        if ( sc2.add("\\BXX?", true) )
            return;
        if ( sc2.overlaps(true, s1, s2) ) {
            Format.printf("&&& returned overlap '%s' and ", s1.toString());
            Format.printf("'%s'\n", s2.toString());
        }
        else
            Format.printf("%s overlap\n", "no");
        sc2.reset();
        
        // A final run of the set and dash patterns under a single root, compared
        // case-insensitively.
        if ( sc2.add("\\[a/-dx-z]*", true) )
            return;
        if ( sc2.add("\\L*", true) )
            return;
        if ( sc2.add("\\-x", true) )
            return;
        if ( sc2.overlaps(false, s1, s2) ) {
            Format.printf("&&& returned overlap '%s' and ", s1.toString());
            Format.printf("'%s'\n", s2.toString());
        }
        else
            Format.printf("%s overlap\n", "no");
        sc2.reset();

        return;
    }
}
