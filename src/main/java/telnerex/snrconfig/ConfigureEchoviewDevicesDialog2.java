/*
 * Lists the echo and view device pairings configured for one client in a three-column table and
 * lets the user add a pairing. Configured entries arrive from EnumEchoviewDevices as delimited
 * name strings. loadConfiguredDevices splits these into ConfiguredDeviceData rows inside a list
 * that the table model also holds, then calls refresh so the table redraws. The Configure action
 * fetches the echo and view device lists once, hands them to AddEchoviewDeviceDialog, sends the
 * chosen pairing with AddEchoviewDeviceMsg and reloads the table. Every server call uses the
 * client id given to the constructor.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.AddEchoviewDeviceMsg;
import telnerex.snrconfig.net.EnumEchoviewDevices;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

public class ConfigureEchoviewDevicesDialog2 extends PropertyDialog2
{
	/**
	 * Client id passed to every enumeration call and to the add command; it is set once in the
	 * constructor.
	 */
	private int								m_clientId;

	/**
	 * Device lists for the add dialog; they stay null until the first Configure click, then are
	 * kept and reused for the dialog's lifetime.
	 */
	private ArrayList						m_echoDevicesLst;
	private ArrayList						m_viewDevicesLst;
	/**
	 * Rows shown in the table; confDevTableModel holds this same list object, so it is refilled in
	 * place rather than replaced.
	 */
	private ArrayList						m_confDevicesLst;

	private IContext context;
	// GUI objects
	private JSLabel confDevLb;
	private NTable confDevTb;
	private ConfDevTableModel confDevTableModel;

	private JButton configureBtn;

	public ConfigureEchoviewDevicesDialog2(JFrame pFrame, String pName,IContext context,int pClient)
	{
		super(context,pFrame, pName, true);
		this.context=context;
		m_clientId = pClient;

    	// initDialog reads context and m_clientId through the load calls, so both are assigned
    	// before it runs.
    	initDialog();

		// Centering comes after initDialog has packed the dialog, so it uses the final size.
		setLocationRelativeTo(pFrame);
	}

	private void initDialog()
	{
		// get GUI objects

		confDevLb = new JSLabel(SnrconfigStringBank.Configured_Devices7.getI18n());

      	m_confDevicesLst = new ArrayList();
    	// This load runs before the model exists, so loadConfiguredDevices skips its refresh call
    	// on this first pass.
    	loadConfiguredDevices();
      	confDevTableModel = new ConfDevTableModel(m_confDevicesLst);
      	confDevTb = new NTable(confDevTableModel);
      	confDevTb.setPreferredSize(new Dimension(400, 150));
      	// With auto resize off, the widths set in setConfTableColumnSize are kept rather than
      	// stretched to the table width.
      	confDevTb.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      	setConfTableColumnSize();


       	ConfigureAction configureAction = new ConfigureAction();
      	configureBtn = new JButton(configureAction);

      	JPanel centerPanel = getCenterPanel();
      	centerPanel.setLayout(new BorderLayout());
      	JPanel mainPanel = new JPanel(new GridBagLayout());
      	centerPanel.add(mainPanel, BorderLayout.NORTH);

      	GridBagConstraints gridBagConstrains = new GridBagConstraints();
      	// REMAINDER puts the label, the table and the button panel each on its own row; the same
      	// constraints object is reused, and only fill and insets change between rows.
      	gridBagConstrains.gridwidth = GridBagConstraints.REMAINDER;
      	gridBagConstrains.weightx = 1.0;
      	gridBagConstrains.anchor = GridBagConstraints.WEST;
      	gridBagConstrains.insets = new Insets(2, 5, 0, 5);
      	mainPanel.add(confDevLb, gridBagConstrains);
      	// Fill is set only after the label is added, so the label keeps its natural size while the
      	// table and button panel stretch.
      	gridBagConstrains.fill = GridBagConstraints.BOTH;
      	gridBagConstrains.insets = new Insets(0, 5, 2, 5);
      	mainPanel.add(confDevTb, gridBagConstrains);

      	JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
      	btnPanel.add(configureBtn);
    	gridBagConstrains.insets = new Insets(2, 5, 2, 5);
      	mainPanel.add(btnPanel, gridBagConstrains);

      	pack();
	}

	// resetting the column width of the configured devices table
	private void setConfTableColumnSize()
	{
    	// Each of the three columns gets 135 pixels, 405 in all, against the 400-pixel preferred
    	// size of the table.
    	TableColumnModel columnModel = confDevTb.getTable().getColumnModel();
    	for (int i = 0; i < columnModel.getColumnCount(); i++)
        	columnModel.getColumn(i).setPreferredWidth(135);
	}

	private void loadConfiguredDevices()
	{
      	// The list is cleared rather than reassigned so the table model, which holds this list,
      	// sees the new rows.
      	m_confDevicesLst.clear();
      	ArrayList arr = new ArrayList();
    	setBusyCursor();
      	// Fills arr with IdNameItem entries whose names carry the appliance, echo device and view
      	// device in that order.
      	EnumEchoviewDevices.getConfiguredDevices(context,m_clientId, "", arr);

    	resetCursor();
     	Iterator iter = arr.iterator();
      	// Fields inside each name are split on the character with code 21.
      	String delim = Character.toString((char) 21);

      	while (iter.hasNext())
      	{
        	IdNameItem item = (IdNameItem) iter.next();
        	String name = item.getName();

        	// A name with fewer than three tokens leaves the remaining fields as empty strings.
        	// For tokens A, E and V the row reads V, E, A, because the table lists the view device
        	// first.
        	StringTokenizer tokenizer = new StringTokenizer(name, delim);
        	String appName = "";
        	String viewDev = "";
        	String echoDev = "";

        	if (tokenizer.hasMoreTokens())
          		appName = tokenizer.nextToken();
        	if (tokenizer.hasMoreTokens())
          		echoDev = tokenizer.nextToken();
        	if (tokenizer.hasMoreTokens())
          		viewDev = tokenizer.nextToken();

        	ConfiguredDeviceData data = new ConfiguredDeviceData();
        	data.applianceName = appName;
        	data.echoDevice = echoDev;
        	data.viewDevice = viewDev;
        	m_confDevicesLst.add(data);
      	}
      	// The model is null only during the first load from initDialog.
      	if(confDevTableModel!=null)
      		confDevTableModel.refresh();
	}

	private void loadEchoDevices()
	{
		// The list is loaded at most once; later calls reuse it even if the devices changed on the
		// server.
		if(m_echoDevicesLst!=null)
			return;
      	m_echoDevicesLst = new ArrayList();
    	setBusyCursor();
      	EnumEchoviewDevices.getEchoDevices(context,m_clientId, "", m_echoDevicesLst);
    	resetCursor();
	}

	private void loadViewDevices()
	{
		if(m_viewDevicesLst!=null)
			return;
     	m_viewDevicesLst = new ArrayList();
    	setBusyCursor();
      	EnumEchoviewDevices.getViewDevices(context,m_clientId, "", m_viewDevicesLst);
    	resetCursor();
	}

    /**
     * Read-only model over the caller's list of ConfiguredDeviceData; its columns are view device,
     * echo device and appliance name, all of type String.
     */
    private static class ConfDevTableModel extends AbstractTableModel
    {
        private List m_deviceList;

        public ConfDevTableModel(List pDeviceList)
        {
            m_deviceList = pDeviceList;
        }

        private static final String VIEW_DEVICE    = SnrconfigStringBank.View_Device.getI18n();
        private static final String ECHO_DEVICE    = SnrconfigStringBank.Echo_Device.getI18n();
        private static final String APPLIANCE_NAME = SnrconfigStringBank.Appliance_Name.getI18n();

        private static final String[] m_columnNames =
        {
            VIEW_DEVICE, ECHO_DEVICE, APPLIANCE_NAME
        };

        private static final TableColumnPair[] m_columns =
        {
            new TableColumnPair(m_columnNames[0], String.class),
            new TableColumnPair(m_columnNames[1], String.class),
            new TableColumnPair(m_columnNames[2], String.class)
        };

        public static final String[] getColumnNames()
        {
            return m_columnNames;
        }

        public Class getColumnClass(int pColIndex)
        {
            return m_columns[pColIndex].getType();
        }

        public int getColumnCount()
        {
            return m_columns.length;
        }

        public String getColumnName(int pColIndex)
        {
            return m_columns[pColIndex].getTitle();
        }

        public int getRowCount()
        {
            return m_deviceList.size();
        }

        /**
         * Any column index above 2 yields an empty string; a bad row index fails in List.get.
         */
        public Object getValueAt(int pRowIndex, int pColIndex)
        {
            String result = null;
            ConfiguredDeviceData data = (ConfiguredDeviceData) m_deviceList.get(pRowIndex);

            switch (pColIndex)
            {
                case 0:
                    result = data.viewDevice;
                    break;
                case 1:
                    result = data.echoDevice;
                    break;
                case 2:
                    result = data.applianceName;
                    break;
                default:
                    result = "";
            }
            return result;
        }


        /**
         * Callers must call this after changing the shared list, because the model keeps no copy
         * and fires no event on its own.
         */
        public void refresh()
        {
            fireTableDataChanged();
        }
    }

