/*
 * RecyclerView adapter over FilterItem rows, each inflated from filter_row. The context is also
 * the selection callback: a row click casts it to OnFilterSelectedListener and passes the row's
 * position, leaving the host to apply the filter.
 */
package app.photo.editor.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.rainyphotoframe.R;

import java.util.ArrayList;

// A row shows a filter's thumbnail and name; a tap hands its position to the context, the listener.
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {
    /**
     * Must implement OnFilterSelectedListener, or the first row click throws ClassCastException.
     */
    public Context context;
    public ArrayList<FilterItem> filterList;

    public interface OnFilterSelectedListener {
        void onFilterSelected(int position);
    }

    public FilterAdapter(Context context, ArrayList<FilterItem> filterList) {
        this.context = context;
        this.filterList = filterList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        holder.thumbnail.setImageResource(this.filterList.get(i).drawable);
        holder.name.setText(this.filterList.get(i).name);
        // The lambda keeps the bind-time position i; a recycled row gets a new listener when it is
        // bound again, so the index always matches what the row shows.
        holder.itemView.setOnClickListener(v -> ((OnFilterSelectedListener) this.context).onFilterSelected(i));
    }

    @Override
    public int getItemCount() {
        return this.filterList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name;

        /**
         * The views are looked up once per holder, so binding doesn't search the row again.
         */
        public MyViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.filter_thumb);
            this.name = view.findViewById(R.id.filter_name);
        }
    }
}
