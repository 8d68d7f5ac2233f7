/*
 * A panel that wraps an AlertJobPanel for choosing the failover alert. populateGUI records the
 * original alert id and name from the response. A property-change listener tracks the id and name
 * the user picks. isDataModified compares the two pairs, and updateData copies the picked values
 * into the response only after isDataModified has set its flag.
 */
package telnerex.commcell;

import telnerex.alert.AlertJobPanel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.GetMonitoredNodesFailoverResp;

import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class CommServeFailoverAlertConfigPanel extends JPanel implements ICommServeFailoverManager {

    private IContext context;
    private JTextArea emailText = new JTextArea();

    private SortedComboBoxModel alertTypeComboModel;
    private SComboBox alertTypeCombo;

    /**
     * This panel uses the OLD_SCHEDULE context, not the panel's own context.
     */
    private AlertJobPanel alertJobPanel = new AlertJobPanel(CommCellAware.OLD_SCHEDULE,74);

    /**
     * The picked id and name start as 0 and "", and they change only through property events from
     * alertJobPanel.
     */
    private long alertId = 0;
    private String alertName = "";
    private Boolean isDataModified = false;
    private long currentId;
    private String currentName = "";


    public CommServeFailoverAlertConfigPanel(IContext context)
    {
        this.context = context;
        initUI();
    }

    private void initUI() {
        setBorder(BorderFactory.createTitledBorder(""));
        setLayout(new GridBagLayout());

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        alertJobPanel.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt)
            {
                if ( evt.getPropertyName().equalsIgnoreCase("alertName") )
                {
                    alertName = (String)evt.getNewValue();
                }
                else if ( evt.getPropertyName().equalsIgnoreCase("alertId") )
                {
                    // The event value is cast to Long and unboxed, so a null value would throw
                    // here.
                    alertId = (Long)evt.getNewValue();
                }
            }
        });
        LayoutUtils.addRow(this,alertJobPanel);
        LayoutUtils.fillRemaining(this);
    }

    public void populateGUI(GetMonitoredNodesFailoverResp resp) {
        alertJobPanel.setAlert(resp.getCsFailoverConfigInfo().getAlertEntity().getAlertId(), resp.getCsFailoverConfigInfo().getAlertEntity().getAlertName());
        currentId = resp.getCsFailoverConfigInfo().getAlertEntity().getAlertId();
        currentName = resp.getCsFailoverConfigInfo().getAlertEntity().getAlertName();
        // A null name is normalised to "" so the later comparison has a non-null value.
        currentName = currentName == null?"":currentName;

    }

    public void updateData(GetMonitoredNodesFailoverResp resp) {
        // The flag is set only by isDataModified, so that method must be called before this one
        // for any change to be written back.
        if(isDataModified) {
            resp.getCsFailoverConfigInfo().getAlertEntity().setAlertId(alertId);
            resp.getCsFailoverConfigInfo().getAlertEntity().setAlertName(alertName);
        }
    }

    public boolean isDataValid() {
        return false;
    }

    /**
     * The flag is sticky: once set, it stays true even if the user reverts the choice. Names are
     * compared ignoring case, so a change in case alone is not counted. For example, an original
     * id of 5 with no alertId event yet (still 0) counts as modified.
     */
    public boolean isDataModified() {
        if(currentId != alertId)
            isDataModified = true;
        if(currentName != null && !currentName.equalsIgnoreCase(alertName))
            isDataModified = true;
        return isDataModified;
    }

}
