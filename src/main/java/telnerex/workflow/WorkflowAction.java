package telnerex.workflow;

import telnerex.sys.image.ImageManager;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Tool bar action of the workflow screens: a name, a tool tip and an icon. Subclasses give the
 * work in actionPerformed; bind makes one that runs another action for a component.
 */
public class WorkflowAction extends AbstractAction {

	private final Action delegate;
	private final Component component;

	public WorkflowAction(String name, String toolTip, Icon icon) {
		this(name, toolTip, icon, null, null);
	}

	private WorkflowAction(String name, String toolTip, Icon icon, Action delegate, Component component) {
		super(name, icon);
		putValue(SHORT_DESCRIPTION, toolTip);
		this.delegate = delegate;
		this.component = component;
	}

	/**
	 * An action named name, with the tool tip and the icon of the image file, that runs action
	 * with the component as the source of its event.
	 */
	public static WorkflowAction bind(Component component, String name, String toolTip, Action action, String iconName) {
		// A null icon name gives an action with no icon.
		Icon icon = iconName == null ? null : ImageManager.getInstance().getIcon(iconName);
		return new WorkflowAction(name, toolTip, icon, action, component);
	}

	/**
	 * Runs the bound action with a copy of the event whose source is the bound component, so the
	 * action sees that component rather than the tool bar button. With no bound action nothing
	 * happens here, and subclasses override this.
	 */
	public void actionPerformed(ActionEvent e) {
		if (delegate != null)
			delegate.actionPerformed(new ActionEvent(component != null ? component : e.getSource(), e.getID(), e.getActionCommand(),
					e.getWhen(), e.getModifiers()));
	}
}
