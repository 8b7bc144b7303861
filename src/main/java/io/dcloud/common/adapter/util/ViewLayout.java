/*
 * Computes a view's pixel bounds from a JSON style merged into data, resolving left, top, width,
 * height, right and bottom against a container size and a scale. measureWithScale derives missing
 * edges from the given ones, lays out docked children inside this layout, docks this layout within
 * its parent through layoutDock, and reports whether left, top, width or height moved. Docking
 * carves space from one side of a region, and the region stays shrunk only when called through
 * layoutDocked. refreshValues and putValue go the other way, writing current pixel bounds back
 * into data as percentages or scale-divided numbers.
 */
package io.dcloud.common.adapter.util;

import android.os.Build;

import io.dcloud.common.util.AppPaths;
import io.dcloud.common.util.JsonHelper;
import io.dcloud.common.util.StyleParser;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers wire the tree: addChild does not set the child's parent, and measureWith(JSONObject),
 * copyFrom and remeasure read the parent's size, so setParent must come first.
 */
public class ViewLayout {
    /**
     * Pixel bounds: left and top are offsets within the container, while right and bottom are
     * insets from its far edges, as measureWithScale uses them.
     */
    public int left;

    public int top;

    public int width;

    public int height;

    public int right;

    public int bottom;


    public static final int NONE = 0;

    // 上级
    private ViewLayout parent = null;
    // 偏移参考位置
    private ViewLayout anchor = null;

    private ArrayList<ViewLayout> children = null;

    /**
     * Passed to StyleParser.parseSize when measuring, and divides pixel values in putValue, so
     * stored numbers are in unscaled units.
     */
    public float scale = 1.0f;

    /**
     * Holds the last non-null margin string; only the value auto changes layout, by centering a
     * sized axis that has neither edge given.
     */
    public String margin = String.valueOf(NONE);

    public String background;

    public boolean hasStatusBar = false;

    public static byte POSITION_STATIC = 0;
    public static byte POSITION_ABSOLUTE = 1;
    public static byte POSITION_DOCK = 2;

    public static byte DOCK_LEFT = 3;
    public static byte DOCK_RIGHT = 4;
    public static byte DOCK_TOP = 5;
    public static byte DOCK_BOTTOM = 6;

    /**
     * Set from data's position and dock keys in layoutDock; each keeps its last value when a key
     * is missing or unrecognised.
     */
    private byte positionType = POSITION_STATIC;
    private byte dockSide = DOCK_TOP;

    /**
     * Accumulated style: each measurement merges the incoming JSON into this object, so keys
     * persist across calls until overwritten.
     */
    public JSONObject data = JsonHelper.parseJson("{}");

    /**
     * Set together with heightLimited when the status bar is on; neither flag is cleared in this
     * class.
     */
    public boolean statusBarAdjusted = false;
    // set when an explicit height smaller than the container height is given
    public boolean heightLimited = false;


    /**
     * When true, every size key counts as given in measureWithScale, even if missing or JSON null,
     * so no edge or size is derived from the opposite ones.
     */
    public void setIgnoreUnset(boolean ignoreUnset) {
        this.ignoreUnset = ignoreUnset;
    }

    private boolean ignoreUnset = false;

    public boolean visible = true;

    /**
     * Uses the layout's current scale.
     */
    public boolean measureWith(JSONObject value, int width, int height) {
        return measureWithScale(value, width, height, scale);
    }

