/*
 * Keeps a browse node's children in one child vector while the server returns them a page at a
 * time. A size request first sets numOfPages and totalFiles through handleItem, then
 * handleGettingSizeEnd builds one StatesOfPage per page. Each later request stores its sequence
 * number on the current page, and responses are matched back to their page by that number to
 * record where the page starts in the vector and how many items it got. Row access, counts and
 * inserts are shifted by the current page's start, while tri-state logic sees the whole vector.
 */
package telnerex.databrowse;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.features.supersearch.OldSearchResult;
import telnerex.frame.BaseFrame;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.notes.BaseNotesDBBrowseNode;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessage;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.BrowseDirNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.Comparator;
import java.util.Vector;

public abstract class PagedBrowseNode extends AbstractBrowseNode {
    /**
     * Per-page record: the request sequence number, the bookmark, the page's start offset in the
     * child vector and the number of items the page returned.
     */
    public static class StatesOfPage {
        long bookmark = 0;
        int sqn = 0; // sequence/batch number for browse

        public boolean pageReturned() {
            return pageReturned;
        }

        int pagePosition = 0;
        int pageSize=0;
        public void setPagePosition(int pagePosition) {
            this.pagePosition = pagePosition;
        }

        public int getPagePosition() {
            return pagePosition;
        }

        /**
         * Becomes true only through setPageSize, so a page counts as returned once its item count
         * is stored, even when that count is 0.
         */
        boolean pageReturned = false;

        public void setPageSize(int pageSize) {
            pageReturned = true;
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setSqn(int sqn) {
            this.sqn = sqn;
        }

        public int getSqn() {
            return sqn;
        }

        public void setBrowseBookmark(long bookmark) {
            this.bookmark = bookmark;
        }

        public long getBrowseBookmark() {
            return bookmark;
        }

        public String toString() {
            return "\n\tbookMark = " + getBrowseBookmark() + "\tsqn = " + getSqn() + "\tpagePosition = " + getPagePosition() + "\tpageSize = " + getPageSize();
        }

        /**
         * Two records are equal when bookmark and sqn match; position and size are ignored, and
         * hashCode uses the same two fields.
         */
        public boolean equals(Object aThat) {
            //check for reference equality.
            if ( this == aThat ) return true;

            //type check and cast
            if ( !(aThat instanceof StatesOfPage) ) return false;
            StatesOfPage that = (StatesOfPage)aThat;
            if ( (that.bookmark == bookmark) && (that.sqn == sqn) ) return true;
            return false;
        }
        public int hashCode() {
            return (int)bookmark + sqn;
        }
    }
    /**
     * Last tri-state set on this node; every child added through the add methods below inherits
     * it.
     */
    protected byte lastFullOrNonTriState = 0;
    protected int currentPage = 0;
    int currentPageViewStartIndex = 0;
    protected int numOfPages = 1;
    /**
     * -1 means no total has been received yet.
     */
    protected int totalFiles = -1;
    /**
     * True while a size request is outstanding; handleItem then reads the total from the item name
     * instead of adding a child.
     */
    protected boolean isGettingSize = false;
    /**
     * Stays null while the node fits in one page; null is the test for unpaged mode throughout the
     * class.
     */
    protected Vector<StatesOfPage> statesOfPages;
    /**
     * Bookmark received before page states exist; handleGettingSizeEnd copies it into page 0.
     */
    long firstBrowseBookMark = 0;
    protected boolean isFromPaging;
    /**
     * Set by the end handlers and waited on in loadAllRemainingElements.
     */
    private boolean allPagesLoaded_ = false;

    public void setTriState(byte lastFullOrNonTriState) {
		super.setTriState(lastFullOrNonTriState);
		this.lastFullOrNonTriState = lastFullOrNonTriState;
	}

