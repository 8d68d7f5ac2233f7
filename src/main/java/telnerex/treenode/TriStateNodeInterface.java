/*
 * A contract for tree nodes with tri-state check selection. The byte constants name the states
 * (note that partial is 1 and full is 2), and the methods read, set and toggle the state,
 * deselect, collect selected children and let a child notify its parent.
 */
package telnerex.treenode;

import java.util.Vector;

import javax.swing.Icon;

public interface TriStateNodeInterface
{
	
	public static final byte TRISTATE_NOSELECTION = 0;
	public static final byte TRISTATE_FULLSELECTION = 2;
	public static final byte TRISTATE_PARTSELECTION = 1;
	public static final byte TRISTATE_NOTRISTATE = 3;
	public static final byte TRISTATE_PARENTSELECTION = 4;



	public Vector getBrowseNodes(Vector nodes);

	public boolean isClick();

	public void deSelect();
	public boolean isClickSelected();

	public void setTriState (byte treestate);
        public byte getTriState();

	public void notifyFromChild();
	public Vector getSelectedChildren();
	public Icon getTreeIcon();
	public void toggleCheck();

	public void addSelectableColumn();
}
