/*
 * Frame that shows the node tree in a JExplorer and builds its task menu from the selected node's
 * popup strings. setMenuState resets a fixed set of known items (explore, backup, restore, browse,
 * history, schedules, delete, properties), then enables and relabels those the strings name. The
 * strings are stored, so each time the task menu opens createTaskMenu rebuilds it from the fixed
 * items plus the remaining strings, which may nest submenus. Items report back through
 * actionPerformed, which hands the item's text to the selected node's menuAction, and a
 * CommTreeBrowser over the same tree serves the main bar's navigation and zoom commands.
 */
package telnerex.internalFrame;

import telnerex.browser.CommTreeBrowser;
import telnerex.commcell.CommCellAware;
import telnerex.components.JExplorer;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.WRActionListener;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.menu.MainMenuBar;
import telnerex.snrconfig.ReplicationApplicationNode;
import telnerex.snrconfig.ReplicationSubClientNode;
import telnerex.sys.image.ImageManager;
import telnerex.toolbar.LocationBar;
import telnerex.tree.CommTreeCellRenderer;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public final class CommNetBrowser extends CommInternalFrame implements ActionListener, MenuListener,CommCellAware {
	/**
	 * Own copy of the context, assigned once super(context) returns; getContext here returns this
	 * field.
	 */
	private IContext context;
	@Override
	public IContext getContext() {
		return context;
	}
    /**
     * These labels are resolved once when the class loads; BACKUP, RESTORE and BROWSE double as
     * the default item texts and as the action commands.
     */
    private static final  String COMM_CELL_BROWSER = InternalFrameStringBank.CommCell_Browser.getI18n();

    public static final String BACKUP = InternalFrameStringBank.Protect_Data.getI18n();
    public static final String RESTORE = InternalFrameStringBank.Recover_Data.getI18n();
    public static final String BROWSE = StringBank.BROWSE_AND_RECOVER_1.getI18n();

    /**
     * One listener shared by every item this frame creates, including the per-string items built
     * in createTaskMenu.
     */
    WRActionListener selfActionListener = new WRActionListener(this);
    
    JExplorer explorer;
    /**
     * Latest popup strings given to setMenuState, replayed by createTaskMenu whenever the task
     * menu is opened.
     */
    private String[] currentMenuState;

    private static Vector bookMarks = new Vector();
    /**
     * The fixed items are reused across task-menu rebuilds rather than recreated, so their enabled
     * state and label come from the last setMenuState.
     */
    JMenuItem explore = new JMenuItem(Utilities.EXPLORE);
    JMenuItem backup = new JMenuItem(BACKUP);
    JMenuItem restore = new JMenuItem(RESTORE);
    JMenuItem browse = new JMenuItem(BROWSE);
    JMenuItem backupHistory = new JMenuItem(InternalFrameStringBank.View_Data_Protection_History.getI18n());
    JMenuItem schedule = new JMenuItem(Utilities.VIEW_SCHEDULES);

    public CommNetBrowser(IContext context) {
    	super(context);
    	this.context = context;
		setTitle(COMM_CELL_BROWSER);
        this.setFrameIcon(ImageManager.getInstance().getIcon("commNetBrowserIcon12"));
        setSize(620, 400);
        
        // create explorer
        explorer = new JExplorer(CommNetBrowserRootNode.instance( getContext()), this);
        getContentPane().add(explorer);
        // Gives the explorer's table to the base class, so activation and deactivation toggle its
        // state.
        setTableMenuHandler(explorer.getTable());
        // expand the root at startup
        explorer.getTree().getTree().expandRow(0);
        // Delete and properties must exist before setMenuState runs below, because it sets their
        // enabled state.
        delete = new JMenuItem(StringBank.DELETE.getI18n());
        delete.addActionListener(selfActionListener);
        // File > Properties takes this item's action (MainMenuBar.setProperties), enabled as the item is
        properties = new JMenuItem(new AbstractAction(StringBank.PROPERTIES.getI18n()) {
            public void actionPerformed(ActionEvent e) {
                CommNetBrowser.this.actionPerformed(e);
            }
        });
        properties.addPropertyChangeListener("enabled", e -> properties.getAction().setEnabled(properties.isEnabled()));

        explore.addActionListener(selfActionListener);
        backup.addActionListener(selfActionListener);
        backup.setIcon(ImageManager.getInstance().getIcon("backupIcon12"));
        // The action commands keep the default labels while isFixedString may change the visible
        // text; actionPerformed reads the text, not the command.
        backup.setActionCommand(BACKUP);
        restore.addActionListener(selfActionListener);
        restore.setIcon(ImageManager.getInstance().getIcon("restoreIcon12"));
        restore.setActionCommand(RESTORE);
        browse.addActionListener(selfActionListener);
        browse.setIcon(ImageManager.getInstance().getIcon("browseBackupSetIcon12"));
        browse.setActionCommand(BROWSE);
        backupHistory.addActionListener(selfActionListener);
        schedule.addActionListener(selfActionListener);

        // Initial menu state comes from whatever node the explorer has selected at startup.
        setMenuState(explorer.getSelectedNode().getPopupStrings());

        CommTreeBrowser ctb = new CommTreeBrowser(getContext(), explorer.getTree().getTree());
        ctb.setSupportsZooming(true);
        ctb.setSupportsHome(true);

        setBrowser(ctb);
        LocationBar.instance().setTree(explorer.getTree().getTree());
        
        // Removing before adding keeps this listener registered once, so the menu is not rebuilt
        // twice per opening.
        taskMenu.removeMenuListener(this);
        taskMenu.addMenuListener(this);
        // The divider sits 60 pixels right of the tree's preferred width; a tree preferring 200
        // pixels puts it at 260.
        explorer.setDividerLocation(explorer.getTree().getTree().getPreferredSize().width + 60);
    }

    public void refresh() {
        explorer.refresh();
        
    }
    public void goToHomePath()
    {
    	browser.goHome();
    }

    protected void initBrowseMenu() {
    }
        
    /**
     * Once the base class has installed the shared menus, both the main bar and the location bar
     * are pointed at this frame's tree; deactivation below detaches both.
     */
    public void internalFrameActivated(InternalFrameEvent e) {
        super.internalFrameActivated(e);
        MainMenuBar.instance( getContext()).setTree(explorer.getTree().getTree());
        LocationBar.instance().setTree(explorer.getTree().getTree());
    }

    public void internalFrameDeactivated(InternalFrameEvent e) {
        super.internalFrameDeactivated(e);
        MainMenuBar.instance( getContext()).resetTree();
        LocationBar.instance().setTree(null);
    }

    public void internalFrameClosed(InternalFrameEvent e) {
        Object[] elem = new Object [1];
        elem[0] = "Inside CommNetBrowser.internalFrameClosed";
        Logger.instance().println(elem);
        // The base close handler runs first; after explorer is nulled below, refresh,
        // updateLocationBar and actionPerformed must not be called on this frame.
        super.internalFrameClosed(e);
        explorer.exit();
        explorer.clearup();
        explorer = null;
        if (taskMenu != null)
        	taskMenu.removeMenuListener(CommNetBrowser.this);
    }

    public void cleanup() {
        super.cleanup();
    }

    public void actionPerformed(ActionEvent e) {
        
        // The source is cast to JMenuItem, so only menu items may fire this listener; the selected
        // node receives the item's current text, which isFixedString may have relabeled.
        JMenuItem item = (JMenuItem)e.getSource();
        
            explorer.getSelectedNode().menuAction(item.getText());
    }

    /**
     * Returns true when s is empty or names a fixed item, and then sets that item's enabled state,
     * where a leading '*' disables it. Items that cover several node-specific labels take s as
     * their text, so the node later gets its own label back. Example: "*" followed by BACKUP
     * matches backup, sets its text to BACKUP and disables it.
     */
    private boolean isFixedString(String s) {
        if (s == null) {
            return false;
        }

        // An empty string signifies a horizontal separator
        if (s.length() == 0) {
            return true;
        }

        boolean enable = true;
        if (s.charAt(0) == '*') {
            s = s.substring(1);
            enable = false;
        }

        JMenuItem toHandle = null;
        // Delete, properties, explore and schedule are compared only against their own current
        // label.
        if (s.equals(delete.getText())) {
            toHandle = delete;
        } else if (s.equals(properties.getText())) {
            toHandle = properties;
        } else if ((s.equals(BACKUP)) || (s.equals(StringBank.BACKUP_SQL_SERVER_1.getI18n())) || (s.equals(StringBank.BACKUP.getI18n())) || (s.equals(StringBank.BACKUP_DATABASE_1.getI18n()))
                || (s.equals(ReplicationSubClientNode.BACKUP)) || (s.equals(StringBank.BACKUP_ALL_SUBCLIENTS.getI18n())) || (s.equals(StringBank.MIGRATE_1.getI18n()))
                || (s.equals(StringBank.BACKUP_DEFAULT_BACKUP_SET.getI18n()))) {
            // Any of these backup wordings selects the same item; when a list names it more than
            // once, the last match decides its label and state.
            toHandle = backup;
            toHandle.setText(s);
        } else if ((s.equals(RESTORE)) || (s.equals(StringBank.RESTORE_SQL_SERVER_1.getI18n())) || (s.equals(StringBank.RESTORE.getI18n())) || (s.equals(StringBank.RESTORE_DATABASE_1.getI18n()) 
        		|| (s.equals(InternalFrameStringBank.Full_Partition_Restore.getI18n())))) {
            toHandle = restore;
            toHandle.setText(s);
        } else if ((s.equals(browse.getText())) || (s.equals(ReplicationApplicationNode.BROWSE)) || (s.equals(StringBank.BROWSE.getI18n())) || (s.equals(StringBank.BROWSE_AND_RECOVER_1.getI18n()))
                || (s.equals(StringBank.BROWSE_DEFAULT_BACKUP_SET.getI18n())) || (s.equals(StringBank.BROWSE_BACKUP_DATA.getI18n())) || (s.equals(InternalFrameStringBank.Browse_SQL_Server.getI18n()))) {
            toHandle = browse;
            toHandle.setText(s);
        } else if (s.equals(explore.getText())) {
            toHandle = explore;
        } else if ((s.equals(backupHistory.getText()))  || (s.equals(StringBank.VIEW_BACKUP_HISTORY.getI18n()))|| (s.equals(ReplicationSubClientNode.VIEW_BACKUP_HISTORY)) || (s.equals(StringBank.VIEW_MIGRATION_HISTORY_1.getI18n()))) {
            toHandle = backupHistory;
            backupHistory.setText(s);
        } else if (s.equals(schedule.getText())) {
            toHandle = schedule;

        } else
            return false;

        toHandle.setEnabled(enable);
        return true;
    }

    /**
     * Every fixed item is first disabled and given back its default label, so an item the new
     * strings do not name stays off; a null array leaves them all disabled.
     */
    public void setMenuState(String menuState[]) {
        delete.setEnabled(false);
        properties.setEnabled(false);
        backup.setEnabled(false);
        backup.setText(BACKUP);
        restore.setEnabled(false);
        restore.setText(RESTORE);
        browse.setEnabled(false);
        browse.setText(BROWSE);
        explore.setEnabled(false);
        backupHistory.setEnabled(false);
        backupHistory.setText(InternalFrameStringBank.View_Data_Protection_History.getI18n());
        schedule.setEnabled(false);
        currentMenuState = menuState;
        checkFixedStrings(currentMenuState);
    }

    public void checkFixedStrings(String menuStrings[]) {
        if (menuStrings == null) {
            return;
        }
        for (int i = 0; i < menuStrings.length; i++) {
            isFixedString(menuStrings[i]);
        }
    }
    
    //If a string format is "string->" create submenu
    // if it is "<-" close current menu, otherwise add a menu item
    public void createTaskMenu(String[] menuStrings){
    	// Fixed items always come first in a set layout, and unclaimed strings follow after a
    	// single separator. Example: {"Tools->", "A", "<-", "C"} yields a separator, a Tools
    	// submenu holding A, then C at the top level.
    	BaseFrame.instance().setFullBusyCursor();
    	taskMenu.removeAll();
        taskMenu.add(explore);
        taskMenu.add(new JSeparator());
        taskMenu.add(backup);
        taskMenu.add(restore);
        taskMenu.add(browse);
        taskMenu.add(new JSeparator());
        taskMenu.add(backupHistory);
        taskMenu.add(schedule);
        if (menuStrings == null) {
        	BaseFrame.instance().resetFullBusyCursor();
            return;
        }
        
        int cnt = 0;
        JMenu currentMenu = null;
        //stack depth will not exceed number of strings
        JMenu stack[] = null;
        int sp = 0;
        for (int i = 0; i < menuStrings.length; i++) {
        	String currentString = menuStrings[i];
        	// Empty strings count as fixed, so they are skipped here and never reach the charAt
        	// below.
        	if (currentString == null || isFixedString(currentString)) continue;
        	++cnt;
        	// The separator before the non-fixed entries appears only when at least one such entry
        	// exists.
        	if (cnt == 1) 
        		taskMenu.add(new JSeparator());
        	boolean isEnabled = true;
        	// The '*' is stripped before the suffix test, so "*Tools->" gives a disabled submenu
        	// named Tools.
        	if (currentString.charAt(0) == '*') {
                currentString = currentString.substring(1);
                isEnabled = false;
            }
        	if (currentString.endsWith("->")){
        		String name = currentString.substring(0, currentString.length() - "->".length());
        		JMenu temp = new JMenu(name);
        		if (!isEnabled)
        			temp.setEnabled(false);
        		if (currentMenu == null)
        			taskMenu.add(temp);
        		else
        			currentMenu.add(temp);
        		// The stack is allocated only at the first submenu; with one slot per string, sp
        		// can never pass its length.
        		if (stack == null)
        			stack = new JMenu[menuStrings.length];
        		currentMenu = temp;
	            // sp counts the open submenus and stack[sp - 1] is the innermost; currentMenu
	            // always equals it, or is null at the top level.
	            stack[sp] = temp;
	            ++sp;
        	}
        	else if (currentString.equals("<-")){
        		if (currentMenu == null){
        			IllegalArgumentException ae = new IllegalArgumentException(
        					InternalFrameStringBank.Invalid_Menu_items.getI18n());
					Object param[] = {ae};
					Logger.instance().println(param);
					throw ae;
        		}
        		else {
        			if (sp == 0)
        				currentMenu = null;
        			else{
        				--sp;
        				if (sp == 0)
        					currentMenu = null;
        				else
        					currentMenu = stack[sp - 1];
        			}	
        		}
        	}
        	else {
        		JMenuItem temp = new JMenuItem(currentString);
        		temp.setEnabled(isEnabled);
        		temp.addActionListener(selfActionListener);
            	if (currentMenu != null)
            		currentMenu.add(temp);
            	else 
            		taskMenu.add(temp);
        	}
        }
        	
        // Submenus that received no items are dropped before the menu is shown.
        removeUnnecessaryMenu(taskMenu);
        BaseFrame.instance().resetFullBusyCursor();
    }
    //removal of direct submenus which have no menu items
    private void removeUnnecessaryMenu(JMenu menu){
    	// Only direct children are checked, and emptiness is judged by item count alone, so a
    	// submenu holding just an empty submenu stays. getItem returns null for separators, which
    	// fail the instanceof test.
    	int itemCount = menu.getItemCount();
    	for (int i = 0; i < itemCount; i++){
    		JMenuItem item = menu.getItem(i);
    		if (item instanceof JMenu){
    			JMenu temp = (JMenu)item;
    			int count = temp.getItemCount();
    			if (count == 0){
    				menu.remove(temp);
    				// After a removal the next item shifts into slot i, so i and the bound both
    				// step back; with [A, Empty, B], Empty is removed at index 1 and B is then
    				// checked at index 1.
    				--i;
    				--itemCount;
    			}
    		}
    	}
    }
    public void updateLocationBar() {
        LocationBar.instance().setTree(explorer.getTree().getTree());
    }
    
    public void reflectCurrentUI() {
        explorer.getTree().getTree().setCellRenderer(new CommTreeCellRenderer());
    } 
    
    public void menuSelected(MenuEvent e){
    	// The menu is rebuilt from the stored strings on every opening, so each setMenuState shows
    	// the next time it opens.
    	createTaskMenu(currentMenuState);
    }
	public void menuDeselected(MenuEvent e) {
	}
	public void menuCanceled(MenuEvent e){	
	}
	public String getId(){
		return "CCB";
	}
	public JExplorer getExplorer(){
		return explorer;
	}
}
