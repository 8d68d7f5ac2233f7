/*
 * Hosts a SmartFolderPanel in a scroll pane inside a PDialog. loadSCGClient builds a modal dialog
 * over the BaseFrame instance, installs the panel and shows it. OK runs the base handling, then
 * has the panel create its group, so initWithPanel must run before OK is pressed.
 */
package telnerex.smartfolder;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JScrollPane;

public class SmartFolderDialog extends PDialog implements CommCellAware {
    private SmartFolderPanel scgPanel;

    public SmartFolderDialog( IContext context, Frame parent, boolean modal)
    {
        super(context, parent, modal);
    }
    
    @Override
    public void okButtonActionPerformed(ActionEvent ae)
    {
        super.okButtonActionPerformed(ae);
        scgPanel.createGroup();
    }
    
    public void initWithPanel(SmartFolderPanel panel)
    {
        scgPanel = panel;
        panel.initNameAndDesc();
        JScrollPane scroller = new JScrollPane(panel);
        scroller.setPreferredSize(new Dimension(900, 600));
        getContentPane().add(scroller);
        // pack sizes to the scroller's 900x600 preference, then setSize narrows the window to 710
        // wide.
        pack();

        setSize(new Dimension(710, 600));
    }

    public static void loadSCGClient( SmartFolderPanel panel, IContext  context){
        SmartFolderDialog prop = new SmartFolderDialog(context, BaseFrame.instance(),true);    
    	prop.initWithPanel(panel);
    	// The dialog is modal, so this call blocks until it closes.
    	prop.setVisible(true);
    }
}
