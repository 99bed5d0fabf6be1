/*
 * setItems replaces the list reference and redraws every row. Each row's holder is its own click
 * listener and reports only the adapter position to OnWordListener, so the listener uses
 * getFuzzyItems to map the position back to a FuzzyItem.
 */
package com.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.main.dixidroid.searcherlibrary.FuzzyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the suggested words of a tapped word; tapping one reports its position.
 */
public class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.WordHolder> {

    public final OnWordListener listener;
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    public List<FuzzyItem> fuzzyItems = new ArrayList<>();

    public WordsAdapter(OnWordListener listener) {
        this.listener = listener;
    }

    public void setItems(List<FuzzyItem> items) {
        // The caller's list is stored as is; later changes to it show only after another notify
        // call.
        fuzzyItems = items;
        notifyDataSetChanged();
    }

    public List<FuzzyItem> getFuzzyItems() {
        return fuzzyItems;
    }

    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false));
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
        // Each row shows only the item's word.
        holder.tvWord.setText(fuzzyItems.get(position).getWord());
    }

    @Override
    public int getItemCount() {
        return fuzzyItems.size();
    }

    public class WordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView tvWord;

        public WordHolder(View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tvWord);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending,
            // and that value is passed on unchanged.
            listener.onClick(getAdapterPosition());
        }
    }

    public interface OnWordListener {
        void onClick(int position);
    }
}