    public boolean measureWithScale(JSONObject value, int wid, int hei, float scaleValue) {
        boolean bLayouted = false;

        if (this.data != null) {
            if (this.data != null) {
                // The merged object replaces value so the rest reads the whole accumulated style,
                // not just the new keys.
                JsonHelper.merge(this.data, value);
                value = this.data;
            } else {
                this.data = value;
            }
            // Old bounds kept to compute the return value.
            int l = left;
            int t = top;
            int w = width;
            int h = height;
            boolean boundsChanged = false;
            boolean fullscreen = false;
            if (AppGlobal.context != null) {
                fullscreen = AppPaths.isFullScreen(AppGlobal.context);
            }
            // The status bar counts only on KitKat (API 19) or later, with immersive mode enabled
            // and the app not fullscreen; its background then comes from statusbar.background,
            // keeping the previous value when absent.
            if (value.has("statusbar") && AppPaths.immersiveEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !fullscreen) {
                hasStatusBar = true;
                JSONObject statusBar = value.optJSONObject("statusbar");
                if (statusBar != null) {
                    if (statusBar.has("background")) {
                        background = statusBar.optString("background", background);
                    }
                }
            }

            // A key counts as given when it is present and not JSON null in the merged style, or
            // always when ignoreUnset is set.
            boolean hasLeft = !(!ignoreUnset && value.isNull("left"));
            boolean hasRight = !(!ignoreUnset && value.isNull("right"));
            boolean hasTop = !(!ignoreUnset && value.isNull("top"));
            boolean hasWidth = !(!ignoreUnset && value.isNull("width"));
            boolean hasHeight = !(!ignoreUnset && value.isNull("height"));
            boolean hasBottom = !(!ignoreUnset && value.isNull("bottom"));

            // Left and top get 0 as fallback; width and height get their current value when given
            // and the whole container otherwise; right and bottom get their previous values.
            left = StyleParser.parseSize(JsonHelper.getString(value, "left"), wid, 0, scaleValue);
            top = StyleParser.parseSize(JsonHelper.getString(value, "top"), hei, 0, scaleValue);
            width = StyleParser.parseSize(JsonHelper.getString(value, "width"), wid, hasWidth ? width : wid, scaleValue);
            height = StyleParser.parseSize(JsonHelper.getString(value, "height"), hei, hasHeight ? height : hei, scaleValue);

            // Only an explicit height below the container sets the flags, e.g. 800 in a 1920
            // container.
            if (hasHeight && height < hei) {
                heightLimited = true;
                if (hasStatusBar) {
                    statusBarAdjusted = true;
                }
            }
            right = StyleParser.parseSize(JsonHelper.getString(value, "right"), wid, right, scaleValue);
            bottom = StyleParser.parseSize(JsonHelper.getString(value, "bottom"), hei, bottom, scaleValue);
            boolean auto = false;
            if (!value.isNull("margin")) {
                margin = JsonHelper.getString(value, "margin");
                auto = StyleParser.isEquals("auto", margin);
            }
            // Derive a missing left: with only right given, left becomes -right; with width and
            // margin auto it centers, e.g. (1080 - 600) / 2 = 240; with width and right 40 it is
            // 1080 - 600 - 40 = 440. With left given but no width, width fills between the edges,
            // e.g. 1080 - 100 - 50 = 930.
            if (!hasLeft) {
                if (!hasWidth && hasRight) {
                    left = -right;
                } else if (hasWidth && !hasRight && auto) {
                    left = (wid - width) / 2;
                } else if (hasWidth && hasRight) {
                    left = wid - width - right;
                }
            } else {
                if (!hasWidth && hasRight) {
                    width = wid - left - right;
                }
            }
            // Same rules vertically, using height, bottom and hei.
            if (!hasTop) {
                if (!hasHeight && hasBottom) {
                    top = -bottom;
                } else if (hasHeight && !hasBottom && auto) {
                    top = (hei - height) / 2;
                } else if (hasHeight && hasBottom) {
                    top = hei - height - bottom;
                }
            } else {
                if (!hasHeight && hasBottom) {
                    height = hei - top - bottom;
                }
            }
            // Children are docked first with ignorMargin true, so this layout's bounds shrink by
            // each docked child and that shrink counts in the change check below; then this layout
            // is docked in its parent, whose bounds are restored afterwards.
            relayoutChildren();
            layoutDock(parent, this, false);

            // Only left, top, width and height count; a change to right or bottom alone returns
            // false.
            boundsChanged = l != left;
            boundsChanged = boundsChanged || t != top;
            boundsChanged = boundsChanged || h != height;
            boundsChanged = boundsChanged || w != width;
            bLayouted = boundsChanged;
        }
        return bLayouted;
    }

    /**
     * Compares the same four fields as measureWithScale; right and bottom are ignored.
     */
    public boolean hasBoundsChanged(ViewLayout vl1, ViewLayout vl2) {
        boolean ret = false;
        ret = ret || vl1.left != vl2.left;
        ret = ret || vl1.top != vl2.top;
        ret = ret || vl1.height != vl2.height;
        ret = ret || vl1.width != vl2.width;
        return ret;
    }

