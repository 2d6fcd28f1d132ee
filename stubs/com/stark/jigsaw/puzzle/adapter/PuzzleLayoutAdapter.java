// Stand-in for the jigsaw library's PuzzleLayoutAdapter: lists layouts as small previews to pick from.
package com.stark.jigsaw.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout);
    }

    private final int layoutId;
    private List<PuzzleLayout> data = new ArrayList<>();
    private OnItemClickListener listener;

    public PuzzleLayoutAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setListDatas(List<PuzzleLayout> list) {
        data = list == null ? new ArrayList<PuzzleLayout>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PuzzleLayout item = data.get(position);
        ((PuzzleView) holder.itemView).setPuzzleLayout(item);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
