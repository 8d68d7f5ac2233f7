/*
 * Popup-menu action handler that hands each action to a shared thread-pool job and returns at
 * once. On the pool thread, actions from tree-node popups are checked against a few special cases.
 * Commands from the Tools submenu go to the tools configuration, Add to Favorites opens its
 * dialog, View Schedules opens or reuses a schedules view, and Operation Window opens a dialog for
 * an entity built from the node. All other actions, non-tree popups, and the Operation Window case
 * after its dialog end with the popup's own menuAction.
 */
package telnerex.internalFrame;

import telnerex.clientgroup.GroupNode;
import telnerex.commcell.operationwindow.OperationWindowDialog;
import telnerex.components.StringBank;
import telnerex.components.favorite.AddToFavoritesDialog;
import telnerex.controlpanel.usability.ToolsConfigurationUtils;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.FeatureDocument;
import telnerex.cte.component.table.IPopup;
import telnerex.cte.component.table.IPopupActionHandler;
import telnerex.cte.util.ThreadPoolManager;
import telnerex.features.FeatureFactory;
import telnerex.features.complience.ComplienceStringBank;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.menu.MenuStringBank;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.schedule.ScheduleContext;
import telnerex.schedule.ScheduleStringBank;
import telnerex.schedule.ViewSchedulesPanel;
import telnerex.treenode.ClientApplicationTypeNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Component;
import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.swing.JMenu;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class CommonActionHandler implements IPopupActionHandler
{
    public void performAction(final String action, final IPopup popup, final Component invoker)
    {
        // The privileged block covers only the hand-off to the pool; securePerformAction runs
        // later on a pool thread, so the caller does not wait for dialogs or node actions.
        AccessController.doPrivileged(new PrivilegedAction<Object>(){
            
                public Object run()
                {
                    Runnable action2run = new Runnable(){
                        
                        public void run()
                        {
                            securePerformAction(action, popup, invoker);
                            
                        }
                    };
                    ThreadPoolManager.runJobInSharedInstance(action2run);
                    return null;
                }
            });
    }
    
    private void securePerformAction(String action, IPopup popup, Component component)
    {
        
        // Popups that are not tree nodes skip every special case and go straight to menuAction.
        if (popup instanceof CommNetTreeNode)
        {
            // Tools commands are recognized by the invoker, not the action text: any action fired
            // from a JMenu whose command is the localized Tools label goes to
            // ToolsConfigurationUtils.
            if (component instanceof JMenu
                    && ((JMenu) component).getActionCommand().equals( MenuStringBank.Tools.getI18n()))
            {
                ToolsConfigurationUtils.executeCommand( action, (CommNetTreeNode) popup);
                return;
            } else
            if (action.equals(StringBank.Add_To_Favorites.getI18n()))
            {
                AddToFavoritesDialog dialog = 
                	new AddToFavoritesDialog((CommNetTreeNode)popup);
                dialog.setVisible(true);
                return;
            } else 
			// show the old view schedule if "oldViewSchedule"
			// is "true" in user_pref. 
			if ((action.equals(StringBank.VIEW_SCHEDULES.getI18n())
				|| action
					.equals(ComplienceStringBank.View_Schedules.getI18n())) 
				&& !UserPreferences.instance().isOldViewSchedule())
            {
                // the node's schedules open under the node's key: an open view of them is shown again, and reloaded
                String key = ScheduleStringBank.Schedules_Of.getI18n() + new TreePath(((CommNetTreeNode) popup).getPath());
                // The key ends with the TreePath text, the path's nodes in brackets, so nodes at
                // different paths get separate views.
                FeatureDocument open = CVFrame.instance().getWorkspace().getDocument(key);
                // An already open view is reused, and loadFeature reloads it; otherwise a new
                // panel is built from the node's schedule context. With the old-view preference
                // set, this branch is skipped and the action goes to menuAction.
                ViewSchedulesPanel ccs = open != null ? (ViewSchedulesPanel) open.getFeature() : new ViewSchedulesPanel(ScheduleContext
					.createContext((CommNetTreeNode) popup));
                FeatureFactory.getFactory().showFeature(ccs, true, key);
                ccs.loadFeature();
                return;
            } else if(action.equals(StringBank.OPERATION_WINDOW.getI18n()))
            {
                CvEntity entity = CvEntity.getAppIdItem((CommNetTreeNode) popup);
                                    
                                    
                    // Set client group.
                    TreeNode[] path = ((CommNetTreeNode) popup).getPath();
                    // Indexing path[2] requires the node to sit at least two levels below the
                    // root; a group found there makes this a client-group entity.
                    if(path[2] instanceof GroupNode)
                    {
                        entity.setClientGroup(((GroupNode)path[2]).getIdNameItem());
                        entity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
                    }
                    
                    // Checked after the group test, so a media agent node under a group ends up
                    // typed as a media agent entity.
                    if(popup instanceof MediaAgentNode)
                    {
                        IdNameItem maNameAndId = new IdNameItem(((MediaAgentNode) popup).getActualId(), ((MediaAgentNode) popup).getName());
                        entity.setMediaAgentId(maNameAndId.getId());
                        entity.setMediaAgentName(maNameAndId.getName());
                        entity.set_type_(EntityType.MEDIAAGENT_ENTITY);
                        entity.setClientIdNameItem(maNameAndId);
                    }
                    
                    if(popup instanceof ClientApplicationTypeNode)
                    {
                        // Application-type nodes get an instance of id 0 with an empty name.
                        entity.setInstanceIdNameItem(new IdNameItem(0, ""));
                    }
                    
                OperationWindowDialog dialog = new OperationWindowDialog(
                    entity);
                    // No return follows the dialog, so the node's menuAction also receives the
                    // Operation Window action.
                    dialog.setVisible(true);
            } 

        }
        popup.menuAction(action);
    }
    
}
