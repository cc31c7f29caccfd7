/*
 * Shows a swipeable, zoomable pager of image URLs passed in the "images" extra, starting at
 * "pagerIndex", with an optional delete button. initViews turns each non-blank URL into an
 * inflated PhotoView page and rebuilds the adapter. Because blank URLs get no page, the page list
 * and the URL list can differ in length, and imageIndexOf maps between them. Deleting removes the
 * page and its URL, then reruns initViews, or closes the screen when no page is left. Both close
 * and the back key hand the remaining URL list back as the result under "images".
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.itheima.library.PhotoView;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.util.GlideUtil;
import com.quavalio.b.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoInfoActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.indicator)
    TextView indicator;


    /**
     * Replaced with a new instance on every initViews, because the page list may have changed.
     */
    private PagerAdapter pagerAdapter;
    //默认选中的显示图片
    private int currentPager = 0;
    /**
     * One page per non-blank URL, in URL order; its size is the page count shown in the indicator.
     */
    private List<View> views = new ArrayList<>();
    /**
     * All URLs, blanks included; this list is what goes back to the caller.
     */
    private List<String> images = new ArrayList<>();

    public static final String SHOW_AND_DEL = "show_and_del";//查看并删除
    /**
     * Only ONLY_SHOW is tested; any other mode, or none, keeps the delete button.
     */
    public static final String ONLY_SHOW = "only_show";//仅查看

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_info);

        // Read before super.onCreate; initViews uses it as the first page to show.
        currentPager = getIntent().getIntExtra("pagerIndex", 0);

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        images = getIntent().getStringArrayListExtra("images");

        // 如果是仅查看的模式，删除按钮隐藏
        if (ONLY_SHOW.equals(getIntent().getStringExtra("mode")))
            del.setVisibility(View.GONE);

        // Cleared because a delete calls initViews again, which would otherwise append duplicate
        // pages.
        views.clear();

        if (images != null && images.size() > 0) {
            for (String image : images) {
                // Skipping blanks here is why page indices and image indices can differ.
                if (StringUtil.isNotBlank(image)) {
                    View view = LayoutInflater.from(context).inflate(R.layout.viewpager_photo_info, null);
                    PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
                    photoView.enable();
                    GlideUtil.diskCacheStrategy(image, context, photoView);

                    views.add(view);
                }
            }
        }

        pagerAdapter = new OrderViewPager();
        viewpager.setAdapter(pagerAdapter);

        // Must follow setAdapter, since the pager needs the page count to select a page.
        viewpager.setCurrentItem(currentPager);
        setIndicator();


        // Tracking the selected page keeps the indicator and the delete target in step with
        // swipes.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPager = position;
                setIndicator();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Serves the prebuilt pages; each page view is its own key object, so identity comparison is
     * enough.
     */
    class OrderViewPager extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // After a delete the pager can ask to destroy a position beyond the shortened list;
            // this check skips that case.
            if (position < views.size())
                container.removeView(views.get(position));
        }


    }

    @OnClick({R.id.back, R.id.del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                close();
                break;
            case R.id.del:
                // The page goes first, but the URL index is computed from images, which is still
                // unchanged at this point.
                if (views.size() > 0) {
                    views.remove(currentPager);
                    images.remove(imageIndexOf(currentPager));
                }

                if (views.size() == 0) {
                    close();
                } else {
                    // Deleting the last page leaves currentPager equal to the new size, so it
                    // steps back one: with 3 pages and index 2 selected, the size becomes 2 and
                    // the index becomes 1.
                    if (views.size() == currentPager) {
                        currentPager -= 1;
                        initViews();
                    } else {
                        initViews();
                    }
                }

                break;
        }
    }

    // Maps a page index to its position in images, skipping the blank entries that get no page.
    private int imageIndexOf(int page) {
        // count starts at -1 and rises only on non-blank entries. For ["a", "", "b"] and page 1,
        // index 0 gives count 0, index 1 is skipped, and index 2 gives count 1, so 2 is returned.
        // If no match is found, page itself is returned.
        int count = -1;
        for (int i = 0; i < images.size(); i++) {
            if (StringUtil.isNotBlank(images.get(i)) && ++count == page)
                return i;
        }
        return page;
    }

    private void setIndicator() {
        // One-based for display: index 1 of 5 pages shows "2 / 5".
        indicator.setText(currentPager + 1 + " / " + views.size());
    }

    private void close() {
        Intent result = new Intent();
        // The cast holds because images is either the initial ArrayList or the one from
        // getStringArrayListExtra.
        result.putStringArrayListExtra("images", (ArrayList<String>) images);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putStringArrayListExtra("images", (ArrayList<String>) images);
        setResult(RESULT_OK, result);
        // The result is set before super.onBackPressed, which finishes the activity, because a
        // result set after finishing is not delivered.
        super.onBackPressed();
        finish();

    }

}
