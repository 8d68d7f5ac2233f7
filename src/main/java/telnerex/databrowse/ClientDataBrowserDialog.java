/*
 * Shows a client's data tree in a DataBrowserDialog and, on OK, hands the selected items' source
 * paths to a ResultConsumer instead of restoring them. initDialog stores the root node, sets its
 * browse options, then builds the explorer, labels and buttons around it; okButtonActionPerformed
 * collects the selection, and cleanup clears this dialog's queued network commands. Each
 * constructor takes the context from the given node after the superclass constructor returns.
 */
package telnerex.databrowse;

import telnerex.client.clientbrowse.ClientRootNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.BackedupDataElement;
import telnerex.components.JBrowseBExplorer;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.search.FindAction;
import telnerex.cte.component.search.TreeFindAction;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ClientDataBrowserDialog extends DataBrowserDialog implements CommCellAware {

	private IContext context;
	
	@Override
	public IContext getContext(){
		return context;
	}
	
	public ClientDataBrowserDialog(JDialog dialog, String string, CommNetTreeNode commNetTreeNode, GregorianCalendar gd, GregorianCalendar gd2, SimpleTimeZone stz) {
		
		super(dialog, string, commNetTreeNode, gd, gd2, stz);
		context=commNetTreeNode.getContext();
	}
	
	public ClientDataBrowserDialog(JDialog dialog, String string, CommNetTreeNode commNetTreeNode, GregorianCalendar gd, GregorianCalendar gd2, SimpleTimeZone stz, ResultConsumer callback) {

		super(dialog, string, commNetTreeNode, gd, gd2, stz, callback);
		context=commNetTreeNode.getContext();
	}

	public ClientDataBrowserDialog(JFrame frame, String title, CommNetTreeNode rootNode,
			GregorianCalendar gd, GregorianCalendar gd2, SimpleTimeZone stz) {
		
		super(frame, title, rootNode, gd, gd2, stz);
		context=rootNode.getContext();
	}

	/**
	 * rootNode must be a ClientRootNode, because setOptions and okButtonActionPerformed cast it;
	 * it is stored first so setOptions can reach it before the explorer is built on it.
	 */
	protected void initDialog(CommNetTreeNode rootNode, GregorianCalendar fromTime, GregorianCalendar toTime, SimpleTimeZone fromTimeZone)
	{
		this.rootNode = rootNode;
		
         bottemPanel = new JPanel(new BorderLayout());
         JPanel panel = getCenterPanel();
         panel.setLayout(new BorderLayout());
         
         setOptions();

		explorer = new JBrowseBExplorer(this.rootNode, this);
		
		explorer.setTableSelectionMode(1);
		
		explorer.setPreferredSize(new Dimension(600, 225));
		panel.add(explorer, "Center");
		
		//install find actions on tree
		FindAction.install(explorer.getTree().getTree(), new Action[]{
			new TreeFindAction(true),
			new TreeFindAction(false)
			}
		);
		
		explore.addActionListener(this);

		// Starts with no selection, so the menu state is set from an empty list.
		setMenuState(new String[0]);

		currentSelectedLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 0, 0, 1), bevelBorder));
		panel.add(currentSelectedLabel, "North");
		currentSelectedLabel.setBackground(SystemColor.window);
		currentSelectedLabel.setOpaque(true);
		panel.add(bottemPanel, "South");

		btnListMedia.addActionListener(this);

		// changeTime and btnNewBrowse share one action command, as do restore-all and
		// btnRecoverSelected, so a listener that checks the command treats each pair the same.
		changeTime.setActionCommand(StringBank.NEW_BROWSE.getI18n());
		restore.setActionCommand(StringBank.RESTORE_CURRENT_SELECTED.getI18n());
		restoreAll.setActionCommand(StringBank.RESTORE_ALL_SELECTED.getI18n());
		btnRecoverSelected.setActionCommand(StringBank.RESTORE_ALL_SELECTED.getI18n());
		btnNewBrowse.setActionCommand(StringBank.NEW_BROWSE.getI18n());
		btnListMedia.setActionCommand(StringBank.LIST_MEDIA.getI18n());
		
		m_buttonPanel.remove(helpButton);
		
		// Sizes the dialog only after every component, including the 600 by 225 explorer, has been
		// added.
		pack();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Without a consumer the dialog just closes; with one, each selected child becomes one
		// element, and an empty selection yields an empty array rather than null.
		if (resultConsumer != null) {
			Vector<?> list = ((ClientRootNode)rootNode).getSelectedChildren();
		
			BackedupDataElement src[] = null;
			ArrayList<BackedupDataElement> listOfPath = new ArrayList<BackedupDataElement>();
			CommNetTreeNode node = null;
			int count = list.size();
			for (int i = 0; i < count; i++) {
				node = (CommNetTreeNode) list.get(i);
				listOfPath.add(new BackedupDataElement(node.getSourcePath()));				
			}
			
			src = new BackedupDataElement[listOfPath.size()];
			listOfPath.toArray(src);

			resultConsumer.setSelectedPaths(src);
		}
		dispose();
	}

	protected void setOptions() {
		((ClientRootNode)rootNode).setOptions(1025,// Flags
											0,// Client id
											0,// proxy client id
											0, // Backup set
											false, // Directory browse
											false);// background thread
		
	}
	
	@Override
	public void cleanup(){
		// Removes commands this dialog left on the network thread's queue.
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().commandQueueCleanup(this);
	}
}
