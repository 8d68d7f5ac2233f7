/*
 * One ribbon command, described by a display name, tooltip, icon file name under images/ on the
 * classpath, action listener, hidden flag and special behaviour. addToPanel turns it into one of
 * two buttons. For NONE, it is a toggle button that fires the listener; for MAILBOX_CLIENT, it is
 * a popup-only button whose menu is built on demand from the context. Sorting and filtering both
 * go by display name, and the action name, which defaults to the display name, becomes the
 * button's component name.
 */
package telnerex.client;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.ribbon.api.common.CVJCommandButton;
import telnerex.cte.component.ribbon.api.common.JCommandButton;
import telnerex.cte.component.ribbon.api.common.JCommandButtonPanel;
import telnerex.cte.component.ribbon.api.common.JCommandToggleButton;
import telnerex.cte.component.ribbon.api.common.RichTooltip;
import telnerex.cte.component.ribbon.api.common.icon.EmptyResizableIcon;
import telnerex.cte.component.ribbon.api.common.icon.ImageWrapperResizableIcon;
import telnerex.cte.component.ribbon.api.common.icon.ResizableIcon;
import telnerex.cte.component.ribbon.api.common.popup.JCommandPopupMenu;
import telnerex.cte.component.ribbon.api.common.popup.JPopupPanel;
import telnerex.cte.component.ribbon.api.common.popup.PopupPanelCallback;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public class SubPanelElement implements Comparable<SubPanelElement> {

    private String displayName;
    private String tooltip;
    private String icon;
    private ActionListener actionListener;
    private boolean hidden;
    private SpecialBehaviour specialBehaviour;
    private String actionName;
    /**
     * This 32x32 size is used for loaded icons and for the empty fallback alike.
     */
    private Dimension defaultDim = new Dimension(32, 32);


    public SubPanelElement(String displayName, String tooltip, String icon, ActionListener actionListener) {
        // The shorter constructors all chain to the full one, with defaults of not hidden, NONE
        // and a null action name.
        this(displayName, tooltip, icon, actionListener, false, SpecialBehaviour.NONE);
    }

    public SubPanelElement(String displayName, String tooltip, String icon, ActionListener actionListener, String actionName) {
        this(displayName, tooltip, icon, actionListener, false, SpecialBehaviour.NONE, actionName);
    }

    public SubPanelElement(String displayName, String tooltip, String icon, ActionListener actionListener, boolean hidden) {
        this(displayName, tooltip, icon, actionListener, hidden, SpecialBehaviour.NONE);
    }

    public SubPanelElement(String displayName, String tooltip, String icon, ActionListener actionListener, boolean hidden, String actionName) {
        this(displayName, tooltip, icon, actionListener, hidden, SpecialBehaviour.NONE, actionName);
    }

    public SubPanelElement(String displayName, String tooltip, String icon, ActionListener actionListener, boolean hidden, SpecialBehaviour specialBehaviour) {
        this(displayName, tooltip, icon, actionListener, hidden, specialBehaviour, null);
    }

    public SubPanelElement(String displayName, String tooltip, String icon, ActionListener actionListener, boolean hidden, SpecialBehaviour specialBehaviour, String actionName) {
        this.displayName = displayName;
        this.tooltip = tooltip;
        this.icon = icon;
        this.actionListener = actionListener;
        this.hidden = hidden;
        this.specialBehaviour = specialBehaviour;
        // A null actionName falls back to displayName, so the button name is set whenever a
        // display name is.
        this.actionName = actionName == null ? displayName : actionName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public int compareTo(SubPanelElement otherElement) {
        // The ordering ignores case, so "alpha" sorts before "Beta"; a null displayName on either
        // side throws NullPointerException.
        return this.displayName.compareToIgnoreCase(otherElement.getDisplayName());
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isHidden(String pattern) {
        if (pattern == null) {
            return isHidden();
        } else {
            // The hidden flag always wins; otherwise the match is a case-insensitive substring
            // test. Pattern "BACK" keeps "Backup" visible and hides "Restore", and an empty
            // pattern matches every name.
            return isHidden() || !displayName.toLowerCase().contains(pattern.toLowerCase());
        }
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public JCommandToggleButton getButton() {
        ResizableIcon ri = getResizableIcon(icon);
        // Each call builds a new button and attaches the listener to it.
        JCommandToggleButton button = new JCommandToggleButton(displayName, ri);
        button.setActionRichTooltip(new RichTooltip(displayName, tooltip));
        // The component name is the action name, not the display text, so the button can be looked
        // up by action.
        button.setName(actionName);
        button.addActionListener(actionListener);
        return button;

    }

    private ResizableIcon getResizableIcon(String imageName) {
        try {
            // A missing image gives a null URL, and building an ImageIcon from it throws
            // NullPointerException, which the catch below turns into an empty icon.
            ImageIcon icon = new ImageIcon(this.getClass().getClassLoader().getResource("images/" + imageName));
            if (icon != null)
                return ImageWrapperResizableIcon.getIcon(icon.getImage(), this.defaultDim);
            else {
                System.err.println("Couldn't find file: " + imageName);
                return new EmptyResizableIcon(this.defaultDim);
            }
        } catch (NullPointerException e) {//In case Icon is not there
            // The empty icon keeps the same 32x32 size, so the button layout does not shift when
            // an image is missing.
            return new EmptyResizableIcon(this.defaultDim);
        }

    }

    public void addToPanel(final JCommandButtonPanel panel, final IContext context) {
        switch (specialBehaviour) {
            case MAILBOX_CLIENT:
                ResizableIcon ri = getResizableIcon(icon);
                CVJCommandButton button = new CVJCommandButton(displayName, ri);
                // A popup-only button opens its popup on click; actionListener is never attached
                // on this path.
                button.setCommandButtonKind(JCommandButton.CommandButtonKind.POPUP_ONLY);
                button.setActionKeyTip("NA");
                // The button goes into the panel's last group, which is the group
                // SubPanel.addToPanel has just opened for this element's title.
                panel.addButtonToLastGroup(button);
                button.setPopupCallback(new PopupPanelCallback() {

                    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
                        // The popup is built anew each time it opens, from the context captured
                        // when the button was added.
                        return new JCommandPopupMenu(new MailboxClientBackupsets(context), 3, 1);
                    }
                });
                break;

            case NONE:
                panel.addButtonToLastGroup(getButton());
                break;

            // The enum has no other constants, so this branch adds nothing.
            default:
                break;
        }
    }


    public enum SpecialBehaviour {NONE, MAILBOX_CLIENT}
}
