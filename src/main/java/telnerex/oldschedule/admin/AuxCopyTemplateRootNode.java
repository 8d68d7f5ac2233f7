/*
 * Builds the root of the auxiliary copy template tree, adding one child node per storage policy
 * from data service 3. It then matches each policy against the caller's vector of earlier
 * selections. An exact match marks the node with state 2, while partial matches are collected and
 * passed to the node as selected children with state 1. Matched entries are removed from the
 * caller's vector, and whatever is left at the end goes to the not-visible selected list.
 */
package telnerex.oldschedule.admin;

import telnerex.bizdata.ICVSecuredObject;
import telnerex.bizdata.impl.DataService;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.treenode.BackupTemplateRootNode;

import java.util.Vector;

public class AuxCopyTemplateRootNode extends BackupTemplateRootNode 
{

//////////////////////////////////////////////////////////////////////////////
//  Constructor
//////////////////////////////////////////////////////////////////////////////
    public AuxCopyTemplateRootNode( IContext context, Vector selData ) 
    {
        // The root's label is the DevicesNode's string form.
        super( context, DevicesNode.instance( context ).toString() );
        // get all storage policies:
        ICVSecuredObject[] matchingObjs = DataService.getInstance( getContext() ).getDataService( 3 ).getStoragePolicies();
        
        for( int i=0; i<matchingObjs.length; i++ ) {
            try{
                // The policy id is the first entity id, with the other ids zero. Accessible
                // policies get full capabilities and the rest partial ones.
                SelfAppIdItem appIdItem = new SelfAppIdItem( getContext(), 
                                                             matchingObjs[i].getId(), 
                                                             0, 
                                                             0,
                                                             0,
                                                             0,
                                                             new IdNameItem( matchingObjs[i].getId(), matchingObjs[i].getName() ),
                                                             matchingObjs[i].isAccessible() ? 
                                                                ICVSecuredObject.Capability.SEC_FULL_CAPABILITIES : 
                                                                ICVSecuredObject.Capability.SEC_PARTIAL_CAPABILITIES );
                AuxCopyTemplateNode tNode = new AuxCopyTemplateNode( appIdItem, 1, getContext() );
                add( tNode );
                if( selData != null && selData.size() != 0 ) {
                Vector selChildrenData = new Vector();
                int size = selData.size();
                SelfAppIdItem tAppIdItem = tNode.getAppIdItem();
                // Removing entries shifts the vector left, so removed counts them and
                // index-removed always points at the current entry. For example, with three
                // entries, if entry 0 is a partial match it is removed, and at index 1 the read
                // goes to position 0, which now holds the former entry 1.
                for( int index=0, removed=0; index<size; index++ ) {
	                int result = CvEntity.compare( tAppIdItem, 
	                                               (CvEntity) selData.elementAt( index-removed ) );
	                // An exact match stops the scan. If partial matches were collected earlier in
	                // this scan, the block below then overwrites state 2 with state 1.
	                if( result == 0 ) {
	                    // found
	                    tNode.setState( 2 );
	                    selData.remove( index-removed );
	                    break;  // finished
	                } else if( result == 1 ) {
	                    // partial selection:
	                    CvEntity temp = (CvEntity) selData.remove( index-removed );
	                    selChildrenData.addElement( temp );
	                    removed++;
	                }
	            }
                // set any found selections:
	            if( selChildrenData.size() > 0 ) {
	                tNode.setState( 1 );
	                tNode.setSelectedData( selChildrenData );
	            }
                }
            } catch( Exception e ) {
				// Any exception skips the rest of this policy's handling, including the sort
				// below. A node already added stays in the tree.
				continue;
            }
            // The children are sorted again after each policy is added.
            Utilities.sort( children );
        }

        // finally -> see what's left
        if( selData!=null && selData.size()!=0 ) {
            // Entries that matched no policy, exactly or partly, are moved out one by one until
            // the vector is empty.
            while( selData.size() > 0 )
                // add the remaining items to the not-visible selected list
                addToNotVisibleSelectedList( (CvEntity) selData.remove( 0 ) );
        }
    }
}
