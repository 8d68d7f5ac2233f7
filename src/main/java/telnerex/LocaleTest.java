/*
 * Sets the default locale to Afrikaans ("af"), then runs CX.main with the same arguments.
 */
package telnerex;

import java.util.Locale;

public class LocaleTest {
	
	public static void main(String[] args) {
		Locale.setDefault(new Locale("af"));
		CX.main(args);
	}
}
