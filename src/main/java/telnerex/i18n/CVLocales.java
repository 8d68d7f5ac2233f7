package telnerex.i18n;

import telnerex.net.IdNameItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Localized names and Java Locales codes are used in the GUI
 * and by the Java API respectively. For example, the Chinese
 * language name is defined as "Chinese (Simplified)" in the GUI
 * but is available as locale "zh" in Java. On the other hand,
 * the English language name is called "English" in both GUI and
 * Java. To provide a single point for these conversions, this class
 * will serve as the container for all these obscure name-number conversions..
 *  The Java locale codes (mostly ISO 639 language codes) are located in a
 *  file called Locale.java under the Java "home"
 * 
 * Java Locales (American Country): en_US,ja_JP,ko_KR,zh_CN 
 * 
 */
public class CVLocales { 
	/**
	 * List order matters: lookup returns the first entry whose code is a prefix of the requested
	 * locale.
	 */
	private List<CVLocaleItem> locales = new ArrayList<CVLocaleItem>();
	private CVLocaleItem defaultLocale;

	public CVLocales() {
		initLocales();
	}
	
	/**
	 * The name is the Java Locale name.
	 */
	private void initLocales() {
		// English is both the first entry and the fallback for unmatched locales.
		defaultLocale = new CVLocaleItem(Locale.ENGLISH.toString(), 0, Locale.ENGLISH.getDisplayName() );
		locales.add( defaultLocale );			
		// "zh_TW" stands before "zh", which would match it first.
		locales.add( new CVLocaleItem(Locale.TRADITIONAL_CHINESE.toString(),  13, Locale.TRADITIONAL_CHINESE.getDisplayName() ) );		
		locales.add( new CVLocaleItem(Locale.CHINESE.toString(), 1, Locale.CHINESE.getDisplayName() ) );
		locales.add( new CVLocaleItem(Locale.CANADA_FRENCH.toString(), 2, Locale.CANADA_FRENCH.getDisplayName() ) );
		locales.add( new CVLocaleItem("es", 3, "Spanish") );
		// Id 8 is not assigned in this table.
		locales.add( new CVLocaleItem("tl", 4, "English-Test" ) );
		locales.add( new CVLocaleItem(Locale.ITALIAN.toString(), 5, Locale.ITALIAN.getDisplayName() ) );
		locales.add( new CVLocaleItem(Locale.FRENCH.toString(), 6, Locale.FRENCH.getDisplayName() ) );
		locales.add( new CVLocaleItem(Locale.JAPANESE.toString(),   7, Locale.JAPANESE.getDisplayName() ) );
		locales.add( new CVLocaleItem(Locale.GERMAN.toString(), 9, Locale.GERMAN.getDisplayName() ) );
		locales.add( new CVLocaleItem("ru", 10, "Russian" ) );
		locales.add( new CVLocaleItem(Locale.KOREAN.toString(),    11, Locale.KOREAN.getDisplayName() ) );
		locales.add( new CVLocaleItem("pt", 12, "Portuguese" ) );
	}

	/**
	 * Given an Java Locale string in the format of ln_nn where l- language
	 * n-country code the method returns the matching CV locale id and its
	 * display name. If a locale is not found then English is used.
	 * @param javaLocale
	 * @return the locale id and display name
	 */
	public IdNameItem getLocaleAsIdDisplayName( String javaLocale ) {
		CVLocaleItem localeItem = findCvLocaleItem( javaLocale );
		return new IdNameItem( localeItem.getCvLocaleId(), localeItem.getDisplayName() );
	}

	/**
	 * Return an instance of a locale item based on a java locale code.
	 * Do not do a direct match. If the java code is EN_US it should find the
	 * EN locale item.
	 * @param javaLocale
	 * @return the matching locale item, or the default locale item
	 */
	private CVLocaleItem findCvLocaleItem( String javaLocale ) {
		CVLocaleItem localeItem = null;
		Iterator<CVLocaleItem> iter = locales.iterator();
		while( iter.hasNext() ) {
			CVLocaleItem item = iter.next();
			// Plain prefix match with no separator check: "fr_CA" hits "fr_CA" at index 2 before
			// "fr", while "en_US" hits "en". A null argument throws.
			if (javaLocale.startsWith( item.getJavaLocale() ) ) {
				localeItem = item;
				break;
			}
		}
		
		if ( localeItem == null )
			localeItem = defaultLocale;
		
		return localeItem;
	}
	
	/**
	 * Given an Java Locale string in the format of ln_nn where l- language
	 * n-country code the method returns the matching CV locale id and its
	 * Java locale name. If a locale is not found then English is used.
	 * @param javaLocale
	 * @return the locale id and Java locale name
	 */
	public IdNameItem getLocaleAsIdName( String javaLocale ) {
		CVLocaleItem localeItem = findCvLocaleItem( javaLocale );		
		return new IdNameItem( localeItem.getCvLocaleId(), localeItem.getJavaLocale() );
	}
	
	/**
	 * Holds all the information we have for a CV locale.
	 *
	 */
	private static class CVLocaleItem {
		private String javaLocale;
		private int cvLocaleId;
		private String displayName;
		
		public CVLocaleItem( String javaLocale, int cvLocaleId, String displayName ) {
			this.javaLocale = javaLocale;
			this.cvLocaleId = cvLocaleId;
			this.displayName = displayName;
		}
		
		public String getJavaLocale() {
			return this.javaLocale; 
		}
		
		public int getCvLocaleId() { 
			return this.cvLocaleId;
		}
		
		public String toString() {
			return javaLocale + "/" + cvLocaleId + "/" + displayName;
		}
		
		public String getDisplayName() {
			return this.displayName;
		}
	}
	
	/**
	 * For testing.
	 * @param args 
	 */
	public static void main( String[] args ) {
		CVLocales locs = new CVLocales();
		System.out.println( locs );
	}

	@Override
	public String toString() {
		return locales.toString();
	}

}
