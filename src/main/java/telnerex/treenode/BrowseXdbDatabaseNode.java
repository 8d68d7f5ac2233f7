/*
 * A browse-tree node for one database: the constructor fills its table row from the identifier's
 * name, a time string and the id, and its popup menu offers two restore actions. The
 * current-selection restore runs menuAction, then restoreAction, then doXdbNewRestore, which
 * builds restore arguments from the parent node for one application type and hands any other type
 * to the base class; non-null arguments open a restore dialog.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.fasttrax.FastraxXdbBrowseAppTypeNode;
import telnerex.net.LongIdNameItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.util.Vector;

import javax.swing.tree.TreeNode;

public class BrowseXdbDatabaseNode extends CommNetBrowseTreeNode
{

	/**
	 * Static, so every instance shares one popup array, filled with the localized strings when the
	 * class loads.
	 */
	private static String popupStrings[] =
	{ StringBank.RESTORE_CURRENT_SELECTED.getI18n(),
	StringBank.RESTORE_ALL_SELECTED.getI18n() };

	private static String defaultString = "";

	public BrowseXdbDatabaseNode(IContext context,
			LongIdNameItem dbid, String timeString, int agentId)
	{
		super(context, dbid.toString(), true);
		// Set Properties
		setProperties(dbid, timeString, agentId);

	}

	protected void setProperties(LongIdNameItem dbid, String timeString,
			int agentId)
	{
		String instanceString = UTF8String.emptyString;
		String nameString = UTF8String.emptyString;
		StringBuffer buffer = new StringBuffer();
		// Splits the name at backslashes: each backslash moves the text since the previous one
		// into instanceString, and the text after the last becomes nameString, so SRV\INST\db1
		// gives instance INST and name db1, while a name with no backslash leaves the instance
		// empty.
		for (int i = 0; i < dbid.getName().length(); i++)
		{
			char ch;
			ch = dbid.getName().charAt(i);
			if (ch == '\\')
			{
				instanceString = buffer.toString();
				buffer = new StringBuffer();
			}
			else buffer.append(ch);
		}
		nameString = buffer.toString();
		// Populate the Table Details
		properties.addElement(instanceString);
		properties.addElement(nameString);
		properties.addElement(timeString);
		properties.addElement(Utilities
				.getUnitDisplayString(dbid.getId()));

	}

	public String getSourcePath()
	{
		String sourcePath = UTF8String.emptyString;
		return sourcePath + getUserObject().toString();
	}

	/** Handles the selected popup menu action */
	public void menuAction(String actionStr)
	{
		if (actionStr.equals(StringBank.RESTORE_CURRENT_SELECTED.getI18n()))
		{
			RestoreOptionsArgument args = this.restoreAction();
			if (args != null)
				RestoreOptionFactory.getRestoreOptionDialog(getContext(), args).setVisible(true);
		}
		if (actionStr.equals(StringBank.RESTORE_ALL_SELECTED.getI18n()))
			restoreAll();
	}

	public RestoreOptionsArgument restoreAction()
	{

		// When triState is 0 the restore check is toggled before the single-path request is built.
		if (triState == 0)
			toggleRestoreCheck();

		Vector multiSrc = new Vector();
		multiSrc.addElement(this.getSourcePath());
		return doXdbNewRestore(multiSrc, new Vector());
	}

	/** Returns the PopupString */
	public String[] getPopupStrings()
	{
		// top node has modifeid the popup strings
		TreeNode root = getRoot();
		// Returns null instead of the shared array when the tree root is a CommNetTreeNode
		// reporting isEZOperation.
		if (root instanceof CommNetTreeNode && ((CommNetTreeNode) root).isEZOperation())
			return null;
		return this.popupStrings;
	}

	public String getDefaultString()
	{
		return this.defaultString;
	}

	public RestoreOptionsArgument doXdbNewRestore(Vector srcPaths,
			Vector filteredPaths)
	{
		// For application type 27 the filteredPaths argument is not used, since the filter list is
		// always a new empty vector, and parent must be a FastraxXdbBrowseAppTypeNode or the casts
		// throw ClassCastException.
		if (getAppTypeId() == 27)
		{
			RestoreOptionsArgument restoreOptionsArgument = new RestoreOptionsArgument(
					getRestoreOptionsItem());

			restoreOptionsArgument.setSrcPaths(srcPaths);
			restoreOptionsArgument.setFilterPaths(new Vector());
			restoreOptionsArgument.setXdbBrowseAppNode((FastraxXdbBrowseAppTypeNode) parent);
			restoreOptionsArgument
					.setRealContents(((FastraxXdbBrowseAppTypeNode) parent)
							.getRealContent(srcPaths));
			return restoreOptionsArgument;
		}
		else
		{
			return super.doXdbNewRestore(srcPaths, filteredPaths);
		}
	}
}
