/*
 * Shows the version string of one application type on one client. When the owning tabbed pane
 * switches to the tab titled with the localized VERSION string, it refreshes that string from the
 * server once. associateChangeListener wires up this trigger, and each matching tab change starts
 * a thread that calls setVersionInfo. setVersionInfo sends MsgGetApptypeVersion off the event
 * thread, using the context given to the constructor, and hands the results back to Swing through
 * invokeLater.
 */
package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.net.MsgGetApptypeVersion;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class VersionPanel
    extends JPanel
    implements CommCellAware 
   {
    @Override
	public IContext getContext() 
	  {
		return this.m_oContext;
	  }
	
	private IContext m_oContext;
    private int clientId;
    private int appTypeId;
    
    private JSLabel versionLb;
    private JSLabel versionValueLb;
    private String versionString;	
    private JSLabel updatesLb;
    private SList updatesLst;
    /**
     * Set on the first setVersionInfo call and never cleared, so the request goes out at most once
     * per panel even though every return to the tab starts another thread.
     */
    private boolean versionSet;

    public VersionPanel(final IContext context, int clientId, int appTypeId, String versionString)
      {
    	super(new FlowLayout(FlowLayout.LEFT));
    	this.m_oContext = context;
        this.clientId = clientId;
        this.appTypeId = appTypeId;
        this.versionString = versionString;
        initPanel();
      }
	
	 private void initPanel() 
	  {
		versionLb = new JSLabel(StringBank.VERSION2.getI18n()); 
		versionValueLb = new JSLabel(versionString);
		updatesLb = new JSLabel(StringBank.PATCHES.getI18n());
		
		updatesLst = new SList(new SortedListModel(false));
		updatesLst.setVisibleRowCount(4);
		updatesLst.setPrototypeCellValue("ABC DEF GHI JKL MNO PQR");
		
        GridBagConstraints constraints1 = new GridBagConstraints();
        constraints1.anchor = GridBagConstraints.NORTHWEST;
        constraints1.insets = new Insets(12, 15, 6, 10);

        GridBagConstraints constraints2 = new GridBagConstraints();
        constraints2.gridwidth = GridBagConstraints.REMAINDER;
        constraints2.weightx = 1;
        constraints2.anchor = GridBagConstraints.NORTHWEST;
        constraints2.insets = new Insets(12, 10, 6, 20);
         
        constraints1.insets = new Insets(6, 15, 6, 10);
        constraints2.insets = new Insets(6, 10, 6, 20);
        constraints2.weighty = 1;
        constraints2.fill = GridBagConstraints.BOTH;

        add(versionLb);
        add(versionValueLb);
	  }

	/**
	 * synchronized makes the check-and-set of versionSet atomic, so two threads started by quick
	 * tab changes cannot both send the request.
	 */
	public synchronized void setVersionInfo() 
       {
		if (this.versionSet)
			return;
	
		this.versionSet = true;
	
		// Cursor changes go through invokeLater because this method runs on a worker thread.
		SwingUtilities.invokeLater(() -> setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)));
	
		List versions = new ArrayList();
		List patches = new ArrayList();
		// Fills both lists in place, on the calling thread, as it waits for the reply; the label,
		// the list and the cursor then change on the event thread. versions.get(0) throws if no
		// version comes back.
		MsgGetApptypeVersion.send(getContext(), clientId, appTypeId, versions, patches);
	
		SwingUtilities.invokeLater(() -> {
			this.versionValueLb.setText((String)versions.get(0));
			final SortedListModel model = (SortedListModel)this.updatesLst.getModel();
			// The model is cleared before the patches are added, so it holds only this reply's
			// entries.
			model.removeAllElements();
	
			for (Iterator it=patches.iterator(); it.hasNext();) 
			  {
				model.addElement(it.next());
			  }
	
			setCursor(Cursor.getDefaultCursor());
		});
		return;
    } 
	

    public void associateChangeListener(JTabbedPane tabbedPane) 
      {
      	// Each call adds another listener, so calling it twice makes each tab change start two
      	// threads.
      	tabbedPane.addChangeListener(new VersionChangeListener(tabbedPane, this));
      }    

    private static class VersionChangeListener
        implements ChangeListener 
       {
        private JTabbedPane tabbedPane;
        private VersionPanel versionPanel;

        public VersionChangeListener(JTabbedPane tp, VersionPanel vp) 
         {
        	this.tabbedPane = tp;
        	this.versionPanel = vp;
         }

        public void stateChanged(ChangeEvent ce) 
          {
        	// load version info in the background when the version tab is shown
        	if (isVersionTabSelected()) 
        	  {
        		// The request waits for its reply, so it runs on a new thread rather than on the
        		// event thread that delivers stateChanged.
        		new Thread() 
        		  {
                	public void run() 
                	 {
                    	versionPanel.setVersionInfo();
                     }
                  }.start();
        	   }
          }

        /**
         * With no tab selected the index is -1, and the title stays empty instead of calling
         * getTitleAt.
         */
        private boolean isVersionTabSelected() 
          {
        	String selected = "";
    		int index = this.tabbedPane.getSelectedIndex();
    		if (index >=0)
    			selected = this.tabbedPane.getTitleAt(index);
    		return selected.equals(StringBank.VERSION.getI18n());
          }
       }
    }
