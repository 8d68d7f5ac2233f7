/*
 * Builds the software-installation menu entries for a tree node and carries out whichever entry is
 * chosen. An instance holds a context and, optionally, a node. Its action list feeds menus, and
 * actionPerformed moves work off the Swing event thread before performAction matches the event.
 * performAction then passes the event to a download, push-install, update or configuration-dialog
 * helper picked by node type. The static getPopupMenu replaces a placeholder label in an existing
 * popup-string array with entries filtered per node kind. It uses the is... helpers to test
 * version, OS, virtual, cluster and deletion state, and InstallAction fixes the order of those
 * entries and ties each one to its label.
 */
package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.clientgroup.GroupNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.component.ribbon.api.common.JCommandMenuButton;
import telnerex.dialog.UpdatePatchInfoDialog;
import telnerex.features.pushinstall.GalaxyPushInstall;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.msgs.TMMsg.PushInstallMode;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.schedule.admin.DownloadUpdatesAction;
import telnerex.schedule.admin.InstallUpdateAction;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * Acts as the single listener for all of its own CTEAction objects, so one dispatcher serves every
 * menu entry it creates.
 */
public class SoftwareInstallation implements ActionListener
{
	/**
	 * Context passed to every helper when no node is set, and taken from the node otherwise.
	 */
	private IContext context;
	/**
	 * Null when built from an IContext alone; every dispatch branch then takes its context-level
	 * path. Otherwise it is the node the menu was opened on, and its runtime type picks the helper
	 * constructor.
	 */
	private CommNetTreeNode contextNode;
	
	
	/**
	 * Placeholder label that getPopupMenu searches for in an existing menu and replaces with the
	 * computed entries.
	 */
	public static final String DEFAULT_MENU = StringBank.SoftwareInstallation.getI18n();
	/**
	 * Used only as the opening submenu marker, with "->" appended, that wraps the entries built by
	 * getPopupStrings and the root branch.
	 */
	public static final String ADD_REMOVE_SOFTWARE = StringBank.Add_Remove_Software.getI18n();
	public static final String ADD_REMOVE_SOFTWARE_CONFIG = StringBank.Add_Remove_Software_Configuration.getI18n();
	/**
	 * Each of these labels serves both as menu text and as an action command, and performAction
	 * compares incoming commands and button names against it with equals.
	 */
	public static final String DOWNLOAD_SOFTWARE = StringBank.Download_Software.getI18n();
	public static final String INSTALL_SOFTWARE = StringBank.Install_Software.getI18n();
	public static final String VIEW_SOFTWARE = StringBank.View_Software.getI18n();
	public static final String UPGRADE_SOFTWARE = StringBank.Upgrade_Software.getI18n();
	public static final String INSTALL_UPDATE = StringBank.Install_Update.getI18n();
	public static final String REMOVE_UPDATE = StringBank.Remove_Update.getI18n();
	public static final String UNINSTALL_SOFTWARE = StringBank.UnInstall_Software.getI18n();
	public static final String COPY_SOFTWARE_AND_UPDATES = StringBank.CopySoftwareAndUpdates.getI18n();
	public static final String REINSTALL_SOFTWARE = StringBank.ReInstallSoftware.getI18n();
	public static final String INSTALL_EXTERNAL_SOFTWARE = StringBank.InstallExternalSoftware.getI18n();
        /**
         * Label for the retire entry; performAction acts on it only for a ClientNode.
         */
        public static final String RETIRE = StringBank.Retire_Client_Text.getI18n();
	/**
	 * Entry put at the front of the root node's submenu, and only for a master user.
	 */
	private static final String NEW_CLIENT = StringBank.New_Client.getI18n();

	/**
	 * Label shared by both separator enum entries and by separatorAction.
	 */
	public final static String SEPARATOR = "";
	
	/**
	 * Each action is built with this object as its listener; performAction identifies it by
	 * reference through getSource.
	 */
	private AbstractAction downloadSoftwareAction =new CTEAction(DOWNLOAD_SOFTWARE, this);
	private AbstractAction installSoftwareAction =new CTEAction(INSTALL_SOFTWARE, this);
	private AbstractAction viewSoftwareAction =new CTEAction(VIEW_SOFTWARE,this);
	private AbstractAction installUpdateAction =new CTEAction(INSTALL_UPDATE, this);
	private AbstractAction upgradeSoftwareAction =new CTEAction(UPGRADE_SOFTWARE, this);
	private AbstractAction removeUpdateAction =new CTEAction(REMOVE_UPDATE,this);
	private AbstractAction uninstallSoftwareAction =new CTEAction(UNINSTALL_SOFTWARE,this);
	private AbstractAction copySoftwareAction =new CTEAction(COPY_SOFTWARE_AND_UPDATES,this);
	private AbstractAction addRemoveSoftwareConfigAction =new CTEAction(ADD_REMOVE_SOFTWARE_CONFIG,this);
	private AbstractAction reInstallSoftwareAction =new CTEAction(REINSTALL_SOFTWARE,this);
	/**
	 * One separator instance, added twice by addActions.
	 */
	private AbstractAction separatorAction =new CTEAction(SEPARATOR, this);
	private AbstractAction installExternalSoftwareAction =new CTEAction(INSTALL_EXTERNAL_SOFTWARE,this);
	private AbstractAction retireAction = new CTEAction(RETIRE,this);

	/**
	 * Ordered menu actions filled once by addActions at construction; getActions hands out copies
	 * and never this list.
	 */
	private List<AbstractAction> actions = new ArrayList<AbstractAction>();
	
	/**
	 * Context-only form: with no node, every dispatch uses the context-level helper, and view
	 * software shows a not-applicable message.
	 */
	public SoftwareInstallation(IContext context)
	{
		this.context = context;
		this.contextNode = null;
		addActions();
	}
	
	/**
	 * The context is read from the node, so the node must be non-null. The group, client,
	 * subclient and media agent constructors all work the same way.
	 */
	public SoftwareInstallation(GroupNode _contextNode) {
		this.context = _contextNode.getContext();
		this.contextNode = _contextNode;
		this.context  = (this.contextNode!=null)?this.contextNode.getContext():null;
		addActions();
	}

	
	public SoftwareInstallation(ClientNode _contextNode) {
		this.context = _contextNode.getContext();
		this.contextNode = _contextNode;
		this.context  = (this.contextNode!=null)?this.contextNode.getContext():null;
		addActions();
	}
	
	public SoftwareInstallation(SubClientNode _contextNode) {
		this.context = _contextNode.getContext();
		this.contextNode = _contextNode;
		this.context  = (this.contextNode!=null)?this.contextNode.getContext():null;
		addActions();
	}
	
