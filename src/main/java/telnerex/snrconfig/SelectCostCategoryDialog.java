/*
 * Shows a modal dialog that lists cost categories and lets the user pick one. The list is filled
 * from the category list passed to either constructor, and the two constructors differ only in the
 * owner window. Pressing OK with nothing selected shows an error and keeps the dialog open;
 * otherwise it records the choice before passing the event to the superclass. After the dialog
 * closes, the caller reads isOkClicked and getSelectedCategory.
 */
package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SList;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SelectCostCategoryDialog
    extends PropertyDialog2

{
  /**
   * Becomes true only after OK is pressed with a category selected.
   */
  private boolean m_okClicked = false;
  private List m_categoryList;
  /**
   * Stays null unless OK was accepted.
   */
  private Object m_selectedCategory = null;

  public SelectCostCategoryDialog(IContext context ,
                                  JDialog dialog,
                               String title,
                               List categoryList)
  {
    super(context,dialog,title,true);
    m_categoryList = categoryList;
    initDialog();
    this.setLocationRelativeTo(dialog);
  }

  public SelectCostCategoryDialog(IContext context ,
                                  JFrame frame,
                               String title,
                               List categoryList)
  {
    super(context,frame,title,true);
    m_categoryList = categoryList;
    initDialog();
    this.setLocationRelativeTo(frame);
  }

  private void initDialog()
  {
    selectLb = new JSLabel(SnrconfigStringBank.Select_Cost_Category7.getI18n());

    // The list is filled from an array copy, so later changes to m_categoryList do not show up in
    // it.
    catList = new SList(m_categoryList.toArray());
    // The prototype string sets the cell width and height without measuring each category.
    catList.setPrototypeCellValue("ABC DEF GHI JKL MNO PQR STU VWX YZA");
    catList.setVisibleRowCount(4);
    JPanel panel = getCenterPanel();
    panel.setLayout(new GridBagLayout());

    GridBagConstraints c = new GridBagConstraints();

    int insTop = 12;
    int insLeft = 15;
    int insBottom = 2;
    int insRight = 20;

    c.anchor = GridBagConstraints.WEST;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;
    c.insets = new Insets(insTop,insLeft,insBottom,insRight);

    panel.add(selectLb,c);

    c.fill = GridBagConstraints.BOTH;

    c.insets = new Insets(insBottom,insLeft,6,insRight);
    JScrollPane scroll = new JScrollPane(catList);
    panel.add(scroll,c);


    // Only the trailing empty panel gets vertical weight, so extra height goes to it and the label
    // and list stay at the top.
    c.weighty = 1.0;



    c.insets = new Insets(1,1,1,1);
    panel.add(new JPanel(),c);

    this.createHelpBroker(Utilities.MAINHELPMODULE);
    setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-SelectCostCategoryforScratchVolumePool");

    this.pack();


  }

  private JSLabel selectLb;
  private SList catList;

  //------------------------------------------------------------------------------
  // Name: okButtonActionPerformed
  // Desc: handles OK button clicked
  //------------------------------------------------------------------------------

  public void okButtonActionPerformed(ActionEvent e)
  {
    Object catobj = catList.getSelectedValue();
    // Returning here without calling the superclass handler keeps the dialog open and leaves
    // m_okClicked false.
    if( catobj == null )
    {
      String msg = SnrconfigStringBank.You_must_select_a_cost_category6.getI18n();
      Utilities.showErrorMessage(catList,msg);
      return;
    }
    m_selectedCategory = catobj;

    m_okClicked = true;

    super.okButtonActionPerformed(e);
  }

    public boolean isOkClicked()
    {
        return m_okClicked;
    }

    public Object getSelectedCategory()
    {
        return m_selectedCategory;
    }


}
