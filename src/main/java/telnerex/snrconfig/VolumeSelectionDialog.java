/*
 * Modal dialog that lets the user pick one volume on a host and returns it through
 * `getSelectedVolume` and `isSelectClicked`. `initComponents` first resolves the default volume
 * and host from their IDs, then fills the host combo, builds a capacity-filtered
 * `VolumeListTableModel` and preselects the default row. Choosing a host re-enumerates that host's
 * volumes into the model while keeping the table's sort. The Select action is enabled only while
 * exactly one row is selected. Pressing it stores the volume, sets the clicked flag and disposes
 * the dialog, so callers read the result after it closes.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.components.HostToOSMap;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.dialog.PropertyDialog2;
import telnerex.snrconfig.net.EnumSNRVolumes;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class VolumeSelectionDialog extends PropertyDialog2 implements CommCellAware
{
	public IContext getContext()
	{
		return context;
	}

	private IContext context;

    private int m_defaultVolId;
    private int m_defaultHostId;
    private SNRVolume m_defaultVol;
    private SNRHost m_defaultHost;
    private Capacity m_minCapacity;
    private boolean m_isSelectClicked = false;

    private JSLabel hostLb;

    private SComboBox hostCombo;

    private VolumeListTableModel m_volumeModel;
    private NTable volumeTable;

    private Utilities.DefaultCapableButton selectBt;

    private SNRVolume m_selectedVolume;
    private SelectAction m_selectAction;

    public VolumeSelectionDialog(IContext context, JDialog parent, String title,
            int defaultVolId, int defaultHostId, Capacity minCapacity)
    {
        super(context, parent, title, true);

		this.context = context;

        m_defaultVolId  = defaultVolId;
        m_defaultHostId = defaultHostId;
        m_minCapacity   = minCapacity;

        initComponents();
    }

    public VolumeSelectionDialog(IContext context, Frame parent, String title,
            int defaultVolId, int defaultHostId, Capacity minCapacity)
    {
        super(context, parent, title, true);

		this.context = context;

        m_defaultVolId  = defaultVolId;
        m_defaultHostId = defaultHostId;
        m_minCapacity   = minCapacity;

        initComponents();
    }

    private void initComponents()
    {
        // A null minimum is replaced by zero because the model turns its capacity filter off when
        // the minimum is null. With zero, the filter stays on and keeps each volume whose capacity
        // is at least 0.
        if (m_minCapacity == null)
            m_minCapacity = new Capacity(0L);

        // A negative ID means no default volume is requested.
        if (m_defaultVolId >= 0)
        {
            m_defaultVol = EnumSNRVolumes.getSNRVolume(getContext(), m_defaultVolId);
        }

        if (m_defaultVol != null)
        {
            // Should give a SNRVolume only, volume has only one SNRHost
            m_defaultHost = (SNRHost)m_defaultVol.getHosts().get(0);
        }
        // Used only when no host came from the default volume. The host is looked up by client ID
        // in the regular host cache, and the first match wins.
        if (m_defaultHost == null && m_defaultHostId >= 0)
        {
            ArrayList hosts = new ArrayList();
            SNRHostsCache.getRegularCache(getContext()).getSNRHosts(hosts);
            for (int i = 0; i < hosts.size(); i++)
            {
                SNRHost host = (SNRHost)hosts.get(i);
                if (host.getClientID() == m_defaultHostId)
                {
                    m_defaultHost = host;
                    break;
                }
            }
        }


        JPanel centerPanel = getCenterPanel();
        centerPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = null;

        hostLb = new JSLabel();
        hostLb.setText(StringBank.HOST_COLON_1.getI18n());
        gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(5, 5, 5, 5);
        centerPanel.add(hostLb, gbc);

        hostCombo = new SComboBox();
        hostCombo.setPrototypeDisplayValue(SnrconfigStringBank.TelneRex_Software_Snapshot_for_Solaris.getI18n());
        // Must run after `m_defaultHost` is resolved, because `loadHosts` keeps only hosts of the
        // default host's OS family.
        loadHosts();
        gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 5, 5);
        centerPanel.add(hostCombo, gbc);

        int count = hostCombo.getItemCount();
        if (m_defaultHost != null)
        {
            for (int i = 0; i < count; i++)
            {
                SNRHost host = (SNRHost)hostCombo.getItemAt(i);
                if (host.getClientID() == m_defaultHost.getClientID())
                {
                    hostCombo.setSelectedIndex(i);
                    break;
                }
            }
        }
        else if (count > 0)
        {
            hostCombo.setSelectedIndex(0);
        }

        // The listener is added only after the initial selection. Added earlier,
        // `setSelectedIndex` would call `loadVolumes` before `volumeTable` exists.
        hostCombo.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    loadVolumes();
                }
            });

        m_volumeModel = new VolumeListTableModel(true, m_minCapacity);
        volumeTable = new NTable(m_volumeModel, ListSelectionModel.SINGLE_SELECTION);

		// Echoview_State column is to be removed
		removeUnwantedColumns();

        volumeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setTableColumnSizes();
        volumeTable.setPreferredSize(new Dimension(400, 150));

        gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(5, 5, 5, 5);
        centerPanel.add(volumeTable, gbc);

        loadVolumes();

        count = m_volumeModel.getRowCount();
        if (m_defaultVol != null)
        {
            for (int i = 0; i < count; i++)
            {
                // `i` is a view row and `cntRow` the matching model row. Selection and scrolling
                // use `i`, while the volume is read with `cntRow`.
                int cntRow = volumeTable.getUnsortedRow(i);
                SNRVolume vol = m_volumeModel.getVolume(cntRow);
                if (vol.getVolumeID() == m_defaultVol.getVolumeID())
                {
                    volumeTable.setRowSelectionInterval(i, i);

                    Rectangle selectedCellRect = volumeTable.getTable().getCellRect(i, 0, true);
                    volumeTable.getCVJViewPort().scrollRectToVisible(selectedCellRect);
                    break;
                }
            }
        }
        else if (count > 0)
        {
            volumeTable.setRowSelectionInterval(0, 0);
        }

        // Created after the initial row selection, so the enabled state computed in its
        // constructor already reflects that selection.
        m_selectAction = new SelectAction();
        volumeTable.addListSelectionListener(m_selectAction);

        // Replaces the inherited buttons with Select, Cancel and Help; the Select button runs
        // `m_selectAction`.
        m_buttonPanel.removeAll();

        JPanel btPane = new JPanel();
        btPane.setLayout(new GridLayout(1, 0, 5, 0));

        selectBt = new Utilities.DefaultCapableButton();
        selectBt.setAction(m_selectAction);
        btPane.add(selectBt);
        btPane.add(cancelButton);
        btPane.add(helpButton);
        m_buttonPanel.add(btPane);
        selectBt.setDefaultOn(true);

        pack();
    }

    public void setHelpLink(int moduleId, String helpID)
    {
        createHelpBroker(Utilities.getHelpModuleTitle(moduleId));
        setCurrentID(helpID);
    }

    public boolean isSelectClicked()
    {
        return m_isSelectClicked;
    }

    private void loadHosts()
    {
        ArrayList hosts = new ArrayList();
        SNRHostsCache.getRegularCache(getContext()).getSNRHosts(hosts);
        if (m_defaultHost != null)
        {
            // Keep only hosts of the same OS family as the default host
            boolean isExpectedTocBeUnix = HostToOSMap.isUnixOs(getContext(), m_defaultHost.getClientID());
            for (Iterator iter = hosts.iterator(); iter.hasNext(); )
            {
                SNRHost host = (SNRHost)iter.next();
                // Removes hosts whose Unix/non-Unix family differs from the default host's.
                // Without a default host, every cached host is kept.
                if (isExpectedTocBeUnix != HostToOSMap.isUnixOs(getContext(), host.getClientID()))
                {
                    iter.remove();
                }
            }
        }
        hostCombo.setModel(new SortedComboBoxModel(hosts.toArray()));
    }

    private void loadVolumes()
    {
        SNRHost host = (SNRHost)hostCombo.getSelectedItem();
        if (host == null)
            return;

        // The host's own list is cleared and refilled in place. This matters because
        // `refreshVolumes` reads `host.getVolumes()` rather than this local reference.
        ArrayList vols = host.getVolumes();
        vols.clear();
        EnumSNRVolumes.getSNRVolumes(host, vols);

		// save current sort order
		List sortedColumns = volumeTable.getSortingColumns();
		int columnIndex = 0;
		boolean ascending = false;
		// The current sort is kept only when some, but not all, columns are sorted. Otherwise it
		// falls back to column 0 descending; for example, with no sorted columns `sortByColumn(0,
		// false)` runs.
		if( sortedColumns != null && !sortedColumns.isEmpty() && sortedColumns.size() < volumeTable.getColumnCount())
		{
			columnIndex = ((Integer)sortedColumns.get(0)).intValue();
			ascending = volumeTable.getSortAscending();
		}
		// Filter the model data
        m_volumeModel.refreshVolumes(host);
		// reapply the sort order
        volumeTable.sortByColumn(columnIndex, ascending);
    }

    private void setTableColumnSizes()
    {
        TableColumnModel columnModel = volumeTable.getTable().getColumnModel();

        // Set columns preferred widths
        int count = columnModel.getColumnCount();
        for (int i = 0; i < count; i++)
        {
            TableColumn col = columnModel.getColumn(i);
            switch (i)
            {
                case 3:
                    col.setPreferredWidth(100);
                    break;
                default:
                    col.setPreferredWidth(100);
                    break;
            }
        }
    }

    private class SelectAction extends AbstractAction implements ListSelectionListener
    {
        public SelectAction()
        {
            super(StringBank.SELECT_1.getI18n());

            setEnabled(getIfEnable());
        }

        public void actionPerformed(ActionEvent e)
        {
            // Converts the selected view row to a model row; the result is negative when nothing
            // is selected, and the click is then ignored.
            int cntRow = volumeTable.getUnsortedSelectedRow();
            if (cntRow < 0)
                return;

            SNRVolume vol = m_volumeModel.getVolume(cntRow);

            setSelectedVolume(vol);
            // Set before `dispose` so callers can tell Select apart from Cancel, which leaves the
            // flag false.
            m_isSelectClicked = true;
            dispose();
        }

        public void valueChanged(ListSelectionEvent e)
        {
            setEnabled(getIfEnable());
        }

        private boolean getIfEnable()
        {
            int [] rows = volumeTable.getUnsortedSelectedRows();
            boolean result = false;
            // Enabled only for exactly one selected row; both zero rows and several rows disable
            // Select.
            if (rows.length == 1)
            {
                result = true;
            }
            return result;
        }
    }

    /**
     * Sets the SNRVolume selected from the dialog
     *
     * @param  vol The selected volume
     */
    private void setSelectedVolume( SNRVolume vol )
    {
        m_selectedVolume = vol;
    }

    /**
     * Gets the SNRVolume selected from the dialog
     *
     * @return SNRVolume The selected volume
     */
    public SNRVolume getSelectedVolume()
    {
        return m_selectedVolume;
    }
    // Echoview_State column is to be removed
    
    private void removeUnwantedColumns()
    {
    	if ((volumeTable == null) || (m_volumeModel == null))
    		return;
    	
    	TableColumnModel volumeTableColumnModel = volumeTable.getTable().getColumnModel();
    	volumeTableColumnModel.removeColumn(volumeTableColumnModel.getColumn(m_volumeModel.getColumnIndex(VolumeListTableModel.ECHOVIEW_STATE)));
 
    }
    
    public void showOnlyMountedWindowsVolumes(boolean which)
    {
        // Only changes the model's flag. It takes effect at the next `refreshVolumes`, for example
        // through `refreshTable`.
        m_volumeModel.setMountedWindowsVolumesState(which);
    }
    public void setCopybackDestinationVolumesView(boolean which)
    {
        // Like the mounted-volume filter, this only takes effect at the next `refreshVolumes`.
        m_volumeModel.setCopybackDestinationVolumesView(which);
    }

    public void refreshTable(boolean changeHosts)
    {
        // `true` re-enumerates the selected host's volumes and restores the sort. `false` only
        // re-filters the volumes the host already holds, leaving the sort alone.
        if (changeHosts)
        {
            loadVolumes();
        }
        else
        {
            SNRHost host = (SNRHost)hostCombo.getSelectedItem();
            if (host == null)
            {
                return;
            }
            m_volumeModel.refreshVolumes(host);
        }
    }
}