    /**
     * Kept in insertion order, which is the order relayoutChildren docks them in; duplicates are
     * not rejected.
     */
    public void addChild(ViewLayout vl) {
        if (this.children == null) {
            this.children = new ArrayList<ViewLayout>();
        }
        this.children.add(vl);
    }

    /**
     * Removes the first equal entry; does nothing when no child was ever added.
     */
    public void removeChild(ViewLayout vl) {
        if (this.children != null) {
            this.children.remove(vl);
        }
    }

    private void relayoutChildren() {
        if (this.children != null) {
            for (ViewLayout vl : this.children) {
                layoutDocked(this, vl);
            }

        }
    }

    /**
     * Resolves child.positionType from the position style and, only for dock, sizes and places the
     * child. Sizes and offsets resolve against child.parent and its scale, while parent is the
     * region being carved; with ignorMargin true the carved region is kept, so the next call sees
     * less space.
     */
    public static void layoutDock(ViewLayout parent, ViewLayout child, boolean ignorMargin) {
        ViewLayout pp = child.parent;
        JSONObject aStyle = child.data;
        String str = JsonHelper.getString(aStyle, "position");
        boolean isPositionDocked = false;
        if (!StyleParser.isEmpty(str)) {
            if ("absolute".equals(str)) {
                child.positionType = POSITION_ABSOLUTE;
            } else if ("dock".equals(str)) {
                child.positionType = POSITION_DOCK;
                isPositionDocked = true;
            } else if ("static".equals(str)) {
                child.positionType = POSITION_STATIC;
            }
        }
        if (isPositionDocked) {
            str = JsonHelper.getString(aStyle, "dock");
            if (!StyleParser.isEmpty(str)) {
                if ("bottom".equals(str)) {
                    child.dockSide = DOCK_BOTTOM;
                } else if ("top".equals(str)) {
                    child.dockSide = DOCK_TOP;
                } else if ("left".equals(str)) {
                    child.dockSide = DOCK_LEFT;
                } else if ("right".equals(str)) {
                    child.dockSide = DOCK_RIGHT;
                }
            }
            String l = JsonHelper.getString(aStyle, "left");
            String t = JsonHelper.getString(aStyle, "top");
            String w = JsonHelper.getString(aStyle, "width");
            String h = JsonHelper.getString(aStyle, "height");
            boolean hasLeft = !StyleParser.isEmpty(l);
            boolean hasTop = !StyleParser.isEmpty(t);
            boolean hasWidth = !StyleParser.isEmpty(w);
            boolean hasHeight = !StyleParser.isEmpty(h);

            // Sizes fall back to the region's size; a negative result is replaced by the child's
            // parent size.
            child.width = StyleParser.parseSize(w, pp.width, parent.width, pp.scale);
            child.height = StyleParser.parseSize(h, pp.height, parent.height, pp.scale);

            child.width = child.width < 0 ? child.parent.width : child.width;
            child.height = child.height < 0 ? child.parent.height : child.height;
            int left = parent.left;
            int top = parent.top;
            int width = parent.width;
            int height = parent.height;
            // Offsets default to the region's left and top edges.
            int m_left = StyleParser.parseSize(l, pp.width, parent.left, pp.scale);
            int m_top = StyleParser.parseSize(t, pp.height, parent.top, pp.scale);
            // Bottom example: a region at top 0, 1920 high, and a 100-high child leave the region
            // 1820 high and place the child at top 1820. A top given without height instead cuts
            // the region at that top and shrinks the child by it.
            if (child.dockSide == DOCK_BOTTOM) {
                if (hasTop && !hasHeight) {
                    parent.height = m_top - parent.top;
                    child.height = child.height - m_top;
                } else {
                    parent.height = parent.height - child.height;
                    m_top = parent.height + parent.top;
                }
            } else if (child.dockSide == DOCK_RIGHT) {
                // Mirrors the bottom case horizontally, using left and width.
                if (hasLeft && !hasWidth) {
                    parent.width = m_left - parent.left;
                    child.width = child.width - m_left;
                } else {
                    parent.width = parent.width - child.width;
                    m_left = parent.width + parent.left;
                }
            } else if (child.dockSide == DOCK_LEFT) {
                // Left and top docks place the child at the parent's current left or top edge.
                m_left = parent.left;
                parent.left = m_left + child.width;
                parent.width = parent.width - child.width;
            } else if (child.dockSide == DOCK_TOP) {
                // Top example: region top 0, height 1920, child height 100 give child top 0,
                // region top 100 and region height 1820.
                m_top = parent.top;
                parent.top = m_top + child.height;
                parent.height = parent.height - child.height;
            }
            if (!ignorMargin) {
                // restore the parent's bounds, only the child's position is applied
                parent.left = left;
                parent.top = top;
                parent.width = width;
                parent.height = height;
            }
            // For top and bottom docks child.left comes from the left style or the region's left;
            // for left and right docks child.top comes likewise from top.
            child.left = m_left;
            child.top = m_top;
        }
    }

