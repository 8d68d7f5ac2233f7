/*
 * Provides a modal dialog for choosing a view device, an optional echo device and an Echoview
 * appliance. Both constructors store the caller's device lists and context before initDialog,
 * which builds the widgets, lays them out, fills the combo models and packs. Appliances come from
 * EnumEchoviewAppliances, while device choices come only from the supplied lists. On OK with a
 * valid selection, the chosen names are packed into an EchoviewDeviceInfo that the caller reads
 * through getEchoviewDeviceInfo.
 */
package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.ToolTipComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.EnumEchoviewAppliances;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class AddEchoviewDeviceDialog extends PropertyDialog2
{

	private IContext context;
	private JSLabel viewDeviceLb;
	private JSLabel echoDeviceLb;
	private JSLabel echoApplianceLb;
	private ToolTipComboBox viewDeviceCombo, echoDeviceCombo;
	private SComboBox echoApplCombo;
	private EchoviewDeviceInfo m_echoDeviceInfo;
	/**
	 * Items in both lists are cast to IdNameItem when OK is pressed, so they must be of that type.
	 */
	private ArrayList m_viewDevList;
	private ArrayList m_echoDevList;
	
	public AddEchoviewDeviceDialog(IContext context, JDialog parent, String title, 
			ArrayList m_viewDevList, ArrayList m_echoDevList)
	{
		super(context, parent, title, true);
		this.context = context;
		this.m_viewDevList = m_viewDevList;
		this.m_echoDevList = m_echoDevList;
		// Must follow the field assignments, because loadData reads context and both lists.
		initDialog();
		setLocationRelativeTo(parent);
	}

	public AddEchoviewDeviceDialog(IContext context, JFrame parent, String title, 
			ArrayList m_viewDevList, ArrayList m_echoDevList)
	{
		super(context, parent, title, true);
		
		this.m_viewDevList = m_viewDevList;
		this.m_echoDevList = m_echoDevList;

		this.context = context;
		initDialog();
		setLocationRelativeTo(parent);	
	}

	private void initDialog()
	{
		initComponents();
		layoutDialog();
		loadData();
		pack();
	}
	
	private void initComponents()
	{
		viewDeviceLb = new JSLabel();
		viewDeviceLb.setText(SnrconfigStringBank.View_Device7.getI18n());
		
		echoDeviceLb = new JSLabel();
		echoDeviceLb.setText(SnrconfigStringBank.Echo_Device7.getI18n());
		
		viewDeviceCombo = new ToolTipComboBox();
		// The prototype fixes the combo's preferred width from this string instead of from the
		// items' widths.
		viewDeviceCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");
		
		echoDeviceCombo = new ToolTipComboBox();
		echoDeviceCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");
		
		echoApplianceLb = new JSLabel();
		echoApplianceLb.setText(SnrconfigStringBank.Echoview_Appliance7.getI18n());
		
		echoApplCombo = new SComboBox();
		echoApplCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR ABC DEF GHI");			
	}
	
	private void layoutDialog()
	{
		JPanel p = getCenterPanel();
		p.setLayout(new GridBagLayout());
		
		GridBagConstraints g1 = new GridBagConstraints();
		g1.anchor = GridBagConstraints.WEST;
		// g1 places the labels and g2 places the fields; g2's REMAINDER ends each row, and only
		// the first row gets the larger top inset of 12.
		g1.insets = new Insets(12, 15, 6, 10);
		
		GridBagConstraints g2 = new GridBagConstraints();	
		g2.gridwidth = GridBagConstraints.REMAINDER;
		g2.weightx = 1;
		g2.fill = GridBagConstraints.HORIZONTAL;
		g2.insets = new Insets(12, 5, 6, 20);

		p.add(viewDeviceLb, g1);
		p.add(viewDeviceCombo, g2);
		
		g1.insets = new Insets(6, 15, 6, 10);
		g2.insets = new Insets(6, 5, 6, 20);	
	
		p.add(echoDeviceLb, g1);
		p.add(echoDeviceCombo, g2);
		
		GridBagConstraints g3 = new GridBagConstraints();
		g3.gridwidth = GridBagConstraints.REMAINDER;
		g3.weightx = 1;
		g3.anchor = GridBagConstraints.WEST;
		g3.insets = new Insets(6, 15, 2, 20);
		
		p.add(echoApplianceLb, g1);
		p.add(echoApplCombo, g2);
		
		// The final filler panel takes all spare height with weighty 1 and BOTH fill, so the rows
		// stay at the top when the dialog grows.
		g2.weighty = 1;
		g2.fill = GridBagConstraints.BOTH;
		g2.insets = new Insets(2, 2, 2, 2);
		
		p.add(new JPanel(), g2);			
	}
	
	private void loadData()
	{
		Vector v = new Vector();
		EnumEchoviewAppliances.getAppliances(context, v);

		SortedComboBoxModel app = new SortedComboBoxModel(v);
		echoApplCombo.setModel(app);

		SortedComboBoxModel viewdev = new SortedComboBoxModel(m_viewDevList.toArray());
		viewDeviceCombo.setModel(viewdev);
		// Clearing the selection forces an explicit choice; isDataValid rejects OK while the view
		// device is still empty.
		viewDeviceCombo.setSelectedItem(null);

		SortedComboBoxModel echodev = new SortedComboBoxModel(m_echoDevList.toArray());
		echoDeviceCombo.setModel(echodev);
		echoDeviceCombo.setSelectedItem(null);
	}
	
	
	@Override
	public void okButtonActionPerformed(ActionEvent e)
	{		
		// On invalid input it returns before super, so the dialog stays open.
		if (!isDataValid())	return;

		IdNameItem viewdevObj = (IdNameItem)viewDeviceCombo.getSelectedItem();
		IdNameItem echodevObj = (IdNameItem)echoDeviceCombo.getSelectedItem();
		IdNameItem applObj = (IdNameItem)echoApplCombo.getSelectedItem();

		
		String viewdevName = viewdevObj.getName();
		// The echo device is optional and becomes an empty string when none is chosen.
		String echodevName = "";
		if(echodevObj !=null)
		{
			echodevName = echodevObj.getName();
		}
		String applName = applObj.getName();

		// The result holds names only; the items' ids are not kept.
		EchoviewDeviceInfo devInfo = new EchoviewDeviceInfo();
		devInfo.viewDevice = viewdevName;
		devInfo.echoDevice = echodevName;
		devInfo.echoviewAppliance = applName;
		
		setEchoviewDeviceInfo(devInfo);
		
		// super runs last, after the result has been stored for the caller.
		super.okButtonActionPerformed(e);
	}
	
    private boolean isDataValid()
	{
		IdNameItem viewdevObj = (IdNameItem)viewDeviceCombo.getSelectedItem();
		// Checks run in order, view device first and then appliance; the first failure shows its
		// message, focuses that combo and stops.
		if(viewdevObj == null)
		{
			Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_select_a_View_Device.getI18n());
			viewDeviceCombo.requestFocus();
			return false;
		}
		IdNameItem applObj = (IdNameItem)echoApplCombo.getSelectedItem();
		if(applObj == null)
		{
			Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_select_an_Echoview_appliance6.getI18n());
			echoApplCombo.requestFocus();
			return false;
		}
		
		return true;
	}
	
	/**
	 * A plain holder of names, filled only in okButtonActionPerformed.
	 */
	public static class EchoviewDeviceInfo 
	{
		public String viewDevice;
		public String echoDevice;
		public String echoviewAppliance;
	}
	
	private void setEchoviewDeviceInfo(EchoviewDeviceInfo m_echoDeviceInfo) {
		this.m_echoDeviceInfo = m_echoDeviceInfo;
	}
	
	/**
	 * Null until OK passes validation, such as when the dialog is cancelled.
	 */
	public EchoviewDeviceInfo getEchoviewDeviceInfo() {
		return m_echoDeviceInfo;
	}
}
