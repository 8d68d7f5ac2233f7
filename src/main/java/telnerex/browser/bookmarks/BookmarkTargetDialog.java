/*
 * Modal dialog that lets the user pick one node of the CommNet tree, shown through a
 * DirectoryChooser. It serves adding or editing a bookmark, changing the home location, or a
 * purpose the caller describes. init builds the prompt label, the chooser and the OK, Cancel and
 * Help buttons, and picks the title and prompt from the dialog type. The button handlers record
 * whether OK was chosen and then dispose the dialog. Callers then read getTarget or getTargetStr,
 * which return null unless OK closed the dialog.
 */
package telnerex.browser.bookmarks;

import telnerex.browser.BrowserStringBank;
import telnerex.components.StringBank;
import telnerex.components.TreeUtils;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.WRActionListener;
import telnerex.cte.help.CVHelp;
import telnerex.dialog.BasicJDialog;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

/**
 * This class expands and displays the CommNet tree structure to the user in order
 * for them to select a target when adding/editing bookmarks, or changing home
 * location.
 */
public class BookmarkTargetDialog 
    extends BasicJDialog 
    implements KeyListener, ActionListener, ListSelectionListener{
    
    /**
     * Dialog types read by init; any value other than EDIT, ADD or UNKNOWN, including HOME, gets
     * the home location wording.
     */
    public static final int EDIT = 1;
    public static final int ADD = 2;
    public static final int HOME = 3;
    public static final int UNKNOWN = 4;
    private IContext context;
    /**
     * Defaults to ADD, but init always overwrites it with the constructor argument.
     */
    private int dialogType = ADD;
    protected JButton okButton = new JButton(StringBank.OK.getI18n());
    protected JButton cancelButton = new JButton(StringBank.CANCEL.getI18n());
    protected JButton helpButton = new JButton(StringBank.HELP.getI18n());
    /**
     * Package visible and created by init; it stays null until init has run.
     */
    DirectoryChooser chooser = null;
    private CVHelp helper = null;
    
    /**
     * Set true only by the OK handler; getTarget and getTargetStr return null while it is false.
     */
    protected boolean selected = false;
    
    public BookmarkTargetDialog(IContext context, JDialog parent, int dialogType, String title) {
        this(context, parent, dialogType, title, null, null);
    }
    
    public BookmarkTargetDialog(IContext context, JFrame parent, int dialogType, String title) {
        this(context, parent, dialogType, title, null, null);
    }
    
    /**
     * Called from both six-argument constructors. An overriding subclass must still call it,
     * because it creates the chooser that every handler and getter uses.
     */
    protected void init(int dType, String title, String descLabel, String dialogTitle) {
        setLocationRelativeTo(super.getParent());
        JPanel tmpPanel = new JPanel();
        JPanel contentPanel = null;
        tmpPanel.setLayout(new BorderLayout());
        dialogType = dType;
        
        contentPanel = new JPanel();
        contentPanel.setLayout(new GridBagLayout());
        JSLabel mainLabel = new JSLabel("");
        // For EDIT, the title and the prompt are message patterns with {0} replaced by title; with
        // the default text, a title of Docs gives "Edit Bookmark Docs".
        if(dialogType == EDIT) {
            setTitle(MessageFormat.format(BrowserStringBank.Edit_Bookmark_10012.getI18n(), 
                                          new Object[]{title}));
            mainLabel.setText(MessageFormat.format(BrowserStringBank.Select_the_new_bookmark_target_for_10012.getI18n(), 
                                               new Object[]{title}));
        } else if (dialogType == ADD) {
            setTitle(StringBank.ADD_BOOKMARK_1.getI18n());
            mainLabel.setText(BrowserStringBank.Select_a_target_for_the_bookmark.getI18n());
        } else if (dialogType == UNKNOWN) {
            setTitle(dialogTitle);
            mainLabel.setText(descLabel);
        } else {
            setTitle(BrowserStringBank.Change_Home_Location.getI18n());
            mainLabel.setText(BrowserStringBank.Select_new_home_location.getI18n());
        }
        
        // first add the label
        contentPanel.add(mainLabel, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 
                                                  0,1,1, 0.1,
                                                  GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(10,10,5,10), 0, 0));

        // Now add the chooser itself.
        contentPanel.add(new JScrollPane(chooser = new DirectoryChooser(CommNetBrowserRootNode.instance(context))) {{
            // Instance initializer of an anonymous JScrollPane subclass; it gives the scroll pane
            // around the newly assigned chooser an etched border.
            setBorder(new EtchedBorder());
        }}, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                                                       0, 0, 1.0, 1.0, 
                                                       GridBagConstraints.CENTER,
                                                       GridBagConstraints.BOTH,
                                                       new Insets(10,10,5,10), 0, 0));
        
        tmpPanel.add(contentPanel, BorderLayout.CENTER);        
                                                      
        contentPanel = new JPanel();
        contentPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        okButton.setPreferredSize(new Dimension(80,24));
        cancelButton.setPreferredSize(new Dimension(80,24));
        helpButton.setPreferredSize(new Dimension(80,24));
        // Each button reaches actionPerformed through a WRActionListener wrapper, and
        // actionPerformed then dispatches on the event source.
        okButton.addActionListener(new WRActionListener(this));
        cancelButton.addActionListener(new WRActionListener(this));
        helpButton.addActionListener(new WRActionListener(this));
        contentPanel.add(okButton);
        contentPanel.add(cancelButton);
        contentPanel.add(helpButton);
        
        tmpPanel.add(contentPanel, BorderLayout.SOUTH);
        
        setContentPane(tmpPanel);
        
        // enable help
        
        helper = new CVHelp(this);
        helper.createHelpBroker(Utilities.MAINHELPMODULE);
        // Sets the help topic that the Help button displays through this helper.
        helper.setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-NavigationBox");
        pack();
        // Added after the chooser's constructor has already selected its root row, so that first
        // selection never reaches valueChanged and OK starts enabled.
        chooser.addSelectionListener(this);
        // Now setup the key stroke for the escape character.
        tmpPanel.registerKeyboardAction(new WRActionListener(this), BrowserStringBank.ESCAPE.getI18n(),
                                      KeyStroke.getKeyStroke('\u001b'), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }
    /**
     * Both full constructors make the dialog modal and store the context before init, because init
     * uses it to get the root node for the chooser.
     */
    public BookmarkTargetDialog(IContext context, JDialog parent, int dialogType, String title, String descLabel, String Utitle) {
        super(parent, true);
        this.context = context;
        init(dialogType, title, descLabel, Utitle);
    }
    
    public BookmarkTargetDialog(IContext context, JFrame parent, int dialogType, String title, String descLabel, String Utitle) {
        super(parent, true);
        this.context = context;
        init(dialogType, title, descLabel, Utitle);
    }
  

    /**
     * Reacts only to keys typed with the dialog itself as the source. Enter acts as OK and Escape
     * as Cancel, each through a synthetic ActionEvent.
     */
    public void keyTyped(KeyEvent e) {
        if(e.getSource() == this && e.getKeyChar() == KeyEvent.VK_ENTER) {
            okButtonActionPerformed(new ActionEvent(this, KeyEvent.VK_ENTER, StringBank.OK.getI18n()));
        } else if (e.getSource() == this && e.getKeyChar() == KeyEvent.VK_ESCAPE) {
            cancelButtonActionPerformed(new ActionEvent(this, KeyEvent.VK_ESCAPE, StringBank.CANCEL.getI18n()));
        }
    }
    
    public void keyPressed(KeyEvent e) {
    }
    
    public void keyReleased(KeyEvent e) {
    }
    
    /**
     * Marks the dialog as accepted before disposing it, so the chosen path remains readable
     * through getTarget afterwards; the helper is dropped, so Help can no longer be used.
     */
    public void okButtonActionPerformed(ActionEvent e) {
        helper = null;
        selected = true;
        chooser.cleanUp();
        dispose();
    }
    
    /**
     * Clears selected, so the getters return null after a cancel even if a row was highlighted.
     */
    public void cancelButtonActionPerformed(ActionEvent e) {
        helper = null;
        selected = false;
        chooser.cleanUp();
        dispose();
    }
    
    public void helpButtonActionPerformed(ActionEvent e) {
        helper.displayHelp();
    }
    
    /**
     * Button sources are checked first. Any other event counts as Cancel only if its command
     * equals the localised ESCAPE string that init registers for the Escape key.
     */
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == okButton) {
            okButtonActionPerformed(e);
        } else if (e.getSource() == cancelButton) {
            cancelButtonActionPerformed(e);
        } else if (e.getSource() == helpButton) {
            helpButtonActionPerformed(e);
        } else if (e.getActionCommand().equals(BrowserStringBank.ESCAPE.getI18n())) {
            cancelButtonActionPerformed(e);
        }
    }
    
    /**
     *This is to track the selection made by the user. If they haven't selected
     *anything then de-activate the OK button.
     */
    public void valueChanged(ListSelectionEvent e) {
        // Disables OK whenever the list has no selection, so OK can only confirm an actual path.
        if(chooser.getSelectedPath() == null) {
            okButton.setEnabled(false);
        } else {
            okButton.setEnabled(true);
        }    
    }
    
    /**
     * @return the selected tree node or null if none was selected or canceled
     * was clicked.
     */
    public TreePath getTarget() {
        if(selected) {
            return chooser.getSelectedPath();
        } else {
            return null;
        }
    }
    
    /**
     * @return the path to the selected node in the tree.
     */
    public String getTargetStr() {
        if(selected) {
            // Converts the chosen path to its string form through TreeUtils; this is null after a
            // cancel.
            return TreeUtils.getStringPath(chooser.getSelectedPath());
        } else {
            return null;
        }
    }
}
