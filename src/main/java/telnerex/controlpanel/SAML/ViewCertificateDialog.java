/*
 * Shows certificate text in a dialog titled with the view-metadata string, sized 350 by 350 and
 * centred on screen. The constructor stores the data before calling init, because init copies it
 * into a read-only text area. The size is set only after the components have been added.
 */
package telnerex.controlpanel.SAML;

import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ViewCertificateDialog extends PropertyDialog2 {
    private JTextArea certificateTextArea;
    private String certificateData;

    public ViewCertificateDialog(IContext context, String certificateData) {
        super(context, BaseFrame.instance(), ControlpanelStringBank.View_MetaData.getI18n(), true);
        this.certificateData = certificateData;
        init();
        setSize(new Dimension(350,350));
        setLocationRelativeTo(null);
    }

    /**
     * Builds a grid-bag panel with a label row and a scrolling text-area row, adds the panel to
     * the dialog, and lets LayoutUtils fill the space that remains.
     */
    protected void init() {
        JPanel certificateTextPanel  = new JPanel();
        certificateTextPanel.setLayout(new GridBagLayout());
        certificateTextArea = new JTextArea();
        LayoutUtils.addRow(certificateTextPanel, new JLabel(ControlpanelStringBank.Certificate_Data.getI18n()), true);
        JScrollPane scroll = new JScrollPane(certificateTextArea);
        scroll.setPreferredSize(new Dimension(300, 200));
        LayoutUtils.addRow(certificateTextPanel, scroll, true);
        add(certificateTextPanel);
        certificateTextArea.setForeground(Color.GRAY);
        // The text is set once and the area is made grey and non-editable, so the dialog only
        // displays the value; null data shows an empty area.
        certificateTextArea.setText(certificateData);
        certificateTextArea.setEditable(false);
        LayoutUtils.fillRemaining(certificateTextPanel);
    }
}
