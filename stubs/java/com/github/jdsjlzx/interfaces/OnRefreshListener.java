package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for the LRecyclerView library (not served by any registry): told when the list is
 * pulled down at its top.
 */
public interface OnRefreshListener {

    void onRefresh();
}
