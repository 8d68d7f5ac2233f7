/*
 * Orders entities by node name, ignoring case, and breaks ties between names equal ignoring case
 * by comparing them case-sensitively. Any pair that is not two EntityImpl instances compares as
 * equal.
 */
package telnerex.scp;

import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityImpl;

import java.util.Comparator;

class AssociationPanelComparator implements Comparator<Entity> {

	@Override
	public int compare(Entity o1, Entity o2) {
		if(o1 instanceof EntityImpl && o2 instanceof EntityImpl) {
			if(((EntityImpl) o1).getNodeName().equalsIgnoreCase(((EntityImpl) o2).getNodeName())) //names equal ignoring case are ordered case-sensitively
				return ((EntityImpl) o1).getNodeName().compareTo(((EntityImpl) o2).getNodeName());
			// Example: "abc" against "ABD" becomes "ABC" against "ABD", which gives a negative
			// result, so "abc" sorts first.
			return ((EntityImpl) o1).getNodeName().toUpperCase().compareTo(((EntityImpl) o2).getNodeName().toUpperCase());
		}
			
		else
			return 0;
	}

}
