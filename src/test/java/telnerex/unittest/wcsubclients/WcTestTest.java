/*
 * Captures standard output while `wctest.main` runs and checks the printed overlap verdicts for
 * the subclient path patterns.
 */
package telnerex.unittest.wcsubclients;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class WcTestTest {

	@Test
	void printsTheOverlapVerdictsOfItsSubclientsAndPaths() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			wctest.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		assertTrue(text.startsWith("&&& '/users/[a-d]*' and '/users/dave/bin' overlap\n&&& no overlap 1\n"
				+ "&&& BS '/users/[x-z]*' and '/users/y*' overlap\nFirst test over\n"), text);
		assertTrue(text.contains("s1=/users/[a-f]*\n&&&&& s2=/users/[g-p]*\n&&&&& DO NOT OVERLAP\n"), text);
		assertTrue(text.contains("s1=/users/[a-f]*\n&&&&& s2=/users/[f-p]*\n&&&&& OVERLAP\n"), text);
	}
}
