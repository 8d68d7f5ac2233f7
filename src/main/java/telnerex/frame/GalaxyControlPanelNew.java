package telnerex.frame;

import telnerex.commcell.CommCellFactory;
import telnerex.controlpanel.ControlPanelActions;
import telnerex.cte.component.dock.IContext;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Map;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * The Control Panel window: one section per category of ControlPanelActions, one button per
 * entry the user may open. One shared window per CommCell context.
 */
public class GalaxyControlPanelNew extends JDialog {
	private static final long serialVersionUID = 1L;
	private final IContext context;

	/**
	 * Private: instances come only from getInstance, through the CommCellFactory of the context.
	 */
	private GalaxyControlPanelNew(IContext context) {
		// Non-modal and owned by the main frame, so the main window stays usable while the panel
		// is open.
		super(BaseFrame.instance(), false);
		this.context = context;
		setTitle(ControlPanelActions.CONTROL_PANEL.getValue(Action.NAME).toString());
		// Hiding keeps this shared instance for the next showControlPanel, which rebuilds its
		// content.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
	}

	public static GalaxyControlPanelNew getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(GalaxyControlPanelNew.class);
	}

	/** Builds the sections from the current actions and shows the window. */
	public void showControlPanel() {
		// getControlPanelActions initialises the actions the category map is made of.
		ControlPanelActions.getControlPanelActions(context);
		Map<String, Action[]> categories = ControlPanelActions.getControlPanelActionsMap(context);
		JPanel sections = new JPanel();
		sections.setLayout(new BoxLayout(sections, BoxLayout.Y_AXIS));
		for (Map.Entry<String, Action[]> category : categories.entrySet()) {
			// Zero rows lets the grid grow: four buttons per row, so nine actions give three rows.
			JPanel buttons = new JPanel(new GridLayout(0, 4, 4, 4));
			buttons.setBorder(BorderFactory.createTitledBorder(category.getKey()));
			for (Action action : category.getValue()) {
				// Null entries in a category's array get no button.
				if (action != null) {
					JButton button = new JButton(action);
					button.setVerticalTextPosition(SwingConstants.BOTTOM);
					button.setHorizontalTextPosition(SwingConstants.CENTER);
					buttons.add(button);
				}
			}
			// A category with no non-null action gets no section at all.
			if (buttons.getComponentCount() > 0) {
				sections.add(buttons);
			}
		}
		// The window is reused, so the old sections go first; otherwise each call would add
		// another scroll pane.
		getContentPane().removeAll();
		getContentPane().add(new JScrollPane(sections), BorderLayout.CENTER);
		// Sized after the new content is in place and before it is centred on the owner.
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
		toFront();
	}
}
