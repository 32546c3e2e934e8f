/*
 * Holds one list row's view together with its adapter, whose host is the RecyclerView the row is
 * shown in, and its entry, whose data is the item drawn. All three are set once in the constructor
 * and never change.
 */
package productlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A product row in a list: its adapter (whose host is the list's screen) and the row's entry.
 */
public final class ProductRowHolder extends RecyclerView.ViewHolder {
    public final Adapter adapter;
    public final Entry entry;

    public ProductRowHolder(View itemView, Adapter adapter, Entry entry) {
        super(itemView);
        this.adapter = adapter;
        this.entry = entry;
    }

    /** The row's adapter, as far as the row uses it: the list it is shown in. */
    public static final class Adapter {
        public final RecyclerView host;

        public Adapter(RecyclerView host) {
            this.host = host;
        }
    }

    /** The row's entry: the item it shows. */
    public static final class Entry {
        /**
         * Typed as Object, so readers cast it to the item type they expect.
         */
        public final Object data;

        public Entry(Object data) {
            this.data = data;
        }
    }
}
