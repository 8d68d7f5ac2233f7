/*
 * Orders entities by node name ignoring case, and breaks ties that differ only in case with a
 * case-sensitive comparison, so "ABC" sorts before "abc" and "apple" sorts before "Banana". Any
 * pair in which either entity is not an EntityImpl compares as equal.
 */
package telnerex.controlpanel;

import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityImpl;

import java.util.Comparator;

class AssociationPanelComparator implements Comparator<Entity>
{

    public int compare(Entity entity1, Entity entity2)
    {

        if (entity1 instanceof EntityImpl && entity2 instanceof EntityImpl)
        {
            if (((EntityImpl) entity1).getNodeName().equalsIgnoreCase(((EntityImpl) entity2).getNodeName()))
            {
                return ((EntityImpl) entity1).getNodeName().compareTo(((EntityImpl) entity2).getNodeName());
            }
            else
            {
                return ((EntityImpl) entity1).getNodeName().toUpperCase()
                        .compareTo(((EntityImpl) entity2).getNodeName().toUpperCase());
            }
        }
        return 0;
    }
}
