/*
 * Builds the application's single main menu bar and answers its commands: File, View, Go, Tools,
 * Windows and Help menus, plus a look-and-feel submenu. The private constructor stores the
 * context, creates the per-context actions, and wires feature listeners that keep the View check
 * items in step with their frames. It then calls init, which lays out the menus. In end-user mode
 * it returns before either step. Commands from items built with this bar as listener come back to
 * actionPerformed, which matches the action command against localized strings; Tools entries
 * instead go through MyCTEAction to MenuBarAction. Other screens plug into the bar through
 * addViewMenu/reset, addTaskMenu, setDelete, setProperties and setBrowseListener, and registered
 * menu listeners hear about the changes through fireMenuChanged.
 */
package telnerex.menu;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.office2003.Office2003Painter;
import com.jidesoft.plaf.office2003.Office2003Theme;
import com.jidesoft.utils.SystemInfo;

import telnerex.CX;
import telnerex.browser.BrowseAction;
import telnerex.internalFrame.InternalFrameStringBank;
import telnerex.browser.BrowserStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.BrowserControl;
import telnerex.components.NavigationFrame;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.components.exception.NoUpdateException;
import telnerex.controlpanel.ControlPanelActions;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.CteStringBank;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.MyFrame;
import telnerex.cte.component.dock.CNTasks;
import telnerex.cte.component.dock.CVDockableFrameManager;
import telnerex.cte.component.dock.CVMenuBar;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.FeatureEvent;
import telnerex.cte.component.dock.FeatureFrame;
import telnerex.cte.component.dock.FeatureListener;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.component.explorer.Refreshable;
import telnerex.cte.component.tooolbar.CustomizedToolbar;
import telnerex.cte.util.EnumUtil;
import telnerex.cte.util.Logger;
import telnerex.dialog.AboutDialog2;
import telnerex.features.autoupdate.GUIAutoUpdate;
import telnerex.features.scheduleFilter.ViewScheduleFilterPanel;
import telnerex.frame.BaseFrame;
import telnerex.frame.FrameLoader;
import telnerex.i18n.CVResourceBundle;
import telnerex.ida.common.Utils;
import telnerex.ida.filerepl.monitor.ShowAllFilter;
import telnerex.ida.filerepl.monitor.ShowMonitorAction;
import telnerex.msgs.EVGui.GetAboutMessageReq;
import telnerex.msgs.EVGui.GetAboutMessageResp;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.oem.OEMType;
import telnerex.oem.OemResourceContainer;
import telnerex.schedule.TaskSummaryFeature;
import telnerex.sys.GalaxyGUIConsole;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.SoftwareInstallation;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.Action;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * <code>MainMenuBar.java</code>
 * 
 * <p>Purpose: A class that defines the base menu bar.
 */
