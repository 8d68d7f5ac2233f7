/*
 * Callback contract through which browse code reports selection, menu, media-listing and model
 * changes to a browser view.
 */
package telnerex.databrowse;

public interface DataBrowserInterface {
    public void setCurrentSelected(String currentSelectedPath, int curInd);

    void setEnableListMedia(boolean isEnableListMedia);

    void setMenuState(String[] disableMenusVector);

    void modelChanged(String path, int action);

    public void setSelectionsChanged(int size);
}
