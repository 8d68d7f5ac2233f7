/*
 * Tree cell renderer that gives folder placeholder nodes icons for well-known user folders and
 * cloud drives. The default renderer first sets the text and selection state. For DummyDirNode
 * values, the node's text is then matched against localized folder names to pick an icon key for
 * ImageManager, and a few cloud entries also get replacement display text. FileExtenstionNode
 * values and all other node types keep the default appearance.
 */
package telnerex.client.clientbrowse;

import telnerex.components.StringBank;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.DummyDirNode;
import telnerex.treenode.FileExtenstionNode;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class LaptopFoldersTreeRenderer extends DefaultTreeCellRenderer
{
	public LaptopFoldersTreeRenderer()
	{
		super();
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		// Runs first so the label's text and colors are set; the setText calls below then
		// overwrite that text.
		super.getTreeCellRendererComponent(tree,value,sel,expanded,leaf,row,hasFocus);
		String sIconString = "";
		if (value instanceof FileExtenstionNode)
		{
			//nothing
		}
		else if (value instanceof DummyDirNode)
		{
			// A null or empty user object selects the library icon key; a name match below can
			// still replace it.
			Object nodeObject = ((DefaultMutableTreeNode)value).getUserObject();
			//libs node has empty string
			if (null == nodeObject || nodeObject.toString().equals(""))
			{
				sIconString = "libraryNodeIcon";
			}
			// Matching uses the trimmed text against each constant's localized name, while the
			// icon key is taken from the matched constant's toString() rather than from the
			// localized text.
			String nodeName = null == nodeObject ? "" : nodeObject.toString().trim();
			if (StringBank.MUSIC.getI18n().equals(nodeName))
			{
				sIconString = StringBank.MUSIC.toString();
			}
			else if (StringBank.LIBRARIES.getI18n().equals(nodeName))
			{
				sIconString = StringBank.LIBRARIES.toString();
			}
			else if (StringBank.PICTURES.getI18n().equals(nodeName))
			{
				sIconString = StringBank.PICTURES.toString();
			}
			else if (StringBank.DESKTOP.getI18n().equals(nodeName))
			{
				sIconString = StringBank.DESKTOP.toString();
			}
			else if (StringBank.DOCUMENTS.getI18n().equals(nodeName))
			{
				sIconString = StringBank.DOCUMENTS.toString();
			}
			else if (StringBank.VIDEOS.getI18n().equals(nodeName))
			{
				sIconString = StringBank.VIDEOS.toString();
			}
			else if (StringBank.DROPBOX.getI18n().equals(nodeName))
			{
				sIconString = StringBank.DROPBOX.toString();
			}
			else if (StringBank.HOME.getI18n().equals(nodeName))
			{
				sIconString = StringBank.HOME.toString();
			}
			else if (StringBank.OneDrive.getI18n().equals(nodeName))
			{
				sIconString = StringBank.OneDrive.toString();
			}
            else if (StringBank.iCloudDrive.getI18n().equals(nodeName))
            {
                sIconString = StringBank.iCloudDrive.toString();
                // The displayed text is swapped for a second localized string here, and likewise
                // for the two entries below.
                this.setText(StringBank.iCloudDrive1.getI18n());
            } 
            else if (StringBank.GoogleDrive.getI18n().equals(nodeName))
            {
                sIconString = StringBank.GoogleDrive.toString();
                this.setText(StringBank.GoogleDrive1.getI18n());
            }
            else if (StringBank.EDGEDRIVE.getI18n().equals(nodeName))
            {
                sIconString = StringBank.EDGEDRIVE.toString();
                this.setText(StringBank.EDGEDRIVE1.getI18n());
            }
			setIcon(ImageManager.getInstance().getIcon(sIconString));
		}
		// Returns the renderer itself, which, being a label, is the component that gets drawn.
		return this;
	}
}
