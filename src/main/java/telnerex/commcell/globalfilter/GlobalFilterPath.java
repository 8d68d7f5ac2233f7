/*
 * A filter path whose equality compares the stored path string by value and matches only other
 * GlobalFilterPath instances.
 */
package telnerex.commcell.globalfilter;

import telnerex.ida.common.subclient.FilterPath;

public class GlobalFilterPath extends FilterPath
{

    public GlobalFilterPath(String path)
    {
        super(path);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof GlobalFilterPath)
        {
            return m_spath.equals(((GlobalFilterPath) o).m_spath);
        }
        return false;
    }
}
