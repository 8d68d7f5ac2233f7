/*
 * Builds a panel for choosing a web console URL for SSO. At construction it asks the server for
 * web console URLs, fills a combo box with them, and places the combo and its label inside a
 * TogglePanel built around the checkbox. Callers read or set the checkbox state and the selected
 * URL through the public accessors after the constructor returns.
 */
package telnerex.controlpanel;

import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.features.iisconfig.IisconfigStringBank;
import telnerex.msgs.App.WebAppType;
import telnerex.msgs.App.WebAppUrlInfo;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class CvAccountsSSOURLPanel extends JPanel {

    JCheckBox cvAccountsSSOURLCb = new JCheckBox(IisconfigStringBank.Configure_SSO_URL.getI18n());
    JSLabel cvAccountsSSOURLLabel = new JSLabel(IisconfigStringBank.URL7.getI18n());
    private JComboBox cvAccountsSSOURL;
    private IContext context;

    public CvAccountsSSOURLPanel(IContext context) {
        super(new GridBagLayout());
        this.context = context;
        initPanel();
    }

    public IContext getContext() {
        return context;
    }

    /**
     * Runs once from the constructor, so the server request happens on whichever thread creates
     * the panel.
     */
    private void initPanel() {
        JPanel panel = new JPanel();
        /*Get the list of Web consoles to populate the combo box (URL)*/
        List<WebAppType> appTypes = new ArrayList<WebAppType>();
        appTypes.add(WebAppType.WEBCONSOLE);
        List<WebAppUrlInfo> urls = CPServerInteractionProtocol.getWebConsoleUrls(getContext(), null, appTypes);
        List<String> webAppUrlList = new ArrayList<String>();
        if (urls != null && !urls.isEmpty()) {
            Iterator<WebAppUrlInfo> itr = urls.iterator();
            while (itr.hasNext()) {
                WebAppUrlInfo webAppUrl = itr.next();
                WebAppType webAppType = webAppUrl.getWebAppType();
                // Only WEBCONSOLE entries are kept. If the server returns URLs but none of this
                // type, the combo ends up empty and getWebConsoleURL returns null.
                if (webAppType == WebAppType.WEBCONSOLE) {
                    String appUrl = webAppUrl.getUrl();
                    webAppUrlList.add(appUrl);
                }
            }
        } else {
            // A null or empty reply yields one blank item, so the combo still has a selection, and
            // getWebConsoleURL then returns that single space instead of null.
            String w = " ";
            webAppUrlList.add(w);
        }
        cvAccountsSSOURL = new JComboBox(webAppUrlList.toArray());
        cvAccountsSSOURL.setPreferredSize(new Dimension(400, 23));
        // The combo is laid out inside this pane together with its label, under the checkbox
        // passed in here.
        TogglePanel accountsSSOURLPane = new TogglePanel(cvAccountsSSOURLCb, new EmptyBorder(0, 0, 0, 0));
        GridbagHelper.addPanel(this, accountsSSOURLPane);
        accountsSSOURLPane.setLayout(new GridBagLayout());
        GridbagHelper.addLabelTextField(accountsSSOURLPane, cvAccountsSSOURLLabel, cvAccountsSSOURL);
    }

    public String getWebConsoleURL() {
        return (String) cvAccountsSSOURL.getSelectedItem();
    }

    public boolean iscvAccountsSSOURLCbSelected() {
        return cvAccountsSSOURLCb.isSelected();
    }

    public void setcvAccountsSSOURLCbSelected(boolean b) {
        cvAccountsSSOURLCb.setSelected(b);
    }

    /**
     * The combo is never made editable here, so passing a URL that is not in the fetched list
     * leaves the current selection unchanged.
     */
    public void setWebConsoleURL(String s) {
        cvAccountsSSOURL.setSelectedItem(s);
    }

    private boolean isEmpty(JTextField field) {
        boolean b = (field.getText() == null || field.getText().trim().length() == 0);
        if (!b)
            field.requestFocus();
        return b;
    }
}
