/*
 * Directory node that never contacts the server: loading and expanding only clear the virgin and
 * loading flags and notify explorers. Its source path wraps the trimmed node text in percent
 * signs.
 */
package telnerex.treenode;

import telnerex.client.clientbrowse.DirNode;
import telnerex.cte.component.dock.IContext;

public class DummyDirNode extends DirNode
{
    public DummyDirNode(IContext context, String dirPath1, long id, String path1, int type1, boolean isVol1, boolean isEnc1)
    {

        super(context, " " + dirPath1, id, path1, type1, isVol1, isEnc1);
    }

    public DummyDirNode(IContext context, String dirPath1, String path1)
    {
        // This form gives the node id 0, type 0 and no volume or encryption flags.
        super(context, dirPath1, 0, path1, 0, false, false);
    }

    public void loadFromServer() {
        isVirgin = false;
        isLoading = false;
        notifyAllExplorers(-1);
    }

    public void expand()  {
        isVirgin = false;
        isLoading = false;
        notifyAllExplorers(-1);
    }

    public String getSourcePath()
    {
        // For node text "docs" and separator "/" this gives "/%docs%".
        return getSeparator() + "%" + toString().trim() + "%";
    }
}
