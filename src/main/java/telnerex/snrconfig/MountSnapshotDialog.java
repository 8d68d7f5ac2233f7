/*
 * Modal property dialog that collects where and on which host to mount a volume or snapshot. With
 * timestamp collection on, it also asks for a point in time. Constructors build the widgets, lay
 * them out, fill them and pack. On OK the inputs are copied into a MountSnapshotInputData before
 * the base class handles the button. getInputData returns that object, or null if OK was never
 * pressed.
 */
package telnerex.snrconfig;

import telnerex.components.PointInTimePanel;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.dialog.PropertyDialog2;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MountSnapshotDialog extends PropertyDialog2
{    
	private String m_volumeName;
	private List m_hostList;
	private SNRHost m_defaultHost;
	/**
	 * Switches the first label text and decides whether the point-in-time panel is placed in the
	 * layout.
	 */
	private boolean m_collectTimeStamp;
	private MountSnapshotInputData m_ipdata = null;

	
	// Dialog FieldItems ...
	
	private JSLabel volLb;
	private JSLabel mpointLb;
	private JSLabel hostLb;
	private JTextField volTf;
	private JTextField mpointTf;
	private SComboBox hostCombo;
	private PointInTimePanel pitPanel;
	
		
    public MountSnapshotDialog(JDialog m_parent,
    						   String m_title,
    						   String m_volumeName, 
    						   List m_hostList, 
    						   SNRHost m_defaultHost,
    						   boolean m_collectTimeStamp)
    {
        // The context comes from the default host, so m_defaultHost must not be null.
        super(m_defaultHost.getContext(), m_parent, m_title, true);
        this.m_volumeName = m_volumeName;
        this.m_hostList = m_hostList;
        this.m_defaultHost = m_defaultHost;
        this.m_collectTimeStamp = m_collectTimeStamp;
        initDialog();
    	// Runs after pack in initDialog, so the final size is known when the dialog is centred on
    	// the parent.
    	setLocationRelativeTo(m_parent);
    }
    
    public MountSnapshotDialog(JFrame m_parent,
    						   String m_title,
    						   String m_volumeName, 
    						   List m_hostList, 
    						   SNRHost m_defaultHost,
    						   boolean m_collectTimeStamp)
    {
        super(m_defaultHost.getContext(), m_parent, m_title, true);
        this.m_volumeName = m_volumeName;
        this.m_hostList = m_hostList;
        this.m_defaultHost = m_defaultHost;
        this.m_collectTimeStamp = m_collectTimeStamp;
        initDialog();
    	setLocationRelativeTo(m_parent);
    }
     
    /**
     * Order matters: widgets must exist before layout and data loading, and pack comes last so it
     * measures the filled contents.
     */
    private void initDialog() // called by constructors
    { 
    	initComponents();
        layoutDialog();
        loadData();
        pack();
    }

    
    private void initComponents()
    {
    	volLb = new JSLabel(); 
    	if(m_collectTimeStamp)
    		volLb.setText(SnrconfigStringBank.Protected_Volume7.getI18n());
    	else
    		volLb.setText(SnrconfigStringBank.Snapshot7.getI18n());
    	// The volume name is only displayed; the user edits the mount point and the host.
    	volTf = new JTextField(25);
    	volTf.setEditable(false);
    	
    	mpointLb = new JSLabel(); 
    	mpointLb.setText(SnrconfigStringBank.Mount_Point7.getI18n());
    	mpointTf = new JTextField();
    	mpointTf.setColumns(25);
    	
    	hostLb = new JSLabel(); 
    	hostLb.setText(StringBank.HOST_COLON_1.getI18n());
    	hostCombo = new SComboBox();
    	// A fixed prototype sets the combo width, so it does not depend on the longest host name.
    	hostCombo.setPrototypeDisplayValue("ABC DEF GHI JKL KLM NOP QRS TUV"); // Arbitrary constant for JComboBox
    	    	
    	// Created even when it is not laid out, because okButtonActionPerformed always reads its
    	// reference time.
    	pitPanel = new PointInTimePanel(true);
    }
    
    
    private void layoutDialog()
    {
    	JPanel cPanel = getCenterPanel();
    	cPanel.setLayout(new GridBagLayout());
    	 
    	GridBagConstraints gcLb = new GridBagConstraints();
    	gcLb.anchor = GridBagConstraints.WEST;
        // The first row gets a 12-pixel top inset; later rows use 6.
        gcLb.insets = new Insets(12, 15, 6, 10);

        GridBagConstraints gcTf = new GridBagConstraints();
        gcTf.weightx = 1.0;
        gcTf.fill = GridBagConstraints.HORIZONTAL;
        gcTf.anchor = GridBagConstraints.WEST;
        // REMAINDER ends the row after each field, giving one label and field pair per line.
        gcTf.gridwidth = GridBagConstraints.REMAINDER;        
        gcTf.insets = new Insets(12, 15, 6, 20);
        
    	cPanel.add(volLb,gcLb);
    	cPanel.add(volTf,gcTf);
    	
    	// GridBagLayout copies constraints on add, so changing these shared objects affects only
    	// later rows.
    	gcLb.insets = new Insets(6, 15, 6, 10);
        gcTf.insets = new Insets(6, 15, 6, 20);
                
    	cPanel.add(mpointLb,gcLb);
    	cPanel.add(mpointTf,gcTf);

    	cPanel.add(hostLb,gcLb);    	
    	cPanel.add(hostCombo,gcTf);
    	
    	if(m_collectTimeStamp)    	
	    	cPanel.add(pitPanel,gcTf);

         // Filler panel takes up the remaining space
        gcTf.insets = new Insets(2, 2, 2, 2);
        gcTf.weighty = 1.0;
        // The filler's weighty of 1.0 takes all extra height, keeping the rows pinned to the top.
        cPanel.add(new JPanel(), gcTf);
    }
    

    private void loadData()
    {
    	volTf.setText(m_volumeName);
    	// Scrolls to the start so a long volume name shows its beginning.
    	volTf.setCaretPosition(0);
    	SortedComboBoxModel model = new SortedComboBoxModel(m_hostList.toArray());
    	hostCombo.setModel(model);
    	model.setSelectedItem(m_defaultHost);        
    }

    /**
     * Plain holder returned by getInputData: the trimmed mount point, the chosen host id and the
     * point-in-time value.
     */
    public static class MountSnapshotInputData
    {
    	public String mountPoint;
    	public int hostId;
    	public int unixTime;
    }
    
    public void okButtonActionPerformed(java.awt.event.ActionEvent e)
    {
    	MountSnapshotInputData ipdata = new MountSnapshotInputData();
    	ipdata.mountPoint = mpointTf.getText().trim();
    	SNRHost host = (SNRHost) hostCombo.getSelectedItem();    	
    	// hostId stays 0 when no host is selected in the combo.
    	ipdata.hostId = 0;
    	if(host != null)
    		ipdata.hostId = host.getClientID();    	
        // Read even when the panel is not shown, in which case it holds the panel's own default.
        ipdata.unixTime = pitPanel.getReferenceTime();
        setInputData(ipdata);

        // The data is stored before the base handler runs, so it is ready once the dialog closes.
        super.okButtonActionPerformed(e);
    }
    
    private void setInputData(MountSnapshotInputData ipdata)
    {
    	m_ipdata = ipdata;
    }
   
    public MountSnapshotInputData getInputData()
    {
    	return m_ipdata;
    }

}
