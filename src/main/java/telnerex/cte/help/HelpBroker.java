/*
 * Shows the pages of a HelpSet in one non-editable dialog, which is built on first use and then
 * reused. The page comes from the current id, or the set's home id when no id is set, looked up in
 * the set and in the sets merged into it. enableHelpKey binds F1 so that a component or window
 * sets that id and then shows the dialog. The current view is only stored and returned.
 * getDialogWithCurrentFocus finds the dialog that contains the keyboard focus.
 */
package telnerex.cte.help;

import telnerex.cte.util.Logger;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Shows the pages of a help set in a help window.
 */
public class HelpBroker {
	private HelpSet helpSet;
	private String currentID;
	private String currentView = "TOC";
	private JDialog window;
	private JEditorPane pane;

	public HelpBroker(HelpSet helpSet) {
		this.helpSet = helpSet;
	}

	public HelpSet getHelpSet() {
		return helpSet;
	}

	public void setCurrentView(String view) {
		currentView = view;
	}

	public String getCurrentView() {
		return currentView;
	}

	public void setCurrentID(String id) {
		currentID = id;
	}

	public String getCurrentID() {
		return currentID;
	}

	/**
	 * Shows or hides the help window. A topic that the help set lacks opens nothing; the log says
	 * so.
	 */
	public void setDisplayed(boolean displayed) {
		if (!displayed) {
			if (window != null) {
				window.setVisible(false);
			}
			return;
		}
		// The current id comes before the home id; with no help set the id stays null.
		String id = currentID != null ? currentID : (helpSet != null ? helpSet.getHomeID() : null);
		URL page = helpSet == null ? null : helpSet.getTopic(id);
		// A null page means there is no help set, the id is null, or neither the set nor a merged
		// set has the topic; an open window then keeps its old page.
		if (page == null) {
			Logger.instance().println("Help topic " + id + " is not available");
			return;
		}
		try {
			// The dialog is built once, so its title stays the name of the set at that moment even
			// if enableHelpKey replaces the set later.
			if (window == null) {
				window = new JDialog((Window) null, String.valueOf(helpSet));
				pane = new JEditorPane();
				pane.setEditable(false);
				window.getContentPane().add(new JScrollPane(pane), BorderLayout.CENTER);
				window.setSize(700, 550);
			}
			// If setPage throws, the dialog is never made visible and the error is logged.
			pane.setPage(page);
			window.setVisible(true);
		} catch (IOException e) {
			Logger.instance().println("Help page " + page + " could not be opened: " + e);
		}
	}

	/** Makes F1 in the component (or window) show the given topic. */
	public void enableHelpKey(Component comp, final String id, HelpSet set) {
		JComponent target = null;
		// Windows such as JFrame or JDialog bind through their root pane; any other component
		// binds nothing.
		if (comp instanceof JComponent) {
			target = (JComponent) comp;
		} else if (comp instanceof RootPaneContainer) {
			target = ((RootPaneContainer) comp).getRootPane();
		}
		if (target == null) {
			return;
		}
		// A non-null set replaces the broker's set for every later display, not only for this key.
		if (set != null) {
			helpSet = set;
		}
		// WHEN_IN_FOCUSED_WINDOW lets F1 fire wherever the focus is inside the target's window.
		// Binding the same target again replaces its action.
		target.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "cvHelp");
		target.getActionMap().put("cvHelp", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// The id is captured when the key is bound, and it overwrites any current id on
				// each press.
				setCurrentID(id);
				setDisplayed(true);
			}
		});
	}

	/** @return The dialog that holds the keyboard focus, null when the focus is not in a dialog. */
	public static Dialog getDialogWithCurrentFocus() {
		Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		// When no component owns the focus, the active window is checked instead.
		Window window = owner == null ? KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow()
				: SwingUtilities.getWindowAncestor(owner);
		if (owner instanceof Dialog) {
			return (Dialog) owner;
		}
		return window instanceof Dialog ? (Dialog) window : null;
	}
}
