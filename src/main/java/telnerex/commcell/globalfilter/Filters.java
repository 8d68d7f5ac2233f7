/*
 * Builds a checkbox tree of common file-extension filters and reads the user's choices back. Each
 * nested enum is one category: createTreeModel turns its constants into "*.ext" leaf nodes under a
 * category node, marks those already in the given list as selected, and stores the root in static
 * state. createTreeView wraps that model in a tree panel, and getSelectedFilters walks the same
 * static root for checked leaves. showDialog runs that sequence inside a dialog, so
 * createTreeModel must run before any leaf lookup.
 */
package telnerex.commcell.globalfilter;

import telnerex.commcell.CommcellStringBank;
import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.cte.component.tree.EntityTree;
import telnerex.cte.component.tree.EntityTreePanel;
import telnerex.dialog.PropertyDialogEx;
import telnerex.frame.BaseFrame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.tree.TreeNode;

public class Filters
{

    /**
     * Set by createTreeView, which replaces it each time it runs.
     */
    private static EntityTree filtersTree;

    /**
     * Shared by createTreeModel, getLeafNodes and getSelectedFilters. It stays null until
     * createTreeModel first runs, and each later call replaces the previous tree.
     */
    private static CommNetBrowseBaseNode rootNode;

    /**
     * Prepended to each lowercased constant name, so MP3 becomes "*.mp3".
     */
    private static final String PREFIX = "*.";

    private Filters()
    {
    }

    /**
     * The tree shows each enum's getSimpleName as the category label and each constant as one
     * leaf; createTreeModel strips underscores from constant names only, so Plug_in keeps its
     * underscore as a label.
     */
    private enum Audio
    {
        /**
         * Some extensions appear in more than one enum, such as MP3 here and in Video. Each copy
         * becomes its own leaf, and getSelectedFilters reports the name once.
         */
        AAC, AIF, CIBD, DCF, IFF, M3U, M4P, MID, MIDI, MP1, MP2, MP3, MP4, MPA, OGG, PLS, RA, RAM, RM, R1M, WAV, WMA;
    }

    private enum Video
    {
        _3GP, ASF, ASX, AVI, DIR, DIVX, DVX, FLV, GVI, M1V, M2V, M4E, M4U, M4V, MOV, MP3, MP4, MPG, MPEG, QT, RM, SWF, WMV;
    }

    private enum Image
    {
        _3DM, _3DMF, AI, BMP, DRW, DXF, EPS, GIF, INDD, JPEG, JPG, MNG, PCD, PCT, PCX, PNG, PS, PSD, PSP, QXD, QXP, SVG, TIF, TIFF, VSD, VSS;
    }

    private enum Backup
    {
        _001, BAK, BKP, GHO, OLD, ORI, TMP, BACKUP, ORIG;
    }

    private enum Data
    {
        /**
         * Every underscore is removed when the filter text is built, so _DAT gives "*.dat" just as
         * DAT would.
         */
        _123, _DAT, _DB, _DLL, _MDB, _SQL;
    }

    private enum Developer
    {
        C, CPP, J, JAV, JAVA, PL;
    }

    private enum Disk
    {
        DMG, ISO, TOAST, VCD;
    }

    private enum Encoded
    {
        BIN, HQX, MIM, UUE;
    }

    private enum Executable
    {
        APP, BAT, CGI, COM, EXE, PIF, VB, VBS, WS;
    }

    private enum Font
    {
        FNT, FON, OTF, TTF;
    }

    private enum Plug_in
    {
        /**
         * Holds the same constants as Video except MP3, so each of these filters appears as a leaf
         * under both categories.
         */
        _3GP, ASF, ASX, AVI, DIR, DIVX, DVX, FLV, GVI, M1V, M2V, M4E, M4U, M4V, MOV, MP4, MPG, MPEG, QT, RM, SWF, WMV;
    }

    private enum System
    {
        CAB, CFG, CPL, DMP, DRV, IDX, INI, KEY, LNK, REG, SYS;
    }

    private enum Misc
    {
        DIC, LEX, MSI, TORRENT, YPS, sas7bdat;
    }

    /**
     * Builds a root with an empty label, one localized main node, then one category node per
     * nested enum and one leaf per constant. Category and leaf nodes take their enum's index in
     * the getDeclaredClasses array as id, so a nested class that isn't an enum leaves a gap in the
     * ids. A leaf starts selected (full icon, tri-state 2) only when filterSet holds its exact
     * lowercase text, so "*.MP3" in filterSet matches nothing. Returns the node it also stores in
     * rootNode.
     */
    public static CommNetBrowseBaseNode createTreeModel(ArrayList<String> filterSet)
    {
        // Creates the root node with an empty label
        rootNode = new CommNetBrowseBaseNode(0, "", true);
        rootNode.setTreeIcon(CommNetBrowseBaseNode.EMPTY_ICON);

        // Creates the main node
        CommNetBrowseBaseNode rticNode = new CommNetBrowseBaseNode(0, CommcellStringBank.Filters.getI18n(), true);
        rootNode.add(rticNode);
        rticNode.setTreeIcon(CommNetBrowseBaseNode.EMPTY_ICON);

        Class<?> filterClass = Filters.class;
        Class<?>[] filters = filterClass.getDeclaredClasses();

        // loop through all the enums
        for (int i = 0; i < filters.length; i++)
        {
            Class<?> clazz = filters[i];
            if (clazz.isEnum())
            {
                CommNetBrowseBaseNode catNode = new CommNetBrowseBaseNode(i, clazz.getSimpleName(), true);
                rticNode.add(catNode);
                catNode.setTreeIcon(CommNetBrowseBaseNode.EMPTY_ICON);
                // loop through all the filters
                for (Object o : clazz.getEnumConstants())
                {
                    // _3GP is lowercased to "_3gp", loses every underscore to give "3gp", and
                    // becomes "*.3gp".
                    String filter = PREFIX + ((Enum<?>) o).name().toLowerCase().replace("_", "");
                    CommNetBrowseBaseNode node = new CommNetBrowseBaseNode(i, filter, false);
                    catNode.add(node);

                    // tri-state 2 marks the filter as selected, 0 as not selected
                    if (filterSet.contains(filter))
                    {
                        node.setTreeIcon(CommNetBrowseBaseNode.FULL_ICON);
                        node.setTriState(2);
                    }
                    else
                    {
                        node.setTreeIcon(CommNetBrowseBaseNode.EMPTY_ICON);
                        node.setTriState(0);
                    }
                }
            }
        }
        rootNode.populateAll();
        return rootNode;
    }

