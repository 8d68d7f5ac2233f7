/*
 * Shows candidate applications in a table with a checkbox per row and turns the checked ones into
 * one list of volume items for a subclient. The panel is its own table model and its own checkbox
 * renderer. The rows come from two parallel vectors, apps and selection, which share the same row
 * index. Checking a row is refused when its application is a system database, or when it uses a
 * volume listed in ReplicationAppVolumes.SQL_SYSTEM_DATA_BASE. getSubClientVolumeItems builds
 * per-volume items for each checked application and merges them by volume ID, so each volume
 * appears once and carries every application that uses it.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.table.NTable;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class ReplicationAddAppsPanel extends JPanel implements TableModel, TableCellRenderer
{
	protected final String[] columns =
	{
		StringBank.SELECTED.getI18n(),
		StringBank.APPLICATION_1.getI18n(),
		SnrconfigStringBank.Associated_Volumes.getI18n()
	};

	JCheckBox rendererCheckBox = new JCheckBox();

	 /**
	  * Returns the selected volumes with the apps associated, each volume lists
	  * applications which need protection on this volume.
	  */
	public Vector getSubClientVolumeItems()
	{
		// Stays null when no row is checked, so callers must handle a null result.
		Vector ret = null;

		//
		// Users may select several applications, each has some volumes associated, so
		// we create subclient volumes from each application volume description, then
		// merge them
		//
		for( int i = 0; i < selection.size(); i++ )
		{
			if( ((Boolean)selection.elementAt(i)).booleanValue() )
			{
				// Example: app A has volumes {1,2} and app B has {2,3}. The first merge starts
				// from an empty vector, so A's items 1 and 2 are appended with capacities filled.
				// The second merge adds B's applications to item 2 and appends item 3, giving
				// [1(A), 2(A,B), 3(B)].
				ret = mergeSubclientVolumeItems
				(
					ret != null ? ret : new Vector(),
					createSubclientVolumeItems((ReplicationAppVolumes)apps.elementAt(i)),
					true,
					(ReplicationApplicationNode)subclient.getParent()
				);
			}
		}

		return ret;
	}

	/**
	* Items are matched by volume ID.
	*/
	public static final Vector mergeSubclientVolumeItems
	(
		Vector v1,
		Vector v2,
		boolean  addRemainingIfAny,
		ReplicationApplicationNode app
	)
	{
		// A null side returns the other vector itself, with no capacity lookup.
		if( v1 == null ) return v2;
		if( v2 == null ) return v1;

		ReplicationSubClientVolumeItem item1, item2;
		Vector vRet = new Vector();

		for( int i = 0; i < v1.size(); i++ )
		{
			item1 = (ReplicationSubClientVolumeItem)v1.elementAt(i);
			vRet.addElement(item1);

			for( int j = 0; j < v2.size(); j++ )
			{
				item2 = (ReplicationSubClientVolumeItem)v2.elementAt(j);
				// The first v2 item with the same ID is merged into item1 and removed from the
				// caller's v2. The break keeps the removal from disturbing the index. A second v2
				// item with that ID stays and counts as unmatched.
				if( item1.getId() == item2.getId() )
				{
					item1.addApp(item2.iDAs);
					v2.remove(j);
					break;
				}
			}
		}

		// With addRemainingIfAny false, unmatched v2 items are dropped from the result.
		if( ( v2.size() > 0 ) && addRemainingIfAny )
		{
			for( int i = 0; i < v2.size(); i++ )
			{
				item1 = (ReplicationSubClientVolumeItem)v2.elementAt(i);
				// Only items coming from v2 get their capacity filled here, looked up through app,
				// which must be non-null whenever addRemainingIfAny is true and unmatched items
				// remain. A volume the client does not list gets none (the chooser reports it).
				SNRVolume volume = app.getVolumes().getSNRVolume(item1.volume);
				if( volume != null )
					item1.setCapacity(volume.getCapacity());
			}
			// Unmatched items go after all v1 items, in v2's order.
			vRet.addAll(v2);
		}

		return vRet;
	}

	/**
	 * Gives one item per volume, each with vol's context and application. Capacity is not set
	 * here.
	 */
	public static final Vector createSubclientVolumeItems(ReplicationAppVolumes vol)
	{
		Vector v = new Vector();
		ReplicationSubClientVolumeItem item;

		for( int i = 0; i < vol.getVolumes().size(); i++ )
		{
			item = new ReplicationSubClientVolumeItem(vol.getContext());
			item.volume = (IdNameItem)vol.getVolumes().elementAt(i);
			item.addApp(vol.getApplication());
			v.addElement(item);
		}

		return v;
	}


	NTable tb;
	Vector selection;
	Vector apps;
	ReplicationSubClientNode subclient;

	/**
	 * The constructor replaces this default with a label's foreground, so checkbox text matches
	 * labels.
	 */
	Color foreGround = Color.white;

	public ReplicationAddAppsPanel(List apps, ReplicationSubClientNode node)
	{
		// The list is copied, so the row count does not follow later changes to the caller's list.
		this.apps = new Vector(apps);
		this.subclient = node;

		selection = new Vector();
		// Every row starts unchecked, with one Boolean per application so the indexes line up with
		// apps.
		for( int i = 0; i < apps.size(); i++ )
		{
			selection.addElement(new Boolean(false));
		}

		foreGround = new JSLabel().getForeground();

		init();
	}

	protected void init()
	{
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(5, 5, 5, 5));

		tb = new NTable(this);
		tb.setPreferredSize(new Dimension(400, 150));
		add(tb, BorderLayout.CENTER);

		// The column is looked up by header text, so SELECTED must stay the text of columns[0].
		tb.getTable().getColumn(StringBank.SELECTED.getI18n()).setCellRenderer(this);
		tb.getTable().getColumnModel().getColumn(0).setMaxWidth(15);
		tb.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
	}

	/**
	 * Listeners are not stored, so this model never sends change events.
	 */
	public void addTableModelListener(TableModelListener tableModelListener)
	{
	}

	public void removeTableModelListener(TableModelListener tableModelListener)
	{
	}

	public int getColumnCount()
	{
		return columns.length;
	}

	public int getRowCount()
	{
		return apps.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		if( columnIndex == 0 ) 
		{
			return selection.elementAt(rowIndex);
		}
		else if( columnIndex == 1 )
		{
			return ((ReplicationAppVolumes)apps.elementAt(rowIndex)).getApplication();
		}
		else if( columnIndex == 2 )
		{
			return ((ReplicationAppVolumes)apps.elementAt(rowIndex)).getVolumes();
		}
		return null;
	}

	public String getColumnName(int columnIndex)
	{
		return columns[columnIndex];
	}

	public Class getColumnClass(int columnIndex)
	{
		// Boolean for column 0 lets JTable use its checkbox editor for that column.
		if( columnIndex == 0 ) 
			return Boolean.class;
		else
			return Object.class;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		if( columnIndex == 0 )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
		if( columnIndex == 0)
		{
		// Only checking is vetted; unchecking is always stored. When either check fails, an error
		// is shown and the row stays unchecked.
		if(((Boolean)aValue).booleanValue()){
		if(((ReplicationAppVolumes)apps.elementAt(rowIndex)).isSystemDatabase()){			
			Utilities.showErrorMessage(MessageFormat.format(SnrconfigStringBank.Cannot_do_snapshot_for_100126.getI18n(),((ReplicationAppVolumes)apps.elementAt(rowIndex)).getApplication()));
			return;
		}
		if (((ReplicationAppVolumes)apps.elementAt(rowIndex)).containSqlSystemDataBaseVolume()) {
		    Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_ReplicationAddAppsPanel_key4.getI18n());
		    return;
		}
		}
		    selection.set(rowIndex, aValue);
		}
	}

	public Component getTableCellRendererComponent
	(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column
	)
	{
		// A single checkbox instance is reused for every cell; the value must be a non-null
		// Boolean.
		rendererCheckBox.setBackground(isSelected ? SystemColor.textHighlight : table.getBackground());
		rendererCheckBox.setForeground(isSelected ? SystemColor.textHighlightText : foreGround);
		rendererCheckBox.setSelected(((Boolean)value).booleanValue());
		return rendererCheckBox;
	}
}
