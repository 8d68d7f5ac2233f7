/*
 * A titled group of SubPanelElement buttons that adds itself to a JCommandButtonPanel, optionally
 * narrowed by a text filter. Elements are sorted by display name when the group is built, and the
 * stored context is passed to each element as it adds its own button.
 */
package telnerex.client;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.ribbon.api.common.JCommandButtonPanel;

import java.util.Collections;
import java.util.List;

public class SubPanel {
    private String title;
    private List<SubPanelElement> elements;
    private IContext context;

    public SubPanel(String title, List<SubPanelElement> elements) {
        this(title, elements, null);
    }

    public SubPanel(String title, List<SubPanelElement> elements, IContext context) {
        this.title = title;
        this.elements = elements;
        this.context = context;
        // The caller's list is sorted in place, case-insensitively by display name, so it must be
        // modifiable; setElements does not re-sort.
        Collections.sort(elements);
    }

    public List<SubPanelElement> getElements() {
        return elements;
    }

    public void setElements(List<SubPanelElement> elements) {
        this.elements = elements;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void addToPanel(JCommandButtonPanel panel, String filter) {
        // The group header is added only when the first visible element is found, so a filter such
        // as "xyz" that matches nothing leaves no empty group behind.
        boolean initialize = false;
        for (SubPanelElement element : elements) {
            if (!element.isHidden(filter)) {
                if (!initialize) {
                    panel.addButtonGroup(title);
                    initialize = true;
                }
                element.addToPanel(panel, context);
            }
        }
    }

    public void addToPanel(JCommandButtonPanel panel) {
        // A null filter shows every element whose hidden flag is false.
        addToPanel(panel, null);
    }



}