	/**
	 * Derives this node's tri-state from all children in the vector, not just the current page.
	 * For example, with 5 children, where 2 are in state 3 and 3 are in state 2, fullCount 3
	 * equals 5-2, so the node becomes 2 if all pages are loaded. With no children, both tests hold
	 * with 0 == 0, so the first test wins.
	 */
	public void notifyFromChild() {
        if (this instanceof BaseNotesDBBrowseNode) {
            super.notifyFromChild();
        } else {
            int childCountLocal = 0;
            int partialCount = 0;
            int fullCount = 0;
            int rowCount = getRowCount2();
            for (int i = 0; i < rowCount; i++) {
            	byte state = 0;
                if (this instanceof BrowseDirNode) {
                    state = ((BrowseDirNode) this).getLogicalChildAt3(i).getTriState();
                } else {
                    state = ((CommNetBrowseTreeNode) getLogicalChildAt2(i)).getTriState();
                }
                if (state == 0) {
                    ++childCountLocal;
                } 
                else if (state == 2) {
                    ++fullCount;
                }
                else if (state == 3) {
                    ++partialCount;
                }
            }
            // A uniform state is only trusted when every page is loaded or the last state set on
            // this node already agrees; otherwise unseen pages could differ, so the node becomes
            // 1.
            if (fullCount == getRowCount2() - partialCount && (allPageLoad() || lastFullOrNonTriState == 2)) {
                triState = 2;
            } else if (childCountLocal == getRowCount2() - partialCount && (allPageLoad() || lastFullOrNonTriState == 0)) {
                triState = 0;
            } else {
                triState = 1;
            }
            if (triState == 0) {
                isClick = false;
            }
            // The change is passed up so each ancestor recomputes its own state.
            if (this.parent != null) {
            	parent.notifyFromChild();
            }
        }
	}

    public boolean isExtendedModeFunction() {
        return true;
    }

    /**
     * Does nothing when the page is already current. Otherwise it fetches or reuses the page
     * through loadChildren before notifying explorers.
     */
    public void setPage(int page) {
        if (currentPage != page) {
            currentPage = page;
            isFromPaging = true;
            loadChildren();
            notifyAllExplorers(-1);
        }
    }

    public int getPage() {
        return currentPage;
    }

    public int getNumOfPages() {
        return numOfPages;
    }

    public void addObserver(boolean countersNotEnabled) {
        if (!countersNotEnabled) {
            currentPage = 0;
        }
    }

    /**
     * Requests data only when unpaged, for search results, or for a page other than 0 that was
     * never requested (sqn 0) or has not returned. Page 0 and returned pages are served from the
     * existing vector.
     */
    public void loadChildren() {
        if (statesOfPages == null || this instanceof OldSearchResult || (getPage() != 0 && (statesOfPages.elementAt(getPage()).getSqn() == 0 || statesOfPages.elementAt(getPage()).pageReturned == false))) {
            super.loadChildren();
        } else {
            isFromPaging = false;
        }
    }

    private void loadNumOfPages() {
        isGettingSize = true;
        loadChildren();
    }

    /**
     * Both overloads store the new sequence number on the current page so that getPageOfSqn can
     * later map the response back to that page.
     */
    protected int sendBrowseRequest(String backupsetName, BrowseRequestHeaderItem requestHeaderItem)
    {
        int seqNo = super.sendBrowseRequest(backupsetName, requestHeaderItem);
        latestSqn = seqNo;
        if (statesOfPages != null) {
                statesOfPages.elementAt(getPage()).setSqn(seqNo);
        }
        return seqNo;
    }

    protected int sendBrowseRequest(String backupsetName, BrowseRequest browseRequest)
    {
        int seqNo = super.sendBrowseRequest(backupsetName, browseRequest);
        latestSqn = seqNo;
        if (statesOfPages != null) {
            statesOfPages.elementAt(getPage()).setSqn(seqNo);
        }
        return seqNo;
    }

    int latestSqn = 0;
    
    public int getLatestSqn() {
		return latestSqn;
	}

	public void setLatestSqn(int latestSqn) {
		this.latestSqn = latestSqn;
	}

    /**
     * Lets a caller assign the sequence number of a request sent elsewhere to the current page.
     */
    public void setPagingSeq(int seq) {
    	if (statesOfPages != null) {
			statesOfPages.elementAt(getPage()).setSqn(seq);
		}
		latestSqn = seq;
	}

    protected int getEMFuction()
    {
        if (getAppTypeId() == 106) {
            return 4;
        }
        return 2;
    }

