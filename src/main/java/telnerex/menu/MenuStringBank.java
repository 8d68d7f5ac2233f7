/*
 * Lists the menu texts as enum constants whose @Text gives the default wording. getI18n looks each
 * one up in a single resource bundle on first use and keeps the result in the constant.
 */
package telnerex.menu;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum MenuStringBank implements I18nAware {

	@Text(text = "Connect to CommServ")
	Connect_to_CommServ,

	@Text(text = "Select CommCell Browser")
	Select_CommCell_Browser,

	@Text(text = "Search Support Web Site")
	Search_Support_Web_Site,

	@Text(text = "Reset Window Layout")
	Reset_Window_Layout,

	@Text(text = "Maximize All")
	Maximize_All,

	@Text(text = "Close All Windows")
	Close_All_Windows,

	@Text(text = "Next Window")
	Next_Window,

	@Text(text = "Previous Window")
	Previous_Window,

	/**
	 * Windows666 and About666 carry the same default text as Windows and About but are separate
	 * keys.
	 */
	@Text(text = "Windows")
	Windows666,

	@Text(text = "About")
	About,

	@Text(text = "Look and Feel")
	Look_and_Feel,

	@Text(text = "Check for Updates")
	Check_for_Updates,

	@Text(text = "About")
	About666,

	@Text(text = "Windows")
	Windows,

	@Text(text = "New")
	New,

	@Text(text = "Print Setup")
	Print_Setup,

	@Text(text = "Page Setup")
	Page_Setup,

	@Text(text = "Tools")
	Tools,

	@Text(text = "Status Bar")
	Status_Bar,

	@Text(text = "Tool Bar")
	Tool_Bar,

	@Text(text = "Customize")
	Customize,

	@Text(text = "Reports")
	Reports,

	@Text(text = "Web Console")
	Web_Console,


	/**
	 * MenuBarAction compares an event's action command with the localised text of these constants
	 * in an if-else chain. If two of them translated to the same text, the first matching branch
	 * would run.
	 */
	@Text(text = "User")
	User,
	@Text(text = "User Group")
	User_Group,
	@Text(text = "Storage Policy")
	Storage_Policy,
	@Text(text = "Start Page")
	Start_Page,
	@Text(text = "Getting Started")
	Getting_Started,
	@Text(text = "CommCell Browser")
	CommCell_Browser,
	@Text(text = "Job Controller")
	Job_Controller,
	@Text(text = "Scheduler")
	Scheduler,
	@Text(text = "Event Viewer")
	Event_Viewer,
	@Text(text = "Library and Drive Configuration")
	Library_and_Drive_Configuration,
	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(localise = false)
	_END_;

	/** Implementation detail. */
	@Text(localise = false)
	static ResourceBundle rb = CVResourceBundle.getBundle(_END_);

	/** Cached I18n text. */
	@Text(localise = false)
	String i18n = null;

	/** @return The localised text corresponding to this instance. */
	@Override
	public String getI18n() {
		// The first call reads the bundle through EnumUtil and keeps the text, and later calls
		// return the kept text without another lookup.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
