package telnerex.browser;

import java.util.Vector;

import javax.swing.Action;
import javax.swing.JMenu;

/**
 * Contract for a navigable browser view. Most navigation and zoom operations come as a set: the
 * operation itself, a can... query reporting whether it is possible right now, and a
 * set...ActionObject setter for the Action bound to it. For example, goBack has canGoBack and
 * setBackActionObject, and showHistory has canShowHistory and setHistoryActionObject. The
 * supports... methods are capability flags and are separate from the can... queries.
 * supportsHistory is separate from canShowHistory, so an instance may record history without
 * offering the window. Bookmarks have a capability setter, setSupportsBookMark, as well as the
 * query. cleanUp is the last call made on an instance.
 */
public interface BrowserInterface {
    /**
     * Adds an object to the history of the browser.
     * @param o the object to add to the history list.
     */
    public void addToHistory(Object o);
    
    /**
     * Go to the previous page.
     */
    public void goBack();
    /**
     * Go to the next page.
     */
    public void goForward();
    /**
     * Go up one level.
     */
    public void goUp();
    
    /**
     * @return Vector containing the history of the browser.
     */
    public Vector getHistory();
    
    /**
     * Call this to find out if this instance tracks browser history.
     */
    public boolean supportsHistory();
    
    /**
     * Set the action associated with going back in the browser.
     */
    public void setBackActionObject(Action goBackAction);

    /**
     * Set the action associated with going forward in the browser.
     */
    public void setForwardActionObject(Action goForwardAction);

    /**
     * Set the action associated with going up in the browser.
     */
    public void setUpActionObject(Action goUpAction);

    /**
     * This will indicate if it is currently possible to go back.
     */
    public boolean canGoBack();
    
    /**
     * This will indicate if it is currently possible to go forward.
     */
    public boolean canGoForward();
    
     /**
     * This will indicate if it is currently possible to go up.
     */
    public boolean canGoUp();
    
    /**
     * Displays the history log window.
     */
    public void showHistory();

    /**
     * Call this to see whether this browser instance supports showing the history
     * window.
     */
    public boolean canShowHistory();

    /**
     * Sets the action to be associated with the show history window component.
     */
    public void setHistoryActionObject(Action show);
    
    /**
     * Sets the bookmark menu used by this browser.
     */
    public void setBookMarkMenu(JMenu bookmarkMenu);
    
    /**
     * Adds a bookmark for the current page.
     */
    public void addBookMark();
    
    /**
     * Displays the bookmark organizing window.
     */
    public void organizeBookMarks();
    
    /**
     * @return boolean indicating whether bookmarks are supported for this browser.
     */
    public boolean supportsBookMark();
    
    /**
     * Enables/disables bookmarks for this browser instance.
     */
    public void setSupportsBookMark(boolean supportsBookMark);
    /**
     * Sets the Zoom In action.
     */
    public void setZoomInActionObject(Action a);
    
    /**
     * Sets the Zoom Out action.
     */
    public void setZoomOutActionObject(Action a);
    
    /**
     * Sets the Home action for the browser, whatever it turns out to be.
     */
    public void setHomeActionObject(Action a);
    
    /**
     * @return boolean indicating whether this browser supports zooming in/out.
     */
    public boolean supportsZooming();

    /**
     * Increments the zoom factor for the display, if the concept is applicable
     * to this browser instance.
     */
    public void zoomIn();

    /**
     * Decrements the zoom factor for the display, if the concept is applicable
     * to this browser instance.
     */
    public void zoomOut();
    
    /**
     * Instructs the browser to go the home page whatever that is.
     */
    
    public void goHome();
    
    /**
     * Checks to see if it is currently possible to go home. The home page may not
     * have been set thus making it impossible to invoke the action.
     */
    public boolean canGoHome();

    /**
     * Indicates whether the zoom in function is currently enabled.
     */
    public boolean canZoomIn();

    /**
     * Indicates whether the zoom out function is currently enabled.
     */
    public boolean canZoomOut();
    
    /**
     * Indicates that the browser is terminating and that it should release
     * any last resources it is holding.
     */
    public void cleanUp();
}
