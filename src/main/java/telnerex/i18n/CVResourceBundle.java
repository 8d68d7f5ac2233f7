package telnerex.i18n;

import telnerex.CX;
import telnerex.cte.common.xml.EncoderUtil;
import telnerex.cte.util.MessageBundle;
import telnerex.net.IdNameItem;
import telnerex.oem.OEMType;
import telnerex.sys.RuntimeContext;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

public class CVResourceBundle { 
	/**
	 * Lazy singleton with no synchronization; reset clears it so the next instance() builds a new
	 * one.
	 */
	private static CVResourceBundle m_rb  = null;
	private static ResourceBundle m_bundle = null;
	private static Map<Integer, ResourceBundle> oemBundles= new HashMap<Integer, ResourceBundle>();
	private Locale locale = null;		 //GUI locale.

	public static CVResourceBundle instance() {
		if ( m_rb != null )
			return m_rb;
		
		m_rb = new CVResourceBundle();
		return m_rb;
	}
	
	public CVResourceBundle() {
		// The default bundle is loaded only for the notes GUI; otherwise m_bundle stays null and
		// every fallback below returns null.
		if(CX.ConsoleParams.notesGui)
			m_bundle = ResourceBundle.getBundle( "telnerex.i18n.MessagesBundle" );
	}
	
	public static void reset() {
		m_rb = null;
		oemBundles.clear();
	}
	
	/**
	 * Return the resource bundle named MessageBundle in the given package base.
	 * @param rbBaseName - the messagebundle package name base
	 * @return messagebundle string package bank.
	 */
	private ResourceBundle getBundle( String rbBaseName ){
		return ResourceBundle.getBundle( rbBaseName + ".MessageBundle" );
	}

	public ResourceBundle getBundle(int oemID){
		// Fallback order: the per-id OEM bundle, then the current OEM type's bundle, then the
		// default bundle.
		if(!oemBundles.containsKey(oemID)){
			try{
				oemBundles.put(oemID, ResourceBundle.getBundle("OEM."+oemID+".i18n.MessagesBundle"));
			}catch(Exception e){
				try{
					oemBundles.put(oemID, ResourceBundle.getBundle("OEM." + OEMType.getOemType() + ".i18n.MessagesBundle"));
				}catch(Exception ex){
	        	ex.printStackTrace();
	        	// A null entry caches the failure so later calls skip the lookups and go straight
	        	// to the default.
	        	oemBundles.put(oemID, null);
	        }
	   	}
		}
		
		if(oemBundles.containsKey(oemID)){
			ResourceBundle rb = oemBundles.get(oemID);
			if(null != rb)
				return rb;
		}
		
		return m_bundle;
	}
	
	public MessageBundle getMessageBundle(String CSProjectKey, Class clazz) {
		return new MessageBundle(getBundle(CSProjectKey), clazz.getName());
	}

	public MessageBundle getMessageBundle(String CSProjectKey, Object thisClass) {
		return getMessageBundle(CSProjectKey, thisClass.getClass());
	}

	/**
	 * Returns the locale for the platfrom.  This is the current locale the 
	 * user selected in the GUI. 
	 */
	public Locale getPlatformLocale() {
		return getGUILocale();
	}
	
	/**
	 * 
	 * @return - The Current instance of the locale selected by the GUI's users profile.
	 */
	public Locale getGUILocale() {
		if ( locale ==  null )
			locale = Locale.getDefault();
		
		return locale;
	}

	public void setGUILocal( Locale locale ) {
		this.locale = locale;
	}
	public static ResourceBundle getBundle(Enum e) {
		try {
			// Uses the enum's own class name as the bundle base; on any failure the shared default
			// is returned.
			return ResourceBundle.getBundle(e.getClass().getCanonicalName() );
		}catch ( Exception ex ) {
		  // do nothing - fall through to the default
		}
		
		return m_bundle; // the default
	}
	
	/**
	 * Return the current GUI locale information as an IdNameItem instance with
	 * the locale id and display string.  If the locale is not known, English
	 * is used.
	 * @return the locale id and display name.
	 */
	public IdNameItem getGUILocaleAsIdDisplayName() {		
		// A new locale table is built on every call.
		CVLocales locales = new CVLocales();
		return locales.getLocaleAsIdDisplayName( getGUILocale().toString() );
	}
	
	/**
	 * Returns the GUI locale as an IdNameItem instance with the locale id
	 * and the Java locale name.
	 * @see CVResourceBundle#getGUILocaleAsIdDisplayName() 
	 * @return the locale id and Java locale name.
	 */
	public IdNameItem getGUILocaleAsIdName() {		
		CVLocales locales = new CVLocales();
		return locales.getLocaleAsIdName( getGUILocale().toString() );
	}
	
	static String AddinmissingRbFile = System.getProperty("addin_strings");
	static ResourceBundle addinBundle = null;
	static HashSet<String> keys = null;
	static FileWriter writer = null;
	public static String getStringBank(String resource,String aKey){
		if(!RuntimeContext.instance().isEndUserEnabled()) {
		}
		
		// Loaded once on first use and kept for later calls.
		if(addinBundle == null)
			addinBundle = ResourceBundle.getBundle("telnerex.i18n.MessagesBundle");
		String k = resource + "."+aKey;
		try{
			return addinBundle.getString(k);
		}catch(Exception e){
			// record keys missing from the bundle when a list file is configured
			if(AddinmissingRbFile != null){
				try {
					if(writer == null){
						writer = new FileWriter(new File(
								AddinmissingRbFile +"_1"));
					}
					if(keys == null){
						keys = new HashSet<String>();
						String content = EncoderUtil.getFileContent(AddinmissingRbFile);
						keys.addAll(Arrays.asList(content.split("\\s+")));
					}
					if(!keys.contains(k)){
						if(writer != null){
							writer.write(resource + "." +aKey);
							writer.write("\n");
							writer.flush();
							keys.add(k);
						}
					}
				} catch (Exception a) {
					a.printStackTrace();
				}
			}
		}
		// A missing key returns the composed key itself so callers always get a non-null string.
		return k ;
	}
}
