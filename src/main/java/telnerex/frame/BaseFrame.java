package telnerex.frame;

import telnerex.CX;
import telnerex.browser.CommTreeBrowser;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.StatusBar;
import telnerex.cte.component.dock.IContext;
import telnerex.components.CNBrowser;
import telnerex.components.NavigationFrame;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.util.Logger;
import telnerex.features.FeatureFactory;
import telnerex.features.summary.SummaryFeature;
import telnerex.internalFrame.CommNetBrowser;
import telnerex.menu.MainMenuBar;
import telnerex.sys.RuntimeContext;
import telnerex.sys.SysStringBank;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FeatureTreeNode;

import com.jidesoft.docking.DockableFrame;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.tree.TreePath;

/**
 * The console's main window: the main menu, the CommCell browser docked on the left, the
 * workspace of the open features, and the status bar. Its bounds are kept between sessions.
 */
public class BaseFrame extends CVFrame {
	private static final long serialVersionUID = 1L;
	/** Key of the dockable frame holding the CommCell browser. */
	public static final String COMMCELL_BROWSER_KEY = NavigationFrame.KEY;
	/**
	 * Bounds and state are kept in the user preferences, under this class's package node.
	 */
	private static final Preferences PREFS = Preferences.userNodeForPackage(BaseFrame.class);

	/**
	 * Created by the first instance() call; read and set only under the class monitor.
	 */
	private static BaseFrame instance;

	private final JPanel fullBusyPane = new JPanel();

