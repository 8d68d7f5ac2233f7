/*
 * Provides the modal or modeless dialog for adding a new replication policy or editing an existing
 * one. A RepPolicyPanel holds the policy fields at the top, and a button bar with OK, Cancel and
 * Help sits at the bottom. OK saves through the panel and closes the dialog only when the save
 * succeeds or nothing changed. Cancel and the window close box hide and dispose the dialog without
 * saving. For policies that OSSVMigrationUtil flags, the panel is switched to its OSSV layout and
 * Help is hidden.
 */
package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.help.CVHelp;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The Dialog to add a new Replication Policy or Edit a selected Policy
 *
 */
public class RepPolicyDlg extends JDialog {
    
    /**
     * The policy being added or edited. initComponents reads it for the title, the panel and the
     * OSSV check, so it must be set before that call.
     */
    private ReplicationPolicy _policy;
    /**
     * True when creating a policy, false when editing. Only the edit case shows the
     * property-change notice after a successful save.
     */
    private boolean           _add;
    /**
     * Created near the end of initComponents. The Help listener reads it only when clicked, so it
     * is set by the time the dialog can be shown.
     */
    private CVHelp            _helper;

    /** Creates new form RepPolicyDlg */
    public RepPolicyDlg(Frame parent, boolean modal, ReplicationPolicy policy, boolean add, IContext context) {
    	super(parent, modal);
    	this.context = policy.getContext();
    	_policy = policy;
    	this.context = policy.getContext();
    	_add = add;
    	// Assignments come first because initComponents builds the title and the panel from
    	// _policy, _add and the context, which is taken from the policy rather than from the
    	// context argument.
    	initComponents();
    	setLocationRelativeTo(parent);
    }

    public RepPolicyDlg(java.awt.Dialog dialog, boolean modal, ReplicationPolicy policy, boolean add, IContext context) {
    	super(dialog, modal);
    	this.context = policy.getContext();
    	_policy = policy;
    	this.context = policy.getContext();
    	_add = add;
    	// Same order as the Frame constructor: every field is set before the components are built,
    	// and the dialog is then centred on the owning dialog.
    	initComponents();
    	setLocationRelativeTo(dialog);
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
		buttonbar = new javax.swing.JPanel();
		btnhldr= new  JPanel();
        ok = new javax.swing.JButton();
        canel = new javax.swing.JButton();
		//Add the onlineHelp button
		_help = new javax.swing.JButton(StringBank.HELP.getI18n());
        divbtn = new javax.swing.JSeparator();
        getContentPane().setLayout(new java.awt.BorderLayout(0, 5));
		setTitle(OSSVMigrationUtil.getPolicyCreationDialogTitle(_policy));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });
        buttonbar.setLayout(new java.awt.BorderLayout(0, 3));
        
        btnhldr.setLayout(new java.awt.GridLayout(1, 0,4,0));
        ok.setText(StringBank.OK.getI18n());
        ok.addActionListener(new javax.swing.AbstractAction() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            
    			// Saving runs on the event thread with OK disabled, so a repeated OK or Enter
    			// cannot start a second save while one is in progress.
    			if (!ok.isEnabled()) {
    				return;
    			}
    			ok.setEnabled(false);
    			try {
    				okButtonActionPerformed();
    			} finally {
    				// A successful save disposes the dialog through closeDialog, so OK is turned
    				// back on only when the dialog stays open after a rejected or failed save.
    				if (RepPolicyDlg.this.isDisplayable()) {
    					ok.setEnabled(true);
    				}
    			}
            }
        });
        btnhldr.add(ok);
        canel.setText(StringBank.CANCEL.getI18n());
        canel.addActionListener(new javax.swing.AbstractAction() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeDialog(null);
            }
        });

        btnhldr.add(canel);
		_help.addActionListener(new javax.swing.AbstractAction() {
			public void actionPerformed(
				java.awt.event.ActionEvent evt) {
				_helper.displayHelp();
			}
        });
		
        btnhldr.add(_help);
        buttonbar.add(btnhldr, java.awt.BorderLayout.EAST);
        buttonbar.add(divbtn, java.awt.BorderLayout.NORTH);
        getContentPane().add(buttonbar, java.awt.BorderLayout.SOUTH);

        // The panel is created after the button bar but placed NORTH. It needs the policy, the add
        // flag and the dialog context.
        _repPolicyPanel = new RepPolicyPanel(_policy, _add, getContext());
        getContentPane().add(_repPolicyPanel, java.awt.BorderLayout.NORTH);

        // Pressing Enter anywhere in the dialog fires OK, so the same enabled-state guard applies
        // to the keyboard.
        getRootPane().setDefaultButton(ok);
        pack();

		String helpModule = Utilities.DATAREPLICATORHELPMODULE;
        _helper = new CVHelp(this);
        _helper.createHelpBroker(helpModule);

        String helpModuleExtension =
            Utilities.getHelpModuleExtension(47);
        // Help opens this topic ID, which is built from the module extension returned by
        // Utilities.
        _helper.setCurrentID(
            "english-en-us-"
                + helpModuleExtension
                + "-NO_TOCHEADINGS.txt-ReplicationPolicy");

        // This must run after the panel exists, because applyChangesForOSSV delegates to the
        // panel.
        if (OSSVMigrationUtil.isChangePolicyCreationDialogNeeded(_policy)) {
            applyChangesForOSSV();
            _help.setVisible(false);
        }
    }

    /**
     * If nothing is dirty, the dialog just closes. Otherwise storeData validates and stores the
     * fields, and then saveReplicationPolicy persists them. If either step returns false, the
     * dialog stays open for correction. After a successful edit, but not an add, an information
     * message is shown before closing.
     */
    private void okButtonActionPerformed() {
		if (_repPolicyPanel.isDirty()) {
			//validate the configuration first
			if (_repPolicyPanel.storeData()) {
				int oldPolicyId = 0;
				
	            if (_repPolicyPanel.saveReplicationPolicy()) {
		           if (!_add) {
			            Utilities.showInfoMessage(this, 
			            						  OSSVMigrationUtil.getPolicyPropsChangeWarning(), 
			            						  OSSVMigrationUtil.getPolicyPropsChangeTitle());
		           }
	            	         
					closeDialog(null);
				}
			}
		}
		else {
			closeDialog(null);
		}
    }

    /**
     * The event argument is not read, and the button paths pass null. Disposing makes the dialog
     * non-displayable, which is the state the OK listener checks.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private javax.swing.JButton canel;
    private javax.swing.JSeparator divbtn;
    private javax.swing.JButton ok;
    private IContext context;
	//Add the onlinehelp button
	private JButton _help;
	private JPanel buttonbar,btnhldr;
	private RepPolicyPanel _repPolicyPanel;


    /**
     * Getter for property context.
     * @return Value of property context.
     *
     */
    public telnerex.cte.component.dock.IContext getContext() {
        return context;
    }

	/**
	 * Delegates to the panel, so this works only after initComponents has created it.
	 */
	public void applyChangesForOSSV() {
		_repPolicyPanel.applyChangesForOSSV();
	}

}
