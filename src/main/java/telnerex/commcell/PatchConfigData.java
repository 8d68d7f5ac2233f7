/*
 * Holds the settings for software updates as plain mutable fields: an FTP site and its login, an
 * optional HTTP proxy, a general and a Unix patch directory with a directory login, a Unix user
 * and client, and a bit flag word. Every getter and setter stores or returns the value exactly as
 * given, with no checks. Strings start as UTF8String.emptyString and the client id as null. The
 * flag word is read whole through getPatchFlag or per bit through isUnixDownloadEnabled, and is
 * changed whole through setPatchFlag or per mask through setPatchFlagBit.
 */
package telnerex.commcell;

import telnerex.cte.util.UTF8String;
import telnerex.net.IdNameItem;

/* The PatchConfigData class would behold all the properties needed for software updates
   ie. FTP Proxy, Update Panel, Software Update Panel */
   
public class PatchConfigData
{
	String m_ftpSiteLocation = UTF8String.emptyString;
	String m_ftpUserName = UTF8String.emptyString;
	String m_ftpPassword = UTF8String.emptyString;
	
	/**
	 * When this is false the other proxy fields keep their values; nothing here clears them.
	 */
	boolean m_bUseHTTPProxy = false;
	String m_HTTPProxyServer = UTF8String.emptyString;
	int m_HTTPProxyPort = 0;
	String m_HTTPProxyUsername = UTF8String.emptyString;
	String m_HTTPProxyPassword = UTF8String.emptyString;
	
	String m_patchLocationDirectory = UTF8String.emptyString;
	String m_unixPatchLocationDirectory = UTF8String.emptyString;
	
	String m_patchDirectoryUserName = UTF8String.emptyString;
	String m_patchDirectoryPassword = UTF8String.emptyString;
	
	String m_unixUserName = UTF8String.emptyString;
	/**
	 * Unlike the string fields this starts as null, so getUnixClientId returns null until
	 * setUnixClientId has been called.
	 */
	IdNameItem m_unixClientId = null;
	
	/**
	 * Bit word. Bit 0x0001 is the one isUnixDownloadEnabled reads, and setPatchFlagBit changes any
	 * mask without touching the other bits.
	 */
	int m_patchFlag = 0;
	
	public void setFtpSiteLocation(String location)
		{m_ftpSiteLocation = location;}
	public String getFtpSiteLocation()
		{return m_ftpSiteLocation;}
		
	public void setFtpUserName(String username)
		{m_ftpUserName = username;}
	public String getFtpUserName()
		{return m_ftpUserName;}
		
	public void setFtpPassword(String password)
		{m_ftpPassword = password;}
	public String getFtpPassword()
		{return m_ftpPassword;}
		
	public void setUseHTTPProxy(boolean useProxy)
		{m_bUseHTTPProxy = useProxy;}
	public boolean getUseHTTPProxy()
		{return m_bUseHTTPProxy;}
		
	public void setHTTPProxyServer(String serverName)
		{m_HTTPProxyServer = serverName;}
	public String getHTTPProxyServer()
		{return m_HTTPProxyServer;}
		
	public void setHTTPProxyPort(int portNumber)
		{m_HTTPProxyPort = portNumber;}
	public int getHTTPProxyPort()
		{return m_HTTPProxyPort;}
		
	public void setHTTPProxyUsername(String username)
		{m_HTTPProxyUsername = username;}
	public String getHTTPProxyUsername()
		{return m_HTTPProxyUsername;}
		
	public void setHTTPProxyPassword(String password)
		{m_HTTPProxyPassword= password;}
	public String getHTTPProxyPassword()
		{return m_HTTPProxyPassword;}
		
	public void setPatchLocationDirectory(String location)
		{m_patchLocationDirectory= location;}
	public String getPatchLocationDirectory()
		{return m_patchLocationDirectory;}
		
	public void setPatchDirectoryUserName(String directoryUserName)
		{m_patchDirectoryUserName = directoryUserName;}
	public String getPatchDirectoryUserName()
		{return m_patchDirectoryUserName;}
		
	public void setPatchDirectoryPassword(String directoryPassword)
		{m_patchDirectoryPassword= directoryPassword;}
	public String getPatchDirectoryPassword()
		{return m_patchDirectoryPassword;}
		
	public void setUnixPatchLocationDirectory(String unixPatchLocationDirectory)
		{m_unixPatchLocationDirectory = unixPatchLocationDirectory;}
	public String getUnixPatchLocationDirectory()
		{return m_unixPatchLocationDirectory;}
		
	public void setUnixUserName(String unixUsername)
		{m_unixUserName = unixUsername;}
	public String getUnixUserName()
		{return m_unixUserName;}
		
	public void setUnixClientId(IdNameItem clientId)
		{m_unixClientId = clientId;}
	public IdNameItem getUnixClientId()
		{return m_unixClientId; }
	
	public void setPatchFlag(int flag)
		{m_patchFlag = flag;}
	public int getPatchFlag()
		{return m_patchFlag;}
		
	/**
	 * True when bit 0x0001 is set, whatever the other bits hold; for example a flag of 0x0003
	 * gives true and 0x0002 gives false.
	 */
	public boolean isUnixDownloadEnabled()
		{ return (m_patchFlag & 0x0001) != 0; }
		
	/**
	 * The bit argument is a mask, so several bits can change at once. For example, with a flag of
	 * 0x0005, setPatchFlagBit(false, 0x0004) ORs to 0x0005 and then XORs to 0x0001, while
	 * setPatchFlagBit(true, 0x0002) gives 0x0007.
	 */
	public void setPatchFlagBit(boolean set, int bit)
	{
		if (set == true)
			m_patchFlag |= bit;
		else
		{
			// set then toggle, which clears the bit
			m_patchFlag |= bit;
			m_patchFlag ^= bit;
		}
	}
}