//--------------------------------------------------------------------------
//  ConfiguredDeviceData
//--------------------------------------------------------------------------

    private static class ConfiguredDeviceData
    {
        public String viewDevice;
        public String echoDevice;
        public String applianceName;
    }

    private class ConfigureAction extends AbstractAction
    {

        public ConfigureAction()
        {
            super(StringBank.CONFIGURE.getI18n());
            setEnabled(true);
        }

        public void actionPerformed(ActionEvent ae)
        {
      		// After the first click, both lists come from the cached fields without a server call.
      		loadEchoDevices();
      		loadViewDevices();
           	AddEchoviewDeviceDialog addDeviceDialog = new AddEchoviewDeviceDialog(context,ConfigureEchoviewDevicesDialog2.this,
                                                    SnrconfigStringBank.Configure_Echoview_Device.getI18n(), m_viewDevicesLst, m_echoDevicesLst);

            addDeviceDialog.setVisible(true);
            AddEchoviewDeviceDialog.EchoviewDeviceInfo eDevInfo = addDeviceDialog.getEchoviewDeviceInfo();
            // When getEchoviewDeviceInfo returns null, nothing is sent and the table is left as it
            // is.
            if (eDevInfo == null)
                return;
            setBusyCursor();
            AddEchoviewDeviceMsg.sendCommand(context,m_clientId, eDevInfo.viewDevice, eDevInfo.echoDevice, eDevInfo.echoviewAppliance);
            resetCursor();

            // Reloads from the server so the new pairing appears; loadConfiguredDevices then
            // refreshes the model, which redraws the table.
            loadConfiguredDevices();

        }
    }


}
