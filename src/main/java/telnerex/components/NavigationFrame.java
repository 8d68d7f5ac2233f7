package telnerex.components;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import telnerex.cte.component.dock.AbstractFeature;
import telnerex.cte.component.dock.CVDockableFrameManager;
import telnerex.cte.component.dock.FeatureFrame;

/**
 * The docked navigation pane: the CommCell browser tree. It is never closed.
 */
public class NavigationFrame extends AbstractFeature {

	/** The key of the navigation frame. */
	public static final String KEY = FeatureType.NAVIGATOR.toString();

	private static FeatureFrame frame;

	private JTree tree;

	public NavigationFrame() {
		super(FeatureType.NAVIGATOR, ComponentsStringBank.CommCell_Browser.getI18n(),
				telnerex.cte.component.Utilities.getIcon("commNetBrowserIcon12"));
	}

	/** @return The frame of the navigation pane (made when first asked). */
	public static synchronized FeatureFrame getInstance() {
		// Synchronized, so only one frame is ever made and all callers share it.
		if (frame == null) {
			frame = new FeatureFrame(new NavigationFrame());
		}
		return frame;
	}

	@Override
	public Component createFeatureUI() {
		tree = CNBrowser.instance().getTree();
		// With no tree yet, an empty one is made and handed to the browser so later callers get
		// the same tree.
		if (tree == null) {
			tree = new JTree();
			tree.setModel(null);
			CNBrowser.instance().setTree(tree);
		}
		// Once the CommCell browser's frame shows the tree, the pane shows that frame's desktop.
		Component desktop = SwingUtilities.getAncestorOfClass(JDesktopPane.class, tree);
		return desktop != null ? desktop : new JScrollPane(tree);
	}

	/** None: the CommCell browser's frame has its own title bar. */
	@Override
	public JComponent createTitleBarUI() {
		return null;
	}

	/** Shows the navigation pane and moves the keyboard focus to the tree. */
	public void focusAction() {
		// The frame is shown first, since the tree cannot take the focus while it is not showing.
		CVDockableFrameManager.getInstance().showFrame(KEY);
		// Falls back to the browser's tree when this frame's UI has not been made yet.
		JTree t = tree != null ? tree : CNBrowser.instance().getTree();
		if (t != null) {
			t.requestFocusInWindow();
		}
	}
}
