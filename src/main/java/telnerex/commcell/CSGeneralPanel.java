/*
 * Builds the CommCell general page: a titled box with the CommCell's display name, its host name
 * and a note, above a description editor bound to the given CommCellGeneralProps. The superclass
 * receives the props first, so getBindingModel already has the model that the description editor
 * binds to. The context must be set before initCompoents runs, because the displayed name comes
 * from the browser root node for that context.
 */
package telnerex.commcell;

import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CommCellGeneralProps;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class CSGeneralPanel extends BindingPanel implements CommCellGeneralProps.Fields
{
  private IContext context;
    public CSGeneralPanel(IContext context, CommCellGeneralProps props){
        super(props);
        this.context = context;
        initCompoents(props);
    }

    private void initCompoents(CommCellGeneralProps props){
        setLayout(new GridBagLayout());
        JPanel csDetailsPnl = new JPanel(new GridBagLayout());
        LayoutUtils.addRow(csDetailsPnl, new JSLabel(CommcellStringBank.CommCell_Name7.getI18n()), new JSLabel(CommNetBrowserRootNode.instance(context).getNameToDisplay()));
        LayoutUtils.addRow(csDetailsPnl, new JSLabel(CommcellStringBank.CommCell_Host_Name7.getI18n()), new JSLabel(props.getHostName()));
        LayoutUtils.addRow(csDetailsPnl, new JSLabel(CommcellStringBank.CommCell_Host_Name_Note7.getI18n()));
        csDetailsPnl.setBorder(new TitledBorder(CommcellStringBank.Names.getI18n()));
        LayoutUtils.addRow(this, csDetailsPnl);
        LayoutUtils.addRow(this, UIFactory.createDescriptionUI(getBindingModel().getModel("description")));
        LayoutUtils.fillRemaining(this);
    }

    
}
