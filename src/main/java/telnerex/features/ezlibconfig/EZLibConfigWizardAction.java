package telnerex.features.ezlibconfig;

import telnerex.cte.component.dock.IContext;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.menu.MenuBarAction;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Starts the library and drive configuration (the tool the menu and the control panel start),
 * and, when asked to, loads the devices again afterwards so a library just configured is seen.
 */
public class EZLibConfigWizardAction extends AbstractAction {
	private static final long serialVersionUID = 1L;
	private final IContext context;
	private final boolean refreshDevices;

	public EZLibConfigWizardAction(IContext context, boolean refreshDevices) {
		// The action's name is the installer command string itself, so the forwarded event at the
		// next line carries that same command.
		super(MenuBarAction.CVMMINSTALLER);
		this.context = context;
		this.refreshDevices = refreshDevices;
	}

	public void actionPerformed(ActionEvent e) {
		// Runs the installer through the menu bar action by handing it an event with the installer
		// command, so it behaves like the menu item.
		MenuBarAction.instance(context).actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, MenuBarAction.CVMMINSTALLER));
		// The devices are refreshed only when this action was built with refreshDevices, and only
		// after the menu action returns.
		if (refreshDevices)
			DevicesNode.instance(context).refresh(null);
	}
}
