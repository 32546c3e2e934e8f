package app.dispatch3;

/**
 * A grid of cells that a posted task refreshes: ItemListAdapter's items, laid out as a grid.
 */
public final class ItemGridAdapter extends ItemListAdapter {
}
