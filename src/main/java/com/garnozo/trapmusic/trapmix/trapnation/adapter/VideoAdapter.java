/*
 * Shows each SuggestionItem's text in a plain one-line Android list row. Tapping a row writes its
 * text into the given EditText, moves the cursor to the end and fires the search IME action on the
 * field. The field's own editor action handling then runs the search, just as the keyboard's
 * search key would. The suggestions list is held by reference, so whoever changes it must notify
 * this adapter.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.suggestion.SuggestionItem;

import java.util.ArrayList;

/**
 * Lists the search suggestions. A tapped suggestion is put into the search field, and the field's
 * search action is run on it.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.SuggestionHolder> {
    private final ArrayList<SuggestionItem> suggestions;
    private final EditText searchField;

    public VideoAdapter(ArrayList<SuggestionItem> suggestions, EditText searchField) {
        this.suggestions = suggestions;
        this.searchField = searchField;
    }

    @NonNull
    @Override
    public SuggestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new SuggestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionHolder holder, int position) {
        // Final so that the click listener captures the text bound at this position.
        final String suggestion = suggestions.get(position).getSuggestion();
        holder.text.setText(suggestion);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchField.setText(suggestion);
                // Places the cursor after the last character: for "rock" the selection index is 4.
                searchField.setSelection(suggestion.length());
                // Goes through the field's editor action handling with IME_ACTION_SEARCH, the same
                // path the keyboard's search key takes.
                searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        });
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    static class SuggestionHolder extends RecyclerView.ViewHolder {
        final TextView text;

        SuggestionHolder(View itemView) {
            super(itemView);
            // android.R.id.text1 is the TextView inside simple_list_item_1.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
