/*
 * Opens a client browse dialog when an action fires. The dialog is rooted at a
 * SubclientPolicyClientsRootNode built for the configured file system type, and the browse and
 * laptop-folder flags are applied to that node before the dialog is created. The chosen result
 * goes to the BrowseString consumer given at construction, and the multi-select flag is passed to
 * the dialog.
 */
package telnerex.scp;

import telnerex.bizdata.scp.FileSystemType;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.client.clientbrowse.LaptopFoldersTreeRenderer;
import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.treenode.SubclientPolicyClientsRootNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultTreeCellRenderer;

class BrowseActionListener implements ActionListener, CommCellAware {
	private IContext context;
	
	public IContext getContext() {
		return this.context;
	}

	private BrowseString browsingResultConsumer ;
	private FileSystemType fs ;
	private String m_browseTitle = UTF8String.emptyString ;

	/**
	 * The three flags below stay false unless the seven-argument constructor sets them.
	 */
	private boolean browseFromSubcleintContent =false;
	private boolean showLapTopDirsForSubclientOfSubPolicy = false;
	private boolean isMultiSelect = false;
	
	/**
	 * Leaves every flag at its default of false, so browsing is single-select and neither
	 * subclient-content option is set on the root node.
	 */
	public BrowseActionListener(IContext context, BrowseString browsingResultConsumer, FileSystemType fs, String title) {
		this.context = context;
		this.browsingResultConsumer = browsingResultConsumer ;
		this.fs = fs ;
	}

	public BrowseActionListener(IContext context, BrowseString browsingResultConsumer, FileSystemType fs, String title, 
			boolean browseFromSubcleintContent, boolean showLapTopDirsForSubclientOfSubPolicy, boolean isMultiSelect) {
		this.context = context;
		this.browsingResultConsumer = browsingResultConsumer ;
		this.fs = fs ;
		this.browseFromSubcleintContent = browseFromSubcleintContent;
		this.showLapTopDirsForSubclientOfSubPolicy = showLapTopDirsForSubclientOfSubPolicy;
		this.isMultiSelect = isMultiSelect;
	}

	public void actionPerformed(ActionEvent ae) {
		// Passes the consumer stored at construction, while actionBrowseContent itself can be
		// called with any consumer.
		this.actionBrowseContent( this.browsingResultConsumer) ;
	}
	
	protected void actionBrowseContent(BrowseString browserResultConsumer) {
	
		SubclientPolicyClientsRootNode subclientPolicyClientsRootNode; 
		// A new root node is built on each action, so every dialog starts from a fresh tree rather
		// than one left over from an earlier browse.
		subclientPolicyClientsRootNode = new SubclientPolicyClientsRootNode(this.getContext(), fs);
			
		// Both flags are set on the root node before it is handed to the dialog, so the dialog's
		// tree is built with them in place.
		subclientPolicyClientsRootNode.setBrowseFromSubclientContent(browseFromSubcleintContent);
		subclientPolicyClientsRootNode.setShowLapTopDirsForSubclientOfSubPolicy(showLapTopDirsForSubclientOfSubPolicy);
		
		ClientBrowseDialog dlg = new ClientBrowseDialog(true, browserResultConsumer, subclientPolicyClientsRootNode,
			0, 1024,
			m_browseTitle, false, 0, false, isMultiSelect );
		dlg.getExplorer().getTree().getTree().setCellRenderer(new DefaultTreeCellRenderer());
		// This second call replaces the renderer set on the line above, so
		// LaptopFoldersTreeRenderer is the one the tree uses.
		dlg.getExplorer().getTree().getTree().setCellRenderer(new LaptopFoldersTreeRenderer () );
		// The dialog is shown only after its tree renderer is in place.
		dlg.setVisible(true);
	}	
}