    /**
     * Rebuilds the model from filterSet, then wraps the static root in a new tree and panel.
     * Callers get only the panel; later reads go through rootNode.
     */
    public static JComponent createTreeView(ArrayList<String> filterSet)
    {
        createTreeModel(filterSet);
        filtersTree = new EntityTree(rootNode);
        return new EntityTreePanel(filtersTree);
    }

    /**
     * Requires createTreeModel to have run, since the walk starts from the static rootNode.
     */
    private static List<TreeNode> getLeafNodes()
    {
        ArrayList<TreeNode> leafNodes = new ArrayList<TreeNode>();
        findLeafNodes(rootNode, leafNodes);
        return leafNodes;
    }

    /**
     * Depth-first: a node whose getAllowsChildren is false counts as a leaf and is added, and any
     * other node recurses into its children in enumeration order. A branch with no children adds
     * nothing.
     */
    private static void findLeafNodes(TreeNode treeNode, List<TreeNode> leafNodes)
    {
        if (!treeNode.getAllowsChildren())
        {
            leafNodes.add(treeNode);
        }
        else
        {
            Enumeration<? extends TreeNode> children = treeNode.children();
            while (children.hasMoreElements())
            {
                TreeNode child = children.nextElement();
                findLeafNodes(child, leafNodes);
            }
        }
    }

    /**
     * Scans every leaf of the current tree and keeps the toString() text of those with tri-state
     * 2. A name found under several categories, such as "*.mp4" in Video and Plug_in, is added
     * once if any of its copies is checked.
     */
    public static Vector<String> getSelectedFilters()
    {
        Vector<String> selectedFilters = new Vector<String>();

        // get all the leaf nodes of the tree
        List<TreeNode> leafNodes = getLeafNodes();
        for (TreeNode treeNode : leafNodes)
        {
            CommNetBrowseBaseNode node = (CommNetBrowseBaseNode) treeNode;
            // get the selected, fully selected leaf nodes
            if (node.getTriState() == 2)
            {
                if (!selectedFilters.contains(node.toString()))
                    selectedFilters.add(node.toString());
            }
        }
        return selectedFilters;
    }

    /**
     * Returns null unless the dialog's last action is OK. On OK, the result is the checked tree
     * filters followed by every old entry that matches no tree leaf, so custom patterns outlive
     * the dialog. For example, old {"*.mp3", "*.xyz"} with *.mp3 left checked gives ["*.mp3",
     * "*.xyz"]. The array must not be null, since its length is read; an empty array leaves the
     * old list empty.
     */
    public static Vector<String> showDialog(String[] arrOldFilterSetList)
    {
        Vector<String> newFilterTypes = null;

        ArrayList<String> oldFilterSetList = new ArrayList<String>();
        if (arrOldFilterSetList.length > 0)
        {
            for (String oldFilterType : arrOldFilterSetList)
            {
                oldFilterSetList.add(oldFilterType);
            }
        }
        PropertyDialogEx dlg = new PropertyDialogEx(BaseFrame.instance(), CommcellStringBank.RecommededFilters, true);
        Container dlgContent = dlg.getContentPane();
        JComponent compo = createTreeView(oldFilterSetList);
        compo.setOpaque(true);
        dlgContent.setLayout(new BorderLayout());
        // Add the tree view to the dialog.
        dlgContent.add(compo, BorderLayout.CENTER);
        dlg.pack();
        dlg.setVisible(true);
        // Read after setVisible returns; any other last action leaves newFilterTypes null.
        if (dlg.getLastAction() == PropertyDialogEx.OK)
        {
            /**
             * get the selected, fully selected leaf nodes
             */
            newFilterTypes = getSelectedFilters();
        }
        // remove the tree's filters from the old filter list.
        for (TreeNode treeNode : getLeafNodes())
        {
            CommNetBrowseBaseNode node = (CommNetBrowseBaseNode) treeNode;
            // ArrayList.remove drops one matching occurrence per leaf, so a name that is a leaf
            // under two categories removes up to two copies.
            oldFilterSetList.remove(node.toString());
        }

        // Entries left here match no tree leaf. They are appended only when OK produced a result
        // list.
        if (oldFilterSetList.size() > 0)
        {
            for (String oldFilterType : oldFilterSetList)
            {
                if (newFilterTypes != null)
                    newFilterTypes.add(oldFilterType);
            }
        }

        return newFilterTypes;
    }

}
