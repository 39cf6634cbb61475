package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for the LRecyclerView library (not served by any registry): told when the list is
 * scrolled to its end.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
