/*
 * Splits find-result strings into file name, folder path and matched text, and builds a table-row
 * node from the pieces. A name may hold a path, then the separator character 19, then matched
 * text. Each static helper cuts at the first separator, or at the end when there is none. Each
 * helper then searches backward for a delimiter picked from the first character. The constructors
 * fill the row properties in a fixed order, which the second constructor then edits by index.
 */
package telnerex.treenode;

import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;

public class BrowseFindFileNode extends BrowseFileNode
{
    // Get last delim index
    public static int getIndexOfLastDelim(String value, int index)
    {
        // The delimiter comes from the first character only for strings longer than two
        // characters. For example ",a,b" searches for ',' and "x/y" searches for '/'.
        char delim;
        char ch = '/';
        if (value.length() <= 2)
        {
            delim = '/';
        } else
        {
            ch = value.charAt(0);
            if (ch == '/' || ch == '\\' || ch == ',' || ch == '.')
            {
                delim = ch;
            } else
            {
                delim = '/';
            }
        }

        // lastIndexOf searches at or before index, so passing the separator position skips the
        // matched text. A backslash is tried second, so "a\b" still splits at 1.
        int idx = value.lastIndexOf((int)delim, index);
        if (-1 == idx)
        {
            idx = value.lastIndexOf((int)'\\', index);
        }
        return idx;
    }

    public static String getFilenameFromPath(String name)
    {
        if (null == name)
        {
            return null;
        }

        // Character 19 separates the path from the matched content
        int lastIdx = name.indexOf((char)19);
        if (lastIdx == -1)
        {
            lastIdx = name.length();
        }

        int idx = getIndexOfLastDelim(name, lastIdx);
        // The whole prefix is returned when no delimiter exists, or when the only delimiter is at
        // 0 in a one-character string. "/a" gives idx 0 and returns "a", and "dir/f.txt" gives idx
        // 3 and returns "f.txt".
        if (idx <= 0 && (idx != 0 || name.length() <= 1))
        {
            return name.substring(0, lastIdx);
        } else
        {
            return name.substring(idx + 1, lastIdx);
        }
    }

    public static String getPathOnlyFromPath(String name)
    {
        if (null == name)
        {
            return null;
        }

        int lastIdx = name.indexOf((char)19);
        if (lastIdx == -1)
        {
            lastIdx = name.length();
        }

        int startIdx = 0;
        int lastDelim = getIndexOfLastDelim(name, lastIdx);
        if (-1 == lastDelim)
        {
            return "";
        }

        // Only a leading backslash is dropped. "\a\b" has lastDelim 2, so startIdx becomes 1 and
        // the result is "a".
        if (name.charAt(0) == '\\' && lastDelim > 0)
        {
            startIdx++;
        }
        return name.substring(startIdx, lastDelim);
    }

    public static String getCIMatchedStringFromPath(String name)
    {
        if (null == name)
        {
            return null;
        }

        int idx = name.indexOf((char)19);
        if (-1 == idx)
        {
            return "";
        }
        return name.substring(idx + 1);
    }

    public BrowseFindFileNode(IContext ctx, String name, long size, String modDate, int typeIcon)
    {
        super(ctx, name);
        nodeName = name;
        // The inherited column names are cleared so that only these three remain.
        columnNames.removeAllElements();
        columnNames.addElement(StringBank.MODIFIED.getI18n());
        columnNames.addElement(StringBank.VERSION.getI18n());
        columnNames.addElement(StringBank.SIZE.getI18n());
        // Row properties by index are: 0 file name, 1 path, 2 size, 3 modDate, 4 SortedDateTime, 5
        // matched text.
        properties.addElement(getFilenameFromPath(name));
        properties.addElement(getPathOnlyFromPath(name));
        properties.addElement(new Capacity(size));
        properties.addElement(modDate);
        properties.addElement(new SortedDateTime(typeIcon));
        properties.addElement(getCIMatchedStringFromPath(name));
    }

    public BrowseFindFileNode(IContext ctx, String name, long size, boolean isDir, int typeIcon, boolean isCI)
    {
        this(ctx, name, size, "", typeIcon);
        // This replaces index 4 (the SortedDateTime) with the type name. When isCI is false, index
        // 0 is then removed, which shifts every later property down by one.
        properties.set(4, getTypeName(isDir));
        if (!isCI)
        {
            properties.remove(0);
            triState = 2;
        }
    }


}
