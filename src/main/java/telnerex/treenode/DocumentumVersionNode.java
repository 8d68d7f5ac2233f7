/*
 * Represents one version of a Documentum document under a BrowseFileNode, keeping its
 * DocumentAttributes and showing them as table columns. restoreAction builds a version path and
 * passes it with refTime to the parent file node's restore.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.IdxMetadata.DocumentAttributes;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

public class DocumentumVersionNode extends VersionNode {

    private DocumentAttributes docAttr = null;

    public DocumentumVersionNode(IContext context, int index, DocumentAttributes file, int refTime) {
        super(context, file.getVersion(), file.getLastModTime());
        setAttribute(file);
        // Columns are index, version, owner, size, format and last modified time.
        this.properties.removeAllElements();
        this.properties.addElement(index);
        this.properties.addElement(file.getVersion());
        this.properties.addElement(file.getOwner());
        this.properties.addElement(file.getSize());
        this.properties.addElement(file.getFormat());
        this.properties.addElement(file.getLastModTime());
        this.refTime = refTime;
    }

    public DocumentumVersionNode(IContext context, int index, DocumentAttributes file, int refTime, boolean isFsNtype) {
        super(context, file.getVersion(), file.getLastModTime());
        setAttribute(file);
        // This layout is index, last modified time, version, size and "N/A". The isFsNtype flag
        // itself is not read.
        this.properties.removeAllElements();
        this.properties.addElement(index);
        this.properties.addElement(file.getLastModTime());
        this.properties.addElement(file.getVersion());
        this.properties.addElement(file.getSize());
        this.properties.addElement("N/A");
        this.refTime = refTime;
    }

    public void setAttribute(DocumentAttributes data) {
        this.docAttr = data;
    }

    public DocumentAttributes getAttribute() {
        return docAttr;
    }

    public RestoreOptionsArgument restoreAction() {

        // For version "1.0" this gives "/" + VERSION_DILIMETER + "/1.0", since getSeparator is
        // always "/". A parent that is not a BrowseFileNode causes a ClassCastException.
        String restorableFile = getSeparator() +
                BrowseFileNode.VERSION_DILIMETER + getSeparator() + getAttribute().getVersion();

        return ((BrowseFileNode) parent).restoreAction(refTime, restorableFile);

    }
    
    public String getSeparator() {
        return "/";
    }
}
