/*
 * Turns a tap on a search result row into a call to the adapter's callback, passing the whole
 * result list.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.view.View;

class SearchItemClickListener implements View.OnClickListener {
    final SearchResultAdapter2 adapter;
    final int position;

    SearchItemClickListener(SearchResultAdapter2 searchResultAdapter, int position) {
        adapter = searchResultAdapter;
        this.position = position;
    }

    public void onClick(View view) {

        if (adapter.callback != null && adapter.results != null) {
            // Subtracts one for the header row, so a tap on row 3 selects results index 2; nothing
            // happens while the callback or results is null.
            adapter.callback.onVideoSelected(position-1, adapter.results);
        }
    }
}
