/*
 * Shows a dialog for editing the properties of an existing RVScratchPool through a
 * ScratchPoolPanel, with OK, Cancel and Help buttons below it. OK closes the dialog only when the
 * panel both validates and saves its input; Cancel and the window close button simply hide and
 * dispose it. Help looks up a help ID by the panel's selected tab index in a map built during
 * initComponents and passes it to a CVHelp broker. Only tabs 0 and 1 have help IDs registered.
 */
package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.help.CVHelp;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class ScratchPoolDlg extends JDialog 
{
	private RVScratchPool _pool;
	private CVHelp _helper;

	public ScratchPoolDlg(java.awt.Frame parent, boolean modal, 
						  RVScratchPool pool) 
	{
		super(parent, modal);
		_pool = pool;
		initComponents();
		setLocationRelativeTo(parent);
	}

	private void initComponents() 
	{
		//construct panels
		scratchPoolPanel = new ScratchPoolPanel(_pool);
		btnbar = new JPanel();
		btnholder = new JPanel();
		ok = new JButton(new OkAction());
		cancel = new JButton(new CancelAction());
		_help = new JButton(StringBank.HELP.getI18n());

		// Fills the panel from the pool before it is laid out; the meaning of the false argument
		// is defined in ScratchPoolPanel.
		scratchPoolPanel.refreshDisplay(false);

		setTitle(OSSVMigrationUtil.getScratchPoolPropsDialogTitle());

		addWindowListener(new java.awt.event.WindowAdapter() 
		{
			public void windowClosing(java.awt.event.WindowEvent evt) 
			{
				closeDialog(evt);
			}
		});

		btnbar.setLayout(new FlowLayout(FlowLayout.RIGHT));
		btnholder.setLayout(new GridLayout(1, 0, 4, 0));
		btnholder.add(ok);
		btnholder.add(cancel);
		btnholder.add(_help);

		//register action for help
		_help.addActionListener(new AbstractAction() 
		{

				public void actionPerformed(ActionEvent e) 
				{

					//get current helpid and set it to the helpbroker 
					String helpid = getCurrentHelpID();
					// With no ID for the tab, the broker keeps its previous current ID and still
					// shows help.
					if (helpid != null) 
					{
						_helper.setCurrentID(helpid);
					} 

					_helper.displayHelp();
				}
			});

		btnbar.add(btnholder);
		getContentPane().add(btnbar, BorderLayout.SOUTH);
		getContentPane().add(scratchPoolPanel, BorderLayout.CENTER);
		
		//create help
		String helpModule = Utilities.DATAREPLICATORHELPMODULE; 
		_helper = new CVHelp(this);
		_helper.createHelpBroker(helpModule);

		// Both tab IDs are built from this extension; with extension E the General ID is
		// "english-en-us-E-NO_TOCHEADINGS.txt-ScratchPoolProperties(General)".
		String helpModuleExtension = Utilities.getHelpModuleExtension(47);

		//tab 1 helptext
		final String HELP_FILE_NAME_GENERAL = "english-en-us-" + helpModuleExtension + "-NO_TOCHEADINGS.txt"; 		
		final String HELP_TEXT_GENERAL = HELP_FILE_NAME_GENERAL + "-ScratchPoolProperties(General)";

		addHelpIDForTab(0, HELP_TEXT_GENERAL);

		// (Volumes) tab help text
		final String HELP_FILE_NAME_VOLUMES = "english-en-us-" + helpModuleExtension + "-NO_TOCHEADINGS.txt"; 		
		final String HELP_TEXT_VOLUMES = HELP_FILE_NAME_VOLUMES + "-ScratchPoolProperties(Volumes)";

		addHelpIDForTab(1, HELP_TEXT_VOLUMES);

		// Packing last sizes the dialog after every component is added; the constructor then
		// centres it on the parent.
		pack();
	}

	private void closeDialog(java.awt.event.WindowEvent evt) 
	{
		setVisible(false);
		// Hiding first, then disposing, releases the window's native resources, so a closed dialog
		// cannot be shown again.
		dispose();
	}

	protected void setBusyCursor() 
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	protected void resetBusyCursor() 
	{
		setCursor(Cursor.getDefaultCursor());
	}

	public class OkAction extends AbstractAction 
	{
		public OkAction() 
		{
			super(StringBank.OK.getI18n());
		}

		public void actionPerformed(ActionEvent e) 
		{
			// Invalid input leaves the dialog open so the user can correct it.
			if (!scratchPoolPanel.isInputValid()) 
			{
				return;
			}

			// A failed save also keeps the dialog open; the pool is closed over only when both
			// steps return true.
			if (!scratchPoolPanel.saveInputData()) 
			{
				return;
			}
			
			closeDialog(null);

		}

	} //OkActionClass

	public class CancelAction extends AbstractAction 
	{
		public CancelAction() 
		{
			super(StringBank.CANCEL.getI18n());
		}

		public void actionPerformed(ActionEvent e)
		{
			closeDialog(null);
		}

	} //CancelActionclass


	private ScratchPoolPanel scratchPoolPanel;
	private JPanel btnbar;
	private JButton ok;
	private JPanel btnholder;
	private JButton cancel;
	private JButton _help;
	/**
	 * Maps Integer tab index to help ID; created lazily on the first addHelpIDForTab call.
	 */
	private Hashtable _tabToHelpIDMap;

	/*******************************************************************************************
	 *Methods for Helping
	 *******************************************************************************************	
	 **/

	private void addHelpIDForTab(int tabIndex, String helpId) 
	{

		Integer index = new Integer(tabIndex);

		if (_tabToHelpIDMap == null) 
		{
			_tabToHelpIDMap = new Hashtable();
		}

		// Registering the same index again replaces the earlier ID.
		_tabToHelpIDMap.put(index, helpId);
	}

	private String getHelpIDForTab(int tabIndex) 
	{
		// Returns null for any index without a registered ID, including -1.
		return (String) _tabToHelpIDMap.get(new Integer(tabIndex));
	}

	private String getCurrentHelpID() 
	{
		JTabbedPane tabbedPane = scratchPoolPanel.getTabbedPane();

		// When no tab is selected, the first tab is selected, if one exists, so its help is shown;
		// with no tabs the index stays -1 and no ID is found.
		if (tabbedPane.getSelectedIndex() == -1) 
		{

			if (tabbedPane.getTabCount() > 0) 
			{
				tabbedPane.setSelectedIndex(0);
			}
		}

		String selectedTab = getHelpIDForTab(tabbedPane.getSelectedIndex());

		return selectedTab;
	}

}
