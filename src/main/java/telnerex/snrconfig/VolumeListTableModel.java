package telnerex.snrconfig;

import telnerex.components.HostToOSMap;
import telnerex.components.StringBank;
import telnerex.cte.component.table.decorator.Capacity;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for one host's volumes. Rows are rebuilt by refreshVolumes, and columns come from a
 * fixed table.
 */
public class VolumeListTableModel extends AbstractTableModel
{
    /**
     * Public so the dialog can find and hide this column by its title.
     */
    public static final String ECHOVIEW_STATE = SnrconfigStringBank.Echoview_State.getI18n();

    //Store the column attributes: column title and column class
    private static final TableColumnPair[] _columns =
    {
        new TableColumnPair(SnrconfigStringBank.Mount_Points.getI18n(),      String.class),
        new TableColumnPair(SnrconfigStringBank.Last_Mounted_At.getI18n(),      String.class),
        new TableColumnPair(StringBank.DEVICE_NAME_2.getI18n(), String.class),
        new TableColumnPair(StringBank.CAPACITY_1.getI18n(),    Capacity.class),
        new TableColumnPair(ECHOVIEW_STATE,       String.class)
    };

    private SNRHost _host;
    /**
     * Holds SNRVolume objects in display order; row indexes map straight onto this list.
     */
    private ArrayList _volumes = new ArrayList();
    private boolean _filterView = false;
    private boolean _capacityFilterView = false;
    private Capacity _minCapacity = null;
    private boolean _mountedWindowsVolumesFilterView = false;
    private boolean _snapvaultSecondaryVolumesFilterView = false;
    /**
     * Defaults to true, so filer volumes are kept unless a caller turns this off.
     */
    private boolean _includeFilerVolumesFilterView = true;
    private boolean _copybackDestinationVolumesView = false;

    /**
     * Initializing a table model
     */
    public VolumeListTableModel()
    {
        this(false);
    }

    public VolumeListTableModel(boolean filterView)
    {
        _filterView = filterView;
    }

    public VolumeListTableModel(boolean capacityFilterView, Capacity minCapacity)
    {
        _capacityFilterView = capacityFilterView;
        _minCapacity = minCapacity;
        // A capacity filter with no minimum is turned off, so refreshVolumes never compares
        // against null.
        if (_minCapacity == null)
        {
            _capacityFilterView = false;
        }
    }
    /**
     * Returns the number of columns in the table model.
     *
     * @return the number of columns.
     */
    public int getColumnCount()
    {
        return _columns.length;
    }

    /**
     * Gets the column name
     *
     * @param column Specified column
     * @return the column name
     */
    public String getColumnName(int column)
    {
        if (column < 0 || column >= getColumnCount())
        {
            return "";
        }
        return _columns[column].getTitle();
    }

    /**
     * Gets the column class
     *
     * @param column Specified column
     * @return the column class
     */
    public Class getColumnClass(int column)
    {
        if (column < 0 || column >= getColumnCount())
        {
            return Object.class;
        }
        return _columns[column].getType();
    }

    public int getRowCount()
    {
        return _volumes.size();
    }

