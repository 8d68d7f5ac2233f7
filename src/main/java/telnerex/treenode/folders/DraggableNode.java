package telnerex.treenode.folders;

import telnerex.msgs.CvEntities.EntityLevel;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * A transferable tree node that carries the entity it refers to.
 */
public interface DraggableNode extends Transferable {

	/**
	 * Shared by every draggable node, so a drop target can test for this one flavor whatever the
	 * concrete class.
	 */
	public static final DataFlavor dataFlavor = new DataFlavor(DraggableNode.class, "CommNet Moveable Node");

	public static final DataFlavor[] flavors = new DataFlavor[] { dataFlavor, DataFlavor.stringFlavor};

	public static final String REMOVE_FROM_FOLDER = "Remove from Folder";
	
	/**
	 * return the entity that this node refers to
	 */
	public EntityLevel getNodeEntity();

}
