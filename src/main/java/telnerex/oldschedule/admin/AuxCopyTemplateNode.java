/*
 * A tree node for one entity in the auxiliary copy template tree. Its children come from
 * DevicesNode for this node's app id item. Each child is wrapped as another node of this type with
 * the same state and context, so the whole subtree is built from this class.
 */
package telnerex.oldschedule.admin;

import telnerex.cte.component.dock.IContext;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.net.SelfAppIdItem;
import telnerex.treenode.BackupTemplateNode;

public class AuxCopyTemplateNode extends BackupTemplateNode {
    
//////////////////////////////////////////////////////////////////////////////
//  Constructor
//////////////////////////////////////////////////////////////////////////////
    public AuxCopyTemplateNode(SelfAppIdItem appIdItem, int state, IContext context ) 
    { super( appIdItem, state, context ); }  

//////////////////////////////////////////////////////////////////////////////
//  BackupTemplateNode overrides
//////////////////////////////////////////////////////////////////////////////
    protected SelfAppIdItem[] getSelfAppIdChildren() {
        return DevicesNode.instance( getContext() ).getSelfAppIdChildren( appIdItem );
    }
    protected BackupTemplateNode getBackupTemplateNode( SelfAppIdItem theAppIdItem ) {
        return new AuxCopyTemplateNode( theAppIdItem, state, getContext() );
    }
}
