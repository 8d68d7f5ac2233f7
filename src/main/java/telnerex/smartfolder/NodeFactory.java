/*
 * Maps an entity type to a NodeType that names that type's id and name fields and carries its enum
 * value. Each call builds a new NodeType, and any type other than the six handled gives null.
 * getNodeFactoryInstance hands out one lazily created factory instance.
 */
package telnerex.smartfolder;

import telnerex.cte.component.tree.NodeType;
import telnerex.msgs.CvEntities.EntityType;

/**
 * The class gives a comprehensive layer which the application can query with the Entitity type to get the
 * appropriate NodeType object
 */
public class NodeFactory {

	private static NodeFactory instance = null;
	public NodeType getNodeType(EntityType type){
		NodeType nodeType = null;
		// For example, CLIENT_ENTITY yields a NodeType with the field names clientId and
		// clientName and the client entity's enum value.
		if(type == EntityType.WORKFLOW_ENTITY)
			nodeType = new NodeType("workflowId","workflowName", EntityType.WORKFLOW_ENTITY.getEnumValue()); 
		else if(type ==  EntityType.SMART_FOLDER_ENTITY)
			nodeType = new NodeType("smartFolderId","smartFolderName", EntityType.SMART_FOLDER_ENTITY.getEnumValue()); 
		else if(type == EntityType.CLIENT_ENTITY)
			nodeType = new NodeType("clientId","clientName",EntityType.CLIENT_ENTITY.getEnumValue());
		else if(type == EntityType.CLIENT_GROUP_ENTITY)
			nodeType = new NodeType("clientGroupId","clientGroupName",EntityType.CLIENT_GROUP_ENTITY.getEnumValue());
		else if(type == EntityType.USER_ENTITY)
			nodeType = new NodeType("userId","userName",EntityType.USER_ENTITY.getEnumValue());
		else if(type == EntityType.USERGROUP_ENTITY)
			nodeType = new NodeType("userGroupId","userGroupName",EntityType.USERGROUP_ENTITY.getEnumValue());
		return nodeType;
	}
	
	public static NodeFactory getNodeFactoryInstance(){
		// The instance is created on the first call and returned unchanged on every later call.
		if(instance == null)
			instance = new NodeFactory();
		return instance;
	}
}
