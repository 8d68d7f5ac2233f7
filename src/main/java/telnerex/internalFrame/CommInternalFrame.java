/*
 * Base internal frame that lends its table, View-menu items, browser, task menu and
 * Delete/Properties items to its context's shared main menu bar while it is active, and takes them
 * back on deactivation. Activation, deactivation and close events arrive through the frame's own
 * listener registration, so subclasses override those handlers and call super. Go, bookmark and
 * zoom commands from the main menu come back through browse, which dispatches them to the frame's
 * BrowserInterface. On close the frame drops queued network commands that refer to it, releases
 * its browser, table and menu lists, and unregisters itself, so it is not reused after closing.
 */
package telnerex.internalFrame;

import telnerex.browser.BrowseListener;
import telnerex.browser.BrowserInterface;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.explorer.Refreshable;
import telnerex.cte.component.table.NTable;
import telnerex.menu.MainMenuBar;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class CommInternalFrame extends JInternalFrame implements InternalFrameListener,BrowseListener,Refreshable,CommCellAware{
	/**
	 * Key for the per-context singletons used here (MainMenuBar, CommCellRuntimeContext); every
	 * shared-menu call goes through getContext, so a subclass that overrides it supplies the
	 * context instead.
	 */
	private IContext context;
	@Override
	public IContext getContext() {
		return context;
	}
	private boolean isOrganizeMenu = false;
	/**
	 * Width and height as they stand when the one-argument constructor runs, which is before
	 * subclass constructors such as CommNetBrowser's call setSize.
	 */
	int x_popup;
	int y_popup;
	protected BrowserInterface browser = null;
	protected NTable theTable = null;
	/**
	 * Items offered to the main bar's View menu on each activation; while the list is empty, no
	 * View menu is added.
	 */
	Vector viewMenuItemList = new Vector();
	/**
	 * Handed to the main bar on each activation, but only while isTaskMenuSupported returns true;
	 * subclasses fill it.
	 */
	protected JMenu taskMenu = new JMenu(StringBank.TASK_1.getI18n());
	/**
	 * Subclasses assign delete and properties; activation passes them to the main bar even while
	 * they are still null.
	 */
	protected JMenuItem properties = null;
	protected JMenuItem delete = null;
	ActionListener bookMarkActionListener = null;
	ActionListener refreshActionListener = null;
	private InternalFramePropertyHolder propHolder;
    
	public CommInternalFrame(IContext context,String title,boolean resizable){
		super(title, resizable);
		this.context = context;
		
	}
	public CommInternalFrame(IContext context)
	{
		this(context,"", true);
		x_popup = getSize().width;
		y_popup = getSize().height;
		setClosable(true);
		setIconifiable(true);
		setMaximizable(true);
		setFrameIcon(ImageManager.getInstance().getIcon("commCellIcon"));
		setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		addInternalFrameListener(this);
		taskMenu.setMnemonic(97);

		// assign the refresh listener
		refreshActionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MainMenuBar.instance( getContext()) .getRefreshItem().doClick();
			}
		};
		
		// set the refresh listener to the keyboard for the frame
		super.registerKeyboardAction(refreshActionListener,
				KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0),
				WHEN_IN_FOCUSED_WINDOW);
		
	}
	//Override it in subclasses
	public void refresh() {}
	@Override
	public void refresh(Object params)
	{
		// The parameter is dropped, so subclasses that override only the no-argument refresh still
		// respond to refresh(Object).
		refresh();
	}
	public void resetCursor(){
		firePropertyChange("cursor", getCursor(), getCursor());
	}
	/**
	 * Runs on close after cleanup; once the view list is null, the frame must not be activated or
	 * given view items again.
	 */
	public void clearup(){
		theTable = null;
		viewMenuItemList = null;
		bookMarkActionListener = null;
	}

	public void setBrowser(BrowserInterface browser) {
		this.browser = browser;
	}

	/** Makes this frame's browser the one the main menu's Go menu navigates (the active frame's). */
	public void registerBrowseMenu() {
		if (browser == null)
			return;
		MainMenuBar bar = MainMenuBar.instance(getContext());
		bar.setBrowseListener(this);
		browser.setBackActionObject(bar.getBackAction());
		browser.setForwardActionObject(bar.getForwardAction());
		browser.setUpActionObject(bar.getUpAction());
		browser.setHomeActionObject(bar.getHomeAction());
		browser.setHistoryActionObject(bar.getHistoryAction());
		browser.setZoomInActionObject(bar.getZoomInAction());
		browser.setZoomOutActionObject(bar.getZoomOutAction());
		if (browser.supportsBookMark())
			browser.setBookMarkMenu(bar.getBookMarkMenu());
	}

	public void browse(ActionEvent evt) {
		// Every command, zoom included, is ignored when there is no browser or the browser reports
		// no history support.
		if ((browser == null) || (!browser.supportsHistory()))
			return;

		// Commands are matched by their localized labels, so the main bar's actions must carry the
		// same StringBank texts as their action commands.
		if (evt.getActionCommand().equals(StringBank.BACK_1.getI18n())) {
			browser.goBack();
		} else if (evt.getActionCommand().equals(StringBank.FORWARD_1.getI18n())) {
			browser.goForward();

		} else if (evt.getActionCommand().equals(StringBank.UP.getI18n())) {
			browser.goUp();
		} else if (evt.getActionCommand().equals(StringBank.HOME_1.getI18n())) {
			browser.goHome();
		} else if (evt.getActionCommand().equals(StringBank.HISTORY_1.getI18n())) {
			browser.showHistory();
		}

		else if (evt.getActionCommand().equals(InternalFrameStringBank.Add_BookMark.getI18n())) {
			// add the bookmark only if the bookmark menu is enabled
			if ((MainMenuBar.instance( getContext()) .getBookMarkMenu().isEnabled()))
				browser.addBookMark();
		}

		else if (evt.getActionCommand().equals(InternalFrameStringBank.Organize_BookMarks.getI18n())) {
			browser.organizeBookMarks();
		}
		
		else if (evt.getActionCommand().equals(StringBank.ZOOM_IN_1.getI18n())) {
			 browser.zoomIn();
			 // updateLocationBar does nothing here; subclasses override it so the location bar
			 // shows the zoomed tree.
			 updateLocationBar();
		}
		else if (evt.getActionCommand().equals(StringBank.ZOOM_OUT_1.getI18n())) {
			browser.zoomOut();
			updateLocationBar();
		}
	}
	public void setTableMenuHandler(NTable theTable) {
		this.theTable = theTable;
	}
	public void addViewMenuItem(JMenuItem mi) {
		viewMenuItemList.add(mi);
	}
	public void internalFrameActivated(InternalFrameEvent e) {
		// Only this frame's own activation counts; it then takes over the shared menus in order:
		// table menu enabled, View items installed, browser wired to the Go actions, then the task
		// menu and the Delete and Properties items.
		if (e.getSource() == this) {
			if (theTable != null) {
				theTable.setState(true);
				theTable.updateTableMenu();
			}

			if (!viewMenuItemList.isEmpty())
				MainMenuBar.instance( getContext()).addViewMenu(viewMenuItemList);
			registerBrowseMenu();
			if (isTaskMenuSupported())
		     	 MainMenuBar.instance( getContext()).addTaskMenu(taskMenu);
			MainMenuBar.instance( getContext()).setDelete(delete);
			MainMenuBar.instance( getContext()).setProperties(properties);
		}
	}

	public void internalFrameClosed(InternalFrameEvent e) 
	{
		if (e != null && e.getSource() == this) {
			if (theTable != null) {
				theTable.setState(false);
				theTable = null;
			}
			// The bar is reset only if this frame was still the selected one, so closing a
			// background frame leaves the active frame's menus alone.
			if (isSelected())
				MainMenuBar.instance( getContext()).reset();
		}
		
		// Release order: queued commands and browser first, then table and menu references, then
		// the listener registration itself.
		cleanup();
		clearup();
		super.removeInternalFrameListener(this);
	}

	/**
	 * Purges this frame's pending commands from the network thread's queue so none is delivered to
	 * a closed frame, then lets the browser release its resources.
	 */
	public void cleanup() {
		// We need to clean up any outstanding events in the queue
		// which points to us.
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().commandQueueCleanup(this);

		if (browser != null) {
			browser.cleanUp();
		}
		browser = null;
	}

	public void internalFrameClosing(InternalFrameEvent e) {
	}

	public void internalFrameDeactivated(InternalFrameEvent e) {
		if (e.getSource() == this) {
			if (theTable != null) {
				theTable.setState(false);
			}
			// Every deactivation resets the shared bar; the next frame to activate installs its
			// own items.
			MainMenuBar.instance( getContext()).reset();
		}
	}

	public void internalFrameDeiconified(InternalFrameEvent e) {
	}

	public void internalFrameIconified(InternalFrameEvent e) {
	}

	public void internalFrameOpened(InternalFrameEvent e) {
	}

	public void updateLocationBar() {
	}

	//jobs browser panes need to override it, as user selected jobs may be of
	//differnt types & states
	public void setMenuState(String menuState[])
	{	return;
	}
	/**
	 * Override it in all subclasses, sub frames that
	 * doesnt support Task menu
	 */
	public boolean isTaskMenuSupported()
	{
		return true;
	}
	public int getState() {
	   // Iconified is checked first, so an iconified frame that is also maximized still reports 1.
	   if(isIcon()) return 1;
	   if(isMaximum()) return 6;
	   return 0;
	}
	/**
	 * returns the unique idetification string
	 * of an internal frame
	 * every internalFrame should return this string and will be used to store and load proprties.
	 */
	public String getId(){return "";}
	public void setPropertyHolder(InternalFramePropertyHolder propHolder) {
		this.propHolder = propHolder;
	}
	public InternalFramePropertyHolder getPropHolder() {
		return propHolder;
	}
}
