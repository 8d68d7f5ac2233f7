package telnerex.controlpanel.usability;

import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.menu.MenuStringBank;
import telnerex.msgs.App.GetAllToolsReq;
import telnerex.msgs.App.GetAllToolsResp;
import telnerex.msgs.App.OSTypeForTools;
import telnerex.msgs.App.ToolInfo;
import telnerex.msgs.App.ToolInfoEx;
import telnerex.msgs.App.ToolType;
import telnerex.msgs.App.WhereToRunTool;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.GUIMessage;
import telnerex.net.XMLServerObject;
import telnerex.treenode.CommNetTreeNode;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user defined tools (Control Panel > Tools) in the popup menus of the tree: the menu
 * entries of a node and the running of a chosen tool.
 * <p>
 * The tools are read with {@link GetAllToolsReq} (public tools included) and kept for a minute,
 * so that building the menus does not ask the server each time.
 */
public final class ToolsConfigurationUtils {
	/** How long the tool list is kept, in milliseconds. */
	public static final long CACHE_MILLIS = 60000L;
	/** The CommCell "OS type" the CommCell node passes: every tool applies. */
	public static final int COMMCELL_OS_TYPE = 93;

	/**
	 * Each IContext has its own cache. Both maps are only touched inside static synchronized
	 * methods, so the class lock guards them together.
	 */
	private static final Map<IContext, List<ToolInfoEx>> TOOLS = new HashMap<IContext, List<ToolInfoEx>>();
	private static final Map<IContext, Long> LOADED = new HashMap<IContext, Long>();

	private ToolsConfigurationUtils() {
	}

	/** Administrators may edit every tool; the others only the tools they created. */
	public static boolean isCurrentUserHasAdminCapability(IContext context) {
		return Utilities.isAdminCapUser(context);
	}

	/** Forgets the cached tools (after a tool is added, changed or deleted). */
	public static synchronized void refresh(IContext context) {
		TOOLS.remove(context);
		LOADED.remove(context);
	}

	/**
	 * Returns the cached list itself, so every caller within the minute gets the same list object.
	 */
	public static synchronized List<ToolInfoEx> getTools(IContext context) {
		Long at = LOADED.get(context);
		List<ToolInfoEx> list = TOOLS.get(context);
		// Reloads when there is no list, no load time, or the load is older than CACHE_MILLIS. For
		// example, a list loaded at t=0 is reused until t=60000 ms and reloaded after that.
		if (list == null || at == null || System.currentTimeMillis() - at.longValue() > CACHE_MILLIS) {
			list = new ArrayList<ToolInfoEx>();
			// On failure the error is logged and an empty list is cached for the full minute.
			// Menus then show no tools until refresh or expiry.
			try {
				GetAllToolsReq req = new GetAllToolsReq();
				req.setShowPublic(true);
				Object resp = XMLServerObject.getInstance(context).requestServer(req);
				if (resp instanceof GetAllToolsResp && ((GetAllToolsResp) resp).getToolsList() != null)
					list.addAll(((GetAllToolsResp) resp).getToolsList());
			} catch (Exception e) {
				Logger.instance().println(new Object[] { "ToolsConfigurationUtils: ", e });
			}
			TOOLS.put(context, list);
			LOADED.put(context, Long.valueOf(System.currentTimeMillis()));
		}
		return list;
	}

	private static boolean osMatches(OSTypeForTools toolOs, int osType) {
		// These cases match every machine: a null or ALL tool OS, or the CommCell node's type. An
		// OS enum value not listed below also matches.
		if (toolOs == null || toolOs == OSTypeForTools.CLIENT_PLATFORM_OSTYPE_ALL || osType == COMMCELL_OS_TYPE)
			return true;
		switch (toolOs) {
		case CLIENT_PLATFORM_OSTYPE_NAS:
			return GUIMessage.isNasOS(osType);
		case CLIENT_PLATFORM_OSTYPE_UNIX:
			return GUIMessage.isUnixOS(osType);
		case CLIENT_PLATFORM_OSTYPE_WINDOWS:
			return GUIMessage.isWindowsOS(osType);
		default:
			return true;
		}
	}

