/*
 * One holder type for both search row kinds, so the adapter can create and bind either one through
 * a single base type.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SearchBaseViewHolder extends RecyclerView.ViewHolder {
    final SearchResultAdapter2 adapter;
    View view;

    SearchBaseViewHolder(SearchResultAdapter2 adapter, View itemView) {
        super(itemView);
        // The back reference lets row subclasses reach the adapter they belong to.
        this.adapter = adapter;
        view = itemView;
    }
}
