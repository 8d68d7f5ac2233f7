/*
 * Renders JTree cells: nodes whose class is exactly CfDiffNode get an icon chosen by their mode,
 * and every other node is drawn by a plain DefaultTreeCellRenderer.
 */
package telnerex.treenode;

import telnerex.sys.image.ImageManager;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class MyTestCellRenderer implements TreeCellRenderer
{
	/**
	 * Two separate renderers, so the icons set for CfDiffNode rows never reach the renderer used
	 * for other rows.
	 */
	private DefaultTreeCellRenderer renderer=null;
	private DefaultTreeCellRenderer renderer2=null;

	public MyTestCellRenderer()
	{
		renderer = new DefaultTreeCellRenderer();
		renderer2 = new DefaultTreeCellRenderer();
	}
	public Component getTreeCellRendererComponent(JTree tree, Object value,boolean selected, boolean expanded,boolean leaf, int row, boolean hasFocus)
	{
		// An exact class match, so subclasses of CfDiffNode go to the plain renderer.
		if (value.getClass() == CfDiffNode.class)
		{
			CfDiffNode node = (CfDiffNode)value;
			// Mode 3 gives halfIcon, 1 gives fullIcon, 2 gives cutIcon, and any other value gives
			// emptyIcon. Open and closed icons are set alike, so expanding a node does not change
			// its icon.
			if (node.getMode() == 3)
			{
				renderer.setOpenIcon(ImageManager.getInstance().getIcon("halfIcon"));
				renderer.setClosedIcon(ImageManager.getInstance().getIcon("halfIcon"));
			}
			else if (node.getMode() == 1)
			{
				renderer.setOpenIcon(ImageManager.getInstance().getIcon("fullIcon"));
				renderer.setClosedIcon(ImageManager.getInstance().getIcon("fullIcon"));
			}
			else if (node.getMode() == 2)
			{
				renderer.setOpenIcon(ImageManager.getInstance().getIcon("cutIcon"));
				renderer.setClosedIcon(ImageManager.getInstance().getIcon("cutIcon"));
			}
			else
			{
				renderer.setOpenIcon(ImageManager.getInstance().getIcon("emptyIcon"));
				renderer.setClosedIcon(ImageManager.getInstance().getIcon("emptyIcon"));
			}
			// leaf is passed as false so DefaultTreeCellRenderer uses the open or closed icon just
			// set instead of its leaf icon.
			return renderer.getTreeCellRendererComponent(tree, value, selected, expanded,	false, row, hasFocus);
		}
		else
			return renderer2.getTreeCellRendererComponent(tree, value, selected, expanded,	leaf, row, hasFocus);
	}
}