	/** The tools of an entity type for a machine of the OS type, enabled ones only. */
	public static List<ToolInfo> getTools(IContext context, int osType, EntityType entityType, boolean clientToolsSupported) {
		List<ToolInfo> out = new ArrayList<ToolInfo>();
		for (ToolInfoEx ex : getTools(context)) {
			ToolInfo t = ex.getToolInfo();
			// The alias is both the menu text and the key executeCommand looks up by. Tools
			// without one are therefore left out, as are disabled tools.
			if (t == null || !t.getEnabled() || t.getAliasName() == null || t.getAliasName().length() == 0)
				continue;
			List<EntityType> types = t.getAssociatedEntityTypes();
			// A null or empty entity list means the tool applies to every entity type. A null
			// entityType also lets every tool pass.
			if (types != null && !types.isEmpty() && entityType != null && !types.contains(entityType))
				continue;
			if (!osMatches(t.getOsType(), osType))
				continue;
			if (!clientToolsSupported && t.getWhereToRunTool() == WhereToRunTool.CLIENT_MACHINE)
				continue;
			out.add(t);
		}
		return out;
	}

	/**
	 * The "Tools" submenu of a node ("Tools->", the tool names, "&lt;-"), or no entry when no
	 * tool applies.
	 *
	 * @param clientToolsSupported the client can run tools (tools run on the client are left out otherwise)
	 */
	public static List<String> getToolsMenuStrings(IContext context, int osType, EntityType entityType, boolean clientToolsSupported) {
		List<String> menu = new ArrayList<String>();
		List<ToolInfo> tools = getTools(context, osType, entityType, clientToolsSupported);
		if (tools.isEmpty())
			return menu;
		// "->" opens the submenu and "<-" closes it. With no tools the empty list means no submenu
		// at all.
		menu.add(MenuStringBank.Tools.getI18n() + "->");
		for (ToolInfo t : tools)
			menu.add(t.getAliasName());
		menu.add("<-");
		return menu;
	}

	/**
	 * Runs the tool of the name for the node. Programs run on this machine (in their startup
	 * directory, with %ENTITY% in their parameters replaced by the name of the node); tools run on the client or the CommServe, and workflows, are started by the
	 * server from the web console, which this console does not do.
	 */
	public static void executeCommand(String aliasName, CommNetTreeNode node) {
		ToolInfo tool = null;
		// Matches against the cached list. If two tools share an alias, the last one wins.
		for (ToolInfoEx ex : getTools(node.getContext()))
			if (ex.getToolInfo() != null && aliasName.equals(ex.getToolInfo().getAliasName()))
				tool = ex.getToolInfo();
		if (tool == null) {
			Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.The_tool_10012_no_longer_exists6.getI18n(), aliasName));
			return;
		}
		// Only tools with a null where-to-run or GUI_MACHINE run here. Workflows and everything
		// else only get a message.
		if (tool.getToolType() == ToolType.WORKFLOW || (tool.getWhereToRunTool() != null && tool.getWhereToRunTool() != WhereToRunTool.GUI_MACHINE)) {
			Utilities.showInfoMessage(MessageFormat.format(ControlpanelStringBank.The_tool_10012_runs_on_the_server_side_start_it_from_the_Web_Console6.getI18n(), aliasName));
			return;
		}
		List<String> command = new ArrayList<String>();
		command.add(tool.getExecutablename());
		String params = tool.getToolParameters();
		// Parameters are split on whitespace, so a quoted argument with spaces becomes several.
		// %ENTITY% is replaced in each piece by the node's toString. For example, "-n %ENTITY%" on
		// node "cs1" gives ["-n", "cs1"].
		if (params != null && params.trim().length() > 0)
			for (String p : params.trim().split("\\s+"))
				command.add(p.replace("%ENTITY%", String.valueOf(node)));
		try {
			ProcessBuilder pb = new ProcessBuilder(command);
			if (tool.getStartupPath() != null && tool.getStartupPath().length() > 0)
				pb.directory(new File(tool.getStartupPath()));
			// The process is started and not waited on, and its output is not read. A missing
			// executable or bad startup directory surfaces as the error message below.
			pb.start();
		} catch (Exception e) {
			Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.Failed_to_run_the_tool_10012_7_10112.getI18n(), aliasName, e.getMessage()));
		}
	}
}
