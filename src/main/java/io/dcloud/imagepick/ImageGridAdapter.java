/*
 * Backs a three-column image grid of square cells. setData loads the items plus a list of paths
 * that should start out selected, and getView renders each cell, loading its thumbnail from the
 * file path and marking the item selected when its path is found in that pending list. Selection
 * is kept in two places that the methods update together: the selected flag on each item and the
 * selectedItems list, which grows in the order items become selected. toggleSelection flips both
 * and sets the mask of the given cell directly, without a redraw.
 */
package io.dcloud.imagepick;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.common.adapter.util.DensityUtil;
import io.dcloud.ResourceIds;
import io.src.dcloud.adapter.CacheDirUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * Divides the row width in updateItemSize; each cell is as tall as it is wide.
     */
    private int columnCount = 3;
    private AbsListView.LayoutParams itemLayoutParams;
    private ArrayList<String> pendingPaths;
    private ArrayList<ImageItem2> items = new ArrayList<ImageItem2>();
    /**
     * Selected items in the order they were chosen; only clearItems empties it, setData does not.
     */
    private ArrayList<ImageItem2> selectedItems = new ArrayList<ImageItem2>();
    private LayoutInflater inflater;
    private boolean showMask;
    private DisplayImageOptions displayOptions;

    public ImageGridAdapter(Context context, ImageLoader imageLoader, int listItemWidth) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        updateItemSize(context, listItemWidth);

        // RGB_565 drops alpha to halve bitmap memory against ARGB_8888; thumbnails are cached in
        // memory and on disk, with the default image shown while loading.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(CacheDirUtil.getDefaultImage(context))
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public void updateItemSize(Context context, int listItemWidth) {
        // Subtracts a 2dp gap between each pair of columns and splits the rest evenly, rounding
        // down: at 720px width with 2dp = 4px, (720 - 4*2) / 3 = 237px per side.
        int size = (listItemWidth - DensityUtil.dpToPx(context, 2.0F) * (columnCount - 1)) / columnCount;

        // Only cells inflated after this call pick up the new size, since getView sets layout
        // params on fresh views alone.
        itemLayoutParams = new AbsListView.LayoutParams(size, size);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {

        return getImageItem(position);
    }

    public ImageItem2 getImageItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public void setShowMask(boolean showMask) {
        this.showMask = showMask;
    }

    public ArrayList<Integer> getSelectedPositions() {

        // Indices are positions within selectedItems rather than the grid, counting only entries
        // whose flag is still set.
        ArrayList<Integer> res = new ArrayList<Integer>();
        for (int i = 0; i < selectedItems.size(); ++i) {
            if (selectedItems.get(i).selected)
                res.add(i);
        }
        return res;
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public ArrayList<ImageItem2> getSelectedItems() {
        ArrayList<ImageItem2> res = new ArrayList<ImageItem2>();
        for (int i = 0; i < selectedItems.size(); ++i) {
            if (selectedItems.get(i).selected)
                res.add(selectedItems.get(i));
        }
        return res;
    }

    public void selectPositions(ArrayList<Integer> positions) {
        // Each position must lie within items; the contains check keeps an item from joining the
        // selection twice.
        for (Integer p : positions) {
            ImageItem2 item = items.get(p);
            if (item != null) {
                item.selected = true;
                if (!selectedItems.contains(item)) {
                    selectedItems.add(item);
                }
            }
        }
    }

    public void setData(ArrayList<ImageItem2> imageItems, ArrayList<String> pendingPaths) {

        try {
            items.clear();
            items.addAll(imageItems);
            // The list is kept by reference, so selectFromPending removes matched paths from the
            // caller's own list.
            this.pendingPaths = pendingPaths;
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetInvalidated();
    }

    public boolean toggleSelection(View view, int position) {

        ImageItem2 item = items.get(position);

        if (item.selected) {
            item.selected = false;
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            }
        } else {
            item.selected = true;
            selectedItems.add(item);
        }

        // view must be a cell made by getView, because its tag is read as a ViewHolder.
        ViewHolder holder = (ViewHolder) view.getTag();

        if (items.get(position).selected) {
            holder.selectMask.setVisibility(View.VISIBLE);
        } else {
            holder.selectMask.setVisibility(View.GONE);
        }


        return item.selected;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(ResourceIds.LAYOUT_IMAGE_PICK_GALLERY_ITEM, null);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(ResourceIds.ID_IMAGE_PICK_IMG_QUEUE);
            holder.selectMask = (ImageView) convertView.findViewById(ResourceIds.ID_IMAGE_PICK_MASK);

            convertView.setTag(holder);

            convertView.setLayoutParams(itemLayoutParams);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.thumbnail.setTag(position);

        try {
            Log.d("galleryDebug", items.get(position).path);
            // Runs on every bind, so pending paths become selections as their cells first appear;
            // items never shown stay unselected.
            selectFromPending(items.get(position));
            ImageLoader.getInstance().displayImage("file://" + items.get(position).path, holder.thumbnail, displayOptions);
            // With showMask off the mask keeps whatever visibility it was inflated with or a
            // recycled view last had.
            if (showMask) {
                if (items.get(position).selected) {
                    holder.selectMask.setVisibility(View.VISIBLE);
                } else {
                    holder.selectMask.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public class ViewHolder {
        ImageView thumbnail;
        ImageView selectMask;
    }

    public void reset() {
        clearItems();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            // The pending paths survive this; only setData replaces them.
            selectedItems.clear();
            notifyDataSetChanged();
        }
    }

    // Selects the item if its path is still waiting in the pending list, consuming that entry
    public void selectFromPending(ImageItem2 item) {

        // Items already selected skip the scan. Breaking right after the removal matters, because
        // the iterator would fail on its next step once the list was changed outside it.
        if (!item.selected && !selectedItems.contains(item) && pendingPaths != null) {
            Iterator<String> iter = pendingPaths.iterator();
            while (iter.hasNext()) {
                String path = iter.next();
                if (item.path.equals(path)) {
                    item.selected = true;
                    pendingPaths.remove(path);
                    selectedItems.add(item);
                    break;
                }
            }
        }
    }
}
