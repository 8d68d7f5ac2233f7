/*
 * Shows a modal dialog for one volume that collects two extent sizes and a set of option flags
 * before a CXBF device is configured. The constructor halves the given default extent size for
 * display and builds and lays out the controls. It then adjusts checkbox labels and states by the
 * client's operating system and by whether the volume is mounted. The OK handler validates the
 * input, doubles both sizes back, and stores them with the checkbox states in fields that the
 * getters expose after the dialog closes. isOkClicked tells callers whether those values were ever
 * set.
 */
package telnerex.snrconfig;

import telnerex.client.ClientNode;
import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.net.GUIMessage;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class is used to get the  CXBF Device information
 *
 */
public class ConfigureCxbfDeviceDialog extends PropertyDialog2
{
	private String m_volumeName;
	private int m_defaultExtentSize;
	private boolean m_okClicked = false;
	/**
	 * Hold the doubled sizes and flags captured by a successful OK; they stay 0 or false until
	 * then.
	 */
	private int m_selectedRidaExtentSize;
	private int m_selectedImageExtentSize;
	private boolean m_selectedPersistence;
	private boolean m_addToVfsTab;
	private boolean m_unmountVolume;
    private boolean m_isMounted;
    private int m_osType;
    private ClientNode m_clNode;
	
	// components from the dialog
	private JSLabel volumeLb, ridaExtSzLb, imageExtSzLb;
	private JSLabel ridaExtUnitLB = new JSLabel(StringBank.KB_1.getI18n());
	private JSLabel imageExtUnitLB = new JSLabel(StringBank.KB_1.getI18n());
	private JTextField volumeTf, ridaExtSzTf, imageExtSzTf;
	private JCheckBox persistCb, addToVfsTabCb, unmountVolumeCb;
    private static final String UNMOUNT_VOL_TEXT = SnrconfigStringBank.Unmount_Volume_before_configuration.getI18n();
	
	public ConfigureCxbfDeviceDialog(IContext context, JDialog owner, String title, String volumeName, int defaultExtentSize, 
	        boolean isMounted, ClientNode clNode) {
		super(context, owner, title, true);
		m_volumeName = volumeName;
		m_isMounted = isMounted;
		m_clNode = clNode;
		// Without a client node the OS type falls back to a fixed code, which then drives the OS
		// checks in setComponentState.
		if(m_clNode != null){
	        m_osType = m_clNode.getOSType();
		}else{
		    m_osType = 7;
		}
		
		// The shown value is half the given default, and OK doubles what the user enters. A
		// default of 2048 displays 1024, and leaving it unchanged returns 2048. Integer division
		// drops an odd remainder, so 2049 also displays 1024.
		m_defaultExtentSize = defaultExtentSize/2;
		
		initDialog();
		setLocationRelativeTo(owner);
		
		// Runs after initDialog because it relabels a control and removes a button that initDialog
		// and the parent dialog have already set up.
		if (OSSVMigrationUtil.isUIChangeNeeded()) {
			// OSSV: replace the label and drop the help button
			ridaExtSzLb.setText(OSSVStringBank.Replica_Extent_Size_for_OSSV_Agent.getI18n());
			this.m_buttonPanel.remove(helpButton);
			
		}
	}
	
	private void initDialog()
	{
		/*********************************
		 * Initialisation of Controls
		 ********************************/
		volumeLb = new JSLabel(StringBank.VOLUME_2.getI18n());
		volumeTf = new JTextField(m_volumeName, 25);
		// Caret at 0 keeps the start of a long volume name visible in the read-only field.
		volumeTf.setCaretPosition(0);
		volumeTf.setEditable(false);
		
		ridaExtSzLb = new JSLabel(SnrconfigStringBank.Replica_Extent_Size_for_Quick_Recovery_Agent7.getI18n());
		ridaExtSzTf = new JTextField(new DecNumberDocument(), String.valueOf(m_defaultExtentSize), 5);
		ridaExtSzTf.setCaretPosition(0);

        imageExtSzLb = new JSLabel(SnrconfigStringBank.snrconfig_ConfigureCxbfDeviceDialog_key14.getI18n());
        imageExtSzTf = new JTextField(new DecNumberDocument(), String.valueOf(m_defaultExtentSize), 5);
        imageExtSzTf.setCaretPosition(0);
        persistCb = new JCheckBox(SnrconfigStringBank.Set_Persistence.getI18n());
        addToVfsTabCb = new JCheckBox(SnrconfigStringBank.Add_To_VFS_Tab.getI18n());
        unmountVolumeCb = new JCheckBox(UNMOUNT_VOL_TEXT);
        /****************************************
         * Layout of Components
         ***************************************/
        JPanel topPanel = getCenterPanel();
        topPanel.setLayout(new BorderLayout());
        
        JPanel volPropPanel = new JPanel(new GridBagLayout());
        topPanel.add(volPropPanel, BorderLayout.NORTH);
        LayoutUtils.addRow(volPropPanel, volumeLb, volumeTf, true);
        LayoutUtils.addRow(volPropPanel, new JComponent[]{ridaExtSzLb, ridaExtSzTf, ridaExtUnitLB}, true);
        LayoutUtils.addRow(volPropPanel, new JComponent[]{imageExtSzLb, imageExtSzTf, imageExtUnitLB}, true);
        LayoutUtils.addRow(volPropPanel, addToVfsTabCb, true);
		LayoutUtils.addRow(volPropPanel, unmountVolumeCb, true);
        okButton.setText(StringBank.CONFIGURE.getI18n());
        // Applied before pack so the dialog is sized for the OS-specific checkbox labels this call
        // sets.
        setComponentState();
        pack();
        
        int titleIndex = 0;
		
        String titleString = Utilities.getHelpModuleTitle(titleIndex);
        String titleIdString = Utilities.getHelpModuleExtension(titleIndex);
 		
        // Set up clicking on the help button
        this.createHelpBroker(titleString);
		// The help topic id joins the module extension for help index 0 with fixed parts; the
		// broker created above uses this id for the help button.
		this.setCurrentID("english-en-us-" + titleIdString + "-" + "NO_TOCHEADINGS.txt" + "-" + "SubmitConfigureRequest");
	}
	