    /**
     * Builds the row list in two stages. One base filter runs first: the general filter wins over
     * the capacity filter, and with neither, every volume is kept. The optional removal filters
     * then run in turn on that result, before listeners are told the data changed.
     */
    public void refreshVolumes(SNRHost host)
    {
        _host = host;
        ArrayList volumes = _host.getVolumes();
        if (_volumes.size() > 0)
        {
            _volumes.clear();
        }
        // When filterView is on, the capacity filter is skipped even if it was requested.
        if (_filterView)
        {
            SNRVolume volume = null;
            for (Iterator iter = volumes.iterator(); iter.hasNext(); )
            {
                volume = (SNRVolume)iter.next();
                // Examerate the volumes returned from the Commcell Host's
                // 'EnumSNRVolume' call.
                // Don't show if the Scratch Volume ID > 0,
                // i.e. Only retain volume if the volume is not Scratch,
                //      and not part of the catalog dtbase,
                //      and not a subclient content
                if(( volume.getScratchVolumeID() <= 0
                        && volume.getIDType() != IDType.CSS_ID
                        && !volume.isSubClientContent())
                    &&
                    ((volume.isUnixVolume() == false)
                    || (volume.isDeviceConfigured() == true)))
                {
                    _volumes.add(volume);
                }
            }
        } else if (_capacityFilterView)
        {
            SNRVolume volume = null;
            for (Iterator iter = volumes.iterator(); iter.hasNext(); )
            {
                volume = (SNRVolume)iter.next();
                // A volume is kept when its capacity is at least the minimum. For example, a
                // minimum of 10 keeps 10 and 20 but drops 5.
                if (_minCapacity.compareTo(volume.getCapacity()) <= 0)
                {
                    _volumes.add(volume);
                }
            }
        } else
        {
            _volumes.addAll(volumes);
        }

        // Applies only to hosts that are not Unix, and drops unmounted volumes.
        if (_mountedWindowsVolumesFilterView && HostToOSMap.isUnixOs(host.getContext(), _host.getClientID()) == false)
        {
            for (Iterator iter = _volumes.iterator(); iter.hasNext();)
            {
                SNRVolume volume = (SNRVolume)iter.next();
                if (volume.isMounted() == false)
                {
                    iter.remove();
                }
            }
        }
        // The SnapVault-secondary filter and the filer-exclusion filter exclude each other; when
        // the first is on, the second is ignored.
        if (_snapvaultSecondaryVolumesFilterView)
        {
            for (Iterator iter = _volumes.iterator(); iter.hasNext();)
            {
                SNRVolume volume = (SNRVolume)iter.next();
                if (volume.isSnapvaultSecondaryVolume() == false)
                {
                    iter.remove();
                }
            }
        }
        else
        {
            if (_includeFilerVolumesFilterView == false)
            {
                 for (Iterator iter = _volumes.iterator(); iter.hasNext();)
                {
                     SNRVolume volume = (SNRVolume)iter.next();
                     if (volume.isSnapvaultSecondaryVolume() == true
                         || volume.isSnapvaultPrimaryVolume() == true
                         || volume.isNasLocalVolume())
                     {
                        iter.remove();
                     }
                }

            }
        }

        if (_copybackDestinationVolumesView)
        {
            for (Iterator iter = _volumes.iterator(); iter.hasNext();)
            {
                 SNRVolume volume = (SNRVolume)iter.next();
                 // Scratch volumes and volumes in a snapshot or destination-snapshot role are
                 // removed from copyback destinations.
                 if ( volume.getScratchVolumeID() > 0
                     || RVRole.isSnapshotRole(volume.getRole().getOrdinal()) == true
                     || RVRole.isDestinationSnapshotRole(volume.getRole().getOrdinal()) == true)
                 {
                    iter.remove();
                 }
            }
        }
        fireTableDataChanged();
    }


    /**
     * Gets the volume data with specified row( one volume per row in the table)
     *
     * @param row Its data is returned
     * @return Volume, A Volume object
     */
    public SNRVolume getVolume(int row)
    {
        return (SNRVolume)_volumes.get(row);
    }

    /**
     * Gets the row no. with specified volume.
     *
     * @param vol Volume
     * @return int The row
     */
    public int getRow(SNRVolume vol)
    {
        // Returns -1 when the volume is null or not found; the loop also ends with row at -1.
        if (vol == null) return -1;

        int row = _volumes.size() - 1;
        for (; row >= 0; row--)
        {
            // Matches by volume ID rather than object identity, so fresh copies from a new
            // enumeration still match.
            if (getVolume(row).getVolumeID() == vol.getVolumeID())
                return row;
        }
        return row;
    }

    /**
     * Column 5 has no header in the column table; it returns the volume object itself. Any other
     * column returns null.
     */
    public Object getValueAt(int row, int column)
    {
        Object result = null;
        SNRVolume vol = getVolume(row);

        switch(column)
        {
            case 0:
                result = vol.getMountPointPath(_host);
                break;
            case 1:
                result = vol.getLastMountedOnPoint(_host.getClientID());
                break;
            case 2:
                result = vol.getDeviceNameAsString(_host);
                break;
            case 3:
                result = vol.getCapacity();
                break;
            case 4:
                result = vol.getEchoviewStateDescription();
                break;
            case 5:
                result = vol;
                break;
        }
        return result;
    }

    public void setMountedWindowsVolumesState(boolean which)
    {
        _mountedWindowsVolumesFilterView = which;
    }
    public void setSnapvaultSecondaryVolumesFilterState(boolean which)
    {
        _snapvaultSecondaryVolumesFilterView = which;
    }
    public void setFileServerVolumesFilterState(boolean which)
    {
        _includeFilerVolumesFilterView = which;
    }
    /**
     * @return Returns the _copybackDestinationVolumesView.
     */
    public boolean isCopybackDestinationVolumesView()
    {
        return _copybackDestinationVolumesView;
    }
    /**
     * @param volumesFilterView The _copybackDestinationVolumesView to set.
     */
    public void setCopybackDestinationVolumesView(boolean volumesFilterView)
    {
        _copybackDestinationVolumesView = volumesFilterView;
    }

	/**
	 * Returns the index of the column specified by columnName
	 * @param columnName Name of the column whose position is requested
	 * @return position of the column if valid column name else -1
	 */
	public int getColumnIndex(String columnName)
	{
		// Compares against localized titles, so callers must pass the same i18n string.
		for(int index = 0; index < _columns.length; index++)
		{
			if(_columns[index].getTitle().equals(columnName))
			{
				return index;
			}
		}
		return -1;
	}

}