	public SoftwareInstallation(MediaAgentNode _contextNode) {
		this.context = _contextNode.getContext();
		this.contextNode = _contextNode;
		this.context  = (this.contextNode!=null)?this.contextNode.getContext():null;
		addActions();
	}
	
	/**
	 * Fixes the order of the action list: update entries, a separator, the software entries,
	 * another separator, then the download and copy entries, configuration and retire. The
	 * remove-update entry depends on Utilities.isRemoveUpdatesAllowed at the moment of
	 * construction, so a later change in that setting does not alter an existing instance.
	 */
	private void addActions() {
		actions.add(installUpdateAction);
		if(Utilities.isRemoveUpdatesAllowed())
		{
			actions.add(removeUpdateAction);
		}
		
		actions.add(separatorAction);
		
		actions.add(installSoftwareAction);
		actions.add(installExternalSoftwareAction);
		actions.add(upgradeSoftwareAction);
		actions.add(reInstallSoftwareAction);
		actions.add(uninstallSoftwareAction);
		actions.add(viewSoftwareAction);
		actions.add(separatorAction);
		
		actions.add(downloadSoftwareAction);
		actions.add(copySoftwareAction);
		actions.add(addRemoveSoftwareConfigAction);
		
		actions.add(retireAction);
		
	}
	
	
	/**
	 * Returns a new list each call, so callers may change it without touching actions. The
	 * view-software action is left out of the copy, although performAction still handles it.
	 */
	public List<AbstractAction> getActions() {
		List copy = new ArrayList(this.actions);
		// List.remove(Object) drops the first equal element; the view action occurs only once in
		// the list.
		copy.remove(this.viewSoftwareAction);
		return copy;
	}	

	
	/**
	 * Entry point for every action. On the event dispatch thread the work is queued on the shared
	 * thread pool, so dialogs and server-bound helpers do not hold up Swing painting. Off that
	 * thread it runs inline, in the caller's thread.
	 */
	public void actionPerformed(final ActionEvent ae)
	{	
		// The event is declared final so the anonymous Runnable can capture it.
		if (SwingUtilities.isEventDispatchThread() )
	    {
			ThreadPoolManager.runJobInSharedInstance(new Runnable()
			{					
				public void run()
				{
					performAction(ae);
				}					
			});
	    }
		else 	
		{
		  // Already on a worker thread, so the event is handled synchronously.
		  performAction(ae);
		}
	}
	