	/**
	 * Mounted volumes get both checkboxes enabled and ticked, while unmounted ones leave them
	 * disabled and unticked. On AIX the persistence box is relabelled and can be used only for an
	 * unmounted volume. The file-table checkbox is relabelled per OS. It is forced off and
	 * disabled for virtual AIX clients, and for virtual Linux clients that have an
	 * image-level-like agent.
	 */
	private void setComponentState()
	{
	    addToVfsTabCb.setEnabled(m_isMounted);
	    unmountVolumeCb.setEnabled(m_isMounted);
	    
	    if(m_isMounted)
	    {
	        addToVfsTabCb.setSelected(true);
	        unmountVolumeCb.setSelected(true);
	    }
	    
	    if(GUIMessage.isAixOS(m_osType))
	    {
	        persistCb.setText(SnrconfigStringBank.Raw_volume.getI18n());
	        persistCb.setEnabled(!m_isMounted);
	    }
	    
        if(GUIMessage.isLinuxOS(m_osType)){
            addToVfsTabCb.setText(SnrconfigStringBank.Add_to_26etc26fstab.getI18n());
            if(m_clNode.isVirtual() && m_clNode.isImageLevelLikeAgentExists()) {
                addToVfsTabCb.setSelected(false);
                addToVfsTabCb.setEnabled(false);	                                      
            }
        }else if(GUIMessage.isAixOS(m_osType)){
            addToVfsTabCb.setText(SnrconfigStringBank.Add_to_26etc26filesystems.getI18n());
            if(m_clNode.isVirtual()) {
                addToVfsTabCb.setSelected(false);
                addToVfsTabCb.setEnabled(false);	                                      
            }
        }else if(GUIMessage.isSolarisOS(m_osType)){
            addToVfsTabCb.setText(SnrconfigStringBank.Add_to_26etc26vfstab.getI18n());
        }
	}
	
	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Each size is trimmed and parsed in turn. Empty text, non-digits or a value outside the
		// int range raise NumberFormatException, show an error, focus the bad field and leave the
		// dialog open with nothing stored.
		String ridaExtSzStr = ridaExtSzTf.getText().trim();
		int ridaExtentSize = 0;
		boolean error = false;
		try
		{
			ridaExtentSize = Integer.parseInt(ridaExtSzStr);
		}catch(NumberFormatException nfe)
		{
			error = true;
		}
		if(error)
		{
			Utilities.showErrorMessage(ConfigureCxbfDeviceDialog.this,
					SnrconfigStringBank.You_must_enter_a_valid_extent_size
							.getI18n());
			ridaExtSzTf.requestFocus();
			return;
		}
		
		error = false;
        String imageExtSzStr = imageExtSzTf.getText().trim();
        int imageExtentSize = 0;
        try
        {
        	imageExtentSize = Integer.parseInt(imageExtSzStr);	
        }catch(NumberFormatException nfe)
        {
        	error = true;
        }
        
        if(error)
        {
        	Utilities.showErrorMessage(ConfigureCxbfDeviceDialog.this,
					SnrconfigStringBank.You_must_enter_a_valid_RIDA_extent_size
							.getI18n());
			imageExtSzTf.requestFocus();
			return;
        }
        
        // The unmount box is enabled only for a mounted volume, so this refusal occurs only when a
        // mounted volume is left with unmount unticked.
        if(this.m_isMounted && !this.unmountVolumeCb.isSelected())
        {
            String errorMessage = SnrconfigStringBank.snrconfig_ConfigureCxbfDeviceDialog_key12.getI18n() + 
                        "\n" + UNMOUNT_VOL_TEXT;
            Utilities.showErrorMessage(ConfigureCxbfDeviceDialog.this,
                    errorMessage);
            
            unmountVolumeCb.requestFocus();
            return;
        }
		
		// Doubling reverses the halving done for display, so an entry of 512 yields 1024; an entry
		// above Integer.MAX_VALUE / 2 wraps to a negative value.
		this.m_selectedRidaExtentSize = ridaExtentSize*2;
		this.m_selectedImageExtentSize = imageExtentSize*2;
		this.m_selectedPersistence = persistCb.isSelected();
		this.m_addToVfsTab = addToVfsTabCb.isSelected();
		this.m_unmountVolume = unmountVolumeCb.isSelected();
		// Set last, after all checks pass, so a cancelled or refused dialog reports false.
		this.m_okClicked = true;

		super.okButtonActionPerformed(e);
	}
	
	public boolean isOkClicked()
	{
		return m_okClicked;
	}
	
	public int getRidaExtentSize()
	{
		return this.m_selectedRidaExtentSize;
	}
	
	public int getImageExtentSize() {
        return this.m_selectedImageExtentSize;
    }
	
	public boolean isAddToVfsTab()
	{
	    return m_addToVfsTab;
	}
	
	public boolean isUnmountVolume()
	{
	    return m_unmountVolume;
	}
	
	public boolean isSetPersistence()
	{
	    return m_selectedPersistence;
	}
}