public final class MainMenuBar extends CVMenuBar implements ActionListener, ItemListener,
		RuntimeContext.ExitApplicationListener {
	
	/**
	 * Context given to the first instance call; the menu actions, the monitor action and the
	 * about-message request all read it.
	 */
	private IContext context;
	
	/**
	 * Called by the constructor right after the context is stored and before init, because
	 * createHelpMenu adds helpTopicsAction and New menu items add the user and group actions, so
	 * they must already exist.
	 */
	public void initCommCellAwareFields() {
		XXXAction = MenuBarAction.instance(context);
		userAction = MenuBarAction.instance(context);
		clientAction = MenuBarAction.instance(context);
		archiveGroupAction = MenuBarAction.instance(context);
		userGroupAction = MenuBarAction.instance(context);
		filterItemAction = MenuBarAction.instance(context);
		saveItemAction = MenuBarAction.instance(context);
		printAction = MenuBarAction.instance(context);
		helpTopicsAction = new HelpMenuAction(context);
		keywordSearchAction = new HelpMenuAction(context);
		indexAction = new HelpMenuAction(context);
	}	
	
	/**
	 * Menu action whose command is dispatched by MenuBarAction for this action's context rather
	 * than by the bar's own actionPerformed.
	 */
	public class MyCTEAction extends CTEAction implements CommCellAware {
		
		/**
		 * Read from the outer bar when the action is created; the constructor sets the outer field
		 * before init builds any of these actions.
		 */
		private IContext context = MainMenuBar.this.context;

		@Override
		public IContext getContext() {
			return context;
		}

		/**
		 * Creates an action whose text is also used as its action command.
		 * 
		 * @param componentDesc
		 *            Text and action command of the action
		 */
		public MyCTEAction(String componentDesc, ImageIcon icon, char mnemonicChar) {
			// The text is both the visible name and the command, so MenuBarAction sees the
			// displayed string; the mnemonic char is stored as its key code, e.g. 'C' becomes 67.
			super(componentDesc);
			this.putValue(MNEMONIC_KEY, (int) mnemonicChar);
			this.putValue(SMALL_ICON, icon);
			this.putValue(ACTION_COMMAND_KEY, componentDesc);
		}
		
		/**
		 * Shows the enum's localized text but uses the enum's toString as the command, so dispatch
		 * in MenuBarAction does not depend on the locale.
		 */
		public MyCTEAction(Enum commandType, ImageIcon icon, char mnemonicChar) {
			super(EnumUtil.getI18n(commandType));
			this.putValue(MNEMONIC_KEY, (int) mnemonicChar);
			this.putValue(SMALL_ICON, icon);
			this.putValue(ACTION_COMMAND_KEY, commandType.toString());
		}

		/**
		 * Looks up the MenuBarAction for this context on each event and hands it the event
		 * unchanged.
		 */
		public void actionPerformed(ActionEvent e) {
			MenuBarAction.instance(getContext()).actionPerformed(e);
		}
	}
	
	//String constants
	private static final String SELECT_NAVIGATOR = MenuStringBank.Select_CommCell_Browser.getI18n();
	/**
	 * Localized once, when the class loads; actionPerformed compares commands to these same
	 * strings with equals, and the Windows and Help items are built from them, so both sides
	 * always agree.
	 */
	private static final String MAINT_ADV = MenuStringBank.Search_Support_Web_Site.getI18n();
	private static final String RESET_WINDOWS = MenuStringBank.Reset_Window_Layout.getI18n();
	private static final String MAXIMIZE_ALL = MenuStringBank.Maximize_All.getI18n();
	private static final String CLOSE_ALL_WINDOWS = MenuStringBank.Close_All_Windows.getI18n();
	private static final String CLOSE = StringBank.CLOSE.getI18n();
	private static final String NEXT_WINDOW = MenuStringBank.Next_Window.getI18n();
	private static final String PREVIOUS_WINDOW = MenuStringBank.Previous_Window.getI18n();

	/**
	 * Shared bar; appExit sets it back to null so that a later instance call builds a new one.
	 */
	private static MainMenuBar mainMenuBar = null;
	/**
	 * ActionListeners told of menu changes by fireMenuChanged; addMenuListener keeps out
	 * duplicates.
	 */
	private Vector listenerList = new Vector();
	public JCheckBoxMenuItem toolBar;
	/**
	 * Public and final so other code can read and toggle them; the constructor's feature listeners
	 * and dockFrameMenuState keep their checks in step with the frames they control.
	 */
	public final JCheckBoxMenuItem cnTasks = new JCheckBoxMenuItem(StringBank.TASKS.getI18n());
	public final JCheckBoxMenuItem scheduleSummary = new JCheckBoxMenuItem(
			StringBank.Schedule_Summary.getI18n());
	public final JCheckBoxMenuItem searchSchedule = new JCheckBoxMenuItem(
			StringBank.Search_Schedule.getI18n());
	/**
	 * Cached by createLookAndFeelMenu so that init and applyLAFHelper both work on one menu.
	 */
	private JMenu lookAndFeelMenu;

	/**
	 * Lazy creation: only the first caller's context is used, and later calls return the same bar
	 * whatever context they pass.
	 */
	public static MainMenuBar instance(IContext context) {
		if (mainMenuBar == null) {
			mainMenuBar = new MainMenuBar(context);
		}
		return mainMenuBar;
	}
	
	/**
	 * launchHelpBrowser
	 * 
	 * Launch the documentation site using the native OS default browser.
	 */
	public void launchHelpBrowser() {
		//refresh ResourceBundle Object
		CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext()).loadProperties();
		// Properties are reloaded first so getHelpURL reads current URL fields; the URL travels in
		// the item's name.
		BrowserControl.displayURL(getHelpURL().getName());
	}

	/**
	 * getHelpURL
	 * 
	 * @return IdNameItem which has the URL for the specified Online help in defaultDocumentationURL 
	 * or alternateDocumentationURL depending on useRemoteIISOptionForBooksOnline value.
	 */
	public IdNameItem getHelpURL(){
		// Picks the alternate URL when the root node's option is above zero (1 gives alternate, 0
		// or negative gives default); the chosen string, null included, is logged and stored as
		// the item's name.
		IdNameItem helpURL = new IdNameItem();
		String url = null;
		if (CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext()).useRemoteIISOptionForBooksOnline > 0) {
			url = CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext())
					.alternateDocumentationURL;
		} else {
			url = CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext()).defaultDocumentationURL;
		}
		Logger.instance().println("Documentation URL : " + url);
		Logger.instance().println("Help URL=" + url);
		helpURL.setName(url);
		
		return helpURL;
	}

	/**
	 * Commands are matched by text: some branches compare case-insensitively, others exactly. Help
	 * topics also match when the event comes from the helpTopics item itself.
	 */
	public void actionPerformed(ActionEvent e) {
		// A separate if, not part of the chain below, so the support-site check runs before the
		// chain is tried.
		if (e.getActionCommand().equals(MAINT_ADV)) {
			BrowserControl.displayURL(OemResourceContainer.getInstance().getMainAdvURL());
		}
		if (e.getActionCommand().equalsIgnoreCase(StringBank.EXIT.getI18n())) {
			BaseFrame.instance().exitAction();
		} else if (e.getActionCommand().equals(SELECT_NAVIGATOR)) {
			((NavigationFrame) NavigationFrame.getInstance().getFeature()).focusAction();
		} else if (e.getActionCommand().equalsIgnoreCase(StringBank.TILE_HORIZONTALLY_1.getI18n())) {
			// 0 and 1 are passed straight to tileWindows as the orientation of each new document
			// group.
			tileWindows(0);
		} else if (e.getActionCommand().equalsIgnoreCase(StringBank.TILE_VERTICALLY_1.getI18n())) {
			tileWindows(1);
		} else if (e.getActionCommand().equalsIgnoreCase(StringBank.REFRESH.getI18n())) {
			String activeDockableFrameKey = CVDockableFrameManager.getInstance().getDockMgr()
					.getActiveFrameKey();
			DockableFrame frame = 
				CVDockableFrameManager.getInstance().getDockMgr().getFrame(
						activeDockableFrameKey);
			// Refresh is looked for in this order: the active dockable frame, then the focused
			// component, then its nearest Refreshable ancestor, and last the active workspace
			// document. The last step casts to FeatureFrame and is skipped if there is no active
			// document.
			if (frame instanceof Refreshable) {
				((Refreshable) frame).refresh(null);
			} else {
				// When nothing has focus, getAncestorOfClass on null gives null, so the search
				// falls through to the active workspace document.
				Component comp = FocusManager.getCurrentManager().getFocusOwner();
				if ((comp != null) && (comp instanceof Refreshable)) {
					((Refreshable) comp).refresh(null);
				} else {
					Container c = SwingUtilities.getAncestorOfClass(Refreshable.class,
							FocusManager.getCurrentManager().getFocusOwner());
					if (c == null) {
						if (CVFrame.instance().getWorkspace().getActiveDocument() != null) {
							FeatureFrame feature = CVFrame.instance().getWorkspace()
									.getActiveDocument().getComponent();
							feature.refresh(null);
						}
					} else if (c instanceof Refreshable) {
						((Refreshable) c).refresh(null);
					}
				}
			}
		} else if (e.getActionCommand().equalsIgnoreCase(MenuStringBank.Windows666.getI18n())) {
		} else if (e.getActionCommand().equalsIgnoreCase(StringBank.HELP_TOPICS_1.getI18n())
				|| e.getSource() == helpTopics) {
			// retrieve gives null on a remote failure and an empty string on an unexpected reply;
			// only a non-blank message is shown, and the browser opens in every case.
			String message = retrieve(this.context);

			if (message != null && message.trim().length() > 0) {
				Utilities.showInfoMessage(message, StringBank.INFORMATION.getI18n());
			}
			launchHelpBrowser();
		} else if (e.getActionCommand().equalsIgnoreCase(MenuStringBank.About.getI18n())) {
			// A new dialog is built on each use.
			new AboutDialog2().setVisible(true);
		} else if (e.getActionCommand().equals(RESET_WINDOWS)) {
			resetWindowLayout();
		} else if (e.getActionCommand().equals(MAXIMIZE_ALL)) {
			// Docked frames are auto-hidden first, then every document is moved into group 0, so
			// all documents share one group.
			CVFrame.getInstance().getDockingManager().autohideAll();
			String[] docNames = CVFrame.getInstance().getWorkspace().getDocumentNames();
			for (String name : docNames) {
				CVFrame.getInstance().getWorkspace().moveDocument(name, 0);
			}
		} else if (e.getActionCommand().equals(CLOSE_ALL_WINDOWS)) {
			// Workspace documents close first, then the dockable frames.
			CVFrame.getInstance().getWorkspace().closeAll();
			CVDockableFrameManager.getInstance().closeAll();
		} else if (e.getActionCommand().equals(CLOSE)) {
			closeActiveWindow();
		} else if (e.getActionCommand().equals(NEXT_WINDOW)) {
			CVFrame.getInstance().nextWindow();
		} else if (e.getActionCommand().equals(PREVIOUS_WINDOW)) {
			CVFrame.getInstance().previousWindow();
		}
	}
	
	public void resetWindowLayout() {
		BaseFrame.instance().resetWindowLayout();
	}
	
	/**
	 * A dockable frame that has the active key takes priority; when no frame key is active, the
	 * workspace's active document is closed instead.
	 */
	public void closeActiveWindow() {
		if (CVFrame.getInstance().getDockingManager().getActiveFrameKey() != null) {
			// the navigator frame is never removed
			if (!CVFrame.getInstance().getDockingManager().getActiveFrameKey().equals(
					NavigationFrame.KEY)) {
				CVFrame.getInstance().getDockingManager().removeFrame(
						CVFrame.getInstance().getDockingManager().getActiveFrameKey());
			}
		} else {
			CVFrame.getInstance().getWorkspace().closeDocument(
					CVFrame.getInstance().getWorkspace().getActiveDocumentName());
		}
	}
	
	/**
	 * Gives every workspace document its own group at index 0 with the given orientation.
	 */
	public void tileWindows(int tileOrientation) {
		ArrayList dockingGroups = new ArrayList();
		String[] docs = CVFrame.getInstance().getWorkspace().getDocumentNames();
		for (String name : docs) {
			// Inserting at 0 reverses the names: A, B, C becomes C, B, A, so groups are created
			// for C, then B, then A, each at the front.
			dockingGroups.add(0, name);
		}
		for (String groupKey : (ArrayList<String>)dockingGroups) {
			CVFrame.getInstance().getWorkspace().newDocumentGroup(groupKey, 0, tileOrientation);
		}
	}

	/**
	 * The context must be stored before initCommCellAwareFields, which reads it. In end-user mode
	 * the early return skips listeners and init, so no menus are built.
	 */
	private MainMenuBar(IContext context) {
		this.context = context;
		initCommCellAwareFields();

		if (RuntimeContext.instance().isEndUserEnabled()) {
			return;
		}
		// ACTIVATED and OPENED check the Tasks item and CLOSED clears it; other event types leave
		// it alone.
		CNTasks.instance().addFeatureListener(new FeatureListener() {

			public void applyFeatureChange(FeatureEvent event) {
				switch (event.getType()) {
					case ACTIVATED:
						cnTasks.setSelected(true);
						break;
					case CLOSED:
						cnTasks.setSelected(false);
						break;
					case OPENED:
						cnTasks.setSelected(true);
						break;
				}
			}
		});

		// Same rule for the search-schedule item, following the filter panel of the master
		// context.
		ViewScheduleFilterPanel.getInstance(RuntimeContext.instance().getMasterCSContext())
				.addFeatureListener(new FeatureListener() {
					public void applyFeatureChange(FeatureEvent event) {
						switch (event.getType()) {
							case ACTIVATED:
								searchSchedule.setSelected(true);
								break;
							case CLOSED:
								searchSchedule.setSelected(false);
								break;
							case OPENED:
								searchSchedule.setSelected(true);
								break;
						}
					}
				});
		// Only ACTIVATED and CLOSED are handled here, so an OPENED event leaves the summary item
		// as it is.
		TaskSummaryFeature.instance().addFeatureListener(new FeatureListener() {
			public void applyFeatureChange(FeatureEvent event) {
				switch (event.getType()) {
					case ACTIVATED:
						scheduleSummary.setSelected(true);
						break;
					case CLOSED:
						scheduleSummary.setSelected(false);
						break;
				}
			}
		});
		// Runs last so the listeners above are in place before the menus exist.
		init();
	}

	/**
	 * doClick flips the check and fires the listener set in init, so the frame is shown or removed
	 * as well.
	 */
	public void toggleSearchSchedule() {
		searchSchedule.doClick();
	}

	/**
	 * Short form that makes this bar the listener, so the item's command comes back to
	 * actionPerformed.
	 */
	private JMenuItem createSubManu(String text, KeyStroke accelerator) {
		return createSubManu(text, accelerator, this);
	}

	/**
	 * Showing ensures the frame exists first, since showFrame needs it registered; hiding removes
	 * it from the manager altogether.
	 */
	protected void setFrameState(String key, boolean newState) {
		if (newState == true) {
			ensureFrameIsAdded(key);
			CVDockableFrameManager.getInstance().showFrame(key);
		} else {
			CVDockableFrameManager.getInstance().removeFrame(key);
		}
	}

	/**
	 * Closing goes by key alone, so it closes whatever document is open under that key.
	 */
	protected void setDocumentState(String key, boolean newState) {
		if (newState) {
			// Opening always shows the task summary feature, under the key that closing uses.
			BaseFrame.instance().getWorkspace().openDocument(TaskSummaryFeature.instance(), false, key);
		} else {
			BaseFrame.instance().getWorkspace().closeDocument(key);
		}
	}

	/**
	 * Does nothing when a frame with the key is already registered; otherwise FrameLoader builds
	 * one for the key and it is added to the docking manager.
	 */
	private void ensureFrameIsAdded(String key) {
		if (CVDockableFrameManager.getInstance().getDockMgr().getFrame(key) != null) {
			return;
		}
		FrameLoader frameLoader = new FrameLoader(null);
		DockableFrame internalFrame = frameLoader.create(key);
		CVDockableFrameManager.getInstance().getDockMgr().addFrame(internalFrame);
	}

	/**
	 * Base of every look-and-feel entry. Subclasses install the look and feel, and actionPerformed
	 * then refreshes the windows and saves the choice; applyLAFHelper compares laf and theme with
	 * the saved preference.
	 */
	static abstract class LAFAction extends AbstractAction {
		/**
		 * Null for entries made with the one-argument constructor; set to the theme name for
		 * Office 2003 entries.
		 */
		protected String theme;

		/**
		 * Visible text is localized, while the command is the enum's toString.
		 */
		public LAFAction(UserPreferences.LookAndFeelEnum laf) {
			super(EnumUtil.getI18n(laf));
			putValue(ACTION_COMMAND_KEY, laf.toString());
			this.laf = laf;
		}

		private UserPreferences.LookAndFeelEnum laf;

		public LAFAction(UserPreferences.LookAndFeelEnum laf, String theme) {
			// Text joins the localized name and the theme: for name N and theme T it reads "N(T)".
			super(MessageFormat.format("{0}({1})", EnumUtil.getI18n(laf), theme));
			putValue(ACTION_COMMAND_KEY, laf.toString());
			this.theme = theme;
			this.laf = laf;
		}

		abstract void updateLookAndFeel(ActionEvent e) throws Exception;

		/**
		 * Runs privileged. The order is install, refresh windows, save laf and style (style is
		 * null for unthemed entries); any exception is printed and skips the steps after it, so a
		 * failed install is not saved.
		 */
		public void actionPerformed(final ActionEvent e) {
			AccessController.doPrivileged(new PrivilegedAction<Object>() {
				public Object run() {
					try {
						updateLookAndFeel(e);
						updateComponentTreeUI();
						UserPreferences.instance().setLookAndFeel(laf);
						UserPreferences.instance().setStyle(theme);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					return null;
				}
			});
		}

		/**
		 * The property is the inverse of the flag: the Windows XP entry passes true and sets
		 * "false", the others pass false and set "true"; Metal and Aqua leave it as it was.
		 */
		protected void setShadingTheme(boolean isUnlock) {
			try {
				System.setProperty("shadingtheme", isUnlock ? "false" : "true");
			} catch (AccessControlException e1) {
				e1.printStackTrace();
			}
		}

		/**
		 * Refreshes the main frame, then every frame in MyFrame.frames, then rebuilds the "Tool
		 * Bar" contents if that bar exists.
		 */
		protected void updateComponentTreeUI() {
			SwingUtilities.updateComponentTreeUI(BaseFrame.instance());
			for (JFrame frame : (List<JFrame>) MyFrame.frames) {
				SwingUtilities.updateComponentTreeUI(frame);
			}
			CustomizedToolbar toolbar = (CustomizedToolbar) BaseFrame.instance()
					.getDockableBarManager().getDockableBar("Tool Bar");
			if (toolbar != null) {
				toolbar.updateContents();
			}
		}
	}	

	/**
	 * Built once. Entries in order are Windows, Windows XP, one Office 2003 entry per available
	 * theme, Eclipse, Xerto, Metal, Aqua. A single ButtonGroup allows one choice; the
	 * Windows-based entries are enabled only on Windows, Aqua only on macOS, Xerto and Metal
	 * everywhere.
	 */
	private JMenu createLookAndFeelMenu() {
		if (lookAndFeelMenu != null) {
			return lookAndFeelMenu;
		}
		lookAndFeelMenu = new JMenu(MenuStringBank.Look_and_Feel.getI18n());
		JMenu subMenu = lookAndFeelMenu;
		ButtonGroup buttonGroup = new ButtonGroup();
		JRadioButtonMenuItem lplMenuItem1 = new JRadioButtonMenuItem(new LAFAction(
				UserPreferences.LookAndFeelEnum.Windows) {
			@Override
			void updateLookAndFeel(ActionEvent e) throws Exception {
				// When loading from the web the Swing look and feel is left unchanged, but the
				// JIDE extension and tab defaults are still applied.
				setShadingTheme(false);
				try {
					if (!CX.ConsoleParams.isloadingFromWeb) {
						UIManager
								.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				LookAndFeelFactory.installJideExtension(1);
				UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabShape",
						new Integer(2));
				UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabColorTheme",
						new Integer(3));
			}
		});
		// Only enablement changes off Windows; the entry still shows.
		lplMenuItem1.setEnabled(SystemInfo.isWindows());
		buttonGroup.add(lplMenuItem1);
		subMenu.add(lplMenuItem1);

		JRadioButtonMenuItem lplMenuItem2 = new JRadioButtonMenuItem(new LAFAction(
				UserPreferences.LookAndFeelEnum.Windows_XP) {
			@Override
			void updateLookAndFeel(ActionEvent e) throws Exception {
				setShadingTheme(true);
				try {
					if (!CX.ConsoleParams.isloadingFromWeb) {
						UIManager
								.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
					}
					LookAndFeelFactory.installJideExtension(1);
				} catch (Exception e1) {
					e1.getStackTrace();
				}
				UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabShape",
						new Integer(2));
				UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabColorTheme",
						new Integer(4));
			}
		});
		lplMenuItem2.setEnabled(SystemInfo.isWindows());
		buttonGroup.add(lplMenuItem2);
		subMenu.add(lplMenuItem2);

		// The null-preference check sits inside the loop: off Windows it stores Xerto, on Windows
		// Office 2003 with the style of the theme seen while the preference is still null.
		Collection coll = ((Office2003Painter) Office2003Painter.getInstance()).getAvailableThemes();
		for (Iterator iterator = coll.iterator(); iterator.hasNext();) {
			final Office2003Theme painterTheme = (Office2003Theme) iterator.next();
			if (UserPreferences.instance().getLookAndFeel() == null) {
				if (!SystemInfo.isWindows()) {
					UserPreferences.instance().setLookAndFeel(UserPreferences.LookAndFeelEnum.Xerto);
				} else {
					UserPreferences.instance().setLookAndFeel(UserPreferences.LookAndFeelEnum.Office2003);
					UserPreferences.instance().setStyle(painterTheme.getThemeName());
				}
			}

			JRadioButtonMenuItem office2003Item = new JRadioButtonMenuItem(new LAFAction(
					UserPreferences.LookAndFeelEnum.Office2003, painterTheme.getThemeName()) {
				@Override
				void updateLookAndFeel(ActionEvent e) throws Exception {
					setShadingTheme(false);
					try {
						if (!CX.ConsoleParams.isloadingFromWeb) {
							UIManager
									.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					LookAndFeelFactory.installJideExtension(3);
					((Office2003Painter) Office2003Painter.getInstance()).setColorName(this.theme);
				}
			});
			office2003Item.setEnabled(SystemInfo.isWindows());
			buttonGroup.add(office2003Item);
			subMenu.add(office2003Item);
		}

		JRadioButtonMenuItem lplMenuItem3 = new JRadioButtonMenuItem(new LAFAction(
				UserPreferences.LookAndFeelEnum.Eclipse) {
			@Override
			void updateLookAndFeel(ActionEvent e) throws Exception {
				setShadingTheme(false);
				// No local try here: a failure goes to LAFAction.actionPerformed, which prints it
				// and does not save the choice.
				if (!CX.ConsoleParams.isloadingFromWeb) {
					UIManager
							.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
				}
				LookAndFeelFactory.installJideExtension(5);
			}
		});
		lplMenuItem3.setEnabled(SystemInfo.isWindows());
		buttonGroup.add(lplMenuItem3);
		subMenu.add(lplMenuItem3);

		JRadioButtonMenuItem lplMenuItemXerto = new JRadioButtonMenuItem(new LAFAction(
				UserPreferences.LookAndFeelEnum.Xerto) {
			@Override
			void updateLookAndFeel(ActionEvent e) throws Exception {
				setShadingTheme(false);
				if (!CX.ConsoleParams.isloadingFromWeb) {
					// Off Windows, Xerto sits on Metal rather than the Windows look and feel.
					if (!SystemInfo.isWindows()) {
						UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
					} else {
						UIManager
								.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
					}
				}
				LookAndFeelFactory.installJideExtension(4);
			}
		});
		buttonGroup.add(lplMenuItemXerto);
		subMenu.add(lplMenuItemXerto);

		JRadioButtonMenuItem lplMenuItem5 = new JRadioButtonMenuItem(new LAFAction(
				UserPreferences.LookAndFeelEnum.Metal) {
			@Override
			void updateLookAndFeel(ActionEvent e) throws Exception {
				// Unlike the others, Metal is set even when loading from the web.
				UIManager.setLookAndFeel(MetalLookAndFeel.class.getName());
				LookAndFeelFactory.installJideExtension(1);
			}
		});
		buttonGroup.add(lplMenuItem5);
		subMenu.add(lplMenuItem5);

		JRadioButtonMenuItem lplMenuItem4 = new JRadioButtonMenuItem(new LAFAction(
				UserPreferences.LookAndFeelEnum.Aqua) {
			@Override
			void updateLookAndFeel(ActionEvent e) throws Exception {
				if (!CX.ConsoleParams.isloadingFromWeb) {
					// The Aqua class is only loaded when not loading from the web; the entry is
					// enabled only on macOS.
					UIManager.setLookAndFeel("apple.laf.AquaLookAndFeel");
				}
				LookAndFeelFactory.installJideExtension(1);
			}
		});
		lplMenuItem4.setEnabled(SystemInfo.isMacOSX());
		buttonGroup.add(lplMenuItem4);
		subMenu.add(lplMenuItem4);

		return lookAndFeelMenu;
	}

	/**
	 * Filled by initCommCellAwareFields; null until the constructor runs.
	 */
	public MenuBarAction XXXAction = null;
	public MenuBarAction userAction = null;
	public MenuBarAction clientAction = null;
	public MenuBarAction archiveGroupAction = null;
	public MenuBarAction userGroupAction = null;
	public MenuBarAction filterItemAction = null;
	public MenuBarAction saveItemAction = null;
	public MenuBarAction printAction = null;

	JMenuItem dataServer;

	/**
	 * File menu
	 */
	JMenu fileMenu;

	JMenu newMenu;

	JMenuItem saveItem;
	JMenuItem schedule;
	JMenuItem XXX;
	JMenuItem filterItem;
	JMenuItem user;
	JMenuItem client;
	JMenuItem archiveGroup;
	JMenuItem userGroup;

	JMenuItem printSetup;
	JMenuItem print;
	JMenuItem exitItem;

	/**
	 * Edit menu
	 */
	JMenu editMenu;

	/**
	 * View menu
	 */
	JMenu viewMenu;

	JRadioButtonMenuItem metalMenuItem;
	JRadioButtonMenuItem motifMenuItem;
	JRadioButtonMenuItem windowsMenuItem;
	public JCheckBoxMenuItem statusBar;

	/**
	 * Go menu
	 */
	JMenu goMenu;
	JMenuItem back;
	JMenuItem forward;
	JMenuItem up;
	JMenuItem home;
	JMenuItem zoomIn;
	JMenuItem zoomOut;
	JSeparator jSeparator7;
	JMenuItem find;
	JMenuItem history;
	JMenu bookmarks;
	JSeparator bookmarkSeperator;

	/**
	 * Tasks menu
	 */
	JMenu tasksMenu;
	JMenuItem full;
	JMenuItem incr;
	JMenuItem diff;

	/**
	 * Tools menu
	 */
	JMenu toolsMenu;
	JMenuItem commNetBrowser;
	JMenuItem jobController;
	JMenuItem dataBrowser;
	JMenuItem scheduler;
	JMenuItem backupTemplates;
	JMenuItem eventViewer;
	JMenuItem reportViewer;
	JMenuItem webConsole;

	JMenuItem dataInterfacePairsMenuItem;
	JMenuItem billingController;
	/**
	 * ActionsListeners for the Tools menu items
	 */
	public CTEAction commNetBrowserAction;
	public CTEAction jobControllerAction;
	public CTEAction dataBrowserAction;
	public CTEAction schedulerAction;
	public CTEAction eventViewerAction;
	public CTEAction reportViewerAction;
	public CTEAction webConsoleAction;

	/**
	 * Help menu
	 */
	JMenu helpMenu;

	JMenuItem helpTopics;
	JMenuItem index;

	JMenuItem about;

	/**
	 * File menu slots of the replaceable Delete and Properties items. With New shown, File is New,
	 * separator, Delete, Properties, so 2 and 3; init lowers both by one when New is left out.
	 */
	public static int DELETEINDEX = 2;
	public static int PROPERTYINDEX = 3;
	/**
	 * Disabled placeholders held in the File menu until setDelete or setProperties supplies a real
	 * item or action.
	 */
	JMenuItem defaultPropertiesMenu = new JMenuItem(StringBank.PROPERTIES.getI18n());
	JMenuItem defaultDeleteMenu = new JMenuItem(StringBank.DELETE.getI18n());

	/* For CTE Component */
	public HelpMenuAction helpTopicsAction = null;
	public HelpMenuAction keywordSearchAction = null;
	public HelpMenuAction indexAction = null;

	JMenuItem refresh;
	JMenuItem wNext;
	JMenuItem wPrevious;

	JMenuItem cascade;
	JMenuItem tileHorizontally;
	JMenuItem tileVertically;

	JMenuItem wWindows;

	BrowseAction backAction;
	BrowseAction forwardAction;
	BrowseAction upAction;
	BrowseAction homeAction;
	BrowseAction historyAction;
	BrowseAction bookMarkAction;
	BrowseAction zoomInAction;
	BrowseAction zoomOutAction;
	private ShowMonitorAction showFLRMonitorAction;

	/* For CTE Component */
	class HelpMenuAction extends AbstractAction implements CommCellAware {
		
		private IContext context;

		@Override
		public IContext getContext() {
			return context;
		}

		public HelpMenuAction(IContext context) {
			this.context = context;
		}

		public void actionPerformed(ActionEvent ev) {
			MainMenuBar.this.actionPerformed(ev);
		}
	}

	public ShowMonitorAction getShowFLRMonitorAction() {
		return showFLRMonitorAction;
	}

	public BrowseAction getBackAction() {
		return backAction;
	}

	public BrowseAction getForwardAction() {
		return forwardAction;
	}

	public BrowseAction getUpAction() {
		return upAction;
	}

	public BrowseAction getHistoryAction() {
		return historyAction;
	}

	public BrowseAction getBookMarkAction() {
		return bookMarkAction;
	}

	public BrowseAction getHomeAction() {
		return homeAction;
	}

	public JMenu getBookMarkMenu() {
		return bookmarks;
	}

	public JSeparator getBookMarkSeperator() {
		return bookmarkSeperator;
	}

	public BrowseAction getZoomInAction() {
		return zoomInAction;
	}

	public BrowseAction getZoomOutAction() {
		return zoomOutAction;
	}

	public void setTree(JTree tree) {

	}

	public void resetTree() {

	}

	public void addTableMenu(Vector v) {
		System.out.println("here");
	}

	/**
	 * Removes what addViewMenu put at View index 4: lengthOfViewMenu + 1 removals, items plus
	 * separator, so 3 added items mean 4 removals. At -1 the loop runs zero times. JMenu.remove
	 * throws IllegalArgumentException for an out-of-range slot, which ends removal early.
	 */
	public void reset() {
		try {
			for (int i = 0; i <= lengthOfViewMenu; i++) {
				viewMenu.remove(4);
			}
		} catch (IllegalArgumentException e) {

		}
		// Reset first so a second reset removes nothing more from View.
		lengthOfViewMenu = -1;
		if (taskMenu != null) {
			// The task menu sits at bar index 3 (see addTaskMenu); listeners get id -1 to signal
			// removal.
			remove(3);
			validate();
			taskMenu = null;
			fireMenuChanged(this, -1, StringBank.TASK_1.getI18n());
		}
	}

	/**
	 * Count of items added by addViewMenu; -1 means none.
	 */
	int lengthOfViewMenu = -1;

	/**
	 * Index 4 follows the look-and-feel menu, separator, status bar and toolbar entries built by
	 * init, so added items come before Tasks; a separator closes the block for reset to remove.
	 */
	public void addViewMenu(Vector v) {
		int length = v.size();
		lengthOfViewMenu = length;

		for (int i = 0; i < length; i++) {
			viewMenu.insert((JMenuItem) v.elementAt(i), 4 + i);
		}
		viewMenu.insertSeparator(4 + length);
	}

	/** An entry of the Go menu: its text is the command CommInternalFrame.browse runs. */
	private BrowseAction goMenuAction(String text) {
		BrowseAction action = new BrowseAction();
		action.putValue(Action.NAME, text);
		goMenu.add(action);
		return action;
	}

	/** The Go menu's actions (the bookmarks' included) run on the frame given. */
	public void setBrowseListener(telnerex.browser.BrowseListener frame) {
		for (BrowseAction action : new BrowseAction[] { backAction, forwardAction, upAction, homeAction, historyAction, bookMarkAction, zoomInAction,
				zoomOutAction })
			action.setBrowseListener(frame);
		((BrowseAction) bookmarks.getItem(1).getAction()).setBrowseListener(frame);
	}

	public void enableBrowseMenu(boolean enabled) {
		goMenu.setEnabled(enabled);
	}

	public JMenu getBrowseMenu() {
		return goMenu;
	}

	/**
	 * Replaces only the field: enableBrowseMenu and getBrowseMenu then use the new menu, while the
	 * one already in the bar stays.
	 */
	public void setBrowseMenu(JMenu bM) {
		goMenu = bM;
	}

	JMenu taskMenu = null;

	/**
	 * Renames the given menu, puts it at bar index 3 and reports index 3 to menu listeners.
	 * updateUI on it and each child applies the current look and feel to components built
	 * elsewhere.
	 */
	public void addTaskMenu(JMenu t) {
		taskMenu = t;
		taskMenu.setText(StringBank.ACTION_1.getI18n());
		taskMenu.setHorizontalAlignment(SwingConstants.LEFT);
		taskMenu.setHorizontalTextPosition(SwingConstants.LEFT);
		this.add(taskMenu, 3);
		taskMenu.setMnemonic('a');
		fireMenuChanged(this, 3, StringBank.TASK_1.getI18n());
		validate();
		taskMenu.updateUI();
		Component[] menuItems = taskMenu.getMenuComponents();
		for (Component menuItem : menuItems) {
			((JComponent) menuItem).updateUI();
		}
		menuItems = null;
	}

	public JMenu getTaskMenu() {
		return taskMenu;
	}

	/**
	 * Whatever sits at DELETEINDEX is removed first. A non-null item gets the standard text,
	 * mnemonic and icon, and Delete as accelerator only if it has none; null restores the disabled
	 * default. Listeners hear the slot index.
	 */
	public void setDelete(JMenuItem delete) {
		fileMenu.remove(DELETEINDEX);
		if (delete != null) {
			fileMenu.insert(delete, DELETEINDEX);
			fileMenu.getItem(DELETEINDEX).setText(StringBank.DELETE.getI18n());
			fileMenu.getItem(DELETEINDEX).setMnemonic('D');
			delete.setIcon(ImageManager.getInstance().getIcon("delete12Icon"));
			if (delete.getAccelerator() == null) {
				delete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
			}
		} else {
			fileMenu.insert(defaultDeleteMenu, DELETEINDEX);
		}
		fireMenuChanged(this, DELETEINDEX, StringBank.FILE.getI18n());
	}

	/**
	 * Only the action is copied onto the default item, so the item in File never changes;
	 * properties must be non-null.
	 */
	public void setProperties(JMenuItem properties) {
		defaultPropertiesMenu.setAction(properties.getAction());
	}

	/**
	 * Called first in init, so helpMenu exists before the rest is built; init adds it to the bar
	 * again at the end.
	 */
	private void createHelpMenu() {
		// help
		helpMenu = createMenu("");
		helpMenu.setHorizontalAlignment(SwingConstants.LEFT);
		helpMenu.setHorizontalTextPosition(SwingConstants.LEFT);
		helpMenu.setText(StringBank.HELP.getI18n());
		helpMenu.setActionCommand(StringBank.HELP.getI18n());
		helpMenu.setMnemonic('H');
		this.add(helpMenu);

		// The item carries helpTopicsAction, so its event goes through HelpMenuAction into
		// actionPerformed and matches by command or source.
		helpTopics = helpMenu.add(helpTopicsAction);
		helpTopics.setText(StringBank.HELP_TOPICS_1.getI18n());
		helpTopics.setActionCommand(StringBank.HELP_TOPICS_1.getI18n());
		helpTopics.setMnemonic('T');

		helpTopics.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));

		MyCTEAction getStarted = new MyCTEAction(MenuBarAction.START_PAGE, null, 'W');
		helpMenu.add(getStarted);

		// construct always sets the flag, so finished inserts the Get Started entry at index 2,
		// right after the start-page entry.
		SwingWorker bw = new SwingWorker() {
			boolean addGetStarted = false;

			public Object construct() {
				try {
					addGetStarted = true;
					return new Boolean(true);
				} catch (Exception e) {
					e.printStackTrace();
					return new Boolean(false);
				}
			}

			public void finished() {
				if (addGetStarted) {
					MyCTEAction getStarted = new MyCTEAction(MenuBarAction.GET_STARTED, null, 'G');
					helpMenu.insert(getStarted, 2);
				}
			}
		};
		bw.start();

		// Only for installs not run through Web Start or as an applet and on Windows; "no update"
		// is shown as information, any other failure as an error.
		if (!RuntimeContext.isWebstart() && !RuntimeContext.isApplet()) {
			if (RuntimeContext.isGUIRunningOnWindowsOS()) {
				helpMenu.add(new CTEAction(MenuStringBank.Check_for_Updates.getI18n(),
						new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								try {
									GUIAutoUpdate
											.instance(RuntimeContext.instance().getMasterCSContext())
											.checkForUpdate();
								} catch (NoUpdateException ne) {
									Utilities.showInfoMessage(ne.getMessage(),
											StringBank.INFORMATION.getI18n());
								} catch (Exception ee) {
									Utilities.showErrorMessage(ee.getMessage());
								}
							}

						}));
			}
		}

		JSeparator seperator = new JSeparator();
		seperator.setFont(new java.awt.Font("Dialog", 0, 12));
		// Uses MAINT_ADV as text with this bar as listener, matching the first check in
		// actionPerformed.
		helpMenu.add(new CTEAction(MAINT_ADV, this));

		seperator = new JSeparator();
		seperator.setFont(new java.awt.Font("Dialog", 0, 12));
		helpMenu.add(seperator);

		about = new JMenuItem();
		// Shown text and command differ; actionPerformed matches the command, About.
		about.setText(MenuStringBank.About666.getI18n());
		about.setActionCommand(MenuStringBank.About.getI18n());
		about.addActionListener(this);
		about.setMnemonic('A');
		helpMenu.add(about);
	}

	/**
	 * Uses equals through contains, so adding a listener twice keeps one entry.
	 */
	public void addMenuListener(ActionListener listener) {
		if (!listenerList.contains(listener)) {
			listenerList.addElement(listener);
		}
	}

	public void removeMenuListener(ActionListener listener) {
		listenerList.removeElement(listener);
	}

	/**
	 * Builds one event from source, id and command and passes it to each listener in list order;
	 * the id is the menu slot (3, -1, DELETEINDEX).
	 */
	public void fireMenuChanged(Object source, int id, String command) {
		ActionEvent event = new ActionEvent(source, id, command);
		for (int i = 0; i < listenerList.size(); i++) {
			((ActionListener) listenerList.elementAt(i)).actionPerformed(event);
		}
	}

	public JMenu getFileMenu() {
		return fileMenu;
	}

	/**
	 * Only the status bar item is handled; the toolbar item also sends events here but its own
	 * action listener does the work.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == statusBar) {
			BaseFrame.instance().getStatusBar().setVisible(statusBar.isSelected());
			UserPreferences.instance().setStatusBar(statusBar.isSelected());
			BaseFrame.instance().revalidate();
		}
	}

	public JMenuItem getRefreshItem() {
		return refresh;
	}

	/**
	 * Drops the shared bar and its listeners so a later instance call starts fresh.
	 */
	public void appExit() {
		mainMenuBar = null;
		listenerList = null;
	}

	public void setMenuStateForInstalledApps() {
	}

	/**
	 * Clicks the first entry whose laf equals the saved one and whose theme is null or equals the
	 * saved style, running its action and selecting it; if none matches, nothing changes. The cast
	 * holds because every button in this menu carries a LAFAction.
	 */
	private void applyLAFHelper() {
		JMenu subMenu = createLookAndFeelMenu();
		for (Component c : subMenu.getMenuComponents()) {
			if (c instanceof AbstractButton) {
				AbstractButton button = (AbstractButton) c;
				LAFAction action = (LAFAction) button.getAction();
				if ((action.laf == UserPreferences.instance().getLookAndFeel())
						&& ((action.theme == null) || action.theme.equals(UserPreferences
								.instance().getStyle()))) {
					button.doClick();
					button.setSelected(true);
					break;
				}
			}
		}
	}

	/**
	 * Swing changes must run on the event thread, so other threads queue the work instead of
	 * running it.
	 */
	public void applyLookAndFeel() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					applyLAFHelper();
				}
			});
		} else {
			applyLAFHelper();
		}
	}

	public void dockableFrameHidden(DockableFrameEvent event) {
		dockFrameMenuState(event, false);
	}

	/**
	 * Only the Tasks and Search Schedule keys are tracked; other frames' events change nothing.
	 */
	private void dockFrameMenuState(DockableFrameEvent event, boolean state) {
		String key = event.getDockableFrame().getKey();
		if (key.equals(Feature.FeatureType.TASK.toString())) {
			cnTasks.setSelected(state);
		} else if (key.equals(Feature.FeatureType.SEARCH_SCHEDULE.toString())) {
			searchSchedule.setSelected(state);
		}
	}

	public void dockableFrameShown(DockableFrameEvent event) {
		dockFrameMenuState(event, true);
	}

	/**
	 * Each entry uses this bar as listener, so its text is the command matched in actionPerformed:
	 * Ctrl+B focuses the navigator, Ctrl+Tab and Ctrl+Shift+Tab cycle windows, Ctrl+F4 closes.
	 */
	private JMenu createWindowsMenu() {
		JMenu win = createMenu(MenuStringBank.Windows.getI18n());
		win.setMnemonic('W');
		win.add(createSubManu(RESET_WINDOWS, null));
		win.addSeparator();
		win.add(createSubManu(SELECT_NAVIGATOR, KeyStroke.getKeyStroke('B',
				InputEvent.CTRL_MASK)));
		win.addSeparator();
		win.add(createSubManu(StringBank.TILE_HORIZONTALLY_1.getI18n(), null));
		win.add(createSubManu(StringBank.TILE_VERTICALLY_1.getI18n(), null));
		win.addSeparator();
		win.add(createSubManu(NEXT_WINDOW, KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
				InputEvent.CTRL_MASK)));
		win.add(createSubManu(PREVIOUS_WINDOW, KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
				InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK)));
		win.add(createSubManu(CLOSE, KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.CTRL_MASK)));
		win.addSeparator();
		win.add(createSubManu(CLOSE_ALL_WINDOWS, null));
		win.add(createSubManu(MAXIMIZE_ALL, null));
		win.addSeparator();
		Utils.setMnemonic(win);
		return win;
	}

	/**
	 * Builds the bar left to right. Help is created and added first, then added again at the end,
	 * which moves it to the last place; the Action menu is later inserted at index 3.
	 */
	private void init() {
		createHelpMenu();
		RuntimeContext.instance().addExitApplicationListener(this);

		setAlignmentY((float) 0.5);
		fileMenu = createMenu(StringBank.FILE.getI18n());
		fileMenu.setMnemonic('F');
		fileMenu.setActionCommand(StringBank.FILE.getI18n());
		fileMenu.setHorizontalAlignment(SwingConstants.LEFT);
		fileMenu.setHorizontalTextPosition(SwingConstants.LEFT);
		this.add(fileMenu);

		newMenu = new JMenu();
		newMenu.setText(MenuStringBank.New.getI18n());
		newMenu.setActionCommand(MenuStringBank.New.getI18n());
		newMenu.setMnemonic('w');
		newMenu.setIcon(ImageManager.getInstance().getIcon("new12Icon"));
		newMenu.setHorizontalTextPosition(SwingConstants.RIGHT);
		// With the LittleQ OEM or a restricted user, New is not added and both slot indices drop
		// by one (2,3 becomes 1,2).
		if (OEMType.isLittleQOem() || !RuntimeContext.isNotResctrictedUser()) {
			DELETEINDEX--;
			PROPERTYINDEX--;
		} else {
			fileMenu.add(newMenu);
		}
		if (!GUIMessage.isSpecialUser()) {

			user = newMenu.add(userAction);
			user.setText(MenuBarAction.USER);
			user.setActionCommand(MenuBarAction.USER);
			user.setIcon(ImageManager.getInstance().getIcon("user.gif"));

			userGroup = newMenu.add(userGroupAction);
			userGroup.setText(MenuBarAction.USERGROUP);
			userGroup.setActionCommand(MenuBarAction.USERGROUP);
			userGroup.setIcon(ImageManager.getInstance().getIcon("users.gif"));

			archiveGroup = newMenu.add(archiveGroupAction);
			archiveGroup.setText(MenuBarAction.ARCHIVEGROUP);
			archiveGroup.setActionCommand(MenuBarAction.ARCHIVEGROUP);
			archiveGroup.setIcon(ImageManager.getInstance().getIcon("archive_groups.gif"));

			dataServer = new JMenuItem();
			dataServer.setText(StringBank.MEDIA_AGENT.getI18n());
			dataServer.setActionCommand("DataServer");
		}
		// Only with multi-CommCell console mode does New offer a connect entry.
		if (CX.ConsoleParams.multiCommCell) {
			newMenu.add(new CTEAction(MenuStringBank.Connect_to_CommServ.getI18n()) {
				public void actionPerformed(ActionEvent e) {
					GalaxyGUIConsole.connectCS();
				}
			});
		}
		// The default items start disabled with their icons and accelerators (Delete and F4) set,
		// until setDelete or setProperties replaces them.
		defaultDeleteMenu.setEnabled(false);
		defaultDeleteMenu.setIcon(ImageManager.getInstance().getIcon("delete12Icon"));
		defaultDeleteMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
		defaultPropertiesMenu.setEnabled(false);
		defaultPropertiesMenu.setIcon(ImageManager.getInstance().getIcon("properties12Icon"));
		defaultPropertiesMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
		fileMenu.add(new JSeparator());
		fileMenu.add(defaultDeleteMenu);
		fileMenu.add(defaultPropertiesMenu);

		printSetup = new JMenuItem();
		printSetup.setText(MenuStringBank.Print_Setup.getI18n());
		printSetup.setActionCommand(MenuStringBank.Page_Setup.getI18n());
		printSetup.setIcon(ImageManager.getInstance().getIcon("printSetupIcon12"));

		JSeparator seperator = new JSeparator();
		seperator.setFont(new java.awt.Font("Dialog", 0, 12));
		fileMenu.add(seperator);

		exitItem = new JMenuItem();
		exitItem.setText(StringBank.EXIT.getI18n());
		exitItem.setActionCommand(StringBank.EXIT.getI18n());
		exitItem.setIcon(ImageManager.getInstance().getIcon("menuBarFileExitIcon"));
		exitItem.setMnemonic('X');
		exitItem.addActionListener(this);
		fileMenu.add(exitItem);

		// view
		viewMenu = createMenu(StringBank.VIEW_1.getI18n());
		// Stays at index 0 to 3 plus the later Tasks entries; addViewMenu and reset rely on index
		// 4.
		viewMenu.setHorizontalAlignment(SwingConstants.LEFT);
		viewMenu.setHorizontalTextPosition(SwingConstants.LEFT);
		viewMenu.setMnemonic('V');
		viewMenu.setActionCommand(StringBank.VIEW_1.getI18n());
		this.add(viewMenu);

		// go: the tree navigation of the active browser frame, which listens to these actions
		goMenu = createMenu(StringBank.GO_1.getI18n());
		goMenu.setMnemonic('G');
		backAction = goMenuAction(StringBank.BACK_1.getI18n());
		forwardAction = goMenuAction(StringBank.FORWARD_1.getI18n());
		upAction = goMenuAction(StringBank.UP.getI18n());
		homeAction = goMenuAction(StringBank.HOME_1.getI18n());
		historyAction = goMenuAction(StringBank.HISTORY_1.getI18n());
		goMenu.addSeparator();
		// Built in a fixed order: add-bookmark at 0, organize at 1, separator at 2;
		// setBrowseListener reads index 1.
		bookmarks = new JMenu(BrowserStringBank.Organize_Bookmarks.getI18n());
		bookMarkAction = new BrowseAction();
		bookMarkAction.putValue(Action.NAME, InternalFrameStringBank.Add_BookMark.getI18n());
		bookmarks.add(bookMarkAction);
		BrowseAction organizeAction = new BrowseAction();
		organizeAction.putValue(Action.NAME, InternalFrameStringBank.Organize_BookMarks.getI18n());
		bookmarks.add(organizeAction);
		bookmarkSeperator = new JSeparator();
		bookmarks.add(bookmarkSeperator);
		goMenu.add(bookmarks);
		goMenu.addSeparator();
		zoomInAction = goMenuAction(StringBank.ZOOM_IN_1.getI18n());
		zoomOutAction = goMenuAction(StringBank.ZOOM_OUT_1.getI18n());
		this.add(goMenu);

		// tools
		toolsMenu = createMenu(MenuStringBank.Tools.getI18n());
		toolsMenu.setHorizontalAlignment(SwingConstants.LEFT);
		toolsMenu.setHorizontalTextPosition(SwingConstants.LEFT);
		toolsMenu.setActionCommand(MenuStringBank.Tools.getI18n());
		toolsMenu.setMnemonic('T');
		// Restricted users get no Tools menu in the bar, though its items are still built below.
		if (RuntimeContext.isNotResctrictedUser()) {
			this.add(toolsMenu);
		}

		commNetBrowserAction = new MyCTEAction(MenuBarAction.COMMCELLBROWSER, ImageManager
				.getInstance().getIcon("summaryIcon16"), 'C');
		commNetBrowser = toolsMenu.add(commNetBrowserAction);

		jobControllerAction = new MyCTEAction(MenuBarAction.JOBCONTROLLER, ImageManager
				.getInstance().getIcon("jobControllerIcon12"), 'J');
		jobController = toolsMenu.add(jobControllerAction);

		schedulerAction = new MyCTEAction(MenuBarAction.SCHEDULER, ImageManager.getInstance()
				.getIcon("schedulerIcon12"), 'S');
		scheduler = toolsMenu.add(schedulerAction);

		eventViewerAction = new MyCTEAction(MenuBarAction.EVENTVIEWER, ImageManager.getInstance()
				.getIcon("eventViewerIcon12"), 'E');
		eventViewer = toolsMenu.add(eventViewerAction);

		reportViewerAction = new MyCTEAction(MenuBarAction.REPORTVIEWER, ImageManager.getInstance()
				.getIcon("reportViewerIcon12"), 'p');
		reportViewer = toolsMenu.add(reportViewerAction);

		if (RuntimeContext.getWebConsoleURL() != null) {
			webConsoleAction = new MyCTEAction(MenuBarAction.WEBCONSOLEVIEWER, ImageManager
					.getInstance().getIcon("Web_Console_Icon_16"), 'W');
			webConsole = toolsMenu.add(webConsoleAction);
		}
		toolsMenu.add(ControlPanelActions.CONTROL_PANEL).setMnemonic('C');
		showFLRMonitorAction = new ShowMonitorAction(context, new ShowAllFilter());
		toolsMenu.add(showFLRMonitorAction).setIcon(ShowMonitorAction.getMenuIcon());

		JMenu softwareMenu = new JMenu(SoftwareInstallation.ADD_REMOVE_SOFTWARE);
		softwareMenu.setIcon(ImageManager.getInstance().getIcon("softwareInstallIcon16"));
		softwareMenu.setMnemonic('I');
		// An action with an empty name stands for a separator; the others become items.
		for (AbstractAction drhTask : new SoftwareInstallation(context).getActions()) {
			if (drhTask.getValue(AbstractAction.NAME).equals("")) {
				softwareMenu.add(new JSeparator());
			} else {
				softwareMenu.add(new JMenuItem(drhTask));
			}
		}
		toolsMenu.add(softwareMenu);
		this.add(createWindowsMenu());
		MyCTEAction action = new MyCTEAction(CteStringBank.Live_Feeds, ImageManager.getInstance()
				.getIcon("eventViewerIcon12"), 'L');
		toolsMenu.add(action);

		// Same cached menu that applyLAFHelper searches later.
		JMenu lookAndFeelMenu = createLookAndFeelMenu();
		viewMenu.add(lookAndFeelMenu);
		viewMenu.addSeparator();

		// Checked at start, matching a visible status bar.
		statusBar = new JCheckBoxMenuItem(MenuStringBank.Status_Bar.getI18n(), true);
		statusBar.setActionCommand(MenuStringBank.Status_Bar.getI18n());
		viewMenu.add(statusBar);
		statusBar.addItemListener(this);

		toolBar = new JCheckBoxMenuItem(MenuStringBank.Tool_Bar.getI18n());
		// The toolbar is shown at startup and its item checked; the listener below shows or hides
		// it to follow the check.
		CVDockableFrameManager.getInstance().getDockBarMgr().showDockableBar("Tool Bar");
		toolBar.setSelected(true);
		toolBar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (toolBar.isSelected()) {
					CVDockableFrameManager.getInstance().getDockBarMgr().showDockableBar(
							"Tool Bar");
				} else {
					CVDockableFrameManager.getInstance().getDockBarMgr().hideDockableBar(
							"Tool Bar");
				}
			}
		});

		JMenu toolbarMenu = new JMenu(MenuStringBank.Tool_Bar.getI18n());
		toolbarMenu.add(toolBar);
		if (RuntimeContext.isNotResctrictedUser()) {
			toolbarMenu.add(new JSeparator());
			// Only unrestricted users get Customize; it does nothing when no "Tool Bar" exists.
			toolbarMenu.add(new CTEAction(MenuStringBank.Customize.getI18n()) {
				public void actionPerformed(ActionEvent e) {
					final CustomizedToolbar toobar = (CustomizedToolbar) CVFrame.instance()
							.getDockableBarManager().getDockableBar("Tool Bar");

					if (toobar == null) {
						return;
					}

					AccessController.doPrivileged(new PrivilegedAction<Object>() {
						public Object run() {
							toobar.displayDialog(380);
							return null;
						}
					});
				}
			});
		}
		viewMenu.add(toolbarMenu);
		toolBar.addItemListener(this);

		// The check state decides: checked opens the Tasks frame, unchecked removes it.
		cnTasks.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (cnTasks.isSelected()) {
					setFrameState(Feature.FeatureType.TASK.toString(), true);
				} else {
					setFrameState(Feature.FeatureType.TASK.toString(), false);
				}
			}
		});

		// Unlike the other two items, the summary is a workspace document, not a docked frame.
		scheduleSummary.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (scheduleSummary.isSelected()) {
					setDocumentState(Feature.FeatureType.SCHEDULE_SUMMERY.toString(), true);
				} else {
					setDocumentState(Feature.FeatureType.SCHEDULE_SUMMERY.toString(), false);
				}
			}
		});

		// searchSchedule is wired here but not added to View in this code; toggleSearchSchedule
		// clicks it.
		searchSchedule.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (searchSchedule.isSelected()) {
					setFrameState(Feature.FeatureType.SEARCH_SCHEDULE.toString(), true);
				} else {
					setFrameState(Feature.FeatureType.SEARCH_SCHEDULE.toString(), false);
				}
			}
		});

		viewMenu.add(cnTasks);
		viewMenu.add(scheduleSummary);
		viewMenu.addSeparator();

		// F5 sends the Refresh command to actionPerformed.
		refresh = new JMenuItem(StringBank.REFRESH.getI18n());
		refresh.setMnemonic('R');
		refresh.setActionCommand(StringBank.REFRESH.getI18n());
		refresh.addActionListener(this);
		viewMenu.add(refresh);
		refresh.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));

		// Already present, so adding moves Help to the end.
		this.add(helpMenu);

		// One cleaner instance listens to all five popups.
		PulldownMenuCleaner cleaner = new PulldownMenuCleaner();
		fileMenu.getPopupMenu().addPopupMenuListener(cleaner);
		newMenu.getPopupMenu().addPopupMenuListener(cleaner);
		viewMenu.getPopupMenu().addPopupMenuListener(cleaner);
		toolsMenu.getPopupMenu().addPopupMenuListener(cleaner);
		helpMenu.getPopupMenu().addPopupMenuListener(cleaner);
		// For a special user View and Tools stay in the bar but are disabled.
		if (GUIMessage.isSpecialUser()) {
			viewMenu.setEnabled(false);
			toolsMenu.setEnabled(false);
		}
	}

	/**
	 * Uses the master context; if the bar already exists, returns it unchanged.
	 */
	public static MainMenuBar instance() {
		return instance(RuntimeContext.instance().getMasterCSContext());
	}
	
	/**
	 * The locale falls back to "en_US" when none is set; Locale.FRANCE sends "fr_FR". Returns null
	 * on a remote failure, "" for no reply or another reply type, otherwise the dialog message.
	 */
	public static String retrieve(IContext context) {
		String locale = "en_US";
		Locale l = CVResourceBundle.instance().getPlatformLocale();
		if (l != null) {
			locale = l.toString();
		}
		GetAboutMessageReq req = new GetAboutMessageReq();
		req.setLocaleName(locale);
		Object resp = null;
		String message = "";
		try {
			resp = XMLServerObject.getInstance(context).requestServer(req);
			if (resp != null && resp instanceof GetAboutMessageResp) {
				message = ((GetAboutMessageResp) resp).getDialogMsg();
			}
		} catch (RemoteException ex) {
			return null;
		}
		return message;
	}
}
