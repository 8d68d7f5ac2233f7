package telnerex.browser;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.TreeUtils;
import telnerex.components.Utilities;
import telnerex.components.WRTreePath;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.BookmarksDialog;
import telnerex.frame.BaseFrame;
import telnerex.jobmanager.HistoryDialog;
import telnerex.menu.MainMenuBar;
import telnerex.toolbar.LocationBar;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.ParentPropertyChangedListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class CommTreeBrowser implements BrowserInterface, TreeSelectionListener, ActionListener, ParentPropertyChangedListener, MenuListener, CommCellAware {
	private ReferenceQueue queue = new ReferenceQueue();
	
	private IContext context;

	public IContext getContext(){
		return context;
	}

	/**
	 * Whether the bookmark menu is part of the organize menu.
	 */
	private boolean isOrganizeMenu = false;

	/**
	 * Holds the history of where the browser browsed.
	 * Has to be a vector for the ease of use of the list model.
	 * Vector of WRTreePath
	 */
	private Vector history = new Vector();

	/**
	 * the action to use when the back button is pushed
	 */
	protected Action backActionHandle = null;

	/**
	 * the action to use when the forward button is pushed
	 */
	protected Action forwardActionHandle = null;

	/**
	 * the action to use when the up button is pushed
	 */
	protected Action upActionHandle = null;

	/**
	 * the action to use when the history button is pushed
	 */
	protected Action historyActionhandle = null;

	/**
	 * the action to use when the home button is pushed
	 */
	protected Action homeActionhandle = null;

	/**
	 * the action to use when the zoom in button is pushed
	 */
	protected Action zoomInActionhandle;

	/**
	 * the action to use when the zoom out button is pushed
	 */
	protected Action zoomOutActionhandle;

	/**
	 * current position of the user within the history.
	 * -1 means that the user has yet to start browsing.
	 */
	private int currentBrowsePosition = -1;

	/**
	 * the tree to do browsing for
	 * WeakReference of JTree
	 */
	private WeakReference tree = null;

	/**
	 * is a value set to true for setSelectedPath events to let this browser
	 * know that that event is initiated by this browser itself and is
	 * therefore not a new browse action to history to add.
	 */
	private boolean initiatedEvent = false;

	/**
	 * Vector of the path strings that are bookmarked
	 */
	private static Vector bookMarks = new Vector();

	/**
	 * Vector of the string names of the bookmarks
	 */
	private static Vector bookMarkNames = new Vector();

	/**
	 * the menu the bookmark options go under
	 */
	JMenu bookMarkMenu = null;

	/**
	 * more bookmarks beyond this amount go under a more menu, not std menu
	 */
	protected int maxBookMarkMenuSize = 5;

	/**
	 * Whether this browser supports zooming in or not.
	 */
	private boolean canZoom = false;
	
	/**
	 * Whether this browser supports setting the root to the computer's root
	 */
	private boolean supportsHome = false;

	/**
	 * The root node for this browser's main tree.  Held as a weak reference
	 * so that the nodes of the tree can still be garbage collected.
	 * WeakReference of TreeNode
	 */
	private Reference mainRootNode = null;
	
	/**
	 * Whether this browser supports adding bookmarks
	 */
	protected boolean supportsBookMark = true;

	/**
	 * The parent path of the virtual zoomed node that the user is at.
	 */
	private WRTreePath parent = null;

	/**
	 * Utilized for zooming in and out.  Each time the user zooms in, the
	 * old original node that is replaced by the zoom node, is added to the
	 * end of this vector.
	 * Vector of WRTreePath
	 */
	protected Vector zoomHistory = new Vector();

	/**
	 * Seeding history with the root lets the first user selection be recorded as a second entry,
	 * enabling Back.
	 */
	public CommTreeBrowser(IContext context, JTree tree){
		this.context = context;
		setTree(tree);
		//call this because when browser is set for highest node, and user tries to choose
		//here, first selection isn't recorded unless we call this.
		this.addToHistory(new WRTreePath(tree.getModel().getRoot(), queue));
	}

	public CommTreeBrowser(IContext context){
		this.context = context;
	}

	/**
	 * Records a newly visited path. Plain TreePaths are wrapped as WRTreePath; anything else,
	 * including null from an event with no lead selection, is ignored. The path is stored in
	 * absolute form so entries compare equal regardless of the zoom level they were taken at.
	 */
	public void addToHistory(Object path) {
		poll(); // to make sure there are no dangling pointers in the history
		if (path instanceof TreePath && !(path instanceof WRTreePath)) {
			path = new WRTreePath((TreePath) path, queue);
		}
		if (!(path instanceof WRTreePath)) {
			return;
		}

		path = getAbsolutePath((WRTreePath) path);
		// Selecting the page already current does not add a second entry, so back and forward
		// never land on the same page twice in a row.
		if (currentBrowsePosition != -1 && history.elementAt(currentBrowsePosition).equals(path)) {
			return; // avoid adding duplicates in history
		}
		// Browsing somewhere new after going back discards the forward entries, as in a web
		// browser. Example: history of 5 with position 2 keeps entries 0..2, then appends at 3.
		if (this.canGoForward()) {
			// remove all the read pages from history if the user browses in
			// this new path.  These pages should not be accessed through the
			// "forward" button.  If they need it, they can use the history
			// dialog
			for (int i = history.size() - 1; i > currentBrowsePosition; i--) {
				history.removeElementAt(i);
			}
		}
		WRTreePath tempPath = (WRTreePath) path;
		// Registers as a listener on every node of the path so parentChanged can purge history
		// entries whose nodes are detached from the tree.
		for (int i = 0; i < tempPath.getPathCount(); i++) {
			if (tempPath.getPathComponent(i) instanceof CommNetTreeNode) {
				((CommNetTreeNode) tempPath.getPathComponent(i)).addParentPropertyListener(this);
			}
		}
		history.addElement(path);
		// Position stays the index of the last element here, since forward entries were trimmed
		// above.
		currentBrowsePosition++;
		checkHistorySize();
		enableDisableActions();
	}

	public void goBack() {
		poll();
		if (!canGoBack()) {
			return;
		}
		currentBrowsePosition--;
		goToNewPath((WRTreePath) history.elementAt(currentBrowsePosition), true);
		enableDisableActions();
	}

	public void goForward() {
		poll();
		if (!canGoForward()) {
			return;
		}
		currentBrowsePosition++;
		goToNewPath((WRTreePath) history.elementAt(currentBrowsePosition), true);
		enableDisableActions();
	}

	private void goToNewPath(TreePath path, boolean initiatedEvent) {
		JTree tree = getTree();
		if (tree == null) {
			return;
		}
		poll();

		if(!(path instanceof WRTreePath)){
			path = new WRTreePath(path, queue);
		}

		// Set before any selection change so valueChanged swallows the next selection event
		// instead of recording it; goBack and goForward pass true so revisiting a page does not
		// rewrite history.
		this.initiatedEvent = initiatedEvent;
		// If the target path lies outside the current zoomed root, zoom out one level at a time
		// until the root's absolute path contains it; if zooming out runs out first the navigation
		// is abandoned with no selection change.
		if(!getAbsolutePath((TreeNode)((DefaultTreeModel) tree.getModel()).getRoot()).isDescendant(path)){
			//cannot reach the path with this zoom
			do{
				if(!canZoomOut()){
					return;
				}
				zoomOut(true);
			}while(!getAbsolutePath((TreeNode)((DefaultTreeModel) tree.getModel()).getRoot()).isDescendant(path));
			LocationBar.instance().updateModel();
			// Reset after the zoom loop because zoomOut's own setSelectionPath consumes the flag,
			// and the final selection below needs it again.
			this.initiatedEvent = initiatedEvent;
			// The selection must be relative to the current (possibly zoomed) root, so the
			// absolute path is cut down by the zoom parent prefix first.
			setSelectionPath(tree, truncatePath(path));
		}else{
			setSelectionPath(tree, truncatePath(path));
		}
	}

	public void goUp() {
		JTree tree = getTree();
		if (tree == null) {
			return;
		}
		poll();
        if (!canGoUp()) {
            return;
        }
        TreePath path = tree.getSelectionPath();
        if (path == null) {
            return;
        }
        this.goToNewPath(getAbsolutePath(path).getParentPath(), false);
        enableDisableActions();
	}

	public Vector getHistory() {
		return null;
	}
    
    public boolean supportsHistory(){
        poll();
        return true;
    }

	public void setBackActionObject(Action action) {
		backActionHandle = action;
		enableDisableActions();
	}

	public void setForwardActionObject(Action action) {
		forwardActionHandle = action;
		enableDisableActions();
	}

	public void setUpActionObject(Action action) {
		upActionHandle = action;
		enableDisableActions();
	}

	public void setHistoryActionObject(Action action) {
		historyActionhandle = action;
		enableDisableActions();
	}
    
    public void setZoomInActionObject(Action action){
        zoomInActionhandle = action;
        enableDisableActions();
    }
    
    public void setZoomOutActionObject(Action action){
        zoomOutActionhandle = action;
        enableDisableActions();
    }

	public void setTree(JTree tree) {
		// Held weakly so this browser does not keep the tree alive; getTree returns null once it
		// is collected.
		this.tree = new WeakReference(tree); //So we can allow the garbage collector to swallow the JTree
		tree.addTreeSelectionListener(this);
		enableDisableActions();
	}

	public JTree getTree() {
		Object tre = this.tree.get();
		if(tre == null){
			return null;
		}else{
			return (JTree)tre;
		}
	}

	public void valueChanged(TreeSelectionEvent thatEvent) {
		poll();
		
		if (this.initiatedEvent) {
			this.initiatedEvent = false;
			return;
		}
		addToHistory(thatEvent.getNewLeadSelectionPath());
	}

	/**
	 * @return true if user can navigate back (wasn't a reset of history)
	 */
	public boolean canGoBack() {
		poll();
		if (currentBrowsePosition > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return true if user can navigate forward(wasn't a reset of history)
	 */
	public boolean canGoForward() {
		poll();
		if (currentBrowsePosition < history.size() - 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * can go up a level in the hierarchy
	 */
	public boolean canGoUp() {
		JTree tree = getTree();
		if (tree == null) {
			return false;
		}
		poll();
        TreePath path = tree.getSelectionPath();
        if (path == null) {
            return false;
        }
		WRTreePath thePath = new WRTreePath(path, queue);
		if (thePath == null) {
			return false;
		}
		thePath = getAbsolutePath(thePath);
		if (thePath.getPathCount() <= 1) {
			return false;
		}
		// At the zoomed root with no zoom history there is nothing above to go to, even though the
		// absolute path is longer than one.
		if(((CommNetTreeNode)thePath.getLastPathComponent()) == tree.getModel().getRoot() && zoomHistory.size() == 0){
			return false;
		}
		return true;
	}

	/**
	 * Returns the history and the current browse position.
	 */
	public String toString() {
		return "CommTreeBrowser:" + history.toString() + "; position=" + currentBrowsePosition;
	}

	/**
	 * Re-organize the bookmarks under the bookmark menu.
	 * Does a 'More' if needed.
	 */
	protected void reOrganizeBookmarks() {
		poll();
		deleteAllBookmarksFromMenu(); // delete old bookmarks first.

		if (supportsBookMark()) {
			if (bookMarks.size() == 0 && bookMarkMenu != null) {
				bookMarkMenu.setEnabled(true);
				if (isOrganizeMenu) {
					bookMarkMenu.getItem(1).setEnabled(false);
				}
				MainMenuBar.instance(getContext()).getBookMarkSeperator().setVisible(false);
			} else if (bookMarkMenu != null){
				bookMarkMenu.setEnabled(true);
				MainMenuBar.instance(getContext()).getBookMarkSeperator().setVisible(true);
				if (isOrganizeMenu) {
					bookMarkMenu.getItem(1).setEnabled(true);
				}
				for (int i = 0; i < bookMarks.size(); i++) {
					// Only the first maxBookMarkMenuSize bookmarks become items; past that a
					// single More item opens the organize dialog.
					if (i >= maxBookMarkMenuSize) {
						//max amount of bookmarks have been met, use more menu
						this.addMoreBookMarkMenu(bookMarkMenu);
						return;
					} else {
						JMenuItem item = new JMenuItem((String) bookMarkNames.elementAt(i));
						item.addActionListener(this);
						bookMarkMenu.add(item);
					}
				}
			}
		}else{
			if(bookMarkMenu != null){
				bookMarkMenu.setEnabled(false);
			}
		}
	}

	/**
	 * enables and disables like BACK, FORWARD, UP, HISTORY, etc ....
	 * Made it protected so one could override it and perform other su-routines
	 * for it.
	 */
	protected void enableDisableActions() {
		if (!canGoBack() && backActionHandle != null) {
			backActionHandle.setEnabled(false);
		} else if(backActionHandle != null) {
			backActionHandle.setEnabled(true);
		}
		if (!canGoForward() && forwardActionHandle != null) {
			forwardActionHandle.setEnabled(false);
		} else if(forwardActionHandle != null) {
			forwardActionHandle.setEnabled(true);
		}
		if (!canGoUp() && upActionHandle != null) {
			upActionHandle.setEnabled(false);
		} else if(upActionHandle != null) {
			upActionHandle.setEnabled(true);
		}
		if (!canGoHome() && homeActionhandle != null) {
			homeActionhandle.setEnabled(false);
		} else if(homeActionhandle != null) {
			homeActionhandle.setEnabled(true);
		}
		if (!canShowHistory() && historyActionhandle != null) {
			historyActionhandle.setEnabled(false);
		} else if(historyActionhandle != null) {
			historyActionhandle.setEnabled(true);
		}
        if (canZoomIn() && zoomInActionhandle != null) {
            zoomInActionhandle.setEnabled(true);
        } else if(zoomInActionhandle != null) {
            zoomInActionhandle.setEnabled(false);
        }
        if (canZoomOut() && zoomOutActionhandle != null) {
            zoomOutActionhandle.setEnabled(true);
        } else if(zoomOutActionhandle != null) {
            zoomOutActionhandle.setEnabled(false);
        }

		reOrganizeBookmarks();
	}

	protected void addMoreBookMarkMenu(JMenu bookMarkMenu) {
		JMenuItem menu = new JMenuItem(BrowserStringBank.More_Bookmarks666.getI18n());
		menu.setActionCommand("ShowMoreBookMarks");
		menu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showAllBookMarks();
			}
		});
		bookMarkMenu.add(menu);
	}

	/**
	 * shows all bookmarks in the organize bookmarks dialog
	 */
	protected void showAllBookMarks() {
		organizeBookMarks();
	}

	public void showHistory() {
		JTree tree = getTree();
		if (tree == null) {
			return;
		}
		poll();

		Vector list = new Vector(history.size());
		//so the bottom dialog is the top list in the history.
		//we define newest to go on top.
		for (int i = history.size() - 1; i >= 0; i--) {
			list.addElement(createPath((WRTreePath)history.elementAt(i), this.queue));
		}
		BaseFrame bFrame = BaseFrame.instance();
		HistoryDialog dialog = new HistoryDialog(bFrame, StringBank.HISTORY_1.getI18n());
		int deltaWidth = (bFrame.getWidth() - 350) / 2; //350 is dialog width
		int deltaHeight = (bFrame.getHeight() - 250) / 2; //250 is dialog height
		dialog.setBounds(bFrame.getLocationOnScreen().x + deltaWidth, bFrame.getLocationOnScreen().y + deltaHeight, 350, 250);
		dialog.setElements(list);
		// The dialog lists newest first, so list index equals size minus 1 minus history index.
		// Example: size 4, position 1 gives index 2; the inverse is applied on return.
		dialog.setSelection(history.size() - currentBrowsePosition - 1);

		dialog.getList().setCellRenderer(new HistoryListRenderer(history, tree, true));
		dialog.setVisible(true);

		if (dialog.actionCanceled()) {
			return;
		}
		int[] selection = dialog.getSelectionIndices();
		TreePath path = null;
		// Multiple selections are ignored; an empty selection is not checked here.
		if (selection.length > 1) {
			//only a single selection can be navigated to
			return;
		}
		this.initiatedEvent = true;
		currentBrowsePosition = history.size() - selection[0] - 1;
		//because of LIFO
		goToNewPath((WRTreePath) history.elementAt(currentBrowsePosition), true);
		enableDisableActions();
	}

	/**
	 * @param path the path to screen print
	 * @return the screen print string of a path
	 */
	public static String createPath(TreePath path){
		return createPath(path, null);
	}

	/**
	 * @param path the path to screen print
	 * @return the screen print string of a path
	 */
	public static String createPath(TreePath path, ReferenceQueue queue) {
		if (!(path instanceof WRTreePath)) {
			path = new WRTreePath(path, queue);
		}

		Object[] pathArray = path.getPath();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < pathArray.length; i++) {
			if (i != 0) {
				buffer.append("\\");
			}
			buffer.append(pathArray[i]);
		}
		return buffer.toString();
	}

	public boolean canShowHistory() {
		poll();
		if (history.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public void setBookMarkMenu(JMenu menu) {
		poll();
		this.bookMarkMenu = menu;
		enableDisableActions();
		this.bookMarkMenu.addMenuListener(this);
	}

	/**
	 * Pops up a window asking for a bookmark name
	 */
	public void addBookMark() {
		JTree tree = getTree();
		if (tree == null) {
			return;
		}
		poll();

		if (tree.getSelectionPath() == null) {
			return;
		}
		String bookMarkName = null;
		while (true) {
			bookMarkName = JOptionPane.showInputDialog(BaseFrame.instance(), BrowserStringBank.Please_enter_a_name_for_the_bookmark6.getI18n(), StringBank.ADD_BOOKMARK_1.getI18n(), JOptionPane.PLAIN_MESSAGE);
			if (bookMarkName == null) {
				return;
			}
			if (bookMarkName.length() == 0) {
				Utilities.showErrorMessage(BrowserStringBank.Please_enter_a_name_for_the_bookmark6.getI18n());
			} else if (bookMarkNames.contains(bookMarkName)) {
				Utilities.showErrorMessage(BrowserStringBank.A_bookmark_with_this_name_already_exists6.getI18n());
			} else {
				break;
			}
		}
		addBookMark(bookMarkName, createPath(getAbsolutePath(tree.getSelectionPath())));
		UserPreferences.instance().setBookMarks(getBookMarkNames(), getBookMarkTargets());
		enableDisableActions();
	}

	/**
	 * Allows the user to organize the bookmarks.
	 * Reasons like deletion and going to bookmarks is allowed.
	 */
	public void organizeBookMarks() {
		JTree tree = getTree();
		if (tree == null) {
			return;
		}
		poll();

		Vector list = new Vector(bookMarkNames.size());
		for (int i = 0; i < bookMarkNames.size(); i++) {
			list.addElement(bookMarkNames.elementAt(i));
		}
		int[] selection = null;
		BaseFrame bFrame = BaseFrame.instance();
		BookmarksDialog dialog = new BookmarksDialog(bFrame, BrowserStringBank.Organize_Bookmarks.getI18n());
		int deltaWidth = (bFrame.getWidth() - 350) / 2; //350 is dialog width
		int deltaHeight = (bFrame.getHeight() - 250) / 2; //250 is dialog height
		dialog.setBounds(bFrame.getLocationOnScreen().x + deltaWidth, bFrame.getLocationOnScreen().y + deltaHeight, 350, 250);
		dialog.setElements(list);
		dialog.setSelection(0);
		dialog.setVisible(true);

		if (dialog.actionCanceled()) {
			return;
		}
		selection = dialog.getSelectionIndices();
		String command = dialog.getActionCommand();
		if (command.equalsIgnoreCase(StringBank.DELETE.getI18n())) {
			int i;
			// Deletes in selection order, shifting every later selected index above the removed
			// one down by one so it still names the same bookmark. Example: {1,3} removes 1, then
			// 3 becomes 2.
			for (i = 0; i < selection.length; i++) {
				bookMarks.removeElementAt(selection[i]);
				bookMarkNames.removeElementAt(selection[i]);
				selection = decrementIndices(selection, i);
			}
			UserPreferences.instance().setBookMarks(getBookMarkNames(), getBookMarkTargets());
		}else if(command.equalsIgnoreCase(StringBank.GO_1.getI18n()) && selection.length == 1){
			this.initiatedEvent = true;
			this.setSelectionPath(tree, (String)bookMarks.elementAt(selection[0]));
		}
		enableDisableActions();
	}

	public Vector getBookMarks() {
		return bookMarks;
	}

	/**
	 * Keeps the fixed leading items at indices 0..startIndex, one more when the organize menu is
	 * present; everything after is a generated bookmark item.
	 */
	private void deleteAllBookmarksFromMenu() {
		if (bookMarkMenu == null) {
			return;
		}
		int startIndex = 1;
		if (this.isOrganizeMenu) {
			startIndex = 2;
		}
		for (int i = bookMarkMenu.getItemCount() - 1; i > startIndex; i--) {
			bookMarkMenu.remove(i);
		}
	}

	/**
	 * Takes you to the bookmark
	 * If you want to go to the node, use TREEUTILS
	 */
	public void actionPerformed(ActionEvent e) {
		JTree tree = getTree();
		if (tree == null) {
			return;
		}
		poll();
		if (e.getSource() instanceof JMenuItem) {
			int index = getComponentIndex((JMenuItem) e.getSource());
			if (index == -1) {
				return;
			}
			setSelectionPath(tree, (String) bookMarks.elementAt(index));
		}
	}

	/**
	 * Returns the bookmark index of the given menu item, skipping the fixed
	 * items at the top of the bookmark menu, or -1 if it is not a bookmark item.
	 */
	public int getComponentIndex(Component comp) {
		if (bookMarkMenu == null) {
			return -1;
		}
		int index = 2;
		if (isOrganizeMenu) {
			index = 3;
		}
		for (int i = index; i < bookMarkMenu.getItemCount(); i++) {
			if (bookMarkMenu.getItem(i) == comp) {
				return i - index;
			}
		}
		return -1;
	}
    
    public boolean supportsBookMark(){
        return supportsBookMark;
    }
    
    public void setSupportsBookMark(boolean supportsBookMark){
        this.supportsBookMark = supportsBookMark;
    }

	/**
	 * Decrements entries after position i that are greater than iArray[i], in place, and returns
	 * the same array.
	 */
	protected int[] decrementIndices(int[] iArray, int i) {
		int ret = iArray[i];
		for (int j = i + 1; j < iArray.length; j++) {
			if (iArray[j] > ret) {
				iArray[j]--;
			}
		}
		return iArray;
	}
    
    public boolean supportsZooming(){
        return canZoom;
    }
    
    /**
     * Makes the selected non-leaf node the model root. The previous root's absolute path is pushed
     * onto zoomHistory and parent holds the selection's absolute parent path, which truncatePath
     * later strips from absolute paths.
     */
    public void zoomIn(){
		JTree tree = getTree();
		if (tree == null) {
			return;
		}
		poll();
        if(!supportsZooming()){
            return;
        }
        if(!canZoomIn()){
            return;
        }
        TreePath path = tree.getSelectionPath();
        if (path == null) {
            return;
        }
        Object node = path.getLastPathComponent();
        zoomHistory.addElement(getAbsolutePath((TreeNode)((DefaultTreeModel)tree.getModel()).getRoot()));
        parent = getAbsolutePath(path.getParentPath());
        ((DefaultTreeModel)tree.getModel()).setRoot((TreeNode)path.getLastPathComponent());
        WRTreePath tmpPath = new WRTreePath(new Object[] { node }, queue);
        this.initiatedEvent = true;
        setSelectionPath(tree, tmpPath);

        enableDisableActions();
    }
    
    public void zoomOut(){
        zoomOut(false);
    }
    
    /**
     * Pops one zoom level: restores the last saved root and its parent prefix, collapses the node
     * that was the zoomed root, and selects the restored root. initiatedEvent controls whether
     * that selection is recorded in history.
     */
    private void zoomOut(boolean initiatedEvent){
		JTree tree = getTree();
		if (tree == null) {
			return;
		}
		poll();
        if(!supportsZooming()){
            return;
        }
        if(!canZoomOut()){
            return;
        }
        // Captured before the root changes so the former zoom node can be collapsed once it is
        // back inside the larger tree.
        WRTreePath rP = getAbsolutePath((TreeNode)((DefaultTreeModel)tree.getModel()).getRoot());
        TreeNode root = (TreeNode)(((WRTreePath)zoomHistory.elementAt(zoomHistory.size()-1)).getLastPathComponent());
        ((DefaultTreeModel)tree.getModel()).setRoot(root);
        parent = (WRTreePath)((WRTreePath)zoomHistory.elementAt(zoomHistory.size()-1)).getParentPath();
        zoomHistory.removeElementAt(zoomHistory.size()-1);
        
        WRTreePath tmpPath = new WRTreePath(new Object[] { root }, queue);
		this.initiatedEvent = initiatedEvent;
        tree.collapsePath(new TreePath(this.truncatePath(rP).getPath()));
        setSelectionPath(tree, tmpPath);
        enableDisableActions();
    }
    
    public boolean canZoomIn(){
		JTree tree = getTree();
		if (tree == null) {
			return false;
		}
		poll();
        if(!this.supportsZooming()){
            return false;
        }
        TreePath path = tree.getSelectionPath();
        if (path == null) {
            return false;
        }
        // The current root cannot be zoomed into; leaves also cannot.
        if(path.getLastPathComponent() == ((DefaultTreeModel)tree.getModel()).getRoot()){
            return false;
        }
        if (!(tree.isSelectionEmpty())
            && !tree.getModel().isLeaf(path.getLastPathComponent())) {
			return true;
        } else {
            return false;
        }
    }
    
	public boolean canGoHome() {
		poll();
		if (!supportsHome) {
			return false;
		}
		return true;
	}
	
	public void setSupportsHome(boolean supportsHome) {
		this.supportsHome = supportsHome;
	}

    public void setSupportsZooming(boolean canZoom){
        this.canZoom = canZoom;
        enableDisableActions();
    }
    
    public void setOriginalRootNode(TreeNode rootNode){
        mainRootNode = new WeakReference(rootNode);
    }
    
    public TreeNode getOriginalRootNode(){
        return (TreeNode)mainRootNode.get();
    }
    
    public boolean canZoomOut(){
		poll();
        if(!this.supportsZooming()){
            return false;
        }
        if(zoomHistory.size() == 0){
            return false;
        }
        return true;
    }
    
	/**
	 * Rebuilds the full path from the last node's own ancestry, so the result is independent of
	 * the current model root. The last component must be a DefaultMutableTreeNode.
	 */
	protected WRTreePath getAbsolutePath(TreePath path) {
		if (!(path instanceof WRTreePath)) {
			path = new WRTreePath(path, queue);
		}
		TreeNode[] nodes = ((DefaultMutableTreeNode) path.getLastPathComponent()).getPath();
		return new WRTreePath(nodes, queue);
	}
    
	protected WRTreePath getAbsolutePath(TreeNode path) {
		return getAbsolutePath(new WRTreePath(path, queue));
	}

	/**
	 * Converts an absolute path to one relative to the zoomed root by dropping the parent prefix.
	 * Example: parent of 2 components and a 5-component path yields the last 3. Paths outside
	 * parent are returned unchanged.
	 */
	private WRTreePath truncatePath(TreePath path) {
		if (!(path instanceof WRTreePath)) {
			path = new WRTreePath(path, queue);
		}
		if (parent != null && parent.isDescendant(path)) {
			Object[] newPath = new Object[path.getPathCount() - parent.getPathCount()];
			System.arraycopy(path.getPath(), parent.getPathCount(), newPath, 0, newPath.length);
			return new WRTreePath(newPath, queue);
		} else {
			return (WRTreePath) path;
		}
	}
    
    /**
     * Only a detach or move (old parent non-null) purges history; any history entry containing
     * the child is removed and the position adjusted as in poll. If a purged entry existed and the
     * node has a new parent, the browser moves there.
     */
    public void parentChanged(MutableTreeNode oldParent, MutableTreeNode newParent, CommNetTreeNode child){
		boolean encountered = false;

		if (oldParent == null) {
			return;
		}

		child.removeParentPropertyListener(this);
		//in addToHistory, I add myself as a listener so I know when to remove
		//nodes in history that no longer exist to prevent memory leaks.
		//I will remove myself as a listener!
        for (int i = history.size() - 1; i >= 0; i--) {
            WRTreePath path = (WRTreePath) history.elementAt(i);
            for (int j = path.getPathCount() - 1; j >=0 ; j--) {
				if (path.getPathComponent(j) instanceof CommNetTreeNode && (CommNetTreeNode) path.getPathComponent(j) == child) {
					encountered = true;
					history.removeElementAt(i);
					// Keeps the position on the same logical page after an earlier entry is
					// removed.
					if (currentBrowsePosition >= i) {
						currentBrowsePosition--;
					}
					// One matching component is enough to drop the entry; scanning the rest would
					// remove a shifted element.
					break;
                }
            }
        }
		if (encountered && newParent != null) {
			this.goToNewPath(getAbsolutePath(newParent), false);
		}
        enableDisableActions();
    }

	/**
	 * Equality is identity; hashCode is constant, which stays consistent with that.
	 */
	public boolean equals(Object o) {
		boolean retValue = false;
		if (o == this) {
			return true;
		}
 		return retValue;
	}

	public int hashCode() {
		return 1;
	}

	/**
	 * Detaches listeners from every node under the current root, the tree and the bookmark menu,
	 * and drops history and zoom history; after this, methods that read history or zoomHistory
	 * throw NullPointerException.
	 */
	public void cleanUp() {
		JTree tree = getTree();
		if(tree == null){
			return;
		}

		if(!(tree.getModel().getRoot() instanceof DefaultMutableTreeNode)){
			return;
		}
		for (Enumeration e = ((DefaultMutableTreeNode)(tree.getModel().getRoot())).breadthFirstEnumeration();
				e.hasMoreElements();) {
			Object o = e.nextElement();
			if (!(o instanceof CommNetTreeNode)) {
				//Cannot ever find this in history
				continue;
			}
			((CommNetTreeNode) o).removeParentPropertyListener(this);
		}
		tree.removeTreeSelectionListener(this);
		if (bookMarkMenu != null) {
			bookMarkMenu.removeMenuListener(this);
		}
		this.history = null;
		if (mainRootNode != null) {
			this.mainRootNode.clear();
		}
		this.zoomHistory.removeAllElements();
		this.zoomHistory = null;
	}
    
	public void setHomeActionObject(Action homeActionHandle) {
		this.homeActionhandle = homeActionHandle;
	}

	public void goHome() {
		goToNewPath(getAbsolutePath(CommNetBrowserRootNode.instance(getContext())), false);
		enableDisableActions();
	}

	/**
	 * Takes an input line like myserver\mycommcell\Instances\Fast
	 * and populates the nodes along that path in the tree.
	 * @param line line takes in the path
	 */
	public void openTreePath(String line) {
		poll();
		CommNetTreeNode root = CommNetBrowserRootNode.instance(getContext());

		WRTreePath currentTreePath = new WRTreePath(root, queue);

		StringTokenizer st = new StringTokenizer(line, TreeUtils.pathSeparator);

		currentTreePath = null;

		String nextName = st.nextToken();
		CommNetTreeNode currentNode = root;

		while (st.hasMoreTokens()) {
			nextName = st.nextToken();
			currentNode = TreeUtils.getNode(currentNode, nextName);
			if (currentNode == null) {
				break;
			}
			if(st.hasMoreTokens())
				currentNode.populate();
		}
	}

	public static Vector getBookMarkNames() {
		return bookMarkNames;
	}

	public static Vector getBookMarkTargets() {
		return bookMarks;
	}

	/**
	 * Add all the bookmarks.
	 * @param namesV the names to add
	 * @param targetsV the targets: Path to a new location in the tree to go to
	 * when the bookmark name is pressed.
	 */
	public static void setBookMarks(Vector namesV, Vector targetsV) {
		deleteAllBookmarks();
		if (namesV.size() != targetsV.size()) {
			throw new IllegalArgumentException("The sizes of the vectors must be the same");
		}
		bookMarkNames = new Vector(targetsV.size());
		bookMarks = new Vector(targetsV.size());
		for (int i = targetsV.size() - 1; i >= 0; i--) {
			addBookMark((String) namesV.elementAt(i), (String) targetsV.elementAt(i));
		}
	}

	/**
	 * clears all of the bookmarks
	 */
	private static void deleteAllBookmarks() {
		for (int i = bookMarks.size() - 1; i >= 0; i--) {
			bookMarks.removeElementAt(i);
			bookMarkNames.removeElementAt(i);
		}
	}

	/**
	 * @param name the name of the bookmark
	 * @param target The target the bookmark goes to
	 */
	public static void addBookMark(String name, String target) {
		// Names and targets are inserted at the same index so the two vectors stay parallel.
		bookMarkNames.insertElementAt(name, 0);
		bookMarks.insertElementAt(target, 0);
	}

	public void menuSelected(MenuEvent e) {
		this.reOrganizeBookmarks();
	}

	public void menuDeselected(MenuEvent e) {
	}

	public void menuCanceled(MenuEvent e) {
	}

	/**
	 * Selects the path in the tree; the selection is set twice in a row.
	 */
	public void setSelectionPath(JTree newTree, TreePath newPath) {
		TreePath t2 = new TreePath(newPath.getPath());
		newTree.setSelectionPath(t2);
		newTree.setSelectionPath(t2);
	}

	/**
	 * @see setSelectionPath(JTree, Path);
	 */
	public void setSelectionPath(JTree newTree, String newPath) {
		TreePath t2 = TreeUtils.getTreePath(CommNetBrowserRootNode.instance(getContext()), newPath);
		newTree.setSelectionPath(t2);
		newTree.setSelectionPath(t2);
	}

	/**
	 * Drains the reference queue; each cleared reference triggers a full scan that drops history
	 * entries whose nodes were collected, pulling currentBrowsePosition back for every removed
	 * entry at or before it so it keeps pointing at the same page. Called at the top of nearly
	 * every public method so history never hands out a path with a dead node.
	 */
	public void poll() {
		while (queue.poll() != null) {
    		for (int i = history.size() - 1; i >= 0; i--) {
    			if (((WRTreePath)history.elementAt(i)).hasUnknownTarget()) {
    				history.removeElementAt(i);
    				if (currentBrowsePosition >= i) {
    					currentBrowsePosition--;
    				}
    			}
    		}
			enableDisableActions();
		}
	}

	/**
	 * Remove the history above the history size
	 */
    private synchronized void checkHistorySize(){
		int historySize = UserPreferences.instance().getHistorySize();
        if(history.size() <= historySize){
            return;
        }

        int sizeDiff = history.size() - historySize;

        
        for(int i = 0; i < sizeDiff; i++){
            history.removeElementAt(0);
        }
        
        currentBrowsePosition = history.size() - 1;
    }

	public void setParentPath(TreePath t) {
		if (!(t instanceof WRTreePath)) {
			t = new WRTreePath(t);
		}
		parent = (WRTreePath) t;
	}
}