	/**
	 * Matches the event against each entry in a fixed order, and the first match wins. An entry
	 * matches when the source is its action object, when the action command equals its label, or
	 * when a JCommandMenuButton source has that label as its name. Within a branch, a null
	 * contextNode picks the context-level helper; otherwise an instanceof chain picks the
	 * constructor. Node types the chain lacks fall through and do nothing.
	 */
	private void performAction(ActionEvent ae)
	{
		// The configuration dialog always uses the context, whatever node is set.
		if(ae.getSource() == addRemoveSoftwareConfigAction
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(ADD_REMOVE_SOFTWARE_CONFIG))
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(ADD_REMOVE_SOFTWARE_CONFIG)) )
		{
			(new UpdatePatchInfoDialog(context)).setVisible(true);
		}
		else if(ae.getSource() == downloadSoftwareAction
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(DOWNLOAD_SOFTWARE))
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(DOWNLOAD_SOFTWARE)) )
		{
			
			// Download runs only for no node, a GroupNode or a ClientNode; a media agent or
			// subclient node does nothing here.
			if(contextNode == null) new DownloadUpdatesAction(context).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof GroupNode) new DownloadUpdatesAction((GroupNode)contextNode).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof ClientNode) new DownloadUpdatesAction((ClientNode)contextNode).actionPerformed(null);
			
		}
		else if(ae.getSource() == copySoftwareAction 
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(COPY_SOFTWARE_AND_UPDATES))
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(COPY_SOFTWARE_AND_UPDATES)) )
		{
			// Copy reuses DownloadUpdatesAction with the copy label as its mode. It covers no
			// node, a MediaAgentNode or a ClientNode, and groups are not handled.
			if(contextNode == null) new DownloadUpdatesAction(context, COPY_SOFTWARE_AND_UPDATES).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof MediaAgentNode) new DownloadUpdatesAction((MediaAgentNode)contextNode, COPY_SOFTWARE_AND_UPDATES).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof ClientNode) new DownloadUpdatesAction((ClientNode)contextNode, COPY_SOFTWARE_AND_UPDATES).actionPerformed(null);
		} 
		else if(ae.getSource() == installSoftwareAction || ae.getSource() == installExternalSoftwareAction
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(INSTALL_SOFTWARE)) 
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(INSTALL_EXTERNAL_SOFTWARE))
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(INSTALL_SOFTWARE)) 
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(INSTALL_EXTERNAL_SOFTWARE)))
		{
			// Both install entries share this branch, and the mode is what tells them apart.
			PushInstallMode mode = PushInstallMode.GALAXY;
			// The external mode is taken from the command string or the button name only. An event
			// whose source is the external action but whose command differs keeps GALAXY.
			if((ae.getActionCommand() != null && ae.getActionCommand().equals(INSTALL_EXTERNAL_SOFTWARE)) || 
					(ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(INSTALL_EXTERNAL_SOFTWARE)))
			{
				mode = PushInstallMode.EXTERNAL_SOFTWARE;
			}
			// SubClientNode is tested before ClientNode, so a node matching both reaches the
			// SubClientNode constructor.
			if(contextNode == null) 
				new GalaxyPushInstall(context, mode).installSoftware();
			else if(contextNode != null && contextNode instanceof GroupNode) 
				new GalaxyPushInstall((GroupNode)contextNode, mode).installSoftware();
			else if(contextNode != null && contextNode instanceof SubClientNode) 
				new GalaxyPushInstall((SubClientNode)contextNode, mode).installSoftware();
			else if(contextNode != null && contextNode instanceof ClientNode) 
				new GalaxyPushInstall((ClientNode)contextNode, mode).installSoftware();
			else if(contextNode != null && contextNode instanceof MediaAgentNode) 
				new GalaxyPushInstall((MediaAgentNode)contextNode, mode).installSoftware();
		}
		else if(ae.getSource() == viewSoftwareAction
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(VIEW_SOFTWARE)) 
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(VIEW_SOFTWARE))) 
		{
			// View software needs a node; without one the user gets the not-applicable error and
			// no helper runs.
			if(contextNode == null) 
			{
				Utilities.showErrorMessage(StringBank.NOT_APPLICABLE.getI18n());
			}
			else if(contextNode != null && contextNode instanceof GroupNode) new GalaxyPushInstall((GroupNode)contextNode, PushInstallMode.GALAXY).viewSoftware(VIEW_SOFTWARE);
			else if(contextNode != null && contextNode instanceof ClientNode) new GalaxyPushInstall((ClientNode)contextNode, PushInstallMode.GALAXY).viewSoftware(VIEW_SOFTWARE);
			else if(contextNode != null && contextNode instanceof MediaAgentNode) new GalaxyPushInstall((MediaAgentNode)contextNode, PushInstallMode.GALAXY).viewSoftware(VIEW_SOFTWARE);
		}
		else if(ae.getSource() == installUpdateAction 
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(INSTALL_UPDATE))
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(INSTALL_UPDATE)) )
		{
			// Install update, upgrade, reinstall, remove update and uninstall all go through
			// InstallUpdateAction. The label passed in selects the operation.
			if(contextNode == null) new InstallUpdateAction(context, INSTALL_UPDATE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof GroupNode) new InstallUpdateAction((GroupNode)contextNode, INSTALL_UPDATE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof ClientNode) new InstallUpdateAction((ClientNode)contextNode, INSTALL_UPDATE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof MediaAgentNode) new InstallUpdateAction((MediaAgentNode)contextNode, INSTALL_UPDATE).actionPerformed(null);
		}
		else if(ae.getSource() == upgradeSoftwareAction
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(UPGRADE_SOFTWARE))
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(UPGRADE_SOFTWARE)) )
		{
			if(contextNode == null) new InstallUpdateAction(context, UPGRADE_SOFTWARE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof GroupNode) new InstallUpdateAction((GroupNode)contextNode, UPGRADE_SOFTWARE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof ClientNode) new InstallUpdateAction((ClientNode)contextNode, UPGRADE_SOFTWARE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof MediaAgentNode) new InstallUpdateAction((MediaAgentNode)contextNode, UPGRADE_SOFTWARE).actionPerformed(null);
		}
		else if(ae.getSource() == reInstallSoftwareAction
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(REINSTALL_SOFTWARE))
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(REINSTALL_SOFTWARE)) )
		{
			// The order here differs from the other branches, with ClientNode before GroupNode.
			// Since a node is tested against each class in turn, the result differs only for a
			// node matching more than one.
			if(contextNode == null) new InstallUpdateAction(context, REINSTALL_SOFTWARE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof ClientNode) new InstallUpdateAction((ClientNode)contextNode, REINSTALL_SOFTWARE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof MediaAgentNode) new InstallUpdateAction((MediaAgentNode)contextNode, REINSTALL_SOFTWARE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof GroupNode) new InstallUpdateAction((GroupNode)contextNode, REINSTALL_SOFTWARE).actionPerformed(null);
		}
		else if(ae.getSource() == removeUpdateAction
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(REMOVE_UPDATE))
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(REMOVE_UPDATE)) )
		{
			// Reached only by the remove-update command or button, or by removeUpdateAction, which
			// is in the list only when removal was allowed at construction.
			if(contextNode == null) new InstallUpdateAction(context, REMOVE_UPDATE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof GroupNode) new InstallUpdateAction((GroupNode)contextNode, REMOVE_UPDATE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof ClientNode) new InstallUpdateAction((ClientNode)contextNode, REMOVE_UPDATE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof MediaAgentNode) new InstallUpdateAction((MediaAgentNode)contextNode, REMOVE_UPDATE).actionPerformed(null);
		}
		else if(ae.getSource() == uninstallSoftwareAction
				|| (ae.getActionCommand() != null && ae.getActionCommand().equals(UNINSTALL_SOFTWARE))
				|| (ae.getSource() instanceof JCommandMenuButton && ((JCommandMenuButton)ae.getSource()).getName().equals(UNINSTALL_SOFTWARE)) )
		{
			// Uninstall takes the same four routes as install update.
			if(contextNode == null) new InstallUpdateAction(context, UNINSTALL_SOFTWARE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof GroupNode) new InstallUpdateAction((GroupNode)contextNode, UNINSTALL_SOFTWARE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof ClientNode) new InstallUpdateAction((ClientNode)contextNode, UNINSTALL_SOFTWARE).actionPerformed(null);
			else if(contextNode != null && contextNode instanceof MediaAgentNode) new InstallUpdateAction((MediaAgentNode)contextNode, UNINSTALL_SOFTWARE).actionPerformed(null);
                } else if (ae.getSource() == retireAction
                        || (ae.getActionCommand() != null && ae.getActionCommand().equals(RETIRE))) {

                        // Retire matches only by source or command, not by button name, and acts
                        // only on a ClientNode; other contexts ignore it.
                        if (contextNode != null && contextNode instanceof ClientNode) {
                                // Unlike the other branches, the original event is passed on
                                // rather than null.
                                new InstallUpdateAction((ClientNode) contextNode, RETIRE).actionPerformed(ae);
                        }
                }
	}
	
	/**
	 * Lets code outside the menu fire an entry by enum value. The event it builds carries the
	 * matching action as source and its label as command, so performAction(ActionEvent) can
	 * recognize it by either test. Separator values match no branch and do nothing.
	 */
	public void performAction(InstallAction action)
	{
		if(action == InstallAction.DOWNLOAD_SOFTWARE) 
		{
			this.downloadSoftwareAction.actionPerformed(new ActionEvent(this.downloadSoftwareAction, ActionEvent.ACTION_PERFORMED, DOWNLOAD_SOFTWARE));
		}
		else if(action == InstallAction.COPY_SOFTWARE_AND_UPDATES) 
		{
			this.copySoftwareAction.actionPerformed(new ActionEvent(this.copySoftwareAction, ActionEvent.ACTION_PERFORMED, COPY_SOFTWARE_AND_UPDATES));
		} 		
		else if(action == InstallAction.INSTALL_SOFTWARE) 
		{
			this.installSoftwareAction.actionPerformed(new ActionEvent(this.installSoftwareAction, ActionEvent.ACTION_PERFORMED, INSTALL_SOFTWARE));
		}
		else if(action == InstallAction.INSTALL_EXTERNAL_SOFTWARE) 
		{
			this.installExternalSoftwareAction.actionPerformed(new ActionEvent(this.installExternalSoftwareAction, ActionEvent.ACTION_PERFORMED, INSTALL_EXTERNAL_SOFTWARE));
		}
		else if(action == InstallAction.VIEW_SOFTWARE) 
		{
			this.viewSoftwareAction.actionPerformed(new ActionEvent(this.viewSoftwareAction, ActionEvent.ACTION_PERFORMED, VIEW_SOFTWARE));
		}
		else if(action == InstallAction.INSTALL_UPDATE) 
		{
			this.installUpdateAction.actionPerformed(new ActionEvent(this.installUpdateAction, ActionEvent.ACTION_PERFORMED, INSTALL_UPDATE));
		}
		else if(action == InstallAction.UPGRADE_SOFTWARE) 
		{
			this.upgradeSoftwareAction.actionPerformed(new ActionEvent(this.upgradeSoftwareAction, ActionEvent.ACTION_PERFORMED, UPGRADE_SOFTWARE));
		}
		else if(action == InstallAction.REINSTALL_SOFTWARE) 
		{
			this.reInstallSoftwareAction.actionPerformed(new ActionEvent(this.reInstallSoftwareAction, ActionEvent.ACTION_PERFORMED, REINSTALL_SOFTWARE));
		}
		else if(action == InstallAction.REMOVE_UPDATE) 
		{
			this.removeUpdateAction.actionPerformed(new ActionEvent(this.removeUpdateAction, ActionEvent.ACTION_PERFORMED, REMOVE_UPDATE));
		}
		else if(action == InstallAction.UNINSTALL_SOFTWARE) 
		{
			this.uninstallSoftwareAction.actionPerformed(new ActionEvent(this.uninstallSoftwareAction, ActionEvent.ACTION_PERFORMED, UNINSTALL_SOFTWARE));
		}	
		else if(action == InstallAction.ADD_REMOVE_SOFTWARE_CONFIG) 
		{
			// The event's source and command are those of the configuration action, so the source
			// and command tests in performAction pick the configuration dialog branch.
			this.uninstallSoftwareAction.actionPerformed(new ActionEvent(this.addRemoveSoftwareConfigAction, ActionEvent.ACTION_PERFORMED, ADD_REMOVE_SOFTWARE_CONFIG));
		}
		else if(action == InstallAction.RETIRE)
                {
                  // Builds the retire event on the same pattern as the entries above.
                  this.retireAction.actionPerformed(new ActionEvent(retireAction, ActionEvent.ACTION_PERFORMED, RETIRE));				
		}	
	}
	
	/**
	 * Turns the enum into menu strings in declaration order. An entry is dropped when its map
	 * value is '-', prefixed with that character when the value is another one, and added plain
	 * when absent from the map. Example: with only INSTALL_UPDATE and INSTALL_SOFTWARE left, the
	 * result is [ADD_REMOVE_SOFTWARE->, INSTALL_UPDATE, INSTALL_SOFTWARE, <-].
	 */
	private static List<String> getPopupStrings(HashMap<InstallAction, Character> excludedActions)
	{
		List<String> popupStrings = new ArrayList<String>();
		
		for(InstallAction action : InstallAction.values())
		{
			// Two global switches gate entries before the map is read: external install needs
			// isInstallOtherSoftwareAllowed, and remove update needs isRemoveUpdatesAllowed.
			if((InstallAction.INSTALL_EXTERNAL_SOFTWARE !=action || Utilities.isInstallOtherSoftwareAllowed())
				&&(!action.equals(InstallAction.REMOVE_UPDATE) || 	Utilities.isRemoveUpdatesAllowed()))
			{
				// The value is autoboxed as a Character, and equals('-') compares it with a boxed
				// '-', so the test is by value.
				if(excludedActions.get(action)!=null){
					if(!excludedActions.get(action).equals('-') )            
						popupStrings.add(excludedActions.get(action)+ action.getName());
				} else
					popupStrings.add(action.getName());
			}
		}
		
		// The submenu markers are added only when some entry survives, which keeps an empty
		// submenu out of the menu.
		if(popupStrings.size() > 0) 
		{
			popupStrings.add(0, ADD_REMOVE_SOFTWARE+"->");
			popupStrings.add("<-");			
		}
		
		return popupStrings;
	}
        
        /**
         * Same filtering as getPopupStrings, but upgrade software is always left out and no
         * submenu markers are added; the root branch adds its own after inserting the new-client
         * entry.
         */
        private static List<String> getInstallerPopupStrings(HashMap<InstallAction, Character> excludedActions)
	{
		List<String> popupStrings = new ArrayList<String>();
		
		for(InstallAction action : InstallAction.values())
		{
			if((InstallAction.INSTALL_EXTERNAL_SOFTWARE !=action || Utilities.isInstallOtherSoftwareAllowed())
				&&(!action.equals(InstallAction.REMOVE_UPDATE) || 	Utilities.isRemoveUpdatesAllowed()) 
				&& (!action.equals(InstallAction.UPGRADE_SOFTWARE)))
			{
				if(excludedActions.get(action)!=null){
					if(!excludedActions.get(action).equals('-') )            
						popupStrings.add(excludedActions.get(action)+ action.getName());
				} else
					popupStrings.add(action.getName());
			}
		}
		
		return popupStrings;
	}
	
	
	/**
	 * Rewrites a popup menu for one node. It finds DEFAULT_MENU, removes it and inserts the
	 * node-specific entries at the same index. If the placeholder is missing, the original array
	 * is returned unchanged. Each node kind fills an exclusion map, then the list is built and
	 * spliced in. Later put and remove calls on the map override earlier ones, so the order of the
	 * checks decides the result.
	 */
	public static String[] getPopupMenu(CommNetTreeNode node, String[] oldMenuStrings)
	{		
            	// Both global switches are read once and reused by the client and media agent
            	// branches.
            	boolean isOldCellsInstallAllowed = Utilities.isInstallOtherSoftwareAllowed();
		boolean isOldCellsUninstallAllowed = Utilities.isUninstallSoftwareAllowed();
		// Works on a mutable copy of the array so it can insert and remove entries.
		List<String> menuStrings = new ArrayList<String>(Arrays.asList(oldMenuStrings));
		int defaultMenuIndex = menuStrings.indexOf(DEFAULT_MENU);
		if(defaultMenuIndex < 0)
			return oldMenuStrings;
		menuStrings.remove(defaultMenuIndex);
		// Root node branch: view and retire are always hidden, and reinstall is hidden unless the
		// runtime reports an RTM build.
		if(node instanceof CommNetBrowserRootNode)
		{
                    	HashMap<InstallAction, Character> excludedFromRoot = new HashMap<InstallAction, Character>();
			excludedFromRoot.put(InstallAction.VIEW_SOFTWARE,'-');
                        excludedFromRoot.put(InstallAction.RETIRE,'-');
                        if(!RuntimeContext.instance().isRTMBuild())
                          excludedFromRoot.put(InstallAction.REINSTALL_SOFTWARE,'-');
			List<String> excluded = getInstallerPopupStrings(excludedFromRoot); 
                        
                        // Removes the reinstall label when it sits at a positive index. A label at
                        // index 0 is kept.
                        int idx = excluded.indexOf(REINSTALL_SOFTWARE);
                        if(idx>0)
                                excluded.remove(idx);
			// NEW_CLIENT goes in front before the markers are added, so it ends up inside the
			// submenu, right after the opening marker.
			if(RuntimeContext.instance().isMasterUser())
			    excluded.add(0, NEW_CLIENT);
			if(excluded.size()>0){            
                                excluded.add(0,ADD_REMOVE_SOFTWARE+"->");
                                excluded.add("<-");
                        }
			// addAll at the placeholder index keeps the entries in the spot the placeholder held.
			menuStrings.addAll(defaultMenuIndex, excluded);
		}
		else if(node instanceof GroupNode)
		{
			// Groups never show the configuration, download, copy, download separator, view or
			// retire entries.
			HashMap<InstallAction, Character> excludedFromGroup = new HashMap<InstallAction, Character>();
			excludedFromGroup.put(InstallAction.ADD_REMOVE_SOFTWARE_CONFIG,'-');
			excludedFromGroup.put(InstallAction.DOWNLOAD_SOFTWARE,'-');
			excludedFromGroup.put(InstallAction.COPY_SOFTWARE_AND_UPDATES,'-');
			excludedFromGroup.put(InstallAction.DOWNLOADSEPARATOR,'-');
			excludedFromGroup.put(InstallAction.VIEW_SOFTWARE,'-');
                        excludedFromGroup.put(InstallAction.RETIRE,'-');
			List<String> excluded = getPopupStrings(excludedFromGroup);
			// For a group marked for delete whose id passes is90OrMoreRecentClient, external
			// install and reinstall are removed from the built list by label, not through the map.
			if(node.isMarkedForDelete() &&
					ClientsUtil.getInstance(node.getContext()).is90OrMoreRecentClient(node.getId()))
			{
				excluded.remove(INSTALL_EXTERNAL_SOFTWARE);
				excluded.remove(REINSTALL_SOFTWARE);
			}
			menuStrings.addAll(defaultMenuIndex, excluded);
		}
		else if(node instanceof ClientNode)
		{
			// Client branch: starts from the always-hidden entries, then adds exclusions from
			// cluster, release, download-agent, support and CommServer checks, and from deletion
			// state.
			HashMap<InstallAction, Character> excludedFromClient = new HashMap<InstallAction, Character>();
			excludedFromClient.put(InstallAction.ADD_REMOVE_SOFTWARE_CONFIG,'-');
			excludedFromClient.put(InstallAction.DOWNLOADSEPARATOR,'-');
			excludedFromClient.put(InstallAction.VIEW_SOFTWARE,'-');
                        excludedFromClient.put(InstallAction.RETIRE,'-');
			// Cluster clients lose upgrade here and also lose uninstall and external install
			// further down.
			if(((ClientNode) node).isClusterClient())
			{
				excludedFromClient.put(InstallAction.UPGRADE_SOFTWARE,'-');
			}
			// Reinstall is shown only for a client whose version ID is 16, and never for a virtual
			// or GRC-migrated client.
			if((!isCurrentRelease((ClientNode) node)) ||
				((ClientNode) node).isVirtual() || ((ClientNode) node).isGrcMigratedClient())
			{
				excludedFromClient.put(InstallAction.REINSTALL_SOFTWARE,'-');
			}
			// Download and copy need a remote-cache client that is also the CommServer.
			if(!isClientDownloadAgent((ClientNode) node))
			{
				excludedFromClient.put(InstallAction.DOWNLOAD_SOFTWARE,'-');
				excludedFromClient.put(InstallAction.COPY_SOFTWARE_AND_UPDATES,'-');
			}
			// Install is hidden for a client one version below getClientVersion(0), or for one
			// where push install is not supported.
			if(isPreviousRelease((ClientNode)node) ||
				isPushInstallNotSupported((ClientNode)node))
			{
				excludedFromClient.put(InstallAction.INSTALL_SOFTWARE,'-');    
			}
			if(isUpdateNotSupported((ClientNode) node))
			{
				excludedFromClient.put(InstallAction.INSTALL_UPDATE,'-');
			}
			if(isRemoveUpdateNotSupported((ClientNode)node))
			{
				excludedFromClient.put(InstallAction.REMOVE_UPDATE,'-');
			}
			// Uninstall is hidden when push uninstall is unsupported and the global uninstall
			// switch is off, and always for cluster or GRC-migrated clients.
			if((isPushUninstallNotSupported((ClientNode)node) &&  !isOldCellsUninstallAllowed) 
				|| ((ClientNode) node).isClusterClient() || ((ClientNode) node).isGrcMigratedClient())
			{
				excludedFromClient.put(InstallAction.UNINSTALL_SOFTWARE,'-');
			}
			// A client with no CommCell package loses uninstall, whatever the earlier checks
			// decided.
			if(((ClientNode) node).isCommCellPackageAbsent())
			{
				excludedFromClient.put(InstallAction.UNINSTALL_SOFTWARE,'-');
			}
			if(isUpdateNotSupported((ClientNode) node))
			{
				excludedFromClient.put(InstallAction.UPDATESEPARATOR,'-');
			}
			if(isUpgradeNotSupported((ClientNode) node))
			{
				excludedFromClient.put(InstallAction.UPGRADE_SOFTWARE,'-');
			}
			if(isRepairNotSupported((ClientNode) node))
			{
				excludedFromClient.put(InstallAction.REINSTALL_SOFTWARE,'-');
			}
			// A client that is also the CommServer loses the update separator, upgrade and
			// reinstall.
			if(isClientAlsoCommServer((ClientNode) node))
			{
				excludedFromClient.put(InstallAction.UPDATESEPARATOR,'-');
				excludedFromClient.put(InstallAction.UPGRADE_SOFTWARE,'-');
				excludedFromClient.put(InstallAction.REINSTALL_SOFTWARE,'-');
			}
			// For a virtual CommServer client, the install-update and remove-update exclusions
			// from the support checks above are removed again. A later put, such as the deletion
			// check below, can add them back.
			if(isClientAlsoCommServer((ClientNode) node) && ((ClientNode) node).isVirtual())
			{
				excludedFromClient.remove(InstallAction.INSTALL_UPDATE);
				excludedFromClient.remove(InstallAction.REMOVE_UPDATE);
			}
			// A client marked for delete that is not 9.0-or-more-recent keeps only the entries not
			// listed here, which leaves download and copy if they were allowed.
			if(node.isMarkedForDelete() &&
					!ClientsUtil.getInstance(node.getContext()).is90OrMoreRecentClient(node.getId()))
			{
				excludedFromClient.put(InstallAction.INSTALL_UPDATE,'-');
				excludedFromClient.put(InstallAction.UPDATESEPARATOR,'-');
				excludedFromClient.put(InstallAction.INSTALL_SOFTWARE,'-');
				excludedFromClient.put(InstallAction.INSTALL_EXTERNAL_SOFTWARE,'-');
				excludedFromClient.put(InstallAction.UPGRADE_SOFTWARE,'-');
				excludedFromClient.put(InstallAction.REINSTALL_SOFTWARE,'-');
				excludedFromClient.put(InstallAction.REMOVE_UPDATE,'-');
				excludedFromClient.put(InstallAction.UNINSTALL_SOFTWARE,'-');
			}
			// External install is hidden on Unix, on any version ID other than 16, and on cluster
			// clients.
			if(((ClientNode) node).isUnixOS() ||
					!isCurrentRelease((ClientNode)node) ||
					((ClientNode) node).isClusterClient() )
			{
				excludedFromClient.put(InstallAction.INSTALL_EXTERNAL_SOFTWARE,'-');
			}
			List<String> excluded = getPopupStrings(excludedFromClient);
			// Same removal by label as the group branch: deleted clients that pass the 9.0 check
			// lose external install and reinstall.
			if(node.isMarkedForDelete() &&
					ClientsUtil.getInstance(node.getContext()).is90OrMoreRecentClient(node.getId()))
			{
				excluded.remove(INSTALL_EXTERNAL_SOFTWARE);
				excluded.remove(REINSTALL_SOFTWARE);
			}
			menuStrings.addAll(defaultMenuIndex, excluded);
			
			// Searches the whole merged menu, including entries from the old array, and removes
			// the first entry equal to the uninstall label.
			if(!isOldCellsUninstallAllowed && isClientAlsoCommServer((ClientNode) node))
			{
				menuStrings.remove(InstallAction.UNINSTALL_SOFTWARE.getName());
			}
		}
		else if(node instanceof MediaAgentNode)
		{
			// Media agent branch: starts from the same always-hidden set as groups, and then
			// reverses some exclusions, so the order of the checks below matters.
			HashMap<InstallAction, Character> excludedFromMA = new HashMap<InstallAction, Character>();
			excludedFromMA.put(InstallAction.ADD_REMOVE_SOFTWARE_CONFIG,'-');			
			excludedFromMA.put(InstallAction.DOWNLOAD_SOFTWARE,'-');
			excludedFromMA.put(InstallAction.COPY_SOFTWARE_AND_UPDATES,'-');
			excludedFromMA.put(InstallAction.DOWNLOADSEPARATOR,'-');
			excludedFromMA.put(InstallAction.VIEW_SOFTWARE,'-');
                        excludedFromMA.put(InstallAction.RETIRE,'-');
			// A Netware OS type hides upgrade.
			if(GUIMessage.isNetwareOS(((MediaAgentNode) node).getOSType().getId()))
			{
				excludedFromMA.put(InstallAction.UPGRADE_SOFTWARE,'-');
			}
			// When the agent's name is in its update-agent cache, copy is shown again.
			if(isMA_SoftwareAgent(((MediaAgentNode) node))) 
			{
				excludedFromMA.remove(InstallAction.COPY_SOFTWARE_AND_UPDATES);
			}
			// Install and external install stay visible only when isUpgradeDisabled returns true
			// and push install is supported. Example: software base "1.0" against CommServer base
			// "2.0" makes isUpgradeDisabled false, so both entries are hidden.
			if(
				(!isUpgradeDisabled(((MediaAgentNode) node)) ||
				isPushInstallNotSupported((MediaAgentNode)node))

			)
			{
				excludedFromMA.put(InstallAction.INSTALL_SOFTWARE,'-');
				excludedFromMA.put(InstallAction.INSTALL_EXTERNAL_SOFTWARE,'-');

			}
			if(isPushUninstallNotSupported((MediaAgentNode)node))
			{
				excludedFromMA.put(InstallAction.UNINSTALL_SOFTWARE,'-');
			}
			// A media agent that is also the CommServer loses install, uninstall and upgrade, and
			// gets download and copy back.
			if(((MediaAgentNode) node).getIsMaAlsoCommServer())
			{
				excludedFromMA.put(InstallAction.INSTALL_SOFTWARE,'-');
				excludedFromMA.put(InstallAction.INSTALL_EXTERNAL_SOFTWARE,'-');				
				excludedFromMA.put(InstallAction.UNINSTALL_SOFTWARE,'-');							
				excludedFromMA.put(InstallAction.UPDATESEPARATOR,'-');
				excludedFromMA.put(InstallAction.UPGRADE_SOFTWARE,'-');
				excludedFromMA.remove(InstallAction.COPY_SOFTWARE_AND_UPDATES);
				excludedFromMA.remove(InstallAction.DOWNLOAD_SOFTWARE);
			}
			// Deletion state overrides the checks above. A media agent passing the 10-or-more
			// check keeps install and loses the update entries; the other case loses install but
			// gets upgrade back.
			if(node.isMarkedForDelete())
			{
				if(ClientsUtil.getInstance(node.getContext()).is10OrMoreRecentClient(node.getId()))
				{
					excludedFromMA.put(InstallAction.INSTALL_UPDATE,'-');
					excludedFromMA.put(InstallAction.UPDATESEPARATOR,'-');
					excludedFromMA.remove(InstallAction.INSTALL_SOFTWARE);
					excludedFromMA.remove(InstallAction.INSTALL_EXTERNAL_SOFTWARE);
					excludedFromMA.put(InstallAction.UPGRADE_SOFTWARE,'-');
					excludedFromMA.put(InstallAction.REMOVE_UPDATE,'-');
					excludedFromMA.put(InstallAction.UNINSTALL_SOFTWARE,'-');
				}
				else
				{
					excludedFromMA.put(InstallAction.INSTALL_UPDATE,'-');
					excludedFromMA.put(InstallAction.UPDATESEPARATOR,'-');
					excludedFromMA.put(InstallAction.INSTALL_SOFTWARE,'-');
					excludedFromMA.put(InstallAction.INSTALL_EXTERNAL_SOFTWARE,'-');
					excludedFromMA.remove(InstallAction.UPGRADE_SOFTWARE);
					excludedFromMA.put(InstallAction.REMOVE_UPDATE,'-');
					excludedFromMA.put(InstallAction.UNINSTALL_SOFTWARE,'-');
				}
			}
			// These two checks come after the deletion handling, so a version ID of 16 or a
			// virtual node hides upgrade even where deletion had restored it.
			if(isUpgradeNotSupported((MediaAgentNode) node))
			{
				excludedFromMA.put(InstallAction.UPGRADE_SOFTWARE,'-');
			}
			if(isRepairNotSupported((MediaAgentNode) node))
			{
				excludedFromMA.put(InstallAction.REINSTALL_SOFTWARE,'-');
			}
			// When old-cell installs are allowed, external install is hidden on Unix or when
			// isLessThan100Client is false.
			if(isOldCellsInstallAllowed && (GUIMessage.isUnixOS(((MediaAgentNode) node).getOSType().getId()) ||
					!ClientsUtil.getInstance(((MediaAgentNode) node).getContext()).isLessThan100Client(((MediaAgentNode) node).getId()))  ) {				
				excludedFromMA.put(InstallAction.INSTALL_EXTERNAL_SOFTWARE,'-');
			}
			List<String> excluded = getPopupStrings(excludedFromMA);
			if(node.isMarkedForDelete() &&
					ClientsUtil.getInstance(node.getContext()).is90OrMoreRecentClient(node.getId()))
			{
				excluded.remove(INSTALL_EXTERNAL_SOFTWARE);
				excluded.remove(REINSTALL_SOFTWARE);
			}
			menuStrings.addAll(defaultMenuIndex, excluded);
			
			// Removes the uninstall label from the merged menu, in the same way as the client
			// branch.
			if(!isOldCellsUninstallAllowed && ((MediaAgentNode) node).getIsMaAlsoCommServer())
			{
				menuStrings.remove(InstallAction.UNINSTALL_SOFTWARE.getName());
			}
		}
		
		// The array is sized to the list, so toArray fills it without allocating another.
		return menuStrings.toArray(new String[menuStrings.size()]);
	}
	
	/**
	 * True when any update agent's name equals the node name, ignoring case. The cached item is
	 * cast to a Vector of IdNameItem without a check and must be non-null for the loop to run.
	 */
	public static boolean isMA_SoftwareAgent(MediaAgentNode node)
	{
		Vector<IdNameItem> vAgents = (Vector<IdNameItem>) node.getUpdateAgentsCacheItem();
		
		for (IdNameItem agent : vAgents)
		{
			if(agent.getName().equalsIgnoreCase(node.getName()))
			{
				return true;				
			}
		}
		
		return false;		
	}
	
	/**
	 * A client counts as a download agent only when it is a remote cache client and also the
	 * CommServer.
	 */
	public static boolean isClientDownloadAgent(ClientNode node)
	{
		return node.isRemoteCacheClient() && node.getIsClientAlsoCommServer();
	}
	
	// Don't check for CommServer
	public static boolean isClientCopyAgent(ClientNode node)
	{
		return node.isRemoteCacheClient();
	}
	
	/**
	 * True for a null node, for a missing root node, or for version ID 0. False when the
	 * CommServer version string is null. Otherwise the client version ID is compared with the ID
	 * that VER_MAP gives for the CommServer version.
	 */
	public static boolean isClientSameVersionAsCS(ClientNode node)
	{
		if(node != null)
		{	
			// Reads the CommServer version from the root node registered for this context.
			CommNetBrowserRootNode commServer = CommNetBrowserRootNode.instance(node.getContext());
			if(commServer == null) {
				return true;
			}
			
			Integer version = node.getVersionID();
			
			if(version.intValue() == 0) return true;
			
			String commServerVersion = commServer.version;
			
			if(commServerVersion == null) {
				return false;
			}
			
			// Keeps the text before the first parenthesis. Example: "abc(def)" becomes "abc", and
			// "abc (def)" becomes "abc " with its trailing space, which is the key looked up.
			if(commServerVersion.indexOf("(") != -1)
			{
				commServerVersion = commServerVersion.substring(0, commServerVersion.indexOf("("));
			}
			
			Integer versionCS = ClientNode.VER_MAP.get(commServerVersion);
			
			// An unknown CommServer version maps to 0, so it can match only a client version of 0,
			// which has already returned true above.
			if(versionCS == null) versionCS = 0;
			
			return version == versionCS;
		}
		
		return true;	
	}
	
	/**
	 * Compares the base of the node's software version with the base of the CommServer version. It
	 * returns true when they are equal, and also when either side is missing, so getPopupMenu
	 * keeps install entries in those cases.
	 */
	public static boolean isUpgradeDisabled(MediaAgentNode node)
	{
		if(node != null)
		{
			CommNetBrowserRootNode commServer = CommNetBrowserRootNode.instance(node.getContext());
			
			if(commServer == null) {
				return true;
			}
			// A blank software version triggers updateProperties2 and one re-read before the
			// decision is made.
			String swVersion = node.getSWVersion();
			
			if(swVersion == null || swVersion.trim().length() == 0) {
				node.updateProperties2();
				swVersion = node.getSWVersion();
			}
			
			String commServerVersion = commServer.version;
			
			if(swVersion == null || swVersion.trim().length() <= 0 ||
					commServerVersion == null || commServerVersion.trim().length() <= 0) 
			{
				return true;
			}
			
			// The base is the text before the first "(", or failing that before the first space. A
			// string with neither leaves the base null and makes the result false.
			String swVersion_base = null, commServerVersion_base = null;
			
			if(swVersion.indexOf("(") != -1)
			{
				swVersion_base = swVersion.substring(0, swVersion.indexOf("("));
			} else if(swVersion.indexOf(" ") != -1) {
				swVersion_base = swVersion.substring(0, swVersion.indexOf(" "));
			}
			
			if(commServerVersion.indexOf("(") != -1)
			{
				commServerVersion_base = commServerVersion.substring(0, commServerVersion.indexOf("("));
			} else if(commServerVersion.indexOf(" ") != -1) {
				commServerVersion_base = commServerVersion.substring(0, commServerVersion.indexOf(" "));
			}
			
			// Example: "1.0(2)" and "1.0 SP" both give base "1.0", so the result is true.
			return swVersion_base != null && commServerVersion_base != null && swVersion_base.equals(commServerVersion_base);
		}
		
		return true;	
	}

	/**
	 * Remove update is blocked for clients that fail the 9.0-or-more check, and for those with no
	 * CommCell package, virtual clients or GRC-migrated clients.
	 */
	public static boolean isRemoveUpdateNotSupported(ClientNode node)
	{
		boolean isRemoveUpdateNotSupported = !ClientsUtil.getInstance(node.getContext()).is90OrMoreRecentClient(node.getId())  || 
				node.isCommCellPackageAbsent() || node.isVirtual() || node.isGrcMigratedClient();	
		return isRemoveUpdateNotSupported;
	}
	
	public static boolean isUpdateNotSupported(ClientNode node)
	{		
		// not supporting virtual client updates
		return node.isCommCellPackageAbsent() 
				|| node.isVirtual() || node.isGrcMigratedClient();	
	}	
	
	/**
	 * Uses the same three conditions as isUpdateNotSupported.
	 */
	public static boolean isRepairNotSupported(ClientNode node)
	{		
		// not supporting virtual client reinstall
		return node.isCommCellPackageAbsent() 
				|| node.isVirtual() || node.isGrcMigratedClient();	
	}	
	
	/**
	 * Repair on a media agent needs version ID 16, a non-virtual node, and a node that is not also
	 * the CommServer.
	 */
	public static boolean isRepairNotSupported(MediaAgentNode node)
	{		
		return node.getIsMaAlsoCommServer() || 
				node.getVersionID() != 16 ||node.isVirtualNode();	
	}

	/**
	 * Upgrade is pointless when the client version already equals the CommServer's. It is also
	 * blocked under the usual package, virtual and GRC conditions.
	 */
	public static boolean isUpgradeNotSupported(ClientNode node)
	{		
		return ClientsUtil.getInstance(node.getContext()).isClientVersionSameAsCSVersion(node.getId()) 
				|| node.isCommCellPackageAbsent() || node.isVirtual() || node.isGrcMigratedClient();
	}
	
	/**
	 * Opposite version test to the media agent repair check: version ID 16 blocks upgrade but
	 * allows repair.
	 */
	public static boolean isUpgradeNotSupported(MediaAgentNode node)
	{
		// not supporting virtual media agent upgrades
		return (node.getVersionID() == 16)||node.isVirtualNode();
	}	
	
	/**
	 * Push install needs a non-virtual, non-Netware, non-GRC client that passes the 10-or-more
	 * check.
	 */
	public static boolean isPushInstallNotSupported(ClientNode node)
	{
		return node.isVirtual() || GUIMessage.isNetwareOS(node.getOSType()) || 
				!ClientsUtil.getInstance(node.getContext()).is10OrMoreRecentClient(node.getId()) || node.isGrcMigratedClient();
	}	
	
	public static boolean isPushUninstallNotSupported(ClientNode node)
	{
		// uninstall is supported in 9.0 and above clients only.
		return node.isVirtual() || node.isCommCellPackageAbsent() || 
				GUIMessage.isNetwareOS(node.getOSType()) || !ClientsUtil.getInstance(node.getContext()).is90OrMoreRecentClient(node.getId()) || node.isGrcMigratedClient();
	}	
	
	/**
	 * For media agents only the Netware OS id decides install support; uninstall support below
	 * uses the same test.
	 */
	public static boolean isPushInstallNotSupported(MediaAgentNode node)
	{
		return GUIMessage.isNetwareOS(node.getOSType().getId());
	}
	
	public static boolean isPushUninstallNotSupported(MediaAgentNode node)
	{
		return GUIMessage.isNetwareOS(node.getOSType().getId());
	}	
	
	public static boolean isClientAlsoCommServer(ClientNode node)
	{
		return node.getIsClientAlsoCommServer();
	}
	
	/**
	 * True only when the version ID equals getClientVersion(0) minus 1. Example: a base of 16
	 * matches only version ID 15.
	 */
	private static boolean isPreviousRelease(ClientNode node)
	{		
		int ver = ClientsUtil.getInstance(node.getContext()).getClientVersion(0)-1;
		
		return node.getVersionID() == ver ? true : false;
	}
	
	/**
	 * Only version ID 16 counts as the current release here.
	 */
	public static boolean isCurrentRelease(ClientNode node)
	{
		return node.getVersionID() == 16;
	}
	
	/**
	 * True when the version ID is strictly below getClientVersion(0) minus 1. Example: a base of
	 * 16 matches version IDs under 15.
	 */
	private static boolean isLessThan2Releases(ClientNode node)
	{		
		int ver = ClientsUtil.getInstance(node.getContext()).getClientVersion(0)-1;
		
		return node.getVersionID() < ver ? true : false;
	}
	
	/**
	 * The declaration order is the order of entries in the built menus. Each value carries the
	 * label used in the menu strings and in the label-based removals.
	 */
	public enum InstallAction {
		
		INSTALL_UPDATE(10, SoftwareInstallation.INSTALL_UPDATE),
		REMOVE_UPDATE(20, SoftwareInstallation.REMOVE_UPDATE),
		/**
		 * Separator values serve only as menu positions; performAction has no branch for them.
		 */
		UPDATESEPARATOR(30, SEPARATOR),
		
		INSTALL_SOFTWARE(40, SoftwareInstallation.INSTALL_SOFTWARE),
		INSTALL_EXTERNAL_SOFTWARE(41, SoftwareInstallation.INSTALL_EXTERNAL_SOFTWARE),
		VIEW_SOFTWARE(50, SoftwareInstallation.VIEW_SOFTWARE),
		UPGRADE_SOFTWARE(60, SoftwareInstallation.UPGRADE_SOFTWARE),
		UNINSTALL_SOFTWARE(70, SoftwareInstallation.UNINSTALL_SOFTWARE),
		DOWNLOADSEPARATOR(80, SEPARATOR),
		DOWNLOAD_SOFTWARE(90, SoftwareInstallation.DOWNLOAD_SOFTWARE),
		COPY_SOFTWARE_AND_UPDATES(100, SoftwareInstallation.COPY_SOFTWARE_AND_UPDATES),
		ADD_REMOVE_SOFTWARE_CONFIG(110, SoftwareInstallation.ADD_REMOVE_SOFTWARE_CONFIG),
                REINSTALL_SOFTWARE(120, SoftwareInstallation.REINSTALL_SOFTWARE),
                RETIRE(120, SoftwareInstallation.RETIRE);
		
		/**
		 * Numeric id returned by getId.
		 */
		private int id;
		private String name;
		
		InstallAction(int id, String name)
		{
			this.id=id;
			this.name=name;
		}
		
		public int getId()
		{
			return this.id;
		}
		
		/**
		 * Returns the label that getPopupStrings writes into the menu and that getPopupMenu
		 * compares against when removing entries.
		 */
		public String getName()
		{
			return this.name;
		}		
	}
}