    /**
     * Number of items before the current page; for example, page 3 with page size 100 skips 300.
     */
    protected int getEMSkipNodeCnt()
    {
        return getPage() * getPageSize();
    }

	/**
	 * Walks from the current page down to page 1 and returns the nearest page with a positive
	 * bookmark, or 0. For example, on page 4 with a bookmark only on page 2, it returns 2.
	 */
	protected int getClosestBookMarkPosition() {
		 if (statesOfPages == null) {
	            return 0;
	        }
        for (int i = getPage(); i > 0; i--) {
            if (statesOfPages.elementAt(i).getBrowseBookmark() > 0) {
                return i;
            }
        }
        return 0;
	}

    public long getBrowseBookMark()
    {
        if (statesOfPages == null) {
            return 0;
        }

        return statesOfPages.elementAt(getClosestBookMarkPosition()).getBrowseBookmark();
    }

    /**
     * Any exception, such as a root that is not a ClientRootNode2, falls back to the global page
     * size for this context.
     */
    public int getPageSize()
    {
        try {
            return ((ClientRootNode2) this.getRoot()).getPageSize();
        } catch (Exception e) {
            return GUIMessage.getGlobalPageSize(getContext());
        }
    }

    /**
     * Finds the first page whose stored sequence equals the current response sequence, or returns
     * -1. Pages never requested hold 0, so a response sequence of 0 would match the first of them.
     */
    protected int getPageOfSqn() {
        if (statesOfPages == null) {
            return -1;
        }

        for (int i = 0; i < statesOfPages.size(); i++) {
            if (statesOfPages.elementAt(i).getSqn() == getSqn()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A pending size request is finished here so that the page states are built once the response
     * ends.
     */
    protected void handleCDREnd()
    {
        isFromPaging = false;
        releaseLockOnly();
        BaseFrame.instance().resetCursor();
        RuntimeContext.instance().setProgress(0);
        if (isGettingSize) {
            handleGettingSizeEnd();
        }

    }

    protected StatesOfPage getStatesOfPageOfSqn() {
        int pageOfSqn = getPageOfSqn();
        if (pageOfSqn < 0) {
            return null;
        }
        return statesOfPages.elementAt(pageOfSqn);
    }

    /**
     * Set when a zero bookmark arrives; handleGettingDataEnd then releases the lock even outside a
     * load-all.
     */
    private boolean pagingImpossible = false;

    /**
     * A non-zero bookmark goes to the page of the current response, if there is one, and always to
     * firstBrowseBookMark.
     */
    public void setBrowseBookMark(long bookMark)
    {
        if (bookMark == 0) {
            pagingImpossible = true;
            return;
        }
        if (getStatesOfPageOfSqn() != null) {
            getStatesOfPageOfSqn().setBrowseBookmark(bookMark);
        }
       firstBrowseBookMark = bookMark;
    }

    /**
     * When a page's data begins, the current vector size becomes that page's start position, and
     * the same value is kept as the start of the per-page sort.
     */
    protected void receivedBeginMessage() {
        if (!isGettingSize && statesOfPages != null) {
            lastChildVectorSize =getLastRowCount();
            getStatesOfPageOfSqn().setPagePosition(lastChildVectorSize);
                
        }
    }

    private int lastChildVectorSize = 0;

    /**
     * Page 0 uses the base loading flag; any other page is loading until its state is marked
     * returned.
     */
    public boolean isLoading()
    {
        if (getPage() == 0) {
            return super.isLoading();
        }

        return (statesOfPages != null && !statesOfPages.elementAt(getPage()).pageReturned() );
    }

    public boolean isVirgin()
    {
        if (getPage() == 0) {
            return super.isVirgin();
        }

        return (statesOfPages != null && statesOfPages.elementAt(getPage()).getSqn() == 0);
    }

    public int getTotalChildrenCount()
    {
        return totalFiles;
    }

    /**
     * A size response carries the total in the item name, and the page count is the ceiling of
     * total over page size. For example, 250 with a size of 100 gives 2 + 1 = 3. A non-numeric
     * name leaves both values unchanged.
     */
    protected void handleItem(BrowseItem browseItem)
    {

        if (isGettingSize)
        {
            try {
                totalFiles = Integer.parseInt(browseItem.getName());
                numOfPages = (totalFiles/getPageSize()) + ((totalFiles%getPageSize()==0)?0:1);
            } catch (Exception e) {
                // Do nothing.
            }
        } else {
            try {
                handleItem2(browseItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected abstract void handleItem2(BrowseItem browseItem);

    public PagedBrowseNode(IContext context)
    {
        super(context);
    }

    public PagedBrowseNode(IContext context, String name, boolean folder, boolean root)
    {
        super(context, name,folder,root);
    }
    public PagedBrowseNode(IContext context, String name)
    {
        super(context, name);
    }
    public PagedBrowseNode(IContext context, String name, boolean isFolder)
    {
        super(context, name, isFolder, isFolder);
    }
    public PagedBrowseNode(IContext context, String name, int appTypeId)
    {
        super(context, name, appTypeId);
    }

    /**
     * Rows are page-relative: with a page start of 200, row 5 reads child 205.
     */
    public Object getValueAt(int nRow, int nCol) {
        if (statesOfPages == null) {
            return super.getValueAt(nRow, nCol);
        }
        return super.getValueAt(nRow + statesOfPages.elementAt(getPage()).getPagePosition(), nCol);
    }

    public void setValueAt(Object value, int nRow, int nCol) {
        if (statesOfPages == null) {
            super.setValueAt(value, nRow, nCol);
            return;
        }
        super.setValueAt(value, nRow +  + statesOfPages.elementAt(getPage()).getPagePosition(), nCol);
    }

    /**
     * Page-relative lookup, unlike getLogicalChildAt2, which indexes the whole vector.
     */
    public CommNetTreeNode getLogicalChildAt(int index) {
        if (statesOfPages != null) {
            return (CommNetTreeNode) childVector.get(statesOfPages.elementAt(getPage()).getPagePosition()+index);
        }
        return super.getLogicalChildAt(index);
    }

    public CommNetTreeNode getLogicalChildAt2(int index) {
        return (CommNetTreeNode) childVector.elementAt(index);
    }

    public int getRowCount2()
    {
        return getActualRowCount();
    }

    /**
     * Logs the count, then returns it; the count covers every loaded page.
     */
    public int getActualRowCount() {
        Object s[] = {"actual row count = " + childVector.size()};
        Logger.instance().println(s);
        return childVector.size();
    }

    /**
     * Inserts before the first visible child whose lowercase text sorts after the new one. The
     * vector index is shifted by the page start, but the table event uses the page-relative row.
     */
    protected void addLogicalChildInOrder(CommNetTreeNode child) {
        int rowCount = getRowCount();
        boolean added = false;
        for (int cnt = 0; cnt < rowCount; ++cnt) {
            if (compareStrings(child.toString().toLowerCase(), getLogicalChildAt(cnt).toString().toLowerCase()) < 0) {
                childVector.insertElementAt(child, (statesOfPages == null ? 0 : statesOfPages.elementAt(getPage()).getPagePosition()) + cnt);
                fireTableRowsInserted(cnt, cnt);
                added = true;
                break;
            }
        }
        // When no later child is found, the child is appended to the end of the whole vector, not
        // the end of the page.
        if (!added) {
            childVector.addElement(child);
            int index;
            if ((index = getRowCount() - 1) >= 0) {
                fireTableRowsInserted(index, index);
            }
        }
        child.setParent(this);
    }

    protected int getLastRowCount()
    {
        return super.getRowCount();
    }

    protected int getBaseRowCount()
    {
        return super.getRowCount();
    }

    /**
     * Paged count is the children from the page start, capped at the page's returned size. For
     * example, 350 children with a start of 300 and a size of 100 gives 50. A page that has not
     * returned has size 0, so it gives 0 rows.
     */
    public int getRowCount()
    {
        if (childVector == null) {
            return 0;
        }
        if (statesOfPages == null) {
            return childVector.size();
        }
        int page = getPage();
        int size = childVector.size() - statesOfPages.elementAt(page).getPagePosition();
        int pageSize = statesOfPages.elementAt(page).getPageSize();
        if (size > pageSize) {
            size = pageSize;
        }
        return size;
    }

    /**
     * Returns the larger of the loaded count and the server total, so a total of -1 never lowers
     * it.
     */
    public int getTotalFileCount() {
        if (childVector == null) {
            return 0;
        }
        int fileCount = childVector.size();
        if (totalFiles > fileCount) {
            fileCount = totalFiles;
        }
        return fileCount;
    }

    /**
     * Presets the counts and marks a size request as pending, so the next end handling builds the
     * page states; the long values are truncated to int.
     */
    public void setPagingInfo(long pageCount, long fileCount) {
        numOfPages = (int) pageCount;
        totalFiles = (int) fileCount;
        isGettingSize = true;
    }

    /**
     * Page states exist only for more than one page. Page 0 takes the rows already loaded as its
     * size, which also marks it returned.
     */
    public void handleGettingSizeEnd() {
        isGettingSize = false;
        int numOfPages = getNumOfPages();
        if (numOfPages > 1) {
            statesOfPages = new Vector<StatesOfPage>();
            for (int i=0; i<numOfPages; i++) {
                statesOfPages.addElement(new StatesOfPage());
            }
            statesOfPages.elementAt(0).setBrowseBookmark(firstBrowseBookMark);
            
            // Cloud object paths use the configured page size for page 0 when no rows are loaded
            // yet.
            if(getBrowseItem() != null && CloudAppClientUtils.isSalesforceObjectPath(getBrowseItem().getPath()))
            	statesOfPages.elementAt(0).setPageSize(getBaseRowCount() == 0 ? getPageSize() : getBaseRowCount());
            else
            	statesOfPages.elementAt(0).setPageSize(getBaseRowCount());
            
            
            super.releaseLockOnly();
            notifyAllExplorers(-20);
            // A pending load-all continues here by requesting the remaining pages.
            if (populateRemaining >= 0) {
                pageAll();
            }
        } else if (populateRemaining >= 0) {
            // A single page under load-all is complete as soon as the size is known, so the waiter
            // is woken.
            super.releaseLockOnly();
            allPagesLoaded_ = true;
            synchronized(this) {
                this.notifyAll();
            }
        }
    }

    public boolean isObserverEx()
    {
        return (getNumOfPages() > 1);
    }

    /**
     * Release is held back during a load-all; the handlers call super.releaseLockOnly directly
     * once it may proceed.
     */
    public synchronized void releaseLockOnly()
    {
        if (populateRemaining < 0) {
            super.releaseLockOnly();
        }
    }

    /**
     * Called from the end command with the received item count.
     */
    protected void handleGettingDataEnd(int noofItems)
    {
        // Paged branch: marks the answered page as returned with its count, then checks whether a
        // load-all can finish.
        if (currentPage != 0 || statesOfPages != null) {
            if (statesOfPages != null && !(this instanceof OldSearchResult)) {
                StatesOfPage stateOfPage = getStatesOfPageOfSqn();
                if (stateOfPage != null) {
                    stateOfPage.setPageSize(noofItems);
                }
            }
            if (isSortPerPage()) {
                Utilities.sort(super.childVector, lastChildVectorSize, getBaseRowCount() - 1, getComparator());
            }
            // Under load-all, the lock is released and the waiter is woken only after every page
            // from 1 onward has returned.
            if (populateRemaining >= 0 && allPageLoad()) {
                super.releaseLockOnly();
            }
            allPagesLoaded_ = allPageLoad();
            if (allPagesLoaded_) {
                synchronized(this) {
                    this.notifyAll();
                }
            }
        } else {
            if (isSortPerPage()) {
                Utilities.sort(super.childVector, lastChildVectorSize, getBaseRowCount() - 1, getComparator());
            }
            // Unpaged branch: the lock is released when paging is impossible or a load-all is
            // pending.
            if (pagingImpossible) {
                super.releaseLockOnly();
            } else if (populateRemaining >= 0) {
                super.releaseLockOnly();
            }
            // Completion waits while a size request is still pending, because the size end may
            // still create pages.
            if (populateRemaining >= 0 && !isGettingSize) {
                allPagesLoaded_ = true;
                synchronized(this) {
                    this.notifyAll();
                }
            }
        }
        // Explorers are notified per response only outside a load-all; loadAllRemainingElements
        // notifies once at the end.
        if (populateRemaining < 0) {
            notifyAllExplorers(-1);
        }
    }

    protected int getObjectCount() {
        return getActualRowCount();
    }

    protected boolean isSortPerPage()
    {
        return false;
    }

    protected Comparator getComparator()
    {
        return null;
    }

    /**
     * Page to return to after a load-all; -1 means no load-all is running.
     */
    protected int populateRemaining = -1;

    /**
     * Blocks until every page is loaded, then returns to the page that was current. A node that
     * was never loaded starts with loadChildren; an idle or paged node that is not sizing requests
     * its missing pages. When there are no page states or no pages left, it returns at once.
     */
    public synchronized void loadAllRemainingElements()
    {
        Object s[] = {"LoadAllRemainingElements"};
        Logger.instance().println(s);
        populateRemaining = getPage();
        if (isVirgin) {
            loadChildren();
        } else if ((!isLoading || statesOfPages != null) && !isGettingSize) {
            if (statesOfPages == null) {
                populateRemaining = -1;
                return;
            }
            if (!pageAll()) {
                populateRemaining = -1;
                return;
            }
        }

        // wait releases this monitor, so the end handlers can run their synchronized notifyAll.
        while (!allPagesLoaded_) {
            try {
                this.wait();
            } catch (Exception e) {
                //Do nothing.
            }
        }

        Object s1[] = {"allPagesLoaded_= " + allPagesLoaded_};
        Logger.instance().println(s1);
        // pageAll moves the current page while requesting, so the original page is restored here.
        if (getPage() != populateRemaining) {
            setPage(populateRemaining);
            notifyAllExplorers(-20);
        }
        notifyAllExplorers(-1);
        populateRemaining = -1;
    }

    /**
     * Page 0 is skipped because its size is set when the page states are built.
     */
    private boolean allPageLoad() {
        if (statesOfPages == null) {
            return true;
        }

        for (int i=1; i<statesOfPages.size(); i++) {
            if (statesOfPages.elementAt(i).pageReturned() == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests each page with sqn 0 through setPage; returns true if any page was requested now or
     * is still waiting for its data.
     */
    private boolean pageAll() {
        boolean pagesLeft = false;
        for (int i=1; i<statesOfPages.size(); i++) {
            StatesOfPage pageState = statesOfPages.elementAt(i);
            if (pageState.getSqn() == 0) {
                setPage(i);
                pagesLeft = true;
            } else if (pageState.pageReturned() == false) {
                pagesLeft = true;
            }
        }
        return pagesLeft;
    }

    public void sort()
    {
        clearForSorting();
        loadChildren();
    }
    /**
     * Drops all loaded children and paging state so that sort reloads from page 0 unpaged.
     */
    private void clearForSorting()
    {
        removeAllForSort();
        if (statesOfPages != null) statesOfPages.clear();
        statesOfPages = null;
        currentPage = 0;
        currentPageViewStartIndex=0;
        lastChildVectorSize = 0;
        isGettingSize = false;
        firstBrowseBookMark=0;
        allPagesLoaded_ = false;
        totalFiles = -1;
        gotTotalCnt = false;
    }
    
    /**
     * Each add variant passes the node's last tri-state to the new child.
     */
    public void addUnsorted(CommNetBrowseTreeNode child) {
    		super.addUnsorted(child);
        child.setTriState(lastFullOrNonTriState);
    }

    public void add(CommNetBrowseTreeNode child) {
    		super.add(child);
        child.setTriState(lastFullOrNonTriState);
    }

    public void addLogicalChildUnsorted(CommNetBrowseTreeNode child) {
	        super.addLogicalChildUnsorted(child);
	
	    child.setTriState(lastFullOrNonTriState);
	}

    public void addLogicalChild(CommNetBrowseTreeNode child) {
    		super.addLogicalChild(child);
        child.setTriState(lastFullOrNonTriState);
    }

}
