package telnerex.controlpanel.usability;

import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Control Panel > Quick Access Tools: the user defined tools of the popup menus
 * ({@link ToolsConfigurationPanel}). Each add, edit and delete goes to the server at once, so
 * the dialog only closes; the tools menus are then rebuilt from a fresh list.
 */
public class UsabilityDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	/** The node the dialog was opened from (its client is browsed for paths), or null. */
	public CommNetTreeNode node;

	private final ToolsConfigurationPanel toolsPanel;

	public UsabilityDialog(IContext context) {
		this(context, null);
	}

	public UsabilityDialog(IContext context, CommNetTreeNode node) {
		super(context, BaseFrame.instance(), ControlpanelStringBank.Tools_Configuration.getI18n(), true);
		this.node = node;
		toolsPanel = new ToolsConfigurationPanel(context, this);
		addPanel(ControlpanelStringBank.Tools.getI18n(), toolsPanel);
		// Every change has already gone to the server, so there is nothing to cancel; the dialog
		// only closes.
		cancelButton.setVisible(false);
		// However the window is closed, the cached tools are dropped so the next menu reads a
		// fresh list.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				ToolsConfigurationUtils.refresh(getContext());
			}
		});
		setPreferredSize(new Dimension(760, 480));
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	public ToolsConfigurationPanel getToolsPanel() {
		return toolsPanel;
	}

	@Override
	public boolean saveChanges() {
		// OK also drops the cache, and always returns true so the dialog closes.
		ToolsConfigurationUtils.refresh(getContext());
		return true;
	}
}
