/*
 * Holds one locale entry made of a display name, a numeric id, a language and a country, none of
 * which change after construction. Two entries are equal only if both their id and their display
 * name match. Ordering uses the display name alone.
 */
package telnerex.i18n;

public class CVLocaleInfo implements Comparable {
	private String displayLocaleName = null;
	private Integer cvLocaleId = null;
	private String language = null;
	private String country = null;

	/** No locale yet, for the XML decoding of the requests that carry one. */
	private CVLocaleInfo() {
	}
	
	public CVLocaleInfo(String displayLocaleName, int cvLocaleId, String language, 
			            String country) {
		this.displayLocaleName = displayLocaleName;
		this.cvLocaleId = cvLocaleId;
		this.language = language;
		this.country = country;
	}
	
	public String getDisplayName(){
		return displayLocaleName;
	}
	
	public String getLocaleLanguage() {
		return this.language;
	}
	
	public String getLocaleCountry() {
		return this.country;
	}
	
	public int getLocaleId() {
		return this.cvLocaleId;
	}
	
	public String toString() {
		if (displayLocaleName == null)
			return "";
		return displayLocaleName;
	}
	
	/**
	 * Entries with the same id but different display names are not equal.
	 */
	public boolean equals( Object o){
		if ( !( o instanceof CVLocaleInfo ) )
			return false;
		CVLocaleInfo locInfo = (CVLocaleInfo ) o;
		if (    ( locInfo.getLocaleId() ==  getLocaleId() ) &&
				getDisplayName().equals( locInfo.getDisplayName() ) )
			return true;
		return false;
	}
	
	/**
	 * Any object of another type compares as smaller, so this entry sorts after it.
	 */
	public int compareTo( Object o ) {
		if ( o  instanceof CVLocaleInfo ) {
			CVLocaleInfo locInfo = (CVLocaleInfo) o;
			return displayLocaleName.compareTo( locInfo.getDisplayName() );
		} else {
			return 1;
		}
	}
}
