/*
 * Lists the entities directly below a parent in the client tree that ClientsNode holds for a
 * context. Each result is copied into a new GenericEntity tagged with its entity type. A null
 * parent gives the clients that have a file system agent. Any other parent is first looked up in
 * the tree, and its children are then filtered by node kind. The public method relies on its two
 * private helpers, hasAgentOfGroup and copy.
 */
package telnerex.ida.common.ContentIndexPolicy;

import telnerex.client.ClientNode;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.ConfigurationPolicyEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.IDAGroupEntity;
import telnerex.msgs.Ida.ConfigurationPolicyType;
import telnerex.msgs.Ida.IDAConfigurationPolicyType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * Builds the levels of the tree a configuration policy is associated through: clients, then
 * their agents of the policy's agent group, then backup sets, then subclients. Each call returns
 * the entities one level below the parent given (the clients when the parent is null).
 */
public class ConfigurationPolicyUtils {

	private ConfigurationPolicyUtils() {
	}

	public static List<GenericEntity> getNodesForConfigurationPolicyAssociation(IContext context,
			ConfigurationPolicyEntity policy, ConfigurationPolicyType policyType,
			IDAConfigurationPolicyType detailType, IDAGroupEntity appGroup, GenericEntity parent) {
		List<GenericEntity> result = new ArrayList<GenericEntity>();
		ClientsNode clients = ClientsNode.instance(context);
		// At the top level a client is listed only if at least one of its child agent nodes passes
		// GUIMessage.isFileSystemIDA. A client whose agent nodes all fail that check is left out.
		if (parent == null) {
			for (int i = 0; i < clients.getChildCount(); i++) {
				TreeNode n = clients.getChildAt(i);
				if (n instanceof ClientNode && hasAgentOfGroup((ClientNode) n)) {
					result.add(copy(((ClientNode) n).getEntity(), EntityType.CLIENT_ENTITY));
				}
			}
			return result;
		}
		// A parent that cannot be found in the tree gives an empty list rather than null.
		CommNetTreeNode level = clients.getTreeNodeOfAppIdItem(parent);
		if (level == null) {
			return result;
		}
		// Every node kind is tested at every level, so a level that holds agents, backup sets and
		// subclients together returns all of them. Agents that fail the file system check, and
		// nodes of any other kind, are skipped.
		for (int i = 0; i < level.getChildCount(); i++) {
			TreeNode n = level.getChildAt(i);
			if (n instanceof ApplicationNode && GUIMessage.isFileSystemIDA(((ApplicationNode) n).getId())) {
				result.add(copy(((ApplicationNode) n).getEntity(), EntityType.APPTYPE_ENTITY));
			} else if (n instanceof BackupSetNode) {
				result.add(copy(((BackupSetNode) n).getEntity(), EntityType.BACKUPSET_ENTITY));
			} else if (n instanceof SubClientNode) {
				result.add(copy(((SubClientNode) n).getEntity(), EntityType.SUBCLIENT_ENTITY));
			}
		}
		return result;
	}

	private static boolean hasAgentOfGroup(ClientNode client) {
		for (int i = 0; i < client.getChildCount(); i++) {
			TreeNode n = client.getChildAt(i);
			if (n instanceof ApplicationNode && GUIMessage.isFileSystemIDA(((ApplicationNode) n).getId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies the client, agent, instance, backup set and subclient ids and names into a fresh
	 * GenericEntity. The type tag tells the caller which level the entity stands for.
	 */
	private static GenericEntity copy(CvEntity from, EntityType type) {
		GenericEntity e = new GenericEntity();
		e.setClientId(from.getClientId());
		e.setClientName(from.getClientName());
		e.setApplicationId(from.getApplicationId());
		e.setInstanceId(from.getInstanceId());
		e.setBackupsetId(from.getBackupsetId());
		e.setBackupsetName(from.getBackupsetName());
		e.setSubclientId(from.getSubclientId());
		e.setSubclientName(from.getSubclientName());
		e.set_type_(type);
		return e;
	}
}