	private BaseFrame() {
		setTitle(SysStringBank.Telnerex.getI18n());
		setIconImage(RuntimeContext.instance().getCommCellImage());
		// Closing goes through exitAction, so the window's preferences are saved before the exit.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exitAction();
			}
		});
		getContentPane().add(getStatusBar(), BorderLayout.SOUTH);
		// The full busy pane takes every mouse event while shown, so nothing can be clicked.
		fullBusyPane.setOpaque(false);
		// The listener does nothing; having one at all makes the glass pane the target of mouse
		// events.
		fullBusyPane.addMouseListener(new MouseAdapter() {
		});
		fullBusyPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		setGlassPane(fullBusyPane);
		restoreBounds();
	}

	/**
	 * Synchronized so that two threads calling it first still get one frame.
	 */
	public static synchronized BaseFrame instance() {
		if (instance == null) {
			instance = new BaseFrame();
		}
		return instance;
	}

	public static BaseFrame getInstance() {
		return instance();
	}

	public static synchronized boolean isCreated() {
		return instance != null;
	}

	/**
	 * Fills the window for the master CommServe of context: its main menu and its CommCell
	 * browser, docked on the left.
	 */
	public void init(IContext context) {
		setJMenuBar(MainMenuBar.instance(context));
		CommNetBrowser commNetBrowser = new CommNetBrowser(context);
		// the navigation pane is never closed: no close or iconify button on the docked browser
		commNetBrowser.setClosable(false);
		commNetBrowser.setIconifiable(false);
		JDesktopPane desktop = new JDesktopPane();
		desktop.add(commNetBrowser);
		commNetBrowser.setVisible(true);
		try {
			// A veto is only logged; the browser keeps its size.
			commNetBrowser.setMaximum(true);
		} catch (PropertyVetoException e) {
			Logger.instance().println(e);
		}
		// the browser frame shows only with the window: selected then, as a click in the tree does,
		// it puts its Action menu, Delete and Properties in the menu bar from the start
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				try {
					commNetBrowser.setSelected(true);
				} catch (PropertyVetoException ex) {
					Logger.instance().println(ex);
				}
			}
		});
		// the Go menu is the browser's from the start
		commNetBrowser.registerBrowseMenu();
		// The docked browser (the navigation pane) shows the tree; the selected node's contents open
		// in the workspace.
		JTree tree = commNetBrowser.getExplorer().getTree().getTree();
		// No right pane in the browser: a node's contents go to the workspace through
		// showContents.
		commNetBrowser.getExplorer().setRightComponent(null);
		CNBrowser.instance().setTree(tree);
		DockableFrame browserFrame = NavigationFrame.getInstance();
		// 320 by 600 is only the first size of the docked pane.
		browserFrame.setPreferredSize(new Dimension(320, 600));
		getDockingManager().addFrame(browserFrame);
		tree.addTreeSelectionListener(e -> {
			// The lead path is null when the selection is cleared.
			if (e.getNewLeadSelectionPath() != null) {
				CommNetTreeNode node = (CommNetTreeNode) e.getNewLeadSelectionPath().getLastPathComponent();
				// File > Delete, File > Properties and the Action menu act on it, as its right-click menu does
				commNetBrowser.setMenuState(node.getPopupStrings());
				showContents(node);
			} else // none selected (the selected node deleted): they act on nothing
				commNetBrowser.setMenuState(null);
		});
		// A click on the selected node shows it again (after its document was closed).
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				TreePath path = tree.getPathForLocation(e.getX(), e.getY());
				// Only a click on the node already selected: a new selection is shown by the
				// listener above, so it is not shown twice.
				if (path != null && path.equals(tree.getSelectionPath()))
					showContents((CommNetTreeNode) path.getLastPathComponent());
			}
		});
		// The node selected at start is shown too, since no selection event comes for it.
		showContents(commNetBrowser.getExplorer().getSelectedNode());
		// the look and feel the user chose (View > Look and Feel), kept in the user preferences
		MainMenuBar.instance(context).applyLookAndFeel();
		// and the Go menu's bookmarks, kept there as they are added and deleted
		CommTreeBrowser.setBookMarks(UserPreferences.instance().getBookMarks(false), UserPreferences.instance().getBookMarks(true));
	}

	/**
	 * Shows the node in the workspace, in a document of its own: the node's feature, else the
	 * table of its children.
	 */
	public void showContents(CommNetTreeNode node) {
		// The document key is the path's text, so two nodes whose paths print alike share one
		// document.
		String key = new TreePath(node.getPath()).toString();
		Feature open = getWorkspace().getDocument(key) == null ? null : getWorkspace().getDocument(key).getFeature();
		// A feature node's open document is replaced when its feature is not the one createFeature
		// gives now; another node's, when its summary belongs to a different node object.
		if (node instanceof FeatureTreeNode ? open != null && open != ((FeatureTreeNode) node).createFeature()
				: open instanceof SummaryFeature && ((SummaryFeature) open).getNode() != node)
			getWorkspace().closeDocument(key); // the node was made anew (its parent reloaded): its own view replaces the old one
		// An open document is brought to the front instead of being made again.
		if (getWorkspace().getDocument(key) != null) {
			getWorkspace().setActiveDocument(key);
			return;
		}
		Feature feature = node instanceof IFeatureFactory ? ((IFeatureFactory) node).createFeature() : null;
		// A node without a feature of its own gets a summary table of its children.
		FeatureFactory.getFactory().showFeature(feature != null ? feature : new SummaryFeature(node), true, key);
		getWorkspace().getDocument(key).setTitle(node.toString());
	}

	public StatusBar getStatusBar() {
		return RuntimeContext.instance().getStatusBar();
	}

	// ---- cursors

	/** Shows the wait cursor over the window. */
	public void setBusyCursor() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void resetCursor() {
		setCursor(Cursor.getDefaultCursor());
	}

	/** Shows the wait cursor and blocks the mouse until resetFullBusyCursor. */
	public void setFullBusyCursor() {
		fullBusyPane.setVisible(true);
		setBusyCursor();
	}

	/**
	 * Must follow every setFullBusyCursor, or the window stays closed to the mouse.
	 */
	public void resetFullBusyCursor() {
		fullBusyPane.setVisible(false);
		resetCursor();
	}

	// ---- bounds kept between sessions

	private void restoreBounds() {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Defaults are four fifths of the screen, centred: on 1920 by 1080 that is 1536 by 864 at
		// 192, 108.
		int width = PREFS.getInt("width", screen.width * 4 / 5);
		int height = PREFS.getInt("height", screen.height * 4 / 5);
		// Centring uses the kept size, so a kept size with no kept place is still centred.
		int x = PREFS.getInt("x", (screen.width - width) / 2);
		int y = PREFS.getInt("y", (screen.height - height) / 2);
		setBounds(new Rectangle(x, y, width, height));
		// The kept state holds only the maximized bits, so the window never starts minimised.
		setExtendedState(PREFS.getInt("state", JFrame.NORMAL));
	}

	/** Keeps the window's bounds and state for the next session. */
	public void savePreferencesofBaseFrame() {
		// Bounds are kept only when not maximized in either direction, so the normal size lasts
		// through a maximized session.
		if ((getExtendedState() & JFrame.MAXIMIZED_BOTH) == 0) {
			Rectangle bounds = getBounds();
			PREFS.putInt("x", bounds.x);
			PREFS.putInt("y", bounds.y);
			PREFS.putInt("width", bounds.width);
			PREFS.putInt("height", bounds.height);
		}
		// Iconified and other bits are masked out; only the maximized ones are kept.
		PREFS.putInt("state", getExtendedState() & JFrame.MAXIMIZED_BOTH);
	}

	/** Forgets the kept bounds and puts the window back to its first size and place. */
	public void resetWindowLayout() {
		// With these keys gone, restoreBounds falls back to the screen-based defaults.
		for (String key : new String[] { "x", "y", "width", "height", "state" }) {
			PREFS.remove(key);
		}
		setExtendedState(JFrame.NORMAL);
		restoreBounds();
		// Brings the CommCell browser pane forward again.
		getDockingManager().activateFrame(COMMCELL_BROWSER_KEY);
		validate();
	}

	// ---- leaving

	/** Keeps the window's preferences and ends the console. */
	public void exitAction() {
		// The preferences are saved before the exit call.
		savePreferencesofBaseFrame();
		RuntimeContext.instance().exit(0);
	}

	/**
	 * After a lost connection: starts a new console for the same CommServe and user, which logs
	 * in again, and ends this one.
	 */
	public void reconnectExitAction() {
		savePreferencesofBaseFrame();
		List<String> command = new ArrayList<String>();
		// The new console runs on the same Java and class path as this one.
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add(CX.class.getName());
		// Host and port are passed as they are; the user name only when set, as -username=name.
		command.add(CX.ConsoleParams.host);
		command.add(CX.ConsoleParams.port);
		if (CX.ConsoleParams.userName != null) {
			command.add("-username=" + CX.ConsoleParams.userName);
		}
		try {
			// The new console shares this process's standard streams. A failed start is only
			// logged, and this console still ends.
			new ProcessBuilder(command).inheritIO().start();
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		RuntimeContext.instance().exit(0);
	}
}
