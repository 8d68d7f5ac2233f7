/*
 * Shows four mutually exclusive encryption choices as grouped radio buttons and maps them to the
 * integer codes 0 to 3. The constructor stores the starting code, builds the layout through init,
 * then selects the matching button through setComponentValues. getSelectedEncryption reads the
 * code back from the buttons, and getEncryptionString turns a code into display text. A filler
 * label is always kept as the last grid child, so addDisplayInfo takes it out, appends its message
 * and puts it back.
 */
package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class EncryptionPanel extends JPanel {
    GenericEntity m_appId;
    /**
     * Holds only the starting code from the constructor; later clicks do not update it, so current
     * state must be read with getSelectedEncryption.
     */
    int m_selectedEncryption;

    JRadioButton m_none = new JRadioButton(StringBank.NONE_1.getI18n());
    JRadioButton m_mediaOnly = new JRadioButton(CommcellStringBank.Media_Only_3MediaAgent_Side4.getI18n());
    JRadioButton m_networkAndMedia = new JRadioButton(CommcellStringBank.Network_and_Media_3Agent_Side4.getI18n());
    JRadioButton m_networkOnly = new JRadioButton(CommcellStringBank.components_EncryptionPanel_key4.getI18n());

    /**
     * These codes are shared by both switch statements and by getSelectedEncryption, so adding a
     * code means updating all three.
     */
    public static final int ENC_NONE = 0;
    public static final int ENC_MEDIA_ONLY = 1;
    public static final int ENC_NETWORK_AND_MEDIA = 2;
    public static final int ENC_NETWORK_ONLY = 3;

    /**
     * Constructor
     *
     * @param appId App id
     * @param selectedEnc Selected encryption
     */
    public EncryptionPanel(GenericEntity appId, int selectedEnc) {
        super();

        m_appId = appId;
        m_selectedEncryption = selectedEnc;

        // Although dummy is declared further down, its initializer runs before the constructor
        // body, so it already exists when init calls addDummy.
        init(m_appId);

        setComponentValues();
    }

    public void init(GenericEntity appId) {
        // The group lets at most one option be selected, which getSelectedEncryption relies on.
        ButtonGroup grp = new ButtonGroup();

        grp.add(m_none);
        grp.add(m_mediaOnly);
        grp.add(m_networkAndMedia);
        grp.add(m_networkOnly);

        GridBagConstraints g = new GridBagConstraints();

        this.setLayout(new GridBagLayout());
        this.add(m_none, Utilities.getConstraints(g, -1, -1,
                0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(20, 10, 0, 10)));
        this.add(m_mediaOnly, Utilities.getConstraints(g, -1, -1,
                0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10)));
        this.add(m_networkAndMedia, Utilities.getConstraints(g, -1, -1,
                0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(10, 10, 0, 10)));
        this.add(m_networkOnly, Utilities.getConstraints(g, -1, -1,
                0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 0, 10)));

        addDummy();
    }

    public void addDisplayInfo(String msg) {
        // Removing the filler first keeps the new label above it; repeated calls stack each
        // message below the previous one.
        this.remove(dummy);

        // Add message label below the options
        GridBagConstraints g = new GridBagConstraints();
        JSLabel lbl = new JSLabel(msg);
        this.add(lbl, Utilities.getConstraints(g, -1 , -1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10)));

        addDummy();
    }

    private JSLabel dummy = new JSLabel();
    /**
     * add filler label for the grid bag layout
     */
    private void addDummy() {
        GridBagConstraints g = new GridBagConstraints();
        add(dummy, Utilities.getConstraints(g, -1, -1, 0, 1, 1, 1,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0)));
    }

    /**
     * To set the component values
     */
    public void setComponentValues() {
        // doClick selects the button and fires its listeners; an unknown code such as 7 matches no
        // case and leaves nothing selected.
        switch (m_selectedEncryption) {
            case ENC_NONE:
                {
                    m_none.doClick();
                }
                break;
            case ENC_MEDIA_ONLY:
                {
                    m_mediaOnly.doClick();
                }
                break;
            case ENC_NETWORK_AND_MEDIA:
                {
                    m_networkAndMedia.doClick();
                }
                break;
            case ENC_NETWORK_ONLY:
                {
                    m_networkOnly.doClick();
                }
                break;
        }
    }

    /**
     * To get the selected value
     * @return Selected encryption
     */
    public int getSelectedEncryption() {
        // Starting at 0 means that when no button is selected, as after an unknown starting code,
        // the result is ENC_NONE.
        int selEnc = 0;

        if (m_none.isSelected()) {
            selEnc = ENC_NONE;
        } else if (m_mediaOnly.isSelected()) {
            selEnc = ENC_MEDIA_ONLY;
        } else if (m_networkAndMedia.isSelected()) {
            selEnc = ENC_NETWORK_AND_MEDIA;
        } else if (m_networkOnly.isSelected()) {
            selEnc = ENC_NETWORK_ONLY;
        }
        return selEnc;
    }

    /**
     * Only disables the two network options; if one of them is already selected it stays selected.
     */
    public void disableEncryptionOptionsNotApplicableToNAS() {
        m_networkAndMedia.setEnabled(false);
        m_networkOnly.setEnabled(false);
    }

    public void setNasNRSAvailable(boolean nrsAvail ) {
        // Passing true re-enables the media-only option without changing the current selection.
        m_mediaOnly.setEnabled(nrsAvail);
        if(!nrsAvail ) {
            // Through the button group this clears any other selection; unlike doClick,
            // setSelected fires no action listeners.
            m_none.setSelected(true);
        }
    }

    /**
     * Get the string for adding to the description.
     * @param i Encryption integer value.
     * @return Encryption string.
     */
    public static String getEncryptionString(int i) {
        // Unknown codes keep this default, so getEncryptionString(9) returns the same text as
        // ENC_NONE, while getEncryptionString(2) returns the network-and-media text.
        String s = CommcellStringBank.NONE.getI18n();
        switch (i) {
            case ENC_NONE:
                    {
                        s = CommcellStringBank.NONE.getI18n();
                    }
                    break;
            case ENC_MEDIA_ONLY:
                    {
                        s = CommcellStringBank.Media_Only.getI18n();
                    }
                    break;
            case ENC_NETWORK_AND_MEDIA:
                    {
                        s = CommcellStringBank.Network_and_Media.getI18n();
                    }
                    break;
            case ENC_NETWORK_ONLY:
                    {
                        s = CommcellStringBank.Network_Only.getI18n();
                    }
                    break;
        }
        return s;
    }
}
