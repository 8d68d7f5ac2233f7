/*
 * Lets the user pick from the web console URLs the server knows about. The constructor creates the
 * list model, stores the context, then runs init, which sets up rendering and loads the list
 * through updateList. On OK the current selection is captured, and the caller reads it with
 * getApps.
 */
package telnerex.controlpanel;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.subclient.ContentListModel;
import telnerex.msgs.App.WebAppType;
import telnerex.msgs.App.WebAppUrlInfo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class OAuthAppSettingsBrowseDialog extends PropertyDialog2 {

    private SortedListModel webConsoleListModel;

    private SList webConsoleList;

    private IContext context;

    private List<Object> webConsoles;
    
    /**
     * Returns this class's own context field, which updateList uses for the server query.
     */
    @Override
    public IContext getContext() {
        return context;
    }

    public OAuthAppSettingsBrowseDialog(IContext context) {
        super(context, BaseFrame.instance(),
                ControlpanelStringBank.Browse_Multiple_WebConsoles.getI18n(),
                true);

        this.webConsoleListModel = new ContentListModel();

        this.webConsoleList = new SList(this.webConsoleListModel);

        // Must be set before init, because init calls updateList, which reads getContext; if set
        // later, the query would get a null context.
        this.context = context;

        init();

        setSize(new Dimension(350, 350));
        setLocationRelativeTo(null);
    }

    private void init() {

        JPanel newContentSelectionPanel = new JPanel();

        GridBagLayout gbl = new GridBagLayout();

        newContentSelectionPanel.setLayout(gbl);

        // Starts empty, so getApps returns an empty list if OK was never pressed.
        webConsoles = new ArrayList<Object>();
        
        // Items are WebAppUrlInfo; the renderer shows their URL text and leaves other values
        // unchanged.
        webConsoleList.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list,
                    Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {

                return super.getListCellRendererComponent(list,
                        value instanceof WebAppUrlInfo ? ((WebAppUrlInfo) value).getUrl() : value,
                        index, isSelected, cellHasFocus);
            }
        });
        
        updateList();

        JScrollPane subclientListScrollPane = new JScrollPane();

        subclientListScrollPane.setPreferredSize(new Dimension(260, 170));

        subclientListScrollPane.getViewport().add(webConsoleList);

        LayoutUtils
                .addRow(
                        newContentSelectionPanel,
                        new JLabel(
                                ControlpanelStringBank.Available_Web_Consoles
                                        .getI18n()), true);
        LayoutUtils.addRow(newContentSelectionPanel, subclientListScrollPane,
                true);

        add(newContentSelectionPanel);

        LayoutUtils.fillRemaining(newContentSelectionPanel);
    }

    private void updateList() {
        // Clears the list, then refills it with the server's WEBCONSOLE entries; the null second
        // argument is passed as is, and a null result leaves the list empty.
        webConsoleListModel.clear();

        List<WebAppType> webAppTypes = new ArrayList<WebAppType>();
        
        webAppTypes.add(WebAppType.WEBCONSOLE);
        
        List<WebAppUrlInfo> webAppUrls = CPServerInteractionProtocol.getWebConsoleUrls(getContext(), null, webAppTypes);

        if (webAppUrls != null)
            webConsoleListModel.addAll(webAppUrls.toArray());
    }

    @Override
    public void okButtonActionPerformed(ActionEvent e) {
        webConsoles.clear();
        // Replaces the field with a fixed-size list view of the selected values, in list index
        // order, before the base OK handling runs.
        webConsoles = Arrays.asList(webConsoleList.getSelectedValues());
        super.okButtonActionPerformed(e);
    }

    /**
     * Returns what okButtonActionPerformed captured; the caller reads it only after OK was
     * clicked.
     */
    protected List<Object> getApps() {
        return webConsoles;
    }
}
