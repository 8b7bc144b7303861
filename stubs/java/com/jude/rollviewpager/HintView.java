/* Stand-in for RollViewPager (com.jude, not served by any registry): what RollPagerView needs from the
   page hint shown over its bottom edge. */
package com.jude.rollviewpager;

public interface HintView {

    void initView(int length);

    void setCurrent(int current);
}