    /**
     * Keeps each region shrink, so successive docked children stack inward from the edges.
     */
    public static void layoutDocked(ViewLayout parent, ViewLayout child) {
        layoutDock(parent, child, true);
    }

    /**
     * Copies scale and bounds, then merges vl's style into this data and remeasures against this
     * layout's parent size, which must be set.
     */
    public void copyFrom(ViewLayout vl) {
        scale = vl.scale;
        left = vl.left;
        top = vl.top;
        width = vl.width;
        height = vl.height;
        right = vl.right;
        bottom = vl.bottom;
        measureWith(vl.data);
    }

    /**
     * Remeasures the accumulated style against the given container size.
     */
    public void measureSize(int width2, int height2) {
        measureWith(data, width2, height2);
    }

    /**
     * Measures against the parent's size, so the parent must be set.
     */
    public boolean measureWith(JSONObject json) {
        return measureWith(json, parent.width, parent.height);
    }

    /**
     * Reapplies the stored style against the parent's current size.
     */
    public void remeasure() {
        measureWith(this.data);
    }

    public void setParent(ViewLayout pv) {
        parent = pv;
    }

    public ViewLayout getParent() {
        return parent;
    }

    public void setAnchor(ViewLayout av) {
        anchor = av;
        anchor = null;
    }

    /**
     * Horizontal keys are relative to the anchor's width, or the parent's when there is no anchor,
     * and vertical keys to the matching height; forceCreate adds missing keys and forcePercent
     * stores every key as a percentage.
     */
    public void refreshValues(boolean forceCreate, boolean forcePercent) {
        int refWidth = anchor != null ? anchor.width : parent.width;
        int refHeight = anchor != null ? anchor.height : parent.height;
        putValue("left", left, refWidth, forceCreate, forcePercent);
        putValue("top", top, refHeight, forceCreate, forcePercent);
        putValue("width", width, refWidth, forceCreate, forcePercent);
        putValue("height", height, refHeight, forceCreate, forcePercent);
        putValue("right", right, refWidth, forceCreate, forcePercent);
        putValue("bottom", bottom, refHeight, forceCreate, forcePercent);
    }

    /**
     * Rewrites only keys already present, each keeping its percent or number form.
     */
    public void refresh() {
        refreshValues(false, false);
    }

    /**
     * A key is written only if it is already non-null or forceCreate is set. It becomes a
     * percentage if its old value contains "%" or forcePercent is set, for example 270 * 100 /
     * 1080 = "25%", with the integer division truncating. Otherwise pixels are divided by scale,
     * so 300 at scale 2.0 is stored as 150.0. A reference of zero or less leaves a percentage key
     * unchanged.
     */
    public void putValue(String key, int pixels, int reference, boolean forceCreate, boolean forcePercent) {
        try {
            if (!data.isNull(key) || forceCreate) {
                if ((!data.isNull(key) && data.getString(key).indexOf("%") >= 0) || forcePercent) {
                    if (reference > 0) {
                        data.put(key, pixels * 100 / reference + "%");
                    }
                } else {
                    data.put(key, pixels / scale);
                }
            }
        } catch (JSONException e) {
            // A JSONException, such as put rejecting the non-finite result of a zero scale, is
            // only printed and leaves the key unchanged.
            e.printStackTrace();
        }
    }


}
