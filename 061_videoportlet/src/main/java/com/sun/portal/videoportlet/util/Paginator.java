package com.sun.portal.videoportlet.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a list into fixed pages of three items; page numbers start at 1.
 */
public class Paginator {
private List items = null;
private final int itemsPerPage = 3;
private int totalNumber;
private  int numberOfPages;

/**
 * Per instance, so each Paginator keeps its own page number.
 */
private int currentPageNumber = 0;

/*
 * Constructor
 */
  public Paginator(List items) {
    super();
    this.items = items;
    if(items != null) {
      totalNumber = items.size();

      // Determine the number of pages in the paginator
      numberOfPages =  (int) (totalNumber / itemsPerPage);
      if(numberOfPages * itemsPerPage != totalNumber) {
        numberOfPages++;
      }
      init();
    } else {
      // A null list is treated as one empty page, and the page number is set to 1.
      totalNumber = 0;
      numberOfPages = 1;
      currentPageNumber = 1;
    }
  }
  
  /**
   * Prepare the list of items for pagination. Should be used whenever the list is modified
   */
  protected void init() {
  }

  /**
   * Get the current page
   * @return a List containing the page ready for display
   */
  public List getCurrentPage() {
    return getPageNumber(currentPageNumber);
  }

  private List getPageNumber(int pageNumber) {
    if(items != null && totalNumber != 0) {
      ArrayList arrayList = new ArrayList(3);
      // For page 3 of 7 items: start = 6, end = min(9, 7) = 7, so the page holds one item.
      int start = (pageNumber - 1) * itemsPerPage;

      int end = ( (pageNumber * itemsPerPage) < totalNumber ?
                  (pageNumber * itemsPerPage) : totalNumber);
      for (int k = start; k < end; k++) {
        arrayList.add(items.get(k));
      }
      // Reading a page also makes it the current page.
      currentPageNumber = pageNumber;
    return arrayList;
    } else {

      ArrayList emptyPage = new ArrayList();
      return emptyPage;
    }
  }

  /**
   * Set the current page number. If the page number is greater than the max number
   * of pages available, the last page will be surfaced
   * @param pageNumber the page number that has to be newly set
   */
  public void setPageNumber(int pageNumber) {
    // Clamps the number into 1..numberOfPages.
    if (pageNumber < 1) {
      currentPageNumber = 1;
    } else if (pageNumber > numberOfPages) {
      currentPageNumber = numberOfPages;
    } else {
      currentPageNumber = pageNumber;
    }
  }

  /**
   * Set the current page to the first page
   */
  public void setFirstPage() {

    currentPageNumber = 1;
  }

  /**
   * Set the current page to the previous page
   */
  public void setPreviousPage() {
    // Stops at page 1 and never goes below it.
    if (currentPageNumber > 1)
      currentPageNumber--;
  }

  /**
   * Set the current page to the next page
   */
  public void setNextPage() {
    // Stops at the last page; with a single page this does nothing.
    if (currentPageNumber < numberOfPages)
      currentPageNumber++;
  }

  /**
   * Set the current page to the last page
   */
  public void setLastPage() {
    currentPageNumber = numberOfPages;
  }

  /**
   * Get the number of pages in this Paginator
   * @return number of pages in this Paginator
   */
  public int getNumberOfPages() {
    return numberOfPages;
  }

  /**
   * Returns the current page number
   * @return current page number
   */
  public int getCurrentPageNumber() {
    return currentPageNumber;
  }

  /**
   * Get the total number of items managed here
   */
  public int getTotalNumber() {
    return totalNumber;
  }

  /**
   * Get all the items in this Paginator
   */
  public List getAllItems() {
    return items;
  }
}
