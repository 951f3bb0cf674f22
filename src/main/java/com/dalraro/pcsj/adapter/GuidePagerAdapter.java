/*
 * Supplies a pager with three guide pages, each an item_guide layout with one of three drawables
 * as its background. Every page is inflated once in the constructor and kept in guideViews.
 * instantiateItem only attaches the stored view to the container and destroyItem only detaches it,
 * so pages are reused and never inflated again.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalraro.library.util.ListUtils;
import com.dalraro.pcsj.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private List<View> guideViews = new ArrayList<>(3);

    public GuidePagerAdapter(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        int[] guides = new int[]{R.drawable.guide1, R.drawable.guide2,
                R.drawable.guide3};
        View guideView;
        for(int i=0;i<guides.length;i++)
        {
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied; the container gives the page its own params when the page is added.
            guideView = inflater.inflate(R.layout.item_guide, null);
            guideView.setBackgroundResource(guides[i]);
            guideViews.add(guideView);
        }
    }

    @Override
    public int getCount() {
        return ListUtils.size(guideViews);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same stored view is returned as the page key, so isViewFromObject can compare by
        // identity.
        container.addView(guideViews.get(position));
        return guideViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(guideViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
